/*
 * Builds the runtime-key flavour of a security event on top of a wrapped CommonBaseEvent. The
 * constructor tags the event with the IBM_SECURITY_RUNTIME_KEY extension name, setters store
 * values in the inherited secEventMap, and getters read them back by the same keys. String fields
 * and the lifetime date are wrapped in PrimitiveSecurityEventProperty objects and read through
 * getPropertyValue, while user and registry info objects are stored as given and cast on the way
 * out. validate is meant to run after the setters, since it checks that outcome, keyLabel,
 * location, locationType and action were all set before handing over to the inherited checks.
 */
package com.ibm.events.security.impl;

import com.ibm.events.security.RegistryInfoType;
import com.ibm.events.security.SecurityRuntimeKeyEvent;
import com.ibm.events.security.UserInfoType;
import com.ibm.events.security.util.SecurityEventErrorMessages;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ValidationException;

class SecurityRuntimeKeyEventImpl extends SecurityEventImpl implements SecurityRuntimeKeyEvent {

	private static final long serialVersionUID = 3257006574869229878L;

	public SecurityRuntimeKeyEventImpl(CommonBaseEvent cbe) {
		super(cbe);
		// Runs after super(cbe), so it acts on the commonBaseEvent field the superclass set up;
		// the same literal appears in every validate error message below.
		commonBaseEvent.setExtensionName("IBM_SECURITY_RUNTIME_KEY");
	}

    public void setUserInfo(UserInfoType userinfo) {
    	// Stored unwrapped, unlike the string fields, so getUserInfo reads it with a plain map
    	// lookup and cast rather than through getPropertyValue.
    	secEventMap.put("userInfo", userinfo);
    }

    public void setRegistryInfo(RegistryInfoType registryInfo) {
    	secEventMap.put("registryInfo", registryInfo);
    }

    public void setAction(String action) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("action", 7, action);
        secEventMap.put("action", tempProperty);
    }

    public void setKeyLabel(String keyLabel) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("keyLabel", 7, keyLabel);
        secEventMap.put("keyLabel", tempProperty);
    }

    public void setLifetime(java.util.Date lifetime) {
        // Passes 8 where every String setter here passes 7; getLifetime casts the value it reads
        // back to java.util.Date, so the setter and getter must stay paired.
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("lifetime", 8, lifetime);
        secEventMap.put("lifetime", tempProperty);
    }

    public void setLocation(String location) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("location", 7, location);
        secEventMap.put("location", tempProperty);
    }

    public void setLocationType(String locationType) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("locationType", 7, locationType);
        secEventMap.put("locationType", tempProperty);
    }

	/**
	 * Checks run in a fixed order and stop at the first missing field, so an event lacking both
	 * keyLabel and action reports only keyLabel. Lifetime, userInfo and registryInfo stay
	 * optional, and super.validate runs only once every check here has passed.
	 */
	public void validate() throws ValidationException {
		if (getOutcome() == null) 
			throw new ValidationException( 
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "outcome", "IBM_SECURITY_RUNTIME_KEY"));
		if (getKeyLabel() == null) 
			throw new ValidationException(
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "keyLabel", "IBM_SECURITY_RUNTIME_KEY"));
		if (getLocation() == null) 
			throw new ValidationException(
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "location", "IBM_SECURITY_RUNTIME_KEY"));
		if (getLocationType() == null) 
			throw new ValidationException(
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "locationType", "IBM_SECURITY_RUNTIME_KEY"));
		if (getAction() == null) 
			throw new ValidationException(
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "action", "IBM_SECURITY_RUNTIME_KEY"));
		super.validate();
		
	}

    public UserInfoType getUserInfo() {
    	return (UserInfoType)this.secEventMap.get("userInfo");
    }

    public RegistryInfoType getRegistryInfo() {
    	return (RegistryInfoType)this.secEventMap.get("registryInfo");
    }

    public String getAction() {
        return (String)getPropertyValue("action");
    }

    public String getKeyLabel() {
        return (String)getPropertyValue("keyLabel");
    }

    public java.util.Date getLifetime() {
        return (java.util.Date)getPropertyValue("lifetime");
    }

    public String getLocation() {
        return (String)getPropertyValue("location");
    }

    public String getLocationType() {
        return (String)getPropertyValue("locationType");
    }



}
