/*
 * Builds the self-care flavour of a security event over a wrapped CommonBaseEvent, tagging it
 * IBM_SECURITY_SELFCARE in the constructor. Setters store either raw info objects or
 * PrimitiveSecurityEventProperty wrappers in the inherited secEventMap, and getters read the same
 * keys back with casts. validate requires outcome, userInfo, action and the target registry object
 * info, then defers to the inherited checks.
 */
package com.ibm.events.security.impl;

import com.ibm.events.security.RegistryInfoType;
import com.ibm.events.security.RegistryObjectInfoType;
import com.ibm.events.security.SecuritySelfcareEvent;
import com.ibm.events.security.UserInfoType;
import com.ibm.events.security.util.SecurityEventErrorMessages;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ValidationException;

class SecuritySelfcareEventImpl extends SecurityEventImpl implements SecuritySelfcareEvent {

	private static final long serialVersionUID = 3256719585171551536L;

	public SecuritySelfcareEventImpl(CommonBaseEvent cbe) {
		super(cbe);
		commonBaseEvent.setExtensionName("IBM_SECURITY_SELFCARE");
	}


    public void setUserInfo(UserInfoType userinfo) {
    	secEventMap.put("userInfo", userinfo);
    }

    public void setRegistryInfo(RegistryInfoType registryInfo) {
    	secEventMap.put("registryInfo", registryInfo);
    }


	public void setAction(String action) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("action", 7, action);
        secEventMap.put("action", tempProperty);
	}


	/**
	 * Kept under the key "registryObjectInfo" rather than one matching the method name;
	 * getTargetRegistryObjectInfo and the validate message use that same key, so renaming it means
	 * changing all three together.
	 */
	public void setTargetRegistryObjectInfo(
			RegistryObjectInfoType targetRegistryObjectInfo) {
    	secEventMap.put("registryObjectInfo", targetRegistryObjectInfo);
	}


	/**
	 * Stored under its own "targetRegistryInfo" entry, apart from the registry info.
	 */
	public void setTargetRegistryInfo(RegistryInfoType targetRegistryInfo) {
    	secEventMap.put("targetRegistryInfo", targetRegistryInfo);
	}
		

	/**
	 * Fails on the first absent field in the order outcome, userInfo, action, registryObjectInfo;
	 * registryInfo and targetRegistryInfo are never checked. The superclass validation is reached
	 * only when all four are present.
	 */
	public void validate() throws ValidationException {
		if (getOutcome() == null) 
			throw new ValidationException( 
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "outcome", "IBM_SECURITY_SELFCARE"));
		if (getUserInfo() == null) 
			throw new ValidationException(
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "userInfo", "IBM_SECURITY_SELFCARE"));
		if (getAction() == null) 
			throw new ValidationException(
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "action", "IBM_SECURITY_SELFCARE"));
		if (getTargetRegistryObjectInfo() == null) 
			throw new ValidationException(
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "registryObjectInfo", "IBM_SECURITY_SELFCARE"));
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


	public RegistryObjectInfoType getTargetRegistryObjectInfo() {
        return (RegistryObjectInfoType)this.secEventMap.get("registryObjectInfo");
	}


	public RegistryInfoType getTargetRegistryInfo() {
        return (RegistryInfoType)this.secEventMap.get("targetRegistryInfo");
	}




}
