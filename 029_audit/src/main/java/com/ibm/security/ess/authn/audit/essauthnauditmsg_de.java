package com.ibm.security.ess.authn.audit;

import java.util.ListResourceBundle;

/**
 * German (de) translations of the audit messages. ResourceBundle resolves this class from the base
 * name plus "_de". It only works while the class keeps this name and package; otherwise German
 * lookups fall back to a less specific bundle.
 */
public class essauthnauditmsg_de extends ListResourceBundle
{
	/**
	 * Not listed in CONTENTS, so it is never reachable as a bundle entry.
	 */
	public static final java.lang.String COPYRIGHT = "Lizenziertes Material - Eigentum der Acme Ltd. TIVO-CAR (c) Copyright Acme Ltd. 2009 Alle Rechte vorbehalten.";

    /**
     * Matches the fully qualified class name and needs updating by hand on any rename or move.
     */
    public static final java.lang.String CLASS_NAME = "com.ibm.security.ess.authn.audit.essauthnauditmsg_de";
    
    /**
     * Audit error message keys.
     */
    public static final java.lang.String AUDIT_CONFIG_INCORRECT = "AUDIT_CONFIG_INCORRECT";    
    //The Audit configration is incorrect. Check audit configuration and confirm its accurate.
    public static final java.lang.String AUDIT_PROVIDER_IS_INCORRECT = "AUDIT_PROVIDER_IS_INCORRECT";    
    //The Audit provider passed is not supported.
    public static final java.lang.String AUDIT_CONFIG_PROPERTY_INCORRECT = "AUDIT_CONFIG_PROPERTY_INCORRECT";    
    //The audit configuration property {0} is not defined or not correct.
    public static final java.lang.String AUDIT_ERROR_INIT_FILE_LOG = "AUDIT_ERROR_INIT_FILE_LOG";    
    //An error was encountered during initialization of the file logging function.
    public static final java.lang.String AUDIT_ERROR_CREATING_CONTEXT = "AUDIT_ERROR_CREATING_CONTEXT";    
    //An error was encountered during the initialization of the context for the audit component. Check the accuracy of the emitter profile.
    public static final java.lang.String AUDIT_ERROR_SENDING_AUDIT_EVENT = "AUDIT_ERROR_SENDING_AUDIT_EVENT";    
    //An error had occurred during auditing an event.
    public static final java.lang.String AUDIT_CANNOT_BE_INITIALIZED = "AUDIT_CANNOT_BE_INITIALIZED";    
    //An error had occurred during initialization the audit component.
    public static final java.lang.String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE = "AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";    
    //The system could not audit an invocation due to a required API parameter not being available.
    
    public static final java.lang.String cba_ce_missing_property = "cba_ce_missing_property";
	/**
	 * Key values equal their constant names and must match the keys in the other locale bundles
	 * exactly. A mismatch makes only the German lookup for that key fail.
	 */
	public static final java.lang.String cba_ce_invalid_property_value = "cba_ce_invalid_property_value";
	public static final java.lang.String cba_ce_emitter_not_loaded = "cba_ce_emitter_not_loaded";
	public static final java.lang.String cba_ce_invalid_properties = "cba_ce_invalid_properties";
	public static final java.lang.String cba_ce_text_file_logger_exception = "cba_ce_text_file_logger_exception";
	public static final java.lang.String cba_ce_filehandler_init_exception = "cba_ce_filehandler_init_exception";
	public static final java.lang.String event_process_format_init_exception = "event_process_format_init_exception";
	public static final java.lang.String EVENT_PROCESS_TRANSFORM_CONFIG_ERROR = "EVENT_PROCESS_TRANSFORM_CONFIG_ERROR";
	public static final java.lang.String EVENT_PROCESS_TRANSFORM_ERROR = "EVENT_PROCESS_TRANSFORM_ERROR";

    /**
     * Each row pairs a key with its German text, and the leading CTGES code stays the same in all
     * locales. The {n} markers name argument positions, so reordering words is fine as long as
     * each number keeps its meaning. In the 1912 text {1} comes first, and the 1916 text uses four
     * arguments, {0} through {3}.
     */
    private static final Object[][] CONTENTS =
    {
       //LOCALIZE THE VALUE IN THE "Object value" FIELD OF THE FOLLOWING MESSAGES... DO NOT TRANSLATE THE KEYS !!!
   		 {AUDIT_CONFIG_INCORRECT, "CTGES1901E Überprüfen Sie die Prüfkonfiguration, um sicherzustellen, dass sie korrekt ist." },
   		 {AUDIT_PROVIDER_IS_INCORRECT, "CTGES1902E Der übergebene Prüfprovider wird nicht unterstützt." },   		 
   		 {AUDIT_CONFIG_PROPERTY_INCORRECT, "CTGES1903E  Die Eigenschaft der Prüfkonfiguration {0} ist nicht definiert oder nicht korrekt." },
   		 {AUDIT_ERROR_INIT_FILE_LOG, "CTGES1904E Bei der Initialisierung der Dateiprotokollfunktion ist ein Fehler aufgetreten." },   		 
   		 {AUDIT_ERROR_CREATING_CONTEXT, "CTGES1905E Bei der Initialisierung des Kontextes für die Prüfkomponente ist ein Fehler aufgetreten. Überprüfen Sie das Emitterprofil auf seine Richtigkeit." },   		 
   		 {AUDIT_ERROR_SENDING_AUDIT_EVENT, "CTGES1906E Bei der Erfassung des Prüfereignisses ist ein Fehler aufgetreten." },
   		 {AUDIT_CANNOT_BE_INITIALIZED, "CTGES1907E Bei der Initialisierung der Prüfkomponente ist ein Fehler aufgetreten." },   
   		 {AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE, "CTGES1909E Das System konnte einen Aufruf nicht prüfen, da ein erforderlicher Parameter für die API nicht verfügbar ist." }, 
    	 {cba_ce_missing_property, "CTGES1911E  Die erforderliche Initialisierungseigenschaft \"{0}\" fehlt."},
		 {cba_ce_invalid_property_value, "CTGES1912E  Der Wert \"{1}\" der Initialisierungseigenschaft \"{0}\" ist ungültig."},
		 {cba_ce_emitter_not_loaded, "CTGES1913E Keine Emitterimplementierung geladen."},
		 {cba_ce_invalid_properties, "CTGES1914E Das erforderliche Properties-Objekt ist null oder ungültig."},
		 {cba_ce_text_file_logger_exception, "CTGES1915E  Beim Schreiben eines Prüfereignisses in die Prüftextdatei wurde eine Ausnahmebedingung von java.util.logging.Logger ausgelöst. Ausnahmebedingung: \"{0}\"."},
	     {cba_ce_filehandler_init_exception, "CTGES1916E  Bei der Initialisierung von FileHandler(\"{0}\", \"{1}\", \"{2}\") wurde eine Ausnahmebedingung generiert. Ausnahmebedingung: \"{3}\" "},
		 {event_process_format_init_exception, "CTGES1917E  Beim Erstellen eines DOM-Objekts wurde von javax.xml.parsers.DocumentBuilderFactory eine Ausnahmebedingung ausgelöst. Ausnahmebedingung: \"{0}\"."},		 
		 {EVENT_PROCESS_TRANSFORM_CONFIG_ERROR, "CTGES1918E  Beim Erstellen eines Transformer-Objekts wurde von javax.xml.transform.TransformerFactory eine Ausnahmebedingung ausgelöst. Ausnahmebedingung: \"{0}\"."},
		 {EVENT_PROCESS_TRANSFORM_ERROR, "CTGES1919E  Beim Umsetzen der DOM-Quelle in eine Zeichenfolge wurde von javax.xml.transform.Transformer eine Ausnahmebedingung ausgelöst. Ausnahmebedingung: \"{0}\"."}
		 };

	/**
	 * Called by ListResourceBundle to build its lookup table on first use. A null key or text, or
	 * a key that is not a String, throws there. The same array comes back on every call.
	 */
	@Override
	public Object[][] getContents()
	{
		return CONTENTS;
	}

}
