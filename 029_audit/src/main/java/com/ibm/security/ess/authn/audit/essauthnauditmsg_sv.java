/*
 * Holds the sv-locale texts for the same audit error messages as a ListResourceBundle, under the
 * same key set as the sl variant. A lookup by key constant reaches getContents, which hands the
 * static two-column table to ResourceBundle for indexing. Every text starts with its message ID,
 * and some carry numbered placeholders that the caller fills when formatting the text.
 */
package com.ibm.security.ess.authn.audit;

import java.util.ListResourceBundle;

/**
 * ResourceBundle finds this class for the sv locale by its _sv suffix, so the class name must keep
 * that form.
 */
public class essauthnauditmsg_sv extends ListResourceBundle {
 /**
  * A public notice string only; it has no row in CONTENTS, so it cannot be looked up as a message.
  */
 public static final String COPYRIGHT = "Licensed Materials - Property of Northwind TIVO-CAR (c) Copyright Northwind Systems Ltd. 2009 All Rights Reserved. U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems Ltd."; //$NON-NLS-1$
 /**
  * Repeats this class's fully qualified name as a constant; it is not used as a bundle key.
  */
 public static final String CLASS_NAME = "com.ibm.security.ess.authn.audit.essauthnauditmsg_sv"; //$NON-NLS-1$
 
 
 /**
  * Every constant's value equals its name, and the set matches the sl bundle's, so one key
  * resolves in whichever locale variant is chosen. Being compile-time constants, they are usable
  * in CONTENTS regardless of where they are declared.
  */
 public static final String 
	 AUDIT_CONFIG_INCORRECT = "AUDIT_CONFIG_INCORRECT", //$NON-NLS-1$
	 AUDIT_PROVIDER_IS_INCORRECT = "AUDIT_PROVIDER_IS_INCORRECT", //$NON-NLS-1$
	 AUDIT_CONFIG_PROPERTY_INCORRECT = "AUDIT_CONFIG_PROPERTY_INCORRECT", //$NON-NLS-1$
     AUDIT_ERROR_INIT_FILE_LOG = "AUDIT_ERROR_INIT_FILE_LOG", //$NON-NLS-1$
     AUDIT_ERROR_CREATING_CONTEXT = "AUDIT_ERROR_CREATING_CONTEXT", //$NON-NLS-1$
     AUDIT_ERROR_SENDING_AUDIT_EVENT = "AUDIT_ERROR_SENDING_AUDIT_EVENT", //$NON-NLS-1$
     AUDIT_CANNOT_BE_INITIALIZED = "AUDIT_CANNOT_BE_INITIALIZED", //$NON-NLS-1$
     AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE = "AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE",
	 cba_ce_missing_property="cba_ce_missing_property", //$NON-NLS-1$
  	 cba_ce_invalid_property_value="cba_ce_invalid_property_value", //$NON-NLS-1$
  	 cba_ce_emitter_not_loaded="cba_ce_emitter_not_loaded", //$NON-NLS-1$
  	 cba_ce_invalid_properties="cba_ce_invalid_properties", //$NON-NLS-1$
  	 cba_ce_text_file_logger_exception="cba_ce_text_file_logger_exception", //$NON-NLS-1$
  	 cba_ce_filehandler_init_exception="cba_ce_filehandler_init_exception", //$NON-NLS-1$
  	 event_process_format_init_exception="event_process_format_init_exception", //$NON-NLS-1$
 	 EVENT_PROCESS_TRANSFORM_CONFIG_ERROR="EVENT_PROCESS_TRANSFORM_CONFIG_ERROR", //$NON-NLS-1$
	 EVENT_PROCESS_TRANSFORM_ERROR="EVENT_PROCESS_TRANSFORM_ERROR"; //$NON-NLS-1$
  
  
 /**
  * Hands back the single static table itself rather than a copy. ListResourceBundle indexes it on
  * lookup, and a null entry there would make that indexing fail with NullPointerException.
  */
 public Object[][] getContents() {
  return CONTENTS;
  }

 /**
  * Rows are {key, text}, and a key given twice would leave only one of its texts reachable. The
  * arguments passed when formatting must match each text's placeholders:
  * cba_ce_invalid_property_value fills {0} with the property name and {1} with its value, and
  * cba_ce_filehandler_init_exception expects four values, {0} to {3}. A key absent here is sought
  * in the parent bundle before a MissingResourceException is thrown.
  */
 private static final Object[][] CONTENTS = { 
   
			{AUDIT_CONFIG_INCORRECT,
			"CTGES1901E Kontrollera att granskningskonfigurationen \u00e4r korrekt."}, //$NON-NLS-1$
			{AUDIT_PROVIDER_IS_INCORRECT,
			"CTGES1902E Den \u00f6verf\u00f6rda granskningsleverant\u00f6ren hanteras inte."}, //$NON-NLS-1$
			{AUDIT_CONFIG_PROPERTY_INCORRECT,
			"CTGES1903E  Granskningskonfigurationsegenskapen {0} \u00e4r inte definierad eller \u00e4r felaktig."}, //$NON-NLS-1$
			{AUDIT_ERROR_INIT_FILE_LOG,
			"CTGES1904E Ett fel p\u00e5tr\u00e4ffades under initieringen av filloggningsfunktionen."}, //$NON-NLS-1$
			{AUDIT_ERROR_CREATING_CONTEXT,
			"CTGES1905E Ett fel p\u00e5tr\u00e4ffades vid initieringen av kontexten f\u00f6r granskningskomponenten. Kontrollera att Emitter-profilen \u00e4r korrekt."}, //$NON-NLS-1$
			{AUDIT_ERROR_SENDING_AUDIT_EVENT,
			"CTGES1906E Ett fel p\u00e5tr\u00e4ffades n\u00e4r granskningsh\u00e4ndelsen samlades in."}, //$NON-NLS-1$
			{AUDIT_CANNOT_BE_INITIALIZED,
			"CTGES1907E Ett fel p\u00e5tr\u00e4ffades under initieringen av granskningskomponenten."}, //$NON-NLS-1$
			{ AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE,
			"CTGES1909E Systemet kunde inte granska ett anrop eftersom en n\u00f6dv\u00e4ndig parameter f\u00f6r APIt saknas." }, //$NON-NLS-1$	
			
			{cba_ce_missing_property, "CTGES1911E  Den n\u00f6dv\u00e4ndiga initieringsegenskapen \"{0}\" saknas."}, //$NON-NLS-1$
			{cba_ce_invalid_property_value, "CTGES1912E  Initieringsegenskapen \"{0}\" har ett v\u00e4rde \"{1}\" som inte \u00e4r giltigt." }, //$NON-NLS-1$
			{cba_ce_emitter_not_loaded, "CTGES1913E Ingen Emitter-implementering \u00e4r inl\u00e4st." }, //$NON-NLS-1$
			{cba_ce_invalid_properties, "CTGES1914E Det n\u00f6dv\u00e4ndiga Properties-objektet \u00e4r NULL eller ogiltigt." }, //$NON-NLS-1$
			{cba_ce_text_file_logger_exception, "CTGES1915E  Ett undantag kastades av java.util.logging.Logger under skrivningen av en granskningsh\u00e4ndelsen till granskningstextfilen. Undantag: \"{0}\"." }, //$NON-NLS-1$
			{cba_ce_filehandler_init_exception, "CTGES1916E  Ett undantag genererades av initieringen av FileHandler(\"{0}\", \"{1}\", \"{2}\"). Undantag: \"{3}\" " }, //$NON-NLS-1$
			{event_process_format_init_exception, "CTGES1917E  Ett undantag kastades av javax.xml.parsers.DocumentBuilderFactory n\u00e4r ett DOM-objekt skulle skapas. Undantag: \"{0}\"." }, //$NON-NLS-1$
			{EVENT_PROCESS_TRANSFORM_CONFIG_ERROR, "CTGES1918E  Ett undantag kastades av javax.xml.transform.TransformerFactory n\u00e4r ett Transformer-objekt skulle skapas. Undantag: \"{0}\"." }, //$NON-NLS-1$
			{EVENT_PROCESS_TRANSFORM_ERROR, "CTGES1919E  Ett undantag kastades av javax.xml.transform.Transformer n\u00e4r DOM-k\u00e4llan skulle omvandlas till str\u00e4ng. Undantag: \"{0}\"." } //$NON-NLS-1$
};

}
