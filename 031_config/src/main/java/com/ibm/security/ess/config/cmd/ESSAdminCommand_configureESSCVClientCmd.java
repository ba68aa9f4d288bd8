/*
 * Holds the eight connection and store settings of the configureESSCVClient command and fills them
 * from the command's parameters before the shared base execute runs. execute copies each parameter
 * that is present into its field through the matching setter, then calls ESSAdminCommand.execute,
 * which runs validate and the subclass's perform; the Impl subclass reads the fields back through
 * the getters. All fields start null and only non-null parameters are copied, so an omitted
 * parameter reaches perform as null. toProperties returns an empty Properties.
 */
package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.config.cmd.resources.ESSConfigMessageHelper;
import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

import java.util.Properties;

public abstract class ESSAdminCommand_configureESSCVClientCmd extends ESSAdminCommand 
{
	private final String ESSAdminCommand_configureESSCVClientCmd_java_sourceCodeID = 
		": @(#)77 1.1 ESSBASE/ws/code/ess.server.config/src/" +
		"com/ibm/security/ess/config/cmd/" +
		"ESSAdminCommand_configureESSCVClientCmd.java, ess.server.config, ESSX.ESSBASE 10/02/14 23:47:02 @(#) $";
    /**
     * This static logger hides the base class's logger_, so log lines from this class's methods
     * are logged under this class.
     */
    protected static ESSLogger logger_ = ESSLogger.getLogger(ESSAdminCommand_configureESSCVClientCmd.class);

    public ESSAdminCommand_configureESSCVClientCmd(CommandMetadata commandmetadata)
            throws CommandNotFoundException {
        super(commandmetadata);
    }

    public ESSAdminCommand_configureESSCVClientCmd(CommandData commanddata)
            throws CommandNotFoundException, CommandLoadException {
        super(commanddata);
    }
    
    /**
     * Settings are kept as strings exactly as given, including the port, which is not parsed or
     * checked here.
     */
    protected String protocol_ = null;
    protected String host_ = null;
    protected String port_ = null;
    protected String httppath_ = null;
    protected String truststorepath_ = null;
    protected String truststorepassword_ = null;
    protected String keystorepath_ = null;
    protected String keystorepassword_ = null;
    
    public void setprotocol(String s) 
    { 
    	protocol_ = s; 
    }
    
    public String getprotocol() 
    { 
    	return protocol_; 
    }

    public void sethost(String s) 
    { 
    	host_ = s; 
    }
    
    public String gethost() 
    { 
    	return host_; 
    }

    public void setport(String s) 
    { 
    	port_ = s; 
    }
    
    public String getport() 
    { 
    	return port_;
    }
    
    public void sethttppath(String s) 
    { 
    	httppath_ = s; 
    }
    
    public String gethttppath() 
    { 
    	return httppath_;
    }
    
    public void settruststorepath(String s) 
    { 
    	truststorepath_ = s; 
    }
    
    public String gettruststorepath() 
    { 
    	return truststorepath_; 
    }

    public void settruststorepassword(String s) 
    { 
    	truststorepassword_ = s; 
    }
    
    public String gettruststorepassword() 
    { 
    	return truststorepassword_;
    }

    public void setkeystorepath(String s) 
    { 
    	keystorepath_ = s; 
    }
    
    public String getkeystorepath() 
    { 
    	return keystorepath_; 
    }

    public void setkeystorepassword(String s) 
    { 
    	keystorepassword_ = s; 
    }
    
    public String getkeystorepassword() 
    { 
    	return keystorepassword_; 
    }
    
    /**
     * Parameters are read before super.execute because the base execute calls perform, which needs
     * these fields already set.
     */
    public void execute() {
        String methodName = "execute";
        logger_.entry(methodName);
        System.out.println("ESSAdminCommand_configureESSCVClientCmd.execute() entry.");
        try
        {
            // The cast assumes each parameter value is a String; a value of another type throws
            // ClassCastException, which the catch below handles.
            String val = (String) getParameter(ESSAdminCommandProvider.ESSADMIN_PROTOCOL_PARM);
            // A parameter the caller left out comes back null and leaves the field unchanged,
            // which is null on a new command.
            if (val != null) 
            {
            	setprotocol(val);
            }
            val = (String) getParameter(ESSAdminCommandProvider.ESSADMIN_HOST_PARM);
            if (val != null) 
            {
            	sethost(val);
            }
            val = (String) getParameter(ESSAdminCommandProvider.ESSADMIN_PORT_PARM);
            if (val != null) setport(val);
            val = (String) getParameter(ESSAdminCommandProvider.ESSADMIN_HTTPPATH_PARM);
            if (val != null) sethttppath(val);
            val = (String) getParameter(ESSAdminCommandProvider.ESSADMIN_TRUSTSTOREPATH_PARM);
            if (val != null) settruststorepath(val);
            val = (String) getParameter(ESSAdminCommandProvider.ESSADMIN_TRUSTSTOREPASSWORD_PARM);
            if (val != null) settruststorepassword(val);
            val = (String) getParameter(ESSAdminCommandProvider.ESSADMIN_KEYSTOREPATH_PARM);
            if (val != null) setkeystorepath(val);
            val = (String) getParameter(ESSAdminCommandProvider.ESSADMIN_KEYSTOREPASSWORD_PARM);
            if (val != null) setkeystorepassword(val);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // On any failure while reading parameters the error is logged with the CTGES2002
            // message and the raw exception stored in the result, then the method returns without
            // calling super.execute, so validate and perform do not run.
            String msg = ESSConfigMessageHelper.getMessage("CTGES2002");
            logger_.error(methodName, msg, e);
            getCommandResult().setException(e);
            logger_.exit(methodName, "Invalid Parameter exception");
            return;
        }
        
        super.execute();
        logger_.exit(methodName);
    }

    /**
     * Returns a new, empty Properties; none of the command settings are copied into it.
     */
    public Properties toProperties() {
        String methodName = "toProperties";
        logger_.entry(methodName);
        
        Properties props = null;
        try 
        {
            props = new Properties();
        } 
        catch (Exception e) 
        {
            logger_.error(methodName, e.getLocalizedMessage());
            e.printStackTrace();
        }
        logger_.debug(methodName, "props = " + props);
        logger_.exit(methodName, props);
        return props;
    }
}
