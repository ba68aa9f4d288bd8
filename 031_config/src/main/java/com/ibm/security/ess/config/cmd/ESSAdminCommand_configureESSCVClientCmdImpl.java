/*
 * Performs the configureESSCVClient command: perform takes the eight settings that the parent's
 * execute copied from the command parameters, hands them in one call to the shared
 * ESSConfiguration, and turns the Boolean it returns into a success or failure message used as the
 * command result. validate adds nothing to the inherited one, which does nothing. Any exception
 * from the configuration step is wrapped in ESSAdminCommandCmdException, which the base execute
 * then records in the command result.
 */
package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.config.ESSConfiguration;
import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

public class ESSAdminCommand_configureESSCVClientCmdImpl extends
        ESSAdminCommand_configureESSCVClientCmd {
	private final String ESSAdminCommand_configureESSCVClientCmdImpl_java_sourceCodeID = 
		": @(#)78 1.1 ESSBASE/ws/code/ess.server.config/src/" +
		"com/ibm/security/ess/config/cmd/" +
		"ESSAdminCommand_configureESSCVClientCmdImpl.java, ess.server.config, ESSX.ESSBASE 10/02/14 23:47:35 @(#) $";
	protected static ESSLogger logger_ = ESSLogger.getLogger(ESSAdminCommand_configureESSCVClientCmdImpl.class);

    public ESSAdminCommand_configureESSCVClientCmdImpl(
            CommandMetadata commandmetadata) throws CommandNotFoundException {
        super(commandmetadata);
    }

    public ESSAdminCommand_configureESSCVClientCmdImpl(CommandData commanddata)
            throws CommandNotFoundException, CommandLoadException {
        super(commanddata);
    }

    public void validate() {
        super.validate();
    }

    public Object perform() throws ESSAdminCommandCmdException {
        String methodName = "perform";
        logger_.entry(methodName);

        Object oMsg = null;
        try {
        	String protocol = getprotocol();
            String host = gethost();
            String port = getport();
            String httppath = gethttppath();
            String truststorepath = gettruststorepath();
            String truststorepassword = gettruststorepassword();
            String keystorepath = getkeystorepath();
            String keystorepassword = getkeystorepassword();
 
            logger_.debug(methodName, "about to call ESSConfiguration.getConfiguration()");
            // The configuration object is fetched through the static accessor on each perform
            // rather than kept in a field.
            ESSConfiguration config = ESSConfiguration.getConfiguration();
            logger_.debug(methodName, "returned from ESSConfiguration.getConfiguration()");
            logger_.debug(methodName, "about to call config.configureESSCVClient()");
            // Argument order must match configureESSCVClient's parameter list; all eight are
            // strings, so a swap would still compile.
            Boolean result = config.configureESSCVClient(protocol, host, port, httppath, truststorepath, truststorepassword, keystorepath, keystorepassword);
            logger_.debug(methodName, "returned from config.configureESSCVClient()");

            // true selects message CTGES2000 and false CTGES2001 through getSuccessMessage.
            oMsg = getSuccessMessage(result);
        } catch (Exception e) {
            logger_.error(methodName, e.getLocalizedMessage());
            // The cause-only constructor is used, so the new exception's message is the cause's
            // toString, as Throwable(Throwable) sets it.
            throw new ESSAdminCommandCmdException(e);
        }
        
        logger_.exit(methodName, oMsg);
        return oMsg;
    }

}
