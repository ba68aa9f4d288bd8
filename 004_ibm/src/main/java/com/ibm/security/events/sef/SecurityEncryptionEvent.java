/*
 * Records an encryption operation with the acting user and registry, key info, strength, provider,
 * message info and action.
 */
package com.ibm.security.events.sef;

/**
 * Security event of type IBM_SECURITY_ENCRYPTION; created by SecurityEventFactory.createSecurityEvent.
 */
public interface SecurityEncryptionEvent extends SecurityEvent {
	public void setUserInfo(UserInfoType userinfo);

	public void setRegistryInfo(RegistryInfoType registryInfo);

	/**
	 * Key info and encryption strength are plain Strings, so the interface fixes no format for
	 * either.
	 */
	public void setKeyInfo(String keyInfo);

	public void setEncryptionStrength(String encryptionStrength);

	public UserInfoType getUserInfo();

	public RegistryInfoType getRegistryInfo();

	public String getKeyInfo();

	public String getEncryptionStrength();

	public void setProvider(String provider);

	public String getProvider();

	public void setMsgInfo(String msgInfo);

	public String getMsgInfo();

	public void setAction(String action);

	public String getAction();
}
