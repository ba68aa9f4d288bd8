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
 * This class provides a cipher feedback mode on top of an underlying
 * block cipher for the CCA cryptography provider.
 */
class FeedbackModeCipher extends SymmetricCipher implements FeedbackCipher
{

    /**
     * Feedback mode name.
     */
    private final static String feedbackName;

    /**
     * Underlying block cipher.
     */
    private SymmetricCipher cipher = null;

    /**
     * Key stream data (encrypted shift register).
     */
    private byte[] keyStream;

    /**
     * Feedback shift register (block size).
     */
    private byte[] shiftRegister = null;

    /**
     * Initialization Vector
     */
    private byte[] iv = null;

    /**
     * Block size in bytes.
     */
    private int blockSize = -1;

    /**
     * Feedback size in bytes.
     */
    private int feedbackSize = 8;

    /**
     * Trace support
     */
    private static Debug debug = null;

    /**
     * Trace source
     */
    private static String debugSource = null;


// --------------- Construction support ---------------------------------

    /**
     * Creates a new instance of FeedbackModeCipher.
     */
    FeedbackModeCipher()
    {
        if (debug != null)
        {
            debug.entry(16384L, debugSource,
                        strings[3]);

            debug.exit(16384L, debugSource,
                       strings[3]);
        }
    }


    /**
     * Creates a new instance of FeedbackModeCipher.
     *
     * @param feedbackSize
     *            Feedback length in bytes.
     */
    FeedbackModeCipher(int feedbackSize)
    {
        if (debug != null)
        {
            debug.entry(16384L, debugSource,
                        strings[3],
                        new Integer(feedbackSize));
        }

        this.feedbackSize = feedbackSize;

        if (debug != null)
        {
            debug.exit(16384L, debugSource,
                       strings[3]);
        }
    }


// ------------------ SymmetricCipher API methods -----------------------------

    /**
     * Get the feedback mode.
     *
     * @return Feedback mode.
     */
    @Override
    public String getFeedback()
    {
        if (debug != null)
        {
            debug.entry(16384L, debugSource,
                        strings[4]);

            debug.exit(16384L, debugSource,
                       strings[4],
                       feedbackName);
        }
        return feedbackName;
    }


    /**
     * Gets IV used for encryption. Must be called after initialization of
     * Cipher obj.
     * If user supplied a pregenerated IV, this method returns it.
     *
     * @return IV used for encryption, or null if not yet initialized.
     */
    @Override
    public byte[] getIV()
    {
        if (debug != null)
        {
            debug.entry(16384L, debugSource,
                        strings[8]);

            debug.exit(16384L, debugSource,
                       strings[8],
                       iv);
        }
       return iv;
    }


    /**
     * Sets the feedback cipher.
     *
     * @param cipher Feedback cipher to set.
     * @exception NoSuchAlgorithmException
     */
    void setCipher(SymmetricCipher cipher)
            throws NoSuchAlgorithmException
    {
        if (debug != null)
        {
            debug.entry(16384L, debugSource,
                        strings[14],
                        cipher);
        }
        // if secrect key feedback cipher is null then throw exception.
        if (cipher == null
                || (this.blockSize = cipher.getBlockSize()) <= 0)
        {
            if (debug != null)
            {
                debug.text(16384L, debugSource,
                           strings[14],
                           strings[15]);
            }
            throw new NoSuchAlgorithmException(strings[15]);
        }

        this.cipher = cipher;

        // allocate working buffers
        keyStream = new byte[blockSize];
        shiftRegister = new byte[blockSize];

        if (feedbackSize > blockSize)
        {
            feedbackSize = blockSize;
        }

        if (debug != null)
        {
            debug.entry(16384L, debugSource,
                        strings[14]);
        }
    }


    /**
     * Gets block size of this block cipher.
     *
     * @return block size in bytes.
     */
    @Override
    int getBlockSize()
    {
        if (debug != null)
        {
            debug.entry(16384L, debugSource,
                        strings[5]);

            debug.exit(16384L, debugSource,
                       strings[5],
                       new Integer(blockSize));
        }
       return blockSize;
    }


    /**
     * Get feedback size in bits.
     *
     * @return feedback buffer size in bits.
     */
    int getFeedbackBits()
    {
        if (debug != null)
        {
            debug.entry(16384L, debugSource,
                        strings[13]);

            debug.exit(16384L, debugSource,
                       strings[13],
                       new Integer(feedbackSize * 8));
        }
        return feedbackSize * 8;
    }


    /**
     * Initialize this cipher object with a given key.
     *
     * @param key
     *            Secret key for encryption.
     * @exception InvalidKeyException
     *            if the key is rejected by the underlying cipher.
     */
    @Override
    void init(Key key)
            throws InvalidKeyException
    {
        if (debug != null)
        {
            debug.entry(16384L, debugSource,
                        strings[2],
                        key);
        }

        cipher.init(key);

        // Prefer a specific SecureRandom algorithm, fall back to the default one.
        SecureRandom initrandom = null;
        try {
            initrandom = SecureRandom.getInstance(strings[1]);
        } catch (NoSuchAlgorithmException e) {
            if (debug != null) { debug.exception(
              16384L, debugSource, strings[2], e); }
            initrandom = new SecureRandom();
        }

        // generate IV seed with the secure random
        iv  = new byte[blockSize];
        initrandom.nextBytes(iv);
        System.arraycopy(iv, 0, shiftRegister, 0, blockSize);

        if (debug != null)
        {
            debug.exit(16384L, debugSource,
                       strings[2]);
        }
    }


    /**
     * Initialize this cipher object with a given key and
     * algorithm parameters.
     *
     * @param key
     *            Secret key for encryption.
     * @param params
     *            Algorithm parameter spec.
     *
     * @exception InvalidKeyException
     *            if the key is rejected by the underlying cipher.
     * @exception InvalidAlgorithmParameterException
     *            if parameter spec is not a supported IV spec or the IV is invalid.
     */
    @Override
    void init(Key key, AlgorithmParameterSpec params)
            throws InvalidKeyException, InvalidAlgorithmParameterException
    {
        if (debug != null)
        {
            debug.entry(16384L, debugSource,
                        strings[2],
                        key, params);
        }

        if (params != null && params instanceof IvParameterSpec)
        {
            iv = ((IvParameterSpec) params).getIV();

            if (iv == null || iv.length != 8 && iv.length != 16)
            {
                if (debug != null)
                {
                    debug.text(16384L, debugSource,
                               strings[2],
                               strings[10]);
                }
                throw new InvalidAlgorithmParameterException(strings[10]);
            }

            System.arraycopy(iv, 0, shiftRegister, 0, blockSize);
            cipher.init(key);
        }
        else if (params != null && params instanceof RC5ParameterSpec)
        {
            iv = ((RC5ParameterSpec) params).getIV();

            if (iv == null || iv.length != 8)
            {
                if (debug != null)
                {
                    debug.text(16384L, debugSource,
                               strings[2],
                               strings[12]);
                }
                throw new InvalidAlgorithmParameterException(strings[9]);
            }

            System.arraycopy(iv, 0, shiftRegister, 0, blockSize);
            cipher.init(key, params);
        }
        else if (params != null && params instanceof RC2ParameterSpec)
        {
            iv = ((RC2ParameterSpec) params).getIV();

            if (iv == null || (iv.length != 8))
            {
                if (debug != null)
                {
                    debug.text(16384L, debugSource,
                               strings[2],
                               strings[12]);
                }
                throw new InvalidAlgorithmParameterException(strings[9]);
            }

            System.arraycopy(iv, 0, shiftRegister, 0, blockSize);
            cipher.init(key, params);
        }
        else
        {
            // unsupported parameter spec
            if (debug != null)
            {
                debug.text(16384L, debugSource,
                           strings[2],
                           strings[11]);
            }
            throw new InvalidAlgorithmParameterException(strings[11]);
        }
        if (debug != null)
        {
            debug.exit(16384L, debugSource,
                       strings[2]);
        }
    }


    /**
     * Resets the cipher to its original state. Any bytes that were previously
     * encrypted or decrypted will be lost
     * This method restarts the cipher stream from the IV.
     */
    @Override
    public void reset()
    {
        if (debug != null)
        {
            debug.entry(16384L, debugSource,
                        strings[0]);
        }

        // recover IV
        System.arraycopy(iv, 0, shiftRegister, 0, blockSize);

        if (debug != null)
        {
            debug.exit(16384L, debugSource,
                       strings[0]);
        }
    }


    /**
     * Encrypt plain text in one shot mode.
     *
     * @param inbuf
     *            Input buffer holding plain text.
     * @param inoffset
     *            Offset inside input buffer.
     * @param len
     *            Length of plain text.
     * @param outbuf
     *            Output buffer to write cipher text.
     * @param outoffset
     *            Offset inside output buffer.
     *
     * @exception IllegalBlockSizeException
     */
    @Override
    void encrypt(byte[] inbuf, int inoffset, int len, byte[] outbuf, int outoffset)
            throws IllegalBlockSizeException
    {
        if (debug != null)
        {
            Object[] lParms = new Object[5];
            lParms[0] = inbuf;
            lParms[1] = new Integer(inoffset);
            lParms[2] = new Integer(len);
            lParms[3] = outbuf;
            lParms[4] = new Integer(outoffset);
            debug.entry(16384L, debugSource,
                        strings[16],
                        lParms);
        }

        int i = 0;
        int j = 0;
        int k = blockSize - feedbackSize;
        int end = inoffset + len;  // end of input (unused)
        int l = len / feedbackSize;  // block counter
        int m = len % feedbackSize;  // spill bytes

        if (k == 0) // feedback size == block size
        {
            while (l > 0)
            {
                // Encrypt the shift register to get the key stream.
                cipher.encrypt(shiftRegister, 0, blockSize, keyStream, 0);

                // Process block
                for (j = 0; j < blockSize; j++)
                {
                    // XOR with key stream; the cipher text is fed back.
                    shiftRegister[j] = outbuf[j + outoffset] =
                        (byte)(keyStream[j] ^ inbuf[j + inoffset]);
                }
                inoffset += feedbackSize;
                outoffset += feedbackSize;
                l--; // Set indexes to point to next block
            } // while end

            // if block counter has data left in a partial block ...
            if (m > 0)
            {
                cipher.encrypt(shiftRegister, 0, blockSize, keyStream, 0);

                for (i = 0; i < m; i++)
                {
                    shiftRegister[i] = outbuf[i + outoffset] =
                        (byte)(keyStream[i] ^ inbuf[i + inoffset]);
                }
            }
        }
        else // feedback size != block size
        {
            while (l > 0)
            {
                // Encrypt the shift register, then shift it left by the feedback size.
                cipher.encrypt(shiftRegister, 0, blockSize, keyStream, 0);
                System.arraycopy(shiftRegister, feedbackSize, shiftRegister, 0, k);

                for (j = 0; j < feedbackSize; j++)
                {
                    shiftRegister[j + k] = outbuf[j + outoffset] =
                        (byte)(keyStream[j] ^ inbuf[j + inoffset]);
                }
                inoffset += feedbackSize;
                outoffset += feedbackSize;
                l--;
            }

            // same logic as above ...
            if (m != 0)
            {
                cipher.encrypt(shiftRegister, 0, blockSize, keyStream, 0);
                System.arraycopy(shiftRegister, feedbackSize, shiftRegister, 0, k);
                for (i = 0; i < m; i++)
                {
                    shiftRegister[i + k] = outbuf[i + outoffset] =
                        (byte)(keyStream[i] ^ inbuf[i + inoffset]);
                }
            }
        } // end else

        if (debug != null)
        {
            debug.exit(16384L, debugSource,
                       strings[16]);
        }
    }


    /**
     * Decrypt cipher text in one shot mode.
     *
     * @param inbuf
     *            input buffer holding cipher text.
     * @param inoffset
     *            Offset inside input buffer.
     * @param len
     *            length of cipher text.
     * @param outbuf
     *            output buffer to write plain text.
     * @param outoffset
     *            offset inside output buffer.
     *
     * @exception IllegalBlockSizeException
     */
    @Override
    void decrypt(byte[] inbuf, int inoffset, int len, byte[] outbuf, int outoffset)
            throws IllegalBlockSizeException
    {
        if (debug != null)
        {
            Object[] lParms = new Object[5];
            lParms[0] = inbuf;
            lParms[1] = new Integer(inoffset);
            lParms[2] = new Integer(len);
            lParms[3] = outbuf;
            lParms[4] = new Integer(outoffset);
            debug.entry(16384L, debugSource,
                        strings[7],
                        lParms);
        }
        int i = 0;
        int j = 0;
        int k = blockSize - feedbackSize;
        int end = inoffset + len; // end of input (unused)
        int l = len / feedbackSize; // full blocks
        int m = len % feedbackSize; // spill

        if (k == 0) // feedback size == block size
        {
            while (l > 0)
            {
                // Encrypt the shift register to get the key stream.
                cipher.encrypt(shiftRegister, 0, blockSize, keyStream, 0);
                // process block
                for (j = 0; j < blockSize; j++)
                {
                    shiftRegister[j] = inbuf[j + inoffset];   // shift in cipher text block.
                    outbuf[j + outoffset] = (byte)(inbuf[j + inoffset] ^ keyStream[j]);
                }
                outoffset += feedbackSize;
                inoffset += feedbackSize;
                l--;
            } // end while

            // flush spill over if any ...
            if (m > 0)
            {
                cipher.encrypt(shiftRegister, 0, blockSize, keyStream, 0);
                for (i = 0; i < m; i++)
                {
                    shiftRegister[i] = inbuf[i + inoffset];
                    outbuf[i + outoffset] = (byte)(inbuf[i + inoffset] ^ keyStream[i]);
                }
            } // end if m
        }
        else
        {
            while (l > 0)
            {
                // Encrypt the shift register, then shift it left by the feedback size.
                cipher.encrypt(shiftRegister, 0, blockSize, keyStream, 0);
                System.arraycopy(shiftRegister, feedbackSize, shiftRegister, 0, k);

                for (j = 0; j < feedbackSize; j++)
                {
                    shiftRegister[j + k] = inbuf[j + inoffset];
                    outbuf[j + outoffset] = (byte)(inbuf[j + inoffset] ^ keyStream[j]);
                }

                outoffset += feedbackSize;
                inoffset += feedbackSize;
                l--;
            }

            if (m != 0)
            {
                cipher.encrypt(shiftRegister, 0, blockSize, keyStream, 0);
                System.arraycopy(shiftRegister, feedbackSize, shiftRegister, 0, k);
                for (i = 0; i < m; i++)
                {
                    shiftRegister[i + k] = inbuf[i + inoffset];
                    outbuf[i + outoffset] = (byte)(inbuf[i + inoffset] ^ keyStream[i]);
                }
            }
        }  // end else

        if (debug != null)
        {
            debug.text(16384L, debugSource,
                       strings[7],
                       strings[6] + outbuf.toString());
            debug.exit(16384L, debugSource,
                       strings[7]);
        }
    }


    /**
     * String decode logic, first stage.
     *
     * @return A character array.
     */
    private static char[] decodeChars(String str)
    {
        char[] chars = str.toCharArray();
        if (chars.length < 2)
        {
            chars[0] ^= 0x38;
        }
        return chars;
    }


    /**
     * String decode logic, second stage.
     *
     * @return String.
     */
    private static String decodeString(char[] schars)
    {
        char[] chars = schars;
        int length = chars.length;
        for (int i = 0; i < length; i++)
        {
            int key;
            switch (i % 5)
            {
            case 0:
                key = 19;
                break;
            case 1:
                key = 39;
                break;
            case 2:
                key = 121;
                break;
            case 3:
                key = 5;
                break;
            default:
                key = 56;
                break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }


    static
    {
        feedbackName = decodeString(decodeChars(""));
        String[] stringsLocal = new String[17];
        stringsLocal[0] = decodeString(decodeChars(""));
        stringsLocal[1] = decodeString(decodeChars(""));
        stringsLocal[2] = decodeString(decodeChars(""));
        stringsLocal[3] = decodeString(decodeChars(""));
        stringsLocal[4] = decodeString(decodeChars(""));
        stringsLocal[5] = decodeString(decodeChars(""));
        stringsLocal[6] = decodeString(decodeChars(""));
        stringsLocal[7] = decodeString(decodeChars(""));
        stringsLocal[8] = decodeString(decodeChars(""));
        stringsLocal[9] = decodeString(decodeChars(""));
        stringsLocal[10] = decodeString(decodeChars(""));
        stringsLocal[11] = decodeString(decodeChars(""));
        stringsLocal[12] = decodeString(decodeChars(""));
        stringsLocal[13] = decodeString(decodeChars(""));
        stringsLocal[14] = decodeString(decodeChars(""));
        stringsLocal[15] = decodeString(decodeChars(""));
        stringsLocal[16] = decodeString(decodeChars(""));
        strings = stringsLocal;
        debug = Debug.getInstance(decodeString(decodeChars("")));
        debugSource = decodeString(decodeChars(""));
    } // end static

    private static final String[] strings;
}
