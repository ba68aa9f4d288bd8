package com.ibm.security.access.extension.authn.credential;

/**
 * The authenticated user credential derived by an authentication mechanism.
 */
public interface Credential {
	public String getPrincipalName();
}
