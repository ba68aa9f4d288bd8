/*
 * Supplies the Czech message texts for one WS-Federation redirect component as a Java
 * ListResourceBundle. Callers pass one of the key constants, and the matching pattern is later
 * formatted with arguments that take the place of its {0}, {1} and {2} placeholders. The `_cs`
 * suffix lets ResourceBundle.getBundle select this class for a Czech locale. The set of keys
 * matches the Arabic variant, so switching locale changes only the text.
 */
package com.ibm.security.ess.wsfed;

import java.util.ListResourceBundle;

public class essredirectmsg_cs extends ListResourceBundle
{
  /**
   * Fully qualified name of this class as a constant.
   */
  static public final String CLASS_NAME = "com.ibm.security.ess.wsfed.essredirectmsg_cs";
  /**
   * Notice text kept outside CONTENTS, so it cannot be fetched through the bundle's key lookup.
   */
  static public final String COPYRIGHT = "Licencované materiály - vlastnictví IBM TIVO-CAR (c) Copyright International Business Machines Corp. 2007 Všechna práva vyhrazena. U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Key constants whose values equal their names; the same keys must exist in every locale
   * variant, or lookups here fall back to a parent bundle.
   */
  static public final String invalid_wa_action = "invalid_wa_action";
  static public final String invalid_target_url = "invalid_target_url";
  static public final String invalid_wresult = "invalid_wresult";
  static public final String invalid_wresult_urlencoding = "invalid_wresult_urlencoding";
  static public final String invalid_wresult_xml = "invalid_wresult_xml";
  static public final String invalid_wresult_rstr = "invalid_wresult_rstr";
  static public final String invalid_wresult_rst = "invalid_wresult_rst";
  static public final String invalid_wresult_bst = "invalid_wresult_bst";
  static public final String invalid_wresult_valuetype = "invalid_wresult_valuetype";
  /**
   * The pattern for this key shows argument {1} before argument {0}, so callers must pass the
   * value type second and the wresult first.
   */
  static public final String invalid_wresult_unsupported_valuetype = "invalid_wresult_unsupported_valuetype";
  static public final String invalid_wresult_bstvalue = "invalid_wresult_bstvalue";
  static public final String redirect_failed = "redirect_failed";
  /**
   * Shares its text with unexpected_exception_fail; only the message identifier separates the two.
   */
  static public final String unexpected_exception_warn = "unexpected_exception_warn";
  static public final String unexpected_exception_fail = "unexpected_exception_fail";
  static public final String invalid_wsfed_config = "invalid_wsfed_config";
  static public final String urlhostmismatch_nondomain = "urlhostmismatch_nondomain";
  static public final String targeturl_domain_mismatch = "targeturl_domain_mismatch";
  static public final String requrl_domain_mismatch = "requrl_domain_mismatch";

  /**
   * Maps each key to a Czech pattern that starts with a message identifier shared across
   * languages. The patterns contain no apostrophes, so formatting with MessageFormat does not need
   * any quote escaping. A null key or value would make ListResourceBundle throw
   * NullPointerException when it loads the table.
   */
  private static final Object[][] CONTENTS =
  {
    { invalid_wa_action, "CTGES1051E Neplatná akce wa : \"{0}\"." },
    { invalid_target_url, "CTGES1052E Neplatné wctx targetURL : \"{0}\"." },
    { invalid_wresult, "CTGES1053E Neplatný wresult : \"{0}\"." },
    { invalid_wresult_urlencoding, "CTGES1054E Neplatný wresult - selhání URLDecode pro parametr : \"{0}\" : {1}" },
    { invalid_wresult_xml, "CTGES1055E Neplatný wresult - selhání při převodu XML : \"{0}\" : {1}" },
    { invalid_wresult_rstr, "CTGES1056E Neplatný wresult - nejedná se o RequestSecurityTokenResponse : \"{0}\"" },
    { invalid_wresult_rst, "CTGES1057E Neplatný wresult - RequestedSecurityToken nebyl nalezen: \"{0}\"" },
    { invalid_wresult_bst, "CTGES1058E Neplatný wresult - BinarySecurityToken nebyl nalezen : \"{0}\"" },
    { invalid_wresult_valuetype, "CTGES1059E Neplatný wresult - BinarySecurityToken ValueType nebyl nalezen : \"{0}\"" },
    { invalid_wresult_unsupported_valuetype, "CTGES1060E Neplatný wresult - nepodporovaný BinarySecurityToken ValueType : \"{1}\" : \"{0}\"" },
    { invalid_wresult_bstvalue, "CTGES1061E Neplatný wresult - prvek BinarySecurityToken neobsahuje žádný token : \"{0}\"" },
    { redirect_failed, "CTGES1062E Přesměrování selhalo z důvodu chyby aplikace." },
    { unexpected_exception_warn, "CTGES1063W Nečekaná výjimka se objevila v metodě \"{0}\" při pokusu o operaci \"{1}\" : \"{2}\"" },
    { unexpected_exception_fail, "CTGES1064W Nečekaná výjimka se objevila v metodě \"{0}\" při pokusu o operaci \"{1}\" : \"{2}\"" },
    { invalid_wsfed_config, "CTGES1065W Soubor wsfed.properties obsahuje neplatné nastavení. Vlastnost \"{0}\" je nastavena na neplatnou hodnotu \"{1}\". Používá se výchozí hodnota \"{2}\"." },
    { urlhostmismatch_nondomain, "CTGES1066W Adresa URl hostitele požadavku WS-Federation a hostitel pro wctx targetURL se neshodují a soubor cookie je nastaven bez domény. To může být příčinou problému s jednotným přihlášením k targetURL. Hostitel URL požadavku = \"{0}\". Hostitel URL cíle = \"{1}\"." },
    { targeturl_domain_mismatch, "CTGES1067W wctx targetURL požadavku S-Federation neodpovídá doméně vráceného souboru cookie. To může být příčinou problému s jednotným přihlášením k targetURL. Hostitel URL požadavku = \"{0}\". Hostitel URL cíle = \"{1}\". Doména cookie = \"{2}\"" },
    { requrl_domain_mismatch, "CTGES1068W wctx targetURL požadavku S-Federation neodpovídá doméně vráceného souboru cookie. To může být příčinou problému s jednotným přihlášením k targetURL. Hostitel URL požadavku = \"{0}\". Hostitel URL cíle = \"{1}\". Doména cookie = \"{2}\"" },
  };

  /**
   * ListResourceBundle reads this table to answer getObject and getKeys for this locale.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array directly.
    return CONTENTS;
  }
}
