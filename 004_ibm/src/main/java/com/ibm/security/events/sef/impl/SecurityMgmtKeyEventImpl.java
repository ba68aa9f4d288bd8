/*
 * Holds the fields of a key management security event in the secEventMap inherited from
 * SecurityEventImpl and checks that the required ones are present. User, registry and management
 * info objects are stored as given. The action, keyInfo and keyDatabase strings are first wrapped
 * in a PrimitiveSecurityEventProperty and are read back by name through getPropertyValue. The
 * setters can be called in any order. validate should run after them, because it reads every field
 * through its getter and throws on the first required one still missing.
 */
package com.ibm.security.events.sef.impl;

import com.ibm.security.events.sef.MgmtInfoType;
import com.ibm.security.events.sef.RegistryInfoType;
import com.ibm.security.events.sef.SecurityEventValidationException;
import com.ibm.security.events.sef.SecurityMgmtKeyEvent;
import com.ibm.security.events.sef.UserInfoType;
import com.ibm.security.events.sef.util.SecurityEventErrorMessages;

class SecurityMgmtKeyEventImpl extends SecurityEventImpl 
                      implements SecurityMgmtKeyEvent {

	private static final long serialVersionUID = 3258688797628444720L;

	/**
	 * The event type string goes straight to SecurityEventImpl. The error messages in validate
	 * still name the fixed type IBM_SECURITY_MGMT_KEY, whatever value is passed here.
	 */
	public SecurityMgmtKeyEventImpl(String eventType) {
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
        // The string is wrapped in a property keyed "action", the same name getAction passes to
        // getPropertyValue. The two names must stay in step, or the getter finds nothing and
        // validate reports action as missing.
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("action", 7, action);       
        secEventMap.put("action", tempProperty);        
    }
    
    public void setKeyInfo(String keyInfo) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("keyInfo", 7, keyInfo);
        secEventMap.put("keyInfo", tempProperty);        
    }
    
    public void setKeyDatabase(String keyDatabase) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("keyDatabase", 7, keyDatabase);
        secEventMap.put("keyDatabase", tempProperty);                
    }

    /**
     * Checks outcome, userInfo, action, keyInfo and keyDatabase in that order and throws on the
     * first missing one, so each call reports only one gap. registryInfo and mgmtInfo are optional
     * here. The parent's checks run only after all five pass.
     */
    public void validate() throws SecurityEventValidationException {
        
        // check the properties for this specific security event
        if (this.getOutcome() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", 
                      	"outcome", "IBM_SECURITY_MGMT_KEY"));  
        }
        
        if (this.getUserInfo() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", 
                   	  "userInfo", "IBM_SECURITY_MGMT_KEY"));
        }
                
        if (this.getAction() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", 
                   	  "action", "IBM_SECURITY_MGMT_KEY"));
        }

        if (this.getKeyInfo() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", 
                   	  "keyInfo", "IBM_SECURITY_MGMT_KEY"));    
        }

        if (this.getKeyDatabase() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", 
                   	  "keyDatabase", "IBM_SECURITY_MGMT_KEY"));                        
        }

        // let the parent validate the rest of the properties
        super.validate();
    }

    /**
     * Casts the stored value, so anything other than a UserInfoType under "userInfo" fails here
     * with a ClassCastException.
     */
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
    
    public String getKeyInfo() {
        return (String) getPropertyValue("keyInfo");
    }
    
    public String getKeyDatabase() {
        return (String) getPropertyValue("keyDatabase");
    }
}
