/*
 * Adapts the JDK's host address list. Addresses come from an InetAddress array, from encoded
 * HostAddress entries, from the local host, or from resolving the host named in a service
 * principal. fromJdk and getLocalAddresses rebuild a JDK list through its InetAddress array.
 */
package com.ibm.security.krb5;

import com.ibm.security.krb5.internal.HostAddress;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/* The host addresses of a ticket or request; extends the JDK's HostAddresses. */
public class HostAddresses extends sun.security.krb5.internal.HostAddresses
{
    public HostAddresses(InetAddress[] addresses)
    {
        super(addresses);
    }

    public HostAddresses(HostAddress[] addresses) throws IOException
    {
        super(addresses);
    }

    /* The addresses of the host a service principal (service/host) names. */
    public HostAddresses(PrincipalName serverPrincipal) throws UnknownHostException, KrbException
    {
        // Takes every address DNS gives for the host; an unknown host ends in
        // UnknownHostException.
        this(InetAddress.getAllByName(host(serverPrincipal)));
    }

    private static String host(PrincipalName serverPrincipal) throws KrbException
    {
        String host = serverPrincipal.getInstanceComponent();
        // A principal with fewer than two components, such as "user", names no host, so it is
        // refused here.
        if (host == null)
            throw new KrbException(60);
        return host;
    }

    public static HostAddresses fromJdk(sun.security.krb5.internal.HostAddresses addresses)
    {
        return addresses == null ? null : new HostAddresses(addresses.getInetAddresses());
    }

    public static HostAddresses getLocalAddresses() throws IOException
    {
        return fromJdk(sun.security.krb5.internal.HostAddresses.getLocalAddresses());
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
