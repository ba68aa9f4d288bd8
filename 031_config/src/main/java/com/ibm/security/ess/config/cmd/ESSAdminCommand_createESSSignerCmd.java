/*
 * Serves as the abstract base for the create-signer admin command. It defines no input parameters
 * and adds only entry and exit logging around the inherited execute. Subclasses supply the actual
 * work, and both constructors pass their argument straight to ESSAdminCommand.
 */
package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

public abstract class ESSAdminCommand_createESSSignerCmd extends ESSAdminCommand
{
	private final String ESSAdminCommand_createESSSignerCmd_java_sourceCodeID = ": @(#)67 1.1 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/ESSAdminCommand_createESSSignerCmd.java, ess.server.config, ESSX.ESSBASE 08/10/09 23:50:05 @(#) $";
    
    /**
     * There is one static logger for the class, named after it, so the entry and exit lines
     * written by execute are tagged with this class.
     */
    protected static ESSLogger logger_ = ESSLogger.getLogger(ESSAdminCommand_createESSSignerCmd.class);

	/**
	 * This constructor creates the ESSAdminCommand_createESSSignerCmd  
	 * from command meta data object 
	 */
	public ESSAdminCommand_createESSSignerCmd(CommandMetadata metadata) throws CommandNotFoundException
	{
		super(metadata);
	}

	/**
	 * This constructor creates the ESSAdminCommand_createESSSignerCmd 
	 * from command data object 
	 */
	public ESSAdminCommand_createESSSignerCmd(CommandData data) throws CommandNotFoundException, CommandLoadException
	{
		super(data);
	}

	/*
	 * This method executes the command.
	 */
	@Override
	public void execute()
	{
		String methodName = "execute";
        logger_.entry(methodName);
        // Everything beyond logging happens in the inherited execute, and no parameters are read
        // here before it runs.
        super.execute();
		
		logger_.exit(methodName);
	}
}
