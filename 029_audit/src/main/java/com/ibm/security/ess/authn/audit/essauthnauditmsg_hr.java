/*
 * Supplies the Croatian text of the audit component's error messages as a ListResourceBundle,
 * which ResourceBundle.getBundle selects by the _hr suffix on the bundle's base name. The public
 * constants are the lookup keys, and the private CONTENTS table pairs each key with its translated
 * text. getContents hands that table to the ListResourceBundle superclass, which builds its lookup
 * map from it on first use. A key not found here is looked up in the parent bundle, and a
 * MissingResourceException follows only if no bundle in that chain has it.
 */
package com.ibm.security.ess.authn.audit;

import java.util.ListResourceBundle;

/**
 * Keeps no instance state, so every instance serves the same static table and the same strings.
 */
public class essauthnauditmsg_hr extends ListResourceBundle
{
	/* COPYRIGHT */
	public static final String COPYRIGHT = "Licensed Materials - Property of IBM TIVO-CAR" +
				" (c) Copyright International Business Machines Corp. 2009" +
				" All Rights Reserved. U.S. Government Users Restricted Rights" +
				" - Use, duplication or disclosure restricted by GSA ADP" +
				" Schedule Contract with IBM Corp.";
	
	/* CLASS_NAME */
	public static final String CLASS_NAME = "com.ibm.security.ess.authn.audit.essauthnauditmsg_hr";
	
	/* keys (Strings) for the message in message file */
	public static final String AUDIT_CONFIG_INCORRECT = "AUDIT_CONFIG_INCORRECT";
	/**
	 * Lookups match the string value, not the constant's name, so each value must stay identical
	 * to its counterpart in every locale class; a value changed here alone would make that message
	 * fall through to the parent bundle.
	 */
	public static final String AUDIT_PROVIDER_IS_INCORRECT = "AUDIT_PROVIDER_IS_INCORRECT";
	public static final String AUDIT_CONFIG_PROPERTY_INCORRECT = "AUDIT_CONFIG_PROPERTY_INCORRECT";
	
	public static final String AUDIT_ERROR_INIT_FILE_LOG = "AUDIT_ERROR_INIT_FILE_LOG";
	public static final String AUDIT_ERROR_CREATING_CONTEXT = "AUDIT_ERROR_CREATING_CONTEXT";
	public static final String AUDIT_ERROR_SENDING_AUDIT_EVENT = "AUDIT_ERROR_SENDING_AUDIT_EVENT";
	public static final String AUDIT_CANNOT_BE_INITIALIZED = "AUDIT_CANNOT_BE_INITIALIZED";
	public static final String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE = "AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";

	/**
	 * These lower-case keys are matched case-sensitively like the upper-case ones, so their exact
	 * spelling is part of the contract with the callers that look them up.
	 */
	public static final String cba_ce_missing_property = "cba_ce_missing_property";
	public static final String cba_ce_invalid_property_value = "cba_ce_invalid_property_value";
	public static final String cba_ce_emitter_not_loaded = "cba_ce_emitter_not_loaded";
	public static final String cba_ce_invalid_properties = "cba_ce_invalid_properties";
	public static final String cba_ce_text_file_logger_exception = "cba_ce_text_file_logger_exception";
	public static final String cba_ce_filehandler_init_exception = "cba_ce_filehandler_init_exception";
	public static final String event_process_format_init_exception = "event_process_format_init_exception";
	/**
	 * Placeholders such as {0} are filled by argument index, not by where they appear in the
	 * sentence, so callers pass arguments in the order the key defines whatever the translation's
	 * word order.
	 */
	public static final String EVENT_PROCESS_TRANSFORM_CONFIG_ERROR = "EVENT_PROCESS_TRANSFORM_CONFIG_ERROR";
	public static final String EVENT_PROCESS_TRANSFORM_ERROR = "EVENT_PROCESS_TRANSFORM_ERROR";
  
	/* MSGS */
	private static final Object[][] CONTENTS = 
	{ 	{ AUDIT_CONFIG_INCORRECT, "CTGES1901E Pogledajte konfiguraciju revizije da provjerite da li je ispravna." }, 
		{ AUDIT_PROVIDER_IS_INCORRECT, "CTGES1902E Predavanje u dobavlja\u010D revizije nije podr\u017Eano." }, 
		{ AUDIT_CONFIG_PROPERTY_INCORRECT, "CTGES1903E  Svojstvo konfiguracije revizije {0} nije definirano ili je neto\u010Dno." },
		{ AUDIT_ERROR_INIT_FILE_LOG, "CTGES1904E Do\u0161lo je do gre\u0161ke kod inicijalizacije dnevnika datoteke." }, 
		{ AUDIT_ERROR_CREATING_CONTEXT, "CTGES1905E Do\u0161lo je do gre\u0161ke kod inicijalizacije konteksta komponente revizije. Provjerite to\u010Dnost profila emitera." },
		{ AUDIT_ERROR_SENDING_AUDIT_EVENT, "CTGES1906E Do\u0161lo je do gre\u0161ke kod hvatanja doga\u0111aja revizije." }, 
		{ AUDIT_CANNOT_BE_INITIALIZED, "CTGES1907E Do\u0161lo je do gre\u0161ke kod inicijalizacije konteksta komponente revizije." },
		{ AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE, "CTGES1909E Sistem ne mo\u017Ee revidirati poziv jer je parametar potreban za su\u010Delje aplikativnog programiranja nedostupan." },
		{ cba_ce_missing_property, "CTGES1911E  Nedostaje potrebno inicijalizacijsko svojstvo \"{0}\"." },
		{ cba_ce_invalid_property_value, "CTGES1912E  Svojstvo inicijalizacije \"{0}\" ima vrijednost \"{1}\" koja nije va\u017Ee\u0107a." },
		{ cba_ce_emitter_not_loaded, "CTGES1913E Nije u\u010Ditana primjena emitera." },
		{ cba_ce_invalid_properties, "CTGES1914E Potrebni objekt Properties je prazan ili nije va\u017Ee\u0107i." },
		{ cba_ce_text_file_logger_exception, "CTGES1915E  java.util.logging.Logger je bacio izuzetak kod upisivanja doga\u0111aja revizije u tekstualnu datoteku revizije. Izuzetak: \"{0}\"." },
		{ cba_ce_filehandler_init_exception, "CTGES1916E  Inicijalizacija FileHandlera je generirala izuzetak(\"{0}\", \"{1}\", \"{2}\"). Izuzetak: \"{3}\" " },
		{ event_process_format_init_exception, "CTGES1917E  javax.xml.parsers.DocumentBuilderFactory je bacio izuzetak kod kreiranja DOM objekta. Izuzetak: \"{0}\"." },
		{ EVENT_PROCESS_TRANSFORM_CONFIG_ERROR, "CTGES1918E  javax.xml.transform.TransformerFactory je bacio izuzetak kod kreiranja objekta Transformator. Izuzetak: \"{0}\"." },
		{ EVENT_PROCESS_TRANSFORM_ERROR, "CTGES1919E  javax.xml.transform.Transformer je bacio izuzetak pri pretvaranju DOM izvora u Niz. Izuzetak: \"{0}\"." }
	};
	
	
	/**
	 * Each CONTENTS row is one key/value pair; a null key or value makes the superclass throw
	 * NullPointerException when it loads the table, and a key listed twice keeps its later row.
	 * Each text opens with a message identifier that is the same in every translation. The
	 * cba_ce_filehandler_init_exception text uses {0} to {3}, so it needs four arguments: the
	 * three FileHandler constructor values and then the exception.
	 */
	public Object[][] getContents()
	{
		// Returns the static array itself, and the superclass copies its pairs into its own map
		// once instead of scanning the array on each lookup.
		return CONTENTS;
	}
	
}
