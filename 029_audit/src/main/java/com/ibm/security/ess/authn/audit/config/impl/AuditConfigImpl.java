/*
 * Builds an audit configuration once, at construction, from either caller-supplied Properties or a
 * properties file under the directory named by the was.repository.root system property. Both
 * constructors funnel into loadConfig, which keeps the Properties and turns auditing on only when
 * the key doAudit equals "true". Otherwise the instance stays off with no stored properties. The
 * getters only read the two fields, so every answer, including per-event ones, is fixed once the
 * constructor returns.
 */
package com.ibm.security.ess.authn.audit.config.impl;

import com.ibm.security.ess.authn.audit.config.AuditConfig;
import com.ibm.security.ess.authn.audit.config.AuditConstants;
import com.ibm.security.ess.authn.provider.logging.ESSLevel;
import com.ibm.security.ess.authn.audit.logging.ESSLogger;
import com.ibm.security.ess.authn.audit.logging.ESSLoggerFactory;

import java.io.FileInputStream;
import java.util.Properties;

/**
 * Implements all methods of AuditConfig interface. The audit configuration is either passed in directly or loaded
 * from a properties file beneath the directory named by the was.repository.root system property.
 */
public class AuditConfigImpl implements AuditConfig {
	
	public static final String AuditConfigImpl_java_sourceCodeID = "3 93 1.3 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/config/impl/AuditConfigImpl.java, ess.authn.audit, ESSX.ESSBASE 5/11/10 05:21:56";
	public static final String AuditConfigImpl_java_copyright = 
    "Licensed Materials - Property of IBM\n" +
    	"(C) Copyright IBM Corporation 2009. All Rights Reserved.\n" +
    	"U.S. Government Users Restricted Rights - Use, duplication or disclosure\n" +
    	"restricted by GSA ADP Schedule Contract with IBM Corp.\n";
	private static ESSLogger mylog = ESSLoggerFactory.getESSLogger(AuditConfigImpl.class.getName());
	/**
	 * Non-null exactly when _isAuditOn is true, because loadConfig sets both together.
	 */
	private Properties _currCfg = null;
	private boolean _isAuditOn = false;
	private static final String SYS_PROP_WEBSPHERE_CONFIG_RESP_ROOT = "was.repository.root";
	
	public AuditConfigImpl() {
		final String methodName = "AuditConfigImpl";
		mylog.enterMethod(methodName);
		loadConfig(null);
		mylog.exitMethod(methodName);
	}

	public AuditConfigImpl(Properties auditProps) {
		final String methodName = "AuditConfigImpl";
		mylog.enterMethod(methodName);
		loadConfig(auditProps);
		mylog.exitMethod(methodName);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.security.ess.authn.audit.config.AuditConfig#isAuditOn()
	 */
	@Override public boolean isAuditOn() {
		return _isAuditOn;
	}

	/* (non-Javadoc)
	 * @see com.ibm.security.ess.authn.audit.config.AuditConfig#getAuditProvider()
	 */
	@Override public String getAuditProvider() {
		// Constant regardless of the loaded properties.
		return "CARS"; //Return the CARS keyword
	}

	/* (non-Javadoc)
	 * @see com.ibm.security.ess.authn.audit.config.AuditConfig#getPluginProperties()
	 */
	@Override public Properties getPluginProperties() {
		return _currCfg;
	}

	/* (non-Javadoc)
	 * @see com.ibm.security.ess.authn.audit.config.AuditConfig#isEventAuditingOn(java.lang.String)
	 */
	@Override public boolean isEventAuditingOn(String eventName) {      
		// eventName is not consulted, so every event gets the global flag.
		return _isAuditOn;
	}
	
	private void loadConfig(Properties auditConfigProps) {
		final String methodName = "loadConfig(Properties)";
		Properties p = null;
		mylog.enterMethod(methodName);
		
		// loadConfig runs once from a constructor, so this field is null on entry; the guard would
		// keep the first loaded settings if it ran again.
		if (_currCfg == null) {
			
			if (null == auditConfigProps) {
				// obtain the location of the audit configuration properties
				String pathToFolderContainingAuditConfig = System.getProperty(SYS_PROP_WEBSPHERE_CONFIG_RESP_ROOT);
				
				// If the system property is unset, getProperty returns null and the path becomes
				// "null/ibmess/authn/AuditConfig.properties", which fails to open and is logged
				// below.
				String filePath = pathToFolderContainingAuditConfig + "/" + AuditConstants.AUDIT_CONFIG_FILE_LOCATION;
				
				// identify and obtain the properties for the audit configuration
				try {
					p = new Properties();
					FileInputStream in = new FileInputStream(filePath);
					try {
						p.load(in);
					} finally {
						in.close();
					}
					
					mylog.trace("loadConfig", ESSLevel.INFO, "Authentication Service auditing is configured for ESS Server");
				} catch (Exception e) {
					// Any failure to open or read the file leaves auditing off rather than failing
					// construction; the exception details are logged only at FINEST.
					mylog.trace("loadConfig", ESSLevel.INFO,
							"Authentication Service auditing is not configured.  " + filePath + " is not loaded.");
					mylog.trace("loadConfig", ESSLevel.FINEST, "Authentication Service auditing configuration Exception: " + e.toString());
				}
			} else {  //Use the passed in properties directly
				// The caller's object is kept as is, not copied, so later edits to it show through
				// getPluginProperties.
				p = auditConfigProps;
				System.out.println("Client Auditing");
				mylog.trace("loadConfig", ESSLevel.INFO, "Auditing is configured for the Authentication Client");
			}

			
			// validate that the properties are non-null and that auditing is enabled
			if (null != p && null != p.get("doAudit") && p.get("doAudit").equals("true")) {
				// Reached only when doAudit is exactly the string "true"; "TRUE", "yes" or a
				// missing key leave both fields at their defaults.
				_isAuditOn = true;
				_currCfg = p;
				
			} else {
				mylog.trace("loadConfig", ESSLevel.INFO, "Auditing is not enabled.  '.doAudit' not true.");
			}
		}
		
		if (_currCfg == null) {
			mylog.trace("loadConfig", ESSLevel.FINE, "parameters obtained from configuration were null.  Auditing is disabled.");
		}
		mylog.exitMethod(methodName);
	}

	/**
	 * Just return the properties.toString()
	 */
	@Override
	public String toString() {
		if (_currCfg != null) {
			return _currCfg.toString();
		}
		// Null when auditing is off, since _currCfg was never set.
		return null;
	}
}
