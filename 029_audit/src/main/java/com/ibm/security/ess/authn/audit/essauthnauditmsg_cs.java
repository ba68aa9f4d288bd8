package com.ibm.security.ess.authn.audit;

import java.util.ListResourceBundle;

/**
 * Czech (cs) translations of the audit messages. ResourceBundle finds this class by the base name
 * plus the "_cs" suffix. Renaming it or moving it out of this package means it is no longer found,
 * and lookups for Czech fall back to a less specific bundle.
 */
public class essauthnauditmsg_cs extends ListResourceBundle
{
	/**
	 * This is not a row of CONTENTS, so getString never returns it.
	 */
	public static final java.lang.String COPYRIGHT = "Licencované materiály - vlastnictví Acme Ltd. TIVO-CAR (c) Copyright Acme Ltd. 2009 Všechna práva vyhrazena. U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

    /**
     * Kept equal to this class's own fully qualified name, so it has to change together with any
     * rename or package move.
     */
    public static final java.lang.String CLASS_NAME = "com.ibm.security.ess.authn.audit.essauthnauditmsg_cs";
    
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
	 * Each key constant holds its own name as its value. The same key strings appear in every
	 * locale's bundle. Changing one here but not in the others makes that lookup miss for this
	 * locale only.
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
     * Each row is {key, text}. The CTGES code at the front of each text is the same in every
     * locale; only the wording after it is translated. The {n} markers are argument positions, not
     * word order. The 1912 text puts {1} before {0}, and the 1916 text takes four arguments, {0}
     * to {3}.
     */
    private static final Object[][] CONTENTS =
    {
       //LOCALIZE THE VALUE IN THE "Object value" FIELD OF THE FOLLOWING MESSAGES... DO NOT TRANSLATE THE KEYS !!!
   		 {AUDIT_CONFIG_INCORRECT, "CTGES1901E Zkontrolujte konfiguraci auditu, zda je správná." },
   		 {AUDIT_PROVIDER_IS_INCORRECT, "CTGES1902E Předaný poskytovatel auditu není podporován." },   		 
   		 {AUDIT_CONFIG_PROPERTY_INCORRECT, "CTGES1903E  Vlastnost konfigurace auditu {0} není definována nebo je nesprávná." },  		 
   		 {AUDIT_ERROR_INIT_FILE_LOG, "CTGES1904E Během inicializace modulu protokolování do souboru došlo k chybě." },   		 
   		 {AUDIT_ERROR_CREATING_CONTEXT, "CTGES1905E Během inicializace kontextu pro komponentu auditu došlo k chybě. Zkontrolujte správnost profilu emitoru." },   		 
   		 {AUDIT_ERROR_SENDING_AUDIT_EVENT, "CTGES1906E Během zachycení události auditu došlo k chybě." },
   		 {AUDIT_CANNOT_BE_INITIALIZED, "CTGES1907E Během inicializace komponenty auditu došlo k chybě." },   		 
   		 {AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE, "CTGES1909E Systém nemůže auditovat volání, protože požadovaný parametr pro API není dostupný." },  
   		 {cba_ce_missing_property, "CTGES1911E  Požadovaná inicializační vlastnost \"{0}\" chybí."},
		 {cba_ce_invalid_property_value, "CTGES1912E  Hodnota \"{1}\" inicializační vlastnosti \"{0}\" je neplatná."},
		 {cba_ce_emitter_not_loaded, "CTGES1913E Nenačetla se žádná implementace emitoru."},
		 {cba_ce_invalid_properties, "CTGES1914E Požadovaný objekt Properties má hodnotu null nebo je neplatný."},
		 {cba_ce_text_file_logger_exception, "CTGES1915E  Došlo k výjimce java.util.logging.Logger během zápisu události auditu do textového souboru auditu. Výjimka: \"{0}\"."},
	     {cba_ce_filehandler_init_exception, "CTGES1916E  Inicializací FileHandler(\"{0}\", \"{1}\", \"{2}\") se vygenerovala výjimka. Výjimka: \"{3}\" "},
		 {event_process_format_init_exception, "CTGES1917E  Došlo k výjimce javax.xml.parsers.DocumentBuilderFactory při vytváření objektu DOM. Výjimka: \"{0}\"."},		 
		 {EVENT_PROCESS_TRANSFORM_CONFIG_ERROR, "CTGES1918E  Došlo k výjimce javax.xml.transform.TransformerFactory při vytváření objektu Transformer. Výjimka: \"{0}\"."},		 
		 {EVENT_PROCESS_TRANSFORM_ERROR, "CTGES1919E  Došlo k výjimce javax.xml.transform.Transformer při transformaci zdroje DOM na řetězec. Výjimka: \"{0}\"."}
		 };

	/**
	 * ListResourceBundle calls this to build its lookup table when the bundle is first used. A
	 * null key or text, or a non-String key, fails there rather than at lookup. The same array is
	 * returned on every call.
	 */
	@Override
	public Object[][] getContents()
	{
		return CONTENTS;
	}

}
