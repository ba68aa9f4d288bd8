// Stand-in for the vendor runtime's com.ibm.security.x509.CertificatePolicyId: a policy OID.
package com.ibm.security.x509;

import com.ibm.security.util.ObjectIdentifier;

public class CertificatePolicyId {

    private final ObjectIdentifier id;

    public CertificatePolicyId(ObjectIdentifier id) {
        this.id = id;
    }

    public ObjectIdentifier getIdentifier() {
        return id;
    }

    public boolean equals(Object other) {
        return other instanceof CertificatePolicyId && id.equals(((CertificatePolicyId) other).id);
    }

    public int hashCode() {
        return id.hashCode();
    }

    public String toString() {
        return "CertificatePolicyId: [" + id + "]\n";
    }
}
