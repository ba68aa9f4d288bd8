/*
 * Gives the Spanish texts for the same audit error keys as the English bundle, as a
 * ListResourceBundle that ResourceBundle.getBundle chooses for a Spanish locale through the _es
 * class-name suffix. The key constants match the other language classes in both name and value, so
 * one constant resolves in every locale. getContents exposes the contents table, which the
 * superclass turns into its key-to-text map for getString calls.
 */
package com.ibm.security.ess.authn.audit;

import java.util.ListResourceBundle;

/**
 * Any key not listed in contents is resolved through the parent bundle that ResourceBundle links
 * to this one, if there is one.
 */
public class essauthnauditmsg_es extends ListResourceBundle
{
	  /**
	   * <p>The list of resources in an array
	   */
	  public Object[][] getContents() {
	    // Gives back the shared static array without copying it. ListResourceBundle reads it when
	    // building its lookup map.
	    return contents;
	  }

	  /**
	   * Not a row of contents, so no bundle lookup can return it. It is reachable only as a class
	   * constant.
	   */
	  public static final String COPYRIGHT = "Materiales bajo licencia - Propiedad de Acme Widgets " +
	    "TIVO-CAR (c) Copyright Acme Widgets Ltd. 2009 Reservados todos los derechos. " +
	    "Derechos restringidos para los usuarios del Gobierno de EE.UU. -" +
	    " El uso, duplicaci\u00f3n o distribuci\u00f3n est\u00e1n restringidos por el GSA ADP Schedule " +
	    "Contract con Acme Widgets Ltd.";
	  /**
	   * Must stay equal to this class's fully qualified name if the class is moved or renamed.
	   */
	  public static final String CLASS_NAME = "com.ibm.security.ess.authn.audit.essauthnauditmsg_es";

	  
	  /**
	   * Each constant's value is its own name, and that string is the key. Changing a value here
	   * without changing it in the other language classes would make lookups of that key fail for
	   * this locale.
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
	   * Expects four MessageFormat arguments, while the neighbouring keys take one exception text
	   * as {0}.
	   */
	  public static final String cba_ce_filehandler_init_exception = "cba_ce_filehandler_init_exception";
	  public static final String event_process_format_init_exception = "event_process_format_init_exception";

	  public static final String EVENT_PROCESS_TRANSFORM_CONFIG_ERROR = "EVENT_PROCESS_TRANSFORM_CONFIG_ERROR";
	  public static final String EVENT_PROCESS_TRANSFORM_ERROR = "EVENT_PROCESS_TRANSFORM_ERROR";

	  
	  private static final Object[][] contents =
	  {
		  {AUDIT_CONFIG_INCORRECT,         "CTGES1901E Compruebe que la configuraci\u00f3n de la auditor\u00eda sea correcta."},
	      {AUDIT_PROVIDER_IS_INCORRECT,     "CTGES1902E El proveedor de auditor\u00eda que se ha pasado no est\u00e1 soportado."},
	      {AUDIT_CONFIG_PROPERTY_INCORRECT, "CTGES1903E  La propiedad de configuraci\u00f3n de auditor\u00eda {0} no est\u00e1 definida o es incorrecta."},
	      {AUDIT_ERROR_INIT_FILE_LOG,       "CTGES1904E Se ha producido un error al inicializar el registro de archivos."},
	      {AUDIT_ERROR_CREATING_CONTEXT,    "CTGES1905E Se ha producido un error al inicializar el contexto del componente de la auditor\u00eda. Compruebe que el perfil del emisor sea correcto."},
	      {AUDIT_ERROR_SENDING_AUDIT_EVENT, "CTGES1906E Se ha encontrado un error al capturar el suceso de auditor\u00eda."},
	      {AUDIT_CANNOT_BE_INITIALIZED,     "CTGES1907E Se ha encontrado un error al inicializar el componente de auditor\u00eda."},
	      {AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE,"CTGES1909E El sistema no ha podido auditar una llamada ya que un par\u00e1metro requerido de la API no est\u00e1 disponible."},
	      {cba_ce_missing_property,        "CTGES1911E  Falta la propiedad de inicializaci\u00f3n necesaria \"{0}\"."},
	      {cba_ce_invalid_property_value,  "CTGES1912E  El valor de la propiedad de inicializaci\u00f3n \"{0}\"  \"{1}\" no es v\u00e1lido."},
	      {cba_ce_emitter_not_loaded,      "CTGES1913E No se ha cargado ninguna implementaci\u00f3n del emisor."},
	      {cba_ce_invalid_properties,      "CTGES1914E El objeto Properties necesario es nulo o no v\u00e1lido."},

	      {cba_ce_text_file_logger_exception, "CTGES1915E  java.util.logging.Logger ha generado una excepci\u00f3n al escribir un suceso de auditor\u00eda en el archivo de texto de auditor\u00eda. Excepci\u00f3n: \"{0}\"."},
	      {cba_ce_filehandler_init_exception, "CTGES1916E  Se ha generado una excepci\u00f3n al inicializar el manejador de archivos (\"{0}\", \"{1}\", \"{2}\"). Excepci\u00f3n: \"{3}\" "},
	      {event_process_format_init_exception, "CTGES1917E  javax.xml.parsers.DocumentBuilderFactory ha generado una excepci\u00f3n al crear un objeto DOM. Excepci\u00f3n: \"{0}\"."},

	      {EVENT_PROCESS_TRANSFORM_CONFIG_ERROR, "CTGES1918E  javax.xml.transform.TransformerFactory ha generado una excepci\u00f3n al crear un objeto Transformer. Excepci\u00f3n: \"{0}\"."},
	      {EVENT_PROCESS_TRANSFORM_ERROR, "CTGES1919E  javax.xml.transform.Transformer ha generado una excepci\u00f3n al transformar el origen DOM en una cadena. Excepci\u00f3n: \"{0}\"."},
	  };
}
