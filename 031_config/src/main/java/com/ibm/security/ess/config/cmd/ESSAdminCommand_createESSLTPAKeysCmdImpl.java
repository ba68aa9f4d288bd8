/*
 * Admin command that creates LTPA keys. perform asks ESSConfiguration for the configuration and
 * has it create keys with the password given to the command. It then returns the success message
 * built from that result. Any exception is logged with its localized message and rethrown wrapped
 * in ESSAdminCommandCmdException, so callers see a single failure type.
 */
package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.config.ESSConfiguration;
import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

/**
 * Creates new LTPA keys protected by the given password.
 */
public class ESSAdminCommand_createESSLTPAKeysCmdImpl extends ESSAdminCommand_createESSLTPAKeysCmd
{
    protected static ESSLogger logger_ = ESSLogger.getLogger(ESSAdminCommand_createESSLTPAKeysCmdImpl.class);

	/**
	 * Both constructors only hand their argument to the superclass; the class keeps no state of
	 * its own beyond the logger.
	 */
	public ESSAdminCommand_createESSLTPAKeysCmdImpl(CommandMetadata metadata) throws CommandNotFoundException
	{
		super(metadata);
	}

	public ESSAdminCommand_createESSLTPAKeysCmdImpl(CommandData data) throws CommandNotFoundException, CommandLoadException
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
			resultMessage = getSuccessMessage(configObject.createESSLTPAKeys(getpassword()));
		} catch (Exception e) {
			logger_.error(methodName, e.getLocalizedMessage());
			throw new ESSAdminCommandCmdException(e);
		}
		return resultMessage;
	}
}
