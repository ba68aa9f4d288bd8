/*
 * Holds default values and lookup keys for the audit configuration; of these, only
 * AUDIT_CONFIG_FILE_LOCATION is read in the shown code, by AuditConfigImpl.
 */
package com.ibm.security.ess.authn.audit.config;

/**
 * 
 * Audit configuration constants
 *
 */
public class AuditConstants {
   public static final String AuditConstants_java_sourceCodeID = "1 92 1.1 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/config/AuditConstants.java, ess.authn.audit, ESSX.ESSBASE 6/8/09 06:30:28";
   public static final String AuditConstants_java_copyright = 
    "Licensed Materials - Property of IBM\n" +
       "(C) Copyright IBM Corporation 2009. All Rights Reserved.\n" +
       "U.S. Government Users Restricted Rights - Use, duplication or disclosure\n" +
       "restricted by GSA ADP Schedule Contract with IBM Corp.\n";
	
	// defaults
	public static final String DEFAULT_AUD_FILE_SIZE_KB_STR = "1000";
	/**
	 * Numeric form of DEFAULT_AUD_FILE_SIZE_KB_STR; change both together so they stay equal.
	 */
	public static final int DEFAULT_AUD_FILE_SIZE_KB = 1000;
	public static final String DEFAULT_AUD_FILE_LOCATION = "/opt/IBM/FIM/logs/audit";
	public static final String DEFAULT_AUD_FILE_PREFIX = "FBT";
	public static final String DEFAULT_IS_AUDIT_ON = "true";
	/**
	 * Same keyword that AuditConfigImpl.getAuditProvider returns.
	 */
	public static final String DEFAULT_AUDIT_PROVIDER = "CARS";
	
	// keys and locations for the audit configuration
	public static final String LOG_AUDIT_LOCATION_PROP = "com.ibm.security.ess.authn.audit.config.auditConfigLocation";
	/**
	 * Relative path joined with "/" after the repository-root system property, so a root of "/r"
	 * yields "/r/ibmess/authn/AuditConfig.properties".
	 */
	public static final String AUDIT_CONFIG_FILE_LOCATION = "ibmess/authn/AuditConfig.properties";
	public static final String RELATIVE_PATH_IDENTIFIER = "audit_location";
}
