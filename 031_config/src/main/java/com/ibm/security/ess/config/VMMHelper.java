package com.ibm.security.ess.config;

/**
 * The realm of the user registry that the LTPA keys belong to, from the system property
 * com.ibm.security.ess.config.realm.
 */
public class VMMHelper {

	public static final String REALM_PROPERTY = "com.ibm.security.ess.config.realm";

	public static String getRealm() {
		return System.getProperty(REALM_PROPERTY, "defaultRealm");
	}
}
