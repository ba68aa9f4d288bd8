/*
 * Keeps a fixed set of supported language codes, each mapped to a display name built from the
 * JVM's default locale, plus a reverse map from display name back to code. The current code comes
 * from the Eclipse platform locale, narrowed to a supported code or to English. Maps keyed by code
 * hold one translated string per language. Lookups fall back from the exact code to its dashed
 * form, then its two-letter prefix, then English, then any entry. The same fallback picks one
 * NlsString out of an EMF list.
 */
package com.ibm.rcp.aaf.util.nl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.BaseFactory;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.NlsString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * Utility class for manipulating the locale definitions
 */
public class NLUtil {

	static private Map _languages = null;
	/**
	 * Display name back to code; if two codes ever produced the same display text, the later one
	 * in the array would win.
	 */
	static private Map _reverse = null;
    static public final int TRANSLATE_PAGETITLE = 0;
    static public final int TRANSLATE_APPTITLE = 1;
    static public final int TRANSLATE_PAGE_DESCR = 2;
    static public final int TRANSLATE_APP_DESCR = 3;
    static public final int TRANSLATE_COMP_TITLE = 4;
    static public final int TRANSLATE_COMP_DESCR = 5;
	
	static {
		final String[] languages = { 
			"ar", "pt_BR", "ca", "cs", "da", "nl", "en", 
			"fi", "fr", "de", "el", "iw", "hu", "it", "ja", "ko", 
			"no", "pl", "pt", "ro", "ru", "zh", "sk", "sl", "es", 
			"sv", "th", "zh_TW", "tr", "uk" };

		_languages = new HashMap();
		_reverse = new HashMap();

		String value, language, country;
		
		String[] languageAndCountry;
		for (int i = 0; i < languages.length; i++) {
			// "pt_BR" splits into language "pt" and country "BR"; "de" yields only a language, so
			// country stays empty and no country is shown.
			languageAndCountry = languages[i].split("_");
			language = languageAndCountry[0];
			country = "";
			if (languageAndCountry.length > 1)
				country = languageAndCountry[1];
			
			Locale locale = new Locale (language, country);
			// Display names use the JVM's default locale, so with an English default "pt_BR"
			// becomes "Portuguese (Brazil)", and the map contents change with that locale.
			value = locale.getDisplayLanguage();
			
			// In right-to-left windows the country goes in front, as in "(Brazil) Portuguese".
			if (Window.getDefaultOrientation() == SWT.RIGHT_TO_LEFT)
			{
				if (country.length() != 0)
					value = "(" + locale.getDisplayCountry() + ") " + value;
			}
			else
			{
				if (country.length() != 0)
					value = value + " (" + locale.getDisplayCountry() + ")";
			}
				
			_languages.put(languages[i], value);
			_reverse.put (value, languages[i]);
		}
	}

	/**
	 * The variant is appended only when a country is present, so a locale with language "en", no
	 * country and variant "X" gives just "en".
	 */
	public static String langCodeFromLocale(Locale l) {
		String s = l.getLanguage();
		if (!l.getCountry().equals("")) {
			s = s + "_" + l.getCountry();
			if (!l.getVariant().equals(""))
				s = s + "_" + l.getVariant();
		}
		return s;
	}

	public static Locale localeFromLangCode(String langCode) {
		String country, language, variant;
		country = language = variant = "";

		// Missing parts stay empty: "pt_BR" gives Locale("pt","BR",""), "de" gives
		// Locale("de","",""), and segments past the third are ignored.
		String langCountryVar[] = langCode.split("_");

		if (langCountryVar.length > 2)
			variant = langCountryVar[2];
		if (langCountryVar.length > 1)
			country = langCountryVar[1];
		if (langCountryVar.length > 0)
			language = langCountryVar[0];

		return new Locale(language, country, variant);

	}

	public static Map createStringsMap() {
		return createStringsMap("");
	}

	/**
	 * The TreeMap keeps codes sorted, and every supported code starts with the same value; the
	 * no-argument form uses the empty string.
	 */
	public static Map createStringsMap(String value) {
		Map strings = new java.util.TreeMap();
		List languages = getSupportedLangCodes();
		for (int i = 0; i < languages.size(); i++)
			strings.put((String) languages.get(i), value);
		return strings;
	}

	public static String getLanguageValue(String language, Map strings) {
		String value = null;
		value = (String) strings.get(language);
		return value;
	}

	/**
	 * For current code "pt_BR" the lookups are "pt_BR", "pt-BR", "pt", "en", then whatever value
	 * the map's iterator yields first, and finally the empty string, so the result is never null.
	 */
	public static String getCurrentLanguageValue(Map strings) {

        boolean hasDashedCode = false;
        
		String val = (String) strings.get(		NLUtil.getCurrentLangCode() );
        
        if(val == null)
        {
            // check for the dashed version instead.
            val =  (String) strings.get(NLUtil.getCurrentLangCode().replace('_', '-') ); 
                    // Set as soon as the exact lookup misses, whether or not the dashed key then
                    // matches.
                    hasDashedCode = true;
        }
        
        // if we can't find the code, look for a 2 character only version
        if(val == null){
            val =  (String) strings.get(NLUtil.getCurrentLangCode().substring(0, 2) );
        }
        
        // revert back to English
        if (val == null)
			val = (String) strings.get("en");
        
        // if English is not there, look for the first available key
		if (val == null && strings.values().iterator().hasNext())
			val = (String) strings.values().iterator().next();

        // check for NULL condition in case there are no entries at all in the map
		if (val == null)
			val = "";

        // store the value under the current code unless the dashed lookup was tried
        if(hasDashedCode == false)
        {
            // This writes into the caller's map, so the map passed in must accept put.
            strings.put(NLUtil.getCurrentLangCode(), val);
        }
		return val;
	}

	public static Locale getCurrentLocale() {
		return localeFromLangCode(getCurrentLangCode());
	}
	
	/**
	 * A platform locale such as "de_CH" is not in the table, so its prefix "de" is returned; a
	 * locale with no supported prefix falls back to "en".
	 */
	public static String getCurrentLangCode() {
		String nl = Platform.getNL();
		if (_languages.containsKey(nl))
			return nl;
		if (_languages.containsKey(nl.substring(0, 2)))
			return nl.substring(0, 2);
		return "en";
	}

	/**
	 * A new list is built on each call, in HashMap iteration order rather than the order of the
	 * static array.
	 */
	public static List getSupportedLangCodes() {
		List ret = new ArrayList();
		for( Iterator i = _languages.keySet().iterator(); i.hasNext(); )
		{
			ret.add(i.next());
		}
		return ret;
	}

	public static List getSupportedLocales() {
		List locales = new ArrayList();
		List languages = getSupportedLangCodes();
		for (int i = 0; i < languages.size(); i++)
			locales.add(localeFromLangCode((String) languages.get(i)));
		return locales;
	}

	/**
	 * Shortens the code until it equals a key: length 8 drops to 5 and length 5 drops to 2, so
	 * "pt_BR_AB" tries "pt_BR_AB", then "pt_BR", then "pt". Any other length ends the search, and
	 * "en" is returned even when the map has no "en" key.
	 */
	public static String matchLangCode(String lang, Map strings) {
		while (lang != null) {
			Iterator iter = strings.keySet().iterator();
			while (iter.hasNext()) {
				Object test = iter.next();
				if (test.equals(lang))
					return lang;
			}
			if (lang.length() == 8)
				lang = lang.substring(0, 5);
			else if (lang.length() == 5)
				lang = lang.substring(0, 2);
			else
				lang = null;
		}
		return "en";
	}

	/**
	 * The current code's entry is seeded before the dialog gets the same map. After open()
	 * returns, the value under that code is read back, and entries for other languages stay in the
	 * map.
	 */
	public static String doNLStringDialog(Shell shell, String title, String message, String curLanguageValue, Map strings,
			char[] invalidChars, int textLimit, int type, boolean disableDelete) {
		strings.put(NLUtil.getCurrentLangCode(), curLanguageValue);
		NLStringsDialog dlg = new NLStringsDialog(shell, title, message, strings, invalidChars, textLimit, type, disableDelete);
		dlg.open();
		return (String) strings.get(NLUtil.getCurrentLangCode());
	}

	
	/**
	 * Unknown codes give the empty string rather than null; getLangCode does the same for unknown
	 * display names.
	 */
	public static String getFriendlyName(String code) {
		String ret = (String) _languages.get(code);
		if (ret == null)
			ret = "";
		return ret;
	}
	
	public static String getLangCode(String friendly) {
		String ret = (String) _reverse.get(friendly);
		if (ret == null)
			ret = "";
		return ret;
	}
	
	/**
	 * Gets the current NlsString value for the current locale
	 * @param res - A collection of NlsString entries
	 * @return NlsString
	 */
	public static NlsString getCurrentNlsStringValue(EList res){
		BaseFactory f = BaseFactory.eINSTANCE;
		NlsString aRes = f.createNlsString();
		// res must hold at least one entry. The first entry is the default when nothing matches,
		// and each exact or dashed match replaces any earlier match, so the last match wins.
		NlsString actual = null;
		String lang;
		
		aRes = f.createNlsString();
		for(int i=0;i<res.size();i++){
			aRes = (NlsString)res.get(i);
			lang = aRes.getLang(); 
			
			// Matching ignores case, so an entry "PT-br" matches current code "pt_BR" through the
			// dashed test.
			if(lang.equalsIgnoreCase(NLUtil.getCurrentLangCode())){
				actual = aRes;
			}
            else if (lang.equalsIgnoreCase(NLUtil.getCurrentLangCode().replace('_', '-')))
            {
                actual = aRes;
            }
			// match partial
			else if(lang.equalsIgnoreCase(NLUtil.getCurrentLangCode().substring(0, 2)) && 
				    actual == null){
				// A two-letter match counts only while nothing has matched yet: with current
				// "zh_TW" and entries "zh" then "zh-TW", "zh" is taken first and then replaced.
				actual = aRes;
			}
		}
		if (actual == null)
			actual = (NlsString)res.get(0);
		return actual;
	}	
	
}
