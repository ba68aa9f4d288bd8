/*
 * Holds the decrypted AP-REP fields, either as the caller supplies them or as the JDK's class
 * parses them from DER bytes, converting time and key to this package's types. Encoding goes the
 * other way: asn1Encode builds a new JDK object from the current fields on every call. The two
 * constructors and the encoder stay consistent only because both go through that JDK class.
 */
package com.ibm.security.krb5.internal;

import com.ibm.security.krb5.Asn1Exception;
import com.ibm.security.krb5.EncryptionKey;
import java.io.IOException;

/* The decrypted part of an AP-REP: the client's time echoed, the acceptor's sub-key and sequence
   number; its DER form is read and written by the JDK's EncAPRepPart. */
public class EncAPRepPart
{
    private KerberosTime ctime;
    private int cusec;
    private EncryptionKey subKey;
    private Integer seqNumber;

    public EncAPRepPart(KerberosTime ctime, int cusec, EncryptionKey subKey, Integer seqNumber)
    {
        this.ctime = ctime;
        this.cusec = cusec;
        this.subKey = subKey;
        this.seqNumber = seqNumber;
    }

    public EncAPRepPart(byte[] data) throws Asn1Exception, IOException, KrbApErrException
    {
        try {
            sun.security.krb5.internal.EncAPRepPart p = new sun.security.krb5.internal.EncAPRepPart(data);
            // The time is converted first and the microseconds are copied separately; cusec stays
            // its own field and is not merged into ctime.
            ctime = KerberosTime.fromJdk(p.ctime);
            cusec = p.cusec;
            subKey = EncryptionKey.fromJdk(p.getSubKey());
            seqNumber = p.getSeqNumber();
        } catch (sun.security.krb5.KrbException e) {
            // Any JDK Kerberos failure, not only an ASN.1 one, is passed through Ticket.asn1 and
            // surfaces as this package's Asn1Exception.
            throw (Asn1Exception)Ticket.asn1(e);
        }
    }

    public byte[] asn1Encode() throws Asn1Exception, IOException
    {
        try {
            // ctime must not be null here, because toJdk is called on it directly.
            return new sun.security.krb5.internal.EncAPRepPart(ctime.toJdk(), cusec, subKey, seqNumber)
                .asn1Encode();
        } catch (sun.security.krb5.Asn1Exception e) {
            throw (Asn1Exception)Ticket.asn1(e);
        }
    }

    public KerberosTime getTime()
    {
        return ctime;
    }

    public int getMicroSeconds()
    {
        return cusec;
    }

    public EncryptionKey getSubKey()
    {
        return subKey;
    }

    public Integer getSeqNumber()
    {
        return seqNumber;
    }
}
