// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.StubDirectory;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Access to a role.
 */
public class RoleEntity extends DirectoryObjectEntity {

	public RoleEntity(Role object) {
		super(object);
	}

	public Collection<PersonEntity> getOwner() throws ModelCommunicationException, ObjectNotFoundException {
		List<PersonEntity> owners = new ArrayList<PersonEntity>();
		for (String dn : dns("owner")) {
			owners.add(new PersonEntity(new Person(StubDirectory.lookup(dn))));
		}
		return owners;
	}

	public Collection<RoleEntity> getParentRoles() throws ModelCommunicationException, ObjectNotFoundException {
		List<RoleEntity> parents = new ArrayList<RoleEntity>();
		for (String dn : dns("erparentrole")) {
			parents.add(new RoleEntity(new Role(StubDirectory.lookup(dn))));
		}
		return parents;
	}

	private List<String> dns(String attribute) {
		AttributeValue v = getDirectoryObject().getAttribute(attribute);
		List<String> dns = new ArrayList<String>();
		if (v != null) {
			for (Object dn : v.getValues()) {
				dns.add((String) dn);
			}
		}
		return dns;
	}
}
