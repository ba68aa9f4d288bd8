// Stand-in for the identity server API class com.ibm.itim.dataservices.model.ModelIntegrityException (see stubs/itim/pom.xml).
package com.ibm.itim.dataservices.model;

import com.ibm.itim.exception.ITIMException;

/**
 * The server's data is inconsistent.
 */
public class ModelIntegrityException extends ITIMException {

	private static final long serialVersionUID = 1L;

	public ModelIntegrityException(String message) {
		super(message);
	}
}
