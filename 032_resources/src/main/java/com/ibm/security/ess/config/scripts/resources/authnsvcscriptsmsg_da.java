/*
 * Supplies Danish help texts and status messages for a set of administration scripts through the
 * standard ResourceBundle mechanism. Public string constants act as lookup keys, and the private
 * CONTENTS table pairs each of them with its localized text. ListResourceBundle calls getContents
 * to build its key lookup, after which getString with one of the constants returns the matching
 * text. The _da suffix on the class name lets ResourceBundle.getBundle choose this class when a
 * Danish locale is requested for the base name ending in authnsvcscriptsmsg.
 */
package com.ibm.security.ess.config.scripts.resources;

import java.util.ListResourceBundle;

/**
 * Only getContents is overridden; key lookup, caching and fallback to a parent bundle resolved by
 * getBundle come from ListResourceBundle, so the class holds no other logic.
 */
public class authnsvcscriptsmsg_da extends ListResourceBundle {

   /* The fully qualified class name */
   public static final String CLASS_NAME = "com.ibm.security.ess.config.scripts.resources.authnsvcscriptsmsg_da";

   /**
    * Not listed in CONTENTS, so no getString call can return this text; it is reachable only as a
    * static field.
    */
   public static final String COPYRIGHT = "Licenseret materiale - tilhører IBM TIVO-CAR (c) Copyright International " +
      "Business Machines Corp. 2012 All rights reserved. U.S. Government Users Restricted Rights - Use, duplication " +
      "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

   /**
    * Each key constant holds exactly its own identifier as its value, e.g. configureauthnsvc_help
    * is the string "configureauthnsvc_help", so a caller can pass either the constant or the
    * literal and get the same entry. Because CONTENTS refers to these constants rather than
    * literals, changing a value keeps the table consistent but breaks any caller that passes the
    * old literal text; a key with no row makes getString throw MissingResourceException.
    */
   public static final String configureauthnsvc_help = "configureauthnsvc_help";

   /**
    * Its help text describes two arguments, a key file path and a key file password, and like the
    * other help texts it has no {n} placeholder, so it prints without formatting.
    */
   public static final String configureessltpakeys_help = "configureessltpakeys_help";

   /**
    * The restart help text lists no positional arguments besides --help, matching the usage line
    * it shows.
    */
   public static final String restartauthnsvc_help = "restartauthnsvc_help";

   /**
    * Unlike the other help keys this one has no underscore before help; callers must use the exact
    * value unconfigureauthnsvchelp.
    */
   public static final String unconfigureauthnsvchelp = "unconfigureauthnsvchelp";

   /**
    * The text for this key describes setting TrustClientRole so all authenticated users get
    * access; the script takes no positional arguments.
    */
   public static final String setauthnsvcroleall_help = "setauthnsvcroleall_help";

   public static final String updateauthnsvc_help = "updateauthnsvc_help";

   /**
    * Key for the export/import script's help; the backupauthnsvcconfig_ keys further down name
    * that script's individual failure messages.
    */
   public static final String backupauthnsvcconfig_help = "backupauthnsvcconfig_help";

   /**
    * Key for the single completion message; its text takes no argument, so the getString result
    * can be shown as is.
    */
   public static final String successMessage = "successMessage";

   /**
    * Its text reports that the message class could not be loaded from the jar, yet it can only be
    * looked up once this bundle itself has loaded.
    */
   public static final String cannotLoadMessages = "cannotLoadMessages";

   /**
    * Its text carries a {0} placeholder that the bundle returns unformatted; the caller has to
    * substitute the unresolved key, for example MessageFormat.format(text, "x") turns {0} into x.
    * Under MessageFormat any apostrophe added to such a text must be doubled, or it opens a quoted
    * section and the placeholder stays literal.
    */
   public static final String cannotResolveMessage = "cannotResolveMessage";

   /**
    * Keys prefixed configureauthnsvc name outcomes of the configure script; their texts already
    * repeat the script name after the message code, so the caller need not add it.
    */
   public static final String configureauthnsvcalreadyconfigured = "configureauthnsvcalreadyconfigured";

   public static final String configureauthnsvcalreadyinstalled = "configureauthnsvcalreadyinstalled";

   public static final String configureauthnsvcnodenotfound = "configureauthnsvcnodenotfound";

   public static final String configureauthnsvcconfigFailed = "configureauthnsvcconfigFailed";

   public static final String configureauthnsvcinstallFailed = "configureauthnsvcinstallFailed";

   /**
    * Shared by any script that is called with too few arguments; its text names no script.
    */
   public static final String missingParameters = "missingParameters";

   /**
    * Failure text for the LTPA key script; it names the AdminTask command configureESSLTPAKeys
    * after the script name.
    */
   public static final String configureessltpakeys_failed = "configureessltpakeys_failed";
   
   /**
    * Keys from here to backupauthnsvcconfig_noauthnsvcconfig cover the backup script: nozipfile,
    * zisexception and unzipexception texts describe import failures, the expfile, zosexception and
    * zipexception ones export failures, and noauthnsvcconfig covers both directions.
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
    * Restart failures; unlike the configure and backup texts, these do not begin with a script
    * name, and getCellExcept's text names AdminControl.getCell as the failing call.
    */
   public static final String restartauthnsvc_getCellExcept = "restartauthnsvc_getCellExcept";

   public static final String restartauthnsvc_failed = "restartauthnsvc_failed";

   /**
    * Second key whose text has a {0} placeholder, here filled with the exception description; the
    * same formatting rule as for cannotResolveMessage applies.
    */
   public static final String exceptionInfo = "exceptionInfo";

   /**
    * Each row is a {key, value} pair; ListResourceBundle reads the first element as a String key
    * and the second as the value, and a null in either position makes building the lookup fail
    * with NullPointerException. If two rows share a key, the later row replaces the earlier one.
    * Help values start with two newlines and indent with tabs so they print as a separate block;
    * markers like (profilplacering) are literal text, not format arguments. Status values begin
    * with codes CTGES2240 through CTGES2261, increasing in row order, and that code is part of the
    * returned string.
    */
   static final private Object[][] CONTENTS = {

      {configureauthnsvc_help, "" +
"\n\nconfigureAuthnSvc.py\n" +
"---------------\n" +
"Et script til konfiguration af valideringsserviceprogrammet efter installation.\n" +
"Under installationen af valideringsserviceprogrammet skal følgende forudsætningshandlinger være udført:\n" +
"- installation af com.ibm.security.ess.server_config.jar i WebSphere-plugins, og\n" +
"- udførelse af kommandoen OsgiCfgInit i WebSphere.\n" +
"\n" +
"Format:\n" +
"(profilplacering)/bin/wsadmin.(sh|bat) -username (brugernavn) -password (kodeord) -wsadmin_classpath (installationsplacering)/lib/authnsvcscriptmsg.jar -lang jython -f (installationsplacering)/bin/configureAuthnSvc.py --help\n" +
"\n" +
"(profilplacering)/bin/wsadmin.(sh|bat) -username (brugernavn) -password (kodeord) -wsadmin_classpath (installationsplacering)/lib/authnsvcscriptmsg.jar -lang jython -f (installationsplacering)/bin/configureAuthnSvc.py (nodenavn) (servernavn) (IBMESSAuthnSvc.ear-placering)\n" +
"\n" +
"Eksempel:\n" +
"wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureAuthnSvc.py Node01 server1 c:/Progra~1/IBM/OSDP/InstallableApps/IBMESSAuthnSvc.ear\n" +
"\n" +
"hvor:\n" +
"\t(profilplacering) er stien til WebSphere-profilen\n" +
"\t(installationsplacering) er det sted, hvor Security- komponenten er installeret\n" +
"\t(nodenavn) er navnet på WebSphere-noden\n" +
"\t\t Eksempel: TIPNode eller Node01\n" +
"\t(servernavn) er navnet på WebSphere-serveren\n" +
"\t\t Eksempel: server1\n" +
"\t(IBMESSAuthnSvc.ear-placering) er den fuldstændige filsti til filen IBMESSAuthnSvc.ear. Eksempel:\n" +
"\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n" +
"\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n"
},

      {configureessltpakeys_help, "" +
"\n\nconfigureESSLTPAKeys.py\n" +
"-----------------------\n" +
"Et script til konfiguration af valideringsserviceprogrammets LTPA-nøgler efter installation.\n" +
"\n" +
"Format:\n" +
"(profilplacering)/bin/wsadmin.(sh|bat) -username (brugernavn) -password (kodeord) -wsadmin_classpath (installationsplacering)/lib/authnsvcscriptmsg.jar -lang jython -f (installationsplacering)/bin/configureESSLTPAKeys.py --help\n" +
"\n" +
"(profilplacering)/bin/wsadmin.(sh|bat) -username (brugernavn) -password (kodeord) -wsadmin_classpath (installationsplacering)/lib/authnsvcscriptmsg.jar -lang jython -f (installationsplacering)/bin/configureESSLTPAKeys.py (stinavn til nøglefil) (kodeord til nøglefil)\n" +
"\n" +
"Eksempel:\n" +
"wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureESSLTPAKeys.py c:/tmp/tmpltpakeys tmppassword\n" +
"\n" +
"hvor:\n" +
"\t(profilplacering) er stien til WebSphere-profilen.\n" +
"\t(installationsplacering) er det sted, hvor Security-komponenten er installeret\n" +
"\t(stinavn til nøglefil) er den fuldstændinge filsti, hvor LTPA-nøglerne skal lagres.\n" +
"\t\tEfter udførelse af handlingen er det muligt at bruge denne fil til spredning af \t\ttLTPA-nøglerne til andre WebSphere-servere.\n" +
"\t\t Eksempel: (installationsplacering)/temp/ltpakeys.txt\n" +
"\t(kodeord til nøglefil) er kodeordet til kryptering af LTPA-nøglerne.\n"
},

      {restartauthnsvc_help, "" +
"\n\nrestartAuthnSvc.py\n" +
"------------------\n" +
"Et script til genstart af valideringsserviceprogrammet efter konfigurationsændringer.\n" +
"\n" +
"Format:\n" +
"(profilplacering)/bin/wsadmin.(sh|bat) -username (brugernavn) -password (kodeord) -wsadmin_classpath (installationsplacering)/lib/authnsvcscriptmsg.jar -lang jython -f (installationsplacering)/bin/restartAuthnSvc.py --help\n" +
"\n" +
"(profilplacering)/bin/wsadmin.(sh|bat) -username (brugernavn) -password (kodeord) -wsadmin_classpath (installationsplacering)/lib/authnsvcscriptmsg.jar -lang jython -f (installationsplacering)/bin/restartAuthnSvc.py\n" +
"\n" +
"hvor:\n" +
"\t(profilplacering) er stien til WebSphere-profilen.\n" +
"\t(installationsplacering) er det sted, hvor Security-komponenten er installeret\n"
},

      {unconfigureauthnsvchelp, "" +
"\n\nunconfigureAuthnSvc.py\n" +
"-----------------\n" +
"Et script til ophævelse af konfigurationen og fjernelse af valideringsserviceprogrammet authnsvc_ctges fra applikationsserveren.\n" +
"\n" +
"Format:\n" +
"(profilplacering)/bin/wsadmin.(sh|bat) -username (brugernavn) -password (kodeord) -wsadmin_classpath (installationsplacering)/lib/authnsvcscriptmsg.jar -lang jython -f (installationsplacering)/bin/unconfigureAuthnSvc.py --help\n" +
"\n" +
"(profilplacering)/bin/wsadmin.(sh|bat) -username (brugernavn) -password (kodeord) -wsadmin_classpath (installationsplacering)/lib/authnsvcscriptmsg.jar -lang jython -f (installationsplacering)/bin/unconfigureAuthnSvc.py\n" +
"\n" +
"hvor:\n" +
"\t(profilplacering) er stien til WebSphere-profilen.\n" +
"\t(installationsplacering) er det sted, hvor Security-komponenten er installeret\n"
},

      {setauthnsvcroleall_help, "" +
"\n\nsetAuthnSvcRoleAll.py\n" +
"---------------------\n" +
"Et script til indstilling af TrustClientRole i valideringsserviceprogrammet for at tillade adgang for alle validerede brugere.\n" +
"\n" +
"Format:\n" +
"(profilplacering)/bin/wsadmin.(sh|bat) -username (brugernavn) -password (kodeord) -wsadmin_classpath (installationsplacering)/lib/authnsvcscriptmsg.jar -lang jython -f (installationsplacering)/bin/setAuthnSvcRoleAll.py --help\n" +
"\n" +
"(profilplacering)/bin/wsadmin.(sh|bat) -username (brugernavn) -password (kodeord) -wsadmin_classpath (installationsplacering)/lib/authnsvcscriptmsg.jar -lang jython -f (installationsplacering)/bin/setAuthnSvcRoleAll.py\n" +
"\n" +
"hvor:\n" +
"\t(profilplacering) er stien til WebSphere-profilen.\n" +
"\t(installationsplacering) er det sted, hvor Security-komponenten er installeret\n"
},

      {updateauthnsvc_help, "" +
"\n\nupdateAuthnSvc.py\n" +
"-----------------\n" +
"Et script til opdatering af valideringsserviceprogrammet efter installation af en ny version.\n" +
"Under installationen af valideringsserviceprogrammet skal følgende forudsætningshandlinger være udført:\n" +
"- opdatering af com.ibm.security.ess.server_config.jar i WebSphere-plugins, og\n" +
"- udførelse af kommandoen OsgiCfgInit i WebSphere.\n" +
"\n" +
"Format:\n" +
"(profilplacering)/bin/wsadmin.(sh|bat) -username (brugernavn) -password (kodeord) -wsadmin_classpath (installationsplacering)/lib/authnsvcscriptmsg.jar -lang jython -f (installationsplacering)/bin/updateAuthnSvc.py --help\n" +
"\n" +
"(profilplacering)/bin/wsadmin.(sh|bat) -username (brugernavn) -password (kodeord) -wsadmin_classpath (installationsplacering)/lib/authnsvcscriptmsg.jar -lang jython -f (installationsplacering)/bin/updateAuthnSvc.py (nodenavn) (servernavn) (placering af installeret applikation)\n" +
"\n" +
"hvor:\n" +
"\t(profilplacering) er stien til WebSphere-profilen\n" +
"\t(installationsplacering) er det sted, hvor Security-komponenten er installeret\n" +
"\t(nodenavn) er navnet på WebSphere-noden\n" +
"\t\t Eksempel: TIPNode eller Node01\n" +
"\t(servernavn) er navnet på WebSphere-serveren\n" +
"\t\t Eksempel: server1\n" +
"\t(placering af installeret applikation) er placeringen af den udpakkede \t\t\t\t authnsvc_ctges.ear-applikation. Eksempel:\n" +
"\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n" +
"\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n"
},

      {backupauthnsvcconfig_help, "" +
"\n\nbackupAuthnSvcConfig.py\n" +
"-----------------------\n" +
"Et script til eksport eller import af valideringsserviceprogrammets konfiguration.\n" +
"Dette script kan bruges til migrering af konfiguration mellem forekomster af\n" +
"valideringsserviceprogrammer, eller til sikkerhedskopiering og genindlæsning af konfigurationen for den aktuelle forekomst.\n" +
"\n" +
"Sørg for altid at udføre backupAuthnSvcConfig.py ved at udføre kommandoen wsadmin fra biblioteket\n" +
"biblioteket bin for den WebSphere-profil, du vil eksportere fra eller importere til.\n" +
"\n" +
"Hvis du migrerer fra TIP 2.x, kan du bruge outputtet fra TIP-kommandoen\n" +
"tipcli.(bat|sh) Export --includePlugins ESSServerExportPlugin\n" +
"som import-zip-fil for backupAuthnSvcConfig.py, når du er færdig med den første\n" +
"konfiguration af det nye valideringsserviceprogram.\n" +
"\n" +
"Format:\n" +
"(profilplacering)/bin/wsadmin.(sh|bat) -username (brugernavn) -password (adgangskode)\n" +
"-wsadmin_classpath (installationsplacering)/lib/authnsvcscriptmsg.jar -lang jython -f\n" +
"(installationsplacering)/bin/backupAuthnSvcConfig.py --help\n" +
"\n" +
"(profilplacering)/bin/wsadmin.(sh|bat) -username (brugernavn) -password (kodeord)\n" +
"-wsadmin_classpath (installationsplacering)/lib/authnsvcscriptmsg.jar -lang jython\n" +
"-f (installationsplacering)/bin/backupAuthnSvcConfig.py (import/export) (placering af konfigurations-zip-fil\n" +
"\n" +
"Eksempel:\n" +
"wsadmin.bat -username adminid -password adminpw\n" +
"-wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar\n" +
"-lang jython -f c:/Progra~1/IBM/OSDP/bin/backupAuthnSvcConfig.py\n" +
"import c:/Progra~1/IBM/OSDP/etc/AuthnSvcConfig_20120822.zip\n" +
"\n" +
"hvor:\n" +
"\t(profilplacering) er stien til WebSphere-profilen\n" +
"\t(installationsplacering) er det sted, hvor Security-komponenten er installeret\n" +
"\t(import/export) angiver, om der skal eksporteres til eller importeres fra filen\n" +
"\t(placering af konfigurations-zip-fil) er den fuldstændige sti til en fil, der indeholder\n" +
"\t\teller kommer til at indeholde den eksporterede valideringsserviceprogramkonfiguration.\n"
},

      {successMessage, "CTGES2240I Kommandoen er udført uden fejl."},

      {cannotLoadMessages, "CTGES2241W Scriptet kunne ikke indlæse meddelelsesklassen fra .jar-filen."},

      {cannotResolveMessage, "CTGES2242W  Scriptet kunne ikke hente meddelelsen {0}."},

      {configureauthnsvcalreadyconfigured, "CTGES2243I configureAuthnSvc.py - Valideringsserviceprogrammet er allerede konfigureret."},

      {configureauthnsvcalreadyinstalled, "CTGES2244I configureAuthnSvc.py - Valideringsserviceprogrammet authnsvc_ctges er allerede installeret."},

      {configureauthnsvcnodenotfound, "CTGES2245E configureAuthnSvc.py - Kan ikke installere valideringsserviceprogrammet authnsvc_ctges, fordi AdminConfig.getid ikke kunne finde noden."},

      {configureauthnsvcconfigFailed, "CTGES2246E configureAuthnSvc.py - Valideringsserviceprogrammet configureESS blev ikke udført."},

      {configureauthnsvcinstallFailed, "CTGES2247E configureAuthnSvc.py - Valideringsserviceprogrammet authnsvc_ctges.ear kunne ikke installeres."},

      {missingParameters, "CTGES2248E Fejl: Parametre mangler i kaldet af scriptet."},

      {configureessltpakeys_failed, "CTGES2249E configureESSLTPAKeys.py - Valideringsserviceprogrammet AdminTask configureESSLTPAKeys blev ikke udført."},

      {backupauthnsvcconfig_nozipfile, "CTGES2250E backupAuthnSvcConfig.py - Kan ikke importere konfigurationen, fordi zip-filen ikke findes."},
      
      {backupauthnsvcconfig_zisexception, "CTGES2251E backupAuthnSvcConfig.py - Kan ikke importere konfigurationen, fordi import-zip-filen ikke kunne åbnes som ZipInputStream."},
      
      {backupauthnsvcconfig_unzipexception, "CTGES2252E backupAuthnSvcConfig.py - Kunne ikke importere valideringsserviceprogramkonfigurationen, fordi der opstod en undtagelse under udpakning af inputfilen."},
      
      {backupauthnsvcconfig_expfileexists, "CTGES2253E backupAuthnSvcConfig.py - Kunne ikke eksportere valideringsserviceprogramkonfigurationen, fordi den angivne fil allerede findes."},
      
      {backupauthnsvcconfig_expfilecreatefail, "CTGES2254E backupAuthnSvcConfig.py - Kunne ikke eksportere valideringsserviceprogramkonfigurationen, fordi det ikke var muligt at oprette den angivne fil."},
      
      {backupauthnsvcconfig_expfilecreateexception, "CTGES2255E backupAuthnSvcConfig.py - Kunne ikke eksportere valideringsserviceprogramkonfigurationen, fordi det ikke var muligt at oprette den angivne fil på grund af en undtagelse, der opstod."},
      
      {backupauthnsvcconfig_zosexception, "CTGES2256E backupAuthnSvcConfig.py - Kan ikke eksportere konfigurationen, fordi eksport-zip-filen ikke kunne åbnes som en ZipOutputStream."},
      
      {backupauthnsvcconfig_zipexception, "CTGES2257E backupAuthnSvcConfig.py - Kunne ikke eksportere valideringsserviceprogramkonfigurationen, fordi der opstod en undtagelse under lagring af de komprimerede data i eksportfilen."},
      
      {backupauthnsvcconfig_noauthnsvcconfig, "CTGES2258E backupAuthnSvcConfig.py - Kunne ikke udføre handlingen, fordi valideringsserviceprogramkonfigurationen ikke findes."},
      
      {restartauthnsvc_getCellExcept, "CTGES2259E Kan ikke starte valideringsserviceprogrammet authnsvc_ctges, fordi der opstod en undtagelse i forbindelse med AdminControl.getCell."},

      {restartauthnsvc_failed, "CTGES2260E Kan ikke genstarte valideringsserviceprogrammet authnsvc_ctges."},

      {exceptionInfo, "CTGES2261I  Scriptet fandt en undtagelse: {0}."}

   };

   /**
    * Returns the contents of this <code>ResourceBundle</code>.
    *
    * @return The contents of this <code>ResourceBundle</code>.
    */
   @Override
   public Object[][] getContents() {
      // Returns the static array itself, not a copy; ListResourceBundle copies the pairs into its
      // own lookup map the first time a key is requested, so later changes to the array are not
      // seen by an already loaded bundle instance.
      return CONTENTS;
   }
}
