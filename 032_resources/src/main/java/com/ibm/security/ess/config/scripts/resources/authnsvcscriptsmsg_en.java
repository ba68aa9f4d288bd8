/*
 * Supplies English text for the authentication service's Jython administration scripts through the
 * standard ResourceBundle lookup: a caller asks the bundle for a key and gets back either a
 * multi-line usage text or a one-line message that starts with its message identifier. The public
 * String constants name those keys, each holding its own name, so a script can refer to a key
 * through a constant rather than a bare literal. ListResourceBundle calls getContents on the first
 * lookup and builds its internal map from the key/value pairs in CONTENTS; the class keeps no
 * other state. Texts with {0}-style placeholders come back unformatted, and the caller fills them,
 * for example with java.text.MessageFormat.
 */
package com.ibm.security.ess.config.scripts.resources;

import java.util.ListResourceBundle;

/**
 * Resources for the Authentication Service configuration scripts.
 */
public class authnsvcscriptsmsg_en extends ListResourceBundle {
    
    /**
     * A notice kept as a constant; it is not one of the CONTENTS pairs, so getString or getObject
     * on this bundle can never return it by key.
     */
    public static final String COPYRIGHT =
            "Licensed Materials - Property of IBM TIVO-CAR (c) Copyright " +
            "International Business Machines Corp. 2012 " +
            "All Rights Reserved. " +
            "U.S. Government Users Restricted Rights - Use, duplication or " +
            "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    /**
     * Fully qualified name of this class, _en suffix included. Passed to ResourceBundle.getBundle
     * as a base name, it resolves to this class whatever the default locale is, because the
     * candidate chain ends at the base name itself. A base name without _en would instead be
     * resolved per locale.
     */
    public static final String CLASS_NAME =
            "com.ibm.security.ess.config.scripts.resources.authnsvcscriptsmsg_en";

    // message keys
    public static final String configureauthnsvc_help = "configureauthnsvc_help";
    /**
     * Key for the usage text of the configureESSLTPAKeys.py script. The help keys in this group
     * and the two migration help keys further down map to texts with no placeholders, so a caller
     * can print them straight from getString without any formatting step.
     */
    public static final String configureessltpakeys_help = "configureessltpakeys_help";
    public static final String restartauthnsvc_help = "restartauthnsvc_help";
    public static final String unconfigureauthnsvc_help = "unconfigureauthnsvc_help";
    public static final String setauthnsvcroleall_help = "setauthnsvcroleall_help";
    public static final String updateauthnsvc_help = "updateauthnsvc_help";
    /**
     * The text for this key contains doubled apostrophes. MessageFormat turns each pair into a
     * single apostrophe, but printing the getString result directly shows both characters.
     */
    public static final String backupauthnsvcconfig_help = "backupauthnsvcconfig_help";
    /**
     * From this key through exceptionInfo, each key maps to a one-line text whose first token is a
     * message identifier. Because the identifier is part of the returned string, a caller that
     * logs the text needs no second lookup to report it.
     */
    public static final String successMessage = "successMessage";
    /**
     * The text for this key has no placeholder, so a caller can only report that loading failed,
     * not which class or jar was involved.
     */
    public static final String cannotLoadMessages = "cannotLoadMessages";
    /**
     * The text for this key takes one argument, and the wording treats {0} as the message that
     * could not be resolved. Example: formatting with "invalidKey" gives "CTGES2242W  The script
     * could not get the message invalidKey." with the two spaces kept.
     */
    public static final String cannotResolveMessage = "cannotResolveMessage";
    /**
     * This key and the next report that configuration or installation is already present, and
     * their identifiers end in I. The three keys after them report failures of
     * configureAuthnSvc.py, and their identifiers end in E. None of the five takes an argument.
     */
    public static final String configureauthnsvcalreadyconfigured = "configureauthnsvcalreadyconfigured";
    public static final String configureauthnsvcalreadyinstalled = "configureauthnsvcalreadyinstalled";
    /**
     * The text for this key names AdminConfig.getid as the call that found no node. The node name
     * is not a placeholder, so the text cannot say which node was looked up.
     */
    public static final String configureauthnsvcnodenotfound = "configureauthnsvcnodenotfound";
    public static final String configureauthnsvc_configFailed = "configureauthnsvc_configFailed";
    public static final String configureauthnsvc_installFailed = "configureauthnsvc_installFailed";
    /**
     * The text for this key has no slot for the parameter name. missingSpecificParameters, further
     * down, is the variant whose {0} carries the name of the missing parameter.
     */
    public static final String missingParameters = "missingParameters";
    public static final String configureessltpakeys_failed = "configureessltpakeys_failed";
    /**
     * The nine backupAuthnSvcConfig.py keys from here to noauthnsvcconfig split by direction. The
     * first three cover import failures: missing file, ZipInputStream open, and unzip. The next
     * five cover export failures: file exists, create fails, create throws, ZipOutputStream open,
     * and writing. The last one applies to both directions. None of them has a slot for exception
     * detail; exceptionInfo is the text in this bundle that carries one.
     */
    public static final String backupauthnsvcconfig_nozipfile = "backupauthnsvcconfig_nozipfile";
    public static final String backupauthnsvcconfig_zisexception = "backupauthnsvcconfig_zisexception";
    public static final String backupauthnsvcconfig_unzipexception = "backupauthnsvcconfig_unzipexception";
    public static final String backupauthnsvcconfig_expfileexists = "backupauthnsvcconfig_expfileexists";
    public static final String backupauthnsvcconfig_expfilecreatefail = "backupauthnsvcconfig_expfilecreatefail";
    public static final String backupauthnsvcconfig_expfilecreateexception = "backupauthnsvcconfig_expfilecreateexception";
    public static final String backupauthnsvcconfig_zosexception = "backupauthnsvcconfig_zosexception";
    public static final String backupauthnsvcconfig_zipexception = "backupauthnsvcconfig_zipexception";
    /**
     * The text for this key says the configuration itself does not exist, as opposed to the zip
     * file. invalidZipFilePath and nozipfile are the texts about a missing file.
     */
    public static final String backupauthnsvcconfig_noauthnsvcconfig = "backupauthnsvcconfig_noauthnsvcconfig";
    /**
     * This key and the next describe restart failures with no placeholders. failedtorestart,
     * further down, is the variant that names the application, the target and the exception.
     */
    public static final String restartauthnsvc_getCellExcept = "restartauthnsvc_getCellExcept";
    public static final String restartauthnsvc_failed = "restartauthnsvc_failed";
    public static final String exceptionInfo = "exceptionInfo";
    /**
     * Usage text for the pre-upgrade script. Unlike the earlier help texts, its last line has no
     * trailing newline, so whatever the caller prints next follows on the same line.
     */
    public static final String servicepreupgrade_help = "servicepreupgrade_help";
    /**
     * Usage text for the post-upgrade script. It lists setup, commit, cancel and finalize as the
     * -operation values; invalidOperation is the message text for any other value.
     */
    public static final String servicepostupgrade_help = "servicepostupgrade_help";
    /**
     * The text for this key takes one argument, the parameter name. Example: formatting with
     * "-backupDir" gives "...failed because of a missing parameter -backupDir in the script
     * invocation."
     */
    public static final String missingSpecificParameters = "missingSpecificParameters";
    /**
     * This key and the next form a failure/success pair for parameter validation. Neither takes an
     * argument, so the failure text does not name the variable that could not be set.
     */
    public static final String validationParamFailed = "validationParamFailed";
    public static final String validationParamSucceed = "validationParamSucceed";
    /**
     * The text for this key takes one argument, the rejected operation value. Example: formatting
     * with "rollback" gives "...failed because invalid value, rollback, passed in -operation
     * parameter."
     */
    public static final String invalidOperation = "invalidOperation";
    /**
     * The text for this key takes one argument, the unrecognised parameter. Example: formatting
     * with "-foo" gives "...because an invalid parameter -foo is passed in the script invocation."
     */
    public static final String wrongParameters = "wrongParameters";
    /**
     * The text for this key takes one argument, the directory path the script checked. Example:
     * formatting with "/tmp/bk" gives "...the backup directory /tmp/bk provided as a parameter
     * does not exists."
     */
    public static final String invalidBackupDir = "invalidBackupDir";
    /**
     * A generic failure text with no placeholder and no script name, unlike the more specific E
     * messages around it.
     */
    public static final String failureMessage = "failureMessage";
    /**
     * The text for this key takes two arguments, the setting name in {0} and the rejected value in
     * {1}, each wrapped in literal double quotes produced by the escaped \" sequences. Example:
     * arguments "-operation" and "x" give ...for "-operation": "x" is not valid.
     */
    public static final String invalidValue = "invalidValue";
    /**
     * The text for this key takes one argument, the application name, which appears inside literal
     * double quotes. Example: "authnsvc_ctges" gives ...because application "authnsvc_ctges" is
     * not installed on the server.
     */
    public static final String applicationNotInstalled = "applicationNotInstalled";
    /**
     * The text for this key takes three arguments in a fixed order: {0} the application, {1} where
     * the restart was attempted, and {2} the exception text. Swapping the argument order changes
     * the wording without any error, because MessageFormat only substitutes by index.
     */
    public static final String failedtorestart = "failedtorestart";
    /**
     * The text for this key takes one argument, the action value that was not recognised. The
     * backup help text lists import and export as the accepted actions.
     */
    public static final String invalidAction = "invalidAction";
    /**
     * The text for this key takes one argument, the zip path. Unlike
     * backupauthnsvcconfig_nozipfile, it names the path that was checked.
     */
    public static final String invalidZipFilePath = "invalidZipFilePath";
    
    /* @formatter:off */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy. ListResourceBundle calls this method
        // while building its lookup map on the first getObject or getString, and keeps that map,
        // so lookups read the values captured at that point.
        return CONTENTS;
    }
    /**
     * Holds the key/value pairs as two-element rows, key first. ListResourceBundle requires String
     * keys and non-null values; a null or a non-String key in a row fails when the map is built.
     * If a key appeared twice, the later row would replace the earlier one in the map. Each key
     * string here equals one of the public constants above, so lookups by constant and by literal
     * give the same text. The field is declared after getContents without harm, because static
     * initialization finishes before any instance can call it.
     */
    private static final Object[][] CONTENTS = {
        
        // help information
        {"configureauthnsvc_help",
            "\n\n" +
            "configureAuthnSvc.py\n" +
            "---------------\n" +
            "A script to configure the Authentication Service after installation.\n" +
            "Installation of the Authentication Service must have performed the following prerequisite actions:\n" +
            "- installed com.ibm.security.ess.server_config.jar into WebSphere plugins, and\n" +
            "- run the WebSphere OsgiCfgInit command.\n" +
            "\n" +
            "Format:\n" +
            "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) " +
             "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython " +
             "-f (install location)/bin/configureAuthnSvc.py --help\n" +
            "\n" +
            "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) " +
             "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython " +
             "-f (install location)/bin/configureAuthnSvc.py (node name) (server name) (IBMESSAuthnSvc.ear location) (targetList)\n" +
            "\n" +
            "Example:\n" +
            "wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/JazzSM/security/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/JazzSM/security/bin/configureAuthnSvc.py Node01 server1 c:/Progra~1/IBM/JazzSM/security/InstallableApps/IBMESSAuthnSvc.ear\n" +
            "\n" +
            "where:\n" +
            "\t(profile location) is the path to the WebSphere profile\n" +
            "\t(install location) is where the Security component has been installed\n" +
            "\t(node name) is the name of the WebSphere node\n" +
            "\t\t for example: TIPNode or Node01\n" +
            "\t(server name) is the name of the WebSphere server\n" +
            "\t\t for example: server1\n" +
            "\t(IBMESSAuthnSvc.ear location) is the full file path to the IBMESSAuthnSvc.ear file. For example:\n" +
            "\t(targetList) is the list of targets in case of WAS ND deployment type. For example:cell=cell01,node=node01,server=server1+cell=cell01,cluster=cluster01\n" +
            "\t\t- /opt/ibm/jazzsm/security/installableApps/IBMESSAuthnSvc.ear\n" +
            "\t\t- c:/Progra~1/IBM/JazzSM/security/installableApps/IBMESSAuthnSvc.ear\n"
        },

        
        // help information
        {"configureessltpakeys_help",
            "\n\n" +
            "configureESSLTPAKeys.py\n" +
            "-----------------------\n" +
            "A script to configure the Authentication Service LTPA Keys after installation.\n" +
            "\n" +
            "Format:\n" +
            "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) " +
             "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython " +
             "-f (install location)/bin/configureESSLTPAKeys.py --help\n" +
            "\n" +
            "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) " +
             "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython " +
             "-f (install location)/bin/configureESSLTPAKeys.py (keyfile pathname) (keyfile password)\n" +
            "\n" +
            "Example:\n" +
            "wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/JazzSM/security/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/JazzSM/security/bin/configureESSLTPAKeys.py c:/tmp/tmpltpakeys tmppassword\n" +
            "\n" +
            "where:\n" +
            "\t(profile location) is the path to the WebSphere profile.\n" +
            "\t(install location) is where the Security component has been installed\n" +
            "\t(keyfile pathname) is the full file pathname to store LTPA Keys.\n" +
            "\t\tAfter the operation, this file can can be used to propagate " +
            "\t\tthe LTPA Keys to other WebSphere servers if desired.\n" +
            "\t\t for example: (install location)/temp/ltpakeys.txt\n" +
            "\t(keyfile password) is the password to encrypt the LTPA Keys.\n" 
        },

        
        // help information
        {"restartauthnsvc_help",
            "\n\n" +
            "restartAuthnSvc.py\n" +
            "------------------\n" +
            "A script to restart the Authentication Service after configuration changes.\n" +
            "\n" +
            "Format:\n" +
            "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) " +
             "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython " +
             "-f (install location)/bin/restartAuthnSvc.py --help\n" +
            "\n" +
            "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) " +
             "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython " +
             "-f (install location)/bin/restartAuthnSvc.py\n" +
            "\n" +
            "where:\n" +
            "\t(profile location) is the path to the WebSphere profile.\n" +
            "\t(install location) is where the Security component has been installed\n" 
        },

        // help information
        {"unconfigureauthnsvc_help",
            "\n\n" +
            "unconfigureAuthnSvc.py\n" +
            "-----------------\n" +
            "A script to unconfigure and uninstall the Authentication Service authnsvc_ctges from the application server.\n" +
            "\n" +
            "Format:\n" +
            "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) " +
             "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython " +
             "-f (install location)/bin/unconfigureAuthnSvc.py --help\n" +
            "\n" +
            "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) " +
             "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython " +
             "-f (install location)/bin/unconfigureAuthnSvc.py [-configOnly] [-migrationOnly]\n" +
            "\n" +
            "where:\n" +
            "\t(profile location) is the path to the WebSphere profile.\n" +
            "\t(install location) is where the Security component has been installed\n" +
            "\t(configOnly) its an optional parameter. It will delete only the config files of Authentication Service. It\n" +
            "\t will not uninstall the Authentication Service authnsvc_ctges from the application server.\n" +
            "\t(migrationOnly) its an optional paramter, It uninstalls the Authentication Service authnsvc_ctges from the application server only if it is available.\n" +
            "\t The call does not fail if the Authentication Service authnsvc_ctges is not available.\n"
        },

        // help information
        {"setauthnsvcroleall_help",
            "\n\n" +
            "setAuthnSvcRoleAll.py\n" +
            "---------------------\n" +
            "A script to set the Authentication Service TrustClientRole to allow access to all authenticated users.\n" +
            "\n" +
            "Format:\n" +
            "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) " +
             "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython " +
             "-f (install location)/bin/setAuthnSvcRoleAll.py --help\n" +
            "\n" +
            "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) " +
             "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython " +
             "-f (install location)/bin/setAuthnSvcRoleAll.py\n" +
            "\n" +
            "where:\n" +
            "\t(profile location) is the path to the WebSphere profile.\n" +
            "\t(install location) is where the Security component has been installed\n" 
        },

        // help information
        {"updateauthnsvc_help",
            "\n\n" +
            "updateAuthnSvc.py\n" +
            "-----------------\n" +
            "A script to update the Authentication Service after installation of a new version.\n" +
            "Installation of the Authentication Service must have performed the following prerequisite actions:\n" +
            "- updated the com.ibm.security.ess.server_config.jar in WebSphere plugins, and\n" +
            "- run the WebSphere OsgiCfgInit command.\n" +
            "\n" +
            "Format:\n" +
            "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) " +
             "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython " +
             "-f (install location)/bin/updateAuthnSvc.py --help\n" +
            "\n" +
            "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) " +
             "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython " +
             "-f (install location)/bin/updateAuthnSvc.py (node name) (server name) (installed application location) (targetList)\n" +
            "\n" +
            "where:\n" +
            "\t(profile location) is the path to the WebSphere profile\n" +
            "\t(install location) is where the Security component has been installed\n" +
            "\t(node name) is the name of the WebSphere node\n" +
            "\t\t for example: TIPNode or Node01\n" +
            "\t(server name) is the name of the WebSphere server\n" +
            "\t\t for example: server1\n" +
            "\t(installed application location) is the location of the unzipped " +
            "\t\t\t\t authnsvc_ctges.ear application. For example:\n" +
            "\t\t- /opt/ibm/jazzsm/security/installableApps/IBMESSAuthnSvc.ear\n" +
            "\t\t- c:/Progra~1/IBM/JazzSM/security/installableApps/IBMESSAuthnSvc.ear\n" +
            "\t(targetList) is the list of targets in case of WAS ND deployment type.\n" +
            "\t\tFor example:cell=cell01,node=node01,server=server1+cell=cell01,cluster=cluster01\n"
        },

        {"backupauthnsvcconfig_help",
            "\n\n" +
            "backupAuthnSvcConfig.py\n" +
            "-----------------------\n" +
            "A script to export or import Authentication Service configuration.\n" +
            "This script can be used for migration of configuration between Authentication Service\n" +
            "instances, or for backup and restore of the configuration for the current instance.\n" +
            "\n" +
            "Always run the backupAuthnSvcConfig.py using the wsadmin command executed from the\n" +
            "bin directory of the WebSphere profile that you want to export from or import to.\n" +
            "\n" +
            "If you are migrating from TIP 2.x, you can use the output from TIP''s\n" +
            "tipcli.(bat|sh) Export --includePlugins ESSServerExportPlugin\n" +
            "command as the backupAuthnSvcConfig.py import zip file after you''ve\n" +
            "finished with the initial configuration of the newer Authentication Service. If, NoESSCheck, an optional parameter is passed then wsadmin will skip checking for configuration\n" +
            "\n" +
            "status of Authentication Service.\n" +
            "\n"+
            "Format:\n" +
            "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password)\n" +
             "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f\n" +
             "(install location)/bin/backupAuthnSvcConfig.py --help\n" +
            "\n" +
            "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password)\n" +
             "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython\n" +
             "-f (install location)/bin/backupAuthnSvcConfig.py (import/export) (config zipfile location) [NoESSCheck]\n" +
            "\n" +
            "Example:\n" +
            "wsadmin.bat -username adminid -password adminpw\n" +
            "-wsadmin_classpath c:/Progra~1/IBM/JazzSM/security/lib/authnsvcscriptmsg.jar\n" +
            "-lang jython -f c:/Progra~1/IBM/JazzSM/security/bin/backupAuthnSvcConfig.py\n" +
            "import c:/Progra~1/IBM/JazzSM/security/etc/AuthnSvcConfig_20120822.zip NoESSCheck\n" +
            "\n" +
            "where:\n" +
            "\t(profile location) is the path to the WebSphere profile\n" +
            "\t(install location) is where the Security component has been installed\n" +
            "\t(import/export) identifies whether to export to or import from the file\n" +
            "\t(config zipfile location) is the full file path to a file which holds\n" +
            "\t(NoESSCheck) it will disable Authentication Service configuration check.\n" +
            "\t\tor will hold the exported Authentication Service configuration.\n"
        },

        // success/failure messages
        {"successMessage","CTGES2240I Command completed successfully."},
        {"cannotLoadMessages","CTGES2241W The script could not load the message class from the .jar file."},
        {"cannotResolveMessage","CTGES2242W  The script could not get the message {0}."},
        {"configureauthnsvcalreadyconfigured","CTGES2243I configureAuthnSvc.py - The Authentication Service is already configured."},
        {"configureauthnsvcalreadyinstalled","CTGES2244I configureAuthnSvc.py - The Authentication Service authnsvc_ctges is already installed."},
        {"configureauthnsvcnodenotfound","CTGES2245E configureAuthnSvc.py - Cannot install Authentication Service authnsvc_ctges because AdminConfig.getid could not locate the node."},
        {"configureauthnsvc_configFailed","CTGES2246E configureAuthnSvc.py - Authentication Service configureESS failed."},
        {"configureauthnsvc_installFailed","CTGES2247E configureAuthnSvc.py - Authentication Service authnsvc_ctges.ear installation failed."},
        {"missingParameters","CTGES2248E Error: Missing parameters in the script invocation."},
        {"configureessltpakeys_failed","CTGES2249E configureESSLTPAKeys.py - Authentication Service AdminTask configureESSLTPAKeys failed."},
        {"backupauthnsvcconfig_nozipfile","CTGES2250E backupAuthnSvcConfig.py - Cannot import configuration because the zip file does not exist."},
        {"backupauthnsvcconfig_zisexception","CTGES2251E backupAuthnSvcConfig.py - Cannot import configuration because the import zip file could not be opened as a ZipInputStream."},
        {"backupauthnsvcconfig_unzipexception","CTGES2252E backupAuthnSvcConfig.py - Failed to import the Authentication Service configuration because of an exception encountered while unzipping the input file."},
        {"backupauthnsvcconfig_expfileexists","CTGES2253E backupAuthnSvcConfig.py - Failed to export the Authentication Service configuration because the specified file already exists."},
        {"backupauthnsvcconfig_expfilecreatefail","CTGES2254E backupAuthnSvcConfig.py - Failed to export the Authentication Service configuration because the specified file could not be created."},
        {"backupauthnsvcconfig_expfilecreateexception","CTGES2255E backupAuthnSvcConfig.py - Failed to export the Authentication Service configuration because the specified file could not be created due to an exception."},
        {"backupauthnsvcconfig_zosexception","CTGES2256E backupAuthnSvcConfig.py - Cannot export configuration because the export zip file could not be opened as a ZipOutputStream."},
        {"backupauthnsvcconfig_zipexception","CTGES2257E backupAuthnSvcConfig.py - Failed to export the Authentication Service configuration because of an exception encountered storing ziped data to the export file."},
        {"backupauthnsvcconfig_noauthnsvcconfig","CTGES2258E backupAuthnSvcConfig.py - Failed because the Authentication Service configuration does not exist."},
        {"restartauthnsvc_getCellExcept","CTGES2259E Cannot start the Authentication Service authnsvc_ctges due to AdminControl.getCell exception."},
        {"restartauthnsvc_failed","CTGES2260E Cannot restart the Authentication Service authnsvc_ctges application."},
        {"exceptionInfo","CTGES2261I  The script encountered an exception: {0}."},
         // help information
        {"servicepreupgrade_help",
            "\n\n" +
            "ServicePreUpgrade.bat|sh\n" +
            "---------------\n" +
            "A script to perform pre upgrade operation while migrating the JazzSM Security Service.\n" +
            "Format:\n" +
            "(JazzSMHome)/security/bin/ServicePreUpgrade.(sh|bat) -username (username) -password (password) -migrationProps (property file) -backupDir (location of BackupDir)\n" +
            "\n" +
            "Example:\n" +
            "ServicePreUpgrade.bat -username adminid -password adminpw -migrationProps c:/Progra~1/IBM/JazzSM/security/migration.properties -backupDir c:/Progra~1/IBM/JazzSM/migration/security\n" +
            "\n" +
            "where:\n" +
            "\t(migrationProps) is the property file which contain all the properties require for migration.\n" +
            "\t\t for example : migration.properties. " +
            "\t(backupDir) is the location where the relevent files will be backed up.\n" +
            "\t\t for example : c:/Progra~1/IBM/JazzSM/migration/security"
        },
        // help information
        {"servicepostupgrade_help",
            "\n\n" +
            "ServicePostUpgrade.bat|sh\n" +
            "---------------\n" +
            "A script to perform post upgrade operation while migrating the JazzSM Security Service.\n" +
            "Format:\n" +
            "(JazzSMHome)/security/bin/ServicePostUpgrade.(sh|bat) -operation (setup|commit|cancel|finalize) -username (username) -password (password) -migrationProps (property file) -backupDir (location of BackupDir)\n" +
            "\n" +
            "Example:\n" +
            "ServicePostUpgrade.bat -operation setup -username adminid -password adminpw -migrationProps c:/Progra~1/IBM/JazzSM/security/migration.properties -backupDir c:/Progra~1/IBM/JazzSM/migration/security\n" +
            "\n" +
            "where:\n" +
            "\t(operation) is the name of the operational step need to be performed during post migration operation. " +
            "\t\t It needs to be one of the setup, commit, cancel or finalize values. " +
            "\t(migrationProps) is the property file which contain all the properties require for migration.\n" +
            "\t\t for example : migration.properties. " +
            "\t(backupDir) is the location from where backup files will be read during migration.\n" +
            "\t\t for example : c:/Progra~1/IBM/JazzSM/migration/security"
        }, 
        {"missingSpecificParameters","CTGES2264E  JazzSM Security migration scripts, either ServicePreUpgrade.bat or ServicePostUpgrade.bat, was invoked and it failed because of a missing parameter {0} in the script invocation."},
        {"validationParamFailed","CTGES2265E JazzSM Security migration scripts, either ServicePreUpgrade.bat or ServicePostUpgrade.bat, was invoked and it failed to set enviornment variables during parameter validation operation."},
        {"validationParamSucceed","CTGES2266I Parameter validation operation completed successfully."},
        {"invalidOperation","CTGES2267E  ServicePostUpgrade.bat was invoked and it failed because invalid value, {0}, passed in -operation parameter."},
        {"wrongParameters","CTGES2268E  JazzSM Security migration scripts, either ServicePreUpgrade.bat or ServicePostUpgrade.bat, was invoked and it failed because an invalid parameter {0} is passed in the script invocation."},
        {"invalidBackupDir","CTGES2269E  JazzSM Security migration scripts, either ServicePreUpgrade.bat or ServicePostUpgrade.bat, was invoked and it failed because the backup directory {0} provided as a parameter does not exists."},       
        {"failureMessage","CTGES2270E The JazzSM Security Service script invocation failed."}   ,
        {"invalidValue","CTGES2271E  The JazzSM Security services command failed to because the value provided for \"{0}\": \"{1}\" is not valid"},
        {"applicationNotInstalled","CTGES2272E  The JazzSM Security services command failed to because application \"{0}\" is not installed on the server"},
        {"failedtorestart","CTGES2273E  The JazzSM Security services restartAuthnSvc.py failed to restart application \"{0}\" on \"{1}\" because of of the exception: \"{2}\" "},
        {"invalidAction","CTGES2274E  The JazzSM Security Services backupAuthnSvcConfig.py script failed to execute because the action value \"{0}\" passed is not recognized."},
        {"invalidZipFilePath","CTGES2275E  The JazzSM Security Services backupAuthnSvcConfig.py failed to execute. The zip file path \"{0}\" does not exists."},

    };
    /* @formatter:on */
}
