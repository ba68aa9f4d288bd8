/*
 * Validates an X.509 certification path against PKIXParameters and returns the trust anchor, the
 * valid policy tree and the target's public key. engineValidate first builds the checkers from the
 * parameters: basic, untrusted, policy, name, algorithm, and, when revocation is enabled, a CRS
 * checker and possibly an OCSP checker. It initialises every checker with init(false) before any
 * check call, then walks the path from the certificate nearest the anchor down to the target,
 * running each checker on each certificate. After the loop it makes one OCSP call for the whole
 * path and, depending on the revocation preference, falls back to per-certificate CRS rechecks
 * when OCSP fails. All working state is local to each engineValidate call; only the static debug
 * handle is shared.
 */
package com.ibm.security.cert;

import com.ibm.misc.Debug;

import java.math.BigInteger;
import java.net.URI;
import java.net.URL;
import java.security.AccessController;
import java.security.InvalidAlgorithmParameterException;
import java.security.PrivilegedAction;
import java.security.PublicKey;
import java.security.Security;
import java.security.cert.CertPath;
import java.security.cert.CertPathChecker;
import java.security.cert.CertPathParameters;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.CertPathValidatorSpi;
import java.security.cert.CertSelector;
import java.security.cert.PKIXCertPathChecker;
import java.security.cert.PKIXCertPathValidatorResult;
import java.security.cert.PKIXParameters;
import java.security.cert.PKIXReason;
import java.security.cert.PKIXRevocationChecker;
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
 * a PKIX <code>CertPathValidator</code> implementation.
 *
 * This implementation uses the PKIXParameters to validate
 * a PKIX CertPath by checking the CertPath in descending
 * order(ie: with the target last) using CertPathChecker for
 * each certificate. In addition to the CertPathCheckers that
 * are provided, several PKIX-specific checkers are instantiated
 * from the parameters to check policy, name nesting, validity, etc.
 */

public class PKIXCertPathValidatorImpl extends CertPathValidatorSpi {

    /**
     * Every trace statement in this class is guarded by a null test on this handle, so tracing
     * code runs only when it is non-null.
     */
    private static final Debug debug = Debug.getInstance("certpath");

    // Revocation preference description.
    private static enum RevocationPreference {PREFER_OCSP, PREFER_CRLS,
        ONLY_OCSP, ONLY_CRLS};

    /**
     * Default constructor.
     */
    public PKIXCertPathValidatorImpl() {
    }

    /**
     * Returns a new <code>PKIXCertPathChecker</code> for this
     * <code>CertPathValidator</code> that supports
     * all of the revocation checking options.
     *
     * @return A new <code>PKIXCertPathChecker</code>
     */
    @Override
    public CertPathChecker engineGetRevocationChecker() {
        // A new instance is returned on every call. getPKIXRevocationCheckerFromPKIXParameters
        // recognises only this implementation class when it scans the caller's checker list, so a
        // caller should add the object returned here to that list.
        return new PKIXRevocationCheckerImpl();
    }

    /* @see java.security.cert.CertPathValidatorSpi#engineValidate(
     *          java.security.cert.CertPath, 
     *          java.security.cert.CertPathParameters)
     */
    public CertPathValidatorResult engineValidate(CertPath cp, CertPathParameters params)
        throws CertPathValidatorException, InvalidAlgorithmParameterException
    {
        // ensure that we have both certpath and certpath parameters
        if (cp == null || params == null) {
            // Both arguments are mandatory. The NullPointerException is attached only as the
            // cause, so callers still receive the declared CertPathValidatorException type.
            throw new CertPathValidatorException("both certpath and certpath parameters can not be null", new NullPointerException());
        }

        if (debug != null) {
            System.out.println("CertPathValidatorResult: certpath: " + cp);
        }

        // intialize
        BasicChecker bc = null;
        // The checker variables start as null and are assigned only inside the X.509 and
        // PKIXParameters branch; every other branch throws. Code after that branch can therefore
        // rely on bc, pc, nc and untrustedChecker being set.
        PolicyChecker pc = null;
        NameChecker nc = null;
        UntrustedChecker untrustedChecker = null;
        List stores = null;
        boolean revocationFlag = false;
        RevocationPreference rp = null;
        boolean initialRevocationEnabled = false;
        List checkers = null;

        // crs is created exactly when revocation checking is enabled. oc is created only when
        // revocation is enabled and either the ocsp.enable property is true or the parameters
        // carry a PKIXRevocationCheckerImpl; otherwise it stays null and the final OCSP step is
        // skipped.
        CRSChecker crs = null;
        OCSPChecker oc = null;

        // In a CertPath the target certificate is at index 0 and the certificate closest to the
        // trust anchor is at the highest index. The per-certificate loop below depends on that
        // order.
        List certs = cp.getCertificates();

        // An empty path is legal. It is answered later from the first trust anchor alone, without
        // running any certificate checks.
        int elementsize = certs.size();
        int index;

        // set to false when CRSChecker.check() succeeded for every cert checked,
        // in which case OCSPChecker.check() is not called
        boolean passCRLCheckTest = true;
        // validate certpath
        if (cp.getType().equals("X.509") || cp.getType().equals("X509")) {
            // validate certpathparameters
            if (params instanceof PKIXParameters) {
                // This branch is reached only for paths typed "X.509" or "X509" whose parameters
                // are PKIXParameters. Any other type or parameter class raises
                // InvalidAlgorithmParameterException in the else branches.
                PKIXParameters pkixParam = (PKIXParameters) params;
                
                // The initial policies are copied into a new set so the anyPolicy identifier can
                // be added without changing the caller's parameters. An empty initial set
                // therefore means "accept any policy".
                Set initialPolicies = new HashSet(pkixParam.getInitialPolicies());
                if (initialPolicies.isEmpty()) {
                    // add the special any policy if there are no initial policies
                    initialPolicies.add("2.5.29.32.0");
                }

                Set trustAnchors = pkixParam.getTrustAnchors();
                CertSelector tcs = pkixParam.getTargetCertConstraints();
                
                initialRevocationEnabled = pkixParam.isRevocationEnabled();
                
                int numCerts = elementsize;
                int policyChecks;
                
                // The three counters follow the PKIX initial-value convention. 0 means the
                // constraint is already in force. n+1 means no certificate in the path can reach
                // it. For example, a 3-certificate path without inhibit flags starts every counter
                // at 4.
                if (pkixParam.isPolicyMappingInhibited()) {
                    policyChecks = 0;
                    // variable is 0 if policy mapping has been
                    // inhibited
                } else {
                    policyChecks = numCerts + 1;
                }
                int anyPolicyChecks;
                if (pkixParam.isAnyPolicyInhibited()) {
                    anyPolicyChecks = 0;
                    // variable is 0 if anyPolicy use is inhibited
                } else {
                    anyPolicyChecks = numCerts + 1;
                }
                int explicitPolicyChecks;
                // variable is 0 if an explicit policy is required
                if (pkixParam.isExplicitPolicyRequired()) {
                    explicitPolicyChecks = 0;
                } else {
                    explicitPolicyChecks = numCerts + 1;
                }
                
                // When the caller gave no validation date, the current time at this call is used
                // for all validity checks.
                Date testDate = pkixParam.getDate();
                if (testDate == null) {
                    testDate = new Date();
                }

                // The cert stores are used only by the CRSChecker constructed below.
                stores = pkixParam.getCertStores();

                // the list of cert path checkers added 
                // to the PKIXParameters by the caller.
                checkers = pkixParam.getCertPathCheckers();

                pkixParam.getPolicyQualifiersRejected();

                // Sig provider
                String sigProvider = pkixParam.getSigProvider();

                // The target constraints are matched against certs.get(0), the target certificate.
                // A mismatch fails with index 0 and reason UNSPECIFIED before any checker is
                // built. The test is skipped for an empty path.
                if (tcs != null && elementsize > 0) {
                    if (tcs.match((X509Certificate) certs.get(0)) == false) {
                        throw new CertPathValidatorException("Certain certificate select criteria don't match", null, cp, 0, CertPathValidatorException.BasicReason.UNSPECIFIED);
                    }
                }

                // The untrusted and basic checkers are built whether or not revocation is enabled.
                // The basic checker receives the anchors and the test date, and it later supplies
                // the trust anchor placed in the result.
                untrustedChecker = new UntrustedChecker();

                bc = new BasicChecker(cp, trustAnchors, testDate, sigProvider);
                // get the revocation preference
                rp = getRevocationPreference(pkixParam);
                // revocationFlag and crs are set together, so any code guarded by revocationFlag
                // can use crs without a null check.
                if (initialRevocationEnabled) {
                    if (debug != null) {
                        System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  engineValidate():  Revocation checking is enabled");
                    }
                    revocationFlag = true;
                    crs = new CRSChecker(cp, stores, true, false, trustAnchors, testDate, true, sigProvider, pkixParam);
                    // Slot layout: 0 holds the enable flag, 1 the responder URL, 2 the responder
                    // certificate subject name, 3 its issuer name and 4 its serial number. Every
                    // slot other than 0 may be null.
                    String[] newProps = new String[5];
                    if (CertPathSystemProperties.getEnableOCSP()) {
                        newProps[0] = "true";
                    } else {
                        newProps[0] = "false";
                    }
                    newProps[1] = CertPathSystemProperties.getOCSPResponderURL();
                    newProps[2] = CertPathSystemProperties.getOCSPResponderCertSubjectName();
                    newProps[3] = CertPathSystemProperties.getOCSPResponderCertIssuerName();
                    newProps[4] = CertPathSystemProperties.getOCSPResponderCertSerialNumber();
                    if (debug != null) {
                        System.out.println("CERTPATH: The OCSP \"system properties\" are: ");

                        System.out.println("          ocsp.enable=" + newProps[0] );
                        System.out.println("          ocsp.responderURL=" + newProps[1]);
                        System.out.println("          ocsp.responderCertSubjectName=" + newProps[2]);
                        System.out.println("          ocsp.responderCertIssuerName=" + newProps[3]);
                        System.out.println("          ocsp.responderCertSerialNumber=" + newProps[4]);
                    }

                  
                    // If ocsp.enable=true has not been specified, assume that we only found
                    // the revocation checker here because it was passed in via PKIXRevocationChecker class.
                    if ((newProps[0] != null && newProps[0].equalsIgnoreCase("true"))
                        || (getPKIXRevocationCheckerFromPKIXParameters(pkixParam) != null))
                    {

                        // Instantiate certificate validator that implements OCSP protocol

                        URL respURL = null;
                        // A responder URI set on the PKIXRevocationChecker replaces the URL from
                        // the properties. URI.toURL fails for relative or unsupported URIs, and
                        // any such failure is reported as a CertPathValidatorException that names
                        // the URI.
                        PKIXRevocationChecker pkixrci = getPKIXRevocationCheckerFromPKIXParameters(pkixParam);
                        if (pkixrci != null) { // Copy the OCSP responder location
                            URI respURI = pkixrci.getOcspResponder();
                            if (respURI != null) {
                                try {
                                    respURL = respURI.toURL();
                                    if (debug != null) {
                                        System.out.println("CERTPATH: PKIXCertPathValidator.java:  engineValidate(): ");
                                        System.out.println("          The following OCSP responder URL was specified within PKIXRevocationChecker: ");
                                        System.out.println("          " + respURL.toString());
                                    }
                                }
                                catch (Exception ex) {
                                    throw new CertPathValidatorException("Malformed responder URI passed within PKIXRevocationChecker:." + respURI.toString());
                                }
                            } 
                        }
                        // If the PKIXRevocationChecker passed in had a valid responder URL, assign it to ocspProperties[1]:  
                        if (respURL != null) {
                            // From here on, slot 1 holds the responder URL that the OCSPChecker
                            // constructors below receive.
                            newProps[1] = respURL.toString();
                            if (debug != null) {
                                System.out.println("CERTPATH: PKIXCertPathValidator.java:  ocspProperties[1] which carries the OCSP responder URL");
                                System.out.println("          has been reassigned the value of the responder URL carried within PKIXRevocationChecker:");
                                System.out.println(newProps[1]);
                            }
                        }                         
                    

                        // the responder cert subject name was set
                        if (newProps[2] != null) {
                            // The constructor is chosen by which properties are present. A subject
                            // name wins. Otherwise issuer name plus serial number are used.
                            // Otherwise a URL-only checker is built, and with nothing set every
                            // responder argument is null. For example, with only issuer and serial
                            // set, the second branch is taken.
                            oc = new OCSPChecker(newProps[1], // may be null 
                                   newProps[2], cp, pkixParam);
                        } else if (newProps[3] != null && newProps[4] != null) {
                            // else if the properties include the ocsp.responderCertIssuerName and ocsp.responderCertSerialNumber
                            // need to set the issuer field and the serial field
                            String approvedChars = "0123456789ABCDEFabcdef";
                            // Only hex digits are kept, so a serial written as "01:a2 3f" becomes
                            // "01a23f" and is parsed in base 16 as 0x01A23F. A value with no hex
                            // digits leaves an empty string, which the BigInteger constructor
                            // rejects with NumberFormatException.
                            StringBuffer res = new StringBuffer();
                            for (int h = 0; h < newProps[4].length(); h++)
                                if (approvedChars.indexOf(newProps[4].charAt(h)) > -1)
                                    res.append(newProps[4].charAt(h));
                            if (debug != null) {
                                System.out.println("CERTPATH: get serial number of responder certificate=" + res.toString());
                            }
                          
                            // responder location may be null
                            oc = new OCSPChecker(newProps[1], newProps[3],
                                                new BigInteger(res.toString(), 16),
                                                cp, pkixParam);
                                             
                        } else if (newProps[1] != null && newProps[2] == null && newProps[3] == null && newProps[4] == null) {
                            // if properties has ocsp.enable=true, and ocsp.responderURL,
                            // use the responder URL
                            if (debug != null) {
                                System.out.println("CERTPATH: PKIXCertPathValidator.java:  engineValidate():  Only ocsp.enable and ocsp.responderURL were specified.");
                            }
                            
                            // This branch requires slot 1 to be set and slots 2 to 4 to be null. A
                            // URL alongside only one of issuer or serial falls through to the
                            // final branch instead.
                            oc = new OCSPChecker(newProps[1], null, 
                                                 cp, pkixParam);
                        } else {    
                            if (debug != null) {
                                System.out.println("\n\n\n==============================================================================");
                                System.out.println("CERTPATH:  PKIXCertPathValidator.java:  engineValidate():  REVOCATION CHECKING IS ENABLED");
                                System.out.println("CERTPATH:  PKIXCertPathValidator.java:  engineValidate():  OCSP IS ENABLED");
                                System.out.println("CERTPATH:  PKIXCertPathValidator.java:  engineValidate():  NO RESPONDER'S CERT SUBJECT NAME IS SPECIFIED");
                                System.out.println("CERTPATH:  PKIXCertPathValidator.java:  engineValidate():  NO RESPONDER'S CERT ISSUER AND RESPONDER'S CERT SERIAL IS SPECIFIED");
                                System.out.println("CERTPATH:  PKIXCertPathValidator.java:  engineValidate():  CREATING OCSPChecker WITH NULL RESPONDER URL AND NULL RESPONDER SUBJECT NAME\n\n");
                                System.out.println("==============================================================================\n\n\n");
                            }
                            // This is the fallback when neither a subject name nor a complete
                            // issuer-and-serial pair is available. The responder URL is passed as
                            // null here even if slot 1 holds one.
                            oc = new OCSPChecker(null, null,
                                                cp, pkixParam);
                            
                        }
                    }
                }

                // The policy checker receives the initial policy set, which contains anyPolicy if
                // the caller's set was empty, and the three counters computed above.
                pc = new PolicyChecker(cp, 
                                    pkixParam.getPolicyQualifiersRejected(), 
                                    initialPolicies, explicitPolicyChecks,
                                    policyChecks, anyPolicyChecks);
                nc = new NameChecker(cp, sigProvider);

                // With no certificates, the result is built from the first trust anchor the set's
                // iterator yields. Its CA public key is used, or the trusted certificate's key
                // when the anchor was built from a certificate. The policy tree root is the policy
                // checker's initial tree.
                if (elementsize == 0) // if there's no path, then just check
                {                              // the values inside of the trustanchor
                    TrustAnchor ta = (TrustAnchor) trustAnchors.iterator().next();
                    PublicKey pubkey = ta.getCAPublicKey();
                    if (pubkey == null)
                        pubkey = ta.getTrustedCert().getPublicKey();
                    return new PKIXCertPathValidatorResult(ta,  
                                                        pc.getPolicyTree().getRoot(), 
                                                        pubkey);
                }
                // PKIXCertPathChecker.init(false) selects reverse order, meaning from the anchor
                // side toward the target. That matches the loop below, which starts at the highest
                // index. Every checker must be initialised before its first check call.
                untrustedChecker.init(false);
                bc.init(false);
                if (initialRevocationEnabled) {
                    crs.init(false);
                }
                if (oc != null) {
                    oc.init(false);
                }
                pc.init(false);
                nc.init(false);
                initCheckers(checkers);
            } else {
                // not PKIXParameters
                throw new InvalidAlgorithmParameterException("Parameter type unsupported - " + params.getClass().getName());
            }
        } else {
            // not X509
            throw new InvalidAlgorithmParameterException("inappropriate certification path type specified, must be X.509 or X509");
        }

        // currentCert survives the loop. Afterwards it holds certs.get(0), the target, whose
        // public key goes into the result and whose critical extensions are passed to the final
        // OCSP call.
        X509Certificate currentCert = null;
        // crsUndetermined stays true once any certificate's CRS check reports an undetermined
        // status under PREFER_CRLS. crsChecked is reset for each certificate, so after the loop it
        // reflects only whether the CRS check at index 0 completed without throwing.
        boolean crsUndetermined = false;
        boolean crsChecked = false;

        // Certificates are processed from the anchor side (index elementsize-1) down to the target
        // (index 0). For example, with 3 certificates the order is 2, 1, 0.
        for (index = elementsize - 1; index >= 0; index--) {
            // get the next certificate in the evaluation
            currentCert = (X509Certificate) certs.get(index);
            crsChecked = false;

            // getCriticalExtensionOIDs returns null when the certificate has no critical
            // extensions. An empty set is substituted so every checker can remove the OIDs it
            // handles from one mutable set.
            Set unresCritExts = currentCert.getCriticalExtensionOIDs();

            if (unresCritExts == null) {
                unresCritExts = new HashSet();
            }

            // The untrusted and basic checks run before any revocation, policy or name check for
            // the same certificate, so a failure here stops validation before revocation sources
            // are consulted.
            untrustedChecker.check(currentCert, unresCritExts);
            bc.check(currentCert, unresCritExts);
 
            // The CRS check is made here only for ONLY_CRLS or PREFER_CRLS.
            // An UNDETERMINED_REVOCATION_STATUS is rethrown only for ONLY_CRLS;
            // any other reason is always rethrown.
            if (debug != null) {
                System.out.println("PKIXCertPathValidatorImpl.java:  engineValidate():  Will the revocationPreference allow CRSChecker.check() to be called FIRST?");
            }

            // The CRS check runs per certificate inside this loop only for the CRL-first
            // preferences. Under PREFER_OCSP and ONLY_OCSP, revocation is handled solely by the
            // single OCSP call after the loop.
            if (initialRevocationEnabled) {
                if (rp == RevocationPreference.ONLY_CRLS ||
                    rp == RevocationPreference.PREFER_CRLS) {
                    if (debug != null) {
                        System.out.println("PKIXCertPathValidatorImpl.java:  engineValidate():  YES, the revocationPreference was either ONLY_CRLS or PREFER_CRLS");
                        System.out.println("PKIXCertPathValidatorImpl.java:  engineValidate():  CRSChecker.check() will be called next.");
                    }
                    try {
                        if (debug != null) {
                            System.out.println("==============================================================================================");
                            System.out.println("==============================================================================================");
                            System.out.println("======================     CRSChecker.check() CALLED BELOW      ==============================");
                            System.out.println("==============================================================================================");
                            System.out.println("==============================================================================================");
                        }

                        crs.check(currentCert, unresCritExts);

                        if (debug != null) {
                            System.out.println("==============================================================================================");
                            System.out.println("==============================================================================================");
                            System.out.println("======================     CRSChecker.check() CALLED ABOVE      ==============================");
                            System.out.println("==============================================================================================");
                            System.out.println("==============================================================================================");

                            System.out.println("\nCertPathValidatorImpl.java:  engineValidate():  CRSChecker.check() DID NOT throw exception to report revocation status UNDETERMINED for this cert");
                        }                  
                        crsChecked = true;    
                    } catch (CertPathValidatorException cpve) {
                        // Only an undetermined status can be tolerated, and only under
                        // PREFER_CRLS. That case sets crsUndetermined so the OCSP step after the
                        // loop still runs. Any other reason, such as a revoked certificate, ends
                        // validation immediately.
                        if (cpve.getReason() == CertPathValidatorException.BasicReason.UNDETERMINED_REVOCATION_STATUS) {
                            if (debug != null) {
                                System.out.println("PKIXCertPathValidatorImpl.java:  engineValidate():  CRSChecker.check() threw a CertPathValidatorException for this cert for");
                                System.out.println("                                                REVOCATION STATUS UNDETERMINED ");
                            }
                            // With ONLY_CRLS the exception is rethrown; with PREFER_CRLS
                            // set a flag and continue on to the OCSP check
                            if (rp == RevocationPreference.ONLY_CRLS) {
                                throw cpve;
                            } else { // its PREFER_CRLS.  Continuing on to call OCSP
                                crsUndetermined = true;
                            }
                        } else { // reason was NOT revocation status UNDETERMINED  
                            if (debug != null) {
                                System.out.println("PKIXCertPathValidatorImpl.java:  engineValidate():  CRSChecker.check() threw a CertPathValidatorException for this cert for a reason \"OTHER THAN\"");
                                System.out.println("                                                REVOCATION STATUS UNDETERMINED ");
                                System.out.println("                                                Rethrow that exception now.    ");
                            }
                            throw cpve;    
                        }
                    }
                } else {
                    if (debug != null) {
                        System.out.println("PKIXCertPathValidatorImpl.java:  engineValidate():  NO. The revocationPreference PREFER_OCSP or ONLY_OCSP does not allow CRSChecker.check() to be called first");
                    }

                }
            }  // end of if(initialRevocationEnabled
            // Policy and name checks run after the revocation step. Each check may remove the
            // critical-extension OIDs it handles from unresCritExts.
            pc.check(currentCert, unresCritExts);
            nc.check(currentCert, unresCritExts);
            TrustAnchor xTA = null;
            // The algorithm checker needs the issuer's context. For the first certificate
            // processed, this is the anchor chosen by the basic checker. For every later one it is
            // the previously processed certificate at index+1, wrapped as a TrustAnchor without
            // name constraints.
            if (index == (elementsize - 1)) {
                xTA = bc.getTrustAnchor();
                xTA.getTrustedCert();
            } else {
                X509Certificate xC = (X509Certificate) certs.get(index + 1);
                xTA = new TrustAnchor(xC, (byte[]) null);
            }
            AlgorithmChecker algChecker = new AlgorithmChecker(xTA, AlgorithmChecker.certPathDefaultConstraints);
            algChecker.check(currentCert, unresCritExts);

            // The caller-supplied checkers run last for each certificate, in list order, after all
            // built-in checks.
            moreChecks(currentCert, checkers, unresCritExts);
            // Make sure that all the critical extensions were processed.

            if (unresCritExts.isEmpty() == false) {
                // Any OID still in the set was handled by no checker, so validation fails at this
                // index with UNRECOGNIZED_CRIT_EXT. The OIDs are concatenated into the message.
                StringBuffer exSet = new StringBuffer();
                Iterator it = unresCritExts.iterator();
                while (it.hasNext()) {
                    exSet.append((String) it.next());
                }
                throw new CertPathValidatorException(" The following critical " +
                    "extensions were not processed: " + exSet, null, cp, index, PKIXReason.UNRECOGNIZED_CRIT_EXT);
            }
        }

        // Decide from the CRS results of all certs checked whether OCSP must still be called
        if (crsChecked) {
            // OCSP is skipped only when the CRS check at index 0 passed and no certificate was
            // undetermined. In every other case passCRLCheckTest stays true. For example, under
            // PREFER_CRLS with all CRS checks passing, it becomes false and OCSP is skipped; if
            // one certificate was undetermined, it stays true and OCSP runs.
            if (!crsUndetermined) {
                if (debug != null) {
                    System.out.println("PKIXCertPathValidatorImpl.java:  engineValidate():  CRSChecker.check() was called and DID NOT not report a revocation status of UNDETERMINED for this cert.");
                    System.out.println("                                                OCSPChecker.check() NEED NOT be called below, if configured.");
                }
                passCRLCheckTest = false;
            } else {
                if (debug != null) {
                    System.out.println("PKIXCertPathValidatorImpl.java:  engineValidate():  CRSChecker.check() was called and DID report a revocation status of UNDETERMINED for this cert.");
                    System.out.println("                                                OCSPChecker.check() MUST be called below, if configured.");
                }
                passCRLCheckTest = true;
            }
        }

        // Now do one final OCSP status check for the entire cert path if the revocation preference was not ONLY_CRLS 
        if (revocationFlag) { // Revocation was enabled
            if (debug != null) {
                System.out.println("PKIXCertPathValidatorImpl.java:  engineValidate():  Will the revocationPreference allow us to call OCSPChecker.check() ?");
            }
            // ONLY_CRLS is the one preference that skips the OCSP step entirely; all three other
            // values allow it.
            if (rp == RevocationPreference.PREFER_OCSP ||
                rp == RevocationPreference.PREFER_CRLS ||
                rp == RevocationPreference.ONLY_OCSP) {
                if (debug != null) {
                    System.out.println("PKIXCertPathValidatorImpl.java:  engineValidate():  YES, the revocationPreference was either PREFER_CRLS, PREFER_OCSP or ONLY_OCSP");
                }

                // Under PREFER_OCSP and ONLY_OCSP no CRS check ran in the loop, so crsChecked is
                // false and this flag is still true. OCSP therefore runs whenever oc exists.
                if (passCRLCheckTest) {
                    if (oc != null) { // this should only be checked once
                        // The OCSP checker is called once for the whole path, with a null
                        // certificate argument and the target's critical-extension set.
                        Set c_unresCritExts = currentCert.getCriticalExtensionOIDs();

                        try {

                            if (debug != null) {
                                System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  engineValidate():  Invoking OCSPChecker.check() to check ENTIRE cert chain");
                            }
                            // CRS either did not settle the status or was never called,
                            // so the OCSP check is done now
                            if (debug != null) {
                                System.out.println("==============================================================================================");
                                System.out.println("==============================================================================================");
                                System.out.println("======================    OCSPChecker.check() CALLED BELOW      ==============================");
                                System.out.println("==============================================================================================");
                                System.out.println("==============================================================================================");
                            }
                            oc.check(null, c_unresCritExts);
                            if (debug != null) {
                                System.out.println("==============================================================================================");
                                System.out.println("==============================================================================================");
                                System.out.println("======================    OCSPChecker.check() CALLED ABOVE      ==============================");
                                System.out.println("==============================================================================================");
                                System.out.println("==============================================================================================");
                            }
                            if (debug != null) {
                                System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  engineValidate():  Returned from OCSPChecker.check() to check ENTIRE cert chain");
                            }
                        } catch (CertPathValidatorException exx) {
                            // Under ONLY_OCSP any OCSP failure ends validation. For the other
                            // preferences the cause decides the fallback. A revocation is
                            // rethrown. An unknown status triggers a CRS recheck of only the
                            // affected positions. Any other cause, or none, triggers a CRS recheck
                            // of the whole path. If the recheck does not throw, validation
                            // continues to the result.
                            if (rp != RevocationPreference.ONLY_OCSP) {
                                if (debug != null) {

                                    System.out.println("\n==============================================================================================");
                                    System.out.println("==============================================================================================");
                                    System.out.println("======================    OCSPChecker.check() THREW A           ==============================");
                                    System.out.println("======================    CertPathValidatorException.            ==============================");
                                    System.out.println("======================                                          ==============================");
                                    System.out.println("======================    recheck() will be called below.       ==============================");
                                    System.out.println("==============================================================================================");
                                    System.out.println("==============================================================================================");
                                }
                                    
                                if (debug != null) {
                                    System.out.println("\n=====================================================================================================");
                                    System.out.println("=======================================================================================================");
                                    System.out.println("PKIXCertPathValidatorImpl.java:  engineValidate():  OCSPChecker.check() threw a CertPathValidatorException.");
                                    System.out.println("                                                    This means that the revocation status returned for one or more certs");
                                    System.out.println("                                                    in the cert chain was REVOKED, or UNKNOWN, or NULL.");
                                    System.out.println("                                                    This also means that rechecking by CRSChecker will ");
                                    System.out.println("                                                    now be performed.                                  ");
                                    System.out.println("=======================================================================================================");
                                    System.out.println("=======================================================================================================");
                                    System.out.println(exx.toString());
                                    exx.printStackTrace();
                                }
                                // Handle the case when the certpath validator exception contains an embedded
                                // exception, such as OCSPCertPathStatusUnknownException.
                                Throwable cause = exx.getCause();
                                // The cause's class decides the fallback. Only
                                // OCSPCertPathStatusUnknownException carries per-certificate
                                // statuses that allow a selective recheck.
                                if (cause != null) {
                                    if (debug != null) {
                                        System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  engineValidate():  The CertPathValidator exception contains an embedded exception.");
                                    }

                                    if (cause instanceof OCSPCertRevokedException) {
                                        if (debug != null) {
                                            System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  engineValidate():  The embedded exception represents an OCSPCertRevokedException.  Just rethrow it.");
                                        }
                                        throw exx;                                           
                                    } else if (cause instanceof OCSPCertPathStatusUnknownException) {
                                        if (debug != null) {
                                            System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  engineValidate():  The embedded exception represents an OCSPCertPathStatusUnknownException.  Recheck each cert with a NULL or UNKNOWN status.");
                                        }
                                        if (debug != null) {
                                            System.out.println("\n=====================================================================================================");
                                            System.out.println("=======================================================================================================");
                                            System.out.println("PKIXCertPathValidatorImpl.java:  engineValidate():  Calling recheck() to check only the certs          ");
                                            System.out.println("                                                    with a NULL or UNKNOWN status.                     ");
                                            System.out.println("=======================================================================================================");
                                            System.out.println("=======================================================================================================");
                                        }
                                        // The statuses array is indexed like certs, so status[i]
                                        // belongs to certs.get(i). The array must be at least as
                                        // long as the path.
                                        recheck(((OCSPCertPathStatusUnknownException) cause).getStatuses(), ((OCSPCertPathStatusUnknownException)cause).getCertificates(),
                                                crs, certs);
                                        
                                    } else { // Any other embedded exception: recheck all certs with CRS
                                        if (debug != null) {           
                                            System.out.println("\n===================================================================================================== ");
                                            System.out.println("======================================================================================================= ");
                                            System.out.println("PKIXCertPathValidatorImpl.java:  engineValidate():  Calling recheck() (failover) to recheck all certs   ");
                                            System.out.println("                                                    with CRSChecker.check(), because an unspecified     ");
                                            System.out.println("                                                    embedded exception was thrown by OCSPChecker.check().");
                                            System.out.println("======================================================================================================= ");
                                            System.out.println("======================================================================================================= ");                 
                                        }
                                        recheck(crs, certs);
                                    }
                                } else { // No embedded exception: recheck all certs with CRS
                                    if (debug != null) {
                                        System.out.println("\n===================================================================================================== ");
                                        System.out.println("======================================================================================================= ");
                                        System.out.println("PKIXCertPathValidatorImpl.java:  engineValidate():  Calling recheck() to recheck all certs with CRSChecker.check().");
                                        System.out.println("                                                    There was no embedded exception thrown by OCSPChecker.check().");
                                        System.out.println("======================================================================================================= ");
                                        System.out.println("======================================================================================================= ");
                                    }
                                    recheck(crs, certs);                                      
                                }
                            } else { // revocation preference was ONLY_OCSP.
                                if (debug != null) {
                                    System.out.println("\n==============================================================================================");
                                    System.out.println("==============================================================================================");
                                    System.out.println("======================    OCSPChecker.check() THREW A           ==============================");
                                    System.out.println("======================    CertPathValidatorException.           ==============================");
                                    System.out.println("======================                                          ==============================");
                                    System.out.println("======================    recheck() will NOT BE CALLED          ==============================");
                                    System.out.println("======================    since the revocation preference is    ==============================");
                                    System.out.println("======================    RevocationPreference.ONLY_OCSP.       ==============================");
                                    System.out.println("==============================================================================================");
                                    System.out.println("==============================================================================================");
                                }
                                throw exx;
                            } // end of else { // revocation preference was ONLY_OCSP
                        } // end catch.  
                    } // oc was not null
                } else {
                    if (debug != null) {
                        System.out.println("PKIXCertPathValidatorImpl.java:  engineValidate():  NO. OCSPChecker.check() was not called since CRSChecker.check() was called first and did not report UNDETERMINED  ");
                    }
                }
            } else { // revocationPreference was ONLY_CRLS
                 if (debug != null) {
                     System.out.println("PKIXCertPathValidatorImpl.java:  engineValidate():  NO. OCSPChecker.check() was not called since the revocationPreference ONLY_CRLS did not allow it ");
                 }
            }       
        }

        // Because the loop ends at index 0, this is the target certificate's key. The trust anchor
        // is the one the basic checker matched during the loop.
        PublicKey finalPublicKey = currentCert.getPublicKey();
        TrustAnchor trustAnchor = bc.getTrustAnchor();

        // return the root of the policy tree if it is valid
        PolicyTree vp = pc.getPolicyTree();
        PolicyNode validPolicyTree = null;
        // A policy tree that the policy checker marked invalid is reported as a null root in the
        // result rather than causing a failure.
        if (vp.isValid()) {
            validPolicyTree = vp.getRoot();
        }
        if (debug != null) {
            System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  engineValidate():  Returning from PKIXCertPathValidator.engineValidate() ");
            System.out.println("==================================================================================================================== ");
        }
        return new PKIXCertPathValidatorResult(trustAnchor, validPolicyTree, finalPublicKey);
    }
 
    /**
     * This overload runs a CRS check on every certificate, from the anchor side down to the
     * target, and the first failure propagates. No extension set is passed, because
     * critical-extension handling already finished in the main loop.
     */
    private void recheck(CRSChecker crs, List certs) throws CertPathValidatorException {
        X509Certificate currCert = null;
        for (int a = certs.size() - 1; a >= 0; a--) {
            currCert = (X509Certificate) certs.get(a);
            crs.check(currCert, null);  // Can throw EXCEPTION
        }
        
    }

    /**
     * This overload makes one CRS call per path position, from the highest index down to 0.
     * Positions whose OCSP status is null or 2 (unknown) get a full check of their certificate;
     * any other status gets the no-argument call. An exception from CRSChecker ends validation.
     */
    private void recheck(CertStatus[] st, X509Certificate[] uCerts, CRSChecker crs, List certs) throws CertPathValidatorException {
        int size = certs.size();

        X509Certificate currCert = null;
        if (debug != null) {
            System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  recheck():  Rechecking ALL certs with NULL or UNKNOWN statuses with CRSChecker.check()");
            System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  recheck():  Before doing anything, dump the OCSP revocation status for each cert.");
            for (int x = size - 1; x >= 0; x--) {
                // status codes: 0 = GOOD, 1 = REVOKED, 2 = UNKNOWN
                if (st[x] == null) {
                    System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  recheck():  st[" + x + "] is NULL for cert " + ((X509Certificate) certs.get(x)).getSubjectDN().getName());
                } else if (st[x].getStatus() == 2) {
                    System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  recheck():  st[" + x + "] is UNKNOWN for cert " + ((X509Certificate) certs.get(x)).getSubjectDN().getName());
                } else if (st[x].getStatus() == 1) {
                    System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  recheck():  st[" + x + "] is REVOKED for cert " + ((X509Certificate) certs.get(x)).getSubjectDN().getName());
                } else if (st[x].getStatus() == 0) {
                    System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  recheck():  st[" + x + "] is GOOD for cert " + ((X509Certificate) certs.get(x)).getSubjectDN().getName());
                }
                         
            }
            System.out.println("CERTPATH:  PKIXCertPathValidator.java:  recheck():  Call CRSChecker.check() for each cert with an OCSP revocation status of UNKNOWN or NULL.");
            System.out.println("                                                    Note:  If CRSChecker.check() throws an exception, it isn't caught.");
        }
        for (int e = size - 1; e >= 0; e--) {
            // The status code 2 is the unknown value listed above. Null means OCSP produced no
            // status for that position. Only these two cases get a certificate-specific CRS check.
            if ((st[e] == null) || (st[e].getStatus() == 2)) {
                // Cert status is UNKNOWN or NULL, so check this cert with CRS
                currCert = (X509Certificate) certs.get(e);
                crs.check(currCert, null);  // Cert with UNKNOWN or NULL status may have a definitive status now
            } else {
                // OCSP had a definite result for this cert (good or revoked)
                crs.check();
            } 
        }
    }

    /**
     * Calls init(false) on every checker in the collection, in iteration order, so each is ready
     * for reverse-order checking. The elements must be PKIXCertPathChecker instances, or a
     * ClassCastException is thrown.
     */
    static void initCheckers(Collection checkers)
        throws CertPathValidatorException
    {    
        Iterator i = checkers.iterator();

        while (i.hasNext()) {
            PKIXCertPathChecker checker = (PKIXCertPathChecker) i
                            .next();
            checker.init(false);
        }
    }

    /*
     * for clients to do whatever checks they please
     */
    static void moreChecks(X509Certificate cert, List checkers, Collection unresCritExts) throws CertPathValidatorException {
        
        // Runs each checker on the certificate in list order. The first checker to throw stops the
        // rest, and each may remove OIDs from unresCritExts.
        Iterator i = checkers.iterator();

        while (i.hasNext()) {
            PKIXCertPathChecker checker = (PKIXCertPathChecker) i.next();
            checker.check(cert, unresCritExts);
        }
    }
    
    /**
     * Reads the OCSP security properties in a privileged block into the same five-slot layout used
     * in engineValidate. The responder properties are read only when ocsp.enable equals "true",
     * ignoring case; otherwise slots 1 to 4 stay null.
     */
    private String[] getOCSPProperties() {
        return (String[]) AccessController.doPrivileged(new PrivilegedAction() {
                        public Object run() {
                            String[] ocspProperties = new String[5];
                            ocspProperties[0] = Security.getProperty("ocsp.enable");
                            // the responder properties are read only when OCSP is enabled
                            if (ocspProperties[0] != null && ocspProperties[0].equalsIgnoreCase("true")) {
                                ocspProperties[1] = Security.getProperty("ocsp.responderURL");
                                ocspProperties[2] = Security.getProperty("ocsp.responderCertSubjectName");
                                ocspProperties[3] = Security.getProperty("ocsp.responderCertIssuerName");
                                ocspProperties[4] = Security.getProperty("ocsp.responderCertSerialNumber");
                            } 
                            return ocspProperties;
                        }
        });
    }

    /**
     * Returns the PKIXRevocationChecker object within PKIXParameters that implements PKIXCertPathChecker.
     *
     * @return the PKIXRevocationChecker object or null if the PKIXParameters object did not carry one
     */
    PKIXRevocationChecker getPKIXRevocationCheckerFromPKIXParameters(PKIXParameters pkixParam) {
        // Returns the first element of the checker list that is a PKIXRevocationCheckerImpl, or
        // null. A PKIXRevocationChecker from another provider in the same list is not returned.
        PKIXRevocationChecker pkixRevChecker = null;
        // See if PKIX parameters has a PKIXRevocationChecker object within its
        // list of CertPathCheckers
        List cpc = pkixParam.getCertPathCheckers();
        // A null or empty checker list goes straight to the null result.
        if (cpc != null && cpc.size() != 0) {
            for (int o = 0; o < cpc.size(); o++) {
                PKIXCertPathChecker pkixRevCheck = (PKIXCertPathChecker) cpc.get(o);
                if (pkixRevCheck instanceof PKIXRevocationCheckerImpl) {
                    if (debug != null) {
                        System.out.println("CERTPATH:  OCSPChecker:  PKIXParameters DID contain a PKIXRevocationChecker object.");
                    }
                    pkixRevChecker = (PKIXRevocationCheckerImpl)pkixRevCheck;
                    break;
                }
            }
        } else {
            if (debug != null) {
                System.out.println("CERTPATH:  OCSPChecker:  PKIXParameters DID NOT contain a PKIXRevocationChecker object.");
            }
        }
        return pkixRevChecker;
    }




    /**
     * Returns the revocation preference
     */
    RevocationPreference getRevocationPreference(PKIXParameters pkixParam) throws CertPathValidatorException
    {
        // Decision table when a checker is present. PREFER_CRLS without NO_FALLBACK gives
        // PREFER_CRLS, and with it gives ONLY_CRLS. No PREFER_CRLS and no NO_FALLBACK gives
        // PREFER_OCSP. NO_FALLBACK alone gives ONLY_OCSP. An empty option set gives PREFER_OCSP.
        PKIXRevocationChecker pkixRevChecker = getPKIXRevocationCheckerFromPKIXParameters(pkixParam); //may be null
        if (pkixRevChecker != null) {
            if (debug != null) {
                System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  getRevocationPreference():  The RevocationChecker is not null.");
            }

            // okay RevocationChecker isn't null
            Set syettings = pkixRevChecker.getOptions();
            // Every path inside this branch returns, so the code after the PREFER_CRLS test runs
            // only when PREFER_CRLS is absent.
            if (syettings != null && syettings.size() != 0) {
                if (debug != null) {
                    System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  getRevocationPreference():  The RevocationChecker optionSet is not null or empty.");
                }

                // Derive the preference type from the options.
                if (syettings.contains(PKIXRevocationChecker.Option.PREFER_CRLS)) {
                    if (debug != null) {
                        System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  getRevocationPreference():  PREFER_CRLS was specified by the caller.");
                    }
                    if (syettings.contains(PKIXRevocationChecker.Option.NO_FALLBACK) == false) {
                        // No fallback not set.  PREFER_CRLS is the preference
                        if (debug != null) {
                            System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  getRevocationPreference():  NO_FALLBACK was NOT specified.  Therefore, PREFER_CRLS is assumed.");
                        }
                        return RevocationPreference.PREFER_CRLS;
                    } else {
                        if (debug != null) {
                            System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  getRevocationPreference():  However, NO_FALLBACK was specified.  Therefore, ONLY_CRLS is assumed.");
                        }
                        return RevocationPreference.ONLY_CRLS;
                    }
                } else {
                    if (debug != null) {
                        System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  getRevocationPreference():  PREFER_CRLS was NOT specified by the caller.");
                    }
                }

                // Reached only without PREFER_CRLS, so NO_FALLBACK alone restricts checking to
                // OCSP. Other options in the set do not affect the result.
                if (syettings.contains(PKIXRevocationChecker.Option.NO_FALLBACK) == false) {
                    // no fallback and no CRL preference set: PREFER_OCSP
                    if (debug != null) {
                        System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  getRevocationPreference():  NO_FALLBACK was NOT specified.  Therefore, PREFER_OCSP is assumed.");
                    }
                    return RevocationPreference.PREFER_OCSP;
                } else { // no_fallback set, and no preference set, so the response should be ONLY_OCSP
                    if (debug != null) {
                        System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  getRevocationPreference():  However, NO_FALLBACK was specified.  Therefore, ONLY_OCSP is assumed.");
                    }
                    return RevocationPreference.ONLY_OCSP;
                }
            } else {  // RevocationChecker optionSet was null or empty
                // no options set, assume PREFER_OCSP
                if (debug != null) {
                    System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  getRevocationPreference():  The RevocationChecker optionSet is null or empty.  Therefore, PREFER_OCSP is assumed by default.");
                }
                // An empty option set has no CRL preference and no NO_FALLBACK, so it is treated
                // like the default OCSP-first case.
                return RevocationPreference.PREFER_OCSP;
            }
        } else {  // PKIXParameters didn't contain a PKIXRevocationChecker
            if (debug != null) {
                System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  getRevocationPreference():  The RevocationChecker is null, check ocsp.enable property.");
            }
            // check if ocsp is enabled
            boolean enableOCSP = CertPathSystemProperties.getEnableOCSP();

            // Without a revocation checker object, the ocsp.enable property alone decides. When it
            // is true, OCSP runs first with a CRL fallback. When it is false, only CRLs are used,
            // which matches oc staying null in engineValidate.
            if (enableOCSP) { // if enabled, then set to PREFER_OCSP.  Otherwise, set to ONLY_CRLS
                if (debug != null) {
                    System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  getRevocationPreference():  The ocsp.enable is set to true.  PREFER_OCSP is assumed.");
                }
                return RevocationPreference.PREFER_OCSP;
            } else {
                if (debug != null) {
                    System.out.println("CERTPATH:  PKIXCertPathValidatorImpl.java:  getRevocationPreference():  The ocsp.enable is not true.  ONLY_CRLS is assumed.");
                }
                return RevocationPreference.ONLY_CRLS;
            }
        }
    } 
}
