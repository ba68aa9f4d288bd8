package com.ibm.security.krb5.internal.ccache;

import java.security.PrivilegedAction;

/* Reads the credentials cache named in the environment. */
public class CachePropertyAction implements PrivilegedAction<String>
{
    public String run()
    {
        return System.getenv("KRB5CCNAME");
    }
}
