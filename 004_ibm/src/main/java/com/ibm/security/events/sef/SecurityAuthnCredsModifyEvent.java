/*
 * Carries registry info, an action and a list of users. The list has no setter, so users are
 * appended one by one with addUserInfo and read back as a raw Collection.
 */
package com.ibm.security.events.sef;

import java.util.Collection;

/**
 * Security event of type IBM_SECURITY_AUTHN_CREDS_MODIFY; created by SecurityEventFactory.createSecurityEvent.
 */
public interface SecurityAuthnCredsModifyEvent extends SecurityEvent {
	public void setRegistryInfo(RegistryInfoType registryInfo);

	public void setAction(String action);

	public RegistryInfoType getRegistryInfo();

	public String getAction();

	public Collection getUsersInfo();

	public void addUserInfo(UserInfoType userInfo);
}
