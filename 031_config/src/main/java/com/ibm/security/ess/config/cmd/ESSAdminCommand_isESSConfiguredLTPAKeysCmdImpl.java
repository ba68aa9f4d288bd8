/*
 * Reports whether LTPA keys are configured. perform calls isESSConfiguredLTPAKeys on the object
 * returned by ESSConfiguration.getConfiguration() and returns its Boolean answer unchanged. Any
 * exception from that lookup is logged, then rethrown wrapped in ESSAdminCommandCmdException, so
 * callers only ever see that one checked type.
 */
package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.config.ESSConfiguration;
import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

public class ESSAdminCommand_isESSConfiguredLTPAKeysCmdImpl extends
		ESSAdminCommand_isESSConfiguredLTPAKeysCmd {
	
	final private String ESSAdminCommand_isESSConfiguredLTPAKeysCmdImpl_java_sourceCodeID =
		": @(#)70 1.2 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/ESSAdminCommand_isESSConfiguredLTPAKeysCmdImpl.java, ess.server.config, ESSX.ESSBASE 07/06/27 11:48:19 @(#) $";
	/**
	 * Hides the parent's static logger_ of the same name, so entry, exit and error records from
	 * this class are filed under this class.
	 */
	protected static ESSLogger logger_ = ESSLogger
			.getLogger(ESSAdminCommand_isESSConfiguredLTPAKeysCmdImpl.class);
	
	/**
	 * Both constructors only pass through to the parent, one building the command from metadata
	 * and the other from command data.
	 */
	public ESSAdminCommand_isESSConfiguredLTPAKeysCmdImpl(CommandMetadata metadata)
			throws CommandNotFoundException {
		super(metadata);
	}
	
	public ESSAdminCommand_isESSConfiguredLTPAKeysCmdImpl(CommandData data)
			throws CommandNotFoundException, CommandLoadException {
		super(data);
	}

	/**
	 * Adds no checks of its own; validation is whatever the parent does.
	 */
	public void validate() {
		super.validate();
	}
	
	public Object perform() throws ESSAdminCommandCmdException {
	   	String methodName = "perform";
	   	logger_.entry(methodName); 

		Boolean status;
		String notImplementedMessage = "Command not yet implmented.";
		
		try {
			// status is left unassigned only on the exception path, and that path always throws,
			// so the return below always has a value.
			status = ESSConfiguration.getConfiguration().isESSConfiguredLTPAKeys();
		} catch (Exception e) {
		   	logger_.error(methodName, e.getLocalizedMessage());	        
	        throw new ESSAdminCommandCmdException(e);
		}		

	   	logger_.exit(methodName, status);
		return status;
	}
}
