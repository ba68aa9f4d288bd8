/*
 * Lets the JDK's X509Factory do all the parsing, then converts each result. Certificates go
 * through X509CertImpl.toImpl, CRLs are re-parsed from their encoding into X509CRLImpl, and paths
 * become a CertPathImpl of the same type holding converted certificates. A null single result
 * stays null, and parse exceptions from the JDK factory pass through.
 */
package com.ibm.security.cert;

import com.ibm.security.x509.X509CRLImpl;
import com.ibm.security.x509.X509CertImpl;

import java.io.InputStream;
import java.security.cert.CRL;
import java.security.cert.CRLException;
import java.security.cert.CertPath;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactorySpi;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The provider's X.509 CertificateFactory. The JDK's X509Factory reads the input (DER or PEM,
 * single items, collections, PKCS7); the results are this provider's certificate and CRL classes.
 */
public class CertificateFactoryImpl extends CertificateFactorySpi {

    /**
     * One JDK factory per instance, used for every parse.
     */
    private final sun.security.provider.X509Factory factory = new sun.security.provider.X509Factory();

    public Certificate engineGenerateCertificate(InputStream in) throws CertificateException {
        return toImpl(factory.engineGenerateCertificate(in));
    }

    public Collection engineGenerateCertificates(InputStream in) throws CertificateException {
        List r = new ArrayList();
        for (Certificate c : factory.engineGenerateCertificates(in)) {
            r.add(toImpl(c));
        }
        return r;
    }

    public CRL engineGenerateCRL(InputStream in) throws CRLException {
        CRL crl = factory.engineGenerateCRL(in);
        // The CRL is rebuilt from its DER encoding, so the returned object is parsed again from
        // bytes rather than wrapping the JDK object.
        return crl == null ? null : new X509CRLImpl(((java.security.cert.X509CRL) crl).getEncoded());
    }

    public Collection engineGenerateCRLs(InputStream in) throws CRLException {
        List r = new ArrayList();
        for (CRL crl : factory.engineGenerateCRLs(in)) {
            r.add(new X509CRLImpl(((java.security.cert.X509CRL) crl).getEncoded()));
        }
        return r;
    }

    public CertPath engineGenerateCertPath(InputStream in) throws CertificateException {
        return toImpl(factory.engineGenerateCertPath(in));
    }

    public CertPath engineGenerateCertPath(InputStream in, String encoding) throws CertificateException {
        return toImpl(factory.engineGenerateCertPath(in, encoding));
    }

    public CertPath engineGenerateCertPath(List certificates) throws CertificateException {
        // Unlike the other paths, a path built from a list is not converted: the given
        // certificates are kept as they are, in the same order.
        return new CertPathImpl("X.509", certificates);
    }

    public Iterator engineGetCertPathEncodings() {
        return factory.engineGetCertPathEncodings();
    }

    private static Certificate toImpl(Certificate c) throws CertificateException {
        return c == null ? null : X509CertImpl.toImpl((java.security.cert.X509Certificate) c);
    }

    private static CertPath toImpl(CertPath path) throws CertificateException {
        List certs = new ArrayList();
        // Certificates are converted one by one in path order, so the target stays first.
        for (Certificate c : path.getCertificates()) {
            certs.add(toImpl(c));
        }
        return new CertPathImpl(path.getType(), certs);
    }
}
