// Stand-in for the host client's composite-application provisioning exception (SystemRestartException).
package com.ibm.rcp.portal.app.internal.exceptions;

import com.ibm.wps.app.exceptions.CompositeApplicationException;

public class SystemRestartException extends CompositeApplicationException {

	public SystemRestartException(String message) {
		super(message);
	}
}
