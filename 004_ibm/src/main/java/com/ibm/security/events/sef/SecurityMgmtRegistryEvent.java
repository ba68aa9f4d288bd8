/*
 * Records a registry management action with the acting user and registry, management info, an
 * action and the registry object acted on. Its first four fields match those of the resource and
 * key management events.
 */
package com.ibm.security.events.sef;

/**
 * Security event of type IBM_SECURITY_MGMT_REGISTRY; created by SecurityEventFactory.createSecurityEvent.
 */
public interface SecurityMgmtRegistryEvent extends SecurityEvent {
	public void setUserInfo(UserInfoType userinfo);

	public void setRegistryInfo(RegistryInfoType registryInfo);

	public void setMgmtInfo(MgmtInfoType mgmtInfo);

	public void setAction(String action);

	public void setRegistryObjectInfo(RegistryObjectInfoType registryObjectInfo);

	public UserInfoType getUserInfo();

	public RegistryInfoType getRegistryInfo();

	public MgmtInfoType getMgmtInfo();

	public String getAction();

	public RegistryObjectInfoType getRegistryObjectInfo();
}
