/*
 * Holds a self-care event on a registry object. User, registry, target registry object and target
 * registry are stored as given in the inherited secEventMap. Action is wrapped in a
 * PrimitiveSecurityEventProperty and read through getPropertyValue. validate requires outcome,
 * userInfo, action and targetRegistryObjectInfo, in that order, then runs the base checks.
 */
package com.ibm.security.events.sef.impl;

import com.ibm.security.events.sef.RegistryInfoType;
import com.ibm.security.events.sef.RegistryObjectInfoType;
import com.ibm.security.events.sef.SecurityEventValidationException;
import com.ibm.security.events.sef.SecuritySelfcareEvent;
import com.ibm.security.events.sef.UserInfoType;
import com.ibm.security.events.sef.util.SecurityEventErrorMessages;

class SecuritySelfcareEventImpl extends SecurityEventImpl implements SecuritySelfcareEvent {

  private static final long serialVersionUID = 3256719585171551536L;

  public SecuritySelfcareEventImpl(String eventType) {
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

  public void setTargetRegistryObjectInfo(RegistryObjectInfoType targetRegistryObjectInfo) {
    secEventMap.put("targetRegistryObjectInfo", targetRegistryObjectInfo);
  }

  /**
   * registryInfo and targetRegistryInfo share a type but use separate keys, so setting one never
   * replaces the other; validate requires the target registry object but not the target registry.
   */
  public void setTargetRegistryInfo(RegistryInfoType targetRegistryInfo) {
    secEventMap.put("targetRegistryInfo", targetRegistryInfo);
  }

  /**
   * The first missing element throws, so with userInfo and action both unset only userInfo is
   * reported; super.validate is reached only when all four are present.
   */
  public void validate() throws SecurityEventValidationException {
    if (getOutcome() == null) {
      throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(
          "LOG_ELEMENT_REQUIRED", "outcome",
          "IBM_SECURITY_SELFCARE"));
    }
    if (getUserInfo() == null) {
      throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(
          "LOG_ELEMENT_REQUIRED", "userInfo",
          "IBM_SECURITY_SELFCARE"));
    }
    if (getAction() == null) {
      throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(
          "LOG_ELEMENT_REQUIRED", "action",
          "IBM_SECURITY_SELFCARE"));
    }
    if (getTargetRegistryObjectInfo() == null) {
      throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(
          "LOG_ELEMENT_REQUIRED", "targetRegistryObjectInfo",
          "IBM_SECURITY_SELFCARE"));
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
   * Action is stored wrapped by setAction, so it is read through getPropertyValue rather than a
   * direct map get.
   */
  public String getAction() {
    return (String) getPropertyValue("action");
  }

  public RegistryObjectInfoType getTargetRegistryObjectInfo() {
    return (RegistryObjectInfoType) secEventMap.get("targetRegistryObjectInfo");
  }

  public RegistryInfoType getTargetRegistryInfo() {
    return (RegistryInfoType) secEventMap.get("targetRegistryInfo");
  }
}
