package com.ibm.security.ess.authn.audit;

import java.util.ListResourceBundle;

/**
 * Defines message bundle class to retrieve message with resource keys
 * and placeholders.
 */

public class essauthnauditmsg_pl extends ListResourceBundle {
  // Product Copyright
  public static final String COPYRIGHT = "Materia\u0142y licencjonowane - W\u0142asno\u015b\u0107 firmy Example Vendor TIVO-CAR (c) Copyright Example Vendor Inc. 2009 Wszelkie prawa zastrze\u017cone. U\u017cytkownik\u00f3w z instytucji rz\u0105dowych USA obowi\u0105zuj\u0105 warunki kontraktu GSA ADP Schedule Contract z Example Vendor Inc.";

  // Class name
  public static final String CLASS_NAME = "com.ibm.security.ess.authn.audit.essauthnauditmsg_pl";

  // Exceptions
  public static final String AUDIT_CONFIG_INCORRECT = "AUDIT_CONFIG_INCORRECT";
  /**
   * Each key's value equals its name, and ListResourceBundle matches keys by exact string
   * equality. These constants therefore work as lookups in any locale bundle that declares the
   * same strings.
   */
  public static final String AUDIT_PROVIDER_IS_INCORRECT = "AUDIT_PROVIDER_IS_INCORRECT";
  public static final String AUDIT_CONFIG_PROPERTY_INCORRECT = "AUDIT_CONFIG_PROPERTY_INCORRECT";  
  public static final String AUDIT_ERROR_INIT_FILE_LOG = "AUDIT_ERROR_INIT_FILE_LOG"; 
  public static final String AUDIT_ERROR_CREATING_CONTEXT = "AUDIT_ERROR_CREATING_CONTEXT";
  public static final String AUDIT_ERROR_SENDING_AUDIT_EVENT = "AUDIT_ERROR_SENDING_AUDIT_EVENT";  
  public static final String AUDIT_CANNOT_BE_INITIALIZED = "AUDIT_CANNOT_BE_INITIALIZED";
  /**
   * No placeholder appears in this key's pattern, so getString alone yields the full message
   * without a formatting step.
   */
  public static final String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE = "AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";
  
  // Emitter and event processing exceptions
  public static final String cba_ce_missing_property = "cba_ce_missing_property";
  /**
   * In Polish the pattern for this key mentions {0} before {1}, while the Dutch one reverses them.
   * Arguments are still the property name at index 0 and the rejected value at index 1, so one
   * call site serves both locales.
   */
  public static final String cba_ce_invalid_property_value = "cba_ce_invalid_property_value";
  public static final String cba_ce_emitter_not_loaded = "cba_ce_emitter_not_loaded";
  public static final String cba_ce_invalid_properties = "cba_ce_invalid_properties";
  public static final String cba_ce_text_file_logger_exception = "cba_ce_text_file_logger_exception";
  /**
   * The pattern for this key ends its exception placeholder {3} with a period inside the text.
   * Callers still pass three FileHandler values followed by the exception as the fourth argument.
   */
  public static final String cba_ce_filehandler_init_exception = "cba_ce_filehandler_init_exception";
  public static final String event_process_format_init_exception = "event_process_format_init_exception";
  public static final String EVENT_PROCESS_TRANSFORM_CONFIG_ERROR = "EVENT_PROCESS_TRANSFORM_CONFIG_ERROR";
  /**
   * The caller fills {0} with the exception text thrown while the DOM source was transformed into
   * a string.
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
    // The superclass builds its key map from the pairs returned here and consults that map for
    // every getString or getObject on this bundle.
    return CONTENTS;
  }

  /**
   * Each inner array holds exactly two elements, a key and its pattern, the shape
   * ListResourceBundle expects. A missing key or value in any row would make the superclass's
   * map-building step throw a NullPointerException. Message IDs and placeholder numbers match the
   * other locale bundles, so the same arguments format correctly in every language.
   */
  private static final Object[][] CONTENTS =
  {
     {AUDIT_CONFIG_INCORRECT, "CTGES1901E Sprawd\u017a poprawno\u015b\u0107 konfiguracji kontroli."},
     {AUDIT_PROVIDER_IS_INCORRECT, "CTGES1902E Przekazany dostawca kontroli nie jest obs\u0142ugiwany."},
     {AUDIT_CONFIG_PROPERTY_INCORRECT, "CTGES1903E  W\u0142a\u015bciwo\u015b\u0107 konfiguracyjna kontroli {0} nie jest zdefiniowana lub jest niepoprawna."},          
     {AUDIT_ERROR_INIT_FILE_LOG, "CTGES1904E Wyst\u0105pi\u0142 b\u0142\u0105d podczas inicjowania programu rejestruj\u0105cego pliki."},
     {AUDIT_ERROR_CREATING_CONTEXT, "CTGES1905E Wyst\u0105pi\u0142 b\u0142\u0105d podczas inicjowania kontekstu komponentu kontroli. Sprawd\u017a poprawno\u015b\u0107 profilu emitera."},
     {AUDIT_ERROR_SENDING_AUDIT_EVENT, "CTGES1906E Wyst\u0105pi\u0142 b\u0142\u0105d podczas przechwytywania zdarzenia kontroli."},     
     {AUDIT_CANNOT_BE_INITIALIZED, "CTGES1907E Wyst\u0105pi\u0142 b\u0142\u0105d podczas inicjowania komponentu kontroli."},
     {AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE, "CTGES1909E System nie m\u00f3g\u0142 skontrolowa\u0107 wywo\u0142ania, poniewa\u017c parametr wymagany przez API nie jest dost\u0119pny."},    
     
     {cba_ce_missing_property, "CTGES1911E  Brak wymaganej w\u0142a\u015bciwo\u015bci inicjowania \"{0}\"."},          
     {cba_ce_invalid_property_value, "CTGES1912E  Warto\u015b\u0107 w\u0142a\u015bciwo\u015bci inicjowania \"{0}\" wynosz\u0105ca \"{1}\" jest niepoprawna."},
     {cba_ce_emitter_not_loaded, "CTGES1913E Nie za\u0142adowano implementacji emitera."},     
     {cba_ce_invalid_properties, "CTGES1914E Wymagany obiekt W\u0142a\u015bciwo\u015bci ma niepoprawn\u0105 warto\u015b\u0107 lub warto\u015b\u0107 NULL."},
     {cba_ce_text_file_logger_exception, "CTGES1915E  Klasa java.util.logging.Logger zg\u0142osi\u0142a wyj\u0105tek podczas zapisu zdarzenia kontrolowanego w pliku tekstowym kontroli. Wyj\u0105tek: \"{0}\"."},          
     {cba_ce_filehandler_init_exception, "CTGES1916E  Inicjowanie funkcji FileHandler(\"{0}\", \"{1}\", \"{2}\") spowodowa\u0142o wygenerowanie wyj\u0105tku. Wyj\u0105tek: \"{3}\"."},
     {event_process_format_init_exception, "CTGES1917E  Klasa javax.xml.parsers.DocumentBuilderFactory zg\u0142osi\u0142a wyj\u0105tek podczas tworzenia obiektu DOM. Wyj\u0105tek: \"{0}\"."},          
     {EVENT_PROCESS_TRANSFORM_CONFIG_ERROR, "CTGES1918E  Klasa javax.xml.transform.TransformerFactory zg\u0142osi\u0142a wyj\u0105tek podczas tworzenia obiektu transformatora. Wyj\u0105tek: \"{0}\"."},
     {EVENT_PROCESS_TRANSFORM_ERROR, "CTGES1919E  Klasa javax.xml.transform.Transformer zg\u0142osi\u0142a wyj\u0105tek podczas transformowania \u017ar\u00f3d\u0142a DOM w \u0142a\u0144cuch. Wyj\u0105tek: \"{0}\"."},     
  };
  
}
