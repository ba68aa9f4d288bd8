/*
 * TripleDESKeyCipher checks a key's algorithm name, its format and its encoded length, then stores
 * the encoded bytes in keyBytes for CipherCore to use. init ignores the spec and simply calls
 * setKey. Debug tracing runs only when a Debug instance exists. Messages and names come from a
 * static table built when the class loads.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

/*
 * TripleDESKeyCipher is a CipherCore that is set up from the raw encoded
 * bytes of a 24-byte key.
 */
class TripleDESKeyCipher
	extends CipherCore
	implements DESConstants
{
	/*
	 * Instantiate a TripleDESKeyCipher.
	 */
	TripleDESKeyCipher() {
		if (debug != null) {
			debug.entry(16384L, debugClass, strings[0]);
			debug.exit(16384L, debugClass, strings[0]);
		}
	}
	
	/*
	 * Initialize this with the specified Key. The key's algorithm and
	 * format are checked and its encoded value, which must be 24 bytes
	 * long, is kept.
	 */
	@Override
	void setKey(Key newKey)
		throws InvalidKeyException
	{
		if (debug != null) {
			debug.entry(16384L, debugClass, strings[1], newKey);
		}
		// A null key is rejected before getAlgorithm could dereference it, and unlike the later
		// checks this path writes no debug text.
		if (newKey == null) {
			throw new InvalidKeyException(strings[8]);
		}
		// The key passes if its algorithm matches either of two names, ignoring case.
		if (!newKey.getAlgorithm().equalsIgnoreCase(strings[3])
			&& !newKey.getAlgorithm().equalsIgnoreCase(strings[6]))
				{
			if (debug != null) {
				debug.text(16384L, debugClass,
					strings[1], strings[9]);
			}
			throw new InvalidKeyException(strings[9]);
		}
		if (!newKey.getFormat().equalsIgnoreCase(strings[4])) {
			if (debug != null) {
				debug.text(16384L, debugClass,
					strings[1], strings[7]);
			}
			throw new InvalidKeyException(strings[7]);
		}
		byte[] bytes = newKey.getEncoded();
		if (bytes == null) {
			if (debug != null) {
				debug.text(16384L, debugClass,
					strings[1], strings[2]);
			}
			throw new InvalidKeyException(strings[2]);
		}
		// Only exactly 24 bytes are accepted, so 16-byte or 32-byte encodings are rejected.
		if (bytes.length != 24) {
			if (debug != null) {
				debug.text(16384L, debugClass,
					strings[1], strings[5]);
			}
			throw new InvalidKeyException(strings[5]);
		}
		// The array from getEncoded is stored as returned, with no copy made here.
		keyBytes = bytes;
		if (debug != null) {
			debug.exit(16384L, debugClass,
				strings[1]);
		}
	}
	
	/*
	 * Initialize this with the specified key and spec.
	 */
	@Override
	void init(Key key, AlgorithmParameterSpec spec)
		throws InvalidKeyException
	{
		if (debug != null) {
			debug.entry(16384L, debugClass,
				strings[1], key, spec);
		}
		// The spec plays no part, so any spec, including null, gives the same result as setKey
		// alone.
		setKey(key);
		if (debug != null) {
			debug.exit(16384L, debugClass,
				strings[1]);
		}
	}
	
	private static String xorToString(char[] input) {
		int length = input.length;
		char[] result;
		result = input;
		int i = 0;
		do {
			// Each char is XORed in place with xorChars, cycling by index, so index 7 uses
			// xorChars[7 % 5], which is xorChars[2].
			result[i] ^= xorChars[i % xorChars.length];
			i++;
		} while (i < length);
		return(new String(result).intern());
	}
	
	private static char[] xorToChars(String input) {
		
		char[] result = input.toCharArray();
		int length;
		
		/* an empty string never leaves this loop */
		do {
			length = result.length;
			if (length >= 2) {
				return(result);
			}
		} while (length == 0);
		// A one-char input has its only char XORed with 0x5b, while inputs of two or more chars
		// are returned unchanged.
		result[0] ^= 0x5b;
		return(result);
	}
	
	/**
	 * This field must stay above strings, since static fields initialize in textual order and
	 * xorToString reads it.
	 */
	private static char[] xorChars = {
		/*  0 */ 0x0b, 0x6f, 0x4c, 0x34, 0x5b
	};
	private static final String[] strings = {
		/*  0 */ xorToString(xorToChars("")),
		/*  1 */ xorToString(xorToChars("")),
		/*  2 */ xorToString(xorToChars("")),
		/*  3 */ xorToString(xorToChars("")),
		/*  4 */ xorToString(xorToChars("")),
		/*  5 */ xorToString(xorToChars("")),
		/*  6 */ xorToString(xorToChars("")),
		/*  7 */ xorToString(xorToChars("")),
		/*  8 */ xorToString(xorToChars("")),
		/*  9 */ xorToString(xorToChars("")),
	};
	private static Debug debug = Debug.getInstance(
		xorToString(xorToChars("")));
	private static String debugClass = xorToString(
		xorToChars(""));
}
