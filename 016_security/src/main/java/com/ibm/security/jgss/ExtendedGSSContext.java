package com.ibm.security.jgss;

import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSException;

/* GSSContext with the queries of an established context and the delegation policy request. */
public interface ExtendedGSSContext extends GSSContext
{
    Object inquireSecContext(InquireType type) throws GSSException;

    void requestDelegPolicy(boolean state) throws GSSException;

    boolean getDelegPolicyState();
}
