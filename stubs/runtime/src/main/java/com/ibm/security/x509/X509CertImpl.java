// Stand-in for the vendor runtime's com.ibm.security.x509.X509CertImpl: the JDK's X509CertImpl
// does the parsing and verifying; names, extensions and access descriptions come back in this
// runtime's types.
package com.ibm.security.x509;

import com.ibm.security.util.DerValue;
import com.ibm.security.util.ObjectIdentifier;

import java.io.IOException;
import java.io.InputStream;
import java.security.Principal;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.LinkedHashSet;
import java.util.Set;

public class X509CertImpl extends sun.security.x509.X509CertImpl {

    private static final long serialVersionUID = 1L;

    public X509CertImpl(byte[] certData) throws CertificateException {
        super(certData);
    }

    public X509CertImpl(InputStream in) throws CertificateException {
        super(in);
    }

    public X509CertImpl(DerValue derVal) throws CertificateException {
        super(derVal.jdk());
    }

    public static X509CertImpl toImpl(X509Certificate cert) throws CertificateException {
        return cert instanceof X509CertImpl ? (X509CertImpl) cert : new X509CertImpl(cert.getEncoded());
    }

    public Principal getSubjectDN() {
        try {
            return X500Name.of(super.getSubjectDN());
        } catch (IOException e) {
            return super.getSubjectDN();
        }
    }

    public Principal getIssuerDN() {
        try {
            return X500Name.of(super.getIssuerDN());
        } catch (IOException e) {
            return super.getIssuerDN();
        }
    }

    public Extension getExtension(ObjectIdentifier oid) {
        try {
            return Extension.of(getExtension(oid.jdk()));
        } catch (IOException e) {
            return null;
        }
    }

    /** The access descriptions of the authority information access extension (empty without it). */
    public Set<AccessDescription> getAuthorityInformationAccess() throws CertificateException {
        Set<AccessDescription> r = new LinkedHashSet<>();
        sun.security.x509.AuthorityInfoAccessExtension aia = getAuthorityInfoAccessExtension();
        if (aia != null) {
            try {
                for (sun.security.x509.AccessDescription ad : aia.getAccessDescriptions()) {
                    r.add(new AccessDescription(ad));
                }
            } catch (IOException e) {
                throw new CertificateException(e.getMessage(), e);
            }
        }
        return r;
    }
}
