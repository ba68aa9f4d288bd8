/*
 * Maps the WS-Federation redirect message keys to localized message patterns through a
 * ListResourceBundle. The key constants name the entries, and the CONTENTS table pairs each key
 * with its text. The servlet in this package passes these same key strings, plus positional
 * argument arrays, to ESSWSFedException when it reports configuration, parameter and host-matching
 * problems.
 */
package com.ibm.security.ess.wsfed;

import java.util.ListResourceBundle;

/**
 * <p>
 * Messages for the WS-Federation redirect servlet
 * </p>
 */

public class essredirectmsg extends ListResourceBundle {
    public final static String COPYRIGHT =
        "Licensed Materials - Property of Northwind Labs TIVO-CAR" +
        " (c) Copyright Northwind Labs 2007 All Rights Reserved." +
        " U.S. Government Users Restricted Rights - Use, duplication or disclosure" +
        " restricted by GSA ADP Schedule Contract with Northwind Labs.";
    /**
     * Fully qualified class name, which is the base name a ResourceBundle.getBundle lookup would
     * use to load this bundle.
     */
    public final static String CLASS_NAME = "com.ibm.security.ess.wsfed.essredirectmsg";
    
	// Message keys
	public static final String invalid_wa_action = "invalid_wa_action";
    /**
     * Each key constant's value is its own name, so the constant and the literal the servlet
     * passes, such as "invalid_target_url", are interchangeable.
     */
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
    /**
     * Its pattern has no placeholders, which matches the servlet building this exception with a
     * null argument array.
     */
    public static final String redirect_failed = "redirect_failed";
    
    public static final String unexpected_exception_warn = "unexpected_exception_warn";
    public static final String unexpected_exception_fail = "unexpected_exception_fail";
    
    /**
     * Its arguments are the property name, the rejected value and the default kept in its place,
     * filled into {0}, {1} and {2}.
     */
    public static final String invalid_wsfed_config = "invalid_wsfed_config";

    /**
     * The servlet supplies the request host as {0} and the target host as {1} when domain type is
     * none and the two hosts differ.
     */
    public static final String urlhostmismatch_nondomain = "urlhostmismatch_nondomain";
    public static final String targeturl_domain_mismatch = "targeturl_domain_mismatch";
    /**
     * The servlet supplies request host, target host and cookie domain as {0}, {1} and {2} when
     * the request host does not end with the cookie domain.
     */
    public static final String requrl_domain_mismatch = "requrl_domain_mismatch";
    
    /**
     * ListResourceBundle reads this array to build its key lookup, so each row must be a
     * two-element key and value pair.
     */
    public Object[][] getContents() {
        return CONTENTS;
    }
    
    /**
     * Placeholders are filled in argument order; for example, doConfigure passing
     * {"secure","yes","true"} yields ...Property "secure" set to invalid value "yes". Using the
     * default value, "true". The unsupported ValueType pattern places {1} before {0}, so its
     * argument order differs from its text order.
     */
    private static final Object[][] CONTENTS = {
    	// LOCALIZE THIS
    	  {invalid_wa_action, "CTGES1051E Invalid wa action : \"{0}\"."},
   	      {invalid_target_url , "CTGES1052E Invalid wctx targetURL : \"{0}\"."},
   	      {invalid_wresult, "CTGES1053E Invalid wresult : \"{0}\"."},
   	      {invalid_wresult_urlencoding, "CTGES1054E Invalid wresult - failed to URLDecode the parameter : \"{0}\" : {1}"},
   	      {invalid_wresult_xml, "CTGES1055E Invalid wresult - failed to convert to XML : \"{0}\" : {1}"},
   	      {invalid_wresult_rstr, "CTGES1056E Invalid wresult - not a RequestSecurityTokenResponse : \"{0}\""},
   	      {invalid_wresult_rst, "CTGES1057E Invalid wresult - RequestedSecurityToken not found: \"{0}\""},
   	      {invalid_wresult_bst,  "CTGES1058E Invalid wresult - BinarySecurityToken not found : \"{0}\""},
   	      {invalid_wresult_valuetype, "CTGES1059E Invalid wresult - BinarySecurityToken ValueType not found : \"{0}\""},
   	      {invalid_wresult_unsupported_valuetype, "CTGES1060E Invalid wresult - unsupported BinarySecurityToken ValueType : \"{1}\" : \"{0}\""},
   	      {invalid_wresult_bstvalue, "CTGES1061E Invalid wresult - BinarySecurityToken element contains no token : \"{0}\""},
   	      {redirect_failed, "CTGES1062E Redirection failed due to an application error."},
   	      
   	      {unexpected_exception_warn, "CTGES1063W An unexpected exception was encountered in method \"{0}\" attempting operation \"{1}\" : \"{2}\""},
   	      {unexpected_exception_fail, "CTGES1064W An unexpected exception was encountered in method \"{0}\" attempting operation \"{1}\" : \"{2}\""},
   	      
   	      {invalid_wsfed_config, "CTGES1065W The wsfed.properties file contains an invalid setting. Property \"{0}\" set to invalid value \"{1}\". Using the default value, \"{2}\"."},

   	      {urlhostmismatch_nondomain, 
   	    	  "CTGES1066W The WS-Federation request URL host and wctx targetURL host do not match, and a cookie is set with no domain."
   	    	  + " It is possible that this will cause an issue with Single Sign-on to the targetURL."
   	    	  + " Request URL host = \"{0}\". Target URL host = \"{1}\"."},
   	      {targeturl_domain_mismatch, 
   	    	  "CTGES1067W The WS-Federation request wctx targetURL does not match the domain of the returned cookie."
   	    	  + " It is possible that this will cause an issue with Single Sign-on to the targetURL."
   	    	  + " Request URL host = \"{0}\". Target URL host = \"{1}\". Cookie domain = \"{2}\""},
   	      {requrl_domain_mismatch, 
    	    	  "CTGES1068W The WS-Federation request wctx targetURL does not match the domain of the returned cookie."
    	    	  + " It is possible that this will cause an issue with Single Sign-on to the targetURL."
    	    	  + " Request URL host = \"{0}\". Target URL host = \"{1}\". Cookie domain = \"{2}\""}
    };
}
