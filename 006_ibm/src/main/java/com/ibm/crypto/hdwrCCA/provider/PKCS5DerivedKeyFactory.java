/*
 * Serves as the SecretKeyFactory engine for PKCS5DerivedKey. engineGenerateSecret accepts only a
 * PKCS5DerivedKeySpec and hands it to the key's constructor, which performs the derivation.
 * engineGetKeySpec undoes PKCS5DerivedKey.getEncoded: it reads the DER values in the same order,
 * drops the stored key and rebuilds a spec from the password, salt, counts and digest name.
 * engineTranslateKey returns a PKCS5DerivedKey unchanged. Any other key is turned into a spec and
 * then into a new key, which repeats the derivation.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.util.Arrays;

public final class PKCS5DerivedKeyFactory extends javax.crypto.SecretKeyFactorySpi
{
    private static final String[] strings;
    private static Debug debug;
    private static String className;

    static
    {
        strings = new String[12];
        for (int i = 0; i < strings.length; i++)
            strings[i] = decode(prepare(""));
        debug = Debug.getInstance(decode(prepare("")));
        className = decode(prepare(""));
    }

    protected javax.crypto.SecretKey engineGenerateSecret(java.security.spec.KeySpec spec)
        throws java.security.spec.InvalidKeySpecException
    {
        if (debug != null)
            debug.entry(16384L, className, strings[1], spec);

        if ((spec == null) || (!(spec instanceof PKCS5DerivedKeySpec)))
        {
            if (debug != null)
                debug.text(16384L, className, strings[1], strings[0]);
            throw new java.security.spec.InvalidKeySpecException(strings[0]);
        }
        // With debug on, a separate key is built just for the trace, so the derivation runs twice.
        if (debug != null)
            debug.exit(16384L, className, strings[1], new PKCS5DerivedKey((PKCS5DerivedKeySpec)spec));
        return new PKCS5DerivedKey((PKCS5DerivedKeySpec)spec);
    }

    protected java.security.spec.KeySpec engineGetKeySpec(javax.crypto.SecretKey key, Class specClass)
        throws java.security.spec.InvalidKeySpecException
    {
        if (debug != null)
            debug.entry(16384L, className, strings[9], key, specClass);
        try
        {
            // The key's format must match strings[11], ignoring case, before its encoding is
            // parsed.
            if ((key == null) || (!(key instanceof javax.crypto.SecretKey)) || (!key.getFormat().equalsIgnoreCase(strings[11])))
            {
                if (debug != null)
                    debug.text(16384L, className, strings[9], strings[3]);
                throw new java.security.spec.InvalidKeySpecException(strings[3]);
            }
            // The requested spec class must be the class named in strings[7] or one of its
            // subclasses; if that class cannot be loaded, the catch at the end reports it as
            // InvalidKeySpecException.
            Class supportedClass = Class.forName(strings[7]);

            if ((specClass == null) || (!supportedClass.isAssignableFrom(specClass)))
            {
                if (debug != null)
                    debug.text(16384L, className, strings[9], strings[0]);
                throw new java.security.spec.InvalidKeySpecException(strings[0]);
            }

            byte[] encoded = null;
            com.ibm.security.util.DerInputStream in = null;
            try
            {
                // Each DER read below is wrapped separately, and any IOException becomes an
                // InvalidKeySpecException with the same message from strings[10].
                encoded = key.getEncoded();

                in = new com.ibm.security.util.DerInputStream(encoded);
            }
            catch (java.io.IOException e)
            {
                if (debug != null)
                    debug.exception(16384L, className, strings[9], e);
                throw new java.security.spec.InvalidKeySpecException(strings[10]);
            }

            try
            {
                // The first octet string is the derived key itself; it is read only to move past
                // it, because the new spec is built from the inputs alone.
                in.getOctetString();
            }
            catch (java.io.IOException e)
            {
                if (debug != null)
                    debug.exception(16384L, className, strings[9], e);
                throw new java.security.spec.InvalidKeySpecException(strings[10]);
            }

            byte[] passwordBytes = null;
            try
            {
                passwordBytes = in.getOctetString();
            }
            catch (java.io.IOException e)
            {
                if (debug != null)
                    debug.exception(16384L, className, strings[9], e);
                throw new java.security.spec.InvalidKeySpecException(strings[10]);
            }
            // Masks each byte to 7 bits, the reverse of the constructor's conversion, which for
            // accepted passwords gives back the original characters.
            char[] password = new char[passwordBytes.length];
            for (int i = 0; i < password.length; i++)
                password[i] = (char)(passwordBytes[i] & 0x7F);
            byte[] salt = null;
            try
            {
                salt = in.getOctetString();
            }
            catch (java.io.IOException e)
            {
                if (debug != null)
                    debug.exception(16384L, className, strings[9], e);
                throw new java.security.spec.InvalidKeySpecException(strings[10]);
            }

            int iterationCount = 0;
            try
            {
                // intValue keeps only the low 32 bits if the encoded integer is larger than an
                // int.
                iterationCount = in.getInteger().intValue();
            }
            catch (java.io.IOException e)
            {
                if (debug != null)
                    debug.exception(16384L, className, strings[9], e);
                throw new java.security.spec.InvalidKeySpecException(strings[10]);
            }

            int keyLength = 0;
            try
            {
                keyLength = in.getInteger().intValue();
            }
            catch (java.io.IOException e)
            {
                if (debug != null)
                    debug.exception(16384L, className, strings[9], e);
                throw new java.security.spec.InvalidKeySpecException(strings[10]);
            }

            String encryptionFunction = null;
            try
            {
                encryptionFunction = in.getDerValue().getPrintableString();
            }
            catch (java.io.IOException e)
            {
                if (debug != null)
                    debug.exception(16384L, className, strings[9], e);
                throw new java.security.spec.InvalidKeySpecException(strings[10]);
            }
            // The rebuilt spec goes through the same character and digest checks when it is passed
            // to engineGenerateSecret.
            PKCS5DerivedKeySpec derivedSpec = new PKCS5DerivedKeySpec(password, salt, iterationCount, keyLength, encryptionFunction);

            // Clears the local copies of the password once the spec has been built from them.
            Arrays.fill(password, ' ');
            Arrays.fill(passwordBytes, (byte)0);

            return derivedSpec;
        }
        catch (ClassNotFoundException e)
        {
            if (debug != null)
                debug.exception(16384L, className, strings[9], e);
            throw new java.security.spec.InvalidKeySpecException(strings[8] + e.getMessage());
        }
    }

    protected javax.crypto.SecretKey engineTranslateKey(javax.crypto.SecretKey key)
        throws java.security.InvalidKeyException
    {
        if (debug != null)
            debug.entry(16384L, className, strings[6], key);
        try
        {
            if (key == null)
            {
                if (debug != null)
                    debug.text(16384L, className, strings[5], strings[3]);
                throw new java.security.InvalidKeyException(strings[3]);
            }
            // A key that is already a PKCS5DerivedKey is returned as the same object, not a copy.
            if ((key instanceof PKCS5DerivedKey))
            {
                if (debug != null)
                    debug.exit(16384L, className, strings[4], key);
                return key;
            }

            // Any InvalidKeySpecException from reading the spec or regenerating the key is caught
            // below and rethrown as InvalidKeyException, with strings[2] added before its message.
            PKCS5DerivedKeySpec derivedSpec = (PKCS5DerivedKeySpec)engineGetKeySpec(key, PKCS5DerivedKeySpec.class);

            // As in engineGenerateSecret, tracing builds an extra key, so with debug on the
            // derivation is done twice.
            if (debug != null)
                debug.exit(16384L, className, strings[5], engineGenerateSecret(derivedSpec));

            return engineGenerateSecret(derivedSpec);
        }
        catch (java.security.spec.InvalidKeySpecException e)
        {
            if (debug != null)
                debug.exception(16384L, className, strings[5], e);
            throw new java.security.InvalidKeyException(strings[2] + e.getMessage());
        }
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
        chars[0] ^= 0x37;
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
                    mask = 71;
                    break;
                case 1:
                    mask = 44;
                    break;
                case 2:
                    mask = 59;
                    break;
                case 3:
                    mask = 75;
                    break;
                default:
                    mask = 55;
                    break;
            }
            chars[i] = (char)(chars[i] ^ mask);
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }
}
