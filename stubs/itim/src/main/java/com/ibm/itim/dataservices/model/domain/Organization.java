// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.domain;

import com.unboundid.ldap.sdk.Entry;

/**
 * An organization (organization).
 */
public class Organization extends OrganizationalContainer {

	public Organization() {
		super(null);
	}

	public Organization(Entry entry) {
		super(entry);
	}
}
