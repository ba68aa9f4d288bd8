/*
 * Checks that a JAR at a code base, and every JAR reachable through its manifest Class-Path, is
 * fully signed by certificate chains that lead to a given set of trusted CA certificates. verify
 * starts a recursion in which verifyAndGetClassPath opens each JAR through JarFileOpener and reads
 * every entry. It then checks each entry's signer chains with getCertChain and chainTrusted, and
 * returns the Class-Path value. parseClassPath splits that value, and each token is resolved
 * against the current URL and verified in turn, while a vector of URL strings keeps any JAR from
 * being checked twice. The code base's JarFile is kept for getJarFile, so verify must run first
 * for that getter to return anything.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.AccessController;
import java.security.NoSuchProviderException;
import java.security.PrivilegedActionException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.Set;
import java.util.Vector;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarException;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

class JarVerifier
{
  private URL codeBase;
  /**
   * Set only while verifying the JAR whose URL equals codeBase, and stays null until verify
   * reaches it.
   */
  private JarFile jarFile;
  private boolean jarFileRetrieved;

  /**
   * Every use is guarded by a null check, so tracing is skipped whenever this is null.
   */
  private static Debug debug;
  private static String className;
  /**
   * Trace labels and pieces of exception messages, picked by fixed index throughout the class.
   */
  private static final String messages[];

  static
  {
    String[] messagePool = {
      "", "", "", "", "", "", "", "", "", "",
      "", "", "", "", "", "", "", "", "", "",
      "", "", "", "", "", "", "", "", "", "",
      "", "", "", "", "", ""
    };
    // Each pool entry is replaced in place by its transformed form before the array is published
    // as messages.
    for (int i = 0; i < messagePool.length; i++)
      messagePool[i] = decodeString(decodeChars(messagePool[i]));

    messages = messagePool;

    debug     = Debug.getInstance(decodeString(decodeChars("")));
    className = decodeString(decodeChars(""));
  }

  JarVerifier(URL codeBase)
  {
    if (debug != null)
    {
      debug.entry(16384L, className, messages[5], codeBase);
      debug.exit(16384L, className, messages[5]);
    }

    this.codeBase = codeBase;
  }

  /**
   * Provider and certificate errors from the recursion become a JarException naming codeBase.
   * IOException, and the SecurityException raised when a JAR cannot be opened, pass through
   * unchanged.
   */
  public void verify(X509Certificate[] trustedCacerts)
    throws JarException, IOException
  {
    if (debug != null) debug.entry(16384L, className, messages[0], trustedCacerts);
    try {
        // Starts with no visited list, and verifyJarRecursive creates one only when the code base
        // has a Class-Path to follow.
        JarVerifier.this.verifyJarRecursive(codeBase, null, trustedCacerts);
    } catch (NoSuchProviderException e) {
        if (debug != null) debug.exception(16384L, className, messages[0], e);
        throw new JarException(messages[1]+codeBase.toString());
    } catch (CertificateException e) {
        if (debug != null) debug.exception(16384L, className, messages[0], e);
        throw new JarException(messages[1]+codeBase.toString());
    }
    if (debug != null) debug.exit(16384L, className, messages[0]);
  }

  /**
   * Returns null if verify has not run, or failed before the code base JAR was opened.
   */
  public JarFile getJarFile() {
    if (debug != null)
    {
      debug.entry(16384L, className, messages[24]);
      debug.exit(16384L, className, messages[24], jarFile);
    }
    jarFileRetrieved = true;
    return jarFile;
  }

  private void verifyJarRecursive(URL jarUrl, Vector alreadyVerified, X509Certificate[] trustedCacerts)
    throws NoSuchProviderException, CertificateException, IOException
  {
    String urlString = jarUrl.toString();
    if (debug != null) debug.entry(8192L, className, messages[35], alreadyVerified, trustedCacerts);
    // A null list means this is the top-level call, so nothing has been visited yet.
    if (alreadyVerified == null || !alreadyVerified.contains(urlString))
    {
      String classPathString = verifyAndGetClassPath(jarUrl, trustedCacerts);
      // The URL is recorded before its Class-Path is followed, so a JAR that lists itself or an
      // ancestor is skipped on the repeat visit instead of looping.
      if (alreadyVerified != null)
        alreadyVerified.addElement(urlString);
      if (classPathString != null) {
        // The root URL goes into the new list at once, so a Class-Path entry that points back at
        // the root is also skipped.
        if (alreadyVerified == null) {
          alreadyVerified = new Vector();
          alreadyVerified.addElement(urlString);
        }
        verifyClassPathEntry(jarUrl, classPathString, alreadyVerified, trustedCacerts);
      }
    }
    if (debug != null) debug.exit(8192L, className, messages[35]);
  }

  private void verifyClassPathEntry(URL jarUrl, String classPathString, Vector alreadyVerified, X509Certificate[] trustedCacerts)
    throws NoSuchProviderException, CertificateException, IOException
  {
    if (debug != null)
    {
      Object[] args = { jarUrl, classPathString, alreadyVerified, trustedCacerts };
      debug.entry(8192L, className, messages[33], args);
    }
    String[] tokens = parseClassPath(classPathString);
    try {
        // Each token is resolved relative to the current JAR's URL, so relative names refer to
        // locations beside that JAR.
        for (int i=0; i<tokens.length; i++)
            JarVerifier.this.verifyJarRecursive(new URL(jarUrl,tokens[i]), alreadyVerified, trustedCacerts);
    } catch (MalformedURLException e) {
        if (debug != null) debug.exception(8192L, className, messages[33], e);
        // Rethrown with the current JAR's URL added, so the failing Class-Path entry can be traced
        // to its JAR.
        throw new MalformedURLException(messages[31]+jarUrl.toString()+messages[32]+messages[34]+e);
    }
    if (debug != null) debug.exit(8192L, className, messages[33]);
  }

  private String verifyAndGetClassPath(URL jarUrl, X509Certificate[] trustedCacerts)
    throws NoSuchProviderException, CertificateException, IOException
  {
    if (debug != null) debug.entry(8192L, className, messages[15], jarUrl, trustedCacerts);
    // A URL whose protocol matches the expected one is used as is. Any other URL is wrapped
    // between two fixed pieces of text before JarFileOpener casts its connection to
    // JarURLConnection.
    URL actualUrl = jarUrl.getProtocol().equalsIgnoreCase(messages[12])
                  ? jarUrl
                  : new URL(messages[9] + jarUrl.toString() + messages[6]);
    JarFile rawJarFile = null;
    try {
        // The open runs inside a privileged block. Any failure reported through
        // PrivilegedActionException becomes a SecurityException naming the URL.
        rawJarFile = (JarFile)AccessController.doPrivileged(new JarFileOpener(this, actualUrl));
    } catch (PrivilegedActionException e) {
        if (debug != null) debug.exception(8192L, className, messages[15], e);
        throw new SecurityException(messages[13]+actualUrl.toString()+e);
    }
    // Every entry is read completely so that its signature gets checked
    byte[] buf = new byte[8192];
    int n;
    // Entries are kept in order so their certificates can be read after the loop below has
    // consumed every entry.
    Vector decoys = new Vector();
    Enumeration entries = rawJarFile.entries();
    while (entries.hasMoreElements())
    {
      JarEntry entry = (JarEntry)entries.nextElement();
      decoys.addElement(entry);
      InputStream is = rawJarFile.getInputStream(entry);
      while ((n = is.read(buf, 0, buf.length)) != -1);
      is.close();
    }
    // The code base's JarFile is stored here, before the manifest and signer checks below run.
    if (jarUrl.equals(codeBase))
      jarFile = rawJarFile;
    Manifest mf = rawJarFile.getManifest();
    // A JAR without a manifest is rejected with a JarException.
    if (mf == null) {
        if (debug != null) debug.text(8192L, className, messages[15], jarUrl.toString()+messages[10]);
        throw new JarException(jarUrl.toString()+messages[10]);
    }
    // Leaf certificates already accepted within this JAR. An entry signed by one of them skips the
    // full chain check.
    Vector verifiedSigners = new Vector(2);
    for (Enumeration decoyenum = decoys.elements(); decoyenum.hasMoreElements(); )
    {
      JarEntry entry = (JarEntry)decoyenum.nextElement();
      // Directory entries hold no content and are not checked for signers.
      if (!entry.isDirectory()) {
          Certificate[] certs = entry.getCertificates();
          if (certs == null || certs.length == 0) {
              // An unsigned entry is allowed only if its name starts with a fixed prefix, and any
              // other unsigned file rejects the whole JAR.
              if (!entry.getName().startsWith(messages[7])) {
                  if (debug != null) debug.text(8192L, className, messages[15], jarUrl.toString()+messages[14]);
                  throw new JarException(jarUrl.toString()+messages[14]);
              }
          } else {
              X509Certificate[] signerChain = null;
              int offset = 0;
              boolean verified = false;
              // certs may hold several signers' chains back to back, and each pass takes the next
              // chain starting at offset. Example: for [A, B, C], where B is A's issuer but C is
              // not B's, the passes give [A, B] with offset moving to 2, then [C] with offset 3,
              // then null.
              while ((signerChain = getCertChain(certs, offset)) != null) {
                for (int i=0; i<signerChain.length; i++) {
                    if (verifiedSigners.contains(signerChain[0])) {
                        verified = true;
                        break;
                    } else if (chainTrusted(signerChain, trustedCacerts)) {
                        verified = true;
                        verifiedSigners.addElement(signerChain[0]);
                        break;
                    }
                }
                offset += signerChain.length;
                if (verified)
                    break;
              }
              // No chain from any signer of this entry reached a trusted CA.
              if (!verified) {
                  throw new JarException(jarUrl.toString()+messages[11]+messages[8]);
              }
          }
      }
    }
    Attributes attrs = mf.getMainAttributes();
    // Returns null when the main attributes have no Class-Path, which ends the recursion for this
    // JAR.
    return attrs.getValue(Attributes.Name.CLASS_PATH);
  }

  // Splits a space separated Class-Path value; every token must have the expected suffix
  private String[] parseClassPath(String classPathString)
    throws JarException
  {
    if (debug != null) debug.entry(8192L, className, messages[2], classPathString);
    int spPos = -1;
    // Trimming the whole value, and each remainder after a split, lets a run of spaces act as one
    // separator. Example: "a  b" splits into "a", then the remainder " b" trims to "b", which
    // becomes the last token.
    classPathString = classPathString.trim();
    spPos = classPathString.indexOf(' ');
    String tokens[] = null;
    String token = null;
    Vector v = new Vector();
    boolean lastOne = false;
    while (!lastOne)
    {
      if (spPos > 0)
      {
        token = classPathString.substring(0, spPos);
        classPathString = classPathString.substring(spPos+1);
        classPathString = classPathString.trim();
      }
      else
      {
        token = classPathString;
        lastOne = true;
      }
      spPos = classPathString.indexOf(' ');
      // One token without the required suffix rejects the whole Class-Path.
      if (token.endsWith(messages[3]))
        v.addElement(token);
      else {
          if (debug != null) debug.text(8192L, className, messages[2], messages[4]);
          throw new JarException(messages[4]);
      }
      if (lastOne) {
          tokens = new String[v.size()];
          v.copyInto(tokens);
          if (debug != null) debug.exit(8192L, className, messages[2], tokens);
          return tokens;
      }
    }
    return tokens;
  }

  private boolean chainTrusted(X509Certificate[] chain, X509Certificate[] cacerts)
  {
    if (debug != null) debug.entry(8192L, className, messages[19], chain, cacerts);
    // Each certificate must pass the critical-extension checks for its position and be signed by
    // the next certificate's key. Any exception here makes the chain untrusted.
    for (int i=0; i<chain.length; i++) {
        X509Certificate cert = chain[i];
        try {
            checkCriticalExtensions(cert,i);
            if (i+1 < chain.length)
                cert.verify(chain[i+1].getPublicKey());
        } catch (Exception e) {
            if (debug != null) {
                debug.exception(8192L, className, messages[19], e);
                debug.exit(8192L, className, messages[21], false);
            }
            return false;
        }
    }
    // The chain's last certificate counts as trusted if it is one of the trusted certs itself, or
    // if one of them signed it.
    X509Certificate cert = chain[chain.length-1];
    for (int i=0; i<cacerts.length; i++)
        if (cert.getSubjectDN().equals(cacerts[i].getSubjectDN()))
            if (cert.equals(cacerts[i])) {
                if (debug != null) debug.exit(8192L, className, messages[23], true);
                return true;
            }
    for (int i=0; i<cacerts.length; i++)
        if (cert.getIssuerDN().equals(cacerts[i].getSubjectDN())) {
            try {
                cert.verify(cacerts[i].getPublicKey());
                if (debug != null) debug.exit(8192L, className, messages[20], true);
                return true;
            } catch (Exception e) {
                if (debug != null) debug.exception(8192L, className, messages[19], e);
            }
        }
    if (debug != null) debug.exit(8192L, className, messages[22], false);
    return false;
  }

  private void checkCriticalExtensions(X509Certificate cert, int chainPos)
    throws Exception
  {
    if (debug != null) debug.entry(8192L, className, messages[28], cert, new Integer(chainPos));
    // With no critical extensions there is nothing to check. Otherwise basic constraints are
    // checked first, and then any critical extension the certificate reports as unsupported
    // rejects it, with the OID set as the message.
    Set criticalSet = cert.getCriticalExtensionOIDs();
    if (criticalSet == null || criticalSet.size() == 0) {
        if (debug != null) debug.exit(8192L, className, messages[29]);
        return;
    }
    checkBasicConstraints(cert,criticalSet,chainPos);
    if (cert.hasUnsupportedCriticalExtension())
        throw new CertificateException(criticalSet.toString());
    if (debug != null) debug.exit(8192L, className, messages[30]);
  }

  private void checkBasicConstraints(X509Certificate cert, Set criticalSet, int chainPos)
    throws Exception
  {
    if (debug != null)
    {
      Object[] args = { cert, criticalSet, new Integer(chainPos) };
      debug.entry(8192L, className, messages[17], args);
    }
    // Applied only when the OID in messages[18] is among the critical extensions.
    // getBasicConstraints returns -1 for a non-CA certificate and the path length limit otherwise.
    if (criticalSet != null && !criticalSet.isEmpty() && criticalSet.contains(new String(messages[18])))
    {
      int constraintValue = cert.getBasicConstraints();
      // Position 0 is the signer and is exempt. A certificate at position p must be a CA that
      // allows at least p-1 CAs below it. Example: p = 2 with path length 0 fails since 1 > 0,
      // while p = 1 with path length 0 passes.
      if (chainPos > 0 && (constraintValue < 0 || (chainPos-1) > constraintValue)) {
          if (debug != null) debug.exit(8192L, className, messages[17], messages[16]);
          throw new Exception(messages[16]);
      }
    }
    if (debug != null) debug.exit(8192L, className, messages[17]);
  }

  // Returns the chain starting at offset, following issuer links; null past the end
  private X509Certificate[] getCertChain(Certificate[] certs, int offset) {
    Vector v = new Vector(3);
    int j = offset;
    if (debug != null) debug.entry(8192L, className, messages[26], certs, new Integer(offset));
    // An offset past the last element returns null, which ends the caller's loop over chains.
    if (offset > certs.length-1) {
        if (debug != null) debug.exit(8192L, className, messages[27], null);
        return null;
    }
    // The chain grows while the next certificate's subject equals the current issuer. The
    // certificate where the link breaks, or the final one, closes the chain. Every element is cast
    // to X509Certificate.
    for (; j < certs.length-1; j++) {
        if (((X509Certificate)certs[j+1]).getSubjectDN().equals(((X509Certificate)certs[j]).getIssuerDN()))
            v.addElement(certs[j]);
        else
            break;
    }
    v.addElement(certs[j]);
    X509Certificate[] chain = new X509Certificate[v.size()];
    v.copyInto(chain);
    if (debug != null) debug.exit(8192L, className, messages[25], chain);
    return chain;
  }

  /**
   * Shared with JarFileOpener so its tracing uses the same debug object and class name.
   */
  static Debug getDebug() {
      return JarVerifier.debug;
  }

  static String getClassName() {
      return JarVerifier.className;
  }

  // XORs every character with a repeating five-value key
  private static String decodeString(char[] cvec) {
    for (int i=0; i<cvec.length; i++) {
        switch (i%5) {
            case 0:
                cvec[i] ^= 59;
                break;
            case 1:
                cvec[i] ^= 110;
                break;
            case 2:
                cvec[i] ^= 25;
                break;
            case 3:
                cvec[i] ^= 105;
                break;
            default:
                cvec[i] ^= 6;
                break;
        }
    }
    return (new String(cvec)).intern();
  }

  // Single-character strings get an extra XOR on their only character
  private static char[] decodeChars(String s) {
    char[] cvec = s.toCharArray();
    if (cvec.length == 1)
        cvec[0] ^= 6;
    // Longer strings come back with their characters untouched, for decodeString to transform.
    return cvec;
  }

}
