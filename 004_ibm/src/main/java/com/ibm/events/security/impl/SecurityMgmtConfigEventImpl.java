package com.ibm.events.security.impl;

import com.ibm.events.security.MgmtInfoType;
import com.ibm.events.security.RegistryInfoType;
import com.ibm.events.security.SecurityMgmtConfigEvent;
import com.ibm.events.security.UserInfoType;
import com.ibm.events.security.util.SecurityEventErrorMessages;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ValidationException;

/**
 * A SecurityMgmtConfigEvent extends SecurityEvent extension fields used to track and report on
 * security configuration and change actions.
 */
class SecurityMgmtConfigEventImpl extends SecurityEventImpl implements SecurityMgmtConfigEvent
{
    /**
     * Fixed serial version. Changing it stops previously serialized instances of this class from
     * deserializing.
     */
    private static final long serialVersionUID = 3257289132160921907L;

    /**
         * Create an instance of this SecurityMgmtConfigEvent.
         * @param cbe the CBE for this SecurityMgmtConfigEvent
         */
    public SecurityMgmtConfigEventImpl(CommonBaseEvent cbe)
    {
        super(cbe);
        // The superclass constructor must run first. The name set here is the same one validate
        // puts in its error messages.
        commonBaseEvent.setExtensionName("IBM_SECURITY_MGMT_CONFIG");
    }

    public void setMgmtInfo(MgmtInfoType mgmtInfo)
    {
        // Stored as-is, not wrapped, so getMgmtInfo reads it with a plain get and cast. Optional
        // for validate.
        secEventMap.put("mgmtInfo", mgmtInfo);
    }

    /**
         * Set the userInfo for this SecurityMgmtConfigEvent.
         * @param userinfo The userinfo of this SecurityMgmtConfigEvent.
         */
    public void setUserInfo(UserInfoType userinfo)
    {
        // Stored as-is rather than wrapped in a PrimitiveSecurityEventProperty, so getUserInfo
        // uses secEventMap.get, not getPropertyValue.
        secEventMap.put("userInfo", userinfo);
    }

    public void setRegistryInfo(RegistryInfoType registryInfo)
    {
        secEventMap.put("registryInfo", registryInfo);
    }

    /**
         * Set the action for this SecurityMgmtConfigEvent.
         * @param action The action of this SecurityMgmtConfigEvent.
         */
    public void setAction(String action)
    {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("action", 7, action);
        secEventMap.put("action", tempProperty);
    }

    /**
     * Stores the type string under "type", which getType reads and validate requires.
     */
    public void setType(String type)
    {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("type", 7, type);
        secEventMap.put("type", tempProperty);
    }

    /**
         * validate this SecurityMgmtConfigEvent.
         * @exception ValidationException if failed to validate.
         */
    public void validate() throws ValidationException
    {
        // Order: outcome, userInfo, action, type, then the superclass checks. Only the first
        // missing field is reported. registryInfo and mgmtInfo are optional.
        if (getOutcome() == null)
        {
            throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "outcome", "IBM_SECURITY_MGMT_CONFIG"));
        }
        else
            if (getUserInfo() == null)
            {
                throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "userInfo", "IBM_SECURITY_MGMT_CONFIG"));
            }
            else
                if (getAction() == null)
                {
                    throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "action", "IBM_SECURITY_MGMT_CONFIG"));
                }
                else
                    if (getType() == null)
                    {
                        throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "type", "IBM_SECURITY_MGMT_CONFIG"));
                    }
                    else
                    {
                        super.validate();
                    }
    }

    /**
         * Get the UserInfo of this SecurityMgmtConfigEvent.
         * @return The userInfo of this SecurityMgmtConfigEvent.
         */
    public UserInfoType getUserInfo()
    {
        // The cast fails if anything other than a UserInfoType was put under this key.
        return (UserInfoType) secEventMap.get("userInfo");
    }

    public RegistryInfoType getRegistryInfo()
    {
        return (RegistryInfoType) secEventMap.get("registryInfo");
    }

    public MgmtInfoType getMgmtInfo()
    {
        return (MgmtInfoType) secEventMap.get("mgmtInfo");
    }

    /**
         * Get the action for this SecurityMgmtConfigEvent.
         * @return the action of this SecurityMgmtConfigEvent.
         */
    public String getAction()
    {
        return (String) getPropertyValue("action");
    }

    public String getType()
    {
        return (String) getPropertyValue("type");
    }

}
