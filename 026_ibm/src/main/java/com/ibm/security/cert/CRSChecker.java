package com.ibm.security.cert;

import com.ibm.misc.Debug;
import com.ibm.security.util.DerValue;
import com.ibm.security.x509.AuthorityKeyIdentifierExtension;
import com.ibm.security.x509.CRLDistributionPointsExtension;
import com.ibm.security.x509.CRLReasonCodeExtension;
import com.ibm.security.x509.DistributionPoint;
import com.ibm.security.x509.DistributionPointName;
import com.ibm.security.x509.GeneralName;
import com.ibm.security.x509.GeneralNameInterface;
import com.ibm.security.x509.GeneralNames;
import com.ibm.security.x509.GeneralNamesException;
import com.ibm.security.x509.IssuingDistributionPointExtension;
import com.ibm.security.x509.OIDMap;
import com.ibm.security.x509.PKIXExtensions;
import com.ibm.security.x509.RDN;
import com.ibm.security.x509.ReasonFlags;
import com.ibm.security.x509.X500Name;
import com.ibm.security.x509.X509CRLEntryImpl;
import com.ibm.security.x509.X509CRLImpl;
import com.ibm.security.x509.X509CertImpl;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.AccessController;
import java.security.Principal;
import java.security.PrivilegedAction;
import java.security.PublicKey;
import java.security.cert.CRLException;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertStore;
import java.security.cert.CertStoreException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.PKIXReason;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLSelector;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.naming.CompositeName;
import javax.naming.InvalidNameException;
import javax.naming.directory.DirContext;
import javax.security.auth.x500.X500Principal;

/**
 * The CRSChecker checks the revocation status of a certificate by
 * processing the CRL's within the local CRLCache and/or retrieving and
 * processing the certificate's CRL distribution points.
 */
public class CRSChecker 
{
    /**
     * Every trace block below tests debug for null before printing to System.out, so when this
     * field is null the tracing adds no output and no work beyond the test.
     */
    private static final Debug debug = Debug.getInstance("certpath");

    // The myExtensions array contains the object identifier for the CRL
    // Distribution Point extension.
    static final String[] myExtensions = 
    {
        OIDMap.getOID("x509.info.extensions.CRLDistributionPoints").toString()
    };
    
    // The deltaCRLAttrIDArray, baseCRLAttrIDArray, baseARLAttrIDArray, and
    // allCRLAttrIDArray arrays contain the names of the
    // LDAP attributes which contain the associated CRLs.  
    static final String[] deltaCRLAttrIDArray = 
    {
        "deltaRevocationList"
    };
    /**
     * Attribute list that updateCompositeCRL reads from the directory for the base CRL of an
     * end-entity certificate.
     */
    static final String[] baseCRLAttrIDArray  = 
    {
        "certificateRevocationList"
    };
    /**
     * Attribute list that updateCompositeCRL reads for the base CRL when it is told the
     * certificate is a CA.
     */
    static final String[] baseARLAttrIDArray  = 
    {
        "authorityRevocationList"
    };
    /**
     * Used by createCompositeCRLWithDPName to fetch every kind of CRL in one directory read; each
     * name appears plain and with the ;binary LDAP option, so a directory that stores either form
     * is matched.
     */
    static final String[] allCRLAttrIDArray   = 
    {
        "authorityRevocationList",
        "authorityRevocationList;binary",
        "certificateRevocationList",
        "certificateRevocationList;binary",
        "deltaRevocationList",
        "deltaRevocationList;binary"
    };

    // The following parameters are obtained from the CertPathValidator's 
    // PKIXParameters and are used extensively in the CRLS processing logic.
    //
    // The certPath is the input CertPath to be validated.
    private CertPath certPath;
    // The certStores is the collection of all CertStores specified on the input 
    // PKIXParameters which contain CRL's to be used in the certificate 
    // revocation status determination of input certificate.
    private Collection certStores;
    /**
     * When true, check() appends each certificate it passes to willBeTrustedCollection, so CRLs
     * signed by certificates already checked higher up the path can be accepted for the
     * certificates below them.
     */
    private boolean trustCertPathForCRLs;
    // The useDeltas boolean determines whether delta CRL's should be used
    // in the certificate revocation status determination of the input cert.
    private boolean useDeltas;
    /**
     * Trust anchors; the constructor searches them for the issuer of the path's last certificate,
     * and isIssuerTrusted and createOneCompositeCRL search them for the signers of CRLs.
     */
    private Set trustBaseSet;
    /**
     * Date handed to CompositeCRL.getStatus and update, and compared with the nextUpdate of cached
     * composites in getCompositeCRLByDPName and updateCachesFromCertStores.
     */
    private Date validationDate;
    /**
     * Size of the path, fixed at construction; currentCertIndex starts at this value minus one and
     * counts down to zero.
     */
    private int numberOfCertsInCertPath;
    /**
     * Provider name passed through to the signature and issuer searches in CertPathUtil and to
     * CompositeCRL.update.
     */
    private String sigProvider;
    /**
     * Stores of type Collection taken from certStores, or null when there are none; filled once in
     * the constructor.
     */
    private Collection ibmCollectionCertStores = null;
    // The currentCertIndex represents the index of the certificate being
    // processed in the certPath.
    private int currentCertIndex;
    /**
     * Grows by one certificate per passed check() when trustCertPathForCRLs is true; it is handed
     * to the CertPathUtil issuer searches and to isIssuerTrusted so those certificates can act as
     * CRL signers.
     */
    private Vector willBeTrustedCollection;

    // The CRL's obtained from the cert stores, keyed by issuer principal.
    private Hashtable CRLCache = new Hashtable();

    /**
     * Seven entries, all true except index 0; check() passes this array to
     * processDistributionPoints as its userReasons argument.
     */
    private boolean[] userReasons = 
    {
        false,
        true,
        true,
        true,
        true,
        true,
        true
    };

    /**
     * Starts as the anchor that issued the path's last certificate and is replaced after each
     * check() by the certificate just checked, so during a call it holds the issuer of the
     * certificate being checked when the path is ordered target first.
     */
    private TrustAnchor trustAnchor;
    // CHECK_INTERVAL determines how long a cached CompositeCRL is used
    // before it is refreshed.
    private final static int CHECK_INTERVAL = 10*60000;
    /**
     * Nine entries, all true; reasonsMask is compared with Arrays.equals, so it must also have
     * exactly nine entries for the comparison ever to succeed.
     */
    private final static boolean[] ALL_REASONS = 
    {
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true
    };

    /**
     * Both flags are reset to false at the start of every checkCRLCache call, so their values
     * always refer to the certificate being checked.
     */
    private boolean certificateHoldEncounteredForThisCert;
    private boolean certificateRemoveEncounteredForThisCert;

    /**
     * Constructs a CRSChecker for a certificate revocation status algorithm check.
     * The constructor caches the input parameters to be used in the revocation 
     * status determination of the input certificate.
     * 
     * @param certPath is the input CertPath to be validated.
     * @param certStores is the collection of all CertStores specified on the 
     *        input PKIXParameters which contain CRL's to be used in the certificate
     *        revocation status determination of input certificate
     * @param trustCertPathForCRLs whether the certificates of the path are trusted for CRL processing
     * @param useDeltas whether delta CRL's are used
     * @param trustBaseSet the trust anchors
     * @param validationDate the validation date
     * @param revocationEnabled not used
     * @param sigProvider the signature provider
     * @throws CertPathValidatorException
     */
    public CRSChecker(CertPath certPath, Collection certStores,
                      boolean trustCertPathForCRLs, boolean useDeltas,
                      Set trustBaseSet, Date validationDate, boolean revocationEnabled,
                      String sigProvider) throws CertPathValidatorException 
    {
        // Cache the input parameters
        this.certPath = certPath;
        this.certStores = certStores;
        this.trustCertPathForCRLs = trustCertPathForCRLs;
        this.useDeltas = useDeltas;
        this.trustBaseSet = trustBaseSet;
        this.validationDate = validationDate;
        this.sigProvider = sigProvider;

        // Get the list of certificates from the certPath
        List certList = certPath.getCertificates();
        // Get the size of the certList
        this.numberOfCertsInCertPath = certList.size();

        // Initialize currentCertIndex to the index of the last certificate in the certPath
        currentCertIndex = this.numberOfCertsInCertPath - 1;

        // Create a Vector to temporarily store the certificates that 
        // will be trusted when certificate/CRL path building and validation
        // is being performed, if the "trust CertPath for CRL/certPath building
        // and validation" boolean is set to true.
        willBeTrustedCollection = new Vector();

        // This call and setCRLCache on the next statement must follow the certPath assignment
        // above, because setCRLCache reads certPath to build the selector for LDAP stores.
        // setCRLCache fills the CRLCache field and returns that same table, so the assignment
        // keeps the object already in place.
        ibmCollectionCertStores = getIBMCollectionCertStores(certStores);

        // Set the CRLCache from the cert stores 
        CRLCache=setCRLCache(certStores);

        // Declare an X509Certificate
        X509Certificate certificate = null;

        // Check the enableDELTACRL property
        if(checkDELTACRLEnabled()) {
            // The enableDELTACRL property can only switch delta CRLs on; when it is unset or not
            // "true" the useDeltas argument stands.
            this.useDeltas = true;
        }

        // Tracing only; the property readers called here print their own lines as well when debug
        // is set.
        if (debug != null) {
            System.out.println("\nCERTPATH:  CRSChecker.java:  CRSChecker():  METHOD ENTRY");
            if(this.useDeltas) {
                System.out.println("useDeltas is set to 'true'");
            }
            else {
                System.out.println("useDeltas is set to 'false'");
            }
            if(checkCRLDPEnabled()) {
                System.out.println("checkCRLDPEnabled is set to 'true'");
                System.out.println("  This means that the method 'processDistributionPoints()' will be called.");
            }
            else {
                System.out.println("checkCRLDPEnabled is set to 'false'");
                System.out.println("  This means that the method 'processDistributionPoints()' will NOT be called.");
            }
        }

        // Get the last certificate from the certpath
        if (this.numberOfCertsInCertPath > 0) {
            // The last certificate is the one nearest the anchors, so its issuer is the one looked
            // up among trustBaseSet to seed trustAnchor.
            certificate =(X509Certificate)certList.get(this.numberOfCertsInCertPath-1);
        }

        // With an empty path certificate stays null, no anchor is looked up, and trustAnchor is
        // left null.
        if(certificate != null) {
            trustAnchor = null;
            try {
                // Find the TrustAnchor associated with the certificate to be verified
                trustAnchor = CertPathUtil.findIssuer(
                    certificate,
                    trustBaseSet,
                    sigProvider);
            }
            catch (CertPathValidatorException cpve) {
                // A missing anchor is reported against the last index, the position of the
                // certificate whose issuer was not found, with the search failure as the cause.
                throw new CertPathValidatorException(
                    "The certificate issued by "+
                    certificate.getIssuerX500Principal().toString()+
                    " is not trusted",
                    cpve,
                    certPath,
                    this.numberOfCertsInCertPath-1);
            }
        }
        if (debug != null) {
            System.out.println("CERTPATH:  CRSChecker.java:  CRSChecker():  METHOD EXIT\n");
        }
    }

    /**
     * Initializes the internal state of this CRSChecker.
     * 
     * @param forward a boolean indicating whether to scan forward or in reverse order
     * @throws CertPathValidatorException if forward is true
     */
    public void init (boolean forward) throws CertPathValidatorException {
        // Throw an exception if the certificates are being passed in in the forward direction
        if (forward) {
            // Only reverse order is accepted: currentCertIndex counts down from the last
            // certificate and trustAnchor is seeded from that certificate's issuer.
            throw new CertPathValidatorException("The direction of forward is not supported");
        }
        // Reverse init changes no state; currentCertIndex and trustAnchor are set only by the
        // constructor and advanced by check, so an instance walks its path once.
        return;
    }

    /** Indicates if forward checking is supported. Forward checking is not supported by this class
     *  @return false
     */
    public boolean isForwardCheckingSupported() {
        // Matches init(), which throws for forward order.
        return false;
    }

    /**
     * Get a Set of the supported extensions
     * @return   null
     */
    public Set getSupportedExtensions() {
        // Null is returned rather than a set of OIDs; check() neither reads nor removes entries
        // from unresolvedCritExts.
        return null;
    }

    /**
     * Performs the revocation status check on the certificate using its internal
     * state.
     * 
     * @param cert    The Certificate
     * @param unresolvedCritExts a Collection of OID strings repesenting the
     *                current set of unresolved critical extensions
     * @throws CertPathValidatorException
     */
    public void check(Certificate cert, Collection<String> unresolvedCritExts) throws CertPathValidatorException 
    {
        // Instantiate the reasonsMask for this certificate
        boolean[] reasonsMask = 
        {
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false
        };

        // reasonsMask is created fresh for each certificate with nine false entries and is shared
        // by checkCRLCache and processDistributionPoints, so reasons covered by verified cached
        // CRLs still count toward the ALL_REASONS test of the distribution point step.
        if (debug != null) {
            System.out.println("\n");
            System.out.println("\nCERTPATH:  CRSChecker.java:  check():  METHOD ENTRY");
            System.out.println("\nCERTPATH:  CRSChecker.java:  check():  Check the revocation status of");
            System.out.println("                                       the input certificate.");
        }

        // Obtain the certificate from the cert object
        X509Certificate x509Cert  = (X509Certificate) cert;

        // Get the IssuerX500Principal from the cert
        X500Principal issuerX500Principal = x509Cert.getIssuerX500Principal();
        
        // Get the SubjectX500Principal from the cert
        X500Principal subjectX500Principal = x509Cert.getSubjectX500Principal();

        // Compare the IssuerX500Principal and the SubjectX500Principal to determine 
        // whether or not this is a self-issued cert
        if (issuerX500Principal.equals(subjectX500Principal)) {
            // No need to process the CRL for this cert; it becomes the
            // trust anchor for the next certificate in the chain.
            try {
                // A certificate whose issuer equals its subject gets no revocation check: it
                // becomes the anchor for the next certificate, skips the status switch below, and
                // is not added to willBeTrustedCollection even when trustCertPathForCRLs is true.
                this.trustAnchor = new TrustAnchor(x509Cert, null);
            }
            catch(IllegalArgumentException illExc) {
                // The failure is tied to the current index with the NO_TRUST_ANCHOR reason so the
                // caller can tell which certificate could not serve as an anchor.
                throw new CertPathValidatorException(
                    "Fail to instantiate trust anchor for certificate revocation status processing",
                            illExc,
                            this.certPath,
                            this.currentCertIndex,
                            PKIXReason.NO_TRUST_ANCHOR);
            }
            // Decrement the currentCertIndex in order to progress to the next lowest-level certificate in the chain
            this.currentCertIndex--;
            if (debug != null) {
                System.out.println("CERTPATH:  CRSChecker.java:  check():  METHOD EXIT\n");
                System.out.println("\n");
            }
            // Early return: currentCertIndex was already moved past this certificate above,
            // keeping the index in step with the path.
            return;
        }

        // Determine whether the cert of interest is a CA certificate
        Object[] basicConstraints = CertPathUtil.getBasicConstraints(x509Cert);
        // Element 1 of the returned array is read as the Boolean CA flag; it decides the cRLSign
        // test in checkCRLCache, which static composite cache is used for distribution points, and
        // the onlyEECert exemption below.
        boolean isCA = ((Boolean)basicConstraints[1]).booleanValue();

        // Initialize the status value to REVOCATION_STATUS_UNDETERMINED.  
        int certificateRevocationStatus = CompositeCRL.CERTIFICATE_REVOCATION_STATUS_UNDETERMINED;

        if (debug != null) {
            System.out.println("\nCERTPATH:  CRSChecker.java:  check():  Calling checkCRLCache() to learn whether the certificate's");
            System.out.println("                                       revocation status can be learned from the CRL's within the CRLCache.");
            System.out.println("                                       Below is the reasonsMask before any processing.                     ");
            printReasonsMask(reasonsMask);
        }
        // Check the revocation status of the certificate, based upon the  
        // revocation status data in the CRL Cache.
        certificateRevocationStatus = checkCRLCache(x509Cert, trustAnchor, isCA, reasonsMask);

        if (debug != null) {
            System.out.println("CERTPATH:  CRSChecker.java:  check():  Returning from checkCRLCache()");
            System.out.println("                                       certificateRevocationStatus = "+certificateRevocationStatus+"\n");
            System.out.println("CERTPATH:  CRSChecker.java:  check():  Upon return the reasonsMask is:");
            printReasonsMask(reasonsMask);
        }
        
        // If the revocation status obtained from the CRL cache is 
        // REVOCATION_STATUS_UNDETERMINED and CRL distribution point processing
        // is enabled, then attempt to get the CRLs
        // using the CRL distribution point extension.
        if(certificateRevocationStatus == CompositeCRL.CERTIFICATE_REVOCATION_STATUS_UNDETERMINED) {
            // The property is read on every call, so a change takes effect for the next
            // certificate checked.
            if(checkCRLDPEnabled()) {
                if (debug != null) {
                    System.out.println("\nCERTPATH:  CRSChecker.java:  check():  checkCRLCache() processing has been completed.     ");
                    System.out.println("                                       The cert's revocation status is still UNDETERMINED.  ");
                    System.out.println("                                       Now call processDistributionPoints() to process ");
                    System.out.println("                                       the distribution points within the certificate (if any). ");
                }
                // Attempt to retrieve the cert's CRL Distribution points
                DistributionPoint distPointsArray[] = CertPathUtil.getCRLDistributionPoints(x509Cert);
                // A null array means the certificate has no distribution point extension and leads
                // to the enableNULLCRLDP test below; a non-null array, even an empty one, is
                // passed on to processDistributionPoints.
                if (distPointsArray != null) {
                    // There may be distribution points containing only RDN name fields.
                    // These DP's RDN names need to be converted into GeneralNames.
                    try {
                        if (debug != null) {
                            System.out.println("\nCERTPATH:  CRSChecker.java:  check():  Before calling processDistributionPoints() convert any         ");
                            System.out.println("                                       distributionPoints that have RDN's for names into GeneralNames.  ");
                            System.out.println("                                       processDistributionPoints() isn't expecting any RDN's.           ");
                        }

                        // Built once from the RFC 2253 form of the issuer principal, since every
                        // RDN-form name in this certificate's distribution points is relative to
                        // that issuer.
                        X500Name certIssuerName = new X500Name(issuerX500Principal.getName());

                        if (debug != null) {
                            System.out.println("\nCERTPATH:  CRSChecker.java:  check():  The X500Principal CertIssuer name is:  "+issuerX500Principal.toString());
                            System.out.println("CERTPATH:  CRSChecker.java:  check():  The X500Name      CertIssuer name is:  "+certIssuerName.toString()+"\n");
                        }

                        // Cycle through the distribution points looking for DP's
                        // that contain only an RDN name.
                        for(int x=0; x<distPointsArray.length; x++) {
                            // The name may be a GeneralNames or an RDN; a point without a name
                            // keeps only its reasons and crlIssuer and is left as it is.
                            DistributionPointName distPointName = distPointsArray[x].getName();
                            ReasonFlags reasons = distPointsArray[x].getReasons();
                            GeneralNames crlIssuer = distPointsArray[x].getIssuer();

                            if(distPointName != null) {

                                if (debug != null) {
                                    System.out.println("CERTPATH:  CRSChecker.java:  check():  A DP name is present within this distributionPoint.  It is:");
                                    System.out.println(distPointName.toString());
                                }
                                
                                // Only names that are not GeneralNames are rewritten, because
                                // getCompositeCRLFromDP casts each point's name to GeneralNames.
                                if(!(distPointName instanceof GeneralNames)) {

                                    if (debug != null) {
                                        System.out.println("CERTPATH:  CRSChecker.java:  check():  This DP name is an RDN. ");
                                        System.out.println("                                       Convert it into a GeneralNames object using the RDN and the cert's issuer name/DN.\n");
                                    }
                
                                    // The RDN is appended after the issuer's RDNs to form one
                                    // directory name; the array slot is then replaced with a
                                    // DistributionPoint that keeps the original reasons and
                                    // crlIssuer, so only the name changes.
                                    GeneralNames gns = getFullNames(certIssuerName, (RDN)(Object)distPointName);

                                    if (debug != null) {
                                        System.out.println("CERTPATH:  CRSChecker.java:  check():  The new GeneralNames object is:");
                                        System.out.println(gns.toString());
                                    }
                                    
                                    // Replace the distribution point with one using the GeneralNames name.
                                    distPointsArray[x] = new DistributionPoint(gns, reasons, crlIssuer);
                                }
                                else {
                                    if (debug != null) {
                                        System.out.println("CERTPATH:  CRSChecker.java:  check():  This DP name is a GeneralNames. ");
                                        System.out.println("                                       It requires no conversion. ");
                                    }
                                }
                            }
                        } // END FOR LOOP
                    }
                    catch(Exception exc) {
                        // Any exception stops the conversion loop; points already rewritten keep
                        // their new names and the rest go on to processDistributionPoints
                        // unchanged.
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  check():  The following exception was thrown while  ");
                            System.out.println("                                       trying to convert a distributionPoint name");
                            System.out.println("                                       from an RDN into a GeneralNames.          ");
                            exc.printStackTrace();
                        }
                    }

                    // Process all distribution points.
                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  check():  Calling processDistributionPoints()");
                        printReasonsMask(reasonsMask);
                    }
                    // processDistributionPoints receives the same reasonsMask that checkCRLCache
                    // filled, together with the shared willBeTrustedCollection and the full
                    // certStores collection.
                    certificateRevocationStatus = processDistributionPoints(
                        /*distributionPointsArray*/
                        distPointsArray,
                        /*Certificate */
                        x509Cert,
                        willBeTrustedCollection,
                        certStores,
                        this.useDeltas,
                        this.trustBaseSet,
                        isCA,
                        this.validationDate,
                        this.userReasons,
                        this.sigProvider,
                        reasonsMask);
                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  check():  Returning from processDistributionPoints()");
                        System.out.println("                                       certificateRevocationStatus = "+certificateRevocationStatus+"\n");
                        printReasonsMask(reasonsMask);
                    }
                }
                else {
                    // There are no distribution points to be processed.
                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  check():  There are no distribution points in this certificate to be processed.\n");
                    }

                    // With enableNULLCRLDP a certificate without distribution
                    // points is reported as unrevoked.
                    if(checkNULLCRLDPEnabled()) {
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  check():  -Dcom.ibm.security.enableNULLCRLDP=true");
                            System.out.println("                                       Reporting an \"UNREVOKED\" status for this certificate.");
                        }
                        // Only reached when the cache left the status undetermined, distribution
                        // point processing is on, and the certificate carries no distribution
                        // point extension at all.
                        certificateRevocationStatus = CompositeCRL.CERTIFICATE_REVOCATION_STATUS_UNREVOKED;
                    }
                }
            }
            else {
                // With distribution point processing off, the status returned by checkCRLCache
                // stands and goes straight to the switch below.
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  check():  Skipping the call to processDistributionPoints() for the certificate being processed");
                    System.out.println("                                       because CRL distribution point extension processing is disabled. \n");
                }
            }
        }

        // Perform the revocation status check for the certificate being processed
        String subjectIssuer = x509Cert.getSubjectX500Principal().toString();
        // Only UNREVOKED leaves errorString null; every other status, including HOLD and any
        // unknown code, produces a message and so a possible exception.
        String errorString = null;  
        // UNSPECIFIED is kept for cases that set no reason below; KEY_COMPROMISE and CA_COMPROMISE
        // map to INVALID_KEY_USAGE, UNDETERMINED to UNDETERMINED_REVOCATION_STATUS, and
        // REVOKED_NOREASONS to REVOKED.
        CertPathValidatorException.Reason errorReason = 
                CertPathValidatorException.BasicReason.UNSPECIFIED;
                
        // Look at the certificate revocation status
        switch (certificateRevocationStatus) {
            // Each case only picks a message and, for some, a reason; the exception itself is
            // raised after the switch, once the trust anchor has been advanced.
            case CompositeCRL.CERTIFICATE_REVOCATION_STATUS_UNSPECIFIED : {
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  check():  Returning REVOCATION_STATUS_UNSPECIFIED");
                }
                errorString = "The certificate with subject ("+subjectIssuer+") has been revoked for an unspecified reason.";
                break;
            }
            case CompositeCRL.CERTIFICATE_REVOCATION_STATUS_KEY_COMPROMISE : {
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  check():  Returning REVOCATION_STATUS_KEY_COMPROMISE");
                }
                errorString = "The certificate with subject ("+subjectIssuer+") has been revoked because the key has been compromised.";
                errorReason = PKIXReason.INVALID_KEY_USAGE;
                break;
            }
            case CompositeCRL.CERTIFICATE_REVOCATION_STATUS_CA_COMPROMISE : {
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  check():  Returning REVOCATION_STATUS_CA_COMPROMISE");
                }
                errorString = "The certificate with subject ("+subjectIssuer+") has been revoked because the CA key has been compromised.";
                errorReason = PKIXReason.INVALID_KEY_USAGE;
                break;
            }
            case CompositeCRL.CERTIFICATE_REVOCATION_STATUS_AFFILIATION_CHANGED : {
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  check():  Returning REVOCATION_STATUS_AFFILIATION_CHANGED");
                }
                errorString = "The certificate with subject ("+subjectIssuer+") has been revoked because the owner's affiliation has changed.";
                break;
            }
            case CompositeCRL.CERTIFICATE_REVOCATION_STATUS_SUPERSEDED : {
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  check():  Returning REVOCATION_STATUS_SUPERSEDED");
                }
                errorString = "The certificate with subject ("+subjectIssuer+") has been revoked because it is superseded.";
                break;
            }
            case CompositeCRL.CERTIFICATE_REVOCATION_STATUS_CESSATION_OF_OPERATION : {
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  check():  Returning REVOCATION_STATUS_CESSATION_OF_OPERATION");
                }
                errorString = "The certificate with subject ("+subjectIssuer+") has been revoked because of cessation of operation.";
                break;
            }
            // No message is set, so nothing is thrown and the certificate passes.
            case CompositeCRL.CERTIFICATE_REVOCATION_STATUS_UNREVOKED : {
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  check():  Returning REVOCATION_STATUS_UNREVOKED");
                }
                break;
            }
            case CompositeCRL.CERTIFICATE_REVOCATION_STATUS_UNDETERMINED : {
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  check():  Returning REVOCATION_STATUS_UNDETERMINED");
                }
                errorString = "The revocation status of the certificate with subject ("+subjectIssuer+") could not be determined.";
                errorReason = CertPathValidatorException.BasicReason.UNDETERMINED_REVOCATION_STATUS;
                break;
            }
            // A certificate on hold fails validation the same way as a revoked one, with the
            // UNSPECIFIED reason.
            case CompositeCRL.CERTIFICATE_REVOCATION_STATUS_CERTIFICATE_HOLD : {
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  check():  Returning REVOCATION_STATUS_CERTIFICATE_HOLD");
                }
                errorString = "The certificate with subject ("+subjectIssuer+") has been put on hold.";
                break;
            }
            case CompositeCRL.CERTIFICATE_REVOCATION_STATUS_PRIVILEGE_WITHDRAWN : {
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  check():  Returning REVOCATION_STATUS_PRIVILEGE_WITHDRAWN");
                }
                errorString = "The certificate with subject ("+subjectIssuer+") has been revoked because privilege withdrawn.";
                break;
            }
            case CompositeCRL.CERTIFICATE_REVOCATION_STATUS_AA_COMPROMISE : {
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  check():  Returning REVOCATION_STATUS_AA_COMPROMISE");
                }
                errorString = "The certificate with subject ("+subjectIssuer+") has been revoked because of AA compromise.";
                break;
            }
            case CompositeCRL.CERTIFICATE_REVOCATION_STATUS_REVOKED_NOREASONS : {
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  check():  Returning REVOCATION_STATUS_REVOKED_NOREASONS");
                }
                errorString = "The certificate with subject ("+subjectIssuer+") has been revoked, revocation reason unknown.";
                errorReason = CertPathValidatorException.BasicReason.REVOKED;
                break;
            }
            // Any other code, such as one built from an unexpected reason value, is reported with
            // its number appended so it can be traced.
            default : {
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  check():  An internal error occurred while processing the certificate.");
                }
                errorString = "An internal error has occurred in processing the certificate:"+certificateRevocationStatus;
            }
        } // END SWITCH
        // Create a trust anchor from the certificate being checked
        try {
            // The anchor is replaced before any exception below, so after a failure trustAnchor
            // already names this certificate while currentCertIndex has not moved.
            trustAnchor = new TrustAnchor(x509Cert, null);
        }
        catch(IllegalArgumentException illExc) {
            throw new CertPathValidatorException(
                "Fail to instantiate trust anchor for certificate revocation status processing",
                        illExc,
                        this.certPath,
                        this.currentCertIndex,
                        PKIXReason.NO_TRUST_ANCHOR);
        }

        // If there is an error message, throw the exception unless the
        // onlyCheckEECerts system property is set and this is a CA cert.
        boolean throwExceptionFlag = false;
        // With onlyEECert false every failure throws; with it true only a certificate whose CA
        // flag is false throws, and a failing CA certificate is let through.
        if(errorString != null) {
            // If the system property onlyEECertificate is "false", then throw the exception 
            if (!CertPathSystemProperties.getOnlyEECert()) {
                throwExceptionFlag = true;
                if (debug != null) {
                    System.out.println("CERTPATH: CRSChecker.java:  check():  Throwing revocation exception for the cert below.");
                    System.out.println("                                      System property onlyCheckEECerts==false.");
                    System.out.println(x509Cert.toString());
                }
            }
            else {
                // The system property onlyEECertificate is "true" so only
                // throw the exception for a non-CA certificate
                if(!isCA)
                {
                    throwExceptionFlag = true;
                    if (debug != null) {
                        System.out.println("CERTPATH: CRSChecker.java:  check():  Throwing revocation exception for the non-CA cert below.");
                        System.out.println("                                      System property onlyCheckEECerts==true.");
                        System.out.println(x509Cert.toString());
                    }
                }
                else
                {
                    if (debug != null) {
                        System.out.println("CERTPATH: CRSChecker.java:  check():  Not throwing revocation exception for the CA cert below.");
                        System.out.println("                                      System property onlyCheckEECerts==true.");
                        System.out.println(x509Cert.toString());
                    }
                }
                
            }

            if(throwExceptionFlag)
            {
                // No cause is attached; the index identifies which certificate of certPath failed.
                throw new CertPathValidatorException(
                    errorString,
                    null,
                    this.certPath,
                    this.currentCertIndex,
                    errorReason);
            }
        }
        // Reached only when nothing was thrown, including the exempt CA case, so the next call
        // sees the next lower index.
        currentCertIndex--;

        // If the CertPath is trusted for CRL processing, the checked
        // certificate may be used when looking for CRL issuers.
        if(trustCertPathForCRLs) {
            // Added only after the certificate has passed or been exempted, so a failed
            // certificate never becomes a CRL signer for the rest of the path.
            willBeTrustedCollection.add(x509Cert);
        }

        if (debug != null) {
            System.out.println("\nCERTPATH:  CRSChecker.java:  check():  METHOD EXIT\n");
        }
        return;
    }
    // Check the certificate revocation status based upon the revocation status 
    // data included within the CRL Cache, if it exists.
    int checkCRLCache(X509Certificate x509Cert,
                             TrustAnchor trustAnchor,
                             boolean isCA,
                             boolean[] reasonsMask) throws CertPathValidatorException {

        // Returns a revocation code read from a verified CRL entry, UNREVOKED once reasonsMask
        // reaches ALL_REASONS with no entry found, or UNDETERMINED; reasonsMask is filled through
        // verifyCRL as a side effect.
        if (debug != null) {
            System.out.println("\nCERTPATH:  CRSChecker.java:  checkCRLCache():  METHOD ENTRY");
            System.out.println("\nCERTPATH:  CRSChecker.java:  checkCRLCache():  The input cert is:                     ");
            System.out.println(x509Cert.toString());
            System.out.println("\nCERTPATH:  CRSChecker.java:  checkCRLCache():  The input TrustAnchor cert (signer of the input cert) is: ");
            System.out.println(trustAnchor.getTrustedCert().toString());
        }

        // Restore the certificateHoldEncounteredForThisCert and
        // certificateRemoveEncounteredForThisCert booleans to their
        // default values (i.e.  false).
        certificateHoldEncounteredForThisCert = false;
        certificateRemoveEncounteredForThisCert = false;

        // A null keyUsage, which this code treats as no key usage restriction, skips the cRLSign
        // test below.
        boolean[] keyUsage  = CertPathUtil.getKeyUsage(x509Cert);

        // Check the cRLSign key usage bit.
        if (this.currentCertIndex != 0) {
            // The test applies to the certificate being checked and is skipped at index 0, the
            // path's first certificate. Example: a CA certificate at index 2 whose key usage array
            // has false at position 6 returns UNDETERMINED at once, without reading the cache.
            if (isCA &&
                 keyUsage != null &&
                 keyUsage[6] != true) {
                if (debug != null) {
                    System.out.println("CERTPATH: This certificate is not for CRL signing, serial number=" + x509Cert.getSerialNumber());
                }
                // Return the REVOCATION_STATUS_UNDETERMINED certificate revocation status
                return CompositeCRL.CERTIFICATE_REVOCATION_STATUS_UNDETERMINED;
            }
        }

        // Obtain the public key and principal from the trusted cert of the
        // trust anchor if that is available, otherwise use the trust anchor's CA
        X509Certificate trustedCert = trustAnchor.getTrustedCert();

        // The verification key and the name used to look up cached CRLs both come from the current
        // trust anchor, not from the issuer field of the certificate.
        PublicKey key = null;
        X500Principal principal = null;

        if(trustedCert != null) {
            // A certificate that is not an X509CertImpl is reparsed from its encoding; a parse
            // failure becomes a CertPathValidatorException carrying the parser's message.
            if (!(trustedCert instanceof X509CertImpl)) {
                try {
                    trustedCert = new X509CertImpl(trustedCert.getEncoded());
                } catch (java.security.cert.CertificateException e) {
                    throw new CertPathValidatorException(e.getMessage());
                }
            }     
            principal = trustedCert.getSubjectX500Principal();
            key = trustedCert.getPublicKey();
        }
        else {
            // Anchors built from a name and key rather than a certificate supply both values
            // directly.
            principal = trustAnchor.getCA();
            key = trustAnchor.getCAPublicKey();
        }

        X500Principal certIssuer = principal;

        // Obtain the certificate serial number from the certificate.
        BigInteger certSerialNo     = x509Cert.getSerialNumber();
        // Default the certificateRevocationStatus value to REVOCATION_STATUS_UNDETERMINED
        int certificateRevocationStatus=CompositeCRL.CERTIFICATE_REVOCATION_STATUS_UNDETERMINED;

        // Attempt to get the CRL from the CRLCache using the cert issuer name.
        ArrayList crlList = getCRLCache(certIssuer);
        
        // A null list means the cache holds no CRL for this issuer, and the method goes straight
        // to returning UNDETERMINED.
        if (crlList != null) {

            // Lists used for resequencing the CRL's issued by this issuer.
            ArrayList sortedCRLList_delta = new ArrayList(10);
            // Each list is kept newest first by addCRLToSortedList.
            ArrayList sortedCRLList_complete = new ArrayList(10);

            // Resequence the CRL's contained in the crlList
            // based upon their 'This Update' time.
            if (debug != null) {
                System.out.println("\nCERTPATH:  CRSChecker.java:  checkCRLCache():  Sort the list of CRL's found for this issuer.");
                System.out.println("                                               There are "+crlList.size()+"CRL's in this list.");
            }
                              
            // Deltas are dropped here when useDeltas is false, so they never reach the
            // verification loop below.
            Iterator itr = crlList.iterator();
            while (itr.hasNext()) {
                X509CRL item = (X509CRL)itr.next();
                if (CompositeCRL.isDeltaCRL(item)) {
                    if (this.useDeltas) {
                        addCRLToSortedList(sortedCRLList_delta, item);
                    }
                } else {
                    addCRLToSortedList(sortedCRLList_complete, item);
                }
            }

            // Put the sorted CRL's back into the crlList so that all the
            // delta CRL's precede the complete CRL's.
            crlList.clear();
            // crlList is the list object stored in CRLCache, so this reorders the cache itself;
            // when useDeltas is false the delta CRLs are gone from it for later certificates as
            // well.
            crlList.addAll(sortedCRLList_delta);
            crlList.addAll(sortedCRLList_complete);

            if (debug != null) {
                System.out.println("\nCERTPATH:  CRSChecker.java:  checkCRLCache():  SIZE OF THE SORTED CRL LIST = "+crlList.size());
                System.out.println("                                               All deltaCRL's will precede all completeCRL's.");
            }              


            if (debug != null) {
                System.out.println("\nCERTPATH:  CRSChecker.java:  checkCRLCache():  Begin examining all of the CRL's issued by this Issuer.");
                System.out.println("                                               Issuer name = "+certIssuer);
            }

            // Process all of the CRL's in the crlList, which were issued by this issuer.
            Iterator itr1 = crlList.iterator();
            // Each pass handles one CRL: a delta is paired with the first complete CRL that
            // verifies with it, a complete CRL is verified alone, and every pass that verifies
            // then looks up the certificate's serial number.
            while (itr1.hasNext()) {
                if (debug != null) {
                    System.out.println("\nCERTPATH:  CRSChecker.java:  checkCRLCache():  Get the next CRL to be checked from CRLCache for this issuer. ");
                    System.out.println("                                               Issuer name = "+certIssuer+"\n");
                }

                // The verification status of the CRL (or completeCRL/deltaCRL
                // pair) taken from the list.
                boolean verificationStatus = false;
                // The completeCRL matched with a deltaCRL.
                X509CRL completeCRL2 = null;

                X509CRL crl3 = (X509CRL)itr1.next();
                if(CompositeCRL.isDeltaCRL(crl3)) {
                    // This is a deltaCRL!

                    // Check to see if we are supposed to process deltaCRL's for this certificate.
                    if(!this.useDeltas) {
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  This deltaCRL is being skipped.");
                            System.out.println("                                               useDeltas is set to 'false'.   ");
                        }
                        continue; // i.e. go to the statement (itr1.hasNext())
                    }
                    
                    // This is a deltaCRL.  We must find an appropriate completeCRL to match it with.
                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache(): The crl to be verified is a delta CRL.");
                        System.out.println("\nCERTPATH:  CRSChecker.java:  checkCRLCache():  Try to find a candidate completeCRL that matches this deltaCRL.");
                        System.out.println("                                               If one is found invoke verifyCRL().\n");
                    }
                    boolean completeCRLfound = false;
                    // Candidates are tried newest first. Example: complete CRLs with thisUpdate 30
                    // and 10; if the pair with 30 fails verifyCRL, the pair with 10 is tried next.
                    // verifyCRL adds reasons to reasonsMask only when it succeeds.
                    Iterator itr2 = sortedCRLList_complete.iterator();
                    while (itr2.hasNext()) {
                        // Reset the verificationStatus to false
                        verificationStatus = false;
                        completeCRL2 = (X509CRL)itr2.next();
                        if(!CompositeCRL.isDeltaCRL(completeCRL2)) {
                            if (debug != null) {
                                System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache(): Found a completeCRL candidate for the deltaCRL to be verified.");
                                System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache(): Calling verifyCRL1() to verify the deltaCRL/completeCRL pair.");
                            }

                            // Verify the completeCRL/deltaCRL pair against the issuer key;
                            // verifyCRL updates the reasonsMask.
                            verificationStatus = verifyCRL(x509Cert, completeCRL2, crl3, key, reasonsMask);
                            // A failed pair leaves verificationStatus false; if every candidate
                            // fails, the delta is skipped after the loop without touching
                            // reasonsMask.
                            if(!verificationStatus) {
                                if (debug != null) {
                                    System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  The deltaCRL/completeCRL pair was NOT SUCCESSFULLY VERIFIED.  verifyCRL returned 'false'.");
                                    System.out.println("                                               Try to find another candidate completeCRL.");
                                }
                                continue; // i.e. go to the statement (itr2.hasNext())
                            }
                            else {
                                if (debug != null) {
                                    System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  The deltaCRL/completeCRL pair was SUCCESSFULLY VERIFIED.  verifyCRL returned 'true'.");
                                }
                                // completeCRL2 keeps the matched complete CRL for the entry lookup
                                // further down.
                                completeCRLfound = true;
                                break;
                            }
                        }
                    }
                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  End of search for matching complete CRL.");
                        if(completeCRLfound == true) {
                            System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  A matching completeCRL was found.\n");
                        }
                        else {
                            System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  A matching completeCRL was NOT found.\n");
                        }
                    }
                }
                else {
                    // This is a completeCRL!
                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  The crl to be verified is a completeCRL.");
                        System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  Calling verifyCRL1() to verify this completeCRL.");
                    }

                    // A lone complete CRL is verified with a null delta, so only its own tests
                    // apply. A complete CRL already used in a verified pair is checked again here;
                    // if it adds no reason beyond reasonsMask, verifyCRL rejects it and its
                    // entries are not read a second time.
                    verificationStatus = verifyCRL(x509Cert, crl3, null, key, reasonsMask);
                    if(verificationStatus == true) {
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  The lone completeCRL was SUCCESSFULLY VERIFIED.  verifyCRL() returned 'true'.");
                        }
                    }
                    else {
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  The lone completeCRL was NOT SUCCESSFULLY VERIFIED.  verifyCRL() returned 'false'.");
                        }
                    }
                }

                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  The CRL verification process is complete.");
                }

                if (verificationStatus) {

                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  verifyCRL() returned 'true'.");
                        System.out.println("                                               Either a lone completeCRL or a");
                        System.out.println("                                               completeCRL/deltaCRL pair was successfully verified.");
                    }

                    // Now determine whether the cert is or isn't included within the completeCRL/deltaCRL
                    // pair that was just verified.
                    X509CRLEntryImpl crlEntryForCert1 = null;
                    X509CRLEntryImpl crlEntryForCert2 = null;

                    if (debug != null) {
                        System.out.println("\nCERTPATH:  CRSChecker.java:  checkCRLCache():  Determine whether this 'verified completeCRL OR ");
                        System.out.println("                                               'completeCRL/deltaCRL pair' revokes the certificate.");
                    }
                    
                    // For a pair both CRLs are searched by serial number; for a lone complete CRL
                    // only crlEntryForCert2 is set and crlEntryForCert1 stays null.
                    if(CompositeCRL.isDeltaCRL(crl3)) {

                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  The CRL that was verified was a deltaCRL/completeCRL pair.");
                        }

                        // First find the cert in the deltaCRL.
                        crlEntryForCert1 = (X509CRLEntryImpl)crl3.getRevokedCertificate(certSerialNo);
                        if(crlEntryForCert1 == null) {
                            if (debug != null) {
                                System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  No entry found for this cert in the deltaCRL.");
                            }
                        }
                        else {
                            if (debug != null) {
                                System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  The deltaCRL contains an entry for this cert.");
                            }
                        }
                        // Now check for the cert within the completeCRL.
                        crlEntryForCert2 = (X509CRLEntryImpl)completeCRL2.getRevokedCertificate(certSerialNo);
                        if(crlEntryForCert2 == null) {
                            if (debug != null) {
                                System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  No entry found for this cert in the completeCRL.");
                            }
                        }
                        else {
                            if (debug != null) {
                                System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  The completeCRL contains an entry for this cert.");
                            }
                        }
                    }
                    else {
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  The CRL that was verified was a completeCRL.");
                            System.out.println("                                               Not a deltaCRL/completeCRL pair.            ");
                        }

                        crlEntryForCert2 = (X509CRLEntryImpl)crl3.getRevokedCertificate(certSerialNo);
                        if (crlEntryForCert2 == null) {
                            if (debug != null) {
                                System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  No entry found for this cert in the completeCRL.");
                            }
                        }
                        else {
                            if (debug != null) {
                                System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  The completeCRL contains an entry for this cert.");
                            }
                        }
                    }

                    // If there is a completeCRL entry, get the revocation reason
                    // from its 'Reason Code' extension.
                    int completeCRLResult = 0;

                    // 0 stands for no entry. Example: an entry whose reason code decodes to 1
                    // gives 1001; an entry without a reason code, or with one that cannot be
                    // decoded, gives REVOKED_NOREASONS.
                    if(crlEntryForCert2 != null) {

                        if (debug != null) {
                            System.out.println("\nCERTPATH:  CRSChecker.java:  checkCRLCache():  The completeCRL entry is:");
                            System.out.println(crlEntryForCert2.toString());
                        }

                        byte[] extensionValue = null;
                        extensionValue = crlEntryForCert2.getExtensionValue("2.5.29.21");
                        if(extensionValue != null) {
                            try {
                                DerValue value = new DerValue(extensionValue);
                                byte[] octetString = value.getOctetString();
                                CRLReasonCodeExtension obj = new CRLReasonCodeExtension(Boolean.FALSE, octetString);
                                if (debug != null) {
                                    System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  The CRLReasonCodeExtension is:");
                                    System.out.println(obj.toString());
                                    System.out.println();
                                }
    
                                // Set the completeCRLResult to the reason 
                                // from the completeCRL.
                                completeCRLResult = 
                                    1000 + 
                                    ((Integer)obj.get("reason")).intValue();
                            }
                            catch(IOException exc) {
                                // The 'Reason Code' extension could not be decoded.
                                completeCRLResult = CompositeCRL.CERTIFICATE_REVOCATION_STATUS_REVOKED_NOREASONS;

                                if (debug != null) {
                                    System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  An Exception was thrown while trying to obtain the CRLReasonCodeExtension from the completeCRL entry.");
                                    System.out.println("                                               Setting the completeCRLResult = CERTIFICATE_REVOCATION_STATUS_REVOKED_NOREASONS");
                                    exc.printStackTrace();
                                }
                            }
                        }
                        else {
                            // The 'Reason Code' extension was not present.
                            completeCRLResult = CompositeCRL.CERTIFICATE_REVOCATION_STATUS_REVOKED_NOREASONS;
                            if (debug != null) {
                                System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  The completeCRL Entry's 'Reason Code extension' is null.");
                                System.out.println("                                               Setting the completeCRLResult = CERTIFICATE_REVOCATION_STATUS_REVOKED_NOREASONS");
                            }
                        }
                    } // END if(crlEntryForCert2 != null)
                    // If there is a deltaCRL entry, extract the reason from it.
                    int deltaCRLResult = 0;
                    // The delta entry is decoded the same way as the complete CRL entry above,
                    // with the same 1000 offset and the same REVOKED_NOREASONS fallback.
                    if(crlEntryForCert1 != null) {
                        if (debug != null) {
                            System.out.println("\nCERTPATH:  CRSChecker.java:  checkCRLCache():  The deltaCRL entry is:");
                            System.out.println(crlEntryForCert1.toString());
                        }

                        byte[] extensionValue = null;
                        extensionValue = crlEntryForCert1.getExtensionValue("2.5.29.21");
                        if(extensionValue != null) {
                            try {
                                DerValue value = new DerValue(extensionValue);
                                byte[] octetString = value.getOctetString();
                                CRLReasonCodeExtension obj = new CRLReasonCodeExtension(Boolean.FALSE, octetString);
                                if (debug != null) {
                                    System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  The CRLReasonCodeExtension is:");
                                    System.out.println(obj.toString());
                                    System.out.println();
                                }

                                // Set the deltaCRLResult to the reason from the deltaCRL.
                                deltaCRLResult = 1000 + 
                                    ((Integer)obj.get("reason")).intValue();

                            }
                            catch(IOException exc) {
                                // The 'Reason Code' extension could not be decoded.
                                deltaCRLResult = CompositeCRL.CERTIFICATE_REVOCATION_STATUS_REVOKED_NOREASONS;

                                if (debug != null) {
                                    System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  An Exception was thrown while trying to obtain the CRLReasonCodeExtension from the deltaCRL entry.");
                                    System.out.println("                                               Setting the deltaCRLResult = CERTIFICATE_REVOCATION_STATUS_REVOKED_NOREASONS");
                                    exc.printStackTrace();
                                }
                            }
                        }
                        else {
                            // The 'Reason Code' extension was not present.
                            deltaCRLResult = CompositeCRL.CERTIFICATE_REVOCATION_STATUS_REVOKED_NOREASONS;
                            if (debug != null) {
                                System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  The deltaCRL Entry's 'Reason Code extension' is null.");
                                System.out.println("                                               Setting the deltaCRLResult = CERTIFICATE_REVOCATION_STATUS_REVOKED_NOREASONS");
                            }
                        }
                    } // END if(crlEntryForCert1 != null)

                    if (debug != null) {
                        System.out.println("\nCERTPATH:  CRSChecker.java:  checkCRLCache():  The completeCRLResult is = "+completeCRLResult);
                        System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  The deltaCRLResult is    = "+deltaCRLResult);
                    }

                    // Review both the results.  A result of 0 means no entry,
                    // 1008 means the entry was removed from the CRL.
                    switch(completeCRLResult) {
                        // Outcome table: no entry in either CRL, or REMOVE_FROM_CRL in either,
                        // gives no result for this CRL; a complete-CRL reason with no delta entry
                        // returns that reason; a delta REMOVE_FROM_CRL cancels a complete-CRL
                        // reason; any other delta reason is returned and wins. Example: complete
                        // 1001 with delta 0 returns 1001; complete 1001 with delta REMOVE_FROM_CRL
                        // moves on.
                        case 0: {
                            // There was no completeCRL entry included within the verified pair.
                            switch(deltaCRLResult) {
                                case 0:
                                case CompositeCRL.CERTIFICATE_REVOCATION_STATUS_REMOVE_FROM_CRL: {
                                    // Do not return a result yet.
                                    break;
                                }
                                default: {
                                    // Return the deltaCRL revocation reason immediately.
                                    if (debug != null) {
                                        System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  Returning the revocation reason from the deltaCRL = "+deltaCRLResult);
                                    }
                                    return (deltaCRLResult);
                                }
                            }
                            break;
                        }
                        case CompositeCRL.CERTIFICATE_REVOCATION_STATUS_REMOVE_FROM_CRL: {
                            // The completeCRL entry was removed from the CRL.
                            switch(deltaCRLResult) {
                                case 0:
                                case CompositeCRL.CERTIFICATE_REVOCATION_STATUS_REMOVE_FROM_CRL: {
                                    // Do not return a result yet.
                                    break;
                                }
                                default: {
                                    // Return the deltaCRL revocation reason immediately.
                                    if (debug != null) {
                                        System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  Returning the revocation reason from the deltaCRL = "+deltaCRLResult);
                                    }
                                    return (deltaCRLResult);
                                }
                            }
                            break;
                        }
                        default: {
                            // The completeCRL revokes the cert.  A deltaCRL
                            // entry overrides it; a removeFromCRL entry cancels it.
                            switch(deltaCRLResult) {
                                case 0 : {
                                    if (debug != null) {
                                        System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  Returning the revocation reason from the completeCRL = "+completeCRLResult);
                                    }
                                    return (completeCRLResult);
                                }
                                // The delta removed the complete CRL's entry, so this pair does
                                // not report the certificate revoked and the search goes on.
                                case CompositeCRL.CERTIFICATE_REVOCATION_STATUS_REMOVE_FROM_CRL: {
                                    break;
                                }
                                default: {
                                    // Return the deltaCRL revocation reason immediately.
                                    if (debug != null) {
                                        System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  Returning the revocation reason from the deltaCRL = "+deltaCRLResult);
                                    }
                                    return (deltaCRLResult);
                                }
                            }
                            break;
                        }
                    } // END switch

                    // If the reasonsMask contains ALL_REASONS, there is no
                    // point in continuing with the processing of the CRLs
                    // and the certificate is unrevoked.
                    if(Arrays.equals(reasonsMask, ALL_REASONS)) {
                        // Example: for a certificate without a distribution point extension, a
                        // complete CRL without an issuing distribution point extension sets all
                        // nine mask entries in one verifyCRL call, so the first such CRL with no
                        // entry ends the search as UNREVOKED.
                        if (debug != null) {
                            System.out.println("\nCERTPATH:  CRSChecker.java:  checkCRLCache():  The reasonsMask now contains ALL_REASONS. ");
                            System.out.println("                                               Abort the CRL search.                     ");
                            System.out.println("                                               Returning a revocation status of UNREVOKED.");
                            printReasonsMask(reasonsMask);
                        }
                        return(CompositeCRL.CERTIFICATE_REVOCATION_STATUS_UNREVOKED);
                    }

                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  The reasonsMask DOESN'T contain ALL_REASONS. ");
                        System.out.println("                                               Continue with the CRL search.                ");
                        printReasonsMask(reasonsMask);
                    }
                    // Not every reason is covered yet, so the next CRL in the list may add more or
                    // may carry an entry.
                    continue;
                } // END if(verification status is true)
                else {
                    // verifyCRL() returned 'false'.  The CRL could not be
                    // verified.
                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  verifyCRL() returned 'false'.");
                        System.out.println("                                               Skip this CRL and go to the next.");
                        System.out.println("                                               (If the CRL being processed from the list was a deltaCRL, then  ");
                        System.out.println("                                               this failure might mean that no matching completeCRL could be found.\n");
                    }

                    // An unverifiable CRL contributes neither an entry nor reasons.
                    continue;
                } // END else

            } // END while (itr1.hasNext())
        }
        else {
            if (debug != null) {
                System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  NO CRL's found that were issued by the TrustAnchor.  Issuer name = "+certIssuer);
                System.out.println("                                               Returning a revocation status = 'UNDETERMINED'");
            }
        }
        // No conclusive revocation status was found within the CRLs.
        if (debug != null) {
            System.out.println("CERTPATH:  CRSChecker.java:  checkCRLCache():  METHOD EXIT\n");
        }
        // Nothing in the loop reassigns certificateRevocationStatus; every conclusive result
        // leaves through a return, so falling out of the loop yields UNDETERMINED.
        return(certificateRevocationStatus);
    } // END checkCRLCache()
    // The getCRLCache() method attempts to obtain the complete/delta CRL list for the 
    // indicated issuer from the local CRLCache.


    ArrayList getCRLCache(X500Principal certIssuer) {
        // Returns the list held in CRLCache itself, not a copy, so a caller that modifies it
        // changes the cache.
        ArrayList crlList     = null;
        X500Principal cacheStoredIssuer  = null;

        // Obtain the list of CRL's associated with the issuer name from the CRL cache
        crlList = (ArrayList)CRLCache.get(certIssuer);

        // On a miss the keys are also compared one by one with equals before null is returned.
        if (crlList==null) {
            Enumeration issuers = CRLCache.keys();

            while (issuers.hasMoreElements()) {
                cacheStoredIssuer = (X500Principal)issuers.nextElement();
                if (cacheStoredIssuer.equals(certIssuer)) {
                    // We've found the ArrayList in the CRL Cache
                    crlList = (ArrayList)CRLCache.get(cacheStoredIssuer);
                    // Get out of the while loop
                    break;
                }
            }
        }
        if (debug != null)
        {
            if (crlList==null)
            {
                System.out.println("CERTPATH: Inside memory cache, cannot find crl with issuer "+certIssuer.getName());
            } else
            {
                System.out.println("CERTPATH: Found at least one CRL with issuer "+certIssuer.getName()+" in memory cache"); 
            }
        }

        // return the complete/delta CRL list obtained from the local CRLCache.
        return(crlList);
    } // END getCRLCache()
    
    
    // The processDistributionPoints() method processes all distribution points
    // in the indicated certificate's CRLDistribution point extension in order 
    // to obtain a certificate revocation status (reason) determination for the certificate.

    int processDistributionPoints(DistributionPoint distributionPointsArray[],
                                              X509Certificate certificate,
                                              Collection willBeTrustedCollection,
                                              Collection certStoreList,
                                              boolean useDeltas,
                                              Collection trustBaseSet,
                                              boolean isCA,
                                              Date validationDate,
                                              boolean[] userReasons,
                                              String sigProvider,
                                              boolean[] reasonsMask) throws CertPathValidatorException {

        // Default the resulting status to UNREVOKED
        int certificateRevocationStatus = CompositeCRL.CERTIFICATE_REVOCATION_STATUS_UNREVOKED;

        // The status starts UNREVOKED, and the test after the loop turns that into UNDETERMINED
        // unless reasonsMask is full, so an UNREVOKED result needs every reason covered.
        if (debug != null) {
            System.out.println("\n");
            System.out.println("\nCERTPATH:  CRSChecker.java:  processDistributionPoints():  METHOD ENTRY");
            System.out.println("The number of distributionPoints is "+distributionPointsArray.length);
            System.out.println("\ndistributionPoints[0] is:");
            System.out.println("\n"+distributionPointsArray[0].toString());
            System.out.println("\nThe input cert is:");
            System.out.println("\n"+certificate.toString());
            System.out.println("\nIS THE CERT A CA CERT?  ANSWER= "+isCA);
            System.out.println("The reasonsMask on input is:");
            printReasonsMask(reasonsMask);
        }

        // Process each distribution point within the list.
        for(int i=0; i<distributionPointsArray.length; i++) {
            // The reason flags of the current distribution point, or null
            // if the distribution point has none.
            boolean[] distributionPointReasonFlags = null;
            // A point without reasons yields null flags; an IOException while reading them aborts
            // the whole check with an internal-error exception rather than skipping the point.
            try {
                ReasonFlags reasons = (distributionPointsArray[i].getReasons());
                if(reasons == null) {
                    distributionPointReasonFlags = null;
                }
                else {
                    distributionPointReasonFlags = (reasons.getReasonFlags()).toBooleanArray();
                }
            }
            catch (IOException ex) {
                if (debug != null) {
                    System.out.println("CERTPATH: Exception in processing distribution points"+ex.toString());
                }
                throw new CertPathValidatorException(
                    "An internal error has occurred in processing the certificate.", ex);
            }
            // Obtain the Composite CRL from the current distribution point.
            if (debug != null) {
                System.out.println("CERTPATH:  CRSChecker.java:  processDistributionPoints():  Calling getCompositeCRLFromDP().");
            }
            // The point's own reason flags, possibly null, go into the userReasons parameter of
            // getCompositeCRLFromDP.
            CompositeCRL compositeCRL = getCompositeCRLFromDP(distributionPointsArray[i], 
                                                certificate, 
                                                willBeTrustedCollection,
                                                certStoreList,
                                                useDeltas,
                                                trustBaseSet,
                                                isCA,
                                                validationDate,
                                                distributionPointReasonFlags,
                                                sigProvider);
            if (debug != null) {
                System.out.println("CERTPATH:  CRSChecker.java:  processDistributionPoints():  Returned from getCompositeCRLFromDP().");
            }
            // No usable CompositeCRL for this point: none of its reasons are added and the status
            // is left as it was.
            if(compositeCRL == null) {
                // There was no CompositeCRL that reflected this distribution point
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  processDistributionPoints():  NO compositeCRL was found. ");
                }
                continue;
            } else {
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  processDistributionPoints():  The following compositeCRL was found: ");
                    System.out.println(compositeCRL.toString());
                }
            }

            try {
                // Either part may be null; the four combinations are sorted out below.
                X509CRL completeCRL2 = compositeCRL.getBaseCRL();
                X509CRL deltaCRL2    = compositeCRL.getDeltaCRL();

                // The verifying key comes from the issuer certificate recorded on the CompositeCRL
                // when it was built or cached.
                boolean verifyStatus     = false;

                // The issuer key of the compositeCRL is used to verify its CRLs.
                PublicKey prevKey2 = compositeCRL.getIssuerCertificate().getPublicKey();

                // Four cases: a delta with a base verifies the pair, a base alone verifies the
                // base, and a delta without a base or an empty composite fails without calling
                // verifyCRL.
                if(deltaCRL2 != null) {
                    if(completeCRL2 != null) {
                        // Pass both CRLs to verifyCRL.
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  processDistributionPoints():  The compositeCRL contains both a completeCRL and a deltaCRL.");
                            System.out.println("                                                           Calling verifyCRL().");
                        }
                        // This overload checks the one given distribution point rather than every
                        // point of the certificate.
                        verifyStatus =  verifyCRL(certificate,
                                                      distributionPointsArray[i],
                                                      completeCRL2,
                                                      deltaCRL2,
                                                      prevKey2,
                                                      reasonsMask);
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  processDistributionPoints():  verifyCRL() returned "+verifyStatus);
                        }
                    }
                    else {
                        // A deltaCRL alone cannot be verified.
                        verifyStatus = false;
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  processDistributionPoints():  The compositeCRL contains a null completeCRL and a non-null deltaCRL.  Is this an error?");
                            System.out.println("                                                           A verifyCRL() call is unnecessary.");
                            System.out.println("                                                           verifyStatus = false");
                        }
                    }
                }
                else {
                    if(completeCRL2 != null) {
                        // Pass the completeCRL and a null deltaCRL
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  processDistributionPoints():  The compositeCRL contains a completeCRL and a null deltaCRL.");
                            System.out.println("                                                           Calling verifyCRL().");
                        }
                        verifyStatus =  verifyCRL(certificate,
                                                      distributionPointsArray[i],
                                                      completeCRL2,
                                                      null,
                                                      prevKey2,
                                                      reasonsMask);
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  processDistributionPoints():  verifyCRL() returned "+verifyStatus);
                        }
                    }
                    else {
                        verifyStatus = false;
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  processDistributionPoints():  Found a compositeCRL with a null completeCRL and a null deltaCRL.  Is this an error?");
                            System.out.println("                                                           A verifyCRL() call is unnecessary.");
                            System.out.println("                                                           verifyStatus = false");
                        }
                    }
                }

                // A failed verification adds no reasons, so this point cannot help the result
                // become UNREVOKED.
                if(verifyStatus == false) {
                    // Skip this composite CRL and process the next one.
                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  processDistributionPoints():  The compositeCRL associated with this distribution point failed to verify.  Skip it and go to the next.");
                        System.out.println("                                                           Skip it and go get the compositeCRL associated with the next distribution point.");
                    }
                    continue;
                }
                else {
                    // Process the CompositeCRL to obtain the certificate revocation status.
                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  processDistributionPoints():  Retrieve the certificate revocation status from the compositeCRL");
                    }

                    // The status is read for the certificate's serial number as of validationDate.
                    certificateRevocationStatus = compositeCRL.getStatus(certificate.getSerialNumber(), validationDate);
                    // Any status other than UNREVOKED or UNDETERMINED
                    // means the certificate has been revoked.
                    if(certificateRevocationStatus == CompositeCRL.CERTIFICATE_REVOCATION_STATUS_UNREVOKED ||
                            certificateRevocationStatus == CompositeCRL.CERTIFICATE_REVOCATION_STATUS_UNDETERMINED) {
                        // Unrevoked or undetermined moves on, and the value read last is what
                        // survives the loop. Example: point 1 UNREVOKED and point 2 UNDETERMINED
                        // end as UNDETERMINED even if reasonsMask is full.
                        continue;   // i.e. go get the next compositeCRL
                    }
                    else {
                        // Any revocation code ends the loop and is returned unchanged; the
                        // remaining points are not consulted.
                        break;
                    }
                } // END ELSE
            } // END TRY
            catch (IOException ex) {
                // An IOException skips this point and keeps the status from earlier points.
                if (debug != null) {
                    System.out.println("CERTPATH: Error occurs when processing distribution points "+ex.toString());
                }
            } // END CATCH
        }
        if (debug != null) {
            System.out.println("CERTPATH:  CRSChecker.java:  processDistributionPoints():  There are no more distribution points to process.");
        }

        
        // An UNREVOKED status requires that all reasons have been covered.
        if((certificateRevocationStatus == CompositeCRL.CERTIFICATE_REVOCATION_STATUS_UNREVOKED) &&
           (!Arrays.equals(reasonsMask, ALL_REASONS))) {
        if (debug != null) {
            System.out.println("CERTPATH:  CRSChecker.java:  processDistributionPoints():  Not all reasons are present in the reasonsMask.");
            System.out.println("                                                           Setting   REVOCATION_STATUS_UNDETERMINED.      ");
        }
        // Example: points that together verified reasons at positions 1 and 2 only leave
        // reasonsMask short of ALL_REASONS, so an UNREVOKED reading is reported as UNDETERMINED.
        certificateRevocationStatus = CompositeCRL.CERTIFICATE_REVOCATION_STATUS_UNDETERMINED;
        }

        if (debug != null) {
            if(certificateRevocationStatus == CompositeCRL.CERTIFICATE_REVOCATION_STATUS_UNREVOKED) {
                System.out.println("CERTPATH:  CRSChecker.java:  processDistributionPoints():  THE CERTIFICATE REVOCATION STATUS IS 'UNREVOKED'.");
            } else if(certificateRevocationStatus == CompositeCRL.CERTIFICATE_REVOCATION_STATUS_UNDETERMINED) {
                System.out.println("CERTPATH:  CRSChecker.java:  processDistributionPoints():  THE CERTIFICATE REVOCATION STATUS IS STILL 'UNDETERMINED'.");
            } else {
                System.out.println("CERTPATH:  CRSChecker.java:  processDistributionPoints():  THE CERTIFICATE IS REVOKED WITH THE FOLLOWING REVOCATION STATUS = "+certificateRevocationStatus);
                System.out.println("\n");
            }
            System.out.println("The reasonsMask before return is:");
            printReasonsMask(reasonsMask);
            System.out.println("CERTPATH:  CRSChecker.java:  processDistributionPoints():  METHOD EXIT\n");
        }

        // Return the certificateRevocationStatus.
        return(certificateRevocationStatus);
    } // END processDistributionPoints()
    // 
    // The getCompositeCRLFromDP() method obtains a compositeCRL from the
    // indicated distribution point.

    CompositeCRL getCompositeCRLFromDP(DistributionPoint distPoint,
                                           X509Certificate certificate,
                                           Collection willBeTrustedCollection,
                                           Collection certStoreList,
                                           boolean useDeltas,
                                           Collection trustBaseSet,
                                           boolean isCA,
                                           Date validationDate,
                                           boolean[] userReasons,
                                           String sigProvider) throws CertPathValidatorException {
        // The CRL 'dpName' for the current distribution point.
        GeneralNames dpName         = null;
        // The CompositeCRL created from the distribution point.
        CompositeCRL compositeCRL             = null;
        // The general name object for the current distribution point.
        GeneralName generalName      = null;
        
        // Tries each name of the point in order and returns the first CompositeCRL found, or null.
        // URI names go through getCompositeCRLByDPName plus a trust test, directory names through
        // getCompositeCRLByIssuerName, and any other name type leaves the result null for that
        // name.
        if (debug != null) {
            System.out.println("CERTPATH:  CRSChecker.java:  getCompositeCRLfromDP():  The distribution point received is: ");
            System.out.println(distPoint.toString());
        }
        // Get the 'CRL Issuer' info (if it exists) from the distribution point.
        GeneralNames gNamesCrlIssuer = null;
        // An unreadable crlIssuer is treated like an absent one.
        try {
            gNamesCrlIssuer = distPoint.getIssuer();
        } catch (IOException ex) {
            // The CRLIssuer is not accessible; go forward without it.
        } catch (GeneralNamesException ex) {
            // The CRLIssuer is not accessible; go forward without it.
        }
        
        // Attempt to obtain the CRLIssuer's DN.
        Principal crlIssuerDN = CertPathUtil.findDNCRLIssuer(
                gNamesCrlIssuer);
                
        // If a CRL issuer DN was not found within the distribution point, 
        // then assume that the CRL's Issuer and the cert's Issuer are the same.
        if (crlIssuerDN==null) {
            // Without a crlIssuer the certificate's own issuer is assumed to sign the CRL.
            crlIssuerDN = certificate.getIssuerDN();
        }
        
        // Obtain the CRL DP name from the distribution point. 
        try {
            // The cast expects a GeneralNames name; check() rewrites RDN-form names into
            // GeneralNames before this point is reached.
            dpName = (GeneralNames)distPoint.getName();
            if(debug != null){
                if (dpName != null){
                    System.out.println("CERTPATH:  CRSChecker.java:  getCompositeCRLfromDP(): Number of GeneralName in GeneralNames : "
                        +dpName.size());
                }
                else {
                    System.out.println("CERTPATH:  CRSChecker.java:  getCompositeCRLfromDP(): dpName = null ");
                }
            }
            // A point without a name yields size 0, so no lookup runs and null is returned.
            int size = (dpName != null) ? dpName.size() : 0;
            // Loop through all the GeneralNames for this distribution point
            for (int k = 0; k < size; k++) {
                generalName = dpName.get(k);
                if (generalName != null) {
                    try {
                        if(debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  getCompositeCRLfromDP(): GeneralName type = "
                                + generalName.getType() + " for name " + generalName.toString());
                        }
                        if (generalName.getType() == GeneralNameInterface.NAME_URI) {
                            // Remove the decoration around the URI in the name's string form.
                            String locationURI = generalName.toString();
                            locationURI = CertPathUtil.stripJunk(locationURI);
                            
                            if (debug != null) {
                                System.out.println("CERTPATH: Get a URI from distribution point: "+locationURI);
                            }
                            
                            // Get the appropriate CompositeCRL
                            compositeCRL = getCompositeCRLByDPName(locationURI, crlIssuerDN, certStoreList, useDeltas,
                                willBeTrustedCollection, trustBaseSet, isCA, validationDate, sigProvider);
                            // A CompositeCRL whose issuer certificate is not trusted by
                            // isIssuerTrusted is dropped from the result here, though it may
                            // remain in the cache.
                            if (compositeCRL!=null&&!isIssuerTrusted(compositeCRL.getIssuerCertificate(),
                                    willBeTrustedCollection, trustBaseSet, sigProvider))
                            {
                                compositeCRL = null;
                            }
                        }
                        else if (generalName.getType() == GeneralNameInterface.NAME_DIRECTORY){
                            // A directory name is used as the CRL Issuer DN.
                            compositeCRL = getCompositeCRLByIssuerName(generalName.toString(),
                                                                         validationDate,
                                                                         certStoreList,
                                                                         userReasons,
                                                                         false,
                                                                         isCA,
                                                                         willBeTrustedCollection,
                                                                         trustBaseSet,
                                                                         useDeltas,
                                                                         sigProvider);
                        }
                       
                    } 
                    catch (Exception e) {
                        // Any exception from one name is logged and treated as no result, so the
                        // next name is still tried.
                        if(debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  getCompositeCRLfromDP(): Oops! Exception "+e.getMessage());
                        }
                        compositeCRL = null;
                    }
                }
                if(debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  getCompositeCRLfromDP(): compCRL = "+compositeCRL);
                }
                // The first non-null result wins; later names are not consulted.
                if (compositeCRL != null) 
                    break;
            }
        } catch (IOException ex) {
            // Happens when the CRL DP within the current distribution
            // point cannot be read as GeneralNames; ignore it.
        }        
        catch (GeneralNamesException ex) {
            // Happens when the CRL DP within the current distribution
            // point cannot be read as GeneralNames; ignore it.
        }
        
        return(compositeCRL);
    } // END getCompositeCRLFromDP
    
    
    /**
     * Returns a CompositeCRL for one distribution point URL from the static CA or EE cache, keyed
     * by the URL string. HTTP and FTP entries are downloaded again when older than CHECK_INTERVAL
     * (10*60000 = 600,000 ms) and a connection was made; LDAP entries are read again once that
     * old. URLs of other schemes only return what the cache already holds.
     */
    CompositeCRL getCompositeCRLByDPName(String crlDPUrl, Principal crlIssuerDN,
        Collection certStoreList, boolean useDeltas, Collection willBeTrustedCollection,
        Collection trustBaseSet, boolean isCA, Date validationDate, String sigProvider) 
        throws CertPathValidatorException
    {
        // The CompositeCRL that we will (hopefully) find.
        CompositeCRL currentCompositeCRL = null;

        Hashtable cacheHashtable = null;
        // CA and end-entity certificates use separate caches, so the same URL can hold different
        // entries in each.
        if(isCA) {
            // The compositeCRLHashtable for CA certificates
            cacheHashtable = CompositeCRL.CAcompositeCRLHashtable;
        }
        else {
            // The compositeCRLHashtable for EE certificates
            cacheHashtable = CompositeCRL.EEcompositeCRLHashtable;
        }
        // Attempt to get the CompositeCRL from the indicated cacheHashtable.
        String cacheKey = crlDPUrl;
        currentCompositeCRL = (CompositeCRL)cacheHashtable.get(cacheKey);

        // Check for http and ftp DPNames
        if (CertPathUtil.isHTTPURI(crlDPUrl) || CertPathUtil.isFTPURI(crlDPUrl))
        {
             URLConnection crlconn = null;
             long lastModified = -1;
             boolean connected = false;
             try {
                 // openConnection does not contact the server; getLastModified does, by reading
                 // the response headers, and returns 0 when no Last-Modified header is sent. Only
                 // a connect timeout is set here.
                 crlconn = (new URL(crlDPUrl)).openConnection();
                 crlconn.setConnectTimeout(CertPathSystemProperties.getCRLSConnectTimeout());
                 lastModified = crlconn.getLastModified();
                 // connected becomes true only when no exception was thrown above; a bad URL or
                 // network failure leaves it false and no download is attempted.
                 connected = true;
             } catch (java.net.MalformedURLException e) {
                if (debug != null)
                {
                    System.out.println("CERTPATH: exception thrown when trying to connect to "+crlDPUrl+":"+e.toString());
                }                   
             } catch (java.io.IOException e) {
                 if (debug != null)
                 {
                     System.out.println("CERTPATH: exception thrown when trying to connect to "+crlDPUrl+":"+e.toString());
                 }
             }             
             
             if(currentCompositeCRL != null) {

                 if (debug != null) {
                     System.out.println("CERTPATH: found a comp crl in the cache");
                 }
                 // The desired CompositeCRL was found in the cacheHashtable.
                 // Refresh it if the check interval has passed.
                 if(connected && (System.currentTimeMillis() - currentCompositeCRL.getModifiedTime() > CHECK_INTERVAL)) {

                    // Example: an entry stamped 11 minutes ago is older than 600,000 ms and is
                    // refreshed here; one stamped 5 minutes ago goes to the nextUpdate test
                    // instead.
                    if (debug != null) {
                        System.out.println("CERTPATH: reuse the crl in cache within interval time");
                    }                   

                    // The updateResult is 1003 when the update is done.
                    int updateResult = 0;

                    if (debug != null)
                    {
                        System.out.println("CERTPATH: current lastModified="+lastModified+", last lastModified="+
                            currentCompositeCRL.getModifiedTime());
                        System.out.println("CERTPATH: refresh it");
                    }

                    // Make a call to getCRLWithUrl to retrieve the crl
                    X509CRL currentCRLwithUrl = getCRLWithUrl(crlconn);

                    // A failed download leaves updateResult 0, which differs from
                    // COMPOSITE_IS_CURRENT, so the cached entry is not used for this call.
                    if (currentCRLwithUrl != null) {
                        // update is given the server's lastModified value together with
                        // validationDate and the provider.
                        updateResult = currentCompositeCRL.update(
                                    currentCRLwithUrl,
                                    validationDate,
                                    sigProvider,
                                    lastModified);

                    }

                    // A CompositeCRL that was not completely updated is not used.
                    if(updateResult != CompositeCRL.COMPOSITE_IS_CURRENT) {
                        // Only the reference returned for this call is cleared; the table entry is
                        // not removed and keeps its old stamp, so the next connected call tries
                        // the refresh again.
                        currentCompositeCRL = null;
                    }
                    // Putting the entry back with a fresh stamp restarts the interval for this
                    // URL.
                    if (currentCompositeCRL!=null&&isCA) {
                        // Update the cache time from the CompositeCRL
                        currentCompositeCRL.setModifiedTime(System.currentTimeMillis());
                        // Update the CRL in the CRL Cache
                        if (CompositeCRL.CAcompositeCRLHashtable.containsKey(cacheKey)) {
                            CompositeCRL.CAcompositeCRLHashtable.remove(cacheKey);
                        }
                        CompositeCRL.CAcompositeCRLHashtable.put(cacheKey, currentCompositeCRL);
                    }
                    if (currentCompositeCRL!=null&&!isCA) {
                        // Refresh the modified time so that the next refresh
                        // happens only after another CHECK_INTERVAL.
                        currentCompositeCRL.setModifiedTime(System.currentTimeMillis());
                        // Update the CRL in the CRL Cache
                        if (CompositeCRL.EEcompositeCRLHashtable.containsKey(cacheKey)) {
                            CompositeCRL.EEcompositeCRLHashtable.remove(cacheKey);
                        }
                        CompositeCRL.EEcompositeCRLHashtable.put(cacheKey, currentCompositeCRL);
                    }
                 } else if (currentCompositeCRL.getNextUpdate() != null
                         && currentCompositeCRL.getNextUpdate().getTime()<validationDate.getTime()) {
                     // When no refresh is due or possible, a cached entry is used until its
                     // nextUpdate falls before validationDate (always, without a nextUpdate). After
                     // that this call returns null, and the entry stays in the cache.
                     currentCompositeCRL = null;
                 }
             } else if(connected) {
                 // The desired CompositeCRL was not found within the
                 // cacheHashtable; create it from the CRL at the URL.
                 CompositeCRL[] currentCompositeCRLarray = new CompositeCRL[2];

                 // Make a call to getCRLWithUrl to retrieve the crl
                 X509CRL currentCRLwithUrl = getCRLWithUrl(crlconn);

                 // A failed download leaves both array slots null, so null is returned and nothing
                 // is cached.
                 if (currentCRLwithUrl != null) {
                     
                     // The composite gets no name here, unlike the LDAP path, which names it with
                     // the directory DN.
                     currentCompositeCRL = new CompositeCRL(null);
                     currentCompositeCRL.update(currentCRLwithUrl);
                     if (debug != null) {
                         System.out.println("CERTPATH: Set lastmodified="+lastModified);
                     }
                     // The server time set here is replaced with the local clock when the entry is
                     // cached below.
                     currentCompositeCRL.setModifiedTime(lastModified);
                     // Determine the issuer certificate of the CRL.
                     X509Certificate knownIssuerCert = null;
                     try {
                         knownIssuerCert = CertPathUtil.findIssuerOfCRL(
                                 currentCRLwithUrl,
                                 willBeTrustedCollection,
                                 trustBaseSet,
                                 certStoreList,
                                 sigProvider);
                         if (debug != null) {
                             System.out.println("CERTPATH: issuer certificate for the CRL is " + knownIssuerCert);
                         }
                     }
                     catch (CertificateNotYetValidException ex) {
                         // An issuer certificate that is not yet valid counts as no issuer.
                         knownIssuerCert = null;
                     }

                     if (knownIssuerCert == null) {
                         // Throw out the composite crl since it can't be used
                         currentCompositeCRL = null;
                     }
                     else {
                         // The issuer certificate is recorded even when it proves untrusted; then
                         // the slots stay null and the composite is discarded.
                         currentCompositeCRL.setIssuerCertificate(knownIssuerCert);
                         // Only use the CompositeCRL if its issuer is trusted.
                         if (isIssuerTrusted(knownIssuerCert, willBeTrustedCollection, trustBaseSet, sigProvider)) {
                             // Both slots hold the same object; only the slot matching isCA is
                             // cached and returned.
                             currentCompositeCRLarray[0] = currentCompositeCRL;
                             currentCompositeCRLarray[1] = currentCompositeCRL;
                         }
                     }
                 }

                 if (currentCompositeCRLarray[0] != null && isCA) {
                     // Update the cache time from the CompositeCRL
                     currentCompositeCRLarray[0].setModifiedTime(System.currentTimeMillis());
                     // Add the new compositeCRL to the cacheHashtable
                     CompositeCRL.CAcompositeCRLHashtable.put(cacheKey, currentCompositeCRLarray[0]);
                 }

                 if (currentCompositeCRLarray[1] != null && !isCA) {
                     // Update the cache time from the CompositeCRL
                     currentCompositeCRLarray[1].setModifiedTime(System.currentTimeMillis());
                     // Add the new compositeCRL to the cacheHashtable
                     CompositeCRL.EEcompositeCRLHashtable.put(cacheKey, currentCompositeCRLarray[1]);
                 }
                 
                 if (isCA) {
                     currentCompositeCRL = currentCompositeCRLarray[0];
                 }
                 else if(!isCA) {
                     currentCompositeCRL = currentCompositeCRLarray[1];
                 }
             }
        } 
        else if(CertPathUtil.isLDAPURI(crlDPUrl)) 
        {
            // One clock reading serves both as the age test and as the new stamp.
            long currentTimeMillis = System.currentTimeMillis();
            if(currentCompositeCRL != null)
            {
                // A cached LDAP entry is reused only while younger than the interval, with no
                // nextUpdate test. Example: stamped 3 minutes ago it is reused; stamped 12 minutes
                // ago it is dropped and fetched again.
                if(currentTimeMillis - currentCompositeCRL.getModifiedTime() < CHECK_INTERVAL)
                {
                    if (debug != null)
                    {
                        System.out.println("CERTPATH: reuse the crl in cache within interval time");
                    }
                } else
                {
                    currentCompositeCRL = null;
                }
            }

            if(currentCompositeCRL == null)
            {
                if (debug != null)
                {
                    System.out.println("CERTPATH: fetch a crl from LDAP");
                }
                // Returns two slots; either may be null.
                CompositeCRL[] currentCompositeCRLarray = createCompositeCRLWithDPName(
                        crlDPUrl,
                        willBeTrustedCollection,
                        certStoreList,
                        sigProvider);

                // Each non-null slot replaces the cache entry in turn, so when both exist the
                // second slot is what stays cached and is returned.
                if (currentCompositeCRLarray[0] != null) {

                    if (isCA) {
                        if (CompositeCRL.CAcompositeCRLHashtable.containsKey(cacheKey))
                            CompositeCRL.CAcompositeCRLHashtable.remove(cacheKey);
                        CompositeCRL.CAcompositeCRLHashtable.put(
                                cacheKey,
                                currentCompositeCRLarray[0]);
                    }
                    else {
                        if (CompositeCRL.EEcompositeCRLHashtable.containsKey(cacheKey))
                            CompositeCRL.EEcompositeCRLHashtable.remove(cacheKey);
                        CompositeCRL.EEcompositeCRLHashtable.put(
                                cacheKey,
                                currentCompositeCRLarray[0]);
                    }
                    currentCompositeCRL = currentCompositeCRLarray[0];
                    currentCompositeCRL.setModifiedTime(currentTimeMillis);
                }
                if (currentCompositeCRLarray[1] != null) {

                    if (isCA) {
                        if (CompositeCRL.CAcompositeCRLHashtable.containsKey(cacheKey))
                            CompositeCRL.CAcompositeCRLHashtable.remove(cacheKey);
                        CompositeCRL.CAcompositeCRLHashtable.put(
                                cacheKey,
                                currentCompositeCRLarray[1]);
                    }
                    else {
                        if (CompositeCRL.EEcompositeCRLHashtable.containsKey(cacheKey))
                            CompositeCRL.EEcompositeCRLHashtable.remove(cacheKey);
                        CompositeCRL.EEcompositeCRLHashtable.put(
                                cacheKey,
                                currentCompositeCRLarray[1]);
                    }
                    currentCompositeCRL = currentCompositeCRLarray[1];
                    currentCompositeCRL.setModifiedTime(currentTimeMillis);
                }

            }
        }
        // Return the indicated compositeCRL.
        return(currentCompositeCRL);
    } // END getCompositeCRLByDPName()


    // Construct an X509CRL from the given URLConnection.  Return it if the
    //   CRL was obtained: otherwise, return null.
    X509CRL getCRLWithUrl(URLConnection crlconn) {
        // getInputStream performs the download and the body is parsed as one CRL. Parse and I/O
        // failures are logged and give null, and the stream is closed whenever it was opened.
        InputStream in = null;
        X509CRL currentCRLwithUrl = null;
        try {
            CertificateFactoryImpl cfi = new CertificateFactoryImpl();
            in = crlconn.getInputStream(); 
            currentCRLwithUrl = (X509CRL)cfi.engineGenerateCRL(in);
        } catch (java.net.MalformedURLException ex) {
            if (debug != null) {
                System.out.println("CERTPATH: Failed to retrieve CRL from "+crlconn.getURL());
                ex.printStackTrace();
            }
        } catch (CRLException ex) {
            if (debug != null) {
                System.out.println("CERTPATH: Failed to retrieve CRL from "+crlconn.getURL());
                ex.printStackTrace();
            }
        } catch (IOException ex) {
            if (debug != null) {
                System.out.println("CERTPATH: Failed to retrieve CRL from "+crlconn.getURL());
                ex.printStackTrace();
            } 
        } finally {
            // Close errors are ignored because the CRL, if any, has already been parsed.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                }
            }
        }
        return currentCRLwithUrl;
    }
    
    
    /**
     * Creates two CompositeCRLs from the CRLs in the LDAP directory
     * indicated by the given URL.
     * 
     * @param ldapurl is the LDAP URL of the CRLs.
     * @param willBeTrustedCollection is the Collection of intermediate certificates that will be trusted when building
     *        the CertPath to the target.
     * @param certStoreList is the List containing the individual components of the 
     *        input certStores Collection.
     * @param sigProvider is the signature provider.
     * @return an array of two CompositeCRLs; an element is null if it was not created.
     * @throws CertPathValidatorException
     */
    CompositeCRL[] createCompositeCRLWithDPName(
            String ldapurl,
            Collection willBeTrustedCollection,
            Collection certStoreList,
            String sigProvider)
            throws CertPathValidatorException
    {
        // Both slots start null and stay null when the URL cannot be split or no directory context
        // is obtained.
        CompositeCRL[] compositeCRLArray = new CompositeCRL[2];
        // Retrieve the CRLs from LDAP directory and create the CompositeCRL
        String[] dnAndUrl = getLDAPURLAndDN(ldapurl);
        // Both null tests are evaluated with the non-short-circuit &, which gives the same result
        // as && for these operands.
        if (dnAndUrl[0] != null & dnAndUrl[1] != null) {
            DirContext directoryContext = CertPathUtil.getDirContext(dnAndUrl[0]);
            if (directoryContext != null) {
                // Indexes 0, 1 and 2 of the result are read below, so the array must have at least
                // three elements; entries may be null, which createOneCompositeCRL turns into a
                // null slot.
                X509CRLImpl[] crlArray = CertPathUtil.retrieveCRLs(directoryContext,
                        dnAndUrl[1], 
                        allCRLAttrIDArray);

                // Create the first CompositeCRL from the first CRL in the crlArray.
                X509CRLImpl currentCRL = crlArray[0];
                // Always null here, so createOneCompositeCRL searches for the CRL's issuer itself.
                X509Certificate knownIssuerCert = null;

                CompositeCRL compositeCRL1 = createOneCompositeCRL(
                  dnAndUrl[1],
                  willBeTrustedCollection,
                  certStoreList,
                  currentCRL,
                  knownIssuerCert,
                  sigProvider);

                // Create the second CompositeCRL from the second CRL in the crlArray.
                currentCRL = crlArray[1];

                CompositeCRL compositeCRL2 = createOneCompositeCRL(
                  dnAndUrl[1],
                  willBeTrustedCollection,
                  certStoreList,
                  currentCRL,
                  knownIssuerCert,
                  sigProvider);

                compositeCRLArray[0] = compositeCRL1;
                compositeCRLArray[1] = compositeCRL2;

                // If there is a third CRL, refresh the second CompositeCRL with it.
                currentCRL = crlArray[2];
                // A third CRL, when present, refreshes only the second composite.
                if ((currentCRL != null) && (compositeCRLArray[1] != null)) {
                    compositeCRLArray[1].refresh(currentCRL);
                }
            }
        }
        return (compositeCRLArray);
    } // END createCompositeCRLWithDPName

    /**
     * Creates a CompositeCRL from the indicated CRL.
     * 
     * @param ldapurl is the name given to the CompositeCRL.
     * @param willBeTrustedCollection is the Collection of intermediate certificates that will be trusted when building
     *        the CertPath to the target.
     * @param certStoreList is the List containing the individual components of the 
     *        input certStores Collection.
     * @param currentCRL is the CRL to be used in creating the CompositeCRL.    
     * @param knownIssuerCert is a presumed issuer of the CRL.
     * @param sigProvider is the signature provider.
     * @return the CompositeCRL created pertaining to the indicated CRL, or null
     * @throws CertPathValidatorException
     */
    CompositeCRL createOneCompositeCRL(
            String ldapurl,
            Collection willBeTrustedCollection,
            Collection certStoreList,
            X509CRLImpl currentCRL,
            X509Certificate knownIssuerCert,
            String sigProvider)
            throws CertPathValidatorException
    {
        // Returns null when currentCRL is null or no issuer certificate can be found; no trust
        // test is made here, while getCompositeCRLFromDP applies one to URI results.
        CompositeCRL currentCompositeCRL = null;
        X509Certificate issuerCert = null;
        if (currentCRL!=null) {
            if (debug != null) {
                System.out.println("CERTPATH: CRSChecker.createOneCompositeCRL crl found");
            }
            
            if (knownIssuerCert!=null) {
                // Reparsed from its encoding; a parse failure becomes a
                // CertPathValidatorException.
                if (!(knownIssuerCert instanceof X509CertImpl)) {
                    try {
                        knownIssuerCert = new X509CertImpl(knownIssuerCert.getEncoded());
                    } catch (CertificateException e) {
                        throw new CertPathValidatorException(e.getMessage());
                    }
                }
                int result;
                try {
                    // A result of 0 accepts knownIssuerCert; a not-yet-valid certificate maps to
                    // Integer.MAX_VALUE, which is never 0, so the search below runs instead.
                    result = CertPathUtil.verifyCRLIssuer(currentCRL,
                            knownIssuerCert.getPublicKey(),
                            knownIssuerCert.getIssuerX500Principal(),
                            sigProvider);
                }   catch (CertificateNotYetValidException e) {
                    result = Integer.MAX_VALUE;
                }
                if (result == 0) {
                   issuerCert = knownIssuerCert;
                }
            }
            if (issuerCert==null) {
                if (debug != null) {
                    System.out.println("CERTPATH: crl issuer null");
                }
                
                // If a CertificateNotYetValidException is thrown then
                //   set issuerCert to null.  
                try {
                    // Uses the trustBaseSet field, since this method has no such parameter.
                    issuerCert = CertPathUtil.findIssuerOfCRL(
                            currentCRL,
                            willBeTrustedCollection,
                            trustBaseSet,
                            certStoreList,
                            sigProvider);
                }
                catch(CertificateNotYetValidException ex2) {
                    if (debug != null) {
                        System.out.println("CERTPATH: CRSChecker.createOneCompositeCRL"+
                            ex2.getMessage());
                    }
                    issuerCert = null;
                }
            }
            if (issuerCert != null) {
                // The CRL issuer cert has been found; create the CompositeCRL.
                if (debug != null) {
                    System.out.println("CERTPATH: componsiteCRL is created");
                }
                // The composite is named with the directory DN and takes this CRL as its content
                // before the issuer is attached.
                currentCompositeCRL = new CompositeCRL(ldapurl);
                currentCompositeCRL.update(currentCRL);
                currentCompositeCRL.setIssuerCertificate(issuerCert);
            } // END if(issuerCert != null)
        } // END if(currentCRL != null)
        return currentCompositeCRL;
    } // END createOneCompositeCRL
    // Update a single CompositeCRL from the given LDAP URL.
  
    int updateCompositeCRL(String ldapurl,
                                  CompositeCRL compositeCRL,
                                  boolean useDeltas,
                                  boolean isCA,
                                  Date validationDate,
                                  String sigProvider) throws CertPathValidatorException {
        // Returns 0 when the URL cannot be split; otherwise the status from the last CompositeCRL
        // update made.
        int compositeStatus = 0;

        String[] dnAndUrl = getLDAPURLAndDN(ldapurl);
        if (dnAndUrl[0] != null & dnAndUrl[1] != null) {
            // A null context is passed on to the retrieve methods unchanged.
            DirContext directoryContext = CertPathUtil.getDirContext(dnAndUrl[0]);
            // If the compositeCRL is a CA type then get the ARL base
            if (isCA) {
                // CA certificates read the authorityRevocationList attribute only, with no delta
                // step.
                compositeStatus = retrieveBaseCRL(compositeCRL,
                                        directoryContext,
                                        dnAndUrl[1],
                                        baseARLAttrIDArray,
                                        validationDate,
                                        sigProvider);
            }
            else if (!isCA) {
                if (useDeltas) {
                    // End-entity certificates try a delta first; if that does not report
                    // COMPOSITE_UPDATED the base CRL is read as well.
                    compositeStatus = retrieveDeltaCRL(compositeCRL,
                                            directoryContext,
                                            dnAndUrl[1],
                                            deltaCRLAttrIDArray,
                                            validationDate,
                                            sigProvider);
                    if ((compositeStatus != CompositeCRL.COMPOSITE_UPDATED) &&
                            (compositeStatus != CompositeCRL.COMPOSITE_UPDATED)) {
                        compositeStatus = retrieveBaseCRL(compositeCRL,
                                                directoryContext,
                                                dnAndUrl[1],
                                                baseCRLAttrIDArray,
                                                validationDate,
                                                sigProvider);
                    }
                }
                else {
                    // Without deltas only the base certificateRevocationList attribute is read.
                    compositeStatus = retrieveBaseCRL(compositeCRL,
                                            directoryContext,
                                            dnAndUrl[1],
                                            baseCRLAttrIDArray,
                                            validationDate,
                                            sigProvider);
                }
            }
        } // END if(dn & url != null)
        return(compositeStatus);
    } // END updateCompositeCRL

    /**
     * Looks in the per-issuer cache first; on a miss it loads that issuer's CRLs from the cert
     * stores into the shared tables and looks again, returning null if still nothing satisfies
     * userReasons.
     */
    CompositeCRL getCompositeCRLByIssuerName(
            String maybeIssuerName,
            Date validationDate,
            Collection certStoreList,
            boolean[] userReasons,
            boolean allReasonsRequired,
            boolean isCA,
            Collection willBeTrustedCollection,
            Collection trustBaseSet,
            boolean useDeltas,
            String    sigProvider
    ) throws CertPathValidatorException {
        CompositeCRL crl = getFirstFindFromCache(maybeIssuerName, userReasons, isCA);
        if (crl == null) {
            // Load the CRLs of this issuer from the cert stores and look again.
            getStatusFromCertStores(
                maybeIssuerName,
                isCA,
                validationDate,
                certStoreList,
                userReasons,
                true,
                willBeTrustedCollection,
                trustBaseSet,
                useDeltas,
                sigProvider);
            // The result of getStatusFromCertStores is not needed; it filled the same static
            // tables this second lookup reads.
            crl = getFirstFindFromCache(maybeIssuerName, userReasons, isCA);
        } // END if
        return crl;
    } // END getCompositeCRLByIssuerName

    // Returns the first cached CompositeCRL of the issuer that satisfies
    // the minimal user reasons, or null.
    CompositeCRL getFirstFindFromCache(
            String maybeIssuerName,
            boolean[] userReasons,
            boolean isCA
    ) {
        // The static table maps an issuer name string to a per-issuer Hashtable of CompositeCRLs;
        // a missing issuer gives null.
        CompositeCRL compositeCRL = null;
        Hashtable compositeCRLHashtable = null;
        
        if (isCA) {
            compositeCRLHashtable = (Hashtable)CompositeCRL.CAcompositeCRLHashtable.get(maybeIssuerName);
        } else {
            compositeCRLHashtable = (Hashtable)CompositeCRL.EEcompositeCRLHashtable.get(maybeIssuerName);
        }

        if (compositeCRLHashtable != null) 
        {
            // Locks the per-issuer table while enumerating; Hashtable order is unspecified, so the
            // first match means first in enumeration order.
            synchronized (compositeCRLHashtable)
            {
                Enumeration compositeEnum = compositeCRLHashtable.elements();
                while (compositeEnum.hasMoreElements()) {
                    compositeCRL = (CompositeCRL)compositeEnum.nextElement();

                    // A composite is accepted when minimalUserReasonsSatisfied approves its
                    // reasons against userReasons.
                    if (CertPathUtil.minimalUserReasonsSatisfied(userReasons,
                        compositeCRL.getReasons())) {
                        break;
                    }
                    // Cleared so that running out of elements returns null rather than the last
                    // composite tried.
                    compositeCRL = null;
                } // END while -- Compare to all cached CompositeCRLs
                return compositeCRL;
            }
        }
        return compositeCRL;
    } // END getFirstFindFromCache

    /**
     * Returns a status for the certificate from its issuer's cached composites, falling back to
     * the cert stores when the cache gives UNDETERMINED.
     */
    int processIssuerName(X509Certificate x509Cert,
        Collection willBeTrustedCollection,
        Collection certStoreList,
        boolean useDeltas,
        Collection trustBaseSet,
        boolean isCA,
        Date validationDate,
        boolean[] userReasons,
        String sigProvider)
    throws CertPathValidatorException {

        Hashtable compositeCRLHashtable = null;

        // The key is the principal's toString form, so the tables must have been filled under the
        // same string form of the name.
        String issuerName = x509Cert.getIssuerX500Principal().toString();
        int status = CompositeCRL.CERTIFICATE_REVOCATION_STATUS_UNDETERMINED;
        if (isCA) {
            compositeCRLHashtable = (Hashtable)CompositeCRL.CAcompositeCRLHashtable.get(issuerName);
        } else {
            compositeCRLHashtable = (Hashtable)CompositeCRL.EEcompositeCRLHashtable.get(issuerName);
        }
        if (compositeCRLHashtable != null) {
            status = getCRSFromCache(compositeCRLHashtable,
                                     validationDate,
                                     x509Cert.getSerialNumber(),
                                     userReasons);
        }
        
        // After loading, the table returned for the certificate's type is read, since the load may
        // have created it.
        if (status == CompositeCRL.CERTIFICATE_REVOCATION_STATUS_UNDETERMINED)
        {
            Object[] result = getStatusFromCertStores(issuerName,
                                                 isCA,
                                                 validationDate,
                                                 certStoreList,
                                                 userReasons,
                                                 true,
                                                 willBeTrustedCollection,
                                                 trustBaseSet,
                                                 useDeltas,
                                                 sigProvider);
            if (isCA) {
                compositeCRLHashtable = (Hashtable)result[0];
            } else {
                compositeCRLHashtable = (Hashtable)result[1];
            }

            status = getCRSFromCache(compositeCRLHashtable,
                                     validationDate,
                                     x509Cert.getSerialNumber(),
                                     userReasons);
        }
        return status;
    } // END processIssuerName
  
    /**
     * Walks the composites until one reports revocation or the covered reasons satisfy
     * userReasons, and returns the status of the last composite read; an empty table gives
     * UNDETERMINED. Example: first UNREVOKED, second UNDETERMINED with reasons still short ends as
     * UNDETERMINED.
     */
    int getCRSFromCache(
        Hashtable compositeCRLHashtable,
        Date validationDate,
        BigInteger certSerialNo,
        boolean[] userReasons)
    throws CertPathValidatorException {

        // The revocation reasons covered so far.
        boolean[]        coveredReasons = 
                new boolean[9];
        CompositeCRL     compositeCRL   = null;
        int status = CompositeCRL.CERTIFICATE_REVOCATION_STATUS_UNDETERMINED;

        for (int x = 0; x < coveredReasons.length; x++) {
             coveredReasons[x] = false;
        }

        // Get every element in compositeCRLHashtable until all user reasons
        // have been covered or a revoked status is found.
        Enumeration compositeEnum = compositeCRLHashtable.elements();
        while (compositeEnum.hasMoreElements()) {
             compositeCRL = (CompositeCRL)compositeEnum.nextElement();
             
             status = compositeCRL.getStatus(certSerialNo, validationDate);
             if ((status == CompositeCRL.CERTIFICATE_REVOCATION_STATUS_UNDETERMINED) 
               ||(status == CompositeCRL.CERTIFICATE_REVOCATION_STATUS_UNREVOKED)) {
                 // Only composites that did not report revocation add their reasons to
                 // coveredReasons.
                 CertPathUtil.unionReasons(coveredReasons, compositeCRL.getReasons());
             }
             else {
                 // A revocation code ends the walk and is returned.
                 break;
             }
             // All user reasons covered: the walk stops with the current status, which may still
             // be UNDETERMINED if this composite could not tell.
             if (CertPathUtil.allUserReasonsSatisfied(
                     userReasons,coveredReasons)) {
                     break;
             }
        } // END while
        return status;
    }
    
    /**
     * Makes sure both static tables hold a per-issuer table for dnString, fills them from the cert
     * stores, and returns them as [CA table, EE table]; processIssuerName picks its entry by that
     * order.
     */
    Object[] getStatusFromCertStores(String dnString, // Issuer name
                                          boolean isCA,
                                          Date validationDate,
                                          Collection certStoreList,
                                          boolean[] userReasons,
                                          boolean allReasonsRequired,
                                          Collection willBeTrustedCollection,
                                          Collection trustBaseSet,
                                          boolean useDeltas,
                                          String sigProvider)
        throws CertPathValidatorException {
        Hashtable        caCompositeCRLHashtable  = null;
        Hashtable        eeCompositeCRLHashtable  = null;

        // The get-or-create runs under the outer table's lock so two checkers cannot install
        // different per-issuer tables for the same name.
        synchronized (CompositeCRL.CAcompositeCRLHashtable)
        {
            // Obtain the compositeCRLHashtable for ARLs identified with the
            // issuer name.
            caCompositeCRLHashtable 
                   = (Hashtable)CompositeCRL.CAcompositeCRLHashtable.get(dnString);
            if (caCompositeCRLHashtable==null) {
                caCompositeCRLHashtable 
                    = new Hashtable();
                CompositeCRL.CAcompositeCRLHashtable.put(
                        dnString,
                        caCompositeCRLHashtable);
            }
        }
        // The same get-or-create for the end-entity table under its own lock; both are created
        // whatever isCA is, so one load fills both types.
        synchronized (CompositeCRL.EEcompositeCRLHashtable)
        {
            // Obtain the compositeCRLHashtable for CRLs identified with the
            // issuer name.
            eeCompositeCRLHashtable
                = (Hashtable)CompositeCRL.EEcompositeCRLHashtable.get(dnString);
            if (eeCompositeCRLHashtable==null) {
                eeCompositeCRLHashtable 
                    = new Hashtable();
                CompositeCRL.EEcompositeCRLHashtable.put(
                        dnString,
                        eeCompositeCRLHashtable);
            }

        }

        // Retrieve the CRL's, update the caches and return the updated
        // caches back to the caller.
        updateCachesFromCertStores(dnString,
                                   isCA,
                                   validationDate,
                                   certStoreList,
                                   caCompositeCRLHashtable,
                                   eeCompositeCRLHashtable,
                                   userReasons,
                                   allReasonsRequired,
                                   willBeTrustedCollection,
                                   trustBaseSet,
                                   useDeltas,
                                   sigProvider);
        Object[] returnResult = new Object[2];
        returnResult[0] = caCompositeCRLHashtable;
        returnResult[1] = eeCompositeCRLHashtable;
        return returnResult;
    } // END getStatusFromCertStores

    /**
     * Adds the complete CRLs of the issuer found in the stores to the per-issuer tables, keyed by
     * CRL number, and then refreshes matching composites with the delta CRLs found. The store walk
     * may stop early once enough reasons are covered.
     */
    void updateCachesFromCertStores(
            String dnString, // Issuer name
            boolean isCA,
            Date validationDate,
            Collection certStoreList,
            Hashtable caCompositeCRLHashtable,
            Hashtable eeCompositeCRLHashtable,
            boolean[] userReasons,
            boolean allReasonsRequired,
            Collection willBeTrustedCollection,
            Collection trustBaseSet,
            boolean useDeltas,
            String sigProvider)
        throws CertPathValidatorException {

        CompositeCRL compositeCRL;
        // Delta CRLs are collected and processed after the complete CRLs,
        // since their CompositeCRL must exist first.
        Vector               deltaCRLs              = null;
        // Reasons from composites matching the certificate's type; nine entries, all false at
        // first.
        boolean[]            coveredReasons = new boolean[9];

        X509CRLSelector crlSelector = new X509CRLSelector();
        try {
            // A name that X509CRLSelector cannot parse ends the method with no change to the
            // tables.
            crlSelector.addIssuerName(dnString);
        } catch (IOException e) {
          return;
        }
        deltaCRLs = new Vector();
        // Process each certStore that may contain
        // ARLs or CRLs of either type (i.e. delta or complete)
        Iterator iterator = certStoreList.iterator();
synWhile:
        while (iterator.hasNext()) {
            CertStore compStore = (CertStore)iterator.next();
            
            Collection certStoreCRLs = null;
            try {
                // A store that fails is skipped and the walk goes on with the next one.
                certStoreCRLs = compStore.getCRLs(crlSelector);
            } catch (CertStoreException e) {}

             if (certStoreCRLs != null) {
                 Iterator iteratorCRL = certStoreCRLs.iterator();
                 while (iteratorCRL.hasNext()) {
                    X509CRL currentCRL = (X509CRL)iteratorCRL.next();

                    // Deltas are held back so that each can find its complete CRL's composite,
                    // which may come from a later store.
                    if (CompositeCRL.isDeltaCRL(currentCRL)) {
                        deltaCRLs.add(currentCRL);  // Save for Delta processing
                        continue;
                    }
                    // A complete CRL
                    compositeCRL = createCompositeCRL(
                            eeCompositeCRLHashtable,
                            caCompositeCRLHashtable,
                            currentCRL,
                            certStoreList,
                            willBeTrustedCollection,
                            trustBaseSet,
                            sigProvider);
                    if (compositeCRL != null) {

                        // Stop when the covered reasons satisfy the user reasons.
                        if (compositeCRL.isTypeCA() && isCA) {
                            // Only composites whose type matches the certificate count toward
                            // coveredReasons; others may still have been cached by
                            // createCompositeCRL.
                            CertPathUtil.unionReasons(coveredReasons, compositeCRL.getReasons());
                            // Example with allReasonsRequired true: if coveredReasons satisfies
                            // userReasons but this composite's nextUpdate is before
                            // validationDate, the walk continues with the next CRL and store.
                            if (allReasonsRequired) {
                                if (CertPathUtil.allUserReasonsSatisfied(
                                        userReasons,
                                        coveredReasons) && (compositeCRL.getNextUpdate() == null || compositeCRL.getNextUpdate().compareTo(
                                        validationDate) > 0)) {
                                    // With allReasonsRequired, the search stops only when every
                                    // user reason is covered and this CompositeCRL's nextUpdate is
                                    // after validationDate or absent.
                                    break synWhile;
                                }
                            } else if (CertPathUtil.minimalUserReasonsSatisfied(
                                    userReasons,
                                    coveredReasons)) {
                                // Without allReasonsRequired, minimalUserReasonsSatisfied decides
                                // alone and no nextUpdate test is made.
                                break synWhile;  
                            }
                        } else if (compositeCRL.isTypeEE() && !isCA) {
                            CertPathUtil.unionReasons(coveredReasons, compositeCRL.getReasons());
                            if (allReasonsRequired) {
                                if (CertPathUtil.allUserReasonsSatisfied(
                                        userReasons,
                                        coveredReasons) && (compositeCRL.getNextUpdate() == null || compositeCRL.getNextUpdate().compareTo(
                                        validationDate) > 0)) {
                                    break synWhile;  
                                }
                            } else if (CertPathUtil.minimalUserReasonsSatisfied(
                                    userReasons,
                                    coveredReasons)) {
                                break synWhile;  
                            }
                        }
                    } // END if (compositeCRL != null
                } // END While walking through found crls
            } // END if (certStoreCRLs != null
        } // END while(iterator.hasNext())

        // Refresh the matching CompositeCRLs with the delta CRLs.
        Hashtable cCompositeCRLHashtable;
        // Deltas are applied only to the table for the certificate's type.
        if (isCA) {
            cCompositeCRLHashtable = caCompositeCRLHashtable;
        } else {
            cCompositeCRLHashtable = eeCompositeCRLHashtable;
        }
        
        Iterator iteratorDeltaCRLs = deltaCRLs.iterator();
        while (iteratorDeltaCRLs.hasNext()) {
            X509CRL deltaCRL = (X509CRL)iteratorDeltaCRLs.next();
            // A delta with no composite under the key getCRLNumber gives is skipped.
            compositeCRL = (CompositeCRL)cCompositeCRLHashtable.get(CompositeCRL.getCRLNumber(deltaCRL));
            // If we matched the composite CRL, then refresh it
            if (compositeCRL != null) {
                compositeCRL.refresh(deltaCRL);
            }
        } // END while(iteratorDeltaCRLs.hasNext())
    } // END updateCachesFromCertStores

    /**
     * Builds a CompositeCRL from one complete CRL and caches it under its CRL number in the EE
     * and/or CA table when that number is absent there and the issuer is trusted. It returns the
     * composite whenever an issuer certificate was found, and null when no table needs it or no
     * issuer is found.
     */
    CompositeCRL createCompositeCRL(
            Hashtable eeCompositeCRLHashtable,
            Hashtable caCompositeCRLHashtable,
            X509CRL   crl,
            Collection certStoreList,
            Collection willBeTrustedCollection,
            Collection trustBaseSet,
            String     sigProvider
    ) throws CertPathValidatorException {
        CompositeCRL eeCompositeCRL  = null;
        CompositeCRL crlCompositeCRL = new CompositeCRL(null);
        crlCompositeCRL.update(crl);
        // Check to see if this CompositeCRL is actually needed.
        BigInteger crlNumber          = crlCompositeCRL.getNumber();
        // needEE and needCA decide whether an issuer search is worth doing; a CRL number already
        // cached for its type skips the search.
        boolean needCA           = false;
        boolean needEE           = false;
        if (crlCompositeCRL.isTypeEE()
            && (eeCompositeCRLHashtable.get(crlNumber)) == null)
        {
            needEE = true;
        }
        if (crlCompositeCRL.isTypeCA()
            && (caCompositeCRLHashtable.get(crlNumber)) == null)
        {
            needCA = true;
        }
        if (needCA || needEE) {
            X509Certificate issuerCert = null;
            // If a CertificateNotYetValidException is thrown then
            //   set issuerCert to null.  
            try {
                // Searches path certificates, anchors and stores for the CRL's signer; a signer
                // that is not yet valid counts as none.
                issuerCert = CertPathUtil.findIssuerOfCRL(
                        crl,
                        willBeTrustedCollection,
                        trustBaseSet,
                        certStoreList,
                        sigProvider);
            }
            catch(CertificateNotYetValidException ex2) {
                issuerCert = null;
            }
              
            if (issuerCert != null) {
                // Set the issuer certificate in order to get the type set
                crlCompositeCRL.setIssuerCertificate(issuerCert);

                // Trust is decided by isIssuerTrusted against the path certificates and the
                // anchors.
                boolean issuerTrusted = isIssuerTrusted(issuerCert, willBeTrustedCollection, trustBaseSet, sigProvider);
                eeCompositeCRL = crlCompositeCRL;
                // Both tables may receive the same object when the composite is of both types.
                if (issuerTrusted) {
                    // Cache the new CompositeCRL under its CRL number.
                    if (needEE) {
                        eeCompositeCRLHashtable.put(crlNumber, crlCompositeCRL);
                    }
                    if (needCA) {
                        caCompositeCRLHashtable.put(crlNumber, crlCompositeCRL);
                    }
                }
            } // END if(issuerCert != null)
        } // END if (needCA ||needEE)

        return eeCompositeCRL;
    } // END createCompositeCRL
    
    /**
     * True when findIssuerForCRSCheck accepts issuerCert against willBeTrustedCollection, or
     * failing that when findIssuer locates an anchor for it in trustBaseSet; a
     * CertPathValidatorException from the anchor search counts as untrusted.
     */
    boolean isIssuerTrusted(X509Certificate issuerCert,
            Collection willBeTrustedCollection, Collection trustBaseSet, String sigProvider) {
        TrustAnchor issuerTrustAnchor = null;
        boolean trustedIssuer = CertPathUtil.findIssuerForCRSCheck(
                issuerCert,
                willBeTrustedCollection,
                sigProvider);
        if (!trustedIssuer) {
            try {
                issuerTrustAnchor = CertPathUtil.findIssuer(
                        issuerCert,
                        trustBaseSet,
                        sigProvider);
            } catch (CertPathValidatorException ex1) {
                issuerTrustAnchor = null;
            }
            if (issuerTrustAnchor != null) {
                trustedIssuer = true;
            }
        }
        return trustedIssuer;
    }
    
    /**
     * Reads the base attribute for the DN and updates the composite's base part with element 0 of
     * the result, which must exist; returns the status from updateBase.
     */
    int retrieveBaseCRL(CompositeCRL compositeCRL,
                               DirContext directoryContext,
                               String ldapurl,
                               String[] baseAttrIDArray,
                               Date validationDate,
                               String sigProvider) throws CertPathValidatorException {
        int compositeStatus = 0;

        X509CRLImpl[] crlArray = null;
        // Get the base CRL from the directory
        crlArray = CertPathUtil.retrieveCRLs(
                directoryContext,
                ldapurl,
                baseAttrIDArray);
        compositeStatus = compositeCRL.updateBase(
                crlArray[0],
                validationDate,
                sigProvider);
        return compositeStatus;
    } // END retrieveBaseCRL
    
    /**
     * Reads the given attribute, which updateCompositeCRL sets to the delta list, and updates the
     * composite's delta part with element 0 of the result; returns the status from updateDelta.
     */
    int retrieveDeltaCRL(CompositeCRL compositeCRL,
                                DirContext directoryContext,
                                String ldapurl,
                                String[] baseAttrIDArray,
                                Date validationDate,
                                String sigProvider) throws CertPathValidatorException {
        int compositeStatus = 0;
        
        X509CRLImpl crl = null;

        // Get the delta CRL from the directory
        crl = CertPathUtil.retrieveCRLs(
                directoryContext,
                ldapurl,
                baseAttrIDArray)[0];
        compositeStatus = compositeCRL.updateDelta(
                crl,
                validationDate,
                sigProvider);
        return compositeStatus;
    } // END retrieveDeltaCRL
  
    // Parse the given LDAP URL into the location of the directory and the
    // DN.  The DN is cut at the first '?' and '%XX' escapes are decoded.
    // Elements that cannot be found are null.
    String[] getLDAPURLAndDN(String ldapurl)
    {
        // Slot 0 gets scheme and host, slot 1 the decoded DN; both stay null when the URL is not a
        // valid composite name.
        String[] dnAndUrl = {null, null};

        try {
            CompositeName cn = new CompositeName(ldapurl);
            
            dnAndUrl[0] = cn.get(0) + "//" + cn.get(2);  // Scheme and host of URL
            
            // Build a string containing the DN and take
            // everything up to the first '?'.
            String dn = cn.getSuffix(3).toString();
            
            // Everything from the first '?', the attribute list and any later URL fields, is
            // dropped from the DN.
            int markIndex = dn.indexOf ("?");

            // If a "?" was found set the dn equal to everything before
            // the "?".
            if (markIndex >=0) {
                dn = dn.substring(0, markIndex);
            }
            
            // Decode the '%' escapes (this procedure can leave a '%' as
            // the last character!)
            StringBuffer dnToUse = new StringBuffer();
            if (dn.indexOf("%")>=0) {
                // Change any substrings beginning with '%' and followed
                // by two hex characters into their textual equivalent.
                for (int x = 0; x < dn.length(); x++) {
                    // Example: "cn=A%2CB" becomes "cn=A,B", since hex 2C is a comma.
                    if (dn.charAt(x) != '%') {
                        dnToUse.append(dn.charAt(x));
                    } else if (x < (dn.length() - 2)) {
                        // Taken only when at least two characters follow the '%'.
                        StringBuffer hexString = new StringBuffer();
                        hexString.append(dn.charAt(x + 1));
                        hexString.append(dn.charAt(x + 2));
                        try {
                        // Get the numerical integer value from 
                        // hexadecimal interpretation of string
                        Integer hexAsInt = Integer.valueOf(
                                hexString.toString(), 16);
                        // Update the character iterator
                        x += 2;
                        // Convert integer into a character
                        char charC = (char)hexAsInt.intValue();
                        dnToUse.append(charC);
                        } 
                        catch (NumberFormatException exc)
                        {
                            // Invalid hex such as "%zz" keeps the '%' and x is not advanced, so
                            // the two characters are copied on the next passes.
                            dnToUse.append(dn.charAt(x));
                        }
                    } else {// we encounter a '%' at the end of DN 
                        // Example: in "ab%" or "a%4" the '%' has fewer than two characters after
                        // it and is copied literally.
                        dnToUse.append(dn.charAt(x));
                    }
                }
                dnAndUrl[1] = dnToUse.toString();
            } else {
                dnAndUrl[1] = dn;
            }
        }
        catch (InvalidNameException ex1) {
            if (debug != null) {
                System.out.println("CERTPATH: Failed to retrieve CRL from "+ldapurl);
                ex1.printStackTrace();
            }
        }
        return dnAndUrl;
    } // END getLDAPURLAndDN(String ldapurl)


    /**
     * Collects the stores whose type is exactly "Collection"; returns null instead of an empty
     * collection.
     */
    private Collection getIBMCollectionCertStores(Collection certStoreList) {
        Collection ibmCollectionCertStore = new Vector();
        Iterator iterator = certStoreList.iterator();
        while (iterator.hasNext()) {
            CertStore certStore = (CertStore)iterator.next();
            if (certStore.getType().equals("Collection")) {
                ibmCollectionCertStore.add(certStore);
            }
        }
        if (ibmCollectionCertStore.size() <= 0) {
            ibmCollectionCertStore = null;
        }
        return(ibmCollectionCertStore);
    }
    
    /**
     * Fills the CRLCache field and returns it; it reads certPath, so certPath must be set first.
     * An empty store list returns the table unchanged.
     */
    private Hashtable setCRLCache(Collection certStoreList){

        if(!certStoreList.isEmpty()) 
        {
            Collection crlCollection = null;
            Iterator iterator = certStoreList.iterator();
            while (iterator.hasNext()) {
                crlCollection = null;  // Reinitialize for next iteration
                CertStore certStore = (CertStore)iterator.next();
                // Handle the Collection CertStore case with no selection criteria
                if (certStore.getType().equals("Collection")) {
                    try 
                    {
                        // A null selector asks a Collection store for all its CRLs; a failing
                        // store adds nothing.
                        crlCollection = certStore.getCRLs(null);
                    } 
                    catch (CertStoreException ex2) 
                    {
                        crlCollection = null;
                    }

                }
                // Handle the LDAP CertStore case using the issuers of the
                // certs in the path (and the directory names of their CRL DP's)
                else if (certStore.getType().equals("LDAP")) {
                    // The selector lists the issuer of every certificate in the path, plus
                    // directory names from their distribution points when that processing is
                    // enabled; stores of any other type add nothing.
                    List certs = certPath.getCertificates();
                    if (!certs.isEmpty()) {
                        X509CRLSelector crlSelector = new X509CRLSelector();          
                        X509Certificate cert = null;    
                        for (int i = 0; i<certs.size(); i++) 
                        {             
                            cert = (X509Certificate)certs.get(i);     
                            crlSelector.addIssuer(cert.getIssuerX500Principal());

                            // If the CRL DP processing is on
                            if(checkCRLDPEnabled()) {
                                try 
                                {
                                    // Errors while reading a certificate's distribution points are
                                    // swallowed so the issuer names already added still select
                                    // CRLs.
                                    DistributionPoint[] dps = CertPathUtil.getCRLDistributionPoints(cert);
                                    if (dps!=null) 
                                    {
                                        for (int x=0; x<dps.length; x++) {
                                            GeneralName gn = null;
                                            try
                                            {
                                                // Only the one name
                                                // getSupportedNameObjectFromGeneralNames picks for
                                                // each point is considered, and only a directory
                                                // name is used.
                                                gn = CertPathUtil.getSupportedNameObjectFromGeneralNames((GeneralNames)dps[x].getName());
                                            } 
                                            catch (IOException e) 
                                            {
                                            }
                                            catch (GeneralNamesException e) 
                                            {
                                            }
                                            if (gn!=null) 
                                            {
                                                if (gn.getType()==GeneralNameInterface.NAME_DIRECTORY) 
                                                {
                                                    String name = gn.toString();
                                                    // A directory name is added as an issuer, so CRLs
                                                    // published under that name are also selected.
                                                    crlSelector.addIssuer(new javax.security.auth.x500.X500Principal(name));
                                                }
                                            }
                                        }
                                    }
                                } 
                                catch(Exception e) 
                                {
                                }
                            }
                        }
                        try 
                        {
                            crlCollection = certStore.getCRLs(crlSelector);
                        } 
                        catch (CertStoreException ex2) 
                        {
                            crlCollection = null;
                        }      
                    }
                }

                if(crlCollection != null) {
                    // Put the CRLs into the cache, grouped by issuer.
                    X509CRL crl = null;
                    X509CRLImpl crlImpl = null;
                    Iterator crlIterator = crlCollection.iterator();
                    while (crlIterator.hasNext()) 
                    {    
                        crl = (X509CRL)crlIterator.next();
                        // CRLs that are not X509CRLImpl are reparsed from their encoding; a CRL
                        // that fails to parse is skipped.
                        if (!(crl instanceof X509CRLImpl))
                        {
                            try {
                                crlImpl = new X509CRLImpl (crl.getEncoded());
                            }catch(CRLException e) {
                                continue;
                            }
                        }else
                        {
                            crlImpl = (X509CRLImpl)crl;
                        }
                        // CRLs are grouped by issuer principal, the key checkCRLCache uses through
                        // getCRLCache; the same CRL found in several stores is appended each time,
                        // not merged.
                        X500Principal issuer = crlImpl.getIssuerX500Principal();
                        
                        ArrayList cachedCRLs = null;    
                        // See if the indicated bucket is already in the cache
                        if ((cachedCRLs =(ArrayList)CRLCache.get(issuer))!=null)
                        {
                            cachedCRLs.add(crlImpl);
                            CRLCache.put(issuer, cachedCRLs);    
                        } else
                        {
                            ArrayList newCRLs = new ArrayList();
                            newCRLs.add(crlImpl);
                            CRLCache.put(issuer, newCRLs);    
                        }
                    } // END while walking through found crls
                } // END if (crlCollection != null
            } // END while(certStoreList iterator...)  
            
            
            if (debug != null)
            {
                System.out.println("CERTPATH: =========The list of CRLs in memory cache:=========");
                Enumeration e = CRLCache.keys();
                while (e.hasMoreElements())
                {
                    Object key = e.nextElement();
                    ArrayList crlList = (ArrayList)CRLCache.get(key);
                    for (int j=0;j<crlList.size();j++)
                    {
                        X509CRL currentCRL = (X509CRL)crlList.get(j);
                        System.out.println("\n" + currentCRL.getIssuerDN().getName()+", "+currentCRL.getThisUpdate().toString() );
                    }
                }
                System.out.println("=========End of list=========");
            }

        } 
        // Return the CRL cache.
        return(CRLCache);
    }
    
    /**
     * Returns true as soon as some position up to the shorter length holds the same value in both
     * arrays, true or false alike; for example {true,false} and {false,false} give true at
     * position 1, and an empty array gives false.
     */
    private boolean intersectReasons(boolean[] reasonsMask, boolean[] reasons)
    {

        int reasonsSize = Math.min(reasonsMask.length, reasons.length);
        for (int b = 0; b<reasonsSize; b++)
        {
            if (reasonsMask[b]==reasons[b])
            {
                return(true);
            }
        }
        return(false);
    }

    /**
     * Reads the enableCRLDP property inside doPrivileged so the read succeeds under the caller's
     * security restrictions; it is read again on each call.
     */
    private boolean checkCRLDPEnabled() 
    {
        String propValue = (String)java.security.AccessController.doPrivileged(
                new java.security.PrivilegedAction() 
                {
                    public Object run() 
                    {
                        return System.getProperty("com.ibm.security.enableCRLDP");
                    }
                });

        // new Boolean(String) is true only for "true" in any letter case; an unset property or
        // other text gives false.
        boolean enabled = (new Boolean(propValue)).booleanValue();

        if (debug != null) 
        {
            if (enabled) 
            {
                System.out.println("CERTPATH:  CRSChecker.java:  checkCRLDPEnabled():  com.ibm.security.enableCRLDP property is set to 'TRUE'.");
            }
            else 
            {
                System.out.println("CERTPATH:  CRSChecker.java:  checkCRLDPEnabled():  com.ibm.security.enableCRLDP property is either unset or set to 'FALSE'.");
            }
        }
        return enabled;
    }

    /**
     * Same pattern for enableNULLCRLDP, consulted by check() when a certificate has no
     * distribution point extension.
     */
    private boolean checkNULLCRLDPEnabled() 
    {
        String propValue = (String)java.security.AccessController.doPrivileged(
                    new java.security.PrivilegedAction() 
                    {
                        public Object run() 
                        {
                            return System.getProperty("com.ibm.security.enableNULLCRLDP");
                        }
                    });

        boolean nullCRLDPEnabled = (new Boolean(propValue)).booleanValue();     

        if (debug != null) 
        {
            if (nullCRLDPEnabled) 
            {
                System.out.println("CERTPATH:  CRSChecker.java:  checkNULLCRLDPEnabled():  com.ibm.security.enableNULLCRLDP property is set to 'TRUE'.");
            }
            else 
            {
                System.out.println("CERTPATH:  CRSChecker.java:  checkNULLCRLDPEnabled():  com.ibm.security.enableNULLCRLDP property is either unset or set to 'FALSE'.");
            }
        }
        return nullCRLDPEnabled;
    }

    /**
     * Same pattern for enableDELTACRL, read by the constructor.
     */
    private boolean checkDELTACRLEnabled()
    {
        String propValue = (String)java.security.AccessController.doPrivileged(
                new java.security.PrivilegedAction()
                {
                    public Object run() 
                    {
                        return System.getProperty("com.ibm.security.enableDELTACRL");
                    }
                });

        boolean enableDELTACRL = (new Boolean(propValue)).booleanValue();    

        if (debug != null) 
        {
            if (enableDELTACRL) 
            {
                System.out.println("CERTPATH:  CRSChecker.java:  checkDELTACRLEnabled():  com.ibm.security.enableDELTACRL property is set to 'TRUE'.");
            }
            else 
            {
                System.out.println("CERTPATH:  CRSChecker.java:  checkDELTACRLEnabled():  com.ibm.security.enableDELTACRL property is either unset or set to 'FALSE'.");
            }
        }
        return enableDELTACRL;
    }

    // Advance to the next certificate of the path.
    void check() {
        // Skips a certificate without checking it, keeping currentCertIndex in step with the path
        // and making the skipped certificate the issuer of the next one, as check(cert) does.
        trustAnchor = new TrustAnchor((X509Certificate) certPath.getCertificates().get(currentCertIndex), null);
        // Example: for a three-certificate path, calls read indexes 2, 1 and 0; a fourth call
        // would ask List.get for index -1 and throw IndexOutOfBoundsException.
        currentCertIndex--;
    }
    
    
    /*
     * This private method verifies the complete CRL and the optional delta CRL
     * against the given distribution point of the cert.
     */
    private boolean verifyCRL(X509Certificate x509Cert, DistributionPoint distPoint, X509CRL crlCPIn, X509CRL deltaCRLCPIn, PublicKey prevKeyIn, boolean[] REASONS_MASK1) throws IOException 
    {
        // Returns true only when the complete CRL, with its delta when given, passes every test
        // for this distribution point and adds at least one new reason; only then is REASONS_MASK1
        // updated. Any exception inside the try, including parse errors of extensions, is caught
        // and gives false.
        if (debug != null) {
            System.out.println("\nCERTPATH:  CRSChecker.java:  verifyCRL2():  METHOD ENTRY");
            System.out.println("\n");
            System.out.println("DUMPING THE INPUT PARMS:");
            if(x509Cert != null) {
                System.out.println("\nThe cert argument = ");
                System.out.println(x509Cert.toString());
            }
            else {
                System.out.println("\nThe cert argument = null ");
            }
            if(distPoint != null) {
                System.out.println("\nThe distributionPoint from the cert = ");
                System.out.println(distPoint.toString());
            }
            else {
                System.out.println("\nThe distributionPoint from the cert = null ");
            }
            if(crlCPIn != null) {
                System.out.println("\nThe completeCRL argument = ");
                System.out.println(crlCPIn.toString());
            }
            else {
                System.out.println("\nThe completeCRL argument= null ");
            }
            if(deltaCRLCPIn != null) {
                System.out.println("\nThe deltaCRL argument = ");
                System.out.println(deltaCRLCPIn.toString());
            }
            else {
                System.out.println("\nThe deltaCRL argument = null ");
            }
            if(prevKeyIn != null) {
                System.out.println("\nThe prevKey argument != null\n");
            }
            else {
                System.out.println("\nThe prevKey argument = null\n");
            }
            printReasonsMask(REASONS_MASK1);
        }

        try
        {
            // A deltaCRL cannot be verified without its completeCRL.
            if ((deltaCRLCPIn!=null) && (crlCPIn==null))
            {
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  Verification failed since call made with delta CRL alone.");
                    System.out.println("                                            Information within the completeCRL is required to verify a deltaCRL.");
                    System.out.println("                                            Returning 'false'");
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  METHOD EXIT \n");
                    System.out.println("\n");
                }
                return(false);
            }
            // Check the completeCRL's nextUpdate now to ensure that it
            // hasn't expired.
            Date completeCRLNextUpdate = crlCPIn.getNextUpdate();
            // A complete CRL without nextUpdate passes this test. A null complete CRL with no
            // delta reaches getNextUpdate and ends in the catch at the end, returning false.
            if(completeCRLNextUpdate!=null)
            {
                if (completeCRLNextUpdate.before(new Date()))
                {
                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The completeCRL has expired. ");
                        System.out.println("                                            Returning false.");
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  METHOD EXIT \n");
                        System.out.println("\n");
                    }
                    return(false);
                }
                else {
                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The completeCRL has NOT expired. ");
                    }
                }
            }
            // Check whether the deltaCRL has expired.
            if(this.useDeltas && deltaCRLCPIn != null)
            {
                // The delta is tested only when useDeltas is on; otherwise it is ignored here and
                // in every later delta test.
                Date deltaCRLNextUpdate = deltaCRLCPIn.getNextUpdate();
                if(deltaCRLNextUpdate != null)
                {
                    if (deltaCRLNextUpdate.before(new Date()))
                    {
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The deltaCRL has expired. ");
                            System.out.println("                                            Returning false.");
                            System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  METHOD EXIT \n");
                            System.out.println("\n");
                        }
                        return(false);
                    }
                    else {
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The deltaCRL has NOT expired. ");
                        }
                    }
                }
            }
            // Get the cert whose distribution point we're looking at
            X509CertImpl x509Impl = X509CertImpl.toImpl(x509Cert);
            // Certificate Issuer Name from the cert being processed
            X500Name certIssuerName = (X500Name)x509Impl.getIssuerDN();

            if (debug != null) {
                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  certIssuer = "+certIssuerName.toString());
            }

            // Issuer Name from the CRL being processed
            X500Name crlIssuerName=(X500Name)crlCPIn.getIssuerDN();
            if (debug != null) {
                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  crlIssuer  = "+crlIssuerName.toString());
            }

            // The IssuingDistributionPoint extension of the completeCRL.
            IssuingDistributionPointExtension completeCRLIDPExt = null;

            byte[] value = crlCPIn.getExtensionValue("2.5.29.28");
            if (value != null) {
                DerValue derValue = new DerValue(value);
                byte[] encodedExtension = derValue.getOctetString();
                completeCRLIDPExt = new IssuingDistributionPointExtension(encodedExtension);

                if (debug != null) {
                    System.out.println("\nCERTPATH:  CRSChecker.java:  verifyCRL2():  The completeCRL's IDP extension is: ");
                    System.out.println(completeCRLIDPExt.toString());
                }    
            }
            else {
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The completeCRL does not contain an IDP extension.");
                }    
            }

            // Get the CRLIssuer from the cert's distribution point.  If it 
            // isn't there, then the CRL issuer must match the cert's IssuerDN.
            // If it is there, it must match the CRL issuer and the CRL's IDP
            // extension (if any) must assert indirectCRL.
            GeneralNames dpCRLIssuer = null;
            dpCRLIssuer = distPoint.getIssuer();

            if(dpCRLIssuer != null) {
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The cert's distributionPoint contains a crlIssuer.");
                    System.out.println("                                            That crlIssuer is:                                ");
                    System.out.println(dpCRLIssuer.toString());
                    System.out.println("                                            This is a GeneralNames name. \n");
                }

                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  Verify that the crlIssuer from the cert's distributionPoint");
                    System.out.println("                                            matches the issuer of the CRL.                             ");
                }

                boolean match = false;
                Iterator gNames = dpCRLIssuer.iterator();
                while (!match && gNames.hasNext()) {
                    GeneralName gName = (GeneralName)gNames.next();
                    GeneralNameInterface gNameIssuer = gName.getName();
                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  crlIssuer from distributionPoint is: "+gNameIssuer);
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  crlIssuer from the CRL is:           "+crlIssuerName);
                    }

                    // Each crlIssuer name's inner value is compared with the CRL issuer using
                    // X500Name.equals; the loop stops at the first equal name.
                    if (crlIssuerName.equals(gNameIssuer))
                    {
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The crlIssuer from the cert's distributionPoint");
                            System.out.println("                                            matches the issuer of the CRL.                 ");
                        }
                        match = true;
                    } else
                    {
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The crlIssuer from the cert's distributionPoint");
                            System.out.println("                                            DOES NOT match the issuer of the CRL.          ");
                        }                    
                    }
                }
                if(!match) {
                    // There was no match.  Return false.
                    if (debug != null) {
                        System.out.println("                                              Returning 'false'");
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  METHOD EXIT \n");
                        System.out.println("\n");
                    }
                    return(false);
                }

                // There was a match; if indirect is not asserted, then return false.
                if(completeCRLIDPExt != null) {
                    // A present IDP extension must assert indirect_crl for a CRL named by
                    // crlIssuer; with no IDP extension the name match alone is accepted.
                    if(((Boolean)completeCRLIDPExt.get("indirect_crl")).equals(Boolean.FALSE)) {
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The INDIRECT_CRL boolean is not asserted within the");
                            System.out.println("                                            completeCRL issuing distribution point extension.");
                            System.out.println("                                            Returning 'false'");
                            System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  METHOD EXIT \n");
                            System.out.println("\n");
                        }
                        return(false);
                    }
                }
            }
            else {
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  A CRL Issuer is not present within the cert's distribution point, so instead,");
                    System.out.println("                                            verify that the completeCRL issuer matches the cert issuer.");
                }
                if(!(crlIssuerName.equals(certIssuerName))) {
                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The completeCRL issuer does not match the cert issuer");
                        System.out.println("                                            Returning 'false'");
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  METHOD EXIT \n");
                        System.out.println("\n");
                    }
                    return(false);
                }
                else {
                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The completeCRL issuer matches the cert issuer.");
                    }
                }
            }
            // If the completeCRL has an IDP extension with a distribution
            // point name, at least one of its names must match a name of the
            // cert's distribution point (or, without a DP name, its crlIssuer).
            if(completeCRLIDPExt != null) {
                if (debug != null) {
                    System.out.println("\nCERTPATH:  CRSChecker.java:  verifyCRL2():  The completeCRL's IDP Extension is NOT null.  It is:");
                    System.out.println(completeCRLIDPExt.toString());
                }
                
                GeneralNames completeCRLDPName = null;
                DistributionPointName completeCRLIDPExtName = completeCRLIDPExt.getDistributionPoint();
                
                // Without a point name in the IDP extension no name match is required, but the
                // user, CA and attribute tests below still run.
                if(completeCRLIDPExtName != null) {
                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The DP name from the completeCRL's IDP Extension is:");
                        System.out.println(completeCRLIDPExtName.toString());
                    }
                    // An RDN-form IDP name is resolved against the CRL issuer, while an RDN-form
                    // point name below is resolved against the certificate issuer.
                    if (completeCRLIDPExtName instanceof GeneralNames) {
                        completeCRLDPName = (GeneralNames)completeCRLIDPExtName;
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The completeCRL's IDP name is a GeneralNames: \n"
                                                +completeCRLDPName.toString()+"\n");
                        }
                    }
                    else {
                        // The DistributionPointName is an RDN name.
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The completeCRL's IDP name is a RDN: "+(RDN)(Object)completeCRLIDPExtName);
                            System.out.println("                                            Build a GeneralNames object from the RDN and the crl's issuer name/DN.");
                        }
                        completeCRLDPName = getFullNames(crlIssuerName,
                            (RDN)(Object)completeCRLIDPExtName);
                    }
                    // Get the name from the cert's DistributionPoint.
                    DistributionPointName distPointName = 
                        distPoint.getName();
                    // With a point name, the IDP names are matched against it; without one,
                    // against the point's crlIssuer names.
                    if(distPointName != null) {
                        if (debug != null) {
                            System.out.println("\nCERTPATH:  CRSChecker.java:  verifyCRL2():  A DP name is present within this cert's distributionPoint.  It is:");
                            System.out.println(distPointName.toString());
                        }
                        GeneralNames dpName = null;
                        if (distPointName instanceof GeneralNames)
                        {
                            dpName = (GeneralNames)distPointName;
                            if (debug != null) {
                                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The cert's IDP name is a GeneralNames: "+dpName+"\n");
                            }
                        }
                        else {
                            // The DistributionPointName is an RDN name.
                            if (debug != null) {
                                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The cert's IDP name is an RDN: "+(RDN)(Object)distPointName);
                                System.out.println("                                            Build a GeneralNames object from the RDN and the cert's issuer name/DN.");
                            }
                            dpName = getFullNames(certIssuerName,
                                (RDN)(Object)distPointName);
                        }
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  Verify that one of the names within the");
                            System.out.println("                                            cert's distributionPoint name equals one of the");
                            System.out.println("                                            names within the completeCRL's issuing distribution");
                            System.out.println("                                            point extension.                                   ");
                        }
                        // Any one IDP name equal to any one point name is enough; for example IDP
                        // names {A,B} and point names {C,B} match on B.
                        boolean dPMatch = false;
                        Iterator dpNames = completeCRLDPName.iterator();
                        while(!dPMatch && dpNames.hasNext()) {
                            GeneralName gName = (GeneralName)dpNames.next();
                            GeneralNameInterface idpName = 
                                (gName).getName();
                            if (debug != null) {
                                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  idpName: "+idpName);
                            }
                            Iterator dpgNames = dpName.iterator();
                            while(!dPMatch && dpgNames.hasNext()) {
                                gName = (GeneralName)dpgNames.next();        
                                GeneralNameInterface dpgName = 
                                    (gName).getName();
                                if (debug != null) {
                                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  pointName: "+dpgName);
                                }
                                dPMatch = idpName.equals(dpgName);
                                if (dPMatch && debug != null) {
                                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  These names match!\n");
                                }
                            }
                        }        
                        if (!dPMatch) {
                            if (debug != null) {
                                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  None of the names within the cert's distribution point matches");
                                System.out.println("                                            one of the names within the completeCRL's IDP extension.");
                                System.out.println("                                            Returing 'false'");
                                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  METHOD EXIT \n");
                                System.out.println("\n");
                            }
                            return(false);
                        }
                    }
                    else
                    {
                        // There is no DistributionPointName within the cert's
                        // distribution point; match its crlIssuer names instead.
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  Verify that one of the names within the                        ");
                            System.out.println("                                            crlIssuer field of the cert's distributionPoint matches        ");
                            System.out.println("                                            one of the names within the completeCRL's issuing distribution ");
                            System.out.println("                                            point extension.                                               ");
                        }
                        // Each crlIssuer name of the point is compared with each IDP name; one
                        // equal pair is enough.
                        boolean dPMatch = false;
                        Iterator dpGeneralNameListWithIssuerNames 
                            = dpCRLIssuer.iterator();
                        while(!dPMatch && dpGeneralNameListWithIssuerNames.hasNext()) {
                            GeneralName gName = (GeneralName)dpGeneralNameListWithIssuerNames.next();
                            GeneralNameInterface crlIssuerName1 
                                = (gName).getName();
                            if (debug != null) {
                                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  crlIssuerName: "+crlIssuerName1);
                            }
                            Iterator dpNames = completeCRLDPName.iterator();
                            while(!dPMatch && dpNames.hasNext()) {
                                gName = (GeneralName)dpNames.next();
                                GeneralNameInterface idpName = 
                                    (gName).getName();
                                if (debug != null) {
                                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  idpName: "+idpName);
                                }
                                dPMatch = crlIssuerName1.equals(idpName);
                                if (dPMatch && debug != null) {
                                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  These names match!");
                                }
                            }    
                        }
                        if (!dPMatch) {
                            if (debug != null) {
                                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  One of the names within the CRL's issuing distribution point does not match");
                                System.out.println("                                            one of the names within the crlIssuer field of the cert's distribution point.");
                                System.out.println("                                            Returning 'false'");
                                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  METHOD EXIT \n");
                                System.out.println("\n");
                            }
                            return(false);
                        }
                    }
                }

                // A CRL that only contains user certs cannot be used for a CA cert.
                if(((Boolean)completeCRLIDPExt.get("user_certs_only"))
                    .equals(Boolean.TRUE) && (x509Impl.getBasicConstraints() != -1)) {
                    // getBasicConstraints() is -1 only for a non-CA certificate, so reaching here
                    // means a user-certificates-only CRL was offered for a CA certificate.
                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The CRL contains the 'onlyContainsUserCerts' boolean,");
                        System.out.println("                                            however, the cert to be verified is NOT an EE cert.");
                        System.out.println("                                            Returning 'false'");
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  METHOD EXIT \n");
                        System.out.println("\n");
                    }
                    return(false);
                }

                // A CRL that only contains CA certs cannot be used for an EE cert.
                if(((Boolean)completeCRLIDPExt.get("ca_certs_only"))
                    .equals(Boolean.TRUE) && (x509Impl.getBasicConstraints() == -1)) {
                    // Mirror case: a CA-certificates-only CRL cannot vouch for an end-entity
                    // certificate, whose getBasicConstraints() is -1.
                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The CRL contains the 'onlyContainsCACerts' boolean,");
                        System.out.println("                                            however, the cert to be verified is NOT a CA cert.");
                        System.out.println("                                            Returning 'false'");
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  METHOD EXIT \n");
                        System.out.println("\n");
                    }
                    return(false);
                }

                // A CRL that only contains attribute certs cannot be used.
                if(((Boolean)completeCRLIDPExt.get("only_attribute_certs"))
                    .equals(Boolean.TRUE)) {
                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The CRL contains the 'onlyContainsAttributeCerts' boolean.");
                    }
                    if (debug != null) {
                        System.out.println("                                            Returning 'false.'");
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  METHOD EXIT \n");
                    }
                    return(false);
                }
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The CRL DOES NOT contain the 'onlyContainsAttributeCerts' boolean.");
                }                    
            }
            else
            {
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The completeCRL does not contain an Issuing Disribution Point extension.");
                }
            }
            // Checks of the deltaCRL against the completeCRL
            if(this.useDeltas) {
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  useDeltas is set to TRUE");
                }
                // The delta-specific tests follow; a null delta skips them and the complete CRL is
                // judged alone.
                if(deltaCRLCPIn != null) {
                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  A deltaCRL available to be verified.");
                    }
                    X500Name deltaCRLIssuerName=
                        (X500Name)deltaCRLCPIn.getIssuerDN();

                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  deltaCRL    issuer is: "+deltaCRLIssuerName.toString());
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  completeCRL issuer is: "+crlIssuerName.toString());
                    }

                    // Issuer names must be equal for the pair to be used.
                    if(!deltaCRLIssuerName.equals(crlIssuerName)) {
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The deltaCRL issuer does not match the completeCRL issuer.");
                            System.out.println("                                            Returning 'false'");
                            System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  METHOD EXIT \n");
                            System.out.println("\n");
                        }
                        return(false);
                    }
                    else {
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The deltaCRL issuer matches the completeCRL issuer.");
                        }
                    }
                    // If there is an IDPExt in the deltaCRL and also
                    // in the completeCRL, they must be the same.  If one is
                    // missing, then both should be missing.
                    IssuingDistributionPointExtension deltaCRLIDPExt = null;

                    // Parsed the same way as the complete CRL's IDP extension above.
                    byte[] value1 = deltaCRLCPIn.getExtensionValue("2.5.29.28");
                    if (value1 != null) {
                        DerValue derValue1 = new DerValue(value1);
                        byte[] encodedExtension1 = derValue1.getOctetString();
                        deltaCRLIDPExt = new IssuingDistributionPointExtension(encodedExtension1);
                        if (debug != null) {
                            System.out.println("\nCERTPATH:  CRSChecker.java:  verifyCRL2():  The deltaCRL's IDP extension is: ");
                            System.out.println(deltaCRLIDPExt.toString());
                        }
                    }
                    else {
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The deltaCRL does not contain an IDP extension.");
                        }    
                    }
                    if (completeCRLIDPExt != null) {
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The completeCRL's IDP extension is: ");
                            System.out.println(completeCRLIDPExt.toString()+"\n");
                        }
                    }
                    else {
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The completeCRL does not contain an IDP extension. ");
                        }
                    }
                    if ((deltaCRLIDPExt != null) && (completeCRLIDPExt != null)) {
                        // Compared with the extension class's equals.
                        if(!deltaCRLIDPExt.equals(completeCRLIDPExt)) {
                            if (debug != null) {
                                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  Both the deltaCRLIDPExt and the completeCRLIDPExt");
                                System.out.println("                                            are present, but they do not match.");
                                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  Returning 'false'");
                                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  METHOD EXIT \n");
                                System.out.println("\n");
                            }
                            return(false);
                        }
                        else {
                            if (debug != null) {
                                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  Both the deltaCRLIDPExt and the completeCRLIDPExt");
                                System.out.println("                                            are present, AND THEY MATCH ! \n");
                            }
                        }
                    }
                    else if((deltaCRLIDPExt != null) || (completeCRLIDPExt != null)) {
                        // Exactly one of the two CRLs has an IDP extension, which rejects the
                        // pair.
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  If either the deltaCRLIDPExt or the completeCRLIDPExt");
                            System.out.println("                                            is missing, then both should be missing.");
                            System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  Returning 'false'");
                            System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  METHOD EXIT \n");
                            System.out.println("\n");
                        }
                        return(false);
                    }

                    // Make sure that the AKI's match.
                    AuthorityKeyIdentifierExtension completeCRLAKIExt = null;
                    byte[] completeCRLAKIExtValue = crlCPIn.getExtensionValue("2.5.29.35");
                    if (completeCRLAKIExtValue != null) {
                        DerValue completeCRLAKIExtDervalue = new DerValue(completeCRLAKIExtValue);
                        byte[] completeCRLAKIExtEncodedExtension = completeCRLAKIExtDervalue.getOctetString();
                        completeCRLAKIExt = new AuthorityKeyIdentifierExtension(false, completeCRLAKIExtEncodedExtension);   
                    }
                    else {
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The completeCRL does not contain an Authority Key Identifier extension.");
                        } 
                    }

                    AuthorityKeyIdentifierExtension deltaCRLAKIExt = null;
                    byte[] deltaCRLAKIExtValue = deltaCRLCPIn.getExtensionValue("2.5.29.35");
                    if (deltaCRLAKIExtValue != null) {
                        DerValue deltaCRLAKIExtDervalue = new DerValue(deltaCRLAKIExtValue);
                        byte[] deltaCRLAKIExtEncodedExtension = deltaCRLAKIExtDervalue.getOctetString();
                        deltaCRLAKIExt = new AuthorityKeyIdentifierExtension(false, deltaCRLAKIExtEncodedExtension);   
                    }
                    else {
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The deltaCRL does not contain an Authority Key Identifier extension.");
                        } 
                    }
                    // Both AKIExt values must be present and equal.
                    if ((deltaCRLAKIExt == null) || (completeCRLAKIExt == null)) {
                        if (debug != null) {
                            if (deltaCRLAKIExt == null) {
                                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The 'authority key identifier' extension is missing from");
                                System.out.println("                                            the deltaCRL.");
                            }
                            if (completeCRLAKIExt == null) {
                                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The 'authority key identifier' extension is missing from");
                                System.out.println("                                            the completeCRL.");                                    
                            }
                            System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  Returning 'false'");
                            System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  METHOD EXIT \n");
                            System.out.println("\n");
                        }
                        return(false);
                    }
                    else {
                        // Equal identifiers tie the delta to the same signing key as the complete
                        // CRL.
                        if(!deltaCRLAKIExt.equals(completeCRLAKIExt)) {
                            if (debug != null) {
                                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The deltaCRL 'Authority Key Identifier' extension does not match");
                                System.out.println("                                            the completeCRL 'Authority Key Identifier' extension.");                                
                                System.out.println("deltaCRLAKIExt = ");
                                System.out.println(deltaCRLAKIExt.toString()+"\n");
                                System.out.println("completeCRLAKIExt = ");
                                System.out.println(completeCRLAKIExt.toString()+"\n");
                                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  Returning 'false'");
                                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  METHOD EXIT \n");
                                System.out.println("\n");
                            }
                            return(false);
                        }
                        else {
                            if (debug != null) {
                                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The deltaCRL 'Authority Key Identifier' extension matches");
                                System.out.println("                                            the completeCRL 'Authority Key Identifier' extension.");
                            }
                        }
                    }
                }
                else {
                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  There is no deltaCRL to be verified.");
                    }
                }
            }
            else {
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  useDeltas is set to FALSE.");
                    System.out.println("                                            Skipping all of the deltaCRL validation logic.");
                }
            }
            // Compute the interimReasonsMask from the 'onlySomeReasons' of
            // the completeCRL's IDP and the reasons of the cert's distribution point.
            ReasonFlags reasonFlags  = null;
            boolean[] reasonFlagsArray = null;
            if (completeCRLIDPExt != null) {
                // limited_reasons holds the IDP's reason list; when absent, the reasons come from
                // the point alone, or cover everything when the point has none either.
                reasonFlags = (ReasonFlags)((completeCRLIDPExt.get("limited_reasons")));
                if (reasonFlags != null) {
                    reasonFlagsArray = reasonFlags.getFlags();
                }
            }    
            if (debug != null) {
                if (reasonFlagsArray != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The completeCRL's IDP reasonFlags are:");
                    for (int x=0; x<reasonFlagsArray.length; x++) {
                        if (reasonFlagsArray[x]) {
                            System.out.print("true ");
                        } else {
                            System.out.print("false ");
                        }
                    }
                    System.out.println("\n");
                } else {
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The completeCRL's IDP reasonFlags are null.");
                }
            }
            // Obtain the reason flags from the current distribution point.  They
            // can be null.
            ReasonFlags distributionPointReasonFlag = distPoint.getReasons();
            boolean[] distributionPointBoolArray = null;
            if(distributionPointReasonFlag != null) {
                distributionPointBoolArray = distributionPointReasonFlag.getFlags();
            }
            if (debug != null) {
                if(distributionPointBoolArray != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The ReasonFlags from the certificate's CRL distribution point are:");
                    for (int x=0; x<distributionPointBoolArray.length; x++) {
                        if (distributionPointBoolArray[x]) {
                            System.out.print("true ");
                        } else {
                            System.out.print("false ");
                        }
                    }
                    System.out.println("\n");
                }
                else {
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The ReasonFlags from the certificate's CRL distribution point are null.");
                }
            }
            // determine the intermediate mask
            boolean[] interimReasonsMask = {false, false, false, false, false, false, false, false, false};
            // Worked cases: IDP reasons at positions 1 and 2 with point reasons at 1 and 3 give
            // true only at 1; IDP 1 and 2 with no point reasons give 1 and 2; no IDP reasons with
            // point reasons 1 and 3 give 1 and 3; neither gives all nine true.
            if (reasonFlagsArray != null )
            {
                if(distributionPointBoolArray != null) {
                    // Reason flags exist within both the distribution point and the completeCRL
                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  Reason flags exist within both the CRL's IDP and the cert's distribution point.");
                        System.out.println("                                            Therefore, we are setting the interimReasonsMask to the intersection of the CRL's IDP and the cert's distribution point.");
                    }
                    for (int x=0; x<interimReasonsMask.length; x++) {
                        // Positions past either array's length count as false, so shorter flag
                        // arrays cannot throw here.
                        interimReasonsMask[x] = 
                        (((x<reasonFlagsArray.length)&&reasonFlagsArray[x])&&((x<distributionPointBoolArray.length)&&distributionPointBoolArray[x]));
                    } // END for loop
                }
                else {
                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The reasonFlags from the cert's distributionPoint are null.");
                        System.out.println("                                            Therefore, we are setting the interimReasonsMask to the value of the reasonsFlags from the complete CRL's IDP.");
                    }                    
                    // The clone has the flag array's own length, which may be shorter than nine.
                    interimReasonsMask = reasonFlags.getFlags().clone();
                }
            }
            else if((completeCRLIDPExt == null) || (reasonFlags == null))
            {
                if(distributionPointBoolArray != null) {
                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The reasons within the completeCRL's IDP are null.");
                        System.out.println("                                            Therefore, we are setting the interimReasonsMask to the value of the pointReasonFlags.");
                    }                    
                    interimReasonsMask = distributionPointBoolArray.clone();
                }
                else {
                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The reasons within both completeCRL's IDP and the cert's distributionPoint are null.");
                        System.out.println("                                            Therefore, we are setting the interimReasonsMask to 'ALL-REASONS'.");
                    }                    
                    java.util.Arrays.fill(interimReasonsMask, true);
                }
            }
            if (debug != null) {
                System.out.println("\nCERTPATH:  CRSChecker.java:  verifyCRL2():  The interimReasonsMask computed from the CRL is:");
                printInterimReasonsMask(interimReasonsMask);
                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The input reasonsMask is:");
                printReasonsMask(REASONS_MASK1);
            }
            // Do we have a new reason?
            boolean hasNewReasons = false;
            // A position is new when interimReasonsMask is true there and REASONS_MASK1 is false
            // or too short to hold it. If reasonFlags exists but getFlags() returned null, neither
            // branch above ran and interimReasonsMask is all false. Example: mask true at 1 and 2
            // with interim true at 2 only gives no new reason.
            for (int y=0;((y<interimReasonsMask.length)&&(!hasNewReasons));y++) {
                hasNewReasons = ((interimReasonsMask[y])&&((y>=REASONS_MASK1.length)||(!REASONS_MASK1[y])));
            }

            // A CRL that adds no reason is rejected before its signature is checked.
            if (!hasNewReasons) {
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The computed interimReasonsMask does not include any new reasons.");
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  Returning 'false' for this CRL");
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  METHOD EXIT \n");
                    System.out.println("\n");
                }
                return false;
            }
            else {
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The computed interimReasonsMask includes at least one new reason.");
                    System.out.println("                                            however, the reasonsMask will not be updated until we are sure   ");
                    System.out.println("                                            that this CRL is appropriate for verifying the revocation status ");
                    System.out.println("                                            of the cert.                                                     ");
                }                                    
            }
                
            // Validate the signature of the completeCRL
            try {
                // AlgorithmChecker.check runs before the signature check; an exception from either
                // rejects the CRL.
                AlgorithmChecker.check(prevKeyIn, crlCPIn);
                crlCPIn.verify(prevKeyIn);
            } catch (Exception e) {
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The following exception was thrown:");
                    e.printStackTrace();
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  Either the completeCRL signature failed to verify,");
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  or the AlgorithmChecker threw an exception.");
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  Returning 'false'");
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  METHOD EXIT \n");
                    System.out.println("\n");
                }
                return(false);
            }
            if (debug != null) {
                System.out.println("\nCERTPATH:  CRSChecker.java:  verifyCRL2():  completeCRL signature verified successfully!\n");
            }
            // If there is a deltaCRL, verify it as well
            if (this.useDeltas&&(deltaCRLCPIn != null)) {
                try {
                    AlgorithmChecker.check(prevKeyIn, deltaCRLCPIn);
                    deltaCRLCPIn.verify(prevKeyIn);
                } catch (Exception e) {
                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  The following exception was thrown:");
                        e.printStackTrace();
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  Either the deltaCRL signature failed to verify,");
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  or the AlgorithmChecker threw an exception.");
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  Returning 'false'");
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  METHOD EXIT \n");
                        System.out.println("\n");
                    }
                    return(false);
                }
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  deltaCRL signature verified successfully!\n");
                }
            }
            // Reject CRLs with unrecognized critical extensions.
            Set crlCriticalExtensionOIDs = crlCPIn.getCriticalExtensionOIDs();
            if(crlCriticalExtensionOIDs != null) {
                // Remove the extensions that we know how to process.
                crlCriticalExtensionOIDs.remove(PKIXExtensions.IssuingDistributionPoint_Id.toString());
                crlCriticalExtensionOIDs.remove(PKIXExtensions.AuthorityKey_Id.toString());

                if(!crlCriticalExtensionOIDs.isEmpty()) {
                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  One or more unrecognized critical extension(s) in the completeCRL: ");
                        Iterator oIDs = crlCriticalExtensionOIDs.iterator();
                        while (oIDs.hasNext()) {
                            System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  "+(String)oIDs.next());          
                        }
                    }
                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  Returning 'false'");
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  METHOD EXIT \n");
                        System.out.println("\n");
                    }
                    return(false);
                }
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  There are no unrecognized critical extensions within the completeCRL.\n");
                }
            }
            else {
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  There are no unrecognized critical extensions within the completeCRL.\n");
                }
            }
            if (useDeltas && deltaCRLCPIn != null) {
                Set deltaCRLCriticalExtensionOIDs = deltaCRLCPIn.getCriticalExtensionOIDs();
                if(deltaCRLCriticalExtensionOIDs != null) {
                    // Remove the extensions that we know how to process.
                    deltaCRLCriticalExtensionOIDs.remove(PKIXExtensions.IssuingDistributionPoint_Id.toString());
                    // The delta CRL indicator is also accepted as critical on the delta.
                    deltaCRLCriticalExtensionOIDs.remove(PKIXExtensions.DeltaCRLIndicator_Id.toString());
                    deltaCRLCriticalExtensionOIDs.remove(PKIXExtensions.AuthorityKey_Id.toString());

                    if(!deltaCRLCriticalExtensionOIDs.isEmpty()) {
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  One or more unrecognized critical extension(s) in the deltaCRL: ");
                            Iterator oIDs = deltaCRLCriticalExtensionOIDs.iterator();
                            while (oIDs.hasNext()) {
                                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  "+(String)oIDs.next());          
                            }
                        }
                        if (debug != null) {
                            System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2(): Returning 'false'");
                            System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  METHOD EXIT \n");
                            System.out.println("\n");
                        }
                        return(false);
                    }
                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  There are no unrecognized critical extensions within the deltaCRL.\n");
                    }
                }
                else {
                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  There are no unrecognized critical extensions within the deltaCRL.\n");
                    }
                }
            }

            // The CRL is appropriate for this cert; update the reasonsMask.
            if (debug != null) {
                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  Update the reasonsMask now that we are sure");
                System.out.println("                                            this CRL is appropriate for verifying the");
                System.out.println("                                            revocation status of the cert.");
                System.out.println("\nPrior to the update the reasonsMask is: ");
                printReasonsMask(REASONS_MASK1);
                System.out.println("Prior to the update the interimReasonsMask is: ");
                printInterimReasonsMask(interimReasonsMask);
            }
            // REASONS_MASK1 is updated only here, after every test passed; positions beyond
            // interimReasonsMask's length keep their value. Example: mask true at 1 with interim
            // true at 3 becomes true at 1 and 3.
            for (int z=0; z<REASONS_MASK1.length; z++) {
                REASONS_MASK1[z] = REASONS_MASK1[z]||((z<interimReasonsMask.length)&&interimReasonsMask[z]);
            }
            if (debug != null) {
                System.out.println("The updated reasonsMask to be returned is:");
                printReasonsMask(REASONS_MASK1);
                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  Returning 'true'");
                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  METHOD EXIT \n");
                System.out.println("\n");
            }
            return(true);
        }
        catch (Exception exc)
        {
            if (debug != null) {
                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2(): Exception while verifying CRL:");
                exc.printStackTrace();
                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2(): Returning 'false'");
                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL2():  METHOD EXIT \n");
                System.out.println("\n");
            }
            // Any exception, such as a malformed extension encoding, means this CRL is not
            // accepted for this point.
            return(false);
        }
    }
    
    // Builds a GeneralNames holding the issuer DN extended by the given RDN.
    private GeneralNames getFullNames(X500Name issuerDN, RDN rdn) throws IOException {
        // Copies the issuer's RDNs in index order, then appends rdn, and wraps the resulting name
        // in a one-element GeneralNames.
        List rdnList = new ArrayList();
        for (int i = 0; i < issuerDN.size(); i++) {
            rdnList.add(issuerDN.getRDN(i));
        }
        rdnList.add(rdn);
        X500Name x500Name = new X500Name((RDN[]) rdnList.toArray(new RDN[0]));
        GeneralNames names = new GeneralNames();
        names.add(new GeneralName(x500Name));
        return names;
    } 
    
    /*
     * This private method verifies the complete CRL and the optional delta CRL
     * against each distribution point of the cert.
     */
    private boolean verifyCRL(X509Certificate x509Cert,
                              X509CRL crlCPIn,
                              X509CRL deltaCRLCPIn,
                              PublicKey prevKeyIn,
                              boolean[] reasonsMask)
        throws CertPathValidatorException    
    {
        // Tries the CRL, with its delta, against each of the certificate's distribution points, or
        // against one point named after the issuer when it has none, and returns true at the first
        // point where verifyCRL succeeds. It returns false when reasonsMask is full on entry, when
        // no point succeeds, or on any exception.
        if (debug != null) {
            System.out.println("\nCERTPATH:  CRSChecker.java:  verifyCRL1():  METHOD ENTRY");
            System.out.println("\n");
            System.out.println("DUMPING THE INPUT PARMS:");
            if(x509Cert != null) {
                System.out.println("\nThe cert argument = ");
                System.out.println(x509Cert.toString());
            }
            else {
                System.out.println("\nThe cert argument = null ");
            }
            if(crlCPIn != null) {
                System.out.println("\nThe completeCRL argument = ");
                System.out.println(crlCPIn.toString());
            }
            else {
                System.out.println("\nThe completeCRL argument = null ");
            }
            if(deltaCRLCPIn != null) {
                System.out.println("\nThe deltaCRL argument = ");
                System.out.println(deltaCRLCPIn.toString());
            }
            else {
                System.out.println("\nThe deltaCRL argument = null ");
            }
            if(prevKeyIn != null) {
                System.out.println("\nThe prevKey argument != null\n");
            }
            else {
                System.out.println("\nThe prevKey argument = null\n");
            }
            printReasonsMask(reasonsMask);
            System.out.println("\n");
        }
        try
        {
            // Get the cert whose distribution point we're looking at
            X509CertImpl x509Impl = X509CertImpl.toImpl(x509Cert);

            // Obtain the distribution point extension for this certificate.
            if (debug != null) {
                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL1():  Get the CRLDistributionPoints extension from the cert.");
            }

            CRLDistributionPointsExtension crlDPE = null;
            crlDPE = (CRLDistributionPointsExtension)x509Impl.
                getExtension(PKIXExtensions.CRLDistributionPoints_Id);

            if (debug != null) {
                if (crlDPE != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL1():  The cert's CRLDistributionPoint Extension is:");
                    System.out.println(crlDPE.toString());
                }
            }

            List distributionPointsList = null;
            if(crlDPE == null) {
                // The cert doesn't have a CRL distribution point extension.
                // Create a single-element list containing a distribution 
                // point with a name equal to the IssuerDN of 
                // the cert and null reasons and crlIssuer.
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL1():  A CRL distribution point extension IS NOT present within this cert.");
                }
                X500Name x500Name = (X500Name)x509Impl.getIssuerDN();
                GeneralNames names = new GeneralNames();
                names.add(new GeneralName(x500Name));
                // The synthesized point has null reasons and crlIssuer, so verifyCRL requires the
                // CRL issuer to equal the certificate issuer.
                distributionPointsList = Collections.singletonList(new DistributionPoint(names, null, null));
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL1():  A distribution point extension will be assumed, containing the following distribution point:");
                    for (Iterator it = distributionPointsList.iterator(); it.hasNext(); ) {
                        System.out.println(((DistributionPoint)it.next()).toString());
                    }
                }
            }
            else {
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL1():  A distribution point extension IS present within this cert.");
                }
                // Get all the Distribution Points to be verified
                distributionPointsList = new ArrayList();
                DistributionPoint[] distributionPointsArray = crlDPE.getDistributionPoints();
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL1():  There are "+distributionPointsArray.length+" distribution points within this cert's distribution point extension.");
                    System.out.println("                                            They are:");
                }
                for(int j=0; j<distributionPointsArray.length; j++) {
                    distributionPointsList.add(distributionPointsArray[j]);
                }
                if (debug != null) {
                    for (Iterator it = distributionPointsList.iterator(); it.hasNext(); ) {
                        System.out.println(((DistributionPoint)it.next()).toString());
                    }
                }
            }
            
            if (debug != null) {
                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL1():  If the reasonsMask is already equal to ALL_REASONS then");
                System.out.println("                                            there is no need to process this CRL.                  ");
                printReasonsMask(reasonsMask);
            }
            // Try to verify the CRL against each Distribution Point until one
            // succeeds or the reasonsMask equals ALL_REASONS.
            Iterator it = distributionPointsList.iterator();
            // The ALL_REASONS test is repeated before each point, so a full mask stops the search;
            // a point that succeeds returns at once and later points are not tried.
            while (it.hasNext() && !java.util.Arrays.equals(reasonsMask,ALL_REASONS)) {
                DistributionPoint crldp = ((DistributionPoint)it.next());
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL1():  verifyCRL1() now calling verifyCRL2()");
                    System.out.println("                                            with the following distribution point:");
                    System.out.println(crldp.toString());
                }
                if (verifyCRL(x509Impl, crldp, crlCPIn, deltaCRLCPIn, prevKeyIn, reasonsMask)) {
                    if (debug != null) {
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL1():  verifyCRL2() returned true.");
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL1():  verifyCRL1() returning 'true'");
                        System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL1():  METHOD EXIT\n");
                        System.out.println("\n");
                    }
                    return(true);
                }
                if (debug != null) {
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL1():  verifyCRL2() returned false.");
                    System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL1():  verifyCRL1() continuing to the next distribution point in the cert. ");
                }
                continue;
            }
        }
        catch (Exception exc)
        {
            if (debug != null) {
                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL1():  Exception while verifying CRL: ");
                exc.printStackTrace();
                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL1():  Returning 'false'");
                System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL1():  METHOD EXIT\n");
                System.out.println("\n");
            }
            return(false);
        }
        // Getting here means that none of the Distribution Points verified.
        if (debug != null) {
            System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL1():  Returning false.");
            System.out.println("CERTPATH:  CRSChecker.java:  verifyCRL1():  METHOD EXIT\n");
            System.out.println("\n");
        }
        return(false);
    }
   
    /**
     * Prints one true or false per entry; does nothing unless debug is set.
     */
    private void printReasonsMask(boolean[] reasonsMask) {
        if (debug != null) 
        {
            if(reasonsMask != null) {
                System.out.println("The reasonsMask[] is =");
                for (int x=0; x<reasonsMask.length; x++) {
                    if (reasonsMask[x]) {
                        System.out.print("true ");
                    } else {
                        System.out.print("false ");
                    }
                }
                System.out.println("\n");
            }
            else {
                System.out.println("\nThe reasonsMask[] = null\n ");
            }
        }
    } // END printReasonsMask
    
    /**
     * Same output format for the interim mask built in verifyCRL; does nothing unless debug is
     * set.
     */
    private void printInterimReasonsMask(boolean[] interimReasonsMask) {
        if (debug != null) 
        {
            if(interimReasonsMask != null) {
                System.out.println("The interimReasonsMask[] is =");
                for (int x=0; x<interimReasonsMask.length; x++) {
                    if (interimReasonsMask[x]) {
                        System.out.print("true ");
                    } else {
                        System.out.print("false ");
                    }
                }
                System.out.println("\n");
            }
            else {
                System.out.println("\nThe interimReasonsMask[] = null\n ");
            }
        }    
    } // END printInterimReasonsMask
    /**
     * Inserts crl so the list stays ordered by thisUpdate, newest first.
     */
    private void addCRLToSortedList(ArrayList sortedCRLList, X509CRL crl)
    {
        if (debug != null) 
        {
        }

        // Insert the CRL into the list, which is kept ordered by
        // 'This Update' time with the most recent CRL first.
        Date crlThisUpdate = crl.getThisUpdate();
        int numberOfCRLs = sortedCRLList.size();

        // If there is nothing currently in the list then just put the
        // CRL at the beginning.
        if (numberOfCRLs==0) {
            sortedCRLList.add(0, crl);
        } 
        else {
            // Skip the CRLs whose 'This Update' is after the new CRL's.
            int i;
            // Skips entries newer than crl; an entry with the same thisUpdate stops the scan, so
            // crl goes ahead of it. Example: a list with thisUpdate 30 and 10 and a crl at 20
            // stops at index 1, giving 30, 20, 10.
            for (i=0;i<numberOfCRLs && crlThisUpdate.before(((X509CRL)sortedCRLList.get(i)).getThisUpdate());i++) {
            } // end for-loop
            sortedCRLList.add(i, crl);
        } // END else

        if (debug != null) 
        {
        }
    } // END void addCRLToSortedList(ArrayList sortedCRLList, X509CRL crl)
} // END CRSChecker
