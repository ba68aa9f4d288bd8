// Stand-in for the host client's property broker type (Type): the declared type of a property.
package com.ibm.rcp.propertybroker.property;

public class Type {

	private final String type;

	private final String name;

	private final String namespace;

	private final String restriction;

	public Type(String type, String name, String namespace, String restriction) {
		this.type = type;
		this.name = name;
		this.namespace = namespace;
		this.restriction = restriction;
	}

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getNamespace() {
		return namespace;
	}

	public String getRestriction() {
		return restriction;
	}
}
