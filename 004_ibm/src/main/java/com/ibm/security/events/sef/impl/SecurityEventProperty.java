package com.ibm.security.events.sef.impl;

import com.ibm.security.events.sef.SecurityEventValidationException;

import java.util.Map;

import org.eclipse.hyades.logging.events.cbe.ExtendedDataElement;

/**
 * A named element of a security event: a primitive value (type code as in the Common Base Event:
 * 7 string, 8 dateTime, 16 string array, ...) or a composite with children. A property writes
 * itself into the event through a mapper and checks its own required parts.
 */
interface SecurityEventProperty {
	public String getEventPropertyName();

	public int getEventPropertyType();

	public Object getEventPropertyValue();

	/** The child properties by name, or null for a primitive. */
	public Map getChildren();

	public void transformUsing(String elementName, SecurityEventPropertyMapper mapper);

	public void transformChildUsing(SecurityEventPropertyMapper mapper, ExtendedDataElement parentElement);

	public void validate() throws SecurityEventValidationException;
}
