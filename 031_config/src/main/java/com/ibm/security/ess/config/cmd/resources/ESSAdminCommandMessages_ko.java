/*
 * Supplies the Korean-language message texts for the Embedded Security Service administrative
 * commands, as a Java ListResourceBundle keyed by plain strings. Each command has a description
 * key and a title key, and most of its parameters have the same pair, so a command-line or console
 * front end can show localized help. The public constants give callers compile-time names for
 * those keys. When a caller asks ResourceBundle for a Korean locale, it reads the key and text
 * pairs in the static CONTENTS table through getContents. No logic beyond that table lookup runs
 * here.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by appending the locale suffix _ko to the base bundle
 * name, so the class name and package must stay in step with that base name. ListResourceBundle
 * supplies the lookup machinery. This subclass only has to return its table. Keys not found here
 * are resolved through the parent bundle chain that getBundle sets up. If no bundle in the chain
 * has the key, getString throws MissingResourceException.
 */
public class ESSAdminCommandMessages_ko extends ListResourceBundle
{
  /**
   * This is a compile-time constant, so other classes that read it get the text copied into their
   * own class files at compile time. It is not among the keys in CONTENTS, so a bundle lookup
   * cannot reach it.
   */
  public static final String COPYRIGHT = "Licensed Materials - Property of IBM (C) Copyright IBM Corp. 2007 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp. @(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSAdminCommandMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.6 10/02/14 23:54:06";
  /**
   * This holds the fully qualified name of this class as a literal. Moving or renaming the class
   * leaves this value stale unless it is edited by hand.
   */
  public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSAdminCommandMessages_ko";
  /**
   * From this constant onward, each constant's value is exactly its own name and is a key in
   * CONTENTS, listed in the same order as the table rows. Callers can pass these constants to
   * getString instead of typing literals. Lookups are exact and case-sensitive, so a constant and
   * its table key must match character for character.
   */
  public static final String essadmincommand = "essadmincommand";
  public static final String ess_essadmincommand_desc = "ess_essadmincommand_desc";
  public static final String ess_essadmincommand_title = "ess_essadmincommand_title";
  public static final String essadmin_createessltpakeys_desc = "essadmin_createessltpakeys_desc";
  public static final String essadmin_createessltpakeys_title = "essadmin_createessltpakeys_title";
  /**
   * The create-keys command has a single parameter pair, for the key file password. Its texts
   * repeat those of the import-keys password pair further down, but the two are separate keys and
   * can be translated apart.
   */
  public static final String ess_createessltpakeys_password_desc = "ess_createessltpakeys_password_desc";
  public static final String ess_createessltpakeys_password_title = "ess_createessltpakeys_password_title";
  public static final String essadmin_importessltpakeys_desc = "essadmin_importessltpakeys_desc";
  public static final String essadmin_importessltpakeys_title = "essadmin_importessltpakeys_title";
  /**
   * These are the parameter keys for importing LTPA keys: a file path and the password that opens
   * that file.
   */
  public static final String ess_importessltpakeys_pathname_desc = "ess_importessltpakeys_pathname_desc";
  public static final String ess_importessltpakeys_pathname_title = "ess_importessltpakeys_pathname_title";
  public static final String ess_importessltpakeys_password_desc = "ess_importessltpakeys_password_desc";
  public static final String ess_importessltpakeys_password_title = "ess_importessltpakeys_password_title";
  public static final String essadmin_exportessltpakeys_desc = "essadmin_exportessltpakeys_desc";
  public static final String essadmin_exportessltpakeys_title = "essadmin_exportessltpakeys_title";
  /**
   * The export-keys command has only a path parameter pair, with no password pair of its own.
   */
  public static final String ess_exportessltpakeys_pathname_desc = "ess_exportessltpakeys_pathname_desc";
  public static final String ess_exportessltpakeys_pathname_title = "ess_exportessltpakeys_pathname_title";
  /**
   * The modify-configuration texts name the underlying property in parentheses, such as
   * ltpa.self.version. The Korean description lists 1 or 2 as the valid versions. That is message
   * text only, because nothing in this bundle checks values.
   */
  public static final String essadmin_modifyessltpaconfiguration_desc = "essadmin_modifyessltpaconfiguration_desc";
  public static final String essadmin_modifyessltpaconfiguration_title = "essadmin_modifyessltpaconfiguration_title";
  public static final String ess_modifyessltpaconfiguration_version_desc = "ess_modifyessltpaconfiguration_version_desc";
  public static final String ess_modifyessltpaconfiguration_version_title = "ess_modifyessltpaconfiguration_version_title";
  public static final String ess_modifyessltpaconfiguration_expiration_desc = "ess_modifyessltpaconfiguration_expiration_desc";
  public static final String ess_modifyessltpaconfiguration_expiration_title = "ess_modifyessltpaconfiguration_expiration_title";
  public static final String ess_modifyessltpaconfiguration_usefips_desc = "ess_modifyessltpaconfiguration_usefips_desc";
  public static final String ess_modifyessltpaconfiguration_usefips_title = "ess_modifyessltpaconfiguration_usefips_title";
  /**
   * The show, configure, unconfigure and check commands carry only a description and a title, with
   * no parameter keys.
   */
  public static final String essadmin_showessltpaconfiguration_desc = "essadmin_showessltpaconfiguration_desc";
  public static final String essadmin_showessltpaconfiguration_title = "essadmin_showessltpaconfiguration_title";
  public static final String essadmin_configureess_desc = "essadmin_configureess_desc";
  public static final String essadmin_configureess_title = "essadmin_configureess_title";
  public static final String essadmin_unconfigureess_desc = "essadmin_unconfigureess_desc";
  public static final String essadmin_unconfigureess_title = "essadmin_unconfigureess_title";
  /**
   * The check commands' descriptions say they return true when the configuration is valid. The
   * checking itself happens elsewhere, and only the wording lives here.
   */
  public static final String essadmin_isessconfigured_desc = "essadmin_isessconfigured_desc";
  public static final String essadmin_isessconfigured_title = "essadmin_isessconfigured_title";
  public static final String essadmin_isessconfiguredltpakeys_desc = "essadmin_isessconfiguredltpakeys_desc";
  public static final String essadmin_isessconfiguredltpakeys_title = "essadmin_isessconfiguredltpakeys_title";
  /**
   * The signer group covers creating the default response-signing keystore configuration and
   * importing one from a file. The import command takes five parameter pairs: path, store
   * password, certificate alias, key alias and key password.
   */
  public static final String essadmin_createesssigner_desc = "essadmin_createesssigner_desc";
  public static final String essadmin_createesssigner_title = "essadmin_createesssigner_title";
  public static final String essadmin_importesssigner_desc = "essadmin_importesssigner_desc";
  public static final String essadmin_importesssigner_title = "essadmin_importesssigner_title";
  public static final String ess_importesssigner_pathname_desc = "ess_importesssigner_pathname_desc";
  public static final String ess_importesssigner_pathname_title = "ess_importesssigner_pathname_title";
  public static final String ess_importesssigner_password_desc = "ess_importesssigner_password_desc";
  public static final String ess_importesssigner_password_title = "ess_importesssigner_password_title";
  public static final String ess_importesssigner_certalias_desc = "ess_importesssigner_certalias_desc";
  public static final String ess_importesssigner_certalias_title = "ess_importesssigner_certalias_title";
  public static final String ess_importesssigner_keyalias_desc = "ess_importesssigner_keyalias_desc";
  public static final String ess_importesssigner_keyalias_title = "ess_importesssigner_keyalias_title";
  public static final String ess_importesssigner_keypassword_desc = "ess_importesssigner_keypassword_desc";
  public static final String ess_importesssigner_keypassword_title = "ess_importesssigner_keypassword_title";
  /**
   * Exporting the signer key takes path, store password, key alias and key password. Its path
   * description says an existing keystore at that path is updated rather than replaced.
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
   * Exporting the signer certificate takes path, store password and certificate alias, with no key
   * password. Its path title text is the same as the key export's path title.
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
   * The WS-Federation group holds a show command and a modify command. The modify command's
   * parameters set the cookie domain, the secure flag and the maximum age.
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
   * In the maximum-age description, the quoted keyword is written with escaped double quotes
   * inside the Java literal. That text also begins with a leading space, which a caller will print
   * as part of the message.
   */
  public static final String ess_modifyesswsfedconfiguration_maxage_desc = "ess_modifyesswsfedconfiguration_maxage_desc";
  public static final String ess_modifyesswsfedconfiguration_maxage_title = "ess_modifyesswsfedconfiguration_maxage_title";
  /**
   * The Credential Vault client group pairs a check command and a show command with a configure
   * command, which carries eight parameter pairs.
   */
  public static final String essadmin_isessconfiguredcvclient_desc = "essadmin_isessconfiguredcvclient_desc";
  public static final String essadmin_isessconfiguredcvclient_title = "essadmin_isessconfiguredcvclient_title";
  /**
   * The description key and the title key for the show command are spelled differently from each
   * other. Each constant matches its own table key, so callers must use each constant exactly as
   * declared rather than deriving one name from the other.
   */
  public static final String essadmin_showesscvlientconfiguration_desc = "essadmin_showesscvlientconfiguration_desc";
  public static final String essadmin_showesscvclientconfiguration_title = "essadmin_showesscvclientconfiguration_title";
  public static final String essadmin_configureesscvclient_desc = "essadmin_configureesscvclient_desc";
  public static final String essadmin_configureesscvclient_title = "essadmin_configureesscvclient_title";
  /**
   * These are the Credential Vault connection parameters: protocol, host, HTTP path and port. The
   * remaining pairs cover the truststore and keystore paths and passwords used for HTTPS or SSL
   * connections.
   */
  public static final String ess_configureesscvclient_protocol_desc = "ess_configureesscvclient_protocol_desc";
  public static final String ess_configureesscvclient_protocol_title = "ess_configureesscvclient_protocol_title";
  public static final String ess_configureesscvclient_host_desc = "ess_configureesscvclient_host_desc";
  public static final String ess_configureesscvclient_host_title = "ess_configureesscvclient_host_title";
  public static final String ess_configureesscvclient_httppath_desc = "ess_configureesscvclient_httppath_desc";
  public static final String ess_configureesscvclient_httppath_title = "ess_configureesscvclient_httppath_title";
  public static final String ess_configureesscvclient_port_desc = "ess_configureesscvclient_port_desc";
  public static final String ess_configureesscvclient_port_title = "ess_configureesscvclient_port_title";
  public static final String ess_configureesscvclient_truststorepath_desc = "ess_configureesscvclient_truststorepath_desc";
  public static final String ess_configureesscvclient_truststorepath_title = "ess_configureesscvclient_truststorepath_title";
  public static final String ess_configureesscvclient_truststorepassword_desc = "ess_configureesscvclient_truststorepassword_desc";
  public static final String ess_configureesscvclient_truststorepassword_title = "ess_configureesscvclient_truststorepassword_title";
  public static final String ess_configureesscvclient_keystorepath_desc = "ess_configureesscvclient_keystorepath_desc";
  public static final String ess_configureesscvclient_keystorepath_title = "ess_configureesscvclient_keystorepath_title";
  public static final String ess_configureesscvclient_keystorepassword_desc = "ess_configureesscvclient_keystorepassword_desc";
  public static final String ess_configureesscvclient_keystorepassword_title = "ess_configureesscvclient_keystorepassword_title";

  /**
   * ListResourceBundle calls this to fill its lookup table, on the first key lookup rather than at
   * construction. Per the ListResourceBundle contract, a row whose key or value is null makes that
   * load throw NullPointerException.
   */
  @Override
  public Object[][] getContents() {
    // This returns the shared static array itself, not a copy. Anything that writes into the
    // returned rows changes the table for every instance of this bundle.
    return CONTENTS;
  }
  
  /**
   * The table is declared after getContents, but static initializers run when the class is
   * initialized, before any instance method can be called. getContents therefore never sees it as
   * null. Each row is a two-element array: the key string first, then its Korean message text.
   * Adding a message means adding a row here, along with a matching constant above if callers
   * should refer to it by name.
   */
  private static final Object[][] CONTENTS = {
		{"essadmincommand", "Embedded Security Service 구성 명령"},
	    {"ess_essadmincommand_desc", "Embedded Security Service 구성 명령"},
	    {"ess_essadmincommand_title", "Embedded Security Service"},
	    {"essadmin_createessltpakeys_desc", "ESS 인증 서비스에서 사용할 새 LTPA 키를 생성합니다. ESS 인증 서비스에 구성된 모든 기존 LTPA 키는 겹쳐쓰여지며, 이전에 발행된 LTPA 토큰은 더 이상 유효하지 않습니다."},
	    {"essadmin_createessltpakeys_title", "새 LTPA 키 작성"},
	    {"ess_createessltpakeys_password_desc", "LTPA 키 파일 비밀번호"},
	    {"ess_createessltpakeys_password_title", "키 파일 비밀번호"},
	    {"essadmin_importessltpakeys_desc", "LTPA 키를 기존 LTPA 키 파일에서 ESS 인증 서비스로 반입합니다. ESS 인증 서비스에 구성된 모든 기존 LTPA 키는 겹쳐쓰여지며, 이전에 발행된 LTPA 토큰은 더 이상 유효하지 않습니다."},
	    {"essadmin_importessltpakeys_title", "LTPA 키 반입"},
	    {"ess_importessltpakeys_pathname_desc", "LTPA 키를 포함하는 파일의 전체 경로 이름. 이 파일은 WebSphere에 의해서 반출되었거나, exportESSLTPAKeys를 사용하여 반출됩니다."},
	    {"ess_importessltpakeys_pathname_title", "LTPA 키 파일"},
	    {"ess_importessltpakeys_password_desc", "LTPA 키 파일 비밀번호"},
	    {"ess_importessltpakeys_password_title", "키 파일 비밀번호"},
	    {"essadmin_exportessltpakeys_desc", "LTPA 키를 ESS 인증 서비스에서 LTPA 키 파일로 반출합니다."},
	    {"essadmin_exportessltpakeys_title", "LTPA 키 반출"},
	    {"ess_exportessltpakeys_pathname_desc", "대상 LTPA 키 파일의 전체 경로 이름"},
	    {"ess_exportessltpakeys_pathname_title", "LTPA 키 파일"},
	    {"essadmin_modifyessltpaconfiguration_desc", "ESS 인증 서비스 LTPA 특성을 수정합니다."},
	    {"essadmin_modifyessltpaconfiguration_title", "ESS LTPA 구성 수정"},
	    {"ess_modifyessltpaconfiguration_version_desc", "(ltpa.self.version) 발행할 LTPA 토큰의 버전. 유효값은 1 또는 2입니다."},
	    {"ess_modifyessltpaconfiguration_version_title", "버전"},
	    {"ess_modifyessltpaconfiguration_expiration_desc", "(ltpa.self.expiration) 토큰에 설정될 만기 시간(분)입니다."},
	    {"ess_modifyessltpaconfiguration_expiration_title", "토큰 만기 시간(분)"},
	    {"ess_modifyessltpaconfiguration_usefips_desc", "(ltpa.partner.usefips) 토큰이 작성되었을 때 Federal Information Processing Standard 사용 가능 플래그가 지정되었는지 여부를 표시합니다."},
	    {"ess_modifyessltpaconfiguration_usefips_title", "FIPS 사용"},
	    {"essadmin_showessltpaconfiguration_desc", "현재 ESS 구성을 표시합니다."},
	    {"essadmin_showessltpaconfiguration_title", "ESS 구성 표시"},
	    {"essadmin_configureess_desc", "Embedded Security Service를 구성합니다."},
	    {"essadmin_configureess_title", "ESS 구성"},
	    {"essadmin_unconfigureess_desc", "Embedded Security Service 구성을 해제합니다."},
	    {"essadmin_unconfigureess_title", "ESS 구성 해제"},
	    {"essadmin_isessconfigured_desc", "현재 ESS 구성을 검사하고, 구성이 올바른 경우 참을 리턴합니다."},
	    {"essadmin_isessconfigured_title", "ESS 구성 확인"},
	    {"essadmin_isessconfiguredltpakeys_desc", "현재 ESS LTPA 구성을 검사하고, 구성이 올바른 경우 참을 리턴합니다."},
	    {"essadmin_isessconfiguredltpakeys_title", "ESS LTPA 구성 확인"},
	    {"essadmin_createesssigner_desc", "인증 서비스에서 기본 키 저장소의 응답 서명 키를 사용하도록 구성합니다."},
	    {"essadmin_createesssigner_title", "기본 응답 서명 키 저장소 구성"},
	    {"essadmin_importesssigner_desc", "인증 서비스에서 지정된 키 저장소의 응답 서명 키를 사용하도록 구성합니다."},
	    {"essadmin_importesssigner_title", "응답 서명 키 저장소 반입"},
	    {"ess_importesssigner_pathname_desc", "인증 서비스 구성으로 반입할 기존 키 저장소 파일의 파일 경로 이름입니다."},
	    {"ess_importesssigner_pathname_title", "반입할 키 저장소 파일"},
	    {"ess_importesssigner_password_desc", "반입된 키 저장소 파일을 열기 위한 비밀번호입니다."},
	    {"ess_importesssigner_password_title", "키 저장소 파일 비밀번호"},
	    {"ess_importesssigner_certalias_desc", "반입된 키 저장소 파일의 서명자 키 인증 별명입니다. 인증에는 서명자 키에 대한 공용 서명자 인증이 포함됩니다."},
	    {"ess_importesssigner_certalias_title", "키 저장소의 인증 별명"},
	    {"ess_importesssigner_keyalias_desc", "반입된 키 저장소 파일의 서명자 키 별명입니다."},
	    {"ess_importesssigner_keyalias_title", "키 저장소의 키 별명"},
	    {"ess_importesssigner_keypassword_desc", "키 저장소 파일의 서명자 키에 액세스하기 위한 비밀번호입니다."},
	    {"ess_importesssigner_keypassword_title", "서명자 키 비밀번호"},
	    {"essadmin_exportesssigner_desc", "구성된 응답 서명 키를 지정된 키 저장소 파일로 반출합니다."},
	    {"essadmin_exportesssigner_title", "응답 서명자 반출"},
	    {"ess_exportesssigner_pathname_desc", "구성된 응답 서명 키가 반출될 키 저장소의 경로 및 파일 이름입니다. 키 저장소가 이미 있는 경우에는 갱신됩니다."},
	    {"ess_exportesssigner_pathname_title", "반출된 키를 저장할 키 저장소 파일의 경로 이름"},
	    {"ess_exportesssigner_password_desc", "지정된 반출 키 저장소 파일에 액세스하는 데 사용되는 비밀번호입니다."},
	    {"ess_exportesssigner_password_title", "키 저장소 파일 비밀번호"},
	    {"ess_exportesssigner_keyalias_desc", "반출할 응답 서명 키 별명입니다."},
	    {"ess_exportesssigner_keyalias_title", "반출할 키 별명"},
	    {"ess_exportesssigner_keypassword_desc", "반출된 응답 서명 키에 액세스하는 데 사용되는 비밀번호입니다."},
	    {"ess_exportesssigner_keypassword_title", "키 비밀번호"},
	    {"essadmin_exportesssignercert_desc", "구성된 응답 서명자 인증을 지정된 키 저장소 파일로 반출합니다."},
	    {"essadmin_exportesssignercert_title", "응답 서명자 인증 반출"},
	    {"ess_exportesssignercert_pathname_desc", "구성된 응답 서명자 인증이 반출될 키 저장소의 경로 및 파일 이름입니다. 키 저장소가 이미 있는 경우에는 갱신됩니다."},
	    {"ess_exportesssignercert_pathname_title", "반출된 키를 저장할 키 저장소 파일의 경로 이름"},
	    {"ess_exportesssignercert_password_desc", "지정된 반출 키 저장소 파일에 액세스하는 데 사용되는 비밀번호입니다."},
	    {"ess_exportesssignercert_password_title", "키 저장소 파일 비밀번호"},
	    {"ess_exportesssignercert_certalias_desc", "구성된 응답 서명 키와 연관된 인증을 저장할 시기를 지정하는 별명입니다."},
	    {"ess_exportesssignercert_certalias_title", "인증 저장 시기를 지정하는 별명"},
	    {"essadmin_showesswsfedconfiguration_desc", "현재 WS-Federation SSO Servlet 구성 설정값을 표시합니다."},
	    {"essadmin_showesswsfedconfiguration_title", "WS-Federation SSO Servlet 구성 표시"},
	    {"essadmin_modifyesswsfedconfiguration_desc", "구성된 WS-Federation SSO Servlet 설정값을 수정합니다."},
	    {"essadmin_modifyesswsfedconfiguration_title", "WS-Federation SSO Servlet 구성 수정"},
	    {"ess_modifyesswsfedconfiguration_domain_desc", "WS-Federation SSO Servlet에 의해 발행된 쿠키에 설정될 도메인입니다."},
	    {"ess_modifyesswsfedconfiguration_domain_title", "쿠키 도메인"},
	    {"ess_modifyesswsfedconfiguration_secure_desc", "발행된 쿠키를 보안 연결에서만 사용할 것인지 여부를 지정합니다."},
	    {"ess_modifyesswsfedconfiguration_secure_title", "쿠키 보안"},
	    {"ess_modifyesswsfedconfiguration_maxage_desc", " 쿠키 사용 기간을 지정합니다. 브라우저 세션이 종료될 때까지 쿠키가 사용 가능해야 하는 경우 \"세션\" 키워드를 설정하십시오. 그렇지 않은 경우 작성 후 쿠키가 만료될 때까지의 기간(초)을 지정하는 양의 정수를 설정하십시오."},
	    {"ess_modifyesswsfedconfiguration_maxage_title", "최대 쿠키 사용 기간"},
	    {"essadmin_isessconfiguredcvclient_desc", "현재 ESS 구성을 검사하고 Credential Vault 클라이언트 구성이 올바른 경우 참을 리턴합니다."},
	    {"essadmin_isessconfiguredcvclient_title", "ESS Credential Vault 클라이언트 구성 확인하십시오."},
	    {"essadmin_showesscvlientconfiguration_desc", "Credential Vault 클라이언트가 구성된 경우 현재 Credential Vault 클라이언트 구성 세트가 표시됩니다."},
	    {"essadmin_showesscvclientconfiguration_title", "Credential Vault 클라이언트 구성을 표시하십시오."},
	    {"essadmin_configureesscvclient_desc", "ESS 인증 서비스 Credential Vault 클라이언트를 구성하고 선택적 Credential Query 기능을 사용합니다."},
	    {"essadmin_configureesscvclient_title", "ESS Credential Vault 클라이언트 구성"},
	    {"ess_configureesscvclient_protocol_desc", "Credential Vault 서버 연결에 사용하는 프로토콜"},
	    {"ess_configureesscvclient_protocol_title", "Credential Vault 클라이언트 연결 프로토콜"},
	    {"ess_configureesscvclient_host_desc", "Credential Vault 서버 호스트입니다."},
	    {"ess_configureesscvclient_host_title", "Credential Vault 서버 호스트"},
	    {"ess_configureesscvclient_httppath_desc", "Credential Vault 서버 HTTP URI 경로입니다."},
	    {"ess_configureesscvclient_httppath_title", "Credential Vault 서버 HTTP URI 경로"},
	    {"ess_configureesscvclient_port_desc", "Credential Vault 서버 포트입니다."},
	    {"ess_configureesscvclient_port_title", "Credential Vault 서버 포트"},
	    {"ess_configureesscvclient_truststorepath_desc", "HTTPS 또는 SSL 프로토콜 연결을 확립하는 신뢰 저장소 경로입니다."},
	    {"ess_configureesscvclient_truststorepath_title", "Credential Vault 신뢰 저장소 파일 경로"},
	    {"ess_configureesscvclient_truststorepassword_desc", "신뢰 저장소 파일에 액세스하기 위한 비밀번호입니다."},
	    {"ess_configureesscvclient_truststorepassword_title", "Credential Vault 신뢰 저장소 비밀번호"},
	    {"ess_configureesscvclient_keystorepath_desc", "HTTPS 또는 SSL 프로토콜 연결을 확립하는 키 저장소 경로입니다."},
	    {"ess_configureesscvclient_keystorepath_title", "Credential Vault 키 저장소 파일 경로"},
	    {"ess_configureesscvclient_keystorepassword_desc", "키 저장소 파일에 액세스하기 위한 비밀번호입니다."},
	    {"ess_configureesscvclient_keystorepassword_title", "Credential Vault 키 저장소 비밀번호"}
  };
}
