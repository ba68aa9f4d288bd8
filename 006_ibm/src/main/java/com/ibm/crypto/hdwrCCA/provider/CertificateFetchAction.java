package com.ibm.crypto.hdwrCCA.provider;

import java.security.PrivilegedAction;

/**
 * A very simple class which supplies a convenient run method for privileged operations.
 */
final class CertificateFetchAction implements PrivilegedAction {
    /**
     * The Class whose certificates are fetched.
     */
    final Class certificateSource;

    /**
     * Sets up the PrivilegedAction.
     * @param certificateSource target for fetching the certificate.
     */
    CertificateFetchAction(Class certificateSource) {
        this.certificateSource = certificateSource;
    }

    /**
     * Fetches the certificates of the code source of the target class.
     * @return the certificates of the target class's code source
     */
    @Override
    public Object run() {
        return certificateSource.getProtectionDomain().getCodeSource().getCertificates();
    }
}
