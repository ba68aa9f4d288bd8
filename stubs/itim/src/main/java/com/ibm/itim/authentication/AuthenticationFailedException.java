// Stand-in for the identity server API class com.ibm.itim.authentication.AuthenticationFailedException (see stubs/itim/pom.xml).
package com.ibm.itim.authentication;

import com.ibm.itim.exception.ITIMException;

/**
 * A login the server refused.
 */
public class AuthenticationFailedException extends ITIMException {

	private static final long serialVersionUID = 1L;

	public AuthenticationFailedException(String message) {
		super(message);
	}
}
