package com.ibm.security.krb5.internal.crypto;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.Krb5Debug;
import com.ibm.security.krb5.internal.KrbApErrException;
import com.ibm.security.krb5.internal.util.VendorCheck;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Des3EType extends EncryptionType
{
	/**
	 * Constructs a DES3 encryption type.
	 */
	public Des3EType()
	{
	}

	/**
	 * Returns the eType of this encryption type: 16.
	 */
	@Override
	public int eType()
	{
		return 16;
	}

	/**
	 * Retrieved decrypted data. The decrypt method must be called before 
	 * calling this method.  
	 * @return the decrypted data.
	 * @see #decrypt
	 */
	@Override
	public final byte[] decryptedData(byte[] data)
	{
		return decrypted;
	}

	/**
	 * Retrieves the size of the confounder for this eType in bytes.
	 */
	@Override
	public int confounderSize()
	{
		return 8;
	}

	/**
	 * Retrieves the padding minimum size for this eType.
	 */
	@Override
	public int minimumPadSize()
	{
		return 0;
	}

	/**
	 * Returns the message block size for this eType in bytes.
	 */
	@Override
	public int blockSize()
	{
		return 8;
	}

	/**
	 * Calculates a checksum; this eType returns null.
	 */
	@Override
	public byte[] calculateChecksum(byte[] data, int udt)
		throws KrbCryptoException
	{
		return null;
	}

	/**
	 * Retrieves the checksum size for this eType in bytes.
	 */
	@Override
	public int checksumSize()
	{
		return -1;
	}

	/**
	 * Retrieves the checksum type for this eType. 
	 */
	@Override
	public int checksumType()
	{
		return -1;
	}

	/**
	 * Retrieves the key type for this eType. 
	 */
	@Override
	public int keyType()
	{
		return 16;
	}

	/**
	 * Retrieves the key size in bytes.
	 */
	@Override
	public int keySize()
	{
		return KEY_SIZE;
	}

	/**
	 * Encrypting without a usage number is not supported by this eType.
	 * @param data the data to encrypt.
	 * @param key the key to use for the encryption.
	 * @return never returns normally.
	 * @exception KrbCryptoException if an error occurs.
	 */
	@Override
	public final byte[] encrypt(byte[] data, byte[] key)
		throws KrbCryptoException
	{
		I18NException.throwUnsupportedOperationException(messages[46]); return null;
	}

	/**
	 * Decrypting without a usage number is not supported by this eType.
	 * @param cipher the data to decrypt.
	 * @param key the key to use for the encryption.
	 * @exception KrbApErrException if the checksum in the cipher text is not correct.
	 * @exception KrbCryptoException if an error occurs.
	 */
	@Override
	public final void decrypt(byte[] cipher, byte[] key)
		throws KrbApErrException, KrbCryptoException
	{
		I18NException.throwUnsupportedOperationException(messages[48]);
	}

	/**
	 * Encrypting without a usage number is not supported by this eType.
	 * @param data the data to encrypt.
	 * @param key the key to use for the encryption.
	 * @param init_vec the initial vector for the encryption.
	 * @return never returns normally.
	 * @exception KrbCryptoException if an error occurs.
	 */
	@Override
	public final byte[] encrypt(byte[] data, byte[] key, byte[] init_vec)
		throws KrbCryptoException
	{
		I18NException.throwUnsupportedOperationException(messages[45]); return null;
	}

	/**
	 * Decrypting without a usage number is not supported by this eType.
	 * @param cipher the data to decrypt.
	 * @param key the key to use for the encryption.
	 * @param init_vec the initial vector for the encryption.
	 * @exception KrbApErrException if the checksum in the cipher text is not correct.     
	 * @exception KrbCryptoException if an error occurs.
	 */
	@Override
	public final void decrypt(byte[] cipher, byte[] key, byte[] init_vec)
		throws KrbApErrException, KrbCryptoException
	{
		I18NException.throwUnsupportedOperationException(messages[33]);
	}

	/*
	 * Encrypts data with a specified key.
	 * Usage Number is used to derive a key from the given key.
	 * @param data the data to encrypt.
	 * @param key the key to use for the encryption.
	 * @param usage the usage number.
	 * @return cipher text byte array.
	 * @exception KrbCryptoException if an error occurs.
	 */
	@Override
	public final byte[] encrypt(byte[] data, byte[] key, int usage)
		throws KrbCryptoException
	{
		return encrypt(data, key, null, usage);
	}

	/**
	 * Takes ciphered text and decrypts it with a specified key.
	 * Usage Number is used to derive a key from the given key.
	 * @param cipher the data to decrypt.
	 * @param key the key to use for the encryption.
	 * @param usage the usage number.
	 * @exception KrbApErrException if the checksum in the cipher text is not correct.
	 * @exception KrbCryptoException if an error occurs.
	 */
	@Override
	public final void decrypt(byte[] cipher, byte[] key, int usage)
		throws KrbApErrException, KrbCryptoException
	{
		decrypt(cipher, key, null, usage);
	}

	/**
	 * Encrypts data with a specified key and initial vector.
	 * Usage Number is used to derive a key from the given key.
	 * @param data the data to encrypt.
	 * @param key the key to use for the encryption.
	 * @param iv the initial vector for the encryption.
	 * @param usage the usage number.
	 * @return cipher text byte array.
	 */
	@Override
	public final byte[] encrypt(byte[] data, byte[] key, byte[] iv, int usage)
		throws KrbCryptoException
	{
		if (Krb5Debug.on(7))
		{
			Krb5Debug debug = new Krb5Debug(messages[39] + Thread.currentThread().getName() + messages[37]);
			debug.out(7, DES3 + messages[34] + usage);
		}
		checkInputs(data, key, iv, usage);
		if (iv == null)
		{
			iv = ZERO_IV;
		}
		byte[] cipher = null;
		byte[] Ke = null;
		byte[] Ki = null;
		try
		{
			byte[] usageBytes = new byte[5];
			intToBytesMSBF(usage, usageBytes);

			// Get derived key Ke for encryption/decryption.
			usageBytes[4] = KD_ENCRYPTION;
			Ke = deriveKey(key, usageBytes);

			// Get derived key Ki for checksum.
			usageBytes[4] = KD_INTEGRITY;
			Ki = deriveKey(key, usageBytes);

			// Calculate confounder and padding size.
			int padsize = 0;
			int rem = data.length % 8;
			if (rem != 0)
				padsize = 8 - rem;

			// Calculate confounder and initialize data and padding bytes.
			byte[] confounder = RandomBytes.generate(confounderSize());
			byte[] plainText = new byte[confounder.length + data.length + padsize];
			System.arraycopy(confounder, 0, plainText, 0, confounder.length);
			System.arraycopy(data, 0, plainText, confounder.length, data.length);
			if (padsize != 0)
			{
				Arrays.fill(plainText, confounder.length + data.length, plainText.length, (byte)0);
			}

			// Calculate ciphertext.
			cipher = des3encrypt(plainText, iv, Ke, Cipher.ENCRYPT_MODE);

			// Calculate checksum of confounder and plaintext.
			byte[] jce_checksum = hmacSha1(plainText, Ki);

			// Build ciphertext with checksum.
			byte[] ciphertext = new byte[cipher.length + jce_checksum.length];
			System.arraycopy(cipher, 0, ciphertext, 0, cipher.length);
			System.arraycopy(jce_checksum, 0, ciphertext, cipher.length, jce_checksum.length);
			if (Krb5Debug.on(7))
			{
				Krb5Debug debug = new Krb5Debug(messages[36] + Thread.currentThread().getName() + messages[38]);
				debug.out(7, DES3 + messages[35]);
				debug.out(7, ciphertext);
			}
			return ciphertext;
		}
		catch (KrbCryptoException ce)
		{
			throw ce;
		}
		catch (Exception e)
		{
			throw new KrbCryptoException(e.toString(), true);
		}
		finally
		{
			if (Ke != null) { Arrays.fill(Ke, (byte)0); }
			if (Ki != null) { Arrays.fill(Ki, (byte)0); }
		}
	}

	/**
	 * Takes ciphered text decrypts it with a specified key and intial vector.
	 * @param cipher the data to decrypt.
	 * @param key the key to use for the encryption.
	 * @param iv the initial vector for the encryption.
	 * @param usage the application data type used for key derivation
	 * @exception KrbApErrException if the checksum in the cipher text is not correct.     
	 * @exception KrbCryptoException if an error occurs.
	 */
	@Override
	public final void decrypt(byte[] cipher, byte[] key, byte[] iv, int usage)
		throws KrbApErrException, KrbCryptoException
	{
		if (Krb5Debug.on(7))
		{
			Krb5Debug debug = new Krb5Debug(messages[21] + Thread.currentThread().getName() + messages[27]);
			debug.out(7, DES3 + messages[32] + usage);
		}
		checkInputs(cipher, key, iv, usage);
		if (cipher.length < SHA1_DIGEST_SIZE)
		{
			I18NException.throwIllegalArgumentException(messages[26]);
		}
		if (iv == null)
		{
			iv = ZERO_IV;
		}
		byte[] Ke = null;
		byte[] Ki = null;
		try
		{
			// Get derived key for encryption/decryption: Ke
			byte[] usageBytes = new byte[5];
			intToBytesMSBF(usage, usageBytes);
			int len = cipher.length - 20;
			byte[] plainText = new byte[len];
			System.arraycopy(cipher, 0, plainText, 0, len);
			usageBytes[4] = KD_ENCRYPTION;
			Ke = deriveKey(key, usageBytes);
			plainText = des3encrypt(plainText, iv, Ke, Cipher.DECRYPT_MODE);

			// the last 20 bytes are checksum
			byte[] dataChecksum = new byte[20];
			System.arraycopy(cipher, len, dataChecksum, 0, 20);
			usageBytes[4] = KD_INTEGRITY;
			Ki = deriveKey(key, usageBytes);
			byte[] jce_checksum = hmacSha1(plainText, Ki);
			if (!MessageDigest.isEqual(jce_checksum, dataChecksum))
			{
				if (Krb5Debug.on(7))
				{
					Krb5Debug debug = new Krb5Debug(messages[25] + Thread.currentThread().getName() + messages[28]);
					debug.out(7, DES3 + messages[30]);
					HexDumpEncoder encoder = new HexDumpEncoder();
					debug.out(7, DES3 + messages[31] +
						encoder.encodeBuffer(dataChecksum));
				}
				throw new KrbApErrException(31);
			}
			// Remove the confounder = first 8 bytes.
			if (plainText.length < confounderSize())
			{
				throw new KrbApErrException(31, messages[22], null);
			}
			byte[] result = new byte[plainText.length - confounderSize()];
			System.arraycopy(plainText, confounderSize(), result, 0, result.length);
			decrypted = result;
			if (Krb5Debug.on(7))
			{
				Krb5Debug debug = new Krb5Debug(messages[24] + Thread.currentThread().getName() + messages[29]);
				debug.out(7, DES3 + messages[23]);
				debug.out(7, decrypted);
			}
		}
		catch (KrbCryptoException | KrbApErrException ce)
		{
			throw ce;
		}
		catch (Exception e)
		{
			throw new KrbCryptoException(e.toString(), true);
		}
		finally
		{
			if (Ke != null) { Arrays.fill(Ke, (byte)0); }
			if (Ki != null) { Arrays.fill(Ki, (byte)0); }
		}
	}

	// DES3 specific crypto routines.

	/**
	 * Checks all inputs.
	 */
	private void checkInputs(byte[] data, byte[] key, byte[] init_vec, int usage)
	{
		if (data == null)
		{			
			I18NException.throwIllegalArgumentException(messages[9]);
		}
		if (key == null)
		{
			I18NException.throwIllegalArgumentException(messages[10]);
		}
		if (key.length != keySize())
		{
			I18NException.throwIllegalArgumentException(
				messages[11], new Integer[] {new Integer(keySize()), new Integer(key.length)});

		}
		if ((init_vec != null) && (init_vec.length != 8))
		{
			I18NException.throwIllegalArgumentException(
				messages[12], new Integer[] {new Integer(8), new Integer(init_vec.length)});
		}
	}

	/**
	 * CBC DES3 encryption
	 */
	public final static byte[] des3encrypt(byte[] plain, byte[] init_vec, byte[] key, int mode)
		throws KrbCryptoException
	{
		try
		{
			Cipher des3Cipher = Cipher.getInstance(messages[43]);
			SecretKeySpec secretkey = new SecretKeySpec(key, messages[42]);

			if (init_vec == null)
			{
				init_vec = ZERO_IV;
			}
			des3Cipher.init(mode, secretkey, new IvParameterSpec(init_vec), 
				new SecureRandom());

			byte[] cipherText = des3Cipher.doFinal(plain);
			if (Krb5Debug.on(7))
			{
				Krb5Debug debug = new Krb5Debug(messages[41] + Thread.currentThread().getName() + messages[44]);
				debug.out(7, DES3 + messages[40]);
				debug.out(7, cipherText); 
			}
			return cipherText;
		}
		catch (Exception e)
		{
			throw new KrbCryptoException(e.toString(), true);
		}
	}

	/** 
	 * HMAC SHA1 with a given key.
	 */
	static final byte[] hmacSha1(byte[] data, byte[] key)
		throws KrbCryptoException
	{
		byte[] hash = null;
		try
		{
			Mac m = Mac.getInstance(messages[4]);
            		m.init(new SecretKeySpec(key, messages[3]));
            		m.update(data);
		    hash = m.doFinal();
            	} 
		catch (Exception e)
		{
			throw new KrbCryptoException(e.toString(), true);
		}
		if (hash.length != SHA1_DIGEST_SIZE)
		{
			throw new KrbCryptoException(
				messages[6], new Integer[] {new Integer(hash.length), new Integer(SHA1_DIGEST_SIZE)});
		}
		if (Krb5Debug.on(7))
		{
			Krb5Debug debug = new Krb5Debug(messages[8] + Thread.currentThread().getName() + messages[5]);
			debug.out(7, DES3 + messages[7]);
			debug.out(7, hash);
		}
		return hash;
	}

	/**
	 * Converts an int to 4 bytes in big endian form.
	 * @param i the int to be converted.
	 * @param bytes the array to hold bytes.
	 */
	static final void intToBytesMSBF(int i, byte[] bytes)
	{
		bytes[0] = (byte)(i >>> 24);
		bytes[1] = (byte)(i >>> 16);
		bytes[2] = (byte)(i >>> 8);
		bytes[3] = (byte)i;
	}

	/**
	 * Converts an int to 4 big-endian bytes.
	 * @param i the int to be converted.
	 * @return the byte array
	 */
	private static final byte[] intToBytesMSBF(int i)
	{
		byte[] bytes = new byte[4];
		bytes[0] = (byte)(i >>> 24);
		bytes[1] = (byte)(i >>> 16);
		bytes[2] = (byte)(i >>> 8);
		bytes[3] = (byte)i;
		return bytes;
	}

	/* 
	 * The following public static methods are for DES3.
	 */

	/**
	 * Converts String to an DES3 key.
	 * @param text the String used to generate the key.
	 * @return the key generated.
	 */
	public static final byte[] stringToKey(String text)
		throws KrbCryptoException
	{
		if (text == null)
		{
			I18NException.throwIllegalArgumentException(messages[47]);
		}
		// First Make DES Key
		NFold nf = new NFold(text);
		byte[] foldedText = nf.fold(NFOLD_SIZE);
		byte[] den_key = makeKey(foldedText);
		// Then DK
		return deriveKey(den_key, KERBEROS);
	}

	/**
	 * Converts String to an DES3 key.
	 * @param text the String used to generate the key.
	 * @param salt if null, no salt will be added to key, otherwise use salt.
	 * @return the key generated.
	 */
	public static final byte[] stringToKey(String text, String salt)
		throws KrbCryptoException
	{
		if (salt != null)
			return stringToKey(text+salt);
		else
			return stringToKey(text);
	}

	/**
	 * Derives a key from a given key and a given text constant.
	 * @param protocolKey the preliminary key for this encryption type.
	 * @param text the text string from which to derive a subkey.
	 * @return the key derived.
	 */
	public static final byte[] deriveKey(byte[] protocolKey, String text)
		throws KrbCryptoException
	{
		if (text == null)
		{
			I18NException.throwIllegalArgumentException(messages[2]);
		}
		byte[] data = null;
		try
		{
	        if (VendorCheck.isNativeVendor())
			{
				data = text.getBytes(messages[1]);
			}
			else
			{
				data = text.getBytes(messages[0]);
			}
		}
		catch (Exception e)
		{
			// If the encoding is not supported, use the system default.
			data = text.getBytes();
		}
		return deriveKey(protocolKey, data);
	}

	/**
	 * Derives a key from a given key and a given usage.
	 * @param protocolKey the preliminary key for this encryption type.
	 * @param usage the usage number.
	 * @return the key derived.
	 */
	public static final byte[] deriveKey(byte[] protocolKey, int usage)
		throws KrbCryptoException
	{
		return deriveKey(protocolKey, intToBytesMSBF(usage));
	}

	/**
	 * Derives a key from a given key and a given constant.
	 * @param protocolKey the preliminary key for this encryption type.
	 * @param constant the byte constant from which to derive a subkey.
	 * @return the key generated.
	 */
	public static final byte[] deriveKey(byte[] protocolKey, byte[] constant)
		throws KrbCryptoException
	{
		if (protocolKey == null)
		{
			I18NException.throwIllegalArgumentException(messages[18]);
		}
		if (constant == null)
		{
			I18NException.throwIllegalArgumentException(messages[16]);
		}
		if (protocolKey.length != KEY_SIZE)
		{
			I18NException.throwIllegalArgumentException(
				messages[13], new Integer[] {new Integer(KEY_SIZE), new Integer(protocolKey.length)});
		}
		byte[] foldedText = null;
		byte[] plainText = null;
		byte[] rndSeq = new byte[NFOLD_SIZE];
		if (constant.length == BLOCK_SIZE)
		{
			plainText = new byte[BLOCK_SIZE];
			System.arraycopy(constant, 0, plainText, 0, BLOCK_SIZE);
		}
		else
		{
			NFold nf = new NFold(constant);
			plainText = nf.fold(BLOCK_SIZE);
		}
		for (int i = 0; i < NFOLD_SIZE; i += BLOCK_SIZE)
		{
			foldedText = des3encrypt(plainText, null, protocolKey, Cipher.ENCRYPT_MODE);
			if ((NFOLD_SIZE - i) <= BLOCK_SIZE)
			{
				System.arraycopy(foldedText, 0, rndSeq, i, NFOLD_SIZE - i);
				break;
			}
			System.arraycopy(foldedText, 0, rndSeq, i, BLOCK_SIZE);
			System.arraycopy(foldedText, 0, plainText, 0, BLOCK_SIZE);
		}
		Arrays.fill(plainText, (byte)0);
		Arrays.fill(foldedText, (byte)0);
		byte[] derivedKey = makeKey(rndSeq);
		if (Krb5Debug.on(7))
		{
			Krb5Debug debug = new Krb5Debug(messages[14] + Thread.currentThread().getName() + messages[17]);
			debug.out(7, DES3 + messages[15]);
		}
		return derivedKey;
	}

	/**
	 * Takes a random sequence of 21 bytes and converts into a DES3 key.
	 * @param randomSequence the byte array from which to make keys.
	 * @exception if input is not 21 bytes
	 * @return the keys generated.
	 */
	private final static byte[] makeKey(byte[] randomSequence)
	{
		if (randomSequence == null)
		{
			I18NException.throwIllegalArgumentException(messages[19]);
		}
		if (randomSequence.length != NFOLD_SIZE)
		{
			I18NException.throwIllegalArgumentException(
				messages[20], new Integer[] {new Integer(randomSequence.length), new Integer(NFOLD_SIZE)});

		}
		byte[] key = new byte[KEY_SIZE];
		for (int i = 0; i < 3; i++)
		{
			System.arraycopy(randomSequence, i * 7, key, i * 8, 7);
			key[i * 8 + 7] = 
				(byte)((((key[i * 8] & 0x000000FF) & (1 << 0)) << 1) |
				(((key[i * 8 + 1] & 0x000000FF) & (1 << 0)) << 2) |
				(((key[i * 8 + 2] & 0x000000FF) & (1 << 0)) << 3) |
				(((key[i * 8 + 3] & 0x000000FF) & (1 << 0)) << 4) |
				(((key[i * 8 + 4] & 0x000000FF) & (1 << 0)) << 5) |
				(((key[i * 8 + 5] & 0x000000FF) & (1 << 0)) << 6) |
				(((key[i * 8 + 6] & 0x000000FF) & (1 << 0)) << 7));
			DesKeyParity.adjust(key, i * 8);
		}
		return key;
	}

	/**
	 * Decodes a masked message string.
	 */
	private static String decode(String masked)
	{
		char[] chars = masked.toCharArray();
		int i = 0;
		// The first character is always processed.
		do
		{
			int mask;
			switch (i % 5)
			{
				case 0:
					mask = 77;
					break;
				case 1:
					mask = 16;
					break;
				case 2:
					mask = 45;
					break;
				case 3:
					mask = 79;
					break;
				default:
					mask = 49;
					break;
			}
			chars[i] = (char)(chars[i] ^ mask);
			i++;
		}
		while (i < chars.length);
		return new String(chars).intern();
	}

	// Decoded message strings.
	private final static String[] messages;

	// Usage Numbers Used in Key Derivation
	public static final int KD_AS_REQ_PA_ENC_TS = 1;
	public static final int KD_KDC_REP_TICKET = 2;
	public static final int KD_AS_REP_ENCPART = 3;
	public static final int KD_TGS_REQ_AD_SESSKEY = 4;
	public static final int KD_TGS_REQ_AD_SUBKEY = 5;
	public static final int KD_TGS_REQ_AUTH_CKSUM = 6;
	public static final int KD_TGS_REQ_AUTH = 7;
	public static final int KD_TGS_REP_ENCPART_SESSKEY = 8;
	public static final int KD_TGS_REP_ENCPART_SUBKEY = 9;
	public static final int KD_AP_REQ_AUTH_CKSUM = 10;
	public static final int KD_AP_REQ_AUTH = 11;
	public static final int KD_AP_REP_ENCPART = 12;
	public static final int KD_KRB_PRIV_ENCPART = 13;
	public static final int KD_KRB_CRED_ENCPART = 14;
	public static final int KD_KRB_SAFE_CKSUM = 15;
	public static final int KD_APP_DATA_ENCRYPT = 16;
	public static final int KD_APP_DATA_CKSUM = 17;
	public static final int KD_KRB_ERROR_CKSUM = 18;
	public static final int KD_AD_KDCISSUED_CKSUM = 19;
	public static final int KD_AD_MTE = 20;
	public static final int KD_AD_ITE = 21;
	public static final int KD_GSS_DES_WRAP = 22;
	public static final int KD_GSS_DES_MIC = 23;
	public static final int KD_GSS_DES_SEQ = 24;

	public static final byte KD_CHECKSUM = (byte)0x99;
	public static final byte KD_ENCRYPTION = (byte)0xaa;
	public static final byte KD_INTEGRITY = (byte)0x55;

	// Constants used in key encryption
	public final static int KEY_SIZE = 24;

	// Nfold
	public final static int NFOLD_SIZE = 21;

	// Octstring to key
	public final static int BLOCK_SIZE = 8;

	// Checksum
	public final static int SHA1_DIGEST_SIZE = 20;

	private static final byte[] KERBEROS = new byte[]{};
	private static final byte[] ZERO_IV = new byte[] {0,0,0,0,0,0,0,0};

	/**
	 * decrypted - decrypted data.
	 */
	private byte[] decrypted = null;

	// Used for debugging.
	private static String DES3;

	static
	{
		messages = new String[] {
			decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("")
		};
		DES3 = decode("");
	}
}
