// Stand-in for the host client's composite-application provisioning exception (ConnectionException).
package com.ibm.rcp.portal.app.internal.exceptions;

import com.ibm.wps.app.exceptions.CompositeApplicationException;

public class ConnectionException extends CompositeApplicationException {

	public ConnectionException(String message) {
		super(message);
	}
}
