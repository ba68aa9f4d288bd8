/*
 * Holds a key derived from a password and salt by repeated hashing, together with every input used
 * to derive it. The constructor checks the password, turns it into 7-bit bytes and blanks the
 * caller's char array. It then chooses a derivation routine by digest name and turns a null result
 * into an InvalidKeySpecException. getEncoded writes the key and its inputs as a run of DER
 * values, and equals compares those encodings, so two keys match only when the key bytes and all
 * inputs match. finalize zeroes the key and password bytes.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.Security;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

class PKCS5DerivedKey implements javax.crypto.SecretKey
{
    static final long serialVersionUID = 463050993315590179L;
    private static final String[] strings;
    private static Debug debug;
    private static String className;
    /**
     * Name of the provider that deriveKey asks for first when it is installed.
     */
    private String IBM_PROVIDER = strings[7];
    private String encrFunction;
    private byte[] key;
    private byte[] pwd;
    private byte[] salt;
    private int iCount;
    private int keyLen;
    private String algorithm;

    static
    {
        strings = new String[21];
        for (int i = 0; i < strings.length; i++)
            strings[i] = decode(prepare(""));
        debug = Debug.getInstance(decode(prepare("")));
        className = decode(prepare(""));
    }

    public PKCS5DerivedKey(PKCS5DerivedKeySpec spec)
        throws InvalidKeySpecException
    {
        // Every check below reports failure only by exception, so a constructed object always has
        // a non-null key.
        if (debug != null)
            debug.entry(16384L, className, strings[3], spec);
        char[] password = spec.getPassword();
        // Only characters from space to tilde (0x20 to 0x7E) are accepted, so the 0x7F mask below
        // loses no bits and each character becomes exactly one byte.
        for (int i = 0; i < password.length; i++)
            if ((password[i] < ' ') || (password[i] > '~'))
            {
                if (debug != null)
                    debug.text(16384L, className, strings[3], strings[5]);
                throw new InvalidKeySpecException(strings[5]);
            }

        this.pwd = new byte[password.length];
        for (int j = 0; j < password.length; j++)
            this.pwd[j] = (byte)(password[j] & 0x7F);
        // Blanks the array returned by getPassword once its bytes have been copied into pwd.
        Arrays.fill(password, ' ');
        this.salt = spec.getSalt();
        this.iCount = spec.getIterationCount();
        this.keyLen = spec.getKeyLength();
        this.encrFunction = spec.getEncryptionFunction();
        this.algorithm = null;
        // Only three digest names reach deriveKey; any other name goes to deriveKeyUnsupported,
        // whose null return is rejected just below.
        if ((this.encrFunction.equals(strings[8])) || (this.encrFunction.equals(strings[4])) || (this.encrFunction.equals(strings[6])))
            this.key = deriveKey();
        else
            this.key = deriveKeyUnsupported();
        if (this.key == null)
        {
            if (debug != null)
                debug.text(16384L, className, strings[3], strings[2]);
            throw new InvalidKeySpecException(strings[2]);
        }
        if (debug != null)
            debug.exit(16384L, className, strings[3]);
    }

    /**
     * Hashes pwd followed by salt once, then hashes the previous digest iCount-1 more times, and
     * keeps the first keyLen bytes; for example, iCount 3 gives H(H(H(pwd||salt))), and an iCount
     * of 0 or 1 gives a single hash. Returns null when no MessageDigest for encrFunction can be
     * found.
     */
    private byte[] deriveKey()
    {
        if (debug != null)
            debug.entry(8192L, className, strings[13]);
        MessageDigest md = null;
        byte[] input = new byte[this.pwd.length + this.salt.length];

        System.arraycopy(this.pwd, 0, input, 0, this.pwd.length);

        System.arraycopy(this.salt, 0, input, this.pwd.length, this.salt.length);
        try
        {
            // When IBM_PROVIDER is not installed, the digest is requested from the provider named
            // in strings[15] instead; if either named request fails, any installed provider is
            // tried.
            if (Security.getProvider(this.IBM_PROVIDER) == null)
                md = MessageDigest.getInstance(this.encrFunction, strings[15]);
            else
                md = MessageDigest.getInstance(this.encrFunction, this.IBM_PROVIDER);
        } catch (Exception e) {
            if (debug != null)
                debug.exception(8192L, className, strings[13], e);
            try
            {
                md = MessageDigest.getInstance(this.encrFunction);
            }
            catch (Exception fallbackError)
            {
                if (debug != null)
                {
                    debug.exception(8192L, className, strings[13], e);

                    debug.exit(8192L, className, strings[12], null);
                }
                // Null here makes the constructor throw InvalidKeySpecException.
                return null;
            }
        }
        md.update(input);
        byte[] digest = md.digest();
        for (int i = 1; i < this.iCount; i++)
        {
            md.update(digest);
            digest = md.digest();
        }
        Arrays.fill(input, (byte)0);
        // keyLen must not exceed the digest length, or the copy below throws
        // IndexOutOfBoundsException.
        byte[] derived = new byte[this.keyLen];
        System.arraycopy(digest, 0, derived, 0, this.keyLen);
        if (debug != null)
            debug.exit(8192L, className, strings[14], null);
        return derived;
    }

    /**
     * Called for any digest name the constructor does not accept, and always yields null so that
     * construction fails.
     */
    private byte[] deriveKeyUnsupported()
    {
        if (debug != null)
        {
            debug.entry(8192L, className, strings[17]);

            debug.exit(8192L, className, strings[17], null);
        }
        return null;
    }

    protected void finalize()
    {
        if (debug != null)
            debug.entry(16384L, className, strings[9]);

        // Zeroes the secret arrays before dropping them; salt and the counts are left alone.
        if (this.key != null)
        {
            Arrays.fill(this.key, (byte)0);
            this.key = null;
        }

        if (this.pwd != null)
        {
            Arrays.fill(this.pwd, (byte)0);
            this.pwd = null;
        }

        if (debug != null)
            debug.exit(16384L, className, strings[9]);
    }

    public byte[] getEncoded()
    {
        com.ibm.security.util.DerOutputStream out = new com.ibm.security.util.DerOutputStream();
        if (debug != null) {
            debug.entry(16384L, className, strings[20]);
        }
        try
        {
            // The order of these values is the order in which the factory's engineGetKeySpec reads
            // them back: key, password, salt, iteration count, key length and digest name.
            out.putOctetString(this.key);

            out.putOctetString(this.pwd);
            out.putOctetString(this.salt);
            out.putInteger(BigInteger.valueOf(this.iCount));
            out.putInteger(BigInteger.valueOf(this.keyLen));
            out.putPrintableString(this.encrFunction);
        } catch (java.io.IOException e) {
            if (debug != null) {
                debug.exception(16384L, className, strings[20], e);
                debug.exit(16384L, className, strings[20], null);
            }
            // A null encoding compares unequal to any non-null encoding in equals.
            return null;
        }
        byte[] encoded = out.toByteArray();
        if (debug != null)
            debug.exit(16384L, className, strings[20], null);
        return encoded;
    }

    public String getAlgorithm()
    {
        if (debug != null)
        {
            debug.entry(16384L, className, strings[19]);

            debug.exit(16384L, className, strings[19], null);
        }
        // Returns null whatever the digest name.
        return null;
    }

    public String getEncryptionFunction()
    {
        if (debug != null)
        {
            debug.entry(16384L, className, strings[10]);

            debug.exit(16384L, className, strings[10], new String(this.encrFunction));
        }
        return new String(this.encrFunction);
    }

    public byte[] getEncodedKey()
    {
        if (debug != null)
        {
            debug.entry(16384L, className, strings[11]);

            debug.exit(16384L, className, strings[11], null);
        }
        // Returns a copy, so callers cannot change the stored key bytes.
        return this.key.clone();
    }

    public String getFormat()
    {
        if (debug != null)
        {
            debug.entry(16384L, className, strings[0]);

            debug.exit(16384L, className, strings[0], strings[1]);
        }
        return strings[1];
    }

    public int hashCode()
    {
        int i = 0;
        if (debug != null)
            debug.entry(16384L, className, strings[16]);

        // Both sums start at index 1, so the first byte of key and salt never affects the hash;
        // for key {5, 2, 3} the key sum is 2*1 + 3*2 = 8.
        for (int j = 1; j < this.key.length; j++)
            i += this.key[j] * j;

        for (int k = 1; k < this.salt.length; k++)
            i += this.salt[k] * k;

        // The digest name is lowercased before hashing.
        i ^= this.iCount ^ this.keyLen ^ getEncryptionFunction().toLowerCase().hashCode();

        if (debug != null)
            debug.exit(16384L, className, strings[16], i);
        return i;
    }

    public boolean equals(Object obj)
    {
        if (debug != null)
            debug.entry(16384L, className, strings[18], obj);
        if (obj == this)
        {
            if (debug != null)
                debug.exit(16384L, className, strings[18], true);
            return true;
        }
        // Any SecretKey is compared by its getEncoded bytes, so a key of another class is equal
        // only if it encodes to exactly the same bytes.
        if (!(obj instanceof javax.crypto.SecretKey))
        {
            if (debug != null)
                debug.exit(16384L, className, strings[18], false);
            return false;
        }
        byte[] otherEncoded = ((javax.crypto.SecretKey)obj).getEncoded();
        boolean bool = Arrays.equals(getEncoded(), otherEncoded);
        // Wipes the other key's encoding after the comparison, since for this class it holds the
        // key and password bytes.
        Arrays.fill(otherEncoded, (byte)0);
        if (debug != null)
            debug.exit(16384L, className, strings[18], bool);
        return bool;
    }

    // First decoding step: a one-character literal has its character masked.
    private static char[] prepare(String s)
    {
        char[] chars = s.toCharArray();
        int length;
        do
        {
            length = chars.length;
            if (length >= 2)
                return chars;
        } while (length == 0);
        chars[0] ^= 0x23;
        return chars;
    }

    // Second decoding step: every character is masked with a five-value rolling key.
    private static String decode(char[] chars)
    {
        int i = 0;
        do
        {
            int mask;
            switch (i % 5)
            {
                case 0:
                    mask = 114;
                    break;
                case 1:
                    mask = 21;
                    break;
                case 2:
                    mask = 11;
                    break;
                case 3:
                    mask = 72;
                    break;
                default:
                    mask = 35;
                    break;
            }
            chars[i] = (char)(chars[i] ^ mask);
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }
}
