/*
 * Supplies the Thai-locale text for an administration command and its sub commands through the
 * standard ListResourceBundle mechanism. Each public String constant is a lookup key whose value
 * is its own name, and the private CONTENTS table pairs each key with its text, written as Java
 * Unicode escapes. ResourceBundle.getBundle picks this class for the Thai locale because its name
 * ends in the _th suffix, then the base class calls getContents once to build the key-to-text map
 * that getString reads. Keys come in _desc and _title pairs, one pair for each sub command and one
 * for each of its parameters, so a caller can show both a short label and a longer explanation.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * ESSAdminCommand messages for the Thai locale.
 */
public class ESSAdminCommandMessages_th extends ListResourceBundle { 
	/**
	 * Built from two string literals joined with +, so the compiler folds it into a single
	 * compile-time constant. It is not a row of CONTENTS, so getString and getObject on this
	 * bundle never return it; code can reach it only as a static field. Because it is a constant
	 * expression, any class that reads it gets a copy embedded at compile time, and editing it
	 * here has no effect on those classes until they are recompiled.
	 */
	public static final String COPYRIGHT = 
			"\u0e07\u0e32\u0e19\u0e2d\u0e31\u0e19\u0e21\u0e35\u0e25\u0e34\u0e02\u0e2a\u0e34\u0e17\u0e18\u0e34\u0e4c - \u0e17\u0e23\u0e31\u0e1e\u0e22\u0e4c\u0e2a\u0e34\u0e19\u0e02\u0e2d\u0e07 Acme (C) \u0e25\u0e34\u0e02\u0e2a\u0e34\u0e17\u0e18\u0e34\u0e4c Acme Ltd. 2007 "
			+ "\u0e2a\u0e07\u0e27\u0e19\u0e2a\u0e34\u0e17\u0e18\u0e34\u0e4c\u0e17\u0e31\u0e49\u0e07\u0e2b\u0e21\u0e14 \u0e2a\u0e34\u0e17\u0e18\u0e34\u0e4c\u0e02\u0e2d\u0e07\u0e1c\u0e39\u0e49\u0e43\u0e0a\u0e49\u0e40\u0e1b\u0e47\u0e19\u0e44\u0e1b\u0e15\u0e32\u0e21\u0e02\u0e49\u0e2d\u0e1a\u0e31\u0e07\u0e04\u0e31\u0e1a\u0e02\u0e2d\u0e07\u0e23\u0e31\u0e10\u0e1a\u0e32\u0e25\u0e2a\u0e2b\u0e23\u0e31\u0e10\u0e2d\u0e40\u0e21\u0e23\u0e34\u0e01\u0e32 - \u0e01\u0e32\u0e23\u0e43\u0e0a\u0e49\u0e07\u0e32\u0e19 \u0e01\u0e32\u0e23\u0e17\u0e33\u0e0b\u0e49\u0e33\u0e2b\u0e23\u0e37\u0e2d \u0e01\u0e32\u0e23\u0e40\u0e1b\u0e34\u0e14\u0e40\u0e1c\u0e22\u0e08\u0e30\u0e16\u0e39\u0e01\u0e08\u0e33\u0e01\u0e31\u0e14\u0e42\u0e14\u0e22 GSA ADP Schedule Contract \u0e17\u0e35\u0e48\u0e17\u0e33\u0e44\u0e27\u0e49\u0e01\u0e31\u0e1a Acme Ltd @(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSAdminCommandMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.6 10/02/14 23:54:06";
	
    /**
     * A hand-written literal rather than a value taken from getClass().getName(), so renaming the
     * class or moving it to another package leaves this string pointing at the old name. Nothing
     * in CONTENTS uses it, so it plays no part in bundle lookups.
     */
    public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSAdminCommandMessages_th";
	// Command name
	public static final String essadmincommand = "essadmincommand"; 
	/**
	 * Key names follow one pattern: a top-level key for the whole command, "essadmin_" plus the
	 * sub command for each sub command, and "ess_" plus sub command plus "_" plus parameter for
	 * each parameter, each ending in _desc or _title. The string value of every key equals its
	 * field name, so a caller that passes the literal text and one that passes the constant reach
	 * the same row. In CONTENTS, this key and essadmincommand map to identical escaped text, so
	 * both return the same message.
	 */
	public static final String ess_essadmincommand_desc = "ess_essadmincommand_desc"; 
	/**
	 * This title row holds plain ASCII text rather than Unicode escapes, so the same words appear
	 * whatever the locale's script. Because every key here is a static final String with a literal
	 * value, callers compile the text of the key into their own class files; changing a value here
	 * without recompiling them breaks their lookups with MissingResourceException.
	 */
	public static final String ess_essadmincommand_title = "ess_essadmincommand_title"; 
	
	// Sub command essadmin_createessltpakeys, which should create new LTPA keys for the ESS Authentication Service.
	public static final String essadmin_createessltpakeys_desc = "essadmin_createessltpakeys_desc"; 
	/**
	 * Title and description rows for this sub command are looked up separately, so a caller may
	 * show the title alone as a short label and fetch the longer description only when needed.
	 * Both rows sit in CONTENTS; removing either constant without removing its row, or the
	 * reverse, causes a compile error, since each row names the field directly.
	 */
	public static final String essadmin_createessltpakeys_title = "essadmin_createessltpakeys_title"; 
	
	// createessltpakeys sub command parameters
	// password: The password to protect LTPA keys. 
	public static final String ess_createessltpakeys_password_desc = "ess_createessltpakeys_password_desc"; 
	/**
	 * The desc and title texts for this password parameter are the same, escape for escape, as
	 * those of the import sub command's password parameter below. They stay separate keys, so
	 * either can be reworded without changing the other; merging them would require callers to
	 * change the key they pass.
	 */
	public static final String ess_createessltpakeys_password_title = "ess_createessltpakeys_password_title";

	// Sub command essadmin_importessltpakeys, which should import LTPA keys to ESS Authentication Service.
	public static final String essadmin_importessltpakeys_desc = "essadmin_importessltpakeys_desc"; 
	/**
	 * This sub command's description row in CONTENTS uses the same trailing escaped text as the
	 * create sub command's description, so a change to one description's wording would need to be
	 * made in both rows to keep them alike.
	 */
	public static final String essadmin_importessltpakeys_title = "essadmin_importessltpakeys_title";
	
	// importessltpakeys sub command parameters
	public static final String ess_importessltpakeys_pathname_desc = "ess_importessltpakeys_pathname_desc"; 
	/**
	 * In CONTENTS, the title mapped to this key carries the same text as the export sub command's
	 * pathname title, while the two description texts differ.
	 */
	public static final String ess_importessltpakeys_pathname_title = "ess_importessltpakeys_pathname_title";
	/**
	 * Paired with the pathname parameter above; both belong to the import sub command, so a caller
	 * that lists that sub command's parameters must ask for both pairs by their own keys, since
	 * the bundle has no way to group them.
	 */
	public static final String ess_importessltpakeys_password_desc = "ess_importessltpakeys_password_desc"; 
	/**
	 * ListResourceBundle treats keys as plain strings, so nothing ties this key to the password
	 * key of the create sub command; they match only in their text in CONTENTS.
	 */
	public static final String ess_importessltpakeys_password_title = "ess_importessltpakeys_password_title";
	
	// Sub command essadmin_exportessltpakeys, which should export LTPA keys from ESS Authentication Service.
	public static final String essadmin_exportessltpakeys_desc = "essadmin_exportessltpakeys_desc"; 
	/**
	 * In this bundle the export sub command has keys for one parameter, the pathname below, and
	 * none for a password, unlike the import sub command above.
	 */
	public static final String essadmin_exportessltpakeys_title = "essadmin_exportessltpakeys_title";

	// exportessltpakeys sub command parameters
	public static final String ess_exportessltpakeys_pathname_desc = "ess_exportessltpakeys_pathname_desc"; 
	/**
	 * Same title text as the import pathname title; the description row differs, since it ends
	 * with a different word before the ASCII LTPA term.
	 */
	public static final String ess_exportessltpakeys_pathname_title = "ess_exportessltpakeys_pathname_title";

	// Sub command essadmin_modifyessltpaconfiguration which should change ESS Authentication Service LTPA configuration attributes. 
	public static final String essadmin_modifyessltpaconfiguration_desc = "essadmin_modifyessltpaconfiguration_desc"; 
	public static final String essadmin_modifyessltpaconfiguration_title = "essadmin_modifyessltpaconfiguration_title";
	
	// modifyessltpaconfiguration sub command attributes
	public static final String ess_modifyessltpaconfiguration_version_desc = "ess_modifyessltpaconfiguration_version_desc"; 
	/**
	 * The description row for this key begins with a property name in parentheses, written in
	 * plain ASCII, so the text shown to the user names the configuration property this parameter
	 * sets.
	 */
	public static final String ess_modifyessltpaconfiguration_version_title = "ess_modifyessltpaconfiguration_version_title";
	/**
	 * As with the version key, the description text begins with a parenthesized ASCII property
	 * name for this parameter, followed by escaped text.
	 */
	public static final String ess_modifyessltpaconfiguration_expiration_desc = "ess_modifyessltpaconfiguration_expiration_desc"; 
	/**
	 * The title text for this key is stored in CONTENTS as a single escaped string;
	 * ListResourceBundle returns it unchanged, with no formatting or placeholder substitution.
	 */
	public static final String ess_modifyessltpaconfiguration_expiration_title = "ess_modifyessltpaconfiguration_expiration_title";
	/**
	 * The description row begins with a parenthesized ASCII property name whose prefix differs
	 * from that of the version and expiration rows above.
	 */
	public static final String ess_modifyessltpaconfiguration_usefips_desc = "ess_modifyessltpaconfiguration_usefips_desc"; 
	/**
	 * The title row ends in an ASCII acronym after the escaped prefix; the whole value is one
	 * literal, so the ASCII part needs no translation to display.
	 */
	public static final String ess_modifyessltpaconfiguration_usefips_title = "ess_modifyessltpaconfiguration_usefips_title";
	
	// Sub command essadmin_showessltpaconfiguration which should display the current ESS configuration.
	public static final String essadmin_showessltpaconfiguration_desc = "essadmin_showessltpaconfiguration_desc"; 
	/**
	 * This sub command, like configure, unconfigure and the two check sub commands below, has only
	 * a desc and title pair here and no parameter keys.
	 */
	public static final String essadmin_showessltpaconfiguration_title = "essadmin_showessltpaconfiguration_title";
	
	// Sub command essadmin_configureess which should configure ESS Authentication Service.
	public static final String essadmin_configureess_desc = "essadmin_configureess_desc"; 
	/**
	 * Only the description and title are registered for this sub command; if a parameter is added,
	 * its keys need both a constant here and a row in CONTENTS, following the ess_ prefix pattern.
	 */
	public static final String essadmin_configureess_title = "essadmin_configureess_title";
	
	// Sub command essadmin_unconfigureess which should unconfigure ESS Authentication Service.
	public static final String essadmin_unconfigureess_desc = "essadmin_unconfigureess_desc"; 
	/**
	 * The title and description rows carry different texts; the title keeps the ASCII abbreviation
	 * while the description spells the name out in ASCII.
	 */
	public static final String essadmin_unconfigureess_title = "essadmin_unconfigureess_title";
	
	// Sub command essadmin_isessconfigured which should check the current ESS configuration and return true if it is valid.
	public static final String essadmin_isessconfigured_desc = "essadmin_isessconfigured_desc"; 
	/**
	 * The description and title rows for this key and for the LTPA check key below share most of
	 * their escaped text, differing mainly in the ASCII words they contain.
	 */
	public static final String essadmin_isessconfigured_title = "essadmin_isessconfigured_title";
	
	// Sub command essadmin_isessconfiguredltpakeys which should check the current ESS LTPA configuration and return true if it is valid.
	public static final String essadmin_isessconfiguredltpakeys_desc = "essadmin_isessconfiguredltpakeys_desc"; 
	/**
	 * Like the check sub command above, this one has no parameter keys in this bundle.
	 */
	public static final String essadmin_isessconfiguredltpakeys_title = "essadmin_isessconfiguredltpakeys_title";
	
	// Sub command essadmin_createesssigner which should configure Authentication Service to use response signing keys in the default KeyStore.
	public static final String essadmin_createesssigner_desc = "essadmin_createesssigner_desc"; 
	/**
	 * This sub command has no parameter keys here, while the import sub command below has five.
	 */
	public static final String essadmin_createesssigner_title = "essadmin_createesssigner_title";
	
	// Sub command essadmin_importesssigner which should configure Authentication Service to use response signing keys from the specified KeyStore
	public static final String essadmin_importesssigner_desc = "essadmin_importesssigner_desc"; 
	/**
	 * The five parameters that follow belong to this sub command: pathname, password, certalias,
	 * keyalias and keypassword.
	 */
	public static final String essadmin_importesssigner_title = "essadmin_importesssigner_title";
	
	// importesssigner sub command parameters
	public static final String ess_importesssigner_pathname_desc = "ess_importesssigner_pathname_desc"; 
	/**
	 * Parameter keys for this sub command start with ess_importesssigner_ and differ only in the
	 * parameter word and the _desc or _title ending.
	 */
	public static final String ess_importesssigner_pathname_title = "ess_importesssigner_pathname_title";
	/**
	 * The description text for this key differs from the keypassword description further down, so
	 * the two password prompts can be told apart when shown.
	 */
	public static final String ess_importesssigner_password_desc = "ess_importesssigner_password_desc"; 
	/**
	 * The title rows for this key and for the two KeyStore password titles of the export sub
	 * commands below carry different texts.
	 */
	public static final String ess_importesssigner_password_title = "ess_importesssigner_password_title";
	/**
	 * Of the two signer import and export sub commands, only the import one has a certalias pair;
	 * the export one below has a keyalias pair without a certalias pair.
	 */
	public static final String ess_importesssigner_certalias_desc = "ess_importesssigner_certalias_desc"; 
	/**
	 * Title for the certificate alias; the matching keyalias title below shares its opening
	 * escaped text and differs after it.
	 */
	public static final String ess_importesssigner_certalias_title = "ess_importesssigner_certalias_title";
	/**
	 * Key alias prompt for the import sub command; it is a separate key from the export sub
	 * command's keyalias pair, though both name an alias inside a KeyStore.
	 */
	public static final String ess_importesssigner_keyalias_desc = "ess_importesssigner_keyalias_desc"; 
	/**
	 * The title row keeps the ASCII word KeyStore inside the escaped text, as do most
	 * KeyStore-related rows in CONTENTS.
	 */
	public static final String ess_importesssigner_keyalias_title = "ess_importesssigner_keyalias_title";
	/**
	 * Key password prompt for the import sub command; its title row is kept apart from the export
	 * sub command's key password title, and the two titles carry different texts.
	 */
	public static final String ess_importesssigner_keypassword_desc = "ess_importesssigner_keypassword_desc"; 
	/**
	 * The title text ends in an ASCII word, and the rest of the value is escaped; the whole is one
	 * literal in CONTENTS.
	 */
	public static final String ess_importesssigner_keypassword_title = "ess_importesssigner_keypassword_title";
	
	// Sub command essadmin_exportesssigner which should export Authentication Service signing keys to KeyStore
	public static final String essadmin_exportesssigner_desc = "essadmin_exportesssigner_desc"; 
	/**
	 * Four parameters follow for this sub command: pathname, password, keyalias and keypassword,
	 * with no certalias pair.
	 */
	public static final String essadmin_exportesssigner_title = "essadmin_exportesssigner_title";
	
	// exportesssigner sub command parameters
	public static final String ess_exportesssigner_pathname_desc = "ess_exportesssigner_pathname_desc"; 
	/**
	 * The description row says more than the title and ends with further text after the main
	 * description; the title row is reused verbatim by the signer certificate export pathname
	 * title.
	 */
	public static final String ess_exportesssigner_pathname_title = "ess_exportesssigner_pathname_title";
	/**
	 * The texts mapped to this key and its title are the same as those of the password pair of the
	 * signer certificate export sub command below.
	 */
	public static final String ess_exportesssigner_password_desc = "ess_exportesssigner_password_desc"; 
	/**
	 * Same title text as ess_exportesssignercert_password_title; kept as separate keys so that
	 * each sub command's prompt can change on its own.
	 */
	public static final String ess_exportesssigner_password_title = "ess_exportesssigner_password_title";
	/**
	 * Alias of the key to export; it has its own key even though the import sub command has a
	 * keyalias parameter of its own.
	 */
	public static final String ess_exportesssigner_keyalias_desc = "ess_exportesssigner_keyalias_desc"; 
	/**
	 * Title text for the export key alias; it differs from the import keyalias title above.
	 */
	public static final String ess_exportesssigner_keyalias_title = "ess_exportesssigner_keyalias_title";
	/**
	 * Password for the exported key; the title row below is shorter than the import sub command's
	 * key password title.
	 */
	public static final String ess_exportesssigner_keypassword_desc = "ess_exportesssigner_keypassword_desc"; 
	/**
	 * The title row here is the shortest of the password titles in CONTENTS.
	 */
	public static final String ess_exportesssigner_keypassword_title = "ess_exportesssigner_keypassword_title";
	
	// Sub command essadmin_exportesssignercert which should export the configured response signer certificate to the specified KeyStore.
	public static final String essadmin_exportesssignercert_desc = "essadmin_exportesssignercert_desc"; 
	/**
	 * Three parameters follow for this sub command: pathname, password and certalias, with no
	 * keyalias or keypassword pair.
	 */
	public static final String essadmin_exportesssignercert_title = "essadmin_exportesssignercert_title";
	
	// exportesssignercert sub command parameters
	public static final String ess_exportesssignercert_pathname_desc = "ess_exportesssignercert_pathname_desc"; 
	/**
	 * The title text for this key matches that of the signer export pathname title above; the
	 * description rows differ in the middle of their text.
	 */
	public static final String ess_exportesssignercert_pathname_title = "ess_exportesssignercert_pathname_title";
	/**
	 * Same description text as the signer export sub command's password description, mapped under
	 * a different key.
	 */
	public static final String ess_exportesssignercert_password_desc = "ess_exportesssignercert_password_desc"; 
	/**
	 * Same title text as the signer export sub command's password title.
	 */
	public static final String ess_exportesssignercert_password_title = "ess_exportesssignercert_password_title";
	/**
	 * This certalias pair belongs to the certificate export, while the import sub command above
	 * has its own certalias pair; the two descriptions differ.
	 */
	public static final String ess_exportesssignercert_certalias_desc = "ess_exportesssignercert_certalias_desc"; 
	/**
	 * The title row is a shortened form of the description row, sharing its opening escaped text.
	 */
	public static final String ess_exportesssignercert_certalias_title = "ess_exportesssignercert_certalias_title";
	
	// Sub command essadmin_showesswsfedconfiguration which should show the current WS-Federation SSO Servlet configuration.
	public static final String essadmin_showesswsfedconfiguration_desc = "essadmin_showesswsfedconfiguration_desc"; 
	/**
	 * This sub command has only a desc and title pair here; the modify sub command below carries
	 * the three cookie parameters.
	 */
	public static final String essadmin_showesswsfedconfiguration_title = "essadmin_showesswsfedconfiguration_title";
	
	// Sub command essadmin_modifyesswsfedconfiguration which should modify configuration attributes of ESS configured WS-Federation SSO Servlet.
	public static final String essadmin_modifyesswsfedconfiguration_desc = "essadmin_modifyesswsfedconfiguration_desc"; 
	/**
	 * The three parameters that follow, domain, secure and maxage, belong to this sub command.
	 */
	public static final String essadmin_modifyesswsfedconfiguration_title = "essadmin_modifyesswsfedconfiguration_title";
	
	// modifyesswsfedconfiguration command attributes
	public static final String ess_modifyesswsfedconfiguration_domain_desc = "ess_modifyesswsfedconfiguration_domain_desc"; 
	/**
	 * The title row for this key is plain ASCII text rather than escaped characters, as is the
	 * secure title below.
	 */
	public static final String ess_modifyesswsfedconfiguration_domain_title = "ess_modifyesswsfedconfiguration_domain_title";
	/**
	 * Its title row is also plain ASCII, so both cookie flag titles show the same words in any
	 * locale that resolves to this bundle.
	 */
	public static final String ess_modifyesswsfedconfiguration_secure_desc = "ess_modifyesswsfedconfiguration_secure_desc"; 
	/**
	 * Keys and values are looked up by exact string match; the ASCII title text is returned as
	 * stored.
	 */
	public static final String ess_modifyesswsfedconfiguration_secure_title = "ess_modifyesswsfedconfiguration_secure_title";
	/**
	 * The description value contains \" escapes, so the double quotes around the ASCII keyword are
	 * part of the returned text. Its value also begins with a space character before the first
	 * escape.
	 */
	public static final String ess_modifyesswsfedconfiguration_maxage_desc = "ess_modifyesswsfedconfiguration_maxage_desc"; 
	/**
	 * The title row for this key is fully escaped, unlike the two cookie titles above.
	 */
	public static final String ess_modifyesswsfedconfiguration_maxage_title = "ess_modifyesswsfedconfiguration_maxage_title";
	
	// Sub command essadmin_isessconfiguredcvclient which should check the current ESS configuration and return true if the Credential Vault client configuration is valid. 
	public static final String essadmin_isessconfiguredcvclient_desc = "essadmin_isessconfiguredcvclient_desc"; 
	/**
	 * This sub command has no parameter keys; it shares its description pattern with the other
	 * check sub commands above.
	 */
	public static final String essadmin_isessconfiguredcvclient_title = "essadmin_isessconfiguredcvclient_title";
	
	// Sub command essadmin_showesscvclientconfiguration which should show Credential Vault client configuration attributes, if there is ESS Credential Vault client configuration.
	public static final String essadmin_showesscvlientconfiguration_desc = "essadmin_showesscvlientconfiguration_desc"; 
	/**
	 * The title row for this key maps to text that starts with an escaped word and then keeps the
	 * ASCII product terms.
	 */
	public static final String essadmin_showesscvclientconfiguration_title = "essadmin_showesscvclientconfiguration_title";
	
	// Sub command essadmin_configureesscvclient which should configure ESS Authentication Service Credential Vault client and enable the optional Credential Query capability.
	public static final String essadmin_configureesscvclient_desc = "essadmin_configureesscvclient_desc"; 
	/**
	 * The eight parameters that follow belong to this sub command: protocol, host, httppath, port,
	 * truststorepath, truststorepassword, keystorepath and keystorepassword.
	 */
	public static final String essadmin_configureesscvclient_title = "essadmin_configureesscvclient_title";
	
	// configureesscvclient command parameters
	public static final String ess_configureesscvclient_protocol_desc = "ess_configureesscvclient_protocol_desc"; 
	/**
	 * The description and title for the protocol differ; the title is longer than the description.
	 */
	public static final String ess_configureesscvclient_protocol_title = "ess_configureesscvclient_protocol_title";
	/**
	 * Host description is the shortest value in this group and is mostly ASCII.
	 */
	public static final String ess_configureesscvclient_host_desc = "ess_configureesscvclient_host_desc"; 
	/**
	 * The title repeats the host wording with extra escaped text in the middle.
	 */
	public static final String ess_configureesscvclient_host_title = "ess_configureesscvclient_host_title";
	/**
	 * The description and title rows for this key hold the same text, escape for escape.
	 */
	public static final String ess_configureesscvclient_httppath_desc = "ess_configureesscvclient_httppath_desc"; 
	/**
	 * Same text as the description above; a caller showing both would display it twice.
	 */
	public static final String ess_configureesscvclient_httppath_title = "ess_configureesscvclient_httppath_title";
	/**
	 * The port value is only a label here; no parsing or range check of a port number happens in
	 * this class.
	 */
	public static final String ess_configureesscvclient_port_desc = "ess_configureesscvclient_port_desc"; 
	/**
	 * Title for the port; it differs from the description only in the words around the ASCII
	 * terms.
	 */
	public static final String ess_configureesscvclient_port_title = "ess_configureesscvclient_port_title";
	/**
	 * The description rows for the truststore and keystore paths share the same shape and differ
	 * only in the ASCII store name.
	 */
	public static final String ess_configureesscvclient_truststorepath_desc = "ess_configureesscvclient_truststorepath_desc"; 
	/**
	 * The title row is plain ASCII after a short escaped prefix.
	 */
	public static final String ess_configureesscvclient_truststorepath_title = "ess_configureesscvclient_truststorepath_title";
	/**
	 * The truststore and keystore password descriptions differ only in the ASCII store name.
	 */
	public static final String ess_configureesscvclient_truststorepassword_desc = "ess_configureesscvclient_truststorepassword_desc"; 
	/**
	 * Title for the truststore password; like the path title, it keeps the store name in ASCII.
	 */
	public static final String ess_configureesscvclient_truststorepassword_title = "ess_configureesscvclient_truststorepassword_title";
	/**
	 * Mirror of the truststore path pair for the keystore; editing one description usually calls
	 * for the same edit in the other to keep them alike.
	 */
	public static final String ess_configureesscvclient_keystorepath_desc = "ess_configureesscvclient_keystorepath_desc"; 
	/**
	 * Keystore path title; same layout as the truststore path title.
	 */
	public static final String ess_configureesscvclient_keystorepath_title = "ess_configureesscvclient_keystorepath_title";
	/**
	 * Keystore password description; same layout as the truststore password description.
	 */
	public static final String ess_configureesscvclient_keystorepassword_desc = "ess_configureesscvclient_keystorepassword_desc"; 
	/**
	 * Last key declared; its row is also the last in CONTENTS. The row order in CONTENTS does not
	 * matter for lookups, since the base class stores rows in a map.
	 */
	public static final String ess_configureesscvclient_keystorepassword_title = "ess_configureesscvclient_keystorepassword_title";
	
	/**
	 * ListResourceBundle calls this on the first lookup to load its map of keys to values; the
	 * base class throws NullPointerException while loading if any row has a null key or value.
	 */
	@Override
	public Object[][] getContents() { 
		// Returns the static array itself, with no copy, so every instance of this class hands out
		// the same rows.
		return CONTENTS; 
	} 

	/**
	 * Each row is a two-element array of key then value, and the key is the value of one of the
	 * constants above. A static field, so it is filled in during class initialization, before any
	 * instance can call getContents, even though it appears after that method. A key not found
	 * here is looked up in the parent bundle that ResourceBundle.getBundle links, and getString
	 * throws MissingResourceException if no bundle in the chain has it. If two rows share a key,
	 * the map built from them keeps only one value.
	 */
	private static final Object[][] CONTENTS = { 
	  {essadmincommand,"\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07\u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01\u0e39\u0e40\u0e23\u0e0a\u0e31\u0e19 Embedded Security Services"},
	  {ess_essadmincommand_desc,"\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07\u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01\u0e39\u0e40\u0e23\u0e0a\u0e31\u0e19 Embedded Security Services"},
	  {ess_essadmincommand_title,"Embedded Security Services"},
	  {essadmin_createessltpakeys_desc,"\u0e2a\u0e23\u0e49\u0e32\u0e07\u0e04\u0e35\u0e22\u0e4c LTPA \u0e43\u0e2b\u0e21\u0e48\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e43\u0e0a\u0e49\u0e42\u0e14\u0e22 ESS Authentication Service \u0e04\u0e35\u0e22\u0e4c LTPA \u0e43\u0e14\u0e46 \u0e17\u0e35\u0e48\u0e21\u0e35\u0e2d\u0e22\u0e39\u0e48\u0e17\u0e35\u0e48\u0e01\u0e33\u0e2b\u0e19\u0e14\u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01\u0e44\u0e27\u0e49\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a ESS Authentication Service \u0e08\u0e30\u0e16\u0e39\u0e01\u0e40\u0e02\u0e35\u0e22\u0e19\u0e17\u0e31\u0e1a \u0e41\u0e25\u0e30\u0e42\u0e17\u0e40\u0e04\u0e47\u0e19 LTPA \u0e17\u0e35\u0e48\u0e43\u0e0a\u0e49\u0e01\u0e48\u0e2d\u0e19\u0e2b\u0e19\u0e49\u0e32\u0e19\u0e35\u0e49\u0e08\u0e30\u0e44\u0e0a\u0e49\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49"},
	  {essadmin_createessltpakeys_title,"\u0e2a\u0e23\u0e49\u0e32\u0e07\u0e04\u0e35\u0e22\u0e4c LTPA \u0e43\u0e2b\u0e21\u0e48"},
	  {ess_createessltpakeys_password_desc,"\u0e23\u0e2b\u0e31\u0e2a\u0e1c\u0e48\u0e32\u0e19 LTPA keyfile"},
	  {ess_createessltpakeys_password_title,"\u0e23\u0e2b\u0e31\u0e2a\u0e1c\u0e48\u0e32\u0e19\u0e04\u0e35\u0e22\u0e4c\u0e44\u0e1f\u0e25\u0e4c"},
      {essadmin_importessltpakeys_desc,"\u0e2d\u0e34\u0e21\u0e1e\u0e2d\u0e23\u0e4c\u0e15 LTPA Keys \u0e25\u0e07\u0e43\u0e19 ESS Authentication Service \u0e08\u0e32\u0e01\u0e04\u0e35\u0e22\u0e4c\u0e44\u0e1f\u0e25\u0e4c LTPA \u0e17\u0e35\u0e48\u0e21\u0e35\u0e2d\u0e22\u0e39\u0e48\u0e41\u0e25\u0e49\u0e27 \u0e04\u0e35\u0e22\u0e4c LTPA \u0e43\u0e14\u0e46 \u0e17\u0e35\u0e48\u0e21\u0e35\u0e2d\u0e22\u0e39\u0e48\u0e17\u0e35\u0e48\u0e01\u0e33\u0e2b\u0e19\u0e14\u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01\u0e44\u0e27\u0e49\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a ESS Authentication Service \u0e08\u0e30\u0e16\u0e39\u0e01\u0e40\u0e02\u0e35\u0e22\u0e19\u0e17\u0e31\u0e1a \u0e41\u0e25\u0e30\u0e42\u0e17\u0e40\u0e04\u0e47\u0e19 LTPA \u0e17\u0e35\u0e48\u0e43\u0e0a\u0e49\u0e01\u0e48\u0e2d\u0e19\u0e2b\u0e19\u0e49\u0e32\u0e19\u0e35\u0e49\u0e08\u0e30\u0e44\u0e0a\u0e49\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49"},
	  {essadmin_importessltpakeys_title,"\u0e2d\u0e34\u0e21\u0e1e\u0e2d\u0e23\u0e4c\u0e15 LTPA Keys"},
	  {ess_importessltpakeys_pathname_desc,"\u0e0a\u0e37\u0e48\u0e2d\u0e1e\u0e32\u0e18\u0e41\u0e1a\u0e1a\u0e40\u0e15\u0e47\u0e21\u0e02\u0e2d\u0e07\u0e44\u0e1f\u0e25\u0e4c\u0e17\u0e35\u0e48\u0e21\u0e35\u0e04\u0e35\u0e22\u0e4c LTPA \u0e44\u0e1f\u0e25\u0e4c\u0e19\u0e35\u0e49\u0e08\u0e30\u0e16\u0e39\u0e01\u0e40\u0e2d\u0e47\u0e01\u0e0b\u0e4c\u0e1e\u0e2d\u0e23\u0e4c\u0e15\u0e42\u0e14\u0e22 WebSphere \u0e2b\u0e23\u0e37\u0e2d\u0e42\u0e14\u0e22\u0e43\u0e0a\u0e49 exportESSLTPAKeys"},
	  {ess_importessltpakeys_pathname_title,"\u0e04\u0e35\u0e22\u0e4c\u0e44\u0e1f\u0e25\u0e4c LTPA"},
	  {ess_importessltpakeys_password_desc,"\u0e23\u0e2b\u0e31\u0e2a\u0e1c\u0e48\u0e32\u0e19 LTPA keyfile"},
	  {ess_importessltpakeys_password_title,"\u0e23\u0e2b\u0e31\u0e2a\u0e1c\u0e48\u0e32\u0e19\u0e04\u0e35\u0e22\u0e4c\u0e44\u0e1f\u0e25\u0e4c"},
	  {essadmin_exportessltpakeys_desc,"\u0e40\u0e2d\u0e47\u0e01\u0e0b\u0e4c\u0e1e\u0e2d\u0e23\u0e4c\u0e15 LTPA Keys \u0e08\u0e32\u0e01 ESS Authentication Service \u0e44\u0e1b\u0e22\u0e31\u0e07\u0e04\u0e35\u0e22\u0e4c\u0e44\u0e1f\u0e25\u0e4c LTPA"},
	  {essadmin_exportessltpakeys_title,"\u0e40\u0e2d\u0e47\u0e01\u0e0b\u0e4c\u0e1e\u0e2d\u0e23\u0e4c\u0e15 LTPA Keys"},
	  {ess_exportessltpakeys_pathname_desc,"\u0e0a\u0e37\u0e48\u0e2d\u0e1e\u0e32\u0e18\u0e41\u0e1a\u0e1a\u0e40\u0e15\u0e47\u0e21\u0e02\u0e2d\u0e07\u0e04\u0e35\u0e22\u0e4c\u0e44\u0e1f\u0e25\u0e4c LTPA \u0e1b\u0e25\u0e32\u0e22\u0e17\u0e32\u0e07"},
	  {ess_exportessltpakeys_pathname_title,"\u0e04\u0e35\u0e22\u0e4c\u0e44\u0e1f\u0e25\u0e4c LTPA"},
	  {essadmin_modifyessltpaconfiguration_desc,"\u0e41\u0e01\u0e49\u0e44\u0e02\u0e04\u0e38\u0e13\u0e2a\u0e21\u0e1a\u0e31\u0e15\u0e34\u0e02\u0e2d\u0e07 ESS Authentication Service LTPA"},
	  {essadmin_modifyessltpaconfiguration_title,"\u0e41\u0e01\u0e49\u0e44\u0e02 ESS LTPA Configuration"},
	  {ess_modifyessltpaconfiguration_version_desc,"(ltpa.self.version) \u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e0a\u0e31\u0e19\u0e02\u0e2d\u0e07\u0e42\u0e17\u0e40\u0e04\u0e47\u0e19 LTPA \u0e17\u0e35\u0e48\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e43\u0e0a\u0e49 \u0e04\u0e48\u0e32\u0e17\u0e35\u0e48\u0e43\u0e0a\u0e49\u0e44\u0e14\u0e49\u0e04\u0e37\u0e2d 1 \u0e2b\u0e23\u0e37\u0e2d 2"},
	  {ess_modifyessltpaconfiguration_version_title,"\u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e0a\u0e31\u0e19"},
	  {ess_modifyessltpaconfiguration_expiration_desc,"(ltpa.self.expiration) \u0e40\u0e27\u0e25\u0e32\u0e2b\u0e21\u0e14\u0e2d\u0e32\u0e22\u0e38\u0e17\u0e35\u0e48\u0e08\u0e30\u0e15\u0e31\u0e49\u0e07\u0e04\u0e48\u0e32\u0e1a\u0e19\u0e42\u0e17\u0e40\u0e04\u0e47\u0e19\u0e2b\u0e19\u0e48\u0e27\u0e22\u0e40\u0e1b\u0e47\u0e19\u0e19\u0e32\u0e17\u0e35"},
	  {ess_modifyessltpaconfiguration_expiration_title,"\u0e40\u0e27\u0e25\u0e32\u0e17\u0e35\u0e48\u0e42\u0e17\u0e40\u0e04\u0e47\u0e19\u0e2b\u0e21\u0e14\u0e2d\u0e32\u0e22\u0e38\u0e2b\u0e19\u0e48\u0e27\u0e22\u0e40\u0e1b\u0e47\u0e19\u0e19\u0e32\u0e17\u0e35"},
	  {ess_modifyessltpaconfiguration_usefips_desc,"(ltpa.partner.usefips) \u0e23\u0e30\u0e1a\u0e38\u0e27\u0e48\u0e32\u0e41\u0e1f\u0e25\u0e47\u0e01\u0e17\u0e35\u0e48 Federal Information Processing Standards \u0e40\u0e1b\u0e34\u0e14\u0e43\u0e0a\u0e49\u0e07\u0e32\u0e19\u0e16\u0e39\u0e01\u0e40\u0e1b\u0e34\u0e14\u0e43\u0e0a\u0e49\u0e07\u0e32\u0e19\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e42\u0e17\u0e40\u0e04\u0e47\u0e19\u0e16\u0e39\u0e01\u0e2a\u0e23\u0e49\u0e32\u0e07\u0e2b\u0e23\u0e37\u0e2d\u0e44\u0e21\u0e48"},
	  {ess_modifyessltpaconfiguration_usefips_title,"\u0e43\u0e0a\u0e49 FIPS"},
	  {essadmin_showessltpaconfiguration_desc,"\u0e41\u0e2a\u0e14\u0e07\u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01\u0e39\u0e40\u0e23\u0e0a\u0e31\u0e19 ESS \u0e1b\u0e31\u0e08\u0e08\u0e38\u0e1a\u0e31\u0e19"},
	  {essadmin_showessltpaconfiguration_title,"\u0e41\u0e2a\u0e14\u0e07 ESS \u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01\u0e39\u0e40\u0e23\u0e0a\u0e31\u0e19"},
	  {essadmin_configureess_desc,"\u0e01\u0e33\u0e2b\u0e19\u0e14\u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01 Embedded Security Services"},
	  {essadmin_configureess_title,"\u0e01\u0e33\u0e2b\u0e19\u0e14\u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01 ESS"},
	  {essadmin_unconfigureess_desc,"\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01\u0e01\u0e32\u0e23\u0e01\u0e33\u0e2b\u0e19\u0e14\u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01 Embedded Security Services"},
	  {essadmin_unconfigureess_title,"\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01\u0e01\u0e32\u0e23\u0e01\u0e33\u0e2b\u0e19\u0e14\u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01 ESS"},
	  {essadmin_isessconfigured_desc,"\u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a\u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01\u0e39\u0e40\u0e23\u0e0a\u0e31\u0e19 ESS \u0e1b\u0e31\u0e08\u0e08\u0e38\u0e1a\u0e31\u0e19 \u0e41\u0e25\u0e30\u0e2a\u0e48\u0e07\u0e04\u0e37\u0e19\u0e04\u0e48\u0e32\u0e08\u0e23\u0e34\u0e07\u0e16\u0e49\u0e32\u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01\u0e39\u0e40\u0e23\u0e0a\u0e31\u0e19\u0e16\u0e39\u0e01\u0e15\u0e49\u0e2d\u0e07"},
	  {essadmin_isessconfigured_title,"\u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a\u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01\u0e39\u0e40\u0e23\u0e0a\u0e31\u0e19 ESS"},
	  {essadmin_isessconfiguredltpakeys_desc,"\u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a ESS LTPA \u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01\u0e39\u0e40\u0e23\u0e0a\u0e31\u0e19\u0e1b\u0e31\u0e08\u0e08\u0e38\u0e1a\u0e31\u0e19\u0e41\u0e25\u0e30\u0e2a\u0e48\u0e07\u0e04\u0e37\u0e19\u0e04\u0e48\u0e32\u0e08\u0e23\u0e34\u0e07\u0e16\u0e49\u0e32\u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01\u0e39\u0e40\u0e23\u0e0a\u0e31\u0e19\u0e16\u0e39\u0e01\u0e15\u0e49\u0e2d\u0e07"},
	  {essadmin_isessconfiguredltpakeys_title,"\u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a ESS LTPA \u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01\u0e39\u0e40\u0e23\u0e0a\u0e31\u0e19"},
	  {essadmin_createesssigner_desc,"\u0e01\u0e33\u0e2b\u0e19\u0e14\u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01 Authentication Service \u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e43\u0e0a\u0e49\u0e04\u0e35\u0e22\u0e4c Response Signing \u0e08\u0e32\u0e01 KeyStore \u0e14\u0e35\u0e1f\u0e2d\u0e25\u0e15\u0e4c"},
	  {essadmin_createesssigner_title,"\u0e01\u0e33\u0e2b\u0e19\u0e14\u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01\u0e01\u0e32\u0e23\u0e15\u0e2d\u0e1a\u0e2a\u0e19\u0e2d\u0e07 signing KeyStore \u0e14\u0e35\u0e1f\u0e2d\u0e25\u0e15\u0e4c"},
	  {essadmin_importesssigner_desc,"\u0e01\u0e33\u0e2b\u0e19\u0e14\u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01 Authentication Service \u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e43\u0e0a\u0e49\u0e04\u0e35\u0e22\u0e4c Response Signing \u0e08\u0e32\u0e01 KeyStore \u0e17\u0e35\u0e48\u0e23\u0e30\u0e1a\u0e38"},
	  {essadmin_importesssigner_title,"\u0e2d\u0e34\u0e21\u0e1e\u0e2d\u0e23\u0e4c\u0e15\u0e01\u0e32\u0e23\u0e15\u0e2d\u0e1a\u0e2a\u0e19\u0e2d\u0e07 signing KeyStore"},
	  {ess_importesssigner_pathname_desc,"\u0e0a\u0e37\u0e48\u0e2d\u0e1e\u0e32\u0e18\u0e02\u0e2d\u0e07\u0e44\u0e1f\u0e25\u0e4c\u0e02\u0e2d\u0e07\u0e44\u0e1f\u0e25\u0e4c KeyStore \u0e17\u0e35\u0e48\u0e21\u0e35\u0e2d\u0e22\u0e39\u0e48\u0e17\u0e35\u0e48\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e2d\u0e34\u0e21\u0e1e\u0e2d\u0e23\u0e4c\u0e15\u0e25\u0e07\u0e43\u0e19\u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01\u0e39\u0e40\u0e23\u0e0a\u0e31\u0e19 Authentication Service"},
	  {ess_importesssigner_pathname_title,"\u0e44\u0e1f\u0e25\u0e4c KeyStore \u0e17\u0e35\u0e48\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e2d\u0e34\u0e21\u0e1e\u0e2d\u0e23\u0e4c\u0e15"},
	  {ess_importesssigner_password_desc,"\u0e23\u0e2b\u0e31\u0e2a\u0e1c\u0e48\u0e32\u0e19\u0e17\u0e35\u0e48\u0e43\u0e0a\u0e49\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e40\u0e1b\u0e34\u0e14\u0e44\u0e1f\u0e25\u0e4c KeyStore \u0e17\u0e35\u0e48\u0e16\u0e39\u0e01\u0e2d\u0e34\u0e21\u0e1e\u0e2d\u0e23\u0e4c\u0e15"},
	  {ess_importesssigner_password_title,"\u0e23\u0e2b\u0e31\u0e2a\u0e1c\u0e48\u0e32\u0e19\u0e44\u0e1f\u0e25\u0e4c KeyStore"},
	  {ess_importesssigner_certalias_desc,"\u0e19\u0e32\u0e21\u0e41\u0e1d\u0e07\u0e02\u0e2d\u0e07\u0e43\u0e1a\u0e23\u0e31\u0e1a\u0e23\u0e2d\u0e07\u0e04\u0e35\u0e22\u0e4c signer \u0e43\u0e19\u0e44\u0e1f\u0e25\u0e4c KeyStore \u0e17\u0e35\u0e48\u0e16\u0e39\u0e01\u0e2d\u0e34\u0e21\u0e1e\u0e2d\u0e23\u0e4c\u0e15 Certificate \u0e21\u0e35\u0e43\u0e1a\u0e23\u0e31\u0e1a\u0e23\u0e2d\u0e07\u0e1e\u0e31\u0e1a\u0e25\u0e34\u0e01 signer \u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e04\u0e35\u0e22\u0e4c signer"},
	  {ess_importesssigner_certalias_title,"\u0e19\u0e32\u0e21\u0e41\u0e1d\u0e07\u0e02\u0e2d\u0e07\u0e43\u0e1a\u0e23\u0e31\u0e1a\u0e23\u0e2d\u0e07\u0e43\u0e19 KeyStore"},
	  {ess_importesssigner_keyalias_desc,"\u0e19\u0e32\u0e21\u0e41\u0e1d\u0e07\u0e02\u0e2d\u0e07\u0e04\u0e35\u0e22\u0e4c signer \u0e43\u0e19\u0e44\u0e1f\u0e25\u0e4c KeyStore \u0e17\u0e35\u0e48\u0e16\u0e39\u0e01\u0e2d\u0e34\u0e21\u0e1e\u0e2d\u0e23\u0e4c\u0e15"},
	  {ess_importesssigner_keyalias_title,"\u0e19\u0e32\u0e21\u0e41\u0e1d\u0e07\u0e02\u0e2d\u0e07\u0e04\u0e35\u0e22\u0e4c\u0e43\u0e19 KeyStore"},
	  {ess_importesssigner_keypassword_desc,"\u0e23\u0e2b\u0e31\u0e2a\u0e1c\u0e48\u0e32\u0e19\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e40\u0e02\u0e49\u0e32\u0e16\u0e36\u0e07\u0e04\u0e35\u0e22\u0e4c signer \u0e43\u0e19\u0e44\u0e1f\u0e25\u0e4c KeyStore"},
	  {ess_importesssigner_keypassword_title,"\u0e23\u0e2b\u0e31\u0e2a\u0e1c\u0e48\u0e32\u0e19\u0e04\u0e35\u0e22\u0e4c Signer"},
	  {essadmin_exportesssigner_desc,"\u0e40\u0e2d\u0e47\u0e01\u0e0b\u0e4c\u0e1e\u0e2d\u0e23\u0e4c\u0e15\u0e01\u0e32\u0e23\u0e15\u0e2d\u0e1a\u0e2a\u0e19\u0e2d\u0e07\u0e04\u0e35\u0e22\u0e4c signer \u0e17\u0e35\u0e48\u0e01\u0e33\u0e2b\u0e19\u0e14\u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01\u0e44\u0e27\u0e49\u0e44\u0e1b\u0e22\u0e31\u0e07\u0e44\u0e1f\u0e25\u0e4c KeyStore \u0e17\u0e35\u0e48\u0e23\u0e30\u0e1a\u0e38"},
	  {essadmin_exportesssigner_title,"\u0e40\u0e2d\u0e47\u0e01\u0e0b\u0e4c\u0e1e\u0e2d\u0e23\u0e4c\u0e15\u0e01\u0e32\u0e23\u0e15\u0e2d\u0e1a\u0e2a\u0e19\u0e2d\u0e07 signer"},
	  {ess_exportesssigner_pathname_desc,"\u0e1e\u0e32\u0e18\u0e41\u0e25\u0e30\u0e0a\u0e37\u0e48\u0e2d\u0e44\u0e1f\u0e25\u0e4c\u0e02\u0e2d\u0e07 KeyStore \u0e17\u0e35\u0e48\u0e40\u0e2d\u0e47\u0e01\u0e0b\u0e4c\u0e1e\u0e2d\u0e23\u0e4c\u0e15\u0e01\u0e32\u0e23\u0e15\u0e2d\u0e1a\u0e2a\u0e19\u0e2d\u0e07\u0e04\u0e35\u0e22\u0e4c signer \u0e17\u0e35\u0e48\u0e01\u0e33\u0e2b\u0e19\u0e14\u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01\u0e44\u0e27\u0e49 \u0e16\u0e49\u0e32\u0e21\u0e35 KeyStore \u0e2d\u0e22\u0e39\u0e48\u0e41\u0e25\u0e49\u0e27 KeyStore \u0e08\u0e30\u0e16\u0e39\u0e01\u0e2d\u0e31\u0e1e\u0e40\u0e14\u0e15"},
	  {ess_exportesssigner_pathname_title,"\u0e0a\u0e37\u0e48\u0e2d\u0e1e\u0e32\u0e18\u0e02\u0e2d\u0e07\u0e44\u0e1f\u0e25\u0e4c KeyStore \u0e17\u0e35\u0e48\u0e43\u0e0a\u0e49\u0e40\u0e01\u0e47\u0e1a\u0e04\u0e35\u0e22\u0e4c\u0e17\u0e35\u0e48\u0e16\u0e39\u0e01\u0e40\u0e2d\u0e47\u0e01\u0e0b\u0e4c\u0e1e\u0e2d\u0e23\u0e4c\u0e15"},
	  {ess_exportesssigner_password_desc,"\u0e23\u0e2b\u0e31\u0e2a\u0e1c\u0e48\u0e32\u0e19\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e01\u0e32\u0e23\u0e40\u0e02\u0e49\u0e32\u0e16\u0e36\u0e07\u0e44\u0e1f\u0e25\u0e4c KeyStore \u0e17\u0e35\u0e48\u0e40\u0e2d\u0e47\u0e01\u0e0b\u0e4c\u0e1e\u0e2d\u0e23\u0e4c\u0e15\u0e17\u0e35\u0e48\u0e23\u0e30\u0e1a\u0e38"},
	  {ess_exportesssigner_password_title,"\u0e23\u0e2b\u0e31\u0e2a\u0e1c\u0e48\u0e32\u0e19\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e44\u0e1f\u0e25\u0e4c KeyStore"},
	  {ess_exportesssigner_keyalias_desc,"\u0e19\u0e32\u0e21\u0e41\u0e1d\u0e07\u0e02\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e15\u0e2d\u0e1a\u0e2a\u0e19\u0e2d\u0e07\u0e04\u0e35\u0e22\u0e4c signer \u0e17\u0e35\u0e48\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e40\u0e2d\u0e47\u0e01\u0e0b\u0e4c\u0e1e\u0e2d\u0e23\u0e4c\u0e15"},
	  {ess_exportesssigner_keyalias_title,"\u0e19\u0e32\u0e21\u0e41\u0e1d\u0e07\u0e02\u0e2d\u0e07\u0e04\u0e35\u0e22\u0e4c\u0e17\u0e35\u0e48\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e40\u0e2d\u0e47\u0e01\u0e0b\u0e4c\u0e1e\u0e2d\u0e23\u0e4c\u0e15"},
	  {ess_exportesssigner_keypassword_desc,"\u0e23\u0e2b\u0e31\u0e2a\u0e1c\u0e48\u0e32\u0e19\u0e17\u0e35\u0e48\u0e43\u0e0a\u0e49\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e40\u0e02\u0e49\u0e32\u0e16\u0e36\u0e07\u0e01\u0e32\u0e23\u0e15\u0e2d\u0e1a\u0e2a\u0e19\u0e2d\u0e07\u0e04\u0e35\u0e22\u0e4c signer \u0e17\u0e35\u0e48\u0e16\u0e39\u0e01\u0e40\u0e2d\u0e47\u0e01\u0e0b\u0e4c\u0e1e\u0e2d\u0e23\u0e4c\u0e15"},
	  {ess_exportesssigner_keypassword_title,"\u0e23\u0e2b\u0e31\u0e2a\u0e1c\u0e48\u0e32\u0e19\u0e04\u0e35\u0e22\u0e4c"},
	  {essadmin_exportesssignercert_desc,"\u0e40\u0e2d\u0e47\u0e01\u0e0b\u0e4c\u0e1e\u0e2d\u0e23\u0e4c\u0e15\u0e01\u0e32\u0e23\u0e15\u0e2d\u0e1a\u0e2a\u0e19\u0e2d\u0e07\u0e43\u0e1a\u0e23\u0e31\u0e1a\u0e23\u0e2d\u0e07 signer \u0e17\u0e35\u0e48\u0e01\u0e33\u0e2b\u0e19\u0e14\u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01\u0e44\u0e27\u0e49\u0e44\u0e1b\u0e22\u0e31\u0e07\u0e44\u0e1f\u0e25\u0e4c KeyStore \u0e17\u0e35\u0e48\u0e23\u0e30\u0e1a\u0e38"},
	  {essadmin_exportesssignercert_title,"\u0e40\u0e2d\u0e47\u0e01\u0e0b\u0e4c\u0e1e\u0e2d\u0e23\u0e4c\u0e15\u0e01\u0e32\u0e23\u0e15\u0e2d\u0e1a\u0e2a\u0e19\u0e2d\u0e07\u0e43\u0e1a\u0e23\u0e31\u0e1a\u0e23\u0e2d\u0e07 signer"},
	  {ess_exportesssignercert_pathname_desc,"\u0e1e\u0e32\u0e18\u0e41\u0e25\u0e30\u0e0a\u0e37\u0e48\u0e2d\u0e44\u0e1f\u0e25\u0e4c\u0e02\u0e2d\u0e07 KeyStore \u0e17\u0e35\u0e48\u0e40\u0e2d\u0e47\u0e01\u0e0b\u0e4c\u0e1e\u0e2d\u0e23\u0e4c\u0e15\u0e43\u0e1a\u0e23\u0e31\u0e1a\u0e23\u0e2d\u0e07 signer \u0e01\u0e32\u0e23\u0e15\u0e2d\u0e1a\u0e2a\u0e19\u0e2d\u0e07\u0e17\u0e35\u0e48\u0e01\u0e33\u0e2b\u0e19\u0e14\u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01\u0e44\u0e27\u0e49 \u0e16\u0e49\u0e32\u0e21\u0e35 KeyStore \u0e2d\u0e22\u0e39\u0e48\u0e41\u0e25\u0e49\u0e27 KeyStore \u0e08\u0e30\u0e16\u0e39\u0e01\u0e2d\u0e31\u0e1e\u0e40\u0e14\u0e15"},
	  {ess_exportesssignercert_pathname_title,"\u0e0a\u0e37\u0e48\u0e2d\u0e1e\u0e32\u0e18\u0e02\u0e2d\u0e07\u0e44\u0e1f\u0e25\u0e4c KeyStore \u0e17\u0e35\u0e48\u0e43\u0e0a\u0e49\u0e40\u0e01\u0e47\u0e1a\u0e04\u0e35\u0e22\u0e4c\u0e17\u0e35\u0e48\u0e16\u0e39\u0e01\u0e40\u0e2d\u0e47\u0e01\u0e0b\u0e4c\u0e1e\u0e2d\u0e23\u0e4c\u0e15"},
	  {ess_exportesssignercert_password_desc,"\u0e23\u0e2b\u0e31\u0e2a\u0e1c\u0e48\u0e32\u0e19\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e01\u0e32\u0e23\u0e40\u0e02\u0e49\u0e32\u0e16\u0e36\u0e07\u0e44\u0e1f\u0e25\u0e4c KeyStore \u0e17\u0e35\u0e48\u0e40\u0e2d\u0e47\u0e01\u0e0b\u0e4c\u0e1e\u0e2d\u0e23\u0e4c\u0e15\u0e17\u0e35\u0e48\u0e23\u0e30\u0e1a\u0e38"},
	  {ess_exportesssignercert_password_title,"\u0e23\u0e2b\u0e31\u0e2a\u0e1c\u0e48\u0e32\u0e19\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e44\u0e1f\u0e25\u0e4c KeyStore"},
	  {ess_exportesssignercert_certalias_desc,"\u0e19\u0e32\u0e21\u0e41\u0e1d\u0e07\u0e17\u0e35\u0e48\u0e43\u0e0a\u0e49\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e23\u0e30\u0e1a\u0e38\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e08\u0e31\u0e14\u0e40\u0e01\u0e47\u0e1a\u0e43\u0e1a\u0e23\u0e31\u0e1a\u0e23\u0e2d\u0e07\u0e17\u0e35\u0e48\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e42\u0e22\u0e07\u0e01\u0e31\u0e1a\u0e04\u0e35\u0e22\u0e4c signer \u0e01\u0e32\u0e23\u0e15\u0e2d\u0e1a\u0e2a\u0e19\u0e2d\u0e07\u0e17\u0e35\u0e48\u0e01\u0e33\u0e2b\u0e19\u0e14\u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01\u0e44\u0e27\u0e49"},
	  {ess_exportesssignercert_certalias_title,"\u0e19\u0e32\u0e21\u0e41\u0e1d\u0e07\u0e17\u0e35\u0e48\u0e43\u0e0a\u0e49\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e23\u0e30\u0e1a\u0e38\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e08\u0e31\u0e14\u0e40\u0e01\u0e47\u0e1a\u0e43\u0e1a\u0e23\u0e31\u0e1a\u0e23\u0e2d\u0e07"},
	  {essadmin_showesswsfedconfiguration_desc,"\u0e41\u0e2a\u0e14\u0e07\u0e04\u0e48\u0e32\u0e15\u0e34\u0e14\u0e15\u0e31\u0e49\u0e07 WS-Federation SSO Servlet Configuration \u0e43\u0e19\u0e1b\u0e31\u0e08\u0e08\u0e38\u0e1a\u0e31\u0e19"},
	  {essadmin_showesswsfedconfiguration_title,"\u0e41\u0e2a\u0e14\u0e07 WS-Federation SSO Servlet Configuration"},
	  {essadmin_modifyesswsfedconfiguration_desc,"\u0e41\u0e01\u0e49\u0e44\u0e02\u0e04\u0e48\u0e32\u0e15\u0e34\u0e14\u0e15\u0e31\u0e49\u0e07 WS-Federation SSO Servlet \u0e17\u0e35\u0e48\u0e01\u0e33\u0e2b\u0e19\u0e14\u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01\u0e44\u0e27\u0e49"},
	  {essadmin_modifyesswsfedconfiguration_title,"\u0e41\u0e01\u0e49\u0e44\u0e02\u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01\u0e39\u0e40\u0e23\u0e0a\u0e31\u0e19 WS-Federation SSO Servlet"},
	  {ess_modifyesswsfedconfiguration_domain_desc,"\u0e42\u0e14\u0e40\u0e21\u0e19\u0e17\u0e35\u0e48\u0e43\u0e0a\u0e49\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e15\u0e31\u0e49\u0e07\u0e04\u0e48\u0e32\u0e43\u0e19\u0e04\u0e38\u0e4a\u0e01\u0e01\u0e35\u0e49\u0e17\u0e35\u0e48\u0e40\u0e23\u0e35\u0e22\u0e01\u0e43\u0e0a\u0e49\u0e42\u0e14\u0e22 WS-Federation SSO Servlet"},
	  {ess_modifyesswsfedconfiguration_domain_title,"Cookie Domain"},
	  {ess_modifyesswsfedconfiguration_secure_desc,"\u0e23\u0e30\u0e1a\u0e38\u0e27\u0e48\u0e32\u0e04\u0e38\u0e4a\u0e01\u0e01\u0e35\u0e49\u0e17\u0e35\u0e48\u0e43\u0e0a\u0e49\u0e04\u0e27\u0e23\u0e43\u0e0a\u0e49\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e41\u0e1a\u0e1a\u0e1b\u0e25\u0e2d\u0e14\u0e20\u0e31\u0e22\u0e40\u0e17\u0e48\u0e32\u0e19\u0e31\u0e49\u0e19\u0e2b\u0e23\u0e37\u0e2d\u0e44\u0e21\u0e48"},
	  {ess_modifyesswsfedconfiguration_secure_title,"Cookie Secure"},
	  {ess_modifyesswsfedconfiguration_maxage_desc," \u0e23\u0e30\u0e1a\u0e38\u0e0a\u0e48\u0e27\u0e07\u0e2d\u0e32\u0e22\u0e38\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e4a\u0e01\u0e01\u0e35\u0e49 \u0e15\u0e31\u0e49\u0e07\u0e04\u0e48\u0e32\u0e40\u0e1b\u0e47\u0e19\u0e04\u0e35\u0e22\u0e4c\u0e40\u0e27\u0e34\u0e23\u0e4c\u0e14 \"session\" \u0e16\u0e49\u0e32\u0e04\u0e38\u0e4a\u0e01\u0e01\u0e35\u0e49\u0e04\u0e27\u0e23\u0e43\u0e0a\u0e49\u0e44\u0e14\u0e49\u0e08\u0e19\u0e01\u0e27\u0e48\u0e32\u0e40\u0e0b\u0e2a\u0e0a\u0e31\u0e19\u0e02\u0e2d\u0e07\u0e40\u0e1a\u0e23\u0e32\u0e27\u0e4c\u0e40\u0e0b\u0e2d\u0e23\u0e4c\u0e08\u0e30\u0e2a\u0e34\u0e49\u0e19\u0e2a\u0e38\u0e14 \u0e44\u0e21\u0e48\u0e40\u0e0a\u0e48\u0e19\u0e19\u0e31\u0e49\u0e19 \u0e15\u0e31\u0e49\u0e07\u0e04\u0e48\u0e32\u0e40\u0e1b\u0e47\u0e19\u0e08\u0e33\u0e19\u0e27\u0e19\u0e40\u0e15\u0e47\u0e21\u0e1a\u0e27\u0e01\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e23\u0e30\u0e1a\u0e38\u0e08\u0e33\u0e19\u0e27\u0e19\u0e27\u0e34\u0e19\u0e32\u0e17\u0e35\u0e01\u0e48\u0e2d\u0e19\u0e17\u0e35\u0e48\u0e04\u0e38\u0e4a\u0e01\u0e01\u0e35\u0e49\u0e08\u0e30\u0e2b\u0e21\u0e14\u0e2d\u0e32\u0e22\u0e38\u0e2b\u0e25\u0e31\u0e07\u0e01\u0e32\u0e23\u0e2a\u0e23\u0e49\u0e32\u0e07"},
	  {ess_modifyesswsfedconfiguration_maxage_title,"\u0e2d\u0e32\u0e22\u0e38\u0e2a\u0e39\u0e07\u0e2a\u0e38\u0e14\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e4a\u0e01\u0e01\u0e35\u0e49"},
	  {essadmin_isessconfiguredcvclient_desc,"\u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a ESS \u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01\u0e39\u0e40\u0e23\u0e0a\u0e31\u0e19\u0e1b\u0e31\u0e08\u0e08\u0e38\u0e1a\u0e31\u0e19\u0e41\u0e25\u0e30\u0e2a\u0e48\u0e07\u0e04\u0e37\u0e19\u0e04\u0e48\u0e32\u0e08\u0e23\u0e34\u0e07\u0e16\u0e49\u0e32 Credential Vault \u0e44\u0e04\u0e25\u0e40\u0e2d\u0e47\u0e19\u0e15\u0e4c\u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01\u0e39\u0e40\u0e23\u0e0a\u0e31\u0e19\u0e16\u0e39\u0e01\u0e15\u0e49\u0e2d\u0e07"},
	  {essadmin_isessconfiguredcvclient_title,"\u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a ESS Credential Vault \u0e44\u0e04\u0e25\u0e40\u0e2d\u0e47\u0e19\u0e15\u0e4c\u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01\u0e39\u0e40\u0e23\u0e0a\u0e31\u0e19"},
	  {essadmin_showesscvlientconfiguration_desc,"\u0e16\u0e49\u0e32\u0e01\u0e33\u0e2b\u0e19\u0e14\u0e04\u0e48\u0e32 Credential Vault \u0e44\u0e04\u0e25\u0e40\u0e2d\u0e47\u0e19\u0e15\u0e4c\u0e44\u0e27\u0e49 \u0e43\u0e2b\u0e49\u0e41\u0e2a\u0e14\u0e07\u0e04\u0e48\u0e32\u0e15\u0e34\u0e14\u0e15\u0e31\u0e49\u0e07 Credential Vault \u0e44\u0e04\u0e25\u0e40\u0e2d\u0e47\u0e19\u0e15\u0e4c\u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01\u0e39\u0e40\u0e23\u0e0a\u0e31\u0e19"},
	  {essadmin_showesscvclientconfiguration_title,"\u0e41\u0e2a\u0e14\u0e07 Credential Vault \u0e44\u0e04\u0e25\u0e40\u0e2d\u0e47\u0e19\u0e15\u0e4c\u0e04\u0e2d\u0e19\u0e1f\u0e34\u0e01\u0e39\u0e40\u0e23\u0e0a\u0e31\u0e19"},
	  {essadmin_configureesscvclient_desc,"\u0e01\u0e33\u0e2b\u0e19\u0e14\u0e04\u0e48\u0e32 ESS Authentication Service Credential Vault \u0e44\u0e04\u0e25\u0e40\u0e2d\u0e47\u0e19\u0e15\u0e4c \u0e41\u0e25\u0e30\u0e40\u0e1b\u0e34\u0e14\u0e43\u0e0a\u0e49\u0e07\u0e32\u0e19\u0e04\u0e27\u0e32\u0e21\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16 Credential Query \u0e17\u0e35\u0e48\u0e40\u0e1b\u0e47\u0e19\u0e2d\u0e47\u0e2d\u0e1e\u0e0a\u0e31\u0e19"},
	  {essadmin_configureesscvclient_title,"\u0e01\u0e33\u0e2b\u0e19\u0e14\u0e04\u0e48\u0e32 ESS Credential Vault \u0e44\u0e04\u0e25\u0e40\u0e2d\u0e47\u0e19\u0e15\u0e4c"},
	  {ess_configureesscvclient_protocol_desc,"\u0e42\u0e1b\u0e23\u0e42\u0e15\u0e04\u0e2d\u0e25\u0e17\u0e35\u0e48\u0e43\u0e0a\u0e49\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e01\u0e31\u0e1a Credential Vault Server"},
	  {ess_configureesscvclient_protocol_title,"\u0e42\u0e1b\u0e23\u0e42\u0e15\u0e04\u0e2d\u0e25\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d Credential Vault \u0e44\u0e04\u0e25\u0e40\u0e2d\u0e47\u0e19\u0e15\u0e4c"},
	  {ess_configureesscvclient_host_desc,"\u0e42\u0e2e\u0e2a\u0e15\u0e4c Credential Vault Server"},
	  {ess_configureesscvclient_host_title,"\u0e42\u0e2e\u0e2a\u0e15\u0e4c\u0e40\u0e0b\u0e34\u0e23\u0e4c\u0e1f\u0e40\u0e27\u0e2d\u0e23\u0e4c Credential Vault"},
	  {ess_configureesscvclient_httppath_desc,"\u0e1e\u0e32\u0e18 HTTP URI \u0e02\u0e2d\u0e07\u0e40\u0e0b\u0e34\u0e23\u0e4c\u0e1f\u0e40\u0e27\u0e2d\u0e23\u0e4c Credential Vault"},
	  {ess_configureesscvclient_httppath_title,"\u0e1e\u0e32\u0e18 HTTP URI \u0e02\u0e2d\u0e07\u0e40\u0e0b\u0e34\u0e23\u0e4c\u0e1f\u0e40\u0e27\u0e2d\u0e23\u0e4c Credential Vault"},
	  {ess_configureesscvclient_port_desc,"\u0e1e\u0e2d\u0e23\u0e4c\u0e15\u0e40\u0e0b\u0e34\u0e23\u0e4c\u0e1f\u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e02\u0e2d\u0e07 Credential Vault Server"},
	  {ess_configureesscvclient_port_title,"\u0e1e\u0e2d\u0e23\u0e4c\u0e15\u0e40\u0e0b\u0e34\u0e23\u0e4c\u0e1f\u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e02\u0e2d\u0e07 Credential Vault"},
	  {ess_configureesscvclient_truststorepath_desc,"\u0e1e\u0e32\u0e18\u0e44\u0e1b\u0e22\u0e31\u0e07 Trust Store \u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e23\u0e31\u0e01\u0e29\u0e32\u0e04\u0e27\u0e32\u0e21\u0e1b\u0e25\u0e2d\u0e14\u0e20\u0e31\u0e22\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e42\u0e1b\u0e23\u0e42\u0e15\u0e04\u0e2d\u0e25 HTTPS \u0e2b\u0e23\u0e37\u0e2d SSL"},
	  {ess_configureesscvclient_truststorepath_title,"\u0e1e\u0e32\u0e18 Credential Vault Trust Store File"},
	  {ess_configureesscvclient_truststorepassword_desc,"\u0e23\u0e2b\u0e31\u0e2a\u0e1c\u0e48\u0e32\u0e19\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e40\u0e02\u0e49\u0e32\u0e16\u0e36\u0e07\u0e44\u0e1f\u0e25\u0e4c Trust Store"},
	  {ess_configureesscvclient_truststorepassword_title,"\u0e23\u0e2b\u0e31\u0e2a\u0e1c\u0e48\u0e32\u0e19 Credential Vault Trust Store"},
	  {ess_configureesscvclient_keystorepath_desc,"\u0e1e\u0e32\u0e18\u0e44\u0e1b\u0e22\u0e31\u0e07 Key Store \u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e23\u0e31\u0e01\u0e29\u0e32\u0e04\u0e27\u0e32\u0e21\u0e1b\u0e25\u0e2d\u0e14\u0e20\u0e31\u0e22\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e42\u0e1b\u0e23\u0e42\u0e15\u0e04\u0e2d\u0e25 HTTPS \u0e2b\u0e23\u0e37\u0e2d SSL"},
	  {ess_configureesscvclient_keystorepath_title,"\u0e1e\u0e32\u0e18 Credential Vault Key Store File"},
	  {ess_configureesscvclient_keystorepassword_desc,"\u0e23\u0e2b\u0e31\u0e2a\u0e1c\u0e48\u0e32\u0e19\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e40\u0e02\u0e49\u0e32\u0e16\u0e36\u0e07\u0e44\u0e1f\u0e25\u0e4c Key Store"},
	  {ess_configureesscvclient_keystorepassword_title,"\u0e23\u0e2b\u0e31\u0e2a\u0e1c\u0e48\u0e32\u0e19 Credential Vault Key Store"}
	};
}
