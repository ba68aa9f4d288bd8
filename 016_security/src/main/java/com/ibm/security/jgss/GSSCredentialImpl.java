/*
 * Holds one credential element per mechanism OID, in the order added, each created through
 * GSSManagerImpl. The credential keeps a single usage field. One constructor builds an element per
 * requested mechanism through add; the other wraps one existing element and derives the usage from
 * that element's flags. Per-mechanism queries go through element(), which throws BAD_MECH for a
 * mechanism not held. dispose releases every element and empties the map, after which getName()
 * throws NO_CRED.
 */
package com.ibm.security.jgss;

import com.ibm.security.jgss.spi.GSSCredentialSpi;
import com.ibm.security.jgss.spi.GSSNameSpi;
import java.util.LinkedHashMap;
import java.util.Map;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;

/* A GSS credential: one mechanism element per mechanism, all for the same usage. */
public class GSSCredentialImpl implements GSSCredential
{
    private final GSSManagerImpl manager;
    /**
     * Insertion order makes getName() use the first mechanism added and fixes the order getMechs
     * returns.
     */
    private final Map<Oid, GSSCredentialSpi> elements = new LinkedHashMap<Oid, GSSCredentialSpi>();
    private int usage;

    GSSCredentialImpl(GSSManagerImpl manager, GSSName name, int lifetime, Oid[] mechs, int usage)
        throws GSSException
    {
        this.manager = manager;
        this.usage = usage;
        // The same lifetime is used for initiating and accepting, and a mechanism listed twice
        // makes add throw DUPLICATE_ELEMENT.
        for (int i = 0; i < mechs.length; i++)
            add(name, lifetime, lifetime, mechs[i], usage);
    }

    GSSCredentialImpl(GSSManagerImpl manager, GSSCredentialSpi element) throws GSSException
    {
        this.manager = manager;
        // For example, an element that both initiates and accepts gives INITIATE_AND_ACCEPT, one
        // that only initiates gives INITIATE_ONLY, and any other gives ACCEPT_ONLY.
        this.usage = element.isInitiatorCredential()
            ? (element.isAcceptorCredential() ? INITIATE_AND_ACCEPT : INITIATE_ONLY) : ACCEPT_ONLY;
        elements.put(element.getMechanism(), element);
    }

    /* The element for the mechanism that serves the usage, or null. */
    public GSSCredentialSpi getCred(Oid mech, int usage) throws GSSException
    {
        GSSCredentialSpi element = elements.get(mech);
        if (element == null)
            return null;
        boolean init = element.isInitiatorCredential(), accept = element.isAcceptorCredential();
        // The flags must match exactly: INITIATE_ONLY wants an element that initiates but does not
        // accept, so a two-way element is refused for it. Any usage other than the two single ones
        // needs both flags.
        if (usage == INITIATE_ONLY ? init && !accept : usage == ACCEPT_ONLY ? accept && !init : init && accept)
            return element;
        return null;
    }

    private GSSCredentialSpi element(Oid mech) throws GSSException
    {
        GSSCredentialSpi element = elements.get(mech);
        if (element == null)
            throw new GSSException(GSSException.BAD_MECH);
        return element;
    }

    public void dispose() throws GSSException
    {
        for (GSSCredentialSpi element : elements.values())
            element.dispose();
        elements.clear();
    }

    public GSSName getName() throws GSSException
    {
        if (elements.isEmpty())
            throw new GSSException(GSSException.NO_CRED);
        return getName(elements.keySet().iterator().next());
    }

    public GSSName getName(Oid mech) throws GSSException
    {
        GSSNameSpi name = element(mech).getName();
        // An element without a name yields null rather than a created name.
        return name == null ? null : manager.createName(name);
    }

    public int getRemainingLifetime() throws GSSException
    {
        // Starts at INDEFINITE_LIFETIME and takes the minimum over the sides the usage covers. For
        // example, init 300 and accept 600 under INITIATE_AND_ACCEPT give 300, and no elements
        // gives INDEFINITE_LIFETIME.
        int least = INDEFINITE_LIFETIME;
        for (Oid mech : elements.keySet()) {
            int init = usage == ACCEPT_ONLY ? INDEFINITE_LIFETIME : getRemainingInitLifetime(mech);
            int accept = usage == INITIATE_ONLY ? INDEFINITE_LIFETIME : getRemainingAcceptLifetime(mech);
            least = Math.min(least, Math.min(init, accept));
        }
        return least;
    }

    public int getRemainingInitLifetime(Oid mech) throws GSSException
    {
        return element(mech).getInitLifetime();
    }

    public int getRemainingAcceptLifetime(Oid mech) throws GSSException
    {
        return element(mech).getAcceptLifetime();
    }

    public int getUsage() throws GSSException
    {
        return usage;
    }

    public int getUsage(Oid mech) throws GSSException
    {
        // Called only to throw BAD_MECH for an unknown mechanism; the usage is the same for every
        // element.
        element(mech);
        return usage;
    }

    public Oid[] getMechs() throws GSSException
    {
        return elements.keySet().toArray(new Oid[0]);
    }

    public void add(GSSName name, int initLifetime, int acceptLifetime, Oid mech, int usage)
        throws GSSException
    {
        // Checked before anything is created, so a duplicate leaves the existing element in place.
        if (elements.containsKey(mech))
            throw new GSSException(GSSException.DUPLICATE_ELEMENT);
        // A foreign GSSName is rebuilt through the manager from its string and type, then narrowed
        // to a mechanism name. For SPNEGO the default mechanism's name is used, and a null name
        // stays null.
        GSSNameSpi mechName = name == null ? null
            : ((GSSNameImpl) (name instanceof GSSNameImpl ? name
                : manager.createName(name.toString(), name.getStringNameType()))).getMechName(
                    mech.equals(GSSManagerImpl.MECH_TYPE_SPNEGO) ? GSSManagerImpl.getDefaultMech() : mech);
        elements.put(mech, manager.createMechCredential(mechName, initLifetime, acceptLifetime, usage, mech));
    }

    public boolean equals(Object other)
    {
        // Equality compares only the element maps and ignores the manager and usage.
        return other instanceof GSSCredentialImpl && ((GSSCredentialImpl) other).elements.equals(elements);
    }

    public int hashCode()
    {
        return elements.hashCode();
    }

    public String toString()
    {
        return "GSSCredential " + elements.values();
    }
}
