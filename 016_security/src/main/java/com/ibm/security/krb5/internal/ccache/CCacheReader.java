package com.ibm.security.krb5.internal.ccache;

/* Marks the classes that read a credentials cache file. */
public interface CCacheReader
{
}
