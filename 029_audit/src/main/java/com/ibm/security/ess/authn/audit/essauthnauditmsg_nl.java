/*
 * Supplies Dutch text for the audit component's error messages through the standard
 * ListResourceBundle lookup. A ResourceBundle.getBundle call for this package's essauthnauditmsg
 * base name with a Dutch locale resolves to this class, whose suffix is also held in CLASS_NAME.
 * Callers pass one of the public key constants to getString and get back the pattern paired with
 * it in CONTENTS. Each pattern opens with a message ID ending in E, and the caller fills numbered
 * placeholders such as {0} afterwards.
 */
package com.ibm.security.ess.authn.audit;

import java.util.ListResourceBundle;

/**
 * Defines message bundle class to retrieve message with resource keys
 * and placeholders.
 */

public class essauthnauditmsg_nl extends ListResourceBundle {
  // Product Copyright
  public static final String COPYRIGHT = "Gelicentieerd materiaal - Eigendom van Example Vendor TIVO-CAR (c) Copyright Example Vendor Inc. 2009 Alle rechten voorbehouden. Beperkte rechten voor gebruikers in Amerikaanse overheidsdienst - Gebruik, vermenigvuldiging en openbaarmaking worden beperkt door het GSA ADP Schedule Contract met Example Vendor Inc.";

  // Class name
  public static final String CLASS_NAME = "com.ibm.security.ess.authn.audit.essauthnauditmsg_nl";

  // Exceptions
  public static final String AUDIT_CONFIG_INCORRECT = "AUDIT_CONFIG_INCORRECT";
  /**
   * Each key constant holds its own name as its value. The same strings are declared in the
   * sibling locale bundles, so a key taken from any of these classes finds the matching row in
   * whichever bundle the locale selects.
   */
  public static final String AUDIT_PROVIDER_IS_INCORRECT = "AUDIT_PROVIDER_IS_INCORRECT";
  public static final String AUDIT_CONFIG_PROPERTY_INCORRECT = "AUDIT_CONFIG_PROPERTY_INCORRECT";  
  public static final String AUDIT_ERROR_INIT_FILE_LOG = "AUDIT_ERROR_INIT_FILE_LOG"; 
  public static final String AUDIT_ERROR_CREATING_CONTEXT = "AUDIT_ERROR_CREATING_CONTEXT";
  public static final String AUDIT_ERROR_SENDING_AUDIT_EVENT = "AUDIT_ERROR_SENDING_AUDIT_EVENT";  
  public static final String AUDIT_CANNOT_BE_INITIALIZED = "AUDIT_CANNOT_BE_INITIALIZED";
  /**
   * This message has no placeholder, so it reads complete without arguments.
   * AUDIT_CONFIG_PROPERTY_INCORRECT above instead expects the property name as argument 0.
   */
  public static final String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE = "AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";
  
  // Emitter and event processing exceptions
  public static final String cba_ce_missing_property = "cba_ce_missing_property";
  /**
   * The Dutch pattern for this key places {1} before {0}. With arguments "timeout" and "-1" it
   * reads: value "-1" for property "timeout". Placeholders are matched by index, not by position,
   * so callers pass the property name first and the value second in every locale.
   */
  public static final String cba_ce_invalid_property_value = "cba_ce_invalid_property_value";
  public static final String cba_ce_emitter_not_loaded = "cba_ce_emitter_not_loaded";
  public static final String cba_ce_invalid_properties = "cba_ce_invalid_properties";
  public static final String cba_ce_text_file_logger_exception = "cba_ce_text_file_logger_exception";
  public static final String cba_ce_filehandler_init_exception = "cba_ce_filehandler_init_exception";
  public static final String event_process_format_init_exception = "event_process_format_init_exception";
  /**
   * Keys are matched case-sensitively, so the mixed use of upper- and lower-case names makes no
   * difference, but each string must be used exactly as declared.
   */
  public static final String EVENT_PROCESS_TRANSFORM_CONFIG_ERROR = "EVENT_PROCESS_TRANSFORM_CONFIG_ERROR";
  public static final String EVENT_PROCESS_TRANSFORM_ERROR = "EVENT_PROCESS_TRANSFORM_ERROR";

  /**
   * Return the table of key-value pairs for messages in this resource bundle.
   * These key-value pair values are all String type.
   * @return Table of key-value pairs
   */
  @Override
  public Object[][] getContents()
  {
    // ListResourceBundle calls this when it first needs a lookup and builds its own key map from
    // the returned pairs. The array returned is the shared static table itself.
    return CONTENTS;
  }

  /**
   * Each row pairs a key with its pattern. The keys are compile-time constants, so this table
   * receives their values even though it is declared after getContents. A row that repeated an
   * earlier key would replace that row in the superclass's map. If these patterns are formatted
   * with java.text.MessageFormat, the double quotes around placeholders are printed literally, but
   * a single quote would start a quoted section and hide the placeholders that follow it.
   */
  private static final Object[][] CONTENTS =
  {
     {AUDIT_CONFIG_INCORRECT, "CTGES1901E Controleer de auditconfiguratie om ervoor te zorgen dat deze juist is."},
     {AUDIT_PROVIDER_IS_INCORRECT, "CTGES1902E De doorgegeven Audit-provider wordt niet ondersteund."},
     {AUDIT_CONFIG_PROPERTY_INCORRECT, "CTGES1903E  De eigenschap voor auditconfiguratie {0} is niet-gedefinieerd of onjuist."},          
     {AUDIT_ERROR_INIT_FILE_LOG, "CTGES1904E Er is een fout opgetreden bij het initialiseren van het File-logboek."},
     {AUDIT_ERROR_CREATING_CONTEXT, "CTGES1905E Er is een fout opgetreden bij het initialiseren van context voor de auditcomponent. Controleer het profiel van de zender op juistheid."},
     {AUDIT_ERROR_SENDING_AUDIT_EVENT, "CTGES1906E Er is een probleem opgetreden bij het vastleggen van de auditgebeurtenis."},     
     {AUDIT_CANNOT_BE_INITIALIZED, "CTGES1907E Er is een fout opgetreden bij het initialiseren van de auditcomponent."},
     {AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE, "CTGES1909E Het systeem kan geen audit uitvoeren op een aanroep omdat een vereiste parameter voor de API niet beschikbaar is."},    
     
     {cba_ce_missing_property, "CTGES1911E  De vereiste initialisatie-eigenschap \"{0}\" ontbreekt."},          
     {cba_ce_invalid_property_value, "CTGES1912E  De waarde \"{1}\" voor initialisatie-eigenschap \"{0}\" is ongeldig."},
     {cba_ce_emitter_not_loaded, "CTGES1913E Er is geen implementatie van de emitter geladen."},     
     {cba_ce_invalid_properties, "CTGES1914E Het vereiste Properties-object is null of ongeldig."},
     {cba_ce_text_file_logger_exception, "CTGES1915E  Er is door java.util.logging.Logger een uitzondering gegenereerd bij het wegschrijven van een auditgebeurtenis naar het audittekstbestand. Uitzondering: \"{0}\"."},          
     {cba_ce_filehandler_init_exception, "CTGES1916E  Er is een uitzondering gegenereerd door de initialisatie van FileHandler(\"{0}\", \"{1}\", \"{2}\"). Uitzondering: \"{3}\" "},
     {event_process_format_init_exception, "CTGES1917E  Er is door javax.xml.parsers.DocumentBuilderFactory een uitzondering gegenereerd bij het maken van een DOM-object. Uitzondering: \"{0}\"."},          
     {EVENT_PROCESS_TRANSFORM_CONFIG_ERROR, "CTGES1918E  Er is door javax.xml.transform.TransformerFactory een uitzondering gegenereerd bij het maken van een Transformer-object. Uitzondering: \"{0}\"."},
     {EVENT_PROCESS_TRANSFORM_ERROR, "CTGES1919E  Er is door javax.xml.transform.Transformer een uitzondering gegenereerd bij het converteren van de DOM-bron naar Tekenreeks (String). Uitzondering: \"{0}\"."},     
  };
  
}
