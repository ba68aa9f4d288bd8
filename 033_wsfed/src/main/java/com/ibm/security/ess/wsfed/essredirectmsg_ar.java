/*
 * Supplies the Arabic message texts for one WS-Federation redirect component as a Java
 * ListResourceBundle. Callers look a message up by one of the string constants declared here, and
 * the bundle maps that key to a pattern whose {0}, {1} and {2} placeholders are filled in later
 * with values such as the bad parameter or the URL hosts. The `_ar` suffix on the class name is
 * what lets ResourceBundle.getBundle pick this class for an Arabic locale.
 */
package com.ibm.security.ess.wsfed;

import java.util.ListResourceBundle;

public class essredirectmsg_ar extends ListResourceBundle
{
  /**
   * Fully qualified name of this class, held as a constant so callers need not spell it out by
   * hand.
   */
  static public final String CLASS_NAME = "com.ibm.security.ess.wsfed.essredirectmsg_ar";
  static public final String COPYRIGHT = "مواد مرخصة - مملوكة لشركة IBM TIVO-CAR \u200f(c)\u200f حقوق النشر لشركة International Business Machines Corp. \u200f2007\u200f كل الحقوق محفوظة. حقوق مقصورة على مستخدمي الولايات المتحدة الأمريكية - يتم قصر الاستخدام أو النسخ أو النشر من خلال اتفاقية GSA ADP Schedule Contract مع شركة IBM Corp.";

  /**
   * Each key constant's value equals its own name, so the same identifiers work as keys in every
   * language variant of this bundle.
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
   * The message for this key puts {1} before {0}, so the caller's argument order does not match
   * the order the values appear in the text.
   */
  static public final String invalid_wresult_unsupported_valuetype = "invalid_wresult_unsupported_valuetype";
  static public final String invalid_wresult_bstvalue = "invalid_wresult_bstvalue";
  static public final String redirect_failed = "redirect_failed";
  /**
   * This key and unexpected_exception_fail have identical text and differ only in their message
   * identifiers.
   */
  static public final String unexpected_exception_warn = "unexpected_exception_warn";
  static public final String unexpected_exception_fail = "unexpected_exception_fail";
  static public final String invalid_wsfed_config = "invalid_wsfed_config";
  static public final String urlhostmismatch_nondomain = "urlhostmismatch_nondomain";
  static public final String targeturl_domain_mismatch = "targeturl_domain_mismatch";
  static public final String requrl_domain_mismatch = "requrl_domain_mismatch";

  private static final Object[][] CONTENTS =
  {
    { invalid_wa_action, "CTGES1051E تصرف wa غير صحيح: \"{0}\"." },
    { invalid_target_url, "CTGES1052E wctx targetURL غير صحيح: \"{0}\"." },
    { invalid_wresult, "CTGES1053E wresult غير صحيح: \"{0}\"." },
    { invalid_wresult_urlencoding, "CTGES1054E wresult غير صحيح - فشل في فك تشفير عنوان URL للمعامل : \"{0}\" : {1}" },
    { invalid_wresult_xml, "CTGES1055E wresult غير صحيح - فشل في التحويل الى XML : \"{0}\" : {1}" },
    { invalid_wresult_rstr, "CTGES1056E wresult غير صحيح - RequestSecurityTokenResponse غير صحيح : \"{0}\"" },
    { invalid_wresult_rst, "CTGES1057E wresult غير صحيح - RequestSecurityTokenResponse غير موجود : \"{0}\"" },
    { invalid_wresult_bst, "CTGES1058E wresult غير صحيح - RequestSecurityToken غير موجود : \"{0}\"" },
    { invalid_wresult_valuetype, "CTGES1059E wresult غير صحيح - RequestSecurityToken ValueType غير موجود : \"{0}\"" },
    { invalid_wresult_unsupported_valuetype, "CTGES1060E wresult غير صحيح - BinarySecurityToken ValueType غير مدعم: \"{1}\" : \"{0}\"" },
    { invalid_wresult_bstvalue, "CTGES1061E wresult غير صحيح - عنصر RequestSecurityToken لا يتضمن أي رموز مميزة : \"{0}\"" },
    { redirect_failed, "CTGES1062E فشل في اعادة التوجيه بسبب خطأ في التطبيق." },
    { unexpected_exception_warn, "CTGES1063W تم اكتشاف خطأ غير متوقع في الطريقة \"{0}\" التي تحاول اجراء العملية \"{1}\" : \"{2}\"" },
    { unexpected_exception_fail, "CTGES1064W تم اكتشاف خطأ غير متوقع في الطريقة \"{0}\" التي تحاول اجراء العملية \"{1}\" : \"{2}\"" },
    { invalid_wsfed_config, "CTGES1065W الملف \u200ewsfed.properties\u200e يتضمن محددات غير صحيحة. تم تحديد الخاصية \"{0}\" بقيمة غير صحيحة \"{1}\". سيتم استخدام القيمة المفترضة \"{2}\"." },
    { urlhostmismatch_nondomain, "CTGES1066W عنوان URL للنظام الرئيسي لطلب WS-Federation والنظام الرئيسي الى wctx targetURL غير متوافقان، وملف تعريف الارتباط المحدد ليس له نطاق. من الممكن أن ذك يؤدي الى مشكلة في الاتصال المنفرد الى targetURL. النظام الرئيسي لعنوان URL للطلب = \"{0}\". النظام الرئيسي لعنوان URL المستهدف = \"{1}\"." },
    { targeturl_domain_mismatch, "CTGES1067W wctx targetURL لطلب WS-Federation لا يتفق مع النطاق الخاص بملف تعريف الارتباط المرتجع. من الممكن أن ذك يؤدي الى مشكلة في الاتصال المنفرد الى targetURL. النظام الرئيسي لعنوان URL للطلب = \"{0}\". النظام الرئيسي لعنوان URL المستهدف = \"{1}\". نطاق ملف تعريف الارتباط = \"{2}\"" },
    { requrl_domain_mismatch, "CTGES1068W wctx targetURL لطلب WS-Federation لا يتفق مع النطاق الخاص بملف تعريف الارتباط المرتجع. من الممكن أن ذك يؤدي الى مشكلة في الاتصال المنفرد الى targetURL. النظام الرئيسي لعنوان URL للطلب = \"{0}\". النظام الرئيسي لعنوان URL المستهدف = \"{1}\". نطاق ملف تعريف الارتباط = \"{2}\"" },
  };

  /**
   * Called by ListResourceBundle when it builds its key lookup; lookups for keys not in this table
   * fall through to the parent bundle.
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself; no copy is made.
    return CONTENTS;
  }
}
