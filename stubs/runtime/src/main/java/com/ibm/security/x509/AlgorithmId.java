// Stand-in for the vendor runtime's com.ibm.security.x509.AlgorithmId: the JDK's AlgorithmId
// does the work; the factories return this type and take this runtime's DER types.
package com.ibm.security.x509;

import com.ibm.security.util.DerValue;
import com.ibm.security.util.ObjectIdentifier;

import java.io.IOException;
import java.security.AlgorithmParameters;
import java.security.NoSuchAlgorithmException;

public class AlgorithmId extends sun.security.x509.AlgorithmId {

    private static final long serialVersionUID = 1L;

    public AlgorithmId(ObjectIdentifier oid) {
        super(oid.jdk());
    }

    public AlgorithmId(ObjectIdentifier oid, AlgorithmParameters params) {
        super(oid.jdk(), params);
    }

    AlgorithmId(sun.security.util.ObjectIdentifier oid, AlgorithmParameters params) {
        super(oid, params);
    }

    private AlgorithmId(sun.security.util.ObjectIdentifier oid, sun.security.util.DerValue params) throws IOException {
        super(oid, params);
    }

    static AlgorithmId of(sun.security.x509.AlgorithmId a) throws IOException {
        if (a == null || a instanceof AlgorithmId) {
            return (AlgorithmId) a;
        }
        byte[] p = a.getEncodedParams();
        return new AlgorithmId(a.getOID(), p == null ? null : new sun.security.util.DerValue(p));
    }

    public static AlgorithmId get(String algname) throws NoSuchAlgorithmException {
        try {
            return of(sun.security.x509.AlgorithmId.get(algname));
        } catch (IOException e) {
            throw new NoSuchAlgorithmException(e.getMessage(), e);
        }
    }

    public static AlgorithmId parse(DerValue val) throws IOException {
        return of(sun.security.x509.AlgorithmId.parse(val.jdk()));
    }

    public AlgorithmParameters getAlgParameters() {
        return getParameters();
    }
}
