/*
 * Returns the user.name system property as a PrivilegedAction, for running under doPrivileged.
 */
package com.ibm.security.krb5.internal.ccache;

import java.security.PrivilegedAction;

/* Reads the user's name. */
public class UserNameAction implements PrivilegedAction<String>
{
    public String run()
    {
        return System.getProperty("user.name");
    }
}
