/*
 * Privileged action that initializes IdentityDatabase when run and returns null.
 */
package com.ibm.crypto.hdwrCCA.provider;

import java.security.PrivilegedAction;

final class IdentityDatabaseInitAction
  implements PrivilegedAction
{
  @Override
  public Object run()
  {
    IdentityDatabase.initialize();
    return null;
  }
}
