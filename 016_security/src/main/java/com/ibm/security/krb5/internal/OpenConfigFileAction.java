/*
 * Opens the given file name for reading as a PrivilegedExceptionAction; the owner passed to the
 * constructor is not kept.
 */
package com.ibm.security.krb5.internal;

import java.io.FileInputStream;
import java.security.PrivilegedExceptionAction;

/* Opens the krb5.conf file that was found. */
public class OpenConfigFileAction implements PrivilegedExceptionAction<FileInputStream>
{
    private final String fileName;

    public OpenConfigFileAction(Config owner, String fileName)
    {
        this.fileName = fileName;
    }

    public FileInputStream run() throws Exception
    {
        // A missing or unreadable file fails here with FileNotFoundException, which run passes on
        // to its caller.
        return new FileInputStream(fileName);
    }
}
