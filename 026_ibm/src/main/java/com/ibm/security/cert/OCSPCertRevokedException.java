package com.ibm.security.cert;

import java.security.GeneralSecurityException;
import java.security.cert.CertPath;

/**
 * An OCSP responder reported a certificate of the path as revoked.
 */
public class OCSPCertRevokedException extends GeneralSecurityException {

    private static final long serialVersionUID = 1L;

    public OCSPCertRevokedException(CertPath certPath, int index) {
        super("certificate " + index + " of the path is revoked");
    }
}
