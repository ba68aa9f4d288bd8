/*
 * Supplies the Japanese-locale text for the audit component's error messages as a
 * java.util.ListResourceBundle. Public string constants name each lookup key, and the private
 * CONTENTS table pairs every key with its message. getContents hands that table to the base class,
 * which builds the key-to-text map that getString and getObject search. Each message starts with a
 * CTGES message ID and may contain numbered placeholders such as {0}, which the bundle returns
 * unfilled. The static table is the only state, and no call order is needed.
 */
package com.ibm.security.ess.authn.audit;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class for base name
 * com.ibm.security.ess.authn.audit.essauthnauditmsg and a Japanese locale, because the _ja suffix
 * follows the bundle naming convention. Keys missing here fall back to a parent bundle for that
 * base name, if one exists.
 */
public class essauthnauditmsg_ja extends ListResourceBundle {

    /**
     * This notice string is not among the CONTENTS keys, so the bundle never serves it as a
     * message.
     */
    public static final String COPYRIGHT = "Licensed Materials - Property of IBM TIVO-CAR "
            + "(c) Copyright International Business Machines Corp. 2009 All Rights Reserved.";

    /**
     * Holds this class's fully qualified name, including the _ja suffix, as a plain string.
     */
    public static final String CLASS_NAME = "com.ibm.security.ess.authn.audit.essauthnauditmsg_ja";

    /**
     * Each key constant's value is spelled exactly like the constant's name, so looking up the
     * constant or the same literal finds the same entry. The Korean bundle in this package
     * declares the same seventeen key strings, so a key resolves in either locale.
     */
    public static final String AUDIT_CONFIG_INCORRECT = "AUDIT_CONFIG_INCORRECT";

    public static final String AUDIT_PROVIDER_IS_INCORRECT = "AUDIT_PROVIDER_IS_INCORRECT";

    /**
     * Its message carries a single placeholder, {0}, so one argument is expected when the text is
     * formatted.
     */
    public static final String AUDIT_CONFIG_PROPERTY_INCORRECT = "AUDIT_CONFIG_PROPERTY_INCORRECT";

    public static final String AUDIT_ERROR_INIT_FILE_LOG = "AUDIT_ERROR_INIT_FILE_LOG";

    public static final String AUDIT_ERROR_CREATING_CONTEXT = "AUDIT_ERROR_CREATING_CONTEXT";

    public static final String AUDIT_ERROR_SENDING_AUDIT_EVENT = "AUDIT_ERROR_SENDING_AUDIT_EVENT";

    public static final String AUDIT_CANNOT_BE_INITIALIZED = "AUDIT_CANNOT_BE_INITIALIZED";

    /**
     * Key for message CTGES1909E, whose text has no placeholders.
     */
    public static final String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE = "AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";    

    /**
     * From here on the keys are lower-case strings. Bundle lookup compares keys exactly, so
     * callers must pass them with this case.
     */
    public static final String cba_ce_missing_property = "cba_ce_missing_property";

    /**
     * Its message holds two placeholders, {0} then {1}, each wrapped in double quotes in the text.
     */
    public static final String cba_ce_invalid_property_value = "cba_ce_invalid_property_value";

    /**
     * Key for CTGES1913E, a fixed message with no placeholders.
     */
    public static final String cba_ce_emitter_not_loaded = "cba_ce_emitter_not_loaded";

    /**
     * Key for CTGES1914E, also fixed text with nothing to substitute.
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
     * Each row is a two-element {key, message} pair, the shape ListResourceBundle requires from
     * getContents. Every piece joined with + in a row is a literal, so the compiler folds each
     * message into one constant String. For example, the AUDIT_CONFIG_INCORRECT row becomes
     * "CTGES1901E " plus its two escaped segments as a single value. The \" escapes put literal
     * quotes around placeholders. The cba_ce_filehandler_init_exception message uses four of them:
     * {0} to {2} inside the FileHandler(...) parentheses and {3} after them.
     */
    private static final Object[][] CONTENTS = {

        {AUDIT_CONFIG_INCORRECT,
         "CTGES1901E " +
         "\u76e3\u67fb\u69cb\u6210\u3092\u8abf\u3079\u3066\u3001" +
         "\u6b63\u3057\u3044\u3053\u3068\u3092\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
           
        {AUDIT_PROVIDER_IS_INCORRECT,
         "CTGES1902E " +
         "\u69cb\u6210\u3055\u308c\u305f" +
         "\u76e3\u67fb\u30d7\u30ed\u30d0\u30a4\u30c0\u30fc\u306f" +
         "\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"},
            
        {AUDIT_CONFIG_PROPERTY_INCORRECT,
         "CTGES1903E " +
         " \u76e3\u67fb\u69cb\u6210\u30d7\u30ed\u30d1" +
         "\u30c6\u30a3\u30fc {0} " +
         "\u304c\u5b9a\u7fa9\u3055\u308c\u3066\u3044" +
         "\u306a\u3044\u304b\u3001\u8aa4\u3063\u3066" +
         "\u3044\u307e\u3059\u3002"},

        {AUDIT_ERROR_INIT_FILE_LOG,
         "CTGES1904E " +
         "\u30d5\u30a1\u30a4\u30eb\u30fb\u30ed\u30ac\u30fc" +
         "\u306e\u521d\u671f\u5316\u4e2d\u306b" +
         "\u30a8\u30e9\u30fc\u304c\u691c\u51fa" +
         "\u3055\u308c\u307e\u3057\u305f\u3002"},
           
        {AUDIT_ERROR_CREATING_CONTEXT,
         "CTGES1905E " +
         "\u76e3\u67fb\u30b3\u30f3\u30dd\u30fc\u30cd" +
         "\u30f3\u30c8\u306e\u30b3\u30f3\u30c6\u30ad" +
         "\u30b9\u30c8\u3092\u521d\u671f\u5316\u4e2d" +
         "\u306b\u30a8\u30e9\u30fc\u304c\u691c\u51fa" +
         "\u3055\u308c\u307e\u3057\u305f\u3002\u30a8" +
         "\u30df\u30c3\u30bf\u30fc\u30fb\u30d7\u30ed" +
         "\u30d5\u30a1\u30a4\u30eb\u304c\u6b63\u3057" +
         "\u3044\u304b\u3069\u3046\u304b\u3092\u78ba" +
         "\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
            
        {AUDIT_ERROR_SENDING_AUDIT_EVENT,
         "CTGES1906E " +
         "\u76e3\u67fb\u30a4\u30d9\u30f3\u30c8\u306e" +
         "\u53ce\u96c6\u4e2d\u306b\u30a8\u30e9\u30fc" +
         "\u304c\u691c\u51fa\u3055\u308c\u307e\u3057" +
         "\u305f\u3002"},
         
         {AUDIT_CANNOT_BE_INITIALIZED,
          "CTGES1907E " +
          "\u76e3\u67fb\u30b3\u30f3\u30dd\u30fc\u30cd" +
          "\u30f3\u30c8\u306e\u521d\u671f\u5316\u4e2d" +
          "\u306b\u30a8\u30e9\u30fc\u304c\u691c\u51fa" +
          "\u3055\u308c\u307e\u3057\u305f\u3002"},
        
        {AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE, 
        		"CTGES1909E " +  
        		 "API \u306b\u5bfe\u3059\u308b" + 
        		 "\u5fc5\u9808\u30d1\u30e9\u30e1\u30fc" + 
        		 "\u30bf\u30fc\u3092\u4f7f\u7528\u3067\u304d" + 
        		 "\u306a\u3044\u305f\u3081\u3001\u30b7\u30b9" + 
        		 "\u30c6\u30e0\u306f\u547c\u3073\u51fa\u3057\u3092" +
        		 "\u76e3\u67fb\u3067\u304d\u307e\u305b\u3093\u3067\u3057" +
        		 "\u305f\u3002" }, 

        {cba_ce_missing_property,
         "CTGES1911E " +
         " \u5fc5\u9808\u521d\u671f\u5316\u30d7\u30ed\u30d1" +
         "\u30c6\u30a3\u30fc \"{0}\" " +
         "\u304c\u6b20\u843d\u3057\u3066" +
         "\u3044\u307e\u3059\u3002"},
     
        {cba_ce_invalid_property_value,
         "CTGES1912E " +
         " \u521d\u671f\u5316\u30d7\u30ed\u30d1" +
         "\u30c6\u30a3\u30fc \"{0}\" \u5024 \"{1}\" " +
         "\u304c\u7121\u52b9\u3067\u3059\u3002"},
     
        {cba_ce_emitter_not_loaded,
         "CTGES1913E " +
         "\u30a8\u30df\u30c3\u30bf\u30fc\u5b9f\u88c5" +
         "\u304c\u30ed\u30fc\u30c9\u3055\u308c\u3066" +
         "\u3044\u307e\u305b\u3093\u3002"},

        {cba_ce_invalid_properties,
         "CTGES1914E " +
         "\u5fc5\u9808 Properties " +
         "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u304c " +
         "NULL \u307e\u305f\u306f\u7121\u52b9\u3067" +
         "\u3059\u3002"},

        {cba_ce_text_file_logger_exception,
         "CTGES1915E " +
         " \u76e3\u67fb\u30c6\u30ad\u30b9\u30c8\u30fb" +
         "\u30d5\u30a1\u30a4\u30eb\u306b\u76e3\u67fb" +
         "\u30a4\u30d9\u30f3\u30c8\u3092\u66f8\u304d" +
         "\u8fbc\u3093\u3067\u3044\u308b\u3068\u304d" +
         "\u306b\u3001java.util.logging.Logger " +
         "\u306b\u3088\u3063\u3066\u4f8b\u5916\u304c" +
         "\u30b9\u30ed\u30fc\u3055\u308c\u307e\u3057" +
         "\u305f\u3002 \u4f8b\u5916: \"{0}\"\u3002"},

        {cba_ce_filehandler_init_exception,
         "CTGES1916E " +
         " FileHandler(\"{0}\", \"{1}\", \"{2}\")" +
         " \u306e\u521d\u671f\u5316\u3067\u3001" +
         "\u4f8b\u5916\u304c\u751f\u6210\u3055\u308c" +
         "\u307e\u3057\u305f\u3002 \u4f8b\u5916: " +
         "\"{3}\" "},

        {event_process_format_init_exception,
         "CTGES1917E " +
         " DOM \u30aa\u30d6\u30b8\u30a7\u30af\u30c8" +
         "\u306e\u4f5c\u6210\u6642\u306b\u3001" +
         "javax.xml.parsers.DocumentBuilderFactory" +
         " \u306b\u3088\u3063\u3066\u4f8b\u5916\u304c" +
         "\u30b9\u30ed\u30fc\u3055\u308c\u307e\u3057" +
         "\u305f\u3002\u4f8b\u5916: \"{0}\"\u3002"},
            
        {EVENT_PROCESS_TRANSFORM_CONFIG_ERROR,
         "CTGES1918E " +
         " Transformer \u30aa\u30d6\u30b8\u30a7" +
         "\u30af\u30c8\u306e\u4f5c\u6210\u6642\u306b" +
         "\u3001javax.xml.transform.TransformerFactory" +
         " \u306b\u3088\u3063\u3066\u4f8b\u5916\u304c" +
         "\u30b9\u30ed\u30fc\u3055\u308c\u307e\u3057" +
         "\u305f\u3002 \u4f8b\u5916: \"{0}\"\u3002"},

           
        {EVENT_PROCESS_TRANSFORM_ERROR,
         "CTGES1919E " +
         " DOM \u30bd\u30fc\u30b9\u3092\u30b9\u30c8" +
         "\u30ea\u30f3\u30b0\u306b\u5909\u63db\u3057" +
         "\u3066\u3044\u308b\u3068\u304d" +
         "\u306b\u3001" +
         "javax.xml.transform.Transformer " +
         "\u306b\u3088\u3063\u3066\u4f8b\u5916\u304c" +
         "\u30b9\u30ed\u30fc\u3055\u308c\u307e\u3057" +
         "\u305f\u3002 \u4f8b\u5916: \"{0}\"\u3002"},            

    };
    
    /**
     * ListResourceBundle calls this to build its lookup map. A row with a null key or value would
     * make that build fail.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static table itself rather than a new array on each call.
        return CONTENTS;
    }
    
}
