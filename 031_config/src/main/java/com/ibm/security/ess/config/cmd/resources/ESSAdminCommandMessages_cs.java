package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class through the _cs suffix, the ISO language code it tries
 * for a locale whose language is cs, and creates it through the implicit public no-argument
 * constructor. A key that is missing from this table is looked up next in any parent bundle that
 * getBundle linked in. If no bundle in the chain has the key, getString throws
 * MissingResourceException.
 */
public class ESSAdminCommandMessages_cs extends ListResourceBundle
{

	/**
	 * No row in contents uses this as a key, so getString cannot reach it and it is only available
	 * as a field. Because it is a compile-time constant, other classes that refer to it get the
	 * text inlined when they are compiled, and they keep the old text until they are recompiled.
	 */
	public static final String COPYRIGHT = "Licencovan\u00E9 materi\u00E1ly - vlastnictv\u00ED IBM (C) Copyright IBM Corp. 2007 V\u0161echna pr\u00E1va vyhrazena. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp. @(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSAdminCommandMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.6 10/02/14 23:54:06"; 

	public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSAdminCommandMessages_cs";

	/**
	 * From here on, each constant's value is exactly its field name and matches the first column
	 * of one row in contents. Lookup compares keys with String.equals, so case and spelling must
	 * agree exactly. Renaming a constant's value without renaming its row, or the reverse, makes
	 * that lookup fall through to the parent chain.
	 */
	public static final String essadmincommand = "essadmincommand";
	/**
	 * Its row carries the same text as the essadmincommand row. The two are still separate keys,
	 * so editing one row does not change the other.
	 */
	public static final String ess_essadmincommand_desc = "ess_essadmincommand_desc";
	public static final String ess_essadmincommand_title = "ess_essadmincommand_title";
	/**
	 * The create-LTPA-keys command has one parameter, password. Its command keys start with
	 * essadmin_ and its parameter keys start with ess_, so the two prefixes must not be swapped
	 * when adding a parameter.
	 */
	public static final String essadmin_createessltpakeys_desc = "essadmin_createessltpakeys_desc";
	public static final String essadmin_createessltpakeys_title = "essadmin_createessltpakeys_title";
	/**
	 * Its row text is identical to the row for ess_importessltpakeys_password_desc, and its title
	 * row matches that command's title row. Each is stored under its own key, so a wording change
	 * has to be made in both rows.
	 */
	public static final String ess_createessltpakeys_password_desc = "ess_createessltpakeys_password_desc";
	public static final String ess_createessltpakeys_password_title = "ess_createessltpakeys_password_title";
	/**
	 * The import command takes two parameters, pathname and password. The pathname description row
	 * names exportESSLTPAKeys in plain ASCII inside the Czech text, so renaming that command also
	 * means editing this row.
	 */
	public static final String essadmin_importessltpakeys_desc = "essadmin_importessltpakeys_desc";
	public static final String essadmin_importessltpakeys_title = "essadmin_importessltpakeys_title";
	/**
	 * The pathname title row has the same text as the export command's pathname title row, but the
	 * two are looked up separately.
	 */
	public static final String ess_importessltpakeys_pathname_desc = "ess_importessltpakeys_pathname_desc";
	public static final String ess_importessltpakeys_pathname_title = "ess_importessltpakeys_pathname_title";
	/**
	 * Under this import-password key, contents holds the LTPA key file password description.
	 */
	public static final String ess_importessltpakeys_password_desc = "ess_importessltpakeys_password_desc";
	/**
	 * Title row for the import password parameter. Its text matches the create command's password
	 * title row.
	 */
	public static final String ess_importessltpakeys_password_title = "ess_importessltpakeys_password_title";
	/**
	 * Unlike import, the export command has only a pathname parameter. There is no password key
	 * for it in this table.
	 */
	public static final String essadmin_exportessltpakeys_desc = "essadmin_exportessltpakeys_desc";
	public static final String essadmin_exportessltpakeys_title = "essadmin_exportessltpakeys_title";
	/**
	 * Each parameter has a _desc key for the longer help text and a _title key for the short
	 * label. Both must exist for every parameter, because a missing key is only found again
	 * through a parent bundle, if one exists.
	 */
	public static final String ess_exportessltpakeys_pathname_desc = "ess_exportessltpakeys_pathname_desc";
	public static final String ess_exportessltpakeys_pathname_title = "ess_exportessltpakeys_pathname_title";
	/**
	 * The modify-LTPA-configuration command has three parameters: version, expiration and usefips.
	 * Each of their description rows begins with a property name in parentheses
	 * (ltpa.self.version, ltpa.self.expiration, ltpa.partner.usefips). These names are kept as
	 * literal ASCII inside the translated text, so they must change if the property names change.
	 */
	public static final String essadmin_modifyessltpaconfiguration_desc = "essadmin_modifyessltpaconfiguration_desc";
	public static final String essadmin_modifyessltpaconfiguration_title = "essadmin_modifyessltpaconfiguration_title";
	/**
	 * The description row for version also states its allowed values in Czech. Any check that
	 * enforces those values is outside this table, so changing the accepted values means editing
	 * this row as well.
	 */
	public static final String ess_modifyessltpaconfiguration_version_desc = "ess_modifyessltpaconfiguration_version_desc";
	public static final String ess_modifyessltpaconfiguration_version_title = "ess_modifyessltpaconfiguration_version_title";
	/**
	 * The expiration description row gives the unit of the value in Czech text alone. The key
	 * carries no unit.
	 */
	public static final String ess_modifyessltpaconfiguration_expiration_desc = "ess_modifyessltpaconfiguration_expiration_desc";
	public static final String ess_modifyessltpaconfiguration_expiration_title = "ess_modifyessltpaconfiguration_expiration_title";
	/**
	 * Its row expands the FIPS acronym in parentheses inside the Czech text.
	 */
	public static final String ess_modifyessltpaconfiguration_usefips_desc = "ess_modifyessltpaconfiguration_usefips_desc";
	public static final String ess_modifyessltpaconfiguration_usefips_title = "ess_modifyessltpaconfiguration_usefips_title";
	/**
	 * Commands with no parameters have only a command-level _desc and _title pair here. This
	 * covers show-LTPA-configuration and the configure, unconfigure and is-configured checks that
	 * follow.
	 */
	public static final String essadmin_showessltpaconfiguration_desc = "essadmin_showessltpaconfiguration_desc";
	public static final String essadmin_showessltpaconfiguration_title = "essadmin_showessltpaconfiguration_title";
	/**
	 * Configure and unconfigure form a pair of commands, each with its own description and title
	 * rows and no parameter keys.
	 */
	public static final String essadmin_configureess_desc = "essadmin_configureess_desc";
	public static final String essadmin_configureess_title = "essadmin_configureess_title";
	public static final String essadmin_unconfigureess_desc = "essadmin_unconfigureess_desc";
	public static final String essadmin_unconfigureess_title = "essadmin_unconfigureess_title";
	/**
	 * The description rows of the two is-configured checks say, in Czech, that they return true.
	 * The boolean itself comes from code outside this table, which only supplies the help text.
	 */
	public static final String essadmin_isessconfigured_desc = "essadmin_isessconfigured_desc";
	public static final String essadmin_isessconfigured_title = "essadmin_isessconfigured_title";
	/**
	 * Differs from the key above only by the ltpakeys part, so copying a key by hand can easily
	 * pick up the wrong one of the two.
	 */
	public static final String essadmin_isessconfiguredltpakeys_desc = "essadmin_isessconfiguredltpakeys_desc";
	public static final String essadmin_isessconfiguredltpakeys_title = "essadmin_isessconfiguredltpakeys_title";
	/**
	 * The create-signer command has no parameter keys, while the import-signer command that
	 * follows has five.
	 */
	public static final String essadmin_createesssigner_desc = "essadmin_createesssigner_desc";
	public static final String essadmin_createesssigner_title = "essadmin_createesssigner_title";
	/**
	 * The import-signer command takes five parameters: pathname, password, certalias, keyalias and
	 * keypassword. Each of the five has its own _desc and _title rows.
	 */
	public static final String essadmin_importesssigner_desc = "essadmin_importesssigner_desc";
	public static final String essadmin_importesssigner_title = "essadmin_importesssigner_title";
	public static final String ess_importesssigner_pathname_desc = "ess_importesssigner_pathname_desc";
	public static final String ess_importesssigner_pathname_title = "ess_importesssigner_pathname_title";
	/**
	 * password and keypassword are separate parameters with separate rows and different wording.
	 * Merging them would lose the distinction shown in the help text.
	 */
	public static final String ess_importesssigner_password_desc = "ess_importesssigner_password_desc";
	public static final String ess_importesssigner_password_title = "ess_importesssigner_password_title";
	/**
	 * The certalias and keyalias parameters each name an alias inside the imported store, and each
	 * is described in its own row.
	 */
	public static final String ess_importesssigner_certalias_desc = "ess_importesssigner_certalias_desc";
	public static final String ess_importesssigner_certalias_title = "ess_importesssigner_certalias_title";
	public static final String ess_importesssigner_keyalias_desc = "ess_importesssigner_keyalias_desc";
	public static final String ess_importesssigner_keyalias_title = "ess_importesssigner_keyalias_title";
	public static final String ess_importesssigner_keypassword_desc = "ess_importesssigner_keypassword_desc";
	public static final String ess_importesssigner_keypassword_title = "ess_importesssigner_keypassword_title";
	/**
	 * The export-signer command takes four parameters: pathname, password, keyalias and
	 * keypassword. It has no certalias parameter, which import-signer does have.
	 */
	public static final String essadmin_exportesssigner_desc = "essadmin_exportesssigner_desc";
	public static final String essadmin_exportesssigner_title = "essadmin_exportesssigner_title";
	/**
	 * The pathname description row says, in Czech, that an existing key store file is updated
	 * rather than replaced. That behavior is carried out elsewhere; this row only describes it.
	 */
	public static final String ess_exportesssigner_pathname_desc = "ess_exportesssigner_pathname_desc";
	public static final String ess_exportesssigner_pathname_title = "ess_exportesssigner_pathname_title";
	/**
	 * The export-signer password rows carry the same text as the export-signer-cert password rows,
	 * and the pathname title rows of those two commands match as well.
	 */
	public static final String ess_exportesssigner_password_desc = "ess_exportesssigner_password_desc";
	public static final String ess_exportesssigner_password_title = "ess_exportesssigner_password_title";
	public static final String ess_exportesssigner_keyalias_desc = "ess_exportesssigner_keyalias_desc";
	public static final String ess_exportesssigner_keyalias_title = "ess_exportesssigner_keyalias_title";
	/**
	 * The keypassword title row for export is shorter than the import one. Each row stands alone;
	 * no title is built from another title.
	 */
	public static final String ess_exportesssigner_keypassword_desc = "ess_exportesssigner_keypassword_desc";
	public static final String ess_exportesssigner_keypassword_title = "ess_exportesssigner_keypassword_title";
	/**
	 * The export-signer-cert command takes three parameters: pathname, password and certalias. It
	 * has no key alias or key password parameter.
	 */
	public static final String essadmin_exportesssignercert_desc = "essadmin_exportesssignercert_desc";
	public static final String essadmin_exportesssignercert_title = "essadmin_exportesssignercert_title";
	/**
	 * Its description row has the same closing sentence about updating an existing store as the
	 * export-signer pathname row.
	 */
	public static final String ess_exportesssignercert_pathname_desc = "ess_exportesssignercert_pathname_desc";
	public static final String ess_exportesssignercert_pathname_title = "ess_exportesssignercert_pathname_title";
	public static final String ess_exportesssignercert_password_desc = "ess_exportesssignercert_password_desc";
	public static final String ess_exportesssignercert_password_title = "ess_exportesssignercert_password_title";
	/**
	 * The certalias here names the alias to store the exported certificate under. For
	 * import-signer, the certalias instead names an alias already in the imported file.
	 */
	public static final String ess_exportesssignercert_certalias_desc = "ess_exportesssignercert_certalias_desc";
	public static final String ess_exportesssignercert_certalias_title = "ess_exportesssignercert_certalias_title";
	/**
	 * The WS-Federation show command has no parameters. The modify command that follows takes
	 * domain, secure and maxage.
	 */
	public static final String essadmin_showesswsfedconfiguration_desc = "essadmin_showesswsfedconfiguration_desc";
	public static final String essadmin_showesswsfedconfiguration_title = "essadmin_showesswsfedconfiguration_title";
	public static final String essadmin_modifyesswsfedconfiguration_desc = "essadmin_modifyesswsfedconfiguration_desc";
	public static final String essadmin_modifyesswsfedconfiguration_title = "essadmin_modifyesswsfedconfiguration_title";
	/**
	 * The domain description row refers to cookies issued by the WS-Federation SSO servlet. The
	 * cookie names stay in English inside the text.
	 */
	public static final String ess_modifyesswsfedconfiguration_domain_desc = "ess_modifyesswsfedconfiguration_domain_desc";
	public static final String ess_modifyesswsfedconfiguration_domain_title = "ess_modifyesswsfedconfiguration_domain_title";
	/**
	 * Only the description of the secure flag lives here. How its value is parsed is handled
	 * outside this table.
	 */
	public static final String ess_modifyesswsfedconfiguration_secure_desc = "ess_modifyesswsfedconfiguration_secure_desc";
	public static final String ess_modifyesswsfedconfiguration_secure_title = "ess_modifyesswsfedconfiguration_secure_title";
	/**
	 * Its description row starts with a space and wraps the keyword session in escaped double
	 * quotes. \" is an ordinary string escape, so the value holds plain quote characters.
	 * ListResourceBundle returns the value unchanged, leading space included.
	 */
	public static final String ess_modifyesswsfedconfiguration_maxage_desc = "ess_modifyesswsfedconfiguration_maxage_desc";
	public static final String ess_modifyesswsfedconfiguration_maxage_title = "ess_modifyesswsfedconfiguration_maxage_title";
	/**
	 * The CV client commands begin here: an is-configured check, a show command and a configure
	 * command with eight parameters.
	 */
	public static final String essadmin_isessconfiguredcvclient_desc = "essadmin_isessconfiguredcvclient_desc";
	public static final String essadmin_isessconfiguredcvclient_title = "essadmin_isessconfiguredcvclient_title";
	/**
	 * This key spells cvlient, while the matching title key on the next line spells cvclient, and
	 * each matches its own row exactly. The title key therefore cannot be made from this key by
	 * swapping the suffix; both constants have to be used as they are.
	 */
	public static final String essadmin_showesscvlientconfiguration_desc = "essadmin_showesscvlientconfiguration_desc";
	public static final String essadmin_showesscvclientconfiguration_title = "essadmin_showesscvclientconfiguration_title";
	/**
	 * The configure-CV-client command takes eight parameters: protocol, host, httppath, port,
	 * truststorepath, truststorepassword, keystorepath and keystorepassword. Each has a _desc and
	 * a _title row.
	 */
	public static final String essadmin_configureesscvclient_desc = "essadmin_configureesscvclient_desc";
	public static final String essadmin_configureesscvclient_title = "essadmin_configureesscvclient_title";
	/**
	 * The protocol, host, httppath and port parameters together describe how the client reaches
	 * the server. The rows give only help text and hold no default values.
	 */
	public static final String ess_configureesscvclient_protocol_desc = "ess_configureesscvclient_protocol_desc";
	public static final String ess_configureesscvclient_protocol_title = "ess_configureesscvclient_protocol_title";
	public static final String ess_configureesscvclient_host_desc = "ess_configureesscvclient_host_desc";
	public static final String ess_configureesscvclient_host_title = "ess_configureesscvclient_host_title";
	/**
	 * In contents, the httppath_desc row and its _title row both describe a URI path. Both are
	 * looked up under their own keys.
	 */
	public static final String ess_configureesscvclient_httppath_desc = "ess_configureesscvclient_httppath_desc";
	public static final String ess_configureesscvclient_httppath_title = "ess_configureesscvclient_httppath_title";
	/**
	 * The port row is text only. Checking that the number is valid is done outside this table.
	 */
	public static final String ess_configureesscvclient_port_desc = "ess_configureesscvclient_port_desc";
	public static final String ess_configureesscvclient_port_title = "ess_configureesscvclient_port_title";
	/**
	 * The truststorepath and truststorepassword rows refer to the trust store. Its description row
	 * mentions HTTPS and SSL, and that wording is shared with the keystorepath row.
	 */
	public static final String ess_configureesscvclient_truststorepath_desc = "ess_configureesscvclient_truststorepath_desc";
	public static final String ess_configureesscvclient_truststorepath_title = "ess_configureesscvclient_truststorepath_title";
	/**
	 * As with the other password parameters, only the label and help text are stored here, never a
	 * password value.
	 */
	public static final String ess_configureesscvclient_truststorepassword_desc = "ess_configureesscvclient_truststorepassword_desc";
	public static final String ess_configureesscvclient_truststorepassword_title = "ess_configureesscvclient_truststorepassword_title";
	/**
	 * The keystorepath and keystorepassword rows in contents describe the key store, not the
	 * trust store.
	 */
	public static final String ess_configureesscvclient_keystorepath_desc = "ess_configureesscvclient_keystorepath_desc";
	public static final String ess_configureesscvclient_keystorepath_title = "ess_configureesscvclient_keystorepath_title";
	/**
	 * Last key constant. Its row is also the last row in contents, because the rows follow the
	 * order of the constants.
	 */
	public static final String ess_configureesscvclient_keystorepassword_desc = "ess_configureesscvclient_keystorepassword_desc";
	public static final String ess_configureesscvclient_keystorepassword_title = "ess_configureesscvclient_keystorepassword_title";

	/**
	 * getContents is the one abstract method of ListResourceBundle. The superclass calls it the
	 * first time a key is needed, inside a synchronized load that runs once per instance, and
	 * copies every row into a HashMap. Later lookups read that map and do not call this method
	 * again.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the static table itself. During that first load, a row whose key or value is
		// null makes loading throw NullPointerException, and a key that is not a String throws
		// ClassCastException. If two rows share a key, the later row replaces the earlier one.
		return contents;
	}

	private static final Object[][] contents = {

		{ "essadmincommand", "P\u0159\u00EDkazy konfigurace vestav\u011Bn\u00FDch slu\u017Eeb zabezpe\u010Den\u00ED" },
		{ "ess_essadmincommand_desc", "P\u0159\u00EDkazy konfigurace vestav\u011Bn\u00FDch slu\u017Eeb zabezpe\u010Den\u00ED" },
		{ "ess_essadmincommand_title", "Vestav\u011Bn\u00E9 slu\u017Eby zabezpe\u010Den\u00ED" },
		{ "essadmin_createessltpakeys_desc", "Vytv\u00E1\u0159\u00ED nov\u00E9 kl\u00ED\u010De LTPA pro pou\u017Eit\u00ED ov\u011B\u0159ovac\u00ED slu\u017Ebou ESS. Ve\u0161ker\u00E9 kl\u00ED\u010De LTPA, konfigurovan\u00E9 pro ov\u011B\u0159ovac\u00ED slu\u017Ebu ESS budou p\u0159eps\u00E1ny a d\u0159\u00EDve vydan\u00E9 tokeny LTPA budou neplatn\u00E9." },
		{ "essadmin_createessltpakeys_title", "Vytvo\u0159en\u00ED nov\u00FDch kl\u00ED\u010D\u016F LTPA" },
		{ "ess_createessltpakeys_password_desc", "Heslo souboru s kl\u00ED\u010Di LTPA" },
		{ "ess_createessltpakeys_password_title", "Heslo souboru s kl\u00ED\u010Di" },
		{ "essadmin_importessltpakeys_desc", "Import kl\u00ED\u010D\u016F LTPA z existuj\u00EDc\u00EDho souboru s kl\u00ED\u010Di LTPA do ov\u011B\u0159ovac\u00ED slu\u017Eby ESS. Ve\u0161ker\u00E9 kl\u00ED\u010De LTPA, konfigurovan\u00E9 pro ov\u011B\u0159ovac\u00ED slu\u017Ebu ESS budou p\u0159eps\u00E1ny a d\u0159\u00EDve vydan\u00E9 tokeny LTPA budou neplatn\u00E9." },
		{ "essadmin_importessltpakeys_title", "Import kl\u00ED\u010D\u016F LTPA" },
		{ "ess_importessltpakeys_pathname_desc", "N\u00E1zev \u00FApln\u00E9 cesty k souboru, obsahuj\u00EDc\u00EDho kl\u00ED\u010De LTPA. Tento soubor mohl b\u00FDt exportov\u00E1n serverem WebSphere nebo pomoc\u00ED funkce exportESSLTPAKeys." },
		{ "ess_importessltpakeys_pathname_title", "Soubor s kl\u00ED\u010Di LTPA" },
		{ "ess_importessltpakeys_password_desc", "Heslo souboru s kl\u00ED\u010Di LTPA" },
		{ "ess_importessltpakeys_password_title", "Heslo souboru s kl\u00ED\u010Di" },
		{ "essadmin_exportessltpakeys_desc", "Export kl\u00ED\u010D\u016F LTPA z ov\u011B\u0159ovac\u00ED slu\u017Eby ESS do souboru s kl\u00ED\u010Di LTPA" },
		{ "essadmin_exportessltpakeys_title", "Export kl\u00ED\u010D\u016F LTPA" },
		{ "ess_exportessltpakeys_pathname_desc", "N\u00E1zev \u00FApln\u00E9 cesty k c\u00EDlov\u00E9mu souboru pro kl\u00ED\u010De LTPA." },
		{ "ess_exportessltpakeys_pathname_title", "Soubor s kl\u00ED\u010Di LTPA" },
		{ "essadmin_modifyessltpaconfiguration_desc", "\u00DAprava vlastnost\u00ED LTPA ov\u011B\u0159ovac\u00ED slu\u017Eby ESS" },
		{ "essadmin_modifyessltpaconfiguration_title", "\u00DAprava konfigurace LTPA ESS" },
		{ "ess_modifyessltpaconfiguration_version_desc", "(ltpa.self.version) Verze vydan\u00E9ho tokenu LTPA. Platn\u00E9 hodnoty jsou 1 nebo 2." },
		{ "ess_modifyessltpaconfiguration_version_title", "Verze" },
		{ "ess_modifyessltpaconfiguration_expiration_desc", "(ltpa.self.expiration) \u010Cas vypr\u0161en\u00ED platnosti v minut\u00E1ch, bude pro token nastaven." },
		{ "ess_modifyessltpaconfiguration_expiration_title", "Vypr\u0161en\u00ED platnosti v minut\u00E1ch" },
		{ "ess_modifyessltpaconfiguration_usefips_desc", "(ltpa.partner.usefips) Ozna\u010Duje, zda p\u0159i vytvo\u0159en\u00ED tokenu byl zapnut p\u0159\u00EDznak FIPS (Federal Information Processing Standards)." },
		{ "ess_modifyessltpaconfiguration_usefips_title", "Pou\u017E\u00EDt FIPS" },
		{ "essadmin_showessltpaconfiguration_desc", "Zobrazit aktu\u00E1ln\u00ED konfiguraci ESS" },
		{ "essadmin_showessltpaconfiguration_title", "Zobrazit konfiguraci ESS" },
		{ "essadmin_configureess_desc", "Konfiguruje vestav\u011Bn\u00E9 slu\u017Eby zabezpe\u010Den\u00ED" },
		{ "essadmin_configureess_title", "Konfigurace ESS" },
		{ "essadmin_unconfigureess_desc", "Zru\u0161\u00ED konfiguraci vestav\u011Bn\u00FDch slu\u017Eeb zabezpe\u010Den\u00ED" },
		{ "essadmin_unconfigureess_title", "Zru\u0161en\u00ED konfigurace ESS" },
		{ "essadmin_isessconfigured_desc", "Prov\u011B\u0159en\u00ED aktu\u00E1ln\u00ED konfigurace ESS a v p\u0159\u00EDpad\u011B platnosti navr\u00E1cen\u00ED hodnoty true" },
		{ "essadmin_isessconfigured_title", "Kontrola konfigurace ESS" },
		{ "essadmin_isessconfiguredltpakeys_desc", "Prov\u011B\u0159en\u00ED aktu\u00E1ln\u00ED konfigurace LTPA slu\u017Eby ESS a v p\u0159\u00EDpad\u011B platnosti navr\u00E1cen\u00ED hodnoty true" },
		{ "essadmin_isessconfiguredltpakeys_title", "Kontrola konfigurace LTPA slu\u017Eby ESS" },
		{ "essadmin_createesssigner_desc", "Konfiguruje ov\u011B\u0159ovac\u00ED slu\u017Ebu pro pou\u017Eit\u00ED podpisov\u00FDch kl\u00ED\u010D\u016F odpov\u011Bd\u00ED z v\u00FDchoz\u00EDho \u00FAlo\u017Ei\u0161t\u011B kl\u00ED\u010D\u016F." },
		{ "essadmin_createesssigner_title", "Konfigurace v\u00FDchoz\u00EDho \u00FAlo\u017Ei\u0161t\u011B podpisov\u00FDch kl\u00ED\u010D\u016F pro odpov\u011Bdi" },
		{ "essadmin_importesssigner_desc", "Konfiguruje ov\u011B\u0159ovac\u00ED slu\u017Ebu pro pou\u017Eit\u00ED podpisov\u00FDch kl\u00ED\u010D\u016F pro odpov\u011Bdi z v\u00FDchoz\u00EDho \u00FAlo\u017Ei\u0161t\u011B kl\u00ED\u010D\u016F." },
		{ "essadmin_importesssigner_title", "Import \u00FAlo\u017Ei\u0161t\u011B podpisov\u00FDch kl\u00ED\u010D\u016F pro odpov\u011Bdi" },
		{ "ess_importesssigner_pathname_desc", "N\u00E1zev cesty existuj\u00EDc\u00EDho souboru \u00FAlo\u017Ei\u0161t\u011B kl\u00ED\u010D\u016F, kter\u00FD m\u00E1 b\u00FDt importov\u00E1n do konfigurace ov\u011B\u0159ovac\u00ED slu\u017Eby." },
		{ "ess_importesssigner_pathname_title", "Soubor \u00FAlo\u017Ei\u0161t\u011B kl\u00ED\u010D\u016F, kter\u00FD se m\u00E1 importovat" },
		{ "ess_importesssigner_password_desc", "Heslo pro otev\u0159en\u00ED importovan\u00E9ho souboru \u00FAlo\u017Ei\u0161t\u011B kl\u00ED\u010D\u016F." },
		{ "ess_importesssigner_password_title", "Heslo souboru \u00FAlo\u017Ei\u0161t\u011B kl\u00ED\u010D\u016F" },
		{ "ess_importesssigner_certalias_desc", "Alias certifik\u00E1tu kl\u00ED\u010De podepsan\u00E9 osoby v importovan\u00E9m souboru \u00FAlo\u017Ei\u0161t\u011B kl\u00ED\u010D\u016F. Certifik\u00E1t obsahuje ve\u0159ejn\u00FD certifik\u00E1t kl\u00ED\u010De podepsan\u00E9 osoby." },
		{ "ess_importesssigner_certalias_title", "Alias certifik\u00E1tu v \u00FAlo\u017Ei\u0161ti kl\u00ED\u010D\u016F" },
		{ "ess_importesssigner_keyalias_desc", "Alias kl\u00ED\u010De podepsan\u00E9 osoby v importovan\u00E9m souboru \u00FAlo\u017Ei\u0161t\u011B kl\u00ED\u010D\u016F." },
		{ "ess_importesssigner_keyalias_title", "Alias kl\u00ED\u010De v \u00FAlo\u017Ei\u0161ti kl\u00ED\u010D\u016F" },
		{ "ess_importesssigner_keypassword_desc", "Heslo pro p\u0159\u00EDstup ke kl\u00ED\u010Di podepsan\u00E9 osoby v importovan\u00E9m souboru \u00FAlo\u017Ei\u0161t\u011B kl\u00ED\u010D\u016F." },
		{ "ess_importesssigner_keypassword_title", "Heslo kl\u00ED\u010De podepsan\u00E9 osoby" },
		{ "essadmin_exportesssigner_desc", "Export konfigurovan\u00FDch kl\u00ED\u010D\u016F podepsan\u00E9 osoby pro odpov\u011Bdi do uveden\u00E9ho souboru \u00FAlo\u017Ei\u0161t\u011B kl\u00ED\u010D\u016F" },
		{ "essadmin_exportesssigner_title", "Export podpisu odpov\u011Bdi" },
		{ "ess_exportesssigner_pathname_desc", "Cesta a n\u00E1zev souboru \u00FAlo\u017Ei\u0161t\u011B kl\u00ED\u010D\u016F, do kter\u00E9ho jsou exportov\u00E1ny konfigurovan\u00E9 kl\u00ED\u010De podepsan\u00E9 osoby. Pokud \u00FAlo\u017Ei\u0161t\u011B kl\u00ED\u010D\u016F existuje, bude aktualizov\u00E1no." },
		{ "ess_exportesssigner_pathname_title", "N\u00E1zev cesty souboru \u00FAlo\u017Ei\u0161t\u011B kl\u00ED\u010D\u016F pro ulo\u017Een\u00ED exportovan\u00FDch kl\u00ED\u010D\u016F" },
		{ "ess_exportesssigner_password_desc", "Heslo pro p\u0159\u00EDstup k uveden\u00E9mu souboru \u00FAlo\u017Ei\u0161t\u011B kl\u00ED\u010D\u016F pro export" },
		{ "ess_exportesssigner_password_title", "Heslo pro soubor \u00FAlo\u017Ei\u0161t\u011B kl\u00ED\u010D\u016F" },
		{ "ess_exportesssigner_keyalias_desc", "Alias kl\u00ED\u010De podepsan\u00E9 osoby pro odpov\u011Bdi pro export" },
		{ "ess_exportesssigner_keyalias_title", "Alias kl\u00ED\u010De pro export" },
		{ "ess_exportesssigner_keypassword_desc", "Heslo, pou\u017Eit\u00E9 pro p\u0159\u00EDstup k exportovan\u00E9mu kl\u00ED\u010Di podepsan\u00E9 osoby pro odpov\u011Bdi." },
		{ "ess_exportesssigner_keypassword_title", "Heslo kl\u00ED\u010De" },
		{ "essadmin_exportesssignercert_desc", "Export konfigurovan\u00E9ho certifik\u00E1tu pro odpov\u011Bdi do uveden\u00E9ho souboru \u00FAlo\u017Ei\u0161t\u011B kl\u00ED\u010D\u016F" },
		{ "essadmin_exportesssignercert_title", "Export certifik\u00E1tu podepsan\u00E9 osoby pro odpov\u011Bdi" },
		{ "ess_exportesssignercert_pathname_desc", "Cesta a n\u00E1zev souboru \u00FAlo\u017Ei\u0161t\u011B kl\u00ED\u010D\u016F, do kter\u00E9ho bude exportov\u00E1n konfigurovan\u00FD certifik\u00E1t podepsan\u00E9 osoby pro odpov\u011Bdi. Pokud \u00FAlo\u017Ei\u0161t\u011B kl\u00ED\u010D\u016F existuje, bude aktualizov\u00E1no." },
		{ "ess_exportesssignercert_pathname_title", "N\u00E1zev cesty souboru \u00FAlo\u017Ei\u0161t\u011B kl\u00ED\u010D\u016F pro ulo\u017Een\u00ED exportovan\u00FDch kl\u00ED\u010D\u016F" },
		{ "ess_exportesssignercert_password_desc", "Heslo pro p\u0159\u00EDstup k uveden\u00E9mu souboru \u00FAlo\u017Ei\u0161t\u011B kl\u00ED\u010D\u016F pro export" },
		{ "ess_exportesssignercert_password_title", "Heslo pro soubor \u00FAlo\u017Ei\u0161t\u011B kl\u00ED\u010D\u016F" },
		{ "ess_exportesssignercert_certalias_desc", "Alias, kter\u00FD se m\u00E1 uv\u00E9st p\u0159i ukl\u00E1d\u00E1n\u00ED certifik\u00E1tu, p\u0159idru\u017Een\u00E9ho ke konfigurovan\u00E9mu kl\u00ED\u010Di podepsan\u00E9 osoby pro odpov\u011Bdi." },
		{ "ess_exportesssignercert_certalias_title", "Alias, uveden\u00FD p\u0159i ukl\u00E1d\u00E1n\u00ED certifik\u00E1tu" },
		{ "essadmin_showesswsfedconfiguration_desc", "Zobrazen\u00ED aktu\u00E1ln\u00EDch nastaven\u00ED konfigurace servletu WS-Federation SSO." },
		{ "essadmin_showesswsfedconfiguration_title", "Zobrazit nastaven\u00ED konfigurace servletu specifikace WS-Federation SSO" },
		{ "essadmin_modifyesswsfedconfiguration_desc", "\u00DAprava aktu\u00E1ln\u00EDch nastaven\u00ED konfigurace servletu specifikace WS-Federation SSO." },
		{ "essadmin_modifyesswsfedconfiguration_title", "\u00DAprava konfigurace servletu specifikace WS-Federation SSO" },
		{ "ess_modifyesswsfedconfiguration_domain_desc", "Dom\u00E9na, kter\u00E1 m\u00E1 b\u00FDt nastavena v souborech cookie byla zad\u00E1na servletem WS-Federation SSO." },
		{ "ess_modifyesswsfedconfiguration_domain_title", "Dom\u00E9na cookie" },
		{ "ess_modifyesswsfedconfiguration_secure_desc", "Uv\u00E1d\u00ED, zda se maj\u00ED vydan\u00E9 soubory cookie pou\u017E\u00EDt pouze pro zabezpe\u010Den\u00E1 p\u0159ipojen\u00ED." },
		{ "ess_modifyesswsfedconfiguration_secure_title", "Zabezpe\u010Den\u00ED souboru cookie" },
		{ "ess_modifyesswsfedconfiguration_maxage_desc", " Uv\u00E1d\u00ED dobu trv\u00E1n\u00ED cookie. Pokud maj\u00ED b\u00FDt soubory cookie platn\u00E9 do ukon\u010Den\u00ED relace prohl\u00ED\u017Ee\u010De, nastavte kl\u00ED\u010Dov\u00E9 slovo \"session\". Jinak nastavte na cel\u00E9 kladn\u00E9 \u010D\u00EDslo, kter\u00E9 uv\u00E1d\u00ED po\u010Det sekund, po jejich\u017E uplynut\u00ED od vytvo\u0159en\u00ED cookie expiruje." },
		{ "ess_modifyesswsfedconfiguration_maxage_title", "Maxim\u00E1ln\u00ED st\u00E1\u0159\u00ED souboru cookie" },
		{ "essadmin_isessconfiguredcvclient_desc", "Zkontrolujte aktu\u00E1ln\u00ED konfigurace ESS a navr\u00E1cen\u00ED hodnoty true, je-li konfigurace klienta bezpe\u010Dn\u00E9ho \u00FAlo\u017Ei\u0161t\u011B pov\u011B\u0159en\u00ED platn\u00E1." },
		{ "essadmin_isessconfiguredcvclient_title", "Zkontrolujte konfigurace klienta bezpe\u010Dn\u00E9ho \u00FAlo\u017Ei\u0161t\u011B pov\u011B\u0159en\u00ED ESS" },
		{ "essadmin_showesscvlientconfiguration_desc", "Pokud je klient bezpe\u010Dn\u00E9ho \u00FAlo\u017Ei\u0161t\u011B pov\u011B\u0159en\u00ED nakonfigurovan\u00FD, zobraz\u00ED se aktu\u00E1ln\u00ED nastaven\u00ED konfigurace klienta bezpe\u010Dn\u00E9ho \u00FAlo\u017Ei\u0161t\u011B pov\u011B\u0159en\u00ED." },
		{ "essadmin_showesscvclientconfiguration_title", "Zobrazte konfigurace klienta bezpe\u010Dn\u00E9ho \u00FAlo\u017Ei\u0161t\u011B pov\u011B\u0159en\u00ED" },
		{ "essadmin_configureesscvclient_desc", "Konfiguruje klienta bezpe\u010Dn\u00E9ho \u00FAlo\u017Ei\u0161t\u011B pov\u011B\u0159en\u00ED ov\u011B\u0159ovac\u00ED slu\u017Eby ESS a povoluje volitelnou kapacitu pov\u011B\u0159ovac\u00EDho dotazu." },
		{ "essadmin_configureesscvclient_title", "Konfigurujte klienta bezpe\u010Dn\u00E9ho \u00FAlo\u017Ei\u0161t\u011B pov\u011B\u0159en\u00ED ESS" },
		{ "ess_configureesscvclient_protocol_desc", "Protokol, kter\u00FD se m\u00E1 pou\u017E\u00EDt k p\u0159ipojen\u00ED na server bezpe\u010Dn\u00E9ho \u00FAlo\u017Ei\u0161t\u011B pov\u011B\u0159en\u00ED." },
		{ "ess_configureesscvclient_protocol_title", "Protokol p\u0159ipojen\u00ED klienta bezpe\u010Dn\u00E9ho \u00FAlo\u017Ei\u0161t\u011B pov\u011B\u0159en\u00ED" },
		{ "ess_configureesscvclient_host_desc", "Hostitel serveru bezpe\u010Dn\u00E9ho \u00FAlo\u017Ei\u0161t\u011B pov\u011B\u0159en\u00ED." },
		{ "ess_configureesscvclient_host_title", "Hostitel serveru bezpe\u010Dn\u00E9ho \u00FAlo\u017Ei\u0161t\u011B pov\u011B\u0159en\u00ED" },
		{ "ess_configureesscvclient_httppath_desc", "Cesta identifik\u00E1toru URI HTTP serveru bezpe\u010Dn\u00E9ho \u00FAlo\u017Ei\u0161t\u011B pov\u011B\u0159en\u00ED." },
		{ "ess_configureesscvclient_httppath_title", "Cesta identifik\u00E1toru URI HTTP serveru bezpe\u010Dn\u00E9ho \u00FAlo\u017Ei\u0161t\u011B pov\u011B\u0159en\u00ED" },
		{ "ess_configureesscvclient_port_desc", "Serverov\u00FD port serveru bezpe\u010Dn\u00E9ho \u00FAlo\u017Ei\u0161t\u011B pov\u011B\u0159en\u00ED." },
		{ "ess_configureesscvclient_port_title", "Port serveru bezpe\u010Dn\u00E9ho \u00FAlo\u017Ei\u0161t\u011B pov\u011B\u0159en\u00ED" },
		{ "ess_configureesscvclient_truststorepath_desc", "Cesta k \u00FAlo\u017Ei\u0161ti \u00FAdaj\u016F o d\u016fv\u011Bryhodnosti, za \u00FA\u010Delem zabezpe\u010Dit p\u0159ipojen\u00ED protokolu HTTPS nebo zabezpe\u010Den\u00ED SSL." },
		{ "ess_configureesscvclient_truststorepath_title", "Cesta souboru \u00FAlo\u017Ei\u0161t\u011B \u00FAdaj\u016F o d\u016fv\u011Bryhodnosti bezpe\u010Dn\u00E9ho \u00FAlo\u017Ei\u0161t\u011B pov\u011B\u0159en\u00ED" },
		{ "ess_configureesscvclient_truststorepassword_desc", "Heslo k p\u0159\u00EDstupu do souboru \u00FAlo\u017Ei\u0161t\u011B \u00FAdaj\u016F o d\u016fv\u011Bryhodnosti." },
		{ "ess_configureesscvclient_truststorepassword_title", "Heslo \u00FAlo\u017Ei\u0161t\u011B \u00FAdaj\u016F o d\u016fv\u011Bryhodnosti bezpe\u010Dn\u00E9ho \u00FAlo\u017Ei\u0161t\u011B pov\u011B\u0159en\u00ED" },
		{ "ess_configureesscvclient_keystorepath_desc", "Cesta k \u00FAlo\u017Ei\u0161ti kl\u00ED\u010D\u016F, za \u00FA\u010Delem zabezpe\u010Dit p\u0159ipojen\u00ED protokolu HTTPS nebo zabezpe\u010Den\u00ED SSL." },
		{ "ess_configureesscvclient_keystorepath_title", "Cesta souboru \u00FAlo\u017Ei\u0161t\u011B kl\u00ED\u010D\u016F bezpe\u010Dn\u00E9ho \u00FAlo\u017Ei\u0161t\u011B pov\u011B\u0159en\u00ED" },
		{ "ess_configureesscvclient_keystorepassword_desc", "Heslo k p\u0159\u00EDstupu do souboru \u00FAlo\u017Ei\u0161t\u011B kl\u00ED\u010D\u016F." },
		{ "ess_configureesscvclient_keystorepassword_title", "Heslo \u00FAlo\u017Ei\u0161t\u011B kl\u00ED\u010D\u016F bezpe\u010Dn\u00E9ho \u00FAlo\u017Ei\u0161t\u011B pov\u011B\u0159en\u00ED" },

	};
}
