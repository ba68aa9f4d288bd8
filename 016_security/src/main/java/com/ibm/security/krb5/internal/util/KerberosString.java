package com.ibm.security.krb5.internal.util;

/* Whether Kerberos strings (names, salts) are read and written as UTF-8, as the JDK's KerberosString decides. */
public final class KerberosString
{
    private KerberosString() {}

    public static boolean useUTF8()
    {
        return sun.security.krb5.internal.util.KerberosString.MSNAME;
    }
}
