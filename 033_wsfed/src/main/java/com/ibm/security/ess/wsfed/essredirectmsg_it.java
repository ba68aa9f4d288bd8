package com.ibm.security.ess.wsfed;

import java.util.ListResourceBundle;

/**
 * Italian message bundle, found by ResourceBundle through the _it suffix. CLASS_NAME and the key
 * constants must match that suffix and the keys used in the other locale bundles, or lookups fall
 * back to the parent bundle. Every apostrophe in the texts is doubled, as in l''elemento and
 * un''eccezione, because the texts are MessageFormat patterns, where a single quote opens a quoted
 * section. With a single quote, the rest of the sentence would print literally and every {n} after
 * it would stay unreplaced. The doubled quote prints as one apostrophe. Letters such as à and è
 * are stored directly in the source, so the file must be compiled with a matching source encoding.
 */
public class essredirectmsg_it extends ListResourceBundle{

  /** Copyright statement. */
  public static final String COPYRIGHT =
    "Materiale su licenza - Proprietà di IBM TIVO-CAR (c) Copyright International Business Machines Corp. 2007 " +
    "Tutti i diritti riservati. Limitazioni previste per gli utenti dal Governo degli Stati " +
    "Uniti - L'utilizzo, la duplicazione o la divulgazione sono limitati da GSA ADP Schedule " +
    "Contract con IBM Corp.";

  /** Classname.resourceBundle */
  public static final String CLASS_NAME="com.ibm.security.ess.wsfed.essredirectmsg_it";

  /* Name: invalid_wa_action
   * Description: Invalid wa action
   * Parameters: <p1> reply wa action
   */
  public static final String invalid_wa_action = "invalid_wa_action";

 /* Name: invalid_target_url
  * Description: Invalid target URL
  * Parameters: <p1> target URL
  */
  public static final String invalid_target_url = "invalid_target_url";

 /* Name: invalid_wresult
  * Description: Invalid wresult
  * Parameters: <p1> wresult
  */
  public static final String invalid_wresult = "invalid_wresult";

/* Name: invalid_wresult_urlencoding
  * Description: Invalid wresult - url decode
  * Parameters: <p1> wresult, <p2> exception
  */
  public static final String invalid_wresult_urlencoding = "invalid_wresult_urlencoding";

/* Name: invalid_wresult_xml
  * Description: Invalid wresult - unable to convert to xml format
  * Parameters: <p1> wresult, <p2> exception
  */
  public static final String invalid_wresult_xml = "invalid_wresult_xml";

/* Name: invalid_wresult_rstr
  * Description: Invalid wresult - not RequestSecurityTokenResponse
  * Parameters: <p1> wresult
  */
  public static final String invalid_wresult_rstr = "invalid_wresult_rstr";

 /* Name: invalid_wresult_rst
  * Description: Invalid wresult - cannot find RequestedSecurityToken
  * Parameters: <p1> wresult
  */
  public static final String invalid_wresult_rst = "invalid_wresult_rst";

 /* Name: invalid_wresult_bst
  * Description: Invalid wresult - cannot find BinarySecurityToken
  * Parameters: <p1> wresult
  */
  public static final String invalid_wresult_bst = "invalid_wresult_bst";

/* Name: invalid_wresult_valuetype
  * Description: Invalid wresult - cannot find ValueType attribute in BinarySecurityToken
  * Parameters: <p1> wresult
  */
  public static final String invalid_wresult_valuetype = "invalid_wresult_valuetype";

/* Name: invalid_wresult_unsupported_valuetype
  * Description: Invalid wresult - unsupported BinarySecurityToken ValueType
  * Parameters: <p1> wresult, <p2> ValueType
  */
  public static final String invalid_wresult_unsupported_valuetype = "invalid_wresult_unsupported_valuetype";

/* Name: invalid_wresult_bstvalue
  * Description: Invalid wresult - BinarySecurityToken element does not contain token
  * Parameters: <p1> wresult
  */
  public static final String invalid_wresult_bstvalue = "invalid_wresult_bstvalue";

  /* Name: redirect_failed
   * Description: Redirect failed.
   * Parameters:
   */
  public static final String redirect_failed = "redirect_failed";

  /* Name: unexpected_exception_warn
   * Description: an unexpected exception occurred while trying to perform operation.
   * Parameters:method name, operation, exception message.
   */
  public static final String unexpected_exception_warn = "unexpected_exception_warn";

  /* Name: unexpected_exception_fail
   * Description: an unexpected exception occurred while trying to perform operation.
   * Parameters:method name, operation, exception message.
   */
  public static final String unexpected_exception_fail = "unexpected_exception_fail";

  /* Name: invalid_wsfed_config
   * Description: wsfed.properties contains invalid configuration.
   * Parameters:property name, invalid value, default value.
   */
  public static final String invalid_wsfed_config = "invalid_wsfed_config";

  /* Name: urlhostmismatch_nondomain
  * Description: URLHostMismatch_NonDomain
  * Parameters: <p1> reqURLHost, <p2> targetURLHost
  */
  public static final String urlhostmismatch_nondomain = "urlhostmismatch_nondomain";

  /* Name: targeturl_domain_mismatch
  * Description: Return Cookie domain mismatch in targeturl
  * Parameters: <p1> reqURLHost, <p2> targetURLHost, <p3> cookieDomainName
  */
  public static final String targeturl_domain_mismatch = "targeturl_domain_mismatch";
  
  /* Name: requrl_domain_mismatch
  * Description: Return Cookie domain mismatch in request url
  * Parameters: <p1> reqURLHost, <p2> targetURLHost, <p3> cookieDomainName
  */
  public static final String requrl_domain_mismatch = "requrl_domain_mismatch";


  /** Contents */
  static private final Object[][] CONTENTS = {

      { invalid_wa_action, "CTGES1051E Azione wa non valida : \"{0}\"." },
      { invalid_target_url, "CTGES1052E wctx targetURL non valido : \"{0}\"." },
      { invalid_wresult, "CTGES1053E wesult non valido : \"{0}\"." },
      { invalid_wresult_urlencoding, "CTGES1054E wresult non valido - URLDecode del parametro impossibile : \"{0}\" : {1}" },
      { invalid_wresult_xml, "CTGES1055E wresult non valido - impossibile convertire in XML : \"{0}\" : {1}" },
      { invalid_wresult_rstr, "CTGES1056E wresult non valido - non è RequestSecurityTokenResponse : \"{0}\"" },
      { invalid_wresult_rst, "CTGES1057E wresult non valido - RequestedSecurityToken non trovato: \"{0}\"" },
      { invalid_wresult_bst, "CTGES1058E wresult non valido - BinarySecurityToken non trovato : \"{0}\"" },
      { invalid_wresult_valuetype, "CTGES1059E wresult non valido - BinarySecurityToken ValueType non trovato : \"{0}\"" },
      { invalid_wresult_unsupported_valuetype, "CTGES1060E wresult non valido - BinarySecurityToken ValueType non supportato : \"{1}\" : \"{0}\"" },
      { invalid_wresult_bstvalue, "CTGES1061E wresult non valido - l''elemento BinarySecurityToken non contiene alcun token : \"{0}\"" },
      { redirect_failed, "CTGES1062E Reindirizzamento fallito a causa di un errore dell''applicazione." } , 
      { unexpected_exception_warn, "CTGES1063W È stata riscontrata un''eccezione inaspettata nel metodo \"{0}\" durante il tentativo di eseguire l''operazione \"{1}\" : \"{2}\"" },
      { unexpected_exception_fail, "CTGES1064W È stata riscontrata un''eccezione inaspettata nel metodo \"{0}\" durante il tentativo di eseguire l''operazione \"{1}\" : \"{2}\"" },
      { invalid_wsfed_config, "CTGES1065W Il file wsfed.properties contiene un''impostazione non valida. La proprietà \"{0}\" è impostata su un valore non valido \"{1}\". Utilizzo del valore predefinito, \"{2}\"." },
      { urlhostmismatch_nondomain, "CTGES1066W L''host dell''URL della richiesta della specifica WS-Federation e l''host targetURL wctx non corrispondono e un cookie è impostato senza dominio. Questo potrebbe causare un problema di Single Sign-on per l''URL di destinazione. Host dell''URL della richiesta = \"{0}\". Host dell''URL di destinazione = \"{1}\"." },
      { targeturl_domain_mismatch, "CTGES1067W La richiesta della specifica WS-Federation wctx targetURL non corrisponde al dominio del cookie restituito. Questo potrebbe causare un problema di Single Sign-on per l''URL di destinazione. Host dell''URL della richiesta = \"{0}\". Host dell''URL di destinazione = \"{1}\". Dominio cookie = \"{2}\"" },
      { requrl_domain_mismatch, "CTGES1068W La richiesta della specifica WS-Federation wctx targetURL non corrisponde al dominio del cookie restituito. Questo potrebbe causare un problema di Single Sign-on per l''URL di destinazione. Host dell''URL della richiesta = \"{0}\". Host dell''URL di destinazione = \"{1}\". Dominio cookie = \"{2}\"" }

  };

  /**
   * Get contents.
   */
  @Override
  public Object[][] getContents() {
    // Returns the static array itself. ListResourceBundle copies the pairs into its own lookup
    // table the first time a key is requested, so the array is read only once per bundle instance.
    // A null key or value would make that read throw NullPointerException. If two rows share a
    // key, the later row wins. Placeholder numbers follow the callers' argument order. CTGES1060E
    // shows {1}, the ValueType, before {0}, the wresult. CTGES1065W expects the property name, the
    // invalid value and the default value as {0}, {1} and {2}. Changing a number here changes
    // which argument is shown, not only where it appears.
    return CONTENTS;
  }
}
