// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;

/**
 * Access to a separation-of-duty policy.
 */
public class SeparationOfDutyPolicyEntity extends DirectoryObjectEntity {

	public SeparationOfDutyPolicyEntity(SeparationOfDutyPolicy object) {
		super(object);
	}
}
