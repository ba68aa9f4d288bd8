// Stand-in for the vendor runtime's com.ibm.security.x509.CRLReasonCodeExtension: the JDK's CRLReasonCodeExtension
// does the work.
package com.ibm.security.x509;

import java.io.IOException;

public class CRLReasonCodeExtension extends Extension {

    final sun.security.x509.CRLReasonCodeExtension ext;

    public CRLReasonCodeExtension(Boolean critical, Object value) throws IOException {
        this(new sun.security.x509.CRLReasonCodeExtension(critical, value));
    }

    CRLReasonCodeExtension(sun.security.x509.CRLReasonCodeExtension ext) {
        super(ext);
        this.ext = ext;
    }

    public Object get(String name) throws IOException {
        return ext.get(name);
    }

    public String toString() {
        return ext.toString();
    }
}
