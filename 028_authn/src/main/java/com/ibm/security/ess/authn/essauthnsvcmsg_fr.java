/*
 * French-language table of authentication-service messages, looked up by key through the standard
 * Java ResourceBundle mechanism. Each public String constant is a lookup key whose value equals
 * its own name, and CONTENTS pairs every such key with a French message text. When
 * ResourceBundle.getBundle is asked for this bundle's base name with a French locale, it selects
 * this class by its _fr suffix. It then calls getContents once to build its key-to-message map.
 * Callers then pass the returned pattern, with its numbered placeholders, to
 * java.text.MessageFormat to insert runtime values such as user IDs, file names or exception text.
 */
package com.ibm.security.ess.authn;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written; key lookup, key
 * enumeration and fallback to a parent bundle come from the superclass. A key absent from a bundle
 * is searched for in its parent, and a key found nowhere ends in MissingResourceException.
 */
public class essauthnsvcmsg_fr extends ListResourceBundle
{
    public static final String COPYRIGHT = "El\u00e9ments sous licence - Propri\u00e9t\u00e9 d'Exemplar Systems TIVO-CAR (c) Copyright Exemplar Systems 2007 All Rights Reserved. U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Exemplar Systems.";
    
    /**
     * Holds this class's own fully qualified name, which is the base name plus the _fr locale
     * suffix that ResourceBundle.getBundle resolves when loading the bundle.
     */
    public static final String CLASS_NAME = "com.ibm.security.ess.authn.essauthnsvcmsg_fr";

    // message keys   
    public static final String invalid_username_token = "invalid_username_token";
    /**
     * Each key constant's value is identical to its identifier, so a key lookup can be written
     * with the compile-time constant and a typo fails at compile time rather than as a
     * MissingResourceException at run time.
     */
    public static final String invalid_username_token_authentication = "invalid_username_token_authentication" ;
    public static final String digital_subject_not_found = "digital_subject_not_found";
    public static final String wim_not_available = "wim_not_available";    
    public static final String wim_not_available_realm = "wim_not_available_realm";    
    public static final String internal_digital_identity_user = "internal_digital_identity_user";
    public static final String internal_digital_identity_realm = "internal_digital_identity_realm";
    /**
     * The matching message takes two arguments: {0} is the user ID and {1} the uniqueUserId, both
     * reported as not found in the federated registry.
     */
    public static final String invalid_token_authentication_user = "invalid_token_authentication_user";
    public static final String invalid_token_authentication_realm = "invalid_token_authentication_realm";
    public static final String rgy_map_missing_elements = "rgy_map_missing_elements";
    public static final String failed_saml_settoken = "failed_saml_settoken";
    /**
     * From here the keys are declared "final static" rather than "static final"; the modifier
     * order has no effect, and they are used exactly like the keys above.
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
     * The matching message takes the rejected mode as {0}.
     */
    public final static String ltpa_token_invalid_mode = "ltpa_token_invalid_mode";
    public final static String password_is_not_valid = "password_is_not_valid";
    public final static String public_key_is_not_valid = "public_key_is_not_valid";
    public final static String private_key_is_not_valid = "private_key_is_not_valid";
    public final static String shared_key_is_not_valid = "shared_key_is_not_valid";
    public final static String no_such_provider = "no_such_provider";
    public final static String no_such_algorithm = "no_such_algorithm";
    public final static String no_such_padding = "no_such_padding";
    public final static String decryption_of_token_failed = "decryption_of_token_failed";
    public final static String encryption_of_token_failed = "encryption_of_token_failed";
    public final static String init_error = "init_error";
    /**
     * The matching message reports a token version {0} and states that only 1 or 2 are accepted.
     */
    public final static String invalid_token_type = "invalid_token_type";
    public final static String ltpa_invalid_expiration = "ltpa_invalid_expiration";
        
    /**
     * Keys for configuration-migration failures; all except migration_invalid_config_exception
     * take the parameter or file name as {0}.
     */
    public final static String migration_invalid_config = "migration_invalid_config";
    public final static String migration_invalid_config_exception = "migration_invalid_config_exception";
    public final static String migration_write_failure = "migration_write_failure";
    public final static String migration_template_failure = "migration_template_failure";
    public final static String migration_readaccess_failure = "migration_readaccess_failure";
    public final static String migration_writeaccess_failure = "migration_writeaccess_failure";
    public final static String migration_read_failure = "migration_read_failure";

    /**
     * The matching message takes two arguments: {0} is the token and {1} the TokenFactory.
     */
    public final static String ltpa_token_failure = "ltpa_token_failure";

    /**
     * Keys for failures while loading CVClient properties and querying the credential vault; the
     * number of placeholders grows from one to three across the group.
     */
    public final static String cvclient_props_exception = "cvclient_props_exception";
    public final static String cvclient_prop_missing = "cvclient_prop_missing";
    public final static String cvclient_prop_exception = "cvclient_prop_exception";
    /**
     * The matching message takes the authentication UUID as {0} and the exception as {1}.
     */
    public final static String cv_get_exception = "cv_get_exception";
    /**
     * The matching message takes three arguments in order: the action {0}, the authentication UUID
     * {1} and the exception {2}.
     */
    public final static String cv_exception = "cv_exception";

    /**
     * Registry failure keys. The two lookup and password-check messages carry a W suffix rather
     * than E and take the user as {0} and the failure text as {1}.
     */
    public final static String rgy_not_available_realm_exc = "rgy_not_available_realm_exc";
    public final static String rgy_check_password_exc = "rgy_check_password_exc";
    public final static String rgy_lookup_user_exc = "rgy_lookup_user_exc";
    public final static String rgy_create_instance_exc = "rgy_create_instance_exc";

    public final static String migration_info_okltpakeysync = "migration_info_okltpakeysync";
    /**
     * The matching message references only placeholder {1}, so the exception text appears only
     * when the caller passes at least two arguments; whatever is passed as {0} is not displayed.
     */
    public final static String migration_warn_noltpakeysync = "migration_warn_noltpakeysync";
    public final static String migration_warn_failedltpakeysync = "migration_warn_failedltpakeysync";

    /**
     * The matching message takes the operation as {0} and the reported problem as {1}. The message
     * for the key below takes no arguments.
     */
    public final static String servlet_init_failure = "servlet_init_failure";
    public final static String failed_to_load_config_at_new_location = "failed_to_load_config_at_new_location";

    /**
     * Audit keys are upper-case, but they follow the same rule as the others: each value equals
     * its name. Only AUDIT_CONFIG_PROPERTY_INCORRECT's message has a placeholder, the property
     * name {0}.
     */
    public final static String AUDIT_CONFIG_INCORRECT = "AUDIT_CONFIG_INCORRECT";
    public final static String AUDIT_PROVIDER_IS_INCORRECT = "AUDIT_PROVIDER_IS_INCORRECT";
    public final static String AUDIT_CONFIG_PROPERTY_INCORRECT = "AUDIT_CONFIG_PROPERTY_INCORRECT";
    public final static String AUDIT_ERROR_INIT_FILE_LOG = "AUDIT_ERROR_INIT_FILE_LOG";
    public final static String AUDIT_ERROR_CREATING_CONTEXT = "AUDIT_ERROR_CREATING_CONTEXT";
    public final static String AUDIT_ERROR_SENDING_AUDIT_EVENT = "AUDIT_ERROR_SENDING_AUDIT_EVENT";
    public final static String AUDIT_CANNOT_BE_INITIALIZED = "AUDIT_CANNOT_BE_INITIALIZED";
    public final static String AUDIT_EVENT_CANNOT_BE_COMPLETED = "AUDIT_EVENT_CANNOT_BE_COMPLETED";
    public final static String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE = "AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";
    public final static String AUDIT_EVENT_CANNOT_BE_VALIDATED = "AUDIT_EVENT_CANNOT_BE_VALIDATED";

    /**
     * Key/message pairs read by ListResourceBundle when it builds its lookup map; every row must
     * hold a non-null String key and value, or that build throws NullPointerException. Each text
     * is a MessageFormat pattern: doubled apostrophes ('') come out as one apostrophe only after
     * formatting, and {n} marks the n-th argument, so returning a text without MessageFormat
     * leaves the doubled quotes and braces visible. Texts start with a message ID whose final
     * letter is E, W or I. The rows are grouped in the same order as the key constants above, and
     * a few texts have double spaces or trailing spaces that show in the output.
     */
    private static final Object[][] CONTENTS = 
    {
        {invalid_username_token, "CTGES1001E Le jeton du nom d''utilisateur n''est pas valide."},
        {invalid_username_token_authentication, "CTGES1002E Echec de l''authentification du jeton de nom d''utilisateur."},
        {digital_subject_not_found, "CTGES1003E L''objet num\u00E9rique n''est pas disponible."},
        {wim_not_available, "CTGES1004E Echec de l''initialisation de l''API du registre f\u00E9d\u00E9r\u00E9."},
        {wim_not_available_realm, "CTGES1005E Impossible d''obtenir le domaine du registre f\u00E9d\u00E9r\u00E9."},
        {internal_digital_identity_user, "CTGES1006E Le service d''authentification a rencontr\u00E9 une erreur interne. Les valeurs attendues suivantes sont manquantes dans l''identit\u00E9 num\u00E9rique : USERNAME et PASSWORD, ou UNIQUE_USERID."},
        {internal_digital_identity_realm, "CTGES1007E Le service d''authentification a rencontr\u00E9 une erreur interne. La valeur attendue suivante est manquante dans l''identit\u00E9 num\u00E9rique : REALM."},
        {invalid_token_authentication_user, "CTGES1008E ID utilisateur {0}, uniqueUserId, {1}, introuvables dans le registre f\u00E9d\u00E9r\u00E9."},
        {invalid_token_authentication_realm, "CTGES1009E Le domaine identifi\u00E9 dans le jeton ne correspond pas \u00E0 celui du registre f\u00E9d\u00E9r\u00E9."},
        {rgy_map_missing_elements, "CTGES1010E Le registre f\u00E9d\u00E9r\u00E9 n''a renvoy\u00E9 aucune information de registre."},
        {failed_saml_settoken, "CTGES1011E D."},
        {ltpa_token_base64_decode_failure, "CTGES1066E Echec lors du d\u00E9codage du jeton de s\u00E9curit\u00E9 en raison d''une exception, {0}."},
        {ltpa_token_missing_uuid, "CTGES1067E Le jeton LTPA n''est pas valide car il n''a pas d''identificateur universel unique."},
        {invalid_ltpa_token, "CTGES1068E Le jeton LTPA n''est pas valide."},
        {invalid_ltpa_token_exception, "CTGES1069E Le jeton LTPA n''est pas valide \u00E0 cause de l''exception suivante : {0}."},
        {ltpa_token_invalid_uuid, "CTGES1070E Echec lors de la validation du jeton LTPA car l''identificateur universel unique, {0}, n''est pas reconnu."},
        {unsupported_token_type_requested, "CTGES1071E Le type de jeton TokenType demand\u00E9, {0}, n''est pas pris en charge."},
        {request_failed_exception_fault, "CTGES1072E Echec de la demande indiqu\u00E9e avec une exception."},
        {not_a_ltpa_token, "CTGES1073E Le jeton pr\u00E9sent\u00E9 n''est pas un jeton LTPA."},
        {ltpa_token_is_null, "CTGES1074E Le jeton LTPA est vide."},
        {token_creation_failed, "CTGES1075E Echec de la cr\u00E9ation de jeton."},
        {invalid_value_type, "CTGES1076E  Type de valeur non valide dans la demande. Ce module ne prend pas en charge le type de valeur : {0}."},
        {created_token_is_null, "CTGES1077E Les informations du jeton valid\u00E9 sont vides, probablement en raison de cl\u00E9s non valides."},
        {stsuuser_cannot_be_null, "CTGES1078E L''utilisateur universel STS ne peut pas correspondre \u00E0 un blanc."},
        {realm_is_null, "CTGES1079E Le domaine utilis\u00E9 pour la cr\u00E9ation de jeton n''est pas sp\u00E9cifi\u00E9. Vous devez indiquer un domaine dans la configuration ou dans l''\u00E9l\u00E9ment Principal du document utilisateur universel STS."},
        {username_is_null, "CTGES1080E L''ID utilisateur n''est pas indiqu\u00E9. Chaque jeton cr\u00E9\u00E9 doit avoir un ID utilisateur."},
        {ltpa_token_invalid_mode, "CTGES1081E  Le module de jeton LTPA ne fonctionne pas dans le mode donn\u00E9, {0} "},
        {password_is_not_valid, "CTGES1082E Le mot de passe correspondant aux cl\u00E9s n''est pas valide"},
        {public_key_is_not_valid, "CTGES1083E La cl\u00E9 publique n''est pas valide"},
        {private_key_is_not_valid, "CTGES1084E La cl\u00E9 priv\u00E9e n''est pas valide"},
        {shared_key_is_not_valid, "CTGES1085E La cl\u00E9 partag\u00E9e n''est pas valide"},
        {no_such_provider, "CTGES1086E  Le fournisseur JCE indiqu\u00E9, {0}, n''existe pas"},
        {no_such_algorithm, "CTGES1087E  L''algorithme indiqu\u00E9, {0}, n''existe pas"},
        {no_such_padding, "CTGES1088E  L''\u00E9l\u00E9ment de remplissage indiqu\u00E9 dans l''algorithme de cryptographie, {0}, n''existe pas"},
        {decryption_of_token_failed, "CTGES1089E Le d\u00E9chiffrement du jeton a \u00E9chou\u00E9. Cela est peut-\u00EAtre d\u00FB \u00E0 un jeton, une cl\u00E9 partag\u00E9e ou un mot de passe non valides pour la cl\u00E9."},
        {encryption_of_token_failed, "CTGES1090E Le chiffrement du jeton a \u00E9chou\u00E9. Cela est peut-\u00EAtre d\u00FB \u00E0 un jeton, une cl\u00E9 partag\u00E9e ou un mot de passe non valides pour la cl\u00E9."},
        {init_error, "CTGES1091E Une erreur est survenue pendant l''initialisation : v\u00E9rifiez l''exception qui en est la cause"},
        {invalid_token_type, "CTGES1092E  Le type de version {0} n''est pas valide. Il doit \u00EAtre 1 ou 2."},
        {ltpa_invalid_expiration, "CTGES1093E  Le param\u00E8tre d''expiration dans STSUniversalUser ne correspond pas \u00E0 un num\u00E9ro valide : {0}."},
            
        {migration_invalid_config, "CTGES1094E  La configuration existante contient un param\u00E8tre non valide : {0}."}, 
        {migration_invalid_config_exception, "CTGES1095E Une exception s''est produite lors de l''acc\u00E8s au fichier de configuration."},
        {migration_write_failure, "CTGES1096E  Impossible d''\u00E9crire dans le fichier de configuration {0}."}, 
        {migration_template_failure, "CTGES1097E  Impossible de charger le fichier mod\u00E8le de configuration, le fichier {0} n''est pas accessible."}, 
        {migration_readaccess_failure, "CTGES1098E  Impossible de lire le fichier de configuration {0} suite \u00E0 des restrictions d''acc\u00E8s."}, 
        {migration_writeaccess_failure, "CTGES1099E  Impossible d''\u00E9crire dans le fichier de configuration {0} suite \u00E0 des restrictions d''acc\u00E8s."}, 
        {migration_read_failure, "CTGES1100E  Impossible de lire le fichier de configuration {0}."}, 

        {ltpa_token_failure, "CTGES1101E Echec de l''authentification du jeton de s\u00E9curit\u00E9. Le jeton est {0}. La TokenFactory est {1}."},            

        {cvclient_props_exception, "CTGES1102E Echec du chargement des propri\u00E9t\u00E9s CVClient \u00E0 cause d''une exception inattendue : {0}."},
        {cvclient_prop_missing, "CTGES1103E Echec du chargement des propri\u00E9t\u00E9s CVClient \u00E0 cause d''une propri\u00E9t\u00E9 manquante, {0}."},
        {cvclient_prop_exception, "CTGES1104E Echec du chargement des propri\u00E9t\u00E9s CVClient \u00E0 cause d''une exception inattendue. La propri\u00E9t\u00E9 est {0}. L''exception est : {1}."},
        {cv_get_exception, "CTGES1105E L''ID d''authentification interrog\u00E9 n''est pas disponible dans le coffre des droits d''acc\u00E8s. L''UUID d''authentification est {0}. L''exception est : {1}."},
        {cv_exception, "CTGES1106E L''ID d''authentification interrog\u00E9 n''est pas disponible dans le coffre des droits d''acc\u00E8s. L''action est {0}. L''UUID d''authentification est {1}. L''exception est : {2}."},

        {rgy_not_available_realm_exc, "CTGES1107E Impossible d''obtenir le domaine du registre f\u00E9d\u00E9r\u00E9 en raison de l''exception suivante : {0}."},
        {rgy_check_password_exc, "CTGES1108W L''authentification \u00E0 l''aide du jeton de nom d''utilisateur a \u00E9chou\u00E9 pour l''utilisateur {0} en raison de l''\u00E9chec checkPassword() : {1}."},
        {rgy_lookup_user_exc, "CTGES1109W L''authentification \u00E0 l''aide du jeton de nom d''utilisateur a \u00E9chou\u00E9 pour l''utilisateur {0} en raison de l''\u00E9chec lookupUser() : {1}."},
        {rgy_create_instance_exc, "CTGES1110E Erreur interne : impossible d''initialiser l''instance du registre d''utilisateurs : {0}."},

        {migration_info_okltpakeysync, "CTGES1201I L''auto-synchronisation avec des cl\u00E9s LTPA WebSphere s''est parfaitement effectu\u00E9e pendant l''ex\u00E9cution du service d''authentification."},
        {migration_warn_noltpakeysync, "CTGES1202W Le service d''authentification ne poss\u00E8de pas les droits d''auto-synchronisation avec des cl\u00E9s LTPA WebSphere. La solution de repli consiste \u00E0 utiliser des cl\u00E9s ESSLTPAKeys configur\u00E9es. L''exception est : {1}."},
        {migration_warn_failedltpakeysync, "CTGES1203W Impossible d''effectuer une auto-synchronisation avec des cl\u00E9s LTPA WebSphere. La solution de repli consiste \u00E0 utiliser des cl\u00E9s ESSLTPAKeys configur\u00E9es. L''op\u00E9ration est la suivante : {0}. Le probl\u00E8me signal\u00E9 est le suivant : {1}."},

        {servlet_init_failure, "CTGES1204E L''initialisation de Authentication Message Service a \u00E9chou\u00E9. L''op\u00E9ration est la suivante : {0}. Le probl\u00E8me signal\u00E9 est le suivant : {1}."},
        {failed_to_load_config_at_new_location, "CTGES1205W Echec du chargement de la configuration du service d''authentification depuis l''emplacement indiqu\u00E9 de la cellule du r\u00E9f\u00E9rentiel de la configuration WebSphere. Retour au chargement depuis l''emplacement du r\u00E9f\u00E9rentiel de configuration de base Websphere."},
        
        //auditing
        { AUDIT_CONFIG_INCORRECT, "CTGES1901E V\u00E9rifiez que la configuration d''audit est correcte." },
        { AUDIT_PROVIDER_IS_INCORRECT, "CTGES1902E Le fournisseur d''audit configur\u00E9 n''est pas pris en charge." },
        { AUDIT_CONFIG_PROPERTY_INCORRECT, "CTGES1903E  La propri\u00E9t\u00E9 {0} de la configuration d''audit n''est pas d\u00E9finie ou est incorrecte." },
        { AUDIT_ERROR_INIT_FILE_LOG, "CTGES1904E Une erreur s''est produite lors de l''initialisation du consignateur de fichiers." },
        { AUDIT_ERROR_CREATING_CONTEXT, "CTGES1905E Une erreur s''est produite lors de l''initialisation du contexte du composant d''audit. V\u00E9rifiez et corrigez, si n\u00E9cessaire, le profil de l''\u00E9metteur." },
        { AUDIT_ERROR_SENDING_AUDIT_EVENT, "CTGES1906E Une erreur s''est produite lors de la capture de l''\u00E9v\u00E9nement d''audit." },
        { AUDIT_CANNOT_BE_INITIALIZED, "CTGES1907E Une erreur s''est produite lors de l''initialisation du composant d''audit." },
        { AUDIT_EVENT_CANNOT_BE_COMPLETED, "CTGES1908E Une exception d''ex\u00E9cution d''\u00E9v\u00E9nement s''est produite car toutes les donn\u00E9es d''\u00E9v\u00E9nements n''ont pas \u00E9t\u00E9 entr\u00E9es correctement." },
        { AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE, "CTGES1909E Le syst\u00E8me ne peut pas effectuer d''audit sur un appel car un param\u00E8tre requis sur l''API est indisponible." },
        { AUDIT_EVENT_CANNOT_BE_VALIDATED, "CTGES1910E Une exception de validation de l''\u00E9v\u00E9nement d''audit s''est produite car toutes les donn\u00E9es d''\u00E9v\u00E9nements n''ont pas \u00E9t\u00E9 entr\u00E9es correctement." }       
    };
    
    /**
     * Returns the static CONTENTS array itself. ListResourceBundle calls this lazily, on the first
     * key lookup or key enumeration, and caches the resulting map, so later changes to the array
     * are not guaranteed to be seen.
     */
    public Object[][] getContents() {
	return CONTENTS;
    }
}
