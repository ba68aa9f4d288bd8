// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.unboundid.ldap.sdk.Entry;

/**
 * An account on a service (erAccountItem); erservice names the service, owner the person.
 */
public class Account extends DirectoryObject {

	public Account(Entry entry) {
		super(entry);
	}

	public String getUserId() {
		return value("eruid");
	}
}
