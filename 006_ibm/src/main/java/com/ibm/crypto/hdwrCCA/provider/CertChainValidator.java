/*
 * Builds and checks an X.509 chain from a target certificate and a list supplied by the caller,
 * then keeps the chain and the certificate that anchors it. The constructor loads a keystore from
 * a file under a directory named by a system property. initPath clears the previous chain, rejects
 * unusable input and calls validateChain. That method indexes the list by subject name and uses
 * the recursive buildPath to link each certificate to an issuer that verifies it, ending at a
 * certificate whose subject equals its issuer. The ordered chain is then signature-checked link by
 * link and tied to trust, either through the keystore or a self-signed top certificate.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

class CertChainValidator {

   /**
    * Not reassigned in this class; together with a non-null keyStore it turns on the keystore
    * lookups in isTrustedCertificate and validateChain.
    */
   private boolean useKeyStore = true;
   /**
    * Null when loadKeyStore finds no file, which switches off every keystore-based trust check.
    */
   private KeyStore keyStore = null;
   private String storeType = null;
   /**
    * Leaf-first chain without its last element. validateChain replaces it on success, and initPath
    * clears it at the start of each run.
    */
   private ArrayList certPath = null;
   /**
    * The last element of the most recently validated chain; a later failed validation does not
    * reset it.
    */
   private Certificate trustAnchor;

   private static Debug debug;
   private static String debugSource;
   private static final String[] strings;
   static {
      // Nineteen entries, each decoded the same way and picked by index for labels, messages, the
      // property name and the keystore path parts.
      String[] tempStrs = new String[19];
      for (int i = 0; i < tempStrs.length; i++) {
         tempStrs[i] = decode(unmaskShort(""));
      }
      strings = tempStrs;
      debug = Debug.getInstance(decode(unmaskShort("")));
      debugSource = decode(unmaskShort(""));
   }

   /**
    * Any exception from loadKeyStore is rethrown as an IOException that carries only its message,
    * not its type.
    */
   CertChainValidator() throws java.io.IOException {

      if (debug != null) {
         debug.entry(16384L, debugSource,
               strings[15]);
      }

      certPath = new ArrayList();
      try {
         keyStore = loadKeyStore();
      } catch (Exception e) {
         if (debug != null) {
            debug.exception(16384L, debugSource,
                  strings[15], e);
         }
         throw new IOException(e.getMessage());
      }
      if (debug != null) {
         debug.exit(16384L, debugSource,
               strings[15]);
      }
   }

   /**
    * Depth-first search toward a certificate whose subject equals its issuer. Candidates are the
    * table entries listed under this certificate's issuer name, and any candidate whose public key
    * fails to verify this certificate is skipped. Elements are appended only as a successful
    * recursion unwinds, so failed branches add nothing and path ends up root-first with this
    * certificate last.
    */
   private boolean buildPath(X509Certificate cert, Vector path,
                             Hashtable certTable) {

      if (debug != null) {
         Object[] temp = new Object[3];
         temp[0] = cert;
         temp[1] = path;
         temp[2] = certTable;
         debug.entry(16384L, debugSource,
               strings[14], temp);
      }

      // if issuer and subject are the same we have the root fnd.
      Principal subject = cert.getSubjectDN();
      Principal issuer = cert.getIssuerDN();
      if (subject.equals(issuer)) {
         path.addElement(cert);
         if (debug != null) {
            debug.exit(16384L, debugSource,
                  strings[14]);
         }
         return true;
      }

      Vector vect = null;
      X509Certificate x;

      vect = (Vector) certTable.get(issuer);
      if (vect == null) {
         // No certificate is listed under this issuer name, so this branch cannot reach a root.
         return false;
      }

      for (Enumeration enumx = vect.elements(); enumx.hasMoreElements();) {
         x = (X509Certificate) enumx.nextElement();
         PublicKey key = x.getPublicKey();
         try {
            cert.verify(key);
         } catch (Exception e) {
            continue;
         }
         if (buildPath(x, path, certTable)) {
            path.addElement(cert);
            if (debug != null) {
               debug.exit(16384L, debugSource,
                     strings[14]);
            }
            return true;
         }
      }
      if (debug != null) {
         debug.exit(16384L, debugSource,
               strings[14]);
      }
      return false;
   }

   /**
    * Runs a fresh validation for cert against certList, throwing on any rejection or chain
    * failure.
    */
   protected void initPath(X509Certificate cert, ArrayList certList)
         throws Exception {

      if (debug != null) {
         Object[] temp = new Object[2];
         temp[0] = cert;
         temp[1] = certList;
         debug.entry(16384L, debugSource,
               strings[6], temp);
      }

      certPath.clear();
      certList.trimToSize();
      Certificate[] certs;
      certs = new Certificate[certList.size()]; // Make an Array to hold
                                                // the Cert Elements entered.
      for (int i = 0; i < certList.size(); i++) {
         certs[i] = (Certificate) certList.get(i);
      }
      // The isEmpty test comes first, so certs[0] is read only when exactly one element exists. A
      // single entry equal to the target is refused unless its subject and issuer match.
      if (certList.isEmpty()) {
         throw new InvalidAlgorithmParameterException(strings[7]);
      } else if (certList.size() == 1 && certs[0].equals(cert)
            && !isSelfSigned(cert)) {
         throw new InvalidAlgorithmParameterException(strings[7]);
      }
      validateChain(cert, certs);

      if (debug != null) {
         debug.exit(16384L, debugSource,
               strings[6]);
      }
   }

   /**
    * Leaves certPath and trustAnchor set on success and throws CertificateException when no path
    * exists, a link fails to verify, or the top certificate cannot be tied to trust.
    */
   private void validateChain(X509Certificate cert, Certificate[] certs)
         throws Exception {

      if (debug != null) {
         Object[] temp = new Object[2];
         temp[0] = cert;
         temp[1] = certs;
         debug.entry(16384L, debugSource,
               strings[6], temp);
      }

      // Groups the certificates by subject name so buildPath can fetch all candidate issuers for a
      // name in one lookup; a certificate supplied twice is stored once under its subject.
      Hashtable certTable = new Hashtable();
      for (int i = 0; i < certs.length; i++) {
         Principal subject = ((X509Certificate) certs[i]).getSubjectDN();
         Vector vect = (Vector) certTable.get(subject);
         if (vect == null) {
            vect = new Vector();
            vect.addElement(certs[i]);
         } else if (!vect.contains(certs[i])) {
            vect.addElement(certs[i]);
         }
         certTable.put(subject, vect);
      }

      Vector path = null;

      // Attempt to build a path
      Principal subject;
      subject = cert.getSubjectDN();
      path = new Vector();
      if (buildPath(cert, path, certTable)) {
         int pathIndex = 0;
         Certificate[] list = new Certificate[path.size()];

         // put in order
         for (int i = path.size() - 1; i >= 0; i--) {
            list[pathIndex] = (Certificate) path.elementAt(i);
            if (debug != null) {
               debug.text(16384L, debugSource,
                     strings[6], strings[12] + pathIndex + strings[9]
                           + ((X509Certificate) list[pathIndex])
                                 .getSubjectDN());
            }
            ++pathIndex;
         }

         // Check that every cert verifies the next cert in the path
         for (int i = 0; i < list.length - 1; i++) {
            PublicKey key = list[i + 1].getPublicKey();
            try {
               list[i].verify(key);
            } catch (Exception e) {
               if (debug != null) {
                  debug.exception(16384L,
                        debugSource, strings[6], e);
               }
               throw new CertificateException(strings[8]
                     + e.getMessage());
            }
         }

         // make sure we have a trusted cert
         Certificate nextCert = list[list.length - 1];
         if (!isTrustedCertificate(nextCert)) {
            boolean trusted = false;
            Certificate ts = null;
            if (useKeyStore && keyStore != null) {
               // ensure that the last cert in the chain
               // verifies a cert in the keystore
               Enumeration enumAliases = keyStore.aliases();
               while (enumAliases.hasMoreElements()) {
                  String alias = (String) enumAliases.nextElement();
                  ts = keyStore.getCertificate(alias);
                  if (ts != null) {
                     try {
                        nextCert.verify(ts.getPublicKey());
                        trusted = true;
                        break;
                     } catch (Exception ee) {
                        // do nothing, continue
                     }
                  }
               }
            }
            // The matching keystore certificate is appended and becomes the anchor, which moves
            // the chain's own top certificate into certPath below.
            if (trusted) {
               // copy the chain and add the trust cert
               Certificate[] newList = new Certificate[list.length + 1];
               System.arraycopy(list, 0, newList, 0, list.length);
               newList[newList.length - 1] = ts;
               list = newList;
               this.trustAnchor = ts;
            }

            // Without a keystore match, a top certificate whose subject equals its issuer must
            // verify under its own key to become the anchor.
            if (!trusted && isSelfSigned((X509Certificate) nextCert)) {
               try {
                  nextCert.verify(nextCert.getPublicKey());
               } catch (Exception e) {
                  throw new CertificateException(strings[8] + e.getMessage());
               }
               this.trustAnchor = nextCert;
            }

            if (!trusted && !isSelfSigned((X509Certificate) nextCert)) {
               throw new CertificateException(strings[10]);
            }
         } else {
            this.trustAnchor = nextCert;
         }
         // Every element except the last is copied, so the anchor is never included. For leaf,
         // intermediate and a keystore-listed root, certPath holds the leaf and the intermediate.
         certPath = new ArrayList();
         for (int i = 0; i < list.length - 1; i++) {
            certPath.add(list[i]);
         }
      } else {
         throw new CertificateException(strings[11]);
      }

      if (debug != null) {
         debug.exit(16384L, debugSource,
               strings[6]);
      }
   }

   /**
    * Returns the internal list itself, not a copy, so a later initPath that clears it also empties
    * what callers hold.
    */
   protected List getCertificates() {

      if (debug != null) {
         debug.entry(16384L, debugSource,
               strings[18]);
      }

      if (certPath != null) {
         if (debug != null) {
            debug.exit(16384L, debugSource,
                  strings[18]);
         }
         return certPath;
      } else {
         if (debug != null) {
            debug.exit(16384L, debugSource,
                  strings[18]);
         }
         return null;
      }
   }

   /**
    * Null until a validation has set the anchor; the cast only checks the stored type.
    */
   protected Certificate getTrustAnchor() {

      if (debug != null) {
         debug.entry(16384L, debugSource,
               strings[16]);
      }
      X509Certificate temp = (X509Certificate) this.trustAnchor;
      if (debug != null) {
         debug.exit(16384L, debugSource,
               strings[16]);
      }
      return this.trustAnchor;
   }

   /**
    * Trusted means the keystore returns an alias for this exact certificate; with no keystore
    * loaded the answer is false.
    */
   private boolean isTrustedCertificate(Certificate cert) throws Exception {

      if (debug != null) {
         debug.entry(16384L, debugSource,
               strings[13], cert);
      }
      if ((useKeyStore == true) && (keyStore != null)) {
         if (keyStore.getCertificateAlias(cert) != null) {
            if (debug != null) {
               debug.exit(16384L, debugSource,
                     strings[13]);
            }
            return true;
         }
      }
      if (debug != null) {
         debug.exit(16384L, debugSource,
               strings[13]);
      }
      return false;
   }

   /**
    * Compares subject and issuer names only; no signature is checked here, and validateChain
    * verifies signatures separately.
    */
   private boolean isSelfSigned(X509Certificate cert) {

      if (debug != null) {
         debug.entry(16384L, debugSource,
               strings[17], cert);
      }

      // if issuer and subject are the same we have the root.
      Principal subject = cert.getSubjectDN();
      Principal issuer = cert.getIssuerDN();
      if (debug != null) {
         debug.exit(16384L, debugSource,
               strings[17]);
      }
      return subject.equals(issuer);
   }

   /**
    * Joins the property value and three table entries with the platform separator into one path. A
    * missing file returns null instead of failing, which leaves keystore checks off.
    */
   private KeyStore loadKeyStore() throws Exception {

      if (debug != null) {
         debug.entry(16384L, debugSource,
               strings[2]);
      }
      KeyStore ks = null;
      String fileSep = File.separator;
      String keyStoreFileName = System.getProperty(strings[4]);
      File f = new File(keyStoreFileName + fileSep + strings[0]
            + fileSep + strings[3] + fileSep + strings[5]);

      if (!f.exists())
         return null;
      FileInputStream fIS = new FileInputStream(f);
      try {
         ks = KeyStore.getInstance(strings[1]);
      } catch (KeyStoreException e) {
         if (debug != null) {
            debug.exception(16384L, debugSource,
                  strings[2], e);
         }
         ks = KeyStore.getInstance(strings[1]);
      }
      // The keystore is loaded with a null password.
      ks.load(fIS, null);
      fIS.close();
      if (debug != null) {
         debug.exit(16384L, debugSource,
               strings[2]);
      }
      return ks;
   }

   // One-character strings carry an extra mask on their only character.
   private static char[] unmaskShort(String s) {
      char[] cArray = s.toCharArray();
      if (cArray.length == 1) {
         // This XOR happens before decode, so decode's position-0 value is applied on top of it.
         cArray[0] ^= 0x3c;
      }
      return cArray;
   }

   // Removes the repeating five-value mask from every character.
   private static String decode(char[] cArray) {
      for (int k = 0; k < cArray.length; k++) {
         // Position k uses case k % 5; position 6, for example, falls in case 1 and is XORed with
         // 126.
         switch (k % 5) {
         case 0: {
            cArray[k] ^= 70;
            break;
         }
         case 1: {
            cArray[k] ^= 126;
            break;
         }
         case 2: {
            cArray[k] ^= 92;
            break;
         }
         case 3: {
            cArray[k] ^= 109;
            break;
         }
         default: {
            cArray[k] ^= 60;
            break;
         }
         }
      }
      // Interning makes equal decoded values share one pooled String.
      return new String(cArray).intern();
   }

}
