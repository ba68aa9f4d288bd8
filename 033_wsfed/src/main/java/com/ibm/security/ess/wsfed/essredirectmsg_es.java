package com.ibm.security.ess.wsfed;

/**
 * Spanish bundle. getBundle selects it for the "es" language through the "_es" suffix on the base
 * name essredirectmsg, so the class name must keep that form.
 */
public class essredirectmsg_es extends java.util.ListResourceBundle
{
	/**
	 * The translated notice is held only as a static field; it is not one of the bundle's keys.
	 */
	public static final String COPYRIGHT = "Materiales bajo licencia - Propiedad de Example Vendor TIVO-CAR (c) Copyright Example Vendor Corp. 2007 Reservados todos los derechos. Derechos restringidos para los usuarios del Gobierno de EE.UU. - El uso, duplicación o distribución están restringidos por el GSA ADP Schedule Contract con Example Vendor Corp.";
	/**
	 * Literal copy of this class's fully qualified name; it does not change when the class is
	 * renamed.
	 */
	public static final String CLASS_NAME ="com.ibm.security.ess.wsfed.essredirectmsg_es";
	
	/**
	 * These key constants repeat those of the other locale bundles character for character. The
	 * constant is what callers pass, and the same string must appear as a key in CONTENTS or the
	 * lookup misses.
	 */
	public static final String invalid_wa_action = "invalid_wa_action";
	public static final String invalid_target_url = "invalid_target_url";
	public static final String invalid_wresult = "invalid_wresult";
	public static final String invalid_wresult_urlencoding = "invalid_wresult_urlencoding";
	public static final String invalid_wresult_xml = "invalid_wresult_xml";
	public static final String invalid_wresult_rstr = "invalid_wresult_rstr";
	public static final String invalid_wresult_rst = "invalid_wresult_rst";
	public static final String invalid_wresult_bst = "invalid_wresult_bst";
	public static final String invalid_wresult_valuetype = "invalid_wresult_valuetype";
	public static final String invalid_wresult_unsupported_valuetype = "invalid_wresult_unsupported_valuetype";
	public static final String invalid_wresult_bstvalue = "invalid_wresult_bstvalue";
	public static final String redirect_failed = "redirect_failed";
	public static final String unexpected_exception_warn = "unexpected_exception_warn";
	public static final String unexpected_exception_fail = "unexpected_exception_fail";
	public static final String invalid_wsfed_config = "invalid_wsfed_config";
	public static final String urlhostmismatch_nondomain = "urlhostmismatch_nondomain";
	public static final String targeturl_domain_mismatch = "targeturl_domain_mismatch";
	public static final String requrl_domain_mismatch = "requrl_domain_mismatch";
	
    /**
     * Only the text after the CTGES number is translated; keys and numbers match the English
     * bundle. Placeholders must keep the same indexes as in English, because callers pass
     * arguments in one order for every locale. In invalid_wresult_unsupported_valuetype, {1} is
     * printed before {0} here as well. Accented letters are stored directly in the source, so the
     * compiler must read the file in an encoding that keeps them.
     */
    private static final Object[][] CONTENTS =
      {
    	
        //Description: Invalid wa action: "{0}"
        {"invalid_wa_action", "CTGES1051E Acción wa no válida : \"{0}\"."},
 
        //Description: Invalid wctx targetURL "{0}"
        {"invalid_target_url","CTGES1052E wctx targetURL no válido: \"{0}\"."},
        
        //Description: Invalid wresult "{0}"
        {"invalid_wresult", "CTGES1053E wresult no válido: \"{0}\"."},
        
        //Description: Invalid wresult - failed to URLDecode: "{0}:{1}"
        {"invalid_wresult_urlencoding", "CTGES1054E wresult no válido - no se ha podido ejecutar URLDecode el parámetro : \"{0}\" : {1}"},
        
        //Description: Invalid wresult - failed to convert to XML: "{0}:{1}"
        {"invalid_wresult_xml", "CTGES1055E wresult no válido - error al convertir a XML : \"{0}\" : {1}"},
        
        //Description: Invalid wresult - not a RequestSecurityTokenResponse: "{0}"
        {"invalid_wresult_rstr", "CTGES1056E wresult no válido - no es un RequestSecurityTokenResponse : \"{0}\""},
        
        //Description: Invalid wresult - RequestedSecurityToken not found: "{0}"
        {"invalid_wresult_rst", "CTGES1057E wresult no válido - RequestedSecurityToken no encontrado: \"{0}\""},
        
        //Description: Invalid wresult - BinarySecurityToken not found: "{0}"
        {"invalid_wresult_bst", "CTGES1058E wresult no válido - BinarySecurityToken no encontrado: \"{0}\""},
        
        //Description: Invalid wresult - BinarySecurityToken ValueType not found: "{0}"
        {"invalid_wresult_valuetype", "CTGES1059E wresult no válido - BinarySecurityToken ValueType no encontrado : \"{0}\""},

        //Description: Invalid wresult - unsupported BinarySecurityToken ValueType : "{1}" : "{0}"
        {"invalid_wresult_unsupported_valuetype", "CTGES1060E wresult no válido - BinarySecurityToken ValueType no soportado: \"{1}\" : \"{0}\""},

        //Description: Invalid wresult - BinarySecurityToken element contains no token : "{0}"
        {"invalid_wresult_bstvalue", "CTGES1061E wresult no válido - el elemento BinarySecurityToken no contiene ninguna señal : \"{0}\""},

        //Description: Redirection failed due to an application error.
        {"redirect_failed", "CTGES1062E La redirección ha fallado debido a un error de aplicación."},

        //Description: An unexpected exception was encountered in method "{0}" attempting operation "{1}": "{2}"
        {"unexpected_exception_warn", "CTGES1063W Se ha encontrado una excepción inesperada en el método \"{0}\" que está intentando la operación \"{1}\" : \"{2}\""},

        //Description: An unexpected exception was encountered in method "{0}" attempting operation "{1}": "{2}"
        {"unexpected_exception_fail", "CTGES1064W Se ha encontrado una excepción inesperada en el método \"{0}\" que está intentando la operación \"{1}\" : \"{2}\""},
        
        //Description: The wsfed.properties file contains an invalid setting. Property "{0}" set to invalid value "{1}". Using the default value, "{2}".
        {"invalid_wsfed_config", "CTGES1065W El archivo wsfed.properties contiene un valor no válido. La propiedad \"{0}\" establecida en un valor no válido \"{1}\". Se está utilizando el valor predeterminado \"{2}\"."},

        //Description: The WS-Federation request URL host and wctx targetURL host do not match, and a cookie is set with no domain. It is possible that this will cause an issue with Single Sign-on to the targetURL. Request URL host = "{0}". Target URL host = "{1}"
        {"urlhostmismatch_nondomain","CTGES1066W El host del URL de la solicitud de WS-Federation y el host de wctx targetURL no coinciden, y hay configurado un cookie sin dominio. Es posible esto cause un problema con el inicio de sesión único con targetURL. Host de URL de solicitud = \"{0}\". Host de URL de destino = \"{1}\"."},
        
        //Description: The WS-Federation request wctx targetURL does not match the domain of the returned cookie. It is possible that this will cause an issue with Single Sign-on to the targetURL. Request URL host = "{0}". Target URL host = "{1}". Cookie domain = "{2}"
        {"targeturl_domain_mismatch","CTGES1067W La solicitud de WS-Federation wctx targetURL no coincide con el dominio del cookie devuelto. Es posible esto cause un problema con el inicio de sesión único con targetURL. Host de URL de solicitud = \"{0}\". Host de URL de destino = \"{1}\".Dominio de cookie = \"{2}\""},
        
      //Description: The WS-Federation request wctx targetURL does not match the domain of the returned cookie. It is possible that this will cause an issue with Single Sign-on to the targetURL. Request URL host = "{0}". Target URL host = "{1}". Cookie domain = "{2}"
        {"requrl_domain_mismatch","CTGES1068W La solicitud de WS-Federation wctx targetURL no coincide con el dominio del cookie devuelto. Es posible esto cause un problema con el inicio de sesión único con targetURL. Host de URL de solicitud = \"{0}\". Host de URL de destino = \"{1}\".Dominio de cookie = \"{2}\""}

	};
    
	/**
	 * Public no-argument constructor, required for reflective creation by
	 * ResourceBundle.getBundle.
	 */
	public essredirectmsg_es() {
		super();
	}
	
	/**
	 * Returns the static array directly; ListResourceBundle reads it to build its lookup table. A
	 * key repeated within the array would leave only one of its texts reachable.
	 */
	public Object[][] getContents() {
        return CONTENTS;
	}

}
