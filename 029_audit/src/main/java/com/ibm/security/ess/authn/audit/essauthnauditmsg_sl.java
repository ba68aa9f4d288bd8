/*
 * Supplies the sl-locale texts for the audit component's error messages as a ListResourceBundle.
 * Callers look up a message by one of the key constants declared here. The ResourceBundle
 * machinery calls getContents to read the static key/text table and builds its lookup from it.
 * Each text opens with a message ID and may hold numbered placeholders that the caller's arguments
 * fill in.
 */
package com.ibm.security.ess.authn.audit;

import java.util.ListResourceBundle;

/**
 * The _sl suffix in the class name is what lets ResourceBundle pick this class for the sl locale,
 * so renaming it stops it from being found.
 */
public class essauthnauditmsg_sl extends ListResourceBundle {
 /**
  * Not part of CONTENTS, so this notice can never be returned by a bundle lookup.
  */
 public static final String COPYRIGHT = "Licen\u010dno gradivo - Lastnina Northwind-a TIVO-CAR (c) Avtorske pravice Northwind Systems Ltd. 2009 Vse pravice pridr\u017eane. Omejene pravice uporabnikov ameri\u0161ke vlade - uporaba, kopiranje ali razkritje so omejeni s terminsko pogodbo GSA ADP z Northwind Systems Ltd."; //$NON-NLS-1$
 public static final String CLASS_NAME = "com.ibm.security.ess.authn.audit.essauthnauditmsg_sl"; //$NON-NLS-1$
 
 
 /**
  * Each key's value equals its own name, so a caller may pass either the constant or the literal
  * string. These are compile-time constants, so CONTENTS can refer to them whatever their order in
  * the file.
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
  * Returns the same static array on every call, not a copy. ListResourceBundle reads it to build
  * its key lookup, and a null key or text in it would make that step throw NullPointerException.
  */
 public Object[][] getContents() {
  return CONTENTS;
  }

 /**
  * Each row pairs a key with its text. Placeholder counts differ by row:
  * AUDIT_CONFIG_PROPERTY_INCORRECT uses only {0}, so formatting it with the argument "x" puts x at
  * that spot, while cba_ce_filehandler_init_exception needs four arguments for {0} through {3}. A
  * key missing here falls back to the parent bundle, and a key missing from every bundle makes
  * getString throw MissingResourceException.
  */
 private static final Object[][] CONTENTS = { 
   
			{AUDIT_CONFIG_INCORRECT,
			"CTGES1901E Preglejte konfiguracijo bele\u017eenja in se prepri\u010Dajte, ali je pravilna."}, //$NON-NLS-1$
			{AUDIT_PROVIDER_IS_INCORRECT,
			"CTGES1902E Posredovan ponudnik bele\u017eenja ni podprt."}, //$NON-NLS-1$
			{AUDIT_CONFIG_PROPERTY_INCORRECT,
			"CTGES1903E  Lastnost konfiguracije bele\u017eenja {0} ni definirana ali ni pravilna."}, //$NON-NLS-1$
			{AUDIT_ERROR_INIT_FILE_LOG,
			"CTGES1904E Med inicializiranjem bele\u017Enika datotek je bila odkrita napaka."}, //$NON-NLS-1$
			{AUDIT_ERROR_CREATING_CONTEXT,
			"CTGES1905E Med inicializiranjem konteksta v komponenti bele\u017eenja je bila odkrita napaka. Preverite pravilnost profila oddajnika."}, //$NON-NLS-1$
			{AUDIT_ERROR_SENDING_AUDIT_EVENT,
			"CTGES1906E Med zajemanjem dogodka bele\u017eenja je bila odkrita napaka."}, //$NON-NLS-1$
			{AUDIT_CANNOT_BE_INITIALIZED,
			"CTGES1907E Med inicializiranjem komponente bele\u017eenja je bila odkrita napaka."}, //$NON-NLS-1$
			{ AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE,
			"CTGES1909E Sistem ni uspel zabele\u017eiti klica, ker zahtevan parameter za API ni na voljo." }, //$NON-NLS-1$	
			
			{cba_ce_missing_property, "CTGES1911E  Zahtevana inicializacijska lastnost \"{0}\" manjka."}, //$NON-NLS-1$
			{cba_ce_invalid_property_value, "CTGES1912E  Vrednost inicializacijske lastnosti \"{0}\"  \"{1}\" ni veljavna." }, //$NON-NLS-1$
			{cba_ce_emitter_not_loaded, "CTGES1913E Implementacija oddajnika ni nalo\u017eena." }, //$NON-NLS-1$
			{cba_ce_invalid_properties, "CTGES1914E Zahtevani predmet Properties je ni\u010Den ali neveljaven." }, //$NON-NLS-1$
			{cba_ce_text_file_logger_exception, "CTGES1915E  java.util.logging.Logger je spro\u017Eil izjemo pri zapisovanju dogodka presoje v besedilno datoteko presoje. Izjema: \"{0}\"." }, //$NON-NLS-1$
			{cba_ce_filehandler_init_exception, "CTGES1916E  Inicilaizacija FileHandler je ustvarila izjemo (\"{0}\", \"{1}\", \"{2}\"). Izjema: \"{3}\"." }, //$NON-NLS-1$
			{event_process_format_init_exception, "CTGES1917E  Pri ustvarjanju objekta DOM je javax.xml.parsers.DocumentBuilderFactory spro\u017Eil izjemo. Izjema: \"{0}\"." }, //$NON-NLS-1$
			{EVENT_PROCESS_TRANSFORM_CONFIG_ERROR, "CTGES1918E  Pri ustvarjanju objekta pretvornika je javax.xml.transform.TransformerFactory spro\u017Eil izjemo. Izjema: \"{0}\"." }, //$NON-NLS-1$
			{EVENT_PROCESS_TRANSFORM_ERROR, "CTGES1919E  Pri pretvarjanju vira DOM v niz je javax.xml.transform.Transformer spro\u017Eil izjemo. Izjema: \"{0}\"." } //$NON-NLS-1$
};

}
