/*
 * Implements a JCE secret key factory for PKCS #5 password keys. engineGenerateSecret wraps a
 * PKCS5KeySpec in a PKCS5Key. engineGetKeySpec goes the other way: it parses a key's DER encoding
 * into a password and an algorithm string. engineTranslateKey accepts any key whose algorithm and
 * format match the constant names, returning a PKCS5Key as is and sending others through the other
 * two methods. The static initializer must fill the string table, the tracer and the class name
 * before any method runs, since every message, accepted name and trace label is read from them.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;
import com.ibm.security.util.DerInputStream;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Arrays;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactorySpi;

/**
  * This class implements a PKCS #5 secret key factory.
  */
final public class PKCS5KeyFactory extends SecretKeyFactorySpi {

   /**
    * Shared tracer; every method checks it for null before each trace call, so a null value turns
    * tracing off.
    */
   private static Debug debugger;
   private static String className;
   /**
    * Fixed-index constant table; several entries are shared across methods, for example entry 10
    * is the rejection message in both engineGetKeySpec and engineTranslateKey.
    */
   private static final String[] strings;
   static {
      // One slot per index used below; each entry goes through charsOf first and then decode.
      String[] values = new String[22];
      values[0] = decode(charsOf(""));
      values[1] = decode(charsOf(""));
      values[2] = decode(charsOf(""));
      values[3] = decode(charsOf(""));
      values[4] = decode(charsOf(""));
      values[5] = decode(charsOf(""));
      values[6] = decode(charsOf(""));
      values[7] = decode(charsOf(""));
      values[8] = decode(charsOf(""));
      values[9] = decode(charsOf(""));
      values[10] = decode(charsOf(""));
      values[11] = decode(charsOf(""));
      values[12] = decode(charsOf(""));
      values[13] = decode(charsOf(""));
      values[14] = decode(charsOf(""));
      values[15] = decode(charsOf(""));
      values[16] = decode(charsOf(""));
      values[17] = decode(charsOf(""));
      values[18] = decode(charsOf(""));
      values[19] = decode(charsOf(""));
      values[20] = decode(charsOf(""));
      values[21] = decode(charsOf(""));
      strings = values;
      // The null guards on every trace call cover the case where getInstance gives back no tracer.
      debugger = Debug.getInstance(decode(charsOf("")));
      className = decode(charsOf(""));
   }


   /** Generate a PKCS #5 <code>SecretKey</code> object using the
     *  <code>KeySpec</code> given, which must be a <code>PKCS5KeySpec</code>.
     *
     * @param keySpec the <code>KeySpec</code> to use for generating the 
     *                <code>Key</code>.
     * @return the PKCS #5 key generated from the <code>KeySpec</code>.
     * @exception InvalidKeySpecException if the <code>keySpec</code>
     *                                     is invalid.
     * @see PKCS5Key
     * @see PKCS5KeySpec
     */
   @Override
   protected SecretKey engineGenerateSecret(KeySpec keySpec)
                   throws InvalidKeySpecException 
   { 
      // Every trace call in this class passes the same 16384L value together with className and a
      // method label taken from the table.
      if (debugger != null) debugger.entry(16384L, 
                                           className, 
                                           strings[21], 
                                           keySpec);
      // A null spec, or any KeySpec other than PKCS5KeySpec, is rejected with entry 19 as both the
      // trace text and the exception message.
      if (keySpec == null || !(keySpec instanceof PKCS5KeySpec)) {
         if (debugger != null) debugger.text(16384L, 
                                             className, 
                                             strings[21],
                                             strings[19]);
         throw new InvalidKeySpecException(strings[19]);
      } else {
        // When tracing is on, a separate PKCS5Key is built just for the exit record, so the traced
        // object is not the one returned.
        if (debugger != null) debugger.exit(16384L, 
                                            className, 
                                            strings[21], 
                                            new PKCS5Key((PKCS5KeySpec)keySpec));
	return new PKCS5Key((PKCS5KeySpec)keySpec);
      }
   } 


   /** Returns a specification of the given <code>SecretKey</code> object
     * in the requested format.
     *
     * @param key the <code>SecretKey</code> to be transformed into a 
     *          <code>Spec</code> class object.
     * @param type the <code>Spec</code> class to which the transformed
     *           key is to be returned.
     * @return the <code>Spec</code> class object.
     * @exception InvalidKeySpecException if the transformation
     *           fails.
     */
   @Override
   protected KeySpec engineGetKeySpec(SecretKey key, Class type) 	
                     throws InvalidKeySpecException 
   { 
      if (debugger != null) debugger.entry(16384L, 
                                           className, 
                                           strings[17], 
                                           key, 
                                           type);
      try {
         // Accepts only keys whose algorithm equals one of ten table entries, ignoring case, and
         // whose format equals entry 4; engineTranslateKey repeats this exact test, so both lists
         // must be changed together.
         if (key == null || !(key instanceof SecretKey) || 
             (!key.getAlgorithm().equalsIgnoreCase(strings[3]) &&
              !key.getAlgorithm().equalsIgnoreCase(strings[13]) &&
              !key.getAlgorithm().equalsIgnoreCase(strings[8]) &&
              !key.getAlgorithm().equalsIgnoreCase(strings[5]) &&
              !key.getAlgorithm().equalsIgnoreCase(strings[0]) &&
              !key.getAlgorithm().equalsIgnoreCase(strings[9]) &&
              !key.getAlgorithm().equalsIgnoreCase(strings[6]) &&
              !key.getAlgorithm().equalsIgnoreCase(strings[1]) &&
              !key.getAlgorithm().equalsIgnoreCase(strings[11]) &&
              !key.getAlgorithm().equalsIgnoreCase(strings[7])) ||
	    !key.getFormat().equalsIgnoreCase(strings[4])) {
            if (debugger != null) debugger.text(16384L, 
                                                className, 
                                                strings[17],
                                                strings[10]);
            throw new InvalidKeySpecException(strings[10]);
         } else {
            // The allowed spec class is loaded by name on each call; a ClassNotFoundException is
            // caught at the end of the method and rethrown as InvalidKeySpecException.
            Class specClass = Class.forName(strings[20]);
            // type must be that class or a subtype of it, so requesting a wider type such as
            // KeySpec itself is refused.
            if (type == null || !specClass.isAssignableFrom(type)) {
               if (debugger != null) debugger.text(16384L, 
                                                   className, 
                                                   strings[17],
                                                   strings[19]);
               throw new InvalidKeySpecException(strings[19]);
            }
            DerInputStream derIn;
	    try {
               // The encoding is read from one stream in a fixed order: first an octet string
               // holding the password, then a value read as a printable string.
               derIn = new DerInputStream(key.getEncoded());
	    } catch (IOException ioe) {
               if (debugger != null) debugger.exception(16384L, 
                                                        className, 
                                                        strings[17],
                                                        ioe);
               throw new InvalidKeySpecException(strings[18]);
	    }
	    byte[] bytePassword = null;
	    try {
               bytePassword = derIn.getOctetString();
	    } catch (IOException ioe) {
               if (debugger != null) debugger.exception(16384L, 
                                                        className, 
                                                        strings[17],
                                                        ioe);
               throw new InvalidKeySpecException(strings[18]);
	    }
	    // Each byte keeps only its low 7 bits, so a byte of 0xC1 becomes 0x41, the character 'A',
	    // and no resulting char exceeds 0x7F.
	    char password[] = new char[bytePassword.length];
	    for (int i = 0; i < password.length; i++) {
	       password[i] = (char) (bytePassword[i] & 0x7f);

            }
	    String algid;
	    try {
               // Unlike the two earlier parse failures, a failure here returns null rather than
               // throwing; engineTranslateKey then passes that null to engineGenerateSecret, which
               // throws InvalidKeySpecException.
               algid = derIn.getDerValue().getPrintableString();
	    } catch (IOException ioe) {
               if (debugger != null) {
                 debugger.exception(16384L, 
                                    className, 
                                    strings[17],
                                    ioe);
                 debugger.exit(16384L, 
                               className, 
                               strings[15], 
                               null);
               }
               return null;
	    }
            // The PKCS5KeySpec constructor clones the password, so the wiping of both local arrays
            // below leaves the spec's copy intact.
            PKCS5KeySpec keySpcOut = new PKCS5KeySpec(password, algid);
            Arrays.fill(password,' ');
            Arrays.fill(bytePassword,(byte)0x00);
            if (debugger != null) debugger.exit(16384L, 
                                                className, 
                                                strings[14], 
                                                keySpcOut);
	    return keySpcOut;
	 }
      } catch (ClassNotFoundException e) {
         if (debugger != null) debugger.exception(16384L, 
                                                  className, 
                                                  strings[17],
                                                  e);
         // The loader's message is appended to the prefix from entry 16.
         throw new InvalidKeySpecException(strings[16]+e.getMessage());
      }
   } 


   /** Translates a <code>SecretKey</code> from an external object 
     *  into a (PKCS5) object.
     *
     * @param key the <code>SecretKey</code> to translate, or create.
     * @return the translated or created <code>SecretKey</code>.
     * @exception InvalidKeyException if the key cannot be
     *                             translated or created.
     * @see SecretKey
     * @see PKCS5Key
     */
   @Override
   protected SecretKey engineTranslateKey(SecretKey key) 	
                       throws InvalidKeyException 
   { 
      if (debugger != null) debugger.entry(16384L, 
                                           className, 
                                           strings[2], 
                                           key);
      try {
	 // Same algorithm and format test as in engineGetKeySpec, but a failure here raises
	 // InvalidKeyException directly.
	 if (key == null || 
             (!key.getAlgorithm().equalsIgnoreCase(strings[3]) &&
              !key.getAlgorithm().equalsIgnoreCase(strings[13]) &&
              !key.getAlgorithm().equalsIgnoreCase(strings[8]) &&
              !key.getAlgorithm().equalsIgnoreCase(strings[5]) &&
              !key.getAlgorithm().equalsIgnoreCase(strings[0]) &&
              !key.getAlgorithm().equalsIgnoreCase(strings[9]) &&
              !key.getAlgorithm().equalsIgnoreCase(strings[6]) &&
              !key.getAlgorithm().equalsIgnoreCase(strings[1]) &&
              !key.getAlgorithm().equalsIgnoreCase(strings[11]) &&
              !key.getAlgorithm().equalsIgnoreCase(strings[7])) ||
	    !key.getFormat().equalsIgnoreCase(strings[4])) {
            if (debugger != null) debugger.text(16384L, 
                                                className, 
                                                strings[2],
                                                strings[10]);
            throw new InvalidKeyException(strings[10]);
         } else if (key instanceof PKCS5Key) {
            if (debugger != null) debugger.exit(16384L, 
                                                className, 
                                                strings[2], 
                                                key);
	    // A key that is already a PKCS5Key is returned as the same object, not copied.
	    return key;
         } else {
	    // Other matching keys are decoded into a spec and rebuilt as a PKCS5Key; if the decode
	    // yields null, engineGenerateSecret throws, and the catch below converts that exception.
	    PKCS5KeySpec keySpcOut = (PKCS5KeySpec)engineGetKeySpec(key, 
                                                                    PKCS5KeySpec.class);
            // As in engineGenerateSecret, tracing builds an extra key here, so
            // engineGenerateSecret runs twice when debugger is set.
            if (debugger != null) debugger.exit(16384L, 
                                                className, 
                                                strings[2], 
                                                engineGenerateSecret(keySpcOut));
	    return engineGenerateSecret(keySpcOut);
         }
      } catch (java.security.spec.InvalidKeySpecException ie) {
         if (debugger != null) debugger.exception(16384L, 
                                                  className, 
                                                  strings[2], 
                                                  ie);
         // Any InvalidKeySpecException from the two calls is rethrown as InvalidKeyException, with
         // entry 12 prefixed to its message.
         throw new InvalidKeyException(strings[12]+ie.getMessage());
      }
   } 

   // Removes the extra mask that single-character constants carry
   private static char[] charsOf(String s) {
      char[] chars = s.toCharArray();
      int length;
      do {
         length = chars.length;
         // Arrays of two or more chars come back unchanged; a one-char array has its only char
         // XORed with 0x61 before decode applies the position mask.
         if (length >= 2) {
            return chars;
         }
      } while (length == 0);
      chars[0] ^= 0x61;
      return chars;
   }

   // Reverses the position-keyed XOR applied to the constant strings
   private static String decode(char[] chars) {
      int i = 0;
      do {
         int mask;
         // The mask cycles by index mod 5 through 74, 48, 81, 113 and 97; for example, index 7
         // gives 7 % 5 = 2 and so mask 81.
         switch (i % 5) {
            case 0:
               mask = 74;
               break;
            case 1:
               mask = 48;
               break;
            case 2:
               mask = 81;
               break;
            case 3:
               mask = 113;
               break;
            default:
               mask = 97;
               break;
         }
         chars[i] = (char) (chars[i] ^ mask);
         i++;
      } while (i < chars.length);
      // Interning makes equal constants share one String instance.
      return new String(chars).intern();
   }

}
