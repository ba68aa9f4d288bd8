package com.ibm.security.ess.config.ltpa;

import java.rmi.RemoteException;

/**
 * This exception indicates that a (important) miscellaneous ESSLTPAConfig
 * error has occurred. 
 */
public class ESSLTPAConfigException extends RemoteException {

	/***************************************************************
	 * Serialization Instance Attributes
	 ***************************************************************/
	private static final long serialVersionUID = 8711334047003711297L;

	// The following String is for collecting the source version info.
	private static final String ESSLTPAConfigException_java_sourceCodeID = ": @(#)49"
			+ " 1.1 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess"
			+ "/config/ltpa/ESSLTPAConfigException.java, ess.server.config, ESSX.ESSBASE "
			+ "07/06/27 11:51:25 @(#) $";

	/*
	 * Constructor
	 * @param s the detail message
	 */
	public ESSLTPAConfigException(String s) {
		// This is a RemoteException subclass, so it is checked and can be thrown across RMI. The
		// message becomes the detail message.
		super(s);
	}
}
