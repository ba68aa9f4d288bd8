// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.unboundid.ldap.sdk.Entry;
import java.util.Arrays;
import java.util.Collection;

/**
 * A rule of a policy: no one may hold more than ercardinality of the roles that erroles names.
 */
public class SeparationOfDutyRule extends DirectoryObject {

	public SeparationOfDutyRule(Entry entry) {
		super(entry);
	}

	public Integer getCardinality() {
		return Integer.valueOf(value("ercardinality"));
	}

	public Collection<String> getRoles() {
		return Arrays.asList(values("erroles"));
	}
}
