package com.ibm.security.krb5.internal;

import java.security.PrivilegedAction;
import com.ibm.security.krb5.internal.Config;

/* Reads the KDC list given to the JVM. */
public class KdcListAction implements PrivilegedAction<String>
{
    public KdcListAction(Config owner)
    {
    }

    public String run()
    {
        return System.getProperty("java.security.krb5.kdc");
    }
}
