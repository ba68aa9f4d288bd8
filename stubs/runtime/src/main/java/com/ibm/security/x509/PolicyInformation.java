// Stand-in for the vendor runtime's com.ibm.security.x509.PolicyInformation: one certificate
// policy (its OID and qualifiers) as the callers read it.
package com.ibm.security.x509;

import com.ibm.security.util.ObjectIdentifier;

import java.io.IOException;

import java.security.cert.PolicyQualifierInfo;
import java.util.Vector;

public class PolicyInformation {

    private final ObjectIdentifier policyIdentifier;
    private final Vector<PolicyQualifierInfo> policyQualifiers;

    PolicyInformation(sun.security.x509.PolicyInformation info) {
        this.policyIdentifier = new ObjectIdentifier(info.getPolicyIdentifier().getIdentifier());
        this.policyQualifiers = new Vector<>(info.getPolicyQualifiers());
    }

    public ObjectIdentifier getPolicyIdentifier() throws IOException {
        return policyIdentifier;
    }

    public Vector getPolicyQualifiers() {
        return policyQualifiers;
    }

    public String toString() {
        return "  [" + policyIdentifier + (policyQualifiers.isEmpty() ? "" : " " + policyQualifiers) + "]\n";
    }
}
