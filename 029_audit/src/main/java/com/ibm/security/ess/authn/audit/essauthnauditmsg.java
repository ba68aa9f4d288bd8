/*
 * Supplies the default, root-locale message table for audit errors through the standard
 * ListResourceBundle mechanism. Each public key constant names a row in CONTENTS, getContents
 * hands that table to the bundle machinery, and a lookup by key returns the numbered English text.
 * Locale subclasses such as the _ar bundle repeat the same keys, so ResourceBundle.getBundle with
 * base name CLASS_NAME can choose a translation and fall back to this table for any key the
 * translation lacks. The {0}-style slots in several messages stay literal unless the looked-up
 * string is passed through java.text.MessageFormat.
 */
package com.ibm.security.ess.authn.audit;

import java.util.ListResourceBundle;

/**
 * Every key value equals its constant's name, so passing the constant or the same literal to
 * getString finds the same row. A key absent from every bundle in the lookup chain makes getString
 * throw MissingResourceException.
 */
public class essauthnauditmsg extends ListResourceBundle {

    /** Copyright notice */
    public final static String COPYRIGHT =
        "Licensed Materials - Property of IBM " +
        "TIVO-CAR " +
        "(c) Copyright International Business Machines Corp. 2009 " +
        "All Rights Reserved. " +
        "U.S. Government Users Restricted Rights - Use, duplication " +
        "or disclosure restricted by GSA ADP Schedule Contract with " +
        "IBM Corp.";

    /** The name of this class */
    public final static String CLASS_NAME =
        "com.ibm.security.ess.authn.audit.essauthnauditmsg";

    /**
     * These key constants are the only link between callers and the rows of CONTENTS. Changing a
     * value without also changing the matching row here and in every translated bundle makes
     * lookups for that key fail or fall back.
     */
    public static final String AUDIT_CONFIG_INCORRECT =
                               "AUDIT_CONFIG_INCORRECT";
    public static final String AUDIT_PROVIDER_IS_INCORRECT =
                               "AUDIT_PROVIDER_IS_INCORRECT";
     /**
      * The message for this key has one slot, {0}, which sits where the property name appears in
      * the text.
      */
     public static final String AUDIT_CONFIG_PROPERTY_INCORRECT =
         "AUDIT_CONFIG_PROPERTY_INCORRECT";
     public static final String AUDIT_ERROR_INIT_FILE_LOG =
         "AUDIT_ERROR_INIT_FILE_LOG";
     public static final String AUDIT_ERROR_CREATING_CONTEXT =
         "AUDIT_ERROR_CREATING_CONTEXT";
     public static final String AUDIT_ERROR_SENDING_AUDIT_EVENT =
         "AUDIT_ERROR_SENDING_AUDIT_EVENT";
     public static final String AUDIT_CANNOT_BE_INITIALIZED =
         "AUDIT_CANNOT_BE_INITIALIZED";
    /** API exception message for missing required parameters **/
     public static final String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE=
         "AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";

    /** Message for missing required properties **/
    public static final String cba_ce_missing_property =
                               "cba_ce_missing_property";

    /** Message for invalid property value */
    public static final String cba_ce_invalid_property_value =
                               "cba_ce_invalid_property_value";
    /** Message for emitter not loaded */
    public static final String cba_ce_emitter_not_loaded =
                               "cba_ce_emitter_not_loaded";

    /** Message for null Properties object */
    public static final String cba_ce_invalid_properties =
                               "cba_ce_invalid_properties";

    /**
     * Message for exception upon write
     * to text file logger
     */
    public static final String cba_ce_text_file_logger_exception =
                               "cba_ce_text_file_logger_exception";

    /**
     * Message for exception upon text file logger
     * FileHandler initialization
     */
    public static final String cba_ce_filehandler_init_exception =
                               "cba_ce_filehandler_init_exception";

    /** Message for exception upon DOM creation */
    public static final String event_process_format_init_exception =
                               "event_process_format_init_exception";

    /**
     * Message for exception upon transformer configuration
     */
    public static final String EVENT_PROCESS_TRANSFORM_CONFIG_ERROR =
                               "EVENT_PROCESS_TRANSFORM_CONFIG_ERROR";

    /** Message for exception upon transformation */
    public static final String EVENT_PROCESS_TRANSFORM_ERROR =
                               "EVENT_PROCESS_TRANSFORM_ERROR";


    /**
     * ListResourceBundle calls this on the first lookup and copies the pairs into its own map, so
     * the table is read once per bundle instance. A null key or a null message in any row makes
     * that load throw NullPointerException.
     */
    @Override
    public Object[][] getContents() {
        return CONTENTS;
    }

    /**
     * Each row is a {key, message} pair, and each message begins with a message number that recurs
     * in the matching row of the translated bundles. Slot indexes select arguments. For
     * cba_ce_filehandler_init_exception, formatting with four arguments a, b, c, e puts a, b and c
     * inside the FileHandler parentheses and e after Exception:. When these strings are formatted,
     * MessageFormat treats a single quote as an escape, so any new text with an apostrophe needs
     * it doubled.
     */
    private static final Object[][] CONTENTS = {
        {AUDIT_CONFIG_INCORRECT,
         "CTGES1901E Check the audit configuration to make sure it is correct."},
        {
            AUDIT_PROVIDER_IS_INCORRECT,
                    "CTGES1902E The passed in Audit provider is not supported."
        },
        {
            AUDIT_CONFIG_PROPERTY_INCORRECT,
                    "CTGES1903E  The audit configuration property {0} is not defined or is incorrect."
        },
        {
            AUDIT_ERROR_INIT_FILE_LOG,
                    "CTGES1904E An error was encountered when initializing the File logger."
        },
        {
            AUDIT_ERROR_CREATING_CONTEXT,
                    "CTGES1905E An error was encountered when initializing context to the audit component. Check the emitter profile for correctness."
        },
        {
            AUDIT_ERROR_SENDING_AUDIT_EVENT,
                    "CTGES1906E An error was encountered when capturing the audit event."
        },
        {
            AUDIT_CANNOT_BE_INITIALIZED,
                    "CTGES1907E An error was encountered when initializing audit component."
        },
        {
            AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE,
                    "CTGES1909E System could not audit a call since a required parameter to the API is not available."
        },

        {
            cba_ce_missing_property,
                    "CTGES1911E  The required initialization property \"{0}\" is missing."
        },

        {
            cba_ce_invalid_property_value,
                    "CTGES1912E  The initialization property \"{0}\" " +
                    "value \"{1}\" is not valid."
        },
        {
            cba_ce_emitter_not_loaded,
                    "CTGES1913E No emitter implementation is loaded."
        },
        {
            cba_ce_invalid_properties,
                    "CTGES1914E The required Properties object is null or " +
                    "not valid."
        },
        {
            cba_ce_text_file_logger_exception,
                    "CTGES1915E  An exception was thrown by java.util." +
                    "logging.Logger when writing an audit event to the " +
                    "audit text file. Exception: \"{0}\"."
        },
        {
            cba_ce_filehandler_init_exception,
                    "CTGES1916E  An exception was generated by the " +
                    "initialization of FileHandler(\"{0}\", \"{1}\", " +
                    "\"{2}\"). Exception: \"{3}\" "
        },
        {
            event_process_format_init_exception,
                    "CTGES1917E  An exception was thrown by javax.xml." +
                    "parsers.DocumentBuilderFactory when creating a DOM " +
                    "Object. Exception: \"{0}\"."
        },
        {
            EVENT_PROCESS_TRANSFORM_CONFIG_ERROR,
                    "CTGES1918E  An exception was thrown by javax.xml." +
                    "transform.TransformerFactory when creating a " +
                    "Transformer object. Exception: \"{0}\"."
        },
        {
            EVENT_PROCESS_TRANSFORM_ERROR,
                    "CTGES1919E  An exception was thrown by " +
                    "javax.xml.transform.Transformer when transforming " +
                    "the DOM source to String. Exception: \"{0}\"."
        }
    };

}
