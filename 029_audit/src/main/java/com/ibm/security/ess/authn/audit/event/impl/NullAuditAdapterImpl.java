/*
 * Audit adapter that reports no event as worth auditing, so nothing is audited while the parent's
 * no-argument constructor still runs.
 */
package com.ibm.security.ess.authn.audit.event.impl;

import com.ibm.security.ess.authn.audit.event.AuditAdaptor;
import com.ibm.security.ess.authn.audit.event.ESSAuditEventTypes;

/**
 * Null Pattern - No auditing is done but the constructor is called.
 *
 */
public class NullAuditAdapterImpl extends AuditAdapterImpl implements AuditAdaptor {

	 public static final String _java_sourceCodeID = "1 30 1.1 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/event/impl/NullAuditAdapterImpl.java, ess.authn.audit, ESSX.ESSBASE 6/8/09 06:31:33";
	 public static final String _java_copyright = "Licensed Materials - Property of IBM\n(C) Copyright IBM Corporation 2009. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n";

	 NullAuditAdapterImpl()
	 {
		 super();
	 }

	/**
	 * Returns false for every event, including null; the argument is never read.
	 */
	boolean wantToAudit(ESSAuditEventTypes event) {
		return false;
	}
	
}
