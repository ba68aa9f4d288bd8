// Stand-in for the vendor runtime's com.ibm.security.x509.DistributionPoint: a CRL distribution
// point (full or issuer-relative name, reasons, CRL issuer) in this runtime's types; parsed by
// the JDK's DistributionPoint.
package com.ibm.security.x509;

import java.io.IOException;

public class DistributionPoint {

    private final GeneralNames fullName;
    private final RDN relativeName;
    private final ReasonFlags reasons;
    private final GeneralNames crlIssuer;

    public DistributionPoint(GeneralNames fullName, ReasonFlags reasons, GeneralNames crlIssuer) {
        this.fullName = fullName;
        this.relativeName = null;
        this.reasons = reasons;
        this.crlIssuer = crlIssuer;
    }

    public DistributionPoint(RDN relativeName, ReasonFlags reasons, GeneralNames crlIssuer) {
        this.fullName = null;
        this.relativeName = relativeName;
        this.reasons = reasons;
        this.crlIssuer = crlIssuer;
    }

    DistributionPoint(sun.security.x509.DistributionPoint dp) throws IOException {
        this.fullName = GeneralNames.of(dp.getFullName());
        this.relativeName = dp.getRelativeName() == null ? null : new RDN(dp.getRelativeName());
        this.reasons = ReasonFlags.of(dp.getReasonFlags());
        this.crlIssuer = GeneralNames.of(dp.getCRLIssuer());
    }

    /** The full name (GeneralNames) or, failing that, the name relative to the issuer (RDN). */
    public DistributionPointName getName() throws IOException, GeneralNamesException {
        return fullName != null ? fullName : relativeName;
    }

    public ReasonFlags getReasons() throws IOException {
        return reasons;
    }

    public GeneralNames getIssuer() throws IOException, GeneralNamesException {
        return crlIssuer;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("DistributionPoint:\n");
        if (fullName != null) {
            sb.append("  ").append(fullName).append('\n');
        }
        if (relativeName != null) {
            sb.append("  ").append(relativeName).append('\n');
        }
        if (reasons != null) {
            sb.append("  ").append(reasons).append('\n');
        }
        if (crlIssuer != null) {
            sb.append("  CRLIssuer:").append(crlIssuer).append('\n');
        }
        return sb.toString();
    }
}
