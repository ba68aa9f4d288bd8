package com.ibm.security.cert;

import com.ibm.security.x509.AlgorithmId;

import java.security.AlgorithmConstraints;
import java.security.CryptoPrimitive;
import java.security.PublicKey;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertPathValidatorException.BasicReason;
import java.security.cert.Certificate;
import java.security.cert.PKIXCertPathChecker;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CRL;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * Checks the signature algorithms and keys of a path, and of CRLs and OCSP responses, against
 * the disabled-algorithm constraints (security property jdk.certpath.disabledAlgorithms); the
 * JDK's checker does the certificate part.
 */
class AlgorithmChecker extends PKIXCertPathChecker {

    static final AlgorithmConstraints certPathDefaultConstraints =
            sun.security.util.DisabledAlgorithmConstraints.certPathConstraints();

    private static final Set<CryptoPrimitive> SIGNATURE_PRIMITIVE_SET =
            Collections.unmodifiableSet(EnumSet.of(CryptoPrimitive.SIGNATURE));

    private final sun.security.provider.certpath.AlgorithmChecker checker;

    AlgorithmChecker(TrustAnchor anchor, AlgorithmConstraints constraints) {
        checker = new sun.security.provider.certpath.AlgorithmChecker(anchor, constraints, null, "generic");
    }

    public void init(boolean forward) throws CertPathValidatorException {
        checker.init(forward);
    }

    public boolean isForwardCheckingSupported() {
        return checker.isForwardCheckingSupported();
    }

    public Set<String> getSupportedExtensions() {
        return checker.getSupportedExtensions();
    }

    public void check(Certificate cert, Collection<String> unresolvedCritExts) throws CertPathValidatorException {
        checker.check(cert, unresolvedCritExts);
    }

    /** Checks a CRL's signature algorithm with the key that verifies it. */
    static void check(PublicKey key, X509CRL crl) throws CertPathValidatorException {
        check(key, crl.getSigAlgName());
    }

    /** Checks a signature algorithm with the key that verifies it. */
    static void check(PublicKey key, AlgorithmId algorithmId) throws CertPathValidatorException {
        check(key, algorithmId.getName());
    }

    private static void check(PublicKey key, String sigAlg) throws CertPathValidatorException {
        if (!certPathDefaultConstraints.permits(SIGNATURE_PRIMITIVE_SET, sigAlg, key, null)) {
            throw new CertPathValidatorException("Algorithm constraints check failed on signature algorithm: " + sigAlg,
                    null, null, -1, BasicReason.ALGORITHM_CONSTRAINED);
        }
    }
}
