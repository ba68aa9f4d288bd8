/*
 * Formatter used for trust events that produces no XML: every call returns an empty string
 * whatever event is passed.
 */
package com.ibm.security.ess.authn.audit.event.impl;

import com.ibm.security.ess.authn.audit.event.AuditEvent;
import com.ibm.security.ess.authn.audit.exception.AuditException;

/**
 * Formatter for trust audit events
 * 
 *
 */
public class TrustEventFormatter extends AbstractAuditEventFormatter {
	 public static final String TrustEventFormatter_java_sourceCodeID = "1 34 1.1 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/event/impl/TrustEventFormatter.java, ess.authn.audit, ESSX.ESSBASE 6/8/09 06:31:42";
	 public static final String TrustEventFormatter_java_copyright = "Licensed Materials - Property of IBM\n(C) Copyright IBM Corporation 2009. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n";

	
	/**
	 * Package-private; the factory creates a new one for each trust lookup. Any AuditException
	 * from the superclass constructor is passed on to the caller.
	 */
	TrustEventFormatter() throws AuditException {
		super();
	}

	/**
	 * Trust events have no canonical XML form; always returns an empty string.
	 * @param record
	 */
	@Override
	public String toCanonicalXMLString(AuditEvent record) {
		// The record is never read, so even null gives an empty string.
		return "";
	}

}
