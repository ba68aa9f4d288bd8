/*
 * Supplies a PrivilegedAction whose run returns the current value of one system property. The
 * property name is built once at class load by XOR-ing each character with a key that repeats
 * every five positions.
 */
package com.ibm.security.krb5.internal.tools;

import java.security.PrivilegedAction;

class PropertyFetchAction implements PrivilegedAction {

  private static final String propertyName;
  final KinitOptions options;

  PropertyFetchAction(KinitOptions options) {
    this.options = options;
  }

  public Object run() {
    return System.getProperty(propertyName);
  }

  static {
    // Decodes the obfuscated property name
    char[] chars = "".toCharArray();
    int index = 0;
    do {
      char key;
      // The key depends only on index % 5, so index 7 uses the same key as index 2.
      switch (index % 5) {
        case 0:
          key = 'A';
          break;
        case 1:
          key = '{';
          break;
        case 2:
          key = '9';
          break;
        case 3:
          key = 'k';
          break;
        default:
          key = ')';
          break;
      }
      chars[index] ^= key;
      index++;
    } while (index < chars.length);
    // The name is interned, so every run call passes the same String instance to
    // System.getProperty.
    propertyName = (new String(chars)).intern();
  }
}
