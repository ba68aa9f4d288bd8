/*
 * Defines a mechanism's name element: comparison with another element, exported bytes, string form
 * and name type, mechanism, provider and an anonymity test.
 */
package com.ibm.security.jgss.spi;

import java.security.Provider;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

/* A mechanism's name element. */
public interface GSSNameSpi
{
    Provider getProvider();

    boolean equals(GSSNameSpi name) throws GSSException;

    byte[] export() throws GSSException;

    Oid getMechanism();

    String toString();

    boolean isAnonymousName();

    Oid getStringNameType();
}
