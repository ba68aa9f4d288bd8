package com.ibm.security.ess.config.scripts.resources;

import java.util.ListResourceBundle;

/**
 * The _hu suffix lets ResourceBundle.getBundle pick this class as the Hungarian candidate when
 * asked for the matching base name with a Hungarian locale. A key missing here is looked up in
 * whatever parent bundle getBundle links, and MissingResourceException results if no bundle in the
 * chain holds it.
 */
public class authnsvcscriptsmsg_hu extends ListResourceBundle {
	/**
	 * Repeats the package and class name by hand, since nothing derives it, so renaming the
	 * package or the class must be mirrored here.
	 */
	public static final String CLASS_NAME = 
	"com.ibm.security.ess.config.scripts.resources.authnsvcscriptsmsg_hu";
	/**
	 * Kept outside CONTENTS, so it can be read only through this field and never through a bundle
	 * lookup.
	 */
	public static final String COPYRIGHT =
	"Licenc hatálya alá tartozó anyagok - Az IBM tulajdona (TIVO-CAR) (c) Copyright International Business Machines Corp. 2012 Minden jog fenntartva. Az USA kormányzati felhasználóinak jogkorlátozása: A használatot, a másolást és nyilvánosságra hozatalt az IBM Corporationnel kötött GSA ADP Schedule Contract korlátozza.";

	// HELP Properties

	public static final String configureauthnsvc_help        = 
		"configureauthnsvc_help";
	/**
	 * Like every key constant, its value equals its own name, so a script may pass either the
	 * literal or the constant. Because it is a compile-time constant, Java callers compile its
	 * value into their own classes and must be rebuilt if it changes.
	 */
	public static final String configureessltpakeys_help        = 
		"configureessltpakeys_help";
	/**
	 * Its help page documents a script that takes no positional arguments, so the usage lines end
	 * right after the script path.
	 */
	public static final String restartauthnsvc_help        = 
		"restartauthnsvc_help";
	/**
	 * This key has no underscore before help, unlike the other help keys. Lookups must spell it
	 * exactly this way, because bundle keys match only on the exact string.
	 */
	public static final String unconfigureauthnsvchelp        = 
		"unconfigureauthnsvchelp";
	/**
	 * Its table value starts with two newlines, as all seven help pages do, so printed help stands
	 * apart from earlier console output.
	 */
	public static final String setauthnsvcroleall_help        = 
		"setauthnsvcroleall_help";
	/**
	 * Its page lists three positional arguments after the script path: node name, server name and
	 * the location of the installed application.
	 */
	public static final String updateauthnsvc_help        = 
		"updateauthnsvc_help";
	/**
	 * Its page covers both import and export, which the first script argument selects, and the zip
	 * file location is the second argument.
	 */
	public static final String backupauthnsvcconfig_help        = 
		"backupauthnsvcconfig_help";

	// Common Messages
	public static final String successMessage          = "successMessage";
	/**
	 * Its pattern has no placeholder, so the returned text can be printed as it is.
	 */
	public static final String cannotLoadMessages      = "cannotLoadMessages";
	/**
	 * The value holds {0}, a MessageFormat argument, and the bundle returns the pattern
	 * unformatted. With the argument abc, MessageFormat.format yields the text with abc in place
	 * of {0}. The pattern contains no single quote, so MessageFormat treats none of the text as
	 * quoted.
	 */
	public static final String cannotResolveMessage    = 
		"cannotResolveMessage";


	// configureauthnsvc.py messages properties
	public static final String configureauthnsvcalreadyconfigured           = 
		"configureauthnsvcalreadyconfigured";
	/**
	 * Its text starts with the script name configureAuthnSvc.py, as do the other configure
	 * messages, so the message shows where it came from without the caller adding it.
	 */
	public static final String configureauthnsvcalreadyinstalled    = 
		"configureauthnsvcalreadyinstalled";
	/**
	 * Its text says that AdminConfig.getid could not find the node, and the node is the first
	 * positional argument on the configure help page.
	 */
	public static final String configureauthnsvcnodenotfound        = 
		"configureauthnsvcnodenotfound";
	/**
	 * Its text reports a failed configureESS step, while the next key reports a failed
	 * installation of the ear file. Callers choose between the two by which step went wrong.
	 */
	public static final String configureauthnsvcconfigFailed     = 
		"configureauthnsvcconfigFailed";
	/**
	 * The ear file named in this text is the one given as the third positional argument on the
	 * configure help page.
	 */
	public static final String configureauthnsvcinstallFailed = 
		"configureauthnsvcinstallFailed";
	/**
	 * Unlike the neighbouring keys, it has no script prefix and its text names no script, so any
	 * of the scripts can use it to report missing call arguments.
	 */
	public static final String missingParameters = "missingParameters";
	

	// configureESSLTPAKeys.py messages properties
	public static final String configureessltpakeys_failed           = 
		"configureessltpakeys_failed";

	// backupAuthnSvcConfig.py messages properties
	public static final String backupauthnsvcconfig_nozipfile           = 
		"backupauthnsvcconfig_nozipfile";
	/**
	 * This key and the next one, together with nozipfile before them, cover import. A missing
	 * file, a file that will not open as a zip stream, and a failure while extracting each get
	 * their own key.
	 */
	public static final String backupauthnsvcconfig_zisexception           = 
		"backupauthnsvcconfig_zisexception";
	public static final String backupauthnsvcconfig_unzipexception           = 
		"backupauthnsvcconfig_unzipexception";
	/**
	 * The three export-file keys here separate three cases: the named file already exists,
	 * creating it returned failure, or creating it threw an exception. The caller picks the key
	 * that matches what it saw.
	 */
	public static final String backupauthnsvcconfig_expfileexists           = 
		"backupauthnsvcconfig_expfileexists";
	public static final String backupauthnsvcconfig_expfilecreatefail           = 
		"backupauthnsvcconfig_expfilecreatefail";
	/**
	 * Unlike the preceding failure key, this text says that an exception prevented creation, so it
	 * is meant for the path where creating the file threw.
	 */
	public static final String backupauthnsvcconfig_expfilecreateexception           = 
		"backupauthnsvcconfig_expfilecreateexception";
	/**
	 * Covers failing to open the export file as a zip output stream, before any data is written.
	 */
	public static final String backupauthnsvcconfig_zosexception           = 
		"backupauthnsvcconfig_zosexception";
	/**
	 * Covers an exception raised while compressed data is written into an export file that opened
	 * successfully.
	 */
	public static final String backupauthnsvcconfig_zipexception           = 
		"backupauthnsvcconfig_zipexception";
	/**
	 * Its text states only that the authentication-service configuration does not exist, without
	 * mentioning import or export, so either direction can report it.
	 */
	public static final String backupauthnsvcconfig_noauthnsvcconfig  = 
		"backupauthnsvcconfig_noauthnsvcconfig";



	// restartAuthnSvc.py messages properties
	public static final String restartauthnsvc_getCellExcept = 
		"restartauthnsvc_getCellExcept";
	/**
	 * Its text reports that the restart failed in general. The key before it is for the case where
	 * the exception came from AdminControl.getCell.
	 */
	public static final String restartauthnsvc_failed        = 
		"restartauthnsvc_failed";

	/**
	 * Its pattern also contains {0}. The caller supplies the exception detail as the argument, for
	 * example MessageFormat.format with abc gives the message ending in abc followed by a period.
	 */
	public static final String exceptionInfo = "exceptionInfo";

	/**
	 * ListResourceBundle calls this to build its lookup map and expects each row to be a
	 * two-element array of a String key and a value. A null key or value in any row makes the
	 * loading throw NullPointerException.
	 */
	public Object [][] getContents() {
		// Returns the static table itself rather than a copy, so every instance shares the same
		// array.
		return CONTENTS;
	}

	/**
	 * Filled during class initialisation, so it is ready before any instance can call getContents,
	 * even though it appears after that method. Each row pairs a key constant with its text, and
	 * the CTGES message IDs rise in table order from 2240 to 2261.
	 */
	private static final Object [][] CONTENTS = {

		// HELP PROPERTIES
		
		{configureauthnsvc_help,
"\n\n"+"configureAuthnSvc.py\n---------------\n"+
"Parancsfájl a hitelesítési szolgáltatás telepítés utáni konfigurálásához.\n"+
"A hitelesítési szolgáltatás telepítésének a következő előfeltétel műveleteket kellett elvégeznie:\n"+
"- telepített com.ibm.security.ess.server_config.jar a WebSphere bedolgozókban, valamint\n"+
"- a WebSphere OsgiCfgInit parancs futtatása.\n\n"+

"Formátum:\n"+
"(profil helye)/bin/wsadmin.(sh|bat) -username (felhasználónév) -password (jelszó) "+
"-wsadmin_classpath (telepítési hely)/lib/authnsvcscriptmsg.jar -lang jython -f "+
"(telepítési hely)/bin/configureAuthnSvc.py --help\n\n"+

"(profil helye)/bin/wsadmin.(sh|bat) -username (felhasználónév) -password "+
"(jelszó) -wsadmin_classpath (telepítési hely)/lib/authnsvcscriptmsg.jar "+
"-lang jython -f (telepítési hely)/bin/configureAuthnSvc.py "+
"(csomópont név) (kiszolgálónév) (IBMESSAuthnSvc.ear helye)"+"\n\n"+

"Example:\n"+
"wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureAuthnSvc.py Node01 server1 c:/Progra~1/IBM/OSDP/InstallableApps/IBMESSAuthnSvc.ear\n\n"+

"where:\n"+
"\t(profil helye) a WebSphere profil elérési útja\n"+
"\t(telepítési hely) ahol a biztonsági összetevő telepítve van\n"+
"\t(csomópont név) a WebSphere csomópont neve\n"+
"\t\t például: TIPNode vagy Node01\n"+
"\t(kiszolgálónév) a WebSphere kiszolgáló neve\n"+
"\t\t például: server1\n"+
"\t(IBMESSAuthnSvc.ear helye) az IBMESSAuthnSvc.ear fájl teljes elérési útja. Például:\n"+
"\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n"+
"\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n"
		},

		{configureessltpakeys_help,
"\n\n"+"configureESSLTPAKeys.py\n-----------------------\n"+
"Parancsfájl a hitelesítési szolgáltatás LTPA kulcsok telepítés utáni konfigurálásához.\n\n"+

"Formátum:\n"+
"(profil helye)/bin/wsadmin.(sh|bat) -username (felhasználónév) -password (jelszó) "+
"-wsadmin_classpath (telepítési hely)/lib/authnsvcscriptmsg.jar -lang jython -f "+
"(telepítési hely)/bin/configureESSLTPAKeys.py --help\n\n"+

"(profil helye)/bin/wsadmin.(sh|bat) -username (felhasználónév) -password "+
"(jelszó) -wsadmin_classpath (telepítési hely)/lib/authnsvcscriptmsg.jar "+
"-lang jython -f (telepítési hely)/bin/configureESSLTPAKeys.py "+
"(kulcsfájl útvonalnév) (kulcsfájl jelszó)"+"\n\n"+

"Példa:\n"+
"wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureESSLTPAKeys.py c:/tmp/tmpltpakeys tmppassword\n\n"+

"ahol:\n"+
"\t(profil helye) a WebSphere profil elérési útja.\n"+
"\t(telepítési hely) ahol a biztonsági összetevő telepítve van\n"+
"\t(kulcsfájl útvonalnév) a teljes fájl útvonalnév az LTPA kulcsok tárolásához.\n"+
"\t\tA művelet után ez a fájl használható az LTPA kulcsok \t\tterjesztéséhez más WebSphere kiszolgálók felé, igény esetén.\n"+
"\t\t például: (telepítési hely)/temp/ltpakeys.txt\n"+
"\t(kulcsfájl jelszó) a jelszó az LTPA kulcsok titkosításához.\n"
		},

		{restartauthnsvc_help,
"\n\n"+"restartAuthnSvc.py\n------------------\n"+
"Parancsfájl a hitelesítési szolgáltatás újraindításához konfigurációs módosítások után.\n\n"+

"Formátum:\n"+
"(profil helye)/bin/wsadmin.(sh|bat) -username (felhasználónév) -password (jelszó) "+
"-wsadmin_classpath (telepítési hely)/lib/authnsvcscriptmsg.jar -lang jython -f "+
"(telepítési hely)/bin/restartAuthnSvc.py --help\n\n"+

"(profil helye)/bin/wsadmin.(sh|bat) -username (felhasználónév) -password "+
"(jelszó) -wsadmin_classpath (telepítési hely)/lib/authnsvcscriptmsg.jar "+
"-lang jython -f (telepítési hely)/bin/restartAuthnSvc.py"+"\n\n"+
"ahol:\n"+
"\t(profil helye) a WebSphere profil elérési útja.\n"+
"\t(telepítési hely) ahol a biztonsági összetevő telepítve van\n"
		},

		{unconfigureauthnsvchelp,
"\n\n"+"unconfigureAuthnSvc.py\n-----------------\n"+
"Parancsfájl a hitelesítési szolgáltatás authnsvc_ctges konfigurációjának "+
"törléséhez és eltávolításához az alkalmazáskiszolgálóról.\n\n"+

"Formátum:\n"+
"(profil helye)/bin/wsadmin.(sh|bat) -username (felhasználónév) -password (jelszó) "+
"-wsadmin_classpath (telepítési hely)/lib/authnsvcscriptmsg.jar -lang jython -f "+
"(telepítési hely)/bin/unconfigureAuthnSvc.py --help\n\n"+

"(profil helye)/bin/wsadmin.(sh|bat) -username (felhasználónév) -password "+
"(jelszó) -wsadmin_classpath (telepítési hely)/lib/authnsvcscriptmsg.jar "+
"-lang jython -f (telepítési hely)/bin/unconfigureAuthnSvc.py"+"\n\n"+

"ahol:\n"+
"\t(profil helye) a WebSphere profil elérési útja.\n"+
"\t(telepítési hely) ahol a biztonsági összetevő telepítve van\n"
		},

		{setauthnsvcroleall_help,
"\n\n"+"setAuthnSvcRoleAll.py\n---------------------\n"+
"Parancsfájl a hitelesítési szolgáltatás TrustClientRole beállításához az összes "+
"hitelesített felhasználó elérésének engedélyezésére.\n\n"+

"Formátum:\n"+
"(profil helye)/bin/wsadmin.(sh|bat) -username (felhasználónév) -password (jelszó) "+
"-wsadmin_classpath (telepítési hely)/lib/authnsvcscriptmsg.jar -lang jython -f "+
"(telepítési hely)/bin/setAuthnSvcRoleAll.py --help\n\n"+

"(profil helye)/bin/wsadmin.(sh|bat) -username (felhasználónév) -password "+
"(jelszó) -wsadmin_classpath (telepítési hely)/lib/authnsvcscriptmsg.jar "+
"-lang jython -f (telepítési hely)/bin/setAuthnSvcRoleAll.py"+"\n\n"+

"ahol:\n"+
"\t(profil helye) a WebSphere profil elérési útja.\n"+
"\t(telepítési hely) ahol a biztonsági összetevő telepítve van\n"
		},

		{updateauthnsvc_help,
"\n\n"+"updateAuthnSvc.py\n-----------------\n"+
"Parancsfájl a hitelesítési szolgáltatás frissítéséhez új változat telepítése után.\n"+
"A hitelesítési szolgáltatás telepítésének a következő előfeltétel műveleteket kellett elvégeznie:\n"+
"- frissített com.ibm.security.ess.server_config.jar a WebSphere bedolgozókban, valamint\n"+
"- a WebSphere OsgiCfgInit parancs futtatása.\n\n"+

"Formátum:\n"+
"(profil helye)/bin/wsadmin.(sh|bat) -username (felhasználónév) -password (jelszó) "+
"-wsadmin_classpath (telepítési hely)/lib/authnsvcscriptmsg.jar -lang jython -f "+
"(telepítési hely)/bin/updateAuthnSvc.py --help\n\n"+

"(profil helye)/bin/wsadmin.(sh|bat) -username (felhasználónév) -password "+
"(jelszó) -wsadmin_classpath (telepítési hely)/lib/authnsvcscriptmsg.jar "+
"-lang jython -f (telepítési hely)/bin/updateAuthnSvc.py "+
"(csomópont neve) (kiszolgálónév) (telepített alkalmazás helye)"+"\n\n"+

"ahol:\n"+
"\t(profil helye) a WebSphere profil elérési útja\n"+
"\t(telepítési hely) ahol a biztonsági összetevő telepítve van\n"+
"\t(csomópont neve) a WebSphere csomópont neve\n"+
"\t\t például: TIPNode vagy Node01\n"+
"\t(kiszolgálónév) a WebSphere kiszolgáló neve\n"+
"\t\t például: server1\n"+
"\t(telepített alkalmazás helye) a kibontott \t\t\t\t authnsvc_ctges.ear alkalmazás helye. Például:\n"+
"\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n"+
"\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n"
		},

		{backupauthnsvcconfig_help,
"\n\n"+"backupAuthnSvcConfig.py\n-----------------------\n"+
"Parancsfájl a hitelesítési szolgáltatás konfiguráció exportálásához vagy importálásához.\n"+
"Ez a parancsfájl használható konfiguráció áttelepítésre hitelesítési szolgáltatás\n"+
"példányok között, vagy az aktuális példány konfigurációjának mentésére és visszaállítására.\n\n"+

"A backupAuthnSvcConfig.py parancsfájlt mindig úgy használja, hogy a wsadmin parancsot az\n"+
"exportálás vagy importálás által érintett WebSphere profil bin könyvtárából futtatja.\n\n"+

"Ha TIP 2.x változatról telepít át, akkor használhatja a TIP\n"+
"tipcli.(bat|sh) Export --includePlugins ESSServerExportPlugin\n"+
"parancs kimenetét backupAuthnSvcConfig.py import zip fájlként, miután\n"+
"befejezte az újabb hitelesítési szolgáltatás kezdeti konfigurálását.\n\n"+

"Formátum:\n"+
"(profil helye)/bin/wsadmin.(sh|bat) -username (felhasználónév) -password (jelszó)\n"+
"-wsadmin_classpath (telepítési hely)/lib/authnsvcscriptmsg.jar -lang jython -f\n"+
"(telepítési hely)/bin/backupAuthnSvcConfig.py --help\n\n"+

"(profil helye)/bin/wsadmin.(sh|bat) -username (felhasználónév) -password (jelszó)\n"+
"-wsadmin_classpath (telepítési hely)/lib/authnsvcscriptmsg.jar -lang jython\n"+
"-f (telepítési hely)/bin/backupAuthnSvcConfig.py (import/export) (konfigurációs zipfájl helye)\n\n"+

"Példa:\n"+
"wsadmin.bat -username adminid -password adminpw\n"+
"-wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar\n"+
"-lang jython -f c:/Progra~1/IBM/OSDP/bin/backupAuthnSvcConfig.py\n"+
"import c:/Progra~1/IBM/OSDP/etc/AuthnSvcConfig_20120822.zip\n\n"+

"ahol:\n"+
"\t(profil helye) a WebSphere profil elérési útja\n"+
"\t(telepítési hely) ahol a biztonsági összetevő telepítve van\n"+
"\t(import/export) meghatározza, hogy a fájlból importálás vagy exportálás legyen\n"+
"\t(konfigurációs zipfájl helye) a fájl teljes elérési útja, amelyik\n"+
"\t\taz exportált hitelesítési szolgáltatás konfigurációt tartalmazza vagy tartalmazni fogja.\n"		},

		// COMMON MESSAGES
		{ successMessage, "CTGES2240I A parancs sikeresen befejeződött." },
		{ cannotLoadMessages, "CTGES2241W A parancsfájl nem tudta betölteni "+
			"az üzenetosztályt a .jar fájlból." },
		{ cannotResolveMessage, "CTGES2242W  A parancsfájl nem tudta lekérni a(z) "+
			"{0} üzenetet." },

		// CONFIGUREAUTHNSVC.PY MESSAGES

		{ configureauthnsvcalreadyconfigured, "CTGES2243I configureAuthnSvc.py - A hitelesítési szolgáltatás már konfigurálásra került."},

		{ configureauthnsvcalreadyinstalled, "CTGES2244I configureAuthnSvc.py - A hitelesítési szolgáltatás authnsvc_ctges már telepítésre került."},

		{ configureauthnsvcnodenotfound, "CTGES2245E configureAuthnSvc.py - A hitelesítési szolgáltatás authnsvc_ctges nem telepíthető, mert az AdminConfig.getid nem találta a csomópontot."},

		{ configureauthnsvcconfigFailed, "CTGES2246E configureAuthnSvc.py - A hitelesítési szolgáltatás configureESS meghiúsult."},

		{ configureauthnsvcinstallFailed, "CTGES2247E configureAuthnSvc.py - A hitelesítési szolgáltatás authnsvc_ctges.ear fájljának telepítése meghiúsult."},

		{ missingParameters,"CTGES2248E Hiba: Hiányzó paraméterek a parancsfájl hívásában."},

		// CONFIGUREESSLTPAKEYS.PY MESSAGES
		{ configureessltpakeys_failed, "CTGES2249E configureESSLTPAKeys.py - A hitelesítési szolgáltatás AdminTask configureESSLTPAKeys meghiúsult."},

		// BACKUPAUTHNSVCCONFIG.PY MESSAGES
		{ backupauthnsvcconfig_nozipfile, "CTGES2250E backupAuthnSvcConfig.py - Nem importálható konfiguráció, mert a zip fájl nem létezik."},

		{ backupauthnsvcconfig_zisexception, "CTGES2251E backupAuthnSvcConfig.py - Nem importálható konfiguráció, mert az import zip fájl nem nyitható meg ZipInputStream adatfolyamként."},

		{ backupauthnsvcconfig_unzipexception, "CTGES2252E backupAuthnSvcConfig.py - A hitelesítési szolgáltatás konfiguráció importálása meghiúsult, mert kivétel történt a bemeneti fájl kibontása során."},

		{ backupauthnsvcconfig_expfileexists, "CTGES2253E backupAuthnSvcConfig.py - A hitelesítési szolgáltatás konfiguráció exportálása meghiúsult, mert a megadott fájl már létezik."},

		{ backupauthnsvcconfig_expfilecreatefail, "CTGES2254E backupAuthnSvcConfig.py - A hitelesítési szolgáltatás konfiguráció exportálása meghiúsult, mert a megadott fájl nem hozható létre."},

		{ backupauthnsvcconfig_expfilecreateexception, "CTGES2255E backupAuthnSvcConfig.py - A hitelesítési szolgáltatás konfiguráció exportálása meghiúsult, mert a megadott fájl kivétel miatt nem hozható létre."},

		{ backupauthnsvcconfig_zosexception, "CTGES2256E backupAuthnSvcConfig.py - Nem exportálható konfiguráció, mert az export zip fájl nem nyitható meg ZipOutputStream adatfolyamként."},

		{ backupauthnsvcconfig_zipexception, "CTGES2257E backupAuthnSvcConfig.py - A hitelesítési szolgáltatás konfiguráció exportálása meghiúsult, mert kivétel történt tömörített adatok export fájlban tárolásakor."},

		{ backupauthnsvcconfig_noauthnsvcconfig, "CTGES2258E backupAuthnSvcConfig.py - Meghiúsult, mert a hitelesítési szolgáltatás konfiguráció nem létezik."},

		// RESTARTAUTHNSVC.PY MESSAGES
		{ restartauthnsvc_getCellExcept, "CTGES2259E A hitelesítési szolgáltatás authnsvc_ctges nem indítható AdminControl.getCell kivétel miatt."},

		{ restartauthnsvc_failed, "CTGES2260E A hitelesítési szolgáltatás authnsvc_ctges alkalmazása nem indítható újra."},

		{ exceptionInfo, "CTGES2261I  A parancsfájl kivételbe ütközött: {0}."},

	};

};
