/*
 * Supplies the Traditional Chinese (Taiwan) text for the authentication service's messages as a
 * java.util.ListResourceBundle. Each public String constant names a key, and the private CONTENTS
 * table pairs each key with a localized message that starts with a message ID.
 * ResourceBundle.getBundle picks this class when the requested locale is zh_TW and the base name
 * matches the class name without its locale suffix. Lookups through getString or getObject then
 * read the entries that getContents hands back. The bundle never fills placeholders such as {0}
 * itself; every text comes back exactly as stored, and formatting is left to the caller.
 */
package com.ibm.security.ess.authn;

@SuppressWarnings("all")
public class essauthnsvcmsg_zh_TW extends java.util.ListResourceBundle
{
    public static final String COPYRIGHT = "Licensed Materials - Property of Acme TIVO-CAR " +
    								"© Copyright Acme Ltd. 2007 All Rights Reserved. " +
    						        "U.S. Government Users Restricted Rights - Use, duplication or disclosure " +
    						        "restricted by GSA ADP Schedule Contract with Acme Ltd.";
    
    /**
     * Holds the fully qualified name of this class as text, matching the package and class
     * declarations above; nothing ties the literal to those declarations, so moving or renaming
     * the class means changing this string by hand.
     */
    public static final String CLASS_NAME = "com.ibm.security.ess.authn.essauthnsvcmsg_zh_TW";

    /**
     * Every key constant below has a value equal to its own identifier, so using the constant and
     * writing the literal reach the same entry; the constant only adds a compile-time check on the
     * spelling. A key declared here but absent from CONTENTS would make getString throw
     * MissingResourceException unless a parent bundle supplies it.
     */
    public static final String invalid_username_token = "invalid_username_token";

	public static final String invalid_username_token_authentication = "invalid_username_token_authentication";
	
	public static final String digital_subject_not_found = "digital_subject_not_found";

	public static final String wim_not_available = "wim_not_available";

	public static final String wim_not_available_realm  = "wim_not_available_realm";

	public static final String internal_digital_identity_user = "internal_digital_identity_user";
	
	public static final String internal_digital_identity_realm = "internal_digital_identity_realm";

	public static final String invalid_token_authentication_user = "invalid_token_authentication_user";

	public static final String invalid_token_authentication_realm = "invalid_token_authentication_realm";

	public static final String rgy_map_missing_elements = "rgy_map_missing_elements";

	public static final String failed_saml_settoken = "failed_saml_settoken";
	
	/**
	 * The ltpa_token_* and related keys cover decoding and validating tokens; several of their
	 * messages take one argument, for example ltpa_token_invalid_uuid shows the unrecognized uuid
	 * at {0}, and ltpa_token_base64_decode_failure shows the exception there.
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

	public static final String ltpa_token_invalid_mode = "ltpa_token_invalid_mode";
	
	public static final String password_is_not_valid = "password_is_not_valid";
	
	public static final String public_key_is_not_valid = "public_key_is_not_valid";
	
	public static final String private_key_is_not_valid = "private_key_is_not_valid";
	
	public static final String shared_key_is_not_valid = "shared_key_is_not_valid";
	
	public static final String no_such_provider = "no_such_provider";
	
	public static final String no_such_algorithm = "no_such_algorithm";
	
	public static final String no_such_padding = "no_such_padding";
	
	public static final String decryption_of_token_failed = "decryption_of_token_failed";
	
	public static final String encryption_of_token_failed = "encryption_of_token_failed";
	
	public static final String init_error = "init_error";
	
	public static final String invalid_token_type = "invalid_token_type";
	
	public static final String ltpa_invalid_expiration = "ltpa_invalid_expiration";
	
	/**
	 * Each migration_* message names a configuration file or setting at {0}, except
	 * migration_invalid_config_exception, whose text has no placeholder at all, so any arguments
	 * passed with it would not appear.
	 */
	public static final String migration_invalid_config = "migration_invalid_config";
	
	public static final String migration_invalid_config_exception = "migration_invalid_config_exception";
	
	public static final String migration_write_failure = "migration_write_failure";
	
	public static final String migration_template_failure = "migration_template_failure";
	
	public static final String migration_readaccess_failure = "migration_readaccess_failure";
	
	public static final String migration_writeaccess_failure = "migration_writeaccess_failure";
	
	public static final String migration_read_failure = "migration_read_failure";
	
	public static final String ltpa_token_failure = "ltpa_token_failure";
	
	/**
	 * The credential-vault keys expect different argument counts: cvclient_props_exception and
	 * cvclient_prop_missing take one, cvclient_prop_exception and cv_get_exception take two, and
	 * cv_exception takes three in the order action, credential UUID, exception.
	 */
	public static final String cvclient_props_exception = "cvclient_props_exception";
	
	public static final String cvclient_prop_missing = "cvclient_prop_missing";
	
	public static final String cvclient_prop_exception = "cvclient_prop_exception";
	
	public static final String cv_get_exception = "cv_get_exception";
	
	public static final String cv_exception = "cv_exception";
	
	/**
	 * In the rgy_check_password_exc and rgy_lookup_user_exc texts, {1} appears before {0} because
	 * of the Chinese word order. Indexes refer to argument positions, not text positions, so a
	 * caller still passes the user first and the failure second; with arguments (alice, timeout)
	 * the text shows timeout, then alice.
	 */
	public static final String rgy_not_available_realm_exc = "rgy_not_available_realm_exc";
	
	public static final String rgy_check_password_exc = "rgy_check_password_exc";
	
	public static final String rgy_lookup_user_exc = "rgy_lookup_user_exc";
	
	public static final String rgy_create_instance_exc = "rgy_create_instance_exc";
	
	/**
	 * The final letter of each message ID matches the key family. migration_info_okltpakeysync
	 * carries an I ID, the two migration_warn_ keys carry W IDs, as do
	 * failed_to_load_config_at_new_location and the two rgy user-lookup keys, and the rest end in
	 * E.
	 */
	public static final String migration_info_okltpakeysync = "migration_info_okltpakeysync";
	
	public static final String migration_warn_noltpakeysync = "migration_warn_noltpakeysync";
	
	public static final String migration_warn_failedltpakeysync = "migration_warn_failedltpakeysync";
	
	public static final String servlet_init_failure = "servlet_init_failure";
	
	public static final String failed_to_load_config_at_new_location = "failed_to_load_config_at_new_location";
	
	// auditing messages
	public static final String AUDIT_CONFIG_INCORRECT = "AUDIT_CONFIG_INCORRECT";
	/**
	 * These upper-case keys live in the same table as the lower-case ones and use the ten IDs
	 * CTGES1901E to CTGES1910E; since key lookups are case-sensitive, they cannot collide with the
	 * other names even where words overlap.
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
	 * Each row is a two-element array, key first and text second. ListResourceBundle builds its
	 * lookup map from these rows the first time a key is requested. Row order therefore has no
	 * effect on lookups, and if a key appeared twice the later row would replace the earlier one.
	 * A null key or value in any row would make that first load throw NullPointerException,
	 * failing every lookup on this bundle rather than just the one entry.
	 */
	private static final Object[][] CONTENTS =
	{
		{invalid_username_token, "CTGES1001E 使用者名稱記號無效。"},
		{invalid_username_token_authentication, "CTGES1002E 使用者名稱記號無法鑑別。"},
		{digital_subject_not_found, "CTGES1003E 「數位主題」無法使用。"},
		{wim_not_available, "CTGES1004E 無法起始設定 Federated Registry API。"},
		{wim_not_available_realm, "CTGES1005E 無法取得 Federated Registry 領域。"},
		{internal_digital_identity_user, "CTGES1006E 「鑑別服務」發生內部錯誤。「數位身分」遺漏期望值：USERNAME 和 PASSWORD，或 UNIQUE_USERID。"},
		{internal_digital_identity_realm, "CTGES1007E 「鑑別服務」發生內部錯誤。「數位身分」遺漏期望值：REALM。"},
		{invalid_token_authentication_user, "CTGES1008E 在 Federated Registry 中找不到唯一使用者 ID {0}、uniqueUserId、 {1}。"},
		{invalid_token_authentication_realm, "CTGES1009E 記號中識別的領域與 Federated Registry 的領域不相符。"},
		{rgy_map_missing_elements, "CTGES1010E Federated Registry 未傳回登錄資訊。"},
		{failed_saml_settoken, "CTGES1011E D."},
		{ltpa_token_base64_decode_failure, "CTGES1066E 由於異常狀況 {0}，無法解碼安全記號。"},
		{ltpa_token_missing_uuid, "CTGES1067E LTPA 記號無效，因為它沒有 uuid。"},
		{invalid_ltpa_token, "CTGES1068E LTPA 記號無效。"},
		{invalid_ltpa_token_exception, "CTGES1069E 由於異常狀況 {0}，LTPA 記號無效。"},
		{ltpa_token_invalid_uuid, "CTGES1070E LTPA 記號無法驗證，因為 uuid {0} 無法辨識。"},
		{unsupported_token_type_requested, "CTGES1071E 不支援所要求的 TokenType {0}。"},
		{request_failed_exception_fault, "CTGES1072E 由於異常狀況，指定的要求失敗。"},
		{not_a_ltpa_token, "CTGES1073E 呈現的記號不是 LTPA 記號。"},
		{ltpa_token_is_null, "CTGES1074E LTPA 記號是空的。"},
		{token_creation_failed, "CTGES1075E 記號建立失敗。"},
		{invalid_value_type, "CTGES1076E  要求中的值類型無效。此模組不支援 ValueType {0}。"},
		{created_token_is_null,"CTGES1077E 驗證的記號資訊是空的，原因可能是金鑰不正確。"},
		{stsuuser_cannot_be_null,"CTGES1078E 「STS 通用使用者」不能是空的。"},
		{realm_is_null,"CTGES1079E 未指定用於建立記號的領域。您必須在配置或「STS 通用使用者」主體中指定領域。"},
		{username_is_null,"CTGES1080E 未指定使用者 ID。建立的每個記號都必須具有使用者 ID。"},
		{ltpa_token_invalid_mode,"CTGES1081E  LTPA 記號模組在給定的模式 {0} 中不運作"},
		{password_is_not_valid,"CTGES1082E 金鑰的密碼無效"},
		{public_key_is_not_valid,"CTGES1083E 公開金鑰無效"},
		{private_key_is_not_valid,"CTGES1084E 私密金鑰無效"},
		{shared_key_is_not_valid,"CTGES1085E 共用金鑰無效"},
		{no_such_provider,"CTGES1086E  指定的 JCE 提供者 {0} 不存在"},
		{no_such_algorithm,"CTGES1087E  指定的演算法 {0} 不存在"},
		{no_such_padding,"CTGES1088E  密碼組合中指定的填補 {0} 不存在"},
		{decryption_of_token_failed,"CTGES1089E 解密記號失敗。這可能是由無效的記號、無效的共用金鑰或無效的金鑰密碼所導致"},
		{encryption_of_token_failed,"CTGES1090E 加密記號失敗。這可能是由無效的記號、無效的共用金鑰或無效的金鑰密碼所導致"},
		{init_error,"CTGES1091E 起始設定期間發生錯誤，請檢查導致此錯誤的異常狀況"},
		{invalid_token_type,"CTGES1092E  版本類型 {0} 無效。它必須是 1 或 2。"},
		{ltpa_invalid_expiration,"CTGES1093E  STSUniversalUser 中的有效期限參數不是有效的數字：{0}。"},
		{migration_invalid_config,"CTGES1094E  現有的配置包含無效的設定：{0}。"},
		{migration_invalid_config_exception,"CTGES1095E 存取配置檔時，發現異常狀況。"},
		{migration_write_failure,"CTGES1096E  無法寫入配置檔 {0}。"},
		{migration_template_failure,"CTGES1097E  無法載入配置範本檔，無法存取 {0}。"},
		{migration_readaccess_failure,"CTGES1098E  由於存取權限制，無法讀取配置檔 {0}。"},
		{migration_writeaccess_failure,"CTGES1099E  由於存取權限制，無法寫入配置檔 {0}。"},
		{migration_read_failure,"CTGES1100E  無法讀取配置檔 {0}。"},
		{ltpa_token_failure,"CTGES1101E 無法鑑別安全記號。記號是 {0}。TokenFactory 是 {1}。"},
		{cvclient_props_exception,"CTGES1102E 由於非預期的異常狀況，CVClient 內容無法載入。{0}。"},
		{cvclient_prop_missing,"CTGES1103E 由於內容 {0} 遺漏，CVClient 內容無法載入。"},
		{cvclient_prop_exception,"CTGES1104E 由於發現非預期的異常狀況，CVClient 內容無法載入。內容是 {0}。異常狀況為 {1}。"},
		{cv_get_exception,"CTGES1105E 「認證儲存庫」中無法使用「查詢認證 ID」。認證 UUID 是 {0}。異常狀況為 {1}。"},
		{cv_exception,"CTGES1106E 「認證儲存庫」中無法使用「查詢認證 ID」。動作是 {0}。認證 UUID 是 {1}。異常狀況為 {2}。"},
		{rgy_not_available_realm_exc,"CTGES1107E 由於異常狀況 {0}，無法取得 Federated Registry 領域。"},
		{rgy_check_password_exc,"CTGES1108W 由於 checkPassword() 失敗：{1}，使用者 {0} 的使用者名稱記號鑑別失敗。"},
		{rgy_lookup_user_exc,"CTGES1109W 由於 lookupUser() 失敗：{1}，使用者 {0} 的使用者名稱記號鑑別失敗。"},
		{rgy_create_instance_exc,"CTGES1110E 內部錯誤：無法起始設定「使用者登錄」實例，{0}。"},
		{migration_info_okltpakeysync,"CTGES1201I 「鑑別服務」執行時期已順利與 WebSphere LTPA 金鑰自動同步。"},
		{migration_warn_noltpakeysync,"CTGES1202W 「鑑別服務」沒有權限與 WebSphere LTPA 金鑰自動同步。正在回復使用配置的 ESSLTPAKeys。異常狀況為 {1}。"},
		{migration_warn_failedltpakeysync,"CTGES1203W 無法與 WebSphere LTPA 金鑰自動同步。正在回復使用配置的 ESSLTPAKeys。作業是 {0}。報告的問題是 {1}。"},
		{servlet_init_failure,"CTGES1204E 「鑑別服務」無法起始設定。作業是 {0}。報告的問題是 {1}。"},
		{failed_to_load_config_at_new_location,"CTGES1205W 無法從 WebSphere 配置儲存庫 Cell 特定的位置載入「鑑別服務」配置。正在回復為從 WebSphere 基本配置儲存庫位置載入。"},
		{AUDIT_CONFIG_INCORRECT,"CTGES1901E 檢查審核配置以確保它是正確的。"},
		{AUDIT_PROVIDER_IS_INCORRECT,"CTGES1902E 不支援傳入的審核提供者。"},
		{AUDIT_CONFIG_PROPERTY_INCORRECT,"CTGES1903E  審核配置內容 {0} 未定義或不正確。"},
		{AUDIT_ERROR_INIT_FILE_LOG,"CTGES1904E 起始設定檔案日誌程式時發生錯誤。"},
		{AUDIT_ERROR_CREATING_CONTEXT,"CTGES1905E 起始設定審核元件的環境定義時發生錯誤。檢查發射程式設定檔是否正確。"},
		{AUDIT_ERROR_SENDING_AUDIT_EVENT,"CTGES1906E 擷取審核事件時發生錯誤。"},
		{AUDIT_CANNOT_BE_INITIALIZED,"CTGES1907E 起始設定審核元件時發生錯誤。"},
		{AUDIT_EVENT_CANNOT_BE_COMPLETED,"CTGES1908E 由於未正確填寫所有事件資料，發生事件完成異常狀況。"},
		{AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE,"CTGES1909E 由於 API 的必要參數無法使用，系統無法審核呼叫。"},
		{AUDIT_EVENT_CANNOT_BE_VALIDATED,"CTGES1910E 由於未正確填寫所有事件資料，發生審核事件驗證異常狀況。"}
		
		};

    /* (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents()
    {
    	// Returns the single static table, so every instance of this bundle loads the same
    	// entries; ListResourceBundle calls this while building its lookup map rather than on each
    	// getString.
    	return (CONTENTS);
    }
    
}
