package com.ibm.security.krb5.internal.ccache;

import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.PrincipalName;

import java.io.File;
import java.io.IOException;

public abstract class DefaultCacheHolder extends CredentialsCache {
	/*
	 * The Default Credential Cache is simply the default, potentially 
	 * unique Credential Cache for this process.
	 */

	/**
	 * Get the credentialsCache object from the static instance 
	 * defaultCache.  For the default credential cache only.
	 * @param principal ignored
	 * @return the default cache, which may be null
	 */
	
	static CredentialsCache getCache2(PrincipalName principal) {
		return defaultCache;
	}
	
	/**
	 * Get the credentialsCache object from the static instance 
	 * defaultCache.  For the default credential cache only.
	 * @param principal ignored
	 * @param fileName ignored
	 * @return the default cache, which may be null
	 */
	static CredentialsCache getCacheFromFile(PrincipalName principal, File fileName) {
		return defaultCache;
	}

	
	@Override
	public void destroy() {
		defaultCache = null;
	}

	@Override
	public abstract void addCredential(Credential c1);

	@Override
	public abstract PrincipalName getPrincipal();

	@Override
	public abstract void save() throws IOException, KrbException;

	@Override
	public abstract Credential[] getCredentials();

	@Override
	public abstract Credential getCredential(PrincipalName sname);
	
	// fop  - file or path
	public abstract boolean fileExists(String fop);
}
