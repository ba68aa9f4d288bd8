package com.ibm.security.ess.authn.audit;

import java.util.ListResourceBundle;

/**
 * Danish (da) translations of the audit messages. ResourceBundle locates this class by the base
 * name followed by "_da". The class name and package must stay as they are, or Danish lookups
 * silently fall back to another bundle.
 */
public class essauthnauditmsg_da extends ListResourceBundle
{
	/**
	 * Not part of CONTENTS, so it cannot be fetched through getString.
	 */
	public static final java.lang.String COPYRIGHT = "Licenseret materiale - tilhører Acme Ltd. TIVO-CAR (c) Copyright Acme Ltd. 2009 All Rights Reserved. U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

    /**
     * Mirrors this class's fully qualified name and must be edited by hand if the class is renamed
     * or moved.
     */
    public static final java.lang.String CLASS_NAME = "com.ibm.security.ess.authn.audit.essauthnauditmsg_da";
    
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
	 * Every key constant's value is its own name, shared with the other locale bundles. A key
	 * changed only here would fail to resolve for Danish while still working elsewhere.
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
     * Rows are {key, text} pairs, and the CTGES code before each text stays identical across
     * locales. The doubled apostrophe in "API''et" shows as a single one only when the text goes
     * through java.text.MessageFormat. There, a lone apostrophe would open a quoted section and
     * stop {n} markers after it from being filled. Argument numbers keep their meaning even when
     * the sentence order changes, as in the 1912 text with {0} before {1}. The 1916 text expects
     * four arguments.
     */
    private static final Object[][] CONTENTS =
    {
       //LOCALIZE THE VALUE IN THE "Object value" FIELD OF THE FOLLOWING MESSAGES... DO NOT TRANSLATE THE KEYS !!!
   		 {AUDIT_CONFIG_INCORRECT, "CTGES1901E Undersøg, om kontrolkonfigurationen er rigtig." },
   		 {AUDIT_PROVIDER_IS_INCORRECT, "CTGES1902E Den overførte kontroludbyder understøttes ikke." },   		 
   		 {AUDIT_CONFIG_PROPERTY_INCORRECT, "CTGES1903E  Kontrolkonfigurationsegenskaben {0} er ikke defineret eller er forkert." },
   		 {AUDIT_ERROR_INIT_FILE_LOG, "CTGES1904E Der er registreret en fejl under initialisering af fillogfunktionen." },   		 
   		 {AUDIT_ERROR_CREATING_CONTEXT, "CTGES1905E Der er registreret en fejl under initialisering af kontekst til kontrolkomponenten. Kontrollér, om senderprofilen er rigtig." },   		 
   		 {AUDIT_ERROR_SENDING_AUDIT_EVENT, "CTGES1906E Der er registreret en fejl under lagring af kontrolaktiviteten." },
   		 {AUDIT_CANNOT_BE_INITIALIZED, "CTGES1907E Der er opstået en fejl under initialisering af kontrolkomponenten." },   		 
   		 {AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE, "CTGES1909E Systemet kan ikke kontrollere et kald, fordi en påkrævet parameter til API''et ikke er tilgængelig." }, 
 		 {cba_ce_missing_property, "CTGES1911E  Den påkrævede initialiseringsegenskab \"{0}\" mangler."},
		 {cba_ce_invalid_property_value, "CTGES1912E  Initialiseringsegenskabens \"{0}\" værdi \"{1}\" er ikke gyldig."},
		 {cba_ce_emitter_not_loaded, "CTGES1913E Der er ikke indlæst en senderimplementering."},
		 {cba_ce_invalid_properties, "CTGES1914E Det påkrævede egenskabsobjekt er null eller er ugyldigt."},
		 {cba_ce_text_file_logger_exception, "CTGES1915E  Java.util.logging.Logger har sendt en undtagelse under skrivning af en kontrolaktivitet til kontroltekstfilen. Undtagelse: \"{0}\"."},
	     {cba_ce_filehandler_init_exception, "CTGES1916E  Der er genereret en undtagelse ved initialisering af FileHandler(\"{0}\", \"{1}\", \"{2}\"). Undtagelse: \"{3}\" "},
		 {event_process_format_init_exception, "CTGES1917E  Der er sendt en undtagelse fra javax.xml.parsers.DocumentBuilderFactory under oprettelse af et DOM-objekt. Undtagelse: \"{0}\"."},		 
		 {EVENT_PROCESS_TRANSFORM_CONFIG_ERROR, "CTGES1918E  Der er sendt en undtagelse fra javax.xml.transform.TransformerFactory under oprettelse af et Transformer-objekt. Undtagelse: \"{0}\"."},
		 {EVENT_PROCESS_TRANSFORM_ERROR, "CTGES1919E  Der er sendt en undtagelse fra javax.xml.transform.Transformer under transformering af DOM-kilden til String-format. Undtagelse: \"{0}\"."}          
		 };
    

	/**
	 * The base class reads these rows once to fill its lookup table. A null entry or a non-String
	 * key throws at that point, not when the key is later requested. Each call hands back the same
	 * array.
	 */
	@Override
	public Object[][] getContents()
	{
		return CONTENTS;
	}

}
