// Stand-in for the vendor runtime's com.ibm.security.x509.RDN: the JDK's RDN does the work.
package com.ibm.security.x509;

import java.io.IOException;

public class RDN extends sun.security.x509.RDN implements DistributionPointName {

    public RDN(String name) throws IOException {
        super(name);
    }

    RDN(sun.security.x509.RDN rdn) {
        super(rdn.avas().toArray(new sun.security.x509.AVA[0]));
    }
}
