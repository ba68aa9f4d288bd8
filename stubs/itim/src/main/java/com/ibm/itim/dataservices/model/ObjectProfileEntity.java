// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model;


/**
 * Access to a profile.
 */
public class ObjectProfileEntity extends DirectoryObjectEntity {

	public ObjectProfileEntity(ObjectProfile object) {
		super(object);
	}

	public ObjectProfile getProfile() {
		return (ObjectProfile) getDirectoryObject();
	}
}
