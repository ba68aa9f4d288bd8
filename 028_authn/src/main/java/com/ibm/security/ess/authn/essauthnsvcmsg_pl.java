/*
 * Supplies the Polish texts for the authentication service's messages as a
 * java.util.ListResourceBundle. Each public key constant holds a string equal to its own name, and
 * the private CONTENTS table pairs every such key with a text that starts with a CTGES message
 * identifier. ListResourceBundle calls getContents to read that table and answers getString or
 * getObject lookups from it, so the constants and the table rows must stay in step. Texts with {n}
 * markers are patterns whose numbered slots the caller fills, for instance with
 * java.text.MessageFormat.
 */
package com.ibm.security.ess.authn;

import java.util.ListResourceBundle;

/**
 * The _pl suffix on the class name lets ResourceBundle.getBundle pick this class for a Polish
 * locale when asked for the base name com.ibm.security.ess.authn.essauthnsvcmsg. For a key missing
 * here, lookup goes on to a parent bundle if one is set, and otherwise throws
 * MissingResourceException.
 */
public class essauthnsvcmsg_pl extends ListResourceBundle{
	
	/**
	 * Holds the notice text only. It is not a row in CONTENTS, so getString can never return it.
	 */
	public static final String COPYRIGHT =
		"Licensed Materials - Property of IBM TIVO-CAR (c) Copyright International Business Machines Corp. 2007 Wszelkie prawa zastrze\u017Cone.. U\u017Cytkownik\u00F3w z instytucji rz\u0105dowych USA obowi\u0105zuj\u0105 warunki umowy GSA ADP Schedule Contract z IBM Corp.";

	/**
	 * Matches the package and class declared in this file; keep it in step if either is renamed.
	 */
	public static final String CLASS_NAME =
		"com.ibm.security.ess.authn.essauthnsvcmsg_pl";
	
	/**
	 * Returns the static array itself rather than a copy. ListResourceBundle reads it on the first
	 * lookup and copies each row into its own key-to-value map, so the order of rows does not
	 * affect lookups. A row whose key or value is null makes that loading throw
	 * NullPointerException, and if a key appeared twice the later row would win.
	 */
	public Object[][] getContents() {
		return CONTENTS;
	}

	/**
	 * The CONTENTS rows refer to these constants rather than to literals, so changing a value
	 * moves the row's key with it. Only a caller that still uses the old literal string would then
	 * miss the entry and get MissingResourceException.
	 */
	public static final String invalid_username_token = "invalid_username_token";
	public static final String invalid_username_token_authentication = "invalid_username_token_authentication";
	public static final String digital_subject_not_found = "digital_subject_not_found";
	public static final String wim_not_available = "wim_not_available";
	public static final String wim_not_available_realm = "wim_not_available_realm";
	public static final String internal_digital_identity_user = "internal_digital_identity_user";
	public static final String internal_digital_identity_realm = "internal_digital_identity_realm";
	/**
	 * Its text has two slots, {0} and {1}, both in the sentence about the unique user ID, so
	 * callers pass two arguments in that order.
	 */
	public static final String invalid_token_authentication_user = "invalid_token_authentication_user";
	public static final String invalid_token_authentication_realm = "invalid_token_authentication_realm";
	public static final String rgy_map_missing_elements = "rgy_map_missing_elements";
	public static final String failed_saml_settoken = "failed_saml_settoken";
	/**
	 * From this key on, the identifiers continue at CTGES1066E; the numbering jumps from 1011 to
	 * 1066 between this key and the previous one.
	 */
	public static final String ltpa_token_base64_decode_failure = "ltpa_token_base64_decode_failure";
	public static final String ltpa_token_missing_uuid = "ltpa_token_missing_uuid";
	public static final String invalid_ltpa_token = "invalid_ltpa_token";
	public static final String invalid_ltpa_token_exception = "invalid_ltpa_token_exception";
	public static final String ltpa_token_invalid_uuid = "ltpa_token_invalid_uuid";
	public static final String unsupported_token_type_requested = "unsupported_token_type_requested";
	public static final String request_failed_exception_fault = "request_failed_exception_fault";
	public static final String not_a_ltpa_token = "not_a_ltpa_token";
	public static final String ltpa_token_is_null = "ltpa_token_is_null";
	public static final String token_creation_failed = "token_creation_failed";
	public static final String invalid_value_type = "invalid_value_type";
	public static final String created_token_is_null = "created_token_is_null";
	public static final String stsuuser_cannot_be_null = "stsuuser_cannot_be_null";
	public static final String realm_is_null = "realm_is_null";
	public static final String username_is_null = "username_is_null";
	/**
	 * Its text puts the rejected mode in slot {0}.
	 */
	public static final String ltpa_token_invalid_mode = "ltpa_token_invalid_mode";
	public static final String password_is_not_valid = "password_is_not_valid";
	public static final String public_key_is_not_valid = "public_key_is_not_valid";
	public static final String private_key_is_not_valid = "private_key_is_not_valid";
	public static final String shared_key_is_not_valid = "shared_key_is_not_valid";
	/**
	 * no_such_provider, no_such_algorithm and no_such_padding each put the name that could not be
	 * resolved in slot {0}.
	 */
	public static final String no_such_provider = "no_such_provider";
	public static final String no_such_algorithm = "no_such_algorithm";
	public static final String no_such_padding = "no_such_padding";
	public static final String decryption_of_token_failed = "decryption_of_token_failed";
	public static final String encryption_of_token_failed = "encryption_of_token_failed";
	public static final String init_error = "init_error";
	/**
	 * Its text puts the rejected version in {0} and states that only the digit 1 or 2 is accepted.
	 */
	public static final String invalid_token_type = "invalid_token_type";
    /**
     * Its text puts the expiration value that did not parse as a number in {0}.
     */
    public static final String ltpa_invalid_expiration = "ltpa_invalid_expiration";
    /**
     * The migration_ keys cover reading and writing the configuration file; every one except
     * migration_invalid_config_exception takes the setting or file name in {0}.
     */
    public static final String migration_invalid_config = "migration_invalid_config";
    public static final String migration_invalid_config_exception = "migration_invalid_config_exception";
    public static final String migration_write_failure = "migration_write_failure";
    public static final String migration_template_failure = "migration_template_failure";
    public static final String migration_readaccess_failure = "migration_readaccess_failure";
    public static final String migration_writeaccess_failure = "migration_writeaccess_failure";
    public static final String migration_read_failure = "migration_read_failure";
    
    /**
     * Its text takes the token in {0} and the token factory in {1}.
     */
    public static final String ltpa_token_failure = "ltpa_token_failure";
    public static final String cvclient_props_exception = "cvclient_props_exception";
    public static final String cvclient_prop_missing = "cvclient_prop_missing";
    public static final String cvclient_prop_exception = "cvclient_prop_exception";
    /**
     * cv_get_exception and cv_exception begin with the same sentence. cv_exception adds an
     * operation slot first, so its UUID moves from {0} to {1} and its exception from {1} to {2};
     * callers must pass three arguments for it and two for cv_get_exception.
     */
    public static final String cv_get_exception = "cv_get_exception";
    public static final String cv_exception = "cv_exception";
    /**
     * rgy_check_password_exc and rgy_lookup_user_exc carry identifiers ending in W (1108W, 1109W)
     * where their neighbours end in E. Both take the user in {0} and the cause in {1}.
     */
    public static final String rgy_not_available_realm_exc = "rgy_not_available_realm_exc";
    public static final String rgy_check_password_exc = "rgy_check_password_exc";
    public static final String rgy_lookup_user_exc = "rgy_lookup_user_exc";
    public static final String rgy_create_instance_exc = "rgy_create_instance_exc";
    
    // LTPA key synchronization
    public static final String migration_info_okltpakeysync = "migration_info_okltpakeysync";
    /**
     * Its text fills only slot {1}, so a formatter needs the exception as the second argument and
     * any first argument is not shown. The next key uses both slots, {0} for the operation and {1}
     * for the reported problem.
     */
    public static final String migration_warn_noltpakeysync = "migration_warn_noltpakeysync";
    public static final String migration_warn_failedltpakeysync = "migration_warn_failedltpakeysync";
    
    /**
     * Its text takes the failed operation in {0} and the reported problem in {1}.
     */
    public static final String servlet_init_failure = "servlet_init_failure";

    /**
     * Its text has no slots, so it reads the same whether or not it is formatted.
     */
    public static final String failed_to_load_config_at_new_location = "failed_to_load_config_at_new_location";

    // Audit/logging messages
     public static final String AUDIT_CONFIG_INCORRECT = "AUDIT_CONFIG_INCORRECT";
     /**
      * Of the audit keys, only AUDIT_CONFIG_PROPERTY_INCORRECT takes an argument, the property
      * name in {0}. The others are fixed texts, numbered CTGES1901E to CTGES1910E in the order
      * declared.
      */
     public static final String AUDIT_PROVIDER_IS_INCORRECT = "AUDIT_PROVIDER_IS_INCORRECT";
     public static final String AUDIT_CONFIG_PROPERTY_INCORRECT = "AUDIT_CONFIG_PROPERTY_INCORRECT";
     public static final String AUDIT_ERROR_INIT_FILE_LOG = "AUDIT_ERROR_INIT_FILE_LOG";
     public static final String AUDIT_ERROR_CREATING_CONTEXT = "AUDIT_ERROR_CREATING_CONTEXT";
     public static final String AUDIT_ERROR_SENDING_AUDIT_EVENT = "AUDIT_ERROR_SENDING_AUDIT_EVENT";
     public static final String AUDIT_CANNOT_BE_INITIALIZED = "AUDIT_CANNOT_BE_INITIALIZED";
     public static final String AUDIT_EVENT_CANNOT_BE_COMPLETED = "AUDIT_EVENT_CANNOT_BE_COMPLETED";
     public static final String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE = "AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";
     public static final String AUDIT_EVENT_CANNOT_BE_VALIDATED = "AUDIT_EVENT_CANNOT_BE_VALIDATED";

	/**
	 * Each row is a key followed by its text. The table has one row for each of the 71 key
	 * constants above, and no key repeats. The Polish letters are written as Unicode escapes,
	 * which the compiler turns into characters, so the source stays ASCII. Worked example:
	 * formatting the no_such_algorithm text with MessageFormat and the argument AES gives
	 * CTGES1087E  Podany algorytm AES nie istnieje, keeping the double space after the identifier.
	 * None of the texts has an apostrophe; one added to a text that goes through MessageFormat
	 * would have to be doubled to print.
	 */
	private static final Object[][] CONTENTS  =
   	{
   		{invalid_username_token, "CTGES1001E Znacznik Username jest niepoprawny."},
   		{invalid_username_token_authentication, "CTGES1002E Uwierzytelnienie znacznika Username nie powiod\u0142o si\u0119."},
   		{ digital_subject_not_found, "CTGES1003E Podmiot cyfrowy jest niedost\u0119pny."},
   		{ wim_not_available, "CTGES1004E Zainicjowanie API rejestru stowarzyszonego nie powiod\u0142o si\u0119."},
   		{ wim_not_available_realm, "CTGES1005E Nie mo\u017cna uzyska\u0107 dziedziny rejestru stowarzyszonego."},
   		{ internal_digital_identity_user, "CTGES1006E Us\u0142uga uwierzytelniania napotka\u0142a b\u0142\u0105d wewn\u0119trzny. W to\u017csamo\u015bci cyfrowej brak oczekiwanych warto\u015bci: USERNAME i PASSWORD lub UNIQUE_USERID." },
   		{ internal_digital_identity_realm, "CTGES1007E Us\u0142uga uwierzytelniania napotka\u0142a b\u0142\u0105d wewn\u0119trzny. W to\u017csamo\u015bci cyfrowej brak oczekiwanej warto\u015bci: REALM." },
   		{ invalid_token_authentication_user, "CTGES1008E W rejestrze stowarzyszonym nie mo\u017cna znale\u017a\u0107 unikalnego ID u\u017cytkownika {0}, uniqueUserId, {1}." },
   		{ invalid_token_authentication_realm, "CTGES1009E Dziedzina identyfikowana przez znacznik nie jest zgodna z dziedzin\u0105 w rejestrze stowarzyszonym."},
   		{ rgy_map_missing_elements, "CTGES1010E Rejestr stowarzyszony nie zwr\u00F3ci\u0142 informacji o rejestrze."},
   		{ failed_saml_settoken, "CTGES1011E D."},
   		{ ltpa_token_base64_decode_failure, "CTGES1066E Zdekodowanie znacznika bezpiecze\u0144stwa nie powiod\u0142o si\u0119 z powodu wyj\u0105tku {0}."},
   		{ ltpa_token_missing_uuid, "CTGES1067E Znacznik LTPA jest niepoprawny, poniewa\u017c nie zawiera uuid."},
   		{ invalid_ltpa_token, "CTGES1068E Znacznik LTPA jest niepoprawny."},
   		{ invalid_ltpa_token_exception, "CTGES1069E Znacznik LTPA nie jest poprawny z powodu wyj\u0105tku {0}."},
   		{ ltpa_token_invalid_uuid, "CTGES1070E Sprawdzenie poprawno\u015bci znacznika LTPA nie powiod\u0142o si\u0119 z powodu nierozpoznania uuid {0}."},
   		{ unsupported_token_type_requested, "CTGES1071E \u017b\u0105dany typ TokenType {0} nie jest obs\u0142ugiwany."},
   		{ request_failed_exception_fault, "CTGES1072E Podane \u017c\u0105danie nie powiod\u0142o si\u0119, generuj\u0105c wyj\u0105tek."},
   		{ not_a_ltpa_token, "CTGES1073E Zaprezentowany znacznik nie jest znacznikiem LTPA."},
   		{ ltpa_token_is_null, "CTGES1074E Znacznik LTPA jest pusty."},
   		{ token_creation_failed, "CTGES1075E Utworzenie znacznika nie powiod\u0142o si\u0119."},
   		{ invalid_value_type, "CTGES1076E  Niepoprawny typ warto\u015bci w \u017c\u0105daniu. Ten modu\u0142 nie obs\u0142uguje ValueType: {0}." },
   		{ created_token_is_null, "CTGES1077E Puste informacje na temat sprawdzonego znacznika. Prawdopodobna przyczyna: niepoprawne klucze."},
   		{ stsuuser_cannot_be_null, "CTGES1078E Uniwersalny u\u017cytkownik STS nie mo\u017ce by\u0107 pusty."},
   		{ realm_is_null, "CTGES1079E Dziedzina u\u017cyta do utworzenia znacznika nie zosta\u0142a podana. Nale\u017cy poda\u0107 dziedzin\u0119 albo w konfiguracji, albo w uniwersalnym u\u017cytkowniku STS."},
   		{ username_is_null, "CTGES1080E Nie podano ID u\u017cytkownika. Ka\u017cdy tworzony znacznik musi posiada\u0107 ID u\u017cytkownika."},
   		{ ltpa_token_invalid_mode, "CTGES1081E  Modu\u0142 znacznika LTPA nie dzia\u0142a w podanym trybie {0}."},
   		{ password_is_not_valid, "CTGES1082E Niepoprawne has\u0142o kluczy."},
   		{ public_key_is_not_valid, "CTGES1083E Klucz publiczny nie jest poprawny."},
   		{ private_key_is_not_valid, "CTGES1084E Klucz prywatny nie jest poprawny"},
   		{ shared_key_is_not_valid, "CTGES1085E Klucz wsp\u00F3\u0142u\u017Cytkowany nie jest poprawny"},
   		{ no_such_provider, "CTGES1086E  Podany dostawca JCE {0} nie istnieje"},
   		{ no_such_algorithm, "CTGES1087E  Podany algorytm {0} nie istnieje"},
   		{ no_such_padding, "CTGES1088E  Dope\u0142nianie podane w zestawie algorytm\u00F3w szyfrowania ({0}) nie istnieje" },
   		{ decryption_of_token_failed, "CTGES1089E Deszyfrowanie znacznika nie powiod\u0142o si\u0119. Przyczyn\u0105 mo\u017ce by\u0107 niepoprawny znacznik, niepoprawny klucz wsp\u00F3\u0142u\u017Cytkowany lub niepoprawne has\u0142o klucza."},
   		{ encryption_of_token_failed, "CTGES1090E Szyfrowanie znacznika nie powiod\u0142o si\u0119. Przyczyn\u0105 mo\u017ce by\u0107 niepoprawny znacznik, niepoprawny klucz wsp\u00F3\u0142u\u017Cytkowany lub niepoprawne has\u0142o klucza."},
   		{ init_error, "CTGES1091E Wyst\u0105pi\u0142 b\u0142\u0105d podczas inicjowania, sprawd\u017A wyj\u0105tek, kt\u00F3ry jest przyczyn\u0105 tego b\u0142\u0119du."},
   		{ invalid_token_type, "CTGES1092E  Typ wersji {0} jest niepoprawny. Musi to by\u0107 cyfra 1 lub 2." },
   		{ ltpa_invalid_expiration, "CTGES1093E  Parametr czasu wa\u017cno\u015bci w STSUniversalUser nie jest poprawn\u0105 liczb\u0105: {0}." },
   		{ migration_invalid_config, "CTGES1094E  Istniej\u0105ca konfiguracja zawiera niepoprawne ustawienie: {0}." },
   		{ migration_invalid_config_exception, "CTGES1095E Wyst\u0105pi\u0142 wyj\u0105tek podczas pr\u00F3by uzyskania dost\u0119pu do pliku konfiguracyjnego." },
   		{ migration_write_failure, "CTGES1096E  Nie mo\u017cna zapisa\u0107 pliku konfiguracyjnego {0}." },
   		{ migration_template_failure, "CTGES1097E  Nie mo\u017cna za\u0142adowa\u0107 pliku szablonu konfiguracji; nie mo\u017cna uzyska\u0107 dost\u0119pu do pliku {0}." },
   		{ migration_readaccess_failure, "CTGES1098E  Nie mo\u017cna odczyta\u0107 pliku konfiguracyjnego {0} z powodu ogranicze\u0144 dost\u0119pu." },
   		{ migration_writeaccess_failure, "CTGES1099E  Nie mo\u017cna dokona\u0107 zapisu w pliku konfiguracyjnym {0} z powodu ogranicze\u0144 dost\u0119pu." },
   		{ migration_read_failure, "CTGES1100E  Nie mo\u017cna odczyta\u0107 pliku konfiguracyjnego {0}." },
   		{ ltpa_token_failure, "CTGES1101E Nie powiod\u0142o si\u0119 uwierzytelnianie znacznika bezpiecze\u0144stwa. Znacznik: {0}. Fabryka znacznik\u00F3w: {1}."},
   		{ cvclient_props_exception, "CTGES1102E Nie powiod\u0142o si\u0119 za\u0142adowanie w\u0142a\u015Bciwo\u015Bci CVClient z powodu nieoczekiwanego wyj\u0105tku. {0}."},
   		{ cvclient_prop_missing, "CTGES1103E Nie powiod\u0142o si\u0119 za\u0142adowanie w\u0142a\u015Bciwo\u015Bci CVClient z powodu braku w\u0142a\u015Bciwo\u015Bci {0}."},
   		{ cvclient_prop_exception, "CTGES1104E Nie powiod\u0142o si\u0119 za\u0142adowanie w\u0142a\u015Bciwo\u015Bci CVClient z powodu napotkania nieoczekiwanego wyj\u0105tku. W\u0142a\u015Bciwo\u015B\u0107: {0}. Wyj\u0105tek: {1}."},
   		{ cv_get_exception, "CTGES1105E Odpytywany identyfikator informacji autoryzacyjnych jest niedost\u0119pny w skarbcu informacji autoryzacyjnych. Identyfikator UUID informacji autoryzacyjnych: {0}. Wyj\u0105tek: {1}."},
   		{ cv_exception, "CTGES1106E Odpytywany identyfikator informacji autoryzacyjnych jest niedost\u0119pny w skarbcu informacji autoryzacyjnych. Dzia\u0142anie: {0}. Identyfikator UUID informacji autoryzacyjnych: {1}. Wyj\u0105tek: {2}."},
   		{ rgy_not_available_realm_exc, "CTGES1107E Nie mo\u017cna uzyska\u0107 dziedziny rejestru stowarzyszonego wskutek wyj\u0105tku {0}."},
   		{ rgy_check_password_exc, "CTGES1108W Niepowodzenie uwierzytelnienia znacznika nazwy u\u017cytkownika dla u\u017cytkownika {0} z powodu niepowodzenia checkPassword() {1}."},
   		{ rgy_lookup_user_exc, "CTGES1109W Niepowodzenie uwierzytelnienia znacznika nazwy u\u017cytkownika dla u\u017cytkownika {0} z powodu niepowodzenia lookupUser() {1}."},
   		{ rgy_create_instance_exc, "CTGES1110E B\u0142\u0105d wewn\u0119trzny: nie mo\u017cna zainicjowa\u0107 instancji rejestru u\u017cytkownik\u00F3w {0}."},
   		{ migration_info_okltpakeysync, "CTGES1201I \u015Arodowisko wykonawcze us\u0142ugi uwierzytelniania pomy\u015Blnie wykona\u0142o automatyczn\u0105 synchronizacj\u0119 z kluczami LTPA WebSphere." },
   		{ migration_warn_noltpakeysync, "CTGES1202W Us\u0142uga uwierzytelniania nie ma uprawnie\u0144 do wykonania automatycznej synchronizacji z kluczami LTPA WebSphere. Nadal b\u0119d\u0105 u\u017cywane skonfigurowane klucze ESSLTPAKeys. Wyj\u0105tek: {1}." },
   		{ migration_warn_failedltpakeysync, "CTGES1203W Nie mo\u017cna wykona\u0107 automatycznej synchronizacji z kluczami LTPA WebSphere. Nadal b\u0119d\u0105 u\u017cywane skonfigurowane klucze ESSLTPAKeys. Operacja: {0}. Zaraportowany problem: {1}." },
   		{ servlet_init_failure, "CTGES1204E Zainicjowanie us\u0142ugi uwierzytelniania nie powiod\u0142o si\u0119. Operacja: {0}. Zaraportowany problem: {1}." },
   		{ failed_to_load_config_at_new_location, "CTGES1205W Nie mo\u017cna za\u0142adowa\u0107 konfiguracji us\u0142ugi uwierzytelniania z konkretnego po\u0142o\u017cenia kom\u00F3rki repozytorium konfiguracji WebSphere. Nast\u0105pi powr\u00F3t do \u0142adowania z po\u0142o\u017cenia bazowego repozytorium konfiguracji WebSphere." },
   		{ AUDIT_CONFIG_INCORRECT, "CTGES1901E Sprawd\u017a poprawno\u015b\u0107 konfiguracji kontroli." },
   		{ AUDIT_PROVIDER_IS_INCORRECT, "CTGES1902E Przekazany dostawca kontroli nie jest obs\u0142ugiwany." },
   		{ AUDIT_CONFIG_PROPERTY_INCORRECT, "CTGES1903E  W\u0142a\u015Bciwo\u015B\u0107 {0} konfiguracji kontroli nie jest zdefiniowana lub jest niepoprawna." },
   		{ AUDIT_ERROR_INIT_FILE_LOG, "CTGES1904E Wyst\u0105pi\u0142 b\u0142\u0105d podczas inicjowania programu rejestruj\u0105cego pliki." },
   		{ AUDIT_ERROR_CREATING_CONTEXT, "CTGES1905E Wyst\u0105pi\u0142 b\u0142\u0105d podczas inicjowania kontekstu komponentu kontroli. Sprawd\u017a poprawno\u015B\u0107 profilu emitera." },
   		{ AUDIT_ERROR_SENDING_AUDIT_EVENT, "CTGES1906E Wyst\u0105pi\u0142 b\u0142\u0105d podczas przechwytywania zdarzenia kontrolowanego." },
   		{ AUDIT_CANNOT_BE_INITIALIZED, "CTGES1907E Wyst\u0105pi\u0142 b\u0142\u0105d podczas inicjowania komponentu kontroli." },
   		{ AUDIT_EVENT_CANNOT_BE_COMPLETED, "CTGES1908E Napotkano wyj\u0105tek zako\u0144czenia zdarzenia, poniewa\u017c nie wszystkie dane zdarzenia zosta\u0142y poprawnie wype\u0142nione." },
   		{ AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE, "CTGES1909E System nie m\u00F3g\u0142 skontrolowa\u0107 wywo\u0142ania, poniewa\u017c parametr wymagany przez API nie jest dost\u0119pny."},
   		{ AUDIT_EVENT_CANNOT_BE_VALIDATED, "CTGES1910E Napotkano wyj\u0105tek sprawdzenia poprawno\u015Bci zdarzenia kontrolowanego, poniewa\u017c nie wszystkie dane zdarzenia zosta\u0142y poprawnie wype\u0142nione." }
   	};
}
