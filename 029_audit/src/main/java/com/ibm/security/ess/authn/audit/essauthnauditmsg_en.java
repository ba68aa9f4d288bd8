/*
 * Supplies the English texts for a fixed set of audit error keys as a
 * java.util.ListResourceBundle, which ResourceBundle.getBundle picks for an English locale because
 * of the _en suffix on the class name. Public String constants name the keys, and the private
 * contents table pairs each key with its message. The superclass calls getContents to build its
 * key map; after that, getString with one of the constants returns the matching text, ready for
 * java.text.MessageFormat to fill its {n} placeholders.
 */
package com.ibm.security.ess.authn.audit;

import java.util.ListResourceBundle;

/**
 * Only getContents has to be written here, because the superclass provides key lookup, the key set
 * and fallback to a parent bundle for keys not found.
 */
public class essauthnauditmsg_en extends ListResourceBundle
{
	  /**
	   * <p>The list of resources in an array
	   */
	  public Object[][] getContents() {
	    // Returns the static table itself, not a copy. The superclass reads it once to fill its
	    // lookup map, so later changes to the array would not be seen by lookups.
	    return contents;
	  }

	  public static final String COPYRIGHT = "Licensed Materials - Property of Acme Widgets " +
	    "TIVO-CAR (c) Copyright Acme Widgets Ltd. 2009 All Rights Reserved. " +
	    "U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted " +
	    "by GSA ADP Schedule Contract with Acme Widgets Ltd.";
	  /**
	   * Equals this class's fully qualified name, so renaming or moving the class means changing
	   * this literal as well.
	   */
	  public static final String CLASS_NAME = "com.ibm.security.ess.authn.audit.essauthnauditmsg_en";
	  
	  /**
	   * Each key constant holds its own name as its value, so AUDIT_CONFIG_INCORRECT looks up the
	   * key "AUDIT_CONFIG_INCORRECT". The Spanish and Finnish classes declare the same pairs,
	   * which keeps a key valid for every locale.
	   */
	  public static final String AUDIT_CONFIG_INCORRECT="AUDIT_CONFIG_INCORRECT";
	  public static final String AUDIT_PROVIDER_IS_INCORRECT = "AUDIT_PROVIDER_IS_INCORRECT";
	  public static final String AUDIT_CONFIG_PROPERTY_INCORRECT = "AUDIT_CONFIG_PROPERTY_INCORRECT";
	  public static final String AUDIT_ERROR_INIT_FILE_LOG = "AUDIT_ERROR_INIT_FILE_LOG";
	  public static final String AUDIT_ERROR_CREATING_CONTEXT = "AUDIT_ERROR_CREATING_CONTEXT";
	  public static final String AUDIT_ERROR_SENDING_AUDIT_EVENT = "AUDIT_ERROR_SENDING_AUDIT_EVENT";
	  public static final String AUDIT_CANNOT_BE_INITIALIZED="AUDIT_CANNOT_BE_INITIALIZED";
	  public static final String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE="AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";
	  
	  public static final String cba_ce_missing_property = "cba_ce_missing_property";
	  public static final String cba_ce_invalid_property_value = "cba_ce_invalid_property_value";
	  public static final String cba_ce_emitter_not_loaded = "cba_ce_emitter_not_loaded";
	  public static final String cba_ce_invalid_properties = "cba_ce_invalid_properties";

	  public static final String cba_ce_text_file_logger_exception = "cba_ce_text_file_logger_exception";
	  /**
	   * Takes four arguments, {0} to {3}. If MessageFormat gets fewer, the unfilled placeholders
	   * appear in the output as literal {n}.
	   */
	  public static final String cba_ce_filehandler_init_exception = "cba_ce_filehandler_init_exception";
	  public static final String event_process_format_init_exception = "event_process_format_init_exception";

	  public static final String EVENT_PROCESS_TRANSFORM_CONFIG_ERROR = "EVENT_PROCESS_TRANSFORM_CONFIG_ERROR";
	  public static final String EVENT_PROCESS_TRANSFORM_ERROR = "EVENT_PROCESS_TRANSFORM_ERROR";
	  
	  /**
	   * Each row is {key, text}, and ListResourceBundle requires the key to be a String. Example:
	   * formatting cba_ce_invalid_property_value with "port" and "abc" yields CTGES1912E  The
	   * initialization property "port" value "abc" is not valid.
	   */
	  private static final Object[][] contents =
	  {
	      {AUDIT_CONFIG_INCORRECT,         "CTGES1901E Check the audit configuration to make sure it is correct."},
	      {AUDIT_PROVIDER_IS_INCORRECT,     "CTGES1902E The passed in Audit provider is not supported."},
	      {AUDIT_CONFIG_PROPERTY_INCORRECT, "CTGES1903E  The audit configuration property {0} is not defined or is incorrect."},
	      {AUDIT_ERROR_INIT_FILE_LOG,       "CTGES1904E An error was encountered when initializing the File logger."},
	      {AUDIT_ERROR_CREATING_CONTEXT,    "CTGES1905E An error was encountered when initializing context to the audit component. Check the emitter profile for correctness."},
	      {AUDIT_ERROR_SENDING_AUDIT_EVENT, "CTGES1906E An error was encountered when capturing the audit event."},
	      {AUDIT_CANNOT_BE_INITIALIZED,     "CTGES1907E An error was encountered when initializing audit component."},
	      {AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE,"CTGES1909E System could not audit a call since a required parameter to the API is not available."},
	      {cba_ce_missing_property,        "CTGES1911E  The required initialization property \"{0}\" is missing."},
	      {cba_ce_invalid_property_value,  "CTGES1912E  The initialization property \"{0}\" value \"{1}\" is not valid."},
	      {cba_ce_emitter_not_loaded,      "CTGES1913E No emitter implementation is loaded."},
	      {cba_ce_invalid_properties,      "CTGES1914E The required Properties object is null or not valid."},
	      
	      {cba_ce_text_file_logger_exception, "CTGES1915E  An exception was thrown by java.util.logging.Logger when writing an audit event to the audit text file. Exception: \"{0}\"."},
	      {cba_ce_filehandler_init_exception, "CTGES1916E  An exception was generated by the initialization of FileHandler(\"{0}\", \"{1}\", \"{2}\"). Exception: \"{3}\" "},
	      {event_process_format_init_exception, "CTGES1917E  An exception was thrown by javax.xml.parsers.DocumentBuilderFactory when creating a DOM Object. Exception: \"{0}\"."},

	      {EVENT_PROCESS_TRANSFORM_CONFIG_ERROR, "CTGES1918E  An exception was thrown by javax.xml.transform.TransformerFactory when creating a Transformer object. Exception: \"{0}\"."},
	      {EVENT_PROCESS_TRANSFORM_ERROR, "CTGES1919E  An exception was thrown by javax.xml.transform.Transformer when transforming the DOM source to String. Exception: \"{0}\"."},
	  };

}
