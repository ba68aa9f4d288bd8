/*
 * Opens the given URL and returns that connection's JarFile, so the URL must open a
 * JarURLConnection or the cast fails; any failure is thrown from run.
 */
package com.ibm.crypto.hdwrCCA.provider;

import java.net.JarURLConnection;
import java.net.URL;
import java.security.PrivilegedExceptionAction;

final class JarFileOpenAction
implements PrivilegedExceptionAction {
    final URL url;

    JarFileOpenAction(URL url) {
        this.url = url;
    }

    @Override
    public Object run() throws Exception {
        JarURLConnection jarURLConnection = (JarURLConnection)this.url.openConnection();
        return jarURLConnection.getJarFile();
    }
}
