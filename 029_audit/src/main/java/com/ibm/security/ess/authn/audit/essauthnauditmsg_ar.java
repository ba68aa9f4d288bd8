/*
 * Arabic translation of the audit message table. The same keys map to translated text that keeps
 * the message numbers and slot markers of the root bundle. ResourceBundle.getBundle selects this
 * class for an Arabic locale when given the base name, and makes the root bundle its parent, so
 * any key missing here resolves to the English text.
 */
package com.ibm.security.ess.authn.audit;

import java.util.ListResourceBundle;

/**
 * The key constants repeat the root bundle's values instead of referring to them, so both classes
 * must be kept equal by hand. If a value here differs, a lookup using the root key finds nothing
 * in this table and returns the parent's English message instead.
 */
public class essauthnauditmsg_ar extends ListResourceBundle {

    /** Copyright notice */
    public final static String COPYRIGHT =
        "مواد مرخصة - ملكية خاصة بشركة IBM " +
        "TIVO-CAR " +
        "‏(c)‏ حقوق النشر لشركة International Business Machines Corp.، 2009 " +
        "جميع الحقوق محفوظة. " +
        "حقوق مقصورة على مستخدمي الولايات المتحدة الأمريكية - يتم قصر الاستخدام أو النسخ أو النشر من خلال اتفاقية GSA ADP Schedule Contract مع شركة IBM Corp.";

    /** The name of this class */
    public final static String CLASS_NAME =
        "com.ibm.security.ess.authn.audit.essauthnauditmsg_ar";

    /**
     * Each key value must match the first element of its row in CONTENTS below and the same key in
     * the root bundle.
     */
    public static final String AUDIT_CONFIG_INCORRECT =
                               "AUDIT_CONFIG_INCORRECT";
    public static final String AUDIT_PROVIDER_IS_INCORRECT =
                               "AUDIT_PROVIDER_IS_INCORRECT";
     /**
      * Its translated message keeps the single {0} slot, so a caller passes the same argument
      * whichever locale is chosen.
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
     * Called once by ListResourceBundle when this bundle first loads its lookup map. The returned
     * rows only need to cover translated keys, because unmatched keys are looked up in the parent
     * bundle.
     */
    @Override
    public Object[][] getContents() {
        return CONTENTS;
    }

    /**
     * Rows follow the root table's order and message numbers, though lookup is by key, so order
     * carries no meaning. Translations can move slots within the sentence because MessageFormat
     * picks arguments by index, not position. In cba_ce_invalid_property_value the text places {1}
     * before {0}, yet a caller still passes the property name first and the value second. The
     * formatted Arabic text then shows the value ahead of the name with no change on the calling
     * side.
     */
    private static final Object[][] CONTENTS = {
        {
            AUDIT_CONFIG_INCORRECT,
                    "CTGES1901E تحقق من توصيف المراجعة للتأكد من صحته."
        },
        {
            AUDIT_PROVIDER_IS_INCORRECT,
                    "CTGES1902E جهة اتاحة المراجعة التي تم تمريرها غير مدعمة."
        },
        {
            AUDIT_CONFIG_PROPERTY_INCORRECT,
                    "CTGES1903E  خاصية توصيف المراجعة {0} لم يتم تعريفها أو غير صحيحة."
        },
        {
            AUDIT_ERROR_INIT_FILE_LOG,
                    "CTGES1904E تم اكتشاف خطأ أثناء الاعداد لبدء أداة التسجيل File."
        },
        {
            AUDIT_ERROR_CREATING_CONTEXT,
                    "CTGES1905E تم اكتشاف خطأ أثناء الاعداد لبدء السياق لمكون المراجعة. ارجع الى ملف مواصفات وحدة الارسال للتعرف على كيفية التصحيح."
        },
        {
            AUDIT_ERROR_SENDING_AUDIT_EVENT,
                    "CTGES1906E تم اكتشاف خطأ أثناء التقاط حدث المراجعة."
        },
        {
            AUDIT_CANNOT_BE_INITIALIZED,
                    "CTGES1907E تم اكتشاف خطأ أثناء الاعداد لبدء مكون المراجعة."
        },
        {
            AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE,
                    "CTGES1909E النظام لا يمكنه مراجعة الاستدعاء حيث أن المعامل المطلوب الى برنامج API غير متاح."
        },

        {
            cba_ce_missing_property,
                    "CTGES1911E  خاصية الاعداد للبدء المطلوبة \"{0}\" غير موجودة."
        },

        {
            cba_ce_invalid_property_value,
                    "CTGES1912E  قيمة \"{1}\" لخاصية الاعداد للبدء \"{0}\" غير صحيحة."
        },
        {
            cba_ce_emitter_not_loaded,
                    "CTGES1913E لم يتم تحميل أية عملية خاصة بتجهيز وحدة الارسال."
        },
        {
            cba_ce_invalid_properties,
                    "CTGES1914E عنصر الخصائص المطلوب غير صحيح أو ذو قيمة غير صحيحة."
        },
        {
            cba_ce_text_file_logger_exception,
                    "CTGES1915E  حدث خطأ بواسطة java.util.logging.Logger عند كتابة حدث مراجعة بملف نص المراجعة. خطأ: \"{0}\"."
        },
        {
            cba_ce_filehandler_init_exception,
                    "CTGES1916E  حدث خطأ عند اعداد FileHandler للبدء (\"{0}\", \"{1}\", \"{2}\"). خطأ: \"{3}\" "
        },
        {
            event_process_format_init_exception,
                    "CTGES1917E  حدث خطأ بواسطة javax.xml.parsers.DocumentBuilderFactory عند تكوين عنصر DOM. خطأ: \"{0}\"."
        },
        {
            EVENT_PROCESS_TRANSFORM_CONFIG_ERROR,
                    "CTGES1918E  حدث خطأ بواسطة javax.xml.transform.TransformerFactory عند تكوين عنصر Transformer. خطأ: \"{0}\"."
        },
        {
            EVENT_PROCESS_TRANSFORM_ERROR,
                    "CTGES1919E  حدث خطأ بواسطة javax.xml.transform.Transformer عند تحويل مصدر DOM الى String. خطأ: \"{0}\"."
        }
    };

}
