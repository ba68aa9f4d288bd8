/*
 * Supplies the Czech-locale texts for a set of command-line administration scripts of an
 * authentication service, as a Java ListResourceBundle that the standard ResourceBundle lookup
 * picks up through the "_cs" locale suffix. Public String constants name the lookup keys, and each
 * constant's value is spelled exactly like the constant itself, so a caller may pass either the
 * constant or the same literal text. getContents hands the base class the static CONTENTS table of
 * key/text pairs: seven long multi-line help screens, one per script, and twenty-two one-line
 * coded status messages, two of which carry a {0} argument slot that the caller fills.
 */
package com.ibm.security.ess.config.scripts.resources;

import java.util.ListResourceBundle;

/**
 * Because this extends ListResourceBundle, getContents is the only method that must be written.
 * The base class turns the returned pairs into its lookup map the first time a key is asked for,
 * and it answers getString, getObject and getKeys from that map. ResourceBundle.getBundle finds
 * this class by adding the "_cs" suffix to the shared base name for a Czech locale, so renaming
 * the class or moving its package would detach it from that lookup.
 */
public class authnsvcscriptsmsg_cs extends ListResourceBundle {

	public static final String COPYRIGHT = "Licencované materiály - vlastnictví IBM. TIVO-CAR (c) Copyright International Business Machines Corp. 2012. Všechna práva vyhrazena. U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public static final String CLASS_NAME = "com.ibm.security.ess.config.scripts.resources.authnsvcscriptsmsg_cs";

	/**
	 * Keys of the seven help screens. In CONTENTS each maps to a text that starts with two
	 * newlines and the script file name underlined with dashes. A purpose line follows, then the
	 * invocation formats (a --help form and a working form), often an example, and a "kde:" list
	 * that explains each bracketed placeholder.
	 */
	public static final String configureauthnsvc_help = "configureauthnsvc_help";
	public static final String configureessltpakeys_help = "configureessltpakeys_help";
	public static final String restartauthnsvc_help = "restartauthnsvc_help";
	/**
	 * Unlike its six neighbours, this key has no underscore before "help", and its value matches
	 * that spelling. A lookup must therefore use "unconfigureauthnsvchelp" exactly as written
	 * here.
	 */
	public static final String unconfigureauthnsvchelp = "unconfigureauthnsvchelp";
	public static final String setauthnsvcroleall_help = "setauthnsvcroleall_help";
	public static final String updateauthnsvc_help = "updateauthnsvc_help";
	public static final String backupauthnsvcconfig_help = "backupauthnsvcconfig_help";

	/**
	 * Keys of the one-line status texts. Each text in CONTENTS begins with a message identifier,
	 * and the identifiers run from CTGES2240 for successMessage to CTGES2261 for exceptionInfo, in
	 * the same order as these twenty-two declarations. That makes it easy to map a key to its code
	 * by position.
	 */
	public static final String successMessage = "successMessage";
	/**
	 * Its text reports that the script could not load the message class from the jar. Since this
	 * bundle is that message class, the text is only reachable when some bundle lookup still
	 * works, such as this Czech class or another locale's.
	 */
	public static final String cannotLoadMessages = "cannotLoadMessages";
	/**
	 * The pattern contains a {0} slot, and getString returns the pattern without substituting
	 * anything. For example, formatting it with MessageFormat.format(pattern, "successMessage")
	 * puts that key name where {0} stands, and the two spaces after the identifier are kept.
	 */
	public static final String cannotResolveMessage = "cannotResolveMessage";
	/**
	 * The five configure keys, from alreadyconfigured to installFailed, map to texts prefixed with
	 * "configureAuthnSvc.py - ", so the script name appears in the output without the caller
	 * adding it. The two "already" entries are informational codes 2243 and 2244, while
	 * nodenotfound, configFailed and installFailed are the error codes 2245 to 2247.
	 */
	public static final String configureauthnsvcalreadyconfigured = "configureauthnsvcalreadyconfigured";
	public static final String configureauthnsvcalreadyinstalled = "configureauthnsvcalreadyinstalled";
	public static final String configureauthnsvcnodenotfound = "configureauthnsvcnodenotfound";
	public static final String configureauthnsvcconfigFailed = "configureauthnsvcconfigFailed";
	public static final String configureauthnsvcinstallFailed = "configureauthnsvcinstallFailed";
	/**
	 * The only error text with no script-name prefix, so any of the scripts can share it for a
	 * call made with too few arguments.
	 */
	public static final String missingParameters = "missingParameters";
	/**
	 * Its text names the configureESSLTPAKeys.py script and that script's administrative task as
	 * the part that failed.
	 */
	public static final String configureessltpakeys_failed = "configureessltpakeys_failed";
	/**
	 * There are nine backup keys. nozipfile, zisexception and unzipexception (2250 to 2252)
	 * describe import failures: the zip file is missing, it cannot be opened as a ZipInputStream,
	 * or unzipping throws. expfileexists through zipexception (2253 to 2257) describe export
	 * failures, and noauthnsvcconfig (2258) covers a service with no configuration to back up.
	 */
	public static final String backupauthnsvcconfig_nozipfile = "backupauthnsvcconfig_nozipfile";
	public static final String backupauthnsvcconfig_zisexception = "backupauthnsvcconfig_zisexception";
	public static final String backupauthnsvcconfig_unzipexception = "backupauthnsvcconfig_unzipexception";
	public static final String backupauthnsvcconfig_expfileexists = "backupauthnsvcconfig_expfileexists";
	public static final String backupauthnsvcconfig_expfilecreatefail = "backupauthnsvcconfig_expfilecreatefail";
	public static final String backupauthnsvcconfig_expfilecreateexception = "backupauthnsvcconfig_expfilecreateexception";
	public static final String backupauthnsvcconfig_zosexception = "backupauthnsvcconfig_zosexception";
	public static final String backupauthnsvcconfig_zipexception = "backupauthnsvcconfig_zipexception";
	public static final String backupauthnsvcconfig_noauthnsvcconfig = "backupauthnsvcconfig_noauthnsvcconfig";
	/**
	 * Unlike the configure and backup texts, the two restart texts carry no script-name prefix.
	 * getCellExcept names the AdminControl.getCell call as the source of the exception.
	 */
	public static final String restartauthnsvc_getCellExcept = "restartauthnsvc_getCellExcept";
	public static final String restartauthnsvc_failed = "restartauthnsvc_failed";
	/**
	 * The last entry, also with a {0} slot, is meant to carry an exception's text. Formatting it
	 * with the argument "timeout" gives "CTGES2261I  Skript zjistil výjimku: timeout.", with the
	 * full stop from the pattern kept after the argument.
	 */
	public static final String exceptionInfo = "exceptionInfo";

	/**
	 * Returns the shared static array itself rather than a copy, so every instance of this bundle
	 * sees the same rows. ListResourceBundle reads the rows when it builds its lookup map, and a
	 * null key or value in any row makes that build throw a NullPointerException.
	 */
	@Override
	public Object[][] getContents() {
		// CONTENTS is declared below this method, but the forward reference is legal inside a
		// method body. Static initialization finishes before any instance can call getContents, so
		// the field is never seen unset here.
		return CONTENTS;
	}

	/**
	 * Each inner array is exactly {key, text}: the base class treats element 0 as the String key
	 * and element 1 as the value. Row order does not affect lookup, but keys must be distinct,
	 * because the map the base class fills keeps only the last row stored for a repeated key. Rows
	 * use the constants rather than literals, so changing a constant's value changes the key that
	 * callers must use. Inside the help texts, "\n" and "\t" shape the console layout, and words
	 * in parentheses are the placeholders the user replaces.
	 */
	private static final Object[][] CONTENTS = {

			{
					configureauthnsvc_help,
					"\n"
							+ "\n"
							+ "configureAuthnSvc.py\n"
							+ "---------------\n"
							+ "Skript, který má konfigurovat ověřovací službu po instalaci.\n"
							+ "Instalace ověřovací služby musí provést následující předpokládané akce:\n"
							+ "- instalovat soubor com.ibm.security.ess.server_config.jar do modulů plug-in produktu WebSphere, a\n"
							+ "- spustit příkaz OsgiCfgInit produktu WebSphere.\n"
							+ "\n"
							+ "Formát:\n"
							+ "(umístění profilu)/bin/wsadmin.(sh|bat) -username (jméno uživatele) -password (heslo) -wsadmin_classpath (umístění instalace)/lib/authnsvcscriptmsg.jar -lang jython -f (umístění instalace)/bin/configureAuthnSvc.py --help\n"
							+ "\n"
							+ "(umístění profilu)/bin/wsadmin.(sh|bat) -username (jméno uživatele) -password (heslo) -wsadmin_classpath (umístění instalace)/lib/authnsvcscriptmsg.jar -lang jython -f (umístění instalace)/bin/configureAuthnSvc.py (název uzlu) (název serveru) (umístění IBMESSAuthnSvc.ear)\n"
							+ "\n" + "Příklad:\n"
							+ "wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureAuthnSvc.py Node01 server1 c:/Progra~1/IBM/OSDP/InstallableApps/IBMESSAuthnSvc.ear\n"
							+ "\n" + "kde:\n"
							+ "\t(umístění profilu) je cesta k profilu produktu WebSphere\n"
							+ "\t(umístění instalace) je umístění, kde je komponenta zabezpečení nainstalovaná\n"
							+ "\t(název uzlu) je název uzlu produktu WebSphere\n"
							+ "\t\t například: TIPNode nebo Node01\n"
							+ "\t(název serveru) je název serveru WebSphere\n"
							+ "\t\t například: server1\n"
							+ "\t(umístění IBMESSAuthnSvc.ear) je úplná cesta k souboru do souboru IBMESSAuthnSvc.ear. Například:\n"
							+ "\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n"
							+ "\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n" },

			{
					configureessltpakeys_help,
					"\n"
							+ "\n"
							+ "configureESSLTPAKeys.py\n"
							+ "-----------------------\n"
							+ "Skript ke konfiguraci klíčů LTPA ověřovací služby po instalaci.\n"
							+ "\n"
							+ "Formát:\n"
							+ "(umístění profilu)/bin/wsadmin.(sh|bat) -username (jméno uživatele) -password (heslo) -wsadmin_classpath (umístění instalace)/lib/authnsvcscriptmsg.jar -lang jython -f (umístění instalace)/bin/configureESSLTPAKeys.py --help\n"
							+ "\n"
							+ "(umístění profilu)/bin/wsadmin.(sh|bat) -username (jméno uživatele) -password (heslo) -wsadmin_classpath (umístění instalace)/lib/authnsvcscriptmsg.jar -lang jython -f (umístění instalace)/bin/configureESSLTPAKeys.py (název cesty souboru s klíči) (heslo souboru s klíči)\n"
							+ "\n" + "Příklad:\n"
							+ "wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureESSLTPAKeys.py c:/tmp/tmpltpakeys tmppassword\n"
							+ "\n" + "kde:\n"
							+ "\t(umístění profilu) je cesta k profilu serveru WebSphere.\n"
							+ "\t(umístění instalace) je umístění, kde je komponenta zabezpečení nainstalována\n"
							+ "\t(název cesty souboru s klíči) je úplný název cesty k souboru k uložení klíčů LTPA.\n"
							+ "\t\tPo této operaci lze tento soubor použít k šíření \t\tklíčů LTPA na jiné servery WebSphere, pokud se požaduje.\n"
							+ "\t\t například: (umístění instalace)/temp/ltpakeys.txt\n"
							+ "\t(heslo souboru s klíči) je heslo k šifrování klíčů LTPA.\n" },

			{
					restartauthnsvc_help,
					"\n"
							+ "\n"
							+ "restartAuthnSvc.py\n"
							+ "------------------\n"
							+ "Skript k restartu ověřovací služby po změnách konfigurace.\n"
							+ "\n"
							+ "Formát:\n"
							+ "(umístění profilu)/bin/wsadmin.(sh|bat) -username (jméno uživatele) -password (heslo) -wsadmin_classpath (umístění instalace)/lib/authnsvcscriptmsg.jar -lang jython -f (umístění instalace)/bin/restartAuthnSvc.py --help\n"
							+ "\n"
							+ "(umístění profilu)/bin/wsadmin.(sh|bat) -username (jméno uživatele) -password (heslo) -wsadmin_classpath (umístění instalace)/lib/authnsvcscriptmsg.jar -lang jython -f (umístění instalace)/bin/restartAuthnSvc.py\n"
							+ "\n" + "kde:\n"
							+ "\t(umístění profilu) je cesta k profilu serveru WebSphere.\n"
							+ "\t(umístění instalace) je umístění, kde je komponenta zabezpečení nainstalována\n" },

			{
					unconfigureauthnsvchelp,
					"\n"
							+ "\n"
							+ "unconfigureAuthnSvc.py\n"
							+ "-----------------\n"
							+ "Skript ke zrušení konfigurace a odinstalování ověřovací služby authnsvc_ctges z aplikačního serveru.\n"
							+ "\n"
							+ "Formát:\n"
							+ "(umístění profilu)/bin/wsadmin.(sh|bat) -username (jméno uživatele) -password (heslo) -wsadmin_classpath (umístění instalace)/lib/authnsvcscriptmsg.jar -lang jython -f (umístění instalace)/bin/unconfigureAuthnSvc.py --help\n"
							+ "\n"
							+ "(umístění profilu)/bin/wsadmin.(sh|bat) -username (jméno uživatele) -password (heslo) -wsadmin_classpath (umístění instalace)/lib/authnsvcscriptmsg.jar -lang jython -f (umístění instalace)/bin/unconfigureAuthnSvc.py\n"
							+ "\n" + "kde:\n"
							+ "\t(umístění profilu) je cesta k profilu serveru WebSphere.\n"
							+ "\t(umístění instalace) je umístění, kde je komponenta zabezpečení nainstalována\n" },

			{
					setauthnsvcroleall_help,
					"\n"
							+ "\n"
							+ "setAuthnSvcRoleAll.py\n"
							+ "---------------------\n"
							+ "Skript k nastavení ověřovací služby TrustClientRole pro povolení přístupu všem ověřeným uživatelům.\n"
							+ "\n"
							+ "Formát:\n"
							+ "(umístění profilu)/bin/wsadmin.(sh|bat) -username (jméno uživatele) -password (heslo) -wsadmin_classpath (umístění instalace)/lib/authnsvcscriptmsg.jar -lang jython -f (umístění instalace)/bin/setAuthnSvcRoleAll.py --help\n"
							+ "\n"
							+ "(umístění profilu)/bin/wsadmin.(sh|bat) -username (jméno uživatele) -password (heslo) -wsadmin_classpath (umístění instalace)/lib/authnsvcscriptmsg.jar -lang jython -f (umístění instalace)/bin/setAuthnSvcRoleAll.py\n"
							+ "\n" + "kde:\n"
							+ "\t(umístění profilu) je cesta k profilu serveru WebSphere.\n"
							+ "\t(umístění instalace) je umístění, kde je komponenta zabezpečení nainstalována\n" },

			{
					updateauthnsvc_help,
					"\n"
							+ "\n"
							+ "updateAuthnSvc.py\n"
							+ "-----------------\n"
							+ "Skript k aktualizaci ověřovací služby po instalaci nové verze.\n"
							+ "Instalace ověřovací služby musí provést následující předpokládané akce:\n"
							+ "- aktualizovat soubor com.ibm.security.ess.server_config.jar v modulech plug-in serveru WebSphere, a\n"
							+ "- spustit příkaz OsgiCfgInit serveru WebSphere.\n"
							+ "\n"
							+ "Formát:\n"
							+ "(umístění profilu)/bin/wsadmin.(sh|bat) -username (jméno uživatele) -password (heslo) -wsadmin_classpath (umístění instalace)/lib/authnsvcscriptmsg.jar -lang jython -f (umístění instalace)/bin/updateAuthnSvc.py --help\n"
							+ "\n"
							+ "(umístění profilu)/bin/wsadmin.(sh|bat) -username (jméno uživatele) -password (heslo) -wsadmin_classpath (umístění instalace)/lib/authnsvcscriptmsg.jar -lang jython -f (umístění instalace)/bin/updateAuthnSvc.py (název uzlu) (název serveru) (umístění nainstalované aplikace)\n"
							+ "\n" + "kde:\n"
							+ "\t(umístění profilu) je cesta k profilu serveru WebSphere\n"
							+ "\t(umístění instalace) je umístění, kde je komponenta zabezpečení nainstalována\n"
							+ "\t(název uzlu) je název uzlu serveru WebSphere\n"
							+ "\t\t například: TIPNode nebo Node01\n"
							+ "\t(název serveru) je název serveru WebSphere\n"
							+ "\t\t například: server1\n"
							+ "\t(umístění nainstalované aplikace) je umístění rozzipované aplikace \t\t\t\t authnsvc_ctges.ear. Například:\n"
							+ "\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n"
							+ "\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n" },

			{
					backupauthnsvcconfig_help,
					"\n"
							+ "\n"
							+ "backupAuthnSvcConfig.py\n"
							+ "-----------------------\n"
							+ "Skript k exportu nebo importu konfigurace ověřovací služby.\n"
							+ "Tento skript lze použít pro migraci konfigurace mezi instancemi ověřovací služby\n"
							+ ", nebo pro zálohu a obnovu konfigurace pro aktuální instanci.\n"
							+ "\n"
							+ "Vždy spusťte skript backupAuthnSvcConfig.py pomocí příkazu wsadmin provedeného z\n"
							+ "adresáře bin profilu serveru WebSphere, který chcete exportovat z nebo importovat do.\n"
							+ "\n"
							+ "Pokud migrujete z TIP 2.x, můžete použít výstup z příkazu TIP\n"
							+ "tipcli.(bat|sh) Export --includePlugins ESSServerExportPlugin\n"
							+ "jako soubor ZIP importu skriptu backupAuthnSvcConfig.py poté, co jste\n"
							+ "dokončili počáteční konfiguraci novější ověřovací služby.\n"
							+ "\n"
							+ "Formát:\n"
							+ "(umístění profilu)/bin/wsadmin.(sh|bat) -username (jméno uživatele) -password (heslo)\n"
							+ "-wsadmin_classpath (umístění instalace)/lib/authnsvcscriptmsg.jar -lang jython -f\n"
							+ "(umístění instalace)/bin/backupAuthnSvcConfig.py --help\n"
							+ "\n"
							+ "(umístění profilu)/bin/wsadmin.(sh|bat) -username (jméno uživatele) -password (heslo)\n"
							+ "-wsadmin_classpath (umístění instalace)/lib/authnsvcscriptmsg.jar -lang jython\n"
							+ "-f (umístění instalace)/bin/backupAuthnSvcConfig.py (import/export) (umístění konfigurovaného souboru ZIP)\n"
							+ "\n" + "Příklad:\n"
							+ "wsadmin.bat -username adminid -password adminpw\n"
							+ "-wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar\n"
							+ "-lang jython -f c:/Progra~1/IBM/OSDP/bin/backupAuthnSvcConfig.py\n"
							+ "import c:/Progra~1/IBM/OSDP/etc/AuthnSvcConfig_20120822.zip\n"
							+ "\n" + "kde:\n"
							+ "\t(umístění profilu) je cesta k profilu serveru WebSphere\n"
							+ "\t(umístění instalace) je umístění, kde je komponenta zabezpečení nainstalována\n"
							+ "\t(import/export) identifikuje, zda provést export nebo import ze souboru\n"
							+ "\t(umístění konfigurovaného souboru ZIP) je úplná cesta k souboru do souboru, který zadržuje\n"
							+ "\t\tnebo zadrží exportovanou konfiguraci ověřovací služby.\n" },

			{
					successMessage,
					"CTGES2240I Příkaz byl úspěšně dokončen." },

			{
					cannotLoadMessages,
					"CTGES2241W Skript nemohl načíst třídu zpráv ze souboru .jar." },

			{
					cannotResolveMessage,
					"CTGES2242W  Skript nemohl získat zprávu {0}." },

			{
					configureauthnsvcalreadyconfigured,
					"CTGES2243I configureAuthnSvc.py - Ověřovací služba je již nakonfigurována." },

			{
					configureauthnsvcalreadyinstalled,
					"CTGES2244I configureAuthnSvc.py - Ověřovací služba authnsvc_ctges je již nainstalována." },

			{
					configureauthnsvcnodenotfound,
					"CTGES2245E configureAuthnSvc.py - Nelze nainstalovat ověřovací službu authnsvc_ctges, protože AdminConfig.getid nemohl umístit uzel." },

			{
					configureauthnsvcconfigFailed,
					"CTGES2246E configureAuthnSvc.py - Ověřovací služba configureESS se nezdařila." },

			{
					configureauthnsvcinstallFailed,
					"CTGES2247E configureAuthnSvc.py - Instalace souboru authnsvc_ctges.ear ověřovací služby se nezdařila." },

			{
					missingParameters,
					"CTGES2248E Chyba: Ve vyvolání skriptu chybí parametry." },

			{
					configureessltpakeys_failed,
					"CTGES2249E configureESSLTPAKeys.py - Úloha AdminTask configureESSLTPAKeys ověřovací služby se nezdařila." },

			{
					backupauthnsvcconfig_nozipfile,
					"CTGES2250E backupAuthnSvcConfig.py - Nelze importovat konfiguraci, protože soubor ZIP neexistuje." },

			{
					backupauthnsvcconfig_zisexception,
					"CTGES2251E backupAuthnSvcConfig.py - Nelze importovat konfiguraci, protože souboru ZIP importu nelze otevřít jako ZipInputStream." },

			{
					backupauthnsvcconfig_unzipexception,
					"CTGES2252E backupAuthnSvcConfig.py - Nezdařilo se naimportovat konfiguraci ověřovací služby kvůli výjimce zjištěné během rozzipování vstupního souboru." },

			{
					backupauthnsvcconfig_expfileexists,
					"CTGES2253E backupAuthnSvcConfig.py - Nezdařilo se exportovat konfiguraci ověřovací služby, protože určený soubor již existuje." },

			{
					backupauthnsvcconfig_expfilecreatefail,
					"CTGES2254E backupAuthnSvcConfig.py - Nezdařilo se exportovat konfiguraci ověřovací služby, protože určený soubor nebyl vytvořen." },

			{
					backupauthnsvcconfig_expfilecreateexception,
					"CTGES2255E backupAuthnSvcConfig.py - Nezdařilo se exportovat konfiguraci ověřovací služby, protože určený soubor nebyl vytvořen kvůli výjimce." },

			{
					backupauthnsvcconfig_zosexception,
					"CTGES2256E backupAuthnSvcConfig.py - Nelze exportovat konfiguraci, protože soubor ZIP exportu nelze otevřít jako ZipOutputStream." },

			{
					backupauthnsvcconfig_zipexception,
					"CTGES2257E backupAuthnSvcConfig.py - Nezdařilo se exportovat konfiguraci ověřovací služby kvůli výjimce zjištěné při ukládání zazipovaných dat do souboru exportu." },

			{
					backupauthnsvcconfig_noauthnsvcconfig,
					"CTGES2258E backupAuthnSvcConfig.py - Nezdařil se, protože konfigurace ověřovací služby neexistuje." },

			{
					restartauthnsvc_getCellExcept,
					"CTGES2259E Nelze spustit ověřovací službu authnsvc_ctges kvůli výjimce AdminControl.getCell." },

			{
					restartauthnsvc_failed,
					"CTGES2260E Nelze restartovat aplikaci authnsvc_ctges ověřovací služby." },

			{
					exceptionInfo,
					"CTGES2261I  Skript zjistil výjimku: {0}." } };
}
