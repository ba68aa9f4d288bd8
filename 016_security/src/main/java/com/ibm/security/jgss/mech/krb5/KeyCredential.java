package com.ibm.security.jgss.mech.krb5;

import javax.security.auth.kerberos.KerberosKey;

/* A key taken from a keytab into a Subject, told apart from the keys the Subject was given. */
class KeyCredential extends KerberosKey
{
    private static final long serialVersionUID = 1L;

    KeyCredential(KerberosKey key)
    {
        super(key.getPrincipal(), key.getEncoded(), key.getKeyType(), key.getVersionNumber());
    }
}
