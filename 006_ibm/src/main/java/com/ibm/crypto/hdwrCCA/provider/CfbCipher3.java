package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;

/**
 * The CFB (Cipher FeedBack) mode cipher implementation.
 * 
 * @see SymmetricCipher
 * 
 */
class CfbCipher3 extends SymmetricCipher implements FeedbackCipher {

	private static final String feedbackName;

	private byte[] keystream;

	private byte[] feedbackRegister = null;

	/** Algorithm to use */
	private SymmetricCipher cipher;

	/** The initialization vector (IV) */
	private byte[] iv = null;

	/** This is the same value as <code>cipher.getBlockSize()</code> */
	private int blockSize = -1;

	/** Segment size in octets. The default is 64 bits */
	private int segmentSize = 8;
	/**
	 * Create a <code>CfbCipher3</code> object with a default segment size of 8 bytes
	 */
	CfbCipher3() {
		if (debug != null) {
			debug.entry(16384L, debugName, messages[16]);
			debug.exit(16384L, debugName, messages[16]);
		}
	}

	/**
	 * Create a <code>CfbCipher3</code> object with the given segment size.
	 * 
	 * @param segmentSize - The size of the segment in bytes
	 */
	CfbCipher3(int segmentSize) {
		if (debug != null) {
			debug.entry(16384L, debugName, messages[16], new Integer(segmentSize));
		}
		this.segmentSize = segmentSize;
		if (debug != null) {
			debug.exit(16384L, debugName, messages[16]);
		}
	}
	
	@Override
	public String getFeedback() {
		if (debug != null) {
			debug.entry(16384L, debugName, messages[17]);
			debug.exit(16384L, debugName, messages[17], feedbackName);
		}
		return feedbackName;
	}

	/**
	 * Retrieve the initialization vector (IV).
	 * 
	 * @return The initialization vector (IV) or <code>null</code> if the
	 *         cipher has not yet been initialized.
	 */
	@Override
	public byte[] getIV() {
		if (debug != null) {
			debug.entry(16384L, debugName, messages[1]);
			debug.exit(16384L, debugName, messages[1], iv);
		}
		return iv;
	}

	/**
	 * Set the symmetric cipher to be used for the CFB mode.
	 * <p>
	 * This method MUST be called BEFORE the cipher is initialized with a key.
	 * 
	 * @param cipher - The symmetric cipher implementation to use
	 * @throws NoSuchAlgorithmException - Cipher implementation problem
	 */
	void setCipher(SymmetricCipher cipher) throws NoSuchAlgorithmException {
		if (debug != null) {
			debug.entry(16384L, debugName, messages[13], cipher);
		}
		// save this block size to check segment size
		// against block size
		if (cipher == null || (blockSize = cipher.getBlockSize()) <= 0) {
			if (debug != null) {
				debug.text(16384L, debugName, messages[13], messages[14]);
			}
			throw new NoSuchAlgorithmException(messages[14]);
		}
		this.cipher = cipher;

		keystream = new byte[blockSize];
		feedbackRegister = new byte[blockSize];

		if (segmentSize > blockSize) {
			segmentSize = blockSize;
		}
		if (debug != null) {
			debug.exit(16384L, debugName, messages[13]);
		}
	}

	/**
	 * Return the block length of a cipher.
	 * 
	 * @return The block length of a cipher.
	 */
	@Override
	int getBlockSize() {
		if (debug != null) {
			debug.entry(16384L, debugName, messages[18]);
			debug.exit(16384L, debugName, messages[18], new Integer(blockSize));
		}
		return blockSize;
	}

	/**
	 * Return the segment length of a cipher for feedback mode cipher.
	 * 
	 * @return The segment length of a cipher in bits.
	 */
	int getSegmentBits() {
		if (debug != null) {
			debug.entry(16384L, debugName, messages[0]);
			debug.exit(16384L, debugName, messages[0], new Integer(segmentSize * 8));
		}
		return segmentSize * 8;
	}

	/**
	 * Initialize the cipher. This method will generate a random
	 * initialization vector (IV).
	 * 
	 * @param key - The key to be used to initialize the cipher
	 * @exception InvalidKeyException If the key is invalid.
	 */
	@Override
	void init(Key key) throws InvalidKeyException {
		if (debug != null) {
			debug.entry(16384L, debugName, messages[4], key);
		}
		if (!key.getFormat().equalsIgnoreCase(messages[2])) {
			cipher.init(key);
		}
		SecureRandom random = null;
		try {
			random = SecureRandom.getInstance(messages[3]);
		} catch (NoSuchAlgorithmException e) {
			if (debug != null)
				debug.exception(16384L, debugName, messages[4], e);

			random = new SecureRandom();
		}

		// generate IV
		iv = new byte[blockSize];
		random.nextBytes(iv);

		System.arraycopy(iv, 0, feedbackRegister, 0, blockSize);

		if (debug != null) {
			debug.exit(16384L, debugName, messages[4]);
		}
	} // init()

	/**
	 * Initialize with the given key and an IV and store the IV for later use.
	 * 
	 * @param key - The key used to initialize the Cipher
	 * @param params - The Initialization Vector; it MUST not be null.
	 * @throws InvalidKeyException If the key is invalid.
	 * @throws InvalidAlgorithmParameterException - If the specified IV length
	 *             does not match the size of the data the implementation
	 *             encrypts or if the parameters are not an IV.
	 */
	@Override
	void init(Key key, AlgorithmParameterSpec params)
			throws InvalidKeyException, InvalidAlgorithmParameterException {
		if (debug != null) {
			debug.entry(16384L, debugName, messages[4], key, params);
		}
		if (key == null) {
			if (debug != null) {
				debug.text(16384L, debugName, messages[4], messages[8]);
			}
			throw new InvalidKeyException(messages[8]);
		}

		if (!key.getFormat().equalsIgnoreCase(messages[2])
				&& !key.getFormat().equalsIgnoreCase(messages[5])) {
			cipher.init(key);
		}
		if (params == null || !(params instanceof IvParameterSpec)) {
			if (debug != null) {
				debug.text(16384L, debugName, messages[4], messages[7]);
			}
			throw new InvalidAlgorithmParameterException(messages[7]);
		} else {
			iv = ((IvParameterSpec) params).getIV();

			if (key instanceof DESKey || key instanceof DESedeKey) {
				if ((iv == null) || (iv.length != 8)) {
					if (debug != null) {
						if (iv == null) {
							debug.text(16384L, debugName, messages[4], messages[11]);
						} else {
							debug.text(16384L, debugName, messages[4], messages[9] + iv.length);
						}
					}
					throw new InvalidAlgorithmParameterException(messages[6]);
				}
			} else if (key instanceof AESKey) {
				if ((iv == null) || (iv.length != 16)) {
					if (debug != null) {
						if (iv == null) {
							debug.text(16384L, debugName, messages[4], messages[11]);
						} else {
							debug.text(16384L, debugName, messages[4], messages[9] + iv.length);
						}
					}
					throw new InvalidAlgorithmParameterException(messages[12]);
				}
			}
			// not of DESKey, DESedeKey or AESKey
			else {
				if (debug != null) {
					debug.text(16384L, debugName, messages[4], messages[10] + key.getAlgorithm());
				}
				// do not check iv length
			}
			/*
			 * The feedbackRegister is initialized to the value of the IV.
			 */
			System.arraycopy(iv, 0, feedbackRegister, 0, blockSize);
		}
		if (debug != null) {
			debug.exit(16384L, debugName, messages[4]);
		}
	}

	/**
	 * Reset the IV.
	 */
	@Override
	public void reset() {
		if (debug != null) {
			debug.entry(16384L, debugName, messages[20]);
		}
		System.arraycopy(iv, 0, feedbackRegister, 0, blockSize);
		if (debug != null) {
			debug.exit(16384L, debugName, messages[20]);
		}
	}

	/**
	 * Encrypt data using the CFB mode.
	 * 
	 * @param in - Input buffer containing plaintext data to be encrypted
	 * @param inOffset - Offset in the input buffer
	 * @param inLen - Size of the input buffer in bytes. (NOT NEGATIVE)
	 * @param out - Output buffer where the ciphertext is stored
	 * @param outOffset - Offset in the output buffer
	 * @throws IllegalBlockSizeException - If the underlying cipher rejects the
	 *             block.
	 */
	@Override
	void encrypt(byte[] in, int inOffset, int inLen, byte[] out, int outOffset)
			throws IllegalBlockSizeException {
		if (debug != null) {
			Object[] args = { in, new Integer(inOffset), new Integer(inLen), out,
					new Integer(outOffset) };
			debug.entry(16384L, debugName, messages[19], args);
		}
		int shifted = blockSize - segmentSize;
		int finalOffset = inOffset + inLen;

		int segments = inLen / segmentSize;
		int leftover = inLen % segmentSize;

		// no feedback shifting
		if (shifted == 0) {
			// process a cipherblock at a time
			while (segments > 0) {
				// encrypt feedback register
				cipher.encrypt(feedbackRegister, 0, blockSize, keystream, 0);

				for (int i = 0; i < blockSize; i++) {
					// the ciphertext becomes the next feedback
					feedbackRegister[i] = (byte) ((keystream[i] ^ in[i + inOffset]));
					// plain->encrypted
					out[i + outOffset] = feedbackRegister[i];
				}
				inOffset += segmentSize;
				outOffset += segmentSize;
				segments--;
			}

			if (leftover > 0) {
				// encrypt feedback register
				cipher.encrypt(feedbackRegister, 0, blockSize, keystream, 0);

				for (int i = 0; i < leftover; i++) {
					feedbackRegister[i] = (byte) ((keystream[i] ^ in[i + inOffset]));

					out[i + outOffset] = feedbackRegister[i];
				}

			}
		} else { // with feedback shifting
			// process a segment at a time
			while (segments > 0) {
				// encrypt feedback register
				cipher.encrypt(feedbackRegister, 0, blockSize, keystream, 0);

				// shift feedback register
				System.arraycopy(feedbackRegister, segmentSize, feedbackRegister, 0,
						shifted);

				for (int i = 0; i < segmentSize; i++) {
					// the ciphertext fills the end of the feedback register
					feedbackRegister[i + shifted] = (byte) ((keystream[i] ^ in[i
							+ inOffset]));
					// plain to encrypted
					out[i + outOffset] = feedbackRegister[i + shifted];

				}
				inOffset += segmentSize;
				outOffset += segmentSize;

				segments--;
			}

			if (leftover != 0) {
				// encrypt feedback register
				cipher.encrypt(feedbackRegister, 0, blockSize, keystream, 0);

				// shift feedback register
				System.arraycopy(feedbackRegister, segmentSize, feedbackRegister, 0,
						shifted);

				for (int i = 0; i < leftover; i++) {
					feedbackRegister[i + shifted] = (byte) ((keystream[i] ^ in[i
							+ inOffset]));
					// plain to encrypted
					out[i + outOffset] = feedbackRegister[i + shifted];
				}
			}

		}

		if (debug != null) {
			debug.exit(16384L, debugName, messages[19]);
		}
	} // encrypt()

	/**
	 * Decrypt data using the CFB mode.
	 * 
	 * @param in - Input buffer containing ciphertext data to be decrypted
	 * @param inOffset - Offset in the input buffer
	 * @param inLen - Size of the input buffer in bytes. (NOT NEGATIVE)
	 * @param out - Output buffer where the plaintext is stored
	 * @param outOffset - Offset in the output buffer
	 * @throws IllegalBlockSizeException - If the underlying cipher rejects the
	 *             block.
	 */
	@Override
	void decrypt(byte[] in, int inOffset, int inLen, byte[] out, int outOffset)
			throws IllegalBlockSizeException {
		if (debug != null) {
			Object[] args = { in, new Integer(inOffset), new Integer(inLen), out,
					new Integer(outOffset) };
			debug.entry(16384L, debugName, messages[15], args);
		}

		int shifted = blockSize - segmentSize;
		int finalOffset = inOffset + inLen;

		int segments = inLen / segmentSize;
		int leftover = inLen % segmentSize;

		if (shifted == 0) // no feedback shifting
		{
			// process a cipherblock at a time
			while (segments > 0) {
				// encrypt feedback register
				cipher.encrypt(feedbackRegister, 0, blockSize, keystream, 0);

				// the ciphertext becomes the next feedback
				for (int i = 0; i < blockSize; i++) {
					feedbackRegister[i] = in[i + inOffset];
					out[i + outOffset] = (byte) (in[i + inOffset] ^ keystream[i]);
				}
				outOffset += segmentSize;
				inOffset += segmentSize;
				segments--;
			}
			if (leftover > 0) {
				// encrypt feedback_register
				cipher.encrypt(feedbackRegister, 0, blockSize, keystream, 0);

				for (int i = 0; i < leftover; i++) {
					feedbackRegister[i] = in[i + inOffset];
					out[i + outOffset] = (byte) (in[i + inOffset] ^ keystream[i]);
				}
			}
		} else { // with feedback shifting
			// process a segment at a time
			while (segments > 0) {
				// encrypt feedback register
				cipher.encrypt(feedbackRegister, 0, blockSize, keystream, 0);

				// shift feedback register
				System.arraycopy(feedbackRegister, segmentSize, feedbackRegister, 0,
						shifted);

				// the ciphertext fills the end of the feedback register
				for (int i = 0; i < segmentSize; i++) {
					feedbackRegister[i + shifted] = in[i + inOffset];
					out[i + outOffset] = (byte) (in[i + inOffset] ^ keystream[i]);

				}
				outOffset += segmentSize;
				inOffset += segmentSize;

				segments--;
			}
			if (leftover != 0) {
				// encrypt feedback_register
				cipher.encrypt(feedbackRegister, 0, blockSize, keystream, 0);

				// shift feedback register
				System.arraycopy(feedbackRegister, segmentSize, feedbackRegister, 0,
						shifted);

				for (int i = 0; i < leftover; i++) {
					feedbackRegister[i + shifted] = in[i + inOffset];
					out[i + outOffset] = (byte) (in[i + inOffset] ^ keystream[i]);
				}
			}
		}
		if (debug != null) {
			debug.exit(16384L, debugName, messages[15]);
		}
	} // decrypt()

	private static Debug debug;

	private static String debugName;

	private static final String[] messages;

	static {
		feedbackName = decode(mask(""));
		String[] strings = new String[21];
		strings[0] = decode(mask(""));
		strings[1] = decode(mask(""));
		strings[2] = decode(mask(""));
		strings[3] = decode(mask(""));
		strings[4] = decode(mask(""));
		strings[5] = decode(mask(""));
		strings[6] = decode(mask(""));
		strings[7] = decode(mask(""));
		strings[8] = decode(mask(""));
		strings[9] = decode(mask(""));
		strings[10] = decode(mask(""));
		strings[11] = decode(mask(""));
		strings[12] = decode(mask(""));
		strings[13] = decode(mask(""));
		strings[14] = decode(mask(""));
		strings[15] = decode(mask(""));
		strings[16] = decode(mask(""));
		strings[17] = decode(mask(""));
		strings[18] = decode(mask(""));
		strings[19] = decode(mask(""));
		strings[20] = decode(mask(""));
		messages = strings;
		debug = Debug.getInstance(decode(mask("")));
		debugName = decode(mask(""));
	}

	/**
	 * Turns an encoded string into its characters; a single character gets an
	 * extra mask.
	 */
	private static char[] mask(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x51;
		}
		return chars;
	}

	/**
	 * Decodes the characters with a repeating five-value XOR key.
	 */
	private static String decode(char[] chars) {
		for (int n = 0; n < chars.length; n++) {
			int key;
			switch (n % 5) {
				case 0:
					key = 37;
					break;
				case 1:
					key = 121;
					break;
				case 2:
					key = 2;
					break;
				case 3:
					key = 110;
					break;
				default:
					key = 81;
					break;
			}
			chars[n] = (char) (chars[n] ^ key);
		}
		return new String(chars).intern();
	}
}
