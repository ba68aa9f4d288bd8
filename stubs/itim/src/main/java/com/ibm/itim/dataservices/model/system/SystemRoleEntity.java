// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.system;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.StubDirectory;
import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldap.sdk.Filter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Access to a group of the identity server; its members are the users whose erroles name it.
 */
public class SystemRoleEntity extends DirectoryObjectEntity {

	public SystemRoleEntity(SystemRole object) {
		super(object);
	}

	public Collection<SystemUserEntity> getMembers() throws ModelCommunicationException {
		List<SystemUserEntity> members = new ArrayList<SystemUserEntity>();
		for (Entry e : StubDirectory.search(null, "(&(objectClass=erSystemUser)(erroles=" + Filter.encodeValue(getDistinguishedName().toString()) + "))")) {
			members.add(new SystemUserEntity(new SystemUser(e)));
		}
		return members;
	}
}
