/*
 * Represents an event stamped with the IBM_SECURITY_AUTHN_DELEGATION extension name. Each string
 * field is a type-7 PrimitiveSecurityEventProperty in the inherited secEventMap, read back through
 * a null-tolerant getter. Users are gathered under one composite "userInfoList" entry that is
 * created on first add. validate enforces the required fields first, then the base rules, then the
 * rules that depend on the action and delegation type.
 */
package com.ibm.events.security.impl;

import com.ibm.events.security.SecurityAuthnDelegationEvent;
import com.ibm.events.security.SecurityEventFactory;
import com.ibm.events.security.UserInfoType;
import com.ibm.events.security.util.SecurityEventErrorMessages;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ValidationException;

/**
 * The security AuthN Delegation event is defined to have a extension / call it
 * via the name constant IBM_SECURITY_AUTHN_DELEGATION in the extension name in
 * the cbe header.
 * 
 * @see com.ibm.events.security.SecurityEventFactory#IBM_SECURITY_AUTHN_DELEGATION
 * 
 * 
 */
class SecurityAuthnDelegationEventImpl extends SecurityEventImpl implements SecurityAuthnDelegationEvent {
	private static final long serialVersionUID = 4051322336340817974L;

	public SecurityAuthnDelegationEventImpl(CommonBaseEvent cbe) {
		super(cbe);
		// Overrides any extension name already on the supplied CBE.
		this.commonBaseEvent.setExtensionName(SecurityEventFactory.IBM_SECURITY_AUTHN_DELEGATION);
	}

	public void setAction(String action) { 
		// A null action throws InvalidParameterException in the property constructor, and the map
		// is left unchanged.
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("action", 7, action);
		this.secEventMap.put("action", tempProperty); //$NON-NLS-1$
	}
	
	public void setProgName(String progName) { 
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("progName", 7, progName);
		this.secEventMap.put("progName", tempProperty); //$NON-NLS-1$
	}
	
	public void setDelegationType(String delegationType) { 
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("delegationType", 7, delegationType);
		this.secEventMap.put("delegationType", tempProperty); //$NON-NLS-1$
	}
	
	public void setRunAsIdentity(String runAsIdentity) { 
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("runAsIdentity", 7, runAsIdentity);
		this.secEventMap.put("runAsIdentity", tempProperty); //$NON-NLS-1$
	}	
	
	/**
	 * @see com.ibm.events.security.SecurityEvent#validate()
	 * 
	 * The IBM_SECURITY_AUTHN_DELEGATION extension has the following constraints.
	 * 
	 * delegationType - required field if action is delegationStart then there
	 * is the additional constraint that at least one userElement is present if
	 * delegationType is runAsDelegation then runAsIdentity is required
	 * 
	 *  
	 */
	public void validate() throws ValidationException {

		// Order of checks: outcome, action, delegationType, the base validation, then the two
		// conditional rules. The first failure stops the rest.
		if (getOutcome() == null) {
			throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "outcome", SecurityEventFactory.IBM_SECURITY_AUTHN_DELEGATION));
		}

		String action = getAction();
		if (action == null) {
			throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "action", SecurityEventFactory.IBM_SECURITY_AUTHN_DELEGATION));
		}
		String delegationType = getDelegationType();
		if (delegationType == null) {
			throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "delegationType", SecurityEventFactory.IBM_SECURITY_AUTHN_DELEGATION));
		}
		super.validate();

		// The match ignores case, so "DELEGATIONSTART" also requires at least one user entry.
		if (action != null && action.equalsIgnoreCase("delegationStart")) { //$NON-NLS-1$
			Collection userInfoList = getUsersInfo();
			if (userInfoList == null || userInfoList.size() < 1) {
				throw new ValidationException(SecurityEventErrorMessages.getString("LOG_CONDITIONAL_VALUE_SET", "action", "delegationStart", "UserInfoType", SecurityEventFactory.IBM_SECURITY_AUTHN_DELEGATION));
			}
		}
		// When the type is runAsDelegation in any letter case, a runAsIdentity must have been set.
		if (delegationType != null && delegationType.equalsIgnoreCase("runAsDelegation")) { //$NON-NLS-1$
			if (getRunAsIdentity() == null) {
				throw new ValidationException(SecurityEventErrorMessages.getString("LOG_CONDITIONAL_VALUE_SET", "delegationType", "runAsDelegation", "runAsIdentity", SecurityEventFactory.IBM_SECURITY_AUTHN_DELEGATION));
			}
		}
	}

	/**
	 * Returns null when the field was never set. That null is what validate treats as missing.
	 */
	public String getAction() {
		PrimitiveSecurityEventProperty tempProperty = (PrimitiveSecurityEventProperty)this.secEventMap.get("action");
		if(tempProperty != null) {
			return (String)tempProperty.getEventPropertyValue();
		}
		return null;
	}
	
	public String getProgName() {
		PrimitiveSecurityEventProperty tempProperty = (PrimitiveSecurityEventProperty)this.secEventMap.get("progName");
		if(tempProperty != null) {
			return (String)tempProperty.getEventPropertyValue();
		}
		return null;
	}
	
	public String getDelegationType() {
		PrimitiveSecurityEventProperty tempProperty = (PrimitiveSecurityEventProperty)this.secEventMap.get("delegationType");
		if(tempProperty != null) {
			return (String)tempProperty.getEventPropertyValue();
		}
		return null;		
	}
	
	public String getRunAsIdentity() {
		PrimitiveSecurityEventProperty tempProperty = (PrimitiveSecurityEventProperty)this.secEventMap.get("runAsIdentity");
		if(tempProperty != null) {
			return (String)tempProperty.getEventPropertyValue();
		}
		return null;
	}
	
	/**
	 * Returns an empty list when no user was added or only nulls were passed. Otherwise it returns
	 * a read-only view of the composite's children, whose order follows their HashMap keys.
	 */
	public Collection getUsersInfo() {
		SecurityEventProperty secProperty = (SecurityEventProperty) this.secEventMap.get("userInfoList"); //$NON-NLS-1$
		if (secProperty == null || secProperty.getChildren().isEmpty()) {
			return Collections.EMPTY_LIST; // empty now
		}
		return Collections.unmodifiableCollection(secProperty.getChildren().values());
	}

	/**
	 * Creates the composite on the first call. The cast below throws ClassCastException if the
	 * UserInfoType object is not also a SecurityEventProperty. addChild ignores null and keys each
	 * child by name plus toString, so two users with identical values collapse into one entry.
	 */
	public void addUserInfo(UserInfoType type) {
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
