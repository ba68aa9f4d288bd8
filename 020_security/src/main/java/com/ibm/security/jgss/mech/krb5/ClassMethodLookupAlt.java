/*
 * Wraps the reflective lookup of a single public no-argument method on the supplied class as a
 * PrivilegedExceptionAction, with the method name fixed once in a static initializer.
 */
package com.ibm.security.jgss.mech.krb5;

import java.security.PrivilegedExceptionAction;

final class ClassMethodLookupAlt
        implements PrivilegedExceptionAction {
    final Class targetClass;
    private static final String methodName;

    static {
        // Each character is XORed with a key that depends on its index modulo five, and the
        // interned result becomes the method name.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 47;
                    break;
                case 1:
                    key = 123;
                    break;
                case 2:
                    key = 89;
                    break;
                case 3:
                    key = 30;
                    break;
                default:
                    key = 55;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        methodName = new String(chars).intern();
    }

    ClassMethodLookupAlt(Class targetClass) {
        this.targetClass = targetClass;
    }

    @Override
    public Object run()
            throws NoSuchMethodException {
        // Inherited public methods also match; an absent method surfaces as NoSuchMethodException
        // from run.
        return this.targetClass.getMethod(methodName);
    }
}
