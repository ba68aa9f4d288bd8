// Stand-in for the vendor runtime's com.ibm.security.x509.PolicyMappingsExtension: the JDK's
// PolicyMappingsExtension does the work; "map" gives a Vector of this runtime's CertificatePolicyMap.
package com.ibm.security.x509;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

public class PolicyMappingsExtension extends Extension {

    final sun.security.x509.PolicyMappingsExtension ext;

    public PolicyMappingsExtension(Boolean critical, Object value) throws IOException {
        this(new sun.security.x509.PolicyMappingsExtension(critical, value));
    }

    PolicyMappingsExtension(sun.security.x509.PolicyMappingsExtension ext) {
        super(ext);
        this.ext = ext;
    }

    public Object get(String name) throws IOException {
        if (name.equalsIgnoreCase(sun.security.x509.PolicyMappingsExtension.MAP)) {
            Vector<CertificatePolicyMap> maps = new Vector<>();
            for (Object m : (List<?>) ext.get(sun.security.x509.PolicyMappingsExtension.MAP)) {
                maps.add(new CertificatePolicyMap((sun.security.x509.CertificatePolicyMap) m));
            }
            return maps;
        }
        return ext.get(name);
    }

    public String toString() {
        return ext.toString();
    }
}
