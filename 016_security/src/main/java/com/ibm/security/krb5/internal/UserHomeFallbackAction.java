package com.ibm.security.krb5.internal;

import java.security.PrivilegedAction;
import com.ibm.security.krb5.internal.Config;

/* Reads the user's home directory from the environment. */
public class UserHomeFallbackAction implements PrivilegedAction<String>
{
    public UserHomeFallbackAction(Config owner)
    {
    }

    public String run()
    {
        return System.getenv("HOME");
    }
}
