/*
 * Audit adapter built from an AuditConfig. All behaviour comes from AuditAdapterImpl, and this
 * class only passes the configuration to its constructor.
 */
package com.ibm.security.ess.authn.audit.event.impl;

import com.ibm.security.ess.authn.audit.config.AuditConfig;
import com.ibm.security.ess.authn.audit.event.AuditAdaptor;

public class RuntimeAuditAdapterImpl extends AuditAdapterImpl implements AuditAdaptor {
	
	 public static final String _java_sourceCodeID = "1 32 1.1 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/event/impl/RuntimeAuditAdapterImpl.java, ess.authn.audit, ESSX.ESSBASE 6/8/09 06:31:38";
	 public static final String _java_copyright = "Licensed Materials - Property of IBM\n(C) Copyright IBM Corporation 2009. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n";

	 /**
	  * Package-private, so only code in this package can create one.
	  */
	 RuntimeAuditAdapterImpl(AuditConfig config)
	 {
		 super(config);
	}
	
}
