/*
 * Runs the exportESSSigner admin command: perform passes five string parameters straight to the
 * configuration's exportESSSigner and turns its result into the success message. No parameter is
 * checked here; a missing one reaches the configuration as null, and any exception it throws is
 * logged and rethrown wrapped.
 */
package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.config.ESSConfiguration;
import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

/**
 * Exports the signer key and its certificate chain to the keystore at the given pathname.
 */
public class ESSAdminCommand_exportESSSignerCmdImpl extends ESSAdminCommand
{
    protected static ESSLogger logger_ = ESSLogger.getLogger(ESSAdminCommand_exportESSSignerCmdImpl.class);

	public ESSAdminCommand_exportESSSignerCmdImpl(CommandMetadata metadata) throws CommandNotFoundException
	{
		super(metadata);
	}

	public ESSAdminCommand_exportESSSignerCmdImpl(CommandData data) throws CommandNotFoundException, CommandLoadException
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
			// Argument order is keystore pathname, keystore password, key alias, key password,
			// certificate alias; the key is stored under the key alias and read back with the key
			// password, so both are needed to use the exported entry.
			resultMessage = getSuccessMessage(configObject.exportESSSigner(
					(String) getParameter(ESSAdminCommandProvider.ESSADMIN_PATHNAME_PARM),
					(String) getParameter(ESSAdminCommandProvider.ESSADMIN_PASSWORD_PARM),
					(String) getParameter(ESSAdminCommandProvider.ESSADMIN_KEYALIAS_PARM),
					(String) getParameter(ESSAdminCommandProvider.ESSADMIN_KEYPASSWORD_PARM),
					(String) getParameter(ESSAdminCommandProvider.ESSADMIN_CERTALIAS_PARM)));
		} catch (Exception e) {
			logger_.error(methodName, e.getLocalizedMessage());
			throw new ESSAdminCommandCmdException(e);
		}
		return resultMessage;
	}
}
