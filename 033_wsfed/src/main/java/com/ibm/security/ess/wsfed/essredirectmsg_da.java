/*
 * Supplies the Danish texts for the WS-Federation redirect messages as a
 * java.util.ListResourceBundle. The String constants name the keys, and getContents hands the
 * key-to-text table to the ResourceBundle machinery, which looks up the texts when a caller asks
 * for a key. Each text begins with a message ID and may hold numbered placeholders such as {0}
 * that the caller fills with arguments. The keys match those of the German bundle below, so the
 * same lookup works whichever locale is chosen.
 */
package com.ibm.security.ess.wsfed;

import java.util.ListResourceBundle;

/**
 * The _da suffix on the class name lets ResourceBundle.getBundle pick this class for a Danish
 * locale when it is asked for the base name without the suffix.
 */
public class essredirectmsg_da extends ListResourceBundle {

    /**
     * A license notice kept as a public constant. It is not one of the CONTENTS rows, so getString
     * can never return it.
     */
    public static final
    String COPYRIGHT="Licenseret materiale - Tilhører IBM TIVO-CAR (c) Copyright International Business Machines Corp. 2007 All Rights Reserved. U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Holds this class's own fully qualified name as a plain string. Nothing in this class reads
     * it.
     */
    public static final String CLASS_NAME = "com.ibm.security.ess.wsfed.essredirectmsg_da";

    /**
     * Each key constant's value equals its own name, so passing the constant or the literal text
     * gives the same lookup. The first column of CONTENTS uses these constants, which keeps the
     * keys and table rows in step.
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
    /**
     * The text for this key shows argument {1} before {0}, so the caller's arguments are matched
     * by index, not by their order in the sentence.
     */
    public static final String invalid_wresult_unsupported_valuetype = "invalid_wresult_unsupported_valuetype";
    public static final String invalid_wresult_bstvalue ="invalid_wresult_bstvalue";
    public static final String redirect_failed = "redirect_failed";
    /**
     * This key and unexpected_exception_fail map to texts with the same wording, so only the
     * message ID tells them apart.
     */
    public static final String unexpected_exception_warn = "unexpected_exception_warn";
    public static final String unexpected_exception_fail = "unexpected_exception_fail";
    public static final String invalid_wsfed_config = "invalid_wsfed_config";
    public static final String urlhostmismatch_nondomain = "urlhostmismatch_nondomain";
    /**
     * This key and requrl_domain_mismatch also share one wording and differ only in the message
     * ID. Both expect three arguments, the request host, the target host and the cookie domain.
     */
    public static final String targeturl_domain_mismatch = "targeturl_domain_mismatch";
    public static final String requrl_domain_mismatch = "requrl_domain_mismatch";

    /**
     * ListResourceBundle calls this when it first needs a lookup and loads each row into a map. If
     * a row has a null key or value, that load throws a NullPointerException, and if a key appears
     * twice, the later row replaces the earlier one.
     */
    public Object[][] getContents()
	{
		return CONTENTS;
	}

    /**
     * Each row is a pair of key constant and text. The trailing comma after the last row is legal
     * Java and adds no empty row.
     */
    private static final Object[][] CONTENTS =
    {
        {invalid_wa_action,                 "CTGES1051E Ugyldig WA-handling : \"{0}\"."},
        {invalid_target_url,                "CTGES1052E Ugyldig wctx som mål-URL : \"{0}\"."},
        {invalid_wresult,                   "CTGES1053E Ugyldigt resultat: \"{0}\"."},
        {invalid_wresult_urlencoding,       "CTGES1054E Ugyldigt resultat - URLDecode kunne ikke udføres af parameteren: \"{0}\" : {1}"},
        {invalid_wresult_xml,               "CTGES1055E Ugyldigt resultat - kunne ikke konverteres til XML : \"{0}\" : {1}"},
        {invalid_wresult_rstr,              "CTGES1056E Ugyldigt wresult - er ikke RequestSecurityTokenResponse : \"{0}\""},
        {invalid_wresult_rst,               "CTGES1057E Ugyldigt wresult - RequestedSecurityToken ikke fundet: \"{0}\""},
        {invalid_wresult_bst,               "CTGES1058E Ugyldigt wresult - BinarySecurityToken ikke fundet: \"{0}\""},
        {invalid_wresult_valuetype,         "CTGES1059E Ugyldigt wresult - BinarySecurityToken ValueType ikke fundet: \"{0}\""},
        {invalid_wresult_unsupported_valuetype,"CTGES1060E Ugyldigt wresult - ikke-understøttet BinarySecurityToken ValueType: \"{1}\" : \"{0}\""},
        {invalid_wresult_bstvalue,          "CTGES1061E Ugyldigt wresult - BinarySecurityToken-elementet indeholder ingen token: \"{0}\""},
        {redirect_failed,                   "CTGES1062E Omdirigering ikke udført pga. en applikationsfejl."},
        {unexpected_exception_warn,         "CTGES1063W Der er registreret en uventet undtagelse i metoden \"{0}\" attempting operation \"{1}\" : \"{2}\""},
        {unexpected_exception_fail,         "CTGES1064W Der er registreret en uventet undtagelse i metoden \"{0}\" attempting operation \"{1}\" : \"{2}\""},
        {invalid_wsfed_config,              "CTGES1065W Filen wsfed.properties indeholder en ugyldig indstilling. Egenskaben \"{0}\" er angivet til en ugyldig værdi \"{1}\". Standardværdien, \"{2}\", anvendes."},
        {urlhostmismatch_nondomain,         "CTGES1066W WS-Federation-forespørgslens URL-vært og wctx targetURL-vært passer ikke sammen, så der angives en cookie uden domæne. Det er muligt, at det forårsager et problem i forbindelse med enkeltstående logon på targetURL. Forespørgende URL-vært = \"{0}\". Vært for mål-URL = \"{1}\"."},
        {targeturl_domain_mismatch,         "CTGES1067W WS-Federation-forespørgslen om wctx targetURL svarer ikke til domænet for den returnerede cookie. Det er muligt, at det forårsager et problem i forbindelse med enkeltstående logon på targetURL. Forespørgende URL-vært = \"{0}\". Vært for mål-URL = \"{1}\". Cookie-domæne = \"{2}\""},
        {requrl_domain_mismatch,             "CTGES1068W WS-Federation-forespørgslen om wctx targetURL svarer ikke til domænet for den returnerede cookie. Det er muligt, at det forårsager et problem i forbindelse med enkeltstående logon på targetURL. Forespørgende URL-vært = \"{0}\". Vært for mål-URL = \"{1}\". Cookie-domæne = \"{2}\""},

    };
}
