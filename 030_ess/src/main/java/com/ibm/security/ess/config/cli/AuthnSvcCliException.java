package com.ibm.security.ess.config.cli;

/**
 * Exception thrown at any problem with the AuthnSvcCli
 *
 * <br>
 * <i>This class is not part of any package exported outward</i>
 *	 
 */
public class AuthnSvcCliException extends Exception
{

	/**
	 * UID set for marshaling
	 */
	private static final long serialVersionUID = 3195943840398911444L;

	/**
	 * Constructor
	 * 
	 * @param message error message
	 */
	public AuthnSvcCliException(String message) {
		super (message);
		// Every constructed instance prints to stdout, even if caught. doIt also prints to stderr,
		// so the text appears twice.
		System.out.println(message);
	}

	/**
	 * Constructor
	 * 
	 * @param message error message
	 * @param e exception wrapped by this exception
	 */
	public AuthnSvcCliException(String message, Throwable e) {
		super (message, e);
		// toString adds the class name to the message.
		System.out.println(message + "\n" + this.toString());
	}
}
