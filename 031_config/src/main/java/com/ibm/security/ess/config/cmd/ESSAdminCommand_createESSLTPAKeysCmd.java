package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.config.cmd.resources.ESSConfigMessageHelper;
import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

import java.util.Properties;

/**
 * Abstract command that carries the password parameter; the work is done by subclasses through
 * super.execute().
 */
public abstract class ESSAdminCommand_createESSLTPAKeysCmd extends ESSAdminCommand
{
	private final String ESSAdminCommand_createESSLTPAKeysCmd_java_sourceCodeID = ": @(#)61 1.3 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/ESSAdminCommand_createESSLTPAKeysCmd.java, ess.server.config, ESSX.ESSBASE 07/07/25 14:34:53 @(#) $";
    
    protected static ESSLogger logger_ = ESSLogger.getLogger(ESSAdminCommand_createESSLTPAKeysCmd.class);

	/**
	 * This constructor creates the ESSAdminCommand_createESSLTPAKeysCmd  
	 * from command meta data object 
	 */
	public ESSAdminCommand_createESSLTPAKeysCmd(CommandMetadata metadata) throws CommandNotFoundException
	{
		super(metadata);
	}

	/**
	 * This constructor creates the ESSAdminCommand_createESSLTPAKeysCmd 
	 * from command data object 
	 */
	public ESSAdminCommand_createESSLTPAKeysCmd(CommandData data) throws CommandNotFoundException, CommandLoadException
	{
		super(data);
	}

	/*
	 * This method defines the variables used as input parameters.
	 */
	/* 
	* This represents the Parameter Name withIdentifier password.
	*/
	protected String password_ = null;
	
	public void setpassword(String password)
	{
		this.password_ = password;
	}
	
	public String getpassword()
	{
		return this.password_;
	}
	
	/*
	 * This method maps the Parameter name with the result Parameter in the Command result.
	 */
	@Override
	public void execute()
	{
		String methodName = "execute";
        logger_.entry(methodName);
        
        try {
			// A null parameter leaves password_ as it was, null on a new object, rather than
			// clearing it.
			String password = (String) getParameter("password");
			if ( password != null ) {
				this.setpassword(password);
			}
		}
		catch (Exception exception ) {
			// A failed read, such as a non-String value failing the cast, is recorded in the
			// command result and the method returns without calling super.execute().
			exception.printStackTrace();
			
			String message = ESSConfigMessageHelper.getMessage("CTGES2002");
			
			logger_.error(methodName,message, exception);
			
			getCommandResult().setException(exception);
			
			logger_.exit(methodName, "Invalid Parameter exception");
			return;
		}
		
		// Must follow the parameter copy so the superclass run sees the password.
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
		
		try{
			 // With no password set, an empty Properties is returned and the password key is
			 // absent.
			 props = new Properties();
			
			String password = getpassword();
			if ( password != null ) {
				props.setProperty("password", password);
			}
		}
		catch ( Exception e ) {
			logger_.error(methodName,e.getLocalizedMessage());
			e.printStackTrace();
		}

		// Mask the password before the properties reach the log
		Properties loggedProps = props;
		if ( props != null && props.getProperty("password") != null ) {
			// Setting the mask on the clone leaves props untouched, so the caller still gets the
			// real password.
			loggedProps = (Properties) props.clone();
			loggedProps.setProperty("password", "********");
		}
		
		logger_.debug(methodName,"props = " + loggedProps);
		logger_.exit(methodName, loggedProps);
		
		// props is null only if the try block threw before it was assigned.
		return props;

	}
}
