// Stand-in for the host client's composite container landmarks (Landmark): a page location matched by an expression, with its events.
package com.ibm.rcp.composite.container.core.internal.ui.landmarkeditor;

public class Landmark {

	private String expression;

	private Event[] events = new Event[0];

	public String getExpression() {
		return expression;
	}

	public void setExpression(String expression) {
		this.expression = expression;
	}

	public Event[] getEvents() {
		return events;
	}

	public void setEvents(Event[] events) {
		this.events = events;
	}
}
