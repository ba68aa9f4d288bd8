package com.ibm.security.krb5.internal;

import com.ibm.security.krb5.KrbException;

/* A realm that can't be parsed or found. */
public class RealmException extends KrbException
{
    private static final long serialVersionUID = 1L;

    public RealmException(int code)
    {
        super(code);
    }

    public RealmException(String message)
    {
        super(message, true);
    }
}
