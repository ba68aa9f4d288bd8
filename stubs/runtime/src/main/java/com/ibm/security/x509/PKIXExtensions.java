// Stand-in for the vendor runtime's com.ibm.security.x509.PKIXExtensions: the PKIX extension
// OIDs, taken from the JDK's PKIXExtensions.
package com.ibm.security.x509;

import com.ibm.security.util.ObjectIdentifier;

public class PKIXExtensions {

    public static final ObjectIdentifier AuthorityKey_Id = new ObjectIdentifier(sun.security.x509.PKIXExtensions.AuthorityKey_Id);
    public static final ObjectIdentifier CRLDistributionPoints_Id = new ObjectIdentifier(sun.security.x509.PKIXExtensions.CRLDistributionPoints_Id);
    public static final ObjectIdentifier CRLNumber_Id = new ObjectIdentifier(sun.security.x509.PKIXExtensions.CRLNumber_Id);
    public static final ObjectIdentifier DeltaCRLIndicator_Id = new ObjectIdentifier(sun.security.x509.PKIXExtensions.DeltaCRLIndicator_Id);
    public static final ObjectIdentifier IssuingDistributionPoint_Id = new ObjectIdentifier(sun.security.x509.PKIXExtensions.IssuingDistributionPoint_Id);
    public static final ObjectIdentifier ReasonCode_Id = new ObjectIdentifier(sun.security.x509.PKIXExtensions.ReasonCode_Id);
    public static final ObjectIdentifier AuthInfoAccess_Id = new ObjectIdentifier(sun.security.x509.PKIXExtensions.AuthInfoAccess_Id);

    private PKIXExtensions() {
    }
}
