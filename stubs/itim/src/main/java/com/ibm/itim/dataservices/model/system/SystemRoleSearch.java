// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.system;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.StubDirectory;
import com.unboundid.ldap.sdk.Entry;
import java.util.Vector;

/**
 * Searches the groups of the identity server.
 */
public class SystemRoleSearch {

	public SearchResults searchByFilter(CompoundDN base, String filter, SearchParameters params) throws ModelCommunicationException {
		Vector<SystemRoleEntity> found = new Vector<SystemRoleEntity>();
		for (Entry e : StubDirectory.search(base.toString(), filter, "erSystemRole")) {
			found.add(new SystemRoleEntity(new SystemRole(e)));
		}
		return new SearchResults(found);
	}
}
