// Stand-in for the vendor runtime's com.ibm.security.x509.NameConstraintsExtension: the JDK's
// NameConstraintsExtension does the work; the subtrees come back as this runtime's GeneralSubtrees.
package com.ibm.security.x509;

import java.io.IOException;

public class NameConstraintsExtension extends Extension {

    final sun.security.x509.NameConstraintsExtension ext;

    public NameConstraintsExtension(GeneralSubtrees permitted, GeneralSubtrees excluded) throws IOException {
        // an empty list constrains nothing and has no DER form: it is left out
        this(new sun.security.x509.NameConstraintsExtension(permitted == null || permitted.size() == 0 ? null : permitted,
                excluded == null || excluded.size() == 0 ? null : excluded));
    }

    public NameConstraintsExtension(Boolean critical, Object value) throws IOException {
        this(new sun.security.x509.NameConstraintsExtension(critical, value));
    }

    NameConstraintsExtension(sun.security.x509.NameConstraintsExtension ext) {
        super(ext);
        this.ext = ext;
    }

    public Object get(String name) throws IOException {
        Object v = ext.get(name);
        return v instanceof sun.security.x509.GeneralSubtrees ? GeneralSubtrees.of((sun.security.x509.GeneralSubtrees) v) : v;
    }

    public String toString() {
        return ext.toString();
    }
}
