/*
 * Supplies the Finnish text for the authentication-service wsadmin scripts as a
 * ListResourceBundle: help screens for the configure, LTPA-key, restart, unconfigure, role, update
 * and backup scripts, plus numbered status and error messages. Public String constants name the
 * lookup keys, and each holds its own name as its value. The private contents table pairs each key
 * with its text, and getContents hands that table to the ListResourceBundle machinery, which
 * answers getString and getObject from it. Because the class name ends in _fi,
 * ResourceBundle.getBundle can pick it for a Finnish locale when asked for the base name without
 * that suffix.
 */
package com.ibm.security.ess.config.scripts.resources;

import java.util.ListResourceBundle;

/**
 * Must keep a public no-argument constructor, here the implicit one, so ResourceBundle.getBundle
 * can create it by reflection. Lookup goes through the inherited handleGetObject, which reads the
 * pairs returned by getContents. A key that is absent here makes getString throw
 * MissingResourceException unless a parent bundle supplies it.
 */
public class authnsvcscriptsmsg_fi extends ListResourceBundle {
	
	/**
	 * Notice text kept as a constant only; it is not in contents, so no bundle lookup can return
	 * it.
	 */
	public static final String COPYRIGHT =
	"Lisensoitua materiaalia - IBM:n omaisuutta TIVO-CAR (c) Copyright International Business Machines Corp. 2012 Kaikki oikeudet pidätetään. U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp." ;
	
	/**
	 * Fully qualified name of this class, spelled out to match the package and class declarations;
	 * if either is renamed, this string must change with it or anything loading the class by this
	 * name will fail.
	 */
	public static final String CLASS_NAME =
			"com.ibm.security.ess.config.scripts.resources.authnsvcscriptsmsg_fi";
	
	/**
	 * Keys for the help screens of the wsadmin scripts. Each constant's value equals its
	 * identifier, so a caller can pass the constant or the same literal string; changing a value
	 * breaks any caller that looks up the literal.
	 */
	public static final String configureauthnsvc_help = "configureauthnsvc_help";
	public static final String configureessltpakeys_help = "configureessltpakeys_help";
	public static final String restartauthnsvc_help = "restartauthnsvc_help";
    /**
     * The key text is exactly "unconfigureauthnsvchelp", with no underscore before "help", and
     * lookups must use it as written.
     */
    public static final String unconfigureauthnsvchelp = "unconfigureauthnsvchelp";
	public static final String setauthnsvcroleall_help = "setauthnsvcroleall_help";
	public static final String updateauthnsvc_help = "updateauthnsvc_help";
	public static final String backupauthnsvcconfig_help = "backupauthnsvcconfig_help";
	/**
	 * From here on the keys map to single-line messages that start with an identifier from
	 * CTGES2240I up to CTGES2261I, one per key in table order with no gaps.
	 */
	public static final String successMessage = "successMessage";
	public static final String cannotLoadMessages = "cannotLoadMessages";
	/**
	 * Its text holds a {0} slot, the form java.text.MessageFormat replaces with the key of the
	 * message that could not be found; getString alone returns the slot unfilled.
	 */
	public static final String cannotResolveMessage = "cannotResolveMessage";
	/**
	 * Configure-script outcomes: already configured, already installed, node not found by
	 * AdminConfig.getid, configureESS failed and ear install failed.
	 */
	public static final String configureauthnsvcalreadyconfigured = "configureauthnsvcalreadyconfigured";
	public static final String configureauthnsvcalreadyinstalled = "configureauthnsvcalreadyinstalled";
	public static final String configureauthnsvcnodenotfound = "configureauthnsvcnodenotfound";
	public static final String configureauthnsvcconfigFailed = "configureauthnsvcconfigFailed";
	public static final String configureauthnsvcinstallFailed = "configureauthnsvcinstallFailed";
	/**
	 * Generic message for a script call that lacks required arguments; its text names no
	 * particular script.
	 */
	public static final String missingParameters = "missingParameters";
	/**
	 * Failure of the AdminTask configureESSLTPAKeys step run by configureESSLTPAKeys.py.
	 */
	public static final String configureessltpakeys_failed = "configureessltpakeys_failed";
	/**
	 * Backup-script failures: the first three belong to import (missing zip, ZipInputStream open,
	 * unzip), the next five to export (target exists, create failed, create threw, ZipOutputStream
	 * open, write failed), and the last to no existing configuration.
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
	 * Restart-script failures: an exception from AdminControl.getCell, and a general failure to
	 * restart.
	 */
	public static final String restartauthnsvc_getCellExcept = "restartauthnsvc_getCellExcept";
	public static final String restartauthnsvc_failed = "restartauthnsvc_failed";
	/**
	 * Its text holds a {0} slot for the exception detail, filled by MessageFormat-style
	 * formatting; getString alone returns the slot unfilled.
	 */
	public static final String exceptionInfo = "exceptionInfo";
	

	
	/**
	 * Called by ListResourceBundle when it builds its lookup table. Returns the shared static
	 * array itself, not a copy, so writing into the result would change the table for every later
	 * caller that reads this array.
	 */
	public Object[][] getContents() {
		// contents is set during class initialization, which finishes before any instance exists,
		// so the value returned here is never null even though the field is declared below.
		return contents;
	}
	
	/**
	 * Each row is a {key, value} pair; the key must be a String and only the first two cells are
	 * read. Help texts start with two newlines, then the script name and an underline, the usage
	 * forms (with --help and with real arguments), an example and a "jossa" list that explains
	 * each placeholder. Words in parentheses such as (profiilin sijainti) are literal text, not
	 * format arguments. The (String) casts change nothing at runtime; each value is already a
	 * String, so getString returns it without a ClassCastException.
	 */
	private static final Object[][] contents = {

				
		{ configureauthnsvc_help, (String)"\n" +
						"\n" +
						"configureAuthnSvc.py\n"+
						"---------------\n"+
						"Komentosarja, jolla Authentication Service -sovelluksen kokoonpano määritetään asennuksen jälkeen.\n"+
						"Authentication Service -sovelluksen asennuksen on täytynyt toteuttaa seuraavat asennusvaatimukset:\n"+
						"- com.ibm.security.ess.server_config.jar on asennettu WebSphere-lisäosiin ja\n"+
						"- WebSphere OsgiCfgInit -komento on ajettu.\n"+
						"\n"+
						"Muoto:\n"+
						"(profiilin sijainti)/bin/wsadmin.(sh|bat) -username (käyttäjätunnus) -password (salasana) "+
						"-wsadmin_classpath (asennussijainti)/lib/authnsvcscriptmsg.jar -lang jython -f "+
						"(asennussijainti)/bin/configureAuthnSvc.py --help\n"+
						"\n"+
						"(profiilin sijainti)/bin/wsadmin.(sh|bat) -username (käyttäjätunnus) -password (password) "+
						"-wsadmin_classpath (asennussijainti)/lib/authnsvcscriptmsg.jar -lang jython -f "+ 
						"(asennussijainti)/bin/configureAuthnSvc.py (solmun nimi) (palvelimen nimi) "+
						"(IBMESSAuthnSvc.ear-sijainti)\n"+
						"\n"+
						"Esimerkki:\n"+
						"wsadmin.bat -username adminid -password adminpw -wsadmin_classpath "+
						"c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f "+
						"c:/Progra~1/IBM/OSDP/bin/configureAuthnSvc.py Node01 server1 "+
						"c:/Progra~1/IBM/OSDP/InstallableApps/IBMESSAuthnSvc.ear\n"+
						"\n"+
						"jossa:\n"+
						"\t(profiilin sijainti) on WebSphere-profiilin polku\n"+
						"\t(asennussijainti) on sijainti, johon suojauskomponentti on asennettu\n"+
						"\t(solmun nimi) on WebSphere-solmun nimi\n"+
						"\t\t esimerkki: TIPNode tai Node01\n"+
						"\t(palvelimen nimi) on WebSphere-palvelimen nimi\n"+
						"\t\t esimerkki: server1\n"+
						"\t(IBMESSAuthnSvc.ear-sijainti) on IBMESSAuthnSvc.ear-tiedoston täydellinen polku. Esimerkki:\n"+
						"\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n"+
						"\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n" },

		{ configureessltpakeys_help, (String)"\n" +
						"\n" +
						"configureESSLTPAKeys.py\n" +
						"-----------------------\n" +
						"Komentosarja, jolla Authentication Service -sovelluksen LTPA-avaimet määritetään asennuksen jälkeen.\n" +
						"\n" +
						"Muoto:\n"+
						"(profiilin sijainti)/bin/wsadmin.(sh|bat) -username (käyttäjätunnus) -password (salasana) "+
						"-wsadmin_classpath (asennussijainti)/lib/authnsvcscriptmsg.jar -lang jython -f "+
						"(asennussijainti)/bin/configureESSLTPAKeys.py --help\n"+
						"\n"+
						"(profiilin sijainti)/bin/wsadmin.(sh|bat) -username (käyttäjätunnus) -password (salasana) "+
						"-wsadmin_classpath (asennussijainti)/lib/authnsvcscriptmsg.jar -lang jython -f "+
						"(asennussijainti)/bin/configureESSLTPAKeys.py (avaintiedoston polun nimi) (avaintiedoston salasana)\n"+
						"\n"+
						"Esimerkki:\n"+
						"wsadmin.bat -username adminid -password adminpw "+
						"-wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f "+
						"c:/Progra~1/IBM/OSDP/bin/configureESSLTPAKeys.py c:/tmp/tmpltpakeys tmppassword\n"+
						"\n"+
						"jossa:\n"+
						"\t(profiilin sijainti)on WebSphere-profiilin polku.\n"+
						"\t(asennussijainti) on sijainti, johon suojauskomponentti on asennettu\n"+
						"\t(avaintiedoston polun nimi) on LTPA-avainsäilön täydellinen polku.\n"+
						"\t\tTämän jälkeen tiedostoa voi käyttää LTPA-avainten \t\tvälitykseen muihin WebSphere-palvelimiin tarvittaessa.\n"+
						"\t\t esimerkki: (asennussijainti)/temp/ltpakeys.txt\n"+
						"\t(avaintiedoston salasana) on LTPA-avainten salaussalasana.\n"},

		{ restartauthnsvc_help, (String)"\n" +
						"\n" +
						"restartAuthnSvc.py\n"+
						"------------------\n"+
						"Komentosarja, jolla Authentication Service -sovellus käynnistetään uudelleen kokoonpanomuutosten jälkeen.\n"+
						"\n"+
						"Muoto:\n"+
						"(profiilin sijainti)/bin/wsadmin.(sh|bat) -username (käyttäjätunnus) -password (salasana) "+
						"-wsadmin_classpath (asennussijainti)/lib/authnsvcscriptmsg.jar -lang jython -f "+
						"(asennussijainti)/bin/restartAuthnSvc.py --help\n"+
						"\n"+
						"(profiilin sijainti)/bin/wsadmin.(sh|bat) -username (käyttäjätunnus) -password (salasana) "+
						"-wsadmin_classpath (asennussijainti)/lib/authnsvcscriptmsg.jar -lang jython -f "+
						"(asennussijainti)/bin/restartAuthnSvc.py\n"+
						"\n"+
						"jossa:\n"+
						"\t(profiilin sijainti) on WebSphere-profiilin polku\n"+
						"\t(asennussijainti) on sijainti, johon suojauskomponentti on asennettu.\n"},

		{ unconfigureauthnsvchelp, (String)"\n"+
			"\n"+
			"unconfigureAuthnSvc.py\n"+
			"-----------------\n"+
			"Komentosarja, jonka avulla Authentication Service -sovelluksen authnsvc_ctges kokoonpano ja asennus poistetaan sovelluspalvelimesta.\n"+
			"\n"+
			"Muoto:\n"+
			"(profiilin sijainti)/bin/wsadmin.(sh|bat) -username (käyttäjätunnus) -password (salasana) "+
			"-wsadmin_classpath (asennussijainti)/lib/authnsvcscriptmsg.jar -lang jython -f "+
			"(asennussijainti)/bin/unconfigureAuthnSvc.py --help\n"+
			"\n"+
			"(profiilin sijainti)/bin/wsadmin.(sh|bat) -username (käyttäjätunnus) -password (salasana) "+
			"-wsadmin_classpath (asennussijainti)/lib/authnsvcscriptmsg.jar -lang jython -f "+
			"(asennussijainti)/bin/unconfigureAuthnSvc.py\n"+
			"\n"+
			"jossa:\n"+
			"\t(profiilin sijainti) on WebSphere-profiilin polku.\n"+
			"\t(asennussijainti) on sijainti, johon suojauskomponentti on asennettu.\n"},

		{ setauthnsvcroleall_help, (String)"\n"+
						"\n"+
						"setAuthnSvcRoleAll.py\n"+
						"---------------------\n"+
						"Komentosarja, jolla määritetään Authentication Service -sovelluksen TrustClientRole-rooli "+
						"ja myönnetään käyttöoikeus kaikille todennetuille käyttäjille.\n"+
						"\n"+
						"Muoto:\n"+
						"(profiilin sijainti)/bin/wsadmin.(sh|bat) -username (käyttäjätunnus) -password (salasana) "+
						"-wsadmin_classpath (asennussijainti)/lib/authnsvcscriptmsg.jar -lang jython -f "+ 
						"(asennussijainti)/bin/setAuthnSvcRoleAll.py --help\n"+
						"\n"+
						"(profiilin sijainti)/bin/wsadmin.(sh|bat) -username (käyttäjätunnus) -password (salasana) "+
						"-wsadmin_classpath (asennussijainti)/lib/authnsvcscriptmsg.jar -lang jython -f "+ 
						"(asennussijainti)/bin/setAuthnSvcRoleAll.py\n"+
						"\n"+
						"jossa:\n"+
						"\t(profiilin sijainti) on WebSphere-profiilin polku\n"+
						"\t(asennussijainti) on sijainti, johon suojauskomponentti on asennettu.\n"},

		{ updateauthnsvc_help, (String)"\n"+
						"\n"+
						"updateAuthnSvc.py\n"+
						"-----------------\n"+
						"Komentosarja, jolla Authentication Service -sovellus päivitetään uuden version asennuksen jälkeen.\n"+
						"Authentication Service -sovelluksen asennuksen on täytynyt suorittaa seuraavat asennusvaatimukset:\n"+
						"- com.ibm.security.ess.server_config.jar-tiedosto on päivitetty WebSphere-lisäosissa ja\n"+
						"- WebSphere OsgiCfgInit-komento on ajettu.\n"+
						"\n"+
						"Muoto:\n"+
						"(profiilin sijainti)/bin/wsadmin.(sh|bat) -username (käyttäjätunnus) -password (salasana) "+
						"-wsadmin_classpath (asennussijainti)/lib/authnsvcscriptmsg.jar -lang jython -f "+
						"(asennussijainti)/bin/updateAuthnSvc.py --help\n"+
						"\n"+
						"(profiilin sijainti)/bin/wsadmin.(sh|bat) -username (käyttäjätunnus) -password (salasana) "+
						"-wsadmin_classpath (asennussijainti)/lib/authnsvcscriptmsg.jar -lang jython -f "+
						"(asennussijainti)/bin/updateAuthnSvc.py (solmun nimi) (palvelimen nimi) (asennetun sovelluksen sijainti)\n"+
						"\n"+
						"jossa:\n"+
						"\t(profiilin sijainti) on WebSphere-profiilin polku\n"+
						"\t(asennussijainti) on sijainti, johon suojauskomponentti on asennettu\n"+
						"\t(solmun nimi) on WebSphere-solmun nimi\n"+
						"\t\t esimerkki: TIPNode tai Node01\n"+
						"\t(palvelimen nimi) WebSphere-palvelimen nimi\n"+
						"\t\t esimerkki: server1\n"+
						"\t(asennetun sovelluksen sijainti) on puretun \t\t\t\t authnsvc_ctges.ear-sovelluksen sijainti. Esimerkki:\n"+
						"\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n"+
						"\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n"},

		{ backupauthnsvcconfig_help, (String)"\n"+
						"\n"+
						"backupAuthnSvcConfig.py\n"+
						"-----------------------\n"+
						"Komentosarja, jolla Authentication Service -sovelluksen kokoonpano viedään tai tuodaan.\n"+
						"Tätä komentosarjaa voidaan käyttää kokoonpanon siirtoon Authentication Service -sovelluksen\n"+
						"ilmentymien välillä tai nykyisen ilmentymän kokoonpanon varmistuskopiointiin ja palautukseen.\n"+
						"\n"+
						"Aja backupAuthnSvcConfig.py aina käyttämällä wsadmin-komentoa, jonka ajat sen WebSphere-profiilin\n"+
						"bin-hakemistosta, josta haluat viedä tai johon haluat tuoda.\n"+
						"\n"+
						"Jos siirryt TIP 2.x -versiosta, voit käyttää tulostetta TIP:n\n"+
						"tipcli.(bat|sh)-tiedostosta Vie --includePlugins ESSServerExportPlugin-komento\n"+
						"tuonnin backupAuthnSvcConfig.py-zip-tiedostona sen jälkeen, kun olet\n"+
						"lopettanut uudemman Authentication Service -sovelluksen aloituskokoonpanon määrityksen.\n"+
						"\n"+
						"Muoto:\n"+
						"(profiilin sijainti)/bin/wsadmin.(sh|bat) -username (käyttäjätunnus) -password (salasana)\n"+
						"-wsadmin_classpath (asennussijainti)/lib/authnsvcscriptmsg.jar -lang jython -f\n"+
						"(asennussijainti)/bin/backupAuthnSvcConfig.py --help\n"+
						"\n"+
						"(profiilin sijainti)/bin/wsadmin.(sh|bat) -username (käyttäjätunnus) -password (salasana)\n"+
						"-wsadmin_classpath (asennussijainti)/lib/authnsvcscriptmsg.jar -lang jython\n"+
						"-f (asennussijainti)/bin/backupAuthnSvcConfig.py (tuo/vie) (kokoonpanon zip-tiedoston sijainti)\n"+
						"\n"+
						"Esimerkki:\n"+
						"wsadmin.bat -username adminid -password adminpw\n"+
						"-wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar\n"+
						"-lang jython -f c:/Progra~1/IBM/OSDP/bin/backupAuthnSvcConfig.py\n"+
						"import c:/Progra~1/IBM/OSDP/etc/AuthnSvcConfig_20120822.zip\n"+
						"\n"+
						"jossa:\n"+
						"\t(profiilin sijainti) on WebSphere-profiilin polku\n"+
						"\t(asennussijainti) on sijainti, johon suojauskomponentti on asennettu\n"+
						"\t(tuo/vie) määrittää tuodaanko vai viedäänkö tiedostosta\n"+
						"\t(kokoonpanon zip-tiedoston sijainti) on sen tiedoston täydellinen polku, joka säilyttää\n"+
						"\t\ttai tulee säilyttämään viedyn Authentication Service -sovelluksen kokoonpanon.\n"},

		{ successMessage, (String) "CTGES2240I Komento on päättynyt virheittä." },
		{ cannotLoadMessages, (String) "CTGES2241W Komentosarja ei voinut ladata sanomaluokkaa .jar-tiedostosta." },
		{ cannotResolveMessage, (String) "CTGES2242W  Komentosarja ei voinut noutaa sanomaa {0}." },
		{ configureauthnsvcalreadyconfigured, (String) "CTGES2243I configureAuthnSvc.py - Authentication Service -palvelu on jo määritetty." },
		{ configureauthnsvcalreadyinstalled, (String) "CTGES2244I configureAuthnSvc.py - Authentication Service authnsvc_ctges on jo asennettu." },
		{ configureauthnsvcnodenotfound, (String) "CTGES2245E configureAuthnSvc.py - Authentication Service authnsvc_ctges -sovelluksen asennus ei onnistu, koska AdminConfig.getid ei voi paikantaa solmua." },
		{ configureauthnsvcconfigFailed, (String) "CTGES2246E configureAuthnSvc.py - Authentication Service configureESS epäonnistui." },
		{ configureauthnsvcinstallFailed, (String) "CTGES2247E configureAuthnSvc.py - Authentication Service authnsvc_ctges.ear -asennus epäonnistui." },
		{ missingParameters, (String) "CTGES2248E Virhe: Komentosarjan kutsusta puuttuu parametreja." },
		{ configureessltpakeys_failed, (String) "CTGES2249E configureESSLTPAKeys.py - Authentication Service AdminTask configureESSLTPAKeys epäonnistui." },
		{ backupauthnsvcconfig_nozipfile, (String) "CTGES2250E backupAuthnSvcConfig.py - Kokoonpanoa ei voi tuoda, koska zip-tiedostoa ei ole." },
		{ backupauthnsvcconfig_zisexception, (String) "CTGES2251E backupAuthnSvcConfig.py - Kokoonpanon tuonti ei onnistunut, koska tuonnin zip-tiedoston avaus ZipInputStream-tiedostona ei onnistunut." },
		{ backupauthnsvcconfig_unzipexception, (String) "CTGES2252E backupAuthnSvcConfig.py - Authentication Service -sovelluksen kokoonpanon tuonti ei onnistunut, koska syöttötiedoston purkamisessa on ilmennyt poikkeus." },
		{ backupauthnsvcconfig_expfileexists, (String) "CTGES2253E backupAuthnSvcConfig.py - Authentication Service -sovelluksen kokoonpanon vienti epäonnistui, koska määritetty tiedosto on jo olemassa." },
		{ backupauthnsvcconfig_expfilecreatefail, (String) "CTGES2254E backupAuthnSvcConfig.py - Authentication Service -sovelluksen kokoonpanon vienti ei onnistunut, koska määritetyn tiedoston luonti ei onnistunut." },
		{ backupauthnsvcconfig_expfilecreateexception, (String) "CTGES2255E backupAuthnSvcConfig.py - Authentication Service -sovelluksen kokoonpanon vienti ei onnistunut, koska määritetyn tiedoston luonti ei onnistunut poikkeuksen vuoksi." },
		{ backupauthnsvcconfig_zosexception, (String) "CTGES2256E backupAuthnSvcConfig.py - Kokoonpanon vienti ei onnistu, koska viennin zip-tiedoston avaus ZipOutputStreamm-tiedostona ei onnistunut." },
		{ backupauthnsvcconfig_zipexception, (String) "CTGES2257E backupAuthnSvcConfig.py - Authentication Service -sovelluksen kokoonpanon vienti ei onnistunut, koska pakatun tiedon tallennuksessa vientitiedostoon on ilmennyt virhe." },
		{ backupauthnsvcconfig_noauthnsvcconfig, (String) "CTGES2258E backupAuthnSvcConfig.py - Epäonnistui, koska Authentication Service -sovelluksen kokoonpanoa ei ole määritetty." },
		{ restartauthnsvc_getCellExcept, (String) "CTGES2259E Authentication Service authnsvc_ctges aloitus ei onnistu AdminControl.getCell-poikkeuksen vuoksi." },
		{ restartauthnsvc_failed, (String) "CTGES2260E Authentication Service authnsvc_ctges -sovellusta ei voi aloittaa uudelleen." },
		{ exceptionInfo, (String) "CTGES2261I  Komentosarja kohtasi poikkeuksen: {0}." },
	
	};
}
