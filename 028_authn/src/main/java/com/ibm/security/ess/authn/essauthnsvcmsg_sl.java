/*
 * Supplies the Slovenian texts for the authentication service's error, warning and information
 * messages as a java.util.ListResourceBundle. The public String constants are lookup keys, and
 * each key's value is the same as its own name, so a caller can pass the constant or the literal.
 * CONTENTS pairs every key with a message that starts with a CTGES identifier and may carry {0},
 * {1} or {2} placeholders for a caller to fill. ResourceBundle.getBundle creates this class
 * through its public no-argument constructor when the "sl" locale is asked for, and the base class
 * then reads getContents once to build its key map.
 */
package com.ibm.security.ess.authn;

/*
 * Stores the messages for SL for Enterprise Security Services authentication service.
 */
public class essauthnsvcmsg_sl extends java.util.ListResourceBundle {
	
	/**
	 * The class name string for this file's location
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.authn.essauthnsvcmsg_sl";
	
	/**
	 * Error message keys 
	 */
    public static final String invalid_username_token = "invalid_username_token";
    /**
     * These keys cover user-name token checks and registry access during identity assertion. Their
     * texts in CONTENTS carry the identifiers CTGES1001E to CTGES1010E, and CTGES1008E takes two
     * arguments: a user in {0} and a unique user ID in {1}.
     */
    public static final String invalid_username_token_authentication = "invalid_username_token_authentication";
    public static final String digital_subject_not_found = "digital_subject_not_found";
    public static final String wim_not_available = "wim_not_available";
    public static final String wim_not_available_realm = "wim_not_available_realm";
    public static final String internal_digital_identity_user = "internal_digital_identity_user";
    public static final String internal_digital_identity_realm = "internal_digital_identity_realm";
    public static final String invalid_token_authentication_user = "invalid_token_authentication_user";
    public static final String invalid_token_authentication_realm = "invalid_token_authentication_realm";
    public static final String rgy_map_missing_elements = "rgy_map_missing_elements";
    
    // SAMLToken exceptions 
    public static final String failed_saml_settoken = "failed_saml_settoken";
    
    // LTPATokenConsumer exceptions
    public static final String ltpa_token_base64_decode_failure = "ltpa_token_base64_decode_failure";
    /**
     * The token consumer keys map to CTGES1066E through CTGES1070E. Of these, only the
     * missing-UUID and plain invalid-token texts take no argument; the others expect an exception
     * or UUID in {0}.
     */
    public static final String ltpa_token_missing_uuid = "ltpa_token_missing_uuid";
    public static final String invalid_ltpa_token = "invalid_ltpa_token";
    public static final String invalid_ltpa_token_exception = "invalid_ltpa_token_exception";
    public static final String ltpa_token_invalid_uuid = "ltpa_token_invalid_uuid";
    
    // IssueServlets exceptions
    public static final String unsupported_token_type_requested = "unsupported_token_type_requested";
    /**
     * This key's text takes no arguments, while the unsupported-type key above expects the
     * requested token type in {0}.
     */
    public static final String request_failed_exception_fault = "request_failed_exception_fault";
    
    // LTPATokenFactory exceptions
    public static final String not_a_ltpa_token = "not_a_ltpa_token";
    /**
     * The factory keys run from CTGES1073E to CTGES1077E, and only invalid_value_type has a
     * placeholder, for the rejected value type.
     */
    public static final String ltpa_token_is_null = "ltpa_token_is_null";
    public static final String token_creation_failed = "token_creation_failed";
    public static final String invalid_value_type = "invalid_value_type";
    public static final String created_token_is_null = "created_token_is_null";

	// STS/STSUniversalUser exceptions	
    public static final String stsuuser_cannot_be_null = "stsuuser_cannot_be_null";
    /**
     * The $NON-NLS-1$ marker tells Eclipse's string externalization check not to flag this literal
     * as text needing translation; it has no effect at run time.
     */
    public static final String realm_is_null = "realm_is_null";		//$NON-NLS-1$
    public static final String username_is_null = "username_is_null";	//$NON-NLS-1$
    
    /**
     * Its text is built by joining two literals with "+", so a lookup returns one string in which
     * the CTGES1081E identifier is followed by the mode in {0}.
     */
    public static final String ltpa_token_invalid_mode = "ltpa_token_invalid_mode";
    
    // LTPAStaticTokenBuilder exceptions
    public static final String password_is_not_valid = "password_is_not_valid";
    /**
     * These key-builder keys map to CTGES1082E through CTGES1093E. The provider, algorithm,
     * padding, version-type and expiration texts each expect the offending value in {0}; the key
     * and password texts take no argument.
     */
    public static final String public_key_is_not_valid = "public_key_is_not_valid";
    public static final String private_key_is_not_valid = "private_key_is_not_valid";
    public static final String shared_key_is_not_valid = "shared_key_is_not_valid";
    public static final String no_such_provider = "no_such_provider";
    public static final String no_such_algorithm = "no_such_algorithm";
    public static final String no_such_padding = "no_such_padding";
    public static final String decryption_of_token_failed = "decryption_of_token_failed";
    public static final String encryption_of_token_failed = "encryption_of_token_failed";
    public static final String init_error = "init_error";
    public static final String invalid_token_type = "invalid_token_type";
    public static final String ltpa_invalid_expiration = "ltpa_invalid_expiration";
    
    // Migration Utility exceptions
    public static final String migration_invalid_config = "migration_invalid_config";
    /**
     * The migration keys map to CTGES1094E through CTGES1100E. Every one of them except the
     * exception variant expects a setting name or a file in {0}.
     */
    public static final String migration_invalid_config_exception = "migration_invalid_config_exception";
    public static final String migration_write_failure = "migration_write_failure";
    public static final String migration_template_failure = "migration_template_failure";
    public static final String migration_readaccess_failure = "migration_readaccess_failure";
    public static final String migration_writeaccess_failure = "migration_writeaccess_failure";
    public static final String migration_read_failure = "migration_read_failure";
    
    // Credential Vault Related exceptions
    public static final String ltpa_token_failure = "ltpa_token_failure";
    
	/**
	 * This key and the three after it map to CTGES1102E to CTGES1105E. Their texts take one or two
	 * arguments: a property name or credential UUID first, then the exception text.
	 */
	public static final String cvclient_props_exception = "cvclient_props_exception";
	
	public static final String cvclient_prop_missing = "cvclient_prop_missing";
	
	public static final String cvclient_prop_exception = "cvclient_prop_exception";
	
	public static final String cv_get_exception = "cv_get_exception";
	
	public static final String cv_exception = "cv_exception";
	
	/**
	 * These four keys map to CTGES1107E through CTGES1110E. The checkPassword and lookupUser texts
	 * expect a user in {0} and the failure in {1}; the realm and instance texts take a single
	 * argument.
	 */
	public static final String rgy_not_available_realm_exc = "rgy_not_available_realm_exc";
	public static final String rgy_check_password_exc = "rgy_check_password_exc";
	public static final String rgy_lookup_user_exc = "rgy_lookup_user_exc";
	public static final String rgy_create_instance_exc = "rgy_create_instance_exc";
	
	
	/**
	 * These keys map to CTGES1201I, CTGES1202W and CTGES1203W. Only the last of them fills both
	 * {0}, the operation, and {1}, the reported problem.
	 */
	public static final String migration_info_okltpakeysync = "migration_info_okltpakeysync";
	public static final String migration_warn_noltpakeysync = "migration_warn_noltpakeysync";
	public static final String migration_warn_failedltpakeysync = "migration_warn_failedltpakeysync";
	
	/**
	 * The initialisation-failure text expects the operation in {0} and the reported problem in
	 * {1}, in the same way as the key-sync warning above it.
	 */
	public static final String servlet_init_failure = "servlet_init_failure";
	
	/**
	 * Its text takes no arguments and reports falling back from a cell-specific configuration
	 * location to the base configuration repository location.
	 */
	public static final String failed_to_load_config_at_new_location = "failed_to_load_config_at_new_location";
	
	// Audit error message keys
	public static final String AUDIT_CONFIG_INCORRECT="AUDIT_CONFIG_INCORRECT";
    /**
     * Unlike the lower-case keys above, the audit keys are written in capitals, and again each
     * value equals its name. Their texts carry CTGES1901E to CTGES1910E, and only
     * AUDIT_CONFIG_PROPERTY_INCORRECT has a placeholder, for the property name.
     */
    public static final String AUDIT_PROVIDER_IS_INCORRECT="AUDIT_PROVIDER_IS_INCORRECT";
    public static final String AUDIT_CONFIG_PROPERTY_INCORRECT="AUDIT_CONFIG_PROPERTY_INCORRECT";
    public static final String AUDIT_ERROR_INIT_FILE_LOG="AUDIT_ERROR_INIT_FILE_LOG";
    public static final String AUDIT_ERROR_CREATING_CONTEXT="AUDIT_ERROR_CREATING_CONTEXT";
    public static final String AUDIT_ERROR_SENDING_AUDIT_EVENT="AUDIT_ERROR_SENDING_AUDIT_EVENT";
    public static final String AUDIT_CANNOT_BE_INITIALIZED="AUDIT_CANNOT_BE_INITIALIZED";
    public static final String AUDIT_EVENT_CANNOT_BE_COMPLETED="AUDIT_EVENT_CANNOT_BE_COMPLETED";
    public static final String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE="AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";
    public static final String AUDIT_EVENT_CANNOT_BE_VALIDATED="AUDIT_EVENT_CANNOT_BE_VALIDATED";
	
	/**
	 * Each row is a two-element pair of key and message text. ListResourceBundle copies the rows
	 * into a map the first time any key is looked up, so a key listed twice would end up with the
	 * later row's text. A null key or null text in any row would make that first lookup throw
	 * instead. Comment lines inside the array only group the rows. The placeholders follow
	 * java.text.MessageFormat syntax, so a caller formatting a text can insert values; for
	 * example, formatting the CTGES1071E text with "X" puts X where {0} stands. The message
	 * identifier is part of the text itself, so getString returns it too.
	 */
	private static final Object[][] CONTENTS = {
		{invalid_username_token, "CTGES1001E \u017deton uporabni\u0161kega imena ni veljaven."},
		{invalid_username_token_authentication, "CTGES1002E Overjanje \u017eetona uporabni\u0161kega imena ni uspelo."},
		{digital_subject_not_found, "CTGES1003E Digitalni predmet ni na voljo."},
		{wim_not_available, "CTGES1004E Inicializacija API-ja Federated Registry (zveznega registra) ni uspela."},

		// IDAssertionLogin exceptions 
		{wim_not_available_realm, "CTGES1005E Podro\u010dja Federated Registry ni mogo\u010de pridobiti."},
		{internal_digital_identity_user, "CTGES1006E Storitev overjanja je odkrila notranjo napako. Digitalni identiteti manjkajo pri\u010dakovane vrednosti:USERNAME in PASSWORD ali UNIQUE_USERID."},
		{internal_digital_identity_realm, "CTGES1007E Storitev overjanja je odkrila notranjo napako. Digitalni identiteti manjka pri\u010dakovana vrednost: REALM."},
		{invalid_token_authentication_user, "CTGES1008E V zveznem registru Federated Registry ni mogo\u010de najti unikatnega ID-ja uporabnika {0}, uniqueUserId, {1}."},
		{invalid_token_authentication_realm, "CTGES1009E Podro\u010dje, identificirano v \u017eetonu, se ne ujema s podro\u010djem registra Federated Registry."},
		{rgy_map_missing_elements, "CTGES1010E Register Federated Registry ni vrnil informacij o registru."},
		
		// SAMLToken exceptions 
		{failed_saml_settoken, "CTGES1011E D."},
		
		// LTPATokenConsumer exceptions
		{ltpa_token_base64_decode_failure, "CTGES1066E Dekodiranje varnostnega \u017eetona ni uspelo zaradi izjemnega stanja {0}."},
		{ltpa_token_missing_uuid, "CTGES1067E \u017deton LTPA ni veljaven, ker nima UUID-ja."},
		{invalid_ltpa_token, "CTGES1068E \u017deton LTPA ni veljaven."},
		{invalid_ltpa_token_exception, "CTGES1069E \u017deton LTPA ni veljaven zaradi izjemnega stanja {0}."},
		{ltpa_token_invalid_uuid, "CTGES1070E \u017deton LTPA ne prestane preverjanja, ker UUID {0} ni prepoznan."},
		
		// IssueServlets exceptions
		{unsupported_token_type_requested, "CTGES1071E Zahtevana vrsta \u017eetona TokenType {0} ni podprta."},
		{request_failed_exception_fault, "CTGES1072E Podana zahteva ni uspela in vrnjeno je bilo izjemno stanje."},
		
		// LTPATokenFactory exceptions
		{not_a_ltpa_token, "CTGES1073E Predstavljen \u017eeton ni \u017eeton LTPA."},
		{ltpa_token_is_null, "CTGES1074E \u017deton LTPA je prazen."},
		{token_creation_failed, "CTGES1075E Ustvarjanje \u017eetona ni uspelo."},
		{invalid_value_type, "CTGES1076E "+" V zahtevi je neveljavna vrsta vrednosti. Ta modul ne podpira naslednje vrste vrednosti (ValueType): {0}."},
		{created_token_is_null, "CTGES1077E Informacije o preverjenem \u017eetonu so prazne, vzrok so najverjetneje prazni klju\u010di."},
		
		// STSUniversalUser exception
		{stsuuser_cannot_be_null, "CTGES1078E Univerzalni uporabnik STS ne more biti prazen."},
		{realm_is_null, "CTGES1079E Podro\u010dje za ustvarjanje \u017eetona ni podano. Podro\u010dje morate podati v konfiguraciji ali principalu univerzalnega uporabnika STS."},
		{username_is_null, "CTGES1080E ID uporabnika ni podan. Vsak ustvarjen \u017eeton mora imeti ID uporabnika."},
		
		// LTPATokenBuilder exception
		{ltpa_token_invalid_mode, "CTGES1081E "+" Modul \u017eetona LTPA ne deluje v na\u010dinu {0} "},
		
		// LTPAStaticTokenBuilder exception
		{password_is_not_valid, "CTGES1082E Geslo za klju\u010de ni veljavno."},
		{public_key_is_not_valid, "CTGES1083E Javni klju\u010d ni veljaven."},
		{private_key_is_not_valid, "CTGES1084E Zasebni klju\u010d ni veljaven."},
		{shared_key_is_not_valid, "CTGES1085E Klju\u010d v skupni rabi ni veljaven."},
		{no_such_provider, "CTGES1086E "+" Podani ponudnik JCE, {0}, ne obstaja."},
		{no_such_algorithm, "CTGES1087E "+" Podani algoritem, {0}, ne obstaja."},
		{no_such_padding, "CTGES1088E "+" Polnjenje, podano v naboru algoritmov, {0}, ne obstaja."},
		{decryption_of_token_failed, "CTGES1089E De\u0161ifriranje \u017eetona ni uspelo. To lahko povzro\u010di neveljaven \u017eeton, neveljaven klju\u010d v skupni rabi ali neveljavno geslo za klju\u010d"},
		{encryption_of_token_failed, "CTGES1090E \u0160ifriranje \u017eetona ni uspelo. To lahko povzro\u010di neveljaven \u017eeton, neveljaven klju\u010d v skupni rabi ali neveljavno geslo za klju\u010d"},
		{init_error, "CTGES1091E Med inicializacijo je pri\u0161lo do napake. Preverite izjemno stanje, ki je to povzro\u010dilo."},
		{invalid_token_type, "CTGES1092E "+" Vrsta razli\u010dice {0} ni veljavna. Biti mora 1 ali 2."},
		{ltpa_invalid_expiration, "CTGES1093E "+" Parameter poteka v STSUniversalUser ni veljavna \u0161tevilka: {0}."},
		
		// Migration Utility exception
		{migration_invalid_config,"CTGES1094E "+" Obstoje\u010da konfiguracija vsebuje neveljavno nastavitev: {0}."},
		{migration_invalid_config_exception,"CTGES1095E Med dostopanjem do konfiguracijske datoteke je bilo odkrito izjemno stanje."},
		{migration_write_failure, "CTGES1096E "+" Konfiguracijske datoteke {0} ni mogo\u010de zapisati."},
		{migration_template_failure, "CTGES1097E "+" Datoteke s predlogo konfiguracije ni mogo\u010de nalo\u017eiti, ker dostop do datoteke {0} ni mogo\u010d."},
		{migration_readaccess_failure, "CTGES1098E "+" Konfiguracijske datoteke {0} ni mogo\u010de brati zaradi omejitev dostopa."},
		{migration_writeaccess_failure, "CTGES1099E "+" V konfiguracijsko datoteko {0} ni mogo\u010de zapisovati zaradi omejitev dostopa."},
		{migration_read_failure, "CTGES1100E "+" Konfiguracijske datoteke {0} ni mogo\u010de prebrati."},

		///ltpa_token_failure
		{ltpa_token_failure,"CTGES1101E Overjanje varnostnega \u017eetona ni uspelo. \u017deton je {0}. Tovarna \u017eetonov (TokenFactory) je {1}."},	
		// Credential Vault Related Messages
		// CVCLient Exception Strings  
		{ cvclient_props_exception, "CTGES1102E Nalaganje lastnosti CVClient ni uspelo zaradi nepri\u010dakovanega izjemnega stanja. {0}." },
		{ cvclient_prop_missing, "CTGES1103E Nalaganje lastnosti CVClient ni uspelo zaradi manjkajo\u010de lastnosti {0}." },
		{ cvclient_prop_exception, "CTGES1104E Nalaganje lastnosti CVClient ni uspelo, ker je bilo odkrito nepri\u010dakovano izjemno stanje. Lastnost je {0}. Izjemno stanje je naslednje: {1}."},
		{ cv_get_exception, "CTGES1105E ID poverilnice, za katero se je izvedla poizvedba, ni na voljo v shrambi poverilnic. UUID poverilnic je {0}. Izjemno stanje je naslednje: {1}."},
		{ cv_exception, "CTGES1106E ID poverilnice, za katero se je izvedla poizvedba, ni na voljo v shrambi poverilnic. Dejanje je {0}. UUID poverilnic je {1}. Izjemno stanje je naslednje: {2}." },
		{ rgy_not_available_realm_exc, "CTGES1107E Podro\u010dja Federated Registry ni mogo\u010de pridobiti zaradi izjemnega stanja {0}." },
		{ rgy_check_password_exc, "CTGES1108W Overjanje \u017eetona uporabni\u0161kega imena za uporabnika {0} ni uspelo zaradi napake checkPassword() {1}." },
		{ rgy_lookup_user_exc, "CTGES1109W Overjanje \u017eetona uporabni\u0161kega imena za uporabnika {0} ni uspelo zaradi napake lookupUser() {1}."},
		{ rgy_create_instance_exc, "CTGES1110E Notranja napaka: primerka User Registry ni mogo\u010de inicializirati. {0}."},
		{ migration_info_okltpakeysync, "CTGES1201I Izvajalno okolje Storitve overjanja se je uspe\u0161no samodejno sinhroniziralo s klju\u010di LTPA WebSphere."},
		{ migration_warn_noltpakeysync, "CTGES1202W Storitev overjanja nima dovoljenja za samodejno sinhroniziranje s klju\u010di LTPA WebSphere. Povrnitev v uporabo konfiguriranih klju\u010dev ESSLTPAKeys. Izjemno stanje je naslednje: {1}."},
		{ migration_warn_failedltpakeysync, "CTGES1203W Samodejna sinhronizacija s klju\u010di LTPA WebSphere ni mogo\u010da. Povrnitev v uporabo konfiguriranih klju\u010dev ESSLTPAKeys. Operacija je: {0}. Javljena te\u017eava je: {1}."},
		{ servlet_init_failure, "CTGES1204E Inicializacija Storitve overjanja ni uspela. Operacija je: {0}. Javljena te\u017eava je: {1}."},
		{ failed_to_load_config_at_new_location, "CTGES1205W Konfiguracije Storitve overjanja ni mogo\u010de nalo\u017eiti iz lokacije, specifi\u010dne za celico konfiguracijskega repozitorija WebSphere. Povrnitev na nalaganje iz lokacije osnovnega konfiguracijskega repozitorija WebSphere."},
		// Audit error message mapping
		{AUDIT_CONFIG_INCORRECT,"CTGES1901E Preverite konfiguracijo revizije, da se prepri\u010date o njeni pravilnosti."},
		{AUDIT_PROVIDER_IS_INCORRECT,"CTGES1902E Posredovani ponudnik revizije ni podprt."},
		{AUDIT_CONFIG_PROPERTY_INCORRECT,"CTGES1903E "+" Konfiguracijska lastnost revizije {0} ni definirana ali ni pravilna."},
		{AUDIT_ERROR_INIT_FILE_LOG,"CTGES1904E Pri inicializiranju bele\u017enika datotek je bila odkrita napaka."},
		{AUDIT_ERROR_CREATING_CONTEXT,"CTGES1905E Pri inicializiranju konteksta v komponento revizije je bila odkrita napaka. Preverite, ali je profil oddajnika pravilen."},
		{AUDIT_ERROR_SENDING_AUDIT_EVENT,"CTGES1906E Med zajemanjem dogodka revizije je bila odkrita napaka."},
		{AUDIT_CANNOT_BE_INITIALIZED,"CTGES1907E Pri inicializiranju komponente revizije je bila odkrita napaka."},
		{AUDIT_EVENT_CANNOT_BE_COMPLETED,"CTGES1908E Odkrito je bilo izjemno stanje pri dokon\u010danju dogodka, ker vsi podatki o dogodku niso pravilno izpolnjeni."},
		{AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE,"CTGES1909E Sistem ni mogel revidirati klica, ker obvezen parameter za API ni na boljo."},
		{AUDIT_EVENT_CANNOT_BE_VALIDATED,"CTGES1910E Odkrito je bilo izjemno stanje pri preverjanju dogodka revizije, ker vsi podatki o dogodku niso pravilno izpolnjeni."}
		};

/**
   * Default constructor must be public. 
   */
  public essauthnsvcmsg_sl()
  {
    // ResourceBundle.getBundle creates the bundle through reflection and needs this public
    // no-argument constructor to do so. Once created, the bundle gets its parent from getBundle:
    // with the base name of this class minus "_sl" and a Slovenian locale, a key missing here
    // would be looked up in a more general bundle if one exists.
    super();
  }

  /**
   * This constant is not among the CONTENTS rows, so getString and getKeys never return it. Code
   * can only read it as a static field of this class.
   */
  public static final String COPYRIGHT = 
  	"Licen\u010dno gradivo - lastnina Example Vendor TIVO-CAR (c) Copyright Example Vendor 2007 " +
    "Vse pravice so pridr\u017eane. Omejene pravice uporabnikov ameri\u0161ke vlade - uporaba, kopiranje ali razkritje so " + 
    "omejeni s terminsko pogodbo GSA ADP z Example Vendor.";

  /**
   * ListResourceBundle calls this method to fill its lookup map when the first key is requested,
   * and it does not call it again for that instance.
   */
  @Override
  public java.lang.Object[][] getContents()
  {
    // The same static array is handed back on every call, so all instances of this bundle share
    // one set of rows.
    return CONTENTS;
  }

}
