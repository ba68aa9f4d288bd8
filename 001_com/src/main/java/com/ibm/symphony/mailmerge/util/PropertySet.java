/*
 * Keeps a name-keyed table of UNO property descriptions and a parallel table of their current
 * values, and exposes them through the single-name, handle-based and multi-name property set
 * interfaces. Name-based calls resolve a handle with getHandleByName and then run the handle-based
 * path, which looks the description back up by handle, checks attributes, converts the value to
 * the declared type and stores it. A change goes first to vetoable listeners of constrained
 * properties, then the value is stored, then bound-property and grouped listeners are told.
 * Subclasses fill the tables through registerProperty, and dispose empties and drops the tables
 * and the per-name listener containers.
 */
package com.ibm.symphony.mailmerge.util;

import com.sun.star.beans.Property;
import com.sun.star.beans.PropertyAttribute;
import com.sun.star.beans.PropertyChangeEvent;
import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XFastPropertySet;
import com.sun.star.beans.XMultiPropertySet;
import com.sun.star.beans.XPropertiesChangeListener;
import com.sun.star.beans.XPropertyChangeListener;
import com.sun.star.beans.XPropertySet;
import com.sun.star.beans.XPropertySetInfo;
import com.sun.star.beans.XVetoableChangeListener;
import com.sun.star.lang.DisposedException;
import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.lib.uno.helper.ComponentBase;
import com.sun.star.lib.uno.helper.InterfaceContainer;
import com.sun.star.lib.uno.helper.MultiTypeInterfaceContainer;
import com.sun.star.uno.Any;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.Type;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Listeners live in two places: the per-name containers declared here, and the inherited
 * listenerContainer, which holds listeners registered with an empty name or for grouped
 * notifications.
 */
public class PropertySet extends ComponentBase implements XPropertySet,
		XFastPropertySet, XMultiPropertySet {

	private static Logger logger = Logger.getLogger(PropertySet.class.getPackage().getName());

	/**
	 * Name is the only key, so a second registration under the same name replaces the first
	 * description.
	 */
	private HashMap nameToPropertiesMap = null;
	/**
	 * Current values keyed by the same names; a property registered without a value has no entry
	 * here and reads back as null.
	 */
	private HashMap nameToValueMap = null;
	/**
	 * Per-name containers for bound-change listeners, filled only when the named property has the
	 * BOUND attribute.
	 */
	private MultiTypeInterfaceContainer propertyChangeLC = null;
	/**
	 * Per-name containers for veto listeners, filled only when the named property has the
	 * CONSTRAINED attribute.
	 */
	private MultiTypeInterfaceContainer vetoableChangeLC = null;

	public PropertySet() {
		this.nameToPropertiesMap = new HashMap();
		this.nameToValueMap = new HashMap();
		this.propertyChangeLC = new MultiTypeInterfaceContainer();
		this.vetoableChangeLC = new MultiTypeInterfaceContainer();
	}

	/**
	 * The three arrays are read in parallel by index, so newValues and oldValues must be at least
	 * as long as properties. Only properties whose attributes match the mode get an event:
	 * CONSTRAINED when isVetoable, BOUND otherwise. A PropertyVetoException thrown by any vetoable
	 * listener escapes at once, and the listeners after it are not called.
	 */
	protected void firePropertiesChangeEvent(Property[] properties, Object[] newValues, Object[] oldValues, boolean isVetoable) throws PropertyVetoException {

		int length = properties.length;

		if (length > 0) {
			List propertyChangeEventList = new ArrayList();
			PropertyChangeEvent propertyChangeEvent = null;

			for (int index = 0; index < length; index++) {
				if ((isVetoable && (properties[index].Attributes & PropertyAttribute.CONSTRAINED) != 0)
						|| (!isVetoable && (properties[index].Attributes & PropertyAttribute.BOUND) != 0)) {

					propertyChangeEvent = new PropertyChangeEvent(this,
							properties[index].Name, false,
							properties[index].Handle, oldValues[index],
							newValues[index]);
					propertyChangeEventList.add(propertyChangeEvent);
				}
			}

			// From here length counts the events built, not the input properties, so the grouped
			// notification below runs only if at least one event was made.
			length = propertyChangeEventList.size();

			for (int index = 0; index < length; index++) {
				propertyChangeEvent = (PropertyChangeEvent) propertyChangeEventList
						.get(index);

				InterfaceContainer interfaceContainer = null;
				if (isVetoable) {
					interfaceContainer = vetoableChangeLC
							.getContainer(propertyChangeEvent.PropertyName);
				} else {
					interfaceContainer = propertyChangeLC
							.getContainer(propertyChangeEvent.PropertyName);
				}
				if (interfaceContainer != null) {
					Iterator iterator = interfaceContainer.iterator();
					while (iterator.hasNext()) {
						Object obj = iterator.next();
						if (isVetoable) {
							((XVetoableChangeListener) obj).vetoableChange(propertyChangeEvent);
						} else {
							((XPropertyChangeListener) obj).propertyChange(propertyChangeEvent);
						}
					}
				}

				// After the listeners for this one property name, the listeners registered with an
				// empty name hear the same event, since they follow every property.
				if (isVetoable) {
					interfaceContainer = listenerContainer
							.getContainer(XVetoableChangeListener.class);
				} else {
					interfaceContainer = listenerContainer
							.getContainer(XPropertyChangeListener.class);
				}
				if (interfaceContainer != null) {
					Iterator iterator = interfaceContainer.iterator();
					Object obj = null;
					while (iterator.hasNext()) {
						obj = iterator.next();
						if (isVetoable) {
							((XVetoableChangeListener) obj).vetoableChange(propertyChangeEvent);
						} else {
							((XPropertyChangeListener) obj).propertyChange(propertyChangeEvent);
						}
					}
				}
			}

			// Grouped listeners receive all non-vetoable events of this call in one array;
			// vetoable changes are never sent to them.
			if (!isVetoable && length > 0) {
				PropertyChangeEvent[] propertyChangeEvents = (PropertyChangeEvent[]) propertyChangeEventList.toArray(new PropertyChangeEvent[length]);

				InterfaceContainer interfaceContainer = listenerContainer.getContainer(XPropertiesChangeListener.class);
				if (interfaceContainer != null) {
					XPropertiesChangeListener xPropertiesChangeListener = null;

					Iterator iterator = interfaceContainer.iterator();
					while (iterator.hasNext()) {
						xPropertiesChangeListener = (XPropertiesChangeListener) iterator.next();
						xPropertiesChangeListener.propertiesChange(propertyChangeEvents);
					}
				}
			}
		}
	}

	/**
	 * Accepts null and the value kinds UNO can carry: Boolean, Character, Number, String,
	 * XInterface, Type, any array, and Any. Any other object, such as a java.util.Date, is
	 * rejected.
	 */
	private boolean isValidValue(Object obj) {
		if (obj != null && !(obj instanceof Boolean)
				&& !(obj instanceof Character) && !(obj instanceof Number)
				&& !(obj instanceof String) && !(obj instanceof XInterface)
				&& !(obj instanceof Type) && !obj.getClass().isArray()
				&& !(obj instanceof Any)) {
			return false;
		}
		return true;
	}

	/**
	 * Turns value into the Java wrapper for the given UNO type through AnyConverter, which throws
	 * IllegalArgumentException when the value does not fit. A null value or a void Any yields null
	 * for every type. Both UNSIGNED_LONG and LONG map to Integer; for example, type SHORT with an
	 * Any holding the short 7 returns a Short 7. Types not listed here raise
	 * IllegalArgumentException.
	 */
	private Object convert(Type type, Object value)
			throws IllegalArgumentException {

		Object retVal = null;

		if (value == null || (value instanceof Any && ((Any) value).getObject() == null)) {
			retVal = null;

		} else if (type == Type.ANY) {

			if (value instanceof Any) {
				value = ((Any) value).getObject();
			}
			retVal = value;

		} else if (type == Type.BOOLEAN) {

			retVal = new Boolean(AnyConverter.toBoolean(value));

		} else if (type == Type.CHAR) {

			retVal = new Character(AnyConverter.toChar(value));

		} else if (type == Type.BYTE) {

			retVal = new Byte(AnyConverter.toByte(value));

		} else if (type == Type.SHORT) {

			retVal = new Short(AnyConverter.toShort(value));

		} else if (type == Type.UNSIGNED_LONG) {

			retVal = new Integer(AnyConverter.toInt(value));

		} else if (type == Type.LONG) {

			retVal = new Integer(AnyConverter.toInt(value));

		} else if (type == Type.HYPER) {

			retVal = new Long(AnyConverter.toLong(value));

		} else if (type == Type.FLOAT) {

			retVal = new Float(AnyConverter.toFloat(value));

		} else if (type == Type.DOUBLE) {

			retVal = new Double(AnyConverter.toDouble(value));

		} else if (type == Type.STRING) {

			retVal = AnyConverter.toString(value);

		} else if (type == Type.TYPE) {

			retVal = AnyConverter.toType(value);

		} else {
			throw new IllegalArgumentException("Invalid argument");
		}
		return retVal;
	}

	/**
	 * Produces the value to store. For ANY-typed properties the result is an Any: passed through
	 * if already one, wrapped with the XInterface type for UNO objects, wrapped with its own class
	 * type otherwise, or a void Any for null that keeps the old value's type when there was one.
	 * For other types convert is used, and a failure is logged and becomes null, which
	 * setFastPropertyValue then reports. A null property type also yields null.
	 */
	private Object convertPropertyValue(Property property, Object oldAny,
			Object newValue) {
		Object retVal = null;
		Type type = property.Type;

		if (type != null) {
			if (type == Type.ANY) {
				if (newValue instanceof Any) {
					retVal = newValue;
				} else if (newValue instanceof XInterface) {
					XInterface xInterface = UnoRuntime
							.queryInterface(XInterface.class, newValue);
					if (xInterface != null) {
						retVal = new Any(new Type(XInterface.class), xInterface);
					}
				} else if (newValue == null) {
					if (oldAny == null) {
						retVal = new Any(new Type(), null);
					} else {
						retVal = new Any(((Any) oldAny).getType(), null);
					}
				} else {
					retVal = new Any(new Type(newValue.getClass()), newValue);
				}
			} else {
				try {
					retVal = convert(type, newValue);
				} catch (Throwable e) {
					logger.log(Level.WARNING, e.getMessage());
				}
			}
		}

		return retVal;
	}

	/**
	 * Adds a description only; the value table is untouched, so reading the property gives null
	 * until it is set. Does nothing after dispose.
	 */
	protected void registerProperty(String name, int handle, Type type,
			short attributes) {

		if (nameToPropertiesMap != null) {
			Property property = new Property(name, handle, type, attributes);
			nameToPropertiesMap.put(name, property);
		}
	}

	/**
	 * Registers the description and stores value exactly as given, without the type conversion
	 * that setFastPropertyValue applies.
	 */
	protected void registerProperty(String name, int handle, Type type,
			short attributes, Object value) {

		if (nameToValueMap != null) {
			registerProperty(name, handle, type, attributes);
			nameToValueMap.put(name, value);
		}
	}

	/**
	 * Integer.MIN_VALUE marks an unknown name, and getPropertyByHandle refuses that handle.
	 */
	protected int getHandleByName(String name) {

		if (nameToPropertiesMap != null) {
			Object obj = nameToPropertiesMap.get(name);
			if (obj instanceof Property) {
				Property property = (Property) obj;
				return property.Handle;
			}
		}
		return Integer.MIN_VALUE;
	}

	/**
	 * Linear scan over all descriptions that returns the first whose handle matches; if two
	 * properties share a handle, which one is found depends on HashMap order. A property
	 * registered with handle Integer.MIN_VALUE can never be found by handle.
	 */
	protected Property getPropertyByHandle(int handle) {
		Property property = null;

		if (nameToPropertiesMap != null) {
			Collection collection = nameToPropertiesMap.values();
			Object obj = null;
			if (collection != null) {
				Iterator iterator = collection.iterator();
				while (iterator.hasNext()) {
					obj = iterator.next();
					if (obj instanceof Property) {
						property = (Property) obj;
						if (property.Handle == handle
								&& handle != Integer.MIN_VALUE) {
							return property;
						}
					}
				}
			}
		}
		return null;
	}

	// implement interface XPropertySet
	public void addPropertyChangeListener(String propertyName,
			XPropertyChangeListener listener) throws UnknownPropertyException,
			WrappedTargetException {

		// An empty name registers the listener for all properties in the inherited container; a
		// known name registers it only if the property is BOUND, and otherwise the call does
		// nothing. Unknown names throw, and after dispose every request is ignored.
		if (!bInDispose && !bDisposed) {
			if (propertyName.length() > 0) {
				Property property = getProperty(propertyName);

				if (property == null) {
					throw new UnknownPropertyException("Property "
							+ propertyName + " is unknown");
				}

				if ((property.Attributes & PropertyAttribute.BOUND) != 0) {
					propertyChangeLC.addInterface(propertyName, listener);
				}
			} else {
				listenerContainer.addInterface(
						XPropertyChangeListener.class,
						listener);
			}

		}

	}

	public void addVetoableChangeListener(String propertyName,
			XVetoableChangeListener listener) throws UnknownPropertyException,
			WrappedTargetException {

		// Same scheme as bound-listener registration, but keyed on the CONSTRAINED attribute and
		// the vetoable containers.
		if (!bInDispose && !bDisposed) {
			if (propertyName.length() > 0) {
				Property property = getProperty(propertyName);

				if (property == null) {
					throw new UnknownPropertyException("Property "
							+ propertyName + " is unknown");
				}

				if ((property.Attributes & PropertyAttribute.CONSTRAINED) != 0) {
					vetoableChangeLC.addInterface(propertyName, listener);
				}
			} else {
				listenerContainer.addInterface(
						XVetoableChangeListener.class,
						listener);
			}
		}

	}

	public XPropertySetInfo getPropertySetInfo() {
		// A new view object on each call; it reads this set's tables live instead of copying them.
		return new PropertySetInfo(this);
	}

	public Object getPropertyValue(String propertyName)
			throws UnknownPropertyException, WrappedTargetException {

		// Trace for an unknown name: getHandleByName gives Integer.MIN_VALUE, getFastPropertyValue
		// finds no property and throws UnknownPropertyException.
		int handle = getHandleByName(propertyName);
		return getFastPropertyValue(handle);
	}

	public void removePropertyChangeListener(String propertyName,
			XPropertyChangeListener listener) throws UnknownPropertyException,
			WrappedTargetException {

		// Removal mirrors registration: a name whose property is not BOUND is accepted but nothing
		// is removed, and after dispose the call is ignored.
		if (!bInDispose && !bDisposed) {
			if (propertyName.length() > 0) {
				Property property = getProperty(propertyName);

				if (property == null) {
					throw new UnknownPropertyException("Property "
							+ propertyName + " is unknown");
				}

				if ((property.Attributes & PropertyAttribute.BOUND) != 0) {
					propertyChangeLC.removeInterface(propertyName, listener);
				}
			} else {
				listenerContainer.removeInterface(
						XPropertyChangeListener.class,
						listener);
			}
		}

	}

	public void removeVetoableChangeListener(String propertyName,
			XVetoableChangeListener listener) throws UnknownPropertyException,
			WrappedTargetException {

		if (!bInDispose && !bDisposed) {
			if (propertyName.length() > 0) {
				Property property = getProperty(propertyName);

				if (property == null) {
					throw new UnknownPropertyException("Property "
							+ propertyName + " is unknown");
				}

				if ((property.Attributes & PropertyAttribute.CONSTRAINED) != 0) {
					vetoableChangeLC.removeInterface(propertyName, listener);
				}
			} else {
				listenerContainer.removeInterface(
						XVetoableChangeListener.class,
						listener);
			}
		}
	}

	public void setPropertyValue(String propertyName, Object obj)
			throws UnknownPropertyException, PropertyVetoException,
			IllegalArgumentException, WrappedTargetException {

		// Setting by name follows the same path as setting by handle, so an unknown name ends in
		// UnknownPropertyException there.
		int handle = getHandleByName(propertyName);
		setFastPropertyValue(handle, obj);
	}

	// implements interface XFastPropertySet
	public Object getFastPropertyValue(int handle)
			throws UnknownPropertyException, WrappedTargetException {

		Property property = getPropertyByHandle(handle);

		if (property == null) {
			throw new UnknownPropertyException();
		}

		// Returns the stored object as it is, such as an Any for ANY-typed properties, or null
		// when the property was registered without a value.
		return nameToValueMap.get(property.Name);
	}

	public void setFastPropertyValue(int handle, Object obj)
			throws UnknownPropertyException, PropertyVetoException,
			IllegalArgumentException, WrappedTargetException {

		Object oldValue = null;
		Property property = getPropertyByHandle(handle);

		if (property == null || property.Name == null) {
			throw new UnknownPropertyException();
		}

		// The checks run in this order, so a read-only property reports a veto even when the value
		// is also null or of an invalid kind.
		if ((property.Attributes & PropertyAttribute.READONLY) != 0) {
			throw new PropertyVetoException();
		}

		// null is accepted only for properties with the MAYBEVOID attribute.
		if (obj == null && (property.Attributes & PropertyAttribute.MAYBEVOID) == 0) {
			throw new IllegalArgumentException(
					"The property can't be set to null");
		}

		if (bInDispose || bDisposed) {
			throw new DisposedException("Component has been disposed");
		}

		if (!isValidValue(obj)) {
			throw new IllegalArgumentException("Invalid UNO type");
		}

		boolean bChanged = false;
		oldValue = nameToValueMap.get(property.Name);
		Object newValue = convertPropertyValue(property, oldValue, obj);
		// A null conversion result from a non-null input means the conversion failed; only a null
		// input or a void Any may legitimately convert to null.
		if (newValue == null && obj != null && !(obj instanceof Any && ((Any) obj).getObject() == null)) {
			throw new IllegalArgumentException("The value can't be converted to the property type");
		}

		// Changed means the converted value differs by equals, or a stored value is being cleared.
		// For example, old Integer 5 and new Integer 5 fire nothing, while old 5 and new 6 fire
		// events.
		bChanged = (newValue != null && !newValue
				.equals(oldValue))
				|| (newValue == null && oldValue != null);

		if (bChanged) {
			// Vetoers run before anything is stored, so a PropertyVetoException they throw leaves
			// the old value in place and no bound listener is told.
			if ((property.Attributes & PropertyAttribute.CONSTRAINED) != 0) {
				firePropertiesChangeEvent(new Property[] { property },
						new Object[] { newValue }, new Object[] { oldValue },
						true);
			}

			synchronized (this) {
				if (newValue != null) {
					nameToValueMap.put(property.Name, newValue);
				}
			}
			// Bound and grouped listeners are told only after the value is stored, so a listener
			// that reads the property back sees the new value.
			firePropertiesChangeEvent(new Property[] { property },
					new Object[] { newValue }, new Object[] { oldValue }, false);
		}
	}

	// implements interface XMultiPropertySet
	public void addPropertiesChangeListener(String[] propertyName,
			XPropertiesChangeListener listener) {

		// The name array is not consulted; the listener goes into the inherited container and
		// receives the grouped events of every bound property change.
		listenerContainer.addInterface(XPropertiesChangeListener.class,
				listener);
	}

	public void firePropertiesChangeEvent(String[] propertyNames,
			XPropertiesChangeListener xListener) {

		// Sends the current state of the named properties to the given listener only, not to
		// registered ones. Each event carries the current value as both old and new value; unknown
		// names and names whose read fails are skipped, and nothing is sent if none remain.
		if (propertyNames != null && propertyNames.length > 0) {
			int length = propertyNames.length;
			List propertyChangeEventList = new ArrayList();
			PropertyChangeEvent propertyChangeEvent = null;

			synchronized (this) {
				for (int index = 0; index < length; index++) {
					Property property = getProperty(propertyNames[index]);
					if (property != null) {
						Object obj = null;
						try {
							obj = getPropertyValue(propertyNames[index]);
						} catch (Throwable e) {
							continue;
						}
						propertyChangeEvent = new PropertyChangeEvent(this,
								property.Name, false, property.Handle, obj, obj);
						propertyChangeEventList.add(propertyChangeEvent);
					}
				}
			}

			length = propertyChangeEventList.size();
			if (length > 0) {
				PropertyChangeEvent[] propertyChangeEvents = (PropertyChangeEvent[]) propertyChangeEventList.toArray(new PropertyChangeEvent[0]);
				xListener.propertiesChange(propertyChangeEvents);
			}
		}

	}

	public Object[] getPropertyValues(String[] propertiesName) {

		Object[] values = null;

		// A null or empty name array returns null, not an empty array. A name that cannot be read
		// is logged and leaves null in its slot, so the result lines up index by index with the
		// input.
		if (propertiesName != null && propertiesName.length > 0) {
			int length = propertiesName.length;

			values = new Object[length];

			for (int index = 0; index < length; index++) {
				try {

					values[index] = getPropertyValue(propertiesName[index]);

				} catch (Throwable e) {
					logger.log(Level.WARNING, e.getMessage());
				}
			}
		}
		return values;
	}

	public void removePropertiesChangeListener(XPropertiesChangeListener xListener) {
		listenerContainer.removeInterface(XPropertiesChangeListener.class, xListener);
	}

	public void setPropertyValues(String[] names, Object[] values)
			throws PropertyVetoException, IllegalArgumentException,
			WrappedTargetException {

		// values is read with the same index as names. Unknown names are logged and skipped, while
		// veto, conversion and dispose errors propagate and end the loop, leaving earlier
		// assignments in place.
		if (names != null && names.length > 0) {
			int length = names.length;

			for (int index = 0; index < length; index++) {
				try {

					setPropertyValue(names[index], values[index]);

				} catch (UnknownPropertyException exception) {
					logger.log(Level.WARNING, exception.getMessage());
				}
			}
		}
	}

	/**
	 * Returns null for unknown names and after dispose; the listener methods and PropertySetInfo
	 * rely on that null.
	 */
	public Property getProperty(String propertyName) {
		if (nameToPropertiesMap != null) {

			Object obj = nameToPropertiesMap.get(propertyName);
			if (obj instanceof Property) {
				return (Property) obj;
			}
		}
		return null;
	}

	/**
	 * Returns null, not an empty array, when no property is registered or after dispose; the order
	 * follows the HashMap.
	 */
	public Property[] getProperties() {
		Property[] properties = null;

		if (nameToPropertiesMap != null) {
			Collection collection = nameToPropertiesMap.values();
			if (collection != null && collection.size() > 0) {
				int size = collection.size();
				properties = (Property[]) collection.toArray(new Property[size]);
			}
		}
		return properties;
	}

	@Override
	public void dispose()
	{
		// Tables and per-name listener containers are emptied and dropped before the base dispose,
		// so from then on registration does nothing and lookups find nothing.
		if (nameToPropertiesMap != null)
		{
			nameToPropertiesMap.clear();
			nameToPropertiesMap = null;
		}

		if (nameToValueMap != null)
		{
			nameToValueMap.clear();
			nameToValueMap = null;
		}

		if (propertyChangeLC != null)
		{
			propertyChangeLC.clear();
			propertyChangeLC = null;
		}

		if (vetoableChangeLC != null)
		{
			vetoableChangeLC.clear();
			vetoableChangeLC = null;
		}

		super.dispose();
	}
}
