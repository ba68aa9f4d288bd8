/*
 * Base of the importESSLTPAKeys admin command: execute copies the pathname and password parameters
 * into fields that the getters expose, then lets the base command run. The fields are filled
 * before super.execute() is reached.
 */
package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.config.cmd.resources.ESSConfigMessageHelper;
import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

/**
 * Holds the parameters of importESSLTPAKeys: the pathname of the keys file and its password.
 */
public abstract class ESSAdminCommand_importESSLTPAKeysCmd extends ESSAdminCommand
{
    protected static ESSLogger logger_ = ESSLogger.getLogger(ESSAdminCommand_importESSLTPAKeysCmd.class);

	public ESSAdminCommand_importESSLTPAKeysCmd(CommandMetadata metadata) throws CommandNotFoundException
	{
		super(metadata);
	}

	public ESSAdminCommand_importESSLTPAKeysCmd(CommandData data) throws CommandNotFoundException, CommandLoadException
	{
		super(data);
	}

	/**
	 * Both stay null until execute or a setter fills them.
	 */
	protected String pathname_ = null;
	protected String password_ = null;

	public void setpathname(String pathname)
	{
		this.pathname_ = pathname;
	}

	public String getpathname()
	{
		return this.pathname_;
	}

	public void setpassword(String password)
	{
		this.password_ = password;
	}

	public String getpassword()
	{
		return this.password_;
	}

	@Override
	public void execute()
	{
		String methodName = "execute";
		try {
			String pathname = (String) getParameter(ESSAdminCommandProvider.ESSADMIN_PATHNAME_PARM);
			// A parameter that was not given leaves the field as it was, so a value set earlier
			// through setpathname or setpassword is kept.
			if ( pathname != null ) {
				this.setpathname(pathname);
			}
			String password = (String) getParameter(ESSAdminCommandProvider.ESSADMIN_PASSWORD_PARM);
			if ( password != null ) {
				this.setpassword(password);
			}
		}
		catch (Exception exception ) {
			// On failure the exception is logged under message CTGES2002 and stored in the command
			// result, and execute returns without calling super.execute(), so the command does not
			// run.
			String message = ESSConfigMessageHelper.getMessage("CTGES2002");
			logger_.error(methodName, message, exception);
			getCommandResult().setException(exception);
			return;
		}
		super.execute();
	}
}
