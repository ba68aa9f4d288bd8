/*
 * Returns the user.dir system property, the working directory, as a PrivilegedAction; the owner
 * argument is not kept.
 */
package com.ibm.security.krb5.internal;

import java.security.PrivilegedAction;
import com.ibm.security.krb5.internal.Config;

/* Reads the working directory. */
public class UserDirAction implements PrivilegedAction<String>
{
    public UserDirAction(Config owner)
    {
    }

    public String run()
    {
        return System.getProperty("user.dir");
    }
}
