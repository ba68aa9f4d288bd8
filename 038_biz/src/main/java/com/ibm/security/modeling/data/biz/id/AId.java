package com.ibm.security.modeling.data.biz.id;

/**
 * Base of the typed entity identifiers.
 */
public abstract class AId {

	private final long id;

	public AId(long id) {
		this.id = id;
	}
}
