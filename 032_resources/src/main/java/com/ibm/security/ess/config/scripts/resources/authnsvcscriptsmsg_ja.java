/*
 * Supplies the Japanese text for a set of admin scripts: usage help for each script, plus numbered
 * status, warning and error messages. Each public String constant is a lookup key whose value
 * equals its own name. The private CONTENTS table pairs each key with its text, and getContents
 * hands that table to ListResourceBundle, which builds its key-to-text lookup from it. Callers
 * load the bundle through java.util.ResourceBundle with a Japanese locale and read entries by
 * passing these constants to getString.
 */
package com.ibm.security.ess.config.scripts.resources;

import java.util.ListResourceBundle;

/**
 * The _ja suffix makes ResourceBundle.getBundle choose this class for Japanese locales when asked
 * for the base name without the suffix. A lookup for a key absent here falls back to the parent
 * bundle, if one exists, and otherwise throws MissingResourceException.
 */
public class authnsvcscriptsmsg_ja extends ListResourceBundle {

	/**
	 * Never placed in CONTENTS, so it cannot be looked up as a message through the bundle.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of IBM "
			+ "TIVO-CAR (c) Copyright International Business Machines Corp. 2012 All Rights Reserved.";
	/**
	 * Holds this class's fully qualified name as text. It must be edited by hand if the class or
	 * package is renamed, because nothing ties the two together.
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.config.scripts.resources.authnsvcscriptsmsg_ja";

	/**
	 * Help-text keys, one per script. Each maps to a multi-line usage page: script name,
	 * underline, purpose, syntax lines, an example where given, and parameter descriptions. A
	 * caller that prints one entry shows the whole page.
	 */
	public static final String configureauthnsvc_help = "configureauthnsvc_help";
	public static final String configureessltpakeys_help = "configureessltpakeys_help";
	public static final String restartauthnsvc_help = "restartauthnsvc_help";
	/**
	 * This key string has no underscore before "help", unlike the other help keys. Lookups must
	 * use this exact spelling, or the constant, or they will miss.
	 */
	public static final String unconfigureauthnsvchelp = "unconfigureauthnsvchelp";
	public static final String setauthnsvcroleall_help = "setauthnsvcroleall_help";
	public static final String updateauthnsvc_help = "updateauthnsvc_help";
	public static final String backupauthnsvcconfig_help = "backupauthnsvcconfig_help";

	/**
	 * General script messages. In CONTENTS these get IDs 2240 to 2242, the start of the
	 * consecutive run that ends at 2261 with exceptionInfo.
	 */
	public static final String successMessage = "successMessage";
	/**
	 * Its text reports that the message class could not be loaded from the jar. That condition
	 * arises when this bundle is unavailable, so the caller may need its own fallback wording
	 * rather than this entry.
	 */
	public static final String cannotLoadMessages = "cannotLoadMessages";
	/**
	 * Its text has a {0} placeholder in java.text.MessageFormat syntax, meant for the key that
	 * failed to resolve. If it is formatted with MessageFormat, a literal apostrophe added to this
	 * text would have to be written as two.
	 */
	public static final String cannotResolveMessage = "cannotResolveMessage";

	/**
	 * Install and configure outcomes for the configure script, IDs 2243 to 2247. The first two
	 * carry an informational suffix and the other three an error suffix, matching what each text
	 * reports.
	 */
	public static final String configureauthnsvcalreadyconfigured = "configureauthnsvcalreadyconfigured";
	public static final String configureauthnsvcalreadyinstalled = "configureauthnsvcalreadyinstalled";
	public static final String configureauthnsvcnodenotfound = "configureauthnsvcnodenotfound";
	public static final String configureauthnsvcconfigFailed = "configureauthnsvcconfigFailed";
	public static final String configureauthnsvcinstallFailed = "configureauthnsvcinstallFailed";
	/**
	 * Shared by more than one script: its text names no script, unlike the entries around it, so
	 * it fits any argument-count check.
	 */
	public static final String missingParameters = "missingParameters";
	/**
	 * Maps to ID 2249, the only message for the LTPA key script. Its text reports that the
	 * underlying admin task failed.
	 */
	public static final String configureessltpakeys_failed = "configureessltpakeys_failed";

	/**
	 * Nine failure messages for the backup script, IDs 2250 to 2258, in this order: missing import
	 * zip, zip input stream open failure, unzip failure, export file already exists, export file
	 * not created, exception while creating it, zip output stream open failure, failure writing
	 * zipped data, and no configuration to export.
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
	 * Restart failures, IDs 2259 and 2260. The first reports a cell lookup exception that stopped
	 * the application from starting. The second reports that the restart itself failed.
	 */
	public static final String restartauthnsvc_getCellExcept = "restartauthnsvc_getCellExcept";
	public static final String restartauthnsvc_failed = "restartauthnsvc_failed";

	/**
	 * The last message, ID 2261. Like cannotResolveMessage, it takes one {0} argument, here the
	 * exception detail to show.
	 */
	public static final String exceptionInfo = "exceptionInfo";

	/**
	 * Each row is a two-element {key, value} pair. Every key constant above appears exactly once,
	 * giving 29 rows: 7 help pages and 22 numbered messages. When ListResourceBundle builds its
	 * lookup, a null key or value throws NullPointerException. If a key were repeated, the later
	 * row would replace the earlier one without warning. Help values begin with two newlines, so a
	 * printed page is set off by blank lines. The message IDs written inside the values are plain
	 * text; nothing checks that they stay in sequence.
	 */
	private static final Object[][] CONTENTS = {

			{ configureauthnsvc_help,
					"\n\n"
							+ "configureAuthnSvc.py\n"
							+ "---------------\n"
							+ "Authentication Service をインストール後に構成するスクリプトです。\n"
							+ "Authentication Service をインストールする場"
							+ "合、以下の前提条件アクションを実行しておく必要があります。\n"
							+ "- com.ibm.security.ess.server_config.jar を "
							+ "WebSphere プラグインにインストールする。\n"
							+ "- WebSphere OsgiCfgInit コマンドを実行する。\n\n"
							+ "フォーマット:\n"
							+ "(profile location)/bin/wsadmin.(sh|bat) -username (username) "
							+ "-password (password) "
							+ "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar "
							+ "-lang jython -f (install location)/bin/configureAuthnSvc.py "
							+ "--help\n\n"
							+ "(profile location)/bin/wsadmin.(sh|bat) -username (username) "
							+ "-password (password) "
							+ "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar "
							+ "-lang jython -f (install location)/bin/configureAuthnSvc.py "
							+ "(node name) (server name) (IBMESSAuthnSvc.ear location)\n\n"
							+ "例:\n"
							+ "wsadmin.bat -username adminid -password adminpw "
							+ "-wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar "
							+ "-lang jython -f c:/Progra~1/IBM/OSDP/bin/configureAuthnSvc.py "
							+ "Node01 server1 c:/Progra~1/IBM/OSDP/InstallableApps/IBMESSAuthnSvc.ear\n\n"
							+ "説明:\n"
							+ "\t(profile location) は WebSphere プロファイルへのパスです。\n"
							+ "\t(install location) は、セキュリティー・コンポーネントが"
							+ "インストールされている場所です。\n"
							+ "\t(node name) は WebSphere ノードの名前です。\n"
							+ "\t\t 例: TIPNode または Node01\n"
							+ "\t(server name) は WebSphere サーバーの名前です\n"
							+ "\t\t 例: server1\n"
							+ "\t(IBMESSAuthnSvc.ear location) は "
							+ "IBMESSAuthnSvc.ear ファイルへの絶対ファイル・"
							+ "パスです。 例えば、次のようになります。\n"
							+ "\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n"
							+ "\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n"
					},

			{ configureessltpakeys_help,
					"\n\n"
							+ "configureESSLTPAKeys.py\n"
							+ "-----------------------\n"
							+ "Authentication Service LTPA 鍵をインストール後に構成するスクリプトです。\n\n"
							+ "フォーマット:\n"
							+ "(profile location)/bin/wsadmin.(sh|bat) -username (username) "
							+ "-password (password) "
							+ "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar "
							+ "-lang jython -f (install location)/bin/configureESSLTPAKeys.py "
							+ "--help\n\n"
							+ "(profile location)/bin/wsadmin.(sh|bat) -username (username) "
							+ "-password (password) "
							+ "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar "
							+ "-lang jython -f (install location)/bin/configureESSLTPAKeys.py "
							+ "(keyfile pathname) (keyfile password)\n\n"
							+ "例:\n"
							+ "wsadmin.bat -username adminid "
							+ "-password adminpw -wsadmin_classpath "
							+ "c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar "
							+ "-lang jython -f c:/Progra~1/IBM/OSDP/bin/"
							+ "configureESSLTPAKeys.py c:/tmp/tmpltpakeys tmppassword"
							+ "\n\n"
							+ "説明:\n"
							+ "\t(profile location) は WebSphere プロファイルへのパスです。\n"
							+ "\t(install location) は、セキュリティー・コンポーネントが"
							+ "インストールされている場所です。\n"
							+ "\t(keyfile pathname) は、LTPA 鍵が保管される絶対ファイル・"
							+ "パスの名前です。"
							+ "\n"
							+ "\t\t操作の後で、必要に応じて、このファイルを使用して "
							+ "\t\tLTPA 鍵を他の WebSphere サーバーに伝搬できます。\n"
							+ "\t\t 例: (install location)/temp/ltpakeys.txt\n"
							+ "\t(keyfile password) は、LTPA 鍵を暗号化するための"
							+ "パスワードです。\n"
					},

			{ restartauthnsvc_help,
					"\n\n"
							+ "restartAuthnSvc.py\n"
							+ "------------------\n"
							+ "Authentication Service を構成変更後に再始動するスクリプトです。\n\n"
							+ "フォーマット:\n"
							+ "(profile location)/bin/wsadmin.(sh|bat) -username (username) "
							+ "-password (password) "
							+ "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar "
							+ "-lang jython -f (install location)/bin/restartAuthnSvc.py "
							+ "--help\n\n"
							+ "(profile location)/bin/wsadmin.(sh|bat) -username (username) "
							+ "-password (password) "
							+ "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar "
							+ "-lang jython -f (install location)/bin/restartAuthnSvc.py"
							+ "\n\n"
							+ "説明:\n"
							+ "\t(profile location) は WebSphere プロファイルへのパスです。\n"
							+ "\t(install location) は、セキュリティー・コンポーネントが"
							+ "インストールされている場所です。\n"
					},

			{ unconfigureauthnsvchelp,
					"\n\n"
							+ "unconfigureAuthnSvc.py\n"
							+ "-----------------\n"
							+ "Authentication Service authnsvc_ctges を構成解除して"
							+ "アプリケーション・サーバーからアンインストールするスクリプトです。"
							+ "\n\n"
							+ "フォーマット:\n"
							+ "(profile location)/bin/wsadmin.(sh|bat) -username (username) "
							+ "-password (password) "
							+ "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar "
							+ "-lang jython -f (install location)/bin/unconfigureAuthnSvc.py "
							+ "--help\n\n"
							+ "(profile location)/bin/wsadmin.(sh|bat) -username (username) "
							+ "-password (password) "
							+ "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar "
							+ "-lang jython -f (install location)/bin/unconfigureAuthnSvc.py"
							+ "\n\n"
							+ "説明:\n"
							+ "\t(profile location) は WebSphere プロファイルへのパスです。\n"
							+ "\t(install location) は、セキュリティー・コンポーネントが"
							+ "インストールされている場所です。\n"
					},

			{ setauthnsvcroleall_help,
					"\n\n"
							+ "setAuthnSvcRoleAll.py\n"
							+ "---------------------\n"
							+ "Authentication Service TrustClientRole を設定して、すべての"
							+ "認証済みユーザーにアクセス権限を付与するスクリプトです。"
							+ "\n\n"
							+ "フォーマット:\n"
							+ "(profile location)/bin/wsadmin.(sh|bat) -username (username) "
							+ "-password (password) "
							+ "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar "
							+ "-lang jython -f (install location)/bin/setAuthnSvcRoleAll.py "
							+ "--help\n\n"
							+ "(profile location)/bin/wsadmin.(sh|bat) -username (username) "
							+ "-password (password) "
							+ "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar "
							+ "-lang jython -f (install location)/bin/setAuthnSvcRoleAll.py"
							+ "\n\n"
							+ "説明:\n"
							+ "\t(profile location) は WebSphere プロファイルへのパスです。\n"
							+ "\t(install location) は、セキュリティー・コンポーネントが"
							+ "インストールされている場所です。\n"
					},

			{
					updateauthnsvc_help,
					"\n\n"
							+ "updateAuthnSvc.py\n"
							+ "-----------------\n"
							+ "新規バージョンのインストール後に Authentication "
							+ "Service を更新するスクリプトです。\n"
							+ "Authentication Service をインストールする場合、"
							+ "以下の前提条件アクションを実行しておく必要があります。\n"
							+ "- WebSphere プラグインにある "
							+ "com.ibm.security.ess.server_config.jar を更新する。\n"
							+ "- WebSphere OsgiCfgInit コマンドを実行する。\n\n"
							+ "フォーマット:\n"
							+ "(profile location)/bin/wsadmin.(sh|bat) -username (username)"
							+ " -password (password)"
							+ " -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar "
							+ "-lang jython -f (install location)/bin/updateAuthnSvc.py --help\n\n"
							+ "(profile location)/bin/wsadmin.(sh|bat) -username (username)"
							+ " -password (password)"
							+ " -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar "
							+ "-lang jython -f (install location)/bin/updateAuthnSvc.py "
							+ "(node name) (server name) (installed application location)\n\n"
							+ "説明:\n"
							+ "\t(profile location) は WebSphere プロファイルへのパスです。\n"
							+ "\t(install location) は、セキュリティー・コンポーネントが"
							+ "インストールされている場所です。\n"
							+ "\t(node name) は WebSphere ノードの名前です。\n"
							+ "\t\t 例: TIPNode または Node01\n"
							+ "\t(server name) は WebSphere サーバーの名前です。\n"
							+ "\t\t 例: server1\n"
							+ "\t(installed application location) は、unzip された authnsvc_ctges.ear\n"
							+ "\t\t\t\t アプリケーションの場所です。 例えば、次のようになります。\n"
							+ "\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n"
							+ "\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n"
					},

			{ backupauthnsvcconfig_help,
					"\n\n"
							+ "backupAuthnSvcConfig.py\n"
							+ "-----------------------\n"
							+ "Authentication Service 構成をエクスポート/インポート"
							+ "するスクリプトです。\nこのスクリプトは、Authentication "
							+ "Service インスタンス間で構成をマイグレーションしたり、\n"
							+ "現行インスタンスの構成をバックアップ/リストアしたりするために使用できます。"
							+ "\n\n"
							+ "backupAuthnSvcConfig.py を実行するときは必ず、エクスポート元"
							+ "またはインポート先となる\n"
							+ "WebSphere プロファイルの bin ディレクトリーから実行された wsadmin "
							+ "コマンドを使用してください。\n\n"
							+ "TIP 2.x からのマイグレーションの場合は、より新しい "
							+ "Authentication Service の初期構成を終えた後で、\n"
							+ "TIP の tipcli.(bat|sh) Export "
							+ "--includePlugins ESSServerExportPlugin コマンドからの\n"
							+ "出力を backupAuthnSvcConfig.py インポート zip ファイルとして使用できます。"
							+ "\n\n"
							+ "フォーマット:\n"
							+ "(profile location)/bin/wsadmin.(sh|bat) -username (username) "
							+ "-password (password)\n"
							+ "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar "
							+ "-lang jython -f\n"
							+ "(install location)/bin/backupAuthnSvcConfig.py --help\n\n"
							+ "(profile location)/bin/wsadmin.(sh|bat) -username (username) "
							+ "-password (password)\n"
							+ "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar "
							+ "-lang jython\n"
							+ "-f (install location)/bin/backupAuthnSvcConfig.py "
							+ "(import/export) (config zipfile location)\n\n"
							+ "例:\n"
							+ "wsadmin.bat -username adminid -password adminpw\n"
							+ "-wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar\n"
							+ "-lang jython -f c:/Progra~1/IBM/OSDP/bin/backupAuthnSvcConfig.py\n"
							+ "import c:/Progra~1/IBM/OSDP/etc/AuthnSvcConfig_20120822.zip\n\n"
							+ "説明:\n"
							+ "\t(profile location) は WebSphere プロファイルへのパスです。\n"
							+ "\t(install location) は、セキュリティー・コンポーネントが"
							+ "インストールされている場所です。\n"
							+ "\t(import/export) は、ファイルにエクスポートするのか、"
							+ "ファイルからインポートするのかを識別します。\n"
							+ "\t(config zipfile location) は、エクスポートされる "
							+ "Authentication Service 構成が現在保持されているファイル、\n"
							+ "\tまたはエクスポートされた Authentication "
							+ "Service 構成が保持されるファイルへの絶対ファイル・"
							+ "パスです。\n"
					},

			{ successMessage, "CTGES2240I コマンドは正常に完了しました。" },

			{ cannotLoadMessages,
					"CTGES2241W スクリプトはメッセージ・クラスを .jar "
							+ "ファイルからロードできませんでした。" },
			{ cannotResolveMessage,
					"CTGES2242W  スクリプトはメッセージ {0} を取得できませんでした。" },

			{ configureauthnsvcalreadyconfigured,
					"CTGES2243I configureAuthnSvc.py - Authentication "
							+ "Service は既に構成されています。" },
			{ configureauthnsvcalreadyinstalled,
					"CTGES2244I configureAuthnSvc.py - Authentication "
							+ "Service authnsvc_ctges は既にインストールされています。" },
			{ configureauthnsvcnodenotfound,
					"CTGES2245E configureAuthnSvc.py - AdminConfig.getid "
							+ "でノードを検出できなかったため、Authentication Service "
							+ "authnsvc_ctges をインストールできません。" },
			{ configureauthnsvcconfigFailed,
					"CTGES2246E configureAuthnSvc.py - Authentication Service "
							+ "configureESS が失敗しました。" },
			{ configureauthnsvcinstallFailed,
					"CTGES2247E configureAuthnSvc.py - Authentication Service "
							+ "authnsvc_ctges.ear をインストールできませんでした。" },
			{ missingParameters,
					"CTGES2248E エラー: スクリプトの起動において"
							+ "パラメーターが不足しています。" },

			{ configureessltpakeys_failed,
					"CTGES2249E configureESSLTPAKeys.py - Authentication "
							+ "Service AdminTask configureESSLTPAKeys が失敗しました。" },

			{ backupauthnsvcconfig_nozipfile,
					"CTGES2250E backupAuthnSvcConfig.py - zip ファイルが"
							+ "存在しないため、構成をインポートできません。" },
			{ backupauthnsvcconfig_zisexception,
					"CTGES2251E backupAuthnSvcConfig.py - インポート zip "
							+ "ファイルを ZipInputStream として開くことができなかったため、"
							+ "構成をインポートできません。" },
			{ backupauthnsvcconfig_unzipexception,
					"CTGES2252E backupAuthnSvcConfig.py - 入力ファイルを "
							+ "unzip しているときに例外が発生したため、Authentication "
							+ "Service 構成をインポートできませんでした。" },
			{ backupauthnsvcconfig_expfileexists,
					"CTGES2253E backupAuthnSvcConfig.py - 指定されたファイルが"
							+ "既に存在しているため、Authentication Service 構成をエクスポートできませんでした。" },
			{ backupauthnsvcconfig_expfilecreatefail,
					"CTGES2254E backupAuthnSvcConfig.py - 指定されたファイルを作成できなかったため、"
							+ "Authentication Service 構成をエクスポートできませんでした。" },
			{ backupauthnsvcconfig_expfilecreateexception,
					"CTGES2255E backupAuthnSvcConfig.py - 例外が発生したことにより、"
							+ "指定されたファイルを作成できなかったため、Authentication "
							+ "Service 構成をエクスポートできませんでした。" },
			{ backupauthnsvcconfig_zosexception,
					"CTGES2256E backupAuthnSvcConfig.py - エクスポート zip "
							+ "ファイルを ZipOutputStream として開くことができなかったため、"
							+ "構成をエクスポートできません。" },
			{ backupauthnsvcconfig_zipexception,
					"CTGES2257E backupAuthnSvcConfig.py - zip されたデータ"
							+ "をエクスポート・ファイルに保管しているときに例外が発生したため、"
							+ "Authentication Service 構成をエクスポートできませんでした。" },
			{ backupauthnsvcconfig_noauthnsvcconfig,
					"CTGES2258E backupAuthnSvcConfig.py - "
							+ "Authentication Service 構成が存在しないため失敗しました。" },

			{ restartauthnsvc_getCellExcept,
					"CTGES2259E AdminControl.getCell 例外が発生したため、"
							+ "Authentication Service authnsvc_ctges を開始できません。" },
			{ restartauthnsvc_failed,
					"CTGES2260E Authentication Service authnsvc_ctges "
							+ "アプリケーションを再始動できません。" },

			{ exceptionInfo, "CTGES2261I  スクリプトで例外が検出されました: {0}。" } };

	/**
	 * Returns the shared static table itself rather than a copy. ListResourceBundle reads it once
	 * to fill its lookup, so changing the array afterwards does not change what getString returns
	 * for an already loaded bundle.
	 */
	public Object[][] getContents() {
		return CONTENTS;
	}
}
