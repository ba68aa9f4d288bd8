package com.ibm.security.ess.authn;

import java.util.ListResourceBundle;

/**
 * These are the Spanish texts for the authentication service messages. ResourceBundle.getBundle
 * chooses a class for a Spanish locale by the "_es" suffix on the base name, so the class name
 * must keep that form. A key missing here is looked for in the parent bundle, and a key found in
 * no bundle throws MissingResourceException.
 */
public class essauthnsvcmsg_es extends ListResourceBundle
{
	/**
	 * This is not a row of _contents, so it can't be fetched as a message through the bundle.
	 */
	public static final String 	COPYRIGHT = 
          "Materiales bajo licencia - Propiedad de IBM "+ 
          "TIVO-CAR (c) Copyright International Business Machines Corp. 2007 Reservados todos los derechos. "+ 
          "Derechos restringidos para los usuarios del Gobierno de EE.UU. - El uso, duplicación o distribución "+ 
          "están restringidos por el GSA ADP Schedule Contract con IBM Corp.";
    /**
     * This equals the fully qualified name of this class, so it must be changed together with the
     * package or the class name.
     */
    public static final String 	CLASS_NAME = "com.ibm.security.ess.authn.essauthnsvcmsg_es";
    
    /**
     * Each key constant holds its own name as its value, and the same constant keys one row in
     * _contents. Lookup is by that string value, so the value, not the Java name, is what must
     * stay stable. Every text opens with its message ID, so the ID is shown as part of the
     * message. This first group runs from CTGES1001E to CTGES1011E.
     */
    public static final String  invalid_username_token  = "invalid_username_token";													// Invalid UsernameToken.
    public static final String	invalid_username_token_authentication = "invalid_username_token_authentication";						// Unable to authenticate the UsernameToken.
    public static final String	digital_subject_not_found = "digital_subject_not_found";												// The digital subject is not available
    public static final String	wim_not_available = "wim_not_available";																// The  federated repository API could not be initialized.
    public static final String	wim_not_available_realm = "wim_not_available_realm";													// The  federated repository realm could not be obtained.
    public static final String	internal_digital_identity_user = "internal_digital_identity_user";		// the Authentication Service has encountered an internal error, the digital identity is missing one or more of the expected values of username and password or the uniqueUserId
    public static final String  internal_digital_identity_realm = "internal_digital_identity_realm";	// the Authentication Service has encountered an internal error, the digital identity is missing the expected value of realm
    /**
     * The text takes two arguments: {0} is the user ID and {1} is the unique user ID.
     */
    public static final String	invalid_token_authentication_user = "invalid_token_authentication_user";								// Unable to find an unique user Id {0}, uniqueUserid={1} in the federated repository.
    public static final String  invalid_token_authentication_realm = "invalid_token_authentication_realm";								// The realm specified in the token is not identified by the federated repository.
    public static final String	rgy_map_missing_elements = "rgy_map_missing_elements";													// The federated repository did not return user information in the response.
    public static final String	failed_saml_settoken = "failed_saml_settoken";

	/**
	 * This starts the second group, with IDs CTGES1066E to CTGES1110E. The numbering jumps from
	 * 1011 to 1066 here.
	 */
	public static final String	ltpa_token_base64_decode_failure = "ltpa_token_base64_decode_failure";
    public static final String  ltpa_token_missing_uuid = "ltpa_token_missing_uuid";
	public static final String  invalid_ltpa_token = "invalid_ltpa_token";
    public static final String  invalid_ltpa_token_exception = "invalid_ltpa_token_exception";
    public static final String  ltpa_token_invalid_uuid = "ltpa_token_invalid_uuid";  // can't validate the LTPA token because the UUID:{0} is not recognized
    public static final String  unsupported_token_type_requested = "unsupported_token_type_requested";
    public static final String  request_failed_exception_fault = "request_failed_exception_fault";
    public static final String  not_a_ltpa_token = "not_a_ltpa_token";
    public static final String  ltpa_token_is_null = "ltpa_token_is_null";
    public static final String  token_creation_failed = "token_creation_failed";
    public static final String  invalid_value_type = "invalid_value_type";  // " Invalid ValueType in the message.  This token module does not support value type:{0}"
    public static final String  created_token_is_null = "created_token_is_null";
    public static final String  stsuuser_cannot_be_null = "stsuuser_cannot_be_null";
    public static final String  realm_is_null = "realm_is_null";
    public static final String  username_is_null = "username_is_null";
    /**
     * The text takes one argument, the mode that was supplied.
     */
    public static final String  ltpa_token_invalid_mode = "ltpa_token_invalid_mode";  // "The LTPA token module does not operate in the supplied mode: {0} "

    public static final String password_is_not_valid = "password_is_not_valid";
    public static final String public_key_is_not_valid = "public_key_is_not_valid";
    public static final String private_key_is_not_valid = "private_key_is_not_valid";
    public static final String shared_key_is_not_valid = "shared_key_is_not_valid";

    /**
     * Each of these takes one argument, the name of the provider, algorithm or padding that was
     * not found.
     */
    public static final String no_such_provider = "no_such_provider";
    public static final String no_such_algorithm = "no_such_algorithm";
    public static final String no_such_padding = "no_such_padding";

    /**
     * Both texts name the token, the shared key or the key password as possible causes. They take
     * no arguments, so the actual cause does not appear in the message.
     */
    public static final String decryption_of_token_failed = "decryption_of_token_failed";
    public static final String encryption_of_token_failed = "encryption_of_token_failed";

    public static final String init_error = "init_error";

    /**
     * {0} is the version value that was given. The text tells the user that only 1 or 2 is
     * accepted.
     */
    public static final String invalid_token_type = "invalid_token_type";

    /**
     * {0} is the expiration value taken from STSUniversalUser.
     */
    public static final String ltpa_invalid_expiration = "ltpa_invalid_expiration";
    
    /**
     * The migration keys, 1094 to 1100, each take the file name or the bad value as {0}.
     * migration_invalid_config_exception is the only one that takes no argument.
     */
    public static final String migration_invalid_config = "migration_invalid_config";

    public static final String migration_invalid_config_exception = "migration_invalid_config_exception";

    public static final String migration_write_failure = "migration_write_failure";
    public static final String migration_template_failure = "migration_template_failure";
    public static final String migration_readaccess_failure = "migration_readaccess_failure";
    public static final String migration_writeaccess_failure = "migration_writeaccess_failure";
    public static final String migration_read_failure = "migration_read_failure";

    /**
     * {0} is the token and {1} is the token factory.
     */
    public static final String ltpa_token_failure = "ltpa_token_failure";

    /**
     * cvclient_props_exception and cvclient_prop_missing take one argument each.
     * cvclient_prop_exception takes two: the property first, then the exception.
     */
    public static final String  cvclient_props_exception = "cvclient_props_exception";
    public static final String  cvclient_prop_missing = "cvclient_prop_missing";
    public static final String  cvclient_prop_exception = "cvclient_prop_exception";
    /**
     * cv_get_exception takes the credential UUID and the exception. cv_exception puts the action
     * first, followed by the UUID and the exception, so it takes three arguments in all.
     */
    public static final String  cv_get_exception = "cv_get_exception";
    public static final String  cv_exception = "cv_exception";
    
    public static final String  rgy_not_available_realm_exc = "rgy_not_available_realm_exc";   
    /**
     * This key and the next are warnings (ID suffix W), unlike the errors around them. {0} is the
     * user and {1} is the error from checkPassword() or lookupUser().
     */
    public static final String  rgy_check_password_exc = "rgy_check_password_exc"; 
    public static final String  rgy_lookup_user_exc = "rgy_lookup_user_exc";
    /**
     * {0} names the user registry instance that could not be initialized.
     */
    public static final String  rgy_create_instance_exc = "rgy_create_instance_exc";



	/**
	 * This starts the 12xx group. This message is informational (ID suffix I) and takes no
	 * arguments.
	 */
	public static final String  migration_info_okltpakeysync = "migration_info_okltpakeysync";

	public static final String  migration_warn_noltpakeysync = "migration_warn_noltpakeysync";

	/**
	 * The text takes two arguments: the operation as {0} and the reported problem as {1}.
	 */
	public static final String  migration_warn_failedltpakeysync = "migration_warn_failedltpakeysync";

	/**
	 * Like the key before it, this takes the operation as {0} and the problem as {1}.
	 */
	public static final String  servlet_init_failure   = "servlet_init_failure";    

	/**
	 * This is a warning with no arguments. Its text says the configuration is loaded from the base
	 * repository location instead of the cell-specific one.
	 */
	public static final String  failed_to_load_config_at_new_location   = "failed_to_load_config_at_new_location"; 


	/*************************************************************************/
    /* The following messages are in the range 19xx */
    /* AUDIT Common errors */
    public static final String  AUDIT_CONFIG_INCORRECT  = "AUDIT_CONFIG_INCORRECT";
    /**
     * The 19xx group holds the audit messages, CTGES1901E to CTGES1910E. Only
     * AUDIT_CONFIG_PROPERTY_INCORRECT takes an argument, the name of the property.
     */
    public static final String  AUDIT_PROVIDER_IS_INCORRECT  = "AUDIT_PROVIDER_IS_INCORRECT";  
    
    public static final String  AUDIT_CONFIG_PROPERTY_INCORRECT  = "AUDIT_CONFIG_PROPERTY_INCORRECT";  

    /* Auditing Common Runtime Logger */     
    public static final String  AUDIT_ERROR_INIT_FILE_LOG  = "AUDIT_ERROR_INIT_FILE_LOG";  
    
  
    /* Security provider-specific errors */
    public static final String  AUDIT_ERROR_CREATING_CONTEXT  = "AUDIT_ERROR_CREATING_CONTEXT";
    
    /**
     * The texts for these keys take no arguments, so no detail of the event or the cause is
     * formatted into them.
     */
    public static final String  AUDIT_ERROR_SENDING_AUDIT_EVENT  = "AUDIT_ERROR_SENDING_AUDIT_EVENT";
    
    /* Auditing Component Specific Exceptions */     
    
    public static final String  AUDIT_CANNOT_BE_INITIALIZED  = "AUDIT_CANNOT_BE_INITIALIZED"; 
   
    /**
     * 1908 and 1910 share the same cause, event data that is not fully filled in. 1908 covers
     * completing the event and 1910 covers validating it.
     */
    public static final String  AUDIT_EVENT_CANNOT_BE_COMPLETED  = "AUDIT_EVENT_CANNOT_BE_COMPLETED"; 
    
    /**
     * This text takes no arguments, so it does not say which parameter was missing.
     */
    public static final String  AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE  = "AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";      

    public static final String  AUDIT_EVENT_CANNOT_BE_VALIDATED  = "AUDIT_EVENT_CANNOT_BE_VALIDATED";       

	/*************************************************************************/

	private static final Object[][] _contents =
	{	
		{ invalid_username_token, 
		  "CTGES1001E "+ "La señal del nombre de usuario no es válida." },
		{invalid_username_token_authentication,
		  "CTGES1002E "+ "La señal Username no ha podido autenticarse."},
		{digital_subject_not_found,
		  "CTGES1003E "+ "El asunto digital no está disponible."},
		{wim_not_available, 
		  "CTGES1004E "+ "No ha sido posible inicializar la API del Registro federado." },
		{wim_not_available_realm,
		  "CTGES1005E "+ "No ha sido posible obtener el dominio del Registro federado."},
		{internal_digital_identity_user,
		  "CTGES1006E "+ "El Authentication Service ha encontrado un error interno. "+
		  				"A la Identidad digital le faltan los siguientes valores esperados: "+
						"USERNAME y PASSWORD, o UNIQUE_USERID."},
		{internal_digital_identity_realm,
		  "CTGES1007E "+ "El Authentication Service ha encontrado un error interno. "+
		  				"A la Identidad digital le falta un valor esperado: "+
						"REALM."},
		{invalid_token_authentication_user,
		  "CTGES1008E "+ "No ha sido posible encontrar un ID de usuario exclusivo {0}, uniqueUserId, {1} en el Registro federado."},
		{invalid_token_authentication_realm,
		  "CTGES1009E "+ "El dominio identificado en la señal no coincide con el dominio del Registro federado."},
		{rgy_map_missing_elements,
		  "CTGES1010E "+ "El Registro federado no ha devuelto información de registro."},
		{failed_saml_settoken,
		  "CTGES1011E "+ "D."},

		{ ltpa_token_base64_decode_failure,
		  "CTGES1066E No ha sido posible decodificar la señal de seguridad debido a una excepción, {0}."},
		{ ltpa_token_missing_uuid, // The LTPA token is invalid because no UUID is present
		  "CTGES1067E La señal de LTPA no es válida porque no tiene UUID."},
		{ invalid_ltpa_token,  // The LTPA token is invalid
		  "CTGES1068E La señal de LTPA no es válida."},
		{ invalid_ltpa_token_exception,  // the LTPA token is invalid due to Exception:{0}
		  "CTGES1069E La señal de LTPA no es válida debido a una excepción, {0}."},
		{ ltpa_token_invalid_uuid,  // can't validate the LTPA token because the UUID:{0} is not recognized
		  "CTGES1070E La señal de LTPA no ha podido validarse debido a que no se ha podido reconocer el UUID {0}."},
		{ unsupported_token_type_requested,  // Unsupported Token type requested:{0}
		  "CTGES1071E El TokenType solicitado, {0}, no está soportado."},
        { request_failed_exception_fault,  // the specified request has failed with an exception
		  "CTGES1072E La solicitud especificada ha fallado con una excepción."},
        { not_a_ltpa_token,  // the presented token is not an LTPA token
		  "CTGES1073E La señal presentada no es una señal de LTPA."},
        { ltpa_token_is_null, // The LTPA token is null
         "CTGES1074E La señal de LTPA está vacía."},
        {token_creation_failed, // Token creation failed
         "CTGES1075E Ha fallado la creación de la señal."},
        {invalid_value_type,  // " Invalid ValueType in the message.  This token module does not support value type:{0}
         "CTGES1076E  Tipo de valor no válido en la solicitud. Este módulo no soporta ValueType: {0}."},
        {created_token_is_null,   // validated token info is null, possible incorrect keys
         "CTGES1077E La información de señal validada está vacía; la razón másprobable son claves incorrectas."},
        {stsuuser_cannot_be_null,   // STS Universal User can't be null
         "CTGES1078E El usuario universal STS no puede estar vacío."},
        {realm_is_null, //"Realm used for token creation is not specified.  Specify is via the config or STSUniversalUser principle."
         "CTGES1079E No se ha especificado el dominio utilizado para la creación de la señal. Debe especificar la configuración o el principal del usuario universal de STS."},
        {username_is_null,  // "Username is not specified. every token created must have a user associated with it"
         "CTGES1080E No se ha especificado el ID de usuario. Cada señal creada debe tener un ID de usuario."},
        {ltpa_token_invalid_mode,   // "The LTPA token module does not operate in the supplied mode: {0} "
         "CTGES1081E  El módulo de señal de LTPA no funciona en el modo proporcionado {0} "},
        {password_is_not_valid, "CTGES1082E La contraseña de las claves no es válida"},
        {public_key_is_not_valid,"CTGES1083E La clave pública no es válida."},
        {private_key_is_not_valid, "CTGES1084E La clave privada no es válida"},
        {shared_key_is_not_valid, "CTGES1085E La clave compartida no es válida"},
        {no_such_provider,"CTGES1086E  El proveedor de JCE especificado, {0}, no existe"},
        {no_such_algorithm,"CTGES1087E  El algoritmo especificado, {0}, no existe"},
        {no_such_padding,"CTGES1088E  El relleno especificado en la suite de cifrado, {0}, no existe"},
        {decryption_of_token_failed, "CTGES1089E Ha fallado el descifrado de la señal. Esto puede deberse a una señal no válida, a una señal compartida no válida o a una contraseña no válida de la clave."},
        {encryption_of_token_failed, "CTGES1090E Ha fallado el cifrado de la señal. Esto puede deberse a una señal no válida, a una señal compartida no válida o a una contraseña no válida de la clave."},
        {init_error,"CTGES1091E Se ha producido un error durante la inicialización, compruebe la excepción que lo ha provocado."},
        {invalid_token_type,"CTGES1092E  El tipo de versión {0} no es válido. Debe ser 1 o 2."},
        {ltpa_invalid_expiration,"CTGES1093E  El parámetro de caducidad en STSUniversalUser no es un miembro válido: {0}."},
        {migration_invalid_config, "CTGES1094E  La configuración existente contiene un valor no válido: {0}."},
        {migration_invalid_config_exception, "CTGES1095E Se ha encontrado una excepción mientras se accedía al archivo de configuración."},
        {migration_write_failure, "CTGES1096E  No ha podido escribirse en el archivo de configuración {0}."},
        {migration_template_failure, "CTGES1097E  No ha sido posible cargar el archivo de plantilla de configuración y no ha sido posible acceder al {0}."},
        {migration_readaccess_failure, "CTGES1098E  No ha sido posible leer el archivo de configuración, {0}, debido a restricciones de acceso."},
        {migration_writeaccess_failure, "CTGES1099E  No ha sido posible escribir el archivo de configuración, {0}, debido a las restricciones de acceso."},
        {migration_read_failure, "CTGES1100E  No ha sido posible leer el archivo de configuración {0}."},
        {ltpa_token_failure,"CTGES1101E No se ha podido autenticar la señal de seguridad. La señal es {0}. La fábrica de señales es {1}."},
        {cvclient_props_exception, "CTGES1102E Las propiedades de CVClient no han podido cargarse debido a una excepción inesperada. {0}."},
        {cvclient_prop_missing, "CTGES1103E Las propiedades de CVClient no han podido cargarse porque falta una propiedad necesaria, {0}."},
        {cvclient_prop_exception, "CTGES1104E Las propiedades de CVClient no han podido cargarse porque se ha encontrado una excepción inesperada. La propiedad es {0}. La excepción es {1}."},
        {cv_get_exception, "CTGES1105E El ID de la credencial consultada no está disponible en el almacenamiento de credenciales. El UUID de la credencial es {0}. La excepción es {1}."},
        {cv_exception, "CTGES1106E El ID de la credencial consultada no está disponible en el almacenamiento de credenciales. La acción es {0}. El UUID de la credencial es {1}. La excepción es {2}."},
        {rgy_not_available_realm_exc, "CTGES1107E No ha sido posible obtener el dominio del Registro federado debido a una excepción {0}."},
        {rgy_check_password_exc, "CTGES1108W La autenticación de la señal de nombre de usuario ha fallado para el usuario {0} debido a un error checkPassword() {1}."},
        {rgy_lookup_user_exc, "CTGES1109W La autenticación de la señal de nombre de usuario ha fallado para el usuario {0} debido a un error lookupUser() {1}."},
        {rgy_create_instance_exc,"CTGES1110E Error interno: no se ha podido inicializar la instancia de registro de usuarios {0}."},

        /*************************************************************************/
        /* The following messages are in the range 12xx */

		 {migration_info_okltpakeysync,"CTGES1201I El entorno de ejecución del Authentication Service se ha sincronizado automáticamente de forma correcta con las claves LTPA de WebSphere."},
		 {migration_warn_noltpakeysync,"CTGES1202W El Authentication Service no tiene permiso para sincronizarse automáticamente con las claves LTPA de WebSphere. Se vuelve a utilizar ESSLTPAKeys configurado. La excepción es {1}."},
		 {migration_warn_failedltpakeysync,"CTGES1203W No se han podido sincronizar automáticamente con las claves LTPA de WebSphere. Se vuelve a utilizar ESSLTPAKeys configurado. La operación es {0}. El problema notificado es {1}."},
		 {servlet_init_failure,"CTGES1204E No se ha podido inicializar el Authentication Service. La operación es {0}. El problema notificado es {1}."},
		 {failed_to_load_config_at_new_location,"CTGES1205W No se ha podido cargar la configuración del Authentication Service de la ubicación específica de la celda de repositorio de configuración de WebSphere. Se vuelve a cargar desde la ubicación de repositorio la configuración básica de WebSphere."},

		/*************************************************************************/
        /* The following messages are in the range 19xx */
        /* AUDIT Common errors */
        {  AUDIT_CONFIG_INCORRECT,  // auditing configuration is incorrect"  
        "CTGES1901E Compruebe que la configuración de la auditoría sea correcta."},
        
        {		AUDIT_PROVIDER_IS_INCORRECT,  // "Supplied auditing provider is not supported"  
        "CTGES1902E El proveedor de auditoría que se ha pasado no está soportado."},
        
        {		 AUDIT_CONFIG_PROPERTY_INCORRECT,    //  "The auditing configuration property {0} is missing or incorrect"
            "CTGES1903E  La propiedad de configuración de auditoría {0} no está definida o es incorrecta."},        
        
        /* Auditing Common Runtime Logger */     
        {			 AUDIT_ERROR_INIT_FILE_LOG,  // "Error during file log initialisation."  
            "CTGES1904E Se ha producido un error al inicializar el registro de archivos."},
        
      
        /* Security provider-specific errors */
        {			AUDIT_ERROR_CREATING_CONTEXT,           // "Error during auditing component context initialisation.  Check the issuer profile."  
            "CTGES1905E Se ha producido un error al inicializar el contexto del componente de la auditoría. Compruebe que el perfil del emisor sea correcto."},
        
        {			 AUDIT_ERROR_SENDING_AUDIT_EVENT,          //    "Error occurred when capturing audit event."            
           "CTGES1906E Se ha encontrado un error al capturar el suceso de auditoría."},
        
        
        /* Auditing Component Specific Exceptions */     
        
        {			 AUDIT_CANNOT_BE_INITIALIZED,  // "Error occurred during auditing component initialisation."  
            "CTGES1907E Se ha encontrado un error al inicializar el componente de auditoría."},
        
       
        {			 AUDIT_EVENT_CANNOT_BE_COMPLETED,  // "Audit event cannot be completed as not all its data are properly populated."  
            "CTGES1908E Se ha encontrado una excepción de finalización ya que no todos los datos del suceso están correctamente cumplimentados."},
        
        {		 AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE,  // "Auditing of an API call failed as one of the required parameters is not available" 
            "CTGES1909E El sistema no ha podido auditar una llamada ya que un parámetro requerido de la API no está disponible."},
        
        {			 AUDIT_EVENT_CANNOT_BE_VALIDATED,  // "Audit event validation cannot be completed as not all its data are properly populated."    
    "CTGES1910E Se ha encontrado una excepción de validación de suceso de auditoría ya que no todos los datos del suceso están correctamente cumplimentados."},


        
		};

	/**
	 * ListResourceBundle calls this, not message users. Callers fetch a text with getString or
	 * getObject, passing one of the key constants above.
	 */
	@Override
	public Object[][] getContents() {
		// ListResourceBundle reads this array on the first lookup to build its key map. Each row
		// must be a pair whose first element is a non-null String key and whose second is a
		// non-null value, or loading the bundle fails.
		return _contents;
	}
}
