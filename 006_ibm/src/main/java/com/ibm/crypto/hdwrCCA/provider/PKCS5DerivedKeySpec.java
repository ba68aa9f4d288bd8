/*
 * Holds and validates the inputs for a password-based key derivation: a password, a salt, an
 * iteration count, a requested key length and the name of an encryption function. The constructor
 * checks each input in a fixed order and throws IllegalArgumentException at the first bad one,
 * sending the reason to the tracer first when tracing is on. The getters hand out copies of the
 * password, salt and function name, and finalize overwrites the stored password. A static
 * initializer fills the string table used for trace labels and error messages, and sets up the
 * optional Debug tracer before any instance exists.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.spec.KeySpec;
import java.util.Arrays;

/**
 * Implements KeySpec, which declares no methods, so getAlgorithm and the other getters are this
 * class's own additions.
 */
public class PKCS5DerivedKeySpec
implements KeySpec {
    /**
     * Tracer set once in the static initializer; every trace call in the class is skipped while it
     * is null.
     */
    private static Debug debug;
    /**
     * Private copy of the caller's password, made in the constructor and blanked with spaces in
     * finalize.
     */
    private char[] password = null;
    /**
     * Stored only after a length check whose rule depends on the encryption function name.
     */
    private byte[] salt = null;
    private int iterationCount;
    /**
     * Capped at a limit that depends on the encryption function name; see the checks in the
     * constructor.
     */
    private int keyLength;
    private String encryptionFunction = null;
    /**
     * Class label passed to every trace call, set at the end of the static initializer.
     */
    private static String className;
    /**
     * Eighteen entries filled by the static initializer; each index picks a trace label or
     * exception message, so reordering the table changes what every call reports.
     */
    private static final String[] strings;

    public PKCS5DerivedKeySpec(char[] password, byte[] salt, int iterationCount, int keyLength, String encryptionFunction) {
        if (debug != null) {
            // The traced arguments leave the password out, so it is not handed to the tracer here.
            Object[] args = new Object[]{salt, new Integer(iterationCount), new Integer(keyLength), encryptionFunction};
            debug.entry(16384L, className, strings[13], args);
        }
        // The password is checked first: null or empty is rejected before any field is set.
        if (password == null || password.length == 0) {
            if (debug != null) {
                debug.text(16384L, className, strings[13], strings[9]);
            }
            throw new IllegalArgumentException(strings[9]);
        }
        // Cloned so later changes to the caller's array do not alter this spec, and so finalize
        // can blank a copy this object owns.
        this.password = password.clone();
        // The name must be non-empty because the salt and key length rules below branch on it.
        if (encryptionFunction == null || encryptionFunction.length() == 0) {
            if (debug != null) {
                debug.text(16384L, className, strings[13], strings[6]);
            }
            throw new IllegalArgumentException(strings[6]);
        }
        this.encryptionFunction = new String(encryptionFunction);
        if (salt == null) {
            if (debug != null) {
                debug.text(16384L, className, strings[13], strings[15]);
            }
            throw new IllegalArgumentException(strings[15]);
        }
        // Three function names need a salt of exactly 8 bytes, while any other name accepts 8
        // bytes or more. For example, a 16-byte salt passes under any other name but fails under
        // these three, and a 7-byte salt fails under every name.
        if (this.encryptionFunction.equals(strings[11]) || this.encryptionFunction.equals(strings[7]) || this.encryptionFunction.equals(strings[16])) {
            if (salt.length != 8) {
                if (debug != null) {
                    debug.text(16384L, className, strings[13], strings[12]);
                }
                throw new IllegalArgumentException(strings[12]);
            }
        } else if (salt.length < 8) {
            if (debug != null) {
                debug.text(16384L, className, strings[13], strings[8]);
            }
            throw new IllegalArgumentException(strings[8]);
        }
        this.salt = salt;
        // Zero or negative iteration counts throw; 1 is the smallest accepted value.
        if (iterationCount < 1) {
            if (debug != null) {
                debug.text(16384L, className, strings[13], strings[5]);
            }
            throw new IllegalArgumentException(strings[5]);
        }
        this.iterationCount = iterationCount;
        // Key length limits go from specific to general: 16 for two of the named functions, 20 for
        // the third, then 29 for all. A length of 18 fails for strings[11] but passes for
        // strings[16], and 25 passes only for names outside the three.
        if (keyLength > 16 && (this.encryptionFunction.equals(strings[11]) || this.encryptionFunction.equals(strings[7]))) {
            if (debug != null) {
                debug.text(16384L, className, strings[13], strings[14] + keyLength + strings[10] + this.encryptionFunction + "");
            }
            // The message is built from two table entries around the rejected length and the
            // function name.
            throw new IllegalArgumentException(strings[14] + keyLength + strings[10] + this.encryptionFunction + "");
        }
        if (keyLength > 20 && this.encryptionFunction.equals(strings[16])) {
            if (debug != null) {
                debug.text(16384L, className, strings[13], strings[14] + keyLength + strings[10] + this.encryptionFunction + "");
            }
            throw new IllegalArgumentException(strings[14] + keyLength + strings[10] + this.encryptionFunction + "");
        }
        // Applies to every function, including the ones already checked above; only upper limits
        // are tested, so zero or negative lengths are accepted.
        if (keyLength > 29) {
            if (debug != null) {
                debug.text(16384L, className, strings[13], strings[14] + keyLength + strings[10] + this.encryptionFunction + "");
            }
            throw new IllegalArgumentException(strings[14] + keyLength + strings[10] + this.encryptionFunction + "");
        }
        this.keyLength = keyLength;
        if (debug != null) {
            debug.exit(16384L, className, strings[13]);
        }
    }

    /**
     * Each call returns a fresh clone, which the caller owns and may blank without touching this
     * spec.
     */
    public final char[] getPassword() {
        if (debug != null) {
            debug.entry(16384L, className, strings[1]);
            debug.exit(16384L, className, strings[1]);
        }
        return this.password.clone();
    }

    /**
     * Returns a clone, so changes made through the result do not reach the array held here.
     */
    public final byte[] getSalt() {
        if (debug != null) {
            debug.entry(16384L, className, strings[0]);
            debug.exit(16384L, className, strings[0], this.salt.clone());
        }
        return this.salt.clone();
    }

    public final int getIterationCount() {
        if (debug != null) {
            debug.entry(16384L, className, strings[0]);
            debug.exit(16384L, className, strings[0], this.iterationCount);
        }
        return this.iterationCount;
    }

    public final int getKeyLength() {
        if (debug != null) {
            debug.entry(16384L, className, strings[4]);
            debug.exit(16384L, className, strings[4], this.keyLength);
        }
        return this.keyLength;
    }

    /**
     * Always returns null; the spec records no algorithm name.
     */
    public final String getAlgorithm() {
        if (debug != null) {
            debug.entry(16384L, className, strings[17]);
            debug.exit(16384L, className, strings[17], null);
        }
        return null;
    }

    /**
     * Returns a new String copy of the function name.
     */
    public final String getEncryptionFunction() {
        if (debug != null) {
            debug.entry(16384L, className, strings[2]);
            debug.exit(16384L, className, strings[2], new String(this.encryptionFunction));
        }
        return new String(this.encryptionFunction);
    }

    /**
     * Blanks the password copy with spaces and drops the reference when the object is finalized;
     * the salt is left untouched.
     */
    protected void finalize() {
        if (debug != null) {
            debug.entry(16384L, className, strings[3]);
            debug.exit(16384L, className, strings[3]);
        }
        if (this.password != null) {
            Arrays.fill(this.password, ' ');
            this.password = null;
        }
    }

    // Decodes the string table, then the debug channel name and the class name.
    static {
        // Each pass of the loop below decodes text and stores it at index, then the switch moves
        // to the next slot: state -1 reaches the default branch and fills slot 0, state 0 fills
        // slot 1, and so on.
        String[] values = new String[18];
        String[] target = values;
        int index = 0;
        String text = "";
        int state = -1;
        decoding: while (true) {
            text = PKCS5DerivedKeySpec.decodeString(PKCS5DerivedKeySpec.xorChars(text));
            switch (state) {
                default: {
                    target[index] = text;
                    target = values;
                    index = 1;
                    text = "";
                    state = 0;
                    continue decoding;
                }
                case 0: {
                    target[index] = text;
                    target = values;
                    index = 2;
                    text = "";
                    state = 1;
                    continue decoding;
                }
                case 1: {
                    target[index] = text;
                    target = values;
                    index = 3;
                    text = "";
                    state = 2;
                    continue decoding;
                }
                case 2: {
                    target[index] = text;
                    target = values;
                    index = 4;
                    text = "";
                    state = 3;
                    continue decoding;
                }
                case 3: {
                    target[index] = text;
                    target = values;
                    index = 5;
                    text = "";
                    state = 4;
                    continue decoding;
                }
                case 4: {
                    target[index] = text;
                    target = values;
                    index = 6;
                    text = "";
                    state = 5;
                    continue decoding;
                }
                case 5: {
                    target[index] = text;
                    target = values;
                    index = 7;
                    text = "";
                    state = 6;
                    continue decoding;
                }
                case 6: {
                    target[index] = text;
                    target = values;
                    index = 8;
                    text = "";
                    state = 7;
                    continue decoding;
                }
                case 7: {
                    target[index] = text;
                    target = values;
                    index = 9;
                    text = "";
                    state = 8;
                    continue decoding;
                }
                case 8: {
                    target[index] = text;
                    target = values;
                    index = 10;
                    text = "";
                    state = 9;
                    continue decoding;
                }
                case 9: {
                    target[index] = text;
                    target = values;
                    index = 11;
                    text = "";
                    state = 10;
                    continue decoding;
                }
                case 10: {
                    target[index] = text;
                    target = values;
                    index = 12;
                    text = "";
                    state = 11;
                    continue decoding;
                }
                case 11: {
                    target[index] = text;
                    target = values;
                    index = 13;
                    text = "";
                    state = 12;
                    continue decoding;
                }
                case 12: {
                    target[index] = text;
                    target = values;
                    index = 14;
                    text = "";
                    state = 13;
                    continue decoding;
                }
                case 13: {
                    target[index] = text;
                    target = values;
                    index = 15;
                    text = "";
                    state = 14;
                    continue decoding;
                }
                case 14: {
                    target[index] = text;
                    target = values;
                    index = 16;
                    text = "";
                    state = 15;
                    continue decoding;
                }
                case 15: {
                    target[index] = text;
                    target = values;
                    index = 17;
                    text = "";
                    state = 16;
                    continue decoding;
                }
                // State 16 fills slot 17, the last one, then publishes the filled array to the
                // final field and leaves the loop.
                case 16: {
                    target[index] = text;
                    strings = values;
                    break decoding;
                }
            }
        }
        // The second loop runs exactly two passes: the first decoded text selects the Debug
        // instance, and the second reaches case 0, falls to the break and becomes className.
        text = "";
        state = -1;
        do {
            text = PKCS5DerivedKeySpec.decodeString(PKCS5DerivedKeySpec.xorChars(text));
            switch (state) {
                default: {
                    debug = Debug.getInstance(text);
                    text = "";
                    state = 0;
                    continue;
                }
                case 0: 
            }
            break;
        } while (true);
        className = text;
    }

    // A single-character string has its only character masked.
    private static char[] xorChars(String text) {
        // Empty and multi-character strings come back unchanged; only a one-character string is
        // masked here, before decodeString applies its own key to that same character.
        char[] chars = text.toCharArray();
        if (chars.length < 2 && chars.length != 0) {
            chars[0] = (char)(chars[0] ^ 63);
        }
        return chars;
    }

    // Unmasks each character with a five-entry rotating key.
    private static String decodeString(char[] chars) {
        // Position i uses key entry i % 5, so positions 0, 5 and 10 share a mask and position 7
        // uses the third entry. Applying XOR with the same mask twice restores the character, so
        // one routine both masks and unmasks.
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 79;
                    break;
                case 1:
                    mask = 39;
                    break;
                case 2:
                    mask = 76;
                    break;
                case 3:
                    mask = 51;
                    break;
                default:
                    mask = 63;
                    break;
            }
            chars[i] = (char)(chars[i] ^ mask);
        }
        // Interned so equal decoded strings share one canonical instance.
        return new String(chars).intern();
    }
}
