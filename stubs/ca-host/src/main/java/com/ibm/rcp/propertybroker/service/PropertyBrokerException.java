// Stand-in for the host client's property broker exception (PropertyBrokerException).
package com.ibm.rcp.propertybroker.service;

public class PropertyBrokerException extends Exception {

	public PropertyBrokerException(String message) {
		super(message);
	}
}
