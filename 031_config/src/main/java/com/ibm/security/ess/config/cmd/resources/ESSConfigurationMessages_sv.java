package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by appending the locale suffix _sv to the base bundle
 * name, so renaming the class or moving its package stops it from being picked up for Swedish
 * users.
 */
public class ESSConfigurationMessages_sv extends ListResourceBundle {
/**
 * A public no-argument constructor is required because getBundle creates the bundle reflectively.
 * Removing it or making it non-public would make the Swedish lookup fail and fall back to another
 * bundle or throw.
 */
public ESSConfigurationMessages_sv() {
	super();
}

/**
 * Returns the shared CONTENTS array itself rather than a copy. ListResourceBundle reads it when it
 * builds its lookup table, and every row must hold a non-null String key and a non-null value, or
 * loading fails with a NullPointerException.
 */
public Object[][] getContents() {
	return CONTENTS;
}

/**
 * Holds this class's fully qualified name as a string. Its value must be updated by hand if the
 * class or package is renamed, since nothing ties it to the real name.
 */
public final static String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSConfigurationMessages_sv";

/**
 * A literal notice kept as a public constant. It is not part of CONTENTS, so getString never
 * returns it.
 */
public final static String COPYRIGHT =	"Licensed Materials - Property of Example Corp (C) Copyright Example Corp. 2007, 2013 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp. "			+
										"@(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSConfigurationMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.7 08/11/17 13:28:08";

/**
 * Each key constant's value equals its own name. Callers can then use a compile-time constant
 * instead of a literal, and the value is inlined into their class files. A key needs both a
 * constant here and a row in CONTENTS. A constant without a row makes getString throw
 * MissingResourceException unless a parent bundle supplies the key.
 */
public final static String 	CTGES2000 = "CTGES2000",
							CTGES2001 = "CTGES2001",
							CTGES2002 = "CTGES2002",
							CTGES2003 = "CTGES2003",
							CTGES2004 = "CTGES2004",
							CTGES2005 = "CTGES2005",
							CTGES2006 = "CTGES2006",
							CTGES2007 = "CTGES2007",
							CTGES2008 = "CTGES2008",
							CTGES2009 = "CTGES2009",
							CTGES2010 = "CTGES2010",
							CTGES2011 = "CTGES2011",
							CTGES2012 = "CTGES2012",
							CTGES2013 = "CTGES2013",
							CTGES2014 = "CTGES2014",
							CTGES2015 = "CTGES2015",
							CTGES2016 = "CTGES2016",
							CTGES2017 = "CTGES2017",
							CTGES2018 = "CTGES2018",
							CTGES2019 = "CTGES2019",
							CTGES2020 = "CTGES2020",
							CTGES2021 = "CTGES2021", 
							CTGES2022 = "CTGES2022", 
							CTGES2023 = "CTGES2023", 
							CTGES2024 = "CTGES2024", 
							CTGES2025 = "CTGES2025", 
							CTGES2026 = "CTGES2026", 
							CTGES2027 = "CTGES2027", 
							CTGES2028 = "CTGES2028", 
							CTGES2029 = "CTGES2029", 
							CTGES2030 = "CTGES2030", 
							CTGES2031 = "CTGES2031", 
							CTGES2032 = "CTGES2032", 
							CTGES2033 = "CTGES2033", 
							CTGES2034 = "CTGES2034", 
							CTGES2035 = "CTGES2035", 
							CTGES2036 = "CTGES2036", 
							CTGES2037 = "CTGES2037", 
							CTGES2038 = "CTGES2038", 
							CTGES2039 = "CTGES2039", 
							CTGES2040 = "CTGES2040", 
							CTGES2041 = "CTGES2041", 
							CTGES2042 = "CTGES2042", 
							CTGES2043 = "CTGES2043", 
							CTGES2044 = "CTGES2044", 
							CTGES2045 = "CTGES2045", 
							CTGES2046 = "CTGES2046", 
							CTGES2047 = "CTGES2047", 
							CTGES2048 = "CTGES2048", 
							CTGES2049 = "CTGES2049", 
							CTGES2050 = "CTGES2050",
							CTGES2051 = "CTGES2051",
							CTGES2052 = "CTGES2052",
							CTGES2053 = "CTGES2053",
							CTGES2054 = "CTGES2054",
							CTGES2055 = "CTGES2055",
							CTGES2056 = "CTGES2056",
							CTGES2057 = "CTGES2057",
							CTGES2058 = "CTGES2058", 
							CTGES2059 = "CTGES2059",
							CTGES2060 = "CTGES2060",
							CTGES2061 = "CTGES2061",
							CTGES2062 = "CTGES2062",
							CTGES2063 = "CTGES2063",
							CTGES2064 = "CTGES2064",
							CTGES2065 = "CTGES2065",
							CTGES2066 = "CTGES2066",
							CTGES2067 = "CTGES2067",
							CTGES2068 = "CTGES2068",
							CTGES2069 = "CTGES2069", 
							CTGES2070 = "CTGES2070", 
							CTGES2071 = "CTGES2071", 
							CTGES2072 = "CTGES2072", 
							CTGES2073 = "CTGES2073", 
							CTGES2074 = "CTGES2074",
							CTGES2075 = "CTGES2075", 
							CTGES2076 = "CTGES2076", 
							CTGES2077 = "CTGES2077",
							CTGES2078 = "CTGES2078";

static private final Object[][] CONTENTS = {
	{CTGES2000,	"CTGES2000I Kommandot slutf\u00f6rdes."},
	{CTGES2001,	"CTGES2001I Kommandot uppt\u00e4ckte fel."},
	{CTGES2002,	"CTGES2002E Ogiltig parameter."},
	{CTGES2003,	"CTGES2003E ESS-konfigurationen har inte utf\u00f6rts."},
	{CTGES2004,	"CTGES2004E ESS-konfigurationen har redan utf\u00f6rts."},	
	{CTGES2005,	"CTGES2005E Det g\u00e5r inte att skapa standardkonfiguration."},
	{CTGES2006,	"CTGES2006E Det g\u00e5r inte att st\u00e4nga mallkonfigurationen."},
	{CTGES2007,	"CTGES2007E Det g\u00e5r inte att l\u00e4sa in mallkonfigurationsfilen."},
	{CTGES2008,	"CTGES2008E  Det g\u00e5r inte att skapa utdatastr\u00f6m f\u00f6r {0}."},
	{CTGES2009,	"CTGES2009E Ogiltig parameter. Inget l\u00f6senord har angetts."},
	{CTGES2010,	"CTGES2010E Det g\u00e5r inte att h\u00e4mta LTPA-serverobjektet."},
	{CTGES2011,	"CTGES2011E Det g\u00e5r inte att generera nycklar."},
	{CTGES2012,	"CTGES2012E Det g\u00e5r inte att generera nycklar. Tomma nycklar genererades."},
	{CTGES2013,	"CTGES2013E Ogiltig parameter. Ingen s\u00f6kv\u00e4g har angetts."},
	{CTGES2014,	"CTGES2014E  Det g\u00e5r inte att spara nyckelfilen: {0}."},
	{CTGES2015,	"CTGES2015E  Filen finns inte: {0}."},
	{CTGES2016,	"CTGES2016E  Det g\u00e5r inte att \u00f6ppna nyckelfilen {0}."},
	{CTGES2017,	"CTGES2017E Det g\u00e5r inte att l\u00e4sa in nyckelfilen f\u00f6r export."},	
	{CTGES2018,	"CTGES2018E  L\u00e4sbeh\u00f6righet till katalogen {0} saknas."},
	{CTGES2019,	"CTGES2019E  L\u00e4sbeh\u00f6righet till filen {0} saknas."},
	{CTGES2020,	"CTGES2020E  Skrivbeh\u00f6righet till katalogen {0} saknas."},	
	{CTGES2021,	"CTGES2021E  Skrivbeh\u00f6righet till filen {0} saknas."},	
	{CTGES2022,	"CTGES2022E  Fel vid tolkning av XML-dokumentet p\u00e5 rad {0}."},
	{CTGES2023,	"CTGES2023E  Allvarligt fel vid tolkning av XML-dokumentet p\u00e5 rad {0}."},
	{CTGES2024,	"CTGES2024W  Varning vid tolkning av XML-dokumentet p\u00e5 rad {0}."},
	{CTGES2025,	"CTGES2025E Dokumentet l\u00e4stes inte in."},	
	{CTGES2026,	"CTGES2026E Det gick inte att s\u00e4kerhetskopiera konfigurationsfilen."},		
	{CTGES2027,	"CTGES2027E Ogiltig konfigurationsfil."},
	{CTGES2028,	"CTGES2028E  Ogiltig konfigurationsfil. Det gick inte att hitta {0} "},
	{CTGES2029,	"CTGES2029E Det g\u00e5r inte att initiera VMM-registret."},
	{CTGES2030,	"CTGES2030E VMM-registret har inte initierats. Det g\u00e5r inte att h\u00e4mta aktuell sf\u00e4r."},
	{CTGES2031,	"CTGES2031W Ingen sf\u00e4rinformation \u00e4r tillg\u00e4nglig."},
	{CTGES2032,	"CTGES2032E Det g\u00e5r inte att best\u00e4mma rotinstallationskataloger."},
	{CTGES2033,	"CTGES2033E Det g\u00e5r inte att hitta WebSphere-installationskatalogen."},
	{CTGES2034,	"CTGES2034E  Installationsegenskapsv\u00e4rdet f\u00f6r WebSphere-installationskatalogen \u00e4r inte en katalog: {0}."},
	{CTGES2035,	"CTGES2035E Det g\u00e5r inte att l\u00e4sa in WebSphere ConfigService-klasser. WebSphere-specifika konfigurations\u00e5tg\u00e4rder aktiveras inte."},
	{CTGES2036,	"CTGES2036E Det g\u00e5r inte att h\u00e4mta cellnamnet: WAS Config Service-fel."},
	{CTGES2037,	"CTGES2037E Det g\u00e5r inte att h\u00e4mta cellnamnet: WAS-anslutningsfel."},
	{CTGES2038,	"CTGES2038E Det g\u00e5r inte att h\u00e4mta cellnamnet: Tomt namn."},
	{CTGES2039,	"CTGES2039E Det g\u00e5r inte att h\u00e4mta variabelmappning: WAS Config Service-fel vid h\u00e4mtning av cellinformation."},
	{CTGES2040,	"CTGES2040E Det g\u00e5r inte att h\u00e4mta variabelmappning: WAS Config Service-anslutningsfel."},
	{CTGES2041,	"CTGES2041E Det g\u00e5r inte att h\u00e4mta variabelmappning: WAS Config Service-fel."},
	{CTGES2042,	"CTGES2042E Det g\u00e5r inte att h\u00e4mta variabelmappning: WAS-anslutningsfel."},
	{CTGES2043,	"CTGES2043E Det g\u00e5r inte att h\u00e4mta variabelmappning: WAS Config Service-fel."},
	{CTGES2044,	"CTGES2044E Det g\u00e5r inte att best\u00e4mma variabel i variabelmappning: WAS Config Service-anslutningsfel."},
	{CTGES2045,	"CTGES2045E Det g\u00e5r inte att spara variabelmappning: WAS Config Service-anslutningsfel."},
	{CTGES2046,	"CTGES2046E Det g\u00e5r inte att spara variabel i variabelmappning: WAS Config Service-anslutningsfel."},
	{CTGES2047,	"CTGES2047E Det g\u00e5r inte att rensa konfigurationstj\u00e4nstsession: WAS Config Service-fel."},
	{CTGES2048,	"CTGES2048E Det g\u00e5r inte att rensa konfigurationstj\u00e4nstsession: WAS Config Service-anslutningsfel."},
	{CTGES2049,	"CTGES2049E Det g\u00e5r inte att h\u00e4mta variabel fr\u00e5n variabelmappning: WAS Config Service-fel."},
	{CTGES2050,	"CTGES2050E Det g\u00e5r inte att h\u00e4mta variabel fr\u00e5n variabelmappning: WAS Config Service-anslutningsfel."},
	{CTGES2051,	"CTGES2051E Det g\u00e5r inte att ta bort variabel fr\u00e5n variabelmappning: WAS Config Service-fel."},
	{CTGES2052,	"CTGES2052E Det g\u00e5r inte att ta bort variabel fr\u00e5n variabelmappning: WAS Config Service-anslutningsfel."},
	{CTGES2053,	"CTGES2053E Det g\u00e5r inte att initiera krypteringsfunktionen."},
	{CTGES2054,	"CTGES2054E Det g\u00e5r inte att best\u00e4mma LTPA-v\u00e4rdnamnsegenskap."},
	{CTGES2055,	"CTGES2055E  Konfigurationsegenskaperna matchar inte: {0}, {1}."},
	{CTGES2056,	"CTGES2056E  F\u00f6ljande egenskap saknas, \u00e4r tom eller har ett ogiltigt v\u00e4rde: {0}."},	
	{CTGES2057,	"CTGES2057E  Krypteringsalgoritmen {0} finns inte."},	
	{CTGES2058,	"CTGES2058E  JCE-leverant\u00f6ren {0} finns inte."},		
	{CTGES2059,	"CTGES2059E  Krypteringsalgoritmen {0} finns inte."},
	{CTGES2060,	"CTGES2060E  Meddelandealgoritmen {0} finns inte."},
	{CTGES2061,	"CTGES2061E Det g\u00e5r inte att generera privat nyckel."},
	{CTGES2062,	"CTGES2062E Det g\u00e5r inte att generera allm\u00e4n nyckel."},
	{CTGES2063,	"CTGES2063E Det g\u00e5r inte att generera RSA-nyckelpar."},
	{CTGES2064,	"CTGES2064E Det g\u00e5r inte att generera 3DESKey."},
	{CTGES2065,	"CTGES2065E Det g\u00e5r inte att kryptera."},
	{CTGES2066,	"CTGES2066E Det g\u00e5r inte att dekryptera."},
	{CTGES2067,	"CTGES2067E LTPA-serverinitieringsfel."},
	{CTGES2068,	"CTGES2068E Kodningsundantag vid generering av nycklar."},
	{CTGES2069,	"CTGES2069E Ok\u00e4nt v\u00e4rdundantag"},
	{CTGES2070,	"CTGES2070E Det g\u00e5r inte att exportera WebSphere-nycklar."},
	{CTGES2071,	"CTGES2071E Fel f\u00f6r privilegierad \u00e5tg\u00e4rd. Det g\u00e5r inte att kopiera fil."},
	{CTGES2072,	"CTGES2072E Fel f\u00f6r privilegierad \u00e5tg\u00e4rd. Det g\u00e5r inte att kontrollera fil\u00e5tkomst."},
	{CTGES2073,	"CTGES2073E  Ogiltig parameter {0} : {1}."},
	{CTGES2074,	"CTGES2074E  Det gick inte att n\u00e5 KeyStore-konfigurationen: {0}."},	
	{CTGES2075,	"CTGES2075E Fel f\u00f6r privilegierad \u00e5tg\u00e4rd. Det g\u00e5r inte att skriva KeyStore-fil."},
	{CTGES2076,	"CTGES2076E  Det gick inte att migrera autentiseringstj\u00e4nstkonfigurationen p\u00e5 grund av ett undantagsfel: {0}."},
	{CTGES2077,	"CTGES2077W Autentiseringstj\u00e4nstkonfigurationen kunde inte h\u00e4mta WebSphere AdminService."},
	{CTGES2078,	"CTGES2078W Autentiseringstj\u00e4nstkonfigurationen kunde inte efterfr\u00e5ga WebSphere AdminService cellName, och anv\u00e4nder kompatibilitetskonfigurationsplatsen."}
};

}
