// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.StubDirectory;

/**
 * Finds the tenant.
 */
public class DirectorySystemSearch {

	public DirectorySystemEntity lookupDefault() throws ModelCommunicationException, ObjectNotFoundException {
		return new DirectorySystemEntity(new DirectoryObject(StubDirectory.tenant()));
	}
}
