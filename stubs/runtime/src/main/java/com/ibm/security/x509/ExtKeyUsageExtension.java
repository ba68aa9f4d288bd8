// Stand-in for the vendor runtime's com.ibm.security.x509.ExtKeyUsageExtension: the JDK's
// ExtendedKeyUsageExtension does the work; "extkeyusage" gives a Vector of this runtime's ObjectIdentifier.
package com.ibm.security.x509;

import com.ibm.security.util.ObjectIdentifier;

import java.io.IOException;
import java.util.Vector;

public class ExtKeyUsageExtension extends Extension {

    final sun.security.x509.ExtendedKeyUsageExtension ext;

    public ExtKeyUsageExtension(Boolean critical, Object value) throws IOException {
        this(new sun.security.x509.ExtendedKeyUsageExtension(critical, value));
    }

    ExtKeyUsageExtension(sun.security.x509.ExtendedKeyUsageExtension ext) {
        super(ext);
        this.ext = ext;
    }

    public Object get(String name) throws IOException {
        if (name.equalsIgnoreCase("extkeyusage") || name.equalsIgnoreCase(sun.security.x509.ExtendedKeyUsageExtension.USAGES)) {
            Vector<ObjectIdentifier> usages = new Vector<>();
            for (Object oid : (Vector<?>) ext.get(sun.security.x509.ExtendedKeyUsageExtension.USAGES)) {
                usages.add(new ObjectIdentifier((sun.security.util.ObjectIdentifier) oid));
            }
            return usages;
        }
        return ext.get(name);
    }

    public String toString() {
        return ext.toString();
    }
}
