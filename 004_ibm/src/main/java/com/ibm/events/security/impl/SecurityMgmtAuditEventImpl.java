package com.ibm.events.security.impl;

import com.ibm.events.security.MgmtInfoType;
import com.ibm.events.security.RegistryInfoType;
import com.ibm.events.security.SecurityMgmtAuditEvent;
import com.ibm.events.security.UserInfoType;
import com.ibm.events.security.util.SecurityEventErrorMessages;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ValidationException;

/**
 * A SecurityMgmtAuditEvent extends SecurityEvent extension fields used to
 * provide audit information on security configuration changes and actions.
 */
class SecurityMgmtAuditEventImpl extends SecurityEventImpl implements SecurityMgmtAuditEvent
{
    /**
     * Fixed serial version. Changing it stops previously serialized instances of this class from
     * deserializing.
     */
    private static final long serialVersionUID = 3256725095547416629L;
    /**
        * Create an instance of this SecurityMgmtAuditEvent.
        * @param cbe the CBE for this SecurityMgmtAuditEvent
        */
    public SecurityMgmtAuditEventImpl(CommonBaseEvent cbe)
    {
        super(cbe);
        // The superclass constructor must run first. The name set here is the same one validate
        // puts in its error messages.
        commonBaseEvent.setExtensionName("IBM_SECURITY_MGMT_AUDIT");
    }

    /**
        * Set the UserInfo for this SecurityMgmtAuditEvent.
        * @param userinfo The userinfo of this SecurityMgmtAuditEvent.
        */
    public void setUserInfo(UserInfoType userinfo) {
        // Stored as-is rather than wrapped in a PrimitiveSecurityEventProperty. That is why
        // getUserInfo reads it with secEventMap.get and a cast, not getPropertyValue.
        secEventMap.put("userInfo", userinfo);
    }

    /**
         * Set the RegistryInfo for this SecurityMgmtAuditEvent.
         * @param registryInfo The registry info of this SecurityMgmtAuditEvent.
         */
    public void setRegistryInfo(RegistryInfoType registryInfo)
    {
        secEventMap.put("registryInfo", registryInfo);
    }

    /**
        * Set the management infomation for this SecurityMgmtAuditEvent.
        * @param mgmtInfo The mgmt info of this SecurityMgmtAuditEvent.
        */
    public void setMgmtInfo(MgmtInfoType mgmtInfo)
    {
        secEventMap.put("mgmtInfo", mgmtInfo);
    }

    /**
        * Set the action for this SecurityMgmtAuditEvent.
        * @param action the action of this SecurityMgmtAuditEvent.
        */
    public void setAction(String action) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("action", 7, action);
        secEventMap.put("action", tempProperty);
    }

    /**
     * Stores the type string under "type", which getType reads and validate requires.
     */
    public void setType(String type) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("type", 7, type);
        secEventMap.put("type", tempProperty);
    }

    /**
        * validate this SecurityMgmtAuditEvent.
        * @exception ValidationException if failed to validate.
        */
    public void validate() throws ValidationException
    {
        // Order: outcome, user info, action, type, then the superclass checks. Only the first
        // missing field is reported. registryInfo and mgmtInfo are optional.
        if (getOutcome() == null)
        {
            throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "outcome", "IBM_SECURITY_MGMT_AUDIT"));
        }
        else
            if (getUserInfo() == null)
            {
                throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "UserInfo", "IBM_SECURITY_MGMT_AUDIT"));
            }
            else
                if (getAction() == null)
                {
                    throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "action", "IBM_SECURITY_MGMT_AUDIT"));
                }
                else
                    if (getType() == null)
                    {
                        throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "type", "IBM_SECURITY_MGMT_AUDIT"));
                    }
                    else
                    {
                        super.validate();
                    }
    }

    /**
        * Get the UserInfo of this SecurityMgmtAuditEvent.
        * @return The UserInfo of this SecurityMgmtAuditEvent.
        */
    public UserInfoType getUserInfo()
    {
        // The cast fails if anything other than a UserInfoType was put under this key.
        return (UserInfoType) secEventMap.get("userInfo");
    }

    public RegistryInfoType getRegistryInfo()
    {
        // Returns null when setRegistryInfo was never called; validate allows that.
        return (RegistryInfoType) secEventMap.get("registryInfo");
    }

    public MgmtInfoType getMgmtInfo()
    {
        return (MgmtInfoType) secEventMap.get("mgmtInfo");
    }

    /**
        * Get the action for this SecurityMgmtAuditEvent.
        * @return the action of this SecurityMgmtAuditEvent.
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
