/*
 * Holds a checked pair of byte codes, a key type and a key usage, for an RSA key in the hardware
 * provider. The constructor accepts only type 0, 1 or 2 and usage 3 or 4, and throws
 * InvalidParameterException otherwise, so every constructed instance carries one of those six
 * combinations. toString builds its text from entries of a string table that the static
 * initializer fills once, choosing one entry per code. Each method reports entry and exit to the
 * shared tracer only when one was obtained.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.InvalidParameterException;

public final class RSAKeyHWAttributes
implements KeyHWAttributes
{
    /**
     * Tracer obtained in the static block; null means tracing is off, so every trace call is
     * guarded by a null check.
     */
    private static Debug debug;
    /**
     * Class name passed with every trace call.
     */
    private static String className;
    /**
     * Package-private and 0 by default; the constructor overwrites it only after both codes pass
     * validation.
     */
    byte keyType = 0;
    byte keyUsage = 0;
    /**
     * Identifier Java serialization uses to match the stored form of this class.
     */
    static final long serialVersionUID = -3356106334989837048L;

    public RSAKeyHWAttributes(byte keyType, byte keyUsage) throws InvalidParameterException
    {
        if (debug != null) {
            debug.entry(16384L, className, encodedStrings[11], new Byte(keyType), new Byte(keyUsage));
        }
        // Type is checked before usage, so a call with both invalid, e.g. (5, 9), fails with the
        // type message at index 9 rather than the usage message at index 10.
        if ((keyType == 0) || (keyType == 1) || (keyType == 2))
        {
            if ((keyUsage == 3) || (keyUsage == 4))
            {
                // Both fields are assigned only after both checks pass, so a rejected call never
                // leaves a half-set object.
                this.keyType = keyType;
                this.keyUsage = keyUsage;
                if (debug != null) {
                    debug.exit(16384L, className, encodedStrings[11]);
                }
            }
            else
            {
                if (debug != null) {
                    debug.text(16384L, className, encodedStrings[11], encodedStrings[10]);
                }
                // The same table entry is traced and then thrown as the exception message.
                throw new InvalidParameterException(encodedStrings[10]);
            }
        }
        else
        {
            if (debug != null) {
                debug.text(16384L, className, encodedStrings[11], encodedStrings[9]);
            }
            throw new InvalidParameterException(encodedStrings[9]);
        }
    }

    @Override
    public byte getKeyType()
    {
        // Entry and exit are traced together because the method only reads a field.
        if (debug != null) {
            debug.entry(16384L, className, encodedStrings[13]);
            debug.exit(16384L, className, encodedStrings[13], keyType);
        }
        return keyType;
    }

    @Override
    public byte getKeyUsage()
    {
        if (debug != null) {
            debug.entry(16384L, className, encodedStrings[12]);
            debug.exit(16384L, className, encodedStrings[12], keyUsage);
        }
        return keyUsage;
    }

    @Override
    public String toString()
    {
        // Pieces are joined in a fixed order: prefix, type part, separator, usage part. For
        // example, type 2 with usage 4 gives entries 6, 1, 5 and 0.
        String str = encodedStrings[6];
        if (keyType == 2) {
            str = str + encodedStrings[1];
        } else if (keyType == 0) {
            str = str + encodedStrings[4];
        } else if (keyType == 1) {
            str = str + encodedStrings[8];
        } else {
            // Values other than 0, 1 and 2 fall through to entry 2.
            str = str + encodedStrings[2];
        }
        str = str + encodedStrings[5];
        if (keyUsage == 4) {
            str = str + encodedStrings[0];
        } else if (keyUsage == 3) {
            str = str + encodedStrings[3];
        } else {
            // Values other than 3 and 4 fall through to entry 7.
            str = str + encodedStrings[7];
        }
        return str + "";
    }

    /**
     * Fixed-index message table: entries 9 to 11 serve the constructor, 12 and 13 the getters, and
     * 0 to 8 toString.
     */
    private static final String[] encodedStrings;

    // Decodes the string table, then sets up tracing.
    static
    {
        String[] decodedStrings = new String[14];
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
        decodedStrings[11] = unmaskString(unmaskChars(""));
        decodedStrings[12] = unmaskString(unmaskChars(""));
        decodedStrings[13] = unmaskString(unmaskChars(""));
        encodedStrings = decodedStrings;
        // The tracer is set only after the table is complete, so any trace it makes can already
        // read the table's entries.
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
        chars[0] ^= 0x20;
        return chars;
    }

    // XORs every character with a five-value repeating key.
    private static String unmaskString(char[] chars)
    {
        int length = chars.length;
        int i = 0;
        do {
            int key;
            // The key depends on the position modulo 5. For example, index 7 gives 7 % 5 = 2, so
            // key 18.
            switch (i % 5) {
                case 0:
                    key = 80;
                    break;
                case 1:
                    key = 89;
                    break;
                case 2:
                    key = 18;
                    break;
                case 3:
                    key = 81;
                    break;
                default:
                    key = 32;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < length);
        // Interning makes equal decoded strings share one instance.
        return new String(chars).intern();
    }
}
