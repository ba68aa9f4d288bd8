/*
 * Records a configuration change with the acting user and registry, a management info element, an
 * action and a String type. Each field has one setter and one getter.
 */
package com.ibm.security.events.sef;

/**
 * Security event of type IBM_SECURITY_MGMT_CONFIG; created by SecurityEventFactory.createSecurityEvent.
 */
public interface SecurityMgmtConfigEvent extends SecurityEvent {
	public void setMgmtInfo(MgmtInfoType mgmtInfo);

	public void setUserInfo(UserInfoType userinfo);

	public void setRegistryInfo(RegistryInfoType registryInfo);

	public void setAction(String action);

	public void setType(String type);

	public UserInfoType getUserInfo();

	public RegistryInfoType getRegistryInfo();

	public MgmtInfoType getMgmtInfo();

	public String getAction();

	public String getType();
}
