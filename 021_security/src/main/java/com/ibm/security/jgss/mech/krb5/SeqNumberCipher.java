package com.ibm.security.jgss.mech.krb5;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.internal.crypto.Des3EType;

import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

import org.ietf.jgss.GSSException;

/**
 * Encodes and decodes sequence numbers encrypted with the session key.
 */

class SeqNumberCipher {
    private static final String[] strings;

    // Decodes the message strings.
    static {
        String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "" };

        strings = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            char[] chars = encoded[i].toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int mask;
                switch (j % 5) {
                    case 0:
                        mask = 77;
                        break;
                    case 1:
                        mask = 92;
                        break;
                    case 2:
                        mask = 111;
                        break;
                    case 3:
                        mask = 24;
                        break;
                    default:
                        mask = 86;
                        break;
                }
                chars[j] = (char) (chars[j] ^ mask);
            }
            strings[i] = new String(chars).intern();
        }
    }

    private Debug debug = new Debug();
    private HexDumpEncoder hexEncoder = new HexDumpEncoder();

    /**
     * Encrypts/encodes a sequence number.
     * 
     * @param seqNumber A sequence number.
     * @param initiator Flag indicating whether the encrypted message is from an
     *            initiator.
     * @param plainText Bytes whose first eight serve as the initialization vector.
     * @param encryptionKey The EncryptionKey for the session.
     * @return The encrypted sequence number.
     * @exception GSSException If there is a problem with encryption or obtaining the
     *                encryption key's bytes.
     */
    byte[] encryptSeqNumber(int seqNumber,
            boolean initiator, byte[] plainText,
            EncryptionKey encryptionKey) throws GSSException {
        byte[] cipherText = null;

        try {
            byte[] encodedSeqNumber = new byte[8];

            Krb5Token.writeIntLittleEndian(seqNumber, encodedSeqNumber, 0);
            Arrays.fill(encodedSeqNumber, 4, encodedSeqNumber.length,
                    (byte) ((initiator ? 0 : 0xff)));

            debug.out(6, strings[15] + seqNumber);
            debug.out(6, encodedSeqNumber);

            if (encryptionKey.getEType() == 16) {
                cipherText = tripleDesEncrypt(encodedSeqNumber,
                        encryptionKey.getBytes(), plainText, 1);
            } else {
                if ((encryptionKey.getEType() == 17)
                        || (encryptionKey.getEType() == 18)) {
                    cipherText = encodedSeqNumber;
                } else {
                    Cipher cipher = Cipher.getInstance(strings[16]);
                    AlgorithmParameterSpec aps = new IvParameterSpec(
                            plainText, 0, 8);
                    Key key = Krb5Token.makeDesKey(encryptionKey.getBytes());

                    cipher.init(1, key, aps,
                            new SecureRandom());

                    cipherText = cipher.doFinal(encodedSeqNumber);
                }
            }

            if (cipherText.length != 8) {
                I18NException.throwGSSException(
                        GSSException.FAILURE,
                        0,
                        strings[14],
                        new Integer[] { new Integer(
                                cipherText.length), new Integer(8) });
            }

            debug.out(6, strings[13]
                    + hexEncoder.encode(cipherText));
        } catch (Exception e) {
            I18NException.throwGSSException(GSSException.FAILURE,
                    0, strings[12],
                    new String[] { e.toString() });
            return null;
        }

        return cipherText;
    }

    /**
     * Encodes a sequence number into eight bytes.
     * 
     * @param seqNumber A sequence number.
     * @param sent Direction flag; not used in the encoding.
     * @param encryptionKey The EncryptionKey for the session.
     * @return The encoded sequence number.
     * @exception GSSException If the sequence number cannot be encoded.
     */
    byte[] encodeSeqNumber(int seqNumber, boolean sent,
            EncryptionKey encryptionKey) throws GSSException {
        byte[] seqNumberBuffer = new byte[8];

        Krb5Token.writeIntLittleEndian(seqNumber, seqNumberBuffer, 0);

        if ((encryptionKey.getEType() == 17)
                || (encryptionKey.getEType() == 18)) {
            debug.out(6, strings[4]
                    + hexEncoder.encode(seqNumberBuffer));
        }

        return seqNumberBuffer;
    }

    /**
     * Decrypts/decodes a sequence number.
     * 
     * @param seqNumber The encrypted sequence number.
     * @param initiator Flag indicating whether this side is the initiator.
     * @param plainText Bytes whose first eight serve as the initialization vector.
     * @param encryptionKey The EncryptionKey for the session.
     * @return The decrypted/decoded sequence number.
     * @exception GSSException If there is a problem with decryption, observing the
     *                decrypted sequence number, or obtaining the encryption key's bytes.
     */
    int decryptSeqNumber(byte[] seqNumber, boolean initiator,
            byte[] plainText, EncryptionKey encryptionKey)
            throws GSSException {
        int decipheredSeqNumber = -1;
        byte[] decodedSeqNumber = null;

        try {
            byte[] cipherText = new byte[seqNumber.length];

            System.arraycopy(seqNumber, 0, cipherText, 0,
                    seqNumber.length);

            if (encryptionKey.getEType() == 16) {
                decodedSeqNumber = tripleDesEncrypt(cipherText,
                        encryptionKey.getBytes(), plainText, 2);
            } else {
                if ((encryptionKey.getEType() == 17)
                        || (encryptionKey.getEType() == 18)) {
                    decodedSeqNumber = cipherText;
                } else {
                    Cipher cipher = Cipher.getInstance(strings[8]);
                    AlgorithmParameterSpec aps = new IvParameterSpec(
                            plainText, 0, 8);
                    Key key = Krb5Token.makeDesKey(encryptionKey.getBytes());

                    cipher.init(2, key, aps,
                            new SecureRandom());

                    decodedSeqNumber = cipher.doFinal(cipherText);
                }
            }

            if (decodedSeqNumber.length != 8) {
                I18NException.throwGSSException(
                        GSSException.FAILURE,
                        0,
                        strings[5],
                        new Integer[] { new Integer(
                                decodedSeqNumber.length), new Integer(8) });
            }

            debug.out(10, strings[10]
                    + hexEncoder.encode(decodedSeqNumber));

            int lowerLimit = 4;
            int upperLimit = 7;

            // The peer fills these bytes according to its own direction.
            int tokenValue = (initiator ? -1 : 0);

            for (int i = lowerLimit; i < upperLimit; i++) {
                if (decodedSeqNumber[i] != tokenValue) {
                    I18NException.throwGSSException(
                            GSSException.BAD_MIC,
                            0,
                            strings[6]);
                }
            }

            decipheredSeqNumber = Krb5Token.bytesToIntLittleEndian(
                    decodedSeqNumber);

            debug.out(10, strings[9]
                    + decipheredSeqNumber);
        } catch (Exception e) {
            I18NException.throwGSSException(GSSException.FAILURE,
                    0, strings[7],
                    new String[] { e.toString() });
            return -1;
        }

        return decipheredSeqNumber;
    }

    /**
     * Decodes a sequence number that was not encrypted; only encryption types
     * 17 and 18 are handled.
     * 
     * @param seqNumber The encoded sequence number.
     * @param initiator Flag indicating whether this side is the initiator.
     * @param encryptionKey The EncryptionKey for the session.
     * @return The decoded sequence number.
     * @exception GSSException If the sequence number cannot be decoded.
     */
    int decodeSeqNumber(byte[] seqNumber, boolean initiator,
            EncryptionKey encryptionKey) throws GSSException {
        int decipheredSeqNumber = -1;

        try {
            byte[] decodedSeqNumber = new byte[seqNumber.length];
            System.arraycopy(seqNumber, 0, decodedSeqNumber, 0,
                    seqNumber.length);

            // Read the encoded sequence number from tokenBuffer.
            if ((encryptionKey.getEType() == 17)
                    || (encryptionKey.getEType() == 18))
                decodedSeqNumber = seqNumber;
            else {
                decodedSeqNumber = null;
            }

            if (decodedSeqNumber.length != 8) {
                I18NException.throwGSSException(
                        GSSException.FAILURE,
                        0,
                        strings[3],
                        new Integer[] { new Integer(
                                decodedSeqNumber.length), new Integer(8) });
            }

            debug.out(10, strings[1]
                    + hexEncoder.encode(decodedSeqNumber));

            decipheredSeqNumber = Krb5Token.bytesToIntLittleEndian(
                    decodedSeqNumber);

            debug.out(10, strings[2]
                    + decipheredSeqNumber);
        } catch (Exception e) {
            I18NException.throwGSSException(GSSException.FAILURE,
                    0, strings[0],
                    new String[] { e.toString() });
            return -1;
        }

        return decipheredSeqNumber;
    }

    /**
     * Triple DES encrypt/decrypt routine.
     * 
     * @param inBuf Buffer of data to encrypt.
     * @param keyBytes Encryption key.
     * @param iv_ret Initialization vector.
     * @param mode Cipher mode. 1=encrypt, 2=decrypt.
     * @return The encrypted or decrypted data, depending on the given mode.
     * @exception Exception If there is a problem with encryption or obtaining the
     *                encryption key's bytes.
     */
    private byte[] tripleDesEncrypt(byte[] inBuf, byte[] keyBytes,
            byte[] iv_ret, int mode) throws Exception {
        if (iv_ret.length < 8) {
            I18NException.throwGSSException(
                    GSSException.FAILURE,
                    0,
                    strings[11],
                    new Integer[] { new Integer(
                            iv_ret.length), new Integer(8) });
        }

        byte[] iv = new byte[8];
        System.arraycopy(iv_ret, 0, iv, 0, 8);

        return Des3EType.des3encrypt(inBuf, iv, keyBytes, mode);
    }
}
