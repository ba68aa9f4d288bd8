/*
 * Supplies Polish display text for the administration commands that configure embedded security
 * services, keyed by fixed string identifiers. ResourceBundle.getBundle resolves this class from
 * the "_pl" suffix on its name when the Polish locale is requested for the same base name. The
 * inherited ListResourceBundle lookup calls getContents once, copies the key/value pairs into its
 * own map and serves getString/getObject from that map. The public String constants at the end
 * repeat each key, so callers can name a message without typing the literal, and each constant
 * must stay equal to one key in CONTENTS.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * String constants for Embedded Security Services.
 * 
 */
public class ESSAdminCommandMessages_pl extends ListResourceBundle {

	//Class Name
	public static final String CLASS_NAME =
		"com.ibm.security.ess.config.cmd.resources.ESSAdminCommandMessages_pl";

	//Copyright Notice
	public static final String COPYRIGHT = "Materia\u0142y licencjonowane - W\u0142asno\u015b\u0107 firmy IBM (C) Copyright IBM Corp. 2007. Wszelkie prawa zastrze\u017cone. U\u017cytkownik\u00f3w z instytucji rz\u0105dowych USA obowi\u0105zuj\u0105 warunki kontraktu GSA ADP Schedule Contract z IBM Corp. @(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSAdminCommandMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.6 10/02/14 23:54:06";

	/**
	 * ListResourceBundle calls this the first time a key is looked up or the key set is requested,
	 * not on every getString call, so the returned table must be complete when it is first read.
	 * Changing the table later through this method has no effect on a bundle instance that has
	 * already loaded its lookup map.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the same static array reference on every call. CONTENTS is initialized during
		// class initialization, which finishes before any instance exists, so even though the
		// field is declared below this method it is never null here.
		return CONTENTS;
	}
	
	/**
	 * Each row is a two-element pair: index 0 is the String key and index 1 is the Polish text
	 * returned for it. ListResourceBundle puts the rows into a map in array order, so a repeated
	 * key keeps the later row's value, and a null key or value makes loading throw
	 * NullPointerException. Row order does not matter for lookup. For example,
	 * getString("essadmin_configureess_title") finds the row {"essadmin_configureess_title",
	 * "Konfiguruj ESS"} and returns "Konfiguruj ESS". Most commands and parameters have a _desc
	 * row holding longer help text and a _title row holding a short label.
	 */
	private static final Object[][] CONTENTS =
	{
		{"essadmincommand", "Komendy konfiguracji wbudowanych usług bezpieczeństwa"},
		{"ess_essadmincommand_desc", "Komendy konfiguracji wbudowanych usług bezpieczeństwa"},
		{"ess_essadmincommand_title", "Wbudowane usługi bezpieczeństwa"},
		{"essadmin_createessltpakeys_desc", "Tworzy nowe klucze LTPA na potrzeby usługi uwierzytelniania ESS. Istniejące klucze LTPA skonfigurowane dla usługi uwierzytelniania ESS zostaną nadpisane, poprzednio wydane tokeny LTPA zostaną unieważnione."},
		{"essadmin_createessltpakeys_title", "Utwórz nowe klucze LTPA"},
		{"ess_createessltpakeys_password_desc", "Hasło pliku kluczy LTPA"},
		{"ess_createessltpakeys_password_title", "Hasło pliku kluczy"},
		{"essadmin_importessltpakeys_desc", "Importuj klucze LTPA do usługi uwierzytelniania ESS z istniejącego pliku kluczy LTPA. Istniejące klucze LTPA skonfigurowane dla usługi uwierzytelniania ESS zostaną nadpisane, poprzednio wydane tokeny LTPA zostaną unieważnione."},
		{"essadmin_importessltpakeys_title", "Importuj klucze LTPA"},
		{"ess_importessltpakeys_pathname_desc", "Pełna nazwa ścieżki pliku zawierającego klucze LTPA. Plik ten może być wyeksportowany przez serwer WebSphere lub za pomocą exportESSLTPAKeys."},
		{"ess_importessltpakeys_pathname_title", "Plik kluczy LTPA"},
		{"ess_importessltpakeys_password_desc", "Hasło pliku kluczy LTPA"},
		{"ess_importessltpakeys_password_title", "Hasło pliku kluczy"},
		{"essadmin_exportessltpakeys_desc", "Eksportuj klucze LTPA z usługi uwierzytelniania ESS do pliku kluczy LTPA"},
		{"essadmin_exportessltpakeys_title", "Eksportuj klucze LTPA"},
		{"ess_exportessltpakeys_pathname_desc", "Pełna nazwa ścieżki docelowego pliku kluczy LTPA"},
		{"ess_exportessltpakeys_pathname_title", "Plik kluczy LTPA"},
		{"essadmin_modifyessltpaconfiguration_desc", "Zmodyfikuj właściwości LTPA usługi uwierzytelniania ESS"},
		{"essadmin_modifyessltpaconfiguration_title", "Zmodyfikuj konfigurację LTPA ESS"},
		{"ess_modifyessltpaconfiguration_version_desc", "(ltpa.self.version) Wersja tokenu LTPA do wystawienia. Poprawne wartości to 1 i 2."},
		{"ess_modifyessltpaconfiguration_version_title", "Wersja"},
		{"ess_modifyessltpaconfiguration_expiration_desc", "(ltpa.self.expiration) Czas ważności tokenu w minutach."},
		{"ess_modifyessltpaconfiguration_expiration_title", "Czas ważności tokenu w minutach"},
		{"ess_modifyessltpaconfiguration_usefips_desc", "(ltpa.partner.usefips) Wskazuje, czy podczas tworzenia tokenu była ustawiona flaga FIPS (Federal Information Processing Standards)."},
		{"ess_modifyessltpaconfiguration_usefips_title", "Użyj FIPS"},
		{"essadmin_showessltpaconfiguration_desc", "Wyświetl bieżącą konfigurację ESS"},
		{"essadmin_showessltpaconfiguration_title", "Pokaż konfigurację ESS"},
		{"essadmin_configureess_desc", "Konfiguruje wbudowane usługi bezpieczeństwa"},
		{"essadmin_configureess_title", "Konfiguruj ESS"},
		{"essadmin_unconfigureess_desc", "Dekonfiguruje wbudowane usługi bezpieczeństwa"},
		{"essadmin_unconfigureess_title", "Dekonfiguruj ESS"},		
		{"essadmin_isessconfigured_desc", "Sprawdź bieżącą konfigurację ESS i zwróć wartość prawda (true), jeśli konfiguracja jest poprawna"},
		{"essadmin_isessconfigured_title", "Sprawdź konfigurację ESS"},
		{"essadmin_isessconfiguredltpakeys_desc", "Sprawdź bieżącą konfigurację LTPA ESS i zwróć wartość prawda (true), jeśli konfiguracja jest poprawna"},
		{"essadmin_isessconfiguredltpakeys_title", "Sprawdź konfigurację LTPA ESS"},
		{"essadmin_createesssigner_desc", "Konfiguruje usługę uwierzytelniania do używania kluczy podpisywania odpowiedzi z domyślnego pliku kluczy."},
		{"essadmin_createesssigner_title", "Skonfiguruj domyślny plik kluczy podpisywania odpowiedzi"},
		{"essadmin_importesssigner_desc", "Konfiguruje usługę uwierzytelniania do używania kluczy podpisywania odpowiedzi z wybranego pliku kluczy."},
		{"essadmin_importesssigner_title", "Importuj plik kluczy podpisywania odpowiedzi"},
		{"ess_importesssigner_pathname_desc", "Ścieżka istniejącego pliku kluczy do zaimportowania do konfiguracji usługi uwierzytelniania."},
		{"ess_importesssigner_pathname_title", "Plik kluczy do zaimportowania"},
		{"ess_importesssigner_password_desc", "Hasło otwierające zaimportowany plik kluczy."},
		{"ess_importesssigner_password_title", "Hasło pliku kluczy"},
		{"ess_importesssigner_certalias_desc", "Alias certyfikatu klucza podpisującego w zaimportowanym pliku kluczy. Certyfikat zawiera certyfikat publiczny osoby podpisującej."},
		{"ess_importesssigner_certalias_title", "Alias certyfikatu w pliku kluczy"},
		{"ess_importesssigner_keyalias_desc", "Alias klucza podpisującego w zaimportowanym pliku kluczy."},
		{"ess_importesssigner_keyalias_title", "Alias klucza w pliku kluczy"},
		{"ess_importesssigner_keypassword_desc", "Hasło klucza podpisującego w zaimportowanym pliku kluczy."},
		{"ess_importesssigner_keypassword_title", "Hasło klucza podpisującego"},
		{"essadmin_exportesssigner_desc", "Eksportuj skonfigurowane klucze podpisywania odpowiedzi do podanego pliku kluczy"},
		{"essadmin_exportesssigner_title", "Eksportuj klucze podpisywania odpowiedzi"},
		{"ess_exportesssigner_pathname_desc", "Ścieżka i nazwa pliku kluczy, do którego wyeksportowano skonfigurowane klucze podpisywania odpowiedzi. Jeśli plik kluczy istnieje, zostanie zaktualizowany."},
		{"ess_exportesssigner_pathname_title", "Ścieżka pliku kluczy do przechowywania wyeksportowanych kluczy"},
		{"ess_exportesssigner_password_desc", "Hasło dostępu do podanego wyeksportowanego pliku kluczy"},
		{"ess_exportesssigner_password_title", "Hasło do pliku kluczy"},
		{"ess_exportesssigner_keyalias_desc", "Alias klucza podpisywania odpowiedzi do wyeksportowania."},
		{"ess_exportesssigner_keyalias_title", "Alias klucza do wyeksportowania"},
		{"ess_exportesssigner_keypassword_desc", "Hasło używane do uzyskania dostępu do wyeksportowanego klucza podpisywania odpowiedzi."},
		{"ess_exportesssigner_keypassword_title", "Hasło klucza"},
		{"essadmin_exportesssignercert_desc", "Eksportuj skonfigurowany certyfikat podpisywania odpowiedzi do podanego pliku kluczy"},
		{"essadmin_exportesssignercert_title", "Eksportuj certyfikat podpisywania odpowiedzi"},
		{"ess_exportesssignercert_pathname_desc", "Ścieżka i nazwa pliku kluczy, do którego wyeksportowano skonfigurowany certyfikat podpisywania odpowiedzi. Jeśli plik kluczy istnieje, zostanie zaktualizowany."},
		{"ess_exportesssignercert_pathname_title", "Ścieżka pliku kluczy do przechowywania wyeksportowanych kluczy"},
		{"ess_exportesssignercert_password_desc", "Hasło dostępu do podanego wyeksportowanego pliku kluczy"},
		{"ess_exportesssignercert_password_title", "Hasło do pliku kluczy"},
		{"ess_exportesssignercert_certalias_desc", "Alias określany podczas zapisywania certyfikatu powiązanego ze skonfigurowanym kluczem podpisywania odpowiedzi."},
		{"ess_exportesssignercert_certalias_title", "Alias określany podczas zapisywania certyfikatu"},
		{"essadmin_showesswsfedconfiguration_desc", "Wyświetl bieżące ustawienia konfiguracyjne serwletu pojedynczego logowania stowarzyszenia WS."},
		{"essadmin_showesswsfedconfiguration_title", "Pokaż konfigurację serwletu pojedynczego logowania stowarzyszenia WS"},
		{"essadmin_modifyesswsfedconfiguration_desc", "Zmodyfikuj ustawienia serwletu pojedynczego logowania stowarzyszenia WS."},
		{"essadmin_modifyesswsfedconfiguration_title", "Zmodyfikuj konfigurację serwletu pojedynczego logowania stowarzyszenia WS"},
		{"ess_modifyesswsfedconfiguration_domain_desc", "Domena ustawiana w informacjach cookie wydawanych przez serwlet pojedynczego logowania stowarzyszenia WS."},
		{"ess_modifyesswsfedconfiguration_domain_title", "Domena cookie"},
		{"ess_modifyesswsfedconfiguration_secure_desc", "Określa, czy wystawione informacje cookie powinny być używane tylko w połączeniach bezpiecznych."},
		{"ess_modifyesswsfedconfiguration_secure_title", "Bezpieczne cookie"},
		{"ess_modifyesswsfedconfiguration_maxage_desc", " Określa czas życia informacji cookie. Ustaw wartość \"session\", jeśli informacje cookie mają być ważne tylko na czas sesji przeglądarki. W przeciwnym razie ustaw liczbę dodatnią określającą czas ważności informacji cookie w sekundach."},
		{"ess_modifyesswsfedconfiguration_maxage_title", "Maksymalny wiek informacji cookie"},
		{"essadmin_isessconfiguredcvclient_desc", "Sprawdź bieżącą konfigurację ESS i zwróć wartość prawda (true), jeśli konfiguracja klienta skarbca informacji autoryzacyjnych jest poprawna."},
		{"essadmin_isessconfiguredcvclient_title", "Sprawdź konfigurację klienta skarbca informacji autoryzacyjnych ESS."},
		{"essadmin_showesscvlientconfiguration_desc", "Jeśli klient skarbca informacji autoryzacyjnych jest skonfigurowany, wyświetl ustawienia konfiguracyjne bieżącego klienta skarbca informacji autoryzacyjnych."},
		{"essadmin_showesscvclientconfiguration_title", "Pokaż konfigurację klienta skarbca informacji autoryzacyjnych."},
		{"essadmin_configureesscvclient_desc", "Konfiguruje klienta skarbca informacji autoryzacyjnych usługi uwierzytelniania ESS i włącza opcjonalną możliwość zapytania o informacje autoryzacyjne."},
		{"essadmin_configureesscvclient_title", "Skonfiguruj klienta skarbca informacji autoryzacyjnych ESS."},
		{"ess_configureesscvclient_protocol_desc", "Protokół, który ma być używany przy nawiązywaniu połączenia z serwerem skarbca informacji autoryzacyjnych."},
		{"ess_configureesscvclient_protocol_title", "Protokół połączenia klienta skarbca informacji autoryzacyjnych."},
		{"ess_configureesscvclient_host_desc", "Host serwera skarbca informacji autoryzacyjnych."},
		{"ess_configureesscvclient_host_title", "Host serwera skarbca informacji autoryzacyjnych."},
		{"ess_configureesscvclient_httppath_desc", "Ścieżka URI HTTP serwera skarbca informacji autoryzacyjnych."},
		{"ess_configureesscvclient_httppath_title", "Ścieżka URI HTTP serwera skarbca informacji autoryzacyjnych."},
		{"ess_configureesscvclient_port_desc", "Port serwera skarbca informacji autoryzacyjnych."},
		{"ess_configureesscvclient_port_title", "Port serwera skarbca informacji autoryzacyjnych."},
		{"ess_configureesscvclient_truststorepath_desc", "Ścieżka do pliku zaufanych certyfikatów do połączeń przy użyciu bezpiecznego protokołu HTTPS lub SSL."},
		{"ess_configureesscvclient_truststorepath_title", "Ścieżka do pliku zaufanych certyfikatów skarbca informacji autoryzacyjnych."},
		{"ess_configureesscvclient_truststorepassword_desc", "Hasło dostępu do pliku zaufanych certyfikatów."},
		{"ess_configureesscvclient_truststorepassword_title", "Hasło do pliku zaufanych certyfikatów skarbca informacji autoryzacyjnych."},
		{"ess_configureesscvclient_keystorepath_desc", "Ścieżka do pliku kluczy do połączeń przy użyciu bezpiecznego protokołu HTTPS lub SSL."},
		{"ess_configureesscvclient_keystorepath_title", "Ścieżka do pliku kluczy skarbca informacji autoryzacyjnych."},
		{"ess_configureesscvclient_keystorepassword_desc", "Hasło dostępu do pliku kluczy."},
		{"ess_configureesscvclient_keystorepassword_title", "Hasło do pliku kluczy skarbca informacji autoryzacyjnych."}
	};		
	
	/**
	 * Each constant's value is exactly its own name, so it serves only as a key for this bundle's
	 * getString calls. Because these are static final Strings initialized from literals, Java
	 * treats them as compile-time constants and copies their values into the classes that use
	 * them. Changing a value therefore also needs those callers to be recompiled. A constant whose
	 * value has no matching row in CONTENTS, and no row in a parent bundle, makes getString throw
	 * MissingResourceException.
	 */
	public static final String essadmincommand = "essadmincommand";
	public static final String ess_essadmincommand_desc = "ess_essadmincommand_desc";
	public static final String ess_essadmincommand_title = "ess_essadmincommand_title";
	/**
	 * Keys for the command that creates new LTPA keys. Its text warns that existing keys are
	 * overwritten and previously issued tokens become invalid. The password pair below labels that
	 * command's key-file password parameter.
	 */
	public static final String essadmin_createessltpakeys_desc = "essadmin_createessltpakeys_desc";
	public static final String essadmin_createessltpakeys_title = "essadmin_createessltpakeys_title";
	public static final String ess_createessltpakeys_password_desc = "ess_createessltpakeys_password_desc";
	public static final String ess_createessltpakeys_password_title = "ess_createessltpakeys_password_title";
	/**
	 * Keys for importing LTPA keys from an existing key file. The pathname pair describes the full
	 * path of the source file and the password pair describes that file's password. Each row's
	 * text follows the same _desc/_title pattern as the create group above.
	 */
	public static final String essadmin_importessltpakeys_desc = "essadmin_importessltpakeys_desc";
	public static final String essadmin_importessltpakeys_title = "essadmin_importessltpakeys_title";
	public static final String ess_importessltpakeys_pathname_desc = "ess_importessltpakeys_pathname_desc";
	public static final String ess_importessltpakeys_pathname_title = "ess_importessltpakeys_pathname_title";
	public static final String ess_importessltpakeys_password_desc = "ess_importessltpakeys_password_desc";
	public static final String ess_importessltpakeys_password_title = "ess_importessltpakeys_password_title";
	/**
	 * Keys for exporting LTPA keys to a key file. This group has a pathname pair for the target
	 * file but no password pair of its own. Only the rows whose keys are listed here exist for
	 * export in CONTENTS.
	 */
	public static final String essadmin_exportessltpakeys_desc = "essadmin_exportessltpakeys_desc";
	public static final String essadmin_exportessltpakeys_title = "essadmin_exportessltpakeys_title";
	public static final String ess_exportessltpakeys_pathname_desc = "ess_exportessltpakeys_pathname_desc";
	public static final String ess_exportessltpakeys_pathname_title = "ess_exportessltpakeys_pathname_title";
	/**
	 * Keys for modifying LTPA settings. The parameter descriptions begin with a property name in
	 * parentheses, such as ltpa.self.version. The version text tells the user that 1 and 2 are the
	 * valid values and the expiration text gives minutes as the unit. This bundle only holds that
	 * text and checks no input itself.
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
	 * Keys for showing the current configuration and for configuring and unconfiguring the
	 * services. These commands have description and title pairs only, with no parameter keys in
	 * this table.
	 */
	public static final String essadmin_showessltpaconfiguration_desc = "essadmin_showessltpaconfiguration_desc";
	public static final String essadmin_showessltpaconfiguration_title = "essadmin_showessltpaconfiguration_title";
	public static final String essadmin_configureess_desc = "essadmin_configureess_desc";
	public static final String essadmin_configureess_title = "essadmin_configureess_title";
	public static final String essadmin_unconfigureess_desc = "essadmin_unconfigureess_desc";
	public static final String essadmin_unconfigureess_title = "essadmin_unconfigureess_title";
	/**
	 * Keys for the two check commands. Their text says each returns true when the checked
	 * configuration is valid: the general one and the LTPA-specific one.
	 */
	public static final String essadmin_isessconfigured_desc = "essadmin_isessconfigured_desc";
	public static final String essadmin_isessconfigured_title = "essadmin_isessconfigured_title";
	public static final String essadmin_isessconfiguredltpakeys_desc = "essadmin_isessconfiguredltpakeys_desc";
	public static final String essadmin_isessconfiguredltpakeys_title = "essadmin_isessconfiguredltpakeys_title";
	/**
	 * Keys for the response-signing key commands. The create-signer pair describes using the
	 * default key file. The import-signer group follows it and has parameter pairs for path,
	 * password, certificate alias, key alias and key password, in the same order as its rows in
	 * CONTENTS.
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
	 * Keys for exporting the configured response-signing keys to a key file. The parameter pairs
	 * cover the target path, its password, the alias of the key to export and the key's password.
	 * The pathname text tells the user that an existing key file is updated rather than replaced.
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
	 * Keys for exporting only the signing certificate. The group mirrors the signer export above,
	 * but it takes a certificate alias in place of a key alias and key password. As above, an
	 * existing target key file is described as updated.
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
	 * Keys for showing and modifying the settings of the WS-Federation single sign-on servlet. The
	 * modify command's parameters, listed next, are the cookie domain, the secure-only flag and
	 * the cookie maximum age.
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
	 * The maxage description tells the user to give either the literal word "session" or a
	 * positive number of seconds. The text begins with a space, and getString returns it with that
	 * space included.
	 */
	public static final String ess_modifyesswsfedconfiguration_maxage_desc = "ess_modifyesswsfedconfiguration_maxage_desc";
	public static final String ess_modifyesswsfedconfiguration_maxage_title = "ess_modifyesswsfedconfiguration_maxage_title";
	/**
	 * Keys for the authorization-information vault client. The check command's text says it
	 * returns true when the client configuration is valid.
	 */
	public static final String essadmin_isessconfiguredcvclient_desc = "essadmin_isessconfiguredcvclient_desc";
	public static final String essadmin_isessconfiguredcvclient_title = "essadmin_isessconfiguredcvclient_title";
	/**
	 * This key's spelling differs from its _title partner on the next line, but it equals the key
	 * in the matching CONTENTS row character for character. So lookup works only while the
	 * constant and that row keep the same spelling, and renaming one without the other breaks
	 * getString for this message.
	 */
	public static final String essadmin_showesscvlientconfiguration_desc = "essadmin_showesscvlientconfiguration_desc";
	public static final String essadmin_showesscvclientconfiguration_title = "essadmin_showesscvclientconfiguration_title";
	/**
	 * Keys for configuring the vault client. The text says this enables optional queries for
	 * authorization information. The parameter pairs that follow cover the connection protocol,
	 * server host, HTTP URI path and port, and then the trust store and key store used for HTTPS
	 * or SSL connections.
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
	 * Trust store path and password pairs for secure connections to the vault server. Each has a
	 * description and a title, like the other parameters.
	 */
	public static final String ess_configureesscvclient_truststorepath_desc = "ess_configureesscvclient_truststorepath_desc";
	public static final String ess_configureesscvclient_truststorepath_title = "ess_configureesscvclient_truststorepath_title";
	public static final String ess_configureesscvclient_truststorepassword_desc = "ess_configureesscvclient_truststorepassword_desc";
	public static final String ess_configureesscvclient_truststorepassword_title = "ess_configureesscvclient_truststorepassword_title";
	public static final String ess_configureesscvclient_keystorepath_desc = "ess_configureesscvclient_keystorepath_desc";
	public static final String ess_configureesscvclient_keystorepath_title = "ess_configureesscvclient_keystorepath_title";
	/**
	 * The last key pair in the table. Adding a message needs a new row in CONTENTS plus, if
	 * callers use constants, a new constant equal to that key. A key left out of this bundle is
	 * looked up in the parent bundle that ResourceBundle.getBundle chains for the same base name,
	 * if one exists.
	 */
	public static final String ess_configureesscvclient_keystorepassword_desc = "ess_configureesscvclient_keystorepassword_desc";
	public static final String ess_configureesscvclient_keystorepassword_title = "ess_configureesscvclient_keystorepassword_title";
}
