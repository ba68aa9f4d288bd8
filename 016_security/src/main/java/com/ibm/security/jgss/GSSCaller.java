package com.ibm.security.jgss;

/* Who asks for a credential or context: the login a credential falls back to depends on it. */
public class GSSCaller
{
    public static final GSSCaller CALLER_UNKNOWN = new GSSCaller("UNKNOWN");
    public static final GSSCaller CALLER_INITIATE = new GSSCaller("INITIATE");
    public static final GSSCaller CALLER_ACCEPT = new GSSCaller("ACCEPT");

    private final String name;

    protected GSSCaller(String name)
    {
        this.name = name;
    }

    public String toString()
    {
        return "GSSCaller{" + name + "}";
    }
}
