package com.ibm.security.events.sef.impl;

import com.ibm.security.events.sef.SecurityEventValidationException;
import com.ibm.security.events.sef.util.SecurityEventErrorMessages;

import java.security.InvalidParameterException;
import java.util.Map;

import org.eclipse.hyades.logging.events.cbe.ExtendedDataElement;

/**
 * Class used to define properties that contain simple name value pairs.
 * 
 * 
 */
class PrimitiveSecurityEventProperty implements SecurityEventProperty {

    private String name = null;

    // 7: string value type
    private int type = 7;

    private Object value = null;

    /**
     * Constructor used to define this primitive property
     * 
     * @param propertyName name of this property
     * @param propertyType type for the property
     * @param propertyValue value of this property
     * @throws InvalidParameterException if propertyName or propertyValue are null
     *         or propertyType &lt; 0 (invalid)
     */
    public PrimitiveSecurityEventProperty(String propertyName, int propertyType, Object propertyValue) {

        // set the name, type, and value if data was valid
        if (propertyName != null && propertyValue != null && propertyType >= 0) {
            // Only negative types are rejected, so zero is accepted. Name and value can never be
            // null for a constructed instance.
            name = propertyName;
            // DefaultMapper treats 7 as a string, 8 as a Date and 16 as a String[]. Any other type
            // is written through the value's toString().
            type = propertyType;
            value = propertyValue;
        } else {
            throw new InvalidParameterException(
                SecurityEventErrorMessages.getString("LOG_PROPERTY_PARAM_MISSING"));
        }

    }

    /**
     * Gets the name of this property
     * 
     * @return the name of the property
     */
    public String getEventPropertyName() {
        return name;
    }

    /**
     * Simple name value pairs do not have children, so this will always return null.
     * 
     * @return the map of child properties (null for primitives)
     */
    public Map getChildren() {
        // Null marks a leaf. DefaultMapper.map adds nothing for a property whose children are
        // null.
        return null;
    }

    /**
     * Gets the type of the property for use construction the extended data element.
     * 
     * @return the value type of this value
     */
    public int getEventPropertyType() {
        return type;
    }

    /**
     * The simple value of this pair.
     * 
     * @return the value of this property
     */
    public Object getEventPropertyValue() {
        return value;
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

        mapper.mapChild(this , parent);
    }
    
    /**
     * Repeats the constructor's checks. The message names both name and value, whichever one is
     * missing.
     */
    public void validate() throws SecurityEventValidationException
    {
        // make sure this PrimitiveProperty has non-null name value and type
        if (name == null || value == null || type < 0 ) {
            
            throw new SecurityEventValidationException(SecurityEventErrorMessages.
                getString(
                        "LOG_ELEMENTS_REQUIRED", //$NON-NLS-1$ 
                        "name", //$NON-NLS-1$ 
                        "value", //$NON-NLS-1$ 
                        "PrimitiveSecurityEventProperty"));
        }
        
    }

}
