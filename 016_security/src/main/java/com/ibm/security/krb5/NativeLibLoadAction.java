package com.ibm.security.krb5;

import java.security.PrivilegedExceptionAction;

/* Loads the native library that reads the platform's own credentials. This runtime has no such library:
   the load fails, and the caller goes on without native credentials. */
public class NativeLibLoadAction implements PrivilegedExceptionAction<Object>
{
    public Object run() throws Exception
    {
        throw new java.io.FileNotFoundException("no native credentials library");
    }
}
