package com.ibm.security.ess.wsfed;

import java.util.ListResourceBundle;

/**
 * Polish message bundle. ResourceBundle.getBundle finds it by the "_pl" suffix on the base name,
 * so its package and name must stay in step with the other locale bundles of this base name. A key
 * missing here is looked up in the parent bundle. If no bundle has it, getString throws
 * MissingResourceException.
 */
public class essredirectmsg_pl extends ListResourceBundle {

	/**
	 * This is only a constant on the class. It is not a row of CONTENTS, so getString can never
	 * return it.
	 */
	public static final String COPYRIGHT =
		"Materia\u0142y licencjonowane - W\u0142asno\u015b\u0107 firmy " +
		"Examplesoft TIVO-CAR (c) Copyright Examplesoft Ltd. " +
		"2007 Wszelkie prawa zastrze\u017cone. " +
		"U\u017cytkownik\u00f3w z instytucji rz\u0105dowych USA obowi\u0105zuj\u0105 " +
		"warunki kontraktu GSA ADP Schedule Contract z Examplesoft Ltd.";

	/**
	 * Must equal this class's fully qualified name. Change it together with any rename or move of
	 * the class.
	 */
	public static final String CLASS_NAME =
		"com.ibm.security.ess.wsfed.essredirectmsg_pl";

	/**
	 * Each key constant holds its own name as its value. The bundle matches on that string, not on
	 * the field. Changing one value here without the same change in every locale bundle and every
	 * caller breaks the lookup.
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
	 * This message is two literals joined with +. The first must keep its trailing space, or the
	 * two words at the join run together.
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
		// Returns the same static array on every call. ListResourceBundle reads it once into its
		// lookup table. A null key or null value makes that read throw NullPointerException. With
		// a duplicate key, the later row wins.
		return CONTENTS;
	}

	/**
	 * Each row is {key, message}. The {n} placeholders use MessageFormat style: {n} takes the n-th
	 * argument the caller passes. A literal apostrophe in the text would have to be doubled, since
	 * a single quote opens a quoted section. The leading ID, such as CTGES1051E, is the same in
	 * every locale, so a message can be matched whatever its language. Non-ASCII letters are
	 * written as Unicode escapes, so the source stays ASCII under any compiler encoding. In
	 * CTGES1060E the text shows {1} before {0}, but the caller still passes the wresult first and
	 * the ValueType second.
	 */
	private static final Object[][] CONTENTS = {
		
		// The invalid WA action
		// {0} invalid wa parameter value
		{ invalid_wa_action        , "CTGES1051E Niepoprawne dzia\u0142anie wa: \"{0}\"."},
									 
		// The invalid target URL
		// {0} invalid target URL parameter value
		{ invalid_target_url      , "CTGES1052E Niepoprawny docelowy adres URL wctx: \"{0}\"."},
									
		// The invalid wresult
		// {0} the wresult value
		{ invalid_wresult        , "CTGES1053E Niepoprawny wresult: \"{0}\"."},
									
		// The invalid wresult due to URLDecode problem
		// {0} the wresult value, {1} the exception
		{ invalid_wresult_urlencoding        , "CTGES1054E Niepoprawny wresult - Nie powiod\u0142o si\u0119 URLDecode dla parametru \"{0}\": {1}"},
				
		// The invalid wresult due to conversion to XML problem
		// {0} the wresult value, {1} the exception
		{ invalid_wresult_xml        , "CTGES1055E Niepoprawny wresult - Nie powiod\u0142o si\u0119 przekszta\u0142cenie do postaci XML: \"{0}\": {1}"},
																				
		// The invalid wresult
		// {0} the wresult value
		{ invalid_wresult_rstr        , "CTGES1056E Niepoprawny wresult - nie jest RequestSecurityTokenResponse: \"{0}\""},
		
		// The invalid wresult
		// {0} the wresult value
		{ invalid_wresult_rst        , "CTGES1057E Niepoprawny wresult - Nie znaleziono RequestedSecurityToken: \"{0}\""},
		
		// The invalid wresult
		// {0} the wresult value
		{ invalid_wresult_bst        , "CTGES1058E Niepoprawny wresult - Nie znaleziono BinarySecurityToken: \"{0}\""},
		
		// The invalid wresult
		// {0} the wresult value
		{ invalid_wresult_valuetype  , "CTGES1059E Niepoprawny wresult - Nie znaleziono BinarySecurityToken ValueType: \"{0}\""},											
		
		// The invalid wresult
		// {0} the wresult value, {1} ValueType
		{ invalid_wresult_unsupported_valuetype        , "CTGES1060E Niepoprawny wresult - nieobs\u0142ugiwany BinarySecurityToken ValueType: \"{1}\": \"{0}\""},

		// The invalid wresult
		// {0} the wresult value
		{ invalid_wresult_bstvalue                     , "CTGES1061E Niepoprawny wresult - Element BinarySecurityToken nie zawiera token\u00f3w: \"{0}\""},
														
		// The redirection failed due to an application exception
		{ redirect_failed              , "CTGES1062E Przekierowanie nie powiod\u0142o si\u0119 z powodu b\u0142\u0119du aplikacji."},
					
		// An unexpected exception occurred
		// {0} the method name, {1} the operation, {2} the exception
		{ unexpected_exception_warn    , "CTGES1063W Wyst\u0105pi\u0142 nieoczekiwany wyj\u0105tek w metodzie \"{0}\" podczas pr\u00f3by wykonania operacji \"{1}\": \"{2}\""},

		// An unexpected exception occurred
		// {0} the method name, {1} the operation, {2} the exception
		{ unexpected_exception_fail    , "CTGES1064W Wyst\u0105pi\u0142 nieoczekiwany wyj\u0105tek w metodzie \"{0}\" podczas pr\u00f3by wykonania operacji \"{1}\": \"{2}\""},
		
		// The wsfed.properties file contains an invalid setting.  The current 
		// setting is ignored and the default setting is used.
		// {0} the property name, {1} the current value, {2} the default value.
		{ invalid_wsfed_config         , "CTGES1065W Plik wsfed.properties zawiera niepoprawne ustawienie. W\u0142a\u015bciwo\u015b\u0107 \"{0}\" ma ustawion\u0105 niepoprawn\u0105 "
										+"warto\u015b\u0107 \"{1}\". U\u017cyta zostanie warto\u015b\u0107 domy\u015blna (\"{2}\")."},
		
		// The request URL host and the wctx target URL host differ while the cookie has no domain
		// {0} the host in the URL for the request.
		// {1} the host in the URL encoded in the target parameter.
		{ urlhostmismatch_nondomain	   , "CTGES1066W W \u017c\u0105daniu stowarzyszenia WS host w adresie URL i targetURL w wctx nie s\u0105 zgodne, a informacja "
									     + "cookie jest ustawiona bez domeny. Mo\u017cliwe jest, \u017ce b\u0119dzie to przyczyn\u0105 problem\u00f3w z pojedynczym logowaniem dla targetURL. "
										 + "Host w adresie URL \u017c\u0105dania = \"{0}\". Host w docelowym adresie URL = \"{1}\"."},
												
		// The wctx target URL does not match the returned cookie domain
		// {0} the host in the URL for the request.
		// {1} the host in the URL encoded in the target parameter.
		// {2} the cookie domain.
		{ targeturl_domain_mismatch        , "CTGES1067W W \u017c\u0105daniu stowarzyszenia WS wctx w docelowym adresie nie jest zgodny z domen\u0105 zwr\u00f3con\u0105 w informacji cookie. "
									         + "Mo\u017cliwe jest, \u017ce b\u0119dzie to przyczyn\u0105 problem\u00f3w z pojedynczym logowaniem dla targetURL. "
									         + "Host w adresie URL \u017c\u0105dania = \"{0}\". Host w docelowym adresie URL = \"{1}\". Domena informacji cookie = \"{2}\""},
												
		// The URL does not match the returned cookie domain
		// {0} the host in the URL for the request.
		// {1} the host in the URL encoded in the target parameter.
		// {2} the cookie domain.
		{ requrl_domain_mismatch           , "CTGES1068W W \u017c\u0105daniu stowarzyszenia WS wctx w docelowym adresie nie jest zgodny z domen\u0105 zwr\u00f3con\u0105 w informacji cookie. "
								       	     + "Mo\u017cliwe jest, \u017ce b\u0119dzie to przyczyn\u0105 problem\u00f3w z pojedynczym logowaniem dla targetURL. "
								       	     + "Host w adresie URL \u017c\u0105dania = \"{0}\". Host w docelowym adresie URL = \"{1}\". Domena informacji cookie = \"{2}\""}
												
	};

}
