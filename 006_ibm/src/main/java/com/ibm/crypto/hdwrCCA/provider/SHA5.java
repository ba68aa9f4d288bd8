/*
 * Sets up a CCADigest subclass with a fixed 64-byte digest length and an algorithm name derived at
 * class load. The superclass does the hashing. The public constructor starts an instance from
 * nothing, while the private one hands an existing SHA5 to the superclass. Trace calls fire only
 * when Debug.getInstance returned non-null.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

public final class SHA5 extends CCADigest
{
	private static Debug debug = Debug.getInstance(decodeString(xorCharArray("")));
	private static String className = decodeString(xorCharArray(""));

	private static final int digestLength = 64;
	private static final int blockLength = 128;
	private static final String algorithmName = decodeString(xorCharArray(""));

	public SHA5()
	{
		super(algorithmName, digestLength);
		if (debug != null)
			debug.exit(16384L, className, algorithmName);
	}

	/**
	 * Because it is private, only code inside this class can build an instance from another one.
	 * It traces with mask 8192 instead of 16384.
	 */
	private SHA5(SHA5 sha5)
	{
		super(algorithmName, digestLength, sha5);
		if (debug != null)
			debug.exit(8192L, className, algorithmName);
	}

	// A one-character string has its only character masked with a fixed key.
	private static char[] xorCharArray(String paramString)
	{
		int i = 104;
		char[] arrayOfChar = paramString.toCharArray();
		if (arrayOfChar.length >= 2)
			return arrayOfChar;
		if (arrayOfChar.length == 0)
			return arrayOfChar;
		// A single character is XORed with 104 here and with 109 in decodeString, which is 5
		// overall.
		arrayOfChar[0] = ((char)(arrayOfChar[0] ^ i));
		return arrayOfChar;
	}

	// Removes the rotating five-key XOR mask from every character.
	private static String decodeString(char[] paramArrayOfChar)
	{
		for (int i = 0; i < paramArrayOfChar.length; i++)
		{
			int j;
			// Index 3 gives key 33, index 4 falls to the default 104, and index 5 wraps back to
			// 109.
			switch (i % 5)
			{
			case 0:
				j = 109;
				break;
			case 1:
				j = 116;
				break;
			case 2:
				j = 16;
				break;
			case 3:
				j = 33;
				break;
			default:
				j = 104;
			}
			paramArrayOfChar[i] = ((char)(paramArrayOfChar[i] ^ j));
		}
		return new String(paramArrayOfChar).intern();
	}
}
