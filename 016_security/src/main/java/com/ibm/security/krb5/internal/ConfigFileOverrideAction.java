package com.ibm.security.krb5.internal;

import java.security.PrivilegedAction;
import com.ibm.security.krb5.internal.Config;

/* Reads the krb5.conf location given to the JVM. */
public class ConfigFileOverrideAction implements PrivilegedAction<String>
{
    public ConfigFileOverrideAction(Config owner)
    {
    }

    public String run()
    {
        return System.getProperty("java.security.krb5.conf");
    }
}
