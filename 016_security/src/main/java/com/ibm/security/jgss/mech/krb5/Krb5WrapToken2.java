package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.GSSUtil;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.internal.crypto.Confounder;
import com.ibm.security.krb5.internal.crypto.CryptoUtil;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

import javax.crypto.Mac;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

/**
 * Wrap token that carries a keyed checksum and optionally encrypted data.
 */
class Krb5WrapToken2 extends com.ibm.security.jgss.mech.krb5.Krb5TokenBase {

    static {
        // Decode the message strings
        String[] encoded = {
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", ""
        };
        String[] ss = new String[encoded.length];
        for (int idx = 0; idx < encoded.length; idx++) {
            char[] chars = encoded[idx].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int mask;
                switch (i % 5) {
                    case 0:
                        mask = 44;
                        break;
                    case 1:
                        mask = 76;
                        break;
                    case 2:
                        mask = 62;
                        break;
                    case 3:
                        mask = 67;
                        break;
                    default:
                        mask = 73;
                        break;
                }
                chars[i] = (char) (chars[i] ^ mask);
            }
            ss[idx] = new String(chars).intern();
        }
        strings = ss;
        tokenPrefix = CryptoUtil.keyUsageBytes(13);
    }

    private final static int TOKEN_VERSION = 1;

    private final static byte TOKEN_FLAG = 0x01;

    private final static int CHECKSUM_SIZE = 8;

    private final static byte KEY_XOR_MASK = (byte) 0xF0;

    /**
     * Token prefix for checksum calculation.
     */
    private final static byte[] tokenPrefix;

    private byte[] data;

    private int dataOffset;

    private int dataLength;

    private byte[] payload;

    // INSTANCE VARIABLES

    private Debug debug = new Debug();

    private static final String[] strings;

    /**
     * Creates a token over the given data. Data that does not span the whole
     * array is copied, and dataOffset is then reset to zero.
     */
    protected Krb5WrapToken2(int tokenId,
                             byte[] data,
                             int dataOffset,
                             int dataLength,
                             MessageProp msgProp,
                             int sequenceNumber,
                             boolean initiator,
                             EncryptionKey subkey,
                             Krb5Context context) throws GSSException {
        super(tokenId,
              msgProp,
              sequenceNumber,
              initiator,
              subkey,
              context);

        if (data == null) {
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                                            strings[5]);
        }

        try {
            this.data = data;
            this.dataOffset = dataOffset;
            this.dataLength = dataLength;
            if (dataOffset != 0 || data.length - dataOffset != dataLength) {
                if (data.length - dataOffset < dataLength) {
                    I18NException.throwGSSException(GSSException.FAILURE, 0,
                                                    strings[6], new Integer[]{new Integer(data.length), new Integer(dataOffset),
                                                    new Integer(dataLength)});
                }
                byte[] saveData = new byte[dataLength];
                System.arraycopy(data, dataOffset,
                                 saveData, 0,
                                 dataLength);
                this.data = saveData;
                this.dataOffset = 0;
            }

            // If this is an unwrapped token, then yank out the payload
            if (tokenId == 3) {
                payload = new byte[this.dataLength];
                System.arraycopy(this.data, this.dataOffset, payload, 0, this.dataLength);
            }

        } catch (GSSException gsse) {
            throw gsse;
        }
    }

    /**
     * Creates a token without data.
     */
    protected Krb5WrapToken2(int tokenId,
                             MessageProp msgProp,
                             int sequenceNumber,
                             boolean initiator,
                             EncryptionKey subkey,
                             Krb5Context context) throws GSSException {
        super(tokenId,
              msgProp,
              sequenceNumber,
              initiator,
              subkey,
              context);
    }

    /**
     * Gets the unwrapped payload for sealed tokens.
     */
    @Override
    byte[] getPayload() throws GSSException {
        try {
            if (tokenId == 3)
                return payload;
        } catch (GSSException gsse) {
            throw gsse;
        }
        I18NException.throwGSSException(GSSException.FAILURE, 0,
                                        strings[7], new Integer[]{new Integer(tokenId)});
        return null;
    }

    /**
     * Wraps data into a token.
     * @return the wrapped token
     */
    @Override
    byte[] wrap() throws GSSException {
        if (tokenId != 1) {
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                                            strings[19], new Integer[]{new Integer(tokenId)});
            return null;
        }

        try {
            if (debug.on(6)) {
                debug.out(6, strings[15] + dataLength + strings[17] + dataOffset + strings[18]);
                debug.out(6, data);
            }

            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            // Build the token header
            byte[] header = buildHeader();

            // Build the checksum input: prefix, header, confounder, data and flag
            byte[] filler = Confounder.bytes(CHECKSUM_SIZE);
            byte[] buffer = new byte[tokenPrefix.length + header.length + filler.length + data.length + 1];
            System.arraycopy(tokenPrefix, 0, buffer, 0, tokenPrefix.length);
            int offset = tokenPrefix.length;
            System.arraycopy(header, 0, buffer, offset, header.length);
            offset += header.length;
            System.arraycopy(filler, 0, buffer, offset, filler.length);
            offset += filler.length;
            System.arraycopy(data, dataOffset, buffer, offset, dataLength);
            buffer[offset + dataLength] = TOKEN_FLAG;

        // Calculate the checksum
        byte[] checksum = computeChecksum(key, buffer);

            // Compute the sequence checksum
            byte[] seqChecksum =
                new SequenceChecksum(initiator, checksum, key).computeSequenceChecksum(sequenceNumber);

            // The key derivation input depends on the 2478 behaviour setting
           byte[] encrypted = null;
           if (!GSSUtil.is2478Behavior()) {

                // Use the bare sequence number
                byte[] bareSequenceNumber = new byte[4];
                Krb5TokenSupport.writeIntBE(sequenceNumber, bareSequenceNumber);

                encrypted = decrypt(key, bareSequenceNumber, buffer, messageProp.getPrivacy());

           } else {

                encrypted = decrypt(key, seqChecksum, buffer, messageProp.getPrivacy());

            }

            // Sanity test for encrypted length
            int expectedLength = CHECKSUM_SIZE + data.length + 1;
            if (encrypted.length != expectedLength)
                I18NException.throwGSSException(GSSException.FAILURE, 0,
                                                strings[14], new Integer[]{new Integer(encrypted.length), new Integer(expectedLength)});

            // Assemble the token body
            bos.write(header);
            bos.write(seqChecksum);
            bos.write(checksum);
            bos.write(encrypted);

            // Prefix a token header
            return encodeHeader(bos.toByteArray());

        } catch (GSSException e) {
            throw e;
        } catch (Exception e) {
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                                            strings[16], new String[]{e.toString()});
        }
        return null;
    }

    /**
     * Unwraps data from a token.
     * @return a support object for the unwrapped token
     */
    @Override
    Krb5TokenSupport unwrap() throws GSSException {
        try {
            if (tokenId != 2)
                I18NException.throwGSSException(GSSException.FAILURE, 0,
                                                strings[0], new Integer[]{new Integer(tokenId)});
        } catch (GSSException gsse) {
            throw gsse;
        }

        if (debug.on(10)) {
            debug.out(10, strings[3] + dataLength + strings[1] + dataOffset + strings[2]);
            debug.out(10, data);
        }

        return decodeToken(extractMechToken(data, dataOffset, dataLength));
    }

    /**
     * Decodes a Krb5WrapToken2 from an encoded form.
     * @return the Krb5WrapToken2
     */
    protected Krb5TokenSupport decodeToken(byte[] encodedToken) throws GSSException {
        try {
            // Parse the mechanism token
            ParsedToken2 parsedToken = parseToken(encodedToken);

            // Verify the checksum and determine the plaintext sequence number
            int sequenceNumber =
                    new SequenceChecksum(initiator, parsedToken.getChecksum(), key)
                        .verifySequenceNumber(parsedToken.getSequenceBytes());

            // Decrypt the payload
            boolean privacy = true;
            byte[] plainChecksum = null;

            int tokenId = parsedToken.getTokenType();
            switch (tokenId) {
                case 7:

                    privacy = true;

                    // The key derivation input depends on the 2478 behaviour setting
                    if (!GSSUtil.is2478Behavior()) {

                        // Use the bare sequence number
                        byte[] bareSequenceNumber = new byte[4];
                        Krb5TokenSupport.writeIntBE(sequenceNumber, bareSequenceNumber);

                        plainChecksum = decryptChecksum(key, bareSequenceNumber, parsedToken.getPayload());

                    } else {

                        plainChecksum = decryptChecksum(key, parsedToken.getSequenceBytes(), parsedToken.getPayload());

                    }
                    break;

                case 9:
                    privacy = false;
                    plainChecksum = parsedToken.getPayload();
                    break;
                default:
                    I18NException.throwGSSException(GSSException.BAD_QOP, 0,
                                                    strings[9], new Integer[]{new Integer(tokenId)});
            }

            byte[] data = new byte[plainChecksum.length - CHECKSUM_SIZE - 1];
            System.arraycopy(plainChecksum, CHECKSUM_SIZE, data, 0, data.length);

        // Calculate the payload checksum
            byte[] header = parsedToken.getHeader();
            byte[] buffer = new byte[tokenPrefix.length + header.length + plainChecksum.length];
            System.arraycopy(tokenPrefix, 0, buffer, 0, tokenPrefix.length);
            int offset = tokenPrefix.length;
            System.arraycopy(header, 0, buffer, offset, header.length);
            offset += header.length;
            System.arraycopy(plainChecksum, 0, buffer, offset, plainChecksum.length);
            byte[] checksum = computeChecksum(key, buffer);

            // Verify the payload checksum
            if (!MessageDigest.isEqual(checksum, parsedToken.getChecksum()))
                I18NException.throwGSSException(GSSException.BAD_MIC, 0, strings[10]);

            // Create the new message property
            MessageProp msgProp = new MessageProp(false);
            msgProp.setPrivacy(privacy);

            return new Krb5WrapToken2(3,
                                      data, 0, data.length,
                                      msgProp,
                                      sequenceNumber,
                                      initiator,
                                      key,
                                      createAlgorithm(tokenId, key));
        } catch (GSSException gsse) {
            throw gsse;
        } catch (Exception e) {
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                                            strings[8], new String[]{e.toString()});
        }
        return null;
    }

    /**
     * Returns an encrypted form of an array of data.
     * @param key the key
     * @param checksum the input for the key derivation
     * @param data the data to encrypt
     * @param privacy if true, encrypt the data
     * @return the encrypted data
     */
    private byte[] decrypt(EncryptionKey key,
                           byte[] checksum,
                           byte[] data, boolean privacy) throws Exception {

        int headerSize = 12;

        byte[] plainData = new byte[data.length - headerSize];
        try {
            // Isolate the plain text data
            System.arraycopy(data, headerSize, plainData, 0, plainData.length);

            if (!privacy)
                return plainData;

        } catch (Exception e) {
            throw e;
        }

        return CryptoUtil.crypt(deriveKey(key, checksum), plainData, 0, plainData.length, true);
    }

    /**
     * Returns a decrypted form of an array of data.
     * @param key the key
     * @param checksum the input for the key derivation
     * @param data the data to decrypt
     * @return the decrypted data
     */
    private byte[] decryptChecksum(EncryptionKey key, 
                                   byte[] checksum, 
                                   byte[] data) throws Exception {

        // Decrypt the data
        byte[] plainData = CryptoUtil.crypt(deriveKey(key, checksum), data, 0, data.length, false);

        // Sanity tests
        int minSize = 1 + Krb5WrapToken2.CHECKSUM_SIZE;
        try {
            if (plainData.length < minSize)
                I18NException.throwGSSException(GSSException.FAILURE, 0,
                                                strings[4], new Integer[]{new Integer(plainData.length), new Integer(minSize)});

            return plainData;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Returns an encryption key derived from another key and a checksum.
     * @param key the key
     * @param checksum the checksum
     */
    private byte[] deriveKey(EncryptionKey key, byte[] checksum) throws Exception {

        // XOR each key byte with the mask
        byte[] keyBytes = key.getBytes();
        byte[] derivedKeyBytes = new byte[keyBytes.length];
        try {
            for (int i = 0; i < keyBytes.length; i++)
                derivedKeyBytes[i] = (byte) ((keyBytes[i] ^ KEY_XOR_MASK) & 0xFF);
        } catch (Exception e) {
            throw e;
        }

        // Derive the subkey
        EncryptionKey derivedKey = new EncryptionKey(derivedKeyBytes,
                                                     key.getKeyType(),
                                                     key.getKeyVersionNumber());
        DerivedKeyBuilder builder = new DerivedKeyBuilder(derivedKey, checksum, 0);
        return builder.derive();
    }

    /**
     * Returns a keyed checksum over the given data.
     * @param key the key
     * @param plainData the plain text data
     * @return the payload checksum
     */
    private byte[] computeChecksum(EncryptionKey key, byte[] plainData) throws Exception {
        // Compute the digest of the plain data
        MessageDigest messageDigest = MessageDigest.getInstance(strings[11]);
        byte[] checksum = messageDigest.digest(plainData);

         // Compute the keyed hash
        Mac mac = Mac.getInstance(strings[12]);
        checksum = CryptoUtil.hmac(mac, CryptoUtil.hmac(mac, key.getBytes(), CryptoUtil.signatureKeyData), checksum);

        // Truncate as needed
        if (checksum.length > CHECKSUM_SIZE) {
            byte[] ret = new byte[CHECKSUM_SIZE];
            System.arraycopy(checksum, 0, ret, 0, CHECKSUM_SIZE);
            checksum = ret;
        } else {
            try {
                if (checksum.length != CHECKSUM_SIZE)
                    I18NException.throwGSSException(GSSException.FAILURE, 0,
                                                    strings[13], new Integer[]{new Integer(checksum.length), new Integer(CHECKSUM_SIZE)});
            } catch (Exception e) {
                throw e;
            }
        }

        return checksum;
    }
}
