// Stand-in for the vendor runtime's com.ibm.security.x509.CertificatePolicyMap: one policy
// mapping (issuer domain policy to subject domain policy).
package com.ibm.security.x509;

import com.ibm.security.util.ObjectIdentifier;

public class CertificatePolicyMap {

    private final CertificatePolicyId issuerDomain;
    private final CertificatePolicyId subjectDomain;

    public CertificatePolicyMap(CertificatePolicyId issuer, CertificatePolicyId subject) {
        this.issuerDomain = issuer;
        this.subjectDomain = subject;
    }

    CertificatePolicyMap(sun.security.x509.CertificatePolicyMap map) {
        this(new CertificatePolicyId(new ObjectIdentifier(map.getIssuerIdentifier().getIdentifier())),
                new CertificatePolicyId(new ObjectIdentifier(map.getSubjectIdentifier().getIdentifier())));
    }

    public CertificatePolicyId getIssuerIdentifier() {
        return issuerDomain;
    }

    public CertificatePolicyId getSubjectIdentifier() {
        return subjectDomain;
    }

    public String toString() {
        return "CertificatePolicyMap: [\nIssuerDomain:" + issuerDomain + "SubjectDomain:" + subjectDomain + "]\n";
    }
}
