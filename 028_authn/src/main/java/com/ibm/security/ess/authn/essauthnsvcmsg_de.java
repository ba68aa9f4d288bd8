/*
 * Supplies German text for the authentication service's messages through the standard
 * ResourceBundle mechanism. Each key constant is a String equal to its own identifier, and the
 * CONTENTS table pairs each key with a German message that starts with a CTGES message ID and may
 * carry indexed placeholders such as {0}. When ResourceBundle.getBundle resolves this class for a
 * German locale, ListResourceBundle calls getContents on the first lookup and builds its key map
 * from the returned rows. Later getString calls read that map, and a key absent here falls through
 * to whatever parent bundle the lookup chain links.
 */
package com.ibm.security.ess.authn;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle with only the implicit public no-argument constructor lets
 * ResourceBundle.getBundle create it reflectively by class name. The trailing _de is what ties
 * this class to the German locale of its bundle family, so renaming it breaks that lookup.
 */
public class essauthnsvcmsg_de extends ListResourceBundle {

  /**
   * Holds this class's fully qualified name as text. It must be edited together with the package
   * or class name if either changes, or it will stop matching.
   */
  public static final String CLASS_NAME = "com.ibm.security.ess.authn.essauthnsvcmsg_de";

  /**
   * Notice text kept as a constant. It is not a key in CONTENTS, so bundle lookups never return
   * it.
   */
  public static final String COPYRIGHT = "Licensed Materials - Property of IBM TIVO-CAR (c) Copyright International Business Machines Corp. 2007 All Rights Reserved. U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * CONTENTS uses these constants, not literals, so its row keys follow any change to a value.
   * Other bundles of the family and callers that pass the literal key would then stop matching.
   * These two rows are the username-token messages CTGES1001E and 1002E, and neither has a
   * placeholder.
   */
  public static final String invalid_username_token = "invalid_username_token";
  public static final String invalid_username_token_authentication = "invalid_username_token_authentication";
  /**
   * Rows 1003 to 1005 report a missing digital subject, a failed setup of the federated registry
   * API, and a realm that could not be fetched from it.
   */
  public static final String digital_subject_not_found = "digital_subject_not_found";
  public static final String wim_not_available = "wim_not_available";
  public static final String wim_not_available_realm = "wim_not_available_realm";
  /**
   * Internal errors 1006 and 1007 name the identity values expected but absent: USERNAME and
   * PASSWORD together with UNIQUE_USERID, or REALM. They take no arguments.
   */
  public static final String internal_digital_identity_user = "internal_digital_identity_user";
  public static final String internal_digital_identity_realm = "internal_digital_identity_realm";
  /**
   * The 1008 text needs two arguments, {0} and {1}, for the ids not found in the federated
   * registry. If formatted with java.text.MessageFormat and only one argument, {1} stays in the
   * output literally. The 1009 realm-mismatch text takes none.
   */
  public static final String invalid_token_authentication_user = "invalid_token_authentication_user";
  public static final String invalid_token_authentication_realm = "invalid_token_authentication_realm";
  public static final String rgy_map_missing_elements = "rgy_map_missing_elements";
  public static final String failed_saml_settoken = "failed_saml_settoken";
  /**
   * The LTPA rows jump from ID 1011 to 1066. IDs need not be contiguous, because lookup goes by
   * key and never by ID. The 1066 decode-failure text puts the exception in {0}.
   */
  public static final String ltpa_token_base64_decode_failure="ltpa_token_base64_decode_failure";
  public static final String ltpa_token_missing_uuid="ltpa_token_missing_uuid";
  public static final String invalid_ltpa_token="invalid_ltpa_token";
  public static final String invalid_ltpa_token_exception="invalid_ltpa_token_exception";
  public static final String ltpa_token_invalid_uuid="ltpa_token_invalid_uuid";
  /**
   * Row 1071 names the requested token type in {0}. Row 1072 is a generic request failure with no
   * argument.
   */
  public static final String unsupported_token_type_requested="unsupported_token_type_requested";
  public static final String request_failed_exception_fault="request_failed_exception_fault";
  public static final String not_a_ltpa_token="not_a_ltpa_token";
  public static final String ltpa_token_is_null="ltpa_token_is_null";
  public static final String token_creation_failed="token_creation_failed";
  public static final String invalid_value_type="invalid_value_type";
  public static final String created_token_is_null="created_token_is_null";
  /**
   * Rows 1078 to 1080 cover token creation inputs: an empty STS Universal User document, a realm
   * given neither in configuration nor in the principal, and a missing user id.
   */
  public static final String stsuuser_cannot_be_null="stsuuser_cannot_be_null";
  public static final String realm_is_null="realm_is_null";
  public static final String username_is_null="username_is_null";
  /**
   * Row 1081 puts the requested mode in {0}. Rows 1082 to 1085 flag an invalid key password or an
   * invalid public, private or shared key, and take no arguments.
   */
  public static final String ltpa_token_invalid_mode="ltpa_token_invalid_mode";
  public static final String password_is_not_valid="password_is_not_valid";
  public static final String public_key_is_not_valid="public_key_is_not_valid";
  public static final String private_key_is_not_valid="private_key_is_not_valid";
  public static final String shared_key_is_not_valid="shared_key_is_not_valid";
  /**
   * Rows 1086 to 1088 each take one argument: the requested JCE provider, algorithm or padding
   * name.
   */
  public static final String no_such_provider="no_such_provider";
  public static final String no_such_algorithm="no_such_algorithm";
  public static final String no_such_padding="no_such_padding";
  /**
   * The decryption and encryption failure texts (1089, 1090) list the same possible causes: a bad
   * token, shared key or password.
   */
  public static final String decryption_of_token_failed="decryption_of_token_failed";
  public static final String encryption_of_token_failed="encryption_of_token_failed";
  public static final String init_error="init_error";
  /**
   * Row 1092 puts the rejected version in {0}, and its text states that only 1 or 2 are valid. Row
   * 1093 reports an expiration value that is not a number, given in {0}.
   */
  public static final String invalid_token_type="invalid_token_type";
  public static final String ltpa_invalid_expiration="ltpa_invalid_expiration";
  /**
   * Migration rows 1094 to 1100 put the setting or configuration file name in {0}. The exception
   * is 1095, which has no placeholder.
   */
  public static final String migration_invalid_config="migration_invalid_config";
  public static final String migration_invalid_config_exception="migration_invalid_config_exception";
  public static final String migration_write_failure = "migration_write_failure";
  public static final String migration_template_failure = "migration_template_failure";
  public static final String migration_readaccess_failure = "migration_readaccess_failure";
  public static final String migration_writeaccess_failure = "migration_writeaccess_failure";
  public static final String migration_read_failure = "migration_read_failure";
  /**
   * Row 1101 takes two arguments: the token in {0} and the token factory in {1}.
   */
  public static final String ltpa_token_failure = "ltpa_token_failure";
  /**
   * The CVClient property and credential vault rows run from 1102 to 1106. Argument counts grow
   * from one to three, with 1106 taking action, credential UUID and exception in that order.
   */
  public static final String cvclient_props_exception = "cvclient_props_exception";
  public static final String cvclient_prop_missing = "cvclient_prop_missing";
  public static final String cvclient_prop_exception = "cvclient_prop_exception";
  public static final String cv_get_exception = "cv_get_exception";
  public static final String cv_exception = "cv_exception";
  /**
   * Registry rows 1107 to 1110. The password-check and user-lookup texts (1108, 1109) take user
   * and error in {0} and {1}, and their IDs end in W rather than E.
   */
  public static final String rgy_not_available_realm_exc = "rgy_not_available_realm_exc";
  public static final String rgy_check_password_exc = "rgy_check_password_exc";
  public static final String rgy_lookup_user_exc = "rgy_lookup_user_exc";
  public static final String rgy_create_instance_exc = "rgy_create_instance_exc";  
  
  public static final String migration_info_okltpakeysync = "migration_info_okltpakeysync";
  public static final String migration_warn_noltpakeysync = "migration_warn_noltpakeysync";  
  public static final String migration_warn_failedltpakeysync = "migration_warn_failedltpakeysync";
  /**
   * Row 1204 takes the operation and the reported problem. Row 1205 has no argument and reports
   * loading the configuration from the base repository location instead of the cell-specific one.
   */
  public static final String servlet_init_failure = "servlet_init_failure";
  public static final String failed_to_load_config_at_new_location = "failed_to_load_config_at_new_location";  
  
  /**
   * The audit keys are upper case but follow the same rule that each value equals its name. They
   * map to rows 1901 to 1910, where only 1903 has a placeholder, the property name.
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
  
  private static final Object[][] CONTENTS = {
    {invalid_username_token, "CTGES1001E Benutzernamenstoken ist ung\u00fcltig."},
    {invalid_username_token_authentication, "CTGES1002E Benutzernamenstoken konnte nicht authentifiziert werden."},
    {digital_subject_not_found, "CTGES1003E Digitales Subjekt ist nicht verf\u00fcgbar."},
    {wim_not_available, "CTGES1004E API f\u00fcr f\u00f6derierte Registrys konnte nicht initialisiert werden."},
    {wim_not_available_realm, "CTGES1005E Das Realm f\u00fcr f\u00f6derierte Registrys konnte nicht abgerufen werden."},
    {internal_digital_identity_user, "CTGES1006E Authentication Service hat einen internen Fehler festgestellt. F\u00fcr die digitale Identit\u00e4t fehlen erwartete Werte: USERNAME und PASSWORD sowie UNIQUE_USERID."},
    {internal_digital_identity_realm, "CTGES1007E Authentication Service hat einen internen Fehler festgestellt. F\u00fcr die digitale Identit\u00e4t fehlt folgender erwarteter Wert: REALM."},
    {invalid_token_authentication_user, "CTGES1008E Eindeutige Benutzer-ID {0}, eindeutige Benutzer-ID (uniqueUserId), {1} in f\u00f6derierter Registry nicht gefunden."},
    {invalid_token_authentication_realm, "CTGES1009E Das im Token angegebene Realm stimmt nicht mit dem Realm der f\u00f6derierten Registry \u00fcberein."},
    {rgy_map_missing_elements, "CTGES1010E Die f\u00f6derierte Registry kann keine Registry-Informationen zur\u00fcckgegeben."},
    {failed_saml_settoken, "CTGES1011E D."},
    {ltpa_token_base64_decode_failure, "CTGES1066E Das Sicherheitstoken konnte aufgrund einer Ausnahmebedingung {0} nicht decodiert werden."},
    {ltpa_token_missing_uuid, "CTGES1067E Das LTPA-Token ist ung\u00fcltig, weil es keine UUID enth\u00e4lt."},
    {invalid_ltpa_token, "CTGES1068E Das LTPA-Token ist ung\u00fcltig."},
    {invalid_ltpa_token_exception, "CTGES1069E Das LTPA-Token ist aufgrund einer Ausnahmebedingung {0} ung\u00fcltig."},
    {ltpa_token_invalid_uuid, "CTGES1070E Das LTPA-Token ist nicht g\u00fcltig, weil die UUID {0} nicht erkannt wird."},
    {unsupported_token_type_requested, "CTGES1071E Der angeforderte Tokentyp {0} wird nicht unterst\u00fctzt."},
    {request_failed_exception_fault, "CTGES1072E Die angegebene Anforderung ist mit einer Ausnahmebedingung fehlgeschlagen."},
    {not_a_ltpa_token, "CTGES1073E Das \u00fcbergebene Token ist kein LTPA-Token."},
    {ltpa_token_is_null, "CTGES1074E Das LTPA-Token ist leer."},
    {token_creation_failed, "CTGES1075E Tokenerstellung fehlgeschlagen."},
    {invalid_value_type, "CTGES1076E  Ung\u00fcltiger Werttyp in Anforderung. Dieses Modul unterst\u00fctzt nicht den Werttyp {0}."},
    {created_token_is_null, "CTGES1077E Die validierte Tokeninformation ist leer, wahrscheinliche Ursache sind falsche Schl\u00fcssel."},
    {stsuuser_cannot_be_null, "CTGES1078E Das STS Universal User-Dokument kann nicht leer sein."},
    {realm_is_null, "CTGES1079E Das f\u00fcr die Tokenerstellung verwendete Realm ist nicht angegeben. Sie m\u00fcssen ein Realm entweder in der Konfiguration oder im STS Universal User-Prinzipal angeben."},
    {username_is_null, "CTGES1080E Die Benutzer-ID ist nicht angegeben. Jedes erstellte Token muss eine Benutzer-ID haben."},
    {ltpa_token_invalid_mode, "CTGES1081E  Das LTPA-Tokenmodul arbeitet nicht im angegebenen Modus {0}."},
    {password_is_not_valid, "CTGES1082E Das Kennwort f\u00fcr die Schl\u00fcssel ist nicht g\u00fcltig."},
    {public_key_is_not_valid, "CTGES1083E Der \u00f6ffentliche Schl\u00fcssel ist nicht g\u00fcltig."},
    {private_key_is_not_valid, "CTGES1084E Der private Schl\u00fcssel ist nicht g\u00fcltig."},
    {shared_key_is_not_valid, "CTGES1085E Der gemeinsam genutzte Schl\u00fcssel ist nicht g\u00fcltig."},
    {no_such_provider, "CTGES1086E  Der angegebene JCE-Provider {0} ist nicht vorhanden."},
    {no_such_algorithm, "CTGES1087E  Der angegebene Algorithmus {0} ist nicht vorhanden."},
    {no_such_padding, "CTGES1088E  Die f\u00fcr die Cipher-Suite angegebene Auff\u00fcllung {0} ist nicht vorhanden."},
    {decryption_of_token_failed, "CTGES1089E Die Entschl\u00fcsselung des Tokens ist fehlgeschlagen. Dies kann durch ein ung\u00fcltiges Token, einen ung\u00fcltigen gemeinsam genutzten Schl\u00fcssel oder ein ung\u00fcltiges Kennwort verursacht worden sein."},
    {encryption_of_token_failed, "CTGES1090E Die Verschl\u00fcsselung des Tokens ist fehlgeschlagen. Dies kann durch ein ung\u00fcltiges Token, einen ung\u00fcltigen gemeinsam genutzten Schl\u00fcssel oder ein ung\u00fcltiges Kennwort verursacht worden sein."},
    {init_error, "CTGES1091E Bei der Initialisierung ist ein Fehler aufgetreten. Pr\u00fcfen Sie die Ausnahmebedingung, die den Fehler verursacht hat."},
    {invalid_token_type, "CTGES1092E  Der Typ der Version {0} ist nicht g\u00fcltig. G\u00fcltige Werte sind 1 oder 2."},
    {ltpa_invalid_expiration, "CTGES1093E  Der Verfallsparameter in STSUniversalUser ist keine g\u00fcltige Nummer: {0}."},
    {migration_invalid_config, "CTGES1094E  Die bestehende Konfiguration enth\u00e4lt eine ung\u00fcltige Einstellung: {0}."},
    {migration_invalid_config_exception, "CTGES1095E Beim Zugriff auf die Konfigurationsdatei wurde eine Ausnahmebedingung festgestellt."},
    {migration_write_failure, "CTGES1096E  Die Konfigurationsdatei {0} konnte nicht geschrieben werden."},
    {migration_template_failure, "CTGES1097E  Auf die Konfigurationsvorlagendatei {0} konnte nicht zugegriffen werden."},
    {migration_readaccess_failure, "CTGES1098E  Die Konfigurationsdatei {0} konnte aufgrund von Zugriffsbeschr\u00e4nkungen nicht gelesen werden."},
    {migration_writeaccess_failure, "CTGES1099E  In die Konfigurationsdatei {0} konnte aufgrund von Zugriffsbeschr\u00e4nkungen nicht geschrieben werden."},
    {migration_read_failure, "CTGES1100E  Die Konfigurationsdatei {0} kann nicht gelesen werden."},
    {ltpa_token_failure, "CTGES1101E Authentifizierung des Sicherheitstokens fehlgeschlagen. Das Token ist {0}. Die Token-Factory ist {1}."},
    {cvclient_props_exception, "CTGES1102E CVClient-Eigenschaften wurden aufgrund einer unerwarteten Ausnahmebedingung nicht geladen. {0}."},
    {cvclient_prop_missing, "CTGES1103E Die CVClient-Eigenschaften konnten aufgrund einer fehlenden Eigenschaft {0} nicht geladen werden."},
    {cvclient_prop_exception, "CTGES1104E CVClient-Eigenschaften wurden aufgrund einer unerwarteten Ausnahmebedingung nicht geladen. Die Eigenschaft ist {0}. Die Ausnahmebedingung ist {1}."},
    {cv_get_exception, "CTGES1105E Die abgefragte Berechtigungsnachweis-ID ist in der Vault f\u00fcr Berechtigungsnachweise nicht verf\u00fcgbar. Die Berechtigungsnachweis-UUID ist {0}. Die Ausnahmebedingung ist {1}."},
    {cv_exception, "CTGES1106E Die abgefragte Berechtigungsnachweis-ID ist in der Vault f\u00fcr Berechtigungsnachweise nicht verf\u00fcgbar. Die Aktion ist {0}. Die Berechtigungsnachweis-UUID ist {1}. Die Ausnahmebedingung ist {2}."},
    {rgy_not_available_realm_exc, "CTGES1107E Das Realm f\u00fcr f\u00f6derierte Registrys konnte aufgrund der Ausnahmebedingung {0} nicht abgerufen werden."},
    {rgy_check_password_exc, "CTGES1108W Authentifizierung des Benutzernamenstokens f\u00fcr Benutzer {0} aufgrund von checkPassword()-Fehler {1} fehlgeschlagen."},
    {rgy_lookup_user_exc, "CTGES1109W Authentifizierung des Benutzernamenstokens f\u00fcr Benutzer {0} aufgrund von lookupUser()-Fehler {1} fehlgeschlagen."},
    {rgy_create_instance_exc, "CTGES1110E Interner Fehler: Keine Initialisierung der Instanz des Benutzerregistrys {0}."},
    {migration_info_okltpakeysync, "CTGES1201I Die Authentication Service-Laufzeit hat die automatische Synchronisierung mit den WebSphere-LTPA-Schl\u00fcsseln erfolgreich durchgef\u00fchrt."},
    {migration_warn_noltpakeysync, "CTGES1202W Authentication Service ist nicht f\u00fcr die automatische Synchronisierung mit den WebSphere-LTPA-Schl\u00fcsseln berechtigt. Stattdessen werden die konfigurierten ESSLTPAKeys verwendet. Die Ausnahmebedingung ist {1}."},
    {migration_warn_failedltpakeysync, "CTGES1203W Automatische Synchronisierung mit WebSphere-LTPA-Schl\u00fcsseln nicht m\u00f6glich. Stattdessen werden die konfigurierten ESSLTPAKeys verwendet. Die Operation ist {0}. Das gemeldete Problem ist {1}."},
    {servlet_init_failure, "CTGES1204E Authentication Service konnte nicht initialisiert werden. Die Operation ist {0}. Das gemeldete Problem ist {1}."},
    {failed_to_load_config_at_new_location, "CTGES1205W Die Authentication Service-Konfiguration konnte nicht von der zellenspezifischen Position des WebSphere-Konfigurationsrepositorys geladen werden. Stattdessen wird von der Basisposition des WebSphere-Konfigurationsrepositorys geladen."},
    {AUDIT_CONFIG_INCORRECT, "CTGES1901E Stellen Sie sicher, dass die Pr\u00fcfkonfiguration richtig ist."},
    {AUDIT_PROVIDER_IS_INCORRECT, "CTGES1902E Der konfigurierte Pr\u00fcfprovider wird nicht unterst\u00fctzt."},
    {AUDIT_CONFIG_PROPERTY_INCORRECT, "CTGES1903E  Die Pr\u00fcfkonfigurationseigenschaft {0} ist nicht definiert oder sie ist nicht korrekt."},
    {AUDIT_ERROR_INIT_FILE_LOG, "CTGES1904E Beim Initialisieren der Dateiprotokollfunktion ist ein Fehler aufgetreten."},
    {AUDIT_ERROR_CREATING_CONTEXT, "CTGES1905E Bei der Initialisierung des Kontextes f\u00fcr die Pr\u00fcfkomponente ist ein Fehler aufgetreten. \u00dcberpr\u00fcfen Sie das Emitterprofil auf seine Richtigkeit."},
    {AUDIT_ERROR_SENDING_AUDIT_EVENT, "CTGES1906E Bei der Erfassung des Pr\u00fcfereignisses ist ein Fehler aufgetreten."},
    {AUDIT_CANNOT_BE_INITIALIZED, "CTGES1907E Bei der Initialisierung der Pr\u00fcfkomponente ist ein Fehler aufgetreten."},
    {AUDIT_EVENT_CANNOT_BE_COMPLETED, "CTGES1908E Eine Ereignisabschlussausnahmebedingung ist aufgetreten, da alle Ereignisdaten nicht korrekt angegeben wurden."},
    {AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE, "CTGES1909E Das System konnte einen Aufruf nicht pr\u00fcfen, da ein erforderlicher Parameter f\u00fcr die API nicht verf\u00fcgbar ist."},
    {AUDIT_EVENT_CANNOT_BE_VALIDATED, "CTGES1910E Eine Ausnahmebedingung f\u00fcr eine Pr\u00fcfereignisvalidierung ist aufgetreten, da alle Ereignisdaten nicht korrekt angegeben wurden."}  
  
  };

  /**
   * ListResourceBundle calls this once, on the first lookup, and copies the rows into its own map.
   * Later getString calls read that map and do not call this method again.
   */
  public Object[][] getContents() {
    // The shared static array itself is returned. getString hands back the text with its {n}
    // placeholders untouched, so substituting arguments is left to the caller.
    return CONTENTS;
  }
}
