/*
 * Sends one TGS request for a service ticket. sendAndGetCreds turns the stored ticket-granting
 * credentials, service name and additional tickets into JDK objects. The JDK's KrbTgsReq then
 * builds and sends the exchange, and the returned credentials are converted back to this package's
 * types. Each call builds and sends a new request.
 */
package com.ibm.security.krb5;

import com.ibm.security.krb5.internal.AuthorizationData;
import com.ibm.security.krb5.internal.KerberosTime;
import com.ibm.security.krb5.internal.Krb5;
import com.ibm.security.krb5.internal.Ticket;
import com.ibm.security.krb5.internal.TicketFlags;
import java.io.IOException;

/* A TGS request for a service ticket with a ticket-granting ticket; the exchange with the KDC is the
   JDK's KrbTgsReq, for the options and additional tickets given. */
public class KrbTgsReq
{
    private final KDCOptions options;
    private final Credentials asCreds;
    private final PrincipalName sname;
    private final Ticket[] additionalTickets;

    public KrbTgsReq(KDCOptions options, Credentials asCreds, PrincipalName sname, KerberosTime from,
            KerberosTime till, KerberosTime rtime, int[] eTypes, HostAddresses addresses,
            AuthorizationData authorizationData, Ticket[] additionalTickets, EncryptionKey subKey)
    {
        this.options = options;
        this.asCreds = asCreds;
        this.sname = sname;
        this.additionalTickets = additionalTickets;
    }

    public Credentials sendAndGetCreds() throws KrbException, IOException
    {
        try {
            Credentials c = asCreds;
            PrincipalName server = (PrincipalName)sname.clone();
            if (server.getRealm() == null)
                server.setRealm(c.client.getRealm());
            // The TGT's client and server also serve as their own aliases, and the converted times
            // stay null where the credentials have none.
            sun.security.krb5.Credentials tgt = new sun.security.krb5.Credentials(c.ticket.toJdk(),
                    c.client.toJdk(), c.client.toJdk(), c.server.toJdk(), c.server.toJdk(), c.sessionKey, c.ticketFlags,
                    KerberosTime.toJdk(c.authTime), KerberosTime.toJdk(c.startTime), KerberosTime.toJdk(c.endTime),
                    KerberosTime.toJdk(c.renewTill), c.clientAddresses);
            sun.security.krb5.internal.Ticket[] tickets = null;
            if (additionalTickets != null) {
                tickets = new sun.security.krb5.internal.Ticket[additionalTickets.length];
                for (int i = 0; i < tickets.length; i++)
                    tickets[i] = additionalTickets[i].toJdk();
            }
            // The client is passed as both client and alias, and the server likewise. Failures of
            // the JDK exchange become local KrbExceptions in the catch below.
            sun.security.krb5.Credentials r = new sun.security.krb5.KrbTgsReq(options, tgt, tgt.getClient(),
                    tgt.getClient(), server.toJdk(), server.toJdk(), tickets, null).sendAndGetCreds();
            // Null client addresses in the reply stay null instead of becoming an empty list.
            return new Credentials(Ticket.fromJdk(r.getTicket()), PrincipalName.fromJdk(r.getClient()),
                    PrincipalName.fromJdk(r.getServer()), EncryptionKey.fromJdk(r.getSessionKey()),
                    TicketFlags.fromJdk(r.getTicketFlags()), date(r.getAuthTime()), date(r.getStartTime()),
                    date(r.getEndTime()), date(r.getRenewTill()),
                    r.getClientAddresses() == null ? null : new HostAddresses(r.getClientAddresses()));
        } catch (sun.security.krb5.KrbException e) {
            throw Krb5.toKrbException(e);
        }
    }

    private static KerberosTime date(java.util.Date d)
    {
        // Null dates stay null.
        return d == null ? null : new KerberosTime(d);
    }
}
