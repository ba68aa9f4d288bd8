/*
 * Supplies the Simplified Chinese (zh_CN) texts for an administrative command group. The group
 * configures an embedded security service: its LTPA keys, its response-signing keystore,
 * WS-Federation SSO servlet cookies and a credential vault client. The class is a
 * ListResourceBundle, so ResourceBundle.getBundle selects it by its _zh_CN suffix and reads the
 * key/text pairs in CONTENTS through getContents. The String constants after the table repeat the
 * lookup keys, so callers can name a key without typing its literal. Most commands and parameters
 * have a pair of keys: a _desc key for help text and a _title key for a short label.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * Used only through the ResourceBundle API; a lookup of a key absent from this table continues in
 * whatever parent bundle getBundle attached for the base name, and throws MissingResourceException
 * if no bundle in the chain has it.
 */
public class ESSAdminCommandMessages_zh_CN extends ListResourceBundle
{
	/**
	 * Each row is a two-element {key, text} pair; ListResourceBundle requires a non-null String
	 * key in slot 0 and an Object value in slot 1. Keys that start with essadmin_ describe a whole
	 * command, and keys that start with ess_<command>_ describe one of that command's parameters.
	 * When ListResourceBundle builds its lookup table, a duplicated key keeps only the later row's
	 * text, so a repeated key silently hides the earlier translation.
	 */
	private static final Object[][] CONTENTS = {

		   { "essadmincommand"                           , "嵌入式安全服务配置命令" },
		   { "ess_essadmincommand_desc"                  , "嵌入式安全服务配置命令" },
		   { "ess_essadmincommand_title"                 , "嵌入式安全服务" },

		   { "essadmin_createessltpakeys_desc"           , "创建新的 LTPA 密钥以供 ESS 认证服务使用。已为 ESS 认证服务配置的所有现有 LTPA 密钥都将被覆盖，并且先前发出的 LTPA 令牌将无效。"},
		   { "essadmin_createessltpakeys_title"          , "创建新的 LTPA 密钥" },

		   { "ess_createessltpakeys_password_desc"       , "LTPA 密钥文件密码" },
		   { "ess_createessltpakeys_password_title"      , "密钥文件密码" },

		   { "essadmin_importessltpakeys_desc"           , "从现有 LTPA 密钥文件将 LTPA 密钥导入 ESS 认证服务。 已为 ESS 认证服务配置的所有现有 LTPA 密钥都将被覆盖，并且先前发出的 LTPA 令牌将无效。" },
		   { "essadmin_importessltpakeys_title"          , "导入 LTPA 密钥" },

		   { "ess_importessltpakeys_pathname_desc"       , "包含 LTPA 密钥的文件的完整路径名。此文件可能已经由 WebSphere 或使用 exportESSLTPAKeys 导出。" },
		   { "ess_importessltpakeys_pathname_title"      , "LTPA 密钥文件" },

		   { "ess_importessltpakeys_password_desc"       , "LTPA 密钥文件密码" },
		   { "ess_importessltpakeys_password_title"      , "密钥文件密码" },

		   { "essadmin_exportessltpakeys_desc"           , "从 ESS 认证服务将 LTPA 密钥导出到 LTPA 密钥文件中" },
		   { "essadmin_exportessltpakeys_title"          , "导出 LTPA 密钥" },

		   { "ess_exportessltpakeys_pathname_desc"       , "目标 LTPA 密钥文件的完整路径名" },
		   { "ess_exportessltpakeys_pathname_title"      , "LTPA 密钥文件" },

		   { "essadmin_modifyessltpaconfiguration_desc"  , "修改 ESS 认证服务 LTPA 属性" },
		   { "essadmin_modifyessltpaconfiguration_title" , "修改 ESS LTPA 配置" },

		   { "ess_modifyessltpaconfiguration_version_desc"              , "（ltpa.self.version）要发出的 LTPA 令牌的版本。有效值为 1 或 2。" },
		   { "ess_modifyessltpaconfiguration_version_title"             , "版本" },

		   { "ess_modifyessltpaconfiguration_expiration_desc"              , "（ltpa.self.expiration）将对令牌设置的到期时间（以分钟为单位）。" },
		   { "ess_modifyessltpaconfiguration_expiration_title"             , "令牌到期时间（以分钟为单位）" },

		   { "ess_modifyessltpaconfiguration_usefips_desc"              , "（ltpa.partner.usefips）表示在创建令牌时是否启用了联邦信息处理标准启用标记。" },
		   { "ess_modifyessltpaconfiguration_usefips_title"             , "使用 FIPS" },

		   { "essadmin_showessltpaconfiguration_desc"    , "显示当前的 ESS 配置" },
		   { "essadmin_showessltpaconfiguration_title"   , "显示 ESS 配置" },

		   { "essadmin_configureess_desc"                , "配置嵌入式安全服务" },
		   { "essadmin_configureess_title"               , "配置 ESS" },

		   { "essadmin_unconfigureess_desc"              , "取消配置嵌入式安全服务" },
		   { "essadmin_unconfigureess_title"             , "取消配置 ESS" },

		   { "essadmin_isessconfigured_desc"             , "检查当前 ESS 配置，如果配置有效就返回 true" },
		   { "essadmin_isessconfigured_title"            , "检查 ESS 配置" },

		   { "essadmin_isessconfiguredltpakeys_desc"     , "检查当前 ESS LTPA 配置，如果配置有效就返回 true" },
		   { "essadmin_isessconfiguredltpakeys_title"    , "检查 ESS LTPA 配置" },

		   { "essadmin_createesssigner_desc"             , "将认证服务配置为使用来自缺省密钥库的响应签署密钥。" },
		   { "essadmin_createesssigner_title"            , "配置缺省的响应签署密钥库" },

		   { "essadmin_importesssigner_desc"             , "将认证服务配置为使用来自指定密钥库的响应签署密钥。" },
		   { "essadmin_importesssigner_title"            , "导入响应签署密钥库" },

		   { "ess_importesssigner_pathname_desc"         , "要导入到认证服务配置中的现有密钥库文件的文件路径名。" },
		   { "ess_importesssigner_pathname_title"        , "要导入的密钥库文件" },

		   { "ess_importesssigner_password_desc"         , "用于打开已导入的密钥库文件的密码。" },
		   { "ess_importesssigner_password_title"        , "密钥库文件密码" },

		   { "ess_importesssigner_certalias_desc"        , "已导入的密钥库文件中签署者密钥证书的别名。此证书包含签署者密钥的公用签署者证书。" },
		   { "ess_importesssigner_certalias_title"       , "密钥库中证书的别名" },

		   { "ess_importesssigner_keyalias_desc"         , "已导入的密钥库文件中签署者密钥的别名。" },
		   { "ess_importesssigner_keyalias_title"        , "密钥库中密钥的别名" },

		   { "ess_importesssigner_keypassword_desc"      , "用于访问密钥库文件中签署者密钥的密码。" },
		   { "ess_importesssigner_keypassword_title"     , "签署者密钥密码" },

		   { "essadmin_exportesssigner_desc"             , "将已配置的响应签署者密钥导出到指定的密钥库文件" },
		   { "essadmin_exportesssigner_title"            , "导出响应签署者" },

		   { "ess_exportesssigner_pathname_desc"         , "已配置的响应签署者密钥将导出到其中的密钥库的路径和文件名。如果密钥库存在，那么会将其更新。" },
		   { "ess_exportesssigner_pathname_title"        , "要存储已导出密钥的密钥库文件的路径名" },

		   { "ess_exportesssigner_password_desc"         , "用于访问指定的导出密钥库文件的密码" },
		   { "ess_exportesssigner_password_title"        , "密钥库文件的密码" },

		   { "ess_exportesssigner_keyalias_desc"         , "要导出的响应签署者密钥的别名。" },
		   { "ess_exportesssigner_keyalias_title"        , "要导出的密钥的别名" },

		   { "ess_exportesssigner_keypassword_desc"      , "用于访问已导出的响应签署者密钥的密码。" },
		   { "ess_exportesssigner_keypassword_title"     , "密钥密码" },

		   { "essadmin_exportesssignercert_desc"         , "将已配置的响应签署者证书导出到指定的密钥库文件" },
		   { "essadmin_exportesssignercert_title"        , "导出响应签署者证书" },

		   { "ess_exportesssignercert_pathname_desc"     , "已配置的响应签署者证书将导出到其中的密钥库的路径和文件名。如果密钥库存在，那么会将其更新。" },
		   { "ess_exportesssignercert_pathname_title"    , "要存储已导出密钥的密钥库文件的路径名" },

		   { "ess_exportesssignercert_password_desc"     , "用于访问指定的导出密钥库文件的密码" },
		   { "ess_exportesssignercert_password_title"    , "密钥库文件的密码" },

		   { "ess_exportesssignercert_certalias_desc"    , "存储与已配置的响应签署者密钥关联的证书时要指定的别名。" },
		   { "ess_exportesssignercert_certalias_title"   , "存储证书时要指定的别名" },

		   { "essadmin_showesswsfedconfiguration_desc"      , "显示当前 WS-Federation SSO Servlet 配置设置。" },
		   { "essadmin_showesswsfedconfiguration_title"     , "显示 WS-Federation SSO Servlet 配置" },

		   { "essadmin_modifyesswsfedconfiguration_desc"      , "修改已配置的 WS-Federation SSO Servlet 设置。" },
		   { "essadmin_modifyesswsfedconfiguration_title"     , "修改 WS-Federation SSO Servlet 配置" },

		   { "ess_modifyesswsfedconfiguration_domain_desc"      , "在由 WS-Federation SSO Servlet 发布的 cookie 中要设置的域。" },
		   { "ess_modifyesswsfedconfiguration_domain_title"     , "Cookie 域" },

		   { "ess_modifyesswsfedconfiguration_secure_desc"      , "指定发布的 cookie 是否只应用于安全连接。" },
		   { "ess_modifyesswsfedconfiguration_secure_title"     , "Cookie 安全" },

		   { "ess_modifyesswsfedconfiguration_maxage_desc"      , "指定 cookie 生存期。如果 cookie 应该在浏览器会话终止前有效，请设置关键字“session”。否则，请设置为正整数以指定 Cookie 创建后至到期前所经过的秒数。" },
		   { "ess_modifyesswsfedconfiguration_maxage_title"     , "Cookie 最长有效时间" },

		   { "essadmin_isessconfiguredcvclient_desc"     , "检查当前 ESS 配置，如果凭证保险库客户机配置有效就返回 true。" },
		   { "essadmin_isessconfiguredcvclient_title"    , "检查 ESS 凭证保险库客户机配置" },

		   { "essadmin_showesscvlientconfiguration_desc"    , "如果已配置凭证保险库客户机，那么将显示当前凭证保险库客户机配置设置。" },
		   { "essadmin_showesscvclientconfiguration_title"   , "显示凭证保险库客户机配置" },

		   { "essadmin_configureesscvclient_desc"                , "配置 ESS 认证服务凭证保险库客户机，并启用可选凭证查询功能。" },
		   { "essadmin_configureesscvclient_title"               , "配置 ESS 凭证保险库客户机" },

		   { "ess_configureesscvclient_protocol_desc"  , "用于连接凭证保险库服务器的协议。" },
		   { "ess_configureesscvclient_protocol_title", "凭证保险库客户机配置协议" },

		   { "ess_configureesscvclient_host_desc"  , "凭证保险库服务器主机。" },
		   { "ess_configureesscvclient_host_title", "凭证保险库服务器主机" },

		   { "ess_configureesscvclient_httppath_desc"  , "凭证保险库服务器 HTTP URI 路径。" },
		   { "ess_configureesscvclient_httppath_title", "凭证保险库服务器 HTTP URI 路径" },

		   { "ess_configureesscvclient_port_desc"  , "凭证保险库服务器端口。" },
		   { "ess_configureesscvclient_port_title", "凭证保险库服务器端口" },

		   { "ess_configureesscvclient_truststorepath_desc" , "安全 HTTPS 或 SSL 协议连接信任库的路径。" },
		   { "ess_configureesscvclient_truststorepath_title", "凭证保险库信任库文件路径" },

		   { "ess_configureesscvclient_truststorepassword_desc", "用于访问信任库文件的密码。" },
		   { "ess_configureesscvclient_truststorepassword_title","凭证保险库信任库密码" },

		   { "ess_configureesscvclient_keystorepath_desc" , "安全 HTTPS 或 SSL 协议连接密钥库的路径。" },
		   { "ess_configureesscvclient_keystorepath_title", "凭证保险库密钥库文件路径" },

		   { "ess_configureesscvclient_keystorepassword_desc", "用于访问密钥库文件的密码。" },
		   { "ess_configureesscvclient_keystorepassword_title","凭证保险库密钥库密码" },

	};


	/**
	 * ListResourceBundle calls this lazily, on the first key lookup, and copies the pairs into its
	 * own map; later lookups do not call it again.
	 */
	public Object[][] getContents()
	{
		// Returns the same static array on every call rather than building a new one, so the table
		// exists once per class load.
		return CONTENTS;
	}

	/**
	 * Public constant holding a fixed notice string; it is not part of CONTENTS, so no getString
	 * lookup can return it.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of IBM © Copyright IBM Corp. 2007 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp. @(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSAdminCommandMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.6 10/02/14 23:54:06";
	/**
	 * Fully qualified name of this class as a String, available to code that refers to the bundle
	 * by name rather than by a class literal.
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSAdminCommandMessages_zh_CN";

	/**
	 * Key constants begin here; each one's value equals its own identifier, so changing a key
	 * string means changing both this value and the matching CONTENTS row, or lookups through the
	 * constant fail.
	 */
	public static final String essadmincommand                         = "essadmincommand";

	/**
	 * Description and title for the command group as a whole; in CONTENTS both texts name it the
	 * embedded security service configuration command, with the title shortened to the service
	 * name.
	 */
	public static final String ess_essadmincommand_desc                = "ess_essadmincommand_desc";
	public static final String ess_essadmincommand_title               = "ess_essadmincommand_title";

	/**
	 * Creating LTPA keys overwrites every LTPA key already configured for the service's
	 * authentication, and the description warns that tokens issued earlier become invalid; the
	 * only parameter, listed next, is the key file password.
	 */
	public static final String essadmin_createessltpakeys_desc         = "essadmin_createessltpakeys_desc";
	public static final String essadmin_createessltpakeys_title        = "essadmin_createessltpakeys_title";

	/**
	 * Password parameter of the create-keys command; its title text is the same as the import
	 * command's password title.
	 */
	public static final String ess_createessltpakeys_password_desc     = "ess_createessltpakeys_password_desc";
	public static final String ess_createessltpakeys_password_title    = "ess_createessltpakeys_password_title";

	/**
	 * Import reads LTPA keys from an existing key file and carries the same overwrite and
	 * token-invalidation warning as create; it takes the two parameters that follow, a path and a
	 * password.
	 */
	public static final String essadmin_importessltpakeys_desc         = "essadmin_importessltpakeys_desc";
	public static final String essadmin_importessltpakeys_title        = "essadmin_importessltpakeys_title";

	/**
	 * Full path of the source key file; the description says the file may come from WebSphere or
	 * from the export command below.
	 */
	public static final String ess_importessltpakeys_pathname_desc     = "ess_importessltpakeys_pathname_desc";
	public static final String ess_importessltpakeys_pathname_title    = "ess_importessltpakeys_pathname_title";

	public static final String ess_importessltpakeys_password_desc     = "ess_importessltpakeys_password_desc";
	public static final String ess_importessltpakeys_password_title    = "ess_importessltpakeys_password_title";

	/**
	 * Export writes the service's LTPA keys into a key file; only a target path parameter is keyed
	 * for it, and no password key exists for this command.
	 */
	public static final String essadmin_exportessltpakeys_desc         = "essadmin_exportessltpakeys_desc";
	public static final String essadmin_exportessltpakeys_title        = "essadmin_exportessltpakeys_title";

	public static final String ess_exportessltpakeys_pathname_desc     = "ess_exportessltpakeys_pathname_desc";
	public static final String ess_exportessltpakeys_pathname_title    = "ess_exportessltpakeys_pathname_title";

	/**
	 * The modify command changes LTPA properties; each parameter description below starts with the
	 * property name it maps to in parentheses, for example ltpa.self.version.
	 */
	public static final String essadmin_modifyessltpaconfiguration_desc     = "essadmin_modifyessltpaconfiguration_desc";
	public static final String essadmin_modifyessltpaconfiguration_title    = "essadmin_modifyessltpaconfiguration_title";

	/**
	 * Token version to issue; the text tells the user the valid values are 1 or 2.
	 */
	public static final String ess_modifyessltpaconfiguration_version_desc  = "ess_modifyessltpaconfiguration_version_desc";
	public static final String ess_modifyessltpaconfiguration_version_title = "ess_modifyessltpaconfiguration_version_title";

	/**
	 * Token expiration, stated in minutes in both the description and the title.
	 */
	public static final String ess_modifyessltpaconfiguration_expiration_desc  = "ess_modifyessltpaconfiguration_expiration_desc";
	public static final String ess_modifyessltpaconfiguration_expiration_title = "ess_modifyessltpaconfiguration_expiration_title";

	/**
	 * Whether the Federal Information Processing Standards flag is enabled when tokens are
	 * created; the property name shown is ltpa.partner.usefips.
	 */
	public static final String ess_modifyessltpaconfiguration_usefips_desc  = "ess_modifyessltpaconfiguration_usefips_desc";
	public static final String ess_modifyessltpaconfiguration_usefips_title = "ess_modifyessltpaconfiguration_usefips_title";

	/**
	 * The show command displays the current configuration and has no parameter keys.
	 */
	public static final String essadmin_showessltpaconfiguration_desc  = "essadmin_showessltpaconfiguration_desc";
	public static final String essadmin_showessltpaconfiguration_title = "essadmin_showessltpaconfiguration_title";

	/**
	 * Configure and unconfigure (next pair) act on the whole service and have no parameter keys of
	 * their own.
	 */
	public static final String essadmin_configureess_desc         = "essadmin_configureess_desc";
	public static final String essadmin_configureess_title        = "essadmin_configureess_title";

	public static final String essadmin_unconfigureess_desc       = "essadmin_unconfigureess_desc";
	public static final String essadmin_unconfigureess_title      = "essadmin_unconfigureess_title";

	/**
	 * Both check commands are described as returning true when the checked configuration is valid;
	 * this one covers the whole configuration and the next covers the LTPA part.
	 */
	public static final String essadmin_isessconfigured_desc      = "essadmin_isessconfigured_desc";
	public static final String essadmin_isessconfigured_title     = "essadmin_isessconfigured_title";

	public static final String essadmin_isessconfiguredltpakeys_desc      = "essadmin_isessconfiguredltpakeys_desc";
	public static final String essadmin_isessconfiguredltpakeys_title     = "essadmin_isessconfiguredltpakeys_title";

	/**
	 * Configures the authentication service to take its response-signing key from the default
	 * keystore, so unlike the import command below it has no parameters.
	 */
	public static final String essadmin_createesssigner_desc      = "essadmin_createesssigner_desc";
	public static final String essadmin_createesssigner_title     = "essadmin_createesssigner_title";

	/**
	 * Importing a signer takes five parameters in this order: keystore path, keystore password,
	 * certificate alias, key alias and key password.
	 */
	public static final String essadmin_importesssigner_desc      = "essadmin_importesssigner_desc";
	public static final String essadmin_importesssigner_title     = "essadmin_importesssigner_title";

	/**
	 * Path name of an existing keystore file to bring into the authentication service
	 * configuration.
	 */
	public static final String ess_importesssigner_pathname_desc  = "ess_importesssigner_pathname_desc";
	public static final String ess_importesssigner_pathname_title = "ess_importesssigner_pathname_title";

	public static final String ess_importesssigner_password_desc  = "ess_importesssigner_password_desc";
	public static final String ess_importesssigner_password_title = "ess_importesssigner_password_title";

	/**
	 * The certificate alias names the entry that carries the signer key's public certificate,
	 * which is separate from the key alias that follows.
	 */
	public static final String ess_importesssigner_certalias_desc  = "ess_importesssigner_certalias_desc";
	public static final String ess_importesssigner_certalias_title = "ess_importesssigner_certalias_title";

	public static final String ess_importesssigner_keyalias_desc  = "ess_importesssigner_keyalias_desc";
	public static final String ess_importesssigner_keyalias_title = "ess_importesssigner_keyalias_title";

	/**
	 * The key password opens the signer key inside the keystore and is distinct from the keystore
	 * password above.
	 */
	public static final String ess_importesssigner_keypassword_desc  = "ess_importesssigner_keypassword_desc";
	public static final String ess_importesssigner_keypassword_title = "ess_importesssigner_keypassword_title";

	/**
	 * Exporting the signer writes the configured response-signing key into a keystore; the path
	 * description says an existing keystore is updated rather than replaced.
	 */
	public static final String essadmin_exportesssigner_desc      = "essadmin_exportesssigner_desc";
	public static final String essadmin_exportesssigner_title     = "essadmin_exportesssigner_title";

	public static final String ess_exportesssigner_pathname_desc  = "ess_exportesssigner_pathname_desc";
	public static final String ess_exportesssigner_pathname_title = "ess_exportesssigner_pathname_title";

	public static final String ess_exportesssigner_password_desc  = "ess_exportesssigner_password_desc";
	public static final String ess_exportesssigner_password_title = "ess_exportesssigner_password_title";

	/**
	 * Key alias and key password apply to the exported key entry, not to the target keystore file.
	 */
	public static final String ess_exportesssigner_keyalias_desc  = "ess_exportesssigner_keyalias_desc";
	public static final String ess_exportesssigner_keyalias_title = "ess_exportesssigner_keyalias_title";

	public static final String ess_exportesssigner_keypassword_desc  = "ess_exportesssigner_keypassword_desc";
	public static final String ess_exportesssigner_keypassword_title = "ess_exportesssigner_keypassword_title";

	/**
	 * Certificate export differs from key export above: it writes only the signer certificate and
	 * takes a certificate alias in place of the key alias and key password.
	 */
	public static final String essadmin_exportesssignercert_desc      = "essadmin_exportesssignercert_desc";
	public static final String essadmin_exportesssignercert_title     = "essadmin_exportesssignercert_title";

	/**
	 * The path title text is the same as the signer export path title, and both descriptions say
	 * an existing keystore is updated.
	 */
	public static final String ess_exportesssignercert_pathname_desc  = "ess_exportesssignercert_pathname_desc";
	public static final String ess_exportesssignercert_pathname_title = "ess_exportesssignercert_pathname_title";

	public static final String ess_exportesssignercert_password_desc  = "ess_exportesssignercert_password_desc";
	public static final String ess_exportesssignercert_password_title = "ess_exportesssignercert_password_title";

	/**
	 * Alias under which the certificate associated with the configured signer key is stored in the
	 * target keystore.
	 */
	public static final String ess_exportesssignercert_certalias_desc  = "ess_exportesssignercert_certalias_desc";
	public static final String ess_exportesssignercert_certalias_title = "ess_exportesssignercert_certalias_title";

	/**
	 * Show and modify for the WS-Federation SSO servlet; modify takes the domain, secure and
	 * max-age cookie parameters that follow.
	 */
	public static final String essadmin_showesswsfedconfiguration_desc = "essadmin_showesswsfedconfiguration_desc";
	public static final String essadmin_showesswsfedconfiguration_title = "essadmin_showesswsfedconfiguration_title";

	public static final String essadmin_modifyesswsfedconfiguration_desc = "essadmin_modifyesswsfedconfiguration_desc";
	public static final String essadmin_modifyesswsfedconfiguration_title = "essadmin_modifyesswsfedconfiguration_title";

	/**
	 * Domain written into the cookies the SSO servlet issues.
	 */
	public static final String ess_modifyesswsfedconfiguration_domain_desc = "ess_modifyesswsfedconfiguration_domain_desc";
	public static final String ess_modifyesswsfedconfiguration_domain_title = "ess_modifyesswsfedconfiguration_domain_title";

	/**
	 * Whether issued cookies should be sent only over secure connections.
	 */
	public static final String ess_modifyesswsfedconfiguration_secure_desc = "ess_modifyesswsfedconfiguration_secure_desc";
	public static final String ess_modifyesswsfedconfiguration_secure_title = "ess_modifyesswsfedconfiguration_secure_title";

	/**
	 * The description gives two accepted forms: the keyword session, meaning the cookie lasts
	 * until the browser session ends, or a positive integer counting seconds from creation to
	 * expiry, so 3600 gives a one-hour cookie.
	 */
	public static final String ess_modifyesswsfedconfiguration_maxage_desc = "ess_modifyesswsfedconfiguration_maxage_desc";
	public static final String ess_modifyesswsfedconfiguration_maxage_title = "ess_modifyesswsfedconfiguration_maxage_title";

	/**
	 * Returns true when the credential vault client configuration is valid, matching the pattern
	 * of the other check commands.
	 */
	public static final String essadmin_isessconfiguredcvclient_desc         = "essadmin_isessconfiguredcvclient_desc";
	public static final String essadmin_isessconfiguredcvclient_title        = "essadmin_isessconfiguredcvclient_title";

	/**
	 * This desc/title pair is looked up by two differently spelled keys, and each constant's value
	 * matches its own CONTENTS row exactly.
	 */
	public static final String essadmin_showesscvlientconfiguration_desc = "essadmin_showesscvlientconfiguration_desc";
	public static final String essadmin_showesscvclientconfiguration_title = "essadmin_showesscvclientconfiguration_title";

	/**
	 * Configuring the credential vault client also enables the optional credential query feature,
	 * per the description; the eight connection parameters follow.
	 */
	public static final String essadmin_configureesscvclient_desc                = "essadmin_configureesscvclient_desc";
	public static final String essadmin_configureesscvclient_title               = "essadmin_configureesscvclient_title";

	/**
	 * Protocol, host, HTTP URI path and port together identify how the client reaches the
	 * credential vault server.
	 */
	public static final String ess_configureesscvclient_protocol_desc  = "ess_configureesscvclient_protocol_desc";
	public static final String ess_configureesscvclient_protocol_title = "ess_configureesscvclient_protocol_title";

	public static final String ess_configureesscvclient_host_desc  = "ess_configureesscvclient_host_desc";
	public static final String ess_configureesscvclient_host_title = "ess_configureesscvclient_host_title";

	public static final String ess_configureesscvclient_httppath_desc  = "ess_configureesscvclient_httppath_desc";
	public static final String ess_configureesscvclient_httppath_title = "ess_configureesscvclient_httppath_title";

	public static final String ess_configureesscvclient_port_desc  = "ess_configureesscvclient_port_desc";
	public static final String ess_configureesscvclient_port_title = "ess_configureesscvclient_port_title";

	/**
	 * Truststore path and password apply to secure HTTPS or SSL connections to the vault server.
	 */
	public static final String ess_configureesscvclient_truststorepath_desc  = "ess_configureesscvclient_truststorepath_desc";
	public static final String ess_configureesscvclient_truststorepath_title = "ess_configureesscvclient_truststorepath_title";

	public static final String ess_configureesscvclient_truststorepassword_desc  = "ess_configureesscvclient_truststorepassword_desc";
	public static final String ess_configureesscvclient_truststorepassword_title = "ess_configureesscvclient_truststorepassword_title";

	/**
	 * Keystore path and password, the client-side counterpart of the truststore pair; they are the
	 * last keys in the table.
	 */
	public static final String ess_configureesscvclient_keystorepath_desc  = "ess_configureesscvclient_keystorepath_desc";
	public static final String ess_configureesscvclient_keystorepath_title = "ess_configureesscvclient_keystorepath_title";

	public static final String ess_configureesscvclient_keystorepassword_desc  = "ess_configureesscvclient_keystorepassword_desc";
	public static final String ess_configureesscvclient_keystorepassword_title = "ess_configureesscvclient_keystorepassword_title";
}
