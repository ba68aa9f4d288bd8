// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.unboundid.ldap.sdk.Entry;

/**
 * A role (erRole); owner names its owners, erparentrole its parent roles.
 */
public class Role extends DirectoryObject {

	public Role(Entry entry) {
		super(entry);
	}

	public String getClassification() {
		return value("erroleclassification") == null ? "" : value("erroleclassification");
	}
}
