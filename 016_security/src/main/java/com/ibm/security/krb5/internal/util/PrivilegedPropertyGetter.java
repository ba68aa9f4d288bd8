/*
 * Reads one system property inside a PrivilegedAction, with the key computed once by decode at
 * class load. It takes no constructor argument, and the class is final.
 */
package com.ibm.security.krb5.internal.util;

import java.security.PrivilegedAction;

final class PrivilegedPropertyGetter implements PrivilegedAction {
  @Override
  public Object run() {
    // Returns the property's value, or null when it is not set.
    return System.getProperty(propertyName);
  }

  // Decodes an obfuscated literal with a rotating five-value XOR key.
  private static String decode(char[] chars) {
    // Each character is XORed with one of five values picked by its index modulo 5. The array
    // passed in is changed in place.
    for (int i = 0; i < chars.length; i++) {
      switch (i % 5) {
      case 0:
        chars[i] = (char) (chars[i] ^ 30);
        break;
      case 1:
        chars[i] = (char) (chars[i] ^ 33);
        break;
      case 2:
        chars[i] = (char) (chars[i] ^ 79);
        break;
      case 3:
        chars[i] = (char) (chars[i] ^ 120);
        break;
      default:
        chars[i] = (char) (chars[i] ^ 17);
        break;
      }
    }
    return new String(chars).intern();
  }

  private static final String propertyName = decode("".toCharArray());
}
