// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.StubDirectory;
import com.unboundid.ldap.sdk.Entry;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A separation-of-duty policy (erSeparationOfDutyPolicy); its rules are the erSeparationOfDutyRule entries below it.
 */
public class SeparationOfDutyPolicy extends DirectoryObject {

	public SeparationOfDutyPolicy(Entry entry) {
		super(entry);
	}

	public Collection<SeparationOfDutyRule> getRules() throws ModelCommunicationException {
		List<SeparationOfDutyRule> rules = new ArrayList<SeparationOfDutyRule>();
		for (Entry e : StubDirectory.search(entry.getDN(), "(objectClass=erSeparationOfDutyRule)")) {
			rules.add(new SeparationOfDutyRule(e));
		}
		return rules;
	}
}
