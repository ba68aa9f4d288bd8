package com.ibm.events.security.impl;

import com.ibm.events.security.MgmtInfoType;
import com.ibm.events.security.RegistryInfoType;
import com.ibm.events.security.SecurityMgmtKeyEvent;
import com.ibm.events.security.UserInfoType;
import com.ibm.events.security.util.SecurityEventErrorMessages;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ValidationException;

/**
 * A SecurityMgmtKeyEvent extends SecurityEvent extension fields
 * for key management actions.
 */
class SecurityMgmtKeyEventImpl extends SecurityEventImpl implements SecurityMgmtKeyEvent
{

    /**
     * Fixed serial version. Changing it stops previously serialized instances of this class from
     * deserializing.
     */
    private static final long serialVersionUID = 3258688797628444720L;
    
    /**
     * Create an instance of this SecurityMgmtKeyEvent.
     * @param cbe the CBE for this SecurityMgmtKeyEvent
     */
    public SecurityMgmtKeyEventImpl(CommonBaseEvent cbe)
    {
        super(cbe);
        // The superclass constructor must run first. The name set here is the same one validate
        // puts in its error messages.
        commonBaseEvent.setExtensionName("IBM_SECURITY_MGMT_KEY");
    }

    /**
     * Set the info for the user who is identified in this SecurityMgmtKeyEvent.
     * @param userinfo Info for the user who is identified in this SecurityMgmtKeyEvent
     */
    public void setUserInfo(UserInfoType userinfo)
    {
        // Stored as-is rather than wrapped in a PrimitiveSecurityEventProperty, so getUserInfo
        // reads it with secEventMap.get and a cast.
        secEventMap.put("userInfo", userinfo);
    }

    /**
     * Set info about the registry into which the user is added or the actions
     * and setting of the key management is performed.
     * @param registryInfo info about the registry into which the user is added or the
     *        actions and setting of the key management is performed.
     */
    public void setRegistryInfo(RegistryInfoType registryInfo)
    {
        // Optional: validate never checks registryInfo.
        secEventMap.put("registryInfo", registryInfo);
    }

    /**
         * Set info about the object being managed.
         * @param mgmtInfo info about the object being managed.
         */
    public void setMgmtInfo(MgmtInfoType mgmtInfo)
    {
        // Optional: validate never checks mgmtInfo.
        secEventMap.put("mgmtInfo", mgmtInfo);
    }

    /**
     * Set the action for this SecurityMgmtKeyEvent.
     * @param action The action of this SecurityMgmtKeyEvent.
     */
    public void setAction(String action)
    {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("action", 7, action);
        secEventMap.put("action", tempProperty);
    }

    /**
     * Set the key name of the managed object for this SecurityMgmtKeyEvent.
     * @param keyInfo the key name of the managed object for this SecurityMgmtKeyEvent.
     */
    public void setKeyInfo(String keyInfo)
    {
        // The key must match the one getKeyInfo reads. validate requires this value.
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("keyInfo", 7, keyInfo);
        secEventMap.put("keyInfo", tempProperty);
    }

    /**
     * Set the key database of the managed object for this SecurityMgmtKeyEvent.
     * @param keyDatabase the key database of the managed object for this SecurityMgmtKeyEvent
     */
    public void setKeyDatabase(String keyDatabase)
    {
        // The key must match the one getKeyDatabase reads. validate requires this value.
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("keyDatabase", 7, keyDatabase);
        secEventMap.put("keyDatabase", tempProperty);
    }


    /**
    * Validate this SecurityMgmtKeyEvent.
    * @exception ValidationException if failed to validate.
    */
    public void validate() throws ValidationException
    {
        // Order: outcome, userInfo, action, keyInfo, keyDatabase, then the superclass checks. Only
        // the first missing field is reported, and super.validate runs only when all five are
        // present.
        if (getOutcome() == null)
        {
            throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "outcome", "IBM_SECURITY_MGMT_KEY"));
        }
        else if (getUserInfo() == null)
        {
            throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "userInfo", "IBM_SECURITY_MGMT_KEY"));
        }
        else if (getAction() == null)
        {
            throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "action", "IBM_SECURITY_MGMT_KEY"));
        }
        else if (getKeyInfo() == null)
        {
            throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "keyInfo", "IBM_SECURITY_MGMT_KEY"));
        }
        else if (getKeyDatabase() == null)
        {
            throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "keyDatabase", "IBM_SECURITY_MGMT_KEY"));
        }
        else
        {
            super.validate();
        }
    }

    /**
     * Get the UserInfo of this SecurityMgmtKeyEvent.
     * @return The UserInfo of this SecurityMgmtKeyEvent.
     */
    public UserInfoType getUserInfo()
    {
        // The cast fails if anything other than a UserInfoType was put under this key.
        return (UserInfoType) secEventMap.get("userInfo");
    }

    /**
     * Get info about the registry into which the user is added or the actions and
     * setting of the key management is performed.
     * @return info about the registry into which the user is added or the actions and
     *         setting of the key management is performed. 
     */
    public RegistryInfoType getRegistryInfo()
    {
        return (RegistryInfoType) secEventMap.get("registryInfo");
    }

    /**
     * Get info about the object being managed.
     * @return info about the object being managed
     */
    public MgmtInfoType getMgmtInfo()
    {
        return (MgmtInfoType) secEventMap.get("mgmtInfo");
    }

    /**
         * Get the action for this SecurityMgmtKeyEvent.
         * @return the action of this SecurityMgmtKeyEvent.
         */
    public String getAction()
    {
        return (String) getPropertyValue("action");
    }

    /**
     * Get the key name of the managed object for this SecurityMgmtKeyEvent.
     * @return the key name of the managed object for this SecurityMgmtKeyEvent.
     */
    public String getKeyInfo()
    {
        // Wrapped values are read back through getPropertyValue. Returns null when setKeyInfo was
        // never called, which validate rejects.
        return (String) getPropertyValue("keyInfo");
    }

    /**
     * Get the key database of the managed object for this SecurityMgmtKeyEvent.
     * @return the key database of the managed object for this SecurityMgmtKeyEvent.
     */
    public String getKeyDatabase()
    {
        // Returns null when setKeyDatabase was never called, which validate rejects.
        return (String) getPropertyValue("keyDatabase");
    }
}
