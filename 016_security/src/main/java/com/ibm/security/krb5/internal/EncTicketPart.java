/*
 * Parses a ticket's decrypted part from bytes through the JDK's class and exposes the result
 * read-only. Every field is private, set once in the constructor and returned by a getter. Names,
 * times, flags, key and addresses are converted to this package's types, and the client realm is
 * taken from the converted client name rather than parsed separately. A JDK Kerberos failure of
 * any kind is rethrown as Asn1Exception via Ticket.asn1.
 */
package com.ibm.security.krb5.internal;

import com.ibm.security.krb5.Asn1Exception;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.HostAddresses;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.Realm;
import java.io.IOException;

/* The decrypted part of a ticket: flags, session key, client and times; read by the JDK's EncTicketPart. */
public class EncTicketPart
{
    private TicketFlags flags;
    private EncryptionKey key;
    private Realm crealm;
    private PrincipalName cname;
    private KerberosTime authtime;
    private KerberosTime starttime;
    private KerberosTime endtime;
    private KerberosTime renewTill;
    private HostAddresses caddr;

    public EncTicketPart(byte[] data) throws Asn1Exception, IOException, KrbApErrException, RealmException
    {
        try {
            sun.security.krb5.internal.EncTicketPart p = new sun.security.krb5.internal.EncTicketPart(data);
            flags = TicketFlags.fromJdk(p.flags);
            key = EncryptionKey.fromJdk(p.key);
            cname = PrincipalName.fromJdk(p.cname);
            // Must follow the cname conversion: the realm travels inside the principal name, so
            // crealm is whatever realm that name carries.
            crealm = cname.getRealm();
            authtime = KerberosTime.fromJdk(p.authtime);
            starttime = KerberosTime.fromJdk(p.starttime);
            endtime = KerberosTime.fromJdk(p.endtime);
            // KerberosTime.fromJdk maps a null JDK time to null, so an absent optional time such
            // as starttime or renewTill makes its getter return null.
            renewTill = KerberosTime.fromJdk(p.renewTill);
            caddr = HostAddresses.fromJdk(p.caddr);
        } catch (sun.security.krb5.KrbException e) {
            throw (Asn1Exception)Ticket.asn1(e);
        }
    }

    public TicketFlags getTicketFlags()
    {
        return flags;
    }

    public EncryptionKey getEncryptionKey()
    {
        return key;
    }

    public Realm getClientRealm()
    {
        return crealm;
    }

    public PrincipalName getClient()
    {
        return cname;
    }

    public KerberosTime getAuthTime()
    {
        return authtime;
    }

    public KerberosTime getStartTime()
    {
        return starttime;
    }

    public KerberosTime getEndTime()
    {
        return endtime;
    }

    public KerberosTime getRenewTill()
    {
        return renewTill;
    }

    public HostAddresses getAddresses()
    {
        return caddr;
    }
}
