/*
 * Builds and checks the 8-byte sequence-number block of a Kerberos token: the low four bytes hold
 * the sequence number in little-endian order and the high four a direction filler, and the block
 * is then encrypted or passed through according to the key's encryption type. computeMic produces
 * the block, verifySequenceNumber reverses it and checks the filler, and readSequenceNumber and
 * makeSeedChecksum handle blocks carried unencrypted. Type 0x10 goes through des3Encrypt, 0x11 and
 * 0x12 skip encryption, and any other type uses a JCE Cipher with a DES key from
 * KrbToken.makeDesKey. Failures surface as GSSException with major code 11, with message keys
 * taken from the strings table filled at class load.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.internal.crypto.Des3EType;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

import org.ietf.jgss.GSSException;

class Des3Checksum {
    Des3Checksum() {
    }

    /**
     * Per-instance debug sink; the numeric first argument of out is passed through as given.
     */
    private Debug debug = new Debug();
    private HexDumpEncoder hexEncoder = new HexDumpEncoder();
    /**
     * Filled once by the static block below; the methods index into it for debug prefixes, message
     * keys and cipher transformation names.
     */
    private static final String strings[];

    /**
     * Returns the 8-byte protected block for seqNumber, using the first 8 bytes of iv as the
     * initialisation vector. Example: seqNumber 5 with initiator false gives 05 00 00 00 FF FF FF
     * FF before encryption, and with initiator true gives 05 00 00 00 00 00 00 00.
     */
    byte[] computeMic(int seqNumber, boolean initiator, byte[] iv, EncryptionKey key) throws GSSException {
        try {
            byte[] plain = new byte[8];
            try {
                // Bytes 0 to 3 get the sequence number, least significant byte first.
                KrbToken.writeIntLe(seqNumber, plain, 0);
                // The upper four bytes carry the direction flag
                byte filler = initiator ? 0x00 : (byte) 0xFF;
                for (int index = 4; index < 8; index++)
                    plain[index] = filler;

            } catch (Exception e) {
                throw e;
            }
            debug.out(6, strings[1] + seqNumber);
            debug.out(6, plain);
            byte[] result = null;
            try {
                // For 0x11 and 0x12 the plaintext array itself is returned, so the block travels
                // unencrypted.
                if (key.getEType() == 0x10)
                    result = des3Encrypt(plain, key.getBytes(), iv, 1);
                else if (key.getEType() == 0x11 || key.getEType() == 0x12)
                    result = plain;
                else {
                    Cipher cipher = Cipher.getInstance(strings[2]);
                    IvParameterSpec ivSpec = new IvParameterSpec(iv, 0, 8);
                    // Mode 1 is Cipher.ENCRYPT_MODE; a new SecureRandom is created on every call.
                    cipher.init(1, KrbToken.makeDesKey(key.getBytes()), ivSpec, new SecureRandom());
                    result = cipher.doFinal(plain);
                }
            } catch (Exception e) {
                throw e;
            }
            try {
                // Any output other than exactly 8 bytes is rejected, for example a cipher that
                // pads the 8-byte input to 16.
                if (result.length != 8)
                    I18NException.throwGSSException(11, 0, strings[4], new Integer[]{
                            new Integer(result.length), new Integer(8)
                    });
            } catch (Exception e) {
                throw e;
            }
            debug.out(6, strings[3] + hexEncoder.encode(result));
            return result;
        } catch (Exception e) {
            // Every exception from the steps above, including the GSSException from the length
            // check, is rewrapped here as major code 11 carrying the cause's toString. If this
            // call returns normally, the caller gets null.
            I18NException.throwGSSException(11, 0, strings[5], new String[] {
                e.toString()
            });
            return null;
        }
    }

    /**
     * Writes the sequence number into the low four bytes and leaves the high four as zero whatever
     * initiator is; nothing is encrypted, and the key's type only decides whether the block is
     * logged.
     */
    byte[] makeSeedChecksum(int seqNumber, boolean initiator, EncryptionKey key) throws GSSException {
        byte[] bytes = new byte[8];
        KrbToken.writeIntLe(seqNumber, bytes, 0);
        if (key.getEType() == 0x11 || key.getEType() == 0x12)
            debug.out(6, strings[0] + hexEncoder.encode(bytes));
        return bytes;
    }

    int verifySequenceNumber(byte[] encrypted, boolean initiator, byte[] iv, EncryptionKey key) throws GSSException {
        try {
            // Works on a copy, so the caller's array is not handed to the cipher.
            byte[] input = new byte[encrypted.length];
            System.arraycopy(encrypted, 0, input, 0, encrypted.length);
            byte[] plain = null;
            try {
                // The same branches as computeMic, run in reverse: mode 2 is passed to
                // des3Encrypt, and mode 2 is Cipher.DECRYPT_MODE for the JCE path.
                if (key.getEType() == 0x10)
                    plain = des3Encrypt(input, key.getBytes(), iv, 2);
                else if (key.getEType() == 0x11 || key.getEType() == 0x12)
                    plain = input;
                else {
                    Cipher cipher = Cipher.getInstance(strings[11]);
                    IvParameterSpec ivSpec = new IvParameterSpec(iv, 0, 8);
                    cipher.init(2, KrbToken.makeDesKey(key.getBytes()), ivSpec, new SecureRandom());
                    plain = cipher.doFinal(input);
                }
            } catch (Exception e) {
                throw e;
            }
            try {
                if (plain.length != 8)
                    I18NException.throwGSSException(11, 0, strings[13], new Integer[]{
                            new Integer(plain.length), new Integer(8)
                    });
            } catch (Exception e) {
                throw e;
            }
            try {
                debug.out(10, strings[16] + hexEncoder.encode(plain));
                // With initiator true the filler must be FF, which is what computeMic writes when
                // its initiator is false, so a block made under one flag verifies only under the
                // other.
                byte expected = initiator ? (byte) -1 : 0;
                // A mismatch raises major code 6, but the outer catch rewraps it, so callers see
                // code 11.
                for (int index = 4; index < 8; index++)
                    if (plain[index] != expected)
                        I18NException.throwGSSException(6, 0, strings[14]);

            } catch (Exception e) {
                throw e;
            }
            // Example: a block 05 00 00 00 FF FF FF FF yields 5.
            int value = KrbToken.readIntLe(plain);
            debug.out(10, strings[12] + value);
            return value;
        } catch (Exception e) {
            I18NException.throwGSSException(11, 0, strings[15], new String[] {
                e.toString()
            });
            return -1;
        }
    }

    /**
     * Only encryption types 0x11 and 0x12 are read, by taking the bytes as they are; any other
     * type reaches the length check with no data and ends in the GSSException below.
     */
    int readSequenceNumber(byte[] encrypted, boolean initiator, EncryptionKey key) throws GSSException {
        try {
            byte[] input = new byte[encrypted.length];
            System.arraycopy(encrypted, 0, input, 0, encrypted.length);
            byte[] plain = null;
            try {
                if (key.getEType() == 0x11 || key.getEType() == 0x12)
                    plain = input;
            } catch (Exception e) {
                throw e;
            }
            try {
                if (plain.length != 8)
                    I18NException.throwGSSException(11, 0, strings[8], new Integer[]{
                            new Integer(plain.length), new Integer(8)
                    });
            } catch (Exception e) {
                throw e;
            }
            debug.out(10, strings[7] + hexEncoder.encode(plain));
            int value = KrbToken.readIntLe(plain);
            debug.out(10, strings[9] + value);
            return value;
        } catch (Exception e) {
            I18NException.throwGSSException(11, 0, strings[6], new String[] {
                e.toString()
            });
            return -1;
        }
    }

    /**
     * Requires at least 8 bytes of iv and hands Des3EType.des3encrypt a fresh 8-byte copy, so a
     * longer iv is cut to its first 8 bytes; mode is forwarded unchanged.
     */
    private byte[] des3Encrypt(byte[] data, byte[] keyBytes, byte[] iv, int mode) throws Exception {
        try {
            try {
                if (iv.length < 8)
                    I18NException.throwGSSException(11, 0, strings[10], new Integer[] {
                        new Integer(iv.length), new Integer(8)
                    });
            } catch (Exception e) {
                throw e;
            }
            byte[] ivBytes = new byte[8];
            System.arraycopy(iv, 0, ivBytes, 0, 8);
            return Des3EType.des3encrypt(data, ivBytes, keyBytes, mode);
        } catch (Exception e) {
            throw e;
        }
    }

    static  { 
        // Runs once at class load; each entry is unmasked by character position modulo 5, so
        // position 7 uses the case 2 mask, and is then interned before the array becomes strings.
        String[] encoded = {
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""
        };
        String[] decoded = new String[encoded.length];
        // Each entry is XOR-masked with a five-character repeating key
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                int mask;
                switch (pos % 5) {
                case 0:
                    mask = 84;
                    break;

                case 1:
                    mask = 25;
                    break;

                case 2:
                    mask = 2;
                    break;

                case 3:
                    mask = 125;
                    break;

                default:
                    mask = 25;
                    break;
                }
                chars[pos] = (char) (chars[pos] ^ mask);
            }
            decoded[index] = (new String(chars)).intern();
        }
        strings = decoded;
    }
}
