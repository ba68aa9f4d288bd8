// Stand-in for the vendor runtime's com.ibm.security.x509.AccessDescription: one access method
// and location of an authority information access extension, in this runtime's types.
package com.ibm.security.x509;

import com.ibm.security.util.ObjectIdentifier;

import java.io.IOException;

public final class AccessDescription {

    public static final ObjectIdentifier Ad_OCSP_Id = new ObjectIdentifier(sun.security.x509.AccessDescription.Ad_OCSP_Id);
    public static final ObjectIdentifier Ad_CAISSUERS_Id = new ObjectIdentifier(sun.security.x509.AccessDescription.Ad_CAISSUERS_Id);

    private final ObjectIdentifier accessMethod;
    private final GeneralName accessLocation;

    public AccessDescription(ObjectIdentifier accessMethod, GeneralName accessLocation) {
        this.accessMethod = accessMethod;
        this.accessLocation = accessLocation;
    }

    AccessDescription(sun.security.x509.AccessDescription ad) throws IOException {
        this(new ObjectIdentifier(ad.getAccessMethod()), new GeneralName(ad.getAccessLocation()));
    }

    public ObjectIdentifier getAccessMethod() {
        return accessMethod;
    }

    public GeneralName getAccessLocation() {
        return accessLocation;
    }

    public boolean equals(Object other) {
        return other instanceof AccessDescription && accessMethod.equals(((AccessDescription) other).accessMethod)
                && accessLocation.equals(((AccessDescription) other).accessLocation);
    }

    public int hashCode() {
        return accessMethod.hashCode() * 31 + accessLocation.hashCode();
    }

    public String toString() {
        String method = accessMethod.equals(Ad_CAISSUERS_Id) ? "caIssuers" : accessMethod.equals(Ad_OCSP_Id) ? "ocsp" : accessMethod.toString();
        return "\n   accessMethod: " + method + "\n   accessLocation: " + accessLocation + "\n";
    }
}
