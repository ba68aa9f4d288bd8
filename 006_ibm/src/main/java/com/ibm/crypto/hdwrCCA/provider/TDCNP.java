/*
 * Provides a Triple-DES javax.crypto CipherSpi in which every engine method except the block-size
 * query forwards unchanged to one DESedeCipher created in the constructor. A static initializer
 * first unmasks two strings into a shared array, and the constructor hands both to DESedeCipher,
 * so class initialization finishes before any instance exists. Callers follow the usual Cipher
 * order of mode and padding, init, then update and doFinal, and each step reaches the same
 * delegate object.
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

/**
 * Triple-DES cipher that delegates all work to a {@link DESedeCipher}.
 */

final public class TDCNP extends javax.crypto.CipherSpi {

    
    /**
     * Created once per instance by the constructor; mode, key and any buffered data therefore live
     * in this one object, shared by all the forwarding methods below.
     */
    private DESedeCipher delegate;
    /**
     * Two unmasked strings, filled once by the static initializer: slot 0 from the first pass of
     * its loop and slot 1 from the second.
     */
    private static final String[] strings;
    // Decodes the masked arguments passed to the DESedeCipher constructor.
    static {
        // The outer loop runs exactly twice: state -1 stores its result in slot 0 and switches to
        // state 0, which stores the next result in slot 1 and exits.
        String[] decoded = new String[2];
        int index = 0;
        String encoded = "";
        int state = -1;
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            // checkEnd alternates between a bounds test and an XOR step; starting it false for an
            // array of one character makes that character get XORed before the first bounds test.
            boolean checkEnd = length > 1;
            while (true) {
                if (!checkEnd) {
                    char key;
                    // The key cycles with period five by position: position 6 gives 6 % 5 = 1, so
                    // that character is XORed with 'A'.
                    switch (pos % 5) {
                    case 0:
                        key = '$';
                        break;

                    case 1:
                        key = 'A';
                        break;

                    case 2:
                        key = '\177';
                        break;

                    case 3:
                        key = '"';
                        break;

                    default:
                        key = '\016';
                        break;
                    }
                    chars[pos] = (char) (chars[pos] ^ key);
                    pos++;
                    checkEnd = true;
                    continue;
                }
                if (length <= pos)
                    break;
                checkEnd = false;
            }
            // Interning makes equal decoded values share one String instance.
            String value = new String(chars).intern();
            switch (state) {
            case 0:
                decoded[index] = value;
                break;

            default:
                decoded[index] = value;
                index = 1;
                encoded = "";
                state = 0;
                continue;
            }
            break;
        }
        strings = decoded;
    }
    

    
    /**
     * Passes the second decoded string as the first argument and the first as the second; any
     * exception from DESedeCipher is printed and not rethrown, so construction itself does not
     * fail and delegate stays unset.
     */
    public TDCNP(){
		try{
			delegate = new DESedeCipher(strings[1], strings[0]);
		} catch(Exception exception) {
			exception.printStackTrace();
		}
    }
    

    protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
        delegate.engineSetMode(mode);
    }

    protected void engineSetPadding(String padding) throws
                                    NoSuchPaddingException {
        delegate.engineSetPadding(padding);
    }

    /**
     * Answers 8 directly instead of asking the delegate, which matches the 64-bit Triple-DES
     * block.
     */
    protected int engineGetBlockSize() {
        return 8;
    }

    /**
     * The size comes from the delegate, so it reflects whatever mode and padding were set on it.
     */
    protected int engineGetOutputSize(int inputLen) {
        return delegate.engineGetOutputSize(inputLen);
    }

    protected byte[] engineGetIV() {
        return delegate.engineGetIV();
    }

    
    protected AlgorithmParameters engineGetParameters() {
        return delegate.engineGetParameters();
    }
    

    /**
     * The three init overloads pass opmode, key, parameters and random through unchanged; any key
     * or parameter checking is left to the delegate.
     */
    protected void engineInit(int opmode, Key key, SecureRandom random) throws
            InvalidKeyException {
        delegate.engineInit(opmode, key, random);
    }

    protected void engineInit(int opmode, Key key,
            AlgorithmParameterSpec params, SecureRandom random) throws
            InvalidKeyException, InvalidAlgorithmParameterException {
        delegate.engineInit(opmode, key, params, random);
    }

    protected void engineInit(int opmode, Key key,
            AlgorithmParameters params, SecureRandom random) throws
            InvalidKeyException, java.security.InvalidAlgorithmParameterException {
        delegate.engineInit(opmode, key, params, random);
    }

    /**
     * Both update forms share the delegate's state, so input given to either is part of the same
     * operation that doFinal completes.
     */
    protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
        return delegate.engineUpdate(input, inputOffset, inputLen);
    }

    protected int engineUpdate(byte[] input, int inputOffset, int inputLen,
                               byte[] output, int outputOffset) throws
            ShortBufferException {
        return delegate.engineUpdate(input, inputOffset, inputLen, output,
                                     outputOffset);
    }

    /**
     * Both doFinal forms pass their arguments and the delegate's exceptions straight through.
     */
    protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen) throws
            IllegalBlockSizeException, BadPaddingException {
        return delegate.engineDoFinal(input, inputOffset, inputLen);
    }

    protected int engineDoFinal(byte[] input, int inputOffset, int inputLen,
                                byte[] output, int outputOffset) throws
            IllegalBlockSizeException, ShortBufferException, BadPaddingException {
        return delegate.engineDoFinal(input, inputOffset, inputLen, output,
                                      outputOffset);
    }

    protected int engineGetKeySize(Key key) {
        return delegate.engineGetKeySize(key);
    }

    /**
     * Wrapping and unwrapping also run entirely in the delegate.
     */
    protected byte[] engineWrap(Key key) throws IllegalBlockSizeException,
            InvalidKeyException {
        return delegate.engineWrap(key);
    }

    protected Key engineUnwrap(byte[] wrappedKey, String wrappedKeyAlgorithm,
                               int wrappedKeyType) throws
            InvalidKeyException, NoSuchAlgorithmException {
        return delegate.engineUnwrap(wrappedKey, wrappedKeyAlgorithm, wrappedKeyType);
    }
}
