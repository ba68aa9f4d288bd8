/*
 * Maps admin command names to implementation classes and builds command objects for the framework.
 * The constructor fills commandsTable by loading each implementation class by name. createCommand
 * and loadCommand look the requested name up and call, by reflection, the class's public
 * constructor taking CommandMetadata or CommandData respectively. Unknown names surface as
 * CommandNotFoundException, and so do reflective failures in createCommand, while loadCommand
 * reports those as CommandLoadException. The string constants are the command names used as table
 * keys and the parameter names that command classes pass to getParameter.
 */
package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandProvider;

import java.util.HashMap;

public class ESSAdminCommandProvider extends CommandProvider {
    private final String ESSAdminCommand_java_sourceCodeID = 
        ": @(#)58 1.7 ESSBASE/ws/code/ess.server.config/src/" +
        "com/ibm/security/ess/config/cmd/" +
        "ESSAdminCommandProvider.java, ess.server.config, ESSX.ESSBASE 10/02/08 10:03:37 @(#) $";
    protected static ESSLogger logger_ = ESSLogger.getLogger(ESSAdminCommandProvider.class);
    
    /**
     * Parameter-type list that finds the one-argument constructor taking CommandData, matching the
     * ESSAdminCommand(CommandData) constructors of the implementation classes.
     */
    private static final Class[] commandDataClass     = {
        CommandData.class
    };

    /**
     * Parameter-type list for the constructor taking CommandMetadata, used by createCommand.
     */
    private static final Class[] commandMetaDataClass = {
        CommandMetadata.class
    };

    // ess admin commands
    public static final String ESSADMIN_CREATEESSLTPAKEYS_CMD = "createESSLTPAKeys";
    /**
     * These command-name constants are the keys of commandsTable; a name must match what getName
     * returns on the framework's metadata or command data exactly, since HashMap lookup is
     * case-sensitive, or the lookup throws CommandNotFoundException.
     */
    public static final String ESSADMIN_IMPORTESSLTPAKEYS_CMD = "importESSLTPAKeys";
    public static final String ESSADMIN_EXPORTESSLTPAKEYS_CMD = "exportESSLTPAKeys";
    public static final String ESSADMIN_MODIFYESSLTPACONFIGURATION_CMD = "modifyESSLTPAConfiguration";
    public static final String ESSADMIN_SHOWESSLTPACONFIGURATION_CMD = "showESSLTPAConfiguration";
    public static final String ESSADMIN_CONFIGUREESS_CMD = "configureESS";
    public static final String ESSADMIN_UNCONFIGUREESS_CMD = "unconfigureESS";
    public static final String ESSADMIN_ISESSCONFIGURED_CMD = "isESSConfigured";
    
    public static final String ESSADMIN_ISESSCONFIGUREDLTPAKEYS_CMD = "isESSConfiguredLTPAKeys";
    
    public static final String ESSADMIN_CREATEESSSIGNER_CMD = "createESSSigner";
    public static final String ESSADMIN_IMPORTESSSIGNER_CMD = "importESSSigner";
    public static final String ESSADMIN_EXPORTESSSIGNER_CMD = "exportESSSigner";
    public static final String ESSADMIN_EXPORTESSSIGNERCERT_CMD = "exportESSSignerCert";
    public static final String ESSADMIN_SHOWESSWSFEDCONFIGURATION_CMD = "showESSWSFedConfiguration";
    public static final String ESSADMIN_MODIFYESSWSFEDCONFIGURATION_CMD = "modifyESSWSFedConfiguration";
    
    public static final String ESSADMIN_ISESSCONFIGUREDCVCLIENT_CMD = "isESSConfiguredCVClient";
    public static final String ESSADMIN_SHOWESSCVCLIENTCONFIGURATION_CMD = "showESSCVClientConfiguration";
    public static final String ESSADMIN_CONFIGUREESSCVCLIENT_CMD = "configureESSCVClient";

    // ess admin command parameters || options
    public static final String ESSADMIN_EXPIRATION_PARM = "expiration";
    /**
     * Parameter names like these are read with getParameter by the command classes; for example
     * configureESSCVClient reads protocol, host, port, httppath and the four trust store and key
     * store values defined below.
     */
    public static final String ESSADMIN_PASSWORD_PARM = "password";
    public static final String ESSADMIN_PATHNAME_PARM = "pathname";
    public static final String ESSADMIN_USEFIPS_PARM = "usefips";
    public static final String ESSADMIN_VERSION_PARM = "version";
    
    public static final String ESSADMIN_CERTALIAS_PARM = "certalias";
    public static final String ESSADMIN_DOMAIN_PARM = "domain";
    public static final String ESSADMIN_KEYALIAS_PARM = "keyalias";
    public static final String ESSADMIN_KEYPASSWORD_PARM = "keypassword";
    public static final String ESSADMIN_MAXAGE_PARM = "maxage";
    public static final String ESSADMIN_SECURE_PARM = "secure";
    
    public static final String ESSADMIN_PROTOCOL_PARM = "protocol";
    public static final String ESSADMIN_HOST_PARM = "host";
    public static final String ESSADMIN_PORT_PARM = "port";
    public static final String ESSADMIN_HTTPPATH_PARM = "httppath";
    public static final String ESSADMIN_TRUSTSTOREPATH_PARM = "truststorepath";
    public static final String ESSADMIN_TRUSTSTOREPASSWORD_PARM = "truststorepassword";
    public static final String ESSADMIN_KEYSTOREPATH_PARM = "keystorepath";
    public static final String ESSADMIN_KEYSTOREPASSWORD_PARM = "keystorepassword";

    /**
     * Name-to-Class table built once per provider instance; values are stored raw-typed and every
     * lookup casts them back to Class.
     */
    protected HashMap commandsTable = null;
    
    public ESSAdminCommandProvider() {
        // The capacity of 10 is only a sizing hint; the table grows to hold the 18 entries put
        // below.
        commandsTable = new HashMap(10);
        try {
            Class c;
            // ess admin commands 
            c = Class.forName("com.ibm.security.ess.config.cmd.ESSAdminCommand_createESSLTPAKeysCmdImpl");
            // Each class is resolved by its fully qualified name and its Class object stored under
            // the matching command name; a class that cannot be loaded throws
            // ClassNotFoundException, which jumps to the catch and skips every registration after
            // it.
            commandsTable.put(ESSADMIN_CREATEESSLTPAKEYS_CMD, c);
            c = Class.forName("com.ibm.security.ess.config.cmd.ESSAdminCommand_importESSLTPAKeysCmdImpl");
            commandsTable.put(ESSADMIN_IMPORTESSLTPAKEYS_CMD, c);
            c = Class.forName("com.ibm.security.ess.config.cmd.ESSAdminCommand_exportESSLTPAKeysCmdImpl");
            commandsTable.put(ESSADMIN_EXPORTESSLTPAKEYS_CMD, c);
            c = Class.forName("com.ibm.security.ess.config.cmd.ESSAdminCommand_modifyESSLTPAConfigurationCmdImpl");
            commandsTable.put(ESSADMIN_MODIFYESSLTPACONFIGURATION_CMD, c);
            c = Class.forName("com.ibm.security.ess.config.cmd.ESSAdminCommand_showESSLTPAConfigurationCmdImpl");
            commandsTable.put(ESSADMIN_SHOWESSLTPACONFIGURATION_CMD, c);
            c = Class.forName("com.ibm.security.ess.config.cmd.ESSAdminCommand_configureESSCmdImpl");
            commandsTable.put(ESSADMIN_CONFIGUREESS_CMD, c);
            c = Class.forName("com.ibm.security.ess.config.cmd.ESSAdminCommand_unconfigureESSCmdImpl");
            commandsTable.put(ESSADMIN_UNCONFIGUREESS_CMD, c);
            c = Class.forName("com.ibm.security.ess.config.cmd.ESSAdminCommand_isESSConfiguredCmdImpl");
            commandsTable.put(ESSADMIN_ISESSCONFIGURED_CMD, c);
            
            c = Class.forName("com.ibm.security.ess.config.cmd.ESSAdminCommand_isESSConfiguredLTPAKeysCmdImpl");
            commandsTable.put(ESSADMIN_ISESSCONFIGUREDLTPAKEYS_CMD, c);

            c = Class.forName("com.ibm.security.ess.config.cmd.ESSAdminCommand_createESSSignerCmdImpl");
            commandsTable.put(ESSADMIN_CREATEESSSIGNER_CMD, c);
            c = Class.forName("com.ibm.security.ess.config.cmd.ESSAdminCommand_importESSSignerCmdImpl");
            commandsTable.put(ESSADMIN_IMPORTESSSIGNER_CMD, c);
            c = Class.forName("com.ibm.security.ess.config.cmd.ESSAdminCommand_exportESSSignerCmdImpl");
            commandsTable.put(ESSADMIN_EXPORTESSSIGNER_CMD, c);
            c = Class.forName("com.ibm.security.ess.config.cmd.ESSAdminCommand_exportESSSignerCertCmdImpl");
            commandsTable.put(ESSADMIN_EXPORTESSSIGNERCERT_CMD, c);
            c = Class.forName("com.ibm.security.ess.config.cmd.ESSAdminCommand_showESSWSFedConfigurationCmdImpl");
            commandsTable.put(ESSADMIN_SHOWESSWSFEDCONFIGURATION_CMD, c);
            c = Class.forName("com.ibm.security.ess.config.cmd.ESSAdminCommand_modifyESSWSFedConfigurationCmdImpl");
            commandsTable.put(ESSADMIN_MODIFYESSWSFEDCONFIGURATION_CMD, c);     
            
            c = Class.forName("com.ibm.security.ess.config.cmd.ESSAdminCommand_isESSConfiguredCVClientCmdImpl");
            commandsTable.put(ESSADMIN_ISESSCONFIGUREDCVCLIENT_CMD, c);
            c = Class.forName("com.ibm.security.ess.config.cmd.ESSAdminCommand_showESSCVClientConfigurationCmdImpl");
            commandsTable.put(ESSADMIN_SHOWESSCVCLIENTCONFIGURATION_CMD, c);
            c = Class.forName("com.ibm.security.ess.config.cmd.ESSAdminCommand_configureESSCVClientCmdImpl");
            commandsTable.put(ESSADMIN_CONFIGUREESSCVCLIENT_CMD, c);

        } catch (ClassNotFoundException e) {
            // The exception is only logged, so the provider is still built with whatever entries
            // were added before the failure, and later names then fail at lookup with
            // CommandNotFoundException.
            logger_.error("ESSAdminCommandProvider<init>", e.getLocalizedMessage());
            e.printStackTrace();
        }
    }
    
    /**
     * Builds a command from its metadata: the name from getName selects a class in commandsTable
     * and that class's CommandMetadata constructor is invoked. For example the name
     * configureESSCVClient selects ESSAdminCommand_configureESSCVClientCmdImpl, whose constructor
     * chains through to ESSAdminCommand.
     */
    public AbstractAdminCommand createCommand(CommandMetadata commandMetaData)
        throws CommandNotFoundException
    {
        String methodName = "createCommand";
        logger_.entry(methodName, commandMetaData);
        
        String cmdHdlrName = commandMetaData.getName();

        Class cmdHdlr = (Class) commandsTable.get(cmdHdlrName);
        // An unknown name fails here, before any reflection is attempted.
        if (cmdHdlr == null) {
            throw new CommandNotFoundException(cmdHdlrName);
        }
        AbstractAdminCommand cmdToReturn = null;

        try {
            // The array holds the single constructor argument; getConstructor needs a public
            // constructor whose only parameter type is the one in commandMetaDataClass.
            Object args[] = {commandMetaData};
            // instantiate command implementation class
            cmdToReturn = ((AbstractAdminCommand) cmdHdlr.getConstructor(
                    commandMetaDataClass).newInstance(args));
        } catch (Exception e) {
            // Any reflective failure, such as a missing constructor, an abstract class or an
            // exception thrown by the constructor itself, is logged and reported as
            // CommandNotFoundException carrying the command name, the same exception as an unknown
            // name.
            logger_.error(methodName, e.getLocalizedMessage());
            throw new CommandNotFoundException(cmdHdlrName);
        }
        
        logger_.exit(methodName);
        return cmdToReturn;
    }

    /**
     * Rebuilds a command from CommandData using the same table lookup as createCommand, but
     * through the implementation's CommandData constructor.
     */
    public AbstractAdminCommand loadCommand(CommandData commandData)
        throws CommandNotFoundException, CommandLoadException
    {
        String methodName = "loadCommand";
        logger_.entry(methodName, commandData);
        
        String cmdHdlrName = commandData.getName();

        Class cmdHdlr = (Class) commandsTable.get(cmdHdlrName);
        if (cmdHdlr == null) {
            throw new CommandNotFoundException(cmdHdlrName);
        }
        AbstractAdminCommand cmdToReturn = null;

        try {
            Object args[] = {commandData};
            // instantiate command implementation class
            cmdToReturn = (AbstractAdminCommand) cmdHdlr.getConstructor(
                    commandDataClass).newInstance(args);
        } catch (Exception e) {
            logger_.error(methodName, e.getLocalizedMessage());
            // Unlike createCommand, a construction failure here is reported as
            // CommandLoadException wrapping the original exception, while an unknown name still
            // gives CommandNotFoundException.
            throw new CommandLoadException(e);
        }
        logger_.exit(methodName);
        return cmdToReturn;
    }
}
