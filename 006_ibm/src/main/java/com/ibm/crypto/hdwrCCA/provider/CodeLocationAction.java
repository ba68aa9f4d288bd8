/*
 * Privileged action that, when run, returns the code-source location URL of the class given at
 * construction.
 */
package com.ibm.crypto.hdwrCCA.provider;

import java.security.PrivilegedAction;

final class CodeLocationAction 
  implements PrivilegedAction
{
  final Class targetClass;

  CodeLocationAction(Class cls)
  {
    this.targetClass = cls;
  }

  @Override
  public Object run()
  {
    return this.targetClass.getProtectionDomain().getCodeSource().getLocation();
  }
}
