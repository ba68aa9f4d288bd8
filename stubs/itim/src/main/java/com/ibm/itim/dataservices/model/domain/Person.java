// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.unboundid.ldap.sdk.Entry;

/**
 * A person (object class erPersonItem or erBPPersonItem); erroles names its roles, erparent its organizational container.
 */
public class Person extends DirectoryObject {

	public Person(Entry entry) {
		super(entry);
	}
}
