/*
 * Opens a connection to the URL and returns its JarFile, as an action that can run with
 * privileges. A URL whose connection is not a JarURLConnection makes run throw ClassCastException.
 */
package com.ibm.crypto.hdwrCCA.provider;

import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.PrivilegedExceptionAction;

final class JarFileAction
implements PrivilegedExceptionAction
{

    final URL url;

    JarFileAction(URL url)
    {
        this.url = url;
    }

    @Override
    public Object run()
    throws Exception
    {
        URLConnection uc = url.openConnection();
        JarURLConnection juc = (JarURLConnection)uc;
        return juc.getJarFile();
    }
}
