/*
 * Defines a hardware RSA signature variant by passing an algorithm name, a key algorithm and an
 * OID to HardwareRSASignature. Each string is derived at class load through toXorChars and then
 * decodeString, with fields initialized in textual order. The constructor only adds a trace call
 * after the superclass returns.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public final class SHA5withRSA extends HardwareRSASignature
{
	private static Debug debug = Debug.getInstance(decodeString(toXorChars("")));
	private static String className = decodeString(toXorChars(""));
	private static final String keyAlgorithm = decodeString(toXorChars(""));
	private static final String algorithmName = decodeString(toXorChars(""));
	private static final String oid = decodeString(toXorChars(""));

	public SHA5withRSA()
			throws NoSuchAlgorithmException, NoSuchProviderException
	{
		// Either checked exception from the superclass propagates out of this constructor, so the
		// caller gets no instance and no trace is written.
		super(algorithmName, keyAlgorithm, oid);
		if (debug != null)
			debug.exit(16384L, className, algorithmName);
	}

	// A one-character string has its only character masked with a fixed key.
	private static char[] toXorChars(String paramString)
	{
		int i = 16;
		char[] charencode = paramString.toCharArray();
		if (charencode.length >= 2)
			return charencode;
		if (charencode.length == 0)
			return charencode;
		// Together with decodeString's first key of 95, the lone character is XORed with 16 ^ 95 =
		// 79.
		charencode[0] = ((char)(charencode[0] ^ i));
		return charencode;
	}

	// Removes the rotating five-key XOR mask from every character.
	private static String decodeString(char[] paramArrayOfChar)
	{
		for (int i = 0; i < paramArrayOfChar.length; i++)
		{
			int j;
			// Position 6 gives 6 % 5 = 1, so the key is 32.
			switch (i % 5)
			{
			case 0:
				j = 95;
				break;
			case 1:
				j = 32;
				break;
			case 2:
				j = 29;
				break;
			case 3:
				j = 86;
				break;
			default:
				j = 16;
			}
			paramArrayOfChar[i] = ((char)(paramArrayOfChar[i] ^ j));
		}
		return new String(paramArrayOfChar).intern();
	}
}
