/*
 * Describes an encryption security event by storing each value in the inherited secEventMap under
 * a fixed key. Object-typed values (user and registry info) are stored as given, while string
 * values are wrapped in a PrimitiveSecurityEventProperty and unwrapped again by the base
 * getPropertyValue. validate checks that the required values are present, then hands off to the
 * base validation, which checks the source component id and validates every stored entry. The base
 * complete walks the same map to fill in the Common Base Event.
 */
package com.ibm.security.events.sef.impl;

import com.ibm.security.events.sef.RegistryInfoType;
import com.ibm.security.events.sef.SecurityEncryptionEvent;
import com.ibm.security.events.sef.SecurityEventValidationException;
import com.ibm.security.events.sef.UserInfoType;
import com.ibm.security.events.sef.util.SecurityEventErrorMessages;

/**
 * Security event describing an encryption operation, with its user, key, message, action and encryption strength
 * data.
 */
class SecurityEncryptionEventImpl extends SecurityEventImpl implements SecurityEncryptionEvent {

    private static final long serialVersionUID = 3257567312914430260L;

    /**
     * The event type is kept by the base class and later becomes the extension name of the built
     * Common Base Event.
     */
    public SecurityEncryptionEventImpl(String eventType) {
        super(eventType);
    }
    /**
     * User information is required by the log
     * 
     * @param userinfo
     *            UserInfoType representing instance data
     */

    public void setUserInfo(UserInfoType userinfo) {
        // Setting a value again replaces the earlier entry under the same key, since the map keeps
        // one value per key.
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
     * PRIMITIVE_PROPERTY Key information is required by the log
     * 
     * @param keyInfo
     *            java.lang.String representing instance data
     */

    public void setKeyInfo(String keyInfo) {
        // The value is wrapped with type code 7, the same code the other string setters in this
        // class use. Any code that reads this entry must go through getPropertyValue, not a direct
        // cast to String.
        PrimitiveSecurityEventProperty keyInfoProperty = new PrimitiveSecurityEventProperty(KEY_INFO,
                7, keyInfo);
        secEventMap.put(KEY_INFO, keyInfoProperty);
    }

    /**
     * PRIMITIVE_PROPERTY Encryption Strength is required by the log
     * 
     * @param encryptionStrength
     *            java.lang.String representing instance data
     */

    public void setEncryptionStrength(String encryptionStrength) {
        PrimitiveSecurityEventProperty encryptionStrengthProperty = new PrimitiveSecurityEventProperty(
                ENCRYPTION_STRENGTH, 7, encryptionStrength);
        secEventMap.put(ENCRYPTION_STRENGTH, encryptionStrengthProperty);
    }

    /**
     * The checks run in a fixed order and throw on the first missing value. For example, an event
     * with outcome and user info set but no key info fails at the key check, even if action is
     * also missing. Registry info and provider are optional here.
     */
    public void validate() throws SecurityEventValidationException {
        if (getOutcome() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(LOG_ELEMENT_REQ, OUTCOME,
                    "IBM_SECURITY_ENCRYPTION"));
        }
        if (getUserInfo() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(LOG_ELEMENT_REQ, USER_INFO,
                    "IBM_SECURITY_ENCRYPTION"));
        }
        if (getKeyInfo() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(LOG_ELEMENT_REQ, KEY_INFO,
                    "IBM_SECURITY_ENCRYPTION"));
        }
        if (getMsgInfo() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(LOG_ELEMENT_REQ, MSG_INFO,
                    "IBM_SECURITY_ENCRYPTION"));
        }
        if (getAction() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(LOG_ELEMENT_REQ, ACTION,
                    "IBM_SECURITY_ENCRYPTION"));
        }
        if (getEncryptionStrength() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(LOG_ELEMENT_REQ,
                    ENCRYPTION_STRENGTH, "IBM_SECURITY_ENCRYPTION"));
        }
        // Runs only after all the required values are present. The base method casts every map
        // value to SecurityEventProperty, so anything stored in the map must implement it.
        super.validate();
    }

    /**
     * Get User information representing instance data
     */

    public UserInfoType getUserInfo() {
        // Returns null when no user info was set, which validate reports as a missing element.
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
     * PRIMITIVE_PROPERTY Get key information representing instance data
     */

    public String getKeyInfo() {
        // Returns null when no key info entry exists, because getPropertyValue finds no wrapper
        // for the key.
        return (String) getPropertyValue(KEY_INFO);
    }

    /**
     * PRIMITIVE_PROPERTY Get Encryption Strength representing instance data
     */

    public String getEncryptionStrength() {
        return (String) getPropertyValue(ENCRYPTION_STRENGTH);
    }

    /**
     * Provider is stored like the other strings but is never checked by validate.
     */
    public void setProvider(String provider) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(PROVIDER,
                7, provider);
        secEventMap.put(PROVIDER, tempProperty);
    }

    public String getProvider() {
        return (String) getPropertyValue(PROVIDER);
    }

    /**
     * Message info is required by validate even though this setter carries no comment saying so.
     */
    public void setMsgInfo(String msgInfo) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(MSG_INFO,
                7, msgInfo);
        secEventMap.put(MSG_INFO, tempProperty);
    }

    public String getMsgInfo() {
        return (String) getPropertyValue(MSG_INFO);
    }

    public void setAction(String action) {
        PrimitiveSecurityEventProperty actionProperty = new PrimitiveSecurityEventProperty(ACTION,
                7, action);
        secEventMap.put(ACTION, actionProperty);
    }

    public String getAction() {
        return (String) getPropertyValue(ACTION);
    }
}
