/*
 * Carries out the WS-Federation modify command. perform reads domain, secure and maxage from the
 * parent's fields and passes them in that order, unchanged, to modifyESSWSFedConfiguration on the
 * configuration object. getSuccessMessage wraps that call's result into the returned message. Any
 * exception along the way is logged and rethrown inside ESSAdminCommandCmdException.
 */
package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.config.ESSConfiguration;
import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

public class ESSAdminCommand_modifyESSWSFedConfigurationCmdImpl extends
		ESSAdminCommand_modifyESSWSFedConfigurationCmd {
	final private String ESSAdminCommand_modifyESSWSFedConfigurationCmdImpl_java_sourceCodeID = 
		": @(#)17 1.1 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/ESSAdminCommand_modifyESSWSFedConfigurationCmdImpl.java, ess.server.config, ESSX.ESSBASE 08/10/06 09:33:50 @(#) $";
	/**
	 * Hides the parent's logger_, so records from this class are logged under this class's name.
	 */
	protected static ESSLogger logger_ = ESSLogger
			.getLogger(ESSAdminCommand_modifyESSWSFedConfigurationCmdImpl.class);

	public ESSAdminCommand_modifyESSWSFedConfigurationCmdImpl(CommandMetadata metadata)
			throws CommandNotFoundException {
		super(metadata);
	}

	public ESSAdminCommand_modifyESSWSFedConfigurationCmdImpl(CommandData data)
			throws CommandNotFoundException, CommandLoadException {
		super(data);
	}

	/**
	 * No checks beyond the parent's.
	 */
	public void validate() {
		super.validate();
	}
	
	public Object perform() throws ESSAdminCommandCmdException {
    	String methodName = "perform";
        logger_.entry(methodName);
        
		String resultMessage;
		String notImplementedMessage = "Command not yet implemented.";
		
		try {
			// Values the caller did not supply arrive here as null and go to the configuration
			// call as null.
			String domain = getdomain();
			String secure = getsecure();
			String maxage = getmaxage();
			
			// A throw from getSuccessMessage is wrapped just like a failure of the modify call, so
			// resultMessage is always assigned before the exit log.
			resultMessage = getSuccessMessage(ESSConfiguration.getConfiguration().modifyESSWSFedConfiguration(domain, secure, maxage));
		} catch (Exception e) {
    		logger_.error(methodName, e.getLocalizedMessage());	        
	        throw new ESSAdminCommandCmdException(e);
		}
	   	logger_.exit(methodName, resultMessage);
		return resultMessage;
	}
}
