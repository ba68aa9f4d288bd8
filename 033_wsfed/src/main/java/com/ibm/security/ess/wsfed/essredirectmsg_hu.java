package com.ibm.security.ess.wsfed;

import java.util.ListResourceBundle;

/**
 * Hungarian message bundle in the com.ibm.security.ess.wsfed.essredirectmsg family. ResourceBundle
 * finds it through the _hu suffix on the base name, so the class name and CLASS_NAME must keep
 * that suffix. Each key constant must equal the key used in the base bundle and in the other
 * locale classes, because a key missing here falls back to the parent bundle rather than failing.
 * The texts are MessageFormat patterns. {0}, {1} and {2} select the caller's arguments in the
 * order given in the Parameters notes, not their order in the sentence. In CTGES1060E, {1} (the
 * ValueType) is printed before {0} (the wresult), and a retranslation may move any placeholder for
 * the same reason. The texts hold accented letters directly, so the source must be compiled with a
 * matching encoding.
 */
public class essredirectmsg_hu extends ListResourceBundle{

  /** Copyright statement. */
  public static final String COPYRIGHT =
    "Licenc hatálya alá tartozó anyagok - Az IBM tulajdona (TIVO-CAR) (c) Copyright International Business Machines Corp. 2007 " +
    "Minden jog fenntartva. Az USA kormányzati felhasználóinak jogkorlátozása: A használatot, a másolást és nyilvánosságra hozatalt az " +
    "IBM Corporationnel kötött GSA ADP Schedule Contract korlátozza.";

  /** Classname.resourceBundle */
  public static final String CLASS_NAME="com.ibm.security.ess.wsfed.essredirectmsg_hu";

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

      { invalid_wa_action, "CTGES1051E Érvénytelen wa művelet : \"{0}\"." },
      { invalid_target_url, "CTGES1052E Érvénytelen wctx targetURL : \"{0}\"." },
      { invalid_wresult, "CTGES1053E Érvénytelen wresult : \"{0}\"." },
      { invalid_wresult_urlencoding, "CTGES1054E Érvénytelen wresult - a paraméteren végzett URLDecode művelet meghiúsult : \"{0}\" : {1}" },
      { invalid_wresult_xml, "CTGES1055E Érvénytelen wresult - az átalakítás XML formátumra nem sikerült : \"{0}\" : {1}" },
      { invalid_wresult_rstr, "CTGES1056E Érvénytelen wresult - nem RequestSecurityTokenResponse : \"{0}\"" },
      { invalid_wresult_rst, "CTGES1057E Érvénytelen wresult - a RequestedSecurityToken nem található: \"{0}\"" },
      { invalid_wresult_bst, "CTGES1058E Érvénytelen wresult - a BinarySecurityToken nem található : \"{0}\"" },
      { invalid_wresult_valuetype, "CTGES1059E Érvénytelen wresult - a BinarySecurityToken ValueType attribútuma nem található : \"{0}\"" },
      { invalid_wresult_unsupported_valuetype, "CTGES1060E Érvénytelen wresult - nem támogatott BinarySecurityToken ValueType : \"{1}\" : \"{0}\"" },
      { invalid_wresult_bstvalue, "CTGES1061E Érvénytelen wresult - a BinarySecurityToken elem nem tartalmaz tokent : \"{0}\"" },
      { redirect_failed, "CTGES1062E Az átirányítás alkalmazás hiba miatt meghiúsult." } , 
      { unexpected_exception_warn, "CTGES1063W Váratlan kivétel fordult elő a(z) \"{0}\" metódusban, a(z) \"{1}\" művelet végrehajtására tett kísérlet során : \"{2}\"" },
      { unexpected_exception_fail, "CTGES1064W Váratlan kivétel fordult elő a(z) \"{0}\" metódusban, a(z) \"{1}\" művelet végrehajtására tett kísérlet során : \"{2}\"" },
      { invalid_wsfed_config, "CTGES1065W A wsfed.properties fájl érvénytelen beállítást tartalmaz. A(z) \"{0}\" tulajdonság érvénytelen értékre van beállítva (\"{1}\"). Az alapértelmezett érték (\"{2}\") kerül felhasználásra." },
      { urlhostmismatch_nondomain, "CTGES1066W A WS-Federation kérés URL címe és a wctx targetURL hoszt nem egyeznek, és tartomány nélküli cookie van beállítva. Ez problémát okozhat a targetURL címre végzett egypontos bejelentkezéskor. Kérés URL hoszt = \"{0}\". Cél URL hoszt = \"{1}\"." },
      { targeturl_domain_mismatch, "CTGES1067W A WS-Federation kérés wctx targetURL címe nem egyezik a visszaadott cookie tartományával. Ez problémát okozhat a targetURL címre végzett egypontos bejelentkezéskor. Kérés URL hoszt = \"{0}\". Cél URL hoszt = \"{1}\". Cookie tartomány = \"{2}\"" },
      { requrl_domain_mismatch, "CTGES1068W A WS-Federation kérés wctx targetURL címe nem egyezik a visszaadott cookie tartományával. Ez problémát okozhat a targetURL címre végzett egypontos bejelentkezéskor. Kérés URL hoszt = \"{0}\". Cél URL hoszt = \"{1}\". Cookie tartomány = \"{2}\"" }

  };

  /**
   * Get contents.
   */
  @Override
  public Object[][] getContents() {
    // Returns the shared static array without copying. ListResourceBundle reads the pairs into its
    // own lookup table the first time a key is requested, so later edits to the array are not seen
    // by this bundle instance. Code that calls getContents directly could still change the array.
    // A null key or value in any row makes that first lookup throw NullPointerException. No text
    // here contains a single quote. If a translation adds one, it must be written twice, as the
    // Italian bundle does, or MessageFormat treats what follows as quoted and leaves its
    // placeholders unfilled. The CTGES message ID at the start of each text is the same in every
    // locale and should stay unchanged when the text is retranslated.
    return CONTENTS;
  }
}
