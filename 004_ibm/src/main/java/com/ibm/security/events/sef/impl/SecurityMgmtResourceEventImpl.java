/*
 * Assembles a resource management security event in the inherited secEventMap and verifies its
 * required fields before deferring to the parent. The resource, user, registry and management
 * descriptions are stored as given. The action string is wrapped in a
 * PrimitiveSecurityEventProperty, so it is read back through getPropertyValue. Call validate after
 * the setters, since it inspects each field through its getter.
 */
package com.ibm.security.events.sef.impl;

import com.ibm.security.events.sef.MgmtInfoType;
import com.ibm.security.events.sef.RegistryInfoType;
import com.ibm.security.events.sef.ResourceInfoType;
import com.ibm.security.events.sef.SecurityEventValidationException;
import com.ibm.security.events.sef.SecurityMgmtResourceEvent;
import com.ibm.security.events.sef.UserInfoType;
import com.ibm.security.events.sef.util.SecurityEventErrorMessages;

class SecurityMgmtResourceEventImpl extends SecurityEventImpl 
                                                 implements SecurityMgmtResourceEvent {

	private static final long serialVersionUID = 3690480225125544758L;

	/**
	 * eventType goes to SecurityEventImpl unchanged. The error messages in validate always name
	 * IBM_SECURITY_MGMT_RESOURCE, whatever is passed here.
	 */
	public SecurityMgmtResourceEventImpl(String eventType) {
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
    
    public void setAction(String action) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("action", 7, action);
        secEventMap.put("action", tempProperty); 
    }
  
    public void setResourceInfo(ResourceInfoType resourceInfo) {
        secEventMap.put("resourceInfo", resourceInfo);
    }
          
    /**
     * Checks outcome, userInfo, action and resourceInfo in that order and throws a
     * SecurityEventValidationException for the first one missing. Only after all four pass does
     * super.validate check the inherited properties.
     */
    public void validate() throws SecurityEventValidationException {
        
        // check the properties for this specific security event
        if (this.getOutcome() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", 
                      	"outcome", "IBM_SECURITY_MGMT_RESOURCE"));  
        }

        if (this.getUserInfo() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", 
                   	  "userInfo", "IBM_SECURITY_MGMT_RESOURCE"));
        }        
        
        if (this.getAction() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", 
                   	  "action", "IBM_SECURITY_MGMT_RESOURCE"));
        }
 
        if (this.getResourceInfo() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", 
                   	  "resourceInfo", "IBM_SECURITY_MGMT_RESOURCE"));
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
     * Casts whatever is stored under "resourceInfo". A value of any other type would throw a
     * ClassCastException here, and so from validate too.
     */
    public ResourceInfoType getResourceInfo() {
        return (ResourceInfoType) secEventMap.get("resourceInfo");
    }

}
