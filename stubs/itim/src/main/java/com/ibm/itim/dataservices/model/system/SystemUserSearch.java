// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.system;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.StubDirectory;

/**
 * Finds users of the identity server.
 */
public class SystemUserSearch {

	public SystemUserEntity lookup(DistinguishedName dn) throws ModelCommunicationException, ObjectNotFoundException {
		return new SystemUserEntity(new SystemUser(StubDirectory.lookup(dn.toString())));
	}
}
