/*
 * Imports a signer key for an admin command. The parent's execute copies the pathname, password,
 * keyalias and keypassword parameters into fields, and perform reads them back through the getters
 * and passes them to importESSSigner on the shared ESSConfiguration. The boolean outcome becomes
 * the result string through getSuccessMessage. Any exception is logged and rethrown as
 * ESSAdminCommandCmdException.
 */
package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.config.ESSConfiguration;
import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

public class ESSAdminCommand_importESSSignerCmdImpl extends ESSAdminCommand_importESSSignerCmd
{
	private final String ESSAdminCommand_importESSSignerCmdImpl_java_sourceCodeID = ": @(#)63 1.2 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/ESSAdminCommand_importESSSignerCmdImpl.java, ess.server.config, ESSX.ESSBASE 08/11/04 14:45:22 @(#) $";
    
    /**
     * The logger is static and named after this class, so perform logs under this class rather
     * than under the parent that reads the parameters.
     */
    protected static ESSLogger logger_ = ESSLogger.getLogger(ESSAdminCommand_importESSSignerCmdImpl.class);

	/**
	 * This constructor creates the ESSAdminCommand_importESSSignerCmdImpl  
	 * from command meta data object 
	 */
	public ESSAdminCommand_importESSSignerCmdImpl(CommandMetadata metadata) throws CommandNotFoundException
	{
		super(metadata);
	}

	/**
	 * This constructor creates the ESSAdminCommand_importESSSignerCmdImpl 
	 * from command data object 
	 */
	public ESSAdminCommand_importESSSignerCmdImpl(CommandData data) throws CommandNotFoundException, CommandLoadException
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
		String methodName = "ESSAdminCommand_importESSSignerCmdImpl";
        logger_.entry(methodName);
        
        String notImplementedMessage = "Command not yet implmented.";
        String resultMessage = null;
        try {
        	// The parent's execute calls the setters only for non-null parameters, so a parameter
        	// that was absent leaves its field null. That null is passed on here unchanged.
        	String pathname = getpathname();
        	String password = getpassword();
            String keyalias = getkeyalias();
            String keypassword = getkeypassword();
        	ESSConfiguration configObject = ESSConfiguration.getConfiguration();
        	boolean configurationSuccess = configObject.importESSSigner(pathname, password, keyalias, keypassword, keyalias);
			
            resultMessage = getSuccessMessage(configurationSuccess); 
        } catch (Exception e) {
            // The message text is logged before wrapping, so the failure is recorded under this
            // class's logger even if the caller discards the wrapped exception.
            logger_.error(methodName,e.getLocalizedMessage());
            throw new ESSAdminCommandCmdException(e);
        }
        logger_.exit(methodName,resultMessage);
    	return resultMessage;
	}
}
