/*
 * Supplies the simplified Chinese texts for the WS-Federation redirect messages as a
 * java.util.ListResourceBundle, so key lookups on a zh_CN-locale bundle return these patterns. The
 * public String constants are the lookup keys, and getContents passes ListResourceBundle a table
 * that pairs each key with a CTGES-prefixed message pattern. The placeholders {0} to {2} are left
 * for the caller to fill, and each index has to match the argument position the caller passes.
 */
package com.ibm.security.ess.wsfed;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by its "_zh_CN" suffix when the requested locale is
 * Chinese with country CN. ListResourceBundle reads getContents once, at the first key lookup, and
 * answers later lookups from its own map.
 */
public class essredirectmsg_zh_CN extends ListResourceBundle
{
   /**
    * Holds this class's fully qualified name as a string, so it must change along with the package
    * or class name.
    */
   public static final String CLASS_NAME = "com.ibm.security.ess.wsfed.essredirectmsg_zh_CN";

   /**
    * Holds a notice text in English that is not one of the CONTENTS rows, so bundle lookups never
    * return it.
    */
   public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor TIVO-CAR \u00A9 Copyright Example Vendor 2007 All Rights Reserved. U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor";

   /**
    * Each key constant's value equals its own name and matches the key of the same name in the tr
    * and zh_TW bundles, which lets one constant select the right text in any of those locales; a
    * key missing from CONTENTS makes getString throw MissingResourceException unless a parent
    * bundle has it.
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
    * Both the warn and fail texts expect three arguments, {0} to {2}, with {1} written before {0}
    * in the pattern.
    */
   public static final String unexpected_exception_warn = "unexpected_exception_warn";
   public static final String unexpected_exception_fail = "unexpected_exception_fail";
   /**
    * invalid_wsfed_config needs three arguments; urlhostmismatch_nondomain needs two, and the two
    * domain_mismatch keys need three.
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
      // Hands back the static array directly, not a copy; a null key or value in it makes
      // ListResourceBundle throw NullPointerException when it loads the table, and a repeated key
      // would replace the earlier value.
      return CONTENTS;
   }

   /**
    * Each row pairs a key with its pattern, and row order does not matter for lookup. The
    * invalid_wsfed_config row uses lowercase hex escapes while the rest use uppercase, which Java
    * treats the same. No pattern here contains an apostrophe; one added later would need doubling
    * if the text is formatted with java.text.MessageFormat. In the unsupported_valuetype row {1}
    * comes before {0}, so arguments ("A", "B") put "B" first in the result.
    */
   private static final Object[][] CONTENTS = {
         { invalid_wa_action,
               "CTGES1051E wa \u64CD\u4F5C\u201C{0}\u201D\u65E0\u6548\u3002" },
         { invalid_target_url,
               "CTGES1052E wctx targetURL\u201C{0}\u201D\u65E0\u6548\u3002" },
         { invalid_wresult, "CTGES1053E wresult\u201C{0}\u201D\u65E0\u6548\u3002" },
         { invalid_wresult_urlencoding,
               "CTGES1054E wresult \u65E0\u6548 \uFF0D \u672A\u80FD\u5BF9\u53C2\u6570\u201C{0}\u201D\u8FDB\u884C URL \u89E3\u7801\uFF1A{1}" },
         { invalid_wresult_xml,
               "CTGES1055E wresult \u65E0\u6548 \uFF0D \u672A\u80FD\u8F6C\u6362\u4E3A XML\uFF1A\u201C{0}\u201D\uFF1A{1}" },
         { invalid_wresult_rstr,
               "CTGES1056E wresult \u65E0\u6548 \uFF0D \u5E76\u975E RequestSecurityTokenResponse\uFF1A\u201C{0}\u201D" },
         { invalid_wresult_rst,
               "CTGES1057E wresult \u65E0\u6548 \uFF0D \u627E\u4E0D\u5230 RequestedSecurityToken\uFF1A\u201C{0}\u201D" },
         { invalid_wresult_bst,
               "CTGES1058E wresult \u65E0\u6548 \uFF0D \u627E\u4E0D\u5230 BinarySecurityToken\uFF1A\u201C{0}\u201D" },
         { invalid_wresult_valuetype,
               "CTGES1059E wresult \u65E0\u6548 \uFF0D \u627E\u4E0D\u5230 BinarySecurityToken ValueType\uFF1A\u201C{0}\u201D" },
         { invalid_wresult_unsupported_valuetype,
               "CTGES1060E wresult \u65E0\u6548 \uFF0D BinarySecurityToken ValueType\u201C{1}\u201D\u4E0D\u53D7\u652F\u6301\uFF1A\u201C{0}\u201D" },
         { invalid_wresult_bstvalue,
               "CTGES1061E wresult \u65E0\u6548 \uFF0D BinarySecurityToken \u5143\u7D20\u4E0D\u5305\u542B\u4EE4\u724C\uFF1A\u201C{0}\u201D" },
         { redirect_failed,
               "CTGES1062E \u7531\u4E8E\u5E94\u7528\u7A0B\u5E8F\u9519\u8BEF\uFF0C\u91CD\u5B9A\u5411\u5931\u8D25\u3002" },
         { unexpected_exception_warn,
               "CTGES1063W \u5C1D\u8BD5\u64CD\u4F5C\u201C{1}\u201D\u65F6\u5728\u65B9\u6CD5\u201C{0}\u201D\u4E2D\u9047\u5230\u610F\u5916\u7684\u5F02\u5E38\uFF1A\u201C{2}\u201D" },
         { unexpected_exception_fail,
               "CTGES1064W \u5C1D\u8BD5\u64CD\u4F5C\u201C{1}\u201D\u65F6\u5728\u65B9\u6CD5\u201C{0}\u201D\u4E2D\u9047\u5230\u610F\u5916\u7684\u5F02\u5E38\uFF1A\u201C{2}\u201D" },
         { invalid_wsfed_config,
               "CTGES1065W wsfed.properties \u6587\u4ef6\u5305\u542b\u65e0\u6548\u7684\u8bbe\u7f6e\u3002\u5c5e\u6027\u201c{0}\u201d\u8bbe\u7f6e\u4e3a\u65e0\u6548\u503c\u201c{1}\u201d\u3002\u8bf7\u4f7f\u7528\u7f3a\u7701\u503c\u201c{2}\u201d\u3002" },
         { urlhostmismatch_nondomain,
               "CTGES1066W WS-Federation \u8BF7\u6C42 URL \u4E3B\u673A\u548C wctx targetURL \u4E3B\u673A\u4E0D\u5339\u914D\uFF0C\u4E14 cookie \u8BBE\u7F6E\u4E3A\u4E0D\u5305\u542B\u4EFB\u4F55\u57DF\u3002\u6709\u53EF\u80FD\u8FD9\u5C06\u5BFC\u81F4 targetURL \u7684\u5355\u70B9\u767B\u5F55\u95EE\u9898\u3002\u8BF7\u6C42 URL \u4E3B\u673A \uFF1D\u201C{0}\u201D\u3002\u76EE\u6807 URL \u4E3B\u673A \uFF1D\u201C{1}\u201D\u3002" },
         { targeturl_domain_mismatch,
               "CTGES1067W WS-Federation \u8BF7\u6C42 wctx targetURL \u4E0E\u6240\u8FD4\u56DE cookie \u7684\u57DF\u4E0D\u5339\u914D\u3002\u6709\u53EF\u80FD\u8FD9\u5C06\u5BFC\u81F4 targetURL \u7684\u5355\u70B9\u767B\u5F55\u95EE\u9898\u3002\u8BF7\u6C42 URL \u4E3B\u673A \uFF1D\u201C{0}\u201D\u3002\u76EE\u6807 URL \u4E3B\u673A \uFF1D\u201C{1}\u201D\u3002Cookie \u57DF \uFF1D\u201C{2}\u201D" },
         { requrl_domain_mismatch,
               "CTGES1068W WS-Federation \u8BF7\u6C42 wctx targetURL \u4E0E\u6240\u8FD4\u56DE cookie \u7684\u57DF\u4E0D\u5339\u914D\u3002\u6709\u53EF\u80FD\u8FD9\u5C06\u5BFC\u81F4 targetURL \u7684\u5355\u70B9\u767B\u5F55\u95EE\u9898\u3002\u8BF7\u6C42 URL \u4E3B\u673A \uFF1D\u201C{0}\u201D\u3002\u76EE\u6807 URL \u4E3B\u673A \uFF1D\u201C{1}\u201D\u3002Cookie \u57DF \uFF1D\u201C{2}\u201D" }
   };
}
