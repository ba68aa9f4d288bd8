/*
 * Supplies the Slovenian text for the usage help and status messages printed by the
 * authentication-service administration scripts, as a ListResourceBundle whose base name is this
 * class name without the _sl suffix. The public String constants are the lookup keys. CONTENTS
 * pairs each key with its translated text. Callers never read CONTENTS directly:
 * ResourceBundle.getBundle selects this class for a Slovenian locale, ListResourceBundle calls
 * getContents when it first needs its lookup map, and getString then returns the stored text.
 * Placeholders such as {0} are stored as written and left for the caller to fill in.
 */
package com.ibm.security.ess.config.scripts.resources;

import java.util.ListResourceBundle;

/**
 * All behaviour comes from ListResourceBundle. A key missing here is looked up in the parent
 * bundle that getBundle attached, normally the base bundle with no locale suffix. If no bundle in
 * that chain has the key, the lookup ends in MissingResourceException.
 */
public class authnsvcscriptsmsg_sl extends ListResourceBundle {

	/**
	 * Holds the fully qualified name of this class as a literal. Renaming the class or moving its
	 * package does not update it, so the string must be changed by hand to keep the two equal.
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.config.scripts.resources.authnsvcscriptsmsg_sl";
	public static final String COPYRIGHT = "Licencirani materiali - IBM lastnina TIVO-CAR (c) Copyright International Business Machines"
			+ " Corp. 2012 Vse pravice pridr\u017eane. Omejene pravice uporabnikov ameri\u0161ke vlade - uporaba, "
			+ "kopiranje ali razkritje so omejeni s terminsko pogodbo GSA ADP z IBM Corp.";
	// common help messages
	public static final String configureauthnsvc_help = "configureauthnsvc_help";
	/**
	 * Like every key constant in this class, the value is the constant's own name, so callers can
	 * pass either the constant or the literal string. The CONTENTS row uses the constant, so
	 * changing the value moves the key there too. A caller still passing the old literal then gets
	 * MissingResourceException unless a parent bundle still holds that key.
	 */
	public static final String configureessltpakeys_help = "configureessltpakeys_help";
	/**
	 * Its help text takes no arguments. The words in parentheses in every help text are fixed
	 * wording for the reader, not {n} placeholders, so they come back unchanged from getString.
	 */
	public static final String restartauthnsvc_help = "restartauthnsvc_help";
	public static final String unconfigureauthnsvchelp = "unconfigureauthnsvchelp";
	/**
	 * Looked up under exactly this string, so the key stays as spelled even where it differs from
	 * the name of the script it documents.
	 */
	public static final String setauthnsvcroleall_help = "setauthnsvcroleall_help";
	public static final String updateauthnsvc_help = "updateauthnsvc_help";
	public static final String backupauthnsvcconfig_help = "backupauthnsvcconfig_help";
	// common messages
	public static final String successMessage = "successMessage";
	/**
	 * The text reports that the message class could not be loaded from the .jar. The text itself
	 * lives in that class, so getString can only return it after this bundle has loaded.
	 */
	public static final String cannotLoadMessages = "cannotLoadMessages";
	/**
	 * The text carries a {0} placeholder for the key that could not be read. getString returns the
	 * braces unchanged, so the caller must pass the result through a formatter such as
	 * MessageFormat to insert the key. For example, formatting with "abc" gives the sentence with
	 * abc in place of {0}.
	 */
	public static final String cannotResolveMessage = "cannotResolveMessage";
	// configure authnsvc msgs
	public static final String configureauthnsvcalreadyconfigured = "configureauthnsvcalreadyconfigured";
	/**
	 * The texts for this group name configureAuthnSvc.py at their start, so the script name shows
	 * in the printed line and the caller need not add it.
	 */
	public static final String configureauthnsvcalreadyinstalled = "configureauthnsvcalreadyinstalled";
	public static final String configureauthnsvcnodenotfound = "configureauthnsvcnodenotfound";
	public static final String configureauthnsvcconfigFailed = "configureauthnsvcconfigFailed";
	/**
	 * Its text covers a failed install of the application archive, while
	 * configureauthnsvcconfigFailed above covers the configuration step. Callers pick the key to
	 * match which step failed.
	 */
	public static final String configureauthnsvcinstallFailed = "configureauthnsvcinstallFailed";
	/**
	 * Unlike its neighbours, its text names no script, so any script can use it for a call with
	 * too few arguments.
	 */
	public static final String missingParameters = "missingParameters";
	/**
	 * Grouped with the configure messages even though its text names configureESSLTPAKeys.py.
	 * Grouping has no effect on lookup, which uses only the key string.
	 */
	public static final String configureessltpakeys_failed = "configureessltpakeys_failed";
	// BackupAuthnSvcConfig.py messages
	public static final String backupauthnsvcconfig_nozipfile = "backupauthnsvcconfig_nozipfile";
	/**
	 * The zis and zos keys differ only in direction. This one's text is for an import whose file
	 * could not be opened for reading as a ZipInputStream, and the zos key's text is for an export
	 * whose file could not be opened for writing as a ZipOutputStream.
	 */
	public static final String backupauthnsvcconfig_zisexception = "backupauthnsvcconfig_zisexception";
	public static final String backupauthnsvcconfig_unzipexception = "backupauthnsvcconfig_unzipexception";
	/**
	 * The text says an export stops because the named file already exists. The bundle only stores
	 * the sentence and makes no check of its own.
	 */
	public static final String backupauthnsvcconfig_expfileexists = "backupauthnsvcconfig_expfileexists";
	/**
	 * The export failures come in three keys. The expfileexists key is for a file that is already
	 * present. This key is for a file that could not be created, and the next key is for a create
	 * attempt that threw an exception. Each key has its own fixed code, so the printed code shows
	 * which case occurred.
	 */
	public static final String backupauthnsvcconfig_expfilecreatefail = "backupauthnsvcconfig_expfilecreatefail";
	public static final String backupauthnsvcconfig_expfilecreateexception = "backupauthnsvcconfig_expfilecreateexception";
	public static final String backupauthnsvcconfig_zosexception = "backupauthnsvcconfig_zosexception";
	public static final String backupauthnsvcconfig_zipexception = "backupauthnsvcconfig_zipexception";
	/**
	 * The text starts with the script name and then states the failure. It takes no argument, so
	 * it can be printed as returned.
	 */
	public static final String backupauthnsvcconfig_noauthnsvcconfig = "backupauthnsvcconfig_noauthnsvcconfig";
	// restartAuthnSvc.py msgs
	public static final String restartauthnsvc_getCellExcept = "restartauthnsvc_getCellExcept";
	/**
	 * The text reports that the application could not be started. It has no {0} slot, so
	 * exceptionInfo has to be printed as well when the cause should be shown.
	 */
	public static final String restartauthnsvc_failed = "restartauthnsvc_failed";
	/**
	 * The text holds a {0} slot for the exception details and must be formatted before printing,
	 * just like cannotResolveMessage. Its text begins with two spaces after the code, and that
	 * spacing is kept as stored.
	 */
	public static final String exceptionInfo = "exceptionInfo";

	/**
	 * Each row is a two-element {key, text} array. When ListResourceBundle builds its map, it
	 * casts each key to String and throws NullPointerException if a key or text is null. If a key
	 * appeared in two rows, the later row would replace the earlier one in that map. Row order
	 * does not affect lookup. The help texts begin with two newlines, so they print after a blank
	 * line. Their escaped letters keep the Slovenian characters intact whatever the source
	 * encoding.
	 */
	private static final Object[][] CONTENTS = {
			// help message strings
			{
					configureauthnsvc_help,
					"\n\n"
							+ "configureAuthnSvc.py\n"
							+ "---------------\n"
							+ "Skript za konfiguracijo storitve overjanja po namestitvi.\n"
							+ "Namestitev storitve overjanja je morala izvesti naslednja predpogojna dejanja:\n"
							+ "- namestitev com.ibm.security.ess.server_config.jar v WebSphere vti\u010dnike, in\n"
							+ "- izvajanje WebSphere OsgiCfgInit ukaza.\n\n"
							+ "Format:\n"
							+ "(lokacija profila)/bin/wsadmin.(sh|bat) -username (uporabni\u0161ko ime) -password (geslo)"
							+ " -wsadmin_classpath (lokacija namestitve)/lib/authnsvcscriptmsg.jar -lang jython -f"
							+ " (lokacija namestitve)/bin/configureAuthnSvc.py --help\n\n"
							+ "(lokacija profila)/bin/wsadmin.(sh|bat) -username (uporabni\u0161ko ime) -password (geslo)"
							+ " -wsadmin_classpath (lokacija namestitve)/lib/authnsvcscriptmsg.jar -lang jython -f"
							+ " (lokacija namestitve)/bin/configureAuthnSvc.py (ime vozli\u0161\u010da) (ime stre\u017enika) (IBMESSAuthnSvc.ear lokacija)\n\n"
							+ "Primer:\n"
							+ "wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar"
							+ " -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureAuthnSvc.py Node01 server1"
							+ " c:/Progra~1/IBM/OSDP/InstallableApps/IBMESSAuthnSvc.ear\n\n"
							+ "kjer:\n"
							+ "\t(lokacija profila) je pot do WebSphere profila\n"
							+ "\t(lokacija namestitve) je lokacija, Security komponenta bila name\u0161\u010dena\n"
							+ "\t(ime vozli\u0161\u010da) je ime WebSphere vozli\u0161\u010da\n"
							+ "\t\t, na primer: TIPNode ali Node01\n"
							+ "\t(ime stre\u017enika) je ime WebSphere stre\u017enika\n"
							+ "\t\t, na primer: server1\n"
							+ "\t(IBMESSAuthnSvc.ear lokacija) je celotna pot datoteke do IBMESSAuthnSvc.ear datoteke. Na primer:\n"
							+ "\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n"
							+ "\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n" },
					{
							configureessltpakeys_help,
							"\n\n" + "configureESSLTPAKeys.py\n" + "-----------------------\n"
									+ "Skript za konfiguracijo LTPA klju\u010dev storitve overjanja po namestitvi.\n\n"
									+ "Format:\n"
									+ "(lokacija profila)/bin/wsadmin.(sh|bat) -username (uporabni\u0161ko ime) -password (geslo)"
									+ " -wsadmin_classpath (lokacija namestitve)/lib/authnsvcscriptmsg.jar -lang jython -f"
									+ " (lokacija namestitve)/bin/configureESSLTPAKeys.py --help\n\n"
									+ "(lokacija profila)/bin/wsadmin.(sh|bat) -username (uporabni\u0161ko ime) -password (geslo)"
									+ " -wsadmin_classpath (lokacija namestitve)/lib/authnsvcscriptmsg.jar -lang jython -f"
									+ " (lokacija namestitve)/bin/configureESSLTPAKeys.py (ime poti datoteke klju\u010dev)"
									+ " (geslo datoteke klju\u010dev)\n\n"
									+ "Primer:\n"
									+ "wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar"
									+ " -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureESSLTPAKeys.py c:/tmp/tmpltpakeys tmppassword\n\n"
									+ ", kjer:\n"
									+ "\t(lokacija profila) je pot do WebSphere profila.\n"
									+ "\t(lokacija namestitve) je mesto, kjer je name\u0161\u010dena Security komponenta\n"
									+ "\t(ime poti datoteke klju\u010dev) je polno ime poti datoteke za shrambo LTPA klju\u010dev.\n"
									+ "\t\tPo operaciji, lahko to datoteko uporabljate za raz\u0161irjanje \t\tLTPA klju\u010dev na druge WebSphere stre\u017enike, \u010de \u017eelite\n"
									+ "\t\t na primer: (lokacija namestitve)/temp/ltpakeys.txt\n"
									+ "\t(geslo datoteke klju\u010dev) je geslo za \u0161ifriranje LTPA klju\u010dev.\n" },
					{
							restartauthnsvc_help,
							"\n\n"
									+ "restartAuthnSvc.py\n"
									+ "------------------\n"
									+ "Skript za ponoven zagon storitve overjanja po spremembah v konfiguraciji.\n\n"
									+ "Format:\n"
									+ "(lokacija profila)/bin/wsadmin.(sh|bat) -username (uporabni\u0161ko ime) -password (geslo)"
									+ " -wsadmin_classpath (lokacija namestitve)/lib/authnsvcscriptmsg.jar"
									+ " -lang jython -f (lokacija namestitve)/bin/restartAuthnSvc.py --help\n\n"
									+ "(lokacija profila)/bin/wsadmin.(sh|bat) -username (uporabni\u0161ko ime) -password (geslo)"
									+ " -wsadmin_classpath (lokacija namestitve)/lib/authnsvcscriptmsg.jar -lang jython -f"
									+ " (lokacija namestitve)/bin/restartAuthnSvc.py\n\n" + ", kjer:\n"
									+ "\t(lokacija profila) je pot do WebSphere profila.\n"
									+ "\t(lokacija namestitve) je mesto, kjer je name\u0161\u010dena Security komponenta\n" },
					{
							unconfigureauthnsvchelp,
							"\n\n"
									+ "unconfigureAuthnSvc.py\n"
									+ "-----------------\n"
									+ "Skript za odstranjevanje konfiguracije in namestitve storitve overjanja authnsvc_ctges iz aplikacijskega stre\u017enika.\n\n"
									+ "Format:\n"
									+ "(lokacija profila)/bin/wsadmin.(sh|bat) -username (uporabni\u0161ko ime) -password (geslo)"
									+ " -wsadmin_classpath (lokacija namestitve)/lib/authnsvcscriptmsg.jar"
									+ " -lang jython -f (lokacija namestitve)/bin/unconfigureAuthnSvc.py --help\n\n"
									+ "(lokacija profila)/bin/wsadmin.(sh|bat) -username (uporabni\u0161ko ime) -password (geslo)"
									+ " -wsadmin_classpath (lokacija namestitve)/lib/authnsvcscriptmsg.jar -lang jython"
									+ " -f (lokacija namestitve)/bin/unconfigureAuthnSvc.py\n\n" + ", kjer:\n"
									+ "\t(lokacija profila) je pot do WebSphere profila.\n"
									+ "\t(lokacija namestitve) je mesto, kjer je name\u0161\u010dena Security komponenta\n" },
					{
							setauthnsvcroleall_help,
							"\n\n"
									+ "setAuthnSvcRoleAll.py\n"
									+ "---------------------\n"
									+ "Skript za nastavitev TrustClientRole storitve overjanja, ki omogo\u010da dostop vsem overjenim uporabnikom.\n\n"
									+ "Format:\n"
									+ "(lokacija profila)/bin/wsadmin.(sh|bat) -username (uporabni\u0161ko ime) -password (geslo)"
									+ " -wsadmin_classpath (lokacija namestitve)/lib/authnsvcscriptmsg.jar"
									+ " -lang jython -f (lokacija namestitve)/bin/setAuthnSvcRoleAll.py --help\n\n"
									+ "(lokacija profila)/bin/wsadmin.(sh|bat) -username (uporabni\u0161ko ime) -password (geslo)"
									+ " -wsadmin_classpath (lokacija namestitve)/lib/authnsvcscriptmsg.jar"
									+ " -lang jython -f (lokacija namestitve)/bin/setAuthnSvcRoleAll.py\n\n"
									+ ", kjer:\n"
									+ "\t(lokacija profila) je pot do WebSphere profila.\n"
									+ "\t(lokacija namestitve) je mesto, kjer je name\u0161\u010dena Security komponenta\n" },
					{
							updateauthnsvc_help,
							"\n\n"
									+ "updateAuthnSvc.py\n"
									+ "-----------------\n"
									+ "Skript za posodobitev storitve overjanja po namestitvi nove razli\u010dice.\n"
									+ "Namestitev storitve overjanja je morala izvesti naslednja predpogojna dejanja:\n"
									+ "- posodobitev com.ibm.security.ess.server_config.jar znotraj WebSphere vti\u010dnikov, in\n"
									+ "- izvajanje WebSphere OsgiCfgInit ukaza.\n\n"
									+ "Format:\n"
									+ "(lokacija profila)/bin/wsadmin.(sh|bat) -username (uporabni\u0161ko ime) -password (geslo)"
									+ " -wsadmin_classpath (lokacija namestitve)/lib/authnsvcscriptmsg.jar"
									+ " -lang jython -f (lokacija namestitve)/bin/updateAuthnSvc.py --help\n\n"
									+ "(lokacija profila)/bin/wsadmin.(sh|bat) -username (uporabni\u0161ko ime) -password (geslo)"
									+ " -wsadmin_classpath (lokacija namestitve)/lib/authnsvcscriptmsg.jar"
									+ " -lang jython -f (lokacija namestitve)/bin/updateAuthnSvc.py (ime vozli\u0161\u010da)"
									+ " (ime stre\u017enika) (lokacija name\u0161\u010dene aplikacije)\n\n"
									+ ", kjer:\n"
									+ "\t(lokacija profila) je pot do WebSphere profila\n"
									+ "\t(loakcija namestitve) je mesto, kjer je name\u0161\u010dena Security komponenta\n"
									+ "\t(ime vozli\u0161\u010da) je ime WebSphere vozli\u0161\u010da\n"
									+ "\t\t na primer: TIPNode ali Node01\n"
									+ "\t(ime stre\u017enika) je ime WebSphere stre\u017enika\n"
									+ "\t\t na primer: server1\n"
									+ "\t(lokacija name\u0161\u010dene aplikacije) je lokacija \t\t\t\t raz\u0161irjene authnsvc_ctges.ear aplikacije. Na primer:\n"
									+ "\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n"
									+ "\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n" },
					{
							backupauthnsvcconfig_help,
							"\n\n"
									+ "backupAuthnSvcConfig.py\n"
									+ "-----------------------\n"
									+ "Skript za izvoz ali uvoz konfiguracije storitve overjanja.\n"
									+ "Ta skript se lahko uporablja za selitev konfiguracije med primerki storitve\n"
									+ "overjanja, ali za varnostno kopiranje in obnovitev konfiguracije trenutnega primerka.\n\n"
									+ "backupAuthnSvcConfig.py vedno zaganjajte z uporabo wsadmin ukaza, ki ga izvajate\n"
									+ "iz imenika bin WebSphere profila, iz katerega \u017eelite izva\u017eati, ali v katerega \u017eelite uva\u017eati.\n\n"
									+ "\u010ce se selite iz TIP 2.x, lahko uporabite izhodne podatke iz TIP-oveg\n"
									+ "tipcli.(bat|sh) Izvoz --includePlugins ESSServerExportPlugin\n"
									+ "ukaz kot backupAuthnSvcConfig.py uvozno datoteko zip, enkrat ko\n"
									+ "dokon\u010date konfiguracijo novej\u0161e storitve overjanja.\n\n"
									+ "Format:\n"
									+ "(lokacija profila)/bin/wsadmin.(sh|bat) -username (uporabni\u0161ko ime)"
									+ " -password (geslo)\n"
									+ "-wsadmin_classpath (lokacija namestitve)/lib/authnsvcscriptmsg.jar"
									+ " -lang jython -f\n"
									+ "(lokacija namestitve)/bin/backupAuthnSvcConfig.py --help\n\n"
									+ "(lokacija profila)/bin/wsadmin.(sh|bat) -username (uporabni\u0161ko ime)"
									+ " -password (geslo)\n"
									+ "-wsadmin_classpath (lokacija namestitve)/lib/authnsvcscriptmsg.jar"
									+ " -lang jython\n"
									+ "-f (lokacija namestitve)/bin/backupAuthnSvcConfig.py (uvoz/izvoz) (lokacija konfigurcijske datoteke zip)\n\n"
									+ "Primer:\n"
									+ "wsadmin.bat -username adminid -password adminpw\n"
									+ "-wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar\n"
									+ "-lang jython -f c:/Progra~1/IBM/OSDP/bin/backupAuthnSvcConfig.py\n"
									+ "import c:/Progra~1/IBM/OSDP/etc/AuthnSvcConfig_20120822.zip\n\n"
									+ ", kjer:\n"
									+ "\t(lokacija profila) je pot do WebSphere profila\n"
									+ "\t(lokacija namestitve) je mesto, kjer je name\u0161\u010dena Security komponenta\n"
									+ "\t(uvoz/izvoz) dolo\u010da ali boste izva\u017eali ali uva\u017eali iz datoteke\n"
									+ "\t(lokacija konfiguracijske datoteke zip) je celotna pot datoteke do datoteke,\n"
									+ "\t\tki dr\u017ei ali bo dr\u017eala konfiguracijo storitve overjanja.\n" },
					{ successMessage, "CTGES2240I Ukaz je uspe\u0161no izveden." },
					{
							cannotLoadMessages,
							"CTGES2241W Skript ni uspel nalo\u017eiti razred sporo\u010dila iz .jar datoteke." },
					{ cannotResolveMessage, "CTGES2242W  Skript ni uspel v\u010ditati sporo\u010dilo {0}." },
					{ configureauthnsvcalreadyconfigured,
							"CTGES2243I configureAuthnSvc.py - Storitev overjanja je \u017ee konfigurirana." },
					{
							configureauthnsvcalreadyinstalled,
							"CTGES2244I configureAuthnSvc.py - Storitev overjanja authnsvc_ctges je \u017ee name\u0161\u010dena." },
					{
							configureauthnsvcnodenotfound,
							"CTGES2245E configureAuthnSvc.py - Namestitev storitve overjanja authnsvc_ctges ni uspela, ker AdminConfig.getid ni uspel locirati vozli\u0161\u010da." },
					{ configureauthnsvcconfigFailed,
							"CTGES2246E configureAuthnSvc.py - configureESS storitve overjanja ni uspela." },
					{
							configureauthnsvcinstallFailed,
							"CTGES2247E configureAuthnSvc.py - Namestitev overovitvene storitve authnsvc_ctges.ear ni bila uspe\u0161na." },
					{ missingParameters,
							"CTGES2248E Napaka: Manjkajo\u010di parametri v priklicu skripta." },
					{
							configureessltpakeys_failed,
							"CTGES2249E configureESSLTPAKeys.py - AdminTask naloga configureESSLTPAKeys storitve overjanja ni uspela." },
					{
							backupauthnsvcconfig_nozipfile,
							"CTGES2250E backupAuthnSvcConfig.py - Konfiguracije ni bilo mogo\u010de uvesti, ker datoteka zip ne obstaja." },
					{
							backupauthnsvcconfig_zisexception,
							"CTGES2251E backupAuthnSvcConfig.py - Konfiguracije ni bilo mogo\u010de uvesti, ker uvozno datoteko zip ni bilo mogo\u010de odpreti kot ZipInputStream." },
					{
							backupauthnsvcconfig_unzipexception,
							"CTGES2252E backupAuthnSvcConfig.py - Uvoz konfiguracije storitve overjanja ni uspel, ker je med raz\u0161irjanjem vhodne datoteke pri\u0161lo do izjeme." },
					{
							backupauthnsvcconfig_expfileexists,
							"CTGES2253E backupAuthnSvcConfig.py - Izvoz konfiguracije overitvene storitve ni bil uspe\u0161en, ker speci ficirana datoteka \u017ee obstaja." },
					{
							backupauthnsvcconfig_expfilecreatefail,
							"CTGES2254E backupAuthnSvcConfig.py - Izvoz konfiguracije storitve overjanja ni uspel, ker specificirano datoteko ni bilo mogo\u010de ustvariti." },
					{
							backupauthnsvcconfig_expfilecreateexception,
							"CTGES2255E backupAuthnSvcConfig.py - Izvoz konfiguracije storitve overjanja ni uspel, ker specificirano datoteko, zaradi izjeme, ni bilo mogo\u010de ustvariti." },
					{
							backupauthnsvcconfig_zosexception,
							"CTGES2256E backupAuthnSvcConfig.py - Konfiguracije ni bilo mogo\u010de izvesti, ker izvozno datoteko zip ni bilo mogo\u010de odpreti kot ZipOutputStream." },
					{
							backupauthnsvcconfig_zipexception,
							"CTGES2257E backupAuthnSvcConfig.py - Izvoz konfiguracije storitve overjanja ni uspel, ker je med shranjevanjem stisnjenih podatkov v izvozno datoteko,pri\u0161lo do izjeme." },
					{
							backupauthnsvcconfig_noauthnsvcconfig,
							"CTGES2258E backupAuthnSvcConfig.py - ni uspela, ker konfiguracija storitve overjanja ne obstaja." },
					{
							restartauthnsvc_getCellExcept,
							"CTGES2259E Storitev overjanja authnsvc_ctges ni mogo\u010de zagnati, zaradi AdminControl.getCell izjeme." },
					{
							restartauthnsvc_failed,
							"CTGES2260E Aplikacije storitve overjanja authnsvc_ctges ni bilo mogo\u010de zagnati." },
					{ exceptionInfo, "CTGES2261I  Skript je naletel na izjemo: {0}." } };

	/**
	 * ListResourceBundle calls this only when it first needs its lookup map, not on every
	 * getString, and then keeps the map it built. Any later change to the returned array is
	 * therefore not seen through getString on a bundle already loaded.
	 */
	@Override
	public Object[][] getContents() {
		// No copy is made, so every call hands back the same CONTENTS array.
		return CONTENTS;
	}
}
