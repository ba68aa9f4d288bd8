package com.ibm.security.krb5.internal.crypto;

/* A fresh nonce for a ticket request, from the JDK's Nonce. */
public final class Nonce
{
    private Nonce() {}

    public static int value()
    {
        return sun.security.krb5.internal.crypto.Nonce.value();
    }
}
