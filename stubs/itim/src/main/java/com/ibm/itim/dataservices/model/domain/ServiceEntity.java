// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;

/**
 * Access to a service.
 */
public class ServiceEntity extends DirectoryObjectEntity {

	public ServiceEntity(Service object) {
		super(object);
	}
}
