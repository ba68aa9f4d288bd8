// Stand-in for the host client's property broker action parameter (Parameter).
package com.ibm.rcp.propertybroker.property;

public class Parameter {

	private final Property property;

	public Parameter(Property property) {
		this.property = property;
	}

	public Property getProperty() {
		return property;
	}
}
