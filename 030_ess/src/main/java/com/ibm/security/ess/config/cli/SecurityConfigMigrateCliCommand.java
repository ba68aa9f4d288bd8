/*
 * Restores an authentication service configuration into a profile from a backup archive. run
 * validates the profile directory, an optional -tempDir and the archive path, and makes sure the
 * profile's config/ibmess/authn directory exists. It then extracts the archive into a fresh work
 * directory and extracts the inner ibmessauthn.zip from there into the config directory. The work
 * directory is deleted in a finally block whether or not extraction succeeds. The config path
 * comes from SecurityConfigHealthStatusCliCommand, and the inner archive name matches the one the
 * snapshot command writes.
 */
package com.ibm.security.ess.config.cli;

import java.io.File;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class implements securityConfigMigrate command.
 * 
 */
@SuppressWarnings({ "nls", "javadoc" })
public class SecurityConfigMigrateCliCommand extends ICommand {

	private static Logger LOG = Logger.getLogger(SecurityConfigMigrateCliCommand.class.getName());

	public SecurityConfigMigrateCliCommand() {
		super();
		supportedProfileTypes = new String[] { "appserver" };
		requiredParams = new String[] { "-profileLocation", "-profileType", "-zipFileLocation"};
		LONG_HELP_MESSAGE_ID = "CLI_SECURITYCONFIGMIGRATE_LONG_HELP";
		SHORT_HELP_MESSAGE_ID = "CLI_SECURITYCONFIGMIGRATE_SHORT_HELP";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int run(Properties props) throws AuthnSvcCliException, AuthnSvcCliInvalidParamException {

		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("SecurityConfigMigrateCliCommand", "run");
		}

		String profileLocation = props.getProperty("-profileLocation");
		String zipFileLocation = props.getProperty("-zipFileLocation");
		
		String tempDir = props.getProperty("-tempDir"); 
		File tempDirFile = null; 
		
		File profile_dir = new File(profileLocation);
		if (!profile_dir.exists() || !profile_dir.isDirectory()) {
			String message = MessageFormat.format(CLI_BUNDLE.getString("CLI_PARAMETER_INVALID"), "-profileLocation", profileLocation);
			throw new AuthnSvcCliInvalidParamException(message);
		}

		// An absent or empty -tempDir leaves tempDirFile null, and File.createTempFile below then
		// falls back to the system default temporary directory.
		if (null != tempDir && !tempDir.equals("")) {
			tempDirFile = new File(tempDir);
			if (!tempDirFile.exists() || !tempDirFile.isDirectory()) {
				String message = MessageFormat.format(CLI_BUNDLE.getString("INVALID_TEMP_DIR"), tempDir);
				throw new AuthnSvcCliInvalidParamException(message);
			}
		}
		
		// Only existence is checked here, not that the path is a regular file or a readable
		// archive.
		if(!new File(zipFileLocation).exists()) {
			String message = MessageFormat.format(CLI_BUNDLE.getString("ZIP_FILE_NOT_EXIST"), zipFileLocation);
			throw new AuthnSvcCliInvalidParamException(message);
		}
		
		String configLocation = SecurityConfigHealthStatusCliCommand.getConfigLocation(profileLocation);
		File config_dir = new File (configLocation); 
		if (!config_dir.exists()) {
			try {
				config_dir.mkdirs();
				config_dir = new File (configLocation); 
			}
			catch ( Exception e) {
				String message = CLI_BUNDLE.getString("CONFIG_FOLDER_NOT_EXIST");
				throw new AuthnSvcCliException(message, e);
			}
		}
		// This re-check catches a failed mkdirs, which reports failure through its return value
		// rather than by throwing, and it also rejects a plain file at the config path.
		if (!config_dir.exists() || !config_dir.isDirectory()) {
			String message = CLI_BUNDLE.getString("CONFIG_FOLDER_NOT_EXIST");
			throw new AuthnSvcCliException(message);
		}

		
		
		String tempWorkDirStr = null;
		File tempWorkDir = null;
		try {
			// A unique name is reserved by creating a temp file, which is then deleted and reused
			// with "r" appended as a directory, so securityConfigMigrate123di becomes the
			// directory securityConfigMigrate123dir.
			File tempFile=File.createTempFile("securityConfigMigrate","di", tempDirFile);
			tempWorkDirStr = tempFile.getAbsolutePath();
			tempFile.delete();
			tempWorkDir = new File(tempWorkDirStr + "r");
			tempWorkDir.mkdir();
		} catch (Exception e) {

			String message = MessageFormat.format(
					CLI_BUNDLE.getString("CANNOT_CREATE_TEMP_WORK_DIR"), tempDir, e);
			throw new AuthnSvcCliInvalidParamException(message);
		}
		String tempDirInUse = tempWorkDir.getAbsolutePath();

		try {
			AuthnSvcCliUtils.unzipfile(zipFileLocation, tempDirInUse);
			// The outer archive must hold ibmessauthn.zip at its top level, and the contents of
			// that inner archive are extracted straight into the config directory.
			AuthnSvcCliUtils.unzipfile(tempDirInUse + File.separatorChar + "ibmessauthn.zip", configLocation);
		} finally {
			AuthnSvcCliUtils.deleteDirectory(tempDirInUse);
		}

		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("SecurityConfigMigrateCliCommand", "run");
		}

		return SUCCESS;

	}


}
