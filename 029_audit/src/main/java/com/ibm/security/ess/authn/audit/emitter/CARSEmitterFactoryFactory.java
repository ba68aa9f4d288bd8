package com.ibm.security.ess.authn.audit.emitter;

import com.ibm.security.ess.authn.audit.emitter.impl.CARSEmitterFactoryImpl;
import com.ibm.security.ess.authn.audit.exception.AuditException;
import com.ibm.security.ess.authn.audit.logging.ESSLogger;
import com.ibm.security.ess.authn.audit.logging.ESSLoggerFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Provides a CARSEmitterFactory instance that generates CARSEmitters
 *
 */
public class CARSEmitterFactoryFactory implements ICARSEmitterProperties {
	/**
	 * Implements ICARSEmitterProperties only to inherit its property key constants.
	 */
	public static final String CARSEmitterFactoryFactory_java_sourceCodeID = "1 96 1.1 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/emitter/CARSEmitterFactoryFactory.java, ess.authn.audit, ESSX.ESSBASE 6/8/09 06:30:36";
	public static final String CARSEmitterFactoryFactory_java_copyright = 
    "Licensed Materials - Property of IBM\n" +
    	"(C) Copyright IBM Corporation 2009. All Rights Reserved.\n" +
    	"U.S. Government Users Restricted Rights - Use, duplication or disclosure\n" +
    	"restricted by GSA ADP Schedule Contract with IBM Corp.\n";
	
	private final static String CLASS_NAME = CARSEmitterFactoryFactory.class.getName();	
	private final static ESSLogger logger_ = ESSLoggerFactory.getESSLogger(CLASS_NAME);

	/**
	 * Factory method for obtaining a CARSEmitterFactory
	 * 
	 * @param emitterProperties Configuration properties.  In this case, the emitterProperties refers to the Auditing configuration
	 * 
	 * @return the EmitterFactory provided by the implementation
	 * 
	 * @throws AuditException If an audit emitter factory cannot be returned when requested
	 */
	public static CARSEmitterFactory getEmitterFactory(Properties emitterProperties) throws AuditException {
		// Exit is logged before delegating, so it appears even when the delegate throws.
		logger_.entering("getEmitterFactory(Properties)", emitterProperties);
		logger_.exiting("getEmitterFactory(Properties)", emitterProperties);
		// emitterProperties may be null, as main passes it. Handling of null is left to
		// CARSEmitterFactoryImpl.
		return CARSEmitterFactoryImpl.getEmitterFactory(emitterProperties);
	}

	/**
	 * Loads properties from the file named by the first argument and requests an emitter factory with them
	 * 
	 * @param args command line arguments
	 */
	public static void main(String[] args) {
		// Needs at least one argument. Without one, args[0] throws ArrayIndexOutOfBoundsException.
		Properties emitterProperties = new Properties();
		
		FileInputStream in = null;
		try {
			in = new FileInputStream(args[0]);
			emitterProperties.load(in);
		} catch(IOException e) {
			System.out.println("Couldn't load properties from " +
					args[0] +
					". Exception: " +
					e.toString() +
					"\n ... continuing with null properties ");
			// A load failure yields null rather than an empty Properties for the factory call.
			emitterProperties = null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch(IOException closeException) {
					// nothing more to do
				}
			}
		}
		
		try {
			// The returned factory is not used. Only whether creation throws is reported.
			CARSEmitterFactoryFactory.getEmitterFactory(emitterProperties);
		} catch(AuditException e) {
			System.out.println("CARSEmitterFactoryFactory main() - new CARSEmitterFactoryFactory() threw an exception: " + e.toString());
		}
	}	
}
