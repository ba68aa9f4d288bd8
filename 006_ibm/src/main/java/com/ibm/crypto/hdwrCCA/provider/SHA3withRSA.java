/*
 * Defines a signature class whose constructor hands three fixed strings to HardwareRSASignature:
 * an algorithm name, a key algorithm and an OID. The superclass does the signing work. Every
 * string field is built at class load by passing a literal through xorCharArray and then
 * decodeString.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public final class SHA3withRSA extends HardwareRSASignature
{
	private static Debug debug = Debug.getInstance(decodeString(xorCharArray("")));
	private static String className = decodeString(xorCharArray(""));
	private static final String keyAlgorithm = decodeString(xorCharArray(""));
	private static final String algorithmName = decodeString(xorCharArray(""));
	private static final String oid = decodeString(xorCharArray(""));

	public SHA3withRSA()
			throws NoSuchAlgorithmException, NoSuchProviderException
	{
		// The superclass constructor runs first and may throw either checked exception. The trace
		// call below runs only if that constructor returns and Debug.getInstance gave a non-null
		// instance.
		super(algorithmName, keyAlgorithm, oid);
		if (debug != null)
			debug.exit(16384L, className, algorithmName);
	}

	// A one-character string has its only character masked with a fixed key.
	private static char[] xorCharArray(String paramString)
	{
		int i = 60;
		char[] arrayOfChar = paramString.toCharArray();
		if (arrayOfChar.length >= 2)
			return arrayOfChar;
		if (arrayOfChar.length == 0)
			return arrayOfChar;
		// With decodeString applied afterwards, a lone character is XORed with 60 and then 17,
		// which is 45 overall.
		arrayOfChar[0] = ((char)(arrayOfChar[0] ^ i));
		return arrayOfChar;
	}

	// Removes the rotating five-key XOR mask from every character.
	private static String decodeString(char[] paramArrayOfChar)
	{
		for (int i = 0; i < paramArrayOfChar.length; i++)
		{
			int j;
			// The key depends on position: index 7 gives 7 % 5 = 2, so the key is 83.
			switch (i % 5)
			{
			case 0:
				j = 17;
				break;
			case 1:
				j = 83;
				break;
			case 2:
				j = 83;
				break;
			case 3:
				j = 75;
				break;
			default:
				j = 60;
			}
			paramArrayOfChar[i] = ((char)(paramArrayOfChar[i] ^ j));
		}
		// intern returns the pooled instance for equal contents.
		return new String(paramArrayOfChar).intern();
	}
}
