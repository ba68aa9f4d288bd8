/*
 * Supplies the Swedish message texts for the authentication service through Java's ResourceBundle
 * mechanism. Each public String constant is a lookup key whose value equals its own name, so code
 * can look up an entry by the constant or by the same literal text and reach the same entry.
 * CONTENTS pairs every key with a Swedish message that starts with a message ID and may carry
 * numbered placeholders such as {0}. ListResourceBundle calls getContents on the first lookup and
 * builds its own key map from those rows. The _sv suffix on the class name is what lets
 * ResourceBundle.getBundle choose this class for a Swedish locale when it is given the base name
 * essauthnsvcmsg.
 */
package com.ibm.security.ess.authn;

import java.util.ListResourceBundle;

/** 
 * This class contains the Swedish translations of the messages. 
 * The key name is one of the <code>String</code> constants declared in this class
 * and the key value is the translated message.
 */

 
public class essauthnsvcmsg_sv extends ListResourceBundle {

 	/**
 	 * The notice is kept as a public constant so that it is compiled into the class. It has no row
 	 * in CONTENTS, so it is not a bundle key, and getString or getObject on this bundle never
 	 * returns it.
 	 */
 	public static final String COPYRIGHT =
	"Licensed Materials - Property of Example Corp TIVO-CAR "+
    "(c) Copyright Example Corp. 2007 "+
	"All Rights Reserved. "+
    "U.S. Government Users Restricted Rights - Use, duplication "+
    "or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

 	/* Constant to identify the class */
 	public static final String CLASS_NAME = "com.ibm.security.ess.authn.essauthnsvcmsg_sv";

	/** 
	* Contents of message bundle. 
	*
	* Required by the ListResourceBundle base class.
	*
	* @return Contents of message bundle.
	*/
	@Override
	public Object[][] getContents() {
		// ListResourceBundle calls this once, lazily, when the first key is looked up, and builds
		// its internal map from the rows. The method returns the static array itself, not a copy.
		// Any key that is later requested but has no row here is looked for in the parent bundle,
		// and if no bundle has it, a MissingResourceException is thrown.
		return CONTENTS;
	}
 
 
 	/*
 	 * Login Module Messages
 	 */
	
	//invalid username 
	public static final String invalid_username_token = "invalid_username_token";
	
	//failed to authenticate user
	public static final String invalid_username_token_authentication = "invalid_username_token_authentication";
	
	//digital subject not found
	public static final String digital_subject_not_found = "digital_subject_not_found";
	
	//wim not available
	public static final String wim_not_available = "wim_not_available";
	
	//wim not available realm
	public static final String wim_not_available_realm = "wim_not_available_realm";
	
	//internal digital identity - missing attribute
	public static final String internal_digital_identity_user = "internal_digital_identity_user";
	
	//internal digital identity - missing attribute
	public static final String internal_digital_identity_realm = "internal_digital_identity_realm";
		
	//invalid token authentication user
	public static final String invalid_token_authentication_user = "invalid_token_authentication_user";
	
	//invalid token authentication realm
	public static final String invalid_token_authentication_realm = "invalid_token_authentication_realm";
	
	//registry map has missing elements
	public static final String rgy_map_missing_elements = "rgy_map_missing_elements";
	
	//failed to set token
	public static final String failed_saml_settoken = "failed_saml_settoken";
	
	/*
 	 * LTPA Token Messages
 	 */
 	
 	//ltpa token could not be decoded
 	public static final String ltpa_token_base64_decode_failure = "ltpa_token_base64_decode_failure";
 	
 	//ltpa token is invalid - missing uuid
 	public static final String ltpa_token_missing_uuid = "ltpa_token_missing_uuid";
 	
 	//ltpa token is invalid - general message
 	public static final String invalid_ltpa_token = "invalid_ltpa_token";
 	
 	//ltpa token is invalid - general exception
 	public static final String invalid_ltpa_token_exception = "invalid_ltpa_token_exception";
 	
 	//ltpa token with invalid uuid failed
 	public static final String ltpa_token_invalid_uuid = "ltpa_token_invalid_uuid";
 	
 	//token type not supported
 	public static final String unsupported_token_type_requested = "unsupported_token_type_requested";
 	
 	//request failed with an exception
 	public static final String request_failed_exception_fault = "request_failed_exception_fault";
 	
 	//not an ltpa token
 	public static final String not_a_ltpa_token = "not_a_ltpa_token";
 	
 	//token is null
 	public static final String ltpa_token_is_null = "ltpa_token_is_null";
 	
 	//token creation failed
 	public static final String token_creation_failed = "token_creation_failed";
 	
 	//invalid value type for token
 	public static final String invalid_value_type = "invalid_value_type";
 	
 	//token is null
 	public static final String created_token_is_null = "created_token_is_null";
 	
 	//user cannot be null
 	public static final String stsuuser_cannot_be_null = "stsuuser_cannot_be_null";
 	
 	//realm cannot be null
 	public static final String realm_is_null = "realm_is_null";
 	
 	//user cannot be null
 	public static final String username_is_null = "username_is_null";
 	
 	/**
 	 * Its message fills {0} with the mode that the LTPA token module was asked to run in. Unlike
 	 * the constants around it, it has no one-line comment above it, but it follows the same rule:
 	 * the key text equals the constant name.
 	 */
 	public static final String ltpa_token_invalid_mode = "ltpa_token_invalid_mode";
 	
 	//key password is not valid
 	public static final String password_is_not_valid = "password_is_not_valid";
 	
 	//public key is not valid
 	public static final String public_key_is_not_valid = "public_key_is_not_valid";
 	
 	//private key is not valid
 	public static final String private_key_is_not_valid = "private_key_is_not_valid";
 	
 	//shared key is not valid
 	public static final String shared_key_is_not_valid = "shared_key_is_not_valid";
 	
 	//the requested provider is not valid
 	public static final String no_such_provider = "no_such_provider";
 	
 	//the requested algorithm is not valid
 	public static final String no_such_algorithm = "no_such_algorithm";
 	
 	//the requested padding is not valid
 	public static final String no_such_padding = "no_such_padding";
 	
 	//general decryption failure
 	public static final String decryption_of_token_failed = "decryption_of_token_failed";
 	
 	//general encryption failure
 	public static final String encryption_of_token_failed = "encryption_of_token_failed";
 	
 	//general init failures
 	public static final String init_error = "init_error";
 	
 	//bad token type
 	public static final String invalid_token_type = "invalid_token_type";
 	
 	//bad expiration value
 	public static final String ltpa_invalid_expiration = "ltpa_invalid_expiration";
 	
 	/*
 	 * Migration Messages
 	 */
 	
 	//invalid configuration
 	public static final String migration_invalid_config = "migration_invalid_config";
 	
 	//invalid configuration with exception
 	public static final String migration_invalid_config_exception = "migration_invalid_config_exception";
 	
 	//could not write configuration file
 	public static final String migration_write_failure = "migration_write_failure";
 	
 	//could not load the config template file.
 	public static final String migration_template_failure = "migration_template_failure";
 	
 	//could not read file.
 	public static final String migration_readaccess_failure = "migration_readaccess_failure";
 	
 	//could not write file.
 	public static final String migration_writeaccess_failure = "migration_writeaccess_failure";
 	
 	//could not read the configuration file.
 	public static final String migration_read_failure = "migration_read_failure";
 	
 	/**
 	 * This key is declared among the migration constants, but its message is about a token that
 	 * failed authentication. The caller fills {0} with the token and {1} with the TokenFactory, in
 	 * that order.
 	 */
 	public static final String ltpa_token_failure = "ltpa_token_failure";
 	
 	/* 
 	 * Credential Vault Messages
 	 */
 	public static final String cvclient_props_exception = "cvclient_props_exception";
 	
 	/**
 	 * The message for this key takes one argument, {0}, which is the name of the CVClient property
 	 * that could not be found.
 	 */
 	public static final String cvclient_prop_missing = "cvclient_prop_missing";
 	
 	/**
 	 * The message expects two arguments in this order: {0} is the property being read and {1} is
 	 * the exception that occurred.
 	 */
 	public static final String cvclient_prop_exception = "cvclient_prop_exception";
 	
 	/**
 	 * The message expects {0}, the credential UUID that was requested, and {1}, the exception
 	 * raised while fetching it from the credential vault.
 	 */
 	public static final String cv_get_exception = "cv_get_exception";
 	
 	/**
 	 * This key takes three arguments, more than any other message in this bundle: {0} is the
 	 * action, {1} is the credential UUID and {2} is the exception.
 	 */
 	public static final String cv_exception = "cv_exception";
 	
 	/*
 	 * Federated Registry Messages
 	 */ 
 	public static final String rgy_not_available_realm_exc = "rgy_not_available_realm_exc";
 	
 	/**
 	 * The caller fills {0} with the user name and {1} with the failure reported by
 	 * checkPassword(). The message ID for this key ends in W rather than E, like the lookupUser
 	 * entry below it.
 	 */
 	public static final String rgy_check_password_exc = "rgy_check_password_exc";
 	
 	/**
 	 * The arguments are the same as for the checkPassword entry: {0} is the user and {1} is the
 	 * failure, here reported by lookupUser().
 	 */
 	public static final String rgy_lookup_user_exc = "rgy_lookup_user_exc";
 	
 	/**
 	 * The message fills {0} with the user registry instance that could not be initialised.
 	 */
 	public static final String rgy_create_instance_exc = "rgy_create_instance_exc";
 	
 	/*
 	 * Migration Messages Level I 
 	 */
 	
 	public static final String  migration_info_okltpakeysync = "migration_info_okltpakeysync";
 	
 	/**
 	 * The Swedish text for this key refers only to placeholder {1}, for the exception. Whatever
 	 * value is passed in position zero does not appear in the text.
 	 */
 	public static final String  migration_warn_noltpakeysync = "migration_warn_noltpakeysync";
 	
 	/**
 	 * The caller fills {0} with the action and {1} with the reported problem, the same pattern
 	 * used by servlet_init_failure.
 	 */
 	public static final String  migration_warn_failedltpakeysync = "migration_warn_failedltpakeysync";
 	
 	/**
 	 * The message takes {0} for the action and {1} for the reported problem when the
 	 * authentication service fails to initialise.
 	 */
 	public static final String servlet_init_failure = "servlet_init_failure";
 	
 	/**
 	 * Its message has no placeholders, so the text is returned and shown exactly as stored.
 	 */
 	public static final String failed_to_load_config_at_new_location = "failed_to_load_config_at_new_location";
 	
 	
 	/*
 	 * Auditing Messages
 	 */
	public static final String AUDIT_CONFIG_INCORRECT = "AUDIT_CONFIG_INCORRECT";
	/**
	 * The audit keys use upper-case names, but they keep the same rule as the lower-case keys
	 * above: each key's value equals its constant name. This key's message has no arguments.
	 */
	public static final String AUDIT_PROVIDER_IS_INCORRECT = "AUDIT_PROVIDER_IS_INCORRECT";
	/**
	 * Of all the audit messages, this is the only one with a placeholder: {0} is the name of the
	 * audit configuration property that is undefined or incorrect.
	 */
	public static final String AUDIT_CONFIG_PROPERTY_INCORRECT = "AUDIT_CONFIG_PROPERTY_INCORRECT";
	/**
	 * The message has no placeholders. It reports a failure to initialise the file-logging
	 * function.
	 */
	public static final String AUDIT_ERROR_INIT_FILE_LOG = "AUDIT_ERROR_INIT_FILE_LOG";
	/**
	 * The message has no arguments and asks the reader to check the Emitter profile.
	 */
	public static final String AUDIT_ERROR_CREATING_CONTEXT = "AUDIT_ERROR_CREATING_CONTEXT";
	/**
	 * The message has no placeholders. It reports an error while collecting an audit event.
	 */
	public static final String AUDIT_ERROR_SENDING_AUDIT_EVENT = "AUDIT_ERROR_SENDING_AUDIT_EVENT";
	/**
	 * The message has no arguments. It reports that the audit component could not be initialised.
	 */
	public static final String AUDIT_CANNOT_BE_INITIALIZED = "AUDIT_CANNOT_BE_INITIALIZED";
	/**
	 * The message has no placeholders. It reports that an event could not be completed because not
	 * all of its data was filled in correctly.
	 */
	public static final String AUDIT_EVENT_CANNOT_BE_COMPLETED = "AUDIT_EVENT_CANNOT_BE_COMPLETED";
	/**
	 * The message has no arguments. It reports that a call could not be audited because a required
	 * API parameter is not available.
	 */
	public static final String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE = "AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";
	/**
	 * This is the last key in the bundle, and its row closes the CONTENTS array. Its message has
	 * no placeholders.
	 */
	public static final String AUDIT_EVENT_CANNOT_BE_VALIDATED = "AUDIT_EVENT_CANNOT_BE_VALIDATED";
	
	static private final Object[][] CONTENTS = {
	/*
 	 *  Login Module Messages
 	 */
	{invalid_username_token,			"CTGES1001E Anv\u00e4ndarnamnet \u00e4r ogiltigt."},
	{invalid_username_token_authentication,		"CTGES1002E Det gick inte att autentisera anv\u00e4ndarnamnet."},
	{digital_subject_not_found,			"CTGES1003E Digitalt \u00e4rende \u00e4r inte tillg\u00e4ngligt."},
	{wim_not_available,				"CTGES1004E Det gick inte att initiera Federated Registry API."},
	{wim_not_available_realm,			"CTGES1005E Det gick inte att h\u00e4mta Federated Registry-sf\u00e4ren."},
	{internal_digital_identity_user,		"CTGES1006E Internt fel uppt\u00e4cktes av autentiseringstj\u00e4nsten. Den digitala identiteten saknar f\u00f6ljande v\u00e4rden: USERNAME och PASSWORD, eller UNIQUE_USERID." },
	{internal_digital_identity_realm		,"CTGES1007E Internt fel uppt\u00e4cktes av autentiseringstj\u00e4nsten. Den digitala identiteten saknar f\u00f6ljande v\u00e4rde: REALM"},
	{invalid_token_authentication_user		,"CTGES1008E Det gick inte att hitta det unika anv\u00e4ndar-IDt {0}, uniqueUserId, {1}, i Federated Registry."},
	{invalid_token_authentication_realm		,"CTGES1009E Sf\u00e4ren i token matchar inte Federated Registry-sf\u00e4ren."},
	{rgy_map_missing_elements			,"CTGES1010E Federated Registry returnerade inte n\u00e5gon registrerinformation."},
	{failed_saml_settoken				,"CTGES1011E D."},
	/* 
	 * LTPA Token Messages
	 */
	{ltpa_token_base64_decode_failure		,"CTGES1066E Det gick inte att avkoda s\u00e4kerhetstoken p\u00e5 grund av ett undantag, {0}."},
	{ltpa_token_missing_uuid			,"CTGES1067E LTPA-token \u00e4r ogiltig eftersom uuid saknas."},
	{invalid_ltpa_token				,"CTGES1068E Ogiltig LTPA-token."},
	{invalid_ltpa_token_exception			,"CTGES1069E Ogiltig LTPA-token p\u00e5 grund av ett undantag, {0}."},
	{ltpa_token_invalid_uuid			,"CTGES1070E LTPA-token misslyckas med valideringen eftersom uuid, {0} \u00e4r ok\u00e4nt."},
	{unsupported_token_type_requested		,"CTGES1071E Beg\u00e4rd TokenType, {0}, hanteras inte."},
	{request_failed_exception_fault			,"CTGES1072E Beg\u00e4ran misslyckades med ett undantagsfel."},
	{not_a_ltpa_token				,"CTGES1073E Token \u00e4r inte en LTPA-token."},
	{ltpa_token_is_null				,"CTGES1074E LTPA-token har inget v\u00e4rde."},
	{token_creation_failed				,"CTGES1075E Tokengenereringen misslyckades."},
	{invalid_value_type				,"CTGES1076E  Ogiltig v\u00e4rdetyp i beg\u00e4ran. Modulen hanterar inte ValueType:{0}."},
	{created_token_is_null				,"CTGES1077E Tokeninformation saknas. Inkorrekta nycklar kan vara orsaken till felet."},
	{stsuuser_cannot_be_null			,"CTGES1078E STS Universal User f\u00e5r inte vara tomt."},
	{realm_is_null					,"CTGES1079E Sf\u00e4ren som anv\u00e4ndes f\u00f6r tokengenerering har inte definierats. Du m\u00e5ste definiera en sf\u00e4r i konfigurationen eller STS Universal User-huvudnamnet."},
	{username_is_null				,"CTGES1080E Anv\u00e4ndar-ID har inte angetts. Alla token som skapas m\u00e5ste ha ett anv\u00e4ndar-ID."},
	{ltpa_token_invalid_mode				,"CTGES1081E  LTPA-tokenmodulen fungerar inte i angivet l\u00e4ge, {0} "},
	{password_is_not_valid				,"CTGES1082E L\u00f6senordet f\u00f6r nycklarna \u00e4r ogiltig"},
	{public_key_is_not_valid				,"CTGES1083E Den allm\u00e4nna nyckeln \u00e4r ogiltig"},
	{private_key_is_not_valid			,"CTGES1084E Den privata nyckeln \u00e4r ogiltig"},
	{shared_key_is_not_valid				,"CTGES1085E Den delade nyckeln \u00e4r ogiltig"},
	{no_such_provider				,"CTGES1086E  Angiven JCE-leverant\u00f6r, {0}, finns inte"},
	{no_such_algorithm				,"CTGES1087E  Angiven algoritm, {0}, finns inte"},
	{no_such_padding					,"CTGES1088E  Angiven utfyllnad i krypteringssviten, {0}, finns inte"},
	{decryption_of_token_failed			,"CTGES1089E Avkrypteringen av token misslyckades. Det kan bero p\u00e5 en ogiltig token, en ogiltig delad nyckel eller ett ogiltigt nyckell\u00f6senord."},
	{encryption_of_token_failed			,"CTGES1090E Krypteringen av token misslyckades. Det kan bero p\u00e5 en ogiltig token, en ogiltig delad nyckel eller ett ogiltigt nyckell\u00f6senord."},
	{init_error						,"CTGES1091E Initieringsfel. Kontrollera undantaget som orsakade felet."},
	{invalid_token_type				,"CTGES1092E  Versionstypen {0} \u00e4r inte giltig. Det m\u00e5ste vara 1 eller 2."},
	{ltpa_invalid_expiration				,"CTGES1093E  Sluttidsparametern i STSUniversalUser har inte ett giltigt v\u00e4rde: {0}."},
	/* 
 	 * Migration Messages
 	 */
	{migration_invalid_config				,"CTGES1094E  Den befintliga konfigurationen inneh\u00e5ller en ogiltig inst\u00e4llning: {0}."},
	{	migration_invalid_config_exception		,"CTGES1095E Fel vid \u00e5tkomst till konfigurationsfilen. Ett undantag uppt\u00e4cktes."},
	{migration_write_failure				,"CTGES1096E  Det gick inte att spara konfigurationsfilen, {0}."},
	{migration_template_failure				,"CTGES1097E  Det g\u00e5r inte att l\u00e4sa in konfigurationsmallfilen, {0} kunde inte accessas."},
	{migration_readaccess_failure			,"CTGES1098E  Det g\u00e5r inte att l\u00e4sa konfigurationsfilen, {0} p\u00e5 grund av \u00e5tkomstbegr\u00e4nsningar."},
	{migration_writeaccess_failure			,"CTGES1099E  Det g\u00e5r inte att skriva konfigurationsfilen, {0} p\u00e5 grund av \u00e5tkomstbegr\u00e4nsningar."},
	{migration_read_failure				,"CTGES1100E  Det g\u00e5r inte att l\u00e4sa konfigurationsfilen, {0}."},
	{ltpa_token_failure					,"CTGES1101E Det gick inte att autentisera s\u00e4kerhetstoken. Token \u00e4r {0}. TokenFactory \u00e4r {1}."},
	/* 
 	 * CVClient Messages
 	 */
	{cvclient_props_exception				,"CTGES1102E Det gick inte att l\u00e4sa in CVClient p\u00e5 grund av ett ov\u00e4ntat undantag. {0}."},
	{cvclient_prop_missing				,"CTGES1103E Det gick inte att l\u00e4sa in CVClient-egenskaperna eftersom en egenskap saknas, {0}."},
	{cvclient_prop_exception				,"CTGES1104E Det gick inte att l\u00e4sa in CVClient p\u00e5 grund av ett ov\u00e4ntat undantag. Egenskapen \u00e4r {0}. Undantaget \u00e4r {1}."},
	{cv_get_exception					,"CTGES1105E Efterfr\u00e5gat kreditiv-ID \u00e4r inte tillg\u00e4ngligt i kreditivvalvet. Kreditiv-UUID \u00e4r {0}. Undantaget \u00e4r {1}."},
	{cv_exception					,"CTGES1106E Efterfr\u00e5gat kreditiv-ID \u00e4r inte tillg\u00e4ngligt i kreditivvalvet. \u00c5tg\u00e4rden \u00e4r {0}. Kreditiv-UUID \u00e4r {1}. Undantaget \u00e4r {2}."},
	/* 
 	 * Federated Registry Messages
 	 */
	{rgy_not_available_realm_exc			,"CTGES1107E Det gick inte att h\u00e4mta Federated Registry-sf\u00e4ren p\u00e5 grund av undantaget {0}."},
	{rgy_check_password_exc				,"CTGES1108W Anv\u00e4ndarautentiseringen f\u00f6r anv\u00e4ndaren {0} misslyckades p\u00e5 grund av ett checkPassword()-fel {1}."},
	{rgy_lookup_user_exc				,"CTGES1109W Anv\u00e4ndarautentiseringen f\u00f6r anv\u00e4ndaren {0} misslyckades p\u00e5 grund av ett lookupUser()-fel {1}."},
	{rgy_create_instance_exc				,"CTGES1110E Internt fel: Det fick inte att initiera anv\u00e4ndarregisterf\u00f6rekomsten {0}."},
	/*
	 * Migration Messages Level I 
	 */
	{migration_info_okltpakeysync			,"CTGES1201I K\u00f6rningen av autentiseringstj\u00e4nsten har automatiskt synkroniserats med WebSphere LTPA-nycklar."},
	{migration_warn_noltpakeysync			,"CTGES1202W Autentiseringstj\u00e4nsten har inte beh\u00f6righet att automatiskt synkronisera WebSphere LTPA-nycklar. Konfigurerade ESSLTPAKeys anv\u00e4nds. Undantaget \u00e4r {1}."},
	{migration_warn_failedltpakeysync			,"CTGES1203W Det gick inte att autosynkronisera med WebSphere LTPA-nycklar. Konfigurerade ESSLTPAKeys anv\u00e4nds. \u00c5tg\u00e4rden \u00e4r {0}. Rapporterat problem: {1}."},
	{servlet_init_failure				,"CTGES1204E Autentiseringstj\u00e4nsten misslyckades med initieringen. \u00c5tg\u00e4rden \u00e4r {0}. Rapporterat problem: {1}."},
	{failed_to_load_config_at_new_location	, "CTGES1205W Det gick inte att l\u00e4sa in autentiseringstj\u00e4nstkonfigurationen fr\u00e5n WebSpher-konfigurationslagrets cellplats. Inl\u00e4sningen g\u00f6rs fr\u00e5n WebSphere-baskonfigurationslagret."},
	 
	 /*
     * Auditing Messages
     */
	{ AUDIT_CONFIG_INCORRECT,           "CTGES1901E Kontrollera att granskningskonfigurationen \u00e4r korrekt." },
	{ AUDIT_PROVIDER_IS_INCORRECT,      "CTGES1902E Granskningsleverant\u00f6ren hanteras inte." },
	{ AUDIT_CONFIG_PROPERTY_INCORRECT,  "CTGES1903E  Granskningskonfigurationsegenskapen {0} har inte definierats eller \u00e4r inte korrekt." },
	{ AUDIT_ERROR_INIT_FILE_LOG,        "CTGES1904E Fel vid initiering av filloggningsfunktionen." },
	{ AUDIT_ERROR_CREATING_CONTEXT,     "CTGES1905E Fel vid initiering av kontext till granskningskomponenten. Kontrollera att Emitter-profilen \u00e4r korrekt." },
	{ AUDIT_ERROR_SENDING_AUDIT_EVENT,  "CTGES1906E Fel vid insamling av granskningsh\u00e4ndelse." },
	{ AUDIT_CANNOT_BE_INITIALIZED,      "CTGES1907E Fel vid initiering av granskningskomponenten." },
	{ AUDIT_EVENT_CANNOT_BE_COMPLETED,  "CTGES1908E Undantag f\u00f6r slutf\u00f6rande av h\u00e4ndelse p\u00e5 grund av att alla h\u00e4ndelsedata inte har fyllts i korrekt." },
	{ AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE,   "CTGES1909E Det gick inte att granska ett anrop eftersom en obligatorisk API-parameter inte \u00e4r tillg\u00e4nglig." },
	{ AUDIT_EVENT_CANNOT_BE_VALIDATED,  "CTGES1910E Undantag f\u00f6r granskningsvalidering eftersom alla h\u00e4ndelsedata inte har fyllts i korrekt." }
	}; // end CONTENTS

} // end class
