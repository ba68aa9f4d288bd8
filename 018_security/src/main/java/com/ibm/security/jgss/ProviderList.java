package com.ibm.security.jgss;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.jgss.i18n.PropertyResource;
import com.ibm.security.jgss.spi.MechanismFactory;

import java.security.AccessController;
import java.security.PrivilegedExceptionAction;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

/**
 * Contains the list of registered providers and the associated methods.
 */
final class ProviderList {    
	

    /**
     * Fetched once at class initialization; init uses it to test whether system providers cover it
     * and to key the default provider's entry.
     */
    private static final Oid defaultMechOid =
	GSSManagerImpl.getDefaultMechOid();
    /**
     * Static, so every list shares one default provider; loadDefaultProvider keeps the first
     * successful load.
     */
    private static Provider defaultProvider = null;
    private static Debug debug = new Debug();
    // Initial capacity of list
	private static final int defaultInitSize = 4;
    // Provider entries
	private ProviderListEntry [] list = null;
    // Number of entries (used when inserting/deleting)
	private int count = 0;
    // Environment
	private final GSSCaller caller;

	/**
	 * Loads providers and sets up the list for searching.
	 * @param caller The caller passed on to the mechanism factories.
	 */
	public ProviderList(GSSCaller caller) throws GSSException {
		this.caller = caller;
		// Set size of caller's list
		init(defaultInitSize);
	}

    /**
     * Initialize provider list.  Creates the list of providers with
     * explicit oids.
     * @param size Initial size of list if the default provider is used.
     */
    private void init(int size)
	throws GSSException
    {
	// System providers come first, in security preference order; the returned array holds one
	// entry per provider and mech pair, with no empty slots.
	list = addSystemGssProviders();

	if (list == null) {
	    debug.out(8,
			"No system providers found/added; installing default provider");
	    // Try to load the default provider and if it exists,
	    // add at the start of the list
	    loadDefaultProvider();
	    if (defaultProvider == null) {
		I18NException.throwGSSException(GSSException.FAILURE, 0,
		    "NoProvidersLoaded");
	    }
	    // Only this path uses the initial size; slot 0 takes the default provider and the other
	    // slots stay empty for later additions.
	    list = new ProviderListEntry[size];
	    ProviderListEntry defaultMechEntry =
		new ProviderListEntry(defaultProvider, defaultMechOid);
	    list[0] = defaultMechEntry;
	    count = 1;
	} else {
	    // The system array is exactly full, so count equals its length and the next addition must
	    // grow it.
	    count = list.length;
	    debug.out(8,
			count + " system providers found/added");

	    /*
	     * Check to see if provider(s) contain the
	     * default mechanism oid.  If defaultProvider
	     * exists (non-null), then try to add it.
	     * Add it at the end so we don't override
	     * any existing provider.
	     */
	    Oid[] systemMechs = getMechs();
	    // The default provider is appended only when no system provider exports the default mech,
	    // so system providers keep precedence.
	    if (defaultMechOid.containedIn(systemMechs)) {
		// Default provider is in list already
		return;
	    }
	    debug.out(8,
			"No system provider supports the default mechanism; " +
			"installing default provider");
	    loadDefaultProvider();
	    if (defaultProvider != null) {
		ProviderListEntry defaultMechEntry =
		    new ProviderListEntry(defaultProvider, defaultMechOid);
		// The list is full here, so grow it with no leading gap and append at the old count.
		expandList(false);
		list[count++] = defaultMechEntry;
	    }
	}
    }

	/** Return the number of entries in the list.  */
	int getCount() {
		return count;
	}

	/** Return the size of the list including empty entries. */
	int getSize() {
		return (list == null ? 0 : list.length);
	}

    /**
     * Add a provider and mech pair at the front of the list.
     * @param provider The provider to add.
     * @param mechanism The mech associated with the provider.
     * @exception GSSException Thrown if the input provider is null
     */
    synchronized void addAtFront(Provider provider, Oid mechanism)
	throws GSSException
    {
	if (provider == null) {
	    I18NException.throwGSSException(GSSException.BAD_STATUS, 0,
		"NullProvider");
	}

	// Removing the pair first keeps it unique; freeSlot is the first slot this removal emptied, or
	// -1 if nothing matched.
	int freeSlot = removeAllEntries(provider, mechanism);

	// Count equal to the length means nothing was removed and there are no holes, so
	// expandList(true) moves every entry one slot right and frees slot 0.
	if (count == list.length) {
		// Reached capacity -- expand list
		expandList(true);
	} else if (count > 0) {
		/*
		 * Left-shift up to first empty slot
		 * which is start of list or one of
		 * the open slots made available by
		 * operations that removed providers.
		 */
		if (freeSlot < 0) {
			// Nothing was removed, so entries are taken as packed in [0, count). Example: count 2
			// in a list of 4 moves slot 1 to 2 and slot 0 to 1, freeing slot 0.
			freeSlot = count;
		}
		// Left-shift contents up to first slot
		int j = 0;
		// The j++ >= 0 test is always true; it only counts each move in j, which the compaction
		// below compares with count.
		for (int k = freeSlot; ((k > 0) && (j++ >= 0)); k--) {
			list[k] = list[k-1];
		}
		/*
		 * If we were left-shifting due to
		 * widely scattered multiple open
		 * slots, then the last shift will
		 * have caused more entries to be
		 * left of what is currently the
		 * first empty slot (slot 0 or freeSlot),
		 * so find the first free slot
		 * from current position, and
		 * squeeze the contents towards
		 * position 0 from this free slot.
		 * Repeat as often as necessary until
		 * all entries have been shifted up.
		 */
		while (j < count &&
			(freeSlot = getFreeSlot(++freeSlot)) > 0) {
			// Pull each later non-null entry down into the hole at freeSlot and the slots after
			// it, until count entries are placed or the array ends.
			for (int k = freeSlot, i = k + 1;
			     i < list.length && j < count;
			     i++) {
				if (list[i] != null) {
					list[k++] = list[i];
					list[i] = null;
					j++;
				}
			}
		}
	}

	// Slot 0 is free on every path: shifted, left vacant by expansion, or unused because count was
	// 0.
	list[0] = new ProviderListEntry(provider, mechanism);
	count++;
	debug.out(8,
	    "Added {" + list[0] + "} at front");
    }

	/*
	 * Returns the first empty slot from
	 * the input offset or -1 if one does
	 * not exist
	 */
	private int getFreeSlot(int offset) {
		// Returns the first null slot at or after offset only if a non-null entry lies beyond it;
		// trailing nulls do not count. Example: for {A, null, B, null}, offset 0 gives 1 and
		// offset 2 gives -1.
		int i = offset;
		if (i >= list.length) {
			// Reached the end without finding
			return -1;
		}
		// Move to first empty slot at or after offset
		for (; i < list.length && list[i] != null; i++) {
		}
		// Hold onto this slot
		int ret= i;
		/*
		 * Search forward for a non-empty slot
		 * If not found, then no free slot
		 * exists from the input offset to the
		 * end of the array else return index
		 * of free slot
		 */
		for (; i < list.length && list[i] == null; i++) {
		}
		if (i < list.length) {
			debug.out(8,
				"Found a free slot at " + ret);
			return ret;
		} else {
			// No free slots
			return -1;
		}
	}

    /**
     * Add a provider and mech pair at the end of the list.
     * @param provider The provider to add.
     * @param mechanism The mech associated with the provider.
     * @exception GSSException Thrown if the input provider is null
     */
    synchronized void addAtEnd(Provider provider, Oid mechanism)
	throws GSSException
    {
	if (provider == null) {
	    I18NException.throwGSSException(GSSException.BAD_STATUS, 0,
		"NullProvider");
	}

	// Check if provider and mech pair exists
	if (exists(provider, mechanism)) {
	    return;
	}

	// Check if already contained as wildcard
	if (mechanism != null && exists(provider, null)) {
	    // A {provider, null} entry already stands for every mech of this provider.
	    return;
	}

	int slot = -1;
	// Reuse the first hole left by earlier removals before growing the array.
	for (int i = 0; i < list.length; i++) {
	    if (list[i] == null) {
		slot = i;
		break;
	    }
	}
	if (slot < 0) {
	    // No hole means count equals the length, so expandList copies every entry and the old
	    // length is the first new slot.
	    slot = list.length;
	    expandList(false);
	}
	list[slot] = new ProviderListEntry(provider, mechanism);
	count++;
	debug.out(8, "Added {" + list[slot] +
	    "} at " + slot);
    }

	/*
	 * Remove all instances of the provider and
	 * return the first slot where it was found,
	 * if at all.
	 */
	private int removeAllEntries(Provider provider,
						Oid mechanism) {
		// Providers are compared by reference, not equals, here and in exists.
		int firstEmptiedSlot = -1;
		/*
		 * Check if mech exists as a wildcard.  This
		 * can be done by checking whether the entry is
		 * of the form {provider, null} and if the input
		 * provider matches the one in the entry.
		 */
		if (mechanism == null) {
			/*
			 * Since the input mech is a wildcard, remove all
			 * entries for the provider
			 */
			for (int i = 0; i < list.length; i++) {
				if (list[i] != null &&
				    (list[i].getProvider() == provider)) {
					debug.out(8,
					    "Removing {" + list[i] + "} at " + i);
					// A wildcard removal drops every entry of the provider, whatever its mech, and
					// reports the lowest emptied slot.
					list[i] = null;
					count--;
					if (firstEmptiedSlot == -1) {
						firstEmptiedSlot = i;
					}
				}
			}
		} else {
			for (int i = 0; i < count; i++) {
				if (list[i] == null) {
					continue;
				}
				Provider lp = list[i].getProvider();
				Oid lm = list[i].getMechanism();
				// An explicit mech removes only the exact pair; a {provider, null} entry stays.
				if (lm != null && lm.equals(mechanism) &&
				    lp == provider) {
					debug.out(8,
					    "Removing {" + list[i] + "} at " + i);
					//  Exists so delete
					list[i] = null;
					count--;
					firstEmptiedSlot = i;
					// Additions keep each pair unique, so the first match is the only one.
					break;
				}
			}
		}

		return firstEmptiedSlot;
	}

    /**
     * Return the list of providers and mechs.
     */
    ProviderListEntry [] getProviders() {
	// Returns the backing array itself, holes and spare capacity included, so later changes show
	// through it.
	return list;
    }

    /**
     * Check if a provider/mech pair exists in the list.
     * @param provider The provider to search for.
     * @param mechanism The mech to search for.
     */
    boolean exists(Provider provider, Oid mechanism) {
	if (mechanism == null) {
	    // Check if mech exists as a wildcard.  This
	    // can be done by checking whether the entry is
	    // of the form {provider, null} and if the input
	    // provider matches the one in the entry.
	    for (int i = 0; i < count; i++) {
		if (list[i] == null) {
		    continue;
		}
		Provider lp = list[i].getProvider();
		Oid lm = list[i].getMechanism();
		// A wildcard query matches only a {provider, null} entry, not an explicit pair of the same
		// provider.
		if (lm == null && lp == provider) {
		    debug.out(8,
			"{" + list[i] + "} exists at " + i);
		    return true;
		}
	    }
	    // No wildcard exists
	    return false;
	}

	for (int i = 0; i < count; i++) {
	    if (list[i] == null) {
		continue;
	    }
	    Provider lp = list[i].getProvider();
	    Oid lm = list[i].getMechanism();
	    // An explicit query never matches a wildcard entry; addAtEnd checks the wildcard
	    // separately.
	    if (lm != null && lm.equals(mechanism) &&
		lp == provider) {
		debug.out(8,
		    "{" + list[i] + "} exists at " + i);
		return true;
	    }
	}
	return false;
    }

	/* 
	 * Expands size of list. Grows by a factor of 2
	 * until it reaches defaultInitSize entries, at
	 * which point it grows by 1.5.
	 */
	private void expandList(boolean leaveFirstSlotVacant) {
		int newSize;
		// Example: lengths 1 and 2 double to 2 and 4; length 4 grows to 6 and length 5 to 7, the
		// product being truncated.
		if (list.length < defaultInitSize) {
			newSize = list.length * 2;
		} else {
			newSize = (int)(list.length * 1.5d);
		}
		debug.out(8,
			"Expanding provider list from " +
			list.length + " to " + newSize);
		ProviderListEntry [] temp =
			new ProviderListEntry[newSize];
		int j = 0;
		if (leaveFirstSlotVacant) {
	    	/*
	     		* Leave first slot empty
	     		* to be used by the calling
	     		* method
	     		*/
	    	j = 1;
		}
		// Copies only [0, count), which is every entry because both callers expand a list with no
		// holes.
		for (int i = 0; i < count; j++, i++) {
	    	temp[j] = list[i];
		}
		list = temp;
	}

    /**
     * @return String representation of all entries (in order) in the
     * list.
     */
    public String toString() {
        PropertyResource gpr =
        PropertyResource.getGeneralInstance();
        StringBuffer buffer = new StringBuffer(
            gpr.getFormattedString("ProviderListStart", new Integer[] {new Integer(count)}));

        if (count == 0) {
            buffer.append(gpr.getString("ProviderListEnd"));
            return buffer.toString();
        }

        // Only the first count slots are printed; an empty one prints as the None text.
        for (int i = 0; i < count; i++) {
                buffer.append("\n\t[" + i + "]\t");
                if (list[i] == null) {
                    buffer.append(gpr.getString("None"));
                } else {
                    buffer.append(list[i].toString());
                }
        }
        buffer.append(gpr.getString("ProviderListEnd"));
        return buffer.toString();
    }

    /**
     * @return An array containing the set of mech oids contained
     * in all providers; null if no mechs are supported.
     */
    Oid [] getMechs() {

        // Sanity check: make sure we have atleast one provider
        if (list.length <= 0) {
            debug.out(8,
                "getMechs: no provider registered, returning null");
            return null;
        }

        Vector mechs = new Vector();
        Oid [] temp = null;

	// An entry whose provider fails to report its mechs is skipped rather than failing the whole
	// query.
	for (int i = 0; i < count && i < list.length; i++) {

            // Get all mechs exported by this provider
            // Skip over providers that don't have any mechs
            // configured

            try {
                temp = list[i].getSupportedMechs();
            } catch (Exception exc) {
                // Ignore provider/mech entries that we fail to load
                continue;
            }

            if (temp == null) {
                debug.out(8,
                    "getMechs: no mechanisms supported by provider " +
                    list[i]);
                continue;
            }

            Provider prov = null;
            if (debug.on(8)) {
                prov = list[i].getProvider();
                if (prov != null) {
                    debug.out(8,
                        "getMechs: Mechanism(s) supported by provider " +
                        prov.getName());
                }
            }

            // Add to a list of mechs to be returned -- exclude duplicates
            for (int j = 0; j < temp.length; j++) {
                if (prov != null) {
                    debug.out(8,
                        "\t" + temp[j]);
                }
                // Vector.contains uses Oid.equals, so each mech appears once, in the order first
                // met in list order.
                if (!mechs.contains(temp[j])) {
                    mechs.addElement(temp[j]);
                }
            }
        }

        Oid [] ret = null;
        if (mechs.size() > 0) {
            ret = (Oid[]) mechs.toArray(new Oid[0]);
            if (debug.on(8)) {
                debug.out(8,
                    "getMechs: " + ret.length + " unique mechanism(s) found");
                for (int k = 0; k < ret.length; k++) {
                    debug.out(8,
                        "\t" + "[" + k + "]: " + ret[k]);
                }
            }
        } else {
            debug.out(8,
                "getMechs: no mechs found");
        }
        // Null, not an empty array, when no entry yields a mech.
        return ret;
    }

    /**
     * @param nameType The name type for which to search.
     * @return An array of oids representing mechs that support the
     * input name type; null if no such names are supported.
     */
    Oid [] getMechs(Oid nameType) {

        if (nameType == null) {
            I18NException.throwIllegalArgumentException(
                "NullNameType");
        }

        Oid [] allMechs = getMechs();
        if (allMechs == null) {
          return null;
        }
        Oid [] names = null;
        Vector mechs = new Vector();

        for (int i = 0; i < allMechs.length; i++) {
            names = getNamesForMech(allMechs[i]);
            // A mech is kept only when its factory lists the name type; mechs with no loadable
            // factory drop out.
            if (names != null && nameType.containedIn(names)) {
              mechs.add(allMechs[i]);
            }
          }
        Oid [] ret = null;
        if (mechs.size() > 0) {
            ret = (Oid[]) mechs.toArray(new Oid[0]);
            if (debug.on(8)) {
                debug.out(8,
                    "getMechs: found " + ret.length + " unique mechanism(s)" +
                    " that support name type " + nameType);
                for (int k = 0; k < ret.length; k++) {
                    debug.out(8,
                        "\t" + "[" + k + "]: " + ret[k]);
                }
            }
        } else {
            debug.out(8,
                "getMechs: found no mechs that support name type " +
                nameType);
        }
        return ret;
    }

    /**
     * Name types come from the first factory in list order; any failure yields null, not an
     * exception.
     */
    Oid [] getNamesForMech(Oid mech) {
        try {
            MechanismFactory factory = getFactory(mech);
            if (factory == null) { return null; }
            return factory.getNameTypes();
       } catch (Exception exc) {
	    // ignore
	}
	return null;
    }

    /*
     * Go through the list of currently installed
     * providers (ordered by preference) and return
     * only those which have mechs that are
     * backed by GSS providers.
     */
    ProviderListEntry[] addSystemGssProviders() {
        Provider [] sysProviders = Security.getProviders();

	if (sysProviders == null) {
	    debug.out(8, "No system providers");
	    return null;
	}

	debug.out(8,
	    	"Number of system providers=" + sysProviders.length);

	/*
	 * Find all Gss providers and populate a
	 * list of ProviderListEntry
	 */
	ArrayList sysList = new ArrayList();
	Oid [] mechs = null;
	for (int i = 0; i < sysProviders.length; i++) {
		// A provider exporting several GSS mechs yields one entry per mech, so each pair can be
		// searched or removed alone.
		mechs = getProviderGssMechs(sysProviders[i]);
		if (mechs == null) {
	    		continue;
		}
		for (int k = 0; k < mechs.length; k++) {
	    		try {
	        		sysList.add(new ProviderListEntry(sysProviders[i],
		    		mechs[k]));
	    		} catch (Exception exc) {
	        		// ignore
	    		}
		}
	}

	if (sysList.size() > 0) {
		/*
		 * Allocate only as much space in the caller's
		 * list as needed
		 */
		return (ProviderListEntry[])
	    			sysList.toArray(new ProviderListEntry[0]);
	}
	// Null rather than an empty array, so init falls back to the default provider.
	return null;
    }

    /*
     * Extract Gss mechs from this provider
     */
    static Oid [] getProviderGssMechs(Provider p) {

	if (p == null) {
	    return null;
	}

	// Every property key is scanned; only "GssApiMechanism." keys produce a mech, and the
	// enumeration order is not defined.
	Enumeration keys = p.keys();
	if (keys == null) {
	    return null;
	}
	ArrayList mechs = new ArrayList();
	String property = null;
	Oid mechOid = null;

	while (keys.hasMoreElements()) {
	    property = (String) keys.nextElement();
	    mechOid = getMechOidFromProperty(property);
	    if (mechOid != null && !mechs.contains(mechOid)) {
		mechs.add(mechOid);
	    }
	}

	if (mechs.size() > 0) {
	    return (Oid []) mechs.toArray(new Oid[0]);
	}
	return null;
    }

    /*
     * Extract Mech oid out of the provider property key
     */
    static Oid getMechOidFromProperty(String key) {
	Oid mechOid = null;

	if (key == null) {
	    return null;
	}

	if (key.startsWith("GssApiMechanism.")) {
	    String mechOidStr =
		key.substring(GSSManagerImpl.GSS_PROVIDER_PROPERTY_PREFIX_LEN);
	    debug.out(8,
		"getMechOidFromProperty: mech oid string = " + mechOidStr);
	    try {
		mechOid = new Oid(mechOidStr);
	    } catch (Exception exc) {
		// A malformed OID string is only logged; the key then names no mech.
		debug.out(8,
		    "getMechOidFromProperty: exception creating Oid " + exc);
	    }
	}

	return mechOid;
    }

    /** @return The factory used for the mechanism. */
    MechanismFactory getFactory(Oid mech) {

	if (mech == null) {
	    debug.out(8, "getFactory: input mech is null");
	    return null;
	}

    MechanismFactory factory = null;
	// The first entry in list order that yields a factory wins, giving front entries precedence.
	for (int i = 0; i < count && i < list.length; i++) {
	    try {
		factory = list[i].getFactory(mech, caller);
		if (factory != null) {
		    debug.out(8,
			"getFactory: index = " + i + " found factory" +
                        " caller = " + caller);
		    return factory;
		}
	    } catch (Exception exc) {
		// A failing entry is logged and the search goes on with the next one.
		debug.out(8,
		    "getFactory: exception " + exc);
		exc.printStackTrace();
	    }
	}
	return null;
    }

    /**
     * Loads the default provider if it has not been loaded yet and
     * stores it in <code>defaultProvider</code>; on failure
     * <code>defaultProvider</code> is left null.
     */
    private synchronized void loadDefaultProvider() {

	if (defaultProvider != null) {
	    debug.out(8,
		    "Default provider already loaded");
	    return;
	}

	debug.out(8,
	    "Loading default provider " + IBMJGSSProvider.getClassName());
	try {
	    // doPrivileged runs the class load and instantiation with this code's permissions instead
	    // of the calling code's.
	    defaultProvider = (Provider)AccessController.doPrivileged(
		new PrivilegedExceptionAction() {
		public Object run()
		    throws LinkageError, ExceptionInInitializerError,
			ClassNotFoundException, IllegalAccessException,
			InstantiationException, SecurityException {
		    Class temp = Class.forName(IBMJGSSProvider.getClassName());
		    if (temp != null) {
			// Needs an accessible no-argument constructor; any failure lands in the catch below.
			return temp.newInstance();
		    }
		    return null;
		}
	    });
	} catch (Exception exc) {
	    // A null provider lets init report NoProvidersLoaded when no system provider was found
	    // either.
	    defaultProvider = null;
	    System.err.println("*** ERROR loading default provider ***");
	    if (debug.on(8)) {
		exc.printStackTrace();
	    } else {
		System.err.println(exc);
	    }
	}
	if (defaultProvider != null) {
	    debug.out(8,
		"Successfully loaded default provider " +
		defaultProvider.getName());
	} else {
	    debug.out(8,
		"Failed to load default provider");
	}
    }

} // class ProviderList
