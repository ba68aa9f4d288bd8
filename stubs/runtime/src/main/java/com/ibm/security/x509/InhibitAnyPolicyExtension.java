// Stand-in for the vendor runtime's com.ibm.security.x509.InhibitAnyPolicyExtension: the JDK's
// InhibitAnyPolicyExtension does the work; "value" gives the skip count as a BigInteger.
package com.ibm.security.x509;

import java.io.IOException;
import java.math.BigInteger;

public class InhibitAnyPolicyExtension extends Extension {

    final sun.security.x509.InhibitAnyPolicyExtension ext;

    public InhibitAnyPolicyExtension(Boolean critical, Object value) throws IOException {
        this(new sun.security.x509.InhibitAnyPolicyExtension(critical, value));
    }

    InhibitAnyPolicyExtension(sun.security.x509.InhibitAnyPolicyExtension ext) {
        super(ext);
        this.ext = ext;
    }

    public Object get(String name) throws IOException {
        if (name.equalsIgnoreCase("value")) {
            return BigInteger.valueOf(((Integer) ext.get(sun.security.x509.InhibitAnyPolicyExtension.SKIP_CERTS)).intValue());
        }
        return ext.get(name);
    }

    public String toString() {
        return ext.toString();
    }
}
