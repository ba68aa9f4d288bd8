/*
 * Generates random secret keys for the HMAC engine, 16 bytes long by default. The init methods
 * store a caller's random source and, optionally, a size given in bits, while parameter specs are
 * always refused. engineGenerateKey creates a random source on first use if none was supplied,
 * then fills a fresh byte array of the stored size.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class HmacMD2KeyGenerator extends KeyGeneratorSpi
{
    /**
     * Null until an init call supplies a source or the first engineGenerateKey call creates one.
     */
    private SecureRandom random;
    /**
     * Key length in bytes, not bits.
     */
    private int keySize;

    public HmacMD2KeyGenerator()
    {
        random = null;
        keySize = 16;
        if (debug != null)
            debug.entry(16384L, debugClassName, strings[0]);
        IBMJCECCA.initialize();
        if (debug != null)
            debug.exit(16384L, debugClassName, strings[0]);
    }

    protected void engineInit(SecureRandom secureRandom)
    {
        if (debug != null)
        {
            debug.entry(16384L, debugClassName, strings[1], secureRandom);
            debug.exit(16384L, debugClassName, strings[1]);
        }
        random = secureRandom;
    }

    /**
     * No parameter spec is accepted, whatever its type, so this always throws.
     */
    protected void engineInit(AlgorithmParameterSpec params, SecureRandom secureRandom)
        throws InvalidAlgorithmParameterException
    {
        if (debug != null)
        {
            debug.entry(16384L, debugClassName, strings[1], params, secureRandom);
            debug.text(16384L, debugClassName, strings[1], strings[2]);
        }
        throw new InvalidAlgorithmParameterException(strings[2]);
    }

    protected void engineInit(int inputKeySize, SecureRandom secureRandom)
    {
        if (debug != null)
            debug.entry(16384L, debugClassName, strings[1], new Integer(inputKeySize), secureRandom);
        // Rounds bits up to whole bytes: 128 gives 16, and 100 gives (100 + 7) / 8 = 13.
        keySize = (inputKeySize + 7) / 8;
        // A null random passed here leaves the source to be created lazily at generation time.
        engineInit(secureRandom);
        if (debug != null)
            debug.exit(16384L, debugClassName, strings[1]);
    }

    protected SecretKey engineGenerateKey()
    {
        if (debug != null)
            debug.entry(16384L, debugClassName, strings[3]);
        if (random == null)
        {
            try
            {
                // Tries the algorithm named by strings[4] and falls back to the default
                // SecureRandom if it is unavailable; the chosen source is kept for later keys.
                random = SecureRandom.getInstance(strings[4]);
            }
            catch(NoSuchAlgorithmException nosugex)
            {
                if (debug != null)
                    debug.exception(16384L, debugClassName, strings[3], nosugex);
                random = new SecureRandom();
            }
        }
        byte genKey[] = new byte[keySize];
        random.nextBytes(genKey);
        // Wraps new random bytes in a key tagged with the algorithm name from strings[5]; each
        // call allocates a new array.
        SecretKeySpec secKey = new SecretKeySpec(genKey, strings[5]);
        if (debug != null)
            debug.exit(16384L, debugClassName, strings[3], secKey);
        return secKey;
    }

    // Flips the first character of strings shorter than two characters.
    private static char[] toChars(String s)
    {
        char[] chars = s.toCharArray();
        if (chars.length < 2)
            chars[0] ^= 0xf;
        return chars;
    }

    // XORs every character with a repeating five-value key.
    private static String decode(char[] chars)
    {
        int i = 0;
        do
        {
            int mask;
            switch (i % 5)
            {
                case 0:
                    mask = 34;
                    break;
                case 1:
                    mask = 88;
                    break;
                case 2:
                    mask = 124;
                    break;
                case 3:
                    mask = 101;
                    break;
                default:
                    mask = 15;
                    break;
            }
            chars[i] = (char)(chars[i] ^ mask);
            i++;
        } while (i < chars.length);
        // Interning makes equal results share one String instance.
        return new String(chars).intern();
    }

    private static Debug debug;
    private static String debugClassName;
    private static final String strings[];

    /**
     * Fills the name and message table used by the trace calls and the exception, then looks up
     * the debug instance, which may be null; every trace call checks for that.
     */
    static 
    {
        String[] decoded = new String[6];
        decoded[0] = decode(toChars(""));
        decoded[1] = decode(toChars(""));
        decoded[2] = decode(toChars(""));
        decoded[3] = decode(toChars(""));
        decoded[4] = decode(toChars(""));
        decoded[5] = decode(toChars(""));
        strings = decoded;
        debug = Debug.getInstance(decode(toChars("")));
        debugClassName = decode(toChars(""));
    }
}
