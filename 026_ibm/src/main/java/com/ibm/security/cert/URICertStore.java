/*
 * Serves certificate and CRL lookups from a single URI. getInstance turns an access description
 * whose location is a URI into a CertStore that wraps this SPI. Each query opens the URI afresh,
 * parses everything it returns with the X.509 CertificateFactory and keeps what the selector
 * matches. Nothing is cached, so every call makes a new connection.
 */
package com.ibm.security.cert;

import com.ibm.security.x509.AccessDescription;
import com.ibm.security.x509.GeneralNameInterface;
import com.ibm.security.x509.URIName;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLConnection;
import java.security.InvalidAlgorithmParameterException;
import java.security.cert.CRL;
import java.security.cert.CRLException;
import java.security.cert.CRLSelector;
import java.security.cert.CertSelector;
import java.security.cert.CertStore;
import java.security.cert.CertStoreException;
import java.security.cert.CertStoreSpi;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.URICertStoreParameters;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A CertStore over the certificates (or CRLs) behind a URI, such as the caIssuers location of
 * an authority information access extension: the URI's content (one certificate, or a PKCS#7
 * bundle) is read on each query and filtered by the selector.
 */
class URICertStore extends CertStoreSpi {

    private final URI uri;

    URICertStore(URICertStoreParameters params) throws InvalidAlgorithmParameterException {
        super(params);
        this.uri = params.getURI();
    }

    /** A CertStore for the access location, or null when it is no URI. */
    static CertStore getInstance(AccessDescription ad) {
        GeneralNameInterface name = ad.getAccessLocation().getName();
        // Only URI access locations are usable; any other name form gives null rather than an
        // exception, so callers must check the result.
        if (!(name instanceof URIName)) {
            return null;
        }
        URICertStoreParameters params = new URICertStoreParameters(((URIName) name).getURI());
        try {
            // CertStore's constructor is protected, so an empty anonymous subclass is what lets
            // this code build one directly around the SPI, with type "URI" and no provider.
            return new CertStore(new URICertStore(params), null, "URI", params) {
            };
        } catch (InvalidAlgorithmParameterException e) {
            // A parameter failure also gives null, the same result as an unsupported location.
            return null;
        }
    }

    private InputStream open() throws IOException {
        URLConnection con = uri.toURL().openConnection();
        // Both the connect timeout and the read timeout take the CRL connect timeout from
        // CertPathSystemProperties.
        con.setConnectTimeout(CertPathSystemProperties.getCRLSConnectTimeout());
        con.setReadTimeout(CertPathSystemProperties.getCRLSConnectTimeout());
        return con.getInputStream();
    }

    public Collection<? extends Certificate> engineGetCertificates(CertSelector selector) throws CertStoreException {
        List<Certificate> r = new ArrayList<Certificate>();
        try (InputStream in = open()) {
            for (Certificate c : CertificateFactory.getInstance("X.509").generateCertificates(in)) {
                // A null selector matches everything, so all parsed certificates are returned.
                if (selector == null || selector.match(c)) {
                    r.add(c);
                }
            }
        } catch (IOException | CertificateException e) {
            // I/O and parse failures are wrapped in CertStoreException, so one bad response fails
            // the whole query and the partly filled list is dropped.
            throw new CertStoreException(e);
        }
        return r;
    }

    public Collection<? extends CRL> engineGetCRLs(CRLSelector selector) throws CertStoreException {
        List<CRL> r = new ArrayList<CRL>();
        try (InputStream in = open()) {
            for (CRL c : CertificateFactory.getInstance("X.509").generateCRLs(in)) {
                if (selector == null || selector.match(c)) {
                    r.add(c);
                }
            }
        } catch (IOException | CertificateException | CRLException e) {
            throw new CertStoreException(e);
        }
        return r;
    }
}
