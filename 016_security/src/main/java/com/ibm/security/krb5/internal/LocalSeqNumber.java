package com.ibm.security.krb5.internal;

/* The local sequence number of a security context, starting at a random value; the JDK's LocalSeqNumber. */
public class LocalSeqNumber extends sun.security.krb5.internal.LocalSeqNumber
{
    public LocalSeqNumber()
    {
    }

    public LocalSeqNumber(int start)
    {
        super(start);
    }
}
