// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.StubDirectory;
import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldap.sdk.Filter;

import java.util.Vector;

/**
 * The accounts of a service: the erAccountItem entries whose erservice names it.
 */
public class AccountTable {

	private final ServiceEntity service;

	public AccountTable(ServiceEntity service) {
		this.service = service;
	}

	public SearchResults getAll() throws ModelCommunicationException {
		Vector<AccountEntity> found = new Vector<AccountEntity>();
		for (Entry e : StubDirectory.search(null, "(erservice=" + Filter.encodeValue(service.getDistinguishedName().toString()) + ")", "erAccountItem")) {
			found.add(new AccountEntity(new Account(e)));
		}
		return new SearchResults(found);
	}
}
