/*
 * Supplies the Hungarian texts for the authentication service's messages as a ListResourceBundle.
 * Each public String key constant holds its own name as its value, and a private two-column table
 * pairs each key with a message that starts with a CTGES code and may contain numbered
 * placeholders such as {0}. The standard ResourceBundle machinery loads the class, reads the table
 * through getContents to build its lookup, and answers getString for these keys. Callers refer to
 * the constants rather than retyping the key strings. Every field is static final, so nothing
 * changes after class initialization.
 */
package com.ibm.security.ess.authn;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by appending the _hu locale suffix to the base name
 * the callers pass, so the package and simple name must stay in step with that base name. Loading
 * needs a public no-argument constructor, which here is the implicit default one. Keys missing
 * from this table are looked up in whatever parent bundle the lookup chain assigns.
 */
public class essauthnsvcmsg_hu extends ListResourceBundle {

  /**
   * This is a plain field, and the table below holds no row for it, so it is not one of the keys
   * this bundle itself answers; it can be read only as a static field.
   */
  public static final String COPYRIGHT =
      "Licenc hat\u00E1lya al\u00E1 es\u0151 anyagok - Az IBM tulajdona "
          + "TIVO-CAR (c) Copyright International Business Machines Corp. "
          + "2007 Minden jog fenntartva. Az USA korm\u00E1nyzati "
          + "felhaszn\u00E1l\u00F3inak jogkorl\u00E1toz\u00E1sa: A haszn\u00E1latot, "
          + "a m\u00E1sol\u00E1st \u00E9s nyilv\u00E1noss\u00E1gra hozatalt az IBM "
          + "Corporationnel k\u00F6t\u00F6tt GSA ADP Schedule Contract korl\u00E1tozza.";

  /**
   * Holds this class's fully qualified name as a literal, so moving or renaming the class leaves
   * this value stale unless it is edited by hand.
   */
  public static final String CLASS_NAME = "com.ibm.security.ess.authn.essauthnsvcmsg_hu";

  /**
   * Each key is a compile-time constant, so other classes that use it get the literal copied into
   * their own class files. The table row uses the same constant and follows any change made here,
   * but callers compiled earlier keep the old string and their lookups miss until they are
   * rebuilt.
   */
  public static final String invalid_username_token = "invalid_username_token";
  /**
   * Key names and message codes follow separate schemes: this key pairs with CTGES1002E, the
   * number after invalid_username_token's 1001E, and only the code appears in the text a user
   * sees.
   */
  public static final String invalid_username_token_authentication =
      "invalid_username_token_authentication";
  /**
   * Neither this key's message nor the two that follow takes an argument, so callers have nothing
   * to supply for them.
   */
  public static final String digital_subject_not_found = "digital_subject_not_found";
  public static final String wim_not_available = "wim_not_available";
  public static final String wim_not_available_realm = "wim_not_available_realm";
  /**
   * Its message names USERNAME and PASSWORD, or UNIQUE_USERID, in English capitals inside the
   * Hungarian text, and the next key's message names REALM the same way.
   */
  public static final String internal_digital_identity_user = "internal_digital_identity_user";
  public static final String internal_digital_identity_realm = "internal_digital_identity_realm";
  /**
   * Its message takes two arguments in a fixed order. For example, with arguments u1 and r1, u1
   * lands where {0} stands, before the words for unique user identifier, and r1 lands where {1}
   * stands, before the word for realm. Callers must therefore pass the user identifier first.
   */
  public static final String invalid_token_authentication_user =
      "invalid_token_authentication_user";
  public static final String invalid_token_authentication_realm =
      "invalid_token_authentication_realm";
  public static final String rgy_map_missing_elements = "rgy_map_missing_elements";
  public static final String failed_saml_settoken = "failed_saml_settoken";
  /**
   * The message numbers jump here from 1011 to 1066. The CTGES numbers are fixed text inside each
   * message and are not derived from row position, so reordering rows changes no code. This
   * message takes one argument, {0}, for the exception that stopped the decoding.
   */
  public static final String ltpa_token_base64_decode_failure =
      "ltpa_token_base64_decode_failure";
  public static final String ltpa_token_missing_uuid = "ltpa_token_missing_uuid";
  public static final String invalid_ltpa_token = "invalid_ltpa_token";
  /**
   * Unlike invalid_ltpa_token, this key's text carries a {0} slot for the exception, so the two
   * keys are not interchangeable: a caller choosing this one must supply an argument for that
   * slot.
   */
  public static final String invalid_ltpa_token_exception = "invalid_ltpa_token_exception";
  /**
   * {0} receives the uuid that was not recognized, whereas ltpa_token_missing_uuid covers a token
   * that has no uuid at all and takes no argument.
   */
  public static final String ltpa_token_invalid_uuid = "ltpa_token_invalid_uuid";
  /**
   * {0} receives the requested token type. The invalid_token_type message further down instead
   * takes the version value and states that only 1 or 2 is accepted.
   */
  public static final String unsupported_token_type_requested =
      "unsupported_token_type_requested";
  public static final String request_failed_exception_fault = "request_failed_exception_fault";
  public static final String not_a_ltpa_token = "not_a_ltpa_token";
  public static final String ltpa_token_is_null = "ltpa_token_is_null";
  public static final String token_creation_failed = "token_creation_failed";
  /**
   * {0} receives the value type that the module does not support.
   */
  public static final String invalid_value_type = "invalid_value_type";
  public static final String created_token_is_null = "created_token_is_null";
  /**
   * This message and the next two take no arguments. The realm message tells the reader to set the
   * realm either in configuration or in the STS universal user, and the username message says
   * every created token needs a user identifier.
   */
  public static final String stsuuser_cannot_be_null = "stsuuser_cannot_be_null";
  public static final String realm_is_null = "realm_is_null";
  public static final String username_is_null = "username_is_null";
  /**
   * {0} receives the mode the LTPA token module does not work in.
   */
  public static final String ltpa_token_invalid_mode = "ltpa_token_invalid_mode";
  public static final String password_is_not_valid = "password_is_not_valid";
  public static final String public_key_is_not_valid = "public_key_is_not_valid";
  public static final String private_key_is_not_valid = "private_key_is_not_valid";
  public static final String shared_key_is_not_valid = "shared_key_is_not_valid";
  /**
   * This key and the next two each take one argument: the JCE provider name, the algorithm name
   * and the padding name that the message reports as nonexistent, in that order of keys.
   */
  public static final String no_such_provider = "no_such_provider";
  public static final String no_such_algorithm = "no_such_algorithm";
  public static final String no_such_padding = "no_such_padding";
  /**
   * The decryption and encryption messages take no arguments. Their text lists the same three
   * likely causes: an invalid token, an invalid shared key, or an invalid password for the key.
   */
  public static final String decryption_of_token_failed = "decryption_of_token_failed";
  public static final String encryption_of_token_failed = "encryption_of_token_failed";
  public static final String init_error = "init_error";
  /**
   * {0} receives the version type that was rejected, and the text states it must be 1 or 2.
   */
  public static final String invalid_token_type = "invalid_token_type";
  /**
   * {0} receives the expiration parameter found in the STSUniversalUser element that is not a
   * valid number.
   */
  public static final String ltpa_invalid_expiration = "ltpa_invalid_expiration";
  /**
   * {0} receives the invalid setting found in the existing configuration. The next key covers a
   * failure to access the configuration file and takes no argument.
   */
  public static final String migration_invalid_config = "migration_invalid_config";
  public static final String migration_invalid_config_exception =
      "migration_invalid_config_exception";
  /**
   * This key and the migration read, write and access keys after it each take a single {0} for the
   * configuration file name. The template key instead takes the name of what was not available.
   */
  public static final String migration_write_failure = "migration_write_failure";
  public static final String migration_template_failure = "migration_template_failure";
  public static final String migration_readaccess_failure = "migration_readaccess_failure";
  public static final String migration_writeaccess_failure =
      "migration_writeaccess_failure";
  public static final String migration_read_failure = "migration_read_failure";
  /**
   * Takes two arguments: {0} for the token and {1} for the TokenFactory.
   */
  public static final String ltpa_token_failure = "ltpa_token_failure";
  /**
   * The credential-store messages grow in arity: 1102E and 1103E take one argument, 1104E and
   * 1105E take two, and 1106E takes three. Callers must match that count and order for each key.
   */
  public static final String cvclient_props_exception = "cvclient_props_exception";
  public static final String cvclient_prop_missing = "cvclient_prop_missing";
  public static final String cvclient_prop_exception = "cvclient_prop_exception";
  /**
   * {0} receives the credential UUID and {1} the exception. For cv_exception the operation comes
   * first, so the UUID moves to {1} and the exception to {2}.
   */
  public static final String cv_get_exception = "cv_get_exception";
  public static final String cv_exception = "cv_exception";
  /**
   * {0} receives the exception that stopped the realm from being read, which makes this the
   * argument-bearing counterpart of wim_not_available_realm.
   */
  public static final String rgy_not_available_realm_exc =
      "rgy_not_available_realm_exc";
  /**
   * These two messages end in W rather than E. Each takes the user name as {0} and the failure as
   * {1}, and names the registry call literally, checkPassword() here and lookupUser() in the next
   * key.
   */
  public static final String rgy_check_password_exc = "rgy_check_password_exc";
  public static final String rgy_lookup_user_exc = "rgy_lookup_user_exc";
  /**
   * {0} receives the reason the user registry instance could not be initialized.
   */
  public static final String rgy_create_instance_exc = "rgy_create_instance_exc";
  public static final String migration_info_okltpakeysync =
      "migration_info_okltpakeysync";
  public static final String migration_warn_noltpakeysync =
      "migration_warn_noltpakeysync";
  /**
   * {0} receives the operation and {1} the reported problem. The servlet_init_failure message on
   * the next key uses the same pair in the same order.
   */
  public static final String migration_warn_failedltpakeysync =
      "migration_warn_failedltpakeysync";
  public static final String servlet_init_failure = "servlet_init_failure";
  /**
   * Takes no arguments; the text reports a fallback from the cell-specific configuration location
   * to the base configuration location.
   */
  public static final String failed_to_load_config_at_new_location =
      "failed_to_load_config_at_new_location";
  /**
   * The audit keys are written in capitals, but they follow the same rule as the rest: each value
   * equals the constant's own name. Their codes run 1901E to 1910E in declaration order.
   */
  public static final String AUDIT_CONFIG_INCORRECT = "AUDIT_CONFIG_INCORRECT";
  public static final String AUDIT_PROVIDER_IS_INCORRECT = "AUDIT_PROVIDER_IS_INCORRECT";
  /**
   * {0} receives the audit configuration property that is undefined or incorrect; the other audit
   * messages take no arguments.
   */
  public static final String AUDIT_CONFIG_PROPERTY_INCORRECT = "AUDIT_CONFIG_PROPERTY_INCORRECT";
  public static final String AUDIT_ERROR_INIT_FILE_LOG = "AUDIT_ERROR_INIT_FILE_LOG";
  public static final String AUDIT_ERROR_CREATING_CONTEXT = "AUDIT_ERROR_CREATING_CONTEXT";
  public static final String AUDIT_ERROR_SENDING_AUDIT_EVENT =
      "AUDIT_ERROR_SENDING_AUDIT_EVENT";
  public static final String AUDIT_CANNOT_BE_INITIALIZED = "AUDIT_CANNOT_BE_INITIALIZED";
  public static final String AUDIT_EVENT_CANNOT_BE_COMPLETED =
      "AUDIT_EVENT_CANNOT_BE_COMPLETED";
  /**
   * Its message takes no argument, so it does not say which API parameter was unavailable.
   */
  public static final String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE =
      "AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";
  /**
   * This is the last key. In the table, each key's row holds the constant first and the message
   * second, and ListResourceBundle requires exactly that order.
   */
  public static final String AUDIT_EVENT_CANNOT_BE_VALIDATED = "AUDIT_EVENT_CANNOT_BE_VALIDATED";

  /*
   * This list table supports only ASCII and Unicode escape. If you need other
   * characters, you will need to change the encoding of this file to
   * ISO8859_1 or a more appropriate Unicode supported Charset
   */
  private static final Object[][] contents = {
    { invalid_username_token,
        "CTGES1001E A felhaszn\u00E1l\u00F3n\u00E9v token "
            + "\u00E9rv\u00E9nytelen." },
    { invalid_username_token_authentication,
        "CTGES1002E A felhaszn\u00E1l\u00F3n\u00E9v token nem "
            + "tudott hiteles\u00EDteni." },
    { digital_subject_not_found,
        "CTGES1003E A digit\u00E1lis t\u00E1rgy nem \u00E9rhet\u0151 el." },
    { wim_not_available,
        "CTGES1004E Az Egyes\u00EDtett nyilv\u00E1ntart\u00E1s "
            + "API inicializ\u00E1l\u00E1sa meghi\u00FAsult." },
    { wim_not_available_realm,
        "CTGES1005E Az Egyes\u00EDtett nyilv\u00E1ntart\u00E1s tartom\u00E1ny "
            + "beolvas\u00E1sa meghi\u00FAsult." },
    { internal_digital_identity_user,
        "CTGES1006E A Hiteles\u00EDt\u00E9si szolg\u00E1ltat\u00E1s bels\u0151 hib\u00E1ba "
            + "\u00FCtk\u00F6z\u00F6tt. A Digit\u00E1lis azonoss\u00E1gb\u00F3l hi\u00E1nyoznak az al\u00E1bbi "
            + "v\u00E1rt \u00E9rt\u00E9kek: USERNAME \u00E9s PASSWORD, "
            + "vagy UNIQUE_USERID." },
    { internal_digital_identity_realm,
        "CTGES1007E A Hiteles\u00EDt\u00E9si szolg\u00E1ltat\u00E1s bels\u0151 hib\u00E1ba "
            + "\u00FCtk\u00F6z\u00F6tt. A Digit\u00E1lis azonoss\u00E1gb\u00F3l hi\u00E1nyzik az "
            + "al\u00E1bbi v\u00E1rt \u00E9rt\u00E9k: REALM." },
    { invalid_token_authentication_user,
        "CTGES1008E Nem tal\u00E1lhat\u00F3 a(z) {0} egyedi felhaszn\u00E1l\u00F3i azonos\u00EDt\u00F3, "
            + "{1} tartom\u00E1ny az egyes\u00EDtett nyilv\u00E1ntart\u00E1sban." },
    { invalid_token_authentication_realm,
        "CTGES1009E A tokenben tal\u00E1lhat\u00F3 Tartom\u00E1nyazonos\u00EDt\u00F3 nem "
            + "egyezik meg az Egyes\u00EDtett nyilv\u00E1ntart\u00E1s tartom\u00E1ny\u00E1val." },
    { rgy_map_missing_elements,
        "CTGES1010E Az Egyes\u00EDtett nyilv\u00E1ntart\u00E1s nem adott vissza "
            + "nyilv\u00E1ntart\u00E1sinform\u00E1ci\u00F3kat." },
    { failed_saml_settoken,
        "CTGES1011E D." },
    { ltpa_token_base64_decode_failure,
        "CTGES1066E A biztons\u00E1gi token visszafejt\u00E9se az al\u00E1bbi kiv\u00E9tel miatt "
            + "meghi\u00FAsult: {0}." },
    { ltpa_token_missing_uuid,
        "CTGES1067E Az LTPA token \u00E9rv\u00E9nytelen, mert nincs benne uuid." },
    { invalid_ltpa_token,
        "CTGES1068E Az LTPA token \u00E9rv\u00E9nytelen." },
    { invalid_ltpa_token_exception,
        "CTGES1069E Az LTPA token \u00E9rv\u00E9nytelen az al\u00E1bbi kiv\u00E9tel miatt: {0}." },
    { ltpa_token_invalid_uuid,
        "CTGES1070E Az LTPA token \u00E9rv\u00E9nyes\u00EDt\u00E9se meghi\u00FAsul, mert a(z) {0} "
            + "uuid ismeretlen." },
    { unsupported_token_type_requested,
        "CTGES1071E A k\u00E9rt {0} tokent\u00EDpus nem t\u00E1mogatott." },
    { request_failed_exception_fault,
        "CTGES1072E A megadott k\u00E9r\u00E9s kiv\u00E9tellel meghi\u00FAsult." },
    { not_a_ltpa_token,
        "CTGES1073E A jelen l\u00E9v\u0151 token nem LTPA token." },
    { ltpa_token_is_null,
        "CTGES1074E Az LTPA token \u00FCres." },
    { token_creation_failed,
        "CTGES1075E A tokenl\u00E9trehoz\u00E1s meghi\u00FAsult." },
    { invalid_value_type,
        "CTGES1076E  \u00C9rv\u00E9nytelen \u00E9rt\u00E9kt\u00EDpus szerepel "
            + "a k\u00E9r\u00E9sben. A modul nem t\u00E1mogatja az al\u00E1bbi \u00E9rt\u00E9kt\u00EDpust: {0}." },
    { created_token_is_null,
        "CTGES1077E Az \u00E9rv\u00E9nyes\u00EDtett token inform\u00E1ci\u00F3k \u00FCresek, "
            + "a val\u00F3sz\u00EDn\u0171 ok: helytelen kulcsok." },
    { stsuuser_cannot_be_null,
        "CTGES1078E Az STS univerz\u00E1lis felhaszn\u00E1l\u00F3 nem lehet \u00FCres." },
    { realm_is_null,
        "CTGES1079E A tokenl\u00E9trehoz\u00E1shoz haszn\u00E1lt tartom\u00E1ny nincs megadva. "
            + "Meg kell adnia tartom\u00E1nyt vagy a konfigur\u00E1ci\u00F3ban, vagy az STS "
            + "univerz\u00E1lis felhaszn\u00E1l\u00F3 azonos\u00EDt\u00F3ban." },
    { username_is_null,
        "CTGES1080E A felhaszn\u00E1l\u00F3i azonos\u00EDt\u00F3 nincs megadva. Minden egyes "
            + "l\u00E9trehozott tokenhez tartoznia kell felhaszn\u00E1l\u00F3i azonos\u00EDt\u00F3nak." },
    { ltpa_token_invalid_mode,
        "CTGES1081E  Az LTPA token modul nem az adott \u00FCzemm\u00F3dban m\u0171k\u00F6dik: {0} " },
    { password_is_not_valid,
        "CTGES1082E A kulcsokhoz tartoz\u00F3 jelsz\u00F3 nem \u00E9rv\u00E9nyes." },
    { public_key_is_not_valid,
        "CTGES1083E A nyilv\u00E1nos kulcs nem \u00E9rv\u00E9nyes." },
    { private_key_is_not_valid,
        "CTGES1084E A priv\u00E1t kulcs nem \u00E9rv\u00E9nyes." },
    { shared_key_is_not_valid,    "CTGES1085E A megosztott kulcs nem \u00E9rv\u00E9nyes." },
    { no_such_provider,
        "CTGES1086E  A megadott {0} JCE szolg\u00E1ltat\u00F3 nem l\u00E9tezik." },
    { no_such_algorithm,
        "CTGES1087E  A megadott {0} algoritmus nem l\u00E9tezik." },
    { no_such_padding,
        "CTGES1088E  A rejtjelk\u00E9szletben megadott {0} kit\u00F6lt\u00E9s nem l\u00E9tezik." },
    { decryption_of_token_failed,
        "CTGES1089E A token visszafejt\u00E9se meghi\u00FAsult. Ezt okozhatja "
            + "\u00E9rv\u00E9nytelen token, \u00E9rv\u00E9nytelen megosztott kulcs vagy \u00E9rv\u00E9nytelen "
            + "jelsz\u00F3 a kulcshoz" },
    { encryption_of_token_failed,
        "CTGES1090E A token titkos\u00EDt\u00E1sa meghi\u00FAsult. Ezt okozhatja "
            + "\u00E9rv\u00E9nytelen token, \u00E9rv\u00E9nytelen megosztott kulcs vagy \u00E9rv\u00E9nytelen "
            + "jelsz\u00F3 a kulcshoz" },
    { init_error,
        "CTGES1091E Hiba t\u00F6rt\u00E9nt az inicializ\u00E1l\u00E1s sor\u00E1n. Ellen\u0151rizze "
             + "az okoz\u00F3 kiv\u00E9telt" },
    { invalid_token_type,
        "CTGES1092E  A(z) {0} v\u00E1ltozatt\u00EDpus nem \u00E9rv\u00E9nyes. 1-nek vagy 2-nek "
            + "kell lennie." },
    { ltpa_invalid_expiration,
        "CTGES1093E  Az STSUniversalUser elemben tal\u00E1lhat\u00F3 lej\u00E1rat param\u00E9ter nem "
            + "\u00E9rv\u00E9nyes sz\u00E1m: {0}." },
    { migration_invalid_config,
        "CTGES1094E  A megl\u00E9v\u0151 konfigur\u00E1ci\u00F3 \u00E9rv\u00E9nytelen "
            + "be\u00E1ll\u00EDt\u00E1st tartalmaz: {0}." },
    { migration_invalid_config_exception,
        "CTGES1095E Kiv\u00E9tel t\u00F6rt\u00E9nt a konfigur\u00E1ci\u00F3s f\u00E1jl el\u00E9r\u00E9s sor\u00E1n." },
    { migration_write_failure,
        "CTGES1096E  A(z) {0} konfigur\u00E1ci\u00F3s f\u00E1jl nem \u00EDrhat\u00F3." },
    { migration_template_failure,
        "CTGES1097E  A konfigur\u00E1ci\u00F3s sablonf\u00E1jl nem "
            + "t\u00F6lthet\u0151 be, {0} nem \u00E9rhet\u0151 el." },
    { migration_readaccess_failure,
        "CTGES1098E  A(z) {0} konfigur\u00E1ci\u00F3s f\u00E1jl nem olvashat\u00F3 be "
            + "a hozz\u00E1f\u00E9r\u00E9si korl\u00E1toz\u00E1sok miatt." },
    { migration_writeaccess_failure,
        "CTGES1099E  A(z) {0} konfigur\u00E1ci\u00F3s f\u00E1jl nem \u00EDrhat\u00F3 "
            + "a hozz\u00E1f\u00E9r\u00E9si korl\u00E1toz\u00E1sok miatt." },
    { migration_read_failure,
        "CTGES1100E  A(z) {0} konfigur\u00E1ci\u00F3s f\u00E1jl nem olvashat\u00F3 be." },
    { ltpa_token_failure,
        "CTGES1101E A biztons\u00E1gi token hiteles\u00EDt\u00E9se meghi\u00FAsult. A token: {0}. "
            + "A TokenFactory: {1}." },
    { cvclient_props_exception,
        "CTGES1102E A CVClient tulajdons\u00E1gok bet\u00F6lt\u00E9se v\u00E1ratlan kiv\u00E9tel "
            + "miatt meghi\u00FAsult. {0}." },
    { cvclient_prop_missing,
        "CTGES1103E A CVClient tulajdons\u00E1gok bet\u00F6lt\u00E9se meghi\u00FAsult, mert "
            + "a(z) {0} tulajdons\u00E1g hi\u00E1nyzik." },
    { cvclient_prop_exception,
        "CTGES1104E A CVClient tulajdons\u00E1gok bet\u00F6lt\u00E9se v\u00E1ratlan kiv\u00E9tel "
            + "miatt meghi\u00FAsult. A tulajdons\u00E1g: {0}. A kiv\u00E9tel: {1}." },
    { cv_get_exception,
        "CTGES1105E A lek\u00E9rdezett hiteles\u00EDt\u00E9si adatok azonos\u00EDt\u00F3ja nem "
            + "\u00E9rhet\u0151 el a hiteles\u00EDt\u00E9si adatt\u00E1rban. A hiteles\u00EDt\u00E9si "
            + "adatok UUID \u00E9rt\u00E9ke: {0}. A kiv\u00E9tel: {1}." },  
    { cv_exception,
        "CTGES1106E A lek\u00E9rdezett hiteles\u00EDt\u00E9si adatok azonos\u00EDt\u00F3ja nem "
            + "\u00E9rhet\u0151 el a hiteles\u00EDt\u00E9si adatt\u00E1rban. A m\u0171velet: {0}. "
            + "A hiteles\u00EDt\u00E9si adatok UUID \u00E9rt\u00E9ke: {1}. A kiv\u00E9tel: {2}." },  
    { rgy_not_available_realm_exc,
        "CTGES1107E Az Egyes\u00EDtett nyilv\u00E1ntart\u00E1s tartom\u00E1ny beolvas\u00E1sa "
            + "meghi\u00FAsult az al\u00E1bbi kiv\u00E9tel miatt: {0}." },
    { rgy_check_password_exc,
        "CTGES1108W A felhaszn\u00E1l\u00F3n\u00E9v token hiteles\u00EDt\u00E9s meghi\u00FAsult "
            + "a(z) {0} felhaszn\u00E1l\u00F3 eset\u00E9n a checkPassword() hib\u00E1ja miatt: {1}." },
    { rgy_lookup_user_exc,
        "CTGES1109W A felhaszn\u00E1l\u00F3n\u00E9v token hiteles\u00EDt\u00E9s meghi\u00FAsult "
            + "a(z) {0} felhaszn\u00E1l\u00F3 eset\u00E9n a lookupUser() hib\u00E1ja miatt: {1}." },
    { rgy_create_instance_exc,
        "CTGES1110E Bels\u0151 hiba: a felhaszn\u00E1l\u00F3i nyilv\u00E1ntart\u00E1s "
            + "p\u00E9ld\u00E1ny inicializ\u00E1l\u00E1sa meghi\u00FAsult: {0}." }, 
    { migration_info_okltpakeysync,
        "CTGES1201I A Hiteles\u00EDt\u00E9si szolg\u00E1ltat\u00E1s fut\u00E1s k\u00F6zbeni "
            + "automatikus szinkroniz\u00E1l\u00E1sa a WebSphere LTPA kulcsokkal sikeres "
            + "volt." },
    { migration_warn_noltpakeysync,
        "CTGES1202W A hiteles\u00EDt\u00E9si szolg\u00E1ltat\u00E1s nem rendelkezik "
            + "jogosults\u00E1ggal ahhoz, hogy automatikusan szinkroniz\u00E1ljon a WebSphere LTPA "
            + "kulcsokkal. Visszat\u00E9r\u00E9s a be\u00E1ll\u00EDtott ESSLTPAKey kulcsok "
            + "haszn\u00E1lat\u00E1hoz. A kiv\u00E9tel: {1}." },
    { migration_warn_failedltpakeysync,
        "CTGES1203W Nem siker\u00FClt az automatikus szinkroniz\u00E1l\u00E1s a WebSphere LTPA "
            + "kulcsokkal. Visszat\u00E9r\u00E9s a be\u00E1ll\u00EDtott ESSLTPAKey kulcsok "
            + "haszn\u00E1lat\u00E1hoz. A m\u0171velet: {0}. A jelentett probl\u00E9ma: {1}." }, 
    { servlet_init_failure,
        "CTGES1204E A hiteles\u00EDt\u00E9si szolg\u00E1ltat\u00E1s inicializ\u00E1l\u00E1sa meghi\u00FAsult. "
            + "A m\u0171velet: {0}. A jelentett probl\u00E9ma: {1}." },
    { failed_to_load_config_at_new_location,
        "CTGES1205W Nem siker\u00FClt bet\u00F6lteni a Hiteles\u00EDt\u00E9si szolg\u00E1ltat\u00E1s "
            + "konfigur\u00E1ci\u00F3t a WebSphere konfigur\u00E1ci\u00F3s lerakat cell\u00E1ra "
            + "jellemz\u0151 helyr\u0151l. \u00C1t\u00E1ll\u00E1s a bet\u00F6lt\u00E9sre a "
            + "WebSphere alap konfigur\u00E1ci\u00F3s lerakat helyr\u0151l." },
    { AUDIT_CONFIG_INCORRECT,
        "CTGES1901E Ellen\u0151rizze a fel\u00FClvizsg\u00E1lati konfigur\u00E1ci\u00F3t \u00E9s "
            + "gy\u0151z\u0151dj\u00F6n meg r\u00F3la, hogy helyes." },
    { AUDIT_PROVIDER_IS_INCORRECT,
        "CTGES1902E Az \u00E1tadott fel\u00FClvizsg\u00E1lati szolg\u00E1ltat\u00F3 nem t\u00E1mogatott." },
    { AUDIT_CONFIG_PROPERTY_INCORRECT,
        "CTGES1903E  A(z) {0} fel\u00FClvizsg\u00E1lati konfigur\u00E1ci\u00F3 tulajdons\u00E1g nincs "
            + "meghat\u00E1rozva vagy helytelen." },
    { AUDIT_ERROR_INIT_FILE_LOG,
        "CTGES1904E Hiba t\u00F6rt\u00E9nt a F\u00E1jl napl\u00F3z\u00F3 inicializ\u00E1l\u00E1sakor." },
    { AUDIT_ERROR_CREATING_CONTEXT,
        "CTGES1905E Hiba t\u00F6rt\u00E9nt a fel\u00FClvizsg\u00E1lati \u00F6sszetev\u0151 "
            + "kontextus\u00E1nak inicializ\u00E1l\u00E1sakor. Ellen\u0151rizze a "
            + "kibocs\u00E1jt\u00F3 profil helyess\u00E9g\u00E9t." },
    { AUDIT_ERROR_SENDING_AUDIT_EVENT,
        "CTGES1906E Hiba t\u00F6rt\u00E9nt a fel\u00FClvizsg\u00E1lati esem\u00E9ny "
            + "elfog\u00E1sakor." },
    { AUDIT_CANNOT_BE_INITIALIZED,
        "CTGES1907E Hiba t\u00F6rt\u00E9nt a fel\u00FClvizsg\u00E1lati \u00F6sszetev\u0151 "
            + "inicializ\u00E1l\u00E1sakor." },
    { AUDIT_EVENT_CANNOT_BE_COMPLETED,
        "CTGES1908E Esem\u00E9nyv\u00E9grehajt\u00E1si kiv\u00E9tel t\u00F6rt\u00E9nt, mert nincs "
            + "minden esem\u00E9nyadat megfelel\u0151en kit\u00F6ltve." },
    { AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE,
        "CTGES1909E A rendszer nem tudott fel\u00FClvizsg\u00E1lni egy h\u00EDv\u00E1st, mert "
            + "az API egyik k\u00F6telez\u0151 param\u00E9tere nem \u00E9rhet\u0151 el." },
    { AUDIT_EVENT_CANNOT_BE_VALIDATED,
        "CTGES1910E Fel\u00FClvizsg\u00E1lati esem\u00E9ny \u00E9rv\u00E9nyes\u00EDt\u00E9si kiv\u00E9tel "
            + "t\u00F6rt\u00E9nt, mert nincs minden esem\u00E9nyadat megfelel\u0151en kit\u00F6ltve." }
    };

  /**
   * Returns the table of contents and the corresponding translated messages
   * @return contents    a two-dimensional array of objects, each row holding
   * a key and its translated message
   */
  public Object [][] getContents() {
    // Returns the static table itself rather than a copy, so every call sees the same array.
    // ListResourceBundle builds its own key map from these rows; each first element is cast to
    // String, and a null key or message makes that loading throw a NullPointerException.
    return contents;
  }
}
