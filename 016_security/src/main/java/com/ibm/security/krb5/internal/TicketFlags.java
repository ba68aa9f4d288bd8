/*
 * Adds two things to the JDK's ticket flags: a constructor from a boolean array, and a converter
 * that copies a JDK object's flags into this type.
 */
package com.ibm.security.krb5.internal;

/* The flags of a ticket; extends the JDK's TicketFlags. */
public class TicketFlags extends sun.security.krb5.internal.TicketFlags
{
    public TicketFlags()
    {
    }

    public TicketFlags(boolean[] flags)
    {
        // Only the first 32 entries are copied; extra entries are ignored, and a shorter array
        // sets no flags past its end.
        for (int i = 0; i < flags.length && i < 32; i++)
            set(i, flags[i]);
    }

    public static TicketFlags fromJdk(sun.security.krb5.internal.TicketFlags flags)
    {
        return flags == null ? null : new TicketFlags(flags.toBooleanArray());
    }
}
