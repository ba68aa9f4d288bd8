package com.ibm.security.krb5.internal;

import java.security.PrivilegedAction;
import com.ibm.security.krb5.internal.Config;

/* Reads the user's home directory from the environment, for a configuration given as a map. */
public class MapUserHomeFallbackAction implements PrivilegedAction<String>
{
    public MapUserHomeFallbackAction(Config owner)
    {
    }

    public String run()
    {
        return System.getenv("HOME");
    }
}
