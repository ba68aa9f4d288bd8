// Part of the stand-in for the vendor runtime's com.ibm.security.x509 package: carries a JDK
// general name of a kind this runtime has no own class for (DNS, RFC 822, IP address, ...).
package com.ibm.security.x509;

import java.io.IOException;

final class OtherGeneralName implements GeneralNameInterface {

    final sun.security.x509.GeneralNameInterface name;

    OtherGeneralName(sun.security.x509.GeneralNameInterface name) {
        this.name = name;
    }

    public int getType() {
        return name.getType();
    }

    public void encode(sun.security.util.DerOutputStream out) throws IOException {
        name.encode(out);
    }

    public int constrains(sun.security.x509.GeneralNameInterface input) {
        return name.constrains(input instanceof OtherGeneralName ? ((OtherGeneralName) input).name : input);
    }

    public int subtreeDepth() {
        return name.subtreeDepth();
    }

    public boolean equals(Object other) {
        return other instanceof OtherGeneralName && name.equals(((OtherGeneralName) other).name);
    }

    public int hashCode() {
        return name.hashCode();
    }

    public String toString() {
        return name.toString();
    }
}
