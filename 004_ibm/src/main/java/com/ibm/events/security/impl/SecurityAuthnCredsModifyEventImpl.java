package com.ibm.events.security.impl;

import com.ibm.events.security.RegistryInfoType;
import com.ibm.events.security.SecurityAuthnCredsModifyEvent;
import com.ibm.events.security.SecurityEventFactory;
import com.ibm.events.security.UserInfoType;
import com.ibm.events.security.util.SecurityEventErrorMessages;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ValidationException;

/**
 * The security AuthN Creds Modify event is defined to have a extension / call
 * it via the name constant IBM_SECURITY_AUTHN_CREDS_MODIFY in the extension
 * name in the cbe header.
 * 
 * @see com.ibm.events.security.SecurityEventFactory#IBM_SECURITY_AUTHN_CREDS_MODIFY
 * 
 *  
 */
class SecurityAuthnCredsModifyEventImpl extends SecurityEventImpl implements SecurityAuthnCredsModifyEvent {
	private static final long serialVersionUID = 3257008773858865462L;

	public SecurityAuthnCredsModifyEventImpl(CommonBaseEvent cbe) {
		super(cbe);
		// Overwrites any extension name already set on the wrapped CBE.
		this.commonBaseEvent.setExtensionName(SecurityEventFactory.IBM_SECURITY_AUTHN_CREDS_MODIFY);
	}


	public void setRegistryInfo(RegistryInfoType registryInfo) {
		// Stored unwrapped, so getRegistryInfo casts the entry directly.
		this.secEventMap.put("registryInfo", registryInfo);
	}
	
	public void setAction(String action) { 
		// A null action throws from the property constructor, so once set, action cannot be
		// cleared.
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("action", 7, action);
		this.secEventMap.put("action", tempProperty); //$NON-NLS-1$
	}

	/**
	 * @see com.ibm.events.security.SecurityEvent#validate()
	 * 
	 * The IBM_SECURITY_AUTHN_CREDS_MODIFY extension has the following
	 * constraints.
	 * 
	 * userInfo - a list of UserInfo type objects. At least one is required.
	 * action - required field. registryInfo is an optional field
	 *  
	 */
	public void validate() throws ValidationException {
		// outcome is required here as well as userInfo and action. Checks run in this order, and
		// the base validation runs only after all three pass.
		if (getOutcome() == null) {
			throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "outcome", SecurityEventFactory.IBM_SECURITY_AUTHN_CREDS_MODIFY));
		}
		Collection userInfoList = getUsersInfo();
		if (userInfoList == null || userInfoList.size() < 1) {
			throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "userInfo", SecurityEventFactory.IBM_SECURITY_AUTHN_CREDS_MODIFY));
		}
		if (getAction() == null) {
			throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "action", SecurityEventFactory.IBM_SECURITY_AUTHN_CREDS_MODIFY));
		}
		super.validate();
	}

	public RegistryInfoType getRegistryInfo() {
		return (RegistryInfoType)this.secEventMap.get("registryInfo");
	}
	
	
	public String getAction() {
		PrimitiveSecurityEventProperty tempProperty = (PrimitiveSecurityEventProperty)this.secEventMap.get("action");
		if(tempProperty != null) {
			return (String)tempProperty.getEventPropertyValue();
		}
		return null;
	}

	public Collection getUsersInfo() {
		SecurityEventProperty secProperty = (SecurityEventProperty) this.secEventMap.get("userInfoList"); //$NON-NLS-1$
		// Assumes the "userInfoList" entry is always the composite created by addUserInfo, whose
		// children are never null. The returned view cannot be modified but reflects later
		// addUserInfo calls.
		if (secProperty == null || secProperty.getChildren().isEmpty()) {
			return Collections.EMPTY_LIST; // empty now
		}
		return Collections.unmodifiableCollection(secProperty.getChildren().values());
	}

	public void addUserInfo(UserInfoType type) {
		// Creates the list on first use. The cast requires the UserInfoType implementation to also
		// be a SecurityEventProperty. A null argument still creates the empty list but adds no
		// child. Users with an equal name and toString() collapse into one entry.
		CompositeSecurityEventProperty compositeProperty = (CompositeSecurityEventProperty) this.secEventMap.get("userInfoList"); //$NON-NLS-1$
		if (compositeProperty == null) {
			// create one
			compositeProperty = new CompositeSecurityEventProperty("userInfoList", Collections.EMPTY_LIST); //$NON-NLS-1$
			this.secEventMap.put("userInfoList", compositeProperty); //$NON-NLS-1$
		}
		// add the property
		compositeProperty.addChild((SecurityEventProperty)type);
	}

}
