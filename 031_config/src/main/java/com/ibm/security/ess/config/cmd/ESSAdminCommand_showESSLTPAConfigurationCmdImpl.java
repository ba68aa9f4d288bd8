/*
 * Carries out the command that shows LTPA settings. perform fetches a Properties object from
 * showESSLTPAConfiguration on the configuration object and returns it unchanged. A failure is
 * logged and rethrown wrapped in ESSAdminCommandCmdException, so perform never returns null
 * because of an error.
 */
package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.config.ESSConfiguration;
import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

import java.util.Properties;

public class ESSAdminCommand_showESSLTPAConfigurationCmdImpl extends
		ESSAdminCommand_showESSLTPAConfigurationCmd {
	final private String ESSAdminCommand_showESSLTPAConfigurationCmdImpl_java_sourceCodeID = 
		": @(#)74 1.2 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/ESSAdminCommand_showESSLTPAConfigurationCmdImpl.java, ess.server.config, ESSX.ESSBASE 07/06/27 11:48:28 @(#) $";
	/**
	 * Hides the parent's static logger_, so this class's records are filed under its own name.
	 */
	protected static ESSLogger logger_ = ESSLogger
			.getLogger(ESSAdminCommand_showESSLTPAConfigurationCmdImpl.class);

	public ESSAdminCommand_showESSLTPAConfigurationCmdImpl(CommandMetadata metadata)
			throws CommandNotFoundException {
		super(metadata);
	}

	public ESSAdminCommand_showESSLTPAConfigurationCmdImpl(CommandData data)
			throws CommandNotFoundException, CommandLoadException {
		super(data);
	}

	/**
	 * Relies entirely on the parent's validation.
	 */
	public void validate() {
		super.validate();
	}
	
	public Object perform() throws ESSAdminCommandCmdException {
		String methodName = "perform";
		logger_.entry(methodName); 

		Properties props;
		String notImplementedMessage = "Command not yet implmented.";
		
		try {
			// The Properties object is returned as received, with no copying or key filtering
			// here.
			props = ESSConfiguration.getConfiguration().showESSLTPAConfiguration();
		} catch (Exception e) {
		   	logger_.error(methodName, e.getLocalizedMessage());	        
	        throw new ESSAdminCommandCmdException(e);
		}		

	   	// props is always assigned at this point, because the only path that skips the assignment
	   	// throws.
	   	logger_.exit(methodName, props);
		return props;
	}
}
