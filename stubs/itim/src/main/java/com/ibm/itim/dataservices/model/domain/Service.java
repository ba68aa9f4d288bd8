// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.unboundid.ldap.sdk.Entry;

/**
 * A service (erServiceItem).
 */
public class Service extends DirectoryObject {

	public Service(Entry entry) {
		super(entry);
	}
}
