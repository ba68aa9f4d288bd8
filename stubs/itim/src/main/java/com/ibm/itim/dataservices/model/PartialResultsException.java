// Stand-in for the identity server API class com.ibm.itim.dataservices.model.PartialResultsException (see stubs/itim/pom.xml).
package com.ibm.itim.dataservices.model;

import com.ibm.itim.exception.ITIMException;

/**
 * A search returned only part of its results.
 */
public class PartialResultsException extends ITIMException {

	private static final long serialVersionUID = 1L;

	public PartialResultsException(String message) {
		super(message);
	}
}
