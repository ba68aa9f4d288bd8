package com.ibm.security.ess.config.scripts.resources;

import java.util.ListResourceBundle;

/**
 * This class contains messages specific to the ESS configure and unconfigure Authentication Service scripts.
 */
public class authnsvcscriptsmsg_ar extends ListResourceBundle
{
    /**
     * Hook that ListResourceBundle uses to get the key/value rows. It loads each two-element row
     * into an internal map keyed on the first element. A null key or value in any row makes that
     * load throw NullPointerException, and a repeated key keeps the later row's value. A key that
     * has no row here is passed on to any parent bundle that getBundle attached. If no bundle in
     * the chain has the key, getString throws MissingResourceException.
     */
    @Override
    public Object[][] getContents()
    {
        // Hands back the shared static array itself, so every call returns the same reference. Row
        // order has no effect on lookup, because lookups go through the map keyed on each row's
        // first column.
        return contents;
    }

    public static final String COPYRIGHT = "\u0645\u0648\u0627\u062F \u0645\u0631\u062E\u0635\u0629 - \u0645\u0644\u0643\u064A\u0629 \u0644\u0634\u0631\u0643\u0629 IBM TIVO-CAR (c) \u062D\u0642\u0648\u0642 \u0627\u0644\u0646\u0634\u0631 \u0644\u0634\u0631\u0643\u0629 International Business Machines Corp. 2012 \u062C\u0645\u064A\u0639 \u0627\u0644\u062D\u0642\u0648\u0642 \u0645\u062D\u0641\u0648\u0638\u0629. \u062D\u0642\u0648\u0642 \u0645\u0642\u0635\u0648\u0631\u0629 \u0639\u0644\u0649 \u0645\u0633\u062A\u062E\u062F\u0645\u064A \u0627\u0644\u0648\u0644\u0627\u064A\u0627\u062A \u0627\u0644\u0645\u062A\u062D\u062F\u0629 \u0627\u0644\u0623\u0645\u0631\u064A\u0643\u064A\u0629 - \u064A\u062A\u0645 \u0642\u0635\u0631 \u0627\u0644\u0627\u0633\u062A\u062E\u062F\u0627\u0645 \u0623\u0648 \u0627\u0644\u0646\u0633\u062E \u0623\u0648 \u0627\u0644\u0646\u0634\u0631 \u0645\u0646 \u062E\u0644\u0627\u0644 \u0627\u062A\u0641\u0627\u0642\u064A\u0629 GSA ADP Schedule Contract \u0645\u0639 \u0634\u0631\u0643\u0629 IBM Corp.";

    public static final String CLASS_NAME = "com.ibm.security.ess.config.scripts.resources.authnsvcscriptsmsg_ar";

    /**
     * Key for the usage text of configureAuthnSvc.py, whose second syntax line takes a node name,
     * a server name and the path of IBMESSAuthnSvc.ear. Each key's value is spelled exactly like
     * its identifier, so the constant and the literal string find the same row. Changing a value
     * means every caller that uses the literal form must change with it, because bundle keys are
     * matched as exact, case-sensitive strings.
     */
    public static final String configureauthnsvc_help                               = "configureauthnsvc_help";
    /**
     * Key for the configureESSLTPAKeys.py usage text. Its syntax takes two positional arguments
     * after the script path: a key file path name and the password that protects the keys written
     * to it. The example line in the text passes both of them.
     */
    public static final String configureessltpakeys_help                            = "configureessltpakeys_help";
    /**
     * Key for the restartAuthnSvc.py usage text. Both of its syntax lines end at the script path,
     * one with --help and one with no further arguments.
     */
    public static final String restartauthnsvc_help                                 = "restartauthnsvc_help";
    /**
     * Key for the unconfigureAuthnSvc.py usage text. Unlike the other six help keys, it has no
     * underscore before "help". Callers must use this exact spelling, because
     * "unconfigureauthnsvc_help" matches no row and getString would throw MissingResourceException
     * for it.
     */
    public static final String unconfigureauthnsvchelp                              = "unconfigureauthnsvchelp";
    /**
     * Key for the setAuthnSvcRoleAll.py usage text. Like the restart script, its syntax takes no
     * arguments beyond --help.
     */
    public static final String setauthnsvcroleall_help                              = "setauthnsvcroleall_help";
    /**
     * Key for the updateAuthnSvc.py usage text. Its syntax takes a node name, a server name and an
     * installed application location, in that order. The example paths shown in that text point at
     * IBMESSAuthnSvc.ear.
     */
    public static final String updateauthnsvc_help                                  = "updateauthnsvc_help";
    /**
     * Key for the backupAuthnSvcConfig.py usage text. Its first argument is the word import or
     * export and its second is the full path of the configuration zip file. Unlike the other usage
     * texts, this one splits each wsadmin command over several lines with "\n".
     */
    public static final String backupauthnsvcconfig_help                            = "backupauthnsvcconfig_help";

    /**
     * Maps to code CTGES2240I. The text has no {0}-style placeholder, so the getString result can
     * be shown as is.
     */
    public static final String successMessage                                       = "successMessage";

    /**
     * Maps to code CTGES2241W. It has no placeholder, and its text mentions a .jar file.
     */
    public static final String cannotLoadMessages                                   = "cannotLoadMessages";

    /**
     * Maps to code CTGES2242W, whose text holds one {0} placeholder in java.text.MessageFormat
     * syntax. The bundle returns the pattern unformatted, so a caller must run it through
     * MessageFormat.format with one argument, for example the missing key. Printed directly, it
     * shows the literal "{0}".
     */
    public static final String cannotResolveMessage                                 = "cannotResolveMessage";

    /**
     * First of the configureAuthnSvc.py messages, code CTGES2243I. Like the next four, its text
     * begins with the code and then names the script "configureAuthnSvc.py - ", so the script name
     * is fixed in the text and is not passed in.
     */
    public static final String configureauthnsvcalreadyconfigured                   = "configureauthnsvcalreadyconfigured";
    /**
     * Maps to code CTGES2244I. The text names the application authnsvc_ctges.
     */
    public static final String configureauthnsvcalreadyinstalled                    = "configureauthnsvcalreadyinstalled";
    /**
     * Maps to code CTGES2245E. The text names AdminConfig.getid as the call that could not find
     * the node.
     */
    public static final String configureauthnsvcnodenotfound                        = "configureauthnsvcnodenotfound";
    /**
     * Maps to code CTGES2246E. The text names configureESS.
     */
    public static final String configureauthnsvcconfigFailed                        = "configureauthnsvcconfigFailed";
    /**
     * Maps to code CTGES2247E. The text names authnsvc_ctges.ear.
     */
    public static final String configureauthnsvcinstallFailed                       = "configureauthnsvcinstallFailed";
    /**
     * Maps to code CTGES2248E. Unlike its neighbours, the text names no script, so any of the
     * scripts can use it when a call has too few arguments. It has no placeholder, so it cannot
     * say which argument is missing.
     */
    public static final String missingParameters                                    = "missingParameters";
    /**
     * Maps to code CTGES2249E. The text names both configureESSLTPAKeys.py and the AdminTask
     * command configureESSLTPAKeys.
     */
    public static final String configureessltpakeys_failed                          = "configureessltpakeys_failed";

    /**
     * First of nine backupAuthnSvcConfig.py messages, with codes CTGES2250E through CTGES2258E in
     * declaration order. This one maps to CTGES2250E, for an import whose zip file is not there.
     */
    public static final String backupauthnsvcconfig_nozipfile                       = "backupauthnsvcconfig_nozipfile";
    /**
     * Maps to code CTGES2251E. The text names ZipInputStream, which ties it to opening the import
     * zip.
     */
    public static final String backupauthnsvcconfig_zisexception                    = "backupauthnsvcconfig_zisexception";
    /**
     * Maps to code CTGES2252E. It covers a failure while unzipping an import, as opposed to
     * opening the zip, which is CTGES2251E.
     */
    public static final String backupauthnsvcconfig_unzipexception                  = "backupauthnsvcconfig_unzipexception";
    /**
     * Maps to code CTGES2253E. It is the first of three export-file messages, and it covers a
     * target file that already exists.
     */
    public static final String backupauthnsvcconfig_expfileexists                   = "backupauthnsvcconfig_expfileexists";
    /**
     * Maps to code CTGES2254E. It reports that the export file could not be created without naming
     * an error.
     */
    public static final String backupauthnsvcconfig_expfilecreatefail               = "backupauthnsvcconfig_expfilecreatefail";
    /**
     * Maps to code CTGES2255E. It is close to CTGES2254E, but its text adds that an error occurred
     * while creating the file.
     */
    public static final String backupauthnsvcconfig_expfilecreateexception          = "backupauthnsvcconfig_expfilecreateexception";
    /**
     * Maps to code CTGES2256E. The text names ZipOutputStream, the export-side counterpart of
     * CTGES2251E.
     */
    public static final String backupauthnsvcconfig_zosexception                    = "backupauthnsvcconfig_zosexception";
    /**
     * Maps to code CTGES2257E. The text covers a failure while writing compressed data to the
     * export file.
     */
    public static final String backupauthnsvcconfig_zipexception                    = "backupauthnsvcconfig_zipexception";
    /**
     * Maps to code CTGES2258E. It is the last backup message, and its text reports that no
     * authentication service configuration is present.
     */
    public static final String backupauthnsvcconfig_noauthnsvcconfig                = "backupauthnsvcconfig_noauthnsvcconfig";


    /**
     * Maps to code CTGES2259E. The text names AdminControl.getCell and authnsvc_ctges.
     */
    public static final String restartauthnsvc_getCellExcept                        = "restartauthnsvc_getCellExcept";
    /**
     * Maps to code CTGES2260E. The text names the authnsvc_ctges application.
     */
    public static final String restartauthnsvc_failed                               = "restartauthnsvc_failed";

    /**
     * Maps to code CTGES2261I, which ends the CTGES2240 to CTGES2261 range. Like CTGES2242W, it
     * holds one {0} placeholder that a caller must fill with MessageFormat, for example with the
     * text of a caught exception.
     */
    public static final String exceptionInfo                                        = "exceptionInfo";


    /**
     * Table of {key, text} rows: seven usage texts followed by 22 messages with codes CTGES2240
     * through CTGES2261, with no gaps. Every key constant has exactly one row. Each value is a
     * constant expression, so each run of "+" is joined into one string at compile time. Usage
     * texts start with "\n\n" and indent with "\t" and "\t\t". Adding a message needs both a key
     * constant and a row, and the code goes into the text by hand. The keys are declared above and
     * are constant variables, so the initializer never sees a null key.
     */
    private static final Object[][] contents = { { configureauthnsvc_help, "\n\n"
                + "configureAuthnSvc.py\n"
                + "---------------\n"
                + "\u0628\u0631\u0646\u0627\u0645\u062C \u0646\u0635\u064A \u0644\u062A\u0648\u0635\u064A\u0641 \u062E\u062F\u0645\u0629 \u0627\u0644\u062A\u0648\u062B\u064A\u0642 Authentication Service \u0628\u0639\u062F \u0627\u0644\u062A\u0631\u0643\u064A\u0628.\n"
                + "\u064A\u062C\u0628 \u0623\u0646 \u062A\u0643\u0648\u0646 \u0639\u0645\u0644\u064A\u0629 \u062A\u0631\u0643\u064A\u0628 Authentication Service \u0642\u0627\u0645\u062A \u0628\u0627\u062C\u0631\u0627\u0621 \u062A\u0635\u0631\u0641\u0627\u062A \u0627\u0644\u0645\u062A\u0637\u0644\u0628\u0627\u062A \u0627\u0644\u062A\u0627\u0644\u064A\u0629:\n"
                + "- \u062A\u0631\u0643\u064A\u0628 com.ibm.security.ess.server_config.jar \u0641\u064A \u0627\u0644\u0628\u0631\u0627\u0645\u062C \u0627\u0644\u0645\u0633\u0627\u0639\u062F\u0629 \u0627\u0644\u0649 WebSphere\n"
                + "- \u062A\u0634\u063A\u064A\u0644 \u0627\u0644\u0623\u0645\u0631 WebSphere OsgiCfgInit.\n\n"
                + "\u0627\u0644\u0646\u0633\u0642:\n"
                + "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/configureAuthnSvc.py --help\n\n"
                + "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/configureAuthnSvc.py (node name) (server name) (IBMESSAuthnSvc.ear location)\n\n"
                + "\u0645\u062B\u0627\u0644:\n"
                + "wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureAuthnSvc.py Node01 server1 c:/Progra~1/IBM/OSDP/InstallableApps/IBMESSAuthnSvc.ear\n\n"
                + "\u062D\u064A\u062B:\n"
                + "\t(profile location) \u0647\u0648 \u0627\u0644\u0645\u0633\u0627\u0631 \u0644\u0645\u0644\u0641 \u0645\u0648\u0627\u0635\u0641\u0627\u062A WebSphere\n"
                + "\t(install location) \u0647\u0648 \u062D\u064A\u062B \u062A\u0645 \u062A\u0631\u0643\u064A\u0628 \u0645\u0643\u0648\u0646 \u0627\u0644\u0633\u0631\u064A\u0629\n"
                + "\t(node name) \u0647\u0648 \u0627\u0644\u0627\u0633\u0645 \u0627\u0644\u062E\u0627\u0635 \u0628\u0639\u0642\u062F\u0629 WebSphere\n\t\t "
                + "\u0639\u0644\u0649 \u0633\u0628\u064A\u0644 \u0627\u0644\u0645\u062B\u0627\u0644: TIPNode \u0623\u0648 Node01\n"
                + "\t(server name) \u0647\u0648 \u0627\u0644\u0627\u0633\u0645 \u0627\u0644\u062E\u0627\u0635 \u0628\u0648\u062D\u062F\u0629 \u062E\u062F\u0645\u0629 WebSphere\n\t\t "
                + "\u0639\u0644\u0649 \u0633\u0628\u064A\u0644 \u0627\u0644\u0645\u062B\u0627\u0644: server1\n"
                + "\t(IBMESSAuthnSvc.ear location) \u0647\u0648 \u0645\u0633\u0627\u0631 \u0627\u0644\u0645\u0644\u0641 \u0627\u0644\u0643\u0627\u0645\u0644 \u0628\u0627\u0644\u0646\u0633\u0628\u0629 \u0627\u0644\u0649 \u0627\u0644\u0645\u0644\u0641 IBMESSAuthnSvc.ear. "
                + "\u0639\u0644\u0649 \u0633\u0628\u064A\u0644 \u0627\u0644\u0645\u062B\u0627\u0644:\n"
                + "\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n"
                + "\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n" }, 
                { configureessltpakeys_help, "\n\n"
                + "configureESSLTPAKeys.py\n"
                + "-----------------------\n"
                + "\u0628\u0631\u0646\u0627\u0645\u062C \u0646\u0635\u064A \u0644\u062A\u0648\u0635\u064A\u0641 Authentication Service LTPA Keys \u0628\u0639\u062F \u0627\u0644\u062A\u0631\u0643\u064A\u0628.\n\n"
                + "\u0627\u0644\u0646\u0633\u0642:\n"
                + "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/configureESSLTPAKeys.py --help\n\n"
                + "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/configureESSLTPAKeys.py (keyfile pathname) (keyfile password)\n\n"
                + "\u0645\u062B\u0627\u0644:\n"
                + "wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureESSLTPAKeys.py c:/tmp/tmpltpakeys tmppassword\n\n"
                + "\u062D\u064A\u062B:\n"
                + "\t(profile location) \u0647\u0648 \u0627\u0644\u0645\u0633\u0627\u0631 \u0644\u0645\u0644\u0641 \u0645\u0648\u0627\u0635\u0641\u0627\u062A WebSphere.\n"
                + "\t(install location) \u0647\u0648 \u0645\u0643\u0627\u0646 \u062A\u0631\u0643\u064A\u0628 \u0645\u0643\u0648\u0646 \u0627\u0644\u0633\u0631\u064A\u0629\n"
                + "\t(keyfile pathname) \u0647\u0648 \u0627\u0633\u0645 \u0645\u0633\u0627\u0631 \u0627\u0644\u0645\u0644\u0641 \u0627\u0644\u0643\u0627\u0645\u0644 \u0644\u062A\u062E\u0632\u064A\u0646 LTPA Keys.\n"
                + "\t\t\u0628\u0639\u062F \u0627\u0644\u0639\u0645\u0644\u064A\u0629\u060C \u0647\u0630\u0627 \u0627\u0644\u0645\u0644\u0641 \u064A\u0645\u0643\u0646 \u0627\u0633\u062A\u062E\u062F\u0627\u0645\u0647 \u0644\u0646\u0634\u0631 \t\t"
                + " LTPA Keys \u0623\u0648 \u0648\u062D\u062F\u0627\u062A \u062E\u062F\u0645\u0629 WebSphere \u0627\u0644\u0623\u062E\u0631\u0649 \u0627\u0630\u0627 \u062A\u0637\u0644\u0628 \u0627\u0644\u0623\u0645\u0631.\n"
                + "\t\t "
                + "\u0639\u0644\u0649 \u0633\u0628\u064A\u0644 \u0627\u0644\u0645\u062B\u0627\u0644: (install location)/temp/ltpakeys.txt\n"
                + "\t(keyfile password) \u0647\u064A \u0643\u0644\u0645\u0629 \u0627\u0644\u0633\u0631\u064A\u0629 \u0644\u062A\u0634\u0641\u064A\u0631 LTPA Keys.\n" },
                { restartauthnsvc_help, "\n\n"
                + "restartAuthnSvc.py\n"
                + "------------------\n"
                + "\u0628\u0631\u0646\u0627\u0645\u062C \u0646\u0635\u064A \u0644\u0627\u0639\u0627\u062F\u0629 \u0628\u062F\u0621 Authentication Service \u0628\u0639\u062F \u062A\u063A\u064A\u064A\u0631\u0627\u062A \u0627\u0644\u062A\u0648\u0635\u064A\u0641.\n\n"
                + "\u0627\u0644\u0646\u0633\u0642:\n"
                + "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/restartAuthnSvc.py --help\n\n"
                + "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/restartAuthnSvc.py\n\n"
                + "\u062D\u064A\u062B:\n"
                + "\t(profile location) \u0647\u0648 \u0645\u0633\u0627\u0631 \u0645\u0644\u0641 \u0645\u0648\u0627\u0635\u0641\u0627\u062A WebSphere.\n"
                + "\t(install location) \u0647\u0648 \u062D\u064A\u062B \u062A\u0645 \u062A\u0631\u0643\u064A\u0628 \u0645\u0643\u0648\u0646 \u0627\u0644\u0633\u0631\u064A\u0629\n" },
                { unconfigureauthnsvchelp, "\n\n"
                + "unconfigureAuthnSvc.py\n"
                + "-----------------\n"
                + "\u0628\u0631\u0646\u0627\u0645\u062C \u0646\u0635\u064A \u0644\u0627\u0644\u063A\u0627\u0621 \u062A\u0648\u0635\u064A\u0641 \u0648\u0627\u0644\u063A\u0627\u0621 \u062A\u0631\u0643\u064A\u0628 Authentication Service authnsvc_ctges \u0645\u0646 \u0648\u062D\u062F\u0629 \u062E\u062F\u0645\u0629 \u0627\u0644\u062A\u0637\u0628\u064A\u0642.\n\n"
                + "\u0627\u0644\u0646\u0633\u0642:\n"
                + "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/unconfigureAuthnSvc.py --help\n\n"
                + "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/unconfigureAuthnSvc.py\n\n"
                + "\u062D\u064A\u062B:\n"
                + "\t(profile location) \u0647\u0648 \u0627\u0644\u0645\u0633\u0627\u0631 \u0627\u0644\u0649 \u0645\u0644\u0641 \u0645\u0648\u0627\u0635\u0641\u0627\u062A WebSphere.\n"
                + "\t(install location) \u0647\u0648 \u062D\u064A\u062B \u062A\u0645 \u062A\u0631\u0643\u064A\u0628 \u0645\u0643\u0648\u0646 \u0627\u0644\u0633\u0631\u064A\u0629\n" },
                { setauthnsvcroleall_help, "\n\n"
                + "setAuthnSvcRoleAll.py\n"
                + "---------------------\n"
                + "\u0627\u0644\u0628\u0631\u0646\u0627\u0645\u062C \u0627\u0644\u0646\u0635\u064A \u0644\u062A\u062D\u062F\u064A\u062F Authentication Service TrustClientRole \u0644\u0644\u0633\u0645\u0627\u062D \u0628\u0627\u0644\u062A\u0648\u0635\u0644 \u0627\u0644\u0649 \u0643\u0644 \u0627\u0644\u0645\u0633\u062A\u062E\u062F\u0645\u064A\u0646 \u0627\u0644\u0645\u0648\u062B\u0642\u064A\u0646.\n\n"
                + "\u0627\u0644\u0646\u0633\u0642:\n"
                + "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/setAuthnSvcRoleAll.py --help\n\n"
                + "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/setAuthnSvcRoleAll.py\n\n"
                + "\u062D\u064A\u062B:\n"
                + "\t(profile location) \u0647\u0648 \u0627\u0644\u0645\u0633\u0627\u0631 \u0627\u0644\u0649 \u0645\u0644\u0641 \u0645\u0648\u0627\u0635\u0641\u0627\u062A WebSphere.\n"
                + "\t(install location) \u0647\u0648 \u062D\u064A\u062B \u062A\u0645 \u062A\u0631\u0643\u064A\u0628 \u0645\u0643\u0648\u0646 \u0627\u0644\u0633\u0631\u064A\u0629\n" },
                { updateauthnsvc_help, "\n\n"
                + "updateAuthnSvc.py\n"
                + "-----------------\n"
                + "\u0628\u0631\u0646\u0627\u0645\u062C \u0646\u0635\u064A \u0644\u062A\u062D\u062F\u064A\u062B Authentication Service \u0628\u0639\u062F \u062A\u0631\u0643\u064A\u0628 \u0646\u0633\u062E\u0629 \u062C\u062F\u064A\u062F\u0629.\n"
                + "\u064A\u062C\u0628 \u0623\u0646 \u062A\u0643\u0648\u0646 \u0639\u0645\u0644\u064A\u0629 \u062A\u0631\u0643\u064A\u0628 Authentication Service \u0642\u0627\u0645\u062A \u0628\u0627\u062C\u0631\u0627\u0621 \u062A\u0635\u0631\u0641\u0627\u062A \u0627\u0644\u0645\u062A\u0637\u0644\u0628\u0627\u062A \u0627\u0644\u062A\u0627\u0644\u064A\u0629:\n"
                + "- \u062A\u062D\u062F\u064A\u062B com.ibm.security.ess.server_config.jar \u0641\u064A \u0627\u0644\u0628\u0631\u0627\u0645\u062C \u0627\u0644\u0645\u0633\u0627\u0639\u062F\u0629 \u0627\u0644\u0649 WebSphere\u060C\n"
                + "- \u062A\u0634\u063A\u064A\u0644 \u0623\u0645\u0631 WebSphere OsgiCfgInit.\n\n"
                + "\u0627\u0644\u0646\u0633\u0642:\n"
                + "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/updateAuthnSvc.py --help\n\n"
                + "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/updateAuthnSvc.py (node name) (server name) (installed application location)\n\n"
                + "\u062D\u064A\u062B:\n"
                + "\t(profile location) \u0647\u0648 \u0627\u0644\u0645\u0633\u0627\u0631 \u0644\u0645\u0644\u0641 \u0645\u0648\u0627\u0635\u0641\u0627\u062A WebSphere\n"
                + "\t(install location) \u0627\u0644\u0645\u0643\u0627\u0646 \u0627\u0644\u0630\u064A \u062A\u0645 \u062A\u0631\u0643\u064A\u0628 \u0645\u0643\u0648\u0646 \u0627\u0644\u0633\u0631\u064A\u0629 \u0628\u0647\n"
                + "\t(node name) \u0647\u0648 \u0627\u0644\u0627\u0633\u0645 \u0627\u0644\u062E\u0627\u0635 \u0628\u0639\u0642\u062F\u0629 WebSphere\n\t\t "
                + "\u0639\u0644\u0649 \u0633\u0628\u064A\u0644 \u0627\u0644\u0645\u062B\u0627\u0644: TIPNode or Node01\n"
                + "\t(server name) \u0647\u0648 \u0627\u0644\u0627\u0633\u0645 \u0627\u0644\u062E\u0627\u0635 \u0628\u0648\u062D\u062F\u0629 \u062E\u062F\u0645\u0629 WebSphere\n\t\t "
                + "\u0639\u0644\u0649 \u0633\u0628\u064A\u0644 \u0627\u0644\u0645\u062B\u0627\u0644: server1\n"
                + "\t(installed application location) \u0647\u0648 \u0645\u0643\u0627\u0646 \u062A\u0637\u0628\u064A\u0642 "
                + "\t\t\t\t authnsvc_ctges.ear \u063A\u064A\u0631 \u0627\u0644\u0645\u0636\u063A\u0648\u0637. "
                + "\u0639\u0644\u0649 \u0633\u0628\u064A\u0644 \u0627\u0644\u0645\u062B\u0627\u0644:\n"
                + "\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n"
                + "\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n" },
                { backupauthnsvcconfig_help, "\n\n"
                + "backupAuthnSvcConfig.py\n"
                + "-----------------------\n"
                + "\u0628\u0631\u0646\u0627\u0645\u062C \u0646\u0635\u064A \u0644\u0627\u0633\u062A\u0642\u0628\u0627\u0644 \u0623\u0648 \u062A\u0635\u062F\u064A\u0631 \u062A\u0648\u0635\u064A\u0641 Authentication Service.\n"
                + "\u064A\u0645\u0643\u0646 \u0627\u0633\u062A\u062E\u062F\u0627\u0645 \u0647\u0630\u0627 \u0627\u0644\u0628\u0631\u0646\u0627\u0645\u062C \u0627\u0644\u0646\u0635\u064A \u0644\u062A\u0637\u0648\u064A\u0631 \u0646\u0633\u062E\u0629 \u0627\u0644\u062A\u0648\u0635\u064A\u0641 \u0628\u064A\u0646 \u0646\u0633\u062E Authentication Service\n"
                + "\u0623\u0648 \u0644\u062A\u0643\u0648\u064A\u0646 \u0646\u0633\u062E\u0629 \u0627\u062D\u062A\u064A\u0627\u0637\u064A\u0629 \u0648\u0627\u0633\u062A\u0639\u0627\u062F\u0629 \u0627\u0644\u062A\u0648\u0635\u064A\u0641 \u0644\u0644\u0646\u0633\u062E\u0629 \u0627\u0644\u062D\u0627\u0644\u064A\u0629.\n\n"
                + "\u0642\u0645 \u0628\u062A\u0634\u063A\u064A\u0644 backupAuthnSvcConfig.py \u062F\u0627\u0626\u0645\u0627 \u0628\u0627\u0633\u062A\u062E\u062F\u0627\u0645 \u0627\u0644\u0623\u0645\u0631 wsadmin \u0627\u0644\u0630\u064A \u064A\u062A\u0645 \u062A\u0646\u0641\u064A\u0630\u0647 \u0645\u0646\n"
                + "\u0627\u0644\u062F\u0644\u064A\u0644 bin \u0644\u0645\u0644\u0641 \u0645\u0648\u0627\u0635\u0641\u0627\u062A WebSphere \u0627\u0644\u0630\u064A \u062A\u0631\u064A\u062F \u0627\u0644\u062A\u0635\u062F\u064A\u0631 \u0645\u0646\u0647 \u0623\u0648 \u0627\u0644\u0627\u0633\u062A\u0642\u0628\u0627\u0644 \u0627\u0644\u064A\u0647.\n\n"
                + "\u0627\u0630\u0627 \u0643\u0646\u062A \u062A\u0642\u0648\u0645 \u0628\u062A\u0637\u0648\u064A\u0631 \u0627\u0644\u0646\u0633\u062E\u0629 \u0645\u0646 TIP 2.x\u060C \u064A\u0645\u0643\u0646\u0643 \u0627\u0633\u062A\u062E\u062F\u0627\u0645 \u0627\u0644\u0645\u062E\u0631\u062C\u0627\u062A \u0645\u0646 \u0627\u0644\u0623\u0645\u0631 TIP\n"
                + "tipcli.(bat|sh) Export --includePlugins ESSServerExportPlugin\n"
                + "\u0643\u0645\u0644\u0641 zip \u0644\u0627\u0633\u062A\u0642\u0628\u0627\u0644 backupAuthnSvcConfig.py \u0628\u0639\u062F \u0627\u0644\u0627\u0646\u062A\u0647\u0627\u0621 \u0645\u0646 \u0627\u0644\u062A\u0648\u0635\u064A\u0641 \u0627\u0644\u0645\u0628\u062F\u0626\u064A \u0644\u062E\u062F\u0645\u0629\n"
                + "Authentication Service \u0627\u0644\u062C\u062F\u064A\u062F\u0629.\n\n"
                + "\u0627\u0644\u0646\u0633\u0642:\n"
                + "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password)\n"
                + "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f\n"
                + "(install location)/bin/backupAuthnSvcConfig.py --help\n\n"
                + "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password)\n"
                + "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython\n"
                + "-f (install location)/bin/backupAuthnSvcConfig.py (import/export) (config zipfile location)\n\n"
                + "\u0645\u062B\u0627\u0644:\n"
                + "wsadmin.bat -username adminid -password adminpw\n"
                + "-wsadmin_classpath c:/Progra\u02DC1/IBM/OSDP/lib/authnsvcscriptmsg.jar\n"
                + "-lang jython -f c:/Progra\u02DC1/IBM/OSDP/bin/backupAuthnSvcConfig.py\n"
                + "import c:/Progra\u02DC1/IBM/OSDP/etc/AuthnSvcConfig_20120822.zip\n\n"
                + "\u062D\u064A\u062B:\n"
                + "\t(profile location) \u0647\u0648 \u0627\u0644\u0645\u0633\u0627\u0631 \u0627\u0644\u0649 \u0645\u0644\u0641 \u0627\u0644\u0645\u0648\u0627\u0635\u0641\u0627\u062A WebSphere\n"
                + "\t(install location) \u0647\u0648 \u0627\u0644\u0645\u0643\u0627\u0646 \u0627\u0644\u0630\u064A \u062A\u0645 \u062A\u0631\u0643\u064A\u0628 Security component \u0628\u0647\n"
                + "\t(import/export) \u064A\u0639\u0631\u0641 \u0645\u0627 \u0627\u0630\u0627 \u0643\u0627\u0646 \u0633\u064A\u062A\u0645 \u0627\u0644\u0627\u0633\u062A\u0642\u0628\u0627\u0644 \u0645\u0646 \u0623\u0648 \u0627\u0644\u062A\u0635\u062F\u064A\u0631 \u0627\u0644\u0649 \u0627\u0644\u0645\u0644\u0641\n"
                + "\t(config zipfile location) \u0647\u0648 \u0645\u0633\u0627\u0631 \u0627\u0644\u0645\u0644\u0641 \u0627\u0644\u0643\u0627\u0645\u0644 "
                + "\u0644\u0644\u0645\u0644\u0641 \u0627\u0644\u0630\u064A \u064A\u062D\u062A\u0648\u064A \u0623\u0648 \u0633\u064A\u062D\u062A\u0648\u064A\n"
                + "\t\t\u0639\u0644\u0649 \u062A\u0648\u0635\u064A\u0641 Authentication Service \u0627\u0644\u0630\u064A \u062A\u0645 \u062A\u0635\u062F\u064A\u0631\u0647.\n" },

                // CTGES2240I to 2261I Messages

                {successMessage,"CTGES2240I \u062A\u0645 \u0627\u0644\u0623\u0645\u0631 \u0628\u0646\u062C\u0627\u062D."},
                {cannotLoadMessages,  "CTGES2241W \u0644\u0645 \u064A\u062A\u0645\u0643\u0646 \u0627\u0644\u0628\u0631\u0646\u0627\u0645\u062C \u0627\u0644\u0646\u0635\u064A "
                                    + "\u0645\u0646 \u062A\u062D\u0645\u064A\u0644 \u0641\u0626\u0629 \u0627\u0644\u0631\u0633\u0627\u0626\u0644 \u0645\u0646 \u0645\u0644\u0641 .jar."},
                {cannotResolveMessage,  "CTGES2242W  \u0644\u0627 \u064A\u0633\u062A\u0637\u064A\u0639 \u0627\u0644\u0628\u0631\u0646\u0627\u0645\u062C \u0627\u0644\u0646\u0635\u064A "
                                    + "\u0627\u0644\u062D\u0635\u0648\u0644 \u0639\u0644\u0649 \u0627\u0644\u0631\u0633\u0627\u0644\u0629 {0}."},
                {configureauthnsvcalreadyconfigured,  "CTGES2243I configureAuthnSvc.py "
                                    + "- \u062A\u0645 \u062A\u0648\u0635\u064A\u0641 Authentication Service \u0628\u0627\u0644\u0641\u0639\u0644."},
                {configureauthnsvcalreadyinstalled, "CTGES2244I configureAuthnSvc.py - \u062A\u0645 \u062A\u0631\u0643\u064A\u0628 Authentication Service authnsvc_ctges "
                                    + "\u0628\u0627\u0644\u0641\u0639\u0644."},
                {configureauthnsvcnodenotfound, "CTGES2245E configureAuthnSvc.py - \u0644\u0627 \u064A\u0645\u0643\u0646 \u062A\u0631\u0643\u064A\u0628 Authentication Service authnsvc_ctges "
                                    + "\u0644\u0623\u0646 AdminConfig.getid \u0644\u0627 \u064A\u0645\u0643\u0646\u0647 \u0627\u064A\u062C\u0627\u062F \u0627\u0644\u0639\u0642\u062F\u0629."},
                {configureauthnsvcconfigFailed, "CTGES2246E configureAuthnSvc.py - \u0641\u0634\u0644 \u0641\u064A Authentication Service configureESS."},
                {configureauthnsvcinstallFailed, "CTGES2247E configureAuthnSvc.py - \u0641\u0634\u0644 \u0641\u064A \u062A\u0631\u0643\u064A\u0628 authnsvc_ctges.ear "
                                    + "\u0644\u062E\u062F\u0645\u0629 \u0627\u0644\u062A\u0648\u062B\u064A\u0642."},
                {missingParameters,  "CTGES2248E \u062E\u0637\u0623: \u062A\u0648\u062C\u062F \u0645\u0639\u0627\u0645\u0644\u0627\u062A "
                                    + "\u0645\u0641\u0642\u0648\u062F\u0629 \u0641\u064A \u0627\u0633\u062A\u062F\u0639\u0627\u0621 \u0627\u0644\u0628\u0631\u0646\u0627\u0645\u062C \u0627\u0644\u0646\u0635\u064A."},
                {configureessltpakeys_failed,  "CTGES2249E \u0641\u0634\u0644 configureESSLTPAKeys.py "
                                    + "- Authentication Service AdminTask configureESSLTPAKeys."},
                {backupauthnsvcconfig_nozipfile,  "CTGES2250E backupAuthnSvcConfig.py "
                                    + "- \u0644\u0627 \u064A\u0645\u0643\u0646 \u0627\u0633\u062A\u0642\u0628\u0627\u0644 \u0627\u0644\u062A\u0648\u0635\u064A\u0641 \u0644\u0623\u0646 \u0645\u0644\u0641 zip \u063A\u064A\u0631 \u0645\u0648\u062C\u0648\u062F."},
                {backupauthnsvcconfig_zisexception, "CTGES2251E backupAuthnSvcConfig.py - \u0644\u0627 \u064A\u0645\u0643\u0646 "
                                    + "\u0627\u0633\u062A\u0642\u0628\u0627\u0644 \u0627\u0644\u062A\u0648\u0635\u064A\u0641 \u0644\u0623\u0646 \u0645\u0644\u0641 zip \u0644\u0644\u0627\u0633\u062A\u0642\u0628\u0627\u0644 "
                                    + "\u0644\u0627 \u064A\u0645\u0643\u0646 \u0641\u062A\u062D\u0647 \u0639\u0644\u0649 \u0627\u0646\u0647 ZipInputStream."},
                {backupauthnsvcconfig_unzipexception,  "CTGES2252E backupAuthnSvcConfig.py "
                                    + "- \u0641\u0634\u0644 \u0641\u064A \u0627\u0633\u062A\u0642\u0628\u0627\u0644 \u062A\u0648\u0635\u064A\u0641 Authentication Service "
                                    + "\u0644\u062D\u062F\u0648\u062B \u062E\u0637\u0623 \u0623\u062B\u0646\u0627\u0621 \u0641\u0643 \u0636\u063A\u0637 \u0645\u0644\u0641 \u0627\u0644\u0645\u062F\u062E\u0644\u0627\u062A."},
                {backupauthnsvcconfig_expfileexists,  "CTGES2253E backupAuthnSvcConfig.py "
                                    + "- \u0641\u0634\u0644 \u0641\u064A \u062A\u0635\u062F\u064A\u0631 \u062A\u0648\u0635\u064A\u0641 \u062E\u062F\u0645\u0629 \u0627\u0644\u062A\u0648\u062B\u064A\u0642 \u0644\u0623\u0646 \u0627\u0644\u0645\u0644\u0641 \u0627\u0644\u0645\u062D\u062F\u062F "
                                    + "\u0645\u0648\u062C\u0648\u062F \u0628\u0627\u0644\u0641\u0639\u0644."},
                {backupauthnsvcconfig_expfilecreatefail,  "CTGES2254E backupAuthnSvcConfig.py "
                                    + "- \u0641\u0634\u0644 \u0628\u062a\u0635\u062f\u064a\u0631 "
                                    + "\u062A\u0648\u0635\u064A\u0641 Authentication Service "
                                    + "\u0644\u0623\u0646 \u0627\u0644\u0645\u0644\u0641 \u0627\u0644\u0645\u062D\u062F\u062F \u0644\u0627 "
                                    + "\u064A\u0645\u0643\u0646 \u062A\u0643\u0648\u064A\u0646\u0647."},
                {backupauthnsvcconfig_expfilecreateexception,  "CTGES2255E backupAuthnSvcConfig.py "
                                    + "- \u0641\u0634\u0644 \u0628\u062A\u0635\u062F\u064A\u0631 "
                                    + "\u062A\u0648\u0635\u064A\u0641 Authentication Service "
                                    + "\u0644\u0623\u0646 \u0627\u0644\u0645\u0644\u0641 \u0627\u0644\u0645\u062D\u062F\u062F "
                                    + "\u0644\u0627 \u064A\u0645\u0643\u0646 \u062A\u0643\u0648\u064A\u0646\u0647 "
                                    + "\u0644\u062D\u062F\u0648\u062B \u062E\u0637\u0623."},
                {backupauthnsvcconfig_zosexception,  "CTGES2256E backupAuthnSvcConfig.py "
                                    + "- \u0644\u0627 \u064A\u0645\u0643\u0646 "
                                    + "\u062A\u0635\u062F\u064A\u0631 \u0627\u0644\u062A\u0648\u0635\u064A\u0641 "
                                    + "\u0644\u0623\u0646 \u0645\u0644\u0641 zip \u0644\u0644\u062A\u0635\u062F\u064A\u0631 \u0644\u0627 "
                                    + "\u064A\u0645\u0643\u0646 \u0641\u062A\u062D\u0647 \u0639\u0644\u0649 \u0627\u0646\u0647 "
                                    + "ZipOutputStream."},
                {backupauthnsvcconfig_zipexception,  "CTGES2257E backupAuthnSvcConfig.py "
                                    + "- \u0641\u0634\u0644 \u0641\u064A \u062A\u0635\u062F\u064A\u0631 "
                                    + "\u062A\u0648\u0635\u064A\u0641 Authentication Service \u0644\u062D\u062F\u0648\u062B "
                                    + "\u062E\u0637\u0623 \u0623\u062B\u0646\u0627\u0621 \u0641\u0631\u0632 "
                                    + "\u0627\u0644\u0628\u064A\u0627\u0646\u0627\u062A \u0627\u0644\u0645\u0636\u063A\u0648\u0637\u0629 "
                                    + "\u0644\u0645\u0644\u0641 \u0627\u0644\u062A\u0635\u062F\u064A\u0631."},
                {backupauthnsvcconfig_noauthnsvcconfig,  "CTGES2258E backupAuthnSvcConfig.py - \u0641\u0634\u0644 \u0644\u0623\u0646 \u062a\u0648\u0635\u064a\u0641 "
                                    + "Authentication Service \u063a\u064a\u0631 \u0645\u0648\u062c\u0648\u062f."},

                {restartauthnsvc_getCellExcept,  "CTGES2259E \u0644\u0627 \u064A\u0645\u0643\u0646 "
                                    + "\u0628\u062F\u0621 authnsvc_ctges \u0644\u062E\u062F\u0645\u0629 "
                                    + "\u0627\u0644\u062A\u0648\u062B\u064A\u0642 \u0644\u062D\u062F\u0648\u062B "
                                    + "\u062E\u0637\u0623 AdminControl.getCell."},
                {restartauthnsvc_failed,  "CTGES2260E \u0644\u0627 \u064A\u0645\u0643\u0646 "
                                    + "\u0627\u0639\u0627\u062F\u0629 \u0628\u062F\u0621 \u062A\u0637\u0628\u064A\u0642 "
                                    + "authnsvc_ctges \u0644\u062E\u062F\u0645\u0629 \u0627\u0644\u062A\u0648\u062B\u064A\u0642."},

                {exceptionInfo,  "CTGES2261I  \u0642\u0627\u0645 \u0627\u0644\u0628\u0631\u0646\u0627\u0645\u062C "
                                    + "\u0627\u0644\u0646\u0635\u064A \u0628\u0627\u0643\u062A\u0634\u0627\u0641 "
                                    + "\u062E\u0637\u0623 \u0627\u0633\u062A\u062B\u0646\u0627\u0626\u064A: {0}."},

                };

}
