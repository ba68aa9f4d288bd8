/*
 * Setters and getters for the user an event concerns. The shared formatter writes realm,
 * appUserName and registryUserName, but not sessionId.
 */
package com.ibm.security.ess.authn.audit.event;

/**
 * The user an audit event is about.
 */
public interface UserInfoType {

    public void setAppUserName(String appUserName);
    public void setRegistryUserName(String registryUserName);
    public void setRealm(String realm);
    public void setSessionId(String sessionId);

    public String getAppUserName();
    public String getRealm();
    public String getRegistryUserName();
    public String getSessionId();
}
