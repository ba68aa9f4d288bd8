/*
 * Provides the abstract base for the isESSConfiguredLTPAKeys check. It reads no parameters and
 * wraps the inherited execute in entry and exit logging. toProperties hands back a new Properties
 * object with no entries. The check itself belongs to subclasses, and the constructors only pass
 * their argument to ESSAdminCommand.
 */
package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

import java.util.Properties;

public abstract class ESSAdminCommand_isESSConfiguredLTPAKeysCmd extends ESSAdminCommand
{
	private final String ESSAdminCommand_isESSConfiguredLTPAKeysCmd_java_sourceCodeID = ": @(#)69 1.2 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/ESSAdminCommand_isESSConfiguredLTPAKeysCmd.java, ess.server.config, ESSX.ESSBASE 07/06/27 11:48:16 @(#) $";
    
    /**
     * The logger is static and named after this class, so the execute and toProperties log lines
     * of every instance share one logger tagged with this class.
     */
    protected static ESSLogger logger_ = ESSLogger.getLogger(ESSAdminCommand_isESSConfiguredLTPAKeysCmd.class);

	/**
	 * This constructor creates the ESSAdminCommand_isESSConfiguredLTPAKeysCmd  
	 * from command meta data object 
	 */
	public ESSAdminCommand_isESSConfiguredLTPAKeysCmd(CommandMetadata metadata) throws CommandNotFoundException
	{
		super(metadata);
	}

	/**
	 * This constructor creates the ESSAdminCommand_isESSConfiguredLTPAKeysCmd 
	 * from command data object 
	 */
	public ESSAdminCommand_isESSConfiguredLTPAKeysCmd(CommandData data) throws CommandNotFoundException, CommandLoadException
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
        
		super.execute();
		
		logger_.exit(methodName);
	}

	
	/* 
	 * This method converts input parameters to properties
	*/
	@Override
	public Properties toProperties()
	{
		String methodName = "toProperties";
        logger_.entry(methodName);
        
		 Properties props = null;
		
		try {
			 props = new Properties();

		} catch ( Exception e ) {
			logger_.error(methodName,e.getLocalizedMessage());
			e.printStackTrace();
		} 

		
		// This is logged before returning, and an empty Properties prints as {}.
		logger_.debug(methodName,"props = " + props);
		logger_.exit(methodName, props);
		
		return props;

	}
}
