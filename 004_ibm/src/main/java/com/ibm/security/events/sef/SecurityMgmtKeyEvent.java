/*
 * Records a key management action with user, registry and management info, plus key info and the
 * key database as Strings.
 */
package com.ibm.security.events.sef;

/**
 * Security event of type IBM_SECURITY_MGMT_KEY; created by SecurityEventFactory.createSecurityEvent.
 */
public interface SecurityMgmtKeyEvent extends SecurityEvent {
	public void setUserInfo(UserInfoType userinfo);

	public void setRegistryInfo(RegistryInfoType registryInfo);

	public void setMgmtInfo(MgmtInfoType mgmtInfo);

	public void setAction(String action);

	public void setKeyInfo(String keyInfo);

	/**
	 * The key database is named by a String, and no format is fixed here.
	 */
	public void setKeyDatabase(String keyDatabase);

	public UserInfoType getUserInfo();

	public RegistryInfoType getRegistryInfo();

	public MgmtInfoType getMgmtInfo();

	public String getAction();

	public String getKeyInfo();

	public String getKeyDatabase();
}
