/*
 * Supplies the Hebrew texts for the audit component's error messages, under the same keys and
 * CTGES codes as the French bundle, through the standard ResourceBundle lookup.
 * ResourceBundle.getBundle with the essauthnauditmsg base name and a Hebrew locale can select this
 * class, and the JDK then reads getContents into its key-to-text map. The public constants name
 * the keys, and each constant's value equals its own name. The texts are message patterns whose
 * {n} slots the caller fills. All non-ASCII text is written as Unicode escapes, so the file
 * compiles the same under any source encoding.
 */
package com.ibm.security.ess.authn.audit;

import java.util.ListResourceBundle;

/**
 * Only the message texts differ from the French bundle; the keys and the leading CTGES codes are
 * identical, so a given code points to the same error in either language.
 */
public class essauthnauditmsg_he extends ListResourceBundle {

	/**
	 * Legal notice mixing Unicode-escaped text with Latin text; no method in this class reads it.
	 * The compiler resolves the escapes before parsing, even inside comments, so a backslash
	 * followed by u in any comment here would break compilation.
	 */
	public static final String COPYRIGHT = "\u05d7\u05d5\u05de\u05e8\u05d9\u05dd \u05d1\u05e8\u05e9\u05d9\u05d5\u05df - \u05e8\u05db\u05d5\u05e9 \u05e9\u05dc IBM TIVO-CAR (c) Copyright International Business Machines Corp. 2009 \u05db\u05dc \u05d4\u05d6\u05db\u05d5\u05d9\u05d5\u05ea \u05e9\u05de\u05d5\u05e8\u05d5\u05ea. \u05d4\u05e8\u05e9\u05d0\u05d5\u05ea \u05de\u05d5\u05d2\u05d1\u05dc\u05d5\u05ea \u05dc\u05de\u05e9\u05ea\u05de\u05e9\u05d9\u05dd \u05d1\u05d0\u05e8\u05e6\u05d5\u05ea \u05d4\u05d1\u05e8\u05d9\u05ea - \u05e9\u05d9\u05de\u05d5\u05e9, \u05e9\u05db\u05e4\u05d5\u05dc \u05d0\u05d5 \u05d4\u05e4\u05e6\u05d4 \u05de\u05d5\u05d2\u05d1\u05dc\u05d9\u05dd \u05e2\u05dc-\u05d9\u05d3\u05d9 \u05d7\u05d5\u05d6\u05d4 \u05ea\u05d6\u05de\u05d5\u05df GSA ADP \u05e2\u05dd \u05d7\u05d1\u05e8\u05ea IBM."; //$NON-NLS-1$
	/**
	 * Fully qualified name of this class as a string; it has to be edited by hand if the class is
	 * moved or renamed.
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.authn.audit.essauthnauditmsg_he"; //$NON-NLS-1$

	/**
	 * Keys for the audit configuration and runtime errors CTGES1901E to CTGES1909E. Their values
	 * match the French bundle's keys. A key that is missing from CONTENTS makes getString fall
	 * back to the parent bundles, and throw MissingResourceException if none has it.
	 */
	public static final String AUDIT_CONFIG_INCORRECT = "AUDIT_CONFIG_INCORRECT"; //$NON-NLS-1$
	public static final String AUDIT_PROVIDER_IS_INCORRECT = "AUDIT_PROVIDER_IS_INCORRECT"; //$NON-NLS-1$
	public static final String AUDIT_CONFIG_PROPERTY_INCORRECT = "AUDIT_CONFIG_PROPERTY_INCORRECT"; //$NON-NLS-1$
	public static final String AUDIT_ERROR_INIT_FILE_LOG = "AUDIT_ERROR_INIT_FILE_LOG"; //$NON-NLS-1$
	public static final String AUDIT_ERROR_CREATING_CONTEXT = "AUDIT_ERROR_CREATING_CONTEXT"; //$NON-NLS-1$
	public static final String AUDIT_ERROR_SENDING_AUDIT_EVENT = "AUDIT_ERROR_SENDING_AUDIT_EVENT"; //$NON-NLS-1$
	public static final String AUDIT_CANNOT_BE_INITIALIZED = "AUDIT_CANNOT_BE_INITIALIZED"; //$NON-NLS-1$
	public static final String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE = "AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE"; //$NON-NLS-1$


	/**
	 * Keys for the emitter, file logger and XML conversion errors CTGES1911E to CTGES1919E, in
	 * mixed case. Lookup is case-sensitive, so callers must use these exact spellings.
	 */
	public static final String cba_ce_missing_property = "cba_ce_missing_property";
	public static final String cba_ce_invalid_property_value = "cba_ce_invalid_property_value";
	public static final String cba_ce_emitter_not_loaded = "cba_ce_emitter_not_loaded";
	public static final String cba_ce_invalid_properties = "cba_ce_invalid_properties";
	public static final String cba_ce_text_file_logger_exception = "cba_ce_text_file_logger_exception";
	public static final String cba_ce_filehandler_init_exception = "cba_ce_filehandler_init_exception";
	public static final String event_process_format_init_exception = "event_process_format_init_exception";
	public static final String EVENT_PROCESS_TRANSFORM_CONFIG_ERROR = "EVENT_PROCESS_TRANSFORM_CONFIG_ERROR";
	public static final String EVENT_PROCESS_TRANSFORM_ERROR = "EVENT_PROCESS_TRANSFORM_ERROR";

	/**
	 * ListResourceBundle builds its lookup map from this array on first use. A null key or value
	 * fails there with NullPointerException, and a repeated key keeps only the later row.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the static array itself, shared by every instance. In the
		// cba_ce_invalid_property_value text, {0} comes before {1}, while the French text puts {1}
		// first. MessageFormat fills slots by index, not position, so one argument array such as
		// "level" and "9" lands where each language places it. The last row has two
		// doubled-apostrophe pairs, which MessageFormat reduces to single apostrophes. The {2} and
		// {3} slots of the FileHandler message take the third and fourth arguments, so callers
		// must pass four values for that key.
		return CONTENTS;
	}

	/**
	 *         Note: DO NOT INCLUDE ANY BLANK SPACES BETWEEN CTGES-ERRORLETTER and
	 *         <error description> For Ex: CTGES1901 E <error description> is not allowed CTGES1901E
	 *         <error description> is allowed
	 */
	private static final Object[][] CONTENTS = {
		{ AUDIT_CONFIG_INCORRECT,
			"CTGES1901E \u05d1\u05d3\u05e7\u05d5 \u05d0\u05ea \u05ea\u05e6\u05d5\u05e8\u05ea \u05d4\u05d1\u05d9\u05e7\u05d5\u05e8\u05ea \u05db\u05d3\u05d9 \u05dc\u05d5\u05d5\u05d3\u05d0 \u05e9\u05d4\u05d9\u05d0 \u05e0\u05db\u05d5\u05e0\u05d4."},

			{ AUDIT_PROVIDER_IS_INCORRECT,
				"CTGES1902E \u05e1\u05e4\u05e7 \u05d4\u05d1\u05d9\u05e7\u05d5\u05e8\u05ea \u05e9\u05d4\u05d5\u05e2\u05d1\u05e8 \u05e4\u05e0\u05d9\u05de\u05d4 \u05d0\u05d9\u05e0\u05d5 \u05e0\u05ea\u05de\u05da."},

				{ AUDIT_CONFIG_PROPERTY_INCORRECT,
					"CTGES1903E  \u05ea\u05db\u05d5\u05e0\u05ea \u05ea\u05e6\u05d5\u05e8\u05ea \u05d4\u05d1\u05d9\u05e7\u05d5\u05e8\u05ea {0} \u05d0\u05d9\u05e0\u05d4 \u05de\u05d5\u05d2\u05d3\u05e8\u05ea \u05d0\u05d5 \u05dc\u05d0 \u05e0\u05db\u05d5\u05e0\u05d4."},

					{ AUDIT_ERROR_INIT_FILE_LOG,
						"CTGES1904E \u05d0\u05d9\u05e8\u05e2\u05d4 \u05e9\u05d2\u05d9\u05d0\u05d4 \u05d1\u05e2\u05ea \u05d0\u05ea\u05d7\u05d5\u05dc \u05d9\u05d5\u05de\u05df \u05e8\u05d9\u05e9\u05d5\u05dd \u05d4\u05e7\u05d1\u05e6\u05d9\u05dd."},

						{ AUDIT_ERROR_CREATING_CONTEXT,
							"CTGES1905E \u05d0\u05d9\u05e8\u05e2\u05d4 \u05e9\u05d2\u05d9\u05d0\u05d4 \u05d1\u05e2\u05ea \u05d0\u05ea\u05d7\u05d5\u05dc \u05d4\u05e7\u05e9\u05e8 \u05dc\u05e8\u05db\u05d9\u05d1 \u05d4\u05d1\u05d9\u05e7\u05d5\u05e8\u05ea. \u05d1\u05d3\u05e7\u05d5 \u05d0\u05ea \u05e4\u05e8\u05d5\u05e4\u05d9\u05dc \u05de\u05de\u05d9\u05e8 \u05e4\u05dc\u05d8 \u05d4\u05d0\u05d9\u05e8\u05d5\u05e2\u05d9\u05dd \u05dc\u05d1\u05d9\u05e6\u05d5\u05e2 \u05e0\u05db\u05d5\u05df."},

							{ AUDIT_ERROR_SENDING_AUDIT_EVENT,
								"CTGES1906E \u05d0\u05d9\u05e8\u05e2\u05d4 \u05e9\u05d2\u05d9\u05d0\u05d4 \u05d1\u05e2\u05ea \u05dc\u05db\u05d9\u05d3\u05ea \u05d0\u05d9\u05e8\u05d5\u05e2 \u05d4\u05d1\u05d9\u05e7\u05d5\u05e8\u05ea."},

								{ AUDIT_CANNOT_BE_INITIALIZED,
									"CTGES1907E \u05d0\u05d9\u05e8\u05e2\u05d4 \u05e9\u05d2\u05d9\u05d0\u05d4 \u05d1\u05e2\u05ea \u05d0\u05ea\u05d7\u05d5\u05dc \u05e8\u05db\u05d9\u05d1 \u05d1\u05d9\u05e7\u05d5\u05e8\u05ea."},

									{ AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE,
										"CTGES1909E \u05d4\u05de\u05e2\u05e8\u05db\u05ea \u05dc\u05d0 \u05d9\u05db\u05d5\u05dc\u05d4 \u05dc\u05d1\u05e6\u05e2 \u05d1\u05d9\u05e7\u05d5\u05e8\u05ea \u05e9\u05dc \u05e7\u05e8\u05d9\u05d0\u05d4 \u05de\u05d0\u05d7\u05e8 \u05e9\u05e4\u05e8\u05de\u05d8\u05e8 \u05d3\u05e8\u05d5\u05e9 \u05dc-API \u05d0\u05d9\u05e0\u05d5 \u05d6\u05de\u05d9\u05df."},


										{ cba_ce_missing_property,
											"CTGES1911E  \u05ea\u05db\u05d5\u05e0\u05ea \u05d4\u05d0\u05ea\u05d7\u05d5\u05dc \u05d4\u05d3\u05e8\u05d5\u05e9\u05d4 \"{0}\" \u05d7\u05e1\u05e8\u05d4."},

											{ cba_ce_invalid_property_value,
												"CTGES1912E  \u05ea\u05db\u05d5\u05e0\u05ea \u05d4\u05d0\u05ea\u05d7\u05d5\u05dc \"{0}\" \u05e2\u05e8\u05da \"{1}\" \u05d0\u05d9\u05e0\u05d4 \u05d7\u05d5\u05e7\u05d9\u05ea."},

												{ cba_ce_emitter_not_loaded,
													"CTGES1913E \u05dc\u05d0 \u05e0\u05d8\u05e2\u05df \u05d9\u05d9\u05e9\u05d5\u05dd \u05e4\u05d5\u05dc\u05d8."},

													{ cba_ce_invalid_properties,
														"CTGES1914E \u05d0\u05d5\u05d1\u05d9\u05d9\u05e7\u05d8 \u05d4\u05ea\u05db\u05d5\u05e0\u05d5\u05ea \u05d4\u05d3\u05e8\u05d5\u05e9 \u05d4\u05d5\u05d0 null \u05d0\u05d5 \u05dc\u05d0 \u05d7\u05d5\u05e7\u05d9."},

														{ cba_ce_text_file_logger_exception,
															"CTGES1915E  \u05d4\u05ea\u05e8\u05d7\u05e9\u05d4 \u05d7\u05e8\u05d9\u05d2\u05d4 \u05e2\u05dc-\u05d9\u05d3\u05d9 java.util.logging.Logger \u05d1\u05e2\u05ea \u05db\u05ea\u05d9\u05d1\u05ea \u05d0\u05d9\u05e8\u05d5\u05e2 \u05d1\u05d9\u05e7\u05d5\u05e8\u05ea \u05d1\u05e7\u05d5\u05d1\u05e5 \u05ea\u05de\u05dc\u05d9\u05dc \u05d4\u05d1\u05d9\u05e7\u05d5\u05e8\u05ea. \u05d7\u05e8\u05d9\u05d2\u05d4: \"{0}\"."},

															{ cba_ce_filehandler_init_exception,
																"CTGES1916E  \u05d7\u05e8\u05d9\u05d2\u05d4 \u05d4\u05d5\u05e4\u05e7\u05d4 \u05e2\u05dc-\u05d9\u05d3\u05d9 \u05d4\u05d0\u05ea\u05d7\u05d5\u05dc \u05e9\u05dc FileHandler(\"{0}\", \"{1}\", \"{2}\")."
																+ " \u05d7\u05e8\u05d9\u05d2\u05d4: \"{3}\" "},

																{ event_process_format_init_exception,
																	"CTGES1917E  \u05d4\u05ea\u05e8\u05d7\u05e9\u05d4 \u05d7\u05e8\u05d9\u05d2\u05d4 \u05e2\u05dc-\u05d9\u05d3\u05d9 javax.xml.parsers.DocumentBuilderFactory \u05d1\u05e2\u05ea \u05d9\u05e6\u05d9\u05e8\u05ea \u05d0\u05d5\u05d1\u05d9\u05d9\u05e7\u05d8 DOM. \u05d7\u05e8\u05d9\u05d2\u05d4: \"{0}\"."},

																	{ EVENT_PROCESS_TRANSFORM_CONFIG_ERROR,
																		"CTGES1918E  \u05d4\u05ea\u05e8\u05d7\u05e9\u05d4 \u05d7\u05e8\u05d9\u05d2\u05d4 \u05e2\u05dc-\u05d9\u05d3\u05d9 javax.xml.transform.TransformerFactory \u05d1\u05e2\u05ea \u05d9\u05e6\u05d9\u05e8\u05ea \u05d0\u05d5\u05d1\u05d9\u05d9\u05e7\u05d8 Transformer. \u05d7\u05e8\u05d9\u05d2\u05d4: \"{0}\"."},

																		{ EVENT_PROCESS_TRANSFORM_ERROR,
																			"CTGES1919E  \u05d4\u05ea\u05e8\u05d7\u05e9\u05d4 \u05d7\u05e8\u05d9\u05d2\u05d4 \u05e2\u05dc-\u05d9\u05d3\u05d9 javax.xml.transform.Transformer \u05d1\u05e2\u05ea \u05e9\u05d9\u05e0\u05d5\u05d9 \u05de\u05e7\u05d5\u05e8 \u05d4-DOM \u05dc''\u05de\u05d7\u05e8\u05d5\u05d6\u05ea''. \u05d7\u05e8\u05d9\u05d2\u05d4: \"{0}\"."},};
}
