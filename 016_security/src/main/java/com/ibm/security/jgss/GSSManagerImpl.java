/*
 * Builds GSS names, credentials and contexts for a caller. The public create methods return
 * GSSNameImpl, GSSCredentialImpl and GSSContextImpl objects, and these call back into
 * createMechName, createMechCredential and createMechContext for each mechanism. Each callback
 * finds its mechanism factory through factory(), which looks up SPNEGO under the Kerberos OID. A
 * SPNEGO context is the one thing made here directly, as an SPNEGOContext given this manager's
 * caller. The caller passed to the constructor is shared by the ProviderList and by each SPNEGO
 * context this manager makes.
 */
package com.ibm.security.jgss;

import com.ibm.security.jgss.mech.spnego.SPNEGOContext;
import com.ibm.security.jgss.spi.GSSContextSpi;
import com.ibm.security.jgss.spi.GSSCredentialSpi;
import com.ibm.security.jgss.spi.GSSNameSpi;
import com.ibm.security.jgss.spi.MechanismFactory;
import java.security.Provider;
import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;

/* The GSS manager of this provider: names, credentials and contexts are built from the mechanism
   factories that the ProviderList finds. SPNEGO has no factory: its contexts are SPNEGOContexts,
   and its names and credentials are those of the default mechanism, which it negotiates. */
public class GSSManagerImpl extends GSSManager
{
    /**
     * Both OIDs are built at class load through oid(), so a malformed string would surface as an
     * IllegalStateException during class initialisation rather than as a checked GSSException.
     */
    public static final Oid MECH_TYPE_KRB5 = oid("1.2.840.113554.1.2.2");
    public static final Oid MECH_TYPE_SPNEGO = oid("1.3.6.1.5.5.2");
    /**
     * Length of the property prefix under which IBMJGSSProvider registers its factory,
     * "GssApiMechanism.", which is 16.
     */
    static final int GSS_PROVIDER_PROPERTY_PREFIX_LEN = "GssApiMechanism.".length();

    /**
     * Supplies the factories and the mechanism list, and is built with the same caller this
     * manager keeps.
     */
    private final ProviderList list;
    /**
     * Handed to each SPNEGOContext this manager creates.
     */
    private final GSSCaller caller;

    public GSSManagerImpl() throws GSSException
    {
        // A manager with no specific caller uses CALLER_UNKNOWN.
        this(GSSCaller.CALLER_UNKNOWN);
    }

    public GSSManagerImpl(GSSCaller caller) throws GSSException
    {
        this.caller = caller;
        list = new ProviderList(caller);
    }

    /**
     * Turns the checked GSSException into an unchecked one so that OID constants can be set in
     * field declarations.
     */
    static Oid oid(String s)
    {
        try {
            return new Oid(s);
        } catch (GSSException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Kerberos is used when a credential or canonicalize call names no mechanism, and its factory
     * also serves SPNEGO names and credentials.
     */
    public static Oid getDefaultMech()
    {
        return MECH_TYPE_KRB5;
    }

    static Oid getDefaultMechOid()
    {
        return MECH_TYPE_KRB5;
    }

    /* Whether credentials come from the Subject alone (javax.security.auth.useSubjectCredsOnly,
       true unless set to false). */
    public static boolean useSubjectCredsOnly()
    {
        // Only the value false, in any letter case, turns this off. Unset gives true, "FALSE"
        // gives false and "no" gives true.
        return !"false".equalsIgnoreCase(System.getProperty("javax.security.auth.useSubjectCredsOnly"));
    }

    /* Whether a credential may also be looked for outside the Subject (ticket cache, keytab). */
    public static boolean useAllCreds()
    {
        // Boolean.getBoolean is true only when the property equals "true", ignoring case, so an
        // unset property gives false.
        return Boolean.getBoolean("com.ibm.security.jgss.useAllCreds");
    }

    private MechanismFactory factory(Oid mech) throws GSSException
    {
        // SPNEGO is looked up as Kerberos, so SPNEGO name types, names and credentials come from
        // the Kerberos factory. A mechanism with no factory raises BAD_MECH.
        MechanismFactory f = list.getFactory(mech.equals(MECH_TYPE_SPNEGO) ? getDefaultMech() : mech);
        if (f == null)
            throw new GSSException(GSSException.BAD_MECH);
        return f;
    }

    public Oid[] getMechs()
    {
        Oid[] mechs = list.getMechs();
        // SPNEGO is added only when the providers offer Kerberos and don't already list SPNEGO,
        // and a null list is returned as is. For example, [krb5] becomes [krb5, spnego], while
        // [krb5, spnego] or a list without krb5 is returned unchanged.
        if (mechs == null || !getDefaultMech().containedIn(mechs) || MECH_TYPE_SPNEGO.containedIn(mechs))
            return mechs;
        Oid[] all = java.util.Arrays.copyOf(mechs, mechs.length + 1);
        all[mechs.length] = MECH_TYPE_SPNEGO;
        return all;
    }

    public Oid[] getNamesForMech(Oid mech) throws GSSException
    {
        return factory(mech).getNameTypes();
    }

    public Oid[] getMechsForName(Oid nameType)
    {
        // Answered by the ProviderList alone, so SPNEGO is not appended here as it is in getMechs.
        return list.getMechs(nameType);
    }

    public GSSName createName(String nameStr, Oid nameType) throws GSSException
    {
        return new GSSNameImpl(this, nameStr, nameType);
    }

    public GSSName createName(byte[] name, Oid nameType) throws GSSException
    {
        return new GSSNameImpl(this, name, nameType);
    }

    public GSSName createName(String nameStr, Oid nameType, Oid mech) throws GSSException
    {
        // The result is a new mechanism name for mech, and canonicalize maps a null mech to
        // Kerberos.
        return createName(nameStr, nameType).canonicalize(mech);
    }

    public GSSName createName(byte[] name, Oid nameType, Oid mech) throws GSSException
    {
        return createName(name, nameType).canonicalize(mech);
    }

    public GSSNameImpl createName(GSSNameSpi element) throws GSSException
    {
        return new GSSNameImpl(this, element);
    }

    GSSNameSpi createMechName(String nameStr, byte[] name, Oid nameType, Oid mech) throws GSSException
    {
        MechanismFactory f = factory(mech);
        // GSSNameImpl passes a non-null nameStr or a non-null name, never both, and the string
        // form is used whenever it is non-null.
        return nameStr != null ? f.getNameElement(nameStr, nameType) : f.getNameElement(name, nameType);
    }

    public GSSCredential createCredential(int usage) throws GSSException
    {
        // Default name and lifetime; the null mechanism becomes Kerberos in the overload called.
        return createCredential(null, GSSCredential.DEFAULT_LIFETIME, (Oid) null, usage);
    }

    public GSSCredential createCredential(GSSName name, int lifetime, Oid mech, int usage)
        throws GSSException
    {
        // A single mechanism is wrapped in a one-element array, so GSSCredentialImpl always
        // receives an array.
        return new GSSCredentialImpl(this, name, lifetime, new Oid[] {mech == null ? getDefaultMech() : mech},
            usage);
    }

    public GSSCredential createCredential(GSSName name, int lifetime, Oid[] mechs, int usage)
        throws GSSException
    {
        // A null array means the default mechanism alone.
        return new GSSCredentialImpl(this, name, lifetime, mechs == null ? new Oid[] {getDefaultMech()} : mechs,
            usage);
    }

    public GSSCredential createCredential(GSSCredentialSpi element) throws GSSException
    {
        return new GSSCredentialImpl(this, element);
    }

    public GSSCredentialSpi createMechCredential(GSSNameSpi name, int initLifetime, int acceptLifetime,
        int usage, Oid mech) throws GSSException
    {
        // A SPNEGO request gets a Kerberos credential element through factory().
        return factory(mech).getCredentialElement(name, initLifetime, acceptLifetime, usage);
    }

    public GSSContext createContext(GSSName peer, Oid mech, GSSCredential cred, int lifetime)
        throws GSSException
    {
        return new GSSContextImpl(this, peer, mech, cred, lifetime);
    }

    public GSSContext createContext(GSSCredential cred) throws GSSException
    {
        return new GSSContextImpl(this, cred);
    }

    public GSSContext createContext(byte[] interProcessToken) throws GSSException
    {
        return new GSSContextImpl(this, interProcessToken);
    }

    public GSSContextSpi createMechContext(GSSNameSpi peer, GSSCredentialSpi cred, int lifetime, Oid mech)
        throws GSSException
    {
        // SPNEGO has no factory, so its context is constructed here and given this manager's
        // caller before it is returned.
        if (mech.equals(MECH_TYPE_SPNEGO)) {
            SPNEGOContext context = new SPNEGOContext(peer, cred, lifetime);
            context.setCaller(caller);
            return context;
        }
        return factory(mech).getMechanismContext(peer, cred, lifetime);
    }

    public GSSContextSpi createMechContext(GSSCredentialSpi cred, Oid mech, GSSContext context)
        throws GSSException
    {
        if (mech.equals(MECH_TYPE_SPNEGO)) {
            SPNEGOContext spnego = new SPNEGOContext(cred, context);
            spnego.setCaller(caller);
            return spnego;
        }
        return factory(mech).getMechanismContext(cred, context);
    }

    public GSSContextSpi createMechContext(GSSCredentialSpi cred, Oid mech) throws GSSException
    {
        // Delegates with a null GSSContext.
        return createMechContext(cred, mech, null);
    }

    public void addProviderAtFront(Provider p, Oid mech) throws GSSException
    {
        // Both add methods change the list that every later factory lookup of this manager
        // consults.
        list.addAtFront(p, mech);
    }

    public void addProviderAtEnd(Provider p, Oid mech) throws GSSException
    {
        list.addAtEnd(p, mech);
    }
}
