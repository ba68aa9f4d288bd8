package com.ibm.security.ess.config.cli;

import java.io.File;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * ICommand class to invoke the config command
 *
 * <br>
 * <i>This class is not part of any package exported outward</i>
 *
 */
public class ConfigCliCommand extends ICommand {

	/**
	 * Logger for the config class
	 */
	private static Logger LOG = Logger.getLogger(ConfigCliCommand.class.getName());

	/**
	 * Sets the required parameters for the command arguments
	 */
	public ConfigCliCommand() {
		super();
		// -jazzsmLocation is not required because JAZZ_SM_HOME takes precedence. If neither is
		// set, jazzsmLoc is null and is reported as an invalid parameter.
		requiredParams = new String[]{"-profileType", "-serverLocation"}; 
		LONG_HELP_MESSAGE_ID = "CLI_CONFIG_LONG_HELP";
		SHORT_HELP_MESSAGE_ID = "CLI_CONFIG_SHORT_HELP";
	}

	/**
	 * Config Command adds the security service application to the Liberty server and configures ESS
	 * Command: 
	 * 		config -profileType <profileType> -serverLocation <serverLocation> -jazzsmLocation <jazzsmLocation>
	 * 
	 *      -serverLocation - location of liberty installation
	 *      -jazzsmLocation - location of Jazz for Service Management installation
	 * @param arguments
	 * @return SUCCESS upon success
	 * @throws AuthnSvcCliException
	 * @throws AuthnSvcCliInvalidParamException
	 */
	@Override
	public int run(Properties arguments) throws AuthnSvcCliException, AuthnSvcCliInvalidParamException {
		String METHOD_NAME = "run";

		if(LOG.isLoggable(Level.FINER)){
			LOG.entering("ConfigCliCommand", METHOD_NAME);
		}

		// first priority is env variable JAZZ_SM_HOME
		// if no env variable is set, check cli param jazzsmLocation
		String jazzsmLoc = System.getenv("JAZZ_SM_HOME");
		// An empty variable is treated the same as an unset one.
		if (null == jazzsmLoc || jazzsmLoc.equals("")) { 
			jazzsmLoc = arguments.getProperty("-jazzsmLocation");
		}
		
		String tmpDir = arguments.getProperty("-tempDir");
		String serverFolder = arguments.getProperty("-serverLocation");
		
		File jazzsmDir =new File(jazzsmLoc == null ? "" : jazzsmLoc);
		if(!jazzsmDir.exists() || !jazzsmDir.isDirectory()){
			String errTxt = MessageFormat.format(CLI_BUNDLE.getString("CLI_PARAMETER_INVALID"), "-jazzsmLocation", jazzsmLoc);
			throw new AuthnSvcCliInvalidParamException(errTxt);
		}

		String earLoc = jazzsmLoc + File.separatorChar + "security" + File.separatorChar + "installableApps" + File.separatorChar + "IBMESSAuthnSvcLiberty.zip";
		String appLoc = serverFolder + File.separatorChar + "apps";
		
		File f = new File(serverFolder);
		if (!f.exists() || !f.isDirectory()) {
		    String errTxt = MessageFormat.format(CLI_BUNDLE.getString("CLI_PARAMETER_INVALID"), "-serverLocation", serverFolder);
		    throw new AuthnSvcCliInvalidParamException(errTxt);
		}

		String appName = "TokenService";
		String appLocOfWar = appLoc + File.separatorChar + appName + ".war";
		String tsWsBndLoc = jazzsmLoc + File.separatorChar + "security" + File.separatorChar + "installableApps" + File.separatorChar + "SecurityServiceApp.xml";

		// Only set when absent, so -D values win. Both are set before isESSConfigured is called.
		if(System.getProperty("com.ibm.security.ess.config.standalone")==null)
			System.setProperty("com.ibm.security.ess.config.standalone", "false");

		if(System.getProperty("com.ibm.security.ess.config.rootdir")==null)
			System.setProperty("com.ibm.security.ess.config.rootdir", serverFolder);

		// Running the command again when ESS is already configured reports success and changes
		// nothing.
		if (AuthnSvcCliUtils.isESSConfigured()) {
		    String errTxt = CLI_BUNDLE.getString("SECURITY_SERVICE_ALREADY_CONFIGURED");			
		    LOG.info(errTxt);
		    System.out.println(errTxt);
		    return SUCCESS;
		}

		String tempLoc = AuthnSvcCliUtils.createTempDir(tmpDir);


		// Runs on every call that gets this far. The backup and application registration happen
		// only when applicationExists is false.
		AuthnSvcCliUtils.createSecurityServicesXmlToIncludeInServerXml(jazzsmLoc, serverFolder, tsWsBndLoc);

		if (!AuthnSvcCliUtils.applicationExists(serverFolder)) {
            AuthnSvcCliUtils.backupFile(serverFolder, "preconfig");
            AuthnSvcCliUtils.addApplicationToLibertyProfile(appName, appLocOfWar, serverFolder, tempLoc, tsWsBndLoc);
        }
		
		// Unzipping and configureESS run whether or not the application was just added.
		AuthnSvcCliUtils.unzipfile(earLoc, appLoc);


		AuthnSvcCliUtils.configureESS();

		// A cleanup failure is only logged. Configuration still returns SUCCESS.
		try {
			AuthnSvcCliUtils.deleteDirectory(tempLoc);
		} catch (AuthnSvcCliException e) {
			if(LOG.isLoggable(Level.FINE)){
				LOG.logp(Level.FINE, this.getClass().getName(), METHOD_NAME, e.getMessage(), e);				
			}
		}
		
		if(LOG.isLoggable(Level.FINER)){
			LOG.exiting("ConfigCliCommand", METHOD_NAME);
		}
		return SUCCESS;
	}
}
