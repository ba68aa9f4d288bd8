/*
 * Removes the TokenService application and the authentication service configuration from a server.
 * After validating -serverLocation and setting the two config system properties when they are
 * unset, run asks whether the application exists. Only if it does will run create a temp work
 * directory, back up the configuration, remove the application from the server, delete the
 * apps/TokenService.war path, unconfigure the service and delete the temp directory, in that
 * order. Each step's AuthnSvcCliException is caught and logged at FINE, so a failing step does not
 * stop the later ones, and run still returns SUCCESS.
 */
package com.ibm.security.ess.config.cli;

import java.io.File;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class UnConfigCliCommand extends ICommand {
	private static Logger LOG = Logger.getLogger(UnConfigCliCommand.class.getName());

	public UnConfigCliCommand() {
		super();
		requiredParams = new String[] { "-profileType", "-serverLocation" };
		LONG_HELP_MESSAGE_ID = "CLI_UNCONFIG_LONG_HELP";
		SHORT_HELP_MESSAGE_ID = "CLI_UNCONFIG_SHORT_HELP";
	}

	@Override
	public int run(Properties props) throws AuthnSvcCliInvalidParamException {
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("UnConfigCliCommand", "run");
		}

		String serverLocation = props.getProperty("-serverLocation");
		
		// This path is built before serverLocation is validated, but it is used only after the
		// check below has passed.
		String warLocation = serverLocation + File.separatorChar + "apps" + File.separatorChar
				+ "TokenService.war";

		File serverLocationFile = new File(serverLocation);
		if (!serverLocationFile.exists() || !serverLocationFile.isDirectory()) {
			String message = MessageFormat.format(CLI_BUNDLE.getString("CLI_PARAMETER_INVALID"),
					new Object[] { "-serverLocation", serverLocation });
			throw new AuthnSvcCliInvalidParamException(message);
		}

		String warName = "TokenService";

		// These need to be set before invoking the API in backend library.
		if (System.getProperty("com.ibm.security.ess.config.standalone") == null) {
			System.setProperty("com.ibm.security.ess.config.standalone", "false");
		}

		if (System.getProperty("com.ibm.security.ess.config.rootdir") == null) {
			System.setProperty("com.ibm.security.ess.config.rootdir", serverLocation);
		}
		// Try to delete the war from the apps directory.
		boolean exists = false;
		// If the existence check itself fails, the application is treated as absent, and every
		// removal step below is skipped.
		try {
			exists = AuthnSvcCliUtils.applicationExists(serverLocation);
		} catch (AuthnSvcCliException e) {
			if (LOG.isLoggable(Level.FINE))
				LOG.logp(Level.FINE, getClass().getName(), "run", e.getMessage(),e);
		}
		if (exists) {
			// A temporary work directory
			String tempDir = AuthnSvcCliUtils.createTempDir(props.getProperty("-tempDir"));

			// Backup config before doing an unconfig
			try {
				// The backup, labelled preunconfig, is taken before anything is removed; if it
				// fails, the failure is logged and unconfiguration continues without it.
				AuthnSvcCliUtils.backupFile(serverLocation, "preunconfig");
			} catch (AuthnSvcCliException e) {
				if (LOG.isLoggable(Level.FINE))
					LOG.logp(Level.FINE, getClass().getName(), "run", e.getMessage(),e);
			}

			try {
				AuthnSvcCliUtils.removeApplicationfromLibertyProfile(warName, serverLocation, tempDir);
			} catch (AuthnSvcCliException e) {
				if (LOG.isLoggable(Level.FINE))
					LOG.logp(Level.FINE, getClass().getName(), "run", e.getMessage(),e);
			}

			try {
				AuthnSvcCliUtils.deleteDirectory(warLocation);
			} catch (AuthnSvcCliException e) {
				if (LOG.isLoggable(Level.FINE))
					LOG.logp(Level.FINE, getClass().getName(), "run", e.getMessage(),e);
			}
			// Unconfigure ESS by removing the data from config file
			try {
				// The service configuration is cleared only after the application has been removed
				// from the server and its files deleted.
				AuthnSvcCliUtils.unconfigureESS();
			} catch (AuthnSvcCliException e) {
				if (LOG.isLoggable(Level.FINE))
					LOG.logp(Level.FINE, getClass().getName(), "run", e.getMessage(),e);
			}
			try {
				// The temp directory is deleted last because the removal step above was given it
				// as its work area.
				AuthnSvcCliUtils.deleteDirectory(tempDir);
			} catch (AuthnSvcCliException e) {
				if (LOG.isLoggable(Level.FINE))
					LOG.logp(Level.FINE, getClass().getName(), "run", e.getMessage(),e);
			}
		}
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("UnConfigCliCommand", "run");
		}
		return SUCCESS;
	}

}
