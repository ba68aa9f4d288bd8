// Stand-in for the application server's exception by which a trust-association provider refuses a request.
package com.ibm.websphere.security;

public class WebTrustAssociationFailedException extends Exception {
	private static final long serialVersionUID = 1L;

	public WebTrustAssociationFailedException(String message) {
		super(message);
	}
}
