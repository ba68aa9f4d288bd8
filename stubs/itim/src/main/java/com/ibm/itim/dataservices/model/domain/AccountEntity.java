// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.StubDirectory;

/**
 * Access to an account.
 */
public class AccountEntity extends DirectoryObjectEntity {

	public AccountEntity(Account object) {
		super(object);
	}

	public PersonEntity getOwner() throws ModelCommunicationException, ObjectNotFoundException {
		return new PersonEntity(new Person(StubDirectory.lookup(getDirectoryObject().getOwnerDN().toString())));
	}
}
