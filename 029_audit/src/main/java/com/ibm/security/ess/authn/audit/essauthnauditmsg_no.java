package com.ibm.security.ess.authn.audit;

import java.util.ListResourceBundle;

/**
 * Defines message bundle class to retrieve message with resource keys
 * and placeholders.
 */

public class essauthnauditmsg_no extends ListResourceBundle {
  // Product Copyright
  public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor TIVO-CAR (c) Copyright Example Vendor Inc. 2009 All Rights Reserved. U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";

  // Class name
  public static final String CLASS_NAME = "com.ibm.security.ess.authn.audit.essauthnauditmsg_no";

  // Exceptions
  public static final String AUDIT_CONFIG_INCORRECT = "AUDIT_CONFIG_INCORRECT";
  /**
   * The key values must stay identical to those in the sibling bundles. If one changed here,
   * lookups made with that key under a Norwegian locale would no longer find this row and would
   * fall back to a parent bundle or fail.
   */
  public static final String AUDIT_PROVIDER_IS_INCORRECT = "AUDIT_PROVIDER_IS_INCORRECT";
  public static final String AUDIT_CONFIG_PROPERTY_INCORRECT = "AUDIT_CONFIG_PROPERTY_INCORRECT";  
  public static final String AUDIT_ERROR_INIT_FILE_LOG = "AUDIT_ERROR_INIT_FILE_LOG"; 
  public static final String AUDIT_ERROR_CREATING_CONTEXT = "AUDIT_ERROR_CREATING_CONTEXT";
  public static final String AUDIT_ERROR_SENDING_AUDIT_EVENT = "AUDIT_ERROR_SENDING_AUDIT_EVENT";  
  public static final String AUDIT_CANNOT_BE_INITIALIZED = "AUDIT_CANNOT_BE_INITIALIZED";
  /**
   * This pattern takes no arguments, so any values passed to a formatter would be ignored.
   */
  public static final String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE = "AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";
  
  // Emitter and event processing exceptions
  public static final String cba_ce_missing_property = "cba_ce_missing_property";
  public static final String cba_ce_invalid_property_value = "cba_ce_invalid_property_value";
  public static final String cba_ce_emitter_not_loaded = "cba_ce_emitter_not_loaded";
  public static final String cba_ce_invalid_properties = "cba_ce_invalid_properties";
  public static final String cba_ce_text_file_logger_exception = "cba_ce_text_file_logger_exception";
  /**
   * This pattern uses four placeholders. {0}, {1} and {2} appear inside the FileHandler(...) text,
   * and {3} carries the exception text, so callers must supply all four arguments in that order or
   * the unfilled placeholders remain visible.
   */
  public static final String cba_ce_filehandler_init_exception = "cba_ce_filehandler_init_exception";
  public static final String event_process_format_init_exception = "event_process_format_init_exception";
  public static final String EVENT_PROCESS_TRANSFORM_CONFIG_ERROR = "EVENT_PROCESS_TRANSFORM_CONFIG_ERROR";
  /**
   * This is the last key in the table. Its {0} receives the exception text raised while turning
   * the DOM source into a String.
   */
  public static final String EVENT_PROCESS_TRANSFORM_ERROR = "EVENT_PROCESS_TRANSFORM_ERROR";

  /**
   * Return the table of key-value pairs for messages in this resource bundle.
   * These key-value pair values are all String type.
   * @return Table of key-value pairs
   */
  @Override
  public Object[][] getContents()
  {
    // The pairs come from the static table below. Because the superclass builds its map from them,
    // editing a pattern only requires changing CONTENTS.
    return CONTENTS;
  }

  /**
   * Row order does not affect lookup, since the superclass finds entries by key. Each row still
   * keeps the same message ID and the same placeholder numbers as the matching row in the other
   * locale bundles.
   */
  private static final Object[][] CONTENTS =
  {
     {AUDIT_CONFIG_INCORRECT, "CTGES1901E Kontroller at revisjonskonfigurasjonen er riktig."},
     {AUDIT_PROVIDER_IS_INCORRECT, "CTGES1902E Den overf\u00f8rte revisjonsleverand\u00f8ren st\u00f8ttes ikke."},
     {AUDIT_CONFIG_PROPERTY_INCORRECT, "CTGES1903E  Revisjonskonfigurasjonsegenskapen {0} er ikke definert eller er feil."},          
     {AUDIT_ERROR_INIT_FILE_LOG, "CTGES1904E Det oppstod en feil ved initialisering av filloggeren."},
     {AUDIT_ERROR_CREATING_CONTEXT, "CTGES1905E Det oppstod en feil ved initialisering av kontekst for revisjonskomponenten. Kontroller at emitterprofilen er riktig."},
     {AUDIT_ERROR_SENDING_AUDIT_EVENT, "CTGES1906E Det oppstod en feil ved registrering av revisjonshendelsen."},     
     {AUDIT_CANNOT_BE_INITIALIZED, "CTGES1907E Det oppstod en feil ved initialisering av revisjonskomponenten."},
     {AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE, "CTGES1909E Systemet kunne ikke revidere et kall siden en n\u00f8dvendig parameter for APIen ikke er tilgjengelig."},    
     
     {cba_ce_missing_property, "CTGES1911E  Den n\u00f8dvendige initialiseringsegenskapen \"{0}\" mangler."},          
     {cba_ce_invalid_property_value, "CTGES1912E  Verdien \"{1}\" for initialiseringsegenskapen \"{0}\" er ikke gyldig."},
     {cba_ce_emitter_not_loaded, "CTGES1913E Ingen emitterimplementering er lastet inn."},     
     {cba_ce_invalid_properties, "CTGES1914E Det n\u00f8dvendige Properties-objektet er null eller ugyldig."},
     {cba_ce_text_file_logger_exception, "CTGES1915E  Et unntak ble sendt av java.util.logging.Logger ved skriving av en revisjonshendelse til revisjonstekstfilen. Unntak: \"{0}\"."},          
     {cba_ce_filehandler_init_exception, "CTGES1916E  Det ble generert et unntak ved initialiseringen av FileHandler(\"{0}\", \"{1}\", \"{2}\"). Unntak: \"{3}\" "},
     {event_process_format_init_exception, "CTGES1917E  Et unntak ble sendt av javax.xml.parsers.DocumentBuilderFactory ved opprettelse av et DOM-objekt. Unntak: \"{0}\"."},          
     {EVENT_PROCESS_TRANSFORM_CONFIG_ERROR, "CTGES1918E  Et unntak ble sendt av javax.xml.transform.TransformerFactory ved opprettelse av et Transformer-objekt. Unntak: \"{0}\"."},
     {EVENT_PROCESS_TRANSFORM_ERROR, "CTGES1919E  Et unntak ble sendt av javax.xml.transform.Transformer ved transformering av DOM-kilden til String. Unntak: \"{0}\"."},     
  };
  
}
