/*
 * Supplies Thai-language text for the audit component's error messages as a Java resource bundle,
 * pairing each key constant with a message that begins with a message ID. The key constants
 * declared at the top are the lookup keys. getContents hands the CONTENTS table to
 * ListResourceBundle, which builds its key-to-message map from it. The class name ends in the _th
 * suffix, so ResourceBundle.getBundle selects it for the Thai locale when given the same base name
 * without that suffix.
 */
package com.ibm.security.ess.authn.audit;

import java.util.ListResourceBundle;

/**
 * Holds no instance state, and every lookup is answered from the static CONTENTS table. A key
 * found neither there nor in a parent bundle makes getString throw MissingResourceException.
 */
public class essauthnauditmsg_th extends ListResourceBundle {

	public static final String COPYRIGHT = "งานอันมีลิขสิทธิ์ - ทรัพย์สินของ IBM TIVO-CAR (c) ลิขสิทธิ์ International Business Machines Corp. 2009 สงวนสิทธิ์ทั้งหมด สิทธิ์ของผู้ใช้เป็นไปตามข้อบังคับของรัฐบาลสหรัฐอเมริกา - การใช้งาน การทำซ้ำหรือ การเปิดเผยจะถูกจำกัดโดย GSA ADP Schedule Contract ที่ทำไว้กับ IBM Corp";

	/**
	 * Holds the fully qualified name of this class as a string, matching the package and class
	 * declarations character for character.
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.authn.audit.essauthnauditmsg_th";

	/**
	 * Each key constant's value is the same text as its name, so a caller can pass either the
	 * constant or the literal string to getString and reach the same entry.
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
	  * These lower-case keys follow the same rule as the keys above: each value spells its own
	  * constant name and must stay identical to the first element of its row in CONTENTS.
	  */
	 public static final String cba_ce_missing_property = "cba_ce_missing_property";
	 public static final String cba_ce_invalid_property_value = "cba_ce_invalid_property_value";
	 public static final String cba_ce_emitter_not_loaded    = "cba_ce_emitter_not_loaded";
	 public static final String cba_ce_invalid_properties    = "cba_ce_invalid_properties";
	 public static final String cba_ce_text_file_logger_exception = "cba_ce_text_file_logger_exception";
	 public static final String cba_ce_filehandler_init_exception = "cba_ce_filehandler_init_exception";
	 public static final String event_process_format_init_exception = "event_process_format_init_exception";
	 public static final String EVENT_PROCESS_TRANSFORM_CONFIG_ERROR = "EVENT_PROCESS_TRANSFORM_CONFIG_ERROR";
	 public static final String EVENT_PROCESS_TRANSFORM_ERROR = "EVENT_PROCESS_TRANSFORM_ERROR";
	 
	 
	 /**
	  * Returns the shared static array rather than a copy, so every instance of this bundle reads
	  * the same rows.
	  */
	 @Override
	 public Object[][] getContents() {
		 return CONTENTS;
	 }
	 
	 /**
	  * Each row pairs a key with its message, and each message opens with an ID such as CTGES1903E
	  * followed by Thai text. Placeholders such as {0} to {3} follow java.text.MessageFormat
	  * syntax, so a caller formatting a message must supply an argument for each index used; the
	  * FileHandler row, for example, needs four, indices 0 to 3. The double quotes around
	  * placeholders are literal characters in that syntax, unlike single quotes. A null key or
	  * value in any row makes ListResourceBundle throw NullPointerException when it loads the
	  * table.
	  */
	 private static final Object[][] CONTENTS = {
		 {AUDIT_CONFIG_INCORRECT, "CTGES1901E "
       		+ "โปรดดูที่คอนฟิกูเรชันการตรวสอบเพื่อให้แน่ใจว่าถูกต้อง"},
       		
       		{AUDIT_PROVIDER_IS_INCORRECT, "CTGES1902E "
            + "ไม่สนับสนุนการผ่านในผู้ให้บริการ Audit"},
            
            {AUDIT_CONFIG_PROPERTY_INCORRECT, "CTGES1903E  "
            + "คุณสมบัติคอนฟิกูเรชันการตรวจสอบ {0} ไม่ได้กำหนดไว้หรือไม่ถูกต้อง"},
            
            {AUDIT_ERROR_INIT_FILE_LOG, "CTGES1904E "
             + "พบข้อผิดพลาดขณะเตรียมข้อมูลเบื้องต้นตัวบันทึก File"},
             
            {AUDIT_ERROR_CREATING_CONTEXT, "CTGES1905E "
             + "พบข้อผิดพลาดขณะเตรียมข้อมูลเบื้องต้นบริบทกับคอมโพเนนต์การตรวจสอบ "
             + "โปรดดูที่โปรไฟล์ emitter เพื่อตรวจสอบความถูกต้อง"},
             
            {AUDIT_ERROR_SENDING_AUDIT_EVENT, "CTGES1906E "
             + "พบข้อผิดพลาดเมื่อดักจับเหตุการณ์การตรวจสอบ"},
             
            {AUDIT_CANNOT_BE_INITIALIZED, "CTGES1907E "
             + "พบข้อผิดพลาดเมื่อเตรียมข้อมูลเบื้องต้นสำหรับคอมโพเนนต์การตรวจสอบ"},
             
            {AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE, "CTGES1909E "
        	       + "ระบบไม่สามารถตรวจสอบการเรียกใช้เนื่องจากพารามิเตอร์ที่จำเป็นสำหรับ API "
        	       + "ไม่พร้อมใช้งาน"},
        	       
            {cba_ce_missing_property, "CTGES1911E  "
        	       + "คุณสมบัติการเตรียมข้อมูลเบื้องต้นที่จำเป็น \"{0}\" หายไป"},
        	       
        	   {cba_ce_invalid_property_value, "CTGES1912E  "
               + "คุณสมบัติการเตรียมข้อมูลเบื้องต้น \"{0}\" value \"{1}\" ไม่ถูกต้อง"},
               
            {cba_ce_emitter_not_loaded, "CTGES1913E "
               + "ไม่มีการโหลดการนำ emitter ไปใช้งาน"},
               
            {cba_ce_invalid_properties, "CTGES1914E "
               + "อ็อบเจ็กต์ Properties ที่จำเป็นเป็น null หรือไม่ถูกต้อง"},
               
            {cba_ce_text_file_logger_exception, "CTGES1915E  "
         	   + "ข้อยกเว้นถูกแสดงโดย java.util.logging.Logger เมื่อเขียนเหตุการณ์การตรวจสอบไปยังไฟล์ข้อความการตรวจสอบ "
         	   + "ข้อยกเว้น: \"{0}\" "},
         	   
         	 {cba_ce_filehandler_init_exception, "CTGES1916E  "
             + "ข้อยกเว้นถูกสร้างขึ้นโดยการเตรียมข้อมูลเบื้องต้นของ FileHandler(\"{0}\", \"{1}\", \"{2}\") "
             + "ข้อยกเว้น: \"{3}\" "},
             
          {event_process_format_init_exception, "CTGES1917E  "
             + "ข้อยกเว้นถูกสร้างขึ้นโดย javax.xml.parsers.DocumentBuilderFactory เมื่อสร้าง DOM Object "
             + "ข้อยกเว้น: \"{0}\" "},
                
             {EVENT_PROCESS_TRANSFORM_CONFIG_ERROR, "CTGES1918E  "
                 + "ข้อยกเว้นถูกสร้างขึ้นโดย javax.xml.transform.TransformerFactory เมื่อสร้างอ็อบเจ็กต์ Transformer "
                 + "ข้อยกเว้น: \"{0}\" "},
                             
             {EVENT_PROCESS_TRANSFORM_ERROR, "CTGES1919E  "
                 + "ข้อยกเว้นถูกสร้างขึ้นโดย javax.xml.transform.Transformer เมื่อแปลงซอร์ส DOM เป็น String "
                 + "ข้อยกเว้น: \"{0}\" "},       	       

	 };
}
