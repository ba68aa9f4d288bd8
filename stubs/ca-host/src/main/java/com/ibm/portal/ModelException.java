// Stand-in for the host client's ModelException (com.ibm.portal.ModelException): only the members the plug-in calls.
package com.ibm.portal;

public class ModelException extends Exception {

	public ModelException(String message) {
		super(message);
	}
}
