// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;

/**
 * Access to the tenant, the root of the directory.
 */
public class DirectorySystemEntity extends DirectoryObjectEntity {

	public DirectorySystemEntity(DirectoryObject object) {
		super(object);
	}
}
