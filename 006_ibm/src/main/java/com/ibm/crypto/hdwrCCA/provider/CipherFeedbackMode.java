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
 * This class represents Cipher Feedback Mode of operation over an embedded
 * block cipher, with a configurable stream unit size.
 */
class CipherFeedbackMode extends SymmetricCipher implements FeedbackCipher {

    /*
     * Cipher/feedback mode name returned by getFeedback()
     */
    private static final String feedback;

    /*
     * The embedded cipher for the underlying block cipher algorithm.
     */
    private SymmetricCipher cipher;

    /*
     * The initial vector for this mode.
     */
    private byte[] iv = null;

    /*
     * vector used to keep the current cipher feedback mode state
     */
    private byte[] shiftRegister = null;
    private int blockSize = -1;

    /*
     * Size of a stream unit in bytes. Defaults to 8 and is capped at the
     * block size of the embedded cipher.
     */
    private int unitBytes = 8;

    /*
     * private temporary buffer used for encrypt/decrypt of stream units
     */
    private byte[] keystream;

    /**
     * Initializes a newly created CipherFeedbackMode with the default
     * stream unit size of 8 bytes.
     */
    public CipherFeedbackMode() {
        if (debug != null) {
            debug.entry(16384L, debugClassName, strings[4]);
            debug.exit(16384L, debugClassName, strings[4]);
        }
    }

    /**
     * Initializes this class (CipherFeedbackMode) with the Stream Unit size
     * in bytes.
     *
     * @param unitBytes the Stream Unit size in bytes.
     */
    public CipherFeedbackMode(int unitBytes) {
        if (debug != null) {
            debug.entry(16384L, debugClassName, strings[4],
                    new Integer(unitBytes));
            debug.exit(16384L, debugClassName, strings[4]);
        }
        this.unitBytes = unitBytes;
    }

    /**
     * This method should return the Cipher/feedback mode used in the Cipher
     * constructor.
     *
     * @return the Cipher/Feedback mode of this class
     */
    @Override
    public String getFeedback() {
        if (debug != null) {
            debug.entry(16384L, debugClassName, strings[7]);
            debug.exit(16384L, debugClassName, strings[7],
                    feedback);
        }
        return feedback;
    }

    void setCipher(SymmetricCipher cipher)
            throws NoSuchAlgorithmException {
        if (debug != null) {
            debug.entry(16384L, debugClassName, strings[13], cipher);
        }

        if (cipher == null || (blockSize = cipher.getBlockSize()) <= 0) {
            if (debug != null)
                debug.text(16384L, debugClassName, strings[13],
                        strings[14]);

            throw new NoSuchAlgorithmException(strings[14]);

        }

        this.cipher = cipher;

        // this will be used for the cipher state (e.g. USED KEYSTREAM) 
        keystream = new byte[blockSize];
        shiftRegister = new byte[blockSize];

        if (unitBytes > blockSize)
            unitBytes = blockSize;

        if (debug != null) {
            debug.exit(16384L, debugClassName, strings[13]);
        }
    }

    @Override
    public byte[] getIV() {
        if (debug != null) {
            debug.entry(16384L, debugClassName, strings[6]);
            debug.exit(16384L, debugClassName, strings[6], iv);
        }

        return iv;
    }

    /*
     * Get the block size of the embedded cipher.
     *
     * @return the block size of the underlying cipher, or -1 if
     * the block size is not yet known.
     */
    @Override
    public int getBlockSize() {
        if (debug != null) {
            debug.entry(16384L, debugClassName, strings[5]);
            debug.exit(16384L, debugClassName, strings[5], blockSize);
        }

        return blockSize;
    }

    /**
     * Returns the size of the Stream Unit in bits, i.e. eight times the
     * configured unit size in bytes.
     *
     * @return the stream unit bit size
     */
    public int getStreamUnitSize() {
        if (debug != null) {
            debug.entry(16384L, debugClassName, strings[9]);
            debug.exit(16384L, debugClassName, strings[9],
                    unitBytes * 8);
        }
        return unitBytes * 8;
    }

    // keys the embedded cipher and seeds the shift register with random bytes
    @Override
    void init(Key key) throws InvalidKeyException {
        if (debug != null) {
            debug.entry(16384L, debugClassName, strings[2], key);
        }

        // this also initializes the cipher object with needed key
        cipher.init(key);
        SecureRandom r = null;
        try {
            r = SecureRandom.getInstance(strings[12]);
        } catch (NoSuchAlgorithmException e) {
            if (debug != null) {
                debug.exception(16384L, debugClassName, strings[2], e);
            }
            r = new SecureRandom();
        }
        byte[] tmpIv = new byte[blockSize];
        r.nextBytes(tmpIv);
        System.arraycopy(tmpIv, 0, shiftRegister, 0, blockSize);
        iv = tmpIv;

        if (debug != null) {
            debug.exit(16384L, debugClassName, strings[2]);
        }

    }

    @Override
    void init(Key key, AlgorithmParameterSpec params) throws InvalidKeyException, 
                                        InvalidAlgorithmParameterException {
        if (debug != null) {
            debug.entry(16384L, debugClassName, strings[2], key, 
                        params);
        }

        if (params != null && (params instanceof IvParameterSpec)) {
            iv = ((IvParameterSpec) params).getIV();
            if (iv == null || (iv.length != 8 && iv.length != 16)) {
                if (debug != null) {
                    debug.text(16384L, debugClassName, strings[2], 
                               strings[0]);
                }
                throw new InvalidAlgorithmParameterException(strings[0]);
            }
            System.arraycopy(iv, 0, shiftRegister, 0, shiftRegister.length);
            // this also initializes the cipher object with needed key
            cipher.init(key);
        } else if (params != null && (params instanceof RC5ParameterSpec)) {
            iv = ((RC5ParameterSpec) params).getIV();
            if (iv == null || (iv.length != 8)) {
                if (debug != null) {
                    debug.text(16384L, debugClassName, strings[2], 
                               strings[3]);
                }
                throw new InvalidAlgorithmParameterException(strings[3]);
            }
            System.arraycopy(iv, 0, shiftRegister, 0, blockSize);
            // this also initializes the cipher object with needed key
            cipher.init(key, params);
        } else if (params != null && (params instanceof RC2ParameterSpec)) {
            iv = ((RC2ParameterSpec) params).getIV();
            if (iv == null || (iv.length != 8)) {
                if (debug != null) {
                    debug.text(16384L, debugClassName, strings[2], 
                               strings[3]);
                }
                throw new InvalidAlgorithmParameterException(strings[3]);
            }
            System.arraycopy(iv, 0, shiftRegister, 0, blockSize);
            // this also initializes the cipher object with needed key
            cipher.init(key, params);
        } else {
            if (debug != null) {
                debug.text(16384L, debugClassName, strings[2], 
                           strings[1]);
            }
            throw new InvalidAlgorithmParameterException(strings[1]);
        }

        if (debug != null) {
            debug.exit(16384L, debugClassName, strings[2]);
        }
    }

    @Override
    public void reset() {
        if (debug != null) {
            debug.entry(16384L, debugClassName, strings[10]);
        }

        System.arraycopy(iv, 0, shiftRegister, 0, shiftRegister.length);

        if (debug != null) {
            debug.exit(16384L, debugClassName, strings[10]);
        }
    }

    @Override
    void encrypt(byte[] in, int ii, int il, byte[] out, int oi)
            throws IllegalBlockSizeException {

        // precompute frequently used values
        int blocksize_minus_shift = blockSize - unitBytes;
        int iendlen = ii + il;
        int ic = il / unitBytes;
        int irem = il % unitBytes;
        if (debug != null) {
            Object[] fdata = {in, new Integer(ii), new Integer(il),
                              out, new Integer(oi)};
            debug.entry(16384L, debugClassName, strings[8],
                        fdata);
        }

        if (blocksize_minus_shift == 0) {
            // The stream unit fills the whole block, so the shift register
            // is replaced entirely for each unit

            while (ic > 0) {

                // This Encrypts the shiftRegister IV
                cipher.encrypt(shiftRegister, 0, blockSize, keystream, 0);

                // Next, XOR the keystream with the next segment of plaintext blocks
                for (int i = 0; i < unitBytes; i++)
                    out[i + oi] = (byte) (keystream[i] ^ in[i + ii]);

                // Now save the cipher text...
                System.arraycopy(out, oi, shiftRegister, 0, unitBytes);

                // Now loop to next block...
                ii += unitBytes;
                oi += unitBytes;
                ic--;
            }

            if (irem > 0) {
                // This Encrypts the shiftRegister IV
                cipher.encrypt(shiftRegister, 0, blockSize, keystream, 0);

                // XOR the keystream with the last partial plaintext block
                for (int i = 0; i < irem; i++)
                    out[i + oi] = (byte) (keystream[i] ^ in[i + ii]);

                // Now save the keystream...
                System.arraycopy(keystream, 0, shiftRegister, 0, unitBytes);
            }
        } else { // blocksize_minus_shift != 0

            while (ic > 0) {
                // This Encrypts the shiftRegister IV
                cipher.encrypt(shiftRegister, 0, blockSize, keystream, 0);

                // Next, XOR the keystream with the next segment of plaintext blocks
                for (int i = 0; i < unitBytes; i++)
                    out[i + oi] = (byte) (keystream[i] ^ in[i + ii]);

                // Now save the cipher text...
                System.arraycopy(shiftRegister, unitBytes, shiftRegister, 0,
                        blocksize_minus_shift);
                System.arraycopy(out, oi, shiftRegister,
                        blocksize_minus_shift, unitBytes);

                // Now loop to next block...
                ii += unitBytes;
                oi += unitBytes;
                ic--;
            }

            if (irem > 0) {
                // This Encrypts  the shiftRegister IV
                cipher.encrypt(shiftRegister, 0, blockSize, keystream, 0);

                // XOR the keystream with the last partial plaintext block
                for (int i = 0; i < irem; i++)
                    out[i + oi] = (byte) (keystream[i] ^ in[i + ii]);

                // Now shift the keystream into the register...
                System.arraycopy(shiftRegister, unitBytes, shiftRegister, 0,
                        blocksize_minus_shift);
                System.arraycopy(keystream, 0, shiftRegister,
                        blocksize_minus_shift, unitBytes);
            }
        }

        if (debug != null) {
            debug.exit(16384L, debugClassName, strings[8]);
        }
    }

    @Override
    void decrypt(byte[] in, int ii, int il, byte[] out, int oi)
            throws IllegalBlockSizeException {
        // precompute frequently used values
        int blocksize_minus_shift = blockSize - unitBytes;
        int iendlen = ii + il;
        int ic = il / unitBytes;
        int irem = il % unitBytes;
        if (debug != null) {
            Object[] fdata = {in, new Integer(ii), new Integer(il),
                              out, new Integer(oi)};
            debug.entry(16384L, debugClassName, strings[11],
                    fdata);
        }

        if (blocksize_minus_shift == 0) {
            // The stream unit fills the whole block, so the shift register
            // is replaced entirely for each unit

            while (ic > 0) {

                // This Encrypts the shiftRegister IV
                cipher.encrypt(shiftRegister, 0, blockSize, keystream, 0);

                // Now save the cipher text...
                System.arraycopy(in, ii, shiftRegister, 0, unitBytes);

                // Next, XOR the keystream with the next segment of ciphertext blocks
                for (int i = 0; i < unitBytes; i++)
                    out[i + oi] = (byte) (in[i + ii] ^ keystream[i]);

                // Now loop to next block...
                oi += unitBytes;
                ii += unitBytes;
                ic--;
            }

            if (irem > 0) {
                // This Encrypts the shiftRegister IV
                cipher.encrypt(shiftRegister, 0, blockSize, keystream, 0);

                // XOR the keystream with the last partial ciphertext block
                for (int i = 0; i < irem; i++)
                    out[i + oi] = (byte) (in[i + ii] ^ keystream[i]);

                // Now save the cipher text...
                System.arraycopy(in, ii, shiftRegister, 0, irem);
            }
        } else { // blocksize_minus_shift != 0

            while (ic > 0) {
                // This Encrypts the shiftRegister IV
                cipher.encrypt(shiftRegister, 0, blockSize, keystream, 0);

                // Now save the cipher text...
                System.arraycopy(shiftRegister, unitBytes, shiftRegister, 0,
                        blocksize_minus_shift);
                System.arraycopy(in, ii, shiftRegister, 
                                 blocksize_minus_shift, unitBytes);

                // Next, XOR the keystream with the next segment of ciphertext blocks
                for (int i = 0; i < unitBytes; i++)
                    out[i + oi] = (byte) (in[i + ii] ^ keystream[i]);

                // Now loop to next block...
                oi += unitBytes;
                ii += unitBytes;
                ic--;
            }

            if (irem > 0) {
                // This Encrypts the shiftRegister IV
                cipher.encrypt(shiftRegister, 0, blockSize, keystream, 0);

                // XOR the keystream with the last partial ciphertext block
                for (int i = 0; i < irem; i++)
                    out[i + oi] = (byte) (in[i + ii] ^ keystream[i]);

                // Now save the cipher text...
                System.arraycopy(shiftRegister, unitBytes, shiftRegister, 0,
                        blocksize_minus_shift);
                System.arraycopy(in, ii, shiftRegister,
                        blocksize_minus_shift, irem);
            }
        }

        if (debug != null) {
            debug.exit(16384L, debugClassName, strings[11]);
        }
    }

    private static Debug debug;

    private static String debugClassName;

    private static final String[] strings;

    static {
        feedback = decodeString(toScrambledChars(""));
        String [] rawStrings = new String[15];
        rawStrings[0] = decodeString(toScrambledChars(""));
        rawStrings[1] = decodeString(toScrambledChars(""));
        rawStrings[2] = decodeString(toScrambledChars(""));
        rawStrings[3] = decodeString(toScrambledChars(""));
        rawStrings[4] = decodeString(toScrambledChars(""));
        rawStrings[5] = decodeString(toScrambledChars(""));
        rawStrings[6] = decodeString(toScrambledChars(""));
        rawStrings[7] = decodeString(toScrambledChars(""));
        rawStrings[8] = decodeString(toScrambledChars(""));
        rawStrings[9] = decodeString(toScrambledChars(""));
        rawStrings[10] = decodeString(toScrambledChars(""));
        rawStrings[11] = decodeString(toScrambledChars(""));
        rawStrings[12] = decodeString(toScrambledChars(""));
        rawStrings[13] = decodeString(toScrambledChars(""));
        rawStrings[14] = decodeString(toScrambledChars(""));
        strings = rawStrings;
        debug = Debug.getInstance(decodeString(toScrambledChars("")));
        debugClassName = decodeString(toScrambledChars(""));
    }

    /**
     * First decoding step: converts a string to characters, flipping the
     * lowest bit of the first character of a single-character string.
     */
    private static char[] toScrambledChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length >= 2) {
            return chars;
        }
        // an empty array never leaves this loop
        while (chars.length == 0) {
        }
        chars[0] ^= 1;
        return chars;
    }

    /**
     * Decode a string that has been prepared by toScrambledChars().
     */
    private static String decodeString(char[] chars) {
        for (int i = 0, length = chars.length; i < length; i++) {
            switch (i % 5) {
                case 0:
                    chars[i] ^= 25;
                    break;
                case 1:
                    chars[i] ^= 5;
                    break;
                case 2:
                    chars[i] ^= 104;
                    break;
                case 3:
                    chars[i] ^= 33;
                    break;
                default:
                    chars[i] ^= 1;
            }
        }
        return new String(chars).intern();
    }
}
