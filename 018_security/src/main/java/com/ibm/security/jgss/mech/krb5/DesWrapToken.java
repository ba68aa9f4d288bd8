package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.internal.crypto.Confounder;
import com.ibm.security.krb5.internal.crypto.Des3EType;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

/**
 * DesWrapToken represents a wrap token generated using the DES-MD5 based
 * mechanism where DES is used for encryption (confidentiality) and MD5 is
 * used for the data integrity check.
 *
 * @see WrapToken
 */
class DesWrapToken extends WrapToken {

    // token structure information
    static final int PRE_DATA_SIZE = 24;        // size of constant-length fields
    /**
     * Data to be encrypted must fill whole blocks of this size, because encrypt() uses a cipher
     * with no padding.
     */
    static final int BLOCK_SIZE = 8;            // encryption block size
    /**
     * One block: the confounder length, the padding used when the data already fills whole blocks,
     * and the IV length.
     */
    private static final int chunkSize = 8;

    private Debug debug = new Debug();

    /**
     * For modes 1 and 2 this is the caller's array, read only when encode() or decode() runs, so
     * the caller must not change it before then.
     */
    private byte[] data;
    private int offset;
    private int len;
    private byte[] decoded;

    DesWrapToken(int mode, byte[] data, int offset, int len, MessageProp msgProp, int seqNr,
        boolean initiator, EncryptionKey key, QOP qop)
        throws GSSException {

        super(mode, msgProp, seqNr, initiator, key, qop);

        if (data == null) {
            I18NException.throwGSSException(GSSException.FAILURE, 0, "NoData");
        }
        // Rejects a range that runs past the end of the array. For example, a length of 10 and an
        // offset of 4 allow len up to 6.
        if ((data.length - offset) < len) {
            I18NException.throwGSSException(GSSException.FAILURE, 0, 
                    "BufferTooSmallOffset",
                    new Integer[] {new Integer(data.length), 
                                          new Integer(offset), 
                                          new Integer(len)});
        }

        this.data = data;
        this.offset = offset;
        this.len = len;
        // Mode 3 is the form decode() builds its result in. The plain text is copied so that
        // getDecoded() does not share the input array.
        if (mode == DECODED_MODE) {
            decoded = new byte[len];
            System.arraycopy(data, offset, decoded, 0, len);
        }
    }

    /**
     * Constructs a wrap token given the context parameters. Used by
     * extensions of this class.
     * 
     * @see WrapToken#WrapToken(int, MessageProp, int, boolean, 
     *        com.ibm.security.krb5.EncryptionKey, QOP)
     */
    protected DesWrapToken(int mode, MessageProp msgProp, int seqNr,
                          boolean initiator, EncryptionKey key, QOP qop)
                          throws GSSException {

        super(mode, msgProp, seqNr, initiator, key, qop);
    }

    byte[] getDecoded() throws GSSException {
        if (mode == DECODED_MODE) {
            return decoded;
        } else {
            I18NException.throwGSSException(GSSException.FAILURE, 0, "BadTokenMode",
                new Integer[] {new Integer(mode)});

            return null;
        }
    }

    /**
     * This method is used to generate the JGSS encoding of the wrap token.
     * In some parts, it resembles the calculation of MIC in the DES-MD5
     * mechanism. As specified in RFC 1964, we need the following:
     * <ul>
     * <li>An encrypted "confounder"
     * <li>Token data encrypted along with the padding bytes which is
     * decrypted by the peer. The padding sequence is used to find the
     * token length. Each byte in the sequence indicates the length of the
     * padding.
     * <li>A hashed copy of "data", keyed with the seed key which is used
     * by the peer to check that data has not been altered
     * </ul>
     *
     * <p>
     * @return The encoded wrap token.
     */
    byte[] encode() throws GSSException {
        // Only a token built in mode 1 can be encoded.
        if (mode != ENCODE_MODE) {
            I18NException.throwGSSException(GSSException.FAILURE, 0, "BadTokenMode",
                new Integer[] {new Integer(mode)});
        }

        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();

            // write out the JGSS encoding of the header
            byte[] hdr = encodeHeader();
            // The same header bytes also go into the checksum below, so the peer's check covers
            // them.
            os.write(hdr);

            // get the confounder and pad the input data
            // note: it is required to pad the data which is encrypted
            // in multiples of blockSize bytes.
            int trailer = len % BLOCK_SIZE;
            // padSize is always 1 to 8 and never 0, so the last byte can always tell the peer how
            // much to strip. For example, len 13 gives trailer 5 and padSize 3, and len 16 gives
            // padSize 8.
            int padSize;
            if (trailer != 0) {
                padSize = BLOCK_SIZE - (trailer);
            } else {
                padSize = chunkSize;
            }

            // The length is always a multiple of 8, which the cipher needs. For example, 8 + 13 +
            // 3 = 24.
            byte[] buffer = new byte[chunkSize + len + padSize];

            byte[] confounder = Confounder.bytes(chunkSize);
            byte[] padding = new byte[padSize];
            int i = 0;
            while (i < padSize) {
                // Every pad byte holds padSize, and decode() reads only the last one.
                padding[i++] = (byte)padSize;
            }

            // combine the confounder, data, and padding into a buffer
            System.arraycopy(confounder, 0, buffer, 0, chunkSize);
            System.arraycopy(data, offset, buffer, chunkSize, len);
            System.arraycopy(padding, 0, buffer, chunkSize+len, padSize);

            // generate a hashed value of the entire buffer
            int integAlg = qop.getIntegrity();
            // The checksum is taken over the plain buffer, confounder and padding included, before
            // any encryption.
            Cksum cksum = new Cksum(hdr, buffer, key, integAlg);

            // The checksum must exist before the sequence number is encoded, because the sequence
            // number is encrypted with it.
            byte[] checksum = cksum.encode();
            debug.out(10, "Encoded checksum:");
            debug.out(10, checksum);

            // next, we encrypt the sequence number using the checksum
            byte[] seq = new SequenceNumberCipher().encryptSequenceNumber(seqNr, initiator,
                checksum, key);
            debug.out(10, "Encoded sequence number:");
            debug.out(10, seq);

            // write the sequence number and checksum
            os.write(seq);
            os.write(checksum);

            // write out the encoding of confounder + data and padding
            if (msgProp.getPrivacy()) {
                byte[] encrypted = null;
                // encryption algorithm is specific to the confidentiality QOP
                if (qop.getConfidentiality() == 8) {
                    // This branch uses the key bytes directly, while the other branch uses the
                    // XOR-derived DES key.
                    encrypted = Des3EType.des3encrypt(buffer, null, key.getBytes(), Cipher.ENCRYPT_MODE);
                } else {
                    // Any confidentiality value other than 8 takes single DES with the derived
                    // key.
                    byte[] derivedKey = deriveKeyBytes(key.getBytes());
                    encrypted = encrypt(Cipher.ENCRYPT_MODE, buffer, derivedKey);
                }
                os.write(encrypted);
            } else {
                // Without privacy the buffer is still sent with its confounder and padding, so
                // decode() strips both either way.
                os.write(buffer);
            }

            // return the "asn1 coded" encoding of all the data
            return asn1Encode(os.toByteArray());

        } catch (GSSException exc) {
            // Rethrown unchanged so the generic catch below does not rewrap it as
            // TokenEncodingError.
            throw exc;
        } catch (KrbException exc) {
            I18NException.throwGSSException(GSSException.FAILURE, exc.returnCode(),
                "TokenEncodingKrbError", new String [] {exc.toString()});
        } catch (Exception exc) {
            I18NException.throwGSSException(GSSException.FAILURE, 0, "TokenEncodingError",
                new String [] {exc.toString()});
        }
        return null;
    }

    /**
     * This method is used to decode the JGSS wrap token. It involves
     * decrypting the encoded data using the specified key and then calculating
     * the hashed value using the key to check if this value matches the one in
     * the header.
     * <p>
     * It uses the encrypted sequence number after decrypting it using the key
     * to decode the sequence number. A sequence number based on the checksum is
     * not validated at this point, this must be done seperately at the caller of
     * this method.
     * <p>
     *
     * @return the decoded wrap token.
     */
    Token decode() throws GSSException {
        if (mode != DECODE_MODE) {
            I18NException.throwGSSException(GSSException.FAILURE, 0, "BadTokenMode",
                new Integer[] {new Integer(mode)});
        }

        byte[] innerToken = asn1Decode(data, offset, len);

        return decode(innerToken);
	
    }

    /**
     * Performs the same function as decode(), but takes the input token
     * already in a byte array, after asn1Decode()
     */
    protected Token decode(byte[] innerToken) throws GSSException {
        try {
            // Get bytes of Token header
            DecodedWrapHeader header = decodeHeader(innerToken);
            debug.out(10, "Decoded header");

            // next we decrypt the payload; the message you get back
            // after decryption is:
            // confounder[8] + message[N] + padding[pad]
            boolean privacy = true;
            byte[] plainText = null;
            byte[] realPlainText = null;

            int confidentiality = header.confidentiality();
            // The algorithm comes from the token header, not from this object's QOP.
            if (confidentiality == 8) {
                plainText = Des3EType.des3encrypt(header.payload(), null, key.getBytes(), Cipher.DECRYPT_MODE);
            } else if (confidentiality == 6) {
                byte[] derivedKey = deriveKeyBytes(key.getBytes());
                plainText = encrypt(Cipher.DECRYPT_MODE, header.payload(),
                    derivedKey);
                privacy = true;
            } else if (confidentiality == 9) {
                // no encryption of data
                plainText = header.payload();
                // Only this branch reports the message as unencrypted; values 8 and 6 leave
                // privacy true.
                privacy = false;
            } else {
                // Any other value is rejected before the checksum is checked.
                throw new GSSException(GSSException.BAD_QOP, 0, 
                    "Unrecognized confidentiality algorithm " + confidentiality);
            }

            // The passed in data mode is ignored.  We use the QOP value from the field "header"
            // because this is the value included in the generated checksum.
            debug.out(10, "Verifying checksum");
            // The checksum is recomputed over the decrypted buffer with the header's own integrity
            // value, which matches what encode() hashed.
            Cksum checksum = new Cksum(header.header(), plainText, key, header.integrity());
            Cksum computed = checksum.compute();
            if (!computed.equals(header.checksum())) {
                I18NException.throwGSSException(GSSException.BAD_MIC, 0, "CksumError");
            }

            // remove the confounder and the padding
            int paddedLen = plainText.length;
            // At least the 8-byte confounder plus one pad byte must be present.
            if (paddedLen < chunkSize + 1) {
                throw new GSSException(GSSException.DEFECTIVE_TOKEN, 0,
                    "Wrap token payload too short: " + paddedLen);
            }
            // The byte is read as signed, so a stored value of 128 or more turns negative and is
            // rejected below.
            int paddingLen = plainText[paddedLen-1];
            if (paddingLen < 0 || paddingLen > paddedLen - chunkSize) {
                throw new GSSException(GSSException.DEFECTIVE_TOKEN, 0,
                    "Invalid wrap token padding length " + paddingLen);
            }
            // For example, 24 bytes with a last byte of 3 leave 24 - 8 - 3 = 13 bytes of message.
            realPlainText = new byte[paddedLen - chunkSize - paddingLen];
            System.arraycopy(plainText, chunkSize, realPlainText, 0,
                realPlainText.length);

            // get the sequence number from the encoded sequence number,
            // using the computed checksum
            debug.out(10, "decoding sequence number");

            SequenceNumberCipher sn = new SequenceNumberCipher();
            // The recomputed checksum is used because encode() encrypted the sequence number with
            // the checksum it sent.
            int sequenceNr = sn.decryptSequenceNumber(header.sequenceNumber(), initiator,
                computed.getCksum(), key);

            // QOP correctness is deferred to caller of the decode method.
            MessageProp mp = new MessageProp(false);
            mp.setPrivacy(privacy);
           
            // The mode 3 constructor copies realPlainText.
            return new DesWrapToken(DECODED_MODE, realPlainText, 0, realPlainText.length, mp,
                sequenceNr, initiator, key, getQOP(confidentiality, key));

       } catch (GSSException exc) {
            throw exc;
       } catch (Exception exc) {
            I18NException.throwGSSException(GSSException.FAILURE, 0, "TokenDecodingError",
            new String [] {exc.toString()});
        }
        return null;
    }

    // The DES key used for wrap encryption is the session key with each
    // byte XORed with 0xf0.
    private byte[] deriveKeyBytes(byte[] key) throws GSSException { 
        // For example, a key byte of 0x01 becomes 0xf1.
        byte XORconst = (byte)0xf0;
        int len = 8;
        // Only the first 8 bytes are used. Longer keys are cut to 8, and null or shorter keys are
        // rejected.
        if (key == null || key.length < len) {
            I18NException.throwGSSException(GSSException.FAILURE, 0, "BadKey");
        }
        byte[] newKeyBytes = new byte[len];
        for (int i=0; i<len; i++) {
            newKeyBytes[i] = (byte)(key[i] ^ XORconst);
        }
        return newKeyBytes;
    }

    /**
     * Encrypts or decrypts a buffer with DES in CBC mode and a zero IV.
     * @param mode either ENCRYPT_MODE or DECRYPT_MODE
     * @param buffer the array of bytes to encrypt/decrypt
     * @param key the DES key bytes
     * @return the encrypted or decrypted byte array
     */
    private byte[] encrypt(int mode, byte[] buffer, byte[] key) 
      throws GSSException {
        try {
            SecretKey secretkey = Token.getDESSecretKey(key);

            // The IV is one all-zero block.
            IvParameterSpec ivps = new IvParameterSpec(new byte[chunkSize]);

            // set up encryption
            Cipher cipher = Cipher.getInstance("DES/CBC/NoPadding");
            // No padding is added, so the buffer length must be a multiple of 8. Any other length
            // makes doFinal fail, and that failure is reported as KeyCreationError.
            cipher.init(mode, secretkey, ivps, new SecureRandom());

            // encrypt the buffer
            byte[] output = cipher.doFinal(buffer);
            return output;

        } catch (Exception exc) {
            I18NException.throwGSSException(GSSException.FAILURE, 0, "KeyCreationError",
                new String[] {exc.toString()});
        }
        return null;
    }
}
