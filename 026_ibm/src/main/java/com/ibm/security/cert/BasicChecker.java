/*
 * Validates an X.509 certificate path in reverse order, starting with the certificate next to the
 * trust anchor and ending with the end-entity certificate at index 0. The constructor finds the
 * trust anchor for the last certificate in the list and uses it to seed the working public key and
 * issuer name. Each call to check handles one certificate. It checks the signature and issuer
 * against that working state, checks validity at the validation date, checks CA constraints, path
 * length and key usage, and then hands its own key and subject on to the next call. The calls must
 * come in list order from the last index down to zero, after init(false).
 */
package com.ibm.security.cert;

import com.ibm.security.x509.OIDMap;
import com.ibm.security.x509.X509CertImpl;

import java.security.PublicKey;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.PKIXCertPathChecker;
import java.security.cert.PKIXReason;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public class BasicChecker extends PKIXCertPathChecker {
    /**
     * OIDs that check removes from the unresolved critical extensions after every certificate, CA
     * or end entity.
     */
    static final String[] myExtensions =
    { OIDMap.getOID("x509.info.extensions.BasicConstraints").toString(),
            OIDMap.getOID("x509.info.extensions.KeyUsage").toString() };

    /**
     * Removed only when the end-entity certificate (index 0) is checked, so a CA certificate's
     * critical ExtKeyUsage stays unresolved.
     */
    static final String[] mySometimesExtensions =
    { OIDMap.getOID("x509.info.extensions.ExtKeyUsage").toString() };

    /**
     * Key that must verify the next certificate's signature: first the anchor's key, then each CA
     * certificate's key in turn.
     */
    private PublicKey workingPublicKey;

    private X500Principal workingIssuerName;

    private String workingPubKeyAlg;

    /*
     * List of user specified trust base
     */
    private Set trustBaseSet;

    /*
     * The date at which the path is validated
     */
    private Date validationDate;

    /*
     * The length of the certificate path
     */
    private int numberOfCertsInCertPath;

    /*
     * The certificate path being validated
     */
    private CertPath certPath;

    /*
     * The index of the certificate we're working with
     */
    private int currentCertIndex;

    /**
     * Starts at the number of certificates, drops by one for each CA certificate that is not
     * self-issued, and is lowered by any non-negative pathLenConstraint.
     */
    private int maxPathLength;

    private String sigProvider;

    private TrustAnchor anchor;

    public BasicChecker(CertPath certPath,
            Set trustBaseSet,
            Date date,
            String sigProvider)
            throws CertPathValidatorException {
        this.certPath = certPath;
        this.trustBaseSet = trustBaseSet;
        this.validationDate = date;
        this.sigProvider = sigProvider;

        List certs = certPath.getCertificates();

        numberOfCertsInCertPath = certs.size();

        maxPathLength = numberOfCertsInCertPath;

        // The index starts at the last position because checking begins next to the anchor; with 3
        // certificates it is 2 and maxPathLength is 3.
        currentCertIndex = numberOfCertsInCertPath - 1;

        // An empty path returns early, leaving anchor and the working key and name null.
        if (numberOfCertsInCertPath < 1) return;

        X509Certificate rootCert =
                (X509Certificate) certs.get(numberOfCertsInCertPath - 1);

        if (rootCert == null) {
            throw new CertPathValidatorException(
                    "No certificates in the path",
                    null,
                    certPath,
                    numberOfCertsInCertPath - 1,
                    PKIXReason.NAME_CHAINING);
        }

        // Now find the anchor based on the certificate

        try {
            // A lookup failure is rethrown as NO_TRUST_ANCHOR, pointing at the last certificate
            // and naming its issuer.
            anchor = CertPathUtil.findIssuer(rootCert, trustBaseSet, sigProvider);
        } catch (CertPathValidatorException e) {
            throw new CertPathValidatorException(
                    "The certificate issued by "
                            + rootCert.getIssuerX500Principal().toString()
                            + " is not trusted",
                    e,
                    certPath,
                    numberOfCertsInCertPath - 1,
                    PKIXReason.NO_TRUST_ANCHOR);
        }

        X509Certificate trustedCert = anchor.getTrustedCert();

        if (trustedCert != null) {
            // A certificate that is not an X509CertImpl is rebuilt from its encoding, and its key
            // and subject are then read from the rebuilt object.
            if (!(trustedCert instanceof X509CertImpl)) {
                try {
                    trustedCert = new X509CertImpl(trustedCert.getEncoded());
                } catch (CertificateException e) {
                    throw new CertPathValidatorException(e.getMessage());
                }
            }

            workingPublicKey = trustedCert.getPublicKey();
            workingIssuerName = trustedCert.getSubjectX500Principal();

            workingPubKeyAlg = workingPublicKey.getAlgorithm();
        } else {
            // The anchor was given as a CA name and key rather than as a certificate.
            workingPublicKey = anchor.getCAPublicKey();
            workingIssuerName = anchor.getCA();

            workingPubKeyAlg = workingPublicKey.getAlgorithm();
        }
    }

    /**
     * Only the reverse direction is accepted. init(false) does nothing, so the index and working
     * state set by the constructor are what the first check uses.
     */
    public void init(boolean forward) throws CertPathValidatorException {
        if (forward) {
            throw new CertPathValidatorException(
                    "The direction of forward is not supported");
        }
    }

    /**
     * BasicChecker does not support any extension
     */
    public Set<String> getSupportedExtensions() {
        return null;
    }

    public boolean isForwardCheckingSupported() {
        return false;
    }

    /**
     * Builds on the state left by the previous call, so calling it out of order compares the
     * certificate with the wrong issuer key and name.
     */
    public void check(Certificate cert, Collection unresCritExts)
            throws CertPathValidatorException {

        X509CertImpl currentCert;

        if (cert instanceof X509CertImpl) {
            currentCert = (X509CertImpl) cert;
        } else {
            try {
                currentCert = new X509CertImpl(cert.getEncoded());
            } catch (CertificateException e) {
                throw new CertPathValidatorException(e.getMessage());
            }
        }

        try {
            // Checks the certificate against the key and name inherited from the anchor or the
            // previous CA certificate; failures are reported at the current index.
            CertPathUtil.verifyIssuer(
                    currentCert,
                    workingPublicKey,
                    workingIssuerName,
                    sigProvider);
        } catch (CertPathValidatorException e) {
            throw new CertPathValidatorException("Fail to verify issuer",
                    e, certPath, currentCertIndex);
        }

        try {
            // Validity is judged at the date given to the constructor, not the current time.
            currentCert.checkValidity(validationDate);
        } catch (CertificateExpiredException e) {
            throw new CertPathValidatorException(
                    "The certificate expired at " + currentCert.getNotAfter(),
                    e,
                    certPath,
                    currentCertIndex,
                    CertPathValidatorException.BasicReason.EXPIRED);
        } catch (CertificateNotYetValidException e) {
            throw new CertPathValidatorException("The certificate is not valid until "
                    + currentCert.getNotBefore(),
                    e,
                    certPath,
                    currentCertIndex,
                    CertPathValidatorException.BasicReason.NOT_YET_VALID);
        }


        // Any index above zero is treated as a CA certificate, since index 0 is the end entity.
        if (currentCertIndex > 0) {
            // currentCert is a CA cert
            Object[] basics =
                    CertPathUtil.getBasicConstraints(currentCert);

            // From how it is used here, basics holds the extension (null when absent), the CA flag
            // as a Boolean, and the path length limit as an Integer.
            if (basics[0] == null) {
                // BasicConstraints extension is missing

                throw new CertPathValidatorException(
                        "The CA certificate did not contain BasicConstraints",
                        null,
                        certPath,
                        currentCertIndex);
            }

            // Check whether the CA cert is a CA cert
            if (!(Boolean) basics[1]) {
                throw new CertPathValidatorException(
                        "The certificate is not a CA certificate.",
                        null,
                        certPath,
                        currentCertIndex,
                        PKIXReason.NOT_CA_CERT);
            }

            // Update the max certificate chain length

            if (!currentCert.getIssuerX500Principal().equals(
                    currentCert.getSubjectX500Principal())) {
                // Not self-issued

                if (maxPathLength <= 0) {
                    // Self-issued CA certificates do not count against the limit. Example: with 3
                    // certificates and pathLen 0 on the certificate at index 2, maxPathLength goes
                    // from 3 to 2 and is then set to 0. A non-self-issued certificate at index 1
                    // then fails here.
                    throw new CertPathValidatorException(
                            "Max path length incorrect",
                            null,
                            certPath,
                            currentCertIndex);
                }

                maxPathLength--;
            }

            int max = (Integer) basics[2];

            // A negative value means no limit from this certificate, and a larger value never
            // raises the current limit.
            if ((max >= 0) && (max < maxPathLength)) {
                maxPathLength = max;
            }

            String checkKeyUsageMsg = checkKeyUsage(currentCert, unresCritExts);

            if (checkKeyUsageMsg != null) {
                throw new CertPathValidatorException(checkKeyUsageMsg,
                        null, certPath, currentCertIndex,
                        PKIXReason.INVALID_KEY_USAGE);
            }

            // The next certificate must be issued by this subject and signed with this key.
            workingPublicKey = currentCert.getPublicKey();
            workingIssuerName = currentCert.getSubjectX500Principal();

            currentCertIndex--;
        } else {
            // Last certificate
            String checkKeyUsageMsg = checkKeyUsage(currentCert, unresCritExts);

            // The end-entity certificate need not have keyCertSign set,
            // so that complaint is not treated as an error.
            if (checkKeyUsageMsg == null
                    || !checkKeyUsageMsg.equals("This certificate may not sign other certificates")) {
                // Only the missing keyCertSign complaint is tolerated. Since checkKeyUsage returns
                // as soon as that bit is clear, such an end-entity certificate passes without its
                // extended key usage being compared.
                if (checkKeyUsageMsg != null)
                    throw new CertPathValidatorException(checkKeyUsageMsg,
                            null, certPath, currentCertIndex,
                            PKIXReason.INVALID_KEY_USAGE);
            }
            CertPathUtil.removeExtensions(
                    unresCritExts,
                    mySometimesExtensions);
        }
        // Mark BasicConstraints and KeyUsage as processed

        CertPathUtil.removeExtensions(
                unresCritExts,
                myExtensions);
    }

    /*
     * Check key usage
     *
     * Return an error message if the certificate key usage is not supported
     * null, otherwise
     *
     */
    String checkKeyUsage(X509Certificate currentCert, Collection unresCritExts) throws CertPathValidatorException {
        // Indices follow the RFC 5280 KeyUsage bit order: 0 digitalSignature, 1 nonRepudiation, 2
        // keyEncipherment, 4 keyAgreement, 5 keyCertSign.
        String msg = null;

        boolean[] keyUsage = CertPathUtil.getKeyUsage(currentCert);

        // With no KeyUsage extension there is nothing to restrict, and null (success) is returned.
        if (keyUsage != null) {
            // keyCertSign is checked first for every certificate; the end-entity caller decides
            // whether to ignore it.
            if (keyUsage[5] == false) {
                return "This certificate may not sign other certificates";
            }

            java.util.Collection extKeyUsage =
                    CertPathUtil.getExtendedKeyUsage(currentCert);

            // With no ExtKeyUsage extension the KeyUsage bits are not compared with anything
            // further.
            if (extKeyUsage != null) {
                boolean supported = false;

                // One recognised purpose whose required bits are present is enough to stop the
                // loop. Example: serverAuth with only keyAgreement set passes. Unrecognised OIDs
                // never set supported, so a list holding only such OIDs is reported as
                // inconsistent.
                for (String exKeyUsage : (Collection<String>) extKeyUsage) {
                    // serverAuth needs digitalSignature, keyEncipherment or keyAgreement.
                    if (exKeyUsage.equals("1.3.6.1.5.5.7.3.1")) {
                        if (keyUsage[0] || keyUsage[2] || keyUsage[4]) {
                            supported = true;
                            break;
                        }
                    } else if (exKeyUsage.equals("1.3.6.1.5.5.7.3.2")) {
                        // clientAuth needs digitalSignature or keyAgreement.
                        if (keyUsage[0] == true || keyUsage[4] == true) {
                            supported = true;
                            break;
                        }
                    } else if (exKeyUsage.equals("1.3.6.1.5.5.7.3.3")) {
                        // codeSigning needs digitalSignature.
                        if (keyUsage[0]) {
                            supported = true;
                            break;
                        }
                    } else if (exKeyUsage.equals("1.3.6.1.5.5.7.3.4")) {
                        // emailProtection needs digitalSignature, nonRepudiation, keyEncipherment
                        // or keyAgreement.
                        if (keyUsage[0] || keyUsage[1] || keyUsage[2]
                                || keyUsage[4]) {
                            supported = true;
                            break;
                        }
                    } else if (exKeyUsage.equals("1.3.6.1.5.5.7.3.8")) {
                        // timeStamping needs digitalSignature or nonRepudiation.
                        if (keyUsage[0] || keyUsage[1]) {
                            supported = true;
                            break;
                        }
                    }
                }

                if (!supported) {
                    msg = "Inconsistent key usage in the certificate.";
                }
            }
        }

        return msg;
    }

    public Object clone() {
        return null;
    }

    /**
     * The anchor found by the constructor, or null for an empty path.
     */
    public TrustAnchor getTrustAnchor() {
        return anchor;
    }
}
