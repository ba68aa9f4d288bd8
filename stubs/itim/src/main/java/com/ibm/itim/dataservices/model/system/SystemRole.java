// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.system;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.unboundid.ldap.sdk.Entry;

/**
 * A group of the identity server (erSystemRole).
 */
public class SystemRole extends DirectoryObject {

	public SystemRole(Entry entry) {
		super(entry);
	}
}
