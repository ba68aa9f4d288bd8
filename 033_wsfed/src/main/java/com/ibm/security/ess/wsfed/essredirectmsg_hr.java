/*
 * Supplies the Croatian ("hr") texts for the WS-Federation redirect messages as a
 * java.util.ListResourceBundle, which ResourceBundle chooses from the _hr suffix of the class
 * name. String constants give the lookup keys. The private CONTENTS table pairs each key with a
 * pattern that starts with a CTGES message ID, where a final E or W separates errors from
 * warnings. getContents passes that table to the bundle machinery for lookup by key, and callers
 * supply the values for the numbered {n} placeholders when a message is formatted.
 */
package com.ibm.security.ess.wsfed;

import java.util.ListResourceBundle;

/**
 * The keys and their placeholder counts match the Hebrew bundle, so code formatting a message
 * passes the same arguments whichever of these locales is resolved.
 */
public class essredirectmsg_hr extends ListResourceBundle
{
	///////////  BEGIN NON-TRANSLATABLE CODE SECTION /////////////////////////
	public static final String COPYRIGHT  =
		"Licensed Materials - Property of Acme TIVO-CAR " +
		"(c) Copyright Acme Software Ltd. 2007 " +
		"All Rights Reserved. " +
		"U.S. Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Acme Software Ltd.";
	/**
	 * Must equal the fully qualified name given by the package and class declarations above; it
	 * needs a manual update if either changes.
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.wsfed.essredirectmsg_hr";
	///////////  END NON-TRANSLATABLE CODE SECTION /////////////////////////

	///////////  BEGIN TRANSLATABLE MESSAGE KEY SECTION /////////////////////
	public static final String invalid_wa_action = "invalid_wa_action";
	public static final String invalid_target_url = "invalid_target_url";
	public static final String invalid_wresult = "invalid_wresult";
	public static final String invalid_wresult_urlencoding = "invalid_wresult_urlencoding";
	public static final String invalid_wresult_xml = "invalid_wresult_xml";
	public static final String invalid_wresult_rstr = "invalid_wresult_rstr";
	public static final String invalid_wresult_rst = "invalid_wresult_rst";
	public static final String invalid_wresult_bst = "invalid_wresult_bst";
	public static final String invalid_wresult_valuetype = "invalid_wresult_valuetype";
	/**
	 * Its pattern shows argument {1} ahead of {0}; translators can move placeholders around, but
	 * the index numbers must stay tied to the caller's argument order.
	 */
	public static final String invalid_wresult_unsupported_valuetype = "invalid_wresult_unsupported_valuetype";
	public static final String invalid_wresult_bstvalue = "invalid_wresult_bstvalue";
	public static final String redirect_failed = "redirect_failed";
	/**
	 * Shares a three-slot layout with unexpected_exception_fail: the method name goes in {0}, the
	 * operation in {1} and the detail in {2}, and only the message ID sets the two apart.
	 */
	public static final String unexpected_exception_warn = "unexpected_exception_warn";
	public static final String unexpected_exception_fail = "unexpected_exception_fail";
	/**
	 * The pattern expects the property name as {0}, the rejected value as {1} and the substituted
	 * default as {2}.
	 */
	public static final String invalid_wsfed_config = "invalid_wsfed_config";
	/**
	 * Takes two arguments, the request URL host as {0} and the target URL host as {1}, and has no
	 * cookie-domain slot.
	 */
	public static final String urlhostmismatch_nondomain = "urlhostmismatch_nondomain";
	/**
	 * This key and requrl_domain_mismatch each add the cookie domain as a third argument {2} after
	 * the two hosts.
	 */
	public static final String targeturl_domain_mismatch = "targeturl_domain_mismatch";
	public static final String requrl_domain_mismatch = "requrl_domain_mismatch";
	///////////  END TRANSLATABLE MESSAGE KEY SECTION ///////////////////////

	///////////  BEGIN TRANSLATABLE CODE SECTION //////////////////////////

    private static final Object[][] CONTENTS =
    {    
        { invalid_wa_action,"CTGES1051E Nevažeća wa akcija : \"{0}\"." },
        { invalid_target_url,  "CTGES1052E Nevažeći wctx targetURL : \"{0}\"." },
        { invalid_wresult,  "CTGES1053E Nevažeći wresult : \"{0}\"." },
        { invalid_wresult_urlencoding,  "CTGES1054E Nevažeći wresult - Neuspjeh u URLDecodiranju parametra : \"{0}\" : {1}" },
        { invalid_wresult_xml,  "CTGES1055E Nevažeći wresult - Neuspjeh u pretvaranju u XML : \"{0}\" : {1}" },
        { invalid_wresult_rstr,  "CTGES1056E Nevažeći wresult - nije RequestSecurityTokenResponse : \"{0}\"" },
        { invalid_wresult_rst,  "CTGES1057E Nevažeći wresult - RequestedSecurityToken nije pronađen: \"{0}\"" },
        { invalid_wresult_bst,  "CTGES1058E Nevažeći wresult - BinarySecurityToken nije pronađen: \"{0}\"" },
        { invalid_wresult_valuetype,  "CTGES1059E Nevažeći wresult - BinarySecurityToken element nema atribut ValueType: \"{0}\"" },
        { invalid_wresult_unsupported_valuetype,  "CTGES1060E Nevažeći wresult - nepodržan BinarySecurityToken tip vrijednosti : \"{1}\" : \"{0}\"" },
		{ invalid_wresult_bstvalue,  "CTGES1061E Nevažeći wresult - BinarySecurityToken element ne sadrži token: \"{0}\"" },
        { redirect_failed,  "CTGES1062E Preusmjeravanje nije uspjelo zbog greške aplikacije." },
        { unexpected_exception_warn,  "CTGES1063W Neočekivani izuzetak je nađen u metodi \"{0}\" pri pokušaju operacije \"{1}\" : \"{2}\"" },
        { unexpected_exception_fail,  "CTGES1064W Neočekivani izuzetak je nađen u metodi \"{0}\" pri pokušaju operacije \"{1}\" : \"{2}\"" },
        { invalid_wsfed_config, "CTGES1065W Datoteka svojstava wsfed sadržava nevažeće postavke. Svojstvo \"{0}\" je postavljeno na nevažeću vrijednost \"{1}\". Koristi se default vrijednost, \"{2}\"." },
        { urlhostmismatch_nondomain, "CTGES1066W Zahtjev WS-Federation URL host i wctx targetURL host se ne podudaraju, i postavljen je cookie bez domene. Moguće je da će uzrokovati problem s jednostrukom prijavom na targetURL. Zahtijevani URL host = \"{0}\". Ciljni URL host = \"{1}\"." },
        { targeturl_domain_mismatch, "CTGES1067W Zahtjev WS-Federation wctx targetURL ne odgovara domeni vraćenog cookieja. Moguće je da će uzrokovati problem s jednostrukom prijavom na targetURL. Zahtijevani URL host = \"{0}\". Ciljni URL host = \"{1}\". Domena cookieja= \"{2}\"" },
        { requrl_domain_mismatch, "CTGES1068W Zahtjev WS-Federation wctx targetURL ne odgovara domeni vraćenog cookieja. Moguće je da će uzrokovati problem s jednostrukom prijavom na targetURL. Zahtijevani URL host = \"{0}\". Ciljni URL host = \"{1}\". Domena cookieja= \"{2}\"" }

    };
	    ///////////  END TRANSLATABLE CODE SECTION //////////////////////////
	   

    /**
     * Called by mechanism to obtain locale specific content.
     */
    public Object[][] getContents()
    {
        // Gives back the single static CONTENTS array directly, so each lookup through this bundle
        // sees the same key and text pairs.
        return CONTENTS;
    }

}
