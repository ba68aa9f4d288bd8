/*
 * Generates RSA key pairs for the hardware provider as a standard KeyPairGenerator. The
 * constructor asks CryptoHardwareInfo once for the largest allowed key size, 2048 or 4096 bits.
 * Each initialize overload checks the size (at least 512, at most that maximum, a multiple of 8)
 * and stores the size, attributes, optional token and random source in instance fields.
 * generateKeyPair reads those fields, fills defaults for a missing random source or attributes,
 * and runs KeyPairUtils through init, build, generate and import. Without initialize, it uses 1024
 * bits, default attributes and no token.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.AlgorithmParameterSpec;

public final class RSAKeyPairGenerator
extends KeyPairGenerator
{
    /**
     * Used as is when generateKeyPair is called before any initialize.
     */
    private int keySize = 1024;
    /**
     * Null until initialize stores a source or generateKeyPair creates one.
     */
    java.security.SecureRandom random = null;
    private RSAKeyHWAttributes attributes = null;
    /**
     * Hardware token taken from an RSAKeyParameterSpec; the int overload resets it to null.
     */
    private byte[] token = null;
    private static Debug debug;
    private static String className;
    private boolean rng4096Supported = false;
    /**
     * Raised to 4096 in the constructor only when the hardware reports 4096-bit support.
     */
    private int maxKeySize = 2048;

    public RSAKeyPairGenerator()
    {
        super(encodedStrings[10]);
        if (debug != null) {
            debug.entry(16384L, className, encodedStrings[8]);
        }

        rng4096Supported = CryptoHardwareInfo.getIs4096RNGLSupported();
        // Same test as checking the flag directly.
        if (true == rng4096Supported)
        {
            maxKeySize = 4096;
        }

        if (debug != null) {
            // The trace text combines the ICSF level with the support flag and is built only when
            // tracing is on.
            String ver = ""+CryptoHardwareInfo.getICSFlevel()+encodedStrings[9]+rng4096Supported;
            debug.exit(16384L, className, encodedStrings[8], ver);
        }
    }

    @Override
    public void initialize(AlgorithmParameterSpec spec, java.security.SecureRandom rand) throws InvalidAlgorithmParameterException, InvalidParameterException
    {
        if (debug != null) {
            debug.entry(16384L, className, encodedStrings[6], spec, rand);
        }

        // Any other spec type, including null, is rejected because instanceof is false for null.
        if ((spec instanceof RSAKeyParameterSpec))
        {
            // Attributes and size are stored before the size checks. A rejected spec, e.g. size
            // 300, leaves those new values in the fields while token and random keep their earlier
            // values.
            attributes = ((RSAKeyParameterSpec)spec).getAttributes();

            keySize = ((RSAKeyParameterSpec)spec).getKeySize();
            if (keySize < 512)
            {
                if (debug != null) {
                    debug.text(16384L, className, encodedStrings[6], encodedStrings[1]);
                }
                throw new InvalidParameterException(encodedStrings[1]);
            }
            // Unlike the int overload, a size above the maximum here raises the unchecked
            // IllegalArgumentException.
            if (keySize > maxKeySize)
            {
                if (debug != null) {
                    debug.text(16384L, className, encodedStrings[6], encodedStrings[3]+maxKeySize);
                }
                throw new IllegalArgumentException(encodedStrings[3]+maxKeySize);
            }
            // For example, 1028 is within bounds but 1028 % 8 = 4, so it is rejected; 1032 passes.
            if (keySize % 8 != 0) {
                throw new InvalidAlgorithmParameterException(encodedStrings[5]);
            }
            token = ((RSAKeyParameterSpec)spec).getToken();

            random = rand;
            if (debug != null) {
                debug.exit(16384L, className, encodedStrings[6]);
            }
        }
        else
        {
            if (debug != null) {
                debug.text(16384L, className, encodedStrings[6], encodedStrings[2]);
            }
            throw new InvalidAlgorithmParameterException(encodedStrings[4]);
        }
    }

    @Override
    public void initialize(int size, java.security.SecureRandom rand) throws InvalidParameterException
    {
        if (debug != null) {
            debug.entry(16384L, className, encodedStrings[6], new Integer(size), rand);
        }
        // All checks run before any field changes, so a rejected size leaves the previous
        // configuration in place. For example, 4096 is refused when the maximum is 2048.
        if (size < 512) {
            throw new InvalidParameterException(encodedStrings[1]);
        }
        if (size > maxKeySize)
        {
            if (debug != null) {
                debug.text(16384L, className, encodedStrings[6], encodedStrings[3]+maxKeySize);
            }
            throw new InvalidParameterException(encodedStrings[7]+maxKeySize);
        }
        if (size % 8 != 0) {
            throw new InvalidParameterException(encodedStrings[5]);
        }
        // Default attributes, type 2 with usage 4, the same as generateKeyPair supplies when none
        // are set.
        attributes = new RSAKeyHWAttributes((byte) 2, (byte) 4);
        keySize = size;
        // Cleared so a token from an earlier spec is not reused with this size.
        token = null;
        random = rand;
        if (debug != null) {
            debug.exit(16384L, className, encodedStrings[6]);
        }
    }

    @Override
    public KeyPair generateKeyPair()
    {
        if (debug != null) {
            debug.entry(16384L, className, encodedStrings[0]);
        }
        KeyPairUtils keyUtils = new KeyPairUtils();
        // Created lazily and kept in the field, so later calls reuse the same source.
        if (random == null) {
            random = new java.security.SecureRandom();
        }
        if (attributes == null) {
            attributes = new RSAKeyHWAttributes((byte) 2, (byte) 4);
        }
        // The stored settings go into KeyPairUtils first; the next line then builds a key token
        // from no existing key, generates it, and imports the result as the returned pair.
        keyUtils.initRsa(keySize, random, attributes, token);
        KeyPair pair = keyUtils.importKeyPair(keyUtils.generateKeyToken(keyUtils.buildKeyToken((Key) null)));
        if (debug != null) {
            debug.exit(16384L, className, encodedStrings[0], pair);
        }
        return pair;
    }

    /**
     * Fixed-index message table; entry 10 also supplies the algorithm name passed to the
     * superclass.
     */
    private static final String[] encodedStrings;

    // Decodes the string table, then sets up tracing.
    static
    {
        String[] decodedStrings = new String[11];
        decodedStrings[0] = unmaskString(unmaskChars(""));
        decodedStrings[1] = unmaskString(unmaskChars(""));
        decodedStrings[2] = unmaskString(unmaskChars(""));
        decodedStrings[3] = unmaskString(unmaskChars(""));
        decodedStrings[4] = unmaskString(unmaskChars(""));
        decodedStrings[5] = unmaskString(unmaskChars(""));
        decodedStrings[6] = unmaskString(unmaskChars(""));
        decodedStrings[7] = unmaskString(unmaskChars(""));
        decodedStrings[8] = unmaskString(unmaskChars(""));
        decodedStrings[9] = unmaskString(unmaskChars(""));
        decodedStrings[10] = unmaskString(unmaskChars(""));
        encodedStrings = decodedStrings;
        // The tracer is set after the table, so traced text can always read table entries.
        debug = Debug.getInstance(unmaskString(unmaskChars("")));
        className = unmaskString(unmaskChars(""));
    }

    // A single-character value gets its only character flipped first.
    private static char[] unmaskChars(String value)
    {
        // Strings of two or more characters are returned unchanged and go straight to
        // unmaskString.
        char[] chars = value.toCharArray();
        int length;
        do {
            length = chars.length;
            if (length >= 2) {
                return chars;
            }
        } while (length == 0);
        chars[0] ^= 0x48;
        return chars;
    }

    // XORs every character with a five-value repeating key.
    private static String unmaskString(char[] chars)
    {
        int length = chars.length;
        int i = 0;
        do {
            int key;
            // The key depends on the position modulo 5. For example, index 8 gives 8 % 5 = 3, so
            // key 127.
            switch (i % 5) {
                case 0:
                    key = 6;
                    break;
                case 1:
                    key = 51;
                    break;
                case 2:
                    key = 38;
                    break;
                case 3:
                    key = 127;
                    break;
                default:
                    key = 72;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < length);
        // Interning makes equal decoded strings share one instance.
        return new String(chars).intern();
    }
}
