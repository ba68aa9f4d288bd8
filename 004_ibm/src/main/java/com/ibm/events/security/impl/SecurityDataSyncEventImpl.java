package com.ibm.events.security.impl;

import com.ibm.events.security.RegistryInfoType;
import com.ibm.events.security.ResourceInfoType;
import com.ibm.events.security.SecurityDataSyncEvent;
import com.ibm.events.security.UserInfoType;
import com.ibm.events.security.util.SecurityEventErrorMessages;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ValidationException;

/**
 * Implementation of the SecurityDataSyncEvent interface
 */
class SecurityDataSyncEventImpl extends SecurityEventImpl implements SecurityDataSyncEvent {

	/**
	 * Constructor with reference to a CommonBaseEvent
	 * Set the Security extension name to "IBM_SECURITY_DATA_SYNC"
	 * @param cbe
	 */
	public SecurityDataSyncEventImpl(CommonBaseEvent cbe) {
		super(cbe);
	    // Overwrites any extension name already on the CommonBaseEvent, so the event is always
	    // tagged IBM_SECURITY_DATA_SYNC.
	    commonBaseEvent.setExtensionName("IBM_SECURITY_DATA_SYNC");
	}
	
	/**
	 * Keep this value fixed; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 4049642286734127667L;
	
	//Setters
	
    /**
     * Stores the UserInfoType in a Map
     */
    public void setUserInfo(UserInfoType userinfo) {
        // Holds a single UserInfoType that each call replaces; validate does not require it.
        secEventMap.put("userInfo", userinfo);
    }

    /**
     * Stores the RegistryInfoType in a Map
     */
    public void setRegistryInfo(RegistryInfoType registryInfo) {
        secEventMap.put("registryInfo", registryInfo);
    }

    /**
     * Stores the ResourceInfoType in a Map
     */
    public void setResourceInfo(ResourceInfoType resourceInfo) {
        secEventMap.put("resourceInfo", resourceInfo);
    }

    /**
     * Stores the String in a PrimitiveSecurityEventProperty and 
     * stores resulting PrimitiveSecurityEventProperty in a Map
     */
    public void setAction(String action) {
        // validate requires action, so leaving it unset or null fails validation.
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("action", 7, action);
        secEventMap.put("action", tempProperty);
    }
    
    
    /**
     * Intended to make it easier for developers to ensure that their events are valid.
     * Conditional completion rules are checked here.
     */
    public void validate() throws ValidationException {
        // outcome, resourceInfo and action are required and checked in that order before
        // super.validate(); userInfo and registryInfo are optional.
        if (getOutcome() == null)
            throw new ValidationException(
                    SecurityEventErrorMessages.getString(
                            "LOG_ELEMENT_REQUIRED", "outcome", "IBM_SECURITY_DATA_SYNC")); //$NON-NLS-1$
        if ( getResourceInfo() == null) {
            throw new ValidationException(
            SecurityEventErrorMessages.getString(
                    "LOG_ELEMENT_REQUIRED", "resourceInfo", "IBM_SECURITY_DATA_SYNC"));
        }
        if ( getAction() == null) {

            throw new ValidationException(
                    SecurityEventErrorMessages.getString(
                            "LOG_ELEMENT_REQUIRED", "action", "IBM_SECURITY_DATA_SYNC"));
        }
   
        super.validate();
    }
    
    // Getters
    
    /**
     * @return a UserInfoType instance; might be null
     */
    public UserInfoType getUserInfo() {
        return (UserInfoType) secEventMap.get("userInfo");
    }

    /**
     * @return a RegistryInfoType instance; might be null
     */
    public RegistryInfoType getRegistryInfo() {
        return (RegistryInfoType) secEventMap.get("registryInfo");
    }

    /**
     * @return a ResourceInfoType instance; might be null
     */
    public ResourceInfoType getResourceInfo() {
        return (ResourceInfoType) secEventMap.get("resourceInfo");
    }

    /**
     * @return a String instance; might be null
     */
    public String getAction() {
        return (String)getPropertyValue("action");
    }

 }
