// Stand-in for the vendor runtime's com.ibm.security.x509.IssuingDistributionPointExtension: the
// JDK's IssuingDistributionPointExtension does the parsing; names and values as this runtime's
// callers read them.
package com.ibm.security.x509;

import java.io.IOException;

public class IssuingDistributionPointExtension extends Extension {

    final sun.security.x509.IssuingDistributionPointExtension ext;

    /** From the extension value; the extension is critical (RFC 5280, 5.2.5). */
    public IssuingDistributionPointExtension(byte[] value) throws IOException {
        this(Boolean.TRUE, value);
    }

    public IssuingDistributionPointExtension(Boolean critical, Object value) throws IOException {
        this(new sun.security.x509.IssuingDistributionPointExtension(critical, value));
    }

    IssuingDistributionPointExtension(sun.security.x509.IssuingDistributionPointExtension ext) {
        super(ext);
        this.ext = ext;
    }

    /** The full name (GeneralNames), the issuer-relative name (RDN), or null. */
    public DistributionPointName getDistributionPoint() throws IOException {
        sun.security.x509.DistributionPointName dpn = (sun.security.x509.DistributionPointName) ext.get(sun.security.x509.IssuingDistributionPointExtension.POINT);
        if (dpn == null) {
            return null;
        }
        return dpn.getFullName() != null ? GeneralNames.of(dpn.getFullName()) : new RDN(dpn.getRelativeName());
    }

    public Object get(String name) throws IOException {
        switch (name.toLowerCase()) {
        case "user_certs_only":
            return ext.get(sun.security.x509.IssuingDistributionPointExtension.ONLY_USER_CERTS);
        case "ca_certs_only":
            return ext.get(sun.security.x509.IssuingDistributionPointExtension.ONLY_CA_CERTS);
        case "limited_reasons":
        case "reasons":
            return ReasonFlags.of(ext.get(sun.security.x509.IssuingDistributionPointExtension.REASONS));
        case "point":
            return getDistributionPoint();
        default:
            return ext.get(name);
        }
    }

    public String toString() {
        return ext.toString();
    }
}
