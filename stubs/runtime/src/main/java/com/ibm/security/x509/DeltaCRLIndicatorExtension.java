// Stand-in for the vendor runtime's com.ibm.security.x509.DeltaCRLIndicatorExtension: the JDK's
// DeltaCRLIndicatorExtension does the work.
package com.ibm.security.x509;

import java.io.IOException;

public class DeltaCRLIndicatorExtension extends CRLNumberExtension {

    public DeltaCRLIndicatorExtension(Boolean critical, Object value) throws IOException {
        this(new sun.security.x509.DeltaCRLIndicatorExtension(critical, value));
    }

    DeltaCRLIndicatorExtension(sun.security.x509.DeltaCRLIndicatorExtension ext) {
        super(ext);
    }
}
