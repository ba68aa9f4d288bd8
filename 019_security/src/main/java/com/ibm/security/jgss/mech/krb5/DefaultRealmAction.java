/*
 * Reads one system property with this code's privileges. KerberosGssName.resolvePrincipal calls it
 * first when it builds a host-based service name, and only a null result lets the realm come from
 * the configuration for the host or its domain.
 */
package com.ibm.security.jgss.mech.krb5;

import java.security.PrivilegedAction;

class DefaultRealmAction implements PrivilegedAction {

  private static String propertyName = decodeString("".toCharArray());
  final KerberosGssName owner;

  DefaultRealmAction(KerberosGssName name) {
    this.owner = name;
  }

  public Object run() {
    return System.getProperty(propertyName);
  }

  /* Restores the property name: XOR with a five-value key */
  private static String decodeString(char[] encrypted) {
    char[] result = encrypted;
    for (int i = 0; i < result.length; i++) {
      int mask;
      switch (i % 5) {
        default:
          mask = 7;
          break;
        case 1:
          mask = 27;
          break;
        case 2:
          mask = 98;
          break;
        case 0:
          mask = 52;
          break;
        case 3:
          mask = 36;
          break;
      }
      // XOR is its own inverse, so applying the same key at the same positions again gives back
      // the input characters.
      result[i] = (char) (result[i] ^ mask);
    }
    return new String(result).intern();
  }

}
