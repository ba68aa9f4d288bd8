package com.ibm.security.ess.authn.audit.emitter;

import com.ibm.security.ess.authn.audit.exception.AuditException;

/**
 * Provides CARSEmitter instances for specific implementations of audit capability.
 *
 */
public interface CARSEmitterFactory {
	/**
	 * Implementations may throw AuditException instead of returning null when emitter setup fails.
	 */
	static final String CARSEmitterFactory_java_sourceCodeID = "1 95 1.1 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/emitter/CARSEmitterFactory.java, ess.authn.audit, ESSX.ESSBASE 6/8/09 06:30:34";
	static final String CARSEmitterFactory_java_copyright = 
    "Licensed Materials - Property of IBM\n" +
    	"(C) Copyright IBM Corporation 2009. All Rights Reserved.\n" +
    	"U.S. Government Users Restricted Rights - Use, duplication or disclosure\n" +
    	"restricted by GSA ADP Schedule Contract with IBM Corp.\n";
	
	/**
	 * Returns a CARSEmitter from this factory.
	 * 
	 * @return A CARSEmitter instance.
	 * @throws AuditException Thrown if an error occurs during setup the CARSEmitter instance
	 */
	CARSEmitter getEmitter() throws AuditException;
}
