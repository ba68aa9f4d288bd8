package com.ibm.events.security.impl;

import com.ibm.events.security.util.SecurityEventErrorMessages;

import java.security.InvalidParameterException;
import java.util.Map;

import org.eclipse.hyades.logging.events.cbe.ExtendedDataElement;
import org.eclipse.hyades.logging.events.cbe.ValidationException;

/**
 * PrimitiveSecurityEventProperty represents an IBM security event property
 * that holds a single primitive value and has no children.
 * 
 *  
 */
class PrimitiveSecurityEventProperty implements SecurityEventProperty {
	/**
	 * The constructor either sets all three fields or throws, so a built instance never keeps
	 * these defaults.
	 */
	private String name = null;
    private int type = 7;
    private Object value = null;
    
    /**
     * Constructor for the class.
     * 
     * @param name, the child element's name
     * @param type, the child element's data type
     * @param value, the child element's data value.
     */
    public PrimitiveSecurityEventProperty(String name, int type, Object value) {
        super();
        // The name and value must be non-null and the type zero or more. Because of this, event
        // setters passed null throw instead of clearing a field.
        if(name != null && value != null && type >= 0){
        	this.name = name;
        	this.type = type;
        	this.value = value;
        } else {
        	//throw an exception
        	throw new InvalidParameterException(SecurityEventErrorMessages.getString("LOG_PROPERTY_PARAM_MISSING")); //$NON-NLS-1$
        }
        
    }
  

    /**
     * @see com.ibm.events.security.impl.SecurityEventProperty#getEventPropertyName()
     * 
     * @return the name of this quantity
     */
    public String getEventPropertyName() {
        return name;
    }

    /**
     * @see com.ibm.events.security.impl.SecurityEventProperty#getEventPropertyType()
     */
    public int getEventPropertyType() {
        return type;
    }
    
    /**
     * @see com.ibm.events.security.impl.SecurityEventProperty#getEventPropertyValue()
     */
    public Object getEventPropertyValue() {
        // DefaultMapper casts this by type code, so the value's class must match the type:
        // String[] for 16, Date for 8.
        return value;
    }
    
    
	/**
	 * This method simply calls <br> mapper.map(this);<br>
	 * 
	 * @see com.ibm.events.security.impl.SecurityEventProperty#transformUsing(com.ibm.events.security.impl.SecurityEventPropertyMapper)
	 */
	public void transformUsing(SecurityEventPropertyMapper mapper) {
		mapper.map(this);
	}


	/**
	 * This method always returns null
	 * 
	 * @see com.ibm.events.security.impl.SecurityEventProperty#getChildren()
	 */
	public Map getChildren() {
		// Returns null, not an empty map. DefaultMapper checks for null, but code calling
		// getChildren().isEmpty() must only ever hold composites.
		return null;
	}


	
	/**
	 * @see com.ibm.events.security.impl.SecurityEventProperty#transformChildUsing(com.ibm.events.security.impl.SecurityEventPropertyMapper, org.eclipse.hyades.logging.events.cbe.ExtendedDataElement)
	 */
	public void transformChildUsing(SecurityEventPropertyMapper mapper,	ExtendedDataElement ede) {
		mapper.mapChild(this, ede);
	}

	/**
	 * no children 
	 * 
	 * @see com.ibm.events.security.impl.SecurityEventProperty#validate()
	 */
	public void validate() throws ValidationException {
		// Applies the same rules as the constructor.
		if(name == null  || value == null || type < 0){
			//throw a validation exception
			throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENTS_REQUIRED","name","value","PrimitiveSecurityEventProperty")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}
}
