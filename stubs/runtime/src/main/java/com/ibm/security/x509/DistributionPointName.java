// Stand-in for the vendor runtime's com.ibm.security.x509.DistributionPointName: the name of a
// CRL distribution point, either a full name (GeneralNames) or a name relative to the issuer (RDN).
package com.ibm.security.x509;

public interface DistributionPointName {
}
