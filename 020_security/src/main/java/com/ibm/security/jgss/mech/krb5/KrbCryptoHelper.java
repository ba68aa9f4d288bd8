package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.internal.crypto.Des3EType;

import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

import org.ietf.jgss.GSSException;

/**
 *
 * This class performs some crypto functions required by Kerberos version 5.
 * In particular, it performs sequence number encryption and decryption.
 *
 */
class KrbCryptoHelper {
    private Debug debug = new Debug();
    private com.ibm.misc.HexDumpEncoder hexEncoder =
        new com.ibm.misc.HexDumpEncoder();

    /**
     * Encrypts a sequence number. Returned is a byte array containing
     * the encrypted number.
     *
     * @param seqNum the sequence number to be encrypted
     * @param initiator the role of the caller
     * @param initVec the initialization vector
     * @param key the encryption key
     * @return the encrypted sequence number
     * @exception GSSException if some error occurs
     */
    byte[] encryptSeqNumber(int seqNum, boolean initiator, byte[] initVec, 
    	EncryptionKey key) throws GSSException {
       try {
            byte[] seqBuf = new byte[8];  // always exactly 8 bytes long
            Krb5MechBase.writeIntLittleEndian(seqNum, seqBuf, 0);
            // for initiator, fill bytes 4-7 with zeros, otherwise with 0xFF
            int fillValue = initiator ? 0 : 0xFF;
            for (int i = 4; i < 8; i++)
                seqBuf[i] = (byte) fillValue;

            debug.out(6, strings[6] + seqNum);
            debug.out(6, seqBuf);
   
            byte[] result;
            if (key.getEType() == 16) // DES3
                result = makeDes3(seqBuf, key.getBytes(), initVec, 
                                  1);
            else if (key.getEType() == 17 ||
                     key.getEType() == 18) // AES
                result = seqBuf;
            else {
                // DES
                Cipher myCipher = Cipher.getInstance(strings[7]);
                IvParameterSpec ivps = new IvParameterSpec(initVec, 0, 8);
                Key k = Krb5Util.makeDesKey(key.getBytes());
                myCipher.init(Cipher.ENCRYPT_MODE, k, ivps, new SecureRandom());
                result = myCipher.doFinal(seqBuf);
            }

            if (result.length != 8)
	        I18NException.throwGSSException(GSSException.FAILURE, 0, 
                    strings[10], new Integer[] { new Integer(result.length), 
                    new Integer(8) });

            debug.out(6, strings[9] + 
                      hexEncoder.encode(result));
            return result;

        } catch (Exception e) {
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                strings[8], new String[] { e.toString() });
        }
        return null;
    }


    /**
     * Creates the plaintext sequence number bytes. For AES type
     * keys, the bytes are also logged.
     *
     * @param seqNum the sequence number to be sent
     * @param initiator the role of the caller
     * @param key the key for the seq num
     * @return the plaintext sequence number
     * @exception GSSException if some error occurs
     */
    byte[] plainSeqBytes(int seqNum, boolean initiator, EncryptionKey key)
	throws GSSException {
        byte[] seqBuf = new byte[8];
	Krb5MechBase.writeIntLittleEndian(seqNum, seqBuf, 0);
	if (key.getEType() == 17 ||
	    key.getEType() == 18)
	   debug.out(6, strings[4] + 
                     hexEncoder.encode(seqBuf));
        return seqBuf;
    }


    /**
     * This method decrypts a sequence number. 
     *
     * @param encryptedSeqNum a byte array containing the encrypted sequence 
     *        number
     * @param initiator the caller role (true if the caller is the initiator)
     * @param initVec the initialization vector for decryption
     * @param key the encryption key
     * @return the decrypted sequence number
     * @exception GSSException if some error occurs
     */
    int decryptSeqNumber(byte[] encryptedSeqNum, boolean initiator, 
    	byte[] initVec, EncryptionKey key) throws GSSException {
       try {   
            byte[] tempSeqNum = new byte[encryptedSeqNum.length];   
            System.arraycopy(encryptedSeqNum, 0, tempSeqNum, 0, 
                             encryptedSeqNum.length); 

            byte[] seqBuf;
            if (key.getEType() == 16) { // DES3
                seqBuf = makeDes3(tempSeqNum, key.getBytes(), initVec, 
	        	              2);
            } else if (key.getEType() == 17 ||
                       key.getEType() == 18) {

                // for AES, there is no decryption
                seqBuf = tempSeqNum;
            } else {
                // for DES ...
                Cipher myCipher = Cipher.getInstance(strings[13]);
                IvParameterSpec ivps = new IvParameterSpec(initVec, 0, 8);
                Key k = Krb5Util.makeDesKey(key.getBytes());
                myCipher.init(Cipher.DECRYPT_MODE, k, ivps, new SecureRandom());
                seqBuf = myCipher.doFinal(tempSeqNum);
            }

            if (seqBuf.length != 8)
                I18NException.throwGSSException(GSSException.FAILURE, 0,
                    strings[14], new Integer[] { new Integer(seqBuf.length), 
                                                 new Integer(8) });

            debug.out(10, strings[12] + 
                hexEncoder.encode(seqBuf));

            // check correctness of the fill bytes
            int fillValue = initiator ? -1 : 0; // an acceptor fills
            						    // with 0xFF
            for (int i = 4; i < 7; i++) {
                if (seqBuf[i] != fillValue)
                    I18NException.throwGSSException(GSSException.BAD_MIC, 0, 
                    	strings[11]);
            }

            // convert the bytes to an integer
            int num = Krb5MechBase.bytesToIntLittleEndian(seqBuf);
    	    debug.out(10, strings[16] + num);
	    return num;

        } catch (Exception e) {
            I18NException.throwGSSException(GSSException.FAILURE, 0, 
                strings[15], new String[] { e.toString() });
        }
        return -1;
    }


    /**
     * Retrieves the sequence number in plain. This applies only to AES
     * encryption types.
     *
     * @param seqNumBytes a byte array containing the plain sequence 
     *        number
     * @param initiator the caller role (true if the caller is the initiator)
     * @param key the encryption key
     * @return the decrypted sequence number
     * @exception GSSException if some error occurs
     */
    int plainSeqNumber(byte[] seqNumBytes, boolean initiator, 
    	EncryptionKey key) throws GSSException {
       try {   
            byte[] tempSeqNum = new byte[seqNumBytes.length];   
            System.arraycopy(seqNumBytes, 0, tempSeqNum, 0, 
                             seqNumBytes.length); 

            byte[] seqBuf = null;
    	    if (key.getEType() == 17 ||
	        key.getEType() == 18)	
                seqBuf = tempSeqNum;

            if (seqBuf.length != 8)
                I18NException.throwGSSException(GSSException.FAILURE, 0,
                    strings[2], new Integer[] { new Integer(seqBuf.length), 
                                                 new Integer(8) });

            debug.out(10, strings[0] + 
                hexEncoder.encode(seqBuf));

            // convert the bytes to an integer
            int num = Krb5MechBase.bytesToIntLittleEndian(seqBuf);
    	    debug.out(10, strings[3] + num);
	    return num;

        } catch (Exception e) {
            I18NException.throwGSSException(GSSException.FAILURE, 0, 
                strings[1], new String[] { e.toString() });
        }
        return -1;
    }

    /**
     * Encrypts the sequence number, using DES3
     *
     * @param seqNum sequence number to encrypt
     * @param sessionKey session key
     * @param iv initialization vector
     * @param mode direction of encryption: 1 stands for encryption, and
     *        2 for decryption
     * @return encrypted sequence number
     * @exception Exception if some error occurs
     */
    private byte[] makeDes3(byte[] seqNum, byte[] sessionKey, byte[] iv, 
    			    int mode) throws Exception {
	// check iv length
	if (iv.length < 8)
  	  I18NException.throwGSSException(GSSException.FAILURE, 0, 
                strings[5], new Integer[] { new Integer(iv.length), 
                                             new Integer(8) });
        // create a copy of iv[0..7]
	byte[] ivCopy = new byte[8];
	System.arraycopy(iv, 0, ivCopy, 0, 8);

        // do the encryption
        byte[] encryptedSeqNum = Des3EType.des3encrypt(
		    seqNum,
		    ivCopy,
		    sessionKey,
                    mode);
        return encryptedSeqNum;
    }
    
    // Message strings, stored XOR-obfuscated and decoded at class load.
    private static final String[] strings;

    static {
        String[] encoded = {
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            ""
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
                    mask = 41;
                    break;
                case 1:
                    mask = 30;
                    break;
                case 2:
                    mask = 74;
                    break;
                case 3:
                    mask = 52;
                    break;
                default:
                    mask = 78;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }
}
