/*
 * Wraps the JDK host address and also keeps its own addrType and raw address bytes, which the
 * constructors fill in. Two constructors derive the type from the byte length: four bytes mean
 * IPv4 and any other length means IPv6. The third constructor takes the type as given. Encoding is
 * left to the parent, and its ASN.1 error is wrapped in IOException.
 */
package com.ibm.security.krb5.internal;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/* A host address (IPv4 or IPv6); extends the JDK's HostAddress. */
public class HostAddress extends sun.security.krb5.internal.HostAddress
{
    public int addrType;
    public byte[] address;

    /* The address of this host. */
    public HostAddress() throws UnknownHostException
    {
        // Takes the bytes from the parent's getInetAddress() rather than from an argument.
        address = getInetAddress().getAddress();
        addrType = address.length == 4 ? sun.security.krb5.internal.Krb5.ADDRTYPE_INET : sun.security.krb5.internal.Krb5.ADDRTYPE_INET6;
    }

    public HostAddress(InetAddress address)
    {
        super(address);
        this.address = address.getAddress();
        addrType = this.address.length == 4 ? sun.security.krb5.internal.Krb5.ADDRTYPE_INET : sun.security.krb5.internal.Krb5.ADDRTYPE_INET6;
    }

    public HostAddress(int addrType, byte[] address) throws UnknownHostException
    {
        // InetAddress.getByAddress throws UnknownHostException unless the array has 4 or 16 bytes;
        // the given addrType is not checked against that length.
        super(InetAddress.getByAddress(address));
        this.addrType = addrType;
        this.address = address;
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
