package com.ibm.security.krb5.internal.ccache;

import java.security.PrivilegedAction;
import com.ibm.security.krb5.internal.ccache.FileCredentialsCache;

/* Reads the credentials cache named in the environment, before the default cache is deleted. */
public class DeleteCacheAction implements PrivilegedAction<String>
{
    public DeleteCacheAction(FileCredentialsCache owner)
    {
    }

    public String run()
    {
        return System.getenv("KRB5CCNAME");
    }
}
