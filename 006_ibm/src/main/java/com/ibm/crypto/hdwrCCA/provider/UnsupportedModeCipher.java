package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.IllegalBlockSizeException;

class UnsupportedModeCipher extends SymmetricCipher {

    private static final int AES_BLOCK_SIZE = 16;

    // The validated encoded key.
    byte[] key = null;


    private static Debug debug;

    private static String debugClassName;

    // Encoded strings, decoded when the class is loaded
    private static final String[] STRINGS;

    static {
        String[] strings = new String[13];
        strings[0] = decode(prepare(""));
        strings[1] = decode(prepare(""));
        strings[2] = decode(prepare(""));
        strings[3] = decode(prepare(""));
        strings[4] = decode(prepare(""));
        strings[5] = decode(prepare(""));
        strings[6] = decode(prepare(""));
        strings[7] = decode(prepare(""));
        strings[8] = decode(prepare(""));
        strings[9] = decode(prepare(""));
        strings[10] = decode(prepare(""));
        strings[11] = decode(prepare(""));
        strings[12] = decode(prepare(""));
        STRINGS = strings;
        debug = Debug.getInstance(decode(prepare("")));
        debugClassName = decode(prepare(""));
    }

    /** Creates a UnsupportedModeCipher object.
     */
    UnsupportedModeCipher() {
        if (debug != null) {
            debug.entry(
                16384L,
                debugClassName,
                STRINGS[12]);

            debug.exit(
                16384L,
                debugClassName,
                STRINGS[12]);
        }

    }

    /** Sets the key.
     * @param key               The encryption/decryption key.
     *
     * @exception InvalidKeyException  Thrown if the key is null or has the wrong algorithm, format or length.
     */
    @Override
    void setKey(Key key) throws InvalidKeyException {

        if (debug != null) {
            debug.entry(
                16384L,
                debugClassName,
                STRINGS[1],
                key);
        }

       
		/*
		 * Check that all parameters have valid values:
		 * 	1) the key exists and has the expected algorithm and format
		 * 	2) the byte[] exists and has appropriate length
		 */
        if (key == null) {
            throw new InvalidKeyException(STRINGS[11]);
        } 
        if (!key.getAlgorithm().equalsIgnoreCase(STRINGS[6])) {
            if (debug != null) {
                debug.text(16384L, debugClassName, STRINGS[1], STRINGS[9]);
            }
            throw new InvalidKeyException(STRINGS[9]);
        }
        if (!key.getFormat().equalsIgnoreCase(STRINGS[4])) {
            if (debug != null) {
                debug.text(
                    16384L,
                    debugClassName,
                    STRINGS[1],
                    STRINGS[7]);
            }

            throw new InvalidKeyException(STRINGS[7]);
        }
        byte[] encKey = key.getEncoded();
        if (encKey == null) {
            if (debug != null) {
                debug.text(
                    16384L,
                    debugClassName,
                    STRINGS[1],
                    STRINGS[10]);
            }

            throw new InvalidKeyException(STRINGS[10]);
        }
        if (encKey.length != AES_BLOCK_SIZE  && encKey.length != 24 && encKey.length != 32) {
            if (debug != null) {
                debug.text(
                    16384L,
                    debugClassName,
                    STRINGS[1],
                    STRINGS[5] + encKey.length);
            }
            throw new InvalidKeyException(STRINGS[8]);
        }

        // Everything looks good; all input parameters checks out
        this.key = encKey;
        if (debug != null) {
            debug.exit(16384L, debugClassName, STRINGS[1]);
        }
    }

    /**
     * Initializes the cipher for use with the specified key and parameters.
     * @param key           The en/decryption key
     * @param params        Additional parameters defining the operation
     * @exception InvalidKeyException   key may be invalid
     */
    @Override
    void init(Key key, AlgorithmParameterSpec params)
            throws InvalidKeyException {

        if (debug != null)
            debug.entry(16384L, debugClassName, STRINGS[1], key, params);

        // Invoke the setKey method to validate any input keys
        setKey(key);

        if (debug != null)
            debug.exit(16384L, debugClassName, STRINGS[1]);
    }

    /**
     * Returns the block size of the cipher in bytes.
     *
     * @return the block size in bytes
     */
    @Override
    int getBlockSize() {
        if (debug != null) {
            debug.entry(16384L, debugClassName, STRINGS[2]);
            debug.exit(16384L, debugClassName, STRINGS[2], AES_BLOCK_SIZE);

        }
        return AES_BLOCK_SIZE;
    }

    @Override
	public byte[] getIV() {
    	if (debug != null) {
			debug.entry(16384L, debugClassName, STRINGS[3]);
			debug.exit(16384L, debugClassName, STRINGS[3], null);
		}
		return null;
    }

    /**
     * Rejects every encryption request.
     *
     * @param in            the input data to be enc/decrypted
     * @param inOffset      the offset in <code>in</code> where the input data starts
     * @param inLen         the number of bytes to be processed
     * @param out           the <code>byte</code> array for the result
     * @param outOffset     the offset in <code>out</code> where the output data starts
     *
     * @exception IllegalBlockSizeException     always thrown
     */
    @Override
    void encrypt(byte[] in, int inOffset, int inLen, byte[] out, int outOffset) throws IllegalBlockSizeException {

        throw new IllegalBlockSizeException(STRINGS[0] + inLen);
    }

    @Override
    void decrypt(byte[] in, int inOffset, int inLen, byte[] out, int outOffset) throws IllegalBlockSizeException {
    	// Not supported for decryption either

    	throw new IllegalBlockSizeException(STRINGS[0] + inLen);
    }

    // A single-character string carries an extra mask on its only character.
    private static char[] prepare(String value) {
        char[] chars = value.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x34;
        }
        return chars;
    }

    // Removes the repeating five-value mask and interns the result.
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 59;
                    break;
                case 1:
                    mask = 49;
                    break;
                case 2:
                    mask = 82;
                    break;
                case 3:
                    mask = 110;
                    break;
                default:
                    mask = 52;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }
}
