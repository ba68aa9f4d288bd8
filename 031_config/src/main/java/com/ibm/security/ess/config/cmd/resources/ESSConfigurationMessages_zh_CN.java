/*
 * Supplies simplified-Chinese (zh_CN) texts for a set of numbered messages as a
 * ListResourceBundle. Each message has a public String key constant whose value is its own name,
 * and a row in the private CONTENTS table that pairs that key with a message text. getContents
 * hands the table to the ResourceBundle machinery, which indexes it by key on first lookup.
 * Callers fetch a text with getString and a key constant, and fill any {0} or {1} placeholders
 * afterwards. The constants and the table must stay in step: a constant without a row finds no
 * text in this bundle.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class when the requested locale resolves to zh_CN, because
 * its name is the base name plus the _zh_CN suffix. A key missing here is searched for in the
 * parent bundle chain, and getString throws MissingResourceException if no bundle in the chain has
 * it.
 */
public class ESSConfigurationMessages_zh_CN extends ListResourceBundle
{
	/**
	 * Returns the shared CONTENTS array itself, not a copy. ListResourceBundle reads it once, when
	 * the first key is looked up, and builds its own key-to-text map from the rows. A row with a
	 * null key or a null value makes that load throw NullPointerException.
	 */
	@Override
	public Object[][] getContents()
    {
        return CONTENTS;
    }
	
	/**
	 * Each key constant holds exactly its own name, so the Java identifier and the lookup string
	 * read the same. These are compile-time constants, so code that uses them gets the string
	 * compiled in, and a changed value reaches that code only once it is recompiled. The numbers
	 * run without gaps from 2000 to 2078, 79 keys in all, and each key has exactly one row in
	 * CONTENTS.
	 */
	public static final String CTGES2000  = "CTGES2000";	
	public static final String CTGES2001  = "CTGES2001";
	public static final String CTGES2002  = "CTGES2002";
	public static final String CTGES2003  = "CTGES2003";
	public static final String CTGES2004  = "CTGES2004";
	public static final String CTGES2005  = "CTGES2005";
	public static final String CTGES2006  = "CTGES2006";
	public static final String CTGES2007  = "CTGES2007";
	public static final String CTGES2008  = "CTGES2008";
	public static final String CTGES2009  = "CTGES2009";
	public static final String CTGES2010  = "CTGES2010";
	public static final String CTGES2011  = "CTGES2011";
	public static final String CTGES2012  = "CTGES2012";
	public static final String CTGES2013  = "CTGES2013";
	public static final String CTGES2014  = "CTGES2014";
	public static final String CTGES2015  = "CTGES2015";
	public static final String CTGES2016  = "CTGES2016";
	public static final String CTGES2017  = "CTGES2017";
	public static final String CTGES2018  = "CTGES2018";
	public static final String CTGES2019  = "CTGES2019";
	public static final String CTGES2020  = "CTGES2020";
	public static final String CTGES2021 = "CTGES2021";
	public static final String CTGES2022  = "CTGES2022";
	public static final String CTGES2023  = "CTGES2023";
	public static final String CTGES2024  = "CTGES2024";
	public static final String CTGES2025  = "CTGES2025";
	public static final String CTGES2026  = "CTGES2026";
	public static final String CTGES2027  = "CTGES2027";
	public static final String CTGES2028  = "CTGES2028";
	public static final String CTGES2029  = "CTGES2029";
	public static final String CTGES2030  = "CTGES2030";
	public static final String CTGES2031  = "CTGES2031";
	public static final String CTGES2032  = "CTGES2032";
	public static final String CTGES2033  = "CTGES2033";
	public static final String CTGES2034  = "CTGES2034";
	public static final String CTGES2035  = "CTGES2035";
	public static final String CTGES2036  = "CTGES2036";
	public static final String CTGES2037  = "CTGES2037";
	public static final String CTGES2038  = "CTGES2038";
	public static final String CTGES2039  = "CTGES2039";
	public static final String CTGES2040  = "CTGES2040";
	public static final String CTGES2041  = "CTGES2041";
	public static final String CTGES2042  = "CTGES2042";
	public static final String CTGES2043  = "CTGES2043";
	public static final String CTGES2044  = "CTGES2044";
	public static final String CTGES2045  = "CTGES2045";
	public static final String CTGES2046  = "CTGES2046";
	public static final String CTGES2047  = "CTGES2047";
	public static final String CTGES2048  = "CTGES2048";
	public static final String CTGES2049  = "CTGES2049";
	public static final String CTGES2050  = "CTGES2050";
	public static final String CTGES2051  = "CTGES2051";
	public static final String CTGES2052  = "CTGES2052";
	public static final String CTGES2053  = "CTGES2053";
	public static final String CTGES2054  = "CTGES2054";
	public static final String CTGES2055  = "CTGES2055";
	public static final String CTGES2056  = "CTGES2056";
	public static final String CTGES2057  = "CTGES2057";
	public static final String CTGES2058  = "CTGES2058";
	public static final String CTGES2059  = "CTGES2059";
	public static final String CTGES2060  = "CTGES2060";
	public static final String CTGES2061  = "CTGES2061";
	public static final String CTGES2062  = "CTGES2062";
	public static final String CTGES2063  = "CTGES2063";
	public static final String CTGES2064  = "CTGES2064";
	public static final String CTGES2065  = "CTGES2065";
	public static final String CTGES2066  = "CTGES2066";
	public static final String CTGES2067  = "CTGES2067";
	public static final String CTGES2068  = "CTGES2068";
	public static final String CTGES2069  = "CTGES2069";
	public static final String CTGES2070  = "CTGES2070";
	public static final String CTGES2071  = "CTGES2071";
	public static final String CTGES2072  = "CTGES2072";
	public static final String CTGES2073  = "CTGES2073";
	public static final String CTGES2074  = "CTGES2074";
	public static final String CTGES2075  = "CTGES2075";
	public static final String CTGES2076  = "CTGES2076";
	public static final String CTGES2077  = "CTGES2077";
	/**
	 * Last key in the run. A new message needs both a constant here and a row in CONTENTS. With
	 * the constant alone, getString finds nothing in this bundle and falls through to the parent
	 * bundles, or fails if none has the key.
	 */
	public static final String CTGES2078  = "CTGES2078";
	
    /**
     * Holds the fully qualified name of this class as a plain string literal. It does not follow a
     * rename or move of the class, so it must be edited by hand to keep matching.
     */
    public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSConfigurationMessages_zh_CN";
    /**
     * Built only from concatenated literals, so the whole expression is a single compile-time
     * constant. It is inlined wherever it is referenced, and no concatenation happens at run time.
     */
    public static final String COPYRIGHT = "Licensed Materials - Property of IBM "+
	"\u00A9 Copyright IBM Corp. 2007, 2013 "+
    "All Rights Reserved. US Government Users Restricted Rights "+
    "- Use, duplication or disclosure restricted by GSA ADP Schedule"+
     " Contract with IBM Corp. @(#) "+
    "ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/"+
    "resources/en/ESSConfigurationMessages.xml, "+
    "ess_devl10n_src, ESSX.ESSBASE 1.7 08/11/17 13:28:08";

    /**
     * Each row is a {key, text} pair, and every text begins with its key followed by one letter,
     * I, E or W. For example, CTGES2024 maps to a text starting CTGES2024W, and CTGES2000 maps to
     * one starting CTGES2000I. Non-ASCII characters are written as backslash-u escapes, which the
     * Java compiler turns into characters before parsing, so the source stays pure ASCII. Row
     * order does not affect lookup, because the rows are stored by key.
     */
    private static final Object[][] CONTENTS =
    {
	    {CTGES2000, "CTGES2000I \u547D\u4EE4\u6210\u529F\u5B8C\u6210\u3002"},
	    {CTGES2001, "CTGES2001I \u547D\u4EE4\u9047\u5230\u4E86\u9519\u8BEF\u3002"},
	    {CTGES2002, "CTGES2002E \u65E0\u6548\u7684\u53C2\u6570\u3002"},
	    {CTGES2003, "CTGES2003E \u5C1A\u672A\u6267\u884C ESS \u914D\u7F6E\u3002"},
	    {CTGES2004, "CTGES2004E \u5DF2\u6267\u884C ESS \u914D\u7F6E\u3002"},
	    {CTGES2005, "CTGES2005E \u65E0\u6CD5\u521B\u5EFA\u7F3A\u7701\u914D\u7F6E\u3002"},
	    {CTGES2006, "CTGES2006E \u65E0\u6CD5\u5173\u95ED\u6A21\u677F\u914D\u7F6E\u3002"},
	    {CTGES2007, "CTGES2007E \u65E0\u6CD5\u88C5\u5165\u6A21\u677F\u914D\u7F6E\u6587\u4EF6\u3002"},
	    {CTGES2008, "CTGES2008E  \u65E0\u6CD5\u4E3A {0} \u521B\u5EFA\u8F93\u51FA\u6D41\u3002"},
	    {CTGES2009, "CTGES2009E \u65E0\u6548\u7684\u53C2\u6570\u3002\u672A\u63D0\u4F9B\u4EFB\u4F55\u5BC6\u7801\u3002"},
	    {CTGES2010, "CTGES2010E \u65E0\u6CD5\u83B7\u53D6 LTPA \u670D\u52A1\u5668\u5BF9\u8C61\u3002"},
	    {CTGES2011, "CTGES2011E \u65E0\u6CD5\u751F\u6210\u5BC6\u94A5\u3002"},
	    {CTGES2012, "CTGES2012E \u65E0\u6CD5\u751F\u6210\u5BC6\u94A5\u3002\u751F\u6210\u4E86\u7A7A\u7684\u5BC6\u94A5\u3002"},
	    {CTGES2013, "CTGES2013E \u65E0\u6548\u7684\u53C2\u6570\u3002\u672A\u63D0\u4F9B\u4EFB\u4F55\u8DEF\u5F84\u540D\u3002"},
	    {CTGES2014, "CTGES2014E  \u65E0\u6CD5\u4FDD\u5B58\u5BC6\u94A5\u6587\u4EF6\uFF1A{0}\u3002"},
	    {CTGES2015, "CTGES2015E  \u6CA1\u6709\u6B64\u7C7B\u6587\u4EF6\uFF1A{0}\u3002"},
	    {CTGES2016, "CTGES2016E  \u65E0\u6CD5\u6253\u5F00\u5BC6\u94A5\u6587\u4EF6 {0}\u3002"},
	    {CTGES2017, "CTGES2017E \u65E0\u6CD5\u88C5\u5165\u5BC6\u94A5\u6587\u4EF6\u4EE5\u4F9B\u5BFC\u51FA\u3002"},
	    {CTGES2018, "CTGES2018E  \u6CA1\u6709\u5BF9\u76EE\u5F55 {0} \u7684\u8BFB\u8BBF\u95EE\u6743\u3002"},
	    {CTGES2019, "CTGES2019E  \u6CA1\u6709\u5BF9\u6587\u4EF6 {0} \u7684\u8BFB\u8BBF\u95EE\u6743\u3002"},
	    {CTGES2020, "CTGES2020E  \u6CA1\u6709\u5BF9\u76EE\u5F55 {0} \u7684\u5199\u8BBF\u95EE\u6743\u3002"},
	    {CTGES2021, "CTGES2021E  \u6CA1\u6709\u5BF9\u6587\u4EF6 {0} \u7684\u5199\u8BBF\u95EE\u6743\u3002"},
	    {CTGES2022, "CTGES2022E  \u89E3\u6790 XML \u6587\u6863\u7684\u884C {0} \u65F6\u51FA\u73B0\u4E86\u9519\u8BEF\u3002"},
	    {CTGES2023, "CTGES2023E  \u89E3\u6790 XML \u6587\u6863\u7684\u884C {0} \u65F6\u51FA\u73B0\u4E86\u81F4\u547D\u9519\u8BEF\u3002"},
	    {CTGES2024, "CTGES2024W  \u89E3\u6790 XML \u6587\u6863\u7684\u884C {0} \u65F6\u51FA\u73B0\u4E86\u8B66\u544A\u3002"},
	    {CTGES2025, "CTGES2025E \u672A\u88C5\u5165\u6587\u6863\u3002"},
	    {CTGES2026, "CTGES2026E \u65E0\u6CD5\u5907\u4EFD\u914D\u7F6E\u6587\u4EF6\u3002"},
	    {CTGES2027, "CTGES2027E \u65E0\u6548Invalid configuration file."},
	    {CTGES2028, "CTGES2028E  \u65E0\u6548\u7684\u914D\u7F6E\u6587\u4EF6\u3002 \u65E0\u6CD5\u627E\u5230 {0} "},
	    {CTGES2029, "CTGES2029E \u65E0\u6CD5\u521D\u59CB\u5316 VMM \u6CE8\u518C\u8868"},
	    {CTGES2030, "CTGES2030E \u672A\u521D\u59CB\u5316 VMM \u6CE8\u518C\u8868\u3002\u65E0\u6CD5\u68C0\u7D22\u5F53\u524D\u57DF\u3002"},
	    {CTGES2031, "CTGES2031W \u6CA1\u6709\u53EF\u7528\u7684\u57DF\u4FE1\u606F\u3002"},
	    {CTGES2032, "CTGES2032E \u65E0\u6CD5\u786E\u5B9A\u5B89\u88C5\u6839\u76EE\u5F55\u3002"},
	    {CTGES2033, "CTGES2033E \u65E0\u6CD5\u627E\u5230 WebSphere \u5B89\u88C5\u76EE\u5F55\u3002"},
	    {CTGES2034, "CTGES2034E  WebSphere \u5B89\u88C5\u76EE\u5F55\u7684\u5B89\u88C5\u5C5E\u6027\u503C\u4E0D\u662F\u76EE\u5F55\uFF1A{0}\u3002"},
	    {CTGES2035, "CTGES2035E \u65E0\u6CD5\u88C5\u5165 WebSphere ConfigService \u7C7B\u3002\u5C06\u4E0D\u542F\u7528\u7279\u5B9A\u4E8E WebSphere \u7684\u914D\u7F6E\u64CD\u4F5C\u3002"},
	    {CTGES2036, "CTGES2036E \u65E0\u6CD5\u68C0\u7D22\u5355\u5143\u540D\u79F0\uFF1AWAS \u914D\u7F6E\u670D\u52A1\u5931\u8D25\u3002"},
	    {CTGES2037, "CTGES2037E \u65E0\u6CD5\u68C0\u7D22\u5355\u5143\u540D\u79F0\uFF1AWAS \u8FDE\u63A5\u5931\u8D25\u3002"},
	    {CTGES2038, "CTGES2038E \u65E0\u6CD5\u68C0\u7D22\u5355\u5143\u540D\u79F0\uFF1A\u540D\u79F0\u4E3A\u7A7A\u3002"},
	    {CTGES2039, "CTGES2039E \u65E0\u6CD5\u68C0\u7D22\u53D8\u91CF\u6620\u5C04\uFF1AWAS \u914D\u7F6E\u670D\u52A1\u83B7\u53D6\u5355\u5143\u4FE1\u606F\u5931\u8D25\u3002"},
	    {CTGES2040, "CTGES2040E \u65E0\u6CD5\u68C0\u7D22\u53D8\u91CF\u6620\u5C04\uFF1AWAS \u914D\u7F6E\u670D\u52A1\u8FDE\u63A5\u5931\u8D25\u3002"},
	    {CTGES2041, "CTGES2041E \u65E0\u6CD5\u68C0\u7D22\u53D8\u91CF\u6620\u5C04\uFF1AWAS \u914D\u7F6E\u670D\u52A1\u5931\u8D25\u3002"},
	    {CTGES2042, "CTGES2042E \u65E0\u6CD5\u68C0\u7D22\u53D8\u91CF\u6620\u5C04\uFF1AWAS \u8FDE\u63A5\u5931\u8D25\u3002"},
	    {CTGES2043, "CTGES2043E \u65E0\u6CD5\u5728\u53D8\u91CF\u6620\u5C04\u4E2D\u8BBE\u7F6E\u53D8\u91CF\uFF1AWAS \u914D\u7F6E\u670D\u52A1\u5931\u8D25\u3002"},
	    {CTGES2044, "CTGES2044E \u65E0\u6CD5\u5728\u53D8\u91CF\u6620\u5C04\u4E2D\u8BBE\u7F6E\u53D8\u91CF\uFF1AWAS \u914D\u7F6E\u670D\u52A1\u8FDE\u63A5\u5931\u8D25\u3002"},
	    {CTGES2045, "CTGES2045E \u65E0\u6CD5\u4FDD\u5B58\u53D8\u91CF\u6620\u5C04\uFF1AWAS \u914D\u7F6E\u670D\u52A1\u8FDE\u63A5\u5931\u8D25\u3002"},
	    {CTGES2046, "CTGES2046E \u65E0\u6CD5\u5728\u53D8\u91CF\u6620\u5C04\u4E2D\u4FDD\u5B58\u53D8\u91CF\uFF1AWAS \u914D\u7F6E\u670D\u52A1\u8FDE\u63A5\u5931\u8D25\u3002"},
	    {CTGES2047, "CTGES2047E \u65E0\u6CD5\u6E05\u9664\u914D\u7F6E\u670D\u52A1\u4F1A\u8BDD\uFF1AWAS \u914D\u7F6E\u670D\u52A1\u5931\u8D25\u3002"},
	    {CTGES2048, "CTGES2048E \u65E0\u6CD5\u6E05\u9664\u914D\u7F6E\u670D\u52A1\u4F1A\u8BDD\uFF1AWAS \u914D\u7F6E\u670D\u52A1\u8FDE\u63A5\u5931\u8D25\u3002"},
	    {CTGES2049, "CTGES2049E \u65E0\u6CD5\u4ECE\u53D8\u91CF\u6620\u5C04\u68C0\u7D22\u53D8\u91CF\uFF1AWAS \u914D\u7F6E\u670D\u52A1\u5931\u8D25\u3002"},
	    {CTGES2050, "CTGES2050E \u65E0\u6CD5\u4ECE\u53D8\u91CF\u6620\u5C04\u68C0\u7D22\u53D8\u91CF\uFF1AWAS \u914D\u7F6E\u670D\u52A1\u8FDE\u63A5\u5931\u8D25\u3002"},
	    {CTGES2051, "CTGES2051E \u65E0\u6CD5\u4ECE\u53D8\u91CF\u6620\u5C04\u79FB\u9664\u53D8\u91CF\uFF1AWAS \u914D\u7F6E\u670D\u52A1\u5931\u8D25\u3002"},
	    {CTGES2052, "CTGES2052E \u65E0\u6CD5\u4ECE\u53D8\u91CF\u6620\u5C04\u79FB\u9664\u53D8\u91CF\uFF1AWAS \u914D\u7F6E\u670D\u52A1\u8FDE\u63A5\u5931\u8D25\u3002"},
	    {CTGES2053, "CTGES2053E \u65E0\u6CD5\u521D\u59CB\u5316\u52A0\u5BC6\u7A0B\u5E8F\u3002"},
	    {CTGES2054, "CTGES2054E \u65E0\u6CD5\u786E\u5B9A LTPA \u521B\u5EFA\u4E3B\u673A\u540D\u5C5E\u6027\u3002"},
	    {CTGES2055, "CTGES2055E  \u914D\u7F6E\u5C5E\u6027\u4E0D\u5339\u914D\uFF1A{0} \u548C {1}\u3002"},
	    {CTGES2056, "CTGES2056E  \u7F3A\u5C11\u4EE5\u4E0B\u5C5E\u6027\u3001\u4EE5\u4E0B\u5C5E\u6027\u4E3A\u7A7A\u6216\u8005\u672A\u8BBE\u7F6E\u4E3A\u6709\u6548\u503C\uFF1A{0}\u3002"},
	    {CTGES2057, "CTGES2057E  \u672A\u627E\u5230\u52A0\u5BC6\u7B97\u6CD5 {0}\u3002"},
	    {CTGES2058, "CTGES2058E  \u672A\u627E\u5230 JCE \u63D0\u4F9B\u7A0B\u5E8F {0}\u3002"},
	    {CTGES2059, "CTGES2059E  \u672A\u627E\u5230\u52A0\u5BC6\u7B97\u6CD5 {0}\u3002"},
	    {CTGES2060, "CTGES2060E  \u672A\u627E\u5230\u6D88\u606F\u6458\u8981\u7B97\u6CD5 {0}\u3002"},	    
	    {CTGES2061, "CTGES2061E \u65E0\u6CD5\u751F\u6210\u4E13\u7528\u5BC6\u94A5\u3002"},
	    {CTGES2062, "CTGES2062E \u65E0\u6CD5\u751F\u6210\u516C\u7528\u5BC6\u94A5\u3002"},
	    {CTGES2063, "CTGES2063E \u65E0\u6CD5\u751F\u6210 RSA \u5BC6\u94A5\u5BF9\u3002"},
	    {CTGES2064, "CTGES2064E \u65E0\u6CD5\u751F\u6210 3DESKey\u3002"},
	    {CTGES2065, "CTGES2065E \u65E0\u6CD5\u6267\u884C\u52A0\u5BC6\u3002"},
	    {CTGES2066, "CTGES2066E \u65E0\u6CD5\u6267\u884C\u89E3\u5BC6\u3002"},
	    {CTGES2067, "CTGES2067E LTPA \u670D\u52A1\u5668\u521D\u59CB\u5316\u5931\u8D25\u3002"},
	    {CTGES2068, "CTGES2068E \u751F\u6210\u5BC6\u94A5\u65F6\u51FA\u73B0\u7F16\u7801\u5F02\u5E38\u3002"},
	    {CTGES2069, "CTGES2069E \u672A\u77E5\u7684\u4E3B\u673A\u5F02\u5E38"},
	    {CTGES2070, "CTGES2070E \u65E0\u6CD5\u5BFC\u51FA WebSphere \u5BC6\u94A5\u3002"},
	    {CTGES2071, "CTGES2071E \u7279\u6743\u64CD\u4F5C\u9519\u8BEF\u3002\u65E0\u6CD5\u590D\u5236\u6587\u4EF6\u3002"},
	    {CTGES2072, "CTGES2072E \u7279\u6743\u64CD\u4F5C\u9519\u8BEF\u3002\u65E0\u6CD5\u68C0\u67E5\u6587\u4EF6\u8BBF\u95EE\u6743\u3002"},
	    {CTGES2073, "CTGES2073E  \u65E0\u6548\u7684\u53C2\u6570 {0}\uFF1A{1}\u3002"},
	    {CTGES2074, "CTGES2074E  \u65E0\u6CD5\u8BBF\u95EE\u5BC6\u94A5\u5E93\u914D\u7F6E\uFF1A{0}\u3002"},
	    {CTGES2075, "CTGES2075E \u7279\u6743\u64CD\u4F5C\u9519\u8BEF\u3002\u65E0\u6CD5\u5199\u5165\u5BC6\u94A5\u5E93\u6587\u4EF6\u3002"},
	    {CTGES2076, "CTGES2076E  \u7531\u4E8E\u4EE5\u4E0B\u5F02\u5E38\uFF0C\u8FC1\u79FB Authentication Service \u914D\u7F6E\u5931\u8D25\uFF1A{0}\u3002"},
	    {CTGES2077, "CTGES2077W Authentication Service \u914D\u7F6E\u65E0\u6CD5\u83B7\u53D6 WebSphere AdminService\u3002"},
	    {CTGES2078, "CTGES2078W Authentication Service \u914D\u7F6E\u65E0\u6CD5\u67E5\u8BE2 WebSphere AdminService cellName\uFF0C\u5E76\u4E14\u5C06\u4F7F\u7528\u517C\u5BB9\u6027\u914D\u7F6E\u4F4D\u7F6E\u3002"},
    };
}
