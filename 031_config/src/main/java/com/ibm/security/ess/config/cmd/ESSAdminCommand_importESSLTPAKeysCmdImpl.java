/*
 * Imports LTPA keys for an admin command. perform reads the pathname and password values held by
 * the inherited getters and hands them to importESSLTPAKeys on the shared ESSConfiguration. It
 * then converts the boolean outcome into a result string with getSuccessMessage. Any exception is
 * logged and rethrown as ESSAdminCommandCmdException, so the caller gets a message or that
 * exception. The constructors and validate only delegate to the parent.
 */
package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.config.ESSConfiguration;
import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

public class ESSAdminCommand_importESSLTPAKeysCmdImpl extends ESSAdminCommand_importESSLTPAKeysCmd
{
	private final String ESSAdminCommand_importESSLTPAKeysCmdImpl_java_sourceCodeID = ": @(#)66 1.2 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/ESSAdminCommand_importESSLTPAKeysCmdImpl.java, ess.server.config, ESSX.ESSBASE 07/06/27 11:48:09 @(#) $";
    
    protected static ESSLogger logger_ = ESSLogger.getLogger(ESSAdminCommand_importESSLTPAKeysCmdImpl.class);

	/**
	 * This constructor creates the ESSAdminCommand_importESSLTPAKeysCmdImpl  
	 * from command meta data object 
	 */
	public ESSAdminCommand_importESSLTPAKeysCmdImpl(CommandMetadata metadata) throws CommandNotFoundException
	{
		super(metadata);
	}

	/**
	 * This constructor creates the ESSAdminCommand_importESSLTPAKeysCmdImpl 
	 * from command data object 
	 */
	public ESSAdminCommand_importESSLTPAKeysCmdImpl(CommandData data) throws CommandNotFoundException, CommandLoadException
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
        	// Both values are passed on without checks, so a null pathname or password reaches
        	// importESSLTPAKeys as null.
        	String pathname = getpathname();
        	String password = getpassword();
        	ESSConfiguration configObject = ESSConfiguration.getConfiguration();
        	boolean configurationSuccess = configObject.importESSLTPAKeys(pathname, password);
			
            resultMessage = getSuccessMessage(configurationSuccess); 
        } catch (Exception e) {
            logger_.error(methodName,e.getLocalizedMessage());
            throw new ESSAdminCommandCmdException(e);
        }
        logger_.exit(methodName,resultMessage);
    	return resultMessage;
	}
}
