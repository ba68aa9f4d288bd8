/*
 * Supplies the Turkish text for the help of the administration commands. Each command and each of
 * its parameters gets a short title and a longer description, stored as key and text rows in one
 * static two-dimensional array. The class extends ListResourceBundle, so java.util.ResourceBundle
 * picks it by its _tr suffix when a Turkish locale is asked for under the base name ending in
 * ESSAdminCommandMessages. ResourceBundle then reads the rows through getContents to answer
 * getString calls. Each key constant holds a string equal to its own name, so callers can pass the
 * constant instead of a literal and a misspelled field name fails at compile time.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * Only getContents is written here. Key lookup, the key set and fallback to a parent bundle for
 * keys absent here all come from ListResourceBundle and ResourceBundle. The class is public and
 * keeps the implicit public no-argument constructor, which ResourceBundle.getBundle needs in order
 * to create it by reflection.
 */
public class ESSAdminCommandMessages_tr extends ListResourceBundle{
public static final String COPYRIGHT =
    "Lisansl\u0131 Malzeme - IBM'in Mal\u0131d\u0131r (C) Copyright IBM Corp. 2007 Her Hakk\u0131 Sakl\u0131d\u0131r. ABD Kamu Kullan\u0131c\u0131lar\u0131 \u0130\u00e7in S\u0131n\u0131rl\u0131 Haklar - Kullan\u0131m\u0131, \u00E7o\u011falt\u0131lmas\u0131 ya da a\u00E7\u0131klanmas\u0131, IBM Corp. ile yap\u0131lan GSA ADP Schedule Contract adl\u0131 s\u00f6zle\u015fmeyle s\u0131n\u0131rland\u0131r\u0131lm\u0131\u015ft\u0131r. @(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSAdminCommandMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.6 10/02/14 23:54:06";
  //Constants not requiring translation
  public static final String CLASS_NAME="com.ibm.security.ess.config.cmd.resources.ESSAdminCommandMessages_tr";
  // Help commands and subcommands
  public static final String essadmincommand = "essadmincommand";
  public static final String ess_essadmincommand_desc = "ess_essadmincommand_desc";
  public static final String ess_essadmincommand_title = "ess_essadmincommand_title";
  /**
   * Keys for the command that creates new LTPA keys. Its description says that keys already
   * configured are overwritten and tokens issued before become invalid. The command has one
   * parameter, the key file password. The _title row for that password has the same text as the
   * import command's password title, and the two _desc rows also match.
   */
  public static final String essadmin_createessltpakeys_desc = "essadmin_createessltpakeys_desc";
  public static final String essadmin_createessltpakeys_title = "essadmin_createessltpakeys_title";
  public static final String ess_createessltpakeys_password_desc = "ess_createessltpakeys_password_desc";
  public static final String ess_createessltpakeys_password_title = "ess_createessltpakeys_password_title";
  /**
   * Keys for the LTPA key import command. Its description row has doubled apostrophes before
   * Turkish suffixes. MessageFormat turns each pair into a single apostrophe, but text printed
   * straight from getString keeps both. What the user sees therefore depends on how the caller
   * renders the string, and any edit to these rows should keep that convention.
   */
  public static final String essadmin_importessltpakeys_desc = "essadmin_importessltpakeys_desc";
  public static final String essadmin_importessltpakeys_title = "essadmin_importessltpakeys_title";
  /**
   * The pathname description names exportESSLTPAKeys as one way to produce the file, so it points
   * to the export command whose keys follow. The password parameter keys come next, in the same
   * order as their rows.
   */
  public static final String ess_importessltpakeys_pathname_desc = "ess_importessltpakeys_pathname_desc";
  public static final String ess_importessltpakeys_pathname_title = "ess_importessltpakeys_pathname_title";
  public static final String ess_importessltpakeys_password_desc = "ess_importessltpakeys_password_desc";
  public static final String ess_importessltpakeys_password_title = "ess_importessltpakeys_password_title";
  /**
   * Keys for the LTPA key export command. Its description row also uses the doubled apostrophe
   * before a suffix. The only parameter here is the target pathname. Its title row has the same
   * text as the import pathname title, so both commands show the same label for the key file.
   */
  public static final String essadmin_exportessltpakeys_desc = "essadmin_exportessltpakeys_desc";
  public static final String essadmin_exportessltpakeys_title = "essadmin_exportessltpakeys_title";
  public static final String ess_exportessltpakeys_pathname_desc = "ess_exportessltpakeys_pathname_desc";
  public static final String ess_exportessltpakeys_pathname_title = "ess_exportessltpakeys_pathname_title";
  /**
   * Keys for changing the LTPA settings. Each parameter description starts with a property name in
   * parentheses, such as ltpa.self.version, so the help text shows which stored property a
   * parameter sets. The version text gives 1 or 2 as the valid values, and the expiration text
   * gives minutes as the unit.
   */
  public static final String essadmin_modifyessltpaconfiguration_desc = "essadmin_modifyessltpaconfiguration_desc";
  public static final String essadmin_modifyessltpaconfiguration_title = "essadmin_modifyessltpaconfiguration_title";
  public static final String ess_modifyessltpaconfiguration_version_desc = "ess_modifyessltpaconfiguration_version_desc";
  public static final String ess_modifyessltpaconfiguration_version_title = "ess_modifyessltpaconfiguration_version_title";
  public static final String ess_modifyessltpaconfiguration_expiration_desc = "ess_modifyessltpaconfiguration_expiration_desc";
  public static final String ess_modifyessltpaconfiguration_expiration_title = "ess_modifyessltpaconfiguration_expiration_title";
  /**
   * The usefips description, with ltpa.partner.usefips in parentheses, writes out the full name of
   * the Federal Information Processing Standards. It says the parameter tells whether the FIPS
   * flag is enabled when a token is created.
   */
  public static final String ess_modifyessltpaconfiguration_usefips_desc = "ess_modifyessltpaconfiguration_usefips_desc";
  public static final String ess_modifyessltpaconfiguration_usefips_title = "ess_modifyessltpaconfiguration_usefips_title";
  /**
   * The show command has a description and a title but no parameter keys. Its text speaks of the
   * ESS configuration as a whole rather than only LTPA, even though the key name includes ltpa.
   */
  public static final String essadmin_showessltpaconfiguration_desc = "essadmin_showessltpaconfiguration_desc";
  public static final String essadmin_showessltpaconfiguration_title = "essadmin_showessltpaconfiguration_title";
  /**
   * Configure and unconfigure each have only a description and a title, with no parameter keys.
   */
  public static final String essadmin_configureess_desc = "essadmin_configureess_desc";
  public static final String essadmin_configureess_title = "essadmin_configureess_title";
  public static final String essadmin_unconfigureess_desc = "essadmin_unconfigureess_desc";
  public static final String essadmin_unconfigureess_title = "essadmin_unconfigureess_title";
  /**
   * Extra spaces before the = sign on this line and on the ltpakeys line below do not change the
   * values. Both descriptions say the command examines the current configuration and returns true
   * when it is valid, one for ESS in general and one for its LTPA part.
   */
  public static final String essadmin_isessconfigured_desc  = "essadmin_isessconfigured_desc";
  public static final String essadmin_isessconfigured_title = "essadmin_isessconfigured_title";
  public static final String essadmin_isessconfiguredltpakeys_desc  = "essadmin_isessconfiguredltpakeys_desc";
  public static final String essadmin_isessconfiguredltpakeys_title = "essadmin_isessconfiguredltpakeys_title";
  /**
   * Keys for the signer commands. createesssigner configures response signing from the default key
   * store and has no parameters. importesssigner takes, in order, a pathname, a store password, a
   * certificate alias, a key alias and a key password. The constants and the rows in _contents
   * follow that same order.
   */
  public static final String essadmin_createesssigner_desc = "essadmin_createesssigner_desc";
  public static final String essadmin_createesssigner_title = "essadmin_createesssigner_title";
  public static final String essadmin_importesssigner_desc = "essadmin_importesssigner_desc";
  public static final String essadmin_importesssigner_title = "essadmin_importesssigner_title";
  public static final String ess_importesssigner_pathname_desc = "ess_importesssigner_pathname_desc";
  public static final String ess_importesssigner_pathname_title = "ess_importesssigner_pathname_title";
  public static final String ess_importesssigner_password_desc = "ess_importesssigner_password_desc";
  public static final String ess_importesssigner_password_title = "ess_importesssigner_password_title";
  /**
   * The certalias description says this certificate holds the public signer certificate that
   * belongs to the signing key. The keyalias entry names the key itself. Both aliases refer to
   * entries inside the KeyStore being imported.
   */
  public static final String ess_importesssigner_certalias_desc = "ess_importesssigner_certalias_desc";
  public static final String ess_importesssigner_certalias_title = "ess_importesssigner_certalias_title";
  public static final String ess_importesssigner_keyalias_desc = "ess_importesssigner_keyalias_desc";
  public static final String ess_importesssigner_keyalias_title = "ess_importesssigner_keyalias_title";
  public static final String ess_importesssigner_keypassword_desc = "ess_importesssigner_keypassword_desc";
  public static final String ess_importesssigner_keypassword_title = "ess_importesssigner_keypassword_title";
  /**
   * exportesssigner writes the configured response signer keys to a named KeyStore. Its pathname
   * description says an existing store is updated. The parameters are pathname, password, keyalias
   * and keypassword. The password description and title rows have the same text as those of
   * exportesssignercert.
   */
  public static final String essadmin_exportesssigner_desc = "essadmin_exportesssigner_desc";
  public static final String essadmin_exportesssigner_title = "essadmin_exportesssigner_title";
  public static final String ess_exportesssigner_pathname_desc = "ess_exportesssigner_pathname_desc";
  public static final String ess_exportesssigner_pathname_title = "ess_exportesssigner_pathname_title";
  public static final String ess_exportesssigner_password_desc = "ess_exportesssigner_password_desc";
  public static final String ess_exportesssigner_password_title = "ess_exportesssigner_password_title";
  public static final String ess_exportesssigner_keyalias_desc = "ess_exportesssigner_keyalias_desc";
  public static final String ess_exportesssigner_keyalias_title = "ess_exportesssigner_keyalias_title";
  public static final String ess_exportesssigner_keypassword_desc = "ess_exportesssigner_keypassword_desc";
  public static final String ess_exportesssigner_keypassword_title = "ess_exportesssigner_keypassword_title";
  /**
   * exportesssignercert writes the configured response signer certificate to a named KeyStore and
   * takes pathname, password and certalias. Its pathname description and title rows repeat the
   * exportesssigner rows word for word, apart from naming the certificate in the description. The
   * certalias text says it is the alias under which the certificate is stored.
   */
  public static final String essadmin_exportesssignercert_desc = "essadmin_exportesssignercert_desc";
  public static final String essadmin_exportesssignercert_title = "essadmin_exportesssignercert_title";
  public static final String ess_exportesssignercert_pathname_desc = "ess_exportesssignercert_pathname_desc";
  public static final String ess_exportesssignercert_pathname_title = "ess_exportesssignercert_pathname_title";
  public static final String ess_exportesssignercert_password_desc = "ess_exportesssignercert_password_desc";
  public static final String ess_exportesssignercert_password_title = "ess_exportesssignercert_password_title";
  public static final String ess_exportesssignercert_certalias_desc = "ess_exportesssignercert_certalias_desc";
  public static final String ess_exportesssignercert_certalias_title = "ess_exportesssignercert_certalias_title";
  /**
   * Keys for the WS-Federation SSO servlet settings. The show command has no parameters. The
   * modify command takes domain, secure and maxage. Their rows describe the cookie domain, whether
   * cookies are used only over secure connections, and how long a cookie lives.
   */
  public static final String essadmin_showesswsfedconfiguration_desc = "essadmin_showesswsfedconfiguration_desc";
  public static final String essadmin_showesswsfedconfiguration_title = "essadmin_showesswsfedconfiguration_title";
  public static final String essadmin_modifyesswsfedconfiguration_desc = "essadmin_modifyesswsfedconfiguration_desc";
  public static final String essadmin_modifyesswsfedconfiguration_title = "essadmin_modifyesswsfedconfiguration_title";
  public static final String ess_modifyesswsfedconfiguration_domain_desc = "ess_modifyesswsfedconfiguration_domain_desc";
  public static final String ess_modifyesswsfedconfiguration_domain_title = "ess_modifyesswsfedconfiguration_domain_title";
  public static final String ess_modifyesswsfedconfiguration_secure_desc = "ess_modifyesswsfedconfiguration_secure_desc";
  public static final String ess_modifyesswsfedconfiguration_secure_title = "ess_modifyesswsfedconfiguration_secure_title";
  /**
   * The maxage description row starts with a space and embeds the word session between escaped
   * double quotes. It tells the user to set the keyword session for cookies that last until the
   * browser session ends, or otherwise a positive whole number of seconds until the cookie
   * expires.
   */
  public static final String ess_modifyesswsfedconfiguration_maxage_desc = "ess_modifyesswsfedconfiguration_maxage_desc";
  public static final String ess_modifyesswsfedconfiguration_maxage_title = "ess_modifyesswsfedconfiguration_maxage_title";
  /**
   * The Credential Vault client keys start here. Like the other isessconfigured entries, the
   * description says the command returns true when the client configuration is valid.
   */
  public static final String essadmin_isessconfiguredcvclient_desc  = "essadmin_isessconfiguredcvclient_desc";
  public static final String essadmin_isessconfiguredcvclient_title = "essadmin_isessconfiguredcvclient_title";
  /**
   * The _desc key string is spelled showesscvlientconfiguration and the _title key is spelled
   * showesscvclientconfiguration. Lookup compares exact strings, so each text has to be fetched
   * with its own constant, and the matching rows in _contents use those same spellings.
   */
  public static final String essadmin_showesscvlientconfiguration_desc = "essadmin_showesscvlientconfiguration_desc";
  public static final String essadmin_showesscvclientconfiguration_title = "essadmin_showesscvclientconfiguration_title";
  /**
   * configureesscvclient takes, in order, protocol, host, httppath and port, then the trust store
   * path and password, then the key store path and password. Its description says configuring the
   * client also enables an optional credential query capability. The constants and the rows keep
   * the same order.
   */
  public static final String essadmin_configureesscvclient_desc = "essadmin_configureesscvclient_desc";
  public static final String essadmin_configureesscvclient_title = "essadmin_configureesscvclient_title";
  public static final String ess_configureesscvclient_protocol_desc = "ess_configureesscvclient_protocol_desc";
  public static final String ess_configureesscvclient_protocol_title = "ess_configureesscvclient_protocol_title";
  public static final String ess_configureesscvclient_host_desc = "ess_configureesscvclient_host_desc";
  public static final String ess_configureesscvclient_host_title = "ess_configureesscvclient_host_title";
  public static final String ess_configureesscvclient_httppath_desc = "ess_configureesscvclient_httppath_desc";
  public static final String ess_configureesscvclient_httppath_title = "ess_configureesscvclient_httppath_title";
  public static final String ess_configureesscvclient_port_desc = "ess_configureesscvclient_port_desc";
  public static final String ess_configureesscvclient_port_title = "ess_configureesscvclient_port_title";
  /**
   * The trust store and the key store each get a path key and a password key. Both path
   * descriptions say the store is used to secure HTTPS or SSL connections, which gives the four
   * rows their parallel wording.
   */
  public static final String ess_configureesscvclient_truststorepath_desc = "ess_configureesscvclient_truststorepath_desc";
  public static final String ess_configureesscvclient_truststorepath_title = "ess_configureesscvclient_truststorepath_title";
  public static final String ess_configureesscvclient_truststorepassword_desc = "ess_configureesscvclient_truststorepassword_desc";
  public static final String ess_configureesscvclient_truststorepassword_title = "ess_configureesscvclient_truststorepassword_title";
  public static final String ess_configureesscvclient_keystorepath_desc = "ess_configureesscvclient_keystorepath_desc";
  public static final String ess_configureesscvclient_keystorepath_title = "ess_configureesscvclient_keystorepath_title";
  public static final String ess_configureesscvclient_keystorepassword_desc = "ess_configureesscvclient_keystorepassword_desc";
  public static final String ess_configureesscvclient_keystorepassword_title = "ess_configureesscvclient_keystorepassword_title";




  /**
   * This is the single method ListResourceBundle leaves abstract. ResourceBundle's lookups,
   * handleGetObject and the key set all work from the array it returns.
   */
  @Override
  public Object[][] getContents() {
      // The method returns the same static array on every call, not a copy. Any change a caller
      // makes to that array or its rows is therefore seen by later calls.
      return _contents;
  }

  /**
   * Each row is a key and its text. The key is one of the constants above, and the text is Turkish
   * written with Unicode escapes that the compiler resolves, so the stored strings hold the
   * Turkish letters themselves. The rows follow the order of the constant declarations. Keep each
   * key to a single row so it has one text. A constant with no row here makes getString fall back
   * to a parent bundle, or throw MissingResourceException when no bundle has the key.
   */
  private static final Object[][] _contents = {

      { essadmincommand ,
    	  "Yerle\u015fik G\u00fcvenlik Hizmetleri yap\u0131land\u0131rma komutlar\u0131"},
    	  { ess_essadmincommand_desc,
    	  "Yerle\u015fik G\u00fcvenlik Hizmetleri yap\u0131land\u0131rma komutlar\u0131" },
    	  { ess_essadmincommand_title,
    	  "Yerle\u015fik G\u00fcvenlik Hizmetleri" },
    	  { essadmin_createessltpakeys_desc,
    	  "ESS Kimlik Do\u011frulama Hizmeti taraf\u0131ndan kullan\u0131lacak yeni LTPA Anahtarlar\u0131 olu\u015fturur. ESS Kimlik Do\u011frulama Hizmeti i\u00E7in yap\u0131land\u0131r\u0131lm\u0131\u015F olan var olan LTPA anahtarlar\u0131n\u0131n \u00FCzerine yaz\u0131lacak ve \u00F6nceden verilen LTPA belirte\u00E7leri ge\u00E7ersiz olacakt\u0131r."},
    	  { essadmin_createessltpakeys_title,
    	  "Yeni LTPA Anahtarlar\u0131 olu\u015ftur"},
    	  { ess_createessltpakeys_password_desc,
    	  "LTPA anahtar dosyas\u0131 parolas\u0131"},
    	  { ess_createessltpakeys_password_title,
    	  "Anahtar dosyas\u0131 parolas\u0131"},
    	  { essadmin_importessltpakeys_desc,
    	  "LTPA Anahtarlar\u0131n\u0131 varolan LTPA anahtar dosyas\u0131ndan ESS Kimlik Do\u011frulama Hizmeti''ne i\u00E7e aktar\u0131n. ESS Kimlik Do\u011frulama Hizmeti i\u00E7in yap\u0131land\u0131r\u0131lm\u0131\u015F olan var olan LTPA anahtarlar\u0131n\u0131n \u00FCzerine yaz\u0131lacak ve \u00F6nceden verilen LTPA belirte\u00E7leri ge\u00E7ersiz olacakt\u0131r."},
    	  { essadmin_importessltpakeys_title,
    	  "LTPA Anahtarlar\u0131n\u0131 \u0130\u00e7e Aktar"},
    	  { ess_importessltpakeys_pathname_desc,
    	  "LTPA anahtarlar\u0131n\u0131 i\u00E7eren dosyan\u0131n tam yolu. Bu dosya WebSphere taraf\u0131ndan ya da exportESSLTPAKeys kullan\u0131larak d\u0131\u015Fa aktar\u0131lm\u0131\u015F olabilir."},
    	  { ess_importessltpakeys_pathname_title,
    	  "LTPA anahtar dosyas\u0131"},
    	  { ess_importessltpakeys_password_desc,
    	  "LTPA anahtar dosyas\u0131 parolas\u0131"},
    	  { ess_importessltpakeys_password_title,
    	  "Anahtar dosyas\u0131 parolas\u0131"},
    	  { essadmin_exportessltpakeys_desc,
    	  "ESS Kimlik Do\u011frulama Hizmeti''nden LTPA Anahtarlar\u0131n\u0131 bir LTPA anahtar dosyas\u0131na d\u0131\u015Fa aktar"},
    	  { essadmin_exportessltpakeys_title,
    	  "LTPA Anahtarlar\u0131n\u0131 D\u0131\u015Fa Aktar"},
    	  { ess_exportessltpakeys_pathname_desc,
    	  "Hedef LTPA anahtar dosyas\u0131n\u0131n tam yol ad\u0131"},
    	  { ess_exportessltpakeys_pathname_title,
    	  "LTPA anahtar dosyas\u0131"},
    	  { essadmin_modifyessltpaconfiguration_desc,
    	  "ESS Kimlik Do\u011frulama Hizmeti LTPA \u00F6zelliklerini de\u011fi\u015ftir"},
    	  { essadmin_modifyessltpaconfiguration_title,
    	  "ESS LTPA Yap\u0131land\u0131rmas\u0131n\u0131 De\u011fi\u015ftir"},
    	  { ess_modifyessltpaconfiguration_version_desc,
    	  "(ltpa.self.version) Verilecek LTPA belirtecinin s\u00FCr\u00FCm\u00FC. Ge\u00E7erli de\u011ferler 1 ya da 2''dir."},
    	  { ess_modifyessltpaconfiguration_version_title,
    	  "S\u00FCr\u00FCm"},
    	  { ess_modifyessltpaconfiguration_expiration_desc,
    	  "(ltpa.self.expiration) Belirte\u00E7te dakika cinsinden ayarlanacak s\u00FCre sonu."},
    	  { ess_modifyessltpaconfiguration_expiration_title,
    	  "Dakika cinsinden belirte\u00E7 s\u00FCre sonu"},
    	  { ess_modifyessltpaconfiguration_usefips_desc,
    	  "(ltpa.partner.usefips) Belirte\u00E7 olu\u015Fturuldu\u011Funda Federal Bilgi \u0130\u015Fleme Standartlar\u0131 etkin i\u015Faretinin etkinle\u015Ftirilip etkinle\u015Ftirilmedi\u011Fini g\u00F6sterir."},
    	  { ess_modifyessltpaconfiguration_usefips_title,
    	  "FIPS Kullan"},
    	  { essadmin_showessltpaconfiguration_desc,
    	  "Ge\u00E7erli ESS yap\u0131land\u0131rmas\u0131n\u0131 g\u00F6r\u00FCnt\u00FCle"},
    	  { essadmin_showessltpaconfiguration_title,
    	  "ESS Yap\u0131land\u0131rmas\u0131n\u0131 G\u00F6ster"},
    	  { essadmin_configureess_desc,
    	  "Yerle\u015Fik G\u00FCvenlik Hizmetlerini Yap\u0131land\u0131r\u0131r"},
    	  { essadmin_configureess_title,
    	  "ESS Yap\u0131land\u0131r"},
    	  { essadmin_unconfigureess_desc,
    	  "Yerle\u015Fik G\u00FCvenlik Hizmetleri Yap\u0131land\u0131rmas\u0131n\u0131 Kald\u0131r\u0131r"},
    	  { essadmin_unconfigureess_title,
    	  "ESS Yap\u0131land\u0131rmas\u0131n\u0131 Kald\u0131r"},
    	  { essadmin_isessconfigured_desc,
    	  "Ge\u00E7erli ESS yap\u0131land\u0131rmas\u0131n\u0131 incele ve yap\u0131land\u0131rma ge\u00E7erliyse true de\u011ferini d\u00F6nd\u00FCr"},
    	  { essadmin_isessconfigured_title,
    	  "ESS yap\u0131land\u0131rmas\u0131n\u0131 denetle"},
    	  { essadmin_isessconfiguredltpakeys_desc,
    	  "Ge\u00E7erli ESS LTPA yap\u0131land\u0131rmas\u0131n\u0131 incele ve yap\u0131land\u0131rma ge\u00E7erliyse true de\u011ferini d\u00F6nd\u00FCr" },
    	  { essadmin_isessconfiguredltpakeys_title,
    	  "ESS LTPA yap\u0131land\u0131rmas\u0131n\u0131 denetle"},
    	  { essadmin_createesssigner_desc,
    	  "Varsay\u0131lan Anantar Deposu''ndan Yan\u0131t \u0130mzalama anahtarlar\u0131n\u0131 kullanmak i\u00E7in Kimlik Do\u011frulama Hizmetleri''ni yap\u0131land\u0131r\u0131r." },
    	  { essadmin_createesssigner_title,
    	  "Varsay\u0131lan yan\u0131t imzalama KeyStore dosyas\u0131n\u0131 yap\u0131land\u0131r"},
    	  { essadmin_importesssigner_desc,
    	  "Belirtilen Anantar Deposu''ndan Yan\u0131t \u0130mzalama anahtarlar\u0131n\u0131 kullanmak i\u00E7in Kimlik Do\u011frulama Hizmetleri''ni yap\u0131land\u0131r\u0131r." },
    	  { essadmin_importesssigner_title,
    	  "Yan\u0131t imzalama Anahtar Depolar\u0131n\u0131 i\u00e7e aktar"},
    	  { ess_importesssigner_pathname_desc,
    	  "Kimlik Do\u011frulama Hizmeti yap\u0131land\u0131rmas\u0131na i\u00E7e aktar\u0131lacak varolan KeyStore dosyas\u0131n\u0131n dosya yolu ad\u0131." },
    	  { ess_importesssigner_pathname_title,
    	  "\u0130\u00e7e aktar\u0131lacak KeyStore dosyas\u0131"},
    	  { ess_importesssigner_password_desc,
    	  "\u0130\u00E7e aktar\u0131lan KeyStore dosyas\u0131n\u0131 a\u00E7mak i\u00E7in parola." },
    	  { ess_importesssigner_password_title,
    	  "KeyStore dosyas\u0131 parolas\u0131" },
    	  { ess_importesssigner_certalias_desc,
    	  "\u0130\u00E7e aktar\u0131lan KeyStore dosyas\u0131ndaki imzalayan anahtar\u0131 sertifikas\u0131n\u0131n di\u011fer ad\u0131. Sertifika, imzalayan anahtar\u0131na ili\u015fkin genel imzalayan sertifikas\u0131n\u0131 i\u00E7erir." },
    	  { ess_importesssigner_certalias_title,
    	  "KeyStore dosyas\u0131ndaki Sertifikan\u0131n di\u011fer ad\u0131" },
    	  { ess_importesssigner_keyalias_desc,
    	  "\u0130\u00E7e aktar\u0131lan KeyStore dosyas\u0131ndaki imzalayan anahtar\u0131n\u0131n di\u011fer ad\u0131." },
    	  { ess_importesssigner_keyalias_title,
    	  "KeyStore i\u00E7indeki anahtar\u0131n di\u011fer ad\u0131" },
    	  { ess_importesssigner_keypassword_desc,
    	  "KeyStore dosyas\u0131ndaki imzalayan anahtar\u0131na eri\u015fmek i\u00E7in parola." },
    	  { ess_importesssigner_keypassword_title,
    	  "\u0130mzalayan anahtar parolas\u0131" },
    	  { essadmin_exportesssigner_desc,
    	  "Yap\u0131land\u0131r\u0131lan yan\u0131t imzalayan\u0131 anahtarlar\u0131n\u0131 belirtilen KeyStore dosyas\u0131na d\u0131\u015Fa aktar" },
    	  { essadmin_exportesssigner_title,
    	  "Yan\u0131t imzalayan\u0131n\u0131 d\u0131\u015fa aktar" },
    	  { ess_exportesssigner_pathname_desc,
    	  "Yap\u0131land\u0131r\u0131lan yan\u0131t imzalayan\u0131 anahtarlar\u0131n\u0131n d\u0131\u015Fa aktar\u0131ld\u0131\u011F\u0131 KeyStore dosyas\u0131n\u0131n yolu ve dosya ad\u0131. KeyStore varsa g\u00FCncellenecektir." },
    	  { ess_exportesssigner_pathname_title,
    	  "D\u0131\u015fa aktar\u0131lan anahtarlar\u0131n saklanaca\u011F\u0131 KeyStore dosyas\u0131n\u0131n yol ad\u0131" },
    	  { ess_exportesssigner_password_desc,
    	  "Belirtilen d\u0131\u015Fa aktarma KeyStore dosyas\u0131na eri\u015Fmek i\u00E7in parola" },
    	  { ess_exportesssigner_password_title,
    	  "KeyStore dosyas\u0131 i\u00E7in parola" },
    	  { ess_exportesssigner_keyalias_desc,
    	  "D\u0131\u015Fa aktar\u0131lacak yan\u0131t imzalayan\u0131n\u0131n di\u011Fer ad\u0131." },
    	  { ess_exportesssigner_keyalias_title,
    	  "D\u0131\u015Fa aktar\u0131lacak anahtar\u0131n di\u011Fer ad\u0131" },
    	  { ess_exportesssigner_keypassword_desc,
    	  "D\u0131\u015Fa aktar\u0131lan imzalayan anahtar\u0131na eri\u015Fmek i\u00E7in kullan\u0131lan parola." },
    	  { ess_exportesssigner_keypassword_title,
    	  "Anahtar parolas\u0131" },
    	  { essadmin_exportesssignercert_desc,
    	  "Yap\u0131land\u0131r\u0131lan yan\u0131t imzalayan\u0131 sertifikas\u0131n\u0131 belirtilen KeyStore dosyas\u0131na d\u0131\u015Fa aktar" },
    	  { essadmin_exportesssignercert_title,
    	  "Yan\u0131t imzalayan\u0131 sertifikas\u0131n\u0131 d\u0131\u015fa aktar" },
    	  { ess_exportesssignercert_pathname_desc,
    	  "Yap\u0131land\u0131r\u0131lan yan\u0131t imzalayan\u0131 sertifikas\u0131n\u0131n d\u0131\u015Fa aktar\u0131ld\u0131\u011F\u0131 KeyStore dosyas\u0131n\u0131n yolu ve dosya ad\u0131. KeyStore varsa g\u00FCncellenecektir." },
    	  { ess_exportesssignercert_pathname_title,
    	  "D\u0131\u015fa aktar\u0131lan anahtarlar\u0131n saklanaca\u011F\u0131 KeyStore dosyas\u0131n\u0131n yol ad\u0131" },
    	  { ess_exportesssignercert_password_desc,
    	  "Belirtilen d\u0131\u015Fa aktarma KeyStore dosyas\u0131na eri\u015Fmek i\u00E7in parola" },
    	  { ess_exportesssignercert_password_title,
    	  "KeyStore dosyas\u0131 i\u00E7in parola" },
    	  { ess_exportesssignercert_certalias_desc,
    	  "Yap\u0131land\u0131r\u0131lan yan\u0131t imzalayan\u0131 anahtar\u0131yla ili\u015Fkilendirilmi\u015F sertifikay\u0131 saklarken belirtilecek di\u011Fer ad." },
    	  { ess_exportesssignercert_certalias_title,
    	  "Sertifikay\u0131 saklarken belirtilecek di\u011Fer ad" },
    	  { essadmin_showesswsfedconfiguration_desc,
    	  "Ge\u00e7erli WS-Federation SSO Sunucu Uygulamas\u0131 Yap\u0131land\u0131rma ayarlar\u0131n\u0131 g\u00F6r\u00FCnt\u00FCle." },
    	  { essadmin_showesswsfedconfiguration_title,
    	  "WS-Federation SSO Sunucu Uygulamas\u0131 Yap\u0131land\u0131rmas\u0131n\u0131 G\u00F6ster" },
    	  { essadmin_modifyesswsfedconfiguration_desc,
    	  "Yap\u0131land\u0131r\u0131lan WS-Federation SSO Sunucu Uygulamas\u0131 ayarlar\u0131n\u0131 de\u011fi\u015ftir." },
    	  { essadmin_modifyesswsfedconfiguration_title,
    	  "WS-Federation SSO Sunucu Uygulamas\u0131 yap\u0131land\u0131rmas\u0131n\u0131 de\u011fi\u015ftir" },
    	  { ess_modifyesswsfedconfiguration_domain_desc,
    	  "WS-Federation SSO Sunucu Uygulamas\u0131 taraf\u0131ndan verilen tan\u0131mlama bilgilerinin ayarlanaca\u011F\u0131 etki alan\u0131." },
    	  { ess_modifyesswsfedconfiguration_domain_title,
    	  "Tan\u0131mlama Bilgisi Etki Alan\u0131" },
    	  { ess_modifyesswsfedconfiguration_secure_desc,
    	  "Verilen tan\u0131mlama bilgilerinin yaln\u0131zca g\u00FCvenli ba\u011Flant\u0131lar i\u00E7in kullan\u0131l\u0131p kullan\u0131lmayaca\u011F\u0131n\u0131 belirler." },
    	  { ess_modifyesswsfedconfiguration_secure_title,
    	  "Tan\u0131mlama Bilgisi G\u00FCvenli" },
    	  { ess_modifyesswsfedconfiguration_maxage_desc,
    	  " Tan\u0131mlama bilgisi kullan\u0131m s\u00FCresini belirler. Tan\u0131mlama bilgileri taray\u0131c\u0131 oturumu sona erene kadar ge\u00E7erli olacaksa \"session\" anahtar s\u00F6zc\u00FC\u011F\u00FCn\u00FC ayarlay\u0131n. Tersi durumda, Tan\u0131mlama Bilgisinin s\u00FCresinin dolmas\u0131 i\u00E7in ge\u00E7ecek s\u00FCreyi saniye olarak belirtmek i\u00E7in pozitif bir tamsay\u0131ya ayarlay\u0131n." },
    	  { ess_modifyesswsfedconfiguration_maxage_title,
    	  "Tan\u0131mlama Bilgisi S\u00fcre \u00DCst S\u0131n\u0131r\u0131" },
    	  { essadmin_isessconfiguredcvclient_desc,
    	  "Ge\u00E7erli ESS yap\u0131land\u0131rmas\u0131n\u0131 inceler ve Kimlik Bilgileri Kasas\u0131 istemci yap\u0131land\u0131rmas\u0131 ge\u00E7erliyse true de\u011ferini d\u00F6nd\u00FCr\u00FCr." },
    	  { essadmin_isessconfiguredcvclient_title,
    	  "ESS Kimlik Bilgileri Kasas\u0131 istemci yap\u0131land\u0131rmas\u0131n\u0131 denetle" },
    	  { essadmin_showesscvlientconfiguration_desc,
    	  "Kimlik Bilgileri Kasas\u0131 istemcisi yap\u0131land\u0131r\u0131ld\u0131ysa, ge\u00E7erli Kimlik Bilgileri Kasas\u0131 istemci Yap\u0131land\u0131rma ayarlar\u0131n\u0131 g\u00F6r\u00FCnt\u00FCler." },
    	  { essadmin_showesscvclientconfiguration_title,
    	  "Kimlik Bilgileri Kasas\u0131 \u0130stemci Yap\u0131land\u0131rmas\u0131n\u0131 G\u00F6ster" },
    	  { essadmin_configureesscvclient_desc,
    	  "ESS Kimlik Do\u011frulama Hizmeti Kimlik Bilgileri Kasas\u0131 istemcisini yap\u0131land\u0131r\u0131r ve iste\u011fe ba\u011fl\u0131 Kimlik Bilgileri Sorgusu yetene\u011fini etkinle\u015Ftirir." },
    	  { essadmin_configureesscvclient_title,
    	  "ESS Kimlik Bilgileri Kasas\u0131 istemcisini yap\u0131land\u0131r" },
    	  { ess_configureesscvclient_protocol_desc,
    	  "Kimlik Bilgileri Kasas\u0131 Sunucusuna ba\u011flanmak i\u00E7in kullan\u0131lacak ileti\u015Fim kural\u0131." },
    	  { ess_configureesscvclient_protocol_title,
    	  "Kimlik Bilgileri Kasas\u0131 istemcisi ba\u011flant\u0131 ileti\u015fim kural\u0131" },
    	  { ess_configureesscvclient_host_desc,
    	  "Kimlik Bilgileri Kasas\u0131 Sunucusu anasistemi." },
    	  { ess_configureesscvclient_host_title,
    	  "Kimlik Bilgileri Kasas\u0131 sunucusu anasistemi" },
    	  { ess_configureesscvclient_httppath_desc,
    	  "Kimlik Bilgileri Kasas\u0131 Sunucusu HTTP URI yolu." },
    	  { ess_configureesscvclient_httppath_title,
    	  "Kimlik Bilgileri Kasas\u0131 sunucusu HTTP URI yolu" },
    	  { ess_configureesscvclient_port_desc,
    	  "Kimlik Bilgileri Kasas\u0131 Sunucusu sunucu kap\u0131s\u0131." },
    	  { ess_configureesscvclient_port_title,
    	  "Kimlik Bilgileri Kasas\u0131 sunucu kap\u0131s\u0131" },
    	  { ess_configureesscvclient_truststorepath_desc,
    	  "HTTPS ya da SSL ileti\u015Fim kural\u0131 ba\u011Flant\u0131lar\u0131n\u0131 g\u00FCvenli hale getirmek i\u00E7in G\u00FCvenilirlik Deposunun yolu." },
    	  { ess_configureesscvclient_truststorepath_title,
    	  "Kimlik Bilgileri Kasas\u0131 G\u00FCvenilirlik Deposu Dosyas\u0131n\u0131n Yolu" },
    	  { ess_configureesscvclient_truststorepassword_desc,
    	  "G\u00FCvenilirlik Deposu dosyas\u0131na eri\u015Fmek i\u00E7in parola." },
    	  { ess_configureesscvclient_truststorepassword_title,
    	  "Kimlik Bilgileri Kasas\u0131 G\u00FCvenilirlik Deposu parolas\u0131" },
    	  { ess_configureesscvclient_keystorepath_desc,
    	  "HTTPS ya da SSL ileti\u015Fim kural\u0131 ba\u011Flant\u0131lar\u0131n\u0131 g\u00FCvenli hale getirmek i\u00E7in Anahtar Deposunun yolu." },
    	  { ess_configureesscvclient_keystorepath_title,
    	  "Kimlik Bilgileri Kasas\u0131 Anahtar Deposu Dosyas\u0131n\u0131n Yolu" },
    	  { ess_configureesscvclient_keystorepassword_desc,
    	  "Anahtar Deposu dosyas\u0131na eri\u015Fmek i\u00E7in parola." },
    	  { ess_configureesscvclient_keystorepassword_title,
    	  "Kimlik Bilgileri Kasas\u0131 Anahtar Deposu parolas\u0131" }
  };
}
