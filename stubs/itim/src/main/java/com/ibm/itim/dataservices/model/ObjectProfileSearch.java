// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model;

import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldap.sdk.Filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Finds the profiles that describe a class of objects.
 */
public class ObjectProfileSearch {

	public Collection<ObjectProfileEntity> searchByCustomClass(DistinguishedName tenant, String customClass) throws ModelCommunicationException, ObjectNotFoundException {
		List<ObjectProfileEntity> found = new ArrayList<ObjectProfileEntity>();
		for (Entry e : StubDirectory.search(tenant.toString(), "(ercustomclass=" + Filter.encodeValue(customClass) + ")", "erObjectProfile")) {
			found.add(new ObjectProfileEntity(new ObjectProfile(e)));
		}
		return found;
	}
}
