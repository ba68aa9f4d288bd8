/*
 * Returns, as a privileged action, the system property named at construction, or null when it is
 * unset.
 */
package com.ibm.security.krb5;

import java.security.PrivilegedAction;

/* Reads a system property. */
public class SystemPropertyAction implements PrivilegedAction<String>
{
    private final String key;

    public SystemPropertyAction(String key)
    {
        this.key = key;
    }

    public String run()
    {
        return System.getProperty(key);
    }
}
