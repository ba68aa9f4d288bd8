package com.ibm.security.ess.wsfed;

import java.util.ListResourceBundle;

/**
 * Japanese message bundle, found by ResourceBundle through the _ja suffix. The keys must match the
 * other locale bundles, since a missing key falls back to the parent bundle. The texts are
 * MessageFormat patterns, and Japanese word order places the placeholders differently from the
 * other languages. In CTGES1063W and CTGES1064W, {1}, the operation, comes before {0}, the method
 * name. This works because the index, not the position, selects the argument. The texts hold
 * non-ASCII characters directly, so the source must be compiled with a matching encoding.
 */
public class essredirectmsg_ja extends ListResourceBundle{

  /** Copyright statement. */
  public static final String COPYRIGHT =
    "Licensed Materials - Property of IBM TIVO-CAR (c) Copyright International Business Machines Corp. 2007 " +
    "All Rights Reserved.";

  /** Classname.resourceBundle */
  public static final String CLASS_NAME="com.ibm.security.ess.wsfed.essredirectmsg_ja";

  /* Name: invalid_wa_action
   * Description: Invalid wa action
   * Parameters: <p1> reply wa action
   */
  public static final String invalid_wa_action = "invalid_wa_action";

 /* Name: invalid_target_url
  * Description: Invalid target URL
  * Parameters: <p1> target URL
  */
  public static final String invalid_target_url = "invalid_target_url";

 /* Name: invalid_wresult
  * Description: Invalid wresult
  * Parameters: <p1> wresult
  */
  public static final String invalid_wresult = "invalid_wresult";

/* Name: invalid_wresult_urlencoding
  * Description: Invalid wresult - url decode
  * Parameters: <p1> wresult, <p2> exception
  */
  public static final String invalid_wresult_urlencoding = "invalid_wresult_urlencoding";

/* Name: invalid_wresult_xml
  * Description: Invalid wresult - unable to convert to xml format
  * Parameters: <p1> wresult, <p2> exception
  */
  public static final String invalid_wresult_xml = "invalid_wresult_xml";

/* Name: invalid_wresult_rstr
  * Description: Invalid wresult - not RequestSecurityTokenResponse
  * Parameters: <p1> wresult
  */
  public static final String invalid_wresult_rstr = "invalid_wresult_rstr";

 /* Name: invalid_wresult_rst
  * Description: Invalid wresult - cannot find RequestedSecurityToken
  * Parameters: <p1> wresult
  */
  public static final String invalid_wresult_rst = "invalid_wresult_rst";

 /* Name: invalid_wresult_bst
  * Description: Invalid wresult - cannot find BinarySecurityToken
  * Parameters: <p1> wresult
  */
  public static final String invalid_wresult_bst = "invalid_wresult_bst";

/* Name: invalid_wresult_valuetype
  * Description: Invalid wresult - cannot find ValueType attribute in BinarySecurityToken
  * Parameters: <p1> wresult
  */
  public static final String invalid_wresult_valuetype = "invalid_wresult_valuetype";

/* Name: invalid_wresult_unsupported_valuetype
  * Description: Invalid wresult - unsupported BinarySecurityToken ValueType
  * Parameters: <p1> wresult, <p2> ValueType
  */
  public static final String invalid_wresult_unsupported_valuetype = "invalid_wresult_unsupported_valuetype";

/* Name: invalid_wresult_bstvalue
  * Description: Invalid wresult - BinarySecurityToken element does not contain token
  * Parameters: <p1> wresult
  */
  public static final String invalid_wresult_bstvalue = "invalid_wresult_bstvalue";

  /* Name: redirect_failed
   * Description: Redirect failed.
   * Parameters:
   */
  public static final String redirect_failed = "redirect_failed";

  /* Name: unexpected_exception_warn
   * Description: an unexpected exception occurred while trying to perform operation.
   * Parameters:method name, operation, exception message.
   */
  public static final String unexpected_exception_warn = "unexpected_exception_warn";

  /* Name: unexpected_exception_fail
   * Description: an unexpected exception occurred while trying to perform operation.
   * Parameters:method name, operation, exception message.
   */
  public static final String unexpected_exception_fail = "unexpected_exception_fail";

  /* Name: invalid_wsfed_config
   * Description: wsfed.properties contains invalid configuration.
   * Parameters:property name, invalid value, default value.
   */
  public static final String invalid_wsfed_config = "invalid_wsfed_config";

  /* Name: urlhostmismatch_nondomain
  * Description: URLHostMismatch_NonDomain
  * Parameters: <p1> reqURLHost, <p2> targetURLHost
  */
  public static final String urlhostmismatch_nondomain = "urlhostmismatch_nondomain";

  /* Name: targeturl_domain_mismatch
  * Description: Return Cookie domain mismatch in targeturl
  * Parameters: <p1> reqURLHost, <p2> targetURLHost, <p3> cookieDomainName
  */
  public static final String targeturl_domain_mismatch = "targeturl_domain_mismatch";
  
  /* Name: requrl_domain_mismatch
  * Description: Return Cookie domain mismatch in request url
  * Parameters: <p1> reqURLHost, <p2> targetURLHost, <p3> cookieDomainName
  */
  public static final String requrl_domain_mismatch = "requrl_domain_mismatch";


  /** Contents */
  static private final Object[][] CONTENTS = {

      { invalid_wa_action, "CTGES1051E 無効な wa アクション: \"{0}\"" },
      { invalid_target_url, "CTGES1052E 無効な wctx targetURL: \"{0}\"" },
      { invalid_wresult, "CTGES1053E 無効な wresult: \"{0}\"" },
      { invalid_wresult_urlencoding, "CTGES1054E 無効な wresult: パラメーターの URLDecode に失敗しました: \"{0}\" : {1}" },
      { invalid_wresult_xml, "CTGES1055E 無効な wresult: XML への変換に失敗しました: \"{0}\" : {1}" },
      { invalid_wresult_rstr, "CTGES1056E 無効な wresult: RequestSecurityTokenResponse ではありません: \"{0}\"" },
      { invalid_wresult_rst, "CTGES1057E 無効な wresult: RequestedSecurityToken が見つかりません: \"{0}\"" },
      { invalid_wresult_bst, "CTGES1058E 無効な wresult: BinarySecurityToken が見つかりません: \"{0}\"" },
      { invalid_wresult_valuetype, "CTGES1059E 無効な wresult: BinarySecurityToken ValueType が見つかりません: \"{0}\"" },
      { invalid_wresult_unsupported_valuetype, "CTGES1060E 無効な wresult: サポートされない BinarySecurityToken ValueType です: \"{1}\" : \"{0}\"" },
      { invalid_wresult_bstvalue, "CTGES1061E 無効な wresult: BinarySecurityToken エレメントにトークンがありません: \"{0}\"" },
      { redirect_failed, "CTGES1062E アプリケーション・エラーが原因でリダイレクトが失敗しました。" } , 
      { unexpected_exception_warn, "CTGES1063W 操作 \"{1}\" の試行中にメソッド \"{0}\" で予期しない例外が発生しました: \"{2}\"" },
      { unexpected_exception_fail, "CTGES1064W 操作 \"{1}\" の試行中にメソッド \"{0}\" で予期しない例外が発生しました: \"{2}\"" },
      { invalid_wsfed_config, "CTGES1065W wsfed.properties ファイルに無効な設定が含まれています。プロパティー \"{0}\" が無効な値 \"{1}\" に設定されています。デフォルト値 \"{2}\" を使用します。" },
      { urlhostmismatch_nondomain, "CTGES1066W WS 統合要求 URL ホストと wctx targetURL ホストが一致せず、Cookie がドメインなしで設定されています。これが原因で、targetURL へのシングル・サインオン (SSO) で問題が発生する場合があります。要求 URL ホスト = \"{0}\"。ターゲット URL ホスト = \"{1}\"。" },
      { targeturl_domain_mismatch, "CTGES1067W WS 統合要求 wctx targetURL と、返された Cookie のドメインが一致しません。これが原因で、targetURL へのシングル・サインオン (SSO) で問題が発生する場合があります。要求 URL ホスト = \"{0}\"。ターゲット URL ホスト = \"{1}\"。Cookie ドメイン = \"{2}\"" },
      { requrl_domain_mismatch, "CTGES1068W WS 統合要求 wctx targetURL と、返された Cookie のドメインが一致しません。これが原因で、targetURL へのシングル・サインオン (SSO) で問題が発生する場合があります。要求 URL ホスト = \"{0}\"。ターゲット URL ホスト = \"{1}\"。Cookie ドメイン = \"{2}\"" }

  };

  /**
   * Get contents.
   */
  @Override
  public Object[][] getContents() {
    // Returns the shared static array without copying. ListResourceBundle reads it into its lookup
    // table on first use, and a null key or value would throw NullPointerException there. These
    // texts contain no single quote. Adding one requires writing it twice, or MessageFormat treats
    // the rest of the pattern as quoted and prints its placeholders literally. Keep the CTGES ID
    // and its trailing letter identical to the other locales, so a message reads the same in logs
    // from any locale.
    return CONTENTS;
  }
}
