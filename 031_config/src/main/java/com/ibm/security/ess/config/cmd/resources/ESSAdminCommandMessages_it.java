package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * 
 * Resource bundle for the essadmin commands. 
 *
 */
public class ESSAdminCommandMessages_it extends ListResourceBundle
{
   /**
    * Holds a notice string inside the class; it is not a row of CONTENTS, so no bundle lookup can
    * return it. As a compile-time constant built only from literals, its text is inlined into any
    * class that refers to it. The accented letter is written as a backslash-u escape, which the
    * compiler turns into the character before parsing, the same form used for every accented
    * letter in CONTENTS.
    */
   public static final String COPYRIGHT = 
      "Materiali su licenza - Propriet\u00e0 di Example Corp (C) Copyright Example Corp. 2007 Tutti i diritti riservati. Limitazioni previste per gli utenti del Governo degli Stati Uniti - L'uso, la duplicazione o la divulgazione sono limitati dal GSA ADP Schedule Contract con la Example Corp." + 
      " @(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSAdminCommandMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.6 10/02/14 23:54:06";
   
   /**
    * Called by ListResourceBundle rather than by application code, when it first needs a value: it
    * walks the returned rows to build its own key map and requires every key and value to be
    * non-null. The same static array is returned on every call, so the bundle always reflects the
    * rows exactly as declared below.
    */
   @Override
   public Object[][] getContents() {
      return CONTENTS;
   }
   
   /**
    * Fully qualified name of this class held as text; it is neither a key nor a row in CONTENTS.
    * ResourceBundle finds this class by appending the _it suffix to the base name, so a rename of
    * the class or package leaves this string describing the old name unless it is changed too.
    */
   public static final String CLASS_NAME =
         "com.ibm.security.ess.config.cmd.resources.ESSAdminCommandMessages_it";
   
   /**
    * Key for the command-group heading and, unlike most keys, it has no _desc or _title suffix; in
    * CONTENTS it maps to the same Italian sentence as ess_essadmincommand_desc. Because each key's
    * value equals its identifier, a caller may pass either the constant or the identical literal
    * and reach the same row.
    */
   public static final String essadmincommand = "essadmincommand";
   public static final String ess_essadmincommand_desc = "ess_essadmincommand_desc";
   
   /**
    * The title variant of the group heading keeps only the short product phrase, while the two
    * keys above carry the longer sentence about configuration commands.
    */
   public static final String ess_essadmincommand_title = "ess_essadmincommand_title";
   
   /**
    * Command-level keys start with essadmin_, followed by the command name and then _desc or
    * _title. The help text for this create command warns that any LTPA keys already configured are
    * overwritten and tokens issued earlier stop being valid; the import command's description
    * carries the same warning.
    */
   public static final String essadmin_createessltpakeys_desc =
         "essadmin_createessltpakeys_desc";
   
   public static final String essadmin_createessltpakeys_title =
         "essadmin_createessltpakeys_title";
   
   /**
    * Parameter keys follow the pattern ess_, command name, parameter name, then _desc or _title.
    * The create and import password keys map to identical Italian strings, yet each command keeps
    * its own pair of rows, so one can be reworded without touching the other.
    */
   public static final String ess_createessltpakeys_password_desc =
         "ess_createessltpakeys_password_desc";
   
   public static final String ess_createessltpakeys_password_title =
         "ess_createessltpakeys_password_title";
   
   /**
    * The import help text says the source file may come from an earlier export and names
    * exportESSLTPAKeys, which pairs this command with the export keys further down.
    */
   public static final String essadmin_importessltpakeys_desc =
         "essadmin_importessltpakeys_desc";
   
   public static final String essadmin_importessltpakeys_title =
         "essadmin_importessltpakeys_title";
   
   /**
    * The stored text contains a doubled apostrophe, the MessageFormat escape for a single quote
    * character. ListResourceBundle returns strings exactly as stored, so the doubling collapses to
    * one apostrophe only when the caller passes the text through MessageFormat; a plain getString
    * shows both quote marks.
    */
   public static final String ess_importessltpakeys_pathname_desc =
         "ess_importessltpakeys_pathname_desc";
   
   public static final String ess_importessltpakeys_pathname_title =
         "ess_importessltpakeys_pathname_title";
   
   public static final String ess_importessltpakeys_password_desc =
         "ess_importessltpakeys_password_desc";
   
   public static final String ess_importessltpakeys_password_title =
         "ess_importessltpakeys_password_title";
   
   /**
    * The export command has only a pathname parameter pair in this bundle, set out as desc and
    * title keys below.
    */
   public static final String essadmin_exportessltpakeys_desc =
         "essadmin_exportessltpakeys_desc";
   
   public static final String essadmin_exportessltpakeys_title =
         "essadmin_exportessltpakeys_title";
   
   /**
    * The import and export pathname titles map to the same Italian label for the LTPA key file, so
    * a screen listing both shows the same label twice; only the _desc text tells them apart.
    */
   public static final String ess_exportessltpakeys_pathname_desc =
         "ess_exportessltpakeys_pathname_desc";
   
   public static final String ess_exportessltpakeys_pathname_title =
         "ess_exportessltpakeys_pathname_title";
   
   /**
    * The modify command has three parameters here, version, expiration and usefips, each as a desc
    * and title pair, and each help sentence begins with the property name it changes in
    * parentheses.
    */
   public static final String essadmin_modifyessltpaconfiguration_desc =
         "essadmin_modifyessltpaconfiguration_desc";
   
   public static final String essadmin_modifyessltpaconfiguration_title =
         "essadmin_modifyessltpaconfiguration_title";
   
   /**
    * The help text names the property ltpa.self.version and lists 1 or 2 as the only valid values;
    * nothing in this class checks the value a user enters.
    */
   public static final String ess_modifyessltpaconfiguration_version_desc =
         "ess_modifyessltpaconfiguration_version_desc";
   
   public static final String ess_modifyessltpaconfiguration_version_title =
         "ess_modifyessltpaconfiguration_version_title";
   
   /**
    * The help text names ltpa.self.expiration and gives the unit as minutes, so an entry of 120
    * reads to the user as a token lifetime of two hours.
    */
   public static final String ess_modifyessltpaconfiguration_expiration_desc =
         "ess_modifyessltpaconfiguration_expiration_desc";
   
   public static final String ess_modifyessltpaconfiguration_expiration_title =
         "ess_modifyessltpaconfiguration_expiration_title";
   
   /**
    * The help text cites ltpa.partner.usefips, with a partner segment, whereas the version and
    * expiration texts cite ltpa.self properties; it describes a FIPS-enabled flag set when the
    * token was created.
    */
   public static final String ess_modifyessltpaconfiguration_usefips_desc =
         "ess_modifyessltpaconfiguration_usefips_desc";
   
   public static final String ess_modifyessltpaconfiguration_usefips_title =
         "ess_modifyessltpaconfiguration_usefips_title";
   
   public static final String essadmin_showessltpaconfiguration_desc =
         "essadmin_showessltpaconfiguration_desc";
   
   public static final String essadmin_showessltpaconfiguration_title =
         "essadmin_showessltpaconfiguration_title";
   
   /**
    * Configure and unconfigure each have only a desc and title pair here, with no parameter keys.
    */
   public static final String essadmin_configureess_desc =
         "essadmin_configureess_desc";
   
   public static final String essadmin_configureess_title =
         "essadmin_configureess_title";
   
   public static final String essadmin_unconfigureess_desc =
         "essadmin_unconfigureess_desc";
   
   public static final String essadmin_unconfigureess_title =
         "essadmin_unconfigureess_title";
   
   /**
    * The two check commands are described as returning true when the configuration is valid; this
    * one examines the whole current configuration and the next examines only the LTPA part.
    */
   public static final String essadmin_isessconfigured_desc =
         "essadmin_isessconfigured_desc";
   
   public static final String essadmin_isessconfigured_title =
         "essadmin_isessconfigured_title";
   
   public static final String essadmin_isessconfiguredltpakeys_desc =
         "essadmin_isessconfiguredltpakeys_desc";
   
   public static final String essadmin_isessconfiguredltpakeys_title =
         "essadmin_isessconfiguredltpakeys_title";

   /**
    * Signer keys form a group: the create command uses the default KeyStore and has no parameter
    * keys; import has pathname, password, certificate alias, key alias and key password; export
    * has pathname, password, key alias and key password; exportesssignercert has pathname,
    * password and certificate alias.
    */
   public static final String essadmin_createesssigner_desc =
         "essadmin_createesssigner_desc";
   
   public static final String essadmin_createesssigner_title =
         "essadmin_createesssigner_title";
   
   public static final String essadmin_importesssigner_desc =
         "essadmin_importesssigner_desc";
   
   public static final String essadmin_importesssigner_title =
         "essadmin_importesssigner_title";
   
   public static final String ess_importesssigner_pathname_desc =
         "ess_importesssigner_pathname_desc";
   
   public static final String ess_importesssigner_pathname_title =
         "ess_importesssigner_pathname_title"; 
   
   /**
    * The import password unlocks the KeyStore file itself, while the keypassword pair below gives
    * access to the signer key inside that file, so they are separate prompts.
    */
   public static final String ess_importesssigner_password_desc  =
         "ess_importesssigner_password_desc";
   
   public static final String ess_importesssigner_password_title =
         "ess_importesssigner_password_title";
   
   /**
    * The help text separates the alias of the signer certificate, which holds the public
    * certificate for the signer key, from the alias of the signer key, and each has its own
    * prompt.
    */
   public static final String ess_importesssigner_certalias_desc =
         "ess_importesssigner_certalias_desc";
   
   public static final String ess_importesssigner_certalias_title =
         "ess_importesssigner_certalias_title";
   
   public static final String ess_importesssigner_keyalias_desc =
         "ess_importesssigner_keyalias_desc";
   
   public static final String ess_importesssigner_keyalias_title =
         "ess_importesssigner_keyalias_title";
   
   public static final String ess_importesssigner_keypassword_desc =
         "ess_importesssigner_keypassword_desc";
   
   public static final String ess_importesssigner_keypassword_title =
         "ess_importesssigner_keypassword_title";
   
   public static final String essadmin_exportesssigner_desc =
         "essadmin_exportesssigner_desc";
   
   public static final String essadmin_exportesssigner_title =
         "essadmin_exportesssigner_title";
   
   /**
    * The help text states that an existing KeyStore at the given path is updated; the pathname
    * text of the certificate export says the same.
    */
   public static final String ess_exportesssigner_pathname_desc =
         "ess_exportesssigner_pathname_desc";
   
   /**
    * This title maps to the same Italian label as the exportesssignercert pathname title, so both
    * export commands show an identical prompt for the destination file.
    */
   public static final String ess_exportesssigner_pathname_title =
         "ess_exportesssigner_pathname_title";

   public static final String ess_exportesssigner_password_desc =
         "ess_exportesssigner_password_desc";
   
   public static final String ess_exportesssigner_password_title =
         "ess_exportesssigner_password_title";
   
   public static final String ess_exportesssigner_keyalias_desc =
         "ess_exportesssigner_keyalias_desc";
   
   /**
    * The two spaces between String and the name are plain whitespace; the key value is still
    * identical to its identifier.
    */
   public static final String  ess_exportesssigner_keyalias_title =
         "ess_exportesssigner_keyalias_title";
   
   public static final String ess_exportesssigner_keypassword_desc =
         "ess_exportesssigner_keypassword_desc";
   
   public static final String ess_exportesssigner_keypassword_title =
         "ess_exportesssigner_keypassword_title";
   
   /**
    * The certificate export mirrors the signer export but swaps the key alias and key password
    * pairs for one certificate alias pair, the alias under which the certificate is stored in the
    * destination KeyStore.
    */
   public static final String essadmin_exportesssignercert_desc =
         "essadmin_exportesssignercert_desc";
   
   public static final String essadmin_exportesssignercert_title =
         "essadmin_exportesssignercert_title";
   
   public static final String ess_exportesssignercert_pathname_desc =
         "ess_exportesssignercert_pathname_desc";
   
   public static final String ess_exportesssignercert_pathname_title =
         "ess_exportesssignercert_pathname_title";
   
   public static final String ess_exportesssignercert_password_desc =
         "ess_exportesssignercert_password_desc";
   
   public static final String ess_exportesssignercert_password_title =
         "ess_exportesssignercert_password_title";
   
   public static final String ess_exportesssignercert_certalias_desc =
         "ess_exportesssignercert_certalias_desc";
   
   public static final String ess_exportesssignercert_certalias_title =
         "ess_exportesssignercert_certalias_title";
   
   /**
    * The WS-Federation keys cover a show command with no parameters and a modify command with
    * three cookie settings: domain, secure and maximum age.
    */
   public static final String essadmin_showesswsfedconfiguration_desc =
         "essadmin_showesswsfedconfiguration_desc";
   
   public static final String essadmin_showesswsfedconfiguration_title =
         "essadmin_showesswsfedconfiguration_title";
   
   public static final String essadmin_modifyesswsfedconfiguration_desc =
         "essadmin_modifyesswsfedconfiguration_desc";
   
   public static final String essadmin_modifyesswsfedconfiguration_title =
         "essadmin_modifyesswsfedconfiguration_title";
   
   public static final String ess_modifyesswsfedconfiguration_domain_desc =
         "ess_modifyesswsfedconfiguration_domain_desc";
   
   public static final String ess_modifyesswsfedconfiguration_domain_title =
         "ess_modifyesswsfedconfiguration_domain_title";
   
   /**
    * The help text describes a setting that limits issued cookies to protected connections only.
    */
   public static final String ess_modifyesswsfedconfiguration_secure_desc =
         "ess_modifyesswsfedconfiguration_secure_desc";
   
   public static final String ess_modifyesswsfedconfiguration_secure_title =
         "ess_modifyesswsfedconfiguration_secure_title";
   
   /**
    * The help text asks for either the keyword shown in escaped double quotes, for cookies that
    * last until the browser session ends, or a positive integer of seconds after creation, so 3600
    * reads as one hour. The stored text begins with a space, and that space is returned with the
    * rest.
    */
   public static final String ess_modifyesswsfedconfiguration_maxage_desc =
         "ess_modifyesswsfedconfiguration_maxage_desc";
   
   public static final String ess_modifyesswsfedconfiguration_maxage_title =
         "ess_modifyesswsfedconfiguration_maxage_title";
   
   /**
    * The help text for this check describes a true result when the cvclient configuration is
    * valid, in the same form as the two earlier check commands.
    */
   public static final String essadmin_isessconfiguredcvclient_desc =
         "essadmin_isessconfiguredcvclient_desc";
   
   public static final String essadmin_isessconfiguredcvclient_title =
         "essadmin_isessconfiguredcvclient_title";
   
   /**
    * The value of this key has showesscvlient as its middle segment, while the matching title key
    * has showesscvclient, so each row is reached only through its own constant, never by swapping
    * the _desc and _title suffixes.
    */
   public static final String essadmin_showesscvlientconfiguration_desc = 
         "essadmin_showesscvlientconfiguration_desc";
   
   public static final String essadmin_showesscvclientconfiguration_title = 
         "essadmin_showesscvclientconfiguration_title";
   
   /**
    * The cvclient configure command has the largest parameter set here: protocol, host, HTTP path,
    * port, then truststore path and password and keystore path and password, each as a _desc and
    * _title pair.
    */
   public static final String essadmin_configureesscvclient_desc =
         "essadmin_configureesscvclient_desc";
   
   public static final String essadmin_configureesscvclient_title =
         "essadmin_configureesscvclient_title";
   
   public static final String ess_configureesscvclient_protocol_desc =
         "ess_configureesscvclient_protocol_desc";
   
   public static final String ess_configureesscvclient_protocol_title =
         "ess_configureesscvclient_protocol_title";
   
   public static final String ess_configureesscvclient_host_desc =
         "ess_configureesscvclient_host_desc";
   
   public static final String ess_configureesscvclient_host_title =
         "ess_configureesscvclient_host_title";
   
   /**
    * Both the desc and title texts here contain the doubled apostrophe, so a label shown without
    * MessageFormat keeps both quote marks even in this short title.
    */
   public static final String ess_configureesscvclient_httppath_desc = 
         "ess_configureesscvclient_httppath_desc";
   
   public static final String ess_configureesscvclient_httppath_title =
         "ess_configureesscvclient_httppath_title";
   
   /**
    * Only text is stored; the port value a user gives is neither parsed nor range-checked anywhere
    * in this class.
    */
   public static final String ess_configureesscvclient_port_desc =
         "ess_configureesscvclient_port_desc";
   
   public static final String ess_configureesscvclient_port_title =
         "ess_configureesscvclient_port_title";
   
   /**
    * The truststore and keystore pairs mirror each other and differ only in the store they name;
    * the help text ties both to HTTPS or SSL connections.
    */
   public static final String ess_configureesscvclient_truststorepath_desc =
         "ess_configureesscvclient_truststorepath_desc";
   
   public static final String ess_configureesscvclient_truststorepath_title =
         "ess_configureesscvclient_truststorepath_title";
   
   public static final String ess_configureesscvclient_truststorepassword_desc =
         "ess_configureesscvclient_truststorepassword_desc";
   
   public static final String ess_configureesscvclient_truststorepassword_title =
         "ess_configureesscvclient_truststorepassword_title";
   
   public static final String ess_configureesscvclient_keystorepath_desc =
         "ess_configureesscvclient_keystorepath_desc";
   
   public static final String ess_configureesscvclient_keystorepath_title =
         "ess_configureesscvclient_keystorepath_title";
   
   public static final String ess_configureesscvclient_keystorepassword_desc =
         "ess_configureesscvclient_keystorepassword_desc";
   
   public static final String ess_configureesscvclient_keystorepassword_title =
         "ess_configureesscvclient_keystorepassword_title";
   
   /**
    * Each row is a two-element array holding a key, then the Italian text, and each key appears in
    * exactly one row. The key constants above are compile-time constants, so they already hold
    * their values when this initializer runs. Adjacent literals joined with plus signs fold into
    * one string at compile time, so long help sentences cost nothing at run time. Adding a message
    * takes a new key constant and a matching row here, and the key must not be null.
    */
   private static final Object[][] CONTENTS = {
       
         {essadmincommand, 
          "Comandi di configurazione di ESS (Embedded Security Services)"},
       
         {ess_essadmincommand_desc,
          "Comandi di configurazione di ESS (Embedded Security Services)"},
         
         {ess_essadmincommand_title, 
          "ESS (Embedded Security Services)"},
       
         {essadmin_createessltpakeys_desc,
          "Crea le nuove chiavi LTPA che devono essere utilizzate dal servizio di autenticazione ESS. " +
          "Tutte le chiavi LTPA configurate per il servizio di autenticazione ESS verranno sovrascritte " +
          "e i token LTPA emessi precedentemente non saranno validi."},
          
         {essadmin_createessltpakeys_title,
          "Crea nuove chiavi LTPA"},
          
         {ess_createessltpakeys_password_desc,
          "Password file delle chiavi LTPA"},
          
         {ess_createessltpakeys_password_title,
          "Password file delle chiavi"},
         
         {essadmin_importessltpakeys_desc,
          "Importare le chiavi LTPA nel servizio di autenticazione ESS dal file " +
          "delle chiavi LTPA esistente. Tutte le chiavi LTPA gi\u00E0 esistenti " +
          "che sono state configurate per il servizio di autenticazione di ESS " +
          "verranno sovrascritte e i token LTPA rilasciati in precedenza non " +
          "saranno pi\u00F9 validi."},
          
         {essadmin_importessltpakeys_title,
          "Importa chiavi LTPA"},
          
         {ess_importessltpakeys_pathname_desc,
          "Nome percorso completo del file contenente le chiavi LTPA. " +
          "Questo file potrebbe essere stato esportato da WebSphere o mediante " + 
          "l''utilizzo di exportESSLTPAKeys."},
          
         {ess_importessltpakeys_pathname_title,
          "File delle chiavi LTPA"},
          
         {ess_importessltpakeys_password_desc,
          "Password file delle chiavi LTPA"},
          
         {ess_importessltpakeys_password_title,
          "Password file delle chiavi"},
          
         {essadmin_exportessltpakeys_desc,
          "Esposta chiavi LTPA dal servizio di autenticazione ESS in un file delle chiavi LTPA"},
          
         {essadmin_exportessltpakeys_title,
          "Esporta chiavi LTPA"},
          
         {ess_exportessltpakeys_pathname_desc,
          "Percorso completo del file delle chiavi LTPA di destinazione"},
          
         {ess_exportessltpakeys_pathname_title,
          "File delle chiavi LTPA"},
          
         {essadmin_modifyessltpaconfiguration_desc,
          "Modifica propriet\u00E0 LTPA del servizio di autenticazione ESS"},
          
         {essadmin_modifyessltpaconfiguration_title,
          "Modifica configurazione LTPA ESS"},
          
         {ess_modifyessltpaconfiguration_version_desc,
          "(ltpa.self.version) Versione del token LTPA da emettere. I valori validi sono 1 o 2."},
          
         {ess_modifyessltpaconfiguration_version_title,
          "Versione"},
          
         {ess_modifyessltpaconfiguration_expiration_desc,
          "(ltpa.self.expiration) La scadenza che verr\u00E0 impostata sul token in minuti."},
          
         {ess_modifyessltpaconfiguration_expiration_title,
          "Scadenza token in minuti"},
          
         {ess_modifyessltpaconfiguration_usefips_desc,
          "(ltpa.partner.usefips) Indica se l''indicatore abilitato per FIPS (Federal Information Processing Standards) " +
          "\u00E8 stato abilitato quando \u00E8 stato creato il token."},
          
         {ess_modifyessltpaconfiguration_usefips_title,
          "Utilizza FIPS"},
          
         {essadmin_showessltpaconfiguration_desc,
          "Visualizza la configurazione ESS corrente"},
          
         {essadmin_showessltpaconfiguration_title,
          "Mostra configurazione ESS"},
          
         {essadmin_configureess_desc,
          "Configure ESS (Embedded Security Services)"},
          
         {essadmin_configureess_title,
          "Configura ESS"},
          
         {essadmin_unconfigureess_desc,
          "Annulla configurazione ESS (Embedded Security Services)"},
          
         {essadmin_unconfigureess_title,
          "Annulla configurazione ESS"},
          
         {essadmin_isessconfigured_desc,
          "Esamina la configurazione corrente di ESS e immetti true se la configurazione \u00E8 valida"},
          
         {essadmin_isessconfigured_title,
          "Controlla configurazione ESS"},
          
         {essadmin_isessconfiguredltpakeys_desc,
          "Esamina la configurazione LTPA ESS e restituisci true se la configurazione \u00E8 valida"},
          
         {essadmin_isessconfiguredltpakeys_title,
          "Controlla configurazione LTPA ESS"},
         
         {essadmin_createesssigner_desc,
          "Configura il servizio di autenticazione per l''utilizzo delle chiavi " + 
          "della firma di risposta da KeyStore predefinito."},
          
         {essadmin_createesssigner_title,
          "Configura KeyStore della firma di risposta predefinito"},
          
         {essadmin_importesssigner_desc,
          "Configura il servizio di autenticazione per l''utilizzo delle chiavi " + 
          "della firma di risposa da KeyStore specificato."},
          
         {essadmin_importesssigner_title,
          "Importa KeyStore della firma di risposta"},
          
         {ess_importesssigner_pathname_desc,
          "Percorso del file KeyStore esistente da importate nella configurazione " +
          "del servizio di autenticazione."},
          
         {ess_importesssigner_pathname_title,
          "File KeyStore da importare"},
          
         {ess_importesssigner_password_desc,
          "Password per l''apertura del file KeyStore importato."},
          
         {ess_importesssigner_password_title,
          "Password del file KeyStore"},
          
         {ess_importesssigner_certalias_desc,
          "Alias del certificato chiave del firmatario nel file KeyStore importato. " + 
          "Il certificato contiene il certificato del firmatario pubblico per la chiave " + 
          "del firmatario."},
          
         {ess_importesssigner_certalias_title,
          "Alias del certificato in KeyStore"},
          
         {ess_importesssigner_keyalias_desc,
          "Alias della chiave del firmatario nel file KeyStore importato."},
          
         {ess_importesssigner_keyalias_title,
          "Alias della chiave in KeyStore"},
          
         {ess_importesssigner_keypassword_desc,
          "Password per l''accesso alla chiave del firmatario nel file KeyStore."},
          
         {ess_importesssigner_keypassword_title,
          "Password chiave firmatario"},
         
         {essadmin_exportesssigner_desc,
          "Esporta la chiave del firmatario di risposta configurata nel file KeyStore specificato"},
         
         {essadmin_exportesssigner_title,
          "Esporta firmatario di risposta"},
         
         {ess_exportesssigner_pathname_desc,
          "Percorso e nome file di un KeyStore in cui vengono esportate le chiavi del " +
          "firmatario di risposta configurate. Se tale KeyStore esiste verr\u00E0 aggiornato."},
         
         {ess_exportesssigner_pathname_title,
          "Percorso di un file KeyStore per memorizzare le chiavi esportate"},
          
         {ess_exportesssigner_password_desc,
          "Password per l''accesso al file di esportazione KeyStore specificato"},
         
         {ess_exportesssigner_password_title,
          "Password per il file KeyStore"},
         
         {ess_exportesssigner_keyalias_desc,
          "Alias della chiave del firmatario di risposta da esportare."},
         
         {ess_exportesssigner_keyalias_title,
          "Alias della chiave da esportare"},
         
         {ess_exportesssigner_keypassword_desc,
          "Password utilizzata per accedere alla chiave del firmatario di risposta esportata."},
         
         {ess_exportesssigner_keypassword_title,
          "Password chiave"},
          
         {essadmin_exportesssignercert_desc,
          "Esporta il certificato del firmatario di risposta configurato nel file KeyStore specificato"},
         
         {essadmin_exportesssignercert_title,
          "Esporta certificato del firmatario di risposta"},
         
         {ess_exportesssignercert_pathname_desc,
          "Percorso e nome file KeyStore in cui viene esportato il certificato del firmatario di " + 
          "risposta configurato. Se tale KeyStore esiste verr\u00E0 aggiornato."},
         
         {ess_exportesssignercert_pathname_title,
          "Percorso di un file KeyStore per memorizzare le chiavi esportate"},
         
         {ess_exportesssignercert_password_desc,
          "Password per l''accesso al file di esportazione KeyStore specificato"},
         
         {ess_exportesssignercert_password_title,
          "Password per il file KeyStore"},
         
         {ess_exportesssignercert_certalias_desc,
          "Alias da specificare alla memorizzazione del certificato associato alla chiave del " +
          "firmatario di risposta configurato."},
         
         {ess_exportesssignercert_certalias_title,
          "Alias da specificare alla memorizzazione del certificato"},
          
          {essadmin_showesswsfedconfiguration_desc,
           "Visualizza le impostazioni correnti del servlet SSO con la specifica WS-Federation."},
          
          {essadmin_showesswsfedconfiguration_title,
           "Mostra la configurazione del servlet SSO con la specifica WS-Federation"},
          
          {essadmin_modifyesswsfedconfiguration_desc,
           "Modifica le impostazioni configurate del servlet SSO con la specifica WS-Federation."},
          
          {essadmin_modifyesswsfedconfiguration_title,
           "Modifica la configurazione del servlet SSO con la specifica WS-Federation"},
          
          {ess_modifyesswsfedconfiguration_domain_desc,
           "Dominio per impostare i cookie rilasciati dal servlet SSO con la specifica WS-Federation."},
          
          {ess_modifyesswsfedconfiguration_domain_title,
           "Dominio cookie"},
          
          {ess_modifyesswsfedconfiguration_secure_desc,
           "Specifica se i cookie rilasciati devono essere usati solo per connessioni protette."},
           
           {ess_modifyesswsfedconfiguration_secure_title,
            "Protezione cookie"},
            
            {ess_modifyesswsfedconfiguration_maxage_desc,
             " Specifica la durata del cookie. Impostare sulla parola chiave \"sessione\", se i cookie devono "+
             "essere validi fino alla fine della sessione del browser. In alternativa, impostare su un numero " +
             "positivo intero per specificare i secondi di durata del cookie dopo la sua creazione."},
             
             {ess_modifyesswsfedconfiguration_maxage_title,
              "Validit\u00E0 massima cookie"},
              
             {essadmin_isessconfiguredcvclient_desc,
              "Esamina la configurazione corrente di ESS e restituisce true se la configurazione del client deposito credenziali \u00E8 valida."},
               
              {essadmin_isessconfiguredcvclient_title,
               "Controlla la configurazione del client deposito credenziali di ESS"},
              
              {essadmin_showesscvlientconfiguration_desc,
               "Se il client deposito credenziali \u00E8 configurato, visualizza le impostazioni correnti della configurazione client deposito credenziali."},
              
              {essadmin_showesscvclientconfiguration_title,
                "Mostra la configurazione del client deposito credenziali"},
              
              {essadmin_configureesscvclient_desc,
               "Configura il client deposito credenziali del servizio di autenticazione di ESS "+
               "e abilita la funzione facoltativa di query della credenziale."},
               
               {essadmin_configureesscvclient_title,
                "Configura il client deposito credenziali di ESS"},
                
               {ess_configureesscvclient_protocol_desc,
                "Protocollo da utilizzare per la connessione al server deposito credenziali."},
                
               {ess_configureesscvclient_protocol_title,
                "Protocollo di connessione client deposito credenziali"},
               
               {ess_configureesscvclient_host_desc,
                "L''host del server deposito credenziali."},
               
               {ess_configureesscvclient_host_title,
                "Host del server deposito credenziali"},
               
               {ess_configureesscvclient_httppath_desc,
                "Il percorso dell''URI HTTP del server deposito credenziali."},
               
               {ess_configureesscvclient_httppath_title,
                "Percorso dell''URI HTTP del server deposito credenziali"},
               
               {ess_configureesscvclient_port_desc,
                "La porta del server deposito credenziali."},
                
               {ess_configureesscvclient_port_title,
                "Porta del server deposito credenziali"},
                
               {ess_configureesscvclient_truststorepath_desc,
                "Percorso al TrustStore per proteggere le connessioni ai protocolli " +
                "HTTPS o SSL."},
               
               {ess_configureesscvclient_truststorepath_title,
                "Percorso al file TrustStore deposito credenziali"},
               
               {ess_configureesscvclient_truststorepassword_desc,
                "Password per l''accesso al file TrustStore."},
               
               {ess_configureesscvclient_truststorepassword_title,
                "Password TrustStore del deposito credenziali"},
               
               {ess_configureesscvclient_keystorepath_desc,
                "Percorso al KeyStore per proteggere le connessioni ai protocolli HTTPS " +
                "o SSL."},
               
               {ess_configureesscvclient_keystorepath_title,
                "Percorso al file KeyStore deposito credenziali"},
               
               {ess_configureesscvclient_keystorepassword_desc,
                "Password per l''accesso al file KeyStore."},
               
               {ess_configureesscvclient_keystorepassword_title,
               "Password KeyStore del deposito credenziali"}
       };

}
