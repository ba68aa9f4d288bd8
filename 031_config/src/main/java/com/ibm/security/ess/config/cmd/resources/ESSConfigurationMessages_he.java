/*
 * Supplies the Hebrew texts for the configuration command's messages as a
 * java.util.ListResourceBundle. The CTGES key constants name the entries, CONTENTS pairs each key
 * with its localized string, and getContents hands that table to the ResourceBundle machinery,
 * which builds its lookup map from it on first use. A caller reaches this class through
 * ResourceBundle with a Hebrew locale and asks for a message by key constant. A key that is not
 * found here is looked up in the parent bundle of the chain. Each text begins with its own key
 * plus a severity letter, I, E or W, and some texts carry numbered placeholders that stay
 * unformatted inside the bundle.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * The class is public and has an implicit no-argument constructor, which ResourceBundle needs in
 * order to instantiate it reflectively. The locale suffix of the class name is what makes the
 * bundle lookup pick it for Hebrew.
 */
public class ESSConfigurationMessages_he extends ListResourceBundle {

	public static final String COPYRIGHT = "חומרים ברשיון - רכוש IBM " + "\u200e(C) Copyright IBM Corp. 2007, 2013 כל הזכויות שמורות. הרשאות מוגבלות למשתמשים בארצות הברית - שימוש, שכפול או הפצה" + " מוגבלים על-ידי חוזה תזמון GSA ADP עם חברת IBM." + " @(#) "
			+ "ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSConfigurationMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.7 08/11/17 13:28:08";

	/**
	 * The literal is not derived from the class, so it stays correct only while it matches the
	 * package and class declared above. Renaming or moving the class without editing this string
	 * leaves it pointing at a name that no longer exists.
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSConfigurationMessages_he";

	/**
	 * Each key constant holds exactly its own name, so code may pass either the constant or the
	 * same literal. The constant also serves as the message ID that opens the matching text. Keys
	 * run without gaps from CTGES2000 to CTGES2078, 79 in all, and each has one row in CONTENTS.
	 */
	public static final String CTGES2000 = "CTGES2000";

	/**
	 * A new key needs both a constant here and a row in CONTENTS. Without the row, lookups of that
	 * key fall through to the parent bundle, or throw MissingResourceException if no bundle in the
	 * chain has it.
	 */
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

	public static final String CTGES2038 = "CTGES2038";

	public static final String CTGES2039 = "CTGES2039";

	/**
	 * Keys are plain strings, and ListResourceBundle stores them in a map. If two rows used the
	 * same key, the later row would silently replace the earlier one, so every constant must stay
	 * unique.
	 */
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
	 * CTGES2078 is the last key, and its row closes the CONTENTS table below. A message added
	 * after it should take the next number in sequence so that the constant list and the table
	 * stay parallel.
	 */
	public static final String CTGES2078 = "CTGES2078";

	/**
	 * The method returns the shared static array itself, not a copy. ListResourceBundle calls it
	 * once, when it first loads the lookup map, and afterwards answers lookups from that map.
	 * Later changes to the array would therefore not show up in lookups.
	 */
	@Override
	public Object[][] getContents() {
		return CONTENTS;
	}

	private static final Object[][] CONTENTS = {

	{ CTGES2000, "CTGES2000I הפקודה הושלמה בהצלחה." },

	{ CTGES2001, "CTGES2001I הפקודה נתקלה בשגיאות." },

	{ CTGES2002, "CTGES2002E פרמטר לא חוקי." },

	{ CTGES2003, "CTGES2003E תצורת ESS לא בוצעה." },

	{ CTGES2004, "CTGES2004E תצורת ESS כבר בוצעה." },

	{ CTGES2005, "CTGES2005E לא ניתן ליצור תצורה המוגדרת כברירת מחדל." },

	{ CTGES2006, "CTGES2006E לא ניתן לסגור תצורת תבנית." },

	{ CTGES2007, "CTGES2007E לא ניתן לטעון קובץ תצורת תבנית." },

	{ CTGES2008, "CTGES2008E  לא ניתן ליצור זרימת פלט עבור {0}." },

	{ CTGES2009, "CTGES2009E פרמטר לא חוקי. לא סופקה סיסמה." },

	{ CTGES2010, "CTGES2010E לא ניתן לקבל אובייקט שרת LTPA." },

	{ CTGES2011, "CTGES2011E לא ניתן להפיק מפתחות." },

	{ CTGES2012, "CTGES2012E לא ניתן להפיק מפתחות. הופקו מפתחות ריקים." },

	{ CTGES2013, "CTGES2013E פרמטר לא חוקי. לא סופק שם נתיב." },

	{ CTGES2014, "CTGES2014E  לא ניתן לשמור קובץ מפתח: {0}." },

	{ CTGES2015, "CTGES2015E  אין קובץ מסוג זה: {0}." },

	{ CTGES2016, "CTGES2016E  לא ניתן לפתוח קובץ מפתח {0}." },

	{ CTGES2017, "CTGES2017E לא ניתן לטעון קובץ מפתח לייצוא." },

	{ CTGES2018, "CTGES2018E  אין גישת קריאה במדריך {0}." },

	{ CTGES2019, "CTGES2019E  אין גישת קריאה בקובץ {0}." },

	{ CTGES2020, "CTGES2020E  אין גישת כתיבה במדריך {0}." },

	{ CTGES2021, "CTGES2021E  אין גישת כתיבה בקובץ {0}." },

	{ CTGES2022, "CTGES2022E  הופקה שגיאה בעת ניתוח מסמך XML בשורה {0}." },

	{ CTGES2023, "CTGES2023E  הופקה שגיאה חמורה בעת ניתוח מסמך ה-XML בשורה {0}." },

	{ CTGES2024, "CTGES2024W  הופקה אזהרה בעת ניתוח מסמך ה-XML בשורה {0}." },

	{ CTGES2025, "CTGES2025E המסמך לא נטען." },

	{ CTGES2026, "CTGES2026E לא ניתן לגבות קובץ תצורה." },

	{ CTGES2027, "CTGES2027E קובץ תצורה לא חוקי." },

	{ CTGES2028, "CTGES2028E  קובץ תצורה לא חוקי. לא ניתן לאתר {0} " },

	{ CTGES2029, "CTGES2029E לא ניתן לאתחל רישום VMM." },

	{ CTGES2030, "CTGES2030E רישום VMM לא מאותחל. לא ניתן לאחזר תחום נוכחי." },

	{ CTGES2031, "CTGES2031W אין מידע זמין אודות תחום." },

	{ CTGES2032, "CTGES2032E לא ניתן לקבוע מדריכי יסוד של התקנה." },

	{ CTGES2033, "CTGES2033E לא ניתן לאתר מדריך התקנה של WebSphere." },

	{ CTGES2034, "CTGES2034E  ערך תכונת התקנה עבור מדריך ההתקנה של WebSphere אינו מדריך: {0}." },

	{ CTGES2035, "CTGES2035E לא ניתן לטעון מחלקות של WebSphere ConfigService. פעולות קביעת תצורה ספציפיות ל-WebSphere לא יופעלו." },

	{ CTGES2036, "CTGES2036E לא ניתן לאחזר שם תא: כשלון של WAS Config Service." },

	{ CTGES2037, "CTGES2037E לא ניתן לאחזר שם תא: כשלון של חיבור WAS." },

	{ CTGES2038, "CTGES2038E לא ניתן לאחזר שם תא: שם ריק." },

	{ CTGES2039, "CTGES2039E לא ניתן לאחזר מפת משתנים: כשלון של WAS Config Service בקבלת מידע אודות התא." },

	{ CTGES2040, "CTGES2040E לא ניתן לאחזר מפת משתנים: כשלון של חיבור WAS Config Service." },

	{ CTGES2041, "CTGES2041E לא ניתן לאחזר מפת משתנים: כשלון של WAS Config Service." },

	{ CTGES2042, "CTGES2042E לא ניתן לאחזר מפת משתנים: כשלון של חיבור WAS." },

	{ CTGES2043, "CTGES2043E לא ניתן להגדיר משתנה במפת המשתנים: כשלון של WAS Config Service." },

	{ CTGES2044, "CTGES2044E לא ניתן להגדיר משתנה במפת המשתנים: כשלון חיבור של WAS Config Service." },

	{ CTGES2045, "CTGES2045E לא ניתן לשמור את מפת המשתנים: כשלון של חיבור WAS Config Service." },

	{ CTGES2046, "CTGES2046E לא ניתן לשמור את המשתנה במפת המשתנים: כשלון חיבור של WAS Config Service." },

	{ CTGES2047, "CTGES2047E לא ניתן לנקות את מהלך העבודה של שירותי config : כשלון של WAS Config Service." },

	{ CTGES2048, "CTGES2048E לא ניתן לנקות את מהלך שירותי config : כשלון חיבור של WAS Config Service." },

	{ CTGES2049, "CTGES2049E לא ניתן לאחזר משתנה ממפת המשתנים: כשלון של WAS Config Service." },

	{ CTGES2050, "CTGES2050E לא ניתן לאחזר משתנה ממפת המשתנים: כשלון חיבור של WAS Config Service." },

	{ CTGES2051, "CTGES2051E לא ניתן לסלק משתנה ממפת המשתנים: כשלון של WAS Config Service." },

	{ CTGES2052, "CTGES2052E לא ניתן לסלק משתנה ממפת המשתנים: כשלון חיבור של WAS Config Service." },

	{ CTGES2053, "CTGES2053E לא ניתן לאתחל מפענח." },

	{ CTGES2054, "CTGES2054E לא ניתן לקבוע תכונת שם מארח של יצירת LTPA." },

	{ CTGES2055, "CTGES2055E  תכונות תצורה לא תואמות: {0}\u200f, {1}." },

	{ CTGES2056, "CTGES2056E  התכונה שלהלן חסרה, ריקה או שאינה מוגדרת לערך חוקי: {0}." },

	{ CTGES2057, "CTGES2057E  אלגוריתם Crypto \u200f{0} לא נמצא." },

	{ CTGES2058, "CTGES2058E  ספק JCE \u200f{0} לא נמצא." },

	{ CTGES2059, "CTGES2059E  אלגוריתם הצפנה {0} לא נמצא." },

	{ CTGES2060, "CTGES2060E  אלגוריתם Message digest \u200f{0} לא נמצא." },

	{ CTGES2061, "CTGES2061E לא ניתן להפיק מפתח פרטי." },

	{ CTGES2062, "CTGES2062E לא ניתן להפיק מפתח ציבורי." },

	{ CTGES2063, "CTGES2063E לא ניתן להפיק זוג מפתחות RSA." },

	{ CTGES2064, "CTGES2064E לא ניתן להפיק 3DESKey." },

	{ CTGES2065, "CTGES2065E לא ניתן לבצע הצפנה." },

	{ CTGES2066, "CTGES2066E לא ניתן לבצע פענוח." },

	{ CTGES2067, "CTGES2067E כשלון באתחול שרת LTPA." },

	{ CTGES2068, "CTGES2068E חריגת קידוד במהלך הפקת מפתחות." },

	{ CTGES2069, "CTGES2069E חריגת מארח לא ידועה" },

	{ CTGES2070, "CTGES2070E לא ניתן לייצא מפתחות WebSphere." },

	{ CTGES2071, "CTGES2071E שגיאת פעולה מורשית. לא ניתן להעתיק קובץ." },

	{ CTGES2072, "CTGES2072E שגיאת פעולה מורשית. לא ניתן לבדוק גישה לקובץ." },

	{ CTGES2073, "CTGES2073E  פרמטר לא חוקי {0}: \u200f{1}." },

	{ CTGES2074, "CTGES2074E  לא ניתן לגשת לתצורת KeyStore : \u200f{0}." },

	{ CTGES2075, "CTGES2075E שגיאת פעולה מורשית. לא ניתן לכתוב קובץ מאגר מפתחות." },

	{ CTGES2076, "CTGES2076E  ההגירה של תצורת שירות האימות נכשלה עקב חריגה: {0}." },

	{ CTGES2077, "CTGES2077W תצורת שירות האימות לא הצליחה להשיג את WebSphere AdminService." },

	{ CTGES2078, "CTGES2078W תצורת שירות האימות לא הצליחה לשלוח שאילתה עבור WebSphere AdminService cellName, והיא תשתמש במיקום תצורת התאימות." }

	};

}
