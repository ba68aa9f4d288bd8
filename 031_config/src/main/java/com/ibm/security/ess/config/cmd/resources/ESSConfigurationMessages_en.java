package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

public class ESSConfigurationMessages_en extends ListResourceBundle {

    /**
     * ListResourceBundle calls this once per bundle instance, on first lookup, and copies the
     * pairs into its own map. Later edits to the returned array are not seen by that bundle.
     */
    @Override
    public Object[][] getContents() {
        // Every key and every value here must be non-null, or the first lookup throws
        // NullPointerException. If a key appears twice, the later pair wins with no warning.
        return CONTENTS;
    }

    /**
     * Compile-time constant kept out of CONTENTS, so getString cannot return it. Classes that
     * reference it get the text copied in when they are compiled.
     */
    public static final String COPYRIGHT =
	"Licensed Materials - Property of ACME " +
	"(C) Copyright ACME Corp. 2007, 2013 All Rights Reserved. " +
	"US Government Users Restricted Rights - Use, duplication or disclosure " +
	"restricted by GSA ADP Schedule Contract with ACME Corp. " +
	"@(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/" +
		"cmd/resources/en/ESSConfigurationMessages.xml, " +
	"ess_devl10n_src, ESSX.ESSBASE 1.7 08/11/17 13:28:08";

    /**
     * Fully qualified name of this class, including the locale suffix. It is a plain string, so
     * the compiler will not flag it if the class is renamed or moved; update it by hand.
     */
    public static final String CLASS_NAME =
	"com.ibm.security.ess.config.cmd.resources.ESSConfigurationMessages_en";

    /**
     * Every key equals its message id, for example CTGES2000 maps to "CTGES2000". The display text
     * in CONTENTS starts with that id, so the id a user reports can be searched for directly. The
     * trailing notes are not shown to anyone; the text in CONTENTS is what users read, and it can
     * word things differently. These are constant Strings, so classes that use them keep a
     * compiled-in copy, and changing a value means recompiling those classes. A key declared here
     * but left out of CONTENTS makes getString throw MissingResourceException, unless a parent
     * bundle supplies the key. New ids go at the end of both lists, and each new id needs its own
     * CONTENTS pair.
     */
    public static final String
	    CTGES2000 = // Command sucessful
	    "CTGES2000",
	    CTGES2001 = // Command error
	    "CTGES2001",
	    CTGES2002 = // Invalid Parameter
	    "CTGES2002",
	    CTGES2003 = // Not configured
	    "CTGES2003",
	    CTGES2004 = // Already configured
	    "CTGES2004",
	    CTGES2005 = // Unable to create default config file
	    "CTGES2005",
	    CTGES2006 = // Unable to close template configuration
	    "CTGES2006",
	    CTGES2007 = // Unable to load template configuration
	    "CTGES2007",
	    CTGES2008 = // Unable to create OutputStream for {0}
	    "CTGES2008",
	    CTGES2009 = // Invalid parameter: no password supplied
	    "CTGES2009",
	    CTGES2010 = // Unable to obtain LTPA server object
	    "CTGES2010",
	    CTGES2011 = // Unable to generate keys
	    "CTGES2011",
	    CTGES2012 = // Unable to generate keys, empty keys generated
	    "CTGES2012",
	    CTGES2013 = // Invalid parameter: no pathname supplied
	    "CTGES2013",
	    CTGES2014 = // Unable to save key file: {0}
	    "CTGES2014",
	    CTGES2015 = // No such file: {0}
	    "CTGES2015",
	    CTGES2016 = // Unable to open key file {0}
	    "CTGES2016",
	    CTGES2017 = // Unable to load key file for export
	    "CTGES2017",
	    CTGES2018 = // No read access on the directory {0}
	    "CTGES2018",
	    CTGES2019 = // No read access on the path {0}
	    "CTGES2019",
	    CTGES2020 = // No write access on the directory {0}
	    "CTGES2020",
	    CTGES2021 = // No write access on the path {0}
	    "CTGES2021",
	    CTGES2022 = // An error occurred while parsing the XML document at Line:{0}.
	    "CTGES2022",
	    CTGES2023 = // A fatal error occurred while parsing the XML document at Line:{0}.
	    "CTGES2023",
	    CTGES2024 = // A warning occurred while parsing the XML document at Line:{0}.
	    "CTGES2024",
	    CTGES2025 = // The document was not loaded.
	    "CTGES2025",
	    CTGES2026 = // Unable to backup configuration file.
	    "CTGES2026",
	    CTGES2027 = // Invalid configuration file.
	    "CTGES2027",
	    CTGES2028 = // Invalid configuration file, unable to locate {0}.
	    "CTGES2028",
	    CTGES2029 = // Unable to initialize VMM registry.
	    "CTGES2029",
	    CTGES2030 = // VMM registry not intialized.
	    "CTGES2030",
	    CTGES2031 = // No realm info.
	    "CTGES2031",
	    CTGES2032 = // Unable to determine directory root.
	    "CTGES2032",
	    CTGES2033 = // Unable to locate WAS install dir.
	    "CTGES2033",
	    CTGES2034 = // Install property for WebSphere root is not a directory: {0}.
	    "CTGES2034",
	    CTGES2035 = // Unable to load ConfigService classes.
	    "CTGES2035",
	    CTGES2036 = // Unable to retrieve cell name: config service failure.
	    "CTGES2036",
	    CTGES2037 = // Unable to retrieve cell name: connect failure.
	    "CTGES2037",
	    CTGES2038 = // Unable to retrieve cell name: empty name.
	    "CTGES2038",
	    CTGES2039 = // Unable to retrieve variable map: config service failure obtaining cell information.
	    "CTGES2039",
	    CTGES2040 = // Unable to retrieve variable map: config service connect failure.
	    "CTGES2040",
	    CTGES2041 = // Unable to retrieve variable map: config service failure.
	    "CTGES2041",
	    CTGES2042 = // Unable to retrieve variable map: connect failure.
	    "CTGES2042",
	    CTGES2043 = // Unable to set variable in the variable map: config service failure.
	    "CTGES2043",
	    CTGES2044 = // Unable to set variable in the variable map: config service connect failure.
	    "CTGES2044",
	    CTGES2045 = // Unable to save the variable map: config service connect failure.
	    "CTGES2045",
	    CTGES2046 = // Unable to save the variable in the variable map: config service connect failure.
	    "CTGES2046",
	    CTGES2047 = // Unable to clean the config services session : config service failure.
	    "CTGES2047",
	    CTGES2048 = // Unable to clean the config services session : config service connect failure.
	    "CTGES2048",
	    CTGES2049 = // Unable to retrieve value from the variable map: config service failure.
	    "CTGES2049",
	    CTGES2050 = // Unable to retrieve value from the variable map: config service connect failure.
	    "CTGES2050",
	    CTGES2051 = // Unable to remove value from the variable map: config service failure.
	    "CTGES2051",
	    CTGES2052 = // Unable to remove value from the variable map: config service connect failure.
	    "CTGES2052",
	    CTGES2053 = // Unable to initialize encryptor.
	    "CTGES2053",
	    CTGES2054 = // Unable to determine LTPA creation hostname property.
	    "CTGES2054",
	    CTGES2055 = // Configuration properties do not match: {0}, {1}
	    "CTGES2055",
	    CTGES2056 = // A required property is missing, empty or otherwise not set to a valid value: {0}
	    "CTGES2056",
	    CTGES2057 = // Crypto algorithm {0} not found.
	    "CTGES2057",
	    CTGES2058 = // JCE Provider {0} not found.
	    "CTGES2058",
	    CTGES2059 = // Encryption algorithm {0} not found.
	    "CTGES2059",
	    CTGES2060 = // Message digest algorithm {0} not found.
	    "CTGES2060",
	    CTGES2061 = // Unable to generate private key.
	    "CTGES2061",
	    CTGES2062 = // Unable to generate public key.
	    "CTGES2062",
	    CTGES2063 = // Unable to generate RSA key pair.
	    "CTGES2063",
	    CTGES2064 = // Unable to generate 3DESKey.
	    "CTGES2064",
	    CTGES2065 = // Unable to perform encryption.
	    "CTGES2065",
	    CTGES2066 = // Unable to perform decryption.
	    "CTGES2066",
	    CTGES2067 = // LTPA Server intialization failure.
	    "CTGES2067",
	    CTGES2068 = // Encoding exception while generating keys.
	    "CTGES2068",
	    CTGES2069 = // Unknown host exception
	    "CTGES2069",
	    CTGES2070 = // Unable to export WebSphere keys.
	    "CTGES2070",
	    CTGES2071 = // Priviledged action error. Unable to copy file.
	    "CTGES2071",
	    CTGES2072 = // Priviledged action error. Unable to check file access.
	    "CTGES2072",
	    CTGES2073 = // Invalid Parameter {0} : {1}
	    "CTGES2073",
	    CTGES2074 = // Could not access Keystore configuration {0}
	    "CTGES2074",
	    CTGES2075 = // Priviledged action error. Unable to write Keystore file.
	    "CTGES2075",
	    CTGES2076 = // Failed to migrate Authentication Service configuration
	    "CTGES2076",
	    CTGES2077 = // Authentication Service configuration could not obtain the WebSphere AdminService
	    "CTGES2077",
	    CTGES2078 = // Authentication Service configuration could not query the WebSphere AdminService cellName.  Will use compatibility location.
	    "CTGES2078";

    /**
     * The contents of this resource bundle
     */
    private static final Object[][] CONTENTS = {
	    { CTGES2000, "CTGES2000I Command completed successfully." },
	    { CTGES2001, "CTGES2001I Command encountered errors." },
	    { CTGES2002, "CTGES2002E Invalid Parameter." },
	    {
		CTGES2003,
		"CTGES2003E ESS Configuration has not been performed." },
	    {
		CTGES2004,
		"CTGES2004E ESS Configuration has already been performed." },
	    {
		CTGES2005,
		"CTGES2005E Unable to create default configuration." },
	    { CTGES2006,
		"CTGES2006E Unable to close template configuration." },
	    {
		CTGES2007,
		"CTGES2007E Unable to load template configuration file." },
	    { CTGES2008,
		"CTGES2008E  Unable to create output stream for {0}." },
	    {
		CTGES2009,
		"CTGES2009E Invalid parameter. No password supplied." },
	    { CTGES2010, "CTGES2010E Unable to obtain LTPA server object." },
	    { CTGES2011, "CTGES2011E Unable to generate keys." },
	    {
		CTGES2012,
		"CTGES2012E Unable to generate keys. Empty keys generated." },
	    { CTGES2013,
		"CTGES2013E Invalid parameter. No pathname supplied." },
	    { CTGES2014, "CTGES2014E  Unable to save key file: {0}." },
	    { CTGES2015, "CTGES2015E  No such file: {0}." },
	    { CTGES2016, "CTGES2016E  Unable to open key file {0}." },
	    {
		CTGES2017,
		"CTGES2017E Unable to load key file for export." },
	    { CTGES2018,
		"CTGES2018E  No read access on the directory {0}." },
	    { CTGES2019, "CTGES2019E  No read access on the file {0}." },
	    { CTGES2020,
		"CTGES2020E  No write access on the directory {0}." },
	    { CTGES2021, "CTGES2021E  No write access on the file {0}." },
	    {
		CTGES2022,
		"CTGES2022E  A error was issued while parsing the XML document at line {0}." },
	    {
		CTGES2023,
		"CTGES2023E  A fatal error was issued while parsing the XML document at line {0}." },
	    {
		CTGES2024,
		"CTGES2024W  A warning was issued while parsing the XML document at line {0}." },
	    { CTGES2025, "CTGES2025E Document was not loaded." },
	    {
		CTGES2026,
		"CTGES2026E Unable to backup configuration file." },
	    { CTGES2027,
		"CTGES2027E Invalid configuration file." },
	    {
		CTGES2028,
		"CTGES2028E  Invalid configuration file. Unable to locate {0} " },
	    {
		CTGES2029,
		"CTGES2029E Unable to initialize VMM registry." },
	    {
		CTGES2030,
		"CTGES2030E VMM registry not intialized. Unable to retrieve current realm." },
	    {
		CTGES2031,
		"CTGES2031W No realm information available." },
	    {
		CTGES2032,
		"CTGES2032E Unable to determine installation root directories." },
	    {
		CTGES2033,
		"CTGES2033E Unable to locate WebSphere installation directory." },
	    {
		CTGES2034,
		"CTGES2034E  Installation property value for the WebSphere installation directory is not a directory: {0}." },
	    {
		CTGES2035,
		"CTGES2035E Unable to load WebSphere ConfigService classes. WebSphere-specific configuration operations will not be enabled." },
	    {
		CTGES2036,
		"CTGES2036E Unable to retrieve cell name: WAS Config Service failure." },
	    {
		CTGES2037,
		"CTGES2037E Unable to retrieve cell name: WAS connect failure." },
	    {
		CTGES2038,
		"CTGES2038E Unable to retrieve cell name: empty name." },
	    {
		CTGES2039,
		"CTGES2039E Unable to retrieve variable map: WAS Config Service failure obtaining cell information." },
	    {
		CTGES2040,
		"CTGES2040E Unable to retrieve variable map: WAS Config Service connect failure." },
	    {
		CTGES2041,
		"CTGES2041E Unable to retrieve variable map: WAS Config Service failure." },
	    {
		CTGES2042,
		"CTGES2042E Unable to retrieve variable map: WAS connect failure." },
	    {
		CTGES2043,
		"CTGES2043E Unable to set variable in the variable map: WAS Config Service failure." },
	    {
		CTGES2044,
		"CTGES2044E Unable to set variable in the variable map: WAS Config Service connect failure." },
	    {
		CTGES2045,
		"CTGES2045E Unable to save the variable map: WAS Config Service connect failure." },
	    {
		CTGES2046,
		"CTGES2046E Unable to save the variable in the variable map: WAS Config Service connect failure." },
	    {
		CTGES2047,
		"CTGES2047E Unable to clean the config services session : WAS Config Service failure." },
	    {
		CTGES2048,
		"CTGES2048E Unable to clean the config services session : WAS Config Service connect failure." },
	    {
		CTGES2049,
		"CTGES2049E Unable to retrieve variable from the variable map: WAS Config Service failure." },
	    {
		CTGES2050,
		"CTGES2050E Unable to retrieve variable from the variable map: WAS Config Service connect failure." },
	    {
		CTGES2051,
		"CTGES2051E Unable to remove variable from the variable map: WAS Config Service failure." },
	    {
		CTGES2052,
		"CTGES2052E Unable to remove variable from the variable map: WAS Config Service connect failure." },
	    {
		CTGES2053,
		"CTGES2053E Unable to initialize encryptor." },
	    {
		CTGES2054,
		"CTGES2054E Unable to determine LTPA creation hostname property." },
	    {
		CTGES2055,
		"CTGES2055E  Configuration properties do not match: {0}, {1}." },
	    {
		CTGES2056,
		"CTGES2056E  The following property is missing, empty or otherwise not set to a valid value: {0}." },
	    {
		CTGES2057,
		"CTGES2057E  Crypto algorithm {0} was not found." },
	    {
		CTGES2058,
		"CTGES2058E  JCE Provider {0} was not found." },
	    {
		CTGES2059,
		"CTGES2059E  Encryption algorithm {0} was not found." },
	    {
		CTGES2060,
		"CTGES2060E  Message digest algorithm {0} was not found." },
	    {
		CTGES2061,
		"CTGES2061E Unable to generate private key." },
	    {
		CTGES2062,
		"CTGES2062E Unable to generate public key." },
	    {
		CTGES2063,
		"CTGES2063E Unable to generate RSA key pair." },
	    {
		CTGES2064,
		"CTGES2064E Unable to generate 3DESKey." },
	    {
		CTGES2065,
		"CTGES2065E Unable to perform encryption." },
	    {
		CTGES2066,
		"CTGES2066E Unable to perform decryption." },
	    {
		CTGES2067,
		"CTGES2067E LTPA Server intialization failure." },
	    {
		CTGES2068,
		"CTGES2068E Encoding exception while generating keys." },
	    { CTGES2069, "CTGES2069E Unknown host exception" },
	    {
		CTGES2070,
		"CTGES2070E Unable to export WebSphere keys." },
	    {
		CTGES2071,
		"CTGES2071E Priviledged action error. Unable to copy file." },
	    {
		CTGES2072,
		"CTGES2072E Priviledged action error. Unable to check file access." },
	    {
		CTGES2073,
		"CTGES2073E  Invalid Parameter {0} : {1}." },
	    {
		CTGES2074,
		"CTGES2074E  Could not access KeyStore configuration : {0}." },
	    {
		CTGES2075,
		"CTGES2075E Priviledged action error. Unable to write KeyStore file." },
	    {
        CTGES2076,
        "CTGES2076E  Failed to migrate Authentication Service configuration due to exception: {0}." },
	    {
        CTGES2077,
        "CTGES2077W Authentication Service configuration could not obtain the WebSphere AdminService." },
	    {
        CTGES2078,
        "CTGES2078W Authentication Service configuration could not query the WebSphere AdminService cellName, and will use the compatibility configuration location." } };
}
