/*
 * Turns a password-based key spec into a SecretKey whose bytes are the password characters, each
 * limited to printable ASCII, paired with an algorithm name taken from the spec. The constructor
 * validates and copies the password, then blanks the array it got from the spec. getEncoded writes
 * the bytes and the name as two consecutive DER values; equals checks the name case-insensitively
 * and then compares those encodings, while hashCode mixes a weighted byte sum with the lowercased
 * name. finalize zeroes the key bytes, and a static initializer prepares the string table and
 * optional tracer.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;
import com.ibm.security.util.DerOutputStream;

import java.io.IOException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.SecretKey;

/**
 * Package-private, so only classes in this package can build it, always from a PKCS5KeySpec.
 */
class PKCS5Key
implements SecretKey {
    /**
     * Fixed serialization identifier, checked by Java serialization when reading saved instances
     * of this class.
     */
    static final long serialVersionUID = -3471069256160399636L;
    /**
     * One byte per password character, zeroed in finalize.
     */
    private byte[] key;
    /**
     * Name from the spec; compared ignoring case in equals and lowercased in hashCode.
     */
    private String algorithm;
    private static Debug debug;
    private static String className;
    /**
     * Seventeen entries filled by the static initializer, used as trace labels, exception messages
     * and the value returned by getFormat.
     */
    private static final String[] strings;

    public PKCS5Key(PKCS5KeySpec spec) throws InvalidKeySpecException {
        if (debug != null) {
            debug.entry(16384L, className, strings[8], spec);
        }
        char[] password = spec.getPassword();
        // A null password is reported through the checked InvalidKeySpecException this constructor
        // declares.
        if (password == null) {
            if (debug != null) {
                debug.text(16384L, className, strings[8], strings[6]);
            }
            throw new InvalidKeySpecException(strings[6]);
        }
        // Every character must lie in 32..126, the printable ASCII range; a tab (9) or an accented
        // letter such as 233 makes the constructor throw. An empty password passes both loops and
        // gives an empty key.
        for (int i = 0; i < password.length; ++i) {
            if (password[i] >= ' ' && password[i] <= '~') continue;
            if (debug != null) {
                debug.text(16384L, className, strings[8], strings[7]);
            }
            throw new InvalidKeySpecException(strings[7]);
        }
        this.key = new byte[password.length];
        for (int i = 0; i < password.length; ++i) {
            // Because each character is at most 126, the & 127 mask leaves its value unchanged:
            // 'A' (65) is stored as byte 65.
            this.key[i] = (byte)(password[i] & 127);
        }
        // Blanks the array obtained from the spec once its bytes are copied, so the key bytes are
        // the only copy this object keeps.
        Arrays.fill(password, ' ');
        String algorithm = spec.getAlgorithm();
        // A missing name is rejected because getEncoded, equals and hashCode all use it.
        if (algorithm == null) {
            if (debug != null) {
                debug.text(16384L, className, strings[8], strings[5]);
            }
            throw new InvalidKeySpecException(strings[5]);
        }
        this.algorithm = algorithm;
        if (debug != null) {
            debug.exit(16384L, className, strings[8]);
        }
    }

    /**
     * Zeroes the key bytes and drops the reference when the object is finalized.
     */
    protected void finalize() {
        if (debug != null) {
            debug.entry(16384L, className, strings[15]);
        }
        if (this.key != null) {
            Arrays.fill(this.key, (byte)0);
            this.key = null;
        }
        if (debug != null) {
            debug.exit(16384L, className, strings[15]);
        }
    }

    /**
     * Writes the key bytes as a DER OCTET STRING followed by the name as a PrintableString, with
     * no enclosing SEQUENCE. For a 3-byte key the first value takes a tag byte, a length byte and
     * the 3 content bytes, 5 bytes in all.
     */
    public byte[] getEncoded() {
        if (debug != null) {
            debug.entry(16384L, className, strings[12]);
        }
        DerOutputStream derOutputStream = new DerOutputStream();
        try {
            derOutputStream.putOctetString(this.key);
            derOutputStream.putPrintableString(this.algorithm);
        }
        catch (IOException iOException) {
            // A write failure makes the method return null rather than throw.
            if (debug != null) {
                debug.exception(16384L, className, strings[12], iOException);
                debug.exit(16384L, className, strings[10], null);
            }
            return null;
        }
        byte[] encoded = derOutputStream.toByteArray();
        if (debug != null) {
            debug.exit(16384L, className, strings[11]);
        }
        return encoded;
    }

    public String getAlgorithm() {
        if (debug != null) {
            debug.entry(16384L, className, strings[16]);
            debug.exit(16384L, className, strings[16], new String(this.algorithm));
        }
        // Returns a new String copy of the name.
        return new String(this.algorithm);
    }

    public String getFormat() {
        if (debug != null) {
            debug.entry(16384L, className, strings[13]);
            debug.exit(16384L, className, strings[13], strings[14]);
        }
        // Returns a fixed table entry that does not depend on the key bytes.
        return strings[14];
    }

    public int hashCode() {
        if (debug != null) {
            debug.entry(16384L, className, strings[9]);
        }
        int hash = 0;
        // Sums each byte times its index; skipping index 0 changes nothing because its weight
        // would be zero. Printable ASCII keeps the signed bytes positive. For key bytes {10, 20,
        // 30} the sum is 20*1 + 30*2 = 80.
        for (int i = 1; i < this.key.length; ++i) {
            hash += this.key[i] * i;
        }
        // XOR with the lowercased name's hash keeps hashCode in step with the case-insensitive
        // name check in equals.
        hash ^= this.getAlgorithm().toLowerCase().hashCode();
        if (debug != null) {
            debug.exit(16384L, className, strings[9], hash);
        }
        return hash;
    }

    public boolean equals(Object object) {
        if (debug != null) {
            debug.entry(16384L, className, strings[2], object);
        }
        if (object == this) {
            if (debug != null) {
                debug.exit(16384L, className, strings[4], true);
            }
            return true;
        }
        // Null and any object that is not a SecretKey compare unequal.
        if (!(object instanceof SecretKey)) {
            if (debug != null) {
                debug.exit(16384L, className, strings[1], false);
            }
            return false;
        }
        SecretKey secretKey = (SecretKey)object;
        // Names are compared ignoring case before any key bytes are fetched.
        if (!secretKey.getAlgorithm().equalsIgnoreCase(this.algorithm)) {
            if (debug != null) {
                debug.exit(16384L, className, strings[3], false);
            }
            return false;
        }
        byte[] encoded = secretKey.getEncoded();
        // The other key's getEncoded result is compared byte for byte with this key's DER
        // encoding, so it matches only a key that encodes in the same format with the same bytes
        // and name.
        boolean equal = Arrays.equals(this.getEncoded(), encoded);
        // The bytes fetched from the other key are zeroed once the comparison is done.
        Arrays.fill(encoded, (byte)0);
        if (debug != null) {
            debug.exit(16384L, className, strings[0], equal);
        }
        return equal;
    }

    // Decodes the string table, then the debug channel name and the class name.
    static {
        // Same slot-filling loop as in the spec class, over seventeen slots: state -1 fills slot
        // 0, each later state fills the next, and state 15 fills slot 16 and publishes the array.
        String[] values = new String[17];
        String[] target = values;
        int index = 0;
        String text = "";
        int state = -1;
        decoding: while (true) {
            text = PKCS5Key.decodeString(PKCS5Key.xorChars(text));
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
                    strings = values;
                    break decoding;
                }
            }
        }
        // Two passes: the first decoded text selects the Debug instance, and the second falls
        // through case 0 to the break and becomes className.
        text = "";
        state = -1;
        do {
            text = PKCS5Key.decodeString(PKCS5Key.xorChars(text));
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
        // Only a one-character string is masked here; empty and longer strings pass through
        // unchanged.
        char[] chars = text.toCharArray();
        if (chars.length < 2 && chars.length != 0) {
            chars[0] = (char)(chars[0] ^ 70);
        }
        return chars;
    }

    // Unmasks each character with a five-entry rotating key.
    private static String decodeString(char[] chars) {
        // Position i takes key entry i % 5, so position 6 uses the second entry; applying XOR with
        // the same mask twice restores the character.
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 115;
                    break;
                case 1:
                    mask = 8;
                    break;
                case 2:
                    mask = 80;
                    break;
                case 3:
                    mask = 48;
                    break;
                default:
                    mask = 70;
                    break;
            }
            chars[i] = (char)(chars[i] ^ mask);
        }
        // Interned so equal decoded strings share one canonical instance.
        return new String(chars).intern();
    }
}
