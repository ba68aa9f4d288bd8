/*
 * Supplies message texts for the configuration command code as a java.util.ListResourceBundle; the
 * _tr suffix on the class name makes ResourceBundle.getBundle choose it for the Turkish locale.
 * The bundle machinery calls getContents, builds its lookup table from the key/value rows of
 * CONTENTS, and then answers getString or getObject by key. Callers can name keys through the
 * string constants at the end of the class. Each text begins with its key plus a one-letter
 * suffix, and texts containing {0} or {1} are patterns meant for java.text.MessageFormat. All
 * state is static and final, so a single table serves every lookup.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle looks for a key in this bundle first and only then in any parent bundle it has
 * been linked to. If no bundle in that chain has the key, getString throws
 * MissingResourceException.
 */
public class ESSConfigurationMessages_tr extends ListResourceBundle {

	/**
	 * A public text constant holding a notice and a source tag. getContents does not include it,
	 * so no key lookup through the bundle ever returns it.
	 */
	static public final String COPYRIGHT = 
"Lisansl\u0131 Malzeme - IBM'in Mal\u0131d\u0131r (C) Copyright IBM Corp. 2007, 2013 Her Hakk\u0131 Sakl\u0131d\u0131r. ABD Kamu Kullan\u0131c\u0131lar\u0131 \u0130\u00e7in S\u0131n\u0131rl\u0131 Haklar - Kullan\u0131m\u0131, \u00e7o\u011falt\u0131lmas\u0131 ya da a\u00e7\u0131klanmas\u0131, IBM Corp. ile yap\u0131lan GSA ADP Schedule Contract adl\u0131 s\u00f6zle\u015fmeyle s\u0131n\u0131rland\u0131r\u0131lm\u0131\u015ft\u0131r. @(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSConfigurationMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.7 08/11/17 13:28:08";  //$NON-NLS-1$
	/**
	 * The fully qualified name of this class, written as a literal. Moving or renaming the class
	 * leaves it unchanged unless it is edited by hand.
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSConfigurationMessages_tr";	//$NON-NLS-1$

	/**
	 * ListResourceBundle calls this once per bundle instance to fill its key table, then caches
	 * that table, so later changes to the rows are not seen by lookups. A null key or a null text
	 * in any row makes the table build throw NullPointerException. If a key appears twice, the
	 * later row wins, because rows go into a map in array order.
	 */
	@Override 
	public Object[][] getContents(){
		// Returns the static array itself, not a copy, so every caller receives the same shared
		// rows.
		return CONTENTS;
	}

	/**
	 * Each row is {key, text}, with the key first. The keys run from CTGES2000 to CTGES2078 in
	 * order, 79 rows matching the 79 constants below one for one. Row order has no effect on
	 * lookup; only the key matters. Non-ASCII letters are written as Unicode escapes, so the
	 * source stays ASCII whatever encoding the compiler reads it with.
	 */
	private static final Object[][] CONTENTS = {
		{"CTGES2000" , "CTGES2000I Komut ba\u015far\u0131yla tamamland\u0131."},
		{"CTGES2001" , "CTGES2001I Komut hatalarla kar\u015f\u0131la\u015ft\u0131."},
		{"CTGES2002" , "CTGES2002E Ge\u00e7ersiz Parametre."},
		{"CTGES2003" , "CTGES2003E ESS Yap\u0131land\u0131rmas\u0131 ger\u00e7ekle\u015ftirilmedi."},
		{"CTGES2004" , "CTGES2004E ESS Yap\u0131land\u0131rmas\u0131 zaten ger\u00e7ekle\u015ftirildi."},
		{"CTGES2005" , "CTGES2005E Varsay\u0131lan yap\u0131land\u0131rma olu\u015fturulam\u0131yor."},
		{"CTGES2006" , "CTGES2006E \u015eablon yap\u0131land\u0131rmas\u0131 kapat\u0131lam\u0131yor."},
		{"CTGES2007" , "CTGES2007E \u015eablon yap\u0131land\u0131rma dosyas\u0131 y\u00fcklenemiyor."},
		{"CTGES2008" , "CTGES2008E  {0} i\u00e7in \u00e7\u0131k\u0131\u015f ak\u0131\u015f\u0131 olu\u015fturulam\u0131yor."},
		{"CTGES2009" , "CTGES2009E Ge\u00e7ersiz parametre. Bir parola sa\u011flanmad\u0131."},
		{"CTGES2010" , "CTGES2010E LTPA sunucu nesnesi al\u0131nam\u0131yor."},
		{"CTGES2011" , "CTGES2011E Anahtarlar olu\u015fturulam\u0131yor."},
		{"CTGES2012" , "CTGES2012E Anahtarlar olu\u015fturulam\u0131yor. Bo\u015f anahtarlar olu\u015fturuldu."},
		{"CTGES2013" , "CTGES2013E Ge\u00e7ersiz parametre. Bir yol ad\u0131 sa\u011flanmad\u0131."},
		{"CTGES2014" , "CTGES2014E  Anahtar dosyas\u0131 kaydedilemiyor: {0}."},
		{"CTGES2015" , "CTGES2015E  B\u00f6yle bir dosya yok: {0}."},
		{"CTGES2016" , "CTGES2016E  {0} anahtar dosyas\u0131 a\u00e7\u0131lam\u0131yor."},
		{"CTGES2017" , "CTGES2017E D\u0131\u015fa aktarma i\u00e7in anahtar dosyas\u0131 y\u00fcklenemiyor."},
		{"CTGES2018" , "CTGES2018E  {0} dizininde okuma eri\u015fimi yok."},
		{"CTGES2019" , "CTGES2019E  {0} dosyas\u0131nda okuma eri\u015fimi yok."},
		{"CTGES2020" , "CTGES2020E  {0} dizininde yazma eri\u015fimi yok."},
		{"CTGES2021" , "CTGES2021E  {0} dosyas\u0131nda yazma eri\u015fimi yok."},
		{"CTGES2022" , "CTGES2022E  {0} sat\u0131r\u0131nda XML belgesi ayr\u0131\u015ft\u0131r\u0131l\u0131rken bir hata olu\u015ftu."},
		{"CTGES2023" , "CTGES2023E  {0} sat\u0131r\u0131nda XML belgesi ayr\u0131\u015ft\u0131r\u0131l\u0131rken onar\u0131lmaz bir hata olu\u015ftu."},
		{"CTGES2024" , "CTGES2024W  {0} sat\u0131r\u0131nda XML belgesi ayr\u0131\u015ft\u0131r\u0131l\u0131rken bir uyar\u0131 olu\u015ftu."},
		{"CTGES2025" , "CTGES2025E Belge y\u00fcklenmedi."},
		{"CTGES2026" , "CTGES2026E Yap\u0131land\u0131rma dosyas\u0131 yedeklenemiyor."},
		{"CTGES2027" , "CTGES2027E Ge\u00e7ersiz yap\u0131land\u0131rma dosyas\u0131."},
		{"CTGES2028" , "CTGES2028E  Ge\u00e7ersiz yap\u0131land\u0131rma dosyas\u0131. {0} bulunam\u0131yor"},
		{"CTGES2029" , "CTGES2029E VMM kay\u0131t defteri ba\u015flat\u0131lam\u0131yor."},
		{"CTGES2030" , "CTGES2030E VMM kay\u0131t defteri ba\u015flat\u0131lmad\u0131. Ge\u00e7erli b\u00f6lge al\u0131nam\u0131yor."},
		{"CTGES2031" , "CTGES2031W Kullan\u0131labilir bir b\u00f6lge bilgisi yok."},
		{"CTGES2032" , "CTGES2032E Kurulu\u015f k\u00f6k dizinleri belirlenemiyor."},
		{"CTGES2033" , "CTGES2033E WebSphere kurulu\u015f dizini bulunam\u0131yor."},
		{"CTGES2034" , "CTGES2034E  WebSphere kurulu\u015f dizini i\u00e7in kurulu\u015f \u00f6zelli\u011fi de\u011feri bir dizin de\u011fil: {0}."},
		{"CTGES2035" , "CTGES2035E WebSphere ConfigService s\u0131n\u0131flar\u0131 y\u00fcklenemiyor. WebSphere''e \u00f6zg\u00fc yap\u0131land\u0131rma i\u015flemleri etkinle\u015ftirilmeyecek."},
		{"CTGES2036" , "CTGES2036E H\u00fccre ad\u0131 al\u0131nam\u0131yor: WAS Yap\u0131land\u0131rma Hizmeti hatas\u0131."},
		{"CTGES2037" , "CTGES2037E H\u00fccre ad\u0131 al\u0131nam\u0131yor: WAS ba\u011flanma hatas\u0131."},
		{"CTGES2038" , "CTGES2038E H\u00fccre ad\u0131 al\u0131nam\u0131yor: bo\u015f ad."},
		{"CTGES2039" , "CTGES2039E De\u011fi\u015fken e\u015flemi al\u0131nam\u0131yor: H\u00fccre bilgileri al\u0131n\u0131rken WAS Yap\u0131land\u0131rma Hizmeti hatas\u0131 olu\u015ftu."},
		{"CTGES2040" , "CTGES2040E De\u011fi\u015fken e\u015flemi al\u0131nam\u0131yor: WAS Yap\u0131land\u0131rma Hizmeti ba\u011flanma hatas\u0131."},
		{"CTGES2041" , "CTGES2041E De\u011fi\u015fken e\u015flemi al\u0131nam\u0131yor: WAS Yap\u0131land\u0131rma Hizmeti hatas\u0131."},
		{"CTGES2042" , "CTGES2042E De\u011fi\u015fken e\u015flemi al\u0131nam\u0131yor: WAS ba\u011flanma hatas\u0131."},
		{"CTGES2043" , "CTGES2043E De\u011fi\u015fken e\u015fleminde de\u011fi\u015fken ayarlanam\u0131yor: WAS Yap\u0131land\u0131rma Hizmeti hatas\u0131."},
		{"CTGES2044" , "CTGES2044E De\u011fi\u015fken e\u015fleminde de\u011fi\u015fken ayarlanam\u0131yor: WAS Yap\u0131land\u0131rma Hizmeti ba\u011flanma hatas\u0131."},
		{"CTGES2045" , "CTGES2045E De\u011fi\u015fken e\u015flemi kaydedilemiyor: WAS Yap\u0131land\u0131rma Hizmeti ba\u011flanma hatas\u0131."},
		{"CTGES2046" , "CTGES2046E De\u011fi\u015fken e\u015fleminde de\u011fi\u015fken kaydedilemiyor: WAS Yap\u0131land\u0131rma Hizmeti ba\u011flanma hatas\u0131."},
		{"CTGES2047" , "CTGES2047E Yap\u0131land\u0131rma hizmetleri oturumu temizlenemiyor: WAS Yap\u0131land\u0131rma Hizmeti hatas\u0131."},
		{"CTGES2048" , "CTGES2048E Yap\u0131land\u0131rma hizmetleri oturumu temizlenemiyor: WAS Yap\u0131land\u0131rma Hizmeti ba\u011flanma hatas\u0131."},
		{"CTGES2049" , "CTGES2049E De\u011fi\u015fken e\u015fleminden de\u011fi\u015fken al\u0131nam\u0131yor: WAS Yap\u0131land\u0131rma Hizmeti hatas\u0131."},
		{"CTGES2050" , "CTGES2050E De\u011fi\u015fken e\u015fleminden de\u011fi\u015fken al\u0131nam\u0131yor: WAS Yap\u0131land\u0131rma Hizmeti ba\u011flanma hatas\u0131."},
		{"CTGES2051" , "CTGES2051E De\u011fi\u015fken e\u015fleminden de\u011fi\u015fken kald\u0131r\u0131lam\u0131yor: WAS Yap\u0131land\u0131rma Hizmeti hatas\u0131."},
		{"CTGES2052" , "CTGES2052E De\u011fi\u015fken e\u015fleminden de\u011fi\u015fken kald\u0131r\u0131lam\u0131yor: WAS Yap\u0131land\u0131rma Hizmeti ba\u011flanma hatas\u0131."},
		{"CTGES2053" , "CTGES2053E \u015eifreleyici ba\u015flat\u0131lam\u0131yor."},
		{"CTGES2054" , "CTGES2054E LTPA olu\u015fturma anasistem ad\u0131 \u00f6zelli\u011fi belirlenemiyor."},
		{"CTGES2055" , "CTGES2055E  Yap\u0131land\u0131rma \u00f6zellikleri e\u015fle\u015fmiyor: {0}, {1}."},
		{"CTGES2056" , "CTGES2056E  \u015eu \u00f6zellik eksik, bo\u015f ya da ge\u00e7erli bir de\u011fere ayarlanmam\u0131\u015f: {0}."},
		{"CTGES2057" , "CTGES2057E  \u015eifreleme algoritmas\u0131 {0} bulunamad\u0131."},
		{"CTGES2058" , "CTGES2058E  JCE Sa\u011flay\u0131c\u0131s\u0131 {0} bulunamad\u0131."},
		{"CTGES2059" , "CTGES2059E  \u015eifreleme algoritmas\u0131 {0} bulunamad\u0131."},
		{"CTGES2060" , "CTGES2060E  \u0130leti \u00f6zet algoritmas\u0131 {0} bulunamad\u0131."},
		{"CTGES2061" , "CTGES2061E \u00d6zel anahtar olu\u015fturulam\u0131yor."},
		{"CTGES2062" , "CTGES2062E Genel anahtar olu\u015fturulam\u0131yor."},
		{"CTGES2063" , "CTGES2063E RSA anahtar \u00e7ifti olu\u015fturulam\u0131yor."},
		{"CTGES2064" , "CTGES2064E 3DESKey olu\u015fturulam\u0131yor."},
		{"CTGES2065" , "CTGES2065E \u015eifreleme ger\u00e7ekle\u015ftirilemiyor."},
		{"CTGES2066" , "CTGES2066E \u015eifre \u00e7\u00f6zme ger\u00e7ekle\u015ftirilemiyor."},
		{"CTGES2067" , "CTGES2067E LTPA Sunucusu ba\u015flatma hatas\u0131."},
		{"CTGES2068" , "CTGES2068E Anahtarlar olu\u015fturulurken kodlama \u00f6zel durumu olu\u015ftu."},
		{"CTGES2069" , "CTGES2069E Bilinmeyen anasistem \u00f6zel durumu"},
		{"CTGES2070" , "CTGES2070E WebSphere anahtarlar\u0131 d\u0131\u015fa aktar\u0131lam\u0131yor."},
		{"CTGES2071" , "CTGES2071E Ayr\u0131cal\u0131kl\u0131 i\u015flem hatas\u0131. Dosya kopyalanam\u0131yor."},
		{"CTGES2072" , "CTGES2072E Ayr\u0131cal\u0131kl\u0131 i\u015flem hatas\u0131. Dosya eri\u015fimi kontrol edilemiyor."},
		{"CTGES2073" , "CTGES2073E  Ge\u00e7ersiz Parametre {0}: {1}."},
		{"CTGES2074" , "CTGES2074E  Anahtar deposu yap\u0131land\u0131rmas\u0131na eri\u015filemedi: {0}."},
		{"CTGES2075" , "CTGES2075E Ayr\u0131cal\u0131kl\u0131 i\u015flem hatas\u0131. KeyStore dosyas\u0131 yaz\u0131lam\u0131yor."},
		{"CTGES2076" , "CTGES2076E  {0} \u00f6zel durumu nedeniyle Kimlik Do\u011frulama Hizmeti yap\u0131land\u0131rmas\u0131 ge\u00e7irilemedi."},
		{"CTGES2077" , "CTGES2077W Kimlik Do\u011frulama Hizmeti yap\u0131land\u0131rmas\u0131, WebSphere AdminService \u00f6\u011fesini alamad\u0131."},
		{"CTGES2078" , "CTGES2078W Kimlik Do\u011frulama Hizmeti yap\u0131land\u0131rmas\u0131, WebSphere AdminService cellName \u00f6\u011fesini sorgulayamad\u0131 ve uyumluluk yap\u0131land\u0131rmas\u0131 konumunu kullanacak."},
	};
	
	/**
	 * Each constant's value equals its own name and also equals a key in CONTENTS. Using the
	 * constant rather than a literal lets the compiler catch a misspelled key. If a value is
	 * changed without changing its row, lookups by that constant miss the text here.
	 */
	public static final String CTGES2000			 = "CTGES2000";	//$NON-NLS-1$
	/**
	 * This key and the one above are the only keys whose text carries the suffix I.
	 */
	public static final String CTGES2001			 = "CTGES2001";	//$NON-NLS-1$
	public static final String CTGES2002			 = "CTGES2002";	//$NON-NLS-1$
	public static final String CTGES2003			 = "CTGES2003";	//$NON-NLS-1$
	public static final String CTGES2004			 = "CTGES2004";	//$NON-NLS-1$
	public static final String CTGES2005			 = "CTGES2005";	//$NON-NLS-1$
	public static final String CTGES2006			 = "CTGES2006";	//$NON-NLS-1$
	public static final String CTGES2007			 = "CTGES2007";	//$NON-NLS-1$
	/**
	 * Its text takes one argument in {0}. For example, MessageFormat.format(text, "out.xml") puts
	 * out.xml at that spot, while the raw getString result still shows the literal {0}.
	 */
	public static final String CTGES2008			 = "CTGES2008";	//$NON-NLS-1$
	public static final String CTGES2009			 = "CTGES2009";	//$NON-NLS-1$
	public static final String CTGES2010			 = "CTGES2010";	//$NON-NLS-1$
	public static final String CTGES2011			 = "CTGES2011";	//$NON-NLS-1$
	public static final String CTGES2012			 = "CTGES2012";	//$NON-NLS-1$
	public static final String CTGES2013			 = "CTGES2013";	//$NON-NLS-1$
	public static final String CTGES2014			 = "CTGES2014";	//$NON-NLS-1$
	public static final String CTGES2015			 = "CTGES2015";	//$NON-NLS-1$
	public static final String CTGES2016			 = "CTGES2016";	//$NON-NLS-1$
	public static final String CTGES2017			 = "CTGES2017";	//$NON-NLS-1$
	public static final String CTGES2018			 = "CTGES2018";	//$NON-NLS-1$
	public static final String CTGES2019			 = "CTGES2019";	//$NON-NLS-1$
	public static final String CTGES2020			 = "CTGES2020";	//$NON-NLS-1$
	public static final String CTGES2021			 = "CTGES2021";	//$NON-NLS-1$
	/**
	 * This key and the next two share the same {0} slot for a value. The third of them, CTGES2024,
	 * carries the suffix W rather than E.
	 */
	public static final String CTGES2022			 = "CTGES2022";	//$NON-NLS-1$
	public static final String CTGES2023			 = "CTGES2023";	//$NON-NLS-1$
	public static final String CTGES2024			 = "CTGES2024";	//$NON-NLS-1$
	public static final String CTGES2025			 = "CTGES2025";	//$NON-NLS-1$
	public static final String CTGES2026			 = "CTGES2026";	//$NON-NLS-1$
	public static final String CTGES2027			 = "CTGES2027";	//$NON-NLS-1$
	public static final String CTGES2028			 = "CTGES2028";	//$NON-NLS-1$
	public static final String CTGES2029			 = "CTGES2029";	//$NON-NLS-1$
	public static final String CTGES2030			 = "CTGES2030";	//$NON-NLS-1$
	/**
	 * Its text carries the suffix W and has no argument slot.
	 */
	public static final String CTGES2031			 = "CTGES2031";	//$NON-NLS-1$
	public static final String CTGES2032			 = "CTGES2032";	//$NON-NLS-1$
	public static final String CTGES2033			 = "CTGES2033";	//$NON-NLS-1$
	public static final String CTGES2034			 = "CTGES2034";	//$NON-NLS-1$
	/**
	 * Its text has no argument slot but contains a doubled apostrophe. MessageFormat turns '' into
	 * a single apostrophe, so the text prints one ' when formatted but two if the raw string is
	 * shown.
	 */
	public static final String CTGES2035			 = "CTGES2035";	//$NON-NLS-1$
	public static final String CTGES2036			 = "CTGES2036";	//$NON-NLS-1$
	public static final String CTGES2037			 = "CTGES2037";	//$NON-NLS-1$
	public static final String CTGES2038			 = "CTGES2038";	//$NON-NLS-1$
	public static final String CTGES2039			 = "CTGES2039";	//$NON-NLS-1$
	public static final String CTGES2040			 = "CTGES2040";	//$NON-NLS-1$
	public static final String CTGES2041			 = "CTGES2041";	//$NON-NLS-1$
	public static final String CTGES2042			 = "CTGES2042";	//$NON-NLS-1$
	public static final String CTGES2043			 = "CTGES2043";	//$NON-NLS-1$
	public static final String CTGES2044			 = "CTGES2044";	//$NON-NLS-1$
	public static final String CTGES2045			 = "CTGES2045";	//$NON-NLS-1$
	public static final String CTGES2046			 = "CTGES2046";	//$NON-NLS-1$
	public static final String CTGES2047			 = "CTGES2047";	//$NON-NLS-1$
	public static final String CTGES2048			 = "CTGES2048";	//$NON-NLS-1$
	public static final String CTGES2049			 = "CTGES2049";	//$NON-NLS-1$
	public static final String CTGES2050			 = "CTGES2050";	//$NON-NLS-1$
	public static final String CTGES2051			 = "CTGES2051";	//$NON-NLS-1$
	public static final String CTGES2052			 = "CTGES2052";	//$NON-NLS-1$
	public static final String CTGES2053			 = "CTGES2053";	//$NON-NLS-1$
	public static final String CTGES2054			 = "CTGES2054";	//$NON-NLS-1$
	/**
	 * Takes two arguments. MessageFormat.format(text, "a", "b") fills {0} with a and {1} with b,
	 * and any extra arguments are ignored. If only "a" is passed, {1} is printed as is, braces
	 * included.
	 */
	public static final String CTGES2055			 = "CTGES2055";	//$NON-NLS-1$
	public static final String CTGES2056			 = "CTGES2056";	//$NON-NLS-1$
	/**
	 * The text for this key and the text for CTGES2059 read the same after the key prefix. Only
	 * the key embedded at the start of each text tells them apart in output.
	 */
	public static final String CTGES2057			 = "CTGES2057";	//$NON-NLS-1$
	public static final String CTGES2058			 = "CTGES2058";	//$NON-NLS-1$
	/**
	 * Takes one argument in {0}, the same slot as CTGES2057.
	 */
	public static final String CTGES2059			 = "CTGES2059";	//$NON-NLS-1$
	public static final String CTGES2060			 = "CTGES2060";	//$NON-NLS-1$
	public static final String CTGES2061			 = "CTGES2061";	//$NON-NLS-1$
	public static final String CTGES2062			 = "CTGES2062";	//$NON-NLS-1$
	public static final String CTGES2063			 = "CTGES2063";	//$NON-NLS-1$
	public static final String CTGES2064			 = "CTGES2064";	//$NON-NLS-1$
	public static final String CTGES2065			 = "CTGES2065";	//$NON-NLS-1$
	public static final String CTGES2066			 = "CTGES2066";	//$NON-NLS-1$
	public static final String CTGES2067			 = "CTGES2067";	//$NON-NLS-1$
	public static final String CTGES2068			 = "CTGES2068";	//$NON-NLS-1$
	public static final String CTGES2069			 = "CTGES2069";	//$NON-NLS-1$
	public static final String CTGES2070			 = "CTGES2070";	//$NON-NLS-1$
	public static final String CTGES2071			 = "CTGES2071";	//$NON-NLS-1$
	public static final String CTGES2072			 = "CTGES2072";	//$NON-NLS-1$
	/**
	 * Takes two arguments, {0} and {1}, and fills them in the same way as CTGES2055.
	 */
	public static final String CTGES2073			 = "CTGES2073";	//$NON-NLS-1$
	public static final String CTGES2074			 = "CTGES2074";	//$NON-NLS-1$
	public static final String CTGES2075			 = "CTGES2075";	//$NON-NLS-1$
	/**
	 * Takes one argument in {0}.
	 */
	public static final String CTGES2076			 = "CTGES2076";	//$NON-NLS-1$
	public static final String CTGES2077			 = "CTGES2077";	//$NON-NLS-1$
	/**
	 * Adding a message needs both a row in CONTENTS and a constant whose value is that row's key.
	 * With the row alone, callers have no constant for it; with the constant alone, lookups by it
	 * find no text in this bundle.
	 */
	public static final String CTGES2078			 = "CTGES2078";	//$NON-NLS-1$
}
