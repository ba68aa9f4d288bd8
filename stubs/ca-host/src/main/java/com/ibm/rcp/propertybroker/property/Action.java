// Stand-in for the host client's property broker action (Action): something a component does with the values it is sent.
package com.ibm.rcp.propertybroker.property;

public class Action {

	private final String name;

	private final String title;

	private final String description;

	private final Parameter[] parameters;

	public Action(String name, String title, String description, Parameter[] parameters) {
		this.name = name;
		this.title = title;
		this.description = description;
		this.parameters = parameters;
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

	public Parameter[] getParameters() {
		return parameters;
	}
}
