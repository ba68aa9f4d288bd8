/*
 * Supplies the Russian display text for the ESS administrative commands and their parameters
 * through the standard Java ResourceBundle lookup. Each public String constant is a key whose
 * value is the same text as its field name. The private CONTENTS table pairs each key with its
 * Russian text, and getContents hands that table to ListResourceBundle, which builds its lookup
 * map from it the first time a key is requested. Callers pass one of these constants to getString
 * or getObject instead of a literal, so each key is spelled in one place. Every key constant here
 * has exactly one row in CONTENTS.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a Russian locale because of the _ru suffix on the
 * base name. A key not found in CONTENTS is looked up next in the parent bundle chain, and
 * getString throws MissingResourceException if no bundle in the chain has it.
 */
public class ESSAdminCommandMessages_ru extends ListResourceBundle
{
	/**
	 * Has no row in CONTENTS, so no bundle lookup can return it; it can only be read as a static
	 * field. Being a compile-time constant String, its value is copied into any class that refers
	 * to it, so a change here reaches those classes only when they are recompiled.
	 */
	public static final String COPYRIGHT = "Лицензионные материалы - Собственность Sample Vendor (C) Copyright Sample Vendor Inc. 2007 Все права защищены. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc. @(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSAdminCommandMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.6 10/02/14 23:54:06";
	public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSAdminCommandMessages_ru";	

	/**
	 * Each key constant holds its own field name as its value, so a key named in a
	 * MissingResourceException or a bundle dump leads straight back to its constant. These are
	 * compile-time constants that callers compile into their own code, so changing a key string
	 * here without rebuilding them breaks their lookups. This key and ess_essadmincommand_desc map
	 * to identical Russian text in CONTENTS, so either gives the same description of the command
	 * group.
	 */
	public static final String essadmincommand = "essadmincommand";	
	public static final String ess_essadmincommand_desc = "ess_essadmincommand_desc";	
	/**
	 * The short label for the whole command group. Its Russian text is shorter than the
	 * description's and leaves out the word for configuration commands.
	 */
	public static final String ess_essadmincommand_title = "ess_essadmincommand_title";	
	/**
	 * From here on keys come in pairs: a _desc key for the longer help text and a _title key for
	 * the short label. Command-level keys start with essadmin_ followed by the command name.
	 * Parameter-level keys start with ess_ followed by the command name and then the parameter
	 * name, as with the password pair below.
	 */
	public static final String essadmin_createessltpakeys_desc = "essadmin_createessltpakeys_desc";	
	public static final String essadmin_createessltpakeys_title = "essadmin_createessltpakeys_title";	
	/**
	 * The create and import LTPA key commands each have their own password pair, and both pairs
	 * currently carry the same Russian text. Because the keys are distinct, changing the text of
	 * one leaves the other unchanged.
	 */
	public static final String ess_createessltpakeys_password_desc = "ess_createessltpakeys_password_desc";	
	public static final String ess_createessltpakeys_password_title = "ess_createessltpakeys_password_title";	
	/**
	 * The description warns in Russian that importing overwrites any LTPA keys already configured
	 * for the ESS authentication service and that previously issued LTPA tokens stop being valid.
	 * The create command's description above carries the same warning.
	 */
	public static final String essadmin_importessltpakeys_desc = "essadmin_importessltpakeys_desc";	
	public static final String essadmin_importessltpakeys_title = "essadmin_importessltpakeys_title";	
	/**
	 * The description of this path parameter names exportESSLTPAKeys as one way to produce the
	 * file. If that command name changes, this text has to change with it.
	 */
	public static final String ess_importessltpakeys_pathname_desc = "ess_importessltpakeys_pathname_desc";	
	public static final String ess_importessltpakeys_pathname_title = "ess_importessltpakeys_pathname_title";	
	public static final String ess_importessltpakeys_password_desc = "ess_importessltpakeys_password_desc";	
	public static final String ess_importessltpakeys_password_title = "ess_importessltpakeys_password_title";	
	/**
	 * The export command has only a pathname parameter pair in this bundle and no password pair,
	 * unlike create and import.
	 */
	public static final String essadmin_exportessltpakeys_desc = "essadmin_exportessltpakeys_desc";	
	public static final String essadmin_exportessltpakeys_title = "essadmin_exportessltpakeys_title";	
	public static final String ess_exportessltpakeys_pathname_desc = "ess_exportessltpakeys_pathname_desc";	
	public static final String ess_exportessltpakeys_pathname_title = "ess_exportessltpakeys_pathname_title";	
	/**
	 * The modify command has three parameter pairs, for version, expiration and usefips. Each of
	 * their descriptions begins with the name of the configuration property it sets, written in
	 * parentheses.
	 */
	public static final String essadmin_modifyessltpaconfiguration_desc = "essadmin_modifyessltpaconfiguration_desc";	
	public static final String essadmin_modifyessltpaconfiguration_title = "essadmin_modifyessltpaconfiguration_title";	
	/**
	 * The Russian text gives 1 and 2 as the only accepted values. It only describes that rule;
	 * nothing in this bundle checks the value a user enters.
	 */
	public static final String ess_modifyessltpaconfiguration_version_desc = "ess_modifyessltpaconfiguration_version_desc";	
	public static final String ess_modifyessltpaconfiguration_version_title = "ess_modifyessltpaconfiguration_version_title";	
	/**
	 * The text states that the expiration is given in minutes, so a value of 120 would mean a
	 * token that stays valid for two hours. The title repeats the unit so the short label shows it
	 * too.
	 */
	public static final String ess_modifyessltpaconfiguration_expiration_desc = "ess_modifyessltpaconfiguration_expiration_desc";	
	public static final String ess_modifyessltpaconfiguration_expiration_title = "ess_modifyessltpaconfiguration_expiration_title";	
	/**
	 * The description asks whether the FIPS support flag was switched on when the token was
	 * created. It gives the full standard name, Federal Information Processing Standards, so the
	 * title can use the short form.
	 */
	public static final String ess_modifyessltpaconfiguration_usefips_desc = "ess_modifyessltpaconfiguration_usefips_desc";	
	public static final String ess_modifyessltpaconfiguration_usefips_title = "ess_modifyessltpaconfiguration_usefips_title";	
	public static final String essadmin_showessltpaconfiguration_desc = "essadmin_showessltpaconfiguration_desc";	
	public static final String essadmin_showessltpaconfiguration_title = "essadmin_showessltpaconfiguration_title";	
	/**
	 * The configure and unconfigure commands have description and title keys only, with no
	 * parameter pairs.
	 */
	public static final String essadmin_configureess_desc = "essadmin_configureess_desc";	
	public static final String essadmin_configureess_title = "essadmin_configureess_title";	
	public static final String essadmin_unconfigureess_desc = "essadmin_unconfigureess_desc";	
	public static final String essadmin_unconfigureess_title = "essadmin_unconfigureess_title";	
	/**
	 * Both check commands, this one and the LTPA check below, tell the user in their descriptions
	 * that the command returns true when the configuration is valid. If the checks report their
	 * result in another way, these texts need to be updated as well.
	 */
	public static final String essadmin_isessconfigured_desc = "essadmin_isessconfigured_desc";	
	public static final String essadmin_isessconfigured_title = "essadmin_isessconfigured_title";	
	public static final String essadmin_isessconfiguredltpakeys_desc = "essadmin_isessconfiguredltpakeys_desc";	
	public static final String essadmin_isessconfiguredltpakeys_title = "essadmin_isessconfiguredltpakeys_title";	
	/**
	 * The create signer command has no parameter keys. Its text says the authentication service
	 * will take the response signing keys from the default keystore.
	 */
	public static final String essadmin_createesssigner_desc = "essadmin_createesssigner_desc";	
	public static final String essadmin_createesssigner_title = "essadmin_createesssigner_title";	
	/**
	 * The import signer command has five parameter pairs: pathname, password, certalias, keyalias
	 * and keypassword. One password opens the keystore file, and the other, keypassword, unlocks
	 * the signer key inside it.
	 */
	public static final String essadmin_importesssigner_desc = "essadmin_importesssigner_desc";	
	public static final String essadmin_importesssigner_title = "essadmin_importesssigner_title";	
	public static final String ess_importesssigner_pathname_desc = "ess_importesssigner_pathname_desc";	
	public static final String ess_importesssigner_pathname_title = "ess_importesssigner_pathname_title";	
	public static final String ess_importesssigner_password_desc = "ess_importesssigner_password_desc";	
	public static final String ess_importesssigner_password_title = "ess_importesssigner_password_title";	
	/**
	 * The certificate alias description says the entry holds the signer's public certificate for
	 * the signer key. This sets it apart from the key alias that follows.
	 */
	public static final String ess_importesssigner_certalias_desc = "ess_importesssigner_certalias_desc";	
	public static final String ess_importesssigner_certalias_title = "ess_importesssigner_certalias_title";	
	public static final String ess_importesssigner_keyalias_desc = "ess_importesssigner_keyalias_desc";	
	public static final String ess_importesssigner_keyalias_title = "ess_importesssigner_keyalias_title";	
	public static final String ess_importesssigner_keypassword_desc = "ess_importesssigner_keypassword_desc";	
	public static final String ess_importesssigner_keypassword_title = "ess_importesssigner_keypassword_title";	
	/**
	 * The export signer command has four parameter pairs and, unlike import, no certalias pair.
	 * Its pathname description tells the user that an existing keystore at that path is updated
	 * rather than replaced.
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
	 * The certificate export command has pathname, password and certalias pairs. Its pathname
	 * title has the same Russian text as the export signer pathname title, so the two labels look
	 * the same to the user.
	 */
	public static final String essadmin_exportesssignercert_desc = "essadmin_exportesssignercert_desc";	
	public static final String essadmin_exportesssignercert_title = "essadmin_exportesssignercert_title";	
	public static final String ess_exportesssignercert_pathname_desc = "ess_exportesssignercert_pathname_desc";	
	public static final String ess_exportesssignercert_pathname_title = "ess_exportesssignercert_pathname_title";	
	public static final String ess_exportesssignercert_password_desc = "ess_exportesssignercert_password_desc";	
	public static final String ess_exportesssignercert_password_title = "ess_exportesssignercert_password_title";	
	/**
	 * Here the alias is the name under which the exported certificate is stored in the target
	 * keystore, not an alias read from the source, as it is for import.
	 */
	public static final String ess_exportesssignercert_certalias_desc = "ess_exportesssignercert_certalias_desc";	
	public static final String ess_exportesssignercert_certalias_title = "ess_exportesssignercert_certalias_title";	
	/**
	 * The WS-Federation SSO servlet has a show command with no parameters and a modify command
	 * with three parameter pairs: cookie domain, secure flag and maximum age.
	 */
	public static final String essadmin_showesswsfedconfiguration_desc = "essadmin_showesswsfedconfiguration_desc";	
	public static final String essadmin_showesswsfedconfiguration_title = "essadmin_showesswsfedconfiguration_title";	
	public static final String essadmin_modifyesswsfedconfiguration_desc = "essadmin_modifyesswsfedconfiguration_desc";	
	public static final String essadmin_modifyesswsfedconfiguration_title = "essadmin_modifyesswsfedconfiguration_title";	
	public static final String ess_modifyesswsfedconfiguration_domain_desc = "ess_modifyesswsfedconfiguration_domain_desc";	
	public static final String ess_modifyesswsfedconfiguration_domain_title = "ess_modifyesswsfedconfiguration_domain_title";	
	/**
	 * The description says the secure setting decides whether the generated cookies are used only
	 * over secure connections.
	 */
	public static final String ess_modifyesswsfedconfiguration_secure_desc = "ess_modifyesswsfedconfiguration_secure_desc";	
	public static final String ess_modifyesswsfedconfiguration_secure_title = "ess_modifyesswsfedconfiguration_secure_title";	
	/**
	 * The Russian value starts with a space. In the Java source the keyword session is written
	 * inside escaped double quotes, so the user sees the quotes. The text tells the user to give
	 * either that keyword, for a cookie that lasts until the browser session ends, or a positive
	 * whole number of seconds counted from when the cookie is created, so 3600 would keep the
	 * cookie for one hour.
	 */
	public static final String ess_modifyesswsfedconfiguration_maxage_desc = "ess_modifyesswsfedconfiguration_maxage_desc";	
	public static final String ess_modifyesswsfedconfiguration_maxage_title = "ess_modifyesswsfedconfiguration_maxage_title";	
	/**
	 * The check, show and configure commands for the credential vault client follow, and only the
	 * configure command has parameter keys. As with the other check commands, the description
	 * promises a true result when the client configuration is valid.
	 */
	public static final String essadmin_isessconfiguredcvclient_desc = "essadmin_isessconfiguredcvclient_desc";	
	public static final String essadmin_isessconfiguredcvclient_title = "essadmin_isessconfiguredcvclient_title";	
	public static final String essadmin_showesscvlientconfiguration_desc = "essadmin_showesscvlientconfiguration_desc";	
	public static final String essadmin_showesscvclientconfiguration_title = "essadmin_showesscvclientconfiguration_title";	
	/**
	 * The configure command's description says it can also switch on credential requests. It has
	 * eight parameter pairs: protocol, host, HTTP path, port, truststore path and password, and
	 * keystore path and password.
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
	 * The truststore and keystore path descriptions both say the stores protect HTTPS or SSL
	 * connections. The truststore holds the trusted certificates and the keystore holds the
	 * client's keys, and each has its own password pair.
	 */
	public static final String ess_configureesscvclient_truststorepath_desc = "ess_configureesscvclient_truststorepath_desc";	
	public static final String ess_configureesscvclient_truststorepath_title = "ess_configureesscvclient_truststorepath_title";	
	public static final String ess_configureesscvclient_truststorepassword_desc = "ess_configureesscvclient_truststorepassword_desc";	
	public static final String ess_configureesscvclient_truststorepassword_title = "ess_configureesscvclient_truststorepassword_title";	
	public static final String ess_configureesscvclient_keystorepath_desc = "ess_configureesscvclient_keystorepath_desc";	
	public static final String ess_configureesscvclient_keystorepath_title = "ess_configureesscvclient_keystorepath_title";	
	public static final String ess_configureesscvclient_keystorepassword_desc = "ess_configureesscvclient_keystorepassword_desc";	
	/**
	 * This is the last key, and its row is the last one in CONTENTS. To add a key, add a constant
	 * here and a matching row in CONTENTS: a constant without a row is not found by any lookup in
	 * this bundle, and a row with a null key or value makes ListResourceBundle throw
	 * NullPointerException when it builds its map.
	 */
	public static final String ess_configureesscvclient_keystorepassword_title = "ess_configureesscvclient_keystorepassword_title";	

	/**
	 * Get the table of properties.
	 */
	public Object[][] getContents ()
	{
		// Returns the single static table itself, not a copy, so every instance of this bundle
		// shares the same array. CONTENTS is declared below this method, but as a static final
		// field it is filled in during class initialization, before any instance can call this
		// method. ListResourceBundle reads the array when a key is first requested and then
		// answers from its own map. If two rows had the same key, the later row's text would be
		// the one returned.
		return CONTENTS;
	}
	
		
	/**
	 * The translation table for resource key - value pairs.
	 */
	
	  private static final Object[][] CONTENTS = 
	  {  
		 {essadmincommand, "Команды конфигурирования встроенных служб защиты"},

	    {ess_essadmincommand_desc, "Команды конфигурирования встроенных служб защиты"},
	    {ess_essadmincommand_title, "Встроенные службы защиты"},
		{essadmin_createessltpakeys_desc, "Позволяет создать новые ключи LTPA для использования службой аутентификации ESS. Все существующие ключи LTPA, сконфигурированные для службы аутентификации ESS, будут перезаписаны, и ранее сгенерированные маркеры LTPA станут недействительными."}, 
		{essadmin_createessltpakeys_title, "Создать новые ключи LTPA"}, 
		{ess_createessltpakeys_password_desc, "Пароль файла ключей LTPA"}, 
		{ess_createessltpakeys_password_title, "Пароль файла ключей"}, 
		
		{essadmin_importessltpakeys_desc, "Импортировать ключи LTPA в службу аутентификации ESS из существующего файла ключей LTPA. Все существующие ключи LTPA, сконфигурированные для службы аутентификации ESS, будут перезаписаны, и ранее сгенерированные маркеры LTPA станут недействительными."}, 
		{essadmin_importessltpakeys_title, "Импортировать ключи LTPA"}, 
		{ess_importessltpakeys_pathname_desc, "Полный путь файла, содержащего ключи LTPA. Этот файл может быть экспортирован при помощи WebSphere или при помощи exportESSLTPAKeys."}, 
		{ess_importessltpakeys_pathname_title, "Файл ключей LTPA"}, 
		{ess_importessltpakeys_password_desc, "Пароль файла ключей LTPA"}, 
		{ess_importessltpakeys_password_title, "Пароль файла ключей"}, 

		{essadmin_exportessltpakeys_desc, "Экспортировать ключи LTPA из службы аутентификации ESS в файл ключей LTPA"}, 
		{essadmin_exportessltpakeys_title, "Экспортировать ключи LTPA"}, 
		{ess_exportessltpakeys_pathname_desc, "Полный путь назначения для файла ключей LTPA"}, 
		{ess_exportessltpakeys_pathname_title, "Файл ключей LTPA"}, 
		{essadmin_modifyessltpaconfiguration_desc, "Изменить свойства LTPA для службы аутентификации ESS"}, 
		{essadmin_modifyessltpaconfiguration_title, "Изменить конфигурацию LTPA ESS"}, 
		{ess_modifyessltpaconfiguration_version_desc, "(ltpa.self.version) Версия маркера LTPA, который нужно сгенерировать. Допустимые значения: 1 или 2."}, 
		{ess_modifyessltpaconfiguration_version_title, "Версия"}, 
		{ess_modifyessltpaconfiguration_expiration_desc, "(ltpa.self.expiration) Время действия (в минутах), которое будет задано для маркера."}, 
		{ess_modifyessltpaconfiguration_expiration_title, "Время действия маркера в минутах"}, 
		{ess_modifyessltpaconfiguration_usefips_desc, "(ltpa.partner.usefips) Указывает, был ли включен флаг поддержки стандарта Federal Information Processing Standards (FIPS)при создании маркера."}, 
		{ess_modifyessltpaconfiguration_usefips_title, "Использовать FIPS"}, 
		{essadmin_showessltpaconfiguration_desc, "Вызвать на экран текущую конфигурацию ESS"}, 
		{essadmin_showessltpaconfiguration_title, "Показать конфигурацию ESS"}, 
		{essadmin_configureess_desc, "Позволяет сконфигурировать встроенные службы защиты"}, 
		{essadmin_configureess_title, "Сконфигурировать ESS"}, 
		{essadmin_unconfigureess_desc, "Позволяет деконфигурировать встроенные службы защиты"}, 
		{essadmin_unconfigureess_title, "Деконфигурировать ESS"}, 
		{essadmin_isessconfigured_desc,"Позволяет проверить текущую конфигурацию ESS и возвращает значение true, если конфигурация является правильной"}, 
		{essadmin_isessconfigured_title,"Проверить конфигурацию ESS"},
		{essadmin_isessconfiguredltpakeys_desc,"Позволяет проверить текущую конфигурацию LTPA ESS и возвращает значение true, если конфигурация является правильной"}, 
		{essadmin_isessconfiguredltpakeys_title,"Проверить конфигурацию LTPA ESS"},  

        // keys for createesssigner
		{essadmin_createesssigner_desc, "Позволяет сконфигурировать службу аутентификации для использования ключей подписи ответа из склада ключей по умолчанию."}, 
		{essadmin_createesssigner_title, "Сконфигурировать склад ключей подписи ответа по умолчанию"}, 
		
        // keys for importesssigner
		{essadmin_importesssigner_desc, "Позволяет сконфигурировать службу аутентификации для использования ключей подписи ответа из указанного склада ключей."}, 
		{essadmin_importesssigner_title, "Импортировать склад ключей подписи ответа"}, 
		{ess_importesssigner_pathname_desc, "Путь существующего файла склада ключей, который нужно импортировать в конфигурацию службы аутентификации."}, 
		{ess_importesssigner_pathname_title, "Файл склада ключей, который нужно импортировать"}, 
		{ess_importesssigner_password_desc, "Пароль для открытия импортируемого файла склада ключей."}, 
		{ess_importesssigner_password_title, "Пароль файла склада ключей"}, 
		{ess_importesssigner_certalias_desc, "Алиас сертификата ключа подписавшего в импортируемом файле склада ключей. Сертификат содержит общедоступный сертификат подписавшего для ключа подписавшего."}, 
		{ess_importesssigner_certalias_title, "Алиас сертификата в складе ключей"}, 
		{ess_importesssigner_keyalias_desc, "Алиас ключа подписавшего в импортируемом файле склада ключей."}, 
		{ess_importesssigner_keyalias_title, "Алиас ключа в складе ключей"}, 
		{ess_importesssigner_keypassword_desc, "Пароль для доступа к ключу подписавшего в файле склада ключей."}, 
		{ess_importesssigner_keypassword_title, "Пароль ключа подписавшего"}, 
		{essadmin_exportesssigner_desc, "Экспортировать сконфигурированные ключи подписавшего ответ в указанный файл склада ключей"}, 
		{essadmin_exportesssigner_title, "Экспортировать подписавшего ответ"}, 
		{ess_exportesssigner_pathname_desc, "Путь и имя файла склада ключей, в который экспортируются ключи подписавшего ответ. Если склад ключей существует, он будет обновлен."}, 
		{ess_exportesssigner_pathname_title, "Путь файла склада ключей, где следует сохранить экспортированные ключи"}, 
		{ess_exportesssigner_password_desc,"Пароль для доступа в указанному файлу склада ключей для экспорта"}, 
		{ess_exportesssigner_password_title,"Пароль файла склада ключей"}, 
		{ess_exportesssigner_keyalias_desc,"Алиас ключа подписавшего ответ, который нужно экспортировать."},
		{ess_exportesssigner_keyalias_title,"Алиас ключа, который нужно экспортировать"},
		{ess_exportesssigner_keypassword_desc,"Пароль, используемый для доступа к экспортируемому ключу подписавшего ответ."}, 
		{ess_exportesssigner_keypassword_title,"Пароль ключа"},  
		{essadmin_exportesssignercert_desc,"Экспортировать сконфигурированный сертификат подписавшего ответ в указанный файл склада ключей"}, 
		{essadmin_exportesssignercert_title,"Экспортировать сертификат подписавшего ответ"}, 
		{ess_exportesssignercert_pathname_desc,"Путь и имя файла склада ключей, в который экспортируется сертификат подписавшего ответ. Если склад ключей существует, он будет обновлен."}, 
		{ess_exportesssignercert_pathname_title,"Путь файла склада ключей, где следует сохранить экспортированные ключи"}, 
		{ess_exportesssignercert_password_desc,"Пароль для доступа в указанному файлу склада ключей для экспорта"}, 
		{ess_exportesssignercert_password_title,"Пароль файла склада ключей"}, 
		{ess_exportesssignercert_certalias_desc,"Алиас, который нужно указать при сохранении сертификата, связанного со сконфигурированным ключом подписавшего ответ."}, 
		{ess_exportesssignercert_certalias_title,"Алиас, который нужно указать при сохранении сертификата"}, 
		{essadmin_showesswsfedconfiguration_desc,"Позволяет вызвать параметры текущей конфигурации сервлета SSO WS-Federation."}, 
		{essadmin_showesswsfedconfiguration_title,"Показать конфигурацию сервлета SSO WS-Federation"},  
		{essadmin_modifyesswsfedconfiguration_desc,"Позволяет изменить сконфигурированные параметры сервлета SSO WS-Federation."}, 
		{essadmin_modifyesswsfedconfiguration_title,"Изменить конфигурацию сервлета SSO WS-Federation"},
		{ess_modifyesswsfedconfiguration_domain_desc,"Домен, который нужно задавать в объектах cookie, генерируемых сервлетом SSO WS-Federation."},
		{ess_modifyesswsfedconfiguration_domain_title,"Домен cookie"},
		{ess_modifyesswsfedconfiguration_secure_desc,"Указывает, следует ли использовать сгенерированные cookie-файлы только для защищенных соединений."},
		{ess_modifyesswsfedconfiguration_secure_title,"Защищенные cookie"},
		{ess_modifyesswsfedconfiguration_maxage_desc,
			" Задает срок жизни cookie. Если cookie-файл должен оставаться действительным до завершения сеанса браузера, укажите ключевое слово \"session\". В противном случае задайте положительное целое число, указывающее, по истечении какого числа секунд закончится действие cookie-файла с момента его создания."},
		{ess_modifyesswsfedconfiguration_maxage_title,"Максимальный возраст cookie"},
		{essadmin_isessconfiguredcvclient_desc, "Позволяет проверить текущую конфигурацию ESS и возвращает значение true, если конфигурация клиента хранилища параметров регистрации является правильной."},
		{essadmin_isessconfiguredcvclient_title, "Проверить конфигурацию клиента хранилища параметров регистрации ESS"},
		{essadmin_showesscvlientconfiguration_desc, "Если сконфигурирован клиент хранилища параметров регистрации, позволяет просмотреть параметры конфигурации клиента хранилища параметров регистрации."},
		{essadmin_showesscvclientconfiguration_title, "Показать конфигурацию клиента хранилища параметров регистрации"},
		{essadmin_configureesscvclient_desc, "Позволяет сконфигурировать клиент хранилища параметров регистрации службы аутентификации ESS и дополнительно включить возможность запроса параметров регистрации."},
		{essadmin_configureesscvclient_title, "Сконфигурировать клиент хранилища параметров регистрации ESS"},
		{ess_configureesscvclient_protocol_desc, "Протокол, который следует использовать для соединения с сервером хранилища параметров регистрации."},
		{ess_configureesscvclient_protocol_title, "Протокол соединения с клиентом хранилища параметров регистрации"},
		{ess_configureesscvclient_host_desc, "Хост сервера хранилища параметров регистрации."},
		{ess_configureesscvclient_host_title, "Хост сервера хранилища параметров регистрации"},
		{ess_configureesscvclient_httppath_desc, "Путь URI HTTP сервера хранилища параметров регистрации."},
		{ess_configureesscvclient_httppath_title, "Путь URI HTTP сервера хранилища параметров регистрации"},
		{ess_configureesscvclient_port_desc, "Порт сервера хранилища параметров регистрации."},
		{ess_configureesscvclient_port_title, "Порт сервера хранилища параметров регистрации"},
		{ess_configureesscvclient_truststorepath_desc, 
			"Путь склада доверенных сертификатов для защиты соединений по защищенному протоколу HTTPS или SSL."},
		{ess_configureesscvclient_truststorepath_title, "Путь файла склада доверенных сертификатов хранилища параметров регистрации"},
		{ess_configureesscvclient_truststorepassword_desc, 
			"Пароль для доступа к файлу склада доверенных сертификатов."},
		{ess_configureesscvclient_truststorepassword_title, "Пароль склада доверенных сертификатов хранилища параметров регистрации"},
		{ess_configureesscvclient_keystorepath_desc, 
			"Путь склада ключей для защиты соединений по защищенному протоколу HTTPS или SSL."},
		{ess_configureesscvclient_keystorepath_title, "Путь файла склада ключей хранилища параметров регистрации"},
		{ess_configureesscvclient_keystorepassword_desc, 
			"Пароль для доступа к файлу склада ключей."},
		{ess_configureesscvclient_keystorepassword_title, "Пароль склада ключей хранилища параметров регистрации"}
	  };


	}
