package com.ibm.security.krb5.internal;

import com.ibm.security.krb5.Asn1Exception;
import com.ibm.security.krb5.KrbException;

/* Kerberos protocol constants used by the exceptions, and the translation of the JDK's Kerberos exceptions. */
public class Krb5
{
    /* Message keys are taken from the exception bundle by the error code. */
    public static String getErrorMessageKey(int code)
    {
        return Integer.toString(code);
    }

    public static KrbException toKrbException(sun.security.krb5.KrbException e)
    {
        KrbException k;
        if (e instanceof sun.security.krb5.Asn1Exception)
            k = new Asn1Exception(e.returnCode());
        else if (e instanceof sun.security.krb5.internal.KrbApErrException)
            k = new KrbApErrException(e.returnCode());
        else if (e instanceof sun.security.krb5.RealmException)
            k = new RealmException(e.returnCode());
        else
            k = new KrbException(e.returnCode(), e.getMessage(), true);
        k.initCause(e);
        return k;
    }
}
