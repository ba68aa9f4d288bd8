/*
 * Parses a KRB-ERROR through the JDK's class, from raw bytes or a DerValue, and keeps that JDK
 * object for later encoding and pre-authentication lookups. init copies the error code and text.
 * It then re-encodes the JDK object to pull out the realm, server name and e-data fields that the
 * JDK class does not expose. Finally it scans the pre-authentication entries for the encryption
 * type, salt and string-to-key parameters. Parse failures surface as Asn1Exception and failures
 * inside init as IOException.
 */
package com.ibm.security.krb5.internal;

import com.ibm.security.krb5.Asn1Exception;
import com.ibm.security.util.DerValue;
import java.io.IOException;
import java.io.Serializable;

/* A KRB-ERROR message from the KDC; read by the JDK's KRBError. The etype, salt and string-to-key
   parameters come from the ETYPE-INFO2 (or ETYPE-INFO) pre-authentication data it carries. */
public class KRBError implements Serializable
{
    private static final long serialVersionUID = 1L;

    public int errorCode;
    public String eText;
    public byte[] eData;
    public com.ibm.security.krb5.PrincipalName sname;
    public com.ibm.security.krb5.Realm realm;
    private int etype;
    private String salt;
    private byte[] params;
    /**
     * Being transient, this is null after deserialization; getPA then returns null and the copied
     * public fields remain the only content.
     */
    private transient sun.security.krb5.internal.KRBError jdk;

    public KRBError(byte[] data) throws Asn1Exception, RealmException, KrbApErrException, IOException
    {
        try {
            init(new sun.security.krb5.internal.KRBError(data));
        } catch (sun.security.krb5.KrbException e) {
            throw (Asn1Exception)Ticket.asn1(e);
        }
    }

    public KRBError(DerValue encoding) throws Asn1Exception, RealmException, KrbApErrException, IOException
    {
        try {
            init(new sun.security.krb5.internal.KRBError(encoding.jdk()));
        } catch (sun.security.krb5.KrbException e) {
            throw (Asn1Exception)Ticket.asn1(e);
        }
    }

    private void init(sun.security.krb5.internal.KRBError e) throws IOException
    {
        jdk = e;
        errorCode = e.getErrorCode();
        eText = e.getErrorString();
        try {
            // realm [9] and sname [10] of the KRB-ERROR sequence, which the JDK's class keeps to itself
            sun.security.util.DerInputStream in = new sun.security.util.DerValue(e.asn1Encode()).getData()
                    .getDerValue().getData();
            sun.security.krb5.Realm r = null;
            while (in.available() > 0) {
                sun.security.util.DerValue f = in.getDerValue();
                // Masking with 0x1f keeps only the tag number of each context tag, so [9] is
                // realm, [10] sname and [12] e-data. The realm is read before the name because [9]
                // precedes [10] in the encoded sequence, which lets the new sname carry it.
                if ((f.getTag() & 0x1f) == 9)
                    r = new sun.security.krb5.Realm(f.getData().getDerValue());
                else if ((f.getTag() & 0x1f) == 10)
                    sname = com.ibm.security.krb5.PrincipalName.fromJdk(
                            new sun.security.krb5.PrincipalName(f.getData().getDerValue(), r));
                else if ((f.getTag() & 0x1f) == 12)
                    eData = f.getData().getOctetString();
            }
            // realm is taken from the converted sname, so it stays null when the error carries no
            // server name.
            realm = sname == null ? null : sname.getRealm();
        } catch (Exception ex) {
            // Any failure while walking the fields, checked or unchecked, is wrapped in
            // IOException.
            throw new IOException(ex);
        }
        sun.security.krb5.internal.PAData[] pa = e.getPA();
        // Without pre-authentication data, etype stays 0 and salt and params stay null.
        if (pa == null)
            return;
        for (sun.security.krb5.internal.PAData p : pa) {
            try {
                // Type 19 carries ETYPE-INFO2 and type 11 carries ETYPE-INFO; every other type is
                // skipped. Only the first entry of each sequence is read.
                if (p.getType() == 19 || p.getType() == 11) {
                    sun.security.util.DerValue seq = new sun.security.util.DerValue(p.getValue());
                    sun.security.util.DerValue first = seq.getData().getDerValue();
                    if (p.getType() == 19) {
                        sun.security.krb5.internal.ETypeInfo2 info = new sun.security.krb5.internal.ETypeInfo2(first);
                        etype = info.getEType();
                        salt = info.getSalt();
                        params = info.getParams();
                        // An ETYPE-INFO2 entry ends the scan at once, so it wins over any
                        // ETYPE-INFO seen before it. An ETYPE-INFO entry sets only etype and salt
                        // and lets the loop go on, so a later entry of either kind replaces it.
                        return;
                    }
                    sun.security.krb5.internal.ETypeInfo info = new sun.security.krb5.internal.ETypeInfo(first);
                    etype = info.getEType();
                    salt = info.getSalt();
                }
            } catch (sun.security.krb5.Asn1Exception ex) {
                // A malformed entry aborts init with IOException instead of being skipped.
                throw new IOException(ex);
            }
        }
    }

    public byte[] asn1Encode() throws IOException
    {
        try {
            return jdk.asn1Encode();
        } catch (sun.security.krb5.Asn1Exception e) {
            throw new IOException(e);
        }
    }

    public int getErrorCode()
    {
        return errorCode;
    }

    public String getErrorString()
    {
        return eText;
    }

    public int getEType()
    {
        return etype;
    }

    public String getSalt()
    {
        return salt;
    }

    public byte[] getParams()
    {
        return params;
    }

    public PAData[] getPA()
    {
        // Converts the JDK entries afresh on each call.
        return jdk == null ? null : PAData.fromJdk(jdk.getPA());
    }
}
