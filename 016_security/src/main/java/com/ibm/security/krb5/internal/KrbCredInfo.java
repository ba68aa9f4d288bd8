/*
 * Describes one forwarded ticket with public mutable fields and converts it to and from the JDK's
 * KrbCredInfo. The realms travel inside the principal names. The constructor attaches prealm and
 * srealm to names that lack a realm, fromJdk reads the realms back out of the converted names, and
 * toJdk sends only the names. A realm therefore survives the round trip only through its name.
 */
package com.ibm.security.krb5.internal;

import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.HostAddresses;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.Realm;

/* The description of one forwarded ticket in a KRB-CRED: its key, client, flags, times and server. */
public class KrbCredInfo
{
    public EncryptionKey key;
    public Realm prealm;
    public PrincipalName pname;
    public TicketFlags flags;
    public KerberosTime authtime;
    public KerberosTime starttime;
    public KerberosTime endtime;
    public KerberosTime renewTill;
    public Realm srealm;
    public PrincipalName sname;
    public HostAddresses caddr;

    public KrbCredInfo(EncryptionKey key, Realm prealm, PrincipalName pname, TicketFlags flags,
            KerberosTime authtime, KerberosTime starttime, KerberosTime endtime, KerberosTime renewTill,
            Realm srealm, PrincipalName sname, HostAddresses caddr)
    {
        this.key = key;
        this.prealm = prealm;
        this.srealm = srealm;
        // A name that already has a realm keeps it even when prealm differs; prealm itself is
        // still stored unchanged.
        this.pname = withRealm(pname, prealm);
        this.flags = flags;
        this.authtime = authtime;
        this.starttime = starttime;
        this.endtime = endtime;
        this.renewTill = renewTill;
        this.sname = withRealm(sname, srealm);
        this.caddr = caddr;
    }

    static KrbCredInfo fromJdk(sun.security.krb5.internal.KrbCredInfo i) throws RealmException
    {
        PrincipalName p = PrincipalName.fromJdk(i.pname);
        PrincipalName s = PrincipalName.fromJdk(i.sname);
        // A null name gives a null realm instead of failing.
        return new KrbCredInfo(EncryptionKey.fromJdk(i.key), p == null ? null : p.getRealm(), p,
                TicketFlags.fromJdk(i.flags), KerberosTime.fromJdk(i.authtime), KerberosTime.fromJdk(i.starttime),
                KerberosTime.fromJdk(i.endtime), KerberosTime.fromJdk(i.renewTill), s == null ? null : s.getRealm(),
                s, HostAddresses.fromJdk(i.caddr));
    }

    private static PrincipalName withRealm(PrincipalName name, Realm realm)
    {
        if (name == null || name.getRealm() != null)
            return name;
        // Builds a new name instead of changing the given one, so the caller's object still has no
        // realm.
        return new PrincipalName(name.getNameType(), name.getNameStrings(), realm);
    }

    sun.security.krb5.internal.KrbCredInfo toJdk() throws RealmException
    {
        // Null names stay null; the key and addresses pass through unchanged.
        return new sun.security.krb5.internal.KrbCredInfo(key, pname == null ? null : pname.toJdk(), flags,
                KerberosTime.toJdk(authtime), KerberosTime.toJdk(starttime), KerberosTime.toJdk(endtime),
                KerberosTime.toJdk(renewTill),
                sname == null ? null : sname.toJdk(), caddr);
    }
}
