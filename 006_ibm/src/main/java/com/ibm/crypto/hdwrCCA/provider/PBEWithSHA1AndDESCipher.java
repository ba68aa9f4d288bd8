/*
 * Implements a password-based cipher on top of an inner DESCipher: every encrypt, decrypt, wrap
 * and unwrap call is passed through to it once it has been initialized. Initialization picks a
 * salt and an iteration count, either from a PBEParameterSpec or, when none is given, as 8 random
 * bytes with the stored count. It then repeatedly hashes the key bytes plus salt, and the last
 * digest supplies the inner cipher's key and IV. The salt and iteration count persist in fields
 * between calls, so engineGetParameters can report them and a later init without parameters reuses
 * the count.
 */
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
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEParameterSpec;

public final class PBEWithSHA1AndDESCipher extends CipherSpi {

	/**
	 * Inner cipher created once in the constructor and reinitialized by each engineInit; all data
	 * operations go to it, so it must be initialized before update or doFinal.
	 */
	protected DESCipher cipher;
	/**
	 * Defaults to 10 in the constructor and is replaced only when a PBEParameterSpec is supplied,
	 * so an init without parameters keeps whatever count the previous init left.
	 */
	protected int iterationCount;
	/**
	 * Null until the first successful engineInit; engineGetParameters returns null while it is
	 * unset.
	 */
	protected byte[] salt;
	
	/**
	 * Runs the provider's initialize step and its class check before building the inner cipher, so
	 * an unverified class fails with SecurityException and never gets an inner cipher.
	 */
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
			// The mode and padding names given here are the only ones that engineSetMode and
			// engineSetPadding accept later.
			cipher = new DESCipher(decodedStrings[3], decodedStrings[1]);
			if (debug != null) {
				debug.exit(16384L,
						   debugClassName,
						   decodedStrings[4]);
			}
		}
	}

	protected void engineSetMode(String mode)
		throws NoSuchAlgorithmException {
		if (debug != null) {
			debug.entry(16384L,
						debugClassName,
						decodedStrings[22],
						mode);
		}
		// Null or the single mode name given to the inner cipher passes; comparison ignores case,
		// and any other mode is rejected.
		if (mode != null &&  !mode.equalsIgnoreCase(decodedStrings[3])) {
			if (debug != null) {
				debug.text(16384L,
						   debugClassName,
						   decodedStrings[22],
						   decodedStrings[23] + mode);
			}
			throw new NoSuchAlgorithmException(decodedStrings[23] + mode);
		}
		else {
			if (debug != null) {
				debug.exit(16384L,
						   debugClassName,
						   decodedStrings[22]);
			}
		}
	}

	protected void engineSetPadding(String padding)
		throws NoSuchPaddingException {
		if (debug != null) {
			debug.entry(16384L,
						debugClassName,
						decodedStrings[29],
						padding);
		}
		// Null or the padding name given to the inner cipher passes, ignoring case; anything else
		// is rejected.
		if (padding != null &&  !padding.equalsIgnoreCase(decodedStrings[1])) {
			if (debug != null) {
				debug.text(16384L,
						   debugClassName,
						   decodedStrings[29],
						   decodedStrings[30] + padding);
			}
			throw new NoSuchPaddingException(decodedStrings[30] + padding);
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
		int blockSize = cipher.engineGetBlockSize();
		if (debug != null) {
			debug.exit(16384L,
					   debugClassName,
					   decodedStrings[5],
					   blockSize);
		}
		return blockSize;
	}

	protected int engineGetOutputSize(int inputLen) {
		if (debug != null) {
			debug.entry(16384L,
						debugClassName,
						decodedStrings[0]);
		}
		int outputSize = cipher.engineGetOutputSize(inputLen);
		if (debug != null) {
			debug.exit(16384L,
					   debugClassName,
					   decodedStrings[0],
					   outputSize);
		}
		return outputSize;
	}

	/**
	 * Reports the inner cipher's IV, which engineInit sets from digest bytes 8 through 15.
	 */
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

	/**
	 * Builds a parameters object from the stored salt and iteration count, so callers who let init
	 * pick a random salt can get it back for decryption. Lookup or init failures become
	 * RuntimeException.
	 */
	protected AlgorithmParameters engineGetParameters() {
		if(debug != null) {
			debug.entry(16384L, PBEWithSHA1AndDESCipher.debugClassName, decodedStrings[20]);
		}
		AlgorithmParameters algorithmParameters = null;
		if(salt == null)
			return null;
		PBEParameterSpec pbeParameterSpec = new PBEParameterSpec(salt, iterationCount);
		// Uses the first provider name when it is installed and falls back to the second
		// otherwise; engineInit picks the digest provider the same way.
		String providerName = decodedStrings[13];
		if(Security.getProvider(decodedStrings[13]) == null)
			providerName = decodedStrings[15];
		try
		{
			algorithmParameters = AlgorithmParameters.getInstance(decodedStrings[11], providerName);
		}
		catch(NoSuchAlgorithmException e)
		{
			if(debug != null)
				debug.exception(16384L, PBEWithSHA1AndDESCipher.debugClassName, decodedStrings[20],
						e);
			throw new RuntimeException(decodedStrings[21]);
		}
		catch(NoSuchProviderException e)
		{
			if(debug != null)
				debug.exception(16384L, PBEWithSHA1AndDESCipher.debugClassName, decodedStrings[20],
						e);
			throw new RuntimeException(decodedStrings[21]);
		}
		try
		{
			algorithmParameters.init(pbeParameterSpec);
		}
		catch(InvalidParameterSpecException e)
		{
			if(debug != null)
				debug.exception(16384L, PBEWithSHA1AndDESCipher.debugClassName, decodedStrings[20],
						e);
			throw new RuntimeException(decodedStrings[19]);
		}
		if(debug != null)
			debug.exit(16384L, PBEWithSHA1AndDESCipher.debugClassName, decodedStrings[20], algorithmParameters);
		return algorithmParameters;
	}

	/**
	 * Decrypt and unwrap are refused here because they need the salt and count from the encrypting
	 * side, and this overload has no parameters. Other modes go through the spec overload with
	 * null parameters, which makes a random salt.
	 */
	protected void engineInit(int opmode, Key key, SecureRandom random)
			throws InvalidKeyException {
		if (debug != null) {
			Object args[] = {
				new Integer(opmode), key, random
			};
			debug.entry(16384L,
					     debugClassName,
					     decodedStrings[7],
					     args);
		}
		if(opmode == Cipher.DECRYPT_MODE || opmode == Cipher.UNWRAP_MODE)
		{
			if(debug != null)
				debug.text(16384L, debugClassName, decodedStrings[7], decodedStrings[8]);
			throw new InvalidKeyException(decodedStrings[8]);
		}
		try
		{
			engineInit(opmode, key, (AlgorithmParameterSpec)null, random);
		}
		catch(InvalidAlgorithmParameterException e)
		{
			if(debug != null)
				debug.exception(16384L, debugClassName, decodedStrings[7], e);
			// This overload cannot declare InvalidAlgorithmParameterException, so it is rethrown
			// unchecked with the same message.
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Checks the mode, key and parameters, fixes salt and iteration count, derives key and IV by
	 * hashing, then initializes the inner cipher in the same opmode.
	 */
	protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
		throws InvalidKeyException, InvalidAlgorithmParameterException
	{
		if(debug != null)
		{
			Object args[] = {
				new Integer(opmode), key, params, random
			};
			debug.entry(16384L, debugClassName, decodedStrings[7], args);
		}
		// Only decrypt and unwrap require parameters; encrypt and wrap may pass null and get a
		// random salt.
		if(opmode == Cipher.DECRYPT_MODE || opmode == Cipher.UNWRAP_MODE)
			if(params == null)
			{
				if(debug != null)
					debug.text(16384L, debugClassName, decodedStrings[7], decodedStrings[8]);
				throw new InvalidAlgorithmParameterException(decodedStrings[8]);
			}
		try
		{
			// The key is accepted only if its algorithm name, uppercased, starts with the same
			// name used to look up the parameters object; a null key is rejected before
			// getAlgorithm is called.
			if(key == null || !key.getAlgorithm().toUpperCase().startsWith(decodedStrings[11]))
			{
				if(debug != null)
					debug.text(16384L, debugClassName, decodedStrings[7], decodedStrings[10]);
				throw new InvalidKeyException(decodedStrings[10]);
			}
			// With no parameters, random fills the salt, so it must be non-null here; the
			// iteration count is left unchanged.
			if(params == null)
			{
				salt = new byte[8];
				random.nextBytes(salt);
			} else
			if(params instanceof PBEParameterSpec)
			{
				salt = ((PBEParameterSpec)params).getSalt();
				// Salt must be exactly 8 bytes; a spec with any other length is rejected before
				// the iteration count is taken.
				if(salt.length != 8)
				{
					if(debug != null)
						debug.text(16384L, debugClassName, decodedStrings[7], decodedStrings[16]);
					throw new InvalidAlgorithmParameterException(decodedStrings[16]);
				}
				iterationCount = ((PBEParameterSpec)params).getIterationCount();
			} else
			{
				if(debug != null)
					debug.text(16384L, debugClassName, decodedStrings[7], decodedStrings[14]);
				throw new InvalidAlgorithmParameterException(decodedStrings[14]);
			}
			// hash password and salt repeatedly; the digest yields the DES key and the IV
			byte encodedKey[] = key.getEncoded();
			// Key bytes are followed by the salt; for example, a 10-byte key and 8-byte salt give
			// an 18-byte buffer.
			byte keyAndSalt[] = new byte[encodedKey.length + salt.length];
			System.arraycopy(encodedKey, 0, keyAndSalt, 0, encodedKey.length);
			// encodedKey is cleared as soon as its bytes are copied, so only keyAndSalt holds them
			// while hashing.
			Arrays.fill(encodedKey, (byte)0);
			System.arraycopy(salt, 0, keyAndSalt, encodedKey.length, salt.length);
			MessageDigest messageDigest;
			if(Security.getProvider(decodedStrings[13]) == null)
				messageDigest = MessageDigest.getInstance(decodedStrings[12], decodedStrings[15]);
			else
				messageDigest = MessageDigest.getInstance(decodedStrings[12], decodedStrings[13]);
			byte digest[] = keyAndSalt;
			// The first pass hashes keyAndSalt and each later pass hashes the previous digest;
			// with the default count of 10 the digest runs 10 times.
			for(int j = 0; j < iterationCount; j++)
			{
				messageDigest.update(digest);
				digest = messageDigest.digest();
			}

			// Clears the combined key and salt once hashing is done; the digest itself is still
			// needed below.
			Arrays.fill(keyAndSalt, (byte)0);
			DESKey desKey = new DESKey(digest);
			// IV is digest bytes 8 to 15, so the digest must be at least 16 bytes, or
			// IvParameterSpec throws IllegalArgumentException.
			IvParameterSpec ivSpec = new IvParameterSpec(digest, 8, 8);
			cipher.engineInit(opmode, desKey, ivSpec, random);
		}
		catch(NoSuchAlgorithmException e)
		{
			if(debug != null)
				debug.exception(16384L, debugClassName, decodedStrings[7], e);
			// Missing digest algorithm or provider is a setup failure rather than a caller error,
			// so it is rethrown unchecked.
			throw new RuntimeException(e.getMessage());
		}
		catch(NoSuchProviderException e)
		{
			if(debug != null)
				debug.exception(16384L, debugClassName, decodedStrings[7], e);
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Pulls a PBEParameterSpec out of the parameters object and defers to the spec overload; null
	 * parameters pass through as a null spec, with the same random-salt and decrypt rules.
	 */
	protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
		throws InvalidKeyException, InvalidAlgorithmParameterException
	{
		PBEParameterSpec pbeParameterSpec = null;
		if(debug != null)
		{
			Object args[] = {
				new Integer(opmode), key, params, random
			};
			debug.entry(16384L, debugClassName, decodedStrings[7], args);
		}
		if(params != null)
			try
			{
				pbeParameterSpec = params.getParameterSpec(javax.crypto.spec.PBEParameterSpec.class);
			}
			catch(InvalidParameterSpecException e)
			{
				if(debug != null)
					debug.exception(16384L, debugClassName, decodedStrings[7], e);
				throw new InvalidAlgorithmParameterException(decodedStrings[9]);
			}
		// pbeParameterSpec is still null when params was null.
		engineInit(opmode, key, pbeParameterSpec, random);
		if(debug != null)
			debug.exit(16384L, debugClassName, decodedStrings[7]);
	}

	/**
	 * Pure pass-through; output length and buffering follow the inner cipher.
	 */
	protected byte[] engineUpdate(byte input[], int inputOffset, int inputLen)
	{
		if(debug != null)
		{
			Object args[] = {
				input, new Integer(inputOffset), new Integer(inputLen)
			};
			debug.entry(16384L, debugClassName, decodedStrings[18], args);
		}
		byte output[] = cipher.engineUpdate(input, inputOffset, inputLen);
		if(debug != null)
			debug.exit(16384L, debugClassName, decodedStrings[18], output);
		return output;
	}

	protected int engineUpdate(byte input[], int inputOffset, int inputLen, byte output[], int outputOffset)
		throws ShortBufferException
	{
		if(debug != null)
		{
			Object args[] = {
				input, new Integer(inputOffset), new Integer(inputLen), output, new Integer(outputOffset)
			};
			debug.entry(16384L, debugClassName, decodedStrings[18], args);
		}
		int outputLen = cipher.engineUpdate(input, inputOffset, inputLen, output, outputOffset);
		if(debug != null)
			debug.exit(16384L, debugClassName, decodedStrings[18], outputLen);
		return outputLen;
	}

	/**
	 * Finishes through the inner cipher; wrap and unwrap below also finish through this method.
	 */
	protected byte[] engineDoFinal(byte input[], int inputOffset, int inputLen)
		throws IllegalBlockSizeException, BadPaddingException
	{
		if(debug != null)
		{
			Object args[] = {
				input, new Integer(inputOffset), new Integer(inputLen)
			};
			debug.entry(16384L, debugClassName, decodedStrings[17], args);
		}
		byte output[] = cipher.engineDoFinal(input, inputOffset, inputLen);
		if(debug != null)
			debug.exit(16384L, debugClassName, decodedStrings[17], output);
		return output;
	}

	protected int engineDoFinal(byte input[], int inputOffset, int inputLen, byte output[], int outputOffset)
		throws ShortBufferException, IllegalBlockSizeException, BadPaddingException
	{
		if(debug != null)
		{
			Object args[] = {
				input, new Integer(inputOffset), new Integer(inputLen), output, new Integer(outputOffset)
			};
			debug.entry(16384L, debugClassName, decodedStrings[17], args);
		}
		int outputLen = cipher.engineDoFinal(input, inputOffset, inputLen, output, outputOffset);
		if(debug != null)
			debug.exit(16384L, debugClassName, decodedStrings[17], outputLen);
		return outputLen;
	}

	/**
	 * Key size is whatever the inner cipher reports for this key, untouched by the password
	 * derivation.
	 */
	protected int engineGetKeySize(Key key)
	{
		return cipher.engineGetKeySize(key);
	}

	/**
	 * Encrypts a secret key's encoded bytes through engineDoFinal. Null keys and public or private
	 * keys are rejected first, then the format and encoding are checked.
	 */
	protected byte[] engineWrap(Key key)
		throws IllegalBlockSizeException, InvalidKeyException
	{
		byte wrapped[] = null;
		if(debug != null)
			debug.entry(16384L, debugClassName, decodedStrings[37], key);
		if(null == key)
		{
			InvalidKeyException ike = new InvalidKeyException(decodedStrings[32]);
			if(debug != null)
				debug.exception(16384L, debugClassName, decodedStrings[37], ike);
			throw ike;
		}
		if(key instanceof PublicKey)
		{
			InvalidKeyException ike = new InvalidKeyException(decodedStrings[35]);
			if(debug != null)
				debug.exception(16384L, debugClassName, decodedStrings[37], ike);
			throw ike;
		}
		if(key instanceof PrivateKey)
		{
			InvalidKeyException ike = new InvalidKeyException(decodedStrings[31]);
			if(debug != null)
				debug.exception(16384L, debugClassName, decodedStrings[37], ike);
			throw ike;
		}
		try
		{
			String format = key.getFormat();
			// The format must match one fixed name, ignoring case; a null format fails this check
			// too and is included in the message.
			if(!decodedStrings[33].equalsIgnoreCase(format))
			{
				String message = decodedStrings[36] + format + "";
				InvalidKeyException ike = new InvalidKeyException(message);
				if(debug != null)
				{
					String methodName = decodedStrings[37];
					debug.text(16384L, debugClassName, methodName, message);
					debug.exception(16384L, debugClassName, decodedStrings[37], ike);
					debug.exit(16384L, debugClassName, decodedStrings[37]);
				}
				throw ike;
			}
			byte encoded[] = key.getEncoded();
			// A null or empty encoding is rejected because there would be nothing to encrypt.
			if(encoded == null || encoded.length == 0)
			{
				if(debug != null)
				{
					String methodName = decodedStrings[37];
					debug.text(16384L, debugClassName, methodName, decodedStrings[34]);
				}
				throw new InvalidKeyException(decodedStrings[34]);
			}
			// The result is the ciphertext of the encoded key, produced in whatever mode the inner
			// cipher was initialized.
			wrapped = engineDoFinal(encoded, 0, encoded.length);
		}
		catch(BadPaddingException e)
		{
			if(debug != null)
				debug.exception(16384L, debugClassName, decodedStrings[37], e);
		}
		if(debug != null)
			debug.exit(16384L, debugClassName, decodedStrings[37], wrapped);
		return wrapped;
	}

	/**
	 * Decrypts the bytes through engineDoFinal and rebuilds a secret key; public and private key
	 * types are refused.
	 */
	protected Key engineUnwrap(byte wrapped[], String wrappedKeyAlgorithm, int wrappedKeyType)
		throws InvalidKeyException, NoSuchAlgorithmException
	{
		SecretKey secretKey = null;
		if(debug != null)
		{
			Object args[] = {
				wrapped, wrappedKeyAlgorithm, new Integer(wrappedKeyType)
			};
			debug.entry(16384L, debugClassName, decodedStrings[28], args);
		}
		// An algorithm name is required because the secret key is rebuilt under that name.
		if(null == wrappedKeyAlgorithm || "".equals(wrappedKeyAlgorithm))
		{
			NoSuchAlgorithmException nsae = new NoSuchAlgorithmException(decodedStrings[26]);
			if(debug != null)
				debug.exception(16384L, debugClassName, decodedStrings[28], nsae);
			throw nsae;
		}
		if(null == wrapped || 0 == wrapped.length)
		{
			InvalidKeyException ike = new InvalidKeyException(decodedStrings[24]);
			if(debug != null)
				debug.exception(16384L, debugClassName, decodedStrings[28], ike);
			throw ike;
		}
		byte unwrapped[];
		try
		{
			// Runs before the key type is checked, so a public or private type request still needs
			// a successful decrypt before it fails.
			unwrapped = engineDoFinal(wrapped, 0, wrapped.length);
		}
		catch(BadPaddingException e)
		{
			if(debug != null)
				debug.exception(16384L, debugClassName, decodedStrings[28], e);
			// Padding and block-size failures both become an InvalidKeyException with no message.
			throw new InvalidKeyException();
		}
		catch(IllegalBlockSizeException e)
		{
			if(debug != null)
				debug.exception(16384L, debugClassName, decodedStrings[28], e);
			throw new InvalidKeyException();
		}
		// Case order does not change matching; each case breaks or throws, so there is no
		// fall-through.
		switch(wrappedKeyType)
		{
		case Cipher.SECRET_KEY:
			secretKey = com.ibm.crypto.hdwrCCA.provider.ConstructKeys.createSecretKey(unwrapped, wrappedKeyAlgorithm);
			break;

		// Any type other than secret, public or private returns null after a successful decrypt.
		default:
			break;

		case Cipher.PUBLIC_KEY:
			IllegalArgumentException iae = new IllegalArgumentException(decodedStrings[27]);
			if(debug != null)
				debug.exception(16384L, debugClassName, decodedStrings[28], iae);
			throw iae;

		case Cipher.PRIVATE_KEY:
			IllegalArgumentException iae2 = new IllegalArgumentException(decodedStrings[25]);
			if(debug != null)
				debug.exception(16384L, debugClassName, decodedStrings[28], iae2);
			throw iae2;
		}
		if(debug != null)
			debug.exit(16384L, debugClassName, decodedStrings[28], secretKey);
		return secretKey;
	}

	/**
	 * Tracing is optional: every use is guarded by a null check, so methods behave the same with
	 * or without it.
	 */
	private static Debug debug;
	private static String debugClassName;
	/**
	 * Shared message, method-name and algorithm strings, indexed by position throughout the class;
	 * an index out of range fails when it is used.
	 */
	private static final String decodedStrings[];
	
	static {
		// Fills all 38 entries once at class load, so every instance and method reads the same
		// strings.
		String[] strings = new String[38];
		for (int i = 0; i < strings.length; i++) {
			strings[i] = decode(toChars(""));
		}
		decodedStrings = strings;
		// Tracing channel and class name are decoded the same way as the table entries.
		debug = Debug.getInstance(decode(toChars("")));
		debugClassName = decode(toChars(""));
	}

	// single-character strings carry an extra mask on their only character
	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		// Only a one-character input gets this extra XOR, and it is applied before decode, so that
		// character is masked twice.
		if (chars.length == 1) {
			chars[0] ^= 0x5d;
		}
		return chars;
	}

	// XORs each character with a five-position rolling mask
	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int mask;
			// Mask is chosen by position modulo 5, and positions 3 and 4 share a value; for
			// example, index 8 gives 8 % 5 = 3 and mask 93.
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
		// Interning makes equal decoded strings share one instance.
		return new String(chars).intern();
	}

}
