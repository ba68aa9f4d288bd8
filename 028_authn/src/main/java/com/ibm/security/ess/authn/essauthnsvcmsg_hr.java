/*
 * Supplies the Croatian-language table of Authentication Service messages as a
 * java.util.ListResourceBundle, so ResourceBundle.getBundle can select it by its _hr suffix for a
 * Croatian locale. Public String constants serve as lookup keys, and each one's value is spelled
 * exactly like its own identifier. CONTENTS pairs every key with a template that starts with a
 * message ID, and getContents hands that table to the ListResourceBundle machinery. Templates mark
 * arguments as {0}, {1} and so on, in java.text.MessageFormat pattern style. A key that is absent
 * here makes getString fall back to any parent bundle in the chain, then throw
 * MissingResourceException.
 */
package com.ibm.security.ess.authn;

import java.util.ListResourceBundle;

/**
 * Resource bundle containing the Croatian messages.
 */
public class essauthnsvcmsg_hr extends ListResourceBundle {
	
	/**
	 * Returns the message table of this bundle.
	 * 
	 * @return An array containing the messages.
	 */
	@Override
	public Object[][] getContents() {
		// ListResourceBundle reads this array to build its key lookup, so the return value must
		// stay a two-column array of key and message rows. CONTENTS is a static final field
		// initialised when the class loads, before any instance exists, so it is never null when
		// this runs.
		return CONTENTS;
	}
	
  static public final String COPYRIGHT = "Licensed Materials - Property of IBM TIVO-CAR " +
  		                    "(c) Copyright International Business Machines Corp. 2007 " + 
  		                    "All Rights Reserved. U.S. Government Users Restricted Rights - Use, " + 
  		                    "duplication or disclosure restricted by GSA ADP Schedule " + 
  		                    "Contract with IBM Corp.";
	
	/**
	 * Holds the fully qualified name of this class, including the _hr locale suffix, so it names
	 * this Croatian bundle specifically rather than the base bundle family without a suffix.
	 */
	static public final String CLASS_NAME = "com.ibm.security.ess.authn.essauthnsvcmsg_hr";	
		
	// The following are used as keys to the resource bundle containing all of the messages from Authentication Service
	
	static public final String invalid_username_token = "invalid_username_token" ;
	/**
	 * Each key constant's value matches its identifier, and CONTENTS refers to these constants
	 * rather than to literals. Changing a value therefore changes the lookup key for every caller
	 * that uses the constant. A caller that passes the literal text instead would then get
	 * MissingResourceException.
	 */
	static public final String invalid_username_token_authentication = "invalid_username_token_authentication" ;
	static public final String digital_subject_not_found = "digital_subject_not_found" ;
	static public final String wim_not_available = "wim_not_available";
	static public final String wim_not_available_realm = "wim_not_available_realm";
	static public final String internal_digital_identity_user = "internal_digital_identity_user";
	static public final String internal_digital_identity_realm = "internal_digital_identity_realm";
	static public final String invalid_token_authentication_user = "invalid_token_authentication_user";
	static public final String invalid_token_authentication_realm = "invalid_token_authentication_realm";
	static public final String rgy_map_missing_elements = "rgy_map_missing_elements";
	static public final String failed_saml_settoken = "failed_saml_settoken";
	
	/**
	 * Keys for security token processing map to message IDs CTGES1066E through CTGES1091E. The ID
	 * is embedded in the translated text itself, so it stays the same in every language even
	 * though the wording differs.
	 */
	static public final String ltpa_token_base64_decode_failure = "ltpa_token_base64_decode_failure";
	static public final String ltpa_token_missing_uuid = "ltpa_token_missing_uuid";
	static public final String invalid_ltpa_token = "invalid_ltpa_token";
	static public final String invalid_ltpa_token_exception = "invalid_ltpa_token_exception";
	static public final String ltpa_token_invalid_uuid ="ltpa_token_invalid_uuid";
	static public final String unsupported_token_type_requested = "unsupported_token_type_requested";
	/**
	 * The template for this key takes no placeholder, so arguments supplied when it is formatted
	 * do not appear in the text.
	 */
	static public final String request_failed_exception_fault = "request_failed_exception_fault";
	static public final String not_a_ltpa_token = "not_a_ltpa_token";
	static public final String ltpa_token_is_null = "ltpa_token_is_null";
	static public final String token_creation_failed ="token_creation_failed";
	static public final String invalid_value_type ="invalid_value_type";
	static public final String created_token_is_null ="created_token_is_null";
	static public final String stsuuser_cannot_be_null ="stsuuser_cannot_be_null";
	static public final String realm_is_null ="realm_is_null";
	static public final String username_is_null ="username_is_null";
	/**
	 * This template inserts the mode name as {0}, so the caller must pass the mode as the first
	 * argument.
	 */
	static public final String ltpa_token_invalid_mode ="ltpa_token_invalid_mode";
	static public final String password_is_not_valid ="password_is_not_valid";
	static public final String public_key_is_not_valid ="public_key_is_not_valid";
	static public final String private_key_is_not_valid ="private_key_is_not_valid";
	static public final String shared_key_is_not_valid ="shared_key_is_not_valid";
	/**
	 * These three keys report a Java Cryptography Extension lookup that failed; each template puts
	 * the missing provider, algorithm or padding name in {0}.
	 */
	static public final String no_such_provider ="no_such_provider";
	static public final String no_such_algorithm ="no_such_algorithm";
	static public final String no_such_padding ="no_such_padding";
	/**
	 * Both the decryption and encryption templates list the same three possible causes: an invalid
	 * token, an invalid shared key or an invalid key password. Neither takes an argument.
	 */
	static public final String decryption_of_token_failed ="decryption_of_token_failed";
	static public final String encryption_of_token_failed ="encryption_of_token_failed";
	static public final String init_error="init_error";

	/**
	 * The invalid_token_type template states that the version in {0} must be 1 or 2. For example,
	 * the argument 3 produces a message naming version 3 as invalid.
	 */
	static public final String invalid_token_type = "invalid_token_type";
	static public final String ltpa_invalid_expiration = "ltpa_invalid_expiration";	
	
	// messages from migration code
	static public final String migration_invalid_config = "migration_invalid_config";
	/**
	 * Keys for reading and writing configuration files map to IDs CTGES1094E through CTGES1100E.
	 * Most of their templates put the file name or setting in {0};
	 * migration_invalid_config_exception takes no argument.
	 */
	static public final String migration_invalid_config_exception ="migration_invalid_config_exception";
	static public final String migration_write_failure = "migration_write_failure";
	static public final String migration_template_failure = "migration_template_failure";
	static public final String migration_readaccess_failure = "migration_readaccess_failure";
	static public final String migration_writeaccess_failure = "migration_writeaccess_failure";
	static public final String migration_read_failure = "migration_read_failure";
	/**
	 * Although it sits with the file migration keys, this template reports a token authentication
	 * failure. It expects the token as {0} and the token factory as {1}.
	 */
	static public final String ltpa_token_failure ="ltpa_token_failure";
	
	// Config messages
	static public final String cvclient_props_exception ="cvclient_props_exception";
	/**
	 * The templates for these three keys report a failure to load CVClient.properties.
	 * cvclient_prop_missing puts only the property name in {0}. cvclient_prop_exception needs the
	 * property name as {0} and the exception as {1}.
	 */
	static public final String cvclient_prop_missing ="cvclient_prop_missing";
	static public final String cvclient_prop_exception ="cvclient_prop_exception";
	/**
	 * Argument order differs between these two keys. cv_get_exception takes the credential UUID as
	 * {0} and the exception as {1}. cv_exception adds an action first, so it takes the action as
	 * {0}, the UUID as {1} and the exception as {2}.
	 */
	static public final String cv_get_exception ="cv_get_exception";
	static public final String cv_exception ="cv_exception";
	
	// user registry messages
	static public final String rgy_not_available_realm_exc ="rgy_not_available_realm_exc";
	/**
	 * rgy_check_password_exc and rgy_lookup_user_exc both take the user as {0} and the registry
	 * error as {1}. rgy_create_instance_exc puts the registry name in {0}. Unlike the other
	 * registry messages, the two with W in their IDs name the failing registry call in their text.
	 */
	static public final String rgy_check_password_exc ="rgy_check_password_exc";
	static public final String rgy_lookup_user_exc ="rgy_lookup_user_exc";
	static public final String rgy_create_instance_exc ="rgy_create_instance_exc";
	
	// WebSphere LTPA key sync messages
	static public final String migration_info_okltpakeysync ="migration_info_okltpakeysync";
	/**
	 * The template for migration_warn_noltpakeysync references only {1}. The exception must
	 * therefore be at index 1 of the argument array, even though nothing fills index 0.
	 */
	static public final String migration_warn_noltpakeysync ="migration_warn_noltpakeysync";
	static public final String migration_warn_failedltpakeysync ="migration_warn_failedltpakeysync";	
	/**
	 * servlet_init_failure, like migration_warn_failedltpakeysync, takes the operation as {0} and
	 * the reported problem as {1}.
	 */
	static public final String servlet_init_failure ="servlet_init_failure";
	/**
	 * This template takes no arguments. Its text reports that loading from the cell-specific
	 * configuration location failed and that loading falls back to the base configuration
	 * location.
	 */
	static public final String failed_to_load_config_at_new_location ="failed_to_load_config_at_new_location";
	
	// messages from the audit component 
	static public final String AUDIT_CONFIG_INCORRECT = "AUDIT_CONFIG_INCORRECT";
	/**
	 * Unlike the keys above, the audit component keys are upper case, but each value still matches
	 * its identifier. They map to IDs CTGES1901E through CTGES1910E. Only
	 * AUDIT_CONFIG_PROPERTY_INCORRECT takes an argument, the property name in {0}.
	 */
	static public final String AUDIT_PROVIDER_IS_INCORRECT = "AUDIT_PROVIDER_IS_INCORRECT";
	static public final String AUDIT_CONFIG_PROPERTY_INCORRECT = "AUDIT_CONFIG_PROPERTY_INCORRECT";
	static public final String AUDIT_ERROR_INIT_FILE_LOG = "AUDIT_ERROR_INIT_FILE_LOG";
	static public final String AUDIT_ERROR_CREATING_CONTEXT = "AUDIT_ERROR_CREATING_CONTEXT";
	static public final String AUDIT_ERROR_SENDING_AUDIT_EVENT = "AUDIT_ERROR_SENDING_AUDIT_EVENT";
	static public final String AUDIT_CANNOT_BE_INITIALIZED = "AUDIT_CANNOT_BE_INITIALIZED";
	static public final String AUDIT_EVENT_CANNOT_BE_COMPLETED = "AUDIT_EVENT_CANNOT_BE_COMPLETED";
	static public final String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE= "AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";
	static public final String AUDIT_EVENT_CANNOT_BE_VALIDATED= "AUDIT_EVENT_CANNOT_BE_VALIDATED";
	
	
	/**
	 * Each row is a key followed by its translated template, and ListResourceBundle requires that
	 * neither is null. The order of rows does not affect lookup, and each key should appear only
	 * once. Adding a message requires both a new key constant and a new row here. A constant
	 * without a row makes getString fall back to a parent bundle or throw
	 * MissingResourceException.
	 */
	private static final Object[][] CONTENTS = {
        {invalid_username_token, "CTGES1001E Token imena korisnika nije važeći."},
        {invalid_username_token_authentication, "CTGES1002E Provjera identiteta tokena korisničkog imena nije bila uspješna."},
        {digital_subject_not_found, "CTGES1003E Digitalni predmet nije dostupan."},
        {wim_not_available, "CTGES1004E Neuspješna inicijalizacija API-a udruženog registra."},
        {wim_not_available_realm, "CTGES1005E Nije se moglo dohvatiti područje udruženog registra."},
		{internal_digital_identity_user, "CTGES1006E Authentication Service je naišao na internu grešku. U digitalnom identitetu nedostaju očekivane vrijednosti: USERNAME i PASSWORD ili UNIQUE_USERID."},
		{internal_digital_identity_realm, "CTGES1007E Authentication Service je naišao na internu grešku. U digitalnom identitetu nedostaje očekivana vrijednost: REALM."},
		{invalid_token_authentication_user, "CTGES1008E U udruženom registru se nije mogao pronaći jedinstveni id korisnika {0}, uniqueUserId, {1}."},
		{invalid_token_authentication_realm, "CTGES1009E Područje navedeno u tokenu ne podudara se s područjem udruženog registra."},
		{rgy_map_missing_elements, "CTGES1010E Udruženi registar nije vratio informacije registra."},
		{failed_saml_settoken, "CTGES1011E D."},
		
		{ltpa_token_base64_decode_failure, "CTGES1066E Dekodiranje sigurnosnog tokena nije uspjelo zbog izuzetka {0}."}, 
		{ltpa_token_missing_uuid, "CTGES1067E LTPA token nije važeći jer nema uuid."}, 
		{invalid_ltpa_token, "CTGES1068E LTPA nije važeći."}, 
		{invalid_ltpa_token_exception, "CTGES1069E LTPA token nije važeći zbog izuzetka, {0}."}, 
		{ltpa_token_invalid_uuid, "CTGES1070E Validacija LTPA tokena nije uspješna jer uuid {0} nije prepoznat."}, 
		{unsupported_token_type_requested, "CTGES1071E Traženi TokenType, {0}, nije podržan."}, 
		{request_failed_exception_fault, "CTGES1072E Navedeni zahtjev nije bio uspješan uz izuzetak."}, 
		{not_a_ltpa_token, "CTGES1073E Predstavljeni token nije LTPA token."},
		{ltpa_token_is_null, "CTGES1074E LTPA token je prazan."},
		{token_creation_failed, "CTGES1075E Kreiranje tokena nije uspjelo."},
		{invalid_value_type, "CTGES1076E  Nevažeći tip vrijednosti u zahtjevu. Ovaj modul ne podržava ValueType:{0}."},
		{created_token_is_null, "CTGES1077E Informacije provjerenog tokena su prazne, vjerojatan uzrok su pogrešni ključevi."},
		{stsuuser_cannot_be_null, "CTGES1078E STS Universal User ne može biti prazan."},
		{realm_is_null, "CTGES1079E Nije navedeno područje koje se koristi za kreiranje tokena. Morate navesti područje u konfiguraciji ili principalu STS Universal User."},
		{username_is_null, "CTGES1080E Nije naveden Id korisnika. Svaki kreirani token mora imati Id korisnika."},
		{ltpa_token_invalid_mode, "CTGES1081E  Modul LTPA tokena ne radi u zadanom načinu, {0} "},
		{password_is_not_valid, "CTGES1082E Lozinka za ključeve nije važeća"},
		{public_key_is_not_valid, "CTGES1083E Javni ključ nije važeći"},
		{private_key_is_not_valid, "CTGES1084E Privatni ključ nije važeći"},
		{shared_key_is_not_valid, "CTGES1085E Dijeljeni ključ nije važeći"},
		{no_such_provider, "CTGES1086E  Navedeni JCE dobavljač, {0}, ne postoji"},
		{no_such_algorithm, "CTGES1087E  Navedeni algoritam {0} ne postoji"},
		{no_such_padding, "CTGES1088E  Punjenje navedeno u skupu kriptografskih algoritama, {0}, ne postoji"},
		{decryption_of_token_failed, "CTGES1089E Dešifriranje tokena nije bilo uspješno. Uzrok može biti nevažeći token, nevažeći dijeljeni ključ ili nevažeća lozinka za ključ"},
		{encryption_of_token_failed, "CTGES1090E Šifriranje tokena nije bilo uspješno. Uzrok može biti nevažeći token, nevažeći dijeljeni ključ ili nevažeća lozinka za ključ"},
		{init_error, "CTGES1091E Pojavila se greška za vrijeme inicijalizacije, pogledajte izuzetak koji ju je uzrokovao"},

		// messages related to the LTPA token configuration
		{invalid_token_type, "CTGES1092E  Tip verzije {0} nije važeći. Mora biti 1 ili 2."},
		{ltpa_invalid_expiration, "CTGES1093E  Parametar isteka u STSUniversalUser nije važeći broj: {0}."},

		// migration messages
		{migration_invalid_config, "CTGES1094E  Postojeća konfiguracija sadrži nevažeću postavku: {0}."},
		{migration_invalid_config_exception, "CTGES1095E Pojavio se izuzetak kod pristupanja konfiguracijskoj datoteci."},
		{migration_write_failure, "CTGES1096E  Konfiguracijska datoteka {0} se nije mogla upisati."},		
		{migration_template_failure, "CTGES1097E  Ne može se učitati datoteka predloška konfiguracije, nije se moglo pristupiti {0}."},
		{migration_readaccess_failure, "CTGES1098E  Konfiguracijska datoteka {0} se ne može čitati zbog ograničenja pristupa."},
		{migration_writeaccess_failure, "CTGES1099E  U konfiguracijsku datoteka {0} se ne može upisivati zbog ograničenja pristupa."},
		{migration_read_failure, "CTGES1100E  Konfiguracijska datoteka {0} se ne može čitati."},
		{ltpa_token_failure, "CTGES1101E Provjera identiteta sigurnosnog tokena nije uspjela. Token je {0}. TokenFactory je {1}."},
		
		//cvclient properties initialization messages
		{cvclient_props_exception, "CTGES1102E Učitavanje CVClient.properties nije uspjelo zbog neočekivanog izuzetka. {0}."},
		{cvclient_prop_missing, "CTGES1103E Učitavanje CVClient.properties nije uspjelo, nedostaje svojstvo {0}."},
		{cvclient_prop_exception, "CTGES1104E Učitavanje CVClient.properties nije uspjelo jer se pojavio neočekivani izuzetak. Svojstvo je {0}. Izuzetak je {1}."},
		
		// credential vault messages
		{cv_get_exception, "CTGES1105E ID vjerodajnice upita nije dostupan u trezoru vjerodajnica. UUID vjerodajnice je {0}. Izuzetak je {1}."},
		{cv_exception, "CTGES1106E ID vjerodajnice upita nije dostupan u trezoru vjerodajnica. Akcija je {0}. UUID vjerodajnice je {1}. Izuzetak je {2}."},
		
		//  user registry messages
		{rgy_not_available_realm_exc, "CTGES1107E Područje udruženog registra se nije moglo dohvatiti zbog izuzetka {0}."},
		{rgy_check_password_exc, "CTGES1108W Provjera identiteta tokena korisničkog imena nije uspjela za korisnika {0} zbog checkPassword() greške {1}."},
		{rgy_lookup_user_exc, "CTGES1109W Provjera identiteta tokena korisničkog imena nije uspjela za korisnika {0} zbog lookupUser() greške {1}."},
		{rgy_create_instance_exc, "CTGES1110E Interna greška: nije se mogla inicijalizirati instanca korisničkog registra {0}."},

		// WebSphere LTPA key sync messages
		{migration_info_okltpakeysync, "CTGES1201I Runtime Authentication Servicea uspješno se automatski uskladio s WebSphere LTPA ključevima."},
		{migration_warn_noltpakeysync, "CTGES1202W Authentication Service nema dozvolu za automatsko usklađivanje s WebSphere LTPA ključevima. Povratak na upotrebu konfiguriranih ESSLTPAKeys. Izuzetak je {1}."},
		{migration_warn_failedltpakeysync, "CTGES1203W Nije se moglo izvesti automatsko usklađivanje s WebSphere LTPA ključevima. Povratak na upotrebu konfiguriranih ESSLTPAKeys. Operacija je {0}. Prijavljeni problem je {1}."},
		{servlet_init_failure, "CTGES1204E Inicijalizacija Authentication Servicea nije bila uspješna. Operacija je {0}. Prijavljeni problem je {1}."},
		{failed_to_load_config_at_new_location, "CTGES1205W Konfiguracija Authentication Servicea se nije mogla učitati iz specifične lokacije ćelije WebSphere konfiguracijskog spremišta. Povratak na učitavanje iz lokacije WebSphere osnovnog konfiguracijskog spremišta."},

		// messages from the audit component
		{AUDIT_CONFIG_INCORRECT, "CTGES1901E Pogledajte konfiguraciju revizije i provjerite je li ispravna."},
		{AUDIT_PROVIDER_IS_INCORRECT, "CTGES1902E Predani pružatelj revizije nije podržan."},
		{AUDIT_CONFIG_PROPERTY_INCORRECT , "CTGES1903E  Konfiguracijsko svojstvo revizije {0} nije definirano ili je neispravno."},
		{AUDIT_ERROR_INIT_FILE_LOG , "CTGES1904E Pojavila se greška kod inicijalizacije File loggera."},
		{AUDIT_ERROR_CREATING_CONTEXT , "CTGES1905E Pojavila se greška kod inicijalizacije konteksta za komponentu revizije. Provjerite ispravnost profila emitera."},
		{AUDIT_ERROR_SENDING_AUDIT_EVENT , "CTGES1906E Pojavila se greška kod hvatanja događaja revizije."},
		{AUDIT_CANNOT_BE_INITIALIZED , "CTGES1907E Pojavila se greška kod inicijalizacije komponente revizije."},
		{AUDIT_EVENT_CANNOT_BE_COMPLETED , "CTGES1908E Pojavio se izuzetak izvođenja događaja jer nisu pravilno popunjeni svi podaci događaja."},
		{AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE , "CTGES1909E Sistem nije mogao izvesti reviziju poziva jer nije dostupan obavezni parametar za API."},
		{AUDIT_EVENT_CANNOT_BE_VALIDATED, "CTGES1910E Pojavio se izuzetak provjere događaja revizije jer nisu pravilno popunjeni svi podaci događaja."}
	};        
}
