/*
 * Implements the credential-modification event over the inherited secEventMap. Registry info is
 * stored as given, the action as a wrapped string, and user entries as children of one composite
 * property under the key userInfoList. addUserInfo creates that composite on first use and
 * getUsersInfo exposes its children read-only. validate requires an outcome, at least one user
 * entry and an action before delegating to the base class.
 */
package com.ibm.security.events.sef.impl;

import com.ibm.security.events.sef.RegistryInfoType;
import com.ibm.security.events.sef.SecurityAuthnCredsModifyEvent;
import com.ibm.security.events.sef.SecurityEventValidationException;
import com.ibm.security.events.sef.UserInfoType;
import com.ibm.security.events.sef.util.SecurityEventErrorMessages;

import java.util.Collection;
import java.util.Collections;

class SecurityAuthnCredsModifyEventImpl extends SecurityEventImpl implements SecurityAuthnCredsModifyEvent
{
   private final static long serialVersionUID = 3257008773858865462L;

   public SecurityAuthnCredsModifyEventImpl(String eventType) 
   {
   	super(eventType);
   }

   public void setRegistryInfo(RegistryInfoType registryInfo)
   {
      // Stored unwrapped; getRegistryInfo casts it straight back, and validate never requires it.
      secEventMap.put("registryInfo", registryInfo);
   }

   public void setAction(String action)
   {
      PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("action", 7, action);
      secEventMap.put("action", tempProperty);
   }

   public void validate() throws SecurityEventValidationException
   {
      if(getOutcome() == null)
      {
         throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "outcome", "IBM_SECURITY_AUTHN_CREDS_MODIFY"));
      }

      Collection usersInfo = getUsersInfo();
      // A user list that was never created comes back empty from getUsersInfo, so an event with no
      // addUserInfo call fails here with the userInfo message.
      if(usersInfo == null || usersInfo.size() < 1)
      {
         throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "userInfo", "IBM_SECURITY_AUTHN_CREDS_MODIFY"));
      }

      if(getAction() == null)
      {
         throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "action", "IBM_SECURITY_AUTHN_CREDS_MODIFY"));
      }

      super.validate(); 
   }

   public RegistryInfoType getRegistryInfo()
   {
      return (RegistryInfoType) secEventMap.get("registryInfo");
   }

   public String getAction()
   {
   	// Returns null when setAction was never called. A value under this key that is not a
   	// PrimitiveSecurityEventProperty would fail the cast.
   	PrimitiveSecurityEventProperty tempProperty = (PrimitiveSecurityEventProperty) secEventMap.get("action");
      if(tempProperty != null)
      {
     		return (String)tempProperty.getEventPropertyValue(); 
      }
      return null;
   }

   public Collection getUsersInfo()
   {
   	SecurityEventProperty infos = (SecurityEventProperty) secEventMap.get("userInfoList");
    	// An absent list and a list with no children both yield the shared immutable empty list,
    	// so this method never returns null.
    	if(infos == null || infos.getChildren().isEmpty())
    	{
    		return Collections.EMPTY_LIST;
    	}
    	// Callers get a read-only view and must go through addUserInfo to add entries.
    	return Collections.unmodifiableCollection(infos.getChildren().values());
   }

   public void addUserInfo(UserInfoType userInfo)
   {
      CompositeSecurityEventProperty infos = (CompositeSecurityEventProperty) secEventMap.get("userInfoList");
      // Created lazily on the first call, so events without users carry no userInfoList entry at
      // all.
      if(infos == null)
      {
    			infos = new CompositeSecurityEventProperty("userInfoList", Collections.EMPTY_LIST);
      		secEventMap.put("userInfoList", infos);
      }
      // The cast requires the UserInfoType argument to also be a SecurityEventProperty; any other
      // implementation throws ClassCastException.
      infos.addChild((SecurityEventProperty)userInfo);
   }
}
