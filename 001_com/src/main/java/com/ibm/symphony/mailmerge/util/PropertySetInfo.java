/*
 * Answers property-description queries by handing each call to the PropertySet it was built with,
 * so it reflects that set's current registrations. Without a set it reports nothing: null from
 * getProperties and getPropertyByName, false from hasPropertyByName.
 */
package com.ibm.symphony.mailmerge.util;

import com.sun.star.beans.Property;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySetInfo;

public class PropertySetInfo implements XPropertySetInfo {

	private PropertySet propertySet = null;

	public PropertySetInfo(PropertySet propertySet) {
		this.propertySet = propertySet;
	}

	public Property[] getProperties() {
		return propertySet == null ? null : propertySet.getProperties();
	}

	public Property getPropertyByName(String propertyName)
			throws UnknownPropertyException {
		Property property = null;

		if (propertySet != null) {
			property = propertySet.getProperty(propertyName);

			// Unknown names throw here, where PropertySet.getProperty returns null.
			if (property == null) {
				throw new UnknownPropertyException();
			}
		}

		return property;
	}

	public boolean hasPropertyByName(String propertyName) {
		return propertySet == null ? false : propertySet
				.getProperty(propertyName) != null;
	}
}
