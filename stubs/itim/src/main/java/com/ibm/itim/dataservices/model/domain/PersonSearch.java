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
 * Searches persons.
 */
public class PersonSearch {

	/**
	 * Ignores params, which in the real API sets the search scope and limits.
	 */
	public SearchResults searchByFilter(CompoundDN base, String filter, SearchParameters params) throws ModelCommunicationException {
		Vector<PersonEntity> found = new Vector<PersonEntity>();
		for (Entry e : StubDirectory.search(base.toString(), filter, "erPersonItem", "erBPPersonItem")) {
			found.add(new PersonEntity(new Person(e)));
		}
		return new SearchResults(found);
	}
}
