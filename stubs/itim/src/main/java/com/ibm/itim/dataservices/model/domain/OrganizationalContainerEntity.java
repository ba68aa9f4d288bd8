// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;

/**
 * Access to an organizational container.
 */
public class OrganizationalContainerEntity extends DirectoryObjectEntity {

	public OrganizationalContainerEntity(DirectoryObject object) {
		super(object);
	}
}
