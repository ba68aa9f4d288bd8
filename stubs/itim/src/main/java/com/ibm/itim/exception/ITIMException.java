// Stand-in for the identity server API class com.ibm.itim.exception.ITIMException (see stubs/itim/pom.xml).
package com.ibm.itim.exception;

/**
 * Base of the failures the identity server reports.
 */
public class ITIMException extends Exception {

	private static final long serialVersionUID = 1L;

	public ITIMException(String message) {
		super(message);
	}

	public String getMessage(java.util.Locale locale) {
		return getMessage();
	}
}
