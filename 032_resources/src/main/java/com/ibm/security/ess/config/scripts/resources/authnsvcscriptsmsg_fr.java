/*
 * Supplies the French text for the usage help and status messages of the authentication-service
 * admin scripts, as a list-based resource bundle. Each public constant is a lookup key whose value
 * equals its own name. The CONTENTS table pairs each key with its translated text. getContents
 * hands that table to ListResourceBundle, which builds its key map from it the first time any
 * string is requested. Callers pass a key constant to getString or getObject on the bundle
 * obtained for a French locale and get back the matching text. Many texts carry doubled
 * apostrophes, and two carry {0} placeholders, so they are shaped for MessageFormat rather than
 * for printing as they are.
 */
package com.ibm.security.ess.config.scripts.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class for a French locale because of the _fr suffix on the
 * class name. The rest of the name must match the base name that callers ask for, or this class is
 * never chosen. A key with no row here is looked up in the parent bundle of the family, when one
 * is present.
 */
public class authnsvcscriptsmsg_fr extends ListResourceBundle {

    /**
     * Takes no part in lookup, because it is not one of the CONTENTS keys and getString can't
     * return it. As a compile-time String constant, its value is inlined into any class that
     * references it.
     */
    public static final String COPYRIGHT = "Eléments sous licence - Propriété d'IBM TIVO-CAR (c) Copyright International Business Machines Corp. 2012 All Rights Reserved. U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Holds the fully qualified name of this class as a plain string. Nothing ties it to the real
     * name, so moving or renaming the class leaves it stale unless it is edited as well. Other
     * classes that read it get the value copied in at their own compile time.
     */
    public static final String CLASS_NAME = "com.ibm.security.ess.config.scripts.resources.authnsvcscriptsmsg_fr";

    /**
     * Lookup matches the string value, not the Java name. CONTENTS uses the constant itself, so
     * editing a value moves the row with it. Callers or sibling-locale bundles that spell the key
     * as a literal would then hit MissingResourceException.
     */
    public static final String configureauthnsvc_help = "configureauthnsvc_help";
    /**
     * Its help text describes two positional arguments after the script name: the path of the key
     * file to write and the password that encrypts the keys.
     */
    public static final String configureessltpakeys_help = "configureessltpakeys_help";
    /**
     * Its usage shows no positional arguments, so the script is run either with --help or with
     * nothing after the script path.
     */
    public static final String restartauthnsvc_help = "restartauthnsvc_help";
    /**
     * Unlike the six help keys around it, this one has no underscore before "help", and callers
     * must spell it exactly this way.
     */
    public static final String unconfigureauthnsvchelp = "unconfigureauthnsvchelp";
    /**
     * The matching help text describes opening the trusted-client role to every authenticated
     * user. Like the restart help, its usage lists no positional arguments.
     */
    public static final String setauthnsvcroleall_help = "setauthnsvcroleall_help";
    /**
     * Its help text expects three positional arguments: node name, server name, and the location
     * of the unpacked installed application.
     */
    public static final String updateauthnsvc_help = "updateauthnsvc_help";
    /**
     * Its help text takes an operation word, import or export, and the full path of the
     * configuration zip file. It is the longest text, so the command line is split over several
     * lines.
     */
    public static final String backupauthnsvcconfig_help = "backupauthnsvcconfig_help";

    /**
     * Key for the one-line success notice. Its text has no placeholder, so it can be formatted
     * with no arguments.
     */
    public static final String successMessage = "successMessage";

    /**
     * The text of this key has no placeholder. It reports only that the message class could not be
     * loaded from the jar, without naming the class.
     */
    public static final String cannotLoadMessages = "cannotLoadMessages";

    /**
     * The text has a {0} slot for the message that could not be retrieved. MessageFormat.format
     * with the single argument "abc" yields "CTGES2242W  Impossible pour le script de récupérer le
     * message abc.", and the two spaces after the ID stay in the output.
     */
    public static final String cannotResolveMessage = "cannotResolveMessage";

    /**
     * Keys for the outcomes of the configure script: two informational notices for an already
     * configured or already installed service, then the node-lookup, configure and install
     * failures. Each text begins with the script file name after its ID. None takes an argument.
     */
    public static final String configureauthnsvcalreadyconfigured = "configureauthnsvcalreadyconfigured";
    public static final String configureauthnsvcalreadyinstalled = "configureauthnsvcalreadyinstalled";
    /**
     * Its text names the node lookup as the reason the install stopped. It carries no node name,
     * so the caller's own output must show which node was asked for.
     */
    public static final String configureauthnsvcnodenotfound = "configureauthnsvcnodenotfound";
    public static final String configureauthnsvcconfigFailed = "configureauthnsvcconfigFailed";
    public static final String configureauthnsvcinstallFailed = "configureauthnsvcinstallFailed";
    /**
     * Shared by all scripts: unlike its neighbours, its text names no script file. It says only
     * that parameters are missing, not which ones.
     */
    public static final String missingParameters = "missingParameters";
    /**
     * Text for a failed LTPA key task in the key configuration script. It carries no placeholder,
     * so the underlying error must be reported separately, for example through exceptionInfo.
     */
    public static final String configureessltpakeys_failed = "configureessltpakeys_failed";

    /**
     * Keys for import and export failures of the backup script, in the same order as their rows in
     * CONTENTS. The first three cover import, from a missing zip file through opening it as a
     * ZipInputStream to an error while unpacking. The rest cover export.
     */
    public static final String backupauthnsvcconfig_nozipfile = "backupauthnsvcconfig_nozipfile";
    public static final String backupauthnsvcconfig_zisexception = "backupauthnsvcconfig_zisexception";
    public static final String backupauthnsvcconfig_unzipexception = "backupauthnsvcconfig_unzipexception";
    /**
     * Its text states that export stops when the target file already exists. An existing file is
     * therefore reported rather than overwritten, as far as this message is concerned.
     */
    public static final String backupauthnsvcconfig_expfileexists = "backupauthnsvcconfig_expfileexists";
    /**
     * This key and the next differ in cause. This text says only that the file could not be
     * created, while the next says an exception prevented creation.
     */
    public static final String backupauthnsvcconfig_expfilecreatefail = "backupauthnsvcconfig_expfilecreatefail";
    public static final String backupauthnsvcconfig_expfilecreateexception = "backupauthnsvcconfig_expfilecreateexception";
    /**
     * Text for failing to open the export file as a ZipOutputStream. The following key covers a
     * failure later, while compressed data is being written.
     */
    public static final String backupauthnsvcconfig_zosexception = "backupauthnsvcconfig_zosexception";
    public static final String backupauthnsvcconfig_zipexception = "backupauthnsvcconfig_zipexception";
    /**
     * The only backup message whose text is tied to neither import nor export. It reports that no
     * authentication service configuration exists at all.
     */
    public static final String backupauthnsvcconfig_noauthnsvcconfig = "backupauthnsvcconfig_noauthnsvcconfig";

    /**
     * Keys for the two restart failures and for the generic exception notice. Only the last of the
     * three has a {0} slot, which holds the exception detail.
     */
    public static final String restartauthnsvc_getCellExcept = "restartauthnsvc_getCellExcept";
    /**
     * Unlike the getCell failure above it, this text gives no cause. It only states that the
     * restart of the application did not succeed.
     */
    public static final String restartauthnsvc_failed = "restartauthnsvc_failed";
    /**
     * Its text has two spaces after the ID and a period after {0}. Formatting with the argument
     * "timeout" yields "CTGES2261I  Le script a rencontré une exception : timeout."
     */
    public static final String exceptionInfo = "exceptionInfo";

    /**
     * Two-column table read by ListResourceBundle: column 0 is the key and column 1 the text. Rows
     * may come in any order, because the bundle loads them into a hash map. A null in either
     * column throws NullPointerException when the bundle first loads, and a repeated key keeps
     * only the later row. The first seven rows are multi-line help screens built by string
     * concatenation, each a single lookup that opens with two blank lines. The rest are one-line
     * messages whose IDs rise from 2240 to 2261 in row order. Apostrophes are doubled, so
     * MessageFormat.format turns "d''authentification" into "d'authentification", while getString
     * alone returns both quotes.
     */
    private static final Object[][] CONTENTS =
    {
            // --LOCALIZE THE VALUE BELOW--
        {
          configureauthnsvc_help, "\n" +
                              "\n" +
                              "configureAuthnSvc.py\n" +
                              "---------------\n" +
                              "Un script pour configurer le service d''authentification après l''installation.\n" +
                              "L''installation du service d''authentification doit avoir effectué les actions prérequises suivantes :\n" +
                              "- installation de com.ibm.security.ess.server_config.jar dans les plug-ins WebSphere, et\n" +
                              "- exécution de la commande WebSphere OsgiCfgInit.\n" +
                              "\n" +
                              "Format :\n" +
                              "(emplacement du profil)/bin/wsadmin.(sh|bat) -username (nom d''utilisateur) -password (mot de passe) -wsadmin_classpath (emplacement d''installation)/lib/authnsvcscriptmsg.jar -lang jython -f (emplacement d''installation)/bin/configureAuthnSvc.py --help\n" +
                              "\n" +
                              "(emplacement du profil)/bin/wsadmin.(sh|bat) -username (nom d''utilisateur) -password (mot de passe) -wsadmin_classpath (emplacement d''installation)/lib/authnsvcscriptmsg.jar -lang jython -f (emplacement d''installation)/bin/configureAuthnSvc.py (nom de noeud) (nom de serveur) (emplacement d''IBMESSAuthnSvc.ear)\n" +
                              "\n" +
                              "Exemple :\n" +
                              "wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureAuthnSvc.py Node01 server1 c:/Progra~1/IBM/OSDP/InstallableApps/IBMESSAuthnSvc.ear\n" +
                              "\n" +
                              "où :\n" +
                              "\t(emplacement du profil) est le chemin d''accès au profil WebSphere\n" +
                              "\t(emplacement d''installation) est l''endroit où le composant de sécurité a été installé\n" +
                              "\t(nom de noeud) est le nom du noeud WebSphere\n" +
                              "\t\t par exemple : TIPNode ou Node01\n" +
                              "\t(nom de serveur) est le nom du serveur WebSphere\n" +
                              "\t\t par exemple : server1\n" +
                              "\t(emplacement d''IBMESSAuthnSvc.ear) est le chemin d''accès au fichier complet du fichier IBMESSAuthnSvc.ear. Par exemple :\n" +
                              "\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n" +
                              "\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n"
                },

       {
           configureessltpakeys_help, "\n" +
                                      "\n" +
                                      "configureESSLTPAKeys.py\n" +
                                      "-----------------------\n" +
                                      "Un script pour configurer les clés LTPA du service d''authentification après l''installation.\n" +
                                      "\n" +
                                      "Format :\n" +
                                      "(emplacement du profil)/bin/wsadmin.(sh|bat) -username (nom d''utilisateur) -password (mot de passe) -wsadmin_classpath (emplacement d''installation)/lib/authnsvcscriptmsg.jar -lang jython -f (emplacement d''installation)/bin/configureESSLTPAKeys.py --help\n" +
                                      "\n" +
                                      "(emplacement du profil)/bin/wsadmin.(sh|bat) -username (nom d''utilisateur) -password (mot de passe) -wsadmin_classpath (emplacement d''installation)/lib/authnsvcscriptmsg.jar -lang jython -f (emplacement d''installation)/bin/configureESSLTPAKeys.py (chemin d''accès au fichier de clés) (mot de passe du fichier de clés)\n" +
                                      "\n" +
                                      "Exemple :\n" +
                                      "wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureESSLTPAKeys.py c:/tmp/tmpltpakeys tmppassword\n" +
                                      "\n" +
                                      "où :\n" +
                                      "\t(emplacement du profil) est le chemin d''accès au profil WebSphere.\n" +
                                      "\t(emplacement d''installation) est l''endroit où le composant de sécurité a été installé\n" +
                                      "\t(chemin d''accès au fichier de clés) est le chemin d''accès au fichier complet pour stocker des clés LTPA.\n" +
                                      "\t\tAprès l''opération, ce fichier peut être utilisé pour propager \t\tles clés LTPA vers d''autres serveurs WebSphere, le cas échéant.\n" +
                                      "\t\t par exemple : (emplacement d''installation)/temp/ltpakeys.txt\n" +
                                      "\t(mot de passe du fichier de clés) est le mot de passe pour chiffrer les clés LTPA.\n"
       },

       {
           restartauthnsvc_help, "\n" +
                                 "\n" +
                                 "restartAuthnSvc.py\n" +
                                 "------------------\n" +
                                 "Un script pour redémarrer le service d''authentification après des changements de configuration.\n" +
                                 "\n" +
                                 "Format :\n" +
                                 "(emplacement du profil)/bin/wsadmin.(sh|bat) -username (nom d''utilisateur) -password (mot de passe) -wsadmin_classpath (emplacement d''installation)/lib/authnsvcscriptmsg.jar -lang jython -f (emplacement d''installation)/bin/restartAuthnSvc.py --help\n" +
                                 "\n" +
                                 "(emplacement du profil)/bin/wsadmin.(sh|bat) -username (nom d''utilisateur) -password (mot de passe) -wsadmin_classpath (emplacement d''installation)/lib/authnsvcscriptmsg.jar -lang jython -f (emplacement d''installation))/bin/restartAuthnSvc.py\n" +
                                 "\n" +
                                 "où :\n" +
                                 "\t(emplacement du profil) est le chemin d''accès au profil WebSphere.\n" +
                                 "\t(emplacement d''installation) est l''endroit où le composant de sécurité a été installé\n"
       },

       {
           unconfigureauthnsvchelp, "\n" +
                              "\n" +
                              "unconfigureAuthnSvc.py\n" +
                              "-----------------\n" +
                              "Un script pour annuler la configuration et désinstaller le service d''authentification authnsvc_ctges du serveur d''applications.\n" +
                              "\n" +
                              "Format :\n" +
                              "(emplacement du profil)/bin/wsadmin.(sh|bat) -username (nom d''utilisateur) -password (mot de passe) -wsadmin_classpath (emplacement d''installation)/lib/authnsvcscriptmsg.jar -lang jython -f (emplacement d''installation)/bin/unconfigureAuthnSvc.py --help\n" +
                              "\n" +
                              "(emplacement du profil)/bin/wsadmin.(sh|bat) -username (nom d''utilisateur) -password (mot de passe) -wsadmin_classpath (emplacement d''installation)/lib/authnsvcscriptmsg.jar -lang jython -f (emplacement d''installation))/bin/unconfigureAuthnSvc.py\n" +
                              "\n" +
                              "où :\n" +
                              "\t(emplacement du profil) est le chemin d''accès au profil WebSphere.\n" +
                              "\t(emplacement d''installation) est l''endroit où le composant de sécurité a été installé\n"
       },

       {
           setauthnsvcroleall_help, "\n" +
                                    "\n" +
                                    "setAuthnSvcRoleAll.py\n" +
                                    "---------------------\n" +
                                    "Un script pour définir le service d''authentification TrustClientRole pour autoriser l''accès à tous les utilisateurs authentifiés.\n" +
                                    "\n" +
                                    "Format :\n" +
                                    "(emplacement du profil)/bin/wsadmin.(sh|bat) -username (nom d''utilisateur) -password (mot de passe) -wsadmin_classpath (emplacement d''installation)/lib/authnsvcscriptmsg.jar -lang jython -f (emplacement d''installation)/bin/setAuthnSvcRoleAll.py --help\n" +
                                    "\n" +
                                    "(emplacement du profil)/bin/wsadmin.(sh|bat) -username (nom d''utilisateur) -password (mot de passe) -wsadmin_classpath (emplacement d''installation)/lib/authnsvcscriptmsg.jar -lang jython -f (emplacement d''installation))/bin/setAuthnSvcRoleAll.py\n" +
                                    "\n" +
                                    "où :\n" +
                                    "\t(emplacement du profil) est le chemin d''accès au profil WebSphere.\n" +
                                    "\t(emplacement d''installation) est l''endroit où le composant de sécurité a été installé\n"
       },

       {
           updateauthnsvc_help, "\n" +
                              "\n" +
                              "updateAuthnSvc.py\n" +
                              "-----------------\n" +
                              "Un script pour mettre à jour le service d''authentification après l''installation d''une nouvelle version.\n" +
                              "L''installation du service d''authentification doit avoir effectué les actions prérequises suivantes :\n" +
                              "- mise à jour de com.ibm.security.ess.server_config.jar dans les plug-ins WebSphere, et\n" +
                              "- exécution de la commande WebSphere OsgiCfgInit.\n" +
                              "\n" +
                              "Format:\n" +
                              "(emplacement du profil)/bin/wsadmin.(sh|bat) -username (nom d''utilisateur) -password (mot de passe) -wsadmin_classpath (emplacement d''installation)/lib/authnsvcscriptmsg.jar -lang jython -f (emplacement d''installation)/bin/updateAuthnSvc.py --help\n" +
                              "\n" +
                              "(emplacement du profil)/bin/wsadmin.(sh|bat) -username (nom d''utilisateur) -password (mot de passe) -wsadmin_classpath (emplacement d''installation)/lib/authnsvcscriptmsg.jar -lang jython -f (emplacement d''installation)/bin/updateAuthnSvc.py (nom de noeud) (nom de serveur) (emplacement de l''application installée)\n" +
                              "\n" +
                              "où:\n" +
                              "\t(emplacement du profil) est le chemin d''accès au profil WebSphere\n" +
                              "\t(emplacement d''installation) est l''endroit où le composant de sécurité a été installé\n" +
                              "\t(nom de noeud) est le nom du noeud WebSphere\n" +
                              "\t\t par exemple : TIPNode ou Node01\n" +
                              "\t(nom de serveur) est le nom du serveur WebSphere\n" +
                              "\t\t par exemple : server1\n" +
                              "\t(emplacement de l''application installée) est de l''application \t\t\t\t authnsvc_ctges.ear décompressée. Par exemple :\n" +
                              "\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n" +
                              "\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n"
       },

       {
           backupauthnsvcconfig_help, "\n" +
                                "\n" +
                                "backupAuthnSvcConfig.py\n" +
                                "-----------------------\n" +
                                "Un script pour exporter ou importer une configuration de service d''authentification.\n" +
                                "Ce script peut être utilisé pour une migration de configuration entre des instances du service\n" +
                                "d''authentification ou pour la sauvegarde ou la restauration de la configuration pour l''instance actuelle.\n" +
                                "\n" +
                                "Toujours exécuter backupAuthnSvcConfig.py à l''aide de la commande wsadmin exécutée à partir du\n" +
                                "répertoire bin du profil WebSphere d''exportation ou d''importation.\n" +
                                "\n" +
                                "Si vous migrez à partir de TIP 2.x, vous pouvez utiliser la sortie de la commande TIP\n" +
                                "tipcli.(bat|sh) Export --includePlugins ESSServerExportPlugin\n" +
                                "comme le fichier zip d''importation backupAuthnSvcConfig.py après avoir terminé\n" +
                                "la configuration initiale du récent service d''authentification.\n" +
                               "\n" +
                               "Format :\n" +
                               "(emplacement du profil)/bin/wsadmin.(sh|bat) -username (nom d''utilisateur) -password (mot de passe)\n" +
                               "-wsadmin_classpath (emplacement d''installation)/lib/authnsvcscriptmsg.jar -lang jython -f\n" +
                               "(emplacement d''installation)/bin/backupAuthnSvcConfig.py --help\n" +
                               "\n" +
                               "(emplacement du profil)/bin/wsadmin.(sh|bat) -username (nom d''utilisateur) -password (mot de passe)\n" +
                               "-wsadmin_classpath (emplacement d''installation)/lib/authnsvcscriptmsg.jar -lang jython\n" +
                               "-f (emplacement d''installation)/bin/backupAuthnSvcConfig.py (import/export) (emplacement du fichier zip de configuration)\n" +
                               "\n" +
                               "Exemple :\n" +
                               "wsadmin.bat -username adminid -password adminpw\n" +
                               "-wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar\n" +
                               "-lang jython -f c:/Progra~1/IBM/OSDP/bin/backupAuthnSvcConfig.py\n" +
                               "import c:/Progra~1/IBM/OSDP/etc/AuthnSvcConfig_20120822.zip\n" +
                               "\n" +
                               "where:\n" +
                               "\t(emplacement du profil) est le chemin d''accès au profil WebSphere\n" +
                               "\t(emplacement d''installation) est l''endroit où le composant de sécurité a été installé\n" +
                               "\t(import/export) identifie s''il s''agit d''une exportation ou d''importation à partir du fichier\n" +
                               "\t(emplacement du fichier zip de configuration) est le chemin d''accès complet au fichier qui détient\n" +
                               "\t\tou détiendra la configuration du service d''authentification exportée.\n"
       },

       {successMessage, "CTGES2240I La commande a été exécutée correctement."},

       {cannotLoadMessages,
            "CTGES2241W Impossible pour le script de charger la classe de message à partir du fichier .jar."},

       {cannotResolveMessage,
            "CTGES2242W  Impossible pour le script de récupérer le message {0}."},

       {configureauthnsvcalreadyconfigured,
            "CTGES2243I configureAuthnSvc.py - Le service d''authentification est déjà configuré."},

       {configureauthnsvcalreadyinstalled,
            "CTGES2244I configureAuthnSvc.py - Le service d''authentification authnsvc_ctges est déjà installé."},

       {configureauthnsvcnodenotfound,
            "CTGES2245E configureAuthnSvc.py - Impossible d''installer authnsvc_ctges du service d''authentification parce que AdminConfig.getid n''a pas pu trouver le noeud."},

       {configureauthnsvcconfigFailed,
            "CTGES2246E configureAuthnSvc.py - Echec de configureESS du service d''authentification."},

       {configureauthnsvcinstallFailed,
            "CTGES2247E configureAuthnSvc.py - Echec d''installation d''authnsvc_ctges.ear du service d''authentification."},

       {missingParameters,
            "CTGES2248E Erreur : Paramètres manquants dans l''appel du script."},

       {configureessltpakeys_failed,
            "CTGES2249E configureESSLTPAKeys.py - Echec d''AdminTask configureESSLTPAKeys du service d''authentification."},

       {backupauthnsvcconfig_nozipfile,
            "CTGES2250E backupAuthnSvcConfig.py - Impossible d''importer la configuration parce que le fichier zip n''existe pas."},

       {backupauthnsvcconfig_zisexception,
            "CTGES2251E backupAuthnSvcConfig.py - Impossible d''importer une configuration parce que le fichier zip d''importation n''a pas pu être ouvert comme un ZipInputStream."},

       {backupauthnsvcconfig_unzipexception,
            "CTGES2252E backupAuthnSvcConfig.py - Impossible d''importer la configuration du service d''authentification en raison d''une exception survenue au cours de la décompression du fichier d''entrée."},

       {backupauthnsvcconfig_expfileexists,
            "CTGES2253E backupAuthnSvcConfig.py - Impossible d''exporter la configuration du service d''authentification car le fichier spécifié existe déjà."},

       {backupauthnsvcconfig_expfilecreatefail,
            "CTGES2254E backupAuthnSvcConfig.py - Impossible d''exporter une configuration du service d''authentification parce que le fichier spécifié n''a pas pu être créé."},

       {backupauthnsvcconfig_expfilecreateexception,
            "CTGES2255E backupAuthnSvcConfig.py - Impossible d''exporter une configuration du service d''authentification parce que le fichier spécifié n''a pas pu être créé en raison d''une exception."},

       {backupauthnsvcconfig_zosexception,
            "CTGES2256E backupAuthnSvcConfig.py - Impossible d''exporter une configuration parce que le fichier zip d''exportation n''a pas pu être ouvert comme un ZipOutputStream."},

       {backupauthnsvcconfig_zipexception,
            "CTGES2257E backupAuthnSvcConfig.py - Impossible d''exporter la configuration du service d''authentification en raison d''une exception survenue lors de l''enregistrement des données compressées (zip) dans le fichier d''exportation."},

       {backupauthnsvcconfig_noauthnsvcconfig,
            "CTGES2258E backupAuthnSvcConfig.py - Echec parce que la configuration du service d''authentification n''existe pas."},

       {restartauthnsvc_getCellExcept,
            "CTGES2259E Impossible de démarrer le service d''authentification authnsvc_ctges en raison d''une exception AdminControl.getCell."},

       {restartauthnsvc_failed,
            "CTGES2260E Impossible de redémarrer l''application authnsvc_ctges du service d''authentification."},

       {exceptionInfo,
            "CTGES2261I  Le script a rencontré une exception : {0}."}
    };

    /**
     * ListResourceBundle calls this the first time a key is looked up and builds its lookup map
     * once from the result. Rows changed after that point do not reach an already loaded bundle
     * instance.
     */
    @Override
    public Object[][] getContents() {
        // Returns the same static array on every call and for every instance, with no copy made.
        // The rows a caller sees are therefore the very ones the bundle loaded its map from.
        return CONTENTS;
    }

}
