// Stand-in for the vendor runtime's com.ibm.security.x509.CertificatePoliciesExtension: the JDK's
// CertificatePoliciesExtension does the work; "cert_policies" gives a Vector of this runtime's PolicyInformation.
package com.ibm.security.x509;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

public class CertificatePoliciesExtension extends Extension {

    final sun.security.x509.CertificatePoliciesExtension ext;

    public CertificatePoliciesExtension(Boolean critical, Object value) throws IOException {
        this(new sun.security.x509.CertificatePoliciesExtension(critical, value));
    }

    CertificatePoliciesExtension(sun.security.x509.CertificatePoliciesExtension ext) {
        super(ext);
        this.ext = ext;
    }

    public Object get(String name) throws IOException {
        if (name.equalsIgnoreCase("cert_policies") || name.equalsIgnoreCase(sun.security.x509.CertificatePoliciesExtension.POLICIES)) {
            Vector<PolicyInformation> policies = new Vector<>();
            for (Object p : (List<?>) ext.get(sun.security.x509.CertificatePoliciesExtension.POLICIES)) {
                policies.add(new PolicyInformation((sun.security.x509.PolicyInformation) p));
            }
            return policies;
        }
        return ext.get(name);
    }

    public String toString() {
        return ext.toString();
    }
}
