/*
 * A privileged action that copies what a Krb5LoginModule obtained into its Subject. The Kerberos
 * principal goes into the principal set, while the ticket, the keytab and each key go into the
 * private credentials. Any of these already present is skipped, so committing twice adds no
 * duplicates. It throws LoginException when there is no Subject or the Subject is read-only.
 */
package com.ibm.security.auth.module;

import java.security.PrivilegedExceptionAction;
import java.util.Set;
import javax.security.auth.Subject;
import javax.security.auth.kerberos.KerberosKey;
import javax.security.auth.kerberos.KerberosPrincipal;
import javax.security.auth.kerberos.KerberosTicket;
import javax.security.auth.kerberos.KeyTab;
import javax.security.auth.login.LoginException;

/* Puts what a login got into the Subject: the principal, its ticket, and its keys or keytab. */
class CommitAction implements PrivilegedExceptionAction<Object>
{
    private final Krb5LoginModule module;

    CommitAction(Krb5LoginModule module)
    {
        this.module = module;
    }

    public Object run() throws LoginException
    {
        Subject subject = Krb5LoginModule.getSubject(module);
        if (subject == null)
            throw new LoginException("no Subject");
        // Adding to a read-only Subject's sets would throw; checking first reports the problem as
        // a LoginException instead.
        if (subject.isReadOnly())
            throw new LoginException("Subject is read-only");
        KerberosPrincipal principal = Krb5LoginModule.getKerberosPrincipal(module);
        // Each null result is skipped, so a login that produced only some of these items still
        // commits.
        if (principal != null)
            subject.getPrincipals().add(principal);
        // A reference to the Subject's live credential set, so each add goes straight into the
        // Subject.
        Set<Object> creds = subject.getPrivateCredentials();
        KerberosTicket ticket = Krb5LoginModule.getTicket(module);
        if (ticket != null && !creds.contains(ticket))
            creds.add(ticket);
        KeyTab keyTab = Krb5LoginModule.getKeyTab(module);
        if (keyTab != null && !creds.contains(keyTab))
            creds.add(keyTab);
        KerberosKey[] keys = Krb5LoginModule.getKeys(module);
        if (keys != null)
            for (KerberosKey key : keys)
                if (!creds.contains(key))
                    creds.add(key);
        return null;
    }
}
