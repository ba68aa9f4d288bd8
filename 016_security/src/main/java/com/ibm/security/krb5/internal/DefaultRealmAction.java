package com.ibm.security.krb5.internal;

import java.security.PrivilegedAction;
import com.ibm.security.krb5.internal.Config;

/* Reads the default realm given to the JVM. */
public class DefaultRealmAction implements PrivilegedAction<String>
{
    public DefaultRealmAction(Config owner)
    {
    }

    public String run()
    {
        return System.getProperty("java.security.krb5.realm");
    }
}
