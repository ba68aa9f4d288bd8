/*
 * Admin command that has ESSConfiguration set up the default signer for the token service. perform
 * gets the configuration, calls createESSSigner and turns its result into the success message. Any
 * exception is logged with its localized message and rethrown wrapped in
 * ESSAdminCommandCmdException.
 */
package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.config.ESSConfiguration;
import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

/**
 * Makes the default keystore the signer of the token service again.
 */
public class ESSAdminCommand_createESSSignerCmdImpl extends ESSAdminCommand_createESSSignerCmd
{
    protected static ESSLogger logger_ = ESSLogger.getLogger(ESSAdminCommand_createESSSignerCmdImpl.class);

	/**
	 * Both constructors pass their argument straight to the superclass; the class keeps no state
	 * of its own beyond the logger.
	 */
	public ESSAdminCommand_createESSSignerCmdImpl(CommandMetadata metadata) throws CommandNotFoundException
	{
		super(metadata);
	}

	public ESSAdminCommand_createESSSignerCmdImpl(CommandData data) throws CommandNotFoundException, CommandLoadException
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
			resultMessage = getSuccessMessage(configObject.createESSSigner());
		} catch (Exception e) {
			logger_.error(methodName, e.getLocalizedMessage());
			throw new ESSAdminCommandCmdException(e);
		}
		return resultMessage;
	}
}
