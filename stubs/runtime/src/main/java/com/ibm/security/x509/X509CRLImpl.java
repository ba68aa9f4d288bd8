// Stand-in for the vendor runtime's com.ibm.security.x509.X509CRLImpl: the JDK's X509CRLImpl does
// the parsing and verifying; the issuer name and entries come back in this runtime's types.
package com.ibm.security.x509;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.Principal;
import java.security.cert.CRLException;
import java.security.cert.X509CRLEntry;
import java.security.cert.X509Certificate;

public class X509CRLImpl extends sun.security.x509.X509CRLImpl {

    public X509CRLImpl(byte[] crlData) throws CRLException {
        super(crlData);
    }

    public X509CRLImpl(InputStream in) throws CRLException {
        super(in);
    }

    public Principal getIssuerDN() {
        try {
            return X500Name.of(super.getIssuerDN());
        } catch (IOException e) {
            return super.getIssuerDN();
        }
    }

    public X509CRLEntry getRevokedCertificate(BigInteger serialNumber) {
        try {
            return X509CRLEntryImpl.of(super.getRevokedCertificate(serialNumber));
        } catch (CRLException e) {
            return null;
        }
    }

    public X509CRLEntry getRevokedCertificate(X509Certificate cert) {
        try {
            return X509CRLEntryImpl.of(super.getRevokedCertificate(cert));
        } catch (CRLException e) {
            return null;
        }
    }
}
