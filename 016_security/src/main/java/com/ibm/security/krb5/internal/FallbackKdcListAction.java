package com.ibm.security.krb5.internal;

import java.security.PrivilegedAction;
import com.ibm.security.krb5.internal.Config;

/* The KDC list when neither the JVM nor krb5.conf as read here names one: the JDK's Kerberos configuration decides. */
public class FallbackKdcListAction implements PrivilegedAction<String>
{
    public FallbackKdcListAction(Config owner)
    {
    }

    public String run()
    {
        try {
            return sun.security.krb5.Config.getInstance().getKDCList(null);
        } catch (sun.security.krb5.KrbException e) {
            return null;
        }
    }
}
