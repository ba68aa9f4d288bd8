// Stand-in for the vendor runtime's com.ibm.security.x509.AlgIdRSA: the rsaEncryption algorithm id.
package com.ibm.security.x509;

public class AlgIdRSA extends AlgorithmId {

    private static final long serialVersionUID = 1L;

    public AlgIdRSA() {
        super(RSAEncryption_oid, (java.security.AlgorithmParameters) null);
    }
}
