/*
 * Returns, as a privileged action, the location URL of the code source for the class it was given.
 */
package com.ibm.crypto.hdwrCCA.provider;

import java.security.PrivilegedAction;

final class CodeSourceLocationAction
implements PrivilegedAction {
    final Class clazz;

    CodeSourceLocationAction(Class clazz) {
        this.clazz = clazz;
    }

    @Override
    public Object run() {
        return this.clazz.getProtectionDomain().getCodeSource().getLocation();
    }
}
