/*
 * Carries out the command that shows the CV client configuration. perform returns, unchanged, the
 * Properties produced by showESSCVClientConfiguration on the object from
 * ESSConfiguration.getConfiguration(). Any exception from that call is logged and rethrown wrapped
 * in ESSAdminCommandCmdException, so the method never returns a partial result.
 */
package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.config.ESSConfiguration;
import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

import java.util.Properties;

public class ESSAdminCommand_showESSCVClientConfigurationCmdImpl extends
		ESSAdminCommand_showESSCVClientConfigurationCmd {
	final private String ESSAdminCommand_showESSCVClientConfigurationCmdImpl_java_sourceCodeID = 
		": @(#)76 1.1 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/ESSAdminCommand_showESSCVClientConfigurationCmdImpl.java, ess.server.config, ESSX.ESSBASE 10/02/14 23:46:38 @(#) $";
	/**
	 * Hides the parent's logger_ of the same name, so this class logs under its own class.
	 */
	protected static ESSLogger logger_ = ESSLogger
			.getLogger(ESSAdminCommand_showESSCVClientConfigurationCmdImpl.class);

	public ESSAdminCommand_showESSCVClientConfigurationCmdImpl(CommandMetadata metadata)
			throws CommandNotFoundException {
		super(metadata);
	}

	public ESSAdminCommand_showESSCVClientConfigurationCmdImpl(CommandData data)
			throws CommandNotFoundException, CommandLoadException {
		super(data);
	}

	/**
	 * Adds no checks to the parent's validation.
	 */
	public void validate() {
		super.validate();
	}
	
	public Object perform() throws ESSAdminCommandCmdException {
		String methodName = "ESSAdminCommand_showESSCVClientConfigurationCmdImpl";
		logger_.entry(methodName); 

		Properties props;
		String notImplementedMessage = "Command not yet implmented.";
		
		try {
			// The returned object is handed straight back to the caller without copying or
			// filtering.
			props = ESSConfiguration.getConfiguration().showESSCVClientConfiguration();
		} catch (Exception e) {
		   	logger_.error(methodName, e.getLocalizedMessage());	        
	        throw new ESSAdminCommandCmdException(e);
		}		

	   	// Reached only when the lookup succeeded, so props is always assigned here.
	   	logger_.exit(methodName, props);
		return props;
	}
}
