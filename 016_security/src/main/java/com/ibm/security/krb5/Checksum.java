/*
 * Wraps the JDK's Kerberos checksum in this package's type. fromJdk copies the bytes and type from
 * a JDK instance and keeps null as null. asn1Encode reports the JDK's Asn1Exception as an
 * IOException with it as the cause.
 */
package com.ibm.security.krb5;

import java.io.IOException;

/* A checksum (type and bytes); extends the JDK's Checksum. */
public class Checksum extends sun.security.krb5.Checksum
{
    public Checksum(byte[] checksum, int type)
    {
        super(checksum, type);
    }

    public static Checksum fromJdk(sun.security.krb5.Checksum checksum)
    {
        return checksum == null ? null : new Checksum(checksum.getBytes(), checksum.getType());
    }

    @Override
    public byte[] asn1Encode() throws IOException
    {
        try {
            return super.asn1Encode();
        } catch (sun.security.krb5.Asn1Exception e) {
            throw new IOException(e);
        }
    }
}
