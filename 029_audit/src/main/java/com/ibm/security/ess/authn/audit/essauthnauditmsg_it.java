/*
 * Gives the Italian text of the audit error messages as a ListResourceBundle, picked by
 * ResourceBundle.getBundle for locales matching the _it suffix. The key constants match those of
 * the other locale classes, CONTENTS pairs each key with its Italian text, and getContents returns
 * that table to the superclass, which indexes it on first use. Keys missing here resolve through
 * the parent bundle, and a MissingResourceException follows only when no bundle in the chain holds
 * them.
 */
package com.ibm.security.ess.authn.audit;

import java.util.ListResourceBundle;

/**
 * No fields are set per instance; all state is the static key constants and the message table.
 */
public class essauthnauditmsg_it extends ListResourceBundle
{
	/* COPYRIGHT */
	public static final String COPYRIGHT = "Materiale su licenza - Propriet\u00E0 di IBM TIVO-CAR" +
				" (c) Copyright International Business Machines Corp. 2009" +
				" Tutti i diritti riservati. Limitazioni previste per gli" +
				" utenti dal Governo degli Stati Uniti - L'utilizzo, la" +
				" duplicazione o la divulgazione sono limitati da GSA ADP" +
				" Schedule Contract con IBM Corp.";
	
	/* CLASS_NAME */
	public static final String CLASS_NAME = "com.ibm.security.ess.authn.audit.essauthnauditmsg_it";
	
	/* keys (Strings) for the message in message file */
	public static final String AUDIT_CONFIG_INCORRECT = "AUDIT_CONFIG_INCORRECT";
	/**
	 * Callers look messages up by these string values, so every value must equal its counterpart
	 * in each other locale class, or the lookup silently resolves to the parent bundle's text.
	 */
	public static final String AUDIT_PROVIDER_IS_INCORRECT = "AUDIT_PROVIDER_IS_INCORRECT";
	public static final String AUDIT_CONFIG_PROPERTY_INCORRECT = "AUDIT_CONFIG_PROPERTY_INCORRECT";
	
	/**
	 * The texts for these keys carry no placeholders, so any arguments a caller passes along with
	 * them are ignored by MessageFormat.
	 */
	public static final String AUDIT_ERROR_INIT_FILE_LOG = "AUDIT_ERROR_INIT_FILE_LOG";
	public static final String AUDIT_ERROR_CREATING_CONTEXT = "AUDIT_ERROR_CREATING_CONTEXT";
	public static final String AUDIT_ERROR_SENDING_AUDIT_EVENT = "AUDIT_ERROR_SENDING_AUDIT_EVENT";
	public static final String AUDIT_CANNOT_BE_INITIALIZED = "AUDIT_CANNOT_BE_INITIALIZED";
	public static final String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE = "AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";

	/**
	 * Two of these texts take arguments: cba_ce_invalid_property_value uses {0} for the property
	 * and {1} for its value. The Italian sentence mentions {1} first, which works because
	 * arguments bind by index; ("mode", "x") yields a sentence saying that value "x" of
	 * initialisation property "mode" is not valid.
	 */
	public static final String cba_ce_missing_property = "cba_ce_missing_property";
	public static final String cba_ce_invalid_property_value = "cba_ce_invalid_property_value";
	public static final String cba_ce_emitter_not_loaded = "cba_ce_emitter_not_loaded";
	public static final String cba_ce_invalid_properties = "cba_ce_invalid_properties";
	public static final String cba_ce_text_file_logger_exception = "cba_ce_text_file_logger_exception";
	public static final String cba_ce_filehandler_init_exception = "cba_ce_filehandler_init_exception";
	/**
	 * This and the two keys after it each expect one argument, {0}, which their texts present as
	 * the exception that was thrown.
	 */
	public static final String event_process_format_init_exception = "event_process_format_init_exception";
	public static final String EVENT_PROCESS_TRANSFORM_CONFIG_ERROR = "EVENT_PROCESS_TRANSFORM_CONFIG_ERROR";
	public static final String EVENT_PROCESS_TRANSFORM_ERROR = "EVENT_PROCESS_TRANSFORM_ERROR";
  
	/* MSGS */
	private static final Object[][] CONTENTS = 
	{ 	{ AUDIT_CONFIG_INCORRECT, "CTGES1901E Controllare la configurazione di controllo per accertarsi che sia corretta." }, 
		{ AUDIT_PROVIDER_IS_INCORRECT, "CTGES1902E Il provider di controllo passato non \u00E8 supportato." }, 
		{ AUDIT_CONFIG_PROPERTY_INCORRECT, "CTGES1903E  La propriet\u00E0 configurazione di controllo {0} non \u00E8 definita o \u00E8 errata." },
		{ AUDIT_ERROR_INIT_FILE_LOG, "CTGES1904E \u00C8 stato riscontrato un errore durante l''inizializzazione del logger del file." }, 
		{ AUDIT_ERROR_CREATING_CONTEXT, "CTGES1905E \u00C8 stato riscontrato un errore durante l''inizializzazione del contesto per il componente di controllo. Controllare la correttezza del profilo dell''emettitore." },
		{ AUDIT_ERROR_SENDING_AUDIT_EVENT, "CTGES1906E \u00C8 stato riscontrato un errore durante l''acquisizione dell''evento di controllo." }, 
		{ AUDIT_CANNOT_BE_INITIALIZED, "CTGES1907E \u00C8 stato riscontrato un errore durante l''inizializzazione del componente di controllo." },
		{ AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE, "CTGES1909E Impossibile eseguire il controllo di una chiamata, poich\u00E9 un parametro richiesto da API non \u00E8 disponibile." },
		{ cba_ce_missing_property, "CTGES1911E  La propriet\u00E0 di inizializzazione richiesta \"{0}\" risulta mancante." },
		{ cba_ce_invalid_property_value, "CTGES1912E  Il valore \"{1}\" della propriet\u00E0 di inizializzazione \"{0}\" non \u00E8 valido." },
		{ cba_ce_emitter_not_loaded, "CTGES1913E Nessuna implementazione emettitore caricata." },
		{ cba_ce_invalid_properties, "CTGES1914E L''oggetto propriet\u00E0 richiesto \u00E8 nullo oppure non valido." },
		{ cba_ce_text_file_logger_exception, "CTGES1915E  Durante la scrittura di un evento di controllo nel file di testo di controllo, \u00E8 stata generata un''eccezione da java.util.logging.Logger. Eccezione: \"{0}\"." },
		{ cba_ce_filehandler_init_exception, "CTGES1916E  Eccezione generata dall''inizializzazione di FileHandler(\"{0}\", \"{1}\", \"{2}\"). Eccezione: \"{3}\" " },
		{ event_process_format_init_exception, "CTGES1917E  Durante la creazione di un oggetto DOM, \u00E8 stata generata un''eccezione da javax.xml.parsers.DocumentBuilderFactory. Eccezione: \"{0}\"." },
		{ EVENT_PROCESS_TRANSFORM_CONFIG_ERROR, "CTGES1918E  Durante la creazione di un oggetto trasformatore, \u00E8 stata generata un''eccezione da javax.xml.transform.TransformerFactory. Eccezione: \"{0}\"." },
		{ EVENT_PROCESS_TRANSFORM_ERROR, "CTGES1919E  Durante la trasformazione dell''origine DOM in stringa, \u00E8 stata generata un''eccezione da javax.xml.transform.Transformer. Eccezione: \"{0}\"." }
	};
	
	
	/**
	 * The doubled apostrophes in the Italian texts, as in l''inizializzazione, follow
	 * MessageFormat quoting, where '' prints one apostrophe. A lone apostrophe would open a quoted
	 * span, so a {0} after it would print literally instead of being replaced. A null key or value
	 * in CONTENTS makes the superclass throw NullPointerException when loading, and a repeated key
	 * keeps its later row.
	 */
	public Object[][] getContents()
	{
		// Returns the static array directly; the superclass copies its pairs into its own map
		// once, so lookups never scan the array.
		return CONTENTS;
	}
	
}
