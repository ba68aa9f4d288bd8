// Stand-in for the vendor runtime's com.ibm.security.x509.KeyIdentifier: the JDK's KeyIdentifier does the work.
package com.ibm.security.x509;

public class KeyIdentifier extends sun.security.x509.KeyIdentifier {

    public KeyIdentifier(byte[] octetString) {
        super(octetString);
    }
}
