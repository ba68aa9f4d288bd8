// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.dataservices.model;

/**
 * Options of a search. The stand-in always searches the whole subtree at once.
 */
public class SearchParameters {

	public static final int SUBTREE_SCOPE = 2;

	private int scope = SUBTREE_SCOPE;

	public void setScope(int scope) {
		this.scope = scope;
	}

	public int getScope() {
		return scope;
	}

	public void setLazySearch(boolean lazy) {
	}
}
