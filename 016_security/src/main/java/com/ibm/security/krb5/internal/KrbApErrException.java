/*
 * An exception carrying a Kerberos application error code, built from just the code or from a
 * code, message key and arguments passed on to KrbException.
 */
package com.ibm.security.krb5.internal;

import com.ibm.security.krb5.KrbException;

/* A Kerberos application error (KRB_AP_ERR_* codes). */
public class KrbApErrException extends KrbException
{
    private static final long serialVersionUID = 1L;

    public KrbApErrException(int code)
    {
        super(code);
    }

    public KrbApErrException(int code, String messageKey, Object[] arguments)
    {
        super(code, messageKey, arguments);
    }
}
