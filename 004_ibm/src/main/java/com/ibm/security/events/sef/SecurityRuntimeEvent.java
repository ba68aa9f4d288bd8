/*
 * Records a runtime action with the acting user and registry, an action and the resource
 * concerned. Its fields match SecurityMgmtResourceEvent's, minus management info.
 */
package com.ibm.security.events.sef;

/**
 * Security event of type IBM_SECURITY_RUNTIME; created by SecurityEventFactory.createSecurityEvent.
 */
public interface SecurityRuntimeEvent extends SecurityEvent {
	public void setUserInfo(UserInfoType userinfo);

	public void setRegistryInfo(RegistryInfoType registryInfo);

	public void setAction(String action);

	public void setResourceInfo(ResourceInfoType resourceInfo);

	public UserInfoType getUserInfo();

	public RegistryInfoType getRegistryInfo();

	public String getAction();

	public ResourceInfoType getResourceInfo();
}
