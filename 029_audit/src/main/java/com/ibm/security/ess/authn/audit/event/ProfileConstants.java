package com.ibm.security.ess.authn.audit.event;

/**
 * SAML 2.0 profile URIs used in audit events.
 **/
public class ProfileConstants {
    /**
     * Every field here is a public static final String, which Java treats as a compile-time
     * constant. Classes that use these profile URIs copy the value in when they are compiled, so a
     * changed value only reaches them once they are recompiled too.
     */
    public static final String ProfileConstants_java_sourceCodeID = "1 39 1.1 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/event/ProfileConstants.java, ess.authn.audit, ESSX.ESSBASE 6/8/09 06:31:52";
    /**
     * Kept as a field value so the notice is present in the compiled class; nothing in this class
     * reads it.
     */
    public static final String ProfileConstants_java_copyright = "Licensed Materials - Property of IBM\n(C) Copyright IBM Corporation 2009. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n";

	/** SAML 2.0 artifact profile */
	public static final String PROFILE_SAML20ARTIFACT = 
		"urn:oasis:names:tc:SAML:2.0:profiles:artifact";

	/** SAML 2.0 browser SSO profile */
	public static final String PROFILE_SAML20BROWSER = 
		"urn:oasis:names:tc:SAML:2.0:profiles:SSO:browser";

	/** SAML 2.0 enhanced client or proxy (ECP) profile */
	public static final String PROFILE_SAML20ECP = 
		"urn:oasis:names:tc:SAML:2.0:profiles:SSO:ecp";

	/** SAML 2.0 single logout profile */
	public static final String PROFILE_SAML20LOGOUT = 
		"urn:oasis:names:tc:SAML:2.0:profiles:SSO:logout";

	/** SAML 2.0 name identifier mapping profile */
	public static final String PROFILE_SAML20NAMEIDMAPPING = 
		"urn:oasis:names:tc:SAML:2.0:profiles:nameidmapping";

	/** SAML 2.0 name identifier management profile */
	public static final String PROFILE_SAML20NAMEIDMGMT = 
		"urn:oasis:names:tc:SAML:2.0:profiles:SSO:nameid-mgmt";

	/** SAML 2.0 query profile */
	public static final String PROFILE_SAML20QUERY = 
		"urn:oasis:names:tc:SAML:2.0:profiles:query";

}
