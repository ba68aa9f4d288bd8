package com.ibm.security.ess.config.scripts.resources;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Message helper for the Authentication Service configuration scripts.
 */
public class AuthnSvcScriptMsgHelper
{
  private static final String AuthnSvcScriptMsgHelper_java_sourceCodeID =
    "$Id: @(#)43  1.2 ESSBASE/ws/code/ess.server.scripts/src/com/ibm/security/ess/config/scripts/resources/AuthnSvcScriptMsgHelper.java, ess.server.scripts";

  private static final String defaultBundleName = "com.ibm.security.ess.config.scripts.resources.authnsvcscriptsmsg";

  /**
   * Return locale corresponding message.
   * @param msgId  message Id
   * @return message
   */
  public static String getMessage (String msgId)
  {
    // Selects the array overload; with no arguments MessageFormat leaves placeholders such as {0}
    // unchanged.
    return getMessage(msgId, (Object[]) null);
  }

  /**
   * Return locale corresponding message.
   * @param msgId message Id
   * @param sidValue value for the substitution; a Throwable is replaced by its localized message.
   * @return message
   */
  public static String getMessage (String msgId, Object sidValue)
  {
    // A Throwable becomes its localized message rather than its toString; a null message prints as
    // "null".
    if (sidValue instanceof Throwable)
    {
      sidValue = ((Throwable)sidValue).getLocalizedMessage();
    }
    // Only {0} is filled; {1} and higher stay literal.
    return getMessage(Locale.getDefault(), msgId, new Object[] { sidValue });
  }

  /**
   * Return locale corresponding message.
   * @param msgId message Id
   * @param objectList list of substitution values.
   * @return message
   */
  public static String getMessage (String msgId, Object objectList[])
  {
    return getMessage(Locale.getDefault(), msgId, objectList);
  }

  /**
   * Return locale corresponding message.
   * @param locale the desired locale.
   * @param msgId message Id.
   * @param objectList list of substitution values.
   * @return message, or "None" if it cannot be found
   */
  public static String getMessage (Locale locale, String msgId, Object objectList[])
  {
    String methodName = "getMessage(Locale,String)";
    String message = null;
    try
    {
      // A missing bundle or key lands in the catch; a malformed pattern's IllegalArgumentException
      // is not caught.
      ResourceBundle bundle =
        ResourceBundle.getBundle(
                                 defaultBundleName,
                                 locale);
      message = bundle.getString(msgId);
      message = new MessageFormat(message, locale).format(objectList);
    }
    catch (MissingResourceException e1)
    {
      System.out.println(e1);
      message = null;
    }
    // Callers never get null; "None" covers every lookup failure.
    if (null == message)
    {
      message = "None";
    }
    return message;
  }
}
