// Stand-in for the vendor runtime's com.ibm.security.util.DerOutputStream: the JDK's
// DerOutputStream does the encoding; the overloads take this runtime's DER types.
package com.ibm.security.util;

import java.io.IOException;
import java.math.BigInteger;

public class DerOutputStream extends sun.security.util.DerOutputStream {

    public DerOutputStream() {
        super();
    }

    public DerOutputStream(int size) {
        super(size);
    }

    public void putDerValue(DerValue val) throws IOException {
        val.encode(this);
    }

    public void putOID(ObjectIdentifier oid) throws IOException {
        putOID(oid.jdk());
    }

    public void putEnumerated(BigInteger i) throws IOException {
        putEnumerated(i.intValueExact());
    }

    public void putSequence(DerValue[] seq) throws IOException {
        putSequence(DerValue.jdk(seq));
    }
}
