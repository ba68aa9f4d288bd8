/*
 * Sets up the shared HMAC key generator base with a key size of 64 and with algorithm and MAC
 * names decoded in the static block. Key generation is inherited, and this class only supplies
 * those values and traces the end of construction.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

/**
 * This class represents the key generator for the Hmac-SHA1
 * algorithm.
 *
 */
public final class HmacSHA1KeyGenerator extends HmacKeyGeneratorBase {

   private static Debug debug3 = null;
   private static String debugName;

   /**
    * Passed unchanged to the superclass, which decides how it is used.
    */
   private final static int keySize = 64;

   private static final String algorithmName;
   private static final String macName;
   private static final String methodName;

   static {
      // The names must be ready before any instance is built, because the constructor passes them
      // to super before anything else.
      methodName = decodeString( toXorChars( "" ) );
      macName = decodeString( toXorChars( "" ) );
      algorithmName = decodeString( toXorChars( "" ) );
      debug3 = Debug.getInstance( decodeString( toXorChars( "" ) ) );
      debugName = decodeString( toXorChars( "" ) );
   }

   /**
    * Public constructor.
    */
   public HmacSHA1KeyGenerator() {
      super(algorithmName, macName, keySize);

  	if (debug3 != null) {
         debug3.exit(16384L, debugName, methodName);
      }
   }

   private static char[] toXorChars( String sx ) {
      char[] str = sx.toCharArray();
      if ( str.length >= 2 ) {
         return str;
      }
      // an empty string spins here forever
      while ( str.length == 0 ) {
      }
      // A lone character is XORed with 0x6B, and two or more characters are returned as given.
      str[0] ^= 0x6B;
      return str;
   }
 
   /**
    * Each character is XORed in place with a value picked by position modulo 5 from a cycle of
    * five, and the string is interned.
    */
   private static String decodeString( char[] str ) {
      int len = 0;
      do {
         char ca = str[len];
         switch ( len%5 ) {
            case 0 : ca ^= (char)0x6A; break;
            case 1 : ca ^= (char)0x05; break;
            case 2 : ca ^= (char)0x05; break;
            case 3 : ca ^= (char)0x19; break;
            default : ca ^= (char)0x6B; break;
         }
         str[len] = ca;
         len += 1;
      } while ( len < str.length );
      return (new String(str)).intern();
   }
}
