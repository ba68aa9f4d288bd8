/*
 * Supplies the Czech texts for the authentication service's error, warning and information
 * messages as a ListResourceBundle. ResourceBundle lookups for a Czech locale can pick this class
 * by its _cs suffix. Each public String constant names a bundle key, and getContents hands
 * ListResourceBundle the static contents table that pairs each key with its text. Every text
 * starts with a message ID (CTGES, a four-digit number and a severity letter) and may hold
 * numbered placeholders such as {0} and {1}, which stay in the returned string until a formatter
 * fills them.
 */
package com.ibm.security.ess.authn;

import java.util.ListResourceBundle;

/**
 *  Czech translations for messages
 */
public class essauthnsvcmsg_cs extends ListResourceBundle {

	/**
	 * This constant is a plain field and not a row of the contents table, so a key lookup on this
	 * class's own table cannot return it.
	 */
	public static final String COPYRIGHT =
		"Licencované materiály - vlastnictví Acme Vendor TIVO-CAR (c) Copyright Acme Vendor 2007 "
            + "Všechna práva vyhrazena. "
            + "U.S. Government Users Restricted Rights - "
            + "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Vendor.";
            
	// Fully qualified name of this class.
	public final static String CLASS_NAME = 
		"com.ibm.security.ess.authn.essauthnsvcmsg_cs";


	// Keys for translatable messages

	public static final String invalid_username_token				= "invalid_username_token";
	/**
	 * Each key constant's value is spelled exactly like its field name, so the field and the
	 * bundle key are interchangeable. A key with no row in contents makes getString throw
	 * MissingResourceException unless a parent bundle supplies it.
	 */
	public static final String invalid_username_token_authentication= "invalid_username_token_authentication";
	/**
	 * The keys from here through invalid_token_authentication_realm map to CTGES1003E through
	 * CTGES1009E, the failures of looking up a user or realm in the federated registry.
	 */
	public static final String digital_subject_not_found			= "digital_subject_not_found";
	public static final String wim_not_available					= "wim_not_available";
	public static final String wim_not_available_realm				= "wim_not_available_realm";
	/**
	 * This text names the fields the digital identity lacks, USERNAME with PASSWORD or
	 * UNIQUE_USERID, so the key fits the case where neither pair is present.
	 */
	public static final String internal_digital_identity_user		= "internal_digital_identity_user";
	public static final String internal_digital_identity_realm		= "internal_digital_identity_realm";
	/**
	 * Its text takes two arguments: {0} and {1} both appear, with {1} placed after the literal
	 * word uniqueUserId.
	 */
	public static final String invalid_token_authentication_user	= "invalid_token_authentication_user";
	public static final String invalid_token_authentication_realm	= "invalid_token_authentication_realm";

	/**
	 * Maps to CTGES1010E, used when the federated registry returns no registry information.
	 */
	public static final String rgy_map_missing_elements				= "rgy_map_missing_elements";

	/**
	 * Maps to CTGES1011E, the one SAML-related key in this bundle.
	 */
	public static final String failed_saml_settoken					= "failed_saml_settoken";

	/**
	 * The LTPA keys run from CTGES1066E upward; this one and invalid_ltpa_token_exception take the
	 * exception text as {0}.
	 */
	public static final String ltpa_token_base64_decode_failure		= "ltpa_token_base64_decode_failure";
	public static final String ltpa_token_missing_uuid				= "ltpa_token_missing_uuid";
	public static final String invalid_ltpa_token					= "invalid_ltpa_token";
	public static final String invalid_ltpa_token_exception			= "invalid_ltpa_token_exception";
	/**
	 * Its {0} is the uuid that was not recognized, unlike ltpa_token_missing_uuid, which has no
	 * argument because the uuid is absent altogether.
	 */
	public static final String ltpa_token_invalid_uuid				= "ltpa_token_invalid_uuid";
	/**
	 * Its {0} is the requested TokenType value that is not supported.
	 */
	public static final String unsupported_token_type_requested		= "unsupported_token_type_requested";
	public static final String request_failed_exception_fault		= "request_failed_exception_fault";
	public static final String not_a_ltpa_token						= "not_a_ltpa_token";
	public static final String ltpa_token_is_null					= "ltpa_token_is_null";
	public static final String token_creation_failed				= "token_creation_failed";
	/**
	 * Its text has two spaces after the message ID, and {0} is the unsupported ValueType.
	 */
	public static final String invalid_value_type					= "invalid_value_type";
	/**
	 * Its text gives wrong keys as the likely cause of empty token information after validation.
	 */
	public static final String created_token_is_null				= "created_token_is_null";
	public static final String stsuuser_cannot_be_null				= "stsuuser_cannot_be_null";
	/**
	 * Its text says the realm must come from either the configuration or the STS universal user
	 * principal.
	 */
	public static final String realm_is_null						= "realm_is_null";
	public static final String username_is_null						= "username_is_null";
	/**
	 * Its {0} is the mode in which the LTPA token module does not work.
	 */
	public static final String ltpa_token_invalid_mode				= "ltpa_token_invalid_mode";
	/**
	 * The four key-validity messages here and below, CTGES1082E to CTGES1085E, take no arguments.
	 */
	public static final String password_is_not_valid				= "password_is_not_valid";
	public static final String public_key_is_not_valid				= "public_key_is_not_valid";
	public static final String private_key_is_not_valid				= "private_key_is_not_valid";
	public static final String shared_key_is_not_valid				= "shared_key_is_not_valid";
	/**
	 * This key and the next two take one argument: the JCE provider name, the algorithm name, or
	 * the padding from the cipher suite.
	 */
	public static final String no_such_provider						= "no_such_provider";
	public static final String no_such_algorithm					= "no_such_algorithm";
	public static final String no_such_padding						= "no_such_padding";
	/**
	 * Decryption and encryption failures share the same list of likely causes: an invalid token,
	 * shared key or key password.
	 */
	public static final String decryption_of_token_failed			= "decryption_of_token_failed";
	public static final String encryption_of_token_failed			= "encryption_of_token_failed";
	
	/**
	 * Its text tells the reader to check the exception that caused the initialization error.
	 */
	public static final String init_error							= "init_error";
	/**
	 * Its text states that the version type in {0} must be 1 or 2.
	 */
	public static final String invalid_token_type					= "invalid_token_type";
	/**
	 * Its {0} is the STSUniversalUser expiration parameter that failed to parse as a number.
	 */
	public static final String ltpa_invalid_expiration				= "ltpa_invalid_expiration";

	/**
	 * The migration keys, CTGES1094E to CTGES1100E, mostly take a configuration file name or
	 * setting as {0}; migration_invalid_config_exception takes none.
	 */
	public static final String migration_invalid_config				= "migration_invalid_config";
	public static final String migration_invalid_config_exception	= "migration_invalid_config_exception";
	public static final String migration_write_failure				= "migration_write_failure";
	public static final String migration_template_failure			= "migration_template_failure";
	public static final String migration_readaccess_failure			= "migration_readaccess_failure";
	public static final String migration_writeaccess_failure		= "migration_writeaccess_failure";
	public static final String migration_read_failure				= "migration_read_failure";
	/**
	 * Takes two arguments: the token as {0} and the TokenFactory value as {1}.
	 */
	public static final String ltpa_token_failure					= "ltpa_token_failure";

	/**
	 * These three keys report failures loading CVClient.properties; cvclient_prop_exception takes
	 * two arguments, the property name and then the exception.
	 */
	public static final String cvclient_props_exception				= "cvclient_props_exception";
	public static final String cvclient_prop_missing				= "cvclient_prop_missing";
	public static final String cvclient_prop_exception				= "cvclient_prop_exception";

	/**
	 * cv_get_exception takes the credential UUID and the exception; cv_exception adds the action
	 * as {0}, which moves the UUID to {1} and the exception to {2}.
	 */
	public static final String cv_get_exception						= "cv_get_exception";
	public static final String cv_exception							= "cv_exception";
	
	/**
	 * The registry keys map to CTGES1107E through CTGES1110E; the password-check and user-lookup
	 * failures carry the W severity, and the other two carry E.
	 */
	public static final String rgy_not_available_realm_exc			= "rgy_not_available_realm_exc";
	/**
	 * Its {0} is the user name and {1} the text of the checkPassword() failure;
	 * rgy_lookup_user_exc uses the same layout for lookupUser().
	 */
	public static final String rgy_check_password_exc				= "rgy_check_password_exc";
	public static final String rgy_lookup_user_exc					= "rgy_lookup_user_exc";
	public static final String rgy_create_instance_exc				= "rgy_create_instance_exc";

	/**
	 * The key-synchronization messages are CTGES1201I, 1202W and 1203W, so the severity letter in
	 * each ID matches the info or warn part of its key name.
	 */
	public static final String migration_info_okltpakeysync			= "migration_info_okltpakeysync";
	public static final String migration_warn_noltpakeysync			= "migration_warn_noltpakeysync";
	/**
	 * Its {0} is the operation and {1} the reported problem, the same layout servlet_init_failure
	 * uses.
	 */
	public static final String migration_warn_failedltpakeysync		= "migration_warn_failedltpakeysync";

	/**
	 * Maps to CTGES1204E, reporting which operation failed during service initialization and the
	 * problem reported.
	 */
	public static final String servlet_init_failure					= "servlet_init_failure";
	
	/**
	 * Maps to CTGES1205W: loading from the cell-specific configuration location failed, so the
	 * base location is used instead.
	 */
	public static final String failed_to_load_config_at_new_location = "failed_to_load_config_at_new_location";
	
	/**
	 * The audit keys are written in upper case, yet still follow the same rule that each value
	 * equals its field name; they map to CTGES1901E through CTGES1910E.
	 */
	public static final String AUDIT_CONFIG_INCORRECT = "AUDIT_CONFIG_INCORRECT";
	public static final String AUDIT_PROVIDER_IS_INCORRECT = "AUDIT_PROVIDER_IS_INCORRECT";
	/**
	 * The only audit message with an argument: {0} is the audit configuration property that is
	 * undefined or wrong.
	 */
	public static final String AUDIT_CONFIG_PROPERTY_INCORRECT = "AUDIT_CONFIG_PROPERTY_INCORRECT";
	public static final String AUDIT_ERROR_INIT_FILE_LOG = "AUDIT_ERROR_INIT_FILE_LOG";
	public static final String AUDIT_ERROR_CREATING_CONTEXT = "AUDIT_ERROR_CREATING_CONTEXT";
	public static final String AUDIT_ERROR_SENDING_AUDIT_EVENT = "AUDIT_ERROR_SENDING_AUDIT_EVENT";
	public static final String AUDIT_CANNOT_BE_INITIALIZED = "AUDIT_CANNOT_BE_INITIALIZED";
	public static final String AUDIT_EVENT_CANNOT_BE_COMPLETED = "AUDIT_EVENT_CANNOT_BE_COMPLETED";
	public static final String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE = "AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";
	public static final String AUDIT_EVENT_CANNOT_BE_VALIDATED = "AUDIT_EVENT_CANNOT_BE_VALIDATED";
	
	
	/**
	 * Returns the messages in the resource bundle
	 * 
	 * @return The contents.
	 */
	@Override
	public Object[][] getContents()
	{
		// Returns the shared static array itself, not a copy. ListResourceBundle reads it to build
		// its key lookup, and a null key or value in any row would make that step throw
		// NullPointerException.
		return contents;
	}

	/**
	 * Each row is a two-element pair of key and Czech text. The key fields are compile-time
	 * constants, so this initializer can use them whatever order the fields appear in. If a key
	 * were repeated, only one of its texts would stay reachable. For example,
	 * getString(rgy_check_password_exc) returns the text starting with CTGES1108W, where {0}
	 * stands for the user and {1} for the failure.
	 */
	private static final Object[][] contents = new Object[][]
	{
	    { invalid_username_token, "CTGES1001E Token jména uživatele je neplatný." },
	    { invalid_username_token_authentication, "CTGES1002E Token jména uživatele se nepodařilo ověřit." },
	    { digital_subject_not_found, "CTGES1003E Digitální subjekt není k dispozici." },
	    { wim_not_available, "CTGES1004E Nepodařilo se inicializovat rozhraní API sdruženého registru." },
	    { wim_not_available_realm, "CTGES1005E Nebyla získána sféra federovaného registru." },
	    { internal_digital_identity_user, "CTGES1006E Aplikace Authentication Service zjistila vnitřní chybu. V digitální identitě chybí očekávané hodnoty: USERNAME a PASSWORD nebo UNIQUE_USERID." },
	    { internal_digital_identity_realm, "CTGES1007E Aplikace Authentication Service zjistila vnitřní chybu. Digitální identitě chybí očekávaná hodnota: REALM." },
	    { invalid_token_authentication_user, "CTGES1008E Ve sdruženém registru nebylo nalezeno jedinečné ID uživatele {0}, uniqueUserId, {1}." },
	    { invalid_token_authentication_realm, "CTGES1009E Sféra identifikovaná v tokenu se neshoduje se sférou sdruženého registru." },  
	    { rgy_map_missing_elements, "CTGES1010E Sdružený registr nevrátil informace o registru." },  	    
	    { failed_saml_settoken, "CTGES1011E D." },
	    { ltpa_token_base64_decode_failure, "CTGES1066E Kvůli výjimce se nezdařilo dekódovat token zabezpečení, {0}." },
	    { ltpa_token_missing_uuid, "CTGES1067E Token LTPA je neplatný, protože nemá žádné uuid." },
	    { invalid_ltpa_token, "CTGES1068E Token LTPA je neplatný." },
	    { invalid_ltpa_token_exception, "CTGES1069E Token LTPA je neplatný kvůli výjimce, {0}." },
	    { ltpa_token_invalid_uuid, "CTGES1070E Token LTPA nelze ověřit, protože uuid, {0}, nebylo rozpoznáno." },
	    { unsupported_token_type_requested, "CTGES1071E Požadovaná hodnota TokenType, {0}, není podporována." },
	    { request_failed_exception_fault, "CTGES1072E Uvedený požadavek selhal s výjimkou." },
	    { not_a_ltpa_token, "CTGES1073E Prezentovaný token není token LTPA." },
	    { ltpa_token_is_null, "CTGES1074E Token LTPA je prázdný." },
	    { token_creation_failed, "CTGES1075E Vytvoření tokenu se nezdařilo." },
	    { invalid_value_type, "CTGES1076E  Neplatný typ hodnoty v požadavku. Tento modul nepodporuje hodnotu ValueType: {0}." },
	    { created_token_is_null, "CTGES1077E Informace o ověřovaném tokenu jsou prázdné, pravděpodobnou příčinou jsou chybné klíče." },
	    { stsuuser_cannot_be_null, "CTGES1078E Univerzální uživatel STS nemůže být prázdný." },
	    { realm_is_null, "CTGES1079E Sféra použitá k vytvoření tokenu není uvedena. Musíte uvést sféru buď v konfiguraci, nebo v činiteli univerzálního uživatele STS." },
	    { username_is_null, "CTGES1080E ID uživatele není uvedeno. Každý vytvořený token musí mít ID uživatele." },
	    { ltpa_token_invalid_mode, "CTGES1081E  Modul tokenu LTPA nepracuje v daném režimu, {0} " },
	    { password_is_not_valid, "CTGES1082E Heslo pro klíče je neplatné" },
	    { public_key_is_not_valid, "CTGES1083E Veřejný klíč je neplatný" },
	    { private_key_is_not_valid, "CTGES1084E Soukromý klíč je neplatný" },
	    { shared_key_is_not_valid, "CTGES1085E Sdílený klíč není platný" },
	    { no_such_provider, "CTGES1086E  Uvedený poskytovatel JCE, {0}, neexistuje" },
	    { no_such_algorithm, "CTGES1087E  Uvedený algoritmus, {0}, neexistuje" },
	    { no_such_padding, "CTGES1088E  Výplň uvedená v šifrovací sadě, {0}, neexistuje" },
	    { decryption_of_token_failed, "CTGES1089E Dešifrování tokenu se nezdařilo. To může být způsobeno neplatným tokenem, neplatným sdíleným klíčem nebo neplatným heslem pro tento klíč." },
	    { encryption_of_token_failed, "CTGES1090E Šifrování tokenu se nezdařilo. To může být způsobeno neplatným tokenem, neplatným sdíleným klíčem nebo neplatným heslem pro tento klíč." },
	    { init_error, "CTGES1091E Během inicializace došlo k chybě, zkontrolujte, prosím, výjimku, která to způsobila." },
	    { invalid_token_type, "CTGES1092E  Typ verze {0} je neplatný. Musí mít hodnotu 1 nebo 2." },
	    { ltpa_invalid_expiration, "CTGES1093E  Parametr vypršení platnosti v hodnotě STSUniversalUser není platné číslo: {0}." },
	    { migration_invalid_config, "CTGES1094E  Existující konfigurace obsahuje neplatné nastavení: {0}." },
	    { migration_invalid_config_exception, "CTGES1095E Byla zjištěna výjimka během přístupu do konfiguračního souboru." },
	    { migration_write_failure, "CTGES1096E  Konfigurační soubor {0} nebyl zapsán." },
	    { migration_template_failure, "CTGES1097E  Nelze načíst soubor šablon konfigurace, soubor {0} nebyl zpřístupněn." },
	    { migration_readaccess_failure, "CTGES1098E  Kvůli omezení přístupu nelze přečíst konfigurační soubor {0}." },
	    { migration_writeaccess_failure, "CTGES1099E  Kvůli omezení přístupu nelze provést zápis do konfiguračního souboru {0}." },
	    { migration_read_failure, "CTGES1100E  Nelze přečíst konfigurační soubor {0}." },
	    { ltpa_token_failure, "CTGES1101E Nepodařilo se ověřit token zabezpečení. Je to token {0}. Hodnota TokenFactory je {1}." },
	    { cvclient_props_exception, "CTGES1102E Soubor CVClient.properties se nepodařilo načíst kvůli neočekávané výjimce. {0}." },
	    { cvclient_prop_missing, "CTGES1103E Soubor CVClient.properties se nepodařilo načíst kvůli chybějící vlastnosti, {0}." },
	    { cvclient_prop_exception, "CTGES1104E Soubor CVClient.properties se nepodařilo načíst kvůli neočekávané výjimce. Jedná se o vlastnost {0}. Výjimka: {1}." },
	    { cv_get_exception, "CTGES1105E ID dotazovaného pověření není v bezpečném úložišti k dispozici. UUID pověření je {0}. Výjimka: {1}." },
	    { cv_exception, "CTGES1106E ID dotazovaného pověření není v bezpečném úložišti k dispozici. Akce: {0}. UUID pověření je {1}. Výjimka: {2}." },
	    { rgy_not_available_realm_exc, "CTGES1107E Kvůli výjimce {0} nelze získat sféru sdruženého registru." },
	    { rgy_check_password_exc, "CTGES1108W Ověření tokenu jména uživatele se pro uživatele {0} nezdařilo kvůli selhání metody checkPassword() {1}." },
	    { rgy_lookup_user_exc, "CTGES1109W Ověření tokenu jména uživatele se pro uživatele {0} nezdařilo kvůli selhání metody lookupUser() {1}." },
	    { rgy_create_instance_exc, "CTGES1110E Vnitřní chyba: nelze inicializovat instanci registru uživatelů {0}." },
	    { migration_info_okltpakeysync, "CTGES1201I Běhové prostředí aplikace Authentication Service bylo úspěšně automaticky synchronizováno s klíči LTPA serveru WebSphere." },
	    { migration_warn_noltpakeysync, "CTGES1202W Aplikace Authentication Service nemá oprávnění k automatické synchronizaci s klíči LTPA serveru WebSphere. Použijí se nakonfigurované klíče ESSLTPAKeys. Výjimka: {1}." },
	    { migration_warn_failedltpakeysync, "CTGES1203W Nelze provést automatickou synchronizaci s klíči LTPA serveru WebSphere. Použijí se nakonfigurované klíče ESSLTPAKeys. Operace: {0}. Nahlášený problém: {1}." },
	    { servlet_init_failure, "CTGES1204E Inicializace aplikace Authentication Service se nezdařila. Operace: {0}. Nahlášený problém: {1}." },
	    { failed_to_load_config_at_new_location, "CTGES1205W Konfigurace aplikace Authentication Service nebyla načtena z umístění specifického pro buňku úložiště konfigurací serveru WebSphere. Načtení se provede ze základního umístění úložiště konfigurací serveru WebSphere." },
	    { AUDIT_CONFIG_INCORRECT, "CTGES1901E Zkontrolujte konfiguraci auditu, abyste se ujistili, že je správná." },
	    { AUDIT_PROVIDER_IS_INCORRECT, "CTGES1902E Předaný poskytovatel auditu není podporován." },
	    { AUDIT_CONFIG_PROPERTY_INCORRECT, "CTGES1903E  Vlastnost konfigurace auditu {0} není definována nebo je chybná." },
	    { AUDIT_ERROR_INIT_FILE_LOG, "CTGES1904E Byla zjištěna chyba při inicializaci zapisovače souborů protokolu." },
	    { AUDIT_ERROR_CREATING_CONTEXT, "CTGES1905E Byla zjištěna chyba při inicializaci kontextu komponenty auditu. Zkontrolujte profil emitoru kvůli správnosti." },
	    { AUDIT_ERROR_SENDING_AUDIT_EVENT, "CTGES1906E Byla zjištěna chyba při zachycení události auditu." },
	    { AUDIT_CANNOT_BE_INITIALIZED, "CTGES1907E Byla zjištěna chyba při inicializaci komponenty auditu." },
	    { AUDIT_EVENT_CANNOT_BE_COMPLETED, "CTGES1908E Byla zjištěna výjimka při dokončení události, protože ne všechna data události jsou správně vyplněna." },
	    { AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE, "CTGES1909E Systém nemohl auditovat volání, protože není k dispozici povinný parametr rozhraní API." },
	    { AUDIT_EVENT_CANNOT_BE_VALIDATED, "CTGES1910E Byla zjištěna výjimka při ověření události auditu, protože ne všechna data události jsou správně vyplněna." }
	};
}
