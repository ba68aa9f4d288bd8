/*
 * Records a runtime key action with the acting user and registry, an action, a key label, a
 * lifetime, and the key's location and location type.
 */
package com.ibm.security.events.sef;

import java.util.Date;

/**
 * Security event of type IBM_SECURITY_RUNTIME_KEY; created by SecurityEventFactory.createSecurityEvent.
 */
public interface SecurityRuntimeKeyEvent extends SecurityEvent {
	public void setUserInfo(UserInfoType userinfo);

	public void setRegistryInfo(RegistryInfoType registryInfo);

	public void setAction(String action);

	public void setKeyLabel(String keyLabel);

	/**
	 * Lifetime is a java.util.Date, a mutable object; the interface does not say whether the event
	 * keeps the caller's instance.
	 */
	public void setLifetime(Date lifetime);

	public void setLocation(String location);

	public void setLocationType(String locationType);

	public UserInfoType getUserInfo();

	public RegistryInfoType getRegistryInfo();

	public String getAction();

	public String getKeyLabel();

	public Date getLifetime();

	public String getLocation();

	public String getLocationType();
}
