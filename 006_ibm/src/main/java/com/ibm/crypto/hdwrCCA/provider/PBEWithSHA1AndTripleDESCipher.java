package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEParameterSpec;

/*
 * This class implements password based encryption/decryption, using SHA-1 for
 * message digestion and Triple DES for the encryption/decryption.
 */
public final class PBEWithSHA1AndTripleDESCipher extends CipherSpi {

	// member variables
	protected DESedeCipher cipher;
	protected byte[] salt;
	protected int iterationCount = 10;

	private static Debug debug;
	private static String debugName;
	private static final String[] strings;

	// constructor
	public PBEWithSHA1AndTripleDESCipher() throws NoSuchAlgorithmException,
			NoSuchPaddingException
	{
		if (debug != null)
		{
			debug.entry(16384L, debugName, strings[3]);
		}

		// does the current classloader have permissions?
		IBMJCECCA.initialize();
		if (!IBMJCECCA.isClassVerified(
				this.getClass()))
		{
			if (debug != null)
			{
				debug.text(16384L, debugName, strings[3],
						strings[5]);
			}
			throw new SecurityException(strings[5]);
		}

		cipher = new DESedeCipher();
		cipher.engineSetMode(strings[1]);
		cipher.engineSetPadding(strings[4]);

		if (debug != null)
		{
			debug.exit(16384L, debugName, strings[3]);
		}
	}

	/*
	 * A wrapper for setting the mode of this cipher. Only the mode of the
	 * underlying cipher is accepted.
	 */
	@Override
	protected void engineSetMode(String mode) throws NoSuchAlgorithmException
	{
		if (debug != null)
		{
			debug.entry(16384L, debugName, strings[0], mode);
		}

		if (mode == null)
		{
			if (debug != null)
			{
				debug.exit(16384L, debugName, strings[0]);
			}
			return;
		}

		if (!mode.equalsIgnoreCase(strings[1]))
		{
			if (debug != null)
			{
				debug.text(16384L, debugName, strings[0],
						strings[2] + mode);
			}
			throw new NoSuchAlgorithmException(strings[2] + mode);
		}

		if (debug != null)
		{
			debug.exit(16384L, debugName, strings[0]);
		}
	}

	/*
	 * A wrapper that sets the padding mechanism for this cipher.
	 */
	@Override
	protected void engineSetPadding(String padding)
			throws NoSuchPaddingException
	{
		if (debug != null)
		{
			debug.entry(16384L, debugName, strings[24], padding);
		}

		if (padding == null)
		{
			if (debug != null)
			{
				debug.exit(16384L, debugName, strings[24]);
			}
			return;
		}

		if (!padding.equalsIgnoreCase(strings[4]))
		{
			if (debug != null)
			{
				debug.text(16384L, debugName, strings[24],
						strings[23] + padding);
			}
			throw new NoSuchPaddingException(strings[23] + padding);
		}

		if (debug != null)
		{
			debug.exit(16384L, debugName, strings[24]);
		}
	}

	/*
	 * This method simply calls engineGetBlockSize of the underlying cipher.
	 */
	@Override
	protected int engineGetBlockSize()
	{
		if (debug != null)
		{
			debug.entry(16384L, debugName, strings[36]);
		}

		int blockSizeResult = cipher.engineGetBlockSize();

		if (debug != null)
		{
			debug.exit(16384L, debugName, strings[36],
					blockSizeResult);
		}

		return blockSizeResult;
	}

	/*
	 * This method simply calls engineGetOutputSize of the underlying cipher.
	 */
	@Override
	protected int engineGetOutputSize(int inputLength)
	{
		if (debug != null)
		{
			debug.entry(16384L, debugName, strings[32], new Integer(
					inputLength));
		}

		int outLengthInt = cipher.engineGetOutputSize(inputLength);

		if (debug != null)
		{
			debug.exit(16384L, debugName, strings[32],
					outLengthInt);
		}

		return outLengthInt;
	}

	/*
	 * This method simply calls engineGetIV of the underlying cipher.
	 */
	@Override
	protected byte[] engineGetIV()
	{
		if (debug != null)
		{
			debug.entry(16384L, debugName, strings[17]);
		}

		byte[] iv = cipher.engineGetIV();

		if (debug != null)
		{
			debug.exit(16384L, debugName, strings[17], iv);
		}

		return iv;
	}

	/*
	 * This method creates an algorithm parameters object with encoded PBE
	 * params. It is assumed that the key of the underlying engine has been
	 * diversified using this object's salt.
	 *  
	 */
	@Override
	protected AlgorithmParameters engineGetParameters()
	{
		if (debug != null)
		{
			debug.entry(16384L, PBEWithSHA1AndTripleDESCipher.debugName,
					strings[35]);
		}

		// without a salt (cipher not yet initialized) there are no parameters
		if (salt == null)
		{
			return null;
		}

		// make the specification for params
		AlgorithmParameterSpec pbeSpec = new PBEParameterSpec(salt,
				iterationCount);

		// select the provider
		String provider = strings[7];
		if (Security.getProvider(strings[7]) == null)
			provider = strings[10];

		// make the algorithm parameters object
		AlgorithmParameters params = null;
		try
		{
			params = AlgorithmParameters.getInstance(strings[13], provider);
		} catch (NoSuchAlgorithmException e)
		{
			if (debug != null)
			{
				debug.exception(16384L,
								PBEWithSHA1AndTripleDESCipher.debugName, strings[35], e);
			}
			throw new RuntimeException(strings[33]);
		} catch (NoSuchProviderException e)
		{
			if (debug != null)
			{
				debug.exception(16384L,
								PBEWithSHA1AndTripleDESCipher.debugName, strings[35], e);
			}
			throw new RuntimeException(strings[33]);
		}

		// set the parameters
		try
		{
			params.init(pbeSpec);
		} catch (InvalidParameterSpecException e)
		{
			if (debug != null)
			{
				debug.exception(16384L,
								PBEWithSHA1AndTripleDESCipher.debugName, strings[35], e);
			}
			throw new RuntimeException(strings[34]);
		}

		if (debug != null)
		{
			debug.exit(16384L, PBEWithSHA1AndTripleDESCipher.debugName,
					strings[35], params);
		}

		// the parameters are ready
		return params;
	}

	/*
	 * This method initializes the cipher without parameters, so a random salt
	 * is generated. Decryption and unwrapping need the original salt and are
	 * refused.
	 */
	@Override
	protected void engineInit(int opmode, Key key, SecureRandom random)
			throws InvalidKeyException
	{
		if (debug != null)
		{
			Object[] parms =
			{ new Integer(opmode), key, random };
			debug.entry(16384L, PBEWithSHA1AndTripleDESCipher.debugName,
					strings[6], parms);
		}

		// can't handle the decryption if the salt is unknown
		if (opmode == Cipher.DECRYPT_MODE || opmode == Cipher.UNWRAP_MODE)
		{
			if (debug != null)
			{
				debug.text(16384L,
						PBEWithSHA1AndTripleDESCipher.debugName, strings[6],
						strings[9]);
			}
			throw new InvalidKeyException(strings[9]);
		}
		try
		{
			// initialize with no algorithm parameters
			engineInit(opmode, key, (AlgorithmParameterSpec) null, random);
		} catch (InvalidAlgorithmParameterException e)
		{
			if (debug != null)
			{
				debug.exception(16384L,
								PBEWithSHA1AndTripleDESCipher.debugName, strings[6], e);
			}
			throw new RuntimeException(e.getMessage());
		}

		if (debug != null)
		{
			debug.exit(16384L, PBEWithSHA1AndTripleDESCipher.debugName,
					strings[6]);
		}
	}

	/*
	 * This method initializes the underlying engine with a key derived from a
	 * combination of the salt and the key's material, and uses the derived
	 * initialization vector.
	 */
	@Override
	protected void engineInit(int opmode, Key key,
			AlgorithmParameterSpec params, SecureRandom random)
			throws InvalidKeyException, InvalidAlgorithmParameterException
	{
		if (debug != null)
		{
			Object[] parms =
			{ new Integer(opmode), key, params, random };
			debug.entry(16384L, PBEWithSHA1AndTripleDESCipher.debugName,
					strings[6], parms);
		}

		// have to ensure that there are params to help decode
		if (opmode == Cipher.DECRYPT_MODE && params == null)
		{
			if (debug != null)
			{
				debug.text(16384L,
						PBEWithSHA1AndTripleDESCipher.debugName, strings[6],
						strings[9]);
			}
			throw new InvalidAlgorithmParameterException(strings[9]);
		}

		try
		{
			// the key's algorithm name must start with the expected prefix
			if (key == null
					|| !key.getAlgorithm().toUpperCase().startsWith(
							strings[13]))
			{
				if (debug != null)
				{
					debug.text(16384L,
							PBEWithSHA1AndTripleDESCipher.debugName, strings[6],
							strings[12]);
				}
				throw new InvalidKeyException(strings[12]);
			}

			// get the key's encoded form (the password bytes)
			byte[] keyEncoded = key.getEncoded();

			// if no parameters, make salt to use with digest
			if (params == null)
			{
				salt = new byte[8];
				random.nextBytes(salt);
			} else
			{
				// have params, parms of type PBEParameterSpec, use the salt
				// within
				if (!(params instanceof PBEParameterSpec))
				{
					if (debug != null)
					{
						debug.text(16384L,
								PBEWithSHA1AndTripleDESCipher.debugName,
								strings[6], strings[8]);
					}
					throw new InvalidAlgorithmParameterException(strings[8]);
				}

				salt = ((PBEParameterSpec) params).getSalt();

				if (salt.length != 8)
				{
					if (debug != null)
					{
						debug.text(16384L,
								PBEWithSHA1AndTripleDESCipher.debugName,
								strings[6], strings[11]);
					}
					throw new InvalidAlgorithmParameterException(strings[11]);
				}

				iterationCount = ((PBEParameterSpec) params).getIterationCount();
			}
			// End of salt rules/population.

			// pick the digest from the available provider
			MessageDigest md = null;
			if (Security.getProvider(strings[7]) == null) 
			{
				md = MessageDigest.getInstance(strings[14], strings[10]);
			}
			else
			{
				md = MessageDigest.getInstance(strings[14], strings[7]);
			}

			// if both halves of the salt are equal, rearrange the first half
			boolean use11220 = true;
			for (int i = 0; i < 4; i++)
			{
				if (salt[i] != salt[i + 4])
				{
					use11220 = false;
					break;
				}
			}
			if (use11220)
			{
				for (int i = 0; i < 2; i++)
				{
					byte tempB = salt[i];
					salt[i] = salt[3 - i];
					salt[2] = tempB;
				}
			}

			// Derive the key and initialization vector.
			// Each digest() call resets the digest.
			byte[] generatedKey = new byte[24];

			IvParameterSpec ivspec = null;

			for (int j = 0; j < 2; j++)
			{
				byte[] t1 = new byte[salt.length / 2];
				System.arraycopy(salt, j * (salt.length / 2), t1, 0, t1.length);

				// Pass through digest to derived key
				for (int i = 0; i < iterationCount; i++)
				{
					// update t[i]'s digest with the user's key
					md.update(t1); //Update with this half of the salt.
					md.update(keyEncoded);
					t1 = md.digest();
				}

				if (j == 0) // first half gives the first 16 key bytes
				{
					generatedKey = new byte[24];
					System.arraycopy(t1, 0, generatedKey, 0, 16);
				} else
				// second half gives the last 8 key bytes and the 8 byte IV
				{
					System.arraycopy(t1, 0, generatedKey, 16, 8);
					ivspec = new IvParameterSpec(t1, 8, 8);
				}
			}

			//Wipe password bytes
			Arrays.fill(keyEncoded, (byte) 0);

			// make the TripleDES key
			DESedeKey actualKey = new DESedeKey(generatedKey);

			// now init the cipher with this information
			cipher.engineInit(opmode, actualKey, ivspec, random);
		} catch (NoSuchAlgorithmException e)
		{
			if (debug != null)
			{
				debug.exception(16384L,
								PBEWithSHA1AndTripleDESCipher.debugName, strings[6], e);
			}
			throw new RuntimeException(e.getMessage());
		} catch (NoSuchProviderException e)
		{
			if (debug != null)
			{
				debug.exception(16384L,
								PBEWithSHA1AndTripleDESCipher.debugName, strings[6], e);
			}
			throw new RuntimeException(e.getMessage());
		}

		if (debug != null)
		{
			debug.exit(16384L, PBEWithSHA1AndTripleDESCipher.debugName,
					strings[6]);
		}
	}

	/*
	 * This method converts the algorithm parameters to a PBEParameterSpec and
	 * initializes with it.
	 */
	@Override
	protected void engineInit(int opmode, Key key,
			AlgorithmParameters params, SecureRandom random)
			throws InvalidKeyException, InvalidAlgorithmParameterException
	{
		if (debug != null)
		{
			Object[] parms =
			{ new Integer(opmode), key, params, random };
			debug.entry(16384L, PBEWithSHA1AndTripleDESCipher.debugName,
					strings[6], parms);
		}

		PBEParameterSpec pbps = null;

		// have params
		if (params != null)
		{
			try
			{
				// convert the params to a params spec of type PBEParameterSpec
				pbps = params
						.getParameterSpec(PBEParameterSpec.class);
			} catch (InvalidParameterSpecException e)
			{
				if (debug != null)
				{
					debug.text(16384L,
							PBEWithSHA1AndTripleDESCipher.debugName, strings[6],
							strings[37]);
				}
				throw new InvalidAlgorithmParameterException(strings[37]);
			}
		}

		// call engineInit with params spec
		engineInit(opmode, key, pbps, random);

		if (debug != null)
		{
			debug.exit(16384L, PBEWithSHA1AndTripleDESCipher.debugName,
					strings[6]);
		}
	}

	/*
	 * This method serves as a wrapper, simply calling the method of the same
	 * name of the underlying cipher.
	 */
	@Override
	protected byte[] engineUpdate(byte[] in, int inOffset, int inLen)
	{
		if (debug != null)
		{
			Object[] parms =
			{ in, new Integer(inOffset), new Integer(inLen) };
			debug.entry(16384L, debugName, strings[16], parms);
		}

		byte[] result = cipher.engineUpdate(in, inOffset, inLen);

		if (debug != null)
		{
			debug.exit(16384L, debugName, strings[16], result);
		}

		return result;
	}

	/*
	 * This method serves as a wrapper, simply calling the method of the same
	 * name of the underlying cipher
	 */
	@Override
	protected int engineUpdate(byte[] in, int inOffset, int inLen, byte[] out,
			int outOffset) throws javax.crypto.ShortBufferException
	{
		if (debug != null)
		{
			Object[] parms =
			{ in, new Integer(inOffset), new Integer(inLen), out,
					new Integer(outOffset) };
			debug.entry(16384L, debugName, strings[16], parms);
		}

		int result = cipher.engineUpdate(in, inOffset, inLen, out, outOffset);

		if (debug != null)
		{
			debug.exit(16384L, debugName, strings[16], result);
		}

		return result;
	}

	/*
	 * This method serves as a wrapper, simply calling the method of the same
	 * name of the underlying cipher
	 */
	@Override
	protected byte[] engineDoFinal(byte[] in, int inOffset, int inLen)
			throws javax.crypto.IllegalBlockSizeException,
			javax.crypto.BadPaddingException
	{
		if (debug != null)
		{
			Object[] parms =
			{ in, new Integer(inOffset), new Integer(inLen) };
			debug.entry(16384L, debugName, strings[15], parms);
		}

		byte[] result = cipher.engineDoFinal(in, inOffset, inLen);

		if (debug != null)
		{
			debug.exit(16384L, debugName, strings[15], result);
		}

		return result;
	}

	/*
	 * This method serves as a wrapper, simply calling the method of the same
	 * name of the underlying cipher
	 */
	@Override
	protected int engineDoFinal(byte[] in, int inOff, int inLen, byte[] out,
			int outOff) throws javax.crypto.ShortBufferException,
			javax.crypto.IllegalBlockSizeException,
			javax.crypto.BadPaddingException
	{
		if (debug != null)
		{
			Object[] parms =
			{ in, new Integer(inOff), new Integer(inLen), out,
					new Integer(outOff) };
			debug.entry(16384L, debugName, strings[15], parms);
		}

		int result = cipher.engineDoFinal(in, inOff, inLen, out, outOff);

		if (debug != null)
		{
			debug.exit(16384L, debugName, strings[15], result);
		}

		return result;
	}

	/**
	 * This method simply calls the method of the same name in the underlying
	 * cipher.
	 */
	@Override
	protected int engineGetKeySize(Key key)
	{
		return cipher.engineGetKeySize(key);
	}

	/**
	 * This method encrypts the encoded form of a secret key. If the
	 * encryption fails with a BadPaddingException, the returned value is
	 * <code>null</code>.
	 */
	@Override
	protected byte[] engineWrap(Key key) throws IllegalBlockSizeException,
			InvalidKeyException
	{
		if (debug != null)
		{
			debug.entry(16384L, PBEWithSHA1AndTripleDESCipher.debugName,
					strings[29], key);
		}

		byte[] encoded = null;

		// disallow a null key
		if (null == key)
		{
			InvalidKeyException e = new InvalidKeyException(strings[31]);
			if (debug != null)
			{
				debug.exception(16384L,
								PBEWithSHA1AndTripleDESCipher.debugName, strings[29], e);
			}
			throw e;
		}
		// ensure that this is not being asked to wrap a public key
		if (key instanceof PublicKey)
		{
			InvalidKeyException e = new InvalidKeyException(strings[27]);
			if (debug != null)
			{
				debug.exception(16384L,
								PBEWithSHA1AndTripleDESCipher.debugName, strings[29], e);
			}
			throw e;
		}
		// ensure that this is not being asked to wrap a private key
		if (key instanceof PrivateKey)
		{
			InvalidKeyException e = new InvalidKeyException(strings[30]);
			if (debug != null)
			{
				debug.exception(16384L,
								PBEWithSHA1AndTripleDESCipher.debugName, strings[29], e);
			}
			throw e;
		}
		try
		{
			// assert key is a symmetric key:
			// - check the key's encoding format
			String expectedFormat = strings[25];
			String f = key.getFormat();

			if (!expectedFormat.equalsIgnoreCase(f))
			{
				String text = strings[28] + f + "";

				InvalidKeyException e = new InvalidKeyException(text);
				if (debug != null)
				{
					debug.text(16384L,
							PBEWithSHA1AndTripleDESCipher.debugName, strings[29],
							text);
					debug.exception(16384L,
							PBEWithSHA1AndTripleDESCipher.debugName, strings[29],
							e);
					debug.exit(16384L,
							PBEWithSHA1AndTripleDESCipher.debugName, strings[29]);
				}

				throw e;
			}
			encoded = key.getEncoded();

			// this guards against getEncoded returning no key material
			if (encoded == null || encoded.length == 0)
			{
				if (debug != null)
				{
					debug.text(16384L,
							PBEWithSHA1AndTripleDESCipher.debugName, strings[29],
							strings[26]);
				}
				throw new InvalidKeyException(strings[26]);
			} // endif

			encoded = engineDoFinal(encoded, 0, encoded.length);

		} catch (BadPaddingException ex)
		{
			if (debug != null)
			{
				debug.exception(16384L,
						PBEWithSHA1AndTripleDESCipher.debugName, strings[29],
						ex);
			}
			encoded = null;
		}

		if (debug != null)
		{
			debug.exit(16384L, PBEWithSHA1AndTripleDESCipher.debugName,
					strings[29], encoded);
		}

		return encoded;
	}

	/**
	 * This method decrypts a wrapped key. Only secret keys can be rebuilt;
	 * other key types are rejected, and an unknown type gives
	 * <code>null</code>.
	 */
	@Override
	protected java.security.Key engineUnwrap(byte[] wrappedKey,
			String algorithm, int type) throws InvalidKeyException,
			NoSuchAlgorithmException
	{
		java.security.Key unwrappedKey = null;

		if (debug != null)
		{
			Object[] parms =
			{ wrappedKey, algorithm, new Integer(type) };
			debug.entry(16384L, PBEWithSHA1AndTripleDESCipher.debugName,
					strings[21], parms);
		}

		// disallow unwrapping to keys without a specified algorithm
		if (null == algorithm || "".equals(algorithm))
		{
			NoSuchAlgorithmException e = new NoSuchAlgorithmException(
					strings[19]);
			if (debug != null)
			{
				debug.exception(16384L,
								PBEWithSHA1AndTripleDESCipher.debugName, strings[21], e);
			}
			throw e;
		}
		// disallow a null or empty wrapped key
		if (null == wrappedKey || 0 == wrappedKey.length)
		{
			InvalidKeyException e = new InvalidKeyException(strings[22]);
			if (debug != null)
			{
				debug.exception(16384L,
								PBEWithSHA1AndTripleDESCipher.debugName, strings[21], e);
			}
			throw e;
		}

		byte[] encoded;
		try
		{
			// decrypt it.
			encoded = engineDoFinal(wrappedKey, 0, wrappedKey.length);
		} catch (BadPaddingException ex)
		{
			if (debug != null)
			{
				debug.exception(16384L,
						PBEWithSHA1AndTripleDESCipher.debugName, strings[21],
						ex);
			}
			throw new InvalidKeyException();
		} catch (IllegalBlockSizeException ex2)
		{
			if (debug != null)
			{
				debug.exception(16384L,
						PBEWithSHA1AndTripleDESCipher.debugName, strings[21],
						ex2);
			}
			throw new InvalidKeyException();
		}

		// handle the three wrapping types
		switch (type)
		{
			case Cipher.SECRET_KEY:
				// build the secret key
				unwrappedKey = ConstructKeys.createSecretKey(encoded, algorithm);
				break;
			case Cipher.PRIVATE_KEY:
				{
					IllegalArgumentException e = new IllegalArgumentException(
							strings[18]);
					if (debug != null)
					{
						debug.exception(16384L,
								PBEWithSHA1AndTripleDESCipher.debugName,
								strings[21], e);
					}
					throw e;
				}
			case Cipher.PUBLIC_KEY:
				{
					IllegalArgumentException e = new IllegalArgumentException(
							strings[20]);
					if (debug != null)
					{
						debug.exception(16384L,
								PBEWithSHA1AndTripleDESCipher.debugName,
								strings[21], e);
					}
					throw e;
				}
		}

		if (debug != null)
		{
			debug.exit(16384L, PBEWithSHA1AndTripleDESCipher.debugName,
					strings[21], unwrappedKey);
		}

		return unwrappedKey;
	}

	static
	{
		// unscramble the message table
		String[] scrambled =
		{
			// 0-9
			"", "", "", "", "", "", "", "", "", "",
			// 10-19
			"", "", "", "", "", "", "", "", "", "",
			// 20-29
			"", "", "", "", "", "", "", "", "", "",
			// 30-37
			"", "", "", "", "", "", "", "" };
		String[] unscrambled = new String[scrambled.length];
		for (int i = 0; i < scrambled.length; i++)
		{
			unscrambled[i] = unscrambleToString(scrambleToChars(scrambled[i]));
		}
		strings = unscrambled;

		// initialize debug
		debug = Debug.getInstance(unscrambleToString(scrambleToChars("")));
		debugName = unscrambleToString(scrambleToChars(""));
	}

	// unscramble the strings: a single char is XORed with a fixed key
	private static char[] scrambleToChars(String s)
	{
		int key = 0x38;
		char[] valueChars = s.toCharArray();

		if (valueChars.length < 2)
		{
			if (valueChars.length == 0)
			{
				return valueChars;
			}
			valueChars[0] ^= key;
			return valueChars;
		}

		return valueChars;
	}

	// unscramble the strings: each char is XORed with a key chosen by its position
	private static String unscrambleToString(char[] s)
	{
		int key1 = 0x1A;
		int key2 = 0x38;
		int key3 = 0x1C;
		int key4 = 0x03;

		char[] numChars = s;
		int limit = numChars.length;

		// Unscramble chars
		for (int count = 0; count < limit; count++)
		{
			switch (count % 5)
			{
				case 0:
					numChars[count] ^= key1;
					break;
				case 1:
					numChars[count] ^= key2;
					break;
				case 2:
					numChars[count] ^= key3;
					break;
				case 3:
					numChars[count] ^= key4;
					break;
				default:
					numChars[count] ^= key2;
					break;
			}
		}

		return new String(numChars).intern();
	}

}
