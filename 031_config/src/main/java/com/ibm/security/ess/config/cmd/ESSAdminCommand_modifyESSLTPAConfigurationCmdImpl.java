/*
 * Carries out the LTPA modify command. perform takes the three values the parent class gathered
 * and passes them unchanged, in the order version, expiration, useFips, to
 * modifyESSLTPAConfiguration on the configuration object. getSuccessMessage turns that call's
 * result into the returned message. A failure in either call is logged and rethrown wrapped in
 * ESSAdminCommandCmdException.
 */
package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.config.ESSConfiguration;
import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

public class ESSAdminCommand_modifyESSLTPAConfigurationCmdImpl extends
		ESSAdminCommand_modifyESSLTPAConfigurationCmd {
	final private String ESSAdminCommand_modifyESSLTPAConfigurationCmdImpl_java_sourceCodeID = 
		": @(#)72 1.2 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/ESSAdminCommand_modifyESSLTPAConfigurationCmdImpl.java, ess.server.config, ESSX.ESSBASE 07/06/27 11:48:23 @(#) $";
	/**
	 * Hides the parent's logger_, so this class's log records carry its own class rather than the
	 * abstract parent's.
	 */
	protected static ESSLogger logger_ = ESSLogger
			.getLogger(ESSAdminCommand_modifyESSLTPAConfigurationCmdImpl.class);

	public ESSAdminCommand_modifyESSLTPAConfigurationCmdImpl(CommandMetadata metadata)
			throws CommandNotFoundException {
		super(metadata);
	}

	public ESSAdminCommand_modifyESSLTPAConfigurationCmdImpl(CommandData data)
			throws CommandNotFoundException, CommandLoadException {
		super(data);
	}

	/**
	 * Adds nothing to the parent's validation.
	 */
	public void validate() {
		super.validate();
	}
	
	public Object perform() throws ESSAdminCommandCmdException {
    	String methodName = "perform";
        logger_.entry(methodName);
        
		String resultMessage;
		String notImplementedMessage = "Command not yet implmented.";
		
		try {
			// Any of the three may be null when the caller omitted that parameter; null is passed
			// through as is.
			String version = getversion();
			String ltpaexp = getexpiration();
			String useFips = getuseFips();
			
			// If getSuccessMessage throws, it is wrapped the same way as a failure of the modify
			// call, so resultMessage is always set when the code reaches the exit log.
			resultMessage = getSuccessMessage(ESSConfiguration.getConfiguration().modifyESSLTPAConfiguration(version, ltpaexp, useFips));
		} catch (Exception e) {
    		logger_.error(methodName, e.getLocalizedMessage());	        
	        throw new ESSAdminCommandCmdException(e);
		}
	   	logger_.exit(methodName, resultMessage);
		return resultMessage;
	}
}
