/*
 * Returns the os.name system property as a PrivilegedAction, for running under doPrivileged; the
 * owner argument is not kept.
 */
package com.ibm.security.krb5.internal;

import java.security.PrivilegedAction;
import com.ibm.security.krb5.internal.Config;

/* Reads the operating system's name. */
public class OsNameAction implements PrivilegedAction<String>
{
    public OsNameAction(Config owner)
    {
    }

    public String run()
    {
        return System.getProperty("os.name");
    }
}
