/*
 * Applies LTPA settings from a properties file to a server's authentication service configuration.
 * run checks that the file exists and has a .properties suffix, then reads and verifies its
 * values. It checks the -serverLocation directory and sets the two com.ibm.security.ess.config
 * system properties if they are not already set. Only after confirming the service is configured
 * does it pass the properties to AuthnSvcCliUtils.setLTPAConfigProperties.
 */
package com.ibm.security.ess.config.cli;

import java.io.File;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

@SuppressWarnings("nls")
public class SetLTPACfgCliCommand extends ICommand {

    private static Logger LOG = Logger.getLogger(SetLTPACfgCliCommand.class.getName());

    public SetLTPACfgCliCommand() {
        super();
        requiredParams = new String[] { "-profileType", "-ltpaPropertiesFileLocation", "-serverLocation" };
        LONG_HELP_MESSAGE_ID = "CLI_SETLTPA_LONG_HELP";
        SHORT_HELP_MESSAGE_ID = "CLI_SETLTPA_SHORT_HELP";
    }

    @Override
    public int run(Properties props) throws AuthnSvcCliException, AuthnSvcCliInvalidParamException {

        if (LOG.isLoggable(Level.FINER)) {
            LOG.entering("SetLTPACfgCliCommand", "run");
        }

        Properties ltpaProps;
        String ltpaPropertiesFileLocation = props.getProperty("-ltpaPropertiesFileLocation");
        String serverLocation = props.getProperty("-serverLocation");

        File ltpaPropertiesFileLocationFile = new File(ltpaPropertiesFileLocation);
        // The suffix test runs on the path string and is case-sensitive, so a file named
        // ltpa.PROPERTIES is rejected even if it exists.
        if (!ltpaPropertiesFileLocationFile.exists()
                || !ltpaPropertiesFileLocation.endsWith(".properties")) {
            String message = MessageFormat.format(CLI_BUNDLE.getString("CLI_PARAMETER_INVALID"),
                    new Object[] { "-ltpaPropertiesFileLocation", ltpaPropertiesFileLocation });
            throw new AuthnSvcCliInvalidParamException(message);
        } else {
            // The properties file is read and verified before -serverLocation is checked, so a bad
            // properties file is reported ahead of a bad server path.
            ltpaProps = AuthnSvcCliUtils.readPropertiesFile(ltpaPropertiesFileLocationFile);
            AuthnSvcCliUtils.verifyPropertiesValues(ltpaProps);
        }

        File serverLocationFile = new File(serverLocation);
        if (!serverLocationFile.exists() || !serverLocationFile.isDirectory()) {
            String message = MessageFormat.format(CLI_BUNDLE.getString("CLI_PARAMETER_INVALID"),
                    new Object[] { "-serverLocation", serverLocation });
            throw new AuthnSvcCliInvalidParamException(message);
        }

        // These need to be set before API calls.
        if (System.getProperty("com.ibm.security.ess.config.standalone") == null) {
            System.setProperty("com.ibm.security.ess.config.standalone", "false");
        }

        if (System.getProperty("com.ibm.security.ess.config.rootdir") == null) {
            System.setProperty("com.ibm.security.ess.config.rootdir", serverLocation);
        }

        // Check whether Security service is already configured
        if (!AuthnSvcCliUtils.isESSConfigured()) {
            String message = CLI_BUNDLE.getString("SECURITY_SERVICE_NOT_CONFIGURED");
            throw new AuthnSvcCliException(message);
        }
        // Invoke the backend API for setting the ltpa properties
        AuthnSvcCliUtils.setLTPAConfigProperties(ltpaProps);

        if (LOG.isLoggable(Level.FINER))
            LOG.exiting("SetLTPACfgCliCommand", "run");
        return SUCCESS;

    }

}
