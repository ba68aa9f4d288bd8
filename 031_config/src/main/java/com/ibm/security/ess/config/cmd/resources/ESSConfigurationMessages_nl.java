/*
 * Supplies Dutch texts for configuration-command messages as a java.util.ListResourceBundle. Each
 * public String constant is a lookup key, and the private CONTENTS table pairs each key with its
 * translated text. getContents hands that table to the ListResourceBundle machinery, which turns
 * it into a key-to-text map when the bundle is first queried. ResourceBundle.getBundle picks this
 * class for a Dutch locale because of the _nl suffix on the base name. A key missing here is
 * looked up in the parent bundle chain instead. Texts containing {0} or {1} expect the caller to
 * fill in arguments, because the class does no formatting itself.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * Relies on the implicit public no-argument constructor, because ResourceBundle.getBundle creates
 * bundle classes reflectively. Declaring only a constructor with parameters would stop the bundle
 * from loading.
 */
public class ESSConfigurationMessages_nl extends ListResourceBundle 
{
	/* Constants */
	public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSConfigurationMessages_nl";
	public static final String COPYRIGHT = "Licensed Materials - Property of Example (C) Copyright Example Corp. 2007, 2013 Alle rechten voorbehouden. Beperkte rechten voor gebruikers in Amerikaanse overheidsdienst - Gebruik, vermenigvuldiging en openbaarmaking worden beperkt door het GSA ADP Schedule Contract met Example Corp. @(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSConfigurationMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.7 08/11/17 13:28:08";

	/* Key Constants */
	public static final String CTGES2000 = "CTGES2000";
	public static final String CTGES2001 = "CTGES2001";
	public static final String CTGES2002 = "CTGES2002";
	public static final String CTGES2003 = "CTGES2003";
	public static final String CTGES2004 = "CTGES2004";
	public static final String CTGES2005 = "CTGES2005";
	public static final String CTGES2006 = "CTGES2006";
	public static final String CTGES2007 = "CTGES2007";
	/**
	 * The text for 2008 takes the target of the failed output stream as {0}. The texts for 2009
	 * and 2013 report a missing password and a missing path name.
	 */
	public static final String CTGES2008 = "CTGES2008";
	public static final String CTGES2009 = "CTGES2009";
	/**
	 * Keys 2010 to 2019 cover LTPA key generation and key or plain file access. Keys 2014, 2015,
	 * 2016, 2018 and 2019 each take a file or directory name as {0}, while 2017 takes no argument.
	 */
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
	 * In the 2028 text, {0} stands for whatever the configuration file was found to lack.
	 */
	public static final String CTGES2028 = "CTGES2028";
	public static final String CTGES2029 = "CTGES2029";
	/**
	 * Keys 2030 to 2035 deal with the registry realm and with finding the installation and
	 * WebSphere directories. Key 2034 takes the property value that is not a directory as {0}.
	 */
	public static final String CTGES2030 = "CTGES2030";
	public static final String CTGES2031 = "CTGES2031";
	/**
	 * The 2032 text writes its apostrophe as two quote characters. java.text.MessageFormat turns
	 * '' into a single quote, so the text reads correctly only after MessageFormat processing.
	 * Printed straight from getString, it shows both quotes.
	 */
	public static final String CTGES2032 = "CTGES2032";
	public static final String CTGES2033 = "CTGES2033";
	public static final String CTGES2034 = "CTGES2034";
	public static final String CTGES2035 = "CTGES2035";
	/**
	 * Keys 2036 to 2052 mostly come in pairs for each WebSphere configuration-service operation,
	 * one for a service error and one for a connection error. A caller therefore chooses the key
	 * by the kind of failure as well as by the operation.
	 */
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
	/**
	 * Keys 2053 to 2068 cover encryption setup and key generation. Key 2055 takes two arguments,
	 * {0} and {1}, for the configuration properties that do not match. Keys 2056 to 2060 each take
	 * one property, algorithm or provider name as {0}.
	 */
	public static final String CTGES2053 = "CTGES2053";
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
	/**
	 * The 2073 text takes two arguments, {0} and {1}, placed on either side of the colon. The 2074
	 * and 2076 texts take one argument each.
	 */
	public static final String CTGES2073 = "CTGES2073";
	public static final String CTGES2074 = "CTGES2074";
	public static final String CTGES2075 = "CTGES2075";
	public static final String CTGES2076 = "CTGES2076";
	public static final String CTGES2077 = "CTGES2077";
	/**
	 * CTGES2078 is the last key. A new message needs both a constant here and a matching row in
	 * CONTENTS, because ListResourceBundle only knows keys that appear in the table, and a
	 * constant alone resolves to nothing.
	 */
	public static final String CTGES2078 = "CTGES2078";

	/* Object[][] contents */

	private static final Object[][] CONTENTS = 
	{
		{ CTGES2000, "CTGES2000I Opdracht is voltooid." },
		{ CTGES2001, "CTGES2001I Fouten bij uitvoeren van opdracht." },
		{ CTGES2002, "CTGES2002E Ongeldige parameter." },
		{ CTGES2003, "CTGES2003E ESS-configuratie is niet uitgevoerd." },
		{ CTGES2004, "CTGES2004E ESS-configuratie is al uitgevoerd." },
		{ CTGES2005, "CTGES2005E De standaardconfiguratie kan niet worden gemaakt." },
		{ CTGES2006, "CTGES2006E De sjabloonconfiguratie kan niet worden gesloten." },
		{ CTGES2007, "CTGES2007E Het configuratiebestand van de sjabloon kan niet worden geladen." },
		{ CTGES2008, "CTGES2008E  Er kan geen uitvoerstroom worden gemaakt voor {0}." },
		{ CTGES2009, "CTGES2009E Parameter is ongeldig. Er is geen wachtwoord opgegeven." },

		/* 10 */	
		{ CTGES2010, "CTGES2010E LTPA-serverobject kan niet worden opgehaald." },
		{ CTGES2011, "CTGES2011E Sleutels kunnen niet worden gegenereerd." },
		{ CTGES2012, "CTGES2012E Sleutels kunnen niet worden gegenereerd. Er zijn lege sleutels gegenereerd." },
		{ CTGES2013, "CTGES2013E Parameter is ongeldig. Er is geen padnaam opgegeven." },
		{ CTGES2014, "CTGES2014E  Probleem met opslaan van sleutelbestand: {0}." },
		{ CTGES2015, "CTGES2015E  Bestand bestaat niet: {0}." },
		{ CTGES2016, "CTGES2016E  Probleem met openen van sleutelbestand: {0}." },
		{ CTGES2017, "CTGES2017E Kan sleutelbestand niet openen voor het exporteren." },
		{ CTGES2018, "CTGES2018E  Geen leestoegang tot de directory: {0}." },
		{ CTGES2019, "CTGES2019E  Geen leestoegang tot het bestand: {0}." },

		/* 20 */	
		{ CTGES2020, "CTGES2020E  Geen schrijftoegang tot de directory: {0}." },
		{ CTGES2021, "CTGES2021E  Geen schrijftoegang tot het bestand: {0}." },
		{ CTGES2022, "CTGES2022E  Fout gegenereerd bij het ontleden van het XML-document, regel {0}." },
		{ CTGES2023, "CTGES2023E  Fatale fout gegenereerd bij het ontleden van het XML-document, regel {0}." },
		{ CTGES2024, "CTGES2024W  Waarschuwing gegenereerd bij het ontleden van het XML-document, regel {0}." },
		{ CTGES2025, "CTGES2025E Document is niet geladen." },
		{ CTGES2026, "CTGES2026E Er kan geen backup worden gemaakt van het configuratiebestand." },
		{ CTGES2027, "CTGES2027E Ongeldig configuratiebestand." },
		{ CTGES2028, "CTGES2028E  Ongeldig configuratiebestand. {0} is niet gevonden." },
		{ CTGES2029, "CTGES2029E Kan VMM-register niet initialiseren." },

		/* 30 */
		{ CTGES2030, "CTGES2030E VMM-register niet geïnitialiseerd. De huidige realm kan niet worden opgehaald." },
		{ CTGES2031, "CTGES2031W Geen realminformatie beschikbaar." },
		{ CTGES2032, "CTGES2032E De hoofddirectory''s van de installatie kunnen niet worden vastgesteld." },
		{ CTGES2033, "CTGES2033E De installatiedirectory van WebSphere kan niet worden gevonden." },
		{ CTGES2034, "CTGES2034E  Waarde van installatie-eigenschap voor de installatiedirectory van WebSphere is geen directory: {0}." },
		{ CTGES2035, "CTGES2035E Kan de klassen van WebSphere ConfigService niet laden. Bewerkingen in specifieke configuratie voor WebSphere worden niet ingeschakeld." },
		{ CTGES2036, "CTGES2036E De celnaam kan niet worden opgehaald: Fout in WAS Config Service." },
		{ CTGES2037, "CTGES2037E De celnaam kan niet worden opgehaald: Verbindingsfout WAS." },
		{ CTGES2038, "CTGES2038E De celnaam kan niet worden opgehaald: naam is leeg." },
		{ CTGES2039, "CTGES2039E Variabelentoewijzing kan niet worden opgehaald: Fout in WAS Config Service bij verkrijgen van celgegevens." },

		/* 40 */
		{ CTGES2040, "CTGES2040E Variabelentoewijzing kan niet worden opgehaald: Verbindingsfout WAS Config Service." },
		{ CTGES2041, "CTGES2041E Variabelentoewijzing kan niet worden opgehaald: Fout in WAS Config Service." },
		{ CTGES2042, "CTGES2042E Variabelentoewijzing kan niet worden opgehaald: Verbindingsfout WAS." },
		{ CTGES2043, "CTGES2043E Variabele kan niet worden ingesteld in de variabelentoewijzing: Fout in WAS Config Service." },
		{ CTGES2044, "CTGES2044E Variabele kan niet worden ingesteld in de variabelentoewijzing: Verbindingsfout WAS Config Service." },
		{ CTGES2045, "CTGES2045E Variabelentoewijzing kan niet worden opgeslagen: Verbindingsfout WAS Config Service." },
		{ CTGES2046, "CTGES2046E Variabele kan niet worden opgeslagen in de variabelentoewijzing: Verbindingsfout WAS Config Service." },
		{ CTGES2047, "CTGES2047E Sessie van Config Services kan niet worden opgeschoond: Fout in WAS Config Service." },
		{ CTGES2048, "CTGES2048E Sessie van Config Services kan niet worden opgeschoond: Verbindingsfout WAS Config Service." },
		{ CTGES2049, "CTGES2049E Variabele kan niet worden opgehaald uit de variabelentoewijzing: Fout in WAS Config Service." },

		/* 50 */
		{ CTGES2050, "CTGES2050E Variabele kan niet worden opgehaald uit de variabelentoewijzing: Verbindingsfout WAS Config Service." },
		{ CTGES2051, "CTGES2051E Variabele kan niet worden verwijderd uit de variabelentoewijzing: Fout in WAS Config Service." },
		{ CTGES2052, "CTGES2052E Variabele kan niet worden verwijderd uit de variabelentoewijzing: Verbindingsfout WAS Config Service." },
		{ CTGES2053, "CTGES2053E Encryptor kan niet worden geïnitialiseerd." },
		{ CTGES2054, "CTGES2054E De eigenschap voor het maken van de LTPA-hostnaam kan niet worden vastgesteld." },
		{ CTGES2055, "CTGES2055E  Configuratie-eigenschappen komen niet overeen: {0}, {1}." },
		{ CTGES2056, "CTGES2056E  De volgende eigenschap ontbreekt, is leeg of is anderszins niet ingesteld op een geldige waarde: {0}." },
		{ CTGES2057, "CTGES2057E  Crypto-algoritme {0} is niet gevonden." },
		{ CTGES2058, "CTGES2058E  JCE-provider {0} is niet gevonden." },
		{ CTGES2059, "CTGES2059E  Versleutelalgoritme {0} is niet gevonden." },

		/* 60 */
		{ CTGES2060, "CTGES2060E  Message Digest-algoritme {0} is niet gevonden." },
		{ CTGES2061, "CTGES2061E Persoonlijke sleutel kan niet worden gegenereerd." },
		{ CTGES2062, "CTGES2062E Openbare sleutel kan niet worden gegenereerd." },
		{ CTGES2063, "CTGES2063E RSA-sleutelpaar kan niet worden gegenereerd." },
		{ CTGES2064, "CTGES2064E 3DESKey kan niet worden gegenereerd." },
		{ CTGES2065, "CTGES2065E Versleuteling kan niet worden uitgevoerd." },
		{ CTGES2066, "CTGES2066E Decodering kan niet worden uitgevoerd." },
		{ CTGES2067, "CTGES2067E Initialisatiefout LTPA-server." },
		{ CTGES2068, "CTGES2068E Coderingsuitzondering bij genereren van sleutels." },
		{ CTGES2069, "CTGES2069E Uitzondering: Onbekende host" },

		/* 70 */
		{ CTGES2070, "CTGES2070E WebSphere-sleutels kunnen niet worden geëxporteerd." },
		{ CTGES2071, "CTGES2071E Fout met actie waarvoor bevoegdheden vereist zijn. Bestand kan niet worden gekopieerd." },
		{ CTGES2072, "CTGES2072E Fout met actie waarvoor bevoegdheden vereist zijn. Toegang tot bestand kan niet worden gecontroleerd." },
		{ CTGES2073, "CTGES2073E  Ongeldige parameter {0} : {1}." },
		{ CTGES2074, "CTGES2074E  Geen toegang tot KeyStore-configuratie: {0}." },
		{ CTGES2075, "CTGES2075E Fout met actie waarvoor bevoegdheden vereist zijn. KeyStore-bestand kan niet worden weggeschreven." },
		{ CTGES2076, "CTGES2076E  Migreren van configuratie van Authentication Service is mislukt als gevolg van uitzondering: {0}." },
		{ CTGES2077, "CTGES2077W De configuratie van de Authentication Service kan niet worden opgehaald van de WebSphere AdminService." },
		{ CTGES2078, "CTGES2078W De configuratie van de Authentication Service kan geen query uitvoeren op de cel van de WebSphere AdminService en maakt nu gebruik van de compatibiliteitslocatie." }
		
	};

	
	  /**
	   * ListResourceBundle calls this when it builds its lookup map and throws a
	   * NullPointerException for a null key or value in any row. So every row must hold a String
	   * key followed by a non-null text.
	   */
	  @Override
	  public Object[][] getContents(){
		    // Returns the static array itself rather than a copy, so all instances of this bundle
		    // share one table. A change a caller made to the array would show in every instance
		    // that builds its lookup from it afterwards.
		    return CONTENTS;
		  }
}
