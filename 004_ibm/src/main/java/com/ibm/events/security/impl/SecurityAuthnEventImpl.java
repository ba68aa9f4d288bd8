/*
 * Builds the IBM_SECURITY_AUTHN security event on top of a CommonBaseEvent. The constructor tags
 * the wrapped event with that extension name. Each string setter wraps its value in a
 * PrimitiveSecurityEventProperty and stores it in the inherited secEventMap under a fixed key, and
 * each getter reads that key back. User entries collect in one composite property under
 * userInfoList through addUserInfo. validate reads only what is already stored in the map, so it
 * must run after the setters; it rejects events that lack outcome, user info or authnType.
 */
package com.ibm.events.security.impl;

import com.ibm.events.security.RegistryInfoType;
import com.ibm.events.security.SecurityAuthnEvent;
import com.ibm.events.security.UserInfoType;
import com.ibm.events.security.util.SecurityEventErrorMessages;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ValidationException;

class SecurityAuthnEventImpl
	extends SecurityEventImpl
	implements SecurityAuthnEvent {

	private static final long serialVersionUID = 3258131340888126008L;
	/**
	 * Constructor
	 * @param commonBaseEvent
	 */
	public SecurityAuthnEventImpl(CommonBaseEvent commonBaseEvent) {
		super(commonBaseEvent);
		// Runs after super(...) because the name is written through the inherited commonBaseEvent
		// field; it is the same name that validate puts in its error messages.
		this.commonBaseEvent.setExtensionName("IBM_SECURITY_AUTHN");
	}

	//
	// Setters
	//
	public void setRegistryInfo(RegistryInfoType registryInfo) {
		// Stored as the RegistryInfoType object itself rather than wrapped in a primitive
		// property, so getRegistryInfo casts it straight back.
		secEventMap.put("registryInfo", registryInfo);
	}//setRegistryInfo	
	
	public void setAuthnScope(String authnScope) {
		// Every string setter here follows this pattern: the property's own name, the map key and
		// the key its getter reads are the same string, or the value cannot be read back. A null
		// argument still stores a property object, so the key becomes present in the map.
		PrimitiveSecurityEventProperty authnScopeProperty =
			new PrimitiveSecurityEventProperty(
				"authnScope",
				7,
				authnScope);
		secEventMap.put("authnScope", authnScopeProperty);
	}//setAuthnScope
	
	public void setAuthnType(String authType) {
		// This value drives the conditional checks in validate; for example, an authnType of
		// SPNEGO also requires setSpnego to have been called.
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

	public void setPartner(String partner) {
		PrimitiveSecurityEventProperty partnerProperty =
			new PrimitiveSecurityEventProperty(
				"partner",
				7,
				partner);
		secEventMap.put("partner", partnerProperty);
	}//setPartner	
	
	public void setAction(String action) {
		PrimitiveSecurityEventProperty actionProperty =
			new PrimitiveSecurityEventProperty(
				"action",
				7,		
				action);
		secEventMap.put("action", actionProperty);
	}

	public void setProgName(String progName) {
		PrimitiveSecurityEventProperty progNameProperty =
			new PrimitiveSecurityEventProperty(
				"progName",
				7,		
				progName);
		secEventMap.put("progName", progNameProperty);
	}
		
	/**
	 * tokenType is required when authnType is trustRelationship. A value of xmlTokenType or
	 * binaryTokenType requires the matching setter below to have been called.
	 */
	public void setTokenType(String tokenType) {
		PrimitiveSecurityEventProperty tokenTypeProperty =
			new PrimitiveSecurityEventProperty(
				"tokenType",
				7,		
				tokenType);
		secEventMap.put("tokenType", tokenTypeProperty);
	}
		
	/**
	 * The challengeResponse, trustRelationship and spnego keys are looked up directly by validate
	 * when authnType names them, so these keys must stay in step with the strings compared there.
	 */
	public void setChallengeResponse(String challengeResponse) {
		PrimitiveSecurityEventProperty challengeResponseProperty =
			new PrimitiveSecurityEventProperty(
				"challengeResponse",
				7,	 	
				challengeResponse);
		secEventMap.put("challengeResponse", challengeResponseProperty);
	}
		
	public void setTrustRelationship(String trustRelationship) {
		PrimitiveSecurityEventProperty trustRelationshipProperty =
			new PrimitiveSecurityEventProperty(
				"trustRelationship",
				7,		
				trustRelationship);
		secEventMap.put("trustRelationship", trustRelationshipProperty);
	}
		
	public void setSpnego(String spnego) {
		PrimitiveSecurityEventProperty spnegoProperty =
			new PrimitiveSecurityEventProperty(
				"spnego",
				7,		
				spnego);
		secEventMap.put("spnego", spnegoProperty);
	}
		
	/**
	 * The xmlTokenType and binaryTokenType keys are the same strings that validate compares
	 * tokenType against, so renaming either key breaks that check.
	 */
	public void setXmlTokenType(String xmlTokenType) {
		PrimitiveSecurityEventProperty xmlTokenTypeProperty =
			new PrimitiveSecurityEventProperty(
				"xmlTokenType",
				7,		
				xmlTokenType);
		secEventMap.put("xmlTokenType", xmlTokenTypeProperty);
	}
		
	public void setBinaryTokenType(String binaryTokenType) {
		PrimitiveSecurityEventProperty binaryTokenTypeProperty =
			new PrimitiveSecurityEventProperty(
				"binaryTokenType",
				7,		
				binaryTokenType);
		secEventMap.put("binaryTokenType", binaryTokenTypeProperty);
	}
		
	//
	// Getters
	//
	public RegistryInfoType getRegistryInfo() {
		// Returns null when setRegistryInfo was never called.
		return (RegistryInfoType) secEventMap.get("registryInfo");
	}

	public String getAuthnScope(){
		// Each string getter reads back through the inherited getPropertyValue with the key its
		// setter used, then casts to String.
		return (String) getPropertyValue("authnScope");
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

	
	public String getPartner() {
		return (String) getPropertyValue("partner");
	}

	
	public String getAction() {
		return (String) getPropertyValue("action");
	}

	
	public String getProgName() {
		return (String) getPropertyValue("progName");
	}

	
	public String getTokenType() {
		return (String) getPropertyValue("tokenType");
	}

	
	public String getChallengeResponse() {
		return (String) getPropertyValue("challengeResponse");
	}

	
	public String getTrustRelationship() {
		return (String) getPropertyValue("trustRelationship");
	}

	
	public String getSpnego() {
		return (String) getPropertyValue("spnego");
	}

	
	public String getXmlTokenType() {
		return (String) getPropertyValue("xmlTokenType");
	}

	
	public String getBinaryTokenType() {
		return (String) getPropertyValue("binaryTokenType");
	}
		
	//
	// Base class overrides
	//
	
	public void validate() throws ValidationException {
		// must specify outcome element
		if (getOutcome() == null) {
			throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "outcome", "IBM_SECURITY_AUTHN"));			
		}
		// must specify userInfo element
		Collection usersInfo = getUsersInfo();
		// Both null and empty fail. getUsersInfo returns an empty list rather than null when
		// addUserInfo was never called, so for such an event the size test is the one that fires.
		if ((usersInfo == null) || (usersInfo.size() < 1)) {
			throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "userInfo", "IBM_SECURITY_AUTHN"));
		}
		// must specify authnType element
		String authnType = getAuthnType();
		if (authnType == null) {
			throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "authnType", "IBM_SECURITY_AUTHN"));
		}
		
		// call base class common validate
		super.validate();
		
		// AuthnType specific checks
		if (authnType != null) {
			// The key checked is the authnType string itself, except that SPNEGO maps to the
			// lowercase key spnego. For example, trustRelationship needs the key trustRelationship
			// and SPNEGO needs the key spnego. Only presence is tested, so a setter called with
			// null passes. The comparisons are case-sensitive, so an authnType of spnego skips
			// this check.
			if ((authnType.equals("trustRelationship") || authnType.equals("challengeResponse") || authnType.equals("SPNEGO"))
					&& secEventMap.get(authnType.equals("SPNEGO") ? "spnego" : authnType) == null) {
					throw new ValidationException(SecurityEventErrorMessages.getString("LOG_CONDITIONAL_VALUE_SET", "authnType", authnType, authnType, "IBM_SECURITY_AUTHN"));		
			}
			String tokenTypeValue = this.getTokenType();
			// Only trustRelationship also demands tokenType; other authn types may leave it unset.
			if (authnType.equals("trustRelationship") && (tokenTypeValue == null)) {
				throw new ValidationException(SecurityEventErrorMessages.getString("LOG_CONDITIONAL_VALUE_SET", "authnType", "trustRelationship", "tokenType", "IBM_SECURITY_AUTHN"));		
			} 
			if (tokenTypeValue != null) {
				// Example: a tokenType of binaryTokenType with no setBinaryTokenType call throws
				// LOG_CONDITIONAL_VALUE_SET. Any other tokenType value is accepted without further
				// checks.
				if ((tokenTypeValue.equals("xmlTokenType") || tokenTypeValue.equals("binaryTokenType"))
						&& secEventMap.get(tokenTypeValue) == null) {
						throw new ValidationException(SecurityEventErrorMessages.getString("LOG_CONDITIONAL_VALUE_SET", "tokenType", tokenTypeValue, tokenTypeValue, "IBM_SECURITY_AUTHN"));		
				}
			}
		}
	}//validate

	
	//
	//Utility functions
	//
	
	public Collection getUsersInfo() {
		// The map entry is created by addUserInfo; here only getChildren is needed, so the base
		// property type suffices.
		SecurityEventProperty infos = (SecurityEventProperty) secEventMap.get("userInfoList"); 
		if(infos == null || infos.getChildren().isEmpty()) {
			// Returns an empty list, never null, when no users were added, so callers can iterate
			// without a null check.
			return Collections.EMPTY_LIST;
		} else {
			// Read-only view over the composite's children: later additions through addUserInfo
			// show through it, but callers cannot add or remove users directly.
			return Collections.unmodifiableCollection(infos.getChildren().values());
		}
	}
	
	public void addUserInfo(UserInfoType userInfo){
		// The composite is created on the first call and reused afterwards, so all users gather
		// under the single userInfoList key that getUsersInfo reads.
		CompositeSecurityEventProperty infos = (CompositeSecurityEventProperty) secEventMap.get("userInfoList"); 
		if (infos == null){
			infos = new CompositeSecurityEventProperty("userInfoList", Collections.EMPTY_LIST);
			secEventMap.put("userInfoList",infos);
		}
		
		// userInfo must also be a SecurityEventProperty, or this cast throws ClassCastException.
		infos.addChild((SecurityEventProperty)userInfo);
	}
}//class SecurityAuthnEventImpl
