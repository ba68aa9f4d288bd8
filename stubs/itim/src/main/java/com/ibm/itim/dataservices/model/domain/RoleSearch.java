// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.StubDirectory;
import com.unboundid.ldap.sdk.Entry;
import java.util.Vector;

/**
 * Searches roles.
 */
public class RoleSearch {

	/**
	 * Ignores params, which in the real API sets the search scope and limits.
	 */
	public SearchResults searchByFilter(CompoundDN base, String filter, SearchParameters params) throws ModelCommunicationException, PartialResultsException {
		Vector<RoleEntity> found = new Vector<RoleEntity>();
		for (Entry e : StubDirectory.search(base.toString(), filter, "erRole")) {
			found.add(new RoleEntity(new Role(e)));
		}
		return new SearchResults(found);
	}

	public RoleEntity lookup(DistinguishedName dn) throws ModelCommunicationException, ObjectNotFoundException {
		return new RoleEntity(new Role(StubDirectory.lookup(dn.toString())));
	}
}
