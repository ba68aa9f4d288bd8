/*
 * Supplies the Japanese display text for the ESS administration commands and their parameters as a
 * ListResourceBundle, which ResourceBundle.getBundle can pick, by the _ja suffix, for a Japanese
 * locale. Each String constant names one key and holds that key's own spelling as its value, so
 * callers can refer to a field instead of typing the literal. CONTENTS maps the same keys to their
 * translated text. getContents hands CONTENTS to the base class, which builds its own lookup table
 * from the rows when a key is first requested. Apart from that static array there is no shared
 * state, and no call order is needed beyond the library's loading.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

public class ESSAdminCommandMessages_ja extends ListResourceBundle {

    /**
     * Holds a notice string and is not a key in CONTENTS, so getString and getObject on this
     * bundle cannot return it.
     */
    public static final String COPYRIGHT = "Licensed Materials - Property of IBM (C) Copyright IBM Corp. 2007 All Rights Reserved. @(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSAdminCommandMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.6 10/02/14 23:54:06"; //$NON-NLS-1$

    /**
     * Holds this class's fully qualified name as literal text. Nothing derives it from the class,
     * so moving or renaming the class leaves it stale unless it is edited by hand.
     */
    public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSAdminCommandMessages_ja"; //$NON-NLS-1$

    /**
     * Every key constant is a compile-time constant whose value equals its own name, e.g.
     * essadmincommand is "essadmincommand". Java inlines such constants into the classes that use
     * them, so changing a value here only takes effect in a caller after that caller is
     * recompiled.
     */
    public static final String essadmincommand = "essadmincommand";

    /**
     * This pair and the bare essadmincommand key above share the same description text, so either
     * key can serve as the heading for the command set.
     */
    public static final String ess_essadmincommand_desc = "ess_essadmincommand_desc";

    public static final String ess_essadmincommand_title = "ess_essadmincommand_title";

    /**
     * Title and description of the command that makes new LTPA keys. Its text warns that existing
     * keys are overwritten and earlier tokens become invalid, so the wording must stay in step
     * with what the command really does.
     */
    public static final String essadmin_createessltpakeys_desc = "essadmin_createessltpakeys_desc";

    public static final String essadmin_createessltpakeys_title = "essadmin_createessltpakeys_title";

    /**
     * The password key for the create command and the password key for the import command below
     * map to identical Japanese text. They are kept separate so that one can be reworded without
     * touching the other.
     */
    public static final String ess_createessltpakeys_password_desc = "ess_createessltpakeys_password_desc";

    public static final String ess_createessltpakeys_password_title = "ess_createessltpakeys_password_title";

    /**
     * Import-command pair. Its description carries the same overwrite and invalidation warning as
     * the create command.
     */
    public static final String essadmin_importessltpakeys_desc = "essadmin_importessltpakeys_desc";

    public static final String essadmin_importessltpakeys_title = "essadmin_importessltpakeys_title";

    /**
     * Pathname parameter of the import command. Its text asks for an absolute path, but the bundle
     * only supplies wording and checks nothing.
     */
    public static final String ess_importessltpakeys_pathname_desc = "ess_importessltpakeys_pathname_desc";

    public static final String ess_importessltpakeys_pathname_title = "ess_importessltpakeys_pathname_title";

    public static final String ess_importessltpakeys_password_desc = "ess_importessltpakeys_password_desc";

    public static final String ess_importessltpakeys_password_title = "ess_importessltpakeys_password_title";

    /**
     * The export command has a pathname parameter but no password parameter key in this bundle.
     * Only the keys listed here can be looked up.
     */
    public static final String essadmin_exportessltpakeys_desc = "essadmin_exportessltpakeys_desc";

    public static final String essadmin_exportessltpakeys_title = "essadmin_exportessltpakeys_title";

    public static final String ess_exportessltpakeys_pathname_desc = "ess_exportessltpakeys_pathname_desc";

    public static final String ess_exportessltpakeys_pathname_title = "ess_exportessltpakeys_pathname_title";

    /**
     * Pairs for the LTPA configuration command and its three parameters. Each parameter
     * description begins with a property name in parentheses, such as ltpa.self.version. That name
     * stays in ASCII inside the Japanese text so users can match it to configuration files.
     */
    public static final String essadmin_modifyessltpaconfiguration_desc = "essadmin_modifyessltpaconfiguration_desc";

    public static final String essadmin_modifyessltpaconfiguration_title = "essadmin_modifyessltpaconfiguration_title";

    /**
     * The version description tells users the valid values are 1 or 2. That range is only text
     * here; any check has to happen in the command itself.
     */
    public static final String ess_modifyessltpaconfiguration_version_desc = "ess_modifyessltpaconfiguration_version_desc";

    public static final String ess_modifyessltpaconfiguration_version_title = "ess_modifyessltpaconfiguration_version_title";

    /**
     * The expiration parameter is described in minutes, and its title repeats the unit, so both
     * strings must change together if the unit changes.
     */
    public static final String ess_modifyessltpaconfiguration_expiration_desc = "ess_modifyessltpaconfiguration_expiration_desc";

    public static final String ess_modifyessltpaconfiguration_expiration_title = "ess_modifyessltpaconfiguration_expiration_title";

    /**
     * The usefips parameter's description cites the ltpa.partner.usefips property, while the
     * version and expiration descriptions cite ltpa.self.* properties.
     */
    public static final String ess_modifyessltpaconfiguration_usefips_desc = "ess_modifyessltpaconfiguration_usefips_desc";

    public static final String ess_modifyessltpaconfiguration_usefips_title = "ess_modifyessltpaconfiguration_usefips_title";

    /**
     * The key names the LTPA configuration, but its Japanese text speaks of showing the current
     * ESS configuration in general.
     */
    public static final String essadmin_showessltpaconfiguration_desc = "essadmin_showessltpaconfiguration_desc";

    public static final String essadmin_showessltpaconfiguration_title = "essadmin_showessltpaconfiguration_title";

    /**
     * Configure and unconfigure pairs for the whole ESS setup.
     */
    public static final String essadmin_configureess_desc = "essadmin_configureess_desc";

    public static final String essadmin_configureess_title = "essadmin_configureess_title";

    public static final String essadmin_unconfigureess_desc = "essadmin_unconfigureess_desc";

    public static final String essadmin_unconfigureess_title = "essadmin_unconfigureess_title";

    /**
     * Descriptions of the two is-configured checks state that they return true when the
     * configuration is valid. Here that is only wording.
     */
    public static final String essadmin_isessconfigured_desc = "essadmin_isessconfigured_desc";

    public static final String essadmin_isessconfigured_title = "essadmin_isessconfigured_title";

    public static final String essadmin_isessconfiguredltpakeys_desc = "essadmin_isessconfiguredltpakeys_desc";

    public static final String essadmin_isessconfiguredltpakeys_title = "essadmin_isessconfiguredltpakeys_title";

    /**
     * Signer-key commands: create uses the default keystore, while import, export and
     * export-certificate take keystore parameters defined below.
     */
    public static final String essadmin_createesssigner_desc = "essadmin_createesssigner_desc";

    public static final String essadmin_createesssigner_title = "essadmin_createesssigner_title";

    public static final String essadmin_importesssigner_desc = "essadmin_importesssigner_desc";

    public static final String essadmin_importesssigner_title = "essadmin_importesssigner_title";

    /**
     * Import-signer parameters: pathname, keystore password, certificate alias, key alias and key
     * password, each with a desc and a title.
     */
    public static final String ess_importesssigner_pathname_desc = "ess_importesssigner_pathname_desc";

    public static final String ess_importesssigner_pathname_title = "ess_importesssigner_pathname_title";

    public static final String ess_importesssigner_password_desc = "ess_importesssigner_password_desc";

    public static final String ess_importesssigner_password_title = "ess_importesssigner_password_title";

    /**
     * The certificate alias and the key alias are separate parameters, so the certificate and the
     * private key can sit under different aliases in one keystore.
     */
    public static final String ess_importesssigner_certalias_desc = "ess_importesssigner_certalias_desc";

    public static final String ess_importesssigner_certalias_title = "ess_importesssigner_certalias_title";

    public static final String ess_importesssigner_keyalias_desc = "ess_importesssigner_keyalias_desc";

    public static final String ess_importesssigner_keyalias_title = "ess_importesssigner_keyalias_title";

    public static final String ess_importesssigner_keypassword_desc = "ess_importesssigner_keypassword_desc";

    public static final String ess_importesssigner_keypassword_title = "ess_importesssigner_keypassword_title";

    /**
     * Export-signer parameters mirror the import ones except that there is no certificate alias.
     */
    public static final String essadmin_exportesssigner_desc = "essadmin_exportesssigner_desc";

    public static final String essadmin_exportesssigner_title = "essadmin_exportesssigner_title";

    /**
     * Its description says an existing keystore at the path is updated rather than replaced. That
     * describes the command, not this bundle.
     */
    public static final String ess_exportesssigner_pathname_desc = "ess_exportesssigner_pathname_desc";

    public static final String ess_exportesssigner_pathname_title = "ess_exportesssigner_pathname_title";

    public static final String ess_exportesssigner_password_desc = "ess_exportesssigner_password_desc";

    public static final String ess_exportesssigner_password_title = "ess_exportesssigner_password_title";

    public static final String ess_exportesssigner_keyalias_desc = "ess_exportesssigner_keyalias_desc";

    public static final String ess_exportesssigner_keyalias_title = "ess_exportesssigner_keyalias_title";

    public static final String ess_exportesssigner_keypassword_desc = "ess_exportesssigner_keypassword_desc";

    public static final String ess_exportesssigner_keypassword_title = "ess_exportesssigner_keypassword_title";

    /**
     * Export-signer-certificate command. Its pathname title maps to the same Japanese text as the
     * export-signer pathname title.
     */
    public static final String essadmin_exportesssignercert_desc = "essadmin_exportesssignercert_desc";

    public static final String essadmin_exportesssignercert_title = "essadmin_exportesssignercert_title";

    public static final String ess_exportesssignercert_pathname_desc = "ess_exportesssignercert_pathname_desc";

    public static final String ess_exportesssignercert_pathname_title = "ess_exportesssignercert_pathname_title";

    public static final String ess_exportesssignercert_password_desc = "ess_exportesssignercert_password_desc";

    public static final String ess_exportesssignercert_password_title = "ess_exportesssignercert_password_title";

    /**
     * Alias under which the exported certificate is stored in the target keystore.
     */
    public static final String ess_exportesssignercert_certalias_desc = "ess_exportesssignercert_certalias_desc";

    public static final String ess_exportesssignercert_certalias_title = "ess_exportesssignercert_certalias_title";

    /**
     * Show and modify pairs for the WS federation SSO servlet settings. Modify has domain, secure
     * and maxage parameters.
     */
    public static final String essadmin_showesswsfedconfiguration_desc = "essadmin_showesswsfedconfiguration_desc";

    public static final String essadmin_showesswsfedconfiguration_title = "essadmin_showesswsfedconfiguration_title";

    public static final String essadmin_modifyesswsfedconfiguration_desc = "essadmin_modifyesswsfedconfiguration_desc";

    public static final String essadmin_modifyesswsfedconfiguration_title = "essadmin_modifyesswsfedconfiguration_title";

    public static final String ess_modifyesswsfedconfiguration_domain_desc = "ess_modifyesswsfedconfiguration_domain_desc";

    public static final String ess_modifyesswsfedconfiguration_domain_title = "ess_modifyesswsfedconfiguration_domain_title";

    /**
     * The secure flag's text says issued cookies are used only over secure connections.
     */
    public static final String ess_modifyesswsfedconfiguration_secure_desc = "ess_modifyesswsfedconfiguration_secure_desc";

    public static final String ess_modifyesswsfedconfiguration_secure_title = "ess_modifyesswsfedconfiguration_secure_title";

    /**
     * The maxage text tells users to give either the literal keyword session, kept in ASCII inside
     * the Japanese text, or a positive whole number of seconds from cookie creation. The bundle
     * itself parses neither form.
     */
    public static final String ess_modifyesswsfedconfiguration_maxage_desc = "ess_modifyesswsfedconfiguration_maxage_desc";

    public static final String ess_modifyesswsfedconfiguration_maxage_title = "ess_modifyesswsfedconfiguration_maxage_title";

    /**
     * Pairs for the Credential Vault client: an is-configured check, a show command and a
     * configure command with seven parameters.
     */
    public static final String essadmin_isessconfiguredcvclient_desc = "essadmin_isessconfiguredcvclient_desc";

    public static final String essadmin_isessconfiguredcvclient_title = "essadmin_isessconfiguredcvclient_title";

    /**
     * This description key is spelled showesscvlient, and its title key below is spelled
     * showesscvclient. The CONTENTS row uses this same spelling, so a lookup works only through
     * this exact key.
     */
    public static final String essadmin_showesscvlientconfiguration_desc = "essadmin_showesscvlientconfiguration_desc";

    public static final String essadmin_showesscvclientconfiguration_title = "essadmin_showesscvclientconfiguration_title";

    /**
     * Its description says configuring the client also enables the optional Credential Query
     * function.
     */
    public static final String essadmin_configureesscvclient_desc = "essadmin_configureesscvclient_desc";

    public static final String essadmin_configureesscvclient_title = "essadmin_configureesscvclient_title";

    /**
     * Connection parameters for the vault server: protocol, host, HTTP URI path and port.
     */
    public static final String ess_configureesscvclient_protocol_desc = "ess_configureesscvclient_protocol_desc";

    public static final String ess_configureesscvclient_protocol_title = "ess_configureesscvclient_protocol_title";

    public static final String ess_configureesscvclient_host_desc = "ess_configureesscvclient_host_desc";

    public static final String ess_configureesscvclient_host_title = "ess_configureesscvclient_host_title";

    public static final String ess_configureesscvclient_httppath_desc = "ess_configureesscvclient_httppath_desc";

    public static final String ess_configureesscvclient_httppath_title = "ess_configureesscvclient_httppath_title";

    /**
     * The port is described only as text here. Any numeric range is enforced, if at all, by the
     * command that reads the parameter.
     */
    public static final String ess_configureesscvclient_port_desc = "ess_configureesscvclient_port_desc";

    public static final String ess_configureesscvclient_port_title = "ess_configureesscvclient_port_title";

    /**
     * Truststore and keystore path-and-password pairs. The path descriptions tie both stores to
     * protecting HTTPS or SSL connections.
     */
    public static final String ess_configureesscvclient_truststorepath_desc = "ess_configureesscvclient_truststorepath_desc";

    public static final String ess_configureesscvclient_truststorepath_title = "ess_configureesscvclient_truststorepath_title";

    /**
     * Truststore password and keystore password get distinct keys and distinct titles, so prompts
     * for the two can be told apart.
     */
    public static final String ess_configureesscvclient_truststorepassword_desc = "ess_configureesscvclient_truststorepassword_desc";

    public static final String ess_configureesscvclient_truststorepassword_title = "ess_configureesscvclient_truststorepassword_title";

    public static final String ess_configureesscvclient_keystorepath_desc = "ess_configureesscvclient_keystorepath_desc";

    public static final String ess_configureesscvclient_keystorepath_title = "ess_configureesscvclient_keystorepath_title";

    public static final String ess_configureesscvclient_keystorepassword_desc = "ess_configureesscvclient_keystorepassword_desc";

    public static final String ess_configureesscvclient_keystorepassword_title = "ess_configureesscvclient_keystorepassword_title";

    /**
     * Overrides the one abstract method of ListResourceBundle. The base class calls it when it
     * first needs its lookup table, puts each {key, value} row into that table, and answers later
     * lookups from the table.
     */
    @Override
    public Object[][] getContents() {
        // Returns the same static array on every call, not a copy. Editing a row at run time would
        // change what any later-loaded instance of this bundle sees.
        return CONTENTS;
    }

    /**
     * Each row is a {key, text} pair, and every key matches one of the constants above.
     * ListResourceBundle requires a non-null key and a non-null value in each row and throws
     * NullPointerException while loading otherwise. If a key were repeated, the later row would
     * replace the earlier one in the lookup table. The array is declared after getContents, but as
     * a static final field it is filled during class initialization, before any instance method
     * can run. The $NON-NLS-n$ markers tell string-externalization checks to skip the nth literal
     * on the line.
     */
    private static final Object[][] CONTENTS = { { "essadmincommand", "Embedded Security Services 構成コマンド" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_essadmincommand_desc", "Embedded Security Services 構成コマンド" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_essadmincommand_title", "Embedded Security Services" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_createessltpakeys_desc", "ESS 認証サービスで使用する新規の LTPA 鍵を作成します。ESS 認証サービスに対して構成されていた既存の LTPA 鍵はすべて上書きされ、以前に発行された LTPA トークンは無効になります。" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_createessltpakeys_title", "新規 LTPA 鍵の作成" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_createessltpakeys_password_desc", "LTPA 鍵格納ファイルのパスワード" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_createessltpakeys_password_title", "鍵格納ファイルのパスワード" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_importessltpakeys_desc", "LTPA 鍵を既存の LTPA 鍵格納ファイルから ESS 認証サービスにインポートします。ESS 認証サービスに対して構成されていた既存の LTPA 鍵はすべて上書きされ、以前に発行された LTPA トークンは無効になります。" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_importessltpakeys_title", "LTPA 鍵のインポート" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_importessltpakeys_pathname_desc", "LTPA 鍵を含むファイルの絶対パス名。このファイルは、WebSphere によって、または exportESSLTPAKeys を使用してエクスポートされた可能性があります。" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_importessltpakeys_pathname_title", "LTPA 鍵格納ファイル" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_importessltpakeys_password_desc", "LTPA 鍵格納ファイルのパスワード" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_importessltpakeys_password_title", "鍵格納ファイルのパスワード" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_exportessltpakeys_desc", "LTPA 鍵を ESS 認証サービスから LTPA 鍵格納ファイルにエクスポートします" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_exportessltpakeys_title", "LTPA 鍵のエクスポート" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_exportessltpakeys_pathname_desc", "宛先 LTPA 鍵格納ファイルの絶対パス名" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_exportessltpakeys_pathname_title", "LTPA 鍵格納ファイル" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_modifyessltpaconfiguration_desc", "ESS 認証サービス LTPA プロパティーを変更します" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_modifyessltpaconfiguration_title", "ESS LTPA 構成の変更" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_modifyessltpaconfiguration_version_desc", "(ltpa.self.version) 発行する LTPA トークンのバージョン。有効値は 1 または 2 です。" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_modifyessltpaconfiguration_version_title", "バージョン" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_modifyessltpaconfiguration_expiration_desc", "(ltpa.self.expiration) トークンに設定される有効期限 (分単位)。" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_modifyessltpaconfiguration_expiration_title", "トークンの有効期限 (分単位)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_modifyessltpaconfiguration_usefips_desc", "(ltpa.partner.usefips) トークンの作成時に連邦情報処理標準の使用可能化フラグが有効であったかどうかを示します。" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_modifyessltpaconfiguration_usefips_title", "FIPS の使用" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_showessltpaconfiguration_desc", "現行の ESS 構成を表示します" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_showessltpaconfiguration_title", "ESS 構成の表示" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_configureess_desc", "Embedded Security Services を構成します" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_configureess_title", "ESS の構成" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_unconfigureess_desc", "Embedded Security Services を構成解除します" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_unconfigureess_title", "ESS の構成解除" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_isessconfigured_desc", "現行の ESS 構成を調べて、構成が有効な場合は true を返します" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_isessconfigured_title", "ESS 構成の確認" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_isessconfiguredltpakeys_desc", "現行の ESS LTPA 構成を調べて、構成が有効な場合は true を返します" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_isessconfiguredltpakeys_title", "ESS LTPA 構成の検査" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_createesssigner_desc", "デフォルトの鍵ストアから応答署名鍵を使用するように認証サービスを構成します" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_createesssigner_title", "デフォルトの応答署名鍵ストアの構成" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_importesssigner_desc", "指定された鍵ストアから応答署名鍵を使用するように認証サービスを構成します" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_importesssigner_title", "応答署名鍵ストアのインポート" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_importesssigner_pathname_desc", "認証サービス構成にインポートする既存の鍵ストア・ファイルのファイル・パス名" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_importesssigner_pathname_title", "インポートする鍵ストア・ファイル" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_importesssigner_password_desc", "インポートされた鍵ストア・ファイルを開くためのパスワード" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_importesssigner_password_title", "鍵ストア・ファイルのパスワード" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_importesssigner_certalias_desc", "インポートされた鍵ストア・ファイル内の署名者の鍵証明書の別名。証明書には、署名者の鍵の公開署名者証明書が含まれます。" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_importesssigner_certalias_title", "鍵ストア内の証明書の別名" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_importesssigner_keyalias_desc", "インポートされた鍵ストア・ファイル内の署名者の鍵の別名" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_importesssigner_keyalias_title", "鍵ストア内の鍵の別名" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_importesssigner_keypassword_desc", "鍵ストア・ファイル内の署名者の鍵にアクセスするためのパスワード" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_importesssigner_keypassword_title", "署名者の鍵パスワード" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_exportesssigner_desc", "構成済み応答署名者の鍵を、指定された鍵ストア・ファイルにエクスポートします" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_exportesssigner_title", "応答署名者のエクスポート" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_exportesssigner_pathname_desc", "構成済み応答署名者の鍵をエクスポートする鍵ストアのパスおよびファイル名。鍵ストアが存在する場合、更新されます。" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_exportesssigner_pathname_title", "エクスポートされた鍵を格納する鍵ストア・ファイルのパス名" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_exportesssigner_password_desc", "指定されたエクスポート鍵ストア・ファイルにアクセスするためのパスワード" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_exportesssigner_password_title", "鍵ストア・ファイルのパスワード" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_exportesssigner_keyalias_desc", "エクスポートする応答署名者の鍵の別名" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_exportesssigner_keyalias_title", "エクスポートする鍵の別名" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_exportesssigner_keypassword_desc", "エクスポートされた応答署名者の鍵へのアクセスに使用されるパスワード" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_exportesssigner_keypassword_title", "鍵パスワード" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_exportesssignercert_desc", "構成済み応答署名者の証明書を、指定された鍵ストア・ファイルにエクスポートします" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_exportesssignercert_title", "応答署名者の証明書のエクスポート" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_exportesssignercert_pathname_desc", "構成済み応答署名者の証明書をエクスポートする鍵ストアのパスおよびファイル名。鍵ストアが存在する場合、更新されます。" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_exportesssignercert_pathname_title", "エクスポートされた鍵を格納する鍵ストア・ファイルのパス名" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_exportesssignercert_password_desc", "指定されたエクスポート鍵ストア・ファイルにアクセスするためのパスワード" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_exportesssignercert_password_title", "鍵ストア・ファイルのパスワード" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_exportesssignercert_certalias_desc", "構成済み応答署名者の鍵に関連付けられた証明書を格納するときに指定する別名" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_exportesssignercert_certalias_title", "証明書の格納時に指定する別名" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_showesswsfedconfiguration_desc", "現行の WS 統合 SSO サーブレット構成設定を表示します" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_showesswsfedconfiguration_title", "WS 統合 SSO サーブレット構成の表示" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_modifyesswsfedconfiguration_desc", "構成済み WS 統合 SSO サーブレット設定を変更します" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_modifyesswsfedconfiguration_title", "WS 統合 SSO サーブレット構成の変更" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_modifyesswsfedconfiguration_domain_desc", "WS 統合 SSO サーブレットにより発行される、Cookie 内で設定するドメイン" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_modifyesswsfedconfiguration_domain_title", "Cookie ドメイン" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_modifyesswsfedconfiguration_secure_desc", "発行された Cookie をセキュア接続にのみ使用するかどうかを指定します" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_modifyesswsfedconfiguration_secure_title", "Cookie セキュア" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_modifyesswsfedconfiguration_maxage_desc", "Cookie の存続時間を指定します。ブラウザー・セッションが終了するまで Cookie を有効にするには、キーワード「session」を設定します。それ以外の場合は、正整数に設定して、Cookie の作成から有効期限が切れるまでの期間を秒数で指定します。" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_modifyesswsfedconfiguration_maxage_title", "Cookie 最大存続期間" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_isessconfiguredcvclient_desc", "現行の ESS 構成を調べて、Credential Vault クライアント構成が有効な場合は true を返します。" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_isessconfiguredcvclient_title", "ESS Credential Vault クライアント構成の確認" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_showesscvlientconfiguration_desc", "Credential Vault クライアントが構成されている場合、現在の Credential Vault クライアント構成設定を表示します。" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_showesscvclientconfiguration_title", "Credential Vault クライアント構成の表示" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_configureesscvclient_desc", "ESS 認証サービス Credential Vault クライアントを構成し、オプションの Credential Query 機能を使用可能にします。" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "essadmin_configureesscvclient_title", "ESS Credential Vault クライアントの構成" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_configureesscvclient_protocol_desc", "Credential Vault サーバーへの接続に使用するプロトコル。" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_configureesscvclient_protocol_title", "Credential Vault クライアント接続プロトコル" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_configureesscvclient_host_desc", "Credential Vault サーバー・ホスト。" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_configureesscvclient_host_title", "Credential Vault サーバー・ホスト" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_configureesscvclient_httppath_desc", "Credential Vault サーバー HTTP URI パス。" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_configureesscvclient_httppath_title", "Credential Vault サーバー HTTP URI パス" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_configureesscvclient_port_desc", "Credential Vault サーバーのサーバー・ポート。" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_configureesscvclient_port_title", "Credential Vault サーバー・ポート" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_configureesscvclient_truststorepath_desc", "HTTPS プロトコル接続または SSL プロトコル接続を保護するためのトラストストアへのパス。" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_configureesscvclient_truststorepath_title", "Credential Vault トラストストア・ファイル・パス" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_configureesscvclient_truststorepassword_desc", "トラストストア・ファイルにアクセスするためのパスワード。" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_configureesscvclient_truststorepassword_title", "Credential Vault トラストストア・パスワード" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_configureesscvclient_keystorepath_desc", "HTTPS プロトコル接続または SSL プロトコル接続を保護するための鍵ストアへのパス。" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_configureesscvclient_keystorepath_title", "Credential Vault 鍵ストア・ファイル・パス" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_configureesscvclient_keystorepassword_desc", "鍵ストア・ファイルにアクセスするためのパスワード。" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            { "ess_configureesscvclient_keystorepassword_title", "Credential Vault 鍵ストア・パスワード" } //$NON-NLS-1$ //$NON-NLS-2$
    };

}
