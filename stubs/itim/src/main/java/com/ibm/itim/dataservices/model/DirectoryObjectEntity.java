// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model;

/**
 * Access to one directory object.
 */
public class DirectoryObjectEntity {

	private final DirectoryObject object;

	public DirectoryObjectEntity(DirectoryObject object) {
		this.object = object;
	}

	public DirectoryObject getDirectoryObject() {
		return object;
	}

	public DistinguishedName getDistinguishedName() {
		return object.getDistinguishedName();
	}

	public CompoundDN getLogicalNameContext() {
		return new CompoundDN(object.getDistinguishedName());
	}
}
