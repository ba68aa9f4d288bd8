/*
 * Adapts the JDK's internal sun.security.provider.certpath.UntrustedChecker to this provider's
 * package-private type, forwarding init, forward-checking support, supported extensions and each
 * check to one held instance.
 */
package com.ibm.security.cert;

import java.security.cert.CertPathValidatorException;
import java.security.cert.Certificate;
import java.security.cert.PKIXCertPathChecker;
import java.util.Collection;
import java.util.Set;

/**
 * Rejects certificates listed as untrusted (the JDK's blocked-certificate list); the JDK's
 * checker does the work.
 */
class UntrustedChecker extends PKIXCertPathChecker {

    /**
     * Each wrapper owns its own delegate, so init on this wrapper must come before check, as with
     * any PKIXCertPathChecker.
     */
    private final sun.security.provider.certpath.UntrustedChecker checker = new sun.security.provider.certpath.UntrustedChecker();

    UntrustedChecker() {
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
}
