/*
 * Checks whether the authentication service has been configured for a profile by looking for a
 * Configuration.xml file under the profile's config/ibmess/authn directory. run validates the
 * -profileLocation directory, then calls configFileExists, which builds its path through
 * getConfigLocation. The migrate and snapshot commands also use these two static helpers, so
 * changing the directory layout here changes where those commands read and write.
 */
package com.ibm.security.ess.config.cli;

import java.io.File;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class implements securityConfigHealthStatus command.
 * 
 */
@SuppressWarnings({ "nls", "javadoc" })
public class SecurityConfigHealthStatusCliCommand extends ICommand {

	// These four segments, joined in order with the platform separator, locate the configuration
	// file; for example, a profile at /opt/p gives /opt/p/config/ibmess/authn/Configuration.xml on
	// Unix.
	protected static final String CONFIG_ROOT = "config";
	protected static final String ESS_ROOT = "ibmess";
	protected static final String ESS_AUTHN_ROOT = "authn";
	protected static final String CONFIG_XML = "Configuration.xml";

	private static Logger LOG = Logger.getLogger(SecurityConfigHealthStatusCliCommand.class.getName());

	public SecurityConfigHealthStatusCliCommand() {
		super();
		supportedProfileTypes = new String[] { "appserver" };
		requiredParams = new String[] { "-profileLocation", "-profileType" };
		LONG_HELP_MESSAGE_ID = "CLI_SECURITYCONFIGHEALTHSTATUS_LONG_HELP";
		SHORT_HELP_MESSAGE_ID = "CLI_SECURITYCONFIGHEALTHSTATUS_SHORT_HELP";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int run(Properties props) throws AuthnSvcCliException, AuthnSvcCliInvalidParamException {

		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("SecurityConfigHealthStatusCliCommand", "run");
		}

		String profileLocation = props.getProperty("-profileLocation");

		File profile_dir = new File(profileLocation);
		// A missing path and a plain file are both rejected as an invalid parameter before any
		// configuration lookup is done.
		if (!profile_dir.exists() || !profile_dir.isDirectory()) {
			String message = MessageFormat.format(CLI_BUNDLE.getString("CLI_PARAMETER_INVALID"),
					new Object[] { "-profileLocation", profileLocation });
			throw new AuthnSvcCliInvalidParamException(message);
		}

		int result = SUCCESS;
		boolean configXMLExist = configFileExists(profileLocation);
		if(!configXMLExist) {
			result = FAILED;
		}
		
		// A missing configuration becomes an exception rather than a FAILED return code, so a
		// caller only ever receives SUCCESS from this method.
		if (FAILED == result) {
			// Failed so show message
			String message = CLI_BUNDLE.getString("SECURITY_SERVICE_NOT_CONFIGURED");
			throw new AuthnSvcCliException(message);
		}
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("SecurityConfigHealthStatusCliCommand", "run", result);
		}

		return result;

	}
	/**
	 * @param profileLocation
	 *            the profileLocation full path
	 * @return the configFile location full path as profileLocation/“config”/“ibmess”/“authn”
	 */
	protected static String getConfigLocation(String profileLocation) {
		// No trailing separator is added; callers must append one before a file name, as
		// configFileExists does.
		return profileLocation + File.separatorChar +
				CONFIG_ROOT + File.separatorChar + 
				ESS_ROOT + File.separatorChar + 
				ESS_AUTHN_ROOT ;
	}
	
	/**
	 * Whether or not the config root directory contains a Configuration.xml file.
	 * @param profileLocation : profile location
	 * @return true if the Configuration.xml file exists
	 */
	protected static boolean configFileExists(String profileLocation) {
		String configFile = getConfigLocation(profileLocation) + File.separatorChar + CONFIG_XML;
		boolean result = false; 
		File toCheck = new File(configFile);  
		// isFile is false for a missing path and also for a directory named Configuration.xml, so
		// only a regular file counts as configured.
		if(toCheck.isFile()) {
			result = true;
		}
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("SecurityConfigHealthStatusCliCommand", "configFileExists", String.valueOf(result));
		}
		return result;
	}


}
