// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model;

import com.ibm.itim.common.AttributeValue;
import com.unboundid.ldap.sdk.Entry;

import java.util.Arrays;
import java.util.Collection;
import java.util.Vector;

/**
 * A directory entry. Its name is the value of its relative distinguished name.
 */
public class DirectoryObject {

	protected final Entry entry;

	public DirectoryObject(Entry entry) {
		this.entry = entry;
	}

	public DistinguishedName getDistinguishedName() {
		return new DistinguishedName(entry.getDN());
	}

	public String getName() {
		return StubDirectory.name(entry.getDN()).getRdn(StubDirectory.name(entry.getDN()).size() - 1).getValue().toString();
	}

	public String getNameAttribute() {
		return StubDirectory.name(entry.getDN()).getRdn(StubDirectory.name(entry.getDN()).size() - 1).getType();
	}

	/**
	 * @return the values of the attribute, or null when the entry has none
	 */
	public AttributeValue getAttribute(String name) {
		String[] values = entry.getAttributeValues(name);
		return values == null ? null : new AttributeValue(new Vector<String>(Arrays.asList(values)));
	}

	public Collection<String> getObjectClasses() {
		return new Vector<String>(Arrays.asList(entry.getObjectClassValues()));
	}

	/**
	 * @return the profile: the entry's erProfileName, else its last object class
	 */
	public String getProfileName() {
		String[] oc = entry.getObjectClassValues();
		return entry.getAttributeValue("erProfileName") != null ? entry.getAttributeValue("erProfileName") : oc[oc.length - 1];
	}

	public String getDescription() {
		return entry.getAttributeValue("description");
	}

	public DistinguishedName getOwnerDN() {
		String owner = entry.getAttributeValue("owner");
		return owner == null ? null : new DistinguishedName(owner);
	}

	public DistinguishedName getTenantDN() throws ModelCommunicationException {
		return new DistinguishedName(StubDirectory.tenant().getDN());
	}

	protected String value(String attribute) {
		return entry.getAttributeValue(attribute);
	}

	protected String[] values(String attribute) {
		String[] v = entry.getAttributeValues(attribute);
		return v == null ? new String[0] : v;
	}
}
