/*
 * Supplies Korean-locale text for the same audit error messages as a java.util.ListResourceBundle.
 * Key constants name the lookup keys, and the private CONTENTS table maps each key to a message
 * that starts with its CTGES ID. getContents returns that table so the base class can build the
 * map behind getString. Messages keep numbered placeholders such as {0} unfilled. The static table
 * is the only state, and calls may come in any order.
 */
package com.ibm.security.ess.authn.audit;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for base name
 * com.ibm.security.ess.authn.audit.essauthnauditmsg and a Korean locale, because of the _ko
 * suffix.
 */
public class essauthnauditmsg_ko extends ListResourceBundle {

    /**
     * This notice text is built from three concatenated literals. It is not a CONTENTS key, so the
     * bundle never returns it as a message.
     */
    public static final String COPYRIGHT = "Licensed Materials - Property of IBM TIVO-CAR "
            + "(c) Copyright International Business Machines Corp. 2009 All Rights Reserved. "
            + "U.S. Government Users Restricted Rights - Use, duplication "
            + "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Fully qualified name of this class, with its _ko suffix, kept as a plain string.
     */
    public static final String CLASS_NAME = "com.ibm.security.ess.authn.audit.essauthnauditmsg_ko";

    /* Miscellaneous logging messages  */


    public static final String AUDIT_CONFIG_INCORRECT = "AUDIT_CONFIG_INCORRECT";

    /**
     * Like every key constant here, its value equals the constant's name. The Japanese bundle uses
     * identical key strings, so switching locale does not change which key a caller passes.
     */
    public static final String AUDIT_PROVIDER_IS_INCORRECT = "AUDIT_PROVIDER_IS_INCORRECT";

    /**
     * This message has one placeholder, {0}, written inside parentheses rather than quotes.
     */
    public static final String AUDIT_CONFIG_PROPERTY_INCORRECT = "AUDIT_CONFIG_PROPERTY_INCORRECT";

    public static final String AUDIT_ERROR_INIT_FILE_LOG = "AUDIT_ERROR_INIT_FILE_LOG";

    public static final String AUDIT_ERROR_CREATING_CONTEXT = "AUDIT_ERROR_CREATING_CONTEXT";

    public static final String AUDIT_ERROR_SENDING_AUDIT_EVENT = "AUDIT_ERROR_SENDING_AUDIT_EVENT";

    public static final String AUDIT_CANNOT_BE_INITIALIZED = "AUDIT_CANNOT_BE_INITIALIZED";

    /**
     * Maps to CTGES1909E, whose text is split over four concatenated literals and has no
     * placeholders.
     */
    public static final String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE = "AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";


    /**
     * Its message needs one argument, {0}, shown in double quotes.
     */
    public static final String cba_ce_missing_property = "cba_ce_missing_property";

    /**
     * Its message holds two quoted placeholders, {0} and then {1}.
     */
    public static final String cba_ce_invalid_property_value = "cba_ce_invalid_property_value";

    /**
     * Key for CTGES1913E, a message with no placeholders.
     */
    public static final String cba_ce_emitter_not_loaded = "cba_ce_emitter_not_loaded";

    /**
     * Key for CTGES1914E, fixed text with nothing to fill in.
     */
    public static final String cba_ce_invalid_properties = "cba_ce_invalid_properties";

    /**
     * An exception occurred in Logger when audit event is being written to the audit text file.
     * %1 is filled with exception information.
     */
    public static final String cba_ce_text_file_logger_exception = "cba_ce_text_file_logger_exception";

    /**
     * An exception occurred during the initialization of the FileHandler object.
     */
    public static final String cba_ce_filehandler_init_exception = "cba_ce_filehandler_init_exception";

    /**
     * An exception occurred while creating a DOM Object with DocumenBuilderFactory.
     * %1 is filled with exception information.
     */
    public static final String event_process_format_init_exception = "event_process_format_init_exception";

    /**
     * An exception occurred creating a tranformer object.  
     * %1 is filled with exception information
     */
    public static final String EVENT_PROCESS_TRANSFORM_CONFIG_ERROR = "EVENT_PROCESS_TRANSFORM_CONFIG_ERROR";

    /**
     * An exception occurred when transforming node into text string using javax.xml.transform.Transformer.
     * %1 is filled with exception information
     */
    public static final String EVENT_PROCESS_TRANSFORM_ERROR = "EVENT_PROCESS_TRANSFORM_ERROR";
    
 
    /**
     * Rows follow the {key, message} layout that ListResourceBundle reads. Literals joined with +
     * fold into one String at compile time, so a row like AUDIT_CONFIG_PROPERTY_INCORRECT yields a
     * single value starting with "CTGES1903E". The filehandler message expects four arguments: {0}
     * through {2} inside parentheses and {3} after them. Escaped double quotes frame every
     * placeholder except the parenthesised {0} of AUDIT_CONFIG_PROPERTY_INCORRECT.
     */
    private static final Object[][] CONTENTS = {

        {AUDIT_CONFIG_INCORRECT,
                "CTGES1901E \uac10\uc0ac \uad6c\uc131\uc774 \uc62c\ubc14\ub978\uc9c0 \ud655\uc778\ud558\uc2ed\uc2dc\uc624."},

        {AUDIT_PROVIDER_IS_INCORRECT,
                "CTGES1902E \uc804\ub2ec\ub41c \uac10\uc0ac \uc81c\uacf5\uc790\ub294 \uc9c0\uc6d0\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},

        {AUDIT_CONFIG_PROPERTY_INCORRECT,
                "CTGES1903E " +
                " \uac10\uc0ac \uad6c\uc131 \ud2b9\uc131({0})\uc774 \uc815\uc758\ub418\uc9c0 \uc54a\uc558\uac70\ub098 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},

        {AUDIT_ERROR_INIT_FILE_LOG,
                "CTGES1904E \ud30c\uc77c \ub85c\uadf8 \ud504\ub85c\uadf8\ub7a8\uc744 \ucd08\uae30\ud654\ud558\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},

        {AUDIT_ERROR_CREATING_CONTEXT,
                "CTGES1905E \uac10\uc0ac \uad6c\uc131\uc694\uc18c\uc758 \ucee8\ud14d\uc2a4\ud2b8\ub97c \ucd08\uae30\ud654\ud558\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. \uc774\ubbf8\ud130 \ud504\ub85c\ud30c\uc77c\uc774 \uc62c\ubc14\ub978\uc9c0 \ud655\uc778\ud558\uc2ed\uc2dc\uc624."},

        {AUDIT_ERROR_SENDING_AUDIT_EVENT,
                "CTGES1906E \uac10\uc0ac \uc774\ubca4\ud2b8\ub97c \ucea1\ucc98\ud558\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},

        {AUDIT_CANNOT_BE_INITIALIZED,
                "CTGES1907E \uac10\uc0ac \uad6c\uc131\uc694\uc18c\ub97c \ucd08\uae30\ud654\ud558\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
       
        {AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE, 
				"CTGES1909E " + 
				 "API\uc758 \ud544\uc218 \ub9e4\uac1c\ubcc0\uc218\ub97c " + 
				 "\uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc73c\ubbc0\ub85c \ud638\ucd9c\uc744 \uac10\uc0ac\ud560 " + 
				 "\uc218 \uc5c6\uc2b5\ub2c8\ub2e4." }, 

        {cba_ce_missing_property,
                "CTGES1911E  \ud544\uc218 \ucd08\uae30\ud654 \ud2b9\uc131 \"{0}\"\uc774(\uac00) \ub204\ub77d\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
        {cba_ce_invalid_property_value,
                "CTGES1912E  \ucd08\uae30\ud654 \ud2b9\uc131 \"{0}\" \uac12 \"{1}\"\uc774(\uac00) \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
        {cba_ce_emitter_not_loaded,
                "CTGES1913E \uc774\ubbf8\ud130 \uad6c\ud604\uc774 \ub85c\ub4dc\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4."},

        {cba_ce_invalid_properties,
                "CTGES1914E \ud544\uc218 Properties \uc624\ube0c\uc81d\ud2b8\uac00 \ub110(null)\uc774\uac70\ub098 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},

        {cba_ce_text_file_logger_exception,
                "CTGES1915E " +
                " \uac10\uc0ac \ud14d\uc2a4\ud2b8 \ud30c\uc77c\uc5d0 \uac10\uc0ac \uc774\ubca4\ud2b8\ub97c \uc791\uc131\ud558\ub294 \uc911\uc5d0 java.util.logging.Logger\uc5d0 \uc758\ud574 \uc608\uc678\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. \uc608\uc678: \"{0}\"."},

        {cba_ce_filehandler_init_exception,
                "CTGES1916E " +
                " FileHandler \ucd08\uae30\ud654\ub85c \uc778\ud574 \uc608\uc678\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4(\"{0}\", \"{1}\", \"{2}\")." +
                " \uc608\uc678: \"{3}\" "
        },
        {event_process_format_init_exception,
                "CTGES1917E " +
                " DOM \uc624\ube0c\uc81d\ud2b8 \uc791\uc131 \uc911\uc5d0 javax.xml.parsers.DocumentBuilderFactory\ub85c \uc778\ud574 \uc608\uc678\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4." +
                " \uc608\uc678: \"{0}\"."},
        {EVENT_PROCESS_TRANSFORM_CONFIG_ERROR,
                "CTGES1918E " +
                " Transformer \uc624\ube0c\uc81d\ud2b8 \uc791\uc131 \uc911\uc5d0 javax.xml.transform.TransformerFactory\ub85c \uc778\ud574 \uc608\uc678\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4." +
                " \uc608\uc678: \"{0}\"."},

        {EVENT_PROCESS_TRANSFORM_ERROR,
                "CTGES1919E " +
                " DOM \uc18c\uc2a4\ub97c \ubb38\uc790\uc5f4\ub85c \ubcc0\ud658\ud558\ub294 \uc911\uc5d0 javax.xml.transform.Transformer\ub85c \uc778\ud574 \uc608\uc678\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4." +
                " \uc608\uc678: \"{0}\"."}
    };

    /**
     * The base class calls this when it first needs its key map and loads each pair into it.
     */
    @Override
    public Object[][] getContents() {
        // Hands back the shared static array, the same one on every call.
        return CONTENTS;
    }

}
