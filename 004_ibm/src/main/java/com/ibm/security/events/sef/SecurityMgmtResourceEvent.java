/*
 * Records a resource management action: the acting user and registry, management info, an action,
 * and the ResourceInfoType of the resource concerned. Each is held as one settable field.
 */
package com.ibm.security.events.sef;

/**
 * Security event of type IBM_SECURITY_MGMT_RESOURCE; created by SecurityEventFactory.createSecurityEvent.
 */
public interface SecurityMgmtResourceEvent extends SecurityEvent {
	public void setUserInfo(UserInfoType userinfo);

	public void setRegistryInfo(RegistryInfoType registryInfo);

	public void setMgmtInfo(MgmtInfoType mgmtInfo);

	public void setAction(String action);

	public void setResourceInfo(ResourceInfoType resourceInfo);

	public UserInfoType getUserInfo();

	public RegistryInfoType getRegistryInfo();

	public MgmtInfoType getMgmtInfo();

	public String getAction();

	public ResourceInfoType getResourceInfo();
}
