package com.ibm.security.krb5.internal.ccache;

import com.ibm.security.krb5.Credentials;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.HostAddresses;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.internal.ASRep;
import com.ibm.security.krb5.internal.AuthorizationData;
import com.ibm.security.krb5.internal.EncASRepPart;
import com.ibm.security.krb5.internal.KerberosTime;
import com.ibm.security.krb5.internal.Ticket;
import com.ibm.security.krb5.internal.TicketFlags;

/* An entry of a credentials cache: a ticket with its session key, flags, times and addresses. */
public class Credential
{
    public PrincipalName cname;
    public PrincipalName server;
    public EncryptionKey key;
    public KerberosTime authTime;
    public KerberosTime startTime;
    public KerberosTime endTime;
    public KerberosTime renewTill;
    public boolean isEncInSKey;
    public TicketFlags flags;
    public HostAddresses caddr;
    public AuthorizationData authorizationData;
    public Ticket ticket;
    public Ticket secondTicket;

    public Credential(PrincipalName cname, PrincipalName server, EncryptionKey key, KerberosTime authTime,
            KerberosTime startTime, KerberosTime endTime, KerberosTime renewTill, boolean isEncInSKey,
            TicketFlags flags, HostAddresses caddr, AuthorizationData authorizationData, Ticket ticket,
            Ticket secondTicket)
    {
        this.cname = cname;
        this.server = server;
        this.key = key;
        this.authTime = authTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.renewTill = renewTill;
        this.isEncInSKey = isEncInSKey;
        this.flags = flags;
        this.caddr = caddr;
        this.authorizationData = authorizationData;
        this.ticket = ticket;
        this.secondTicket = secondTicket;
    }

    /* The entry for the ticket of an AS reply whose encrypted part has been read; the names there carry their realms. */
    public Credential(ASRep rep)
    {
        EncASRepPart part = rep.encKDCRepPart;
        cname = rep.cname;
        ticket = rep.ticket;
        server = part.sname;
        key = part.key;
        authTime = part.authtime;
        startTime = part.starttime;
        endTime = part.endtime;
        renewTill = part.renewTill;
        flags = part.flags;
        caddr = part.caddr;
    }

    /* Whether the ticket is valid now: started (or with no start time) and not yet ended. */
    public boolean isValid()
    {
        long now = System.currentTimeMillis();
        return (startTime == null || startTime.getTime() <= now) && endTime != null && endTime.getTime() > now;
    }

    public Credentials toCredentials()
    {
        return new Credentials(ticket, cname, server, key, flags, authTime, startTime, endTime, renewTill, caddr);
    }
}
