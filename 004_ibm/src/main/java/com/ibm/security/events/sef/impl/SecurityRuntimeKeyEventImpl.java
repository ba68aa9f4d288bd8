/*
 * Holds a runtime key event. Its String fields (action, keyLabel, location, locationType) and its
 * Date lifetime are each wrapped in a PrimitiveSecurityEventProperty in the inherited secEventMap,
 * while user and registry objects are stored as given. Getters read wrapped values through
 * getPropertyValue and objects by direct lookup, using the same keys as the setters. validate
 * requires outcome, keyLabel, location, locationType and action, in that order, then runs the base
 * checks; lifetime, userInfo and registryInfo are optional.
 */
package com.ibm.security.events.sef.impl;

import com.ibm.security.events.sef.RegistryInfoType;
import com.ibm.security.events.sef.SecurityEventValidationException;
import com.ibm.security.events.sef.SecurityRuntimeKeyEvent;
import com.ibm.security.events.sef.UserInfoType;
import com.ibm.security.events.sef.util.SecurityEventErrorMessages;

import java.util.Date;

class SecurityRuntimeKeyEventImpl extends SecurityEventImpl implements SecurityRuntimeKeyEvent {
  private static final long serialVersionUID = 3257006574869229878L;

  public SecurityRuntimeKeyEventImpl(String eventType) {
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

  public void setKeyLabel(String keyLabel) {
    PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("keyLabel",
        7, keyLabel);
    secEventMap.put("keyLabel", tempProperty);
  }

  public void setLifetime(Date lifetime) {
    // The String setters pass 7, but lifetime passes 8 together with its Date value; getLifetime
    // casts the result back to Date, so the stored value must stay a Date.
    PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("lifetime",
        8, lifetime);
    secEventMap.put("lifetime", tempProperty);
  }

  public void setLocation(String location) {
    PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("location",
        7, location);
    secEventMap.put("location", tempProperty);
  }

  public void setLocationType(String locationType) {
    PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("locationType",
        7, locationType);
    secEventMap.put("locationType", tempProperty);
  }

  /**
   * Checking stops at the first missing element: with keyLabel and location both unset, only
   * keyLabel is reported. The base-class checks run last, and only once all five elements are
   * present.
   */
  public void validate() throws SecurityEventValidationException {
    if (getOutcome() == null) {
      throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(
          "LOG_ELEMENT_REQUIRED", "outcome",
          "IBM_SECURITY_RUNTIME_KEY"));
    }
    if (getKeyLabel() == null) {
      throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(
          "LOG_ELEMENT_REQUIRED", "keyLabel",
          "IBM_SECURITY_RUNTIME_KEY"));
    }
    if (getLocation() == null) {
      throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(
          "LOG_ELEMENT_REQUIRED", "location",
          "IBM_SECURITY_RUNTIME_KEY"));
    }
    if (getLocationType() == null) {
      throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(
          "LOG_ELEMENT_REQUIRED", "locationType",
          "IBM_SECURITY_RUNTIME_KEY"));
    }
    if (getAction() == null) {
      throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(
          "LOG_ELEMENT_REQUIRED", "action",
          "IBM_SECURITY_RUNTIME_KEY"));
    }
    super.validate();
  }

  public UserInfoType getUserInfo() {
    return (UserInfoType) secEventMap.get("userInfo");
  }

  public RegistryInfoType getRegistryInfo() {
    return (RegistryInfoType) secEventMap.get("registryInfo");
  }

  public String getAction() {
    return (String) getPropertyValue("action");
  }

  /**
   * Returns what setKeyLabel wrapped; validate treats a null result here as a missing keyLabel.
   */
  public String getKeyLabel() {
    return (String) getPropertyValue("keyLabel");
  }

  public Date getLifetime() {
    return (Date) getPropertyValue("lifetime");
  }

  public String getLocation() {
    return (String) getPropertyValue("location");
  }

  public String getLocationType() {
    return (String) getPropertyValue("locationType");
  }
}
