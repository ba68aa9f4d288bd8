/*
 * Stores a time as milliseconds since the epoch plus a separate count of sub-millisecond
 * microseconds, so microsecond precision is split across two fields. Conversion to the JDK's form
 * passes only the milliseconds, and comparison, equality and hashing likewise look at milliseconds
 * alone. Clock-skew checks and the string form are delegated to the JDK's KerberosTime.
 */
package com.ibm.security.krb5.internal;

import java.util.Date;

/* A Kerberos time (seconds since the epoch, with microseconds); hands its DER form on to the JDK's KerberosTime. */
public class KerberosTime
{
    private long millis;
    /**
     * Holds only the microseconds below one millisecond: 0 to 999 for non-negative input.
     */
    private int micro;

    public KerberosTime()
    {
        this(System.currentTimeMillis());
    }

    public KerberosTime(long time)
    {
        millis = time;
    }

    /* The time now, or zero. */
    public KerberosTime(boolean initToNow)
    {
        this(initToNow ? System.currentTimeMillis() : 0L);
    }

    public KerberosTime(Date time)
    {
        this(time.getTime());
    }

    public static KerberosTime fromJdk(sun.security.krb5.internal.KerberosTime t)
    {
        if (t == null)
            return null;
        KerberosTime k = new KerberosTime(t.getTime());
        k.setMicroSeconds(t.getMicroSeconds());
        return k;
    }

    public sun.security.krb5.internal.KerberosTime toJdk()
    {
        return new sun.security.krb5.internal.KerberosTime(millis);
    }

    /* The JDK's form of a time that may be null. */
    public static sun.security.krb5.internal.KerberosTime toJdk(KerberosTime t)
    {
        return t == null ? null : t.toJdk();
    }

    public long getTime()
    {
        return millis;
    }

    public Date toDate()
    {
        return new Date(millis);
    }

    public int getMicroSeconds()
    {
        // For example, millis 5456 and micro 789 give 456 * 1000 + 789 = 456789.
        return (int)(millis % 1000L) * 1000 + micro;
    }

    public void setMicroSeconds(int usec)
    {
        // Keeps the whole seconds and then adds the millisecond part of usec, replacing any
        // milliseconds already below the second. For example, with millis 5123 and usec 456789,
        // millis becomes 5000 + 456 = 5456 and micro becomes 789.
        millis = millis / 1000L * 1000L + usec / 1000;
        micro = usec % 1000;
    }

    public int getSeconds()
    {
        return (int)(millis / 1000L);
    }

    public boolean isZero()
    {
        // Only the millisecond count is checked; micro is ignored.
        return millis == 0;
    }

    public boolean inClockSkew()
    {
        return toJdk().inClockSkew();
    }

    public boolean greaterThan(KerberosTime time)
    {
        return millis > time.millis;
    }

    public boolean greaterThanWRTClockSkew(KerberosTime time)
    {
        // Both times lose their sub-millisecond micro in conversion before the JDK compares them.
        return toJdk().greaterThanWRTClockSkew(time.toJdk());
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof KerberosTime && ((KerberosTime)obj).millis == millis;
    }

    @Override
    public int hashCode()
    {
        return Long.hashCode(millis);
    }

    @Override
    public String toString()
    {
        return toJdk().toGeneralizedTimeString();
    }
}
