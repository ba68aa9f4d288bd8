// Stand-in for the identity server API class com.ibm.itim.dataservices.model.ObjectNotFoundException (see stubs/itim/pom.xml).
package com.ibm.itim.dataservices.model;

import com.ibm.itim.exception.ITIMException;

/**
 * No object has the name asked for.
 */
public class ObjectNotFoundException extends ITIMException {

	private static final long serialVersionUID = 1L;

	public ObjectNotFoundException(String message) {
		super(message);
	}
}
