/*
 * Supplies Norwegian-language text for a set of configuration scripts through the standard Java
 * resource-bundle mechanism. Public string constants name each lookup key, and the private
 * CONTENTS table pairs those keys with text. The table holds two kinds of entries: multi-line
 * usage and help pages for each script, and one-line status and error messages that carry a
 * message code. ResourceBundle reads the table through getContents the first time a key is looked
 * up, and later lookups for the same key return the text from that table.
 */
package com.ibm.security.ess.config.scripts.resources;

import java.util.ListResourceBundle;

/**
 * Because of the _no suffix, ResourceBundle.getBundle picks this class for the language code "no"
 * when asked for the base name com.ibm.security.ess.config.scripts.resources.authnsvcscriptsmsg. A
 * key missing here is then searched for in the parent bundles that the standard lookup chain
 * attaches. Renaming the class or its package breaks that match, and the base-name bundle would be
 * used instead.
 */
public class authnsvcscriptsmsg_no extends ListResourceBundle {

	public static final String CLASS_NAME = "com.ibm.security.ess.config.scripts.resources.authnsvcscriptsmsg_no";

	/**
	 * A compile-time constant kept apart from the bundle table. It is not a lookup key.
	 */
	public static final String COPYRIGHT =
	    "Licensed Materials - Property of IBM TIVO-CAR (c) Copyright International Business Machines Corp. 2012 All Rights Reserved. U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Every key constant from here to exceptionInfo holds a value equal to its own name, and each
	 * one has exactly one row in CONTENTS. That makes getString(configureauthnsvc_help) and
	 * getString("configureauthnsvc_help") the same lookup. These are compile-time constants, so
	 * Java copies their values into calling classes. If a value changes, callers must be
	 * recompiled and the matching CONTENTS row must change with it, or lookups for that key will
	 * fail.
	 */
	public static final String configureauthnsvc_help = "configureauthnsvc_help";
	public static final String configureessltpakeys_help = "configureessltpakeys_help";
	public static final String restartauthnsvc_help = "restartauthnsvc_help";
	public static final String unconfigureauthnsvchelp = "unconfigureauthnsvchelp";
	public static final String setauthnsvcroleall_help = "setauthnsvcroleall_help";
	public static final String updateauthnsvc_help = "updateauthnsvc_help";
	public static final String backupauthnsvcconfig_help = "backupauthnsvcconfig_help";
	/**
	 * From here on, the keys name one-line messages rather than help pages. Each message starts
	 * with a code, and the numbers run without gaps from 2240 at successMessage to 2261 at
	 * exceptionInfo, in table order.
	 */
	public static final String successMessage = "successMessage";
	public static final String cannotLoadMessages = "cannotLoadMessages";
	/**
	 * The text for this key has a {0} placeholder in MessageFormat style. The bundle returns it
	 * unfilled, so the caller must format it with the key of the message it could not find, or the
	 * braces appear literally.
	 */
	public static final String cannotResolveMessage = "cannotResolveMessage";
	/**
	 * The five keys from here to configureauthnsvcinstallFailed belong to the configure script's
	 * outcomes: already configured, already installed, node not found, configuration failed and
	 * install failed.
	 */
	public static final String configureauthnsvcalreadyconfigured = "configureauthnsvcalreadyconfigured";
	public static final String configureauthnsvcalreadyinstalled = "configureauthnsvcalreadyinstalled";
	public static final String configureauthnsvcnodenotfound = "configureauthnsvcnodenotfound";
	public static final String configureauthnsvcconfigFailed = "configureauthnsvcconfigFailed";
	public static final String configureauthnsvcinstallFailed = "configureauthnsvcinstallFailed";
	/**
	 * missingParameters is shared by the scripts rather than tied to one of them, so its text does
	 * not start with a script file name.
	 */
	public static final String missingParameters = "missingParameters";
	public static final String configureessltpakeys_failed = "configureessltpakeys_failed";
	/**
	 * The nine backup keys cover two directions. The first three report import failures: the zip
	 * file is missing, it cannot be opened for reading, or unpacking fails. The next five report
	 * export failures: the target already exists, cannot be created, fails with an exception,
	 * cannot be opened for writing, or writing the compressed data fails. The last reports that
	 * there is no configuration to back up.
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
	 * Both restart keys map to messages about restarting the service application. One covers a
	 * failure while looking up the cell, and the other covers the restart itself failing.
	 */
	public static final String restartauthnsvc_getCellExcept = "restartauthnsvc_getCellExcept";
	public static final String restartauthnsvc_failed = "restartauthnsvc_failed";
	/**
	 * Like cannotResolveMessage, this message has a {0} slot. The caller fills it with the
	 * exception details, so the text only makes sense after formatting.
	 */
	public static final String exceptionInfo = "exceptionInfo";

	/**
	 * Each row pairs a String key with its text. ListResourceBundle requires the first element to
	 * be a non-null String, and a lookup that hits a bad row fails. The first seven rows use
	 * string literals that equal the help-key constants. The later rows use the constants
	 * themselves, so both forms produce the same keys. Each help text opens with two newlines,
	 * which puts a blank line before the script-name header when it is printed. Tabs indent the
	 * placeholder descriptions beneath the "der:" heading. Entries are plain String objects, so
	 * getString works for every key here, and a cast to String[] would fail.
	 */
	private static final Object[][] CONTENTS = {

	    {"configureauthnsvc_help","\n\n"+
			    "configureAuthnSvc.py\n"+
			    "---------------\n"+
			    "Et skript som brukes til å konfigurere Authentication Service etter installering.\n"+
			    "Under installeringen av Authentication Service må følgende handlinger ha blitt utført:\n"+
			    "- com.ibm.security.ess.server_config.jar må ha blitt installert på WebSphere-pluginmodulene, og\n"+
			    "- kommandoen WebSphere OsgiCfgInit må ha blitt kjørt.\n\n"+
			    "Format:\n"+
			    "(profilplassering)/bin/wsadmin.(sh|bat) -username (brukernavn) -password (passord) -wsadmin_classpath (installeringssted)/lib/authnsvcscriptmsg.jar -lang jython -f (installeringssted) /bin/configureAuthnSvc.py --help\n\n"+
			    "(profilplassering)/bin/wsadmin.(sh|bat) -username (brukernavn) -password (passord) -wsadmin_classpath (installeringssted)/lib/authnsvcscriptmsg.jar -lang jython -f (installeringssted) /bin/configureAuthnSvc.py (nodenavn) (servernavn) (IBMESSAuthnSvc.ear location)\n\n"+
			    "Eksempel:\n"+
			    "wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureAuthnSvc.py Node01 server1 c:/Progra~1/IBM/OSDP/InstallableApps/IBMESSAuthnSvc.ear\n\n"+
			    "der:\n"+
			    "\t(profilplassering) er banen til WebSphere-profilen\n"+
			    "\t(installeringssted) er der sikkerhets komponenten er installert\n"+
			    "\t(nodenavn) er navnet på WebSphere-noden\n"+
			    "\t\t for eksempel: TIPNode eller Node01\n"+
			    "\t(servernavn) er navnet på WebSphere-serveren\n"+
			    "\t\t for eksempel: server1\n"+
			    "\t(IBMESSAuthnSvc.ear location) er hele filbanen til filen IBMESSAuthnSvc.ear. For eksempel:\n"+
			    "\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n"+
			    "\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n"},

	    {"configureessltpakeys_help","\n\n"+
			    "configureESSLTPAKeys.py\n"+
			    "-----------------------\n"+
			    "Et skript som brukes til å konfigurere LTPA-nøklene for Authentication Service etter installering.\n\n"+
			    "Format:\n"+
			    "(profilplassering)/bin/wsadmin.(sh|bat) -username (brukernavn) -password (passord) -wsadmin_classpath (installeringssted)/lib/authnsvcscriptmsg.jar -lang jython -f (installeringssted) /bin/configureESSLTPAKeys.py --help\n\n"+
			    "(profilplassering)/bin/wsadmin.(sh|bat) -username (brukernavn) -password (passord) -wsadmin_classpath (installeringssted)/lib/authnsvcscriptmsg.jar -lang jython -f (installeringssted) /bin/configureESSLTPAKeys.py (navn på nøkkelfilens bane) (nøkkelfilens passord)\n\n"+
			    "Eksempel:\n"+
			    "wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureESSLTPAKeys.py c:/tmp/tmpltpakeys tmppassword\n\n"+
			    "der:\n"+
			    "\t(profilplassering) er banen til WebSphere-profilen.\n"+
			    "\t(installeringssted) er der sikkerhetskomponenten er installert\n"+
			    "\t(navn på nøkkelfilens bane) er hele filbanenavnet til stedet der LTPA-nøklene er lagret.\n"+
			    "\t\tEtter operasjonen kan denne filen brukes til å overføre \t\tLTPA-nøklene til andre WebSphere-servere om ønskelig.\n"+
			    "\t\t for eksempel: (installeringssted)/temp/ltpakeys.txt\n"+
			    "\t(nøkkelfilens passord) er passordet som brukes til å kryptere LTPA-nøklene.\n"},

	    {"restartauthnsvc_help", "\n\n"+
			    "restartAuthnSvc.py\n"+
			    "------------------\n"+
			    "Et skript som brukes til å starte Authentication Service på nytt etter at konfigurasjonen er endret.\n\n"+
			    "Format:\n"+
			    "(profilplassering)/bin/wsadmin.(sh|bat) -username (brukernavn) -password (passord) -wsadmin_classpath (installeringssted)/lib/authnsvcscriptmsg.jar -lang jython -f (installeringssted) /bin/restartAuthnSvc.py --help\n\n"+
			    "(profilplassering)/bin/wsadmin.(sh|bat) -username (brukernavn) -password (passord) -wsadmin_classpath (installeringssted)/lib/authnsvcscriptmsg.jar -lang jython -f (installeringssted) /bin/restartAuthnSvc.py\n\n"+
			    "der:\n"+
			    "\t(profilplassering) er banen til WebSphere-profilen.\n"+
			    "\t(installeringssted) er der sikkerhetskomponenten er installert\n"},

	    {"unconfigureauthnsvchelp", "\n\n"+
			    "unconfigureAuthnSvc.py\n"+
			    "-----------------\n"+
			    "Et skript som brukes til å avkonfigurere og avinstallere Authentication Service authnsvc_ctges fra applikasjonsserveren.\n\n"+
			    "Format:\n"+
			    "(profilplassering)/bin/wsadmin.(sh|bat) -username (brukernavn) -password (passord) -wsadmin_classpath (installeringssted)/lib/authnsvcscriptmsg.jar -lang jython -f (installeringssted) /bin/unconfigureAuthnSvc.py --help\n\n"+
			    "(profilplassering)/bin/wsadmin.(sh|bat) -username (brukernavn) -password (passord) -wsadmin_classpath (installeringssted)/lib/authnsvcscriptmsg.jar -lang jython -f (installeringssted) /bin/unconfigureAuthnSvc.py\n\n"+
			    "der:\n"+
			    "\t(profilplassering) er banen til WebSphere-profilen.\n"+
			    "\t(installeringssted) er der sikkerhetskomponenten er installert\n"},

	    {"setauthnsvcroleall_help", "\n\n"+
			    "setAuthnSvcRoleAll.py\n"+
			    "---------------------\n"+
			    "Et skript som brukes til å definere TrustClientRole for Authentication Service for å gi tilgang til alle uautentiserte brukere.\n\n"+
			    "Format:\n"+
			    "(profilplassering)/bin/wsadmin.(sh|bat) -username (brukernavn) -password (passord) -wsadmin_classpath (installeringssted)/lib/authnsvcscriptmsg.jar -lang jython -f (installeringssted) /bin/setAuthnSvcRoleAll.py --help\n\n"+
			    "(profilplassering)/bin/wsadmin.(sh|bat) -username (brukernavn) -password (passord) -wsadmin_classpath (installeringssted)/lib/authnsvcscriptmsg.jar -lang jython -f (installeringssted) /bin/setAuthnSvcRoleAll.py\n\n"+
			    "der:\n"+
			    "\t(profilplassering) er banen til WebSphere-profilen.\n"+
			    "\t(installeringssted) er der sikkerhetskomponenten er installert\n"},

	    {"updateauthnsvc_help", "\n\n"+
				"updateAuthnSvc.py\n"+
				"-----------------\n"+
				"Et skript som brukes til å oppdatere Authentication Service etter at det er installert en ny versjon.\n"+
				"Under installeringen av Authentication Service må følgende handlinger ha blitt utført:\n"+
				"- com.ibm.security.ess.server_config.jar må ha blitt oppdatert på WebSphere-pluginmodulene, og\n"+
				"- WebSphere-kommandoen OsgiCfgInit må ha blitt kjørt.\n\n"+
				"Format:\n"+
			    "(profilplassering)/bin/wsadmin.(sh|bat) -username (brukernavn) -password (passord) -wsadmin_classpath (installeringssted)/lib/authnsvcscriptmsg.jar -lang jython -f (installeringssted) /bin/updateAuthnSvc.py --help\n\n"+
			    "(profilplassering)/bin/wsadmin.(sh|bat) -username (brukernavn) -password (passord) -wsadmin_classpath (installeringssted)/lib/authnsvcscriptmsg.jar -lang jython -f (installeringssted) /bin/updateAuthnSvc.py (nodenavn) (servernavn) (stedet der applikasjonen er installert)\n\n"+
			    "der:\n"+
			    "\t(profilplassering) er banen til WebSphere-profilen\n"+
			    "\t(installeringssted) er der sikkerhetskomponenten er installert\n"+
			    "\t(nodenvn) er navnet på WebSphere-noden\n"+
			    "\t\t for eksempel: TIPNode eller Node01\n"+
			    "\t(servernavn) er navnet på WebSphere-serveren\n"+
			    "\t\t for eksempel: server1\n"+
			    "\t(stedet der applikasjonen er installert) er installeringsstedet for den komprimerte \t\t\t\t authnsvc_ctges.ear-applikasjonen. For eksempel:\n"+
			    "\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n"+
			    "\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n"},
			    
	    {"backupauthnsvcconfig_help", "\n\n"+
			    "backupAuthnSvcConfig.py\n"+
			    "-----------------------\n"+
			    "Et skript som brukes til å eksportere eller importere konfigurasjonen for Authentication Service.\n"+
			    "Dette skriptet kan brukes til å migrere konfigurasjonen mellom forekomstene av Authentication Service,\n"+
			    "eller til å sikkerhetskopiere og gjenopprette konfigurasjonen for den gjeldende forekomsten.\n\n"+
			    "Kjør alltid backupAuthnSvcConfig.py ved hjelp av kommandoen wsadmin fra\n"+
			    "bin-katalogen på WebSphere-profilen du vil eksportere fra eller importere til.\n\n"+
			    "Hvis du migrerer fra TIP 2.x, kan du bruke utdataene fra TIPs\n"+
			    "tipcli.(bat|sh) Eksport -- kommandoen includePlugins ESSServerExportPlugin\n"+
			    "som import-ZIP-filen backupAuthnSvcConfig.py etter at du har\n"+
			    "fullført den innledende konfigurasjonen av den nyere versjonen av Authentication Service.\n\n"+
			    "Format:\n"+
			    "(profilplassering)/bin/wsadmin.(sh|bat) -username (brukernavn) -password (passord)\n"+
			    "-wsadmin_classpath (installeringssted)/lib/authnsvcscriptmsg.jar -lang jython -f\n"+
			    "(installeringssted)/bin/backupAuthnSvcConfig.py --help\n\n"+
			    "(profilplassering)/bin/wsadmin.(sh|bat) -username (brukernavn) -password (passord)\n"+
			    "-wsadmin_classpath (installeringssted)/lib/authnsvcscriptmsg.jar -lang jython\n"+
			    "-f (installeringssted)/bin/backupAuthnSvcConfig.py (import/eksport) (installeringssted for konfig.-ZIP-fil)\n\n"+
			    "Eksempel:\n"+
			    "wsadmin.bat -username adminid -password adminpw\n"+
			    "-wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar\n"+
			    "-lang jython -f c:/Progra~1/IBM/OSDP/bin/backupAuthnSvcConfig.py\n"+
			    "import c:/Progra~1/IBM/OSDP/etc/AuthnSvcConfig_20120822.zip\n\n"+
			    "der:\n"+
			    "\t(profilplassering) er banen til WebSphere-profilen\n"+
			    "\t(installeringssted) er der sikkerhetskomponenten er installert\n"+
			    "\t(import/eksport) viser om det skal eksporteres til eller importeres fra filen\n"+
			    "\t(installeringssted for konfig.-ZIP-filen) er hele filbanen til en fil som inneholder\n"+
			    "\t\teller kommer til å inneholde den eksporterte konfigurasjonen for Authentication Service.\n"},

        {successMessage, "CTGES2240I Kommandoen er fullført."},
	    {cannotLoadMessages, "CTGES2241W Skriptet kan ikke laste inn meldingsklassen fra JAR-filen."},
	    {cannotResolveMessage, "CTGES2242W  Skriptet kan ikke hente meldingen {0}."},
	    // configureAuthnSvc.py messages.
	    {configureauthnsvcalreadyconfigured,  "CTGES2243I configureAuthnSvc.py - Authentication Service er allerede konfigurert."},
	    {configureauthnsvcalreadyinstalled,  "CTGES2244I configureAuthnSvc.py - Authentication Service authnsvc_ctges er allerede installert."},
	    {configureauthnsvcnodenotfound,  "CTGES2245E configureAuthnSvc.py - Authentication Service authnsvc_ctges kan ikke installeres, for AdminConfig.getid finner ikke noden."},
	    {configureauthnsvcconfigFailed,  "CTGES2246E configureAuthnSvc.py - Authentication Service configureESS mislyktes."},
	    {configureauthnsvcinstallFailed,  "CTGES2247E configureAuthnSvc.py - Installeringen av Authentication Service authnsvc_ctges.ear mislyktes."},
	    {missingParameters,  "CTGES2248E Feil: Det mangler parametere i skriptaktiveringen."},

	    {configureessltpakeys_failed,  "CTGES2249E configureESSLTPAKeys.py - Authentication Service AdminTask configureESSLTPAKeys mislyktes."},

	    // backupAuthnSvcConfig.py messages.
	    {backupauthnsvcconfig_nozipfile,  "CTGES2250E backupAuthnSvcConfig.py - Konfigurasjonen kan ikke importeres, for ZIP-filen finnes ikke."},
	    {backupauthnsvcconfig_zisexception,  "CTGES2251E backupAuthnSvcConfig.py - Konfigurasjonen kan ikke importeres, for import-ZIP-filen kan ikke åpnes som ZipInputStream."},
	    {backupauthnsvcconfig_unzipexception,  "CTGES2252E backupAuthnSvcConfig.py - Importen av konfigurasjonen for Authentication Service mislyktes fordi det oppstod et unntak mens inndatafilen ble pakket ut."},
	    {backupauthnsvcconfig_expfileexists,  "CTGES2253E backupAuthnSvcConfig.py - Kan ikke eksportere konfigurasjonen for Authentication Service fordi den angitte filen allerede finnes."},
	    {backupauthnsvcconfig_expfilecreatefail,  "CTGES2254E backupAuthnSvcConfig.py - Eksport av konfigurasjonen for Authentication Service mislyktes fordi den angitte filen ikke kunne opprettes."},
	    {backupauthnsvcconfig_expfilecreateexception,  "CTGES2255E backupAuthnSvcConfig.py - Eksport av konfigurasjonen for Authentication Service mislyktes fordi den angitte filen ikke kunne opprettes på grunn av et unntak."},
	    {backupauthnsvcconfig_zosexception,  "CTGES2256E backupAuthnSvcConfig.py - Konfigurasjonen kan ikke eksporteres, for eksport-ZIP-filen ikke kan åpnes som ZipOutputStream."},
	    {backupauthnsvcconfig_zipexception,  "CTGES2257E backupAuthnSvcConfig.py - Eksport av konfigurasjonen for Authentication Service mislyktes fordi det oppstod et unntak mens de komprimerte dataene ble lagret på eksportfilen."},
	    {backupauthnsvcconfig_noauthnsvcconfig,  "CTGES2258E backupAuthnSvcConfig.py - Mislyktes fordi konfigurasjonen for Authentication Service ikke finnes."},

	    // restartAuthnSvc.py message.
	    {restartauthnsvc_getCellExcept,  "CTGES2259E Authentication Service authnsvc_ctges kan ikke startes på grunn av unntaket AdminControl.getCell."},
	    {restartauthnsvc_failed,  "CTGES2260E Kan ikke starte applikasjonen authnsvc_ctges for Authentication Service på nytt."},

	    // Exception details from the script.
	    {exceptionInfo,  "CTGES2261I  Det oppstod et unntak i skriptet: {0}."},
	};

	/**
	 * ListResourceBundle calls this when it builds its lookup table on the first key request. It
	 * returns the shared static CONTENTS array itself, so every call gives the same rows in the
	 * same order.
	 */
	@Override
	public Object[][] getContents()
	{
		// The method returns the field itself rather than building a new array, so the text for
		// each key is fixed when the class loads.
		return CONTENTS;
	}
}
