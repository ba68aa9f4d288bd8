// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.StubDirectory;
import com.unboundid.ldap.sdk.Entry;
import java.util.Vector;

/**
 * Searches organizational containers: organizational units, locations and organizations.
 */
public class OrganizationalContainerSearch {

	public SearchResults searchByFilter(CompoundDN base, String filter, SearchParameters params) throws ModelCommunicationException {
		Vector<OrganizationalContainerEntity> found = new Vector<OrganizationalContainerEntity>();
		for (Entry e : StubDirectory.search(base.toString(), filter, "organizationalUnit", "locality", "organization")) {
			found.add(new OrganizationalContainerEntity(e.hasObjectClass("organization") ? new Organization(e) : new OrganizationalContainer(e)));
		}
		return new SearchResults(found);
	}
}
