package com.ibm.security.ess.config.cli;

import java.io.File;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *  ICommand class to invoke the backup command to make a zip file with the contents of the server's config/ibmess/authn directory.
 *
 * <br>
 * <i>This class is not part of any package exported outward</i>
 *
 */
public class BackupCfgCliCommand extends ICommand {
	
	/**
	 * Logger for the backup class
	 */
	private static Logger LOG = Logger.getLogger(BackupCfgCliCommand.class.getName());
	
	/**
	 * Sets the required parameters in the command arguments
	 */
	public BackupCfgCliCommand() {
		
		super();
		// doIt checks these before run. -tempDir is optional.
		requiredParams = new String[]{"-serverLocation" ,"-profileType", "-zipFileLocation"};
		LONG_HELP_MESSAGE_ID = "CLI_BACKUP_LONG_HELP";
		SHORT_HELP_MESSAGE_ID = "CLI_BACKUP_SHORT_HELP";
	}
	
	/**
	 * Backup Command will perform the backup of the installed ESS.
	 * Command: 
	 * 		backup -serverLocation <serverLocation> -profileType <profileType> -zipFileLocation <zipLocation> [-help]
	 * 
	 * @param arguments   
	 * @return SUCCESS upon success
	 * @throws AuthnSvcCliException
	 * @throws AuthnSvcCliInvalidParamException
	 */
	@Override
	public int run(Properties arguments) throws AuthnSvcCliException, AuthnSvcCliInvalidParamException {
		String METHOD_NAME = "run";
		
		if(LOG.isLoggable(Level.FINER)){
			LOG.entering("BackupCfgCliCommand", METHOD_NAME);
		}
		
		String backupZip = arguments.getProperty("-zipFileLocation");
		String tmpDir = arguments.getProperty("-tempDir");
		String serverFolder = arguments.getProperty("-serverLocation");
		
		File serverDir =new File(serverFolder);
		if(!serverDir.exists() || !serverDir.isDirectory()){
			String errTxt = MessageFormat.format(CLI_BUNDLE.getString("CLI_PARAMETER_INVALID"), "-serverLocation", serverFolder);
			throw new AuthnSvcCliInvalidParamException(errTxt);
		}	
		
		// Example: "/tmp/b.zip" gives "/tmp". A path with no separator gives the current
		// directory ".". "/b.zip" gives "", which fails
		// the exists check.
		int sepIdx = backupZip.lastIndexOf(File.separatorChar);
		String backupZipParent = sepIdx < 0 ? "." : backupZip.substring(0, sepIdx);
		File backupZipParentDir = new File(backupZipParent);
		if(!backupZipParentDir.exists() || !backupZipParentDir.isDirectory()){
			String errTxt = MessageFormat.format(CLI_BUNDLE.getString("CANT_CREATE_BACKUP_ZIP"), backupZipParent);
			throw new AuthnSvcCliInvalidParamException(errTxt);
		}
		
		File backZip = new File(backupZip);
		// An existing zip is never overwritten. This throws AuthnSvcCliException, so doIt returns
		// FAILED rather than INVALID_PARAM_VALUE.
		if(backZip.exists()){
			 String errTxt = CLI_BUNDLE.getString("BACKUP_ALREADY_EXISTS");
			 throw new AuthnSvcCliException(errTxt);	
		}
		
		// Only set when absent, so values given with -D take precedence. Both are set before
		// isESSConfigured is called.
		if(System.getProperty("com.ibm.security.ess.config.standalone")==null)
			System.setProperty("com.ibm.security.ess.config.standalone", "false");
		
		if(System.getProperty("com.ibm.security.ess.config.rootdir")==null)
			System.setProperty("com.ibm.security.ess.config.rootdir", serverFolder);
		
		if(!AuthnSvcCliUtils.isESSConfigured()){
			String errTxt = CLI_BUNDLE.getString("SECURITY_SERVICE_NOT_CONFIGURED");
			throw new AuthnSvcCliException(errTxt);
		}
		
		// The temporary directory is created after the parameters are checked.
		String tempLoc = AuthnSvcCliUtils.createTempDir(tmpDir);
		
		String ibmessFolder = serverFolder + File.separatorChar + "config" + File.separatorChar + "ibmess" + File.separatorChar + "authn";
		String earLocation = tempLoc + File.separatorChar + "ibmessauthn.zip";
		
		// This is a two-level archive: the authn directory is zipped first, and that single zip
		// becomes the content of the backup zip.
		try {
			AuthnSvcCliUtils.createZipFromDirectoryOrFileContents(earLocation, ibmessFolder);
			AuthnSvcCliUtils.createZipFromDirectoryOrFileContents(backupZip, earLocation);
			
			AuthnSvcCliUtils.deleteFile(earLocation);
		} finally {
			try {
				// A cleanup failure is only logged. The backup still returns SUCCESS.
				AuthnSvcCliUtils.deleteDirectory(tempLoc);
			} catch (AuthnSvcCliException e) {
				if(LOG.isLoggable(Level.FINE)){
					LOG.logp(Level.FINE, this.getClass().getName(), METHOD_NAME, e.getMessage(), e);
				}
			}
		}
		
		if(LOG.isLoggable(Level.FINER)){
			LOG.exiting("BackupCfgCliCommand", METHOD_NAME);
		}
		return SUCCESS;
	}
}
