/*
 * Records an encryption security event on top of a CommonBaseEvent. The constructor tags the
 * wrapped event with the IBM_SECURITY_ENCRYPTION extension name. The setters fill the inherited
 * secEventMap: userInfo and registryInfo objects go in as given, while string values are first
 * wrapped in a PrimitiveSecurityEventProperty under the same key. The getters read those entries
 * back, and validate checks that the required entries are present before it runs the superclass
 * rules.
 */
package com.ibm.events.security.impl;

import com.ibm.events.security.RegistryInfoType;
import com.ibm.events.security.SecurityEncryptionEvent;
import com.ibm.events.security.UserInfoType;
import com.ibm.events.security.util.SecurityEventErrorMessages;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ValidationException;

/**
 * Implementation of the SecurityEncryptionEvent interface
 */
class SecurityEncryptionEventImpl extends SecurityEventImpl implements SecurityEncryptionEvent {

	private static final long serialVersionUID = 3257567312914430260L;

	/**
	 * Constructor with reference to a CommonBaseEvent
	 * Set the Security extension name to "IBM_SECURITY_ENCRYPTION"
	 * @param cbe
	 */
	public SecurityEncryptionEventImpl(CommonBaseEvent cbe) {
		super(cbe);
        // This runs after super(cbe), so it tags the event the superclass holds, and every
        // instance of this class carries this extension name.
        commonBaseEvent.setExtensionName("IBM_SECURITY_ENCRYPTION");
	}
	
	/**
	 * setter; accepts a userInfo element
	 */	
	public void setUserInfo(UserInfoType userinfo) {
	    // The object is stored as it is, not wrapped, so getUserInfo can cast it straight back; a
	    // second call replaces the first value.
	    secEventMap.put("userInfo", userinfo);
	}
	
	/**
	 * setter; accepts a registryInfo element
	 */	
	public void setRegistryInfo(RegistryInfoType registryInfo) {
	    secEventMap.put("registryInfo", registryInfo);
	}
	
	/**
	 * keyInfo setter
	 */
	public void setKeyInfo(String keyInfo) {
		// String values are wrapped in a property that carries their key name, which is why
		// getKeyInfo reads through getPropertyValue rather than the map directly.
		PrimitiveSecurityEventProperty keyInfoProperty = new PrimitiveSecurityEventProperty("keyInfo", 7, keyInfo);
		secEventMap.put("keyInfo", keyInfoProperty);
	}

	/**
	 *  encryptionStrength setter
	 */
	public void setEncryptionStrength(String encryptionStrength) {
		PrimitiveSecurityEventProperty encryptionStrengthProperty = new PrimitiveSecurityEventProperty("encryptionStrength", 7, encryptionStrength);
		secEventMap.put("encryptionStrength", encryptionStrengthProperty);
	}
	
	/**
     * Intended to make it easier for developers to ensure that their events are valid.
     * Conditional completion rules are checked here.
     */
	public void validate() throws ValidationException {
        // The checks run in a fixed order and stop at the first missing element. For example, an
        // event with an outcome and userInfo but neither keyInfo nor msgInfo is reported as
        // missing "keyInfo" only. registryInfo and provider are never checked here, so they stay
        // optional.
        if (getOutcome() == null)
            throw new ValidationException(
                    SecurityEventErrorMessages.getString(
                            "LOG_ELEMENT_REQUIRED", "outcome", "IBM_SECURITY_ENCRYPTION"));
        if ( getUserInfo() == null) {

            throw new ValidationException(
                    SecurityEventErrorMessages.getString(
                            "LOG_ELEMENT_REQUIRED", "userInfo", "IBM_SECURITY_ENCRYPTION"));
        }
        if ( getKeyInfo() == null) {
            throw new ValidationException(
            SecurityEventErrorMessages.getString(
                    "LOG_ELEMENT_REQUIRED", "keyInfo", "IBM_SECURITY_ENCRYPTION"));
        }
        if ( getMsgInfo() == null ) {
            throw new ValidationException(
            SecurityEventErrorMessages.getString(
                  "LOG_ELEMENT_REQUIRED", "msgInfo", "IBM_SECURITY_ENCRYPTION"));
        }
        if ( getAction() == null ) {
            throw new ValidationException(
            SecurityEventErrorMessages.getString(
                  "LOG_ELEMENT_REQUIRED", "action", "IBM_SECURITY_ENCRYPTION"));
        }
        if ( getEncryptionStrength() == null ) {
            throw new ValidationException(
            SecurityEventErrorMessages.getString(
                  "LOG_ELEMENT_REQUIRED", "encryptionStrength", "IBM_SECURITY_ENCRYPTION"));
        }

        // The superclass rules are reached only when all six required elements above are present,
        // so a superclass failure never hides one of these.
        super.validate();
    }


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
     * keyInfo getter
     */
	public String getKeyInfo() {
		return (String)getPropertyValue("keyInfo");
	}
	
	/**
	 * encryptionStrength getter
	 */
	public String getEncryptionStrength() {
		return (String)getPropertyValue("encryptionStrength");
	}
	
    /**
     * provider setter
     */
	public void setProvider(String provider) {
		// Provider is optional because validate does not check it; calling this again replaces the
		// earlier value.
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("provider", 7, provider);
        secEventMap.put("provider", tempProperty);

	}

    /**
     * provider getter
     */
	public String getProvider() {
		return (String)getPropertyValue("provider");
	}
	
    /**
     * msgInfo setter
     */
	public void setMsgInfo(String msgInfo) {
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("msgInfo", 7, msgInfo);
        secEventMap.put("msgInfo", tempProperty);

	}

    /**
     * msgInfo getter
     */
	public String getMsgInfo() {
	    return (String)getPropertyValue("msgInfo");
	}

    /**
     * action setter
     */
	public void setAction(String action) {
		PrimitiveSecurityEventProperty actionProperty = new PrimitiveSecurityEventProperty("action", 7, action);
        secEventMap.put("action", actionProperty);

	}

    /**
     * action getter
     */
	public String getAction() {
		return (String)getPropertyValue("action");
	}

}
