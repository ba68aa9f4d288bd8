// Stand-in for the vendor runtime's com.ibm.security.util.ObjectIdentifier: wraps the JDK's
// (final) ObjectIdentifier, which does the encoding and parsing.
package com.ibm.security.util;

import java.io.IOException;
import java.io.Serializable;

public final class ObjectIdentifier implements Serializable {

    private static final long serialVersionUID = 1L;

    private final sun.security.util.ObjectIdentifier oid;

    public ObjectIdentifier(String oid) throws IOException {
        this.oid = sun.security.util.ObjectIdentifier.of(oid);
    }

    public ObjectIdentifier(int[] values) throws IOException {
        this(dotted(values));
    }

    public ObjectIdentifier(DerInputStream in) throws IOException {
        this.oid = in.jdk().getOID();
    }

    public ObjectIdentifier(sun.security.util.ObjectIdentifier oid) {
        this.oid = oid;
    }

    public static ObjectIdentifier newInternal(int[] values) {
        try {
            return new ObjectIdentifier(values);
        } catch (IOException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /** The JDK object identifier this one wraps. */
    public sun.security.util.ObjectIdentifier jdk() {
        return oid;
    }

    public void encode(DerOutputStream out) throws IOException {
        out.putOID(oid);
    }

    public boolean equals(Object other) {
        if (other instanceof ObjectIdentifier) {
            return oid.equals(((ObjectIdentifier) other).oid);
        }
        return other instanceof sun.security.util.ObjectIdentifier && oid.equals(other);
    }

    public int hashCode() {
        return oid.hashCode();
    }

    public String toString() {
        return oid.toString();
    }

    private static String dotted(int[] values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append('.');
            }
            sb.append(values[i]);
        }
        return sb.toString();
    }
}
