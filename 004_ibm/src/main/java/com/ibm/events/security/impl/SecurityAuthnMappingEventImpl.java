/*
 * Builds the IBM_SECURITY_AUTHN_MAPPING security event, which holds paired original and mapped
 * domain, realm and user-name strings plus authn provider fields. The constructor tags the wrapped
 * CommonBaseEvent with that extension name. Each setter wraps its string in a
 * PrimitiveSecurityEventProperty and stores it in the inherited secEventMap. Each getter reads
 * that map entry back directly, without going through a shared helper. validate inspects only the
 * stored entries, so it must run after the setters; it requires outcome plus both domains and both
 * user names.
 */
package com.ibm.events.security.impl;

import com.ibm.events.security.SecurityAuthnMappingEvent;
import com.ibm.events.security.util.SecurityEventErrorMessages;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ValidationException;

class SecurityAuthnMappingEventImpl
	extends SecurityEventImpl
	implements SecurityAuthnMappingEvent {

	private static final long serialVersionUID = 3256442499617665846L;
	/**
	 * Constructor
	 */
	public SecurityAuthnMappingEventImpl(CommonBaseEvent cbe) {
		super(cbe);
		// Written through the inherited commonBaseEvent field after super(...) has run; the same
		// extension name appears in every validate error message below.
		commonBaseEvent.setExtensionName("IBM_SECURITY_AUTHN_MAPPING");
	}

	public void setAuthnProvider(String authnProvider) {
		// Every setter here uses the same pattern: the property name, the map key and the key its
		// getter reads are one string, and every value is built with the same 7 argument.
		PrimitiveSecurityEventProperty tempProperty =
			new PrimitiveSecurityEventProperty(
				"authnProvider",
				7,
				authnProvider);
		secEventMap.put("authnProvider", tempProperty);
	}
	
	public void setAuthnProviderStatus(String authnProviderStatus) {
		PrimitiveSecurityEventProperty tempProperty =
			new PrimitiveSecurityEventProperty(
				"authnProviderStatus",
				7,
				authnProviderStatus);
		secEventMap.put("authnProviderStatus", tempProperty);
	}
	public void setOriginalSecurityDomain(String originalSecurityDomain) {
		PrimitiveSecurityEventProperty tempProperty =
			new PrimitiveSecurityEventProperty(
				"originalSecurityDomain",
				7,
				originalSecurityDomain);
		secEventMap.put("originalSecurityDomain", tempProperty);
	}
		
	/**
	 * The realm setters are optional: validate checks neither realm.
	 */
	public void setOriginalRealm(String originalRealm) {
		PrimitiveSecurityEventProperty tempProperty =
			new PrimitiveSecurityEventProperty(
				"originalRealm",
				7,
				originalRealm);
		secEventMap.put("originalRealm", tempProperty);
	}
		
	public void setOriginalUserName(String originalUserName) {
		PrimitiveSecurityEventProperty tempProperty =
			new PrimitiveSecurityEventProperty(
				"originalUserName",
				7,
				originalUserName);
		secEventMap.put("originalUserName", tempProperty);
	}
		
	public void setMappedSecurityDomain(String mappedSecurityDomain) {
		PrimitiveSecurityEventProperty tempProperty =
			new PrimitiveSecurityEventProperty(
				"mappedSecurityDomain",
				7,
				mappedSecurityDomain);
		secEventMap.put("mappedSecurityDomain", tempProperty);
	}
		
	public void setMappedRealm(String mappedRealm) {
		PrimitiveSecurityEventProperty tempProperty =
			new PrimitiveSecurityEventProperty(
				"mappedRealm",
				7,
				mappedRealm);
		secEventMap.put("mappedRealm", tempProperty);
	}
		
	public void setMappedUserName(String mappedUserName) {
		PrimitiveSecurityEventProperty tempProperty =
			new PrimitiveSecurityEventProperty(
				"mappedUserName",
				7,
				mappedUserName);
		secEventMap.put("mappedUserName", tempProperty);
	}
		
	//
	// Base class overrides
	//
	public void validate() throws ValidationException {
		// must specify outcome
		if (getOutcome() == null) {
			throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "outcome", "IBM_SECURITY_AUTHN_MAPPING"));			
		}
		// must specify original security domain element
		if (getOriginalSecurityDomain() == null) {
			// Checks run in a fixed order and stop at the first missing value, so an event missing
			// several fields reports only the earliest. For example, with outcome set but neither
			// domain set, only originalSecurityDomain is named.
			throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "originalSecurityDomain", "IBM_SECURITY_AUTHN_MAPPING"));			
		}
		// must specify original user name element
		if (getOriginalUserName() == null) {
			throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "originalUserName", "IBM_SECURITY_AUTHN_MAPPING"));			
		}
		// must specify mapped security domain element
		if (getMappedSecurityDomain() == null) {
			throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "mappedSecurityDomain", "IBM_SECURITY_AUTHN_MAPPING"));			
		}
		// must specify mapped user name element
		
		if (getMappedUserName() == null) {
			throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "mappedUserName", "IBM_SECURITY_AUTHN_MAPPING"));			
		}
		// Base checks run last, only after every mapping-specific required field is present.
		// authnProvider, authnProviderStatus and both realms are never required here.
		super.validate();
	}//validate

	//
	// Getters
	//
	
	public String getAuthnProvider() {
		// A missing key yields null; otherwise the stored property's value is returned. The cast
		// holds because every setter in this class stores a PrimitiveSecurityEventProperty under
		// these keys.
		PrimitiveSecurityEventProperty tempProperty =
			(PrimitiveSecurityEventProperty) secEventMap.get("authnProvider");
		if (tempProperty != null) {
			return (String) tempProperty.getEventPropertyValue();
		} else
			return null;
	}

	public String getAuthnProviderStatus() {
		PrimitiveSecurityEventProperty tempProperty =
			(PrimitiveSecurityEventProperty) secEventMap.get("authnProviderStatus");
		if (tempProperty != null) {
			return (String) tempProperty.getEventPropertyValue();
		} else
			return null;
	}

	/**
	 * A null result here makes validate reject the event, naming originalSecurityDomain.
	 */
	public String getOriginalSecurityDomain() {
		PrimitiveSecurityEventProperty tempProperty =
			(PrimitiveSecurityEventProperty) secEventMap.get("originalSecurityDomain");
		if (tempProperty != null) {
			return (String) tempProperty.getEventPropertyValue();
		} else
			return null;
	}

	public String getOriginalRealm() {
		PrimitiveSecurityEventProperty tempProperty =
			(PrimitiveSecurityEventProperty) secEventMap.get("originalRealm");
		if (tempProperty != null) {
			return (String) tempProperty.getEventPropertyValue();
		} else
			return null;
	}

	public String getOriginalUserName() {
		PrimitiveSecurityEventProperty tempProperty =
			(PrimitiveSecurityEventProperty) secEventMap.get("originalUserName");
		if (tempProperty != null) {
			return (String) tempProperty.getEventPropertyValue();
		} else
			return null;
	}

	public String getMappedSecurityDomain() {
		PrimitiveSecurityEventProperty tempProperty =
			(PrimitiveSecurityEventProperty) secEventMap.get("mappedSecurityDomain");
		if (tempProperty != null) {
			return (String) tempProperty.getEventPropertyValue();
		} else
			return null;
	}

	public String getMappedRealm() {
		PrimitiveSecurityEventProperty tempProperty =
			(PrimitiveSecurityEventProperty) secEventMap.get("mappedRealm");
		if (tempProperty != null) {
			return (String) tempProperty.getEventPropertyValue();
		} else
			return null;
	}

	/**
	 * A null result here makes validate reject the event, naming mappedUserName.
	 */
	public String getMappedUserName() {
		PrimitiveSecurityEventProperty tempProperty =
			(PrimitiveSecurityEventProperty) secEventMap.get("mappedUserName");
		if (tempProperty != null) {
			return (String) tempProperty.getEventPropertyValue();
		} else
			return null;
	}

}
