/*
 * Builds the workflow flavour of a security event over a wrapped CommonBaseEvent, tagged
 * IBM_SECURITY_WORKFLOW. Single-valued fields live in the inherited secEventMap, either as raw
 * info objects or as PrimitiveSecurityEventProperty wrappers read through getPropertyValue. User
 * inputs accumulate as children of one CompositeSecurityEventProperty kept under the "userInputs"
 * key: addUserInput creates that composite on first use and getUserInputs exposes its children
 * read-only. validate requires outcome, userInfo, workItemInfo and action before running the
 * inherited checks.
 */
package com.ibm.events.security.impl;

import com.ibm.events.security.AttributeType;
import com.ibm.events.security.RegistryInfoType;
import com.ibm.events.security.SecurityWorkflowEvent;
import com.ibm.events.security.UserInfoType;
import com.ibm.events.security.WorkItemInfoType;
import com.ibm.events.security.util.SecurityEventErrorMessages;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ValidationException;

class SecurityWorkflowEventImpl extends SecurityEventImpl implements  SecurityWorkflowEvent {

	private static final long serialVersionUID = 3546923584694989622L;

    public SecurityWorkflowEventImpl(CommonBaseEvent cbe) {
		super(cbe);
		commonBaseEvent.setExtensionName("IBM_SECURITY_WORKFLOW");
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


	public void setWorkItemInfo(WorkItemInfoType workItemInfo) {
    	secEventMap.put("workItemInfo", workItemInfo);
	}


	/**
	 * Kept under its own key, so the acting user from setUserInfo and the target user never
	 * overwrite each other.
	 */
	public void setTargetUserInfo(UserInfoType targetUserInfo) {
    	secEventMap.put("targetUserInfo", targetUserInfo);
	}


	public void setTargetUserRegistryInfo(RegistryInfoType targetUserRegistryInfo) {
    	secEventMap.put("targetUserRegistryInfo", targetUserRegistryInfo);
	}


	public void setEscalationName(String escalationName) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("escalationName", 7, escalationName);
        secEventMap.put("escalationName", tempProperty);
	}


	public void setEscalationInstanceDescription(String escalationInstanceDescription) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("escalationInstanceDescription", 7, escalationInstanceDescription);
        secEventMap.put("escalationInstanceDescription", tempProperty);
	}


	/**
	 * Checks outcome, userInfo, workItemInfo and action in that order and throws on the first
	 * absent one; target user, escalation fields and user inputs are optional. super.validate runs
	 * only after all four pass.
	 */
	public void validate() throws ValidationException {
		if (getOutcome() == null) 
			throw new ValidationException( 
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "outcome", "IBM_SECURITY_WORKFLOW"));
		if (getUserInfo() == null) 
			throw new ValidationException(
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "userInfo", "IBM_SECURITY_WORKFLOW"));
		if (getWorkItemInfo() == null) 
			throw new ValidationException(
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "workItemInfo", "IBM_SECURITY_WORKFLOW"));
		if (getAction() == null) 
			throw new ValidationException(
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "action", "IBM_SECURITY_WORKFLOW"));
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


	public WorkItemInfoType getWorkItemInfo() {
    	return (WorkItemInfoType)this.secEventMap.get("workItemInfo");
	}


	public UserInfoType getTargetUserInfo() {
		return (UserInfoType)this.secEventMap.get("targetUserInfo");
	}


	public RegistryInfoType getTargetUserRegistryInfo() {
		return (RegistryInfoType)this.secEventMap.get("targetUserRegistryInfo");
	}


	/**
	 * Returns Collections.EMPTY_LIST both when no input was ever added and when the composite has
	 * no children. Otherwise the result is an unmodifiable view over the children's values, so
	 * callers cannot add or remove through it. It reads the entry as the SecurityEventProperty
	 * type, while addUserInput casts the same entry to the composite subtype.
	 */
	public Collection getUserInputs() {
		SecurityEventProperty infos = (SecurityEventProperty)this.secEventMap.get("userInputs");
		if (infos != null && !infos.getChildren().isEmpty())
				return Collections.unmodifiableCollection(infos.getChildren().values());
		return Collections.EMPTY_LIST;
	}


	public String getEscalationName() {
        return (String)getPropertyValue("escalationName");
	}


	public String getEscalationInstanceDescription() {
        return (String)getPropertyValue("escalationInstanceDescription");
	}


	/**
	 * The composite is created lazily on the first call and stored, so later calls append to the
	 * same one. The argument must actually be a SecurityEventProperty: any other AttributeType
	 * implementation fails the cast with a ClassCastException. How duplicate children are handled
	 * is left to addChild.
	 */
	public void addUserInput(AttributeType attribute) {
		CompositeSecurityEventProperty infos = (CompositeSecurityEventProperty)this.secEventMap.get("userInputs");
		if (infos == null) {
			infos = new CompositeSecurityEventProperty("userInputs",Collections.EMPTY_LIST); 
			this.secEventMap.put("userInputs", infos);
		}

		SecurityEventProperty ch = (SecurityEventProperty) attribute;
		infos.addChild(ch);
	}

	
	

}
