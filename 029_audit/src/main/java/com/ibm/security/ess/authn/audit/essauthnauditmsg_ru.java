/*
 * Supplies Russian text for the audit component's error messages as a java.util.ResourceBundle
 * chosen for the ru locale by its class-name suffix. The public constants are lookup keys whose
 * values equal their names, and ListResourceBundle reads the private CONTENTS table through
 * getContents to map each key to a message that starts with its CTGES ID. Callers pass these
 * constants to the bundle's lookup methods and format any {n} placeholders themselves.
 */
package com.ibm.security.ess.authn.audit;

import java.util.ListResourceBundle;

/**
 *<p>
 * Ресурс описания сообщения для компонента аудита приложения.
 *</p>
 */

public class essauthnauditmsg_ru extends ListResourceBundle {

    //@formatter:off
    public static final String COPYRIGHT = "Лицензированные материалы - "
    + "собственность IBM " + "TIVO-CAR "
    + "(c) Copyright International Business Machines Corp. 2009 "
    + "Все права защищены. "
    + "U.S. Government Users Restricted Rights - Use, "
    + "duplication or disclosure restricted "
    + "by GSA ADP Schedule Contract with IBM Corp.";
    
    /**
     * Spells out this class's package and name; it is not derived from the class, so it must be
     * edited by hand if either changes.
     */
    public static final String CLASS_NAME = 
        "com.ibm.security.ess.authn.audit.essauthnauditmsg_ru";
        
    /**
     * Each key repeats its constant's name and matches the Portuguese bundle's keys, which lets
     * one constant resolve in either language.
     */
    public static final String AUDIT_CONFIG_INCORRECT = "AUDIT_CONFIG_INCORRECT";                               // CTGES1901E
    public static final String AUDIT_PROVIDER_IS_INCORRECT = "AUDIT_PROVIDER_IS_INCORRECT";                    // CTGES1902E 
    /**
     * Its message has a single {0} placeholder for the property name.
     */
    public static final String AUDIT_CONFIG_PROPERTY_INCORRECT = "AUDIT_CONFIG_PROPERTY_INCORRECT";            // CTGES1903E 
    public static final String AUDIT_ERROR_INIT_FILE_LOG = "AUDIT_ERROR_INIT_FILE_LOG";                        // CTGES1904E
    public static final String AUDIT_ERROR_CREATING_CONTEXT = "AUDIT_ERROR_CREATING_CONTEXT";                  // CTGES1905E
    public static final String AUDIT_ERROR_SENDING_AUDIT_EVENT = "AUDIT_ERROR_SENDING_AUDIT_EVENT";            // CTGES1906E 
    public static final String AUDIT_CANNOT_BE_INITIALIZED = "AUDIT_CANNOT_BE_INITIALIZED";                    // CTGES1907E
        
    public static final String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE = "AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";        // CTGES1909E 
    
    // CBA versions of keys
    public static final String cba_ce_missing_property = "cba_ce_missing_property";                             // CTGES1911E
    /**
     * Lookups are case-sensitive, and these keys mix lower and upper case, so callers should pass
     * the constant rather than retype the string.
     */
    public static final String cba_ce_invalid_property_value = "cba_ce_invalid_property_value";                 // CTGES1912E
    public static final String cba_ce_emitter_not_loaded = "cba_ce_emitter_not_loaded";                         // CTGES1913E
    public static final String cba_ce_invalid_properties = "cba_ce_invalid_properties";                         // CTGES1914E
    public static final String cba_ce_text_file_logger_exception = "cba_ce_text_file_logger_exception";         // CTGES1915E
    /**
     * Its message needs four arguments, {0} to {3}: three FileHandler constructor values and then
     * the exception.
     */
    public static final String cba_ce_filehandler_init_exception = "cba_ce_filehandler_init_exception";         // CTGES1916E
    public static final String event_process_format_init_exception = "event_process_format_init_exception";     // CTGES1917E
    public static final String EVENT_PROCESS_TRANSFORM_CONFIG_ERROR = "EVENT_PROCESS_TRANSFORM_CONFIG_ERROR"; // CTGES1918E
    public static final String EVENT_PROCESS_TRANSFORM_ERROR = "EVENT_PROCESS_TRANSFORM_ERROR";                // CTGES1919E
    
    /**
     * Called by ListResourceBundle the first time a key is looked up; every row must hold a String
     * key and then its text.
     */
    @Override
    public Object[][] getContents() {
        // Hands back the one static array, not a copy, so any change to it affects all instances.
        return CONTENTS;
    }
    
    /**
     * Initialized at class load, before getContents can run. The CTGES ID sits inside each message
     * string, so it stays the same whatever language is shown.
     */
    private static final Object[][] CONTENTS = { 
        //
        // Сообщения компонента аудита
        //
        {AUDIT_CONFIG_INCORRECT,"CTGES1901E Проверьте правильность конфигурации аудита."},
        {AUDIT_PROVIDER_IS_INCORRECT, "CTGES1902E Переданный провайдер аудита не поддерживается."},
        {AUDIT_CONFIG_PROPERTY_INCORRECT, "CTGES1903E  Свойство конфигурации аудита, {0}, не задано или является неправильным."},
        {AUDIT_ERROR_INIT_FILE_LOG, "CTGES1904E Обнаружена ошибка при инициализации функции ведения записи в файл журнала."},
        {AUDIT_ERROR_CREATING_CONTEXT, "CTGES1905E Обнаружена ошибка при инициализации контекста для компонента аудита. Проверьте правильность профиля эмиттера."},
        {AUDIT_ERROR_SENDING_AUDIT_EVENT, "CTGES1906E Обнаружена ошибка при записи события аудита."},
        {AUDIT_CANNOT_BE_INITIALIZED, "CTGES1907E Обнаружена ошибка при инициализации компонента аудита."},
        // CHECKSTYLE:OFF
        {AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE, 
            "CTGES1909E Система не смогла произвести аудит вызова, так как отсутствует обязательный параметр для API."}, 
        // CHECKSTYLE:ON
        
        // CBA versions
        {cba_ce_missing_property, "CTGES1911E  Нет обязательного свойства инициализации \"{0}\"." },
        {cba_ce_invalid_property_value, "CTGES1912E  Недопустимое значение свойства инициализации \"{0}\"  \"{1}\"."}, 
        {cba_ce_emitter_not_loaded, "CTGES1913E Не загружена реализация эмиттера."},
        {cba_ce_invalid_properties, "CTGES1914E Обязательный объект Properties пуст или недопустим."},
        {cba_ce_text_file_logger_exception, 
			"CTGES1915E  При записи события аудита в текстовый файл аудита java.util.logging.Logger создал исключительную ситуацию. Исключительная ситуация: \"{0}\"."},
        {cba_ce_filehandler_init_exception, "CTGES1916E  Инициализация FileHandler(\"{0}\", \"{1}\", \"{2}\") сгенерировала исключительную ситуацию. Исключительная ситуация: \"{3}\" "}, 
        {event_process_format_init_exception, "CTGES1917E  Исключительная ситуация сгенерирована javax.xml.parsers.DocumentBuilderFactory при создании объекта DOM. Исключительная ситуация: \"{0}\"."},
        {EVENT_PROCESS_TRANSFORM_CONFIG_ERROR, "CTGES1918E  Исключительная ситуация сгенерирована javax.xml.transform.TransformerFactory при создании объекта Transformer. Исключительная ситуация: \"{0}\"."}, 
        {EVENT_PROCESS_TRANSFORM_ERROR, "CTGES1919E  Исключительная ситуация сгенерирована javax.xml.transform.Transformer при преобразовании исходного объекта DOM в строку. Исключительная ситуация: \"{0}\"."},
    };
}
