package com.ibm.security.jgss;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.jgss.i18n.PropertyResource;
import com.ibm.security.jgss.spi.MechanismFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Iterator;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

/**
 * Models a single provider entry.
 */
final class ProviderListEntry {

    // Non-null
    private Provider provider = null;
    // Can be null (in which case, it presumably supports all mechs)
    private Oid mechanism = null;

    // Non-null cached mechs supported by provider
    private Oid [] supportedMechs = null;
    /**
     * Lazily created cache of loaded factories, at most one per supported mech, matched by each
     * factory's mechanism OID.
     */
    private ArrayList factories = null;

    private static Debug debug = new Debug();

    /**
     * Return provider entry.
     * @param provider Registered provider object.
     * @param mechanism Mech supported by provider.
     * @exception GSSException Thrown if the input provider is null
     */
    ProviderListEntry(Provider provider, Oid mechanism)
        throws GSSException
    {
	// Rejecting null here means getProvider never returns null for a constructed entry.
	if (provider == null) {
	    I18NException.throwGSSException(GSSException.BAD_MECH, 0,
		"NullProvider");
	}
        this.provider = provider;
        this.mechanism = mechanism;
    }

    /**
     * Return a string representation for the entry.
     * @return String representation.
     */
    public String toString() {
        PropertyResource gpr =
        	PropertyResource.getGeneralInstance();
        String prov = null;
        String mech = null;
        if (provider != null) {
            prov = provider.getName();
        }
        if (mechanism != null) {
            mech = mechanism.toString();
        }
        // A wildcard entry, whose mechanism is null, prints its mech as the Unknown text.
        if (prov == null || mech == null) {
            String unknown = gpr.getString("Unknown");
            if (prov == null) {
                prov = unknown;
            }
            if (mech == null) {
                mech = unknown;
            }
        }

        return gpr.getFormattedString(
            "ProviderListEntry", new String[] {prov, mech});
    }

    /**
     * Query underlying provider and return mechs that it supports.
     * The set of mechs supported by the provider may be a superset of
     * the mech associated with the entry.  For e.g., the provider
     * may export Kerberos v5 and SPNEGO, but the entry may only be
     * interested in registering SPNEGO.
     *
     * @return Oid[] representing supported mech(s).
     * @exception GSSException Thrown if the instance of this class does
     * not support the requested mech (thro the intervening provider).
     */
    Oid [] getSupportedMechs()
        throws GSSException
    {
        // Computed once and cached; a failure throws and caches nothing, so the next call queries
        // the provider again.
        if (supportedMechs == null) {
            Oid [] mechs = null;

            mechs = ProviderList.getProviderGssMechs(provider);

            if (mechs == null) {

                // Provider didn't support any mechs
                I18NException.throwGSSException(GSSException.BAD_MECH,
                    0,
                    "ProviderSupportsNoMech",
                    new String [] {provider.getName()});
            }

            // A wildcard entry takes every mech the provider exports; an explicit entry narrows
            // the set to its own mech.
            if (mechanism == null) {
                // Entry had null mechanism -- wildcard
                // associated with provider
                supportedMechs = mechs;
            } else {
                // Entry had an explicit mech.  Check if required mech is
                // among the supported ones.
                if (mechanism.containedIn(mechs)) {
                    supportedMechs = new Oid [] { mechanism };
                } else {
                    I18NException.throwGSSException(GSSException.BAD_MECH,
                        0, "UnsupportedMech",
                        new String [] {provider.getName(),
                            mechanism.toString()});
                }
            }
        }
        return supportedMechs;
    }

    /**
     * return Provider for this provider list entry.
     *
     * @return provider.
     */
    Provider getProvider() {
        return provider;
    }

    /**
     * return Mech for this entry, null if it is a generic provider entry.
     *
     * @return mechanism.
     */
    Oid getMechanism() {
        return mechanism;
    }

    /**
     * Check if the entry supports the input mech.
     *
     * @param mech The mech to query for.
     * @return True if supported; false otherwise.
     */
    boolean supportsMechanism(Oid mech)
        throws GSSException
    {
        // Throws, rather than returning false, when the provider exports no GSS mech or lacks the
        // entry's mech.
        Oid [] mechs = getSupportedMechs();
        return mech.containedIn(mechs);
    }

    /** @return The factory used for the mechanism. */
    MechanismFactory getFactory(Oid mech, GSSCaller caller)
        throws GSSException
    {
	debug.out(8,
		"Provider Entry: " + toString() + " get Factory for mech: " + 
			mech + " GSSCaller:");
	// just in case - make sure we support the mech
        if (!supportsMechanism(mech)) {

            // Indicates that provider and mechanism pair does not
            // exist -- do not throw exception since this is a
            // recoverable error
            return null;
        }

        /*
         * To support all i.e. null mech, providers, call
         * getSupportedMechs() to finalize set of mechs
         */
        Oid [] mechs = getSupportedMechs();
        if (mechs == null) {
            // Shouldn't happen since we already check this earlier
	    debug.out(8,
                "Provider does not support any mechs");
            return null;
        }

        // See if factory cache needs to be created
        if (factories == null) {
            // Worst case size
            factories = new ArrayList(mechs.length);
	    debug.out(8,
		"Created new (empty) factory list (size=" + mechs.length +
		") for provider " + provider);
        }

	// Search cached factories for a matching mech
	MechanismFactory factory = null;
	Oid factoryOid = null;
	Iterator iterator = factories.iterator();
	while (iterator.hasNext()) {
	    factory = (MechanismFactory) iterator.next();
	    if (factory == null) {
		continue;
	    }
	    factoryOid = factory.getMechanismOid();
	    // Loaded factories were checked to report the requested OID, so an OID match finds the
	    // right one.
	    if (factoryOid.equals(mech)) {
		return factory;
	    }
	}

	debug.out(8, "Loading factory");
	// Only a loaded factory is cached, so a failed load is tried again on the next call.
	if ((factory = loadFactoryImpl(provider, mech, caller)) != null) {
	    debug.out(8, "Loaded factory ok");
	    factories.add(factory);
	} else {
	    debug.out(8, "failed to load factory");
	}

	return factory;
    }

    static MechanismFactory loadFactoryImpl(Provider provider, Oid mech, GSSCaller caller)
        throws GSSException
    {
        // Null when the provider has no property for the mech.
        String className = getMechFactoryName(provider, mech);
        if (className == null) {
            I18NException.throwGSSException(GSSException.BAD_MECH, 0,
                "NoFactoryForMech",
                new String [] {mech.toString(), provider.getName()});
        }

        debug.out(8,
            "Factory class name for provider "
                + provider + " is " + className);

        try {
            Class<?> implClass = null;
            // The provider's own class loader finds factory classes shipped with it; a null loader
            // means the bootstrap loader, so Class.forName is used instead.
            ClassLoader cl = provider.getClass().getClassLoader();
            if (cl == null) {
                implClass = Class.forName(className);
            } else {
                implClass = cl.loadClass(className);
            }
            debug.out(8,
                "Prior to load");
	    // Each factory class needs a public constructor taking a GSSCaller.
	    Constructor<?> c = implClass.getConstructor(new Class[] {GSSCaller.class});
	    // The cast throws ClassCastException when the class is not a MechanismFactory.
	    MechanismFactory factory = (MechanismFactory) c.newInstance(new Object[]{caller});
            debug.out(8,
                "Done to load");
            Oid factoryOid = factory.getMechanismOid();
            // A factory must report the mech it was registered under, or the OID cache lookup
            // would return it for the wrong mech.
            if (!factoryOid.equals(mech)) {
                I18NException.throwGSSException(GSSException.BAD_MECH, 0,
                    "ProviderFactoryMechMismatch",
                    new String [] { className,
                                    factoryOid.toString(),
                                    mech.toString(),
                                    provider.getName()});
            }
            debug.out(8,
                "Loaded factory for provider " + provider );
	    return factory;
        } catch (ClassNotFoundException e) {
            I18NException.throwGSSException(GSSException.BAD_MECH, 0,
                "FactoryClassNotFound",
                new String [] {className, mech.toString(), e.toString()});
        } catch (SecurityException e) {
            I18NException.throwGSSException(GSSException.BAD_MECH, 0,
                "FactoryClassAccessError",
                new String [] {className, mech.toString(), e.toString()});
        } catch (IllegalAccessException e) {
            I18NException.throwGSSException(GSSException.BAD_MECH, 0,
                "FactoryClassAccessError",
                new String [] {className, mech.toString(), e.toString()});
        } catch (InstantiationException e) {
            I18NException.throwGSSException(GSSException.BAD_MECH, 0,
                "FactoryClassCreateError",
                new String [] {className, mech.toString(), e.toString()});
        } catch (ClassCastException e) {
            I18NException.throwGSSException(GSSException.BAD_MECH, 0,
                "NotMechFactory",
                new String [] {className, mech.toString(), e.toString()});
        } catch (NoSuchMethodException e) {
            I18NException.throwGSSException(GSSException.BAD_MECH, 0,
                "FactoryClassCreateError",
                new String [] {className, mech.toString(), e.toString()});
        } catch (IllegalArgumentException e) {
            I18NException.throwGSSException(GSSException.BAD_MECH, 0,
                "FactoryClassCreateError",
                new String [] {className, mech.toString(), e.toString()});
        } catch (InvocationTargetException e) {
            // InvocationTargetException carries whatever the factory constructor itself threw.
            I18NException.throwGSSException(GSSException.BAD_MECH, 0,
                "FactoryClassCreateError",
                new String [] {className, mech.toString(), e.toString()});
        }
        return null;
    }

    /* A simple utility method that retrieves the provider property
     * ("GssApiMechanism.<oid>") with the specified mechanism oid.  Note
     * that the property may be null.
     */
    static String getMechFactoryName(Provider provider, Oid mech) {
        // The key uses the OID's string form, the same form getMechOidFromProperty parses back out
        // of property keys.
        String key = "GssApiMechanism." + mech;
        return provider.getProperty(key);
    }
}
