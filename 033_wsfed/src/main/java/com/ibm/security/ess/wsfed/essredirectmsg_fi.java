package com.ibm.security.ess.wsfed;

/**
 * Finnish bundle, chosen for the "fi" language through the "_fi" suffix on the base name
 * essredirectmsg.
 */
public class essredirectmsg_fi extends java.util.ListResourceBundle

{
	
	/**
	 * Static field only; getString cannot reach it because it is not in CONTENTS.
	 */
	public static final String COPYRIGHT = "Lisensoitua materiaalia - Example Vendor:n omaisuutta TIVO-CAR (c) Copyright Example Vendor Corp. 2007 Kaikki oikeudet pidätetään. U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";
	/**
	 * Must match the fully qualified class name. It is a plain string and does not follow a
	 * rename.
	 */
	public static final String CLASS_NAME ="com.ibm.security.ess.wsfed.essredirectmsg_fi";
	
	/**
	 * Field name and value are the same text. Changing a value requires changing the matching key
	 * in the CONTENTS of every locale bundle, or getString misses that key.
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
     * Finnish message patterns. The CTGES prefix and every {n} placeholder are copied unchanged
     * from the English bundle. Sentence order may differ between languages, but the index decides
     * which argument appears, so {1} before {0} still prints argument 1 first. No single quotes
     * occur in these texts, so none need doubling.
     */
    private static final Object[][] CONTENTS =
      {
    	
        //Description: Invalid wa action: "{0}"
        {"invalid_wa_action", "CTGES1051E Wa-toiminto ei kelpaa : \"{0}\"."},
 
        //Description: Invalid wctx targetURL "{0}"
        {"invalid_target_url","CTGES1052E wctx targetURL ei kelpaa: \"{0}\"."},
        
        //Description: Invalid wresult "{0}"
        {"invalid_wresult", "CTGES1053E Virheellinen wresult-arvo : \"{0}\"."},
        
        //Description: Invalid wresult - failed to URLDecode: "{0}:{1}"
        {"invalid_wresult_urlencoding", "CTGES1054E wresult-arvo ei kelpaa - URLDecode-toiminto epäonnistui parametrille : \"{0}\" : {1}"},
        
        //Description: Invalid wresult - failed to convert to XML: "{0}:{1}"
        {"invalid_wresult_xml", "CTGES1055E wresult ei kelpaa - muunto XML:ään epäonnistui : \"{0}\" : {1}"},
        
        //Description: Invalid wresult - not a RequestSecurityTokenResponse: "{0}"
        {"invalid_wresult_rstr", "CTGES1056E wresult ei kelpaa - ei ole RequestSecurityTokenResponse : \"{0}\""},
        
        //Description: Invalid wresult - RequestedSecurityToken not found: "{0}"
        {"invalid_wresult_rst", "CTGES1057E wresult ei kelpaa - RequestedSecurityToken ei löydy: \"{0}\""},
        
        //Description: Invalid wresult - BinarySecurityToken not found: "{0}"
        {"invalid_wresult_bst", "CTGES1058E wresult ei kelpaa - BinarySecurityToken ei löydy: \"{0}\""},
        
        //Description: Invalid wresult - BinarySecurityToken ValueType not found: "{0}"
        {"invalid_wresult_valuetype", "CTGES1059E wresult ei kelpaa - BinarySecurityToken ValueType-määritettä ei löydy: \"{0}\""},

        //Description: Invalid wresult - unsupported BinarySecurityToken ValueType : "{1}" : "{0}"
        {"invalid_wresult_unsupported_valuetype", "CTGES1060E wresult ei kelpaa - parametria BinarySecurityToken ValueType ei tueta: \"{1}\" : \"{0}\""},

        //Description: Invalid wresult - BinarySecurityToken element contains no token : "{0}"
        {"invalid_wresult_bstvalue", "CTGES1061E wresult ei kelpaa - BinarySecurityToken-elementti ei sisällä sanaketta: \"{0}\""},

        //Description: Redirection failed due to an application error.
        {"redirect_failed", "CTGES1062E Uudelleenohjaus epäonnistui sovellusvirheen takia."},

        //Description: An unexpected exception was encountered in method "{0}" attempting operation "{1}": "{2}"
        {"unexpected_exception_warn", "CTGES1063W Metodissa \"{0}\" ilmeni odottamaton poikkeus, kun yritettiin toimintoa \"{1}\" : \"{2}\""},

        //Description: An unexpected exception was encountered in method "{0}" attempting operation "{1}": "{2}"
        {"unexpected_exception_fail", "CTGES1064W Metodissa \"{0}\" ilmeni odottamaton poikkeus, kun yritettiin toimintoa \"{1}\" : \"{2}\""},
        
        //Description: The wsfed.properties file contains an invalid setting. Property "{0}" set to invalid value "{1}". Using the default value, "{2}".
        {"invalid_wsfed_config", "CTGES1065W wsfed.properties-tiedoston asetukset eivät kelpaa. Ominaisuus \"{0}\" on määritetty kelvottomaan arvoon \"{1}\". Oletusarvon \"{2}\" käyttö."},

        //Description: The WS-Federation request URL host and wctx targetURL host do not match, and a cookie is set with no domain. It is possible that this will cause an issue with Single Sign-on to the targetURL. Request URL host = "{0}". Target URL host = "{1}"
        {"urlhostmismatch_nondomain","CTGES1066W WS-Federation pyyntö-URL:n pääkone ja wctx targetURL -pääkone eivät vastaa toisiaan, ja evästeeseen ei ole määritetty toimialuetta. On mahdollista, että tämä aiheuttaa ongelman kertakirjauksella kohteeseen targetURL. Pyynnön URL-pääkone = \"{0}\". Kohteen URL-pääkone = \"{1}\"."},
        
        //Description: The WS-Federation request wctx targetURL does not match the domain of the returned cookie. It is possible that this will cause an issue with Single Sign-on to the targetURL. Request URL host = "{0}". Target URL host = "{1}". Cookie domain = "{2}"
        {"targeturl_domain_mismatch","CTGES1067W WS-Federation -pyynnön wctx targetURL ei vastaa palautetun evästeen toimialuetta. On mahdollista, että tämä aiheuttaa ongelman kertakirjauksella kohteeseen targetURL. Pyynnön URL-pääkone = \"{0}\". Kohteen URL-pääkone = \"{1}\". Evästeen toimialue = \"{2}\""},
        
      //Description: The WS-Federation request wctx targetURL does not match the domain of the returned cookie. It is possible that this will cause an issue with Single Sign-on to the targetURL. Request URL host = "{0}". Target URL host = "{1}". Cookie domain = "{2}"
        {"requrl_domain_mismatch","CTGES1068W WS-Federation -pyynnön wctx targetURL ei vastaa palautetun evästeen toimialuetta. On mahdollista, että tämä aiheuttaa ongelman kertakirjauksella kohteeseen targetURL. Pyynnön URL-pääkone = \"{0}\". Kohteen URL-pääkone = \"{1}\". Evästeen toimialue = \"{2}\""}

	};
    
	/**
	 * Kept public and argument-free for ResourceBundle.getBundle, which instantiates the class
	 * reflectively.
	 */
	public essredirectmsg_fi() {
		super();
	}
	
	/**
	 * Hands ListResourceBundle the shared static array; each row is one key followed by its text.
	 */
	public Object[][] getContents() {
        return CONTENTS;
	}

}
