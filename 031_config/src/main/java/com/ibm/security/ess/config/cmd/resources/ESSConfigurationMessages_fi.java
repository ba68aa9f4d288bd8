/*
 * Finnish-language messages for the configuration commands, served through Java's ResourceBundle
 * mechanism. ResourceBundle.getBundle with the base name ESSConfigurationMessages and a Finnish
 * locale resolves to this class by its _fi suffix and creates it through the implicit public
 * no-argument constructor. The key constants let callers name a message without spelling the code
 * out. The CONTENTS table pairs each key with its localized text, and ListResourceBundle builds
 * its lookup map from that table through getContents. Some texts carry indexed placeholders such
 * as {0} and {1} in java.text.MessageFormat syntax, so a caller must supply the matching arguments
 * when formatting them.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle calls getContents the first time a key is looked up, then answers later
 * getString or getObject calls from a map built from the returned rows. A key missing from that
 * map is next searched in the parent bundle, and if none has it, getString throws
 * MissingResourceException.
 */
public class ESSConfigurationMessages_fi extends ListResourceBundle
{

	public static final String COPYRIGHT = "Lisensoitua materiaalia - IBM:n omaisuutta (C) Copyright IBM Corp. 2007, 2013. Kaikki oikeudet pidätetään. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp. @(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSConfigurationMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.7 08/11/17 13:28:08";
    /**
     * Holds the fully qualified name of this class, matching the package on the first line and the
     * class name. A rename or move of the class needs this value changed too.
     */
    public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSConfigurationMessages_fi";
    /**
     * Each key constant's value is its own name, so looking up CTGES2000 and looking up the
     * literal "CTGES2000" give the same row. The message text returned for a key begins with the
     * same code followed by one letter, I, E or W, before the translated wording.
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
    /**
     * Keys from CTGES2031 onward map to texts about installation directories, WebSphere
     * configuration service calls, variable mappings, cryptography and key stores. Their numbering
     * continues without a gap from the earlier keys.
     */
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
    /**
     * Keys are shared across locale variants of the same base bundle, so a code's meaning must
     * stay the same wherever it is reused. The Finnish text differs, but the code at its start
     * stays the same.
     */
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
     * The last key. A new message needs both a constant here and a row in CONTENTS. A constant
     * without a row makes getString throw MissingResourceException, unless a parent bundle
     * supplies the key.
     */
    public static final String CTGES2078 = "CTGES2078";

    /**
     * ListResourceBundle declares getContents abstract, so this override is the only source of
     * this bundle's key-value pairs.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy, so the same array object
        // comes back on every call. ListResourceBundle reads it once, when it loads its lookup
        // map.
        return CONTENTS;
    }

    /**
     * Each row is a two-element array of key then text, and every key from CTGES2000 to CTGES2078
     * has exactly one row. While loading its map, ListResourceBundle throws NullPointerException
     * for a null key or value, and a key given twice keeps its later text. For example,
     * getString("CTGES2015") returns "CTGES2015E  Tiedostoa ei ole: {0}.", and
     * MessageFormat.format with the argument "a.xml" turns it into "CTGES2015E  Tiedostoa ei ole:
     * a.xml.". CTGES2055 and CTGES2073 each take two arguments, {0} and {1}, filled in order.
     * Texts without braces are complete as they stand.
     */
    private static final Object[][] CONTENTS =
    {
	     { CTGES2000,         "CTGES2000I Komento on päättynyt virheittä." },
	     { CTGES2001,         "CTGES2001I Komennossa ilmeni virheitä." },
	     { CTGES2002,         "CTGES2002E Virheellinen parametri." },
	     { CTGES2003,         "CTGES2003E ESS Configuration -toimintoa ei ole toteutettu." },
	     { CTGES2004,         "CTGES2004E ESS Configuration -toiminto on jo toteutettu." },
	     { CTGES2005,         "CTGES2005E Oletuskokoonpanon luonti epäonnistui." },
	     { CTGES2006,         "CTGES2006E Mallikokoonpanon sulkeminen ei onnistu." },
	     { CTGES2007,         "CTGES2007E Mallikokoonpanon lataus ei onnistu." },
	     { CTGES2008,         "CTGES2008E  Tulostusvirran luonti muuttujalle {0} ei onnistunut." },
	     { CTGES2009,         "CTGES2009E Virheellinen parametri. Salasanaa ei ole annettu." },
	     { CTGES2010,         "CTGES2010E LTPA-palvelimen objektia ei löydy." },
	     { CTGES2011,         "CTGES2011E Avainten muodostus ei onnistu." },
	     { CTGES2012,         "CTGES2012E Avainten muodostus ei onnistu. Järjestelmä on muodostanut tyhjiä avaimia." },
	     { CTGES2013,         "CTGES2013E Virheellinen parametri. Polun nimeä ei ole annettu." },
	     { CTGES2014,         "CTGES2014E  Avaintiedostoa {0} ei voi tallentaa." },
	     { CTGES2015,         "CTGES2015E  Tiedostoa ei ole: {0}." },
	     { CTGES2016,         "CTGES2016E  Avaintiedostoa {0} ei voi avata." },
	     { CTGES2017,         "CTGES2017E Avaintiedostoa ei voi ladata vientiä varten." },
	     { CTGES2018,         "CTGES2018E  Ei lukuoikeutta hakemistoon {0}." },
	     { CTGES2019,         "CTGES2019E  Ei lukuoikeutta tiedostoon {0}." },
	     { CTGES2020,         "CTGES2020E  Ei kirjoitusoikeutta hakemistoon {0}." },
	     { CTGES2021,         "CTGES2021E  Ei kirjoitusoikeutta tiedostoon {0}." },
	     { CTGES2022,         "CTGES2022E  Järjestelmässä ilmeni virhe, kun XML-tiedostoa jäsennettiin rivillä {0}." },
	     { CTGES2023,         "CTGES2023E  Järjestelmässä ilmeni kriittinen virhe, kun XML-tiedostoa jäsennettiin rivillä {0}." },
	     { CTGES2024,         "CTGES2024W  Kun XML-tiedostoa jäsennettiin rivillä {0}, ilmeni varoitus." },
	     { CTGES2025,         "CTGES2025E Asiakirjaa ei ladattu." },
	     { CTGES2026,         "CTGES2026E Kokoonpanotiedoston varmuuskopiointi ei onnistu." },
	     { CTGES2027,         "CTGES2027E Virheellinen kokoonpanotiedosto." },
	     { CTGES2028,         "CTGES2028E  Virheellinen kokoonpanotiedosto. Ei löydy parametria {0} " },
	     { CTGES2029,         "CTGES2029E VMM-rekisteriä ei voi alustaa."},
	     { CTGES2030,         "CTGES2030E VMM-rekisteriä ei alustettu. Nykyistä aluetta ei voi noutaa."},
			{ CTGES2031,     "CTGES2031W Alueen tietoja ei ole saatavilla."},
			{ CTGES2032,     "CTGES2032E Asennuksen päähakemiston hakemistoja ei voi määrittää."},
			{ CTGES2033,     "CTGES2033E WebSphere-asennushakemistoa ei löydy."},
			{ CTGES2034,     "CTGES2034E  WebSphere-asennushakemiston asennuksen ominaisuuden arvo ei ole hakemisto: {0}."},
			{ CTGES2035,     "CTGES2035E WebSphere ConfigService -luokkia ei voi ladata. WebSphere-järjestelmään liittyviä kokoonpanotoimintoja ei oteta käyttöön."},
   			{ CTGES2036,     "CTGES2036E Solun nimen nouto ei onnistu: WAS Config Service -toiminnon toteutus epäonnistui." },
			{ CTGES2037,     "CTGES2037E Solun nimen nouto ei onnistu: WAS-yhteyden muodostus epäonnistui." },
			{ CTGES2038,     "CTGES2038E Solun nimen nouto ei onnistu: tyhjä nimi." },
			{ CTGES2039,     "CTGES2039E Muuttujien vastaavuusmääritysten nouto ei onnistu: WAS Config Service -virhe solutietojen haussa." },
			{ CTGES2040,     "CTGES2040E Muuttujien vastaavuusmääritysten nouto ei onnistu: virhe WAS Config Service -yhteydessä." },
			{ CTGES2041,     "CTGES2041E Muuttujien vastaavuusmääritysten nouto ei onnistu: WAS Config Service -virhe." },
			{ CTGES2042,     "CTGES2042E Muuttujien vastaavuusmääritysten nouto ei onnistu: virhe WAS-yhteydessä." },
			{ CTGES2043,     "CTGES2043E Muuttujan määritys muuttujien vastaavuusmäärityksiin ei onnistu: WAS Config Service -virhe." },
			{ CTGES2044,     "CTGES2044E Muuttujan määritys muuttujien vastaavuusmäärityksiin ei onnistu: virhe WAS Config Service -yhteydessä." },
			{ CTGES2045,     "CTGES2045E Muuttujien vastaavuusmääritysten tallennus ei onnistu: virhe WAS Config Service -yhteydessä." },
			{ CTGES2046,     "CTGES2046E Muuttujan tallennus muuttujien vastaavuusmäärityksiin ei onnistu: virhe WAS Config Service -yhteydessä." },
			{ CTGES2047,     "CTGES2047E Kokoonpanopalvelun istunnon puhdistus ei onnistu: WAS Config Service -virhe." },
			{ CTGES2048,     "CTGES2048E Kokoonpanopalvelun istunnon puhdistus ei onnistu: virhe WAS Config Service -yhteydessä." },
			{ CTGES2049,     "CTGES2049E Muuttujan nouto muuttujien vastaavuusmäärityksistä ei onnistu: WAS Config Service -virhe." },
			{ CTGES2050,     "CTGES2050E Muuttujan nouto muuttujien vastaavuusmäärityksistä ei onnistu: virhe WAS Config Service -yhteydessä." },
			{ CTGES2051,     "CTGES2051E Muuttujan poisto muuttujien vastaavuusmäärityksistä ei onnistu: WAS Config Service -virhe." },
			{ CTGES2052,     "CTGES2052E Muuttujan poisto muuttujien vastaavuusmäärityksistä ei onnistu: virhe WAS Config Service -yhteydessä." },
			{ CTGES2053,     "CTGES2053E Salausohjelmaa ei voi alustaa." },
			{ CTGES2054,     "CTGES2054E LTPA-luonnin hostname-ominaisuutta ei voi määrittää." },
			{ CTGES2055,     "CTGES2055E  Kokoonpanon ominaisuudet eivät vastaa toisiaan: {0}, {1}." },
			{ CTGES2056,     "CTGES2056E  Seuraava ominaisuus puuttuu, on tyhjä tai sille ei ole määritetty kelvollista arvoa: {0}." },
			{ CTGES2057,     "CTGES2057E  Crypto-algoritmia {0} ei löydy." },
			{ CTGES2058,     "CTGES2058E  JCE Provider -muuttujaa {0} ei löydy." },
			{ CTGES2059,     "CTGES2059E  Salausalgoritmia {0} ei löydy." },
			{ CTGES2060,     "CTGES2060E  Viestin koonnin algoritmia {0} ei löydy." },
			{ CTGES2061,     "CTGES2061E Yksityistä avainta ei voi luoda." },
			{ CTGES2062,     "CTGES2062E Julkista avainta ei voi luoda." },
			{ CTGES2063,     "CTGES2063E RSA-avainparia ei voi luoda." },
			{ CTGES2064,     "CTGES2064E 3DESKey-muuttujaa ei voi luoda." },
			{ CTGES2065,     "CTGES2065E Salausta ei voi suorittaa." },
			{ CTGES2066,     "CTGES2066E Salausta ei voi purkaa." },
			{ CTGES2067,     "CTGES2067E LTPA-palvelimen alustusvirhe." },
			{ CTGES2068,     "CTGES2068E Avaimia luotaessa on ilmennyt koodauspoikkeus." },
			{ CTGES2069,     "CTGES2069E Tuntematon pääkoneen poikkeus" },
			{ CTGES2070,     "CTGES2070E WebSphere-avaimia ei voi viedä." },
			{ CTGES2071,     "CTGES2071E Etuoikeutetun toiminnon virhe. Tiedostoa ei voi kopioida." },
			{ CTGES2072,     "CTGES2072E Etuoikeutetun toiminnon virhe. Tiedoston käyttöoikeuksia ei voi tarkistaa." },
			{ CTGES2073,     "CTGES2073E  Parametri {0} : {1} ei kelpaa." },
			{ CTGES2074,     "CTGES2074E  KeyStore-kokoonpanoa ei voi käyttää: {0}." },
			{ CTGES2075,     "CTGES2075E Etuoikeutetun toiminnon virhe. KeyStore-tiedostoon ei voi kirjoittaa." },
			{ CTGES2076,     "CTGES2076E  Authentication Service -kokoonpanon siirto ei onnistunut seuraavan poikkeuksen vuoksi: {0}."},
			{ CTGES2077,     "CTGES2077W Authentication Service -kokoonpano ei voinut saada WebSphere AdminService -palvelua."},
			{ CTGES2078,     "CTGES2078W Authentication Service -kokoonpano ei voinut kohdistaa kyselyä WebSphere AdminService -palvelun solun nimeen ja käyttää yhteensopivuuskokoonpanon sijaintia."},
    };
}
