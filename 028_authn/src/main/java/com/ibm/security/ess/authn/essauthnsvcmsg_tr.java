package com.ibm.security.ess.authn;

import java.util.ListResourceBundle;

/**
 * Turkish message bundle for the authentication service. The _tr suffix follows the ResourceBundle
 * locale naming rule, so ResourceBundle.getBundle finds this class for a Turkish locale under the
 * same base name minus the suffix. Renaming the class or moving its package breaks that lookup.
 * Any key missing here falls back to the parent bundle in the getBundle chain, and
 * MissingResourceException is thrown only if no bundle in the chain has it.
 */
public class essauthnsvcmsg_tr extends ListResourceBundle {
	/**
	 * A plain literal, not derived from the class, so it must be edited by hand whenever the class
	 * is renamed or moved to keep it equal to the fully qualified name.
	 */
	public final static java.lang.String CLASS_NAME = "com.ibm.security.ess.authn.essauthnsvcmsg_tr";
	public static final String COPYRIGHT = 
		"Lisanslı Malzeme - IBM'in Malıdır TIVO-CAR (c) Copyright International Business Machines Corp. 2007 "
			+ "Her Hakkı Saklıdır. ABD Kamu Kullanıcıları İçin Sınırlı Haklar - "
			+ "Kullanımı, çoğaltılması ya da açıklanması, IBM Corp. ile yapılan "
			+ "GSA ADP Schedule Contract adlı sözleşmeyle sınırlandırılmıştır.";

	/**
	 * Each key constant holds its own name as its value. Callers using the constant and callers
	 * using the bare string reach the same row in CONTENTS. Changing a value strands every lookup
	 * that still uses the old string, and the same key strings are expected in the other locale
	 * bundles of this family.
	 */
	public final static String invalid_username_token = "invalid_username_token";
	public final static String invalid_username_token_authentication = "invalid_username_token_authentication";
	public final static String digital_subject_not_found = "digital_subject_not_found";
	public final static String wim_not_available = "wim_not_available";
	public final static String wim_not_available_realm = "wim_not_available_realm";
	public final static String internal_digital_identity_user = "internal_digital_identity_user";
	public final static String internal_digital_identity_realm = "internal_digital_identity_realm";
	public final static String invalid_token_authentication_user = "invalid_token_authentication_user";
	public final static String invalid_token_authentication_realm = "invalid_token_authentication_realm";
	public final static String rgy_map_missing_elements = "rgy_map_missing_elements";
	public final static String failed_saml_settoken = "failed_saml_settoken";
	/**
	 * The row for this key takes one argument, {0}, which is shown as the exception that stopped
	 * the decode.
	 */
	public final static String ltpa_token_base64_decode_failure = "ltpa_token_base64_decode_failure";
	public final static String ltpa_token_missing_uuid = "ltpa_token_missing_uuid";
	public final static String invalid_ltpa_token = "invalid_ltpa_token";
	public final static String invalid_ltpa_token_exception = "invalid_ltpa_token_exception";
	public final static String ltpa_token_invalid_uuid = "ltpa_token_invalid_uuid";
	public final static String unsupported_token_type_requested = "unsupported_token_type_requested";
	public final static String request_failed_exception_fault = "request_failed_exception_fault";
	public final static String not_a_ltpa_token = "not_a_ltpa_token";
	public final static String ltpa_token_is_null = "ltpa_token_is_null";
	public final static String token_creation_failed = "token_creation_failed";
	public final static String invalid_value_type = "invalid_value_type";
	public final static String created_token_is_null = "created_token_is_null";
	public final static String stsuuser_cannot_be_null = "stsuuser_cannot_be_null";
	public final static String realm_is_null = "realm_is_null";
	public final static String username_is_null = "username_is_null";
	/**
	 * The row for this key takes the rejected mode as {0}.
	 */
	public final static String ltpa_token_invalid_mode = "ltpa_token_invalid_mode";
	public final static String password_is_not_valid = "password_is_not_valid";
	public final static String public_key_is_not_valid = "public_key_is_not_valid";
	public final static String private_key_is_not_valid = "private_key_is_not_valid";
	public final static String shared_key_is_not_valid = "shared_key_is_not_valid";
	/**
	 * The rows for this key and the next two each take one argument, {0}: the provider, algorithm
	 * or padding name that was not found.
	 */
	public final static String no_such_provider = "no_such_provider";
	public final static String no_such_algorithm = "no_such_algorithm";
	public final static String no_such_padding = "no_such_padding";
	public final static String decryption_of_token_failed = "decryption_of_token_failed";
	public final static String encryption_of_token_failed = "encryption_of_token_failed";
	public final static String init_error = "init_error";
	/**
	 * The row for this key takes the configured version as {0}. The text names 1 and 2 as the only
	 * accepted values.
	 */
	public final static String invalid_token_type = "invalid_token_type";
	public final static String ltpa_invalid_expiration = "ltpa_invalid_expiration";

	// Policy Migration Tool messages
	public final static String migration_invalid_config = "migration_invalid_config";
	/**
	 * The row for this key takes no argument. The other migration keys take the file or setting as
	 * {0}.
	 */
	public final static String migration_invalid_config_exception = "migration_invalid_config_exception";
	public final static String migration_write_failure = "migration_write_failure";
	public final static String migration_template_failure = "migration_template_failure";
	public final static String migration_readaccess_failure = "migration_readaccess_failure";
	public final static String migration_writeaccess_failure = "migration_writeaccess_failure";
	public final static String migration_read_failure = "migration_read_failure";
	/**
	 * The row for this key takes two arguments: {0} is the token and {1} is the TokenFactory.
	 */
	public final static String ltpa_token_failure = "ltpa_token_failure";
	
	/**
	 * Argument counts differ within this group. cvclient_props_exception and cvclient_prop_missing
	 * use {0}, cvclient_prop_exception and cv_get_exception use {0} and {1}, and cv_exception uses
	 * {0}, {1} and {2} (operation, credential UUID, exception). Callers must pass arguments in
	 * that order.
	 */
	public final static String cvclient_props_exception = "cvclient_props_exception";
	public final static String cvclient_prop_missing = "cvclient_prop_missing";
	public final static String cvclient_prop_exception = "cvclient_prop_exception";
	public final static String cv_get_exception = "cv_get_exception";
	public final static String cv_exception = "cv_exception";
	
	public final static String rgy_not_available_realm_exc = "rgy_not_available_realm_exc";
	/**
	 * In the Turkish text {1} comes before {0}, because MessageFormat fills slots by index, not by
	 * position in the text. Callers still pass the user as the first argument and the error as the
	 * second. With arguments {"u1", "E42"} the message reads "checkPassword() hatası E42 nedeniyle
	 * u1 kullanıcısı ...". The next key follows the same pattern.
	 */
	public final static String rgy_check_password_exc = "rgy_check_password_exc";
	public final static String rgy_lookup_user_exc = "rgy_lookup_user_exc";
	public final static String rgy_create_instance_exc = "rgy_create_instance_exc";
	
	public final static String migration_info_okltpakeysync = "migration_info_okltpakeysync";
	/**
	 * The row for this key uses only {1}. Arguments are matched by index, so callers must still
	 * pass a first argument for the exception to land in {1}. With a single argument,
	 * MessageFormat prints the literal text {1}.
	 */
	public final static String migration_warn_noltpakeysync = "migration_warn_noltpakeysync";
	/**
	 * The row for this key takes the operation as {0} and the reported problem as {1}.
	 */
	public final static String migration_warn_failedltpakeysync = "migration_warn_failedltpakeysync";
	
	/* servlet_init_failure, failed_to_load_config_at_new_location */
	public final static String servlet_init_failure = "servlet_init_failure";
	/**
	 * The row for this key is a warning with no arguments. The row for servlet_init_failure above
	 * it takes the operation as {0} and the problem as {1}.
	 */
	public final static String failed_to_load_config_at_new_location = "failed_to_load_config_at_new_location";
	
	// Auditing messages
	public final static String AUDIT_CONFIG_INCORRECT = "AUDIT_CONFIG_INCORRECT";

	public final static String AUDIT_PROVIDER_IS_INCORRECT = "AUDIT_PROVIDER_IS_INCORRECT";

	/**
	 * The row for this key takes the property name as {0}. The other audit rows take no argument.
	 */
	public final static String AUDIT_CONFIG_PROPERTY_INCORRECT = "AUDIT_CONFIG_PROPERTY_INCORRECT";

	public final static String AUDIT_ERROR_INIT_FILE_LOG = "AUDIT_ERROR_INIT_FILE_LOG";

	public final static String AUDIT_ERROR_CREATING_CONTEXT = "AUDIT_ERROR_CREATING_CONTEXT";

	public final static String AUDIT_ERROR_SENDING_AUDIT_EVENT = "AUDIT_ERROR_SENDING_AUDIT_EVENT";

	public final static String AUDIT_CANNOT_BE_INITIALIZED = "AUDIT_CANNOT_BE_INITIALIZED";

	public final static String AUDIT_EVENT_CANNOT_BE_COMPLETED = "AUDIT_EVENT_CANNOT_BE_COMPLETED";

	public final static String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE = "AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";

	public final static String AUDIT_EVENT_CANNOT_BE_VALIDATED = "AUDIT_EVENT_CANNOT_BE_VALIDATED";


	/**
	 * Rows pairing each key with its message. Every value is a MessageFormat pattern. A literal
	 * apostrophe must be written twice, as in the CTGES1004E and CTGES1009E rows, because a single
	 * one opens a quoted section that hides the {n} slots after it. A value must therefore be run
	 * through MessageFormat even when it has no arguments, or the doubled apostrophe shows as two
	 * characters. Every key constant above has exactly one row here. Row order does not matter for
	 * lookup, but a repeated key silently replaces the earlier row. Each row must be a two-element
	 * array with a String key and a non-null value, or ListResourceBundle throws when it loads the
	 * table. The Description, Cause and Action comments are kept in English above each row, while
	 * only the message text is translated.
	 */
	private final static Object[][] CONTENTS = {
			/*
			 * Description: Caused when the username token does not have username
			 * and or password values. Cause: The username token was lacking
			 * data. Action: Verify the username token.
			 */
			{invalid_username_token, "CTGES1001E Kullanıcı adı belirteci geçersiz."},
			/*
			 * Description: Caused when the username token can not be
			 * authenticated. Cause: The user name or password values in the
			 * username token are invalid. Action: Verify that the user name and
			 * password exist in the Federated Registry or available User
			 * Registry. Verify the username token credentials. Verify
			 * the Federated Registry or User Registry is available
			 */
			{invalid_username_token_authentication, "CTGES1002E Kullanıcı adı belirtecinin kimliği doğrulanamadı."},

			/*
			 * Description: Caused when the digital subject does not contain the
			 * necessary values. Cause: There was not enough information in the
			 * Digital Subject. Action: Verify the provided Digital Subject.
			 */
			{digital_subject_not_found, "CTGES1003E Dijital Konu kullanılabilir değil."},

			/*
			 * Description: Caused when the Federated Registry API cannot be
			 * initialized. Action: Verify that the Federated Registry is
			 * configured properly.
			 */
			{wim_not_available, "CTGES1004E Federated Registry API''si başlatılamadı."},

			/*
			 * Description: Caused when the Federated Registry realm cannot be
			 * obtained. Action: Verify that the Federated Registry is configured
			 * properly with a realm.
			 */
			{wim_not_available_realm, "CTGES1005E Federated Registry bölgesi alınamadı."},

			/*
			 * Description: Caused when the Digital Identity does not contain
			 * the necessary values. Cause: The Digital Identity has insufficent
			 * information Action: Check the provided Digital Identity
			 */
			{internal_digital_identity_user, "CTGES1006E Kimlik Doğrulama Hizmeti bir iç hatayla karşılaştı. Dijital Kimlikte beklenen değerler eksik: USERNAME ve PASSWORD ya da UNIQUE_USERID."},

			/*
			 * Description: Caused when the Digital Identity does not contain
			 * the necessary values. Cause: The Digital Identity has insufficent
			 * information Action: Check the provided Digital Identity
			 */
			{internal_digital_identity_realm, "CTGES1007E Kimlik Doğrulama Hizmeti bir iç hatayla karşılaştı. Dijital Kimlikte beklenen değer eksik: REALM."},

			/*
			 * Description: Caused when the unique user name is not found in the
			 * Federated Registry. Cause: The unique user name is not found in
			 * the Federated Registry. Action: Ensure that the uniqueUserId
			 * exists in the Federated Registry.
			 */
			{invalid_token_authentication_user, "CTGES1008E Federated Registry içinde benzersiz kullanıcı adı {0}, uniqueUserId, {1} bulunamadı."},

			/*
			 * Description: Caused when the Realm in the token does not match
			 * the realm of the Federated Registry. Cause:
			 * The Realm defined in the token does not match the Federated
			 * Registry's realm. Action: Ensure the token realm matches the
			 * Federated Registry's realm.
			 */
			{invalid_token_authentication_realm, "CTGES1009E Belirteçte tanımlanan Bölge, Federated Registry''nin bölgesi ile eşleşmiyor."},

			/*
			 * Description: Caused when the Federated Registry does not return
			 * required registry information.
			 */
			{rgy_map_missing_elements, "CTGES1010E Federated Registry, kayıt defteri bilgilerini döndürmedi."},

			{failed_saml_settoken, "CTGES1011E D."},

			/*
			 * Description: Problem when the security token can not be decoded.
			 * Cause: Most likely the token is malformed. Action: Verify the
			 * token.
			 */
			{ltpa_token_base64_decode_failure, "CTGES1066E {0} özel durumu nedeniyle güvenlik belirtecinin kodu çözülemedi."},

			/*
			 * Description: Caused by LTPA Token validation. Cause: The LTPA
			 * Token does not contain a uuid. Action: Verify the LTPA token.
			 */
			{ltpa_token_missing_uuid, "CTGES1067E LTPA belirteci bir uuid içermediğinden geçersiz."},

			/*
			 * Description: Problem when the LTPA token is invalid. Cause: The
			 * LTPA Token can not be validated. Action: Verify the LTPA token
			 */
			{invalid_ltpa_token, "CTGES1068E LTPA belirteci geçersiz."},

			/*
			 * Description: Problem when the LTPA token is invalid. Cause: The
			 * LTPA Token did not validate Action: Verify the LTPA token
			 */
			{invalid_ltpa_token_exception, "CTGES1069E {0} özel durumu nedeniyle LTPA belirteci geçersiz."},

			/*
			 * Description: Caused by LTPA Token validation. Cause: The LTPA
			 * Token UUID is not recognized. Action: Verify the LTPA token.
			 */
			{ltpa_token_invalid_uuid, "CTGES1070E {0} uuid''si tanınmadığından LTPA belirteci doğrulanamadı."},

			/*
			 * Description: Caused by an unsupported requested token type.
			 * Cause: The requested token type is not supported.
			 */
			{unsupported_token_type_requested, "CTGES1071E İstenen TokenType {0} desteklenmiyor."},

			/*
			 * Description: The specified request failed with an exception.
			 */
			{request_failed_exception_fault, "CTGES1072E Belirtilen istek, bir özel durum ile başarısız oldu."},

			/*
			 * Description: Problem when the LTPA token is invalid. Cause: The
			 * presented token is not an LTPA token. Action: Verify the LTPA token
			 */
			{not_a_ltpa_token, "CTGES1073E Sunulan belirteç bir LTPA belirteci değil."},

			/*
			 * Description: Problem when the LTPA token is invalid. Cause: The
			 * LTPA Token is null Action: Verify the LTPA token
			 */
			{ltpa_token_is_null, "CTGES1074E LTPA belirteci boş."},

			/*
			 * Description: Caused when the STS could not build a token. Cause:
			 * Unknown Action: Verify that the LTPA is configured properly.
			 */
			{token_creation_failed, "CTGES1075E Belirteç oluşturma başarısız oldu."},

			/*
			 * Description: Caused when an incorrect value type is passed to the
			 * LTPA Factory. Cause: Incorrect value type is passed to the LTPA
			 * Factory. Action: Update the request value type to use the
			 * LTPA value type.
			 */
			{invalid_value_type, "CTGES1076E  İstekte geçersiz değer tipi. Bu modül, ValueType:{0} öğesini desteklemiyor."},

			/*
			 * Description: Caused when the validated token information is null.
			 * Cause: Possibly wrong keys. Action: Make sure you are using the
			 * correct keys.
			 */
			{created_token_is_null, "CTGES1077E Doğrulanan belirteç bilgileri boş, olası neden yanlış anahtarlar olabilir."},

			{stsuuser_cannot_be_null, "CTGES1078E STS Evrensel Kullanıcısı boş olamaz."},

			/*
			 * Description: Caused by a missing realm. Cause: No realm was set in
			 * the configuration or in the STS Universal User principal.
			 * Action: Make sure that the realm was set.
			 */
			{realm_is_null, "CTGES1079E Belirteç oluşturma için kullanılan bölge belirtilmedi. Yapılandırmada ya da STS Evrensel Kullanıcısı birincil kullanıcısında bir bölge belirtmelisiniz."},

			/*
			 * Description: Caused by a missing username. Cause: The username in
			 * the request is null. Action: Make sure that the username was set.
			 */
			{username_is_null, "CTGES1080E Kullanıcı Kimliği belirtilmedi. Oluşturulan her belirteç bir Kullanıcı Kimliği olmalıdır."},

			/*
			 * Description: LTPA Token Module is not functioning in the given
			 * mode. Cause: Invalid mode parameter. Action: Verify the mode value.
			 */
			{ltpa_token_invalid_mode, "CTGES1081E  LTPA belirteç modülü, verilen {0} kipinde çalışmıyor"},

			/*
			 * Description: LTPA Token Module is not functioning Will not be
			 * able to create tokens Cause: Invalid password keystore password
			 * Action: Verify the password parameter string
			 */
			{password_is_not_valid, "CTGES1082E Anahtarların parolası geçerli değil"},

			/*
			 * Description: LTPA Token Module is not functioning Will not be
			 * able to create tokens Cause: Invalid public key Action: Verify
			 * the publicKey parameter
			 */
			{public_key_is_not_valid, "CTGES1083E Genel anahtar geçerli değil"},

			/*
			 * Description: LTPA Token Module is not functioning Will not be
			 * able to create tokens Cause: Invalid private key Action: Verify
			 * the privateKey parameter
			 */
			{private_key_is_not_valid, "CTGES1084E Özel anahtar geçerli değil"},

			/*
			 * Description: LTPA Token Module is not functioning Will not be
			 * able to create tokens Cause: Invalid shared key Action: Verify
			 * the sharedKey parameter
			 */
			{shared_key_is_not_valid, "CTGES1085E Paylaşılan anahtar geçerli değil"},

			/*
			 * Description: LTPA Token Module is not functioning Will not be
			 * able to create tokens Cause: Invalid or unavailable JCE provider
			 * Action: Verify the jceProvider parameter
			 */
			{no_such_provider, "CTGES1086E  Belirtilen {0} JCE sağlayıcısı yok"},

			/*
			 * Description: LTPA Token Module is not functioning Will not be
			 * able to create tokens Cause: Invalid or unavailable JCE algorithm
			 * Action: Verify that the cryptoAlgorithm parameter is available
			 * from the jceProvider.
			 */
			{no_such_algorithm, "CTGES1087E  Belirtilen {0} algoritması yok"},

			/*
			 * Description: LTPA Token Module is not functioning Will not be
			 * able to create tokens Cause: Invalid or unavailable JCE padding
			 * Action: Verify that the padding parameter is available from the
			 * jceProvider.
			 */
			{no_such_padding, "CTGES1088E  Şifre paketinde belirtilen {0} doldurması yok"},

			/*
			 * Description: This error can occur when you try to decrypt the
			 * token. Action: This error can be caused by an invalid token,
			 * invalid shared key, or invalid key password
			 */
			{decryption_of_token_failed, "CTGES1089E Belirtecin şifresini çözme başarısız oldu. Bu, geçersiz belirteçten, geçersiz paylaşılan anahtardan ya da geçersiz anahtar parolasından kaynaklanabilir"},

			/*
			 * Description: This error can occur when you try to encrypt the
			 * token. Action: This error can be caused by an invalid token,
			 * invalid shared key, or invalid key password
			 */
			{encryption_of_token_failed, "CTGES1090E Belirtecin şifrelemesi başarısız oldu. Bu, geçersiz belirteçten, geçersiz paylaşılan anahtardan ya da geçersiz anahtar parolasından kaynaklanabilir"},

			/*
			 * Description: This error occurs when something goes wrong during
			 * initialization. Action: Examine the causing exception to decide
			 * what went wrong.
			 */
			{init_error, "CTGES1091E Başlatma sırasında bir hata oluştu, lütfen buna neden olan özel durumu kontrol edin"},

			/*
			 * Description: Caused when an invalid Version Type is configured.
			 * Cause: Only version 1 or version 2 tokens are supported.
			 * Action: Configure the proper token version.
			 */
			{invalid_token_type, "CTGES1092E  {0} Sürüm Tipi geçerli değil. 1 ya da 2 olmalıdır."},

			/*
			 * Description: The expiration parameter in the STSUniversalUser is
			 * not a valid number. Action: Verify that the expiration parameter
			 * contains a number.
			 */
			{ltpa_invalid_expiration, "CTGES1093E  STSUniversalUser içindeki son kullanma parametresi geçerli bir sayı değil: {0}."},

			/*
			 * Description: The existing configuration contains an invalid
			 * setting. Action: Verify the configuration files.
			 */
			{migration_invalid_config, "CTGES1094E  Var olan yapılandırma geçersiz bir ayar içeriyor: {0}."},

			/*
			 * Description: An exception was encountered while accessing the
			 * configuration file. Action: Verify the configuration files.
			 */
			{migration_invalid_config_exception, "CTGES1095E Yapılandırma dosyasına erişilirken bir özel durumla karşılaşıldı."},

			/*
			 * Description: The configuration file could not be written.
			 * Action: Verify the configuration files.
			 */
			{migration_write_failure, "CTGES1096E  {0} yapılandırma dosyası yazılamadı."},

			/*
			 * Description: The configuration file template could not be loaded.
			 * Action: Verify the configuration files.
			 */
			{migration_template_failure, "CTGES1097E  Yapılandırma şablonu dosyası yüklenemiyor; {0} dosyasına erişilemedi."},

			/*
			 * Description: The existing configuration was unable to be read.
			 * Cause: Access restrictions. Action: Verify the configuration files.
			 */
			{migration_readaccess_failure, "CTGES1098E  Erişim kısıtlamaları nedeniyle {0} yapılandırma dosyası okunamıyor."},

			/*
			 * Description: The configuration file could not be written.
			 * Cause: Access restrictions. Action: Verify the configuration files.
			 */
			{migration_writeaccess_failure, "CTGES1099E  Erişim kısıtlamaları nedeniyle {0} yapılandırma dosyası yazılamıyor."},

			/*
			 * Description: The existing configuration was unable to be read.
			 * Action: Verify the configuration files.
			 */
			{migration_read_failure, "CTGES1100E  {0} yapılandırma dosyası okunamıyor."},

			/*
			 * Description: The security token could not be authenticated.
			 * Cause: The token was invalid. Action: See the stack trace.
			 */
			{ltpa_token_failure, "CTGES1101E Güvenlik belirtecinin kimliği doğrulanamadı. Belirteç: {0}. TokenFactory: {1}."},

			/*
			 * Description: Failed to load the CVClient properties.
			 * Cause: An unexpected exception is thrown. Action: See the stack
			 * trace.
			 */
			{cvclient_props_exception, "CTGES1102E Beklenmeyen bir özel durum nedeniyle CVClient özellikleri yüklenemedi. {0}."},

			/*
			 * Description: Failed to load the CVClient properties.
			 * Cause: A required CVClient property is missing Action: See the
			 * stack trace.
			 */
			{cvclient_prop_missing, "CTGES1103E {0} özelliği eksik olduğundan CVClient özellikleri yüklenemedi."},

			/*
			 * Description: Failed to load the CVClient properties.
			 * Cause: An unexpected exception is thrown. Action: See the stack
			 * trace.
			 */
			{cvclient_prop_exception, "CTGES1104E Beklenmeyen bir özel durumla karşılaşıldığından, CVClient özellikleri yüklenemedi. Özellik: {0}. Özel Durum: {1}."},

			/*
			 * Description: The queried credential handle is not available in
			 * the Credential Vault. Action: See the stack trace.
			 */
			{cv_get_exception, "CTGES1105E Sorgulanan Kimlik Bilgileri Tanıtıcısı, Kimlik Bilgileri Kasasında kullanılabilir değil. Kimlik bilgileri UUID''si: {0}. Özel Durum: {1}."},

			/*
			 * Description: The queried credential handle is not available in
			 * the Credential Vault. Action: See the stack trace.
			 */
			{cv_exception, "CTGES1106E Sorgulanan Kimlik Bilgileri Tanıtıcısı, Kimlik Bilgileri Kasasında kullanılabilir değil. İşlem: {0}. Kimlik bilgileri UUID''si: {1}. Özel Durum: {2}."},

			/*
			 * Description: Failed to obtain the Federated Registry realm.
			 * Cause: An exception was thrown. Action: See the stack trace.
			 */
			{rgy_not_available_realm_exc, "CTGES1107E {0} özel durumu nedeniyle Federated Registry bölgesi alınamadı."},

			/*
			 * Description: Username token authentication failed because of a
			 * checkPassword() error. Action: See the stack trace.
			 */
			{rgy_check_password_exc, "CTGES1108W checkPassword() hatası {1} nedeniyle {0} kullanıcısı için kullanıcı adı belirteci kimlik doğrulaması başarısız oldu."},

			/*
			 * Description: Username token authentication failed because of a
			 * lookupUser() error. Action: See the stack trace.
			 */
			{rgy_lookup_user_exc, "CTGES1109W lookupUser() hatası {1} nedeniyle {0} kullanıcısı için kullanıcı adı belirteci kimlik doğrulaması başarısız oldu."},

			/*
			 * Description: The User Registry instance could not be initialized.
			 * Action: See the stack trace.
			 */
			{rgy_create_instance_exc, "CTGES1110E İç hata: {0} Kullanıcı Kayıt Defteri örneği başlatılamadı."},

			/*
			 * Description: The AuthenticationService was able to automatically
			 * synchronize with the WebSphere LTPA Keys. Cause: Successful
			 * synchronization. Action: No action required.
			 */
			{migration_info_okltpakeysync, "CTGES1201I Kimlik Doğrulama Hizmeti çalıştırma zamanı, başarılı şekilde WebSphere LTPA Anahtarları ile otomatik eşitleme yaptı."},

			/*
			 * Description: The AuthenticationService is not permitted to
			 * automatically synchronize with the WebSphere LTPA Keys and falls
			 * back to the configured ESSLTPAKeys. This message is only
			 * provided as a warning.
			 */
			{migration_warn_noltpakeysync, "CTGES1202W Kimlik Doğrulama Hizmetinin, WebSphere LTPA Anahtarları ile otomatik eşitleme yapma izni yok. Yapılandırılan ESSLTPAKeys öğesini kullanmak için geri dönülüyor. Özel Durum: {1}."},

			/*
			 * Description: The AuthenticationService was unable to automatically
			 * synchronize with the WebSphere LTPA Keys and falls back to the
			 * configured ESSLTPAKeys. This message is only provided as a
			 * warning.
			 */
			{migration_warn_failedltpakeysync, "CTGES1203W WebSphere LTPA Anahtarları ile otomatik eşitleme yapılamadı. Yapılandırılan ESSLTPAKeys öğesini kullanmak için geri dönülüyor. İşlem: {0}. Bildirilen sorun: {1}."},

			/*
			 * Description: The AuthenticationService could not be initialized.
			 * Action: See the reported problem.
			 */
			{servlet_init_failure, "CTGES1204E Kimlik Doğrulama Hizmeti başlatılamadı. İşlem: {0}. Bildirilen sorun: {1}."},

			/*
			 * Description: The AuthenticationService was unable to load the
			 * configuration from the cell-specific location of the WebSphere
			 * configuration repository and falls back to the base repository
			 * location. This message is only provided as a warning.
			 */
			{failed_to_load_config_at_new_location, "CTGES1205W WebSphere yapılandırma havuzu hücresine özgü konumdan Kimlik Doğrulama Hizmeti yapılandırması yüklenemedi. WebSphere temel yapılandırma havuzu konumundan yüklemek için geri dönülüyor."},

			/*
			 * Description: Check the Auditing configuration to ensure it is
			 * correct. Action: Look into the configuration to determine which
			 * value is incorrect. See also AUDIT_PROVIDER_IS_INCORRECT and
			 * AUDIT_CONFIG_PROPERTY_INCORRECT.
			 */
			{AUDIT_CONFIG_INCORRECT, "CTGES1901E Denetim yapılandırmasının doğru olduğundan emin olmak için denetim yapılandırmasını kontrol edin."},

			/*
			 * Description: The specified audit provider is not supported.
			 * Cause: Value set for the audit provider is not supported Action:
			 * Check the audit provider in the configuration and restart the
			 * application.
			 */
			{AUDIT_PROVIDER_IS_INCORRECT, "CTGES1902E İletilen Denetim sağlayıcısı desteklenmiyor."},

			/*
			 * Description: An audit configuration property has not been defined
			 * or it is not correct. The name of the property is given in this
			 * message. Action: Check that the property is properly defined and
			 * it is correct.
			 */
			{AUDIT_CONFIG_PROPERTY_INCORRECT, "CTGES1903E  {0} denetim yapılandırma özelliği tanımlanmadı ya da yanlış."},

			/*
			 * Description: An error occurred when initializing file logger.
			 */
			{AUDIT_ERROR_INIT_FILE_LOG, "CTGES1904E Dosya kaydedici başlatılırken bir hatayla karşılaşıldı."},

			/*
			 * Description: An error occurred when initializing the context for
			 * auditing component. Action: Check the emitter profile.
			 */
			{AUDIT_ERROR_CREATING_CONTEXT, "CTGES1905E Denetim bileşeni için bağlam başlatılırken bir hatayla karşılaşıldı. Doğruluk için verici profilini kontrol edin."},

			/*
			 * Description: An error occurred while trying to capture an audit
			 * event.
			 */
			{AUDIT_ERROR_SENDING_AUDIT_EVENT, "CTGES1906E Denetim olayı yakalanırken bir hatayla karşılaşıldı."},


			/*
			 * Description: An error occurred when initializing the auditing
			 * component.
			 */
			{AUDIT_CANNOT_BE_INITIALIZED, "CTGES1907E Denetim bileşeni başlatılırken bir hatayla karşılaşıldı."},


			/*
			 * Description: An error occurred trying to complete an audit event.
			 * Cause: The audit event data was not completed properly.
			 */
			{AUDIT_EVENT_CANNOT_BE_COMPLETED, "CTGES1908E Tüm olay verileri doğru şekilde doldurulmadığından bir olay tamamlama özel durumuyla karşılaşıldı."},

			/*
			 * Description: A parameter required for Auditing APIs is not
			 * available. Cause: The required parameter is missing.
			 */
			{AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE, "CTGES1909E API''ye ilişkin gerekli bir parametre kullanılabilir olmadığından sistem bir çağrıyı denetleyemedi."},

			/*
			 * Description: An error occurred trying to validate an audit event.
			 * Cause: The audit event data was not completed properly.
			 */ {

					AUDIT_EVENT_CANNOT_BE_VALIDATED, "CTGES1910E Tüm olay verileri doğru şekilde doldurulmadığından bir denetim olayı doğrulama özel durumuyla karşılaşıldı."}};

	/**
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// Returns the field itself, not a copy. ListResourceBundle reads these rows into its own
		// lookup table the first time a key is requested, so changes to the array after that point
		// are not seen by the bundle.
		return CONTENTS;
	}

}
