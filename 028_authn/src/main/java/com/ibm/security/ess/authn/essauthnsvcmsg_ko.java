/*
 * Supplies the Korean texts for the authentication service's error, warning and info messages
 * through Java's ListResourceBundle mechanism. Public string constants name each message key, and
 * the private CONTENTS table pairs those keys with message strings written as Unicode escapes,
 * which the Java compiler turns into characters. getContents hands that table to
 * ListResourceBundle, which answers getString and getKeys from it. ResourceBundle.getBundle
 * selects a class by appending a locale suffix such as _ko to a base name, so this class's name
 * and package must keep that form for Korean lookups to reach it.
 */
package com.ibm.security.ess.authn;

import java.util.ListResourceBundle;

/**
 * This is used for internationalization.
 */
public class essauthnsvcmsg_ko extends ListResourceBundle
{
    /**
     * Notice text kept as a public constant. It is not a key in CONTENTS, so getString, getObject
     * and getKeys on this bundle never return it.
     */
    public static final String COPYRIGHT = "Licensed Materials - Property of IBM" +
                                           " TIVO-CAR (c) Copyright" +
                                           " International Business Machines Corp. 2007" +
                                           " All Rights Reserved."  +
                                           " U.S. Government Users Restricted Rights - Use, duplication or disclosure" +
                                           " restricted by GSA ADP Schedule Contract with IBM Corp." ;



    /**
     * Fully-qualified name of this class as a plain literal. Nothing ties it to the real class
     * name, so it must be edited by hand if the class is renamed or moved to another package.
     */
    public static final String CLASS_NAME = "com.ibm.security.ess.authn.essauthnsvcmsg_ko";

    /**
     * Each key constant holds a string equal to its own identifier, so passing the constant or the
     * same literal text to getString reaches the same entry. Changing a value changes the lookup
     * key, and code still passing the old text would then get a MissingResourceException unless a
     * parent bundle happens to hold that key.
     */
    public static final String invalid_username_token = "invalid_username_token";

    /**
     * Key for the message that directly follows CTGES1001E in the table. Its text has no
     * placeholder, so the string comes back from getString ready to show.
     */
    public static final String invalid_username_token_authentication = "invalid_username_token_authentication";

    /**
     * Key whose message has no placeholders. Only the key and the text's leading CTGES identifier
     * identify it, since ListResourceBundle ignores table order.
     */
    public static final String digital_subject_not_found = "digital_subject_not_found";

    /**
     * These two keys belong to the CTGES1004E and CTGES1005E messages. The table holds each key
     * once, so a lookup by either name has exactly one result.
     */
    public static final String wim_not_available = "wim_not_available";
    public static final String wim_not_available_realm = "wim_not_available_realm";

    /**
     * The paired user and realm keys map to CTGES1006E and CTGES1007E. Both texts are complete
     * sentences with no numbered arguments.
     */
    public static final String internal_digital_identity_user = "internal_digital_identity_user";
    public static final String internal_digital_identity_realm = "internal_digital_identity_realm";

    /**
     * The user variant's text holds two placeholders, {0} and {1}. getString returns them
     * literally, so a caller must format the string with two arguments, in index order, for both
     * to be replaced.
     */
    public static final String invalid_token_authentication_user = "invalid_token_authentication_user";
    public static final String invalid_token_authentication_realm = "invalid_token_authentication_realm";
    /**
     * Key for CTGES1010E, the last entry in the contiguous run of identifiers from CTGES1001E
     * upward.
     */
    public static final String rgy_map_missing_elements = "rgy_map_missing_elements";
    public static final String failed_saml_settoken = "failed_saml_settoken";
    /**
     * Identifiers jump from CTGES1011E to CTGES1066E at this key. Lookups go by key name, never by
     * the numeric part, so the gap has no effect on retrieval.
     */
    public static final String ltpa_token_base64_decode_failure = "ltpa_token_base64_decode_failure";
    public static final String ltpa_token_missing_uuid = "ltpa_token_missing_uuid";
    /**
     * The plain key and the _exception key differ in that only the second text carries a {0}
     * argument. Choosing the wrong key leaves an argument unused, or leaves a literal {0} in the
     * shown text.
     */
    public static final String invalid_ltpa_token = "invalid_ltpa_token";
    public static final String invalid_ltpa_token_exception = "invalid_ltpa_token_exception";
    public static final String ltpa_token_invalid_uuid = "ltpa_token_invalid_uuid";
    /**
     * The texts for this key and for ltpa_token_invalid_uuid each embed one {0} argument.
     * Formatting with the value "abc" would replace the {0} with abc.
     */
    public static final String unsupported_token_type_requested = "unsupported_token_type_requested";
    public static final String request_failed_exception_fault = "request_failed_exception_fault";
    public static final String not_a_ltpa_token = "not_a_ltpa_token";
    /**
     * Keys from here to username_is_null have texts without placeholders, so their strings can be
     * used as returned by getString.
     */
    public static final String ltpa_token_is_null = "ltpa_token_is_null";
    public static final String token_creation_failed = "token_creation_failed";
    /**
     * The message for this key has one {0} argument, placed after two spaces that follow the
     * CTGES1076E identifier.
     */
    public static final String invalid_value_type = "invalid_value_type";
    public static final String created_token_is_null = "created_token_is_null";
    /**
     * The initializer is written without a space after the equals sign. The value still equals the
     * identifier, like every other key here.
     */
    public static final String stsuuser_cannot_be_null ="stsuuser_cannot_be_null";
    public static final String realm_is_null ="realm_is_null";
    public static final String username_is_null ="username_is_null";
    /**
     * The text for this mode key takes a single {0} argument.
     */
    public static final String ltpa_token_invalid_mode = "ltpa_token_invalid_mode";
    /**
     * The four key-validity keys starting here have fixed texts with no arguments, numbered
     * CTGES1082E through CTGES1085E.
     */
    public static final String password_is_not_valid = "password_is_not_valid";
    public static final String public_key_is_not_valid = "public_key_is_not_valid";
    public static final String private_key_is_not_valid = "private_key_is_not_valid";
    public static final String shared_key_is_not_valid = "shared_key_is_not_valid";
    /**
     * The provider, algorithm and padding keys share one pattern: a single {0} argument for the
     * name that was requested.
     */
    public static final String no_such_provider = "no_such_provider";
    public static final String no_such_algorithm = "no_such_algorithm";
    public static final String no_such_padding = "no_such_padding";
    /**
     * The decryption and encryption keys have separate texts, CTGES1089E and CTGES1090E, both
     * without arguments.
     */
    public static final String decryption_of_token_failed = "decryption_of_token_failed";
    public static final String encryption_of_token_failed = "encryption_of_token_failed";
    /**
     * The init_error text has no argument, so formatting it with arguments leaves it unchanged.
     */
    public static final String init_error  = "init_error";
    /**
     * The message for this key embeds one {0} argument alongside the fixed values 1 and 2 written
     * into the text.
     */
    public static final String invalid_token_type = "invalid_token_type";
    /**
     * The expiration key takes one {0} argument in its text.
     */
    public static final String ltpa_invalid_expiration = "ltpa_invalid_expiration";
    /**
     * Most migration keys from here to migration_read_failure take a single {0} argument.
     * migration_invalid_config_exception is the exception, since its CTGES1095E text has none.
     */
    public static final String migration_invalid_config = "migration_invalid_config";
    public static final String migration_invalid_config_exception = "migration_invalid_config_exception";
    public static final String migration_write_failure = "migration_write_failure";
	/**
	 * Indented with a tab, unlike its neighbours. It is an ordinary key whose value equals its
	 * name.
	 */
	public static final String migration_template_failure = "migration_template_failure";
    public static final String migration_readaccess_failure = "migration_readaccess_failure";
    public static final String migration_writeaccess_failure = "migration_writeaccess_failure";
    public static final String migration_read_failure = "migration_read_failure";
    /**
     * The text for this key takes two arguments, {0} and {1}. A formatter given only one argument
     * would leave {1} as literal text.
     */
    public static final String ltpa_token_failure = "ltpa_token_failure";
    /**
     * The CVClient and credential keys from here to cv_exception need from one to three arguments.
     * cv_exception uses {0}, {1} and {2}, so formatting it needs three values to fill every slot.
     */
    public static final String cvclient_props_exception = "cvclient_props_exception";
    public static final String cvclient_prop_missing = "cvclient_prop_missing";
    public static final String cvclient_prop_exception = "cvclient_prop_exception";
    public static final String cv_get_exception = "cv_get_exception";
    public static final String cv_exception = "cv_exception";
    /**
     * The registry keys numbered CTGES1107E to CTGES1110E all take arguments. In the CTGES1108W
     * text {1} appears before {0}, but placeholder indexes bind to arguments by number, not by
     * position, so callers pass arguments in the same order whatever the word order.
     */
    public static final String rgy_not_available_realm_exc = "rgy_not_available_realm_exc";
    public static final String rgy_check_password_exc = "rgy_check_password_exc";
    public static final String rgy_lookup_user_exc = "rgy_lookup_user_exc";
    public static final String rgy_create_instance_exc = "rgy_create_instance_exc";

    /**
     * The suffix letters of these three migration identifiers follow the key names: 1201I for the
     * info key and 1202W and 1203W for the two warn keys.
     */
    public static final String migration_info_okltpakeysync = "migration_info_okltpakeysync"; 
    public static final String migration_warn_noltpakeysync= "migration_warn_noltpakeysync";
    public static final String migration_warn_failedltpakeysync ="migration_warn_failedltpakeysync";
    /**
     * Both startup-related keys use identifiers in the 1200 range. The servlet key takes {0} and
     * {1}, while the config-location key has no arguments.
     */
    public static final String servlet_init_failure= "servlet_init_failure";
    public static final String failed_to_load_config_at_new_location= "failed_to_load_config_at_new_location";
    
    /**
     * The audit keys use upper-case names, yet each value still equals its identifier. Lookup is
     * case-sensitive, so a lower-case spelling of one of these keys would not match.
     */
    public static final String AUDIT_CONFIG_INCORRECT = "AUDIT_CONFIG_INCORRECT";
	/**
	 * The audit keys on tab-indented lines from here on are ordinary keys, like the first one.
	 */
	public static final String AUDIT_PROVIDER_IS_INCORRECT = "AUDIT_PROVIDER_IS_INCORRECT";
	public static final String AUDIT_CONFIG_PROPERTY_INCORRECT="AUDIT_CONFIG_PROPERTY_INCORRECT";
	/**
	 * The audit texts run from CTGES1901E to CTGES1910E, and only AUDIT_CONFIG_PROPERTY_INCORRECT
	 * among them takes an argument, {0}.
	 */
	public static final String AUDIT_ERROR_INIT_FILE_LOG ="AUDIT_ERROR_INIT_FILE_LOG";
	public static final String AUDIT_ERROR_CREATING_CONTEXT ="AUDIT_ERROR_CREATING_CONTEXT";
	public static final String AUDIT_ERROR_SENDING_AUDIT_EVENT = "AUDIT_ERROR_SENDING_AUDIT_EVENT";
	public static final String AUDIT_CANNOT_BE_INITIALIZED = "AUDIT_CANNOT_BE_INITIALIZED";
	public static final String AUDIT_EVENT_CANNOT_BE_COMPLETED ="AUDIT_EVENT_CANNOT_BE_COMPLETED";
	public static final String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE ="AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";
	public static final String AUDIT_EVENT_CANNOT_BE_VALIDATED ="AUDIT_EVENT_CANNOT_BE_VALIDATED";

    /**
     * ListResourceBundle builds its key lookup from the array this method returns. Under its
     * contract each row is a pair whose first element is the String key and whose second element
     * is the value.
     */
    @Override
    public Object[][] getContents()
    {
      // Returns the one static table itself, so every instance of this bundle reads the same
      // array.
      return CONTENTS;
    }


    /**
     * Declared below getContents but, as a static final, it is set when the class initializes,
     * before any instance can call getContents. Its keys are the compile-time constants above.
     * Rows follow the declaration order of those constants, though order does not affect lookup.
     * For example, getString(invalid_ltpa_token) returns the row whose text starts with
     * "CTGES1068E ".
     */
    private static final Object[][] CONTENTS =
    {
      { invalid_username_token,
		"CTGES1001E \uc0ac\uc6a9\uc790 \uc774\ub984 \ud1a0\ud070\uc774 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
      },
      { invalid_username_token_authentication,
		"CTGES1002E \uc0ac\uc6a9\uc790 \uc774\ub984 \ud1a0\ud070\uc744 \uc778\uc99d\ud558\ub294 \ub370 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
      },
      { digital_subject_not_found,
		"CTGES1003E \ub514\uc9c0\ud138 \uc8fc\uc81c\ub97c \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
      },

      { wim_not_available,
	    "CTGES1004E Federated Registry API\ub97c \ucd08\uae30\ud654\ud558\ub294 \ub370 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
      },
      { wim_not_available_realm,
	    "CTGES1005E Federated Registry \ubc94\uc704\ub97c \uac00\uc838\uc62c \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
      },
      { internal_digital_identity_user,
	    "CTGES1006E Authentication Service\uc5d0 \ub0b4\ubd80 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. \ub514\uc9c0\ud138 ID\uc5d0\uc11c \uc608\uc0c1 \uac12\uc778 USERNAME \ubc0f PASSWORD \ub610\ub294 UNIQUE_USERID\uac00 \ub204\ub77d\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
      },
      { internal_digital_identity_realm,
	    "CTGES1007E Authentication Service\uc5d0 \ub0b4\ubd80 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. \ub514\uc9c0\ud138 ID\uc5d0 \uc608\uc0c1 \uac12\uc778 REALM\uc774 \ub204\ub77d\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
      },
      { invalid_token_authentication_user,
		"CTGES1008E Federated Registry\uc5d0\uc11c \uace0\uc720 \uc0ac\uc6a9\uc790 ID\uc778 {0}, uniqueUserId \ubc0f {1}\uc744(\ub97c) \ucc3e\uc744 \uc218 \uc5c6\uc5c8\uc2b5\ub2c8\ub2e4."
      },
      { invalid_token_authentication_realm,
	    "CTGES1009E \ud1a0\ud070\uc5d0\uc11c \uc2dd\ubcc4\ub41c \ubc94\uc704\uac00 Federated Registry\uc758 \ubc94\uc704\uc640 \uc77c\uce58\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
      },
      { rgy_map_missing_elements,
	    "CTGES1010E Federated Registry\uac00 \ub808\uc9c0\uc2a4\ud2b8\ub9ac \uc815\ubcf4\ub97c \ub9ac\ud134\ud558\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4."
      },
      { failed_saml_settoken,
	    "CTGES1011E D"
      },
      { ltpa_token_base64_decode_failure,
		"CTGES1066E {0} \uc608\uc678\ub85c \uc778\ud574 \ubcf4\uc548 \ud1a0\ud070\uc744 \ub514\ucf54\ub4dc\ud558\ub294 \ub370 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
      },
      { ltpa_token_missing_uuid,
		"CTGES1067E UUID\uac00 \uc5c6\uc73c\ubbc0\ub85c LTPA \ud1a0\ud070\uc774 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
      },
      { invalid_ltpa_token,
		"CTGES1068E LTPA \ud1a0\ud070\uc774 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
      },
      { invalid_ltpa_token_exception,
		"CTGES1069E {0}\uc608\uc678\ub85c \uc778\ud574 LTPA \ud1a0\ud070\uc774 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
      },
      { ltpa_token_invalid_uuid,
		"CTGES1070E {0} UUID\uac00 \uc778\uc2dd\ub418\uc9c0 \uc54a\uc544\uc11c LTPA \ud1a0\ud070\uc758 \uc720\ud6a8\uc131 \uac80\uc99d\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
      },
      { unsupported_token_type_requested,
		"CTGES1071E \uc694\uccad\ub41c {0} TokenType\uc774 \uc9c0\uc6d0\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
      },
      { request_failed_exception_fault,
		"CTGES1072E \uc608\uc678\uac00 \ubc1c\uc0dd\ud558\uc5ec \uc9c0\uc815\ub41c \uc694\uccad\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
      },
      { not_a_ltpa_token,
		"CTGES1073E \uc81c\uacf5\ub41c \ud1a0\ud070\uc740 LTPA \ud1a0\ud070\uc774 \uc544\ub2d9\ub2c8\ub2e4."
      },
      { ltpa_token_is_null,
		"CTGES1074E LTPA \ud1a0\ud070\uc774 \ube44\uc5b4 \uc788\uc2b5\ub2c8\ub2e4."
      },
      { token_creation_failed,
		"CTGES1075E \ud1a0\ud070 \uc791\uc131\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
      },
      { invalid_value_type,
		"CTGES1076E  \uc694\uccad\uc5d0 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc740 \uac12 \uc720\ud615\uc774 \uc788\uc2b5\ub2c8\ub2e4. \uc774 \ubaa8\ub4c8\uc740 {0} ValueType\uc744 \uc9c0\uc6d0\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
      },
      { created_token_is_null,
		"CTGES1077E \uc720\ud6a8\uc131\uc774 \uac80\uc99d\ub41c \ud1a0\ud070 \uc815\ubcf4\uac00 \ube44\uc5b4 \uc788\uc73c\uba70 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc740 \ud0a4\uac00 \uc6d0\uc778\uc77c \uc218 \uc788\uc2b5\ub2c8\ub2e4."
      },
      { stsuuser_cannot_be_null,
		"CTGES1078E STS Universal User\ub294 \ube44\uc5b4 \uc788\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
      },
      { realm_is_null,
		"CTGES1079E \ud1a0\ud070 \uc791\uc131\uc5d0 \uc0ac\uc6a9\ub418\ub294 \ubc94\uc704\uac00 \uc9c0\uc815\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4. \uad6c\uc131 \ub610\ub294 STS Universal User \ud504\ub9b0\uc2dc\ud384\uc5d0 \ubc94\uc704\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4." 
      },
      { username_is_null,
		"CTGES1080E \uc0ac\uc6a9\uc790 ID\uac00 \uc9c0\uc815\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4. \uc791\uc131\ub41c \uac01 \ud1a0\ud070\uc5d0\ub294 \uc0ac\uc6a9\uc790 ID\uac00 \uc788\uc5b4\uc57c \ud569\ub2c8\ub2e4."
      },
      { ltpa_token_invalid_mode,
		"CTGES1081E  LTPA \ud1a0\ud070 \ubaa8\ub4c8\uc774 \uc81c\uacf5\ub41c {0} \ubaa8\ub4dc\uc5d0\uc11c \uc791\ub3d9\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
      },
      { password_is_not_valid,
		"CTGES1082E \ud0a4\uc758 \ube44\ubc00\ubc88\ud638\uac00 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
      },
      { public_key_is_not_valid,
		"CTGES1083E \uacf5\uac1c \ud0a4\uac00 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
      },
      { private_key_is_not_valid,
		"CTGES1084E \uac1c\uc778 \ud0a4\uac00 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
      },
      { shared_key_is_not_valid,
		"CTGES1085E \uacf5\uc720 \ud0a4\uac00 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
      },
      { no_such_provider,
		"CTGES1086E  \uc9c0\uc815\ub41c JCE \uc81c\uacf5\uc790\uc778 {0}\uc774(\uac00) \uc874\uc7ac\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
      },
      { no_such_algorithm,
		"CTGES1087E  \uc9c0\uc815\ub41c \uc54c\uace0\ub9ac\uc998\uc778 {0}\uc774(\uac00) \uc874\uc7ac\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
      },
      { no_such_padding,
		"CTGES1088E  \uc554\ud638 \uc2a4\uc704\ud2b8\uc5d0 \uc9c0\uc815\ub41c \ucc44\uc6b0\uae30\uc778 {0}\uc774(\uac00) \uc874\uc7ac\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
      },
      { decryption_of_token_failed,
		"CTGES1089E \ud1a0\ud070\uc758 \uc554\ud638 \ud574\ub3c5\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. \uc62c\ubc14\ub974\uc9c0 \uc54a\uc740 \ud1a0\ud070, \uc62c\ubc14\ub974\uc9c0 \uc54a\uc740 \uacf5\uc720 \ud0a4 \ub610\ub294 \ud0a4\uc758 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc740 \ube44\ubc00\ubc88\ud638\uac00 \uc6d0\uc778\uc77c \uc218 \uc788\uc2b5\ub2c8\ub2e4."
      },
      { encryption_of_token_failed,
		"CTGES1090E \ud1a0\ud070\uc758 \uc554\ud638\ud654\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. \uc62c\ubc14\ub974\uc9c0 \uc54a\uc740 \ud1a0\ud070, \uc62c\ubc14\ub974\uc9c0 \uc54a\uc740 \uacf5\uc720 \ud0a4 \ub610\ub294 \ud0a4\uc758 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc740 \ube44\ubc00\ubc88\ud638\uac00 \uc6d0\uc778\uc77c \uc218 \uc788\uc2b5\ub2c8\ub2e4."
      },
      { init_error,
		"CTGES1091E \ucd08\uae30\ud654 \uc911\uc5d0 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. \uc774 \uc624\ub958\uc758 \uc6d0\uc778\uc774 \ub418\ub294 \uc608\uc678\ub97c \ud655\uc778\ud558\uc2ed\uc2dc\uc624."
      },
      { invalid_token_type,
		"CTGES1092E  \ubc84\uc804 \uc720\ud615\uc778 {0}\uc774(\uac00) \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. 1 \ub610\ub294 2\uc5ec\uc57c \ud569\ub2c8\ub2e4."
      },
      { ltpa_invalid_expiration,
		"CTGES1093E  STSUniversalUser\uc758 \ub9cc\uae30 \ub9e4\uac1c\ubcc0\uc218 {0}\uc774(\uac00) \uc62c\ubc14\ub978 \uc22b\uc790\uac00 \uc544\ub2d9\ub2c8\ub2e4."
      },
      { migration_invalid_config,
		"CTGES1094E  \uae30\uc874 \uad6c\uc131\uc5d0 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc740 \uc124\uc815\uc778 {0}\uc774(\uac00) \uc788\uc2b5\ub2c8\ub2e4."
      },
      { migration_invalid_config_exception,
		"CTGES1095E \uad6c\uc131 \ud30c\uc77c\uc5d0 \uc561\uc138\uc2a4\ud558\ub294 \uc911\uc5d0 \uc608\uc678\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
      },
      { migration_write_failure,
		"CTGES1096E  \uad6c\uc131 \ud30c\uc77c\uc778 {0}\uc744(\ub97c) \uc4f8 \uc218 \uc5c6\uc5c8\uc2b5\ub2c8\ub2e4."
      },
      { migration_template_failure,
		"CTGES1097E  \uad6c\uc131 \ud15c\ud50c\ub9ac\ud2b8 \ud30c\uc77c\uc778 {0}\uc5d0 \uc561\uc138\uc2a4\ud560 \uc218 \uc5c6\uc5b4\uc11c \uc774\ub97c \ub85c\ub4dc\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
      },
      { migration_readaccess_failure,
		"CTGES1098E  \uc561\uc138\uc2a4 \uc81c\ud55c\uc0ac\ud56d\uc73c\ub85c \uc778\ud574 \uad6c\uc131 \ud30c\uc77c\uc778 {0}\uc744(\ub97c) \uc77d\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
      },
      { migration_writeaccess_failure,
		"CTGES1099E  \uc561\uc138\uc2a4 \uc81c\ud55c\uc0ac\ud56d\uc73c\ub85c \uc778\ud574 \uad6c\uc131 \ud30c\uc77c\uc778 {0}\uc5d0 \uc4f8 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
      },
      { migration_read_failure,
		"CTGES1100E  \uad6c\uc131 \ud30c\uc77c\uc778 {0}\uc744(\ub97c) \uc77d\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
      },
      { ltpa_token_failure,
		"CTGES1101E \ubcf4\uc548 \ud1a0\ud070\uc744 \uc778\uc99d\ud558\ub294 \ub370 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. \ud574\ub2f9 \ud1a0\ud070\uc740 {0}\uc785\ub2c8\ub2e4. TokenFactory\ub294 {1}\uc785\ub2c8\ub2e4."
      },
      { cvclient_props_exception,
		"CTGES1102E \uc608\uae30\uce58 \uc54a\uc740 \uc608\uc678\ub85c \uc778\ud574 CVClient \ud2b9\uc131\uc744 \ub85c\ub4dc\ud558\ub294 \ub370 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. \uc608\uc678\ub294 {0}\uc785\ub2c8\ub2e4."
      },
      { cvclient_prop_missing,
		"CTGES1103E {0} \ud2b9\uc131\uc774 \ub204\ub77d\ub418\uc5b4\uc11c CVClient \ud2b9\uc131\uc744 \ub85c\ub4dc\ud558\ub294 \ub370 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
      },
      { cvclient_prop_exception,
		"CTGES1104E \uc608\uae30\uce58 \uc54a\uc740 \uc608\uc678\uac00 \ubc1c\uc0dd\ud558\uc5ec CVClient \ud2b9\uc131\uc744 \ub85c\ub4dc\ud558\ub294 \ub370 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. \ud574\ub2f9 \ud2b9\uc131\uc740 {0}\uc785\ub2c8\ub2e4. \uc608\uc678\ub294 {1}\uc785\ub2c8\ub2e4."
      },
      { cv_get_exception,
		"CTGES1105E \uc2e0\uc784 \uc800\uc7a5\uc18c\uc5d0\uc11c \uc870\ud68c\ub41c \uc2e0\uc784 \uc815\ubcf4 ID\ub97c \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \ud574\ub2f9 \uc2e0\uc784 \uc815\ubcf4 UUID\ub294 {0}\uc785\ub2c8\ub2e4. \uc608\uc678\ub294 {1}\uc785\ub2c8\ub2e4."
      },
      { cv_exception,
		"CTGES1106E \uc2e0\uc784 \uc800\uc7a5\uc18c\uc5d0\uc11c \uc870\ud68c\ub41c \uc2e0\uc784 \uc815\ubcf4 ID\ub97c \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc870\uce58\ub294 {0}\uc785\ub2c8\ub2e4. \ud574\ub2f9 \uc2e0\uc784 \uc815\ubcf4 UUID\ub294 {1}\uc785\ub2c8\ub2e4. \uc608\uc678\ub294 {2}\uc785\ub2c8\ub2e4."
      },
      { rgy_not_available_realm_exc,
		"CTGES1107E {0} \uc608\uc678\ub85c \uc778\ud574 Federated Registry \ubc94\uc704\ub97c \uac00\uc838\uc62c \uc218 \uc5c6\uc5c8\uc2b5\ub2c8\ub2e4."
      },
      { rgy_check_password_exc,
		"CTGES1108W checkPassword() \uc2e4\ud328\uc778 {1}(\uc73c)\ub85c \uc778\ud574{0} \uc0ac\uc6a9\uc790\uc5d0 \ub300\ud55c \uc0ac\uc6a9\uc790 \uc774\ub984 \ud1a0\ud070 \uc778\uc99d\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
      },
      { rgy_lookup_user_exc,
		"CTGES1109W lookupUser() \uc2e4\ud328\uc778 {1}(\uc73c)\ub85c \uc778\ud574 {0} \uc0ac\uc6a9\uc790\uc5d0 \ub300\ud55c \uc0ac\uc6a9\uc790 \uc774\ub984 \ud1a0\ud070 \uc778\uc99d\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
      },
      { rgy_create_instance_exc,
        "CTGES1110E \ub0b4\ubd80 \uc624\ub958: User Registry \uc778\uc2a4\ud134\uc2a4\ub97c \ucd08\uae30\ud654\ud560 \uc218 \uc5c6\uc5c8\uc2b5\ub2c8\ub2e4. {0}."
      },
      { migration_info_okltpakeysync,
		"CTGES1201I Authentication Service \ub7f0\ud0c0\uc784\uc774 WebShere LTPA \ud0a4\uc640 \uc790\ub3d9\uc73c\ub85c \ub3d9\uae30\ud654\ub418\uc5c8\uc2b5\ub2c8\ub2e4." 
      },
      { migration_warn_noltpakeysync,
		"CTGES1202W Authentication Service\uc5d0 WebSphere LTPA \ud0a4\uc640 \ub3d9\uae30\ud654\ud560 \uad8c\ud55c\uc774 \uc5c6\uc2b5\ub2c8\ub2e4. \ub300\uc2e0 \uad6c\uc131\ub41c ESSLTPAKeys\ub97c \uc0ac\uc6a9\ud569\ub2c8\ub2e4. \uc608\uc678\ub294 {1}\uc785\ub2c8\ub2e4." 
      },
      { migration_warn_failedltpakeysync,
		"CTGES1203W WebSphere LTPA \ud0a4\uc640 \uc790\ub3d9\uc73c\ub85c \ub3d9\uae30\ud654\ud560 \uc218 \uc5c6\uc5c8\uc2b5\ub2c8\ub2e4. \ub300\uc2e0 \uad6c\uc131\ub41c ESSLTPAKeys\ub97c \uc0ac\uc6a9\ud569\ub2c8\ub2e4. \ud574\ub2f9 \uc870\uc791\uc740 {0}\uc785\ub2c8\ub2e4. \ubcf4\uace0\ub41c \ubb38\uc81c\ub294 {1}\uc785\ub2c8\ub2e4."
      },
      { servlet_init_failure,
		"CTGES1204E Authentication Service\uac00 \ucd08\uae30\ud654\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. \ud574\ub2f9 \uc870\uc791\uc740 {0}\uc785\ub2c8\ub2e4. \ubcf4\uace0\ub41c \ubb38\uc81c\ub294 {1}\uc785\ub2c8\ub2e4."
      },
      { failed_to_load_config_at_new_location,
		"CTGES1205W WebSphere \uad6c\uc131 \uc800\uc7a5\uc18c \uc140 \ud2b9\uc815 \uc704\uce58\uc5d0\uc11c Authentication Service \uad6c\uc131\uc744 \ub85c\ub4dc\ud560 \uc218 \uc5c6\uc5c8\uc2b5\ub2c8\ub2e4. \ub300\uc2e0 WebSphere \uae30\ubcf8 \uad6c\uc131 \uc800\uc7a5\uc18c \uc704\uce58\uc5d0\uc11c \ub85c\ub4dc\ud569\ub2c8\ub2e4." 
      },
      { AUDIT_CONFIG_INCORRECT,
		"CTGES1901E \uac10\uc0ac \uad6c\uc131\uc774 \uc62c\ubc14\ub978\uc9c0 \ud655\uc778\ud558\uc2ed\uc2dc\uc624."
      },
      { AUDIT_PROVIDER_IS_INCORRECT,
		"CTGES1902E \uc804\ub2ec\ub41c \uac10\uc0ac \uc81c\uacf5\uc790\ub294 \uc9c0\uc6d0\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
      },
      { AUDIT_CONFIG_PROPERTY_INCORRECT,
		"CTGES1903E  \uac10\uc0ac \uad6c\uc131 \ud2b9\uc131\uc778 {0}\uc774(\uac00) \uc815\uc758\ub418\uc9c0 \uc54a\uc558\uac70\ub098 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
      },
      { AUDIT_ERROR_INIT_FILE_LOG,
		"CTGES1904E \ud30c\uc77c \ub85c\uadf8 \ud504\ub85c\uadf8\ub7a8\uc744 \ucd08\uae30\ud654\ud558\ub294 \uc911\uc5d0 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
      },
      { AUDIT_ERROR_CREATING_CONTEXT,
		"CTGES1905E \uac10\uc0ac \uad6c\uc131\uc694\uc18c\uc758 \ucee8\ud14d\uc2a4\ud2b8\ub97c \ucd08\uae30\ud654\ud558\ub294 \uc911\uc5d0 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. \uc774\ubbf8\ud130 \ud504\ub85c\ud30c\uc77c\uc774 \uc62c\ubc14\ub978\uc9c0 \ud655\uc778\ud558\uc2ed\uc2dc\uc624."
      },
      { AUDIT_ERROR_SENDING_AUDIT_EVENT,
		"CTGES1906E \uac10\uc0ac \uc774\ubca4\ud2b8\ub97c \ucea1\ucc98\ud558\ub294 \uc911\uc5d0 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
      },
      { AUDIT_CANNOT_BE_INITIALIZED,
		"CTGES1907E \uac10\uc0ac \uad6c\uc131\uc694\uc18c\ub97c \ucd08\uae30\ud654\ud558\ub294 \uc911\uc5d0 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
      },
      { AUDIT_EVENT_CANNOT_BE_COMPLETED,
		"CTGES1908E \ubaa8\ub4e0 \uc774\ubca4\ud2b8 \ub370\uc774\ud130\uac00 \uc62c\ubc14\ub974\uac8c \uc785\ub825\ub418\uc9c0 \uc54a\uc544\uc11c \uc774\ubca4\ud2b8 \uc644\ub8cc \uc608\uc678\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
      },
      { AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE,
		"CTGES1909E API\uc758 \ud544\uc218 \ub9e4\uac1c\ubcc0\uc218\ub97c \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc5b4\uc11c \uc2dc\uc2a4\ud15c\uc774 \ud638\ucd9c\uc744 \uac10\uc0ac\ud560 \uc218 \uc5c6\uc5c8\uc2b5\ub2c8\ub2e4."
      },
      { AUDIT_EVENT_CANNOT_BE_VALIDATED,
		"CTGES1910E \ubaa8\ub4e0 \uc774\ubca4\ud2b8 \ub370\uc774\ud130\uac00 \uc62c\ubc14\ub974\uac8c \uc785\ub825\ub418\uc9c0 \uc54a\uc544\uc11c \uac10\uc0ac \uc774\ubca4\ud2b8 \uc720\ud6a8\uc131 \uac80\uc99d \uc608\uc678\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
      },
    };

}
