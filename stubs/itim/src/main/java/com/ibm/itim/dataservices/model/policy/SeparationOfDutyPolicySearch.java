// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.StubDirectory;
import com.unboundid.ldap.sdk.Entry;
import java.util.Vector;

/**
 * Searches separation-of-duty policies.
 */
public class SeparationOfDutyPolicySearch {

	/**
	 * Ignores params, which in the real API sets the search scope and limits.
	 */
	public SearchResults searchByFilter(CompoundDN base, String filter, SearchParameters params) throws ModelCommunicationException, PartialResultsException {
		Vector<SeparationOfDutyPolicyEntity> found = new Vector<SeparationOfDutyPolicyEntity>();
		for (Entry e : StubDirectory.search(base.toString(), filter, "erSeparationOfDutyPolicy")) {
			found.add(new SeparationOfDutyPolicyEntity(new SeparationOfDutyPolicy(e)));
		}
		return new SearchResults(found);
	}
}
