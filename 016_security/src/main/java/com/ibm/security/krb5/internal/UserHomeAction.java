/*
 * Returns the user.home system property as a PrivilegedAction to run under doPrivileged; the owner
 * argument is not kept.
 */
package com.ibm.security.krb5.internal;

import java.security.PrivilegedAction;
import com.ibm.security.krb5.internal.Config;

/* Reads the user's home directory. */
public class UserHomeAction implements PrivilegedAction<String>
{
    public UserHomeAction(Config owner)
    {
    }

    public String run()
    {
        return System.getProperty("user.home");
    }
}
