package com.ibm.security.access.extension.authn;

/**
 * Exception thrown within authentication plugin package and to be caught by the
 * framework.
 */

public class AuthenticationMechanismException extends Exception {
	
	/**
	 * Fixed serial version; changing it makes instances serialized under the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Construct the exception object with message.
	 *
	 * @param msg MUST be NLS-enabled message string.
	 */
	public AuthenticationMechanismException(String msg) {
		super(msg);
	}

	/**
	 * Construct the exception with message and causing exception object.
	 *
	 * @param msg MUST be NLS-enabled message string.
	 * @param cause the causing exception.
	 */
	public AuthenticationMechanismException(String msg, Throwable cause) {
		// The cause stays reachable through getCause() once the framework catches this.
		super(msg, cause);
	}
}
