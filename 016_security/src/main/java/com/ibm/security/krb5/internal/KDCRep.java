/*
 * Holds a ticket reply whose fields init copies from a parsed JDK KDCRep, converting names, ticket
 * and encrypted part. encKDCRepPart is not touched by init.
 */
package com.ibm.security.krb5.internal;

import com.ibm.security.krb5.EncryptedData;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.Realm;

/* A ticket reply: client, ticket, encrypted part and, once decrypted, its content. */
public class KDCRep
{
    public PAData[] pAData;
    public Realm crealm;
    public PrincipalName cname;
    public Ticket ticket;
    public EncryptedData encPart;
    public EncASRepPart encKDCRepPart;

    protected void init(sun.security.krb5.internal.KDCRep rep) throws RealmException
    {
        // When the reply has no pre-authentication data, pAData is left as it was, which is null
        // for a fresh object.
        if (rep.pAData != null) {
            pAData = new PAData[rep.pAData.length];
            for (int i = 0; i < pAData.length; i++)
                pAData[i] = new PAData(rep.pAData[i].getType(), rep.pAData[i].getValue());
        }
        cname = PrincipalName.fromJdk(rep.cname);
        // The client realm comes from the converted client name, so cname must be converted first.
        crealm = cname.getRealm();
        ticket = Ticket.fromJdk(rep.ticket);
        encPart = EncryptedData.fromJdk(rep.encPart);
    }
}
