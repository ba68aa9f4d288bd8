package com.ibm.events.security.impl;

import com.ibm.events.security.AttributePermissionInfoType;
import com.ibm.events.security.HTTPURLInfoType;
import com.ibm.events.security.PermissionInfoType;
import com.ibm.events.security.RegistryInfoType;
import com.ibm.events.security.ResourceInfoType;
import com.ibm.events.security.SecurityResourceAccessEvent;
import com.ibm.events.security.UserInfoType;
import com.ibm.events.security.util.SecurityEventErrorMessages;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ValidationException;

/**
 * Implementation of the SecurityResourceAccessEvent interface for Common Base Events.
 */

class SecurityResourceAccessEventImpl extends SecurityEventImpl
      implements SecurityResourceAccessEvent {
   /**
    * Serialization version.
    */
   private static final long serialVersionUID = 4051041969432047920L;

   /**
    * Constructor.
    * @param cbe instance of the CommonBaseEvent for the event to be logged
    */
   public SecurityResourceAccessEventImpl(CommonBaseEvent cbe) {
      super(cbe);
      // This is the extension name for this event type. validate repeats the same string in each
      // error message, so a rename must change both.
      commonBaseEvent.setExtensionName("IBM_SECURITY_RESOURCE_ACCESS");
   }
   
   /**
    * method to set registry info
    * @param registryInfo a {@link com.ibm.events.security.RegistryInfoType}
    * object. This parameter is optional.
    */
   public void setRegistryInfo(RegistryInfoType registryInfo){
      // Optional: validate does not check registryInfo, appName, provider or providerStatus.
      secEventMap.put("registryInfo", registryInfo);
   }

   /**
    * The Action.
    * @param action The Action.
    */
   public void setAction(String action){
      // Like the other string setters here, the value is wrapped in a property object, so its
      // getter goes through getPropertyValue rather than a direct cast.
      PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(
            "action", 7, action);
      secEventMap.put("action", tempProperty);
   }
   
   /**
    * method to set resource info
    * @param resourceInfo a {@link com.ibm.events.security.ResourceInfoType} object.
    */
   public void setResourceInfo(ResourceInfoType resourceInfo){
      secEventMap.put("resourceInfo", resourceInfo);
   }

   /**
    * method to set permission info
    * @param permissionInfo a {@link com.ibm.events.security.PermissionInfoType} object.
    */
   public void setPermissionInfo(PermissionInfoType permissionInfo){
      secEventMap.put("permissionInfo", permissionInfo);
   }
   
   /**
    * method to set httpURL info
    * @param httpURLinfo a {@link com.ibm.events.security.HTTPURLInfoType} object. 
    * Required when the action is "httpRequest".
    */
   public void setHttpURLinfo(HTTPURLInfoType httpURLinfo){
      // Stored under "httpUrlInfo". validate requires it only when the action equals
      // "httpRequest", ignoring case.
      secEventMap.put("httpUrlInfo", httpURLinfo);
   }
   
   /**
    * method to set access decision
    * @param accessDecision an access decision. When it is "denied", an
    * access decision reason is required.
    * This parameter is optional.
    */
   public void setAccessDecision(String accessDecision) {
      // validate reads this value: "denied" in any letter case requires an accessDecisionReason,
      // while any other value, or none, needs no reason.
      PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(
            "accessDecision", 7, accessDecision);
      secEventMap.put("accessDecision", tempProperty);
   }
   
   /**
    * method to set access decision reason
    * @param accessDecisionReason the reason for the decision. 
    * This parameter is optional.
    */
   public void setAccessDecisionReason(String accessDecisionReason) {
      PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(
            "accessDecisionReason", 7, accessDecisionReason);
      secEventMap.put("accessDecisionReason", tempProperty);
   }

   /**
    * method to set appName
    * @param appName an optional appName text string. Any string value may set 
    * as value for appName. This parameter is optional.
    */
   public void setAppName(String appName) {
      PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(
            "appName", 7, appName);
      secEventMap.put("appName", tempProperty);
   }
   
   /**
    * method to set provider name
    * @param provider provider name. Any string value may set as value for provider.
    * This parameter is optional.
    */
   public void setProvider(String provider) {
      PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(
            "provider", 7, provider);
      secEventMap.put("provider", tempProperty);
   }
   
   /**
    * method to set provider status
    * @param providerStatus provider status.
    * This parameter is optional.
    */
   public void setProviderStatus(String providerStatus) {
      PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(
            "providerStatus", 7, providerStatus);
      secEventMap.put("providerStatus", tempProperty);
   }
   
   /**
    * Validates this CommonBaseEvent. If any of these elements are not set,
    * an exception is thrown: "LOG_ELEMENT_REQUIRED" \
    * ["outcome", "userInfoList", "resourceInfo", "action", or "permissionInfo"].
    * "LOG_CONDITIONAL_VALUE_SET" is thrown when the access decision is "denied"
    * without a reason, or the action is "httpRequest" without HTTP URL info.
    * @throws ValidationException
    *            if the CommonBaseEvent is not valid
    */
   public void validate() throws ValidationException {

      // Required elements are checked first in a fixed order, and the first missing one is
      // reported. The conditional rules are checked only after base-class validation.
      if (this.getOutcome() == null) {
         String errorMessage = SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED","outcome",
                                                "IBM_SECURITY_RESOURCE_ACCESS");
         throw new ValidationException(errorMessage);
      }
      
      // getUsersInfo returns an empty list rather than null when no user was added, so the size
      // test is what catches a missing user list.
      Collection usersInfo = this.getUsersInfo();
      if ((usersInfo == null) || (usersInfo.size() < 1)) {
         String errorMessage = SecurityEventErrorMessages.getString(
                             "LOG_ELEMENT_REQUIRED","userInfoList",
                             "IBM_SECURITY_RESOURCE_ACCESS");
         throw new ValidationException(errorMessage);
      }
      
      
      if (this.getResourceInfo() == null) {
         String errorMessage = SecurityEventErrorMessages.getString(
                                 "LOG_ELEMENT_REQUIRED","resourceInfo",
                                 "IBM_SECURITY_RESOURCE_ACCESS");
         throw new ValidationException(errorMessage);
      }
      
      String action = this.getAction();
      if (action == null){
         String errorMessage = SecurityEventErrorMessages.getString(
                                 "LOG_ELEMENT_REQUIRED","action",
                                  "IBM_SECURITY_RESOURCE_ACCESS");
         throw new ValidationException(errorMessage);         
      }

      if (this.getPermissionInfo() == null) {
         String errorMessage = SecurityEventErrorMessages.getString(
                                "LOG_ELEMENT_REQUIRED","permissionInfo",
                                "IBM_SECURITY_RESOURCE_ACCESS");
         throw new ValidationException(errorMessage);
      }
      
      // This runs before the conditional checks, so a base-class failure is reported ahead of a
      // missing access decision reason or HTTP URL info.
      super.validate();
      
      String accessDecision = this.getAccessDecision();
      if (accessDecision != null) {
         // The match ignores case, so "DENIED" or "Denied" also requires a reason. Only null
         // counts as missing, so an empty reason string passes.
         if ((accessDecision.equalsIgnoreCase("denied"))
                             && (this.getAccessDecisionReason() == null)) {
            String errorMessage = SecurityEventErrorMessages.getString(
                                    "LOG_CONDITIONAL_VALUE_SET","accessDecision",
                                    "denied","accessDecisionReason",
                                    "IBM_SECURITY_RESOURCE_ACCESS");
            throw new ValidationException(errorMessage);
         }
      }
      
      if (action != null){
         // The match ignores case, so "HTTPREQUEST" also triggers the HTTP URL info requirement.
         if (action.equalsIgnoreCase("httpRequest")){
            if (this.getHttpURLinfo() == null){
               String errorMessage = SecurityEventErrorMessages.getString(
                                     "LOG_CONDITIONAL_VALUE_SET","action",
                                     "httpRequest","HTTPURLInfo",
                                     "IBM_SECURITY_RESOURCE_ACCESS");
               throw new ValidationException(errorMessage); 
            }
         }
      }
   }

   /**
    * @return the {@link RegistryInfoType} instance present in the event.
    */
   public RegistryInfoType getRegistryInfo() {
      return (RegistryInfoType) secEventMap.get("registryInfo");
   }

   /**
    * @return the Action or <code>null</code> to indicate that it was not present in the event.
    */
   public String getAction() {
      return (String) getPropertyValue("action");
   }

   /**
    * @return the {@link ResourceInfoType} instance present in the event.
    */
   public ResourceInfoType getResourceInfo() {
      return (ResourceInfoType) secEventMap.get("resourceInfo");
   }
   
   /**
    * @return the {@link PermissionInfoType} instance present in the event.
    */
   public PermissionInfoType getPermissionInfo() {
      return (PermissionInfoType) secEventMap.get("permissionInfo");
   }
   
   /**
    * @return the {@link HTTPURLInfoType} instance present in the event.
    */
   public HTTPURLInfoType getHttpURLinfo() {
      return (HTTPURLInfoType) secEventMap.get("httpUrlInfo");
   }
   
   /**
    * method to get access decision
    * @return access decision value present in the event. If the value is not present,
    * null is returned. 
    */
   public String getAccessDecision() {
      return (String) getPropertyValue("accessDecision");
   }
   
   /**
    * method to get access decision reason
    * @return access decision reason present in the event. If the value is not present,
    * null is returned. 
    */
   public String getAccessDecisionReason() {
      return (String) getPropertyValue("accessDecisionReason");
   }
   
   /**
    * method to get appName
    * @return appName present in the event. If the value is not present,
    * null is returned. 
    */
   public String getAppName() {
      return (String) getPropertyValue("appName");
   }
   
   /**
    * method to get provider name
    * @return provider name value present in the event. If the value is not present,
    * null is returned. 
    */
   public String getProvider() {
      return (String) getPropertyValue("provider");
   }
   
   /**
    * method to get provider status
    * @return provider status value present in the event. If the value is not present,
    * null is returned.
    */
   public String getProviderStatus() {
      return (String) getPropertyValue("providerStatus");
   }

   /**
    * @return an unmodifiable collection of the User Infos, or an empty list
    *         if none were added. This is a composite element. Each
    *         User Info in the list is a SecurityEventProperty
    */
   public Collection getUsersInfo() {
      SecurityEventProperty infos = (SecurityEventProperty) secEventMap
                           .get("userInfoList");
      // An entry that exists but has no children is treated the same as no entry, so validate
      // rejects both.
      if (infos == null || infos.getChildren().isEmpty()) {
         return Collections.EMPTY_LIST;
      }
      return Collections.unmodifiableCollection(infos.getChildren().values());
   }

   /**
    * Method to add a new User Info element.
    * @param userInfo {@link UserInfoType} instance to be added.
    */
   public void addUserInfo(UserInfoType userInfo) {
      // The list property is created on first use and stays in the map afterwards, so later calls
      // only append to it.
      CompositeSecurityEventProperty infos = (CompositeSecurityEventProperty) secEventMap
                                                            .get("userInfoList");
      if (infos == null) {
         infos = new CompositeSecurityEventProperty("userInfoList", Collections.EMPTY_LIST);
         secEventMap.put("userInfoList", infos);
      }
      // The cast requires every UserInfoType passed here to also be a SecurityEventProperty. Any
      // other implementation throws ClassCastException.
      infos.addChild((SecurityEventProperty) userInfo);
   }

   /**
    * Method to add a new Attribute Permission Info element.
    * @param info  {@link AttributePermissionInfoType} instance to be added.
    */
   public void addAttributePermissionInfo(AttributePermissionInfoType info) {
      // Attribute permissions are optional, and validate never reads this list.
      CompositeSecurityEventProperty infos = (CompositeSecurityEventProperty) secEventMap
                                                            .get("attributePermissionList");
      if (infos == null) {
         infos = new CompositeSecurityEventProperty("attributePermissionList", Collections.EMPTY_LIST);
         secEventMap.put("attributePermissionList", infos);
      }
      // This uses the same cast as addUserInfo: the info must also be a SecurityEventProperty, or
      // a ClassCastException is thrown.
      infos.addChild((SecurityEventProperty) info);
   }
   
   /**
    * @return an unmodifiable collection of the Attribute Permission Infos, or an
    *         empty list if none were added. This is a composite element. Each
    *         Attribute Permission Info in the list is a SecurityEventProperty
    */
   public Collection getAttributesPermissionInfo() {
      SecurityEventProperty infos = (SecurityEventProperty) secEventMap
                           .get("attributePermissionList");
      // Empty and absent lists both yield an empty list, never null.
      if (infos == null || infos.getChildren().isEmpty()) {
         return Collections.EMPTY_LIST;
      }
      return Collections.unmodifiableCollection(infos.getChildren().values());
   }
}
