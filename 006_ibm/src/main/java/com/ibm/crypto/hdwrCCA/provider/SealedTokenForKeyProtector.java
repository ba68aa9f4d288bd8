/*
 * Holds an encrypted token together with the salt and iteration count of its PBE parameters, as a
 * Serializable value. The constructor splits a PBEParameterSpec into two fields, and
 * getParameterSpec rebuilds an equivalent spec from them. Only the three instance fields are
 * serialized. The static block at the end fills in the trace labels.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.io.Serializable;

import javax.crypto.spec.PBEParameterSpec;

final class SealedTokenForKeyProtector
		implements Serializable
{
	byte[] encToken = null;

	byte[] salt = null;

	int iterCount = 0;
	/**
	 * Kept fixed so tokens that were already serialized still deserialize; changing it makes
	 * reading them fail with InvalidClassException.
	 */
	static final long serialVersionUID = 3547245996648011551L;
	private static final String[] strings = new String[3];
	private static Debug debug = null;
	private static String className = null;

	SealedTokenForKeyProtector(byte[] encToken, PBEParameterSpec paramSpec)
	{
		// Tracing happens before the fields are set, and a null paramSpec then throws
		// NullPointerException at getSalt.
		if (debug != null)
		{
			debug.entry(16384L, className, strings[2], encToken, paramSpec);
			debug.exit(16384L, className, strings[2]);
		}
		this.encToken = encToken;
		this.salt = paramSpec.getSalt();
		this.iterCount = paramSpec.getIterationCount();
	}

	protected PBEParameterSpec getParameterSpec()
	{
		if (debug != null)
		{
			debug.entry(16384L, className, strings[1]);
			debug.exit(16384L, className, strings[1], this.salt);
		}
		// A new spec is built on each call from the stored salt and iterCount.
		return new PBEParameterSpec(this.salt, this.iterCount);
	}

	protected byte[] getEncToken()
	{
		if (debug != null)
		{
			debug.entry(16384L, className, strings[0]);
			debug.exit(16384L, className, strings[0], this.encToken);
		}
		// Returns the stored array reference itself, so any change a caller makes to it changes
		// this token.
		return this.encToken;
	}

	// A one-character string has its only character masked with a fixed key.
	private static char[] unmaskChars(String paramString)
	{
		int i = 118;
		char[] arrayOfChar = paramString.toCharArray();
		if (arrayOfChar.length >= 2)
			return arrayOfChar;
		if (arrayOfChar.length == 0)
			return arrayOfChar;
		arrayOfChar[0] = ((char)(arrayOfChar[0] ^ i));
		return arrayOfChar;
	}

	// Removes the rotating five-key XOR mask from every character.
	private static String unmaskString(char[] paramArrayOfChar)
	{
		for (int i = 0; i < paramArrayOfChar.length; i++)
		{
			int j;
			switch (i % 5)
			{
			case 0:
				j = 84;
				break;
			case 1:
				j = 36;
				break;
			case 2:
				j = 82;
				break;
			case 3:
				j = 102;
				break;
			default:
				j = 118;
			}
			paramArrayOfChar[i] = ((char)(paramArrayOfChar[i] ^ j));
		}
		return new String(paramArrayOfChar).intern();
	}

	/**
	 * This block must stay after the field declarations, because their "= null" initializers run
	 * in textual order and would otherwise overwrite debug and className.
	 */
	static
	{
		strings[0] = unmaskString(unmaskChars(""));
		strings[1] = unmaskString(unmaskChars(""));
		strings[2] = unmaskString(unmaskChars(""));

		debug = Debug.getInstance(unmaskString(unmaskChars("")));
		className = unmaskString(unmaskChars(""));
	}
}
