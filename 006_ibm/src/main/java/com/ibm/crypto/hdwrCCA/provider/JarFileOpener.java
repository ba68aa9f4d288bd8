/*
 * Opens a JAR file from a URL as a privileged action, so that a caller can run it through
 * AccessController.doPrivileged and get the JarFile back as the result. When JarVerifier has a
 * debug object, run traces its entry and exit through it, using a fixed method tag.
 */
package com.ibm.crypto.hdwrCCA.provider;

import java.net.JarURLConnection;
import java.net.URL;
import java.security.PrivilegedExceptionAction;
import java.util.jar.JarFile;

class JarFileOpener implements PrivilegedExceptionAction
{
  final URL url;
  final JarVerifier verifier;
  private static final String methodTag;

  static
  {
    methodTag = decodeString("".toCharArray());
  }

  JarFileOpener(JarVerifier verifier, URL url)
  {
    this.verifier = verifier;
    this.url      = url;
  }

  @Override
  public Object run()
    throws Exception
  {
    if (JarVerifier.getDebug() != null) JarVerifier.getDebug().entry(16384L, JarVerifier.getClassName(), methodTag);
    // The connection must be a JarURLConnection, or the cast throws. doPrivileged wraps checked
    // exceptions from opening in PrivilegedActionException, but a ClassCastException passes
    // through unwrapped.
    JarFile rawJarFile = ((JarURLConnection) url.openConnection()).getJarFile();
    if (JarVerifier.getDebug() != null) JarVerifier.getDebug().exit(16384L, JarVerifier.getClassName(), methodTag, rawJarFile);
    return rawJarFile;
  }

  // XORs every character with a repeating five-value key
  private static String decodeString(char[] cvec) {
    for (int i=0; i<cvec.length; i++) {
        switch (i%5) {
            case 0:
                cvec[i] ^= 53;
                break;
            case 1:
                cvec[i] ^= 81;
                break;
            case 2:
                cvec[i] ^= 103;
                break;
            case 3:
                cvec[i] ^= 14;
                break;
            default:
                cvec[i] ^= 26;
                break;
        }
    }
    return (new String(cvec)).intern();
  }

}
