/*
 * Supplies the German texts for the same WS-Federation redirect messages as a
 * java.util.ListResourceBundle, with the same keys as the Danish bundle above. ResourceBundle
 * reads the table from getContents and returns the text stored under the key a caller asks for.
 * Texts start with a message ID such as CTGES1051E and may contain numbered placeholders {0} to
 * {2}, which the caller must supply.
 */
package com.ibm.security.ess.wsfed;

import java.util.ListResourceBundle;

/**
 * Because of the _de suffix, ResourceBundle.getBundle selects this class for German locales. Keys
 * missing here would be looked up in a parent bundle, but each key declared below has a row in
 * CONTENTS.
 */
public class essredirectmsg_de extends ListResourceBundle {

    /**
     * A license notice held as a public constant. It is not a bundle entry and is never returned
     * by a key lookup.
     */
    public static final
    String COPYRIGHT="Lizenziertes Material - Eigentum der IBM TIVO-CAR (c) Copyright International Business Machines Corp. 2007 Alle Rechte vorbehalten.";

    /**
     * The fully qualified name of this class as a string. It is unused within the class.
     */
    public static final String CLASS_NAME = "com.ibm.security.ess.wsfed.essredirectmsg_de";

    /**
     * Key constants whose values equal their names. They must stay identical to the Danish
     * bundle's keys, so that one key resolves to the matching message in either language.
     */
    public static final String invalid_wa_action = "invalid_wa_action";
    public static final String invalid_target_url = "invalid_target_url";
    public static final String invalid_wresult = "invalid_wresult";
    /**
     * The matching text takes two arguments: {0} is the offending value and {1} is an added detail
     * appended after the colon.
     */
    public static final String invalid_wresult_urlencoding = "invalid_wresult_urlencoding";
    public static final String invalid_wresult_xml = "invalid_wresult_xml";
    public static final String invalid_wresult_rstr = "invalid_wresult_rstr";
    public static final String invalid_wresult_rst = "invalid_wresult_rst";
    public static final String invalid_wresult_bst = "invalid_wresult_bst";
    public static final String invalid_wresult_valuetype = "invalid_wresult_valuetype";
    /**
     * This text puts argument {1} ahead of {0}, so the argument array index, not the position in
     * the sentence, decides what appears where.
     */
    public static final String invalid_wresult_unsupported_valuetype = "invalid_wresult_unsupported_valuetype";
    public static final String invalid_wresult_bstvalue ="invalid_wresult_bstvalue";
    public static final String redirect_failed = "redirect_failed";
    public static final String unexpected_exception_warn = "unexpected_exception_warn";
    public static final String unexpected_exception_fail = "unexpected_exception_fail";
    /**
     * The matching text takes three arguments, the property name, the rejected value and the
     * default that is used in its place.
     */
    public static final String invalid_wsfed_config = "invalid_wsfed_config";
    public static final String urlhostmismatch_nondomain = "urlhostmismatch_nondomain";
    public static final String targeturl_domain_mismatch = "targeturl_domain_mismatch";
    /**
     * Its text is word for word the same as the targeturl_domain_mismatch text, differing only in
     * the message ID CTGES1068W.
     */
    public static final String requrl_domain_mismatch = "requrl_domain_mismatch";

    /**
     * Returns the shared static table itself. ListResourceBundle reads it once on first lookup and
     * keeps its own map, so a key lookup does not call this method again.
     */
    public Object[][] getContents()
	{
		// A null key or value in any row would make ListResourceBundle throw a
		// NullPointerException when it loads this table.
		return CONTENTS;
	}

    /**
     * Rows pair a key constant with its German text in the same order as the Danish table. The
     * last row ends with a comma, which Java allows without creating an extra entry.
     */
    private static final Object[][] CONTENTS =
    {
        {invalid_wa_action,                 "CTGES1051E Ungültige wa-Aktion: \"{0}\"."},
        {invalid_target_url,                "CTGES1052E Ungültige wctx-Ziel-URL: \"{0}\"."},
        {invalid_wresult,                   "CTGES1053E wresult ungültig: \"{0}\"."},
        {invalid_wresult_urlencoding,       "CTGES1054E wresult ungültig - der Parameter konnte nicht mit der URL-Decodierung decodiert werden: \"{0}\" : {1}"},
        {invalid_wresult_xml,               "CTGES1055E wresult ungültig - Konvertierung in XML fehlgeschlagen: \"{0}\" : {1}"},
        {invalid_wresult_rstr,              "CTGES1056E wresult ungültig - kein RequestSecurityTokenResponse: \"{0}\""},
        {invalid_wresult_rst,               "CTGES1057E wresult ungültig - RequestedSecurityToken nicht gefunden: \"{0}\""},
        {invalid_wresult_bst,               "CTGES1058E wresult ungültig - BinarySecurityToken nicht gefunden: \"{0}\""},
        {invalid_wresult_valuetype,         "CTGES1059E wresult ungültig - BinarySecurityToken ValueType nicht gefunden: \"{0}\""},
        {invalid_wresult_unsupported_valuetype,"CTGES1060E wresult ungültig - nicht unterstützter BinarySecurityToken ValueType: \"{1}\" : \"{0}\""},
        {invalid_wresult_bstvalue,          "CTGES1061E wresult ungültig - Element BinarySecurityToken enthält kein Token: \"{0}\""},
        {redirect_failed,                   "CTGES1062E Die Umleitung ist wegen eines Anwendungsfehlers fehlgeschlagen."},
        {unexpected_exception_warn,         "CTGES1063W In der Methode \"{0}\" während der Operation \"{1}\" ist eine unerwartete Ausnahmebedingung aufgetreten: \"{2}\""},
        {unexpected_exception_fail,         "CTGES1064W In der Methode \"{0}\" während der Operation \"{1}\" ist eine unerwartete Ausnahmebedingung aufgetreten: \"{2}\""},
        {invalid_wsfed_config,              "CTGES1065W Die Datei wsfed.properties enthält eine ungültige Einstellung. Für die Eigenschaft \"{0}\" ist der ungültige Wert \"{1}\" definiert. Der Standardwert \"{2}\" wird verwendet."},
        {urlhostmismatch_nondomain,         "CTGES1066W Der Host der WS-Federation-Anforderungs-URL und der Host der wctx-Ziel-URL stimmen nicht überein und es ist ein Cookie ohne Domäne definiert. Möglicherweise wird dadurch ein Problem bei der einmaligen Anmeldung (Single Sign-on) für die Ziel-URL verursacht. Host der Anforderungs-URL = \"{0}\". Host der Ziel-URL = \"{1}\"."},
        {targeturl_domain_mismatch,         "CTGES1067W Die wctx-Ziel-URL der WS-Federation-Anforderung stimmt nicht mit der Domäne des zurückgegebenen Cookies überein. Möglicherweise wird dadurch ein Problem bei der einmaligen Anmeldung (Single Sign-on) für die Ziel-URL verursacht. Host der Anforderungs-URL = \"{0}\". Host der Ziel-URL = \"{1}\". Cookiedomäne = \"{2}\""},
        {requrl_domain_mismatch,             "CTGES1068W Die wctx-Ziel-URL der WS-Federation-Anforderung stimmt nicht mit der Domäne des zurückgegebenen Cookies überein. Möglicherweise wird dadurch ein Problem bei der einmaligen Anmeldung (Single Sign-on) für die Ziel-URL verursacht. Host der Anforderungs-URL = \"{0}\". Host der Ziel-URL = \"{1}\". Cookiedomäne = \"{2}\""},

    };
}
