/*
 * Names the property keys that may be passed to a CARSEmitterFactory. Most keys are this
 * interface's fully qualified name plus a suffix, and classes such as CARSEmitterFactoryFactory
 * gain the constants by implementing the interface.
 */
package com.ibm.security.ess.authn.audit.emitter;

/**
 * Constants used in describing properties associated with CARSEmitterFactories.
 *
 */
public interface ICARSEmitterProperties {
	public static final String ICARSEmitterProperties_java_sourceCodeID = "1 97 1.1 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/emitter/ICARSEmitterProperties.java, ess.authn.audit, ESSX.ESSBASE 6/8/09 06:30:38";
	public static final String ICARSEmitterProperties_java_copyright = 
    "Licensed Materials - Property of IBM\n" +
    	"(C) Copyright IBM Corporation 2009. All Rights Reserved.\n" +
    	"U.S. Government Users Restricted Rights - Use, duplication or disclosure\n" +
    	"restricted by GSA ADP Schedule Contract with IBM Corp.\n";
	/**
	 * Derived from the class name, so moving or renaming this interface changes every key built on
	 * it; for example, AUDIT_FILE_PREFIX is the interface's full name followed by
	 * ".auditFilePrefix".
	 */
	public static final String CLASS_NAME_PREFIX = ICARSEmitterProperties.class.getName();

	/*
	 * Properties that may be passed to CARSEmitterFactory
	 */
	public static final String EMITTER_NAME = CLASS_NAME_PREFIX + ".emitterName";
	/**
	 * Unlike the other constants, this one carries no prefix.
	 */
	public static final String EMITTER_NAME_CARS_TEXT_FILE = "emitterNameCarsTextFile";
	public static final String AUDIT_FILE_LOCATION = CLASS_NAME_PREFIX + ".auditFileLocation";
	public static final String AUDIT_FILE_PREFIX = CLASS_NAME_PREFIX + ".auditFilePrefix";
	public static final String AUDIT_FILE_SIZE = CLASS_NAME_PREFIX + ".auditFileSize";
	public static final String MAX_AUDIT_FILES = CLASS_NAME_PREFIX + ".maxAuditFiles";
}
