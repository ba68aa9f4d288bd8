/*
 * Supplies the Croatian text for the authentication-service admin scripts: a help screen for each
 * script, plus the numbered status and error messages the scripts print. Each key constant holds
 * its own name as its value. CONTENTS pairs every key with its translated text. ResourceBundle
 * picks this class by its _hr suffix when a Croatian locale is asked for under the unsuffixed base
 * name. It calls getContents, builds its lookup table from the rows, and then answers getString
 * and getObject calls from that table. Two of the messages carry a {0} placeholder that the caller
 * must fill in; the rest are complete as stored.
 */
package com.ibm.security.ess.config.scripts.resources;

import java.util.ListResourceBundle;

/**
 * Because it extends ListResourceBundle, this class only has to supply getContents. Key lookup,
 * the cached table and the fallback to a parent bundle for keys not found here all come from the
 * superclass.
 */
public class authnsvcscriptsmsg_hr extends ListResourceBundle 
{
	/**
	 * Legal notice kept as a plain constant. It is not one of the CONTENTS keys, so a bundle
	 * lookup can never return it; it is reachable only through this field.
	 */
	public static final String COPYRIGHT = 
		"Licensed Materials - Property of IBM " +
		"TIVO-CAR " +
		"(c) Copyright International Business Machines Corp. 2012 " +
		"All Rights Reserved. " +
		"Ograničena prava korisnika vlade SAD-a - Korištenje, dupliciranje ili otkrivanje je ograničeno GSA ADP ugovorom rasporeda s IBM Corp.";

	/**
	 * Fully qualified name of this class, including the locale suffix. Nothing in this class reads
	 * it, and it is not a bundle key.
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.config.scripts.resources.authnsvcscriptsmsg_hr";
	
	/**
	 * Key for the configure script's help screen. Like every key below, its value equals the
	 * constant's name, so the constant and the same literal string reach the same CONTENTS row.
	 * These are compile-time constants, so Java callers copy the values into their own class
	 * files. Changing a value here therefore also needs those callers recompiled, or their lookups
	 * miss with MissingResourceException.
	 */
	public static final String configureauthnsvc_help = 
		"configureauthnsvc_help";

	/**
	 * Key for the LTPA-key script's help. That help text documents two arguments: the path of the
	 * key file to write and the password used to encrypt the keys.
	 */
	public static final String configureessltpakeys_help =
		"configureessltpakeys_help";

	/**
	 * Key for the restart script's help, which documents no arguments beyond the admin tool's own
	 * options.
	 */
	public static final String restartauthnsvc_help =
		"restartauthnsvc_help";

	/**
	 * Key for the unconfigure script's help. Its spelling has no underscore before help, unlike
	 * its neighbours, and callers must use exactly this string for the lookup to succeed.
	 */
	public static final String unconfigureauthnsvchelp = 
		"unconfigureauthnsvchelp";

	/**
	 * Key for the help of the script that opens the trust client role to all authenticated users;
	 * that script takes no arguments of its own.
	 */
	public static final String setauthnsvcroleall_help = 
		"setauthnsvcroleall_help";

	/**
	 * Key for the update script's help. It takes the same three positional arguments as the
	 * configure script: node, server and application location.
	 */
	public static final String updateauthnsvc_help = 
		"updateauthnsvc_help";

	/**
	 * Key for the backup script's help, which documents an import-or-export switch followed by the
	 * path of the configuration zip file.
	 */
	public static final String backupauthnsvcconfig_help = 
		"backupauthnsvcconfig_help";

	/**
	 * Key for the message that reports a command finished successfully. Its code ends in I, and
	 * the text has no placeholder, so it can be printed as stored.
	 */
	public static final String successMessage = 
		"successMessage";

	/**
	 * Key for the warning (code ending in W) saying the message class could not be loaded from the
	 * jar.
	 */
	public static final String cannotLoadMessages = 
		"cannotLoadMessages";

	/**
	 * Key for the warning with one {0} slot for the message that could not be found. For example,
	 * formatting it with MessageFormat and the argument abc gives the stored text with abc in
	 * place of {0}. The double space after the code is kept as stored.
	 */
	public static final String cannotResolveMessage = 
		"cannotResolveMessage";

	/**
	 * Informational result of the configure script: the service is already configured. Its code
	 * ends in I, not E.
	 */
	public static final String configureauthnsvcalreadyconfigured =
        "configureauthnsvcalreadyconfigured";

	/**
	 * Informational result of the configure script: the application is already installed.
	 */
	public static final String configureauthnsvcalreadyinstalled =
        "configureauthnsvcalreadyinstalled";

	/**
	 * Error from the configure script when the admin lookup for the node returns nothing, so
	 * installation cannot go ahead.
	 */
	public static final String configureauthnsvcnodenotfound =
        "configureauthnsvcnodenotfound";

	/**
	 * Error from the configure script when the service configuration step fails.
	 */
	public static final String configureauthnsvcconfigFailed =
        "configureauthnsvcconfigFailed";

	/**
	 * Error from the configure script when installing the ear file fails.
	 */
	public static final String configureauthnsvcinstallFailed =
        "configureauthnsvcinstallFailed";

	/**
	 * Shared error for any script invoked with too few arguments. Its text names no script, unlike
	 * the script-specific messages.
	 */
	public static final String missingParameters =
        "missingParameters";

	/**
	 * Error from the LTPA-key script when its admin task does not complete.
	 */
	public static final String configureessltpakeys_failed = 
		"configureessltpakeys_failed";
		
	/**
	 * First of the backup script's import-side errors: no zip file is available to import.
	 */
	public static final String backupauthnsvcconfig_nozipfile =
        "backupauthnsvcconfig_nozipfile";

	/**
	 * Import-side error: the import file could not be opened as a zip input stream.
	 */
	public static final String backupauthnsvcconfig_zisexception =
        "backupauthnsvcconfig_zisexception";

	/**
	 * Import-side error: an exception occurred while unpacking the input file.
	 */
	public static final String backupauthnsvcconfig_unzipexception =
        "backupauthnsvcconfig_unzipexception";
        
	/**
	 * Export-side error: the target file already exists. Its text shows that export refuses to
	 * overwrite.
	 */
	public static final String backupauthnsvcconfig_expfileexists =
        "backupauthnsvcconfig_expfileexists";
        
    /**
     * Export-side error: the target file could not be created, without an exception being
     * reported.
     */
    public static final String backupauthnsvcconfig_expfilecreatefail =
        "backupauthnsvcconfig_expfilecreatefail";
    
    /**
     * Export-side error: creating the target file threw an exception. Its text differs from the
     * previous key's only in naming the exception as the cause.
     */
    public static final String backupauthnsvcconfig_expfilecreateexception =
		"backupauthnsvcconfig_expfilecreateexception";

	/**
	 * Export-side error: the export file could not be opened as a zip output stream.
	 */
	public static final String backupauthnsvcconfig_zosexception =
		"backupauthnsvcconfig_zosexception";

	/**
	 * Export-side error: an exception occurred while writing zip data into the export file.
	 */
	public static final String backupauthnsvcconfig_zipexception =
		"backupauthnsvcconfig_zipexception";

	/**
	 * Backup error shared by import and export: there is no authentication-service configuration
	 * to work on.
	 */
	public static final String backupauthnsvcconfig_noauthnsvcconfig =
		"backupauthnsvcconfig_noauthnsvcconfig";
		
	/**
	 * Error from the restart script when the admin call that fetches the cell throws. Its text
	 * refers to starting the application, not restarting it.
	 */
	public static final String restartauthnsvc_getCellExcept =
		"restartauthnsvc_getCellExcept";
		
	/**
	 * Error from the restart script when the application cannot be restarted.
	 */
	public static final String restartauthnsvc_failed =
		"restartauthnsvc_failed";

	/**
	 * Informational message with one {0} slot for the exception text. Like cannotResolveMessage,
	 * it needs an argument to read correctly.
	 */
	public static final String exceptionInfo =
		"exceptionInfo";

	private static final Object[][] CONTENTS = {

		{configureauthnsvc_help, 
			"\n" +
			"\nconfigureAuthnSvc.py" +
			"\n---------------" +
			"\nSkripta za konfiguraciju usluge provjere ovlaštenja nakon instalacije." +
			"\nInstalacija usluge provjera ovlaštenja trebala je izvesti sljedeće preduvjetne radnje:" +
			"\n- instalirati com.ibm.security.ess.server_config.jar u WebSphere plug-inove i" +
			"\n- izvesti naredbu WebSphere OsgiCfgInit." +
			"\n" + 
			"\nFormat:" +
			"\n(lokacija profila)/bin/wsadmin.(sh|bat) -username (ime korisnika) -password (lozinka) -wsadmin_classpath (instalacijska lokacija)/lib/authnsvcscriptmsg.jar -lang jython -f (instalacijska lokacija)/bin/configureAuthnSvc.py --help" +
			"\n" +
			"\n(lokacija profila)/bin/wsadmin.(sh|bat) -username (ime korisnika) -password (lozinka) -wsadmin_classpath (instalacijska lokacija)/lib/authnsvcscriptmsg.jar -lang jython -f (instalacijska lokacija)/bin/configureAuthnSvc.py (naziv čvora) (naziv poslužitelja) (lokacija za IBMESSAuthnSvc.ear)" +
			"\n" + 
			"\nPrimjer:" +
			"\nwsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureAuthnSvc.py Node01 server1 c:/Progra~1/IBM/OSDP/InstallableApps/IBMESSAuthnSvc.ear" +
			"\n" +
			"\ngdje je:" +
			"\n\t(lokacija profila) staza WebSphere profila" +
			"\n\t(instalacijska lokacija) lokacija instalacije komponente sigurnosti" +
			"\n\t(naziv čvora) naziv WebSphere čvora" +
			"\n\t\t na primjer: TIPNode ili Node01" +
			"\n\t(naziv poslužitelja) naziv WebSphere poslužitelja" + 
			"\n\t\t na primjer: server1" +
			"\n\t(lokacija za IBMESSAuthnSvc.ear) puna staza datoteke IBMESSAuthnSvc.ear. Na primjer:" +
			"\n\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear" +
			"\n\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear" +
			"\n"
		},
		
		{configureessltpakeys_help, 
			"\n" +
			"\nconfigureESSLTPAKeys.py" +
			"\n-----------------------" +
			"\nSkripta za konfiguraciju LTPA ključeva usluge provjere ovlaštenja nakon instalacije." +
			"\n" + 
			"\nFormat:" +
			"\n(lokacija profila)/bin/wsadmin.(sh|bat) -username (ime korisnika) -password (lozinka) -wsadmin_classpath (instalacijska lokacija)/lib/authnsvcscriptmsg.jar -lang jython -f (instalacijska lokacija)/bin/configureESSLTPAKeys.py --help" +
			"\n" +
			"\n(lokacija profila)/bin/wsadmin.(sh|bat) -username (ime korisnika) -password (lozinka) -wsadmin_classpath (instalacijska lokacija)/lib/authnsvcscriptmsg.jar -lang jython -f (instalacijska lokacija)/bin/configureESSLTPAKeys.py (staza datoteke ključeva) (lozinka datoteke ključeva)" +
			"\n" + 
			"\nPrimjer:" +
			"\nwsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureESSLTPAKeys.py c:/tmp/tmpltpakeys tmppassword" +
			"\n" +
			"\ngdje je:" +
			"\n\t(lokacija profila) staza WebSphere profila." +
			"\n\t(instalacijska lokacija) je lokacija na kojoj je instalirana komponenta sigurnosti" +
			"\n\t(staza datoteke ključeva) je puna staza datoteke za pohranu LTPA ključeva." +
			"\n\t\tNakon operacije, ova se datoteka može koristiti za prijenos \t\t LTPA ključeva na druge WebSphere poslužitelje." +
			"\n\t\t na primjer: (instalacijska lokacija)/temp/ltpakeys.txt" +
			"\n\t(lozinka datoteke ključeva) je lozinka za šifriranje LTPA ključeva." +
			"\n"
		},
		
		{restartauthnsvc_help,
			"\n\nrestartAuthnSvc.py" +
			"\n------------------" +
			"\nSkripta za ponovno pokretanje usluge provjere ovlaštenja nakon konfiguracijskih promjena." +
			"\n" +
			"\nFormat:" +
			"\n(lokacija profila)/bin/wsadmin.(sh|bat) -username (ime korisnika) -password (lozinka) -wsadmin_classpath (instalacijska lokacija)/lib/authnsvcscriptmsg.jar -lang jython -f (instalacijska lokacija)/bin/restartAuthnSvc.py --help" +
			"\n" +
			"\n(lokacija profila)/bin/wsadmin.(sh|bat) -username (ime korisnika) -password (lozinka) -wsadmin_classpath (instalacijska lokacija)/lib/authnsvcscriptmsg.jar -lang jython -f (instalacijska lokacija)/bin/restartAuthnSvc.py" +
			"\n" +
			"\ngdje je:" +
			"\n\t(lokacija profila) staza WebSphere profila." +
			"\n\t(instalacijska lokacija) je lokacija na kojoj je instalirana komponenta sigurnosti" +
			"\n"
		},
		
		{unconfigureauthnsvchelp, 
			"\n" +
			"\nunconfigureAuthnSvc.py" +
			"\n-----------------" +
			"\nSkripta za dekonfiguraciju i deinstalaciju usluge provjere ovlaštenja authnsvc_ctges s poslužitelja aplikacija." +
			"\n" + 
			"\nFormat:" +
			"\n(lokacija profila)/bin/wsadmin.(sh|bat) -username (ime korisnika) -password (lozinka) -wsadmin_classpath (instalacijska lokacija)/lib/authnsvcscriptmsg.jar -lang jython -f (instalacijska lokacija)/bin/unconfigureAuthnSvc.py --help" +
			"\n" +
			"\n(lokacija profila)/bin/wsadmin.(sh|bat) -username (ime korisnika) -password (lozinka) -wsadmin_classpath (instalacijska lokacija)/lib/authnsvcscriptmsg.jar -lang jython -f (instalacijska lokacija)/bin/unconfigureAuthnSvc.py" +
			"\n" +
			"\ngdje je:" +
			"\n\t(lokacija profila) staza WebSphere profila." +
			"\n\t(instalacijska lokacija) je lokacija na kojoj je instalirana komponenta sigurnosti" +
			"\n"
		},
        
		{setauthnsvcroleall_help,
			"\n" +
			"\nsetAuthnSvcRoleAll.py" +
			"\n---------------------" +
			"\nSkripta pomoću koje se TrustClientRole usluge provjere ovlaštenja postavlja tako da omogućuje pristup svim ovlaštenim korisnicima." +
			"\n" + 
			"\nFormat:" +
			"\n(lokacija profila)/bin/wsadmin.(sh|bat) -username (ime korisnika) -password (lozinka) -wsadmin_classpath (instalacijska lokacija)/lib/authnsvcscriptmsg.jar -lang jython -f (instalacijska lokacija)/bin/setAuthnSvcRoleAll.py --help" +
			"\n" +
			"\n(lokacija profila)/bin/wsadmin.(sh|bat) -username (ime korisnika) -password (lozinka) -wsadmin_classpath (instalacijska lokacija)/lib/authnsvcscriptmsg.jar -lang jython -f (instalacijska lokacija)/bin/setAuthnSvcRoleAll.py" +
			"\n" +
			"\ngdje je:" +
			"\n\t(lokacija profila) staza WebSphere profila." +
			"\n\t(instalacijska lokacija) je lokacija na kojoj je instalirana komponenta sigurnosti" +
			"\n"
		},
		
		{updateauthnsvc_help, 
			"\n" +
			"\nupdateAuthnSvc.py" +
			"\n-----------------" +
			"\nSkripta za ažuriranje usluge provjere ovlaštenja nakon instalacije nove verzije." +
			"\nInstalacija usluge provjere ovlaštenja trebala je izvesti sljedeće preduvjetne radnje:" +
			"\n- ažurirati com.ibm.security.ess.server_config.jar u WebSphere plug-inovima i" +
			"\n- izvesti naredbu WebSphere OsgiCfgInit." +
			"\n" + 
			"\nFormat:" +
			"\n(lokacija profila)/bin/wsadmin.(sh|bat) -username (ime korisnika) -password (lozinka) -wsadmin_classpath (instalacijska lokacija)/lib/authnsvcscriptmsg.jar -lang jython -f (instalacijska lokacija)/bin/updateAuthnSvc.py --help" +
			"\n" +
			"\n(lokacija profila)/bin/wsadmin.(sh|bat) -username (ime korisnika) -password (lozinka) -wsadmin_classpath (instalacijska lokacija)/lib/authnsvcscriptmsg.jar -lang jython -f (instalacijska lokacija)/bin/updateAuthnSvc.py (naziv čvora) (naziv poslužitelja) (lokacija instalirane aplikacije)" +
			"\n" +
			"\ngdje je:" +
			"\n\t(lokacija profila) staza WebSphere profila" +
			"\n\t(instalacijska lokacija) lokacija gdje je instalirana komponenta sigurnosti" +
			"\n\t(naziv čvora) naziv WebSphere čvora" +
			"\n\t\t na primjer: TIPNode ili Node01" +
			"\n\t(naziv poslužitelja) naziv WebSphere poslužitelja" + 
			"\n\t\t na primjer: server1" +
			"\n\t(lokacija instalirane aplikacije) lokacija otpakirane aplikacije \t\t\t\t authnsvc_ctges.ear. Na primjer:" +
			"\n\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear" +
			"\n\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear" +
			"\n"
		},
		
		{backupauthnsvcconfig_help, 
			"\n" +
			"\nbackupAuthnSvcConfig.py" +
			"\n-----------------------" +
			"\nSkripta za eksportiranje ili importiranje konfiguracije usluge provjere ovlaštenja." +
			"\nOva se skripta može koristiti za migraciju konfiguracije između instanci usluge provjere" +
			"\novlaštenja ili za sigurnosno kopiranje i vraćanje konfiguracije trenutne instance." +
			"\n" +
			"\nUvijek izvedite backupAuthnSvcConfig.py koristeći wsadmin naredbu izvedenu iz" +
			"\nbin direktorija WebSphere profila iz kojeg želite eksportirati ili u koji želite importirati." +
			"\n" +
			"\nAko izvodite migraciju s TIP 2.x, možete koristiti izlaz TIP-ove" +
			"\nnaredbe tipcli.(bat|sh) Export --includePlugins ESSServerExportPlugin" +
			"\nkao zip datoteku importiranja za backupAuthnSvcConfig.py nakon što je gotova" +
			"\npočetna konfiguracija novije usluge provjere ovlaštenja." +
			"\n" + 
			"\nFormat:" +
			"\n(lokacija profila)/bin/wsadmin.(sh|bat) -username (ime korisnika) -password (lozinka)" +
			"\n-wsadmin_classpath (instalacijska lokacija)/lib/authnsvcscriptmsg.jar -lang jython -f" +
			"\n(instalacijska lokacija)/bin/backupAuthnSvcConfig.py --help" +
			"\n" +
			"\n(lokacija profila)/bin/wsadmin.(sh|bat) -username (ime korisnika) -password (lozinka)" +
			"\n-wsadmin_classpath (instalacijska lokacija)/lib/authnsvcscriptmsg.jar -lang jython" +
			"\n-f (instalacijska lokacija)/bin/backupAuthnSvcConfig.py (import/eksport) (lokacija konfiguracijske zip datoteke)" +
			"\n" +
			"\nPrimjer:" +
			"\nwsadmin.bat -username adminid -password adminpw" +
			"\n-wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar" +
			"\n-lang jython -f c:/Progra~1/IBM/OSDP/bin/backupAuthnSvcConfig.py" +
			"\nimport c:/Progra~1/IBM/OSDP/etc/AuthnSvcConfig_20120822.zip" +
			"\n" +
			"\ngdje je:" +
			"\n\t(lokacija profila) staza WebSphere profila" +
			"\n\t(instalacijska lokacija) lokacija gdje je instalirana komponenta sigurnosti" +
			"\n\t(import/eksport) označava da li se izvodi eksportiranje iz datoteke ili importiranje u nju" +
			"\n\t(lokacija konfiguracijske zip datoteke) puna staza datoteke koja sadrži" +
			"\n\t\tili će sadržavati eksportiranu konfiguraciju usluge provjere ovlaštenja." +
			"\n"
		},
		
		{successMessage, "CTGES2240I Naredba je uspješno izvedena."
		},
		
		{cannotLoadMessages, "CTGES2241W Skripta nije mogla učitati klasu poruke iz .jar datoteke."
		},
			
		{cannotResolveMessage, "CTGES2242W  Skripta nije mogla dohvatiti poruku {0}."
		},
	
		{configureauthnsvcalreadyconfigured, 
			"CTGES2243I configureAuthnSvc.py - Usluga provjere ovlaštenja već je konfigurirana.",
		},
		
		{configureauthnsvcalreadyinstalled, 
			"CTGES2244I configureAuthnSvc.py - authnsvc_ctges usluge provjere ovlaštenja već je instaliran.",
		},
		
		{configureauthnsvcnodenotfound, 
			"CTGES2245E configureAuthnSvc.py - Ne može se instalirati authnsvc_ctges usluge provjere ovlaštenja jer AdminConfig.getid nije mogao pronaći čvor.",
		},
		
		{configureauthnsvcconfigFailed, 
			"CTGES2246E configureAuthnSvc.py - Nije uspješno izveden configureESS usluge provjere ovlaštenja.",
		},
		
		{configureauthnsvcinstallFailed,
			"CTGES2247E configureAuthnSvc.py - Instalacija datoteke authnsvc_ctges.ear usluge provjere ovlaštenja nije uspjela.",
		},
		
		{missingParameters,
			"CTGES2248E Greška: U pozivu skripte nedostaju parametri.",
		},
	
		{configureessltpakeys_failed,
			"CTGES2249E configureESSLTPAKeys.py - AdminTask configureESSLTPAKeys usluge provjere ovlaštenja nije uspješno izveden.",
		},
		
		{backupauthnsvcconfig_nozipfile,
			"CTGES2250E backupAuthnSvcConfig.py - Konfiguracija se ne može importirati jer nema zip datoteke.",
		},
		
		{backupauthnsvcconfig_zisexception,
			"CTGES2251E backupAuthnSvcConfig.py - Konfiguracija se ne može importirati jer se zip datoteka za importiranje nije mogla otvoriti kao ZipInputStream.",
		},

		{backupauthnsvcconfig_unzipexception,
			"CTGES2252E backupAuthnSvcConfig.py - Importiranje konfiguracije usluge provjere ovlaštenja nije uspjelo jer se pojavio izuzetak kod otpakiravanja ulazne datoteke.",
		},

		{backupauthnsvcconfig_expfileexists,
			"CTGES2253E backupAuthnSvcConfig.py - Eksportiranje konfiguracije usluge provjere ovlaštenja nije uspjelo jer navedena datoteka već postoji.",
		},

		{backupauthnsvcconfig_expfilecreatefail,
			"CTGES2254E backupAuthnSvcConfig.py - Eksportiranje konfiguracije usluge provjere ovlaštenja nije uspjelo jer nije bilo moguće kreirati navedenu datoteku.",
		},

		{backupauthnsvcconfig_expfilecreateexception,
        	"CTGES2255E backupAuthnSvcConfig.py - Eksportiranje konfiguracije usluge provjere ovlaštenja nije uspjelo jer zbog izuzetka nije bilo moguće kreirati navedenu datoteku.",
		},

		{backupauthnsvcconfig_zosexception,
			"CTGES2256E backupAuthnSvcConfig.py - Konfiguracija se ne može eksportirati jer se zip datoteka za eksportiranje nije mogla otvoriti kao ZipOutputStream.",
		},

		{backupauthnsvcconfig_zipexception,
			"CTGES2257E backupAuthnSvcConfig.py - Eksportiranje konfiguracije usluge provjere ovlaštenja nije uspjelo jer se pojavio izuzetak kod pohrane zip podataka u eksportnu datoteku.",
		},

		{backupauthnsvcconfig_noauthnsvcconfig,
			"CTGES2258E backupAuthnSvcConfig.py - Izvođenje nije uspjelo jer konfiguracija usluge provjere ovlaštenja ne postoji.",
		},
		
		{restartauthnsvc_getCellExcept,
			"CTGES2259E Zbog izuzetka AdminControl.getCell nije moguće pokrenuti authnsvc_ctges usluge provjere ovlaštenja.",
		},
		
		{restartauthnsvc_failed,
			"CTGES2260E Ne može se ponovno pokrenuti aplikacija authnsvc_ctges usluge provjere ovlaštenja.",
		},
		
		{exceptionInfo, 
			"CTGES2261I  Skripta je naišla na izuzetak: {0}."
		}

		};
	
	/**
	 * The superclass calls this when it first needs to look up a key. It then builds its own
	 * key-to-text table from the returned rows and serves later lookups from that table.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array itself on every call; nothing here makes a copy.
		return CONTENTS;
	}
}
