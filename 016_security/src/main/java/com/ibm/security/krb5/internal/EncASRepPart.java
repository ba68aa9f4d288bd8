/*
 * Parses the decrypted AS-REP part through the JDK's class and copies each field, converted to
 * this package's types, into public mutable fields. The server realm is not read from a field of
 * its own but taken from the converted server name. Any JDK Kerberos failure is reported as
 * Asn1Exception through Ticket.asn1.
 */
package com.ibm.security.krb5.internal;

import com.ibm.security.krb5.Asn1Exception;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.HostAddresses;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.Realm;
import com.ibm.security.util.DerValue;
import java.io.IOException;

/* The decrypted part of an AS-REP (session key, flags, times, server); read by the JDK's EncASRepPart. */
public class EncASRepPart
{
    public EncryptionKey key;
    public int nonce;
    public TicketFlags flags;
    public KerberosTime authtime;
    public KerberosTime starttime;
    public KerberosTime endtime;
    public KerberosTime renewTill;
    public Realm srealm;
    public PrincipalName sname;
    public HostAddresses caddr;

    public EncASRepPart(DerValue encoding) throws Asn1Exception, RealmException, IOException
    {
        try {
            sun.security.krb5.internal.EncASRepPart p = new sun.security.krb5.internal.EncASRepPart(encoding.jdk());
            key = EncryptionKey.fromJdk(p.key);
            nonce = p.nonce;
            flags = TicketFlags.fromJdk(p.flags);
            authtime = KerberosTime.fromJdk(p.authtime);
            starttime = KerberosTime.fromJdk(p.starttime);
            endtime = KerberosTime.fromJdk(p.endtime);
            renewTill = KerberosTime.fromJdk(p.renewTill);
            sname = PrincipalName.fromJdk(p.sname);
            // srealm depends on sname being converted first; it is whatever realm the converted
            // server name carries.
            srealm = sname.getRealm();
            caddr = HostAddresses.fromJdk(p.caddr);
        } catch (sun.security.krb5.KrbException e) {
            throw (Asn1Exception)Ticket.asn1(e);
        }
    }
}
