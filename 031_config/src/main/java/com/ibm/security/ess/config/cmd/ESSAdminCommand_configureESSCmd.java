/*
 * Abstract parent for the configureESS command, adding entry and exit logging around the shared
 * execute and an empty toProperties. It reads no command parameters itself before the base execute
 * runs validate and perform.
 */
package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

import java.util.Properties;

public abstract class ESSAdminCommand_configureESSCmd extends ESSAdminCommand {
    private final String ESSAdminCommand_configureESSCmd_java_sourceCodeID = 
        ": @(#)59 1.3 ESSBASE/ws/code/ess.server.config/src/" +
        "com/ibm/security/ess/config/cmd/" +
        "ESSAdminCommand_configureESSCmd.java, ess.server.config, ESSX.ESSBASE 07/07/25 14:34:50 @(#) $";
    /**
     * Hides the base class's static logger_ so this class's entry and exit lines are logged under
     * its own class.
     */
    protected static ESSLogger logger_ = ESSLogger.getLogger(ESSAdminCommand_configureESSCmd.class);

    public ESSAdminCommand_configureESSCmd(CommandMetadata commandmetadata)
            throws CommandNotFoundException {
        super(commandmetadata);
    }

    public ESSAdminCommand_configureESSCmd(CommandData commanddata)
            throws CommandNotFoundException, CommandLoadException {
        super(commanddata);
    }

    /**
     * Only wraps the base execute in logging; the command result and any failure come from
     * ESSAdminCommand.execute.
     */
    public void execute() {
        String methodName = "execute";
        logger_.entry(methodName);
        super.execute();
        logger_.exit(methodName);
    }

    /**
     * Returns a new, empty Properties, the same as the base toProperties, with entry, debug and
     * exit logging.
     */
    public Properties toProperties() {
        String methodName = "toProperties";
        logger_.entry(methodName);
        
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
