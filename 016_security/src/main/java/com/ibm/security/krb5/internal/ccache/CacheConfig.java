package com.ibm.security.krb5.internal.ccache;

/* The header of a version 0x0504 credentials cache: its length, last tag and the KDC time offset. */
public class CacheConfig
{
    public final int length;
    public final int tag;
    public final Integer deltaSec;
    public final Integer deltaUsec;

    public CacheConfig(int length, int tag, Integer deltaSec, Integer deltaUsec)
    {
        this.length = length;
        this.tag = tag;
        this.deltaSec = deltaSec;
        this.deltaUsec = deltaUsec;
    }
}
