/*
 * Czech-language message bundle for the ESS configuration command, found by
 * java.util.ResourceBundle when a lookup for this base name resolves to the "_cs" suffix. Public
 * string constants name the message keys. The private CONTENTS table pairs each key with its Czech
 * text, and getContents hands that table to ListResourceBundle, which builds its lookup map from
 * it on first use. Keys missing here are looked up in the parent bundles of the usual
 * ResourceBundle chain. Every text begins with its key plus a one-letter severity, and some
 * contain numbered placeholders that callers fill in.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * Message resource file containing messages for ESS configuration command.
 */
public class ESSConfigurationMessages_cs extends ListResourceBundle
{
  public static final String COPYRIGHT = "Licencovan\u00e9 materi\u00e1ly - vlastnictv\u00ed Example Vendor (C) Copyright Example Vendor. V\u0161echna pr\u00e1va vyhrazena.";
  /**
   * Fully qualified name of this class written as a literal; nothing ties it to the real class
   * name, so renaming or moving the class leaves this string stale.
   */
  public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSConfigurationMessages_cs";
  public static final String CTGES2000 = "CTGES2000";
  public static final String CTGES2001 = "CTGES2001";
  /**
   * From CTGES2002 onward the texts carry an E suffix after the key, except CTGES2024, CTGES2031,
   * CTGES2077 and CTGES2078, which carry W. Anyone grepping logs by severity relies on that
   * letter, so changing a message's severity means editing the prefix string in its CONTENTS row,
   * not this constant.
   */
  public static final String CTGES2002 = "CTGES2002";
  public static final String CTGES2003 = "CTGES2003";
  public static final String CTGES2004 = "CTGES2004";
  public static final String CTGES2005 = "CTGES2005";
  public static final String CTGES2006 = "CTGES2006";
  public static final String CTGES2007 = "CTGES2007";
  /**
   * The CTGES2008 text holds a single {0} placeholder that the caller must fill, for example with
   * MessageFormat.format(text, value). If it is printed unformatted, the literal characters {0}
   * appear in the output.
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
  /**
   * CTGES2022, CTGES2023 and CTGES2024 use one shared sentence pattern with a single {0} slot.
   * They differ in wording and severity: the first two are E and CTGES2024 is W. A caller picks
   * the key by the level of the problem it is reporting, not by the argument it passes.
   */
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
  public static final String CTGES2054 = "CTGES2054";
  /**
   * CTGES2055 takes two arguments, {0} and {1}, as does CTGES2073. Under MessageFormat, passing
   * only one argument replaces {0} and leaves the text "{1}" in place. For example, format(text,
   * "a") yields a message ending in "a, {1}."
   */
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
   * The CTGES2073 text has the pattern "{0} : {1}", so the first argument is printed before the
   * colon and the second after it. Swapping the two arguments swaps their places in the output
   * without any error.
   */
  public static final String CTGES2073 = "CTGES2073";
  public static final String CTGES2074 = "CTGES2074";
  public static final String CTGES2075 = "CTGES2075";
  public static final String CTGES2076 = "CTGES2076";
  public static final String CTGES2077 = "CTGES2077";
  /**
   * CTGES2078 is the last key. A new message needs both a constant here and a row in CONTENTS,
   * because ListResourceBundle only knows keys present in that table. getString throws
   * MissingResourceException for a key that neither this bundle nor a parent supplies.
   */
  public static final String CTGES2078 = "CTGES2078";

  /**
   * ListResourceBundle itself calls getContents when it loads its lookup map, rather than
   * application code. Every call returns the same shared static array, not a copy.
   */
  @Override
  public Object[][] getContents()
  {
    // CONTENTS is declared below this method but is already set when the method runs. Static
    // fields are initialized during class initialization, before any instance exists that could
    // call getContents.
    return CONTENTS;
  }
  private static final Object[][] CONTENTS =
  {
    { CTGES2000, "CTGES2000I "
        + "P\u0159\u00edkaz se \u00fasp\u011b\u0161n\u011b dokon\u010dil." },
    { CTGES2001, "CTGES2001I "
        + "B\u011bhem prov\u00e1d\u011bn\u00ed p\u0159\u00edkazu do\u0161lo k chyb\u00e1m." },
    { CTGES2002, "CTGES2002E "
        + "Neplatn\u00fd parametr." },
    { CTGES2003, "CTGES2003E "
        + "Konfigurace ESS nebyla provedena." },
    { CTGES2004, "CTGES2004E "
        + "Konfigurace ESS ji\u017e byla provedena." },
    { CTGES2005, "CTGES2005E "
        + "V\u00fdchoz\u00ed konfiguraci nelze vytvo\u0159it." },
    { CTGES2006, "CTGES2006E "
        + "\u0160ablonu konfigurace nelze zav\u0159\u00edt." },
    { CTGES2007, "CTGES2007E "
        + "Konfigura\u010dn\u00ed soubor \u0161ablony nelze na\u010d\u00edst." },
    { CTGES2008, "CTGES2008E "
        + " Nelze vytvo\u0159it v\u00fdstupn\u00ed proud pro {0}." },
    { CTGES2009, "CTGES2009E "
        + "Neplatn\u00fd parametr. Nebylo dod\u00e1no \u017e\u00e1dn\u00e9 heslo." },
    { CTGES2010, "CTGES2010E "
        + "Nelze z\u00edskat objekt serveru LTPA." },
    { CTGES2011, "CTGES2011E "
        + "Nelze generovat kl\u00ed\u010de." },
    { CTGES2012, "CTGES2012E "
        + "Nelze generovat kl\u00ed\u010de. Byly vygenerov\u00e1ny pr\u00e1zdn\u00e9 kl\u00ed\u010de." },
    { CTGES2013, "CTGES2013E "
        + "Neplatn\u00fd parametr. Nebyl dod\u00e1n n\u00e1zev cesty." },
    { CTGES2014, "CTGES2014E "
        + " Nelze ulo\u017eit soubor s kl\u00ed\u010di: {0}." },
    { CTGES2015, "CTGES2015E "
        + " \u017d\u00e1dn\u00fd takov\u00fd soubor neexistuje: {0}." },
    { CTGES2016, "CTGES2016E "
        + " Nelze otev\u0159\u00edt soubor s kl\u00ed\u010di {0}." },
    { CTGES2017, "CTGES2017E "
        + "Nelze na\u010d\u00edst soubor s kl\u00ed\u010di pro export." },
    { CTGES2018, "CTGES2018E "
        + " Neexistuje p\u0159\u00edstup pro \u010dten\u00ed adres\u00e1\u0159e {0}." },
    { CTGES2019, "CTGES2019E "
        + " Neexistuje p\u0159\u00edstup pro \u010dten\u00ed souboru {0}." },
    { CTGES2020, "CTGES2020E "
        + " Neexistuje p\u0159\u00edstup pro z\u00e1pis do adres\u00e1\u0159e {0}." },
    { CTGES2021, "CTGES2021E "
        + " Neexistuje p\u0159\u00edstup pro z\u00e1pis do souboru {0}." },
    { CTGES2022, "CTGES2022E "
        + " P\u0159i syntaktick\u00e9 anal\u00fdze dokumentu XML, \u0159\u00e1dek {0}, byla vyd\u00e1na chyba." },
    { CTGES2023, "CTGES2023E "
        + " P\u0159i syntaktick\u00e9 anal\u00fdze dokumentu XML, \u0159\u00e1dek {0}, byla vyd\u00e1na z\u00e1va\u017en\u00e1 chyba." },
    { CTGES2024, "CTGES2024W "
        + " P\u0159i syntaktick\u00e9 anal\u00fdze dokumentu XML, \u0159\u00e1dek {0}, bylo vyd\u00e1no varov\u00e1n\u00ed." },
    { CTGES2025, "CTGES2025E "
        + "Dokument nebyl na\u010dten." },
    { CTGES2026, "CTGES2026E "
        + "Nelze z\u00e1lohovat konfigura\u010dn\u00ed soubor." },
    { CTGES2027, "CTGES2027E "
        + "Neplatn\u00fd konfigura\u010dn\u00ed soubor." },
    { CTGES2028, "CTGES2028E "
        + " Neplatn\u00fd konfigura\u010dn\u00ed soubor. Nelze naj\u00edt {0} " },
    { CTGES2029, "CTGES2029E "
        + "Nelze inicializovat registr VMM." },
    { CTGES2030, "CTGES2030E "
        + "Registr VMM nebyl inicializov\u00e1n. Nelze na\u010d\u00edst aktu\u00e1ln\u00ed sf\u00e9ru." },
    { CTGES2031, "CTGES2031W "
        + "O sf\u00e9\u0159e nejsou k dispozici \u017e\u00e1dn\u00e9 informace." },
    { CTGES2032, "CTGES2032E "
        + "Nelze ur\u010dit ko\u0159enov\u00e9 adres\u00e1\u0159e instalace." },
    { CTGES2033, "CTGES2033E "
        + "Nelze naj\u00edt instala\u010dn\u00ed adres\u00e1\u0159 WebSphere." },
    { CTGES2034, "CTGES2034E "
        + " Hodnota vlastnosti instalace pro instala\u010dn\u00ed adres\u00e1\u0159 WebSphere nen\u00ed adres\u00e1\u0159: {0}." },
    { CTGES2035, "CTGES2035E "
        + "Nelze na\u010d\u00edst t\u0159\u00eddy ConfigService serveru WebSphere. Operace konfigurace specifick\u00e9 pro server WebSphere nebudou povoleny." },
    { CTGES2036, "CTGES2036E "
        + "Nelze na\u010d\u00edst n\u00e1zev bu\u0148ky: selh\u00e1n\u00ed konfigura\u010dn\u00ed slu\u017eby serveru WAS." },
    { CTGES2037, "CTGES2037E "
        + "Nelze na\u010d\u00edst n\u00e1zev bu\u0148ky: selh\u00e1n\u00ed p\u0159ipojen\u00ed serveru WAS." },
    { CTGES2038, "CTGES2038E "
        + "Nelze na\u010d\u00edst n\u00e1zev bu\u0148ky: pr\u00e1zdn\u00fd n\u00e1zev." },
    { CTGES2039, "CTGES2039E "
        + "Nelze na\u010d\u00edst mapov\u00e1n\u00ed prom\u011bnn\u00fdch: konfigura\u010dn\u00ed slu\u017eba serveru WAS selhala p\u0159i z\u00edsk\u00e1v\u00e1n\u00ed informac\u00ed z bu\u0148ky." },
    { CTGES2040, "CTGES2040E "
        + "Nelze na\u010d\u00edst mapov\u00e1n\u00ed prom\u011bnn\u00fdch: konfigura\u010dn\u00ed slu\u017eba serveru WAS selhala b\u011bhem p\u0159ipojen\u00ed." },
    { CTGES2041, "CTGES2041E "
        + "Nelze na\u010d\u00edst mapov\u00e1n\u00ed prom\u011bnn\u00fdch: selh\u00e1n\u00ed konfigura\u010dn\u00ed slu\u017eby serveru WAS." },
    { CTGES2042, "CTGES2042E "
        + "Nelze na\u010d\u00edst mapov\u00e1n\u00ed prom\u011bnn\u00fdch: selh\u00e1n\u00ed p\u0159ipojen\u00ed serveru WAS." },
    { CTGES2043, "CTGES2043E "
        + "Nelze nastavit prom\u011bnnou v mapov\u00e1n\u00ed prom\u011bnn\u00fdch: selh\u00e1n\u00ed konfigura\u010dn\u00ed slu\u017eby serveru WAS." },
    { CTGES2044, "CTGES2044E "
        + "Nelze nastavit prom\u011bnnou v mapov\u00e1n\u00ed prom\u011bnn\u00fdch: konfigura\u010dn\u00ed slu\u017eba serveru WAS selhala b\u011bhem p\u0159ipojen\u00ed." },
    { CTGES2045, "CTGES2045E "
        + "Nelze ulo\u017eit mapov\u00e1n\u00ed prom\u011bnn\u00fdch: konfigura\u010dn\u00ed slu\u017eba serveru WAS selhala b\u011bhem p\u0159ipojen\u00ed." },
    { CTGES2046, "CTGES2046E "
        + "Nelze ulo\u017eit prom\u011bnnou v mapov\u00e1n\u00ed prom\u011bnn\u00fdch: konfigura\u010dn\u00ed slu\u017eba serveru WAS selhala b\u011bhem p\u0159ipojen\u00ed." },
    { CTGES2047, "CTGES2047E "
        + "Nelze vy\u010distit relaci konfigura\u010dn\u00edch slu\u017eeb: selh\u00e1n\u00ed konfigura\u010dn\u00ed slu\u017eby serveru WAS." },
    { CTGES2048, "CTGES2048E "
        + "Nelze vy\u010distit relaci konfigura\u010dn\u00edch slu\u017eeb: konfigura\u010dn\u00ed slu\u017eba serveru WAS selhala b\u011bhem p\u0159ipojen\u00ed." },
    { CTGES2049, "CTGES2049E "
        + "Nelze na\u010d\u00edst prom\u011bnnou z mapov\u00e1n\u00ed prom\u011bnn\u00fdch: selh\u00e1n\u00ed konfigura\u010dn\u00ed slu\u017eby serveru WAS." },
    { CTGES2050, "CTGES2050E "
        + "Nelze na\u010d\u00edst prom\u011bnnou z mapov\u00e1n\u00ed prom\u011bnn\u00fdch: konfigura\u010dn\u00ed slu\u017eba serveru WAS selhala b\u011bhem p\u0159ipojen\u00ed." },
    { CTGES2051, "CTGES2051E "
        + "Nelze odebrat prom\u011bnnou z mapov\u00e1n\u00ed prom\u011bnn\u00fdch: selh\u00e1n\u00ed konfigura\u010dn\u00ed slu\u017eby serveru WAS." },
    { CTGES2052, "CTGES2052E "
        + "Nelze odebrat prom\u011bnnou z mapov\u00e1n\u00ed prom\u011bnn\u00fdch: konfigura\u010dn\u00ed slu\u017eba serveru WAS selhala b\u011bhem p\u0159ipojen\u00ed." },
    { CTGES2053, "CTGES2053E "
        + "Nelze inicializovat \u0161ifr\u00e1tor." },
    { CTGES2054, "CTGES2054E "
        + "Nelze ur\u010dit vlastnost n\u00e1zvu hostitele vytvo\u0159en\u00ed LTPA." },
    { CTGES2055, "CTGES2055E "
        + " Konfigura\u010dn\u00ed vlastnosti se neshoduj\u00ed: {0}, {1}." },
    { CTGES2056, "CTGES2056E "
        + " N\u00e1sleduj\u00edc\u00ed vlastnost chyb\u00ed, je pr\u00e1zdn\u00e1 nebo je jej\u00ed hodnota jin\u00fdm zp\u016fsobem neplatn\u00e1: {0}." },
    { CTGES2057, "CTGES2057E "
        + " \u0160ifrovac\u00ed algoritmus {0} nebyl nalezen." },
    { CTGES2058, "CTGES2058E "
        + " Poskytovatel JCE {0} nebyl nalezen." },
    { CTGES2059, "CTGES2059E "
        + " \u0160ifrovac\u00ed algoritmus {0} nebyl nalezen." },
    { CTGES2060, "CTGES2060E "
        + " Algoritmus k\u00f3du digest zpr\u00e1vy {0} nebyl nalezen." },
    { CTGES2061, "CTGES2061E "
        + "Nelze generovat soukrom\u00fd kl\u00ed\u010d." },
    { CTGES2062, "CTGES2062E "
        + "Nelze generovat ve\u0159ejn\u00fd kl\u00ed\u010d." },
    { CTGES2063, "CTGES2063E "
        + "Nelze generovat dvojici kl\u00ed\u010d\u016f RSA." },
    { CTGES2064, "CTGES2064E "
        + "Nelze generovat kl\u00ed\u010d 3DESKey." },
    { CTGES2065, "CTGES2065E "
        + "Nelze prov\u00e9st \u0161ifrov\u00e1n\u00ed." },
    { CTGES2066, "CTGES2066E "
        + "Nelze prov\u00e9st de\u0161ifrov\u00e1n\u00ed." },
    { CTGES2067, "CTGES2067E "
        + "Selh\u00e1n\u00ed inicializace serveru LTPA." },
    { CTGES2068, "CTGES2068E "
        + "V\u00fdjimka k\u00f3dov\u00e1n\u00ed p\u0159i generov\u00e1n\u00ed kl\u00ed\u010d\u016f." },
    { CTGES2069, "CTGES2069E "
        + "V\u00fdjimka nezn\u00e1m\u00fd hostitel" },
    { CTGES2070, "CTGES2070E "
        + "Nelze exportovat kl\u00ed\u010de WebSphere." },
    { CTGES2071, "CTGES2071E "
        + "Chyba privilegovan\u00e9 akce. Nelze kop\u00edrovat soubor." },
    { CTGES2072, "CTGES2072E "
        + "Chyba privilegovan\u00e9 akce. Nelze zkontrolovat p\u0159\u00edstup k souboru." },
    { CTGES2073, "CTGES2073E "
        + " Neplatn\u00fd parametr {0} : {1}." },
    { CTGES2074, "CTGES2074E "
        + " Nelze vstoupit do konfigurace KeyStore: {0}." },
    { CTGES2075, "CTGES2075E "
        + "Chyba privilegovan\u00e9 akce. Nelze zapsat soubor KeyStore." },
    { CTGES2076, "CTGES2076E "
        + " Nelze migrovat konfiguraci aplikace Authentication Service kv\u016fli v\u00fdjimce: {0}." },
    { CTGES2077, "CTGES2077W "
        + "Konfigurace aplikace Authentication Service nez\u00edskala hodnotu WebSphere AdminService." },
    { CTGES2078, "CTGES2078W "
        + "Konfigurace aplikace Authentication Service se nedot\u00e1zala na WebSphere AdminService cellName a pou\u017eije um\u00edst\u011bn\u00ed konfigurace v r\u00e1mci kompatibility." },
  };
}
