// Stand-in for the vendor runtime's com.ibm.security.x509.AuthorityKeyIdentifierExtension: the
// JDK's AuthorityKeyIdentifierExtension does the work; "key_id" gives this runtime's KeyIdentifier.
package com.ibm.security.x509;

import java.io.IOException;

public class AuthorityKeyIdentifierExtension extends Extension {

    final sun.security.x509.AuthorityKeyIdentifierExtension ext;

    public AuthorityKeyIdentifierExtension(Boolean critical, Object value) throws IOException {
        this(new sun.security.x509.AuthorityKeyIdentifierExtension(critical, value));
    }

    AuthorityKeyIdentifierExtension(sun.security.x509.AuthorityKeyIdentifierExtension ext) {
        super(ext);
        this.ext = ext;
    }

    public Object get(String name) throws IOException {
        Object v = ext.get(name);
        if (v instanceof sun.security.x509.KeyIdentifier) {
            return new KeyIdentifier(((sun.security.x509.KeyIdentifier) v).getIdentifier());
        }
        return v;
    }

    public String toString() {
        return ext.toString();
    }
}
