package com.ibm.security.ess.config;

/**
 * A configuration step failed; carries the message or the cause.
 */
public class ESSConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;

	public ESSConfigurationException(String message) {
		super(message);
	}

	public ESSConfigurationException(Throwable cause) {
		super(cause);
	}
}
