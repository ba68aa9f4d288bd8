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
	static final long serialVersionUID = -2260082526561564432L;
	private static final String[] strings = new String[5];
	private static Debug debug = null;
	private static String className = null;

	SealedObjectForKeyProtector(Serializable paramSerializable, Cipher paramCipher)
			throws IOException, IllegalBlockSizeException
	{
		super(paramSerializable, paramCipher);
		if (debug != null)
		{
			debug.entry(16384L, className, strings[4], paramSerializable, paramCipher);
			debug.exit(16384L, className, strings[4]);
		}
	}

	SealedObjectForKeyProtector(SealedObject paramSealedObject)
	{
		super(paramSealedObject);
		if (debug != null)
		{
			debug.entry(16384L, className, strings[4], paramSealedObject);
			debug.exit(16384L, className, strings[4]);
		}
	}

	AlgorithmParameters decodeParameters()
	{
		if (debug != null)
			debug.entry(16384L, className, strings[0]);
		AlgorithmParameters localAlgorithmParameters = null;
		if (this.encodedParams != null)
			try
			{
				// Fall back to the second provider when the first one is not installed.
				try
				{
					localAlgorithmParameters = AlgorithmParameters.getInstance(strings[2], strings[3]);
				}
				catch (NoSuchProviderException localNoSuchProviderException)
				{
					localAlgorithmParameters = AlgorithmParameters.getInstance(strings[2], strings[1]);
				}
				localAlgorithmParameters.init(this.encodedParams);
			}
			catch (NoSuchProviderException localNoSuchProviderException)
			{
				if (debug != null)
					debug.exception(16384L, className, strings[0], localNoSuchProviderException);
			}
			catch (NoSuchAlgorithmException localNoSuchAlgorithmException)
			{
				if (debug != null)
					debug.exception(16384L, className, strings[0], localNoSuchAlgorithmException);
			}
			catch (IOException localIOException)
			{
				if (debug != null)
					debug.exception(16384L, className, strings[0], localIOException);
			}
		if (debug != null)
			debug.exit(16384L, className, strings[0], localAlgorithmParameters);
		return localAlgorithmParameters;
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
