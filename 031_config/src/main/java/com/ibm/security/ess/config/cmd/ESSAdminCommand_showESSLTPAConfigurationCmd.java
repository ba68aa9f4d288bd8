/*
 * Base for a read-only command that shows LTPA settings and reads no parameters itself. execute
 * only adds entry and exit logging around the parent's execute. toProperties returns a fresh,
 * empty Properties because the class has no fields to report.
 */
package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

import java.util.Properties;

public abstract class ESSAdminCommand_showESSLTPAConfigurationCmd extends
		ESSAdminCommand {
	final private String ESSAdminCommand_showESSLTPAConfigurationCmd_java_sourceCodeID = 
		": @(#)73 1.3 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/ESSAdminCommand_showESSLTPAConfigurationCmd.java, ess.server.config, ESSX.ESSBASE 07/07/25 14:35:05 @(#) $";
	protected static ESSLogger logger_ = ESSLogger
			.getLogger(ESSAdminCommand_showESSLTPAConfigurationCmd.class);

	public ESSAdminCommand_showESSLTPAConfigurationCmd(CommandMetadata metadata)
			throws CommandNotFoundException {
		super(metadata);
	}

	public ESSAdminCommand_showESSLTPAConfigurationCmd(CommandData data)
			throws CommandNotFoundException, CommandLoadException {
		super(data);
	}
	
    public void execute()  {
        String methodName = "execute";
        logger_.entry(methodName);
        
        // Control passes straight to the parent; this class stores no state beforehand.
        super.execute();
    	logger_.exit(methodName);
    }
    
    public Properties toProperties() {
    	String methodName = "toProperties";
        logger_.entry(methodName);
        
        // Null is returned only if the Properties constructor throws, which the catch logs.
        Properties props = null;
		try {
			props = new Properties();
		} catch (Exception e) {
			logger_.error(methodName, e.getLocalizedMessage());
            e.printStackTrace();
		}
		
		logger_.debug(methodName, "props = " + props);
		logger_.exit(methodName, props);
		return props;    	
    }	
}
