package com.ibm.events.security.impl;

import com.ibm.events.security.util.SecurityEventErrorMessages;

import java.security.InvalidParameterException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.hyades.logging.events.cbe.ExtendedDataElement;
import org.eclipse.hyades.logging.events.cbe.ValidationException;

/**
 * The CompositeSecurityEventProperty object is an IBM security event object
 * that is composed of SecurityEventProperty objects.
 * 
 * 
 */
class CompositeSecurityEventProperty implements SecurityEventProperty {

	// children for this composite object
	private Map properties = new HashMap();

	private String name;

	/**
	 * Both the name and the collection are required. If either is null, InvalidParameterException
	 * is thrown before any field is set. An empty collection is accepted, and the event classes
	 * rely on that to start an empty user list.
	 */
	public CompositeSecurityEventProperty(String name, Collection secProperties) {
		super();
		if (name != null && secProperties != null) {
			this.name = name;
			for (Iterator i = secProperties.iterator(); i.hasNext();) {
				SecurityEventProperty secProperty = (SecurityEventProperty) i.next();
				// Children are keyed by name plus toString(). Two children with the same name are
				// kept apart when their toString() differs, and an identical key replaces the
				// earlier child. A null element in the collection fails here, whereas addChild
				// skips null. String.valueOf turns a null name into "null".
				properties.put(new StringBuffer(String.valueOf(secProperty.getEventPropertyName())).append(secProperty.toString())
                                                        .toString(), secProperty);
			}
		} else {
			// throw an exception
			throw new InvalidParameterException(SecurityEventErrorMessages.getString("LOG_PROPERTY_PARAM_MISSING")); //$NON-NLS-1$
		}

	}

	/**
	 * @see com.ibm.events.security.impl.SecurityEventProperty#getEventPropertyName()
	 */
	public String getEventPropertyName() {
		return name;
	}

	/**
	 * @return always returns 0, because this is a composite type
	 * 
	 * @see com.ibm.events.security.impl.SecurityEventProperty#getEventPropertyType()
	 */
	public int getEventPropertyType() {
		// composite type
		return 0;
	}

	/**
	 * @return always returns null
	 * 
	 * @see com.ibm.events.security.impl.SecurityEventProperty#getEventPropertyValue()
	 */
	public Object getEventPropertyValue() {
		return null;
	}

	/**
	 * Returns the backing HashMap itself, so changes made by callers change this property's
	 * children. Iteration order is not insertion order.
	 */
	public Map getChildren() {
		return properties;
	}

	/**
	 * This method simply calls <br>
	 * mapper.map(this);<br>
	 * 
	 * @see com.ibm.events.security.impl.SecurityEventProperty#transformUsing(com.ibm.events.security.impl.SecurityEventPropertyMapper)
	 */
	public void transformUsing(SecurityEventPropertyMapper mapper) {
		mapper.map(this);
	}

	public void transformChildUsing(SecurityEventPropertyMapper mapper, ExtendedDataElement ede) {
		mapper.mapChild(this, ede);
	}

	/**
	 * Adds a child property; null is ignored.
	 * 
	 * @param secProperty
	 */
	public void addChild(SecurityEventProperty secProperty) {
		if (secProperty != null) {
			// Uses the same key rule as the constructor.
			properties.put(new StringBuffer(String.valueOf(secProperty.getEventPropertyName())).append(secProperty.toString()).toString(), secProperty);
		}
	}

	/**
	 * @see com.ibm.events.security.impl.SecurityEventProperty#validate()
	 */
	public void validate() throws ValidationException {
		// Stops at the first child that throws. Because of HashMap ordering, which failing child
		// is reported first is not fixed.
		for (Iterator i = properties.entrySet().iterator(); i.hasNext();) {
			Map.Entry childPropEntry = (Map.Entry) i.next();
			SecurityEventProperty eventProperty = (SecurityEventProperty) childPropEntry.getValue();
			eventProperty.validate();
		}
	}
}
