/*
 * Holds the simplified Chinese texts of the audit error messages as a ListResourceBundle, chosen
 * by ResourceBundle.getBundle for the zh_CN locale. Callers look up a text with one of the key
 * constants below. The rows in CONTENTS map each key to a text that starts with its CTGES ID, and
 * some texts have numbered placeholders that the caller fills in afterwards.
 */
package com.ibm.security.ess.authn.audit;

import java.util.ListResourceBundle;

/**
 * The _zh_CN suffix is what the bundle lookup matches, so this class is found only for locales
 * that resolve to Chinese with the CN country.
 */
public class essauthnauditmsg_zh_CN extends ListResourceBundle {
	
	/**
	 * A notice string that is not a CONTENTS row and so is never returned by a key lookup.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of IBM TIVO-CAR \u00a9 Copyright International Business Machines Corp. 2009 All Rights Reserved. U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Must stay equal to the real qualified name by hand, because nothing here derives it from the
     * class.
     */
    public static final String CLASS_NAME = "com.ibm.security.ess.authn.audit.essauthnauditmsg_zh_CN";

    /**
     * Key values equal their constant names. They must match the other locale variants exactly,
     * including case, because a mismatch leaves that key unanswered by this bundle.
     */
    public static final String AUDIT_CONFIG_INCORRECT = "AUDIT_CONFIG_INCORRECT";
	
	public static final String AUDIT_PROVIDER_IS_INCORRECT = "AUDIT_PROVIDER_IS_INCORRECT";
	
	public static final String AUDIT_CONFIG_PROPERTY_INCORRECT = "AUDIT_CONFIG_PROPERTY_INCORRECT";
	
	public static final String AUDIT_ERROR_INIT_FILE_LOG = "AUDIT_ERROR_INIT_FILE_LOG";
	
	public static final String AUDIT_ERROR_CREATING_CONTEXT = "AUDIT_ERROR_CREATING_CONTEXT";
		
	public static final String AUDIT_ERROR_SENDING_AUDIT_EVENT = "AUDIT_ERROR_SENDING_AUDIT_EVENT";
	
	public static final String AUDIT_CANNOT_BE_INITIALIZED = "AUDIT_CANNOT_BE_INITIALIZED";
	
	public static final String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE = "AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";
	
	/**
	 * These keys are lower case. Lookup is case-sensitive, so an upper-case spelling would be a
	 * different key.
	 */
	public static final String cba_ce_missing_property = "cba_ce_missing_property";
	
	public static final String cba_ce_invalid_property_value = "cba_ce_invalid_property_value";
	
	public static final String cba_ce_emitter_not_loaded = "cba_ce_emitter_not_loaded";
	
	public static final String cba_ce_invalid_properties = "cba_ce_invalid_properties";
	
	public static final String cba_ce_text_file_logger_exception = "cba_ce_text_file_logger_exception";
	
	/**
	 * Four arguments fill {0} through {3}, and their order must match the placeholders.
	 */
	public static final String cba_ce_filehandler_init_exception = "cba_ce_filehandler_init_exception";
	
	public static final String event_process_format_init_exception = "event_process_format_init_exception";
	
	public static final String EVENT_PROCESS_TRANSFORM_CONFIG_ERROR = "EVENT_PROCESS_TRANSFORM_CONFIG_ERROR";
	
	public static final String EVENT_PROCESS_TRANSFORM_ERROR = "EVENT_PROCESS_TRANSFORM_ERROR";

    /**
     * The superclass turns these rows into a map on first use. Every key and text must be
     * non-null, or loading throws NullPointerException, and a repeated key keeps its later text.
     * For example, AUDIT_CONFIG_PROPERTY_INCORRECT formatted with "level" places "level" where {0}
     * stands.
     */
    private static final Object[][] CONTENTS = {
        { AUDIT_CONFIG_INCORRECT, "CTGES1901E \u8bf7\u68c0\u67e5\u5ba1\u8ba1\u914d\u7f6e\u4ee5\u786e\u4fdd\u5b83\u662f\u6b63\u786e\u7684\u3002" },
        { AUDIT_PROVIDER_IS_INCORRECT, "CTGES1902E \u5ba1\u8ba1\u63d0\u4f9b\u7a0b\u5e8f\u4e2d\u4f20\u9012\u7684\u53c2\u6570\u4e0d\u53d7\u652f\u6301\u3002" },
        { AUDIT_CONFIG_PROPERTY_INCORRECT, "CTGES1903E  \u672a\u5b9a\u4e49\u5ba1\u8ba1\u914d\u7f6e\u5c5e\u6027 {0}\uff0c\u6216\u8005\u8be5\u5c5e\u6027\u4e0d\u6b63\u786e\u3002" },
        { AUDIT_ERROR_INIT_FILE_LOG, "CTGES1904E \u521d\u59cb\u5316\u6587\u4ef6\u8bb0\u5f55\u5668\u65f6\u53d1\u751f\u9519\u8bef\u3002" },
        { AUDIT_ERROR_CREATING_CONTEXT, "CTGES1905E \u521d\u59cb\u5316\u5ba1\u8ba1\u7ec4\u4ef6\u7684\u4e0a\u4e0b\u6587\u65f6\u53d1\u751f\u9519\u8bef\u3002\u8bf7\u68c0\u67e5\u53d1\u5c04\u5668\u6982\u8981\u6587\u4ef6\u4ee5\u8fdb\u884c\u66f4\u6b63\u3002" },
        { AUDIT_ERROR_SENDING_AUDIT_EVENT, "CTGES1906E \u6355\u83b7\u5ba1\u8ba1\u4e8b\u4ef6\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002" },
        { AUDIT_CANNOT_BE_INITIALIZED, "CTGES1907E \u521d\u59cb\u5316\u5ba1\u8ba1\u7ec4\u4ef6\u65f6\u53d1\u751f\u9519\u8bef\u3002" },
        { AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE, "CTGES1909E \u7531\u4e8e API \u7684\u5fc5\u9700\u53c2\u6570\u4e0d\u53ef\u7528\uff0c\u6240\u4ee5\u7cfb\u7edf\u65e0\u6cd5\u5bf9\u8c03\u7528\u6267\u884c\u5ba1\u8ba1\u3002" },
        { cba_ce_missing_property, "CTGES1911E  \u7f3a\u5c11\u5fc5\u9700\u7684\u521d\u59cb\u5316\u5c5e\u6027\u201c{0}\u201d\u3002" },
        { cba_ce_invalid_property_value, "CTGES1912E  \u521d\u59cb\u5316\u5c5e\u6027\u201c{0}\u201d\u7684\u503c\u201c{1}\u201d\u65e0\u6548\u3002" },
        { cba_ce_emitter_not_loaded, "CTGES1913E \u672a\u88c5\u5165\u53d1\u5c04\u5668\u5b9e\u65bd\u3002" },
        { cba_ce_invalid_properties, "CTGES1914E \u6240\u9700\u5c5e\u6027\u5bf9\u8c61\u4e3a NULL \u6216\u65e0\u6548\u3002" },
        { cba_ce_text_file_logger_exception, "CTGES1915E  \u5c06\u5ba1\u8ba1\u4e8b\u4ef6\u5199\u5165\u5ba1\u8ba1\u6587\u672c\u6587\u4ef6\u65f6\uff0cjava.util.logging.Logger \u629b\u51fa\u5f02\u5e38\u3002\u5f02\u5e38\uff1a {0}\u3002" },
        { cba_ce_filehandler_init_exception, "CTGES1916E  \u521d\u59cb\u5316 FileHandler\uff08\u201c{0}\u201d\u3001\u201c{1}\u201d\u3001\u201c{2}\u201d\uff09\u751f\u6210\u5f02\u5e38\u3002 \u5f02\u5e38\uff1a{3} "},
        { event_process_format_init_exception, "CTGES1917E  \u521b\u5efa DOM \u5bf9\u8c61\u65f6\uff0cjavax.xml.parsers.DocumentBuilderFactory \u629b\u51fa\u5f02\u5e38\u3002\u5f02\u5e38\uff1a {0}\u3002" },
        { EVENT_PROCESS_TRANSFORM_CONFIG_ERROR, "CTGES1918E  \u521b\u5efa Transformer \u5bf9\u8c61\u65f6\uff0cjavax.xml.transform.TransformerFactory \u629b\u51fa\u5f02\u5e38\u3002\u5f02\u5e38\uff1a {0}\u3002" },
        { EVENT_PROCESS_TRANSFORM_ERROR, "CTGES1919E  \u5c06 DOM \u6e90\u8f6c\u6362\u4e3a\u5b57\u7b26\u4e32\u65f6\uff0cjavax.xml.transform.Transformer \u629b\u51fa\u5f02\u5e38\u3002\u5f02\u5e38\uff1a {0}\u3002" }
        }; 
	
	/**
	 * Hands back the same static array on every call, and ListResourceBundle reads it when it
	 * first builds its lookup.
	 */
	public Object[][] getContents() {  
        return CONTENTS; 
    }
}
