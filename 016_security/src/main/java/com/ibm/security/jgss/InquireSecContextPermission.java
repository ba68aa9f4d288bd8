package com.ibm.security.jgss;

import java.security.BasicPermission;

/* Permission to query an established context (ExtendedGSSContext.inquireSecContext); the name is the
   InquireType asked for. */
public final class InquireSecContextPermission extends BasicPermission
{
    private static final long serialVersionUID = 1L;

    public InquireSecContextPermission(String name)
    {
        super(name);
    }
}
