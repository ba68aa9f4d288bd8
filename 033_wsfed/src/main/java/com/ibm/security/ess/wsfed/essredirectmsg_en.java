package com.ibm.security.ess.wsfed;

/**
 * English bundle of the essredirectmsg family. ResourceBundle.getBundle finds it by adding the
 * "_en" locale suffix to the base name, so renaming the class or moving its package breaks lookup
 * for English.
 */
public class essredirectmsg_en extends java.util.ListResourceBundle
{
	/**
	 * A plain static field, not an entry in CONTENTS, so getString never returns it.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor TIVO-CAR (c) Copyright Example Vendor Corp. 2007 All Rights Reserved. U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";
	/**
	 * Must equal this class's fully qualified name. It is a literal, so a rename or package move
	 * leaves it stale.
	 */
	public static final String CLASS_NAME ="com.ibm.security.ess.wsfed.essredirectmsg_en";
	/**
	 * Each constant's value is the exact key used in CONTENTS below, and every locale bundle
	 * declares the same set. Callers pass these constants to getString. If a key is missing from a
	 * bundle's CONTENTS, the lookup falls back to a parent bundle or throws
	 * MissingResourceException.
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
     * Rows of key and message text. Each text is a java.text.MessageFormat pattern: {0}, {1} and
     * {2} are filled by argument index. Double quotes are ordinary characters, so "\"{0}\"" still
     * substitutes. A single quote would start a quoted section and must be written as two. The
     * CTGES number at the start of each text is identical in every locale bundle.
     */
    private static final Object[][] CONTENTS =
      {
    	
        //Description: Invalid wa action: "{0}"
        {"invalid_wa_action", "CTGES1051E Invalid wa action : \"{0}\"."},
 
        //Description: Invalid wctx targetURL "{0}"
        {"invalid_target_url","CTGES1052E Invalid wctx targetURL : \"{0}\"."},
        
        //Description: Invalid wresult "{0}"
        {"invalid_wresult", "CTGES1053E Invalid wresult : \"{0}\"."},
        
        //Description: Invalid wresult - failed to URLDecode: "{0}:{1}"
        {"invalid_wresult_urlencoding", "CTGES1054E Invalid wresult - failed to URLDecode the parameter : \"{0}\" : {1}"},
        
        //Description: Invalid wresult - failed to convert to XML: "{0}:{1}"
        {"invalid_wresult_xml", "CTGES1055E Invalid wresult - failed to convert to XML : \"{0}\" : {1}"},
        
        //Description: Invalid wresult - not a RequestSecurityTokenResponse: "{0}"
        {"invalid_wresult_rstr", "CTGES1056E Invalid wresult - not a RequestSecurityTokenResponse : \"{0}\""},
        
        //Description: Invalid wresult - RequestedSecurityToken not found: "{0}"
        {"invalid_wresult_rst", "CTGES1057E Invalid wresult - RequestedSecurityToken not found: \"{0}\""},
        
        //Description: Invalid wresult - BinarySecurityToken not found: "{0}"
        {"invalid_wresult_bst", "CTGES1058E Invalid wresult - BinarySecurityToken not found : \"{0}\""},
        
        //Description: Invalid wresult - BinarySecurityToken ValueType not found: "{0}"
        {"invalid_wresult_valuetype", "CTGES1059E Invalid wresult - BinarySecurityToken ValueType not found : \"{0}\""},

        //Description: Invalid wresult - unsupported BinarySecurityToken ValueType : "{1}" : "{0}"
        {"invalid_wresult_unsupported_valuetype", "CTGES1060E Invalid wresult - unsupported BinarySecurityToken ValueType : \"{1}\" : \"{0}\""},

        //Description: Invalid wresult - BinarySecurityToken element contains no token : "{0}"
        {"invalid_wresult_bstvalue", "CTGES1061E Invalid wresult - BinarySecurityToken element contains no token : \"{0}\""},

        //Description: Redirection failed due to an application error.
        {"redirect_failed", "CTGES1062E Redirection failed due to an application error."},

        //Description: An unexpected exception was encountered in method "{0}" attempting operation "{1}": "{2}"
        {"unexpected_exception_warn", "CTGES1063W An unexpected exception was encountered in method \"{0}\" attempting operation \"{1}\" : \"{2}\""},

        //Description: An unexpected exception was encountered in method "{0}" attempting operation "{1}": "{2}"
        {"unexpected_exception_fail", "CTGES1064W An unexpected exception was encountered in method \"{0}\" attempting operation \"{1}\" : \"{2}\""},
        
        //Description: The wsfed.properties file contains an invalid setting. Property "{0}" set to invalid value "{1}". Using the default value, "{2}".
        {"invalid_wsfed_config", "CTGES1065W The wsfed.properties file contains an invalid setting. Property \"{0}\" set to invalid value \"{1}\". Using the default value, \"{2}\"."},

        //Description: The WS-Federation request URL host and wctx targetURL host do not match, and a cookie is set with no domain. It is possible that this will cause an issue with Single Sign-on to the targetURL. Request URL host = "{0}". Target URL host = "{1}"
        {"urlhostmismatch_nondomain","CTGES1066W The WS-Federation request URL host and wctx targetURL host do not match, and a cookie is set with no domain. It is possible that this will cause an issue with Single Sign-on to the targetURL. Request URL host = \"{0}\". Target URL host = \"{1}\"."},
        
        //Description: The WS-Federation request wctx targetURL does not match the domain of the returned cookie. It is possible that this will cause an issue with Single Sign-on to the targetURL. Request URL host = "{0}". Target URL host = "{1}". Cookie domain = "{2}"
        {"targeturl_domain_mismatch","CTGES1067W The WS-Federation request wctx targetURL does not match the domain of the returned cookie. It is possible that this will cause an issue with Single Sign-on to the targetURL. Request URL host = \"{0}\". Target URL host = \"{1}\". Cookie domain = \"{2}\""},
        
      //Description: The WS-Federation request wctx targetURL does not match the domain of the returned cookie. It is possible that this will cause an issue with Single Sign-on to the targetURL. Request URL host = "{0}". Target URL host = "{1}". Cookie domain = "{2}"
        {"requrl_domain_mismatch","CTGES1068W The WS-Federation request wctx targetURL does not match the domain of the returned cookie. It is possible that this will cause an issue with Single Sign-on to the targetURL. Request URL host = \"{0}\". Target URL host = \"{1}\". Cookie domain = \"{2}\""}

	};
    
	/**
	 * ResourceBundle.getBundle creates bundle classes through a public no-argument constructor, so
	 * this must stay public and parameterless.
	 */
	public essredirectmsg_en() {
		super();
	}
	
	/**
	 * Called by ListResourceBundle to build its key map. Every key must be a non-null String.
	 * Returns the shared static array itself.
	 */
	public Object[][] getContents() {
        return CONTENTS;
	}

}
