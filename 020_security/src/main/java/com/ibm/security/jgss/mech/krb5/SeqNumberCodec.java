package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.internal.crypto.CbcCipher;

import org.ietf.jgss.GSSException;

/**
 * This class implements a sequence number encryption/decryption mechanism 
 * suitable for Kerberos v5.
 *
 */
class SeqNumberCodec {
    
    private boolean initiator;
    private byte[] iv;
    private EncryptionKey key;
    private Debug debug = new Debug();
    
    /*
     * Prepare a SeqNumberCodec for operation.
     *
     * @param initiator true if I am the initiator
     * @param iv the initialization vector to be used
     * @param libKey key for this SeqNumberCodec
     */
    SeqNumberCodec(boolean initiator, byte[] iv, EncryptionKey libKey) {
        if (libKey == null)
            I18NException.throwIllegalArgumentException(strings[11]);
        if (iv == null)
            I18NException.throwIllegalArgumentException(strings[10]);
        this.initiator = initiator;
        this.iv = iv;
        this.key = libKey;
    }

    /**
     * Encrypts a sequence number. Returned is a byte array containing
     * the encrypted number, in big endian byte order.
     *
     * @param seqNum the sequence number to be encrypted
     * @return the encrypted sequence number
     * @exception GSSException if some error occurs
     */
    byte[] encryptSeqNum(int seqNum) throws GSSException {
       try {
            byte[] seqBuf = new byte[8];  // always exactly 8 bytes long
            Krb5Util.writeIntBigEndian(seqNum, seqBuf);
            // for initiator, fill bytes 4-7 with zeros, otherwise with 0xFF
            int fillValue = initiator ? 0 : 0xFF;
            java.util.Arrays.fill(seqBuf, 4, seqBuf.length, (byte) fillValue);
            debug.out(6, strings[2] + seqNum + 
                                                   strings[0] + initiator);
            debug.out(6, seqBuf);
            
            Cipher2 cipher2 = new Cipher2(key, iv, 0);
            byte[] encrypted = 
                CbcCipher.crypt(cipher2.getParams(), seqBuf, true);

            // extract the first 8 bytes (only the 8 bytes of interest)
            if (encrypted.length > 8) {
                byte[] eOut = new byte[8];
                System.arraycopy(encrypted /*src*/, 0 /*src offset*/, 
                                 eOut /*dst*/, 0 /*dst offset*/, 
                                  8 /*#bytes to copy*/);
                encrypted = eOut;
            } else if (encrypted.length < 8) {
                I18NException.throwGSSException(GSSException.FAILURE, 0,
                        strings[1], new Integer[] {
                            new Integer(encrypted.length), new Integer(8)});
            }
            debug.out(6, strings[4]);
            debug.out(6, encrypted);
            return encrypted;
        } catch (GSSException gsse) {
            throw gsse;
        } catch (Exception e) {
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                    strings[3], new String[] { e.toString() });
        }
        return null;
    }

    /**
     * This method decrypts a sequence number. 
     *
     * @param encryptedSeqNum a byte array containing the encrypted sequence 
     *        number in big endian format
     * @return the decrypted sequence number
     * @exception GSSException if some error occurs
     */
    int decryptSeqNum(byte[] encryptedSeqNum) throws GSSException {
       try {   
            Cipher2 cipher2 = new Cipher2(key, iv, 0);
            byte[] seqBuf = 
                CbcCipher.crypt(cipher2.getParams(), encryptedSeqNum, false);

            // extract the first 8 bytes (only the 8 bytes of interest)
            if (seqBuf.length > 8) {
                byte[] eOut = new byte[8];
                System.arraycopy(seqBuf /*src*/, 0 /*src offset*/, 
                    eOut /*dst*/, 0 /*dst offset*/, 8 /*#bytes to copy*/);
                seqBuf = eOut;
            } else if (seqBuf.length < 8) {
                I18NException.throwGSSException(GSSException.FAILURE, 0,
                        strings[8], new Integer[] {
                            new Integer(seqBuf.length), new Integer(8)});
            }
            debug.out(6, strings[7]);
            debug.out(6, seqBuf);

            // check correctness of the fill bytes
            int fillValue = initiator ? -1 : 0; // an acceptor fills
            						  // with 0xFF
            for (int i = 4; i < 7; i++) {
                if (seqBuf[i] != fillValue)
                    I18NException.throwGSSException(GSSException.BAD_MIC, 0,
                        strings[5]);
            }
            // convert the bytes to an integer
            int decryptedInt = Krb5Util.readIntBigEndian(seqBuf);
            debug.out(10, strings[9] + decryptedInt);
            return decryptedInt;
        } catch (GSSException gsse) {
            throw gsse;
        } catch (Exception e) {
            I18NException.throwGSSException(GSSException.FAILURE, 0, 
                strings[6], new String[] { e.toString() });
        }
        return -1;
    }

    // Message strings, stored XOR-obfuscated and decoded at class load.
    private static final String[] strings;

    static {
        String[] encoded = {
            "", "", "", "", "", "", "", "", "", "", "", ""
        };
        strings = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++)
            strings[i] = decode(encoded[i]);
    }

    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 44;
                    break;
                case 1:
                    mask = 77;
                    break;
                case 2:
                    mask = 46;
                    break;
                case 3:
                    mask = 48;
                    break;
                default:
                    mask = 112;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }
}
