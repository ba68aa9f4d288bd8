/*
 * Collects, as a privileged action, the keys a service can use to accept Kerberos tokens.
 * subjectOf picks the Subject, and ServiceTicketAction shares it. run then gathers matching
 * KerberosKey credentials first and keytab keys after them, and returns an empty array when there
 * is no Subject.
 */
package com.ibm.security.krb5;

import java.security.AccessController;
import java.security.PrivilegedExceptionAction;
import java.util.ArrayList;
import java.util.List;
import javax.security.auth.Subject;
import javax.security.auth.kerberos.KerberosKey;
import javax.security.auth.kerberos.KerberosPrincipal;
import javax.security.auth.kerberos.KeyTab;

/* The keys of a service principal in the token consumer's Subject (or the caller's): its Kerberos keys
   and those of its keytabs. */
public class ServiceKeysAction implements PrivilegedExceptionAction<KerberosKey[]>
{
    private final KerberosTokenConsumer consumer;
    private final String principal;

    public ServiceKeysAction(KerberosTokenConsumer consumer, String principal)
    {
        this.consumer = consumer;
        this.principal = principal;
    }

    static Subject subjectOf(KerberosTokenConsumer consumer)
    {
        Subject subject = consumer.getSubject();
        // Falls back to the Subject bound to the current access control context, which may be
        // null.
        return subject != null ? subject : Subject.getSubject(AccessController.getContext());
    }

    public KerberosKey[] run()
    {
        List<KerberosKey> keys = new ArrayList<KerberosKey>();
        Subject subject = subjectOf(consumer);
        if (subject != null) {
            for (KerberosKey key : subject.getPrivateCredentials(KerberosKey.class))
                if (principal == null || key.getPrincipal().getName().equals(principal))
                    keys.add(key);
            for (KeyTab tab : subject.getPrivateCredentials(KeyTab.class)) {
                if (principal != null) {
                    for (KerberosKey key : tab.getKeys(new KerberosPrincipal(principal)))
                        keys.add(key);
                } else if (tab.getPrincipal() != null) {
                    for (KerberosKey key : tab.getKeys(tab.getPrincipal()))
                        keys.add(key);
                }
            }
        }
        return keys.toArray(new KerberosKey[keys.size()]);
    }
}
