/*
 * Picks Kerberos credentials out of a Subject's private credential set by class and by principal
 * names. getCredentials collects every match in the set's iteration order, and find returns only
 * the first of those. A null Subject gives an empty list. Krb5Util uses find to look up a ticket.
 */
package com.ibm.security.jgss.mech.krb5;

import java.util.ArrayList;
import java.util.List;
import javax.security.auth.Subject;
import javax.security.auth.kerberos.KerberosKey;
import javax.security.auth.kerberos.KerberosPrincipal;
import javax.security.auth.kerberos.KerberosTicket;
import javax.security.auth.kerberos.KeyTab;

/* Finds the Kerberos credentials of a Subject: keys, keytabs or tickets, of the client and server named. */
class CredentialUtil
{
    private CredentialUtil() {}

    static <T> List<T> getCredentials(Subject subject, String clientName, String serverName, Class<T> credClass)
    {
        List<T> result = new ArrayList<T>();
        if (subject == null)
            return result;
        for (T cred : subject.getPrivateCredentials(credClass)) {
            KerberosPrincipal client = null;
            KerberosPrincipal server = null;
            if (cred instanceof KerberosKey)
                client = ((KerberosKey)cred).getPrincipal();
            else if (cred instanceof KeyTab)
                client = ((KeyTab)cred).getPrincipal();
            else if (cred instanceof KerberosTicket) {
                client = ((KerberosTicket)cred).getClient();
                server = ((KerberosTicket)cred).getServer();
            }
            // A name filter applies only when both the wanted name and the credential's principal
            // are non-null. Keys and keytabs have no server, so a serverName never excludes them.
            // For example, a ticket for client a@R is dropped when clientName is b@R.
            if (clientName != null && client != null && !clientName.equals(client.getName()))
                continue;
            if (serverName != null && server != null && !serverName.equals(server.getName()))
                continue;
            result.add(cred);
        }
        return result;
    }

    /* The first credential of the class for the server and client named, or null. */
    static Object find(Subject subject, String serverName, String clientName, Class<?> credClass)
    {
        List<?> found = getCredentials(subject, clientName, serverName, credClass);
        return found.isEmpty() ? null : found.get(0);
    }
}
