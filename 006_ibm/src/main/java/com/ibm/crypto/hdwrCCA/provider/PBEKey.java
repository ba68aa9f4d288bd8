/*
 * Wraps a password-based secret key whose encoded form is the password itself, held as one ASCII
 * byte per character. The constructor takes the password from a PBEKeySpec, PKCS5KeySpec or
 * SecretKeySpec, rejects characters outside the printable range, copies them into key and stores
 * the algorithm name given by the caller. getEncoded hands out copies of these bytes, and equals
 * and hashCode compare them together with the algorithm name. readObject restores both fields from
 * a stream and finalize zeroes the bytes. Trace output is written only when the static debug
 * instance is non-null.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.UnsupportedEncodingException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Arrays;

import javax.crypto.SecretKey;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

class PBEKey
  implements SecretKey
{
    // The encoded material is the password
    private byte[] key;
    /**
     * Algorithm name reported by getAlgorithm and matched in equals. It is stored as passed to the
     * constructor, or read from the stream with a fallback in readObject.
     */
    private String type;

    /**
     * Fixed serialization identity; changing it stops earlier serialized instances from being read
     * back.
     */
    static final long serialVersionUID = 6550714301310581595L;

    /**
     * Checks the spec type, pulls the password characters out of it, validates every character,
     * then converts them to bytes and blanks the temporary array. Any rejection throws
     * InvalidKeySpecException before key is assigned.
     */
    public PBEKey(KeySpec spec, String type)
      throws InvalidKeySpecException
    {
        // Tracing happens only when a Debug instance was obtained in the static initializer;
        // strings[15] is passed as the label in every trace call of this constructor.
        if (debug != null) {
            debug.entry(16384L, className, strings[15], spec, type);
        }

        // We handle three types of KeySpecs - PBEKeySpec, PKCS5KeySpec and SecretKeySpec
        if (!(spec instanceof PBEKeySpec) && !(spec instanceof PKCS5KeySpec) && !(spec instanceof SecretKeySpec)) {
            if (debug != null) {
                debug.text(16384L, className, strings[15], strings[17]);
            }
            throw new InvalidKeySpecException(strings[17]);
        }

        char[] chars = null;
        // The three checks are independent ifs, so a spec matching more than one of these types
        // keeps the password from the last matching branch.
        if (spec instanceof PBEKeySpec) {
            chars = ((PBEKeySpec)spec).getPassword();
        }
        if (spec instanceof PKCS5KeySpec) {
            chars = ((PKCS5KeySpec)spec).getPassword();
        }
        if (spec instanceof SecretKeySpec) {
            try {
                byte[] ba = ((SecretKeySpec)spec).getEncoded();
                // The raw key bytes are turned back into characters using the charset named by
                // strings[19], so the same range check below applies to them.
                chars = new String(ba, strings[19]).toCharArray();
            } catch (UnsupportedEncodingException ex) {
                if (debug != null) {
                    debug.exception(16384L, className, strings[15], ex);
                }
                // An unsupported charset is reported as an unchecked exception rather than as a
                // bad key spec.
                throw new RuntimeException(strings[16]);
            }
        }

        // Guards a spec whose password accessor returned null.
        if (chars == null) {
            if (debug != null) {
                debug.text(16384L, className, strings[15], strings[18]);
            }
            throw new InvalidKeySpecException(strings[18]);
        }

        // We only allow the full ASCII printable range from values 0x20 (' ') to 0x7e ('~').
        for (int i=0; i<chars.length; i++) {
            if (chars[i]<0x20 || chars[i]>0x7e) {
                if (debug != null) {
                    debug.text(16384L, className, strings[15], strings[20]);
                }
                throw new InvalidKeySpecException(strings[20]);
            }
        }

        // Turn the char[] into a byte[]
        key = new byte[chars.length];
        for (int i=0; i<key.length; i++) {
            // Given the range check, the mask leaves each value unchanged, e.g. 'A' 0x41 becomes
            // byte 0x41, and every stored byte stays non-negative.
            key[i] = (byte)(chars[i] & 0x7f); // ensure that the high bit is never set
        }
        // Clear the source data from memory
        Arrays.fill(chars, (char)0x20);

        // Save the type for later
        this.type = type;

        if (debug != null) {
            debug.exit(16384L, className, strings[15]);
        }
    }

    // Methods required by SecretKey
    @Override
    public byte[] getEncoded() {
        if (debug != null) {
            debug.entry(16384L, className, strings[4]);
            debug.exit(16384L, className, strings[4]);
        }
        // Returns a copy so callers cannot change or wipe the stored key.
        return key.clone();
    }

    @Override
    public String getAlgorithm() {
        if (debug != null) {
            debug.entry(16384L, className, strings[12]);
            debug.exit(16384L, className, strings[12], type);
        }
        return type;
    }

    @Override
    public String getFormat() {
        if (debug != null) {
            debug.entry(16384L, className, strings[13]);
            debug.exit(16384L, className, strings[13], strings[14]);
        }
        // The format name is a fixed table entry, the same for every instance.
        return strings[14];
    }

    // Object methods
    @Override
    public int hashCode() {
        int result = 0;
        if (debug != null) {
            debug.entry(16384L, className, strings[10]);
        }
        // Sums each byte weighted by its index, starting at index 1 so key[0] adds nothing.
        // Example: key {0x41,0x42,0x43} gives 0x42*1 + 0x43*2 = 66 + 134 = 200, which is then
        // XORed with the hash of the lower-cased algorithm name.
        for (int i=1; i<key.length; i++) {
            result += key[i] * i;
        }
        // Lower-casing first means names that differ only in letter case contribute the same
        // value, in line with the case-insensitive name test in equals.
        result ^= getAlgorithm().toLowerCase().hashCode();
        if (debug != null) {
            debug.exit(16384L, className, strings[10], result);
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (debug != null) {
            debug.entry(16384L, className, strings[7]);
        }
        if (obj == this) {
            if (debug != null) {
                debug.exit(16384L, className, strings[8], true);
            }
            return true;
        } else if (!(obj instanceof SecretKey)) {
            if (debug != null) {
                debug.exit(16384L, className, strings[5], false);
            }
            return false;
        }

        SecretKey that = (SecretKey)obj;

        // The name test passes in three cases: the names match ignoring case, the other key's
        // upper-cased name equals strings[1], or this key's type is exactly strings[1] and the
        // other's upper-cased name begins with it. Only then are the key bytes compared.
        if (!that.getAlgorithm().equalsIgnoreCase(this.type) && !that.getAlgorithm().toUpperCase().equals(strings[1]) && !(this.type.equals(strings[1]) && that.getAlgorithm().toUpperCase().startsWith(strings[1]))) {
            if (debug != null) {
                debug.exit(16384L, className, strings[9], false);
            }
            return false;
        }
        byte[] key = that.getEncoded();
        boolean result = Arrays.equals(this.key, key);
        // Zeroes the array returned by the other key after the comparison so its bytes do not
        // linger in memory.
        Arrays.fill(key, (byte)0x00);  // destroy sensitive data

        if (debug != null) {
            debug.exit(16384L, className, strings[6], result);
        }
        return result;
    }


    // Methods required by Serializable

    private void readObject(ObjectInputStream s)
      throws IOException, ClassNotFoundException
    {
        if (debug != null) {
            debug.entry(8192L, className, strings[2], s);
        }
        // Fields are read by name with null defaults, so the stream may lack either one.
        ObjectInputStream.GetField f = s.readFields();

        key = (byte[])f.get(strings[3], null);
          // Keep a private copy of the key bytes
        key = key.clone();

        type = (String)f.get(strings[0], null);
        // Streams without the type field fall back to the strings[1] name.
        if (type == null) {
            type = strings[1];
        }
        if (debug != null) {
            debug.exit(8192L, className, strings[2]);
        }
    }

    /**
     * Ensure that the clear key value is properly disposed of.
     */
    @Override
    protected void finalize()
    {
        if (debug != null) {
            debug.entry(16384L, className, strings[11]);
        }

        // The null check keeps finalize harmless if key was already cleared.
        if (key != null) {
            Arrays.fill(key, (byte)0x00);
            key = null;
        }

        if (debug != null) {
            debug.exit(16384L, className, strings[11]);
        }
    }

    private static String className;
    private static Debug debug;
    private static final String strings[];

    // First step of decoding an obfuscated string
    private static char [] xorToChars(String input) {
        char [] ret = input.toCharArray();
        do {
            if (ret.length >= 2) {
                return ret;
            }
        } while (ret.length == 0);
        ret[0] ^= 87;
        return ret;
    }

    // Second step of decoding an obfuscated string: XOR with a five-value cycle
    private static String xorToString(char [] input) {
        int i = 0, j = input.length;
        do {
            switch (i % 5) {
                case 0: input[i] ^= 51; break;
                case 1: input[i] ^= 52; break;
                case 2: input[i] ^= 113; break;
                case 3: input[i] ^= 13; break;
                default: input[i] ^= 87;
            }
            i++;
        } while (i < j);
        return new String(input).intern();
    }

    static {
      strings = new String[] {
/*   0 */  xorToString(xorToChars("")),
/*   1 */  xorToString(xorToChars("")),
/*   2 */  xorToString(xorToChars("")),
/*   3 */  xorToString(xorToChars("")),
/*   4 */  xorToString(xorToChars("")),
/*   5 */  xorToString(xorToChars("")),
/*   6 */  xorToString(xorToChars("")),
/*   7 */  xorToString(xorToChars("")),
/*   8 */  xorToString(xorToChars("")),
/*   9 */  xorToString(xorToChars("")),
/*  10 */  xorToString(xorToChars("")),
/*  11 */  xorToString(xorToChars("")),
/*  12 */  xorToString(xorToChars("")),
/*  13 */  xorToString(xorToChars("")),
/*  14 */  xorToString(xorToChars("")),
/*  15 */  xorToString(xorToChars("")),
/*  16 */  xorToString(xorToChars("")),
/*  17 */  xorToString(xorToChars("")),
/*  18 */  xorToString(xorToChars("")),
/*  19 */  xorToString(xorToChars("")),
/*  20 */  xorToString(xorToChars(""))
      };
      debug = Debug.getInstance(xorToString(xorToChars("")));
      className = xorToString(xorToChars(""));
    }
}
