/*
 * Supplies the French texts for the audit component's error messages through the standard
 * ResourceBundle lookup. ResourceBundle.getBundle with this package's essauthnauditmsg base name
 * and a French locale can select this class, and the JDK then calls getContents to build its
 * key-to-text map. Each public key constant's value equals its own name, and it is the first
 * element of one CONTENTS row. Callers can therefore pass the constant instead of a literal. Each
 * text begins with a CTGES code and may hold {n} slots that the caller's arguments fill.
 */
package com.ibm.security.ess.authn.audit;

import java.util.ListResourceBundle;

/**
 * Holds no state of its own; the JDK creates it during bundle lookup and asks it only for
 * getContents.
 */
public class essauthnauditmsg_fr extends ListResourceBundle {

	/**
	 * Legal notice kept as a constant; no method in this class reads it.
	 */
	public static final String COPYRIGHT = "El\u00e9ments sous licence - Propri\u00e9t\u00e9 d'IBM TIVO-CAR (c) Copyright International Business Machines Corp. 2009 All Rights Reserved. U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	/**
	 * Fully qualified name of this class as a string; it has to be edited by hand if the class is
	 * moved or renamed.
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.authn.audit.essauthnauditmsg_fr"; //$NON-NLS-1$
	/**
	 * Keys for the audit configuration and runtime errors CTGES1901E to CTGES1909E. Each must
	 * match the first element of its CONTENTS row exactly, or getString throws
	 * MissingResourceException when no parent bundle has the key either.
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
	 * Keys for the emitter, file logger and XML conversion errors CTGES1911E to CTGES1919E,
	 * written in mixed case. Lookup is case-sensitive, so a key that differs only in case will not
	 * find these rows.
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
	 * ListResourceBundle turns this array into its lookup map on first use. A null key or value
	 * there fails with NullPointerException, and a repeated key keeps only the later row.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the static array itself, so every instance shares one array. With MessageFormat
		// and the arguments "level" and "9", the cba_ce_invalid_property_value text becomes
		// CTGES1912E  La valeur "9" de la propriété d'initialisation "level" n'est pas valide.
		// Here {1} takes the second argument even though it comes first, and each doubled
		// apostrophe collapses to one.
		return CONTENTS;
	}

	/**
	 *         Note: DO NOT INCLUDE ANY BLANK SPACES BETWEEN CTGES-ERRORLETTER AND
	 *         <error description> For Ex: CTGES1901 E <error description> is not allowed CTGES1901E
	 *         <error description> is allowed
	 */
	private static final Object[][] CONTENTS = {
		{AUDIT_CONFIG_INCORRECT,
			"CTGES1901E V\u00e9rifiez que la configuration d''audit est correcte."},

			{AUDIT_PROVIDER_IS_INCORRECT,
				"CTGES1902E Le fournisseur d''audit configur\u00e9 n''est pas pris en charge."},

				{AUDIT_CONFIG_PROPERTY_INCORRECT,
					"CTGES1903E  La propri\u00e9t\u00e9 {0} de la configuration d''audit n''est pas d\u00e9finie ou est incorrecte."},

					{AUDIT_ERROR_INIT_FILE_LOG,
						"CTGES1904E Une erreur s''est produite lors de l''initialisation du consignateur de fichiers."},

						{AUDIT_ERROR_CREATING_CONTEXT,
							"CTGES1905E Une erreur s''est produite lors de l''initialisation du contexte du composant d''audit. V\u00e9rifiez et corrigez, si n\u00e9cessaire, le profil de l''\u00e9metteur."},

							{AUDIT_ERROR_SENDING_AUDIT_EVENT,
								"CTGES1906E Une erreur s''est produite lors de la capture de l''\u00e9v\u00e9nement d''audit."},

								{AUDIT_CANNOT_BE_INITIALIZED,
									"CTGES1907E Une erreur s''est produite lors de l''initialisation du composant d''audit."},

									{AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE,
										"CTGES1909E Le syst\u00e8me ne peut pas effectuer d''audit sur un appel car un param\u00e8tre requis sur l''API est indisponible."},


										{cba_ce_missing_property,
											"CTGES1911E  La propri\u00e9t\u00e9 d''initialisation requise \"{0}\" est manquante."},

											{cba_ce_invalid_property_value,
												"CTGES1912E  La valeur \"{1}\" de la propri\u00e9t\u00e9 d''initialisation \"{0}\" n''est pas valide."},

												{cba_ce_emitter_not_loaded,
													"CTGES1913E Aucune impl\u00e9mentation d''\u00e9metteur n''est charg\u00e9e."},

													{cba_ce_invalid_properties,
														"CTGES1914E L''objet Properties requis est null ou non valide."},

														{cba_ce_text_file_logger_exception,
															"CTGES1915E  Une exception a \u00e9t\u00e9 \u00e9mise par java.util.logging.Logger lors de l''\u00e9criture d''un \u00e9v\u00e9nement d''audit dans le fichier texte d''audit. Exception : \"{0}\"."},

															{cba_ce_filehandler_init_exception,
																"CTGES1916E  Une exception a \u00e9t\u00e9 g\u00e9n\u00e9r\u00e9e par l''initialisation de FileHandler(\"{0}\", \"{1}\", \"{2}\")."
																+ " Exception : \"{3}\" "},

																{event_process_format_init_exception,
																	"CTGES1917E  Une exception a \u00e9t\u00e9 \u00e9mise par javax.xml.parsers.DocumentBuilderFactory lors de la cr\u00e9ation d''un objet DOM. Exception : \"{0}\"."},

																	{EVENT_PROCESS_TRANSFORM_CONFIG_ERROR,
																		"CTGES1918E  Une exception a \u00e9t\u00e9 \u00e9mise par javax.xml.transform.TransformerFactory lors de la cr\u00e9ation d''un objet Transformer. Exception : \"{0}\"."},

																		{EVENT_PROCESS_TRANSFORM_ERROR,
																			"CTGES1919E  Une exception a \u00e9t\u00e9 \u00e9mise par javax.xml.transform.Transformer lors de la transformation de la source DOM en cha\u00eene. Exception : \"{0}\"."},};
}
