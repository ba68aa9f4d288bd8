/*
 * A Croatian-language message table for the configuration commands, built as a Java
 * ListResourceBundle. ResourceBundle.getBundle finds it by the "_hr" suffix on the class name. The
 * class has three parts: key constants, the static contents table that pairs each key with its
 * text, and getContents, which hands that table to the inherited lookup code. Callers look up a
 * message by passing one of the constants to getString. Where the text has {0} or {1}, they must
 * format the result with MessageFormat.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * Only getContents is written here; handleGetObject and getKeys come from ListResourceBundle,
 * which turns the table into a lookup map the first time a key is asked for.
 * ResourceBundle.getBundle creates the bundle through the implicit public no-argument constructor,
 * so any constructor added here must keep a no-argument form or loading fails.
 */
public class ESSConfigurationMessages_hr extends ListResourceBundle {

	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp. (C) Copyright Example Corp. 2007, 2013 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp. @(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSConfigurationMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.7 08/11/17 13:28:08"; //$NON-NLS-1$

	/**
	 * Fully qualified name of this class, written as a literal. If the class is renamed or moved
	 * to another package, the value does not follow and must be edited by hand to stay correct.
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSConfigurationMessages_hr"; //$NON-NLS-1$
	
	/**
	 * Every key constant holds a string equal to its own name. Callers and the contents table then
	 * share one compile-time value instead of retyping literals that could drift apart. The keys
	 * run without gaps from CTGES2000 to CTGES2078, and each has exactly one row in contents.
	 */
	public static final String CTGES2000 = "CTGES2000"; //$NON-NLS-1$
	public static final String CTGES2001 = "CTGES2001"; //$NON-NLS-1$
	public static final String CTGES2002 = "CTGES2002"; //$NON-NLS-1$
	public static final String CTGES2003 = "CTGES2003"; //$NON-NLS-1$
	public static final String CTGES2004 = "CTGES2004"; //$NON-NLS-1$
	public static final String CTGES2005 = "CTGES2005"; //$NON-NLS-1$
	public static final String CTGES2006 = "CTGES2006"; //$NON-NLS-1$
	public static final String CTGES2007 = "CTGES2007"; //$NON-NLS-1$
	/**
	 * Its text has a {0} slot that stays as literal braces unless the caller passes the string
	 * through MessageFormat with an argument.
	 */
	public static final String CTGES2008 = "CTGES2008"; //$NON-NLS-1$
	public static final String CTGES2009 = "CTGES2009"; //$NON-NLS-1$
	public static final String CTGES2010 = "CTGES2010"; //$NON-NLS-1$
	public static final String CTGES2011 = "CTGES2011"; //$NON-NLS-1$
	public static final String CTGES2012 = "CTGES2012"; //$NON-NLS-1$
	public static final String CTGES2013 = "CTGES2013"; //$NON-NLS-1$
	public static final String CTGES2014 = "CTGES2014"; //$NON-NLS-1$
	public static final String CTGES2015 = "CTGES2015"; //$NON-NLS-1$
	public static final String CTGES2016 = "CTGES2016"; //$NON-NLS-1$
	public static final String CTGES2017 = "CTGES2017"; //$NON-NLS-1$
	public static final String CTGES2018 = "CTGES2018"; //$NON-NLS-1$
	public static final String CTGES2019 = "CTGES2019"; //$NON-NLS-1$
	public static final String CTGES2020 = "CTGES2020"; //$NON-NLS-1$
	/**
	 * Its text is complete as written, with no argument slots, so callers can show getString's
	 * result directly.
	 */
	public static final String CTGES2021 = "CTGES2021"; //$NON-NLS-1$
	public static final String CTGES2022 = "CTGES2022"; //$NON-NLS-1$
	public static final String CTGES2023 = "CTGES2023"; //$NON-NLS-1$
	public static final String CTGES2024 = "CTGES2024"; //$NON-NLS-1$
	public static final String CTGES2025 = "CTGES2025"; //$NON-NLS-1$
	public static final String CTGES2026 = "CTGES2026"; //$NON-NLS-1$
	public static final String CTGES2027 = "CTGES2027"; //$NON-NLS-1$
	public static final String CTGES2028 = "CTGES2028"; //$NON-NLS-1$
	public static final String CTGES2029 = "CTGES2029"; //$NON-NLS-1$
	public static final String CTGES2030 = "CTGES2030"; //$NON-NLS-1$
	public static final String CTGES2031 = "CTGES2031"; //$NON-NLS-1$
	public static final String CTGES2032 = "CTGES2032"; //$NON-NLS-1$
	public static final String CTGES2033 = "CTGES2033"; //$NON-NLS-1$
	public static final String CTGES2034 = "CTGES2034"; //$NON-NLS-1$
	public static final String CTGES2035 = "CTGES2035"; //$NON-NLS-1$
	public static final String CTGES2036 = "CTGES2036"; //$NON-NLS-1$
	public static final String CTGES2037 = "CTGES2037"; //$NON-NLS-1$
	public static final String CTGES2038 = "CTGES2038"; //$NON-NLS-1$
	public static final String CTGES2039 = "CTGES2039"; //$NON-NLS-1$
	public static final String CTGES2040 = "CTGES2040"; //$NON-NLS-1$
	public static final String CTGES2041 = "CTGES2041"; //$NON-NLS-1$
	public static final String CTGES2042 = "CTGES2042"; //$NON-NLS-1$
	public static final String CTGES2043 = "CTGES2043"; //$NON-NLS-1$
	public static final String CTGES2044 = "CTGES2044"; //$NON-NLS-1$
	public static final String CTGES2045 = "CTGES2045"; //$NON-NLS-1$
	public static final String CTGES2046 = "CTGES2046"; //$NON-NLS-1$
	public static final String CTGES2047 = "CTGES2047"; //$NON-NLS-1$
	public static final String CTGES2048 = "CTGES2048"; //$NON-NLS-1$
	public static final String CTGES2049 = "CTGES2049"; //$NON-NLS-1$
	public static final String CTGES2050 = "CTGES2050"; //$NON-NLS-1$
	public static final String CTGES2051 = "CTGES2051"; //$NON-NLS-1$
	public static final String CTGES2052 = "CTGES2052"; //$NON-NLS-1$
	public static final String CTGES2053 = "CTGES2053"; //$NON-NLS-1$
	public static final String CTGES2054 = "CTGES2054"; //$NON-NLS-1$
	/**
	 * Its text has two slots, {0} and {1}. MessageFormat.format(text, a, b) fills them in order,
	 * and an argument left out leaves its slot as the literal braces.
	 */
	public static final String CTGES2055 = "CTGES2055"; //$NON-NLS-1$
	public static final String CTGES2056 = "CTGES2056"; //$NON-NLS-1$
	public static final String CTGES2057 = "CTGES2057"; //$NON-NLS-1$
	public static final String CTGES2058 = "CTGES2058"; //$NON-NLS-1$
	public static final String CTGES2059 = "CTGES2059"; //$NON-NLS-1$
	public static final String CTGES2060 = "CTGES2060"; //$NON-NLS-1$
	public static final String CTGES2061 = "CTGES2061"; //$NON-NLS-1$
	public static final String CTGES2062 = "CTGES2062"; //$NON-NLS-1$
	public static final String CTGES2063 = "CTGES2063"; //$NON-NLS-1$
	public static final String CTGES2064 = "CTGES2064"; //$NON-NLS-1$
	public static final String CTGES2065 = "CTGES2065"; //$NON-NLS-1$
	public static final String CTGES2066 = "CTGES2066"; //$NON-NLS-1$
	public static final String CTGES2067 = "CTGES2067"; //$NON-NLS-1$
	public static final String CTGES2068 = "CTGES2068"; //$NON-NLS-1$
	public static final String CTGES2069 = "CTGES2069"; //$NON-NLS-1$
	public static final String CTGES2070 = "CTGES2070"; //$NON-NLS-1$
	public static final String CTGES2071 = "CTGES2071"; //$NON-NLS-1$
	public static final String CTGES2072 = "CTGES2072"; //$NON-NLS-1$
	/**
	 * Its text has two slots: {0} goes before the colon and {1} after it. With arguments "x" and
	 * "y", MessageFormat produces the message with "x : y" in place of the two slots.
	 */
	public static final String CTGES2073 = "CTGES2073"; //$NON-NLS-1$
	public static final String CTGES2074 = "CTGES2074"; //$NON-NLS-1$
	public static final String CTGES2075 = "CTGES2075"; //$NON-NLS-1$
	public static final String CTGES2076 = "CTGES2076"; //$NON-NLS-1$
	public static final String CTGES2077 = "CTGES2077"; //$NON-NLS-1$
	/**
	 * The last key in the block. A new key needs both a constant here and a matching row in
	 * contents. Without the row, getString checks any parent bundle and then throws
	 * MissingResourceException.
	 */
	public static final String CTGES2078 = "CTGES2078"; //$NON-NLS-1$

	
	/**
	 * ListResourceBundle calls this while building its lookup map. It expects each row to be a
	 * two-element array of a String key and a non-null value, and it throws NullPointerException
	 * on a null key or value.
	 */
	public Object[][] getContents() {
		// Returns the single static table itself, not a copy, so every instance of this bundle
		// reads the same rows.
		return contents;
	}

	static final private Object[][] contents = { 
		
		{ CTGES2000,  "CTGES2000I Naredba je uspje\u0161no izvedena."}, //$NON-NLS-1$
		{ CTGES2001,  "CTGES2001I Naredba je nai\u0161la na gre\u0161ke." }, //$NON-NLS-1$
		{ CTGES2002,  "CTGES2002E Neva\u017ee\u0107i parametar."}, //$NON-NLS-1$
		{ CTGES2003,  "CTGES2003E ESS konfiguracija nije izvedena."}, //$NON-NLS-1$
		{ CTGES2004,  "CTGES2004E ESS konfiguracija je ve\u0107 izvedena."}, //$NON-NLS-1$
		{ CTGES2005,  "CTGES2005E Ne mo\u017ee se kreirati default konfiguracija."}, //$NON-NLS-1$
		{ CTGES2006,  "CTGES2006E Ne mo\u017ee se zatvoriti konfiguracija predlo\u0161ka."}, //$NON-NLS-1$
		{ CTGES2007,  "CTGES2007E Ne mo\u017ee se u\u010ditati konfiguracijska datoteka predlo\u0161ka."}, //$NON-NLS-1$
		{ CTGES2008,  "CTGES2008E  Ne mo\u017ee se kreirati izlazni tok za {0}."}, //$NON-NLS-1$
		{ CTGES2009,  "CTGES2009E Neva\u017ee\u0107i parametar. Nije navedena lozinka."}, //$NON-NLS-1$
		{ CTGES2010,  "CTGES2010E Ne mo\u017ee se dohvatiti objekt LTPA poslu\u017eitelja."}, //$NON-NLS-1$
		{ CTGES2011,  "CTGES2011E Ne mogu se generirati klju\u010devi."}, //$NON-NLS-1$
		{ CTGES2012,  "CTGES2012E Ne mogu se generirati klju\u010devi. Generirani su prazni klju\u010devi."}, //$NON-NLS-1$
		{ CTGES2013,  "CTGES2013E Neva\u017ee\u0107i parametar. Nije navedeno ime staze."}, //$NON-NLS-1$
		{ CTGES2014,  "CTGES2014E  Ne mo\u017ee se spremiti datoteka klju\u010deva: {0}."}, //$NON-NLS-1$
		{ CTGES2015,  "CTGES2015E  Nema te datoteke: {0}."}, //$NON-NLS-1$
		{ CTGES2016,  "CTGES2016E  Ne mo\u017ee se otvoriti datoteka klju\u010deva {0}."}, //$NON-NLS-1$
		{ CTGES2017,  "CTGES2017E Datoteka klju\u010deva se ne mo\u017ee u\u010ditati za eksport."}, //$NON-NLS-1$
		{ CTGES2018,  "CTGES2018E  Nema pristupa za \u010ditanje direktorija {0}."}, //$NON-NLS-1$
		{ CTGES2019,  "CTGES2019E  Nema pristupa za \u010ditanje datoteke {0}."}, //$NON-NLS-1$
		{ CTGES2020,  "CTGES2020E  Nema pristupa za upisivanje u direktorij {0}."}, //$NON-NLS-1$
		{ CTGES2021,  "CTGES2021E  Nema pristupa za upisivanje u datoteku {0}."}, //$NON-NLS-1$
		{ CTGES2022,  "CTGES2022E  Pojavila se gre\u0161ka kod parsiranja XML dokumenta, red {0}."}, //$NON-NLS-1$
		{ CTGES2023,  "CTGES2023E  Pojavila se fatalna gre\u0161ka kod parsiranja XML dokumenta, red {0}."}, //$NON-NLS-1$
		{ CTGES2024,  "CTGES2024W  Pojavilo se upozorenje kod parsiranja XML dokumenta, red {0}."}, //$NON-NLS-1$
		{ CTGES2025,  "CTGES2025E Dokument nije u\u010ditan."}, //$NON-NLS-1$
		{ CTGES2026,  "CTGES2026E Ne mo\u017ee se napraviti sigurnosna kopija konfiguracijske datoteke."}, //$NON-NLS-1$
		{ CTGES2027,  "CTGES2027E Neva\u017ee\u0107a konfiguracijska datoteka."}, //$NON-NLS-1$
		{ CTGES2028,  "CTGES2028E  Neva\u017ee\u0107a konfiguracijska datoteka. Ne mo\u017ee se prona\u0107i {0} "}, //$NON-NLS-1$
		{ CTGES2029,  "CTGES2029E Ne mo\u017ee se inicijalizirati VMM registar."}, //$NON-NLS-1$
		{ CTGES2030,  "CTGES2030E VMM registar nije inicijaliziran. Ne mo\u017ee se dohvatiti trenutno podru\u010dje."}, //$NON-NLS-1$
		{ CTGES2031,  "CTGES2031W Informacije podru\u010dja nisu dostupne."}, //$NON-NLS-1$
		{ CTGES2032,  "CTGES2032E Ne mogu se utvrditi osnovni direktoriji instalacije."}, //$NON-NLS-1$
		{ CTGES2033,  "CTGES2033E Ne mo\u017ee se prona\u0107i WebSphere instalacijski direktorij."}, //$NON-NLS-1$
		{ CTGES2034,  "CTGES2034E  Vrijednost instalacijskog svojstva za WebSphere instalacijski direktorij nije direktorij: {0}."}, //$NON-NLS-1$
		{ CTGES2035,  "CTGES2035E Ne mogu se u\u010ditati WebSphere ConfigService klase. Konfiguracijske operacije specifi\u010dne za WebSphere ne\u0107e biti omogu\u0107ene."}, //$NON-NLS-1$
		{ CTGES2036,  "CTGES2036E Ne mo\u017ee se dohvatiti naziv \u0107elije: gre\u0161ka WAS Config Servicea."}, //$NON-NLS-1$
		{ CTGES2037,  "CTGES2037E Ne mo\u017ee se dohvatiti naziv \u0107elije: gre\u0161ka povezivanja WAS-a."}, //$NON-NLS-1$
		{ CTGES2038,  "CTGES2038E Ne mo\u017ee se dohvatiti naziv \u0107elije: prazan naziv."}, //$NON-NLS-1$
		{ CTGES2039,  "CTGES2039E Ne mo\u017ee se dohvatiti mapa varijabli: gre\u0161ka WAS Config Servicea kod dohva\u0107anja informacija \u0107elije."}, //$NON-NLS-1$
		{ CTGES2040,  "CTGES2040E Ne mo\u017ee se dohvatiti mapa varijabli: gre\u0161ka povezivanja WAS Config Servicea."}, //$NON-NLS-1$
		{ CTGES2041,  "CTGES2041E Ne mo\u017ee se dohvatiti mapa varijabli: gre\u0161ka WAS Config Servicea."}, //$NON-NLS-1$
		{ CTGES2042,  "CTGES2042E Ne mo\u017ee se dohvatiti mapa varijabli: gre\u0161ka povezivanja WAS-a."}, //$NON-NLS-1$
		{ CTGES2043,  "CTGES2043E Ne mo\u017ee se postaviti varijabla u mapi varijabli: gre\u0161ka WAS Config Servicea."}, //$NON-NLS-1$
		{ CTGES2044,  "CTGES2044E Ne mo\u017ee se postaviti varijabla u mapi varijabli: gre\u0161ka povezivanja WAS Config Servicea."}, //$NON-NLS-1$
		{ CTGES2045,  "CTGES2045E Ne mo\u017ee se spremiti mapa varijabli: gre\u0161ka povezivanja WAS Config Servicea."}, //$NON-NLS-1$
		{ CTGES2046,  "CTGES2046E Ne mo\u017ee se spremiti varijabla u mapi varijabli: gre\u0161ka povezivanja WAS Config Servicea."}, //$NON-NLS-1$
		{ CTGES2047,  "CTGES2047E Ne mo\u017ee se o\u010distiti sesija config servicesa: gre\u0161ka WAS Config Servicea."}, //$NON-NLS-1$
		{ CTGES2048,  "CTGES2048E Ne mo\u017ee se o\u010distiti sesija config servicesa: gre\u0161ka povezivanja WAS Config Servicea."}, //$NON-NLS-1$
		{ CTGES2049,  "CTGES2049E Ne mo\u017ee se dohvatiti varijabla iz mape varijabli: gre\u0161ka WAS Config Servicea."}, //$NON-NLS-1$
		{ CTGES2050,  "CTGES2050E Ne mo\u017ee se dohvatiti varijabla iz mape varijabli: gre\u0161ka povezivanja WAS Config Servicea."}, //$NON-NLS-1$
		{ CTGES2051,  "CTGES2051E Ne mo\u017ee se ukloniti varijabla iz mape varijabli: gre\u0161ka WAS Config Servicea."}, //$NON-NLS-1$
		{ CTGES2052,  "CTGES2052E Ne mo\u017ee se ukloniti varijabla iz mape varijabli: gre\u0161ka povezivanja WAS Config Servicea."}, //$NON-NLS-1$
		{ CTGES2053,  "CTGES2053E Ne mo\u017ee se pokrenuti program za \u0161ifriranje."}, //$NON-NLS-1$
		{ CTGES2054,  "CTGES2054E Ne mo\u017ee se utvrditi svojstvo naziva hosta LTPA kreiranja."}, //$NON-NLS-1$
		{ CTGES2055,  "CTGES2055E  Konfiguracijska svojstva se ne podudaraju: {0}, {1}."}, //$NON-NLS-1$
		{ CTGES2056,  "CTGES2056E  Sljede\u0107e svojstvo nedostaje, prazno je ili ima postavljenu neva\u017ee\u0107u vrijednost: {0}."}, //$NON-NLS-1$
		{ CTGES2057,  "CTGES2057E  Algoritam \u0161ifriranja {0} nije na\u0111en."}, //$NON-NLS-1$
		{ CTGES2058,  "CTGES2058E  JCE dobavlja\u010d {0} nije na\u0111en."}, //$NON-NLS-1$
		{ CTGES2059,  "CTGES2059E  Algoritam \u0161ifriranja {0} nije na\u0111en."}, //$NON-NLS-1$
		{ CTGES2060,  "CTGES2060E  Digest algoritam poruke {0} nije na\u0111en."}, //$NON-NLS-1$
		{ CTGES2061,  "CTGES2061E Ne mo\u017ee se generirati privatni klju\u010d."}, //$NON-NLS-1$
		{ CTGES2062,  "CTGES2062E Ne mo\u017ee se generirati javni klju\u010d."}, //$NON-NLS-1$
		{ CTGES2063,  "CTGES2063E Ne mo\u017ee se generirati par RSA klju\u010deva."}, //$NON-NLS-1$
		{ CTGES2064,  "CTGES2064E Ne mo\u017ee se generirati 3DESKey."}, //$NON-NLS-1$
		{ CTGES2065,  "CTGES2065E Ne mo\u017ee se izvesti \u0161ifriranje."}, //$NON-NLS-1$
		{ CTGES2066,  "CTGES2066E Ne mo\u017ee se izvesti de\u0161ifriranje."}, //$NON-NLS-1$
		{ CTGES2067,  "CTGES2067E Gre\u0161ka inicijalizacije LTPA poslu\u017eitelja."}, //$NON-NLS-1$
		{ CTGES2068,  "CTGES2068E Izuzetak kodiranja kod generiranja klju\u010deva."}, //$NON-NLS-1$
		{ CTGES2069,  "CTGES2069E Izuzetak nepoznatog hosta"}, //$NON-NLS-1$
		{ CTGES2070,  "CTGES2070E Ne mogu se eksportirati WebSphere klju\u010devi."}, //$NON-NLS-1$
		{ CTGES2071,  "CTGES2071E Gre\u0161ka povla\u0161tene akcije. Datoteka se ne mo\u017ee kopirati."}, //$NON-NLS-1$
		{ CTGES2072,  "CTGES2072E Gre\u0161ka povla\u0161tene akcije. Ne mo\u017ee se provjeriti pristup datoteci."}, //$NON-NLS-1$
		{ CTGES2073,   "CTGES2073E  Neva\u017ee\u0107i parametar {0} : {1}."}, //$NON-NLS-1$
		{ CTGES2074,   "CTGES2074E  Ne mo\u017ee se pristupiti konfiguraciji spremi\u0161ta klju\u010deva : {0}."}, //$NON-NLS-1$
		{ CTGES2075,   "CTGES2075E Gre\u0161ka povla\u0161tene akcije. Ne mo\u017ee se upisivati u datoteku spremi\u0161ta klju\u010deva."}, //$NON-NLS-1$
		{ CTGES2076,   "CTGES2076E  Migracija konfiguracije Authentication Servicea nije uspjela zbog izuzetka: {0}."}, //$NON-NLS-1$
		{ CTGES2077,   "CTGES2077W Konfiguracija Authentication Servicea nije mogla dohvatiti WebSphere AdminService."}, //$NON-NLS-1$
		{ CTGES2078,   "CTGES2078W Konfiguracija Authentication Servicea nije mogla postaviti upit za WebSphere AdminService cellName i koristit \u0107e lokaciju konfiguracije kompatibilnosti."} //$NON-NLS-1$
	};

}
