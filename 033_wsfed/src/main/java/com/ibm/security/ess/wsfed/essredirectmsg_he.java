/*
 * Supplies the Hebrew ("he") texts for the WS-Federation redirect messages as a
 * java.util.ListResourceBundle, which ResourceBundle selects by the _he suffix of the class name.
 * Public key constants name each message. The private CONTENTS table pairs every key with its
 * localized pattern, and each pattern opens with a CTGES message ID ending in E or W. getContents
 * hands that table to the bundle machinery, which then looks texts up by key. Numbered
 * placeholders such as {0} are filled from arguments the caller supplies when the message is
 * formatted.
 */
package com.ibm.security.ess.wsfed;

import java.util.ListResourceBundle;

public class essredirectmsg_he extends ListResourceBundle
{
	///////////  BEGIN NON-TRANSLATABLE CODE SECTION /////////////////////////
	public static final String COPYRIGHT  =
		"חומרים ברשיון - רכוש של Acme TIVO-CAR \u200E(c)\u200E Copyright Acme Software Ltd. 2007 כל הזכויות שמורות. הרשאות מוגבלות למשתמשים בארצות הברית - שימוש, שכפול או הפצה מוגבלים על-ידי חוזה תזמון GSA ADP עם חברת Acme.";
	/**
	 * Holds the fully qualified name of this class, matching the package and class declarations,
	 * so renaming or moving the class means updating this string too.
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.wsfed.essredirectmsg_he";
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
	 * The pattern for this key places argument {1} before {0}, so the caller's second argument is
	 * shown first; a translation may reorder placeholders but must keep their indices.
	 */
	public static final String invalid_wresult_unsupported_valuetype = "invalid_wresult_unsupported_valuetype";
	public static final String invalid_wresult_bstvalue = "invalid_wresult_bstvalue";
	public static final String redirect_failed = "redirect_failed";
	/**
	 * This key and unexpected_exception_fail both map to patterns with three slots: method name
	 * {0}, operation {1} and detail {2}; only the message ID differs.
	 */
	public static final String unexpected_exception_warn = "unexpected_exception_warn";
	public static final String unexpected_exception_fail = "unexpected_exception_fail";
	/**
	 * Its pattern takes three arguments: the property name, the rejected value, and the default
	 * value used in its place.
	 */
	public static final String invalid_wsfed_config = "invalid_wsfed_config";
	public static final String urlhostmismatch_nondomain = "urlhostmismatch_nondomain";
	/**
	 * The two domain-mismatch keys take the request host {0}, target host {1} and cookie domain
	 * {2}, while urlhostmismatch_nondomain takes only the first two.
	 */
	public static final String targeturl_domain_mismatch = "targeturl_domain_mismatch";
	public static final String requrl_domain_mismatch = "requrl_domain_mismatch";
	///////////  END TRANSLATABLE MESSAGE KEY SECTION ///////////////////////

	///////////  BEGIN TRANSLATABLE CODE SECTION //////////////////////////
    private static final Object[][] CONTENTS =
    {    
        { invalid_wa_action,"CTGES1051E פעולת wa לא חוקית : \"{0}\"." },
        { invalid_target_url,  "CTGES1052E wctx targetURL לא חוקי: \"{0}\"." },
        { invalid_wresult,  "CTGES1053E wresult לא חוקי : \"{0}\"." },
        { invalid_wresult_urlencoding,  "CTGES1054E wresult לא חוקי - נכשל ב-URLDecode של הפרמטר : \"{0}\" : {1}" },
        { invalid_wresult_xml,  "CTGES1055E wresult לא חוקי - נכשל בהמרה ל-XML : \"{0}\" : {1}" },
        { invalid_wresult_rstr,  "CTGES1056E wresult לא חוקי - לא RequestSecurityTokenResponse : \"{0}\"" },
        { invalid_wresult_rst,  "CTGES1057E wresult לא חוקי - RequestedSecurityToken לא נמצא: \"{0}\"" },
        { invalid_wresult_bst,  "CTGES1058E wresult לא חוקי - BinarySecurityToken לא נמצא : \"{0}\"" },
        { invalid_wresult_valuetype,  "CTGES1059E wresult לא חוקי - BinarySecurityToken ValueType לא נמצא : \"{0}\"" },
        { invalid_wresult_unsupported_valuetype,  "CTGES1060E wresult לא חוקי - BinarySecurityToken ValueType לא נתמך : \"{1}\" : \"{0}\"" },
		{ invalid_wresult_bstvalue,  "CTGES1061E wresult לא חוקי - מרכיב BinarySecurityToken לא מכיל אסימונים : \"{0}\"" },
        { redirect_failed,  "CTGES1062E ניתוב מחדש נכשל עקב שגיאת יישום." },
        { unexpected_exception_warn,  "CTGES1063W אירעה חריגה לא צפויה במתודה \"{0}\" בנסיון לבצע פעולה \"{1}\" : \"{2}\"" },
        { unexpected_exception_fail,  "CTGES1064W אירעה חריגה לא צפויה במתודה \"{0}\" בנסיון לבצע פעולה \"{1}\" : \"{2}\"" },
        { invalid_wsfed_config, "CTGES1065W קובץ wsfed.properties מכיל הגדרה לא חוקית. תכונה \"{0}\" הוגדרה לערך \"{1}\" לא חוקי. באמצעות ערך ברירת המחדל, \"{2}\"." },
        { urlhostmismatch_nondomain, "CTGES1066W מארח URL של בקשת WS-Federation ומארח wctx targetURL לא תואמים, ומוגדר קובץ cookie ללא תחום. ייתכן שדבר זה יגרום לבעיה בכניסה היחידה (Single Sign-on) ל-targetURL. Request URL host = \"{0}\". Target URL host = \"{1}\"." },
        { targeturl_domain_mismatch, "CTGES1067W בקשת WS-Federation של wctx targetURL לא תואמת לתחום של קובץ ה-cookie המוחזר. ייתכן שדבר זה יגרום לבעיה בכניסה היחידה (Single Sign-on) ל-targetURL. Request URL host = \"{0}\". Target URL host = \"{1}\". Cookie domain = \"{2}\"" },
		{ requrl_domain_mismatch, "CTGES1068W בקשת WS-Federation של wctx targetURL לא תואמת לתחום של קובץ ה-cookie המוחזר. ייתכן שדבר זה יגרום לבעיה בכניסה היחידה (Single Sign-on) ל-targetURL. Request URL host = \"{0}\". Target URL host = \"{1}\". Cookie domain = \"{2}\"" }
    };
    ///////////  END TRANSLATABLE CODE SECTION //////////////////////////
	   

    /**
     * Called by mechanism to obtain locale specific content.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy, so every call yields the same
        // rows in declaration order.
        return CONTENTS;
    }

}
