/*
 * A CipherSpi that builds one DESCipher in its constructor and forwards every engine call to it
 * unchanged, except the block size, which it answers itself. All cipher state lives in the
 * delegate. Any required call order (mode and padding, then init, then update and doFinal) is
 * therefore up to DESCipher. Key wrapping and unwrapping pass straight through in the same way.
 */
package com.ibm.crypto.hdwrCCA.provider;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

public final class DCNP extends CipherSpi {

	/**
	 * This is the only instance state; it is assigned once in the constructor and never replaced.
	 */
	private DESCipher delegate;

	// Obfuscated string constants, decoded when the class is loaded
	private static final String[] strings = {
		decode(""),
		decode("")
	};

	/**
	 * The delegate gets strings[1] as its first argument and strings[0] as its second. Any
	 * exception is printed to standard error and not rethrown, so construction itself never fails.
	 */
	public DCNP() {
		try {
			delegate = new DESCipher(strings[1], strings[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
		delegate.engineSetMode(mode);
	}

	@Override
	protected void engineSetPadding(String padding) throws NoSuchPaddingException {
		delegate.engineSetPadding(padding);
	}

	@Override
	protected int engineGetBlockSize() {
		// Reports a fixed block size of 8 bytes instead of asking the delegate.
		return 8;
	}

	@Override
	protected int engineGetOutputSize(int inputLen) {
		// The output size, IV and parameters are whatever the delegate reports for its current
		// state.
		return delegate.engineGetOutputSize(inputLen);
	}

	@Override
	protected byte[] engineGetIV() {
		return delegate.engineGetIV();
	}

	@Override
	protected AlgorithmParameters engineGetParameters() {
		return delegate.engineGetParameters();
	}

	@Override
	protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
		// All three init overloads pass the opmode, key, parameters and random source through as
		// given, so the delegate does any key or parameter checks.
		delegate.engineInit(opmode, key, random);
	}

	@Override
	protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
		delegate.engineInit(opmode, key, params, random);
	}

	@Override
	protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
		delegate.engineInit(opmode, key, params, random);
	}

	@Override
	protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
		// Both update forms return the delegate's output, including any buffering it does between
		// calls.
		return delegate.engineUpdate(input, inputOffset, inputLen);
	}

	@Override
	protected int engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) throws ShortBufferException {
		return delegate.engineUpdate(input, inputOffset, inputLen, output, outputOffset);
	}

	@Override
	protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen) throws IllegalBlockSizeException, BadPaddingException {
		// Finishing, including padding and the block-size checks, is done entirely by the
		// delegate.
		return delegate.engineDoFinal(input, inputOffset, inputLen);
	}

	@Override
	protected int engineDoFinal(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) throws IllegalBlockSizeException, ShortBufferException, BadPaddingException {
		return delegate.engineDoFinal(input, inputOffset, inputLen, output, outputOffset);
	}

	@Override
	protected int engineGetKeySize(Key key) {
		return delegate.engineGetKeySize(key);
	}

	@Override
	protected byte[] engineWrap(Key key) throws IllegalBlockSizeException, InvalidKeyException {
		// Wrapping and unwrapping use the delegate's implementation, not this class's own update
		// and doFinal.
		return delegate.engineWrap(key);
	}

	@Override
	protected Key engineUnwrap(byte[] wrappedKey, String wrappedKeyAlgorithm, int wrappedKeyType) throws InvalidKeyException, NoSuchAlgorithmException 
	{
		return delegate.engineUnwrap(wrappedKey, wrappedKeyAlgorithm, wrappedKeyType);
	}

	// Decodes a string constant by XOR with a repeating five-value key
	private static String decode(String s) {
		// Unlike the two-step decoders, this one applies only the five-value XOR. The cycle is 29,
		// 12, 72, 56, 67, so position 5 uses 29 again.
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 29;
					break;
				case 1:
					key = 12;
					break;
				case 2:
					key = 72;
					break;
				case 3:
					key = 56;
					break;
				default:
					key = 67;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning lets equal decoded constants share one pooled String.
		return new String(chars).intern();
	}
}
