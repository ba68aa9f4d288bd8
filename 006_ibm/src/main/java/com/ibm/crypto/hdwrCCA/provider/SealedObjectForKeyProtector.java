/*
 * Extends SealedObject so a Serializable can be sealed with a Cipher, or an existing SealedObject
 * wrapped, and cipher parameters later rebuilt from the stored encoded bytes. Provider names, the
 * parameter algorithm and trace labels sit in the strings array, which the static block fills.
 * decodeParameters tries one provider, falls back to another, and returns null instead of throwing
 * on failure.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.io.IOException;
import java.io.Serializable;
import java.security.AlgorithmParameters;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SealedObject;

final class SealedObjectForKeyProtector extends SealedObject
{
	/**
	 * Kept fixed so earlier serialized instances still deserialize; changing it makes reading them
	 * fail with InvalidClassException.
	 */
	static final long serialVersionUID = -2260082526561564432L;
	private static final String[] strings = new String[5];
	private static Debug debug = null;
	private static String className = null;

	/**
	 * The superclass serializes the object and encrypts it with the given cipher, which must
	 * already be initialized. Its IOException and IllegalBlockSizeException propagate to the
	 * caller.
	 */
	SealedObjectForKeyProtector(Serializable object, Cipher cipher)
			throws IOException, IllegalBlockSizeException
	{
		super(object, cipher);
		if (debug != null)
		{
			debug.entry(16384L, className, strings[4], object, cipher);
			debug.exit(16384L, className, strings[4]);
		}
	}

	/**
	 * Takes its state from an existing SealedObject, so a plain SealedObject can become this
	 * subclass and gain decodeParameters.
	 */
	SealedObjectForKeyProtector(SealedObject sealedObject)
	{
		super(sealedObject);
		if (debug != null)
		{
			debug.entry(16384L, className, strings[4], sealedObject);
			debug.exit(16384L, className, strings[4]);
		}
	}

	AlgorithmParameters decodeParameters()
	{
		if (debug != null)
			debug.entry(16384L, className, strings[0]);
		AlgorithmParameters params = null;
		// encodedParams is the protected SealedObject field holding the encoded parameters; when
		// it is null the method returns null.
		if (this.encodedParams != null)
			try
			{
				// Fall back to the second provider when the first one is not installed.
				try
				{
					params = AlgorithmParameters.getInstance(strings[2], strings[3]);
				}
				catch (NoSuchProviderException e)
				{
					params = AlgorithmParameters.getInstance(strings[2], strings[1]);
				}
				params.init(this.encodedParams);
			}
			catch (NoSuchProviderException e)
			{
				if (debug != null)
					debug.exception(16384L, className, strings[0], e);
			}
			catch (NoSuchAlgorithmException e)
			{
				if (debug != null)
					debug.exception(16384L, className, strings[0], e);
			}
			catch (IOException e)
			{
				if (debug != null)
					debug.exception(16384L, className, strings[0], e);
			}
		if (debug != null)
			debug.exit(16384L, className, strings[0], params);
		// Callers must handle null, which comes back when no parameters were stored or when a
		// lookup failed.
		return params;
	}

	// A one-character string has its only character masked with a fixed key.
	private static char[] unmaskChars(String paramString)
	{
		int i = 55;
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
				j = 23;
				break;
			case 1:
				j = 52;
				break;
			case 2:
				j = 76;
				break;
			case 3:
				j = 49;
				break;
			default:
				j = 55;
			}
			paramArrayOfChar[i] = ((char)(paramArrayOfChar[i] ^ j));
		}
		return new String(paramArrayOfChar).intern();
	}

	/**
	 * Static initializers run in textual order, so any "= null" declaration placed after this
	 * block would reset debug and className.
	 */
	static
	{
		strings[1] = unmaskString(unmaskChars(""));
		strings[0] = unmaskString(unmaskChars(""));
		strings[2] = unmaskString(unmaskChars(""));
		strings[3] = unmaskString(unmaskChars(""));
		strings[4] = unmaskString(unmaskChars(""));
		debug = Debug.getInstance(unmaskString(unmaskChars("")));
		className = unmaskString(unmaskChars(""));
	}
}
