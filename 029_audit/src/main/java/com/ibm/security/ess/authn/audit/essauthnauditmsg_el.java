/*
 * Supplies the Greek-language texts for the authentication audit error messages as a
 * ListResourceBundle. Public string constants serve as message keys, the CONTENTS table pairs each
 * key with its Greek text, and getContents hands that table to the ListResourceBundle machinery,
 * which builds its key lookup from it. Each text starts with a message code ending in E, and some
 * carry numbered placeholders that the caller fills in when formatting.
 */
package com.ibm.security.ess.authn.audit;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class through its base name plus the "_el" locale suffix. A
 * key missing here is looked up in any parent bundle. If none supplies it, getString throws
 * MissingResourceException.
 */
public class essauthnauditmsg_el extends ListResourceBundle
{

    /**
     * This constant is not listed in CONTENTS, so it cannot be reached through getString or
     * getObject on this bundle.
     */
    public static final String COPYRIGHT = "Κατοχυρωμένα υλικά ιδιοκτησίας Acme TIVO-CAR (c) Copyright Acme Software Ltd. 2009 Με την επιφύλαξη παντός δικαιώματος. Περιορισμένα Δικαιώματα Χρηστών Κυβέρνησης ΗΠΑ - Η χρήση, αναπαραγωγή ή αποκάλυψη υπόκειται στους όρους του Σχεδίου Σύμβασης GSA ADP με την Acme Software Ltd.";

    /**
     * Holds this class's own fully qualified name as a literal, so a rename or package move has to
     * update this string by hand.
     */
    public static final String CLASS_NAME = "com.ibm.security.ess.authn.audit.essauthnauditmsg_el";

    // message IDs
    public static final String AUDIT_CONFIG_INCORRECT                      = "AUDIT_CONFIG_INCORRECT";
    /**
     * The value of each key constant equals its own name, so callers passing the literal string
     * get the same entry as callers using the constant.
     */
    public static final String AUDIT_PROVIDER_IS_INCORRECT                 = "AUDIT_PROVIDER_IS_INCORRECT";
    public static final String AUDIT_CONFIG_PROPERTY_INCORRECT             = "AUDIT_CONFIG_PROPERTY_INCORRECT";
    public static final String AUDIT_ERROR_INIT_FILE_LOG                   = "AUDIT_ERROR_INIT_FILE_LOG";
    public static final String AUDIT_ERROR_CREATING_CONTEXT                = "AUDIT_ERROR_CREATING_CONTEXT";
    public static final String AUDIT_ERROR_SENDING_AUDIT_EVENT             = "AUDIT_ERROR_SENDING_AUDIT_EVENT";
    public static final String AUDIT_CANNOT_BE_INITIALIZED                 = "AUDIT_CANNOT_BE_INITIALIZED";
    public static final String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE  = "AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";
    /**
     * Keys are matched case-sensitively, so these lower-case keys must be requested exactly as
     * written.
     */
    public static final String cba_ce_missing_property                     = "cba_ce_missing_property";
    /**
     * Within its text, the {1} placeholder comes before {0}. For example, formatting with the
     * arguments ("port", "abc") puts "abc" first and "port" second in the sentence.
     */
    public static final String cba_ce_invalid_property_value               = "cba_ce_invalid_property_value";
    public static final String cba_ce_emitter_not_loaded                   = "cba_ce_emitter_not_loaded";
    public static final String cba_ce_invalid_properties                   = "cba_ce_invalid_properties";
    public static final String cba_ce_text_file_logger_exception           = "cba_ce_text_file_logger_exception";
    /**
     * Its text uses four placeholders, {0} to {3}, so the caller has to pass four arguments. Any
     * index without an argument stays as the literal {n} when the text is formatted with
     * java.text.MessageFormat.
     */
    public static final String cba_ce_filehandler_init_exception           = "cba_ce_filehandler_init_exception";
    public static final String event_process_format_init_exception         = "event_process_format_init_exception";
    public static final String EVENT_PROCESS_TRANSFORM_CONFIG_ERROR        = "EVENT_PROCESS_TRANSFORM_CONFIG_ERROR";
    public static final String EVENT_PROCESS_TRANSFORM_ERROR               = "EVENT_PROCESS_TRANSFORM_ERROR";

   /**
    * Each row is a two-element {key, text} pair. A null key or null text makes ListResourceBundle
    * throw NullPointerException when it builds its lookup. Row order has no effect on lookup. The
    * texts contain no single quotes, which matters because MessageFormat treats a quote as an
    * escape and would drop it or stop substituting the placeholders that follow.
    */
   private static final Object[][] CONTENTS =
   {
         {
           AUDIT_CONFIG_INCORRECT,
           "CTGES1901E " +
           "Ελέγξτε τις ρυθμίσεις διαχειριστικού ελέγχου για να βεβαιωθείτε " +
           "ότι είναι σωστές." },
           {
           AUDIT_PROVIDER_IS_INCORRECT,
           "CTGES1902E " +
           "Ο παροχέας διαχειριστικού ελέγχου που ορίστηκε δεν υποστηρίζεται." },
           {
           AUDIT_CONFIG_PROPERTY_INCORRECT,
           "CTGES1903E  " +
           "Η ιδιότητα ρύθμισης διαχειριστικού ελέγχου {0} δεν έχει οριστεί " +
           "ή είναι λανθασμένη." },
           {
           AUDIT_ERROR_INIT_FILE_LOG,
           "CTGES1904E " +
           "Παρουσιάστηκε σφάλμα κατά την απόδοση αρχικών τιμών " +
           "στη λειτουργία καταγραφής αρχείων." },
           {
           AUDIT_ERROR_CREATING_CONTEXT,
           "CTGES1905E " +
           "Παρουσιάστηκε σφάλμα κατά την απόδοση αρχικών τιμών " +
              "στο περιβάλλον για το λειτουργικό τμήμα " +
              "διαχειριστικού ελέγχου. Ελέγξτε την ορθότητα " +
           "του προφίλ του εκπομπού." },
           {
           AUDIT_ERROR_SENDING_AUDIT_EVENT,
           "CTGES1906E " +
           "Παρουσιάστηκε σφάλμα κατά την αποτύπωση " +
              "του συμβάντος διαχειριστικού ελέγχου." },
           {
           AUDIT_CANNOT_BE_INITIALIZED,
           "CTGES1907E " +
           "Παρουσιάστηκε σφάλμα κατά την απόδοση αρχικών τιμών " +
              "στο λειτουργικό τμήμα διαχειριστικού ελέγχου." },
           {
           AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE,
           "CTGES1909E " +
           "Το σύστημα δεν έκανε διαχειριστικό έλεγχο μιας κλήσης καθώς μια " +
              "απαιτούμενη παράμετρος για το API δεν είναι διαθέσιμη." },
           {
           cba_ce_missing_property,
           "CTGES1911E  " +
           "Η απαιτούμενη ιδιότητα απόδοσης αρχικών τιμών \"{0}\" λείπει." },
           {
           cba_ce_invalid_property_value,
           "CTGES1912E  " +
           "Η τιμή \"{1}\" της ιδιότητας απόδοσης αρχικών τιμών \"{0}\" " +
           "δεν είναι έγκυρη." },
           {
           cba_ce_emitter_not_loaded,
           "CTGES1913E Δεν φορτώθηκε υλοποίηση εκπομπού." },
           {
           cba_ce_invalid_properties,
           "CTGES1914E Το απαιτούμενο αντικείμενο ιδιοτήτων είναι null " +
              "ή δεν είναι έγκυρο." },
           {
           cba_ce_text_file_logger_exception,
           "CTGES1915E  " +
           "Παρουσιάστηκε εξαίρεση στο java.util.logging.Logger κατά την " +
           "εγγραφή ενός συμβάντος διαχειριστικού ελέγχου στο αρχείο " +
           "κειμένου διαχειριστικού ελέγχου. Εξαίρεση: \"{0}\"." },
           {
           cba_ce_filehandler_init_exception,
           "CTGES1916E  " +
           "Παρουσιάστηκε εξαίρεση κατά την απόδοση αρχικών τιμών στο " +
           "FileHandler(\"{0}\", \"{1}\", \"{2}\"). Εξαίρεση: \"{3}\" " },
           {
           event_process_format_init_exception,
           "CTGES1917E  " +
           "Παρουσιάστηκε εξαίρεση από το " +
           "javax.xml.parsers.DocumentBuilderFactory κατά τη δημιουργία " +
           "ενός αντικειμένου DOM. Εξαίρεση: \"{0}\"." },
           {
           EVENT_PROCESS_TRANSFORM_CONFIG_ERROR,
           "CTGES1918E  " +
           "Παρουσιάστηκε μια εξαίρεση στο " +
           "javax.xml.transform.TransformerFactory κατά τη δημιουργία ενός " +
           "αντικειμένου μετασχηματισμού. Εξαίρεση: \"{0}\"." },
           {
           EVENT_PROCESS_TRANSFORM_ERROR,
           "CTGES1919E  " +
           "Παρουσιάστηκε εξαίρεση από το javax.xml.transform.Transformer " +
           "κατά το μετασχηματισμό της προέλευσης DOM σε σειρά χαρακτήρων. " +
           "Εξαίρεση: \"{0}\"." },
   };

  /**
   * Returns the message key and text pairs of this bundle.
   *
   * @return the message keys with their texts
   */
  @Override
  public Object[][] getContents()
    {
      // Returns the static array itself rather than a copy. ListResourceBundle reads it once to
      // fill its cached key table, so later changes to the array do not reach lookups already
      // served.
      return (CONTENTS);
    }
  }
