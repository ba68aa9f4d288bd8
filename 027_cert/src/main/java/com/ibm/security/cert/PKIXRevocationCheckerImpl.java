package com.ibm.security.cert;

import com.ibm.misc.Debug;

import java.net.URI;
import java.security.cert.CertPathValidatorException;
import java.security.cert.Certificate;
import java.security.cert.Extension;
import java.security.cert.PKIXCertPathChecker;
import java.security.cert.PKIXParameters;
import java.security.cert.PKIXRevocationChecker;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * PKIXRevocationCheckerImpl - implementation of the PKIXRevocationChecker
 */
public class PKIXRevocationCheckerImpl extends PKIXRevocationChecker {
    /** The OCSP responder's URI */
    private URI ocspResponder;

    /** certificate verifying OCSP responses */
    private X509Certificate ocspResponderCert;

    /** OCSP requests should include these extensions */
    private List<Extension> ocspExtensions = Collections.emptyList();

    /** Copy of a specified OCSP response from an off-line OCSP server. */
    private Map<X509Certificate, byte[]> ocspResponses = Collections.emptyMap();

    /** Options for PKIXRevocationCheckerImpl third-party readable and settable via the PKIXRevocationChecker class */
    private Set<Option> options = Collections.emptySet();

    /** Certificate-path checking exceptions encountered during a revocation check. */
    protected LinkedList<CertPathValidatorException> softFailExceptions = new LinkedList<CertPathValidatorException>();

    /**
     * Debug output is printed only when the "certpath" debug instance is non-null, and it goes to
     * System.out.
     */
    private static final Debug debug = Debug.getInstance("certpath");

    /**
     * Protected constructor
     */
    protected PKIXRevocationCheckerImpl() {
    }

    /**
     * Abstract method overridden from the PKIXRevocationChecker class 
     * to set the OCSP responder's URI.
     * 
     * @param uri  the responder's URI
     */
    @Override
    public void setOcspResponder(URI uri) {
        ocspResponder = uri;
    }

    /**
     * Abstract method overridden from the PKIXRevocationChecker class 
     * to get the OCSP responder's URI.
     * 
     * @return ocspResponder - the responder's URI
     */
    @Override
    public URI getOcspResponder() {
        return ocspResponder;
    }

    /**
     * Abstract method overridden from the PKIXRevocationChecker class 
     * to set the OCSP responder's certificate.
     * 
     * @param cert  the responder's certificate
     */
    @Override
    public void setOcspResponderCert(X509Certificate cert) {
        ocspResponderCert = cert;
    }

    /**
     * Abstract method overridden from the PKIXRevocationChecker class 
     * to get the OCSP responder's certificate.
     * 
     * @return ocspResponderCert - the responder's certificate
     */
    @Override
    public X509Certificate getOcspResponderCert() {
        return ocspResponderCert;
    }

    /**
     * Abstract method overridden from the PKIXRevocationChecker class 
     * to set the OCSP extensions.
     * 
     * @param extensions the OCSP extensions
     */
    @Override
    public void setOcspExtensions(List<Extension> extensions) {
        // Copies the caller's list so later edits to it do not change the extensions held here. A
        // null argument is stored as an empty list, so the field is never null.
        ocspExtensions = (extensions == null) ? Collections.<Extension> emptyList() : new ArrayList<Extension>(extensions);
    }

    /**
     * Abstract method overridden from the PKIXRevocationChecker class 
     * to get the OCSP extensions.
     * 
     * @return unmodifiable List of the Extension objects
     */
    @Override
    public List<Extension> getOcspExtensions() {
        // Returns a read-only view of the internal list, so callers cannot add or remove
        // extensions without calling the setter.
        return Collections.unmodifiableList(ocspExtensions);
    }

    /**
     * Abstract method overridden from the PKIXRevocationChecker class 
     * to set an OCSP off-line response.
     * 
     * @param ocspResponsesIn  the map of responses
     */
    @Override
    public void setOcspResponses(Map<X509Certificate, byte[]> ocspResponsesIn) {

        // A null map clears any stored responses and leaves an empty map, so the getter and clone
        // never meet a null field.
        if (ocspResponsesIn == null) {
            ocspResponses = Collections.emptyMap();
        } else {
            // Each response array is cloned, so the caller can reuse or overwrite its arrays
            // without changing the stored responses. The certificate keys are stored as given. A
            // null value in the map makes clone() throw NullPointerException.
            Map<X509Certificate, byte[]> copy = new HashMap<X509Certificate, byte[]>(ocspResponsesIn.size());
            for (Map.Entry<X509Certificate, byte[]> e : ocspResponsesIn.entrySet()) {
                copy.put(e.getKey(), e.getValue().clone());
            }
            ocspResponses = copy;
        }

    }

    /**
     * Abstract method overridden from the PKIXRevocationChecker class 
     * to get an OCSP off-line response.
     * 
     * @return Map of cloned OCSP off-line responses
     */
    @Override
    public Map<X509Certificate, byte[]> getOcspResponses() {

        // Each call builds a new map with cloned arrays. Changing the returned map or its bytes
        // never reaches the stored responses.
        Map<X509Certificate, byte[]> copy = new HashMap<X509Certificate, byte[]>(ocspResponses.size());
        for (Map.Entry<X509Certificate, byte[]> e : ocspResponses.entrySet()) {
            copy.put(e.getKey(), e.getValue().clone());
        }

        return copy;
    }

    /**
     * Abstract method overridden from the PKIXRevocationChecker class 
     * to set the PKIXRevocationCheckerImpl's options.
     * Note:  Overridden here to store a copy of the caller's options.
     * 
     * @param optionSet  the Set containing the caller's options
     */
    @Override
    public void setOptions(Set<Option> optionSet) {
        // Stores a copy, so later changes to the caller's set do not turn options on or off here.
        // A null argument is stored as an empty set.
        options = (optionSet == null) ? Collections.<Option> emptySet() : new HashSet<Option>(optionSet);
    }

    /**
     * Abstract method overridden from the PKIXRevocationChecker class 
     * to get the PKIXRevocationCheckerImpl's options.
     * 
     * @return Set of options and instances
     */
    @Override
    public Set<Option> getOptions() {
        // Read-only view. Options can only be changed through setOptions.
        return Collections.unmodifiableSet(options);
    }

    /**
     * Abstract method overridden from the PKIXRevocationChecker class
     * to create a deep copy of the PKIXRevocationChecker.
     * 
     * @return PKIXRevocationCheckerImpl - the clone of the PKIXRevocationChecker
     */
    @Override
    public PKIXRevocationChecker clone() {
        // super.clone() copies only the references. Every collection field is replaced below, so
        // the clone and the original share no mutable collection or byte array.
        PKIXRevocationCheckerImpl copy = (PKIXRevocationCheckerImpl) super.clone();

        copy.ocspExtensions = new ArrayList<Extension>(ocspExtensions);

        // The copy's map is built first and its entries are then overwritten with cloned arrays.
        // setValue acts only on the new map's entries, so the original keeps its own arrays.
        copy.ocspResponses = new HashMap<X509Certificate, byte[]>(ocspResponses);
        for (Map.Entry<X509Certificate, byte[]> e : copy.ocspResponses.entrySet()) {
            byte[] data = e.getValue();
            e.setValue(data.clone());
        }

        copy.options = new HashSet<Option>(options);
        // Soft-fail exceptions gathered so far carry over to the clone. After this point, each
        // instance adds to its own list only.
        copy.softFailExceptions = new LinkedList<CertPathValidatorException>(softFailExceptions);

        return copy;
    }

    /**
     * Abstract method from the PKIXCertPathChecker class 
     * to initialize this instance of PKIXRevocationCheckerImpl object.
     * 
     * @param forwardDir set to true means the check order will be target-to-anchor. (Not supported)
     * 
     * @throws CertPathValidatorException if "forward" checking is specified.
     * 
     */
    @Override
    public void init(boolean forwardDir) throws CertPathValidatorException {

        /* Always do a "reverse" check (anchor-to-target certificate). */
        if (forwardDir) {
            // Only anchor-to-target order is accepted. This matches isForwardCheckingSupported()
            // returning false.
            throw new CertPathValidatorException("Forward checking is unsupported.");
        }

        // Clears the soft-fail exceptions left by an earlier path, so each validation run starts
        // with an empty list.
        softFailExceptions.clear();
    }

    /**
     * Abstract method from the PKIXRevocationChecker class indicating whether 
     * forward checking is supported.
     * 
     * @return 
     *     <code>true</code>if forward checking is supported. Forward checking refers to the ability of the PKIX validation algorithm to process the
     *     certificates in a chain from target certificate to trust anchor.<br>
     *     [Unsupported]
     */
    @Override
    public boolean isForwardCheckingSupported() {
        // Always false, so a validator must call init(false). init(true) throws.
        return false;
    }

    /**
     * Abstract method overwritten from the PKIXRevocationChecker class indicating the extensions supported.
     * 
     * @return null - This implementation does not support any extensions. 
     */
    @Override
    public Set<String> getSupportedExtensions() {
        // Null means this checker claims no extensions, so it resolves none of a certificate's
        // critical extensions.
        return null;
    }

    /**
     * Abstract method overridden from the PKIXRevocationChecker class
     * to return the soft fail exceptions in an unmodifiable list.
     * 
     * @return List of soft fail exceptions 
     */
    @Override
    public List<CertPathValidatorException> getSoftFailExceptions() {
        // This is a view, not a snapshot. Exceptions added later through isSoftFailException show
        // up in a list returned earlier.
        return Collections.unmodifiableList(softFailExceptions);
    }

    /**
     * Abstract method overridden from the PKIXRevocationChecker class
     * to perform the revocation check on a specific certificate in the certification path.
     * 
     * @param cert   The Certificate
     * @param unresolvedCritExts a Collection of the unresolved critical extensions. 
     *              (note:  this method is a no op).
     */
    @Override
    public void check(Certificate cert, Collection<String> unresolvedCritExts) {
    }

    /**
     * Performs the check on the given certificate with an empty set of
     * unresolved critical extensions.
     * 
     * @param cert   The Certificate
     */
    @Override
    public void check(Certificate cert) throws CertPathValidatorException {
        // Routes through the two-argument form, so a subclass override of that method also applies
        // here.
        check(cert, Collections.emptySet());
    }

    /**
     * Test if the given CertPathValidatorException is a soft-fail exception, 
     * and if it is, save it in the properly associated revocation-checker object
     * 
     * @param cpve  CertPathValidatorException to be saved.
     * @param params  PKIXParameters that includes a revocation-checker object
     * 
     * @return 
     *     <code>true</code> -- the revocation-checker object is not null,
     *     soft-fail is enabled, and the given CertPathException reason is "undetermined revocation status", therefore,
     *     it is a soft-fail exception and have just been saved in the revocation-checker object's linkedlist of soft-fail exceptions.<br>
     *     <code>false</code> -- otherwise
     */
    protected static boolean isSoftFailException(CertPathValidatorException cpve, PKIXParameters params) {

        /* Get the revocation-checker object from the PKIX parameters object */
        PKIXRevocationCheckerImpl pkixRevocationChecker = getPKIXRevocationCheckerFromPKIXParameters(params);

        /*
         * Determine if this cpve is a soft-fail execption, and if so, save to linked-list of soft-fail exceptions
         */
        if ((pkixRevocationChecker != null) && getSoftFail(params) && (cpve.getReason() == CertPathValidatorException.BasicReason.UNDETERMINED_REVOCATION_STATUS)) {
            // All three conditions must hold before the exception is stored. addFirst keeps the
            // list newest first: if A is recorded and then B, the list reads [B, A]. The exception
            // goes to the first PKIXRevocationCheckerImpl found in params, which need not be this
            // instance, because the method is static.
            pkixRevocationChecker.softFailExceptions.addFirst(cpve);
            // True tells the caller the exception was recorded as a soft failure rather than
            // reported.
            return true;
        } else {
            // False is returned when there is no checker in params, SOFT_FAIL is not set, or the
            // reason is anything other than UNDETERMINED_REVOCATION_STATUS.
            return false;
        }

    }

    /**
     * utility method to access the SOFT_FAIL option behavior in the revocation checker option set.
     * 
     * @param parms containing the revocation-checker object
     * 
     * @return
     *     <code>true</code> if SOFT_FAIL was specified<br>
     *     <code>false</code> otherwise
     */
    static boolean getSoftFail(PKIXParameters parms) {

        /* Get the pkixRevocationChecker from the parameters */
        PKIXRevocationChecker pkixRevocationChecker = getPKIXRevocationCheckerFromPKIXParameters(parms);

        // Null parameters, or parameters with no PKIXRevocationCheckerImpl, count as SOFT_FAIL not
        // being set.
        if (pkixRevocationChecker != null) {
            /* Get the PKIXRevocationChecker option set */
            Set<Option> optionSet = pkixRevocationChecker.getOptions();

            if (optionSet != null) {
                if (debug != null) {
                    System.out.println("CERTPATH:  PKIXRevocationCheckerImpl.java:  getSoftFail():  The revocation optionSet is not null.");
                }

                if (optionSet.size() != 0) {
                    /* Look for a SOFT_FAIL option in the set */
                    for (Option option : optionSet) {
                        // Enum constants are singletons, so comparing with == is enough. The loop
                        // gives the same result as optionSet.contains(Option.SOFT_FAIL).
                        if (option == Option.SOFT_FAIL) {
                            if (debug != null) {
                                System.out.println("CERTPATH:  PKIXRevocationCheckerImpl.java:  getSoftFail():  SOFT_FAIL was specified by the caller.  Returning TRUE");
                            }

                            return true;
                        }
                    }

                    if (debug != null) {
                        System.out.println("CERTPATH:  PKIXRevocationCheckerImpl.java:  getSoftFail():  SOFT_FAIL was NOT specified by the caller.  Returning FALSE");
                    }

                    // A non-empty set without SOFT_FAIL gives false, the same result as an empty
                    // or null set. The branches differ only in their debug text.
                    return false;
                } /* endif:  optionSet.size != 0 */
                else {
                    if (debug != null) {
                        System.out.println("CERTPATH:  PKIXRevocationCheckerImpl.java:  getSoftFail():  SOFT_FAIL was NOT specified by the caller.  The OptionSet was empty.  Returning FALSE");
                    }

                    return false;
                }
            } /* endif:  optionSet was not null */
            else {
                if (debug != null) {
                    System.out.println("CERTPATH:  PKIXRevocationCheckerImpl.java:  getSoftFail():  SOFT_FAIL was NOT specified by the caller.  The OptionSet was null.  Returning FALSE");
                }

                return false;
            }

        } /* endif:  the PKIXRevocationChecker object was not null */
        else {
            if (debug != null) {
                System.out.println("CERTPATH:  PKIXRevocationCheckerImpl.java:  getSoftFail():  SOFT_FAIL was NOT specified by the caller.  The RevocationChecker object was null.  Returning FALSE");
            }

            return false;
        }
    }

    /**
     * utility method to determine if the ONLY_END_ENTITY option is set in the 
     * revocation checker object.
     * 
     * @param parms    PKIXParameters object containing the revocation checker object
     * 
     * @return 
     *     <code>true</code> if ONLY_END_ENTITY is "true".  This means that the caller 
     *     has given directions that only the end-entity cert in the cert chain be checked for revocation.<br>
     *     
     *     ONLY_END_ENTITY is "true" when:
     *         1)  The PKIXRevocationChecker object specified ONLY_END_ENTITY in the revocation checker object<br>
     *         2)  The com.ibm.security.onlyCheckRevocationOfEECert system property is "true"<br>
     *     
     *     <code>false</code> otherwise
     */
    static boolean getOnlyCheckEECert(PKIXParameters parms) {

        /* Assume that all certs, not only the EECert, will be checked */
        boolean onlyCheckEECert = false;

        /* Get the pkixRevocationChecker from the parameters */
        PKIXRevocationChecker pkixRevocationChecker = getPKIXRevocationCheckerFromPKIXParameters(parms);

        /* 
         * *** PART ONE ***
         * Examine the Revocation Checker options
         */
        if (pkixRevocationChecker != null) {
            /* Get the PKIXRevocationChecker option set */
            Set<Option> optionSet = pkixRevocationChecker.getOptions();

            // The loop does not stop at ONLY_END_ENTITY, because it goes on to log the remaining
            // options. onlyCheckEECert is only ever set to true here, so the order of the set does
            // not matter.
            if (optionSet != null) {
                /* Look for the ONLY_END_ENTITY option in the set */
                for (Option option : optionSet) {
                    if (option == Option.ONLY_END_ENTITY) {
                        onlyCheckEECert = true;

                        if (debug != null) {
                            System.out.println("CERTPATH: PKIXRevocationCheckerImpl.java:  getOnlyCheckEECert():  ONLY_END_ENTITY = true IN REVOCATION CHECKER ");
                            System.out.println("                                                                  Setting onlyCheckEECert = true               ");
                        }
                    } /* end-if:  ONLY_END_ENTITY was specified */
                    else {
                        if (debug != null) {

                            System.out.println("CERTPATH: PKIXRevocationCheckerImpl.java:  getOnlyCheckEECert():  This PKIXRevocationChecker.Option is NOT \"ONLY_END_ENTITY\" ");
                        }
                    }
                } /* end:  looking for the ONLY_END_ENTITY option */

            } /* end-if:  OptionSet was NOT null */
            else {
                if (debug != null) {
                    System.out.println("CERTPATH:  PKIXRevocationCheckerImpl.java:  getOnlyCheckEECert():  ONLY_END_ENTITY = false SINCE THE OPTIONS IN REVOCATION CHECKER ARE NULL");
                }
            }

        } /* end-if:  pkixRevocationChecker was not null */

        /* 
         * *** PART TWO ***
         * Look for the ONLY_END_ENTITY option as a system property
         *
         * Set onlyCheckEECert if the system property specifies that only
         * the end-entity cert is to be checked for revocation.
         */
        {
            // The system property can only turn the restriction on, never off. The result is an OR
            // of both sources: options without ONLY_END_ENTITY plus the property set to true gives
            // true. ONLY_END_ENTITY plus the property unset also gives true.
            if (CertPathSystemProperties.getOnlyEECert()) {
                onlyCheckEECert = true;

                if (debug != null) {
                    System.out.println("CERTPATH: PKIXRevocationCheckerImpl.java:  getOnlyCheckEECert():  The system property com.ibm.security.onlyCheckRevocationOfEECert DID specify that only the end-entity cert was to be checked.");
                }
            } /* end-if:  system property had onlyCheckRevocationOfEECert */
            else {
                if (debug != null) {
                    System.out.println("CERTPATH: PKIXRevocationCheckerImpl.java:  getOnlyCheckEECert():  The system property com.ibm.security.onlyCheckRevocationOfEECert DID NOT specify that only the end-entity cert was to be checked.");
                }
            }

            if (debug != null) {
                System.out.println("CERTPATH: PKIXRevocationCheckerImpl.java:  getOnlyCheckEECert():  Returning:  " + onlyCheckEECert);
            }

            return onlyCheckEECert;

        } /* end:  checking the system property */

    }

    /**
     * Get the PKIXRevocationChecker object from the PKIXParameters object.
     * 
     * @param parms PKIXParameters object.
     * 
     * @return
     *      The PKIXRevocationChecker object if found in the list of CertpathCheckers from PKIXParameters.<br>
     *      Null otherwise.<br>
     */
    static PKIXRevocationCheckerImpl getPKIXRevocationCheckerFromPKIXParameters(PKIXParameters parms) {

        // A null PKIXParameters means there is no checker. getSoftFail and getOnlyCheckEECert then
        // fall back to false and the system property.
        if (parms == null) {
            return null;
        }

        /* Get the list of CertPathCheckers from the configuration. */
        List<PKIXCertPathChecker> list = parms.getCertPathCheckers();

        PKIXCertPathChecker certPathChecker = null;

        PKIXRevocationCheckerImpl pkixRevocationChecker = null;

        if (list != null) {
            if (debug != null) {
                System.out.println("PKIXRevocationCheckerImpl.java:  The PKIXParameters contains a list of CertPathCheckers that is not null");
            }

            /* If number of checkers != 0, then we have some looking to do. */
            int size = list.size();

            if (size != 0) {
                if (debug != null) {
                    System.out.println("PKIXRevocationCheckerImpl.java:  The PKIXParameters contains a list of CertPathCheckers and the list size is not zero");
                }

                /* Iterate thru looking for a PKIXRevocationCheckerImpl */
                for (int i = 0; i < size; i++) {

                    // The list is searched in order and the first match wins. If several
                    // PKIXRevocationCheckerImpl objects are registered, only the earliest one's
                    // options are read and only it records soft-fail exceptions.
                    certPathChecker = list.get(i);

                    if (debug != null) {
                        System.out.println("PKIXRevocationCheckerImpl.java:  The PKIXParameters contains a checker of class:  " + certPathChecker.getClass().getName());
                    }

                    /*
                     * If we found the PKIXRevocationCheckerImpl, return it.
                     */
                    if (certPathChecker instanceof PKIXRevocationCheckerImpl) {

                        // The instanceof test also matches subclasses. Any other
                        // PKIXRevocationChecker implementation is skipped, even one that sets
                        // SOFT_FAIL or ONLY_END_ENTITY.
                        pkixRevocationChecker = (PKIXRevocationCheckerImpl) certPathChecker;

                        if (debug != null) {
                            System.out.println("PKIXRevocationCheckerImpl.java:  getPKIXRevocationCheckerFromPKIXParameters():  PKIXParameters DID contain a PKIXRevocationChecker object.");
                        }

                        return pkixRevocationChecker;

                    } /*endif:  found the revocation checker */

                } /* end-for:  looking for the revocation checker */

                /* Didn't find the revocation-checker */
                return null;

            } /* end-if:  list size is not zero */
            else {
                if (debug != null) {
                    System.out.println("PKIXRevocationCheckerImpl.java:  getPKIXRevocationCheckerFromPKIXParameters():  The list of CertPathCheckers from PKIXParameters was empty.  Therefore, there was no PKIXRevocationChecker object.");
                }
                return null;
            }
        } /* endif:  list was not null */
        else {
            if (debug != null) {
                System.out.println("PKIXRevocationCheckerImpl.java:  getPKIXRevocationCheckerFromPKIXParameters():  The list of CertPathCheckers from PKIXParameters was NULL.  Therefore, there was no PKIXRevocationChecker object.");
            }
            return null;
        }

    }

} /* end of PKIXRevocationCheckerImpl class */
