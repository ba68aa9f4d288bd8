/*
 * Encrypts and decrypts Kerberos payloads by running a JCE Cipher over a framed buffer. encrypt
 * lays out a random confounder, the plaintext and a reserved checksum region, then hands the whole
 * buffer to crypt. decrypt reverses the cipher, writes the result back into the caller's array and
 * checks the checksum. crypt builds its Cipher and key from algorithm names held in a static
 * string table that is filled once, when the class loads.
 */
package com.ibm.security.krb5.internal.crypto;

import com.ibm.security.krb5.internal.KrbApErrException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.SecretKeySpec;

public final class ArcFourHmacCipher extends CryptoType {

	@Override
	public int eType() {
		return 23;
	}

	@Override
	public int confounderSize() {
		// Number of random bytes that encrypt places at the front of each buffer.
		return 8;
	}

	@Override
	public int minimumPadSize() {
		return 0;
	}

	@Override
	public int blockSize() {
		return 0;
	}

	@Override
	public byte[] calculateChecksum(byte[] data, int dataLength)
			throws KrbCryptoException {
		return null;
	}

	@Override
	public int checksumSize() {
		// Size of the checksum region reserved in each encrypted buffer.
		return 16;
	}

	@Override
	public int checksumType() {
		return -1;
	}

	@Override
	public int keyType() {
		return 1;
	}

	@Override
	public int keySize() {
		return 8;
	}

	@Override
	public byte[] encrypt(byte[] data, byte[] key, byte[] ivec)
			throws KrbCryptoException {
		// The ivec argument is ignored.
		return encrypt(data, key);
	}

	@Override
	public void decrypt(byte[] data, byte[] key, byte[] ivec)
			throws KrbApErrException, KrbCryptoException {
	}

	@Override
	public byte[] encrypt(byte[] data, byte[] key)
			throws KrbCryptoException {
		// For example, 10 bytes of data give a buffer of 10 + 8 + 16 = 34 bytes.
		byte[] buffer = new byte[data.length + confounderSize()
				+ checksumSize()];

		System.arraycopy(RandomBytes.generate(confounderSize()), 0,
				buffer, 0, confounderSize());
		System.arraycopy(data, 0, buffer, dataOffset(),
				data.length);

		byte[] chkSum = calculateChecksum(buffer, buffer.length);
		System.arraycopy(chkSum, 0, buffer, checksumOffset(),
				checksumSize());

		byte[] output = new byte[buffer.length];

		// The confounder and checksum region are encrypted together with the data.
		return crypt(buffer, key, true);
	}

	@Override
	public void decrypt(byte[] data, byte[] key)
			throws KrbApErrException, KrbCryptoException {
		byte[] output = crypt(data, key, false);
		try {
			// Copies data.length bytes back over the caller's array before the checksum is
			// checked, so the array is overwritten even when the check then fails.
			System.arraycopy(output, 0, data, 0, data.length);
			if (!isChecksumValid(output)) {
				throw new KrbApErrException(31);
			}
		} catch (KrbApErrException ke) {
			throw ke;
		}
	}

	// Runs the cipher in encrypt or decrypt mode; throws KrbCryptoException if the operation fails.
	private byte[] crypt(byte[] data, byte[] key, boolean encrypt)
			throws KrbCryptoException {
		Cipher cipher = null;
		try {
			// The transformation name is taken from slot 2; any lookup failure is reported through
			// the message in slot 3.
			cipher = Cipher.getInstance(lookup(2));
		} catch (Exception e) {
			throw new KrbCryptoException(lookup(3), new String[] {
					e.getMessage()
			});
		}
		// The raw key bytes are named with slot 0 and then converted through the factory named in
		// slot 1.
		SecretKeySpec skey = new SecretKeySpec(key,
				lookup(0));
		SecretKey k = null;
		try {
			SecretKeyFactory skf = SecretKeyFactory.getInstance(lookup(1));
			k = skf.generateSecret(skey);
		} catch (Exception e) {
			throw new KrbCryptoException(e.getMessage(), true);
		}

		try {
			// Mode 1 is Cipher.ENCRYPT_MODE and mode 2 is Cipher.DECRYPT_MODE.
			if (encrypt)
				cipher.init(1, k);
			else {
				cipher.init(2, k);
			}
			return cipher.doFinal(data);
		} catch (Exception e) {
			throw new KrbCryptoException(e.getMessage(), true);
		}
	}

	@Override
	public byte[] encrypt(byte[] data, byte[] key, int usage)
			throws KrbCryptoException {
		// The usage value is ignored.
		return encrypt(data, key);
	}

	@Override
	public void decrypt(byte[] data, byte[] key, int usage)
			throws KrbApErrException, KrbCryptoException {
		// The usage value is ignored.
		decrypt(data, key);
	}

	// Decodes the XOR-masked string table.
	static {
		// Each loop pass fills the next of the four slots, and tmpOffset steps from -1 to 3.
		String[] tmpStrings = new String[4];
		String tmpString = "";
		int tmpOffset = -1;
		for (;;) {
			char[] tmpStringChars = tmpString.toCharArray();
			for (int tmpIdx = 0; tmpIdx < tmpStringChars.length; ++tmpIdx) {
				// The XOR key cycles with index mod 5; for example, index 7 gives 7 % 5 = 2, which
				// selects 18.
				tmpStringChars[tmpIdx] = (char) (tmpStringChars[tmpIdx] ^ ((tmpIdx % 5 == 0) ? 125
						: (tmpIdx % 5 == 1) ? 52
								: (tmpIdx % 5 == 2) ? 18 : (tmpIdx % 5 == 3) ? 95
										: 31));
			}
			String tmpFinalString = new String(tmpStringChars).intern();
			switch (tmpOffset) {
			case -1 -> {
				tmpStrings[0] = tmpFinalString;
				tmpString = "";
				tmpOffset = 0;
			}
			case 0 -> {
				tmpStrings[1] = tmpFinalString;
				tmpString = "";
				tmpOffset = 1;
			}
			case 1 -> {
				tmpStrings[2] = tmpFinalString;
				tmpString = "";
				tmpOffset = 2;
			}
			case 2 -> {
				tmpStrings[3] = tmpFinalString;
				tmpOffset = 3;
			}
			}
			// Stops after the fourth pass, once slot 3 is set.
			if(tmpOffset > 2) break;
		}
		lookupStrings = tmpStrings;
	}

	private static final String[] lookupStrings;

	/**
	 * Valid indices are 0 to 3; any other index throws ArrayIndexOutOfBoundsException.
	 */
	private static final String lookup(int idx) {
		return lookupStrings[idx];
	}
}
