// Stand-in for the host client's property broker (PropertyBroker): components register properties and actions, pages hold wires.
package com.ibm.rcp.propertybroker.service;

import com.ibm.rcp.propertybroker.property.Action;
import com.ibm.rcp.propertybroker.property.Property;
import com.ibm.rcp.propertybroker.property.Type;
import com.ibm.rcp.propertybroker.wire.Wire;

public interface PropertyBroker {

	Object getOwnerByInstance(String instanceId);

	Property[] getProperties(Object owner) throws PropertyBrokerException;

	Action[] getActions(Object instanceId) throws PropertyBrokerException;

	Type getType(Property property) throws PropertyBrokerException;

	Wire[] getWires(String pageId) throws PropertyBrokerException;

	void unregisterWires(String pageId) throws PropertyBrokerException;

	void enableWires(String pageId);

	void disableWires(String pageId);

	void addPropertyBrokerListener(PropertyBrokerListener listener);

	void removePropertyBrokerListener(PropertyBrokerListener listener);
}
