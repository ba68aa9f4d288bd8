/*
 * Asks a class loader, as a privileged action, for one fixed resource and returns its URL, or null
 * when the loader finds nothing under that name.
 */
package com.ibm.crypto.hdwrCCA.provider;

import java.security.PrivilegedAction;

final class ResourceLookupAction
implements PrivilegedAction {
    final ClassLoader loader;
    /**
     * Set once by the static block, so every instance looks up the same resource name.
     */
    private static final String resourceName;

    ResourceLookupAction(ClassLoader classLoader) {
        this.loader = classLoader;
    }

    @Override
    public Object run() {
        // The lookup goes through the given loader, so the resource is found wherever that loader
        // can reach it.
        return this.loader.getResource(resourceName);
    }

    // Unmasks each character with a repeating five-value key.
    private static String decode(char[] chars) {
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0: {
                    key = 97;
                    break;
                }
                case 1: {
                    key = 31;
                    break;
                }
                case 2: {
                    key = 49;
                    break;
                }
                case 3: {
                    key = 99;
                    break;
                }
                default: {
                    key = 80;
                }
            }
            chars[i] = (char)(chars[i] ^ key);
            ++i;
        } while (i < chars.length);
        // Interning makes the stored name the shared canonical instance of that string.
        return new String(chars).intern();
    }

    static {
        resourceName = decode("".toCharArray());
    }
}
