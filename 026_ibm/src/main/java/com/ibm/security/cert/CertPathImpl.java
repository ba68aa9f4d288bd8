/*
 * Holds its own unmodifiable copy of the certificate list. On each encoding request it builds a
 * fresh JDK X509CertPath from that list and reports any certificate it rejects as a
 * CertificateEncodingException.
 */
package com.ibm.security.cert;

import java.security.cert.CertPath;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * An X.509 certification path, target first; the JDK's X509CertPath does the encodings
 * (PkiPath, PKCS7).
 */
class CertPathImpl extends CertPath {

    private static final long serialVersionUID = 1L;

    private final List certs;

    CertPathImpl(String type, List certs) {
        super(type);
        // Because of the copy, later changes to the caller's list do not change this path, and the
        // unmodifiable wrapper lets getCertificates hand out the list directly.
        this.certs = Collections.unmodifiableList(new ArrayList(certs));
    }

    private sun.security.provider.certpath.X509CertPath path() throws CertificateEncodingException {
        try {
            return new sun.security.provider.certpath.X509CertPath(certs);
        } catch (CertificateException e) {
            throw new CertificateEncodingException(e.getMessage(), e);
        }
    }

    public List getCertificates() {
        return certs;
    }

    public byte[] getEncoded() throws CertificateEncodingException {
        return path().getEncoded();
    }

    public byte[] getEncoded(String encoding) throws CertificateEncodingException {
        return path().getEncoded(encoding);
    }

    public Iterator getEncodings() {
        // The supported encodings come from a static list, the same for every path.
        return sun.security.provider.certpath.X509CertPath.getEncodingsStatic();
    }
}
