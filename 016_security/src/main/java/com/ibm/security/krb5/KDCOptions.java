package com.ibm.security.krb5;

/* The options of a ticket request; extends the JDK's KDCOptions. */
public class KDCOptions extends sun.security.krb5.internal.KDCOptions
{
    public KDCOptions()
    {
    }

    public KDCOptions(boolean[] flags)
    {
        for (int i = 0; i < flags.length && i < 32; i++)
            set(i, flags[i]);
    }
}
