/*
 * Builds a registry management security event from fields kept in the inherited secEventMap and
 * enforces the ones this event type requires. User, registry, management and registry object info
 * are stored as the objects given. The action string is wrapped in a
 * PrimitiveSecurityEventProperty and read back by name. validate reads each field through its
 * getter, so it gives the right answer only after the setters have run.
 */
package com.ibm.security.events.sef.impl;

import com.ibm.security.events.sef.MgmtInfoType;
import com.ibm.security.events.sef.RegistryInfoType;
import com.ibm.security.events.sef.RegistryObjectInfoType;
import com.ibm.security.events.sef.SecurityEventValidationException;
import com.ibm.security.events.sef.SecurityMgmtRegistryEvent;
import com.ibm.security.events.sef.UserInfoType;
import com.ibm.security.events.sef.util.SecurityEventErrorMessages;

class SecurityMgmtRegistryEventImpl extends SecurityEventImpl 
                                                 implements
                                                 SecurityMgmtRegistryEvent {

	private static final long serialVersionUID = 3256718498477717302L;

	public SecurityMgmtRegistryEventImpl(String eventType) {
        super(eventType);
    }

    public void setUserInfo(UserInfoType userinfo) {
        secEventMap.put("userInfo", userinfo);
    }
    
    public void setRegistryInfo(RegistryInfoType registryInfo) {
        secEventMap.put("registryInfo", registryInfo);
    }

    public void setMgmtInfo(MgmtInfoType mgmtInfo) {
        secEventMap.put("mgmtInfo", mgmtInfo);
    }

    /**
     * Wrapping the string under the key "action" lets getAction recover it through
     * getPropertyValue with the same name.
     */
    public void setAction(String action) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("action", 7, action);
        secEventMap.put("action", tempProperty);     
    }
    
    public void setRegistryObjectInfo(RegistryObjectInfoType registryObjectInfo) {
        secEventMap.put("registryObjectInfo", registryObjectInfo);
    }

    /**
     * Requires outcome, userInfo, action and registryObjectInfo, tested in that order, and throws
     * on the first absent one; registryInfo and mgmtInfo are optional. The parent's checks follow
     * only if all four pass.
     */
    public void validate() throws SecurityEventValidationException {
        
        // check the properties for this specific security event
        if (this.getOutcome() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", 
                      	"outcome", "IBM_SECURITY_MGMT_REGISTRY"));  
        }

        if (this.getUserInfo() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", 
                   	  "userInfo", "IBM_SECURITY_MGMT_REGISTRY"));
        }        
        
        if (this.getAction() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", 
                   	  "action", "IBM_SECURITY_MGMT_REGISTRY"));
        }

        if (this.getRegistryObjectInfo() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", 
                   	  "registryObjectInfo", "IBM_SECURITY_MGMT_REGISTRY"));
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

    public MgmtInfoType getMgmtInfo() {
        return (MgmtInfoType) secEventMap.get("mgmtInfo");
    }

    public String getAction() {
        return (String) getPropertyValue("action");
    }
    
    /**
     * Reads the same key that setRegistryObjectInfo writes. A null result here makes validate
     * fail.
     */
    public RegistryObjectInfoType getRegistryObjectInfo() {
        return (RegistryObjectInfoType) secEventMap.get("registryObjectInfo");
    }
}
