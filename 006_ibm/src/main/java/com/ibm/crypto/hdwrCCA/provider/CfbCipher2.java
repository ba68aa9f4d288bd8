/*
 * Wraps another block cipher and chains its blocks together. setCipher takes the inner cipher and
 * sizes a feedback register to its block. setKey or init then keys that cipher and loads the
 * register from an IV, either random or supplied. encrypt XORs each plaintext block into the
 * register, encrypts the register into the output, and replaces the register with plaintext XOR
 * ciphertext; decrypt undoes this block by block. The register carries state across calls until
 * reset reloads it from the IV, and every trace call is skipped while the shared Debug handle is
 * null.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;

class CfbCipher2
extends SymmetricCipher
implements FeedbackCipher {
    private static final String feedbackName;
    private int blockSize = -1;
    private SymmetricCipher cipher;
    /**
     * Running chaining state, exactly one block long: setCipher allocates it, init, setKey and
     * reset load it from iv, and each processed block rewrites it.
     */
    private byte[] feedbackRegister;
    /**
     * IV the register restarts from; it stays null until init or setKey runs, so reset, encrypt
     * and decrypt need one of those first.
     */
    private byte[] iv = null;
    private static Debug debug;
    private static String debugClassName;
    /**
     * Trace labels and exception messages, picked by index in the methods below.
     */
    private static final String[] strings;

    @Override
    public String getFeedback() {
        if (debug != null) {
            debug.entry(16384L, debugClassName, strings[1]);
            debug.entry(16384L, debugClassName, strings[1], feedbackName);
        }
        return feedbackName;
    }

    /**
     * Must run before setKey or init, because both use cipher and feedbackRegister, which stay
     * null until this method sets them.
     */
    void setCipher(SymmetricCipher symmetricCipher) throws NoSuchAlgorithmException {
        if (debug != null) {
            debug.entry(16384L, debugClassName, strings[7], symmetricCipher);
        }
        // blockSize is assigned inside the test, so a cipher reporting zero or a negative size
        // leaves that value in blockSize even though it is rejected, while a null cipher leaves
        // blockSize unchanged.
        if (symmetricCipher == null || (this.blockSize = symmetricCipher.getBlockSize()) <= 0) {
            if (debug != null) {
                debug.text(16384L, debugClassName, strings[7], strings[6]);
            }
            throw new NoSuchAlgorithmException(strings[6]);
        }
        this.cipher = symmetricCipher;
        // A fresh zeroed register for each wrapped cipher; its contents mean nothing until an IV
        // is loaded.
        this.feedbackRegister = new byte[this.blockSize];
        if (debug != null) {
            debug.exit(16384L, debugClassName, strings[7]);
        }
    }

    @Override
    int getBlockSize() {
        if (debug != null) {
            debug.entry(16384L, debugClassName, strings[8]);
            debug.exit(16384L, debugClassName, strings[8], this.blockSize);
        }
        return this.blockSize;
    }

    @Override
    public byte[] getIV() {
        if (debug != null) {
            debug.entry(16384L, debugClassName, strings[11]);
            debug.exit(16384L, debugClassName, strings[11], this.iv);
        }
        return this.iv;
    }

    @Override
    void init(Key key, AlgorithmParameterSpec algorithmParameterSpec) throws InvalidKeyException, InvalidAlgorithmParameterException {
        if (debug != null) {
            debug.entry(16384L, debugClassName, strings[2], key, algorithmParameterSpec);
        }
        // The key is handed over before the spec is checked, so a rejected spec still leaves the
        // new key in the wrapped cipher.
        this.cipher.setKey(key);
        if (algorithmParameterSpec == null || !(algorithmParameterSpec instanceof IvParameterSpec)) {
            if (debug != null) {
                debug.text(16384L, debugClassName, strings[2], strings[9]);
            }
            throw new InvalidAlgorithmParameterException(strings[9]);
        }
        this.iv = ((IvParameterSpec)algorithmParameterSpec).getIV();
        if (this.iv == null || this.iv.length != 8) {
            if (debug != null) {
                debug.text(16384L, debugClassName, strings[2], strings[10]);
            }
            throw new InvalidAlgorithmParameterException(strings[10]);
        }
        // Copies blockSize bytes of the checked IV into the register, which starts the chain.
        System.arraycopy(this.iv, 0, this.feedbackRegister, 0, this.blockSize);
        if (debug != null) {
            debug.exit(16384L, debugClassName, strings[2]);
        }
    }

    @Override
    void setKey(Key key) throws InvalidKeyException {
        if (debug != null) {
            debug.entry(16384L, debugClassName, strings[2], key);
        }
        this.cipher.setKey(key);
        SecureRandom secureRandom = null;
        try {
            // Asks for a named SecureRandom algorithm and falls back to the default SecureRandom
            // when the platform lacks it, so key setup does not fail because of the generator.
            secureRandom = SecureRandom.getInstance(strings[3]);
        }
        catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            if (debug != null) {
                debug.exception(16384L, debugClassName, strings[2], noSuchAlgorithmException);
            }
            secureRandom = new SecureRandom();
        }
        this.iv = new byte[this.blockSize];
        secureRandom.nextBytes(this.iv);
        // The register starts from the new IV, which getIV then exposes.
        System.arraycopy(this.iv, 0, this.feedbackRegister, 0, this.blockSize);
        if (debug != null) {
            debug.exit(16384L, debugClassName, strings[2]);
        }
    }

    @Override
    public void reset() {
        if (debug != null) {
            debug.entry(16384L, debugClassName, strings[5]);
        }
        System.arraycopy(this.iv, 0, this.feedbackRegister, 0, this.blockSize);
        if (debug != null) {
            debug.exit(16384L, debugClassName, strings[5]);
        }
    }

    @Override
    void encrypt(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) throws IllegalBlockSizeException {
        int end = inputOffset + inputLen;
        if (debug != null) {
            Object[] traceArgs = new Object[]{input, new Integer(inputOffset), new Integer(inputLen), output, new Integer(outputOffset)};
            debug.entry(16384L, debugClassName, strings[4], traceArgs);
        }
        // Each pass moves both offsets by a whole block and reads and writes blockSize bytes, so
        // inputLen is expected to be a multiple of blockSize.
        while (inputOffset < end) {
            int j;
            for (j = 0; j < this.blockSize; ++j) {
                int index = j;
                this.feedbackRegister[index] = (byte)(this.feedbackRegister[index] ^ input[j + inputOffset]);
            }
            this.cipher.encrypt(this.feedbackRegister, 0, this.blockSize, output, outputOffset);
            for (j = 0; j < this.blockSize; ++j) {
                // The next register depends on both this block's plaintext and its ciphertext, so
                // one changed byte alters every later ciphertext block.
                this.feedbackRegister[j] = (byte)(input[j + inputOffset] ^ output[j + outputOffset]);
            }
            inputOffset += this.blockSize;
            outputOffset += this.blockSize;
        }
        if (debug != null) {
            debug.exit(16384L, debugClassName, strings[4]);
        }
    }

    @Override
    void decrypt(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) throws IllegalBlockSizeException {
        int end = inputOffset + inputLen;
        if (debug != null) {
            Object[] traceArgs = new Object[]{input, new Integer(inputOffset), new Integer(inputLen), output, new Integer(outputOffset)};
            debug.entry(16384L, debugClassName, strings[0], traceArgs);
        }
        while (inputOffset < end) {
            this.cipher.decrypt(input, inputOffset, this.blockSize, output, outputOffset);
            int j;
            for (j = 0; j < this.blockSize; ++j) {
                int index = j + outputOffset;
                output[index] = (byte)(output[index] ^ this.feedbackRegister[j]);
            }
            for (j = 0; j < this.blockSize; ++j) {
                // The ciphertext is read from input after the plaintext has been written to
                // output, which rebuilds the register exactly as encrypt left it.
                this.feedbackRegister[j] = (byte)(output[j + outputOffset] ^ input[j + inputOffset]);
            }
            outputOffset += this.blockSize;
            inputOffset += this.blockSize;
        }
        if (debug != null) {
            debug.exit(16384L, debugClassName, strings[0]);
        }
    }

    // Strings shorter than two characters get an extra mask on their first character.
    private static char[] toChars(String string) {
        char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x32;
        }
        return chars;
    }

    // Unmasks each character with a repeating five-value key.
    private static String decode(char[] chars) {
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0: {
                    key = 77;
                    break;
                }
                case 1: {
                    key = 96;
                    break;
                }
                case 2: {
                    key = 24;
                    break;
                }
                case 3: {
                    key = 100;
                    break;
                }
                default: {
                    key = 50;
                }
            }
            chars[i] = (char)(chars[i] ^ key);
            ++i;
        } while (i < chars.length);
        return new String(chars).intern();
    }

    static {
        // Runs once when the class loads and sets the mode name, message table and debug handle
        // shared by every instance.
        feedbackName = decode(toChars(""));
        strings = new String[]{
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))
        };
        debug = Debug.getInstance(decode(toChars("")));
        debugClassName = decode(toChars(""));
    }
}
