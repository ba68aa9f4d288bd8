/*
 * Generates random secret keys for the JCE. The constructor fixes the algorithm name and a default
 * byte count. One engineInit overload may replace the randomness source or the count.
 * engineGenerateKey fills that many random bytes and wraps them in a SecretKeySpec named by the
 * algorithm. Initializing with a parameter spec is always refused. The trace strings and debug
 * handle come from static tables that are built once when the class loads.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

class CcaSecretKeyGenerator
extends KeyGeneratorSpi
{

    private String algorithm = null;
    private String provider = null;
    /**
     * Number of key bytes engineGenerateKey produces. The constructor sets it as given.
     * engineInit(int, SecureRandom) sets it from a size in bits.
     */
    private int keyLength = 0;
    /**
     * Stays null until an engineInit call supplies a source. engineGenerateKey fills it lazily and
     * keeps it for later keys.
     */
    private SecureRandom random = null;

	public CcaSecretKeyGenerator(String algorithm, String provider, int keyLength) {
        if (CcaSecretKeyGenerator.debug != null)
			{
				Object args[] = {
					algorithm, provider, new Integer(keyLength)
				};
				CcaSecretKeyGenerator.debug.entry(16384L, CcaSecretKeyGenerator.debugClass, CcaSecretKeyGenerator.strings[1], args);
			}

			IBMJCECCA.initialize();

			this.algorithm = algorithm;
			this.provider = provider;
			this.keyLength = keyLength;

			if (CcaSecretKeyGenerator.debug != null)
				CcaSecretKeyGenerator.debug.exit(16384L, debugClass, strings[1]);
    }

	@Override
	protected void engineInit(SecureRandom random)
	{
		if (CcaSecretKeyGenerator.debug != null)
		{
			CcaSecretKeyGenerator.debug.entry(16384L, CcaSecretKeyGenerator.debugClass, CcaSecretKeyGenerator.strings[0], random);
		}

		this.random = random;

		if (CcaSecretKeyGenerator.debug != null)
			CcaSecretKeyGenerator.debug.exit(16384L, debugClass, strings[0]);
	}

	@Override
	protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
	throws InvalidAlgorithmParameterException
	{
		if (CcaSecretKeyGenerator.debug != null)
		{
			CcaSecretKeyGenerator.debug.entry(16384L, CcaSecretKeyGenerator.debugClass, CcaSecretKeyGenerator.strings[0], params, random);
			CcaSecretKeyGenerator.debug.text(16384L, debugClass, strings[0], (new StringBuilder()).append(provider).append(strings[4]).toString());
		}
		// Any spec, null included, is refused. The message is the provider name followed by a
		// fixed suffix from the string table.
		throw new InvalidAlgorithmParameterException((new StringBuilder()).append(provider).append(strings[4]).toString());
	}

	@Override
	protected void engineInit(int keySize, SecureRandom random)
	{
		if (CcaSecretKeyGenerator.debug != null)
		{
			CcaSecretKeyGenerator.debug.entry(16384L, CcaSecretKeyGenerator.debugClass, CcaSecretKeyGenerator.strings[0], new Integer(keySize), random);
		}
		// Round up to the next byte if it's not an even multiple of 8 bits.
		this.keyLength = (keySize + 7) / 8;      
		// The byte count set above is kept, for example 128 bits gives (128+7)/8 = 16 bytes and
		// 100 bits gives 13. This call also stores the given random, so passing null clears an
		// earlier source and later generation falls back to the default.
		engineInit(random);

		if (CcaSecretKeyGenerator.debug != null)
			CcaSecretKeyGenerator.debug.exit(16384L, debugClass, strings[0]);
	}

@Override
protected SecretKey engineGenerateKey() {
	      if (CcaSecretKeyGenerator.debug != null)
		{
			CcaSecretKeyGenerator.debug.entry(16384L, CcaSecretKeyGenerator.debugClass, CcaSecretKeyGenerator.strings[2]);
		}
       
		if (random == null) {
			try { 
				// First tries the SecureRandom algorithm named by strings[3]. If that is
				// unavailable, it falls back to the platform default. Either way, the source is
				// kept for later keys.
				random = SecureRandom.getInstance(strings[3]);
			} catch (NoSuchAlgorithmException ex) {
				if (CcaSecretKeyGenerator.debug != null)
					CcaSecretKeyGenerator.debug.exception(16384L, debugClass, strings[2], ex);

				random = new SecureRandom();
			}
		}

		// With keyLength zero the array is empty, and SecretKeySpec rejects an empty key with
		// IllegalArgumentException. A negative count fails here with NegativeArraySizeException.
		byte bytes[] = new byte[keyLength];
		random.nextBytes(bytes);

		SecretKeySpec key = new SecretKeySpec(bytes, algorithm);

		if (CcaSecretKeyGenerator.debug != null)
			CcaSecretKeyGenerator.debug.exit(16384L, debugClass, strings[2], key);

		return key;
    }
	private static Debug debug;
	private static String debugClass;

	/**
	 * Trace names and messages at indices 0 to 4, filled once by the static initializer below.
	 */
	private static final String[] strings;

	static {
		String[] s = new String[5];
		s[0] = decodeString(toXorChars(""));
		s[1] = decodeString(toXorChars(""));
		s[2] = decodeString(toXorChars(""));
		s[3] = decodeString(toXorChars(""));
		s[4] = decodeString(toXorChars(""));
		strings = s;
		CcaSecretKeyGenerator.debug = Debug.getInstance(decodeString(toXorChars("")));
		CcaSecretKeyGenerator.debugClass = decodeString(toXorChars(""));
	}

			// A single-character string gets its only character XORed once more.
			private static char[] toXorChars(String s)
			{
				char[] chars = s.toCharArray();
				if (chars.length == 1)
					chars[0] ^= 65;

				return chars;
			}

			/**
			 * Each character is XORed in place with one of five constants picked by its index mod
			 * 5, so the pattern repeats every five characters. The result is interned so equal
			 * strings share one instance.
			 */
			private static String decodeString(char[] chars)
			{
				for (int i = 0; i < chars.length; i++)
					switch (i % 5)
					{
					case 0: // '\0'
						chars[i] ^= 71;
						break;

					case 1: // '\001'
						chars[i] ^= 90;
						break;

					case 2: // '\002'
						chars[i] ^= 48;
						break;

					case 3: // '\003'
						chars[i] ^= 17;
						break;

					default:
						chars[i] ^= 65;
						break;

					}

				return (new String(chars)).intern();
			}

}
