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
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEParameterSpec;

public final class PBEWithSHA1AndDESCipher extends CipherSpi {

	protected DESCipher cipher;
	protected int iterationCount;
	protected byte[] salt;
	
	public PBEWithSHA1AndDESCipher()
		throws NoSuchAlgorithmException, NoSuchPaddingException {
		iterationCount = 10;
		if (debug != null) {
			debug.entry(16384L,
						debugClassName,
						decodedStrings[4]);
		}
		IBMJCECCA.initialize();
		if (!IBMJCECCA.isClassVerified(getClass())) {
			if (debug != null) {
				debug.text(16384L,
						   debugClassName,
						   decodedStrings[4],
						   decodedStrings[2]);
			}
			throw new SecurityException(decodedStrings[2]);
		}
		else {
			cipher = new DESCipher(decodedStrings[3], decodedStrings[1]);
			if (debug != null) {
				debug.exit(16384L,
						   debugClassName,
						   decodedStrings[4]);
			}
		}
	}

	protected void engineSetMode(String s)
		throws NoSuchAlgorithmException {
		if (debug != null) {
			debug.entry(16384L,
						debugClassName,
						decodedStrings[22],
						s);
		}
		if (s != null &&  !s.equalsIgnoreCase(decodedStrings[3])) {
			if (debug != null) {
				debug.text(16384L,
						   debugClassName,
						   decodedStrings[22],
						   decodedStrings[23] + s);
			}
			throw new NoSuchAlgorithmException(decodedStrings[23] + s);
		}
		else {
			if (debug != null) {
				debug.exit(16384L,
						   debugClassName,
						   decodedStrings[22]);
			}
		}
	}

	protected void engineSetPadding(String s)
		throws NoSuchPaddingException {
		if (debug != null) {
			debug.entry(16384L,
						debugClassName,
						decodedStrings[29],
						s);
		}
		if (s != null &&  !s.equalsIgnoreCase(decodedStrings[1])) {
			if (debug != null) {
				debug.text(16384L,
						   debugClassName,
						   decodedStrings[29],
						   decodedStrings[30] + s);
			}
			throw new NoSuchPaddingException(decodedStrings[30] + s);
		}
		else {
			if (debug != null) {
				debug.exit(16384L,
						   debugClassName,
						   decodedStrings[29]);
			}
		}
	}

	protected int engineGetBlockSize() {
		if (debug != null) {
			debug.entry(16384L,
						debugClassName,
						decodedStrings[5]);
		}
		int i = cipher.engineGetBlockSize();
		if (debug != null) {
			debug.exit(16384L,
					   debugClassName,
					   decodedStrings[5],
					   i);
		}
		return i;
	}

	protected int engineGetOutputSize(int i) {
		if (debug != null) {
			debug.entry(16384L,
						debugClassName,
						decodedStrings[0]);
		}
		int j = cipher.engineGetOutputSize(i);
		if (debug != null) {
			debug.exit(16384L,
					   debugClassName,
					   decodedStrings[0],
					   j);
		}
		return j;
	}

	protected byte[] engineGetIV() {
		if (debug != null) {
			debug.entry(16384L,
						debugClassName,
						decodedStrings[6]);
		}
		byte iv[] = cipher.engineGetIV();

		if (debug != null) {
			debug.exit(16384L,
					   debugClassName,
					   decodedStrings[6],
					   iv);
		}
		return iv;
	}

	protected AlgorithmParameters engineGetParameters() {
		if(debug != null) {
			debug.entry(16384L, PBEWithSHA1AndDESCipher.debugClassName, decodedStrings[20]);
		}
		AlgorithmParameters algorithmparameters = null;
		if(salt == null)
			return null;
		PBEParameterSpec pbeparameterspec = new PBEParameterSpec(salt, iterationCount);
		String s = decodedStrings[13];
		if(Security.getProvider(decodedStrings[13]) == null)
			s = decodedStrings[15];
		try
		{
			algorithmparameters = AlgorithmParameters.getInstance(decodedStrings[11], s);
		}
		catch(NoSuchAlgorithmException nosuchalgorithmexception)
		{
			if(debug != null)
				debug.exception(16384L, PBEWithSHA1AndDESCipher.debugClassName, decodedStrings[20],
						nosuchalgorithmexception);
			throw new RuntimeException(decodedStrings[21]);
		}
		catch(NoSuchProviderException nosuchproviderexception)
		{
			if(debug != null)
				debug.exception(16384L, PBEWithSHA1AndDESCipher.debugClassName, decodedStrings[20],
						nosuchproviderexception);
			throw new RuntimeException(decodedStrings[21]);
		}
		try
		{
			algorithmparameters.init(pbeparameterspec);
		}
		catch(InvalidParameterSpecException invalidparameterspecexception)
		{
			if(debug != null)
				debug.exception(16384L, PBEWithSHA1AndDESCipher.debugClassName, decodedStrings[20],
						invalidparameterspecexception);
			throw new RuntimeException(decodedStrings[19]);
		}
		if(debug != null)
			debug.exit(16384L, PBEWithSHA1AndDESCipher.debugClassName, decodedStrings[20], algorithmparameters);
		return algorithmparameters;
	}

	protected void engineInit(int i, Key key, SecureRandom securerandom)
			throws InvalidKeyException {
		if (debug != null) {
			Object mode = new Integer(i);	Object args[] = {
				mode, key, securerandom
			};
			debug.entry(16384L,
					     debugClassName,
					     decodedStrings[7],
					     args);
		}
		if(i == 2 || i == 4)
		{
			if(debug != null)
				debug.text(16384L, debugClassName, decodedStrings[7], decodedStrings[8]);
			throw new InvalidKeyException(decodedStrings[8]);
		}
		try
		{
			engineInit(i, key, (AlgorithmParameterSpec)null, securerandom);
		}
		catch(InvalidAlgorithmParameterException invalidalgorithmparameterexception)
		{
			if(debug != null)
				debug.exception(16384L, debugClassName, decodedStrings[7], invalidalgorithmparameterexception);
			throw new RuntimeException(invalidalgorithmparameterexception.getMessage());
		}
	}

	protected void engineInit(int i, Key key, AlgorithmParameterSpec algorithmparameterspec, SecureRandom securerandom)
		throws InvalidKeyException, InvalidAlgorithmParameterException
	{
		if(debug != null)
		{
			Object mode = new Integer(i);
			Object args[] = {
				mode, key, algorithmparameterspec, securerandom
			};
			debug.entry(16384L, debugClassName, decodedStrings[7], args);
		}
		if(i == 2 || i == 4)
			if(algorithmparameterspec == null)
			{
				if(debug != null)
					debug.text(16384L, debugClassName, decodedStrings[7], decodedStrings[8]);
				throw new InvalidAlgorithmParameterException(decodedStrings[8]);
			}
		try
		{
			if(key == null || !key.getAlgorithm().toUpperCase().startsWith(decodedStrings[11]))
			{
				if(debug != null)
					debug.text(16384L, debugClassName, decodedStrings[7], decodedStrings[10]);
				throw new InvalidKeyException(decodedStrings[10]);
			}
			if(algorithmparameterspec == null)
			{
				salt = new byte[8];
				securerandom.nextBytes(salt);
			} else
			if(algorithmparameterspec instanceof PBEParameterSpec)
			{
				salt = ((PBEParameterSpec)algorithmparameterspec).getSalt();
				if(salt.length != 8)
				{
					if(debug != null)
						debug.text(16384L, debugClassName, decodedStrings[7], decodedStrings[16]);
					throw new InvalidAlgorithmParameterException(decodedStrings[16]);
				}
				iterationCount = ((PBEParameterSpec)algorithmparameterspec).getIterationCount();
			} else
			{
				if(debug != null)
					debug.text(16384L, debugClassName, decodedStrings[7], decodedStrings[14]);
				throw new InvalidAlgorithmParameterException(decodedStrings[14]);
			}
			// hash password and salt repeatedly; the digest yields the DES key and the IV
			byte encodedKey[] = key.getEncoded();
			byte keyAndSalt[] = new byte[encodedKey.length + salt.length];
			System.arraycopy(encodedKey, 0, keyAndSalt, 0, encodedKey.length);
			Arrays.fill(encodedKey, (byte)0);
			System.arraycopy(salt, 0, keyAndSalt, encodedKey.length, salt.length);
			MessageDigest messagedigest;
			if(Security.getProvider(decodedStrings[13]) == null)
				messagedigest = MessageDigest.getInstance(decodedStrings[12], decodedStrings[15]);
			else
				messagedigest = MessageDigest.getInstance(decodedStrings[12], decodedStrings[13]);
			byte digest[] = keyAndSalt;
			for(int j = 0; j < iterationCount; j++)
			{
				messagedigest.update(digest);
				digest = messagedigest.digest();
			}

			Arrays.fill(keyAndSalt, (byte)0);
			DESKey deskey = new DESKey(digest);
			IvParameterSpec ivparameterspec = new IvParameterSpec(digest, 8, 8);
			cipher.engineInit(i, deskey, ivparameterspec, securerandom);
		}
		catch(NoSuchAlgorithmException nosuchalgorithmexception)
		{
			if(debug != null)
				debug.exception(16384L, debugClassName, decodedStrings[7], nosuchalgorithmexception);
			throw new RuntimeException(nosuchalgorithmexception.getMessage());
		}
		catch(NoSuchProviderException nosuchproviderexception)
		{
			if(debug != null)
				debug.exception(16384L, debugClassName, decodedStrings[7], nosuchproviderexception);
			throw new RuntimeException(nosuchproviderexception.getMessage());
		}
	}

	protected void engineInit(int i, Key key, AlgorithmParameters algorithmparameters, SecureRandom securerandom)
		throws InvalidKeyException, InvalidAlgorithmParameterException
	{
		PBEParameterSpec pbeparameterspec = null;
		if(debug != null)
		{
			Object mode = new Integer(i);
			Object args[] = {
				mode, key, algorithmparameters, securerandom
			};
			debug.entry(16384L, debugClassName, decodedStrings[7], args);
		}
		if(algorithmparameters != null)
			try
			{
				pbeparameterspec = (PBEParameterSpec)algorithmparameters.getParameterSpec(javax.crypto.spec.PBEParameterSpec.class);
			}
			catch(InvalidParameterSpecException invalidparameterspecexception)
			{
				if(debug != null)
					debug.exception(16384L, debugClassName, decodedStrings[7], invalidparameterspecexception);
				throw new InvalidAlgorithmParameterException(decodedStrings[9]);
			}
		engineInit(i, key, pbeparameterspec, securerandom);
		if(debug != null)
			debug.exit(16384L, debugClassName, decodedStrings[7]);
	}

	protected byte[] engineUpdate(byte input[], int i, int j)
	{
		if(debug != null)
		{
			Object inputArg = input;
			Object offsetArg = new Integer(i);
			Object lengthArg = new Integer(j);
			Object args[] = {
				inputArg, offsetArg, lengthArg
			};
			debug.entry(16384L, debugClassName, decodedStrings[18], args);
		}
		byte output[] = cipher.engineUpdate(input, i, j);
		if(debug != null)
			debug.exit(16384L, debugClassName, decodedStrings[18], output);
		return output;
	}

	protected int engineUpdate(byte input[], int i, int j, byte output[], int k)
		throws ShortBufferException
	{
		if(debug != null)
		{
			Object inputArg = input;
			Object offsetArg = new Integer(i);
			Object lengthArg = new Integer(j);
			Object outputArg = output;
			Object outputOffsetArg = new Integer(k);
			Object args[] = {
				inputArg, offsetArg, lengthArg, outputArg, outputOffsetArg
			};
			debug.entry(16384L, debugClassName, decodedStrings[18], args);
		}
		int l = cipher.engineUpdate(input, i, j, output, k);
		if(debug != null)
			debug.exit(16384L, debugClassName, decodedStrings[18], l);
		return l;
	}

	protected byte[] engineDoFinal(byte input[], int i, int j)
		throws IllegalBlockSizeException, BadPaddingException
	{
		if(debug != null)
		{
			Object inputArg = input;
			Object offsetArg = new Integer(i);
			Object lengthArg = new Integer(j);
			Object args[] = {
				inputArg, offsetArg, lengthArg
			};
			debug.entry(16384L, debugClassName, decodedStrings[17], args);
		}
		byte output[] = cipher.engineDoFinal(input, i, j);
		if(debug != null)
			debug.exit(16384L, debugClassName, decodedStrings[17], output);
		return output;
	}

	protected int engineDoFinal(byte input[], int i, int j, byte output[], int k)
		throws ShortBufferException, IllegalBlockSizeException, BadPaddingException
	{
		if(debug != null)
		{
			Object inputArg = input;
			Object offsetArg = new Integer(i);
			Object lengthArg = new Integer(j);
			Object outputArg = output;
			Object outputOffsetArg = new Integer(k);
			Object args[] = {
				inputArg, offsetArg, lengthArg, outputArg, outputOffsetArg
			};
			debug.entry(16384L, debugClassName, decodedStrings[17], args);
		}
		int l = cipher.engineDoFinal(input, i, j, output, k);
		if(debug != null)
			debug.exit(16384L, debugClassName, decodedStrings[17], l);
		return l;
	}

	protected int engineGetKeySize(Key key)
	{
		return cipher.engineGetKeySize(key);
	}

	protected byte[] engineWrap(Key key)
		throws IllegalBlockSizeException, InvalidKeyException
	{
		byte wrapped[] = null;
		if(debug != null)
			debug.entry(16384L, debugClassName, decodedStrings[37], key);
		if(null == key)
		{
			InvalidKeyException invalidkeyexception = new InvalidKeyException(decodedStrings[32]);
			if(debug != null)
				debug.exception(16384L, debugClassName, decodedStrings[37], invalidkeyexception);
			throw invalidkeyexception;
		}
		if(key instanceof PublicKey)
		{
			InvalidKeyException invalidkeyexception1 = new InvalidKeyException(decodedStrings[35]);
			if(debug != null)
				debug.exception(16384L, debugClassName, decodedStrings[37], invalidkeyexception1);
			throw invalidkeyexception1;
		}
		if(key instanceof PrivateKey)
		{
			InvalidKeyException invalidkeyexception2 = new InvalidKeyException(decodedStrings[31]);
			if(debug != null)
				debug.exception(16384L, debugClassName, decodedStrings[37], invalidkeyexception2);
			throw invalidkeyexception2;
		}
		try
		{
			String s = key.getFormat();
			if(!decodedStrings[33].equalsIgnoreCase(s))
			{
				String s1 = decodedStrings[36] + s + "";
				InvalidKeyException invalidkeyexception3 = new InvalidKeyException(s1);
				if(debug != null)
				{
					String methodName = decodedStrings[37];
					debug.text(16384L, debugClassName, methodName, s1);
					debug.exception(16384L, debugClassName, decodedStrings[37], invalidkeyexception3);
					debug.exit(16384L, debugClassName, decodedStrings[37]);
				}
				throw invalidkeyexception3;
			}
			byte encoded[] = key.getEncoded();
			if(encoded == null || encoded.length == 0)
			{
				if(debug != null)
				{
					String methodName = decodedStrings[37];
					debug.text(16384L, debugClassName, methodName, decodedStrings[34]);
				}
				throw new InvalidKeyException(decodedStrings[34]);
			}
			wrapped = engineDoFinal(encoded, 0, encoded.length);
		}
		catch(BadPaddingException badpaddingexception)
		{
			if(debug != null)
				debug.exception(16384L, debugClassName, decodedStrings[37], badpaddingexception);
		}
		if(debug != null)
			debug.exit(16384L, debugClassName, decodedStrings[37], wrapped);
		return wrapped;
	}

	protected Key engineUnwrap(byte wrapped[], String s, int i)
		throws InvalidKeyException, NoSuchAlgorithmException
	{
		SecretKey secretkey = null;
		if(debug != null)
		{
			Object wrappedArg = wrapped;
			Object algorithmArg = s;
			Object typeArg = new Integer(i);
			Object args[] = {
				wrappedArg, algorithmArg, typeArg
			};
			debug.entry(16384L, debugClassName, decodedStrings[28], args);
		}
		if(null == s || "".equals(s))
		{
			NoSuchAlgorithmException nosuchalgorithmexception = new NoSuchAlgorithmException(decodedStrings[26]);
			if(debug != null)
				debug.exception(16384L, debugClassName, decodedStrings[28], nosuchalgorithmexception);
			throw nosuchalgorithmexception;
		}
		if(null == wrapped || 0 == wrapped.length)
		{
			InvalidKeyException invalidkeyexception = new InvalidKeyException(decodedStrings[24]);
			if(debug != null)
				debug.exception(16384L, debugClassName, decodedStrings[28], invalidkeyexception);
			throw invalidkeyexception;
		}
		byte unwrapped[];
		try
		{
			unwrapped = engineDoFinal(wrapped, 0, wrapped.length);
		}
		catch(BadPaddingException badpaddingexception)
		{
			if(debug != null)
				debug.exception(16384L, debugClassName, decodedStrings[28], badpaddingexception);
			throw new InvalidKeyException();
		}
		catch(IllegalBlockSizeException illegalblocksizeexception)
		{
			if(debug != null)
				debug.exception(16384L, debugClassName, decodedStrings[28], illegalblocksizeexception);
			throw new InvalidKeyException();
		}
		switch(i)
		{
		case 3:
			secretkey = com.ibm.crypto.hdwrCCA.provider.ConstructKeys.createSecretKey(unwrapped, s);
			break;

		default:
			break;

		case 1:
			IllegalArgumentException illegalargumentexception = new IllegalArgumentException(decodedStrings[27]);
			if(debug != null)
				debug.exception(16384L, debugClassName, decodedStrings[28], illegalargumentexception);
			throw illegalargumentexception;

		case 2:
			IllegalArgumentException illegalargumentexception1 = new IllegalArgumentException(decodedStrings[25]);
			if(debug != null)
				debug.exception(16384L, debugClassName, decodedStrings[28], illegalargumentexception1);
			throw illegalargumentexception1;
		}
		if(debug != null)
			debug.exit(16384L, debugClassName, decodedStrings[28], secretkey);
		return secretkey;
	}

	private static Debug debug;
	private static String debugClassName;
	private static final String decodedStrings[];
	
	static {
		String[] strings = new String[38];
		for (int i = 0; i < strings.length; i++) {
			strings[i] = decode(toChars(""));
		}
		decodedStrings = strings;
		debug = Debug.getInstance(decode(toChars("")));
		debugClassName = decode(toChars(""));
	}

	// single-character strings carry an extra mask on their only character
	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x5d;
		}
		return chars;
	}

	// XORs each character with a five-position rolling mask
	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
			case 0:
				mask = 34;
				break;
			case 1:
				mask = 24;
				break;
			case 2:
				mask = 30;
				break;
			case 3:
				mask = 93;
				break;
			default:
				mask = 93;
				break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}

}
