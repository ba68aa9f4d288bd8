/*
 * Makes the JCE "RC4" cipher usable as Kerberos encryption type 23, with an 8-byte confounder, a
 * 16-byte checksum, and no block size or padding. encrypt lays out confounder, data and checksum
 * in one buffer and passes it through rc4_encrypt. decrypt runs the same helper in decrypt mode,
 * writes the result over the caller's array, then checks the checksum. The usage overloads and the
 * ivec encrypt overload drop their extra argument and call the two-argument forms.
 */
package com.ibm.security.krb5.internal.crypto;

import com.ibm.security.krb5.internal.KrbApErrException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.SecretKeySpec;

public final class Rc4EType extends EType {


	public Rc4EType() {
	}

	public int eType() {
		return 23; // rc4-hmac
	}

	public int confounderSize() {
		return 8;
	}

	public int minimumPadSize() {
		return 0;
	}

	public int blockSize() {
		return 0;
	}

	public byte[] calculateChecksum(byte[] data, int size)
		throws KrbCryptoException {
		// TBD: we should compute hmac-md5 checksum here.
		return null;
	}

	public int checksumSize() {
		return 16;
	}

	public int checksumType() {
		return -1; // no checksum type
	}

	public int keyType() {
		return 1;
	}

	public int keySize() {		
		return 8;
	}

	public byte[] encrypt(byte[] data, byte[] key, byte[] ivec)
		throws KrbCryptoException {
		return encrypt(data, key);
	}

	public void decrypt(byte[] cipher, byte[] key, byte[] ivec)
		throws KrbApErrException, KrbCryptoException {
		// TBD
	}
	
	public byte[] encrypt(byte[] data, byte[] key) throws KrbCryptoException {

		byte[] new_data = null;
		// The plaintext buffer holds confounder, data and checksum, so 20 data bytes give 20 + 8 +
		// 16 = 44 bytes.
		int new_size = data.length + confounderSize() + checksumSize();
		new_data = new byte[new_size];

		// generate random confounder and copy it into the confounder field
		byte[] conf = Confounder.bytes(confounderSize());
		// The random confounder fills the first confounderSize() bytes, so identical data yields
		// different ciphertext on each call.
		System.arraycopy(conf, 0, new_data, 0, confounderSize());

		// copy the user data
		System.arraycopy(data, 0, new_data, startOfData(), data.length);
		// compute the checksum and put it into the checksum field
		byte[] cksum = calculateChecksum(new_data, new_data.length);
		
		System.arraycopy(cksum, 0, new_data, startOfChecksum(), checksumSize());
		
		byte[] ciphertext = new byte[new_data.length];
		
		/*
		 * encryption process
		 */
		ciphertext = rc4_encrypt(new_data, key, true);

		return ciphertext;
	}

	public void decrypt(byte[] cipher, byte[] key)
		throws KrbApErrException, KrbCryptoException {
		
		// RC4 is a stream cipher, so the output has the same length as the input and exactly fills
		// the caller's array in the copy below.
		byte[] data = rc4_encrypt(cipher, key, false);
		// The caller's array is overwritten with plaintext before the integrity check, so it holds
		// the decrypted bytes even when KrbApErrException(31) is thrown.
		System.arraycopy(data, 0,   cipher, 0, cipher.length);
		if (!isChecksumValid(data))
			throw new KrbApErrException(31); // integrity check failed
	}

	/**
	 * A new Cipher is created and initialised on every call, so each message starts the keystream
	 * afresh from the key.
	 */
	private byte[] rc4_encrypt(byte[] data, byte[] key, boolean encryptMode) 
	throws KrbCryptoException {
		Cipher cipher = null;
		try {
			cipher = Cipher.getInstance("RC4");
		} catch (Exception e) {
			throw new KrbCryptoException("NoJCEProvider", new String[] {e.getMessage()});
		}
		// The caller's key bytes are used directly as the RC4 key, with no derivation from usage
		// or ivec.
		SecretKeySpec skSpec = new SecretKeySpec(key,"RC4");
		SecretKey sk = null;
		try {
			SecretKeyFactory skf = SecretKeyFactory.getInstance("RC4");
			sk = skf.generateSecret(skSpec);
		} catch (Exception e) {
			// Key-factory failures are rethrown as KrbCryptoException carrying the original
			// message, as are init and doFinal failures below.
			throw new KrbCryptoException(e.getMessage(), true);
		}
		try {
			if (encryptMode) {
				cipher.init(Cipher.ENCRYPT_MODE, sk);
			} else {
				cipher.init(Cipher.DECRYPT_MODE, sk);
			}
			byte[] ciphertext = cipher.doFinal(data);
			return ciphertext;
		} catch (Exception e) {
			throw new KrbCryptoException(e.getMessage(), true);
		}
	}

	public byte[] encrypt(byte[] data, byte[] key, int usage)
		throws KrbCryptoException {
		return encrypt(data, key);
	}

	public void decrypt(byte[] cipher, byte[] key, int usage)
		throws KrbApErrException, KrbCryptoException {
		decrypt(cipher, key);
	}	

}
