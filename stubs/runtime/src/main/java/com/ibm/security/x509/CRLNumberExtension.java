// Stand-in for the vendor runtime's com.ibm.security.x509.CRLNumberExtension: the JDK's
// CRLNumberExtension does the work.
package com.ibm.security.x509;

import java.io.IOException;

public class CRLNumberExtension extends Extension {

    final sun.security.x509.CRLNumberExtension ext;

    public CRLNumberExtension(Boolean critical, Object value) throws IOException {
        this(new sun.security.x509.CRLNumberExtension(critical, value));
    }

    CRLNumberExtension(sun.security.x509.CRLNumberExtension ext) {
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
