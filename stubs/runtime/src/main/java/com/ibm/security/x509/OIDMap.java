// Stand-in for the vendor runtime's com.ibm.security.x509.OIDMap: maps certificate attribute
// names ("x509.info.extensions.KeyUsage") to OIDs; the JDK's OIDMap holds the table, with this
// runtime's name ExtKeyUsage for the JDK's ExtendedKeyUsage.
package com.ibm.security.x509;

import com.ibm.security.util.ObjectIdentifier;

public class OIDMap {

    private OIDMap() {
    }

    public static ObjectIdentifier getOID(String name) {
        sun.security.util.ObjectIdentifier oid = sun.security.x509.OIDMap.getOID(name.replace(".ExtKeyUsage", ".ExtendedKeyUsage"));
        return oid == null ? null : new ObjectIdentifier(oid);
    }

    public static String getName(ObjectIdentifier oid) {
        return sun.security.x509.OIDMap.getName(oid.jdk());
    }
}
