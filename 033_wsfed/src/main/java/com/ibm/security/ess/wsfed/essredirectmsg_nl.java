/*
 * Supplies the Dutch texts for the same redirect-handler message keys as a ListResourceBundle,
 * picked by ResourceBundle lookup for a Dutch locale through the _nl suffix on the base name
 * com.ibm.security.ess.wsfed.essredirectmsg. The String constants are keys equal to their own
 * names, and CONTENTS maps each one to a Dutch message prefixed with its CTGES ID. getContents is
 * the single entry point through which the library reads that table.
 */
package com.ibm.security.ess.wsfed;

import java.util.ListResourceBundle;

public class essredirectmsg_nl extends ListResourceBundle
{
  /**
   * Dutch notice text kept as a constant outside CONTENTS, so key lookup never returns it.
   */
  public static final String COPYRIGHT = 
    "Gelicentieerd materiaal - Eigendom van IBM " +
    "TIVO-CAR " +
    "(c) Copyright International Business Machines Corp. 2007 " +
    "Alle rechten voorbehouden. " +
    "Beperkte rechten voor gebruikers in Amerikaanse overheidsdienst - Gebruik, vermenigvuldiging en openbaarmaking worden beperkt door het GSA ADP Schedule Contract met IBM Corp.";

  /**
   * Holds this class's fully qualified name, which must be edited in step with any rename or
   * package move.
   */
  public static final String CLASS_NAME =
    "com.ibm.security.ess.wsfed.essredirectmsg_nl";

  /**
   * Keys are identical in name and value to those in the Korean and Norwegian bundles, so one call
   * site can look up the same key under any of these locales.
   */
  public static final String invalid_wa_action            = "invalid_wa_action";
  public static final String invalid_target_url           = "invalid_target_url";
  public static final String invalid_wresult              = "invalid_wresult";
  public static final String invalid_wresult_urlencoding  = "invalid_wresult_urlencoding";
  public static final String invalid_wresult_xml          = "invalid_wresult_xml";
  public static final String invalid_wresult_rstr         = "invalid_wresult_rstr";
  public static final String invalid_wresult_rst          = "invalid_wresult_rst";
  public static final String invalid_wresult_bst          = "invalid_wresult_bst";
  public static final String invalid_wresult_valuetype          = "invalid_wresult_valuetype";
  /**
   * Its Dutch text shows argument {1} first and {0} second, so with arguments a and b the result
   * ends in "b" : "a".
   */
  public static final String invalid_wresult_unsupported_valuetype = "invalid_wresult_unsupported_valuetype";
  public static final String invalid_wresult_bstvalue          = "invalid_wresult_bstvalue";
  public static final String redirect_failed              = "redirect_failed";
  /**
   * The texts for the warn and fail keys are the same except for the ID, CTGES1063W versus
   * CTGES1064W, so only the ID tells them apart in the formatted output.
   */
  public static final String unexpected_exception_warn    = "unexpected_exception_warn";
  public static final String unexpected_exception_fail    = "unexpected_exception_fail";
  /**
   * Its text takes the property name as {0}, the rejected value as {1} and the default used
   * instead as {2}.
   */
  public static final String invalid_wsfed_config         = "invalid_wsfed_config";
  /**
   * Its text takes the request URL host as {0} and the target URL host as {1}.
   */
  public static final String urlhostmismatch_nondomain   = "urlhostmismatch_nondomain";
  /**
   * This key and the next take the request URL host, the target URL host and the cookie domain as
   * {0}, {1} and {2}; their texts differ only in the ID.
   */
  public static final String targeturl_domain_mismatch   = "targeturl_domain_mismatch";
  public static final String requrl_domain_mismatch      = "requrl_domain_mismatch";

  /**
   * Returns the static table itself rather than a new array, so every call hands
   * ListResourceBundle the same object.
   */
  public Object[][] getContents()
  {
    return CONTENTS;
  }
  /**
   * Rows are {key, text} pairs, one per key constant. Texts use MessageFormat-style {n}
   * placeholders and contain no single quote, which that syntax would read as a quote character.
   * The CTGES1062E text takes no arguments.
   */
  private static final Object[][] CONTENTS = {
    {invalid_wa_action, "CTGES1051E Ongeldige actie van wa: \"{0}\"."},
    {invalid_target_url, "CTGES1052E Ongeldige wctx targetURL : \"{0}\"."},
    {invalid_wresult, "CTGES1053E Ongeldige wresult: \"{0}\"."},
    {invalid_wresult_urlencoding, "CTGES1054E Ongeldige wresult - kan geen URLDecode uitvoeren op de parameter: \"{0}\" : {1}"},
    {invalid_wresult_xml, "CTGES1055E Ongeldige wresult - converteren naar XML is mislukt: \"{0}\" : {1}"},
    {invalid_wresult_rstr, "CTGES1056E Ongeldige wresult - geen RequestSecurityTokenResponse: \"{0}\"."},
    {invalid_wresult_rst, "CTGES1057E Ongeldige wresult - RequestedSecurityToken niet gevonden: \"{0}\""},
    {invalid_wresult_bst, "CTGES1058E Ongeldige wresult - BinarySecurityToken niet gevonden: \"{0}\""},
    {invalid_wresult_valuetype, "CTGES1059E Ongeldige wresult - BinarySecurityToken ValueType niet gevonden: \"{0}\""},
    {invalid_wresult_unsupported_valuetype, "CTGES1060E Ongeldige wresult - niet-ondersteund BinarySecurityToken ValueType : \"{1}\" : \"{0}\""},
    {invalid_wresult_bstvalue, "CTGES1061E Ongeldige wresult - element BinarySecurityToken bevat geen token: \"{0}\""},
    {redirect_failed, "CTGES1062E Omleiding is mislukt wegens een toepassingsfout."},
    {unexpected_exception_warn, "CTGES1063W Er is een onverwachte uitzonderingsfout opgetreden in methode \"{0}\" bij het uitvoeren van bewerking \"{1}\" : \"{2}\""},
    {unexpected_exception_fail, "CTGES1064W Er is een onverwachte uitzonderingsfout opgetreden in methode \"{0}\" bij het uitvoeren van bewerking \"{1}\" : \"{2}\""},
    {invalid_wsfed_config, "CTGES1065W Het bestand wsfed.properties bevat een ongeldige instelling. De eigenschap \"{0}\" is ingesteld op ongeldige waarde \"{1}\". De standaardwaarde wordt gebruikt, \"{2}\"."},
    {urlhostmismatch_nondomain, "CTGES1066W De host van de WS-Federation aanvraag-URL en de host van de wctx doel-URL komen niet overeen, en er is een cookie ingesteld zonder domein. Het is mogelijk dat dit een probleem veroorzaakt met enkelvoudige aanmelding op de doel-URL. Host van aanvraag-URL = \"{0}\". Host van doel-URL = \"{1}\"."},
    {targeturl_domain_mismatch, "CTGES1067W De WS-Federation-aanvraag wctx targetURL komt niet overeen met het domein van de geretourneerde cookie. Het is mogelijk dat dit een probleem veroorzaakt met enkelvoudige aanmelding op de doel-URL. Host van aanvraag-URL = \"{0}\". Host van doel-URL = \"{1}\".Cookie-domein = \"{2}\""},
    {requrl_domain_mismatch, "CTGES1068W De WS-Federation-aanvraag wctx targetURL komt niet overeen met het domein van de geretourneerde cookie. Het is mogelijk dat dit een probleem veroorzaakt met enkelvoudige aanmelding op de doel-URL. Host van aanvraag-URL = \"{0}\". Host van doel-URL = \"{1}\".Cookie-domein = \"{2}\""}

  };
}
