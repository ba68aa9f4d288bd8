package com.ibm.security.ess.wsfed;

import java.util.ListResourceBundle;

/**
 * Greek message bundle for the WS-Federation redirect code. ResourceBundle picks it for locale
 * "el" only because the class name is the base name plus "_el". If the class is renamed, Greek
 * lookups quietly fall back to the parent bundle.
 */
public class essredirectmsg_el extends ListResourceBundle {

  /* start_non_translatable */
  public static final String COPYRIGHT =
      "Κατοχυρωμένα υλικά ιδιοκτησίας IBM TIVO-CAR (c) Copyright International Business Machines Corp. 2007 Με την επιφύλαξη παντός δικαιώματος. Περιορισμένα Δικαιώματα Χρηστών Κυβέρνησης ΗΠΑ - Η χρήση, αναπαραγωγή ή αποκάλυψη υπόκειται στους όρους του Σχεδίου Σύμβασης GSA ADP με την IBM Corp.";

  /**
   * This must equal the package plus the class name. Otherwise it no longer names this bundle.
   */
  public static final String CLASS_NAME =
      "com.ibm.security.ess.wsfed.essredirectmsg_el";

  /**
   * Every key constant holds its own name as its value. The same strings must appear in the base
   * bundle and in every other locale. If a value changes only here, this locale loses that message
   * and lookups fall back to a parent bundle or fail with MissingResourceException.
   */
  public static final String invalid_wa_action = "invalid_wa_action";

  public static final String invalid_target_url = "invalid_target_url";

  public static final String invalid_wresult = "invalid_wresult";

  /**
   * Patterns that contain {1} or {2} expect that many extra arguments. Missing arguments are
   * printed as the literal placeholder text.
   */
  public static final String invalid_wresult_urlencoding =
      "invalid_wresult_urlencoding";

  public static final String invalid_wresult_xml = "invalid_wresult_xml";

  public static final String invalid_wresult_rstr = "invalid_wresult_rstr";

  public static final String invalid_wresult_rst = "invalid_wresult_rst";

  public static final String invalid_wresult_bst = "invalid_wresult_bst";

  public static final String invalid_wresult_valuetype =
      "invalid_wresult_valuetype";

  /**
   * This pattern prints {1} before {0}. Arguments are matched by index, not by where they appear,
   * so translating or reordering the text must keep each index tied to the same argument.
   */
  public static final String invalid_wresult_unsupported_valuetype =
      "invalid_wresult_unsupported_valuetype";

  public static final String invalid_wresult_bstvalue =
      "invalid_wresult_bstvalue";

  public static final String redirect_failed = "redirect_failed";

  public static final String unexpected_exception_warn =
      "unexpected_exception_warn";

  public static final String unexpected_exception_fail =
      "unexpected_exception_fail";

  public static final String invalid_wsfed_config = "invalid_wsfed_config";

  public static final String urlhostmismatch_nondomain =
      "urlhostmismatch_nondomain";

  public static final String targeturl_domain_mismatch =
      "targeturl_domain_mismatch";

  public static final String requrl_domain_mismatch = "requrl_domain_mismatch";

  /* end_non_translatable */

  @Override
  public Object[][] getContents() {
    // Returns the shared static array itself, not a copy. ListResourceBundle reads it when it
    // first builds its lookup table.
    return CONTENTS;
  }

  /**
   * Each row is {key, pattern}. ListResourceBundle rejects a null key or value with
   * NullPointerException. If a key appears twice, the later row wins. Patterns are filled through
   * MessageFormat-style {n} indices. The escaped double quotes are literal text, but a single
   * apostrophe would start a quoted section and would need doubling.
   */
  private static final Object[][] CONTENTS = {
  /* start_translatable */

  /*
   * CTGES1051E = CTGES1051E Μη έγκυρη ενέργεια wa: "{0}".
   */
  {
    invalid_wa_action, "CTGES1051E Μη έγκυρη ενέργεια wa: \"{0}\"."},

  /*
   * CTGES1052E = CTGES1052E Μη έγκυρη διεύθυνση URL προορισμού wctx: "{0}".
   */
  {
    invalid_target_url, "CTGES1052E Μη έγκυρη διεύθυνση URL προορισμού wctx: \"{0}\"."},

  /*
   * CTGES1053E = CTGES1053E Μη έγκυρο wresult: "{0}".
   */
  {
    invalid_wresult, "CTGES1053E Μη έγκυρο wresult: \"{0}\"."},

  /*
   * CTGES1054E = CTGES1054E Μη έγκυρο wresult, απέτυχε η αποκωδικοποίηση URL
   * της παραμέτρου: "{0}" : {1}
   */
  {
    invalid_wresult_urlencoding, "CTGES1054E Μη έγκυρο wresult, απέτυχε η αποκωδικοποίηση URL της παραμέτρου: \"{0}\" : {1}"},

  /*
   * CTGES1055E = CTGES1055E Μη έγκυρο wresult, απέτυχε η μετατροπή σε XML:
   * "{0}" : {1}
   */
  {
    invalid_wresult_xml, "CTGES1055E Μη έγκυρο wresult, απέτυχε η μετατροπή σε XML: \"{0}\" : {1}"},

  /*
   * CTGES1056E = CTGES1056E Μη έγκυρο wresult - δεν είναι
   * RequestSecurityTokenResponse: "{0}"
   */
  {
    invalid_wresult_rstr, "CTGES1056E Μη έγκυρο wresult - δεν είναι RequestSecurityTokenResponse: \"{0}\""},

  /*
   * CTGES1057E = CTGES1057E Μη έγκυρο wresult, δεν εντοπίστηκε το στοιχείο
   * RequestedSecurityToken: "{0}"
   */
  {
    invalid_wresult_rst, "CTGES1057E Μη έγκυρο wresult, δεν εντοπίστηκε το στοιχείο RequestedSecurityToken: \"{0}\""},

  /*
   * CTGES1058E = CTGES1058E Μη έγκυρο wresult, δεν εντοπίστηκε το στοιχείο
   * BinarySecurityToken: "{0}"
   */
  {
    invalid_wresult_bst, "CTGES1058E Μη έγκυρο wresult, δεν εντοπίστηκε το στοιχείο BinarySecurityToken: \"{0}\""},

  /*
   * CTGES1059E = CTGES1059E Μη έγκυρο wresult, δεν εντοπίστηκε το γνώρισμα
   * ValueType του στοιχείου BinarySecurityToken: "{0}"
   */
  {
    invalid_wresult_valuetype, "CTGES1059E Μη έγκυρο wresult, δεν εντοπίστηκε το γνώρισμα ValueType του στοιχείου BinarySecurityToken: \"{0}\""},

  /*
   * CTGES1060E = CTGES1060E Μη έγκυρο wresult, μη υποστηριζόμενο γνώρισμα
   * ValueType του στοιχείου BinarySecurityToken: "{1}" : "{0}"
   */
  {
    invalid_wresult_unsupported_valuetype, "CTGES1060E Μη έγκυρο wresult, μη υποστηριζόμενο γνώρισμα ValueType του στοιχείου BinarySecurityToken: \"{1}\" : \"{0}\""},

  /*
   * CTGES1061E = CTGES1061E Μη έγκυρο wresult, το στοιχείο
   * BinarySecurityToken δεν περιέχει διακριτικό: "{0}"
   */
  {
    invalid_wresult_bstvalue, "CTGES1061E Μη έγκυρο wresult, το στοιχείο BinarySecurityToken δεν περιέχει διακριτικό: \"{0}\""},

  /*
   * CTGES1062E = CTGES1062E Η ανακατεύθυνση απέτυχε εξαιτίας ενός σφάλματος
   * εφαρμογής.
   */
  {
    redirect_failed, "CTGES1062E Η ανακατεύθυνση απέτυχε εξαιτίας ενός σφάλματος εφαρμογής."},

  /*
   * CTGES1063W = CTGES1063W Παρουσιάστηκε μη αναμενόμενη εξαίρεση στη μέθοδο
   * "{0}" κατά την προσπάθεια εκτέλεσης της διαδικασίας "{1}": "{2}"
   */
  {
    unexpected_exception_warn, "CTGES1063W Παρουσιάστηκε μη αναμενόμενη εξαίρεση στη μέθοδο \"{0}\" κατά την προσπάθεια εκτέλεσης της διαδικασίας \"{1}\": \"{2}\""},

    /*
     * CTGES1064W = CTGES1064W Παρουσιάστηκε μη αναμενόμενη εξαίρεση στη
     * μέθοδο "{0}" κατά την προσπάθεια εκτέλεσης της διαδικασίας "{1}": "{2}"
     */
  {
    unexpected_exception_fail, "CTGES1064W Παρουσιάστηκε μη αναμενόμενη εξαίρεση στη μέθοδο \"{0}\" κατά την προσπάθεια εκτέλεσης της διαδικασίας \"{1}\": \"{2}\""},

    /*
     * CTGES1065W = CTGES1065W Το αρχείο wsfed.properties περιέχει μια μη
     * έγκυρη ρύθμιση. Η ιδιότητα "{0}" έχει μη έγκυρη τιμή "{1}". Θα
     * χρησιμοποιηθεί η προεπιλεγμένη τιμή, "{2}".
     */
  {
    invalid_wsfed_config, "CTGES1065W Το αρχείο wsfed.properties περιέχει μια μη έγκυρη ρύθμιση. Η ιδιότητα \"{0}\" έχει μη έγκυρη τιμή \"{1}\". Θα χρησιμοποιηθεί η προεπιλεγμένη τιμή, \"{2}\"."},

    /*
     * CTGES1066W = CTGES1066W Η διεύθυνση URL του υπολογιστή στην αίτηση
     * WS-Federation δεν συμφωνεί με τη διεύθυνση URL του υπολογιστή
     * προορισμού wctx και έχει οριστεί ένα cookie χωρίς τομέα. Αυτό είναι
     * πιθανό να προκαλέσει προβλήματα στην ενιαία σύνδεση με τη διεύθυνση
     * URL προορισμού. Διεύθυνση URL υπολογιστή αίτησης = "{0}". Διεύθυνση
     * URL υπολογιστή προορισμού = "{1}".
     */
  {
    urlhostmismatch_nondomain, "CTGES1066W Η διεύθυνση URL του υπολογιστή στην αίτηση WS-Federation δεν συμφωνεί με τη διεύθυνση URL του υπολογιστή προορισμού wctx και έχει οριστεί ένα cookie χωρίς τομέα. Αυτό είναι πιθανό να προκαλέσει προβλήματα στην ενιαία σύνδεση με τη διεύθυνση URL προορισμού. Διεύθυνση URL υπολογιστή αίτησης = \"{0}\". Διεύθυνση URL υπολογιστή προορισμού = \"{1}\"."},

    /*
     * CTGES1067W = CTGES1067W Η διεύθυνση URL προορισμού wctx στην αίτηση
     * WS-Federation δεν συμφωνεί με τον τομέα του επιστρεφόμενου cookie.
     * Αυτό είναι πιθανό να προκαλέσει προβλήματα στην ενιαία σύνδεση με τη
     * διεύθυνση URL προορισμού. Διεύθυνση URL υπολογιστή αίτησης = "{0}".
     * Διεύθυνση URL υπολογιστή προορισμού = "{1}". Τομέας cookie = "{2}"
     */
  {
    targeturl_domain_mismatch, "CTGES1067W Η διεύθυνση URL προορισμού wctx στην αίτηση WS-Federation δεν συμφωνεί με τον τομέα του επιστρεφόμενου cookie. Αυτό είναι πιθανό να προκαλέσει προβλήματα στην ενιαία σύνδεση με τη διεύθυνση URL προορισμού. Διεύθυνση URL υπολογιστή αίτησης = \"{0}\". Διεύθυνση URL υπολογιστή προορισμού = \"{1}\". Τομέας cookie = \"{2}\""},

    /*
     * CTGES1068W = CTGES1068W Η διεύθυνση URL προορισμού wctx στην αίτηση
     * WS-Federation δεν συμφωνεί με τον τομέα του επιστρεφόμενου cookie.
     * Αυτό είναι πιθανό να προκαλέσει προβλήματα στην ενιαία σύνδεση με τη
     * διεύθυνση URL προορισμού. Διεύθυνση URL υπολογιστή αίτησης = "{0}".
     * Διεύθυνση URL υπολογιστή προορισμού = "{1}". Τομέας cookie = "{2}"
     */
  {
    requrl_domain_mismatch, "CTGES1068W Η διεύθυνση URL προορισμού wctx στην αίτηση WS-Federation δεν συμφωνεί με τον τομέα του επιστρεφόμενου cookie. Αυτό είναι πιθανό να προκαλέσει προβλήματα στην ενιαία σύνδεση με τη διεύθυνση URL προορισμού. Διεύθυνση URL υπολογιστή αίτησης = \"{0}\". Διεύθυνση URL υπολογιστή προορισμού = \"{1}\". Τομέας cookie = \"{2}\""}

  /* end_translatable */

  };
}
