/*
 * Records a self-service action: the acting user and registry, an action, and a target registry
 * object with its own registry info. That registry info is held apart from the acting user's.
 */
package com.ibm.security.events.sef;

/**
 * Security event of type IBM_SECURITY_SELFCARE; created by SecurityEventFactory.createSecurityEvent.
 */
public interface SecuritySelfcareEvent extends SecurityEvent {
	public void setUserInfo(UserInfoType userinfo);

	public void setRegistryInfo(RegistryInfoType registryInfo);

	public void setAction(String action);

	public void setTargetRegistryObjectInfo(RegistryObjectInfoType targetRegistryObjectInfo);

	public void setTargetRegistryInfo(RegistryInfoType targetRegistryInfo);

	public UserInfoType getUserInfo();

	public RegistryInfoType getRegistryInfo();

	public String getAction();

	public RegistryObjectInfoType getTargetRegistryObjectInfo();

	public RegistryInfoType getTargetRegistryInfo();
}
