package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by the _ar suffix for a locale whose language is
 * Arabic; the part before the suffix is the base name callers pass in. getBundle links parent
 * bundles into a chain, and keys missing from this table are looked up there. getString throws
 * MissingResourceException only when no bundle in that chain has the key. Renaming the class or
 * moving its package changes which candidate name getBundle finds, so the Arabic texts stop being
 * selected.
 */
public class ESSConfigurationMessages_ar extends ListResourceBundle {

    public static final String COPYRIGHT =
            "مواد مرخصة - مملوكة لشركة IBM (C) Copyright IBM Corp. 2007, 2013\u200e" +
            " كل الحقوق محفوظة." +
            " حقوق مقصورة على مستخدمي الولايات المتحدة الأمريكية - يتم قصر الاستخدام أو النسخ أو النشر من خلال" +
            " اتفاقية GSA ADP Schedule Contract مع شركة IBM Corp. @(#)" +
            " ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSConfigurationMessages.xml," +
            " ess_devl10n_src, ESSX.ESSBASE 1.7 08/11/17 13:28:08";

    /**
     * Holds the same text as this class's fully qualified name, written as a literal rather than
     * taken from getClass(). Moving or renaming the class therefore needs this value edited by
     * hand to keep them equal. As a compile-time constant it is copied into classes that read it,
     * so those keep the old text until they are recompiled.
     */
    public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSConfigurationMessages_ar";

    /**
     * Each key constant's value is exactly its own name. Callers can pass the constant instead of
     * typing the code, and a misspelled constant is a compile error, while the bundle still stores
     * the plain code. The 79 keys run without gaps from 2000 to 2078, and each is the first column
     * of one row in CONTENTS. Adding a message means adding both a constant here and a row below.
     * A constant with no row makes getString search the parent bundles and then throw
     * MissingResourceException.
     */
    public static final String CTGES2000 = "CTGES2000";
    public static final String CTGES2001 = "CTGES2001";
    public static final String CTGES2002 = "CTGES2002";
    public static final String CTGES2003 = "CTGES2003";
    public static final String CTGES2004 = "CTGES2004";
    public static final String CTGES2005 = "CTGES2005";
    public static final String CTGES2006 = "CTGES2006";
    public static final String CTGES2007 = "CTGES2007";
    /**
     * CTGES2008 is the first key whose text holds a {0} placeholder. ResourceBundle returns the
     * text unformatted, so the caller has to substitute the argument itself. For example,
     * java.text.MessageFormat.format(text, "abc") replaces {0} with abc; without that step the
     * braces show up literally in whatever is printed.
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
    /**
     * CTGES2018 through CTGES2024 each take exactly one {0} argument, placed at the end of the
     * text. CTGES2025 to CTGES2027 take none, and CTGES2028 takes one again. A call site that
     * formats a message must supply arguments that match the key it chose, because the bundle
     * gives no signal when the count is wrong.
     */
    public static final String CTGES2018 = "CTGES2018";
    public static final String CTGES2019 = "CTGES2019";
    public static final String CTGES2020 = "CTGES2020";
    public static final String CTGES2021 = "CTGES2021";
    public static final String CTGES2022 = "CTGES2022";
    public static final String CTGES2023 = "CTGES2023";
    /**
     * CTGES2024 is the first W-suffixed text; the others are CTGES2031, CTGES2077 and CTGES2078.
     * It shares the one-argument {0} shape of CTGES2022 and CTGES2023, which carry E, so the same
     * argument list formats any of the three.
     */
    public static final String CTGES2024 = "CTGES2024";
    public static final String CTGES2025 = "CTGES2025";
    public static final String CTGES2026 = "CTGES2026";
    public static final String CTGES2027 = "CTGES2027";
    public static final String CTGES2028 = "CTGES2028";
    public static final String CTGES2029 = "CTGES2029";
    public static final String CTGES2030 = "CTGES2030";
    /**
     * CTGES2031 carries W while its neighbours CTGES2029 and CTGES2030 carry E. It has no
     * placeholder, so it can be shown without formatting.
     */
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
     * CTGES2055 takes two arguments, {0} and {1}, as does CTGES2073. MessageFormat fills them by
     * index, so format(text, "a", "b") puts a at {0} and b at {1}. Passing only one argument
     * leaves the literal {1} in the result, because MessageFormat prints a placeholder with no
     * matching argument unchanged rather than failing.
     */
    public static final String CTGES2055 = "CTGES2055";
    public static final String CTGES2056 = "CTGES2056";
    /**
     * CTGES2056 through CTGES2060 each take a single {0} argument. In CTGES2057 it sits in the
     * middle of the text rather than at the end, which MessageFormat handles the same way because
     * only the index matters. CTGES2061 to CTGES2072 take no arguments at all.
     */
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
     * In CTGES2073, {0} appears before {1} in the text. Because indexes, not positions, pick the
     * arguments, a translation may place them in any order without a change at the call site, as
     * long as the index numbers keep their meaning.
     */
    public static final String CTGES2073 = "CTGES2073";
    /**
     * CTGES2074 and CTGES2076 each take one {0} argument. CTGES2075, between them, takes none.
     */
    public static final String CTGES2074 = "CTGES2074";
    public static final String CTGES2075 = "CTGES2075";
    public static final String CTGES2076 = "CTGES2076";
    /**
     * CTGES2077 and CTGES2078 end the range with W-suffixed texts and no placeholders. Their texts
     * are spread over several concatenated literals, which the compiler joins into one constant
     * string.
     */
    public static final String CTGES2077 = "CTGES2077";
    public static final String CTGES2078 = "CTGES2078";

    /**
     * ListResourceBundle calls this when a key is first needed and loads every row into its own
     * lookup table. A row with a null key or value makes that load throw NullPointerException. If
     * two rows shared a key, the later row would replace the earlier one. The table is loaded once
     * and cached, so the array is read only at that first load.
     */
    @Override
    public Object[][] getContents() {
        // CONTENTS is declared below this method but is always set by then, because static fields
        // are assigned during class initialization, which completes before any instance method of
        // the class can run. The same array object is returned on every call rather than a copy.
        return CONTENTS;
    }

    /**
     * Each row is a {key, text} pair whose key is one of the constants above; the constants can be
     * used here because they are compile-time constants. Each text begins with its own key, a
     * severity letter (I, E or W) and usually a space, then the localized wording. Texts split
     * across several + concatenations are folded by the compiler into one constant string, so the
     * source line breaks never appear in the value. Rows run in ascending key order, which has no
     * effect on lookup but makes a missing code easy to spot.
     */
    private static final Object[][] CONTENTS = {
        { CTGES2000, "CTGES2000I \u062A\u0645 \u0627\u0644\u0623\u0645\u0631 \u0628\u0646\u062C\u0627\u062D." } ,
        { CTGES2001, "CTGES2001I \u0627\u0644\u0623\u0645\u0631 \u0648\u0627\u062C\u0647 \u0623\u062E\u0637\u0627\u0621." } ,
        { CTGES2002, "CTGES2002E \u0645\u0639\u0627\u0645\u0644 \u063A\u064A\u0631 \u0635\u062D\u064A\u062D." } ,
        { CTGES2003, "CTGES2003E \u0644\u0645 \u064A\u062A\u0645 \u062A\u0646\u0641\u064A\u0630 \u062A\u0648\u0635\u064A\u0641 ESS." } ,
        { CTGES2004, "CTGES2004E \u062A\u0645 \u062A\u0646\u0641\u064A\u0630 \u062A\u0648\u0635\u064A\u0641 ESS \u0628\u0627\u0644\u0641\u0639\u0644." } ,
        { CTGES2005, "CTGES2005E \u0644\u0627 \u064A\u0645\u0643\u0646 \u062A\u0643\u0648\u064A\u0646 \u0627\u0644\u062A\u0648\u0635\u064A\u0641 \u0627\u0644\u0645\u0641\u062A\u0631\u0636." } ,
        { CTGES2006, "CTGES2006E \u0644\u0627 \u064A\u0645\u0643\u0646 \u0639\u0644\u0649 \u0627\u063A\u0644\u0627\u0642 \u0642\u0627\u0644\u0628 \u0627\u0644\u062A\u0648\u0635\u064A\u0641." } ,
        { CTGES2007, "CTGES2007E \u0644\u0627 \u064A\u0645\u0643\u0646 \u062A\u062D\u0645\u064A\u0644 \u0642\u0627\u0644\u0628 \u0645\u0644\u0641 \u0627\u0644\u062A\u0648\u0635\u064A\u0641." } ,
        { CTGES2008, "CTGES2008E " + " \u0644\u0627 \u064A\u0645\u0643\u0646 \u062A\u0643\u0648\u064A\u0646 " +
                     "\u062A\u0633\u0644\u0633\u0644 \u062D\u0631\u0648\u0641 \u0627\u0644\u0645\u062E\u0631\u062C\u0627\u062A \u0644\u0644\u0645\u0639\u0627\u0645\u0644 {0}." } ,
        { CTGES2009, "CTGES2009E \u0645\u0639\u0627\u0645\u0644 \u063A\u064A\u0631 \u0635\u062D\u064A\u062D. " +
                     "\u0644\u0645 \u064A\u062A\u0645 \u0627\u062F\u062E\u0627\u0644 \u0643\u0644\u0645\u0629 \u0627\u0644\u0633\u0631\u064A\u0629." } ,
        { CTGES2010, "CTGES2010E \u0644\u0627 \u064A\u0645\u0643\u0646 \u0627\u0644\u062D\u0635\u0648\u0644 \u0639\u0644\u0649 \u0639\u0646\u0635\u0631 \u0648\u062D\u062F\u0629 \u0627\u0644\u062E\u062F\u0645\u0629 LTPA." } ,
        { CTGES2011, "CTGES2011E \u0644\u0627 \u064A\u0645\u0643\u0646 \u062A\u0643\u0648\u064A\u0646 \u0627\u0644\u0645\u0641\u0627\u062A\u064A\u062D." } ,
        { CTGES2012, "CTGES2012E \u0644\u0627 \u064A\u0645\u0643\u0646 \u062A\u0643\u0648\u064A\u0646 \u0627\u0644\u0645\u0641\u0627\u062A\u064A\u062D. " +
                     "\u062A\u0645 \u062A\u0643\u0648\u064A\u0646 \u0645\u0641\u0627\u062A\u064A\u062D \u062E\u0627\u0644\u064A\u0629." } ,
        { CTGES2013, "CTGES2013E \u0645\u0639\u0627\u0645\u0644 \u063A\u064A\u0631 \u0635\u062D\u064A\u062D. \u0644\u0645 \u064A\u062A\u0645 \u0627\u062F\u062E\u0627\u0644 \u0627\u0633\u0645 \u0627\u0644\u0645\u0633\u0627\u0631." } ,
        { CTGES2014, "CTGES2014E " + " \u0644\u0627 \u064A\u0645\u0643\u0646 " +
                     "\u062D\u0641\u0638 \u0627\u0644\u0645\u0644\u0641 \u0627\u0644\u0631\u0626\u064A\u0633\u064A: {0}." } ,
        { CTGES2015, "CTGES2015E " + " \u0644\u0627 \u064A\u0648\u062C\u062F " +
                     "\u0647\u0630\u0627 \u0627\u0644\u0645\u0644\u0641: {0}." } ,
        { CTGES2016, "CTGES2016E " + " \u0644\u0627 \u064A\u0645\u0643\u0646 " +
                     "\u0641\u062A\u062D \u0627\u0644\u0645\u0644\u0641 \u0627\u0644\u0631\u0626\u064A\u0633\u064A: {0}." } ,
        { CTGES2017, "CTGES2017E \u0644\u0627 \u064A\u0645\u0643\u0646 \u062A\u062D\u0645\u064A\u0644 \u0627\u0644\u0645\u0644\u0641 \u0627\u0644\u0631\u0626\u064A\u0633\u064A \u0644\u0644\u062A\u0635\u062F\u064A\u0631." } ,
        { CTGES2018, "CTGES2018E " + " \u0644\u0627 \u062A\u0648\u062C\u062F \u0627\u0645\u0643\u0627\u0646\u064A\u0629 " +
                     "\u062A\u0648\u0635\u0644 \u0627\u0644\u0642\u0631\u0627\u0621\u0629 \u0639\u0644\u0649 \u0627\u0644\u062F\u0644\u064A\u0644 {0}." } ,
        { CTGES2019, "CTGES2019E " + " \u0644\u0627 \u062A\u0648\u062C\u062F " +
                     "\u0627\u0645\u0643\u0627\u0646\u064A\u0629 \u062A\u0648\u0635\u0644 \u0627\u0644\u0642\u0631\u0627\u0621\u0629 \u0639\u0644\u0649 \u0627\u0644\u0645\u0644\u0641 {0}." } ,
        { CTGES2020, "CTGES2020E " + " \u0644\u0627 \u062A\u0648\u062C\u062F " +
                     "\u0627\u0645\u0643\u0627\u0646\u064A\u0629 \u062A\u0648\u0635\u0644 \u0627\u0644\u0643\u062A\u0627\u0628\u0629 \u0639\u0644\u0649 \u0627\u0644\u062F\u0644\u064A\u0644 {0}." } ,
        { CTGES2021, "CTGES2021E " + " \u0644\u0627 \u062A\u0648\u062C\u062F " +
                     "\u0627\u0645\u0643\u0627\u0646\u064A\u0629 \u062A\u0648\u0635\u0644 \u0627\u0644\u0643\u062A\u0627\u0628\u0629 \u0639\u0644\u0649 \u0627\u0644\u0645\u0644\u0641 {0}." } ,
        { CTGES2022, "CTGES2022E " + " \u062A\u0645 " +
                     "\u0627\u0635\u062F\u0627\u0631 \u062E\u0637\u0623 \u0623\u062B\u0646\u0627\u0621 \u0627\u0644\u062A\u062D\u0644\u064A\u0644 " +
                     "\u0627\u0644\u0644\u063A\u0648\u0649 \u0644\u0648\u062B\u064A\u0642\u0629 XML \u0639\u0644\u0649 \u0627\u0644\u0633\u0637\u0631 {0}." } ,
        { CTGES2023, "CTGES2023E " + " \u062A\u0645 " +
                     "\u0627\u0635\u062F\u0627\u0631 \u062E\u0637\u0623 \u062C\u0633\u064A\u0645 \u0623\u062B\u0646\u0627\u0621 " +
                     "\u0627\u0644\u062A\u062D\u0644\u064A\u0644 \u0627\u0644\u0644\u063A\u0648\u0649 \u0644\u0648\u062B\u064A\u0642\u0629 XML \u0639\u0644\u0649 \u0627\u0644\u0633\u0637\u0631 {0}." } ,
        { CTGES2024, "CTGES2024W " + " \u062A\u0645 " +
                     "\u0627\u0635\u062F\u0627\u0631 \u062A\u062D\u0630\u064A\u0631 \u0623\u062B\u0646\u0627\u0621 " +
                     "\u0627\u0644\u062A\u062D\u0644\u064A\u0644 \u0627\u0644\u0644\u063A\u0648\u0649 \u0644\u0648\u062B\u064A\u0642\u0629 XML \u0639\u0644\u0649 \u0627\u0644\u0633\u0637\u0631 {0}." } ,
        { CTGES2025, "CTGES2025E \u0644\u0645 \u064A\u062A\u0645 \u062A\u062D\u0645\u064A\u0644 \u0627\u0644\u0648\u062B\u064A\u0642\u0629." } ,
        { CTGES2026, "CTGES2026E \u0644\u0627 \u064A\u0645\u0643\u0646 " +
                     "\u0639\u0645\u0644 \u0646\u0633\u062E\u0629 \u0627\u062D\u062A\u064A\u0627\u0637\u064A\u0629 \u0644\u0645\u0644\u0641 \u0627\u0644\u062A\u0648\u0635\u064A\u0641." } ,
        { CTGES2027, "CTGES2027E \u0645\u0644\u0641 \u062A\u0648\u0635\u064A\u0641 \u063A\u064A\u0631 \u0635\u062D\u064A\u062D." } ,
        { CTGES2028, "CTGES2028E " + " \u0645\u0644\u0641 \u062A\u0648\u0635\u064A\u0641 " +
                     "\u063A\u064A\u0631 \u0635\u062D\u064A\u062D. \u0644\u0627 \u064A\u0645\u0643\u0646 " +
                     "\u0627\u064A\u062C\u0627\u062F {0} " + "" } ,
        { CTGES2029, "CTGES2029E \u0644\u0627 \u064A\u0645\u0643\u0646 " +
                     "\u0627\u0639\u062F\u0627\u062F \u0633\u062C\u0644 VMM \u0644\u0644\u0628\u062F\u0621." } ,
        { CTGES2030, "CTGES2030E \u0644\u0645 \u064A\u062A\u0645 " +
                     "\u0628\u062F\u0621 \u0633\u062C\u0644 VMM. \u0644\u0627 \u064A\u0645\u0643\u0646 " +
                     "\u0627\u0633\u062A\u0631\u062C\u0627\u0639 \u0627\u0644\u0646\u0637\u0627\u0642 \u0627\u0644\u062D\u0627\u0644\u064A." } ,
        { CTGES2031, "CTGES2031W \u0644\u0627 \u062A\u0648\u062C\u062F \u0645\u0639\u0644\u0648\u0645\u0627\u062A " +
                     "\u0645\u062A\u0627\u062D\u0629 \u0639\u0646 \u0627\u0644\u0646\u0637\u0627\u0642." } ,
        { CTGES2032, "CTGES2032E" + " \u0644\u0627 \u064A\u0645\u0643\u0646 " +
                     "\u062A\u062D\u062F\u064A\u062F \u0627\u0644\u0623\u062F\u0644\u0629 \u0627\u0644\u0631\u0626\u064A\u0633\u064A\u0629 \u0644\u0644\u062A\u0631\u0643\u064A\u0628." } ,
        { CTGES2033, "CTGES2033E" + " \u0644\u0627 \u064A\u0645\u0643\u0646 " +
                     "\u0627\u064A\u062C\u0627\u062F \u062F\u0644\u064A\u0644 \u062A\u0631\u0643\u064A\u0628 WebSphere." } ,
        { CTGES2034, "CTGES2034E " + " \u0642\u064A\u0645\u0629 " +
                     "\u062E\u0627\u0635\u064A\u0629 \u0627\u0644\u062A\u0631\u0643\u064A\u0628 " +
                     "\u0644\u062F\u0644\u064A\u0644 \u062A\u0631\u0643\u064A\u0628 WebSphere " +
                     "\u0644\u064A\u0633 \u0628\u062F\u0644\u064A\u0644: {0}." } ,
        { CTGES2035, "CTGES2035E \u0644\u0627 \u064A\u0645\u0643\u0646 \u062A\u062D\u0645\u064A\u0644 " +
                     "\u0641\u0626\u0627\u062A WebSphere ConfigService. " +
                     "\u0639\u0645\u0644\u064A\u0627\u062A \u0627\u0644\u062A\u0648\u0635\u064A\u0641 " +
                     "\u0627\u0644\u0645\u062D\u062F\u062F\u0629 \u0644\u0646\u0638\u0627\u0645-WebSphere " +
                     "\u0644\u0645 \u062A\u0643\u0646 \u0645\u062A\u0627\u062D\u0629." } ,
        { CTGES2036, "CTGES2036E \u0644\u0627 " +
                     "\u064A\u0645\u0643\u0646 \u0627\u0633\u062A\u0631\u062C\u0627\u0639 \u0627\u0633\u0645 \u0627\u0644\u062E\u0627\u0646\u0629: " +
                     "\u0641\u0634\u0644 \u062E\u062F\u0645\u0629 \u062A\u0648\u0635\u064A\u0641 WAS." } ,
        { CTGES2037, "CTGES2037E \u0644\u0627 " +
                     "\u064A\u0645\u0643\u0646 \u0627\u0633\u062A\u0631\u062C\u0627\u0639 \u0627\u0633\u0645 \u0627\u0644\u062E\u0627\u0646\u0629: " +
                     "\u0641\u0634\u0644 \u0627\u062A\u0635\u0627\u0644 WAS." } ,
        { CTGES2038, "CTGES2038E" + " \u0644\u0627 \u064A\u0645\u0643\u0646 " +
                     "\u0627\u0633\u062A\u0631\u062C\u0627\u0639 \u0627\u0633\u0645 \u0627\u0644\u062E\u0627\u0646\u0629: " +
                     "\u0627\u0633\u0645 \u062E\u0627\u0644\u064A." } ,
        { CTGES2039, "CTGES2039E" + " \u0644\u0627 \u064A\u0645\u0643\u0646 " +
                     "\u0627\u0633\u062A\u0631\u062C\u0627\u0639 \u0645\u0646\u0627\u0638\u0631\u0629 " +
                     "\u0627\u0644\u0645\u062A\u063A\u064A\u0631\u0627\u062A: \u0641\u0634\u0644 " +
                     "\u062E\u062F\u0645\u0629 \u062A\u0648\u0635\u064A\u0641 WAS " +
                     "\u0641\u0649 \u0627\u0644\u062D\u0635\u0648\u0644 " +
                     "\u0639\u0644\u0649 \u0645\u0639\u0644\u0648\u0645\u0627\u062A " +
                     "\u0627\u0644\u062E\u0627\u0646\u0629." } ,
        { CTGES2040, "CTGES2040E" + " \u0644\u0627 \u064A\u0645\u0643\u0646 " +
                     "\u0627\u0633\u062A\u0631\u062C\u0627\u0639 \u0645\u0646\u0627\u0638\u0631\u0629 " +
                     "\u0627\u0644\u0645\u062A\u063A\u064A\u0631\u0627\u062A: \u0641\u0634\u0644 " +
                     "\u0627\u062A\u0635\u0627\u0644 \u062E\u062F\u0645\u0629 \u062A\u0648\u0635\u064A\u0641 WAS." } ,
        { CTGES2041, "CTGES2041E" + " \u0644\u0627 \u064A\u0645\u0643\u0646 " +
                     "\u0627\u0633\u062A\u0631\u062C\u0627\u0639 \u0645\u0646\u0627\u0638\u0631\u0629 " +
                     "\u0627\u0644\u0645\u062A\u063A\u064A\u0631\u0627\u062A: \u0641\u0634\u0644 " +
                     "\u062E\u062F\u0645\u0629 \u062A\u0648\u0635\u064A\u0641 WAS." } ,
        { CTGES2042, "CTGES2042E" + " \u0644\u0627 \u064A\u0645\u0643\u0646 " +
                     "\u0627\u0633\u062A\u0631\u062C\u0627\u0639 \u0645\u0646\u0627\u0638\u0631\u0629 " +
                     "\u0627\u0644\u0645\u062A\u063A\u064A\u0631\u0627\u062A: \u0641\u0634\u0644 " +
                     "\u0627\u062A\u0635\u0627\u0644 WAS." } ,
        { CTGES2043, "CTGES2043E" + " \u0644\u0627 \u064A\u0645\u0643\u0646 " +
                     "\u062A\u062D\u062F\u064A\u062F \u0627\u0644\u0645\u062A\u063A\u064A\u0631 " +
                     "\u0641\u0649 \u0645\u0646\u0627\u0638\u0631\u0629 \u0627\u0644\u0645\u062A\u063A\u064A\u0631\u0627\u062A: " +
                     "\u0641\u0634\u0644 \u062E\u062F\u0645\u0629 \u062A\u0648\u0635\u064A\u0641 WAS." } ,
        { CTGES2044, "CTGES2044E" + " \u0644\u0627 \u064A\u0645\u0643\u0646 " +
                     "\u062A\u062D\u062F\u064A\u062F \u0627\u0644\u0645\u062A\u063A\u064A\u0631 " +
                     "\u0641\u0649 \u0645\u0646\u0627\u0638\u0631\u0629 \u0627\u0644\u0645\u062A\u063A\u064A\u0631\u0627\u062A: " +
                     "\u0641\u0634\u0644 \u0627\u062A\u0635\u0627\u0644 \u062E\u062F\u0645\u0629 \u062A\u0648\u0635\u064A\u0641 WAS." } ,
        { CTGES2045, "CTGES2045E" + " \u0644\u0627 \u064A\u0645\u0643\u0646 " +
                     "\u062D\u0641\u0638 \u0645\u0646\u0627\u0638\u0631\u0629 \u0627\u0644\u0645\u062A\u063A\u064A\u0631\u0627\u062A: " +
                     "\u0641\u0634\u0644 \u0627\u062A\u0635\u0627\u0644 \u062E\u062F\u0645\u0629 \u062A\u0648\u0635\u064A\u0641 WAS." } ,
        { CTGES2046, "CTGES2046E" + " \u0644\u0627 \u064A\u0645\u0643\u0646 " +
                     "\u062D\u0641\u0638 \u0627\u0644\u0645\u062A\u063A\u064A\u0631 " +
                     "\u0641\u0649 \u0645\u0646\u0627\u0638\u0631\u0629 \u0627\u0644\u0645\u062A\u063A\u064A\u0631\u0627\u062A: " +
                     "\u0641\u0634\u0644 \u0627\u062A\u0635\u0627\u0644 \u062E\u062F\u0645\u0629 \u062A\u0648\u0635\u064A\u0641 WAS." } ,
        { CTGES2047, "CTGES2047E \u0644\u0627 \u064A\u0645\u0643\u0646 " +
                     "\u062A\u0646\u0638\u064A\u0645 \u062C\u0644\u0633\u0629 \u062E\u062F\u0645\u0627\u062A " +
                     "\u0627\u0644\u062A\u0648\u0635\u064A\u0641 : " +
                     "\u0641\u0634\u0644 \u062E\u062F\u0645\u0629 \u062A\u0648\u0635\u064A\u0641 WAS." } ,
        { CTGES2048, "CTGES2048E \u0644\u0627 \u064A\u0645\u0643\u0646 " +
                     "\u062A\u0646\u0638\u064A\u0645 \u062C\u0644\u0633\u0629 \u062E\u062F\u0645\u0627\u062A " +
                     "\u0627\u0644\u062A\u0648\u0635\u064A\u0641 : " +
                     "\u0641\u0634\u0644 \u0627\u062A\u0635\u0627\u0644 \u062E\u062F\u0645\u0629 \u062A\u0648\u0635\u064A\u0641 WAS." } ,
        { CTGES2049, "CTGES2049E \u0644\u0627 \u064A\u0645\u0643\u0646 " +
                     "\u0627\u0633\u062A\u0631\u062C\u0627\u0639 \u0627\u0644\u0645\u062A\u063A\u064A\u0631 " +
                     "\u0645\u0646 \u0645\u0646\u0627\u0638\u0631\u0629 \u0627\u0644\u0645\u062A\u063A\u064A\u0631\u0627\u062A: " +
                     "\u0641\u0634\u0644 \u062E\u062F\u0645\u0629 \u062A\u0648\u0635\u064A\u0641 WAS." } ,
        { CTGES2050, "CTGES2050E \u0644\u0627 \u064A\u0645\u0643\u0646 " +
                     "\u0627\u0633\u062A\u0631\u062C\u0627\u0639 \u0627\u0644\u0645\u062A\u063A\u064A\u0631 " +
                     "\u0645\u0646 \u0645\u0646\u0627\u0638\u0631\u0629 \u0627\u0644\u0645\u062A\u063A\u064A\u0631\u0627\u062A: " +
                     "\u0641\u0634\u0644 \u0627\u062A\u0635\u0627\u0644 \u062E\u062F\u0645\u0629 \u062A\u0648\u0635\u064A\u0641 WAS." } ,
        { CTGES2051, "CTGES2051E" + " \u0644\u0627 \u064A\u0645\u0643\u0646 " +
                     "\u0627\u0632\u0627\u0644\u0629 \u0627\u0644\u0645\u062A\u063A\u064A\u0631 " +
                     "\u0645\u0646 \u0645\u0646\u0627\u0638\u0631\u0629 \u0627\u0644\u0645\u062A\u063A\u064A\u0631\u0627\u062A: " +
                     "\u0641\u0634\u0644 \u062E\u062F\u0645\u0629 \u062A\u0648\u0635\u064A\u0641 WAS." } ,
        { CTGES2052, "CTGES2052E" + " \u0644\u0627 \u064A\u0645\u0643\u0646 " +
                     "\u0627\u0632\u0627\u0644\u0629 \u0627\u0644\u0645\u062A\u063A\u064A\u0631 " +
                     "\u0645\u0646 \u0645\u0646\u0627\u0638\u0631\u0629 \u0627\u0644\u0645\u062A\u063A\u064A\u0631\u0627\u062A: " +
                     "\u0641\u0634\u0644 \u0627\u062A\u0635\u0627\u0644 \u062E\u062F\u0645\u0629 \u062A\u0648\u0635\u064A\u0641 WAS." } ,
        { CTGES2053, "CTGES2053E" + " \u0644\u0627 \u064A\u0645\u0643\u0646 " +
                     "\u0627\u0639\u062F\u0627\u062F \u0623\u062F\u0627\u0629 \u0641\u0643 " +
                     "\u0627\u0644\u062A\u0634\u0641\u064A\u0631 \u0644\u0644\u0628\u062F\u0621." } ,
        { CTGES2054, "CTGES2054E" + " \u0644\u0627 \u064A\u0645\u0643\u0646 \u062A\u062D\u062F\u064A\u062F " +
                     "\u062E\u0627\u0635\u064A\u0629 \u0627\u0633\u0645 \u0627\u0644\u0646\u0638\u0627\u0645 " +
                     "\u0627\u0644\u0631\u0626\u064A\u0633\u064A \u0644\u062A\u0643\u0648\u064A\u0646 LTPA." } ,
        { CTGES2055, "CTGES2055E " + " \u062E\u0635\u0627\u0626\u0635 " +
                     "\u0627\u0644\u062A\u0648\u0635\u064A\u0641 \u063A\u064A\u0631 \u0645\u062A\u0637\u0627\u0628\u0642\u0629: {0}" + "\u060C " +
                     "{1}." } ,
        { CTGES2056, "CTGES2056E " + " \u0627\u0644\u062E\u0627\u0635\u064A\u0629 \u0627\u0644\u062A\u0627\u0644\u064A\u0629 " +
                     "\u063A\u064A\u0631 \u0645\u0648\u062C\u0648\u062F\u0629 " +
                     "\u0623\u0648 \u062E\u0627\u0644\u064A\u0629 \u0623\u0648 \u0644\u0645 " +
                     "\u064A\u062A\u0645 \u062A\u062D\u062F\u064A\u062F\u0647\u0627 " +
                     "\u0627\u0644\u0649 \u0642\u064A\u0645\u0629 \u0635\u062D\u064A\u062D\u0629: {0}." } ,
        { CTGES2057, "CTGES2057E " + " \u0637\u0631\u064A\u0642\u0629 " +
                     "\u0627\u0644\u062A\u0634\u0641\u064A\u0631 {0} " +
                     "\u0644\u0645 \u064A\u062A\u0645 \u0627\u064A\u062C\u0627\u062F\u0647\u0627." } ,
        { CTGES2058, "CTGES2058E " + " \u0644\u0645 " +
                     "\u064A\u062A\u0645 \u0627\u064A\u062C\u0627\u062F " +
                     "\u062C\u0647\u0629 \u0627\u062A\u0627\u062D\u0629 " +
                     "JCE {0}." } ,
        { CTGES2059, "CTGES2059E " + " \u0644\u0645 " +
                     "\u064A\u062A\u0645 \u0627\u064A\u062C\u0627\u062F " +
                     "\u0637\u0631\u064A\u0642\u0629 \u0627\u0644\u062A\u0634\u0641\u064A\u0631 " +
                     "{0}." } ,
        { CTGES2060, "CTGES2060E " + " \u0644\u0645 " +
                     "\u064A\u062A\u0645 \u0627\u064A\u062C\u0627\u062F " +
                     "\u0637\u0631\u064A\u0642\u0629 \u062A\u062D\u0644\u064A\u0644 " +
                     "\u0627\u0644\u0631\u0633\u0627\u0644\u0629 " +
                     "{0}." } ,
        { CTGES2061, "CTGES2061E \u0644\u0627 " +
                     "\u064A\u0645\u0643\u0646 \u062A\u0643\u0648\u064A\u0646 " +
                     "\u0645\u0641\u062A\u0627\u062D \u062E\u0627\u0635." } ,
        { CTGES2062, "CTGES2062E \u0644\u0627 " +
                     "\u064A\u0645\u0643\u0646 \u062A\u0643\u0648\u064A\u0646 " +
                     "\u0645\u0641\u062A\u0627\u062D \u0639\u0627\u0645." } ,
        { CTGES2063, "CTGES2063E \u0644\u0627 " +
                     "\u064A\u0645\u0643\u0646 \u062A\u0643\u0648\u064A\u0646 " +
                     "\u0632\u0648\u062C \u0645\u0641\u0627\u062A\u064A\u062D RSA." } ,
        { CTGES2064, "CTGES2064E \u0644\u0627 " +
                     "\u064A\u0645\u0643\u0646 \u062A\u0643\u0648\u064A\u0646 " +
                     "3DESKey." } ,
        { CTGES2065, "CTGES2065E \u0644\u0627 " +
                     "\u064A\u0645\u0643\u0646 \u062A\u0646\u0641\u064A\u0630 " +
                     "\u0627\u0644\u062A\u0634\u0641\u064A\u0631." } ,
        { CTGES2066, "CTGES2066E \u0627 " +
                     "\u064A\u0645\u0643\u0646 \u062A\u0646\u0641\u064A\u0630 " +
                     "\u0641\u0643 \u0627\u0644\u062A\u0634\u0641\u064A\u0631." } ,
        { CTGES2067, "CTGES2067E \u0641\u0634\u0644 " +
                     "\u0641\u0649 \u0627\u0644\u0627\u0639\u062F\u0627\u062F " +
                     "\u0644\u0628\u062F\u0621 \u0648\u062D\u062F\u0629 " +
                     "\u062E\u062F\u0645\u0629 LTPA." } ,
        { CTGES2068, "CTGES2068E \u0627\u0633\u062A\u062B\u0646\u0627\u0621 " +
                     "\u0641\u0649 \u0627\u0644\u062A\u0634\u0641\u064A\u0631 " +
                     "\u0623\u062B\u0646\u0627\u0621 \u062A\u0643\u0648\u064A\u0646 " +
                     "\u0627\u0644\u0645\u0641\u0627\u062A\u064A\u062D." } ,
        { CTGES2069, "CTGES2069E \u0627\u0633\u062A\u062B\u0646\u0627\u0621 " +
                     "\u063A\u064A\u0631 \u0645\u0639\u0631\u0648\u0641 " +
                     "\u0641\u0649 \u0627\u0644\u0646\u0638\u0627\u0645 " +
                     "\u0627\u0644\u0631\u0626\u064A\u0633\u0649" } ,
        { CTGES2070, "CTGES2070E \u0644\u0627 \u064A\u0645\u0643\u0646 " +
                     "\u062A\u0635\u062F\u064A\u0631 \u0645\u0641\u0627\u062A\u064A\u062D " +
                     "WebSphere." } ,
        { CTGES2071, "CTGES2071E \u062E\u0637\u0623 \u0641\u064A " +
                     "\u0627\u0644\u062A\u0635\u0631\u0641 " +
                     "\u0627\u0644\u0645\u062A\u0645\u064A\u0632. \u0644\u0627 " +
                     "\u064A\u0645\u0643\u0646 \u0646\u0633\u062E " +
                     "\u0627\u0644\u0645\u0644\u0641." } ,
        { CTGES2072, "CTGES2072E \u062E\u0637\u0623 " +
                     "\u0641\u064A \u0627\u0644\u062A\u0635\u0631\u0641 " +
                     "\u0627\u0644\u0645\u062A\u0645\u064A\u0632. " +
                     "\u0644\u0627 \u064A\u0645\u0643\u0646 " +
                     "\u0627\u0644\u062A\u062D\u0642\u0642 \u0645\u0646 " +
                     "\u0627\u0645\u0643\u0627\u0646\u064A\u0629 " +
                     "\u0627\u0644\u062A\u0648\u0635\u0644 \u0644\u0644\u0645\u0644\u0641." } ,
        { CTGES2073, "CTGES2073E " + " \u0645\u0639\u0627\u0645\u0644 " +
                     "{0} \u063A\u064A\u0631 " + "\u0635\u062D\u064A\u062D: {1}." } ,
        { CTGES2074, "CTGES2074E " + " \u062A\u0639\u0630\u0631 " +
                     "\u0627\u0644\u062A\u0648\u0635\u0644 \u0627\u0644\u0649 " +
                     "\u062A\u0648\u0635\u064A\u0641 KeyStore : {0}." } ,
        { CTGES2075, "CTGES2075E \u062E\u0637\u0623 " +
                     "\u0641\u064A \u0627\u0644\u062A\u0635\u0631\u0641 " +
                     "\u0627\u0644\u0645\u062A\u0645\u064A\u0632. \u0644\u0627 " +
                     "\u064A\u0645\u0643\u0646 \u0643\u062A\u0627\u0628\u0629 " +
                     "\u0645\u0644\u0641 \u062A\u062E\u0632\u064A\u0646 " +
                     "\u0627\u0644\u0645\u0641\u0627\u062A\u064A\u062D " +
                     "\u0627\u0644\u0645\u0634\u0641\u0631\u0629 KeyStore." } ,
        { CTGES2076, "CTGES2076E " + " \u0641\u0634\u0644 " +
                     "\u0641\u0649 \u0646\u0642\u0644 " +
                     "\u062A\u0648\u0635\u064A\u0641 \u062E\u062F\u0645\u0629 " +
                     "\u0627\u0644\u062A\u0648\u062B\u064A\u0642 \u0628\u0633\u0628\u0628 " +
                     "\u0627\u0633\u062A\u062B\u0646\u0627\u0621: {0}." } ,
        { CTGES2077, "CTGES2077W \u062A\u0639\u0630\u0631 \u0639\u0644\u0649 " +
                     "\u062A\u0648\u0635\u064A\u0641 \u062E\u062F\u0645\u0629 \u0627\u0644\u062A\u0648\u062B\u064A\u0642 " +
                     "\u0627\u0644\u062D\u0635\u0648\u0644 \u0639\u0644\u0649 " +
                     "WebSphere AdminService." } ,
        { CTGES2078, "CTGES2078W \u062A\u0639\u0630\u0631 \u0639\u0644\u0649 " +
                     "\u062A\u0648\u0635\u064A\u0641 \u062E\u062F\u0645\u0629 \u0627\u0644\u062A\u0648\u062B\u064A\u0642 " +
                     "\u0627\u0644\u0627\u0633\u062A\u0639\u0644\u0627\u0645 \u0639\u0646 " +
                     "WebSphere AdminService cellName" + "\u060C \u0648\u0633\u0648\u0641 " +
                     "\u064A\u0633\u062A\u062E\u062F\u0645 \u0645\u0643\u0627\u0646 " +
                     "\u062A\u0648\u0635\u064A\u0641 \u0627\u0644\u062A\u0648\u0627\u0641\u0642." }
    };

}
