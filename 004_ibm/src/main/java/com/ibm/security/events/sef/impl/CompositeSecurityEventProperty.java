package com.ibm.security.events.sef.impl;

import com.ibm.security.events.sef.SecurityEventValidationException;
import com.ibm.security.events.sef.util.SecurityEventErrorMessages;

import java.security.InvalidParameterException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.hyades.logging.events.cbe.ExtendedDataElement;

/**
 * Class used to define properties that contain other properties. This is used by CommonBaseEvent
 * and other containers of sub-elements to contain events.
 * 
 * 
 *
 */
class CompositeSecurityEventProperty implements SecurityEventProperty {

    /**
     * Keys are the child's property name followed by its toString(). For children that keep
     * Object's toString, which includes a hash code, children sharing a name are kept side by side
     * rather than replacing each other. Adding the same instance twice leaves one entry.
     */
    private Map properties = new HashMap();
    private String name;

    /**
     * Constructor used to define this composite property
     * 
     * @param propertyName the name of this composite property
     * @param componentProperties list of events contained in this composite property
     * @throws InvalidParameterException if propertyName is null or componentProperties null
     */
    public CompositeSecurityEventProperty(String propertyName, Collection componentProperties) {

        // set the name for the map
        if (propertyName != null && componentProperties != null) {
            // An empty collection is allowed and gives a composite with no children. A null
            // element fails with NullPointerException when its name is read below.
            name = propertyName;
        } else {
            throw new InvalidParameterException(
                SecurityEventErrorMessages.getString("LOG_PROPERTY_PARAM_MISSING"));
        }

        // add all properties passed in to it's map
        Iterator iterator = componentProperties.iterator();
        while (iterator.hasNext()) {
            SecurityEventProperty property = (SecurityEventProperty) iterator.next();
            properties.put(property.getEventPropertyName() + property.toString(), property);
        }

    }

    /**
     * Returns the name of the xmlKey for this composite property. There is no "name" value for composite
     * events as an ExtendedDataElement, instead, the name of the element itself is used in the enclosed
     * extendedDatElements.
     * 
     * <CommonBaseEvent><msgDataElement><myCompositeElement><myFirstComponent>...
     * 
     * @return name the name of this compositeProperty
     */
    public String getEventPropertyName() {
        return name;
    }

    /**
     * Composite properties have no value since they are not marshalled into elements that contain data
     * 
     * @return null
     */
    public Object getEventPropertyValue() {
        return null;
    }

    /**
     * Composite properties have no value since they are not marshalled into elements that contain data
     * 
     * @return 0
     */
    public int getEventPropertyType() {

        return 0;
    }

    /**
     * Returns a map of all the subProperties for this aggregate type
     * 
     * @return the properties that are collected contained in this composite property
     */
    public Map getChildren() {
        // Returns the live map, so changes made through it affect later mapping and validation.
        return properties;
    }

    /**
     * Transforms this property using the given mapper
     * 
     * @param xmlKey
     * @param mapper
     */
    public void transformUsing(String xmlKey, SecurityEventPropertyMapper mapper) {
        mapper.map(xmlKey, this);
    }

    /**
     * Transforms this property as a child of the given element using the given mapper
     * 
     * @param mapper
     */
    public void transformChildUsing(SecurityEventPropertyMapper mapper, ExtendedDataElement parent) {

        mapper.mapChild(this, parent);
    }

    /**
     * Adds the child property to the list
     * 
     * @param property
     */
    public void addChild(SecurityEventProperty property) {

        // A null child is ignored, not rejected.
        if (property != null)
            properties.put(property.getEventPropertyName() + property.toString(), property);
    }

    /**
     * Validates all the child properties of this composite property
     * 
     * @throws SecurityEventValidationException
     */
    public void validate()
        throws SecurityEventValidationException {

        // Stops at the first child that fails. HashMap order decides which one is reported.
        Iterator iterateList = properties.entrySet().iterator();
        while (iterateList.hasNext()) {
            SecurityEventProperty subProperty =
                (SecurityEventProperty) ((Map.Entry) iterateList.next()).getValue();
            subProperty.validate();
        }
    }
}
