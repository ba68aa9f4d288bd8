package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.config.cmd.resources.ESSConfigMessageHelper;
import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

/**
 * Abstract command that holds four inputs, pathname, password, keyalias and keypassword, copied
 * from the command parameters in execute.
 */
public abstract class ESSAdminCommand_importESSSignerCmd extends ESSAdminCommand
{
	private final String ESSAdminCommand_importESSSignerCmd_java_sourceCodeID = ": @(#)65 1.2 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/ESSAdminCommand_importESSSignerCmd.java, ess.server.config, ESSX.ESSBASE 08/11/04 14:45:27 @(#) $";
    
    /**
     * Hides the parent's static logger_, so trace lines name this class.
     */
    protected static ESSLogger logger_ = ESSLogger.getLogger(ESSAdminCommand_importESSSignerCmd.class);

    /**
	 * This constructor creates the ESSAdminCommand_importESSSignerCmd  
	 * from command meta data object 
	 */
	public ESSAdminCommand_importESSSignerCmd(CommandMetadata metadata) throws CommandNotFoundException
	{
		super(metadata);
	}

	/**
	 * This constructor creates the ESSAdminCommand_importESSSignerCmd 
	 * from command data object 
	 */
	public ESSAdminCommand_importESSSignerCmd(CommandData data) throws CommandNotFoundException, CommandLoadException
	{
		super(data);
	}

    /*
	 * This method defines the variables used as input parameters.
	 */
	/* 
	* This represents the Parameter Name withIdentifier pathname.
	*/
	protected String pathname_ = null;
	
	public void setpathname(String pathname)
	{
		this.pathname_ = pathname;
	}
	
	public String getpathname()
	{
		return this.pathname_;
	}
	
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
	* This represents the Parameter Name withIdentifier keyalias.
	*/
	protected String keyalias_ = null;
	
	public void setkeyalias(String keyalias)
	{
		this.keyalias_ = keyalias;
	}
	
	public String getkeyalias()
	{
		return this.keyalias_;
	}
    
    /* 
	* This represents the Parameter Name withIdentifier keypassword.
	*/
	protected String keypassword_ = null;
	
	public void setkeypassword(String keypassword)
	{
		this.keypassword_ = keypassword;
	}
	
	public String getkeypassword()
	{
		return this.keypassword_;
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
			// Each parameter is copied only when present, so an absent one leaves its field at the
			// earlier value, null on a new object.
			String pathname = (String) getParameter("pathname");
			if ( pathname != null ) {
				this.setpathname(pathname);
			}
			
            String password = (String) getParameter("password");
            if ( password != null ) {
                this.setpassword(password);
            }
            
            String keyalias = (String) getParameter("keyalias");
            if ( keyalias != null ) {
                this.setkeyalias(keyalias);
            }
            
            String keypassword = (String) getParameter("keypassword");
            if ( keypassword != null ) {
                this.setkeypassword(keypassword);
            }
		}
		catch (Exception exception ) {
			// A failed read of any parameter stops the copy partway. Fields read before it keep
			// their values, the exception goes into the command result and super.execute() is not
			// called.
			exception.printStackTrace();
			
			String message = ESSConfigMessageHelper.getMessage("CTGES2002");
			
			logger_.error(methodName,message, exception);
			
			getCommandResult().setException(exception);
			
			logger_.exit(methodName, "Invalid Parameter exception");
			return;
		}
		
		// Must come after all four fields are set, since the subclass perform reads them through
		// the getters.
		super.execute();
		
		logger_.exit(methodName);
	}
    
}
