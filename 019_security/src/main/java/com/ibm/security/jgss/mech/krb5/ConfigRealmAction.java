/*
 * Reads one system property inside a privileged block, so the lookup runs with this code's own
 * permissions. KerberosGssName.getDefaultRealm takes a non-null result as the realm and falls back
 * to the Kerberos configuration default otherwise.
 */
package com.ibm.security.jgss.mech.krb5;

import java.security.PrivilegedAction;

final class ConfigRealmAction implements PrivilegedAction {

  /**
   * Built once at class load, so the name is ready before any call to run.
   */
  private static String propertyName = decodeString("".toCharArray());

  public Object run() {
    return System.getProperty(propertyName);
  }

  /* Restores the property name: XOR with a five-value key */
  private static String decodeString(char[] encrypted) {
    char[] result = encrypted;
    for (int i = 0; i < result.length; i++) {
      int mask;
      // Because i is never negative, i % 5 is 0 to 4, so the default branch serves only 4.
      switch (i % 5) {
        default:
          mask = 45;
          break;
        case 1:
          mask = 9;
          break;
        case 2:
          mask = 10;
          break;
        case 0:
          mask = 114;
          break;
        case 3:
          mask = 49;
          break;
      }
      result[i] = (char) (result[i] ^ mask);
    }
    return new String(result).intern();
  }

}
