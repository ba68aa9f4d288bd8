/*
 * Produces random secret keys whose length in bytes defaults to 64. The size-taking init turns a
 * bit count into bytes and then stores the random source. engineGenerateKey creates a source on
 * first use when none was given and keeps it for later keys. Initializing with a parameter spec is
 * always refused.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * This class represents the key generator for the Hmac-MD5
 * algorithm.
 *
 */
public final class HmacMD5KeyGenerator extends KeyGeneratorSpi {
   
   private java.security.SecureRandom random = null;
   /**
    * The length in bytes of each generated key, replaced by engineInit(int, ...).
    */
   private int keySize = 64;

   private static Debug debug = null;
   private static String debugName;

   private static final String strings[];

   static {
      String s[] = new String[6];
      s[0] = decodeString(toXorChars(""));
      s[1] = decodeString(toXorChars(""));
      s[2] = decodeString(toXorChars(""));
      s[3] = decodeString(toXorChars(""));
      s[4] = decodeString(toXorChars(""));
      s[5] = decodeString(toXorChars(""));
      strings = s;

      debug = Debug.getInstance(decodeString(toXorChars("")));
      debugName = decodeString(toXorChars(""));
   }

   public HmacMD5KeyGenerator() {
      if (debug != null) {
         debug.entry(16384L, debugName, strings[5]);
      }
	IBMJCECCA.initialize();
      if (debug != null) {
         debug.exit(16384L, debugName, strings[5]);
      }
   }
   
   
   @Override
   protected void engineInit(java.security.SecureRandom random) {
      if (debug != null) {
         debug.entry(16384L, debugName, strings[1], random);
      }

      // A null source is accepted, and engineGenerateKey then creates one when first needed.
      this.random = random;

      if (debug != null) {
         debug.exit(16384L, debugName, strings[1]);
      }
   }


   @Override
   protected void engineInit(int keySize, java.security.SecureRandom random) {
      if (debug != null) {
         debug.entry(16384L, debugName, strings[1], new Integer(keySize), random);
      }

      // Bits are converted to bytes, rounding up: 128 gives 135/8 = 16 and 100 gives 107/8 = 13.
      // There is no range check, so -16 gives -9/8 = -1 and key generation then hits a negative
      // array size.
      this.keySize = (keySize+7)/8;
      engineInit(random);

      if (debug != null) {
         debug.exit(16384L, debugName, strings[1]);
      }
   }


   @Override
   protected void engineInit(AlgorithmParameterSpec params, 
                          java.security.SecureRandom random)
                       throws InvalidAlgorithmParameterException {
      if (debug != null) {
         debug.entry(16384L, debugName, strings[1], params, random);
         debug.text(16384L, debugName, strings[1], strings[0]);
      }

      // Every parameter spec, including null, is refused with the same message.
      throw new InvalidAlgorithmParameterException(strings[0]);
   }


   @Override
   protected SecretKey engineGenerateKey() {
      if (debug != null) {
         debug.entry(16384L, debugName, strings[4]);
      }

      // Without a caller-given source, the first call asks for the algorithm named strings[2] and
      // falls back to the default SecureRandom; the source chosen is kept.
      if (random == null)
         try {
            random = java.security.SecureRandom.getInstance(strings[2]);
         } catch (NoSuchAlgorithmException e) {
            if (debug != null) {
               debug.exception(16384L, debugName, strings[4], e);
            }

            random = new java.security.SecureRandom();
         }

      // The key is keySize fresh random bytes labelled strings[3], and SecretKeySpec rejects an
      // empty array, so a size of 0 bits (7/8 = 0) throws IllegalArgumentException.
      byte[] key = new byte[keySize];
      random.nextBytes(key);
      SecretKey skey = new SecretKeySpec(key, strings[3]);

      if (debug != null) {
         debug.exit(16384L, debugName, strings[4], skey);
      }

      return skey;
   }

   /**
    * Two or more characters are returned as given, and a single character is XORed with 0x32.
    */
   private static char[] toXorChars(String sx) {
      char[] str = sx.toCharArray();
      if (str.length >= 2) {
         return str;
      }
      // an empty string spins here forever
      while (str.length == 0) {
      }
      str[0] ^= 0x32;
      return str;
   }

   /**
    * Each character is XORed in place with one of five key characters chosen by position modulo 5,
    * and the result is interned.
    */
   private static String decodeString(char[] str) {
      int j = 0;
      do {
         char c0;
         switch (j % 5) {
            case 0 : c0 = 'B'; break;
            case 1 : c0 = 'e'; break;
            case 2 : c0 = 'd'; break;
            case 3 : c0 = 'w'; break;
            default : c0 = '2'; break;
         }
         str[j] = (char)(str[j] ^ c0);
         j++;
      } while (j < str.length);
      return new String(str).intern();
   }
   
}
