// Stand-in for the vendor runtime's com.ibm.security.x509.PolicyConstraintsExtension: the JDK's PolicyConstraintsExtension
// does the work.
package com.ibm.security.x509;

import java.io.IOException;

public class PolicyConstraintsExtension extends Extension {

    final sun.security.x509.PolicyConstraintsExtension ext;

    public PolicyConstraintsExtension(Boolean critical, Object value) throws IOException {
        this(new sun.security.x509.PolicyConstraintsExtension(critical, value));
    }

    PolicyConstraintsExtension(sun.security.x509.PolicyConstraintsExtension ext) {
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
