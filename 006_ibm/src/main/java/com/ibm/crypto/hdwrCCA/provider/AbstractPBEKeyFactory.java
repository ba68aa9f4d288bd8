/*
 * Base for password-based SecretKeyFactory providers that are bound to a named token. The
 * constructor initializes the provider and stores the token. engineGenerateSecret wraps an
 * accepted key spec in a PBEKey for that token. engineGetKeySpec turns a listed key in the
 * expected format back into a PBEKeySpec of password characters. engineTranslateKey returns a
 * PBEKey unchanged, or passes any other key through engineGetKeySpec and then
 * engineGenerateSecret. A static initializer fills the shared message table, the debug logger and
 * the accepted algorithm set before any instance exists.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.InvalidKeyException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Arrays;
import java.util.HashSet;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactorySpi;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

// The base of a SecretKeyFactory CSP
//
abstract class AbstractPBEKeyFactory
    extends SecretKeyFactorySpi {
  
  private static Debug debug;
  private static String  logTag;
  /**
   * Holds upper-cased algorithm names, and lookups upper-case the key's algorithm too, so matching
   * ignores case.
   */
  private static HashSet<String> supportedAlgorithms;
  /**
   * Holds the method tags and messages used in trace calls and exception text, by fixed index; for
   * example, 11 tags the constructor and 6 is the rejected-spec message.
   */
  private static final String[] strings;
  
  static {
    /*
     * Decode the masked strings.
     */
        strings = new String[12];
        // Each entry goes through toMaskedChars and then unmask, in that order, before being
        // stored.
        strings[0] = unmask(toMaskedChars(""));
        strings[1] = unmask(toMaskedChars(""));
        strings[2] = unmask(toMaskedChars(""));
        strings[3] = unmask(toMaskedChars(""));
        strings[4] = unmask(toMaskedChars(""));
        strings[5] = unmask(toMaskedChars(""));
        strings[6] = unmask(toMaskedChars(""));
        strings[7] = unmask(toMaskedChars(""));
        strings[8] = unmask(toMaskedChars(""));
        strings[9] = unmask(toMaskedChars(""));
        strings[10] = unmask(toMaskedChars(""));
        strings[11] = unmask(toMaskedChars(""));

        // Every trace call checks debug for null first, so tracing is skipped when no instance is
        // available.
        debug = Debug.getInstance(unmask(toMaskedChars("")));
        logTag = unmask(toMaskedChars(""));
        // The initial capacity of 16 covers the fifteen names added below; names that turn out
        // equal after upper-casing collapse into one entry.
        supportedAlgorithms = new HashSet<>(16);
        supportedAlgorithms.add(unmask(toMaskedChars("")).toUpperCase());
        supportedAlgorithms.add(unmask(toMaskedChars("")).toUpperCase());
        supportedAlgorithms.add(unmask(toMaskedChars("")).toUpperCase());

        supportedAlgorithms.add(unmask(toMaskedChars("")).toUpperCase());
        supportedAlgorithms.add(unmask(toMaskedChars("")).toUpperCase());
        supportedAlgorithms.add(unmask(toMaskedChars("")).toUpperCase());

        supportedAlgorithms.add(unmask(toMaskedChars("")).toUpperCase());
        supportedAlgorithms.add(unmask(toMaskedChars("")).toUpperCase());
        supportedAlgorithms.add(unmask(toMaskedChars("")).toUpperCase());

        supportedAlgorithms.add(unmask(toMaskedChars("")).toUpperCase());
        supportedAlgorithms.add(unmask(toMaskedChars("")).toUpperCase());

        supportedAlgorithms.add(unmask(toMaskedChars("")).toUpperCase());
        supportedAlgorithms.add(unmask(toMaskedChars("")).toUpperCase());
        
        supportedAlgorithms.add(unmask(toMaskedChars("")).toUpperCase());
        supportedAlgorithms.add(unmask(toMaskedChars("")).toUpperCase());
        
    }
// End of static initialization.
  
    private String  tokenName;
    
    //-----------------------------------------------------------------
    public AbstractPBEKeyFactory(String token) 
        {
        if (debug != null) debug.entry(16384L, logTag, strings[11], token);
        
        // Provider initialization happens on every construction, before the token name is stored.
        IBMJCECCA.initialize();
        
        this.tokenName = token;

        if (debug != null) debug.exit(16384L, logTag, strings[11]);
        }

    //-----------------------------------------------------------------
    @Override
    protected SecretKey engineGenerateSecret(KeySpec keySpec)
        throws InvalidKeySpecException {
        if (debug != null) debug.entry(16384L, logTag, strings[7], keySpec);
        
        // Only PBEKeySpec, PKCS5KeySpec and SecretKeySpec pass; a null or any other spec type
        // fails with the same message that is traced on exit.
        if (keySpec == null ||
            ((!(keySpec instanceof PBEKeySpec)) && 
              !(keySpec instanceof PKCS5KeySpec) && 
              !(keySpec instanceof SecretKeySpec)))
        {
            if (debug != null) debug.exit(16384L, logTag, strings[7], strings[6]);
            throw new InvalidKeySpecException(strings[6]);
        }

        // The spec and this factory's token name are handed to PBEKey unchanged.
        PBEKey ret = new PBEKey(keySpec, tokenName);

        if (debug != null) debug.exit(16384L, logTag, strings[7], ret);
        return ret;
    }

    //-----------------------------------------------------------------
    @Override
    protected KeySpec engineGetKeySpec(SecretKey key, Class keySpec)
        throws InvalidKeySpecException {

        try 
        {

            if (debug != null) debug.entry(16384L, logTag, strings[10], key, keySpec);

            if (key == null || (!(key instanceof SecretKey)) ||
                !supportedAlgorithms.contains(key.getAlgorithm().toUpperCase()) ||
                !(key.getFormat().equalsIgnoreCase(strings[5])))
            {
                if (debug != null) debug.text(16384L, logTag, strings[10], strings[3]);
                throw new InvalidKeySpecException(strings[3]);
            }
            
            // The allowed spec class is loaded by name from the table; a load failure becomes an
            // InvalidKeySpecException in the catch below.
            Class keySpecClass = Class.forName(strings[9]);
            // The requested class must be the loaded class or a subtype of it; asking for a
            // supertype fails.
            if (keySpec == null ||  !keySpecClass.isAssignableFrom(keySpec)) {
                if (debug != null) debug.text(16384L, logTag, strings[10], strings[6]);
                throw new InvalidKeySpecException(strings[6]);
            }
            byte[] bytePass = key.getEncoded();
            // Each encoded byte becomes one char holding its low seven bits, so byte 0xC1 (-63)
            // gives char 0x41, 'A'; the top bit of non-ASCII bytes is lost.
            char[] charPass = new char[bytePass.length];
            for (int i = 0; i < charPass.length; i++)
                charPass[i] = (char)(bytePass[i] & 0x7F);
            PBEKeySpec ret = new PBEKeySpec(charPass);

            // Both temporary buffers are overwritten once the spec is built, so the password does
            // not stay in them.
            Arrays.fill(charPass, ' ');
            Arrays.fill(bytePass, (byte)0);

            if (debug != null) debug.exit(16384L, logTag, strings[10], ret);
            return ret;
        } 
        catch (ClassNotFoundException cnf) 
        {
            if (debug != null) debug.exception(16384L, logTag, strings[10], cnf);
            throw new InvalidKeySpecException(strings[8] + cnf.getMessage());
        }
    }

    //-----------------------------------------------------------------
    @Override
    protected SecretKey engineTranslateKey(SecretKey key)
        throws InvalidKeyException {
        try {
            if (debug != null) debug.entry(16384L, logTag, strings[1], key);

            if (key == null ||
                !supportedAlgorithms.contains(key.getAlgorithm().toUpperCase()) 
                || !(key.getFormat().equalsIgnoreCase(strings[5]))) 
            {
                if (debug != null) debug.text(16384L, logTag, strings[1], strings[3]);
                throw new InvalidKeyException(strings[3]);
            }
            
            // A key that passed the checks and is already a PBEKey is returned as is; any other
            // key is rebuilt for this factory's token.
            if (key instanceof PBEKey) 
            {
                if (debug != null) debug.exit(16384L, logTag, strings[4], key);
                return key;
            } 
            else 
            {
                PBEKeySpec ks 
                = (PBEKeySpec)engineGetKeySpec(key, PBEKeySpec.class);
                
                // The traced value comes from its own engineGenerateSecret call, so with tracing
                // on, a second key is generated.
                if (debug != null) debug.exit(16384L, logTag, strings[0], engineGenerateSecret(ks));
                
                return engineGenerateSecret(ks);
            }
        } 
        catch (InvalidKeySpecException ikse) 
        {
            if (debug != null) debug.exception( 16384L, logTag, strings[1], ikse);
            // Spec errors from either helper become an InvalidKeyException: a prefix message
            // followed by the original text.
            throw new InvalidKeyException(strings[2] + ikse.getMessage());
        }
        
    }

  // A single-character string has its first character masked before the main unmasking.
  private static char[] toMaskedChars(String s){
      // Only a one-character input is changed, by XORing its single char once; empty and longer
      // inputs pass through as they are. The loop always breaks, so it runs at most once.
      char[] ret = s.toCharArray();
      while (ret.length < 2) {
          if (ret.length == 0)
              break;
          ret[0] = (char)(ret[0]^63);
          break;
      }
      return ret;
  }

  // XORs every character with a repeating five-value key.
  private static String unmask(char[] s){
      // Position i uses key slot i mod 5, so chars 0 and 5 use the same value; interning makes
      // equal results share one String.
      for (int i2 = 0; i2 < s.length; i2++) {
          s[i2] = (char)(s[i2]^((((i2)%5 == 0) ? 0x35:(((i2)%5 == 1) ? 0x63:(((i2)%5 == 2) ? 0x38:(((i2)%5 == 3) ? 0x6B:0x3F))))));
      }
      return new String(s).intern();
  }
}
