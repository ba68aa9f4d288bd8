/*
 * Returns the user.home system property as a PrivilegedAction, for running under doPrivileged.
 */
package com.ibm.security.krb5.internal.ccache;

import java.security.PrivilegedAction;

/* Reads the user's home directory. */
public class UserHomeAction implements PrivilegedAction<String>
{
    public String run()
    {
        return System.getProperty("user.home");
    }
}
