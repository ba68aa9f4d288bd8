// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.StubDirectory;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Access to a person.
 */
public class PersonEntity extends DirectoryObjectEntity {

	public PersonEntity(Person object) {
		super(object);
	}

	public Collection<RoleEntity> getRoles() throws ModelCommunicationException, ModelIntegrityException, ObjectNotFoundException {
		List<RoleEntity> roles = new ArrayList<RoleEntity>();
		Person p = (Person) getDirectoryObject();
		AttributeValue dns = p.getAttribute("erroles");
		if (dns != null) {
			for (Object dn : dns.getValues()) {
				roles.add(new RoleEntity(new Role(StubDirectory.lookup((String) dn))));
			}
		}
		return roles;
	}

	public OrganizationalContainerEntity getOrganization() throws ModelCommunicationException, ObjectNotFoundException {
		return new OrganizationalContainerEntity(new OrganizationalContainer(StubDirectory.lookup(getDirectoryObject().getAttribute("erparent").getValueString())));
	}
}
