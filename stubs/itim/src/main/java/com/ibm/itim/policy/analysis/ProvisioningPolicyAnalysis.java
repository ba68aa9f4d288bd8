// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.policy.analysis;

import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.StubDirectory;
import com.ibm.itim.dataservices.model.domain.RoleEntity;
import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldap.sdk.Filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Finds the provisioning policies that apply to a role.
 */
public class ProvisioningPolicyAnalysis {

	/**
	 * @param inherited unused; the stand-in looks at the role itself only
	 */
	public static Collection<PPAProvisioningPolicy> getProvisioningPolicies(RoleEntity role, boolean inherited) throws ModelCommunicationException {
		List<PPAProvisioningPolicy> found = new ArrayList<PPAProvisioningPolicy>();
		for (Entry e : StubDirectory.search(null, "(erpolicymembership=" + Filter.encodeValue(role.getDistinguishedName().toString()) + ")", "erProvisioningPolicy")) {
			found.add(new PPAProvisioningPolicy(e));
		}
		return found;
	}
}
