/*
 * Looks up, as a privileged action, a KerberosTicket in the Subject that
 * ServiceKeysAction.subjectOf picks. It returns the first ticket whose client name matches, or
 * null.
 */
package com.ibm.security.krb5;

import java.security.PrivilegedExceptionAction;
import javax.security.auth.Subject;
import javax.security.auth.kerberos.KerberosTicket;

/* The ticket of a principal in the token consumer's Subject (or the caller's), or null. */
public class ServiceTicketAction implements PrivilegedExceptionAction<KerberosTicket>
{
    private final KerberosTokenConsumer consumer;
    private final String principal;

    public ServiceTicketAction(KerberosTokenConsumer consumer, String principal)
    {
        this.consumer = consumer;
        this.principal = principal;
    }

    public KerberosTicket run()
    {
        Subject subject = ServiceKeysAction.subjectOf(consumer);
        if (subject == null)
            return null;
        for (KerberosTicket ticket : subject.getPrivateCredentials(KerberosTicket.class))
            if (principal == null || ticket.getClient().getName().equals(principal))
                return ticket;
        return null;
    }
}
