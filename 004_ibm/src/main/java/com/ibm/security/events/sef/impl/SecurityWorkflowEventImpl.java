/*
 * Holds the fields of a workflow event in the inherited secEventMap and checks the required ones.
 * The user, registry and work item objects are stored as passed and read back with a direct map
 * lookup and cast. String fields are wrapped in PrimitiveSecurityEventProperty and read through
 * getPropertyValue. User inputs gather into one CompositeSecurityEventProperty, created on the
 * first addUserInput call and exposed read-only by getUserInputs. validate requires outcome,
 * userInfo, workItemInfo and action before the base class checks.
 */
package com.ibm.security.events.sef.impl;

import com.ibm.security.events.sef.AttributeType;
import com.ibm.security.events.sef.RegistryInfoType;
import com.ibm.security.events.sef.SecurityEventValidationException;
import com.ibm.security.events.sef.SecurityWorkflowEvent;
import com.ibm.security.events.sef.UserInfoType;
import com.ibm.security.events.sef.WorkItemInfoType;
import com.ibm.security.events.sef.util.SecurityEventErrorMessages;

import java.util.Collection;
import java.util.Collections;

class SecurityWorkflowEventImpl extends SecurityEventImpl implements
		SecurityWorkflowEvent {

	private static final long serialVersionUID = 3546923584694989622L;

	public SecurityWorkflowEventImpl(String eventType)
	{
		super(eventType);
	}

	public void setUserInfo(UserInfoType userinfo)
	{
		// The object is stored directly, not wrapped, so getUserInfo casts the raw map value back
		// to UserInfoType.
		secEventMap.put("userInfo", userinfo);

	}

	public void setRegistryInfo(RegistryInfoType registryInfo)
	{
		secEventMap.put("registryInfo", registryInfo);
	}

	public void setAction(String action)
	{
		// Unlike the object fields, action is wrapped as a primitive property, so getAction must
		// read it through getPropertyValue rather than a direct lookup.
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(
				"action", 7, action);
		secEventMap.put("action", tempProperty);	
	}

	public void setWorkItemInfo(WorkItemInfoType workItemInfo)
	{
		secEventMap.put("workItemInfo", workItemInfo);	

	}

	public void setTargetUserInfo(UserInfoType targetUserInfo)
	{
		secEventMap.put("targetUserInfo", targetUserInfo);	

	}

	public void setTargetUserRegistryInfo(
			RegistryInfoType targetUserRegistryInfo)
	{
		secEventMap.put("targetUserRegistryInfo", targetUserRegistryInfo);	
	}

	public void setEscalationName(String escalationName)
	{
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(
				"escalationName", 7,
				escalationName);
		secEventMap.put("escalationName", tempProperty);	
	}

	public void setEscalationInstanceDescription(String escalationInstanceDescription)
	{
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(
				"escalationInstanceDescription", 7, escalationInstanceDescription);
		secEventMap.put("escalationInstanceDescription", tempProperty);

	}
	
	/**
	 * Stops at the first missing element in the order outcome, userInfo, workItemInfo, action;
	 * registry info, target user fields, escalation fields and user inputs are optional.
	 */
	public void validate() throws SecurityEventValidationException {
		if (getOutcome() == null) {
			throw new SecurityEventValidationException(
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "outcome",
							"IBM_SECURITY_WORKFLOW"));
		}
		if (getUserInfo()==null) {
			throw new SecurityEventValidationException(
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "userInfo",
							"IBM_SECURITY_WORKFLOW"));
		}
		if (getWorkItemInfo()==null) {
			throw new SecurityEventValidationException(
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "workItemInfo",
							"IBM_SECURITY_WORKFLOW"));
		}
		if (getAction()==null) {
			throw new SecurityEventValidationException(
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "action",
							"IBM_SECURITY_WORKFLOW"));
		}
		// Base class checks run only after the four workflow elements are present.
		super.validate();
	}
	
	public UserInfoType getUserInfo()
	{
		return (UserInfoType)secEventMap.get("userInfo");
	}

	public RegistryInfoType getRegistryInfo()
	{
		return (RegistryInfoType)secEventMap.get("registryInfo");
	}

	public String getAction()
	{
		return (String)getPropertyValue("action");
	}

	public WorkItemInfoType getWorkItemInfo()
	{
		return (WorkItemInfoType)secEventMap.get("workItemInfo");
	}

	public UserInfoType getTargetUserInfo()
	{
		return (UserInfoType)secEventMap.get("targetUserInfo");
	}

	public RegistryInfoType getTargetUserRegistryInfo()
	{
		return (RegistryInfoType)secEventMap.get("targetUserRegistryInfo");
	}

	public Collection getUserInputs()
	{
		SecurityEventProperty infos = (SecurityEventProperty) secEventMap.get("userInputs");
		// An absent entry and a composite with no children both give the same shared empty list.
		if (infos == null || infos.getChildren().isEmpty()) {
			return Collections.EMPTY_LIST;
		}else {
			// Callers get a read-only view over the children's values, so inputs can be added only
			// through addUserInput.
			return Collections.unmodifiableCollection(infos.getChildren().values());
		}
	}

	public String getEscalationName()
	{
		return (String)getPropertyValue("escalationName");
	}

	public String getEscalationInstanceDescription()
	{
		return (String)getPropertyValue("escalationInstanceDescription");
	}

	public void addUserInput(AttributeType attribute)
	{
		CompositeSecurityEventProperty infos = (CompositeSecurityEventProperty) secEventMap.get("userInputs");
		// The composite is created on the first input, starting from an empty child list, and
		// stored so later calls add to the same one.
		if (infos == null) {
			infos = new CompositeSecurityEventProperty("userInputs",Collections.EMPTY_LIST);
			secEventMap.put("userInputs", infos);
		}
		// The attribute must also be a SecurityEventProperty, otherwise this cast throws
		// ClassCastException.
		infos.addChild((SecurityEventProperty) attribute);

	}


}
