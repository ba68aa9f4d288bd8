package com.ibm.security.krb5.internal;

/* The options asked for at login, matched against the flags of cached tickets; extends the JDK's LoginOptions. */
public class LoginOptions extends sun.security.krb5.internal.LoginOptions
{
    public LoginOptions()
    {
    }
}
