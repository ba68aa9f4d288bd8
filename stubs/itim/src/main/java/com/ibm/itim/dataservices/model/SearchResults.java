// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model;

import java.util.Collection;

/**
 * The entities a search found.
 */
public class SearchResults {

	private final Collection<?> found;

	public SearchResults(Collection<?> found) {
		this.found = found;
	}

	public boolean isEmpty() {
		return found.isEmpty();
	}

	public int size() {
		return found.size();
	}

	public Collection<?> toCollection() {
		return found;
	}

	public SearchResultsIterator iterator() {
		return new SearchResultsIterator(found.iterator());
	}

	public void close() {
	}
}
