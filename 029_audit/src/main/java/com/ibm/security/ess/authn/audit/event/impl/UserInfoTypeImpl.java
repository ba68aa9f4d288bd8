/*
 * Holds four strings that describe the user of an audited request: an application user name, a
 * registry user name, a realm and a session id. Each is written by its own setter and read back
 * unchanged by its getter. Nothing is checked, so null or empty values are stored as given. A
 * later call replaces the earlier value.
 */
package com.ibm.security.ess.authn.audit.event.impl;

import com.ibm.security.ess.authn.audit.event.UserInfoType;

/**
 *  This class implements the UserInfoType interface. 
 *  
 */
public class UserInfoTypeImpl implements UserInfoType {
		
	public static final String UserInfoTypeImpl_java_sourceCodeID  = "";
    public static final String UserInfoTypeImpl_java_copyright = "Licensed Materials - Property of IBM\n(C) Copyright IBM Corporation 2009. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n";

    private String _appUserName;
    /**
     * Backs both setRegistryUserName and getRegistryUserName, even though the field name is
     * shorter.
     */
    private String _registryName;
    private String _realm;
    private String _sessionId;

    @Override
    public void setAppUserName(String appUserName) {
        _appUserName = appUserName;
    }

    @Override
    public void setRegistryUserName(String registryUserName) {
        _registryName = registryUserName;
    }

    @Override
    public void setRealm(String realm) {
        _realm = realm;
    }

    @Override
    public void setSessionId(String sessionId) {
        _sessionId = sessionId;
    }

    @Override
    public String getAppUserName() {
        return _appUserName;
    }

    @Override
    public String getRealm() {
        return _realm;
    }

    @Override
    public String getRegistryUserName() {
        return _registryName;
    }

    @Override
    public String getSessionId() {
        return _sessionId;
    }
}
