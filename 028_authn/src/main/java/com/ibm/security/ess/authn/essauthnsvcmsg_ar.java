package com.ibm.security.ess.authn;

import java.util.ListResourceBundle;

/**
 * The class name must keep the form base name plus "_ar", because getBundle builds candidate class
 * names from the base name and locale. Renaming or moving the class stops it being found for that
 * locale. Lookups then fall through to whichever other bundle in the candidate chain exists, or
 * end in MissingResourceException. Extending ListResourceBundle means the only required member is
 * getContents; key lookup, key enumeration and parent fallback all come from the superclass.
 */
public class essauthnsvcmsg_ar extends ListResourceBundle {

    /**
     * Holds the fully qualified name of this class as a plain literal, so the compiler does not
     * check it against the real name. It has to be edited by hand if the package or class name
     * changes. Being a compile-time constant, its value is copied into any class that reads it, so
     * such readers must be recompiled to see a new value.
     */
    public static final String CLASS_NAME = "com.ibm.security.ess.authn.essauthnsvcmsg_ar";

    /**
     * Called by ListResourceBundle the first time a key is looked up or listed on an instance, not
     * on every getString call. The superclass copies each pair into its own map at that point. It
     * overrides a protected superclass method but is declared public, so any code holding an
     * instance can read the table directly.
     */
    public Object[][] getContents() {
        // Hands back the static array itself rather than a copy, so every instance of this class
        // shares one table.
        return contents;
    }

    /**
     * Each row is a two-element pair: a String key, then its message text. While loading,
     * ListResourceBundle casts the key to String and rejects a null key or value with
     * NullPointerException. A repeated key is stored again, so the later row silently replaces the
     * earlier one. Values are returned as written, and the {n} markers follow
     * java.text.MessageFormat argument syntax. For example,
     * getString("invalid_ltpa_token_exception") yields text starting "CTGES1069E" with one {0},
     * and MessageFormat.format(thatText, "boom") puts "boom" where {0} stood. The ID prefix sits
     * inside the value, so callers receive it together with the text.
     */
    private static final Object[][] contents = {
            {"invalid_username_token",
            "CTGES1001E \u0627\u0644\u0631\u0645\u0632 \u0627\u0644\u0645\u0645\u064a\u0632 \u0644\u0627\u0633\u0645 \u0627\u0644\u0645\u0633\u062a\u062e\u062f\u0645 \u063a\u064a\u0631 \u0635\u062d\u064a\u062d."},
            {"invalid_username_token_authentication",
            "CTGES1002E \u0641\u0634\u0644 \u062a\u0648\u062b\u064a\u0642 \u0627\u0644\u0631\u0645\u0632 \u0627\u0644\u0645\u062a\u0645\u064a\u0632 \u0644\u0627\u0633\u0645 \u0627\u0644\u0645\u0633\u062a\u062e\u062f\u0645."},
            {"digital_subject_not_found",
            "CTGES1003E \u0627\u0644\u0645\u0648\u0636\u0648\u0639 \u0627\u0644\u0631\u0642\u0645\u0649 \u063a\u064a\u0631 \u0645\u062a\u0627\u062d."},
            {"wim_not_available",
            "CTGES1004E \u0641\u0634\u0644 \u0641\u064a \u0627\u0644\u0627\u0639\u062f\u0627\u062f \u0644\u0628\u062f\u0621 Federated Registry API."},
            {"wim_not_available_realm",
            "CTGES1005E \u0644\u0627 \u064a\u0645\u0643\u0646 \u0627\u062d\u0636\u0627\u0631 \u0646\u0637\u0627\u0642 \u0627\u0644\u0633\u062c\u0644 \u0627\u0644\u0645\u062a\u062d\u062f."},
            {"internal_digital_identity_user",
            "CTGES1006E \u0627\u0643\u062a\u0634\u0641\u062a \u062e\u062f\u0645\u0629 \u0627\u0644\u062a\u0648\u062b\u064a\u0642 \u062e\u0637\u0623 \u062f\u0627\u062e\u0644\u064a. \u0627\u0644\u0643\u0648\u062f \u0627\u0644\u0631\u0642\u0645\u0649 \u063a\u064a\u0631 \u064a\u0646\u0642\u0635\u0647 \u0642\u064a\u0645 \u0645\u062a\u0648\u0642\u0639\u0629: USERNAME \u0648 PASSWORD\u060c \u0623\u0648 UNIQUE_USERID."},
            {"internal_digital_identity_realm",
            "CTGES1007E \u0627\u0643\u062a\u0634\u0641\u062a \u062e\u062f\u0645\u0629 \u0627\u0644\u062a\u0648\u062b\u064a\u0642 \u062e\u0637\u0623 \u062f\u0627\u062e\u0644\u064a. \u0627\u0644\u0643\u0648\u062f \u0627\u0644\u0631\u0642\u0645\u0649 \u064a\u0646\u0642\u0635\u0647 \u0627\u0644\u0642\u064a\u0645\u0629 \u0627\u0644\u0645\u062a\u0648\u0642\u0639\u0629: REALM."},
            {"invalid_token_authentication_user",
            "CTGES1008E \u062a\u0639\u0630\u0631 \u0627\u064a\u062c\u0627\u062f \u0643\u0648\u062f \u0627\u0644\u0645\u0633\u062a\u062e\u062f\u0645 \u0627\u0644\u0645\u062a\u0641\u0631\u062f {0}\u060c uniqueUserId\u060c {1}\u060c \u0641\u0649 \u0627\u0644\u0633\u062c\u0644 \u0627\u0644\u0645\u0648\u062d\u062f."},
            {"invalid_token_authentication_realm",
            "CTGES1009E \u0627\u0644\u0646\u0637\u0627\u0642 \u0627\u0644\u0645\u062d\u062f\u062f \u0641\u0649 \u0627\u0644\u0631\u0645\u0632 \u0627\u0644\u0645\u062a\u0645\u064a\u0632 \u0644\u0627 \u064a\u0637\u0627\u0628\u0642 \u0627\u0644\u0646\u0637\u0627\u0642 \u0627\u0644\u062e\u0627\u0635 \u0628\u0627\u0644\u0633\u062c\u0644 \u0627\u0644\u0645\u0648\u062d\u062f."},
            {"rgy_map_missing_elements",
            "CTGES1010E \u0627\u0644\u0633\u062c\u0644 \u0627\u0644\u0645\u062a\u062d\u062f \u0644\u0645 \u064a\u0642\u0645 \u0628\u0627\u0631\u062c\u0627\u0639 \u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0627\u0644\u0633\u062c\u0644."},
            {"failed_saml_settoken",
            "CTGES1011E D."},
            {"ltpa_token_base64_decode_failure",
            "CTGES1066E \u0641\u0634\u0644 \u0641\u0649 \u0641\u0643 \u062a\u0643\u0648\u064a\u062f \u0627\u0644\u0631\u0645\u0632 \u0627\u0644\u0645\u062a\u0645\u064a\u0632 \u0644\u0644\u0633\u0631\u064a\u0629 \u0628\u0633\u0628\u0628 \u0627\u0644\u0627\u0633\u062a\u062b\u0646\u0627\u0621\u060c {0}."},
            {"ltpa_token_missing_uuid",
            "CTGES1067E \u0631\u0645\u0632 LTPA \u0627\u0644\u0645\u062a\u0645\u064a\u0632 \u063a\u064a\u0631 \u0635\u062d\u064a\u062d \u062d\u064a\u062b \u0644\u0627 \u064a\u0648\u062c\u062f \u0628\u0647 uuid."},
            {"invalid_ltpa_token",
            "CTGES1068E \u0627\u0644\u0631\u0645\u0632 \u0627\u0644\u0645\u0645\u064a\u0632 \u0627\u0644\u0649 LTPA \u063a\u064a\u0631 \u0635\u062d\u064a\u062d."},
            {"invalid_ltpa_token_exception",
            "CTGES1069E \u0631\u0645\u0632 LTPA \u0627\u0644\u0645\u062a\u0645\u064a\u0632 \u063a\u064a\u0631 \u0635\u062d\u064a\u062d \u0628\u0633\u0628\u0628 \u0627\u0633\u062a\u062b\u0646\u0627\u0621\u060c {0}."},
            {"ltpa_token_invalid_uuid",
            "CTGES1070E \u0641\u0634\u0644 \u0627\u0644\u062a\u062d\u0642\u0642 \u0645\u0646 \u0635\u0644\u0627\u062d\u064a\u0629 \u0631\u0645\u0632 LTPA \u0627\u0644\u0645\u062a\u0645\u064a\u0632 \u0644\u0623\u0646 uuid\u060c{0}\u060c \u0644\u0627 \u064a\u0645\u0643\u0646 \u0627\u0644\u062a\u0639\u0631\u0641 \u0639\u0644\u064a\u0647."},
            {"unsupported_token_type_requested",
            "CTGES1071E \u0644\u0627 \u064a\u062a\u0645 \u062f\u0639\u0645 TokenType \u0627\u0644\u0645\u0637\u0644\u0648\u0628\u060c {0}."},
            {"request_failed_exception_fault",
            "CTGES1072E \u062d\u062f\u062b \u0641\u0634\u0644 \u0641\u064a \u0627\u0644\u0637\u0644\u0628 \u0627\u0644\u0645\u062d\u062f\u062f \u0645\u0639 \u0627\u0635\u062f\u0627\u0631 \u0627\u0639\u062a\u0631\u0627\u0636."},
            {"not_a_ltpa_token",
            "CTGES1073E \u0627\u0644\u0631\u0645\u0632 \u0627\u0644\u0645\u062a\u0645\u064a\u0632 \u0627\u0644\u0645\u0645\u062b\u0644 \u0644\u064a\u0633 \u0628\u0631\u0645\u0632 LTPA \u0645\u062a\u0645\u064a\u0632."},
            {"ltpa_token_is_null",
            "CTGES1074E \u0627\u0644\u0631\u0645\u0632 \u0627\u0644\u0645\u0645\u064a\u0632 \u0627\u0644\u0649 LTPA \u062e\u0627\u0644\u064a."},
            {"token_creation_failed",
            "CTGES1075E \u0641\u0634\u0644 \u0641\u064a \u062a\u0643\u0648\u064a\u0646 \u0627\u0644\u0631\u0645\u0632 \u0627\u0644\u0645\u0645\u064a\u0632."},
            {"invalid_value_type",
            "CTGES1076E  \u0646\u0648\u0639 \u0642\u064a\u0645\u0629 \u063a\u064a\u0631 \u0635\u062d\u064a\u062d \u0641\u0649 \u0627\u0644\u0637\u0644\u0628. \u0648\u062d\u062f\u0629 \u0627\u0644\u0628\u0631\u0627\u0645\u062c \u0647\u0630\u0647 \u0644\u0627 \u062a\u062f\u0639\u0645 ValueType:{0}."},
            {"created_token_is_null",
            "CTGES1077E \u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0627\u0644\u0631\u0645\u0632 \u0627\u0644\u0645\u062a\u0645\u064a\u0632 \u0627\u0644\u062a\u0649 \u062a\u0645 \u0627\u0644\u062a\u062d\u0642\u0642 \u0645\u0646\u0647\u0627 \u062e\u0627\u0644\u064a\u0629\u060c \u0627\u0644\u0633\u0628\u0628 \u0627\u0644\u0645\u062d\u062a\u0645\u0644 \u0647\u0648 \u0648\u062c\u0648\u062f \u0645\u0641\u0627\u062a\u064a\u062d \u063a\u064a\u0631 \u0635\u062d\u064a\u062d\u0629."},
            {"stsuuser_cannot_be_null",
            "CTGES1078E \u0644\u0627 \u064a\u0645\u0643\u0646 \u0623\u0646 \u064a\u0643\u0648\u0646 STS Universal User \u062e\u0627\u0644\u064a\u0627."},
            {"realm_is_null",
            "CTGES1079E \u0644\u0645 \u064a\u062a\u0645 \u062a\u062d\u062f\u064a\u062f \u0627\u0644\u0646\u0637\u0627\u0642 \u0627\u0644\u0630\u0649 \u064a\u062a\u0645 \u0627\u0633\u062a\u062e\u062f\u0627\u0645\u0647 \u0644\u062a\u0643\u0648\u064a\u0646 \u0627\u0644\u0631\u0645\u0632 \u0627\u0644\u0645\u062a\u0645\u064a\u0632. \u064a\u062c\u0628 \u0639\u0644\u064a\u0643 \u062a\u062d\u062f\u064a\u062f \u0646\u0637\u0627\u0642 \u0627\u0645\u0627 \u0641\u0649 \u0627\u0644\u062a\u0648\u0635\u064a\u0641 \u0623\u0648 \u0641\u0649 \u0627\u0639\u062a\u0645\u0627\u062f STS Universal User."},
            {"username_is_null",
            "CTGES1080E \u0644\u0645 \u064a\u062a\u0645 \u062a\u062d\u062f\u064a\u062f \u0643\u0648\u062f \u0627\u0644\u0645\u0633\u062a\u062e\u062f\u0645. \u0643\u0644 \u0631\u0645\u0632 \u0645\u062a\u0645\u064a\u0632 \u064a\u062a\u0645 \u062a\u0643\u0648\u064a\u0646\u0647 \u064a\u062c\u0628 \u0623\u0646 \u064a\u0643\u0648\u0646 \u0628\u0647 \u0643\u0648\u062f \u0645\u0633\u062a\u062e\u062f\u0645."},
            {"ltpa_token_invalid_mode",
            "CTGES1081E  \u0648\u062d\u062f\u0629 \u0628\u0631\u0627\u0645\u062c \u0631\u0645\u0632 LTPA \u0627\u0644\u0645\u062a\u0645\u064a\u0632 \u0644\u0627 \u062a\u0639\u0645\u0644 \u0628\u0627\u0644\u0646\u0645\u0637 \u0627\u0644\u0645\u062d\u062f\u062f\u060c {0} "},
            {"password_is_not_valid",
            "CTGES1082E \u0643\u0644\u0645\u0629 \u0627\u0644\u0633\u0631\u064a\u0629 \u0644\u0644\u0645\u0641\u0627\u062a\u064a\u062d \u062a\u0639\u062a\u0628\u0631 \u063a\u064a\u0631 \u0635\u062d\u064a\u062d\u0629"},
            {"public_key_is_not_valid",
            "CTGES1083E \u0627\u0644\u0645\u0641\u062a\u0627\u062d \u0627\u0644\u0639\u0627\u0645 \u063a\u064a\u0631 \u0635\u062d\u064a\u062d"},
            {"private_key_is_not_valid",
            "CTGES1084E \u0627\u0644\u0645\u0641\u062a\u0627\u062d \u0627\u0644\u062e\u0627\u0635 \u063a\u064a\u0631 \u0635\u062d\u064a\u062d"},
            {"shared_key_is_not_valid",
            "CTGES1085E \u0627\u0644\u0645\u0641\u062a\u0627\u062d \u0627\u0644\u0645\u0634\u062a\u0631\u0643 \u063a\u064a\u0631 \u0635\u062d\u064a\u062d"},
            {"no_such_provider",
            "CTGES1086E  \u062c\u0647\u0629 \u0627\u062a\u0627\u062d\u0629 JCE \u0627\u0644\u062a\u064a \u062a\u0645 \u062a\u062d\u062f\u064a\u062f\u0647\u0627\u060c {0}\u060c \u063a\u064a\u0631 \u0645\u0648\u062c\u0648\u062f\u0629."},
            {"no_such_algorithm",
            "CTGES1087E  \u0627\u0644\u0637\u0631\u064a\u0642\u0629 \u0627\u0644\u0645\u062d\u062f\u062f\u0629\u060c {0}\u060c \u063a\u064a\u0631 \u0645\u0648\u062c\u0648\u062f\u0629."},
            {"no_such_padding",
            "CTGES1088E  \u0645\u0644\u0621 \u0627\u0644\u0645\u0633\u0627\u062d\u0629 \u0627\u0644\u0645\u062d\u062f\u062f \u0641\u0649 \u0645\u062c\u0645\u0648\u0639\u0629 \u0627\u0644\u062a\u0634\u0641\u064a\u0631\u060c {0}\u060c \u063a\u064a\u0631 \u0645\u0648\u062c\u0648\u062f"},
            {"decryption_of_token_failed",
            "CTGES1089E \u0641\u0634\u0644 \u0641\u064a \u0641\u0643 \u062a\u0634\u0641\u064a\u0631 \u0627\u0644\u0631\u0645\u0632 \u0627\u0644\u0645\u0645\u064a\u0632. \u0631\u0628\u0645\u0627 \u0646\u062a\u062c \u0630\u0644\u0643 \u0639\u0646 \u0631\u0645\u0632 \u0645\u062a\u0645\u064a\u0632 \u063a\u064a\u0631 \u0635\u062d\u064a\u062d \u0623\u0648 \u0645\u0641\u062a\u0627\u062d \u0645\u0634\u062a\u0631\u0643 \u063a\u064a\u0631 \u0635\u062d\u064a\u062d \u0623\u0648 \u0643\u0644\u0645\u0629 \u0633\u0631\u064a\u0629 \u063a\u064a\u0631 \u0635\u062d\u064a\u062d\u0629 \u0644\u0644\u0645\u0641\u062a\u0627\u062d"},
            {"encryption_of_token_failed",
            "CTGES1090E \u0641\u0634\u0644 \u0641\u064a \u062a\u0634\u0641\u064a\u0631 \u0627\u0644\u0631\u0645\u0632 \u0627\u0644\u0645\u0645\u064a\u0632. \u0631\u0628\u0645\u0627 \u0646\u062a\u062c \u0630\u0644\u0643 \u0639\u0646 \u0631\u0645\u0632 \u0645\u062a\u0645\u064a\u0632 \u063a\u064a\u0631 \u0635\u062d\u064a\u062d \u0623\u0648 \u0645\u0641\u062a\u0627\u062d \u0645\u0634\u062a\u0631\u0643 \u063a\u064a\u0631 \u0635\u062d\u064a\u062d \u0623\u0648 \u0643\u0644\u0645\u0629 \u0633\u0631\u064a\u0629 \u063a\u064a\u0631 \u0635\u062d\u064a\u062d\u0629 \u0644\u0644\u0645\u0641\u062a\u0627\u062d"},
            {"init_error",
            "CTGES1091E \u062d\u062f\u062b \u062e\u0637\u0623 \u0623\u062b\u0646\u0627\u0621 \u0627\u0644\u0627\u0639\u062f\u0627\u062f \u0644\u0644\u0628\u062f\u0621\u060c \u064a\u0631\u062c\u0649 \u0641\u062d\u062b \u0627\u0644\u0627\u0633\u062a\u062b\u0646\u0627\u0621 \u0627\u0644\u0630\u0649 \u062a\u0633\u0628\u0628 \u0641\u0649 \u0630\u0644\u0643"},
            {"invalid_token_type",
            "CTGES1092E  \u0646\u0648\u0639 \u0627\u0644\u0646\u0633\u062e\u0629 {0} \u064a\u0639\u062a\u0628\u0631 \u063a\u064a\u0631 \u0635\u062d\u064a\u062d. \u064a\u062c\u0628 \u0623\u0646 \u062a\u0643\u0648\u0646 1 \u0623\u0648 2."},
            {"ltpa_invalid_expiration",
            "CTGES1093E  \u0645\u0639\u0627\u0645\u0644 \u0627\u0644\u0627\u0646\u062a\u0647\u0627\u0621 \u0641\u0649 STSUniversalUser \u0644\u064a\u0633 \u0628\u0631\u0642\u0645 \u0635\u062d\u064a\u062d: {0}."},
            {"migration_invalid_config",
            "CTGES1094E  \u0627\u0644\u062a\u0648\u0635\u064a\u0641 \u0627\u0644\u0642\u0627\u0626\u0645 \u064a\u062d\u062a\u0648\u0649 \u0639\u0644\u0649 \u0645\u062d\u062f\u062f\u0627\u062a \u063a\u064a\u0631 \u0635\u062d\u064a\u062d\u0629: {0}."},
            {"migration_invalid_config_exception",
            "CTGES1095E \u0623\u062b\u0646\u0627\u0621 \u0627\u0644\u062a\u0648\u0635\u0644 \u0627\u0644\u0649 \u0645\u0644\u0641 \u0627\u0644\u062a\u0648\u0635\u064a\u0641\u060c \u062a\u0645 \u0627\u0643\u062a\u0634\u0627\u0641 \u0627\u0633\u062a\u062b\u0646\u0627\u0621."},
            {"migration_write_failure",
            "CTGES1096E  \u062a\u0639\u0630\u0631 \u0643\u062a\u0627\u0628\u0629 \u0645\u0644\u0641 \u0627\u0644\u062a\u0648\u0635\u064a\u0641 {0}."},
            {"migration_template_failure",
            "CTGES1097E  \u0644\u0627 \u064a\u0645\u0643\u0646 \u062a\u062d\u0645\u064a\u0644 \u0645\u0644\u0641 \u0642\u0627\u0644\u0628 \u0627\u0644\u062a\u0648\u0635\u064a\u0641\u060c \u062d\u064a\u062b \u062a\u0639\u0630\u0631 \u0627\u0644\u062a\u0648\u0635\u0644 \u0627\u0644\u0649 {0}."},
            {"migration_readaccess_failure",
            "CTGES1098E  \u0644\u0627 \u064a\u0645\u0643\u0646 \u0642\u0631\u0627\u0621\u0629 \u0645\u0644\u0641 \u0627\u0644\u062a\u0648\u0635\u064a\u0641\u060c {0} \u0628\u0633\u0628\u0628 \u0642\u064a\u0648\u062f \u0627\u0644\u062a\u0648\u0635\u0644."},
            {"migration_writeaccess_failure",
            "CTGES1099E  \u0644\u0627 \u064a\u0645\u0643\u0646 \u0643\u062a\u0627\u0628\u0629 \u0645\u0644\u0641 \u0627\u0644\u062a\u0648\u0635\u064a\u0641\u060c {0} \u0628\u0633\u0628\u0628 \u0642\u064a\u0648\u062f \u0627\u0644\u062a\u0648\u0635\u0644."},
            {"migration_read_failure",
            "CTGES1100E  \u0644\u0627 \u064a\u0645\u0643\u0646 \u0642\u0631\u0627\u0621\u0629 \u0645\u0644\u0641 \u0627\u0644\u062a\u0648\u0635\u064a\u0641\u060c {0}."},
            {"ltpa_token_failure",
            "CTGES1101E \u0641\u0634\u0644 \u0641\u0649 \u062a\u0648\u062b\u064a\u0642 \u0627\u0644\u0631\u0645\u0632 \u0627\u0644\u0645\u0645\u064a\u0632 \u0644\u0644\u0633\u0631\u064a\u0629. \u0627\u0644\u0631\u0645\u0632 \u0627\u0644\u0645\u062a\u0645\u064a\u0632 {0}. TokenFactory \u0647\u0648 {1}."},
            {"cvclient_props_exception",
            "CTGES1102E \u0641\u0634\u0644 \u062e\u0635\u0627\u0626\u0635 CVClient \u0641\u0649 \u0627\u0644\u062a\u062d\u0645\u064a\u0644 \u0628\u0633\u0628\u0628 \u0627\u0633\u062a\u062b\u0646\u0627\u0621 \u063a\u064a\u0631 \u0645\u062a\u0648\u0642\u0639. {0}."},
            {"cvclient_prop_missing",
            "CTGES1103E \u0641\u0634\u0644\u062a \u062e\u0635\u0627\u0626\u0635 CVClient \u0641\u0649 \u0627\u0644\u062a\u062d\u0645\u064a\u0644 \u0628\u0633\u0628\u0628 \u0639\u062f\u0645 \u0648\u062c\u0648\u062f \u062e\u0627\u0635\u064a\u0629\u060c{0}."},
            {"cvclient_prop_exception",
            "CTGES1104E \u0641\u0634\u0644 \u062e\u0635\u0627\u0626\u0635 CVClient \u0641\u0649 \u0627\u0644\u062a\u062d\u0645\u064a\u0644 \u0628\u0633\u0628\u0628 \u0627\u0643\u062a\u0634\u0627\u0641 \u0627\u0633\u062a\u062b\u0646\u0627\u0621 \u063a\u064a\u0631 \u0645\u062a\u0648\u0642\u0639. \u0627\u0644\u062e\u0627\u0635\u064a\u0629 \u0647\u0649 {0}. \u0627\u0644\u062e\u0637\u0623 \u0647\u0648 {1}."},
            {"cv_get_exception",
            "CTGES1105E \u0643\u0648\u062f \u0648\u062b\u0627\u0626\u0642 \u0627\u0644\u062a\u0641\u0648\u064a\u0636 \u0627\u0644\u0630\u0649 \u062a\u0645 \u0627\u0644\u0627\u0633\u062a\u0639\u0644\u0627\u0645 \u0639\u0646\u0647 \u063a\u064a\u0631 \u0645\u062a\u0627\u062d \u0641\u0649 \u062d\u0627\u0648\u064a\u0629 \u0648\u062b\u0627\u0626\u0642 \u0627\u0644\u062a\u0641\u0648\u064a\u0636. \u0643\u0648\u062f UUID \u0644\u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u0627\u0639\u062a\u0645\u0627\u062f \u0647\u0648 {0}. \u0627\u0644\u062e\u0637\u0623 \u0647\u0648 {1}."},
            {"cv_exception",
            "CTGES1106E \u0643\u0648\u062f \u0648\u062b\u0627\u0626\u0642 \u0627\u0644\u062a\u0641\u0648\u064a\u0636 \u0627\u0644\u0630\u0649 \u062a\u0645 \u0627\u0644\u0627\u0633\u062a\u0639\u0644\u0627\u0645 \u0639\u0646\u0647 \u063a\u064a\u0631 \u0645\u062a\u0627\u062d \u0641\u0649 \u062d\u0627\u0648\u064a\u0629 \u0648\u062b\u0627\u0626\u0642 \u0627\u0644\u062a\u0641\u0648\u064a\u0636. \u0627\u0644\u062a\u0635\u0631\u0641 \u064a\u0643\u0648\u0646 {0}. \u0643\u0648\u062f UUID \u0644\u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u0627\u0639\u062a\u0645\u0627\u062f \u0647\u0648 {1}. \u0627\u0644\u062e\u0637\u0623 \u0647\u0648 {2}."},
            {"rgy_not_available_realm_exc",
            "CTGES1107E \u062a\u0639\u0630\u0631 \u0627\u0644\u062d\u0635\u0648\u0644 \u0639\u0644\u0649 \u0646\u0637\u0627\u0642 \u0627\u0644\u0633\u062c\u0644 \u0627\u0644\u0645\u0648\u062d\u062f \u0628\u0633\u0628\u0628 \u0627\u0644\u0627\u0633\u062a\u062b\u0646\u0627\u0621 {0}."},
            {"rgy_check_password_exc",
            "CTGES1108W \u0641\u0634\u0644 \u062a\u0648\u062b\u064a\u0642 \u0627\u0644\u0631\u0645\u0632 \u0627\u0644\u0645\u062a\u0645\u064a\u0632 \u0644\u0627\u0633\u0645 \u0627\u0644\u0645\u0633\u062a\u062e\u062f\u0645 {0} \u0628\u0633\u0628\u0628 \u0641\u0634\u0644 checkPassword() {1}."},
            {"rgy_lookup_user_exc",
            "CTGES1109W \u0641\u0634\u0644 \u062a\u0648\u062b\u064a\u0642 \u0627\u0644\u0631\u0645\u0632 \u0627\u0644\u0645\u062a\u0645\u064a\u0632 \u0644\u0627\u0633\u0645 \u0627\u0644\u0645\u0633\u062a\u062e\u062f\u0645 \u0644\u0644\u0645\u0633\u062a\u062e\u062f\u0645 {0} \u0628\u0633\u0628\u0628 \u0641\u0634\u0644 lookupUser() {1}."},
            {"rgy_create_instance_exc",
            "CTGES1110E \u062e\u0637\u0623 \u062f\u0627\u062e\u0644\u0649: \u062a\u0639\u0630\u0631 \u0628\u062f\u0621 \u0646\u0633\u062e\u0629 \u0633\u062c\u0644 \u0627\u0644\u0645\u0633\u062a\u062e\u062f\u0645 {0}."},
            {"migration_info_okltpakeysync",
            "CTGES1201I \u062a\u0645\u062a \u0628\u0646\u062c\u0627\u062d \u0627\u0644\u0645\u0632\u0627\u0645\u0646\u0629 \u0627\u0644\u0622\u0644\u064a\u0629 \u0644\u0648\u0642\u062a \u062a\u0634\u063a\u064a\u0644 \u062e\u062f\u0645\u0629 \u0627\u0644\u062a\u0648\u062b\u064a\u0642 \u0645\u0639 \u0645\u0641\u0627\u062a\u064a\u062d WebSphere LTPA."},
            {"migration_warn_noltpakeysync",
            "CTGES1202W \u062e\u062f\u0645\u0629 \u0627\u0644\u062a\u0648\u062b\u064a\u0642 \u0644\u0627 \u064a\u0648\u062c\u062f \u0628\u0647\u0627 \u0627\u0644\u062a\u0635\u0627\u0631\u064a\u062d \u0644\u0644\u0645\u0632\u0627\u0645\u0646\u0629 \u0627\u0644\u0622\u0644\u064a\u0629 \u0645\u0639 \u0645\u0641\u0627\u062a\u064a\u062d WebSphere LTPA. \u0627\u0644\u062a\u0631\u0627\u062c\u0639 \u0644\u0627\u0633\u062a\u062e\u062f\u0627\u0645 ESSLTPAKeys \u0627\u0644\u062a\u0649 \u062a\u0645 \u062a\u0648\u0635\u064a\u0641\u0647\u0627. \u0627\u0644\u062e\u0637\u0623 \u0647\u0648 {1}."},
            {"migration_warn_failedltpakeysync",
            "CTGES1203W \u062a\u0639\u0630\u0631\u062a \u0627\u0644\u0645\u0632\u0627\u0645\u0646\u0629 \u0627\u0644\u0622\u0644\u064a\u0629 \u0645\u0639 \u0645\u0641\u0627\u062a\u064a\u062d WebSphere LTPA. \u0627\u0644\u062a\u0631\u0627\u062c\u0639 \u0644\u0627\u0633\u062a\u062e\u062f\u0627\u0645 ESSLTPAKeys \u0627\u0644\u062a\u0649 \u062a\u0645 \u062a\u0648\u0635\u064a\u0641\u0647\u0627. \u0627\u0644\u0639\u0645\u0644\u064a\u0629 {0}. \u0627\u0644\u0645\u0634\u0643\u0644\u0629 \u0627\u0644\u062a\u0649 \u062a\u0645 \u0627\u0644\u0627\u0628\u0644\u0627\u063a \u0639\u0646\u0647\u0627 {1}."},
            {"servlet_init_failure",
            "CTGES1204E \u0641\u0634\u0644\u062a \u062e\u062f\u0645\u0629 \u0627\u0644\u062a\u0648\u062b\u064a\u0642 \u0641\u0649 \u0627\u0644\u0627\u0639\u062f\u0627\u062f \u0644\u0644\u0628\u062f\u0621. \u0627\u0644\u0639\u0645\u0644\u064a\u0629 {0}. \u0627\u0644\u0645\u0634\u0643\u0644\u0629 \u0627\u0644\u062a\u0649 \u062a\u0645 \u0627\u0644\u0627\u0628\u0644\u0627\u063a \u0639\u0646\u0647\u0627 {1}."},
            {"failed_to_load_config_at_new_location",
            "CTGES1205W \u062a\u0639\u0630\u0631 \u062a\u062d\u0645\u064a\u0644 \u062a\u0648\u0635\u064a\u0641 \u062e\u062f\u0645\u0629 \u0627\u0644\u062a\u0648\u062b\u064a\u0642 \u0645\u0646 \u0627\u0644\u0645\u0643\u0627\u0646 \u0627\u0644\u0645\u062d\u062f\u062f \u0628\u062e\u0627\u0646\u0629 \u0645\u0633\u062a\u0648\u062f\u0639 \u062a\u062e\u0632\u064a\u0646 \u062a\u0648\u0635\u064a\u0641 WebSphere. \u0627\u0644\u062a\u0631\u0627\u062c\u0639 \u0639\u0646 \u0627\u0644\u062a\u062d\u0645\u064a\u0644 \u0645\u0646 \u0645\u0643\u0627\u0646 \u0645\u0633\u062a\u0648\u062f\u0639 \u062a\u062e\u0632\u064a\u0646 \u062a\u0648\u0635\u064a\u0641 WebSphere \u0627\u0644\u0623\u0633\u0627\u0633\u0649."},
            {"AUDIT_CONFIG_INCORRECT",
            "CTGES1901E \u0642\u0645 \u0628\u0641\u062d\u0635 \u062a\u0648\u0635\u064a\u0641 \u0627\u0644\u0645\u0631\u0627\u062c\u0639\u0629 \u0644\u0644\u062a\u0623\u0643\u062f \u0645\u0646 \u0623\u0646\u0647\u0627 \u0635\u062d\u064a\u062d\u0629."},
            {"AUDIT_PROVIDER_IS_INCORRECT",
            "CTGES1902E \u062c\u0647\u0629 \u0627\u062a\u0627\u062d\u0629 \u0627\u0644\u0645\u0631\u0627\u062c\u0639\u0629 \u0627\u0644\u062a\u064a \u062a\u0645 \u062a\u0645\u0631\u064a\u0631\u0647\u0627 \u063a\u064a\u0631 \u0645\u062f\u0639\u0645\u0629."},
            {"AUDIT_CONFIG_PROPERTY_INCORRECT",
            "CTGES1903E  \u062e\u0627\u0635\u064a\u0629 \u062a\u0648\u0635\u064a\u0641 \u0627\u0644\u0645\u0631\u0627\u062c\u0639\u0629 {0} \u063a\u064a\u0631 \u0645\u0639\u0631\u0641\u0629 \u0623\u0648 \u063a\u064a\u0631 \u0635\u062d\u064a\u062d\u0629."},
            {"AUDIT_ERROR_INIT_FILE_LOG",
            "CTGES1904E \u062a\u0645 \u0627\u0643\u062a\u0634\u0627\u0641 \u062e\u0637\u0623 \u0623\u062b\u0646\u0627\u0621 \u0627\u0644\u0627\u0639\u062f\u0627\u062f \u0644\u0628\u062f\u0621 \u0648\u062d\u062f\u0629 \u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u0645\u0644\u0641\u0627\u062a."},
            {"AUDIT_ERROR_CREATING_CONTEXT",
            "CTGES1905E \u062a\u0645 \u0627\u0643\u062a\u0634\u0627\u0641 \u062e\u0637\u0623 \u0623\u062b\u0646\u0627\u0621 \u0627\u0644\u0627\u0639\u062f\u0627\u062f \u0644\u0628\u062f\u0621 \u0627\u0644\u0633\u064a\u0627\u0642 \u0644\u0645\u0643\u0648\u0646 \u0627\u0644\u0645\u0631\u0627\u062c\u0639\u0629. \u0627\u0631\u062c\u0639 \u0627\u0644\u0649 \u0645\u0644\u0641 \u0645\u0648\u0627\u0635\u0641\u0627\u062a \u0648\u062d\u062f\u0629 \u0627\u0644\u0627\u0631\u0633\u0627\u0644 \u0644\u0644\u062a\u0639\u0631\u0641 \u0639\u0644\u0649 \u0643\u064a\u0641\u064a\u0629 \u0627\u0644\u062a\u0635\u062d\u064a\u062d."},
            {"AUDIT_ERROR_SENDING_AUDIT_EVENT",
            "CTGES1906E \u062a\u0645 \u0627\u0643\u062a\u0634\u0627\u0641 \u062e\u0637\u0623 \u0639\u0646\u062f \u0627\u0644\u062a\u0642\u0627\u0637 \u062d\u062f\u062b \u0627\u0644\u0645\u0631\u0627\u062c\u0639\u0629."},
            {"AUDIT_CANNOT_BE_INITIALIZED",
            "CTGES1907E \u062a\u0645 \u0627\u0643\u062a\u0634\u0627\u0641 \u062e\u0637\u0623 \u0623\u062b\u0646\u0627\u0621 \u0627\u0644\u0627\u0639\u062f\u0627\u062f \u0644\u0628\u062f\u0621 \u0645\u0643\u0648\u0646 \u0627\u0644\u0645\u0631\u0627\u062c\u0639\u0629."},
            {"AUDIT_EVENT_CANNOT_BE_COMPLETED",
            "CTGES1908E \u062a\u0645 \u0627\u0643\u062a\u0634\u0627\u0641 \u0627\u0633\u062a\u062b\u0646\u0627\u0621 \u0641\u0649 \u0627\u062a\u0645\u0627\u0645 \u0627\u0644\u062d\u062f\u062b \u0628\u0645\u0627 \u0623\u0646\u0647 \u0644\u0645 \u064a\u062a\u0645 \u0645\u0644\u0621 \u0643\u0644 \u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u062d\u062f\u062b \u0628\u0634\u0643\u0644 \u0635\u062d\u064a\u062d."},
            {"AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE",
            "CTGES1909E \u062a\u0639\u0630\u0631 \u0639\u0644\u0649 \u0627\u0644\u0646\u0638\u0627\u0645 \u0645\u0631\u0627\u062c\u0639\u0629 \u0627\u0644\u0627\u0633\u062a\u062f\u0639\u0627\u0621 \u0628\u0645\u0627 \u0623\u0646 \u0627\u0644\u0645\u0639\u0627\u0645\u0644 \u0627\u0644\u0645\u0637\u0644\u0648\u0628 \u0644\u0648\u0627\u062c\u0647\u0629 \u062a\u0639\u0627\u0645\u0644 \u0628\u0631\u0645\u062c\u0629 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u063a\u064a\u0631 \u0645\u062a\u0627\u062d."},
            {"AUDIT_EVENT_CANNOT_BE_VALIDATED",
            "CTGES1910E \u062a\u0645 \u0627\u0643\u062a\u0634\u0627\u0641 \u0627\u0633\u062a\u062b\u0646\u0627\u0621 \u062d\u064a\u062b \u0623\u0646 \u0643\u0644 \u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u062d\u062f\u062b \u0644\u0645 \u064a\u062a\u0645 \u0645\u0644\u0624\u0647\u0627 \u0628\u0634\u0643\u0644 \u0635\u062d\u064a\u062d."
        },
    };

    /**
     * A notice string that is not part of the contents table, so getString, getObject and getKeys
     * on this bundle never return it. It is only reachable as a static field. Being a compile-time
     * constant built by concatenating literals, its whole value is folded into one string at
     * compile time.
     */
    public static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems TIVO-CAR " +
        "(c) Copyright Northwind Systems 2007 " +
        "\u062c\u0645\u064a\u0639 \u0627\u0644\u062d\u0642\u0648\u0642 \u0645\u062d\u0641\u0648\u0638\u0629. " +
        "\u062d\u0642\u0648\u0642 \u0645\u0642\u0635\u0648\u0631\u0629 \u0639\u0644\u0649 \u0645\u0633\u062a\u062e\u062f\u0645\u064a " +
        "\u0627\u0644\u0648\u0644\u0627\u064a\u0627\u062a \u0627\u0644\u0645\u062a\u062d\u062f\u0629 \u0627\u0644\u0623\u0645\u0631\u064a\u0643\u064a\u0629 - " +
        "\u064a\u062a\u0645 \u0642\u0635\u0631 \u0627\u0644\u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0623\u0648 \u0627\u0644\u0646\u0633\u062e " +
        "\u0623\u0648 \u0627\u0644\u0646\u0634\u0631 \u0645\u0646 \u062e\u0644\u0627\u0644 \u0627\u062a\u0641\u0627\u0642\u064a\u0629 " +
        "GSA ADP Schedule Contract \u0645\u0639 \u0634\u0631\u0643\u0629 Northwind Systems.";

    /**
     * Each constant from here to the end holds a string equal to its own field name, and that
     * string is also a key in the contents table. There is exactly one constant per table row, in
     * the same order. Passing a constant to getString therefore always hits a row of this bundle.
     * Changing a key in the table without changing the matching constant, or the reverse, turns
     * that lookup into a MissingResourceException unless another bundle in the chain still has the
     * old key.
     */
    public static final String invalid_username_token =
        "invalid_username_token";

    /**
     * Like every field here, this is a compile-time constant, so javac inlines the literal into
     * calling classes. Editing the value requires recompiling callers, or they keep passing the
     * old key to getString.
     */
    public static final String invalid_username_token_authentication =
        "invalid_username_token_authentication";

    /**
     * Its message has no {n} markers, so the returned text is complete as is. Formatting it with
     * MessageFormat adds no arguments, but apostrophes in a pattern would still be treated as
     * quote marks by that class.
     */
    public static final String digital_subject_not_found =
        "digital_subject_not_found";

    public static final String wim_not_available =
        "wim_not_available";

    /**
     * The row for this key holds a fixed sentence with no arguments. The neighbouring keys
     * wim_not_available and wim_not_available_realm differ only by suffix, so a typo between them
     * still compiles and silently selects the other message.
     */
    public static final String wim_not_available_realm =
        "wim_not_available_realm";

    public static final String internal_digital_identity_user =
        "internal_digital_identity_user";

    public static final String internal_digital_identity_realm =
        "internal_digital_identity_realm";

    /**
     * Its message carries two markers, {0} and {1}, so a formatter must be given at least two
     * arguments. With only one, MessageFormat leaves the literal text "{1}" in the output instead
     * of failing, because it prints the brace form for any index past the end of the argument
     * array.
     */
    public static final String invalid_token_authentication_user =
        "invalid_token_authentication_user";

    public static final String invalid_token_authentication_realm =
        "invalid_token_authentication_realm";

    /**
     * Every row from the first key down to this one uses an ID of the form CTGES10nnE. The IDs
     * rise one by one from CTGES1001E in row order.
     */
    public static final String rgy_map_missing_elements =
        "rgy_map_missing_elements";

    /**
     * Key of a row whose value is only an ID followed by a single short word. Lookups return that
     * string exactly as stored, like every other row.
     */
    public static final String failed_saml_settoken =
        "failed_saml_settoken";

    /**
     * The message for this key takes one argument, {0}. The row after it in the table jumps in ID
     * from CTGES1011E to CTGES1066E, so IDs are not contiguous across the whole table.
     */
    public static final String ltpa_token_base64_decode_failure =
        "ltpa_token_base64_decode_failure";

    public static final String ltpa_token_missing_uuid =
        "ltpa_token_missing_uuid";

    public static final String invalid_ltpa_token =
        "invalid_ltpa_token";

    /**
     * Looked up by this key, the text ends with one {0} marker and a full stop. Worked example:
     * MessageFormat.format(text, new Object[]{"X"}) produces the same text with X in place of {0}.
     */
    public static final String invalid_ltpa_token_exception =
        "invalid_ltpa_token_exception";

    public static final String ltpa_token_invalid_uuid =
        "ltpa_token_invalid_uuid";

    /**
     * One-argument message: {0} appears once in the value, so only the first element of any
     * argument array shows up in the formatted text.
     */
    public static final String unsupported_token_type_requested =
        "unsupported_token_type_requested";

    public static final String request_failed_exception_fault =
        "request_failed_exception_fault";

    public static final String not_a_ltpa_token =
        "not_a_ltpa_token";

    public static final String ltpa_token_is_null =
        "ltpa_token_is_null";

    public static final String token_creation_failed =
        "token_creation_failed";

    /**
     * The value here begins with two spaces after the ID and ends with "ValueType:{0}." getString
     * returns those spaces unchanged. Any code that splits the ID from the text on a single space
     * will see an empty field.
     */
    public static final String invalid_value_type =
        "invalid_value_type";

    public static final String created_token_is_null =
        "created_token_is_null";

    public static final String stsuuser_cannot_be_null =
        "stsuuser_cannot_be_null";

    public static final String realm_is_null =
        "realm_is_null";

    public static final String username_is_null =
        "username_is_null";

    /**
     * The value holds one {0} and ends with a trailing space before the closing quote. Like the
     * extra spaces elsewhere, it is part of the string that callers receive.
     */
    public static final String ltpa_token_invalid_mode =
        "ltpa_token_invalid_mode";

    public static final String password_is_not_valid =
        "password_is_not_valid";

    public static final String public_key_is_not_valid =
        "public_key_is_not_valid";

    public static final String private_key_is_not_valid =
        "private_key_is_not_valid";

    public static final String shared_key_is_not_valid =
        "shared_key_is_not_valid";

    /**
     * The no_such_provider, no_such_algorithm and no_such_padding rows each hold one {0} marker
     * and no other arguments. Each is a separate key, so a formatter for any of them needs just
     * one argument.
     */
    public static final String no_such_provider =
        "no_such_provider";

    public static final String no_such_algorithm =
        "no_such_algorithm";

    public static final String no_such_padding =
        "no_such_padding";

    public static final String decryption_of_token_failed =
        "decryption_of_token_failed";

    public static final String encryption_of_token_failed =
        "encryption_of_token_failed";

    /**
     * Plain text with no arguments, as are the rows for decryption_of_token_failed and
     * encryption_of_token_failed just above it. Their values are identical except for their IDs
     * and a single differing word.
     */
    public static final String init_error =
        "init_error";

    /**
     * One argument, {0}; the message text also contains the ASCII digits 1 and 2 as literal
     * characters. Those digits are not in braces, so MessageFormat leaves them untouched.
     */
    public static final String invalid_token_type =
        "invalid_token_type";

    public static final String ltpa_invalid_expiration =
        "ltpa_invalid_expiration";

    /**
     * From here through migration_read_failure, each message except
     * migration_invalid_config_exception takes a single {0}. That one has no markers, so a
     * formatter needs zero or one argument depending on the key.
     */
    public static final String migration_invalid_config =
        "migration_invalid_config";

    public static final String migration_invalid_config_exception =
        "migration_invalid_config_exception";

    public static final String migration_write_failure =
        "migration_write_failure";

    public static final String migration_template_failure =
        "migration_template_failure";

    public static final String migration_readaccess_failure =
        "migration_readaccess_failure";

    public static final String migration_writeaccess_failure =
        "migration_writeaccess_failure";

    public static final String migration_read_failure =
        "migration_read_failure";

    /**
     * The message uses {0} and {1}. Worked example: arguments {"A", "B"} put A at the first marker
     * and B at the second in the formatted result. A single-element array would leave "{1}" in the
     * output.
     */
    public static final String ltpa_token_failure =
        "ltpa_token_failure";

    public static final String cvclient_props_exception =
        "cvclient_props_exception";

    /**
     * One {0} marker in this row, with no space between the preceding Arabic comma and the brace.
     * The argument therefore appears directly after that comma in the output.
     */
    public static final String cvclient_prop_missing =
        "cvclient_prop_missing";

    /**
     * Two markers, {0} then {1}. The neighbouring cv_get_exception row also takes two arguments,
     * so the sibling keys cvclient_props_exception (one argument) and cvclient_prop_exception
     * (two) need different argument counts despite nearly equal names.
     */
    public static final String cvclient_prop_exception =
        "cvclient_prop_exception";

    public static final String cv_get_exception =
        "cv_get_exception";

    /**
     * This is the only message in the table using three markers, {0}, {1} and {2}, so callers must
     * supply three arguments. For example, with {"a", "b"} the output keeps "{2}" literally.
     */
    public static final String cv_exception =
        "cv_exception";

    /**
     * From here the rgy_ rows take one argument for rgy_not_available_realm_exc and
     * rgy_create_instance_exc. The two rows between them, rgy_check_password_exc and
     * rgy_lookup_user_exc, each take {0} and {1}.
     */
    public static final String rgy_not_available_realm_exc =
        "rgy_not_available_realm_exc";

    /**
     * Its ID ends in W, as does rgy_lookup_user_exc, where most IDs in the table end in E. The
     * letter is part of the returned string and has no effect on lookup.
     */
    public static final String rgy_check_password_exc =
        "rgy_check_password_exc";

    public static final String rgy_lookup_user_exc =
        "rgy_lookup_user_exc";

    public static final String rgy_create_instance_exc =
        "rgy_create_instance_exc";

    /**
     * The ID for this row is CTGES1201I, starting a 1200 range after CTGES1110E. The message takes
     * no arguments.
     */
    public static final String migration_info_okltpakeysync =
        "migration_info_okltpakeysync";

    /**
     * The value references {1} and contains no {0}. With MessageFormat the first element of the
     * argument array is therefore never printed, and at least two elements are needed for the
     * marker to be filled rather than output literally as "{1}".
     */
    public static final String migration_warn_noltpakeysync =
        "migration_warn_noltpakeysync";

    /**
     * This row and servlet_init_failure below each use {0} followed by {1}, so both need two
     * arguments in that order.
     */
    public static final String migration_warn_failedltpakeysync =
        "migration_warn_failedltpakeysync";

    public static final String servlet_init_failure =
        "servlet_init_failure";

    /**
     * Plain text with no markers; its ID, CTGES1205W, is the last in the 1200 range before the
     * audit rows.
     */
    public static final String failed_to_load_config_at_new_location =
        "failed_to_load_config_at_new_location";

    /**
     * The ten AUDIT_ keys use uppercase names, unlike the rest, and their IDs run from CTGES1901E
     * to CTGES1910E in table order. Key matching in ResourceBundle is case-sensitive, so the exact
     * case of these strings must be used.
     */
    public static final String AUDIT_CONFIG_INCORRECT =
        "AUDIT_CONFIG_INCORRECT";

    public static final String AUDIT_PROVIDER_IS_INCORRECT =
        "AUDIT_PROVIDER_IS_INCORRECT";

    /**
     * Of the audit messages, only this one has an argument, a single {0}; the other nine are
     * complete sentences as stored.
     */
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

    /**
     * The longest key in the class; its row holds a fixed message with no markers, and like all
     * constants here it can be switched on in a Java switch statement because it is a compile-time
     * String constant.
     */
    public static final String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE =
        "AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";

    /**
     * Final key and constant; the row it names is the last pair in contents. Adding a message
     * means adding a pair to that array and, to keep the one-to-one pattern, a constant here with
     * the same name and value.
     */
    public static final String AUDIT_EVENT_CANNOT_BE_VALIDATED =
        "AUDIT_EVENT_CANNOT_BE_VALIDATED";

}
