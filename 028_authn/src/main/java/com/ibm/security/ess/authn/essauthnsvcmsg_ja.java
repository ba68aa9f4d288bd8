/*
 * Maps message keys to message text through the standard ListResourceBundle mechanism, for bundle
 * lookups made under the ja locale. Public string constants name the keys, and a private
 * two-column table pairs each key with its text. getContents hands that table to the inherited
 * ResourceBundle code, which turns it into a lookup map the first time any key or the key set is
 * requested. Every message text starts with an identifier made of CTGES, four digits and one
 * letter, followed by escaped text and, in some rows, numbered placeholders. Nothing in the class
 * changes the table after it is built.
 */
package com.ibm.security.ess.authn;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by appending the locale suffix to a base name and
 * loading the class of that name. The package and class name must therefore stay exactly as they
 * are, or ja-locale lookups no longer reach this table and fall through the candidate list that
 * getBundle builds. Because the class extends ListResourceBundle, handleGetObject, getKeys and the
 * key set are inherited, and only getContents is supplied here. The implicit public no-argument
 * constructor is what getBundle uses to create the instance reflectively.
 */
public class essauthnsvcmsg_ja extends ListResourceBundle {

	/**
	 * Plays no part in message lookups, because its value is not among the keys in CONTENTS, so
	 * passing it to getString would throw MissingResourceException. It is a compile-time constant,
	 * so any class that reads it has the value inlined when that class is compiled.
	 */
	public static final String COPYRIGHT = 
		"Licensed Materials - Property of Examplesoft TIVO-CAR (c) Copyright Examplesoft Ltd 2007 All Rights Reserved.";

	   /**
	    * Holds the fully qualified name of this class as a literal rather than deriving it from
	    * getClass(), so it does not follow a rename or a package move and must be kept in step by
	    * hand. Like the other constants it is static final and compile-time constant, so classes
	    * compiled against it keep the old value until they are recompiled themselves.
	    */
	   public static final String CLASS_NAME="com.ibm.security.ess.authn.essauthnsvcmsg_ja"; 
	   
	   /**
	    * The key constants start here. Each value is spelled exactly like its field name, and the
	    * same constant is the first column of its CONTENTS row. A caller that passes the constant
	    * to getString is therefore sure to hit the row written for it, and a misspelt constant
	    * fails at compile time instead of as MissingResourceException at run time. Changing a
	    * value without changing its field still compiles but changes the lookup key, so any caller
	    * still holding the old literal would no longer find a row.
	    */
	   public static final String invalid_username_token="invalid_username_token";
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
	    * This key and the ones that follow through ltpa_token_invalid_uuid map to identifiers
	    * CTGES1066E to CTGES1070E. The rows for ltpa_token_base64_decode_failure and
	    * invalid_ltpa_token_exception end with a single {0}, and ltpa_token_invalid_uuid places
	    * {0} inside the text. A caller formatting any of these supplies one argument. The rows for
	    * ltpa_token_missing_uuid and invalid_ltpa_token have no placeholder and can be shown as
	    * they are.
	    */
	   public static final String ltpa_token_base64_decode_failure = "ltpa_token_base64_decode_failure";
	   public static final String ltpa_token_missing_uuid = "ltpa_token_missing_uuid";
	   public static final String invalid_ltpa_token = "invalid_ltpa_token";
	   public static final String invalid_ltpa_token_exception = "invalid_ltpa_token_exception";
	   public static final String ltpa_token_invalid_uuid = "ltpa_token_invalid_uuid";
	   /**
	    * Its row carries one {0}, placed after the literal word TokenType, so the formatted
	    * message shows the requested type at that point. The next key,
	    * request_failed_exception_fault, has no placeholder at all, even though its name mentions
	    * an exception.
	    */
	   public static final String unsupported_token_type_requested="unsupported_token_type_requested";
	   public static final String request_failed_exception_fault = "request_failed_exception_fault";
	   public static final String not_a_ltpa_token ="not_a_ltpa_token";
	   public static final String ltpa_token_is_null = "ltpa_token_is_null";
	   /**
	    * From this key through username_is_null the rows run CTGES1075E to CTGES1080E. Only
	    * invalid_value_type takes an argument, a single {0} after the literal ValueType. Its text,
	    * like that of ltpa_token_invalid_mode, begins with two spaces after the identifier, so
	    * anything that splits a message on one space after the identifier would see an empty
	    * field.
	    */
	   public static final String token_creation_failed = "token_creation_failed";
	   public static final String invalid_value_type = "invalid_value_type";
	   public static final String created_token_is_null = "created_token_is_null";
	   public static final String stsuuser_cannot_be_null = "stsuuser_cannot_be_null";
	   public static final String realm_is_null = "realm_is_null";
	   public static final String username_is_null = "username_is_null";
	   /**
	    * Its row takes one {0}. The four keys that follow, password_is_not_valid through
	    * shared_key_is_not_valid, are plain texts CTGES1082E to CTGES1085E with no placeholders
	    * and no closing punctuation.
	    */
	   public static final String ltpa_token_invalid_mode ="ltpa_token_invalid_mode";
	   public static final String password_is_not_valid = "password_is_not_valid";
	   public static final String public_key_is_not_valid = "public_key_is_not_valid";
	   public static final String private_key_is_not_valid = "private_key_is_not_valid";
	   public static final String shared_key_is_not_valid = "shared_key_is_not_valid";
	   /**
	    * These three rows, CTGES1086E to CTGES1088E, each take one {0} for the name the message
	    * reports, and each also has two spaces after the identifier. The rows for
	    * decryption_of_token_failed and encryption_of_token_failed that follow take no arguments.
	    */
	   public static final String no_such_provider = "no_such_provider";
	   public static final String no_such_algorithm = "no_such_algorithm";
	   public static final String no_such_padding = "no_such_padding";
	   public static final String decryption_of_token_failed = "decryption_of_token_failed";
	   public static final String encryption_of_token_failed = "encryption_of_token_failed";
	   /**
	    * Neither this row, CTGES1091E, nor any other row takes the exception as an argument unless
	    * it contains a placeholder. The texts here are fixed, so details of a cause have to be
	    * logged separately by the caller. invalid_token_type and ltpa_invalid_expiration both take
	    * one {0}.
	    */
	   public static final String init_error = "init_error";
	   public static final String invalid_token_type = "invalid_token_type";
	   public static final String ltpa_invalid_expiration = "ltpa_invalid_expiration";
	   /**
	    * The migration_ keys from here through migration_read_failure map to CTGES1094E to
	    * CTGES1100E. All of them except migration_invalid_config_exception take a single {0},
	    * which in the write, readaccess, writeaccess and read rows sits directly after the literal
	    * text around the file reference. The migration_template_failure row places {0} in its
	    * second sentence.
	    */
	   public static final String migration_invalid_config = "migration_invalid_config";
	   public static final String migration_invalid_config_exception = "migration_invalid_config_exception";
	   public static final String migration_write_failure = "migration_write_failure";
	   public static final String migration_template_failure = "migration_template_failure";
	   public static final String migration_readaccess_failure = "migration_readaccess_failure";
	   public static final String migration_writeaccess_failure = "migration_writeaccess_failure";
	   public static final String migration_read_failure = "migration_read_failure";
	   /**
	    * Its row takes two arguments, {0} and {1}, in that order, in two separate sentences. For
	    * example, MessageFormat.format with the arguments "A" and "B" puts A in the first sentence
	    * and B in the second.
	    */
	   public static final String ltpa_token_failure = "ltpa_token_failure";
	   /**
	    * The CV-related keys from here through cv_exception need different argument counts.
	    * cvclient_props_exception and cvclient_prop_missing take one, cvclient_prop_exception and
	    * cv_get_exception take two, and cv_exception takes three. A caller must pass them in
	    * placeholder order, since MessageFormat matches {n} to the n-th argument and not by name.
	    */
	   public static final String cvclient_props_exception = "cvclient_props_exception";
	   public static final String cvclient_prop_missing = "cvclient_prop_missing";
	   public static final String cvclient_prop_exception = "cvclient_prop_exception";
	   public static final String cv_get_exception = "cv_get_exception";
	   /**
	    * Its text is the only one with three placeholders. Tracing MessageFormat.format(text,
	    * "read", "42", ex): {0} becomes read, {1} becomes 42 and {2} becomes the result of
	    * ex.toString(). An argument missing from the call leaves its placeholder in the output as
	    * literal braces and digit.
	    */
	   public static final String cv_exception = "cv_exception";
	   /**
	    * The rgy_ rows run CTGES1107E to CTGES1110E. The middle two, rgy_check_password_exc and
	    * rgy_lookup_user_exc, end in W rather than E. Each of those two takes {0} first and {1}
	    * second, while rgy_not_available_realm_exc and rgy_create_instance_exc take one {0}.
	    */
	   public static final String rgy_not_available_realm_exc = "rgy_not_available_realm_exc";
	   public static final String rgy_check_password_exc = "rgy_check_password_exc";
	   public static final String rgy_lookup_user_exc = "rgy_lookup_user_exc";
	   public static final String rgy_create_instance_exc = "rgy_create_instance_exc";
	   /**
	    * These three keys, CTGES1201I, CTGES1202W and CTGES1203W, are the only rows ending in I,
	    * W, W in this range. The first has no placeholder. migration_warn_failedltpakeysync takes
	    * {0} and then {1}, and the same two-argument pattern appears in servlet_init_failure
	    * below.
	    */
	   public static final String migration_info_okltpakeysync = "migration_info_okltpakeysync";
	   public static final String migration_warn_noltpakeysync = "migration_warn_noltpakeysync";
	   public static final String migration_warn_failedltpakeysync = "migration_warn_failedltpakeysync";
	   public static final String servlet_init_failure = "servlet_init_failure";
	   /**
	    * Its row, CTGES1205W, has no placeholder, so it can be passed to a logger or shown without
	    * formatting.
	    */
	   public static final String failed_to_load_config_at_new_location = "failed_to_load_config_at_new_location";
	   /**
	    * The AUDIT_ keys are upper case, both field and value. Bundle lookups compare keys
	    * exactly, so a lower-case spelling of any of these would raise MissingResourceException.
	    * Their rows run CTGES1901E to CTGES1910E, and only AUDIT_CONFIG_PROPERTY_INCORRECT takes
	    * an argument, one {0}.
	    */
	   public static final String AUDIT_CONFIG_INCORRECT = "AUDIT_CONFIG_INCORRECT";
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
	    * Each row is a two-element array of key and text, listed in the same order as the
	    * constants above, with seventy-one rows for seventy-one key constants. ListResourceBundle
	    * copies the rows into a HashMap on the first lookup. A null key or value throws
	    * NullPointerException at that point, and a key listed twice would make the later row
	    * silently replace the earlier one. Texts with {n} placeholders are meant for
	    * MessageFormat, which also treats a single quote as quoting, so adding an apostrophe to a
	    * text changes how it formats.
	    */
	   private static final Object[][] CONTENTS= { 
	      {invalid_username_token,"CTGES1001E \u30E6\u30FC\u30B6\u30FC\u540D\u30C8\u30FC\u30AF\u30F3\u304C\u7121\u52B9\u3067\u3059\u3002"},
	      {invalid_username_token_authentication,"CTGES1002E \u30E6\u30FC\u30B6\u30FC\u540D\u30C8\u30FC\u30AF\u30F3\u304C\u8A8D\u8A3C\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002"},
	      {digital_subject_not_found,"CTGES1003E \u30C7\u30B8\u30BF\u30EB\u30FB\u30B5\u30D6\u30B8\u30A7\u30AF\u30C8\u306F\u4F7F\u7528\u3067\u304D\u307E\u305B\u3093\u3002"},
	      {wim_not_available,"CTGES1004E \u7D71\u5408\u30EC\u30B8\u30B9\u30C8\u30EA\u30FC API \u3092\u521D\u671F\u5316\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002"},
	      {wim_not_available_realm,"CTGES1005E \u7D71\u5408\u30EC\u30B8\u30B9\u30C8\u30EA\u30FC\u30FB\u30EC\u30EB\u30E0\u3092\u53D6\u5F97\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002"},
	      {internal_digital_identity_user,"CTGES1006E \u8A8D\u8A3C\u30B5\u30FC\u30D3\u30B9\u306B\u3088\u3063\u3066\u5185\u90E8\u30A8\u30E9\u30FC\u304C\u691C\u51FA\u3055\u308C\u307E\u3057\u305F\u3002\u30C7\u30B8\u30BF\u30EB ID \u306B\u3001\u4E88\u671F\u3055\u308C\u308B\u5024\u3067\u3042\u308B USERNAME \u3068 PASSWORD\u3001\u307E\u305F\u306F UNIQUE_USERID \u304C\u3042\u308A\u307E\u305B\u3093\u3002"},
	      {internal_digital_identity_realm,"CTGES1007E \u8A8D\u8A3C\u30B5\u30FC\u30D3\u30B9\u306B\u3088\u3063\u3066\u5185\u90E8\u30A8\u30E9\u30FC\u304C\u691C\u51FA\u3055\u308C\u307E\u3057\u305F\u3002\u30C7\u30B8\u30BF\u30EB ID \u306B\u3001\u4E88\u671F\u3055\u308C\u308B\u5024\u3067\u3042\u308B REALM \u304C\u3042\u308A\u307E\u305B\u3093\u3002"},
	      {invalid_token_authentication_user,"CTGES1008E \u56FA\u6709\u306E\u30E6\u30FC\u30B6\u30FC ID {0}\u3001uniqueUserId\u3001{1} \u304C\u7D71\u5408\u30EC\u30B8\u30B9\u30C8\u30EA\u30FC\u306B\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3067\u3057\u305F\u3002"},
	      {invalid_token_authentication_realm,"CTGES1009E \u30C8\u30FC\u30AF\u30F3\u3067\u78BA\u8A8D\u3055\u308C\u308B\u30EC\u30EB\u30E0\u304C\u3001\u7D71\u5408\u30EC\u30B8\u30B9\u30C8\u30EA\u30FC\u306E\u30EC\u30EB\u30E0\u3068\u4E00\u81F4\u3057\u307E\u305B\u3093\u3002"},
	      {rgy_map_missing_elements,"CTGES1010E \u7D71\u5408\u30EC\u30B8\u30B9\u30C8\u30EA\u30FC\u306F\u30EC\u30B8\u30B9\u30C8\u30EA\u30FC\u60C5\u5831\u3092\u8FD4\u3057\u307E\u305B\u3093\u3067\u3057\u305F\u3002"},
	      {failed_saml_settoken,"CTGES1011E D."},
	      {ltpa_token_base64_decode_failure,"CTGES1066E \u6B21\u306E\u4F8B\u5916\u306E\u305F\u3081\u3001\u30BB\u30AD\u30E5\u30EA\u30C6\u30A3\u30FC\u30FB\u30C8\u30FC\u30AF\u30F3\u306E\u30C7\u30B3\u30FC\u30C9\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002{0}\u3002"},
	      {ltpa_token_missing_uuid,"CTGES1067E LTPA \u30C8\u30FC\u30AF\u30F3\u306B\u306F uuid \u304C\u306A\u3044\u305F\u3081\u3001\u7121\u52B9\u3067\u3059\u3002"},
	      {invalid_ltpa_token,"CTGES1068E LTPA \u30C8\u30FC\u30AF\u30F3\u304C\u7121\u52B9\u3067\u3059\u3002"},
	      {invalid_ltpa_token_exception,"CTGES1069E \u6B21\u306E\u4F8B\u5916\u306E\u305F\u3081\u3001LTPA \u30C8\u30FC\u30AF\u30F3\u306F\u7121\u52B9\u3067\u3059\u3002{0}\u3002"},
	      {ltpa_token_invalid_uuid,"CTGES1070E UUID {0} \u304C\u8A8D\u8B58\u3055\u308C\u306A\u3044\u305F\u3081\u3001LTPA \u30C8\u30FC\u30AF\u30F3\u306E\u691C\u8A3C\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002"},
	      {unsupported_token_type_requested,"CTGES1071E \u8981\u6C42\u3055\u308C\u305F TokenType {0} \u306F\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002"},
	      {request_failed_exception_fault,"CTGES1072E \u6307\u5B9A\u3055\u308C\u305F\u8981\u6C42\u306F\u3001\u4F8B\u5916\u306B\u3088\u308A\u5931\u6557\u3057\u307E\u3057\u305F\u3002"},
	      {not_a_ltpa_token,"CTGES1073E \u63D0\u4F9B\u3055\u308C\u305F\u30C8\u30FC\u30AF\u30F3\u306F LTPA \u30C8\u30FC\u30AF\u30F3\u3067\u306F\u3042\u308A\u307E\u305B\u3093\u3002"},
	      {ltpa_token_is_null,"CTGES1074E LTPA \u30C8\u30FC\u30AF\u30F3\u306F\u7A7A\u3067\u3059\u3002"},
	      {token_creation_failed,"CTGES1075E \u30C8\u30FC\u30AF\u30F3\u306E\u4F5C\u6210\u304C\u5931\u6557\u3057\u307E\u3057\u305F\u3002"},
	      {invalid_value_type,"CTGES1076E  \u8981\u6C42\u306B\u7121\u52B9\u306A\u5024\u30BF\u30A4\u30D7\u304C\u3042\u308A\u307E\u3059\u3002\u3053\u306E\u30E2\u30B8\u30E5\u30FC\u30EB\u306F ValueType {0} \u3092\u30B5\u30DD\u30FC\u30C8\u3057\u3066\u3044\u307E\u305B\u3093\u3002"},
	      {created_token_is_null,"CTGES1077E \u691C\u8A3C\u3055\u308C\u305F\u30C8\u30FC\u30AF\u30F3\u60C5\u5831\u306F\u7A7A\u3067\u3059\u3002\u4E0D\u6B63\u306A\u9375\u304C\u7406\u7531\u3068\u3057\u3066\u8003\u3048\u3089\u308C\u307E\u3059\u3002"},
	      {stsuuser_cannot_be_null,"CTGES1078E STS \u6C4E\u7528\u30E6\u30FC\u30B6\u30FC\u3092\u7A7A\u306B\u3059\u308B\u3053\u3068\u306F\u3067\u304D\u307E\u305B\u3093\u3002"},
	      {realm_is_null,"CTGES1079E \u30C8\u30FC\u30AF\u30F3\u306E\u4F5C\u6210\u306B\u4F7F\u7528\u3055\u308C\u308B\u30EC\u30EB\u30E0\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002\u69CB\u6210\u307E\u305F\u306F STS \u6C4E\u7528\u30E6\u30FC\u30B6\u30FC\u30FB\u30D7\u30EA\u30F3\u30B7\u30D1\u30EB\u306E \u3044\u305A\u308C\u304B\u306E\u30EC\u30EB\u30E0\u3092\u6307\u5B9A\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002"},
	      {username_is_null,"CTGES1080E \u30E6\u30FC\u30B6\u30FC ID \u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002\u4F5C\u6210\u3055\u308C\u308B\u30C8\u30FC\u30AF\u30F3\u3054\u3068\u306B\u30E6\u30FC\u30B6\u30FC ID \u304C\u5FC5\u8981\u3067\u3059\u3002"},
	      {ltpa_token_invalid_mode,"CTGES1081E  LTPA \u30C8\u30FC\u30AF\u30F3\u30FB\u30E2\u30B8\u30E5\u30FC\u30EB\u306F\u3001\u6307\u5B9A\u3055\u308C\u305F\u30E2\u30FC\u30C9 {0} \u3067\u306F\u52D5\u4F5C\u3057\u307E\u305B\u3093"},
	      {password_is_not_valid,"CTGES1082E \u9375\u306E\u30D1\u30B9\u30EF\u30FC\u30C9\u304C\u7121\u52B9\u3067\u3059"},
	      {public_key_is_not_valid,"CTGES1083E \u516C\u958B\u9375\u304C\u7121\u52B9\u3067\u3059"},
	      {private_key_is_not_valid,"CTGES1084E \u79D8\u5BC6\u9375\u304C\u7121\u52B9\u3067\u3059"},
	      {shared_key_is_not_valid,"CTGES1085E \u5171\u6709\u9375\u304C\u7121\u52B9\u3067\u3059"},
	      {no_such_provider,"CTGES1086E  \u6307\u5B9A\u3055\u308C\u305F JCE \u30D7\u30ED\u30D0\u30A4\u30C0\u30FC {0} \u306F\u5B58\u5728\u3057\u307E\u305B\u3093"},
	      {no_such_algorithm,"CTGES1087E  \u6307\u5B9A\u3055\u308C\u305F\u30A2\u30EB\u30B4\u30EA\u30BA\u30E0 {0} \u306F\u5B58\u5728\u3057\u307E\u305B\u3093"},
	      {no_such_padding,"CTGES1088E  \u6697\u53F7\u30B9\u30A4\u30FC\u30C8\u3067\u6307\u5B9A\u3055\u308C\u305F\u57CB\u3081\u8FBC\u307F {0} \u306F\u5B58\u5728\u3057\u307E\u305B\u3093"},
	      {decryption_of_token_failed,"CTGES1089E \u30C8\u30FC\u30AF\u30F3\u306E\u6697\u53F7\u5316\u89E3\u9664\u304C\u5931\u6557\u3057\u307E\u3057\u305F\u3002\u3053\u308C\u306F\u3001\u7121\u52B9\u306A\u30C8\u30FC\u30AF\u30F3\u3001\u7121\u52B9\u306A\u5171\u6709\u9375\u3001\u307E\u305F\u306F\u9375\u306B\u5BFE\u3059\u308B\u7121\u52B9\u306A\u30D1\u30B9\u30EF\u30FC\u30C9\u304C\u539F\u56E0\u3067\u3042\u308B\u53EF\u80FD\u6027\u304C\u3042\u308A\u307E\u3059\u3002"},
	      {encryption_of_token_failed,"CTGES1090E \u30C8\u30FC\u30AF\u30F3\u306E\u6697\u53F7\u5316\u304C\u5931\u6557\u3057\u307E\u3057\u305F\u3002\u3053\u308C\u306F\u3001\u7121\u52B9\u306A\u30C8\u30FC\u30AF\u30F3\u3001\u7121\u52B9\u306A\u5171\u6709\u9375\u3001\u307E\u305F\u306F\u9375\u306B\u5BFE\u3059\u308B\u7121\u52B9\u306A\u30D1\u30B9\u30EF\u30FC\u30C9\u304C\u539F\u56E0\u3067\u3042\u308B\u53EF\u80FD\u6027\u304C\u3042\u308A\u307E\u3059\u3002"},
	      {init_error,"CTGES1091E \u521D\u671F\u5316\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002\u3053\u306E\u30A8\u30E9\u30FC\u306E\u539F\u56E0\u3068\u306A\u3063\u305F\u4F8B\u5916\u3092\u8ABF\u3079\u3066\u304F\u3060\u3055\u3044\u3002"},
	      {invalid_token_type,"CTGES1092E  \u30D0\u30FC\u30B8\u30E7\u30F3\u30FB\u30BF\u30A4\u30D7 {0} \u306F\u7121\u52B9\u3067\u3059\u3002\u3053\u308C\u306F 1 \u307E\u305F\u306F 2 \u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002"},
	      {ltpa_invalid_expiration,"CTGES1093E  STSUniversalUser \u306E\u6709\u52B9\u671F\u9650\u30D1\u30E9\u30E1\u30FC\u30BF\u30FC\u304C\u6709\u52B9\u306A\u6570\u5024\u3067\u306F\u3042\u308A\u307E\u305B\u3093: {0}\u3002"},
	      {migration_invalid_config,"CTGES1094E  \u65E2\u5B58\u306E\u69CB\u6210\u306B\u7121\u52B9\u306A\u8A2D\u5B9A\u304C\u3042\u308A\u307E\u3059: {0}\u3002"},
	      {migration_invalid_config_exception,"CTGES1095E \u69CB\u6210\u30D5\u30A1\u30A4\u30EB\u3078\u306E\u30A2\u30AF\u30BB\u30B9\u4E2D\u306B\u3001\u4F8B\u5916\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"},
	      {migration_write_failure,"CTGES1096E  \u69CB\u6210\u30D5\u30A1\u30A4\u30EB {0} \u306B\u66F8\u304D\u8FBC\u3081\u307E\u305B\u3093\u3067\u3057\u305F\u3002"},
	      {migration_template_failure,"CTGES1097E  \u69CB\u6210\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\u30FB\u30D5\u30A1\u30A4\u30EB\u3092\u30ED\u30FC\u30C9\u3067\u304D\u307E\u305B\u3093\u3002{0} \u306B\u30A2\u30AF\u30BB\u30B9\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002"},
	      {migration_readaccess_failure,"CTGES1098E  \u30A2\u30AF\u30BB\u30B9\u5236\u9650\u306E\u305F\u3081\u3001\u69CB\u6210\u30D5\u30A1\u30A4\u30EB {0} \u3092\u8AAD\u307F\u53D6\u308C\u307E\u305B\u3093\u3002"},
	      {migration_writeaccess_failure,"CTGES1099E  \u30A2\u30AF\u30BB\u30B9\u5236\u9650\u306E\u305F\u3081\u3001\u69CB\u6210\u30D5\u30A1\u30A4\u30EB {0} \u306B\u66F8\u304D\u8FBC\u3081\u307E\u305B\u3093\u3002"},
	      {migration_read_failure,"CTGES1100E  \u69CB\u6210\u30D5\u30A1\u30A4\u30EB {0} \u3092\u8AAD\u307F\u53D6\u308C\u307E\u305B\u3093\u3002"},
	      {ltpa_token_failure,"CTGES1101E \u30BB\u30AD\u30E5\u30EA\u30C6\u30A3\u30FC\u30FB\u30C8\u30FC\u30AF\u30F3\u3092\u8A8D\u8A3C\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002\u30C8\u30FC\u30AF\u30F3\u306F {0} \u3067\u3059\u3002TokenFactory \u306F {1} \u3067\u3059\u3002"},
	      {cvclient_props_exception,"CTGES1102E \u4E88\u671F\u3057\u306A\u3044\u4F8B\u5916\u304C\u767A\u751F\u3057\u305F\u305F\u3081\u3001CVClient \u30D7\u30ED\u30D1\u30C6\u30A3\u30FC\u3092\u30ED\u30FC\u30C9\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002{0}\u3002"},
	      {cvclient_prop_missing,"CTGES1103E \u30D7\u30ED\u30D1\u30C6\u30A3\u30FC {0} \u304C\u6B20\u843D\u3057\u3066\u3044\u308B\u305F\u3081\u3001CVClient \u30D7\u30ED\u30D1\u30C6\u30A3\u30FC\u306E\u30ED\u30FC\u30C9\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002"},
	      {cvclient_prop_exception,"CTGES1104E \u4E88\u671F\u3057\u306A\u3044\u4F8B\u5916\u304C\u767A\u751F\u3057\u305F\u305F\u3081\u3001CVClient \u30D7\u30ED\u30D1\u30C6\u30A3\u30FC\u3092\u30ED\u30FC\u30C9\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002\u30D7\u30ED\u30D1\u30C6\u30A3\u30FC\u306F {0} \u3067\u3059\u3002\u4F8B\u5916\u306F {1} \u3067\u3059\u3002"},
	      {cv_get_exception,"CTGES1105E \u7167\u4F1A\u3055\u308C\u305F Credential ID \u306F\u3001Credential Vault \u3067\u4F7F\u7528\u3067\u304D\u307E\u305B\u3093\u3002Credential UUID \u306F {0} \u3067\u3059\u3002\u4F8B\u5916\u306F {1} \u3067\u3059\u3002"},
	      {cv_exception,"CTGES1106E \u7167\u4F1A\u3055\u308C\u305F Credential ID \u306F\u3001Credential Vault \u3067\u4F7F\u7528\u3067\u304D\u307E\u305B\u3093\u3002\u30A2\u30AF\u30B7\u30E7\u30F3\u306F {0} \u3067\u3059\u3002Credential UUID \u306F {1} \u3067\u3059\u3002\u4F8B\u5916\u306F {2} \u3067\u3059\u3002"},
	      {rgy_not_available_realm_exc,"CTGES1107E \u7D71\u5408\u30EC\u30B8\u30B9\u30C8\u30EA\u30FC\u30FB\u30EC\u30EB\u30E0\u3092\u53D6\u5F97\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002\u539F\u56E0\u3068\u306A\u3063\u305F\u4F8B\u5916: {0}\u3002"},
	      {rgy_check_password_exc,"CTGES1108W \u30E6\u30FC\u30B6\u30FC {0} \u306E\u30E6\u30FC\u30B6\u30FC\u540D\u30C8\u30FC\u30AF\u30F3\u8A8D\u8A3C\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002\u4EE5\u4E0B\u306E checkPassword() \u306E\u5931\u6557\u304C\u539F\u56E0\u3067\u3059: {1}\u3002"},
	      {rgy_lookup_user_exc,"CTGES1109W \u30E6\u30FC\u30B6\u30FC {0} \u306E\u30E6\u30FC\u30B6\u30FC\u540D\u30C8\u30FC\u30AF\u30F3\u8A8D\u8A3C\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002\u4EE5\u4E0B\u306E lookupUser() \u306E\u5931\u6557\u304C\u539F\u56E0\u3067\u3059: {1}\u3002"},
	      {rgy_create_instance_exc,"CTGES1110E \u5185\u90E8\u30A8\u30E9\u30FC: \u30E6\u30FC\u30B6\u30FC\u30FB\u30EC\u30B8\u30B9\u30C8\u30EA\u30FC\u30FB\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9 {0} \u3092\u521D\u671F\u5316\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002"},
	      {migration_info_okltpakeysync,"CTGES1201I \u8A8D\u8A3C\u30B5\u30FC\u30D3\u30B9\u306E\u30E9\u30F3\u30BF\u30A4\u30E0\u306F WebSphere LTPA \u9375\u3068\u6B63\u5E38\u306B\u81EA\u52D5\u540C\u671F\u3057\u307E\u3057\u305F\u3002"},
	      {migration_warn_noltpakeysync,"CTGES1202W \u8A8D\u8A3C\u30B5\u30FC\u30D3\u30B9\u306B\u3001WebSphere LTPA \u9375\u3068\u81EA\u52D5\u540C\u671F\u3059\u308B\u8A31\u53EF\u304C\u3042\u308A\u307E\u305B\u3093\u3002\u69CB\u6210\u6E08\u307F\u306E ESSLTPAKeys \u3092\u4F7F\u7528\u3059\u308B\u8A2D\u5B9A\u306B\u30D5\u30A9\u30FC\u30EB\u30D0\u30C3\u30AF\u3057\u307E\u3059\u3002\u4F8B\u5916\u306F {1} \u3067\u3059\u3002"},
	      {migration_warn_failedltpakeysync,"CTGES1203W WebSphere LTPA \u9375\u3068\u81EA\u52D5\u540C\u671F\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002\u69CB\u6210\u6E08\u307F\u306E ESSLTPAKeys \u3092\u4F7F\u7528\u3059\u308B\u8A2D\u5B9A\u306B\u30D5\u30A9\u30FC\u30EB\u30D0\u30C3\u30AF\u3057\u307E\u3059\u3002\u64CD\u4F5C\u306F {0} \u3067\u3059\u3002\u5831\u544A\u3055\u308C\u305F\u554F\u984C\u306F {1} \u3067\u3059\u3002"},
	      {servlet_init_failure,"CTGES1204E \u8A8D\u8A3C\u30B5\u30FC\u30D3\u30B9\u306E\u521D\u671F\u5316\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002\u64CD\u4F5C\u306F {0} \u3067\u3059\u3002\u5831\u544A\u3055\u308C\u305F\u554F\u984C\u306F {1} \u3067\u3059\u3002"},
	      {failed_to_load_config_at_new_location,"CTGES1205W WebSphere \u69CB\u6210\u30EA\u30DD\u30B8\u30C8\u30EA\u30FC\u306E\u30BB\u30EB\u56FA\u6709\u306E\u30ED\u30B1\u30FC\u30B7\u30E7\u30F3\u304B\u3089 \u8A8D\u8A3C\u30B5\u30FC\u30D3\u30B9\u306E\u69CB\u6210\u3092\u30ED\u30FC\u30C9\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002WebSphere \u57FA\u672C\u69CB\u6210\u30EA\u30DD\u30B8\u30C8\u30EA\u30FC\u306E\u30ED\u30B1\u30FC\u30B7\u30E7\u30F3\u304B\u3089\u306E\u30ED\u30FC\u30C9\u306B\u30D5\u30A9\u30FC\u30EB\u30D0\u30C3\u30AF\u3057\u307E\u3059\u3002" },
	      {AUDIT_CONFIG_INCORRECT,"CTGES1901E \u76E3\u67FB\u69CB\u6210\u3092\u8ABF\u3079\u3066\u3001\u6B63\u3057\u3044\u3053\u3068\u3092\u78BA\u8A8D\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
	      {AUDIT_PROVIDER_IS_INCORRECT,"CTGES1902E \u69CB\u6210\u3055\u308C\u305F\u76E3\u67FB\u30D7\u30ED\u30D0\u30A4\u30C0\u30FC\u306F\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002"},
	      {AUDIT_CONFIG_PROPERTY_INCORRECT,"CTGES1903E  \u76E3\u67FB\u69CB\u6210\u30D7\u30ED\u30D1\u30C6\u30A3\u30FC {0} \u306F\u672A\u5B9A\u7FA9\u3067\u3042\u308B\u304B\u8AA4\u3063\u3066\u3044\u307E\u3059\u3002"},
	      {AUDIT_ERROR_INIT_FILE_LOG,"CTGES1904E \u30D5\u30A1\u30A4\u30EB\u30FB\u30ED\u30AC\u30FC\u306E\u521D\u671F\u5316\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u691C\u51FA\u3055\u308C\u307E\u3057\u305F\u3002"},
	      {AUDIT_ERROR_CREATING_CONTEXT,"CTGES1905E \u76E3\u67FB\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u306E\u30B3\u30F3\u30C6\u30AD\u30B9\u30C8\u3092\u521D\u671F\u5316\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u691C\u51FA\u3055\u308C\u307E\u3057\u305F\u3002\u30A8\u30DF\u30C3\u30BF\u30FC\u30FB\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB\u304C\u6B63\u3057\u3044\u304B\u3069\u3046\u304B\u3092\u78BA\u8A8D\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
	      {AUDIT_ERROR_SENDING_AUDIT_EVENT,"CTGES1906E \u76E3\u67FB\u30A4\u30D9\u30F3\u30C8\u306E\u53CE\u96C6\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u691C\u51FA\u3055\u308C\u307E\u3057\u305F\u3002"},
	      {AUDIT_CANNOT_BE_INITIALIZED,"CTGES1907E \u76E3\u67FB\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u306E\u521D\u671F\u5316\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u691C\u51FA\u3055\u308C\u307E\u3057\u305F\u3002"},
	      {AUDIT_EVENT_CANNOT_BE_COMPLETED,"CTGES1908E \u3059\u3079\u3066\u306E\u30A4\u30D9\u30F3\u30C8\u30FB\u30C7\u30FC\u30BF\u304C\u6B63\u3057\u304F\u5165\u529B\u3055\u308C\u3066\u3044\u306A\u3044\u305F\u3081\u3001\u30A4\u30D9\u30F3\u30C8\u5B8C\u4E86\u4F8B\u5916\u304C\u691C\u51FA\u3055\u308C\u307E\u3057\u305F\u3002"},
	      {AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE,"CTGES1909E API \u306B\u5BFE\u3059\u308B\u5FC5\u9808\u30D1\u30E9\u30E1\u30FC\u30BF\u30FC\u3092\u4F7F\u7528\u3067\u304D\u306A\u3044\u305F\u3081\u3001\u30B7\u30B9\u30C6\u30E0\u306F\u547C\u3073\u51FA\u3057\u3092\u76E3\u67FB\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002"},
	      {AUDIT_EVENT_CANNOT_BE_VALIDATED,"CTGES1910E \u3059\u3079\u3066\u306E\u30A4\u30D9\u30F3\u30C8\u30FB\u30C7\u30FC\u30BF\u304C\u6B63\u3057\u304F\u5165\u529B\u3055\u308C\u3066\u3044\u306A\u3044\u305F\u3081\u3001\u76E3\u67FB\u30A4\u30D9\u30F3\u30C8\u306E\u691C\u8A3C\u4F8B\u5916\u304C\u691C\u51FA\u3055\u308C\u307E\u3057\u305F\u3002"}
	   
	   }; 
	   /**
	    * Returns the table array itself rather than a copy. The inherited lookup code calls this
	    * once while building its map, and later lookups read the map, not the array.
	    * ResourceBundle.getBundle caches the loaded bundle per base name and locale, so repeated
	    * getBundle calls for the same locale reuse the instance instead of calling this method
	    * again.
	    */
	   public Object[][] getContents() { return CONTENTS; } 

}
