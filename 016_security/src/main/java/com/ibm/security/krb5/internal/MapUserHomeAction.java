package com.ibm.security.krb5.internal;

import java.security.PrivilegedAction;
import com.ibm.security.krb5.internal.Config;

/* Reads the user's home directory for a configuration given as a map. */
public class MapUserHomeAction implements PrivilegedAction<String>
{
    public MapUserHomeAction(Config owner)
    {
    }

    public String run()
    {
        return System.getProperty("user.home");
    }
}
