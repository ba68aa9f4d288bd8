/*
 * Carries a KRB-CRED's encrypted part in both directions: built from fields for sending, or parsed
 * from bytes by the JDK's class. Parsing converts each ticket description through
 * KrbCredInfo.fromJdk and the time stamp through KerberosTime.fromJdk. Encoding converts the
 * descriptions back with toJdk and hands all fields to the JDK encoder. JDK errors arrive as
 * Asn1Exception, except a RealmException raised while converting descriptions, which is wrapped in
 * IOException.
 */
package com.ibm.security.krb5.internal;

import com.ibm.security.krb5.Asn1Exception;
import com.ibm.security.krb5.HostAddresses;
import java.io.IOException;

/* The encrypted part of a KRB-CRED: the forwarded tickets' descriptions, time, nonce and addresses;
   encoded by the JDK's EncKrbCredPart. */
public class EncKrbCredPart
{
    public KrbCredInfo[] ticketInfo;
    public KerberosTime timeStamp;
    public Integer usec;
    public Integer nonce;
    public HostAddress sAddress;
    public HostAddresses rAddress;

    public EncKrbCredPart(KrbCredInfo[] ticketInfo, KerberosTime timeStamp, Integer usec, Integer nonce,
            HostAddress sAddress, HostAddresses rAddress)
    {
        this.ticketInfo = ticketInfo;
        this.timeStamp = timeStamp;
        this.usec = usec;
        this.nonce = nonce;
        this.sAddress = sAddress;
        this.rAddress = rAddress;
    }

    public EncKrbCredPart(byte[] data) throws Asn1Exception, IOException, RealmException
    {
        try {
            sun.security.krb5.internal.EncKrbCredPart p = new sun.security.krb5.internal.EncKrbCredPart(data);
            // The array has exactly as many entries as the JDK parse found, filled in the same
            // order.
            ticketInfo = new KrbCredInfo[p.ticketInfo.length];
            for (int i = 0; i < ticketInfo.length; i++)
                ticketInfo[i] = KrbCredInfo.fromJdk(p.ticketInfo[i]);
            timeStamp = KerberosTime.fromJdk(p.timeStamp);
        } catch (sun.security.krb5.KrbException e) {
            throw (Asn1Exception)Ticket.asn1(e);
        }
    }

    public byte[] asn1Encode() throws Asn1Exception, IOException
    {
        try {
            // ticketInfo must be non-null; an empty array gives an empty infos array.
            sun.security.krb5.internal.KrbCredInfo[] infos = new sun.security.krb5.internal.KrbCredInfo[ticketInfo.length];
            for (int i = 0; i < infos.length; i++)
                infos[i] = ticketInfo[i].toJdk();
            // A null time stamp is passed on as null rather than failing.
            return new sun.security.krb5.internal.EncKrbCredPart(infos, timeStamp == null ? null : timeStamp.toJdk(),
                    usec, nonce, sAddress, rAddress).asn1Encode();
        } catch (RealmException e) {
            throw new IOException(e);
        } catch (sun.security.krb5.Asn1Exception e) {
            throw (Asn1Exception)Ticket.asn1(e);
        }
    }
}
