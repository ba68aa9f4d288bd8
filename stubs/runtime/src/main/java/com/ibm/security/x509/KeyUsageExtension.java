// Stand-in for the vendor runtime's com.ibm.security.x509.KeyUsageExtension: the JDK's KeyUsageExtension
// does the work.
package com.ibm.security.x509;

import java.io.IOException;

public class KeyUsageExtension extends Extension {

    final sun.security.x509.KeyUsageExtension ext;

    public KeyUsageExtension(Boolean critical, Object value) throws IOException {
        this(new sun.security.x509.KeyUsageExtension(critical, value));
    }

    KeyUsageExtension(sun.security.x509.KeyUsageExtension ext) {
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
