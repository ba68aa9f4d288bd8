// Stand-in for the vendor runtime's com.ibm.security.x509.BasicConstraintsExtension: the JDK's BasicConstraintsExtension
// does the work.
package com.ibm.security.x509;

import java.io.IOException;

public class BasicConstraintsExtension extends Extension {

    final sun.security.x509.BasicConstraintsExtension ext;

    public BasicConstraintsExtension(Boolean critical, Object value) throws IOException {
        this(new sun.security.x509.BasicConstraintsExtension(critical, value));
    }

    BasicConstraintsExtension(sun.security.x509.BasicConstraintsExtension ext) {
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
