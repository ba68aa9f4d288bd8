// Stand-in for the host client's composite-application exception (CompositeApplicationException).
package com.ibm.wps.app.exceptions;

public class CompositeApplicationException extends Exception {

	public CompositeApplicationException(String message) {
		super(message);
	}

	public CompositeApplicationException(String message, Throwable cause) {
		super(message, cause);
	}
}
