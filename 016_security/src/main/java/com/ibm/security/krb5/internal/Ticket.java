/*
 * Holds a ticket's realm, server name and encrypted part in this package's types, and converts to
 * and from the JDK's Ticket for DER work. Parsing, whether from bytes or from a JDK ticket, goes
 * through init. Encoding builds a JDK ticket from a copy of sname that is given this ticket's
 * realm. asn1 turns JDK Kerberos errors into this package's Asn1Exception and keeps the code and
 * the cause.
 */
package com.ibm.security.krb5.internal;

import com.ibm.security.krb5.Asn1Exception;
import com.ibm.security.krb5.EncryptedData;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.Realm;
import java.io.IOException;

/* A Kerberos ticket (realm, server name, encrypted part); its DER form is read and written by the JDK's Ticket. */
public class Ticket implements Cloneable
{
    public int tkt_vno = 5;
    public Realm realm;
    public PrincipalName sname;
    public EncryptedData encPart;

    public Ticket(Realm realm, PrincipalName sname, EncryptedData encPart)
    {
        this.realm = realm;
        this.sname = sname;
        this.encPart = encPart;
    }

    public Ticket(byte[] data) throws Asn1Exception, RealmException, KrbApErrException, IOException
    {
        try {
            init(new sun.security.krb5.internal.Ticket(data));
        } catch (sun.security.krb5.KrbException e) {
            // asn1 always builds an Asn1Exception, so this cast cannot fail.
            throw (Asn1Exception)asn1(e);
        }
    }

    static KrbException asn1(sun.security.krb5.KrbException e)
    {
        KrbException k = new Asn1Exception(e.returnCode());
        k.initCause(e);
        return k;
    }

    private void init(sun.security.krb5.internal.Ticket t) throws RealmException
    {
        tkt_vno = t.tkt_vno;
        sname = PrincipalName.fromJdk(t.sname);
        // The realm is taken from the parsed server name, not from a separate field of the JDK
        // ticket.
        realm = sname.getRealm();
        encPart = EncryptedData.fromJdk(t.encPart);
    }

    public static Ticket fromJdk(sun.security.krb5.internal.Ticket t) throws RealmException
    {
        if (t == null)
            return null;
        Ticket ticket = new Ticket(null, null, null);
        ticket.init(t);
        return ticket;
    }

    public sun.security.krb5.internal.Ticket toJdk() throws IOException
    {
        try {
            // Round-trips through this class's own DER encoding, so changes to realm or sname
            // appear in the JDK copy; any Kerberos error becomes an IOException.
            return new sun.security.krb5.internal.Ticket(asn1Encode());
        } catch (KrbException | sun.security.krb5.KrbException e) {
            throw new IOException(e);
        }
    }

    public byte[] asn1Encode() throws Asn1Exception, IOException
    {
        try {
            // setRealm is applied to a clone rather than to sname, so the realm field is what gets
            // encoded, whatever realm sname itself carries.
            PrincipalName name = (PrincipalName)sname.clone();
            name.setRealm(realm);
            return new sun.security.krb5.internal.Ticket(name.toJdk(), encPart).asn1Encode();
        } catch (RealmException e) {
            throw new IOException(e);
        } catch (sun.security.krb5.Asn1Exception e) {
            throw (Asn1Exception)asn1(e);
        }
    }

    public Realm getRealm()
    {
        return realm;
    }

    public PrincipalName getServer()
    {
        return sname;
    }

    public EncryptedData getEncryptedPart()
    {
        return encPart;
    }

    @Override
    public Object clone()
    {
        // Only the server name is cloned; the realm and encPart references are shared with the
        // original.
        return new Ticket(realm, (PrincipalName)sname.clone(), encPart);
    }
}
