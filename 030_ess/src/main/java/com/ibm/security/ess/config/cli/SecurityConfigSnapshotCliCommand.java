/*
 * Writes a backup archive of a profile's authentication service configuration. run validates the
 * profile, an optional -tempDir and the target path, which must not exist yet but whose parent
 * directory must exist, and it requires Configuration.xml to be present. It then zips the
 * config/ibmess/authn directory into an inner ibmessauthn.zip inside a fresh work directory, and
 * zips that file into the target. This produces the nested layout that the migrate command
 * extracts.
 */
package com.ibm.security.ess.config.cli;

import java.io.File;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class implements securityConfigSnapshot command.
 * 
 */
@SuppressWarnings({ "nls", "javadoc" })
public class SecurityConfigSnapshotCliCommand extends ICommand {

	private static Logger LOG = Logger.getLogger(SecurityConfigSnapshotCliCommand.class.getName());

	public SecurityConfigSnapshotCliCommand() {
		super();
		supportedProfileTypes = new String[] { "appserver" };
		requiredParams = new String[] { "-profileLocation", "-profileType", "-zipFileLocation"};
		LONG_HELP_MESSAGE_ID = "CLI_SECURITYCONFIGSNAPSHOT_LONG_HELP";
		SHORT_HELP_MESSAGE_ID = "CLI_SECURITYCONFIGSNAPSHOT_SHORT_HELP";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int run(Properties props) throws AuthnSvcCliException, AuthnSvcCliInvalidParamException {

		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("SecurityConfigSnapshotCliCommand", "run");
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

		// The same -tempDir rule as in migrate applies: if it is absent or empty,
		// File.createTempFile uses the system default temporary directory.
		if (null != tempDir && !tempDir.equals("")) {
			tempDirFile = new File(tempDir);
			if (!tempDirFile.exists() || !tempDirFile.isDirectory()) {
				String message = MessageFormat.format(CLI_BUNDLE.getString("INVALID_TEMP_DIR"), tempDir);
				throw new AuthnSvcCliInvalidParamException(message);
			}
		}
		
		File zipFile = new File(zipFileLocation);
		// An existing target is never overwritten; a directory or a file at that path is reported
		// as an error, each with its own message.
		if(null!=zipFile && zipFile.exists()) {
			if(zipFile.isDirectory()) {
				String message = MessageFormat.format(CLI_BUNDLE.getString("ZIPFILELOCATION_IS_A_DIR"), zipFile); 
				throw new AuthnSvcCliException(message);
			}
			else {
				String message = CLI_BUNDLE.getString("BACKUP_ALREADY_EXISTS");
				throw new AuthnSvcCliException(message); 
			}
		}
		// zipFileLocation's parent directory must exist but the zipfile need not 
		File zipFileParent = new File(zipFileLocation).getAbsoluteFile().getParentFile();
		if(null==zipFileParent || !zipFileParent.exists() || !zipFileParent.isDirectory()) {
			String message = MessageFormat.format(CLI_BUNDLE.getString("CANT_CREATE_BACKUP_ZIP"), zipFileLocation); 
			throw new AuthnSvcCliInvalidParamException(message);
		}

		// Unlike migrate, which creates the config directory when it is missing, the snapshot
		// command requires an existing configuration.
		if (!SecurityConfigHealthStatusCliCommand.configFileExists(profileLocation)) {
			// Failed so show message
			String message = CLI_BUNDLE.getString("SECURITY_SERVICE_NOT_CONFIGURED");
			throw new AuthnSvcCliException(message);
		}
		
		String configLocation = SecurityConfigHealthStatusCliCommand.getConfigLocation(profileLocation);
		
		String tempWorkDirStr = null;
		File tempWorkDir = null;
		try {
			// This uses the same name-reservation step as migrate, including that command's
			// prefix: the temp file's unique name with "r" appended becomes the work directory.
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
		// The inner archive name is fixed because the migrate command looks for exactly
		// ibmessauthn.zip at the top level of the outer archive.
		String tempZipFile = tempDirInUse + File.separatorChar + "ibmessauthn.zip"; 

		try {
			AuthnSvcCliUtils.createZipFromDirectoryOrFileContents(tempZipFile,  configLocation); 
			AuthnSvcCliUtils.createZipFromDirectoryOrFileContents(zipFileLocation,  tempZipFile); 
		} finally {
			// The work directory is removed only once the outer zip is written or has failed,
			// because that zip reads the inner file.
			AuthnSvcCliUtils.deleteDirectory(tempDirInUse); 
		}

		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("SecurityConfigSnapshotCliCommand", "run");
		}

		return SUCCESS;

	}


}
