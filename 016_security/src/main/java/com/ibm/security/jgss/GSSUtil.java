package com.ibm.security.jgss;

/* GSS settings: whether SPNEGO works as Microsoft's does, as the JDK's GSSUtil decides. */
public class GSSUtil
{
    private GSSUtil() {}

    public static boolean useMSInterop()
    {
        return sun.security.jgss.GSSUtil.useMSInterop();
    }
}
