/*
 * Defines what audit code asks of its configuration: whether auditing is on overall or for a named
 * event, which provider to use, and which properties to pass to the plugin. The key constants are
 * built by appending a name to CONFIG_PKG.
 */
package com.ibm.security.ess.authn.audit.config;

import java.util.Properties;

/**
 * Configuration interface for auditing information, this will need extended if additional parameters are required.
 */
public interface AuditConfig {
	static final String AuditConfig_java_sourceCodeID = "1 91 1.1 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/config/AuditConfig.java, ess.authn.audit, ESSX.ESSBASE 6/8/09 06:30:26";
	static final String AuditConfig_java_copyright = 
    "Licensed Materials - Property of IBM\n" +
    	"(C) Copyright IBM Corporation 2009. All Rights Reserved.\n" +
    	"U.S. Government Users Restricted Rights - Use, duplication or disclosure\n" +
    	"restricted by GSA ADP Schedule Contract with IBM Corp.\n";
	// property constants 
	public static final String CONFIG_PKG = "com.ibm.security.ess.authn.audit.config.";
	/**
	 * Expands to CONFIG_PKG followed by "IsAuditOn", giving a full dotted key; AUDIT_PROVIDER is
	 * built the same way.
	 */
	public static final String IS_AUDIT_ON = CONFIG_PKG + "IsAuditOn";
	public static final String AUDIT_PROVIDER = CONFIG_PKG + "AuditProvider";
	

	boolean isAuditOn();

	String getAuditProvider();

	Properties getPluginProperties();

	boolean isEventAuditingOn(String eventName);
}
