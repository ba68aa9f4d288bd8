// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model;

import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldap.sdk.Filter;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldif.LDIFReader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;

/**
 * The directory the stand-in answers from: the entries of an LDIF file named by the system
 * property itim.directory (or the environment variable ITIM_DIRECTORY), read once. The tenant is
 * the entry of object class erTenant; searches evaluate real LDAP filters on the entries.
 */
public final class StubDirectory {

	private static List<Entry> entries;

	private StubDirectory() {
	}

	static synchronized List<Entry> entries() throws ModelCommunicationException {
		if (entries == null) {
			String path = System.getProperty("itim.directory", System.getenv("ITIM_DIRECTORY"));
			if (path == null) {
				throw new ModelCommunicationException("No directory: set itim.directory to an LDIF file");
			}
			List<Entry> read = new ArrayList<Entry>();
			try (LDIFReader reader = new LDIFReader(new File(path))) {
				for (Entry e = reader.readEntry(); e != null; e = reader.readEntry()) {
					read.add(e);
				}
			} catch (Exception e) {
				throw new ModelCommunicationException("Cannot read directory " + path + ": " + e.getMessage());
			}
			entries = read;
		}
		return entries;
	}

	/** Forgets the directory read, so that the next call reads the file again. */
	public static synchronized void reset() {
		entries = null;
	}

	static LdapName name(String dn) {
		try {
			return new LdapName(dn);
		} catch (InvalidNameException e) {
			throw new IllegalArgumentException("Not a distinguished name: " + dn, e);
		}
	}

	public static Entry lookup(String dn) throws ModelCommunicationException, ObjectNotFoundException {
		LdapName name = name(dn);
		for (Entry e : entries()) {
			if (name(e.getDN()).equals(name)) {
				return e;
			}
		}
		throw new ObjectNotFoundException("No entry " + dn);
	}

	/**
	 * @return the entries at or below the base that match the filter and are of one of the object
	 *         classes (any when none is given)
	 */
	public static List<Entry> search(String base, String filter, String... objectClasses) throws ModelCommunicationException {
		List<Entry> found = new ArrayList<Entry>();
		try {
			Filter f = filter == null || filter.trim().isEmpty() ? Filter.createPresenceFilter("objectClass")
					: Filter.create(filter.trim().startsWith("(") ? filter.trim() : "(" + filter.trim() + ")");
			LdapName baseName = base == null ? null : name(base);
			for (Entry e : entries()) {
				if ((baseName == null || name(e.getDN()).startsWith(baseName)) && f.matchesEntry(e) && isOf(e, objectClasses)) {
					found.add(e);
				}
			}
		} catch (LDAPException e) {
			throw new ModelCommunicationException("Bad filter " + filter + ": " + e.getMessage());
		}
		return found;
	}

	public static boolean isOf(Entry e, String... objectClasses) {
		if (objectClasses.length == 0) {
			return true;
		}
		for (String oc : objectClasses) {
			if (e.hasObjectClass(oc)) {
				return true;
			}
		}
		return false;
	}

	public static Entry tenant() throws ModelCommunicationException {
		List<Entry> tenants = search(null, "(objectClass=erTenant)");
		if (tenants.isEmpty()) {
			throw new ModelCommunicationException("The directory has no tenant entry");
		}
		return tenants.get(0);
	}
}
