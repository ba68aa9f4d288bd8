/*
 * Records a signing operation with the acting user and registry, token type, message info,
 * provider, key info and action. It shares the provider, key info, message info and action fields
 * with SecurityEncryptionEvent.
 */
package com.ibm.security.events.sef;

/**
 * Security event of type IBM_SECURITY_SIGNING; created by SecurityEventFactory.createSecurityEvent.
 */
public interface SecuritySigningEvent extends SecurityEvent {
	public void setUserInfo(UserInfoType userinfo);

	public void setRegistryInfo(RegistryInfoType registryInfo);

	public void setTokenType(String tokenType);

	public void setMsgInfo(String msgInfo);

	public UserInfoType getUserInfo();

	public RegistryInfoType getRegistryInfo();

	public String getTokenType();

	public String getMsgInfo();

	public void setProvider(String provider);

	public String getProvider();

	public void setKeyInfo(String keyInfo);

	public String getKeyInfo();

	public void setAction(String action);

	public String getAction();
}
