package com.ibm.security.krb5;

import java.security.PrivilegedAction;

/* Reads the operating system's name. */
public class OsNameAction implements PrivilegedAction<String>
{
    public String run()
    {
        return System.getProperty("os.name");
    }
}
