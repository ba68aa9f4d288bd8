/*
 * Holds a password and an algorithm name as a KeySpec, which PKCS5KeyFactory turns into PKCS5Key
 * objects and reads back from them. The constructor rejects null or empty inputs and keeps a
 * private clone of the password. getPassword hands out a fresh clone on each call, so callers can
 * wipe their own arrays without touching the stored one. finalize blanks the stored password when
 * the object is reclaimed.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.spec.KeySpec;
import java.util.Arrays;

/**
 * This class specifies a PKCS #5 secret key, made of a password
 * and an algorithm name.
 *
 * @see PKCS5Key
 */
public class PKCS5KeySpec implements KeySpec {

   /** The password of the secret key */
   private char[] password;
   /** The algorithm name of the secret key */
   private String algorithm;

   private static Debug debugger;
   private static String className;
   private static final String[] strings;
   static {
      // Entries 0 and 2 are the constructor's exception messages; the others serve as trace
      // labels.
      String[] values = new String[5];
      values[0] = decode(charsOf(""));
      values[1] = decode(charsOf(""));
      values[2] = decode(charsOf(""));
      values[3] = decode(charsOf(""));
      values[4] = decode(charsOf(""));
      strings = values;
      debugger = Debug.getInstance(decode(charsOf("")));
      className = decode(charsOf(""));
   }

   public PKCS5KeySpec(char[] password, String algorithm) {
      // The entry trace records only the algorithm, never the password.
      if (debugger != null) debugger.entry(16384L, className, strings[1], algorithm);
      if (password == null || password.length == 0) {
         if (debugger != null) debugger.text(16384L, className, strings[1], strings[2]);
         throw new IllegalArgumentException(strings[2]);
      }
      // The password is cloned before the algorithm is checked, and the caller keeps sole
      // ownership of the array it passed in.
      this.password = password.clone();
      if (algorithm == null || algorithm.length() == 0) {
         if (debugger != null) debugger.text(16384L, className, strings[1], strings[0]);
         throw new IllegalArgumentException(strings[0]);
      }
      // new String gives the spec its own String instance, separate from the caller's.
      this.algorithm = new String(algorithm);
      if (debugger != null) debugger.exit(16384L, className, strings[1]);
   }

   public final char[] getPassword() {
      if (debugger != null) {
         debugger.entry(16384L, className, strings[4]);
         debugger.exit(16384L, className, strings[4]);
      }
      // Each call returns a new clone, so changes to the returned array never reach the stored
      // password.
      return password.clone();
   }

   public final String getAlgorithm() {
      if (debugger != null) {
         debugger.entry(16384L, className, strings[4]);
         debugger.exit(16384L, className, strings[4], new String(algorithm));
      }
      return new String(algorithm);
   }

   // Wipes the password before the object is reclaimed
   @Override
   protected void finalize() {
      if (debugger != null) {
         debugger.entry(16384L, className, strings[3]);
         debugger.exit(16384L, className, strings[3]);
      }
      // Spaces overwrite the characters before the reference is dropped; once password is null, a
      // repeated call does nothing further.
      if (password != null) {
         Arrays.fill(password, ' ');
         password = null;
      }
   }

   // Removes the extra mask that single-character constants carry
   private static char[] charsOf(String s) {
      char[] chars = s.toCharArray();
      int length;
      do {
         length = chars.length;
         if (length >= 2) {
            return chars;
         }
      } while (length == 0);
      // Single-char constants get an extra XOR with 0x13; longer ones pass through unchanged.
      chars[0] ^= 0x13;
      return chars;
   }

   // Reverses the position-keyed XOR applied to the constant strings
   private static String decode(char[] chars) {
      int i = 0;
      do {
         int mask;
         // Masks cycle by index mod 5 through 33, 57, 79, 26 and 19; for example, index 6 gives 6
         // % 5 = 1 and so mask 57.
         switch (i % 5) {
            case 0:
               mask = 33;
               break;
            case 1:
               mask = 57;
               break;
            case 2:
               mask = 79;
               break;
            case 3:
               mask = 26;
               break;
            default:
               mask = 19;
               break;
         }
         chars[i] = (char) (chars[i] ^ mask);
         i++;
      } while (i < chars.length);
      return new String(chars).intern();
   }
}
