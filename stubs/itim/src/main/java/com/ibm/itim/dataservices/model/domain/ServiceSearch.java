// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.StubDirectory;
import com.unboundid.ldap.sdk.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches services.
 */
public class ServiceSearch {

	/**
	 * @param profileName the service profile to keep, or empty for all
	 * @param subtree unused; the stand-in always searches the whole subtree
	 */
	public SearchResults searchByFilter(CompoundDN base, String profileName, String filter, boolean subtree, SearchParameters params)
			throws ModelCommunicationException, PartialResultsException {
		List<ServiceEntity> found = new ArrayList<ServiceEntity>();
		for (Entry e : StubDirectory.search(base.toString(), filter, "erServiceItem")) {
			Service s = new Service(e);
			if (profileName == null || profileName.isEmpty() || profileName.equalsIgnoreCase(s.getProfileName())) {
				found.add(new ServiceEntity(s));
			}
		}
		return new SearchResults(found);
	}
}
