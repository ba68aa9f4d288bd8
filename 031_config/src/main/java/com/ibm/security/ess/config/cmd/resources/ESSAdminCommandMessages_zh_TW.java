package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * Traditional Chinese (zh_TW) strings for the command messages. ResourceBundle.getBundle finds
 * this class by the _zh_TW suffix on the base bundle name, so the package and class name must stay
 * in step with the base bundle. If a key is missing from CONTENTS, lookup moves on to whatever
 * parent bundles getBundle attaches, so an untranslated entry falls back instead of failing.
 * getString throws MissingResourceException only when no bundle in the chain has the key. Each
 * public String constant holds its key as its own value, which lets callers name a key without
 * typing a literal. Every constant's value must therefore match a key in CONTENTS character for
 * character. These constants are compile-time constants, so their values are copied into the
 * classes that use them. Changing a value means rebuilding those classes as well.
 */
public class ESSAdminCommandMessages_zh_TW extends ListResourceBundle {

	/**
	 * This is a plain static field, not a bundle entry. getString and getObject never return it,
	 * and getKeys does not list it. Because it is a compile-time constant, any class that reads it
	 * gets its own inlined copy.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of IBM "
			+ "\u00a9 Copyright IBM Corp. 2007 All Rights Reserved. "
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract "
			+ "with IBM Corp. @(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/"
			+ "ess/config/cmd/resources/en/ESSAdminCommandMessages.xml, ess_devl10n_src, ESSX.ESSBASE "
			+ "1.6 10/02/14 23:54:06";

	/**
	 * This is the fully qualified name of this class, written out as a literal. Nothing links the
	 * string to the class, so moving or renaming the class leaves it stale unless it is edited by
	 * hand. Like the other constants, it is inlined at compile time into any class that reads it.
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSAdminCommandMessages_zh_TW";

	/** Name of the essadmincommand command. */
	public static final String essadmincommand = "essadmincommand";

	/** Description for essadmincommand. */
	public static final String ess_essadmincommand_desc = "ess_essadmincommand_desc";

	/** Title for essadmincommand. */
	public static final String ess_essadmincommand_title = "ess_essadmincommand_title";

	/** Description for createESSLTPAKeys. */
	public static final String essadmin_createessltpakeys_desc = "essadmin_createessltpakeys_desc";

	/** Title for createESSLTPAKeys. */
	public static final String essadmin_createessltpakeys_title = "essadmin_createessltpakeys_title";

	/** Description for createESSLTPAKeys password. */
	public static final String ess_createessltpakeys_password_desc = "ess_createessltpakeys_password_desc";

	/** Title for createESSLTPAKeys password. */
	public static final String ess_createessltpakeys_password_title = "ess_createessltpakeys_password_title";

	/** Description for importESSLTPAKeys. */
	public static final String essadmin_importessltpakeys_desc = "essadmin_importessltpakeys_desc";

	/** Title for importESSLTPAKeys. */
	public static final String essadmin_importessltpakeys_title = "essadmin_importessltpakeys_title";

	/** Description for importESSLTPAKeys pathname. */
	public static final String ess_importessltpakeys_pathname_desc = "ess_importessltpakeys_pathname_desc";

	/** Title for importESSLTPAKeys pathname. */
	public static final String ess_importessltpakeys_pathname_title = "ess_importessltpakeys_pathname_title";

	/** Description for importESSLTPAKeys password. */
	public static final String ess_importessltpakeys_password_desc = "ess_importessltpakeys_password_desc";

	/** Title for importESSLTPAKeys password. */
	public static final String ess_importessltpakeys_password_title = "ess_importessltpakeys_password_title";

	/** Description for exportESSLTPAKeys. */
	public static final String essadmin_exportessltpakeys_desc = "essadmin_exportessltpakeys_desc";

	/** Title for exportESSLTPAKeys. */
	public static final String essadmin_exportessltpakeys_title = "essadmin_exportessltpakeys_title";

	/** Description for exportESSLTPAKeys pathname. */
	public static final String ess_exportessltpakeys_pathname_desc = "ess_exportessltpakeys_pathname_desc";

	/** Title for exportESSLTPAKeys pathname. */
	public static final String ess_exportessltpakeys_pathname_title = "ess_exportessltpakeys_pathname_title";

	/** Description for modifyESSLTPAConfiguration. */
	public static final String essadmin_modifyessltpaconfiguration_desc = "essadmin_modifyessltpaconfiguration_desc";
	
	/** Title for modifyESSLTPAConfiguration. */
	public static final String essadmin_modifyessltpaconfiguration_title = "essadmin_modifyessltpaconfiguration_title";

	/** Description for modifyESSLTPAConfiguration version. */
	public static final String ess_modifyessltpaconfiguration_version_desc = "ess_modifyessltpaconfiguration_version_desc";

	/** Title for modifyESSLTPAConfiguration version. */
	public static final String ess_modifyessltpaconfiguration_version_title = "ess_modifyessltpaconfiguration_version_title";

	/** Description for modifyESSLTPAConfiguration expiration. */
	public static final String ess_modifyessltpaconfiguration_expiration_desc = "ess_modifyessltpaconfiguration_expiration_desc";

	/** Title for modifyESSLTPAConfiguration expiration. */
	public static final String ess_modifyessltpaconfiguration_expiration_title = "ess_modifyessltpaconfiguration_expiration_title";

	/** Description for modifyESSLTPAConfiguration usefips. */
	public static final String ess_modifyessltpaconfiguration_usefips_desc = "ess_modifyessltpaconfiguration_usefips_desc";

	/** Title for modifyESSLTPAConfiguration usefips. */
	public static final String ess_modifyessltpaconfiguration_usefips_title = "ess_modifyessltpaconfiguration_usefips_title";

	/** Description for showESSLTPAConfiguration. */
	public static final String essadmin_showessltpaconfiguration_desc = "essadmin_showessltpaconfiguration_desc";

	/** Title for showESSLTPAConfiguration. */
	public static final String essadmin_showessltpaconfiguration_title = "essadmin_showessltpaconfiguration_title";

	/** Description for configureess. */
	public static final String essadmin_configureess_desc = "essadmin_configureess_desc";

	/** Title for configureess. */
	public static final String essadmin_configureess_title = "essadmin_configureess_title";

	/** Description for unconfigureess. */
	public static final String essadmin_unconfigureess_desc = "essadmin_unconfigureess_desc";

	/** Title for unconfigureess. */
	public static final String essadmin_unconfigureess_title = "essadmin_unconfigureess_title";

	/** Description for is-essconfigured. */
	public static final String essadmin_isessconfigured_desc = "essadmin_isessconfigured_desc";

	/** Title for is-essconfigured. */
	public static final String essadmin_isessconfigured_title = "essadmin_isessconfigured_title";

	/** Description for is-essltpaconfigured. */
	public static final String essadmin_isessconfiguredltpakeys_desc = "essadmin_isessconfiguredltpakeys_desc";

	/** Title for is-essltpaconfigured. */
	public static final String essadmin_isessconfiguredltpakeys_title = "essadmin_isessconfiguredltpakeys_title";

	/** Description for createESSSigner. */
	public static final String essadmin_createesssigner_desc = "essadmin_createesssigner_desc";

	/** Title for createESSSigner. */
	public static final String essadmin_createesssigner_title = "essadmin_createesssigner_title";

	/** Description for importESSSigner. */
	public static final String essadmin_importesssigner_desc = "essadmin_importesssigner_desc";

	/** Title for importESSSigner. */
	public static final String essadmin_importesssigner_title = "essadmin_importesssigner_title";

	/** Description for importESSSigner keyStorePathName. */
	public static final String ess_importesssigner_pathname_desc = "ess_importesssigner_pathname_desc";

	/** Title for importESSSigner keyStorePathName. */
	public static final String ess_importesssigner_pathname_title = "ess_importesssigner_pathname_title";

	/** Description for importESSSigner keyStorePassword. */
	public static final String ess_importesssigner_password_desc = "ess_importesssigner_password_desc";

	/** Title for importESSSigner keyStorePassword. */
	public static final String ess_importesssigner_password_title = "ess_importesssigner_password_title";

	/** Description for importESSSigner certificateAlias. */
	public static final String ess_importesssigner_certalias_desc = "ess_importesssigner_certalias_desc";

	/** Title for importESSSigner certificateAlias. */
	public static final String ess_importesssigner_certalias_title = "ess_importesssigner_certalias_title";

	/** Description for importESSSigner keyAlias. */
	public static final String ess_importesssigner_keyalias_desc = "ess_importesssigner_keyalias_desc";

	/** Title for importESSSigner keyAlias. */
	public static final String ess_importesssigner_keyalias_title = "ess_importesssigner_keyalias_title";

	/** Description for importESSSigner keyPassword. */
	public static final String ess_importesssigner_keypassword_desc = "ess_importesssigner_keypassword_desc";

	/** Title for importESSSigner keyPassword. */
	public static final String ess_importesssigner_keypassword_title = "ess_importesssigner_keypassword_title";

	/** Description for exportESSSigner. */
	public static final String essadmin_exportesssigner_desc = "essadmin_exportesssigner_desc";

	/** Title for exportESSSigner. */
	public static final String essadmin_exportesssigner_title = "essadmin_exportesssigner_title";

	/** Description for exportESSSigner keyStorePathName. */
	public static final String ess_exportesssigner_pathname_desc = "ess_exportesssigner_pathname_desc";

	/** Title for exportESSSigner keyStorePathName. */
	public static final String ess_exportesssigner_pathname_title = "ess_exportesssigner_pathname_title";

	/** Description for exportESSSigner keyStorePassword. */
	public static final String ess_exportesssigner_password_desc = "ess_exportesssigner_password_desc";

	/** Title for exportESSSigner keyStorePassword. */
	public static final String ess_exportesssigner_password_title = "ess_exportesssigner_password_title";

	/** Description for exportESSSigner keyAlias. */
	public static final String ess_exportesssigner_keyalias_desc = "ess_exportesssigner_keyalias_desc";

	/** Title for exportESSSigner keyAlias. */
	public static final String ess_exportesssigner_keyalias_title = "ess_exportesssigner_keyalias_title";

	/** Description for exportESSSigner keyPassword. */
	public static final String ess_exportesssigner_keypassword_desc = "ess_exportesssigner_keypassword_desc";

	/** Title for exportESSSigner keyPassword. */
	public static final String ess_exportesssigner_keypassword_title = "ess_exportesssigner_keypassword_title";

	/** Description for exportESSSignerCert. */
	public static final String essadmin_exportesssignercert_desc = "essadmin_exportesssignercert_desc";

	/** Title for exportESSSignerCert. */
	public static final String essadmin_exportesssignercert_title = "essadmin_exportesssignercert_title";

	/** Description for exportESSSignerCert keyStorePathName. */
	public static final String ess_exportesssignercert_pathname_desc = "ess_exportesssignercert_pathname_desc";

	/** Title for exportESSSignerCert keyStorePathName. */
	public static final String ess_exportesssignercert_pathname_title = "ess_exportesssignercert_pathname_title";

	/** Description for exportESSSignerCert keyStorePassword. */
	public static final String ess_exportesssignercert_password_desc = "ess_exportesssignercert_password_desc";

	/** Title for exportESSSignerCert keyStorePassword. */
	public static final String ess_exportesssignercert_password_title = "ess_exportesssignercert_password_title";

	/** Description for exportESSSignerCert certificateAlias. */
	public static final String ess_exportesssignercert_certalias_desc = "ess_exportesssignercert_certalias_desc";

	/** Title for exportESSSignerCert certificateAlias. */
	public static final String ess_exportesssignercert_certalias_title = "ess_exportesssignercert_certalias_title";

	/** Description for showESSWSFedConfiguration. */
	public static final String essadmin_showesswsfedconfiguration_desc = "essadmin_showesswsfedconfiguration_desc";

	/** Title for showESSWSFedConfiguration. */
	public static final String essadmin_showesswsfedconfiguration_title = "essadmin_showesswsfedconfiguration_title";

	/** Description for modifyESSWSFedConfiguration. */
	public static final String essadmin_modifyesswsfedconfiguration_desc = "essadmin_modifyesswsfedconfiguration_desc";

	/** Title for modifyESSWSFedConfiguration. */
	public static final String essadmin_modifyesswsfedconfiguration_title = "essadmin_modifyesswsfedconfiguration_title";

	/** Description for modifyESSWSFedConfiguration cookieDomain. */
	public static final String ess_modifyesswsfedconfiguration_domain_desc = "ess_modifyesswsfedconfiguration_domain_desc";

	/** Title for modifyESSWSFedConfiguration cookieDomain. */
	public static final String ess_modifyesswsfedconfiguration_domain_title = "ess_modifyesswsfedconfiguration_domain_title";

	/** Description for modifyESSWSFedConfiguration cookieSecure. */
	public static final String ess_modifyesswsfedconfiguration_secure_desc = "ess_modifyesswsfedconfiguration_secure_desc";

	/** Title for modifyESSWSFedConfiguration cookieSecure. */
	public static final String ess_modifyesswsfedconfiguration_secure_title = "ess_modifyesswsfedconfiguration_secure_title";

	/** Description for modifyESSWSFedConfiguration cookieMaxAge. */
	public static final String ess_modifyesswsfedconfiguration_maxage_desc = "ess_modifyesswsfedconfiguration_maxage_desc";

	/** Title for modifyESSWSFedConfiguration cookieMaxAge. */
	public static final String ess_modifyesswsfedconfiguration_maxage_title = "ess_modifyesswsfedconfiguration_maxage_title";

	/** Description for isessconfiguredcvclient. */
	public static final String essadmin_isessconfiguredcvclient_desc = "essadmin_isessconfiguredcvclient_desc";

	/** Title for isessconfiguredcvclient. */
	public static final String essadmin_isessconfiguredcvclient_title = "essadmin_isessconfiguredcvclient_title";

	/** Description for showesscvclientconfiguration. */
	public static final String essadmin_showesscvlientconfiguration_desc = "essadmin_showesscvlientconfiguration_desc";

	/** Title for showesscvclientconfiguration. */
	public static final String essadmin_showesscvclientconfiguration_title = "essadmin_showesscvclientconfiguration_title";

	/** Description for configureesscvclient. */
	public static final String essadmin_configureesscvclient_desc = "essadmin_configureesscvclient_desc";

	/** Title for configureesscvclient. */
	public static final String essadmin_configureesscvclient_title = "essadmin_configureesscvclient_title";

	/** Description for configureesscvclient protocol. */
	public static final String ess_configureesscvclient_protocol_desc = "ess_configureesscvclient_protocol_desc";

	/** Title for configureesscvclient protocol. */
	public static final String ess_configureesscvclient_protocol_title = "ess_configureesscvclient_protocol_title";

	/** Description for configureesscvclient host. */
	public static final String ess_configureesscvclient_host_desc = "ess_configureesscvclient_host_desc";

	/** Title for configureesscvclient host. */
	public static final String ess_configureesscvclient_host_title = "ess_configureesscvclient_host_title";

	/** Description for configureesscvclient httppath. */
	public static final String ess_configureesscvclient_httppath_desc = "ess_configureesscvclient_httppath_desc";

	/** Title for configureesscvclient httppath. */
	public static final String ess_configureesscvclient_httppath_title = "ess_configureesscvclient_httppath_title";

	/** Description for configureesscvclient port. */
	public static final String ess_configureesscvclient_port_desc = "ess_configureesscvclient_port_desc";

	/** Title for configureesscvclient port. */
	public static final String ess_configureesscvclient_port_title = "ess_configureesscvclient_port_title";

	/** Description for configureesscvclient truststorepath. */
	public static final String ess_configureesscvclient_truststorepath_desc = "ess_configureesscvclient_truststorepath_desc";

	/** Title for configureesscvclient truststorepath. */
	public static final String ess_configureesscvclient_truststorepath_title = "ess_configureesscvclient_truststorepath_title";

	/** Description for configureesscvclient truststorepassword. */
	public static final String ess_configureesscvclient_truststorepassword_desc = "ess_configureesscvclient_truststorepassword_desc";

	/** Title for configureesscvclient truststorepassword. */
	public static final String ess_configureesscvclient_truststorepassword_title = "ess_configureesscvclient_truststorepassword_title";

	/** Description for configureesscvclient keystorepath. */
	public static final String ess_configureesscvclient_keystorepath_desc = "ess_configureesscvclient_keystorepath_desc";

	/** Title for configureesscvclient keystorepath. */
	public static final String ess_configureesscvclient_keystorepath_title = "ess_configureesscvclient_keystorepath_title";

	/** Description for configureesscvclient keystorepassword. */
	public static final String ess_configureesscvclient_keystorepassword_desc = "ess_configureesscvclient_keystorepassword_desc";

	/** Title for configureesscvclient keystorepassword. */
	public static final String ess_configureesscvclient_keystorepassword_title = "ess_configureesscvclient_keystorepassword_title";

	
	
	/**
	 * Gets the contents.
	 * 
	 * @return the contents
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// CONTENTS is declared below this method, which is legal because a method body may refer
		// to a field declared later. Static initialisation also finishes before any instance
		// exists, so this never returns null. ListResourceBundle calls this method once, on the
		// first key lookup, and copies every pair into its own map. Changes made to the array
		// after that are not seen by later lookups. Each row must be exactly a key followed by its
		// value. A null key or value makes that first lookup throw NullPointerException. When a
		// key appears in two rows, the later row replaces the earlier one.
		return CONTENTS;
	}

	/**
	 * Key/value pairs of this bundle.
	 */
	private static final Object[][] CONTENTS = { { "essadmincommand", "內嵌安全服務配置指令" },
			
			/* Description for essadmincommand. */
			{ "ess_essadmincommand_desc", "內嵌安全服務配置指令" },

			/* Title for essadmincommand. */
			{ "ess_essadmincommand_title", "內嵌安全服務" },

			/* Description for createESSLTPAKeys option. */
			{ "essadmin_createessltpakeys_desc", "建立用於 ESS 鑑別服務的新 LTPA 金鑰。已為 ESS 鑑別服務所配置的任何現有 LTPA 金鑰將會被改寫，且先前發行的 LTPA 記號將會失效。" },

			/* Title for createESSLTPAKeys option. */
			{ "essadmin_createessltpakeys_title", "建立新的 LTPA 金鑰" },

			/* Description for password option. */
			{ "ess_createessltpakeys_password_desc", "LTPA 金鑰檔密碼" },

			/* Title for password option. */
			{ "ess_createessltpakeys_password_title", "金鑰檔密碼" },

			/* Description for importESSLTPAKeys option. */
			{ "essadmin_importessltpakeys_desc", "從現有的 LTPA 金鑰檔將 LTPA 金鑰匯入至 ESS 鑑別服務。 已為 ESS 鑑別服務所配置的任何現有 LTPA 金鑰將會被改寫，且先前發行的 LTPA 記號將會失效。" },

			/* Title for importESSLTPAKeys option. */
			{ "essadmin_importessltpakeys_title", "匯入 LTPA 金鑰" },

			/* Description for pathname option. */
			{ "ess_importessltpakeys_pathname_desc", "包含 LTPA 金鑰之檔案的完整路徑名稱。此檔案可能已由 WebSphere 或使用 exportESSLTPAKeys 匯出。" },

			/* Title for pathname option. */
			{ "ess_importessltpakeys_pathname_title", "LTPA 金鑰檔" },

			/* Description for importESSLTPAKeys password option. */
			{ "ess_importessltpakeys_password_desc", "LTPA 金鑰檔密碼" },

			/* Title for importESSLTPAKeys password option. */
			{ "ess_importessltpakeys_password_title", "金鑰檔密碼" },

			/* Description for exportESSLTPAKeys option. */
			{ "essadmin_exportessltpakeys_desc", "從 ESS 鑑別服務將 LTPA 金鑰匯出至 LTPA 金鑰檔" },

			/* Title for exportESSLTPAKeys option. */
			{ "essadmin_exportessltpakeys_title", "匯出 LTPA 金鑰" },

			/* Description for exportESSLTPAKeys pathname option. */
			{ "ess_exportessltpakeys_pathname_desc", "目的地 LTPA 金鑰檔的完整路徑名稱" },

			/* Title for exportESSLTPAKeys pathname option. */
			{ "ess_exportessltpakeys_pathname_title", "LTPA 金鑰檔" },

			/* Description for modifyESSLTPAConfiguration option. */
			{ "essadmin_modifyessltpaconfiguration_desc", "修改 ESS 鑑別服務的 LTPA 內容" },

			/* Title for modifyESSLTPAConfiguration option. */
			{ "essadmin_modifyessltpaconfiguration_title", "修改 ESS LTPA 配置" },

			/* Description for modifyESSLTPAConfiguration version option. */
			{ "ess_modifyessltpaconfiguration_version_desc", "(ltpa.self.version) 要發行的 LTPA 記號版本，有效值為 1 或 2。" },

			/* Title for modifyESSLTPAConfiguration version option. */
			{ "ess_modifyessltpaconfiguration_version_title", "版本" },

			/* Description for modifyESSLTPAConfiguration expiration option. */
			{ "ess_modifyessltpaconfiguration_expiration_desc", "(ltpa.self.expiration) 記號上將要設定的有效期限以分鐘為單位。" },

			/* Title for modifyESSLTPAConfiguration expiration option. */
			{ "ess_modifyessltpaconfiguration_expiration_title", "記號到期時間（分鐘）" },

			/* Description for modifyESSLTPAConfiguration usefips option. */
			{ "ess_modifyessltpaconfiguration_usefips_desc", "(ltpa.partner.usefips) 指出當建立記號時，是否要啟用聯邦資訊存取安全標準 (FIPS) 的啟用旗標。" },

			/* Title for modifyESSLTPAConfiguration usefips option. */
			{ "ess_modifyessltpaconfiguration_usefips_title", "使用 FIPS" },

			/* Description for showESSLTPAConfiguration option. */
			{ "essadmin_showessltpaconfiguration_desc", "顯示現行的 ESS 配置" },

			/* Title for showESSLTPAConfiguration option. */
			{ "essadmin_showessltpaconfiguration_title", "顯示 ESS 配置" },

			/* Description for configureess option. */
			{ "essadmin_configureess_desc", "配置內嵌安全服務" },

			/* Title for configureess option. */
			{ "essadmin_configureess_title", "配置 ESS" },

			/* Description for unconfigureess option. */
			{ "essadmin_unconfigureess_desc", "取消配置內嵌安全服務" },

			/* Title for unconfigureess option. */
			{ "essadmin_unconfigureess_title", "取消配置 ESS" },

			/* Description for  is-essconfigured option. */
			{ "essadmin_isessconfigured_desc", "請檢查現行的 ESS 配置，如果配置有效就會傳回 true" },

			/* Title for  is-essconfigured option. */
			{ "essadmin_isessconfigured_title", "檢查 ESS 配置" },

			/* Description for  is-essltpaconfigured option. */
			{ "essadmin_isessconfiguredltpakeys_desc", "請檢查現行的 ESS LTPA 配置，如果配置有效就會傳回 true" },

			/* Title for  is-essltpaconfigured option. */
			{ "essadmin_isessconfiguredltpakeys_title", "檢查 ESS LTPA 配置" },

			/* Description for createESSSigner option. */
			{ "essadmin_createesssigner_desc", "配置「鑑別服務」使用來自預設金鑰儲存庫的「回應簽署」金鑰。" },

			/* Title for createESSSigner option. */
			{ "essadmin_createesssigner_title", "配置預設回應簽署金鑰儲存庫" },

			/* Description for importESSSigner option. */
			{ "essadmin_importesssigner_desc", "配置「鑑別服務」使用來自指定金鑰儲存庫的「回應簽署」金鑰。" },

			/* Title for importESSSigner option. */
			{ "essadmin_importesssigner_title", "匯入回應簽署金鑰儲存庫" },

			/* Description for importESSSigner keyStorePathName option. */
			{ "ess_importesssigner_pathname_desc", "要匯入「鑑別服務」配置的現行金鑰儲存庫檔路徑名稱。" },

			/* Title for importESSSigner keyStorePathName option. */
			{ "ess_importesssigner_pathname_title", "要匯入的金鑰儲存庫檔" },

			/* Description for importESSSigner keyStorePassword option. */
			{ "ess_importesssigner_password_desc", "用來開啟所匯入金鑰儲存庫檔的密碼。" },

			/* Title for importESSSigner keyStorePassword option. */
			{ "ess_importesssigner_password_title", "金鑰儲存庫檔密碼" },

			/* Description for importESSSigner certificateAlias option. */
			{ "ess_importesssigner_certalias_desc", "所匯入金鑰儲存庫檔中的簽章者金鑰憑證別名。憑證中包含了簽章者金鑰的公用簽章者憑證。" },

			/* Title for importESSSigner certificateAlias option. */
			{ "ess_importesssigner_certalias_title", "金鑰儲存庫中的憑證別名" },

			/* Description for importESSSigner keyAlias option. */
			{ "ess_importesssigner_keyalias_desc", "所匯入金鑰儲存庫檔中的簽章者金鑰別名。" },

			/* Title for importESSSigner keyAlias option. */
			{ "ess_importesssigner_keyalias_title", "金鑰儲存庫中的金鑰別名" },

			/* Description for importESSSigner keyPassword option. */
			{ "ess_importesssigner_keypassword_desc", "存取金鑰儲存庫檔中的簽章者金鑰時使用的密碼。" },

			/* Title for importESSSigner keyPassword option. */
			{ "ess_importesssigner_keypassword_title", "簽章者金鑰密碼" },

			/* Description for exportESSSigner option. */
			{ "essadmin_exportesssigner_desc", "將配置的回應簽章者金鑰匯出至指定的金鑰儲存庫檔" },

			/* Title for exportESSSigner option. */
			{ "essadmin_exportesssigner_title", "匯出回應簽章者" },

			/* Description for exportESSSigner keyStorePathName option. */
			{ "ess_exportesssigner_pathname_desc", "作為配置的回應簽章者金鑰匯出目的地的金鑰儲存庫路徑和名稱。如果金鑰儲存庫已存在，則會更新該金鑰儲存庫。" },

			/* Title for exportESSSigner keyStorePathName option. */
			{ "ess_exportesssigner_pathname_title", "儲存所匯出金鑰的金鑰儲存庫檔路徑名稱" },

			/* Description for exportESSSigner keyStorePassword option. */
			{ "ess_exportesssigner_password_desc", "存取指定匯出金鑰儲存庫檔的密碼" },

			/* Title for exportESSSigner keyStorePassword option. */
			{ "ess_exportesssigner_password_title", "金鑰儲存庫檔密碼" },

			/* Description for exportESSSigner keyAlias option. */
			{ "ess_exportesssigner_keyalias_desc", "要匯出的回應簽章者金鑰別名。" },

			/* Title for exportESSSigner keyAlias option. */
			{ "ess_exportesssigner_keyalias_title", "要匯出的金鑰別名" },

			/* Description for exportESSSigner keyPassword option. */
			{ "ess_exportesssigner_keypassword_desc", "用來存取所匯出回應簽章者金鑰的密碼。" },

			/* Title for exportESSSigner keyPassword option. */
			{ "ess_exportesssigner_keypassword_title", "金鑰密碼" },

			/* Description for exportESSSignerCert option. */
			{ "essadmin_exportesssignercert_desc", "將配置的回應簽章者憑證，匯出至指定的金鑰儲存庫檔" },

			/* Title for exportESSSignerCert option. */
			{ "essadmin_exportesssignercert_title", "匯出回應簽章者憑證" },

			/* Description for exportESSSignerCert keyStorePathName option. */
			{ "ess_exportesssignercert_pathname_desc", "作為所配置回應簽章者憑證匯出目標的金鑰儲存庫檔案名稱和路徑。如果金鑰儲存庫已存在，則會更新該金鑰儲存庫。" },

			/* Title for exportESSSignerCert keyStorePathName option. */
			{ "ess_exportesssignercert_pathname_title", "儲存所匯出金鑰的金鑰儲存庫檔路徑名稱" },

			/* Description for exportESSSignerCert keyStorePassword option. */
			{ "ess_exportesssignercert_password_desc", "存取指定匯出金鑰儲存庫檔的密碼" },

			/* Title for exportESSSignerCert keyStorePassword option. */
			{ "ess_exportesssignercert_password_title", "金鑰儲存庫檔密碼" },

			/* Description for exportESSSignerCert certificateAlias option. */
			{ "ess_exportesssignercert_certalias_desc", "儲存與所配置回應簽章者金鑰相關聯的憑證時，所指定的別名。" },

			/* Title for exportESSSignerCert certificateAlias option. */
			{ "ess_exportesssignercert_certalias_title", "儲存憑證時所指定的別名" },

			/* Description for showESSWSFedConfiguration option. */
			{ "essadmin_showesswsfedconfiguration_desc", "顯示現行「WS-Federation SSO Servlet 配置」設定。" },

			/* Title for showESSWSFedConfiguration option. */
			{ "essadmin_showesswsfedconfiguration_title", "顯示「WS-Federation SSO Servlet 配置」" },

			/* Description for modifyESSWSFedConfiguration option. */
			{ "essadmin_modifyesswsfedconfiguration_desc", "修改配置的 WS-Federation SSO Servlet 設定。" },

			/* Title for modifyESSWSFedConfiguration option. */
			{ "essadmin_modifyesswsfedconfiguration_title", "修改 WS-Federation SSO Servlet 配置" },

			/* Description for cookieDomain option. */
			{ "ess_modifyesswsfedconfiguration_domain_desc", "WS-Federation SSO Servlet 在所發送 Cookie 中設定的網域。" },

			/* Title for cookieDomain option. */
			{ "ess_modifyesswsfedconfiguration_domain_title", "Cookie 網域" },

			/* Description for cookieSecure option. */
			{ "ess_modifyesswsfedconfiguration_secure_desc", "指定是否只在進行安全連線時使用所發出的 Cookie。" },

			/* Title for cookieSecure option. */
			{ "ess_modifyesswsfedconfiguration_secure_title", "Cookie 安全性" },

			/* Description for cookieMaxAge option. */
			{ "ess_modifyesswsfedconfiguration_maxage_desc", " 指定 Cookie 的生命期限。如果 Cookie 的有效期間僅至瀏覽器階段作業結束時，則設定為關鍵字 \"session\"。否則，請設定為正整數，指定 Cookie 從建立至到期之間的秒數。" },

			/* Title for cookieMaxAge option. */
			{ "ess_modifyesswsfedconfiguration_maxage_title", "Cookie 存在期間上限" },

			{ "essadmin_isessconfiguredcvclient_desc", "請檢查現行的 ESS 配置，如果「認證儲存庫」用戶端配置有效就傳回 true。" }, 

			{ "essadmin_isessconfiguredcvclient_title", "檢查「ESS 認證儲存庫」用戶端配置" }, 
			
			{ "essadmin_showesscvlientconfiguration_desc", "如果已配置「認證儲存庫」用戶端，請顯示現行的「認證儲存庫」用戶端「配置」設定。" }, 

			{ "essadmin_showesscvclientconfiguration_title", "顯示「認證儲存庫」用戶端「配置」" }, 
			
			{ "essadmin_configureesscvclient_desc", "配置「ESS 鑑別服務認證儲存庫」用戶端並啟用選用的「認證查詢」功能。" }, 

			{ "essadmin_configureesscvclient_title", "配置「ESS 認證儲存庫」用戶端" }, 
			
			{ "ess_configureesscvclient_protocol_desc", "用來連接「認證儲存庫伺服器」的通訊協定。" }, 

			{ "ess_configureesscvclient_protocol_title", "「認證儲存庫」用戶端連線通訊協定" }, 
			
			{ "ess_configureesscvclient_host_desc", "「認證儲存庫伺服器」主機。" }, 

			{ "ess_configureesscvclient_host_title", "「認證儲存庫」伺服器主機" }, 
			
			{ "ess_configureesscvclient_httppath_desc", "「認證儲存庫伺服器」HTTP URI 路徑。" }, 

			{ "ess_configureesscvclient_httppath_title", "「認證儲存庫」伺服器 HTTP URI 路徑" }, 
			
			{ "ess_configureesscvclient_port_desc", "「認證儲存庫伺服器」伺服器埠。" }, 

			{ "ess_configureesscvclient_port_title", "「認證儲存庫」伺服器埠" }, 
			
			{ "ess_configureesscvclient_truststorepath_desc", "保護 HTTPS 或 SSL 通訊協定連線的「信任儲存庫」路徑。" }, 

			{ "ess_configureesscvclient_truststorepath_title", "認證儲存庫信任儲存庫檔案路徑" }, 
			
			{ "ess_configureesscvclient_truststorepassword_desc", "存取「信任儲存庫」檔案的密碼。" }, 

			{ "ess_configureesscvclient_truststorepassword_title", "認證儲存庫信任儲存庫密碼" }, 
			
			{ "ess_configureesscvclient_keystorepath_desc", "保護 HTTPS 或 SSL 通訊協定連線的「金鑰儲存庫」路徑。" }, 

			{ "ess_configureesscvclient_keystorepath_title", "認證儲存庫金鑰儲存庫檔案路徑" }, 
			
			{ "ess_configureesscvclient_keystorepassword_desc", "存取「金鑰儲存庫」檔案的密碼。" }, 

			{ "ess_configureesscvclient_keystorepassword_title", "認證儲存庫金鑰儲存庫密碼" }, 
			
	};

}
