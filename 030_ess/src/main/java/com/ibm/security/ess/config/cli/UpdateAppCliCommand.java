/*
 * Replaces the deployed TokenService application on a server with the contents of a given archive.
 * run checks that -appFileLocation exists and that -serverLocation is a directory, then sets the
 * two config system properties when they are unset. It proceeds only when the application is
 * already present and the service is configured, and throws otherwise. The update deletes the
 * existing apps/TokenService.war path and then extracts the archive into the apps directory.
 */
package com.ibm.security.ess.config.cli;

import java.io.File;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

@SuppressWarnings("nls")
public class UpdateAppCliCommand extends ICommand {

    private static Logger LOG = Logger.getLogger(UpdateAppCliCommand.class.getName());

    public UpdateAppCliCommand() {
        super();
        requiredParams = new String[] { "-profileType", "-appFileLocation", "-serverLocation" };
        LONG_HELP_MESSAGE_ID = "CLI_UPDATEAPP_LONG_HELP";
        SHORT_HELP_MESSAGE_ID = "CLI_UPDATEAPP_SHORT_HELP";
    }

    @Override
    public int run(Properties props) throws AuthnSvcCliInvalidParamException, AuthnSvcCliException {
        if (LOG.isLoggable(Level.FINER)) {
            LOG.entering("UpdateAppCliCommand", "run");
        }

        String appFileLocation = props.getProperty("-appFileLocation");
        String serverLocation = props.getProperty("-serverLocation");

        File appFile = new File(appFileLocation);
        // Only existence is tested; unlike the LTPA properties check, no file name suffix is
        // required.
        if (!appFile.exists()) {
            String message = MessageFormat.format(CLI_BUNDLE.getString("CLI_PARAMETER_INVALID"),
                    new Object[] { "-appFileLocation", appFileLocation });
            throw new AuthnSvcCliInvalidParamException(message);
        }

        File serverLocationFile = new File(serverLocation);
        if (!serverLocationFile.exists() || !serverLocationFile.isDirectory()) {
            String message = MessageFormat.format(CLI_BUNDLE.getString("CLI_PARAMETER_INVALID"),
                    new Object[] { "-serverLocation", serverLocation });
            throw new AuthnSvcCliInvalidParamException(message);
        }

        String appLocation = serverLocation + File.separatorChar + "apps";

        String warLocation = serverLocation + File.separatorChar + "apps" + File.separatorChar
                + "TokenService.war";
        String warName = "TokenService";
        // These need to be set before invoking the API in backend library.
        if (System.getProperty("com.ibm.security.ess.config.standalone") == null) {
            System.setProperty("com.ibm.security.ess.config.standalone", "false");
        }

        if (System.getProperty("com.ibm.security.ess.config.rootdir") == null) {
            System.setProperty("com.ibm.security.ess.config.rootdir", serverLocation);
        }

        // Check whether the war file is already present in the liberty profile folder structure
        boolean exists = false;
        boolean configurationFileLoaded = false;
        // Both checks run before either result is used. An AuthnSvcCliException from
        // applicationExists propagates out of run here, whereas the unconfig command logs and
        // ignores it.
        exists = AuthnSvcCliUtils.applicationExists(serverLocation);
        configurationFileLoaded = AuthnSvcCliUtils.isESSConfigured();

        if (exists && configurationFileLoaded) {
            // The old application is deleted before extraction, so files missing from the new
            // archive do not remain alongside the new ones.
            AuthnSvcCliUtils.deleteDirectory(warLocation);
            if (LOG.isLoggable(Level.FINE))
                LOG.fine("Deleted War file");

            // Extraction targets the apps directory rather than warLocation, so the entry paths
            // inside the archive decide where the new application ends up.
            AuthnSvcCliUtils.unzipfile(appFileLocation, appLocation);
            if (LOG.isLoggable(Level.FINE))
                LOG.fine("Unzip War file to apps Directory");
        } else {
            // One message covers both failure cases: the application is missing, or the service is
            // not configured.
            String msg = CLI_BUNDLE.getString("CLI_UPDATEAPPCOMMAND_FAILED");
            throw new AuthnSvcCliException(msg);
        }

        if (LOG.isLoggable(Level.FINER))
            LOG.exiting("UpdateAppCliCommand", "run");
        return SUCCESS;
    }

}
