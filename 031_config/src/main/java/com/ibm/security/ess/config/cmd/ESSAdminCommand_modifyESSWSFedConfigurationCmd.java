/*
 * Base for the command that changes WS-Federation settings, holding three optional string
 * parameters: domain, secure and maxage. execute copies each supplied parameter into its field and
 * only then calls the parent's execute. The subclass's perform reads the fields through the
 * getters, and toProperties rebuilds a Properties object from whichever fields are non-null. All
 * values are kept as unparsed strings.
 */
package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.config.cmd.resources.ESSConfigMessageHelper;
import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

import java.util.Properties;

public abstract class ESSAdminCommand_modifyESSWSFedConfigurationCmd extends
		ESSAdminCommand {
	final private String ESSAdminCommand_modifyESSWSFedConfigurationCmd_java_sourceCodeID = 
		": @(#)16 1.1 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/ESSAdminCommand_modifyESSWSFedConfigurationCmd.java, ess.server.config, ESSX.ESSBASE 08/10/06 09:33:43 @(#) $";
	protected static ESSLogger logger_ = ESSLogger
			.getLogger(ESSAdminCommand_modifyESSWSFedConfigurationCmd.class);

	public ESSAdminCommand_modifyESSWSFedConfigurationCmd(CommandMetadata metadata)
			throws CommandNotFoundException {
		super(metadata);
	}

	public ESSAdminCommand_modifyESSWSFedConfigurationCmd(CommandData data)
			throws CommandNotFoundException, CommandLoadException {
		super(data);
	}
	/**
	 * Null means not supplied; a field changes only through its setter, which execute calls for
	 * parameters that are present.
	 */
	protected String domain_ = null;
	protected String secure_ = null;
	protected String maxage_ = null;
	
    /**
     * Plain accessors used by execute to store values and by the subclass's perform to read them.
     */
    public void setdomain(String domain) {
        this.domain_ = domain;
    }
    
    public String getdomain() {
        return domain_;
    }

    public void setsecure(String secure) {
        this.secure_ = secure;
    }
    
    public String getsecure() {
        return secure_;
    }

    public void setmaxage(String maxage) {
        this.maxage_ = maxage;
    }
    
    public String getmaxage() {
        return maxage_;
    }
    
    public void execute()  {
        String methodName = "execute";
        logger_.entry(methodName);

        try {
            // A non-String parameter value makes this cast throw ClassCastException, which the
            // catch below handles like any other read failure.
            String domainParam = (String) getParameter("domain");
            // Skipping null leaves any value already set through the setter in place.
            if (domainParam != null) {
                setdomain(domainParam);
            }

            String secureParam = (String) getParameter("secure");
            if (secureParam != null) {
                setsecure(secureParam);
            }
        	
            String maxageParam = (String) getParameter("maxage");
            if (maxageParam != null) {
                setmaxage(maxageParam);
            }
        }
        catch(Exception e) {
    		// Any exception is recorded on the command result, and execute returns before
    		// super.execute. The command therefore never runs with only some parameters read.
    		e.printStackTrace();
            // report the error through the command result
            String msg = ESSConfigMessageHelper.getMessage("CTGES2002");
            logger_.error(methodName, msg, e);
            getCommandResult().setException(e);
        	logger_.exit(methodName, "Invalid Parameter exception");
        	return;
        }
        // Reached only when all three parameters were read without an exception.
        super.execute();
    	logger_.exit(methodName);
    }
    
    public Properties toProperties() {
    	String methodName = "toProperties";
        logger_.entry(methodName);
        
        // Null is returned only if creating the Properties object throws, which the catch logs.
        Properties props = null;
		try {
			// Example: domain "d1" and secure "true" with maxage unset yields {domain=d1,
			// secure=true}; the keys are the same names execute reads.
			props = new Properties();

			String domainStr = getdomain();
			if (domainStr != null)
				props.setProperty("domain", domainStr);

			String secureStr = getsecure();
			if (secureStr != null)
				props.setProperty("secure", secureStr);

			String maxageStr = getmaxage();
			if (maxageStr != null)
				props.setProperty("maxage", maxageStr);

		} catch (Exception e) {
			logger_.error(methodName, e.getLocalizedMessage());
            e.printStackTrace();
		}
		
		logger_.debug(methodName, "props = " + props);
		logger_.exit(methodName, props);
		return props;    	
    }	
}
