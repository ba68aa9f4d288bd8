/*
 * Records a user mapped from one identity to another. Security domain, realm and user name each
 * appear twice, once as original and once as mapped, alongside the provider and its status.
 */
package com.ibm.security.events.sef;

/**
 * Security event of type IBM_SECURITY_AUTHN_MAPPING; created by SecurityEventFactory.createSecurityEvent.
 */
public interface SecurityAuthnMappingEvent extends SecurityEvent {
	public void setAuthnProvider(String authnProvider);

	public void setAuthnProviderStatus(String authnProviderStatus);

	/**
	 * The original and mapped setters take the same argument types, so calls that swap the two
	 * still compile.
	 */
	public void setOriginalSecurityDomain(String originalSecurityDomain);

	public void setOriginalRealm(String originalRealm);

	public void setOriginalUserName(String originalUserName);

	public void setMappedSecurityDomain(String mappedSecurityDomain);

	public void setMappedRealm(String mappedRealm);

	public void setMappedUserName(String mappedUserName);

	public String getAuthnProvider();

	public String getAuthnProviderStatus();

	public String getOriginalSecurityDomain();

	public String getOriginalRealm();

	public String getOriginalUserName();

	public String getMappedSecurityDomain();

	public String getMappedRealm();

	public String getMappedUserName();
}
