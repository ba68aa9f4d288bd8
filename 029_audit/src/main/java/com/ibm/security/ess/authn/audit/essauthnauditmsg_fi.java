/*
 * Holds the Finnish texts for the audit error keys shared with the English and Spanish bundles, as
 * a ListResourceBundle that ResourceBundle.getBundle selects for a Finnish locale by the _fi
 * class-name suffix. String constants give the key names, and contents maps each key to its
 * translated message. Once the superclass has loaded the table through getContents, getString
 * returns the text, which may then be formatted with java.text.MessageFormat arguments.
 */
package com.ibm.security.ess.authn.audit;

import java.util.ListResourceBundle;

/**
 * Lookup, the key set and parent fallback all come from ListResourceBundle, so this class only
 * declares data and getContents.
 */
public class essauthnauditmsg_fi extends ListResourceBundle
{
	  /**
	   * <p>The list of resources in an array
	   */
	  public Object[][] getContents() {
	    // The same static array is returned on every call. The superclass reads it once into its
	    // own map, so the array must be complete when the class is loaded.
	    return contents;
	  }

	  public static final String COPYRIGHT = "Lisensoitua aineistoa - Acme Widgets:n omaisuutta " +
		  "TIVO-CAR (c) Copyright Acme Widgets Ltd. 2009 Kaikki oikeudet pid\u00e4tet\u00e4\u00e4n. " +
	      "U.S. Government Users Restricted Rights - " +
		  "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Widgets Ltd.";
	  /**
	   * A literal copy of this class's fully qualified name, which has to be kept in step with the
	   * package and class declarations.
	   */
	  public static final String CLASS_NAME = "com.ibm.security.ess.authn.audit.essauthnauditmsg_fi";

	  
	  /**
	   * The key strings are identical to the constant names and to the keys in the other language
	   * classes, which lets callers use any class's constants to look up text in this one.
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
	   * Four placeholders are expected here. In the contents text they sit at different points in
	   * the sentence than in the English text, but keep the same indices.
	   */
	  public static final String cba_ce_filehandler_init_exception = "cba_ce_filehandler_init_exception";
	  public static final String event_process_format_init_exception = "event_process_format_init_exception";

	  public static final String EVENT_PROCESS_TRANSFORM_CONFIG_ERROR = "EVENT_PROCESS_TRANSFORM_CONFIG_ERROR";
	  public static final String EVENT_PROCESS_TRANSFORM_ERROR = "EVENT_PROCESS_TRANSFORM_ERROR";

	  private static final Object[][] contents =
	  {
		  {AUDIT_CONFIG_INCORRECT,         "CTGES1901E Tarkista valvontam\u00e4\u00e4ritykset ja varmista, ett\u00e4 ne ovat oikein."},
	      {AUDIT_PROVIDER_IS_INCORRECT,     "CTGES1902E L\u00e4p\u00e4isy\u00e4 ei tueta valvontatoiminnossa."},
	      {AUDIT_CONFIG_PROPERTY_INCORRECT, "CTGES1903E  Valvonnan kokoonpanon ominaisuuden {0} ei ole m\u00e4\u00e4ritetty, tai se on virheellinen."},
	      {AUDIT_ERROR_INIT_FILE_LOG,       "CTGES1904E Ilmeni virhe, kun tiedoston kirjaustoimintoa alustettiin."},
	      {AUDIT_ERROR_CREATING_CONTEXT,    "CTGES1905E J\u00e4rjestelm\u00e4ss\u00e4 ilmeni virhe, kun sis\u00e4ll\u00f6n valvontakomponenttia alustettiin. Tarkista l\u00e4hettimen profiilin oikeellisuus."},
	      {AUDIT_ERROR_SENDING_AUDIT_EVENT, "CTGES1906E J\u00e4rjestelm\u00e4ss\u00e4 ilmeni virhe, kun valvontatapahtumaa siepattiin."},
	      {AUDIT_CANNOT_BE_INITIALIZED,     "CTGES1907E J\u00e4rjestelm\u00e4ss\u00e4 ilmeni virhe, kun valvontakomponenttia alustettiin."},
	      {AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE,"CTGES1909E J\u00e4rjestelm\u00e4 ei voinut valvoa kutsua, koska API:n pakollinen parametri ei ole k\u00e4ytett\u00e4viss\u00e4."},
	      {cba_ce_missing_property,        "CTGES1911E  Pakollinen alustuksen ominaisuus \"{0}\" puuttuu."},
	      {cba_ce_invalid_property_value,  "CTGES1912E  Alustuksen ominaisuuden \"{0}\" arvo \"{1}\" ei kelpaa."},
	      {cba_ce_emitter_not_loaded,      "CTGES1913E L\u00e4hettimen k\u00e4ytt\u00f6\u00f6nottoa ei ole ladattu."},
	      {cba_ce_invalid_properties,      "CTGES1914E Pakollisten ominaisuuksien objekti on tyhj\u00e4arvo tai se ei ole kelvollinen."},
	      
	      {cba_ce_text_file_logger_exception, "CTGES1915E  java.util.logging.Logger tuotti poikkeuksen, kun valvontatapahtumaa kirjoitettiin valvonnan tekstitiedostoon. Poikkeus: \"{0}\"."},
	      {cba_ce_filehandler_init_exception, "CTGES1916E  FileHandler-toiminnon (\"{0}\" alustuksessa tapahtui poikkeus, \"{1}\", \"{2}\"). Poikkeus: \"{3}\" "},
	      {event_process_format_init_exception, "CTGES1917E  javax.xml.parsers.DocumentBuilderFactory aiheutti poikkeuksen, kun DOM-objektia luotiin. Poikkeus: \"{0}\"."},

	      {EVENT_PROCESS_TRANSFORM_CONFIG_ERROR, "CTGES1918E  javax.xml.transform.TransformerFactory aiheutti poikkeuksen, kun Transformer-objektia luotiin. Poikkeus: \"{0}\"."},
	      {EVENT_PROCESS_TRANSFORM_ERROR, "CTGES1919E  javax.xml.transform.Transformer aiheutti poikkeuksen, kun DOM-l\u00e4hdett\u00e4 muutettiin merkkijonoksi. Poikkeus: \"{0}\"."},
	  };
}
