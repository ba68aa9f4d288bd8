/*
 * Validates an X.509 certification path against PKIXParameters and returns a
 * PKIXCertPathValidatorResult holding the trust anchor, the policy tree root and the target
 * certificate's public key. engineValidate builds its built-in checkers, initializes them and any
 * caller-supplied PKIXCertPathCheckers for reverse processing, then walks the path from the
 * certificate nearest the anchor down to the target at index 0. Each certificate and one shared
 * set of its unhandled critical extension OIDs pass through every checker, and anything left in
 * that set fails the path. Revocation is checked per certificate with CRSChecker unless the ocsp
 * security properties enable OCSP. In that case an OCSPChecker checks the chain after the loop,
 * and CRSChecker comes back through the recheck methods when OCSP gives no definite answer.
 */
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

/**
 * Service provider engine behind CertPathValidator; it accepts only X.509 paths with
 * PKIXParameters.
 */
public class PKIXCertPathValidatorImpl extends CertPathValidatorSpi
{
    /**
     * Null unless certpath debugging is enabled; every trace line below is guarded by a null check
     * on it.
     */
    private static final Debug debug = Debug.getInstance("certpath");

    public PKIXCertPathValidatorImpl()
    {
    }

    /**
     * Rejects null arguments, non-X.509 path types and non-PKIX parameters before any checking. It
     * returns a result only after every certificate has passed all checks; any failure surfaces as
     * CertPathValidatorException, usually carrying the failing index.
     */
    public CertPathValidatorResult engineValidate(CertPath certpath, CertPathParameters certpathparameters)
        throws CertPathValidatorException, InvalidAlgorithmParameterException

    {
        // The NullPointerException is attached as the cause so callers can still tell the failure
        // came from a null argument.
        if(certpath == null || certpathparameters == null)
            throw new CertPathValidatorException("both certpath and certpath parameters can not be null", new NullPointerException());
        if(debug != null)
            System.out.println("CertPathValidatorResult: certpath: " + certpath);
        PolicyNode policynode = null;
        
        //
        // Revocation checking
        // OCSP
        OCSPChecker ocspChecker = null;
        String ocspProperties[] = null;
        
        PublicKey publickey = null;
        TrustAnchor trustanchor = null;
        List checkers = null;
        // certs.get(0) is the target and the last element sits next to the trust anchor; the loop
        // and the result both depend on that order.
        List certs = certpath.getCertificates();
        int numCerts = certs.size();
        PKIXParameters pkixparameters = null;
        CertSelector certselector = null;
        CRSChecker crschecker = null;
        List stores = null;
        Date date = null;
        Set trustAnchors = null;
        Set initialPolicies = null;
        String sigProvider = null;
        boolean revocationEnabled = false;
        // These are the explicit-policy, policy-mapping and inhibit-anyPolicy counters. numCerts + 1
        // means the restriction never takes effect within the path (a 3-certificate path gives 4),
        // and 0 below means it applies from the first certificate.
        int explicitPolicyChecks = numCerts + 1;
        int policyChecks = numCerts + 1;
        int anyPolicyChecks = numCerts + 1;
        // Both spellings of the type are accepted, and the policy counters above are already set
        // by this point.
        if(!certpath.getType().equals("X.509") && !certpath.getType().equals("X509"))
            throw new InvalidAlgorithmParameterException("inappropriate certification path type " + "specified, must be X.509 or X509");
        if((certpathparameters instanceof PKIXParameters) == true)
        {
            pkixparameters = (PKIXParameters)certpathparameters;
            // The initial policies are copied so that adding the default below leaves the caller's
            // parameters untouched.
            initialPolicies = new HashSet(pkixparameters.getInitialPolicies());
            // An empty initial set is replaced by one default policy OID, so PolicyChecker never
            // starts from an empty acceptable set.
            if(initialPolicies.isEmpty() == true)
                initialPolicies.add("2.5.29.32.0");
            trustAnchors = pkixparameters.getTrustAnchors();
            certselector = pkixparameters.getTargetCertConstraints();
            revocationEnabled = pkixparameters.isRevocationEnabled();
            // Each inhibit or require flag lowers its counter to 0, so the restriction applies
            // from the first certificate onward.
            if(pkixparameters.isPolicyMappingInhibited() == true)
                policyChecks = 0;
            if(pkixparameters.isAnyPolicyInhibited() == true)
                anyPolicyChecks = 0;
            if(pkixparameters.isExplicitPolicyRequired() == true)
                explicitPolicyChecks = 0;
            date = pkixparameters.getDate();
            // With no validation date in the parameters, the current time is used.
            if(date == null)
                date = new Date();
            stores = pkixparameters.getCertStores();
            checkers = pkixparameters.getCertPathCheckers();
            pkixparameters.getPolicyQualifiersRejected();
            sigProvider = pkixparameters.getSigProvider();
        } else
        {
            throw new InvalidAlgorithmParameterException("Parameter type unsupported - " + certpathparameters.getClass().getName());
        }
        // The target constraints are matched only against the target at index 0, and an empty path
        // skips this test.
        if(certselector != null && certs.size() > 0 && !certselector.match((X509Certificate)certs.get(0)))
            throw new CertPathValidatorException("Certain certificate select criteria don't match", null, certpath, 0, CertPathValidatorException.BasicReason.UNSPECIFIED);
        UntrustedChecker untrustedchecker = new UntrustedChecker();
        BasicChecker basicchecker = new BasicChecker(certpath, trustAnchors, date, sigProvider);
        if(revocationEnabled == true)
        {
            if(debug != null)
                System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  engineValidate():  " + "Revocation checking is enabled");
            // CRSChecker is created only when revocation is enabled, so crschecker stays null
            // otherwise; the per-certificate and recheck calls below are all guarded by that flag
            // or by a non-null OCSP checker.
            crschecker = new CRSChecker(certpath, stores, true, false, trustAnchors, date, true, sigProvider);
            
            //
            // OCSP
            ocspProperties = getOCSPProperties();

            if(debug != null)
            {
                System.out.println("CERTPATH: OCSP properties-");
                System.out.println("          ocsp.enable=" + ocspProperties[0]);
                System.out.println("          ocsp.responderURL=" + ocspProperties[1]);
                System.out.println("          ocsp.responderCertSubjectName=" + ocspProperties[2]);
                System.out.println("          ocsp.responderCertIssuerName=" + ocspProperties[3]);
                System.out.println("          ocsp.responderCertSerialNumber=" + ocspProperties[4]);
            }

            if(ocspProperties[0] != null && ocspProperties[0].equalsIgnoreCase("true"))
            {
            // Responder identification is picked in priority order: a subject name wins, then an
            // issuer name with a serial number, then a URL alone, and otherwise the checker is
            // built with no responder URL or name.
            if(ocspProperties[2] != null)       //  There is a responder's certificate subject name
            {
            ocspChecker = new OCSPChecker(ocspProperties[1], ocspProperties[2], certpath, pkixparameters);
            } else if (ocspProperties[3] != null && ocspProperties[4] != null)   //  There is a responder's certificate issuer name and serial number
            {
                // Only hex digits are kept from the serial property; for example "12:ab:CD"
                // becomes "12abCD", which is parsed in base 16. A value with no hex digits leaves
                // an empty string, which BigInteger rejects with NumberFormatException.
                String snumbers = "0123456789ABCDEFabcdef";
                StringBuffer snumberbuff = new StringBuffer();
                for(int i2=0; i2<ocspProperties[4].length(); i2++) {
                  if(snumbers.indexOf(ocspProperties[4].charAt(i2)) > -1)
                    snumberbuff.append(ocspProperties[4].charAt(i2));
                }
                if(debug != null)
                   System.out.println("CERTPATH: get serial number of responder certificate="+snumberbuff.toString());
            ocspChecker = new OCSPChecker(ocspProperties[1], ocspProperties[3], new BigInteger((snumberbuff.toString()), 16), certpath, pkixparameters);
            } else if (ocspProperties[1] != null && ocspProperties[2] == null && ocspProperties[3] == null && ocspProperties[4] == null)       //  Only the responder URL is specified, but no responder cert subject name, or issuer name or serial number
            {
             if(debug != null)
                    System.out.println("CERTPATH: PKIXCertPathValidator.java:  engineValidate():  Only ocsp.enable and ocsp.responderURL were specified.");
            ocspChecker = new OCSPChecker(ocspProperties[1], null, certpath, pkixparameters);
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
        // PolicyChecker receives the three counters and the initial policy set computed above.
        PolicyChecker policychecker = new PolicyChecker(certpath, pkixparameters.getPolicyQualifiersRejected(), initialPolicies, explicitPolicyChecks, policyChecks, anyPolicyChecks);
        NameChecker namechecker = new NameChecker(certpath, sigProvider);
        // For an empty path, the first anchor the set's iterator yields is returned together with
        // its key, and no checker is run.
        if(numCerts == 0)
        {
            TrustAnchor ta = (TrustAnchor)trustAnchors.iterator().next();
            PublicKey pubkey = ta.getCAPublicKey();
            // An anchor may be given either as a name with a key or as a trusted certificate; the
            // key is taken from the certificate when no key was set.
            if(pubkey == null)
                pubkey = ta.getTrustedCert().getPublicKey();
            return new PKIXCertPathValidatorResult(ta, policychecker.getPolicyTree().getRoot(), pubkey);
        }
        // All checkers are initialized with forward set to false because the loop below feeds
        // certificates from the anchor end toward the target.
        basicchecker.init(false);
        if(revocationEnabled == true)
            crschecker.init(false);
        //
        // OCSP
        if(ocspChecker != null)
            ocspChecker.init(false);
        policychecker.init(false);
        namechecker.init(false);
        initCheckers(checkers);
        X509Certificate x509certificate = null;
        // After the loop, x509certificate holds certs.get(0), the target, whose public key goes
        // into the result.
        for(int index = numCerts - 1; index >= 0; index--)
        {
            X509Certificate cert = (X509Certificate)certs.get(index);
            x509certificate = cert;
            Set unresCritExts = cert.getCriticalExtensionOIDs();
            // A certificate with no critical extensions yields null here, so an empty mutable set
            // is used to let checkers remove entries without extra null checks.
            if(unresCritExts == null)
                unresCritExts = new HashSet();
            untrustedchecker.check(cert, unresCritExts);
            basicchecker.check(cert, unresCritExts);
            
            // When OCSP is active, per-certificate CRL checks are skipped here and revocation is
            // handled for the whole chain after the loop.
            if(revocationEnabled == true && ocspChecker == null)
                crschecker.check(cert, unresCritExts);
            policychecker.check(cert, unresCritExts);
            namechecker.check(cert, unresCritExts);
            TrustAnchor issuerAnchor = null;
            // The first certificate processed is checked against the trust anchor. Every later one
            // is checked against its issuer, the certificate processed just before it (index +
            // 1), wrapped as an anchor.
            if(index == numCerts - 1)
            {
                issuerAnchor = basicchecker.getTrustAnchor();
                
                issuerAnchor.getTrustedCert();
            } else
            {
                X509Certificate issuerCert = (X509Certificate)certs.get(index + 1);
                issuerAnchor = new TrustAnchor(issuerCert, null);
            }
            // A new AlgorithmChecker is built for each certificate so that its constraints are
            // evaluated with that certificate's own issuer as the anchor.
            AlgorithmChecker algorithmchecker = new AlgorithmChecker(issuerAnchor, AlgorithmChecker.certPathDefaultConstraints);
            algorithmchecker.check(cert, unresCritExts);
            // Caller-supplied checkers run last, after every built-in checker has removed the
            // extensions it handles.
            moreChecks(cert, checkers, unresCritExts);
            // Each checker removes the critical extension OIDs it handled from unresCritExts, so anything
            // left over was understood by no checker and fails the path at that index.
            if(unresCritExts.isEmpty() == true)
                continue;
            // The leftover OIDs are joined in iterator order into the exception message, and the
            // exception reports the index of the failing certificate.
            StringBuffer stringbuffer = new StringBuffer();
            String oid;
            for(Iterator iterator = unresCritExts.iterator(); iterator.hasNext(); stringbuffer.append(oid))
                oid = (String)iterator.next();

            throw new CertPathValidatorException(" The following critical extensions were not processed: " + stringbuffer, null, certpath, index, PKIXReason.UNRECOGNIZED_CRIT_EXT);
        }

        // Check the whole chain with OCSP; on failure fall back to CRL checks
        // unless a certificate was reported as revoked.
        if(ocspChecker != null)
        {
           Set critExts;
           try {
              // OCSPChecker.check gets a null certificate and the target's critical extension set,
              // because here it works on the chain given to its constructor.
              critExts = x509certificate.getCriticalExtensionOIDs();
              if(debug != null)
                 System.out.println("CERTPATH: PKIXCertPathValidatorImpl.java:  engineValidate():  Invoking OCSPChecker.check() to check ENTIRE cert chain");
              ocspChecker.check(null, critExts);
           } catch (CertPathValidatorException cpve) {

              if(debug != null) {
                 System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  engineValidate():  OCSPChecker.check() threw a CertPathValidatorException.");
                 System.out.println("                                                               This means that the revocation status returned for one or more certs");
                 System.out.println("                                                               in the cert chain was REVOKED, or UNKNOWN, or NULL.");
                 System.out.println(cpve.toString());
                 cpve.printStackTrace();
              }
              Throwable cause;
              // How the failure is handled depends on its cause. A revoked certificate fails
              // validation at once. An unknown-status exception rechecks only the certificates it
              // lists as unresolved. Any other cause, or none at all, rechecks every certificate
              // with CRLs. If the rechecks return normally, validation goes on as if OCSP had
              // succeeded.
              if (((cause = cpve.getCause()) != null))
              {
                 if(debug != null) 
                 {
                    System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  engineValidate():  The CertPathValidator exception contains an embedded exception.");
                 }
                 if(cause instanceof OCSPCertRevokedException)
                 {
                    // A certificate was reported as revoked, so rethrow the exception.
                    if(debug != null) 
                       System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  engineValidate():  The embedded exception represents an OCSPCertRevokedException.  Just rethrow it.");
                    throw cpve;
                 } else if(cause instanceof OCSPCertPathStatusUnknownException)
                 {
                    if(debug != null) 
                       System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  engineValidate():  The embedded exception represents an OCSPCertPathStatusUnknownException.  Recheck each cert with a NULL or UNKNOWN status.");

                    // The statuses array is read by recheck with the same indexes as certs.
                    recheck(((OCSPCertPathStatusUnknownException) cause).getStatuses(),((OCSPCertPathStatusUnknownException) cause).getCertificates(), crschecker, certs);
                 }
                 else
                 {
                    if(debug != null) 
                       System.out.println("CERTPATH:  PKIXCertPathValidator.java:  engineValidate():  The embedded exception represents an unspecified throwable object.  Rechecking ALL certs with CRSchecker.");
                    recheck(crschecker, certs);
                 }
              }
              else
              {
                 if(debug != null) 
                    System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  engineValidate():  There is no embedded exception.  Rechecking ALL certs with CRSChecker.");
                 recheck(crschecker, certs);
              }
           }
        }


        
        publickey = x509certificate.getPublicKey();
        trustanchor = basicchecker.getTrustAnchor();
        PolicyTree policytree = policychecker.getPolicyTree();
        // The policy node is left null when the policy tree is not valid.
        if(policytree.isValid())
            policynode = policytree.getRoot();
        return new PKIXCertPathValidatorResult(trustanchor, policynode, publickey);
    }

    /**
     * Runs a CRL check on every certificate, from the anchor end to the target, and passes no
     * extension set. The first failure propagates and stops the loop.
     */
    private void recheck(CRSChecker crschecker, List certs)
            throws CertPathValidatorException
    {
        X509Certificate cert = null;
        int numCerts = certs.size();
        for(int i = numCerts - 1; i >= 0; i--)
        {
            cert = (X509Certificate)certs.get(i);
            crschecker.check(cert, null);
        }

        return;
    }

    /**
     * Uses the OCSP statuses to decide, per certificate, whether a CRL check is still needed.
     */
    private void recheck(CertStatus st[], X509Certificate certificates[], CRSChecker crschecker, List certs)
            throws CertPathValidatorException
    {
        int numCerts = certs.size();
        if(debug != null)
        {
            System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  recheck():  Rechecking ALL certs " +
                               "with NULL or UNKNOWN statuses with CRSChecker.check()");
            System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  recheck():  Before doing anything, " +
                               "dump the OCSP revocation status for each cert.");
            // For tracing only, each certificate's status is printed from the anchor end to the
            // target, with a null status reported separately.
            for(int l = numCerts - 1; l >= 0; l--)
            {
              if(st[l] == null)
                System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  recheck():  st[" +l+ "] is NULL for cert " + 
                                   ((X509Certificate) certs.get(l)).getSubjectDN().getName());
              else if(st[l].getStatus() == CertStatus.UNKNOWN)
                System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  recheck():  st[" +l+ "] is UNKNOWN for cert " + 
                                   ((X509Certificate) certs.get(l)).getSubjectDN().getName());
              else if(st[l].getStatus() == CertStatus.REVOKED)
                System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  recheck():  st[" +l+ "] is REVOKED for cert " + 
                                   ((X509Certificate) certs.get(l)).getSubjectDN().getName());
              else if(st[l].getStatus() == CertStatus.GOOD)
                System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  recheck():  st[" +l+ "] is GOOD for cert " + 
                                   ((X509Certificate) certs.get(l)).getSubjectDN().getName());
            }
            System.out.println("CERTPATH:  PKIXCertPathValidator.java:  recheck():  Call CRSChecker.check() for each cert with an OCSP revocation status of UNKNOWN or NULL.");
            System.out.println("                                                    Note:  If CRSWChecker.check() thorws an exception, it isn't caught.");
         }

         // st is indexed like certs. Status 2 (unknown) and a missing status go to a CRL check, and
         // exceptions from CRSChecker propagate to the caller.
         for(int i = numCerts - 1; i >= 0; i--)
         {
            X509Certificate cert = null;
            if(st[i] == null || (st[i].getStatus() == CertStatus.UNKNOWN))
            {
              cert = (X509Certificate) certs.get(i);
              crschecker.check(cert, null);
            } else
            {
              crschecker.check();
            }
         }

         return;
    }

    /**
     * Every supplied PKIXCertPathChecker is set for reverse processing. The collection must not be
     * null, because it is iterated directly.
     */
    static void initCheckers(Collection checkers)
            throws CertPathValidatorException
    {
        for(Iterator iterator = checkers.iterator(); iterator.hasNext();)
            ((PKIXCertPathChecker)iterator.next()).init(false);

    }

    /**
     * Each supplied checker is run on the certificate in list order, and the first exception stops
     * the rest.
     */
    static void moreChecks(X509Certificate cert, List checkers, Collection unresCritExts)
            throws CertPathValidatorException
    {
        // Each added checker sees the certificate and may remove the critical extensions it
        // handles from unresCritExts.
        for(Iterator iterator = checkers.iterator(); iterator.hasNext(); ((PKIXCertPathChecker)iterator.next()).check(cert, unresCritExts));
    }

    /**
     * Reads the ocsp security properties. Slot 0 is ocsp.enable, and slots 1 to 4 hold the
     * responder URL, subject name, issuer name and serial number.
     */
    private String[] getOCSPProperties() {
        // The properties are read inside doPrivileged, so the read relies on this code's
        // permissions, not its callers', when a security manager is installed.
        return (String[])AccessController.doPrivileged(
          new PrivilegedAction() {
            public Object run() {
      String[] values = new String[5];
      values[0] = Security.getProperty("ocsp.enable");
      // Only a case-insensitive "true" causes the other four properties to be read; any other
      // value leaves them null.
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
