package com.ibm.security.ess.authn.audit.emitter;

import com.ibm.security.ess.authn.audit.exception.AuditException;

/**
 * Public interface for the auditer. This interface contains only one method sendEvent().
 *
 */
public interface CARSEmitter {
	/**
	 * Events are passed as plain strings. A failure to deliver one is reported as AuditException.
	 */
	static final String CARSEmitter_java_sourceCodeID = "1 94 1.1 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/emitter/CARSEmitter.java, ess.authn.audit, ESSX.ESSBASE 6/8/09 06:30:32";
	static final String CARSEmitter_java_copyright = 
    "Licensed Materials - Property of IBM\n" +
    	"(C) Copyright IBM Corporation 2009. All Rights Reserved.\n" +
    	"U.S. Government Users Restricted Rights - Use, duplication or disclosure\n" +
    	"restricted by GSA ADP Schedule Contract with IBM Corp.\n";
	
	/**
	 * send event on auditer
	 * 
	 * @param event the event to send
	 * @throws AuditException
	 */
	void sendEvent(String event) throws AuditException;
}
