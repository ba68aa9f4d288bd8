/*
 * Builds cipher block chaining on top of another SymmetricCipher that transforms single blocks.
 * setCipher must be called first: it records the block size and allocates the two working buffers.
 * One of the init variants then installs an IV and copies it into chainBlock. After that, encrypt
 * and decrypt walk the data block by block, and each leaves the last ciphertext block in
 * chainBlock, so consecutive calls continue one chain until reset rewinds it to the IV. Debug
 * tracing around each method runs only when Debug.getInstance returned a non-null instance during
 * static setup.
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
import javax.crypto.spec.RC2ParameterSpec;
import javax.crypto.spec.RC5ParameterSpec;

/**
 * This class represents the CipherBlockChaining feedback mode.
 *
 */
class CipherBlockChaining extends SymmetricCipher implements FeedbackCipher {

    /**
     * Underlying single-block cipher; every block of this mode is passed through it.
     */
    private SymmetricCipher  cipher;
    /**
     * Stays -1 until setCipher succeeds, and getBlockSize reports that value until then.
     */
    private int blockSize = -1;
    /**
     * IV from the last init; reset copies it back into chainBlock.
     */
    private byte[] iv = null;
    /**
     * Scratch block: in encrypt it holds plaintext XOR chain value, in decrypt the raw output of
     * the underlying cipher.
     */
    private byte[] tempBlock;
    /**
     * The previous ciphertext block, or the IV before the first block is processed.
     */
    private byte[] chainBlock;

    /**
     * Built with the same unmasking helpers as the string table, and returned unchanged by
     * getFeedback.
     */
    private static final String feedbackMode = decodeChars(prepareChars(""));


    @Override
    public String getFeedback() {
        if (debug != null) {
                debug.entry(16384L, debugClassName,
                  stringTable[9]);
                debug.exit(16384L, debugClassName,
                    stringTable[9], feedbackMode);
            }
        return feedbackMode;
    }

    void setCipher(SymmetricCipher cipher)
      throws NoSuchAlgorithmException {
        if (debug != null) {
            debug.entry(16384L, debugClassName,
              stringTable[5], cipher);
        }
        // The block size is assigned inside the test; a null cipher short-circuits, leaving
        // blockSize and the buffers untouched.
        if (cipher == null || (blockSize = cipher.getBlockSize()) <= 0) {
            if (debug != null) {
                debug.text(16384L, debugClassName,
                  stringTable[5], stringTable[6]);
            }
            throw new NoSuchAlgorithmException(stringTable[6]);
        }
        this.cipher = cipher;
        // Both buffers are sized from the underlying cipher, so setCipher must precede any init,
        // encrypt or decrypt.
        this.tempBlock = new byte[blockSize];
        this.chainBlock = new byte[blockSize];
        if (debug != null) {
            debug.exit(16384L, debugClassName,
                stringTable[5]);
        }
    }

    @Override
    int getBlockSize() {
        if (debug != null) {
            debug.entry(16384L, debugClassName,
              stringTable[0]);
            debug.exit(16384L, debugClassName,
                stringTable[0],
                new Integer(blockSize));
        }
        return blockSize;
    }

    @Override
    public byte[] getIV() {
        if (debug != null) {
            debug.entry(16384L, debugClassName,
              stringTable[4]);
            debug.exit(16384L, debugClassName,
                stringTable[4], iv);
        }
        // Callers receive the internal array itself, so changing it also changes what reset
        // restores.
        return iv;
    }

    @Override
    void init(Key key)
      throws InvalidKeyException {
        if (debug != null) {
            debug.entry(16384L, debugClassName,
              stringTable[8], key);
        }
        // The underlying cipher is initialised before the IV is generated, so a rejected key
        // leaves the previous IV in place.
        cipher.init(key);
        SecureRandom random = null;
        try {
            // A named SecureRandom algorithm is requested first; if it is unavailable, the
            // platform default generator is used instead.
            random = SecureRandom.getInstance(stringTable[7]);
        } catch (NoSuchAlgorithmException e) {
            if (debug != null) {
                debug.exception(16384L, debugClassName,
                  stringTable[8], e);
            }
            random = new SecureRandom();
        }
        // A fresh random IV of one block is created and copied into chainBlock, so the first block
        // is XORed with it.
        iv = new byte[blockSize];
        random.nextBytes(iv);
        System.arraycopy(iv, 0, chainBlock, 0, blockSize);
        if (debug != null) {
            debug.exit(16384L, debugClassName,
                stringTable[8]);
        }
    }

    @Override
    void init(Key key, AlgorithmParameterSpec params)
      throws InvalidKeyException, InvalidAlgorithmParameterException {
        if (debug != null) {
            debug.entry(16384L, debugClassName,
              stringTable[8], key, params);
        }
        // Each branch takes its IV from the spec: IvParameterSpec accepts 8 or 16 bytes, while RC5
        // and RC2 specs need exactly 8. Only the RC5 and RC2 specs are forwarded to the underlying
        // cipher. A null or other spec type is rejected.
        if (params != null && params instanceof IvParameterSpec) {
            iv = ((IvParameterSpec)params).getIV();
            if (iv == null || (iv.length != 8 && iv.length != 16)) {
               if (debug != null) {
                    debug.text(16384L, debugClassName,
                      stringTable[8], stringTable[13]);
                }
                throw new InvalidAlgorithmParameterException(stringTable[13]);               
            } 
            // Exactly blockSize bytes of the IV become the starting chain value.
            System.arraycopy(iv, 0, chainBlock, 0, blockSize);
            cipher.init(key);
        } else if (params != null && params instanceof RC5ParameterSpec) {
            iv = ((RC5ParameterSpec) params).getIV();
            if (iv == null || iv.length != 8) {
                if (debug != null) {
                    debug.text(
                      16384L, debugClassName, stringTable[8],
                      stringTable[10]);
                }
                throw new InvalidAlgorithmParameterException(stringTable[12]);
            } 
            System.arraycopy(iv, 0, chainBlock, 0, blockSize);
            cipher.init(key, params);
        } else if (params != null && params instanceof RC2ParameterSpec) {
            iv = ((RC2ParameterSpec) params).getIV();
            if (iv == null || iv.length != 8) {
                if (debug != null) {
                    debug.text(16384L, debugClassName, 
                      stringTable[8], stringTable[14]);
                }
                throw new InvalidAlgorithmParameterException(stringTable[12]);
            } 
            System.arraycopy(iv, 0, chainBlock, 0, blockSize);
            cipher.init(key, params);
        } else {
            if (debug != null) {
                debug.text(
                  16384L, debugClassName, stringTable[8],
                  stringTable[11]);
            }
            throw new InvalidAlgorithmParameterException(stringTable[11]);
        } 
        if (debug != null) {
            debug.exit(16384L, debugClassName,
                stringTable[8]);
        }
    }

    @Override
    public void reset() {
        if (debug != null) {
            debug.entry(16384L, debugClassName,
              stringTable[3]);
        }
        // Restores the chain to the IV so the next call starts a new message; iv is null until an
        // init has run, so this needs a prior init.
        System.arraycopy(iv, 0, chainBlock, 0, blockSize);
        if (debug != null) {
            debug.exit(16384L, debugClassName,
                stringTable[3]);
        }
    }

    @Override
    void encrypt(byte[] in, int ofs, int length, byte[] out, int oofs)
      throws IllegalBlockSizeException {
        if (debug != null) {
            debug.entry(
              16384L, debugClassName, stringTable[2],
              new Object[] {in, new Integer(ofs), new Integer(length), out, new Integer(oofs)});
        }
        // Each pass consumes one full block of input and output, computing C[i] = E(P[i] XOR
        // C[i-1]). For example, with blockSize 8 and length 16 there are two passes: ofs goes 0
        // then 8, and the second block is XORed with the first output block.
        int end = ofs + length;
        while (ofs < end) {
            // First xor terms
            for (int i = 0; i < blockSize; i++) {
                // The whole input block is read into tempBlock before the underlying cipher writes
                // to out.
                tempBlock[i] = (byte)(in[i + ofs] ^ chainBlock[i]);
            }
            // Encrypt the xor of terms
            cipher.encrypt(tempBlock, 0, blockSize, out, oofs);
            // Save the encrypted block and advance
            System.arraycopy(out, oofs, chainBlock, 0, blockSize);
            // The ciphertext just written becomes the chain value for the next block and for the
            // next call.
            ofs += blockSize;
            oofs += blockSize;
        }
        if (debug != null) {
            debug.exit(16384L, debugClassName,
                stringTable[2]);
        }
    }

    @Override
    void decrypt(byte[] in, int ofs, int length, byte[] out, int oofs)
      throws IllegalBlockSizeException {
        if (debug != null) {
            debug.entry(16384L, debugClassName,
              stringTable[1], new Object[] {in, new Integer(ofs),
                 new Integer(length), out, new Integer(oofs)});
        }
        // Computes P[i] = D(C[i]) XOR C[i-1], one block per pass.
        int end = ofs + length;
        byte[] tmp = null;
        // Keep a copy of the input if input and output overlap
        if (in == out && ofs >= oofs && ofs - oofs < blockSize) {
            tmp = in.clone();
        }
        while (ofs < end) {
            cipher.decrypt(in, ofs, blockSize, tempBlock, 0);
            // Now xor terms
            for (int i = 0; i < blockSize; i++) {
                out[i + oofs] = (byte)(tempBlock[i] ^ chainBlock[i]);
            }
            // Save input block and advance
            if (tmp == null) {
                // Without overlap, the input block is still intact after the write, so it can be
                // copied directly.
                System.arraycopy(in, ofs, chainBlock, 0, blockSize);
            } else {
                System.arraycopy(tmp, ofs, chainBlock, 0, blockSize);
            }
            ofs += blockSize;
            oofs += blockSize;
        }
        if (debug != null) {
            debug.exit(16384L, debugClassName,
                stringTable[1]);
        }
    }

    // Define Debug
    private static Debug debug = null;
    // Define and cache debugging class name
    private static String debugClassName;

    // Define Global Message Strings
    private static final String[] stringTable = setupStringTable();

    /**
     * Besides building the table, this sets debug and debugClassName as a side effect. This holds
     * only because the debug field's null initializer comes before stringTable in source order;
     * static initializers run in that order, so the assignment here is not overwritten.
     */
    private static String[] setupStringTable( ) {
        String[] source = {
          decodeChars(prepareChars("")),
          decodeChars(prepareChars("")),
          decodeChars(prepareChars("")),
          decodeChars(prepareChars("")),
          decodeChars(prepareChars("")),
          decodeChars(prepareChars("")),
          decodeChars(prepareChars("")),
          decodeChars(prepareChars("")),
          decodeChars(prepareChars("")),
          decodeChars(prepareChars("")),
          decodeChars(prepareChars("")),
          decodeChars(prepareChars("")),
          decodeChars(prepareChars("")),
          decodeChars(prepareChars("")),
          decodeChars(prepareChars("")),
          };

          debug = Debug.getInstance(decodeChars(prepareChars("")));
          debugClassName = decodeChars(prepareChars(""));
          return source;
    }

    // Turns a masked literal into its character array
    private static char[] prepareChars(String s) {
        // Arrays of two or more characters are returned unchanged; a single character is first
        // XORed with 0x6b.
        char[] chars = s.toCharArray();
        int length;
        do {
            length = chars.length;
            if (length >= 2) {
                return chars;
            }
        } while (length == 0);
        chars[0] ^= 0x6b;
        return chars;
    }

    // Unmasks the characters and returns the interned string
    private static String decodeChars(char[] chars) {
        int i = 0;
        do {
            int mask;
            // The XOR mask cycles through five values by index, so index 7 uses the same mask as
            // index 2.
            switch (i % 5) {
                case 0:
                    mask = 110;
                    break;
                case 1:
                    mask = 51;
                    break;
                case 2:
                    mask = 57;
                    break;
                case 3:
                    mask = 60;
                    break;
                default:
                    mask = 107;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
            i++;
        } while (i < chars.length);
        // Interning returns the canonical String instance for the unmasked text.
        return new String(chars).intern();
    }
}
