/*
 * Builds the trust flavour of a security event over a wrapped CommonBaseEvent, tagged
 * IBM_SECURITY_TRUST in the constructor. Every field here is a string wrapped in a
 * PrimitiveSecurityEventProperty, stored in the inherited secEventMap under the same name given to
 * the property, and read back through getPropertyValue with a cast to String. Unlike the
 * runtime-key, self-care, signing and workflow events, it stores no user or registry info objects.
 * validate requires outcome, appliesTo, tokenType, moduleName and action before the inherited
 * checks run.
 */
package com.ibm.events.security.impl;

import com.ibm.events.security.SecurityTrustEvent;
import com.ibm.events.security.util.SecurityEventErrorMessages;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ValidationException;

class SecurityTrustEventImpl extends SecurityEventImpl implements SecurityTrustEvent {

	private static final long serialVersionUID = 3834876866635968821L;

	public SecurityTrustEventImpl(CommonBaseEvent cbe) {
		super(cbe);
		commonBaseEvent.setExtensionName("IBM_SECURITY_TRUST");
	}

	/**
	 * Key and property name are the same string, and getAppliesTo reads that key; validate rejects
	 * the event if this was never set.
	 */
	public void setAppliesTo(String appliesTo) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("appliesTo", 7, appliesTo);
        secEventMap.put("appliesTo", tempProperty);
	}


	public void setIssuer(String issuer) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("issuer", 7, issuer);
        secEventMap.put("issuer", tempProperty);
	}


	public void setTokenType(String tokenType) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("tokenType", 7, tokenType);
        secEventMap.put("tokenType", tempProperty);
	}


	/**
	 * Optional, like issuer, ruleName, accessDecision, tokenInfo and resolvedModuleChain: validate
	 * checks none of them.
	 */
	public void setToken(String token) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("token", 7, token);
        secEventMap.put("token", tempProperty);
	}


	public void setModuleName(String moduleName) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("moduleName", 7, moduleName);
        secEventMap.put("moduleName", tempProperty);
	}


	public void setAction(String action) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("action", 7, action);
        secEventMap.put("action", tempProperty);
	}


	public void setRuleName(String ruleName) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("ruleName", 7, ruleName);
        secEventMap.put("ruleName", tempProperty);
	}


	public void setAccessDecision(String accessDecision) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("accessDecision", 7, accessDecision);
        secEventMap.put("accessDecision", tempProperty);
	}


	public void setTokenInfo(String tokenInfo) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("tokenInfo", 7, tokenInfo);
        secEventMap.put("tokenInfo", tempProperty);
	}


	/**
	 * Stops at the first missing field, checked in the order outcome, appliesTo, tokenType,
	 * moduleName, action; for example, an event with only outcome set fails naming appliesTo.
	 * super.validate runs last, after all five are present.
	 */
	public void validate() throws ValidationException {
		if (getOutcome() == null) 
			throw new ValidationException( 
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "outcome", "IBM_SECURITY_TRUST"));
		if (getAppliesTo() == null) 
			throw new ValidationException(
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "appliesTo", "IBM_SECURITY_TRUST"));
		if (getTokenType() == null) 
			throw new ValidationException(
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "tokenType", "IBM_SECURITY_TRUST"));
		if (getModuleName() == null) 
			throw new ValidationException(
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "moduleName", "IBM_SECURITY_TRUST"));
		if (getAction() == null) 
			throw new ValidationException(
					SecurityEventErrorMessages.getString(
							"LOG_ELEMENT_REQUIRED", "action", "IBM_SECURITY_TRUST"));
		super.validate();
		
	}
	

	public String getAppliesTo() {
        return (String)getPropertyValue("appliesTo");
	}


	public String getIssuer() {
        return (String)getPropertyValue("issuer");
	}


	public String getTokenType() {
        return (String)getPropertyValue("tokenType");
	}


	public String getToken() {
        return (String)getPropertyValue("token");
	}


	public String getModuleName() {
        return (String)getPropertyValue("moduleName");
	}


	public String getAction() {
        return (String)getPropertyValue("action");
	}


	public String getRuleName() {
        return (String)getPropertyValue("ruleName");
	}


	public String getAccessDecision() {
        return (String)getPropertyValue("accessDecision");
	}


	public String getTokenInfo() {
        return (String)getPropertyValue("tokenInfo");
	}


	/**
	 * Follows the same pattern as the other string setters and is not among the fields validate
	 * requires.
	 */
	public void setResolvedModuleChain(String resolvedModuleChain) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("resolvedModuleChain", 7, resolvedModuleChain);
        secEventMap.put("resolvedModuleChain", tempProperty);
	}


	public String getResolvedModuleChain() {
        return (String)getPropertyValue("resolvedModuleChain");
	}
	
	
	



}
