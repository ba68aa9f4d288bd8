package com.ibm.security.cert;

import java.security.GeneralSecurityException;
import java.security.cert.CertPath;
import java.security.cert.X509Certificate;

/**
 * OCSP gave no usable status (null or unknown) for some certificates of the path; carries the
 * statuses by certificate so the caller can check those again another way.
 */
public class OCSPCertPathStatusUnknownException extends GeneralSecurityException {

    private static final long serialVersionUID = 1L;

    private final transient CertStatus[] statuses;
    private final X509Certificate[] certificates;

    public OCSPCertPathStatusUnknownException(CertStatus[] statuses, X509Certificate[] certificates, CertPath certPath) {
        super("certificate status unknown");
        this.statuses = statuses;
        this.certificates = certificates;
    }

    public CertStatus[] getStatuses() {
        return statuses;
    }

    public X509Certificate[] getCertificates() {
        return certificates;
    }
}
