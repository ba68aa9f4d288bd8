/*
 * Reads one system property as a PrivilegedExceptionAction for AccessController.doPrivileged,
 * although run itself throws no checked exception. The property name is fixed once at class load.
 */
package com.ibm.security.jgss.mech.krb5;

import java.security.PrivilegedExceptionAction;

final class SystemPropertyAction implements PrivilegedExceptionAction {

  private static String propertyName = decodeString("".toCharArray());

  public Object run() {
    return System.getProperty(propertyName);
  }

  /* Restores the property name: XOR with a five-value key */
  private static String decodeString(char[] encrypted) {
    // Changes the given array in place; the caller passes a new array from toCharArray, so no
    // other code sees the change.
    char[] result = encrypted;
    for (int i = 0; i < result.length; i++) {
      int mask;
      switch (i % 5) {
        default:
          mask = 87;
          break;
        case 1:
          mask = 76;
          break;
        case 2:
          mask = 24;
          break;
        case 0:
          mask = 111;
          break;
        case 3:
          mask = 12;
          break;
      }
      result[i] = (char) (result[i] ^ mask);
    }
    return new String(result).intern();
  }

}
