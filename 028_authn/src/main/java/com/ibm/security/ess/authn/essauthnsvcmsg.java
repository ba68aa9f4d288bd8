/*
 * Supplies the default-locale text for the authentication service's error, warning and
 * informational messages through Java's ResourceBundle mechanism. The message-key constants each
 * hold a string spelled exactly like the constant's own name, and CONTENTS pairs every one of
 * those keys with its message text. ListResourceBundle calls getContents and builds a key-to-text
 * map from those pairs, so a caller passes one of the constants to getString and gets the matching
 * text back. Placeholders such as {0} and {1} are returned unfilled, and the caller fills them in.
 */
package com.ibm.security.ess.authn;

import java.util.ListResourceBundle;

/**
 * Because this class extends ListResourceBundle, the superclass handles lookups through getString
 * and getObject and only needs the rows from getContents. ResourceBundle.getBundle prefers a
 * locale-specific subclass named with a suffix such as _fr over this class. Keys that such a
 * subclass lacks are then looked up in this base bundle, which acts as its parent.
 */
public class essauthnsvcmsg  extends ListResourceBundle{

    public static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems " +
    "TIVO-CAR (c) Copyright Northwind Systems 2007 All Rights Reserved. " +
    "U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
    "GSA ADP Schedule Contract with Northwind Systems.";
    /**
     * Holds this class's fully qualified name, which is the form ResourceBundle.getBundle accepts
     * as a base name. The string is a literal rather than derived from the class, so it has to be
     * edited by hand if the class or package is renamed.
     */
    public static final String CLASS_NAME = "com.ibm.security.ess.authn.essauthnsvcmsg";

    /**
     * Each key constant's value equals its name, for example invalid_username_token maps to
     * "invalid_username_token". Using the constant rather than a literal turns a misspelled key
     * into a compile error instead of a MissingResourceException at run time.
     */
    public static final String invalid_username_token = "invalid_username_token";
    public static final String invalid_username_token_authentication = "invalid_username_token_authentication";
    public static final String digital_subject_not_found = "digital_subject_not_found";
    public static final String wim_not_available = "wim_not_available";
    public static final String wim_not_available_realm = "wim_not_available_realm";
    /**
     * The paired text takes no arguments and names two alternative sets of missing values in one
     * message, so the caller does not need to say which set was absent.
     */
    public static final String internal_digital_identity_user = "internal_digital_identity_user";
    public static final String internal_digital_identity_realm = "internal_digital_identity_realm";
    /**
     * The paired text has two placeholders, {0} and {1}, so a caller formatting it must supply two
     * arguments in that order. A missing argument leaves its placeholder visible in the output.
     */
    public static final String invalid_token_authentication_user = "invalid_token_authentication_user";
    public static final String invalid_token_authentication_realm = "invalid_token_authentication_realm";
    public static final String rgy_map_missing_elements = "rgy_map_missing_elements";
    public static final String failed_saml_settoken = "failed_saml_settoken";
    /**
     * Takes one argument, the exception. For example, filling {0} with "java.io.IOException"
     * produces text ending "due to an exception, java.io.IOException.".
     */
    public static final String ltpa_token_base64_decode_failure = "ltpa_token_base64_decode_failure";
    public static final String ltpa_token_missing_uuid = "ltpa_token_missing_uuid";
    public static final String invalid_ltpa_token = "invalid_ltpa_token";
    /**
     * Paired with invalid_ltpa_token: that key's text has no placeholder, while this one adds the
     * causing exception as {0}.
     */
    public static final String invalid_ltpa_token_exception = "invalid_ltpa_token_exception";
    public static final String ltpa_token_invalid_uuid = "ltpa_token_invalid_uuid";
    public static final String unsupported_token_type_requested = "unsupported_token_type_requested";
    public static final String request_failed_exception_fault = "request_failed_exception_fault";
    public static final String not_a_ltpa_token= "not_a_ltpa_token";
    public static final String ltpa_token_is_null = "ltpa_token_is_null";
    public static final String token_creation_failed = "token_creation_failed";
    /**
     * The single placeholder receives the ValueType from the request. The text itself does not
     * restrict which values are accepted.
     */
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
    /**
     * This key and the next two each take one argument, the provider, algorithm or padding name
     * that was not found.
     */
    public static final String no_such_provider = "no_such_provider";
    public static final String no_such_algorithm = "no_such_algorithm";
    public static final String no_such_padding = "no_such_padding";
    public static final String decryption_of_token_failed = "decryption_of_token_failed";
    public static final String encryption_of_token_failed = "encryption_of_token_failed";
    public static final String init_error = "init_error";
    /**
     * The paired text tells the user the value must be 1 or 2. Any check of that rule happens
     * where this key is used, not in the bundle.
     */
    public static final String invalid_token_type = "invalid_token_type";
    public static final String ltpa_invalid_expiration = "ltpa_invalid_expiration";
    /**
     * Takes the offending setting as {0}. The _exception variant on the next line takes no
     * argument.
     */
    public static final String migration_invalid_config = "migration_invalid_config";
    public static final String migration_invalid_config_exception = "migration_invalid_config_exception";
    public static final String migration_write_failure = "migration_write_failure";
    /**
     * This key and the three migration keys after it each take one argument, the configuration
     * file name.
     */
    public static final String migration_template_failure = "migration_template_failure";
    public static final String migration_readaccess_failure = "migration_readaccess_failure";
    public static final String migration_writeaccess_failure = "migration_writeaccess_failure";
    public static final String migration_read_failure = "migration_read_failure";

    /**
     * Takes two arguments in order: the token first, then the TokenFactory.
     */
    public static final String ltpa_token_failure = "ltpa_token_failure";
    public static final String cvclient_props_exception = "cvclient_props_exception";
    public static final String cvclient_prop_missing = "cvclient_prop_missing";
    /**
     * Takes two arguments: the property, then the exception.
     */
    public static final String cvclient_prop_exception = "cvclient_prop_exception";
    public static final String cv_get_exception = "cv_get_exception";
    /**
     * Takes three arguments in order, {0} the action, {1} the credential UUID and {2} the
     * exception. cv_get_exception on the line above has the same text without the action, so it
     * takes only two.
     */
    public static final String cv_exception = "cv_exception";

    /**
     * The _exc suffix marks messages that carry an exception argument. This one is
     * wim_not_available_realm's message with the exception added as {0}.
     */
    public static final String rgy_not_available_realm_exc = "rgy_not_available_realm_exc";
    /**
     * This key and the next take two arguments, the user name and the failure.
     */
    public static final String rgy_check_password_exc = "rgy_check_password_exc";
    public static final String rgy_lookup_user_exc =  "rgy_lookup_user_exc";
    public static final String rgy_create_instance_exc =  "rgy_create_instance_exc";


    /**
     * Takes no arguments; it reports success, unlike the error and warning texts around it.
     */
    public static final String migration_info_okltpakeysync = "migration_info_okltpakeysync";
    public static final String migration_warn_noltpakeysync = "migration_warn_noltpakeysync";
    /**
     * Takes two arguments, the operation and the reported problem, as does servlet_init_failure
     * below.
     */
    public static final String migration_warn_failedltpakeysync = "migration_warn_failedltpakeysync";
    public static final String servlet_init_failure = "servlet_init_failure";
    /**
     * Takes no arguments; it reports a fallback to a second configuration location rather than a
     * stop.
     */
    public static final String failed_to_load_config_at_new_location = "failed_to_load_config_at_new_location";

    //Audit messages
    public static final String AUDIT_CONFIG_INCORRECT="AUDIT_CONFIG_INCORRECT";
    /**
     * The audit keys are upper-case but follow the same rule that each value is spelled like its
     * constant's name.
     */
    public static final String AUDIT_PROVIDER_IS_INCORRECT="AUDIT_PROVIDER_IS_INCORRECT";

    /**
     * Takes one argument, the name of the missing or incorrect audit property.
     */
    public static final String AUDIT_CONFIG_PROPERTY_INCORRECT="AUDIT_CONFIG_PROPERTY_INCORRECT";
    public static final String AUDIT_ERROR_INIT_FILE_LOG="AUDIT_ERROR_INIT_FILE_LOG";
    public static final String AUDIT_ERROR_CREATING_CONTEXT="AUDIT_ERROR_CREATING_CONTEXT";
    public static final String AUDIT_ERROR_SENDING_AUDIT_EVENT="AUDIT_ERROR_SENDING_AUDIT_EVENT";
    public static final String AUDIT_CANNOT_BE_INITIALIZED="AUDIT_CANNOT_BE_INITIALIZED";
    public static final String AUDIT_EVENT_CANNOT_BE_COMPLETED="AUDIT_EVENT_CANNOT_BE_COMPLETED";
    public static final String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE="AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";
    public static final String AUDIT_EVENT_CANNOT_BE_VALIDATED="AUDIT_EVENT_CANNOT_BE_VALIDATED";

    /**
     * Each row is {key, text}. ListResourceBundle casts index 0 to String and uses index 1 as the
     * value, and throws NullPointerException if either is null. The rows are put into a map in
     * order, so if a key appears twice the later row's text replaces the earlier one. Row order
     * otherwise has no effect on lookups. Each text begins with a fixed code ahead of the readable
     * sentence, so that code appears wherever the caller prints the message.
     */
    private static final Object [][] CONTENTS = {
        {invalid_username_token, "CTGES1001E Username token is invalid."},
        {invalid_username_token_authentication, "CTGES1002E Username token failed to authenticate."},
        {digital_subject_not_found, "CTGES1003E Digital Subject is not available."},
        {wim_not_available, "CTGES1004E Failed to initialize the Federated Registry API."},
        {wim_not_available_realm, "CTGES1005E Could not get the Federated Registry realm."},
        {internal_digital_identity_user, "CTGES1006E An internal error was encountered by the Authentication Service. The Digital Identity is missing expected values: USERNAME and PASSWORD, or UNIQUE_USERID."},
        {internal_digital_identity_realm, "CTGES1007E An internal error was encountered by the Authentication Service. The Digital Identity is missing expected value: REALM."},
        {invalid_token_authentication_user, "CTGES1008E Could not find unique user id {0}, uniqueUserId, {1}, in Federated Registry."},
        {invalid_token_authentication_realm, "CTGES1009E The Realm identified in the token does not match realm of the Federated Registry."},
        {rgy_map_missing_elements, "CTGES1010E The Federated Registry did not return registry information."},
        {failed_saml_settoken, "CTGES1011E D."},
        {ltpa_token_base64_decode_failure, "CTGES1066E Failed to decode the security token due to an exception, {0}."},
        {ltpa_token_missing_uuid, "CTGES1067E The LTPA token is invalid because it has no uuid."},
        {invalid_ltpa_token, "CTGES1068E The LTPA token is invalid."},
        {invalid_ltpa_token_exception, "CTGES1069E The LTPA token is invalid due to an exception, {0}."},
        {ltpa_token_invalid_uuid, "CTGES1070E The LTPA token fails to validate because the uuid, {0}, is not recognized."},
        {unsupported_token_type_requested, "CTGES1071E The requested TokenType, {0}, is not supported."},
        {request_failed_exception_fault, "CTGES1072E The specified request failed with an exception."},
        {not_a_ltpa_token, "CTGES1073E The token presented is not a LTPA token."},
        {ltpa_token_is_null, "CTGES1074E The LTPA token is empty."},
        {token_creation_failed, "CTGES1075E Token creation failed."},
        {invalid_value_type, "CTGES1076E  Invalid value type in request. This module does not support ValueType:{0}."},
        {created_token_is_null, "CTGES1077E Validated token information is empty, incorrect keys the probable reason."},
        {stsuuser_cannot_be_null, "CTGES1078E The STS Universal User cannot be empty."},
        {realm_is_null, "CTGES1079E The realm used for token creation is not specified. You must specify a realm in either the configuration or the STS Universal User principal."},
        {username_is_null, "CTGES1080E The User Id is not specified. Each token created must have a User Id."},
        {ltpa_token_invalid_mode, "CTGES1081E  The LTPA token module does not operate in the given mode, {0} "},
        {password_is_not_valid, "CTGES1082E The password for the keys is not valid"},
        {public_key_is_not_valid, "CTGES1083E The public key is not valid"},
        {private_key_is_not_valid, "CTGES1084E The private key is not valid"},
        {shared_key_is_not_valid, "CTGES1085E The shared key is not valid"},
        {no_such_provider, "CTGES1086E  The JCE provider specified, {0}, does not exist"},
        {no_such_algorithm, "CTGES1087E  The algorithm specified, {0}, does not exist"},
        {no_such_padding, "CTGES1088E  The padding specified in the cipher suite, {0}, does not exist"},
        {decryption_of_token_failed, "CTGES1089E The decryption of the token failed. This could be caused by an invalid token, invalid shared key or an invalid password for the key"},
        {encryption_of_token_failed, "CTGES1090E The encryption of the token failed. This could be caused by an invalid token, invalid shared key or an invalid password for the key"},
        {init_error, "CTGES1091E An error occured during initialization, please check the exception that caused this"},
        {invalid_token_type, "CTGES1092E  The Version Type {0} is not valid. It must be either 1 or 2."},
        {ltpa_invalid_expiration, "CTGES1093E  The expiration parameter in the STSUniversalUser not a valid number: {0}."},
        {migration_invalid_config, "CTGES1094E  The existing configuration contains an invalid setting: {0}."},
        {migration_invalid_config_exception, "CTGES1095E While accessing the configuration file, an exception was encountered."},
        {migration_write_failure, "CTGES1096E  The configuration file, {0} could not be written."},
        {migration_template_failure, "CTGES1097E  Unble to load the configuration template file, {0} could not be accessed."},
        {migration_readaccess_failure,"CTGES1098E  Unble to read the configuration file, {0} due to access restrictions."},
        {migration_writeaccess_failure,"CTGES1099E  Unable to write to the configuration file, {0} due to access restrictions."},
        {migration_read_failure,"CTGES1100E  Unble to read the configuration file, {0}."},

        {ltpa_token_failure, "CTGES1101E Failed to authenticate security token. The token is {0}. The TokenFactory is {1}."},

        {cvclient_props_exception, "CTGES1102E CVClient properties failed to load because of an unexpected exception. {0}."},
        {cvclient_prop_missing, "CTGES1103E CVClient properties failed to load because of a missing property, {0}."},
        {cvclient_prop_exception, "CTGES1104E CVClient properties failed to load because of an unexpected exception was encountered. The property is {0}. The Exception is {1}."},
        {cv_get_exception, "CTGES1105E Queried Credential ID is not available in the Credential Vault. The credential UUID is {0}. The Exception is {1}."},
        {cv_exception, "CTGES1106E Queried Credential ID is not available in the Credential Vault. The action is {0}. The credential UUID is {1}. The Exception is {2}."},

        {rgy_not_available_realm_exc, "CTGES1107E Could not get the Federated Registry realm due to exception {0}."},
        {rgy_check_password_exc, "CTGES1108W Username token authentication failed for user {0} due to checkPassword() failure {1}."},
        {rgy_lookup_user_exc, "CTGES1109W Username token authentication failed for user {0} due to lookupUser() failure {1}."},
        {rgy_create_instance_exc, "CTGES1110E Internal error: could not initialize User Registry instance {0}."},

        {migration_info_okltpakeysync, "CTGES1201I Authentication Service runtime has successfully auto-synchronized with WebSphere LTPA Keys."},
        {migration_warn_noltpakeysync,"CTGES1202W The Authentication Service does not have permission to auto-synchronize with WebSphere LTPA Keys. Falling back to use configured ESSLTPAKeys. The Exception is {1}."},
        {migration_warn_failedltpakeysync, "CTGES1203W Could not auto-synchronize with WebSphere LTPA Keys. Falling back to use configured ESSLTPAKeys. The operation is {0}. The reported problem is {1}."},
        {servlet_init_failure, "CTGES1204E The Authentication Service failed to initialize. The operation is {0}. The reported problem is {1}."},
        {failed_to_load_config_at_new_location, "CTGES1205W Could not load Authentication Service configuration from the WebSphere configuration repository cell specific location. Falling back to load from the WebSphere base configuration repository location."},

        //Audit messages
        {AUDIT_CONFIG_INCORRECT, "CTGES1901E Check the audit configuration to make sure it is correct."},
        {AUDIT_PROVIDER_IS_INCORRECT, "CTGES1902E The passed in Audit provider is not supported."},
        {AUDIT_CONFIG_PROPERTY_INCORRECT, "CTGES1903E  The audit configuration property {0} is not defined or is incorrect."},
        {AUDIT_ERROR_INIT_FILE_LOG, "CTGES1904E An error was encountered when initializing the File logger."},
        {AUDIT_ERROR_CREATING_CONTEXT, "CTGES1905E An error was encountered when initializing context to the audit component. Check the emitter profile for correctness."},
        {AUDIT_ERROR_SENDING_AUDIT_EVENT,"CTGES1906E An error was encountered when capturing the audit event."},
        {AUDIT_CANNOT_BE_INITIALIZED, "CTGES1907E An error was encountered when initializing audit component."},
        {AUDIT_EVENT_CANNOT_BE_COMPLETED, "CTGES1908E An event completion exception was encountered since all the event data is not correctly filled in."},
        {AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE, "CTGES1909E System could not audit a call since a required parameter to the API is not available."},
        {AUDIT_EVENT_CANNOT_BE_VALIDATED, "CTGES1910E An audit event validation exception was encountered since all the event data is not correctly filled in."}

        };
    
    /**
     * ListResourceBundle calls this when the bundle is first searched, rather than application
     * code calling it directly. The rows it returns are loaded into a map once and that map
     * answers later lookups, so changes to CONTENTS after the first lookup are not seen.
     */
    public Object [][] getContents()
    {
        // Returns the static array itself, so every instance of this class reads the same rows.
        return CONTENTS;
    }
}
