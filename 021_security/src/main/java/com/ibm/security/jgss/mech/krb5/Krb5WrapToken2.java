package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

/**
 * Abstract base for the <b>v2</b> Kerberos tokens with a 16-byte header
 * (token id, flags, filler and sequence number).
 */
abstract class Krb5WrapToken2 extends Krb5Token {

    // Token id = 0x0404

    protected final static byte[] tokenId = { (byte) 0x04, (byte) 0x04 };

    // Flags, default 0

    protected byte[] flags = { (byte) 0x00 };

    // Filler = 5 bytes = "FF"

    protected final static byte[] filler = {
        (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF
    };

    // Sequence Number
    protected int seqNumber;

    protected MessageProp messageProp;

    protected EncryptionKey key2;

    protected boolean confidential = true;

    /**
     * The signature of the token.
     */

    protected byte[] signature = null;

    /**
     * The sealed data of the token.
     */

    protected byte[] sealedData = null;

    /**
     * The operation mode (1, 2 or 3).
     */

    protected int mode;

    /**
     * Factory to create a <b>v2</b> token depending on the type of encryption
     * key.
     * 
     * @param mode
     *            The operation mode of this token.
     * @param data
     *            application data to be sent
     * @param offset
     *            application data offset
     * @param len
     *            application data length
     * @param prop
     *            message properties
     * @param seqNumber
     *            the sequence number to be used in the token
     * @param confidential
     *            confidentiality on/off switch
     * @param eKey
     *            encryption key
     * @param flags
     *            token flags
     * @exception GSSException
     *                if the key type is not supported.
     */

    static Krb5WrapToken2 createToken(int mode, byte[] data, int offset, int len,
                                     MessageProp prop, int seqNumber,
                                     boolean confidential, EncryptionKey eKey,
                                     byte[] flags)
                                     throws GSSException {
        switch (eKey.getEType()) {
        case 17:
            return new KrbWrapToken(mode, data, offset, len, prop,
                                    seqNumber,
                                    confidential, eKey, flags);
        case 18:
            return new KrbWrapToken2(mode, data, offset, len, prop,
                                     seqNumber,
                                     confidential, eKey, flags);
        default:
            I18NException.throwGSSException(GSSException.BAD_QOP,
                                            0, messages5[1], new Integer[] {
                                                new Integer(eKey.getEType())
                                            });
            return null;
        }
    }

    /**
     * Factory to create a <b>v2</b> token from a stream depending on the type
     * of encryption key.
     * 
     * @param mode
     *            The operation mode of this token.
     * @param is
     *            token stream
     * @param prop
     *            message properties
     * @param seqNumber
     *            the sequence number to be used in the token
     * @param confidential
     *            confidentiality on/off switch
     * @param eKey
     *            encryption key
     * @param flags
     *            token flags
     * @exception GSSException
     *                if the key type is not supported.
     */

    static Krb5WrapToken2 createToken(int mode, InputStream is, MessageProp prop,
                                      int seqNumber,
                                      boolean confidential, EncryptionKey eKey,
                                      byte[] flags)
                                      throws GSSException {
        switch (eKey.getEType()) {
        case 17:
            return new KrbStreamWrapToken(mode, is, prop, seqNumber,
                                          confidential, eKey, flags);
        case 18:
            return new KrbWrapTokenStream(mode, is, prop, seqNumber,
                                          confidential, eKey, flags);
        default:
            I18NException.throwGSSException(GSSException.BAD_QOP,
                                            0, messages5[12], new Integer[] {
                                                new Integer(eKey.getEType())
                                            });
            return null;
        }
    }

    /**
     * Constructs a <b>v2</b> token from its components.
     * 
     * @param mode
     *            The operation mode of this token.
     * @param msgProp
     *            message properties
     * @param seqNumber
     *            this token's assigned sequence number
     * @param confidential
     *            confidentiality on/off switch
     * @param key
     *            encryption key
     * @param flags
     *            token flags, or null to keep the default
     * @exception GSSException
     *                if the mode, key or message properties are invalid
     */
    protected Krb5WrapToken2(int mode, MessageProp msgProp,
                             int seqNumber, boolean confidential, EncryptionKey key,
                             byte[] flags)
                             throws GSSException {
        if (mode == 1 || mode == 2) {
            this.mode = mode;
        } else if (mode == 3) {
            this.mode = mode;
        } else {
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                                            messages5[2], new Integer[] {
                                                new Integer(mode)
                                            });
        }

        if (key == null) {
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                                            messages5[3]);
        }

        if (msgProp == null) {
            I18NException.throwGSSException(GSSException.BAD_QOP, 0,
                                            messages5[4]);
        }

        this.messageProp = msgProp;
        this.seqNumber = seqNumber;
        this.confidential = confidential;
        key2 = key;
        if (flags != null) {
            this.flags = flags;
        }
    }

    /**
     * Creates a <b>v2</b> token object from its separated sub-parts.
     * 
     * @param mode
     *            The operation mode of this token.
     * @param msgProp
     *            message properties
     * @param seqNumber
     *            this token's assigned sequence number
     * @param confidential
     *            confidentiality on/off switch
     * @param key
     *            encryption key
     * @param signature the token signature
     * @param sealedData  the sealed data
     * @param flags
     *            token flags, or null to keep the default
     */

    protected Krb5WrapToken2(int mode, MessageProp msgProp,
                             int seqNumber, boolean confidential, EncryptionKey key,
                             byte[] signature, byte[] sealedData,
                             byte[] flags)
                             throws GSSException {
        this(mode, msgProp, seqNumber, confidential, key, flags);

        this.signature = signature;
        this.sealedData = sealedData;
    }

    /**
     * Builds the 16-byte token header.
     */

    protected byte[] buildHeader() throws GSSException {

        int TOKEN_SIZE = 16;
        byte[] result = new byte[TOKEN_SIZE];
        int index = 0;

        System.arraycopy(tokenId, 0, result, index, tokenId.length);
        index += tokenId.length;

        System.arraycopy(flags, 0, result, index, flags.length);
        index += flags.length;

        System.arraycopy(filler, 0, result, index, filler.length);
        index += filler.length;

        byte[] tmp = new byte[4];
        writeIntBE(seqNumber, tmp);
        System.arraycopy(tmp, 0, result, index, tmp.length);
        index += tmp.length;

        return result;
    }

    /**
     * Writes the token header to the given stream.
     */

    protected void
            writeHeader(ByteArrayOutputStream bos) throws GSSException {
        if (bos == null) {
            I18NException.throwIllegalArgumentException(messages5[0]);
        }

        byte[] header = buildHeader();
        bos.write(header, 0, header.length);
    }

    /**
     * Parses the token header and the following checksum.
     */

    protected KrbDecodedToken parseHeader(byte[] tkn)
            throws Exception {

        KrbDecodedToken result;

        int index = 0;

        // 16 is tokenIdLength + flagLength + len(filler) + sequence number
        // AES checksum = 12 bytes, others = 8 bytes

        int TOKEN_SIZE = 16;

        byte[] vectorByteArray = new byte[TOKEN_SIZE];
        System.arraycopy(tkn, 0, vectorByteArray, 0, TOKEN_SIZE);

        // Check token id

        byte[] tokenIdByteArray = new byte[tokenId.length];

        try {

            System.arraycopy(tkn, index, tokenIdByteArray, 0, tokenId.length);
            if (!Arrays.equals(tokenIdByteArray, tokenId)) {
                I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN, 0,
                                                messages5[14]);
            }
        } catch (Exception e) {
            throw e;
        }
        index += tokenId.length;

        // Read flags

        byte[] flagsByteArray = new byte[1];
        System.arraycopy(tkn, index, flagsByteArray, 0, 1);
        index += 1;
        flags = flagsByteArray;

        // Skip filler

        index += filler.length;

        // Extract sequence number

        byte[] seqNumberByteArray = new byte[8];
        System.arraycopy(tkn, index, seqNumberByteArray, 0,
                         8);
        index += seqNumberByteArray.length;

        // Deal with checksum

        int etype = key2.getEType();
        int checksumLength;

        switch (etype) {
        case 17:
            checksumLength = 12;
            break;
        case 18:
            checksumLength = 12;
            break;
        default:
            checksumLength = 8;
            break;
        }

        try {
            if (index + checksumLength > tkn.length) {
                I18NException.throwGSSException(GSSException.FAILURE, 0,
                                                messages5[15]);
            }
        } catch (Exception e) {
            throw e;
        }

        byte[] checksumByteArray = new byte[checksumLength];
        System.arraycopy(tkn, index, checksumByteArray, 0, checksumLength);
        index += checksumByteArray.length;

        // Make a decoded token object

        result = new KrbDecodedToken(etype, vectorByteArray, seqNumberByteArray,
                                     checksumByteArray, flagsByteArray);
        return result;
    }

    /**
     * Returns the signature; only available in mode 3.
     */

    byte[] getSignature() throws GSSException {
        if (this.mode == 3) {
            return this.signature;
        } else {
            I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
                                            messages5[16], new Integer[] {
                                                new Integer(mode)
                                            });
            return null;
        }
    }

    int getSeqNumber() {
        return seqNumber;
    }

    MessageProp getMessageProp() {
        return messageProp;
    }

    /**
     * Returns the sealed data; only available in mode 3.
     */

    byte[] getSealedData() throws GSSException {
        if (mode == 3) {
            return sealedData;
        } else {
            I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
                                            messages5[13], new Integer[] {
                                                new Integer(mode)
                                            });
            return null;
        }
    }

    /**
     * Processes the token received from the peer.
     * 
     * @param tkn
     *            the token received from the peer
     * @param tknOffset
     *            offset within the supplied array
     * @param tknLen
     *            supplied token length
     * @exception GSSException
     *                if processing fails
     */

    abstract void unwrapData(byte[] tkn, int tknOffset, int tknLen)
            throws GSSException;

    /**
     * Encodes this token.
     */

    abstract byte[] encodeToken() throws GSSException;

    /**
     * Given the original text, compute and return the checksum of this text,
     * using the specified key
     * 
     * @param textOne
     *            the 1st part of the text to be checksummed
     * @param textTwo
     *            the 2nd part of the text to be checksummed
     * @param key
     *            the key to use in encoding
     * @param usage
     *            the key usage number
     * @param input
     *            input/output direction flag
     * @return the checksum (keyed digest)
     * @exception GSSException
     *                if any problem occurs while calculating the checksum
     */

    protected byte[] checksum(byte[] textOne, byte[] textTwo,
                              EncryptionKey key,
                              int usage, boolean input)
            throws GSSException {
        // Call to utility method

        return computeChecksum(textOne, textTwo, key, usage, input);
    }

    /**
     * Given the original text, compute and return the checksum of this text,
     * using the specified key
     * 
     * @param textOne
     *            the 1st part of the text to be checksummed
     * @param textTwo
     *            the 2nd part of the text to be checksummed
     * @param key
     *            the key to use in encoding
     * @param usage
     *            the key usage number
     * @param input
     *            input/output direction flag
     * @return the checksum (keyed digest)
     * @exception GSSException
     *                if any problem occurs while calculating the checksum
     */

    protected byte[] computeChecksum(byte[] textOne, byte[] textTwo,
                                     EncryptionKey key,
                                     int usage, boolean input)
            throws GSSException {

        ChecksumCalculator checksumCalculator = new ChecksumCalculator(
                                                                       textOne, textTwo, key, input, usage);

        byte[] result = checksumCalculator.compute();

        if (Debug2.on(10)) {
            Debug2.out(10, messages5[5]
            + Thread.currentThread().getName() + messages5[7]);
            Debug2.out(10, messages5[10]);
            Debug2.out(10, textOne);
            Debug2.out(10, messages5[11]);
            Debug2.out(10, textTwo);
            Debug2.out(10, messages5[6]);
            Debug2.out(10, result);
            Debug2.out(10, messages5[9] + usage);
            Debug2.out(10, messages5[8]);
        }
        return result;
    }

    private static final String[] messages5;

    static {
        // Encoded message texts, decoded once at class initialization
        String[] encoded = {
            "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", ""
        };
        String[] strings = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            strings[n] = decode(encoded[n]);
        }
        messages5 = strings;
    }

    // XORs each character with a repeating 5-value mask
    private static String decode(String text) {
        char[] ca = text.toCharArray();
        for (int i = 0; i < ca.length; i++) {
            int mask;
            switch (i % 5) {
                case 0: mask = 43; break;
                case 1: mask = 93; break;
                case 2: mask = 53; break;
                case 3: mask = 41; break;
                default: mask = 18; break;
            }
            ca[i] ^= mask;
        }
        return new String(ca).intern();
    }
}
