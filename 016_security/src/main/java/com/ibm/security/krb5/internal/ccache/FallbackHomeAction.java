package com.ibm.security.krb5.internal.ccache;

import java.security.PrivilegedAction;

/* Reads the working directory, where the user's home is not known. */
public class FallbackHomeAction implements PrivilegedAction<String>
{
    public String run()
    {
        return System.getProperty("user.dir");
    }
}
