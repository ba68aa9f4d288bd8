/*
 * Supplies Norwegian display text for the ESS admin configuration commands through the standard
 * Java resource-bundle mechanism. A ResourceBundle lookup for the base name ending in
 * ESSAdminCommandMessages picks this class for the "no" locale by its name suffix.
 * ListResourceBundle then calls getContents and builds a key-to-text map from the CONTENTS rows.
 * The public String constants hold the same key strings as those rows, so callers can pass a
 * constant to getString instead of a literal. Apart from the top-level key, each command has a
 * _desc and _title pair, and each parameter key puts the parameter name before that suffix.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * Message bundle for ESSAdminCommandMessages.
 */
public class ESSAdminCommandMessages_no extends ListResourceBundle {
  /**
   * A compile-time constant that is not among the CONTENTS rows, so getString and getObject cannot
   * return it. As a static final String it is inlined into any class that reads it.
   */
  public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp. (C) Copyright Example Corp. 2007 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp. @(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSAdminCommandMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.6 10/02/14 23:54:06";
  /**
   * Must equal this class's fully qualified name. It is a plain literal, so moving or renaming the
   * class does not update it.
   */
  public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSAdminCommandMessages_no";
  /**
   * From here through the last constant, each value is the field's own name and also the key of
   * exactly one CONTENTS row. A key passed to getString that matches no row in this bundle or its
   * parent bundles raises MissingResourceException.
   */
  public static final String essadmincommand = "essadmincommand";
  /**
   * The component-level _desc row carries the same text as the top-level essadmincommand row,
   * while the _title row holds only the short service name.
   */
  public static final String ess_essadmincommand_desc = "ess_essadmincommand_desc";
  public static final String ess_essadmincommand_title = "ess_essadmincommand_title";
  /**
   * Command key pair whose _desc text warns that creating keys overwrites any LTPA keys already
   * set for the ESS authentication service and invalidates tokens issued before.
   */
  public static final String essadmin_createessltpakeys_desc = "essadmin_createessltpakeys_desc";
  public static final String essadmin_createessltpakeys_title = "essadmin_createessltpakeys_title";
  /**
   * This password text is identical to the import command's. Each command looks up its own key, so
   * both rows are needed and editing one leaves the other unchanged.
   */
  public static final String ess_createessltpakeys_password_desc = "ess_createessltpakeys_password_desc";
  public static final String ess_createessltpakeys_password_title = "ess_createessltpakeys_password_title";
  /**
   * The import description carries the same overwrite and token-invalidation warning as the create
   * command, with the keys read from an existing key file.
   */
  public static final String essadmin_importessltpakeys_desc = "essadmin_importessltpakeys_desc";
  public static final String essadmin_importessltpakeys_title = "essadmin_importessltpakeys_title";
  /**
   * The pathname text names exportESSLTPAKeys as one source of the file, which ties this parameter
   * to the export command's output.
   */
  public static final String ess_importessltpakeys_pathname_desc = "ess_importessltpakeys_pathname_desc";
  public static final String ess_importessltpakeys_pathname_title = "ess_importessltpakeys_pathname_title";
  /**
   * Same wording as ess_createessltpakeys_password_desc, held under a separate key.
   */
  public static final String ess_importessltpakeys_password_desc = "ess_importessltpakeys_password_desc";
  public static final String ess_importessltpakeys_password_title = "ess_importessltpakeys_password_title";
  /**
   * Unlike create and import, export has no password parameter key; only a pathname pair follows.
   */
  public static final String essadmin_exportessltpakeys_desc = "essadmin_exportessltpakeys_desc";
  public static final String essadmin_exportessltpakeys_title = "essadmin_exportessltpakeys_title";
  /**
   * The text asks for the full path of the target key file, and its title matches the import
   * pathname title.
   */
  public static final String ess_exportessltpakeys_pathname_desc = "ess_exportessltpakeys_pathname_desc";
  public static final String ess_exportessltpakeys_pathname_title = "ess_exportessltpakeys_pathname_title";
  /**
   * Command pair for changing LTPA properties. Each of the three parameter pairs that follow
   * begins its text with a property name in parentheses.
   */
  public static final String essadmin_modifyessltpaconfiguration_desc = "essadmin_modifyessltpaconfiguration_desc";
  public static final String essadmin_modifyessltpaconfiguration_title = "essadmin_modifyessltpaconfiguration_title";
  /**
   * The version text states that the valid values are 1 or 2. That range exists only as message
   * text; nothing in this bundle checks it.
   */
  public static final String ess_modifyessltpaconfiguration_version_desc = "ess_modifyessltpaconfiguration_version_desc";
  public static final String ess_modifyessltpaconfiguration_version_title = "ess_modifyessltpaconfiguration_version_title";
  /**
   * The expiration text gives the unit as minutes, and the title repeats the unit so both displays
   * agree.
   */
  public static final String ess_modifyessltpaconfiguration_expiration_desc = "ess_modifyessltpaconfiguration_expiration_desc";
  public static final String ess_modifyessltpaconfiguration_expiration_title = "ess_modifyessltpaconfiguration_expiration_title";
  /**
   * The usefips text cites a partner property, unlike the two self properties before it.
   */
  public static final String ess_modifyessltpaconfiguration_usefips_desc = "ess_modifyessltpaconfiguration_usefips_desc";
  public static final String ess_modifyessltpaconfiguration_usefips_title = "ess_modifyessltpaconfiguration_usefips_title";
  /**
   * The show, configure, unconfigure and both is-configured commands each have only a _desc and
   * _title pair, with no parameter keys.
   */
  public static final String essadmin_showessltpaconfiguration_desc = "essadmin_showessltpaconfiguration_desc";
  public static final String essadmin_showessltpaconfiguration_title = "essadmin_showessltpaconfiguration_title";
  public static final String essadmin_configureess_desc = "essadmin_configureess_desc";
  public static final String essadmin_configureess_title = "essadmin_configureess_title";
  /**
   * The configure and unconfigure rows use parallel wording that differs only in the verb.
   */
  public static final String essadmin_unconfigureess_desc = "essadmin_unconfigureess_desc";
  public static final String essadmin_unconfigureess_title = "essadmin_unconfigureess_title";
  /**
   * The is-configured texts say the command returns true when the configuration is valid. The text
   * documents that result but does not produce it.
   */
  public static final String essadmin_isessconfigured_desc = "essadmin_isessconfigured_desc";
  public static final String essadmin_isessconfigured_title = "essadmin_isessconfigured_title";
  /**
   * Same wording as the previous pair, narrowed to the LTPA configuration.
   */
  public static final String essadmin_isessconfiguredltpakeys_desc = "essadmin_isessconfiguredltpakeys_desc";
  public static final String essadmin_isessconfiguredltpakeys_title = "essadmin_isessconfiguredltpakeys_title";
  /**
   * The create-signer text describes using response-signing keys from the default keystore. No
   * parameter keys follow, in contrast to the import variant.
   */
  public static final String essadmin_createesssigner_desc = "essadmin_createesssigner_desc";
  public static final String essadmin_createesssigner_title = "essadmin_createesssigner_title";
  /**
   * Import-signer takes five parameters: pathname, password, certalias, keyalias and keypassword,
   * each with its own _desc and _title pair.
   */
  public static final String essadmin_importesssigner_desc = "essadmin_importesssigner_desc";
  public static final String essadmin_importesssigner_title = "essadmin_importesssigner_title";
  /**
   * The pathname names an existing keystore file to import into the authentication service
   * configuration.
   */
  public static final String ess_importesssigner_pathname_desc = "ess_importesssigner_pathname_desc";
  public static final String ess_importesssigner_pathname_title = "ess_importesssigner_pathname_title";
  /**
   * This password opens the keystore file itself. It is distinct from keypassword below, which
   * gives access to the signer key inside the file.
   */
  public static final String ess_importesssigner_password_desc = "ess_importesssigner_password_desc";
  public static final String ess_importesssigner_password_title = "ess_importesssigner_password_title";
  /**
   * The certalias text says the certificate holds the public signer certificate for the signer
   * key, so this parameter pairs with keyalias rather than replacing it.
   */
  public static final String ess_importesssigner_certalias_desc = "ess_importesssigner_certalias_desc";
  public static final String ess_importesssigner_certalias_title = "ess_importesssigner_certalias_title";
  /**
   * Alias of the signer key entry in the imported keystore.
   */
  public static final String ess_importesssigner_keyalias_desc = "ess_importesssigner_keyalias_desc";
  public static final String ess_importesssigner_keyalias_title = "ess_importesssigner_keyalias_title";
  /**
   * Key-level password, separate from the file password in ess_importesssigner_password_desc.
   */
  public static final String ess_importesssigner_keypassword_desc = "ess_importesssigner_keypassword_desc";
  public static final String ess_importesssigner_keypassword_title = "ess_importesssigner_keypassword_title";
  /**
   * Export-signer mirrors import without a certalias parameter: it takes pathname, password,
   * keyalias and keypassword.
   */
  public static final String essadmin_exportesssigner_desc = "essadmin_exportesssigner_desc";
  public static final String essadmin_exportesssigner_title = "essadmin_exportesssigner_title";
  /**
   * The text states that an existing keystore at the given path is updated rather than replaced.
   * The same wording recurs for the certificate export below.
   */
  public static final String ess_exportesssigner_pathname_desc = "ess_exportesssigner_pathname_desc";
  public static final String ess_exportesssigner_pathname_title = "ess_exportesssigner_pathname_title";
  /**
   * Password text identical to ess_exportesssignercert_password_desc; the two title rows also
   * match.
   */
  public static final String ess_exportesssigner_password_desc = "ess_exportesssigner_password_desc";
  public static final String ess_exportesssigner_password_title = "ess_exportesssigner_password_title";
  /**
   * Alias of the response-signer key to export.
   */
  public static final String ess_exportesssigner_keyalias_desc = "ess_exportesssigner_keyalias_desc";
  public static final String ess_exportesssigner_keyalias_title = "ess_exportesssigner_keyalias_title";
  /**
   * Password set for access to the exported key. Its title row is shorter than the other password
   * titles.
   */
  public static final String ess_exportesssigner_keypassword_desc = "ess_exportesssigner_keypassword_desc";
  public static final String ess_exportesssigner_keypassword_title = "ess_exportesssigner_keypassword_title";
  /**
   * Certificate export takes pathname, password and certalias, with no key alias or key password.
   */
  public static final String essadmin_exportesssignercert_desc = "essadmin_exportesssignercert_desc";
  public static final String essadmin_exportesssignercert_title = "essadmin_exportesssignercert_title";
  /**
   * The _title row for this pathname is word for word the same as the signer-key export's pathname
   * title.
   */
  public static final String ess_exportesssignercert_pathname_desc = "ess_exportesssignercert_pathname_desc";
  public static final String ess_exportesssignercert_pathname_title = "ess_exportesssignercert_pathname_title";
  /**
   * Keystore file password for the certificate export.
   */
  public static final String ess_exportesssignercert_password_desc = "ess_exportesssignercert_password_desc";
  public static final String ess_exportesssignercert_password_title = "ess_exportesssignercert_password_title";
  /**
   * Alias under which the certificate tied to the configured signer key is stored in the target
   * keystore.
   */
  public static final String ess_exportesssignercert_certalias_desc = "ess_exportesssignercert_certalias_desc";
  public static final String ess_exportesssignercert_certalias_title = "ess_exportesssignercert_certalias_title";
  /**
   * Show command for the WS-Federation single sign-on servlet settings. It has no parameter keys.
   */
  public static final String essadmin_showesswsfedconfiguration_desc = "essadmin_showesswsfedconfiguration_desc";
  public static final String essadmin_showesswsfedconfiguration_title = "essadmin_showesswsfedconfiguration_title";
  /**
   * Modify command for the same servlet. All three of its parameter pairs concern cookies the
   * servlet issues.
   */
  public static final String essadmin_modifyesswsfedconfiguration_desc = "essadmin_modifyesswsfedconfiguration_desc";
  public static final String essadmin_modifyesswsfedconfiguration_title = "essadmin_modifyesswsfedconfiguration_title";
  /**
   * Domain set on the issued cookies.
   */
  public static final String ess_modifyesswsfedconfiguration_domain_desc = "ess_modifyesswsfedconfiguration_domain_desc";
  public static final String ess_modifyesswsfedconfiguration_domain_title = "ess_modifyesswsfedconfiguration_domain_title";
  /**
   * Whether issued cookies are limited to secure connections; the text describes a yes/no choice.
   */
  public static final String ess_modifyesswsfedconfiguration_secure_desc = "ess_modifyesswsfedconfiguration_secure_desc";
  public static final String ess_modifyesswsfedconfiguration_secure_title = "ess_modifyesswsfedconfiguration_secure_title";
  /**
   * The maxage text accepts either the keyword session, meaning the cookie lasts until the browser
   * session ends, or a positive integer of seconds from creation; for example, 3600 gives one
   * hour. The text value begins with a space, which getString returns as part of the string.
   */
  public static final String ess_modifyesswsfedconfiguration_maxage_desc = "ess_modifyesswsfedconfiguration_maxage_desc";
  public static final String ess_modifyesswsfedconfiguration_maxage_title = "ess_modifyesswsfedconfiguration_maxage_title";
  /**
   * Is-configured check for the credential vault client. Like the other is-configured texts, it
   * describes a true result for a valid configuration.
   */
  public static final String essadmin_isessconfiguredcvclient_desc = "essadmin_isessconfiguredcvclient_desc";
  public static final String essadmin_isessconfiguredcvclient_title = "essadmin_isessconfiguredcvclient_title";
  /**
   * This key is spelled showesscvlient, while its title key below is spelled showesscvclient.
   * Lookups must use each exact spelling, so the two keys cannot be built from one shared prefix.
   */
  public static final String essadmin_showesscvlientconfiguration_desc = "essadmin_showesscvlientconfiguration_desc";
  public static final String essadmin_showesscvclientconfiguration_title = "essadmin_showesscvclientconfiguration_title";
  /**
   * Configure command for the credential vault client; its text says the command also enables the
   * optional Credential Query function. Eight parameter pairs follow: protocol, host, httppath,
   * port, and a path and a password for each of truststore and keystore.
   */
  public static final String essadmin_configureesscvclient_desc = "essadmin_configureesscvclient_desc";
  public static final String essadmin_configureesscvclient_title = "essadmin_configureesscvclient_title";
  /**
   * Protocol used when connecting to the credential vault server.
   */
  public static final String ess_configureesscvclient_protocol_desc = "ess_configureesscvclient_protocol_desc";
  public static final String ess_configureesscvclient_protocol_title = "ess_configureesscvclient_protocol_title";
  /**
   * Host of the credential vault server. The host, httppath and port texts together describe where
   * the client connects.
   */
  public static final String ess_configureesscvclient_host_desc = "ess_configureesscvclient_host_desc";
  public static final String ess_configureesscvclient_host_title = "ess_configureesscvclient_host_title";
  /**
   * URI path on the server used for HTTP requests.
   */
  public static final String ess_configureesscvclient_httppath_desc = "ess_configureesscvclient_httppath_desc";
  public static final String ess_configureesscvclient_httppath_title = "ess_configureesscvclient_httppath_title";
  /**
   * Server port; the text sets no range of allowed values.
   */
  public static final String ess_configureesscvclient_port_desc = "ess_configureesscvclient_port_desc";
  public static final String ess_configureesscvclient_port_title = "ess_configureesscvclient_port_title";
  /**
   * Truststore path used for HTTPS or SSL connections. The keystore path text below uses the same
   * wording with keystore in place of truststore.
   */
  public static final String ess_configureesscvclient_truststorepath_desc = "ess_configureesscvclient_truststorepath_desc";
  public static final String ess_configureesscvclient_truststorepath_title = "ess_configureesscvclient_truststorepath_title";
  /**
   * Password to open the truststore file.
   */
  public static final String ess_configureesscvclient_truststorepassword_desc = "ess_configureesscvclient_truststorepassword_desc";
  public static final String ess_configureesscvclient_truststorepassword_title = "ess_configureesscvclient_truststorepassword_title";
  /**
   * Keystore path for the same secure connections.
   */
  public static final String ess_configureesscvclient_keystorepath_desc = "ess_configureesscvclient_keystorepath_desc";
  public static final String ess_configureesscvclient_keystorepath_title = "ess_configureesscvclient_keystorepath_title";
  /**
   * Password to open the keystore file. This is the last key constant and matches the last
   * CONTENTS row.
   */
  public static final String ess_configureesscvclient_keystorepassword_desc = "ess_configureesscvclient_keystorepassword_desc";
  public static final String ess_configureesscvclient_keystorepassword_title = "ess_configureesscvclient_keystorepassword_title";

  /**
   * ListResourceBundle calls this the first time a key is looked up and copies the rows into its
   * own map, so later changes to the array are not seen by that bundle instance. A null key or
   * value in any row makes that load fail with NullPointerException.
   */
  @Override
  public Object[][] getContents() {
    // Returns the shared static array itself, not a copy, so every call and every instance sees
    // the same object.
    return CONTENTS;
  }

  private static final Object[][] CONTENTS = {
    // Top level component ID
    {"essadmincommand", "Konfigureringskommandoer for ESS (Embedded Security Services)"},

    //
    // Component ID for displays and logs for essadmincommand
    //
    {"ess_essadmincommand_desc", "Konfigureringskommandoer for ESS (Embedded Security Services)"},
    {"ess_essadmincommand_title", "Embedded Security Services"},

    //
    // Component ID for displays and logs for essadmin_createessltpakeys
    //
    {"essadmin_createessltpakeys_desc", "Oppretter nye LTPA-n\u00f8kler til bruk sammen med ESS-autentiseringstjenesten. Alle eksisterende LTPA-n\u00f8kler som er konfigurert for ESS-autentiseringstjenesten, blir overskrevet, og tidligere utstedte LTPA-tokener blir ugyldige."},
    {"essadmin_createessltpakeys_title", "Opprett nye LTPA-n\u00f8kler"},

    {"ess_createessltpakeys_password_desc", "Passord for LTPA-n\u00f8kkelfil"},
    {"ess_createessltpakeys_password_title", "Passord for n\u00f8kkelfil"},


    //
    // Component ID for displays and logs for essadmin_importessltpakeys
    //
    {"essadmin_importessltpakeys_desc", "Importer LTPA-n\u00f8kler til ESS-autentiseringstjenesten fra eksisterende LTPA-n\u00f8kkelfil. Alle eksisterende LTPA-n\u00f8kler som er konfigurert for ESS-autentiseringstjenesten, blir overskrevet, og tidligere utstedte LTPA-tokener blir ugyldige."},
    {"essadmin_importessltpakeys_title", "Importer LTPA-n\u00f8kler"},

    {"ess_importessltpakeys_pathname_desc", "Fullstendig banenavn for filen som inneholder LTPA-n\u00f8kler. Denne filen kan v\u00e6re eksportert av WebSphere, eller ved hjelp av exportESSLTPAKeys."},
    {"ess_importessltpakeys_pathname_title", "LTPA-n\u00f8kkelfil"},

    {"ess_importessltpakeys_password_desc", "Passord for LTPA-n\u00f8kkelfil"},
    {"ess_importessltpakeys_password_title", "Passord for n\u00f8kkelfil"},

    //
    // Component ID for displays and logs for essadmin_exportessltpakeys
    //
    {"essadmin_exportessltpakeys_desc", "Eksporter LTPA-n\u00f8kler fra ESS-autentiseringstjenesten til en LTPA-n\u00f8kkelfil"},
    {"essadmin_exportessltpakeys_title", "Eksporter LTPA-n\u00f8kler"},

    {"ess_exportessltpakeys_pathname_desc", "Fullstendig banenavn for LTPA-m\u00e5ln\u00f8kkelfilen."},
    {"ess_exportessltpakeys_pathname_title", "LTPA-n\u00f8kkelfil"},

    //
    // Component ID for displays and logs for essadmin_modifyessltpaconfiguration
    //
    {"essadmin_modifyessltpaconfiguration_desc", "Endre LTPA-egenskaper for ESS-autentiseringstjenesten"},
    {"essadmin_modifyessltpaconfiguration_title", "Endre ESS LTPA-konfigurasjon"},

    {"ess_modifyessltpaconfiguration_version_desc", "(ltpa.self.version) Versjon av LTPA-token som skal utstedes. Gyldige verdier er 1 eller 2."},
    {"ess_modifyessltpaconfiguration_version_title", "Versjon"},

    {"ess_modifyessltpaconfiguration_expiration_desc", "(ltpa.self.expiration) Utl\u00f8pstiden som blir definert for tokenet, i minutter."},
    {"ess_modifyessltpaconfiguration_expiration_title", "Utl\u00f8p for token i minutter"},

    {"ess_modifyessltpaconfiguration_usefips_desc", "(ltpa.partner.usefips) Angir om flagget for FIPS (Federal Information Processing Standards) ble aktivert da tokenet ble opprettet."},
    {"ess_modifyessltpaconfiguration_usefips_title", "Bruk FIPS"},

    //
    // Component ID for displays and logs for essadmin_showessltpaconfiguration
    //
    {"essadmin_showessltpaconfiguration_desc", "Vis gjeldende ESS-konfigurasjon"},
    {"essadmin_showessltpaconfiguration_title", "Vis ESS-konfigurasjon"},

    //
    // Component ID for displays and logs for essadmin_configureess
    //
    {"essadmin_configureess_desc", "Konfigurerer ESS (Embedded Security Services)"},
    {"essadmin_configureess_title", "Konfigurer ESS"},

    //
    // Component ID for displays and logs for essadmin_unconfigureess
    //
    {"essadmin_unconfigureess_desc", "Avkonfigurerer ESS (Embedded Security Services)"},
    {"essadmin_unconfigureess_title", "Avkonfigurer ESS"},

    //
    // Component ID for displays and logs for essadmin_isessconfigured
    //
    {"essadmin_isessconfigured_desc", "Kontroller gjeldende ESS-konfigurasjon og returner true hvis konfigurasjonen er gyldig"},
    {"essadmin_isessconfigured_title", "Kontroller ESS-konfigurasjon"},

    //
    // Component ID for displays and logs for essadmin_isessconfiguredltpakeys
    //
    {"essadmin_isessconfiguredltpakeys_desc", "Kontroller gjeldende ESS LTPA-konfigurasjon og returner true hvis konfigurasjonen er gyldig"},
    {"essadmin_isessconfiguredltpakeys_title", "Kontroller ESS LTPA-konfigurasjon"},

    //
    // Component ID for displays and logs for essadmin_createesssigner
    //
    {"essadmin_createesssigner_desc", "Konfigurerer autentiseringstjenesten til \u00e5 bruke svarsigneringsn\u00f8kler fra standard n\u00f8kkellager."},
    {"essadmin_createesssigner_title", "Konfigurer standard n\u00f8kkellager for svarsignering"},

    //
    // Component ID for displays and logs for essadmin_importesssigner
    //
    {"essadmin_importesssigner_desc", "Konfigurerer autentiseringstjenesten til \u00e5 bruke svarsigneringsn\u00f8kler fra oppgitt n\u00f8kkellager."},
    {"essadmin_importesssigner_title", "Importer n\u00f8kkellager for svarsignering"},

    {"ess_importesssigner_pathname_desc", "Banenavn for en eksisterende n\u00f8kkellagerfil som skal importeres til autentiseringstjenestekonfigurasjonen."},
    {"ess_importesssigner_pathname_title", "N\u00f8kkellagerfil som skal importeres"},

    {"ess_importesssigner_password_desc", "Passord for \u00e5 \u00e5pne importert n\u00f8kkellagerfil."},
    {"ess_importesssigner_password_title", "Passord for n\u00f8kkellagerfil"},

    {"ess_importesssigner_certalias_desc", "Alias for signerern\u00f8kkelsertifikatet i den importerte n\u00f8kkellagerfilen. Sertifikatet inneholder felles signerersertifikat for signerern\u00f8kkelen."},
    {"ess_importesssigner_certalias_title", "Alias for sertifikat i n\u00f8kkellager"},

    {"ess_importesssigner_keyalias_desc", "Alias for signerern\u00f8kkelen i den importerte n\u00f8kkellagerfilen."},
    {"ess_importesssigner_keyalias_title", "Alias for n\u00f8kkel i n\u00f8kkellager"},

    {"ess_importesssigner_keypassword_desc", "Passordet for \u00e5 f\u00e5 tilgang til signerern\u00f8kkelen i n\u00f8kkellagerfilen."},
    {"ess_importesssigner_keypassword_title", "Passord for signerern\u00f8kkel"},

    //
    // Component ID for displays and logs for essadmin_exportesssigner
    //
    {"essadmin_exportesssigner_desc", "Eksporter konfigurerte svarsignerern\u00f8kler til oppgitt n\u00f8kkellagerfil"},
    {"essadmin_exportesssigner_title", "Eksporter svarsignerer"},

    {"ess_exportesssigner_pathname_desc", "Bane og filnavn for et n\u00f8kkellager som konfigurerte svarsignerern\u00f8kler skal eksporteres til. Hvis n\u00f8kkellageret finnes, blir det oppdatert."},
    {"ess_exportesssigner_pathname_title", "Banenavn for n\u00f8kkellagerfil der eksporterte n\u00f8kler skal lagres"},

    {"ess_exportesssigner_password_desc", "Passord for tilgang til oppgitt n\u00f8kkellagerfil for eksport"},
    {"ess_exportesssigner_password_title", "Passord for n\u00f8kkellagerfil"},

    {"ess_exportesssigner_keyalias_desc", "Alias for svarsignerern\u00f8kkel som skal eksporteres."},
    {"ess_exportesssigner_keyalias_title", "Alias for n\u00f8kkel som skal eksporteres"},

    {"ess_exportesssigner_keypassword_desc", "Passord som brukes for \u00e5 f\u00e5 tilgang til eksportert svarsignerern\u00f8kkel."},
    {"ess_exportesssigner_keypassword_title", "N\u00f8kkelpassord"},

    //
    // Component ID for displays and logs for essadmin_exportesssignercert
    //
    {"essadmin_exportesssignercert_desc", "Eksporter konfigurert svarsignerersertifikat til oppgitt n\u00f8kkellagerfil"},
    {"essadmin_exportesssignercert_title", "Eksporter svarsignerersertifikat"},

    {"ess_exportesssignercert_pathname_desc", "Bane og filnavn for et n\u00f8kkellager som konfigurert svarsignerersertifikat skal eksporteres til. Hvis n\u00f8kkellageret finnes, blir det oppdatert."},
    {"ess_exportesssignercert_pathname_title", "Banenavn for n\u00f8kkellagerfil der eksporterte n\u00f8kler skal lagres"},

    {"ess_exportesssignercert_password_desc", "Passord for tilgang til oppgitt n\u00f8kkellagerfil for eksport"},
    {"ess_exportesssignercert_password_title", "Passord for n\u00f8kkellagerfil"},

    {"ess_exportesssignercert_certalias_desc", "Alias som skal oppgis ved lagring av sertifikatet som er knyttet til konfigurert svarsignerern\u00f8kkel."},
    {"ess_exportesssignercert_certalias_title", "Alias som skal oppgis ved lagring av sertifikat"},

    //
    // Component ID for displays and logs for essadmin_showesswsfedconfiguration
    //
    {"essadmin_showesswsfedconfiguration_desc", "Vis gjeldende konfigurasjonsinnstillinger for WS-Federation SSO-servlett."},
    {"essadmin_showesswsfedconfiguration_title", "Vis konfigurasjon for WS-Federation SSO-servlett"},

    //
    // Component ID for displays and logs for essadmin_modifyesswsfedconfiguration
    //
    {"essadmin_modifyesswsfedconfiguration_desc", "Endre konfigurerte innstillinger for WS-Federation SSO-servlett."},
    {"essadmin_modifyesswsfedconfiguration_title", "Endre konfigurasjon for WS-Federation SSO-servlett"},

    {"ess_modifyesswsfedconfiguration_domain_desc", "Domene som skal defineres i informasjonskapsler som utstedes av WS-Federation SSO-servletten."},
    {"ess_modifyesswsfedconfiguration_domain_title", "Informasjonskapseldomene"},

    {"ess_modifyesswsfedconfiguration_secure_desc", "Oppgir om utstedte informasjonskapsler bare skal brukes for sikre tilkoblinger."},
    {"ess_modifyesswsfedconfiguration_secure_title", "Informasjonskapsel for sikker"},

    {"ess_modifyesswsfedconfiguration_maxage_desc", " Oppgir levetid for informasjonskapsler. Sett til n\u00f8kkelord \"session\" hvis informasjonskapsler skal v\u00e6re gyldige til nettlesersesjonen avsluttes. Oppgi ellers et positivt heltall som angir hvor mange sekunder det skal g\u00e5 f\u00f8r en informasjonskapsel utl\u00f8per etter at den er opprettet."},
    {"ess_modifyesswsfedconfiguration_maxage_title", "Maksimal alder for informasjonskapsel"},
    //
    // Component ID for displays and logs for essadmin_isessconfiguredcvclient
    //
    {"essadmin_isessconfiguredcvclient_desc", "Kontroller gjeldende ESS-konfigurasjon og returner true hvis konfigurasjonen av legitimasjonshvelvklienten er gyldig."},
    {"essadmin_isessconfiguredcvclient_title", "Kontroller konfigurasjon av ESS-legitimasjonshvelvklient"},

    //
    // Component ID for displays and logs for essadmin_showesscvclientconfiguration
    //
    {"essadmin_showesscvlientconfiguration_desc", "Hvis legitimasjonshvelvklienten er konfigurert, vises gjeldende konfigurasjonsinnstillinger for legitimasjonshvelvklienten."},
    {"essadmin_showesscvclientconfiguration_title", "Vis konfigurasjon av legitimasjonshvelvklient"},

    //
    // Component ID for displays and logs for essadmin_configureesscvclient
    //
    {"essadmin_configureesscvclient_desc", "Konfigurerer legitimasjonshvelvklienten for ESS-autentiseringstjenesten og aktiverer den valgfrie Credential Query-funksjonen."},
    {"essadmin_configureesscvclient_title", "Konfigurer ESS-legitimasjonshvelvklient"},

    {"ess_configureesscvclient_protocol_desc", "Protokollen som skal brukes ved tilkobling til legitimasjonshvelvserveren."},
    {"ess_configureesscvclient_protocol_title", "Tilkoblingsprotokoll for legitimasjonshvelvklient"},

    {"ess_configureesscvclient_host_desc", "Vert for legitimasjonshvelvserver."},
    {"ess_configureesscvclient_host_title", "Vert for legitimasjonshvelvserver"},

    {"ess_configureesscvclient_httppath_desc", "HTTP URI-bane for legitimasjonshvelvserver."},
    {"ess_configureesscvclient_httppath_title", "HTTP URI-bane for legitimasjonshvelvserver"},

    {"ess_configureesscvclient_port_desc", "Serverport for legitimasjonshvelvserver."},
    {"ess_configureesscvclient_port_title", "Port for legitimasjonshvelvserver"},

    {"ess_configureesscvclient_truststorepath_desc", "Bane til klareringslager for sikre HTTPS- eller SSL-protokolltilkoblinger."},
    {"ess_configureesscvclient_truststorepath_title", "Filbane for klareringslager for legitimasjonshvelv"},

    {"ess_configureesscvclient_truststorepassword_desc", "Passord for tilgang til klareringslagerfilen."},
    {"ess_configureesscvclient_truststorepassword_title", "Passord for klareringslager for legitimasjonshvelv"},

    {"ess_configureesscvclient_keystorepath_desc", "Bane til n\u00f8kkellager for sikre HTTPS- eller SSL-protokolltilkoblinger."},
    {"ess_configureesscvclient_keystorepath_title", "Filbane for n\u00f8kkellager for legitimasjonshvelv"},

    {"ess_configureesscvclient_keystorepassword_desc", "Passord for tilgang til n\u00f8kkellagerfilen."},
    {"ess_configureesscvclient_keystorepassword_title", "Passord for n\u00f8kkellager for legitimasjonshvelv"},

  };
}
