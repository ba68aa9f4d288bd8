/*
 * Reads one system property inside a PrivilegedAction, so the lookup can run under doPrivileged,
 * with the key computed once by decode when the class loads.
 */
package com.ibm.security.krb5.internal.tools;

import java.security.PrivilegedAction;

class PrivilegedPropertyLookup implements PrivilegedAction {

  /**
   * Holds the options object given at construction.
   */
  final KinitOptions context;
  PrivilegedPropertyLookup(KinitOptions context) {
    this.context = context;
  }

  @Override
  public Object run() {
    // Returns the property's value, or null when it is not set.
    return System.getProperty(propertyName);
  }

  // Decodes an obfuscated literal with a rotating five-value XOR key.
  private static String decode(char[] chars) {
    // Each character is XORed with one of five values picked by its index modulo 5, so index 6
    // uses the second value. The array passed in is changed in place.
    for (int i = 0; i < chars.length; i++) {
      switch (i % 5) {
      case 0:
        chars[i] = (char) (chars[i] ^ 34);
        break;
      case 1:
        chars[i] = (char) (chars[i] ^ 73);
        break;
      case 2:
        chars[i] = (char) (chars[i] ^ 76);
        break;
      case 3:
        chars[i] = (char) (chars[i] ^ 58);
        break;
      default:
        chars[i] = (char) (chars[i] ^ 69);
        break;
      }
    }
    // intern makes equal results share one pooled String.
    return new String(chars).intern();
  }

  private static final String propertyName = decode("".toCharArray());
}
