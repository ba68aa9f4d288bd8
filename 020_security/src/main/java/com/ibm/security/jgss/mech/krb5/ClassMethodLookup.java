/*
 * Looks up one public no-argument method, whose name is fixed in the static block, on a given
 * class, packaged as a PrivilegedExceptionAction so the lookup can be passed to a
 * privileged-action runner.
 */
package com.ibm.security.jgss.mech.krb5;

import java.security.PrivilegedExceptionAction;

final class ClassMethodLookup
        implements PrivilegedExceptionAction {
    final Class targetClass;
    private static final String methodName;

    static {
        // The name is built once per class load by XORing each character with a key chosen by its
        // position modulo five.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 13;
                    break;
                case 1:
                    key = 37;
                    break;
                case 2:
                    key = 2;
                    break;
                case 3:
                    key = 122;
                    break;
                default:
                    key = 110;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        methodName = new String(chars).intern();
    }

    ClassMethodLookup(Class targetClass) {
        this.targetClass = targetClass;
    }

    @Override
    public Object run()
            throws NoSuchMethodException {
        // Class.getMethod also finds inherited public methods; if none matches,
        // NoSuchMethodException propagates out of run.
        return this.targetClass.getMethod(methodName);
    }
}
