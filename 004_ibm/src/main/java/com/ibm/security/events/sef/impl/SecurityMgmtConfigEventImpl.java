package com.ibm.security.events.sef.impl;

import com.ibm.security.events.sef.MgmtInfoType;
import com.ibm.security.events.sef.RegistryInfoType;
import com.ibm.security.events.sef.SecurityEventValidationException;
import com.ibm.security.events.sef.SecurityMgmtConfigEvent;
import com.ibm.security.events.sef.UserInfoType;
import com.ibm.security.events.sef.util.SecurityEventErrorMessages;

/**
 * Security event describing a management configuration change, with its user, management, action and type data.
 */
class SecurityMgmtConfigEventImpl extends SecurityEventImpl implements SecurityMgmtConfigEvent {

    private static final long serialVersionUID = 3257289132160921907L;

    public SecurityMgmtConfigEventImpl(String eventType) {
        super(eventType);
    }

    /**
     * Sets the management information
     * 
     * @param mgmtInfo
     *            MgmtInfoType representing instance data
     */

    public void setMgmtInfo(MgmtInfoType mgmtInfo) {
        // Optional: validate does not require management info, but once it is set, the base
        // validate checks it with the other stored properties.
        secEventMap.put(MGMT_INFO, mgmtInfo);
    }

    /**
     * User information is required by the log
     * 
     * @param userinfo
     *            UserInfoType representing instance data
     */

    public void setUserInfo(UserInfoType userinfo) {
        secEventMap.put(USER_INFO, userinfo);
    }

    /**
     * Sets the registry data
     * 
     * @param registryInfo
     *            RegistryInfoType representing instance data
     */

    public void setRegistryInfo(RegistryInfoType registryInfo) {
        secEventMap.put(REGISTRY_INFO, registryInfo);
    }

    /**
     * PRIMITIVE_PROPERTY Action is required by the log
     * 
     * @param action
     *            java.lang.String representing instance data
     */

    public void setAction(String action) {
        // A null action is wrapped like any other value and reads back as null, so validate
        // reports action as missing.
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(ACTION,
                7, action);
        secEventMap.put(ACTION, tempProperty);
    }

    /**
     * PRIMITIVE_PROPERTY Type of config change required by the log
     * 
     * @param type
     *            java.lang.String representing instance data
     */

    public void setType(String type) {
        // Uses code 7 like the other String setters. A null type still creates a property whose
        // value reads back as null.
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(TYPE,
                7, type);
        secEventMap.put(TYPE, tempProperty);
    }

    /**
     * Stops at the first missing element, in this order: outcome, user info, action, type. The
     * messages name the fixed event IBM_SECURITY_MGMT_CONFIG. Management and registry info are
     * optional. The base check of the source component id and each stored property's validate run
     * only after these pass.
     */
    public void validate() throws SecurityEventValidationException {
        if (getOutcome() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(LOG_ELEMENT_REQ, OUTCOME,
                    "IBM_SECURITY_MGMT_CONFIG"));
        }
        if (getUserInfo() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(LOG_ELEMENT_REQ, USER_INFO,
                    "IBM_SECURITY_MGMT_CONFIG"));
        }
        if (getAction() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(LOG_ELEMENT_REQ, ACTION,
                    "IBM_SECURITY_MGMT_CONFIG"));
        }
        if (getType() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(LOG_ELEMENT_REQ, TYPE,
                    "IBM_SECURITY_MGMT_CONFIG"));
        }
        super.validate();
    }

    /**
     * Get User information representing instance data
     */

    public UserInfoType getUserInfo() {
        return (UserInfoType) secEventMap.get(USER_INFO);
    }

    /**
     * Get registry data
     * 
     * @return RegistryInfoType representing registry instance data
     */

    public RegistryInfoType getRegistryInfo() {
        return (RegistryInfoType) secEventMap.get(REGISTRY_INFO);
    }

    /**
     * Get management information representing instance data
     */

    public MgmtInfoType getMgmtInfo() {
        return (MgmtInfoType) secEventMap.get(MGMT_INFO);
    }

    /**
     * PRIMITIVE_PROPERTY Get action representing instance data
     */

    public String getAction() {
        return (String) getPropertyValue(ACTION);
    }

    /**
     * PRIMITIVE_PROPERTY Get type of config change representing instance data
     */

    public String getType() {
        return (String) getPropertyValue(TYPE);
    }

}
