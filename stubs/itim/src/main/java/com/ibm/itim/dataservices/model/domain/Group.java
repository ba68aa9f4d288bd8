// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.unboundid.ldap.sdk.Entry;

/**
 * A group of a service (erGroupItem); erservice names the service.
 */
public class Group extends DirectoryObject {

	public Group(Entry entry) {
		super(entry);
	}

	/**
	 * @return the group's identifier on its service (ergroupid)
	 */
	public String getId() {
		return value("ergroupid");
	}
}
