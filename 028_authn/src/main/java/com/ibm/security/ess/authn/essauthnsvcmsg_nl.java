/*
 * Supplies the Dutch texts for the authentication service's messages as a locale-specific
 * ResourceBundle. Each public key constant holds a lookup key whose value is the same as its own
 * name. The private contents table pairs each key with its Dutch text, and getContents hands that
 * table to ListResourceBundle, which builds its lookup map from it on first use. Callers ask the
 * bundle for a key, get the Dutch pattern back, and fill its numbered placeholders themselves. The
 * class keeps no other state and needs no call order beyond what the library itself imposes.
 */
package com.ibm.security.ess.authn;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class when the requested locale is Dutch, because the class
 * name is the shared base name plus the _nl suffix. A key not found here is looked up in the
 * parent bundle of the chain, and a key that no bundle in the chain holds ends in
 * MissingResourceException. Because the class extends ListResourceBundle, getContents is the only
 * method it has to supply; key lookup and key listing are inherited.
 */
public class essauthnsvcmsg_nl extends ListResourceBundle {
/**
 * Holds legal text only. It is not a row in contents, so no bundle lookup ever returns it, and it
 * can be read only as a plain static field.
 */
public static final String COPYRIGHT = "Licensed Materials - Property of Exemplar Ltd. TIVO-CAR (c) Copyright Exemplar Ltd. 2007 Alle rechten voorbehouden. Beperkte rechten gebruikers Amerikaanse overheid - Op gebruik, duplicatie en openbaarmaking zijn de voorwaarden van het GSA ADP Schedule Contract met Exemplar Ltd. van toepassing.";

/**
 * Matches this class's own fully qualified name, including the _nl suffix. Nothing in this class
 * reads it, and it plays no part in bundle lookups.
 */
public static final String CLASS_NAME = "com.ibm.security.ess.authn.essauthnsvcmsg_nl";

/**
 * Each key constant's value is the same text as its name. Code that refers to these constants gets
 * compile-time checking of key spelling, while the bundle still looks up plain strings. They are
 * compile-time constants, so they are inlined wherever they are used. They also already hold their
 * values when the contents initializer below reads them, even though contents is declared after
 * them.
 */
public static final String invalid_username_token = "invalid_username_token";
public static final String invalid_username_token_authentication = "invalid_username_token_authentication";
public static final String digital_subject_not_found = "digital_subject_not_found";
public static final String wim_not_available = "wim_not_available";
public static final String wim_not_available_realm = "wim_not_available_realm";
public static final String internal_digital_identity_user = "internal_digital_identity_user";
public static final String internal_digital_identity_realm = "internal_digital_identity_realm";
public static final String invalid_token_authentication_user = "invalid_token_authentication_user";
public static final String invalid_token_authentication_realm = "invalid_token_authentication_realm";
public static final String rgy_map_missing_elements = "rgy_map_missing_elements";
public static final String failed_saml_settoken = "failed_saml_settoken";
/**
 * The LTPA keys from here on cover decoding, validating and creating security tokens. Several of
 * their texts have a single {0} slot for a value the caller passes. For example,
 * ltpa_token_base64_decode_failure formatted with the argument "bad padding" ends in ": bad
 * padding.". Entries without a slot, such as invalid_ltpa_token, are complete sentences as they
 * stand.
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
/**
 * The three JCE lookup keys each take the name the caller asked for as {0}. For example,
 * no_such_algorithm formatted with "XYZ" puts XYZ in the middle of the sentence. A caller
 * formatting with no arguments would leave the literal {0} text in the message.
 */
public static final String no_such_provider = "no_such_provider";
public static final String no_such_algorithm = "no_such_algorithm";
public static final String no_such_padding = "no_such_padding";
public static final String decryption_of_token_failed = "decryption_of_token_failed";
public static final String encryption_of_token_failed = "encryption_of_token_failed";
public static final String init_error = "init_error";
public static final String invalid_token_type = "invalid_token_type";
public static final String ltpa_invalid_expiration = "ltpa_invalid_expiration";
/**
 * Each migration key takes the offending setting or configuration file name as {0}. The exception
 * is migration_invalid_config_exception, whose text has no slot at all, so any arguments passed to
 * it are ignored when the pattern is formatted.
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
 * The credential keys take up to three positional arguments. For example, cv_exception formatted
 * with "get", "1234" and "timeout" yields the action in {0}, the credential UUID in {1} and the
 * exception text in {2}. cv_get_exception drops the action, so the UUID moves to {0} and the
 * exception to {1}. Callers must pass arguments in exactly this order.
 */
public static final String cvclient_props_exception = "cvclient_props_exception";
public static final String cvclient_prop_missing = "cvclient_prop_missing";
public static final String cvclient_prop_exception = "cvclient_prop_exception";
public static final String cv_get_exception = "cv_get_exception";
public static final String cv_exception = "cv_exception";
/**
 * These registry keys pair a user name in {0} with the error text in {1}, or pass a single
 * exception as {0}. rgy_check_password_exc and rgy_lookup_user_exc carry a W in their message
 * identifier, whereas their neighbours carry an E.
 */
public static final String rgy_not_available_realm_exc = "rgy_not_available_realm_exc";
public static final String rgy_check_password_exc = "rgy_check_password_exc";
public static final String rgy_lookup_user_exc = "rgy_lookup_user_exc";
public static final String rgy_create_instance_exc = "rgy_create_instance_exc";
/**
 * The LTPA key-sync keys use message numbers in a separate 1200 range.
 * migration_info_okltpakeysync has no placeholders. migration_warn_failedltpakeysync and
 * servlet_init_failure take the operation as {0} and the reported problem as {1}.
 */
public static final String migration_info_okltpakeysync = "migration_info_okltpakeysync";
public static final String migration_warn_noltpakeysync = "migration_warn_noltpakeysync";
public static final String migration_warn_failedltpakeysync = "migration_warn_failedltpakeysync";
public static final String servlet_init_failure = "servlet_init_failure";
public static final String failed_to_load_config_at_new_location = "failed_to_load_config_at_new_location";
/**
 * The audit keys use upper-case names, unlike the other keys. Their values still equal their
 * names. ResourceBundle keys are case-sensitive strings, so a lookup with a lower-case spelling
 * would not find these rows.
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
 * Returns the shared static array itself rather than a copy. ListResourceBundle calls this method
 * the first time it needs a lookup and copies the pairs into its own map. Every key and every
 * value must therefore be non-null, or that first lookup throws NullPointerException.
 */
public Object[][] getContents() {
return contents;
}
/**
 * Each row is a pair of key and text. The key is one of the constants above, and the text is a
 * pattern whose {n} slots are filled by position. For example, invalid_token_authentication_user
 * formatted with "u1" and "x" puts u1 where {0} is and x where {1} is. Every key appears once
 * here; a repeated key would silently replace the earlier row when the library builds its map.
 * Each text begins with its message identifier, so the identifier shows up in logs whatever the
 * language. A new message needs a constant, a row here, and the same key in the other language
 * bundles, or lookups under those locales fall back to the parent bundle.
 */
private static final Object[][] contents = {
{invalid_username_token,
 "CTGES1001E Token voor gebruikersnaam is ongeldig." },
{invalid_username_token_authentication,
 "CTGES1002E Gebruikersverificatie met token voor gebruikersnaam is mislukt." },
{digital_subject_not_found,
 "CTGES1003E Digital Subject is niet beschikbaar." },
{wim_not_available,
 "CTGES1004E Federated Registry API kan niet worden geïnitialiseerd." },
{wim_not_available_realm,
 "CTGES1005E De realm van het Federated Registry kan niet worden opgehaald." },
{internal_digital_identity_user,
 "CTGES1006E De Authentication Service heeft een interne fout geconstateerd. In de Digital Identity ontbreken de verwachte waarden: USERNAME en PASSWORD, of UNIQUE_USERID." },
{internal_digital_identity_realm,
 "CTGES1007E De Authentication Service heeft een interne fout geconstateerd. In de Digital Identity ontbreekt een verwachte waarde: REALM." },
{invalid_token_authentication_user,
 "CTGES1008E Het unieke gebruikers-ID {0}, uniqueUserId, {1} is niet gevonden in het Federated Registry." },
{invalid_token_authentication_realm,
 "CTGES1009E De in het token aangegeven realm komt niet overeen met de realm van het Federated Registry." },
{rgy_map_missing_elements,
 "CTGES1010E Het Federated Registry heeft geen registergegevens teruggestuurd." },
{failed_saml_settoken,
 "CTGES1011E D." },
{ltpa_token_base64_decode_failure,
 "CTGES1066E Het decoderen van het beveiligingstoken is mislukt als gevolg van een uitzondering: {0}." },
{ltpa_token_missing_uuid,
 "CTGES1067E Het LTPA-token is ongeldig, want het is geen UUID." },
{invalid_ltpa_token,
 "CTGES1068E Het LTPA-token is ongeldig." },
{invalid_ltpa_token_exception,
 "CTGES1069E Het LTPA-token is ongeldig als gevolg van een uitzondering: {0}." },
{ltpa_token_invalid_uuid,
 "CTGES1070E Het LTPA-token kan niet worden gevalideerd, want het UUID, {0}, wordt niet herkend." },
{unsupported_token_type_requested,
 "CTGES1071E Het aangevraagde TokenType, {0}, wordt niet ondersteund." },
{request_failed_exception_fault,
 "CTGES1072E De opgegeven aanvraag is mislukt. Er is een uitzondering opgetreden." },
{not_a_ltpa_token,
 "CTGES1073E Het aangeboden token is geen LTPA-token." },
{ltpa_token_is_null,
 "CTGES1074E Het LTPA-token is leeg." },
{token_creation_failed,
 "CTGES1075E Het maken van tokens is mislukt." },
{invalid_value_type,
 "CTGES1076E  Ongeldig type waarde in de aanvraag. Het type {0} wordt in deze module niet als waarde ondersteund." },
{created_token_is_null,
 "CTGES1077E Gevalideerde tokeninformatie is leeg. Onjuiste sleutels vormen waarschijnlijk de oorzaak." },
{stsuuser_cannot_be_null,
 "CTGES1078E De STS Universal User mag niet leeg zijn." },
{realm_is_null,
 "CTGES1079E De voor het maken van het token gebruikte realm is niet opgegeven. U moet een realm opgeven, hetzij in de configuratie, hetzij in de principal STS Universal User." },
{username_is_null,
 "CTGES1080E Het gebruikers-ID is niet opgegeven. Elk token dat wordt gemaakt, moet een gebruikers-ID hebben." },
{ltpa_token_invalid_mode,
 "CTGES1081E  De LTPA-tokenmodule werkt niet in de opgegeven modus: {0} " },
{password_is_not_valid,
 "CTGES1082E Het wachtwoord voor de sleutels is ongeldig." },
{public_key_is_not_valid,
 "CTGES1083E De openbare sleutel is ongeldig." },
{private_key_is_not_valid,
 "CTGES1084E De persoonlijke sleutel is ongeldig." },
{shared_key_is_not_valid,
 "CTGES1085E De gemeenschappelijke sleutel is ongeldig." },
{no_such_provider,
 "CTGES1086E  De opgegeven JCE-provider, {0}, bestaat niet" },
{no_such_algorithm,
 "CTGES1087E  Het opgegeven algoritme, {0}, bestaat niet" },
{no_such_padding,
 "CTGES1088E  De opvulling (padding), {0}, in de codereeks (cipher suite) bestaat niet." },
{decryption_of_token_failed,
 "CTGES1089E Het decoderen van het token is mislukt. De oorzaak kan zijn: een ongeldig token, een ongeldige gemeenschappelijke sleutel of een ongeldig wachtwoord voor de sleutel" },
{encryption_of_token_failed,
 "CTGES1090E De codering van het token is mislukt. De oorzaak kan zijn: een ongeldig token, een ongeldige gemeenschappelijke sleutel of een ongeldig wachtwoord voor de sleutel." },
{init_error,
 "CTGES1091E Fout tijdens de initialisatie. Controleer de uitzondering die hiervan de oorzaak is." },
{invalid_token_type,
 "CTGES1092E  Het type versie {0} is ongeldig. Het moet 1 of 2 zijn." },
{ltpa_invalid_expiration,
 "CTGES1093E  De vervalparameter in de STSUniversalUser is geen geldig getal: {0}." },
{migration_invalid_config,
 "CTGES1094E  De bestaande configuratie bevat een ongeldige instelling: {0}." },
{migration_invalid_config_exception,
 "CTGES1095E Er is een uitzondering opgetreden bij het openen van het configuratiebestand." },
{migration_write_failure,
 "CTGES1096E  Het configuratiebestand, {0}, kan niet worden weggeschreven." },
{migration_template_failure,
 "CTGES1097E  Het configuratiesjabloonbestand {0} is niet toegankelijk." },
{migration_readaccess_failure,
 "CTGES1098E  Het configuratiebestand {0} kan niet worden gelezen omdat er toegangsbeperkingen op rusten." },
{migration_writeaccess_failure,
 "CTGES1099E  Het configuratiebestand {0} kan niet worden weggeschreven omdat er toegangsbeperkingen op rusten." },
{migration_read_failure,
 "CTGES1100E  Het configuratiebestand {0} kan niet worden gelezen." },
{ltpa_token_failure,
 "CTGES1101E Verificatie van beveiligingstoken is mislukt. Het token is {0}. De TokenFactory is {1}." },
{cvclient_props_exception,
 "CTGES1102E Eigenschappen van CVClient zijn niet geladen, want er is een onvoorziene uitzondering opgetreden. {0}." },
{cvclient_prop_missing,
 "CTGES1103E Eigenschappen van CVClient zijn niet geladen, want er ontbreekt een eigenschap: {0}." },
{cvclient_prop_exception,
 "CTGES1104E Eigenschappen van CVClient zijn niet geladen, want er is een onvoorziene uitzondering opgetreden. De eigenschap is: {0}. De uitzondering is: {1}." },
{cv_get_exception,
 "CTGES1105E Gezocht legitimatiegegevens-ID is niet beschikbaar in de kluis voor legitimatiegegevens. Het UUID van de legitimatiegegevens is {0}. De uitzondering is: {1}." },
{cv_exception,
 "CTGES1106E Gezocht legitimatiegegevens-ID is niet beschikbaar in de kluis voor legitimatiegegevens. De actie is {0}. Het UUID van de legitimatiegegevens is {1}. De uitzondering is: {2}." },
{rgy_not_available_realm_exc,
 "CTGES1107E De realm van het Federated Registry kan niet worden opgehaald. Dit is een gevolg van een uitzondering: {0}." },
{rgy_check_password_exc,
 "CTGES1108W Verificatie van gebruikersnaamtoken voor gebruiker {0} is mislukt omdat er een fout met checkPassword() is opgetreden: {1}." },
{rgy_lookup_user_exc,
 "CTGES1109W Verificatie van gebruikersnaamtoken voor gebruiker {0} is mislukt omdat er een fout met lookupUser() is opgetreden: {1}." },
{rgy_create_instance_exc,
 "CTGES1110E Interne fout: instance van User Registry kan niet worden geïnitialiseerd. {0}." },
{migration_info_okltpakeysync,
 "CTGES1201I Runtime van Authentication Service is automatisch gesynchroniseerd met LTPA-sleutels van WebSphere." },
{migration_warn_noltpakeysync,
 "CTGES1202W De Authentication Service is niet gemachtigd om automatisch te worden gesynchroniseerd met de LTPA-sleutels van WebSphere. Er wordt teruggevallen op de geconfigureerde ESSLTPAKeys. De uitzondering is: {1}." },
{migration_warn_failedltpakeysync,
 "CTGES1203W Automatische synchronisatie met de LTPA-sleutels van WebSphere ka niet worden uitgevoerd. Er wordt teruggevallen op de geconfigureerde ESSLTPAKeys. De bewerking is {0}. Het gemelde probleem is {1}." },
{servlet_init_failure,
 "CTGES1204E De initialisatie van de Authentication Service is mislukt. De bewerking is {0}. Het gemelde probleem is {1}." },
{failed_to_load_config_at_new_location,
 "CTGES1205W Configuratie van Authentication Service kan niet worden geladen vanuit de cel-specifieke locatie in de configuratierepository van WebSphere. Er wordt teruggevallen op laden vanuit de basislocatie in de configuratierepository van WebSphere." },
{AUDIT_CONFIG_INCORRECT,
 "CTGES1901E Controleer of de auditconfiguratie correct is." },
{AUDIT_PROVIDER_IS_INCORRECT,
 "CTGES1902E De doorgegeven Audit-provider wordt niet ondersteund." },
{AUDIT_CONFIG_PROPERTY_INCORRECT,
 "CTGES1903E  De auditconfiguratieeigenschap {0} is niet gedefinieerd of is onjuist." },
{AUDIT_ERROR_INIT_FILE_LOG,
 "CTGES1904E Er is een fout opgetreden bij het initialiseren van File logger." },
{AUDIT_ERROR_CREATING_CONTEXT,
 "CTGES1905E Er is een fout opgetreden bij het initialiseren van de context voor de auditcomponent. Controleer of het emitter-profiel correct is." },
{AUDIT_ERROR_SENDING_AUDIT_EVENT,
 "CTGES1906E Er is een fout opgetreden bij het vastleggen van de auditevent." },
{AUDIT_CANNOT_BE_INITIALIZED,
 "CTGES1907E Er is een fout opgetreden bij het initialiseren van de auditcomponent." },
{AUDIT_EVENT_CANNOT_BE_COMPLETED,
 "CTGES1908E Er is een uitzondering met het voltooien van de event opgetreden omdat niet alle eventgegevens op de juiste manier waren ingevuld." },
{AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE,
 "CTGES1909E Het systeem kan op een bepaalde aanroep geen audit uitvoeren, want een bepaalde verplichte parameter voor de API is niet beschikbaar." },
{AUDIT_EVENT_CANNOT_BE_VALIDATED,
 "CTGES1910E Er is een uitzondering met de validatie van een auditevent opgetreden omdat niet alle eventgegevens op de juiste manier waren ingevuld." }
};

}
