/*
 * Supplies the Norwegian texts for the configuration command's messages as a
 * java.util.ListResourceBundle. Each message key is a public string constant whose value is its
 * own name, and the private contents table pairs each key with its translated text. ResourceBundle
 * calls getContents to read that table and answers later key lookups from it, so callers pass the
 * constants instead of retyping literal strings. Each text begins with its key followed by a
 * one-letter code, and some texts hold numbered placeholders such as {0} and {1} that the caller
 * must fill in before showing the message.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for the Norwegian language code "no" because its name
 * is the base name ESSConfigurationMessages plus the "_no" suffix. Renaming the class or moving it
 * to another package stops that lookup from finding it. Lookups of keys that are absent from this
 * table go on to whatever parent bundle getBundle linked, if there is one.
 */
public class ESSConfigurationMessages_no extends ListResourceBundle {

	/**
	 * Kept only as a readable constant on the class. It is not a row of contents, so getString
	 * never returns it and getKeys never lists it.
	 */
	public static final String COPYRIGHT = 
		"Licensed Materials - Property of IBM (C) Copyright IBM Corp. 2007, 2013 All" +
		" Rights Reserved. US Government Users Restricted Rights - Use, duplication" +
		" or disclosure restricted by GSA ADP Schedule Contract with IBM Corp. @(#)" +
		" ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSConfigurationMessages.xml," +
		" ess_devl10n_src, ESSX.ESSBASE 1.7 08/11/17 13:28:08";

	/**
	 * Spells out the package and class declared in this file as plain text. Nothing keeps it in
	 * step with them, so it has to be edited by hand if the class is renamed or moved.
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSConfigurationMessages_no";
	
    /**
     * Keys run without gaps from CTGES2000 to CTGES2078, and each one holds its own name. A key
     * therefore matches the code printed at the start of its text; for example, CTGES2015 maps to
     * text that begins "CTGES2015E". Adding a message needs both a constant here and a row in
     * contents. A constant that has no row makes getString throw MissingResourceException unless a
     * parent bundle supplies the key.
     */
    public static final String CTGES2000 = "CTGES2000";
    public static final String CTGES2001 = "CTGES2001";
    public static final String CTGES2002 = "CTGES2002";
    public static final String CTGES2003 = "CTGES2003";
    public static final String CTGES2004 = "CTGES2004";
    public static final String CTGES2005 = "CTGES2005";
    public static final String CTGES2006 = "CTGES2006";
    public static final String CTGES2007 = "CTGES2007";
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
    /**
     * The constants from here through CTGES2052 key the texts about the WebSphere configuration
     * service. Their rows come in pairs that differ only in whether the cause was a service error
     * or a connection error, so a caller picks one or the other from the kind of failure it
     * caught.
     */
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
     * This is the highest code in the table, and its row is the last one in contents. Like
     * CTGES2077, its text carries the W letter rather than E.
     */
    public static final String CTGES2078 = "CTGES2078";   
    
    /**
     * The annotation makes the compiler check that this method still matches the abstract
     * getContents declared by ListResourceBundle.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy. ListResourceBundle reads it
        // on the first lookup and builds its own key-to-text map from it, so this method is not
        // consulted again for later lookups.
        return contents;
    }

    private final static Object[][] contents = {
		{CTGES2000, "CTGES2000I Kommandoen ble fullf\u00f8rt."},
        {CTGES2001, "CTGES2001I Det oppstod feil i kommandoen."},
        {CTGES2002, "CTGES2002E Ugyldig parameter."},
        {CTGES2003, "CTGES2003E ESS-konfigurering er ikke utf\u00f8rt."},
        {CTGES2004, "CTGES2004E ESS-konfigurering er allerede utf\u00f8rt."},
        {CTGES2005, "CTGES2005E Kan ikke opprette standardkonfigurasjon."},
        {CTGES2006, "CTGES2006E Kan ikke lukke malkonfigurasjon."},
        {CTGES2007, "CTGES2007E Kan ikke laste inn malkonfigurasjonsfil."}, 
		{CTGES2008, "CTGES2008E  Kan ikke opprette utdatastr\u00f8m for {0}."},
		{CTGES2009, "CTGES2009E Ugyldig parameter. Passord ikke oppgitt."},
		{CTGES2010, "CTGES2010E Kan ikke hente LTPA-serverobjekt."},
		{CTGES2011, "CTGES2011E Kan ikke generere n\u00f8kler."},
		{CTGES2012, "CTGES2012E Kan ikke generere n\u00f8kler. Tomme n\u00f8kler generert."},
		{CTGES2013, "CTGES2013E Ugyldig parameter. Banenavn ikke oppgitt."},
		{CTGES2014, "CTGES2014E  Kan ikke lagre n\u00f8kkelfil: {0}."},
		{CTGES2015, "CTGES2015E  Ingen slik fil: {0}."},
		{CTGES2016, "CTGES2016E  Kan ikke \u00e5pne n\u00f8kkelfilen {0}."},
		{CTGES2017, "CTGES2017E Kan ikke laste inn n\u00f8kkelfil for eksport."},
		{CTGES2018, "CTGES2018E  Ingen lesetilgang for katalogen {0}."},
		{CTGES2019, "CTGES2019E  Ingen lesetilgang for filen {0}."},
		{CTGES2020, "CTGES2020E  Ingen skrivetilgang for katalogen {0}."},
		{CTGES2021, "CTGES2021E  Ingen skrivetilgang for filen {0}."},
		{CTGES2022, "CTGES2022E  Det oppstod en feil ved analyse av XML-dokumentet p\u00e5 linje {0}."},
		{CTGES2023, "CTGES2023E  Det oppstod en alvorlig feil ved analyse av XML-dokumentet p\u00e5 linje {0}."},
		{CTGES2024, "CTGES2024W  Det oppstod en advarsel ved analyse av XML-dokumentet p\u00e5 linje {0}."},
        {CTGES2025, "CTGES2025E Dokumentet ble ikke lastet inn."},
        {CTGES2026, "CTGES2026E Kan ikke sikkerhetskopiere konfigurasjonsfil."},
        {CTGES2027, "CTGES2027E Ugyldig konfigurasjonsfil."},
        {CTGES2028, "CTGES2028E  Ugyldig konfigurasjonsfil. Finner ikke {0} "},
        {CTGES2029, "CTGES2029E Kan ikke initialisere VMM-register."},
        {CTGES2030, "CTGES2030E VMM-register ikke initialisert. Kan ikke hente gjeldende omr\u00e5de."},
        {CTGES2031, "CTGES2031W Ingen omr\u00e5deinformasjon tilgjengelig."},
        {CTGES2032, "CTGES2032E Kan ikke bestemme rotkataloger for installering."},
        {CTGES2033, "CTGES2033E Finner ikke WebSphere-installeringskatalog."},
        {CTGES2034, "CTGES2034E  Installeringsegenskapsverdi for WebSphere-installeringskatalog er ikke en katalog: {0}."},
        {CTGES2035, "CTGES2035E Kan ikke laste inn WebSphere ConfigService-klasser. WebSphere-spesifikke konfigureringsalternativer blir ikke aktivert."},
        {CTGES2036, "CTGES2036E Kan ikke hente cellenavn: WAS Config Service-feil."},
        {CTGES2037, "CTGES2037E Kan ikke hente cellenavn: WAS-tilkoblingsfeil."},
        {CTGES2038, "CTGES2038E Kan ikke hente cellenavn: tomt navn."},
        {CTGES2039, "CTGES2039E Kan ikke hente variabeltilordning: WAS Config Service-feil ved henting av celleinformasjon."},
        {CTGES2040, "CTGES2040E Kan ikke hente variabeltilordning: WAS Config Service-tilkoblingsfeil."},
        {CTGES2041, "CTGES2041E Kan ikke hente variabeltilordning: WAS Config Service-feil."},
        {CTGES2042, "CTGES2042E Kan ikke hente variabeltilordning: WAS-tilkoblingsfeil."},
        {CTGES2043, "CTGES2043E Kan ikke definere variabel i variabeltilordning: WAS Config Service-feil."},
        {CTGES2044, "CTGES2044E Kan ikke definere variabel i variabeltilordning: WAS Config Service-tilkoblingsfeil."},
        {CTGES2045, "CTGES2045E Kan ikke lagre variabeltilordning: WAS Config Service-tilkoblingsfeil."},
        {CTGES2046, "CTGES2046E Kan ikke lagre variabel i variabeltilordning: WAS Config Service-tilkoblingsfeil."},
        {CTGES2047, "CTGES2047E Kan ikke rydde opp i konfigurasjonstjenestesesjon: WAS Config Service-feil." },
        {CTGES2048, "CTGES2048E Kan ikke rydde opp i konfigurasjonstjenestesesjon: WAS Config Service-tilkoblingsfeil." },
        {CTGES2049, "CTGES2049E Kan ikke hente variabel fra variabeltilordning: WAS Config Service-feil."},
        {CTGES2050, "CTGES2050E Kan ikke hente variabel fra variabeltilordning: WAS Config Service-tilkoblingsfeil."},
        {CTGES2051, "CTGES2051E Kan ikke fjerne variabel fra variabeltilordning: WAS Config Service-feil."},
        {CTGES2052, "CTGES2052E Kan ikke fjerne variabel fra variabeltilordning: WAS Config Service-tilkoblingsfeil."},
		{CTGES2053, "CTGES2053E Kan ikke initialisere krypteringsfunksjonen."},
		{CTGES2054, "CTGES2054E Kan ikke bestemme vertsnavnegenskap for LTPA-opprettelse."},
        {CTGES2055, "CTGES2055E  Konfigurasjonsegenskaper samsvarer ikke: {0}, {1}."},
        {CTGES2056, "CTGES2056E  F\u00f8lgende egenskap mangler, er tom eller er ikke definert med en gyldig verdi: {0}."},
		{CTGES2057, "CTGES2057E  Kryptoalgoritmen {0} ble ikke funnet."},
		{CTGES2058, "CTGES2058E  JCE-leverand\u00f8ren {0} ble ikke funnet."},
		{CTGES2059, "CTGES2059E  Krypteringsalgoritmen {0} ble ikke funnet."},
		{CTGES2060, "CTGES2060E  Message digest-algoritmen {0} ble ikke funnet."},
		{CTGES2061, "CTGES2061E Kan ikke generere privat n\u00f8kkel."},
		{CTGES2062, "CTGES2062E Kan ikke generere fellesn\u00f8kkel."},
		{CTGES2063, "CTGES2063E Kan ikke generere RSA-n\u00f8kkelpar."},
		{CTGES2064, "CTGES2064E Kan ikke generere 3DESKey."},
		{CTGES2065, "CTGES2065E Kan ikke utf\u00f8re kryptering."},
		{CTGES2066, "CTGES2066E Kan ikke utf\u00f8re dekryptering."},
		{CTGES2067, "CTGES2067E Feil ved initialisering av LTPA-server."},
		{CTGES2068, "CTGES2068E Kodingsunntak ved generering av n\u00f8kler."},
		{CTGES2069, "CTGES2069E Ukjent vertsunntak."},
		{CTGES2070, "CTGES2070E Kan ikke eksportere WebSphere-n\u00f8kler."},
		{CTGES2071, "CTGES2071E Feil ved privilegert handling. Kan ikke kopiere fil."},
		{CTGES2072, "CTGES2072E Feil ved privilegert handling. Kan ikke kontrollere filtilgang."},
		{CTGES2073, "CTGES2073E  Ugyldig parameter {0} : {1}."},
        {CTGES2074, "CTGES2074E  Fikk ikke tilgang til KeyStore-konfigurasjon: {0}."},
        {CTGES2075, "CTGES2075E Feil ved privilegert handling. Kan ikke skrive KeyStore-fil."},
        {CTGES2076, "CTGES2076E  Kunne ikke migrere Authentication Service-konfigurasjon p\u00e5 grunn av unntak: {0}."},
        {CTGES2077, "CTGES2077W Authentication Service-konfigurasjonen fikk ikke tak i WebSphere AdminService."},  
        {CTGES2078, "CTGES2078W Authentication Service-konfigurasjonen kunne ikke sp\u00f8rre WebSphere AdminService cellName, og vil bruke kompatibilitetskonfigurasjonsstedet."}
    };
    
}
