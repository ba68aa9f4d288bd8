/*
 * Supplies the English message texts, keyed by message ID, that ESSConfigMessageHelper looks up by
 * this class's fully qualified name through ResourceBundle.getBundle. Each ID is a public constant
 * whose value is its own name, so callers pass the constant as the key. getContents hands
 * ResourceBundle a table pairing each ID with text that starts with that same ID plus one letter
 * (I, E or W). Texts containing {0} or {1} are MessageFormat patterns that the helper fills from
 * its argument array.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle, it reads getContents on the first lookup and caches the pairs in a map.
 * A key absent from the table makes getString throw MissingResourceException, which the helper
 * turns into a null result.
 */
public class ESSConfigurationMessages extends ListResourceBundle {

	/**
	 * Not a key in the table, so it cannot be fetched through the bundle and is only a public
	 * string constant.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of IBM (C) Copyright IBM Corp. 2007, 2013 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp. @(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSConfigurationMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.7 08/11/17 13:28:08";
	
	/**
	 * Holds the same fully qualified name as the helper's bundle-name literal. The helper builds
	 * its own string rather than reading this one, so if this class is moved or renamed, that
	 * literal must change with it or every lookup returns null.
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSConfigurationMessages";
	
	/**
	 * Each constant is used twice: as the table key and as the prefix of its own text. The ID
	 * printed in a message therefore always matches the key used to fetch it. The numbers run
	 * without gaps from 2000 to 2078, with exactly one table row per constant.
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
	 * Its text is built as ID + "E" + " " + " Unable to ...", which leaves two spaces after the
	 * letter. With the single argument "out.xml", the helper returns "CTGES2008E  Unable to create
	 * output stream for out.xml." Every row built with that extra " " piece carries the same
	 * doubled space.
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
	/**
	 * Unlike the rows around it, this text ends with a space after {0}, and that trailing space is
	 * kept in the formatted result.
	 */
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
	/**
	 * Placeholders are filled by index, so the arguments {"a", "b"} yield "CTGES2055E
	 * Configuration properties do not match: a, b.". An array with one element leaves {1} printed
	 * literally. The single-Object helper overload always wraps exactly one value, so this key and
	 * CTGES2073 need the Object[] overload.
	 */
	public static final String CTGES2054 = "CTGES2054";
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
	 * A new message needs both a constant here and a matching row in CONTENTS, because a key
	 * declared without a row makes every lookup return null. Any apostrophe in new text must be
	 * doubled, since MessageFormat treats a single quote as the start of quoted literal text and
	 * would drop it.
	 */
	public static final String CTGES2078 = "CTGES2078";
	
	/**
	 * Returns the shared static array itself. ListResourceBundle reads it once when building its
	 * lookup map, so later changes to the array are not seen through a bundle instance that has
	 * already been used.
	 */
	public Object[][] getContents(){
		// The same array is returned for every locale, because this class defines no per-locale
		// variation.
		return CONTENTS;
	}
	
	/**
	 * Each row is {key, text}, and neither may be null. getString returns the text unchanged, and
	 * the helper then runs it through MessageFormat. A text without placeholders comes out as
	 * stored, so CTGES2000 gives "CTGES2000I Command completed successfully.". If a key were
	 * repeated, the lookup map would keep only the later row.
	 */
	private static final Object[][] CONTENTS = {
		{CTGES2000, CTGES2000+"I"+" Command completed successfully."},
		{CTGES2001, CTGES2001+"I"+" Command encountered errors."},
		{CTGES2002, CTGES2002+"E"+" Invalid Parameter."},
		{CTGES2003, CTGES2003+"E"+" ESS Configuration has not been performed."},
		{CTGES2004, CTGES2004+"E"+" ESS Configuration has already been performed."},
		{CTGES2005, CTGES2005+"E"+" Unable to create default configuration."},
		{CTGES2006, CTGES2006+"E"+" Unable to close template configuration."},
		{CTGES2007, CTGES2007+"E"+" Unable to load template configuration file."},
		{CTGES2008, CTGES2008+"E"+" "+" Unable to create output stream for {0}."},
		{CTGES2009, CTGES2009+"E"+" Invalid parameter. No password supplied."},
		{CTGES2010, CTGES2010+"E"+" Unable to obtain LTPA server object."},
		{CTGES2011, CTGES2011+"E"+" Unable to generate keys."},
		{CTGES2012, CTGES2012+"E"+" Unable to generate keys. Empty keys generated."},
		{CTGES2013, CTGES2013+"E"+" Invalid parameter. No pathname supplied."},
		{CTGES2014, CTGES2014+"E"+" "+" Unable to save key file: {0}."},
		{CTGES2015, CTGES2015+"E"+" "+" No such file: {0}."},
		{CTGES2016, CTGES2016+"E"+" "+" Unable to open key file {0}."},
		{CTGES2017, CTGES2017+"E"+" Unable to load key file for export."},
		{CTGES2018, CTGES2018+"E"+" "+" No read access on the directory {0}."},
		{CTGES2019, CTGES2019+"E"+" "+" No read access on the file {0}."},
		{CTGES2020, CTGES2020+"E"+" "+" No write access on the directory {0}."},
		{CTGES2021, CTGES2021+"E"+" "+" No write access on the file {0}."},
		{CTGES2022, CTGES2022+"E"+" "+" A error was issued while parsing the XML document at line {0}."},
		{CTGES2023, CTGES2023+"E"+" "+" A fatal error was issued while parsing the XML document at line {0}."},
		{CTGES2024, CTGES2024+"W"+" "+" A warning was issued while parsing the XML document at line {0}."},
		{CTGES2025, CTGES2025+"E"+" Document was not loaded."},
		{CTGES2026, CTGES2026+"E"+" Unable to backup configuration file."},
		{CTGES2027, CTGES2027+"E"+" Invalid configuration file."},
		{CTGES2028, CTGES2028+"E"+" "+" Invalid configuration file. Unable to locate {0} "},
		{CTGES2029, CTGES2029+"E"+" Unable to initialize VMM registry."},
                {CTGES2030, CTGES2030+"E"+" VMM registry not intialized. Unable to retrieve current realm."},
                {CTGES2031, CTGES2031+"W"+" No realm information available."},
		{CTGES2032, CTGES2032+"E"+" Unable to determine installation root directories."},
		{CTGES2033, CTGES2033+"E"+" Unable to locate WebSphere installation directory."},
		{CTGES2034, CTGES2034+"E"+" "+" Installation property value for the WebSphere installation directory is not a directory: {0}."},
		{CTGES2035, CTGES2035+"E"+" Unable to load WebSphere ConfigService classes. WebSphere-specific configuration operations will not be enabled."},
		{CTGES2036, CTGES2036+"E"+" Unable to retrieve cell name: WAS Config Service failure."},
		{CTGES2037, CTGES2037+"E"+" Unable to retrieve cell name: WAS connect failure."},
		{CTGES2038, CTGES2038+"E"+" Unable to retrieve cell name: empty name."},
		{CTGES2039, CTGES2039+"E"+" Unable to retrieve variable map: WAS Config Service failure obtaining cell information."},
		{CTGES2040, CTGES2040+"E"+" Unable to retrieve variable map: WAS Config Service connect failure."},
		{CTGES2041, CTGES2041+"E"+" Unable to retrieve variable map: WAS Config Service failure."},
		{CTGES2042, CTGES2042+"E"+" Unable to retrieve variable map: WAS connect failure."},
		{CTGES2043, CTGES2043+"E"+" Unable to set variable in the variable map: WAS Config Service failure."},
		{CTGES2044, CTGES2044+"E"+" Unable to set variable in the variable map: WAS Config Service connect failure."},
		{CTGES2045, CTGES2045+"E"+" Unable to save the variable map: WAS Config Service connect failure."},
		{CTGES2046, CTGES2046+"E"+" Unable to save the variable in the variable map: WAS Config Service connect failure."},
		{CTGES2047, CTGES2047+"E"+" Unable to clean the config services session : WAS Config Service failure."},
		{CTGES2048, CTGES2048+"E"+" Unable to clean the config services session : WAS Config Service connect failure."},
		{CTGES2049, CTGES2049+"E"+" Unable to retrieve variable from the variable map: WAS Config Service failure."},
		{CTGES2050, CTGES2050+"E"+" Unable to retrieve variable from the variable map: WAS Config Service connect failure."},
		{CTGES2051, CTGES2051+"E"+" Unable to remove variable from the variable map: WAS Config Service failure."},
		{CTGES2052, CTGES2052+"E"+" Unable to remove variable from the variable map: WAS Config Service connect failure."},
		{CTGES2053, CTGES2053+"E"+" Unable to initialize encryptor."},
		{CTGES2054, CTGES2054+"E"+" Unable to determine LTPA creation hostname property."},
		{CTGES2055, CTGES2055+"E"+" "+" Configuration properties do not match: {0}, {1}."},
		{CTGES2056, CTGES2056+"E"+" "+" The following property is missing, empty or otherwise not set to a valid value: {0}."},
		{CTGES2057, CTGES2057+"E"+" "+" Crypto algorithm {0} was not found."},
		{CTGES2058, CTGES2058+"E"+" "+" JCE Provider {0} was not found."},
		{CTGES2059, CTGES2059+"E"+" "+" Encryption algorithm {0} was not found."},
		{CTGES2060, CTGES2060+"E"+" "+" Message digest algorithm {0} was not found."},
		{CTGES2061, CTGES2061+"E"+" Unable to generate private key."},
		{CTGES2062, CTGES2062+"E"+" Unable to generate public key."},
		{CTGES2063, CTGES2063+"E"+" Unable to generate RSA key pair."},
		{CTGES2064, CTGES2064+"E"+" Unable to generate 3DESKey."},
		{CTGES2065, CTGES2065+"E"+" Unable to perform encryption."},
		{CTGES2066, CTGES2066+"E"+" Unable to perform decryption."},
		{CTGES2067, CTGES2067+"E"+" LTPA Server intialization failure."},
		{CTGES2068, CTGES2068+"E"+" Encoding exception while generating keys."},
		{CTGES2069, CTGES2069+"E"+" Unknown host exception"},
		{CTGES2070, CTGES2070+"E"+" Unable to export WebSphere keys."},
		{CTGES2071, CTGES2071+"E"+" Priviledged action error. Unable to copy file."},
                {CTGES2072, CTGES2072+"E"+" Priviledged action error. Unable to check file access."},
                {CTGES2073, CTGES2073+"E"+" "+" Invalid Parameter {0} : {1}."},
                {CTGES2074, CTGES2074+"E"+" "+" Could not access KeyStore configuration : {0}."},
                {CTGES2075, CTGES2075+"E"+" Priviledged action error. Unable to write KeyStore file."},
                {CTGES2076, CTGES2076+"E"+" "+" Failed to migrate Authentication Service configuration due to exception: {0}."},
                {CTGES2077, CTGES2077+"W"+" Authentication Service configuration could not obtain the WebSphere AdminService."},
                {CTGES2078, CTGES2078+"W"+" Authentication Service configuration could not query the WebSphere AdminService cellName, and will use the compatibility configuration location."}
	};
}
