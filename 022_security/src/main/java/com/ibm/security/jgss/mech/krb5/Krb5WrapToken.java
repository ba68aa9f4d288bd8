package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

/**
 * This class represents a "wrap" token.
 *
 * @see Krb5MechToken
 */

class Krb5WrapToken extends Krb5Token2 {
    /**
     * The message data.
     */
    private byte[] data;
    /**
     * The offset into the array.
     */
    private int dataOffset;
    /**
     * The length of the message data.
     */
    private int dataLength;

    private byte[] payload;

    private static final String[] stringResources = {
        unmask(""), unmask(""), unmask(""), unmask(""), unmask(""),
        unmask(""), unmask(""), unmask(""), unmask(""), unmask(""),
        unmask(""), unmask(""), unmask(""), unmask(""), unmask(""),
        unmask(""), unmask(""), unmask(""), unmask("")
    };

    // reverses the XOR masking of the string resources
    private static String unmask(String value) {
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 3;
                    break;
                case 1:
                    mask = 97;
                    break;
                case 2:
                    mask = 97;
                    break;
                case 3:
                    mask = 44;
                    break;
                default:
                    mask = 95;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    /**
     * Constructor used to generate a wrap token.
     * @param tokenId The token id.
     * @param data Buffer containing the data of the message.
     * @param dataOffset The offset into the data array.
     * @param dataLength The length of the data field.
     * @param msgProp The default MessageProp.
     * @param seqNum The sequence number.
     * @param isInitiator True if the caller is the initiator.
     * @param key Key of the caller.
     * @param flags Token flags.
     * @throws GSSException
     */
    protected Krb5WrapToken(int tokenId, byte[] data, int dataOffset,
                        int dataLength, MessageProp msgProp, int seqNum,
                        boolean isInitiator, EncryptionKey key, byte[] flags)
                throws GSSException {
        super(tokenId, msgProp, seqNum, isInitiator, key, flags);
        initData(data, dataOffset, dataLength, flags);
    }

    /**
     * Constructor used to process a wrap token.
     * @param tokenId The token id.
     * @param msgProp The default message prop.
     * @param seqNum The sequence number of the wrap token.
     * @param isInitiator True if the callee is the initiator.
     * @param key Key of the callee.
     * @param flags Token flags.
     * @throws GSSException
     */
    protected Krb5WrapToken(int tokenId, MessageProp msgProp, int seqNum,
                        boolean isInitiator, EncryptionKey key, byte[] flags)
                throws GSSException {
        super(tokenId, msgProp, seqNum, isInitiator, key, flags);
    }

    // used only by decode
    private Krb5WrapToken(int tokenId, byte[] data, int dataOffset,
                        int dataLength, MessageProp msgProp, int seqNum,
                        boolean isInitiator, EncryptionKey key, byte[] flags,
                        byte[] trailer, byte[] checksum)
                throws GSSException {
        super(tokenId, msgProp, seqNum, isInitiator,
                        key, flags, trailer, checksum);
        initData(data, dataOffset, dataLength, checksum);
    }

    private void initData(
                        byte[] data, int dataOffset, int dataLength, byte[] flags)
                throws GSSException {
        // make local copy of passed in data array
        if (data == null)
            I18NException.throwGSSException(
                        GSSException.FAILURE, 0, stringResources[16]);

        if ((dataOffset == 0) && (data.length-dataOffset == dataLength)) {
            // assign the byte array locally
            this.data = data;
            this.dataOffset = dataOffset;
            this.dataLength = dataLength;

        } else {
            if (data.length-dataOffset < dataLength) // sanity check
                I18NException.throwGSSException(GSSException.FAILURE,
                        0, stringResources[17], new Integer[] {
                            new Integer(data.length),
                            new Integer(dataOffset),
                            new Integer(dataLength) });

            byte[] tmpData = new byte[dataLength];
            System.arraycopy(data, dataOffset, tmpData, 0, dataLength);
            this.data = tmpData;
            this.dataOffset = 0;
            this.dataLength = dataLength;
        }

        // flags
        if (flags != null)
            this.flags = flags;

        if (state == 3) {
            // keep a copy of the data to be returned by finish
            this.payload = new byte[dataLength];
            System.arraycopy(this.data, this.dataOffset, this.payload, 0, this.dataLength);
        }

    }

    /**
     * Encodes this wrap token.
     *
     * @return A wrap token as a byte array.
     */
    @Override
    byte[] encode() throws GSSException {
        // check if someone is using this method improperly
        if (state != 1)
            I18NException.throwGSSException(
                            GSSException.UNAVAILABLE, 0, stringResources[14],
                            new Integer[] {new Integer(state)});

        try {
            if (debug.on(6)) {
                debug.out(6, stringResources[12]
                                + dataLength + stringResources[13]
                                + dataOffset + stringResources[11]);
                debug.out(6, data);
            }

            ByteArrayOutputStream bOut = new ByteArrayOutputStream();

            // build the header
            byte[] seq = createHeader();
            // put the header
            bOut.write(seq);

            int seqOffset = isInitiator ? 25 : 23;

            // sign the header and the data
            bOut.write(sign(seq, data, encryptionKey, seqOffset, true));

            return bOut.toByteArray();

        } catch (GSSException gsse) {
            throw gsse;
        } catch (Exception e) {
            I18NException.throwGSSException(
                            GSSException.FAILURE, 0, stringResources[15],
                            new String[] {e.toString()});
        }
        return null; // keep the compiler happy
    }

    /**
     * Decodes the wrap token held by this object.
     *
     * @return The <code>Krb5MechToken</code> containing the decoded token.
     * @throws GSSException Thrown if the token is malformed.
     */
    @Override
    Krb5MechToken decodeToken() throws GSSException {
        // check if someone is using this method improperly
        if (state != 2)
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                            stringResources[9], new Integer[] {
                                new Integer(state) });

        if (debug.on(10)) {
            debug.out(10, stringResources[8]);
            debug.out(10, data);
        }
        // pass in the full buffer
        return decode(data);
    }

    /**
     * Parses the given token and creates the resulting wrap token.
     *
     * @param mechToken The encoded token.
     * @return The Krb5MechToken that was created.
     */
    protected Krb5MechToken decode(byte[] mechToken) throws GSSException {
        try {

            // read all the parts of the token
            TokenParts tkparts = parseToken(mechToken);

            int sp = new SeqNumberCipher().encodeSequence(
                    tkparts.getSequenceNumber(), isInitiator, encryptionKey);

            MessageProp mProp = new MessageProp(false); // confidential = false
            return new Krb5WrapToken(3,
                            data != null ? data : mechToken, dataOffset,
                            data != null ? dataLength : mechToken.length, mProp,
                            sp, isInitiator, encryptionKey,
                            tkparts.getFlags(),
                            tkparts.getChecksum(),
                            tkparts.getSecondChecksum()
                            );
        } catch (GSSException gsse) {
            throw gsse;
        } catch (Exception e) {
            I18NException.throwGSSException(
                            GSSException.FAILURE, 0, stringResources[10],
                            new String[] {e.toString()});
        }
        return null; // keep the compiler happy
    }

    /**
     * Computes the checksum over the given token data and compares it with
     * the received checksum.
     *
     * @param token The token data.
     * @param offset The starting offset within the data buffer.
     * @param len The length of the token data.
     * @throws GSSException Thrown if the token is used in the wrong state or
     *     the calculated checksum does not match the received checksum.
     */
    @Override
    void update(byte[] token, int offset, int len)
                    throws GSSException {

        // check if someone is using this method improperly
        if (state != 3)
            I18NException.throwGSSException(
                            GSSException.UNAVAILABLE, 0, stringResources[0],
                            new Integer[] {new Integer(state)});

        byte[] tempData = new byte[len];

        // copy the data part in case GSS/user alters the token
        System.arraycopy(token, offset, tempData, 0, len);

        int seqOffset = isInitiator ? 23 : 25;
        byte[] calcChksum = sign(header, tempData,
                encryptionKey, seqOffset, true);

        if (debug.on(10)) {
            // print out the data
            debug.out(10,
                stringResources[6] + Thread.currentThread().getName() +
                stringResources[3]);
            debug.out(10, stringResources[1]);
            debug.out(10, calcChksum);
            debug.out(10, stringResources[4]);
            debug.out(10, tempData);
            debug.out(10, stringResources[2]);
            debug.out(10, stringResources[5] + seqOffset);
        }

        // compare hash and checksum
        if (!MessageDigest.isEqual(calcChksum, checksum))
            I18NException.throwGSSException(
                            GSSException.BAD_MIC, 0, stringResources[7]);
    }

    /**
     * Returns the payload of a processed wrap token.
     *
     * @return The payload as a byte array.
     * @throws GSSException Thrown if the token is not in the processed state.
     */
    @Override
    byte[] finish() throws GSSException {

        if (state == 3)
            return payload;

        I18NException.throwGSSException(
                        GSSException.UNAVAILABLE, 0, stringResources[18],
                        new Integer[] {new Integer(state)});
        return null; // keep the compiler happy
    }

}
