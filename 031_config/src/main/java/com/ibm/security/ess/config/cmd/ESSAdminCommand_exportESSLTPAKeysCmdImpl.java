/*
 * Runs the exportESSLTPAKeys admin command: perform takes the pathname parameter and has the
 * configuration object from ESSConfiguration.getConfiguration() write the LTPA keys to that file.
 * The result of that call is wrapped in the success message. Each constructor only hands its
 * argument to the base command.
 */
package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.config.ESSConfiguration;
import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

/**
 * Exports the LTPA keys to the file at the given pathname.
 */
public class ESSAdminCommand_exportESSLTPAKeysCmdImpl extends ESSAdminCommand
{
    protected static ESSLogger logger_ = ESSLogger.getLogger(ESSAdminCommand_exportESSLTPAKeysCmdImpl.class);

	public ESSAdminCommand_exportESSLTPAKeysCmdImpl(CommandMetadata metadata) throws CommandNotFoundException
	{
		super(metadata);
	}

	public ESSAdminCommand_exportESSLTPAKeysCmdImpl(CommandData data) throws CommandNotFoundException, CommandLoadException
	{
		super(data);
	}

	@Override
	public Object perform() throws ESSAdminCommandCmdException
	{
		String methodName = "perform";
		String resultMessage = null;
		try {
			ESSConfiguration configObject = ESSConfiguration.getConfiguration();
			resultMessage = getSuccessMessage(configObject.exportESSLTPAKeys(
					(String) getParameter(ESSAdminCommandProvider.ESSADMIN_PATHNAME_PARM)));
		} catch (Exception e) {
			// Every failure, such as the configuration refusing an empty pathname, is logged with
			// its localized text and rethrown wrapped, so no result message is returned.
			logger_.error(methodName, e.getLocalizedMessage());
			throw new ESSAdminCommandCmdException(e);
		}
		return resultMessage;
	}
}
