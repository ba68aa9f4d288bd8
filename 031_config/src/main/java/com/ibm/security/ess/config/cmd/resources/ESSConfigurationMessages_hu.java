/*
 * Supplies Hungarian message texts for the configuration command's numbered messages through the
 * standard ResourceBundle mechanism. Callers look messages up by key using the string constants
 * declared here. The inherited ListResourceBundle lookup reads the key/text pairs that getContents
 * hands back. Texts containing {0} or {1} come back as unfilled patterns, so any argument
 * substitution happens in the calling code, not in this class. The only state is the static table,
 * built once when the class is initialized and never changed here.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * Because the simple name ends in _hu, ResourceBundle.getBundle picks this class when the
 * requested locale's language is Hungarian and the base name is this class name without that
 * suffix. A key missing here is then searched for in the parent bundle of the chain getBundle
 * builds, if there is one.
 */
public class ESSConfigurationMessages_hu extends ListResourceBundle

{
	/**
	 * A plain public constant that sits outside the key/text table, so bundle lookups never return
	 * it. As a compile-time constant string, its value is copied into any class that references it
	 * when that class is compiled.
	 */
	public static final String COPYRIGHT = "Licenc hatálya alá eső anyagok - Az IBM tulajdona (C) Copyright IBM Corp. 2007, 2013 Minden jog fenntartva. Az USA kormányzati felhasználóinak jogkorlátozása: A használatot, a másolást és nyilvánosságra hozatalt az IBM Corporationnel kötött GSA ADP Schedule Contract korlátozza. @(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSConfigurationMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.7 08/11/17 13:28:08";
	
	/**
	 * A literal copy of this class's fully qualified name, not derived from the class itself. A
	 * rename or package move therefore needs this string edited by hand to keep them matching.
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSConfigurationMessages_hu";

	/**
	 * Each key constant's value equals its own identifier, so CTGES2000 holds the string
	 * CTGES2000, and the constant and the literal key are interchangeable. The matching table row
	 * starts its text with the same id followed by one letter, so the id shows in what the user
	 * reads. Keys run without gaps from 2000 to 2078, 79 in all, one per table row.
	 */
	public static final String CTGES2000 = "CTGES2000";
	public static final String CTGES2001 = "CTGES2001";
	public static final String CTGES2002 = "CTGES2002";
	public static final String CTGES2003 = "CTGES2003";
	public static final String CTGES2004 = "CTGES2004";
	public static final String CTGES2005 = "CTGES2005";
	public static final String CTGES2006 = "CTGES2006";
	/**
	 * Every text that takes an argument, like this one with {0}, has two spaces after the id,
	 * while argument-free texts have one. Lookups return either spacing verbatim.
	 */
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
	 * This is one of exactly two keys whose text takes two arguments, {0} and {1}; the other is
	 * CTGES2073. Every other text takes at most {0}.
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
	 * This is the last key. A new message needs both a constant here and a row in CONTENTS,
	 * because only rows in the table are visible to bundle lookups; a constant alone resolves to
	 * nothing.
	 */
	public static final String CTGES2078 = "CTGES2078";
	
	/**
	 * ListResourceBundle calls this once per bundle instance, the first time any key is looked up,
	 * and copies the pairs into its own lookup map. Later lookups read that map rather than this
	 * method. The same static array instance is returned on every call, not a copy.
	 */
	@Override
	public Object[][] getContents() {
		return CONTENTS;
	}
	
	/**
	 * Rows are {key, text} pairs in key order. Declaring the field after getContents does not
	 * matter, because static initializers run when the class is initialized, before any instance
	 * exists to call the method. A null key or null text in a row would make that first lookup
	 * throw NullPointerException. A repeated key would leave the later row's text in effect.
	 * Example: getString(CTGES2015) on this bundle returns its text exactly as written, with {0}
	 * still in place and the two spaces after the id included.
	 */
	private static final Object[][] CONTENTS = {
			{CTGES2000, "CTGES2000I A parancs sikeresen befejeződött."},
			{CTGES2001, "CTGES2001I A parancs hibákba ütközött."},
			{CTGES2002, "CTGES2002E Érvénytelen paraméter."},
			{CTGES2003, "CTGES2003E Az ESS konfigurálás nem lett elvégezve."},
			{CTGES2004, "CTGES2004E Az ESS konfigurálás már el lett végezve."},
			{CTGES2005, "CTGES2005E Az alapértelmezett konfiguráció nem hozható létre."},
			{CTGES2006, "CTGES2006E A sablonkonfiguráció nem zárható be."},
			{CTGES2007, "CTGES2007E A sablonkonfigurációs fájl nem tölthető be."},
			{CTGES2008, "CTGES2008E  Nem hozható létre kimeneti folyam a következőhöz: {0}."},
			{CTGES2009, "CTGES2009E Érvénytelen paraméter. Nincs megadva jelszó."},
			{CTGES2010, "CTGES2010E Az LTPA kiszolgálóobjektum nem szerezhető meg."},
			{CTGES2011, "CTGES2011E A kulcselőállítás meghiúsult."},
			{CTGES2012, "CTGES2012E A kulcselőállítás meghiúsult. Üres kulcsok lettek előállítva."},
			{CTGES2013, "CTGES2013E Érvénytelen paraméter. Nincs megadva útvonalnév."},
			{CTGES2014, "CTGES2014E  A kulcsfájl nem menthető el: {0}."},
			{CTGES2015, "CTGES2015E  Nincs ilyen fájl: {0}."},
			{CTGES2016, "CTGES2016E  A kulcsfájl nem nyitható meg: {0}."},
			{CTGES2017, "CTGES2017E A kulcsfájl nem tölthető be az exportáláshoz."},
			{CTGES2018, "CTGES2018E  Nincs olvasási hozzáférése a könyvtárhoz: {0}."},
			{CTGES2019, "CTGES2019E  Nincs olvasási hozzáférése a fájlhoz: {0}."},
			{CTGES2020, "CTGES2020E  Nincs írási hozzáférése a könyvtárhoz: {0}."},
			{CTGES2021, "CTGES2021E  Nincs írási hozzáférése a fájlhoz: {0}."},
			{CTGES2022, "CTGES2022E  Hiba történt az XML dokumentum {0}. sorának értelmezésekor."},
			{CTGES2023, "CTGES2023E  Súlyos hiba történt az XML dokumentum {0}. sorának értelmezésekor."},
			{CTGES2024, "CTGES2024W  Figyelmeztetés történt az XML dokumentum {0}. sorának értelmezésekor."},
			{CTGES2025, "CTGES2025E A dokumentum nem lett betöltve."},
			{CTGES2026, "CTGES2026E A konfigurációs fájlról nem készíthető biztonsági mentés."},
			{CTGES2027, "CTGES2027E Érvénytelen konfigurációs fájl."},
			{CTGES2028, "CTGES2028E  Érvénytelen konfigurációs fájl. A(z) {0} címke nem található."},
			{CTGES2029, "CTGES2029E A VMM nyilvántartás nem inicializálható."},
			{CTGES2030, "CTGES2030E A VMM nyilvántartás nincs inicializálva. Az aktuális tartomány nem olvasható be."},
			{CTGES2031, "CTGES2031W Nincsenek elérhető tartományinformációk."},
			{CTGES2032, "CTGES2032E A telepítés gyökérkönyvtárai nem határozhatók meg."},
			{CTGES2033, "CTGES2033E A WebSphere telepítési könyvtár nem található."},
			{CTGES2034, "CTGES2034E  A WebSphere telepítési könyvtárnak megadott telepítési tulajdonság értéke nem könyvtár: {0}."},
			{CTGES2035, "CTGES2035E A WebSphere ConfigService osztályok nem tölthetők be. A WebSphere termékre jellemző konfigurációs műveletek nem lesznek engedélyezettek."},
			{CTGES2036, "CTGES2036E A cellanév nem olvasható be: WAS konfigurációs szolgáltatás hiba."},
			{CTGES2037, "CTGES2037E A cellanév nem olvasható be: WAS csatlakozási hiba."},
			{CTGES2038, "CTGES2038E A cellanév nem olvasható be: üres név."},
			{CTGES2039, "CTGES2039E A változóleképezés nem olvasható be: A WAS konfigurációs szolgáltatás nem tudta beszerezni a cellainformációkat."},
			{CTGES2040, "CTGES2040E A változóleképezés nem olvasható be: WAS konfigurációs szolgáltatás csatlakozási hiba."},
			{CTGES2041, "CTGES2041E A változóleképezés nem olvasható be: WAS konfigurációs szolgáltatás hiba."},
			{CTGES2042, "CTGES2042E A változóleképezés nem olvasható be: WAS csatlakozási hiba."},
			{CTGES2043, "CTGES2043E A változó nem állítható be a változóleképezésben: WAS konfigurációs szolgáltatás hiba."},
			{CTGES2044, "CTGES2044E A változó nem állítható be a változóleképezésben: WAS konfigurációs szolgáltatás csatlakozási hiba."},
			{CTGES2045, "CTGES2045E A változóleképezés nem menthető el: WAS konfigurációs szolgáltatás csatlakozási hiba."},
			{CTGES2046, "CTGES2046E A változó nem menthető el a változóleképezésben: WAS konfigurációs szolgáltatás csatlakozási hiba."},
			{CTGES2047, "CTGES2047E A konfigurációs szolgáltatások munkamenet nem takarítható ki: WAS konfigurációs szolgáltatás hiba."},
			{CTGES2048, "CTGES2048E A konfigurációs szolgáltatások munkamenet nem takarítható ki: WAS konfigurációs szolgáltatás csatlakozási hiba."},
			{CTGES2049, "CTGES2049E A változó nem olvasható be a változóleképezésből: WAS konfigurációs szolgáltatás hiba."},
			{CTGES2050, "CTGES2050E A változó nem olvasható be a változóleképezésből: WAS konfigurációs szolgáltatás csatlakozási hiba."},
			{CTGES2051, "CTGES2051E A változó nem távolítható el a változóleképezésből: WAS konfigurációs szolgáltatás hiba."},
			{CTGES2052, "CTGES2052E A változó nem távolítható el a változóleképezésből: WAS konfigurációs szolgáltatás csatlakozási hiba."},
			{CTGES2053, "CTGES2053E A titkosító nem inicializálható."},
			{CTGES2054, "CTGES2054E Az LTPA létrehozási hosztnév tulajdonság nem határozható meg."},
			{CTGES2055, "CTGES2055E  A konfigurációs tulajdonságok nem egyeznek: {0}, {1}."},
			{CTGES2056, "CTGES2056E  Az alábbi tulajdonság hiányzik, üres vagy más módon nincs beállítva érvényes értékre: {0}."},
			{CTGES2057, "CTGES2057E  A(z) {0} kriptográfiai algoritmus nem található."},
			{CTGES2058, "CTGES2058E  A(z) {0} JE szolgáltató nem található."},
			{CTGES2059, "CTGES2059E  A(z) {0} titkosítási algoritmus nem található."},
			{CTGES2060, "CTGES2060E  A(z) {0} üzenetkivonatolási algoritmus nem található."},
			{CTGES2061, "CTGES2061E A privát kulcs előállítása meghiúsult."},
			{CTGES2062, "CTGES2062E A nyilvános kulcs előállítása meghiúsult."},
			{CTGES2063, "CTGES2063E Az RSA kulcspár előállítása meghiúsult."},
			{CTGES2064, "CTGES2064E A 3DESKey előállítása meghiúsult."},
			{CTGES2065, "CTGES2065E A titkosítás végrehajtása meghiúsult."},
			{CTGES2066, "CTGES2066E A visszafejtés végrehajtása meghiúsult."},
			{CTGES2067, "CTGES2067E LTPA kiszolgáló inicializálási hiba."},
			{CTGES2068, "CTGES2068E Kódolási kivétel történt a kulcsok előállítása során."},
			{CTGES2069, "CTGES2069E Ismeretlen hoszt kivétel."},
			{CTGES2070, "CTGES2070E A WebSphere kulcsok exportálása meghiúsult."},
			{CTGES2071, "CTGES2071E Privilegizált művelet hiba. A fájl másolása meghiúsult."},
			{CTGES2072, "CTGES2072E Privilegizált művelet hiba. A fájlhozzáférés ellenőrzése meghiúsult."},
			{CTGES2073, "CTGES2073E  Érvénytelen paraméter: {0} : {1}."},
			{CTGES2074, "CTGES2074E  A kulcstároló konfiguráció nem érhető el: {0}."},
			{CTGES2075, "CTGES2075E Privilegizált művelet hiba. A kulcstároló fájl nem írható."},
			{CTGES2076, "CTGES2076E  A Hitelesítési szolgáltatás konfiguráció áttelepítése meghiúsult az alábbi kivétel miatt: {0}."},
			{CTGES2077, "CTGES2077W A Hitelesítési szolgáltatás nem tudta beszerezni a WebSphere AdminService szolgáltatást."},
			{CTGES2078, "CTGES2078W A Hitelesítési szolgáltatásnak nem sikerült lekérdeznie a WebSphere AdminService cellanevet, ezért a kompatibilitási konfigurációhelyet fogja használni."},
	
	};  	 
}
