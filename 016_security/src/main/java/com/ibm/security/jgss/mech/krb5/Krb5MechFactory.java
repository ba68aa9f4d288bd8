/*
 * Creates the Kerberos V5 pieces GSS needs: Krb5Name for names, Krb5Credential for credentials and
 * Krb5Context for contexts, passing the arguments straight through. The GSSCaller given at
 * construction goes to every credential made. All instances share one static provider.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.GSSCaller;
import com.ibm.security.jgss.GSSManagerImpl;
import com.ibm.security.jgss.IBMJGSSProvider;
import com.ibm.security.jgss.spi.GSSContextSpi;
import com.ibm.security.jgss.spi.GSSCredentialSpi;
import com.ibm.security.jgss.spi.GSSNameSpi;
import com.ibm.security.jgss.spi.MechanismFactory;
import java.security.Provider;
import java.security.Security;
import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

/* The Kerberos V5 mechanism's factory, registered by IBMJGSSProvider. */
public final class Krb5MechFactory implements MechanismFactory
{
    /**
     * Set lazily by provider() and never cleared, so every factory returns the same instance.
     */
    private static Provider provider;
    private final GSSCaller caller;

    public Krb5MechFactory(GSSCaller caller)
    {
        this.caller = caller;
    }

    static synchronized Provider provider()
    {
        // The class lock makes concurrent first calls agree on one instance. An installed provider
        // of that name is preferred; otherwise a new, unregistered IBMJGSSProvider is used.
        if (provider == null) {
            provider = Security.getProvider("IBMJGSSProvider");
            if (provider == null)
                provider = new IBMJGSSProvider();
        }
        return provider;
    }

    static Oid getMech()
    {
        return GSSManagerImpl.MECH_TYPE_KRB5;
    }

    /* The security manager that checks service and delegation permissions: only when credentials
       come from the Subject (JAAS). */
    static SecurityManager getSecurityManagerIfJAAS()
    {
        return GSSManagerImpl.useSubjectCredsOnly() ? System.getSecurityManager() : null;
    }

    public Oid getMechanismOid()
    {
        return getMech();
    }

    public Provider getProvider()
    {
        return provider();
    }

    public Oid[] getNameTypes()
    {
        return Krb5Name.getSupportedNameTypes();
    }

    public GSSNameSpi getNameElement(String nameStr, Oid nameType) throws GSSException
    {
        return new Krb5Name(nameStr, nameType);
    }

    public GSSNameSpi getNameElement(byte[] name, Oid nameType) throws GSSException
    {
        return new Krb5Name(name, nameType);
    }

    public GSSCredentialSpi getCredentialElement(GSSNameSpi name, int initLifetime, int acceptLifetime,
        int usage) throws GSSException
    {
        // Lifetimes and usage are passed on unchecked, together with the caller stored at
        // construction.
        return new Krb5Credential(caller, name, initLifetime, acceptLifetime, usage);
    }

    public GSSContextSpi getMechanismContext(GSSNameSpi peer, GSSCredentialSpi myCred, int lifetime)
        throws GSSException
    {
        // The peer and credential must be this mechanism's own types; elements from another
        // mechanism fail the cast with a ClassCastException.
        return new Krb5Context((Krb5Name) peer, (Krb5Credential) myCred, lifetime);
    }

    public GSSContextSpi getMechanismContext(GSSCredentialSpi myCred, GSSContext context)
        throws GSSException
    {
        return new Krb5Context((Krb5Credential) myCred, context);
    }

    public GSSContextSpi getMechanismContext(byte[] exportedContext) throws GSSException
    {
        return new Krb5Context(exportedContext);
    }
}
