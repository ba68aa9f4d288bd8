/*
 * Supplies the Turkish texts of the audit error messages as a ListResourceBundle, which
 * ResourceBundle.getBundle returns when the requested locale resolves to Turkish. A caller passes
 * one of the public key constants to the lookup. The bundle answers from the CONTENTS table, where
 * each row pairs a key with its text, and each text begins with a CTGES message ID. Some texts
 * carry numbered placeholders that the caller fills in after the lookup.
 */
package com.ibm.security.ess.authn.audit;

import java.util.ListResourceBundle;

/**
 * getBundle finds locale variants by adding the locale suffix to the shared base name, so renaming
 * this class means the Turkish texts are no longer found.
 */
public class essauthnauditmsg_tr extends ListResourceBundle {
	
    /**
     * Kept only as a constant and absent from CONTENTS, so a lookup by key never returns it.
     */
    public static final String COPYRIGHT = "Lisansl\u0131 Malzeme - IBM'in Mal\u0131d\u0131r TIVO-CAR (c) Copyright International Business Machines Corp. 2009 Her Hakk\u0131 Sakl\u0131d\u0131r. ABD Kamu Kullan\u0131c\u0131lar\u0131 \u0130\u00e7in S\u0131n\u0131rl\u0131 Haklar - Kullan\u0131m\u0131, \u00e7o\u011falt\u0131lmas\u0131 ya da a\u00e7\u0131klanmas\u0131, IBM Corp. ile yap\u0131lan GSA ADP Schedule Contract adl\u0131 s\u00f6zle\u015fmeyle s\u0131n\u0131rland\u0131r\u0131lm\u0131\u015ft\u0131r.";

    /**
     * This literal copy of the qualified class name must be edited by hand if the class or its
     * package is renamed.
     */
    public static final String CLASS_NAME = "com.ibm.security.ess.authn.audit.essauthnauditmsg_tr";

    /**
     * Each key's value is its own name. Lookup compares these strings exactly and with case, so a
     * key must be spelled the same in every locale variant.
     */
    public static final String AUDIT_CONFIG_INCORRECT = "AUDIT_CONFIG_INCORRECT";
	
	public static final String AUDIT_PROVIDER_IS_INCORRECT = "AUDIT_PROVIDER_IS_INCORRECT";
	
	public static final String AUDIT_CONFIG_PROPERTY_INCORRECT = "AUDIT_CONFIG_PROPERTY_INCORRECT";
	
	public static final String AUDIT_ERROR_INIT_FILE_LOG = "AUDIT_ERROR_INIT_FILE_LOG";
	
	public static final String AUDIT_ERROR_CREATING_CONTEXT = "AUDIT_ERROR_CREATING_CONTEXT";
		
	public static final String AUDIT_ERROR_SENDING_AUDIT_EVENT = "AUDIT_ERROR_SENDING_AUDIT_EVENT";
	
	public static final String AUDIT_CANNOT_BE_INITIALIZED = "AUDIT_CANNOT_BE_INITIALIZED";
	
	public static final String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE = "AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";
	
	public static final String cba_ce_missing_property = "cba_ce_missing_property";
	
	public static final String cba_ce_invalid_property_value = "cba_ce_invalid_property_value";
	
	public static final String cba_ce_emitter_not_loaded = "cba_ce_emitter_not_loaded";
	
	public static final String cba_ce_invalid_properties = "cba_ce_invalid_properties";
	
	public static final String cba_ce_text_file_logger_exception = "cba_ce_text_file_logger_exception";
	
	/**
	 * Its text uses four arguments, {0} to {3}, so the caller must pass them in that order.
	 */
	public static final String cba_ce_filehandler_init_exception = "cba_ce_filehandler_init_exception";
	
	public static final String event_process_format_init_exception = "event_process_format_init_exception";
	
	public static final String EVENT_PROCESS_TRANSFORM_CONFIG_ERROR = "EVENT_PROCESS_TRANSFORM_CONFIG_ERROR";
	
	public static final String EVENT_PROCESS_TRANSFORM_ERROR = "EVENT_PROCESS_TRANSFORM_ERROR";

    /**
     * ListResourceBundle reads these key and text rows once to build its map. Any null key or
     * value makes that load throw NullPointerException, and if a key appears twice only the later
     * row is kept. For example, formatting cba_ce_invalid_property_value with "port" and "abc"
     * puts "port" into {0} and "abc" into {1}.
     */
    private static final Object[][] CONTENTS = {
        { AUDIT_CONFIG_INCORRECT, "CTGES1901E Do\u011fru oldu\u011fundan emin olmak i\u00e7in denetim yap\u0131land\u0131rmas\u0131n\u0131 denetleyin." },
        { AUDIT_PROVIDER_IS_INCORRECT, "CTGES1902E \u0130letilen Denetim sa\u011flay\u0131c\u0131s\u0131 desteklenmiyor." },
        { AUDIT_CONFIG_PROPERTY_INCORRECT, "CTGES1903E  Denetim yap\u0131land\u0131rma \u00f6zelli\u011fi ({0}) tan\u0131mlanmad\u0131 ya da hatal\u0131." },
        { AUDIT_ERROR_INIT_FILE_LOG, "CTGES1904E Dosya g\u00fcnl\u00fc\u011fe kaydedici ba\u015flat\u0131l\u0131rken bir hata olu\u015ftu." },
        { AUDIT_ERROR_CREATING_CONTEXT, "CTGES1905E Denetim bile\u015feninin ba\u011flam\u0131 ba\u015flat\u0131l\u0131rken bir hata olu\u015ftu. Yay\u0131c\u0131 profilinin do\u011fru olup olmad\u0131\u011f\u0131n\u0131 denetleyin." },
        { AUDIT_ERROR_SENDING_AUDIT_EVENT, "CTGES1906E Denetim olay\u0131 yakalan\u0131rken bir hata olu\u015ftu." },
        { AUDIT_CANNOT_BE_INITIALIZED, "CTGES1907E Denetim bile\u015feni ba\u015flat\u0131l\u0131rken bir hata olu\u015ftu." },
        { AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE, "CTGES1909E API i\u00e7in zorunlu bir parametre kullan\u0131lamad\u0131\u011f\u0131 i\u00e7in sistem bir \u00e7a\u011fr\u0131da denetim ger\u00e7ekle\u015ftiremedi." },
        { cba_ce_missing_property, "CTGES1911E  Gerekli ba\u015flatma \u00f6zelli\u011fi \"{0}\" eksik." },
        { cba_ce_invalid_property_value, "CTGES1912E  Ba\u015flatma \u00f6zelli\u011fi \"{0}\" de\u011feri \"{1}\" ge\u00e7erli de\u011fil." },
        { cba_ce_emitter_not_loaded, "CTGES1913E Verici uygulama y\u00fcklenmedi." },
        { cba_ce_invalid_properties, "CTGES1914E Zorunlu Properties nesnesi bo\u015f de\u011ferli ya da ge\u00e7erli de\u011fil." },
        { cba_ce_text_file_logger_exception, "CTGES1915E  Bir denetim olay\u0131, denetim metin dosyas\u0131na yaz\u0131l\u0131rken java.util.logging.Logger taraf\u0131ndan \u00f6zel durum olu\u015fturuldu. \u00d6zel durum: \"{0}\"." },
        { cba_ce_filehandler_init_exception, "CTGES1916E  FileHandler(\"{0}\", \"{1}\", \"{2}\") ba\u015flat\u0131l\u0131rken bir \u00f6zel durum olu\u015ftu. \u00d6zel durum: \"{3}\" " },
        { event_process_format_init_exception, "CTGES1917E  DOM Nesnesi olu\u015fturulurken javax.xml.parsers.DocumentBuilderFactory taraf\u0131ndan \u00f6zel durum olu\u015fturuldu. \u00d6zel durum: \"{0}\"." },
        { EVENT_PROCESS_TRANSFORM_CONFIG_ERROR, "CTGES1918E  Transformer nesnesi olu\u015fturulurken javax.xml.transform.TransformerFactory taraf\u0131ndan \u00f6zel durum verildi. \u00d6zel durum: \"{0}\"." },
        { EVENT_PROCESS_TRANSFORM_ERROR, "CTGES1919E  DOM kayna\u011f\u0131 Dizeye d\u00f6n\u00fc\u015ft\u00fcr\u00fcl\u00fcrken javax.xml.transform.Transformer taraf\u0131ndan \u00f6zel durum olu\u015fturuldu. \u00d6zel durum: \"{0}\"." }
        }; 
	
	/**
	 * Returns the shared static array itself. The superclass calls this the first time it needs a
	 * key and from then on answers from its own map.
	 */
	public Object[][] getContents() {  
        return CONTENTS; 
    }
}
