// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;

/**
 * Access to a group.
 */
public class GroupEntity extends DirectoryObjectEntity {

	public GroupEntity(Group object) {
		super(object);
	}
}
