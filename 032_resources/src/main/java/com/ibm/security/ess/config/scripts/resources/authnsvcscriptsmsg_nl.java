/*
 * Supplies Dutch help texts and status messages for a set of wsadmin Jython administration scripts
 * through the standard ResourceBundle mechanism. The class extends ListResourceBundle, so callers
 * read entries with the inherited getString or getObject methods, and those methods draw their
 * key-value pairs from getContents. Public string constants name each key, so Java callers can
 * refer to entries without retyping the literals. The contents table holds the actual texts. Every
 * field is static final and is set when the class initializes.
 */
package com.ibm.security.ess.config.scripts.resources;

import java.util.ListResourceBundle;

/**
 * The _nl suffix follows the ResourceBundle naming scheme, so ResourceBundle.getBundle with the
 * base name authnsvcscriptsmsg and a Dutch locale resolves to this class. When a key is not found
 * here, getObject asks the parent bundle, if one was linked. If no bundle in the chain has the
 * key, it throws MissingResourceException.
 */
public class authnsvcscriptsmsg_nl extends ListResourceBundle
{
   /**
    * Holds the fully qualified name of this class as a plain string that matches the package and
    * class declarations above. Nothing ties the two together, so a rename or move of the class
    * must update this value by hand.
    */
   public static final String CLASS_NAME = "com.ibm.security.ess.config.scripts.resources.authnsvcscriptsmsg_nl";
   /**
    * Notice text kept as a compile-time constant. It is not one of the keys in the contents table,
    * so getString cannot return it.
    */
   public static final String COPYRIGHT  = "Gelicentieerd materiaal - Eigendom van IBM TIVO-CAR (c) Copyright International Business Machines Corp. 2012 Alle rechten voorbehouden. Beperkte rechten voor gebruikers in Amerikaanse overheidsdienst - Gebruik, vermenigvuldiging en openbaarmaking worden beperkt door het GSA ADP Schedule Contract met IBM Corp.";

   /**
    * Each constant below has a value identical to its own name and to one key in the contents
    * table; for example, configureauthnsvc_help selects the first help row. The table spells its
    * keys as separate literals rather than using these constants. If a constant's value is changed
    * without editing the matching literal, lookups through that constant throw
    * MissingResourceException unless a parent bundle still has the old key.
    */
   public static final String configureauthnsvc_help = "configureauthnsvc_help";
   public static final String configureessltpakeys_help = "configureessltpakeys_help";
   public static final String restartauthnsvc_help = "restartauthnsvc_help";
   /**
    * Spelled without the _help suffix that the other help keys carry. The table key uses the same
    * spelling, unconfigureauthnsvchelp, and lookups must use that exact form because keys are
    * compared as exact strings.
    */
   public static final String unconfigureauthnsvchelp = "unconfigureauthnsvchelp";
   public static final String setauthnsvcroleall_help = "setauthnsvcroleall_help";
   public static final String updateauthnsvc_help = "updateauthnsvc_help";
   public static final String backupauthnsvcconfig_help = "backupauthnsvcconfig_help";
   /**
    * From here to exceptionInfo the keys name one-line status messages. Each text starts with a
    * CTGES identifier, numbered in the same order as these declarations: successMessage gets 2240,
    * cannotLoadMessages 2241, and so on, one number per key, up to exceptionInfo at 2261. That
    * makes 22 message keys in all.
    */
   public static final String successMessage = "successMessage";
   public static final String cannotLoadMessages = "cannotLoadMessages";
   /**
    * The text for this key contains a {0} slot. MessageFormat.format(text, "X") replaces it and
    * yields "... het bericht X niet ophalen.", while getString alone returns the text with the
    * braces still in place. MessageFormat treats a single quote as a quoting character, so an
    * apostrophe added to this text would need to be doubled.
    */
   public static final String cannotResolveMessage = "cannotResolveMessage";
   /**
    * The four configureauthnsvc keys here have texts that name configureAuthnSvc.py. The
    * configureessltpakeys_failed text names configureESSLTPAKeys.py, and every
    * backupauthnsvcconfig_ text names backupAuthnSvcConfig.py. For these groups the key prefix
    * shows which script's messages a key belongs to.
    */
   public static final String configureauthnsvcalreadyconfigured = "configureauthnsvcalreadyconfigured";
   public static final String configureauthnsvcalreadyinstalled = "configureauthnsvcalreadyinstalled";
   public static final String configureauthnsvcnodenotfound = "configureauthnsvcnodenotfound";
   public static final String configureauthnsvcconfigFailed = "configureauthnsvcconfigFailed";
   public static final String configureauthnsvcinstallFailed = "configureauthnsvcinstallFailed";
   public static final String missingParameters = "missingParameters";
   public static final String configureessltpakeys_failed = "configureessltpakeys_failed";
   public static final String backupauthnsvcconfig_nozipfile = "backupauthnsvcconfig_nozipfile";
   public static final String backupauthnsvcconfig_zisexception = "backupauthnsvcconfig_zisexception";
   public static final String backupauthnsvcconfig_unzipexception = "backupauthnsvcconfig_unzipexception";
   public static final String backupauthnsvcconfig_expfileexists = "backupauthnsvcconfig_expfileexists";
   public static final String backupauthnsvcconfig_expfilecreatefail = "backupauthnsvcconfig_expfilecreatefail";
   public static final String backupauthnsvcconfig_expfilecreateexception = "backupauthnsvcconfig_expfilecreateexception";
   public static final String backupauthnsvcconfig_zosexception = "backupauthnsvcconfig_zosexception";
   public static final String backupauthnsvcconfig_zipexception = "backupauthnsvcconfig_zipexception";
   public static final String backupauthnsvcconfig_noauthnsvcconfig = "backupauthnsvcconfig_noauthnsvcconfig";
   public static final String restartauthnsvc_getCellExcept = "restartauthnsvc_getCellExcept";
   public static final String restartauthnsvc_failed = "restartauthnsvc_failed";
   /**
    * Like cannotResolveMessage, this text has one {0} slot, placed after the colon near the end.
    * Callers pass a single argument to MessageFormat to fill it, and the same rule about single
    * quotes applies.
    */
   public static final String exceptionInfo = "exceptionInfo";

   /**
    * getContents is the only method ListResourceBundle requires a subclass to supply. The
    * superclass calls it the first time a key is looked up and copies the rows into its own map,
    * so later lookups do not call it again. Because rows are stored in order, a repeated key keeps
    * the value of its last row. A null key or value makes that first load throw
    * NullPointerException.
    */
   @Override
   public Object[][] getContents()
   {
      // Returns the static array itself rather than building a new one, so each call yields the
      // same array object.
      return contents;
   }

   private static final Object[][] contents =
   {
      {"configureauthnsvc_help",
"\n\n" +
"configureAuthnSvc.py\n" +
"---------------\n" +
"Een script voor het configureren van de verificatieservice na de installatie.\n" +
"Bij installatie van de verificatieservice moeten de volgende voorvereiste acties zijn uitgevoerd:\n" +
"- com.ibm.security.ess.server_config.jar ge\u00efnstalleerd in WebSphere-plugins, en\n" +
"- de opdracht WebSphere OsgiCfgInit uitgevoerd.\n\n" +
"Indeling:\n" +
"(profiellocatie)/bin/wsadmin.(sh|bat) -username (gebruikersnaam) -password (wachtwoord) -wsadmin_classpath (installatielocatie)/lib/authnsvcscriptmsg.jar -lang jython -f (installatielocatie)/bin/configureAuthnSvc.py --help\n\n" +
"(profiellocatie)/bin/wsadmin.(sh|bat) -username (gebruikersnaam) -password (wachtwoord) -wsadmin_classpath (installatielocatie)/lib/authnsvcscriptmsg.jar -lang jython -f (installatielocatie)/bin/configureAuthnSvc.py (knooppuntnaam) (servernaam) (IBMESSAuthnSvc.ear locatie)\n\n" +
"Voorbeeld:\n" +
"wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureAuthnSvc.py Node01 server1 c:/Progra~1/IBM/OSDP/InstallableApps/IBMESSAuthnSvc.ear\n\n" +
"waarbij:\n" +
"\t(profiellocatie) is het pad naar het WebSphere-profiel\n" +
"\t(installatielocatie) is de plaats waar de Security-component ge\u00efnstalleerd is\n" +
"\t(knooppuntnaam) is de naam van het WebSphere-knooppunt\n" +
"\t\t bijvoorbeeld: TIPNode of Node01\n" +
"\t(servernaam) is de naam van de WebSphere-server\n" +
"\t\t bijvoorbeeld: server1\n" +
"\t(IBMESSAuthnSvc.ear locatie) is het volledige bestandspad naar het bestand IBMESSAuthnSvc.ear. Bijvoorbeeld:\n" +
"\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n" +
"\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n"},

      {"configureessltpakeys_help",
"\n\n" +
"configureESSLTPAKeys.py\n" +
"-----------------------\n" +
"Een script voor het configureren van de LTPA-sleutels van de verificatieservice na de installatie.\n\n" +
"Indeling:\n" +
"(profiellocatie)/bin/wsadmin.(sh|bat) -username (gebruikersnaam) -password (wachtwoord) -wsadmin_classpath (installatielocatie)/lib/authnsvcscriptmsg.jar -lang jython -f (installatielocatie)/bin/configureESSLTPAKeys.py --help\n\n" +
"(profiellocatie)/bin/wsadmin.(sh|bat) -username (gebruikersnaam) -password (wachtwoord) -wsadmin_classpath (installatielocatie)/lib/authnsvcscriptmsg.jar -lang jython -f (installatielocatie)/bin/configureESSLTPAKeys.py (padnaam sleutelbestand) (wachtwoord sleutelbestand)\n\n" +
"Voorbeeld:\n" +
"wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureESSLTPAKeys.py c:/tmp/tmpltpakeys tmppassword\n\n" +
"waarbij:\n" +
"\t(profiellocatie) is het pad naar het WebSphere-profiel.\n" +
"\t(installatielocatie) is de plaats waar de Security-component ge\u00efnstalleerd is\n" +
"\t(padnaam sleutelbestand) is de volledige bestandspadnaam voor het opslaan van de LTPA-sleutels.\n" +
"\t\tNa de bewerking kan dit bestand worden gebruikt voor het doorgeven van de \t\tLTPA-sleutels naar andere WebSphere-servers, indien gewenst.\n" +
"\t\t bijvoorbeeld: (installatielocatie)/temp/ltpakeys.txt\n" +
"\t(wachtwoord sleutelbestand) is het wachtwoord voor het versleutelen van de LTPA-sleutels.\n"},

      {"restartauthnsvc_help",
"\n\n" +
"restartAuthnSvc.py\n" +
"------------------\n" +
"Een script voor het opnieuw starten van de verificatieservice na wijzigingen in de configuratie.\n\n" +
"Format:\n" +
"(profiellocatie)/bin/wsadmin.(sh|bat) -username (gebruikersnaam) -password (wachtwoord) -wsadmin_classpath (installatielocatie)/lib/authnsvcscriptmsg.jar -lang jython -f (installatielocatie)/bin/restartAuthnSvc.py --help\n\n" +
"(profiellocatie)/bin/wsadmin.(sh|bat) -username (gebruikersnaam) -password (wachtwoord) -wsadmin_classpath (installatielocatie)/lib/authnsvcscriptmsg.jar -lang jython -f (installatielocatie)/bin/restartAuthnSvc.py\n\n" +
"waarbij:\n" +
"\t(profiellocatie) is het pad naar het WebSphere-profiel.\n" +
"\t(installatielocatie) is de plaats waar de Security-component ge\u00efnstalleerd is\n"},

      {"unconfigureauthnsvchelp",
"\n\n" +
"unconfigureAuthnSvc.py\n" +
"-----------------\n" +
"Een script voor het deconfigureren en verwijderen van de verificatieservice authnsvc_ctges van de toepassingenserver.\n\n" +
"Format:\n" +
"(profiellocatie)/bin/wsadmin.(sh|bat) -username (gebruikersnaam) -password (wachtwoord) -wsadmin_classpath (installatielocatie)/lib/authnsvcscriptmsg.jar -lang jython -f (installatielocatie)/bin/unconfigureAuthnSvc.py --help\n\n" +
"(profiellocatie)/bin/wsadmin.(sh|bat) -username (gebruikersnaam) -password (wachtwoord) -wsadmin_classpath (installatielocatie)/lib/authnsvcscriptmsg.jar -lang jython -f (installatielocatie)/bin/unconfigureAuthnSvc.py\n\n" +
"waarbij:\n" +
"\t(profiellocatie) is het pad naar het WebSphere-profiel.\n" +
"\t(installatielocatie) is de plaats waar de Security-component ge\u00efnstalleerd is\n"},

      {"setauthnsvcroleall_help",
"\n\n" +
"setAuthnSvcRoleAll.py\n" +
"---------------------\n" +
"Een script voor het instellen van de TrustClientRole van de verificatieservice voor het verlenen van toegang aan alle geverifieerde gebruikers.\n\n" +
"Format:\n" +
"(profiellocatie)/bin/wsadmin.(sh|bat) -username (gebruikersnaam) -password (wachtwoord) -wsadmin_classpath (installatielocatie)/lib/authnsvcscriptmsg.jar -lang jython -f (installatielocatie)/bin/setAuthnSvcRoleAll.py --help\n\n" +
"(profiellocatie)/bin/wsadmin.(sh|bat) -username (gebruikersnaam) -password (wachtwoord) -wsadmin_classpath (installatielocatie)/lib/authnsvcscriptmsg.jar -lang jython -f (installatielocatie)/bin/setAuthnSvcRoleAll.py\n\n" +
"waarbij:\n" +
"\t(profiellocatie) is het pad naar het WebSphere-profiel.\n" +
"\t(installatielocatie) is de plaats waar de Security-component ge\u00efnstalleerd is\n"},

      {"updateauthnsvc_help",
"\n\n" +
"updateAuthnSvc.py\n" +
"-----------------\n" +
"Een script voor he bijwerken van de verificatieservice na de installatie van een nieuwe versie.\n" +
"Bij installatie van de verificatieservice moeten de volgende voorvereiste acties zijn uitgevoerd:\n" +
"- com.ibm.security.ess.server_config.jar bijgewerkt in WebSphere-plugins, en\n" +
"- de opdracht WebSphere OsgiCfgInit uitgevoerd.\n\n" +
"Format:\n" +
"(profiellocatie)/bin/wsadmin.(sh|bat) -username (gebruikersnaam) -password (wachtwoord) -wsadmin_classpath (installatielocatie)/lib/authnsvcscriptmsg.jar -lang jython -f (installatielocatie)/bin/updateAuthnSvc.py --help\n\n" +
"(profiellocatie)/bin/wsadmin.(sh|bat) -username (gebruikersnaam) -password (wachtwoord) -wsadmin_classpath (installatielocatie)/lib/authnsvcscriptmsg.jar -lang jython -f (installatielocatie)/bin/updateAuthnSvc.py (knooppuntnaam) (servernaam) (locatie ge\u00efnstalleerde toepassing)\n\n" +
"waarbij:\n" +
"\t(profiellocatie) is het pad naar het WebSphere-profiel\n" +
"\t(installatielocatie) is de plaats waar de Security-component ge\u00efnstalleerd is\n" +
"\t(knooppuntnaam) is de naam van het WebSphere-knooppunt\n" +
"\t\t bijvoorbeeld: TIPNode of Node01\n" +
"\t(servernaam) is de naam van de WebSphere-server\n" +
"\t\t bijvoorbeeld: server1\n" +
"\t(locatie ge\u00efnstalleerde toepassing) is de locatie van de uitgepakte \t\t\t\t authnsvc_ctges.ear-toepassing. Bijvoorbeeld:\n" +
"\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n" +
"\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n"},

      {"backupauthnsvcconfig_help",
"\n\n" +
"backupAuthnSvcConfig.py\n" +
"-----------------------\n" +
"Een script voor het exporteren of importeren van de configuratie van de verificatieservice.\n" +
"Dit script kan worden gebruikt voor de migratie van een configuratie tussen instances\n" +
"van een verificatieservice, of voor backup/herstel van de configuratie voor de huidige instance.\n\n" +
"Voer altijd eerst backupAuthnSvcConfig.py uit met de wsadmin-opdracht vanuit de\n" +
"bin-directory van het WebSphere-profiel waaruit u exporteert of waarnaar u importeert.\n\n" +
"Als u migreert vanuit TIP 2.x, kunt u de uitvoer van de TIP-opdracht\n" +
"tipcli.(bat|sh) Export --includePlugins ESSServerExportPlugin\n" +
"gebruiken als te importeren backupAuthnSvcConfig.py-zipbestand nadat u gereed bent\n" +
"met de initi\u00eble configuratie van de nieuwere verificatieservice.\n\n" +
"Format:\n" +
"(profiellocatie)/bin/wsadmin.(sh|bat) -username (gebruikersnaam) -password (wachtwoord)\n" +
"-wsadmin_classpath (installatielocatie)/lib/authnsvcscriptmsg.jar -lang jython -f\n" +
"(installatielocatie)/bin/backupAuthnSvcConfig.py --help\n\n" +
"(profiellocatie)/bin/wsadmin.(sh|bat) -username (gebruikersnaam) -password (wachtwoord)\n" +
"-wsadmin_classpath (installatielocatie)/lib/authnsvcscriptmsg.jar -lang jython\n" +
"-f (installatielocatie)/bin/backupAuthnSvcConfig.py (import/export) (locatie config zipbestand)\n\n" +
"Voorbeeld:\n" +
"wsadmin.bat -username adminid -password adminpw\n" +
"-wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar\n" +
"-lang jython -f c:/Progra~1/IBM/OSDP/bin/backupAuthnSvcConfig.py\n" +
"import c:/Progra~1/IBM/OSDP/etc/AuthnSvcConfig_20120822.zip\n\n" +
"waarbij:\n" +
"\t(profiellocatie) is het pad naar het WebSphere-profiel\n" +
"\t(installatielocatie) is de plaats waar de Security-component ge\u00efnstalleerd is\n" +
"\t(import/export) geeft aan of er ge\u00efmporteerd of ge\u00ebxporteerd wordt met het bestand\n" +
"\t(locatie config zipbestand) is het volledige bestandspad naar een bestand dat de\n" +
"\t\tge\u00ebxporteerde configuratie van de verificatieservice bevat.\n"},

      {"successMessage", "CTGES2240I De opdracht is voltooid."},
      {"cannotLoadMessages", "CTGES2241W Het script kan de berichtklasse niet uit het JAR-bestand laden."},
      {"cannotResolveMessage", "CTGES2242W  Het script kan het bericht {0} niet ophalen."},
      {"configureauthnsvcalreadyconfigured", "CTGES2243I configureAuthnSvc.py - De verificatieservice is al geconfigureerd."},
      {"configureauthnsvcalreadyinstalled", "CTGES2244I configureAuthnSvc.py - De verificatieservice authnsvc_ctges is al ge\u00efnstalleerd."},
      {"configureauthnsvcnodenotfound", "CTGES2245E configureAuthnSvc.py - authnsvc_ctges van de verificatieservice kan niet worden ge\u00efnstalleerd omdat AdminConfig.getid het knooppunt niet kan vinden."},
      {"configureauthnsvcconfigFailed", "CTGES2246E configureAuthnSvc.py - configureESS van de verificatieservice is mislukt."},
      {"configureauthnsvcinstallFailed", "CTGES2247E configureAuthnSvc.py - Installatie van authnsvc_ctges.ear van de verificatieservice is mislukt."},
      {"missingParameters", "CTGES2248E Fout: Ontbrekende parameters bij het aanroepen van het script."},
      {"configureessltpakeys_failed", "CTGES2249E configureESSLTPAKeys.py - AdminTask configureESSLTPAKeys van de verificatieservice is mislukt."},
      {"backupauthnsvcconfig_nozipfile", "CTGES2250E backupAuthnSvcConfig.py - De configuratie kan niet worden ge\u00efmporteerd omdat het ZIP-bestand niet bestaat."},
      {"backupauthnsvcconfig_zisexception", "CTGES2251E backupAuthnSvcConfig.py - De configuratie kan niet worden ge\u00efmporteerd omdat het ZIP-bestand niet als ZipInputStream kan worden geopend."},
      {"backupauthnsvcconfig_unzipexception", "CTGES2252E backupAuthnSvcConfig.py - De configuratie van de verificatieservice kan niet worden ge\u00efmporteerd tengevolge van een uitzondering bij het uitpakken van het invoerbestand."},
      {"backupauthnsvcconfig_expfileexists", "CTGES2253E backupAuthnSvcConfig.py - De configuratie van de verificatieservice kan niet worden ge\u00ebxporteerd omdat het opgegeven bestand al bestaat."},
      {"backupauthnsvcconfig_expfilecreatefail", "CTGES2254E backupAuthnSvcConfig.py - De configuratie van de verificatieservice kan niet worden ge\u00ebxporteerd omdat het opgegeven bestand niet kan worden gemaakt."},
      {"backupauthnsvcconfig_expfilecreateexception", "CTGES2255E backupAuthnSvcConfig.py - De configuratie van de verificatieservice kan niet worden ge\u00ebxporteerd omdat het opgegeven bestand niet kan worden gemaakt. Dit is het gevolg van een uitzondering."},
      {"backupauthnsvcconfig_zosexception", "CTGES2256E backupAuthnSvcConfig.py - De configuratie kan niet worden ge\u00ebxporteerd omdat het uitgevoerde ZIP-bestand niet als ZipOutputStream kan worden geopend."},
      {"backupauthnsvcconfig_zipexception", "CTGES2257E backupAuthnSvcConfig.py - De configuratie van de verificatieservice kan niet worden ge\u00ebxporteerd tengevolge van een uitzondering bij het opslaan van gezipte gegevens in het uitvoerbestand."},
      {"backupauthnsvcconfig_noauthnsvcconfig", "CTGES2258E backupAuthnSvcConfig.py - Mislukt omdat de configuratie van de verificatieservice niet bestaat."},
      {"restartauthnsvc_getCellExcept", "CTGES2259E authnsvc_ctges van de verificatieservice kan niet worden gestart door een uitzondering in AdminControl.getCell."},
      {"restartauthnsvc_failed", "CTGES2260E De toepassing authnsvc_ctges van de verificatieservice kan niet opnieuw gestart worden."},
      {"exceptionInfo", "CTGES2261I  Het script is op een uitzondering gestuit: {0}."}
   };
}
