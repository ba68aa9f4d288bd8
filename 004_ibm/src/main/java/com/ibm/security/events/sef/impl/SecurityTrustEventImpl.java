/*
 * Holds the fields of a trust event as named properties in the inherited secEventMap and checks
 * that the required ones are present. Each String setter wraps its value in a
 * PrimitiveSecurityEventProperty stored under a fixed key. The matching getter reads it back
 * through getPropertyValue with that same key and casts it to String. validate requires outcome,
 * appliesTo, tokenType, moduleName and action, then defers to the base class checks.
 */
package com.ibm.security.events.sef.impl;

import com.ibm.security.events.sef.SecurityEventValidationException;
import com.ibm.security.events.sef.SecurityTrustEvent;
import com.ibm.security.events.sef.util.SecurityEventErrorMessages;

class SecurityTrustEventImpl extends SecurityEventImpl implements
		SecurityTrustEvent {

	private static final long serialVersionUID = 3834876866635968821L;

	/**
	 * The event type string is handed to the base constructor unchanged; nothing here checks that
	 * it is the trust type.
	 */
	public SecurityTrustEventImpl(String eventType)
	{
		super(eventType);
	}

	public void setAppliesTo(String appliesTo)
	{
	
		// The property name and the map key are the same literal, and getAppliesTo reads with that
		// key, so renaming one without the others would make the getter miss the value.
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(
				"appliesTo", 7, appliesTo);
		secEventMap.put("appliesTo", tempProperty);
	}
	
	public void setIssuer(String issuer)
	{

		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(
				"issuer", 7, issuer);
		secEventMap.put("issuer", tempProperty);		
	}
	
	public void setTokenType(String tokenType)
	{

		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(
				"tokenType", 7, tokenType);
		secEventMap.put("tokenType", tempProperty);		
	}
	
	public void setToken(String token)
	{
		
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(
				"token", 7, token);
		secEventMap.put("token", tempProperty);		
	}
	
	public void setModuleName(String moduleName)
	{
	
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(
				"moduleName", 7,
				moduleName);
		secEventMap.put("moduleName", tempProperty);		
	}
	
	public void setAction(String action)
	{
		
		
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(
				"action", 7, action);
		secEventMap.put("action", tempProperty);		
	}
	
	public void setRuleName(String ruleName)
	{
		
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(
				"ruleName", 7, ruleName);
		secEventMap.put("ruleName", tempProperty);		
	}
	
	public void setAccessDecision(String accessDecision)
	{
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(
				"accessDecision", 7,
				accessDecision);
		secEventMap.put("accessDecision", tempProperty);		
	}
	
	public void setTokenInfo(String tokenInfo)
	{
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(
				"tokenInfo", 7, tokenInfo);
		secEventMap.put("tokenInfo", tempProperty);		
	}
	
	/**
	 * Checks run in a fixed order and stop at the first missing element, so an event lacking both
	 * outcome and action reports only outcome.
	 */
	public void validate() throws SecurityEventValidationException {
		if (getOutcome() == null) {
			// The message is looked up by the LOG_ELEMENT_REQUIRED key, with the missing element
			// name and the trust event type as its arguments.
			throw new SecurityEventValidationException(
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "outcome",
							"IBM_SECURITY_TRUST"));
		}
		if (getAppliesTo()==null) {
			throw new SecurityEventValidationException(
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "appliesTo",
							"IBM_SECURITY_TRUST"));
		}
		if (getTokenType()==null) {
			throw new SecurityEventValidationException(
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "tokenType",
							"IBM_SECURITY_TRUST"));
		}
		if (getModuleName()==null) {
			throw new SecurityEventValidationException(
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "moduleName",
							"IBM_SECURITY_TRUST"));
		}
		if (getAction()==null) {
			throw new SecurityEventValidationException(
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "action",
							"IBM_SECURITY_TRUST"));
		}
		// Base class checks run only once all five trust-specific elements are present.
		super.validate();
	}

	public String getAppliesTo()
	{
		// The cast to String matches what setAppliesTo stores under this key.
		return (String)getPropertyValue("appliesTo");
	
	}

	public String getIssuer()
	{
		// Issuer, like token, ruleName, accessDecision, tokenInfo and resolvedModuleChain, is
		// optional: validate does not check it.
		return (String)getPropertyValue("issuer");

	}

	public String getTokenType()
	{
		return (String)getPropertyValue("tokenType");
	}

	public String getToken()
	{
	    return (String)getPropertyValue("token");
	}
	
	public String getModuleName()
	{
		return (String)getPropertyValue("moduleName");
	}

	public String getAction()
	{
		return (String)getPropertyValue("action");
	}

	public String getRuleName()
	{
		return (String)getPropertyValue("ruleName");
	}
	
	public String getAccessDecision()
	{
		return (String)getPropertyValue("accessDecision");
	}
	
	public String getTokenInfo()
	{
		return (String)getPropertyValue("tokenInfo");
	}

	/* (non-Javadoc)
	 * @see com.ibm.security.events.sef.SecurityTrustEvent#setResolvedModuleChain(java.lang.String)
	 */
	public void setResolvedModuleChain(String resolvedModuleChain) {
		// Stored the same way as the other String fields, with the key matching the one
		// getResolvedModuleChain reads.
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(
				"resolvedModuleChain", 7, resolvedModuleChain);
		secEventMap.put("resolvedModuleChain", tempProperty);
	}

	/* (non-Javadoc)
	 * @see com.ibm.security.events.sef.SecurityTrustEvent#getResolvedModuleChain()
	 */
	public String getResolvedModuleChain() {
		return (String)getPropertyValue("resolvedModuleChain");
	}
}
