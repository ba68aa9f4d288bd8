/*
 * Records a provisioning action on a target: the acting user and registry, management info, an
 * action and a type. It also holds the target registry object and the registry that contains it.
 */
package com.ibm.security.events.sef;

/**
 * Security event of type IBM_SECURITY_MGMT_PROVISIONING; created by SecurityEventFactory.createSecurityEvent.
 */
public interface SecurityMgmtProvisioningEvent extends SecurityEvent {
	public void setUserInfo(UserInfoType userinfo);

	public void setRegistryInfo(RegistryInfoType registryInfo);

	public void setAction(String action);

	public void setMgmtInfo(MgmtInfoType mgmtInfo);

	public void setTargetRegistryObjectInfo(RegistryObjectInfoType targetRegistryObjectInfo);

	/**
	 * Target registry info is a second RegistryInfoType field, apart from the acting user's
	 * registry info.
	 */
	public void setTargetRegistryInfo(RegistryInfoType targetRegistryInfo);

	public void setType(String type);

	public UserInfoType getUserInfo();

	public RegistryInfoType getRegistryInfo();

	public String getAction();

	public MgmtInfoType getMgmtInfo();

	public RegistryObjectInfoType getTargetRegistryObjectInfo();

	public RegistryInfoType getTargetRegistryInfo();

	public String getType();
}
