/*
 * Holds the fields of an AP-REQ authenticator and converts them to and from DER through the JDK's
 * Authenticator. Decoding maps each JDK field to the local type and takes the client realm from
 * the decoded client name. Encoding rebuilds a JDK authenticator with the realm put back into the
 * name. Getters return the stored objects, not copies.
 */
package com.ibm.security.krb5.internal;

import com.ibm.security.krb5.Asn1Exception;
import com.ibm.security.krb5.Checksum;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.Realm;
import java.io.IOException;

/* The authenticator of an AP-REQ: client, time, checksum, sub-key and sequence number; its DER form is
   read and written by the JDK's Authenticator. */
public class Authenticator
{
    private Realm crealm;
    private PrincipalName cname;
    private Checksum cksum;
    private int cusec;
    private KerberosTime ctime;
    private EncryptionKey subKey;
    private Integer seqNumber;
    private AuthorizationData authorizationData;

    public Authenticator(Realm crealm, PrincipalName cname, Checksum cksum, int cusec, KerberosTime ctime,
            EncryptionKey subKey, Integer seqNumber, AuthorizationData authorizationData)
    {
        this.crealm = crealm;
        this.cname = cname;
        this.cksum = cksum;
        this.cusec = cusec;
        this.ctime = ctime;
        this.subKey = subKey;
        this.seqNumber = seqNumber;
        this.authorizationData = authorizationData;
    }

    public Authenticator(byte[] data) throws Asn1Exception, IOException, KrbApErrException, RealmException
    {
        try {
            sun.security.krb5.internal.Authenticator a = new sun.security.krb5.internal.Authenticator(data);
            cname = PrincipalName.fromJdk(a.cname);
            // The JDK name carries the realm, so crealm is read from it rather than decoded on its
            // own.
            crealm = cname.getRealm();
            cksum = Checksum.fromJdk(a.getChecksum());
            ctime = KerberosTime.fromJdk(a.ctime);
            cusec = a.cusec;
            subKey = EncryptionKey.fromJdk(a.getSubKey());
            // The sequence number stays null when the authenticator has none.
            seqNumber = a.getSeqNumber();
            if (a.authorizationData != null) {
                // Entries are copied one by one into local AuthorizationDataEntry objects; with no
                // authorization data the field stays null.
                AuthorizationDataEntry[] entries = new AuthorizationDataEntry[a.authorizationData.count()];
                for (int i = 0; i < entries.length; i++)
                    entries[i] = new AuthorizationDataEntry(a.authorizationData.item(i).adType,
                            a.authorizationData.item(i).adData);
                authorizationData = new AuthorizationData(entries);
            }
        } catch (sun.security.krb5.KrbException e) {
            throw (Asn1Exception)Ticket.asn1(e);
        }
    }

    public byte[] asn1Encode() throws Asn1Exception, IOException
    {
        try {
            PrincipalName client = (PrincipalName)cname.clone();
            if (client.getRealm() == null)
                client.setRealm(crealm);
            // A null time is passed as null, while checksum, sub-key and authorization data go to
            // the JDK as they are.
            return new sun.security.krb5.internal.Authenticator(client.toJdk(), cksum, cusec,
                    ctime == null ? null : ctime.toJdk(), subKey, seqNumber, authorizationData).asn1Encode();
        } catch (RealmException e) {
            // A realm that the JDK name conversion refuses is reported as IOException.
            throw new IOException(e);
        } catch (sun.security.krb5.Asn1Exception e) {
            throw (Asn1Exception)Ticket.asn1(e);
        }
    }

    public Realm getRealm()
    {
        return crealm;
    }

    public PrincipalName getClient()
    {
        return cname;
    }

    public Checksum getChecksum()
    {
        return cksum;
    }

    public int getMicroSeconds()
    {
        return cusec;
    }

    public KerberosTime getTime()
    {
        return ctime;
    }

    public EncryptionKey getSubKey()
    {
        return subKey;
    }

    public AuthorizationData getAuthzData()
    {
        return authorizationData;
    }

    public Integer getSeqNumber()
    {
        return seqNumber;
    }
}
