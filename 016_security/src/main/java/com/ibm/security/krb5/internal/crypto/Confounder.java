package com.ibm.security.krb5.internal.crypto;

/* Random confounder bytes, from the JDK's Confounder. */
public final class Confounder
{
    private Confounder() {}

    public static byte[] bytes(int size)
    {
        return sun.security.krb5.Confounder.bytes(size);
    }

    public static int intValue()
    {
        return sun.security.krb5.Confounder.intValue();
    }
}
