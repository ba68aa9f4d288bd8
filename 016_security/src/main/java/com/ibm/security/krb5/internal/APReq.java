/*
 * Carries the three parts of an AP-REQ as public fields and converts them to and from DER through
 * the JDK's APReq. Decoding turns each JDK part into the local type. Encoding passes options and
 * authenticator as they are and converts only the ticket.
 */
package com.ibm.security.krb5.internal;

import com.ibm.security.krb5.Asn1Exception;
import com.ibm.security.krb5.EncryptedData;
import java.io.IOException;

/* An AP-REQ message (options, ticket, encrypted authenticator); its DER form is read and written by the JDK's APReq. */
public class APReq
{
    public APOptions apOptions;
    public Ticket ticket;
    public EncryptedData authenticator;

    public APReq(APOptions apOptions, Ticket ticket, EncryptedData authenticator)
    {
        this.apOptions = apOptions;
        this.ticket = ticket;
        this.authenticator = authenticator;
    }

    public APReq(byte[] data) throws Asn1Exception, IOException, KrbApErrException, RealmException
    {
        try {
            sun.security.krb5.internal.APReq r = new sun.security.krb5.internal.APReq(data);
            apOptions = APOptions.fromJdk(r.apOptions);
            ticket = Ticket.fromJdk(r.ticket);
            authenticator = EncryptedData.fromJdk(r.authenticator);
        } catch (sun.security.krb5.KrbException e) {
            // Any JDK Kerberos failure during decoding leaves as the local Asn1Exception that
            // Ticket.asn1 produces.
            throw (Asn1Exception)Ticket.asn1(e);
        }
    }

    public byte[] asn1Encode() throws Asn1Exception, IOException
    {
        try {
            // The ticket must be set before encoding, since it is converted to the JDK type first.
            return new sun.security.krb5.internal.APReq(apOptions, ticket.toJdk(), authenticator).asn1Encode();
        } catch (sun.security.krb5.Asn1Exception e) {
            throw (Asn1Exception)Ticket.asn1(e);
        }
    }

    public APOptions getOptions()
    {
        return apOptions;
    }

    public Ticket getTicket()
    {
        return ticket;
    }

    public EncryptedData getEncryptedAuthenticator()
    {
        return authenticator;
    }
}
