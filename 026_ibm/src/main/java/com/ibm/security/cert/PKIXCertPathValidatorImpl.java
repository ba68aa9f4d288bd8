package com.ibm.security.cert;

import com.ibm.misc.Debug;

import java.math.BigInteger;
import java.security.AccessController;
import java.security.InvalidAlgorithmParameterException;
import java.security.PrivilegedAction;
import java.security.PublicKey;
import java.security.Security;
import java.security.cert.CertPath;
import java.security.cert.CertPathParameters;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.CertPathValidatorSpi;
import java.security.cert.CertSelector;
import java.security.cert.PKIXCertPathChecker;
import java.security.cert.PKIXCertPathValidatorResult;
import java.security.cert.PKIXParameters;
import java.security.cert.PKIXReason;
import java.security.cert.PolicyNode;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PKIXCertPathValidatorImpl extends CertPathValidatorSpi
{
    private static final Debug debug = Debug.getInstance("certpath");

    public PKIXCertPathValidatorImpl()
    {
    }

    public CertPathValidatorResult engineValidate(CertPath certpath, CertPathParameters certpathparameters)
        throws CertPathValidatorException, InvalidAlgorithmParameterException

    {
        // The exception carries a NullPointerException as its cause so callers can tell a missing
        // argument from a failed path.
        if(certpath == null || certpathparameters == null)
            throw new CertPathValidatorException("both certpath and certpath parameters can not be null", new NullPointerException());
        if(debug != null)
            System.out.println("CertPathValidatorResult: certpath: " + certpath);
        PolicyNode policynode = null;
        
        //
        // Revocation checking
        // OCSP
        OCSPChecker ocspChecker = null;
        String s[] = null;
        
        PublicKey publickey = null;
        TrustAnchor trustanchor = null;
        List collection = null;
        List list = certpath.getCertificates();
        int k = list.size();
        PKIXParameters pkixparameters = null;
        CertSelector certselector = null;
        CRSChecker crschecker = null;
        List list2 = null;
        Date date = null;
        Set set = null;
        Set set1 = null;
        String s1 = null;
        boolean flag2 = false;
        // These are the explicit-policy, policy-mapping and inhibit-anyPolicy counters. k + 1
        // means the restriction never takes effect within the path (a 3-certificate path gives 4),
        // and 0 below means it applies from the first certificate.
        int l = k + 1;
        int i1 = k + 1;
        int j1 = k + 1;
        // Both spellings of the X.509 type name are accepted.
        if(!certpath.getType().equals("X.509") && !certpath.getType().equals("X509"))
            throw new InvalidAlgorithmParameterException("inappropriate certification path type " + "specified, must be X.509 or X509");
        if((certpathparameters instanceof PKIXParameters) == true)
        {
            pkixparameters = (PKIXParameters)certpathparameters;
            set1 = new HashSet(pkixparameters.getInitialPolicies());
            if(set1.isEmpty() == true)
                set1.add("2.5.29.32.0");
            set = pkixparameters.getTrustAnchors();
            certselector = pkixparameters.getTargetCertConstraints();
            flag2 = pkixparameters.isRevocationEnabled();
            if(pkixparameters.isPolicyMappingInhibited() == true)
                i1 = 0;
            if(pkixparameters.isAnyPolicyInhibited() == true)
                j1 = 0;
            if(pkixparameters.isExplicitPolicyRequired() == true)
                l = 0;
            date = pkixparameters.getDate();
            // Without an explicit validation date, the current time is used.
            if(date == null)
                date = new Date();
            list2 = pkixparameters.getCertStores();
            collection = pkixparameters.getCertPathCheckers();
            pkixparameters.getPolicyQualifiersRejected();
            s1 = pkixparameters.getSigProvider();
        } else
        {
            throw new InvalidAlgorithmParameterException("Parameter type unsupported - " + certpathparameters.getClass().getName());
        }
        // The target constraints apply to the target certificate only, which is index 0.
        if(certselector != null && list.size() > 0 && !certselector.match((X509Certificate)list.get(0)))
            throw new CertPathValidatorException("Certain certificate select criteria don't match", null, certpath, 0, CertPathValidatorException.BasicReason.UNSPECIFIED);
        UntrustedChecker untrustedchecker = new UntrustedChecker();
        BasicChecker basicchecker = new BasicChecker(certpath, set, date, s1);
        if(flag2 == true)
        {
            if(debug != null)
                System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  engineValidate():  " + "Revocation checking is enabled");
            crschecker = new CRSChecker(certpath, list2, true, false, set, date, true, s1);
            
            //
            // OCSP
            s = getOCSPProperties();

            if(debug != null)
            {
                System.out.println("CERTPATH: OCSP properties-");
                System.out.println("          ocsp.enable=" + s[0]);
                System.out.println("          ocsp.responderURL=" + s[1]);
                System.out.println("          ocsp.responderCertSubjectName=" + s[2]);
                System.out.println("          ocsp.responderCertIssuerName=" + s[3]);
                System.out.println("          ocsp.responderCertSerialNumber=" + s[4]);
            }

            if(s[0] != null && s[0].equalsIgnoreCase("true"))
            {
            // A responder subject name takes precedence over issuer name plus serial. A URL alone
            // is used only when none of the other three is set, and otherwise no responder is
            // configured.
            if(s[2] != null)       //  There is a responder's certificate subject name
            {
            ocspChecker = new OCSPChecker(s[1], s[2], certpath, pkixparameters);
            } else if (s[3] != null && s[4] != null)   //  There is a responder's certificate issuer name and serial number
            {
                // Only hex digits are kept, so separators such as colons or spaces are dropped
                // before parsing the serial in base 16. For example, "0A:1B" becomes "0A1B", which
                // is 2587.
                String snumbers = "0123456789ABCDEFabcdef";
                StringBuffer snumberbuff = new StringBuffer();
                for(int i2=0; i2<s[4].length(); i2++) {
                  if(snumbers.indexOf(s[4].charAt(i2)) > -1)
                    snumberbuff.append(s[4].charAt(i2));
                }
                if(debug != null)
                   System.out.println("CERTPATH: get serial number of responder certificate="+snumberbuff.toString());
            ocspChecker = new OCSPChecker(s[1], s[3], new BigInteger((snumberbuff.toString()), 16), certpath, pkixparameters);
            } else if (s[1] != null && s[2] == null && s[3] == null && s[4] == null)       //  Only the responder URL is specified, but no responder cert subject name, or issuer name or serial number
            {
             if(debug != null)
                    System.out.println("CERTPATH: PKIXCertPathValidator.java:  engineValidate():  Only ocsp.enable and ocsp.responderURL were specified.");
            ocspChecker = new OCSPChecker(s[1], null, certpath, pkixparameters);
            } else
            {
                 if(debug != null)
                 {
                    System.out.println("\n\n\n==============================================================================");
                    System.out.println("CERTPATH:  PKIXCertPathValidator.java:  engineValidate():  REVOCATION CHECKING IS ENABLED");
                    System.out.println("CERTPATH:  PKIXCertPathValidator.java:  engineValidate():  OCSP IS ENABLED");
                    System.out.println("CERTPATH:  PKIXCertPathValidator.java:  engineValidate():  NO RESPONDER'S CERT SUBJECT NAME IS SPECIFIED");
                    System.out.println("CERTPATH:  PKIXCertPathValidator.java:  engineValidate():  NO RESPONDER'S CERT ISSUER AND RESPONDER'S CERT SERIAL IS SPECIFIED");
                    System.out.println("CERTPATH:  PKIXCertPathValidator.java:  engineValidate():  CREATING OCSPChecker WITH NULL RESPONDER URL AND NULL RESPONDER SUBJECT NAME\n\n");
                    System.out.println("==============================================================================\n\n\n");
                 }

                ocspChecker = new OCSPChecker(null, null, certpath, pkixparameters);
            }

            }
        }
        PolicyChecker policychecker = new PolicyChecker(certpath, pkixparameters.getPolicyQualifiersRejected(), set1, l, i1, j1);
        NameChecker namechecker = new NameChecker(certpath, s1);
        // An empty path validates against the first anchor the set's iterator yields. An anchor
        // built from a certificate has no separate CA key, so the certificate's key is used.
        if(k == 0)
        {
            TrustAnchor trustanchor1 = (TrustAnchor)set.iterator().next();
            PublicKey publickey1 = trustanchor1.getCAPublicKey();
            if(publickey1 == null)
                publickey1 = trustanchor1.getTrustedCert().getPublicKey();
            return new PKIXCertPathValidatorResult(trustanchor1, policychecker.getPolicyTree().getRoot(), publickey1);
        }
        // Checkers are initialised for reverse (anchor-to-target) checking to match the loop order
        // below.
        basicchecker.init(false);
        if(flag2 == true)
            crschecker.init(false);
        //
        // OCSP
        if(ocspChecker != null)
            ocspChecker.init(false);
        policychecker.init(false);
        namechecker.init(false);
        initCheckers(collection);
        X509Certificate x509certificate = null;
        // The certificate list runs from target (index 0) to the certificate next to the anchor,
        // so this walks from the anchor side toward the target.
        for(int k1 = k - 1; k1 >= 0; k1--)
        {
            X509Certificate x509certificate1 = (X509Certificate)list.get(k1);
            x509certificate = x509certificate1;
            Set set2 = x509certificate1.getCriticalExtensionOIDs();
            // getCriticalExtensionOIDs returns null when there are none. A mutable empty set lets
            // the checkers remove OIDs and keeps the emptiness test below valid.
            if(set2 == null)
                set2 = new HashSet();
            untrustedchecker.check(x509certificate1, set2);
            basicchecker.check(x509certificate1, set2);
            
            // With OCSP configured, CRL checking is skipped in this loop and used only as the
            // fallback after the whole-chain OCSP check below.
            if(flag2 == true && ocspChecker == null)
                crschecker.check(x509certificate1, set2);
            policychecker.check(x509certificate1, set2);
            namechecker.check(x509certificate1, set2);
            TrustAnchor trustanchor2 = null;
            // The first certificate processed is checked against the trust anchor. Every later one
            // is checked against its issuer, the certificate processed just before it (index k1 +
            // 1), wrapped as an anchor.
            if(k1 == k - 1)
            {
                trustanchor2 = basicchecker.getTrustAnchor();
                
                trustanchor2.getTrustedCert();
            } else
            {
                X509Certificate x509certificate3 = (X509Certificate)list.get(k1 + 1);
                trustanchor2 = new TrustAnchor(x509certificate3, null);
            }
            AlgorithmChecker algorithmchecker = new AlgorithmChecker(trustanchor2, AlgorithmChecker.certPathDefaultConstraints);
            algorithmchecker.check(x509certificate1, set2);
            moreChecks(x509certificate1, collection, set2);
            // Each checker removes the critical extension OIDs it handled from set2, so anything
            // left over was understood by no checker and fails the path at index k1.
            if(set2.isEmpty() == true)
                continue;
            StringBuffer stringbuffer = new StringBuffer();
            String s2;
            for(Iterator iterator = set2.iterator(); iterator.hasNext(); stringbuffer.append(s2))
                s2 = (String)iterator.next();

            throw new CertPathValidatorException(" The following critical extensions were not processed: " + stringbuffer, null, certpath, k1, PKIXReason.UNRECOGNIZED_CRIT_EXT);
        }

        // Check the whole chain with OCSP; on failure fall back to CRL checks
        // unless a certificate was reported as revoked.
        if(ocspChecker != null)
        {
           Set set3;
           try {
              // After the loop x509certificate holds the target (index 0). It is non-null because
              // an empty path returned earlier.
              set3 = x509certificate.getCriticalExtensionOIDs();
              if(debug != null)
                 System.out.println("CERTPATH: PKIXCertPathValidatorImpl.java:  engineValidate():  Invoking OCSPChecker.check() to check ENTIRE cert chain");
              // A null certificate asks OCSPChecker to check the entire chain in one call.
              ocspChecker.check(null, set3);
           } catch (CertPathValidatorException cpve) {

              if(debug != null) {
                 System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  engineValidate():  OCSPChecker.check() threw a CertPathValidatorException.");
                 System.out.println("                                                               This means that the revocation status returned for one or more certs");
                 System.out.println("                                                               in the cert chain was REVOKED, or UNKNOWN, or NULL.");
                 System.out.println(cpve.toString());
                 cpve.printStackTrace();
              }
              Throwable causes;
              // When OCSP fails, a revoked certificate rethrows, an unknown-status failure
              // rechecks only the unresolved certificates against CRLs, and any other failure
              // rechecks every certificate with CRSChecker. crschecker is non-null here because
              // ocspChecker is only created when revocation checking is enabled.
              if (((causes = cpve.getCause()) != null))
              {
                 if(debug != null) 
                 {
                    System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  engineValidate():  The CertPathValidator exception contains an embedded exception.");
                 }
                 if(causes instanceof OCSPCertRevokedException)
                 {
                    // A certificate was reported as revoked, so rethrow the exception.
                    if(debug != null) 
                       System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  engineValidate():  The embedded exception represents an OCSPCertRevokedException.  Just rethrow it.");
                    throw cpve;
                 } else if(causes instanceof OCSPCertPathStatusUnknownException)
                 {
                    if(debug != null) 
                       System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  engineValidate():  The embedded exception represents an OCSPCertPathStatusUnknownException.  Recheck each cert with a NULL or UNKNOWN status.");

                    recheck(((OCSPCertPathStatusUnknownException) causes).getStatuses(),((OCSPCertPathStatusUnknownException) causes).getCertificates(), crschecker, list);
                 }
                 else
                 {
                    if(debug != null) 
                       System.out.println("CERTPATH:  PKIXCertPathValidator.java:  engineValidate():  The embedded exception represents an unspecified throwable object.  Rechecking ALL certs with CRSchecker.");
                    recheck(crschecker, list);
                 }
              }
              else
              {
                 if(debug != null) 
                    System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  engineValidate():  There is no embedded exception.  Rechecking ALL certs with CRSChecker.");
                 recheck(crschecker, list);
              }
           }
        }


        
        // The result carries the target certificate's public key.
        publickey = x509certificate.getPublicKey();
        trustanchor = basicchecker.getTrustAnchor();
        PolicyTree policytree = policychecker.getPolicyTree();
        // The valid-policy node is returned only when the policy tree is still valid, and null
        // otherwise.
        if(policytree.isValid())
            policynode = policytree.getRoot();
        return new PKIXCertPathValidatorResult(trustanchor, policynode, publickey);
    }

    /**
     * Checks every certificate against CRLs from the anchor side to the target, stopping at the
     * first exception.
     */
    private void recheck(CRSChecker crschecker, List list)
            throws CertPathValidatorException
    {
        X509Certificate cert = null;
        int k = list.size();
        for(int i = k - 1; i >= 0; i--)
        {
            cert = (X509Certificate)list.get(i);
            crschecker.check(cert, null);
        }

        return;
    }

    private void recheck(CertStatus st[], X509Certificate x1Cs[], CRSChecker crschecker, List list)
            throws CertPathValidatorException
    {
        int k = list.size();
        if(debug != null)
        {
            System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  recheck():  Rechecking ALL certs " +
                               "with NULL or UNKNOWN statuses with CRSChecker.check()");
            System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  recheck():  Before doing anything, " +
                               "dump the OCSP revocation status for each cert.");
            for(int l = k - 1; l >= 0; l--)
            {
              if(st[l] == null)
                System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  recheck():  st[" +l+ "] is NULL for cert " + 
                                   ((X509Certificate) list.get(l)).getSubjectDN().getName());
              else if(st[l].getStatus() == 2)
                System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  recheck():  st[" +l+ "] is UNKNOWN for cert " + 
                                   ((X509Certificate) list.get(l)).getSubjectDN().getName());
              else if(st[l].getStatus() == 1)
                System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  recheck():  st[" +l+ "] is REVOKED for cert " + 
                                   ((X509Certificate) list.get(l)).getSubjectDN().getName());
              else if(st[l].getStatus() == 0)
                System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  recheck():  st[" +l+ "] is GOOD for cert " + 
                                   ((X509Certificate) list.get(l)).getSubjectDN().getName());
            }
            System.out.println("CERTPATH:  PKIXCertPathValidator.java:  recheck():  Call CRSChecker.check() for each cert with an OCSP revocation status of UNKNOWN or NULL.");
            System.out.println("                                                    Note:  If CRSWChecker.check() thorws an exception, it isn't caught.");
         }

         // st is indexed like list. Status 2 (unknown) and a missing status go to a CRL check, and
         // exceptions from CRSChecker propagate to the caller.
         for(int i = k - 1; i >= 0; i--)
         {
            X509Certificate cert = null;
            if(st[i] == null || (st[i].getStatus() == 2))
            {
              cert = (X509Certificate) list.get(i);
              crschecker.check(cert, null);
            } else
            {
              crschecker.check();
            }
         }

         return;
    }

    static void initCheckers(Collection collection)
            throws CertPathValidatorException
    {
        // Every checker from the parameters is reset for reverse checking before any certificate
        // is processed.
        for(Iterator iterator = collection.iterator(); iterator.hasNext();)
            ((PKIXCertPathChecker)iterator.next()).init(false);

    }

    static void moreChecks(X509Certificate x509certificate, List list, Collection collection)
            throws CertPathValidatorException
    {
        // Each added checker sees the certificate and may remove the critical extensions it
        // handles from collection.
        for(Iterator iterator = list.iterator(); iterator.hasNext(); ((PKIXCertPathChecker)iterator.next()).check(x509certificate, collection));
    }

    /**
     * The reads run privileged so that a caller without permission to read security properties can
     * still validate. Entries 1 to 4 are read only when ocsp.enable is "true" ignoring case, and
     * otherwise stay null.
     */
    private String[] getOCSPProperties() {
        return (String[])AccessController.doPrivileged(
          new PrivilegedAction() {
            public Object run() {
      String[] values = new String[5];
      values[0] = Security.getProperty("ocsp.enable");
      if (values[0] != null && values[0].equalsIgnoreCase("true")) {
      values[1] = Security.getProperty("ocsp.responderURL");
      values[2] = Security.getProperty("ocsp.responderCertSubjectName");
      values[3] = Security.getProperty("ocsp.responderCertIssuerName");
      values[4] = Security.getProperty("ocsp.responderCertSerialNumber");
      }
      return values;
            }
          });
    }
}
