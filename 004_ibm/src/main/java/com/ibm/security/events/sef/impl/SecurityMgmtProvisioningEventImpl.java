/*
 * Records a provisioning management security event as named entries in the inherited secEventMap
 * and checks the mandatory ones before the parent's validation. It keeps two registry descriptions
 * apart: registryInfo and targetRegistryInfo sit under separate keys, next to the target registry
 * object. Object-valued fields are stored as given. The action and type strings are wrapped in
 * PrimitiveSecurityEventProperty objects and read back by name through getPropertyValue. validate
 * is meant to run after the setters, since it reads every field through its getter.
 */
package com.ibm.security.events.sef.impl;

import com.ibm.security.events.sef.MgmtInfoType;
import com.ibm.security.events.sef.RegistryInfoType;
import com.ibm.security.events.sef.RegistryObjectInfoType;
import com.ibm.security.events.sef.SecurityEventValidationException;
import com.ibm.security.events.sef.SecurityMgmtProvisioningEvent;
import com.ibm.security.events.sef.UserInfoType;
import com.ibm.security.events.sef.util.SecurityEventErrorMessages;

class SecurityMgmtProvisioningEventImpl extends SecurityEventImpl 
                                                 implements
                                                 SecurityMgmtProvisioningEvent {

	private static final long serialVersionUID = 3616449007665230128L;

	public SecurityMgmtProvisioningEventImpl(String eventType) {
        super(eventType);
    }

    public void setUserInfo(UserInfoType userinfo) {
        secEventMap.put("userInfo", userinfo);
    }

    public void setRegistryInfo(RegistryInfoType registryInfo) {
        secEventMap.put("registryInfo", registryInfo);
    }
    
    public void setAction(String action) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("action", 7, action);
        secEventMap.put("action", tempProperty);
    }
    
    public void setMgmtInfo(MgmtInfoType mgmtInfo) {
        secEventMap.put("mgmtInfo", mgmtInfo);
    }
    
    public void setTargetRegistryObjectInfo(RegistryObjectInfoType targetRegistryObjectInfo) {
        secEventMap.put("targetRegistryObjectInfo", targetRegistryObjectInfo);
    }
    
    /**
     * Separate from setRegistryInfo: the two keys never overwrite each other, and validate
     * requires neither of them.
     */
    public void setTargetRegistryInfo(RegistryInfoType targetRegistryInfo) {
        secEventMap.put("targetRegistryInfo", targetRegistryInfo);
    }
    
    /**
     * The key "type" must match the name getType passes to getPropertyValue; otherwise validate
     * reports type as missing even after this call.
     */
    public void setType(String type) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("type", 7, type);
        secEventMap.put("type", tempProperty);
    }
    
    /**
     * Checks outcome, userInfo, targetRegistryObjectInfo, action and type in that order and throws
     * for the first one missing, so filling one gap may expose the next on the following call. The
     * parent's validate runs only when all five are present.
     */
    public void validate() throws SecurityEventValidationException {
        
        // check the properties for this specific security event
        if (this.getOutcome() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", 
                      	"outcome", "IBM_SECURITY_MGMT_PROVISIONING"));  
        }

        if (this.getUserInfo() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", 
                   	  "userInfo", "IBM_SECURITY_MGMT_PROVISIONING"));
        }        
        
        if (this.getTargetRegistryObjectInfo() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", 
                   	  "targetRegistryObjectInfo", "IBM_SECURITY_MGMT_PROVISIONING"));
        }
        
        if (this.getAction() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", 
                   	  "action", "IBM_SECURITY_MGMT_PROVISIONING"));
        }
 
        if (this.getType() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", 
                   	  "type", "IBM_SECURITY_MGMT_PROVISIONING"));
        }
        
       
        // let the parent validate the rest of the properties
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
    
    public MgmtInfoType getMgmtInfo() {
        return (MgmtInfoType) secEventMap.get("mgmtInfo");
    }
    
    /**
     * The cast assumes only a RegistryObjectInfoType is stored under this key. validate relies on
     * this getter to detect the required field.
     */
    public RegistryObjectInfoType getTargetRegistryObjectInfo() {
        return (RegistryObjectInfoType) secEventMap.get("targetRegistryObjectInfo");
    }
    
    public RegistryInfoType getTargetRegistryInfo() {
        return (RegistryInfoType) secEventMap.get("targetRegistryInfo");
    }

    public String getType() {
        return (String) getPropertyValue("type");
    }

}
