/*
 * Runs the configure step for an admin command. perform gets the shared ESSConfiguration, calls
 * configureESS(false) on it, and turns the boolean outcome into a result string through
 * getSuccessMessage. Any exception on that path is logged and rethrown wrapped in
 * ESSAdminCommandCmdException, so a caller gets either a message or that exception. The
 * constructors and validate only hand off to the parent.
 */
package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.config.ESSConfiguration;
import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

public class ESSAdminCommand_configureESSCmdImpl extends ESSAdminCommand_configureESSCmd
{
	private final String ESSAdminCommand_configureESSCmdImpl_java_sourceCodeID = ": @(#)60 1.2 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/ESSAdminCommand_configureESSCmdImpl.java, ess.server.config, ESSX.ESSBASE 07/06/27 11:47:56 @(#) $";
    
    /**
     * The logger is static, so one logger serves every instance. Naming it after this class keeps
     * the entries written by this class's own methods apart from those of its parents.
     */
    protected static ESSLogger logger_ = ESSLogger.getLogger(ESSAdminCommand_configureESSCmdImpl.class);

	/**
	 * This constructor creates the ESSAdminCommand_configureESSCmdImpl  
	 * from command meta data object 
	 */
	public ESSAdminCommand_configureESSCmdImpl(CommandMetadata metadata) throws CommandNotFoundException
	{
		super(metadata);
	}

	/**
	 * This constructor creates the ESSAdminCommand_configureESSCmdImpl 
	 * from command data object 
	 */
	public ESSAdminCommand_configureESSCmdImpl(CommandData data) throws CommandNotFoundException, CommandLoadException
	{
		super(data);
	}

	/*
	 * This method verifies the required parameters
	 */
	@Override
	public void validate()
	{
		super.validate();
	}
	
	/* 
	 * This is the actual methiod where the implementaion is written
	 * 
	 * This method returns the results as an object
	 */

	@Override
	public Object perform() throws ESSAdminCommandCmdException
	{
		String methodName = "perform";
        logger_.entry(methodName);
        
        String notImplementedMessage = "Command not yet implmented.";
        String resultMessage = null;
        try {
        	ESSConfiguration configuration = ESSConfiguration.getConfiguration();
            boolean configurationSuccess = configuration.configureESS(false);
			
            // configurationSuccess is passed on rather than tested here, so this method does not
            // turn a false outcome into an exception.
            resultMessage = getSuccessMessage(configurationSuccess); 
        } catch (Exception e) {
            logger_.error(methodName,e.getLocalizedMessage());
            throw new ESSAdminCommandCmdException(e);
        }
        logger_.exit(methodName,resultMessage);
    	return resultMessage;
	}
}
