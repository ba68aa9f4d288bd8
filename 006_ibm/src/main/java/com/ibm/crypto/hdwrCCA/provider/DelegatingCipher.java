package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.IllegalBlockSizeException;

/*
 * DelegatingCipher delegates its implementation to another SymmetricCipher,
 * which has to be set with setCipher before anything else is done. Data is
 * handed to it one block at a time.
 */
class DelegatingCipher
	extends SymmetricCipher
{
	/*
	 * Return the current block size.
	 */
	@Override
	int getBlockSize() {
		if (debug != null) {
			debug.entry(16384L, debugClass,
				strings[7]);
		}
		if (cipher == null) {
			if (debug != null) {
				debug.exit(16384L, debugClass,
					strings[7], -1);
			}
			return(-1);
		}
		else {
			if (debug != null) {
				debug.exit(16384L, debugClass,
					strings[7], cipher.getBlockSize());
			}
			return(cipher.getBlockSize());
		}
	}
	
	/*
	 * Set the SymmetricCipher to use as this's underlying cipher. Must
	 * be performed before anything else is done. It will throw a
	 * NoSuchAlgorithmException if the passed parameter is null or has
	 * no positive block size.
	 */
	void setCipher(SymmetricCipher newCipher)
		throws NoSuchAlgorithmException
	{
		if (debug != null) {
			debug.entry(16384L, debugClass,
				strings[6], newCipher);
		}
		if (newCipher == null || (blockSize = newCipher.getBlockSize()) <= 0) 
		{
			if (debug != null) {
				debug.text(16384L, debugClass,
					strings[6], strings[5]);
			}
			throw new NoSuchAlgorithmException(strings[5]);
		}
		cipher = newCipher;
		if (debug != null) {
			debug.exit(16384L, debugClass,
				strings[6]);
		}
	}
	
	/*
	 * Initialize this with the specified key by delegating it to the
	 * underlying SymmetricCipher.
	 */
	@Override
	void setKey(Key key)
		throws InvalidKeyException
	{
		if (debug != null) {
			debug.entry(16384L, debugClass,
				strings[2], key);
		}
		
		/*
		 * Keys in either of the two skipped formats are not passed on.
		 */
		if (!key.getFormat().equalsIgnoreCase(strings[0])
		&&  !key.getFormat().equalsIgnoreCase(strings[1])) {
			cipher.setKey(key);
		}
		if (debug != null) {
			debug.exit(16384L, debugClass,
				strings[2]);
		}
	}
	
	/*
	 * Initialize this with the key and spec by delegating it to the
	 * underlying SymmetricCipher.
	 */
	@Override
	void init(Key key, AlgorithmParameterSpec spec)
		throws InvalidKeyException, InvalidAlgorithmParameterException
	{
		if (debug != null) {
			debug.entry(16384L, debugClass,
				strings[2], key, spec);
		}
		setKey(key);
		if (debug != null) {
			debug.exit(16384L, debugClass,
				strings[2]);
		}
	}
	
	/*
	 * Encrypt using the underlying SymmetricCipher, one block at a time.
	 */
	@Override
	void encrypt(byte[] in, int inOff, int inLen, byte[] out, int outOff)
		throws IllegalBlockSizeException
	{
		int end = inOff + inLen;
		if (debug != null) {
			Object[] args = {in, new Integer(inOff), new Integer(inLen),
				out, new Integer(outOff)};
			debug.entry(16384L, debugClass,
				strings[3], args);
		}
		for (; inOff < end; inOff += blockSize, outOff += blockSize) {
			cipher.encrypt(in, inOff, blockSize, out, outOff);
		}
		if (debug != null) {
			debug.exit(16384L, debugClass,
				strings[3]);
		}
	}
	
	/*
	 * Decrypt using the underlying SymmetricCipher, one block at a time.
	 */
	@Override
	void decrypt(byte[] in, int inOff, int inLen, byte[] out, int outOff)
		throws IllegalBlockSizeException
	{
		int end = inOff + inLen;
		if (debug != null) {
			Object[] args = {in, new Integer(inOff), new Integer(inLen),
				out, new Integer(outOff)};
			debug.entry(16384L, debugClass,
				strings[8], args);
		}
		for (; inOff < end; inOff += blockSize, outOff += blockSize) {
			cipher.decrypt(in, inOff, blockSize, out, outOff);
		}
		if (debug != null) {
			debug.exit(16384L, debugClass,
				strings[8]);
		}
	}
	
	/*
	 * DelegatingCipher keeps no IV, so this always returns null.
	 */
	@Override
	byte[] getIV() {
		if (debug != null) {
			debug.entry(16384L, debugClass,
				strings[4]);
			debug.exit(16384L, debugClass,
				strings[4], null);
		}
		return(null);
	}
	
	private SymmetricCipher cipher = null;
	private int blockSize = -1;
	private static Debug debug;
	private static String debugClass;
	private static final String[] strings;
	
	private static String decodeString(char[] input) {
		int length = input.length;
		int i = 0;
		do {
			input[i] ^= xorChars[i % xorChars.length];
			i++;
		} while (i < length);
		return(new String(input).intern());
	}
	
	private static char[] xorChars = {
		/*  0 */ 0X43, 0X73, 0X19, 0X6c, 0X22
	};
	
	private static char[] toXoredChars(String string) {
		char[] chars = string.toCharArray();
		int length;
		/* an empty string never leaves this loop */
		do {
			length = chars.length;
			if (length >= 2) {
				return(chars);
			}
		} while (length == 0);
		
		chars[0] ^= 0x22;
		
		return(chars);
	}
	
	static {
		strings = new String[] {
			/*  0 */ decodeString(toXoredChars("")),
			/*  1 */ decodeString(toXoredChars("")),
			/*  2 */ decodeString(toXoredChars("")),
			/*  3 */ decodeString(toXoredChars("")),
			/*  4 */ decodeString(toXoredChars("")),
			/*  5 */ decodeString(toXoredChars("")),
			/*  6 */ decodeString(toXoredChars("")),
			/*  7 */ decodeString(toXoredChars("")),
			/*  8 */ decodeString(toXoredChars("")),
		};
		debug = Debug.getInstance(decodeString(toXoredChars("")));
		debugClass = decodeString(toXoredChars(""));
	}
	
}
