// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.DirectoryObject;

/**
 * Access to an organization.
 */
public class OrganizationEntity extends OrganizationalContainerEntity {

	public OrganizationEntity(DirectoryObject object) {
		super(object);
	}
}
