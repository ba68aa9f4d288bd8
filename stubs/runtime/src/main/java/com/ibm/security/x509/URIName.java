// Stand-in for the vendor runtime's com.ibm.security.x509.URIName: the JDK's URIName does the work.
package com.ibm.security.x509;

import com.ibm.security.util.DerValue;

import java.io.IOException;

public class URIName extends sun.security.x509.URIName implements GeneralNameInterface {

    public URIName(String name) throws IOException {
        super(name);
    }

    public URIName(DerValue value) throws IOException {
        super(value.jdk());
    }
}
