/*
 * Holds the fields of a resource-access security event in the inherited secEventMap, each written
 * and read under one fixed string key. Object-typed details (registry, resource, permission, HTTP
 * URL) are stored as given. String fields are wrapped in a PrimitiveSecurityEventProperty and read
 * back through getPropertyValue. User and attribute-permission entries are collected as children
 * of composite properties that are created on the first add. validate checks the required
 * elements, then runs the base checks, then enforces two conditional rules, so every setter and
 * adder must be called before it.
 */
package com.ibm.security.events.sef.impl;

import com.ibm.security.events.sef.AttributePermissionInfoType;
import com.ibm.security.events.sef.HTTPURLInfoType;
import com.ibm.security.events.sef.PermissionInfoType;
import com.ibm.security.events.sef.RegistryInfoType;
import com.ibm.security.events.sef.ResourceInfoType;
import com.ibm.security.events.sef.SecurityEventValidationException;
import com.ibm.security.events.sef.SecurityResourceAccessEvent;
import com.ibm.security.events.sef.UserInfoType;
import com.ibm.security.events.sef.util.SecurityEventErrorMessages;

import java.util.Collection;
import java.util.Collections;

class SecurityResourceAccessEventImpl extends SecurityEventImpl implements SecurityResourceAccessEvent {
  private static final long serialVersionUID = 4051041969432047920L;

  public SecurityResourceAccessEventImpl(String eventType) {
    super(eventType);
  }

  public void setRegistryInfo(RegistryInfoType registryInfo) {
    secEventMap.put("registryInfo", registryInfo);
  }

  public void setAction(String action) {
    // The value is stored as a wrapper, not as the raw String, so getAction must read it through
    // getPropertyValue; a plain map get would return the wrapper, and its String cast would fail.
    PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("action",
        7, action);
    secEventMap.put("action", tempProperty);
  }

  public void setResourceInfo(ResourceInfoType resourceInfo) {
    secEventMap.put("resourceInfo", resourceInfo);
  }

  public void setPermissionInfo(PermissionInfoType permissionInfo) {
    secEventMap.put("permissionInfo", permissionInfo);
  }

  public void setHttpURLinfo(HTTPURLInfoType httpURLinfo) {
    // The key is spelled httpUrlInfo, unlike the method name; getHttpURLinfo reads the same
    // spelling, so both must change together.
    secEventMap.put("httpUrlInfo", httpURLinfo);
  }

  public void setAccessDecision(String accessDecision) {
    PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("accessDecision",
        7, accessDecision);
    secEventMap.put("accessDecision", tempProperty);
  }

  public void setAccessDecisionReason(String accessDecisionReason) {
    PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("accessDecisionReason",
        7, accessDecisionReason);
    secEventMap.put("accessDecisionReason", tempProperty);
  }

  public void setAppName(String appName) {
    PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("appName",
        7, appName);
    secEventMap.put("appName", tempProperty);
  }

  public void setProvider(String provider) {
    PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("provider",
        7, provider);
    secEventMap.put("provider", tempProperty);
  }

  public void setProviderStatus(String providerStatus) {
    PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("providerStatus",
        7, providerStatus);
    secEventMap.put("providerStatus", tempProperty);
  }

  /**
   * Required elements are checked one at a time in a fixed order, and the first missing one
   * throws. An event lacking both outcome and resourceInfo reports only outcome. The base checks
   * run only after all five pass, and the two conditional rules run only after the base checks
   * pass.
   */
  public void validate() throws SecurityEventValidationException {
    if (getOutcome() == null) {
      throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(
          "LOG_ELEMENT_REQUIRED", "outcome",
          "IBM_SECURITY_RESOURCE_ACCESS"));
    }
    Collection usersInfo = getUsersInfo();
    // At least one addUserInfo call is needed before validating; with none, getUsersInfo returns
    // the empty list, so size() is 0 here.
    if ((usersInfo == null) || (usersInfo.size() < 1)) {
      throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(
          "LOG_ELEMENT_REQUIRED", "userInfo",
          "IBM_SECURITY_RESOURCE_ACCESS"));
    }
    if (getResourceInfo() == null) {
      throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(
          "LOG_ELEMENT_REQUIRED", "resourceInfo",
          "IBM_SECURITY_RESOURCE_ACCESS"));
    }
    String action = getAction();
    if (action == null) {
      throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(
          "LOG_ELEMENT_REQUIRED", "action",
          "IBM_SECURITY_RESOURCE_ACCESS"));
    }

    if (getPermissionInfo() == null) {
      throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(
          "LOG_ELEMENT_REQUIRED", "permissionInfo",
          "IBM_SECURITY_RESOURCE_ACCESS"));
    }
    super.validate();
    String accessDecision = getAccessDecision();
    // The match ignores case, so "Denied" or "DENIED" also requires a reason; a null or any other
    // decision needs none.
    if ((accessDecision != null) && accessDecision.equalsIgnoreCase("denied")) {
      if (getAccessDecisionReason() == null) {
        throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(
            "LOG_CONDITIONAL_VALUE_SET", "accessDecision", "denied",
            "accessDecisionReason", "IBM_SECURITY_RESOURCE_ACCESS"));
      }
    }

    // Likewise, "HTTPREQUEST" counts as an HTTP request, and then httpUrlInfo must be set.
    if ((action != null) && action.equalsIgnoreCase("httpRequest")) {
      if (getHttpURLinfo() == null) {
        throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(
            "LOG_CONDITIONAL_VALUE_SET", "action", "httpRequest",
            "HTTPURLInfo", "IBM_SECURITY_RESOURCE_ACCESS"));
      }
    }
  }

  public RegistryInfoType getRegistryInfo() {
    return (RegistryInfoType) secEventMap.get("registryInfo");
  }

  public String getAction() {
    return (String) getPropertyValue("action");
  }

  public ResourceInfoType getResourceInfo() {
    return (ResourceInfoType) secEventMap.get("resourceInfo");
  }

  public PermissionInfoType getPermissionInfo() {
    return (PermissionInfoType) secEventMap.get("permissionInfo");
  }

  public HTTPURLInfoType getHttpURLinfo() {
    return (HTTPURLInfoType) secEventMap.get("httpUrlInfo");
  }

  public String getAccessDecision() {
    return (String) getPropertyValue("accessDecision");
  }

  public String getAccessDecisionReason() {
    return (String) getPropertyValue("accessDecisionReason");
  }

  public String getAppName() {
    return (String) getPropertyValue("appName");
  }

  public String getProvider() {
    return (String) getPropertyValue("provider");
  }

  public String getProviderStatus() {
    return (String) getPropertyValue("providerStatus");
  }

  public Collection getUsersInfo() {
    // Returns the shared EMPTY_LIST when no user was ever added or the composite has no children;
    // otherwise it returns a read-only view of the children, so users can only be added through
    // addUserInfo.
    SecurityEventProperty infos = (SecurityEventProperty) secEventMap.get("userInfoList");
    if ((infos == null) || infos.getChildren().isEmpty()) {
      return Collections.EMPTY_LIST;
    } else {
      return Collections.unmodifiableCollection(infos.getChildren().values());
    }
  }

  public void addUserInfo(UserInfoType userInfo) {
    // The composite is created lazily on the first add, starting from an empty child list, and is
    // reused by every later add.
    CompositeSecurityEventProperty infos = (CompositeSecurityEventProperty) secEventMap.get("userInfoList");
    if (infos == null) {
      infos = new CompositeSecurityEventProperty("userInfoList", Collections.EMPTY_LIST);
      secEventMap.put("userInfoList", infos);
    }
    // The argument must be a SecurityEventProperty instance; any other UserInfoType implementation
    // fails here with a ClassCastException.
    infos.addChild((SecurityEventProperty) userInfo);
  }

  public void addAttributePermissionInfo(AttributePermissionInfoType info) {
    // This follows the same lazy pattern as addUserInfo but under its own key, so user entries and
    // attribute-permission entries are kept in separate composites.
    CompositeSecurityEventProperty infos = (CompositeSecurityEventProperty) secEventMap.get("attributePermissionList");
    if (infos == null) {
      infos = new CompositeSecurityEventProperty("attributePermissionList", Collections.EMPTY_LIST);
      secEventMap.put("attributePermissionList", infos);
    }
    // As with users, the passed AttributePermissionInfoType must be a SecurityEventProperty, or
    // this cast throws.
    infos.addChild((SecurityEventProperty) info);
  }

  /**
   * Mirrors getUsersInfo for attributePermissionList: an empty list when the key is absent or has
   * no children, a read-only view otherwise; validate does not require any entries here.
   */
  public Collection getAttributesPermissionInfo() {
    SecurityEventProperty infos = (SecurityEventProperty) secEventMap.get("attributePermissionList");
    if ((infos == null) || infos.getChildren().isEmpty()) {
      return Collections.EMPTY_LIST;
    } else {
      return Collections.unmodifiableCollection(infos.getChildren().values());
    }
  }
}
