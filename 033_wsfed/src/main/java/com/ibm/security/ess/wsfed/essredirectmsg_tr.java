/*
 * Supplies the Turkish texts for the WS-Federation redirect messages as a
 * java.util.ListResourceBundle, so key lookups on a Turkish-locale bundle return these patterns.
 * The public String constants are the lookup keys, and getContents hands ListResourceBundle a
 * table that pairs each key with a message text starting with a CTGES message ID. Placeholders
 * such as {0}, {1} and {2} stay unfilled here, so whoever fetches a text must supply the arguments
 * in the index order that pattern expects.
 */
package com.ibm.security.ess.wsfed;

import java.util.ListResourceBundle;

/**
 * The "_tr" suffix is what ResourceBundle.getBundle matches when it builds candidate class names
 * from a base name and a locale, so renaming the class would stop it being found for Turkish;
 * ListResourceBundle calls getContents lazily, on the first key lookup, and keeps the result in
 * its own map.
 */
public class essredirectmsg_tr extends ListResourceBundle
{
   /**
    * Holds this class's fully qualified name as a string, so it has to be edited together with the
    * package and class declarations if either changes.
    */
   public static final String CLASS_NAME = "com.ibm.security.ess.wsfed.essredirectmsg_tr";

   /**
    * Carries a notice text but is not a row of CONTENTS, so key lookups on the bundle never return
    * it.
    */
   public static final String COPYRIGHT = "Lisansl\u0131 Malzeme - Example Vendor'in Mal\u0131d\u0131r TIVO-CAR (c) Copyright Example Vendor 2007 Her Hakk\u0131 Sakl\u0131d\u0131r. ABD Kamu Kullan\u0131c\u0131lar\u0131 \u0130\u00e7in S\u0131n\u0131rl\u0131 Haklar - Kullan\u0131m\u0131, \u00e7o\u011falt\u0131lmas\u0131 ya da a\u00e7\u0131klanmas\u0131, Example Vendor ile yap\u0131lan GSA ADP Schedule Contract adl\u0131 s\u00f6zle\u015fmeyle s\u0131n\u0131rland\u0131r\u0131lm\u0131\u015ft\u0131r.";

   /**
    * Each key constant's value equals its own name, and the same names are declared in the zh_CN
    * and zh_TW bundles, so a caller can pass one constant and reach the matching text in whichever
    * locale is chosen; a key with no CONTENTS row makes getString throw MissingResourceException
    * unless a parent bundle in the lookup chain supplies it.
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
   /**
    * The warn and fail keys have separate rows, and both of their texts take three arguments, {0}
    * to {2}.
    */
   public static final String unexpected_exception_warn = "unexpected_exception_warn";
   public static final String unexpected_exception_fail = "unexpected_exception_fail";
   /**
    * The invalid_wsfed_config text takes three arguments; of the last three keys,
    * urlhostmismatch_nondomain uses {0} and {1}, and the two domain_mismatch keys use {0} to {2}.
    */
   public static final String invalid_wsfed_config = "invalid_wsfed_config";
   public static final String urlhostmismatch_nondomain = "urlhostmismatch_nondomain";
   public static final String targeturl_domain_mismatch = "targeturl_domain_mismatch";
   public static final String requrl_domain_mismatch = "requrl_domain_mismatch";

   /**
    * @return Object[][]
    */
   public Object[][] getContents()
   {
      // Returns the shared static array itself, not a copy; ListResourceBundle throws
      // NullPointerException if any key or value in it is null, and a later duplicate key would
      // overwrite an earlier one in its map.
      return CONTENTS;
   }

   /**
    * Each row is a two-element pair, key first and message pattern second, and row order does not
    * affect lookup. Apostrophes are doubled, as in URL''si; if a pattern goes through
    * java.text.MessageFormat, that yields one apostrophe, whereas a lone apostrophe would start a
    * quoted section and hide the placeholders after it. In the unsupported_valuetype row {1}
    * precedes {0}, so with arguments ("A", "B") the text shows "B" first, then "A".
    */
   private static final Object[][] CONTENTS = {
         { invalid_wa_action,
               "CTGES1051E Ge\u00E7ersiz wa i\u015Flemi : \"{0}\"." },
         { invalid_target_url,
               "CTGES1052E Ge\u00E7ersiz wctx hedef URL''si : \"{0}\"." },
         { invalid_wresult, "CTGES1053E Ge\u00E7ersiz wresult : \"{0}\"." },
         { invalid_wresult_urlencoding,
               "CTGES1054E Ge\u00E7ersiz wresult - parametre URLDecode yap\u0131lamad\u0131 : \"{0}\" : {1}" },
         { invalid_wresult_xml,
               "CTGES1055E Ge\u00E7ersiz wresult - XML d\u00F6n\u00FC\u015Ft\u00FCr\u00FClemedi : \"{0}\" : {1}" },
         { invalid_wresult_rstr,
               "CTGES1056E Ge\u00E7ersiz wresult - bir RequestSecurityTokenResponse de\u011Fil : \"{0}\"" },
         { invalid_wresult_rst,
               "CTGES1057E Ge\u00E7ersiz wresult - RequestedSecurityToken bulunmad\u0131: \"{0}\"" },
         { invalid_wresult_bst,
               "CTGES1058E Ge\u00E7ersiz wresult - BinarySecurityToken bulunmad\u0131 : \"{0}\"" },
         { invalid_wresult_valuetype,
               "CTGES1059E Ge\u00E7ersiz wresult - BinarySecurityToken ValueType bulunmad\u0131 : \"{0}\"" },
         { invalid_wresult_unsupported_valuetype,
               "CTGES1060E Ge\u00E7ersiz wresult - desteklenmeyen BinarySecurityToken ValueType : \"{1}\" : \"{0}\"" },
         { invalid_wresult_bstvalue,
               "CTGES1061E Ge\u00E7ersiz wresult - BinarySecurityToken \u00F6\u011Fesi hi\u00E7bir belirte\u00E7 i\u00E7ermiyor : \"{0}\"" },
         { redirect_failed,
               "CTGES1062E Uygulama hatas\u0131 nedeniyle yeniden y\u00F6nlendirme ba\u015Far\u0131s\u0131z oldu." },
         { unexpected_exception_warn,
               "CTGES1063W \"{1}\" i\u015Flemi i\u00E7in giri\u015Fimde bulunan \"{0}\" attempting operation y\u00F6nteminde \u00F6zel bir durum olu\u015Ftu: \"{2}\"" },
         { unexpected_exception_fail,
               "CTGES1064W \"{1}\" i\u015Flemi i\u00E7in giri\u015Fimde bulunan \"{0}\" attempting operation y\u00F6nteminde \u00F6zel bir durum olu\u015Ftu: \"{2}\"" },
         { invalid_wsfed_config,
               "CTGES1065W wsfed.properties dosyas\u0131 ge\u00E7ersiz bir ayar i\u00E7eriyor. \u00D6zellik (\"{0}\") ge\u00E7ersiz de\u011Fere (\"{1}\") ayarland\u0131. Varsay\u0131lan de\u011Fer (\"{2}\") kullan\u0131l\u0131yor." },
         { urlhostmismatch_nondomain,
               "CTGES1066W WS-Federation istek URL''si anasistemi ve wctx hedef URL anasistemi e\u015Fle\u015Fmiyor; bir tan\u0131mlama bilgisi etki alan\u0131 olmadan ayarland\u0131. Bu durumun, hedef URL''de Tekli Oturum A\u00E7ma s\u0131ras\u0131nda sorun yaratmas\u0131 olas\u0131d\u0131r. \u0130stek URL''si anasistemi = \"{0}\". Hedef URL anasistemi = \"{1}\"." },
         { targeturl_domain_mismatch,
               "CTGES1067W WS-Federation istek wctx hedef URL''si d\u00F6nd\u00FCr\u00FClen tan\u0131malama bilgisinin etki alan\u0131yla e\u015Fle\u015Fmiyor. Bu durumun, hedef URL''de Tekli Oturum A\u00E7ma s\u0131ras\u0131nda sorun yaratmas\u0131 olas\u0131d\u0131r. \u0130stek URL''si anasistemi = \"{0}\". Hedef URL anasistemi = \"{1}\". Tan\u0131mlama Bilgisi etki alan\u0131 =\"{2}\"" },
         { requrl_domain_mismatch,
               "CTGES1068W WS-Federation istek wctx hedef URL''si d\u00F6nd\u00FCr\u00FClen tan\u0131malama bilgisinin etki alan\u0131yla e\u015Fle\u015Fmiyor. Bu durumun, hedef URL''de Tekli Oturum A\u00E7ma s\u0131ras\u0131nda sorun yaratmas\u0131 olas\u0131d\u0131r. \u0130stek URL''si anasistemi = \"{0}\". Hedef URL anasistemi = \"{1}\". Tan\u0131mlama Bilgisi etki alan\u0131 =\"{2}\"" }
   };
}
