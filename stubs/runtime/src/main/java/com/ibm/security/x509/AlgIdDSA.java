// Stand-in for the vendor runtime's com.ibm.security.x509.AlgIdDSA: a DSA algorithm id carrying
// its p, q, g; the JDK's DSA AlgorithmParameters encode them.
package com.ibm.security.x509;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.interfaces.DSAParams;
import java.security.spec.DSAParameterSpec;

public class AlgIdDSA extends AlgorithmId implements DSAParams {

    private static final long serialVersionUID = 1L;

    private final BigInteger p;
    private final BigInteger q;
    private final BigInteger g;

    public AlgIdDSA(BigInteger p, BigInteger q, BigInteger g) {
        super(DSA_oid, params(p, q, g));
        this.p = p;
        this.q = q;
        this.g = g;
    }

    private static AlgorithmParameters params(BigInteger p, BigInteger q, BigInteger g) {
        if (p == null && q == null && g == null) {
            return null;
        }
        try {
            AlgorithmParameters ap = AlgorithmParameters.getInstance("DSA");
            ap.init(new DSAParameterSpec(p, q, g));
            return ap;
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public BigInteger getP() {
        return p;
    }

    public BigInteger getQ() {
        return q;
    }

    public BigInteger getG() {
        return g;
    }

    public String getName() {
        return "DSA";
    }
}
