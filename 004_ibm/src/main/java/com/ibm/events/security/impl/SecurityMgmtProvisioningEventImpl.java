package com.ibm.events.security.impl;

import com.ibm.events.security.MgmtInfoType;
import com.ibm.events.security.RegistryInfoType;
import com.ibm.events.security.RegistryObjectInfoType;
import com.ibm.events.security.SecurityMgmtProvisioningEvent;
import com.ibm.events.security.UserInfoType;
import com.ibm.events.security.util.SecurityEventErrorMessages;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ValidationException;

/**
 * Implementation of the SecurityMgmtProvisioningEvent interface for Common Base Events.
 */

class SecurityMgmtProvisioningEventImpl extends SecurityEventImpl
      implements SecurityMgmtProvisioningEvent {
   /**
    * Serialization version.
    */
   private static final long serialVersionUID = 3616449007665230128L;

   /**
    * Constructor.
    * @param cbe instance of the CommonBaseEvent for the event to be logged
    */
   public SecurityMgmtProvisioningEventImpl(CommonBaseEvent cbe) {
      super(cbe);
      // The extension name marks the event type. validate passes the same string to each error
      // message, so a rename has to change both.
      commonBaseEvent.setExtensionName("IBM_SECURITY_MGMT_PROVISIONING");
   }

   /**
    * The User Info.
    * @param userinfo The User Info.
    */
   public void setUserInfo(UserInfoType userinfo) {
      secEventMap.put("userInfo", userinfo);
   }

   /**
    * The Registry Info.
    * @param registryInfo The Registry Info.
    */
   public void setRegistryInfo(RegistryInfoType registryInfo) {
      secEventMap.put("registryInfo", registryInfo);
   }

   /**
    * The Action.
    * @param action The Action.
    */
   public void setAction(String action) {
      // The action is wrapped in a property object, so getAction reads it back through
      // getPropertyValue rather than casting the map entry to String.
      PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(
            "action", 7, action);
      secEventMap.put("action", tempProperty);
   }

   /**
    * The Management Info.
    * @param mgmtInfo The Management Info.
    */
   public void setMgmtInfo(MgmtInfoType mgmtInfo) {
      secEventMap.put("mgmtInfo", mgmtInfo);
   }

   /**
    * The Target Registry Object Info.
    * @param targetRegistryObjectInfo The Target Registry Object Info.
    */
   public void setTargetRegistryObjectInfo(RegistryObjectInfoType targetRegistryObjectInfo) {
      // Stored under "registryObjectInfo", which is the element name validate reports when this
      // value is missing.
      secEventMap.put("registryObjectInfo", targetRegistryObjectInfo);
   }

   /**
    * The Target Registry Info. Stored under its own key, apart from the Registry Info.
    * @param targetRegistryInfo The Target Registry Info.
    */
   public void setTargetRegistryInfo(RegistryInfoType targetRegistryInfo) {
      // This uses the "targetRegistryInfo" key, so it does not replace the value set by
      // setRegistryInfo.
      secEventMap.put("targetRegistryInfo", targetRegistryInfo);
   }

   /**
    * The Type.
    * @param type The Type.
    */
   public void setType(String type) {
      PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(
            "type", 7, type);
      secEventMap.put("type", tempProperty);
   }

   /**
    * Validates this CommonBaseEvent. If any of these elements are not set,
    * an exception is thrown: "LOG_ELEMENT_REQUIRED" \
    * ["outcome", "userInfo", "registryObjectInfo", "action", or "type"].
    * 
    * @throws ValidationException
    *            if the CommonBaseEvent is not valid
    */
   public void validate() throws ValidationException {

      // Checks run in a fixed order and stop at the first missing element, so each failure names
      // only one element. All of these run before super.validate.
      if (this.getOutcome() == null) {
         String errorMessage = SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED","outcome",
                                                   "IBM_SECURITY_MGMT_PROVISIONING");
         throw new ValidationException(errorMessage);
      }
      
      if ( this.getUserInfo() == null ) {
           String errorMessage = SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED","userInfo",
                                                              "IBM_SECURITY_MGMT_PROVISIONING");
           throw new ValidationException(errorMessage);
      }
      if ( this.getTargetRegistryObjectInfo() == null ){
        String errorMessage = SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED","registryObjectInfo",
                                                            "IBM_SECURITY_MGMT_PROVISIONING");
        throw new ValidationException(errorMessage);
      }
      if ( this.getAction() == null ){
        String errorMessage = SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED","action",
                                                   "IBM_SECURITY_MGMT_PROVISIONING");
        throw new ValidationException(errorMessage);
      }
      if ( this.getType() == null ) {
       String errorMessage = SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED","type",
                                                  "IBM_SECURITY_MGMT_PROVISIONING");
        throw new ValidationException(errorMessage);
      }
      // Base-class validation is reached only after every element this event type requires is
      // present.
      super.validate();
   }

   /**
    * @return the {@link UserInfoType} instance present in the event.
    */
   public UserInfoType getUserInfo() {
      return (UserInfoType) secEventMap.get("userInfo");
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
      // Unlike the object getters, this unwraps the value that setAction stored inside a property
      // object.
      return (String) getPropertyValue("action");
   }

   /**
    * @return the {@link MgmtInfoType} instance present in the event.
    */
   public MgmtInfoType getMgmtInfo() {
      return (MgmtInfoType) secEventMap.get("mgmtInfo");
   }

   /**
    * @return the {@link RegistryObjectInfoType} instance present in the event.
    */
   public RegistryObjectInfoType getTargetRegistryObjectInfo() {
      return (RegistryObjectInfoType) secEventMap.get("registryObjectInfo");
   }

   /**
    * @return the {@link RegistryInfoType} instance associated with the target Identity.
    */
   public RegistryInfoType getTargetRegistryInfo() {
      // This reads the entry written by setTargetRegistryInfo, separate from getRegistryInfo.
      return (RegistryInfoType) secEventMap.get("targetRegistryInfo");
   }

   /**
    * @return the Type or <code>null</code> to indicate that it was not present in the event.
    */
   public String getType() {
      // Returns null when setType was never called, and validate treats that as a missing element.
      return (String) getPropertyValue("type");
   }
}
