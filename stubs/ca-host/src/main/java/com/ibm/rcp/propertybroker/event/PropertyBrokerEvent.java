// Stand-in for the host client's property broker event (PropertyBrokerEvent).
package com.ibm.rcp.propertybroker.event;

public class PropertyBrokerEvent {

	public static final int WIRE_REGISTERED = 8;

	public static final int WIRE_UNREGISTERED = 10;

	public static final int WIRES_ENABLED = 12;

	public static final int WIRES_DISABLED = 14;

	private final int eventType;

	private final Object data;

	public PropertyBrokerEvent(int eventType, Object data) {
		this.eventType = eventType;
		this.data = data;
	}

	public int getEventType() {
		return eventType;
	}

	public Object getData() {
		return data;
	}
}
