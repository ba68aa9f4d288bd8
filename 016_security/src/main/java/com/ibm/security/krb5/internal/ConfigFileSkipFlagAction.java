package com.ibm.security.krb5.internal;

import java.security.PrivilegedAction;
import com.ibm.security.krb5.internal.Config;

/* Reads the flag that skips krb5.conf when realm and KDC are given; this runtime knows no such flag, so the file is always read. */
public class ConfigFileSkipFlagAction implements PrivilegedAction<String>
{
    public ConfigFileSkipFlagAction(Config owner)
    {
    }

    public String run()
    {
        return null;
    }
}
