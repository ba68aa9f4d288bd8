package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class KrbWrapToken extends Krb5WrapToken2 {

    /**
     * Byte array storing token bytes.
     */
    private byte[] data;

    /**
     * First byte offset in data.
     */
    private int offset;

    /**
     * Number of bytes to use in data.
     */
    private int length;

    /**
     * Copy of the token bytes, kept when the token is in stream input mode.
     */
    private byte[] payload;

    /**
     * Masked message texts, unmasked at class initialization.
     */
    private static final String[] MESSAGES = {
        decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""),
    };

    /**
     * Reverses the character masking applied to the message texts.
     */
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 47;
                    break;
                case 1:
                    mask = 123;
                    break;
                case 2:
                    mask = 116;
                    break;
                case 3:
                    mask = 37;
                    break;
                default:
                    mask = 69;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    /**
     * Constructs a KrbWrapToken from the given message bytes.
     *
     * @param mode token mode
     * @param msg Message to be either signed or encrypted
     * @param msgOffset Offset in the message
     * @param len length of input message
     * @param msgProp Message properties
     * @param seqNumber Sequence number
     * @param confidential set to true if token confidentiality is requested
     * @param key EncryptionKey
     * @param localAddr optional local address bytes
     * @throws GSSException
     */
    protected KrbWrapToken(int mode, byte msg[], int msgOffset,
            int len, MessageProp msgProp, int seqNumber,
            boolean confidential, EncryptionKey key, byte[] localAddr)
            throws GSSException {
        super(mode, msgProp, seqNumber, confidential, key, localAddr);
        initFrom(msg, msgOffset, len, localAddr);
    }

    /**
     * Constructs a KrbWrapToken without message bytes.
     *
     * @param mode token mode
     * @param msgProp Message properties
     * @param seqNumber Sequence number
     * @param confidential set to true if token confidentiality is requested
     * @param key EncryptionKey
     * @param localAddr optional local address bytes
     * @throws GSSException
     */
    protected KrbWrapToken(int mode, MessageProp msgProp, int seqNumber,
            boolean confidential, EncryptionKey key,
            byte[] localAddr) throws GSSException {
        super(mode, msgProp, seqNumber, confidential, key, localAddr);
    }

    /*
     * Used by decodeToken() to build the token from a parsed input token.
     */
    private KrbWrapToken(int mode,
            byte[] wrapToken_data, int wrapToken_offset,
            int wrapToken_length,
            MessageProp msgProp, int seqNumber,
            boolean confidential,
            EncryptionKey key,
            byte[] sealingData, byte[] cipherText,
            byte[] localAddr) throws GSSException {
        super(mode, msgProp, seqNumber, confidential, key, sealingData,
                cipherText, localAddr);
        initFrom(wrapToken_data, wrapToken_offset, wrapToken_length,
                localAddr);
    }

    private void initFrom(byte[] wrapToken_data, int wrapToken_offset,
            int wrapToken_length, byte[] localAddr)
            throws GSSException {
        if (wrapToken_data == null) {
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                    MESSAGES[3]);
        }

        data = wrapToken_data;
        offset = wrapToken_offset;
        length = wrapToken_length;

        /*
         * Unless the given range covers the whole array, copy it into a
         * fresh array starting at offset 0.
         */
        if ((offset != 0) || ((wrapToken_data.length - offset) != length)) {
            if ((wrapToken_data.length - offset) < wrapToken_length) {
                I18NException.throwGSSException(GSSException.FAILURE,
                        0, MESSAGES[2], new Integer[] {
                                new Integer(wrapToken_data.length),
                                new Integer(offset), new Integer(length) });
            }
            byte[] tmptoken = new byte[wrapToken_length];
            System.arraycopy(wrapToken_data, wrapToken_offset, tmptoken,
                    0, wrapToken_length);
            data = tmptoken;
            offset = 0;
        }

        if (localAddr != null) {
            this.flags = localAddr;
        }

        if (mode == 3) {
            payload = new byte[length];
            System.arraycopy(data, offset, payload, 0, length);
        }
    }

    /**
     * Generates the wrapped token.
     *
     * @return unencapsulated token (GSSHeader of the token not included)
     * @exception GSSException may be thrown
     */
    @Override
    byte[] toBytes() throws GSSException {
        if (mode != 1) {
            I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
                    MESSAGES[18],
                    new Integer[] { new Integer(mode) });
        }

        try {
            if (debug.on(6)) {
                debug.out(6,
                        MESSAGES[14] + length
                        + MESSAGES[15]
                        + offset
                        + MESSAGES[16]);
                debug.out(6, data);
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] header = buildHeader();

            bos.write(header);

            int length;
            if (confidential) {
                length = 25;
            } else {
                length = 23;
            }

            byte[] checksum = checksum(header, data, key2, length, true);

            bos.write(checksum);

            return (bos.toByteArray());
        } catch (GSSException e) {
            throw e;
        } catch (Exception ex) {
            I18NException.throwGSSException(GSSException.FAILURE,
                    0, MESSAGES[17],
                    new String[] { ex.toString() });
        } // end try catch(Exception)
        return null;
    }

    /**
     * Decodes the data held by this token into its counterpart token.
     *
     * @return the decoded token
     * @exception GSSException may be thrown
     */
    @Override
    Krb5Token getCounterpart() throws GSSException {
        if (mode != 2) {
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                    MESSAGES[0],
                    new Integer[] { new Integer(mode) });
        }
        if (debug.on(10)) {
            debug.out(10,
                    MESSAGES[1]);
            debug.out(10, data);
        }

        return (decodeToken(data));
    }

    /**
     * Decodes byte array to generate the wrap token in stream input mode.
     *
     * @param inTok bytes containing the WRAP token
     * @exception GSSException may be thrown
     */
    protected Krb5Token decodeToken(byte inTok[]) throws GSSException {

        try {
            KrbDecodedToken decodedToken = parseHeader(inTok);

            /* Decode the sequence number */
            byte[] seq = decodedToken.getSeqNumber();

            int toMakeJavaHappy = new SeqNumberCipher().decodeSeqNumber(seq,
                    confidential, key2);
            MessageProp msgProp = new MessageProp(false);

            byte[] signature = decodedToken.getSignature();
            byte[] payload = decodedToken.getPayload();
            byte[] cipherText = decodedToken.getCipherText();

            return (new KrbWrapToken(3, data != null ? data : inTok,
                    offset, data != null ? length : inTok.length, msgProp, toMakeJavaHappy,
                    confidential, key2, signature, payload, cipherText));
        } catch (GSSException e) {
            throw e;
        } catch (Exception ex) {
            I18NException.throwGSSException(GSSException.FAILURE,
                    0, MESSAGES[13],
                    new String[] { ex.toString() });
        } // end try catch (Exception)
        return null; // not reached
    }

    /**
     * Verifies the checksum of incoming data against the token signature.
     *
     * @param in source byte array for incoming token bytes to read.
     * @param offset position in in where data starts
     * @param length how many bytes to read from in
     * @exception GSSException is thrown
     */
    @Override
    void unwrapData(byte[] in, int offset, int length)
            throws GSSException {
        if (mode != 3) {
            I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
                    MESSAGES[7],
                    new Integer[] { new Integer(mode) });
        }

        byte[] tmptoken = new byte[length];
        System.arraycopy(in, offset, tmptoken, 0, length);

        int compareLengh;
        if (confidential) {
            compareLengh = 23;
        } else {
            compareLengh = 25;
        }
        byte[] checksum = checksum(sealedData, tmptoken, key2, compareLengh,
                true);

        if (debug.on(10)) {
            debug.out(10,
                    MESSAGES[4]
                    + Thread.currentThread().getName()
                    + MESSAGES[11]);
            debug.out(10,
                    MESSAGES[6]);
            debug.out(10, checksum);
            debug.out(10,
                    MESSAGES[10]);
            debug.out(10, tmptoken);
            debug.out(10,
                    MESSAGES[9]);
            debug.out(10,
                    MESSAGES[5] + compareLengh);
        }

        if (!MessageDigest.isEqual(checksum, signature)) {
            I18NException.throwGSSException(GSSException.BAD_MIC, 0,
                    MESSAGES[8]);
        }
    }

    /**
     * Returns the token bytes kept in stream input mode.
     *
     * @return bytes of the token
     * @exception GSSException is thrown
     */
    @Override
    byte[] encodeToken() throws GSSException {
        if (mode == 3) {
            return payload;
        }

        I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
                MESSAGES[12],
                new Integer[] { new Integer(mode) });
        /* Non-reachable code */
        return null;
    }
}
