/*
 * Provides the traditional Chinese texts of the audit error messages as a ListResourceBundle,
 * which ResourceBundle.getBundle selects for the zh_TW locale. A caller asks for a message by one
 * of the key constants. The bundle looks the key up in CONTENTS, where each key is paired with a
 * text opening with its CTGES ID, and some texts hold numbered placeholders for the caller to
 * fill.
 */
package com.ibm.security.ess.authn.audit;

import java.util.ListResourceBundle;

/**
 * getBundle matches the _zh_TW suffix against the requested locale. A request for plain zh never
 * reaches this class, because candidates narrow from the most specific locale toward the base.
 */
public class essauthnauditmsg_zh_TW extends ListResourceBundle {
	
	/**
	 * A notice string outside CONTENTS, so no key lookup ever returns it.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of IBM TIVO-CAR \u00a9 Copyright International Business Machines Corp. 2009 All Rights Reserved. U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * This string repeats the qualified class name and does not follow a rename on its own.
     */
    public static final String CLASS_NAME = "com.ibm.security.ess.authn.audit.essauthnauditmsg_zh_TW";

    /**
     * Every key's value is its own name. The lookup compares these strings case-sensitively, so
     * each must be spelled exactly as in the other locale variants.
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
	 * Keys from here use lower case. Changing their case would create a different key that no
	 * lookup asks for.
	 */
	public static final String cba_ce_missing_property = "cba_ce_missing_property";
	
	public static final String cba_ce_invalid_property_value = "cba_ce_invalid_property_value";
	
	public static final String cba_ce_emitter_not_loaded = "cba_ce_emitter_not_loaded";
	
	public static final String cba_ce_invalid_properties = "cba_ce_invalid_properties";
	
	public static final String cba_ce_text_file_logger_exception = "cba_ce_text_file_logger_exception";
	
	/**
	 * Its text needs four arguments for {0} to {3}, and they are used in placeholder order.
	 */
	public static final String cba_ce_filehandler_init_exception = "cba_ce_filehandler_init_exception";
	
	public static final String event_process_format_init_exception = "event_process_format_init_exception";
	
	public static final String EVENT_PROCESS_TRANSFORM_CONFIG_ERROR = "EVENT_PROCESS_TRANSFORM_CONFIG_ERROR";
	
	public static final String EVENT_PROCESS_TRANSFORM_ERROR = "EVENT_PROCESS_TRANSFORM_ERROR";

    /**
     * Rows of key and text that the superclass loads once into a map. A null in any row causes
     * NullPointerException on load, and a duplicate key leaves only its later text. For example,
     * formatting cba_ce_missing_property with "host" fills {0} with "host" after the CTGES1911E
     * prefix.
     */
    private static final Object[][] CONTENTS = {
        { AUDIT_CONFIG_INCORRECT, "CTGES1901E \u6aa2\u67e5\u5be9\u6838\u914d\u7f6e\uff0c\u4ee5\u78ba\u5b9a\u5b83\u662f\u6b63\u78ba\u7684\u3002" },
        { AUDIT_PROVIDER_IS_INCORRECT, "CTGES1902E \u4e0d\u652f\u63f4\u50b3\u5165\u7684\u300c\u5be9\u6838\u300d\u63d0\u4f9b\u8005\u3002" },
        { AUDIT_CONFIG_PROPERTY_INCORRECT, "CTGES1903E  \u5be9\u6838\u914d\u7f6e\u5167\u5bb9 {0} \u5c1a\u672a\u5b9a\u7fa9\uff0c\u6216\u4e0d\u6b63\u78ba\u3002" },
        { AUDIT_ERROR_INIT_FILE_LOG, "CTGES1904E \u8d77\u59cb\u8a2d\u5b9a\u300c\u6a94\u6848\u300d\u65e5\u8a8c\u7a0b\u5f0f\u6642\uff0c\u767c\u751f\u932f\u8aa4\u3002" },
        { AUDIT_ERROR_CREATING_CONTEXT, "CTGES1905E \u8d77\u59cb\u8a2d\u5b9a\u5be9\u6838\u5143\u4ef6\u7684\u74b0\u5883\u5b9a\u7fa9\u6642\uff0c\u767c\u751f\u932f\u8aa4\u3002\u8acb\u6aa2\u67e5\u767c\u9001\u7a0b\u5f0f\u8a2d\u5b9a\u6a94\u7684\u6b63\u78ba\u6027\u3002" },
        { AUDIT_ERROR_SENDING_AUDIT_EVENT, "CTGES1906E \u64f7\u53d6\u5be9\u6838\u4e8b\u4ef6\u6642\uff0c\u767c\u751f\u932f\u8aa4\u3002" },
        { AUDIT_CANNOT_BE_INITIALIZED, "CTGES1907E \u8d77\u59cb\u8a2d\u5b9a\u5be9\u6838\u5143\u4ef6\u6642\uff0c\u767c\u751f\u932f\u8aa4\u3002" },
        { AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE, "CTGES1909E \u7cfb\u7d71\u7121\u6cd5\u5be9\u6838\u547c\u53eb\uff0c\u56e0\u70ba API \u6709\u4e00\u9805\u5fc5\u8981\u53c3\u6578\u7121\u6cd5\u4f7f\u7528\u3002" },
        { cba_ce_missing_property, "CTGES1911E  \u907a\u6f0f\u4e86\u5fc5\u8981\u7684\u8d77\u59cb\u8a2d\u5b9a\u5167\u5bb9 \"{0}\"\u3002" },
        { cba_ce_invalid_property_value, "CTGES1912E  \u8d77\u59cb\u8a2d\u5b9a\u5167\u5bb9 \"{0}\" \u503c \"{1}\" \u7121\u6548\u3002" },
        { cba_ce_emitter_not_loaded, "CTGES1913E \u672a\u8f09\u5165\u4efb\u4f55\u5be6\u4f5c\u767c\u5c04\u7a0b\u5f0f\u3002" },
        { cba_ce_invalid_properties, "CTGES1914E \u9700\u8981\u7684 Properties \u7269\u4ef6\u662f\u7a7a\u503c\u6216\u7121\u6548\u3002" },
        { cba_ce_text_file_logger_exception, "CTGES1915E  \u7576\u5beb\u5165\u5be9\u6838\u4e8b\u4ef6\u81f3\u5be9\u6838\u6587\u5b57\u6a94\u6642\uff0cjava.util.logging.Logger \u64f2\u51fa\u7570\u5e38\u72c0\u6cc1\u3002\u7570\u5e38\u72c0\u6cc1\uff1a \"{0}\"\u3002" },
        { cba_ce_filehandler_init_exception, "CTGES1916E  \u8d77\u59cb\u8a2d\u5b9a FileHandler(\"{0}\", \"{1}\", \"{2}\") \u7522\u751f\u4e86\u7570\u5e38\u72c0\u6cc1\u3002 \u7570\u5e38\u72c0\u6cc1\uff1a\"{3}\" "},
        { event_process_format_init_exception, "CTGES1917E  \u5efa\u7acb DOM \u7269\u4ef6\u6642\uff0cjavax.xml.parsers.DocumentBuilderFactory \u64f2\u51fa\u7570\u5e38\u72c0\u6cc1\u3002\u7570\u5e38\u72c0\u6cc1\uff1a \"{0}\"\u3002" },
        { EVENT_PROCESS_TRANSFORM_CONFIG_ERROR, "CTGES1918E  \u5efa\u7acb Transformer \u7269\u4ef6\u6642\uff0cjavax.xml.transform.TransformerFactory \u64f2\u51fa\u7570\u5e38\u72c0\u6cc1\u3002\u7570\u5e38\u72c0\u6cc1\uff1a \"{0}\"\u3002" },
        { EVENT_PROCESS_TRANSFORM_ERROR, "CTGES1919E  \u5c07 DOM \u539f\u59cb\u6a94\u8f49\u63db\u6210 String \u6642\uff0cjavax.xml.transform.Transformer \u64f2\u51fa\u7570\u5e38\u72c0\u6cc1\u3002\u7570\u5e38\u72c0\u6cc1\uff1a \"{0}\"\u3002" }
        }; 
	
	/**
	 * Returns the static table itself rather than a copy. ListResourceBundle builds its lookup
	 * from it the first time a key is requested.
	 */
	public Object[][] getContents() {  
        return CONTENTS; 
    }
}
