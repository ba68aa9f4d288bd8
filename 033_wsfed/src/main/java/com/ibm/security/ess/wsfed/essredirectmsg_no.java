/*
 * Supplies the Norwegian texts for the redirect-handler message keys as a ListResourceBundle,
 * chosen by ResourceBundle lookup for a Norwegian locale through the _no suffix on the base name
 * com.ibm.security.ess.wsfed.essredirectmsg. Each String constant is a key equal to its name, and
 * CONTENTS binds each one to a Norwegian text led by its CTGES message ID. ListResourceBundle
 * reads the table only through getContents.
 */
package com.ibm.security.ess.wsfed;

import java.util.ListResourceBundle;

public class essredirectmsg_no extends ListResourceBundle
{
  /**
   * Notice string kept as a constant outside CONTENTS, so it is not a bundle entry.
   */
  public static final String COPYRIGHT = 
    "Licensed Materials - Property of IBM " +
    "TIVO-CAR " +
    "(c) Copyright International Business Machines Corp. 2007 " +
    "All Rights Reserved. " +
    "U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * This class's fully qualified name as a string; it has to be updated by hand on any rename.
   */
  public static final String CLASS_NAME =
    "com.ibm.security.ess.wsfed.essredirectmsg_no";

  /**
   * The same 18 keys as the sibling bundles; adding a key here without a row in CONTENTS would
   * make lookup of that key fail for this locale unless a parent bundle in the lookup chain has
   * it.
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
   * Its text lists {1} before {0}, so with arguments a and b the output ends in "b" : "a".
   */
  public static final String invalid_wresult_unsupported_valuetype = "invalid_wresult_unsupported_valuetype";
  public static final String invalid_wresult_bstvalue          = "invalid_wresult_bstvalue";
  public static final String redirect_failed              = "redirect_failed";
  /**
   * The warn and fail texts are identical apart from the ID, CTGES1063W versus CTGES1064W; each
   * takes the method as {0}, the operation as {1} and the exception detail as {2}.
   */
  public static final String unexpected_exception_warn    = "unexpected_exception_warn";
  public static final String unexpected_exception_fail    = "unexpected_exception_fail";
  /**
   * Its text takes the property name as {0}, the rejected value as {1} and the default used
   * instead as {2}.
   */
  public static final String invalid_wsfed_config         = "invalid_wsfed_config";
  /**
   * The two-argument text puts the request URL host in {0} and the target URL host in {1}; the
   * next two keys add the cookie domain as {2}.
   */
  public static final String urlhostmismatch_nondomain   = "urlhostmismatch_nondomain";
  public static final String targeturl_domain_mismatch   = "targeturl_domain_mismatch";
  public static final String requrl_domain_mismatch      = "requrl_domain_mismatch";

  /**
   * Returns the shared static table directly, so each call yields the same array object.
   */
  public Object[][] getContents()
  {
    return CONTENTS;
  }
  private static final Object[][] CONTENTS = {
    {invalid_wa_action, "CTGES1051E Ugyldig wa-handling: \"{0}\"."},
    {invalid_target_url, "CTGES1052E Ugyldig wctx targetURL : \"{0}\"."},
    {invalid_wresult, "CTGES1053E Ugyldig wresult: \"{0}\"."},
    {invalid_wresult_urlencoding, "CTGES1054E Ugyldig wresult - mislyktes med URLDecode for parameteren: \"{0}\" : {1}"},
    {invalid_wresult_xml, "CTGES1055E Ugyldig wresult - kunne ikke konvertere til XML: \"{0}\" : {1}"},
    {invalid_wresult_rstr, "CTGES1056E Ugyldig wresult - ikke en RequestSecurityTokenResponse: \"{0}\""},
    {invalid_wresult_rst, "CTGES1057E Ugyldig wresult - RequestedSecurityToken ikke funnet: \"{0}\""},
    {invalid_wresult_bst, "CTGES1058E Ugyldig wresult - BinarySecurityToken ikke funnet: \"{0}\""},
    {invalid_wresult_valuetype, "CTGES1059E Ugyldig wresult - BinarySecurityToken ValueType ikke funnet: \"{0}\""},
    {invalid_wresult_unsupported_valuetype, "CTGES1060E Ugyldig wresult - ikke st\u00F8ttet BinarySecurityToken ValueType : \"{1}\" : \"{0}\""},
    {invalid_wresult_bstvalue, "CTGES1061E Ugyldig wresult - BinarySecurityToken-element inneholder ikke noe token: \"{0}\""},
    {redirect_failed, "CTGES1062E Omdirigering mislyktes p\u00E5 grunn av en applikasjonsfeil."},
    {unexpected_exception_warn, "CTGES1063W Det oppstod et uventet unntak i metoden \"{0}\" ved fors\u00F8k p\u00E5 operasjonen \"{1}\": \"{2}\""},
    {unexpected_exception_fail, "CTGES1064W Det oppstod et uventet unntak i metoden \"{0}\" ved fors\u00F8k p\u00E5 operasjonen \"{1}\": \"{2}\""},
    {invalid_wsfed_config, "CTGES1065W Filen wsfed.properties inneholder en ugyldig innstilling. Egenskapen \"{0}\" er satt til den ugyldige verdien \"{1}\". Standardverdien \"{2}\" blir brukt."},
    {urlhostmismatch_nondomain, "CTGES1066W Forespurt WS-Federation URL-vert og wctx targetURL-vert samsvarer ikke, og en informasjonskapsel er definert uten domene. Dette kan f\u00F8re til et problem ved enkeltp\u00E5logging til targetURL. Forespurt URL-vert = \"{0}\". M\u00E5l-URL-vert = \"{1}\"."},
    {targeturl_domain_mismatch, "CTGES1067W Forespurt WS-Federation wctx targetURL samsvarer ikke med domenet for returnert informasjonskapsel. Dette kan f\u00F8re til et problem ved enkeltp\u00E5logging til targetURL. Forespurt URL-vert = \"{0}\". M\u00E5l-URL-vert = \"{1}\". Informasjonskapseldomene = \"{2}\""},
    {requrl_domain_mismatch, "CTGES1068W Forespurt WS-Federation wctx targetURL samsvarer ikke med domenet for returnert informasjonskapsel. Dette kan f\u00F8re til et problem ved enkeltp\u00E5logging til targetURL. Forespurt URL-vert = \"{0}\". M\u00E5l-URL-vert = \"{1}\". Informasjonskapseldomene = \"{2}\""}

  };
}
