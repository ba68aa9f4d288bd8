/*
 * Holds every field of a ticket request body as public mutable state and converts it to the JDK's
 * KDCReqBody for encoding. toJdk turns the additional tickets into JDK tickets and attaches crealm
 * to the client and server names when they lack a realm. It also converts the three optional times
 * and passes the remaining fields through unchanged. Any KrbException from a ticket or name
 * conversion is rethrown as IOException, so callers such as KDCReq.asn1Encode see a single failure
 * type.
 */
package com.ibm.security.krb5.internal;

import com.ibm.security.krb5.EncryptedData;
import com.ibm.security.krb5.HostAddresses;
import com.ibm.security.krb5.KDCOptions;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.Realm;
import java.io.IOException;

/* The body of a ticket request; encoded by the JDK's KDCReqBody. */
public class KDCReqBody
{
    public KDCOptions kdcOptions;
    public PrincipalName cname;
    public Realm crealm;
    public PrincipalName sname;
    public KerberosTime from;
    public KerberosTime till;
    public KerberosTime rtime;
    public int nonce;
    public int[] eType;
    public HostAddresses addresses;
    public EncryptedData encAuthorizationData;
    public Ticket[] additionalTickets;

    public KDCReqBody(KDCOptions options, PrincipalName cname, Realm crealm, PrincipalName sname,
            KerberosTime from, KerberosTime till, KerberosTime rtime, int nonce, int[] eType,
            HostAddresses addresses, EncryptedData encAuthorizationData, Ticket[] additionalTickets)
    {
        kdcOptions = options;
        this.cname = cname;
        this.crealm = crealm;
        this.sname = sname;
        this.from = from;
        this.till = till;
        this.rtime = rtime;
        this.nonce = nonce;
        this.eType = eType;
        this.addresses = addresses;
        this.encAuthorizationData = encAuthorizationData;
        this.additionalTickets = additionalTickets;
    }

    /**
     * Works on a clone so the caller's PrincipalName keeps its original realm, and a name that
     * already has a realm keeps it. For example, a server name with no realm, given crealm R,
     * reaches the JDK carrying R.
     */
    private static sun.security.krb5.PrincipalName name(PrincipalName name, Realm realm) throws KrbException
    {
        if (name == null)
            return null;
        PrincipalName p = (PrincipalName)name.clone();
        // A null realm means none was set on the name.
        if (p.getRealm() == null)
            p.setRealm(realm);
        return p.toJdk();
    }

    public sun.security.krb5.internal.KDCReqBody toJdk() throws IOException
    {
        try {
            // Stays null when there are no additional tickets, rather than becoming an empty
            // array.
            sun.security.krb5.internal.Ticket[] tickets = null;
            if (additionalTickets != null) {
                tickets = new sun.security.krb5.internal.Ticket[additionalTickets.length];
                for (int i = 0; i < tickets.length; i++)
                    tickets[i] = additionalTickets[i].toJdk();
            }
            // The server name also takes crealm when it has none, so a server in another realm
            // must carry its realm inside sname itself.
            return new sun.security.krb5.internal.KDCReqBody(kdcOptions, name(cname, crealm), name(sname, crealm),
                    KerberosTime.toJdk(from), KerberosTime.toJdk(till), KerberosTime.toJdk(rtime), nonce, eType,
                    addresses, encAuthorizationData, tickets);
        } catch (KrbException e) {
            throw new IOException(e);
        }
    }

    public KDCOptions getOptions()
    {
        return kdcOptions;
    }

    public PrincipalName getClient()
    {
        return cname;
    }

    public PrincipalName getServer()
    {
        return sname;
    }

    public Realm getRealm()
    {
        return crealm;
    }

    public KerberosTime getStartTime()
    {
        return from;
    }

    public KerberosTime getEndTime()
    {
        return till;
    }

    public KerberosTime getRenewableTillTime()
    {
        return rtime;
    }

    public HostAddresses getAddresses()
    {
        return addresses;
    }

    public int getNonce()
    {
        return nonce;
    }
}
