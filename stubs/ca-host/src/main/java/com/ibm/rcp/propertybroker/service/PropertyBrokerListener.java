// Stand-in for the host client's property broker listener (PropertyBrokerListener).
package com.ibm.rcp.propertybroker.service;

import com.ibm.rcp.propertybroker.event.PropertyBrokerEvent;

public interface PropertyBrokerListener {

	void handleEvent(PropertyBrokerEvent event);
}
