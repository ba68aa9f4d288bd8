/*
 * Supplies the Russian-language text for the authentication service's messages as a
 * java.util.ListResourceBundle. Public String constants act as the lookup keys, and each holds its
 * own name as its value. The private contents table pairs each key with a message that opens with
 * an identifier made of CTGES, four digits and a severity letter. ResourceBundle.getBundle picks
 * this class for a Russian locale through the _ru suffix on the base name. It calls getContents to
 * build its key table and then answers getString with the paired text. Placeholders such as {0}
 * stay in the returned string until a caller formats it.
 */
package com.ibm.security.ess.authn;

import java.util.ListResourceBundle;

/**
 * Declares no constructor, so the implicit public no-argument one is what ResourceBundle loading
 * uses when it instantiates the class reflectively. The class must stay public and concrete with
 * that constructor, or getBundle cannot create it.
 */
public class essauthnsvcmsg_ru extends ListResourceBundle
{
    /**
     * Holds a notice string only. It is not a row in contents, so getString cannot return it and
     * getKeys does not list it.
     */
    public static final String COPYRIGHT =
        "Лицензионные материалы - собственность IBM TIVO-CAR " +
        "(c) Copyright International Business Machines Corp. 2007 " +
        "Все права защищены. " +
        "U.S. Government Users Restricted Rights - Use, duplication or " +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    public static final String CLASS_NAME =
        "com.ibm.security.ess.authn.essauthnsvcmsg_ru";

    /**
     * Each key constant has the same text as its name, so getString(invalid_username_token) and
     * getString("invalid_username_token") reach the same entry. Every constant needs a matching
     * first element in some row of contents. A key with no row makes getString throw
     * MissingResourceException unless a parent bundle holds it.
     */
    public static final String invalid_username_token
                 = "invalid_username_token";
    public static final String invalid_username_token_authentication
                 = "invalid_username_token_authentication";
    public static final String digital_subject_not_found
                 = "digital_subject_not_found";
    public static final String wim_not_available
                 = "wim_not_available";
    public static final String wim_not_available_realm
                 = "wim_not_available_realm";
    public static final String internal_digital_identity_user
                 = "internal_digital_identity_user";
    public static final String internal_digital_identity_realm
                 = "internal_digital_identity_realm";
    /**
     * The CTGES1008E text for invalid_token_authentication_user has two placeholders, {0} and {1}.
     * If a caller passes MessageFormat only one argument, the output keeps the literal {1},
     * because MessageFormat prints an index with no argument as the placeholder itself.
     */
    public static final String invalid_token_authentication_user
                 = "invalid_token_authentication_user";
    public static final String invalid_token_authentication_realm
                 = "invalid_token_authentication_realm";
    public static final String rgy_map_missing_elements
                 = "rgy_map_missing_elements";
    public static final String failed_saml_settoken
                 = "failed_saml_settoken";
    /**
     * Identifiers jump from CTGES1011E to CTGES1066E at this key. The identifier is part of each
     * message string and does not come from the row's position, so the gap needs no filler rows.
     */
    public static final String ltpa_token_base64_decode_failure
                 = "ltpa_token_base64_decode_failure";
    public static final String ltpa_token_missing_uuid
                 = "ltpa_token_missing_uuid";
    public static final String invalid_ltpa_token
                 = "invalid_ltpa_token";
    public static final String invalid_ltpa_token_exception
                 = "invalid_ltpa_token_exception";
    public static final String ltpa_token_invalid_uuid
                 = "ltpa_token_invalid_uuid";
    /**
     * The CTGES1071E text takes the requested token type as its single argument {0}.
     */
    public static final String unsupported_token_type_requested
                 = "unsupported_token_type_requested";
    public static final String request_failed_exception_fault
                 = "request_failed_exception_fault";
    public static final String not_a_ltpa_token
                 = "not_a_ltpa_token";
    public static final String ltpa_token_is_null
                 = "ltpa_token_is_null";
    public static final String token_creation_failed
                 = "token_creation_failed";
    public static final String invalid_value_type
                 = "invalid_value_type";
    public static final String created_token_is_null
                 = "created_token_is_null";
    public static final String stsuuser_cannot_be_null
                 = "stsuuser_cannot_be_null";
    public static final String realm_is_null
                 = "realm_is_null";
    public static final String username_is_null
                 = "username_is_null";
    public static final String ltpa_token_invalid_mode
                 = "ltpa_token_invalid_mode";
    public static final String password_is_not_valid
                 = "password_is_not_valid";
    public static final String public_key_is_not_valid
                 = "public_key_is_not_valid";
    public static final String private_key_is_not_valid
                 = "private_key_is_not_valid";
    public static final String shared_key_is_not_valid
                 = "shared_key_is_not_valid";
    public static final String no_such_provider
                 = "no_such_provider";
    public static final String no_such_algorithm
                 = "no_such_algorithm";
    public static final String no_such_padding
                 = "no_such_padding";
    public static final String decryption_of_token_failed
                 = "decryption_of_token_failed";
    public static final String encryption_of_token_failed
                 = "encryption_of_token_failed";
    public static final String init_error
                 = "init_error";
    /**
     * The CTGES1092E text puts the offending version into {0} and says only 1 or 2 are allowed.
     * This class checks nothing; it only supplies the wording.
     */
    public static final String invalid_token_type
                 = "invalid_token_type";
    /**
     * The CTGES1093E text reports the expiration parameter that failed to read as a number, with
     * the bad value in {0}.
     */
    public static final String ltpa_invalid_expiration
                 = "ltpa_invalid_expiration";
    /**
     * The migration keys through migration_read_failure map to CTGES1094E to CTGES1100E. Most of
     * them take a file name or parameter as {0}. CTGES1095E has no placeholder, so any arguments
     * passed with it are ignored by MessageFormat.
     */
    public static final String migration_invalid_config
                 = "migration_invalid_config";
    public static final String migration_invalid_config_exception
                 = "migration_invalid_config_exception";
    public static final String migration_write_failure
                 = "migration_write_failure";
    public static final String migration_template_failure
                 = "migration_template_failure";
    public static final String migration_readaccess_failure
                 = "migration_readaccess_failure";
    public static final String migration_writeaccess_failure
                 = "migration_writeaccess_failure";
    public static final String migration_read_failure
                 = "migration_read_failure";
    /**
     * The CTGES1101E text takes two arguments, {0} and {1}, in that order. Callers must pass them
     * in that order, because the placeholder index, not the argument's position in the sentence,
     * decides where each value lands.
     */
    public static final String ltpa_token_failure
                 = "ltpa_token_failure";
    /**
     * The keys from here to cv_exception use a growing number of arguments. CTGES1102E and
     * CTGES1103E take one, CTGES1104E and CTGES1105E take two, and CTGES1106E takes three, {0} to
     * {2}.
     */
    public static final String cvclient_props_exception
                 = "cvclient_props_exception";
    public static final String cvclient_prop_missing
                 = "cvclient_prop_missing";
    public static final String cvclient_prop_exception
                 = "cvclient_prop_exception";
    public static final String cv_get_exception
                 = "cv_get_exception";
    public static final String cv_exception
                 = "cv_exception";
    public static final String rgy_not_available_realm_exc
                 = "rgy_not_available_realm_exc";
    /**
     * This key and rgy_lookup_user_exc resolve to warnings, marked by the W in CTGES1108W and
     * CTGES1109W, while the neighbouring entries end in E. The letter is only part of the returned
     * string; nothing in this class acts on it. Each text takes the user as {0} and the reported
     * error as {1}.
     */
    public static final String rgy_check_password_exc
                 = "rgy_check_password_exc";
    public static final String rgy_lookup_user_exc
                 = "rgy_lookup_user_exc";
    public static final String rgy_create_instance_exc
                 = "rgy_create_instance_exc";
    /**
     * This block mixes severities: CTGES1201I is informational and takes no arguments, while
     * CTGES1202W and CTGES1203W are warnings. CTGES1203W uses {0} and {1}.
     */
    public static final String migration_info_okltpakeysync
                 = "migration_info_okltpakeysync";
    public static final String migration_warn_noltpakeysync
                 = "migration_warn_noltpakeysync";
    public static final String migration_warn_failedltpakeysync
                 = "migration_warn_failedltpakeysync";
    /**
     * The CTGES1204E text takes the operation as {0} and the reported error as {1}.
     */
    public static final String servlet_init_failure
                 = "servlet_init_failure";
    /**
     * Maps to the warning CTGES1205W. It has no placeholders, so the text comes out unchanged
     * whether or not it is formatted.
     */
    public static final String failed_to_load_config_at_new_location
                 = "failed_to_load_config_at_new_location";

    /**
     * The upper-case audit keys follow the same rule as the lower-case ones: each value equals its
     * name. They map to the CTGES1901E to CTGES1910E block, and only CTGES1903E takes an argument,
     * {0}.
     */
    public static final String AUDIT_CONFIG_INCORRECT =
            "AUDIT_CONFIG_INCORRECT";
    public static final String AUDIT_PROVIDER_IS_INCORRECT =
            "AUDIT_PROVIDER_IS_INCORRECT";
    public static final String AUDIT_CONFIG_PROPERTY_INCORRECT =
            "AUDIT_CONFIG_PROPERTY_INCORRECT";
    public static final String AUDIT_ERROR_INIT_FILE_LOG =
            "AUDIT_ERROR_INIT_FILE_LOG";
    public static final String AUDIT_ERROR_CREATING_CONTEXT =
            "AUDIT_ERROR_CREATING_CONTEXT";
    public static final String AUDIT_ERROR_SENDING_AUDIT_EVENT =
            "AUDIT_ERROR_SENDING_AUDIT_EVENT";
    public static final String AUDIT_CANNOT_BE_INITIALIZED =
            "AUDIT_CANNOT_BE_INITIALIZED";
    public static final String AUDIT_EVENT_CANNOT_BE_COMPLETED =
            "AUDIT_EVENT_CANNOT_BE_COMPLETED";
    public static final String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE =
            "AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";
    public static final String AUDIT_EVENT_CANNOT_BE_VALIDATED =
            "AUDIT_EVENT_CANNOT_BE_VALIDATED";
            
    /**
     * ListResourceBundle calls this when it first needs its lookup table. It returns the static
     * contents array itself, which every instance of this class shares. Each row must be a
     * two-element array with a String key first and a non-null value second. A null in either
     * place makes the table build throw NullPointerException, and a non-String key gives a
     * ClassCastException. If two rows share a key, the later row's text replaces the earlier one.
     */
    public Object[][] getContents()
    {
        return contents;
    }


/**
 * Row order does not affect lookups, because the rows are copied into a hash table keyed by the
 * first element. Each value joins the identifier and the text with +. All the pieces are literals,
 * so the compiler folds each value into one constant string. The key constants are compile-time
 * constants too, so their values are inlined here whatever the declaration order. Example:
 * getString(ltpa_token_invalid_uuid) returns the CTGES1070E text ending in {0}, and
 * MessageFormat.format(thatText, "abc") puts abc where {0} stood.
 */
private static final Object[][] contents =
{

    { invalid_username_token, "CTGES1001E " +
                    "Неправильный маркер имени пользователя (Username)." },
    { invalid_username_token_authentication, "CTGES1002E " +
                    "Не удалось аутентифицировать маркер имени пользователя." },
    { digital_subject_not_found, "CTGES1003E " +
                    "Недоступен цифровой идентификатор субъекта." },
    { wim_not_available, "CTGES1004E " +
                    "Не удалось инициализировать API объединенного реестра." },
    { wim_not_available_realm, "CTGES1005E " +
                    "Не удалось получить пространство объединенного реестра." },
    { internal_digital_identity_user, "CTGES1006E " +
                    "Служба аутентификации обнаружила внутреннюю ошибку. " +
                    "В цифровом идентификаторе отсутствуют ожидаемые " +
                    "значения: USERNAME и PASSWORD либо UNIQUE_USERID." },
    { internal_digital_identity_realm, "CTGES1007E " +
                    "Служба аутентификации обнаружила внутреннюю ошибку. " +
                    "В цифровом идентификаторе отсутствует ожидаемое " +
                    "значение: REALM." },
    { invalid_token_authentication_user, "CTGES1008E " +
                    "Не удается найти уникальный ID пользователя " +
                    "{0}, уникальный_ID_пользователя, {1}, " +
                    "в объединенном реестре." },
    { invalid_token_authentication_realm, "CTGES1009E " +
                    "Пространство, указанное в маркере, не соответствует " +
                    "пространству объединенного реестра." },
    { rgy_map_missing_elements, "CTGES1010E " +
                    "Объединенный реестр не возвратил информацию реестра." },
    { failed_saml_settoken, "CTGES1011E " +
                    "D." },
    { ltpa_token_base64_decode_failure, "CTGES1066E " +
                    "Не удалось расшифровать маркер защиты из-за " +
                    "исключительной ситуации: {0}." },
    { ltpa_token_missing_uuid, "CTGES1067E " +
                    "Маркер LTPA является недействительным, так в нем нет uuid." },
    { invalid_ltpa_token, "CTGES1068E " +
                    "Неправильный маркер LTPA." },
    { invalid_ltpa_token_exception, "CTGES1069E " +
                    "Маркер LTPA оказался недействительным из-за " +
                    "исключительной ситуации: {0}." },
    { ltpa_token_invalid_uuid, "CTGES1070E " +
                    "Маркер LTPA не прошел проверку, так как не распознан UUID {0}." },
    { unsupported_token_type_requested, "CTGES1071E " +
                    "Затребованный тип маркера (TokenType), {0}, не поддерживается." },
    { request_failed_exception_fault, "CTGES1072E " +
                    "Указанное требование завершилось неудачно с исключительной ситуацией." },
    { not_a_ltpa_token, "CTGES1073E " +
                    "Представленный маркер не является маркером LTPA." },
    { ltpa_token_is_null, "CTGES1074E " +
                    "Маркер LTPA оказался пустым." },
    { token_creation_failed, "CTGES1075E " +
                    "Создание маркера завершилось неудачно." },
    { invalid_value_type, "CTGES1076E " +
                    " Недопустимой тип значения в требовании. " +
                    "Данный модуль не поддерживает тип значения {0}." },
    { created_token_is_null, "CTGES1077E " +
                    "Информация проверяемого маркера оказалась пустой; возможная причина - неправильные ключи." },
    { stsuuser_cannot_be_null, "CTGES1078E " +
                    "Универсальный пользователь STS не должен быть пустым." },
    { realm_is_null, "CTGES1079E " +
                    "Не указано пространство, используемое для создания маркеров. " +
                    "Вы должны указать пространство в конфигурации или в принципале универсального пользователя STS." },
    { username_is_null, "CTGES1080E " +
                    "Не указан ID пользователя. В каждом созданном маркере должен быть ID пользователя." },
    { ltpa_token_invalid_mode, "CTGES1081E " +
                    " Модуль маркеров LTPA не работает в данном режиме: {0} " },
    { password_is_not_valid, "CTGES1082E " +
                    "Пароль для ключей является неправильным" },
    { public_key_is_not_valid, "CTGES1083E " +
                    "Открытый ключ является недействительным" },
    { private_key_is_not_valid, "CTGES1084E " +
                    "Секретный ключ является недействительным" },
    { shared_key_is_not_valid, "CTGES1085E " +
                    "Совместно используемый ключ является недействительным" },
    { no_such_provider, "CTGES1086E " +
                    " Указанный провайдер JCE, {0}, не существует." },
    { no_such_algorithm, "CTGES1087E " +
                    " Указанный алгоритм, {0}, не существует." },
    { no_such_padding, "CTGES1088E " +
                    " Заполнение, указанное в наборе алгоритмов шифрования, {0}, не существует" },
    { decryption_of_token_failed, "CTGES1089E " +
                    "Расшифровка маркера завершилась неудачно. " +
                    "Это могло быть связано с неправильным маркером, неправильным совместно используемым ключом " +
                    "и ли неправильным паролем для ключа." },
    { encryption_of_token_failed, "CTGES1090E " +
                    "Шифрование маркера завершилось неудачно. " +
                    "Это могло быть связано с неправильным маркером, неправильным совместно используемым ключом " +
                    "и ли неправильным паролем для ключа." },
    { init_error, "CTGES1091E " +
                    "Произошла ошибка при инициализации; посмотрите описание исключительной ситуации, которая ее вызвала" },
    { invalid_token_type, "CTGES1092E " +
                    " Тип версии {0} является недопустимым. Это должно быть значение 1 или 2." },
    { ltpa_invalid_expiration, "CTGES1093E " +
                    " Параметр окончания срока действия в STSUniversalUser не является допустимым числом: {0}." },
    { migration_invalid_config, "CTGES1094E " +
                    " Существующая конфигурация содержит недопустимый параметр: {0}." },
    { migration_invalid_config_exception, "CTGES1095E " +
                    "При получении доступа к файлу конфигурации обнаружена исключительная ситуация." },
    { migration_write_failure, "CTGES1096E " +
                    " Не удалось произвести запись в файл конфигурации {0}." },
    { migration_template_failure, "CTGES1097E " +
                    " Не удается получить доступ к файлу шаблона конфигурации, {0}, чтобы его загрузить." },
    { migration_readaccess_failure, "CTGES1098E " +
                    " Не удается прочитать файл конфигурации {0} из-за ограничений доступа." },
    { migration_writeaccess_failure, "CTGES1099E " +
                    " Не удается записать информацию в файл конфигурации {0} из-за ограничений доступа." },
    { migration_read_failure, "CTGES1100E " +
                    " Не удается прочитать файл конфигурации {0}." },
    { ltpa_token_failure, "CTGES1101E " +
                    "Не удалось аутентифицировать маркер защиты. Маркер: {0}. Фабрика маркеров - {1}." },
    { cvclient_props_exception, "CTGES1102E " +
                    "Не удалось загрузить файл CVClient.properties из-за неожиданной исключительной ситуации. {0}." },
    { cvclient_prop_missing, "CTGES1103E " +
                    "Не удалось загрузить файл CVClient.properties, так как отсутствует свойство {0}." },
    { cvclient_prop_exception, "CTGES1104E " +
                    "Не удалось загрузить файл CVClient.properties, так как было обнаружено неожиданная исключительная ситуация. Свойство - {0}. Исключительная ситуация: {1}." },
    { cv_get_exception, "CTGES1105E " +
                    "Запрошенный ID параметра регистрации отсутствует в хранилище параметров регистрации. UUID параметра регистрации - {0}. Исключительная ситуация: {1}." },
    { cv_exception, "CTGES1106E " +
                    "Запрошенный ID параметра регистрации отсутствует в хранилище параметров регистрации. Действие: {0}. UUID параметра регистрации - {1}. Исключительная ситуация: {2}." },
    { rgy_not_available_realm_exc, "CTGES1107E " +
                    "Не удалось получить пространство объединенного реестра из-за исключительной ситуации {0}." },
    { rgy_check_password_exc, "CTGES1108W " +
                    "Аутентификация маркера имени пользователя завершилась неудачно для пользователя {0} из-за ошибки checkPassword() {1}." },
    { rgy_lookup_user_exc, "CTGES1109W " +
                    "Аутентификация маркера имени пользователя завершилась неудачно для пользователя {0} из-за ошибки lookupUser() {1}." },
    { rgy_create_instance_exc, "CTGES1110E " +
                    "Внутренняя ошибка: не удалось инициализировать экземпляр реестра пользователей. {0}." },
    { migration_info_okltpakeysync, "CTGES1201I " +
                    "Модуль времени выполнения службы аутентификации успешно автосинхронизирован с ключами LTPA WebSphere." },
    { migration_warn_noltpakeysync, "CTGES1202W " +
                    "У службы аутентификации нет разрешения на автосинхронизацию с ключами LTPA WebSphere. Возврат к использованию сконфигурированных ключей ESSLTPAKeys. Исключительная ситуация: {1}." },
    { migration_warn_failedltpakeysync, "CTGES1203W " +
                    "Не удалось выполнить автосинхронизацию с ключами LTPA WebSphere. Возврат к использованию сконфигурированных ключей ESSLTPAKeys. Операция - {0}. Сообщенная ошибка - {1}." },
    { servlet_init_failure, "CTGES1204E " +
                    "Не удалось инициализировать службу аутентификации. Операция - {0}. Сообщенная ошибка - {1}." },
    { failed_to_load_config_at_new_location, "CTGES1205W " +
                    "Не удалось загрузить конфигурацию службы аутентификации из положения конкретной ячейки репозитория конфигурации WebSphere. Будет выполнен возврат к загрузке из базового положения репозитория конфигурации WebSphere." },
    { AUDIT_CONFIG_INCORRECT, "CTGES1901E " +
            "Проверьте правильность конфигурации аудита." },
    { AUDIT_PROVIDER_IS_INCORRECT, "CTGES1902E " +
            "Переданный провайдер аудита не поддерживается." },
    { AUDIT_CONFIG_PROPERTY_INCORRECT, "CTGES1903E " +
            " Свойство конфигурации аудита, {0}, не задано или является неправильным." },
    { AUDIT_ERROR_INIT_FILE_LOG, "CTGES1904E " +
            "Обнаружена ошибка при инициализации функции ведения записи в файл журнала." },
    { AUDIT_ERROR_CREATING_CONTEXT, "CTGES1905E " +
            "Обнаружена ошибка при инициализации контекста для компонента аудита. Проверьте правильность профиля эмиттера." },
    { AUDIT_ERROR_SENDING_AUDIT_EVENT, "CTGES1906E " +
            "Обнаружена ошибка при записи события аудита." },
    { AUDIT_CANNOT_BE_INITIALIZED, "CTGES1907E " +
            "Обнаружена ошибка при инициализации компонента аудита." },
    { AUDIT_EVENT_CANNOT_BE_COMPLETED, "CTGES1908E " +
            "Обнаружена исключительная ситуация завершения события, так как не все данные о событии подставлены правильным образом." },
    { AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE, "CTGES1909E " +
            "Система не смогла выполнить аудит вызова, так как отсутствует обязательный параметр для API." },
    { AUDIT_EVENT_CANNOT_BE_VALIDATED, "CTGES1910E " +
            "Обнаружена исключительная ситуация проверки события аудита, так как не все данные о событии подставлены правильным образом." }
};

}
