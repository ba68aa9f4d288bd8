/*
 * A Norwegian-language message catalogue for the authentication service, built on the standard
 * ListResourceBundle lookup. Each public String constant names a message key whose value equals
 * the constant's own name. CONTENTS pairs every key with its translated text, and getContents
 * hands that table to the ListResourceBundle machinery. Callers look a message up with getString
 * using one of the constants, then fill any numbered {n} placeholders themselves, for example with
 * java.text.MessageFormat.
 */
package com.ibm.security.ess.authn;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by appending the locale suffix to a base name, so the
 * "_no" suffix is what makes it answer for Norwegian lookups. Its unqualified name must keep that
 * exact form for the lookup to find it.
 */
public class essauthnsvcmsg_no extends ListResourceBundle {

	public static final String                     COPYRIGHT = "Licensed Materials - Property of IBM " +
	"TIVO-CAR (c) Copyright International Business Machines Corp. 2007 " +
	"All Rights Reserved. U.S. Government Users Restricted Rights - Use, " +
	"duplication or disclosure restricted by GSA ADP Schedule Contract " +
	"with IBM Corp.";

	/**
	 * Holds this class's fully qualified name as plain text, repeating the package and class
	 * declarations. Nothing ties the two together at compile time, so moving or renaming the class
	 * leaves this string stale unless it is edited by hand.
	 */
	public static final String                   CLASS_NAME = "com.ibm.security.ess.authn.essauthnsvcmsg_no";

	/**
	 * Each key's value is identical to its field name, so a key string read from a log can be
	 * traced straight back to its constant. This first group covers username-token checks, the
	 * federated registry and digital identity lookups, and LTPA token decoding and validation.
	 * Changing a value here without changing the matching CONTENTS row cannot break lookup,
	 * because both sides use the same constant, but callers holding the literal string would miss.
	 */
	public static final String invalid_username_token         = "invalid_username_token";
	public static final String invalid_username_token_authentication = "invalid_username_token_authentication";
	public static final String digital_subject_not_found      = "digital_subject_not_found";
	public static final String wim_not_available              = "wim_not_available";
	public static final String wim_not_available_realm        = "wim_not_available_realm";
	public static final String internal_digital_identity_user = "internal_digital_identity_user";
	public static final String internal_digital_identity_realm = "internal_digital_identity_realm";
	public static final String invalid_token_authentication_user = "invalid_token_authentication_user";
	public static final String invalid_token_authentication_realm = "invalid_token_authentication_realm";
	public static final String rgy_map_missing_elements       = "rgy_map_missing_elements";
	/**
	 * The message text paired with this key in CONTENTS is much shorter than the rest, so
	 * formatting it gives only the code and a single word.
	 */
	public static final String failed_saml_settoken           = "failed_saml_settoken";
	public static final String ltpa_token_base64_decode_failure = "ltpa_token_base64_decode_failure";
	public static final String ltpa_token_missing_uuid        = "ltpa_token_missing_uuid";
	public static final String invalid_ltpa_token             = "invalid_ltpa_token";
	public static final String invalid_ltpa_token_exception   = "invalid_ltpa_token_exception";
	public static final String ltpa_token_invalid_uuid        = "ltpa_token_invalid_uuid";
	public static final String unsupported_token_type_requested = "unsupported_token_type_requested";
	public static final String request_failed_exception_fault = "request_failed_exception_fault";
	public static final String not_a_ltpa_token               = "not_a_ltpa_token";
	public static final String ltpa_token_is_null             = "ltpa_token_is_null";
	public static final String token_creation_failed          = "token_creation_failed";
	public static final String invalid_value_type             = "invalid_value_type";
	public static final String created_token_is_null          = "created_token_is_null";

	/**
	 * This group covers the inputs to token creation (STS universal user, realm, user ID), key and
	 * password validity, and the cryptographic provider, algorithm and padding names. It also
	 * covers token encryption and decryption, the version type, and the expiration value.
	 */
	public static final String stsuuser_cannot_be_null        = "stsuuser_cannot_be_null";
	public static final String realm_is_null                  = "realm_is_null";
	public static final String username_is_null               = "username_is_null";
	public static final String ltpa_token_invalid_mode        = "ltpa_token_invalid_mode";
	public static final String password_is_not_valid          = "password_is_not_valid";
	public static final String public_key_is_not_valid        = "public_key_is_not_valid";
	public static final String private_key_is_not_valid       = "private_key_is_not_valid";
	public static final String shared_key_is_not_valid        = "shared_key_is_not_valid";
	public static final String no_such_provider               = "no_such_provider";
	public static final String no_such_algorithm              = "no_such_algorithm";
	public static final String no_such_padding                = "no_such_padding";
	public static final String decryption_of_token_failed     = "decryption_of_token_failed";
	public static final String encryption_of_token_failed     = "encryption_of_token_failed";
	public static final String init_error                     = "init_error";
	public static final String invalid_token_type             = "invalid_token_type";
	public static final String ltpa_invalid_expiration        = "ltpa_invalid_expiration";

	/**
	 * These keys report problems reading, writing or templating the configuration file during
	 * migration. Most of them take the file name as {0}.
	 */
	public static final String migration_invalid_config          = "migration_invalid_config";
	public static final String migration_invalid_config_exception = "migration_invalid_config_exception";
	public static final String migration_write_failure           = "migration_write_failure";
	public static final String migration_template_failure        = "migration_template_failure";
	public static final String migration_readaccess_failure      = "migration_readaccess_failure";
	public static final String migration_writeaccess_failure     = "migration_writeaccess_failure";
	public static final String migration_read_failure            = "migration_read_failure";

	/**
	 * The paired text takes two arguments: {0} is the token and {1} is the TokenFactory, in that
	 * order.
	 */
	public static final String ltpa_token_failure                = "ltpa_token_failure";

	/**
	 * These keys cover loading CVClient properties and fetching credentials from the credential
	 * vault. cv_exception takes three arguments, {0} to {2}, while cv_get_exception takes two.
	 */
	public static final String cvclient_props_exception          = "cvclient_props_exception";
	public static final String cvclient_prop_missing             = "cvclient_prop_missing";
	public static final String cvclient_prop_exception           = "cvclient_prop_exception";
	public static final String cv_get_exception                  = "cv_get_exception";
	public static final String cv_exception                      = "cv_exception";

	/**
	 * These registry keys carry the underlying exception text as an argument. The check-password
	 * and lookup-user variants put the user in {0} and the error in {1}.
	 */
	public static final String rgy_not_available_realm_exc       = "rgy_not_available_realm_exc";
	public static final String rgy_check_password_exc            = "rgy_check_password_exc";
	public static final String rgy_lookup_user_exc               = "rgy_lookup_user_exc";
	public static final String rgy_create_instance_exc           = "rgy_create_instance_exc";

	public static final String migration_info_okltpakeysync      = "migration_info_okltpakeysync";
	/**
	 * The paired text uses {1} but no {0}. A caller's second argument fills the placeholder, and
	 * anything passed first does not appear.
	 */
	public static final String migration_warn_noltpakeysync      = "migration_warn_noltpakeysync";
	public static final String migration_warn_failedltpakeysync  = "migration_warn_failedltpakeysync";
	public static final String servlet_init_failure              = "servlet_init_failure";
	public static final String failed_to_load_config_at_new_location = "failed_to_load_config_at_new_location";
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
	 * ListResourceBundle calls this when the first key is looked up and copies the rows into its
	 * own lookup table. Later lookups read that table rather than calling this again.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself, with no per-call copy. Every instance of this
		// bundle therefore sees the same rows.
		return CONTENTS;
	}

	private static final Object[][] CONTENTS = {
		{invalid_username_token, "CTGES1001E Brukernavntoken er ugyldig."}, 
		{invalid_username_token_authentication, "CTGES1002E Brukernavntoken ble ikke autentisert."}, 
		{digital_subject_not_found, "CTGES1003E Digitalt subjekt er ikke tilgjengelig."},
		{wim_not_available, "CTGES1004E Kunne ikke initialisere API for forent register."},
		{wim_not_available_realm, "CTGES1005E Kunne ikke hente omr\u00e5de for forent register."},           
		{internal_digital_identity_user, "CTGES1006E Det oppstod en intern feil for autentiseringstjenesten. Digital identitet mangler forventede verdier: USERNAME og PASSWORD, eller UNIQUE_USERID."},
		{internal_digital_identity_realm, "CTGES1007E Det oppstod en intern feil for autentiseringstjenesten. Digital identitet mangler forventet verdi: REALM."},
		{invalid_token_authentication_user, "CTGES1008E Finner ikke unik bruker-ID {0}, uniqueUserId, {1}, i forent register."},
		{invalid_token_authentication_realm, "CTGES1009E Omr\u00e5det som er identifisert i tokenet, samsvarer ikke med omr\u00e5det for forent register."},
		{rgy_map_missing_elements, "CTGES1010E Forent register returnerte ikke registerinformasjon."},
		{failed_saml_settoken, "CTGES1011E D."},
		{ltpa_token_base64_decode_failure, "CTGES1066E Kunne ikke dekode sikkerhetstokenet p\u00e5 grunn av et unntak, {0}."},
		{ltpa_token_missing_uuid, "CTGES1067E LTPA-tokenet er ugyldig fordi det ikke har noen uuid."},
		{invalid_ltpa_token, "CTGES1068E LTPA-tokenet er ugyldig."},
		{invalid_ltpa_token_exception, "CTGES1069E LTPA-tokenet er ugyldig p\u00e5 grunn av et unntak, {0}."},
		{ltpa_token_invalid_uuid, "CTGES1070E Mislykket validering av LTPA-token fordi uuid {0} ikke ble gjenkjent."},
		{unsupported_token_type_requested, "CTGES1071E Forespurt TokenType, {0}, st\u00f8ttes ikke."},
		{request_failed_exception_fault, "CTGES1072E Den oppgitte foresp\u00f8rselen mislyktes med et unntak."},
		{not_a_ltpa_token, "CTGES1073E Presentert token er ikke et LTPA-token."},
		{ltpa_token_is_null, "CTGES1074E LTPA-tokenet er tomt."},
		{token_creation_failed, "CTGES1075E Opprettelse av token mislyktes."},
		{invalid_value_type, "CTGES1076E  Ugyldig verditype i foresp\u00f8rselen. Denne modulen st\u00f8tter ikke verditypen {0}."},
		{created_token_is_null, "CTGES1077E Validert tokeninformasjon er tom, sannsynlig \u00e5rsak er feil n\u00f8kler."},
		{stsuuser_cannot_be_null, "CTGES1078E STS Universal User kan ikke v\u00e6re tom."},
		{realm_is_null, "CTGES1079E Omr\u00e5de brukt for opprettelse av token er ikke oppgitt. Du m\u00e5 oppgi et omr\u00e5de i enten konfigurasjonen eller STS Universal User-prinsipalen."},
		{username_is_null, "CTGES1080E Bruker-ID er ikke oppgitt. Hvert token som opprettes, m\u00e5 ha en bruker-ID."},
		{ltpa_token_invalid_mode, "CTGES1081E  LTPA-tokenmodulen fungerer ikke i gitt modus, {0} "},
		{password_is_not_valid, "CTGES1082E Passordet for n\u00f8klene er ikke gyldig"},
		{public_key_is_not_valid, "CTGES1083E Fellesn\u00f8kkel er ikke gyldig"},
		{private_key_is_not_valid, "CTGES1084E Privat n\u00f8kkel er ikke gyldig"},
		{shared_key_is_not_valid, "CTGES1085E Delt n\u00f8kkel er ikke gyldig"},
		{no_such_provider, "CTGES1086E  Oppgitt JCE-leverand\u00f8r, {0}, finnes ikke"},
		{no_such_algorithm, "CTGES1087E  Oppgitt algoritme, {0}, finnes ikke"},
		{no_such_padding, "CTGES1088E  Utfylling oppgitt i chifferserien, {0}, finnes ikke"},
		{decryption_of_token_failed, "CTGES1089E Dekryptering av tokenet mislyktes. \u00c5rsaken kan v\u00e6re et ugyldig token, en ugyldig delt n\u00f8kkel eller ugyldig passord for n\u00f8kkelen"},
		{encryption_of_token_failed, "CTGES1090E Kryptering av tokenet mislyktes. \u00c5rsaken kan v\u00e6re et ugyldig token, en ugyldig delt n\u00f8kkel eller ugyldig passord for n\u00f8kkelen"},
		{init_error, "CTGES1091E Det oppstod en feil under initialiseringen. Kontroller unntaket som var \u00e5rsaken til dette"},
		{invalid_token_type, "CTGES1092E  Versjonstypen {0} er ikke gyldig. Den m\u00e5 v\u00e6re 1 eller 2."},
		{ltpa_invalid_expiration, "CTGES1093E  Utl\u00f8psparameteren i STSUniversalUser er ikke et gyldig tall: {0}."},

		{migration_invalid_config, "CTGES1094E  Eksisterende konfigurasjon inneholder en ugyldig innstilling: {0}."},
		{migration_invalid_config_exception, "CTGES1095E Det oppstod et unntak ved tilgang til konfigurasjonsfilen."},
		{migration_write_failure, "CTGES1096E  Konfigurasjonsfilen {0} kunne ikke skrives."},
		{migration_template_failure, "CTGES1097E  Konfigurasjonsmalfilen {0} kunne ikke lastes inn, fikk ikke tilgang til filen."},
		{migration_readaccess_failure, "CTGES1098E  Ikke mulig \u00e5 lese konfigurasjonsfilen {0} p\u00e5 grunn av tilgangsbegrensninger."},
		{migration_writeaccess_failure, "CTGES1099E  Ikke mulig \u00e5 skrive til konfigurasjonsfilen {0} p\u00e5 grunn av tilgangsbegrensninger."},
		{migration_read_failure, "CTGES1100E  Ikke mulig \u00e5 lese konfigurasjonsfilen {0}."},

		{ltpa_token_failure, "CTGES1101E Kunne ikke autentisere sikkerhetstoken. Tokenet er {0}. TokenFactory er {1}."},

		{cvclient_props_exception, "CTGES1102E CVClient-egenskaper ble ikke lastet inn p\u00e5 grunn av et uventet unntak. {0}."},
		{cvclient_prop_missing, "CTGES1103E CVClient-egenskaper ble ikke lastet inn fordi egenskapen {0} manglet."},
		{cvclient_prop_exception, "CTGES1104E CVClient-egenskaper ble ikke lastet inn fordi det oppstod et uventet unntak. Egenskapen er {0}. Unntaket er {1}."},
		{cv_get_exception, "CTGES1105E Forespurt legitimasjons-ID er ikke tilgjengelig i legitimasjonshvelvet. Legitimasjons-UUID er {0}. Unntaket er {1}."},
		{cv_exception, "CTGES1106E Forespurt legitimasjons-ID er ikke tilgjengelig i legitimasjonshvelvet. Handlingen er {0}. Legitimasjons-UUID er {1}. Unntaket er {2}."},

		{rgy_not_available_realm_exc, "CTGES1107E Kunne ikke hente omr\u00e5de for forent register p\u00e5 grunn av unntak {0}."},  
		{rgy_check_password_exc, "CTGES1108W Autentisering av brukernavntoken mislyktes for bruker {0} p\u00e5 grunn av checkPassword()-feil {1}."},
		{rgy_lookup_user_exc, "CTGES1109W Autentisering av brukernavntoken mislyktes for bruker {0} p\u00e5 grunn av lookupUser()-feil {1}."},
		{rgy_create_instance_exc, "CTGES1110E Intern feil: Kunne ikke initialisere brukerregisterforekomst {0}."},

		{migration_info_okltpakeysync, "CTGES1201I Authentication Service-kj\u00f8retidsfilen har synkronisert automatisk med WebSphere LTPA Keys."},
		{migration_warn_noltpakeysync, "CTGES1202W Authentication Service har ikke tillatelse til \u00e5 synkronisere automatisk med WebSphere LTPA Keys. G\u00e5r tilbake til \u00e5 bruke konfigurerte ESSLTPAKeys. Unntaket er {1}."},
		{migration_warn_failedltpakeysync, "CTGES1203W Kunne ikke synkronisere automatisk med WebSphere LTPA Keys. G\u00e5r tilbake til \u00e5 bruke konfigurerte ESSLTPAKeys. Operasjonen er {0}. Det rapporterte problemet er {1}."},         
		{servlet_init_failure, "CTGES1204E Authentication Service kunne ikke initialiseres. Operasjonen er {0}. Det rapporterte problemet er {1}."},
		{failed_to_load_config_at_new_location, "CTGES1205W Kunne ikke laste inn Authentication Service-konfigurasjonen fra den cellespesifikke plasseringen i WebSphere-konfigurasjonsdatalageret. Laster i stedet inn fra basisplasseringen i WebSphere-konfigurasjonsdatalageret."},
		{AUDIT_CONFIG_INCORRECT, "CTGES1901E Kontroller at revisjonskonfigurasjonen er riktig."},
		{AUDIT_PROVIDER_IS_INCORRECT, "CTGES1902E Den overf\u00f8rte revisjonsleverand\u00f8ren st\u00f8ttes ikke."},
		{AUDIT_CONFIG_PROPERTY_INCORRECT, "CTGES1903E  Revisjonskonfigurasjonsegenskapen {0} er ikke definert eller er feil."},
		{AUDIT_ERROR_INIT_FILE_LOG, "CTGES1904E Det oppstod en feil ved initialisering av filloggeren."},
		{AUDIT_ERROR_CREATING_CONTEXT, "CTGES1905E Det oppstod en feil ved initialisering av kontekst for revisjonskomponenten. Kontroller at emitterprofilen er riktig."},
		{AUDIT_ERROR_SENDING_AUDIT_EVENT, "CTGES1906E Det oppstod en feil ved registrering av revisjonshendelsen."},
		{AUDIT_CANNOT_BE_INITIALIZED, "CTGES1907E Det oppstod en feil ved initialisering av revisjonskomponenten."},
		{AUDIT_EVENT_CANNOT_BE_COMPLETED, "CTGES1908E Det oppstod et unntak ved fullf\u00f8relse av hendelse fordi ikke alle hendelsesdata er riktig utfylt."},
		{AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE, "CTGES1909E Systemet kunne ikke revidere et kall siden en n\u00f8dvendig parameter for APIen ikke er tilgjengelig."},
		{AUDIT_EVENT_CANNOT_BE_VALIDATED, "CTGES1910E Det oppstod et unntak ved revisjonshendelsevalidering fordi ikke alle hendelsesdata er riktig utfylt."}
	};
}
