// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.system;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.StubDirectory;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;

/**
 * Access to a user of the identity server.
 */
public class SystemUserEntity extends DirectoryObjectEntity {

	public SystemUserEntity(SystemUser object) {
		super(object);
	}

	public PersonEntity getOwner() throws ModelCommunicationException, ObjectNotFoundException {
		return new PersonEntity(new Person(StubDirectory.lookup(getDirectoryObject().getOwnerDN().toString())));
	}

	/**
	 * @return whether one of the user's system roles is the one named System Administrator
	 */
	public boolean isSystemAdmin() throws ModelCommunicationException, ObjectNotFoundException {
		AttributeValue roles = getDirectoryObject().getAttribute("erroles");
		if (roles != null) {
			for (Object dn : roles.getValues()) {
				if ("System Administrator".equals(new SystemRole(StubDirectory.lookup((String) dn)).getName())) {
					return true;
				}
			}
		}
		return false;
	}
}
