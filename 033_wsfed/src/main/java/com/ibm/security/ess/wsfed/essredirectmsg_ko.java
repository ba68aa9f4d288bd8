/*
 * Supplies the Korean texts for a fixed set of redirect-handler messages as a ListResourceBundle,
 * so a ResourceBundle lookup of the base name com.ibm.security.ess.wsfed.essredirectmsg for a
 * Korean locale resolves to this class through its _ko suffix. Each public String constant is a
 * lookup key whose value equals its own name. CONTENTS pairs every key with a text that starts
 * with a CTGES message ID and may carry positional {n} placeholders. getContents hands that table
 * to the ListResourceBundle machinery, which builds its key lookup from it, and the class keeps no
 * other state.
 */
package com.ibm.security.ess.wsfed;

import java.util.ListResourceBundle;

public class essredirectmsg_ko extends ListResourceBundle
{
  /**
   * Notice text held as a public constant; it is not a row of CONTENTS, so bundle lookup never
   * returns it.
   */
  public static final String COPYRIGHT = 
    "Licensed Materials - Property of IBM " +
    "TIVO-CAR " +
    "(c) Copyright International Business Machines Corp. 2007 " +
    "All Rights Reserved. " +
    "U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Fully qualified name of this class as a string; it stays accurate only if it is edited
   * together with the package or class name.
   */
  public static final String CLASS_NAME =
    "com.ibm.security.ess.wsfed.essredirectmsg_ko";

  /**
   * Each key's value is its own identifier, so callers can pass the constant instead of repeating
   * the literal; a misspelt constant fails at compile time, while a misspelt literal only fails at
   * run time with MissingResourceException. The same 18 keys are declared in the sibling locale
   * bundles.
   */
  public static final String invalid_wa_action            = "invalid_wa_action";
  public static final String invalid_target_url           = "invalid_target_url";
  public static final String invalid_wresult              = "invalid_wresult";
  public static final String invalid_wresult_urlencoding  = "invalid_wresult_urlencoding";
  public static final String invalid_wresult_xml          = "invalid_wresult_xml";
  public static final String invalid_wresult_rstr         = "invalid_wresult_rstr";
  public static final String invalid_wresult_rst          = "invalid_wresult_rst";
  public static final String invalid_wresult_bst          = "invalid_wresult_bst";
  /**
   * These three keys cover the token-level wresult checks and map to CTGES1059E through CTGES1061E
   * in CONTENTS.
   */
  public static final String invalid_wresult_valuetype          = "invalid_wresult_valuetype";
  /**
   * The text for this key prints {1} before {0}, so with arguments a and b the formatted message
   * shows "b" : "a"; the on-screen order is not the argument order.
   */
  public static final String invalid_wresult_unsupported_valuetype = "invalid_wresult_unsupported_valuetype";
  public static final String invalid_wresult_bstvalue          = "invalid_wresult_bstvalue";
  /**
   * This is the only key whose text has no placeholder, so any arguments passed with it have
   * nothing to fill.
   */
  public static final String redirect_failed              = "redirect_failed";
  /**
   * The warn and fail keys get IDs CTGES1063W and CTGES1064W; each of their texts uses three
   * arguments, {0} to {2}.
   */
  public static final String unexpected_exception_warn    = "unexpected_exception_warn";
  public static final String unexpected_exception_fail    = "unexpected_exception_fail";
  /**
   * The text for this key uses three placeholders, {0}, {1} and {2}.
   */
  public static final String invalid_wsfed_config         = "invalid_wsfed_config";
  /**
   * These three keys map to CTGES1066W through CTGES1068W; the first takes two arguments and the
   * other two take three.
   */
  public static final String urlhostmismatch_nondomain   = "urlhostmismatch_nondomain";
  public static final String targeturl_domain_mismatch   = "targeturl_domain_mismatch";
  public static final String requrl_domain_mismatch      = "requrl_domain_mismatch";

  /**
   * ListResourceBundle calls this to get its key/value pairs; returning the static table means
   * every call yields the same array object instead of building a new one.
   */
  public Object[][] getContents()
  {
    return CONTENTS;
  }
  private static final Object[][] CONTENTS = {
    {invalid_wa_action, "CTGES1051E wa \uC870\uCE58\uAC00 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4(\"{0}\")."},
    {invalid_target_url, "CTGES1052E wctx \uB300\uC0C1 URL(\"{0}\")\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {invalid_wresult, "CTGES1053E wresult\uAC00 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4(\"{0}\")."},
    {invalid_wresult_urlencoding, "CTGES1054E wresult\uAC00 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. \uB9E4\uAC1C\uBCC0\uC218 URL \uB514\uCF54\uB529\uC5D0 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4(\"{0}\" : {1})."},
    {invalid_wresult_xml, "CTGES1055E wresult\uAC00 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. XML\uB85C \uBCC0\uD658\uD558\uB294 \uB370 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4(\"{0}\" : {1})."},
    {invalid_wresult_rstr, "CTGES1056E RequestSecurityTokenResponse\uAC00 \uC544\uB2C8\uBBC0\uB85C wresult\uAC00 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4(\"{0}\")."},
    {invalid_wresult_rst, "CTGES1057E RequestedSecurityToken\uC774 \uC5C6\uC73C\uBBC0\uB85C wresult\uAC00 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4(\"{0}\")."},
    {invalid_wresult_bst, "CTGES1058E BinarySecurityToken\uC774 \uC5C6\uC73C\uBBC0\uB85C wresult\uAC00 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4(\"{0}\")."},
    {invalid_wresult_valuetype, "CTGES1059E BinarySecurityToken ValueType\uC774 \uC5C6\uC73C\uBBC0\uB85C wresult\uAC00 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4(\"{0}\")."},
    {invalid_wresult_unsupported_valuetype, "CTGES1060E BinarySecurityToken ValueType\uC774 \uC9C0\uC6D0\uB418\uC9C0 \uC54A\uC73C\uBBC0\uB85C wresult\uAC00 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4(\"{1}\" : \"{0}\")."},
    {invalid_wresult_bstvalue, "CTGES1061E BinarySecurityToken \uC694\uC18C\uC5D0 \uD1A0\uD070\uC774 \uC5C6\uC73C\uBBC0\uB85C wresult\uAC00 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4(\"{0}\")."},
    {redirect_failed, "CTGES1062E \uC560\uD50C\uB9AC\uCF00\uC774\uC158 \uC624\uB958\uB85C \uC778\uD574 \uC7AC\uC9C0\uC815\uC774 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4."},
    {unexpected_exception_warn, "CTGES1063W \"{1}\" \uC870\uC791\uC744 \uC2DC\uB3C4\uD558\uB294 \uC911\uC5D0 \"{0}\" \uBA54\uC18C\uB4DC\uC5D0 \uC608\uC0C1\uCE58 \uC54A\uC740 \uC608\uC678\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4(\"{2}\")."},
    {unexpected_exception_fail, "CTGES1064W \"{1}\" \uC870\uC791\uC744 \uC2DC\uB3C4\uD558\uB294 \uC911\uC5D0 \"{0}\" \uBA54\uC18C\uB4DC\uC5D0 \uC608\uC0C1\uCE58 \uC54A\uC740 \uC608\uC678\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4(\"{2}\")."},
    {invalid_wsfed_config, "CTGES1065W wsfed.properties \uD30C\uC77C\uC5D0 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC740 \uC124\uC815\uC774 \uD3EC\uD568\uB418\uC5B4 \uC788\uC2B5\uB2C8\uB2E4. \"{0}\" \uD2B9\uC131\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC740 \uAC12 \"{1}\"(\uC73C)\uB85C \uC124\uC815\uB418\uC5B4 \uC788\uC2B5\uB2C8\uB2E4. \uAE30\uBCF8\uAC12 \"{2}\"\uC744(\uB97C) \uC0AC\uC6A9\uD569\uB2C8\uB2E4."},
    {urlhostmismatch_nondomain, "CTGES1066W WS-Federation \uC694\uCCAD URL \uD638\uC2A4\uD2B8\uC640 wctx targetURL \uD638\uC2A4\uD2B8\uAC00 \uC77C\uCE58\uD558\uC9C0 \uC54A\uC73C\uBA70 \uB3C4\uBA54\uC778\uC774 \uC5C6\uB294 \uCFE0\uD0A4\uAC00 \uC124\uC815\uB418\uC5B4 \uC788\uC2B5\uB2C8\uB2E4. targetURL\uB85C\uC758 \uC2F1\uAE00 \uC0AC\uC778\uC628\uC5D0 \uBB38\uC81C\uAC00 \uBC1C\uC0DD\uD558\uB294 \uC6D0\uC778\uC774 \uB420 \uC218 \uC788\uC2B5\uB2C8\uB2E4. \uC694\uCCAD URL \uD638\uC2A4\uD2B8\uB294 \"{0}\"\uC785\uB2C8\uB2E4. \uB300\uC0C1 URL \uD638\uC2A4\uD2B8\uB294 \"{1}\"\uC785\uB2C8\uB2E4."},
    {targeturl_domain_mismatch, "CTGES1067W WS-Federation \uC694\uCCAD wctx targetURL\uC774 \uB9AC\uD134\uB41C \uCFE0\uD0A4 \uB3C4\uBA54\uC778\uACFC \uC77C\uCE58\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. targetURL\uB85C\uC758 \uC2F1\uAE00 \uC0AC\uC778\uC628\uC5D0 \uBB38\uC81C\uAC00 \uBC1C\uC0DD\uD558\uB294 \uC6D0\uC778\uC774 \uB420 \uC218 \uC788\uC2B5\uB2C8\uB2E4. \uC694\uCCAD URL \uD638\uC2A4\uD2B8\uB294 \"{0}\"\uC785\uB2C8\uB2E4. \uB300\uC0C1 URL \uD638\uC2A4\uD2B8\uB294 \"{1}\"\uC785\uB2C8\uB2E4. \uCFE0\uD0A4 \uB3C4\uBA54\uC778\uC740 \"{2}\"\uC785\uB2C8\uB2E4."},
    {requrl_domain_mismatch, "CTGES1068W WS-Federation \uC694\uCCAD wctx targetURL\uC774 \uB9AC\uD134\uB41C \uCFE0\uD0A4 \uB3C4\uBA54\uC778\uACFC \uC77C\uCE58\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. targetURL\uB85C\uC758 \uC2F1\uAE00 \uC0AC\uC778\uC628\uC5D0 \uBB38\uC81C\uAC00 \uBC1C\uC0DD\uD558\uB294 \uC6D0\uC778\uC774 \uB420 \uC218 \uC788\uC2B5\uB2C8\uB2E4. \uC694\uCCAD URL \uD638\uC2A4\uD2B8\uB294 \"{0}\"\uC785\uB2C8\uB2E4. \uB300\uC0C1 URL \uD638\uC2A4\uD2B8\uB294 \"{1}\"\uC785\uB2C8\uB2E4. \uCFE0\uD0A4 \uB3C4\uBA54\uC778\uC740 \"{2}\"\uC785\uB2C8\uB2E4."}

  };
}
