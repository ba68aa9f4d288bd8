/*
 * Holds a signing event. User and registry objects are stored as given in the inherited
 * secEventMap. tokenType, msgInfo, provider, keyInfo and action are wrapped in
 * PrimitiveSecurityEventProperty and read back through getPropertyValue under the same keys.
 * validate requires outcome, userInfo, msgInfo, keyInfo, action and tokenType, in that order,
 * before the base checks, so provider and registryInfo are the only fields it does not check.
 */
package com.ibm.security.events.sef.impl;

import com.ibm.security.events.sef.RegistryInfoType;
import com.ibm.security.events.sef.SecurityEventValidationException;
import com.ibm.security.events.sef.SecuritySigningEvent;
import com.ibm.security.events.sef.UserInfoType;
import com.ibm.security.events.sef.util.SecurityEventErrorMessages;

class SecuritySigningEventImpl extends SecurityEventImpl implements SecuritySigningEvent {

  private static final long serialVersionUID = 3256723970265789238L;

  public SecuritySigningEventImpl(String eventType) {
    super(eventType);
  }

  public void setUserInfo(UserInfoType userinfo) {
    secEventMap.put("userInfo", userinfo);
  }

  public void setRegistryInfo(RegistryInfoType registryInfo) {
    secEventMap.put("registryInfo", registryInfo);
  }

  public void setTokenType(String tokenType) {
    PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("tokenType",
        7, tokenType);
    secEventMap.put("tokenType", tempProperty);
  }

  public void setMsgInfo(String msgInfo) {
    PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("msgInfo",
        7, msgInfo);
    secEventMap.put("msgInfo", tempProperty);
  }

  /**
   * A missing element throws at once, so an event with neither msgInfo nor tokenType reports
   * msgInfo. The keyInfo and action checks depend on setters declared further down this class.
   */
  public void validate() throws SecurityEventValidationException {
    if (getOutcome() == null) {
      throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(
          "LOG_ELEMENT_REQUIRED", "outcome",
          "IBM_SECURITY_SIGNING"));
    }
    if (getUserInfo() == null) {
      throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(
          "LOG_ELEMENT_REQUIRED", "userInfo",
          "IBM_SECURITY_SIGNING"));
    }
    if (getMsgInfo() == null) {
      throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(
          "LOG_ELEMENT_REQUIRED", "msgInfo",
          "IBM_SECURITY_SIGNING"));
    }
    if (getKeyInfo() == null) {
      throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(
          "LOG_ELEMENT_REQUIRED", "keyInfo",
          "IBM_SECURITY_SIGNING"));
    }
    if (getAction() == null) {
      throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(
          "LOG_ELEMENT_REQUIRED", "action",
          "IBM_SECURITY_SIGNING"));
    }
    if (getTokenType() == null) {
      throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(
          "LOG_ELEMENT_REQUIRED", "tokenType",
          "IBM_SECURITY_SIGNING"));
    }
    super.validate();
  }

  public UserInfoType getUserInfo() {
    return (UserInfoType) secEventMap.get("userInfo");
  }

  public RegistryInfoType getRegistryInfo() {
    return (RegistryInfoType) secEventMap.get("registryInfo");
  }

  public String getTokenType() {
    return (String) getPropertyValue("tokenType");
  }

  public String getMsgInfo() {
    return (String) getPropertyValue("msgInfo");
  }

  /**
   * validate does not check provider, so it may stay unset.
   */
  public void setProvider(String provider) {
    PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("provider", 7, provider);
    secEventMap.put("provider", tempProperty);
  }

  public String getProvider() {
    return (String) getPropertyValue("provider");
  }

  /**
   * keyInfo is a plain String, wrapped like the other text fields; until this is called, validate
   * fails and names keyInfo as the missing element.
   */
  public void setKeyInfo(String keyInfo) {
    PrimitiveSecurityEventProperty keyInfoProperty = new PrimitiveSecurityEventProperty("keyInfo", 7, keyInfo);
    secEventMap.put("keyInfo", keyInfoProperty);
  }

  public String getKeyInfo() {
    return (String) getPropertyValue("keyInfo");
  }

  /**
   * Stored under the same action key used by the other event classes here; validate requires it,
   * checking it after keyInfo and before tokenType.
   */
  public void setAction(String action) {
    PrimitiveSecurityEventProperty actionProperty = new PrimitiveSecurityEventProperty("action",
        7, action);
    secEventMap.put("action", actionProperty);
  }

  public String getAction() {
    return (String) getPropertyValue("action");
  }
}
