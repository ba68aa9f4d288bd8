/*
 * Answers whether ESS is configured for the CV client. perform asks the shared ESSConfiguration
 * through isESSConfiguredCVClient and returns the answer as a Boolean object rather than as a
 * message string. Any exception is logged and rethrown wrapped in ESSAdminCommandCmdException. The
 * constructors and validate only delegate to the parent.
 */
package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.config.ESSConfiguration;
import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

public class ESSAdminCommand_isESSConfiguredCVClientCmdImpl extends ESSAdminCommand_isESSConfiguredCVClientCmd
{
	private final String ESSAdminCommand_isESSConfiguredCVClientCmdImpl_java_sourceCodeID = ": @(#)74 1.1 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/ESSAdminCommand_isESSConfiguredCVClientCmdImpl.java, ess.server.config, ESSX.ESSBASE 10/02/14 23:46:23 @(#) $";
    
    /**
     * The logger is static and named after this class, so one logger serves every instance and
     * tags its entries with this class.
     */
    protected static ESSLogger logger_ = ESSLogger.getLogger(ESSAdminCommand_isESSConfiguredCVClientCmdImpl.class);

	/**
	 * This constructor creates the ESSAdminCommand_isESSConfiguredCVClientCmdImpl  
	 * from command meta data object 
	 */
	public ESSAdminCommand_isESSConfiguredCVClientCmdImpl(CommandMetadata metadata) throws CommandNotFoundException
	{
		super(metadata);
	}

	/**
	 * This constructor creates the ESSAdminCommand_isESSConfiguredCVClientCmdImpl 
	 * from command data object 
	 */
	public ESSAdminCommand_isESSConfiguredCVClientCmdImpl(CommandData data) throws CommandNotFoundException, CommandLoadException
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
		String methodName = "ESSAdminCommand_isESSConfiguredCVClientCmdImpl";
        logger_.entry(methodName);
        
        String notImplementedMessage = "Command not yet implmented.";
        // This starts as FALSE, but a normal return always carries the configuration's answer,
        // because every failure leaves through the throw in the catch block.
        Boolean admsServerIsConfigured = Boolean.FALSE;
        
        try {
        	ESSConfiguration configuration = ESSConfiguration.getConfiguration();
			
        	admsServerIsConfigured = configuration.isESSConfiguredCVClient();
        } catch (Exception e) {
            logger_.error(methodName,e.getLocalizedMessage());
            throw new ESSAdminCommandCmdException(e);
        }
        // The Boolean is logged on exit and returned unchanged as the command result, so callers
        // read true or false directly instead of a success message.
        logger_.exit(methodName,admsServerIsConfigured);
    	return admsServerIsConfigured;
	}

}
