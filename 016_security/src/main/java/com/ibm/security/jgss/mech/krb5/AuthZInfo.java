package com.ibm.security.jgss.mech.krb5;

import java.util.Map;
import java.util.WeakHashMap;
import org.ietf.jgss.GSSContext;

/* The decrypted tickets of accepted contexts, kept per context for the authorization that follows;
   shared by reference count and emptied when the last reference goes. */
final class AuthZInfo
{
    private static AuthZInfo instance;
    private static int references;

    private final Map<GSSContext, byte[]> tickets = new WeakHashMap<GSSContext, byte[]>();

    private AuthZInfo() {}

    static synchronized AuthZInfo getReference()
    {
        if (instance == null)
            instance = new AuthZInfo();
        references++;
        return instance;
    }

    synchronized void releaseReference()
    {
        synchronized (AuthZInfo.class) {
            if (--references == 0 && instance == this) {
                tickets.clear();
                instance = null;
            }
        }
    }

    synchronized void put(GSSContext context, byte[] ticket)
    {
        tickets.put(context, ticket);
    }

    synchronized byte[] get(GSSContext context)
    {
        return tickets.get(context);
    }
}
