// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model;

/**
 * A distinguished name; parsing and comparison hand on to javax.naming.ldap.LdapName.
 */
public class DistinguishedName {

	private final String dn;

	public DistinguishedName(String dn) {
		StubDirectory.name(dn);
		this.dn = dn;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof DistinguishedName && StubDirectory.name(dn).equals(StubDirectory.name(((DistinguishedName) o).dn));
	}

	@Override
	public int hashCode() {
		return StubDirectory.name(dn).hashCode();
	}

	@Override
	public String toString() {
		return dn;
	}
}
