/*
 * Builds the signing flavour of a security event over a wrapped CommonBaseEvent, tagged
 * IBM_SECURITY_SIGNING. Each string field is wrapped in a PrimitiveSecurityEventProperty keyed by
 * its own name and read back through getPropertyValue, while userInfo and registryInfo are stored
 * and returned as raw objects. validate demands outcome, userInfo, msgInfo, keyInfo, action and
 * tokenType, leaving provider and registryInfo optional, and only then runs the inherited checks.
 */
package com.ibm.events.security.impl;

import com.ibm.events.security.RegistryInfoType;
import com.ibm.events.security.SecuritySigningEvent;
import com.ibm.events.security.UserInfoType;
import com.ibm.events.security.util.SecurityEventErrorMessages;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ValidationException;

class SecuritySigningEventImpl extends SecurityEventImpl implements SecuritySigningEvent {

	private static final long serialVersionUID = 3256723970265789238L;

	public SecuritySigningEventImpl(CommonBaseEvent cbe) {
		super(cbe);
		commonBaseEvent.setExtensionName("IBM_SECURITY_SIGNING");
	}

    /**
     * The object is stored as given under "userInfo", the same key that getUserInfo and the
     * userInfo check in validate read.
     */
    public void setUserInfo(UserInfoType userinfo) {
        secEventMap.put("userInfo", userinfo);
    }

    public void setRegistryInfo(RegistryInfoType registryInfo) {
        secEventMap.put("registryInfo", registryInfo);
    }

    public void setTokenType(String tokenType) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("tokenType", 7, tokenType);
        secEventMap.put("tokenType", tempProperty);
    }

    public void setMsgInfo(String msgInfo) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("msgInfo", 7, msgInfo);
        secEventMap.put("msgInfo", tempProperty);
    }

	/**
	 * The order decides which field the message names: with both msgInfo and tokenType unset, the
	 * exception names msgInfo because that check comes first. Nothing after the first failing
	 * check runs, including super.validate.
	 */
	public void validate() throws ValidationException {
		if (getOutcome() == null) 
			throw new ValidationException( 
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "outcome", "IBM_SECURITY_SIGNING"));
		if (getUserInfo() == null) 
			throw new ValidationException(
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "userInfo", "IBM_SECURITY_SIGNING"));
		if (getMsgInfo() == null) 
			throw new ValidationException(
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "msgInfo", "IBM_SECURITY_SIGNING"));
		if (getKeyInfo() == null) 
			throw new ValidationException(
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "keyInfo", "IBM_SECURITY_SIGNING"));
		if (getAction() == null) 
			throw new ValidationException(
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "action", "IBM_SECURITY_SIGNING"));
		if (getTokenType() == null) 
			throw new ValidationException(
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "tokenType", "IBM_SECURITY_SIGNING"));
		super.validate();
		
	}

    public UserInfoType getUserInfo() {
        return (UserInfoType)this.secEventMap.get("userInfo");
    }

    public RegistryInfoType getRegistryInfo() {
        return (RegistryInfoType)this.secEventMap.get("registryInfo");
    }


    public String getTokenType() {
        return (String)getPropertyValue("tokenType");
    }

    public String getMsgInfo() {
        return (String)getPropertyValue("msgInfo");
    }

	/**
	 * Optional: validate never checks provider, so an event without it can still pass.
	 */
	public void setProvider(String provider) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("provider", 7, provider);
        secEventMap.put("provider", tempProperty);
	}


	public String getProvider() {
        return (String)getPropertyValue("provider");
	}


	/**
	 * Required by validate; "keyInfo" is both the map key and the property name given to the
	 * wrapper, and getKeyInfo reads that same key.
	 */
	public void setKeyInfo(String keyInfo) {
        PrimitiveSecurityEventProperty keyInfoProperty = new PrimitiveSecurityEventProperty("keyInfo", 7, keyInfo);
        secEventMap.put("keyInfo", keyInfoProperty);
	}


	public String getKeyInfo() {
        return (String)getPropertyValue("keyInfo");
	}


	public void setAction(String action) {
        PrimitiveSecurityEventProperty actionProperty = new PrimitiveSecurityEventProperty("action", 7, action);
        secEventMap.put("action", actionProperty);
	}


	public String getAction() {
        return (String)getPropertyValue("action");
	}


	
}
