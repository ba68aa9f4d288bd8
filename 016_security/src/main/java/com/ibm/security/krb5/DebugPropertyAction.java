package com.ibm.security.krb5;

import java.security.PrivilegedAction;

/* Reads the Kerberos debug setting given to the JVM. */
public class DebugPropertyAction implements PrivilegedAction<String>
{
    public String run()
    {
        return System.getProperty("sun.security.krb5.debug");
    }
}
