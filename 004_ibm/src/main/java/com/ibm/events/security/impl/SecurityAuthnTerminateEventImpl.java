/*
 * Builds the IBM_SECURITY_AUTHN_TERMINATE security event around a CommonBaseEvent. Setters wrap
 * each value in a PrimitiveSecurityEventProperty stored in the inherited secEventMap under a fixed
 * key. Registry info is stored as-is, and users accumulate in one composite userInfoList entry
 * through addUserInfo. Getters read those keys back. validate must run after the setters: it
 * requires outcome, at least one user and authnType, then runs the base checks, and finally
 * demands terminateReason for a logout action.
 */
package com.ibm.events.security.impl;

import com.ibm.events.security.RegistryInfoType;
import com.ibm.events.security.SecurityAuthnTerminateEvent;
import com.ibm.events.security.UserInfoType;
import com.ibm.events.security.util.SecurityEventErrorMessages;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ValidationException;

class SecurityAuthnTerminateEventImpl
	extends SecurityEventImpl
	implements SecurityAuthnTerminateEvent {

	private static final long serialVersionUID = 3833752096339276340L;
	/**
	 * constructor
	 * @param commonBaseEvent
	 */
	public SecurityAuthnTerminateEventImpl(CommonBaseEvent commonBaseEvent) {
		super(commonBaseEvent);
		// Written through the inherited commonBaseEvent field after super(...); this is the
		// extension name used in the error messages in validate.
		this.commonBaseEvent.setExtensionName("IBM_SECURITY_AUTHN_TERMINATE");
	}

	//
	// setters
	//
	public void setRegistryInfo(RegistryInfoType registryInfo) {
		// Kept as the RegistryInfoType object itself, unlike the wrapped string and date
		// properties, so getRegistryInfo casts it back directly.
		secEventMap.put("registryInfo", registryInfo);
	}//setRegistryInfo	
	
	public void setAuthnType(String authType) {
		PrimitiveSecurityEventProperty authTypeProperty =
			new PrimitiveSecurityEventProperty(
				"authnType",
				7,
				authType);
		secEventMap.put("authnType", authTypeProperty);
	}//setAuthnType
	
	public void setAuthnTypeVersion(String authnTypeVersion) {
		PrimitiveSecurityEventProperty authnTypeVersionProperty =
			new PrimitiveSecurityEventProperty(
				"authnTypeVersion",
				7,
				authnTypeVersion);
		secEventMap.put("authnTypeVersion", authnTypeVersionProperty);
	}//setAuthnTypeVersion
	
	public void setAuthnProvider(String authnProvider) {
		PrimitiveSecurityEventProperty authnProviderProperty =
			new PrimitiveSecurityEventProperty(
				"authnProvider",
				7,
				authnProvider);
		secEventMap.put("authnProvider", authnProviderProperty);
	}//setAuthnProvider
	
	public void setAuthnProviderStatus(String authnProviderStatus) {
		PrimitiveSecurityEventProperty authnProviderStatusProperty =
			new PrimitiveSecurityEventProperty(
				"authnProviderStatus",
				7,
				authnProviderStatus);
		secEventMap.put("authnProviderStatus", authnProviderStatusProperty);
	}//setAuthnProviderStatus
	
	public void setAction(String action) {
		PrimitiveSecurityEventProperty actionProperty =
			new PrimitiveSecurityEventProperty(
				"action",
				7,		
				action);
		secEventMap.put("action", actionProperty);
	}//setAction
	
	public void setProgName(String progName) {
		PrimitiveSecurityEventProperty progNameProperty =
			new PrimitiveSecurityEventProperty(
				"progName",
				7,		
				progName);
		secEventMap.put("progName", progNameProperty);
	}//setProgName
	
	public void setLoginTime(Date loginTime) {
		// loginTime is the one property here built with 8 instead of 7 and holding a Date.
		// getLoginTime casts the value back to Date, so the two must stay in step.
		PrimitiveSecurityEventProperty loginTimeProperty =
			new PrimitiveSecurityEventProperty(
				"loginTime",
				8,		
				loginTime);
		secEventMap.put("loginTime", loginTimeProperty);
	}//setLoginTime
	
	public void setTerminateReason(String terminateReason) {
		// validate requires this whenever action is logout, in any letter case.
		PrimitiveSecurityEventProperty terminateReasonProperty =
			new PrimitiveSecurityEventProperty(
				"terminateReason",
				7,		
				terminateReason);
		secEventMap.put("terminateReason", terminateReasonProperty);
	}//setTerminateReason

	//
	// Base class overrides
	//
	
	public void validate() throws ValidationException {
		// must specify outcome
		if (getOutcome() == null) {
			throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "outcome", "IBM_SECURITY_AUTHN_TERMINATE"));			
		}
		// must specify userInfo element
		Collection usersInfo = getUsersInfo();
		// Null and empty both fail; getUsersInfo returns an empty list, never null, when
		// addUserInfo was never called.
		if ((usersInfo == null) || (usersInfo.size() < 1)) {
			throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "userInfo", "IBM_SECURITY_AUTHN_TERMINATE"));
		}
		// must specify authnType
		if (getAuthnType() == null) {
			throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "authnType", "IBM_SECURITY_AUTHN_TERMINATE"));			
		}
		// call base class common validate
		super.validate();
		// logout should be accompanied by terminateReason
		String action = getAction();
		// Checked only after the base validation passes. Because equalsIgnoreCase is used, LOGOUT
		// or Logout also needs a terminateReason, while a null action or any other action, such as
		// login, skips the check.
		if (action != null && action.equalsIgnoreCase("logout") && getTerminateReason() == null) {
			throw new ValidationException(SecurityEventErrorMessages.getString("LOG_CONDITIONAL_VALUE_SET", "action", "logout", "terminateReason", "IBM_SECURITY_AUTHN_TERMINATE"));			
		}
	}//validate

		
	//
	// Getters
	//
	
	public RegistryInfoType getRegistryInfo() {
		// Returns null when setRegistryInfo was never called.
		return (RegistryInfoType) secEventMap.get("registryInfo");
	}

	public String getAuthnType() {
		return (String) getPropertyValue("authnType");
	}
	
	public String getAuthnTypeVersion() {
		return (String) getPropertyValue("authnTypeVersion");
	}
	
	public String getAuthnProvider() {
		return (String) getPropertyValue("authnProvider");
	}
	
	public String getAuthnProviderStatus() {
		return (String) getPropertyValue("authnProviderStatus");
	}
	
	public String getAction() {
		return (String) getPropertyValue("action");
	}
	
	public String getProgName() {
		return (String) getPropertyValue("progName");
	}
	
	public Date getLoginTime() {
		// The cast to Date matches the Date stored by setLoginTime.
		return (Date) getPropertyValue("loginTime");
	}
	
	public String getTerminateReason() {
		return (String) getPropertyValue("terminateReason");
	}
	
	//
	//Utility functions
	//
	
	public Collection getUsersInfo() {
		SecurityEventProperty infos = (SecurityEventProperty) secEventMap.get("userInfoList"); 
		if(infos == null || infos.getChildren().isEmpty()) {
			// Returns an empty list, never null, when no user was added, which is what the size
			// check in validate relies on.
			return Collections.EMPTY_LIST;
		} else {
			// Unmodifiable view of the composite's children: additions through addUserInfo show
			// through it, but callers cannot change it.
			return Collections.unmodifiableCollection(infos.getChildren().values());
		}
	}
	
	public void addUserInfo(UserInfoType userInfo){
		// Creates the composite on first use and reuses it, so every user lands under the one
		// userInfoList key.
		CompositeSecurityEventProperty infos = (CompositeSecurityEventProperty) secEventMap.get("userInfoList"); 
		if (infos == null){
			infos = new CompositeSecurityEventProperty("userInfoList", Collections.EMPTY_LIST);
			secEventMap.put("userInfoList",infos);
		}
		
		// userInfo must be a SecurityEventProperty as well as a UserInfoType, or this cast throws
		// ClassCastException.
		infos.addChild((SecurityEventProperty)userInfo);
	}
	
}
