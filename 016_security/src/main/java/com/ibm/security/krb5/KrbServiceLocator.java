package com.ibm.security.krb5;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

/* Finds the KDCs of a realm from DNS SRV records (RFC 4120 section 7.2.3). */
public class KrbServiceLocator
{
    private KrbServiceLocator() {}

    /* The "host:port" entries of the UDP KDCs of the realm, or null. */
    public static String[] getKerberosService(String realm)
    {
        return getKerberosService(realm, "_udp");
    }

    /* The "host:port" entries of the KDCs of the realm for the protocol (_udp or _tcp), lowest
       priority first, or null. */
    public static String[] getKerberosService(String realm, String protocol)
    {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put("java.naming.factory.initial", "com.sun.jndi.dns.DnsContextFactory");
        DirContext ctx = null;
        try {
            ctx = new InitialDirContext(env);
            Attributes attrs = ctx.getAttributes("dns:///_kerberos." + protocol + "." + realm, new String[] { "SRV" });
            Attribute srv = attrs.get("SRV");
            if (srv == null)
                return null;
            List<String[]> records = new ArrayList<String[]>();
            for (int i = 0; i < srv.size(); i++)
                records.add(((String)srv.get(i)).split(" "));
            records.sort((a, b) -> Integer.parseInt(a[0]) - Integer.parseInt(b[0]));
            String[] result = new String[records.size()];
            for (int i = 0; i < result.length; i++) {
                String[] r = records.get(i);
                String host = r[3].endsWith(".") ? r[3].substring(0, r[3].length() - 1) : r[3];
                result[i] = host + ":" + r[2];
            }
            return result;
        } catch (NamingException | RuntimeException e) {
            return null;
        } finally {
            if (ctx != null) {
                try {
                    ctx.close();
                } catch (NamingException e) {
                }
            }
        }
    }
}
