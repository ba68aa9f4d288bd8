package com.ibm.security.cert;

import com.ibm.misc.Debug;
import com.ibm.misc.IOUtils;
import com.ibm.security.util.ObjectIdentifier;
import com.ibm.security.x509.AccessDescription;
import com.ibm.security.x509.Extension;
import com.ibm.security.x509.GeneralName;
import com.ibm.security.x509.URIName;
import com.ibm.security.x509.X500Name;
import com.ibm.security.x509.X509CertImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.PublicKey;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertStore;
import java.security.cert.CertStoreException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.PKIXCertPathChecker;
import java.security.cert.PKIXParameters;
import java.security.cert.PKIXRevocationChecker;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * OCSP revocation checking support.
 */
public class OCSPChecker extends PKIXCertPathChecker
{
    public static final String OCSP_ENABLE = "ocsp.enable";
    public static final String OCSP_URL = "ocsp.responderURL";
    public static final String OCSP_CERT_SUBJECT = "ocsp.responderCertSubjectName";
    public static final String OCSP_CERT_ISSUER = "ocsp.responderCertIssuerName";
    public static final String OCSP_CERT_SERIAL_NUMBER = "ocsp.responderCertSerialNumber";

    private URL responderURL;
    private String responderIssuerName;
    private String responderSubjectName;
    private BigInteger responderSerialNumber;
    private CertPath certPath;
    private int remainingCerts;
    private Set<TrustAnchor> trustAnchors;
    private List<CertStore> certStores;
    PKIXParameters pkixParams = null;

    private static final Debug debug = Debug.getInstance("certpath");

    // BEGIN NONCE SUPPORT

    //  Object identifier for NONCE extension
    static final ObjectIdentifier NONCE_EXTENSION_OID =
            ObjectIdentifier.newInternal(new int[] {1, 3, 6, 1, 5, 5, 7, 48, 1, 2});

    // This field is used to pass the NONCE extension value of the OCSPRequest
    // from the internalCheck() method to the checkResponse() method.
    private byte[] ocspRequestNonce = null;

    // This field is filled in by the checkResponse() method after it has retrieved a
    // NONCE extension from the OCSPResponse.
    private byte[] ocspResponseNonce = null;

    // END NONCE SUPPORT


    static int debugint = 0;

    /**
     * Create a new OCSPChecker that uses the given OCSP responder URL and,
     * optionally, the subject name of the responder's certificate.
     *
     * @param  respURL URL of OCSP responder
     * @param  responderSubjectDN subject name of OCSP responder's certificate
     * @param  certPath the target certificate's CertPath
     * @param  param the input PKIX parameter set
     * @throws CertPathValidatorException if the checker cannot be created
     */
    public OCSPChecker(String respURL, String responderSubjectDN, CertPath certPath, PKIXParameters param)
            throws CertPathValidatorException
    {
        // store the URL of the overall OCSP Responder
        try {
            responderURL = new URL(respURL);
        } catch (MalformedURLException me) {
            responderURL = null;
            if (debug != null) {
                System.out.println("CERTPATH: " +
                        " OCSPChecker.java:  CONSTRUCTOR:  The following MalformedURLException was thrown" +
                        " while processing the OCSP responder URL:");
                System.out.println(me.getMessage());
            }
        }

        // store the subject DN of the responder's certificate
        try {
            if (responderSubjectDN != null) {
                responderSubjectName = (new X500Name(responderSubjectDN)).getRFC2253Name();
            } else {
                responderSubjectName = null;
            }
        }
        catch (IOException ioe) {
            throw new CertPathValidatorException(ioe);
        }

        if (debug != null) {
            if ( respURL == null ) {
                System.out.println("CERTPATH:  OCSPChecker.java:  " +
                        "CONSTRUCTOR:  respURL IS NULL");
            } else {
                System.out.println("CERTPATH:  OCSPChecker.java:  " +
                        "CONSTRUCTOR:  respURL = " + respURL);
            }
            if ( responderSubjectName == null ) {
                System.out.println("CERTPATH:  OCSPChecker.java:  " +
                        "CONSTRUCTOR:  responderSubjectName IS NULL");
            } else {
                System.out.println("CERTPATH:  OCSPChecker.java:  " +
                        "CONSTRUCTOR:  responderSubjectName = " + responderSubjectName);
            }
        }

        this.certPath = certPath;

        pkixParams = param;
        trustAnchors = pkixParams.getTrustAnchors();
        certStores = pkixParams.getCertStores();
    }

    /**
     * Create a new OCSPChecker just like the previous one, but with the
     * responder's certificate identified by its issuer DN and serial number.
     *
     * @param  respURL URL of OCSP responder
     * @param  responderIssuerDN issuer's DN of OCSP responder's certificate
     * @param  responderSerialNumber serial number of OCSP responder's certificate
     * @param  certPath the target certificate's CertPath
     * @param  param the input PKIX parameter set
     * @throws CertPathValidatorException if the issuer DN cannot be parsed
     */
    public OCSPChecker(String respURL, String responderIssuerDN, BigInteger responderSerialNumber,
                       CertPath certPath, PKIXParameters param)
            throws CertPathValidatorException
    {
        try {
            responderURL = new URL(respURL);
        } catch (MalformedURLException me) {
            responderURL = null;
            if (debug != null) {
                System.out.println("CERTPATH: " +
                        " OCSPChecker.java:  CONSTRUCTOR:  The following MalformedURLException was thrown" +
                        " while processing the OCSP responder URL:");
                System.out.println(me.getMessage());
            }
        }

        try {
            responderIssuerName = (new X500Name(responderIssuerDN)).getRFC2253Name();
        }
        catch (IOException ioe) {
            throw new CertPathValidatorException(ioe);
        }
        this.responderSerialNumber = responderSerialNumber;

        if (debug != null) {
            if ( respURL == null ) {
                System.out.println("CERTPATH:  OCSPChecker.java:  " +
                        "CONSTRUCTOR:  respURL IS NULL");
            } else {
                System.out.println("CERTPATH:  OCSPChecker.java:  " +
                        "CONSTRUCTOR:  respURL = " + respURL);
            }
            if ( responderIssuerName == null ) {
                System.out.println("CERTPATH:  OCSPChecker.java:  " +
                        "CONSTRUCTOR:  responderIssuerName IS NULL");
            } else {
                System.out.println("CERTPATH:  OCSPChecker.java:  " +
                        "CONSTRUCTOR:  responderIssuerName = " + responderIssuerName);
            }
            System.out.println("CERTPATH:  OCSPChecker.java:  " +
                    "CONSTRUCTOR:  responderSerialNumber = " + responderSerialNumber);
        }

        this.certPath = certPath;

        pkixParams = param;
        trustAnchors = pkixParams.getTrustAnchors();
        certStores = pkixParams.getCertStores();
    }

    /**
     * Initializes the internal state of the checker from parameters
     * specified in the constructor
     */
    public void init(boolean forward) throws CertPathValidatorException {
        if (!forward) {
            remainingCerts = certPath.getCertificates().size();
        } else {
            throw new CertPathValidatorException("Forward checking not supported");
        }
    }

    /**
     * Indicates if forward checking is supported. Forward checking refers
     * to the ability of the PKIX CertPathValidator to proceed from the
     * trust anchor to the target certificate.
     *
     * @return    <code>true</code> if forward checking is supported,
     *            <code>false</code> otherwise
     */
    public boolean isForwardCheckingSupported() {
        return false;
    }

    /**
     * Returns an empty <code>Set</code> (always).
     *
     * @return    an empty <code>Set</code> (never <code>null</code>)
     */
    public Set getSupportedExtensions() {
        return Collections.EMPTY_SET;
    }

    /**
     * Performs the OCSP check. The OCSP check uses the status-info properties 
     * as necessary for an OCSP Status Request.
     *
     * @param  cert the Certificate
     * @param  unresolvedCritExts a <code>Collection</code> of OID strings
     *         representing the current set of unresolved critical extensions
     * 	       (ignored)
     * @exception CertPathValidatorException Exception thrown if certificate
     *            does not verify.
     */
    public void check(Certificate cert,
                      Collection<String> unresolvedCritExts)
            throws CertPathValidatorException
    {
        // Steps
        // 1. Find the responder's trust anchor, from the PKIXRevocationChecker
        //    or from the responder settings given to the constructor.
        // 2. Check the revocation status of the certificates in the path.

        TrustAnchor responderTa = null;

        List certList = certPath.getCertificates();
        X509Certificate [] certArray = new X509Certificate[certList.size()];
        certList.toArray(certArray);

        if (debug != null) {
            System.out.println("CERTPATH:  OCSPChecker.java:  check():  The array of certificates being checked is:");
            for (int i = 0; i < certArray.length; i++) {
                System.out.println(certArray[i].toString() + "\n\n");
            }
        }

        X509Certificate responderCert = null;
        PKIXRevocationChecker pkixRevocationChecker =
                PKIXRevocationCheckerImpl.getPKIXRevocationCheckerFromPKIXParameters(pkixParams);
        if (pkixRevocationChecker != null) {
            responderCert = pkixRevocationChecker.getOcspResponderCert();
            if (responderCert != null) {
                if (debug != null) {
                    System.out.println("CERTPATH: OCSPChecker.java:  check(): ");
                    System.out.println("          The following OCSP responder certificate" +
                            " was specified within PKIXRevocationChecker: ");
                    System.out.println(responderCert.toString());
                }
            }
        }

        if (responderCert != null) {
            if (debug != null) {
                System.out.println("==================================================================================");
                System.out.println("CERTPATH: OCSPChecker.java:  check(): ");
                System.out.println("          The OCSP responder certificate from within PKIXRevocationChecker will be used by OCSPChecker.check() ");
                System.out.println("==================================================================================");
            }
            responderTa = new TrustAnchor(responderCert, null);
            if (responderTa == null) {
                throw new CertPathValidatorException("Cannot create a TrustAnchor object from the" +
                        " OCSP responder certificate supplied in PKIXRevocationChecker.");
            }
        } else if (responderSubjectName != null) {
            if (debug != null) {
                System.out.println("==================================================================================");
                System.out.println("CERTPATH: OCSPChecker.java:  check(): ");
                System.out.println("          The OCSP responder certificate specified by the system property for \"OCSP responder subject dn\" will be used by OCSPChecker.check() ");
                System.out.println("==================================================================================");
            }
            responderTa = getResponderTA(responderSubjectName, certArray);
            if (responderTa == null) {
                throw new CertPathValidatorException(
                        "Cannot find the responder's certificate (set using the OCSP security properties).");
            }
        } else if (responderIssuerName != null && responderSerialNumber != null) {
            if (debug != null) {
                System.out.println("==================================================================================");
                System.out.println("CERTPATH: OCSPChecker.java:  check(): ");
                System.out.println("          The OCSP responder certificate specified by the system properties for \"OCSP responder issuer dn and serial number\" will be used by OCSPChecker.check() ");
                System.out.println("==================================================================================");
            }
            responderTa = getResponderTA(responderSerialNumber, responderIssuerName, certArray);
            if (responderTa == null) {
                throw new CertPathValidatorException(
                        "Cannot find the responder's certificate (set using the OCSP security properties).");
            }
        }

        if (debug != null) {
            if (responderTa == null) {
                System.out.println("CERTPATH:  OCSPChecker.java:  check():  The responderTa IS NULL.");
            } else {
                System.out.println("CERTPATH:  OCSPChecker.java:  check():  The responderTa is:  \n" +
                        responderTa.toString());
            }
        }

        internalCheck(certArray, responderTa);
    }

    private TrustAnchor getResponderTA(String responderName, X509Certificate[] certChain)
            throws CertPathValidatorException
    {
        // Search the Trust Anchors to see if the responder's certificate
        // is present. If so, return a TrustAnchor with its public key.
        Iterator iTA = trustAnchors.iterator();
        while (iTA.hasNext()) {
            TrustAnchor ta = (TrustAnchor)iTA.next();

            // There should be a X509Certificate in the TrustAnchor
            // unless caName/caPubKey have been specified.
            // Check to see if caName is provided in TA and matches
            // the responder's name. Otherwise check the TA's
            // certificate for name match.
            String trustedCaName = ta.getCAName();
            if (trustedCaName != null) {
                if (trustedCaName.equals(responderName)) {
                    return ta;
                }
            }
            else {
                X509Certificate trustedCert = ta.getTrustedCert();
                if (trustedCert instanceof X509CertImpl) {
                    X509CertImpl x509 = (X509CertImpl)trustedCert;
                    X500Name subjectDN = (X500Name)x509.getSubjectDN();
                    if (subjectDN.getRFC2253Name().equals(responderName)) {
                        return new TrustAnchor(trustedCert, null);
                    }
                }
                else {
                    X500Principal principal = trustedCert.getSubjectX500Principal();
                    if (principal.getName("RFC2253").equals(responderName)) {
                        return new TrustAnchor(trustedCert, null);
                    }
                }
            }
        }

        // Support OCSP transparent case. Search through the
        // given certificate chain until it matches the responder name,
        // then get the corresponding TrustAnchor.
        if (certChain != null) {
            X500Name subjectDN;
            for (int i = 0; i < certChain.length; i++) {
                if (certChain[i] instanceof X509CertImpl) {
                    X509CertImpl x509 = (X509CertImpl)certChain[i];
                    subjectDN = (X500Name)x509.getSubjectDN();
                    if (subjectDN.getRFC2253Name().equals(responderName)) {
                        return new TrustAnchor(certChain[i], null);
                    }
                }
                else {
                    X500Principal principal = certChain[i].getSubjectX500Principal();
                    if (principal.getName("RFC2253").equals(responderName)) {
                        return new TrustAnchor(certChain[i], null);
                    }
                }
            }
        }

        // See if responder's certificate can be found in any
        // CertStore. If so, form a TrustAnchor from the cert.
        Iterator iStores = certStores.iterator();
        X509CertSelector sel = new X509CertSelector();
        try {
            sel.setSubject(responderName);
            if (debug != null) {
                System.out.println("CERTPATH, get responder cert" +
                        " using selector-" + sel);
            }
            while (iStores.hasNext()) {
                CertStore cstore = (CertStore)iStores.next();
                Iterator iCert = cstore.getCertificates(sel).iterator();
                if (iCert.hasNext()) {
                    return new TrustAnchor(
                            (X509Certificate)iCert.next(), null);
                }
            }
        } catch (IOException ioe) {
            throw new CertPathValidatorException(ioe);
        } catch (CertStoreException ce) {
            throw new CertPathValidatorException(ce);
        }
        return null;
    }

    private TrustAnchor getResponderTA(BigInteger responderSN, String responderIssuer, X509Certificate[] certChain)
            throws CertPathValidatorException
    {
        // Search the Trust Anchors to see if the responder's certificate
        // is present. If so, return a TrustAnchor with its public key.
        Iterator iTA = trustAnchors.iterator();
        while (iTA.hasNext()) {
            TrustAnchor ta = (TrustAnchor)iTA.next();

            // There should be a X509Certificate in the TrustAnchor.
            X509Certificate trustedCert = ta.getTrustedCert();
            if (trustedCert instanceof X509CertImpl) {
                X509CertImpl x509TrustedCert = (X509CertImpl)trustedCert;
                X500Name responderIssuerDN = (X500Name)x509TrustedCert.getIssuerDN();
                String issuerName =  responderIssuerDN.getRFC2253Name();
                if (issuerName.equals(responderIssuer)) {
                    if (trustedCert.getSerialNumber().equals(responderSN)) {
                        return new TrustAnchor(trustedCert, null);
                    }
                }
            }
            else {
                X500Principal responderIssuer2 = trustedCert.getIssuerX500Principal();
                if (responderIssuer2.getName("RFC2253").equals(responderIssuer)) {
                    if (trustedCert.getSerialNumber().equals(responderSN)) {
                        return new TrustAnchor(trustedCert, null);
                    }
                }
            }
        }

        // Support OCSP transparent case. Search through the
        // given certificate chain until it matches the responder name,
        // then get the corresponding TrustAnchor.
        if (certChain != null) {
            for (int i = 0; i < certChain.length; i++) {
                if (certChain[i] instanceof X509CertImpl) {
                    X509CertImpl x509 = (X509CertImpl)certChain[i];
                    X500Name responderIssuerDN = (X500Name)x509.getIssuerDN();
                    String issuerName =  responderIssuerDN.getRFC2253Name();
                    if (issuerName.equals(responderIssuer)) {
                        if (certChain[i].getSerialNumber().equals(responderSN)) {
                            return new TrustAnchor(certChain[i], null);
                        }
                    }
                }
                else {
                    X500Principal issuer = certChain[i].getIssuerX500Principal();
                    if (issuer.getName("RFC2253").equals(responderIssuer)) {
                        if (certChain[i].getSerialNumber().equals(responderSN)) {
                            return new TrustAnchor(certChain[i], null);
                        }
                    }
                }
            }
        }

        // See if responder's certificate can be found in any
        // CertStore. If so, form a TrustAnchor from the cert.
        Iterator iStores = certStores.iterator();
        X509CertSelector sel = new X509CertSelector();
        sel.setSerialNumber(responderSN);
        try {
            sel.setIssuer(responderIssuer);

            if (debug != null) {
                System.out.println("CERTPATH: get responder cert" +
                        " using selector -" + sel.toString());
            }

            while (iStores.hasNext()) {
                CertStore cstore = (CertStore)iStores.next();
                Iterator iCert = cstore.getCertificates(sel).iterator();
                if (iCert.hasNext()) {
                    return new TrustAnchor(
                            (X509Certificate)iCert.next(), null);
                }
            }
        } catch (IOException ioe) {
            throw new CertPathValidatorException(ioe);
        } catch (CertStoreException ce) {
            throw new CertPathValidatorException(ce);
        }
        return null;

    }

    // Internal method shared by check().
    private void internalCheck(X509Certificate[] certArray, TrustAnchor responderTa)
            throws CertPathValidatorException
    {
        boolean onlyAEECertChecked = PKIXRevocationCheckerImpl.getOnlyCheckEECert(pkixParams);
        int chainLength = onlyAEECertChecked ? 1 : certArray.length;

        final CertStatus[] certStatuses = new CertStatus[chainLength];

        // Construct the list of CertIDs
        CertID[] cid = new CertID[chainLength];
        for (int i = chainLength - 1; i >= 0; i--) {
            if (i == certArray.length -1) {
                TrustAnchor certTa = getTrustAnchor(certArray[i], trustAnchors);
                if (certTa != null) {
                    X509Certificate cert = certTa.getTrustedCert();
                    if (cert != null) {
                        cid[i] = new CertID(cert, certArray[i]);
                    } else {
                        cid[i] = new CertID(certTa.getCAName(),
                                certTa.getCAPublicKey(), certArray[i].getSerialNumber(), null );
                    }
                } else {
                    throw new CertPathValidatorException("Unable to find the issuer cert");
                }
            } else {
                cid[i] = new CertID(certArray[i + 1], certArray[i]);
            }
            if (debug != null) {
                System.out.println("CERTPATH:  OCSPChecker.java:  " +
                        "internalCheck():  CertID[" + i + "] is:  " + cid[i].toString());
            }
        }

        // Construct the list of SingleRequests
        SingleRequest[] singleTbsArray = new SingleRequest[chainLength];
        for (int i = 0; i < chainLength; i++) {
            singleTbsArray[i] = new SingleRequest(cid[i], null);
            if (debug != null) {
                System.out.println("CERTPATH:  OCSPChecker.java:  " +
                        "internalCheck():  SingleRequest[" + i + "] is:  " +
                        singleTbsArray[i].toString() + "\n\n");
            }
        }

        // Statuses of the certs, filled in from stapled responses or OCSP requests.
        CertStatus[] responses = certStatuses;
        boolean requestNeeded = true;

        // ------------------------------------------------------------------------------
        // START SECTION TO PROCESS STAPLED OCSPRESPONSES, IF ANY
        // These stapled OCSPResponses, if any, can be used to avoid the need for OCSPChecker
        // to send an OCSPRequest message.
        // Look up the stapled OCSPResponses for the End-Entity and CA certificates contained
        // within certArray.
        // ------------------------------------------------------------------------------

        // Get the pkixRevocationChecker object from the pkixParams object provided by the caller.
        PKIXRevocationChecker pkixRevocationChecker =
                PKIXRevocationCheckerImpl.getPKIXRevocationCheckerFromPKIXParameters(pkixParams);

        if (pkixRevocationChecker == null) {
            if (debug != null) {
                System.out.println("OCSPChecker.java:  internalCheck():  No RevocationChecker object " +
                        "passed in by caller. ");
            }
        } else {
            // Get the stapled OCSPResponse map out of the RevocationChecker object.
            Map ocspResponses = pkixRevocationChecker.getOcspResponses();
            if (ocspResponses == null) {
                if (debug != null) {
                    System.out.println("OCSPChecker.java:  internalCheck():  No stapled OCSPReponse " +
                            "map was passed in by caller. ");
                }
            } else {
                if (ocspResponses.size() == 0) {
                    if (debug != null) {
                        System.out.println("OCSPChecker.java:  internalCheck():  " +
                                "A stapled OCSPReponse map of size 0 was passed in by caller. ");
                    }
                } else {
                    // The user passed in a stapled OCSPResponse map which is non-null and
                    // greater in size than 0. Check to see if any stapled OCSPResponses within the
                    // map correspond to any certificates within certArray.

                    for (int cei = 0; cei < chainLength; cei++) {
                        CertStatus certStatus = getCertStatus(certArray[cei],
                                (byte[]) ocspResponses.get(certArray[cei]), cid, responderTa);
                        if (certStatus != null) {
                            if (debug != null) {
                                System.out.println("CERTPATH: OCSPChecker.java:  " +
                                        "internalCheck():  A stapled OCSPResponse was found for the ");
                                System.out.println("                             following certificate within PKIXRevocationChecker:");
                                System.out.println(certArray[cei].toString());

                            }
                            certStatuses[cei] = certStatus;
                            if (certStatus.getStatus() == 1) {
                                // A revoked cert makes an OCSPRequest unnecessary; the status
                                // check at the end of this method throws accordingly.
                                requestNeeded = false;
                            }
                        } else {
                            if (debug != null) {
                                System.out.println("CERTPATH: OCSPChecker.java:  " +
                                        "internalCheck():  A stapled OCSPResponse was NOT FOUND for the ");
                                System.out.println("                             following certificate within PKIXRevocationChecker:");
                                System.out.println(certArray[cei].toString());

                            }
                            // No status for this cert, so an OCSPRequest message will be sent.
                            requestNeeded = true;
                            break;
                        }
                    } // end for loop
                }  // end else (the user has provided a stapled OCSPResponse map whose size is > 0)
            }  // end else (the user has provided a stapled OCSPResponse map)
        }  // end else (the user has provided a RevocationChecker object)

        // ------------------------------------------------------------------------------
        // END SECTION TO PROCESS STAPLED OCSPRESPONSES, IF ANY
        // ------------------------------------------------------------------------------

        // Send OCSP requests unless the stapled responses showed a revoked certificate.
        if (requestNeeded) {
            if (debug != null) {
                System.out.println("CERTPATH: OCSPChecker.java:  " +
                        "internalCheck():  Still need to send OCSP request");
            }

            if (responderURL != null) {
                // A single OCSPRequest for all certs is sent to the configured responder.
                OCSPRequest request = null;
                HttpURLConnection con = null;
                if (pkixRevocationChecker == null) {
                    if (debug != null) {
                        System.out.println("CERTPATH:  OCSPChecker.java:  " +
                                "internalCheck():  The pkixRevocationChecker is NULL");
                    }
                    //contrusct an OCSPRequest without OCSPExtensions array
                    request = new OCSPRequest(singleTbsArray);
                } else {
                    if (debug != null) {
                        System.out.println("CERTPATH:  OCSPChecker.java:  " +
                                "internalCheck():  The pkixRevocationChecker is NOT NULL");
                    }

                    // revocationChecker != null, get ocspExtensions from it
                    List<java.security.cert.Extension> ocspExtensions = pkixRevocationChecker.getOcspExtensions();

                    if ( ocspExtensions == null || ocspExtensions.size() == 0 ) {
                        if (debug != null) {
                            System.out.println("CERTPATH:  OCSPChecker.java:  " +
                                    "internalCheck():  No OCSP extensions were supplied in the " +
                                    "RevocationChecker object.");
                        }
                        //contrusct an OCSPRequest without OCSPExtensions array
                        request = new OCSPRequest(singleTbsArray);
                    } else {
                        // OCSP extensions are non-null and non-empty, get them from the RevocationChecker.
                        if (debug != null) {
                            System.out.println("CERTPATH:  OCSPChecker.java:  " +
                                    "internalCheck():  OCSP extensions were supplied in the " +
                                    "RevocationChecker object.");
                        }

                        request = new OCSPRequest(singleTbsArray, convertExtensionListToArray(ocspExtensions));
                        // Now that the request has been created, look through it to see if it
                        // has a NONCE extension.  If so, save its value for later processing.
                        ocspRequestNonce = request.getNonce();
                        if (debug != null) {
                            if ( ocspRequestNonce != null) {
                                System.out.println("CERTPATH:  OCSPChecker.java:  " +
                                        "internalCheck():  A NONCE extension was among the " +
                                        "OCSP extensions supplied in the RevocationChecker object.");
                                System.out.println("CERTPATH:  OCSPChecker.java:  " +
                                        "internalCheck():  NONCE extension value being added to the OCSPRequest = ");
                                System.out.println(toHexString(ocspRequestNonce));
                            } else {
                                System.out.println("CERTPATH:  OCSPChecker.java:  " +
                                        "internalCheck():  No NONCE extension was among the " +
                                        "OCSP extensions supplied in the RevocationChecker object.");
                            }
                        }
                    }
                }
                // else block for revocationChecker != null

                try {
                    con = (HttpURLConnection) responderURL.openConnection();
                    sendRequest(con, request.encode());
                } catch (IOException ioe) {
                    if (!PKIXRevocationCheckerImpl.getSoftFail(pkixParams)) {
                        if (debug != null) {
                            System.out.println("CERTPATH: OCSPChecker.java:  " +
                                    "internalCheck():  Network failure while accessing OCSP " +
                                    "responder defined by system properties.");
                            System.out.println("                                               " +
                                    "SOFT_FAIL is false, so throw the exception.");
                        }

                        throw new CertPathValidatorException(ioe);
                    } else {
                        if (debug != null) {
                            System.out.println("CERTPATH: OCSPChecker.java:  " +
                                    "internalCheck():  Network failure while accessing OCSP " +
                                    "responder defined by system properties.");
                            System.out.println("                                               " +
                                    "SOFT_FAIL is true, so do not throw the exception.");
                        }
                        return;
                    }
                }

                // All the CertIDs are verified in the received BasicOCSPResponse.
                responses = checkResponse(con, cid, responderTa);
            } /* end if(respURL != null) */
            else { // No "ocsp.responseURL" Property was set -- Send the request for each cert.
                for (int i = 0; i < chainLength; i++) {
                    // If there is already a status assigned for this cert,
                    // continue the loop and don't send a new request.
                    if (responses[i] != null) {
                        continue;
                    }
                    // Get an OCSP AIA extension in cert, and then get its value.
                    // Construct a new OCSPConnection object with the location retrieved
                    // from the cert.
                    try {
                        X509CertImpl currCert;
                        if (!(certArray[i] instanceof X509CertImpl)) {
                            try {
                                currCert = new X509CertImpl(certArray[i].getEncoded());
                            } catch (CertificateException ce) {
                                throw new CertPathValidatorException(ce);
                            }
                        } else {
                            currCert = (X509CertImpl) certArray[i];
                        }

                        if (debug != null) {
                            System.out.println("CERTPATH:  OCSPChecker.java:  " +
                                    "internalCheck():  Beginning OCSP processing for the " +
                                    "following SINGLE cert:");
                            System.out.println(currCert.toString());
                        }

                        URL responderUrl = null;
                        Collection<AccessDescription> adList = currCert.getAuthorityInformationAccess();

                        for (AccessDescription ad : adList) {
                            if (ad.getAccessMethod().equals(AccessDescription.Ad_OCSP_Id)) {
                                // Found an OCSP Access Description -- get its URI
                                GeneralName gn = ad.getAccessLocation();
                                // 6 is the URI name type
                                if (gn.getType() == 6) {
                                    try {
                                        URIName uri = (URIName)gn.getName();
                                        responderUrl = new URL(uri.getName());
                                    } catch (MalformedURLException mue) {
                                        if (debug != null)
                                            mue.printStackTrace();
                                    }
                                }
                            }
                        } // end for loop

                        if (responderUrl == null) {
                            if (debug != null) {
                                System.out.println("CERTPATH:  OCSPChecker.java:  " +
                                        "internalCheck():  No OCSP responder URL was found in the cert.");
                            }
                            throw new IOException("Can't learn the responder URL " +
                                    "from the AIA extension of the cert");
                        }
                        else {
                            if (debug != null) {
                                System.out.println("CERTPATH:  OCSPChecker.java:  " +
                                        "internalCheck():  An OCSP responder URL 'WAS FOUND' in the cert.");
                                System.out.println("CERTPATH:  OCSPChecker.java:  " +
                                        "internalCheck():  The OCSP responder URL learned from " +
                                        "the AIA extension is:  " + responderUrl.toString());
                            }

                        }

                        // Start process to poll remote location to check the revocation status
                        HttpURLConnection con =
                                (HttpURLConnection) responderUrl.openConnection();

                        OCSPRequest request = null;
                        if (pkixRevocationChecker == null) {
                            if (debug != null) {
                                System.out.println("CERTPATH:  OCSPChecker.java:  " +
                                        "internalCheck():  The pkixRevocationChecker object is NULL");
                            }
                            //construct an OCSPRequest without OCSPExtensions array
                            request = new OCSPRequest(new SingleRequest[] {singleTbsArray[i]});
                        } else {
                            // revocationChecker != null, get ocspExtensions from it
                            if (debug != null) {
                                System.out.println("CERTPATH:  OCSPChecker.java:  " +
                                        "internalCheck():  The pkixRevocationChecker object is not NULL");
                            }

                            List<java.security.cert.Extension> ocspExtensions = pkixRevocationChecker.getOcspExtensions();

                            if ( ocspExtensions == null ) {
                                if (debug != null) {
                                    System.out.println("CERTPATH:  OCSPChecker.java:  " +
                                            "internalCheck():  No OCSP extensions were supplied in the " +
                                            "RevocationChecker object.");
                                }
                                //construct an OCSPRequest without OCSPExtensions array
                                request = new OCSPRequest(new SingleRequest[] {singleTbsArray[i]});
                            } else {
                                // OCSP extensions are non-null, get the array of Extension objects from the List.
                                if (debug != null) {
                                    System.out.println("CERTPATH:  OCSPChecker.java:  " +
                                            "internalCheck():  OCSP extensions were supplied in the " +
                                            "RevocationChecker object.");
                                }

                                request = new OCSPRequest(new SingleRequest[] {singleTbsArray[i]},
                                        convertExtensionListToArray(ocspExtensions));
                                // Now that the request has been created, look through it to see if it
                                // has a NONCE extension.  If so, save its value for later processing.
                                ocspRequestNonce = request.getNonce();
                                if (debug != null) {
                                    if ( ocspRequestNonce != null) {
                                        System.out.println("CERTPATH:  OCSPChecker.java:  " +
                                                "internalCheck():  A NONCE extension was among the " +
                                                "OCSP extensions supplied in the RevocationChecker object.");
                                        System.out.println("CERTPATH:  OCSPChecker.java:  " +
                                                "internalCheck():  NONCE extension value added to OCSPRequest = ");
                                        System.out.println(toHexString(ocspRequestNonce));
                                    } else {
                                        System.out.println("CERTPATH:  OCSPChecker.java:  " +
                                                "internalCheck():  No NONCE extension was among the " +
                                                "OCSP extensions supplied in the RevocationChecker object.");
                                    }
                                }
                            }
                        } /* end else when revocationChecker is not null*/

                        sendRequest(con, request.encode());

                        CertStatus[] respTmpArray = new CertStatus[1];

                        respTmpArray = checkResponse(con, new CertID[] {cid[i]}, responderTa);
                        responses[i] = respTmpArray[0];

                    } catch (CertificateException ce) {
                        // Something's wrong with the cert.
                        // allow the status for this one to remain as unknown.
                        if (debug != null)
                            System.out.println("CERTPATH: internal error 1 , " + ce.getMessage());
                        responses[i] = null;
                    } catch (IOException ioe) {
                        // Communication error with the AIA URL
                        // allow the status for this one to remain as unknown.
                        if (debug != null)
                            System.out.println("CERTPATH: internal error 2, " + ioe.getMessage());

                        if (PKIXRevocationCheckerImpl.getSoftFail(pkixParams)) {
                            if (debug != null) {
                                System.out.println("CERTPATH: OCSPChecker.java:  " +
                                        "internalCheck():  Network failure while accessing OCSP " +
                                        "responder defined by AIA extension.");
                                System.out.println("                                               " +
                                        "SOFT_FAIL is true, so build artificial successful CertStatus.");
                            }
                            responses[i] = new CertStatus(0, null, null);
                        }
                        else {
                            responses[i] = null;
                        }
                    } catch (CertPathValidatorException cpve) {
                        // most likely to be a wrong OCSPResponse.
                        // allow the status for this one to remain as unknown.
                        if (debug != null)
                            System.out.println("CERTPATH: internal error 3, " + cpve.getMessage());
                        responses[i] = null; // Remains an unknown.
                    }
                } // end for loop for transparent processing of responses[]
            } // end else for transparent processing
        }
        // Now the responses set contains the cert verification status.
        for (int i = 0; i < chainLength; i++) {
            if (responses[i] == null) {
                if (debug != null) {
                    System.out.println("CERTPATH: error getting cert status " +
                            "for certificate, serial number is " +
                            certArray[i].getSerialNumber() +
                            ", subject is " +
                            certArray[i].getSubjectDN().getName());
                    System.out.println("CERTPATH: OCSPChecker.java:  " +
                            "internalCheck():  Throwing revocation exception for the cert below.");
                    System.out.println("                                               System property " +
                            "or option onlyCheckEECerts==" + onlyAEECertChecked);
                    System.out.println(certArray[i].toString());
                }
                CertPathValidatorException ce =
                        new CertPathValidatorException("certificate status undetermined",
                                new OCSPCertPathStatusUnknownException(responses, certArray, certPath),
                                certPath,
                                i,
                                CertPathValidatorException.BasicReason.UNDETERMINED_REVOCATION_STATUS);

                // Set a flag in the OCSPCertPathStatusUnknownException object to indicate
                // whether the SoftFail flag was set when this exception was thrown, so
                // that other code can determine what to do with it.
                PKIXRevocationCheckerImpl.isSoftFailException(ce, pkixParams);

                throw ce;
            }
            switch (responses[i].getStatus()) {
                case 0:
                    if (debug != null) {
                        System.out.println("CERTPATH: cert status is " + responses[i].toString() +
                                " for certificate " +
                                certArray[i].getSerialNumber() +
                                ", subject is " +
                                certArray[i].getSubjectDN().getName());
                    }
                    break;

                case 1:
                    if (debug != null) {
                        System.out.println("CERTPATH: cert status is  " + responses[i].toString() +
                                " for certificate " +
                                certArray[i].getSerialNumber() +
                                ", subject is " +
                                certArray[i].getSubjectDN().getName());
                        System.out.println("CERTPATH: OCSPChecker.java:  " +
                                "internalCheck():  Throwing revocation exception for the cert below.");
                        System.out.println("                                               System property " +
                                "onlyCheckEECerts==" + onlyAEECertChecked);
                        System.out.println(certArray[i].toString());
                    }
                    throw new CertPathValidatorException("certificate is revoked",
                            new OCSPCertRevokedException(certPath, i), certPath, i);
                case 2:
                    if (debug != null) {
                        System.out.println("CERTPATH: cert status is " + responses[i].toString() +
                                " for certificate serial number " +
                                certArray[i].getSerialNumber() +
                                ", subject is " +
                                certArray[i].getSubjectDN().getName());
                        System.out.println("CERTPATH: OCSPChecker.java:  " +
                                "internalCheck():  Throwing revocation exception for the cert below.");
                        System.out.println("                                               System property " +
                                "onlyCheckEECerts==" + onlyAEECertChecked);
                        System.out.println(certArray[i].toString());
                    }

                    CertPathValidatorException ce =
                            new CertPathValidatorException("certificate status unknown",
                                    new OCSPCertPathStatusUnknownException(responses, certArray, certPath),
                                    certPath,
                                    i,
                                    CertPathValidatorException.BasicReason.UNDETERMINED_REVOCATION_STATUS);

                    // Set a flag in the OCSPCertPathStatusUnknownException object to indicate
                    // whether the SoftFail flag was set when this exception was thrown, so
                    // that other code can determine what to do with it.
                    PKIXRevocationCheckerImpl.isSoftFailException(ce, pkixParams);

                    throw ce;
                default:
                    //should never be here
                    break;
            }
        } // end for
    }

    // Reads the OCSPResponse from the connection, checks its nonce, verifies
    // the signature, and returns the CertStatus that corresponds to each CertID
    private CertStatus[] checkResponse(HttpURLConnection con, CertID[] cid,
                                       TrustAnchor responderTa ) throws CertPathValidatorException {

        // Note that "cid" may contain the CertIDs of the End-Entity and CA certs
        // (if any) within the chain.

        // CertStatus is a return value.
        CertStatus[] certStatus = null;
        BasicOCSPResponse basicOcspResponse = null;
        OCSPResponse ocspResponse;

        if (debug != null) {
            try {
                if (con.getResponseCode() != HttpURLConnection.HTTP_OK)
                    throw new CertPathValidatorException("Received HTTP error: " + con.getResponseCode()
                            + " - " +
                            con.getResponseMessage());
            } catch (IOException ioe) {
                if (debug != null)
                    ioe.printStackTrace();
            }
        }

        InputStream in = null;
        try {
            in = con.getInputStream();
        } catch (IOException ioe) {
            throw new CertPathValidatorException(ioe);
        }
        byte[] respBytes = null;
        int contentLength = con.getContentLength();

        // Read the bytes from the response into respBytes
        try {
            respBytes = IOUtils.readFully(in, contentLength, false);
        } catch (IOException ioe) {
            if (debug != null)
                ioe.printStackTrace();
            throw new CertPathValidatorException(ioe);
        } finally {
            try {
                in.close();
            } catch (IOException ioe) {
                if (debug != null)
                    ioe.printStackTrace();
            }
        }

        try {
            ocspResponse = new OCSPResponse(respBytes);
        } catch (IOException ioe) {
            if (debug != null) {
                System.out.println("OCSPChecker.java:  checkResponse():  The " +
                        "following exception was thrown while");
                System.out.println("                                     creating an OCSPResponse object from    ");
                System.out.println("                                     the byte array:                         ");
                System.out.println(ioe.toString());
                ioe.printStackTrace();
            }
            throw new CertPathValidatorException(ioe);
        }

        // 0 is the successful response status
        if (ocspResponse.getResponseStatus().getStatus() != 0) {
            throw (CertPathValidatorException) new CertPathValidatorException(
                    "Unsuccessful OCSP response")
                    .initCause(new OCSPException(OCSPException.setResponseErrorMsg(
                            ocspResponse.getResponseStatus().getStatus())));
        }

        // ------------------------------------------------------------------------------
        // START Nonce Process for the OCSP response.
        // ------------------------------------------------------------------------------
        ocspResponseNonce = ocspResponse.getNonce();
        if (ocspRequestNonce != null) {
            // The OCSPRequest was created in the internalCheck() method AND a
            // Nonce was added to the message.
            // Compare the Nonce extension value received on the OCSPResponse with the
            // Nonce extension value sent on the OCSPRequest.

            if (debug != null) {
                System.out.println("CERTPATH: OCSPChecker.java:  " +
                        "checkResponse():  A nonce extension was included on the OCSPRequest");
                System.out.println("                                               " +
                        "Compare it to the one echoed   on the OCSPResponse");
            }

            if (ocspResponseNonce == null) {
                // A nonce was sent on the OCSPRequest, but the OCSPResponse did
                // not echo one back.
                throw new CertPathValidatorException("Nonce was not echoed on OCSPResponse");
            }

            if (ocspRequestNonce.length != ocspResponseNonce.length) {
                // A nonce was sent on the OCSPRequest and another was received on
                // the OCSPResponse, but the length of each differs.
                throw new CertPathValidatorException(
                        "Nonce value sent on the OCSPRequest is a different length than " +
                                "the Nonce value received on the OCSPResponse");
            }

            // The length of the nonce's is identical.  Compare the value of each of
            // the bytes.
            for (int i=0; i<ocspRequestNonce.length; i++) {
                if (ocspRequestNonce[i] != ocspResponseNonce[i]) {
                    // The value of at least one byte in the Nonce sent on the OCSPRequest is
                    // not the same as the value of the corresponding byte in the Nonce received
                    // on the OCSPResponse.
                    throw new CertPathValidatorException("Nonce value sent on the OCSPRequest does " +
                            "not match the Nonce value received on the OCSPResponse");
                }
            }

            if (debug != null) {
                System.out.println("CERTPATH: OCSPChecker.java:  checkResponse():  The " +
                        "nonce extension received on the OCSPResponse matches the one sent on the OCSPRequest.");
            }
        } // end if (ocspRequestNonce != null)
        // ------------------------------------------------------------------------------
        // END Nonce Process for the OCSP response.
        // ------------------------------------------------------------------------------

        byte[] rb = ocspResponse.getResponseData();
        if (rb != null) {
            // parse the basic response
            try {
                if (debug != null)
                    System.out.println("Get response type: " + ocspResponse.getResponseType());

                basicOcspResponse = new BasicOCSPResponse(ocspResponse.getResponseData(), pkixParams.getDate());
            } catch (IOException ioe) {
                if (debug != null)
                    ioe.printStackTrace();
                throw new CertPathValidatorException(ioe);
            }
            // verify the signature
            Set<TrustAnchor> tas = new HashSet<TrustAnchor>();
            if(responderTa == null) {
                // no responder trust anchor: trust the issuers of the checked certs
                for(int i =0; i < cid.length; i++) {
                    TrustAnchor ta = new TrustAnchor(cid[i].getIssuerName(), cid[i].getIssuerPublicKey(), null);
                    if(!tas.contains(ta))
                        tas.add(ta);
                }
            } else
                tas.add(responderTa);
            try {
                basicOcspResponse.verify(tas);
            } catch (OCSPException oe) {
                if (debug != null) {
                    System.out.println("CERTPATH:  OCSPChecker.java:  " +
                            "checkOCSPResponse():  The following exception was thrown" +
                            " while trying to verify the BasicOCSPResponse:");
                    System.out.println(oe.toString());
                    oe.printStackTrace();
                }
                throw new CertPathValidatorException(oe);
            }

            certStatus = new CertStatus[cid.length];
            for(int i = 0; i < cid.length; i++) {
                SingleResponse sr = basicOcspResponse.getSingleResponse(cid[i]);
                // we do not have a status for this cert, leave it null.
                if(sr == null) {
                    certStatus[i] = null;
                } else {
                    Date thisUpdate = sr.getThisUpdate();
                    Date nowUtc = new Date();

                    // a stale or not yet valid response gives no status
                    Date nextUpdate = sr.getNextUpdate();
                    if (nextUpdate != null && nextUpdate.before(nowUtc)) {
                        certStatus[i] = null;
                        continue;
                    }
                    if (thisUpdate.after(nowUtc)) {
                        certStatus[i] = null;
                        continue;
                    }

                    certStatus[i] = sr.getCertStatus();
                    continue;
                }
            }
        } else
        // response bytes are null.
            throw new CertPathValidatorException("No data was found in the OCSPResponse");
        return certStatus;
    }

    // This method sends an OCSP Request to the OCSP responder
    private void sendRequest(HttpURLConnection con, byte[] bytesToSend)
            throws IOException
    {
        con.setConnectTimeout(CertPathSystemProperties.getOCSPConnectTimeout());
        con.setReadTimeout(CertPathSystemProperties.getOCSPConnectTimeout());
        con.setDoOutput(true);
        con.setDoInput(true);
        con.setRequestMethod("POST");
        con.setRequestProperty("Content-type", "application/ocsp-request");
        con.setRequestProperty("Content-length", String.valueOf(bytesToSend.length));
        OutputStream os = con.getOutputStream();
        os.write(bytesToSend);
        os.flush();
        os.close();
        return;
    }

    private TrustAnchor getTrustedCert(X509Certificate cert,
                                       List certStores)
    {

        Iterator storeIt = certStores.iterator();
        X500Principal certIssuer = cert.getIssuerX500Principal();
        while (storeIt.hasNext()) {
            CertStore store = (CertStore) storeIt.next();
            X509CertSelector sel = new X509CertSelector();

            try {
                sel.setSubject(certIssuer.getName("RFC2253"));
            } catch (IOException ioe) {
                // bad issuer name, check next cert store.
                if (debug != null)
                    System.out.println(ioe.getMessage());
                continue;
            }

            Collection certCol = null;
            try {
                certCol = store.getCertificates(sel);
            } catch (CertStoreException cse) {
                // cert store without the defined cert, check next cert store.
                if (debug != null)
                    System.out.println(cse.getMessage());
                continue;
            }

            if (certCol.size() > 0) {
                Iterator iter = certCol.iterator();
                if (iter.hasNext()) {
                    X509Certificate candidateCert = (X509Certificate) iter.next();
                    try {
                        cert.verify(candidateCert.getPublicKey());
                    } catch (Exception e) {
                        if (debug != null)
                            System.out.println("CERTPATH: can not verify the signature" + e.getMessage());
                    }
                    return new TrustAnchor(candidateCert, null);
                }
            }
        }

        return null;
    }

    private TrustAnchor getTrustAnchor(X509Certificate cert,
                                       Set responderTas)
    {

        Iterator taIt = responderTas.iterator();
        X500Principal certIssuer = cert.getIssuerX500Principal();
        while (taIt.hasNext()) {
            TrustAnchor ta = (TrustAnchor) taIt.next();

            X509Certificate trustedCacert = ta.getTrustedCert();
            // there is TA with authoritative cert
            if (trustedCacert != null) {
                X500Principal taSubk = trustedCacert.getSubjectX500Principal();
                if (taSubk.equals(certIssuer)) {
                    return ta;
                }
            } else {
                String caName = ta.getCAName();
                PublicKey caPubKey = ta.getCAPublicKey();
                String certIssureName = certIssuer.getName("RFC2253");

                if (caName.equals(certIssureName)) {
                    try {
                        cert.verify(caPubKey);
                    } catch (Exception e) {
                        if (debug != null) {
                            System.out.println("CERTPATH: try to find the " +
                                    "trust anchor of the cert chain " +
                                    e.getMessage());
                        }

                        continue;
                    }
                    return ta;
                }
            }
        }

        if (debug != null) {
            System.out.println("CERTPATH: failed to find the trust anchor");
        }

        return null;
    }

    CertStatus getCertStatus(X509Certificate cert, byte[] ocspResponseBytes,
                             CertID[] cid, TrustAnchor responderTa)
            throws CertPathValidatorException
    {
        if (cert == null || ocspResponseBytes == null) {
            throw new CertPathValidatorException("Bad entry found witin the stapled OCSPResponses " +
                    "supplied by the user within the PKIXRevocationChecker object.");
        }

        BigInteger certSubjectSN = cert.getSerialNumber();
        if (certSubjectSN == null) {
            if (debug != null) {
                System.out.println("OCSPChecker.java:  getCertStatus():  Unable to read the serial " +
                        "number from the following \"stapled\" X509Certificate.");
                System.out.println("                                     " +
                        "Throwing CertPathValidatorException.             ");
                System.out.println(cert.toString());
            }
            throw new CertPathValidatorException("Unable to read the serial number from a " +
                    "\"stapled\" X509Certificate.");
        }

        OCSPResponse ocspResponseObject;
        try {
            ocspResponseObject = new OCSPResponse(ocspResponseBytes);
        } catch (IOException ioe) {
            if (debug != null) {
                System.out.println("OCSPChecker.java:  getCertStatus():  Unable to convert the " +
                        "stapled OCSPResponse bytes, passed by the user within");
                System.out.println("                                     " +
                        "PKIXRevocationChecker, to an OCSPResponse object.");
                System.out.println("                                     " +
                        "Throwing CertPathValidatorException.             ");
            }
            throw new CertPathValidatorException("Unable to convert the stapled OCSPResponse " +
                    "bytes, passed by the user within PKIXRevocationChecker, to an OCSPResponse object.",
                    ioe);
        }

        BasicOCSPResponse basicOcspResponse;
        byte[] berBasicOCSPResponse = ocspResponseObject.getResponseData();
        if (berBasicOCSPResponse != null) {
            try {
                if (debug != null)
                    System.out.println("Get response type: " + ocspResponseObject.getResponseType());

                // Convert the response data to a BasicOCSPResponse object.
                basicOcspResponse = new BasicOCSPResponse(berBasicOCSPResponse, pkixParams.getDate());
            } catch (IOException ioe) {
                if (debug != null)
                    ioe.printStackTrace();
                throw new CertPathValidatorException(ioe);
            }
        } else {
            throw new CertPathValidatorException("No data was found within the stapled OCSPResponse " +
                    "passed in for the certificate with the following subject dn:  " +
                    cert.getSubjectX500Principal().toString());
        }

        // Trust the issuers of the checked certs and the responder, if any.
        Set<TrustAnchor> tas = new HashSet<TrustAnchor>();
        for (int i = 0; i < cid.length; i++) {
            TrustAnchor ta = new TrustAnchor(
                    cid[i].getIssuerName(), cid[i].getIssuerPublicKey(), null);
            if (!tas.contains(ta))
                tas.add(ta);
        }
        if (responderTa != null && !tas.contains(responderTa))
            tas.add(responderTa);

        try {
            basicOcspResponse.verify(tas);
        } catch (OCSPException oe) {
            if (debug != null) {
                System.out.println("CERTPATH:  OCSPChecker.java:  " +
                        "getCertStatus():  The following exception was thrown" +
                        " while trying to verify the BasicOCSPResponse portion of the stapled " +
                        "OCSPResponse passed in for the certificate with the following subject dn:  " +
                        cert.getSubjectX500Principal().toString());
                System.out.println(oe.toString());
                oe.printStackTrace();
            }
            throw new CertPathValidatorException(oe);
        }

        // 0 is the successful response status
        if (ocspResponseObject.getResponseStatus().getStatus() != 0) {
            throw (CertPathValidatorException) new CertPathValidatorException(
                    "OCSP response carrying unsuccessful status was passed as a " +
                            "stapled OCSPResponse by the user within PKIXRevocationChecker")
                    .initCause(new OCSPException(OCSPException.setResponseErrorMsg(
                            ocspResponseObject.getResponseStatus().getStatus())));
        }

        CertID certID;
        // Look for the single response whose CertID matches the serial number
        // of the cert passed in.
        Map certMap;
        try {
            certMap = ocspResponseObject.getCertIDToSingleResponseMap(ocspResponseBytes, pkixParams.getDate());
        } catch (IOException e) {
            throw new CertPathValidatorException(
                    "An exception was thrown while getting the \"CertID\" to " +
                            "\"SingleResponse\" map from the stapled OCSPResponse bytes.");
        }

        for (Object o : certMap.entrySet()) {
            Map.Entry pair = (Map.Entry) o;
            certID = (CertID) pair.getKey();
            SingleResponse singleResp = (SingleResponse)pair.getValue();
            // See if there is an entry for the cert serial number.
            if (certID.getTargetCertSerialNumber().equals(certSubjectSN)) {
                // a stale or not yet valid response gives no status
                Date nowUtc = new Date();
                Date nextUpdate = singleResp.getNextUpdate();
                if (nextUpdate != null && nextUpdate.before(nowUtc)) {
                    continue;
                }
                if (singleResp.getThisUpdate().after(nowUtc)) {
                    continue;
                }
                return singleResp.getCertStatus();
            }
        }

        // There was a stapled OCSPResponse passed in, but there is no status info.
        // within it that is relevant to the cert passed in.
        return null;
    }

    /*This method consumes List and converts it to an Extension[] array for handling an OCSPRequest*/
    private Extension [] convertExtensionListToArray(List<java.security.cert.Extension> ocspExtensions) {

        Extension[] ocspExtensionsArray = new Extension[ocspExtensions.size()];

        Iterator it = null;
        java.security.cert.Extension certExtension;

        int extIndex = 0;
        it = ocspExtensions.iterator();
        while(it.hasNext()) {
            certExtension = (java.security.cert.Extension)it.next();
            ocspExtensionsArray[extIndex] = (Extension)certExtension;
            if(debug != null) {
                System.out.println("==========================================================================");
                System.out.println("OCSPChecker.java:  ConvertExtensionListToArray():  DUMPING THE CONTENTS OF THE NONCE EXTENSION PASSED IN:");
                System.out.println("OCSPChecker.java:  ConvertExtensionListToArray():  THE OID IS:  " + ocspExtensionsArray[extIndex].getExtensionId().toString());
                System.out.println("OCSPChecker.java:  ConvertExtensionListToArray():  THE ISCRITICAL IS:  " + ocspExtensionsArray[extIndex].isCritical());
                System.out.println("OCSPChecker.java:  ConvertExtensionListToArray():  THE EXTENSION VALUE IS:  " + toHexString(ocspExtensionsArray[extIndex].getExtensionValue()));
                System.out.println("==========================================================================");

            }
            extIndex++;
        }

        return ocspExtensionsArray;
    }


    /*This method returns the hex String for a byte []*/
    public static String toHexString(byte[] buf) {
        StringBuffer sb = new StringBuffer();
        final char[] hexChars = { '0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'A', 'B',
                'C', 'D', 'E', 'F' };

        int nextByte = 0;
        int length = buf.length;
        for (int i = 0; i < length; i++) {
            if (i % 16 == 0) {
                sb.append('\n');
            }

            nextByte = (buf[i] & 0xf0) >> 4;
            sb.append( hexChars[nextByte] );
            nextByte = buf[i] & 0x0f;
            sb.append( hexChars[nextByte] );

            sb.append(' ');

        }
        return sb.toString();
    }

}
