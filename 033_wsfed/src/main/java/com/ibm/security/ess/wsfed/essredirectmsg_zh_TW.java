/*
 * Supplies the traditional Chinese texts for the WS-Federation redirect messages as a
 * java.util.ListResourceBundle, so key lookups on a zh_TW-locale bundle return these patterns. The
 * public String constants are the lookup keys; getContents hands ListResourceBundle a table
 * pairing each key with a CTGES-prefixed pattern. Placeholders {0} to {2} are filled by whoever
 * formats the text, in the argument order each pattern expects.
 */
package com.ibm.security.ess.wsfed;

import java.util.ListResourceBundle;

/**
 * The "_zh_TW" suffix is how ResourceBundle.getBundle selects this class for Chinese with country
 * TW. ListResourceBundle calls getContents lazily on the first lookup and caches the pairs in a
 * map.
 */
public class essredirectmsg_zh_TW extends ListResourceBundle
{
   /**
    * Holds this class's fully qualified name as a string, to be kept in step with the package and
    * class declarations.
    */
   public static final String CLASS_NAME = "com.ibm.security.ess.wsfed.essredirectmsg_zh_TW";

   /**
    * Holds a notice text that is not among the CONTENTS rows, so key lookups never return it.
    */
   public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor TIVO-CAR \u00A9 Copyright Example Vendor 2007 All Rights Reserved. U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor";

   /**
    * Each key constant's value is its own name, and the same names exist in the tr and zh_CN
    * bundles, so one constant reaches the equivalent text in each; a key without a row here makes
    * getString throw MissingResourceException unless a parent bundle provides it.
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
    * The warn and fail texts are identical apart from the message ID, and both take arguments {0},
    * {1} and {2} in that order.
    */
   public static final String unexpected_exception_warn = "unexpected_exception_warn";
   public static final String unexpected_exception_fail = "unexpected_exception_fail";
   /**
    * invalid_wsfed_config takes three arguments; urlhostmismatch_nondomain takes two, and the two
    * domain_mismatch keys take three.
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
      // Returns the static array itself rather than a copy; ListResourceBundle throws
      // NullPointerException on a null key or value, and a duplicate key would overwrite the
      // earlier entry.
      return CONTENTS;
   }

   /**
    * Each row is a key followed by its pattern, and lookup ignores row order. In the
    * unsupported_valuetype row {1} appears before {0}, so arguments ("A", "B") produce "B" then
    * "A". No pattern holds an apostrophe; one added later would need doubling if the text is
    * formatted with java.text.MessageFormat, since a single apostrophe opens a quoted section that
    * hides the placeholders after it.
    */
   private static final Object[][] CONTENTS = {
         { invalid_wa_action, "CTGES1051E \u7121\u6548\u7684 wa \u52D5\u4F5C\uFF1A\"{0}\"\u3002" },
         { invalid_target_url,
               "CTGES1052E \u7121\u6548\u7684 wctx targetURL\uFF1A\"{0}\"\u3002" },
         { invalid_wresult, "CTGES1053E \u7121\u6548\u7684 wresult\uFF1A\"{0}\"\u3002" },
         { invalid_wresult_urlencoding,
               "CTGES1054E \u7121\u6548\u7684 wresult - \u7121\u6CD5\u5C0D\u53C3\u6578\u57F7\u884C URLDecode\uFF1A\"{0}\"\uFF1A{1}" },
         { invalid_wresult_xml,
               "CTGES1055E \u7121\u6548\u7684 wresult - \u7121\u6CD5\u8F49\u63DB\u70BA XML\uFF1A\"{0}\"\uFF1A{1}" },
         { invalid_wresult_rstr,
               "CTGES1056E \u7121\u6548\u7684 wresult - \u4E0D\u662F RequestSecurityTokenResponse\uFF1A\"{0}\"" },
         { invalid_wresult_rst, "CTGES1057E \u7121\u6548\u7684 wresult - \u627E\u4E0D\u5230 RequestedSecurityToken\uFF1A\"{0}\"" },
         { invalid_wresult_bst, "CTGES1058E \u7121\u6548\u7684 wresult - \u627E\u4E0D\u5230 BinarySecurityToken\uFF1A\"{0}\"" },
         { invalid_wresult_valuetype,
               "CTGES1059E \u7121\u6548\u7684 wresult - \u627E\u4E0D\u5230 BinarySecurityToken ValueType\uFF1A\"{0}\"" },
         { invalid_wresult_unsupported_valuetype,
               "CTGES1060E \u7121\u6548\u7684 wresult - \u4E0D\u53D7\u652F\u63F4\u7684 BinarySecurityToken ValueType\uFF1A \"{1}\"\uFF1A\"{0}\"" },
         { invalid_wresult_bstvalue,
               "CTGES1061E \u7121\u6548\u7684 wresult - BinarySecurityToken \u5143\u7D20\u4E0D\u5305\u542B\u8A18\u865F\uFF1A \"{0}\"" },
         { redirect_failed, "CTGES1062E \u7531\u65BC\u61C9\u7528\u7A0B\u5F0F\u932F\u8AA4\u800C\u91CD\u65B0\u5C0E\u5411\u5931\u6557\u3002" },
         { unexpected_exception_warn,
               "CTGES1063W \u65B9\u6CD5 \"{0}\" \u5728\u8A66\u5716\u9032\u884C\u4F5C\u696D \"{1}\" \u6642\u767C\u73FE\u975E\u9810\u671F\u7684\u7570\u5E38\u72C0\u6CC1\uFF1A\"{2}\"" },
         { unexpected_exception_fail,
               "CTGES1064W \u65B9\u6CD5 \"{0}\" \u5728\u8A66\u5716\u9032\u884C\u4F5C\u696D \"{1}\" \u6642\u767C\u73FE\u975E\u9810\u671F\u7684\u7570\u5E38\u72C0\u6CC1\uFF1A\"{2}\"" },
         { invalid_wsfed_config,
               "CTGES1065W wsfed.properties \u6A94\u5305\u542B\u4E00\u9805\u7121\u6548\u7684\u8A2D\u5B9A\u3002\u5167\u5BB9 \"{0}\" \u88AB\u8A2D\u70BA\u7121\u6548\u7684\u503C \"{1}\"\u3002\u4F7F\u7528\u9810\u8A2D\u503C \"{2}\"\u3002" },
         { urlhostmismatch_nondomain,
               "CTGES1066W WS-Federation \u8981\u6C42 URL \u4E3B\u6A5F\u548C wctx targetURL \u4E3B\u6A5F\u4E0D\u76F8\u7B26\uFF0C\u800C\u4E14\u6709 Cookie \u8A2D\u70BA\u4E0D\u5177\u7DB2\u57DF\u3002\u9019\u6A23\u53EF\u80FD\u6703\u9020\u6210\u5C0D targetURL \u7684\u55AE\u4E00\u767B\u5165\u6709\u554F\u984C\u3002\u8981\u6C42 URL \u4E3B\u6A5F = \"{0}\"\u3002\u76EE\u6A19 URL \u4E3B\u6A5F = \"{1}\"\u3002" },
         { targeturl_domain_mismatch,
               "CTGES1067W WS-Federation \u8981\u6C42 wctx targetURL \u4E0D\u7B26\u5408\u6240\u8FD4\u56DE Cookie \u7684\u7DB2\u57DF\u3002\u9019\u6A23\u53EF\u80FD\u6703\u9020\u6210\u5C0D targetURL \u7684\u55AE\u4E00\u767B\u5165\u6709\u554F\u984C\u3002\u8981\u6C42 URL \u4E3B\u6A5F = \"{0}\"\u3002\u76EE\u6A19 URL \u4E3B\u6A5F = \"{1}\"\u3002Cookie \u7DB2\u57DF = \"{2}\"" },
         { requrl_domain_mismatch,
               "CTGES1068W WS-Federation \u8981\u6C42 wctx targetURL \u4E0D\u7B26\u5408\u6240\u8FD4\u56DE Cookie \u7684\u7DB2\u57DF\u3002\u9019\u6A23\u53EF\u80FD\u6703\u9020\u6210\u5C0D targetURL \u7684\u55AE\u4E00\u767B\u5165\u6709\u554F\u984C\u3002\u8981\u6C42 URL \u4E3B\u6A5F = \"{0}\"\u3002\u76EE\u6A19 URL \u4E3B\u6A5F = \"{1}\"\u3002Cookie \u7DB2\u57DF = \"{2}\"" } };
}
