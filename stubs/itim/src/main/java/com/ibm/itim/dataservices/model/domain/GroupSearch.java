// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.StubDirectory;
import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldap.sdk.Filter;

import java.util.Vector;

/**
 * Searches the groups of a service.
 */
public class GroupSearch {

	/**
	 * @param profileName, id, name narrow the search when given
	 */
	public SearchResults searchByServiceAndGroupInfo(DistinguishedName service, String profileName, String id, String name,
			SearchParameters params) throws ModelCommunicationException, PartialResultsException, ObjectNotFoundException {
		Vector<GroupEntity> found = new Vector<GroupEntity>();
		for (Entry e : StubDirectory.search(null, "(erservice=" + Filter.encodeValue(service.toString()) + ")", "erGroupItem")) {
			Group g = new Group(e);
			if ((profileName == null || profileName.equalsIgnoreCase(g.getProfileName())) && (name == null || name.equals(g.getName()))) {
				found.add(new GroupEntity(g));
			}
		}
		return new SearchResults(found);
	}
}
