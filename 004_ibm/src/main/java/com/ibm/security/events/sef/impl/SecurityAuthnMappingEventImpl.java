/*
 * Implements the authentication-mapping event, recording an identity before and after mapping as
 * eight string fields in the inherited secEventMap. Each setter wraps its value in a
 * PrimitiveSecurityEventProperty keyed by the field name. Each getter unwraps that entry itself
 * and returns null when the key was never set. validate requires the outcome plus the original and
 * mapped domain and user name. The realms, the provider and the provider status are optional.
 */
package com.ibm.security.events.sef.impl;

import com.ibm.security.events.sef.SecurityAuthnMappingEvent;
import com.ibm.security.events.sef.SecurityEventValidationException;
import com.ibm.security.events.sef.util.SecurityEventErrorMessages;

class SecurityAuthnMappingEventImpl  extends SecurityEventImpl implements SecurityAuthnMappingEvent
{
	private final static long serialVersionUID = 3256442499617665846L;

	public SecurityAuthnMappingEventImpl(String eventType) 
	{
		super(eventType);
	}

	/**
	 * Provider fields are optional; validate never reads them, so they can be left unset.
	 */
	public void setAuthnProvider(String authnProvider)
	{
		// Each call builds a fresh wrapper. The name passed to the constructor and the map key are
		// written twice and must both match the key the getter reads.
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("authnProvider", 7, authnProvider);
		secEventMap.put("authnProvider", tempProperty);	      
	}

	public void setAuthnProviderStatus(String authnProviderStatus)
	{
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("authnProviderStatus", 7, authnProviderStatus);
		secEventMap.put("authnProviderStatus", tempProperty);	      
	}

	public void setOriginalSecurityDomain(String originalSecurityDomain)
	{
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("originalSecurityDomain", 7, originalSecurityDomain);
		secEventMap.put("originalSecurityDomain", tempProperty);	      
	}

	public void setOriginalRealm(String originalRealm)
	{
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("originalRealm", 7, originalRealm);
		secEventMap.put("originalRealm", tempProperty);	      
	}

	public void setOriginalUserName(String originalUserName)
	{
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("originalUserName", 7, originalUserName);
		secEventMap.put("originalUserName", tempProperty);	      
	}

	public void setMappedSecurityDomain(String mappedSecurityDomain)
	{
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("mappedSecurityDomain", 7, mappedSecurityDomain);
		secEventMap.put("mappedSecurityDomain", tempProperty);	      
	}

	public void setMappedRealm(String mappedRealm)
	{
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("mappedRealm", 7, mappedRealm);
		secEventMap.put("mappedRealm", tempProperty);	      
	}

	public void setMappedUserName(String mappedUserName)
	{
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("mappedUserName", 7, mappedUserName);
		secEventMap.put("mappedUserName", tempProperty);	      
	}

	public void validate() throws SecurityEventValidationException
	{
      // The first missing field wins. An event with only originalUserName set reports outcome;
      // once outcome is set, the same event reports originalSecurityDomain.
      if(getOutcome() == null)
      {
         throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "outcome", "IBM_SECURITY_AUTHN_MAPPING"));
      }

      if(getOriginalSecurityDomain() == null)
      {
         throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "originalSecurityDomain", "IBM_SECURITY_AUTHN_MAPPING"));
      }
      
      if(getOriginalUserName() == null)
      {
         throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "originalUserName", "IBM_SECURITY_AUTHN_MAPPING"));
      }

      // Mapped fields are checked only after both required original fields pass, so a missing
      // original field is always reported before a missing mapped one.
      if(getMappedSecurityDomain() == null)
      {
         throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "mappedSecurityDomain", "IBM_SECURITY_AUTHN_MAPPING"));
      }
      
      if(getMappedUserName() == null)
      {
         throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "mappedUserName", "IBM_SECURITY_AUTHN_MAPPING"));
      }


      // Base-class checks run last, so errors for this event's own fields are reported ahead of
      // any raised by SecurityEventImpl.
      super.validate(); 
	}

	public String getAuthnProvider()
	{
		// These getters unwrap the map entry directly rather than calling getPropertyValue. The
		// null check turns an unset key into a null result instead of a NullPointerException.
		PrimitiveSecurityEventProperty tempProperty = (PrimitiveSecurityEventProperty) secEventMap.get("authnProvider");
      if(tempProperty != null)
      {
     		// The cast to String holds as long as only the matching setter writes this key.
     		return (String)tempProperty.getEventPropertyValue(); 
      }
      return null;
	}

	public String getAuthnProviderStatus()
	{
		PrimitiveSecurityEventProperty tempProperty = (PrimitiveSecurityEventProperty) secEventMap.get("authnProviderStatus");
      if(tempProperty != null)
      {
     		return (String)tempProperty.getEventPropertyValue(); 
      }
      return null;
	}

	public String getOriginalSecurityDomain()
	{
		PrimitiveSecurityEventProperty tempProperty = (PrimitiveSecurityEventProperty) secEventMap.get("originalSecurityDomain");
      if(tempProperty != null)
      {
     		return (String)tempProperty.getEventPropertyValue(); 
      }
      return null;
	}

	/**
	 * Realm values can be read back but are not required by validate.
	 */
	public String getOriginalRealm()
	{
		PrimitiveSecurityEventProperty tempProperty = (PrimitiveSecurityEventProperty) secEventMap.get("originalRealm");
      if(tempProperty != null)
      {
     		return (String)tempProperty.getEventPropertyValue(); 
      }
      return null;
	}

	public String getOriginalUserName()
	{
		PrimitiveSecurityEventProperty tempProperty = (PrimitiveSecurityEventProperty) secEventMap.get("originalUserName");
      if(tempProperty != null)
      {
     		return (String)tempProperty.getEventPropertyValue(); 
      }
      return null;
	}

	public String getMappedSecurityDomain()
	{
		PrimitiveSecurityEventProperty tempProperty = (PrimitiveSecurityEventProperty) secEventMap.get("mappedSecurityDomain");
      if(tempProperty != null)
      {
     		return (String)tempProperty.getEventPropertyValue(); 
      }
      return null;
	}

	public String getMappedRealm()
	{
		PrimitiveSecurityEventProperty tempProperty = (PrimitiveSecurityEventProperty) secEventMap.get("mappedRealm");
      if(tempProperty != null)
      {
     		return (String)tempProperty.getEventPropertyValue(); 
      }
      return null;
	}

	public String getMappedUserName()
	{
		PrimitiveSecurityEventProperty tempProperty = (PrimitiveSecurityEventProperty) secEventMap.get("mappedUserName");
      if(tempProperty != null)
      {
     		return (String)tempProperty.getEventPropertyValue(); 
      }
      return null;
	}
}
