// Stand-in for the host client's property broker property (Property): a value a component publishes or accepts.
package com.ibm.rcp.propertybroker.property;

import java.util.HashMap;
import java.util.Map;

public class Property {

	/** Direction of a property an action takes in; such properties are no wire sources. */
	public static final int IN = 41;

	public static final int OUT = 42;

	public static final int INOUT = 43;

	private final String name;

	private final String title;

	private final String description;

	private final String type;

	private final String namespace;

	private final String ownerId;

	private final int direction;

	private final Map data = new HashMap();

	public Property(String name, String title, String description, String type, String namespace, String ownerId, int direction) {
		this.name = name;
		this.title = title;
		this.description = description;
		this.type = type;
		this.namespace = namespace;
		this.ownerId = ownerId;
		this.direction = direction;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getType() {
		return type;
	}

	public String getNamespace() {
		return namespace;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public int getDirection() {
		return direction;
	}

	public Map getData() {
		return data;
	}
}
