/*
 * Supplies German texts for the ess configuration command descriptors as a ListResourceBundle,
 * which ResourceBundle.getBundle picks for a German locale because of the _de suffix on the class
 * name. Each public key constant holds a string equal to its own name. The private contents table
 * pairs those keys with translated strings, mostly as a _desc and _title pair per command or
 * parameter. getContents hands that table to the ListResourceBundle machinery, which builds its
 * key lookup from it on first use, so a key resolves here only if it appears in contents. The
 * class keeps no instance state and needs no call order of its own.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * <cite>ESSAdminCommandMessages_de</cite> contains the message bundle for the German locale.  
 */
public class ESSAdminCommandMessages_de extends ListResourceBundle { 
   
   /**
    * The adjacent literals fold into one compile-time constant. The value is not listed in
    * contents, so getString can never return it; it is reachable only as a plain static field.
    */
   public static final String COPYRIGHT =
     "Lizenziertes Material - Eigentum der IBM " +
     "(C) Copyright IBM Corp. 2007 Alle Rechte vorbehalten. " +
     "@(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSAdminCommandMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.6 10/02/14 23:54:06";

   /**
    * Matches this class's fully qualified name, which ResourceBundle.getBundle derives from the
    * base name plus the _de suffix. Nothing in the class computes it, so it goes stale if the
    * class is moved or renamed.
    */
   public static final String CLASS_NAME =
     "com.ibm.security.ess.config.cmd.resources.ESSAdminCommandMessages_de";

   //@ Define command names
   public static final String essadmincommand = "essadmincommand";
   
   /**
    * Each key below is a compile-time constant whose value equals its own name, so referencing
    * classes get the literal inlined. Changing a value means recompiling every user and keeping
    * other locale bundles in step, or lookups fall back to a parent bundle or end in
    * MissingResourceException.
    */
   public static final String ess_essadmincommand_desc = "ess_essadmincommand_desc";
   /**
    * Paired with the _desc key above. In contents it gets the short heading, while essadmincommand
    * and the _desc key both map to the same longer text.
    */
   public static final String ess_essadmincommand_title = "ess_essadmincommand_title";

   /**
    * The mapped description warns that creating keys overwrites any configured key set and that
    * tokens issued before become invalid.
    */
   public static final String essadmin_createessltpakeys_desc = "essadmin_createessltpakeys_desc";
   public static final String essadmin_createessltpakeys_title = "essadmin_createessltpakeys_title";

   /**
    * Password parameter of the create command. Its two strings are word for word the same as those
    * of the import password pair below, yet the keys stay separate, so either text can be reworded
    * alone.
    */
   public static final String ess_createessltpakeys_password_desc = "ess_createessltpakeys_password_desc";
   public static final String ess_createessltpakeys_password_title = "ess_createessltpakeys_password_title";

   /**
    * Import command pair. Its description repeats the overwrite and invalidation warning of the
    * create command.
    */
   public static final String essadmin_importessltpakeys_desc = "essadmin_importessltpakeys_desc";
   public static final String essadmin_importessltpakeys_title = "essadmin_importessltpakeys_title";

   /**
    * The pathname description names exportESSLTPAKeys as one possible source of the file, which
    * ties this text to the export command whose keys follow.
    */
   public static final String ess_importessltpakeys_pathname_desc = "ess_importessltpakeys_pathname_desc";
   public static final String ess_importessltpakeys_pathname_title = "ess_importessltpakeys_pathname_title";

   /**
    * Password pair for the import command. Its title maps to the same word as the create command's
    * password title.
    */
   public static final String ess_importessltpakeys_password_desc = "ess_importessltpakeys_password_desc";
   public static final String ess_importessltpakeys_password_title = "ess_importessltpakeys_password_title";

   /**
    * Export command pair. Unlike create and import, its description carries no overwrite warning.
    */
   public static final String essadmin_exportessltpakeys_desc = "essadmin_exportessltpakeys_desc";
   public static final String essadmin_exportessltpakeys_title = "essadmin_exportessltpakeys_title";

   /**
    * The export pathname title shares its German text with the import pathname title, while the
    * descriptions differ: one names a target file, the other a source file.
    */
   public static final String ess_exportessltpakeys_pathname_desc = "ess_exportessltpakeys_pathname_desc";
   public static final String ess_exportessltpakeys_pathname_title = "ess_exportessltpakeys_pathname_title";

   /**
    * Pair for the command that changes the ltpa properties. The three parameter pairs that follow
    * describe its options.
    */
   public static final String essadmin_modifyessltpaconfiguration_desc = "essadmin_modifyessltpaconfiguration_desc";
   public static final String essadmin_modifyessltpaconfiguration_title = "essadmin_modifyessltpaconfiguration_title";

   /**
    * The description embeds the property name ltpa.self.version in parentheses and lists 1 and 2
    * as valid values. The bundle only carries this text and checks nothing.
    */
   public static final String ess_modifyessltpaconfiguration_version_desc = "ess_modifyessltpaconfiguration_version_desc";
   public static final String ess_modifyessltpaconfiguration_version_title = "ess_modifyessltpaconfiguration_version_title";

   /**
    * The description prefixes the property name ltpa.self.expiration and states the unit as
    * minutes, and the title repeats that unit.
    */
   public static final String ess_modifyessltpaconfiguration_expiration_desc = "ess_modifyessltpaconfiguration_expiration_desc";
   public static final String ess_modifyessltpaconfiguration_expiration_title = "ess_modifyessltpaconfiguration_expiration_title";

   /**
    * The description starts with the property ltpa.partner.usefips, a partner property, unlike the
    * two self properties above.
    */
   public static final String ess_modifyessltpaconfiguration_usefips_desc = "ess_modifyessltpaconfiguration_usefips_desc";
   public static final String ess_modifyessltpaconfiguration_usefips_title = "ess_modifyessltpaconfiguration_usefips_title";

   /**
    * Pair for the show command, which has no parameter keys in this bundle.
    */
   public static final String essadmin_showessltpaconfiguration_desc = "essadmin_showessltpaconfiguration_desc";
   public static final String essadmin_showessltpaconfiguration_title = "essadmin_showessltpaconfiguration_title";

   /**
    * The configure pair carries only a short description and a title, with no parameter keys.
    */
   public static final String essadmin_configureess_desc = "essadmin_configureess_desc";
   public static final String essadmin_configureess_title = "essadmin_configureess_title";

   /**
    * Unconfigure pair, built the same way as the configure pair above.
    */
   public static final String essadmin_unconfigureess_desc = "essadmin_unconfigureess_desc";
   public static final String essadmin_unconfigureess_title = "essadmin_unconfigureess_title";

   /**
    * The doubled single quotes around true are stored as two characters. getString returns both
    * quotes, while passing the text through java.text.MessageFormat renders a single quote on each
    * side.
    */
   public static final String essadmin_isessconfigured_desc = "essadmin_isessconfigured_desc";
   public static final String essadmin_isessconfigured_title = "essadmin_isessconfigured_title";

   /**
    * Uses the same doubled-quote form as the isessconfigured description. The text narrows the
    * check to the ltpa configuration.
    */
   public static final String essadmin_isessconfiguredltpakeys_desc = "essadmin_isessconfiguredltpakeys_desc";
   public static final String essadmin_isessconfiguredltpakeys_title = "essadmin_isessconfiguredltpakeys_title";

   /**
    * Pair for the command that points the service at the default signer key store. It has no
    * parameter keys here.
    */
   public static final String essadmin_createesssigner_desc = "essadmin_createesssigner_desc";
   public static final String essadmin_createesssigner_title = "essadmin_createesssigner_title";

   /**
    * Import signer command. Five parameter pairs follow for the path, store password, certificate
    * alias, key alias and key password.
    */
   public static final String essadmin_importesssigner_desc = "essadmin_importesssigner_desc";
   public static final String essadmin_importesssigner_title = "essadmin_importesssigner_title";

   /**
    * Parameter pairs use the ess_importesssigner_ prefix while the command itself uses essadmin_.
    * The same split between ess_ for parameters and essadmin_ for commands holds for each command
    * below.
    */
   public static final String ess_importesssigner_pathname_desc = "ess_importesssigner_pathname_desc";
   public static final String ess_importesssigner_pathname_title = "ess_importesssigner_pathname_title";

   /**
    * Password for opening the imported key store file. It is separate from the key password pair
    * further down.
    */
   public static final String ess_importesssigner_password_desc = "ess_importesssigner_password_desc";
   public static final String ess_importesssigner_password_title = "ess_importesssigner_password_title";

   /**
    * The certificate alias names the public certificate for the signer key. It is asked for apart
    * from the key alias in the next pair.
    */
   public static final String ess_importesssigner_certalias_desc = "ess_importesssigner_certalias_desc";
   public static final String ess_importesssigner_certalias_title = "ess_importesssigner_certalias_title";

   /**
    * Alias of the signer key inside the imported store.
    */
   public static final String ess_importesssigner_keyalias_desc = "ess_importesssigner_keyalias_desc";
   public static final String ess_importesssigner_keyalias_title = "ess_importesssigner_keyalias_title";

   /**
    * Key password, kept apart from the store password because a key store entry can carry its own
    * password.
    */
   public static final String ess_importesssigner_keypassword_desc = "ess_importesssigner_keypassword_desc";
   public static final String ess_importesssigner_keypassword_title = "ess_importesssigner_keypassword_title";

   /**
    * Export signer command. Its pathname description says an existing store is updated rather than
    * replaced.
    */
   public static final String essadmin_exportesssigner_desc = "essadmin_exportesssigner_desc";
   public static final String essadmin_exportesssigner_title = "essadmin_exportesssigner_title";

   /**
    * Pathname parameter. Its title text is identical to the pathname title of the certificate
    * export command.
    */
   public static final String ess_exportesssigner_pathname_desc = "ess_exportesssigner_pathname_desc";
   public static final String ess_exportesssigner_pathname_title = "ess_exportesssigner_pathname_title";

   /**
    * Store password for the export target. The same German strings are used for the certificate
    * export password pair.
    */
   public static final String ess_exportesssigner_password_desc = "ess_exportesssigner_password_desc";
   public static final String ess_exportesssigner_password_title = "ess_exportesssigner_password_title";

   /**
    * Alias of the signer key to export. Unlike import, this command has no certificate alias pair.
    */
   public static final String ess_exportesssigner_keyalias_desc = "ess_exportesssigner_keyalias_desc";
   public static final String ess_exportesssigner_keyalias_title = "ess_exportesssigner_keyalias_title";

   /**
    * Password for reaching the exported signer key entry. Its title is shorter than the import key
    * password title.
    */
   public static final String ess_exportesssigner_keypassword_desc = "ess_exportesssigner_keypassword_desc";
   public static final String ess_exportesssigner_keypassword_title = "ess_exportesssigner_keypassword_title";

   /**
    * Certificate export command. It has pathname, password and certificate alias parameters but no
    * key pairs.
    */
   public static final String essadmin_exportesssignercert_desc = "essadmin_exportesssignercert_desc";
   public static final String essadmin_exportesssignercert_title = "essadmin_exportesssignercert_title";

   /**
    * Uses the same update-if-present wording as the signer export pathname.
    */
   public static final String ess_exportesssignercert_pathname_desc = "ess_exportesssignercert_pathname_desc";
   public static final String ess_exportesssignercert_pathname_title = "ess_exportesssignercert_pathname_title";

   /**
    * Shares its German strings with the signer export password pair.
    */
   public static final String ess_exportesssignercert_password_desc = "ess_exportesssignercert_password_desc";
   public static final String ess_exportesssignercert_password_title = "ess_exportesssignercert_password_title";

   /**
    * Alias under which the certificate is stored in the target key store.
    */
   public static final String ess_exportesssignercert_certalias_desc = "ess_exportesssignercert_certalias_desc";
   public static final String ess_exportesssignercert_certalias_title = "ess_exportesssignercert_certalias_title";

   /**
    * Show pair for the wsfed servlet settings. It takes no parameters, while the modify command
    * below takes three.
    */
   public static final String essadmin_showesswsfedconfiguration_desc = "essadmin_showesswsfedconfiguration_desc";
   public static final String essadmin_showesswsfedconfiguration_title = "essadmin_showesswsfedconfiguration_title";

   /**
    * Modify pair. The parameters below cover the cookie domain, the secure flag and the maximum
    * age.
    */
   public static final String essadmin_modifyesswsfedconfiguration_desc = "essadmin_modifyesswsfedconfiguration_desc";
   public static final String essadmin_modifyesswsfedconfiguration_title = "essadmin_modifyesswsfedconfiguration_title";

   /**
    * Domain to set on the cookies that the servlet issues.
    */
   public static final String ess_modifyesswsfedconfiguration_domain_desc = "ess_modifyesswsfedconfiguration_domain_desc";
   public static final String ess_modifyesswsfedconfiguration_domain_title = "ess_modifyesswsfedconfiguration_domain_title";

   /**
    * Whether issued cookies are restricted to secure connections.
    */
   public static final String ess_modifyesswsfedconfiguration_secure_desc = "ess_modifyesswsfedconfiguration_secure_desc";
   public static final String ess_modifyesswsfedconfiguration_secure_title = "ess_modifyesswsfedconfiguration_secure_title";

   /**
    * The escaped quotes in the mapped text put literal double quotes around the German word a user
    * enters for a cookie that lasts one browser session. Per the text, any other value must be a
    * positive integer count of seconds.
    */
   public static final String ess_modifyesswsfedconfiguration_maxage_desc = "ess_modifyesswsfedconfiguration_maxage_desc";
   public static final String ess_modifyesswsfedconfiguration_maxage_title = "ess_modifyesswsfedconfiguration_maxage_title";
   
   /**
    * Uses the same doubled-quote form as the other check descriptions; this one covers the
    * cvclient configuration.
    */
   public static final String essadmin_isessconfiguredcvclient_desc = "essadmin_isessconfiguredcvclient_desc";
   public static final String essadmin_isessconfiguredcvclient_title = "essadmin_isessconfiguredcvclient_title";

   /**
    * Show pair for the cvclient settings. Its description says they are shown only when the client
    * is configured.
    */
   public static final String essadmin_showesscvlientconfiguration_desc = "essadmin_showesscvlientconfiguration_desc";
   public static final String essadmin_showesscvclientconfiguration_title = "essadmin_showesscvclientconfiguration_title";

   /**
    * Configure pair for the cvclient. Its description wraps the feature name in doubled single
    * quotes, which behave as described for the check texts. Eight parameter pairs follow.
    */
   public static final String essadmin_configureesscvclient_desc = "essadmin_configureesscvclient_desc";
   public static final String essadmin_configureesscvclient_title = "essadmin_configureesscvclient_title";

   /**
    * Protocol used to connect to the vault server.
    */
   public static final String ess_configureesscvclient_protocol_desc = "ess_configureesscvclient_protocol_desc";
   public static final String ess_configureesscvclient_protocol_title = "ess_configureesscvclient_protocol_title";

   /**
    * Host of the vault server. Its description and title carry the same words.
    */
   public static final String ess_configureesscvclient_host_desc = "ess_configureesscvclient_host_desc";
   public static final String ess_configureesscvclient_host_title = "ess_configureesscvclient_host_title";

   /**
    * HTTP URI path on the vault server. Its description and title differ only by a closing period.
    */
   public static final String ess_configureesscvclient_httppath_desc = "ess_configureesscvclient_httppath_desc";
   public static final String ess_configureesscvclient_httppath_title = "ess_configureesscvclient_httppath_title";

   /**
    * Port of the vault server, which together with protocol, host and path makes up the connection
    * settings.
    */
   public static final String ess_configureesscvclient_port_desc = "ess_configureesscvclient_port_desc";
   public static final String ess_configureesscvclient_port_title = "ess_configureesscvclient_port_title";

   /**
    * Trust store path, which the description ties to HTTPS or SSL connections.
    */
   public static final String ess_configureesscvclient_truststorepath_desc = "ess_configureesscvclient_truststorepath_desc";
   public static final String ess_configureesscvclient_truststorepath_title = "ess_configureesscvclient_truststorepath_title";

   /**
    * Password for the trust store file named by the preceding pair.
    */
   public static final String ess_configureesscvclient_truststorepassword_desc = "ess_configureesscvclient_truststorepassword_desc";
   public static final String ess_configureesscvclient_truststorepassword_title = "ess_configureesscvclient_truststorepassword_title";

   /**
    * Key store path, also tied to HTTPS or SSL connections, and separate from the trust store.
    */
   public static final String ess_configureesscvclient_keystorepath_desc = "ess_configureesscvclient_keystorepath_desc";
   public static final String ess_configureesscvclient_keystorepath_title = "ess_configureesscvclient_keystorepath_title";

   /**
    * Password for the key store file. This is the last pair in contents.
    */
   public static final String ess_configureesscvclient_keystorepassword_desc = "ess_configureesscvclient_keystorepassword_desc";
   public static final String ess_configureesscvclient_keystorepassword_title = "ess_configureesscvclient_keystorepassword_title";
      
   /**
    * @return The resources key/string pairs for this command
    **/
   @Override
   public Object[][] getContents() {
      // Returns the static table itself. ListResourceBundle calls this when it first needs a key
      // and builds its lookup from the pairs, in which each key must be a non-null String and each
      // value non-null.
      return contents;
   }
   
   /**
    * Array of raw messages and values for the backing ResourceBundle
    **/
      
   private static final Object[][] contents = {
   
         //Command descriptors
         {essadmincommand, "Konfigurationsbefehle f\u00fcr Embedded Security Services"}, 
         {ess_essadmincommand_desc, "Konfigurationsbefehle f\u00fcr Embedded Security Services"}, 
         {ess_essadmincommand_title, "Embedded Security Services"}, 

         {essadmin_createessltpakeys_desc, "Erstellt neue LTPA-Schl\u00fcssel f\u00fcr die Verwendung durch den ESS-Authentifizierungsservice. Alle vorhandenen LTPA-Schl\u00fcssel, die f\u00fcr den ESS-Authentifizierungsservice konfiguriert wurden, werden \u00fcberschrieben, und zuvor ausgegebene LTPA-Token werden ung\u00fcltig."}, 
         {essadmin_createessltpakeys_title, "Neue LTPA-Schl\u00fcssel erstellen"}, 

         {ess_createessltpakeys_password_desc, "Kennwort f\u00fcr LTPA-Schl\u00fcsseldatei"}, 
         {ess_createessltpakeys_password_title, "Schl\u00fcsseldateikennwort"}, 

         {essadmin_importessltpakeys_desc, "LTPA-Schl\u00fcssel aus einer vorhandenen LTPA-Schl\u00fcsseldatei in den ESS-Authentifizierungsservice importieren. Alle vorhandenen LTPA-Schl\u00fcssel, die f\u00fcr den ESS-Authentifizierungsservice konfiguriert wurden, werden \u00fcberschrieben, und zuvor ausgegebene LTPA-Token werden ung\u00fcltig."}, 
         {essadmin_importessltpakeys_title, "LTPA-Schl\u00fcssel importieren"}, 

         {ess_importessltpakeys_pathname_desc, "Der vollst\u00e4ndige Pfadname der Datei, die die LTPA-Schl\u00fcssel enth\u00e4lt. Diese Datei wurde m\u00f6glicherweise von WebSphere oder mithilfe von exportESSLTPAKeys exportiert."}, 
         {ess_importessltpakeys_pathname_title, "LTPA-Schl\u00fcsseldatei"}, 

         {ess_importessltpakeys_password_desc, "Kennwort f\u00fcr LTPA-Schl\u00fcsseldatei"}, 
         {ess_importessltpakeys_password_title, "Schl\u00fcsseldateikennwort"}, 

         {essadmin_exportessltpakeys_desc, "LTPA-Schl\u00fcssel aus dem ESS-Authentifizierungsservice in eine LTPA-Schl\u00fcsseldatei exportieren."}, 
         {essadmin_exportessltpakeys_title, "LTPA-Schl\u00fcssel exportieren"}, 

         {ess_exportessltpakeys_pathname_desc, "Der vollst\u00e4ndige Pfadname der LTPA-Zielschl\u00fcsseldatei."}, 
         {ess_exportessltpakeys_pathname_title, "LTPA-Schl\u00fcsseldatei"}, 

         {essadmin_modifyessltpaconfiguration_desc, "LTPA-Eigenschaften des ESS-Authentifizierungsservice \u00e4ndern"}, 
         {essadmin_modifyessltpaconfiguration_title, "ESS-LTPA-Konfiguration \u00e4ndern"}, 

         {ess_modifyessltpaconfiguration_version_desc, "(ltpa.self.version) Version des auszugebenden LTPA-Tokens. G\u00fcltige Werte sind 1 und 2."}, 
         {ess_modifyessltpaconfiguration_version_title, "Version"}, 

         {ess_modifyessltpaconfiguration_expiration_desc, "(ltpa.self.expiration) Die Verfallszeit in Minuten, die mit dem Token gesendet wird."}, 
         {ess_modifyessltpaconfiguration_expiration_title, "Tokenverfall in Minuten"}, 

         {ess_modifyessltpaconfiguration_usefips_desc, "(ltpa.partner.usefips) Gibt an, ob die Markierung f\u00fcr FIPS-Konformit\u00e4t bei Erstellung des Tokens aktiviert war (FIPS - Federal Information Processing Standards)."}, 
         {ess_modifyessltpaconfiguration_usefips_title, "FIPS verwenden"}, 

         {essadmin_showessltpaconfiguration_desc, "Die aktuelle ESS-Konfiguration anzeigen"}, 
         {essadmin_showessltpaconfiguration_title, "ESS-Konfiguration anzeigen"}, 

         {essadmin_configureess_desc, "Konfiguriert Embedded Security Services"}, 
         {essadmin_configureess_title, "ESS konfigurieren"}, 

         {essadmin_unconfigureess_desc, "Dekonfiguriert Embedded Security Services"}, 
         {essadmin_unconfigureess_title, "ESS dekonfigurieren"}, 

         {essadmin_isessconfigured_desc, "Die aktuelle ESS-Konfiguration \u00fcberpr\u00fcfen und ''true'' zur\u00fcckgeben, wenn die Konfiguration g\u00fcltig ist."}, 
         {essadmin_isessconfigured_title, "ESS-Konfiguration pr\u00fcfen"}, 

         {essadmin_isessconfiguredltpakeys_desc, "Die aktuelle ESS-LTPA-Konfiguration \u00fcberpr\u00fcfen und ''true'' zur\u00fcckgeben, wenn die Konfiguration g\u00fcltig ist."}, 
         {essadmin_isessconfiguredltpakeys_title, "ESS-LTPA-Konfiguration pr\u00fcfen"}, 

         {essadmin_createesssigner_desc, "Konfiguriert den Authentifizierungsservice f\u00fcr die Verwendung von Antwortunterzeichnerschl\u00fcsseln aus dem Standardschl\u00fcsselspeicher."}, 
         {essadmin_createesssigner_title, "Standardantwortunterzeichnerschl\u00fcsselspeicher konfigurieren"}, 

         {essadmin_importesssigner_desc, "Konfiguriert den Authentifizierungsservice f\u00fcr die Verwendung von Antwortunterzeichnerschl\u00fcsseln aus dem angegebenen Schl\u00fcsselspeicher."}, 
         {essadmin_importesssigner_title, "Antwortunterzeichnerschl\u00fcsselspeicher importieren"}, 

         {ess_importesssigner_pathname_desc, "Pfadname f\u00fcr das Unterverzeichnis einer vorhandenen Schl\u00fcsselspeicherdatei, die in die Konfiguration des Authentifizierungsservice importiert werden soll."}, 
         {ess_importesssigner_pathname_title, "Zu importierende Schl\u00fcsselspeicherdatei"}, 

         {ess_importesssigner_password_desc, "Kennwort zum \u00d6ffnen der importierten Schl\u00fcsselspeicherdatei."}, 
         {ess_importesssigner_password_title, "Kennwort der Schl\u00fcsselspeicherdatei"}, 

         {ess_importesssigner_certalias_desc, "Der Aliasname des Unterzeichnerschl\u00fcsselzertifikats in der importierten Schl\u00fcsselspeicherdatei. Das Zertifikat enth\u00e4lt das \u00f6ffentliche Unterzeichnerzertifikat f\u00fcr den Unterzeichnerschl\u00fcssel."}, 
         {ess_importesssigner_certalias_title, "Aliasname des Zertifikats im Schl\u00fcsselspeicher"}, 

         {ess_importesssigner_keyalias_desc, "Der Aliasname des Unterzeichnerschl\u00fcssels in der importierten Schl\u00fcsselspeicherdatei."}, 
         {ess_importesssigner_keyalias_title, "Aliasname des Schl\u00fcssels im Schl\u00fcsselspeicher"}, 

         {ess_importesssigner_keypassword_desc, "Das Kennwort f\u00fcr den Zugriff auf den Unterzeichnerschl\u00fcssel in der Schl\u00fcsselspeicherdatei."}, 
         {ess_importesssigner_keypassword_title, "Unterzeichnerschl\u00fcsselkennwort"}, 

         {essadmin_exportesssigner_desc, "Die konfigurierten Antwortunterzeichnerschl\u00fcssel in die angegebene Schl\u00fcsselspeicherdatei exportieren"}, 
         {essadmin_exportesssigner_title, "Antwortunterzeichner exportieren"}, 

         {ess_exportesssigner_pathname_desc, "Pfad und Dateiname eines Schl\u00fcsselspeichers, in den konfigurierte Antwortunterzeichnerschl\u00fcssel exportiert werden. Wenn der Schl\u00fcsselspeicher vorhanden ist, wird er aktualisiert."}, 
         {ess_exportesssigner_pathname_title, "Pfadname der Schl\u00fcsselspeicherdatei zum Speichern exportierter Schl\u00fcssel"}, 

         {ess_exportesssigner_password_desc, "Kennwort f\u00fcr den Zugriff auf die angegebene Exportschl\u00fcsselspeicherdatei"}, 
         {ess_exportesssigner_password_title, "Kennwort f\u00fcr die Schl\u00fcsselspeicherdatei"}, 

         {ess_exportesssigner_keyalias_desc, "Aliasname des zu exportierenden Antwortunterzeichnerschl\u00fcssels."}, 
         {ess_exportesssigner_keyalias_title, "Aliasname des zu exportierenden Schl\u00fcssels"}, 

         {ess_exportesssigner_keypassword_desc, "Kennwort f\u00fcr den Zugriff auf den exportierten Antwortunterzeichnerschl\u00fcssel."}, 
         {ess_exportesssigner_keypassword_title, "Schl\u00fcsselkennwort"}, 

         {essadmin_exportesssignercert_desc, "Das konfigurierten Antwortunterzeichnerzertifikat in die angegebene Schl\u00fcsselspeicherdatei exportieren"}, 
         {essadmin_exportesssignercert_title, "Antwortunterzeichnerzertifikat exportieren"}, 

         {ess_exportesssignercert_pathname_desc, "Pfad und Dateiname eines Schl\u00fcsselspeichers, in den das konfigurierte Antwortunterzeichnerzertifikat exportiert wird. Wenn der Schl\u00fcsselspeicher vorhanden ist, wird er aktualisiert."}, 
         {ess_exportesssignercert_pathname_title, "Pfadname der Schl\u00fcsselspeicherdatei zum Speichern exportierter Schl\u00fcssel"}, 

         {ess_exportesssignercert_password_desc, "Kennwort f\u00fcr den Zugriff auf die angegebene Exportschl\u00fcsselspeicherdatei"}, 
         {ess_exportesssignercert_password_title, "Kennwort f\u00fcr die Schl\u00fcsselspeicherdatei"}, 

         {ess_exportesssignercert_certalias_desc, "Beim Speichern des Zertifikats, das dem konfigurierten Antwortunterzeichnerschl\u00fcssel zugeordnet ist, anzugebender Aliasname."}, 
         {ess_exportesssignercert_certalias_title, "Beim Speichern von Zertifikaten anzugebender Aliasname"}, 

         {essadmin_showesswsfedconfiguration_desc, "Die aktuellen WS-Federation-SSO-Servletkonfigurationseinstellungen anzeigen."}, 
         {essadmin_showesswsfedconfiguration_title, "WS-Federation-SSO-Servletkonfiguration anzeigen"}, 

         {essadmin_modifyesswsfedconfiguration_desc, "Die konfigurierten WS-Federation-SSO-Servleteinstellungen \u00e4ndern."}, 
         {essadmin_modifyesswsfedconfiguration_title, "WS-Federation-SSO-Servletkonfiguration \u00e4ndern"}, 

         {ess_modifyesswsfedconfiguration_domain_desc, "Dom\u00e4ne, die in Cookies definiert werden soll, die vom WS-Federation-SSO-Servlet ausgegeben werden."}, 
         {ess_modifyesswsfedconfiguration_domain_title, "Cookiedom\u00e4ne"}, 

         {ess_modifyesswsfedconfiguration_secure_desc, "Gibt an, ob ausgegebene Cookies nur f\u00fcr sichere Verbindungen verwendet werden sollen."}, 
         {ess_modifyesswsfedconfiguration_secure_title, "Cookie sicher"}, 

         {ess_modifyesswsfedconfiguration_maxage_desc, " Gibt die Laufzeit der Cookies an. Geben Sie \"Sitzung\" an, wenn Cookies bis zum Ende der Browsersitzung g\u00fcltig sein sollen. Andernfalls geben Sie eine positive ganze Zahl an, um die Anzahl Sekunden bis zum Ablauf des Cookies nach seiner Erstellung festzulegen."}, 
         {ess_modifyesswsfedconfiguration_maxage_title, "Maximales Cookiealter"}, 

         {essadmin_isessconfiguredcvclient_desc, "Die aktuelle ESS-Konfiguration \u00fcberpr\u00fcfen und ''true'' zur\u00fcckgeben, wenn die Konfiguration des Credential-Vault-Clients g\u00fcltig ist."}, 
         {essadmin_isessconfiguredcvclient_title, "Konfiguration des ESS-Credential-Vault-Clients pr\u00fcfen"}, 

         {essadmin_showesscvlientconfiguration_desc, "Wenn der Credential-Vault-Client konfiguriert ist, die aktuellen Konfigurationseinstellungen des Credential-Vault-Clients anzeigen."}, 
         {essadmin_showesscvclientconfiguration_title, "Konfiguration des Credential-Vault-Clients anzeigen"}, 

         {essadmin_configureesscvclient_desc, "Konfiguriert den Credential-Vault-Client des ESS-Authentifizierungsservice und aktiviert die optionale Funktion ''Credential Query''."}, 
         {essadmin_configureesscvclient_title, "ESS-Credential-Vault-Client konfigurieren"}, 

         {ess_configureesscvclient_protocol_desc, "Protokoll zum Herstellen der Verbindung zum Credential-Vault-Server."}, 
         {ess_configureesscvclient_protocol_title, "Verbindungsprotokoll f\u00fcr Credential-Vault-Client"}, 

         {ess_configureesscvclient_host_desc, "Credential-Vault-Server-Host."}, 
         {ess_configureesscvclient_host_title, "Credential-Vault-Server-Host"}, 

         {ess_configureesscvclient_httppath_desc, "HTTP-URI-Pfad f\u00fcr Credential-Vault-Server."}, 
         {ess_configureesscvclient_httppath_title, "HTTP-URI-Pfad f\u00fcr Credential-Vault-Server"}, 

         {ess_configureesscvclient_port_desc, "Server-Port f\u00fcr Credential-Vault-Server."}, 
         {ess_configureesscvclient_port_title, "Port des Credential-Vault-Servers"}, 

         {ess_configureesscvclient_truststorepath_desc, "Pfad zum Truststore f\u00fcr sichere Verbindungen \u00fcber das HTTPS- oder SSL-Protokoll."}, 
         {ess_configureesscvclient_truststorepath_title, "Pfad f\u00fcr Credential-Vault-Truststore-Datei"}, 

         {ess_configureesscvclient_truststorepassword_desc, "Kennwort f\u00fcr Zugriff auf Truststore-Datei."}, 
         {ess_configureesscvclient_truststorepassword_title, "Kennwort f\u00fcr Credential-Vault-Truststore"}, 

         {ess_configureesscvclient_keystorepath_desc, "Pfad zum Schl\u00fcsselspeicher f\u00fcr sichere Verbindungen \u00fcber das HTTPS- oder SSL-Protokoll."}, 
         {ess_configureesscvclient_keystorepath_title, "Pfad f\u00fcr Credential-Vault-Schl\u00fcsselspeicherdatei"}, 

         {ess_configureesscvclient_keystorepassword_desc, "Kennwort f\u00fcr Zugriff auf Schl\u00fcsselspeicherdatei."}, 
         {ess_configureesscvclient_keystorepassword_title, "Kennwort f\u00fcr Credential-Vault-Schl\u00fcsselspeicher"}, 

   }; //end contents[][]

}
