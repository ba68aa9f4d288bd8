package com.ibm.events.security.impl;

import com.ibm.events.security.MgmtInfoType;
import com.ibm.events.security.RegistryInfoType;
import com.ibm.events.security.RegistryObjectInfoType;
import com.ibm.events.security.SecurityMgmtRegistryEvent;
import com.ibm.events.security.UserInfoType;
import com.ibm.events.security.util.SecurityEventErrorMessages;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ValidationException;

/**
 * Implementation of the SecurityMgmtRegistryEvent interface for Common Base Events.
 */

class SecurityMgmtRegistryEventImpl extends SecurityEventImpl implements SecurityMgmtRegistryEvent {
   /**
    * Serialization version.
    */
   private static final long serialVersionUID = 3256718498477717302L;

   /**
    * Constructor.
    * @param cbe instance of the CommonBaseEvent for the event to be logged
    */
   public SecurityMgmtRegistryEventImpl(CommonBaseEvent cbe) {
      super(cbe);
      // This is the extension name for this event type. Every error message in validate repeats
      // this string, so keep the two in step.
      commonBaseEvent.setExtensionName("IBM_SECURITY_MGMT_REGISTRY");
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
      // Optional: validate never checks registryInfo or mgmtInfo, so an event without them still
      // passes.
      secEventMap.put("registryInfo", registryInfo);
   }

   /**
    * The Management Info.
    * @param mgmtInfo The Management Info.
    */
   public void setMgmtInfo(MgmtInfoType mgmtInfo) {
      secEventMap.put("mgmtInfo", mgmtInfo);
   }

   /**
    * The Action.
    * @param action The Action.
    */
   public void setAction(String action) {
      // Stored wrapped in a property object. getAction unwraps it through getPropertyValue, so a
      // plain String cast on the map entry would fail.
      PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(
            "action", 7, action);
      secEventMap.put("action", tempProperty);
   }

   /**
    * The Registry Object Info.
    * @param registryObjectInfo The Registry Object Info.
    */
   public void setRegistryObjectInfo(RegistryObjectInfoType registryObjectInfo) {
      secEventMap.put("registryObjectInfo", registryObjectInfo);
   }

   /**
    * Validates this CommonBaseEvent. If any of these elements are not set,
    * an exception is thrown: "LOG_ELEMENT_REQUIRED" \
    * ["outcome", "userInfo", "action", or "registryObjectInfo"].
    * 
    * @throws ValidationException
    *            if the CommonBaseEvent is not valid
    */
   public void validate() throws ValidationException {

      // The order of checks decides which missing element is reported: outcome, userInfo, action,
      // registryObjectInfo, then the base-class checks.
      if (this.getOutcome() == null) {
         String errorMessage = SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED","outcome",
               "IBM_SECURITY_MGMT_REGISTRY");
         throw new ValidationException(errorMessage);
      }
      
      if ( this.getUserInfo() == null ) {
         String errorMessage = SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED","userInfo",
                                                            "IBM_SECURITY_MGMT_REGISTRY");
         throw new ValidationException(errorMessage);
      }
      if ( this.getAction() == null ) {
         String errorMessage = SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED","action",
                                                            "IBM_SECURITY_MGMT_REGISTRY");
        throw new ValidationException(errorMessage); 
      }
      if ( this.getRegistryObjectInfo() == null ) {
        String errorMessage = SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED","registryObjectInfo",
               "IBM_SECURITY_MGMT_REGISTRY");
        throw new ValidationException(errorMessage);
      }
      // Reached only when all four required elements are present.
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
    * @return the {@link RegistryObjectInfoType} instance present in the event.
    */
   public RegistryObjectInfoType getRegistryObjectInfo() {
      // Returns null until setRegistryObjectInfo is called, and validate then rejects the event.
      return (RegistryObjectInfoType) secEventMap.get("registryObjectInfo");
   }
}
