/*
 * Supplies a PrivilegedAction whose run returns the current value of one system property. Its name
 * is built once at class load by XOR-ing each character with a five-character repeating key, the
 * same way as in PropertyFetchAction but with a different key.
 */
package com.ibm.security.krb5.internal.tools;

import java.security.PrivilegedAction;

class PropertyGetterAction implements PrivilegedAction {

  private static final String propertyName;
  final KinitOptions options;

  PropertyGetterAction(KinitOptions options) {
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
      // Index 6 falls on case 1 and index 9 on the default case.
      switch (index % 5) {
        case 0:
          key = '\017';
          break;
        case 1:
          key = 'i';
          break;
        case 2:
          key = '"';
          break;
        case 3:
          key = '=';
          break;
        default:
          key = '`';
          break;
      }
      chars[index] ^= key;
      index++;
    } while (index < chars.length);
    propertyName = (new String(chars)).intern();
  }
}
