// Stand-in for the vendor runtime's com.ibm.security.util.DerInputStream: wraps the JDK's
// DerInputStream, which does the DER parsing; gives the callers' shapes (BigInteger integers).
package com.ibm.security.util;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Date;

public class DerInputStream {

    private final sun.security.util.DerInputStream in;

    public DerInputStream(byte[] data) throws IOException {
        this(new sun.security.util.DerInputStream(data));
    }

    public DerInputStream(byte[] data, int offset, int len) throws IOException {
        this(new sun.security.util.DerInputStream(data, offset, len));
    }

    public DerInputStream(sun.security.util.DerInputStream in) {
        this.in = in;
    }

    /** The JDK stream this one wraps. */
    public sun.security.util.DerInputStream jdk() {
        return in;
    }

    public byte[] toByteArray() {
        return in.toByteArray();
    }

    public BigInteger getInteger() throws IOException {
        return in.getBigInteger();
    }

    public BigInteger getBigInteger() throws IOException {
        return in.getBigInteger();
    }

    public BigInteger getEnumerated() throws IOException {
        return BigInteger.valueOf(in.getEnumerated());
    }

    public byte[] getBitString() throws IOException {
        return in.getBitString();
    }

    public byte[] getOctetString() throws IOException {
        return in.getOctetString();
    }

    public ObjectIdentifier getOID() throws IOException {
        return new ObjectIdentifier(in.getOID());
    }

    public DerValue[] getSequence(int startLen) throws IOException {
        return DerValue.of(in.getSequence(startLen));
    }

    public DerValue getDerValue() throws IOException {
        return new DerValue(in.getDerValue());
    }

    public String getPrintableString() throws IOException {
        return in.getPrintableString();
    }

    public Date getGeneralizedTime() throws IOException {
        return in.getGeneralizedTime();
    }

    public int peekByte() throws IOException {
        return in.peekByte();
    }

    public void mark(int value) {
        in.mark(value);
    }

    public void reset() {
        in.reset();
    }

    public int available() {
        return in.available();
    }
}
