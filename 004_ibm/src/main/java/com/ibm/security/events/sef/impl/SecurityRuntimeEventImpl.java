/*
 * Holds a runtime security event. User, registry and resource objects are stored as given in the
 * inherited secEventMap. Action is wrapped in a PrimitiveSecurityEventProperty and read back
 * through getPropertyValue. validate requires outcome, action and resourceInfo, in that order,
 * before running the base checks; userInfo and registryInfo are optional.
 */
package com.ibm.security.events.sef.impl;

import com.ibm.security.events.sef.RegistryInfoType;
import com.ibm.security.events.sef.ResourceInfoType;
import com.ibm.security.events.sef.SecurityEventValidationException;
import com.ibm.security.events.sef.SecurityRuntimeEvent;
import com.ibm.security.events.sef.UserInfoType;
import com.ibm.security.events.sef.util.SecurityEventErrorMessages;

class SecurityRuntimeEventImpl extends SecurityEventImpl implements SecurityRuntimeEvent {

  private static final long serialVersionUID = 3258411729170740281L;

  public SecurityRuntimeEventImpl(String eventType) {
    super(eventType);
  }

  public void setUserInfo(UserInfoType userinfo) {
    secEventMap.put("userInfo", userinfo);
  }

  public void setRegistryInfo(RegistryInfoType registryInfo) {
    secEventMap.put("registryInfo", registryInfo);
  }

  public void setAction(String action) {
    PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("action",
        7, action);
    secEventMap.put("action", tempProperty);
  }

  public void setResourceInfo(ResourceInfoType resourceInfo) {
    secEventMap.put("resourceInfo", resourceInfo);
  }

  /**
   * Checking stops at the first missing element, so an event missing both action and resourceInfo
   * reports only action; super.validate runs only once all three are present.
   */
  public void validate() throws SecurityEventValidationException {
    if (getOutcome() == null) {
      throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(
          "LOG_ELEMENT_REQUIRED", "outcome",
          "IBM_SECURITY_RUNTIME"));
    }
    if (getAction() == null) {
      throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(
          "LOG_ELEMENT_REQUIRED", "action",
          "IBM_SECURITY_RUNTIME"));
    }
    if (getResourceInfo() == null) {
      throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(
          "LOG_ELEMENT_REQUIRED", "resourceInfo",
          "IBM_SECURITY_RUNTIME"));
    }
    super.validate();
  }

  public UserInfoType getUserInfo() {
    return (UserInfoType) secEventMap.get("userInfo");
  }

  public RegistryInfoType getRegistryInfo() {
    return (RegistryInfoType) secEventMap.get("registryInfo");
  }

  /**
   * Action is stored wrapped, so it is read through getPropertyValue; a direct map get would
   * return the wrapper, not a String.
   */
  public String getAction() {
    return (String) getPropertyValue("action");
  }

  public ResourceInfoType getResourceInfo() {
    return (ResourceInfoType) secEventMap.get("resourceInfo");
  }
}
