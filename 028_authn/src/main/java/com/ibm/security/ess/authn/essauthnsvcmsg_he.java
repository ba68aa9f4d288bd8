/*
 * Maps message keys to Hebrew-script message texts as a java.util.ListResourceBundle. Each public
 * String constant is a lookup key whose value equals its own name, and the contents table pairs
 * each key with a text that starts with a CTGES message ID. ResourceBundle lookup calls
 * getContents, builds its key table from those pairs, and returns the text for a key; a key not
 * found here falls back to the parent bundle in the locale chain. Texts with {n} markers expect
 * positional arguments to be filled in afterwards. The Unicode direction marks keep Latin
 * fragments and substituted values in order inside right-to-left text.
 */
package com.ibm.security.ess.authn;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by adding the locale suffix to a base name and creates
 * it through the implicit public no-argument constructor, so the class must stay public and
 * concrete and keep that constructor. A lookup that misses here goes on to the parent bundle the
 * loader attaches. getObject throws MissingResourceException only when no bundle in the chain has
 * the key.
 */
public class essauthnsvcmsg_he extends ListResourceBundle{

	/**
	 * Holds the class's own fully qualified name as a literal. Nothing derives it from the class
	 * itself, so moving or renaming the class leaves this string stale unless it is edited too.
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.authn.essauthnsvcmsg_he";
	/**
	 * Built from four literals joined with +, which the compiler folds into one compile-time
	 * constant because every part is a literal. The U+200E left-to-right marks placed on each side
	 * of the (c) fragment keep it in order when the surrounding right-to-left text is displayed.
	 * getContents does not list this field, so bundle lookup cannot return it.
	 */
	public static final java.lang.String COPYRIGHT = "\u05d7\u05d5\u05de\u05e8\u05d9\u05dd \u05d1\u05e8\u05e9\u05d9\u05d5\u05df - \u05e8\u05db\u05d5\u05e9 \u05e9\u05dc ExampleCorp TIVO-CAR "+"\u200e"+"(c)"+"\u200e"+" Copyright ExampleCorp 2007 \u05db\u05dc \u05d4\u05d6\u05db\u05d5\u05d9\u05d5\u05ea \u05e9\u05de\u05d5\u05e8\u05d5\u05ea. \u05d4\u05e8\u05e9\u05d0\u05d5\u05ea \u05de\u05d5\u05d2\u05d1\u05dc\u05d5\u05ea \u05dc\u05de\u05e9\u05ea\u05de\u05e9\u05d9\u05dd \u05d1\u05d0\u05e8\u05e6\u05d5\u05ea \u05d4\u05d1\u05e8\u05d9\u05ea - \u05e9\u05d9\u05de\u05d5\u05e9, \u05e9\u05db\u05e4\u05d5\u05dc \u05d0\u05d5 \u05d4\u05e4\u05e6\u05d4 \u05de\u05d5\u05d2\u05d1\u05dc\u05d9\u05dd \u05e2\u05dc-\u05d9\u05d3\u05d9 \u05d7\u05d5\u05d6\u05d4 \u05ea\u05d6\u05de\u05d5\u05df GSA ADP \u05e2\u05dd \u05d7\u05d1\u05e8\u05ea ExampleCorp."; 

	// Error messages
	public static final java.lang.String invalid_username_token = "invalid_username_token";
   	/**
   	 * Every key constant in this class is a compile-time constant, so any caller that references
   	 * one gets the literal inlined when it compiles. Changing a value therefore means recompiling
   	 * those callers, and the value must stay equal to the first element of its contents row. This
   	 * key resolves to the text with ID CTGES1002E, which takes no arguments.
   	 */
   	public static final java.lang.String invalid_username_token_authentication = "invalid_username_token_authentication";
   	/**
   	 * Resolves to CTGES1003E. The text has no {n} markers, so any arguments a caller formats it
   	 * with are simply not used.
   	 */
   	public static final java.lang.String digital_subject_not_found = "digital_subject_not_found";
   	/**
   	 * Resolves to CTGES1004E, a text without arguments.
   	 */
   	public static final java.lang.String wim_not_available = "wim_not_available";
   	/**
   	 * Resolves to CTGES1005E, a text without arguments.
   	 */
   	public static final java.lang.String wim_not_available_realm = "wim_not_available_realm";
   	/**
   	 * Resolves to CTGES1006E. Its text embeds USERNAME, PASSWORD and UNIQUE_USERID in Latin
   	 * letters inside the right-to-left text, and it takes no arguments.
   	 */
   	public static final java.lang.String internal_digital_identity_user = "internal_digital_identity_user";
   	/**
   	 * Resolves to CTGES1007E. Its text embeds REALM in Latin letters and takes no arguments.
   	 */
   	public static final java.lang.String internal_digital_identity_realm = "internal_digital_identity_realm";
   	/**
   	 * Resolves to CTGES1008E, which takes two arguments: {0} is followed by a U+200F right-to-left
   	 * mark, and {1} comes after the Latin word uniqueUserId. Callers must pass the values in that
   	 * order. For example, formatting it with only one argument through java.text.MessageFormat
   	 * leaves the literal characters {1} in the output.
   	 */
   	public static final java.lang.String invalid_token_authentication_user = "invalid_token_authentication_user";
   	/**
   	 * Resolves to CTGES1009E, a text without arguments.
   	 */
   	public static final java.lang.String invalid_token_authentication_realm = "invalid_token_authentication_realm";
   	/**
   	 * Resolves to CTGES1010E, a text without arguments.
   	 */
   	public static final java.lang.String rgy_map_missing_elements = "rgy_map_missing_elements";
   	/**
   	 * Resolves to CTGES1011E. The IDs jump from 1011 here to 1066 at the next key, so an ID tells
   	 * nothing about a message's position in the table.
   	 */
   	public static final java.lang.String failed_saml_settoken = "failed_saml_settoken";
   	/**
   	 * Resolves to CTGES1066E, which takes one argument, {0}, placed at the end of the sentence.
   	 */
   	public static final java.lang.String ltpa_token_base64_decode_failure = "ltpa_token_base64_decode_failure";
   	/**
   	 * Resolves to CTGES1067E, a text without arguments that embeds LTPA and uuid in Latin letters.
   	 */
   	public static final java.lang.String ltpa_token_missing_uuid = "ltpa_token_missing_uuid";
   	/**
   	 * Resolves to CTGES1068E, a text without arguments.
   	 */
   	public static final java.lang.String invalid_ltpa_token = "invalid_ltpa_token";
   	/**
   	 * Resolves to CTGES1069E, which takes one argument, {0}.
   	 */
   	public static final java.lang.String invalid_ltpa_token_exception = "invalid_ltpa_token_exception";
   	/**
   	 * Resolves to CTGES1070E, which takes one argument. The {0} marker follows the Latin word uuid
   	 * and a right-to-left mark, so a substituted identifier stays in reading order.
   	 */
   	public static final java.lang.String ltpa_token_invalid_uuid = "ltpa_token_invalid_uuid";
  	/**
  	 * Resolves to CTGES1071E, which takes one argument. The {0} marker is preceded by a
  	 * right-to-left mark and sits after the Latin word TokenType.
  	 */
  	public static final java.lang.String unsupported_token_type_requested = "unsupported_token_type_requested";
  	/**
  	 * Resolves to CTGES1072E, a text without arguments.
  	 */
  	public static final java.lang.String request_failed_exception_fault = "request_failed_exception_fault";
  	/**
  	 * Resolves to CTGES1073E, a text without arguments.
  	 */
  	public static final java.lang.String not_a_ltpa_token = "not_a_ltpa_token";
  	/**
  	 * Resolves to CTGES1074E, a text without arguments.
  	 */
  	public static final java.lang.String ltpa_token_is_null = "ltpa_token_is_null";
  	/**
  	 * Resolves to CTGES1075E, a text without arguments.
  	 */
  	public static final java.lang.String token_creation_failed = "token_creation_failed";
   	/**
   	 * Resolves to CTGES1076E, which takes one argument. The {0} marker follows the Latin label
   	 * ValueType: and a right-to-left mark.
   	 */
   	public static final java.lang.String invalid_value_type = "invalid_value_type";
   	/**
   	 * Resolves to CTGES1077E, a text without arguments.
   	 */
   	public static final java.lang.String created_token_is_null = "created_token_is_null";
   	/**
   	 * Resolves to CTGES1078E, a text without arguments that embeds STS in Latin letters.
   	 */
   	public static final java.lang.String stsuuser_cannot_be_null = "stsuuser_cannot_be_null";
	/**
	 * Resolves to CTGES1079E, a text without arguments.
	 */
	public static final java.lang.String realm_is_null = "realm_is_null";
	/**
	 * Resolves to CTGES1080E, a text without arguments.
	 */
	public static final java.lang.String username_is_null = "username_is_null";
	/**
	 * Resolves to CTGES1081E, which takes one argument. Its text ends with a space after the {0}
	 * marker, so that space is part of every formatted result.
	 */
	public static final java.lang.String ltpa_token_invalid_mode = "ltpa_token_invalid_mode";
	/**
	 * Resolves to CTGES1082E, and the next three keys follow as CTGES1083E through CTGES1085E;
	 * none of the four take arguments. The order of declarations and rows matches the IDs, but
	 * lookup goes through a hash map, so order has no effect on which text a key returns.
	 */
	public static final java.lang.String password_is_not_valid = "password_is_not_valid";
	public static final java.lang.String public_key_is_not_valid = "public_key_is_not_valid";
	public static final java.lang.String private_key_is_not_valid = "private_key_is_not_valid";
	public static final java.lang.String shared_key_is_not_valid = "shared_key_is_not_valid";
	/**
	 * Resolves to CTGES1086E, which takes one argument, {0}, embedded after the Latin word JCE.
	 */
	public static final java.lang.String no_such_provider = "no_such_provider";
	/**
	 * Resolves to CTGES1087E, which takes one argument, {0}.
	 */
	public static final java.lang.String no_such_algorithm = "no_such_algorithm";
	/**
	 * Resolves to CTGES1088E, which takes one argument, {0}.
	 */
	public static final java.lang.String no_such_padding = "no_such_padding";
	/**
	 * Resolves to CTGES1089E, a text without arguments.
	 */
	public static final java.lang.String decryption_of_token_failed = "decryption_of_token_failed";
	/**
	 * Resolves to CTGES1090E, a text without arguments.
	 */
	public static final java.lang.String encryption_of_token_failed = "encryption_of_token_failed";
	/**
	 * Resolves to CTGES1091E, a text without arguments.
	 */
	public static final java.lang.String init_error = "init_error";
	/**
	 * Resolves to CTGES1092E, which takes one argument, {0}. The digits 1 and 2 later in the text
	 * are literal characters, not markers, because only a number inside braces marks an argument.
	 */
	public static final java.lang.String invalid_token_type = "invalid_token_type";
	/**
	 * Resolves to CTGES1093E, which takes one argument. Its text embeds STSUniversalUser in Latin
	 * letters, and {0} comes after a colon.
	 */
	public static final java.lang.String ltpa_invalid_expiration = "ltpa_invalid_expiration";
	/**
	 * Resolves to CTGES1094E, which takes one argument, {0}.
	 */
	public static final java.lang.String migration_invalid_config = "migration_invalid_config";
	/**
	 * Resolves to CTGES1095E, a text without arguments.
	 */
	public static final java.lang.String migration_invalid_config_exception = "migration_invalid_config_exception";
	/**
	 * Resolves to CTGES1096E. This key and the next four, ending at CTGES1100E, each take one
	 * argument, {0}.
	 */
	public static final java.lang.String migration_write_failure = "migration_write_failure";
	/**
	 * Resolves to CTGES1097E. Its {0} marker is joined to the preceding text by a hyphen.
	 */
	public static final java.lang.String migration_template_failure = "migration_template_failure";
	/**
	 * Resolves to CTGES1098E, with {0} followed by further text rather than ending the sentence.
	 */
	public static final java.lang.String migration_readaccess_failure = "migration_readaccess_failure";
	public static final java.lang.String migration_writeaccess_failure = "migration_writeaccess_failure";
	public static final java.lang.String migration_read_failure = "migration_read_failure";
	/**
	 * Resolves to CTGES1101E, which takes two arguments in two sentences. A right-to-left mark
	 * precedes the Latin word TokenFactory, which leads the sentence holding {1}.
	 */
	public static final java.lang.String ltpa_token_failure = "ltpa_token_failure";
	/**
	 * Resolves to CTGES1102E, which takes one argument, {0}. Its text embeds CVClient in Latin
	 * letters.
	 */
	public static final java.lang.String cvclient_props_exception = "cvclient_props_exception";
	/**
	 * Resolves to CTGES1103E, which takes one argument, {0}.
	 */
	public static final java.lang.String cvclient_prop_missing = "cvclient_prop_missing";
	/**
	 * Resolves to CTGES1104E, which takes two arguments, {0} and {1}, each in its own sentence.
	 */
	public static final java.lang.String cvclient_prop_exception = "cvclient_prop_exception";
	/**
	 * Resolves to CTGES1105E, which takes two arguments, {0} and {1}. Its text embeds Credential
	 * Vault and UUID in Latin letters.
	 */
	public static final java.lang.String cv_get_exception = "cv_get_exception";
	/**
	 * Resolves to CTGES1106E, which takes three arguments. For example, formatting it with values
	 * a, b and c puts a at {0}, b at {1} and c at {2}, in three separate sentences.
	 */
	public static final java.lang.String cv_exception = "cv_exception";
	/**
	 * Resolves to CTGES1107E, which takes one argument, {0}.
	 */
	public static final java.lang.String rgy_not_available_realm_exc = "rgy_not_available_realm_exc";
	/**
	 * Resolves to CTGES1108W, which takes two arguments. {0} appears mid-sentence, and {1} follows
	 * the embedded method name checkPassword().
	 */
	public static final java.lang.String rgy_check_password_exc = "rgy_check_password_exc";
	/**
	 * Resolves to CTGES1109W, which takes two arguments. A left-to-right mark after lookupUser()
	 * and a right-to-left mark before {1} keep the method name and the substituted value separate
	 * in display.
	 */
	public static final java.lang.String rgy_lookup_user_exc = "rgy_lookup_user_exc";
	/**
	 * Resolves to CTGES1110E, which takes one argument, {0}.
	 */
	public static final java.lang.String rgy_create_instance_exc = "rgy_create_instance_exc";

    // Information messages
    public static final java.lang.String migration_info_okltpakeysync = "migration_info_okltpakeysync";

    // Warning messages
	public static final java.lang.String migration_warn_noltpakeysync = "migration_warn_noltpakeysync";
	/**
	 * Resolves to CTGES1203W, which takes two arguments, {0} and {1}. Its text embeds WebSphere
	 * and ESSLTPAKey in Latin letters.
	 */
	public static final java.lang.String migration_warn_failedltpakeysync = "migration_warn_failedltpakeysync";
	/**
	 * Resolves to CTGES1204E, which takes two arguments, {0} and {1}.
	 */
	public static final java.lang.String servlet_init_failure = "servlet_init_failure";
    /**
     * Resolves to CTGES1205W, a text without arguments that embeds WebSphere twice.
     */
    public static final java.lang.String failed_to_load_config_at_new_location = "failed_to_load_config_at_new_location";

    // Auditing messages
    public static final java.lang.String AUDIT_CONFIG_INCORRECT = "AUDIT_CONFIG_INCORRECT";
    /**
     * Resolves to CTGES1902E, a text without arguments. The audit keys use upper-case names but
     * follow the same rule as the others: each value equals its own name.
     */
    public static final java.lang.String AUDIT_PROVIDER_IS_INCORRECT = "AUDIT_PROVIDER_IS_INCORRECT";
    /**
     * Resolves to CTGES1903E, which takes one argument, {0}.
     */
    public static final java.lang.String AUDIT_CONFIG_PROPERTY_INCORRECT = "AUDIT_CONFIG_PROPERTY_INCORRECT";
    /**
     * This key and the six after it resolve to CTGES1904E through CTGES1910E in declaration order,
     * and none of those texts take arguments.
     */
    public static final java.lang.String AUDIT_ERROR_INIT_FILE_LOG = "AUDIT_ERROR_INIT_FILE_LOG";
    public static final java.lang.String AUDIT_ERROR_CREATING_CONTEXT = "AUDIT_ERROR_CREATING_CONTEXT";
    public static final java.lang.String AUDIT_ERROR_SENDING_AUDIT_EVENT = "AUDIT_ERROR_SENDING_AUDIT_EVENT";
    public static final java.lang.String AUDIT_CANNOT_BE_INITIALIZED = "AUDIT_CANNOT_BE_INITIALIZED";
    public static final java.lang.String AUDIT_EVENT_CANNOT_BE_COMPLETED = "AUDIT_EVENT_CANNOT_BE_COMPLETED";
    public static final java.lang.String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE = "AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";
    public static final java.lang.String AUDIT_EVENT_CANNOT_BE_VALIDATED = "AUDIT_EVENT_CANNOT_BE_VALIDATED";

	/**
	 * Implements the one abstract method of ListResourceBundle, through which the bundle gets all
	 * of its data.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static table itself rather than a copy. ListResourceBundle reads it
		// the first time any key is requested, loads each row into a hash map, and serves later
		// lookups from that map. A null key or value in any row would make that load throw
		// NullPointerException, and if two rows shared a key, the later row would replace the
		// earlier.
		return contents;
		}
	
	
		/**
		 * Each row holds a key in element 0, always one of the constants above, and its text in
		 * element 1. Each text opens with its ID; for example, invalid_username_token yields a
		 * string beginning CTGES1001E, so logging the text also logs the ID. The array is built
		 * when the class initializes, before any instance exists, so getContents never sees it
		 * null even though it is declared later in the source. Adding a message needs both a
		 * constant and a row here; a key with no row falls through to the parent bundle.
		 */
		private static final Object[][] contents = {
			{invalid_username_token,
				"CTGES1001E \u05d0\u05e1\u05d9\u05de\u05d5\u05df \u05e9\u05dc \u05e9\u05dd \u05de\u05e9\u05ea\u05de\u05e9 \u05dc\u05d0 \u05d7\u05d5\u05e7\u05d9."},				
			{invalid_username_token_authentication, 
				"CTGES1002E \u05dc\u05d0 \u05e0\u05d9\u05ea\u05df \u05dc\u05d0\u05de\u05ea \u05d0\u05ea \u05d4\u05d6\u05d4\u05d5\u05ea \u05e9\u05dc \u05d0\u05e1\u05d9\u05de\u05d5\u05df \u05e9\u05dd \u05d4\u05de\u05e9\u05ea\u05de\u05e9."},
 			{digital_subject_not_found, 
 				"CTGES1003E \u05e0\u05d5\u05e9\u05d0 \u05d3\u05d9\u05d2\u05d9\u05d8\u05dc\u05d9 \u05d0\u05d9\u05e0\u05d5 \u05d6\u05de\u05d9\u05df."},
			{wim_not_available, 
				"CTGES1004E \u05d0\u05ea\u05d7\u05d5\u05dc API \u05e9\u05dc \u05e8\u05d9\u05e9\u05d5\u05dd \u05de\u05d0\u05d5\u05d7\u05d3 \u05e0\u05db\u05e9\u05dc."},
			{wim_not_available_realm, 
				"CTGES1005E \u05dc\u05d0 \u05e0\u05d9\u05ea\u05df \u05dc\u05e7\u05d1\u05dc \u05d0\u05ea \u05d4\u05ea\u05d7\u05d5\u05dd \u05e9\u05dc \u05d4\u05e8\u05d9\u05e9\u05d5\u05dd \u05d4\u05de\u05d0\u05d5\u05d7\u05d3."},
			{internal_digital_identity_user, 
				"CTGES1006E \u05d4\u05ea\u05d2\u05dc\u05ea\u05d4 \u05e9\u05d2\u05d9\u05d0\u05d4 \u05e4\u05e0\u05d9\u05de\u05d9\u05ea \u05e2\u05dc-\u05d9\u05d3\u05d9 \u05e9\u05d9\u05e8\u05d5\u05ea \u05d0\u05d9\u05de\u05d5\u05ea \u05d4\u05d6\u05d4\u05d5\u05ea. \u05dc\u05d6\u05d4\u05d5\u05ea \u05d4\u05d3\u05d9\u05d2\u05d9\u05d8\u05dc\u05d9\u05ea \u05d7\u05e1\u05e8\u05d9\u05dd \u05e2\u05e8\u05db\u05d9\u05dd \u05e6\u05e4\u05d5\u05d9\u05d9\u05dd: USERNAME \u05d5-PASSWORD \u05d0\u05d5 UNIQUE_USERID."},
			{internal_digital_identity_realm, 
				"CTGES1007E \u05d4\u05ea\u05d2\u05dc\u05ea\u05d4 \u05e9\u05d2\u05d9\u05d0\u05d4 \u05e4\u05e0\u05d9\u05de\u05d9\u05ea \u05e2\u05dc-\u05d9\u05d3\u05d9 \u05e9\u05d9\u05e8\u05d5\u05ea \u05d0\u05d9\u05de\u05d5\u05ea \u05d4\u05d6\u05d4\u05d5\u05ea. \u05dc\u05d6\u05d4\u05d5\u05ea \u05d4\u05d3\u05d9\u05d2\u05d9\u05d8\u05dc\u05d9\u05ea \u05d7\u05e1\u05e8 \u05e2\u05e8\u05da \u05e6\u05e4\u05d5\u05d9: REALM."},
		    	 {invalid_token_authentication_user, 
		    		"CTGES1008E \u05dc\u05d0 \u05e0\u05d9\u05ea\u05df \u05dc\u05d0\u05ea\u05e8 \u05d6\u05d9\u05d4\u05d5\u05d9 \u05de\u05e9\u05ea\u05de\u05e9 \u05d9\u05d9\u05d7\u05d5\u05d3\u05d9 {0}\u200f, uniqueUserId\u200f, {1}, \u05d1\u05e8\u05d9\u05e9\u05d5\u05dd \u05d4\u05de\u05d0\u05d5\u05d7\u05d3."},		    			
		    	 {invalid_token_authentication_realm, 
		    		"CTGES1009E \u05d4\u05ea\u05d7\u05d5\u05dd \u05e9\u05d6\u05d5\u05d4\u05d4 \u05d1\u05d0\u05e1\u05d9\u05de\u05d5\u05df \u05dc\u05d0 \u05ea\u05d5\u05d0\u05dd \u05dc\u05ea\u05d7\u05d5\u05dd \u05e9\u05dc \u05d4\u05e8\u05d9\u05e9\u05d5\u05dd \u05d4\u05de\u05d0\u05d5\u05d7\u05d3."},		    			
		    	 {rgy_map_missing_elements,
		    		"CTGES1010E \u05d4\u05e8\u05d9\u05e9\u05d5\u05dd \u05d4\u05de\u05d0\u05d5\u05d7\u05d3 \u05dc\u05d0 \u05d4\u05d7\u05d6\u05d9\u05e8 \u05de\u05d9\u05d3\u05e2 \u05e8\u05d9\u05e9\u05d5\u05dd."},		    			
		    	 {failed_saml_settoken, 
		    		"CTGES1011E \u05d3."},

		 		{ltpa_token_base64_decode_failure,
		 			"CTGES1066E \u05e7\u05d9\u05d3\u05d5\u05d3 \u05d0\u05e1\u05d9\u05de\u05d5\u05df \u05d4\u05d0\u05d1\u05d8\u05d7\u05d4 \u05e0\u05db\u05e9\u05dc \u05e2\u05e7\u05d1 \u05d7\u05e8\u05d9\u05d2\u05d4, {0}."},		    			
					
		 		{ltpa_token_missing_uuid,
		 			"CTGES1067E \u05d0\u05e1\u05d9\u05de\u05d5\u05df LTPA \u05d0\u05d9\u05e0\u05d5 \u05d7\u05d5\u05e7\u05d9 \u05de\u05d0\u05d7\u05e8 \u05e9\u05d0\u05d9\u05e0\u05d5 \u05db\u05d5\u05dc\u05dc uuid."},		    			
					
		 		{invalid_ltpa_token,
		 			"CTGES1068E \u05d0\u05e1\u05d9\u05de\u05d5\u05df LTPA \u05d0\u05d9\u05e0\u05d5 \u05d7\u05d5\u05e7\u05d9."},
					
				{invalid_ltpa_token_exception,
					"CTGES1069E \u05d0\u05e1\u05d9\u05de\u05d5\u05df LTPA \u05d0\u05d9\u05e0\u05d5 \u05d7\u05d5\u05e7\u05d9 \u05e2\u05e7\u05d1 \u05d7\u05e8\u05d9\u05d2\u05d4, {0}."},
					
		 		{ltpa_token_invalid_uuid,
		 			"CTGES1070E \u05dc\u05d0 \u05e0\u05d9\u05ea\u05df \u05dc\u05d1\u05e6\u05e2 \u05ea\u05d9\u05e7\u05d5\u05e3 \u05e9\u05dc \u05d0\u05e1\u05d9\u05de\u05d5\u05df LTPA \u05de\u05d0\u05d7\u05e8 \u05e9\u05d4-uuid\u200f, {0}, \u05dc\u05d0 \u05de\u05d6\u05d5\u05d4\u05d4."},
					
			 { unsupported_token_type_requested,
				 "CTGES1071E TokenType \u05d4\u05de\u05d1\u05d5\u05e7\u05e9, \u200f{0}, \u05d0\u05d9\u05e0\u05d5 \u05e0\u05ea\u05de\u05da."},
					 
			 { request_failed_exception_fault,
				 "CTGES1072E \u05d4\u05d1\u05e7\u05e9\u05d4 \u05e9\u05e6\u05d5\u05d9\u05e0\u05d4 \u05e0\u05db\u05e9\u05dc\u05d4 \u05E2\u05dd \u05d7\u05e8\u05d9\u05D2\u05D4."},
					 
			 { not_a_ltpa_token,
				 "CTGES1073E \u05d4\u05d0\u05e1\u05d9\u05de\u05d5\u05df \u05d4\u05de\u05d5\u05e6\u05d2 \u05d0\u05d9\u05e0\u05d5 \u05d0\u05e1\u05d9\u05de\u05d5\u05df LTPA."},				 
								
			{ ltpa_token_is_null,
				"CTGES1074E \u05D0\u05E1\u05D9\u05DE\u05D5\u05DF LTPA \u05E8\u05D9\u05E7."},

			{ token_creation_failed,
				"CTGES1075E \u05D9\u05E6\u05D9\u05E8\u05EA \u05D4\u05D0\u05E1\u05D9\u05DE\u05D5\u05DF \u05E0\u05DB\u05E9\u05DC\u05D4."},				 
			{ invalid_value_type,
			"CTGES1076E  \u05E1\u05D5\u05D2 \u05E2\u05E8\u05DA \u05DC\u05D0 \u05D7\u05D5\u05E7\u05D9 \u05D1\u05D1\u05E7\u05E9\u05D4. \u05de\u05D5\u05D3\u05D5\u05DC \u05D6\u05D4 \u05DC\u05D0 \u05EA\u05D5\u05DE\u05DA \u05D1-ValueType:\u200F {0}."},				 
			{ created_token_is_null,
			"CTGES1077E \u05DE\u05D9\u05D3\u05E2 \u05D0\u05E1\u05D9\u05DE\u05D5\u05DF \u05E9\u05E2\u05D1\u05E8 \u05EA\u05D9\u05E7\u05D5\u05E3 \u05D4\u05D9\u05E0\u05D5 \u05E8\u05D9\u05E7, \u05D4\u05E1\u05D9\u05D1\u05D4 \u05D4\u05D9\u05D0 \u05DB\u05DB\u05DC \u05D4\u05E0\u05E8\u05D0\u05D4 \u05DE\u05E4\u05EA\u05D7\u05D5\u05EA \u05E9\u05D2\u05D5\u05D9\u05D9\u05DD."},				 
			{ stsuuser_cannot_be_null,
			"CTGES1078E \u05D4\u05DE\u05E9\u05EA\u05DE\u05E9 \u05D4\u05D0\u05D5\u05E0\u05D9\u05D1\u05E8\u05E1\u05DC\u05D9 STS \u05dc\u05d0 \u05d9\u05db\u05d5\u05dc \u05dc\u05d4\u05d9\u05D5\u05EA \u05E8\u05D9\u05E7."},				 
			{ realm_is_null,
			"CTGES1079E \u05D4\u05EA\u05D7\u05D5\u05DD \u05E9\u05DE\u05E9\u05DE\u05E9 \u05E2\u05D1\u05D5\u05E8 \u05D9\u05E6\u05D9\u05E8\u05EA \u05D0\u05E1\u05D9\u05DE\u05D5\u05DF \u05dc\u05d0 \u05de\u05e6\u05d5\u05d9\u05df. \u05e2\u05dc\u05d9\u05db\u05dd \u05dc\u05e6\u05d9\u05d9\u05df \u05EA\u05D7\u05D5\u05DD \u05D1\u05EA\u05E6\u05D5\u05E8\u05D4 \u05D0\u05D5 \u05D1\u05E2\u05D9\u05E7\u05E8\u05D5\u05DF \u05d4\u05de\u05e9\u05ea\u05de\u05e9 \u05D4\u05D0\u05D5\u05E0\u05D9\u05D1\u05E8\u05E1\u05DC\u05D9 \u05E9\u05DC STS."},				 
			{ username_is_null,
			"CTGES1080E \u05D6\u05D9\u05D4\u05D5\u05D9 \u05D4\u05DE\u05E9\u05EA\u05DE\u05E9 \u05dc\u05d0 \u05de\u05e6\u05d5\u05d9\u05df. \u05DB\u05DC \u05D0\u05E1\u05D9\u05DE\u05D5\u05DF \u05E9\u05E0\u05D5\u05E6\u05E8 \u05D7\u05D9\u05D9\u05D1 \u05dc\u05db\u05dc\u05D5\u05DC \u05D6\u05D9\u05D4\u05D5\u05D9 \u05de\u05e9\u05ea\u05de\u05e9."},				 
			{ ltpa_token_invalid_mode,
			"CTGES1081E  \u05de\u05d5\u05d3\u05d5\u05dc \u05d4\u05D0\u05E1\u05D9\u05DE\u05D5\u05DF LTPA \u05dc\u05d0 \u05e4\u05d5\u05e2\u05dc \u05d1\u05de\u05e6\u05d1 \u05d4\u05e0\u05ea\u05d5\u05df, {0} "},				 
			{ password_is_not_valid,
			"CTGES1082E \u05D4\u05E1\u05D9\u05E1\u05DE\u05D4 \u05E2\u05D1\u05D5\u05E8 \u05D4\u05DE\u05E4\u05EA\u05D7\u05D5\u05EA \u05D0\u05D9\u05E0\u05D4 \u05D7\u05D5\u05E7\u05D9\u05EA"},				 
			{ public_key_is_not_valid,
			"CTGES1083E \u05D4\u05DE\u05E4\u05EA\u05D7 \u05D4\u05E6\u05D9\u05D1\u05D5\u05E8\u05D9 \u05D0\u05D9\u05E0\u05D5 \u05D7\u05D5\u05E7\u05D9"},				 
			{ private_key_is_not_valid,
			"CTGES1084E \u05D4\u05DE\u05E4\u05EA\u05D7 \u05D4\u05E4\u05E8\u05D8\u05D9 \u05D0\u05D9\u05E0\u05D5 \u05D7\u05D5\u05E7\u05D9"},				 
			{ shared_key_is_not_valid,
			"CTGES1085E \u05D4\u05DE\u05E4\u05EA\u05D7 \u05D4\u05DE\u05E9\u05D5\u05EA\u05E3 \u05D0\u05D9\u05E0\u05D5 \u05D7\u05D5\u05E7\u05D9"},				 
            { no_such_provider,
            "CTGES1086E  \u05e1\u05e4\u05e7 JCE \u05E9\u05E6\u05D5\u05D9\u05DF, {0}, \u05DC\u05D0 \u05e7\u05d9\u05d9\u05DD"},               
            { no_such_algorithm,
            "CTGES1087E  \u05D4\u05D0\u05DC\u05D2\u05D5\u05E8\u05D9\u05EA\u05DD \u05E9\u05E6\u05D5\u05D9\u05DF, {0}, \u05dc\u05d0 \u05e7\u05d9\u05D9\u05DD"},               
            { no_such_padding,
            "CTGES1088E  \u05D4\u05DE\u05E8\u05D5\u05D5\u05D7 \u05E9\u05E6\u05D5\u05D9\u05DF \u05D1\u05D7\u05D1\u05D9\u05DC\u05EA \u05D4\u05E6\u05E4\u05E0\u05D9\u05DD, {0}, \u05dc\u05d0 \u05e7\u05d9\u05D9\u05DD"},               
            { decryption_of_token_failed,
            "CTGES1089E \u05E4\u05E2\u05E0\u05D5\u05D7 \u05D4\u05D0\u05E1\u05D9\u05DE\u05D5\u05DF \u05E0\u05DB\u05E9\u05DC. \u05D9\u05D9\u05EA\u05DB\u05DF \u05E9\u05D4\u05D3\u05D1\u05E8 \u05E0\u05D5\u05D1\u05E2 \u05DE\u05D0\u05E1\u05D9\u05DE\u05D5\u05DF \u05dc\u05D0 \u05D7\u05D5\u05E7\u05D9, \u05DE\u05E4\u05EA\u05D7 \u05DE\u05E9\u05D5\u05EA\u05E3 \u05dc\u05D0 \u05D7\u05D5\u05E7\u05D9 \u05D0\u05D5 \u05E1\u05D9\u05E1\u05DE\u05D4 \u05dc\u05D0 \u05D7\u05D5\u05E7\u05D9\u05EA \u05E2\u05D1\u05D5\u05E8 \u05D4\u05DE\u05E4\u05EA\u05D7"},               
            { encryption_of_token_failed,
			"CTGES1090E \u05d4\u05e6\u05e4\u05e0\u05ea \u05d4\u05d0\u05e1\u05d9\u05de\u05d5\u05df \u05e0\u05db\u05e9\u05dc\u05d4. \u05d9\u05d9\u05ea\u05db\u05df \u05e9\u05d4\u05d3\u05d1\u05e8 \u05e0\u05d5\u05d1\u05e2 \u05de\u05d0\u05e1\u05d9\u05de\u05d5\u05df \u05dc\u05d0 \u05d7\u05d5\u05e7\u05d9, \u05de\u05e4\u05ea\u05D7 \u05DE\u05E9\u05D5\u05EA\u05E3 \u05dc\u05D0 \u05D7\u05D5\u05E7\u05D9 \u05D0\u05D5 \u05E1\u05D9\u05E1\u05DE\u05D4 \u05dc\u05D0 \u05D7\u05D5\u05E7\u05D9\u05EA \u05E2\u05D1\u05D5\u05E8 \u05D4\u05DE\u05E4\u05EA\u05D7"},
            { init_error,
            "CTGES1091E \u05D0\u05D9\u05E8\u05E2\u05D4 \u05E9\u05D2\u05D9\u05D0\u05D4 \u05D1\u05DE\u05D4\u05DC\u05DA \u05D4\u05D0\u05EA\u05D7\u05D5\u05DC, \u05E2\u05D9\u05D9\u05E0\u05D5 \u05D1\u05D7\u05E8\u05D9\u05D2\u05D4 \u05E9\u05D2\u05E8\u05DE\u05D4 \u05dc\u05db\u05da"},
            { invalid_token_type,
            "CTGES1092E  \u05e1\u05d5\u05d2 \u05d4\u05de\u05d4\u05d3\u05D5\u05E8\u05D4 {0} \u05D0\u05D9\u05E0\u05D5 \u05D7\u05D5\u05E7\u05D9. \u05D4\u05D5\u05D0 \u05D7\u05D9\u05D9\u05D1 \u05dc\u05D4\u05D9\u05D5\u05EA 1 \u05D0\u05D5 2."},               
            { ltpa_invalid_expiration,
			"CTGES1093E  \u05E4\u05E8\u05DE\u05D8\u05E8 \u05d4\u05EA\u05E4\u05D5\u05D2\u05D4 \u05d1-STSUniversalUser \u05D0\u05D9\u05E0\u05D5 \u05DE\u05E1\u05e4\u05e8 \u05D7\u05D5\u05E7\u05D9: {0}."},               
            { migration_invalid_config,
            "CTGES1094E  \u05D4\u05EA\u05E6\u05D5\u05E8\u05D4 \u05D4\u05E7\u05D9\u05D9\u05DE\u05EA \u05DE\u05DB\u05D9\u05DC\u05D4 \u05d4\u05d2\u05d3\u05e8\u05d4 \u05dc\u05D0 \u05D7\u05D5\u05E7\u05D9\u05EA: {0}."},               
            { migration_invalid_config_exception,
			"CTGES1095E \u05D1\u05E2\u05EA \u05D2\u05D9\u05E9\u05D4 \u05dc\u05e7\u05d5\u05d1\u05e5 \u05D4\u05EA\u05E6\u05D5\u05E8\u05D4, \u05D4\u05EA\u05D2\u05DC\u05EA\u05D4 \u05D7\u05E8\u05D9\u05D2\u05D4."},               
            { migration_write_failure,
            "CTGES1096E  \u05dc\u05d0 \u05e0\u05D9\u05EA\u05DF \u05dc\u05db\u05EA\u05D5\u05D1 \u05D0\u05EA \u05e7\u05d5\u05d1\u05e5 \u05D4\u05EA\u05E6\u05D5\u05E8\u05D4, {0}."},               
            { migration_template_failure,
            "CTGES1097E  \u05dc\u05D0 \u05E0\u05D9\u05EA\u05DF \u05dc\u05D8\u05E2\u05D5\u05DF \u05D0\u05EA \u05e7\u05d5\u05d1\u05e5 \u05EA\u05d1\u05E0\u05D9\u05EA \u05D4\u05EA\u05E6\u05D5\u05E8\u05D4, \u05dc\u05D0 \u05E0\u05D9\u05EA\u05DF \u05DC\u05D2\u05E9\u05EA \u05dc-{0}."},               
            { migration_readaccess_failure,
            "CTGES1098E  \u05dc\u05d0 \u05E0\u05D9\u05EA\u05DF \u05dc\u05e7\u05e8\u05d5\u05d0 \u05D0\u05EA \u05e7\u05d5\u05d1\u05e5 \u05D4\u05EA\u05E6\u05D5\u05E8\u05D4, {0} \u05E2\u05e7\u05D1 \u05D4\u05d2\u05d1\u05dc\u05D5\u05EA \u05D2\u05D9\u05E9\u05D4."},               
            { migration_writeaccess_failure,
            "CTGES1099E  \u05dc\u05d0 \u05E0\u05D9\u05EA\u05DF \u05dc\u05db\u05EA\u05D5\u05D1 \u05dc\u05E7\u05d5\u05d1\u05e5 \u05D4\u05EA\u05E6\u05D5\u05E8\u05D4, {0} \u05E2\u05e7\u05D1 \u05D4\u05D2\u05d1\u05dc\u05D5\u05EA \u05D2\u05D9\u05E9\u05D4."},               
            { migration_read_failure,
            "CTGES1100E  \u05dc\u05d0 \u05E0\u05D9\u05EA\u05DF \u05dc\u05e7\u05e8\u05d5\u05d0 \u05D0\u05EA \u05e7\u05d5\u05d1\u05e5 \u05D4\u05EA\u05E6\u05D5\u05E8\u05D4, {0}."},               
            { ltpa_token_failure,
			"CTGES1101E \u05dc\u05d0 \u05e0\u05d9\u05EA\u05DF \u05dc\u05d0\u05DE\u05EA \u05D0\u05E1\u05D9\u05DE\u05D5\u05DF \u05D0\u05D1\u05D8\u05D7\u05D4. \u05D4\u05D0\u05E1\u05D9\u05DE\u05D5\u05DF \u05D4\u05D5\u05D0 {0}. \u200FTokenFactory \u05D4\u05D5\u05D0 {1}."},               
            { cvclient_props_exception,
			"CTGES1102E \u05dc\u05d0 \u05e0\u05d9\u05EA\u05DF \u05dc\u05D8\u05E2\u05D5\u05DF \u05EA\u05DB\u05D5\u05E0\u05D5\u05EA CVClient \u05D1\u05E9\u05DC \u05D7\u05e8\u05d9\u05d2\u05d4 \u05dc\u05d0 \u05e6\u05e4\u05d5\u05d9\u05d4. {0}."},               
            { cvclient_prop_missing,
			"CTGES1103E \u05dc\u05d0 \u05e0\u05d9\u05EA\u05DF \u05dc\u05D8\u05E2\u05D5\u05DF \u05EA\u05DB\u05D5\u05E0\u05D5\u05EA CVClient \u05D1\u05E9\u05DC \u05EA\u05DB\u05D5\u05E0\u05D4 \u05d7\u05e1\u05e8\u05D4, {0}."},               
            { cvclient_prop_exception,
			"CTGES1104E \u05dc\u05d0 \u05e0\u05d9\u05EA\u05DF \u05dc\u05D8\u05E2\u05D5\u05DF \u05EA\u05DB\u05D5\u05E0\u05D5\u05EA CVClient \u05D1\u05E9\u05DC \u05d7\u05e8\u05d9\u05d2\u05d4 \u05dc\u05d0 \u05e6\u05e4\u05d5\u05d9\u05d4. \u05d4\u05EA\u05DB\u05D5\u05E0\u05D4 \u05d4\u05d9\u05D0 {0}. \u05d4\u05d7\u05E8\u05D9\u05D2\u05D4 \u05d4\u05D9\u05D0 {1}."},               
            { cv_get_exception,
			"CTGES1105E \u05D6\u05D9\u05D4\u05D5\u05D9 \u05d4\u05E1\u05de\u05db\u05d4 \u05e9\u05d1\u05d5\u05e6\u05e2\u05d4 \u05d1\u05d5 \u05e9\u05d0\u05d9\u05dc\u05ea\u05d4 \u05d0\u05d9\u05e0\u05d5 \u05d6\u05de\u05d9\u05df \u05d1-Credential Vault. \u05d4-UUID \u05e9\u05dc \u05d4\u05d4\u05e1\u05de\u05db\u05d4 \u05d4\u05d5\u05d0 {0}. \u05d4\u05d7\u05e8\u05d9\u05d2\u05d4 \u05d4\u05d9\u05D0 {1}."},               
            { cv_exception,
			"CTGES1106E \u05D6\u05D9\u05D4\u05D5\u05D9 \u05d4\u05E1\u05de\u05db\u05d4 \u05e9\u05d1\u05d5\u05e6\u05e2\u05d4 \u05d1\u05d5 \u05e9\u05d0\u05d9\u05dc\u05ea\u05d4 \u05d0\u05d9\u05e0\u05d5 \u05d6\u05de\u05d9\u05df \u05d1-Credential Vault. \u05d4\u05e4\u05e2\u05d5\u05dc\u05d4 \u05d4\u05d9\u05d0 {0}. \u05d4-UUID \u05e9\u05dc \u05d4\u05d4\u05e1\u05de\u05db\u05d4 \u05d4\u05d5\u05d0 {1}. \u05d4\u05d7\u05e8\u05d9\u05d2\u05d4 \u05d4\u05d9\u05d0 {2}."},               
            { rgy_not_available_realm_exc,
			"CTGES1107E \u05dc\u05d0 \u05e0\u05D9\u05EA\u05DF \u05dc\u05e7\u05d1\u05dc \u05D0\u05EA \u05D4\u05EA\u05D7\u05D5\u05DD \u05E9\u05dc \u05d4\u05e8\u05d9\u05e9\u05d5\u05dd \u05d4\u05de\u05D0\u05D5\u05D7\u05D3 \u05e2\u05e7\u05d1 \u05d7\u05E8\u05D9\u05D2\u05D4 {0}."},               
            { rgy_check_password_exc,
			"CTGES1108W \u05D0\u05D9\u05de\u05d5\u05ea \u05D0\u05E1\u05D9\u05DE\u05D5\u05DF \u05E9\u05dd \u05d4\u05de\u05e9\u05ea\u05de\u05e9 \u05E0\u05DB\u05E9\u05DC \u05e2\u05d1\u05d5\u05e8 \u05d4\u05de\u05e9\u05ea\u05de\u05e9 {0} \u05E2\u05e7\u05d1 \u05db\u05e9\u05dc\u05D5\u05DF checkPassword() {1}."},               
            { rgy_lookup_user_exc,
			"CTGES1109W \u05D0\u05D9\u05de\u05d5\u05ea \u05D0\u05E1\u05D9\u05DE\u05D5\u05DF \u05E9\u05dd \u05d4\u05de\u05e9\u05ea\u05de\u05e9 \u05E0\u05DB\u05E9\u05DC \u05e2\u05d1\u05d5\u05e8 \u05d4\u05de\u05e9\u05ea\u05de\u05e9 {0} \u05E2\u05e7\u05d1 \u05DB\u05E9\u05DC\u05D5\u05DF \u05E9\u05dc lookupUser()\u200e \u200f{1}."},               
            { rgy_create_instance_exc,
			"CTGES1110E \u05e9\u05d2\u05d9\u05d0\u05d4 \u05e4\u05e0\u05d9\u05de\u05d9\u05ea: \u05dc\u05d0 \u05e0\u05d9\u05ea\u05df \u05d4\u05d9\u05d4 \u05dc\u05d0\u05ea\u05d7\u05dc \u05d0\u05ea \u05de\u05d5\u05e4\u05e2 \u05e8\u05d9\u05e9\u05d5\u05dd \u05d4\u05de\u05e9\u05ea\u05de\u05e9 {0}."},               

        // Informational Messages

            { migration_info_okltpakeysync,
			"CTGES1201I \u05d6\u05de\u05df \u05d4\u05e8\u05d9\u05e6\u05d4 \u05e9\u05dc \u05e9\u05d9\u05e8\u05d5\u05ea \u05d4\u05d0\u05d9\u05de\u05d5\u05ea \u05d4\u05e9\u05dc\u05d9\u05dd \u05d1\u05d4\u05e6\u05dc\u05d7\u05d4 \u05e1\u05d9\u05e0\u05db\u05e8\u05d5\u05df \u05d0\u05d5\u05d8\u05d5\u05de\u05d8\u05d9 \u05e2\u05dd \u05de\u05e4\u05ea\u05d7\u05d5\u05ea LTPA \u05e9\u05dc WebSphere."},               

        // Warnings

            { migration_warn_noltpakeysync,
			"CTGES1202W \u05dc\u05e9\u05d9\u05e8\u05d5\u05ea \u05d4\u05d0\u05d9\u05de\u05d5\u05ea \u05d0\u05d9\u05df \u05d4\u05e8\u05e9\u05d0\u05d4 \u05dc\u05d1\u05d9\u05e6\u05d5\u05e2 \u05e1\u05d9\u05e0\u05db\u05e8\u05d5\u05df \u05d0\u05d5\u05d8\u05d5\u05de\u05d8\u05d9 \u05e2\u05dd \u05de\u05e4\u05ea\u05d7\u05d5\u05ea LTPA \u05e9\u05dc WebSphere. \u05d7\u05d5\u05d6\u05e8 \u05dc\u05e9\u05d9\u05de\u05d5\u05e9 \u05d1\u05de\u05e4\u05ea\u05d7\u05d5\u05ea ESSLTPAKey \u05de\u05d5\u05d2\u05d3\u05e8\u05d9\u05dd. \u05d4\u05d7\u05e8\u05d9\u05d2\u05d4 \u05d4\u05d9\u05d0 {1}."},
            { migration_warn_failedltpakeysync,
			"CTGES1203W \u05dc\u05d0 \u05e0\u05d9\u05ea\u05df \u05d4\u05d9\u05d4 \u05dc\u05d4\u05e1\u05ea\u05e0\u05db\u05e8\u05df \u05d0\u05d5\u05d8\u05d5\u05de\u05d8\u05d9\u05ea \u05e2\u05dd \u05de\u05e4\u05ea\u05d7\u05d5\u05ea LTPA \u05e9\u05dc WebSphere. \u05d7\u05d5\u05d6\u05e8 \u05dc\u05e9\u05d9\u05de\u05d5\u05e9 \u05d1\u05de\u05e4\u05ea\u05d7\u05d5\u05ea ESSLTPAKey \u05de\u05d5\u05d2\u05d3\u05e8\u05d9\u05dd. \u05d4\u05e4\u05e2\u05d5\u05dc\u05d4 \u05d4\u05d9\u05d0 {0}. \u05d4\u05d1\u05e2\u05d9\u05d4 \u05d4\u05de\u05d3\u05d5\u05d5\u05d7\u05ea \u05d4\u05d9\u05d0 {1}."},
            { servlet_init_failure,
            "CTGES1204E \u05d0\u05ea\u05d7\u05d5\u05dc \u05e9\u05d9\u05e8\u05d5\u05ea \u05d4\u05d0\u05d9\u05de\u05d5\u05ea \u05e0\u05db\u05e9\u05dc. \u05d4\u05e4\u05e2\u05d5\u05dc\u05d4 \u05d4\u05d9\u05d0 {0}. \u05d4\u05d1\u05e2\u05d9\u05d4 \u05d4\u05de\u05d3\u05d5\u05d5\u05d7\u05ea \u05d4\u05d9\u05d0 {1}."},
            { failed_to_load_config_at_new_location,
            "CTGES1205W \u05dc\u05d0 \u05e0\u05d9\u05ea\u05df \u05d4\u05d9\u05d4 \u05dc\u05d8\u05e2\u05d5\u05df \u05d0\u05ea \u05ea\u05e6\u05d5\u05e8\u05ea \u05e9\u05d9\u05e8\u05d5\u05ea \u05d4\u05d0\u05d9\u05de\u05d5\u05ea \u05de\u05d4\u05de\u05d9\u05e7\u05d5\u05dd \u05d4\u05e1\u05e4\u05e6\u05d9\u05e4\u05d9 \u05e9\u05dc \u05ea\u05d0 \u05de\u05d0\u05d2\u05e8 \u05d4\u05ea\u05e6\u05d5\u05e8\u05d4 \u05e9\u05dc WebSphere. \u05d7\u05d5\u05d6\u05e8 \u05db\u05d3\u05d9 \u05dc\u05d8\u05e2\u05d5\u05df \u05de\u05de\u05d9\u05e7\u05d5\u05dd \u05de\u05d0\u05d2\u05e8 \u05d4\u05ea\u05e6\u05d5\u05e8\u05d4 \u05d4\u05d1\u05e1\u05d9\u05e1\u05d9 \u05e9\u05dc WebSphere."},

        // Auditing Messages

            { AUDIT_CONFIG_INCORRECT,
            "CTGES1901E \u05D1\u05D3\u05E7\u05D5 \u05D0\u05EA \u05EA\u05E6\u05D5\u05E8\u05EA \u05d4\u05D1\u05d9\u05e7\u05d5\u05E8\u05EA \u05DB\u05d3\u05d9 \u05DC\u05D5\u05D5\u05D3\u05d0 \u05e9\u05D4\u05d9\u05D0 \u05e0\u05db\u05D5\u05E0\u05D4."},
            { AUDIT_PROVIDER_IS_INCORRECT,
            "CTGES1902E \u05e1\u05e4\u05e7 \u05d4\u05d1\u05d9\u05e7\u05d5\u05e8\u05ea \u05e9\u05d4\u05d5\u05e2\u05d1\u05e8 \u05e4\u05e0\u05d9\u05de\u05d4 \u05d0\u05d9\u05e0\u05d5 \u05e0\u05ea\u05de\u05da."},
            { AUDIT_CONFIG_PROPERTY_INCORRECT,
            "CTGES1903E  \u05ea\u05db\u05d5\u05e0\u05ea \u05ea\u05e6\u05d5\u05e8\u05ea \u05d4\u05d1\u05d9\u05e7\u05d5\u05e8\u05ea {0} \u05d0\u05d9\u05e0\u05d4 \u05de\u05d5\u05d2\u05d3\u05e8\u05ea \u05d0\u05d5 \u05dc\u05d0 \u05e0\u05db\u05d5\u05e0\u05d4."},
            { AUDIT_ERROR_INIT_FILE_LOG,
            "CTGES1904E \u05d0\u05d9\u05e8\u05e2\u05d4 \u05e9\u05d2\u05d9\u05d0\u05d4 \u05d1\u05e2\u05ea \u05d0\u05ea\u05d7\u05d5\u05dc \u05d9\u05d5\u05de\u05df \u05e8\u05d9\u05e9\u05d5\u05dd \u05d4\u05e7\u05d1\u05e6\u05d9\u05dd."},
            { AUDIT_ERROR_CREATING_CONTEXT,
            "CTGES1905E \u05d0\u05d9\u05e8\u05e2\u05d4 \u05e9\u05d2\u05d9\u05d0\u05d4 \u05d1\u05e2\u05ea \u05d0\u05ea\u05d7\u05d5\u05dc \u05d4\u05e7\u05e9\u05e8 \u05dc\u05e8\u05db\u05d9\u05d1 \u05d4\u05d1\u05d9\u05e7\u05d5\u05e8\u05ea. \u05d1\u05d3\u05e7\u05d5 \u05d0\u05ea \u05e4\u05e8\u05d5\u05e4\u05d9\u05dc \u05de\u05de\u05d9\u05e8 \u05e4\u05dc\u05d8 \u05d4\u05d0\u05d9\u05e8\u05d5\u05e2\u05d9\u05dd \u05dc\u05d1\u05d9\u05e6\u05d5\u05e2 \u05e0\u05db\u05d5\u05df."},
            { AUDIT_ERROR_SENDING_AUDIT_EVENT,
            "CTGES1906E \u05d0\u05d9\u05e8\u05e2\u05d4 \u05e9\u05d2\u05d9\u05d0\u05d4 \u05d1\u05e2\u05ea \u05dc\u05db\u05d9\u05d3\u05ea \u05d0\u05d9\u05e8\u05d5\u05e2 \u05d4\u05d1\u05d9\u05e7\u05d5\u05e8\u05ea."},
            { AUDIT_CANNOT_BE_INITIALIZED,
            "CTGES1907E \u05d0\u05d9\u05e8\u05e2\u05d4 \u05e9\u05d2\u05d9\u05d0\u05d4 \u05d1\u05e2\u05ea \u05d0\u05ea\u05d7\u05d5\u05dc \u05e8\u05db\u05d9\u05d1 \u05d1\u05d9\u05e7\u05d5\u05e8\u05ea."},
            { AUDIT_EVENT_CANNOT_BE_COMPLETED,
            "CTGES1908E \u05D7\u05E8\u05D9\u05D2\u05d4 \u05e9\u05dc \u05D4\u05E9\u05dc\u05de\u05EA \u05D0\u05D9\u05E8\u05D5\u05E2 \u05D0\u05D9\u05e8\u05E2\u05d4 \u05DE\u05D0\u05D7\u05e8 \u05E9\u05DC\u05D0 \u05DB\u05DC \u05E0\u05EA\u05D5\u05e0\u05d9 \u05D4\u05D0\u05D9\u05E8\u05D5\u05E2 \u05de\u05D5\u05DC\u05d0\u05d5 \u05DB\u05D4\u05DC\u05db\u05d4."},
            { AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE,
            "CTGES1909E \u05D4\u05DE\u05E2\u05E8\u05DB\u05EA \u05dc\u05d0 \u05D9\u05db\u05D5\u05DC\u05d4 \u05dc\u05d1\u05e6\u05e2 \u05d1\u05d9\u05e7\u05D5\u05E8\u05ea \u05E9\u05dc \u05E7\u05E8\u05D9\u05D0\u05d4 \u05DE\u05d0\u05D7\u05e8 \u05e9\u05e4\u05e8\u05DE\u05d8\u05e8 \u05D3\u05E8\u05D5\u05E9 \u05dc-API \u05D0\u05D9\u05E0\u05D5 \u05d6\u05DE\u05D9\u05df."},
            { AUDIT_EVENT_CANNOT_BE_VALIDATED,
            "CTGES1910E \u05D0\u05D9\u05E8\u05E2\u05D4 \u05D7\u05E8\u05D9\u05D2\u05d4 \u05e9\u05dc \u05ea\u05D9\u05E7\u05D5\u05e3 \u05D0\u05D9\u05E8\u05D5\u05E2 \u05D1\u05D9\u05E7\u05D5\u05E8\u05ea \u05DE\u05D0\u05D7\u05e8 \u05E9\u05DC\u05D0 \u05DB\u05DC \u05E0\u05EA\u05D5\u05e0\u05D9 \u05D4\u05D0\u05D9\u05E8\u05D5\u05E2 \u05de\u05D5\u05DC\u05d0\u05D5 \u05DB\u05D4\u05DC\u05db\u05d4."},

		};
}
