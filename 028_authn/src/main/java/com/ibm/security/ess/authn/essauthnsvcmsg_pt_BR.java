/*
 * Supplies the Brazilian Portuguese texts for the authentication service's messages as a
 * ListResourceBundle. Each public key constant holds a String identical to its own identifier, and
 * the private CONTENTS table pairs each of those keys with one localized message.
 * ResourceBundle.getBundle finds this class through the _pt_BR suffix on the bundle's base name
 * and then calls getContents to build its key-to-text lookup, after which callers fetch a text
 * with getString and one of the constants. Every text begins with a CTGES message code, and some
 * contain numbered placeholders such as {0} for the caller to fill in.
 */
package com.ibm.security.ess.authn;

import java.util.ListResourceBundle;

/**
 * Holds no instance state, so getBundle can create and cache it without any setup. It must keep a
 * public no-argument constructor, which here is the implicit one. If the class or package is
 * renamed, the bundle base name that callers pass to getBundle has to change with it, or the
 * lookup falls back to another locale.
 */
public class essauthnsvcmsg_pt_BR extends ListResourceBundle {

	public static final String COPYRIGHT = "Licensed Materials - Property of Acme TIVO-CAR (c) Copyright Acme Ltd. 2007 " + "Todos os Direitos Reservados. Direitos Restritos para"
			+ " Usu\u00e1rios do Governo dos Estados Unidos - Uso, "
			+ "duplica\u00e7\u00e3o e divulga\u00e7\u00e3o restritos "
			+ "pelo documento GSA ADP Schedule Contract com a Acme Ltd.";

	/**
	 * Holds this class's fully qualified name as a literal, so it will not follow a rename or a
	 * package move unless it is edited by hand.
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.authn.essauthnsvcmsg_pt_BR";

	/**
	 * Each key constant is a compile-time constant whose value is its own name. A caller can
	 * therefore pass either the constant or the same literal text to getString and reach the same
	 * entry. Because they are compile-time constants, classes that use them keep their own copy of
	 * the value, so changing one value calls for recompiling those classes.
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
	/**
	 * Has a text with no placeholders, so a caller that formats it with arguments gets the text
	 * back unchanged.
	 */
	public static final String rgy_map_missing_elements = "rgy_map_missing_elements";

	/**
	 * Is a key like the others, paired with its text in CONTENTS. Any key added here needs a
	 * matching CONTENTS entry, or getString throws MissingResourceException unless a parent bundle
	 * supplies that key.
	 */
	public static final String failed_saml_settoken = "failed_saml_settoken";
	
	//WAS LTPA notifications:
	public static final String ltpa_token_base64_decode_failure = "ltpa_token_base64_decode_failure";
	/**
	 * The LTPA group runs in CONTENTS from CTGES1066E up to CTGES1093E. Texts such as those for
	 * invalid_ltpa_token_exception and ltpa_token_invalid_uuid take one argument in {0}.
	 */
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
	/**
	 * Reports the mode that the token module was given, passed in {0}. Its text ends with a
	 * trailing space inside the string.
	 */
	public static final String ltpa_token_invalid_mode = "ltpa_token_invalid_mode";	
	public static final String password_is_not_valid = "password_is_not_valid";
	public static final String public_key_is_not_valid = "public_key_is_not_valid";
	public static final String private_key_is_not_valid = "private_key_is_not_valid";
	public static final String shared_key_is_not_valid = "shared_key_is_not_valid";
	/**
	 * The three keys from here on cover cryptographic setup. Each text takes the provider,
	 * algorithm or padding name in {0}, as with CTGES1086E, CTGES1087E and CTGES1088E.
	 */
	public static final String no_such_provider = "no_such_provider";
	public static final String no_such_algorithm = "no_such_algorithm";
	public static final String no_such_padding = "no_such_padding";
	public static final String decryption_of_token_failed = "decryption_of_token_failed";
	public static final String encryption_of_token_failed = "encryption_of_token_failed";
	public static final String init_error = "init_error";
	public static final String invalid_token_type = "invalid_token_type";
	/**
	 * Its text takes in {0} the expiration value that could not be read as a number.
	 */
	public static final String ltpa_invalid_expiration = "ltpa_invalid_expiration";

	/**
	 * The migration keys pass the name of the affected configuration file in {0} where their text
	 * holds a placeholder. Only migration_invalid_config_exception has none, so it carries no file
	 * name.
	 */
	public static final String migration_invalid_config = "migration_invalid_config";
	public static final String migration_invalid_config_exception = "migration_invalid_config_exception";
	public static final String migration_write_failure = "migration_write_failure";
	public static final String migration_template_failure = "migration_template_failure";
	public static final String migration_readaccess_failure = "migration_readaccess_failure";
	public static final String migration_writeaccess_failure = "migration_writeaccess_failure";
	public static final String migration_read_failure = "migration_read_failure";
	/**
	 * Its text takes two arguments, the token in {0} and the token factory in {1}, so a caller
	 * must pass them in that order.
	 */
	public static final String ltpa_token_failure = "ltpa_token_failure";
	
	/**
	 * The credential-vault keys take up to three arguments. For cv_exception, {0} is the action,
	 * {1} the credential UUID and {2} the exception, and each placeholder reads its value by that
	 * index.
	 */
	public static final String cvclient_props_exception = "cvclient_props_exception";
	public static final String cvclient_prop_missing = "cvclient_prop_missing";
	public static final String cvclient_prop_exception = "cvclient_prop_exception";
	public static final String cv_get_exception = "cv_get_exception";
	public static final String cv_exception = "cv_exception";
	
	/**
	 * The registry keys mix severities: the two lookups of a user that fail during authentication
	 * use a W code, and the others use an E code. rgy_check_password_exc and rgy_lookup_user_exc
	 * take the user name in {0} and the failure in {1}.
	 */
	public static final String rgy_not_available_realm_exc = "rgy_not_available_realm_exc";
	public static final String rgy_check_password_exc = "rgy_check_password_exc";
	public static final String rgy_lookup_user_exc = "rgy_lookup_user_exc";
	public static final String rgy_create_instance_exc = "rgy_create_instance_exc";
	
	/**
	 * These three keys report automatic key synchronization at runtime. The text for
	 * migration_warn_noltpakeysync places its exception in {1}, so a caller must supply arguments
	 * up to index 1 for it to be filled in.
	 */
	public static final String migration_info_okltpakeysync = "migration_info_okltpakeysync";
	public static final String migration_warn_noltpakeysync = "migration_warn_noltpakeysync";
	public static final String migration_warn_failedltpakeysync = "migration_warn_failedltpakeysync";
	
	/**
	 * Its text takes the operation in {0} and the problem reported in {1}.
	 */
	public static final String servlet_init_failure = "servlet_init_failure";
	
	/**
	 * Has a W-coded text with no placeholders that tells of falling back from the cell-specific
	 * configuration location to the base one.
	 */
	public static final String failed_to_load_config_at_new_location = "failed_to_load_config_at_new_location";
	
	//Audit notifications:
	public static final String AUDIT_CONFIG_INCORRECT = "AUDIT_CONFIG_INCORRECT";
	/**
	 * The audit keys use upper-case identifiers but follow the same rule, each value equal to its
	 * own name. Their texts use codes CTGES1901E to CTGES1910E, and only
	 * AUDIT_CONFIG_PROPERTY_INCORRECT takes an argument, the property name in {0}.
	 */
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
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself, not a copy, so anything that writes into it
		// changes the texts for every user of the class. ListResourceBundle reads it when it
		// builds its lookup, and a null key or value found there makes the loading throw
		// NullPointerException.
		return CONTENTS;
	}

	/**
	 * Each row is a two-element pair: the key constant first, then its message text. Declaring the
	 * table after getContents does no harm, because the static field is set when the class
	 * initializes, before any instance exists. Its rows can name the key constants safely because
	 * those are compile-time constants, already resolved when this initializer runs, so no row
	 * gets a null key. For the row with key invalid_token_authentication_user, getString returns
	 * the CTGES1008E text, and formatting it with two arguments fills {0} and {1} in that order.
	 */
	private static final Object[][] CONTENTS = { { invalid_username_token, "CTGES1001E O token de nome do usu\u00e1rio \u00e9 inv\u00e1lido." },
			{ invalid_username_token_authentication, "CTGES1002E Falha do token de nome de usu\u00e1rio ao autenticar." },
			{ digital_subject_not_found, "CTGES1003E Sujeito Digital n\u00e3o est\u00e1 dispon\u00edvel." },
			{ wim_not_available, "CTGES1004E Falha ao inicializar a API do Registro Federado." },
			{ wim_not_available_realm, "CTGES1005E N\u00e3o foi poss\u00edvel obter a regi\u00e3o do Registro Federado." },
			{ internal_digital_identity_user, "CTGES1006E O Servi\u00e7o de Autentica\u00e7\u00e3o encontrou um erro interno. A Identidade Digital n\u00e3o cont\u00e9m os valores esperados: USERNAME e PASSWORD, ou UNIQUE_USERID." },
			{ internal_digital_identity_realm, "CTGES1007E O Servi\u00e7o de Autentica\u00e7\u00e3o encontrou um erro interno. A Identidade Digital n\u00e3o cont\u00e9m os valores esperados: REALM." },
			{ invalid_token_authentication_user, "CTGES1008E N\u00e3o foi poss\u00edvel localizar o ID do usu\u00e1rio exclusivo {0}, uniqueUserId, {1}, no Registro Federado." },
			{ invalid_token_authentication_realm, "CTGES1009E A Regi\u00e3o identificada no token n\u00e3o corresponde \u00e0 regi\u00e3o do Registro Federado." },
			{ rgy_map_missing_elements, "CTGES1010E O Registro Federado n\u00e3o retornou as informa\u00e7\u00f5es de registro." },
			{ failed_saml_settoken, "CTGES1011E D." },
			
			{ ltpa_token_base64_decode_failure, "CTGES1066E Falha ao decodificar o token de seguran\u00e7a devido a uma exce\u00e7\u00e3o, {0}." },
			{ ltpa_token_missing_uuid, "CTGES1067E O token LTPA \u00e9 inv\u00e1lido porque n\u00e3o tem nenhum uuid." },
			{ invalid_ltpa_token, "CTGES1068E O token LTPA \u00e9 inv\u00e1lido." },
			{ invalid_ltpa_token_exception, "CTGES1069E O token LTPA \u00e9 inv\u00e1lido devido a uma exce\u00e7\u00e3o, {0}." }, 
			{ ltpa_token_invalid_uuid, "CTGES1070E Falha do token LTPA ao validar devido ao uuid, {0}." }, 
			{ unsupported_token_type_requested, "CTGES1071E O TokenType solicitado, {0}, n\u00e3o \u00e9 suportado." },
			{ request_failed_exception_fault, "CTGES1072E Falha na solicita\u00e7\u00e3o especificada com uma exce\u00e7\u00e3o." },
			{ not_a_ltpa_token, "CTGES1073E O token apresentado n\u00e3o \u00e9 um token LTPA." },
			{ ltpa_token_is_null, "CTGES1074E O token LTPA est\u00e1 vazio." },
			{ token_creation_failed, "CTGES1075E Falha da cria\u00e7\u00e3o do token." },
			{ invalid_value_type, "CTGES1076E  Tipo de valor inv\u00e1lido na solicita\u00e7\u00e3o. Este m\u00f3dulo n\u00e3o suporta o ValueType: {0}." },
			{ created_token_is_null, "CTGES1077E As informa\u00e7\u00f5es do token validado est\u00e3o vazias; chaves incorretas s\u00e3o o motivo prov\u00e1vel." },			
			{ stsuuser_cannot_be_null, "CTGES1078E O Usu\u00e1rio Universal do STS n\u00e3o pode ficar vazio." },
			{ realm_is_null, "CTGES1079E A regi\u00e3o usada para a cria\u00e7\u00e3o do token n\u00e3o est\u00e1 especificada. Voc\u00ea deve especificar uma regi\u00e3o na configura\u00e7\u00e3o ou no principal do Usu\u00e1rio Universal do STS." },			
			{ username_is_null, "CTGES1080E O ID do Usu\u00e1rio n\u00e3o est\u00e1 especificado. Cada token criado deve ter um ID do Usu\u00e1rio." },			
			{ ltpa_token_invalid_mode, "CTGES1081E  O m\u00f3dulo do token LTPA n\u00e3o opera no modo atribu\u00eddo, {0} " },
			{ password_is_not_valid, "CTGES1082E A senha para as chaves n\u00e3o \u00e9 v\u00e1lida" },
			{ public_key_is_not_valid, "CTGES1083E A chave p\u00fablica n\u00e3o \u00e9 v\u00e1lida" },
			{ private_key_is_not_valid, "CTGES1084E A chave privada n\u00e3o \u00e9 v\u00e1lida" },
			{ shared_key_is_not_valid, "CTGES1085E A chave compartilhada n\u00e3o \u00e9 v\u00e1lida" },
			{ no_such_provider, "CTGES1086E  O provedor JCE especificado, {0}, n\u00e3o existe" },
			{ no_such_algorithm, "CTGES1087E  O algoritmo especificado, {0}, n\u00e3o existe" },
			{ no_such_padding, "CTGES1088E  O preenchimento especificado no conjunto de cifras, {0}, n\u00e3o existe" },
			{ decryption_of_token_failed, "CTGES1089E Falha da decriptografia do token. Isso pode ter sido causado por um token inv\u00e1lido, uma chave compartilhada inv\u00e1lida ou uma senha inv\u00e1lida para a chave" },
			{ encryption_of_token_failed, "CTGES1090E Falha da criptografia do token. Isso pode ter sido causado por um token inv\u00e1lido, uma chave compartilhada inv\u00e1lida ou uma senha inv\u00e1lida para a chave" },
			{ init_error, "CTGES1091E Ocorreu um erro durante a inicializa\u00e7\u00e3o, verifique a exce\u00e7\u00e3o que o causou" },
			{ invalid_token_type, "CTGES1092E  O Tipo da Vers\u00e3o {0} n\u00e3o \u00e9 v\u00e1lido. Ele deve ser 1 ou 2." },			
			{ ltpa_invalid_expiration, "CTGES1093E  O par\u00e2metro de expira\u00e7\u00e3o no STSUniversalUser n\u00e3o \u00e9 um n\u00famero v\u00e1lido: {0}." },
			{ migration_invalid_config, "CTGES1094E  A configura\u00e7\u00e3o existente cont\u00e9m uma configura\u00e7\u00e3o inv\u00e1lida: {0}." },
			{ migration_invalid_config_exception, "CTGES1095E Uma exce\u00e7\u00e3o foi encontrada ao acessar o arquivo de configura\u00e7\u00e3o." },
			{ migration_write_failure, "CTGES1096E  N\u00e3o foi poss\u00edvel gravar o arquivo de configura\u00e7\u00e3o, {0}." },
			{ migration_template_failure, "CTGES1097E  N\u00e3o \u00e9 poss\u00edvel carregar o arquivo do modelo de configura\u00e7\u00e3o, {0} n\u00e3o p\u00f4de ser acessado." },
			{ migration_readaccess_failure, "CTGES1098E  N\u00e3o \u00e9 poss\u00edvel ler o arquivo de configura\u00e7\u00e3o, {0}, devido \u00e0s restri\u00e7\u00f5es de acesso." },
			{ migration_writeaccess_failure, "CTGES1099E  N\u00e3o \u00e9 poss\u00edvel gravar o arquivo de configura\u00e7\u00e3o, {0}, devido \u00e0s restri\u00e7\u00f5es de acesso." },
			{ migration_read_failure, "CTGES1100E  N\u00e3o \u00e9 poss\u00edvel ler o arquivo de configura\u00e7\u00e3o, {0}." },
			{ ltpa_token_failure, "CTGES1101E Falha ao autenticar o token de seguran\u00e7a. O token \u00e9 {0}. O TokenFactory \u00e9 {1}." },
			

			{ cvclient_props_exception, "CTGES1102E Falha no carregamento das propriedades do CVClient devido a uma exce\u00e7\u00e3o inesperada. {0}." },
			{ cvclient_prop_missing, "CTGES1103E Falha no carregamento das propriedades do CVClient devido a uma propriedade ausente, {0}." },
			{ cvclient_prop_exception,  "CTGES1104E Falha no carregamento das propriedades do CVClient porque foi encontrada uma exce\u00e7\u00e3o inesperada. A propriedade \u00e9 {0}. A Exce\u00e7\u00e3o \u00e9 {1}." },
			{ cv_get_exception, "CTGES1105E O ID da Credencial consultado n\u00e3o est\u00e1 dispon\u00edvel na \u00c1rea Segura de Credenciais. O UUID da credencial \u00e9 {0}. A Exce\u00e7\u00e3o \u00e9 {1}." },
			{ cv_exception, "CTGES1106E O ID da Credencial consultado n\u00e3o est\u00e1 dispon\u00edvel na \u00c1rea Segura de Credenciais. A a\u00e7\u00e3o \u00e9 {0}. O UUID da credencial \u00e9 {1}. A Exce\u00e7\u00e3o \u00e9 {2}." },
			

			{ rgy_not_available_realm_exc, "CTGES1107E N\u00e3o foi poss\u00edvel obter a regi\u00e3o do Registro Federado devido \u00e0 exce\u00e7\u00e3o {0}." },
			{ rgy_check_password_exc, "CTGES1108W Falha da autentica\u00e7\u00e3o do token do nome do usu\u00e1rio {0} devido \u00e0 falha checkPassword(), {1}." },
			{ rgy_lookup_user_exc,  "CTGES1109W Falha na autentica\u00e7\u00e3o do token de nome de usu\u00e1rio para o usu\u00e1rio {0} devido \u00e0 falha lookupUser(), {1}." },
			{ rgy_create_instance_exc, "CTGES1110E Erro interno: n\u00e3o foi poss\u00edvel inicializar a inst\u00e2ncia do Registro do Usu\u00e1rio, {0}." },
						
			{ migration_info_okltpakeysync, "CTGES1201I O tempo de execu\u00e7\u00e3o do Servi\u00e7o de Autentica\u00e7\u00e3o foi sincronizado automaticamente com \u00eaxito com as chaves LTPA do WebSphere." },
			{ migration_warn_noltpakeysync, "CTGES1202W O Servi\u00e7o de Autentica\u00e7\u00e3o n\u00e3o tem permiss\u00e3o para sincronizar automaticamente com as Chaves LTPA do WebSphere. Executando fallback para usar as ESSLTPAKeys configuradas. A Exce\u00e7\u00e3o \u00e9 {1}." },
			{ migration_warn_failedltpakeysync, "CTGES1203W N\u00e3o foi poss\u00edvel sincronizar automaticamente com as Chaves LTPA do WebSphere. Executando fallback para usar as ESSLTPAKeys configuradas. A opera\u00e7\u00e3o \u00e9 {0}. O problema relatado \u00e9 {1}." },
			{ servlet_init_failure, "CTGES1204E Falha do Servi\u00e7o de Autentica\u00e7\u00e3o ao inicializar. A opera\u00e7\u00e3o \u00e9 {0}. O problema relatado \u00e9 {1}." },
			
			{ failed_to_load_config_at_new_location, "CTGES1205W N\u00e3o foi poss\u00edvel carregar a configura\u00e7\u00e3o do Servi\u00e7o de Autentica\u00e7\u00e3o do local espec\u00edfico da c\u00e9lula do reposit\u00f3rio de configura\u00e7\u00e3o do WebSphere. Efetuando fallback para carregar do local do reposit\u00f3rio de configura\u00e7\u00e3o base do WebSphere." },

			
			{ AUDIT_CONFIG_INCORRECT, "CTGES1901E Verifique a configura\u00e7\u00e3o da auditoria para assegurar que ela esteja correta." },
			{ AUDIT_PROVIDER_IS_INCORRECT, "CTGES1902E As informadas no provedor de Auditoria n\u00e3o s\u00e3o suportadas." },
			{ AUDIT_CONFIG_PROPERTY_INCORRECT,  "CTGES1903E  A propriedade de configura\u00e7\u00e3o da auditoria, {0}, n\u00e3o est\u00e1 definida ou est\u00e1 incorreta." },
			{ AUDIT_ERROR_INIT_FILE_LOG, "CTGES1904E Foi encontrado um erro ao inicializar o criador de logs." },
			{ AUDIT_ERROR_CREATING_CONTEXT, "CTGES1905E Foi encontrado um erro ao inicializar o contexto para o componente de auditoria. Verifique a exatid\u00e3o do perfil do emissor." },
			{ AUDIT_ERROR_SENDING_AUDIT_EVENT, "CTGES1906E Foi encontrado um erro ao capturar o evento de auditoria." }, 
			{ AUDIT_CANNOT_BE_INITIALIZED, "CTGES1907E Foi encontrado um erro ao inicializar o componente de auditoria." }, 
			{ AUDIT_EVENT_CANNOT_BE_COMPLETED, "CTGES1908E Foi encontrada uma exce\u00e7\u00e3o de conclus\u00e3o de evento porque todos os dados do evento n\u00e3o est\u00e3o preenchidos corretamente." },			
			{ AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE, "CTGES1909E O sistema n\u00e3o conseguiu auditar uma chamada porque um par\u00e2metro obrigat\u00f3rio para a API n\u00e3o est\u00e1 dispon\u00edvel." },			
			{ AUDIT_EVENT_CANNOT_BE_VALIDATED, "CTGES1910E Foi encontrada uma exce\u00e7\u00e3o de valida\u00e7\u00e3o de evento de auditoria porque todos os dados do evento n\u00e3o est\u00e3o preenchidos corretamente." },			
	};
}
