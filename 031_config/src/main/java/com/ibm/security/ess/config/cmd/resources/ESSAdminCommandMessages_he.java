/*
 * Supplies the Hebrew text for the embedded security services admin commands, as a
 * java.util.ListResourceBundle that the standard ResourceBundle lookup selects by its _he suffix.
 * Public String constants name the message keys, and getContents pairs each key with its
 * translated text. Most commands get a description key and a title key, and each command parameter
 * gets its own description and title pair. Callers pass one of the key constants to getString on
 * the loaded bundle. The shared lookup map is built from getContents when the bundle first needs
 * it.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass, this class only has to supply getContents. The inherited
 * handleGetObject and getKeys work from the map built out of those rows. When a key is not found
 * here, ResourceBundle.getString tries the parent bundle that getBundle linked in, if there is
 * one, and throws MissingResourceException if no bundle in the chain has the key.
 */
public class ESSAdminCommandMessages_he extends ListResourceBundle {

	public static final String COPYRIGHT =
		"חומרים ברשיון - רכוש של IBM \u200e(C)\u200e Copyright IBM Corp. 2007 כל הזכויות שמורות. "+
		"הרשאות מוגבלות למשתמשים בארצות הברית - שימוש, שכפול או הפצה מוגבלים על-ידי חוזה תזמון GSA ADP עם חברת IBM. "+
		"@(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSAdminCommandMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.6 10/02/14 23:54:06";
	
	// =================================================================
	// Constant Names
	public final static String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSAdminCommandMessages_he";
	
	// =================================================================
	// Constants
	
	// Message keys
    public static final String essadmincommand="essadmincommand";
    /**
     * Each key constant holds its own name as its value, so a key like ess_essadmincommand_desc is
     * both the Java identifier and the lookup string. Renaming a constant without changing its
     * value keeps lookups working, but changing the value breaks every bundle that still uses the
     * old string. In getContents, essadmincommand and ess_essadmincommand_desc map to the same
     * text, and ess_essadmincommand_title maps to a shorter label.
     */
    public static final String ess_essadmincommand_desc="ess_essadmincommand_desc";
    public static final String ess_essadmincommand_title="ess_essadmincommand_title";
    public static final String essadmin_createessltpakeys_desc="essadmin_createessltpakeys_desc";
    public static final String essadmin_createessltpakeys_title="essadmin_createessltpakeys_title";
    /**
     * The password parameter of createessltpakeys has the same description and title text as the
     * password parameter of importessltpakeys. Each one still has its own key, so either text can
     * be changed without touching the other.
     */
    public static final String ess_createessltpakeys_password_desc="ess_createessltpakeys_password_desc";
    public static final String ess_createessltpakeys_password_title="ess_createessltpakeys_password_title";
    /**
     * The importessltpakeys command takes two parameters, pathname and password, each with a desc
     * and title pair. Its description text says that this file can come from exportESSLTPAKeys.
     * That is one reason the import and export key groups share the title text for the key file.
     */
    public static final String essadmin_importessltpakeys_desc="essadmin_importessltpakeys_desc";
    public static final String essadmin_importessltpakeys_title="essadmin_importessltpakeys_title";
    public static final String ess_importessltpakeys_pathname_desc="ess_importessltpakeys_pathname_desc";
    public static final String ess_importessltpakeys_pathname_title="ess_importessltpakeys_pathname_title";
    public static final String ess_importessltpakeys_password_desc="ess_importessltpakeys_password_desc";
    public static final String ess_importessltpakeys_password_title="ess_importessltpakeys_password_title";
    /**
     * The exportessltpakeys group defines only a pathname parameter. It has no password key pair,
     * unlike the create and import groups above. Any password prompt for export would therefore
     * need a new key and a matching getContents row.
     */
    public static final String essadmin_exportessltpakeys_desc="essadmin_exportessltpakeys_desc";
    public static final String essadmin_exportessltpakeys_title="essadmin_exportessltpakeys_title";
    public static final String ess_exportessltpakeys_pathname_desc="ess_exportessltpakeys_pathname_desc";
    public static final String ess_exportessltpakeys_pathname_title="ess_exportessltpakeys_pathname_title";
    
    /**
     * The modifyessltpaconfiguration parameter descriptions start with a property name in
     * parentheses, such as ltpa.self.version. That links the parameter to the property it sets.
     * The version description gives 1 or 2 as the valid values. That range is only text here:
     * nothing in this class checks it.
     */
    public static final String essadmin_modifyessltpaconfiguration_desc="essadmin_modifyessltpaconfiguration_desc";
    public static final String essadmin_modifyessltpaconfiguration_title="essadmin_modifyessltpaconfiguration_title";
    public static final String ess_modifyessltpaconfiguration_version_desc="ess_modifyessltpaconfiguration_version_desc";
    public static final String ess_modifyessltpaconfiguration_version_title="ess_modifyessltpaconfiguration_version_title";
    /**
     * The expiration description gives the unit as minutes. For example, 120 would mean two hours.
     * The usefips pair below describes whether the Federal Information Processing Standards flag
     * was on when the token was created.
     */
    public static final String ess_modifyessltpaconfiguration_expiration_desc="ess_modifyessltpaconfiguration_expiration_desc";
    public static final String ess_modifyessltpaconfiguration_expiration_title="ess_modifyessltpaconfiguration_expiration_title";
    public static final String ess_modifyessltpaconfiguration_usefips_desc="ess_modifyessltpaconfiguration_usefips_desc";
    public static final String ess_modifyessltpaconfiguration_usefips_title="ess_modifyessltpaconfiguration_usefips_title";
    
    /**
     * The showessltpaconfiguration command has only a desc and title pair and no parameter keys.
     */
    public static final String essadmin_showessltpaconfiguration_desc="essadmin_showessltpaconfiguration_desc";
    public static final String essadmin_showessltpaconfiguration_title="essadmin_showessltpaconfiguration_title";

    /**
     * The configureess and unconfigureess commands have no parameter keys. Their descriptions only
     * say that the embedded security services are configured or unconfigured.
     */
    public static final String essadmin_configureess_desc="essadmin_configureess_desc";
    public static final String essadmin_configureess_title="essadmin_configureess_title";
    public static final String essadmin_unconfigureess_desc="essadmin_unconfigureess_desc";
    public static final String essadmin_unconfigureess_title="essadmin_unconfigureess_title";
    /**
     * The isessconfigured descriptions say that these checks return true when the configuration is
     * valid. The LTPA-specific variant below limits the check to the LTPA key configuration.
     */
    public static final String essadmin_isessconfigured_desc="essadmin_isessconfigured_desc";
    public static final String essadmin_isessconfigured_title="essadmin_isessconfigured_title";
    public static final String essadmin_isessconfiguredltpakeys_desc="essadmin_isessconfiguredltpakeys_desc";
    public static final String essadmin_isessconfiguredltpakeys_title="essadmin_isessconfiguredltpakeys_title";
    
    /**
     * The signer command keys come next. The createesssigner description points at the default
     * KeyStore, so its group has no parameter keys. Importesssigner takes an explicit KeyStore and
     * has the parameter keys that follow.
     */
    public static final String essadmin_createesssigner_desc="essadmin_createesssigner_desc";
    public static final String essadmin_createesssigner_title="essadmin_createesssigner_title";
    public static final String essadmin_importesssigner_desc="essadmin_importesssigner_desc";
    public static final String essadmin_importesssigner_title="essadmin_importesssigner_title";
    /**
     * The importesssigner command has five parameters: pathname, password, certalias, keyalias and
     * keypassword. The password key is for opening the KeyStore file. The keypassword key is for
     * reaching the signer key inside it, so the two are kept as separate keys.
     */
    public static final String ess_importesssigner_pathname_desc="ess_importesssigner_pathname_desc";
    public static final String ess_importesssigner_pathname_title="ess_importesssigner_pathname_title";
    public static final String ess_importesssigner_password_desc="ess_importesssigner_password_desc";
    public static final String ess_importesssigner_password_title="ess_importesssigner_password_title";
    public static final String ess_importesssigner_certalias_desc="ess_importesssigner_certalias_desc";
    public static final String ess_importesssigner_certalias_title="ess_importesssigner_certalias_title";
    public static final String ess_importesssigner_keyalias_desc="ess_importesssigner_keyalias_desc";
    public static final String ess_importesssigner_keyalias_title="ess_importesssigner_keyalias_title";
    public static final String ess_importesssigner_keypassword_desc="ess_importesssigner_keypassword_desc";
    public static final String ess_importesssigner_keypassword_title="ess_importesssigner_keypassword_title";
    
    /**
     * The exportesssigner command has four parameters: pathname, password, keyalias and
     * keypassword. It has no certalias, because certificate export has its own command group
     * below. The pathname description says that an existing KeyStore is updated rather than
     * replaced.
     */
    public static final String essadmin_exportesssigner_desc="essadmin_exportesssigner_desc";
    public static final String essadmin_exportesssigner_title="essadmin_exportesssigner_title";
    public static final String ess_exportesssigner_pathname_desc="ess_exportesssigner_pathname_desc";
    public static final String ess_exportesssigner_pathname_title="ess_exportesssigner_pathname_title";
    public static final String ess_exportesssigner_password_desc="ess_exportesssigner_password_desc";
    public static final String ess_exportesssigner_password_title="ess_exportesssigner_password_title";
    public static final String ess_exportesssigner_keyalias_desc="ess_exportesssigner_keyalias_desc";
    public static final String ess_exportesssigner_keyalias_title="ess_exportesssigner_keyalias_title";
    public static final String ess_exportesssigner_keypassword_desc="ess_exportesssigner_keypassword_desc";
    public static final String ess_exportesssigner_keypassword_title="ess_exportesssigner_keypassword_title";
    
    /**
     * The exportesssignercert command reuses the pathname and password title text of
     * exportesssigner, but it has its own keys. Its certalias describes the alias to store the
     * certificate under in the target KeyStore, not an alias to read from.
     */
    public static final String essadmin_exportesssignercert_desc="essadmin_exportesssignercert_desc";
    public static final String essadmin_exportesssignercert_title="essadmin_exportesssignercert_title";
    public static final String ess_exportesssignercert_pathname_desc="ess_exportesssignercert_pathname_desc";
    public static final String ess_exportesssignercert_pathname_title="ess_exportesssignercert_pathname_title";
    public static final String ess_exportesssignercert_password_desc="ess_exportesssignercert_password_desc";
    public static final String ess_exportesssignercert_password_title="ess_exportesssignercert_password_title";
    public static final String ess_exportesssignercert_certalias_desc="ess_exportesssignercert_certalias_desc";
    public static final String ess_exportesssignercert_certalias_title="ess_exportesssignercert_certalias_title";
    
    /**
     * These are the keys for the WS-Federation SSO Servlet commands. The show command has only a
     * desc and title pair. The modify command has three cookie parameters: domain, secure and
     * maxage.
     */
    public static final String essadmin_showesswsfedconfiguration_desc="essadmin_showesswsfedconfiguration_desc";
    public static final String essadmin_showesswsfedconfiguration_title="essadmin_showesswsfedconfiguration_title";
    public static final String essadmin_modifyesswsfedconfiguration_desc="essadmin_modifyesswsfedconfiguration_desc";
    public static final String essadmin_modifyesswsfedconfiguration_title="essadmin_modifyesswsfedconfiguration_title";
    public static final String ess_modifyesswsfedconfiguration_domain_desc="ess_modifyesswsfedconfiguration_domain_desc";
    public static final String ess_modifyesswsfedconfiguration_domain_title="ess_modifyesswsfedconfiguration_domain_title";
    public static final String ess_modifyesswsfedconfiguration_secure_desc="ess_modifyesswsfedconfiguration_secure_desc";
    public static final String ess_modifyesswsfedconfiguration_secure_title="ess_modifyesswsfedconfiguration_secure_title";
    /**
     * The maxage description begins with a space and contains a keyword in escaped double quotes
     * (\"). The escapes are needed to put literal quotes inside the Java string. The text
     * describes two forms of value: that keyword, meaning cookies last until the browser session
     * ends, or a positive whole number of seconds until the cookie expires.
     */
    public static final String ess_modifyesswsfedconfiguration_maxage_desc="ess_modifyesswsfedconfiguration_maxage_desc";
    public static final String ess_modifyesswsfedconfiguration_maxage_title="ess_modifyesswsfedconfiguration_maxage_title";
    
    /**
     * This section holds the Credential Vault client keys, first the isessconfiguredcvclient
     * check. Like the other is-configured descriptions, its text says the check returns true when
     * this part of the configuration is valid.
     */
    public static final String essadmin_isessconfiguredcvclient_desc="essadmin_isessconfiguredcvclient_desc";
    public static final String essadmin_isessconfiguredcvclient_title="essadmin_isessconfiguredcvclient_title";
    
    /**
     * Callers must use these constants exactly as spelled. In this pair, the desc key and the
     * title key do not share the same command stem, so building one key from the other's stem
     * would miss its row.
     */
    public static final String essadmin_showesscvlientconfiguration_desc="essadmin_showesscvlientconfiguration_desc";
    public static final String essadmin_showesscvclientconfiguration_title="essadmin_showesscvclientconfiguration_title";
    public static final String essadmin_configureesscvclient_desc="essadmin_configureesscvclient_desc";
    public static final String essadmin_configureesscvclient_title="essadmin_configureesscvclient_title";
    
    /**
     * These are the connection parameters of configureesscvclient: protocol, host, httppath and
     * port. The port title and the httppath title repeat most of their descriptions.
     */
    public static final String ess_configureesscvclient_protocol_desc="ess_configureesscvclient_protocol_desc";
    public static final String ess_configureesscvclient_protocol_title="ess_configureesscvclient_protocol_title";
    public static final String ess_configureesscvclient_host_desc="ess_configureesscvclient_host_desc";
    public static final String ess_configureesscvclient_host_title="ess_configureesscvclient_host_title";
    public static final String ess_configureesscvclient_httppath_desc="ess_configureesscvclient_httppath_desc";
    public static final String ess_configureesscvclient_httppath_title="ess_configureesscvclient_httppath_title";
    public static final String ess_configureesscvclient_port_desc="ess_configureesscvclient_port_desc";
    public static final String ess_configureesscvclient_port_title="ess_configureesscvclient_port_title";
    
    /**
     * The truststore and keystore parameters each come as a path and password pair. Their
     * descriptions tie them to securing HTTPS or SSL connections to the Credential Vault server.
     */
    public static final String ess_configureesscvclient_truststorepath_desc="ess_configureesscvclient_truststorepath_desc";
    public static final String ess_configureesscvclient_truststorepath_title="ess_configureesscvclient_truststorepath_title";
    public static final String ess_configureesscvclient_truststorepassword_desc="ess_configureesscvclient_truststorepassword_desc";
    public static final String ess_configureesscvclient_truststorepassword_title="ess_configureesscvclient_truststorepassword_title";
    public static final String ess_configureesscvclient_keystorepath_desc="ess_configureesscvclient_keystorepath_desc";
    public static final String ess_configureesscvclient_keystorepath_title="ess_configureesscvclient_keystorepath_title";
    public static final String ess_configureesscvclient_keystorepassword_desc="ess_configureesscvclient_keystorepassword_desc";
    public static final String ess_configureesscvclient_keystorepassword_title="ess_configureesscvclient_keystorepassword_title";
	
	/**
	 * Returns a new array each time it is called. ListResourceBundle calls it when it first builds
	 * its lookup map and keeps that map afterwards, so changes to the array made after loading are
	 * not seen. Each row is {key, value}. Loading throws NullPointerException if any row's key or
	 * value is null. Row order has no effect on lookups. For example,
	 * getString(ess_modifyessltpaconfiguration_version_title) on this bundle finds the row for
	 * that key and returns its Hebrew title.
	 */
	public Object[][] getContents() {
      // Every row must hold the String key first and the text second. Lookups use the constant's
      // value, such as "essadmin_configureess_title", as the map key.
      return new Object[][] {
		{essadmincommand, "פקודות תצורה של שירותי אבטחה מוטבעים"},
		{ess_essadmincommand_desc, "פקודות תצורה של שירותי אבטחה מוטבעים"},
		{ess_essadmincommand_title, "שירותי אבטחה מוטבעים"},
		
		{essadmin_createessltpakeys_desc, "יוצר מפתחות LTPA חדשים לשימוש על-ידי שירות אימות זהות ESS. מפתחות LTPA קיימים שתצורתם נקבעה עבור שירות אימות הזהות ESS יוחלפו, ואסימוני LTAP שהופקו בעבר לא יהיו חוקיים."},
		{essadmin_createessltpakeys_title, "יצירת מפתחות LTPA חדשים"},
		{ess_createessltpakeys_password_desc, "סיסמת קובץ מפתח LTPA"},
		{ess_createessltpakeys_password_title, "סיסמת קובץ מפתח"},
		
		{essadmin_importessltpakeys_desc, "יבוא מפתחות LTPA לתוך שירות אימות זהות ESS מקובץ מפתח LTPA קיים. מפתחות LTPA קיימים שתצורתם נקבעה עבור שירות אימות הזהות ESS יוחלפו, ואסימוני LTAP שהופקו בעבר לא יהיו חוקיים."},
		{essadmin_importessltpakeys_title, "יבוא מפתחות LTPA"},
		{ess_importessltpakeys_pathname_desc, "שם נתיב מלא של קובץ שמכיל מפתחות LTPA. ייתכן שקובץ זה יוצא על-ידי WebSphere, או באמצעות exportESSLTPAKeys."},
		{ess_importessltpakeys_pathname_title, "קובץ מפתח LTPA"},
		{ess_importessltpakeys_password_desc, "סיסמת קובץ מפתח LTPA"},
		{ess_importessltpakeys_password_title, "סיסמת קובץ מפתח"},
		
		{essadmin_exportessltpakeys_desc, "יצוא מפתחות LTPA משירות אימות זהות ESS לקובץ מפתח LTPA"},
		{essadmin_exportessltpakeys_title, "יצוא מפתחות LTPA"},
		{ess_exportessltpakeys_pathname_desc, "שם נתיב מלא של קובץ מפתח LTPA שמוגדר כיעד"},
		{ess_exportessltpakeys_pathname_title, "קובץ מפתח LTPA"},
		
		{essadmin_modifyessltpaconfiguration_desc, "שינוי תכונות LTPA של שירות אימות זהות ESS"},
		{essadmin_modifyessltpaconfiguration_title, "שינוי תצורת ESS LTPA"},
		{ess_modifyessltpaconfiguration_version_desc, "(ltpa.self.version) מהדורה של אסימון LTPA להנפקה. ערכים חוקיים הם 1 או 2."},
		{ess_modifyessltpaconfiguration_version_title, "מהדורה"},
		{ess_modifyessltpaconfiguration_expiration_desc, "(ltpa.self.expiration) שעת התפוגה שתוגדר באסימון בדקות."},
		{ess_modifyessltpaconfiguration_expiration_title, "תפוגת אסימון בדקות"},
		{ess_modifyessltpaconfiguration_usefips_desc, "(ltpa.partner.usefips) מציין אם הדגל המופעל של התקנים של עיבוד המידע הפדרלי (Federal Information Processing Standards) הופעל כאשר האסימון נוצר."},
		{ess_modifyessltpaconfiguration_usefips_title, "שימוש ב-FIPS"},
		
		
		{essadmin_showessltpaconfiguration_desc, "הצגת תצורת ה-ESS הנוכחית"},
		{essadmin_showessltpaconfiguration_title, "הצגת תצורת ESS"},

		{essadmin_configureess_desc, "קובע את תצורת שירותי האבטחה המוטבעים"},
		{essadmin_configureess_title, "קביעת תצורה של ESS"},
		{essadmin_unconfigureess_desc, "מבטל את התצורה של שירותי האבטחה המוטבעים"},
		{essadmin_unconfigureess_title, "מבטל את התצורה של ESS"},
		{essadmin_isessconfigured_desc, "בדיקת תצורת ה-ESS הנוכחית והחזרת true אם התצורה חוקית"},
		{essadmin_isessconfigured_title, "בדיקת תצורת ESS"},
		{essadmin_isessconfiguredltpakeys_desc, "בדיקת תצורת ה-ESS LTPA הנוכחית והחזרת true אם התצורה חוקית"},
		{essadmin_isessconfiguredltpakeys_title, "בדיקת תצורת ESS LTPA"},
		
		{essadmin_createesssigner_desc,  "קובע את תצורת שירות אימות הזהות לשימוש במפתחות חתימת תגובה מה-KeyStore המוגדר כברירת מחדל."},
		{essadmin_createesssigner_title,  "קביעת תצורה של KeyStore חתימת תגובה המוגדר כברירת מחדל"},
		{essadmin_importesssigner_desc,  "קובע את תצורת שירות אימות הזהות לשימוש במפתחות חתימת תגובה מה-KeyStore שצוין."},
		{essadmin_importesssigner_title,  "יבוא KeyStore של חתימת תגובה"},
		{ess_importesssigner_pathname_desc,  "שם נתיב קובץ של קובץ KeyStore קיים לייבוא לתוך תצורת שירות אימות זהות."},
		{ess_importesssigner_pathname_title,  "קובץ KeyStore לייבוא"},
		{ess_importesssigner_password_desc,  "סיסמה לפתיחת קובץ KeyStore המיובא."},
		{ess_importesssigner_password_title,  "סיסמת קובץ KeyStore"},
		{ess_importesssigner_certalias_desc,  "הכינוי של תעודת ההסמכה של מפתח החותם בקובץ ה-KeyStore המיובא. תעודת ההסמכה מכילה את תעודת ההסמכה של החותם הציבורי עבור מפתח החותם."},
		{ess_importesssigner_certalias_title,  "כינוי של תעודת הסמכה ב-KeyStore"},
		{ess_importesssigner_keyalias_desc,  "הכינוי של מפתח החותם בקובץ ה-KeyStore המיובא."},
		{ess_importesssigner_keyalias_title,  "כינוי של מפתח ב-KeyStore"},
		{ess_importesssigner_keypassword_desc,  "הסיסמה לגישה למפתח החותם בקובץ ה-KeyStore."},
		{ess_importesssigner_keypassword_title,  "סיסמת קובץ חותם"},
		
		{essadmin_exportesssigner_desc,  "יצאו את מפתחות חותם התגובה שתצורתם נקבעה לקובץ ה-KeyStore שצוין"},
		{essadmin_exportesssigner_title,  "יצוא של חותם תגובה"},
		{ess_exportesssigner_pathname_desc,  "נתיב ושם קובץ של KeyStore שלתוכו מיוצאים מפתחות חותם תגובה שתצורתם נקבעה. אם ה-KeyStore קיים הוא יעודכן."},
		{ess_exportesssigner_pathname_title,  "שם נתיב של קובץ KeyStore לאחסון מפתחות שיוצאו"},
		{ess_exportesssigner_password_desc,  "סיסמה לגישה לקובץ יצוא ה-KeyStore שצוין"},
		{ess_exportesssigner_password_title,  "סיסמה עבור קובץ ה-KeyStore"},
		{ess_exportesssigner_keyalias_desc,  "כינוי של מפתח חותם התגובה לייצוא."},
		{ess_exportesssigner_keyalias_title,  "כינוי של מפתח לייצוא"},
		{ess_exportesssigner_keypassword_desc,  "סיסמה המשמשת לגישה למפתח חותם התגובה המיוצא."},
		{ess_exportesssigner_keypassword_title,  "סיסמת מפתח"},
		
		{essadmin_exportesssignercert_desc,  "יצאו את תעודת ההסמכה של חותם התגובה שתצורתה נקבעה לקובץ ה-KeyStore שצוין"},
		{essadmin_exportesssignercert_title,  "יצוא תעודת הסמכה של חותם תגובה"},
		{ess_exportesssignercert_pathname_desc,  "נתיב ושם קובץ של KeyStore שלתוכו מיוצאת תעודת הסמכה של חותם תגובה שתצורתה נקבעה. אם ה-KeyStore קיים הוא יעודכן."},
		{ess_exportesssignercert_pathname_title,  "שם נתיב של קובץ KeyStore לאחסון מפתחות שיוצאו"},
		{ess_exportesssignercert_password_desc,  "סיסמה לגישה לקובץ יצוא ה-KeyStore שצוין"},
		{ess_exportesssignercert_password_title,  "סיסמה עבור קובץ ה-KeyStore"},
		{ess_exportesssignercert_certalias_desc,  "כינוי לציון בעת אחסון תעודת ההסמכה המשויכת למפתח חותם התגובה שתצורתו נקבעה."},
		{ess_exportesssignercert_certalias_title,  "כינוי לציון בעת אחסון תעודת הסמכה"},
		
		{essadmin_showesswsfedconfiguration_desc, "הצגת ההגדרות של תצורת WS-Federation SSO Servlet הנוכחית."},
		{essadmin_showesswsfedconfiguration_title, "הצגת תצורה של WS-Federation SSO Servlet"},
		{essadmin_modifyesswsfedconfiguration_desc, "שנו את ההגדרות של WS-Federation SSO Servlet שתצורתן נקבעה."},
		{essadmin_modifyesswsfedconfiguration_title, "שינוי תצורה של WS-Federation SSO Servlet"},
		{ess_modifyesswsfedconfiguration_domain_desc, "תחום להגדרה בקובצי cookie שהונפקו על-ידי WS-Federation SSO Servlet."},
		{ess_modifyesswsfedconfiguration_domain_title, "תחום קובץ Cookie"},
		{ess_modifyesswsfedconfiguration_secure_desc, "מציין אם מומלץ להשתמש בקובצי cookie רק עבור חיבורים מאובטחים."},
		{ess_modifyesswsfedconfiguration_secure_title, "אבטחת קובץ cookie"},
		
		{ess_modifyesswsfedconfiguration_maxage_desc, " מציין את משך החיים של קובץ ה-cookie. הגדירו למילת מפתח \"מהלך עבודה\" אם מומלץ שקובצי cookie יהיו חוקיים עד לסיום מהלך העבודה של הדפדפן. אחרת הגדירו למספר שלם חיובי כדי לציין את מספר השניות לפני שפג תוקפו של קובץ ה-cookie לאחר היצירה."},
		{ess_modifyesswsfedconfiguration_maxage_title, "גיל מרבי של קובץ cookie"},
		
		{essadmin_isessconfiguredcvclient_desc, "בדקו את תצורת ה-ESS הנוכחית והחזירו true אם תצורת לקוח מאגר האישורים של ההסמכות היא חוקית."},
		{essadmin_isessconfiguredcvclient_title, "בדיקת תצורת לקוח של מאגר האישורים של ההסמכות של ESS"},
		
		
		{essadmin_showesscvlientconfiguration_desc, "אם תצורת לקוח מאגר האישורים של ההסמכות נקבעה, הציגו את הגדרות התצורה הנוכחיות של לקוח מאגר האישורים של ההסמכות."},
		{essadmin_showesscvclientconfiguration_title, "הצגת תצורת לקוח Credential Vault"},
		{essadmin_configureesscvclient_desc, "קביעת תצורה של לקוח Credential Vault של אימות הזהות של ESS והפעלת היכולת האופציונלית של שאילתת הסמכה."},
		{essadmin_configureesscvclient_title, "קביעת תצורה של לקוח Credential Vault של ESS"},
		{ess_configureesscvclient_protocol_desc, "פרוטוקול לשימוש לצורך התחברות לשרת מאגר האישורים של ההסמכות."},
		{ess_configureesscvclient_protocol_title, "פרוטוקול חיבור של לקוח Credential Vault"},
		{ess_configureesscvclient_host_desc, "מארח של שרת Credential Vault."},
		{ess_configureesscvclient_host_title, "מארח של שרת Credential Vault"},
		
		{ess_configureesscvclient_httppath_desc, "נתיב URI של HTTP של שרת מאגר האישורים של ההסמכות."},
		{ess_configureesscvclient_httppath_title, "נתיב URI של HTTP של שרת מאגר האישורים של ההסמכות"},
		{ess_configureesscvclient_port_desc, "יציאת שרת של שרת מאגר האישורים של ההסמכות."},
		{ess_configureesscvclient_port_title, "יציאת שרת של מאגר האישורים של ההסמכות"},

		{ess_configureesscvclient_truststorepath_desc, "נתיב למאגר יחסי אמון לאבטחת חיבורי פרוטוקול HTTPS או SSL."},
		{ess_configureesscvclient_truststorepath_title, "נתיב לקובץ מאגר יחסי אמון של מאגר האישורים של ההסמכות"},
		{ess_configureesscvclient_truststorepassword_desc, "סיסמה לגישה לקובץ מאגר יחסי אמון."},
		{ess_configureesscvclient_truststorepassword_title, "סיסמת מאגר יחסי אמון של מאגר האישורים של ההסמכות"},
		{ess_configureesscvclient_keystorepath_desc, "נתיב למאגר מפתחות לאבטחת חיבורי פרוטוקול HTTPS או SSL."},
		{ess_configureesscvclient_keystorepath_title, "נתיב לקובץ מאגר מפתחות של מאגר האישורים של ההסמכות"},
		{ess_configureesscvclient_keystorepassword_desc, "סיסמה לגישה לקובץ מאגר מפתחות."},
		{ess_configureesscvclient_keystorepassword_title, "סיסמת מאגר מפתחות של מאגר האישורים של ההסמכות"},


      };
   }
}
