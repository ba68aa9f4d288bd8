/*
 * Holds the Slovenian counterpart of the same message table, keyed by the same constant names and
 * carrying the same CTGES codes and placeholder numbering. Code that picks a message by key
 * therefore gets matching arguments whichever locale's bundle ResourceBundle resolves.
 * ListResourceBundle builds its lookup from the rows that getContents hands back.
 */
package com.ibm.security.ess.wsfed;

import java.util.ListResourceBundle;

/**
 * The _sl suffix on the class name ties it to Slovenian locale requests for the essredirectmsg
 * base name when ResourceBundle.getBundle resolves a bundle.
 */
public class essredirectmsg_sl extends ListResourceBundle
{
    /**
     * A legal notice in Slovenian that the lookup table does not use.
     */
    public static final String COPYRIGHT = "Licenčno gradivo - lastnina IBM-a TIVO-CAR (c) Copyright International Business Machines Corp. 2007 Vse pravice so pridržane. Omejene pravice uporabnikov ameriške vlade - uporaba, kopiranje ali razkritje so omejeni s terminsko pogodbo GSA ADP z IBM Corp.";
    /**
     * Repeats the fully qualified name of this class as a string constant.
     */
    public static final String CLASS_NAME = "com.ibm.security.ess.wsfed.essredirectmsg_sl";

    /**
     * The key constants keep the same names and values as in the other locale classes, so callers
     * can share one set of keys across bundles.
     */
    public static final String invalid_wa_action =  "invalid_wa_action";
    public static final String invalid_target_url = "invalid_target_url";
    public static final String invalid_wresult = "invalid_wresult";
    public static final String invalid_wresult_urlencoding = "invalid_wresult_urlencoding";
    public static final String invalid_wresult_xml = "invalid_wresult_xml";
    public static final String invalid_wresult_rstr = "invalid_wresult_rstr";
    public static final String invalid_wresult_rst = "invalid_wresult_rst";
    public static final String invalid_wresult_bst = "invalid_wresult_bst";
    public static final String invalid_wresult_valuetype = "invalid_wresult_valuetype";
    /**
     * Here too {1} comes before {0} in the text, so the second argument is printed first and the
     * first argument last.
     */
    public static final String invalid_wresult_unsupported_valuetype = "invalid_wresult_unsupported_valuetype";
    public static final String invalid_wresult_bstvalue = "invalid_wresult_bstvalue";
    public static final String redirect_failed = "redirect_failed";
    /**
     * Both exception keys use the same Slovenian sentence under two different codes, with {0} the
     * method, {1} the operation and {2} the exception.
     */
    public static final String unexpected_exception_warn = "unexpected_exception_warn";
    public static final String unexpected_exception_fail = "unexpected_exception_fail";
    /**
     * Takes three arguments: the property name, its invalid value and the default value that will
     * be used instead.
     */
    public static final String invalid_wsfed_config = "invalid_wsfed_config";
    public static final String urlhostmismatch_nondomain = "urlhostmismatch_nondomain";
    /**
     * The two domain-mismatch keys each take the request host, the target host and the cookie
     * domain as {0}, {1} and {2}.
     */
    public static final String targeturl_domain_mismatch = "targeturl_domain_mismatch";
    public static final String requrl_domain_mismatch = "requrl_domain_mismatch";

    /**
     * Hands back the static array directly; ListResourceBundle loads it once on the first lookup
     * and rejects any null key or value with NullPointerException.
     */
    public Object[][] getContents() {
        return _contents;
    }
    
    /**
     * Rows pair a key with its message text, and each key appears once; the order of the rows does
     * not affect lookup.
     */
    static private final Object[][] _contents = {
        {   invalid_wa_action, "CTGES1051E Neveljavno dejanje wa: \"{0}\"." },
        {   invalid_target_url, "CTGES1052E Neveljaven wctx targetURL: \"{0}\"." },
        {   invalid_wresult, "CTGES1053E Neveljaven wresult: \"{0}\"." },
        {   invalid_wresult_urlencoding, "CTGES1054E Neveljaven wresult - URLDecode za parameter ni uspel: \"{0}\": {1}" },
        {   invalid_wresult_xml, "CTGES1055E Neveljaven wresult - pretvorba v XML ni uspela: \"{0}\": {1}" },
        {   invalid_wresult_rstr, "CTGES1056E Neveljaven wresult - ni RequestSecurityTokenResponse : \"{0}\"" },
        {   invalid_wresult_rst, "CTGES1057E Neveljaven wresult - RequestedSecurityToken ni bil najden: \"{0}\"" },
        {   invalid_wresult_bst, "CTGES1058E Neveljaven wresult - BinarySecurityToken ni bil najden: \"{0}\"" },
        {   invalid_wresult_valuetype, "CTGES1059E Neveljaven wresult - BinarySecurityToken ValueType ni bil najden: \"{0}\"" },
        {   invalid_wresult_unsupported_valuetype, "CTGES1060E Neveljaven wresult - nepodprt BinarySecurityToken ValueType : \"{1}\" : \"{0}\"" },
        {   invalid_wresult_bstvalue, "CTGES1061E Neveljaven wresult - element BinarySecurityToken ne vsebuje nobenega žetona: \"{0}\"" },
        {   redirect_failed, "CTGES1062E Preusmeritev ni uspela zaradi aplikacijske napake." },
        {   unexpected_exception_warn, "CTGES1063W V metodi \"{0}\", ki je poskusila izvesti operacijo \"{1}\", je bilo odkrito nepričakovano izjemno stanje \"{2}\"." },
        {   unexpected_exception_fail, "CTGES1064W V metodi \"{0}\", ki je poskusila izvesti operacijo \"{1}\", je bilo odkrito nepričakovano izjemno stanje \"{2}\"." },
        {   invalid_wsfed_config, "CTGES1065W Datoteka wsfed.properties vsebuje neveljavno nastavitev. Lastnost \"{0}\" je nastavljena na neveljavno vrednost \"{1}\". Uporabljena bo privzeta vrednost \"{2}\"." },
        {   urlhostmismatch_nondomain, "CTGES1066W Gostitelj URL-ja zahteve WS-Federation in gostitelj wctx targetURL se ne ujemata, piškotek pa je nastavljen brez domene. Možno je, da to lahko povzroči težavo z enotno prijavo na targetURL. Gostitelj URL-ja zahteve = \"{0}\". Gostitelj ciljnega URL-ja = \"{1}\"." },
        {   targeturl_domain_mismatch, "CTGES1067W wctx target URL zahteve WS-Federation se ne ujema z domeno vrnjenega piškotka. Možno je, da to lahko povzroči težavo z enotno prijavo na targetURL. Gostitelj URL-ja zahteve = \"{0}\". Gostitelj ciljnega URL-ja = \"{1}\". Domena piškotka = \"{2}\"" },
        {   requrl_domain_mismatch, "CTGES1068W wctx target URL zahteve WS-Federation se ne ujema z domeno vrnjenega piškotka. Možno je, da to lahko povzroči težavo z enotno prijavo na targetURL. Gostitelj URL-ja zahteve = \"{0}\". Gostitelj ciljnega URL-ja = \"{1}\". Domena piškotka = \"{2}\"" },
    };
}
