package com.ibm.security.ess.config.cli;

/**
 * Exception thrown when invalid parameters are provided as part of the argument to CLI
 *
 * <br>
 * <i>This class is not part of any package exported outward</i>
 *
 */
public class AuthnSvcCliInvalidParamException extends Exception {

	/**
	 * UID set for marshaling
	 */
	private static final long serialVersionUID = 3195943840398911444L;

	/**
	 * Constructor
	 *
	 * @param message error message which will be placed in exception
	 */
	public AuthnSvcCliInvalidParamException(String message) {
		// Unlike AuthnSvcCliException, this prints nothing when constructed. doIt maps it to
		// INVALID_PARAM_VALUE.
		super (message);
	}

	/**
	 * Constructor
	 *
	 * @param message error message which will be placed in the exception
	 * @param e Exception wrapped by this exception
	 */
	public AuthnSvcCliInvalidParamException(String message, Throwable e) {
		super (message, e);
	}
}
