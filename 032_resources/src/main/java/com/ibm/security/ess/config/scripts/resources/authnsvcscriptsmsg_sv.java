/*
 * Supplies Swedish text for the messages and usage screens that the authentication service
 * administration scripts print, as a ListResourceBundle whose keys are the public string constants
 * declared below. A caller asks the standard ResourceBundle machinery for a key. It calls
 * getContents once, indexes the returned key and value pairs, and answers later getString calls
 * from that index. Each key constant holds its own name as its value, so a script may pass either
 * the constant or the same literal text. Some message texts carry a {0} placeholder that the
 * caller fills in after lookup.
 */
package com.ibm.security.ess.config.scripts.resources;

import java.util.ListResourceBundle;

/**
 * The _sv suffix is what lets ResourceBundle.getBundle pick this class for a Swedish locale when
 * asked for the base name authnsvcscriptsmsg in this package. If the class is renamed or loses the
 * suffix, Swedish lookups fall to whatever other candidate bundle getBundle can find, or throw
 * MissingResourceException if there is none.
 */
public class authnsvcscriptsmsg_sv extends ListResourceBundle
{
	// NLS_ENCODING=UNICODE
	
    public static final String COPYRIGHT = "Licensed Materials - Property of IBM " +
	  								  "TIVO-CAR " +
	  								  "(c) Copyright International Business Machines Corp. 2012 All Rights Reserved." +
	  								  " U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted " +
	  								  "by GSA ADP Schedule Contract with IBM Corp.";
	   
    /**
     * Holds this class's fully qualified name as plain text rather than reading it from the class
     * itself. Moving or renaming the class leaves this value unchanged until it is edited by hand.
     */
    public static final String CLASS_NAME = "com.ibm.security.ess.config.scripts.resources.authnsvcscriptsmsg_sv";
	

    
    // The following constants are command usage messages
    public static final String configureauthnsvc_help = "configureauthnsvc_help";
    /**
     * This and the neighbouring help keys each pair with exactly one multi-line usage text in
     * CONTENTS: seven help constants for seven help rows. A key declared here without a row there
     * makes getString throw MissingResourceException unless a parent bundle in the lookup chain
     * supplies it.
     */
    public static final String configureessltpakeys_help = "configureessltpakeys_help";
    /**
     * Paired with the usage text for the restart script, which takes no positional arguments
     * besides --help.
     */
    public static final String restartauthnsvc_help = "restartauthnsvc_help";
    /**
     * Unlike the other help keys, this key has no underscore before help. Scripts must look it up
     * with exactly this spelling or the lookup misses.
     */
    public static final String unconfigureauthnsvchelp = "unconfigureauthnsvchelp";
    /**
     * Paired with the usage text for the script that opens the trust client role to all
     * authenticated users; like the restart and unconfigure texts, it lists no positional
     * arguments.
     */
    public static final String setauthnsvcroleall_help = "setauthnsvcroleall_help";
    /**
     * Paired with the usage text for the update script, which takes a node name, a server name and
     * an application location, in that order.
     */
    public static final String updateauthnsvc_help = "updateauthnsvc_help";
    /**
     * Paired with the longest usage text, which covers both import and export and spreads the
     * command over several printed lines.
     */
    public static final String backupauthnsvcconfig_help = "backupauthnsvcconfig_help";

    //
    // The following constants are general messages
    //
    public static final String successMessage = "successMessage";
    /**
     * From successMessage down to exceptionInfo, the general keys follow the message numbers in
     * CONTENTS in declaration order. successMessage is CTGES2240, cannotLoadMessages is 2241, and
     * so on up to exceptionInfo at 2261: twenty-two keys for twenty-two numbers. A new message
     * added in this range shifts nothing, because each number lives inside its text and not in the
     * key.
     */
    public static final String cannotLoadMessages = "cannotLoadMessages";
    /**
     * The text of this message holds a {0} placeholder. getString returns the pattern unchanged,
     * so a caller that wants the unresolved key shown must substitute it, for example with
     * java.text.MessageFormat.format(pattern, key). Called with no arguments, the braces stay in
     * the output.
     */
    public static final String cannotResolveMessage = "cannotResolveMessage";
    /**
     * This key and the four after it, CTGES2243 to 2247, all name configureAuthnSvc.py at the
     * start of their text. They cover an existing configuration, an existing installation, a node
     * the lookup cannot find, a failed configure step and a failed installation.
     */
    public static final String configureauthnsvcalreadyconfigured = "configureauthnsvcalreadyconfigured";
    public static final String configureauthnsvcalreadyinstalled = "configureauthnsvcalreadyinstalled";
    public static final String configureauthnsvcnodenotfound = "configureauthnsvcnodenotfound";
    public static final String configureauthnsvcconfigFailed = "configureauthnsvcconfigFailed";
    public static final String configureauthnsvcinstallFailed = "configureauthnsvcinstallFailed";
    /**
     * Its text names no script, so any script that checks its arguments can show it.
     */
    public static final String missingParameters = "missingParameters";
    /**
     * Prefixed with configureESSLTPAKeys.py in its text; it is the one failure message for the
     * key-export script, numbered 2249.
     */
    public static final String configureessltpakeys_failed = "configureessltpakeys_failed";
    /**
     * This key and the eight after it, CTGES2250 to 2258, all name backupAuthnSvcConfig.py in
     * their text. 2250 to 2252 report import failures: no zip file, a zip input stream that cannot
     * be opened, and an error while unpacking. 2253 to 2257 report export failures: the target
     * already exists, it cannot be created, creating it threw, a zip output stream cannot be
     * opened, and an error while writing compressed data. 2258 covers either direction when no
     * configuration exists.
     */
    public static final String backupauthnsvcconfig_nozipfile = "backupauthnsvcconfig_nozipfile";
    public static final String backupauthnsvcconfig_zisexception = "backupauthnsvcconfig_zisexception";
    public static final String backupauthnsvcconfig_unzipexception = "backupauthnsvcconfig_unzipexception";
    /**
     * Export refuses to overwrite: this text tells the user that the given file already exists, so
     * an earlier export is never replaced silently.
     */
    public static final String backupauthnsvcconfig_expfileexists = "backupauthnsvcconfig_expfileexists";
    public static final String backupauthnsvcconfig_expfilecreatefail = "backupauthnsvcconfig_expfilecreatefail";
    public static final String backupauthnsvcconfig_expfilecreateexception = "backupauthnsvcconfig_expfilecreateexception";
    public static final String backupauthnsvcconfig_zosexception = "backupauthnsvcconfig_zosexception";
    public static final String backupauthnsvcconfig_zipexception = "backupauthnsvcconfig_zipexception";
    public static final String backupauthnsvcconfig_noauthnsvcconfig = "backupauthnsvcconfig_noauthnsvcconfig";
    /**
     * The two restart messages, 2259 and 2260, do not name their script in their text, unlike the
     * configure and backup messages. The first is for a failure in the cell lookup and the second
     * for a failed restart in general.
     */
    public static final String restartauthnsvc_getCellExcept = "restartauthnsvc_getCellExcept";
    public static final String restartauthnsvc_failed = "restartauthnsvc_failed";
    /**
     * Its text carries a {0} placeholder for the exception detail, which the caller must
     * substitute itself. getString leaves the braces as they are.
     */
    public static final String exceptionInfo = "exceptionInfo";


    /**
     * Required override of ListResourceBundle. The superclass calls it on the first lookup and
     * builds its key index from the rows. If a key appears twice, the later value wins; a null key
     * or value raises NullPointerException at that point instead of at class load.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself, so every instance hands back the same rows and
        // nothing is built per call.
        return CONTENTS;
    }


    private static final Object[][] CONTENTS =
    {
	// LOCALIZE THE FOLLOWING STRINGS
	{ configureauthnsvc_help,
	    "\n" +
	"\n" +	
			"configureAuthnSvc.py\n" +
			"---------------\n" +
			"Ett skript f\u00f6r att konfigurera autentiseringstj\u00e4nsten efter installationen.\n" +
			"Under installationen av autentiseringstj\u00e4nsten m\u00e5ste f\u00f6ljande \u00e5tg\u00e4rder som \u00e4r f\u00f6ruts\u00e4ttningar ha utf\u00f6rts:\n" +
			"- installerat com.ibm.security.ess.server_config.jar i WebSphere-insticksprogrammen, och\n" +
			"- k\u00f6rt WebSphere-kommandot OsgiCfgInit.\n" +
			"\n" +
			"Format:\n" +
			"(profilplats)/bin/wsadmin.(sh|bat) -username (anv\u00e4ndarnamn) -password (l\u00f6senord) -wsadmin_classpath (installationsplats)/lib/authnsvcscriptmsg.jar -lang jython -f (installationsplats)/bin/configureAuthnSvc.py --help\n" +
			"\n" +
			"(profilplats)/bin/wsadmin.(sh|bat) -username (anv\u00e4ndarnamn) -password (l\u00f6senord) -wsadmin_classpath (installationsplats)/lib/authnsvcscriptmsg.jar -lang jython -f (installationsplats)/bin/configureAuthnSvc.py (nodnamn) (servernamn) (IBMESSAuthnSvc.ear-plats)\n" +
			"\n" +
			"Exempel:\n" +
			"wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureAuthnSvc.py Node01 server1 c:/Progra~1/IBM/OSDP/InstallableApps/IBMESSAuthnSvc.ear\n" +
			"\n" +
			"D\u00e4r:\n" +
			"\t(profilplats) \u00e4r s\u00f6kv\u00e4gen till WebSphere-profilen\n" +
			"\t(installationsplats) \u00e4r den plats d\u00e4r s\u00e4kerhetskomponenten har installerats\n" +
			"\t(nodnamn) \u00e4r namnet p\u00e5 WebSphere-noden\n" +
			"\t\t Exempel: TIPNode eller Node01\n" +
			"\t(servernamn) \u00e4r namnet p\u00e5 WebSphere-servern\n" +
			"\t\t Exempel: server1\n" +
			"\t(IBMESSAuthnSvc.ear-platts) \u00e4r den fullst\u00e4ndiga s\u00f6kv\u00e4gen till filen IBMESSAuthnSvc.ear. Exempel:\n" +
			"\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n" +
			"\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n"
	   },
		   
	{ configureessltpakeys_help,
	 "\n" +
	 "\n" +
			"configureESSLTPAKeys.py\n" +
			"-----------------------\n" +
			"Ett skript f\u00f6r att konfigurera LTPA-nycklar f\u00f6r autentiseringstj\u00e4nsten efter installationen.\n" +
			"\n" +
			"Format:\n" +
			"(profilplats)/bin/wsadmin.(sh|bat) -username (anv\u00e4ndarnamn) -password (l\u00f6senord) -wsadmin_classpath (installationsplats)/lib/authnsvcscriptmsg.jar -lang jython -f (installationsplats)/bin/configureESSLTPAKeys.py --help\n" +
			"\n" +
			"(profilplats)/bin/wsadmin.(sh|bat) -username (anv\u00e4ndarnamn) -password (l\u00f6senord) -wsadmin_classpath (installationsplats)/lib/authnsvcscriptmsg.jar -lang jython -f (installationsplats)/bin/configureESSLTPAKeys.py (s\u00f6kv\u00e4g till nyckelfil) (l\u00f6senord till nyckelfil)\n" +
			"\n" +
			"Exempel:\n" +
			"wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureESSLTPAKeys.py c:/tmp/tmpltpakeys tmppassword\n" +
			"\n" +
			"D\u00e4r:\n" +
			"\t(profilplats) \u00e4r s\u00f6kv\u00e4gen till WebSphere-profilen.\n" +
			"\t(installationsplats) \u00e4r den plats d\u00e4r s\u00e4kerhetskomponenten har installerats\n" +
			"\t(s\u00f6kv\u00e4g till nyckelfilen) \u00e4r den fullst\u00e4ndiga fils\u00f6kv\u00e4gen f\u00f6r att lagra LTPA-nycklarna.\n" +
			"\t\tEfter \u00e5tg\u00e4rden kan filen anv\u00e4ndas till att sprida LPTA-nycklarna till andra \t\tWebSphere-servrar vid behov.\n" +
			"\t\t Exempel: (installationsplats)/temp/ltpakeys.txt\n" +
			"\t(l\u00f6senord till nyckelfilen) \u00e4r l\u00f6senordet f\u00f6r att kryptera LTPA-nycklarna.\n"
	 },
	
	{ restartauthnsvc_help,
	 "\n" +
	 "\n" +
		"restartAuthnSvc.py\n" +
		"------------------\n" +
		"Ett skript f\u00f6r att starta om autentiseringstj\u00e4nsten n\u00e4r konfigurationen har \u00e4ndrats.\n" +
		"\n" +
		"Format:\n" +
		"(profilplats)/bin/wsadmin.(sh|bat) -username (anv\u00e4ndarnamn) -password (l\u00f6senord) -wsadmin_classpath (installationsplats)/lib/authnsvcscriptmsg.jar -lang jython -f (installationsplats)/bin/restartAuthnSvc.py --help\n" +
		"\n" +
		"(profilplats)/bin/wsadmin.(sh|bat) -username (anv\u00e4ndarnamn) -password (l\u00f6senord) -wsadmin_classpath (installationsplats)/lib/authnsvcscriptmsg.jar -lang jython -f (installationsplats)/bin/restartAuthnSvc.py\n" +
		"\n" +
		"D\u00e4r:\n" +
		"\t(profilplats) \u00e4r s\u00f6kv\u00e4gen till WebSphere-profilen.\n" +
		"\t(installationsplats) \u00e4r den plats d\u00e4r s\u00e4kerhetskomponenten har installerats\n"
	},
	
	{ unconfigureauthnsvchelp,
	"\n" +
	"\n" +
			"unconfigureAuthnSvc.py\n" +
			"-----------------\n" +
			"Ett skript som avkonfigurerar och avinstallerar autentiseringstj\u00e4nsten authnsvc_ctges fr\u00e5n applikationsservern.\n" +
			"\n" +
			"Format:\n" +
			"(profilplats)/bin/wsadmin.(sh|bat) -username (anv\u00e4ndarnamn) -password (l\u00f6senord) -wsadmin_classpath (installationsplats)/lib/authnsvcscriptmsg.jar -lang jython -f (installationsplats)/bin/unconfigureAuthnSvc.py --help\n" +
			"\n" +
			"(profilplats)/bin/wsadmin.(sh|bat) -username (anv\u00e4ndarnamn) -password (l\u00f6senord) -wsadmin_classpath (installationsplats)/lib/authnsvcscriptmsg.jar -lang jython -f (installationsplats)/bin/unconfigureAuthnSvc.py\n" +
			"\n" +
			"D\u00e4r:\n" +
			"\t(profilplats) \u00e4r s\u00f6kv\u00e4gen till WebSphere-profilen.\n" +
			"\t(installationsplats) \u00e4r den plats d\u00e4r s\u00e4kerhetskomponenten har installerats\n"
	},

	{ setauthnsvcroleall_help,
	 "\n" +
	 "\n" +
			"setAuthnSvcRoleAll.py\n" +
			"---------------------\n" +
			"Ett skript f\u00f6r att konfigurera autentiseringstj\u00e4nsten TrustClientRole f\u00f6r att till\u00e5ta \u00e5tkomst f\u00f6r alla autentiserade anv\u00e4ndare.\n" +
			"\n" +
			"Format:\n" +
			"(profilplats)/bin/wsadmin.(sh|bat) -username (anv\u00e4ndarnamn) -password (l\u00f6senord) -wsadmin_classpath (installationsplats)/lib/authnsvcscriptmsg.jar -lang jython -f (installationsplats)/bin/setAuthnSvcRoleAll.py --help\n" +
			"\n" +
			"(profilplats)/bin/wsadmin.(sh|bat) -username (anv\u00e4ndarnamn) -password (l\u00f6senord) -wsadmin_classpath (installationsplats)/lib/authnsvcscriptmsg.jar -lang jython -f (installationsplats)/bin/setAuthnSvcRoleAll.py\n" +
			"\n" +
			"D\u00e4r:\n" +
			"\t(profilplats) \u00e4r s\u00f6kv\u00e4gen till WebSphere-profilen.\n" +
			"\t(installationsplats) \u00e4r den plats d\u00e4r s\u00e4kerhetskomponenten har installerats\n"
	},

	{ updateauthnsvc_help,
	 "\n" +
	 "\n" +
	 		"updateAuthnSvc.py\n" +
			"-----------------\n" +
			"Ett skript f\u00f6r att uppdatera autentiseringstj\u00e4nsten efter installation av en ny version.\n" +
			"Under installationen av autentiseringstj\u00e4nsten m\u00e5ste f\u00f6ljande \u00e5tg\u00e4rder som \u00e4r f\u00f6ruts\u00e4ttningar ha utf\u00f6rts:\n" +
			"- Uppdaterat com.ibm.security.ess.server_config.jar i WebSphere-insticksprogrammen och\n" +
			"- k\u00f6rt WebSphere-kommandot OsgiCfgInit.\n" +
			"\n" +
			"Format:\n" +
			"(profilplats)/bin/wsadmin.(sh|bat) -username (anv\u00e4ndarnamn) -password (l\u00f6senord) -wsadmin_classpath (installationsplats)/lib/authnsvcscriptmsg.jar -lang jython -f (installationsplats)/bin/updateAuthnSvc.py --help\n" +
			"\n" +
			"(profilplats)/bin/wsadmin.(sh|bat) -username (anv\u00e4ndarnamn) -password (l\u00f6senord) -wsadmin_classpath (installationsplats)/lib/authnsvcscriptmsg.jar -lang jython -f (installationsplats)/bin/updateAuthnSvc.py (nodnamn) (servernamn) (applikationsinstallationsplats)\n" +
			"\n" +
			"D\u00e4r:\n" +
			"\t(profilplats) \u00e4r s\u00f6kv\u00e4gen till WebSphere-profilen\n" +
			"\t(installationsplats) \u00e4r den plats d\u00e4r s\u00e4kerhetskomponenten har installerats\n" +
			"\t(nodnamn) \u00e4r namnet p\u00e5 WebSphere-noden\n" +
			"\t\t Exempel: TIPNode eller Node01\n" +
			"\t(servernamn) \u00e4r namnet p\u00e5 WebSphere-servern\n" +
			"\t\t Exempel: server1\n" +
			"\t(applikationsinstallationsplats) \u00e4r platsen f\u00f6r den ouppackade \t\t\t\t applikationen authnsvc_ctges.ear. Exempel:\n" +
			"\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n" +
			"\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n"
	},

	{ backupauthnsvcconfig_help,
	 "\n" +
	 "\n" +
			"backupAuthnSvcConfig.py\n" +
			"-----------------------\n" +
			"Ett skript som exporterar eller importerar autentiseringstj\u00e4nstens konfiguration.\n" +
			"Skriptet kan anv\u00e4ndas f\u00f6r migrering av konfigurationen mellan autentiseringstj\u00e4nstinstanser,\n" +
			"eller till att s\u00e4kerhetskopiera och \u00e5terst\u00e4lla konfigurationen f\u00f6r den aktuella instansen.\n" +
			"\n" +
			"K\u00f6r alltid backupAuthnSvcConfig.py genom att k\u00f6ra wsadmin-kommandot fr\u00e5n\n" +
			"bin-katalogen f\u00f6r den WebSphere-profil som du vill exportera fr\u00e5n eller importera till.\n" +
			"\n" +
			"Om du migrerar fr\u00e5n TIP 2.x kan du anv\u00e4nda utdata fr\u00e5n TIP-kommandot\n" +
			"tipcli.(bat|sh) Export --includePlugins ESSServerExportPlugin\n" +
			"som importzipfil f\u00f6r backupAuthnSvcConfig.py n\u00e4r du \u00e4r klar med den inledande\n" +
			"konfigureringen av den nyare autentiseringstj\u00e4nsten.\n" +
			"\n" +
			"Format:\n" +
			"(profilplats)/bin/wsadmin.(sh|bat) -username (anv\u00e4ndarnamn) -password (l\u00f6senord)\n" +
			"-wsadmin_classpath (installationsplats)/lib/authnsvcscriptmsg.jar -lang jython -f\n" +
			"(installationsplats)/bin/backupAuthnSvcConfig.py --help\n" +
			"\n" +
			"(profilplats)/bin/wsadmin.(sh|bat) -username (anv\u00e4ndarnamn) -password (l\u00f6senord)\n" +
			"-wsadmin_classpath (installationsplats)/lib/authnsvcscriptmsg.jar -lang jython\n" +
			"-f (installationsplats)/bin/backupAuthnSvcConfig.py (import/export) (plats f\u00f6r konfigurationszipfil)\n" +
			"\n" +
			"Exempel:\n" +
			"wsadmin.bat -username adminid -password adminpw\n" +
			"-wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar\n" +
			"-lang jython -f c:/Progra~1/IBM/OSDP/bin/backupAuthnSvcConfig.py\n" +
			"import c:/Progra~1/IBM/OSDP/etc/AuthnSvcConfig_20120822.zip\n" +
			"\n" +
			"D\u00e4r:\n" +
			"\t(profilplats) \u00e4r s\u00f6kv\u00e4gen till WebSphere-profilen\n" +
			"\t(installationsplats) \u00e4r den plats d\u00e4r s\u00e4kerhetskomponenten har installerats\n" +
			"\t(import/export) identifierar om en import eller export ska utf\u00f6ras fr\u00e5n filen\n" +
			"\t(plats f\u00f6r konfigurationszipfil) \u00e4r den fullst\u00e4ndiga s\u00f6kv\u00e4gen till en fil som inneh\u00e5ller\n" +
			"\t\teller kommer att inneh\u00e5lla den exporterade konfigurationen f\u00f6r autentiseringstj\u00e4nsten.\n"
	},



		// The following are general messages
		// Messages +++++ CTGES2240 - CTGES2261
    	{ successMessage,
    		"CTGES2240I Kommandot har slutf\u00f6rts."
    	},

       	{ cannotLoadMessages,
       	   "CTGES2241W Skriptet kunde inte l\u00e4sa in meddelandeklassen fr\u00e5n JAR-filen."
       	},

       	{ cannotResolveMessage,
        	"CTGES2242W  Skriptet kunde inte h\u00e4mta meddelandet {0}."
        },

 	    { configureauthnsvcalreadyconfigured,
 	    	"CTGES2243I configureAuthnSvc.py - Autentiseringstj\u00e4nsten \u00e4r redan konfigurerad."
 	    },
      		
        { configureauthnsvcalreadyinstalled,
        	"CTGES2244I configureAuthnSvc.py - Autentiseringstj\u00e4nsten authnsvc_ctges \u00e4r redan installerad."
        },
      			
        { configureauthnsvcnodenotfound,
        	"CTGES2245E configureAuthnSvc.py - Det g\u00e5r inte att installera autentiseringstj\u00e4nsten authnsvc_ctges eftersom AdminConfig.getid inte kan hitta noden."
        },

		{ configureauthnsvcconfigFailed,
          	"CTGES2246E configureAuthnSvc.py - Det gick inte att k\u00f6ra configureESS f\u00f6r autentiseringstj\u00e4nsten."
        },

        { configureauthnsvcinstallFailed,
          	"CTGES2247E configureAuthnSvc.py - Installationen av autentiseringstj\u00e4nstens authnsvc_ctges.ear misslyckades."
        },

        { missingParameters,
          	"CTGES2248E Fel: Parametrar saknas i skriptanropet."
        },

        { configureessltpakeys_failed,
          	"CTGES2249E configureESSLTPAKeys.py - Det gick inte att k\u00f6ra AdminTask configureESSLTPAKeys f\u00f6r skriptet."
        },

		{ backupauthnsvcconfig_nozipfile,
		 	"CTGES2250E backupAuthnSvcConfig.py - Det g\u00e5r inte att importera konfigurationen eftersom zipfilen saknas."
		 },
		   	 
		 { backupauthnsvcconfig_zisexception,
		 	"CTGES2251E backupAuthnSvcConfig.py - Det g\u00e5r inte att importera konfigurationen eftersom den importerade zipfilen inte kan \u00f6ppnas som en ZipInputStream."
		 },
		    	 
		 { backupauthnsvcconfig_unzipexception,
		 	"CTGES2252E backupAuthnSvcConfig.py - Det gick inte att importera autentiseringstj\u00e4nstens konfiguration eftersom ett undantag p\u00e5tr\u00e4ffades n\u00e4r den importerade filen packades upp."
		 },
		 
		 { backupauthnsvcconfig_expfileexists,
		 	"CTGES2253E backupAuthnSvcConfig.py - Det gick inte att exportera autentiseringstj\u00e4nstens konfiguration eftersom den angivna filen redan finns."
		 },

		 { backupauthnsvcconfig_expfilecreatefail,
		 	"CTGES2254E backupAuthnSvcConfig.py - Det gick inte att exportera autentiseringstj\u00e4nstens konfiguration eftersom den angivna filen inte kunde skapas."
		 },

		 { backupauthnsvcconfig_expfilecreateexception,
		 	"CTGES2255E backupAuthnSvcConfig.py - Det gick inte att exportera autentiseringstj\u00e4nstens konfiguration eftersom den angivna filen inte kunde skapas p\u00e5 grund av ett undantag."
		 },

		 { backupauthnsvcconfig_zosexception,
		 	"CTGES2256E backupAuthnSvcConfig.py - Det g\u00e5r inte att exportera konfigurationen eftersom den exporterade zipfilen inte kan \u00f6ppnas som en ZipOutputStream."
		 },

		 { backupauthnsvcconfig_zipexception,
		 	"CTGES2257E backupAuthnSvcConfig.py - Det gick inte att exportera autentiseringstj\u00e4nstens konfiguration eftersom ett undantag p\u00e5tr\u00e4ffades n\u00e4r komprimerade data sparades i exportfilen."
		 },

		{ backupauthnsvcconfig_noauthnsvcconfig,
		 	"CTGES2258E backupAuthnSvcConfig.py - Misslyckades eftersom autentiseringstj\u00e4nstens konfiguration inte finns."
		 },
		 	
		{ restartauthnsvc_getCellExcept,
	           "CTGES2259E Det g\u00e5r inte att starta autentiseringstj\u00e4nsten authnsvc_ctges p\u00e5 grund av ett undantag f\u00f6r AdminControl.getCell."
	        },

		{ restartauthnsvc_failed,
		   	"CTGES2260E Det g\u00e5r inte att starta om autentiseringstj\u00e4nsten authnsvc_ctges."
		},

		// The following are exception message constants
		{ exceptionInfo,
	    	"CTGES2261I  Skriptet p\u00e5tr\u00e4ffade ett undantag: {0}."
    	}

    }; // end CONTENTS
 

}
