// Stand-in for the vendor runtime's com.ibm.security.x509.X509CRLEntryImpl: the JDK's
// X509CRLEntryImpl does the work.
package com.ibm.security.x509;

import java.security.cert.CRLException;
import java.security.cert.X509CRLEntry;

public class X509CRLEntryImpl extends sun.security.x509.X509CRLEntryImpl {

    public X509CRLEntryImpl(byte[] revokedCert) throws CRLException {
        super(revokedCert);
    }

    static X509CRLEntryImpl of(X509CRLEntry entry) throws CRLException {
        if (entry == null || entry instanceof X509CRLEntryImpl) {
            return (X509CRLEntryImpl) entry;
        }
        return new X509CRLEntryImpl(entry.getEncoded());
    }
}
