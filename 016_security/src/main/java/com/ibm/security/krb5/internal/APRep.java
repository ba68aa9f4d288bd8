package com.ibm.security.krb5.internal;

import com.ibm.security.krb5.Asn1Exception;
import com.ibm.security.krb5.EncryptedData;
import java.io.IOException;

/* The AP-REP message: the acceptor's encrypted reply part; its DER form is read and written by the
   JDK's APRep. */
public class APRep
{
    public EncryptedData encPart;

    public APRep(EncryptedData encPart)
    {
        this.encPart = encPart;
    }

    public APRep(byte[] data) throws Asn1Exception, IOException, KrbApErrException
    {
        try {
            encPart = EncryptedData.fromJdk(new sun.security.krb5.internal.APRep(data).encPart);
        } catch (sun.security.krb5.KrbException e) {
            throw (Asn1Exception)Ticket.asn1(e);
        }
    }

    public byte[] asn1Encode() throws Asn1Exception, IOException
    {
        try {
            return new sun.security.krb5.internal.APRep(encPart).asn1Encode();
        } catch (sun.security.krb5.Asn1Exception e) {
            throw (Asn1Exception)Ticket.asn1(e);
        }
    }
}
