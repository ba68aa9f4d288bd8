// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model;

import java.util.Iterator;

/**
 * Walks the entities of a search result.
 */
public class SearchResultsIterator {

	private final Iterator<?> it;

	SearchResultsIterator(Iterator<?> it) {
		this.it = it;
	}

	public boolean hasNext() throws ModelCommunicationException {
		return it.hasNext();
	}

	public Object next() throws ModelCommunicationException, ModelIntegrityException, ObjectNotFoundException, PartialResultsException {
		return it.next();
	}

	public void remove() {
		it.remove();
	}
}
