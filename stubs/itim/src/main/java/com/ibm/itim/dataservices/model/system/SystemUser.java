// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.system;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.unboundid.ldap.sdk.Entry;

/**
 * A user of the identity server (erSystemUser); owner names the person, erroles its system roles.
 */
public class SystemUser extends DirectoryObject {

	public SystemUser(Entry entry) {
		super(entry);
	}
}
