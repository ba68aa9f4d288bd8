/*
 * Supplies Finnish message texts for the authentication service as a java.util.ListResourceBundle.
 * Each public string constant is a lookup key, and the private contents table pairs each key with
 * a coded, localized message. ResourceBundle.getBundle can pick this class for a Finnish locale:
 * it creates an instance through the public no-argument constructor and then calls getContents to
 * build its lookup table. A caller passes a key constant to getString and gets back the raw text,
 * with numbered placeholders such as {0} still in place for the caller to fill.
 */
package com.ibm.security.ess.authn;

import java.util.ListResourceBundle;

/**
 * The name ends in _fi, which follows the ResourceBundle rule of base name plus locale suffix. A
 * getBundle call for base name com.ibm.security.ess.authn.essauthnsvcmsg with a locale whose
 * language is fi therefore resolves to this class, and renaming the class or moving its package
 * breaks that match. A key not found here is looked up in the parent bundle that getBundle links
 * in, if there is one.
 */
public class essauthnsvcmsg_fi extends ListResourceBundle {

    /**
     * This legal notice is held only as a constant and is not one of the contents rows. getString
     * therefore never returns it, and it plays no part in any message lookup.
     */
    public static final String COPYRIGHT = "Lisensoitua materiaalia - Northwind Software:n omaisuutta "
        + "TIVO-CAR (c) Copyright Northwind Software "
        + "2007 Kaikki oikeudet pid\u00e4tet\u00e4\u00e4n. "
        + "U.S. Government Users Restricted Rights - Use, duplication or "
        + "disclosure restricted by GSA ADP Schedule Contract with Northwind Software.";

    /**
     * The fully qualified name of this class, written as a literal. Nothing ties it to the real
     * class name, so it must be edited by hand if the class or package is renamed.
     */
    public static final String CLASS_NAME = "com.ibm.security.ess.authn.essauthnsvcmsg_fi";

    /**
     * Each key constant holds a string equal to its own identifier, so a caller may pass either
     * the constant or the same literal to getString. Using the constant turns a misspelled key
     * into a compile error instead of a MissingResourceException at run time. A key declared here
     * has no effect until a row with the same key is added to contents.
     */
    public static final String invalid_username_token = "invalid_username_token";
    public static final String invalid_username_token_authentication = "invalid_username_token_authentication";
    public static final String digital_subject_not_found = "digital_subject_not_found";
    public static final String wim_not_available = "wim_not_available";
    public static final String wim_not_available_realm = "wim_not_available_realm";
    public static final String internal_digital_identity_user = "internal_digital_identity_user";
    public static final String internal_digital_identity_realm = "internal_digital_identity_realm";
    /**
     * The matching message takes two arguments: the unique user identifier goes into {0}, and {1}
     * appears after the literal word uniqueUserId. The caller must supply both in that order, or
     * the braces stay in the output.
     */
    public static final String invalid_token_authentication_user = "invalid_token_authentication_user";
    public static final String invalid_token_authentication_realm = "invalid_token_authentication_realm";
    public static final String rgy_map_missing_elements = "rgy_map_missing_elements";
    public static final String failed_saml_settoken = "failed_saml_settoken";
    /**
     * The matching message puts the exception in {0}. Its key names a base64 decode step, which is
     * where such a failure would be reported.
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
    /**
     * This key and the realm_is_null key above it map to messages that take no arguments. They can
     * be passed to getString and shown as they are, without formatting.
     */
    public static final String username_is_null = "username_is_null";
    public static final String ltpa_token_invalid_mode = "ltpa_token_invalid_mode";
    public static final String password_is_not_valid = "password_is_not_valid";
    public static final String public_key_is_not_valid = "public_key_is_not_valid";
    public static final String private_key_is_not_valid = "private_key_is_not_valid";
    public static final String shared_key_is_not_valid = "shared_key_is_not_valid";
    /**
     * The three lookup-failure keys from here on each carry one placeholder. It holds the
     * requested provider, algorithm or padding name that could not be found.
     */
    public static final String no_such_provider = "no_such_provider";
    public static final String no_such_algorithm = "no_such_algorithm";
    public static final String no_such_padding = "no_such_padding";
    public static final String decryption_of_token_failed = "decryption_of_token_failed";
    public static final String encryption_of_token_failed = "encryption_of_token_failed";
    /**
     * The message for this key takes no arguments and refers the reader to the exception that
     * caused it. The caller therefore has to log that cause separately for the text to be useful.
     */
    public static final String init_error = "init_error";
    public static final String invalid_token_type = "invalid_token_type";
    public static final String ltpa_invalid_expiration = "ltpa_invalid_expiration";
    /**
     * The migration keys cover reading, writing and accessing a configuration file. Most of their
     * messages take the file name or setting as {0}.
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
     * The credential-related messages take up to three arguments. For example, cv_exception
     * expects the operation in {0}, the credential UUID in {1} and the exception in {2}.
     */
    public static final String cvclient_props_exception = "cvclient_props_exception";
    public static final String cvclient_prop_missing = "cvclient_prop_missing";
    public static final String cvclient_prop_exception = "cvclient_prop_exception";
    public static final String cv_get_exception = "cv_get_exception";
    public static final String cv_exception = "cv_exception";
    public static final String rgy_not_available_realm_exc = "rgy_not_available_realm_exc";
    public static final String rgy_check_password_exc = "rgy_check_password_exc";
    public static final String rgy_lookup_user_exc = "rgy_lookup_user_exc";
    public static final String rgy_create_instance_exc = "rgy_create_instance_exc";
    public static final String migration_info_okltpakeysync = "migration_info_okltpakeysync";
    public static final String migration_warn_noltpakeysync = "migration_warn_noltpakeysync";
    public static final String migration_warn_failedltpakeysync = "migration_warn_failedltpakeysync";
    public static final String servlet_init_failure = "servlet_init_failure";
    public static final String failed_to_load_config_at_new_location = "failed_to_load_config_at_new_location";
    /**
     * The audit keys are uppercase while the others are lowercase. Lookups are case-sensitive, so
     * each contents row must use exactly the same spelling as its constant.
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
     * Returns the shared static array itself, not a copy. ListResourceBundle calls this on the
     * first lookup and copies the pairs into its own map, so an already loaded bundle would not
     * see later changes to the array. A null key or value in any row makes that load throw
     * NullPointerException. If two rows used the same key, the later row would replace the earlier
     * one in the map.
     */
    public Object[][] getContents() {
        return contents;
    }

    private static final Object[][] contents =
    {
        {invalid_username_token, "CTGES1001E K\u00e4ytt\u00e4j\u00e4tunnuksen sanake ei kelpaa."},
        {invalid_username_token_authentication, "CTGES1002E K\u00e4ytt\u00e4j\u00e4tunnuksen sanakkeen todennus ei onnistunut."},
        {digital_subject_not_found, "CTGES1003E Digitaalinen aihe ei ole k\u00e4ytett\u00e4viss\u00e4."},
        {wim_not_available, "CTGES1004E Yhdistetyn rekisterin API:n alustus ep\u00e4onnistui."},
        {wim_not_available_realm, "CTGES1005E Yhdistetyn rekisterin aluetta ei voi hakea."},
        {internal_digital_identity_user, "CTGES1006E Authentication Service -sovelluksessa ilmeni sis\u00e4inen h\u00e4iri\u00f6. "
                                         + "Digitaalisesta tunnuksesta puuttuvat odotetut arvot: USERNAME ja PASSWORD, tai UNIQUE_USERID."},
        {internal_digital_identity_realm,
            "CTGES1007E Authentication Service -sovelluksessa ilmeni sis\u00e4inen h\u00e4iri\u00f6. "
                + "Digitaalisesta tunnuksesta puuttuu odotettu arvo: REALM."},
        {invalid_token_authentication_user, "CTGES1008E Yhdistetyst\u00e4 rekisterist\u00e4 ei l\u00f6ydy yksil\u00f6llist\u00e4 k\u00e4ytt\u00e4j\u00e4tunnusta {0}, uniqueUserId, {1}."},
        {invalid_token_authentication_realm, "CTGES1009E Sanakkeessa tunnistettu alue ei vastaa yhdistetyn rekisterin aluetta."},
        {rgy_map_missing_elements, "CTGES1010E Yhdistetty rekisteri ei palauttanut rekisteritietoja."},
        {failed_saml_settoken, "CTGES1011E D."},
        {ltpa_token_base64_decode_failure, "CTGES1066E Suojaussanakkeen koodaus ep\u00e4onnistui poikkeuksen {0} vuoksi."},
        {ltpa_token_missing_uuid, "CTGES1067E LTPA-sanake ei kelpaa, koska sill\u00e4 ei ole uuid-tunnusta."},
        {invalid_ltpa_token, "CTGES1068E LTPA-sanake ei kelpaa."},
        {invalid_ltpa_token_exception, "CTGES1069E LTPA-sanake ei kelpaa poikkeuksen {0} vuoksi."},
        {ltpa_token_invalid_uuid, "CTGES1070E LTPA-sanake ep\u00e4onnistuu, koska uuid-parametria {0} ei tunnisteta."},
        {unsupported_token_type_requested, "CTGES1071E Pyydetty\u00e4 TokenType-parametria {0} ei tueta."},
        {request_failed_exception_fault, "CTGES1072E M\u00e4\u00e4ritetty pyynt\u00f6 ep\u00e4onnistui ja tuotti poikkeuksen."},
        {not_a_ltpa_token, "CTGES1073E Esitetty sanake ei ole LTPA-sanake."},
        {ltpa_token_is_null, "CTGES1074E LTPA-sanake on tyhj\u00e4."},
        {token_creation_failed, "CTGES1075E Sanakkeen luonti ep\u00e4onnistui."},
        {invalid_value_type, "CTGES1076E  Pyynn\u00f6n arvotyyppi ei kelpaa. T\u00e4m\u00e4 moduuli ei tue ValueType-parametria: {0}."},
        {created_token_is_null, "CTGES1077E Todennetun sanakkeen tiedot ovat tyhji\u00e4, todenn\u00e4k\u00f6inen syy ovat virheelliset avaimet."},
        {stsuuser_cannot_be_null, "CTGES1078E STS-yleisk\u00e4ytt\u00e4j\u00e4 ei voi olla tyhj\u00e4."},
        {realm_is_null, "CTGES1079E Sanakkeen luontiin k\u00e4ytetty\u00e4 aluetta ei ole m\u00e4\u00e4ritetty. "
                        + "Alue on m\u00e4\u00e4ritett\u00e4v\u00e4 joko kokoonpanossa tai STS-yleisk\u00e4ytt\u00e4j\u00e4n osapuolessa."},
        {username_is_null, "CTGES1080E K\u00e4ytt\u00e4j\u00e4tunnusta ei ole m\u00e4\u00e4ritetty. "
                           + "Jokaisella luodulla sanakkeella t\u00e4ytyy olla k\u00e4ytt\u00e4j\u00e4tunnus."},
        {ltpa_token_invalid_mode, "CTGES1081E  LTPA-sanakkeen moduuli ei toimi annetussa tilassa {0} "},
        {password_is_not_valid, "CTGES1082E Avaimien salasana ei kelpaa."},
        {public_key_is_not_valid, "CTGES1083E Julkinen avain ei kelpaa."},
        {private_key_is_not_valid, "CTGES1084E Yksityinen avain ei kelpaa."},
        {shared_key_is_not_valid, "CTGES1085E Jaettu avain ei kelpaa."},
        {no_such_provider, "CTGES1086E  M\u00e4\u00e4ritetty\u00e4 JCE-toimittajaa {0} ei ole olemassa."},
        {no_such_algorithm, "CTGES1087E  M\u00e4\u00e4ritetty\u00e4 algoritmia {0} ei ole olemassa."},
        {no_such_padding, "CTGES1088E  Salaustekniikassa m\u00e4\u00e4ritetty\u00e4 t\u00e4ytt\u00f6\u00e4 {0} ei ole olemassa."},
        {decryption_of_token_failed, "CTGES1089E Sanakkeen salauksen purku ep\u00e4onnistui. "
                                     + "T\u00e4m\u00e4 saattaa johtua kelvottomasta sanakkeesta, kelvottomasta jaetusta avaimesta tai avaimen kelvottomasta salasanasta."},
        {encryption_of_token_failed,
            "CTGES1090E Sanakkeen salaus ep\u00e4onnistui. " + "T\u00e4m\u00e4 saattaa johtua kelvottomasta sanakkeesta, kelvottomasta jaetusta avaimesta tai avaimen kelvottomasta salasanasta."},
        {init_error, "CTGES1091E Alustuksen aikana ilmeni virhe, tarkista t\u00e4m\u00e4n aiheuttanut poikkeus."},
        {invalid_token_type, "CTGES1092E  Version tyyppi {0} ei kelpaa. Sen t\u00e4ytyy olla 1 tai 2."},
        {ltpa_invalid_expiration, "CTGES1093E  Vanhentumisparametri muuttujassa STSUniversalUser ei kelpaa: {0}."},
        {migration_invalid_config, "CTGES1094E  Nykyinen kokoonpano sis\u00e4lt\u00e4\u00e4 kelvottoman asetuksen: {0}."},
        {migration_invalid_config_exception, "CTGES1095E Ilmeni poikkeus, kun k\u00e4ytettiin kokoonpanotiedostoa."},
        {migration_write_failure, "CTGES1096E  Kokoonpanotiedostoa {0} ei voitu kirjoittaa."},
        {migration_template_failure, "CTGES1097E  Kokoonpanon mallitiedostoa ei voi ladata, tiedostoa {0} ei voitu k\u00e4ytt\u00e4\u00e4."},
        {migration_readaccess_failure, "CTGES1098E  Kokoonpanotiedostoa {0} ei voi lukea k\u00e4ytt\u00f6oikeusrajoitusten vuoksi."},
        {migration_writeaccess_failure, "CTGES1099E  Kokoonpanotiedostoon {0} ei voi kirjoittaa k\u00e4ytt\u00f6oikeusrajoitusten vuoksi."},
        {migration_read_failure, "CTGES1100E  Kokoonpanotiedostoa {0} ei voi lukea."},
        {ltpa_token_failure, "CTGES1101E Suojaussanakkeen todennus ep\u00e4onnistui. " + "Sanake on {0}. TokenFactory on {1}."},
        {cvclient_props_exception, "CTGES1102E CVClient-ominaisuuksien lataus ep\u00e4onnistui odottamattoman poikkeuksen vuoksi. " + "{0}."},
        {cvclient_prop_missing, "CTGES1103E CVClient-ominaisuuksien lataus ep\u00e4onnistui puuttuvan ominaisuuden {0} vuoksi."},
        {cvclient_prop_exception,
            "CTGES1104E CVC Client-ominaisuuksien lataus ep\u00e4onnistui odottamattoman poikkeuksen vuoksi. " + "Ominaisuus on {0}. Poikkeus on {1}."},
        {cv_get_exception, "CTGES1105E Kyselty valtuustietotunnus ei ole k\u00e4ytett\u00e4viss\u00e4 Credential Vault -ominaisuudessa. Valtuustietojen UUID-tunnus on "
                           + "{0}. Poikkeus on {1}."},
        {cv_exception, "CTGES1106E Kyselty valtuustietotunnus ei ole k\u00e4ytett\u00e4viss\u00e4 Credential Vault -ominaisuudessa. Toiminto on {0}. Valtuustietojen UUID-"
                       + "tunnus on {1}. Poikkeus on {2}."},
        {rgy_not_available_realm_exc, "CTGES1107E Yhdistetyn rekisterin aluetta ei voi hakea poikkeuksen {0} vuoksi."},
        {rgy_check_password_exc,
            "CTGES1108W K\u00e4ytt\u00e4j\u00e4n {0} k\u00e4ytt\u00e4j\u00e4tunnussanakkeen todennus ep\u00e4onnistui checkPassword()-funktion "
                + "h\u00e4iri\u00f6n {1} vuoksi."},
        {rgy_lookup_user_exc,
            "CTGES1109W K\u00e4ytt\u00e4j\u00e4n {0} k\u00e4ytt\u00e4j\u00e4tunnussanakkeen todennus ep\u00e4onnistui lookupUser()-funktion h\u00e4iri\u00f6n {1} vuoksi."},
        {rgy_create_instance_exc, "CTGES1110E Sis\u00e4inen virhe: k\u00e4ytt\u00e4j\u00e4rekisterin ilmentym\u00e4n {0} alustus ei onnistunut."},
        {migration_info_okltpakeysync, "CTGES1201I Ajonaikainen Authentication Service -sovellus on synkronoitunut automaattisesti WebSphere LTPA -avaimien kanssa."},
        {migration_warn_noltpakeysync,
            "CTGES1202W Authentication Service -sovelluksella ei ole k\u00e4ytt\u00f6oikeutta automaattiseen synkronointiin WebSphere LTPA -avaimien kanssa. "
                + "J\u00e4rjestelm\u00e4 palaa k\u00e4ytt\u00e4m\u00e4\u00e4n m\u00e4\u00e4ritettyj\u00e4 ESSLTPAKeys-avaimia. Poikkeus on {1}."},
        {migration_warn_failedltpakeysync,
            "CTGES1203W Automaattinen sykronointi WebSphere LTPA -avaimien kanssa ei onnistunut. "
                + "J\u00e4rjestelm\u00e4 palaa k\u00e4ytt\u00e4m\u00e4\u00e4n m\u00e4\u00e4ritettyj\u00e4 ESSLTPAKeys-avaimia. Toiminto on {0}. "
                + "Raportoitu virhe on {1}."},
        {servlet_init_failure,
            "CTGES1204E Authentication Service -palvelun alustus ep\u00e4onnistui. Toiminto on {0}. Raportoitu virhe on {1}."},
        {failed_to_load_config_at_new_location,
            "CTGES1205W Authentication Service -palvelun kokoonpanon lataus WebSphere-kokoonpanon tietovaraston solukohtaisesta sijainnista ei onnistunut. "
                + "J\u00e4rjestelm\u00e4 palaa lataamaan WebSphere-peruskokoonpanon tietovaraston sijainnista."},
        {AUDIT_CONFIG_INCORRECT, "CTGES1901E Tarkista valvontam\u00e4\u00e4ritykset ja varmista, ett\u00e4 ne ovat oikein."},
        {AUDIT_PROVIDER_IS_INCORRECT, "CTGES1902E L\u00e4p\u00e4isy\u00e4 ei tueta valvontatoiminnossa."},
        {AUDIT_CONFIG_PROPERTY_INCORRECT, "CTGES1903E  Valvonnan kokoonpanon ominaisuuden lis\u00e4yst\u00e4 {0} ei ole m\u00e4\u00e4ritetty, tai se on virheellinen."},
        {AUDIT_ERROR_INIT_FILE_LOG, "CTGES1904E Tiedoston kirjaustoimintoa alustettaessa on ilmennyt virhe."},
        {AUDIT_ERROR_CREATING_CONTEXT,
            "CTGES1905E J\u00e4rjestelm\u00e4ss\u00e4 ilmeni virhe, kun sis\u00e4ll\u00f6n valvontakomponenttia alustettiin. Tarkista l\u00e4hettimen "
                + "profiilin oikeellisuus."},
        {AUDIT_ERROR_SENDING_AUDIT_EVENT, "CTGES1906E J\u00e4rjestelm\u00e4ss\u00e4 ilmeni virhe, kun valvontatapahtumaa siepattiin."},
        {AUDIT_CANNOT_BE_INITIALIZED, "CTGES1907E J\u00e4rjestelm\u00e4ss\u00e4 ilmeni virhe, kun valvontakomponenttia alustettiin."},
        {AUDIT_EVENT_CANNOT_BE_COMPLETED,
            "CTGES1908E J\u00e4rjestelm\u00e4ss\u00e4 ilmeni tapahtuman t\u00e4ydennyksen poikkeus, koska kaikkia tapahtumatietoja ei ole t\u00e4ytetty oikein."},
        {AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE,
            "CTGES1909E J\u00e4rjestelm\u00e4 ei voinut valvoa kutsua, koska API:n pakollinen parametri ei ole k\u00e4ytett\u00e4viss\u00e4."},
        {AUDIT_EVENT_CANNOT_BE_VALIDATED,
            "CTGES1910E J\u00e4rjestelm\u00e4ss\u00e4 ilmeni valvontatapahtuman todennuksen poikkeus, koska kaikkia tapahtumatietoja ei ole t\u00e4ytetty oikein."}

    };

    /**
     * A public no-argument constructor is needed because getBundle creates the bundle by
     * reflection. It does nothing beyond calling the superclass constructor; the messages are
     * loaded on the first lookup, not here.
     */
    public essauthnsvcmsg_fi() {
        super();
    }
}
