/*
 * Defines the per-mechanism factory that makes name, credential and context elements;
 * Krb5MechFactory implements it for Kerberos. Contexts come three ways: from a peer name,
 * credential and lifetime; from a credential and a GSSContext; or from exported context bytes.
 */
package com.ibm.security.jgss.spi;

import java.security.Provider;
import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

/* Creates a mechanism's names, credentials and contexts; found through the provider key
   GssApiMechanism.<oid> and built with a GSSCaller. */
public interface MechanismFactory
{
    Oid getMechanismOid();

    Provider getProvider();

    Oid[] getNameTypes() throws GSSException;

    GSSNameSpi getNameElement(String nameStr, Oid nameType) throws GSSException;

    GSSNameSpi getNameElement(byte[] name, Oid nameType) throws GSSException;

    GSSCredentialSpi getCredentialElement(GSSNameSpi name, int initLifetime, int acceptLifetime, int usage)
        throws GSSException;

    GSSContextSpi getMechanismContext(GSSNameSpi peer, GSSCredentialSpi myCred, int lifetime)
        throws GSSException;

    GSSContextSpi getMechanismContext(GSSCredentialSpi myCred, GSSContext context) throws GSSException;

    GSSContextSpi getMechanismContext(byte[] exportedContext) throws GSSException;
}
