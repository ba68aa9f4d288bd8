package com.ibm.security.krb5.internal;

/* An authorization-data entry (type, data); extends the JDK's AuthorizationDataEntry. */
public class AuthorizationDataEntry extends sun.security.krb5.internal.AuthorizationDataEntry
{
    public AuthorizationDataEntry(int type, byte[] data)
    {
        super(type, data);
    }
}
