/*
 * Supplies the Italian text for the authentication service's log and error messages as a
 * java.util.ListResourceBundle. Each public String constant is a lookup key whose value equals its
 * own identifier. getContents hands the framework a single static two-column array that pairs each
 * key with a message beginning with a CTGES code. ResourceBundle builds its lookup table from that
 * array, so the constants and the rows must stay in step: a constant with no row cannot be found,
 * and a row is found only by its exact, case-sensitive key string.
 */
package com.ibm.security.ess.authn;

import java.util.ListResourceBundle;

/**
 *
 * Here is where the log message keys and their corresponding
 * log messages are specified.
 *
 */
public class essauthnsvcmsg_it extends ListResourceBundle {
    public static final String COPYRIGHT =
    "Materiale su licenza - Proprietà di Example Software TIVO-CAR (c) Copyright Example Software 2007 Tutti i diritti riservati. "+
    "Limitazioni previste per gli utenti del Governo degli Stati Uniti - L'uso, la duplicazione o la divulgazione sono limitati dal GSA ADP Schedule Contract con la Example Software.";

    /**
     * Matches this class's fully qualified name. Because the simple name ends in _it,
     * ResourceBundle.getBundle can select this class when given the same name without that suffix
     * as the base name and an Italian locale.
     */
    public static final String CLASS_NAME = "com.ibm.security.ess.authn.essauthnsvcmsg_it";

/*
 * Each message is assigned a unique key which is used to identify the message.
 */

    public static final String invalid_username_token = "invalid_username_token";
    /**
     * Each key's value equals its identifier, so a caller may pass either the constant or the
     * literal string. A misspelled literal still compiles but fails only at lookup time with
     * MissingResourceException; referring to the constant moves that mistake to compile time.
     */
    public static final String invalid_username_token_authentication = "invalid_username_token_authentication";
    public static final String digital_subject_not_found = "digital_subject_not_found";
    public static final String wim_not_available = "wim_not_available";
    public static final String wim_not_available_realm = "wim_not_available_realm";
    public static final String internal_digital_identity_user = "internal_digital_identity_user";
    public static final String internal_digital_identity_realm = "internal_digital_identity_realm";
    /**
     * The message for this key takes two arguments in order, {0} and {1}. For example, formatting
     * with "u1" and "id7" yields "...l'id utente univoco u1, uniqueUserId, id7, in...".
     */
    public static final String invalid_token_authentication_user = "invalid_token_authentication_user";
    public static final String invalid_token_authentication_realm = "invalid_token_authentication_realm";
    public static final String rgy_map_missing_elements = "rgy_map_missing_elements";
    public static final String failed_saml_settoken = "failed_saml_settoken";

    /**
     * From here the message codes restart at 1066. Several of these messages carry a {0}
     * placeholder that is filled from the caller's argument, such as the exception text for the
     * base64 decode failure.
     */
    public static final String ltpa_token_base64_decode_failure = "ltpa_token_base64_decode_failure";
    public static final String ltpa_token_missing_uuid = "ltpa_token_missing_uuid";
    public static final String invalid_ltpa_token = "invalid_ltpa_token";
    public static final String invalid_ltpa_token_exception = "invalid_ltpa_token_exception";
    public static final String ltpa_token_invalid_uuid = "ltpa_token_invalid_uuid";
    /**
     * The requested token type fills {0}. Under java.text.MessageFormat, arguments beyond the
     * highest placeholder are ignored. If an argument is missing, the literal {0} is left in the
     * output text.
     */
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
     * The provider, algorithm and padding keys each take the name that could not be resolved as
     * their single {0} argument.
     */
    public static final String no_such_provider = "no_such_provider";
    public static final String no_such_algorithm = "no_such_algorithm";
    public static final String no_such_padding = "no_such_padding";
    public static final String decryption_of_token_failed = "decryption_of_token_failed";
    public static final String encryption_of_token_failed = "encryption_of_token_failed";
    public static final String init_error = "init_error";
    /**
     * The message text states that the version must be 1 or 2. Nothing in this class enforces that
     * range; the bundle only supplies the wording.
     */
    public static final String invalid_token_type = "invalid_token_type";
    public static final String ltpa_invalid_expiration = "ltpa_invalid_expiration";
    /**
     * The migration messages take the offending setting or the configuration file name as {0}. The
     * exception variant on the next key has no placeholder, so any argument passed with it does
     * not appear.
     */
    public static final String migration_invalid_config = "migration_invalid_config";
    public static final String migration_invalid_config_exception =
            "migration_invalid_config_exception";
    public static final String migration_write_failure = "migration_write_failure";
    public static final String migration_template_failure = "migration_template_failure";
    public static final String migration_readaccess_failure = "migration_readaccess_failure";
    public static final String migration_writeaccess_failure = "migration_writeaccess_failure";
    public static final String migration_read_failure = "migration_read_failure";
    public static final String ltpa_token_failure = "ltpa_token_failure";
    /**
     * The CVClient and credential keys differ in how many arguments they take.
     * cvclient_prop_exception expects the property, then the exception. cv_exception expects three
     * arguments in order: action, credential UUID and exception. For example, ("get", "abc", "ex")
     * gives "L'azione è get. L'UUID della credenziale è abc. L'eccezione è ex."
     */
    public static final String cvclient_props_exception = "cvclient_props_exception";
    public static final String cvclient_prop_missing = "cvclient_prop_missing";
    public static final String cvclient_prop_exception = "cvclient_prop_exception";
    public static final String cv_get_exception = "cv_get_exception";
    public static final String cv_exception = "cv_exception";
    /**
     * The messages for the password check and user lookup keys carry codes ending in W rather than
     * E, as do 1202, 1203 and 1205, while 1201 ends in I. Code that reads the CTGES prefix must
     * not assume every entry ends in E.
     */
    public static final String rgy_not_available_realm_exc = "rgy_not_available_realm_exc";
    public static final String rgy_check_password_exc = "rgy_check_password_exc";
    public static final String rgy_lookup_user_exc = "rgy_lookup_user_exc";
    public static final String rgy_create_instance_exc = "rgy_create_instance_exc";

    /**
     * The first of these sync keys has no placeholders. The failed-sync key takes the operation as
     * {0} and the reported problem as {1}.
     */
    public static final String migration_info_okltpakeysync = "migration_info_okltpakeysync";
    public static final String migration_warn_noltpakeysync = "migration_warn_noltpakeysync";
    public static final String migration_warn_failedltpakeysync = "migration_warn_failedltpakeysync";
    /**
     * Both messages here take the operation as {0} and the reported problem as {1}. The
     * load-location key that follows takes no arguments.
     */
    public static final String servlet_init_failure = "servlet_init_failure";
    public static final String failed_to_load_config_at_new_location = "failed_to_load_config_at_new_location";

    /**
     * The audit keys are upper case while the others are lower case. Lookup is case-sensitive, so
     * callers must use exactly these spellings.
     */
    public static final String AUDIT_CONFIG_INCORRECT = "AUDIT_CONFIG_INCORRECT";
    public static final String AUDIT_PROVIDER_IS_INCORRECT = "AUDIT_PROVIDER_IS_INCORRECT";
    public static final String AUDIT_CONFIG_PROPERTY_INCORRECT = "AUDIT_CONFIG_PROPERTY_INCORRECT";
    public static final String AUDIT_ERROR_INIT_FILE_LOG = "AUDIT_ERROR_INIT_FILE_LOG";
    public static final String AUDIT_ERROR_CREATING_CONTEXT = "AUDIT_ERROR_CREATING_CONTEXT";
    public static final String AUDIT_ERROR_SENDING_AUDIT_EVENT = "AUDIT_ERROR_SENDING_AUDIT_EVENT";
    public static final String AUDIT_CANNOT_BE_INITIALIZED = "AUDIT_CANNOT_BE_INITIALIZED";
    public static final String AUDIT_EVENT_CANNOT_BE_COMPLETED = "AUDIT_EVENT_CANNOT_BE_COMPLETED";
    /**
     * The declaration is split across two lines only for length; the value still equals the
     * identifier.
     */
    public static final String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE =
            "AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";
    /**
     * This is the last key, and its row ends the array. The trailing comma after that final row is
     * legal in a Java array initializer and adds no element.
     */
    public static final String AUDIT_EVENT_CANNOT_BE_VALIDATED = "AUDIT_EVENT_CANNOT_BE_VALIDATED";


    /**
     * This method is implemented so that all the resources can be retrieved.
     *
     * @return          object[][]      Specifies keys and values for
     *                                  messages
     */
    public Object[][] getContents() {
        // Returns the shared static array itself, so every call and every instance see the same
        // rows. ListResourceBundle reads this array to build its key-to-value map. A null key or
        // value in a row causes a NullPointerException there, and if a key is repeated the later
        // row wins. Message texts double each apostrophe (L''oggetto) and use {n} placeholders,
        // which is the java.text.MessageFormat pattern form. Formatted through MessageFormat,
        // L''oggetto prints as L'oggetto. Fetched raw with getString, the doubled apostrophe stays
        // as written.
        return (contents);
    }


/*
 * Here is where the log message keys and their corresponding
 * log messages are specified.
 */
    private static final Object[][] contents =
        {
            {invalid_username_token,"CTGES1001E Token del nome utente non valido."},

            {invalid_username_token_authentication,"CTGES1002E Autenticazione del token nome utente non riuscita."},

            {digital_subject_not_found,"CTGES1003E L''oggetto digitale non è disponibile."},

            {wim_not_available,"CTGES1004E Impossibile inizializzare l''API di Federated Registry."},

            {wim_not_available_realm,"CTGES1005E Impossibile acquisire l''area di autenticazione di Federated Registry."},

            {internal_digital_identity_user,"CTGES1006E È stato rilevato un errore interno dal servizio di autenticazione. L''identità digitale non contiene i valori previsti: USERNAME e PASSWORD o UNIQUE_USERID."},

            {internal_digital_identity_realm,"CTGES1007E È stato rilevato un errore interno dal servizio di autenticazione. L''identità digitale non il valore previsto mancante: REALM."},

            {invalid_token_authentication_user,"CTGES1008E Impossibile individuare l''id utente univoco {0}, uniqueUserId, {1}, in Federated Registry."},

            {invalid_token_authentication_realm,"CTGES1009E L''area di autenticazione identificata nel token non corrisponde a quella di Federeted Registry."},

            {rgy_map_missing_elements,"CTGES1010E Federated Registry non ha restituito informazioni sul registro."},

            {failed_saml_settoken,"CTGES1011E D."},

            {ltpa_token_base64_decode_failure,"CTGES1066E Impossibile decodificare il token di protezione a causa di un''eccezione, {0}."},

            {ltpa_token_missing_uuid,"CTGES1067E Il token LTPA non è valido in quanto non contiene un uuid."},

            {invalid_ltpa_token,"CTGES1068E Il token LTPA non è valido."},

            {invalid_ltpa_token_exception,"CTGES1069E Il token LTPA non è valido a causa di un''eccezione, {0}."},

            {ltpa_token_invalid_uuid,"CTGES1070E Impossibile convalidare il token LTPA, poiché l''UUID, {0}, non è riconosciuto."},

            {unsupported_token_type_requested,"CTGES1071E TokenType richiesto, {0}, non supportato."},

            {request_failed_exception_fault,"CTGES1072E La richiesta specificata non è riuscita con un''eccezione."},

            {not_a_ltpa_token,"CTGES1073E Il token presentato non è un token LTPA."},

            {ltpa_token_is_null,"CTGES1074E Il token LTPA è vuoto."},

            {token_creation_failed,"CTGES1075E Creazione del token non riuscita."},

            {invalid_value_type,"CTGES1076E  Tipo di valore non valido nella richiesta. Questo modulo non supporta ValueType: {0}."},

            {created_token_is_null,"CTGES1077E Le informazioni sul token convalidato sono vuote, probabilmente a causa di chiavi non corrette."},

            {stsuuser_cannot_be_null,"CTGES1078E STS Universal User non può essere vuoto."},

            {realm_is_null,"CTGES1079E L''area di autenticazione utilizzata per la creazione del token non è specificata. È necessario specificare un''area di autenticazione nella configurazione o nel principal STS Universal User."},

            {username_is_null,"CTGES1080E L''id utente non è specificato. Ogni token creato deve contenere un Id utente."},

            {ltpa_token_invalid_mode,"CTGES1081E  Il modulo del token LTPA non funziona nella modalità indicata, {0} "},

            {password_is_not_valid,"CTGES1082E La password per le chiavi non è valida"},

            {public_key_is_not_valid,"CTGES1083E La chiave pubblica non è valida"},

            {private_key_is_not_valid,"CTGES1084E La chiave privata non è valida"},

            {shared_key_is_not_valid,"CTGES1085E La chiave condivisa non è valida"},

            {no_such_provider,"CTGES1086E  Il provider JCE specificato, {0}, non esiste"},

            {no_such_algorithm,"CTGES1087E  L''algoritmo specificato, {0}, non esiste"},

            {no_such_padding,"CTGES1088E  La spaziatura interna specificata nel pacchetto di crittografia, {0}, non esiste"},

            {decryption_of_token_failed,"CTGES1089E La decrittografia del token non è riuscita. La possibile causa potrebbe essere un token non valido, una chiave condivisa non valida o una password non valida per la chiave"},

            {encryption_of_token_failed,"CTGES1090E La crittografia del token non è riuscita. La possibile causa potrebbe essere un token non valido, una chiave condivisa non valida o una password non valida per la chiave"},

            {init_error,"CTGES1091E Si è verificato un errore durante l''inizializzazione, controllare l''eccezione che ha causato questo errore"},

            {invalid_token_type,"CTGES1092E  Il tipo di versione {0} non è valida. Deve essere 1 o 2."},

            {ltpa_invalid_expiration,"CTGES1093E  Il parametro di scadenza in STSUniversalUser non è un numero valido: {0}."},

            {migration_invalid_config,"CTGES1094E  La configurazione esistente contiene un''impostazione non valida: {0}."},

            {migration_invalid_config_exception,"CTGES1095E Durante l''accesso al file di configurazione, è stata riscontrata un''eccezione."},

            {migration_write_failure,"CTGES1096E  Impossibile scrivere nel file di configurazione, {0}."},

            {migration_template_failure,"CTGES1097E  Non è stato possibile caricare il file del modello di configurazione, non è stato possibile accedere a {0}."},

            {migration_readaccess_failure,"CTGES1098E  Impossibile leggere il file di configurazione, {0} a causa di limitazioni di accesso."},

            {migration_writeaccess_failure,"CTGES1099E  Impossibile scrivere il file di configurazione, {0} a causa di limitazioni di accesso."},

            {migration_read_failure,"CTGES1100E  Impossibile leggere il file di configurazione, {0}."},

            {ltpa_token_failure,"CTGES1101E Impossibile autenticare il token di protezione. Il token è {0}. Il TokenFactory è {1}."},

            {cvclient_props_exception,"CTGES1102E Impossibile caricare le proprietà CVClient a causa di un''eccezione imprevista. {0}."},

            {cvclient_prop_missing,"CTGES1103E Impossibile caricare le proprietà CVClient a causa di una proprietà mancante, {0}."},

            {cvclient_prop_exception,"CTGES1104E Impossibile caricare le proprietà CVClient a causa del rilevamento di un''eccezione imprevista. La proprietà è {0}. L''eccezione è {1}."},

            {cv_get_exception,"CTGES1105E L''ID della credenziale sottoposta a query non è disponibile nel deposito credenziali. L''UUID della credenziale è {0}. L''eccezione è {1}."},

            {cv_exception,"CTGES1106E L''ID della credenziale sottoposta a query non è disponibile nel deposito credenziali. L''azione è {0}. L''UUID della credenziale è {1}. L''eccezione è {2}."},

            {rgy_not_available_realm_exc,"CTGES1107E Impossibile ottenere l''area autenticazione di Federated Registry a causa dell''eccezione {0}."},

            {rgy_check_password_exc,"CTGES1108W Autenticazione token nome utente non riuscita per l''utente {0} a causa dell''errore checkPassword() {1}."},

            {rgy_lookup_user_exc,"CTGES1109W Autenticazione token nome utente non riuscita per l''utente {0} a causa dell''errore lookupUser() {1}."},

            {rgy_create_instance_exc,"CTGES1110E Errore interno: impossibile inizializzare l''istanza del registro utente {0}."},

            {migration_info_okltpakeysync,"CTGES1201I Il runtime del servizio di autenticazione ha eseguito correttamente la sincronizzazione automatica con le chiavi LTPA WebSphere."},

            {migration_warn_noltpakeysync,"CTGES1202W Il servizio di autenticazione non dispone dell''autorizzazione per eseguire la sincronizzazione automatica con le chiavi LTPA WebSphere. Utilizzare ESSLTPAKeys configurato. L''eccezione è {1}."},

            {migration_warn_failedltpakeysync,"CTGES1203W Impossibile eseguire la sincronizzazione automatica con le chiavi LTPA WebSphere. Utilizzare ESSLTPAKeys configurato. L''operazione è {0}. Il problema riportato è {1}."},

            {servlet_init_failure,"CTGES1204E Il Servizio di autenticazione non è riuscito ad eseguire l''inizializzazione. L''operazione è {0}. Il problema riportato è {1}."},

            {failed_to_load_config_at_new_location,"CTGES1205W Impossibile caricare la configurazione del Servizio di autenticazione dall''ubicazione specifica della cella del repository di configurazione WebSphere. Eseguire il caricamento dall''ubicazione del repository della configurazione di base WebSphere."},

            {AUDIT_CONFIG_INCORRECT,"CTGES1901E Controllare la configurazione di controllo per accertarsi che sia corretta."},

            {AUDIT_PROVIDER_IS_INCORRECT,"CTGES1902E Il provider di controllo passato non è supportato."},

            {AUDIT_CONFIG_PROPERTY_INCORRECT,"CTGES1903E  La proprietà di configurazione di controllo {0} non è definita o non è corretta."},

            {AUDIT_ERROR_INIT_FILE_LOG,"CTGES1904E Si è verificato un errore durante l''inizializzazione del programma di registrazione file."},

            {AUDIT_ERROR_CREATING_CONTEXT,"CTGES1905E È stato rilevato un errore durante l''inizializzazione del contesto al componente di controllo. Controllare che il profilo del programma di emissione sia corretto."},

            {AUDIT_ERROR_SENDING_AUDIT_EVENT,"CTGES1906E Si è verificato un errore durante l''acquisizione dell''evento di controllo."},

            {AUDIT_CANNOT_BE_INITIALIZED, "CTGES1907E È stato rilevato un errore durante l''inizializzazione del componente di controllo."},

            {AUDIT_EVENT_CANNOT_BE_COMPLETED, "CTGES1908E È stata rilevata un''eccezione di completamento evento in quanto non sono stati inseriti correttamente tutti i dati dell''evento."},

            {AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE, "CTGES1909E Il sistema non ha potuto eseguire il controllo di una chiamata in quanto un parametro richiesto nell''API non è disponibile."},

            {AUDIT_EVENT_CANNOT_BE_VALIDATED, "CTGES1910E È stata rilevata un''eccezione di convalida evento di controllo in quanto non sono stati inseriti correttamente tutti i dati dell''evento."},


        };
}
