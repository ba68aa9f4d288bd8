/*
 * Sets up the shared HMAC base class for a digest with 20-byte output and a 64-byte block, naming
 * the digest with a string decoded in the static block. All MAC work is inherited, and this class
 * only supplies those values and traces the end of construction.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.NoSuchAlgorithmException;

/**
 * This class implements the Hmac SHA1 algorithm.
 *
 */
public final class HmacSHA1 extends HmacCore {  

   private static Debug debug2 = null;
   private static String debugName;

   private final static int digestLength = 20;
   private final static int blockLength2 = 64;

   private static final String algorithm2;
   private static final String methodName;

   static {
      // Decoded before any instance exists, since the constructor hands algorithm2 to the
      // superclass and uses methodName in its trace.
      methodName = decodeString( toXorChars( "" ) );
      algorithm2 = decodeString( toXorChars( "" ) );
      debug2 = Debug.getInstance( decodeString( toXorChars( "" ) ) );
      debugName = decodeString( toXorChars( "" ) );
   }

   /**
    * Public constructor.
    */
   public HmacSHA1() throws NoSuchAlgorithmException {
	 // The superclass call must come first, so only the exit of construction is traced.
	 super(algorithm2, digestLength, blockLength2);
      if (debug2 != null) {
         debug2.exit(16384L, debugName, methodName);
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
      // A single character is XORed with 0x2C, and longer strings are returned as given.
      str[0] ^= 0x2C;
      return str;
   }

   /**
    * Each character is XORed with one of five fixed values chosen by its position modulo 5, and
    * the string is interned.
    */
   private static String decodeString( char[] str ) {
      int len = 0;
      do {
         char ca = str[len];
         switch ( len%5 ) {
            case 0 : ca ^= (char)0x39; break;
            case 1 : ca ^= (char)0x7A; break;
            case 2 : ca ^= (char)0x6C; break;
            case 3 : ca ^= (char)0x6D; break;
            default : ca ^= (char)0x2C; break;
         }
         str[len] = ca;
         len += 1;
      } while ( len < str.length );
      return (new String(str)).intern();
   }

}
