/*
 * Supplies the Hebrew texts printed by a set of server configuration scripts: help pages for seven
 * scripts, plus numbered status, warning and error messages. Public String constants name each
 * key, and the static contents table pairs each key with its text. getContents hands that table to
 * ListResourceBundle, which builds its lookup map from it on first use. The _he suffix lets
 * ResourceBundle.getBundle pick this class when the requested locale is Hebrew, after which
 * getString is called with one of the constants. Nothing is computed at run time; all behavior
 * comes from the inherited lookup machinery and the table's contents.
 */
package com.ibm.security.ess.config.scripts.resources;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written. The base class calls it
 * once, copies the pairs into a hash map, and answers getString and getKeys from that map. A key
 * not found here is looked up in the parent bundle chain, and getString throws
 * MissingResourceException when no bundle has it. Renaming the class or dropping the _he suffix
 * would stop locale-based lookup from finding it.
 */
public class authnsvcscriptsmsg_he extends ListResourceBundle {
    /**
     * Holds this class's fully qualified name as plain text. Nothing ties the two together at
     * compile time, so the string must be edited by hand if the package or class name changes.
     */
    public static final String CLASS_NAME = "com.ibm.security.ess.config.scripts.resources.authnsvcscriptsmsg_he";
    /**
     * This compile-time constant sits outside the contents table, so getString and getKeys never
     * return it. The invisible left-to-right marks around the (c) symbol keep that Latin fragment
     * in the right order inside the right-to-left Hebrew sentence; editing the text without them
     * can reorder it on screen.
     */
    public static final String COPYRIGHT = "חומרים ברשיון - רכוש של IBM TIVO-CAR \u200e(c)\u200e Copyright International Business Machines Corp. 2012 כל הזכויות שמורות. הרשאות מוגבלות למשתמשים בארצות הברית - שימוש, שכפול או הפצה מוגבלים על-ידי חוזה תזמון GSA ADP עם חברת IBM.";
    /**
     * Help-page keys, one per script. Each constant's value equals its own name, and the same
     * constant is used as the key in the contents table. As long as both callers and the table
     * refer to the constant rather than a literal, the key text and its row cannot drift apart.
     */
    public static final String configureauthnsvc_help = "configureauthnsvc_help";
    public static final String configureessltpakeys_help = "configureessltpakeys_help";
    public static final String restartauthnsvc_help = "restartauthnsvc_help";
    /**
     * Unlike its six sibling help keys, this key has no underscore before help; its value is
     * exactly unconfigureauthnsvchelp. A lookup with a literal spelled in the sibling pattern
     * would find no row and end in MissingResourceException.
     */
    public static final String unconfigureauthnsvchelp = "unconfigureauthnsvchelp";
    /**
     * The help pages for this key, restartauthnsvc_help and unconfigureauthnsvchelp show only the
     * --help form and a bare invocation with no script arguments. The other four help pages
     * document positional parameters.
     */
    public static final String setauthnsvcroleall_help = "setauthnsvcroleall_help";
    public static final String updateauthnsvc_help = "updateauthnsvc_help";
    /**
     * This help page wraps its command syntax and example over several lines, where the other
     * pages keep each command on one line. Its example path embeds a file name to show the
     * expected zip argument.
     */
    public static final String backupauthnsvcconfig_help = "backupauthnsvcconfig_help";
    
    /**
     * General keys that belong to no single script. Their texts carry the IDs 2240, 2241 and 2242,
     * the first three in the numbered sequence the table follows.
     */
    public static final String successMessage = "successMessage";
    public static final String cannotLoadMessages = "cannotLoadMessages";
    /**
     * The text for this key contains the placeholder {0}. getString returns the braces unchanged,
     * so the text must go through a formatter such as java.text.MessageFormat.format with one
     * argument. For example, formatting with the argument abc replaces {0} with abc and leaves the
     * rest of the sentence as it is.
     */
    public static final String cannotResolveMessage = "cannotResolveMessage";
    
    /**
     * Keys for configureAuthnSvc.py outcomes, IDs 2243 to 2247. The two already-configured and
     * already-installed texts carry IDs ending in I, while the node-not-found, configuration and
     * installation failure texts end in E.
     */
    public static final String configureauthnsvcalreadyconfigured = "configureauthnsvcalreadyconfigured";
    public static final String configureauthnsvcalreadyinstalled = "configureauthnsvcalreadyinstalled";
    public static final String configureauthnsvcnodenotfound = "configureauthnsvcnodenotfound";
    public static final String configureauthnsvcconfigFailed = "configureauthnsvcconfigFailed";
    public static final String configureauthnsvcinstallFailed = "configureauthnsvcinstallFailed";
    /**
     * The text for this key names no script, unlike the neighbouring configure messages, so it
     * reads correctly whichever script reports missing arguments. Its ID is 2248.
     */
    public static final String missingParameters = "missingParameters";
    /**
     * The single failure message for configureESSLTPAKeys.py, ID 2249. It sits between the
     * configure and backup groups, and that position keeps the ID sequence unbroken.
     */
    public static final String configureessltpakeys_failed = "configureessltpakeys_failed";
    
    /**
     * Keys for backupAuthnSvcConfig.py, IDs 2250 to 2258 in order. The first three cover import
     * failures: no zip file, the zip input stream not opening, and an error while unzipping. The
     * next five cover export failures: target already exists, creation failed, creation threw, the
     * zip output stream not opening, and an error while writing compressed data. The last reports
     * that no configuration exists, for either direction.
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
     * The text for this key speaks of the operation in general rather than import or export. That
     * wording lets either direction of the backup script report a missing configuration.
     */
    public static final String backupauthnsvcconfig_noauthnsvcconfig = "backupauthnsvcconfig_noauthnsvcconfig";
    
    /**
     * Keys for restartAuthnSvc.py: ID 2259 for an exception while looking up the cell, and ID 2260
     * for the restart itself failing.
     */
    public static final String restartauthnsvc_getCellExcept = "restartauthnsvc_getCellExcept";
    public static final String restartauthnsvc_failed = "restartauthnsvc_failed";
    
    /**
     * The generic text for reporting a caught exception, ID 2261. Like cannotResolveMessage it has
     * a single {0} slot, which stays literal unless the text is formatted with the exception
     * detail as the argument.
     */
    public static final String exceptionInfo = "exceptionInfo";
    
    /**
     * The following is an array of message keys and message strings, where the message keys are used to
     * retrieve the message.
     */
    @Override
    public Object[][] getContents()
	{return contents;}

    /**
     * Each row is a two-element {key, text} pair; the trailing comma after each text is legal in a
     * Java array initializer and adds no element. Each help page starts with two newlines, then
     * the script name underlined with dashes, a description, the --help and full command forms,
     * and a tab-indented list of the parenthesized parameters. Those parentheses are plain text,
     * not format slots. Row order does not affect lookup because the base class copies rows into a
     * map. A null key or text would make it throw NullPointerException while building that map,
     * and a repeated key would let the later row win. The embedded left-to-right and right-to-left
     * marks around some paths control bidirectional display and must be kept when the texts are
     * edited.
     */
    static private final Object[][] contents = {
        // BEGIN Script help messages
        {configureauthnsvc_help,
            "\n" +
            "\n" +
            "configureAuthnSvc.py\n" +
            "---------------\n" +
            "קובץ Script לקביעת התצורה של שירות אימות הזהות לאחר ההתקנה.\n" +
            "על הפעולות הבאות המהוות דרישות מקדימות להתבצע בהתקנה של שירות אימות הזהות:\n" +
            "- התקנת com.ibm.security.ess.server_config.jar בתוספים של WebSphere, וכן\n" +
            "- הרצת הפקודה WebSphere OsgiCfgInit.\n" +
            "\n" +
            "מבנה:\n" +
            "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/configureAuthnSvc.py --help\n" +
            "\n" +
            "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/configureAuthnSvc.py (node name) (server name) (IBMESSAuthnSvc.ear location)\n" +
            "\n" +
            "דוגמה:\n" +
            "wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureAuthnSvc.py Node01 server1 c:/Progra~1/IBM/OSDP/InstallableApps/IBMESSAuthnSvc.ear\n" +
            "\n" +
            "כאשר:\n" +
            "\t(profile location) הוא הנתיב לפרופיל של WebSphere\n" +
            "\t(install location) הוא המקום שבו רכיב האבטחה הותקן\n" +
            "\t(node name) הוא שם הצומת של WebSphere\n" +
            "\t\t לדוגמה: TIPNode או Node01\n" +
            "\t(server name) הוא שם השרת של WebSphere\n" +
            "\t\t לדוגמה: server1\n" +
            "\t(IBMESSAuthnSvc.ear location) הוא נתיב הקובץ המלא לקובץ IBMESSAuthnSvc.ear. לדוגמה:\n" +
            "\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n" +
            "\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n",
        }, // configureauthnsvc_help
        {configureessltpakeys_help,
            "\n" +
            "\n" +
            "configureESSLTPAKeys.py\n" +
            "-----------------------\n" +
            "קובץ Script לקביעת התצורה של מפתחות LTPA של שירות אימות הזהות לאחר ההתקנה.\n" +
            "\n" +
            "מבנה:\n" +
            "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/configureESSLTPAKeys.py --help\n" +
            "\n" +
            "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/configureESSLTPAKeys.py (keyfile pathname) (keyfile password)\n" +
            "\n" +
            "דוגמה:\n" +
            "wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureESSLTPAKeys.py c:/tmp/tmpltpakeys tmppassword\n" +
            "\n" +
            "כאשר:\n" +
            "\t(profile location) הוא הנתיב לפרופיל של WebSphere.\n" +
            "\t(install location) הוא המיקום שבו רכיב האבטחה הותקן\n" +
            "\t(keyfile pathname) הוא שם נתיב הקובץ המלא לאחסון מפתחות של LTPA.\n" +
            "\t\tלאחר הפעולה, קובץ זה יכול לשמש להפצת \t\tמפתחות ה-LTPA לשרתים אחרים של WebSphere כנדרש.\n" +
            "\t\t ksudnv: (install location)/temp/ltpakeys.txt\n" +
            "\t(keyfile password) הוא הסיסמה להצפנת המפתחות של LTPA.\n",
        },	// configureessltpakeys_help
        {restartauthnsvc_help,
            "\n" +
            "\n" +
            "restartAuthnSvc.py\n" +
            "------------------\n" +
            "קובץ Script להפעלה מחדש של שירות אימות הזהות לאחר שינויים בתצורה.\n" +
            "\n" +
            "מבנה:\n" +
            "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/restartAuthnSvc.py --help\n" +
            "\n" +
            "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/restartAuthnSvc.py\n" +
            "\n" +
            "כאשר:\n" +
            "\t(profile location) הוא הנתיב לפרופיל של WebSphere.\n" +
            "\t(install location) הוא המקום שבו רכיב האבטחה הותקן\n",
        }, // restartauthnsvc_help
        {unconfigureauthnsvchelp,
            "\n" +
            "\n" +
            "unconfigureAuthnSvc.py\n" +
            "-----------------\n" +
            "קובץ Script לקביעת התצורה ולהסרת ההתקנה של authnsvc_ctges של שירות אימות הזהות משרת היישומים.\n" +
            "\n" +
            "מבנה:\n" +
            "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/unconfigureAuthnSvc.py --help\n" +
            "\n" +
            "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/unconfigureAuthnSvc.py\n" +
            "\n" +
            "כאשר:\n" +
            "\t(profile location) הוא הנתיב לפרופיל של WebSphere.\n" +
            "\t(install location) הוא המקום שבו רכיב האבטחה הותקן\n",
        }, // unconfigureauthnsvchelp
        {setauthnsvcroleall_help,
            "\n" +
            "\n" +
            "setAuthnSvcRoleAll.py\n" +
            "---------------------\n" +
            "קובץ Script להגדרת TrustClientRole של שירות אימות הזהות למתן גישה לכל המשתמשים המאומתים.\n" +
            "\n" +
            "מבנה:\n" +
            "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/setAuthnSvcRoleAll.py --help\n" +
            "\n" +
            "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/setAuthnSvcRoleAll.py\n" +
            "\n" +
            "כאשר:\n" +
            "\t(profile location) הוא הנתיב לפרופיל של WebSphere.\n" +
            "\t(install location) הוא המקום שבו רכיב האבטחה הותקן\n",
        }, // setauthnsvcroleall_help
        {updateauthnsvc_help,
            "\n" +
            "\n" +
            "updateAuthnSvc.py\n" +
            "-----------------\n" +
            "קובץ Script לעדכון של שירות אימות הזהות לאחר התקנה של מהדורה חדשה.\n" +
            "על הפעולות הבאות המהוות דרישות מקדימות להתבצע בהתקנה של שירות אימות הזהות:\n" +
            "- עדכון com.ibm.security.ess.server_config.jar בתוספים של WebSphere, וכן\n" +
            "- הרצת הפקודה WebSphere OsgiCfgInit.\n" +
            "\n" +
            "מבנה:\n" +
            "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/updateAuthnSvc.py --help\n" +
            "\n" +
            "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/updateAuthnSvc.py (node name) (server name) (installed application location)\n" +
            "\n" +
            "כאשר:\n" +
            "\t(profile location) הוא הנתיב לפרופיל של WebSphere\n" +
            "\t(install location) הוא המקום שבו רכיב האבטחה הותקן\n" +
            "\t(node name) הוא שם הצומת של WebSphere\n" +
            "\t\t לדוגמה: TIPNode או Node01\n" +
            "\t(server name) הוא שם השרת של WebSphere\n" +
            "\t\t לדוגמה: server1\n" +
            "\t(installed application location) הוא המיקום של קובץ ה-Zip שדחיסתו בוטלה \t\t\t\t של היישום authnsvc_ctges.ear. לדוגמה:\n" +
            "\t\t- \u200e/opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\u200f\n" +
            "\t\t- \u200ec:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n",
        }, // updateauthnsvc_help
        {backupauthnsvcconfig_help,
            "\n" +
            "\n" +
            "backupAuthnSvcConfig.py\n" +
            "-----------------------\n" +
            "קובץ Script לייצוא או לייבוא תצורה של שירות אימות הזהות.\n" +
            "ניתן להשתמש בקובץ Script זה לביצוע הגירה של תצורה בין מופעים של שירות אימות הזהות,\n" +
            "או לגיבוי ולשחזור של התצורה עבור המופע הנוכחי.\n" +
            "\n" +
            "הריצו תמיד את backupAuthnSvcConfig.py באמצעות הפקודה wsadmin המבוצעת ממדריך\n" +
            "bin של פרופיל WebSphere שממנו ברצונכם לייצא או שאליו ברצונכם לייבא.\n" +
            "\n" +
            "אם אתם מבצעים הגירה מ-TIP 2.x, תוכלו להשתמש בפלט מהפקודה של TIP\u200f\n" +
            "tipcli.(bat|sh) Export --includePlugins ESSServerExportPlugin\n" +
            "בתור קובץ ה-Zip של הייבוא של backupAuthnSvcConfig.py לאחר שתסיימו\n" +
            "לבצע את קביעת התצורה הראשונית של שירות אימות הזהות החדש.\n" +
            "\n" +
            "מבנה:\n" +
            "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password)\n" +
            "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f\n" +
            "(install location)/bin/backupAuthnSvcConfig.py --help\n" +
            "\n" +
            "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password)\n" +
            "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython\n" +
            "-f (install location)/bin/backupAuthnSvcConfig.py (import/export) (config zipfile location)\n" +
            "\n" +
            "דוגמה:\n" +
            "wsadmin.bat -username adminid -password adminpw\n" +
            "-wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar\n" +
            "-lang jython -f c:/Progra~1/IBM/OSDP/bin/backupAuthnSvcConfig.py\n" +
            "import c:/Progra~1/IBM/OSDP/etc/AuthnSvcConfig_20120822.zip\n" +
            "\n" +
            "כאשר:\n" +
            "\t(profile location) הוא הנתיב לפרופיל של WebSphere\n" +
            "\t(install location) הוא המקום שבו רכיב האבטחה הותקן\n" +
            "\t(import/export) מציין אם לייצא או לייבא לקובץ או ממנו\n" +
            "\t(config zipfile location) הוא נתיב הקובץ המלא לקובץ שכולל\n" +
            "\t\tאו שיכלול את התצורה המיוצאת של שירות אימות הזהות.\n",
        	}, // backupauthnsvcconfig_help
        // END Script help messages

        // BEGIN Script messages (other than help / syntax / usage messages)
        {successMessage,
            "CTGES2240I הפקודה בוצעה בהצלחה.",
        }, // successMessage
        {cannotLoadMessages,
            "CTGES2241W קובץ ה-Script לא הצליח לטעון את מחלקת ההודעות מקובץ \u200e.jar.",
        }, // cannotLoadMessages
        {cannotResolveMessage,
            "CTGES2242W  קובץ ה-Script לא הצליח לקבל את ההודעה {0}.",
        }, // cannotResolveMessage
        // Messages for configureAuthnSvc.py
        {configureauthnsvcalreadyconfigured,
            "CTGES2243I configureAuthnSvc.py - שרת אימות הזהות כבר מוגדר.",
        }, // configureauthnsvcalreadyconfigured
        {configureauthnsvcalreadyinstalled,
            "CTGES2244I configureAuthnSvc.py - הרכיב authnsvc_ctges של שירות אימות הזהות כבר מותקן.",
        }, // configureauthnsvcalreadyinstalled
        {configureauthnsvcnodenotfound,
            "CTGES2245E configureAuthnSvc.py - לא ניתן להתקין את הרכיב authnsvc_ctges של שרת אימות הזהות מאחר ש-AdminConfig.getid לא הצליח לאתר את הצומת.",
        }, // configureauthnsvcnodenotfound
        {configureauthnsvcconfigFailed,
            "CTGES2246E configureAuthnSvc.py - פעולת configureESS של שרת אימות הזהות נכשלה.",
        }, // configureauthnsvcconfigFailed
        {configureauthnsvcinstallFailed,
            "CTGES2247E configureAuthnSvc.py - התקנת authnsvc_ctges.ear של שירות אימות הזהות נכשלה.",
        }, // configureauthnsvcinstallFailed
        {missingParameters,
            "CTGES2248E שגיאה: חסרים פרמטרים בהתחלת פעולת ה-Script.",
        }, // missingParameters
        // Messages for configureESSLTPAKeys.py
        {configureessltpakeys_failed,
            "CTGES2249E configureESSLTPAKeys.py - פעולת AdminTask configureESSLTPAKeys של שירות אימות הזהות נכשלה.",
        }, // configureessltpakeys_failed
        // Messages for backupAuthnSvcConfig.py
        {backupauthnsvcconfig_nozipfile,
            "CTGES2250E backupAuthnSvcConfig.py - לא ניתן לייבא את התצורה מאחר שקובץ ה-Zip אינו קיים.",
        }, // backupauthnsvcconfig_nozipfile
        {backupauthnsvcconfig_zisexception,
            "CTGES2251E backupAuthnSvcConfig.py - לא ניתן לייבא את התצורה מאחר שלא היה ניתן לפתוח את קובץ ה-Zip של הייבוא בתור ZipInputStream.",
        }, // backupauthnsvcconfig_zisexception
        {backupauthnsvcconfig_unzipexception,
            "CTGES2252E backupAuthnSvcConfig.py - יבוא התצורה של שירות אימות הזהות נכשלה עקב חריגה שאירעה במהלך ביטול הדחיסה של קובץ הקלט.",
        }, // backupauthnsvcconfig_unzipexception
        {backupauthnsvcconfig_expfileexists,
            "CTGES2253E backupAuthnSvcConfig.py - יצוא התצורה של שירות אימות הזהות נכשל מאחר שהקובץ שצוין כבר קיים.",
        }, // backupauthnsvcconfig_expfileexists
        {backupauthnsvcconfig_expfilecreatefail,
            "CTGES2254E backupAuthnSvcConfig.py - יצוא התצורה של שירות אימות הזהות נכשל מאחר שלא היה ניתן ליצור את הקובץ שצוין.",
        }, // backupauthnsvcconfig_expfilecreatefail
        {backupauthnsvcconfig_expfilecreateexception,
            "CTGES2255E backupAuthnSvcConfig.py - יצוא התצורה של שירות אימות הזהות נכשל מאחר שלא היה ניתן ליצור את הקובץ שצוין עקב חריגה.",
        }, // backupauthnsvcconfig_expfilecreateexception
        {backupauthnsvcconfig_zosexception,
            "CTGES2256E backupAuthnSvcConfig.py - לא ניתן לייצא את התצורה מאחר שלא היה ניתן לפתוח את קובץ ה-Zip של הייצוא בתור ZipOutputStream.",
        }, // backupauthnsvcconfig_zosexception
        {backupauthnsvcconfig_zipexception,
            "CTGES2257E backupAuthnSvcConfig.py - יצוא התצורה של שירות אימות הזהות נכשל עקב חריגה שאירעה באחסון של הנתונים הדחוסים בקובץ הייצוא.",
        }, // backupauthnsvcconfig_zipexception
        {backupauthnsvcconfig_noauthnsvcconfig,
            "CTGES2258E backupAuthnSvcConfig.py - הפעולה נכשלה מאחר שהתצורה של שירות אימות הזהות אינה קיימת.",
        }, // backupauthnsvcconfig_noauthnsvcconfig
        // Messages for restartAuthnSvc.py
        {restartauthnsvc_getCellExcept,
            "CTGES2259E לא ניתן להפעיל את הרכיב authnsvc_ctges של שירות אימות הזהות עקב חריגת AdminControl.getCell.",
        }, // restartauthnsvc_getCellExcept
        {restartauthnsvc_failed,
            "CTGES2260E לא ניתן להפעיל מחדש את היישום authnsvc_ctges של שירות אימות הזהות.",
        }, // restartauthnsvc_failed
        // Generic exception message
        {exceptionInfo,
            "CTGES2261I  קובץ ה-Script נתקל בחריגה: {0}.",
        }, // exceptionInfo
    }; // contents
}
