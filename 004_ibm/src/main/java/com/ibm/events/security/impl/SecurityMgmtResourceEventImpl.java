package com.ibm.events.security.impl;

import com.ibm.events.security.MgmtInfoType;
import com.ibm.events.security.RegistryInfoType;
import com.ibm.events.security.ResourceInfoType;
import com.ibm.events.security.SecurityMgmtResourceEvent;
import com.ibm.events.security.UserInfoType;
import com.ibm.events.security.util.SecurityEventErrorMessages;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ValidationException;

/**
 * Implementation of the SecurityMgmtResourceEvent interface for Common Base Events.
 */

class SecurityMgmtResourceEventImpl extends SecurityEventImpl
      implements SecurityMgmtResourceEvent {
   /**
    * Serialization version.
    */
   private static final long serialVersionUID = 3690480225125544758L;

   /**
    * Constructor.
    * @param cbe instance of the CommonBaseEvent for the event to be logged
    */
   public SecurityMgmtResourceEventImpl(CommonBaseEvent cbe) {
      super(cbe);
      // This is the extension name for this event type. validate repeats the same string in each
      // error message, so a rename must change both.
      commonBaseEvent.setExtensionName("IBM_SECURITY_MGMT_RESOURCE");
   }

   /**
    * @param userinfo - The User Info.
    */
   public void setUserInfo(UserInfoType userinfo) {
      secEventMap.put("userInfo", userinfo);
   }

   /**
    * @param registryInfo - The Registry Info.
    */
   public void setRegistryInfo(RegistryInfoType registryInfo) {
      // Optional, like mgmtInfo: validate does not require it.
      secEventMap.put("registryInfo", registryInfo);
   }

   /**
    * @param mgmtInfo The Management Info.
    */
   public void setMgmtInfo(MgmtInfoType mgmtInfo) {
      secEventMap.put("mgmtInfo", mgmtInfo);
   }

   /**
    * @param action The Action.
    */
   public void setAction(String action) {
      // Wrapped in a property object, so getAction must unwrap it with getPropertyValue instead of
      // casting the map entry.
      PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(
            "action", 7, action);
      secEventMap.put("action", tempProperty);
   }

   /**
    * @param resourceInfo The Resource Info.
    */
   public void setResourceInfo(ResourceInfoType resourceInfo) {
      secEventMap.put("resourceInfo", resourceInfo);
   }

   /**
    * Validates this CommonBaseEvent. If any of these elements are not set,
    * an exception is thrown: "LOG_ELEMENT_REQUIRED" \
    * ["outcome", "UserInfo", "action", or "resourceInfo"].
    * @throws ValidationException
    *            if the CommonBaseEvent is not valid
    */
   public void validate() throws ValidationException {

      // Checks stop at the first missing element, in the order outcome, user info, action,
      // resourceInfo. Base-class validation runs only after all of them pass.
      if (this.getOutcome() == null) {
         String errorMessage = SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED","outcome",
               "IBM_SECURITY_MGMT_RESOURCE");
         throw new ValidationException(errorMessage);
      }
      
      if ( this.getUserInfo() == null ) {
         String errorMessage = SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED","UserInfo",
                                                "IBM_SECURITY_MGMT_RESOURCE");
         throw new ValidationException(errorMessage);
      }
      if ( this.getAction() == null ) {
         String errorMessage = SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED","action",
               "IBM_SECURITY_MGMT_RESOURCE");
        throw new ValidationException(errorMessage);
      }
      if ( this.getResourceInfo() == null ) {
        String errorMessage = SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED","resourceInfo",
               "IBM_SECURITY_MGMT_RESOURCE");
        throw new ValidationException(errorMessage);
      }
      super.validate();
   }

   /**
    * @return the {@link UserInfoType} instance present in the event.
    */
   public UserInfoType getUserInfo() {
      // validate reads this value and rejects the event when it is null.
      return (UserInfoType) secEventMap.get("userInfo");
   }

   /**
    * @return the {@link RegistryInfoType} instance present in the event.
    */
   public RegistryInfoType getRegistryInfo() {
      return (RegistryInfoType) secEventMap.get("registryInfo");
   }

   /**
    * @return the {@link MgmtInfoType} instance present in the event.
    */
   public MgmtInfoType getMgmtInfo() {
      return (MgmtInfoType) secEventMap.get("mgmtInfo");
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
      // Null until setResourceInfo is called, and validate reports that as a missing resourceInfo.
      return (ResourceInfoType) secEventMap.get("resourceInfo");
   }
}
