/*
 * Supplies Brazilian Portuguese text for a set of administration commands, keyed by string
 * identifiers. Apart from two informational strings, each public constant holds a key whose value
 * is its own name. The private CONTENTS table pairs every such key with its translated text, and
 * getContents hands that table to ListResourceBundle, which builds its lookup from it on first
 * use. Callers then fetch text through the standard ResourceBundle methods, passing the constants
 * as keys. Each command has a description and a title key, and its parameters come in the same
 * desc/title pairs.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * Because it is a ListResourceBundle whose name ends in _pt_BR, ResourceBundle.getBundle selects
 * it for the pt_BR locale by naming convention, and a key not found here is searched for in any
 * less specific bundle of the same base name that is present. getString and getObject throw
 * MissingResourceException when no bundle in that chain has the key, so a key constant added
 * without a CONTENTS row fails at lookup time, not at compile time.
 */
public class ESSAdminCommandMessages_pt_BR extends ListResourceBundle {

	/**
	 * Legal notice text kept as a class constant. It is not a row of CONTENTS, so getString cannot
	 * reach it, and it can only be read directly as a field.
	 */
	public static final String COPYRIGHT = 
	"Materiais Licenciados - Propriedade da IBM " +
	"(C) Copyright IBM Corp. 2007 Todos os Direitos Reservados. " +
	"Direitos Restritos para Usuários do Governo dos Estados Unidos - Uso, " +
	"duplicação e divulgação restritos pelo documento GSA ADP Schedule " +
	"Contract com a IBM Corporation. " +
	"@(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSAdminCommandMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.6 10/02/14 23:54:06";

	public static final String CLASS_NAME =
		"com.ibm.security.ess.config.cmd.resources.ESSAdminCommandMessages_pt_BR";

	// Command Names
	public static final String essadmincommand = "essadmincommand";
	/**
	 * Every key constant is a compile-time String constant, so the compiler copies its value into
	 * any class that references it, and changing a value here needs those classes recompiled.
	 * CONTENTS refers to the constant rather than repeating the literal, so its row follows the
	 * change. This key and essadmincommand map to identical text but stay separate so either can
	 * change alone.
	 */
	public static final String ess_essadmincommand_desc = "ess_essadmincommand_desc";
	/**
	 * Title keys map to short labels and the matching _desc keys map to full sentences. Here the
	 * title text is just the product name.
	 */
	public static final String ess_essadmincommand_title = "ess_essadmincommand_title";
	
	// Command - createESSLTPAKeys
	public static final String essadmin_createessltpakeys_desc = "essadmin_createessltpakeys_desc";
	/**
	 * Command-level keys start with essadmin_ and parameter keys start with ess_. The prefix is
	 * part of the key string, so a lookup that uses the wrong prefix finds nothing and raises
	 * MissingResourceException.
	 */
	public static final String essadmin_createessltpakeys_title = "essadmin_createessltpakeys_title";
	/**
	 * The create and import commands have separate password keys whose Portuguese texts are
	 * identical. Keeping them apart lets one be reworded without touching the other.
	 */
	public static final String ess_createessltpakeys_password_desc = "ess_createessltpakeys_password_desc";
	public static final String ess_createessltpakeys_password_title = "ess_createessltpakeys_password_title";

	// Command - importESSLTPAKeys
	public static final String essadmin_importessltpakeys_desc = "essadmin_importessltpakeys_desc";
	/**
	 * The text under this key says that importing overwrites existing keys and invalidates
	 * previously issued tokens. It is only wording, and nothing in this class performs or checks
	 * that behaviour.
	 */
	public static final String essadmin_importessltpakeys_title = "essadmin_importessltpakeys_title";
	/**
	 * The pathname text tells the user that the file may come from exportESSLTPAKeys, so its
	 * wording is tied to the export command's keys further down.
	 */
	public static final String ess_importessltpakeys_pathname_desc = "ess_importessltpakeys_pathname_desc";
	/**
	 * Shares its Portuguese title text with the export pathname title key below. Both read as the
	 * LTPA key file label.
	 */
	public static final String ess_importessltpakeys_pathname_title = "ess_importessltpakeys_pathname_title";
	public static final String ess_importessltpakeys_password_desc = "ess_importessltpakeys_password_desc";
	public static final String ess_importessltpakeys_password_title = "ess_importessltpakeys_password_title";

	// Command - exportESSLTPAKeys
	public static final String essadmin_exportessltpakeys_desc = "essadmin_exportessltpakeys_desc";
	/**
	 * Export has no password parameter, so this group has only a pathname pair beside the
	 * command's own description and title, four keys in all.
	 */
	public static final String essadmin_exportessltpakeys_title = "essadmin_exportessltpakeys_title";
	public static final String ess_exportessltpakeys_pathname_desc = "ess_exportessltpakeys_pathname_desc";
	public static final String ess_exportessltpakeys_pathname_title = "ess_exportessltpakeys_pathname_title";

	// Command - modifyESSLTPAConfiguration
	public static final String essadmin_modifyessltpaconfiguration_desc = "essadmin_modifyessltpaconfiguration_desc";
	/**
	 * The parameter descriptions in this group begin with a property name in parentheses, such as
	 * ltpa.self.version. That text is part of the translated value and is returned as is.
	 */
	public static final String essadmin_modifyessltpaconfiguration_title = "essadmin_modifyessltpaconfiguration_title";
	/**
	 * Its text lists 1 or 2 as the valid versions, but this bundle only supplies the wording, and
	 * no range check happens here.
	 */
	public static final String ess_modifyessltpaconfiguration_version_desc = "ess_modifyessltpaconfiguration_version_desc";
	public static final String ess_modifyessltpaconfiguration_version_title = "ess_modifyessltpaconfiguration_version_title";
	/**
	 * Its text gives the expiration in minutes, so an entry of 120 would describe a two-hour token
	 * lifetime.
	 */
	public static final String ess_modifyessltpaconfiguration_expiration_desc = "ess_modifyessltpaconfiguration_expiration_desc";
	public static final String ess_modifyessltpaconfiguration_expiration_title = "ess_modifyessltpaconfiguration_expiration_title";
	/**
	 * The matching title abbreviates the standard's name to FIPS, while this description spells it
	 * out in full.
	 */
	public static final String ess_modifyessltpaconfiguration_usefips_desc = "ess_modifyessltpaconfiguration_usefips_desc";
	public static final String ess_modifyessltpaconfiguration_usefips_title = "ess_modifyessltpaconfiguration_usefips_title";

	// Command - showESSLTPAConfiguration
	public static final String essadmin_showessltpaconfiguration_desc = "essadmin_showessltpaconfiguration_desc";
	public static final String essadmin_showessltpaconfiguration_title = "essadmin_showessltpaconfiguration_title";

	// Command - configureESS
	public static final String essadmin_configureess_desc = "essadmin_configureess_desc";
	/**
	 * Configure and unconfigure have no parameter keys, so only their description and title are
	 * looked up.
	 */
	public static final String essadmin_configureess_title = "essadmin_configureess_title";

	// Command - unconfigureESS
	public static final String essadmin_unconfigureess_desc = "essadmin_unconfigureess_desc";
	public static final String essadmin_unconfigureess_title = "essadmin_unconfigureess_title";

	// Command - isESSConfigured
	public static final String essadmin_isessconfigured_desc = "essadmin_isessconfigured_desc";
	/**
	 * The description says the command returns true for a valid configuration. The word true stays
	 * untranslated inside the Portuguese text.
	 */
	public static final String essadmin_isessconfigured_title = "essadmin_isessconfigured_title";

	// Command - isESSLTPAKeysConfigured
	public static final String essadmin_isessconfiguredltpakeys_desc = "essadmin_isessconfiguredltpakeys_desc";
	/**
	 * The key reads isessconfiguredltpakeys, while the heading above names the command
	 * isESSLTPAKeysConfigured. Keys are matched character for character, so callers must pass the
	 * key string, not the command name.
	 */
	public static final String essadmin_isessconfiguredltpakeys_title = "essadmin_isessconfiguredltpakeys_title";

	//	Command - createESSSigner
	public static final String essadmin_createesssigner_desc = "essadmin_createesssigner_desc";
	/**
	 * createESSSigner has no parameter keys, and its text refers to the default KeyStore, whereas
	 * importESSSigner below takes a path, passwords and aliases.
	 */
	public static final String essadmin_createesssigner_title = "essadmin_createesssigner_title";

	//	Command - importESSSigner
	public static final String essadmin_importesssigner_desc = "essadmin_importesssigner_desc";
	/**
	 * Import signer carries five parameters, each with a desc and title key, which gives twelve
	 * keys in this group once the command's own pair is counted.
	 */
	public static final String essadmin_importesssigner_title = "essadmin_importesssigner_title";
	public static final String ess_importesssigner_pathname_desc = "ess_importesssigner_pathname_desc";
	public static final String ess_importesssigner_pathname_title = "ess_importesssigner_pathname_title";
	public static final String ess_importesssigner_password_desc = "ess_importesssigner_password_desc";
	public static final String ess_importesssigner_password_title = "ess_importesssigner_password_title";
	/**
	 * There are two separate alias parameters. According to their texts, the certificate alias
	 * names the public signer certificate and the key alias names the signer key in the same
	 * KeyStore file.
	 */
	public static final String ess_importesssigner_certalias_desc = "ess_importesssigner_certalias_desc";
	public static final String ess_importesssigner_certalias_title = "ess_importesssigner_certalias_title";
	public static final String ess_importesssigner_keyalias_desc = "ess_importesssigner_keyalias_desc";
	public static final String ess_importesssigner_keyalias_title = "ess_importesssigner_keyalias_title";
	/**
	 * This key password is distinct from the file password above: one opens the KeyStore file, and
	 * the other opens the signer key inside it.
	 */
	public static final String ess_importesssigner_keypassword_desc = "ess_importesssigner_keypassword_desc";
	public static final String ess_importesssigner_keypassword_title = "ess_importesssigner_keypassword_title";

	//	Command - exportESSSigner
	public static final String essadmin_exportesssigner_desc = "essadmin_exportesssigner_desc";
	/**
	 * Export signer mirrors import signer but has no certificate alias, so it has four parameters
	 * and ten keys in all.
	 */
	public static final String essadmin_exportesssigner_title = "essadmin_exportesssigner_title";
	/**
	 * Its text says an existing KeyStore at the path is updated rather than replaced. Here that is
	 * wording only.
	 */
	public static final String ess_exportesssigner_pathname_desc = "ess_exportesssigner_pathname_desc";
	public static final String ess_exportesssigner_pathname_title = "ess_exportesssigner_pathname_title";
	public static final String ess_exportesssigner_password_desc = "ess_exportesssigner_password_desc";
	public static final String ess_exportesssigner_password_title = "ess_exportesssigner_password_title";
	/**
	 * Key alias and key password here describe the exported key, whereas the import group's
	 * equivalents describe the key read from the imported file.
	 */
	public static final String ess_exportesssigner_keyalias_desc = "ess_exportesssigner_keyalias_desc";
	public static final String ess_exportesssigner_keyalias_title = "ess_exportesssigner_keyalias_title";
	public static final String ess_exportesssigner_keypassword_desc = "ess_exportesssigner_keypassword_desc";
	public static final String ess_exportesssigner_keypassword_title = "ess_exportesssigner_keypassword_title";

	//	Command - exportESSSignerCert
	public static final String essadmin_exportesssignercert_desc = "essadmin_exportesssignercert_desc";
	/**
	 * The certificate export takes a path, a password and a certificate alias, with no key alias
	 * or key password, giving eight keys in all.
	 */
	public static final String essadmin_exportesssignercert_title = "essadmin_exportesssignercert_title";
	public static final String ess_exportesssignercert_pathname_desc = "ess_exportesssignercert_pathname_desc";
	/**
	 * Its Portuguese title text is the same as the export signer pathname title. The two remain
	 * separate rows so each can change alone.
	 */
	public static final String ess_exportesssignercert_pathname_title = "ess_exportesssignercert_pathname_title";
	public static final String ess_exportesssignercert_password_desc = "ess_exportesssignercert_password_desc";
	public static final String ess_exportesssignercert_password_title = "ess_exportesssignercert_password_title";
	/**
	 * Unlike the import group's certificate alias, which names an existing entry to read, this
	 * alias names the entry under which the exported certificate is stored, according to its text.
	 */
	public static final String ess_exportesssignercert_certalias_desc = "ess_exportesssignercert_certalias_desc";
	public static final String ess_exportesssignercert_certalias_title = "ess_exportesssignercert_certalias_title";

	//	Command - showESSWsfedConfiguration
	public static final String essadmin_showesswsfedconfiguration_desc = "essadmin_showesswsfedconfiguration_desc";
	/**
	 * showESSWsfedConfiguration takes no parameters, so only the command's own two keys exist.
	 */
	public static final String essadmin_showesswsfedconfiguration_title = "essadmin_showesswsfedconfiguration_title";

	//	Command - modifyESSWsfedConfiguration
	public static final String essadmin_modifyesswsfedconfiguration_desc = "essadmin_modifyesswsfedconfiguration_desc";
	/**
	 * modifyESSWsfedConfiguration has three parameters, domain, secure and maxage, each with a
	 * desc and title pair.
	 */
	public static final String essadmin_modifyesswsfedconfiguration_title = "essadmin_modifyesswsfedconfiguration_title";
	public static final String ess_modifyesswsfedconfiguration_domain_desc = "ess_modifyesswsfedconfiguration_domain_desc";
	public static final String ess_modifyesswsfedconfiguration_domain_title = "ess_modifyesswsfedconfiguration_domain_title";
	public static final String ess_modifyesswsfedconfiguration_secure_desc = "ess_modifyesswsfedconfiguration_secure_desc";
	public static final String ess_modifyesswsfedconfiguration_secure_title = "ess_modifyesswsfedconfiguration_secure_title";
	/**
	 * The maxage text accepts either a session keyword or a positive integer number of seconds.
	 * For example, 3600 would keep a cookie for one hour after creation. The keyword is wrapped in
	 * escaped double quotes that are part of the value.
	 */
	public static final String ess_modifyesswsfedconfiguration_maxage_desc = "ess_modifyesswsfedconfiguration_maxage_desc";
	public static final String ess_modifyesswsfedconfiguration_maxage_title = "ess_modifyesswsfedconfiguration_maxage_title";

	//	Command - isESSCVClientConfigured
	public static final String essadmin_isessconfiguredcvclient_desc = "essadmin_isessconfiguredcvclient_desc";
	/**
	 * Like the LTPA check key, this key places cvclient after isessconfigured, unlike the command
	 * name in the heading. Lookups must use the key string exactly as written.
	 */
	public static final String essadmin_isessconfiguredcvclient_title = "essadmin_isessconfiguredcvclient_title";

	//	Command - showESSCVClientConfiguration
	public static final String essadmin_showesscvlientconfiguration_desc = "essadmin_showesscvlientconfiguration_desc";
	/**
	 * The description key just above spells its middle part cvlient, while this title key spells
	 * cvclient. Each constant's value equals its own name, so code must use the two constants as
	 * they stand and cannot derive one key from the other.
	 */
	public static final String essadmin_showesscvclientconfiguration_title = "essadmin_showesscvclientconfiguration_title";

	//	Command - configureESSCVClient
	public static final String essadmin_configureesscvclient_desc = "essadmin_configureesscvclient_desc";
	/**
	 * configureESSCVClient has eight parameters, each with a desc and title pair, which gives
	 * eighteen keys once the command's own pair is counted.
	 */
	public static final String essadmin_configureesscvclient_title = "essadmin_configureesscvclient_title";
	public static final String ess_configureesscvclient_protocol_desc = "ess_configureesscvclient_protocol_desc";
	public static final String ess_configureesscvclient_protocol_title = "ess_configureesscvclient_protocol_title";
	/**
	 * Host, HTTP path and port are separate keys rather than one URL, matching the separate
	 * parameters that the command's texts describe.
	 */
	public static final String ess_configureesscvclient_host_desc = "ess_configureesscvclient_host_desc";
	public static final String ess_configureesscvclient_host_title = "ess_configureesscvclient_host_title";
	public static final String ess_configureesscvclient_httppath_desc = "ess_configureesscvclient_httppath_desc";
	public static final String ess_configureesscvclient_httppath_title = "ess_configureesscvclient_httppath_title";
	public static final String ess_configureesscvclient_port_desc = "ess_configureesscvclient_port_desc";
	public static final String ess_configureesscvclient_port_title = "ess_configureesscvclient_port_title";
	/**
	 * The trust store and the key store each have a path pair and a password pair. Their texts tie
	 * both stores to HTTPS or SSL connections, while the protocol is a separate parameter.
	 */
	public static final String ess_configureesscvclient_truststorepath_desc = "ess_configureesscvclient_truststorepath_desc";
	public static final String ess_configureesscvclient_truststorepath_title = "ess_configureesscvclient_truststorepath_title";
	public static final String ess_configureesscvclient_truststorepassword_desc = "ess_configureesscvclient_truststorepassword_desc";
	public static final String ess_configureesscvclient_truststorepassword_title = "ess_configureesscvclient_truststorepassword_title";
	public static final String ess_configureesscvclient_keystorepath_desc = "ess_configureesscvclient_keystorepath_desc";
	public static final String ess_configureesscvclient_keystorepath_title = "ess_configureesscvclient_keystorepath_title";
	/**
	 * Last key constant. Its CONTENTS row is the final element of the table and has no trailing
	 * comma, so a row added after it needs a comma inserted first.
	 */
	public static final String ess_configureesscvclient_keystorepassword_desc = "ess_configureesscvclient_keystorepassword_desc";
	public static final String ess_configureesscvclient_keystorepassword_title = "ess_configureesscvclient_keystorepassword_title";

	//------------------------------------------------------------------------------

	/**
	 * This method returns our contents table.
	 * 
	 * @return Object[][] contain key/message-id and xlated string value
	 */
	public Object[][] getContents() {
		// Returns the shared static table itself, not a copy. ListResourceBundle calls this once
		// per bundle instance to fill its lookup map and then answers from that map, so later
		// changes to the array are not seen. CONTENTS is static and is initialized when the class
		// loads, before any instance can call this. Each row must hold a non-null String key and a
		// non-null value, or building the map throws NullPointerException.
		return CONTENTS;
	}

	//------------------------------------------------------------------------------
	private static final Object[][] CONTENTS = {
		// Command Names
		{ essadmincommand, 									"Comandos de configuração dos Embedded Security Services"},
		{ ess_essadmincommand_desc, 						"Comandos de configuração dos Embedded Security Services"},
		{ ess_essadmincommand_title, 						"Embedded Security Services"},
		
		// Command - createESSLTPAKeys
		{ essadmin_createessltpakeys_desc, 					"Cria novas Chaves LTPA para utilização pelo ESS Authentication Service. Quaisquer chaves LTPA existentes que foram configuradas para o ESS Authentication Service serão sobrescritas e tokens LTPA emitidos previamente serão inválidos."},
		{ essadmin_createessltpakeys_title, 				"Criar novas Chaves LTPA"},
		{ ess_createessltpakeys_password_desc, 				"Senha do arquivo-chave LTPA"},
		{ ess_createessltpakeys_password_title, 			"Senha do arquivo-chave"},
		
		// Command - importESSLTPAKeys
		{ essadmin_importessltpakeys_desc, 					"Importar Chaves LTPA no ESS Authentication Service a partir do arquivo-chave LTPA existente. Quaisquer chaves LTPA existentes que foram configuradas para o ESS Authentication Service serão sobrescritas e tokens LTPA emitidos previamente serão inválidos."},
		{ essadmin_importessltpakeys_title, 				"Importar Chaves LTPA"},
		{ ess_importessltpakeys_pathname_desc, 				"Nome de caminho completo do arquivo contento as chaves LTPA. Esse arquivo pode ter sido exportado pelo WebSphere ou utilizando o exportESSLTPAKeys."},
		{ ess_importessltpakeys_pathname_title, 			"Arquivo-chave LTPA"},
		{ ess_importessltpakeys_password_desc,				"Senha do arquivo-chave LTPA"},
		{ ess_importessltpakeys_password_title, 			"Senha do arquivo-chave"},
		
		// Command - exportESSLTPAKeys
		{ essadmin_exportessltpakeys_desc, 					"Exportar Chaves LTPA a partir do ESS Authentication Service para um arquivo-chave LTPA"},
		{ essadmin_exportessltpakeys_title, 				"Exportar Chaves LTPA"},
		{ ess_exportessltpakeys_pathname_desc, 				"Nome de caminho completo do arquivo-chave LTPA de destino"},
		{ ess_exportessltpakeys_pathname_title, 			"Arquivo-chave LTPA"},
		
		// Command - modifyESSLTPAConfiguration
		{ essadmin_modifyessltpaconfiguration_desc, 		"Modificar propriedades do LTPA do ESS Authentication Service"},
		{ essadmin_modifyessltpaconfiguration_title, 		"Modificar Configuração do LTPA ESS"},
		{ ess_modifyessltpaconfiguration_version_desc, 		"(ltpa.self.version) Versão do token LTPA para emissão. Os valores válidos são 1 ou 2."},
		{ ess_modifyessltpaconfiguration_version_title, 	"Versão"},
		{ ess_modifyessltpaconfiguration_expiration_desc,	"(ltpa.self.expiration) O tempo de expiração que será configurado no token em minutos."},
		{ ess_modifyessltpaconfiguration_expiration_title, 	"Expiração do token em minutos"},
		{ ess_modifyessltpaconfiguration_usefips_desc, 		"(ltpa.partner.usefips) Indica se o sinalizador ativado por Federal Information Processing Standards foi ativado quando o token foi criado."},
		{ ess_modifyessltpaconfiguration_usefips_title, 	"Utilizar FIPS"},
		
		// Command - showESSLTPAconfiguration
		{ essadmin_showessltpaconfiguration_desc, 			"Exibir a configuração de ESS atual"},
		{ essadmin_showessltpaconfiguration_title, 			"Mostrar Configuração de ESS"},
		
		// Command - configureESS
		{ essadmin_configureess_desc, 						"Configura os Embedded Security Services"},
		{ essadmin_configureess_title, 						"Configurar ESS"},
		
		// Command - unconfigureESS
		{ essadmin_unconfigureess_desc, 					"Desconfigura os Embedded Security Services"},
		{ essadmin_unconfigureess_title, 					"Desconfigurar ESS"},
		
		// Command - isESSConfigured
		{ essadmin_isessconfigured_desc, 					"Examinar a configuração de ESS atual e retornar true se a configuração for válida"},
		{ essadmin_isessconfigured_title, 					"Verificar configuração de ESS"},
		
		// Command - isESSLTPAKeysConfigured
		{ essadmin_isessconfiguredltpakeys_desc, 			"Examinar a configuração do LTPA de ESS atual e retornar true se a configuração for válida"},
		{ essadmin_isessconfiguredltpakeys_title, 			"Verificar configuração do LTPA de ESS"},

		// Command  - createESSSigner
		{ essadmin_createesssigner_desc,					"Configura o Serviço de Autenticação para utilizar chaves de Assinatura de Resposta do KeyStore padrão."},
		{ essadmin_createesssigner_title,					"Configure o KeyStore de assinatura de resposta padrão"},

		// Command - importESSSigner
		{ essadmin_importesssigner_desc,					"Configura o Serviço de Autenticação para utilizar chaves de Assinatura de Resposta do KeyStore especificado."},
		{ essadmin_importesssigner_title,					"Importe o KeyStore de assinatura de resposta"},

		{ ess_importesssigner_pathname_desc,				"Nome do caminho de um arquivo KeyStore existente para importação na configuração do Serviço de Autenticação."},
		{ ess_importesssigner_pathname_title,				"Arquivo KeyStore a ser importado"},
		{ ess_importesssigner_password_desc,				"Senha para abrir o arquivo KeyStore importado."},
		{ ess_importesssigner_password_title,				"Senha do arquivo KeyStore"},
		{ ess_importesssigner_certalias_desc,				"O alias do certificado de chaves do signatário no arquivo KeyStore importado. O certificado contém o certificado do signatário público para a chave do signatário."},
		{ ess_importesssigner_certalias_title,				"Alias do Certificado no KeyStore"},
		{ ess_importesssigner_keyalias_desc,				"O alias da chave do signatário no arquivo KeyStore importado."},
		{ ess_importesssigner_keyalias_title,				"Alias da chave no KeyStore"},
		{ ess_importesssigner_keypassword_desc,				"A senha para acessar a chave do signatário no arquivo KeyStore."},
		{ ess_importesssigner_keypassword_title,			"Senha da chave do signatário"},
		// Command - exportESSSigner
		{ essadmin_exportesssigner_desc,					"Exporte as chaves do signatário de resposta configuradas para o arquivo KeyStore especificado"},
		{ essadmin_exportesssigner_title,					"Exporte o signatário de resposta"},
		{ ess_exportesssigner_pathname_desc,				"Caminho e nome do arquivo de um KeyStore para o qual as chaves do signatário de resposta configuradas foram exportadas. Se o KeyStore existir, ele será atualizado."},
		{ ess_exportesssigner_pathname_title,				"Nome do caminho do arquivo KeyStore para armazenar chaves exportadas"},
		{ ess_exportesssigner_password_desc,				"Senha para acessar o arquivo KeyStore de exportação especificado"},
		{ ess_exportesssigner_password_title,				"Senha para o arquivo KeyStore"},
		{ ess_exportesssigner_keyalias_desc,				"Alias da chave do signatário de resposta para exportação."},
		{ ess_exportesssigner_keyalias_title,				"Alias da chave para exportação"},
		{ ess_exportesssigner_keypassword_desc,				"Senha utilizada para acessar a chave do signatário de resposta exportada."},
		{ ess_exportesssigner_keypassword_title,			"Senha da chave"},

		// Command - exportESSSignerCert
		{ essadmin_exportesssignercert_desc,				"Exporte o certificado do signatário de resposta configurado para o arquivo KeyStore especificado"},
		{ essadmin_exportesssignercert_title,				"Exporte o certificado do signatário de resposta"},
		{ ess_exportesssignercert_pathname_desc,			"Caminho e nome do arquivo de um KeyStore para o qual o certificado do signatário de resposta configurado foi exportado. Se o KeyStore existir, ele será atualizado."},
		{ ess_exportesssignercert_pathname_title,			"Nome do caminho do arquivo KeyStore para armazenar chaves exportadas"},
		{ ess_exportesssignercert_password_desc,			"Senha para acessar o arquivo KeyStore de exportação especificado"},
		{ ess_exportesssignercert_password_title,			"Senha para o arquivo KeyStore"},
		{ ess_exportesssignercert_certalias_desc,			"Alias para especificar quando armazenar o certificado associado a chave do signatário de resposta configurada."},
		{ ess_exportesssignercert_certalias_title,			"Alias para especificar quando armazenar o certificado"},
		
		// Command - showESSWsfedConfiguration
		{ essadmin_showesswsfedconfiguration_desc,			"Exibir as definições atuais de Configuração do Servlet SSO WS-Federation."},
		{ essadmin_showesswsfedconfiguration_title,			"Mostrar Configuração do Servlet SSO WS-Federation"},
		
		// Command - modifyESSWsfedConfiguration
		{ essadmin_modifyesswsfedconfiguration_desc,		"Modificar as definições configuradas do Servlet SSO WS-Federation."},
		{ essadmin_modifyesswsfedconfiguration_title,		"Modificar configuração do Servlet SSO WS-Federation"},
		{ ess_modifyesswsfedconfiguration_domain_desc,		"Domínio para configurar cookies emitidos pelo Servlet SSO WS-Federation."},
		{ ess_modifyesswsfedconfiguration_domain_title,		"Domínio do Cookie"},
		{ ess_modifyesswsfedconfiguration_secure_desc,		"Especifica se os cookies emitidos só devem ser utilizados para conexões seguras."},
		{ ess_modifyesswsfedconfiguration_secure_title, 	"Cookie Seguro"},
		{ ess_modifyesswsfedconfiguration_maxage_desc,		" Especifica a duração do cookie. Configure com a palavra-chave \"sessão\" se os cookies só devem ser válidos até que a sessão do navegador encerre. Caso contrário, configure como um número inteiro positivo para especificar o número de segundos antes que o Cookie expire após a criação." },
		{ ess_modifyesswsfedconfiguration_maxage_title,		"Duração Máxima do Cookie"},

		// Command - isESSCVClientConfigured
		{ essadmin_isessconfiguredcvclient_desc,			"Examine a atual configuração do ESS e retorne true se a configuração do Cliente da Área Segura de Credenciais for válido."},
		{ essadmin_isessconfiguredcvclient_title,			"Verifique a configuração do cliente da Área Segura de Credenciais"},
		
		// Command - showESSCVClientConfiguration
		{ essadmin_showesscvlientconfiguration_desc,		"Se o cliente da Área Segura de Credenciais estiver configurado, exiba as atuais definições de configuração desse cliente da Área Segura de Credenciais."},
		{ essadmin_showesscvclientconfiguration_title,		"Mostrar configuração do cliente da Área Segura de Credenciais"},

		// Command - configureESSCVClient
		{ essadmin_configureesscvclient_desc,				"Configura o cliente da Área Segura de Credenciais do Serviço de Autenticação ESS e ativa o recurso Consulta de Credencial opcional."},
		{ essadmin_configureesscvclient_title,				"Configurar cliente da Área Segura de Credenciais do ESS"},
		{ ess_configureesscvclient_protocol_desc,			"Protocolo a ser utilizado para conexão com o Servidor da Área Segura de Credenciais."},
		{ ess_configureesscvclient_protocol_title,			"Protocolo de conexão do cliente da Área Segura de Credenciais"},
		{ ess_configureesscvclient_host_desc,				"Host do Servidor da Área Segura de Credenciais."},
		{ ess_configureesscvclient_host_title,				"Host do servidor da Área Segura de Credenciais"},
		{ ess_configureesscvclient_httppath_desc,			"Caminho do URI HTTP do Servidor da Área Segura de Credenciais."},
		{ ess_configureesscvclient_httppath_title,			"Caminho do URI HTTP do servidor da Área Segura de Credenciais"},
		{ ess_configureesscvclient_port_desc,				"Porta do servidor da Área Segura de Credenciais."},
		{ ess_configureesscvclient_port_title,				"Porta do servidor da Área Segura de Credenciais"},
		{ ess_configureesscvclient_truststorepath_desc,		"Caminho para o Armazenamento Confiável para conexões de protocolo HTTPS ou SSL seguras."},
		{ ess_configureesscvclient_truststorepath_title,	"Caminho para o Arquivo de Armazenamento Confiável da Área Segura de Credenciais"},
		{ ess_configureesscvclient_truststorepassword_desc,	"Senha para acessar o arquivo de Armazenamento Confiável."},
		{ ess_configureesscvclient_truststorepassword_title, "Senha do Armazenamento Confiável da Área Segura de Credenciais"},
		{ ess_configureesscvclient_keystorepath_desc,		"Caminho para o Armazenamento de Chaves para conexões de protocolo HTTPS ou SSL seguras."},
		{ ess_configureesscvclient_keystorepath_title,		"Caminho para o Arquivo de Armazenamento de Chaves da Área Segura de Credenciais"},
		{ ess_configureesscvclient_keystorepassword_desc,	"Senha para acessar o arquivo de Armazenamento de Chaves."},
		{ ess_configureesscvclient_keystorepassword_title,	"Senha do Key Store da Área Segura de Credenciais"}
	};
}
