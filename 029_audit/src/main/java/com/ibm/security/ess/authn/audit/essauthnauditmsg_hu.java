/*
 * Provides the Hungarian text of the audit error messages as a ListResourceBundle that
 * ResourceBundle.getBundle chooses for a locale matching the _hu suffix. The key constants are
 * shared with the other locale classes, CONTENTS maps each key to its Hungarian text, and
 * getContents is the only method the superclass calls to obtain that mapping. The superclass turns
 * the array into a lookup map on first use, and a missing key is looked up in the parent bundle
 * before a MissingResourceException is thrown.
 */
package com.ibm.security.ess.authn.audit;

import java.util.ListResourceBundle;

/**
 * Only getContents is overridden; key enumeration, caching and parent fallback all come from
 * ListResourceBundle.
 */
public class essauthnauditmsg_hu extends ListResourceBundle
{
	/* COPYRIGHT */
	public static final String COPYRIGHT = "Licenc hat\u00e1lya al\u00e1 tartoz\u00f3 anyagok - Az IBM tulajdona (TIVO-CAR)" +
				" (c) Copyright International Business Machines Corp. 2009" +
				" Minden jog fenntartva. Az USA korm\u00e1nyzati felhaszn\u00e1l\u00f3inak jogkorl\u00e1toz\u00e1sa:" +
				" A haszn\u00e1latot, a m\u00e1sol\u00e1st \u00e9s nyilv\u00e1noss\u00e1gra hozatalt az IBM Corporationnel k\u00f6t\u00f6tt GSA ADP" +
				" Schedule Contract korl\u00e1tozza.";
	
	/* CLASS_NAME */
	public static final String CLASS_NAME = "com.ibm.security.ess.authn.audit.essauthnauditmsg_hu";
	
	/* keys (Strings) for the message in message file */
	public static final String AUDIT_CONFIG_INCORRECT = "AUDIT_CONFIG_INCORRECT";
	/**
	 * The key strings, not these field names, are what lookups compare, so they must match the
	 * keys used by the caller and by the other locale classes character for character.
	 */
	public static final String AUDIT_PROVIDER_IS_INCORRECT = "AUDIT_PROVIDER_IS_INCORRECT";
	public static final String AUDIT_CONFIG_PROPERTY_INCORRECT = "AUDIT_CONFIG_PROPERTY_INCORRECT";
	
	/**
	 * This group of keys shares the CTGES190x message identifiers with the other translations, so
	 * a logged identifier points to the same error whichever language was chosen.
	 */
	public static final String AUDIT_ERROR_INIT_FILE_LOG = "AUDIT_ERROR_INIT_FILE_LOG";
	public static final String AUDIT_ERROR_CREATING_CONTEXT = "AUDIT_ERROR_CREATING_CONTEXT";
	public static final String AUDIT_ERROR_SENDING_AUDIT_EVENT = "AUDIT_ERROR_SENDING_AUDIT_EVENT";
	public static final String AUDIT_CANNOT_BE_INITIALIZED = "AUDIT_CANNOT_BE_INITIALIZED";
	public static final String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE = "AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";

	/**
	 * The lower-case keys follow the same rule: changing a value here without changing every other
	 * locale and every caller would make that message fall back to the parent bundle.
	 */
	public static final String cba_ce_missing_property = "cba_ce_missing_property";
	public static final String cba_ce_invalid_property_value = "cba_ce_invalid_property_value";
	public static final String cba_ce_emitter_not_loaded = "cba_ce_emitter_not_loaded";
	public static final String cba_ce_invalid_properties = "cba_ce_invalid_properties";
	public static final String cba_ce_text_file_logger_exception = "cba_ce_text_file_logger_exception";
	public static final String cba_ce_filehandler_init_exception = "cba_ce_filehandler_init_exception";
	/**
	 * Like the two keys after it, this entry's text takes one argument, {0}, which its text
	 * presents as the exception that was thrown.
	 */
	public static final String event_process_format_init_exception = "event_process_format_init_exception";
	public static final String EVENT_PROCESS_TRANSFORM_CONFIG_ERROR = "EVENT_PROCESS_TRANSFORM_CONFIG_ERROR";
	public static final String EVENT_PROCESS_TRANSFORM_ERROR = "EVENT_PROCESS_TRANSFORM_ERROR";
  
	/* MSGS */
	private static final Object[][] CONTENTS = 
	{ 	{ AUDIT_CONFIG_INCORRECT, "CTGES1901E A fel\u00fclvizsg\u00e1lati konfigur\u00e1ci\u00f3 ellen\u0151rz\u00e9s\u00e9vel gy\u0151z\u0151dj\u00f6n meg annak helyess\u00e9g\u00e9r\u0151l." }, 
		{ AUDIT_PROVIDER_IS_INCORRECT, "CTGES1902E Az \u00e1tadott fel\u00fclvizsg\u00e1lati szolg\u00e1ltat\u00f3 nem t\u00e1mogatott." }, 
		{ AUDIT_CONFIG_PROPERTY_INCORRECT, "CTGES1903E  A(z) {0} fel\u00fclvizsg\u00e1lati konfigur\u00e1ci\u00f3s tulajdons\u00e1g nincs meghat\u00e1rozva vagy helytelen." },
		{ AUDIT_ERROR_INIT_FILE_LOG, "CTGES1904E A f\u00e1jlnapl\u00f3z\u00f3 inicializ\u00e1l\u00e1sa sor\u00e1n hiba t\u00f6rt\u00e9nt." }, 
		{ AUDIT_ERROR_CREATING_CONTEXT, "CTGES1905E Hiba t\u00f6rt\u00e9nt a fel\u00fclvizsg\u00e1lati \u00f6sszetev\u0151 k\u00f6rnyezet\u00e9nek inicializ\u00e1l\u00e1sa sor\u00e1n. Ellen\u0151rizze a kibocs\u00e1t\u00f3 profil helyess\u00e9g\u00e9t." },
		{ AUDIT_ERROR_SENDING_AUDIT_EVENT, "CTGES1906E Hiba t\u00f6rt\u00e9nt a fel\u00fclvizsg\u00e1lati esem\u00e9ny befog\u00e1sakor." }, 
		{ AUDIT_CANNOT_BE_INITIALIZED, "CTGES1907E Hiba t\u00f6rt\u00e9nt a fel\u00fclvizsg\u00e1lati \u00f6sszetev\u0151 inicializ\u00e1l\u00e1sa sor\u00e1n." },
		{ AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE, "CTGES1909E A rendszer nem tudott ellen\u0151rizni egy h\u00edv\u00e1st, mert az API egyik k\u00f6telez\u0151 param\u00e9tere nem \u00e1ll rendelkez\u00e9sre." },
		{ cba_ce_missing_property, "CTGES1911E  A k\u00f6telez\u0151 \"{0}\" inicializ\u00e1l\u00e1si tulajdons\u00e1g hi\u00e1nyzik." },
		{ cba_ce_invalid_property_value, "CTGES1912E  A(z) \"{0}\" inicializ\u00e1l\u00e1si tulajdons\u00e1g \"{1}\" \u00e9rt\u00e9ke \u00e9rv\u00e9nytelen." },
		{ cba_ce_emitter_not_loaded, "CTGES1913E Nincs bet\u00f6ltve kibocs\u00e1t\u00f3 megval\u00f3s\u00edt\u00e1s." },
		{ cba_ce_invalid_properties, "CTGES1914E A k\u00f6telez\u0151 Properties objektum null vagy \u00e9rv\u00e9nytelen." },
		{ cba_ce_text_file_logger_exception, "CTGES1915E  A java.util.logging.Logger kiv\u00e9telt dobott egy fel\u00fclvizsg\u00e1lati esem\u00e9ny \u00edr\u00e1sakor a fel\u00fclvizsg\u00e1lati sz\u00f6vegf\u00e1jlba. Kiv\u00e9tel: \"{0}\"." },
		{ cba_ce_filehandler_init_exception, "CTGES1916E  A FileHandler(\"{0}\", \"{1}\", \"{2}\") inicializ\u00e1l\u00e1sa egy kiv\u00e9telt \u00e1ll\u00edtott el\u0151. Kiv\u00e9tel: \"{3}\" " },
		{ event_process_format_init_exception, "CTGES1917E  A javax.xml.parsers.DocumentBuilderFactory kiv\u00e9telt dobott egy DOM objektum l\u00e9trehoz\u00e1sakor. Kiv\u00e9tel: \"{0}\"." },
		{ EVENT_PROCESS_TRANSFORM_CONFIG_ERROR, "CTGES1918E  A javax.xml.transform.TransformerFactory kiv\u00e9telt dobott egy Transformer objektum l\u00e9trehoz\u00e1sakor. Kiv\u00e9tel: \"{0}\"." },
		{ EVENT_PROCESS_TRANSFORM_ERROR, "CTGES1919E  A javax.xml.transform.Transformer kiv\u00e9telt dobott a DOM forr\u00e1s \u00e1talak\u00edt\u00e1sakor String objektumm\u00e1. Kiv\u00e9tel: \"{0}\"." }
	};
	
	
	/**
	 * In CONTENTS, a null key or value makes the superclass throw NullPointerException when it
	 * loads the table, and a duplicated key would keep only its later row. Placeholders bind by
	 * index, so a translation may reorder them without changing the arguments: with arguments
	 * ("mode", "x"), cba_ce_invalid_property_value names property "mode" and value "x" in the
	 * order the Hungarian sentence needs. The FileHandler text needs four arguments, {0} to {3},
	 * the last one being the exception.
	 */
	public Object[][] getContents()
	{
		// Hands back the shared static array; the superclass reads it once to fill its own lookup
		// map rather than on each getString call.
		return CONTENTS;
	}
	
}
