// Stand-in for the vendor runtime's com.ibm.security.x509.X500Name: the JDK's X500Name does the
// work; getRDN(int) gives this runtime's RDN, toString the RFC 2253 form.
package com.ibm.security.x509;

import com.ibm.security.util.DerValue;

import java.io.IOException;

public class X500Name extends sun.security.x509.X500Name implements GeneralNameInterface {

    public X500Name(String dname) throws IOException {
        super(dname);
    }

    public X500Name(byte[] encoded) throws IOException {
        super(encoded);
    }

    public X500Name(RDN[] rdns) throws IOException {
        super(rdns);
    }

    public X500Name(DerValue value) throws IOException {
        super(value.jdk());
    }

    static X500Name of(Object name) throws IOException {
        if (name == null || name instanceof X500Name) {
            return (X500Name) name;
        }
        return new X500Name(((sun.security.x509.X500Name) name).getEncoded());
    }

    /** The name in RFC 2253 form, as the callers compare and hand it to TrustAnchor. */
    public String toString() {
        return getRFC2253Name();
    }

    public RDN getRDN(int index) {
        return new RDN(rdns().get(index));
    }
}
