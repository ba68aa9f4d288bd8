/*
 * Supplies the Polish text for the usage screens and status messages of the service's Jython
 * administration scripts, as a java.util.ListResourceBundle. Each public String key constant holds
 * its own name as its value, and the private CONTENTS table pairs each of these keys with its
 * translated text. When a Polish locale is requested, ResourceBundle.getBundle finds this class
 * through the _pl suffix on the base name. It then calls getContents and serves getString and
 * getObject lookups from the returned pairs. Every field is static final, so nothing here changes
 * after class initialization.
 */
package com.ibm.security.ess.config.scripts.resources;

import java.util.ListResourceBundle;

/**
 * The class name must keep exactly this spelling, lowercase base plus _pl, because getBundle
 * builds candidate class names from the base name and locale suffixes. After a rename, Polish
 * lookups would go to a less specific candidate, or end in MissingResourceException if none
 * exists. getBundle also creates the bundle by reflection, so it needs the public no-argument
 * constructor that Java supplies implicitly here.
 */
public class authnsvcscriptsmsg_pl extends ListResourceBundle {
	/**
	 * Returns the shared CONTENTS array itself, not a copy. ListResourceBundle copies the pairs
	 * into its own lookup map the first time the bundle is queried, and it throws
	 * NullPointerException if any key or value in the array is null.
	 */
	public Object[][] getContents() {
		return CONTENTS;
	}
	
    /*****************************************************************************************/
    //  PRODUCT HEADER                                                                       //
    /*****************************************************************************************/
    public static final java.lang.String CLASS_NAME = "com.ibm.security.ess.config.scripts.resources.authnsvcscriptsmsg_pl";                          
    
    /**
     * Built from two literals joined at compile time. It is not a row of CONTENTS, so getString
     * can never return it; it can only be read as a static field.
     */
    public static final java.lang.String COPYRIGHT = "Materia\u0142y licencjonowane - W\u0142asno\u015B\u0107 firmy IBM " + 
         "TIVO-CAR (c) Copyright International Business Machines Corp. 2012 Wszelkie prawa zastrze\u017Cone. U\u017Cytkownik\u00F3w z instytucji rz\u0105dowych USA obowi\u0105zuj\u0105 warunki kontraktu GSA ADP Schedule Contract z IBM Corp.";  //$NON-NLS-0$ //$NON-NLS-1$

	//Scripts help keys
	public static final String configureauthnsvc_help ="configureauthnsvc_help";
	/**
	 * Key for the configureESSLTPAKeys.py usage screen. That script takes two positional
	 * arguments: the full path of the LTPA key file and the password that encrypts the keys.
	 */
	public static final String configureessltpakeys_help ="configureessltpakeys_help";
	/**
	 * Key for the restartAuthnSvc.py usage screen. Its text shows only two forms: --help, or the
	 * bare script with no positional arguments after the common options.
	 */
	public static final String restartauthnsvc_help ="restartauthnsvc_help";
	/**
	 * Unlike its sibling keys, this one has no underscore before "help". Bundle keys are matched
	 * as exact strings, so callers must use this spelling, or this constant, to get the
	 * unconfigure usage text.
	 */
	public static final String unconfigureauthnsvchelp ="unconfigureauthnsvchelp";
	/**
	 * Key for the setAuthnSvcRoleAll.py usage screen. Like the restart script, it shows no
	 * positional arguments beyond --help.
	 */
	public static final String setauthnsvcroleall_help ="setauthnsvcroleall_help";
	/**
	 * Key for the updateAuthnSvc.py usage screen. It takes the same node and server arguments as
	 * the configure script, but its third argument is the location of the expanded installed
	 * application rather than the .ear file.
	 */
	public static final String updateauthnsvc_help = "updateauthnsvc_help";
	/**
	 * Key for the backupAuthnSvcConfig.py usage screen. The first positional argument chooses
	 * import or export and the second is the full path of the configuration ZIP; the example in
	 * the text runs an import.
	 */
	public static final String backupauthnsvcconfig_help = "backupauthnsvcconfig_help";	
  	
	//General messages
	public static final java.lang.String successMessage  ="successMessage";
	/**
	 * Key for warning CTGES2241W, a fixed sentence with no placeholder, saying the message class
	 * could not be loaded from the jar.
	 */
	public static final java.lang.String cannotLoadMessages = "cannotLoadMessages";
	/**
	 * Key for warning CTGES2242W. Its text holds a {0} placeholder for the message that could not
	 * be retrieved, which the caller must substitute. The two spaces after the message ID are part
	 * of the stored value and are returned as they are.
	 */
	public static final java.lang.String cannotResolveMessage = "cannotResolveMessage";


	//configureAuthnSvc.py messages
	public static final java.lang.String configureauthnsvcalreadyconfigured  ="configureauthnsvcalreadyconfigured";
	/**
	 * Key for CTGES2244I, which reports that the application is already installed. The key above
	 * reports that it is already configured; the two texts name different steps of
	 * configureAuthnSvc.py.
	 */
	public static final java.lang.String configureauthnsvcalreadyinstalled  ="configureauthnsvcalreadyinstalled";
	/**
	 * Key for error CTGES2245E, whose text says the application cannot be installed because
	 * AdminConfig.getid did not find the node.
	 */
	public static final java.lang.String configureauthnsvcnodenotfound  ="configureauthnsvcnodenotfound";
	/**
	 * Key for error CTGES2246E, whose text reports that the configureESS step failed.
	 */
	public static final java.lang.String configureauthnsvcconfigFailed  ="configureauthnsvcconfigFailed";
	/**
	 * Key for error CTGES2247E, whose text reports that installing the .ear failed.
	 */
	public static final java.lang.String configureauthnsvcinstallFailed  ="configureauthnsvcinstallFailed";
	/**
	 * Key for CTGES2248E. Neither the key nor the text names a script, so the text reads correctly
	 * for any script that was called without its required parameters.
	 */
	public static final java.lang.String missingParameters  ="missingParameters";
	//configureESSLTPAKeys.py messages
	public static final java.lang.String configureessltpakeys_failed ="configureessltpakeys_failed";
	//backupAuthnSvcConfig.py messages
	public static final java.lang.String backupauthnsvcconfig_nozipfile = "backupauthnsvcconfig_nozipfile";
	/**
	 * Key for CTGES2251E, an import failure. The text says the given ZIP could not be opened as a
	 * ZipInputStream, which is distinct from CTGES2250E, where the file does not exist at all.
	 */
	public static final java.lang.String backupauthnsvcconfig_zisexception = "backupauthnsvcconfig_zisexception";
	/**
	 * Key for CTGES2252E, an import failure. The text says an exception occurred while extracting
	 * the input file, after it had been opened.
	 */
	public static final java.lang.String backupauthnsvcconfig_unzipexception = "backupauthnsvcconfig_unzipexception";
	/**
	 * Key for CTGES2253E, an export failure. The text says the target file already exists, so
	 * export does not overwrite an existing file.
	 */
	public static final java.lang.String backupauthnsvcconfig_expfileexists = "backupauthnsvcconfig_expfileexists";
	/**
	 * Key for CTGES2254E. Its text says only that the file could not be created. CTGES2255E below
	 * gives exception as the reason, so the two texts separate a failed create from one that
	 * threw.
	 */
	public static final java.lang.String backupauthnsvcconfig_expfilecreatefail = "backupauthnsvcconfig_expfilecreatefail";
	/**
	 * Key for CTGES2255E, an export failure. The text says file creation was stopped by an
	 * exception.
	 */
	public static final java.lang.String backupauthnsvcconfig_expfilecreateexception = "backupauthnsvcconfig_expfilecreateexception";
	/**
	 * Key for CTGES2256E, an export failure. The text says the target could not be opened as a
	 * ZipOutputStream; this is the export counterpart of CTGES2251E.
	 */
	public static final java.lang.String backupauthnsvcconfig_zosexception = "backupauthnsvcconfig_zosexception";
	/**
	 * Key for CTGES2257E, an export failure. The text says an exception occurred while writing
	 * compressed data into the export file.
	 */
	public static final java.lang.String backupauthnsvcconfig_zipexception = "backupauthnsvcconfig_zipexception";
	/**
	 * Key for CTGES2258E. Its text names neither import nor export and says only that no
	 * configuration of the application exists.
	 */
	public static final java.lang.String backupauthnsvcconfig_noauthnsvcconfig = "backupauthnsvcconfig_noauthnsvcconfig";
	//restartAuthnSvc.py messages
	public static final java.lang.String restartauthnsvc_getCellExcept ="restartauthnsvc_getCellExcept";
	/**
	 * Key for CTGES2260E, a restart failure that gives no cause. CTGES2259E above covers the case
	 * where the AdminControl.getCell call raised an exception.
	 */
	public static final java.lang.String restartauthnsvc_failed ="restartauthnsvc_failed";


	/**
	 * Key for CTGES2261I. Its text holds a {0} placeholder that the caller fills with the
	 * exception information, and two spaces follow the message ID as in CTGES2242W.
	 */
	public static final java.lang.String exceptionInfo = "exceptionInfo";	 
	      
	/**
	 * Each row is a two-element {key, value} pair, and the 29 rows match the 29 key constants one
	 * to one. Row order does not affect lookup, because ListResourceBundle maps the pairs by key.
	 * Every value is a compile-time constant made by joining literals with +, and the Polish
	 * letters are Unicode escapes that the compiler turns into characters, so the source needs no
	 * particular encoding. Help values start with two newlines and a dash-underlined title. The 22
	 * message rows use IDs CTGES2240 to CTGES2261 in sequence, one per key. A new message needs
	 * both a key constant and a row here, and a key missing from this table falls back to a less
	 * specific bundle.
	 */
	private static final Object[][] CONTENTS = {
		{configureauthnsvc_help,"\n\nconfigureAuthnSvc.py\n---------------\n" + 
				 												 "Skrypt s\u0142u\u017c\u0105cy do konfigurowania aplikacji Us\u0142uga uwierzytelniania po jej zainstalowaniu.\n" +
																 "Instalacja aplikacji Us\u0142uga uwierzytelniania musi wykona\u0107 nast\u0119puj\u0105ce wst\u0119pnie wymagane czynno\u015bci:\n" +
																 "- zainstalowanie pliku com.ibm.security.ess.server_config.jar we wtyczce WebSphere,\n" +
																 "- uruchomienie komendy WebSphere OsgiCfgInit.\n" + 
																 "\n" +
																 "Format:\n" +
																 "(po\u0142o\u017cenie profilu)/bin/wsadmin.(sh|bat) -username" + 
																 " (nazwa u\u017cytkownika) -password (has\u0142o) -wsadmin_classpath" + 
																 " (po\u0142o\u017cenie instalacji)/lib/authnsvcscriptmsg.jar" + 
																 " -lang jython -f (po\u0142o\u017cenie instalacji)/bin/configureAuthnSvc.py" + 
																 " --help\n\n" +																 
																 "(po\u0142o\u017cenie profilu)/bin/wsadmin.(sh|bat) -username" + 
																 " (nazwa u\u017cytkownika) -password (has\u0142o) -wsadmin_classpath" +
																 " (po\u0142o\u017cenie instalacji)/lib/authnsvcscriptmsg.jar" +																										 
																 " -lang jython -f (po\u0142o\u017cenie instalacji)/bin/configureAuthnSvc.py" +
																 " (nazwa w\u0119z\u0142a) (nazwa serwera) (po\u0142o\u017cenie pliku IBMESSAuthnSvc.ear)\n\n" +									 
																 "Przyk\u0142ad:\n" +
																 "wsadmin.bat -username" + 
																 " adminid" + 
																 " -password" + 
																 " adminpw" + 
																 " -wsadmin_classpath" + 
																 " c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar" + 
																 " -lang jython -f" + 
																 " c:/Progra~1/IBM/OSDP/bin/configureAuthnSvc.py" + 
																 " Node01" + 
																 " server1" + 
																 " c:/Progra~1/IBM/OSDP/InstallableApps/IBMESSAuthnSvc.ear\n\n" +										  
																 "gdzie:\n" +
																 "\t(po\u0142o\u017cenie profilu) - \u015bcie\u017cka do profilu WebSphere\n" +
																 "\t(po\u0142o\u017cenie instalacji) - miejsce zainstalowania komponentu bezpiecze\u0144stwa\n" +
																 "\t(nazwa w\u0119z\u0142a) - nazwa w\u0119z\u0142a WebSphere\n" +
																 "\t\t na przyk\u0142ad: TIPNode lub Node01\n" +
																 "\t(nazwa serwera) - nazwa serwera WebSphere\n" +
																 "\t\t na przyk\u0142ad: server1\n" +	//$NON-NLS-1$
																 "\t(po\u0142o\u017cenie pliku IBMESSAuthnSvc.ear) - pe\u0142na \u015bcie\u017cka " +
																 "do pliku IBMESSAuthnSvc.ear. " +
																 "Na przyk\u0142ad:\n" +
																 "\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n" +
																 "\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n"},
		{configureessltpakeys_help, "\n\nconfigureESSLTPAKeys.py\n-----------------------\n" + 
																	"Skrypt s\u0142u\u017c\u0105cy do konfigurowania kluczy LTPA aplikacji Us\u0142uga uwierzytelniania po jej zainstalowaniu.\n" +
																	"\n" +
																	"Format:\n" +
																	"(po\u0142o\u017cenie profilu)/bin/wsadmin.(sh|bat)" +
																	" -username (nazwa u\u017cytkownika)" + 
																	" -password (has\u0142o)" +
																	" -wsadmin_classpath (po\u0142o\u017cenie instalacji)/lib/authnsvcscriptmsg.jar" +
																	" -lang jython -f" +
																	" (po\u0142o\u017cenie instalacji)/bin/configureESSLTPAKeys.py" +
																	" --help\n\n" +
																	"(po\u0142o\u017cenie profilu)/bin/wsadmin.(sh|bat) -username" + 
																	" (nazwa u\u017cytkownika) -password (has\u0142o) -wsadmin_classpath" + 
																	" (po\u0142o\u017cenie instalacji)/lib/authnsvcscriptmsg.jar" +
																	" -lang jython -f" + 
																	" (po\u0142o\u017cenie instalacji)/bin/configureESSLTPAKeys.py" +
																	" (\u015bcie\u017cka pliku kluczy) (has\u0142o pliku kluczy)\n" +
																	"\n" +									 
																	"Przyk\u0142ad:\n" +
																	"wsadmin.bat -username" + 
																	" adminid" + 
																	" -password" + 
																	" adminpw" + 
																	" -wsadmin_classpath" + 
																	" c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar" + 
																	" -lang jython -f" + 
																	" c:/Progra~1/IBM/OSDP/bin/configureESSLTPAKeys.py" + 
																	" c:/tmp/tmpltpakeys" + 
																	" tmppassword\n\n" +			  														 
																	"gdzie:\n" +
																	"\t(po\u0142o\u017cenie profilu) - \u015bcie\u017cka do profilu WebSphere.\n" +
																	"\t(po\u0142o\u017cenie instalacji) - miejsce zainstalowania komponentu bezpiecze\u0144stwa\n" +
																	"\t(\u015bcie\u017cka pliku kluczy) - pe\u0142na \u015bcie\u017cka do magazynu kluczy LTPA.\n" +
																	"\t\tPo operacji ten plik mo\u017cna wykorzysta\u0107 do propagowania kluczy " +
																	"\t\ttLTPA do innych serwer\u00f3w WebSphere (je\u015bli jest to wymagane).\n" +
																	"\t\t na przyk\u0142ad: (po\u0142o\u017cenie instalacji)/temp/ltpakeys.txt\n" +
																	"\t(has\u0142o pliku kluczy) - has\u0142o szyfruj\u0105ce klucze LTPA.\n" },	
		{restartauthnsvc_help, "\n\nrestartAuthnSvc.py\n------------------\n" + 
					 		   "Skrypt s\u0142u\u017c\u0105cy do restartowania aplikacji Us\u0142uga uwierzytelniania po dokonaniu zmian w konfiguracji.\n" +
					 		   "\n" +
					 		   "Format:\n" +	//$NON-NLS-1$ 
					 		   "(po\u0142o\u017cenie profilu)/bin/wsadmin.(sh|bat)" +
					 		   " -username (nazwa u\u017cytkownika)" + 
					 		   " -password (has\u0142o)" +
					 		   " -wsadmin_classpath (po\u0142o\u017cenie instalacji)/lib/authnsvcscriptmsg.jar" + 
					 		   " -lang jython -f" +
					 		   " (po\u0142o\u017cenie instalacji)/bin/restartAuthnSvc.py" +
					 		   " --help\n\n" +	//$NON-NLS-1$ 
					 		   "(po\u0142o\u017cenie profilu)/bin/wsadmin.(sh|bat) -username " + 
					 		   "(nazwa u\u017cytkownika) -password (has\u0142o) -wsadmin_classpath " + 
					 		   "(po\u0142o\u017cenie instalacji)/lib/authnsvcscriptmsg.jar " +	//$NON-NLS-1$
					 		   "-lang jython -f " +	//$NON-NLS-1$ 
					 		   "(po\u0142o\u017cenie instalacji)/bin/restartAuthnSvc.py\n" +
					 		   "\n" +	//$NON-NLS-1$ 		 		  
					 		   "gdzie:\n" +
					 		   "\t(po\u0142o\u017cenie profilu) - \u015bcie\u017cka do profilu WebSphere.\n" +
					 		   "\t(po\u0142o\u017cenie instalacji) - miejsce zainstalowania komponentu bezpiecze\u0144stwa\n" },
		{ unconfigureauthnsvchelp, "\n\nunconfigureAuthnSvc.py\n-----------------\n" + 
					 "Skrypt s\u0142u\u017c\u0105cy do dekonfigurowania i deinstalowania aplikacji Us\u0142uga uwierzytelniania (authnsvc_ctges) z serwera aplikacji.\n" +
					 "\n" +
					 "Format:\n" +	//$NON-NLS-1$ 
					 "(po\u0142o\u017cenie profilu)/bin/wsadmin.(sh|bat)" +
					 " -username (nazwa u\u017cytkownika)" + 
					 " -password (has\u0142o)" +
					 " -wsadmin_classpath (po\u0142o\u017cenie instalacji)/lib/authnsvcscriptmsg.jar" + 
					 " -lang jython -f" +
					 " (po\u0142o\u017cenie instalacji)/bin/unconfigureAuthnSvc.py" +
					 " --help\n\n" +	//$NON-NLS-1$ 
					 "(po\u0142o\u017cenie profilu)/bin/wsadmin.(sh|bat) -username " + 
					 "(nazwa u\u017cytkownika) -password (has\u0142o) -wsadmin_classpath " + 
					 "(po\u0142o\u017cenie instalacji)/lib/authnsvcscriptmsg.jar " +	//$NON-NLS-1$
					 "-lang jython -f " +	//$NON-NLS-1$ 
					 "(po\u0142o\u017cenie instalacji)/bin/unconfigureAuthnSvc.py\n" +
					 "\n" +	//$NON-NLS-1$ 		 		  
					 "gdzie:\n" +
					 "\t(po\u0142o\u017cenie profilu) - \u015bcie\u017cka do profilu WebSphere.\n" +
					 "\t(po\u0142o\u017cenie instalacji) - miejsce zainstalowania komponentu bezpiecze\u0144stwa\n" },		 
		{setauthnsvcroleall_help, "\n\nsetAuthnSvcRoleAll.py\n---------------------\n" + 
								  "Skrypt s\u0142u\u017c\u0105cy do ustawiania dla aplikacji Us\u0142uga uwierzytelniania roli TrustClientRole w celu umo\u017cliwienia dost\u0119pu do wszystkich uwierzytelnionych u\u017cytkownik\u00F3w.\n" +
								  "\n" +
								  "Format:\n" +	//$NON-NLS-1$ 
								  "(po\u0142o\u017cenie profilu)/bin/wsadmin.(sh|bat)" +
								  " -username (nazwa u\u017cytkownika)" + 
								  " -password (has\u0142o)" +
								  " -wsadmin_classpath (po\u0142o\u017cenie instalacji)/lib/authnsvcscriptmsg.jar" + 
								  " -lang jython -f" +
								  " (po\u0142o\u017cenie instalacji)/bin/setAuthnSvcRoleAll.py" +
								  " --help\n\n" +	//$NON-NLS-1$ 
								  "(po\u0142o\u017cenie profilu)/bin/wsadmin.(sh|bat) -username " + 
								  "(nazwa u\u017cytkownika) -password (has\u0142o) -wsadmin_classpath " + 
								  "(po\u0142o\u017cenie instalacji)/lib/authnsvcscriptmsg.jar " +	//$NON-NLS-1$
								  "-lang jython -f " +	//$NON-NLS-1$ 
								  "(po\u0142o\u017cenie instalacji)/bin/setAuthnSvcRoleAll.py\n" +
								  "\n" +	//$NON-NLS-1$ 		 		  
								  "gdzie:\n" +
								  "\t(po\u0142o\u017cenie profilu) - \u015bcie\u017cka do profilu WebSphere.\n" +
								  "\t(po\u0142o\u017cenie instalacji) - miejsce zainstalowania komponentu bezpiecze\u0144stwa\n" },
		 {updateauthnsvc_help, "\n\nupdateAuthnSvc.py\n" +
							   "-----------------\n" +
							   "Skrypt s\u0142u\u017c\u0105cy do aktualizowania aplikacji Us\u0142uga uwierzytelniania po zainstalowaniu nowej wersji.\n" +
							   "Instalacja aplikacji Us\u0142uga uwierzytelniania musi wykona\u0107 nast\u0119puj\u0105ce wst\u0119pnie wymagane czynno\u015bci:\n" +
							   "- zaktualizowanie pliku com.ibm.security.ess.server_config.jar we wtyczce WebSphere,\n" +
							   "- uruchomienie komendy WebSphere OsgiCfgInit.\n" + 
							   "\n" +
							   "Format:\n" +
							   "(po\u0142o\u017cenie profilu)/bin/wsadmin.(sh|bat) -username " +
							   "(nazwa u\u017cytkownika) -password (has\u0142o) -wsadmin_classpath " +
							   "(po\u0142o\u017cenie instalacji)/lib/authnsvcscriptmsg.jar " + 
							   "-lang jython -f (po\u0142o\u017cenie instalacji)/bin/updateAuthnSvc.py " +
							   "--help\n\n" +
							   "(po\u0142o\u017cenie profilu)/bin/wsadmin.(sh|bat) -username (nazwa u\u017cytkownika) " +
							   "-password (has\u0142o) -wsadmin_classpath " +
							   "(po\u0142o\u017cenie instalacji)/lib/authnsvcscriptmsg.jar -lang jython -f " +
							   "(po\u0142o\u017cenie instalacji)/bin/updateAuthnSvc.py (nazwa w\u0119z\u0142a) (nazwa serwera) (po\u0142o\u017cenie zainstalowanej aplikacji)\n" +
							   "\n" +
							   "gdzie:\n" +
							   "\t(po\u0142o\u017cenie profilu) - \u015bcie\u017cka do profilu WebSphere\n" +
							   "\t(po\u0142o\u017cenie instalacji) - miejsce zainstalowania komponentu bezpiecze\u0144stwa\n" +
							   "\t(nazwa w\u0119z\u0142a) - nazwa w\u0119z\u0142a WebSphere\n" +
							   "\t\t na przyk\u0142ad: TIPNode lub Node01\n" +
							   "\t(nazwa serwera) - nazwa serwera WebSphere\n" +
							   "\t\t na przyk\u0142ad: server1\n" +
							   "\t(po\u0142o\u017cenie zainstalowanej aplikacji) - po\u0142o\u017cenie rozpakowanej aplikacji " +
							   "\t\t\t\t authnsvc_ctges.ear. Na przyk\u0142ad:\n" +
							   "\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n" +
							   "\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n"},	  
		{backupauthnsvcconfig_help, "\n\n" +
									"backupAuthnSvcConfig.py\n" +
									"-----------------------\n" + 
									"Skrypt s\u0142u\u017c\u0105cy do eksportowania lub importowania konfiguracji aplikacji Us\u0142uga uwierzytelniania.\n" +
									"Ten skrypt mo\u017cna wykorzysta\u0107 do migrowania konfiguracji mi\u0119dzy instancjami aplikacji Us\u0142uga\n" +
									"uwierzytelniania lub do tworzenia i odtwarzania kopii zapasowych konfiguracji bie\u017c\u0105cej instancji.\n" +
									"\n" +
									"Zawsze nale\u017cy uruchamia\u0107 skrypt backupAuthnSvcConfig.py za pomoc\u0105 komendy wsadmin wykonywanej z katalogu\n" +
									"bin profilu WebSphere, kt\u00f3rego dotyczy operacja eksportowania lub importowania.\n" +
									"\n" +
									"Je\u015bli wykonywana jest migracja z portalu TIP w wersji 2.x, mo\u017cna u\u017cy\u0107 danych wyj\u015bciowych komendy TIP\n" +
									"tipcli.(bat|sh) Export --includePlugins ESSServerExportPlugin\n" +
									"jako pliku ZIP dla operacji importowania backupAuthnSvcConfig.py po zako\u0144czeniu pocz\u0105tkowej\n" +
									"konfiguracji nowszej wersji aplikacji Us\u0142uga uwierzytelniania.\n" +
									"\n" +
									"Format:\n" +
									"(po\u0142o\u017cenie profilu)/bin/wsadmin.(sh|bat) -username " +
									"(nazwa u\u017cytkownika) -password (has\u0142o)\n" +
									"-wsadmin_classpath (po\u0142o\u017cenie instalacji)/lib/authnsvcscriptmsg.jar -lang jython -f\n" +
									"(po\u0142o\u017cenie instalacji)/bin/backupAuthnSvcConfig.py --help\n" +
									"\n" +
									"(po\u0142o\u017cenie profilu)/bin/wsadmin.(sh|bat) -username (nazwa u\u017cytkownika) " +
									"-password (has\u0142o)\n" +
									"-wsadmin_classpath (po\u0142o\u017cenie instalacji)/lib/authnsvcscriptmsg.jar -lang jython\n" +
									"-f (po\u0142o\u017cenie instalacji)/bin/backupAuthnSvcConfig.py (import/export) (po\u0142o\u017cenie pliku ZIP z konfiguracj\u0105)\n" +
									"\n" +
									"Na przyk\u0142ad:\n" +
									"wsadmin.bat -username adminid -password adminpw\n" +
									"-wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar\n" +
									"-lang jython -f c:/Progra~1/IBM/OSDP/bin/backupAuthnSvcConfig.py\n" +
									"import c:/Progra~1/IBM/OSDP/etc/AuthnSvcConfig_20120822.zip\n" +
									"\n" +
									"gdzie:\n" +
									"\t(po\u0142o\u017cenie profilu) - \u015bcie\u017cka do profilu WebSphere\n" +
									"\t(po\u0142o\u017cenie instalacji) - miejsce zainstalowania komponentu bezpiecze\u0144stwa\n" +
									"\t(import/export) - okre\u015bla typ operacji\n" +
									"\t(po\u0142o\u017cenie pliku ZIP z konfiguracj\u0105) - pe\u0142na \u015bcie\u017cka do pliku zawieraj\u0105cego lub kt\u00f3ry b\u0119dzie\n" +
									"\t\tzawiera\u0142 wyeksportowan\u0105 konfiguracj\u0119 aplikacji Us\u0142uga uwierzytelniania.\n"},

		// General messges
		{successMessage, "CTGES2240I Komenda zosta\u0142a pomy\u015blnie wykonana." },
	{cannotLoadMessages,"CTGES2241W Skrypt nie mo\u017ce za\u0142adowa\u0107 klasy komunikat\u00f3w z pliku .jar."  },
	{cannotResolveMessage,"CTGES2242W  Skrypt nie mo\u017ce pobra\u0107 komunikatu {0}."  },

	//configureAuthnSvc.py messages
	{configureauthnsvcalreadyconfigured,"CTGES2243I configureAuthnSvc.py - aplikacja Us\u0142uga uwierzytelniania jest ju\u017c skonfigurowana."  },
	{configureauthnsvcalreadyinstalled,"CTGES2244I configureAuthnSvc.py - aplikacja Us\u0142uga uwierzytelniania (authnsvc_ctges) jest ju\u017c zainstalowana."  },
	{configureauthnsvcnodenotfound,"CTGES2245E configureAuthnSvc.py - nie mo\u017cna zainstalowa\u0107 aplikacji Us\u0142uga uwierzytelniania (authnsvc_ctges), poniewa\u017c funkcja AdminConfig.getid nie mo\u017ce znale\u017a\u0107 w\u0119z\u0142a." },
	{configureauthnsvcconfigFailed,"CTGES2246E configureAuthnSvc.py - wykonanie funkcji configureESS dla aplikacji Us\u0142uga uwierzytelniania nie powiod\u0142o si\u0119." },
	{configureauthnsvcinstallFailed,"CTGES2247E configureAuthnSvc.py - niepowodzenie instalacji aplikacji Us\u0142uga uwierzytelniania (authnsvc_ctges.ear)."  },	
	{missingParameters,"CTGES2248E B\u0142\u0105d: brak parametr\u00f3w w wywo\u0142aniu skryptu."  },

	//configureESSLTPAKeys.py messages
	{configureessltpakeys_failed,"CTGES2249E configureESSLTPAKeys.py - wykonanie funkcji AdminTask configureESSLTPAKeys " +
								 "dla aplikacji Us\u0142uga uwierzytelniania nie powiod\u0142o si\u0119." },

	//backupAuthnSvcConfig.py messages
	{backupauthnsvcconfig_nozipfile, "CTGES2250E backupAuthnSvcConfig.py - nie mo\u017cna zaimportowa\u0107 konfiguracji," +
									 " poniewa\u017c plik ZIP nie istnieje."},
	{backupauthnsvcconfig_zisexception, "CTGES2251E backupAuthnSvcConfig.py - nie mo\u017cna zaimportowa\u0107 konfiguracji, " +
										"poniewa\u017c nie mo\u017cna otworzy\u0107 pliku ZIP importowania jako ZipInputStream."},
	{backupauthnsvcconfig_unzipexception, "CTGES2252E backupAuthnSvcConfig.py - zaimportowanie konfiguracji" +
										" aplikacji Us\u0142uga uwierzytelniania nie powiod\u0142o si\u0119, poniewa\u017c" +
										" wyst\u0105pi\u0142 wyj\u0105tek podczas rozpakowywania pliku wej\u015bciowego."},
	{backupauthnsvcconfig_expfileexists, "CTGES2253E backupAuthnSvcConfig.py - wyeksportowanie konfiguracji" +
										" aplikacji Us\u0142uga uwierzytelniania nie powiod\u0142o si\u0119," +
										" poniewa\u017c podany plik ju\u017c istnieje."},
	{backupauthnsvcconfig_expfilecreatefail, "CTGES2254E backupAuthnSvcConfig.py - wyeksportowanie konfiguracji" +
										" aplikacji Us\u0142uga uwierzytelniania nie powiod\u0142o si\u0119," +
										" poniewa\u017c nie mo\u017cna utworzy\u0107 podanego pliku."},
	{backupauthnsvcconfig_expfilecreateexception, "CTGES2255E backupAuthnSvcConfig.py - wyeksportowanie konfiguracji" +
												  " aplikacji Us\u0142uga uwierzytelniania nie powiod\u0142o si\u0119," +
												  " poniewa\u017c nie mo\u017cna utworzy\u0107 podanego pliku ze wzgl\u0119du na" +
												  " wyj\u0105tek."},
	{backupauthnsvcconfig_zosexception, "CTGES2256E backupAuthnSvcConfig.py - nie mo\u017cna wyeksportowa\u0107 konfiguracji, " +
									    "poniewa\u017c nie mo\u017cna otworzy\u0107 pliku ZIP eksportowania jako ZipOutputStream."},
	{backupauthnsvcconfig_zipexception, "CTGES2257E backupAuthnSvcConfig.py - wyeksportowanie konfiguracji aplikacji" +
										" Us\u0142uga uwierzytelniania nie powiod\u0142o si\u0119, poniewa\u017c" +
										" wyst\u0105pi\u0142 wyj\u0105tek podczas zapisywania skompresowanych danych do pliku eksportowania."},
	{backupauthnsvcconfig_noauthnsvcconfig, "CTGES2258E backupAuthnSvcConfig.py - niepowodzenie, poniewa\u017c" +
										" konfiguracja aplikacji Us\u0142uga uwierzytelniania nie istnieje."},

	//restartAuthnSvc.py messages
	{restartauthnsvc_getCellExcept, "CTGES2259E Nie mo\u017cna uruchomi\u0107 aplikacji Us\u0142uga uwierzytelniania (authnsvc_ctges) " +	
								 "ze wzgl\u0119du na wyj\u0105tek AdminControl.getCell."},
	{restartauthnsvc_failed, "CTGES2260E Nie mo\u017cna zrestartowa\u0107 aplikacji Us\u0142uga uwierzytelniania (authnsvc_ctges)."},							

	// Exception info
	{exceptionInfo,  "CTGES2261I  Skrypt napotka\u0142 wyj\u0105tek: {0}."},  
	};

}
