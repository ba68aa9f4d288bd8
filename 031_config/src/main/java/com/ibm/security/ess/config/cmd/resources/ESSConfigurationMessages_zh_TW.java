/*
 * Supplies the message texts for one set of configuration messages as a ListResourceBundle. A
 * block of string constants names the lookup keys, and a static two-column table pairs each key
 * with its text. ResourceBundle.getBundle, given this package's ESSConfigurationMessages base name
 * and the zh_TW locale, resolves to this class. The ListResourceBundle machinery then calls
 * getContents and indexes the table by key. A caller passes a key constant to getString and gets
 * back text that begins with the same identifier plus a severity letter, and sometimes carries
 * numbered placeholders for arguments.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * As a locale-suffixed bundle, this class gets parents in the getBundle chain for keys it lacks.
 * Every key constant declared here has a row in the table below, so lookups of these keys are
 * answered by this class and never fall through to a parent.
 */
public class ESSConfigurationMessages_zh_TW extends ListResourceBundle
{
	/**
	 * Identification text held as a constant only. Nothing in this class reads it, and it is not a
	 * key in the table, so getString never returns it and getKeys never lists it.
	 */
	public static final String COPYRIGHT =
	    "Licensed Materials - Property of IBM \u00A9 Copyright IBM Corp. 2007, 2013 All Rights Reserved. " +
	    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp. " +
	    "@(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSConfigurationMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.7 08/11/17 13:28:08";

	/**
	 * The fully qualified name of this class as a literal, matching the package and class
	 * declarations. Nothing derives it, so it must be edited by hand if the class is renamed or
	 * moved.
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSConfigurationMessages_zh_TW";

	/**
	 * Each key constant holds exactly its own name, so passing the constant or the literal string
	 * to getString is equivalent. The key omits the severity letter that the message text carries.
	 * For example, looking up "CTGES2024" returns text starting "CTGES2024W", and looking up
	 * "CTGES2000" returns text starting "CTGES2000I".
	 */
	public static final String CTGES2000 = "CTGES2000";
	public static final String CTGES2001 = "CTGES2001";
	public static final String CTGES2002 = "CTGES2002";
	public static final String CTGES2003 = "CTGES2003";
	public static final String CTGES2004 = "CTGES2004";
	public static final String CTGES2005 = "CTGES2005";
	public static final String CTGES2006 = "CTGES2006";
	public static final String CTGES2007 = "CTGES2007";
	/**
	 * This is the first key whose text contains a {0} placeholder. When such a text is passed
	 * through java.text.MessageFormat, {0} is replaced by the first argument. If the arguments are
	 * too few, the placeholder is left in the output literally rather than raising an error.
	 */
	public static final String CTGES2008 = "CTGES2008";
	public static final String CTGES2009 = "CTGES2009";
	public static final String CTGES2010 = "CTGES2010";
	public static final String CTGES2011 = "CTGES2011";
	public static final String CTGES2012 = "CTGES2012";
	public static final String CTGES2013 = "CTGES2013";
	public static final String CTGES2014 = "CTGES2014";
	public static final String CTGES2015 = "CTGES2015";
	public static final String CTGES2016 = "CTGES2016";
	public static final String CTGES2017 = "CTGES2017";
	public static final String CTGES2018 = "CTGES2018";
	public static final String CTGES2019 = "CTGES2019";
	public static final String CTGES2020 = "CTGES2020";
	public static final String CTGES2021 = "CTGES2021";
	public static final String CTGES2022 = "CTGES2022";
	public static final String CTGES2023 = "CTGES2023";
	public static final String CTGES2024 = "CTGES2024";
	public static final String CTGES2025 = "CTGES2025";
	public static final String CTGES2026 = "CTGES2026";
	public static final String CTGES2027 = "CTGES2027";
	public static final String CTGES2028 = "CTGES2028";
	public static final String CTGES2029 = "CTGES2029";
	public static final String CTGES2030 = "CTGES2030";
	public static final String CTGES2031 = "CTGES2031";
	public static final String CTGES2032 = "CTGES2032";
	public static final String CTGES2033 = "CTGES2033";
	public static final String CTGES2034 = "CTGES2034";
	public static final String CTGES2035 = "CTGES2035";
	public static final String CTGES2036 = "CTGES2036";
	public static final String CTGES2037 = "CTGES2037";
	public static final String CTGES2038 = "CTGES2038";
	public static final String CTGES2039 = "CTGES2039";
	public static final String CTGES2040 = "CTGES2040";
	public static final String CTGES2041 = "CTGES2041";
	public static final String CTGES2042 = "CTGES2042";
	public static final String CTGES2043 = "CTGES2043";
	public static final String CTGES2044 = "CTGES2044";
	public static final String CTGES2045 = "CTGES2045";
	public static final String CTGES2046 = "CTGES2046";
	public static final String CTGES2047 = "CTGES2047";
	public static final String CTGES2048 = "CTGES2048";
	public static final String CTGES2049 = "CTGES2049";
	public static final String CTGES2050 = "CTGES2050";
	public static final String CTGES2051 = "CTGES2051";
	public static final String CTGES2052 = "CTGES2052";
	public static final String CTGES2053 = "CTGES2053";
	public static final String CTGES2054 = "CTGES2054";
	/**
	 * The texts for this key and for CTGES2073 are the only ones with two placeholders, {0} and
	 * {1}. For example, formatting CTGES2073's text with the arguments "x" and "y" puts "x" at {0}
	 * and "y" at {1}. Supplying only "x" leaves "{1}" visible in the result.
	 */
	public static final String CTGES2055 = "CTGES2055";
	public static final String CTGES2056 = "CTGES2056";
	public static final String CTGES2057 = "CTGES2057";
	public static final String CTGES2058 = "CTGES2058";
	public static final String CTGES2059 = "CTGES2059";
	public static final String CTGES2060 = "CTGES2060";
	public static final String CTGES2061 = "CTGES2061";
	public static final String CTGES2062 = "CTGES2062";
	public static final String CTGES2063 = "CTGES2063";
	public static final String CTGES2064 = "CTGES2064";
	public static final String CTGES2065 = "CTGES2065";
	public static final String CTGES2066 = "CTGES2066";
	public static final String CTGES2067 = "CTGES2067";
	public static final String CTGES2068 = "CTGES2068";
	public static final String CTGES2069 = "CTGES2069";
	public static final String CTGES2070 = "CTGES2070";
	public static final String CTGES2071 = "CTGES2071";
	public static final String CTGES2072 = "CTGES2072";
	public static final String CTGES2073 = "CTGES2073";
	public static final String CTGES2074 = "CTGES2074";
	public static final String CTGES2075 = "CTGES2075";
	public static final String CTGES2076 = "CTGES2076";
	public static final String CTGES2077 = "CTGES2077";
	/**
	 * The keys run without gaps from 2000 through 2078, which makes 79 keys, and each is used
	 * exactly once in the table. A new message needs both a constant here and a matching row
	 * below. A key with no row falls back to the parent bundles or throws MissingResourceException
	 * from getString.
	 */
	public static final String CTGES2078 = "CTGES2078";

	/**
	 * This is the single hook ListResourceBundle needs. The superclass calls it on the first
	 * lookup and loads the pairs into its own map, then answers getString, getObject and getKeys
	 * from that map. A null key or value in the table makes that load throw NullPointerException.
	 * If two rows share a key, the later row replaces the earlier one without any error.
	 */
	public Object[][] getContents()
	{
	    // Hands out the shared static array itself rather than a copy. A caller that writes into
	    // it changes the data seen by every later call to this method.
	    return contents;
	}

	private static final Object[][] contents =
	{
		{CTGES2000, "CTGES2000I \u6307\u4ee4\u5df2\u9806\u5229\u5b8c\u6210\u3002"},
	    {CTGES2001, "CTGES2001I \u6307\u4ee4\u767c\u751f\u932f\u8aa4\u3002"},
	    {CTGES2002, "CTGES2002E \u7121\u6548\u53c3\u6578\u3002"},
	    {CTGES2003, "CTGES2003E \u5c1a\u672a\u57f7\u884c ESS \u914d\u7f6e\u3002"},
	    {CTGES2004, "CTGES2004E \u5df2\u57f7\u884c ESS \u914d\u7f6e\u3002"},
	    {CTGES2005, "CTGES2005E \u7121\u6cd5\u5efa\u7acb\u9810\u8a2d\u914d\u7f6e\u3002"},
	    {CTGES2006, "CTGES2006E \u7121\u6cd5\u95dc\u9589\u7bc4\u672c\u914d\u7f6e\u3002"},
	    {CTGES2007, "CTGES2007E \u7121\u6cd5\u8f09\u5165\u7bc4\u672c\u914d\u7f6e\u6a94\u3002"},
	    {CTGES2008, "CTGES2008E  \u7121\u6cd5\u70ba {0} \u5efa\u7acb\u8f38\u51fa\u4e32\u6d41\u3002"},
	    {CTGES2009, "CTGES2009E \u7121\u6548\u53c3\u6578\u3002\u672a\u63d0\u4f9b\u4efb\u4f55\u5bc6\u78bc\u3002"},
	    {CTGES2010, "CTGES2010E \u7121\u6cd5\u53d6\u5f97 LTPA \u4f3a\u670d\u5668\u7269\u4ef6\u3002"},
	    {CTGES2011, "CTGES2011E \u7121\u6cd5\u7522\u751f\u91d1\u9470\u3002"},
	    {CTGES2012, "CTGES2012E \u7121\u6cd5\u7522\u751f\u91d1\u9470\u3002\u7522\u751f\u7684\u91d1\u9470\u662f\u7a7a\u7684\u3002"},
	    {CTGES2013, "CTGES2013E \u7121\u6548\u53c3\u6578\u3002\u672a\u63d0\u4f9b\u4efb\u4f55\u8def\u5f91\u540d\u7a31\u3002"},
	    {CTGES2014, "CTGES2014E  \u7121\u6cd5\u5132\u5b58\u91d1\u9470\u6a94\uff1a{0}\u3002"},
	    {CTGES2015, "CTGES2015E  \u7121\u6b64\u985e\u6a94\u6848\uff1a{0}\u3002"},
	    {CTGES2016, "CTGES2016E  \u7121\u6cd5\u958b\u555f\u91d1\u9470\u6a94 {0}\u3002"},
	    {CTGES2017, "CTGES2017E \u7121\u6cd5\u8f09\u5165\u8981\u532f\u51fa\u7684\u91d1\u9470\u6a94\u3002"},
	    {CTGES2018, "CTGES2018E  \u6c92\u6709\u5c0d\u76ee\u9304 {0} \u7684\u8b80\u53d6\u6b0a\u3002"},
	    {CTGES2019, "CTGES2019E  \u6c92\u6709\u5c0d\u6a94\u6848 {0} \u7684\u8b80\u53d6\u6b0a\u3002"},
	    {CTGES2020, "CTGES2020E  \u6c92\u6709\u5c0d\u76ee\u9304 {0} \u7684\u5beb\u5165\u6b0a\u3002"},
	    {CTGES2021, "CTGES2021E  \u6c92\u6709\u5c0d\u6a94\u6848 {0} \u7684\u5beb\u5165\u6b0a\u3002"},
	    {CTGES2022, "CTGES2022E  \u5728\u5256\u6790 XML \u6587\u4ef6\u7684\u7b2c {0} \u884c\u6642\u767c\u51fa\u932f\u8aa4\u3002"},
	    {CTGES2023, "CTGES2023E  \u5728\u5256\u6790 XML \u6587\u4ef6\u7684\u7b2c {0} \u6642\u767c\u51fa\u56b4\u91cd\u932f\u8aa4\u3002"},
	    {CTGES2024, "CTGES2024W  \u5728\u5256\u6790 XML \u6587\u4ef6\u7684\u7b2c {0} \u884c\u6642\u767c\u51fa\u8b66\u544a\u3002"},
	    {CTGES2025, "CTGES2025E \u672a\u8f09\u5165\u6587\u4ef6\u3002"},
	    {CTGES2026, "CTGES2026E \u7121\u6cd5\u5099\u4efd\u914d\u7f6e\u6a94\u3002"},
	    {CTGES2027, "CTGES2027E \u7121\u6548\u7684\u914d\u7f6e\u6a94\u3002"},
	    {CTGES2028, "CTGES2028E  \u7121\u6548\u7684\u914d\u7f6e\u6a94\u3002\u627e\u4e0d\u5230 {0} "},
	    {CTGES2029, "CTGES2029E \u7121\u6cd5\u8d77\u59cb\u8a2d\u5b9a VMM \u767b\u9304\u3002"},
	    {CTGES2030, "CTGES2030E VMM \u767b\u9304\u672a\u8d77\u59cb\u8a2d\u5b9a\u3002\u7121\u6cd5\u64f7\u53d6\u73fe\u884c\u9818\u57df\u3002"},
	    {CTGES2031, "CTGES2031W \u7121\u53ef\u7528\u7684\u9818\u57df\u8cc7\u8a0a\u3002"},
	    {CTGES2032, "CTGES2032E \u7121\u6cd5\u5224\u5b9a\u5b89\u88dd\u6839\u76ee\u9304\u3002"},
	    {CTGES2033, "CTGES2033E \u627e\u4e0d\u5230 WebSphere \u5b89\u88dd\u76ee\u9304\u3002"},
	    {CTGES2034, "CTGES2034E  WebSphere \u5b89\u88dd\u76ee\u9304\u7684\u5b89\u88dd\u5167\u5bb9\u503c\u4e0d\u662f\u76ee\u9304\uff1a{0}\u3002"},
	    {CTGES2035, "CTGES2035E \u7121\u6cd5\u8f09\u5165 WebSphere ConfigService \u985e\u5225\u3002WebSphere \u7279\u5b9a\u7684\u914d\u7f6e\u4f5c\u696d\u4e0d\u6703\u555f\u7528\u3002"},
	    {CTGES2036, "CTGES2036E \u7121\u6cd5\u64f7\u53d6 Cell \u540d\u7a31\uff1aWAS \u914d\u7f6e\u670d\u52d9\u5931\u6557\u3002"},
	    {CTGES2037, "CTGES2037E \u7121\u6cd5\u64f7\u53d6 Cell \u540d\u7a31\uff1aWAS \u9023\u63a5\u5931\u6557\u3002"},
	    {CTGES2038, "CTGES2038E \u7121\u6cd5\u64f7\u53d6 Cell \u540d\u7a31\uff1a\u7a7a\u540d\u7a31\u3002"},
	    {CTGES2039, "CTGES2039E \u7121\u6cd5\u64f7\u53d6\u8b8a\u6578\u5c0d\u6620\uff1a\u53d6\u5f97 Cell \u8cc7\u8a0a\u6642 WAS \u914d\u7f6e\u670d\u52d9\u5931\u6557\u3002"},
	    {CTGES2040, "CTGES2040E \u7121\u6cd5\u64f7\u53d6\u8b8a\u6578\u5c0d\u6620\uff1aWAS \u914d\u7f6e\u670d\u52d9\u9023\u63a5\u5931\u6557\u3002"},
	    {CTGES2041, "CTGES2041E \u7121\u6cd5\u64f7\u53d6\u8b8a\u6578\u5c0d\u6620\uff1aWAS \u914d\u7f6e\u670d\u52d9\u5931\u6557\u3002"},
	    {CTGES2042, "CTGES2042E \u7121\u6cd5\u64f7\u53d6\u8b8a\u6578\u5c0d\u6620\uff1aWAS \u9023\u63a5\u5931\u6557\u3002"},
	    {CTGES2043, "CTGES2043E \u7121\u6cd5\u8a2d\u5b9a\u8b8a\u6578\u5c0d\u6620\u4e2d\u7684\u8b8a\u6578\uff1aWAS \u914d\u7f6e\u670d\u52d9\u5931\u6557\u3002"},
	    {CTGES2044, "CTGES2044E \u7121\u6cd5\u8a2d\u5b9a\u8b8a\u6578\u5c0d\u6620\u4e2d\u7684\u8b8a\u6578\uff1aWAS \u914d\u7f6e\u670d\u52d9\u9023\u63a5\u5931\u6557\u3002"},
	    {CTGES2045, "CTGES2045E \u7121\u6cd5\u5132\u5b58\u8b8a\u6578\u5c0d\u6620\uff1aWAS \u914d\u7f6e\u670d\u52d9\u9023\u63a5\u5931\u6557\u3002"},
	    {CTGES2046, "CTGES2046E \u7121\u6cd5\u5132\u5b58\u8b8a\u6578\u5c0d\u6620\u4e2d\u7684\u8b8a\u6578\uff1aWAS \u914d\u7f6e\u670d\u52d9\u9023\u63a5\u5931\u6557\u3002"},
	    {CTGES2047, "CTGES2047E \u7121\u6cd5\u6e05\u7406\u914d\u7f6e\u670d\u52d9\u968e\u6bb5\u4f5c\u696d\uff1aWAS \u914d\u7f6e\u670d\u52d9\u5931\u6557\u3002"},
	    {CTGES2048, "CTGES2048E \u7121\u6cd5\u6e05\u7406\u914d\u7f6e\u670d\u52d9\u968e\u6bb5\u4f5c\u696d\uff1aWAS \u914d\u7f6e\u670d\u52d9\u9023\u63a5\u5931\u6557\u3002"},
	    {CTGES2049, "CTGES2049E \u7121\u6cd5\u5f9e\u8b8a\u6578\u5c0d\u6620\u64f7\u53d6\u8b8a\u6578\uff1aWAS \u914d\u7f6e\u670d\u52d9\u5931\u6557\u3002"},
	    {CTGES2050, "CTGES2050E \u7121\u6cd5\u5f9e\u8b8a\u6578\u5c0d\u6620\u64f7\u53d6\u8b8a\u6578\uff1aWAS \u914d\u7f6e\u670d\u52d9\u9023\u63a5\u5931\u6557\u3002"},
	    {CTGES2051, "CTGES2051E \u7121\u6cd5\u5f9e\u8b8a\u6578\u5c0d\u6620\u79fb\u9664\u8b8a\u6578\uff1aWAS \u914d\u7f6e\u670d\u52d9\u5931\u6557\u3002"},
	    {CTGES2052, "CTGES2052E \u7121\u6cd5\u5f9e\u8b8a\u6578\u5c0d\u6620\u79fb\u9664\u8b8a\u6578\uff1aWAS \u914d\u7f6e\u670d\u52d9\u9023\u63a5\u5931\u6557\u3002"},
	    {CTGES2053, "CTGES2053E \u7121\u6cd5\u8d77\u59cb\u8a2d\u5b9a\u52a0\u5bc6\u7a0b\u5f0f\u3002"},
	    {CTGES2054, "CTGES2054E \u7121\u6cd5\u5224\u5b9a LTPA \u5efa\u7acb\u4e3b\u6a5f\u540d\u7a31\u5167\u5bb9\u3002"},
	    {CTGES2055, "CTGES2055E  \u914d\u7f6e\u5167\u5bb9\u4e0d\u76f8\u7b26\uff1a{0}\u3001{1}\u3002"},
	    {CTGES2056, "CTGES2056E  \u4e0b\u5217\u5167\u5bb9\u907a\u6f0f\u3001\u7a7a\u7684\u6216\u672a\u8a2d\u5b9a\u70ba\u6709\u6548\u503c\uff1a{0}\u3002"},
	    {CTGES2057, "CTGES2057E  \u627e\u4e0d\u5230\u52a0\u5bc6\u6f14\u7b97\u6cd5 {0}\u3002"},
	    {CTGES2058, "CTGES2058E  \u627e\u4e0d\u5230 JCE \u63d0\u4f9b\u8005 {0}\u3002"},
	    {CTGES2059, "CTGES2059E  \u627e\u4e0d\u5230\u52a0\u5bc6\u6f14\u7b97\u6cd5 {0}\u3002"},
	    {CTGES2060, "CTGES2060E  \u627e\u4e0d\u5230\u8a0a\u606f\u6458\u8981\u6f14\u7b97\u6cd5 {0}\u3002"},
	    {CTGES2061, "CTGES2061E \u7121\u6cd5\u7522\u751f\u79c1\u5bc6\u91d1\u9470\u3002"},
	    {CTGES2062, "CTGES2062E \u7121\u6cd5\u7522\u751f\u516c\u958b\u91d1\u9470\u3002"},
	    {CTGES2063, "CTGES2063E \u7121\u6cd5\u7522\u751f RSA \u91d1\u9470\u7d44\u3002"},
	    {CTGES2064, "CTGES2064E \u7121\u6cd5\u7522\u751f 3DESKey\u3002"},
	    {CTGES2065, "CTGES2065E \u7121\u6cd5\u57f7\u884c\u52a0\u5bc6\u3002"},
	    {CTGES2066, "CTGES2066E \u7121\u6cd5\u57f7\u884c\u89e3\u5bc6\u3002"},
	    {CTGES2067, "CTGES2067E LTPA \u4f3a\u670d\u5668\u8d77\u59cb\u8a2d\u5b9a\u5931\u6557\u3002"},
	    {CTGES2068, "CTGES2068E \u7522\u751f\u91d1\u9470\u6642\u767c\u751f\u7de8\u78bc\u7570\u5e38\u72c0\u6cc1\u3002"},
	    {CTGES2069, "CTGES2069E \u4e0d\u660e\u4e3b\u6a5f\u7570\u5e38\u72c0\u6cc1"},
	    {CTGES2070, "CTGES2070E \u7121\u6cd5\u532f\u51fa WebSphere \u91d1\u9470\u3002"},
	    {CTGES2071, "CTGES2071E \u7279\u8a31\u52d5\u4f5c\u932f\u8aa4\u3002\u7121\u6cd5\u8907\u88fd\u6a94\u6848\u3002"},
	    {CTGES2072, "CTGES2072E \u7279\u8a31\u52d5\u4f5c\u932f\u8aa4\u3002\u7121\u6cd5\u6aa2\u67e5\u6a94\u6848\u5b58\u53d6\u6b0a\u3002"},
	    {CTGES2073, "CTGES2073E  \u7121\u6548\u7684\u53c3\u6578 {0}\uff1a{1}\u3002"},
	    {CTGES2074, "CTGES2074E  \u7121\u6cd5\u5b58\u53d6\u91d1\u9470\u5132\u5b58\u5eab\u914d\u7f6e\uff1a{0}\u3002"},
	    {CTGES2075, "CTGES2075E \u7279\u8a31\u52d5\u4f5c\u932f\u8aa4\u3002\u7121\u6cd5\u5beb\u5165\u91d1\u9470\u5132\u5b58\u5eab\u6a94\u3002"},
	    {CTGES2076, "CTGES2076E  \u7531\u65bc\u4e0b\u5217\u7570\u5e38\u72c0\u6cc1\uff0c\u7121\u6cd5\u79fb\u8f49\u300c\u9451\u5225\u670d\u52d9\u300d\u914d\u7f6e\uff1a{0}\u3002"},
	    {CTGES2077, "CTGES2077W \u300c\u9451\u5225\u670d\u52d9\u300d\u914d\u7f6e\u7121\u6cd5\u53d6\u5f97 WebSphere AdminService\u3002"},
	    {CTGES2078, "CTGES2078W \u300c\u9451\u5225\u670d\u52d9\u300d\u914d\u7f6e\u7121\u6cd5\u67e5\u8a62 WebSphere AdminService cellName\uff0c\u5c07\u4f7f\u7528\u76f8\u5bb9\u6027\u914d\u7f6e\u4f4d\u7f6e\u3002"}
	};
}
