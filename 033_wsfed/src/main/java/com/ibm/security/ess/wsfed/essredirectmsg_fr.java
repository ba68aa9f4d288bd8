package com.ibm.security.ess.wsfed;

/**
 * French bundle, picked by getBundle for the "fr" language through the "_fr" suffix on the base
 * name essredirectmsg.
 */
public class essredirectmsg_fr extends java.util.ListResourceBundle
{
	/**
	 * Static field only; getString never returns it because it is not a key in CONTENTS.
	 */
	public static final String COPYRIGHT = "Eléments sous licence - Propriété d'Example Vendor TIVO-CAR (c) Copyright Example Vendor Corp. 2007 All Rights Reserved. U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";
	/**
	 * Literal fully qualified class name; it must be edited by hand on a rename.
	 */
	public static final String CLASS_NAME ="com.ibm.security.ess.wsfed.essredirectmsg_fr";
	
	/**
	 * Same keys as the other locale bundles; each must also appear in CONTENTS below.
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
     * Every apostrophe is written as two single quotes, because MessageFormat treats one single
     * quote as the start of a quoted section. For example, "d''application" prints as
     * "d'application". A lone quote before {0} would print "{0}" literally instead of the
     * argument. redirect_failed takes no arguments but also uses the doubled form, so it must
     * still go through MessageFormat, or the reader sees two quotes. The CTGES numbers and
     * placeholder indexes match the English bundle.
     */
    private static final Object[][] CONTENTS =
      {
    	
        //Description: Invalid wa action: "{0}"
        {"invalid_wa_action", "CTGES1051E Action wa non valide : \"{0}\"."},
 
        //Description: Invalid wctx targetURL "{0}"
        {"invalid_target_url","CTGES1052E Adresse URL wctx non valide : \"{0}\"."},
        
        //Description: Invalid wresult "{0}"
        {"invalid_wresult", "CTGES1053E wresult non valide : \"{0}\"."},
        
        //Description: Invalid wresult - failed to URLDecode: "{0}:{1}"
        {"invalid_wresult_urlencoding", "CTGES1054E wresult non valide : échec du décodage URL du paramètre : \"{0}\" : {1}"},
        
        //Description: Invalid wresult - failed to convert to XML: "{0}:{1}"
        {"invalid_wresult_xml", "CTGES1055E wresult non valide : échec de la conversion en XML : \"{0}\" : {1}"},
        
        //Description: Invalid wresult - not a RequestSecurityTokenResponse: "{0}"
        {"invalid_wresult_rstr", "CTGES1056E wresult non valide : n''est pas un élément RequestSecurityTokenResponse : \"{0}\""},
        
        //Description: Invalid wresult - RequestedSecurityToken not found: "{0}"
        {"invalid_wresult_rst", "CTGES1057E wresult non valide : élément RequestedSecurityToken introuvable : \"{0}\""},
        
        //Description: Invalid wresult - BinarySecurityToken not found: "{0}"
        {"invalid_wresult_bst", "CTGES1058E wresult non valide : élément BinarySecurityToken introuvable : \"{0}\""},
        
        //Description: Invalid wresult - BinarySecurityToken ValueType not found: "{0}"
        {"invalid_wresult_valuetype", "CTGES1059E wresult non valide : élément BinarySecurityToken ValueType introuvable : \"{0}\""},

        //Description: Invalid wresult - unsupported BinarySecurityToken ValueType : "{1}" : "{0}"
        {"invalid_wresult_unsupported_valuetype", "CTGES1060E wresult non valide : élément BinarySecurityToken ValueType non pris en charge : \"{1}\" : \"{0}\""},

        //Description: Invalid wresult - BinarySecurityToken element contains no token : "{0}"
        {"invalid_wresult_bstvalue", "CTGES1061E wresult non valide : l''élément BinarySecurityToken ne contient aucun jeton : \"{0}\""},

        //Description: Redirection failed due to an application error.
        {"redirect_failed", "CTGES1062E Le réacheminement a échoué suite à une erreur d''application."},

        //Description: An unexpected exception was encountered in method "{0}" attempting operation "{1}": "{2}"
        {"unexpected_exception_warn", "CTGES1063W Une exception imprévue s''est produite dans la méthode \"{0}\" qui tentait d''exécuter l''opération \"{1}\" : \"{2}\""},

        //Description: An unexpected exception was encountered in method "{0}" attempting operation "{1}": "{2}"
        {"unexpected_exception_fail", "CTGES1064W Une exception imprévue s''est produite dans la méthode \"{0}\" qui tentait d''exécuter l''opération \"{1}\" : \"{2}\""},
        
        //Description: The wsfed.properties file contains an invalid setting. Property "{0}" set to invalid value "{1}". Using the default value, "{2}".
        {"invalid_wsfed_config", "CTGES1065W Le fichier wsfed.properties contient un paramètre non valide. La propriété \"{0}\" est définie sur la valeur \"{1}\" non valide. La valeur par défaut \"{2}\" est utilisée."},

        //Description: The WS-Federation request URL host and wctx targetURL host do not match, and a cookie is set with no domain. It is possible that this will cause an issue with Single Sign-on to the targetURL. Request URL host = "{0}". Target URL host = "{1}"
        {"urlhostmismatch_nondomain","CTGES1066W L''hôte de l''adresse URL de la demande WS-Federation et l''hôte de l''adresse URL cible wctx ne correspondent pas ; de plus, un cookie est défini sans domaine. Il est possible qu''un incident se produise avec la connexion unique vers l''adresse URL cible. Hôte URL de la demande = \"{0}\". Hôte URL cible = \"{1}\"."},
        
        //Description: The WS-Federation request wctx targetURL does not match the domain of the returned cookie. It is possible that this will cause an issue with Single Sign-on to the targetURL. Request URL host = "{0}". Target URL host = "{1}". Cookie domain = "{2}"
        {"targeturl_domain_mismatch","CTGES1067W L''URL cible wctx de la demande WS-Federation ne correspond pas au domaine du cookie renvoyé. Il est possible qu''un incident se produise avec la connexion unique vers l''adresse URL cible. Hôte URL de la demande = \"{0}\". Hôte URL cible = \"{1}\". Domaine du cookie = \"{2}\""},
        
      //Description: The WS-Federation request wctx targetURL does not match the domain of the returned cookie. It is possible that this will cause an issue with Single Sign-on to the targetURL. Request URL host = "{0}". Target URL host = "{1}". Cookie domain = "{2}"
        {"requrl_domain_mismatch","CTGES1068W L''URL cible wctx de la demande WS-Federation ne correspond pas au domaine du cookie renvoyé. Il est possible qu''un incident se produise avec la connexion unique vers l''adresse URL cible. Hôte URL de la demande = \"{0}\". Hôte URL cible = \"{1}\". Domaine du cookie = \"{2}\""}

	};
    
	/**
	 * Public no-argument constructor, used by ResourceBundle.getBundle when it instantiates the
	 * class.
	 */
	public essredirectmsg_fr() {
		super();
	}
	
	/**
	 * Returns the static array itself; ListResourceBundle builds its key map from it.
	 */
	public Object[][] getContents() {
        return CONTENTS;
	}

}
