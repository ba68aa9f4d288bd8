// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model;

/**
 * The base of a search.
 */
public class CompoundDN {

	private final DistinguishedName dn;

	public CompoundDN(DistinguishedName dn) {
		this.dn = dn;
	}

	public String toString() {
		return dn.toString();
	}
}
