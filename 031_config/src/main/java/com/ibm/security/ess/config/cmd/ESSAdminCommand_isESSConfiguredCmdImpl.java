package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.config.ESSConfiguration;
import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

/**
 * Concrete query that reports through ESSConfiguration.isESSConfigured whether ESS is configured.
 */
public class ESSAdminCommand_isESSConfiguredCmdImpl extends ESSAdminCommand_isESSConfiguredCmd
{
	private final String ESSAdminCommand_isESSConfiguredCmdImpl_java_sourceCodeID = ": @(#)68 1.2 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/ESSAdminCommand_isESSConfiguredCmdImpl.java, ess.server.config, ESSX.ESSBASE 07/06/27 11:48:14 @(#) $";
    
    protected static ESSLogger logger_ = ESSLogger.getLogger(ESSAdminCommand_isESSConfiguredCmdImpl.class);

	/**
	 * This constructor creates the ESSAdminCommand_isESSConfiguredCmdImpl  
	 * from command meta data object 
	 */
	public ESSAdminCommand_isESSConfiguredCmdImpl(CommandMetadata metadata) throws CommandNotFoundException
	{
		super(metadata);
	}

	/**
	 * This constructor creates the ESSAdminCommand_isESSConfiguredCmdImpl 
	 * from command data object 
	 */
	public ESSAdminCommand_isESSConfiguredCmdImpl(CommandData data) throws CommandNotFoundException, CommandLoadException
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
        logger_.entry(methodName );
        
        // This default is never returned on failure; every exception below is rethrown, so the
        // caller gets the real answer or an exception.
        Boolean admsServerIsConfigured = Boolean.FALSE;
        
        try {
			// getConfiguration and the query are chained, so a failure in either reaches the same
			// catch.
			admsServerIsConfigured = ESSConfiguration.getConfiguration().isESSConfigured();
        } catch (Exception e) {
            logger_.error(methodName,e.getLocalizedMessage());
            // The cause is wrapped, so callers can still reach the exception from
            // ESSConfiguration.
            throw new ESSAdminCommandCmdException(e);
        }
        logger_.exit(methodName,admsServerIsConfigured);
    	return admsServerIsConfigured;
	}
}
