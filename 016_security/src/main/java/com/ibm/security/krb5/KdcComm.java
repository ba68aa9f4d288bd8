package com.ibm.security.krb5;

import com.ibm.security.krb5.internal.Krb5;
import java.io.IOException;

/* The exchange of one request with the KDCs of a realm, which the JDK's KdcComm does (KDC list,
   UDP or TCP, retries and timeouts as krb5.conf says). */
public final class KdcComm
{
    private final sun.security.krb5.KdcComm comm;

    public KdcComm(String realm) throws KrbException
    {
        try {
            comm = new sun.security.krb5.KdcComm(realm);
        } catch (sun.security.krb5.KrbException e) {
            throw Krb5.toKrbException(e);
        }
    }

    /* Reads the KDC timeout, retry and UDP size settings again after the configuration changed. */
    public static void initStatic()
    {
        sun.security.krb5.KdcComm.initStatic();
    }

    public byte[] send(byte[] request) throws IOException, KrbException
    {
        try {
            return comm.send(request);
        } catch (sun.security.krb5.KrbException e) {
            throw Krb5.toKrbException(e);
        }
    }
}
