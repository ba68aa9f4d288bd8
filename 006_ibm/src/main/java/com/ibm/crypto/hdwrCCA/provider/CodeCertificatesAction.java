/*
 * Privileged action that, when run, returns the signer certificates from the code source of the
 * class given at construction.
 */
package com.ibm.crypto.hdwrCCA.provider;

import java.security.PrivilegedAction;

final class CodeCertificatesAction 
  implements PrivilegedAction
{
  final Class targetClass;

  CodeCertificatesAction(Class cls)
  {
    this.targetClass = cls;
  }

  @Override
  public Object run()
  {
    return this.targetClass.getProtectionDomain().getCodeSource().getCertificates();
  }
}
