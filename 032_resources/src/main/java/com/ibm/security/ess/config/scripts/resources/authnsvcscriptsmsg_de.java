/*
 * Supplies the German text for the authentication service setup scripts as a
 * java.util.ListResourceBundle: a fixed table pairs each string key, published here as a public
 * constant, with a translated help page or status message. ResourceBundle.getBundle finds this
 * class by its _de suffix when a German locale is requested, then calls getContents once to build
 * its key lookup, after which getString or getObject returns the text stored for a key. A key
 * absent from this table falls back to any parent bundle and otherwise raises
 * MissingResourceException. Help pages are plain text, while several messages hold {0}
 * placeholders and doubled apostrophes, which take their final form only when the text is passed
 * through java.text.MessageFormat.
 */
package com.ibm.security.ess.config.scripts.resources;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass it relies on the implicit public no-argument constructor,
 * because ResourceBundle.getBundle creates the class by reflection; the exact lowercase name and
 * the _de suffix must stay, since the lookup builds the class name from the base name plus the
 * locale suffix.
 */
public class authnsvcscriptsmsg_de extends ListResourceBundle
{
	/**
	 * A compile-time constant, so any class that reads it gets the literal copied into its own
	 * bytecode and only sees a changed text after being recompiled. It is not a bundle key and
	 * getContents never returns it.
	 */
	public static final String COPYRIGHT = "Lizenziertes Material - Eigentum der IBM TIVO-CAR (c) Copyright International Business Machines Corp. 2012 Alle Rechte vorbehalten.";

	/**
	 * Must equal this package plus the simple class name; the compiler does not keep the literal
	 * in step, so after a rename or move it would name a class that no longer matches this one.
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.config.scripts.resources.authnsvcscriptsmsg_de";

	// Keys
	public static final String configureauthnsvc_help = "configureauthnsvc_help";
	/**
	 * This key and the five after it, together with configureauthnsvc_help just above, select full
	 * usage pages, one per script. Each page starts with two newlines, then gives the script name,
	 * a dashed underline, the wsadmin command for --help, the command for a real run and a legend
	 * of the placeholders. This page's run form takes two arguments, the path of the file to store
	 * the LTPA keys in and the password that encrypts them.
	 */
	public static final String configureessltpakeys_help = "configureessltpakeys_help";
	/**
	 * Its run form takes no arguments after the script path, as do the two pages that follow; only
	 * the configure, LTPA key, update and backup pages list positional arguments.
	 */
	public static final String restartauthnsvc_help = "restartauthnsvc_help";
	public static final String unconfigureauthnsvchelp = "unconfigureauthnsvchelp";
	public static final String setauthnsvcroleall_help = "setauthnsvcroleall_help";
	/**
	 * Its run form takes node name, server name and application location in that order, the same
	 * order as configureauthnsvc_help, except that the legend describes the third argument as the
	 * unpacked installed application rather than the .ear file to install.
	 */
	public static final String updateauthnsvc_help = "updateauthnsvc_help";
	/**
	 * Its run form takes two arguments, the direction (import or export) and the full path of the
	 * configuration ZIP file; unlike the other pages, its command lines are split over several
	 * lines of text, so a reader copying the command must join them.
	 */
	public static final String backupauthnsvcconfig_help = "backupauthnsvcconfig_help";
	/**
	 * From here to the end each key selects a one-line status message. Their texts carry the codes
	 * CTGES2240 through CTGES2261 in the same order in which the keys are declared, twenty-two
	 * keys for twenty-two codes. Every key constant holds its own name as its value, so passing
	 * the literal "successMessage" finds the same entry as passing the constant.
	 */
	public static final String successMessage = "successMessage";
	public static final String cannotLoadMessages = "cannotLoadMessages";
	/**
	 * Its text holds one {0} placeholder. Formatting it with MessageFormat and the single argument
	 * "cannotLoadMessages" puts that key name where {0} stands, while a plain getString returns
	 * the braces unchanged.
	 */
	public static final String cannotResolveMessage = "cannotResolveMessage";
	public static final String configureauthnsvcalreadyconfigured = "configureauthnsvcalreadyconfigured";
	/**
	 * Its text wraps authnsvc_ctges in doubled apostrophes; MessageFormat turns each pair into one
	 * apostrophe, whereas getString alone returns both characters, so the same rule applies to
	 * every entry below that quotes a name this way.
	 */
	public static final String configureauthnsvcalreadyinstalled = "configureauthnsvcalreadyinstalled";
	public static final String configureauthnsvcnodenotfound = "configureauthnsvcnodenotfound";
	public static final String configureauthnsvcconfigFailed = "configureauthnsvcconfigFailed";
	public static final String configureauthnsvcinstallFailed = "configureauthnsvcinstallFailed";
	/**
	 * Unlike the entries around it, its text names no script, so the same message fits a call to
	 * any of the scripts that have help pages above.
	 */
	public static final String missingParameters = "missingParameters";
	/**
	 * Its text names the AdminTask command configureESSLTPAKeys between doubled apostrophes, so it
	 * follows the same MessageFormat rule as the configure messages above.
	 */
	public static final String configureessltpakeys_failed = "configureessltpakeys_failed";
	/**
	 * This key and the next two describe import failures: a missing ZIP file, an input stream that
	 * would not open and an exception while unpacking. The five keys after them describe export
	 * failures in the order existing target, failed create, exception on create, output stream
	 * that would not open and exception while writing.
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
	 * Not tied to one direction: its text says the action failed because no authentication service
	 * configuration exists, so it covers both import and export.
	 */
	public static final String backupauthnsvcconfig_noauthnsvcconfig = "backupauthnsvcconfig_noauthnsvcconfig";
	/**
	 * This key and the next cover restartAuthnSvc.py: the first for an exception raised by
	 * AdminControl.getCell, the second for an application restart that could not be carried out.
	 */
	public static final String restartauthnsvc_getCellExcept = "restartauthnsvc_getCellExcept";
	public static final String restartauthnsvc_failed = "restartauthnsvc_failed";
	/**
	 * Last row of the table. Its {0} takes one argument: formatting with the text "timeout" gives
	 * a message ending in ": timeout." because the period after the placeholder is kept.
	 */
	public static final String exceptionInfo = "exceptionInfo";

	// Translation Strings
	private static final Object[][] CONTENTS = {
			{
					configureauthnsvc_help,
					"\n"
							+ "\n"
							+ "configureAuthnSvc.py\n"
							+ "---------------\n"
							+ "Script f\u00fcr die Konfiguration des Authentifizierungsservice nach der Installation.\n"
							+ "Bei der Installation des Authentifizierungsservice m\u00fcssen die folgenden erforderlichen Aktionen durchgef\u00fchrt worden sein:\n"
							+ "- Installation von ''com.ibm.security.ess.server_config.jar'' in den WebSphere-Plug-ins\n"
							+ "- Ausf\u00fchrung des WebSphere-Befehls ''OsgiCfgInit''\n"
							+ "\n"
							+ "Format:\n"
							+ "(Position des Profils)/bin/wsadmin.(sh|bat) -username (Benutzername) -password (Kennwort) -wsadmin_classpath (Installationsposition)/lib/authnsvcscriptmsg.jar -lang jython -f (Installationsposition)/bin/configureAuthnSvc.py --help\n"
							+ "\n"
							+ "(Position des Profils)/bin/wsadmin.(sh|bat) -username (Benutzername) -password (Kennwort) -wsadmin_classpath (Installationsposition)/lib/authnsvcscriptmsg.jar -lang jython -f (Installationsposition)/bin/configureAuthnSvc.py (Knotenname) (Servername) (Position von IBMESSAuthnSvc.ear)\n"
							+ "\n" + "Beispiel:\n"
							+ "wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureAuthnSvc.py Node01 server1 c:/Progra~1/IBM/OSDP/InstallableApps/IBMESSAuthnSvc.ear\n"
							+ "\n" + "Dabei gilt:\n"
							+ "\t(Position des Profils) ist der Pfad f\u00fcr das WebSphere-Profil\n"
							+ "\t(Installationsposition) ist die Installationsposition der Sicherheitskomponente\n"
							+ "\t(Kontenname) ist der Name des WebSphere-Knotens\n"
							+ "\t\t Beispiel: TIPNode oder Node01\n"
							+ "\t(Servername) ist der Name des WebSphere-Servers\n"
							+ "\t\t Beispiel: server1\n"
							+ "\t(IBMESSAuthnSvc.ear location) ist der vollst\u00e4ndige Dateipfad der Datei IBMESSAuthnSvc.ear. Beispiel:\n"
							+ "\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n"
							+ "\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n" },
			{
					configureessltpakeys_help,
					"\n"
							+ "\n"
							+ "configureESSLTPAKeys.py\n"
							+ "-----------------------\n"
							+ "Script f\u00fcr die Konfiguration der Authentifizierungsservice-LTPA-Schl\u00fcssel nach der Installation.\n"
							+ "\n"
							+ "Format:\n"
							+ "(Position des Profils)/bin/wsadmin.(sh|bat) -username (Benutzername) -password (Kennwort) -wsadmin_classpath (Installationsposition)/lib/authnsvcscriptmsg.jar -lang jython -f (Installationsposition)/bin/configureESSLTPAKeys.py --help\n"
							+ "\n"
							+ "(Position des Profils)/bin/wsadmin.(sh|bat) -username (Benutzername) -password (Kennwort) -wsadmin_classpath (Installationsposition)/lib/authnsvcscriptmsg.jar -lang jython -f (Installationsposition)/bin/configureESSLTPAKeys.py (Pfadname der Schl\u00fcsseldatei) (Kennwort der Schl\u00fcsseldatei)\n"
							+ "\n" + "Beispiel:\n"
							+ "wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureESSLTPAKeys.py c:/tmp/tmpltpakeys tmppassword\n"
							+ "\n" + "Dabei gilt:\n"
							+ "\t(Position des Profils) ist der Pfad f\u00fcr das WebSphere-Profil.\n"
							+ "\t(Installationsposition) ist die Installationsposition der Sicherheitskomponente.\n"
							+ "\t(Pfadname der Schl\u00fcsseldatei) ist der vollst\u00e4ndige Pfadname zum Speichern der LTPA-Schl\u00fcssel.\n"
							+ "\t\tNach der Operation kann diese Datei dazu verwendet werden, die LTPA-Schl\u00fcssel \t\tbei Bedarf an andere WebSphere-Server weiterzugeben.\n"
							+ "\t\t Beispiel: (Installationsposition)/temp/ltpakeys.txt\n"
							+ "\t(Kennwort der Schl\u00fcsseldatei) ist das Kennwort zum Verschl\u00fcsseln der LTPA-Schl\u00fcssel.\n" },
			{
					restartauthnsvc_help,
					"\n"
							+ "\n"
							+ "restartAuthnSvc.py\n"
							+ "------------------\n"
							+ "Script zum erneuten Starten des Authentifizierungsservice nach Konfigurations\u00e4nderungen.\n"
							+ "\n"
							+ "Format:\n"
							+ "(Position des Profils)/bin/wsadmin.(sh|bat) -username (Benutzername) -password (Kennwort) -wsadmin_classpath (Installationsposition)/lib/authnsvcscriptmsg.jar -lang jython -f (Installationsposition)/bin/restartAuthnSvc.py --help\n"
							+ "\n"
							+ "(Position des Profils)/bin/wsadmin.(sh|bat) -username (Benutzername) -password (Kennwort) -wsadmin_classpath (Installationsposition)/lib/authnsvcscriptmsg.jar -lang jython -f (Installationsposition)/bin/restartAuthnSvc.py\n"
							+ "\n" + "Dabei gilt:\n"
							+ "\t(Position des Profils) ist der Pfad f\u00fcr das WebSphere-Profil.\n"
							+ "\t(Installationsposition) ist die Installationsposition der Sicherheitskomponente.\n" },
			{
					unconfigureauthnsvchelp,
					"\n"
							+ "\n"
							+ "unconfigureAuthnSvc.py\n"
							+ "-----------------\n"
							+ "Script zum Dekonfigurieren und Deinstallieren von ''authnsvc_ctges'' f\u00fcr den Authentifizierungsservice auf dem Anwendungsserver.\n"
							+ "\n"
							+ "Format:\n"
							+ "(Position des Profils)/bin/wsadmin.(sh|bat) -username (Benutzername) -password (Kennwort) -wsadmin_classpath (Installationsposition)/lib/authnsvcscriptmsg.jar -lang jython -f (Installationsposition)/bin/unconfigureAuthnSvc.py --help\n"
							+ "\n"
							+ "(Position des Profils)/bin/wsadmin.(sh|bat) -username (Benutzername) -password (Kennwort) -wsadmin_classpath (Installationsposition)/lib/authnsvcscriptmsg.jar -lang jython -f (Installationsposition)/bin/unconfigureAuthnSvc.py\n"
							+ "\n" + "Dabei gilt:\n"
							+ "\t(Position des Profils) ist der Pfad f\u00fcr das WebSphere-Profil.\n"
							+ "\t(Installationsposition) ist die Installationsposition der Sicherheitskomponente.\n" },
			{
					setauthnsvcroleall_help,
					"\n"
							+ "\n"
							+ "setAuthnSvcRoleAll.py\n"
							+ "---------------------\n"
							+ "Script zum Definieren von ''TrustClientRole'' f\u00fcr den Authentifizierungsservice f\u00fcr die Zugriffsberechtigung aller authentifizierten Benutzer.\n"
							+ "\n"
							+ "Format:\n"
							+ "(Position des Profils)/bin/wsadmin.(sh|bat) -username (Benutzername) -password (Kennwort) -wsadmin_classpath (Installationsposition)/lib/authnsvcscriptmsg.jar -lang jython -f (Installationsposition)/bin/setAuthnSvcRoleAll.py --help\n"
							+ "\n"
							+ "(Position des Profils)/bin/wsadmin.(sh|bat) -username (Benutzername) -password (Kennwort) -wsadmin_classpath (Installationsposition)/lib/authnsvcscriptmsg.jar -lang jython -f (Installationsposition)/bin/setAuthnSvcRoleAll.py\n"
							+ "\n" + "Dabei gilt:\n"
							+ "\t(Position des Profils) ist der Pfad f\u00fcr das WebSphere-Profil.\n"
							+ "\t(Installationsposition) ist die Installationsposition der Sicherheitskomponente.\n" },
			{
					updateauthnsvc_help,
					"\n"
							+ "\n"
							+ "updateAuthnSvc.py\n"
							+ "-----------------\n"
							+ "Script zum Aktualisieren des Authentifizierungsservice nach der Installation einer neuen Version.\n"
							+ "Bei der Installation des Authentifizierungsservice m\u00fcssen die folgenden erforderlichen Aktionen durchgef\u00fchrt worden sein:\n"
							+ "- Aktualisierung von ''com.ibm.security.ess.server_config.jar'' in den WebSphere-Plug-ins\n"
							+ "- Ausf\u00fchrung des WebSphere-Befehls ''OsgiCfgInit''\n"
							+ "\n"
							+ "Format:\n"
							+ "(Position des Profils)/bin/wsadmin.(sh|bat) -username (Benutzername) -password (Kennwort) -wsadmin_classpath (Installationsposition)/lib/authnsvcscriptmsg.jar -lang jython -f (Installationsposition)/bin/updateAuthnSvc.py --help\n"
							+ "\n"
							+ "(Position des Profils)/bin/wsadmin.(sh|bat) -username (Benutzername) -password (Kennwort) -wsadmin_classpath (Installationsposition)/lib/authnsvcscriptmsg.jar -lang jython -f (Installationsposition)/bin/updateAuthnSvc.py (Knotenname) (Servername) (Position der installierten Anwendung)\n"
							+ "\n"
							+ "Dabei gilt:\n"
							+ "\t(Position des Profils) ist der Pfad f\u00fcr das WebSphere-Profil.\n"
							+ "\t(Installationsposition) ist die Installationsposition der Sicherheitskomponente.\n"
							+ "\t(Knotenname) ist der Name des WebSphere-Knotens.\n"
							+ "\t\t Beispiel: TIPNode oder Node01\n"
							+ "\t(Servername) ist der Name des WebSphere-Server.\n"
							+ "\t\t Beispiel: server1\n"
							+ "\t(Position der installierten Anwendung) ist die Position der dekomprimierten \t\t\t\t Anwendung authnsvc_ctges.ear. Beispiel:\n"
							+ "\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n"
							+ "\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n" },
			{
					backupauthnsvcconfig_help,
					"\n"
							+ "\n"
							+ "backupAuthnSvcConfig.py\n"
							+ "-----------------------\n"
							+ "Script zum Exportieren oder Importieren der Authentifizierungsservicekonfiguration.\n"
							+ "Dieses Script kann f\u00fcr die Migration der Konfiguration zwischen verschiedenen Instanzen des\n"
							+ "Authentifizierungsservice oder f\u00fcr das Sichern und Wiederherstellen der Konfiguration f\u00fcr die aktuelle Instanz verwendet werden.\n"
							+ "\n"
							+ "F\u00fchren Sie ''backupAuthnSvcConfig.py'' stets mit dem Befehl ''wsadmin'' im Verzeichnis ''bin''\n"
							+ "des WebSphere-Profils aus, f\u00fcr das die Import- bzw. Exportoperation ausgef\u00fchrt werden soll.\n"
							+ "\n"
							+ "Bei einer Migration von TIP 2.x k\u00f6nnen Sie die Ausgabe des TIP-Befehls\n"
							+ "tipcli.(bat|sh) Export --includePlugins ESSServerExportPlugin\n"
							+ "als Import-ZIP-Datei f\u00fcr ''backupAuthnSvcConfig.py'' verwenden, nachdem Sie die\n"
							+ "Erstkonfiguration des neueren Authentifizierungsservice abgeschlossen haben.\n"
							+ "\n"
							+ "Format:\n"
							+ "(Position des Profils)/bin/wsadmin.(sh|bat) -username (Benutzername) -password (Kennwort)\n"
							+ "-wsadmin_classpath (Installationsposition)/lib/authnsvcscriptmsg.jar -lang jython -f\n"
							+ "(Installationsposition)/bin/backupAuthnSvcConfig.py --help\n"
							+ "\n"
							+ "(Position des Profils)/bin/wsadmin.(sh|bat) -username (Benutzername) -password (Kennwort)\n"
							+ "-wsadmin_classpath (Installationsposition)/lib/authnsvcscriptmsg.jar -lang jython\n"
							+ "-f (Installationsposition)/bin/backupAuthnSvcConfig.py (Import/Export) (Position der Konfigurations-ZIP-Datei)\n"
							+ "\n"
							+ "Beispiel:\n"
							+ "wsadmin.bat -username adminid -password adminpw\n"
							+ "-wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar\n"
							+ "-lang jython -f c:/Progra~1/IBM/OSDP/bin/backupAuthnSvcConfig.py\n"
							+ "import c:/Progra~1/IBM/OSDP/etc/AuthnSvcConfig_20120822.zip\n"
							+ "\n"
							+ "Dabei gilt:\n"
							+ "\t(Position des Profils) ist der Pfad f\u00fcr das WebSphere-Profil.\n"
							+ "\t(Installationsposition) ist die Installationsposition der Sicherheitskomponente.\n"
							+ "\t(Import/Export) gibt an, ob in die Datei exportiert oder aus der Datei importiert werden soll.\n"
							+ "\t(Position der Konfigurations-ZIP-Datei) ist der vollst\u00e4ndige Dateipfad f\u00fcr eine Datei, die die\n"
							+ "\t\texportierte Authentifizierungsservicekonfiguration enth\u00e4lt bzw. enthalten soll.\n" },
			{ successMessage,
					"CTGES2240I Der Befehl wurde erfolgreich ausgef\u00fchrt." },
			{
					cannotLoadMessages,
					"CTGES2241W Das Script konnte die Nachrichtenklasse nicht aus der JAR-Datei laden." },
			{ cannotResolveMessage,
					"CTGES2242W  Das Script konnte die Nachricht {0} nicht abrufen." },
			{
					configureauthnsvcalreadyconfigured,
					"CTGES2243I configureAuthnSvc.py - Der Authentifizierungsservice ist bereits konfiguriert." },
			{
					configureauthnsvcalreadyinstalled,
					"CTGES2244I configureAuthnSvc.py - ''authnsvc_ctges'' f\u00fcr den Authentifizierungsservice ist bereits installiert." },
			{
					configureauthnsvcnodenotfound,
					"CTGES2245E configureAuthnSvc.py - ''authnsvc_ctges'' f\u00fcr den Authentifizierungsservice kann nicht installiert werden, da ''AdminConfig.getid'' den Knoten nicht finden konnte." },
			{
					configureauthnsvcconfigFailed,
					"CTGES2246E configureAuthnSvc.py - ''configureESS'' f\u00fcr den Authentifizierungsservice ist fehlgeschlagen." },
			{
					configureauthnsvcinstallFailed,
					"CTGES2247E configureAuthnSvc.py - Installation des Authentifizierungsservices authnsvc_ctges.ear ist fehlgeschlagen." },
			{ missingParameters,
					"CTGES2248E Fehler: Beim Scriptaufruf fehlen Parameter." },
			{
					configureessltpakeys_failed,
					"CTGES2249E configureESSLTPAKeys.py - AdminTask ''configureESSLTPAKeys'' f\u00fcr den Authentifizierungsservice ist fehlgeschlagen." },
			{
					backupauthnsvcconfig_nozipfile,
					"CTGES2250E backupAuthnSvcConfig.py - Die Konfiguration kann nicht importiert werden, da die ZIP-Datei nicht vorhanden ist." },
			{
					backupauthnsvcconfig_zisexception,
					"CTGES2251E backupAuthnSvcConfig.py - Die Konfiguration kann nicht importiert werden, da die Import-ZIP-Datei nicht als ZIP-Eingabedatenstrom ge\u00f6ffnet werden konnte." },
			{
					backupauthnsvcconfig_unzipexception,
					"CTGES2252E backupAuthnSvcConfig.py - Die Authentifizierungsservicekonfiguration konnte nicht importiert werden, da beim Dekomprimieren der Eingabedatei eine Ausnahmebedingung festgestellt wurde." },
			{
					backupauthnsvcconfig_expfileexists,
					"CTGES2253E backupAuthnSvcConfig.py - Die Authentifizierungsservicekonfiguration konnte nicht exportiert werden, da die angegebene Datei bereits vorhanden ist." },
			{
					backupauthnsvcconfig_expfilecreatefail,
					"CTGES2254E backupAuthnSvcConfig.py - Die Authentifizierungsservicekonfiguration konnte nicht exportiert werden, da die angegebene Datei nicht erstellt werden konnte." },
			{
					backupauthnsvcconfig_expfilecreateexception,
					"CTGES2255E backupAuthnSvcConfig.py - Die Authentifizierungsservicekonfiguration konnte nicht exportiert werden, da die angegebene Datei aufgrund einer Ausnahmebedingung nicht erstellt werden konnte." },
			{
					backupauthnsvcconfig_zosexception,
					"CTGES2256E backupAuthnSvcConfig.py - Die Konfiguration kann nicht exportiert werden, da die Export-ZIP-Datei nicht als ZIP-Ausgabedatenstrom ge\u00f6ffnet werden konnte." },
			{
					backupauthnsvcconfig_zipexception,
					"CTGES2257E backupAuthnSvcConfig.py - Die Authentifizierungsservicekonfiguration konnte nicht exportiert werden, da beim Speichern der komprimierten Daten in der Exportdatei eine Ausnahmebedingung festgestellt wurde." },
			{
					backupauthnsvcconfig_noauthnsvcconfig,
					"CTGES2258E backupAuthnSvcConfig.py - Aktion fehlgeschlagen, da die Authentifizierungsservicekonfiguration nicht vorhanden ist." },
			{
					restartauthnsvc_getCellExcept,
					"CTGES2259E Starten von ''authnsvc_ctges'' f\u00fcr den Authentifizierungsservice aufgrund der Ausnahmebedingung ''AdminControl.getCell'' nicht m\u00f6glich." },
			{
					restartauthnsvc_failed,
					"CTGES2260E Die Anwendung ''authnsvc_ctges'' f\u00fcr den Authentifizierungsservice kann nicht erneut gestartet werden." },
			{ exceptionInfo,
					"CTGES2261I  Das Script hat eine Ausnahmebedingung festgestellt: {0}." } };

	/**
	 * Called by the ListResourceBundle machinery to build its key lookup. Each row must be a
	 * two-element array of a String key and a non-null value, since a null key or value raises
	 * NullPointerException during that build, and a repeated key leaves only the later row in the
	 * lookup.
	 */
	@Override
	public Object[][] getContents()
	{
		// Returns the same static array on every call rather than a fresh copy.
		return CONTENTS;
	}
}
