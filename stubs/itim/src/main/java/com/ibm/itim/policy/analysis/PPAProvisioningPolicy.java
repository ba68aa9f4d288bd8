// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.policy.analysis;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.unboundid.ldap.sdk.Entry;

/**
 * A provisioning policy (erProvisioningPolicy); erpolicymembership names the roles it applies to.
 */
public class PPAProvisioningPolicy extends DirectoryObject {

	public PPAProvisioningPolicy(Entry entry) {
		super(entry);
	}
}
