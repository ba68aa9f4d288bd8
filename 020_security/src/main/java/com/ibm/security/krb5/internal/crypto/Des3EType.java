package com.ibm.security.krb5.internal.crypto;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.Krb5Debug;
import com.ibm.security.krb5.internal.KrbApErrException;
import com.ibm.security.krb5.internal.util.KerberosString;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Des3EType extends EType
{
    // Key usage numbers
    public static final int KD_AS_REQ_PA_ENC_TS = 1;	//PA-ENC-TIMESTAMP
    public static final int KD_KDC_REP_TICKET = 2;	//Ticket

    public static final int KD_AS_REP_ENCPART = 3;

    public static final int KD_TGS_REQ_AD_SESSKEY = 4;
    public static final int KD_TGS_REQ_AD_SUBKEY = 5;
    public static final int KD_TGS_REQ_AUTH_CKSUM = 6;//checksum
    public static final int KD_TGS_REQ_AUTH = 7;
    public static final int KD_TGS_REP_ENCPART_SESSKEY = 8;	//session key
    public static final int KD_TGS_REP_ENCPART_SUBKEY = 9;
    public static final int KD_AP_REQ_AUTH_CKSUM = 10;	//checksum
    public static final int KD_AP_REQ_AUTH = 11;
    public static final int KD_AP_REP_ENCPART = 12;
    public static final int KD_KRB_PRIV_ENCPART = 13;
    public static final int KD_KRB_CRED_ENCPART = 14;
    public static final int KD_KRB_SAFE_CKSUM = 15;	//checksum
    public static final int KD_APP_DATA_ENCRYPT = 16;
    public static final int KD_APP_DATA_CKSUM = 17;
    public static final int KD_KRB_ERROR_CKSUM = 18;	//KRB-ERROR
    public static final int KD_AD_KDCISSUED_CKSUM = 19;	//AD-KDCIssued
    public static final int KD_AD_MTE = 20;
    public static final int KD_AD_ITE = 21;
    public static final int KD_GSS_DES_WRAP = 22;
    public static final int KD_GSS_DES_MIC = 23;
    public static final int KD_GSS_DES_SEQ = 24;

    public static final byte KD_CHECKSUM = (byte) 0x99;   // Checksum derive byte
    public static final byte KD_ENCRYPTION = (byte) 0xaa; // Encryption derive byte
    public static final byte KD_INTEGRITY = (byte) 0x55;  // Integrity derive byte

    // Key size in multiples of 8 bits
    public static final int KEY_SIZE = 24;

    // Key size in multiples of 8 bits for nfold
    public static final int NFOLD_SIZE = 21;

    // Encryption and checksum block size
    public static final int BLOCK_SIZE = 8;

    // SHA-1 digest length
    public static final int SHA1_DIGEST_SIZE = 20;

    /** Kerberos constant */
    private static final byte[] KERBEROS = new byte[] {};
    private static final byte[] ZERO_IV = new byte[] {
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };

	private static String DES3 = decode("");

	private byte[] decrypted = null;


    public Des3EType() { }

    /**
     * Type of encryption.
     */
    @Override
    public int eType() {
        return 16;
    }

    /**
     * Returns the decrypted data from the last decrypt call.
     */
    @Override
    public final byte[] decryptedData(byte[] encData) {
        return decrypted;
    }

    /**
     * Size of the confounder.
     */
    @Override
    public int confounderSize() {
        return BLOCK_SIZE;
    }

    /**
     * Minimum padding size.
     */
    @Override
    public int minimumPadSize() {
        return 0;
    }

    /**
     * Encryption block size.
     */
    @Override
    public int blockSize() {
    	return BLOCK_SIZE;
    }

    /**
     * Calculates the checksum using the default method.
     */
    @Override
    public byte[] calculateChecksum(byte[] data, int checksumType)
	throws KrbCryptoException {
	// The HMAC is calculated during encrypt/decrypt instead
	return null;
    }

    /**
     * Size of checksum.
     */
    @Override
    public int checksumSize() {
        // Not used for this type
        return -1;
    }

    /**
     * Type of checksum.
     */
    @Override
    public int checksumType() {
        // Not used for this type
        return -1;
    }

    /**
     * Cryptographic key type.
     */
    @Override
    public int keyType() {
        return 16;
    }

    /**
     * Cryptographic key size in bytes.
     */
    @Override
    public int keySize() {
        return KEY_SIZE;
    }


    @Override
    public final byte[] encrypt(byte[] data, byte[] key, byte[] iv)
	throws KrbCryptoException {
        I18NException.throwUnsupportedOperationException(messages[38]);
		return null;
    }

    @Override
    public final void decrypt(byte[] r_data, byte[] key, byte[] iv)
	throws KrbApErrException, KrbCryptoException {
        I18NException.throwUnsupportedOperationException(messages[48]);
	}

    @Override
    public final byte[] encrypt(byte[] data, byte[] key)
	throws KrbCryptoException {
        I18NException.throwUnsupportedOperationException(messages[23]);
		return null;
	}

    @Override
    public final void decrypt(byte[] r_data, byte[] key)
	throws KrbApErrException, KrbCryptoException {
        I18NException.throwUnsupportedOperationException(messages[30]);
	}

    /**
     * Decrypts the cipher text using DES3/CBC/NoPadding and verifies its
     * SHA1 HMAC, with keys derived from the base key and the usage number:
     *
     * ke = DK(base-key, usage || 0xaa)
     * ki = DK(base-key, usage || 0x55)
     * plaintext = decrypt (ke, iv, ciphertext-hmac(0~n))
     * if (hmac (ki, plaintext) == ciphertext-hmac(n~s))
     *        valid
     * else
     *        invalid
     */
    @Override
    public final void decrypt(byte[] encData, byte[] key, int usage)
	throws KrbApErrException, KrbCryptoException {

        decrypt(encData, key, null, usage);
    }

    @Override
    public final void decrypt(byte[] encData, byte[] key, byte[] iv, int usage)
	throws KrbApErrException, KrbCryptoException {

        if (Krb5Debug.on(7))
            new Krb5Debug(messages[8] +
                Thread.currentThread().getName() +
		messages[14]).out(7, DES3 + messages[16] + usage);

        checkInputs(encData, key, iv, usage);

	if (encData.length < SHA1_DIGEST_SIZE)
	    I18NException.throwIllegalArgumentException(messages[13]);

	if (iv == null)
	    iv = ZERO_IV;

	byte[] ke = null;
	byte[] ki = null;

	try {
	    // Derive key ke = dr(base-key, usage || 0xaa)
	    byte[] c = new byte[5];
	    intToBytesMSBF(usage, c);
	    int len = encData.length - SHA1_DIGEST_SIZE;
	    byte[] encryptedData = new byte[len];
	    System.arraycopy(encData, 0, encryptedData, 0, len);
	    c[4] = KD_ENCRYPTION;
	    ke = deriveKey(key, c);

	    // Decrypt the DES3 encrypted data
	    byte[] decryptedData = des3encrypt(encryptedData, iv, ke,
		Cipher.DECRYPT_MODE);

	    // Extract the original HMAC stored at the end of encData
	    byte[] originalHmac = new byte[SHA1_DIGEST_SIZE];
	    System.arraycopy(encData, len, originalHmac, 0, originalHmac.length);

	    // Derive key ki = dr(base-key, usage || 0x55)
	    c[4] = KD_INTEGRITY;
	    ki = deriveKey(key, c);

	    byte[] hmac = hmacSha1(decryptedData, ki);

	    // Throw an exception if the checksums don't match
	    if (MessageDigest.isEqual(hmac, originalHmac) == false) {
		if (Krb5Debug.on(7)) {
		    Krb5Debug dbg = new Krb5Debug(messages[10] +
			Thread.currentThread().getName() + messages[15]);
		    dbg.out(7, DES3 + messages[17]);
		    dbg.out(7, DES3 + messages[9] +
			new HexDumpEncoder().encodeBuffer(originalHmac));
		}
		throw new KrbApErrException(31);
	    }

	    // Make sure the data holds at least a confounder
	    if (decryptedData.length < confounderSize())
		throw new KrbApErrException(31,
		    messages[6], null);

	    // Skip the confounder
	    decrypted = new byte[decryptedData.length - confounderSize()];
	    System.arraycopy(decryptedData, confounderSize(), decrypted, 0,
		decrypted.length);

	    if (Krb5Debug.on(7)) {
		Krb5Debug dbg = new Krb5Debug(messages[12] +
		    Thread.currentThread().getName() + messages[11]);
		dbg.out(7, DES3 + messages[7]);
		dbg.out(7, decrypted);
	    }
        } catch (KrbCryptoException | KrbApErrException kce) {
	    throw kce;
        } catch (Exception e) {
	    throw new KrbCryptoException(e.toString(), true);
        } finally {
	    if (ke != null)
		Arrays.fill(ke, (byte) 0);
	    if (ki != null)
		Arrays.fill(ki, (byte) 0);
	}
    }

    @Override
    public final byte[] encrypt(byte[] data, byte[] key, int usage)
	throws KrbCryptoException {

	return encrypt(data, key, null, usage);
    }

    @Override
    public final byte[] encrypt(byte[] data, byte[] key, byte[] ivec,
	int usage) throws KrbCryptoException {

	if (Krb5Debug.on(7))
            new Krb5Debug(messages[47] +
		Thread.currentThread().getName() +
		messages[44]).out(7, DES3 + messages[43] + usage);

	checkInputs(data, key, ivec, usage);

	if (ivec == null)
	    ivec = ZERO_IV;

	byte[] ke = null;
	byte[] ki = null;

	try {
        // Derive key ke = dr(base-key, usage || 0xaa)
        byte[] c = new byte[5];
        intToBytesMSBF(usage, c);
        c[4] = KD_ENCRYPTION;
        ke = deriveKey(key, c);

        // Derive key ki = dr(base-key, usage || 0x55)
        c[4] = KD_INTEGRITY;
        ki = deriveKey(key, c);

        int nbytes = data.length;
        int npads = 0;

        // Compute 8-byte padding
        if (nbytes % BLOCK_SIZE != 0)
            npads = (BLOCK_SIZE - (nbytes % BLOCK_SIZE));

        // Generate the random confounder
        byte[] confounder = Confounder.bytes(confounderSize());

        byte[] plainText = new byte[confounder.length + data.length + npads];

        // Confounder followed by the data and the zero padding
        System.arraycopy(confounder, 0, plainText, 0,
            confounder.length);
        System.arraycopy(data, 0, plainText,
            confounder.length, data.length);

        if (npads != 0)
            Arrays.fill(plainText, confounder.length + data.length,
                plainText.length, (byte) 0);

        // CBC Encrypt
        byte[] encryptedData = des3encrypt(plainText, ivec, ke,
            Cipher.ENCRYPT_MODE);
        byte[] hmac = hmacSha1(plainText, ki);

        // Append the HMAC according to the cipher text definition
        byte[] ciphertextHmac = new byte[encryptedData.length + hmac.length];
        System.arraycopy(encryptedData, 0, ciphertextHmac, 0,
            encryptedData.length);
        System.arraycopy(hmac, 0, ciphertextHmac, encryptedData.length,
            hmac.length);

        if (Krb5Debug.on(7)) {
            Krb5Debug dbg = new Krb5Debug(messages[46] +
                Thread.currentThread().getName() + messages[42]);
            dbg.out(7, DES3 + messages[45]);
            dbg.out(7, ciphertextHmac);
        }

        return ciphertextHmac;
	} catch (KrbCryptoException kce) {
        throw kce;
	} catch (Exception e) {
        throw new KrbCryptoException(e.toString(), true);
	} finally {
        if (ke != null)
            Arrays.fill(ke, (byte) 0);
        if (ki != null)
            Arrays.fill(ki, (byte) 0);
	}
    }



    private void checkInputs(byte[] data, byte[] key, byte[] ivec, int usage) {

       	if (data == null)
            I18NException.throwIllegalArgumentException(messages[4]);

        if (key == null)
            I18NException.throwIllegalArgumentException(messages[3]);

        if (key.length != keySize()) {
            I18NException.throwIllegalArgumentException(messages[5],
		new Integer[] { new Integer(keySize()),
		new Integer(key.length) });
        }

        if (ivec != null && ivec.length != BLOCK_SIZE)
            I18NException.throwIllegalArgumentException(messages[2],
		new Integer[] { new Integer(BLOCK_SIZE),
		new Integer(ivec.length) });
    }


    //
    // Crypto helper methods
    //
    /**
     * Encrypt/Decrypts the DES3 encrypted data.
     *
     * @param data the data to encrypt/decrypt.
     * @param ivec the initial vector. Can be null.
     * @param key the key to use in the cryptographic operation.
     * @param mode Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE.
     * @return returns the encrypted/decrypted data.
     */
    public static final byte[] des3encrypt(byte[] data, byte[] ivec, byte[] key,
	int mode) throws KrbCryptoException {
	try {
	    Cipher dc = Cipher.getInstance(messages[20]);

	    // Create a secret key
	    SecretKeySpec sk = new SecretKeySpec(key, messages[19]);

	    if (ivec == null)
		ivec = ZERO_IV;

	    // Initialize the cipher with the key and CBC parameters
	    dc.init(mode, sk, new IvParameterSpec(ivec), new SecureRandom());

	    // Do it
	    byte[] result = dc.doFinal(data);

	    if (Krb5Debug.on(7)) {
		Krb5Debug dbg = new Krb5Debug(messages[22] +
		    Thread.currentThread().getName() + messages[21]);
		dbg.out(7, DES3 + messages[18]);
		dbg.out(7, result);
	    }
	    return result;
	} catch (Exception e) {
	    throw new KrbCryptoException(e.toString(), true);
	}
    }

    /**
     * HMAC-SHA-1
     */
    static final byte[] hmacSha1(byte[] data, byte[] key)
	throws KrbCryptoException {
	byte[] hmac = null;
	try {
	    // Calculate checksum using SHA1 HMAC
	    Mac mac = Mac.getInstance(messages[26]);
	    mac.init(new SecretKeySpec(key, messages[27]));
	    mac.update(data);
	    hmac = mac.doFinal();

	} catch (Exception e) {
	    throw new KrbCryptoException(e.toString(), true);
	}

	// Make sure we have 160 bits
	if (hmac.length != SHA1_DIGEST_SIZE)
	    throw new KrbCryptoException(messages[24], new Integer[] {
		new Integer(hmac.length), new Integer(SHA1_DIGEST_SIZE) });

	if (Krb5Debug.on(7)) {
	    Krb5Debug dbg = new Krb5Debug(messages[25] +
		Thread.currentThread().getName() + messages[29]);
	    dbg.out(7, DES3 + messages[28]);
	    dbg.out(7, hmac);
	}
	return hmac;
    }

    /**
     * Converts an integer to bytes in most significant bit first order and
     * places into the given buffer. This is used for the key usage derivation
     * when appending the type to the key text label.
     */
    static final void intToBytesMSBF(int type, byte[] dest) {
	dest[0] = (byte) (type >>> 24);
	dest[1] = (byte) (type >>> 16);
	dest[2] = (byte) (type >>> 8);
	dest[3] = (byte) type;
    }

    /**
     * Converts an integer to bytes in most significant bit first order and
     * returns back a byte array.
     */
    private static final byte[] intToBytesMSBF(int type) {
	byte[] byteType = new byte[4];
	byteType[0] = (byte) (type >>> 24);
	byteType[1] = (byte) (type >>> 16);
	byteType[2] = (byte) (type >>> 8);
	byteType[3] = (byte) type;
	return byteType;
    }

    /**
     * Derives a DES3 key from a password: the n-folded password is made
     * into a key, which is then derived with the KERBEROS constant.
     */
    public static final byte[] stringToKey(String password)
	throws KrbCryptoException {
	if (password == null)
	    I18NException.throwIllegalArgumentException(messages[37]);

	// tmpKey = random_to_key(nfold(password))
	byte[] tmpKey = makeKey((new NFolder(password)).fold(NFOLD_SIZE));

	// key = DK(tmpKey, KERBEROS)
	byte[] key = deriveKey(tmpKey, KERBEROS);
	return key;
    }

    public static final byte[] stringToKey(String password,	String salt)
	throws KrbCryptoException {

	if (salt != null)
	    return stringToKey(password + salt);
	return stringToKey(password);
    }

    /**
     * RFC 3961
     * DK(base_key, constant):
     *      key = random_to_key(DR(base_key, constant))
     */
    public static final byte[] deriveKey(byte[] key, String constant)
	throws KrbCryptoException {
	if (constant == null)
	     I18NException.throwIllegalArgumentException(messages[41]);

	byte[] nparray;
	try {
	    if (KerberosString.useUTF8())
		nparray = constant.getBytes(messages[39]);
	    else
        	nparray = constant.getBytes(messages[40]);
   	} catch (Exception e) {
        	nparray = constant.getBytes();
   	}
	return deriveKey(key, nparray);
    }

    public static final byte[] deriveKey(byte[] key, int constant)
	throws KrbCryptoException {
        return deriveKey(key, intToBytesMSBF(constant));
    }

    public static final byte[] deriveKey(byte[] key, byte[] constant)
	throws KrbCryptoException {
        if (key == null)
	    I18NException.throwIllegalArgumentException(messages[31]);

	if (constant == null)
	    I18NException.throwIllegalArgumentException(messages[33]);

	if (key.length != KEY_SIZE)
	    I18NException.throwIllegalArgumentException(messages[36],
		new Integer[] { new Integer(KEY_SIZE), new Integer(key.length) });

	byte[] workBlock = null;
	byte[] out = null;

	// RFC 3961:
	// DR(base_key, constant):
	//    n = block size (ie. 64)
	//    k = output of random-to-key (ie. 192)
        //    ki = ciphertext result of E(Kbase, i) where K0 is the n-fold
	//       constant.

	if (constant.length == BLOCK_SIZE) {
	    workBlock = new byte[BLOCK_SIZE];
	    System.arraycopy(constant, 0, workBlock, 0, BLOCK_SIZE);
	} else
	    workBlock = (new NFolder(constant)).fold(BLOCK_SIZE);

	byte[] rawkey = new byte[NFOLD_SIZE];

	for (int i = 0; i < rawkey.length; i += BLOCK_SIZE) {
	    out = des3encrypt(workBlock, null, key, Cipher.ENCRYPT_MODE);
	    if (((rawkey.length - i) <= BLOCK_SIZE))
		System.arraycopy(out, 0, rawkey, i, (rawkey.length - i));
	    else {
		System.arraycopy(out, 0, rawkey, i, BLOCK_SIZE);
		System.arraycopy(out, 0, workBlock, 0, BLOCK_SIZE);
	    }
        }

	Arrays.fill(workBlock, (byte) 0);
	Arrays.fill(out, (byte) 0);
        workBlock = out = null;

	out = makeKey(rawkey);

	if (Krb5Debug.on(7)) {
	    Krb5Debug dbg = new Krb5Debug(messages[34] +
	        Thread.currentThread().getName() + messages[35]);
            dbg.out(7, DES3 + messages[32]);
	}
	return out;
    }

    /**
     * Makes a DES3 key from a 168-bit (21-byte) key: every 7 bytes get an
     * eighth byte built from their low bits, then the DES parity is set.
     * The 21-byte long data is also known as the "random-to-key" data.
     */
    private static final byte[] makeKey(byte[] rawkey) {
	if (rawkey == null)
	    I18NException.throwIllegalArgumentException(messages[1]);

	if (rawkey.length != NFOLD_SIZE)
	    I18NException.throwIllegalArgumentException(messages[0], new Integer[]
		{new Integer(rawkey.length), new Integer(NFOLD_SIZE) });

	byte[] newkey = new byte[KEY_SIZE];

	for (int i = 0; i < 3; i++) {
	    System.arraycopy(rawkey, i * 7, newkey, i * 8, 7);
	    newkey[i * 8 + 7] = (byte)
		(((newkey[i * 8] & 0xff & 0x01) << 1) |
		   ((newkey[i * 8 + 1] & 0xff & 0x01) << 2) |
		   ((newkey[i * 8 + 2] & 0xff & 0x01) << 3) |
		   ((newkey[i * 8 + 3] & 0xff & 0x01) << 4) |
		   ((newkey[i * 8 + 4] & 0xff & 0x01) << 5) |
		   ((newkey[i * 8 + 5] & 0xff & 0x01) << 6) |
		   ((newkey[i * 8 + 6] & 0xff & 0x01) << 7));
	    DesKeyParity.setParity(newkey, i * 8);
	}
	return newkey;
    }

	// Strings are stored masked with a five-value repeating XOR key
	private static String decode(String masked) {
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
				case 0:
					mask = 10;
					break;
				case 1:
					mask = 35;
					break;
				case 2:
					mask = 29;
					break;
				case 3:
					mask = 104;
					break;
				default:
					mask = 42;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}

	private static final String[] messages=loadMessages();
	private static final String[] loadMessages(){
		String[] messages=new String[49];
		messages[0]=decode("");
		messages[1]=decode("");
		messages[2]=decode("");
		messages[3]=decode("");
		messages[4]=decode("");
		messages[5]=decode("");
		messages[6]=decode("");
		messages[7]=decode("");
		messages[8]=decode("");
		messages[9]=decode("");
		messages[10]=decode("");
		messages[11]=decode("");
		messages[12]=decode("");
		messages[13]=decode("");
		messages[14]=decode("");
		messages[15]=decode("");
		messages[16]=decode("");
		messages[17]=decode("");
		messages[18]=decode("");
		messages[19]=decode("");
		messages[20]=decode("");
		messages[21]=decode("");
		messages[22]=decode("");
		messages[23]=decode("");
		messages[24]=decode("");
		messages[25]=decode("");
		messages[26]=decode("");
		messages[27]=decode("");
		messages[28]=decode("");
		messages[29]=decode("");
		messages[30]=decode("");
		messages[31]=decode("");
		messages[32]=decode("");
		messages[33]=decode("");
		messages[34]=decode("");
		messages[35]=decode("");
		messages[36]=decode("");
		messages[37]=decode("");
		messages[38]=decode("");
		messages[39]=decode("");
		messages[40]=decode("");
		messages[41]=decode("");
		messages[42]=decode("");
		messages[43]=decode("");
		messages[44]=decode("");
		messages[45]=decode("");
		messages[46]=decode("");
		messages[47]=decode("");
		messages[48]=decode("");
		return messages;
	}
}
