/*
 * Prints a server's current LTPA configuration. run checks the -serverLocation directory, sets the
 * standalone and rootdir system properties when they are unset, and confirms the service is
 * configured. It then prints the string returned by AuthnSvcCliUtils.showESSLTPAConfigurations to
 * standard output and also logs it at FINE.
 */
package com.ibm.security.ess.config.cli;

import java.io.File;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

@SuppressWarnings("nls")
public class ShowLTPACfgCliCommand extends ICommand {

	private static Logger LOG = Logger.getLogger(ShowLTPACfgCliCommand.class.getName());

	public ShowLTPACfgCliCommand() {
		super();
		requiredParams = new String[] { "-profileType", "-serverLocation" };
		LONG_HELP_MESSAGE_ID = "CLI_SHOWLTPA_LONG_HELP";
		SHORT_HELP_MESSAGE_ID = "CLI_SHOWLTPA_SHORT_HELP";
	}

	@Override
	public int run(Properties props) throws AuthnSvcCliException, AuthnSvcCliInvalidParamException {
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("ShowLTPACfgCliCommand", "run");
		}

		String serverLocation = props.getProperty("-serverLocation");

		File serverLocationFile = new File(serverLocation);
		// The path is validated before the system properties are set, so an invalid path is never
		// recorded as the config root.
		if (!serverLocationFile.exists() || !serverLocationFile.isDirectory()) {
			String message = MessageFormat.format(CLI_BUNDLE.getString("CLI_PARAMETER_INVALID"),
					new Object[] { "-serverLocation", serverLocation });
			throw new AuthnSvcCliInvalidParamException(message);
		}

		// These need to be set before invoking the API in backend library.
		if (System.getProperty("com.ibm.security.ess.config.standalone") == null) {
			System.setProperty("com.ibm.security.ess.config.standalone", "false");
		}

		// An existing rootdir value is kept, so in a JVM where it is already set, the output
		// reflects that directory rather than -serverLocation.
		if (System.getProperty("com.ibm.security.ess.config.rootdir") == null) {
			System.setProperty("com.ibm.security.ess.config.rootdir", serverLocation);
		}

		// Check whether Security service is already configured
		if (!AuthnSvcCliUtils.isESSConfigured()) {
			String message = CLI_BUNDLE.getString("SECURITY_SERVICE_NOT_CONFIGURED");
			throw new AuthnSvcCliException(message);
		}

		// Get the ltpa configurations from the backend
		String showLTPAConfigProp = AuthnSvcCliUtils.showESSLTPAConfigurations();

		// Print the ltpa configurations
		System.out.println(showLTPAConfigProp);

		if (LOG.isLoggable(Level.FINE)) {
			// The text is logged only when FINE is enabled, while the printed output above does
			// not depend on log settings.
			LOG.fine("LTPA properties : " + showLTPAConfigProp);
		}

		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("ShowLTPACfgCliCommand", "run");
		}

		return SUCCESS;

	}
}
