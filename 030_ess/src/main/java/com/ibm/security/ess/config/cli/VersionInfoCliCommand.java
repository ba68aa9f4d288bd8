/*
 * A command-line command that prints version details read from a properties resource stored beside
 * this class. run calls getVersionInfo, which loads the resource and builds three key=value lines,
 * then prints them under a localized header. If the resource is missing or cannot be read, a
 * severe message is logged and AuthnSvcCliException is thrown.
 */
package com.ibm.security.ess.config.cli;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class VersionInfoCliCommand extends ICommand
{
    private static Logger LOG = Logger.getLogger(VersionInfoCliCommand.class.getName());

    public VersionInfoCliCommand()
    {
        // Limits the command to the "appserver" profile type and lists no required parameters.
        supportedProfileTypes = new String[]{"appserver"};
        requiredParams = new String[0];
        LONG_HELP_MESSAGE_ID = "CLI_VERSIONINFO_LONG_HELP";
        SHORT_HELP_MESSAGE_ID = "CLI_VERSIONINFO_SHORT_HELP";
    }

    private String getVersionInfo() throws AuthnSvcCliException
    {
        Properties versionInfoProps = new Properties();
        // A relative resource name resolves against this class's package on the classpath, and
        // null is returned when it is not found.
        InputStream versionPropStream = VersionInfoCliCommand.class
                .getResourceAsStream("authnsvccli_versioninfo.properties");

        if (null == versionPropStream)
        {
            String msg = CLI_BUNDLE.getString("VERSIONINFO_NOT_AVAILABLE");
            LOG.severe(msg);
            throw new AuthnSvcCliException(msg);
        }

        try
        {
            versionInfoProps.load(versionPropStream);
            // A key missing from the file prints as "null", because getProperty returns null and
            // StringBuilder appends that text. The last line has no trailing newline.
            return new StringBuilder()
                    .append("authnsvc.impl.version")
                    .append("=")
                    .append(versionInfoProps
                            .getProperty("authnsvc.impl.version"))
                    .append("\n")
                    .append("jazzsm.authnsvc.version")
                    .append("=")
                    .append(versionInfoProps
                            .getProperty("jazzsm.authnsvc.version"))
                    .append("\n")
                    .append("jazzsm.authnsvc.buildlevel")
                    .append("=")
                    .append(versionInfoProps
                            .getProperty("jazzsm.authnsvc.buildlevel"))
                    .toString();
        }
        catch (IOException e)
        {
            String msg = CLI_BUNDLE.getString("VERSIONINFO_NOT_AVAILABLE");
            LOG.severe(msg);
            throw new AuthnSvcCliException(msg, e);
        }
        finally
        {
            // Close failures are ignored so they cannot replace the returned string or the
            // exception already being thrown.
            if (versionPropStream != null) {
                try {
                    versionPropStream.close();
                }
                catch (IOException ex) {}
            }
        }
    }

    @Override
    public int run(Properties configuration)
            throws AuthnSvcCliException, AuthnSvcCliInvalidParamException
    {
        if (LOG.isLoggable(Level.FINER)) LOG.entering("VersionInfoCliCommand", "run");
        int statusCode = SUCCESS;

        // A failure here propagates before anything is printed. Once the method returns normally,
        // the status is always SUCCESS.
        String versionInfoStr = getVersionInfo();
        String versionInfoHeader = CLI_BUNDLE.getString("VERSIONINFO_HEADER");
        System.out.println("\n" + versionInfoHeader + "\n" + versionInfoStr + "\n");

        if (LOG.isLoggable(Level.FINER)) LOG.exiting("VersionInfoCliCommand", "run", Integer.valueOf(statusCode));
        return statusCode;
    }
}
