/*
 * Forms the abstract base for the isESSConfigured check. No input parameters are defined, so
 * execute wraps the inherited execute in entry and exit logging, and toProperties returns a new
 * Properties object with no entries. Subclasses perform the check itself, and both constructors
 * pass their argument to ESSAdminCommand.
 */
package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

import java.util.Properties;

public abstract class ESSAdminCommand_isESSConfiguredCmd extends ESSAdminCommand
{
	private final String ESSAdminCommand_isESSConfiguredCmd_java_sourceCodeID = ": @(#)67 1.3 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/ESSAdminCommand_isESSConfiguredCmd.java, ess.server.config, ESSX.ESSBASE 07/07/25 14:35:00 @(#) $";
    
    protected static ESSLogger logger_ = ESSLogger.getLogger(ESSAdminCommand_isESSConfiguredCmd.class);

	/**
	 * This constructor creates the ESSAdminCommand_isESSConfiguredCmd  
	 * from command meta data object 
	 */
	public ESSAdminCommand_isESSConfiguredCmd(CommandMetadata metadata) throws CommandNotFoundException
	{
		super(metadata);
	}

	/**
	 * This constructor creates the ESSAdminCommand_isESSConfiguredCmd 
	 * from command data object 
	 */
	public ESSAdminCommand_isESSConfiguredCmd(CommandData data) throws CommandNotFoundException, CommandLoadException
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
        
		 // props stays null until construction succeeds. The catch only logs, so a failure here
		 // would return null instead of throwing.
		 Properties props = null;
		
		try{
			 props = new Properties();

		}
		catch ( Exception e ) {
			logger_.error(methodName,e.getLocalizedMessage());
			e.printStackTrace();
		}

		
		logger_.debug(methodName,"props = " + props);
		logger_.exit(methodName, props);
		
		// In the normal case this is returned with no entries, since there are no parameters to
		// convert.
		return props;

	}
}
