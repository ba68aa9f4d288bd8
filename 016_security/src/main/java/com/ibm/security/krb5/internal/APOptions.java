package com.ibm.security.krb5.internal;

/* The options of an AP-REQ (use session key, mutual authentication); extends the JDK's APOptions. */
public class APOptions extends sun.security.krb5.internal.APOptions
{
    public APOptions()
    {
    }

    public static APOptions fromJdk(sun.security.krb5.internal.APOptions options)
    {
        APOptions result = new APOptions();
        boolean[] flags = options.toBooleanArray();
        for (int i = 0; i < flags.length && i < 32; i++)
            result.set(i, flags[i]);
        return result;
    }
}
