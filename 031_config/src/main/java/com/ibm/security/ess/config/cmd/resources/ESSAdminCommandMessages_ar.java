/*
 * Supplies Arabic display texts for the ESS administration commands and their parameters through
 * the standard ResourceBundle lookup. Every key except essadmincommand belongs to a pair: one key
 * ending in _desc for a longer description and one ending in _title for a short label. Each key is
 * a public string constant whose value equals its own field name. The static contents table pairs
 * each key with its Arabic text, and getContents hands that table to ListResourceBundle, which
 * builds its key map from it on the first lookup. Nothing here changes after class initialization.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by the _ar suffix of its name when an Arabic locale is
 * requested. A key missing here is looked up in the parent bundle that getBundle chains in; if
 * none has it, getString throws MissingResourceException.
 */
public class ESSAdminCommandMessages_ar extends ListResourceBundle 
{
    
    /**
     * Holds the fully qualified class name as a plain literal, so moving or renaming the class
     * leaves it stale unless it is edited by hand. It is not in the contents table, so no bundle
     * lookup returns it.
     */
    public static final String 	CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSAdminCommandMessages_ar";
    /**
     * Text constant kept outside the contents table, so getString never returns it; it is
     * reachable only through the field itself.
     */
    public static final String 	COPYRIGHT = "مواد مرخصة - مملوكة لشركة Acme \u200f(C)\u200f حقوق النشر لشركة Acme Ltd. 2007 كل الحقوق محفوظة. حقوق مقصورة على مستخدمي الولايات المتحدة الأمريكية - يتم قصر الاستخدام أو النسخ أو النشر من خلال اتفاقية GSA ADP Schedule Contract مع شركة Acme Ltd. @(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSAdminCommandMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.6 10/02/14 23:54:06";
         
    /**
     * Key for the top-level command group. As with every key constant below, ListResourceBundle
     * matches the string value, not the Java identifier. A caller that passes the old text after
     * the value is changed no longer finds the entry.
     */
    public static final String 	essadmincommand = "essadmincommand";
    /**
     * The group key above and this description key map to the same Arabic phrase in the table,
     * while the title maps to a shorter one; editing one phrase does not update the other.
     */
    public static final String 	ess_essadmincommand_desc = "ess_essadmincommand_desc";
    public static final String 	ess_essadmincommand_title = "ess_essadmincommand_title";

    /**
     * Keys for the command that creates new LTPA keys and for its single password parameter. The
     * description text in the table says that existing keys are replaced and that previously
     * issued LTPA tokens become invalid.
     */
    public static final String 	essadmin_createessltpakeys_desc = "essadmin_createessltpakeys_desc";
    public static final String 	essadmin_createessltpakeys_title = "essadmin_createessltpakeys_title";
    /**
     * The password description and title here have the same Arabic texts as the import command's
     * password pair below. They are separate table entries, so each must be edited on its own.
     */
    public static final String 	ess_createessltpakeys_password_desc = "ess_createessltpakeys_password_desc";
    public static final String 	ess_createessltpakeys_password_title = "ess_createessltpakeys_password_title";
    
    /**
     * Keys for importing LTPA keys from an existing file: the command pair plus a path pair and a
     * password pair. The path description names exportESSLTPAKeys as one source of such a file.
     */
    public static final String 	essadmin_importessltpakeys_desc = "essadmin_importessltpakeys_desc";
    public static final String 	essadmin_importessltpakeys_title = "essadmin_importessltpakeys_title";
    public static final String 	ess_importessltpakeys_pathname_desc = "ess_importessltpakeys_pathname_desc";
    public static final String 	ess_importessltpakeys_pathname_title = "ess_importessltpakeys_pathname_title";
    public static final String 	ess_importessltpakeys_password_desc = "ess_importessltpakeys_password_desc";
    public static final String 	ess_importessltpakeys_password_title = "ess_importessltpakeys_password_title";

    /**
     * Keys for exporting LTPA keys to a file. This command has a pathname parameter pair but,
     * unlike create and import, no password pair.
     */
    public static final String 	essadmin_exportessltpakeys_desc = "essadmin_exportessltpakeys_desc";
    public static final String 	essadmin_exportessltpakeys_title = "essadmin_exportessltpakeys_title";
    public static final String 	ess_exportessltpakeys_pathname_desc = "ess_exportessltpakeys_pathname_desc";
    public static final String 	ess_exportessltpakeys_pathname_title = "ess_exportessltpakeys_pathname_title";

    /**
     * Keys for modifying the LTPA properties, with three parameters: version, expiration and
     * usefips.
     */
    public static final String 	essadmin_modifyessltpaconfiguration_desc = "essadmin_modifyessltpaconfiguration_desc";
    public static final String 	essadmin_modifyessltpaconfiguration_title = "essadmin_modifyessltpaconfiguration_title";
    public static final String 	ess_modifyessltpaconfiguration_version_desc = "ess_modifyessltpaconfiguration_version_desc";
    public static final String 	ess_modifyessltpaconfiguration_version_title = "ess_modifyessltpaconfiguration_version_title";
    public static final String 	ess_modifyessltpaconfiguration_expiration_desc = "ess_modifyessltpaconfiguration_expiration_desc";
    public static final String 	ess_modifyessltpaconfiguration_expiration_title = "ess_modifyessltpaconfiguration_expiration_title";
    public static final String 	ess_modifyessltpaconfiguration_usefips_desc = "ess_modifyessltpaconfiguration_usefips_desc";
    public static final String 	ess_modifyessltpaconfiguration_usefips_title = "ess_modifyessltpaconfiguration_usefips_title";

    /**
     * Keys for the command that displays the current configuration; it has no parameter keys.
     */
    public static final String 	essadmin_showessltpaconfiguration_desc = "essadmin_showessltpaconfiguration_desc";
    public static final String 	essadmin_showessltpaconfiguration_title = "essadmin_showessltpaconfiguration_title";

    /**
     * Keys for the command that configures the services, with no parameter keys.
     */
    public static final String 	essadmin_configureess_desc = "essadmin_configureess_desc";
    public static final String 	essadmin_configureess_title = "essadmin_configureess_title";

    /**
     * Keys for the command that removes the configuration, with no parameter keys.
     */
    public static final String 	essadmin_unconfigureess_desc = "essadmin_unconfigureess_desc";
    public static final String 	essadmin_unconfigureess_title = "essadmin_unconfigureess_title";

    /**
     * Keys for the check command. Its description says it tests the current configuration and
     * returns true when it is valid.
     */
    public static final String 	essadmin_isessconfigured_desc = "essadmin_isessconfigured_desc";
    public static final String 	essadmin_isessconfigured_title = "essadmin_isessconfigured_title";

    /**
     * Keys for the LTPA-specific check, whose description likewise reports true for a valid LTPA
     * configuration.
     */
    public static final String 	essadmin_isessconfiguredltpakeys_desc = "essadmin_isessconfiguredltpakeys_desc";
    public static final String 	essadmin_isessconfiguredltpakeys_title = "essadmin_isessconfiguredltpakeys_title";
    
    
    /**
     * Keys for the command that sets up the response-signing keys from a default key store. It
     * declares no parameter keys, unlike the import variant below.
     */
    public static final String 	essadmin_createesssigner_desc = "essadmin_createesssigner_desc";
    public static final String 	essadmin_createesssigner_title = "essadmin_createesssigner_title";
    
  
    /**
     * Keys for importing the response signer from a given key store, with five parameter pairs:
     * pathname, password, certalias, keyalias and keypassword. The store password and the key
     * password are separate parameters, each with its own pair.
     */
    public static final String 	essadmin_importesssigner_desc = "essadmin_importesssigner_desc";
    public static final String 	essadmin_importesssigner_title = "essadmin_importesssigner_title";
    public static final String 	ess_importesssigner_pathname_desc = "ess_importesssigner_pathname_desc";
    public static final String 	ess_importesssigner_pathname_title = "ess_importesssigner_pathname_title";
    public static final String 	ess_importesssigner_password_desc = "ess_importesssigner_password_desc";
    public static final String 	ess_importesssigner_password_title = "ess_importesssigner_password_title";
    public static final String 	ess_importesssigner_certalias_desc = "ess_importesssigner_certalias_desc";
    public static final String 	ess_importesssigner_certalias_title = "ess_importesssigner_certalias_title";
    public static final String 	ess_importesssigner_keyalias_desc = "ess_importesssigner_keyalias_desc";
    public static final String 	ess_importesssigner_keyalias_title = "ess_importesssigner_keyalias_title";
    public static final String 	ess_importesssigner_keypassword_desc = "ess_importesssigner_keypassword_desc";
    public static final String 	ess_importesssigner_keypassword_title = "ess_importesssigner_keypassword_title";


    /**
     * Keys for exporting the response signer's keys into a key store, with four parameter pairs:
     * pathname, password, keyalias and keypassword. The pathname description says an existing key
     * store is updated rather than replaced.
     */
    public static final String 	essadmin_exportesssigner_desc = "essadmin_exportesssigner_desc";
    public static final String 	essadmin_exportesssigner_title = "essadmin_exportesssigner_title";
    public static final String 	ess_exportesssigner_pathname_desc = "ess_exportesssigner_pathname_desc";
    public static final String 	ess_exportesssigner_pathname_title = "ess_exportesssigner_pathname_title";
    public static final String 	ess_exportesssigner_password_desc = "ess_exportesssigner_password_desc";
    public static final String 	ess_exportesssigner_password_title = "ess_exportesssigner_password_title";
    public static final String 	ess_exportesssigner_keyalias_desc = "ess_exportesssigner_keyalias_desc";
    public static final String 	ess_exportesssigner_keyalias_title = "ess_exportesssigner_keyalias_title";
    public static final String 	ess_exportesssigner_keypassword_desc = "ess_exportesssigner_keypassword_desc";
    public static final String 	ess_exportesssigner_keypassword_title = "ess_exportesssigner_keypassword_title";    


    /**
     * Keys for exporting only the signer certificate, with three parameter pairs. Its pathname and
     * password titles repeat the Arabic texts of the export-signer pairs above as separate
     * entries.
     */
    public static final String 	essadmin_exportesssignercert_desc = "essadmin_exportesssignercert_desc";
    public static final String 	essadmin_exportesssignercert_title = "essadmin_exportesssignercert_title";
    public static final String 	ess_exportesssignercert_pathname_desc = "ess_exportesssignercert_pathname_desc";
    public static final String 	ess_exportesssignercert_pathname_title = "ess_exportesssignercert_pathname_title";
    public static final String 	ess_exportesssignercert_password_desc = "ess_exportesssignercert_password_desc";
    public static final String 	ess_exportesssignercert_password_title = "ess_exportesssignercert_password_title";
    public static final String 	ess_exportesssignercert_certalias_desc = "ess_exportesssignercert_certalias_desc";
    public static final String 	ess_exportesssignercert_certalias_title = "ess_exportesssignercert_certalias_title";
    
    /**
     * Keys for showing the current WS-Federation SSO servlet parameters, with no parameter keys.
     */
    public static final String 	essadmin_showesswsfedconfiguration_desc = "essadmin_showesswsfedconfiguration_desc";
    public static final String 	essadmin_showesswsfedconfiguration_title = "essadmin_showesswsfedconfiguration_title";


    /**
     * Keys for modifying the WS-Federation SSO servlet parameters. Its three parameter pairs
     * follow: domain, secure and maxage.
     */
    public static final String 	essadmin_modifyesswsfedconfiguration_desc = "essadmin_modifyesswsfedconfiguration_desc";
    public static final String 	essadmin_modifyesswsfedconfiguration_title = "essadmin_modifyesswsfedconfiguration_title";


    /**
     * Cookie domain parameter for cookies issued by the WS-Federation servlet.
     */
    public static final String 	ess_modifyesswsfedconfiguration_domain_desc = "ess_modifyesswsfedconfiguration_domain_desc";
    public static final String 	ess_modifyesswsfedconfiguration_domain_title = "ess_modifyesswsfedconfiguration_domain_title";

    /**
     * Parameter deciding whether issued cookies are sent only over secure connections.
     */
    public static final String 	ess_modifyesswsfedconfiguration_secure_desc = "ess_modifyesswsfedconfiguration_secure_desc";
    public static final String 	ess_modifyesswsfedconfiguration_secure_title = "ess_modifyesswsfedconfiguration_secure_title";


    /**
     * Cookie lifetime parameter. Its description accepts either the keyword session, written in
     * escaped double quotes inside the Arabic text, or a positive integer count of seconds after
     * creation. That text begins with a space, which is part of the returned string.
     */
    public static final String 	ess_modifyesswsfedconfiguration_maxage_desc = "ess_modifyesswsfedconfiguration_maxage_desc";
    public static final String 	ess_modifyesswsfedconfiguration_maxage_title = "ess_modifyesswsfedconfiguration_maxage_title";


    /**
     * Keys for checking the credential vault client configuration; the description says true is
     * returned when that client configuration is valid.
     */
    public static final String 	essadmin_isessconfiguredcvclient_desc = "essadmin_isessconfiguredcvclient_desc";
    public static final String 	essadmin_isessconfiguredcvclient_title = "essadmin_isessconfiguredcvclient_title";

    /**
     * Description key for showing the credential vault client configuration. It is paired in the
     * table with the title key declared next, and both field names and values are used exactly as
     * declared.
     */
    public static final String 	essadmin_showesscvlientconfiguration_desc = "essadmin_showesscvlientconfiguration_desc";
    public static final String 	essadmin_showesscvclientconfiguration_title = "essadmin_showesscvclientconfiguration_title";


     /**
      * Keys for configuring the credential vault client, followed by its connection parameter
      * pairs: protocol, host, httppath and port.
      */
     public static final String 	essadmin_configureesscvclient_desc = "essadmin_configureesscvclient_desc";
    public static final String 	essadmin_configureesscvclient_title = "essadmin_configureesscvclient_title";
    public static final String 	ess_configureesscvclient_protocol_desc = "ess_configureesscvclient_protocol_desc";
    public static final String 	ess_configureesscvclient_protocol_title = "ess_configureesscvclient_protocol_title";
    public static final String 	ess_configureesscvclient_host_desc = "ess_configureesscvclient_host_desc";
    public static final String 	ess_configureesscvclient_host_title = "ess_configureesscvclient_host_title";
    public static final String 	ess_configureesscvclient_httppath_desc = "ess_configureesscvclient_httppath_desc";
    public static final String 	ess_configureesscvclient_httppath_title = "ess_configureesscvclient_httppath_title";
    public static final String 	ess_configureesscvclient_port_desc = "ess_configureesscvclient_port_desc";
    public static final String 	ess_configureesscvclient_port_title = "ess_configureesscvclient_port_title";
    
    /**
     * Trust store and key store path and password pairs for the client. The descriptions tie them
     * to protecting HTTPS or SSL connections.
     */
    public static final String 	ess_configureesscvclient_truststorepath_desc = "ess_configureesscvclient_truststorepath_desc";
    public static final String 	ess_configureesscvclient_truststorepath_title = "ess_configureesscvclient_truststorepath_title";
    public static final String 	ess_configureesscvclient_truststorepassword_desc = "ess_configureesscvclient_truststorepassword_desc";
    public static final String 	ess_configureesscvclient_truststorepassword_title = "ess_configureesscvclient_truststorepassword_title";
    public static final String 	ess_configureesscvclient_keystorepath_desc = "ess_configureesscvclient_keystorepath_desc";
    public static final String 	ess_configureesscvclient_keystorepath_title = "ess_configureesscvclient_keystorepath_title";
    public static final String 	ess_configureesscvclient_keystorepassword_desc = "ess_configureesscvclient_keystorepassword_desc";
    public static final String 	ess_configureesscvclient_keystorepassword_title = "ess_configureesscvclient_keystorepassword_title";
    

    /**
     * Get the contents of the resource bundle.
	 * This method is normally called by the Localization code.
     * @return An object array consisting of key-value pairs.
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents() 
    {
        // Returns the shared static table itself, not a copy, so each call yields the same array,
        // and any change made to it by a caller would be seen by later bundle loads.
        // ListResourceBundle calls this when it first builds its lookup map and rejects a null key
        // or value with a NullPointerException.
        return contents;
    }
   
    

   /**
    * Rows of {key, Arabic text}, read in order when ListResourceBundle builds its map; a repeated
    * key would keep the text of its later row. The key constants are compile-time constants, so
    * the compiler inlines their values here even though this field is declared after the methods.
    * Adding a message takes a new constant above and a new row here, and a row whose key has no
    * matching constant still works because lookup uses only the string.
    */
   private static final Object[][] contents = {
   	{essadmincommand,
    	"أوامر توصيف خدمات السرية المتضمنة"},
	{ess_essadmincommand_desc,
    	"أوامر توصيف خدمات السرية المتضمنة"},
	{ess_essadmincommand_title,
    	"خدمات السرية المتضمنة"},


	{essadmin_createessltpakeys_desc,
    	"يقوم بتكوين مفاتيح LTPA جديدة ليتم استخدامها مع خدمة التوثيق ESS Authentication Service. سيتم احلال مفاتيح LTPA الموجودة بالفعل والتي تم توصيفها لخدمة التوثيق ESS Authentication Service، وستصبح الرموز المميزة الى LTPA التي تم اصدارها من قبل غير صحيحة."},
	{essadmin_createessltpakeys_title,
    	"تكوين مفاتيح LTPA جديدة"},
	{ess_createessltpakeys_password_desc,
    	"كلمة سرية ملف مفتاح LTPA"},
	{ess_createessltpakeys_password_title,
    	"كلمة سرية ملف المفتاح"},


    	{essadmin_importessltpakeys_desc,
    	"استقبال مفاتيح LTPA في خدمة التوثيق ESS Authentication Service من ملف مفتاح LTPA الموجود. سيتم احلال مفاتيح LTPA الموجودة بالفعل والتي تم توصيفها لخدمة التوثيق ESS Authentication Service، وستصبح الرموز المميزة الى LTPA التي تم اصدارها من قبل غير صحيحة."},
	{essadmin_importessltpakeys_title,
    	    "استقبال مفاتيح LTPA"},
	{ess_importessltpakeys_pathname_desc,
    	"اسم المسار بالكامل للملف الذي يتضمن مفاتيح LTPA. هذا الملف قد يكون تم تصديره من خلال WebSphere، أو باستخدام exportESSLTPAKeys."},
	{ess_importessltpakeys_pathname_title,
    	"ملف مفتاح LTPA"},
	{ess_importessltpakeys_password_desc,
    	"كلمة سرية ملف مفتاح LTPA"},
	{ess_importessltpakeys_password_title,
    	    "كلمة سرية ملف المفتاح"},

	{essadmin_exportessltpakeys_desc,
    	"تصدير مفاتيح LTPA من خدمة التوثيق ESS Authentication Service الى أحد ملفات مفاتيح LTPA"},
	{essadmin_exportessltpakeys_title,
    	"تصدير مفاتيح LTPA"},
	{ess_exportessltpakeys_pathname_desc,
    	"اسم المسار بالكامل للملف المستهدف لمفتاح LTPA"},
	{ess_exportessltpakeys_pathname_title,
    	"ملف مفتاح LTPA"},


	{essadmin_modifyessltpaconfiguration_desc,
    	"تعديل خصائص LTPA لخدمة التوثيق ESS Authentication Service"},
	{essadmin_modifyessltpaconfiguration_title,
    	    "تعديل توصيف ESS LTPA"},
	{ess_modifyessltpaconfiguration_version_desc,
    	"\u200f(ltpa.self.version)\u200f نسخة الرمز المميز الى LTPA التي سيتم اصدارها. القيم الصحيحة هي 1 أو 2."},
	{ess_modifyessltpaconfiguration_version_title,
    	"النسخة"},
	{ess_modifyessltpaconfiguration_expiration_desc,
    	"\u200f(ltpa.self.expiration)\u200f وقت الانتهاء الذي سيتم تحديده في الرمز المميز بالدقائق."},
	{ess_modifyessltpaconfiguration_expiration_title,
    	    "وقت انتهاء الرمز المميز بالدقائق"},
	{ess_modifyessltpaconfiguration_usefips_desc,
    	"\u200f(ltpa.partner.usefips)\u200f يوضح ما اذا كان سيتم اتاحة شارة Federal Information Processing Standards عند تكوين الرمز المميز."},
	{ess_modifyessltpaconfiguration_usefips_title,
    	    "استخدام FIPS"},

	{essadmin_showessltpaconfiguration_desc,
    	"عرض توصيف ESS الحالي"},
	{essadmin_showessltpaconfiguration_title,
    	    "عرض توصيف ESS"},

	{essadmin_configureess_desc,
    	"لتوصيف خدمات السرية المتضمنة"},
	{essadmin_configureess_title,
    	    "توصيف ESS"},

	{essadmin_unconfigureess_desc,
    	"لالغاء توصيف خدمات السرية المتضمنة"},
	{essadmin_unconfigureess_title,
    	    "الغاء توصيف ESS"},

	{essadmin_isessconfigured_desc,
    	"لاختبار توصيف ESS الحالي وارجاع true اذا كان التوصيف صحيحا"},
	{essadmin_isessconfigured_title,
    	    "التحقق من توصيف ESS"},

	{essadmin_isessconfiguredltpakeys_desc,
    	"لاختبار توصيف ESS LTPA الحالي وارجاع true اذا كان التوصيف صحيحا"},
	{essadmin_isessconfiguredltpakeys_title,
    	    "التحقق من توصيف ESS LTPA"},

    {essadmin_createesssigner_desc,
    	"توصيف خدمة التوثيق لاستخدام مفاتيح توقيع الاستجابة من ملف تخزين المفاتيح المشفرة المفترض."},
    {essadmin_createesssigner_title,
    	"توصيف ملف تخزين المفاتيح المشفرة المفترض لتوقيع الاستجابة"},


	{essadmin_importesssigner_desc,
    	"توصيف خدمة التوثيق لاستخدام مفاتيح توقيع الاستجابة من ملف تخزين المفاتيح المشفرة المحدد."},
	{essadmin_importesssigner_title,
    	    "استقبال ملف تخزين المفاتيح المشفرة لتوقيع الاستجابة"},
	{ess_importesssigner_pathname_desc,
    	"اسم المسار لملف تخزين المفاتيح المشفرة الموجود الذي سيتم استقبال توصيف خدمة التوثيق فيه."},
	{ess_importesssigner_pathname_title,
    	    "ملف تخزين المفاتيح المشفرة الذي سيتم استقباله"},
	{ess_importesssigner_password_desc,
    	    "كلمة السرية لفتح ملف تخزين المفاتيح المشفرة الذي تم استقباله."},
	{ess_importesssigner_password_title,
    	    "كلمة السرية لملف تخزين المفاتيح المشفرة"},
	{ess_importesssigner_certalias_desc,
    	"الاسم البديل لشهادة مفتاح القائم بالتوقيع في ملف تخزين المفاتيح المشفرة الذي تم استقباله. الشهادة التي تتضمن شهادة القائم بالتوقيع العام لمفتاح القائم بالتوقيع."},
	{ess_importesssigner_certalias_title,
        	     "الاسم البديل للشهادة في ملف تخزين المفاتيح المشفرة"},
	{ess_importesssigner_keyalias_desc,
    	"الاسم البديل لمفتاح القائم بالتوقيع في ملف تخزين المفاتيح المشفرة الذي تم استقباله."},
	{ess_importesssigner_keyalias_title,
    	    "الاسم البديل للمفتاح في ملف تخزين المفاتيح المشفرة"},
	{ess_importesssigner_keypassword_desc,
    	    "كلمة السرية للتوصل لمفتاح القائم بالتوقيع في ملف تخزين المفاتيح المشفرة."},
	{ess_importesssigner_keypassword_title,
    	    "كلمة سرية مفتاح القائم بالتوقيع"},

	{essadmin_exportesssigner_desc,
    	"تصدير مفاتيح القائم بالتوقيع للاستجابة الذي تم توصيفه لملف تخزين المفاتيح المشفرة المحدد"},
	{essadmin_exportesssigner_title,
    	"تصدير القائم بالتوقيع للاستجابة"},
	{ess_exportesssigner_pathname_desc,
    	"المسار واسم الملف لملف تخزين المفاتيح المشفرة الذي يتم تصدير مفاتيح القائم بالتوقيع للاستجابة الذي تم توصيفه. اذا كان ملف تخزين المفاتيح المشفرة موجود فسيتم تحديثه."},
	{ess_exportesssigner_pathname_title,
    	    "اسم المسار لملف ملف تخزين المفاتيح المشفرة لتخزين المفاتيح التي تم تصديرها"},
	{ess_exportesssigner_password_desc,
    	    "كلمة السرية للتوصل الى ملف تخزين المفاتيح المشفرة الذي تم تصديره المحدد"},
	{ess_exportesssigner_password_title,
    	    "كلمة السرية لملف تخزين المفاتيح المشفرة"},
	{ess_exportesssigner_keyalias_desc,
    	"الاسم البديل لمفتاح القائم بالتوقيع للاستجابة الذي يتم تصديره."},
	{ess_exportesssigner_keyalias_title,
    	    "الاسم البديل للمفتاح الذي يتم تصديره"},
	{ess_exportesssigner_keypassword_desc,
    	    "كلمة السرية التي يتم استخدامها للتوصل الى مفتاح القائم بالتوقيع للاستجابة الذي يتم تصديره."},
	{ess_exportesssigner_keypassword_title,
    	    "كلمة السرية للمفتاح"},

	{essadmin_exportesssignercert_desc,
    	"تصدير شهادة القائم بالتوقيع للاستجابة الذي تم توصيفه لملف تخزين المفاتيح المشفرة المحدد"},
	{essadmin_exportesssignercert_title,
		"تصدير شهادة القائم بالتوقيع للاستجابة"},
	{ess_exportesssignercert_pathname_desc,
    	"المسار واسم الملف لملف تخزين المفاتيح المشفرة الذي يتم به تصدير شهادة القائم بالتوقيع للاستجابة الذي تم توصيفه. اذا كان ملف تخزين المفاتيح المشفرة موجود فسيتم تحديثه."},
	{ess_exportesssignercert_pathname_title,
    	    "اسم المسار لملف ملف تخزين المفاتيح المشفرة لتخزين المفاتيح التي تم تصديرها"},
	{ess_exportesssignercert_password_desc,
    	    "كلمة السرية للتوصل الى ملف تخزين المفاتيح المشفرة الذي تم تصديره المحدد"},
	{ess_exportesssignercert_password_title,
    	    "كلمة السرية لملف تخزين المفاتيح المشفرة"},
	{ess_exportesssignercert_certalias_desc,
    	"الاسم البديل لتحديد متى تم تخزين الشهادة الخاصة بمفتاح القائم بالتوقيع للاستجابة الذي تم توصيفه."},
	{ess_exportesssignercert_certalias_title,
    	    "الاسم البديل لتحديد متى تم تخزين الشهادة"},
	{essadmin_showesswsfedconfiguration_desc,
    	    "عرض محددات WS-Federation SSO Servlet Configuration الحالية."},
	{essadmin_showesswsfedconfiguration_title,
    	    "عرض WS-Federation SSO Servlet Configuration"},

	{essadmin_modifyesswsfedconfiguration_desc,
    	    "تعديل محددات WS-Federation SSO Servlet التي تم توصيفها."},
	{essadmin_modifyesswsfedconfiguration_title,
    	    "تعديل توصيف WS-Federation SSO Servlet"},

	{ess_modifyesswsfedconfiguration_domain_desc,
    	    "النطاق لتحديد ملفات تعريف الارتباط التي يتم اصدارها من خلال WS-Federation SSO Servlet."},
	{ess_modifyesswsfedconfiguration_domain_title,
    	    "نطاق ملف تعريف الارتباط"},


	{ess_modifyesswsfedconfiguration_secure_desc,
    	    "يحدد ما اذا كانت ملفات تعريف الارتباط التي تم اصدارها يجب أن يتم استخدامها في وصلات مؤمنة فقط أم لا."},
	{ess_modifyesswsfedconfiguration_secure_title,
    	    "تأمين ملف تعريف الارتباط"},


	{ess_modifyesswsfedconfiguration_maxage_desc,
    	    " يحدد فترة البقاء لملف تعريف الارتباط. يحدد بالكلمة المرشدة \"session\" اذا كان ملف تعريف الارتباط يجب أن يكون صالحا حتى انتهاء كلمة سرية جلسة العمل. خلاف ذلك يجب أن يتم تحديدها برقم صحيح موجب لتحديد عدد الثواني التي سينتهي بعدها ملف تعريف الارتباط بعد تكوينه."},
	{ess_modifyesswsfedconfiguration_maxage_title,
    	    "الحد الأقصى لفترة بقاء ملف تعريف الارتباط"},

    	{essadmin_isessconfiguredcvclient_desc,
    	"يجب التحقق من توصيف ESS الحالي ومن ارجاع القيمة true اذا كان توصيف الوحدة التابعة لحافظة بيانات الاعتماد صحيحا."},
	{essadmin_isessconfiguredcvclient_title,
    	    "تحقق من توصيف الوحدة التابعة الى ESS Credential Vault"},

    	{essadmin_showesscvlientconfiguration_desc,
    	"اذا تم توصيف الوحدة التابعة Credential Vault، قم بعرض محددات توصيف الوحدة التابعة Credential Vault الحالية."},
	{essadmin_showesscvclientconfiguration_title,
    	    "عرض توصيف الوحدة التابعة Credential Vault"},


    	{essadmin_configureesscvclient_desc,
    	"يتم توصيف الوحدة التابعة ESS Authentication Service Credential Vault واتاحة امكانية Credential Query الاختيارية."},
	{essadmin_configureesscvclient_title,
    	    "توصيف الوحدة التابعة ESS Credential Vault"},
	{ess_configureesscvclient_protocol_desc,
    	"البرتوكول الذي يتم استخدامه للاتصال بوحدة خدمة Credential Vault Server."},
	{ess_configureesscvclient_protocol_title,
    	    "بروتوكول توصيل الوحدة التابعة Credential Vault"},
	{ess_configureesscvclient_host_desc,
    	"النظام الرئيسي لوحدة خدمة Credential Vault Server."},
	{ess_configureesscvclient_host_title,
    	    "النظام الرئيسي لوحدة خدمة Credential Vault Server"},
	{ess_configureesscvclient_httppath_desc,
    	"مسار HTTP URI لوحدة خدمة Credential Vault Server."},
	{ess_configureesscvclient_httppath_title,
    	    "مسار HTTP URI لوحدة خدمة Credential Vault Server"},
	{ess_configureesscvclient_port_desc,
    	"منفذ وحدة خدمة Credential Vault Server."},
	{ess_configureesscvclient_port_title,
    	    "منفذ وحدة خدمة Credential Vault Server"},
	{ess_configureesscvclient_truststorepath_desc,
    	"المسار الى Trust Store لحماية وصلات البرتوكول HTTPS أو SSL."},
	{ess_configureesscvclient_truststorepath_title,
    	    "مسار ملف Credential Vault Trust Store File"},
	{ess_configureesscvclient_truststorepassword_desc,
    	     "كلمة السرية للتوصل الى ملف Trust Store."},
	{ess_configureesscvclient_truststorepassword_title,
    	    "كلمة سرية Credential Vault Trust Store"},
        
	{ess_configureesscvclient_keystorepath_desc,
    	"المسار الى Key Store لحماية وصلات البرتوكول HTTPS أو SSL."},
	{ess_configureesscvclient_keystorepath_title,
    	    "مسار ملف Credential Vault Key Store File"},
	{ess_configureesscvclient_keystorepassword_desc,
    	     "كلمة السرية للتوصل الى ملف Key Store."},
	{ess_configureesscvclient_keystorepassword_title,
    	    "كلمة سرية Credential Vault Key Store"}

   };
   
}
