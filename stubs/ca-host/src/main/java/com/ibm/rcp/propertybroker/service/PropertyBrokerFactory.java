// Stand-in for the host client's property broker factory (PropertyBrokerFactory): one in-memory broker; the host registers
// owners, properties, actions, types and wires on it.
package com.ibm.rcp.propertybroker.service;

import com.ibm.rcp.propertybroker.event.PropertyBrokerEvent;
import com.ibm.rcp.propertybroker.property.Action;
import com.ibm.rcp.propertybroker.property.Property;
import com.ibm.rcp.propertybroker.property.Type;
import com.ibm.rcp.propertybroker.wire.Wire;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PropertyBrokerFactory implements PropertyBroker {

	private static final PropertyBrokerFactory INSTANCE = new PropertyBrokerFactory();

	private final Map owners = new HashMap();

	private final Map properties = new HashMap();

	private final Map actions = new HashMap();

	private final Map types = new HashMap();

	private final Map wires = new HashMap();

	private final List listeners = new ArrayList();

	public static PropertyBroker getBroker() {
		return INSTANCE;
	}

	public static PropertyBrokerFactory getHost() {
		return INSTANCE;
	}

	public synchronized void registerOwner(String instanceId, String ownerId) {
		owners.put(instanceId, ownerId);
	}

	public synchronized void registerProperty(Property property) {
		list(properties, property.getOwnerId()).add(property);
	}

	public synchronized void registerAction(String instanceId, Action action) {
		list(actions, instanceId).add(action);
	}

	public synchronized void registerType(Type type) {
		types.put(type.getNamespace() + "#" + type.getName(), type); //$NON-NLS-1$
	}

	public void registerWire(String pageId, Wire wire) {
		synchronized (this) {
			list(wires, pageId).add(wire);
		}
		fire(PropertyBrokerEvent.WIRE_REGISTERED, wire);
	}

	private static List list(Map map, Object key) {
		List l = (List) map.get(key);
		if (l == null) {
			l = new ArrayList();
			map.put(key, l);
		}
		return l;
	}

	public synchronized Object getOwnerByInstance(String instanceId) {
		return owners.get(instanceId);
	}

	public synchronized Property[] getProperties(Object owner) throws PropertyBrokerException {
		List l = list(properties, owner);
		return (Property[]) l.toArray(new Property[l.size()]);
	}

	public synchronized Action[] getActions(Object instanceId) throws PropertyBrokerException {
		List l = list(actions, instanceId);
		return (Action[]) l.toArray(new Action[l.size()]);
	}

	public synchronized Type getType(Property property) throws PropertyBrokerException {
		if (property == null) {
			throw new PropertyBrokerException("no property"); //$NON-NLS-1$
		}
		return (Type) types.get(property.getNamespace() + "#" + property.getType()); //$NON-NLS-1$
	}

	public synchronized Wire[] getWires(String pageId) throws PropertyBrokerException {
		List l = list(wires, pageId);
		return (Wire[]) l.toArray(new Wire[l.size()]);
	}

	public void unregisterWires(String pageId) throws PropertyBrokerException {
		Object removed;
		synchronized (this) {
			removed = wires.remove(pageId);
		}
		if (removed != null) {
			fire(PropertyBrokerEvent.WIRE_UNREGISTERED, pageId);
		}
	}

	public void enableWires(String pageId) {
		setEnabled(pageId, true);
		fire(PropertyBrokerEvent.WIRES_ENABLED, pageId);
	}

	public void disableWires(String pageId) {
		setEnabled(pageId, false);
		fire(PropertyBrokerEvent.WIRES_DISABLED, pageId);
	}

	private synchronized void setEnabled(String pageId, boolean enabled) {
		for (Iterator i = list(wires, pageId).iterator(); i.hasNext();) {
			((Wire) i.next()).setEnabled(enabled);
		}
	}

	public synchronized void addPropertyBrokerListener(PropertyBrokerListener listener) {
		listeners.add(listener);
	}

	public synchronized void removePropertyBrokerListener(PropertyBrokerListener listener) {
		listeners.remove(listener);
	}

	private void fire(int type, Object data) {
		PropertyBrokerListener[] l;
		synchronized (this) {
			l = (PropertyBrokerListener[]) listeners.toArray(new PropertyBrokerListener[listeners.size()]);
		}
		for (int i = 0; i < l.length; i++) {
			l[i].handleEvent(new PropertyBrokerEvent(type, data));
		}
	}
}
