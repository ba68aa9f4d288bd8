// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.unboundid.ldap.sdk.Entry;

/**
 * An organizational container: an organizational unit, a location or an organization.
 */
public class OrganizationalContainer extends DirectoryObject {

	public OrganizationalContainer(Entry entry) {
		super(entry);
	}
}
