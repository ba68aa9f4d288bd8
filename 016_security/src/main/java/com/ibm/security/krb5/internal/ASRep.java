package com.ibm.security.krb5.internal;

import com.ibm.security.krb5.Asn1Exception;
import com.ibm.security.util.DerValue;
import java.io.IOException;

/* An AS-REP message; read by the JDK's ASRep. A reply of another kind (a KRB-ERROR) fails with Asn1Exception. */
public class ASRep extends KDCRep
{
    public ASRep(DerValue encoding) throws Asn1Exception, RealmException, KrbApErrException, IOException
    {
        try {
            init(new sun.security.krb5.internal.ASRep(encoding.jdk()));
        } catch (sun.security.krb5.KrbException e) {
            throw (Asn1Exception)Ticket.asn1(e);
        }
    }
}
