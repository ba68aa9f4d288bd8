/*
 * Supplies the Danish text for the authentication service's messages as a ListResourceBundle: a
 * static table pairs each lookup key with a message string that begins with a CTGES identifier and
 * a severity letter, followed by the Danish wording. The _da suffix follows the ResourceBundle
 * naming rule for the Danish variant of a base bundle named essauthnsvcmsg in this package, so a
 * Danish locale lookup can land here and read the table through getContents. Public String
 * constants repeat every key so callers can name a message without typing the literal. Messages
 * that carry {0}, {1} or {2} take their arguments through MessageFormat-style placeholders.
 */
package com.ibm.security.ess.authn;

import java.util.ListResourceBundle;

/**
 * Holds no per-instance state; ListResourceBundle does the key lookup itself, calling getContents
 * to build its internal map the first time a key or the key set is requested from an instance.
 */
public class essauthnsvcmsg_da extends ListResourceBundle
{
	/**
	 * Public compile-time constant, so any class that refers to it gets the string copied in when
	 * that class is compiled; editing the text here does not reach such callers until they are
	 * recompiled.
	 */
	public static final String COPYRIGHT = "Licenseret materiale - Tilh\u00f8rer Acme Software Inc. TIVO-CAR (c) Copyright Acme Software Inc. 2007 All Rights Reserved. U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software Inc.";
	/**
	 * A literal copy of this class's fully qualified name; it does not follow a rename or package
	 * move, so it has to be edited together with the class declaration and the package line.
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.authn.essauthnsvcmsg_da";

	/**
	 * Public no-argument constructor, which ResourceBundle needs so it can create a class-based
	 * bundle by reflection; removing it or making it non-public stops the Danish bundle from
	 * loading.
	 */
	public essauthnsvcmsg_da() 
	{

	}
	
	/**
	 * Returns the shared static array itself, not a copy. ListResourceBundle reads it once per
	 * instance to fill its lookup map, so a change made to the array afterwards is not seen by
	 * lookups on an instance that has already loaded.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
	
	/**
	 * Each row is a two-element pair {key, message}; ListResourceBundle throws
	 * NullPointerException while loading if either entry is null. The message starts with an
	 * identifier such as CTGES1068E whose last letter (E, W or I) marks severity. Placeholders
	 * receive arguments by position: in invalid_token_authentication_user, {0} takes the first
	 * argument and {1} the second. A doubled apostrophe, as in API''et, comes out as a single
	 * apostrophe after MessageFormat formatting but stays doubled if the raw string is shown. Row
	 * order does not affect lookup.
	 */
	private static final Object[][] contents = 
	{
		{ "invalid_username_token", "CTGES1001E Brugernavntoken er ugyldigt." },
		{ "invalid_username_token_authentication","CTGES1002E Brugernavntoken kan ikke valideres." },
		{ "digital_subject_not_found","CTGES1003E Digitalt emne er ikke tilg\u00E6ngeligt." },
		{ "wim_not_available","CTGES1004E API''et til det f\u00F8dererede register kan ikke initialiseres." },
		{ "wim_not_available_realm","CTGES1005E Realm for f\u00F8dereret register kan ikke hentes." },
		{ "internal_digital_identity_user","CTGES1006E Valideringsserviceprogrammet har registreret en intern fejl. Digital id mangler nogle forventede v\u00E6rdier: USERNAME og PASSWORD eller UNIQUE_USERID." },
		{ "internal_digital_identity_realm","CTGES1007E Valideringsserviceprogrammet har registreret en intern fejl. Digital id mangler en forventet v\u00E6rdi: REALM." },
		{ "invalid_token_authentication_user","CTGES1008E Kan ikke finde den entydige bruger-id''s {0}, uniqueUserId, {1}, i det f\u00F8dererede register." },
		{ "invalid_token_authentication_realm","CTGES1009E Det realm, der er identificeret i det p\u00E5g\u00E6ldende token, svarer ikke til realm for det f\u00F8dererede register." },
		{ "rgy_map_missing_elements","CTGES1010E Det f\u00F8dererede register har ikke returneret registeroplysninger." },
		{ "failed_saml_settoken","CTGES1011E D." },
	
		{ "ltpa_token_base64_decode_failure", "CTGES1066E Sikkerhedstoken kan ikke afkodes p\u00E5 grund af en undtagelse, {0}." },
		{ "ltpa_token_missing_uuid", "CTGES1067E LTPA-token ugyldigt p\u00E5 grund af manglende uuid." },
		{ "invalid_ltpa_token", "CTGES1068E Ugyldigt LTPA-token." },
		{ "invalid_ltpa_token_exception", "CTGES1069E LTPA-token ugyldigt p\u00E5 grund af en undtagelse, {0}." },
		{ "ltpa_token_invalid_uuid", "CTGES1070E LTPA-token kan ikke valideres, fordi uuid''en, {0}, ikke genkendes." },
		{ "unsupported_token_type_requested", "CTGES1071E Den bestilte TokenType, {0}, underst\u00F8ttes ikke." },
		{ "request_failed_exception_fault", "CTGES1072E Den angivne anmodning er sl\u00E5et fejl og har resulteret i en undtagelse." },
		{ "not_a_ltpa_token", "CTGES1073E Det angivne token er ikke et LTPA-token." },
		{ "ltpa_token_is_null", "CTGES1074E LTPA-token er tomt." },
		{ "token_creation_failed", "CTGES1075E Oprettelse af token ikke udf\u00F8rt." },
		{ "invalid_value_type", "CTGES1076E  Ugyldig v\u00E6rditype i anmodningen. Dette modul indeholder ikke ValueType:{0}." },
		{ "created_token_is_null", "CTGES1077E De validerede tokenoplysninger er tomme. Det skyldes sandsynligvis forkerte n\u00F8gler." },
		{ "stsuuser_cannot_be_null", "CTGES1078E STS Universal User kan ikke v\u00E6re tom." },
		{ "realm_is_null", "CTGES1079E Det realm, der er anvendt til tokenoprettelse, er ikke angivet. Du skal enten angive et realm i konfigurationen eller i STS Universal User-principal." },
		{ "username_is_null", "CTGES1080E Bruger-id''en er ikke angivet. Hver enkelt oprettet token skal have en bruger-id." },
		{ "ltpa_token_invalid_mode", "CTGES1081E  LTPA-tokenmodulet fungerer ikke i den angivne tilstand, {0} " },
		{ "password_is_not_valid", "CTGES1082E Kodeordet til n\u00F8glerne er ugyldigt" },
		{ "public_key_is_not_valid", "CTGES1083E Den offentlige n\u00F8gle er ikke gyldig" },
		{ "private_key_is_not_valid", "CTGES1084E Den private n\u00F8gle er ikke gyldig" },
		{ "shared_key_is_not_valid", "CTGES1085E Den f\u00E6lles n\u00F8gle er ikke gyldig" },
		{ "no_such_provider", "CTGES1086E  Den angivne JCE-udbyder, {0}, findes ikke" },
		{ "no_such_algorithm", "CTGES1087E  Den angivne algoritme, {0}, findes ikke" },
		{ "no_such_padding", "CTGES1088E  Den udfyldning, der er angivet i krypteringsprogrammet, {0}, findes ikke" },
		{ "decryption_of_token_failed", "CTGES1089E Dekryptering af token ikke udf\u00F8rt. Det kan skyldes et ugyldigt token, en ugyldig f\u00E6lles n\u00F8gle eller et ugyldigt kodeord til n\u00F8glen." },
		{ "encryption_of_token_failed", "CTGES1090E Kryptering af token ikke udf\u00F8rt. Det kan skyldes et ugyldigt token, en ugyldig f\u00E6lles n\u00F8gle eller et ugyldigt kodeord til n\u00F8glen." },
		{ "init_error", "CTGES1091E Der er opst\u00E5et en fejl under initialisering, unders\u00F8g den undtagelse, som har for\u00E5rsaget fejlen" },
		{ "invalid_token_type", "CTGES1092E  Versionstypen {0} er ikke gyldig. Den skal v\u00E6re enten 1 eller 2." },
		{ "ltpa_invalid_expiration", "CTGES1093E  Udl\u00F8bsparameteren i STSUniversalUser er ikke et gyldigt tal: {0}." },
		{ "migration_invalid_config", "CTGES1094E  Den eksisterende konfiguration indeholder en ugyldig indstilling: {0}." },
		{ "migration_invalid_config_exception", "CTGES1095E Der er registreret en undtagelse under indl\u00E6sning af konfigurationsfilen." },
		{ "migration_write_failure", "CTGES1096E  Konfigurationsfilen, {0}, kan ikke skrives." },
		{ "migration_template_failure", "CTGES1097E  Konfigurationsskabelonfilen kan ikke indl\u00E6ses, og der kan ikke oprettes adgang til {0}." },
		{ "migration_readaccess_failure", "CTGES1098E  Konfigurationsfilen {0} kan ikke l\u00E6ses p\u00E5 grund af adgangsbegr\u00E6nsninger." },
		{ "migration_writeaccess_failure", "CTGES1099E  Der kan ikke skrives til konfigurationsfilen {0} p\u00E5 grund af adgangsbegr\u00E6nsninger." },
		{ "migration_read_failure", "CTGES1100E  Konfigurationsfilen {0} kan ikke l\u00E6ses." },
		{ "ltpa_token_failure", "CTGES1101E Sikkerhedstoken kan ikke valideres. Det p\u00E5g\u00E6ldende token er {0}. TokenFactory er {1}." },
	
		{ "cvclient_props_exception", "CTGES1102E CVClient-egenskaber kan ikke indl\u00E6ses p\u00E5 grund af en uventet undtagelse. {0}." },  
		{ "cvclient_prop_missing", "CTGES1103E CVClient-egenskaberne er sl\u00E5et fejl p\u00E5 grund af en manglende egenskab, {0}." },      
		{ "cvclient_prop_exception", "CTGES1104E CVClient-egenskaber kan ikke indl\u00E6ses p\u00E5 grund af en uventet undtagelse. Egenskaben er {0}. Undtagelsen er {1}." },
		{ "cv_get_exception", "CTGES1105E Den legitimations-id, der er anmodet om, er ikke tilg\u00E6ngelig i legitimationsboksen. Legitimations-UUID''en er {0}. Undtagelsen er {1}." },
		{ "cv_exception", "CTGES1106E Den legitimations-id, der er anmodet om, er ikke tilg\u00E6ngelig i legitimationsboksen. Handlingen er {0}. UUID for legitimationsoplysningerne er {1}. Undtagelsen er {2}." },
		

    {"rgy_not_available_realm_exc","CTGES1107E Realm for f\u00F8dereret register kan ikke hentes pga. undtagelsen {0}."},
    {"rgy_check_password_exc","CTGES1108W Validering af brugernavn mislykkedes for brugeren {0} pga. checkPassword()-fejlen {1}."},
	{"rgy_lookup_user_exc","CTGES1109W Validering af brugernavn mislykkedes for brugeren {0} pga. lookupUser()-fejlen {1}."},
	{"rgy_create_instance_exc","CTGES1110E Intern fejl: Kan ikke initialisere brugerregisterforekomst {0}."},
    
	{"migration_info_okltpakeysync", "CTGES1201I Valideringsserviceprogrammets runtime har automatisk synkroniseret med WebSphere LTPA-n\u00F8gler."},
    {"migration_warn_noltpakeysync", "CTGES1202W Valideringsserviceprogrammet har ikke tilladelse til at udf\u00F8re automatisk synkronisering med WebSphere LTPA-n\u00F8gler. Bruger konfigurerede ESSLTPAKeys i stedet for. Undtagelsen er {1}."},
	{"migration_warn_failedltpakeysync", "CTGES1203W Kan ikke autosynkronisere med WebSphere LTPA-n\u00F8gler. Bruger konfigurerede ESSLTPAKeys i stedet for. Funktionen er {0}. Det rapporterede problem er {1}."},
    {"servlet_init_failure", "CTGES1204E Valideringsservicen kan ikke initialiseres. Funktionen er {0}. Det rapporterede problem er {1}."},  
    {"failed_to_load_config_at_new_location" , "CTGES1205W Kan ikke indl\u00E6se valideringsservicekonfigurationen fra den angivne lagercelle for WebSphere-konfigurationen. Indl\u00E6ser i stedet fra lageret for WebSphere-basiskonfiguration."}, 
    
    {"AUDIT_CONFIG_INCORRECT","CTGES1901E Unders\u00F8g, om kontrolkonfigurationen er rigtig."},
    {"AUDIT_PROVIDER_IS_INCORRECT","CTGES1902E Den overf\u00F8rte kontroludbyder underst\u00F8ttes ikke."},
    {"AUDIT_CONFIG_PROPERTY_INCORRECT","CTGES1903E  Kontrolkonfigurationsegenskaben {0} er ikke defineret eller er forkert."},      
    {"AUDIT_ERROR_INIT_FILE_LOG","CTGES1904E Der er registreret en fejl under initialisering af fillogfunktionen."},
    {"AUDIT_ERROR_CREATING_CONTEXT","CTGES1905E Der er registreret en fejl under initialisering af kontekst til kontrolkomponenten. Kontroll\u00E9r, om senderprofilen er rigtig."},
    {"AUDIT_ERROR_SENDING_AUDIT_EVENT","CTGES1906E Der er registreret en fejl under lagring af kontrolaktiviteten."},
    {"AUDIT_CANNOT_BE_INITIALIZED","CTGES1907E Der er opst\u00E5et en fejl under initialisering af kontrolkomponenten."},
    {"AUDIT_EVENT_CANNOT_BE_COMPLETED","CTGES1908E Der er registreret en undtagelse ifm. f\u00E6rdigg\u00F8relsen, fordi alle aktivitetsdata ikke er rigtigt angivet."},
    {"AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE","CTGES1909E Systemet kan ikke kontrollere et kald, fordi en p\u00E5kr\u00E6vet parameter til API''et ikke er tilg\u00E6ngelig."},
    {"AUDIT_EVENT_CANNOT_BE_VALIDATED","CTGES1910E Der er registreret en undtagelse ifm. validering af en kontrolaktivitet, fordi alle aktivitetsdata ikke er rigtigt angivet."}             
            



	};
	

	// Static inhalt props string
	public static final String invalid_username_token= "invalid_username_token";
	/**
	 * Each constant here holds a string equal to its own name and to exactly one key of contents.
	 * A constant whose value matches no row makes getString throw MissingResourceException, so
	 * adding a message means adding both a table row and its constant, with the same spelling and
	 * case.
	 */
	public static final String invalid_username_token_authentication="invalid_username_token_authentication";
	public static final String digital_subject_not_found="digital_subject_not_found";
	public static final String wim_not_available="wim_not_available";
	public static final String wim_not_available_realm="wim_not_available_realm";
	public static final String internal_digital_identity_user="internal_digital_identity_user";
	public static final String internal_digital_identity_realm="internal_digital_identity_realm";
	public static final String invalid_token_authentication_user="invalid_token_authentication_user";
	public static final String invalid_token_authentication_realm="invalid_token_authentication_realm";
	public static final String rgy_map_missing_elements="rgy_map_missing_elements";
	public static final String failed_saml_settoken="failed_saml_settoken";
	/**
	 * The LTPA token keys from here to ltpa_token_failure map to CTGES1066E through CTGES1101E;
	 * for this one the caller passes the decoding exception as the single argument that fills {0}.
	 */
	public static final String ltpa_token_base64_decode_failure="ltpa_token_base64_decode_failure";
	public static final String ltpa_token_missing_uuid="ltpa_token_missing_uuid";
	public static final String invalid_ltpa_token="invalid_ltpa_token";
	public static final String invalid_ltpa_token_exception="invalid_ltpa_token_exception";
	/**
	 * Takes one argument: formatting this key with the value abc yields text ending in "fordi
	 * uuid'en, abc, ikke genkendes.", the doubled apostrophe having collapsed to one.
	 */
	public static final String ltpa_token_invalid_uuid="ltpa_token_invalid_uuid";
	public static final String unsupported_token_type_requested="unsupported_token_type_requested";
	public static final String request_failed_exception_fault="request_failed_exception_fault";
	public static final String not_a_ltpa_token="not_a_ltpa_token";
	public static final String ltpa_token_is_null="ltpa_token_is_null";
	public static final String token_creation_failed="token_creation_failed";
	/**
	 * The message for this key puts its argument directly after "ValueType:" with no space, so the
	 * caller's value appears glued to that label.
	 */
	public static final String invalid_value_type="invalid_value_type";
	public static final String created_token_is_null="created_token_is_null";
	public static final String stsuuser_cannot_be_null="stsuuser_cannot_be_null";
	public static final String realm_is_null="realm_is_null";
	/**
	 * Message takes no arguments; any arguments passed when formatting it are ignored because the
	 * text holds no placeholder.
	 */
	public static final String username_is_null="username_is_null";
	public static final String ltpa_token_invalid_mode="ltpa_token_invalid_mode";
	public static final String password_is_not_valid="password_is_not_valid";
	public static final String public_key_is_not_valid="public_key_is_not_valid";
	public static final String private_key_is_not_valid="private_key_is_not_valid";
	public static final String shared_key_is_not_valid="shared_key_is_not_valid";
	/**
	 * The three JCE keys from here each take one argument naming the provider, algorithm or
	 * padding that was not found, placed at {0} inside the sentence.
	 */
	public static final String no_such_provider="no_such_provider";
	public static final String no_such_algorithm="no_such_algorithm";
	public static final String no_such_padding="no_such_padding";
	public static final String decryption_of_token_failed="decryption_of_token_failed";
	public static final String encryption_of_token_failed="encryption_of_token_failed";
	public static final String init_error="init_error";
	/**
	 * Takes one argument, the version value that was rejected; the message itself states that only
	 * 1 or 2 are valid, so that range is part of the user-visible text.
	 */
	public static final String invalid_token_type="invalid_token_type";
	public static final String ltpa_invalid_expiration="ltpa_invalid_expiration";
	/**
	 * The migration keys that follow cover reading and writing the configuration file; most take
	 * the file name or the offending setting as {0}, while migration_invalid_config_exception
	 * takes none.
	 */
	public static final String migration_invalid_config="migration_invalid_config";
	public static final String migration_invalid_config_exception="migration_invalid_config_exception";
	public static final String migration_write_failure="migration_write_failure";
	public static final String migration_template_failure="migration_template_failure";
	public static final String migration_readaccess_failure="migration_readaccess_failure";
	public static final String migration_writeaccess_failure="migration_writeaccess_failure";
	public static final String migration_read_failure="migration_read_failure";
	/**
	 * Takes two arguments in order: {0} is the token that could not be validated and {1} the
	 * TokenFactory, so swapping them swaps the two values in the Danish sentence.
	 */
	public static final String ltpa_token_failure="ltpa_token_failure";
	/**
	 * The keys from here through cv_exception concern client properties and credential lookups;
	 * cvclient_prop_exception expects the property as {0} and the exception as {1}.
	 */
	public static final String cvclient_props_exception="cvclient_props_exception";
	public static final String cvclient_prop_missing="cvclient_prop_missing";
	public static final String cvclient_prop_exception="cvclient_prop_exception";
	public static final String cv_get_exception="cv_get_exception";
	/**
	 * Takes three arguments by position: {0} the action, {1} the credential UUID and {2} the
	 * exception; passing fewer leaves the unfilled placeholders printed literally after
	 * formatting.
	 */
	public static final String cv_exception="cv_exception";
	/**
	 * The registry keys from here to rgy_create_instance_exc include two warnings (CTGES1108W,
	 * CTGES1109W) that take the user as {0} and the error from checkPassword() or lookupUser() as
	 * {1}.
	 */
	public static final String rgy_not_available_realm_exc="rgy_not_available_realm_exc";
	public static final String rgy_check_password_exc="rgy_check_password_exc";
	public static final String rgy_lookup_user_exc="rgy_lookup_user_exc";
	public static final String rgy_create_instance_exc="rgy_create_instance_exc";
	/**
	 * Informational message (CTGES1201I) with no arguments; it and the following keys through
	 * failed_to_load_config_at_new_location share the CTGES1201 to CTGES1205 range.
	 */
	public static final String migration_info_okltpakeysync="migration_info_okltpakeysync";
    public static final String migration_warn_noltpakeysync="migration_warn_noltpakeysync";
	public static final String migration_warn_failedltpakeysync="migration_warn_failedltpakeysync";
    /**
     * Takes two arguments: {0} the function and {1} the reported problem, matching the order used
     * by migration_warn_failedltpakeysync.
     */
    public static final String servlet_init_failure="servlet_init_failure";  
    public static final String failed_to_load_config_at_new_location="failed_to_load_config_at_new_location";
    
    /**
     * The audit keys from here to the end map to CTGES1901E through CTGES1910E and are the only
     * keys written in upper case, so callers must match that case exactly when looking them up.
     */
    public static final String AUDIT_CONFIG_INCORRECT="AUDIT_CONFIG_INCORRECT";
    public static final String AUDIT_PROVIDER_IS_INCORRECT="AUDIT_PROVIDER_IS_INCORRECT";
    /**
     * The only audit message with an argument: {0} receives the name of the audit configuration
     * property that is undefined or wrong.
     */
    public static final String AUDIT_CONFIG_PROPERTY_INCORRECT="AUDIT_CONFIG_PROPERTY_INCORRECT";
	public static final String AUDIT_ERROR_INIT_FILE_LOG="AUDIT_ERROR_INIT_FILE_LOG";
	public static final String AUDIT_ERROR_CREATING_CONTEXT="AUDIT_ERROR_CREATING_CONTEXT";
	public static final String AUDIT_ERROR_SENDING_AUDIT_EVENT="AUDIT_ERROR_SENDING_AUDIT_EVENT";
	public static final String AUDIT_CANNOT_BE_INITIALIZED="AUDIT_CANNOT_BE_INITIALIZED";
	public static final String AUDIT_EVENT_CANNOT_BE_COMPLETED="AUDIT_EVENT_CANNOT_BE_COMPLETED";
	public static final String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE="AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";
	/**
	 * Last key of the table; a new message added after it needs both a row at the end of contents
	 * and a matching constant here.
	 */
	public static final String AUDIT_EVENT_CANNOT_BE_VALIDATED="AUDIT_EVENT_CANNOT_BE_VALIDATED";
}
