/*
 * Defines what a mechanism's credential element reports: its name, mechanism and provider, its
 * init and accept lifetimes, and whether it can initiate or accept. It also has dispose.
 * Krb5Credential implements it.
 */
package com.ibm.security.jgss.spi;

import java.security.Provider;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

/* A mechanism's credential element. */
public interface GSSCredentialSpi
{
    Provider getProvider();

    void dispose() throws GSSException;

    GSSNameSpi getName() throws GSSException;

    int getInitLifetime() throws GSSException;

    int getAcceptLifetime() throws GSSException;

    boolean isInitiatorCredential() throws GSSException;

    boolean isAcceptorCredential() throws GSSException;

    Oid getMechanism();
}
