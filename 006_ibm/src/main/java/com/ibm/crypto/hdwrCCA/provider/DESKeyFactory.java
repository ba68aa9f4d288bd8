/*
 * Implements this provider's JCA secret-key factory for DES keys. It turns four kinds of key spec
 * into DESKey objects, and turns DES keys back into the provider's DESKeySpec. It also converts
 * keys from other sources: engineTranslateKey gets a spec through engineGetKeySpec and passes it
 * to engineGenerateSecret. Messages, traced method names and the trace component name all come
 * from a static table built once at class load by two character-masking helpers. Tracing happens
 * only when Debug.getInstance returned a non-null instance.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.InvalidKeyException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactorySpi;
import javax.crypto.spec.SecretKeySpec;

public final class DESKeyFactory extends SecretKeyFactorySpi {

    /**
     * Null disables tracing; every method checks it before each trace call.
     */
    private static Debug debug;
    private static String className;
    /**
     * Indexed messages and method names shared across methods; index 9, for example, is the
     * rejection message in both engineGenerateSecret and engineGetKeySpec.
     */
    private static final String[] strings;
    static
    {
        // decode the obfuscated string table and the debug names
        String table[] = new String[18];
        table[0] = fromXorChars(toXorChars(""));
        table[1] = fromXorChars(toXorChars(""));
        table[2] = fromXorChars(toXorChars(""));
        table[3] = fromXorChars(toXorChars(""));
        table[4] = fromXorChars(toXorChars(""));
        table[5] = fromXorChars(toXorChars(""));
        table[6] = fromXorChars(toXorChars(""));
        table[7] = fromXorChars(toXorChars(""));
        table[8] = fromXorChars(toXorChars(""));
        table[9] = fromXorChars(toXorChars(""));
        table[10] = fromXorChars(toXorChars(""));
        table[11] = fromXorChars(toXorChars(""));
        table[12] = fromXorChars(toXorChars(""));
        table[13] = fromXorChars(toXorChars(""));
        table[14] = fromXorChars(toXorChars(""));
        table[15] = fromXorChars(toXorChars(""));
        table[16] = fromXorChars(toXorChars(""));
        table[17] = fromXorChars(toXorChars(""));
        strings = table;
        // The debug instance and className are set after the table is filled; className is passed
        // as the class name on every trace call.
        debug = Debug.getInstance(fromXorChars(toXorChars("")));
        className = fromXorChars(toXorChars(""));
    }

    public DESKeyFactory()
    {
        if(debug != null)
            debug.entry(0x4000L, className, strings[11]);
        // Runs IBMJCECCA.initialize on every construction, between the entry and exit traces.
        IBMJCECCA.initialize();
        if(debug != null)
            debug.exit(0x4000L, className, strings[11]);
    }

    @Override
    protected SecretKey engineGenerateSecret(KeySpec keySpec)
        throws InvalidKeySpecException
    {
        DESKey key;
        if(debug != null)
            debug.entry(0x4000L, className, strings[17], keySpec);
        // A null spec, or any type other than the four accepted ones, is rejected before any key
        // is built.
        if(keySpec == null || !(keySpec instanceof DESKeySpec) && !(keySpec instanceof javax.crypto.spec.DESKeySpec) && !(keySpec instanceof SecretKeySpec) && !(keySpec instanceof KeyLabelKeySpec))
        {
            if(debug != null)
                debug.text(0x4000L, className, strings[17], strings[9]);
            throw new InvalidKeySpecException(strings[9]);
        }
        key = null;
        try
        {
            // Raw bytes go through javax DESKeySpec, which throws InvalidKeyException below 8
            // bytes and keeps only the first 8; a 16-byte SecretKeySpec therefore yields a DESKey
            // built from bytes 0 to 7.
            if(keySpec instanceof SecretKeySpec)
            {
                SecretKeySpec secretKeySpec = (SecretKeySpec)keySpec;
                byte encoded[] = secretKeySpec.getEncoded();
                javax.crypto.spec.DESKeySpec javaxSpec = new javax.crypto.spec.DESKeySpec(encoded);
                key = new DESKey(javaxSpec.getKey());
            } else
            if(keySpec instanceof KeyLabelKeySpec)
            {
                // Label-based keys get strings[6] as their type, the same value engineGetKeySpec
                // accepts as a key format.
                KeyLabelKeySpec keyLabelKeySpec = (KeyLabelKeySpec)keySpec;
                byte labelBytes[] = keyLabelKeySpec.getLabelBytes();
                key = new DESKey(strings[6], labelBytes);
            } else
            if(keySpec instanceof DESKeySpec)
            {
                // The provider's own spec carries a type along with the bytes, and both are passed
                // to DESKey unchanged.
                DESKeySpec desKeySpec = (DESKeySpec)keySpec;
                key = new DESKey(desKeySpec.getType(), desKeySpec.getKey());
            } else
            {
                // By the check above, the only remaining case is the javax DESKeySpec.
                javax.crypto.spec.DESKeySpec javaxSpec = (javax.crypto.spec.DESKeySpec)keySpec;
                key = new DESKey(javaxSpec.getKey());
            }
        }
        catch(InvalidKeyException e)
        {
            if(debug != null)
                debug.exception(0x4000L, className, strings[17], e);
            // Failures from javax DESKeySpec or DESKey are rethrown as InvalidKeySpecException
            // with the cause's message appended to a fixed prefix.
            throw new InvalidKeySpecException(strings[2] + e.getMessage());
        }
        if(debug != null)
            debug.exit(0x4000L, className, strings[17], key);
        return key;
    }

    @Override
    protected KeySpec engineGetKeySpec(SecretKey secretKey, Class specClass)
        throws InvalidKeySpecException
    {
        if(debug != null)
            debug.entry(0x4000L, className, strings[3], secretKey, specClass);
        // The key's algorithm must equal strings[0] ignoring case; engineTranslateKey applies the
        // same test.
        if(secretKey == null || !(secretKey instanceof SecretKey) || !secretKey.getAlgorithm().equalsIgnoreCase(strings[0]))
        {
            if(debug != null)
                debug.text(0x4000L, className, strings[3], strings[5]);
            throw new InvalidKeySpecException(strings[5]);
        }
        KeySpec keySpec;
        Class supportedClass = null;
        try
        {
            // The supported spec class is loaded by name from the table, and the requested class
            // must be that class or a subclass of it.
            supportedClass = Class.forName(strings[7]);
            String format = secretKey.getFormat();
            if(specClass == null || !supportedClass.isAssignableFrom(specClass))
            {
                if(debug != null)
                    debug.text(0x4000L, className, strings[3], strings[9]);
                throw new InvalidKeySpecException(strings[9]);
            }
            // The key's format must match one of three table entries, ignoring case.
            if(!strings[4].equalsIgnoreCase(format) && !strings[1].equalsIgnoreCase(format) && !strings[6].equalsIgnoreCase(format))
            {
                if(debug != null)
                    debug.text(0x4000L, className, strings[3], strings[8]);
                throw new InvalidKeySpecException(strings[8]);
            }
            if(debug != null)
                debug.exit(0x4000L, className, strings[3]);
            byte encoded[] = secretKey.getEncoded();
            // The result keeps the key's format as its type, so engineGenerateSecret can rebuild
            // the key through its DESKeySpec branch.
            keySpec = new DESKeySpec(encoded, format);
        }
        catch(InvalidKeyException e)
        {
            if(debug != null)
                debug.exception(0x4000L, className, strings[3], e);
            // Unlike engineGenerateSecret, this leaves out the cause's message.
            throw new InvalidKeySpecException(strings[2]);
        }
        catch(ClassNotFoundException e)
        {
            if(debug != null)
                debug.exception(0x4000L, className, strings[3], e);
            // Reached only if the class name taken from the table cannot be loaded.
            throw new InvalidKeySpecException(strings[10] + e.getMessage());
        }
        return keySpec;
    }

    @Override
    protected SecretKey engineTranslateKey(SecretKey secretKey)
        throws InvalidKeyException
    {
        if(debug != null)
            debug.entry(0x4000L, className, strings[13], secretKey);
        SecretKey translated;
        try
        {
            // Null, a wrong algorithm, and a format other than strings[4] all fail with the same
            // message, so translation accepts fewer formats than engineGetKeySpec.
            if(secretKey == null)
            {
                if(debug != null)
                    debug.text(0x4000L, className, strings[15], strings[14]);
                throw new InvalidKeyException(strings[14]);
            }
            if(!secretKey.getAlgorithm().equalsIgnoreCase(strings[0]))
            {
                if(debug != null)
                    debug.text(0x4000L, className, strings[15], strings[14]);
                throw new InvalidKeyException(strings[14]);
            }
            if(!secretKey.getFormat().equalsIgnoreCase(strings[4]))
            {
                if(debug != null)
                    debug.text(0x4000L, className, strings[15], strings[14]);
                throw new InvalidKeyException(strings[14]);
            }
            // A key that is already a DESKey is returned as the same instance, with no copy.
            if(secretKey instanceof DESKey)
            {
                if(debug != null)
                    debug.exit(0x4000L, className, strings[15], secretKey);
                translated = secretKey;
            } else
            {
                // Any other key is rebuilt from its spec; with tracing on, engineGenerateSecret
                // runs twice, so the traced key is a different instance from the one returned.
                javax.crypto.spec.DESKeySpec desKeySpec = (javax.crypto.spec.DESKeySpec)engineGetKeySpec(secretKey, javax.crypto.spec.DESKeySpec.class);
                if(debug != null)
                    debug.exit(0x4000L, className, strings[12], engineGenerateSecret(desKeySpec));
                translated = engineGenerateSecret(desKeySpec);
            }
        }
        catch(InvalidKeySpecException e)
        {
            // A spec failure in either step becomes InvalidKeyException with a fixed message, and
            // the cause's message is dropped.
            if(debug != null)
                debug.text(0x4000L, className, strings[15], strings[16]);
            throw new InvalidKeyException(strings[16]);
        }
        return translated;
    }

    // strings of a single character get an extra mask on their first character
    private static char[] toXorChars(String s)
    {
        char chars[] = s.toCharArray();
        int length;
        do
        {
            length = chars.length;
            // Arrays of two or more characters are returned untouched and are unmasked only by
            // fromXorChars.
            if(length >= 2)
                return chars;
        } while(length == 0);
        chars[0] = (char)(chars[0] ^ 0x7f);
        return chars;
    }

    // unmasks every character with a five-byte repeating key
    private static String fromXorChars(char chars[])
    {
        int i = 0;
        do
        {
            int mask;
            // Position i mod 5 picks the mask, so characters 0, 5 and 10 share mask 90, and
            // characters 1, 6 and 11 share mask 70.
            switch(i % 5)
            {
            case 0:
                mask = 90;
                break;
            case 1:
                mask = 70;
                break;
            case 2:
                mask = 16;
                break;
            case 3:
                mask = 2;
                break;
            default:
                mask = 127;
                break;
            }
            // XOR undoes itself, so masking the result again with the same key restores the input.
            chars[i] = (char)(chars[i] ^ mask);
            i++;
        } while(i < chars.length);
        // Interning returns the canonical instance, so equal table entries share one String.
        return (new String(chars)).intern();
    }

}
