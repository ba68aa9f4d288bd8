// Stand-in for the identity server API class com.ibm.itim.dataservices.model.ModelCommunicationException (see stubs/itim/pom.xml).
package com.ibm.itim.dataservices.model;

import com.ibm.itim.exception.ITIMException;

/**
 * The server could not be reached or read.
 */
public class ModelCommunicationException extends ITIMException {

	private static final long serialVersionUID = 1L;

	public ModelCommunicationException(String message) {
		super(message);
	}
}
