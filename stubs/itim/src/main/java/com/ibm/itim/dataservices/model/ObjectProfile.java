// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model;

import com.unboundid.ldap.sdk.Entry;

/**
 * A profile of a kind of object (erObjectProfile); ercustomclass names the class it describes.
 */
public class ObjectProfile extends DirectoryObject {

	public ObjectProfile(Entry entry) {
		super(entry);
	}
}
