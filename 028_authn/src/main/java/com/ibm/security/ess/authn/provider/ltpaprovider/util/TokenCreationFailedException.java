package com.ibm.security.ess.authn.provider.ltpaprovider.util;

/**
 * Token creation failed due to unknown error.
 */
public class TokenCreationFailedException extends Exception {
	private static final long serialVersionUID = 3038944485598800815L;

	public TokenCreationFailedException() {
		super();
	}
	
	/**
	 * Constructor which accepts simple string to display.
	 * 
	 * @param description
	 */
	public TokenCreationFailedException(String description) {
		super(description);
	}
	
	public TokenCreationFailedException(String description, Throwable originalException) {
		super(description, originalException);
	}
	
	public TokenCreationFailedException(Throwable originalException) {
		super(originalException);
	}
}
