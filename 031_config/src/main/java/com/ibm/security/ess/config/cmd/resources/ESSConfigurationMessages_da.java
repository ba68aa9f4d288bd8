package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * Danish messages for the configuration commands. ResourceBundle.getBundle selects this class by
 * the "_da" suffix on the base name when the requested locale is Danish. A key not found here is
 * then looked up in the parent bundle of the same base name. The class must stay public with a
 * public no-argument constructor, here the implicit one, so that getBundle can create it by
 * reflection.
 */
public class ESSConfigurationMessages_da extends ListResourceBundle {

	public final static String COPYRIGHT =
		"Licenseret materiale - tilhører IBM (C) Copyright IBM Corp. 2007, 2013 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp. @(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSConfigurationMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.7 08/11/17 13:28:08";
	/**
	 * Fully qualified name of this class as a literal. It is not derived from the class, so moving
	 * or renaming the class or package leaves this value stale unless it is edited by hand.
	 */
	public final static String CLASS_NAME =
		"com.ibm.security.ess.config.cmd.resources.ESSConfigurationMessages_da";

	/**
	 * ListResourceBundle calls this on the first lookup and copies the pairs into its own map.
	 * After that, later lookups read that map rather than this array. The same shared array is
	 * returned on every call.
	 */
	public Object[][] getContents() {
		return CONTENTS;
	}

	private static final Object[][] CONTENTS =
		new Object[][] { { "CTGES2000", "CTGES2000I Kommandoen er udført." }, { "CTGES2001", "CTGES2001I Kommandoen har registreret fejl." }, {
						"CTGES2002", "CTGES2002E Ugyldig parameter." }, { "CTGES2003", "CTGES2003E ESS-konfigurationen er ikke udført." }, {
						"CTGES2004", "CTGES2004E ESS-konfigurationen er allerede udført." }, { "CTGES2005", "CTGES2005E Standardkonfigurationen kan ikke oprettes." }, {
						"CTGES2006", "CTGES2006E Konfigurationen af skabeloner kan ikke lukkes." }, { "CTGES2007", "CTGES2007E Konfigurationsfilen til skabeloner kan ikke indlæses." }, {
						"CTGES2008", "CTGES2008E  Outputstrøm for {0} kan ikke oprettes." }, { "CTGES2009", "CTGES2009E Ugyldig parameter. Der er ikke angivet et kodeord." }, {
						"CTGES2010", "CTGES2010E LTPA-serverobjektet kan ikke hentes." }, { "CTGES2011", "CTGES2011E Nøglerne kan ikke genereres." }, {
						"CTGES2012", "CTGES2012E Nøglerne kan ikke genereres. Der er genereret tomme nøgler." }, { "CTGES2013", "CTGES2013E Ugyldig parameter. Der er ikke angivet et stinavn." }, {
						"CTGES2014", "CTGES2014E  Nøglefilen: {0} kan ikke gemmes." }, { "CTGES2015", "CTGES2015E  Filen: {0} findes ikke." }, {
						"CTGES2016", "CTGES2016E  Nøglefilen {0} kan ikke åbnes." }, { "CTGES2017", "CTGES2017E Nøglefilen kan ikke indlæses til eksport." }, {
						"CTGES2018", "CTGES2018E  Ingen læseadgang til biblioteket {0}." }, { "CTGES2019", "CTGES2019E  Ingen læseadgang til filen {0}." }, {
						"CTGES2020", "CTGES2020E  Ingen skriveadgang til biblioteket {0}." }, { "CTGES2021", "CTGES2021E  Ingen skriveadgang til filen {0}." }, {
						"CTGES2022", "CTGES2022E  Der er sendt en fejlmeddelelse under analyse af XML-dokumentet ved linje {0}." }, { "CTGES2023", "CTGES2023E  Der er opstået en fatal fejl under analyse af XML-dokumentet ved linje {0}." }, {
						"CTGES2024", "CTGES2024W  Der er sendt en advarsel under analyse af XML-dokumentet ved linje {0}." }, { "CTGES2025", "CTGES2025E Dokumentet er ikke indlæst." }, {
						"CTGES2026", "CTGES2026E Konfigurationsfilen kan ikke sikkerhedskopieres." }, { "CTGES2027", "CTGES2027E Ugyldig konfigurationsfil." }, {
						"CTGES2028", "CTGES2028E  Ugyldig konfigurationsfil. Kan ikke finde {0} " }, { "CTGES2029", "CTGES2029E VMM-registeret kan ikke initialiseres." }, {
						"CTGES2030", "CTGES2030E VMM-registeret er ikke initialiseret. Det aktuelle realm kan ikke hentes." }, { "CTGES2031", "CTGES2031W Der er ingen tilgængelige oplysninger om realm." }, {
						"CTGES2032", "CTGES2032E Installationsrodbibliotekerne kan ikke bestemmes." }, { "CTGES2033", "CTGES2033E Kan ikke finde WebSphere-installationsbiblioteket." }, {
						"CTGES2034", "CTGES2034E  Installationsegenskabsværdien for WebSphere-installationsbiblioteket er ikke et bibliotek: {0}." }, { "CTGES2035", "CTGES2035E Kan ikke indlæse WebSphere ConfigService-klasser. WebSphere-specifikke konfigurationsfunktioner aktiveres ikke." }, {
						"CTGES2036", "CTGES2036E Kan ikke hente cellenavnet: WAS Config Service-fejl." }, { "CTGES2037", "CTGES2037E Kan ikke hente cellenavnet: WAS-forbindelsesfejl." }, {
						"CTGES2038", "CTGES2038E Kan ikke hente cellenavnet: tomt navn." }, { "CTGES2039", "CTGES2039E Kan ikke hente variabelmapning: WAS Config Service-fejl under hentning af celleoplysninger." }, {
						"CTGES2040", "CTGES2040E Kan ikke hente variabelmapning: WAS Config Service-forbindelsesfejl." }, { "CTGES2041", "CTGES2041E Kan ikke hente variabelmapning: WAS Config Service-fejl." }, {
						"CTGES2042", "CTGES2042E Kan ikke hente variabelmapning: WAS-forbindelsesfejl." }, { "CTGES2043", "CTGES2043E Kan ikke fastsætte variabel i variabelmapning: WAS Config Service-fejl." }, {
						"CTGES2044", "CTGES2044E Kan ikke fastsætte variabel i variabelmapning: WAS Config Service-forbindelsesfejl." }, { "CTGES2045", "CTGES2045E Kan ikke gemme variabelmapning: WAS Config Service-forbindelsesfejl." }, {
						"CTGES2046", "CTGES2046E Kan ikke gemme variabel i variabelmapning: WAS Config Service-forbindelsesfejl." }, { "CTGES2047", "CTGES2047E Kan ikke rense konfigurationsservicesession : WAS Config Service-fejl." }, {
						"CTGES2048", "CTGES2048E Kan ikke rense konfigurationsservicesession : WAS Config Service-forbindelsesfejl." }, { "CTGES2049", "CTGES2049E Kan ikke hente variabel fra variabelmapning: WAS Config Service-fejl." }, {
						"CTGES2050", "CTGES2050E Kan ikke hente variabel fra variabelmapning: WAS Config Service-forbindelsesfejl." }, { "CTGES2051", "CTGES2051E Kan ikke fjerne variabel fra variabelmapning: WAS Config Service-fejl." }, {
						"CTGES2052", "CTGES2052E Kan ikke fjerne variabel fra variabelmapning: WAS Config Service-forbindelsesfejl." }, { "CTGES2053", "CTGES2053E Kan ikke initialisere krypteringsfunktion." }, {
						"CTGES2054", "CTGES2054E Kan ikke bestemme egenskab for værtsnavn ifm. LTPA-oprettelse." }, { "CTGES2055", "CTGES2055E  Konfigurationsegenskaberne passer ikke sammen: {0}, {1}." }, {
						"CTGES2056", "CTGES2056E  Følgende egenskab mangler, er tom eller er fastsat til en ugyldig værdi: {0}." }, { "CTGES2057", "CTGES2057E  Krypteringsalgoritmen {0} er ikke fundet." }, {
						"CTGES2058", "CTGES2058E  JCE-leverandør {0} er ikke fundet." }, { "CTGES2059", "CTGES2059E  Krypteringsalgoritmen {0} er ikke fundet." }, {
						"CTGES2060", "CTGES2060E  Algoritmen for meddelelses-digest {0} er ikke fundet." }, { "CTGES2061", "CTGES2061E Privat nøgle kan ikke genereres." }, {
						"CTGES2062", "CTGES2062E Offentlig nøgle kan ikke generes." }, { "CTGES2063", "CTGES2063E RSA-nøglepar kan ikke genereres." }, {
						"CTGES2064", "CTGES2064E 3DESKey kan ikke genereres." }, { "CTGES2065", "CTGES2065E Kryptering kan ikke udføres." }, { "CTGES2066", "CTGES2066E Dekryptering kan ikke udføres." }, {
						"CTGES2067", "CTGES2067E Fejl under LTPA-serverinitialisering." }, { "CTGES2068", "CTGES2068E Kodning af undtagelse under generering af nøgler." }, {
						"CTGES2069", "CTGES2069E Ukendt værtsundtagelse." }, { "CTGES2070", "CTGES2070E Kan ikke eksportere WebSphere-nøgler." }, {
						"CTGES2071", "CTGES2071E Fejl i privilegeret funktion. Filen kan ikke kopieres." }, { "CTGES2072", "CTGES2072E Fejl i privilegeret funktion. Filadgangen kan ikke kontrolleres." }, {
						"CTGES2073", "CTGES2073E  Ugyldig parameter {0}: {1}." }, { "CTGES2074", "CTGES2074E  {0}." }, {
						"CTGES2075", "CTGES2075E Fejl i privilegeret funktion. Der kan ikke skrives til nøglelagerfilen." }, { "CTGES2076", "CTGES2076E  Kan ikke migrere valideringsservicekonfiguration pga. følgende undtagelse: {0}." }, {
						"CTGES2077", "CTGES2077W Valideringsservicekonfigurationen kan ikke hente WebSphere AdminService." }, { "CTGES2078", "CTGES2078W Valideringsservicen kunne ikke forespørge om WebSphere AdminService-cellenavnet og vil bruge placeringen af kompatibilitetskonfigurationen." } };

	/** Meddelelse i forbindelse med succesfuldt resultat **/
	public static final String CTGES2000 = "CTGES2000";

	/** Meddelelse i forbindelse med ikke-succesfuldt resultat **/
	public static final String CTGES2001 = "CTGES2001";

	/** Angivet parameter er ugyldig **/
	public static final String CTGES2002 = "CTGES2002";

	/** ESS-konfigurationen er ikke udført **/
	public static final String CTGES2003 = "CTGES2003";

	/** ESS-konfigurationen er allerede udført **/
	public static final String CTGES2004 = "CTGES2004";

	/** Standardkonfigurationen kan ikke oprettes **/
	public static final String CTGES2005 = "CTGES2005";

	/** Konfigurationen af skabeloner kan ikke lukkes **/
	public static final String CTGES2006 = "CTGES2006";

	/** Konfigurationsfilen for skabeloner kan ikke indlæses **/
	public static final String CTGES2007 = "CTGES2007";

	/** Stream kan ikke oprettes **/
	public static final String CTGES2008 = "CTGES2008";

	/** Der er ikke angivet noget kodeord **/
	public static final String CTGES2009 = "CTGES2009";

	/** Objektet til LTPA-server kan ikke hentes **/
	public static final String CTGES2010 = "CTGES2010";

	/** Nøglerne kan ikke genereres **/
	public static final String CTGES2011 = "CTGES2011";

	/** En nøgle er null **/
	public static final String CTGES2012 = "CTGES2012";

	/** Der er ikke angivet noget stinavn **/
	public static final String CTGES2013 = "CTGES2013";

	/** Nøglefilen kan ikke gemmes **/
	public static final String CTGES2014 = "CTGES2014";

	/** Der findes ikke en fil med det angivne navn **/
	public static final String CTGES2015 = "CTGES2015";

	/** Nøglefilen kan ikke åbnes **/
	public static final String CTGES2016 = "CTGES2016";

	/** Nøglefilen kan ikke indlæses til eksport **/
	public static final String CTGES2017 = "CTGES2017";

	/** Der er ikke læseadgang til biblioteket **/
	public static final String CTGES2018 = "CTGES2018";

	/** Der er ikke læseadgang til filen **/
	public static final String CTGES2019 = "CTGES2019";

	/** Der er ikke skriveadgang til biblioteket **/
	public static final String CTGES2020 = "CTGES2020";

	/** Der er ikke skriveadgang til filen **/
	public static final String CTGES2021 = "CTGES2021";

	/** Der er sendt en fejlmeddelelse under analyse af XML-dokumentet. **/
	public static final String CTGES2022 = "CTGES2022";

	/** Der er opstået en fatal fejl under analyse af XML-dokumentet. **/
	public static final String CTGES2023 = "CTGES2023";

	/** Der er sendt en advarsel under analyse af XML-dokumentet. **/
	public static final String CTGES2024 = "CTGES2024";

	/** Dokumentet er ikke indlæst. **/
	public static final String CTGES2025 = "CTGES2025";

	/** Filen kan ikke sikkerhedskopieres **/
	public static final String CTGES2026 = "CTGES2026";

	/** Ugyldig konfigurationsfil **/
	public static final String CTGES2027 = "CTGES2027";

	/** Der kan ikke findes en angivet egenskab i konfigurationsfilen **/
	public static final String CTGES2028 = "CTGES2028";

	/** VMM-registeret kan ikke initialiseres **/
	public static final String CTGES2029 = "CTGES2029";

	/** Det aktuelle realm kan ikke hentes **/
	public static final String CTGES2030 = "CTGES2030";

	/** VMM-registeret er ikke konfigureret med realm. **/
	public static final String CTGES2031 = "CTGES2031";

	/** Kan ikke finde rodbiblioteker til installation **/
	public static final String CTGES2032 = "CTGES2032";

	/** Kan ikke finde biblioteket for WebSphere-installationen. **/
	public static final String CTGES2033 = "CTGES2033";

	/** Biblioteket for WebSphere-installationen er ikke et bibliotek. **/
	public static final String CTGES2034 = "CTGES2034";

	/** Kan ikke indlæse WebSphere ConfigService-klasser. **/
	public static final String CTGES2035 = "CTGES2035";

	/** Kan ikke hente cellenavnet: WAS Config Service-fejl. **/
	public static final String CTGES2036 = "CTGES2036";

	/** Kan ikke hente cellenavnet: WAS-forbindelsesfejl. **/
	public static final String CTGES2037 = "CTGES2037";

	/** Kan ikke hente cellenavnet: tomt navn. **/
	public static final String CTGES2038 = "CTGES2038";

	/** Kan ikke hente variabelmapning: WAS Config Service-fejl under hentning af celleoplysninger. **/
	public static final String CTGES2039 = "CTGES2039";

	/** Kan ikke hente variabelmapning: WAS Config Service-forbindelsesfejl. **/
	public static final String CTGES2040 = "CTGES2040";

	/** Kan ikke hente variabelmapning: WAS Config Service-fejl. **/
	public static final String CTGES2041 = "CTGES2041";

	/** Kan ikke hente variabelmapning: WAS-forbindelsesfejl. **/
	public static final String CTGES2042 = "CTGES2042";

	/** Kan ikke fastsætte variabel i variabelmapning: WAS Config Service-fejl. **/
	public static final String CTGES2043 = "CTGES2043";

	/** Kan ikke fastsætte variabel i variabelmapning: WAS Config Service-forbindelsesfejl. **/
	public static final String CTGES2044 = "CTGES2044";

	/** Kan ikke gemme variabelmapning: WAS Config Service-forbindelsesfejl. **/
	public static final String CTGES2045 = "CTGES2045";

	/** Kan ikke gemme variabel i variabelmapning: WAS Config Service-forbindelsesfejl. **/
	public static final String CTGES2046 = "CTGES2046";

	/** Kan ikke rense konfigurationsservicesession : WAS Config Service-fejl. **/
	public static final String CTGES2047 = "CTGES2047";

	/** Kan ikke rense konfigurationsservicesession : WAS Config Service-forbindelsesfejl. **/
	public static final String CTGES2048 = "CTGES2048";

	/** Kan ikke hente variabel fra variabelmapning: WAS Config Service-fejl. **/
	public static final String CTGES2049 = "CTGES2049";

	/** Kan ikke hente variabel fra variabelmapning: WAS Config Service-forbindelsesfejl. **/
	public static final String CTGES2050 = "CTGES2050";

	/** Kan ikke fjerne variabel fra variabelmapning: WAS Config Service-fejl. **/
	public static final String CTGES2051 = "CTGES2051";

	/** Kan ikke fjerne variabel fra variabelmapning: WAS Config Service-forbindelsesfejl. **/
	public static final String CTGES2052 = "CTGES2052";

	/** Kan ikke initialisere krypteringsfunktionsklassen. **/
	public static final String CTGES2053 = "CTGES2053";

	/** Kan ikke bestemme egenskab for værtsnavn. **/
	public static final String CTGES2054 = "CTGES2054";

	/** Konfigurationsegenskaberne passer ikke sammen. **/
	public static final String CTGES2055 = "CTGES2055";

	/** Egenskab mangler, er tom eller er fastsat til en ugyldig værdi. **/
	public static final String CTGES2056 = "CTGES2056";

	/** Krypteringsalgoritmen er ikke fundet **/
	public static final String CTGES2057 = "CTGES2057";

	/** Leverandøren er ikke fundet **/
	public static final String CTGES2058 = "CTGES2058";

	/** Krypteringsalgoritmen er ikke fundet **/
	public static final String CTGES2059 = "CTGES2059";

	/** Algoritmen for meddelelses-digest er ikke fundet **/
	public static final String CTGES2060 = "CTGES2060";

	/** Kan ikke generere privat nøgle **/
	public static final String CTGES2061 = "CTGES2061";

	/** Kan ikke generere offentlig nøgle **/
	public static final String CTGES2062 = "CTGES2062";

	/** Kan ikke generere RSA-nøgle **/
	public static final String CTGES2063 = "CTGES2063";

	/** Kan ikke generere 3DESKey **/
	public static final String CTGES2064 = "CTGES2064";

	/** Kryptering kan ikke udføres **/
	public static final String CTGES2065 = "CTGES2065";

	/** Dekryptering kan ikke udføres **/
	public static final String CTGES2066 = "CTGES2066";

	/** LTPA-serverinitialiseringen er ikke udført **/
	public static final String CTGES2067 = "CTGES2067";

	/** Kodning af undtagelse under generering af nøgler. **/
	public static final String CTGES2068 = "CTGES2068";

	/** Ukendt værtsundtagelse. **/
	public static final String CTGES2069 = "CTGES2069";

	/** Kan ikke eksportere nøgler til WebSphere. **/
	public static final String CTGES2070 = "CTGES2070";

	/** Kan ikke kopiere filen **/
	public static final String CTGES2071 = "CTGES2071";

	/** Filadgangen kan ikke kontrolleres **/
	public static final String CTGES2072 = "CTGES2072";

	/** Parameteren er ugyldig **/
	public static final String CTGES2073 = "CTGES2073";

	/** Meddelelse med vilkårlig tekst **/
	public static final String CTGES2074 = "CTGES2074";

	/** Der kan ikke skrives til filen **/
	public static final String CTGES2075 = "CTGES2075";

	/** Kan ikke migrere valideringsservicekonfiguration. **/
	public static final String CTGES2076 = "CTGES2076";

	/** Valideringsservicekonfigurationen kan ikke hente WebSphere AdminService. **/
	public static final String CTGES2077 = "CTGES2077";

	/** Cellenavnet blev ikke leveret af WebSphere AdminService. **/
	public static final String CTGES2078 = "CTGES2078";
}
