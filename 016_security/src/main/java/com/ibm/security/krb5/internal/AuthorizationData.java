package com.ibm.security.krb5.internal;

import java.io.IOException;

/* A sequence of authorization-data entries; extends the JDK's AuthorizationData. */
public class AuthorizationData extends sun.security.krb5.internal.AuthorizationData
{
    public AuthorizationData(AuthorizationDataEntry[] entries) throws IOException
    {
        super(entries);
    }
}
