/*
 * Carries a KRB-CRED message in both directions: built from tickets and an encrypted part for
 * sending, or parsed from bytes by the JDK's class. When parsing, each ticket is converted through
 * Ticket.fromJdk. asn1Encode converts the tickets back with toJdk, keeping their order, and hands
 * the encrypted part to the JDK encoder as it is.
 */
package com.ibm.security.krb5.internal;

import com.ibm.security.krb5.Asn1Exception;
import com.ibm.security.krb5.EncryptedData;
import java.io.IOException;

/* A KRB-CRED message: forwarded tickets and their encrypted descriptions; encoded by the JDK's KRBCred. */
public class KRBCred
{
    public Ticket[] tickets;
    public EncryptedData encPart;

    public KRBCred(Ticket[] tickets, EncryptedData encPart)
    {
        this.tickets = tickets;
        this.encPart = encPart;
    }

    public KRBCred(byte[] data) throws Asn1Exception, IOException, RealmException, KrbApErrException
    {
        try {
            sun.security.krb5.internal.KRBCred c = new sun.security.krb5.internal.KRBCred(data);
            tickets = new Ticket[c.tickets.length];
            for (int i = 0; i < tickets.length; i++)
                tickets[i] = Ticket.fromJdk(c.tickets[i]);
            encPart = EncryptedData.fromJdk(c.encPart);
        } catch (sun.security.krb5.KrbException e) {
            // Any JDK Kerberos failure while parsing is rethrown as Asn1Exception via Ticket.asn1.
            throw (Asn1Exception)Ticket.asn1(e);
        }
    }

    public byte[] asn1Encode() throws Asn1Exception, IOException
    {
        try {
            // tickets must be non-null; each element is converted into the same index of the new
            // array.
            sun.security.krb5.internal.Ticket[] t = new sun.security.krb5.internal.Ticket[tickets.length];
            for (int i = 0; i < t.length; i++)
                t[i] = tickets[i].toJdk();
            return new sun.security.krb5.internal.KRBCred(t, encPart).asn1Encode();
        } catch (sun.security.krb5.Asn1Exception e) {
            throw (Asn1Exception)Ticket.asn1(e);
        }
    }
}
