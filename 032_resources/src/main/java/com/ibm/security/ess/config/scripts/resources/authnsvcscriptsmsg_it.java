/*
 * Supplies the Italian text that the authentication service's Jython admin scripts show to users.
 * It holds seven multi-line usage texts and twenty-two single-line messages, each message tagged
 * with an ID from CTGES2240 to CTGES2261 in key order. The public string constants name the lookup
 * keys, and the private CONTENTS table pairs each key with its text. ListResourceBundle calls
 * getContents when a lookup first needs the table, so callers ask the bundle for a key constant
 * rather than reading CONTENTS. Two messages, cannotResolveMessage and exceptionInfo, carry a {0}
 * argument that must be filled in before display.
 */
package com.ibm.security.ess.config.scripts.resources;

import java.util.ListResourceBundle;

/**
 * The _it suffix lets ResourceBundle.getBundle pick this class for an Italian locale when asked
 * for the same fully qualified base name without the suffix. getBundle creates the instance
 * through the implicit public no-argument constructor, so adding only constructors with parameters
 * would stop the bundle from loading.
 */
public class authnsvcscriptsmsg_it extends ListResourceBundle
{
    /**
     * Plain constant with no row in CONTENTS, so getString cannot return it and getKeys does not
     * list it.
     */
    public static final String COPYRIGHT = "Materiale su licenza - Proprietà di Example Corp TIVO-CAR (c) Copyright Example Corp. 2012 Tutti i diritti riservati. Limitazioni previste per gli utenti dal Governo degli Stati Uniti - L'utilizzo, la duplicazione o la divulgazione sono limitati da GSA ADP Schedule Contract con Example Corp.";

    // The CLASS_NAME constant is provided as a convenience so that code tracing, logging, or accessing the
    // ResourceBundle for messages does not have to code the class name as a string literal.
    public static final String CLASS_NAME = "com.ibm.security.ess.config.scripts.resources.authnsvcscriptsmsg_it";

    // Keys of the messages below. Refer to a message through its constant rather than a hard-coded string.

    public final static String configureauthnsvc_help = "configureauthnsvc_help";
    /**
     * Key of the LTPA key script's usage text, whose example passes a key-file path and its
     * password as the two positional arguments. Each key constant's value equals its own name, so
     * a literal key string and the constant reach the same row.
     */
    public final static String configureessltpakeys_help = "configureessltpakeys_help";
    /**
     * Key of the restart usage text. Its command lines take only --help or nothing, unlike the
     * configure and update texts, which need node, server and path values.
     */
    public final static String restartauthnsvc_help = "restartauthnsvc_help";
    /**
     * Unlike its neighbours, this name has no underscore before help, and the value matches that
     * spelling. A lookup for unconfigureauthnsvc_help finds no row in this table, and getString
     * throws MissingResourceException unless a parent bundle supplies it.
     */
    public final static String unconfigureauthnsvchelp = "unconfigureauthnsvchelp";
    /**
     * Key of the usage text for the script that opens TrustClientRole to every authenticated user.
     * Like the restart and unconfigure texts, its usage lists no positional arguments.
     */
    public final static String setauthnsvcroleall_help = "setauthnsvcroleall_help";
    /**
     * Key of the update usage text, which takes three positional arguments: node, server and the
     * application location. Some of its lines embed runs of tab characters in mid-sentence, so
     * those lines print with wide gaps.
     */
    public final static String updateauthnsvc_help = "updateauthnsvc_help";
    /**
     * Key of the longest usage text, for export or import of the configuration. It takes a mode
     * word and a zip path, and its command example is split over several lines. As in all help
     * texts, two apostrophes stand for one when the text passes through MessageFormat; printed
     * raw, both remain.
     */
    public final static String backupauthnsvcconfig_help = "backupauthnsvcconfig_help";
    /**
     * ID CTGES2240I. The text has no argument and no apostrophe, so it reads the same whether or
     * not it is formatted.
     */
    public final static String successMessage = "successMessage";
    /**
     * ID CTGES2241W. It takes no argument and names no script, so it serves any script that fails
     * to load this class's messages.
     */
    public final static String cannotLoadMessages = "cannotLoadMessages";
    /**
     * ID CTGES2242W, with {0} for the message that could not be found. For example,
     * MessageFormat.format(text, "foo") gives "CTGES2242W  Lo script potrebbe non richiamare il
     * messaggio foo." The two spaces after the ID are stored in the text and appear in the output.
     */
    public final static String cannotResolveMessage = "cannotResolveMessage";
    /**
     * ID CTGES2243I. The text opens with the configure script's file name, so it belongs to that
     * script alone.
     */
    public final static String configureauthnsvcalreadyconfigured = "configureauthnsvcalreadyconfigured";
    /**
     * ID CTGES2244I. It names the authnsvc_ctges application, which is the one the unconfigure
     * usage text says it removes.
     */
    public final static String configureauthnsvcalreadyinstalled = "configureauthnsvcalreadyinstalled";
    /**
     * ID CTGES2245E. The text blames AdminConfig.getid for not locating the node, so it fits the
     * case where the node lookup comes back empty.
     */
    public final static String configureauthnsvcnodenotfound = "configureauthnsvcnodenotfound";
    /**
     * ID CTGES2246E. It reports a failed configureESS step of the configure script, as distinct
     * from the install failure that follows.
     */
    public final static String configureauthnsvcconfigFailed = "configureauthnsvcconfigFailed";
    /**
     * ID CTGES2247E. It reports a failed install of authnsvc_ctges.ear. It has no argument, so any
     * exception detail must go out through exceptionInfo.
     */
    public final static String configureauthnsvcinstallFailed = "configureauthnsvcinstallFailed";
    /**
     * ID CTGES2248E. No script name is prefixed, so every script can share it when its positional
     * arguments are too few.
     */
    public final static String missingParameters = "missingParameters";
    /**
     * ID CTGES2249E. It names the AdminTask configureESSLTPAKeys step behind the LTPA key script.
     */
    public final static String configureessltpakeys_failed = "configureessltpakeys_failed";
    /**
     * ID CTGES2250E. This is the first of three import-side failures, 2250 to 2252: the zip named
     * on the command line does not exist.
     */
    public final static String backupauthnsvcconfig_nozipfile = "backupauthnsvcconfig_nozipfile";
    /**
     * ID CTGES2251E. It covers the import zip existing but failing to open as a ZipInputStream.
     */
    public final static String backupauthnsvcconfig_zisexception = "backupauthnsvcconfig_zisexception";
    /**
     * ID CTGES2252E. It covers the zip opening but unzipping its entries throwing. The doubled
     * apostrophe collapses to one only if the text goes through MessageFormat.
     */
    public final static String backupauthnsvcconfig_unzipexception = "backupauthnsvcconfig_unzipexception";
    /**
     * ID CTGES2253E. This is the first of five export-side failures, 2253 to 2257: the target file
     * already exists, so the export refuses to overwrite it.
     */
    public final static String backupauthnsvcconfig_expfileexists = "backupauthnsvcconfig_expfileexists";
    /**
     * ID CTGES2254E. It covers a file-creation attempt that reports failure without throwing.
     */
    public final static String backupauthnsvcconfig_expfilecreatefail = "backupauthnsvcconfig_expfilecreatefail";
    /**
     * ID CTGES2255E. It covers file creation throwing, the exception-based counterpart of the
     * previous key.
     */
    public final static String backupauthnsvcconfig_expfilecreateexception = "backupauthnsvcconfig_expfilecreateexception";
    /**
     * ID CTGES2256E. It covers an export file that was created but could not be opened as a
     * ZipOutputStream.
     */
    public final static String backupauthnsvcconfig_zosexception = "backupauthnsvcconfig_zosexception";
    /**
     * ID CTGES2257E. It covers an exception while writing compressed data into an already opened
     * export zip.
     */
    public final static String backupauthnsvcconfig_zipexception = "backupauthnsvcconfig_zipexception";
    /**
     * ID CTGES2258E. The text names neither import nor export, so it fits either direction when no
     * configuration is present.
     */
    public final static String backupauthnsvcconfig_noauthnsvcconfig = "backupauthnsvcconfig_noauthnsvcconfig";
    /**
     * ID CTGES2259E. It covers AdminControl.getCell throwing. Its wording says start rather than
     * restart, while the next key covers every other restart failure.
     */
    public final static String restartauthnsvc_getCellExcept = "restartauthnsvc_getCellExcept";
    /**
     * ID CTGES2260E. It is the catch-all restart failure for any cause other than getCell.
     */
    public final static String restartauthnsvc_failed = "restartauthnsvc_failed";
    public final static String exceptionInfo = "exceptionInfo";

    /**
     * Hands back the single static table on every call. ListResourceBundle copies its rows into
     * its own lookup map and throws NullPointerException on a null key or value, so each row must
     * stay a two-element pair of a String key and a non-null text.
     */
    public Object[][] getContents()
    {
        return CONTENTS;
    }

    /**
     * Each row is a key constant followed by its text. Row order does not affect lookup, but a key
     * listed twice would leave only one of its texts reachable. The table is built during class
     * initialization. The keys it uses are compile-time constant strings, so they are already in
     * place before it is built. Each help text begins with two line breaks, which print as blank
     * lines ahead of the script name. Parenthesised words such as (nome nodo) are literal text,
     * not MessageFormat arguments.
     */
    private static final Object[][] CONTENTS = {

            //The configureauthnsvc help message
            { configureauthnsvc_help, "\n\n" + "configureAuthnSvc.py\n" +
                    "---------------\n" +
                    "Uno script per configurare il servizio di autenticazione dopo l''installazione.\n" +
                    "L''installazione del servizio di autenticazione deve essere eseguito con le seguenti azioni prerequisite:\n" +
                    "- com.ibm.security.ess.server_config.jar installato nei plugin WebSphere e\n" +
                    "- eseguire il comando OsgiCfgInit di WebSphere.\n\n" +
                    "Formato:\n" +
                    "(posizione profilo)/bin/wsadmin.(sh|bat) -username (nome utente) -password (password) -wsadmin_classpath (posizione installazione)/lib/authnsvcscriptmsg.jar -lang jython -f (posizione installazione)/bin/configureAuthnSvc.py --help\n\n" +
                    "(posizione profilo)/bin/wsadmin.(sh|bat) -username (nome utente) -password (password) -wsadmin_classpath (posizione installazione)/lib/authnsvcscriptmsg.jar -lang jython -f (posizione installazione)/bin/configureAuthnSvc.py (nome nod) (nome server) (posizione IBMESSAuthnSvc.ear)\n\n" +
                    "Esempio:\n" +
                    "wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureAuthnSvc.py Node01 server1 c:/Progra~1/IBM/OSDP/InstallableApps/IBMESSAuthnSvc.ear\n\n" +
                    "dove:\n" +
                    "\t(posizione profilo) è il percorso del profilo WebSphere\n" +
                    "\t(posizione installazione) è dove il componente della sicurezza è stato installato\n" +
                    "\t(nome nodo) è il nome del nodo WebSphere\n" +
                    "\t\t ad esempio: TIPNode o Node01\n" +
                    "\t(nome server) è il nome del server WebSphere\n" +
                    "\t\t ad esempio: server1\n" +
                    "\t(posizione IBMESSAuthnSvc.ear) è il percorso file completo di IBMESSAuthnSvc.ear. Ad esempio:\n" +
                    "\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n" +
                    "\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n" },

            //The configureessltpakeys help message
            { configureessltpakeys_help,
                    "\n\n" + "configureESSLTPAKeys.py\n" +
                            "-----------------------\n" +
                            "Uno script per configurare le chiavi LTPA del servizio di autenticazione dopo l''installazione.\n\n" +
                            "Formato:\n" +
                            "(posizione profilo)/bin/wsadmin.(sh|bat) -username (nome utente) -password (password) -wsadmin_classpath (posizione installazione)/lib/authnsvcscriptmsg.jar -lang jython -f (posizione installazione)/bin/configureESSLTPAKeys.py --help\n\n" +
                            "(posizione profilo)/bin/wsadmin.(sh|bat) -username (nome utente) -password (password) -wsadmin_classpath (posizione installazione)/lib/authnsvcscriptmsg.jar -lang jython -f (posizione installazione)/bin/configureESSLTPAKeys.py (nome percorso file di chiavi) (password file di chiavi)\n\n" +
                            "Esempio:\n" +
                            "wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureESSLTPAKeys.py c:/tmp/tmpltpakeys tmppassword\n\n" +
                            "dove:\n" +
                            "\t(posizione profilo) è il percorso del profilo WebSphere.\n" +
                            "\t(posizione installazione) è dove il componente della sicurezza è stato installato\n" +
                            "\t(nome percorso file di chiavi) è il percorso del nome del percorso del file completo per archiviare le chiavi LTPA.\n" +
                            "\t\tDopo l''operazione, questo file può essere utilizzato per propagare \t\tle chiavi LTPA ad altri server WebSphere se desiderato.\n" +
                            "\t\t ad esempio: (posizione di installazione)/temp/ltpakeys.txt\n" +
                            "\t(password file di chiavi) è la password per crittografare le chiavi LTPA.\n" },

            //The restartauthnsvc help message
            { restartauthnsvc_help, "\n\n" + "restartAuthnSvc.py\n" +
                    "------------------\n" +
                    "Uno script per riavviare il servizio di autenticazione dopo aver effettuato modifiche nella configurazione.\n\n" +
                    "Formato:\n" +
                    "(posizione profilo)/bin/wsadmin.(sh|bat) -username (nome utente) -password (password) -wsadmin_classpath (posizione installazione)/lib/authnsvcscriptmsg.jar -lang jython -f (posizione installazione)/bin/restartAuthnSvc.py --help\n\n" +
                    "(posizione profilo)/bin/wsadmin.(sh|bat) -username (nome utente) -password (password) -wsadmin_classpath (posizione installazione)/lib/authnsvcscriptmsg.jar -lang jython -f (posizione installazione)/bin/restartAuthnSvc.py\n\n" +
                    "dove:\n" +
                    "\t(posizione profilo) è il percorso del profilo WebSphere.\n" +
                    "\t(posizione installazione) è dove il componente della sicurezza è stato installato\n" },

            //The unconfigureauthnsvc help message
            { unconfigureauthnsvchelp, "\n\n" + "unconfigureAuthnSvc.py\n" +
                    "-----------------\n" +
                    "Uno script per annullare la configurazione e disinstallare il servizio di autenticazione authnsvc_ctges dal server dell''applicazione.\n\n" +
                    "Formato:\n" +
                    "(posizione profilo)/bin/wsadmin.(sh|bat) -username (nome utente) -password (password) -wsadmin_classpath (posizione installazione)/lib/authnsvcscriptmsg.jar -lang jython -f (posizione installazione)/bin/unconfigureAuthnSvc.py --help\n\n" +
                    "(posizione profilo)/bin/wsadmin.(sh|bat) -username (nome utente) -password (password) -wsadmin_classpath (posizione installazione)/lib/authnsvcscriptmsg.jar -lang jython -f (posizione installazione)/bin/unconfigureAuthnSvc.py\n\n" +
                    "dove:\n" +
                    "\t(posizione profilo) è il percorso del profilo WebSphere.\n" +
                    "\t(posizione installazione) è dove il componente della sicurezza è stato installato\n" },

            //The setauthnsvcroleall help message
            { setauthnsvcroleall_help,
                    "\n\n" + "setAuthnSvcRoleAll.py\n" +
                            "---------------------\n" +
                            "Uno script per impostare il TrustClientRole del servizio di autenticazione per disporre dell''accesso a tutti gli utenti autenticati.\n\n" +
                            "Formato:\n" +
                            "(posizione profilo)/bin/wsadmin.(sh|bat) -username (nome utente) -password (password) -wsadmin_classpath (posizione installazione)/lib/authnsvcscriptmsg.jar -lang jython -f (posizione installazione)/bin/setAuthnSvcRoleAll.py --help\n\n" +
                            "(posizione profilo)/bin/wsadmin.(sh|bat) -username (nome utente) -password (password) -wsadmin_classpath (posizione installazione)/lib/authnsvcscriptmsg.jar -lang jython -f (posizione installazione)/bin/setAuthnSvcRoleAll.py\n\n" +
                            "dove:\n" +
                            "\t(posizione profilo) è il percorso del profilo WebSphere.\n" +
                            "\t(posizione installazione) è dove il componente della sicurezza è stato installato\n" },

            //The updateauthnsvc help message
            { updateauthnsvc_help, "\n\n" + "updateAuthnSvc.py\n" +
                    "-----------------\n" +
                    "Uno script per aggiornare il servizio di autenticazione dopo l''installazione di una nuova versione.\n" +
                    "L''installazione del servizio di autenticazione deve essere eseguito con le seguenti azioni prerequisite:\n" +
                    "- com.ibm.security.ess.server_config.jar aggiornato nei plugin WebSphere e\n" +
                    "- eseguire il comando OsgiCfgInit di WebSphere.\n\n" +
                    "Formato:\n" +
                    "(posizione profilo)/bin/wsadmin.(sh|bat) -username (nome utente) -password (password) -wsadmin_classpath (posizione installazione)/lib/authnsvcscriptmsg.jar -lang jython -f (posizione installazione)/bin/updateAuthnSvc.py --help\n\n" +
                    "(posizione profilo)/bin/wsadmin.(sh|bat) -username (nome utente) -password (password) -wsadmin_classpath (posizione installazione)/lib/authnsvcscriptmsg.jar -lang jython -f (posizione installazione)/bin/updateAuthnSvc.py (nome nodo) (nome server) (posizione applicazione installata)\n\n" +
                    "dove:\n" +
                    "\t(posizione profilo) è il percorso del profilo WebSphere\n" +
                    "\t(posizione installazione) è dove il componente della sicurezza è stato installato\n" +
                    "\t(nome nodo) è il nome del nodo di WebSphere\n" +
                    "\t\t ad esempio: TIPNode o Node01\n" +
                    "\t(nome server) è il nome del server WebSphere\n" +
                    "\t\t ad esempio: server1\n" +
                    "\t(posizione applicazione installata) è la posizione dell''applicazione non compressa \t\t\t\t authnsvc_ctges.ear. Ad esempio:\n" +
                    "\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n" +
                    "\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n" },

            //The backupauthnsvcconfig help message
            { backupauthnsvcconfig_help,
                    "\n\n" + "backupAuthnSvcConfig.py\n" +
                            "-----------------------\n" +
                            "Uno script per esportare o importare la configurazione del servizio di autenticazione.\n" +
                            "Questo script può essere utilizzato per la migrazione della configurazione tra le istanze del servizio di autenticazione\n" +
                            "o per il backup e ripristino della configurazione per l''istanza corrente.\n\n" +
                            "Eseguire sempre backupAuthnSvcConfig.py utilizzando il comando wsadmin eseguito dalla directory\n" +
                            "bin del profilo WebSphere dal quale si desidera esportare o nel quale si desidera importare.\n\n" +
                            "Se si sta effettuando la migrazione da TIP 2.x, è possibile utilizzare l''output dal comando\n" +
                            "tipcli.(bat|sh) Export --includePlugins ESSServerExportPlugin\n" +
                            "di TIP come il file zip di importazione backupAuthnSvcConfig.py dopo aver terminato\n" +
                            "con la configurazione iniziale del servizio di autenticazione.\n\n" +
                            "Formato:\n" +
                            "(posizione profilo)/bin/wsadmin.(sh|bat) -username (nome utente) -password (password)\n" +
                            "-wsadmin_classpath (posizione installazione)/lib/authnsvcscriptmsg.jar -lang jython -f\n" +
                            "(posizione installazione)/bin/backupAuthnSvcConfig.py --help\n\n" +
                            "(posizione profilo)/bin/wsadmin.(sh|bat) -username (nome utente) -password (password)\n" +
                            "-wsadmin_classpath (posizione installazione)/lib/authnsvcscriptmsg.jar -lang jython\n" +
                            "-f (posizione installazione)/bin/backupAuthnSvcConfig.py (importa/esporta) (posizione file zip config)\n\n" +
                            "Esempio:\n" +
                            "wsadmin.bat -username adminid -password adminpw\n" +
                            "-wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar\n" +
                            "-lang jython -f c:/Progra~1/IBM/OSDP/bin/backupAuthnSvcConfig.py\n" +
                            "import c:/Progra~1/IBM/OSDP/etc/AuthnSvcConfig_20120822.zip\n\n" +
                            "dove:\n" +
                            "\t(posizione profilo) è il percorso del profilo WebSphere\n" +
                            "\t(posizione installazione) è dove il componente della sicurezza è stato installato\n" +
                            "\t(importa/esporta) identifica se esportare o importare dal file\n" +
                            "\t(posizione file zip config) è il percorso completo del file ad un file in attesa\n" +
                            "\t\to verrà tenuta in attesa la configurazione del servizio di autenticazione esportata.\n" },

            //Command completed successfully
            { successMessage, "CTGES2240I Comando completato correttamente." },

            //Unable to load the message class from the .jar file
            { cannotLoadMessages, "CTGES2241W Uno script potrebbe non aver caricato la classe del messaggio dal file .jar." },

            //Cannot resolve message
            { cannotResolveMessage, "CTGES2242W  Lo script potrebbe non richiamare il messaggio {0}." },

            // Already configured authnsvc
            { configureauthnsvcalreadyconfigured, "CTGES2243I configureAuthnSvc.py - Il servizio di autenticazione è già installato." },

            // Already installed authnsvc_ctges
            { configureauthnsvcalreadyinstalled, "CTGES2244I configureAuthnSvc.py - Il servizio di autenticazione authnsvc_ctges è già installato." },

            // configureauthnsvc installer node not found
            { configureauthnsvcnodenotfound,
                    "CTGES2245E configureAuthnSvc.py - Impossibile installare il servizio di autenticazione authnsvc_ctges perché AdminConfig.getid non può individuare il nodo." },

            // configureauthnsvc installer configuration failed
            { configureauthnsvcconfigFailed, "CTGES2246E configureAuthnSvc.py - Servizio di autenticazione configureESS non riuscito." },

            //configureauthnsvc installer installation failed
            { configureauthnsvcinstallFailed, "CTGES2247E configureAuthnSvc.py - Installazione di authnsvc_ctges.ear del servizio di autenticazione non riuscita." },

            // Missing parameter in script call
            { missingParameters, "CTGES2248E Errore: Parametri mancanti nel richiamo dello script." },

            //configureessltpakeys command failed
            { configureessltpakeys_failed, "CTGES2249E configureESSLTPAKeys.py - Servizio di autenticazione AdminTask configureESSLTPAKeys non riuscito." },

            //backupauthnsvcconfig command failed - zip file import does not exist
            { backupauthnsvcconfig_nozipfile, "CTGES2250E backupAuthnSvcConfig.py - Impossibile importare la configurazione perché il file zip non esiste." },

            //backupauthnsvcconfig command failed - cannot open file as ZipInputStream
            { backupauthnsvcconfig_zisexception,
                    "CTGES2251E backupAuthnSvcConfig.py - Impossibile importare la configurazione perché il file zip di importazione non può essere aperto come un ZipInputStream." },

            //backupauthnsvcconfig command failed - exception while unzipping the input file
            { backupauthnsvcconfig_unzipexception,
                    "CTGES2252E backupAuthnSvcConfig.py - Impossibile importare la configurazione del servizio di autenticazione perché è stata riscontrata un''eccezione durante la decompressione del file di input." },

            //backupauthnsvcconfig command failed - output file already exists
            { backupauthnsvcconfig_expfileexists,
                    "CTGES2253E backupAuthnSvcConfig.py - Impossibile esportare la configurazione del servizio di autenticazione in quanto il file specificato esiste già." },

            //backupauthnsvcconfig command failed - output file could not be created
            { backupauthnsvcconfig_expfilecreatefail,
                    "CTGES2254E backupAuthnSvcConfig.py - Impossibile esportare la configurazione del servizio di autenticazione perché il file specificato potrebbe non essere stato creato." },

            //backupauthnsvcconfig command failed - output file could not be created because of an exception
            { backupauthnsvcconfig_expfilecreateexception,
                    "CTGES2255E backupAuthnSvcConfig.py - Impossibile esportare la configurazione del servizio di autenticazione perché il file specificato potrebbe non essere stato creato per via di un''eccezione." },

            //backupauthnsvcconfig command failed - cannot open output file as ZipOutputStream
            { backupauthnsvcconfig_zosexception,
                    "CTGES2256E backupAuthnSvcConfig.py - Impossibile esportare la configurazione perché il file zip di esportazione non può essere aperto come un ZipOutputStream." },

            //backupauthnsvcconfig command failed - exception writing data to export file
            { backupauthnsvcconfig_zipexception,
                    "CTGES2257E backupAuthnSvcConfig.py - Impossibile esportare la configurazione del servizio di autenticazione perché è stata riscontrata un''eccezione durante l''archiviazione dei dati compressi al file di esportazione." },

            //backupauthnsvcconfig command failed - authnsvc config does not exist
            { backupauthnsvcconfig_noauthnsvcconfig,
                    "CTGES2258E backupAuthnSvcConfig.py - Non riuscito perché la configurazione del servizio di autenticazione non esiste." },

            //restartauthnsvc failure due to getCell exception
            { restartauthnsvc_getCellExcept, "CTGES2259E Impossibile avviare il servizio di autenticazione authnsvc_ctges per via dell''eccezione AdminControl.getCell." },

            //restartauthnsvc failure due to other exceptions
            { restartauthnsvc_failed, "CTGES2260E Impossibile riavviare l''applicazione authnsvc_ctges del servizio di autenticazione." },

            //Exception information from the authnsvc script
            { exceptionInfo, "CTGES2261I \u0020Lo script ha rilevato un''eccezione: {0}." }

    };
}
