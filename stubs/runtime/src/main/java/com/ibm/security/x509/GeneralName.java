// Stand-in for the vendor runtime's com.ibm.security.x509.GeneralName: a general name holding
// this runtime's name types; the JDK's GeneralName does the DER work.
package com.ibm.security.x509;

import com.ibm.security.util.DerOutputStream;
import com.ibm.security.util.DerValue;

import java.io.IOException;

public class GeneralName {

    private final GeneralNameInterface name;

    public GeneralName(GeneralNameInterface name) {
        if (name == null) {
            throw new NullPointerException("GeneralName must not be null");
        }
        this.name = name;
    }

    public GeneralName(DerValue encName) throws IOException {
        this(new sun.security.x509.GeneralName(encName.jdk()));
    }

    GeneralName(sun.security.x509.GeneralName gn) throws IOException {
        this(wrap(gn.getName()));
    }

    static GeneralNameInterface wrap(sun.security.x509.GeneralNameInterface n) throws IOException {
        if (n instanceof GeneralNameInterface) {
            return (GeneralNameInterface) n;
        }
        switch (n.getType()) {
        case sun.security.x509.GeneralNameInterface.NAME_DIRECTORY:
            return X500Name.of(n);
        case sun.security.x509.GeneralNameInterface.NAME_URI:
            return new URIName(((sun.security.x509.URIName) n).getName());
        default:
            return new OtherGeneralName(n);
        }
    }

    sun.security.x509.GeneralName jdk() {
        return new sun.security.x509.GeneralName(name instanceof OtherGeneralName ? ((OtherGeneralName) name).name : name);
    }

    public GeneralNameInterface getName() {
        return name;
    }

    public int getType() {
        return name.getType();
    }

    public void encode(DerOutputStream out) throws IOException {
        jdk().encode(out);
    }

    public boolean equals(Object other) {
        return other instanceof GeneralName && name.equals(((GeneralName) other).name);
    }

    public int hashCode() {
        return name.hashCode();
    }

    public String toString() {
        return name.toString();
    }
}
