/*
 * Provides a 20-byte message digest by passing its algorithm name and length to CCADigest, which
 * does the work. The public constructor starts a new digest, and the private one builds an
 * instance from an existing SHA through the superclass. The static initializer sets the name, the
 * Debug instance and the trace class name.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

public final class SHA extends CCADigest
{
  private static Debug debug;
  private static String className;
  private static final String algorithmName;
  private static final int blockSize = 64;

  /**
   * 20 bytes, that is 160 bits, passed to the superclass as the output length.
   */
  private static final int digestLength2 = 20;

  public SHA()
  {
    super(algorithmName, digestLength2);
    if (debug != null) debug.exit(16384L, className, algorithmName);
  }

  /**
   * Private, so only code in this class can create an instance from an existing one.
   */
  private SHA(SHA sha) {
    super(algorithmName, digestLength2, sha);
    if (debug != null) debug.exit(8192L, className, algorithmName);
  }

  /**
   * Input shorter than two characters has its first character XORed, using the same value as
   * position 4 in decodeString.
   */
  private static char[] xorCharArray(String paramString) { char[] arrayOfChar = paramString.toCharArray();
    if (arrayOfChar.length < 2) {
      arrayOfChar[0] = ((char)(arrayOfChar[0] ^ 0x61));
    }

    return arrayOfChar; }

  /**
   * XORs each character in place with one of five constants chosen by index mod 5 and returns the
   * interned result.
   */
  private static String decodeString(char[] paramArrayOfChar) {
    for (int i = 0; i < paramArrayOfChar.length; i++) {
      switch (i % 5) {
      case 0:
        paramArrayOfChar[i] = ((char)(paramArrayOfChar[i] ^ 0x55));
        break;
      case 1:
        paramArrayOfChar[i] = ((char)(paramArrayOfChar[i] ^ 0x6B));
        break;
      case 2:
        paramArrayOfChar[i] = ((char)(paramArrayOfChar[i] ^ 0x7C));
        break;
      case 3:
        paramArrayOfChar[i] = ((char)(paramArrayOfChar[i] ^ 0x45));
        break;
      case 4:
        paramArrayOfChar[i] = ((char)(paramArrayOfChar[i] ^ 0x61));
      }
    }

    return new String(paramArrayOfChar).intern();
  }

  // Decodes the obfuscated string constants.
  static
  {
    // Class initialization finishes before any constructor runs, so algorithmName is set by the
    // time super receives it.
    algorithmName = decodeString(xorCharArray(""));
    debug = Debug.getInstance(decodeString(xorCharArray("")));
    className = decodeString(xorCharArray(""));
  }
}
