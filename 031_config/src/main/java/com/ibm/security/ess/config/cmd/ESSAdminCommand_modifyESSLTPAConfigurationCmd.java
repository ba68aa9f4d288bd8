/*
 * Base for the command that changes LTPA settings, holding three optional string parameters:
 * version, expiration and usefips. execute copies each supplied parameter into its field before
 * calling the parent's execute, so the fields are filled by the time anything the parent starts
 * runs. The subclass's perform reads them back through the getters, and toProperties turns them
 * into a Properties object with one entry per non-null value. Values stay strings throughout;
 * nothing here parses or checks them.
 */
package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.config.cmd.resources.ESSConfigMessageHelper;
import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

import java.util.Properties;

public abstract class ESSAdminCommand_modifyESSLTPAConfigurationCmd extends
		ESSAdminCommand {
	final private String ESSAdminCommand_modifyESSLTPAConfigurationCmd_java_sourceCodeID = 
		": @(#)71 1.3 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/ESSAdminCommand_modifyESSLTPAConfigurationCmd.java, ess.server.config, ESSX.ESSBASE 07/07/25 14:35:03 @(#) $";
	protected static ESSLogger logger_ = ESSLogger
			.getLogger(ESSAdminCommand_modifyESSLTPAConfigurationCmd.class);

	public ESSAdminCommand_modifyESSLTPAConfigurationCmd(CommandMetadata metadata)
			throws CommandNotFoundException {
		super(metadata);
	}

	public ESSAdminCommand_modifyESSLTPAConfigurationCmd(CommandData data)
			throws CommandNotFoundException, CommandLoadException {
		super(data);
	}
	/**
	 * Null means the parameter was not given; each field stays null until execute or its setter
	 * assigns it.
	 */
	protected String version_ = null;
	protected String expiration_ = null;
	protected String useFips_ = null;
	
    /**
     * Plain accessors: execute fills the fields through the setters, and perform in the subclass
     * reads them through the getters.
     */
    public void setversion(String version) {
        this.version_ = version;
    }
    
    public String getversion() {
        return version_;
    }

    public void setexpiration(String ltpaexp) {
        this.expiration_ = ltpaexp;
    }
    
    public String getexpiration() {
        return expiration_;
    }

    public void setuseFips(String useFips) {
        this.useFips_ = useFips;
    }
    
    public String getuseFips() {
        return useFips_;
    }
    
    public void execute()  {
        String methodName = "execute";
        logger_.entry(methodName);

        try {
            // The cast throws ClassCastException if the parameter holds a non-String value, and
            // the catch below handles it.
            String versionParm = (String) getParameter("version");
            // The null check keeps any value set earlier through the setter when the parameter is
            // absent, rather than overwriting it with null.
            if (versionParm != null) {
                setversion(versionParm);
            }

            String ltpaexpParm = (String) getParameter("expiration");
            if (ltpaexpParm != null) {
                setexpiration(ltpaexpParm);
            }
        	
            String useFipsParm = (String) getParameter("usefips");
            if (useFipsParm != null) {
                setuseFips(useFipsParm);
            }
        }
        catch(Exception e) {
    		// On any failure the exception is stored on the command result and execute returns
    		// early. super.execute is never called, so the parent's run does not start with
    		// half-read parameters.
    		e.printStackTrace();
            // report the error through the command result
            String msg = ESSConfigMessageHelper.getMessage("CTGES2002");
            logger_.error(methodName, msg, e);
            getCommandResult().setException(e);
        	logger_.exit(methodName, "Invalid Parameter exception");
        	return;
        }
        // Reached only after all three parameters were read without error.
        super.execute();
    	logger_.exit(methodName);
    }
    
    public Properties toProperties() {
    	String methodName = "toProperties";
        logger_.entry(methodName);
        
        // props stays null only if the Properties constructor itself throws; the catch logs that,
        // and null is returned.
        Properties props = null;
		try {
			// Keys match the parameter names read in execute, including lower-case usefips.
			// Example: version "2" and usefips "true" with expiration unset gives {version=2,
			// usefips=true}.
			props = new Properties();

			String versionStr = getversion();
			if (versionStr != null)
				props.setProperty("version", versionStr);

			String ltpaexpStr = getexpiration();
			if (ltpaexpStr != null)
				props.setProperty("expiration", ltpaexpStr);

			String useFipsStr = getuseFips();
			if (useFipsStr != null)
				props.setProperty("usefips", useFipsStr);

		} catch (Exception e) {
			logger_.error(methodName, e.getLocalizedMessage());
            e.printStackTrace();
		}
		
		logger_.debug(methodName, "props = " + props);
		logger_.exit(methodName, props);
		return props;    	
    }	
}
