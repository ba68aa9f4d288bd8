package com.ibm.events.security.impl;

import com.ibm.events.security.RegistryInfoType;
import com.ibm.events.security.ResourceInfoType;
import com.ibm.events.security.SecurityRuntimeEvent;
import com.ibm.events.security.UserInfoType;
import com.ibm.events.security.util.SecurityEventErrorMessages;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ValidationException;

/**
 * Implementation of the SecurityRuntimeEvent interface for Common Base Events.
 */

class SecurityRuntimeEventImpl extends SecurityEventImpl implements SecurityRuntimeEvent {
   /**
    * Serialization version.
    */
   private static final long serialVersionUID = 3258411729170740281L;

   /**
    * Constructor.
    * @param cbe instance of the CommonBaseEvent for the event to be logged
    */
   public SecurityRuntimeEventImpl(CommonBaseEvent cbe) {
      super(cbe);
      // This is the extension name for this event type. validate repeats the same string in each
      // error message, so a rename must change both.
      commonBaseEvent.setExtensionName("IBM_SECURITY_RUNTIME");
   }

   /**
    * @param userinfo - The User Info.
    */
   public void setUserInfo(UserInfoType userinfo) {
      // Optional in this event: validate does not require userInfo or registryInfo, only outcome,
      // action and resourceInfo.
      secEventMap.put("userInfo", userinfo);
   }

   /**
    * @param registryInfo - The Registry Info.
    */
   public void setRegistryInfo(RegistryInfoType registryInfo) {
      secEventMap.put("registryInfo", registryInfo);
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
    * ["outcome", "action", or "resourceInfo"].
    * @throws ValidationException
    *            if the CommonBaseEvent is not valid
    */
   public void validate() throws ValidationException {

      // The first missing element, in the order outcome, action, resourceInfo, is reported.
      // Base-class validation runs only once all three are set.
      if (this.getOutcome() == null) {
         String errorMessage = SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED","outcome",
                                                   "IBM_SECURITY_RUNTIME");
         throw new ValidationException(errorMessage);
      }
      
      if ( this.getAction() == null ) {
           String errorMessage = SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED","action",
                                                      "IBM_SECURITY_RUNTIME");
           throw new ValidationException(errorMessage);
      }
      if ( this.getResourceInfo() == null ){
        String errorMessage = SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED","resourceInfo",
                                                   "IBM_SECURITY_RUNTIME");
        throw new ValidationException(errorMessage);
      }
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
      return (String) getPropertyValue("action");
   }

   /**
    * @return the {@link ResourceInfoType} instance present in the event.
    */
   public ResourceInfoType getResourceInfo() {
      // Null until setResourceInfo is called, and validate then rejects the event.
      return (ResourceInfoType) secEventMap.get("resourceInfo");
   }
}
