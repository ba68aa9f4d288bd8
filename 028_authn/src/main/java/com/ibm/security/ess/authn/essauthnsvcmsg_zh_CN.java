/*
 * Supplies Simplified Chinese texts for the authentication service's error, warning, informational
 * and audit messages as a java.util.ListResourceBundle. Public string constants name the lookup
 * keys. The private two-column CONTENTS table pairs each key with a localized text that begins
 * with a CTGES message ID. ResourceBundle.getBundle loads the table through getContents. Callers
 * then fetch a text by key and fill any {n} placeholders in it with their own arguments.
 */
package com.ibm.security.ess.authn;

import java.util.ListResourceBundle;

/**
 * getBundle finds this class by appending the language and country suffix _zh_CN to the base name
 * essauthnsvcmsg in this package. Renaming the class or changing its suffix or package therefore
 * stops it from being loaded for that locale. getBundle needs a public no-argument constructor,
 * and the implicit default constructor of this public class provides it.
 */
public class essauthnsvcmsg_zh_CN extends ListResourceBundle {

	// copyright
	public static final java.lang.String COPYRIGHT = "Licensed Materials - Property of IBM TIVO-CAR \u00a9 Copyright International Business Machines Corp. 2007 All Rights Reserved. U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA"
			+ " ADP Schedule Contract with IBM Corp.";

	// class name
	public static final java.lang.String CLASS_NAME = "com.ibm.security.ess.authn.essauthnsvcmsg_zh_CN";

	// keys
	public static final java.lang.String invalid_username_token = "invalid_username_token";
	/**
	 * Each key constant holds a string equal to its own field name. These are compile-time
	 * constant strings, so Java inlines them into any class that references them. If a value is
	 * changed, those callers must be recompiled, or they will keep looking up the old key.
	 */
	public static final java.lang.String invalid_username_token_authentication = "invalid_username_token_authentication";
	public static final java.lang.String digital_subject_not_found = "digital_subject_not_found";
	public static final java.lang.String wim_not_available = "wim_not_available";
	public static final java.lang.String wim_not_available_realm = "wim_not_available_realm";
	public static final java.lang.String internal_digital_identity_user = "internal_digital_identity_user";
	public static final java.lang.String internal_digital_identity_realm = "internal_digital_identity_realm";
	/**
	 * The text for this key has two placeholders, {0} and {1}. If it is formatted with two
	 * arguments, the first fills {0} and the second fills {1}. A caller that passes only one
	 * argument leaves {1} unreplaced in the output.
	 */
	public static final java.lang.String invalid_token_authentication_user = "invalid_token_authentication_user";
	public static final java.lang.String invalid_token_authentication_realm = "invalid_token_authentication_realm";
	public static final java.lang.String rgy_map_missing_elements = "rgy_map_missing_elements";
	/**
	 * The text paired with this key has no placeholder, so any arguments formatted into it have
	 * nowhere to appear.
	 */
	public static final java.lang.String failed_saml_settoken = "failed_saml_settoken";
	/**
	 * Here the message ID jumps from CTGES1011E, the previous entry, to CTGES1066E. The IDs in the
	 * table are not contiguous, so an ID cannot be derived from a key's position in the table.
	 */
	public static final java.lang.String ltpa_token_base64_decode_failure = "ltpa_token_base64_decode_failure";
	public static final java.lang.String ltpa_token_missing_uuid = "ltpa_token_missing_uuid";
	public static final java.lang.String invalid_ltpa_token = "invalid_ltpa_token";
	public static final java.lang.String invalid_ltpa_token_exception = "invalid_ltpa_token_exception";
	public static final java.lang.String ltpa_token_invalid_uuid = "ltpa_token_invalid_uuid";
	public static final java.lang.String unsupported_token_type_requested = "unsupported_token_type_requested";
	public static final java.lang.String request_failed_exception_fault = "request_failed_exception_fault";
	public static final java.lang.String not_a_ltpa_token = "not_a_ltpa_token";
	public static final java.lang.String ltpa_token_is_null = "ltpa_token_is_null";
	public static final java.lang.String token_creation_failed = "token_creation_failed";
	public static final java.lang.String invalid_value_type = "invalid_value_type";
	public static final java.lang.String created_token_is_null = "created_token_is_null";
	public static final java.lang.String stsuuser_cannot_be_null = "stsuuser_cannot_be_null";
	public static final java.lang.String realm_is_null = "realm_is_null";
	public static final java.lang.String username_is_null = "username_is_null";
	/**
	 * The text for this key places a single argument at {0}. Every key from here through
	 * no_such_padding, and also invalid_token_type and ltpa_invalid_expiration, takes one
	 * argument.
	 */
	public static final java.lang.String ltpa_token_invalid_mode = "ltpa_token_invalid_mode";
	public static final java.lang.String password_is_not_valid = "password_is_not_valid";
	public static final java.lang.String public_key_is_not_valid = "public_key_is_not_valid";
	public static final java.lang.String private_key_is_not_valid = "private_key_is_not_valid";
	public static final java.lang.String shared_key_is_not_valid = "shared_key_is_not_valid";
	public static final java.lang.String no_such_provider = "no_such_provider";
	public static final java.lang.String no_such_algorithm = "no_such_algorithm";
	public static final java.lang.String no_such_padding = "no_such_padding";
	public static final java.lang.String decryption_of_token_failed = "decryption_of_token_failed";
	public static final java.lang.String encryption_of_token_failed = "encryption_of_token_failed";
	public static final java.lang.String init_error = "init_error";
	/**
	 * The text for this key contains a literal 1 and a literal 2 as ordinary characters, not as
	 * placeholders. Only {0} is substituted, so these digits stay fixed whatever argument is
	 * supplied.
	 */
	public static final java.lang.String invalid_token_type = "invalid_token_type";
	public static final java.lang.String ltpa_invalid_expiration = "ltpa_invalid_expiration";
	/**
	 * Each migration key from here to migration_read_failure fills {0} with one value. The
	 * exception is migration_invalid_config_exception, whose text has no placeholder at all.
	 */
	public static final java.lang.String migration_invalid_config = "migration_invalid_config";
	public static final java.lang.String migration_invalid_config_exception = "migration_invalid_config_exception";
	public static final java.lang.String migration_write_failure = "migration_write_failure";
	public static final java.lang.String migration_template_failure = "migration_template_failure";
	public static final java.lang.String migration_readaccess_failure = "migration_readaccess_failure";
	public static final java.lang.String migration_writeaccess_failure = "migration_writeaccess_failure";
	public static final java.lang.String migration_read_failure = "migration_read_failure";

	/**
	 * The ID sequence continues from CTGES1100E to CTGES1101E with this key. Its text takes two
	 * arguments, filling {0} and then {1}.
	 */
	public static final java.lang.String ltpa_token_failure = "ltpa_token_failure";
	public static final java.lang.String cvclient_props_exception = "cvclient_props_exception";
	public static final java.lang.String cvclient_prop_missing = "cvclient_prop_missing";
	/**
	 * The text for this key substitutes two arguments, filling {0} first and then {1}.
	 */
	public static final java.lang.String cvclient_prop_exception = "cvclient_prop_exception";
	public static final java.lang.String cv_get_exception = "cv_get_exception";
	/**
	 * This key's text has three placeholders, filled in the order {0}, {1}, {2}. For example,
	 * formatting it with the arguments "get", "u1" and e fills those three slots in that order.
	 */
	public static final java.lang.String cv_exception = "cv_exception";
	public static final java.lang.String rgy_not_available_realm_exc = "rgy_not_available_realm_exc";
	/**
	 * The message IDs for this key and rgy_lookup_user_exc end in W rather than E. Both texts take
	 * two arguments, {0} and {1}, and the other keys in the range CTGES1107 to CTGES1110 take one.
	 */
	public static final java.lang.String rgy_check_password_exc = "rgy_check_password_exc";
	public static final java.lang.String rgy_lookup_user_exc = "rgy_lookup_user_exc";
	public static final java.lang.String rgy_create_instance_exc = "rgy_create_instance_exc";
	/**
	 * Three message ID suffix letters appear in this table: E, W and I. The entries for this key
	 * and the next two use suffixes I, W and W respectively.
	 */
	public static final java.lang.String migration_info_okltpakeysync = "migration_info_okltpakeysync";
	/**
	 * The text for this key uses only the placeholder {1}. A caller's argument at index 0 is not
	 * shown, and the value must therefore be passed second.
	 */
	public static final java.lang.String migration_warn_noltpakeysync = "migration_warn_noltpakeysync";
	public static final java.lang.String migration_warn_failedltpakeysync = "migration_warn_failedltpakeysync";
	/**
	 * The text for this key takes two arguments, filling {0} and then {1}.
	 */
	public static final java.lang.String servlet_init_failure = "servlet_init_failure";
	/**
	 * Its text has no placeholder, and its message ID, CTGES1205W, closes the 1201 to 1205 range
	 * before the audit keys begin.
	 */
	public static final java.lang.String failed_to_load_config_at_new_location = "failed_to_load_config_at_new_location";
	
	// ESS audit msg
	public static final java.lang.String AUDIT_CONFIG_INCORRECT = "AUDIT_CONFIG_INCORRECT"; 
	/**
	 * The audit keys map to IDs CTGES1901E through CTGES1910E, in the same order as these
	 * constants are declared.
	 */
	public static final java.lang.String AUDIT_PROVIDER_IS_INCORRECT = "AUDIT_PROVIDER_IS_INCORRECT";
	/**
	 * Among the audit keys, only this one's text has a placeholder, {0}. Callers of the other
	 * audit keys need no arguments.
	 */
	public static final java.lang.String AUDIT_CONFIG_PROPERTY_INCORRECT = "AUDIT_CONFIG_PROPERTY_INCORRECT";
	public static final java.lang.String AUDIT_ERROR_INIT_FILE_LOG = "AUDIT_ERROR_INIT_FILE_LOG";
	public static final java.lang.String AUDIT_ERROR_CREATING_CONTEXT =  "AUDIT_ERROR_CREATING_CONTEXT";
	public static final java.lang.String AUDIT_ERROR_SENDING_AUDIT_EVENT =  "AUDIT_ERROR_SENDING_AUDIT_EVENT";
	public static final java.lang.String AUDIT_CANNOT_BE_INITIALIZED =  "AUDIT_CANNOT_BE_INITIALIZED";
	public static final java.lang.String AUDIT_EVENT_CANNOT_BE_COMPLETED = "AUDIT_EVENT_CANNOT_BE_COMPLETED";
	/**
	 * This key's name is the longest in the table. Like the others, a lookup matches its exact
	 * string, so the case and spelling must stay as written.
	 */
	public static final java.lang.String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE =  "AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";
	public static final java.lang.String AUDIT_EVENT_CANNOT_BE_VALIDATED =  "AUDIT_EVENT_CANNOT_BE_VALIDATED";
	// contents
	private static final Object[][] CONTENTS = new Object[][]
			                                               { 
			{ invalid_username_token, "CTGES1001E \u201c\u7528\u6237\u540d\u201d\u4ee4\u724c\u65e0\u6548\u3002" },
			{ invalid_username_token_authentication, "CTGES1002E \u201c\u7528\u6237\u540d\u201d\u4ee4\u724c\u8ba4\u8bc1\u5931\u8d25\u3002" },
			{ digital_subject_not_found, "CTGES1003E \u201c\u6570\u5b57\u4e3b\u4f53\u201d\u4e0d\u53ef\u7528\u3002" },
			{ wim_not_available, "CTGES1004E \u521d\u59cb\u5316\u201c\u8054\u5408\u6ce8\u518c\u8868\u201dAPI \u5931\u8d25\u3002" },
			{ wim_not_available_realm, "CTGES1005E \u65e0\u6cd5\u83b7\u53d6\u201c\u8054\u5408\u6ce8\u518c\u8868\u201d\u57df\u3002" },
			{ internal_digital_identity_user, "CTGES1006E \u8ba4\u8bc1\u670d\u52a1\u9047\u5230\u4e86\u5185\u90e8\u9519\u8bef\u3002\u201c\u6570\u5b57\u8eab\u4efd\u201d\u7f3a\u5c11\u671f\u671b\u7684\u503c\uff1aUSERNAME \u548c PASSWORD \u6216 UNIQUE_USERID\u3002" },
			{ internal_digital_identity_realm, "CTGES1007E \u8ba4\u8bc1\u670d\u52a1\u9047\u5230\u4e86\u5185\u90e8\u9519\u8bef\u3002\u201c\u6570\u5b57\u8eab\u4efd\u201d\u7f3a\u5c11\u671f\u671b\u7684\u503c\uff1aREALM\u3002" },
			{ invalid_token_authentication_user,
					"CTGES1008E \u65e0\u6cd5\u5728\u201c\u8054\u5408\u6ce8\u518c\u8868\u201d\u4e2d\u627e\u5230\u552f\u4e00\u7684\u7528\u6237\u6807\u8bc6\u3001{0}\u3001uniqueUserId \u548c {1}\u3002" },
			{ invalid_token_authentication_realm, "CTGES1009E \u4ee4\u724c\u4e2d\u8bc6\u522b\u7684\u57df\u4e0d\u5339\u914d\u201c\u8054\u5408\u6ce8\u518c\u8868\u201d\u7684\u57df\u3002" },
			{ rgy_map_missing_elements, "CTGES1010E \u201c\u8054\u5408\u6ce8\u518c\u8868\u201d\u672a\u8fd4\u56de\u6ce8\u518c\u8868\u4fe1\u606f\u3002" },
			{ failed_saml_settoken, "CTGES1011E D." },
			{ ltpa_token_base64_decode_failure,
					"CTGES1066E \u7531\u4e8e\u53d1\u751f\u4ee5\u4e0b\u5f02\u5e38\uff0c\u5b89\u5168\u6027\u4ee4\u724c\u89e3\u7801\u5931\u8d25\uff1a\u201c{0}\u201d\u3002" },
			{
					ltpa_token_missing_uuid,
					"CTGES1067E \u7531\u4e8e LTPA \u4ee4\u724c\u4e0d\u5305\u542b UUID\uff0c\u56e0\u6b64\u65e0\u6548\u3002" },
			{ invalid_ltpa_token,
					"CTGES1068E LTPA \u4ee4\u724c\u65e0\u6548\u3002" },
			{
					invalid_ltpa_token_exception,
					"CTGES1069E \u7531\u4e8e\u53d1\u751f\u4ee5\u4e0b\u5f02\u5e38\uff0cLTPA \u4ee4\u724c\u65e0\u6548\uff1a\u201c{0}\u201d\u3002" },
			{
					ltpa_token_invalid_uuid,
					"CTGES1070E \u7531\u4e8e\u65e0\u6cd5\u8bc6\u522b UUID {0}\uff0cLTPA \u4ee4\u724c\u9a8c\u8bc1\u5931\u8d25\u3002" },
			{
					unsupported_token_type_requested,
					"CTGES1071E \u4e0d\u652f\u6301\u8bf7\u6c42\u7684 TokenType\uff1a{0}\u3002" },
			{
					request_failed_exception_fault,
					"CTGES1072E \u6307\u5b9a\u7684\u8bf7\u6c42\u5931\u8d25\uff0c\u51fa\u73b0\u5f02\u5e38\u3002" },
			{
					not_a_ltpa_token,
					"CTGES1073E \u63d0\u4f9b\u7684\u4ee4\u724c\u4e0d\u662f LTPA \u4ee4\u724c\u3002" },
			{
					ltpa_token_is_null,
					"CTGES1074E LTPA \u4ee4\u724c\u4e3a\u7a7a\u3002" },
			{ token_creation_failed,
					"CTGES1075E \u4ee4\u724c\u521b\u5efa\u5931\u8d25\u3002" },
			{
					invalid_value_type,
					"CTGES1076E  \u8bf7\u6c42\u4e2d\u7684\u503c\u7c7b\u578b\u65e0\u6548\u3002\u6b64\u6a21\u5757\u4e0d\u652f\u6301 ValueType\uff1a{0}\u3002" },
			{
					created_token_is_null,
					"CTGES1077E \u9a8c\u8bc1\u7684\u4ee4\u724c\u4fe1\u606f\u4e3a\u7a7a\uff0c\u53ef\u80fd\u7684\u539f\u56e0\u662f\u5bc6\u94a5\u9519\u8bef\u3002" },
			{
					stsuuser_cannot_be_null,
					"CTGES1078E STS Universal User \u4e0d\u80fd\u4e3a\u7a7a\u3002" },
			{
					realm_is_null,
					"CTGES1079E \u672a\u6307\u5b9a\u7528\u4e8e\u521b\u5efa\u4ee4\u724c\u7684\u57df\u3002\u5fc5\u987b\u5728\u914d\u7f6e\u6216 STS Universal User \u4e3b\u4f53\u4e2d\u6307\u5b9a\u57df\u3002" },
			{
					username_is_null,
					"CTGES1080E \u672a\u6307\u5b9a\u7528\u6237\u6807\u8bc6\u3002 \u521b\u5efa\u7684\u6bcf\u4e2a\u4ee4\u724c\u90fd\u5fc5\u987b\u5177\u6709\u7528\u6237\u6807\u8bc6\u3002" },
			{
					ltpa_token_invalid_mode,
					"CTGES1081E  LTPA \u4ee4\u724c\u65e0\u6cd5\u4ee5\u7ed9\u5b9a\u7684\u65b9\u5f0f {0} \u64cd\u4f5c" },
			{
					password_is_not_valid,
					"CTGES1082E \u5bc6\u94a5\u7684\u5bc6\u7801\u65e0\u6548" },
			{
					public_key_is_not_valid,
					"CTGES1083E \u516c\u7528\u5bc6\u94a5\u65e0\u6548" },
			{
					private_key_is_not_valid,
					"CTGES1084E \u4e13\u7528\u5bc6\u94a5\u65e0\u6548" },
			{
					shared_key_is_not_valid,
					"CTGES1085E \u5171\u4eab\u5bc6\u94a5\u65e0\u6548" },
			{
					no_such_provider,
					"CTGES1086E  \u6307\u5b9a\u7684 JCE \u63d0\u4f9b\u7a0b\u5e8f {0} \u4e0d\u5b58\u5728" },
			{
					no_such_algorithm,
					"CTGES1087E  \u6307\u5b9a\u7684\u7b97\u6cd5 {0} \u4e0d\u5b58\u5728" },
			{
					no_such_padding,
					"CTGES1088E  \u5bc6\u7801\u5957\u4ef6\u4e2d\u6307\u5b9a\u7684\u586b\u5145 {0} \u4e0d\u5b58\u5728" },
			{
					decryption_of_token_failed,
					"CTGES1089E \u4ee4\u724c\u89e3\u5bc6\u5931\u8d25\u3002\u8fd9\u53ef\u80fd\u662f\u7531\u4e8e\u4ee4\u724c\u65e0\u6548\u3001\u5171\u4eab\u5bc6\u94a5\u65e0\u6548\u6216\u5bc6\u94a5\u7684\u5bc6\u7801\u65e0\u6548\u800c\u5bfc\u81f4\u7684" },
			{
					encryption_of_token_failed,
					"CTGES1090E \u4ee4\u724c\u52a0\u5bc6\u5931\u8d25\u3002\u8fd9\u53ef\u80fd\u662f\u7531\u4e8e\u4ee4\u724c\u65e0\u6548\u3001\u5171\u4eab\u5bc6\u94a5\u65e0\u6548\u6216\u5bc6\u94a5\u7684\u5bc6\u7801\u65e0\u6548\u800c\u5bfc\u81f4\u7684" },
			{
					init_error,
					"CTGES1091E \u521d\u59cb\u5316\u671f\u95f4\u53d1\u751f\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u5bfc\u81f4\u8be5\u9519\u8bef\u7684\u5f02\u5e38" },
			{ invalid_token_type,
					"CTGES1092E  \u7248\u672c\u7c7b\u578b {0} \u65e0\u6548\u3002\u5b83\u5fc5\u987b\u662f 1 \u6216 2" },
			{
					ltpa_invalid_expiration,
					"CTGES1093E  STSUniversalUser \u4e2d\u7684\u5230\u671f\u53c2\u6570\u4e0d\u662f\u6709\u6548\u7684\u6570\u5b57\uff1a{0}\u3002" },
			{
					migration_invalid_config,
					"CTGES1094E  \u73b0\u6709\u914d\u7f6e\u5305\u542b\u65e0\u6548\u7684\u8bbe\u7f6e\uff1a{0}\u3002" },
			{
					migration_invalid_config_exception,
					"CTGES1095E \u8bbf\u95ee\u914d\u7f6e\u6587\u4ef6\u65f6\uff0c\u9047\u5230\u4e86\u5f02\u5e38\u3002" },
			{
					migration_write_failure,
					"CTGES1096E  \u65e0\u6cd5\u5199\u5165\u914d\u7f6e\u6587\u4ef6 {0}\u3002" },
			{
					migration_template_failure,
					"CTGES1097E  \u65e0\u6cd5\u88c5\u5165\u914d\u7f6e\u6a21\u677f\u6587\u4ef6\uff0c\u65e0\u6cd5\u8bbf\u95ee {0}\u3002" },
			{
					migration_readaccess_failure,
					"CTGES1098E  \u7531\u4e8e\u8bbf\u95ee\u9650\u5236\uff0c\u65e0\u6cd5\u8bfb\u53d6\u914d\u7f6e\u6587\u4ef6 {0}\u3002" },
			{
					migration_writeaccess_failure,
					"CTGES1099E  \u7531\u4e8e\u8bbf\u95ee\u9650\u5236\uff0c\u65e0\u6cd5\u5199\u5165\u914d\u7f6e\u6587\u4ef6 {0}\u3002" },
			{
					migration_read_failure,
					"CTGES1100E  \u65e0\u6cd5\u8bfb\u53d6\u914d\u7f6e\u6587\u4ef6 {0}\u3002" },
			{
					ltpa_token_failure,
					"CTGES1101E \u5b89\u5168\u6027\u4ee4\u724c\u8ba4\u8bc1\u5931\u8d25\u3002\u4ee4\u724c\u4e3a {0}\u3002TokenFactory \u4e3a {1}\u3002" },
			{
					cvclient_props_exception,
					"CTGES1102E \u7531\u4e8e\u53d1\u751f\u4ee5\u4e0b\u610f\u5916\u7684\u5f02\u5e38\uff0cCVClient \u5c5e\u6027\u88c5\u5165\u5931\u8d25\uff1a{0}\u3002" },
			{
					cvclient_prop_missing,
					"CTGES1103E \u7531\u4e8e\u7f3a\u5c11\u4ee5\u4e0b\u5c5e\u6027\uff0cCVClient \u5c5e\u6027\u88c5\u5165\u5931\u8d25\uff1a{0}\u3002" },
			{
					cvclient_prop_exception,
					"CTGES1104E \u7531\u4e8e\u9047\u5230\u4e86\u610f\u5916\u7684\u5f02\u5e38\uff0cCVClient \u5c5e\u6027\u88c5\u5165\u5931\u8d25\u3002\u8be5\u5c5e\u6027\u4e3a {0}\u3002\u5f02\u5e38\u4e3a {1}\u3002" },
			{
					cv_get_exception,
					"CTGES1105E \u67e5\u8be2\u7684\u51ed\u8bc1\u6807\u8bc6\u5728\u51ed\u8bc1\u4fdd\u9669\u5e93\u4e2d\u4e0d\u53ef\u7528\u3002\u51ed\u8bc1 UUID \u4e3a {0}\u3002\u5f02\u5e38\u4e3a {1}\u3002" },
			{
					cv_exception,
					"CTGES1106E \u67e5\u8be2\u7684\u51ed\u8bc1\u6807\u8bc6\u5728\u51ed\u8bc1\u4fdd\u9669\u5e93\u4e2d\u4e0d\u53ef\u7528\u3002\u64cd\u4f5c\u4e3a {0}\u3002\u51ed\u8bc1 UUID \u4e3a {1}\u3002\u5f02\u5e38\u4e3a {2}\u3002" },
			{
					rgy_not_available_realm_exc,
					"CTGES1107E \u7531\u4e8e\u53d1\u751f\u4ee5\u4e0b\u5f02\u5e38\uff0c\u65e0\u6cd5\u83b7\u53d6\u201c\u8054\u5408\u6ce8\u518c\u8868\u201d\u57df\uff1a{0}\u3002" },
			{
					rgy_check_password_exc,
					"CTGES1108W \u7531\u4e8e\u4ee5\u4e0b checkPassword() \u5931\u8d25\uff0c\u7528\u6237 {0} \u7684\u7528\u6237\u540d\u4ee4\u724c\u8ba4\u8bc1\u5931\u8d25\uff1a{1}\u3002" },
			{
					rgy_lookup_user_exc,
					"CTGES1109W \u7531\u4e8e\u4ee5\u4e0b lookupUser() \u5931\u8d25\uff0c\u7528\u6237 {0} \u7684\u7528\u6237\u540d\u4ee4\u724c\u8ba4\u8bc1\u5931\u8d25\uff1a{1}\u3002" },
			{
					rgy_create_instance_exc,
					"CTGES1110E \u5185\u90e8\u9519\u8bef\uff1a\u65e0\u6cd5\u521d\u59cb\u5316\u7528\u6237\u6ce8\u518c\u8868\u5b9e\u4f8b {0}\u3002" },
			{
					migration_info_okltpakeysync,
					"CTGES1201I \u8ba4\u8bc1\u670d\u52a1\u8fd0\u884c\u65f6\u5df2\u6210\u529f\u4e0e WebSphere LTPA \u5bc6\u94a5\u81ea\u52a8\u540c\u6b65\u3002" },
	        { migration_warn_noltpakeysync, "CTGES1202W \u8ba4\u8bc1\u670d\u52a1\u65e0\u6743\u4e0e WebSphere LTPA \u5bc6\u94a5\u81ea\u52a8\u540c\u6b65\u3002\u9000\u56de\u4f7f\u7528\u5df2\u914d\u7f6e\u7684 ESSLTPAKeys\u3002\u5f02\u5e38\u4e3a {1}\u3002"},
	        { migration_warn_failedltpakeysync, "CTGES1203W \u65e0\u6cd5\u4e0e WebSphere LTPA \u5bc6\u94a5\u81ea\u52a8\u540c\u6b65\u3002\u9000\u56de\u4f7f\u7528\u5df2\u914d\u7f6e\u7684 ESSLTPAKeys\u3002\u64cd\u4f5c\u4e3a {0}\u3002\u62a5\u544a\u7684\u95ee\u9898\u4e3a {1}\u3002"},
	        { servlet_init_failure, "CTGES1204E \u8ba4\u8bc1\u670d\u52a1\u521d\u59cb\u5316\u5931\u8d25\u3002\u64cd\u4f5c\u4e3a {0}\u3002\u62a5\u544a\u7684\u95ee\u9898\u4e3a {1}\u3002"},
	        { failed_to_load_config_at_new_location, "CTGES1205W \u65e0\u6cd5\u4ece WebSphere \u914d\u7f6e\u5b58\u50a8\u5e93\u5355\u5143\u7279\u5b9a\u4f4d\u7f6e\u88c5\u5165\u8ba4\u8bc1\u670d\u52a1\u914d\u7f6e\u3002\u9000\u56de\u4ee5\u4ece WebSphere \u57fa\u672c\u914d\u7f6e\u5e93\u4f4d\u7f6e\u88c5\u5165\u3002" },
	        { AUDIT_CONFIG_INCORRECT, "CTGES1901E \u8bf7\u68c0\u67e5\u5ba1\u8ba1\u914d\u7f6e\u4ee5\u786e\u4fdd\u8be5\u914d\u7f6e\u6b63\u786e\u3002" },
	        { AUDIT_PROVIDER_IS_INCORRECT, "CTGES1902E \u4e0d\u652f\u6301\u4f20\u5165\u7684\u5ba1\u8ba1\u63d0\u4f9b\u7a0b\u5e8f\u3002" },
	        { AUDIT_CONFIG_PROPERTY_INCORRECT, "CTGES1903E  \u5ba1\u8ba1\u914d\u7f6e\u5c5e\u6027 {0} \u672a\u5b9a\u4e49\u6216\u4e0d\u6b63\u786e\u3002" },
	        { AUDIT_ERROR_INIT_FILE_LOG, "CTGES1904E \u521d\u59cb\u5316\u6587\u4ef6\u8bb0\u5f55\u5668\u65f6\u9047\u5230\u4e86\u9519\u8bef\u3002" },
	        { AUDIT_ERROR_CREATING_CONTEXT, "CTGES1905E \u521d\u59cb\u5316\u5ba1\u8ba1\u7ec4\u4ef6\u7684\u4e0a\u4e0b\u6587\u65f6\u9047\u5230\u4e86\u9519\u8bef\u3002\u8bf7\u68c0\u67e5\u53d1\u5c04\u6781\u6982\u8981\u6587\u4ef6\u662f\u5426\u6b63\u786e\u3002" },
	        { AUDIT_ERROR_SENDING_AUDIT_EVENT, "CTGES1906E \u6355\u83b7\u5ba1\u8ba1\u4e8b\u4ef6\u65f6\u9047\u5230\u4e86\u9519\u8bef\u3002" },
	        { AUDIT_CANNOT_BE_INITIALIZED, "CTGES1907E \u521d\u59cb\u5316\u5ba1\u8ba1\u7ec4\u4ef6\u65f6\u9047\u5230\u4e86\u9519\u8bef\u3002" },
	        { AUDIT_EVENT_CANNOT_BE_COMPLETED, "CTGES1908E \u7531\u4e8e\u672a\u6b63\u786e\u586b\u5165\u6240\u6709\u4e8b\u4ef6\u6570\u636e\uff0c\u9047\u5230\u4e86\u4e8b\u4ef6\u5b8c\u6210\u5f02\u5e38\u3002" },
	        { AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE, "CTGES1909E \u7531\u4e8e API \u6240\u9700\u7684\u53c2\u6570\u4e0d\u53ef\u7528\uff0c\u56e0\u6b64\u7cfb\u7edf\u65e0\u6cd5\u5ba1\u8ba1\u8c03\u7528\u3002" },
	        { AUDIT_EVENT_CANNOT_BE_VALIDATED, "CTGES1910E \u7531\u4e8e\u672a\u6b63\u786e\u586b\u5165\u6240\u6709\u4e8b\u4ef6\u6570\u636e\uff0c\u56e0\u6b64\u9047\u5230\u4e86\u5ba1\u8ba1\u4e8b\u4ef6\u9a8c\u8bc1\u5f02\u5e38\u3002" }
	        
			                                               
			                                               

			// end of resource bundle
	};

	/**
	 * ListResourceBundle calls this method to build its key-to-text lookup, and every table row
	 * must be a two-element array of key then text. A null key or value in any row makes that load
	 * fail with a NullPointerException. Each key constant declared above appears in exactly one
	 * row, so a lookup returns a single text. A key absent from the table makes getString search
	 * any parent bundle in the chain and throw MissingResourceException if none has it. The texts
	 * contain no ASCII apostrophe. If one is added and the text is passed through
	 * java.text.MessageFormat, the apostrophe must be doubled, or it will quote out the
	 * placeholders that follow it.
	 */
	public Object[][] getContents() {
		return CONTENTS;
	}

}
