package com.ibm.security.krb5.internal;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/* A host address (IPv4 or IPv6); extends the JDK's HostAddress. */
public class HostAddress extends sun.security.krb5.internal.HostAddress
{
    /* The address of this host. */
    public HostAddress() throws UnknownHostException
    {
    }

    public HostAddress(InetAddress address)
    {
        super(address);
    }

    public HostAddress(int addrType, byte[] address) throws UnknownHostException
    {
        super(InetAddress.getByAddress(address));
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
