package com.ibm.security.ess.wsfed;

import java.util.ListResourceBundle;

/**
 * Brazilian Portuguese message bundle, which ResourceBundle.getBundle picks for the pt_BR locale.
 * A lookup for plain "pt" never reaches this class. A pt_BR lookup for a key missing here falls
 * back to a "pt" bundle, then to the base bundle. If none has the key, getString throws
 * MissingResourceException.
 */
public class essredirectmsg_pt_BR extends ListResourceBundle {

	/**
	 * This is only a constant on the class. It is not a row of CONTENTS, so getString can never
	 * return it.
	 */
	public static final String COPYRIGHT =
		"Materiais Licenciados - Propriedade da Examplesoft " +
		"TIVO-CAR (c) Copyright Examplesoft Ltd. 2007 " +
		"Todos os Direitos Reservados. Direitos Restritos para Usu\u00e1rios do " +
		"Governo dos Estados Unidos - Uso, duplica\u00e7\u00e3o e divulga\u00e7\u00e3o " +
		"restritos pelo documento GSA ADP Schedule Contract com a Examplesoft Ltd.";

	/**
	 * Must equal this class's fully qualified name. Keep the two in step if the class is renamed
	 * or moved.
	 */
	public static final String CLASS_NAME =
		"com.ibm.security.ess.wsfed.essredirectmsg_pt_BR";

	/**
	 * The value, not the field name, is the lookup key. It must match the same key in every other
	 * locale bundle of this base name, and what callers pass.
	 */
	public static final String invalid_wa_action = "invalid_wa_action";

	public static final String invalid_target_url = "invalid_target_url";

	public static final String invalid_wresult = "invalid_wresult";

	public static final String invalid_wresult_urlencoding =
		"invalid_wresult_urlencoding";

	public static final String invalid_wresult_xml =
		"invalid_wresult_xml";

	public static final String invalid_wresult_rstr =
		"invalid_wresult_rstr";

	public static final String invalid_wresult_rst =
		"invalid_wresult_rst";

	public static final String invalid_wresult_bst =
		"invalid_wresult_bst";

	public static final String invalid_wresult_valuetype =
		"invalid_wresult_valuetype";

	public static final String invalid_wresult_unsupported_valuetype =
		"invalid_wresult_unsupported_valuetype";

	public static final String invalid_wresult_bstvalue =
		"invalid_wresult_bstvalue";

	public static final String redirect_failed =
		"redirect_failed";

	public static final String unexpected_exception_warn =
		"unexpected_exception_warn";

	public static final String unexpected_exception_fail =
		"unexpected_exception_fail";
	
	/**
	 * This message spans two joined literals, so the space ending the first one is needed between
	 * the two words.
	 */
	public static final String invalid_wsfed_config =
		"invalid_wsfed_config";
	
	public static final String urlhostmismatch_nondomain =
		"urlhostmismatch_nondomain";

	public static final String targeturl_domain_mismatch =
		"targeturl_domain_mismatch";

	public static final String requrl_domain_mismatch =
		"requrl_domain_mismatch";

	/**
	 * Override for ListResourceBundle
	 */
	@Override
	public Object[][] getContents() {
		// Returns one shared static array. ListResourceBundle copies its rows into a lookup table
		// on first use. It rejects a null key or value with NullPointerException, and lets a later
		// duplicate key replace an earlier one.
		return CONTENTS;
	}

	/**
	 * Rows are {key, message}. The messages hold MessageFormat-style {n} placeholders filled by
	 * argument position. A single quote would start a quoted section, so a literal apostrophe must
	 * be written twice. The ID before each text is the same in all locales, so logs can be matched
	 * by it. In CTGES1060E the ValueType ({1}) appears before the wresult ({0}), but callers keep
	 * passing the wresult as the first argument.
	 */
	private static final Object[][] CONTENTS = {
		
		// The invalid WA action
		// {0} invalid wa parameter value
		{ invalid_wa_action        , "CTGES1051E A\u00e7\u00e3o do wa inv\u00e1lida: \"{0}\"."},
									 
		// The invalid target URL
		// {0} invalid target URL parameter value
		{ invalid_target_url      , "CTGES1052E targetURL wctx inv\u00e1lido: \"{0}\"."},
									
		// The invalid wresult
		// {0} the wresult value
		{ invalid_wresult        , "CTGES1053E Resultado inv\u00e1lido: \"{0}\"."},
									
		// The invalid wresult due to URLDecode problem
		// {0} the wresult value, {1} the exception
		{ invalid_wresult_urlencoding        , "CTGES1054E wresult inv\u00e1lido - falhou ao URLDecode o par\u00e2metro: \"{0}\": {1}"},
				
		// The invalid wresult due to conversion to XML problem
		// {0} the wresult value, {1} the exception
		{ invalid_wresult_xml        , "CTGES1055E wresult inv\u00e1lido - falhou ao converter em XML:\"{0}\": {1}"},
																				
		// The invalid wresult
		// {0} the wresult value
		{ invalid_wresult_rstr        , "CTGES1056E wresult inv\u00e1lido - n\u00e3o \u00e9 um RequestSecurityTokenResponse: \"{0}\""},
		
		// The invalid wresult
		// {0} the wresult value
		{ invalid_wresult_rst        , "CTGES1057E wresult inv\u00e1lido - RequestedSecurityToken n\u00e3o localizado: \"{0}\""},
		
		// The invalid wresult
		// {0} the wresult value
		{ invalid_wresult_bst        , "CTGES1058E wresult inv\u00e1lido - BinarySecurityToken n\u00e3o localizado: \"{0}\""},
		
		// The invalid wresult
		// {0} the wresult value
		{ invalid_wresult_valuetype  , "CTGES1059E wresult inv\u00e1lido - BinarySecurityToken ValueType n\u00e3o localizado: \"{0}\""},											
		
		// The invalid wresult
		// {0} the wresult value, {1} ValueType
		{ invalid_wresult_unsupported_valuetype        , "CTGES1060E wresult inv\u00e1lido - BinarySecurityToken ValueType n\u00e3o suportado: \"{1}\" : \"{0}\""},

		// The invalid wresult
		// {0} the wresult value
		{ invalid_wresult_bstvalue                     , "CTGES1061E wresult inv\u00e1lido - o elemento BinarySecurityToken n\u00e3o cont\u00e9m token: \"{0}\""},
														
		// The redirection failed due to an application exception
		{ redirect_failed              , "CTGES1062E Falha na redire\u00e7\u00e3o devido a um erro do aplicativo."},
					
		// An unexpected exception occurred
		// {0} the method name, {1} the operation, {2} the exception
		{ unexpected_exception_warn    , "CTGES1063W Uma exce\u00e7\u00e3o inesperada foi encontrada no m\u00e9todo \"{0}\" ao tentar a opera\u00e7\u00e3o "
										 + "\"{1}\": \"{2}\""},

		// An unexpected exception occurred
		// {0} the method name, {1} the operation, {2} the exception
		{ unexpected_exception_fail    , "CTGES1064W Uma exce\u00e7\u00e3o inesperada foi encontrada no m\u00e9todo \"{0}\" ao tentar a opera\u00e7\u00e3o "
										 + "\"{1}\": \"{2}\""},
		
		// The wsfed.properties file contains an invalid setting.  The current 
		// setting is ignored and the default setting is used.
		// {0} the property name, {1} the current value, {2} the default value.
		{ invalid_wsfed_config         , "CTGES1065W O arquivo wsfed.properties cont\u00e9m uma configura\u00e7\u00e3o inv\u00e1lida. Propriedade "
										 + "\"{0}\" configurada como valor inv\u00e1lido \"{1}\". Utilizando o valor padr\u00e3o \"{2}\"."},
		
		// The request URL host and the wctx target URL host differ while the cookie has no domain
		// {0} the host in the URL for the request.
		// {1} the host in the URL encoded in the target parameter.
		{ urlhostmismatch_nondomain	   , "CTGES1066W O host da URL do pedido WS-Federation e o host targetURL wctx n\u00e3o correspondem, e um cookie "
				                         + "foi configurado sem dom\u00ednio. \u00c9 poss\u00edvel que isso causar\u00e1 um problema com a conex\u00e3o \u00fanica para"
										 + " a targetURL. Host da URL do pedido = \"{0}\". Host da URL de destino = \"{1}\"."},
												
		// The wctx target URL does not match the returned cookie domain
		// {0} the host in the URL for the request.
		// {1} the host in the URL encoded in the target parameter.
		// {2} the cookie domain.
		{ targeturl_domain_mismatch        , "CTGES1067W A wctx targetURL do pedido WS-Federation n\u00e3o corresponde ao dom\u00ednio do cookie retornado. "
									         + "\u00c9 poss\u00edvel que isso causar\u00e1 um problema com a conex\u00e3o \u00fanica para a targetURL. "
									         + "Host da URL do pedido = \"{0}\". Host da URL de destino = \"{1}\". Dom\u00ednio do cookie = \"{2}\""},
												
		// The URL does not match the returned cookie domain
		// {0} the host in the URL for the request.
		// {1} the host in the URL encoded in the target parameter.
		// {2} the cookie domain.
		{ requrl_domain_mismatch           , "CTGES1068W A wctx targetURL do pedido WS-Federation n\u00e3o corresponde ao dom\u00ednio do cookie retornado. "
								       	     + "\u00c9 poss\u00edvel que isso causar\u00e1 um problema com a conex\u00e3o \u00fanica para a targetURL. "
								       	     + "Host da URL do pedido = \"{0}\". Host da URL de destino = \"{1}\". Dom\u00ednio do cookie = \"{2}\""}
												
	};

}
