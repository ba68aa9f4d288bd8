/*
 * Carries a Kerberos failure as an exception holding a numeric return code, a message, an optional
 * KRBError and a label string shown by toString. Constructors get the message in one of three
 * ways: from a return code through Krb5's key lookup and the exception resource, from a message
 * key (formatted when arguments are given) in a supplied or default resource, or as literal text.
 * Protected constructors delegate first, then replace the label. Equality and hashing use only the
 * return code and the KRBError, so exceptions with different messages can still be equal.
 */
package com.ibm.security.krb5;

import com.ibm.security.jgss.i18n.I18NResource;
import com.ibm.security.jgss.i18n.PropertyResource;
import com.ibm.security.krb5.internal.KRBError;
import com.ibm.security.krb5.internal.Krb5;

/* This class represents the exception for a Kerberos problem. It wraps the KRBError message also while throwing. */
public class KrbException extends Exception
{
  private static final long serialVersionUID = 2128533996461728859L;
  /**
   * Stays 0 when a constructor assigns none, as the message-key constructors do.
   */
  private int returnCode;
  private String message;
  /**
   * Only the (int, KRBError) constructor sets this, so getError returns null for every other
   * construction path.
   */
  private KRBError krbError = null;
  private String className;
  private static final String[] strings ;

  /**
   * A null className keeps the label picked by the delegated constructor.
   */
  protected KrbException(String className, int returnCode)
  {
    this(returnCode);
    if (className != null)
      this.className = className;
  }

  protected KrbException(String className, String messageKey, Object[] arguments)
  {
    this(messageKey, arguments);
    if (className != null)
      this.className = className;
  }

  protected KrbException(String className, int returnCode, String messageKey, Object[] arguments) {
    this(returnCode, messageKey, arguments);
    if (className != null)
      this.className = className;
  }

  protected KrbException(String className, String message, boolean literal) {
    this(message, literal);
    if (className != null)
      this.className = className;
  }

  public KrbException(String messageKey, Object[] arguments)
  {
    className = strings[6];
    // With a null key the message stays null, so toString falls back to the format without a
    // message.
    if (messageKey != null) {
      PropertyResource resource = PropertyResource.getExceptionInstance();
      if (arguments != null)
        message = resource.getFormattedString(messageKey, arguments);
      else
        message = resource.getString(messageKey);
    }
  }

  public KrbException(int returnCode)
  {
    className = strings[7];
    this.returnCode = returnCode;
    // Null when Krb5 has no message key for this code.
    message = errorMessage(returnCode);
  }

  public KrbException(int returnCode, KRBError krbError)
  {
    className = strings[3];
    this.returnCode = returnCode;
    message = errorMessage(returnCode);
    this.krbError = krbError;
  }

  public KrbException(int returnCode, String messageKey, Object[] arguments)
  {
    // The code is set after delegation because this(...) must come first.
    this(messageKey, arguments);
    this.returnCode = returnCode;
  }

  public KrbException(int returnCode, String message, boolean literal)
  {
    className = strings[2];
    // When literal is false, the text is treated as a key into the exception resource instead of
    // being shown as is.
    if (literal)
      this.message = message;
    else {
      this.message = PropertyResource.getExceptionInstance().getString(message);
    }
    this.returnCode = returnCode;
  }

  public KrbException(String message, boolean literal)
  {
    className = strings[1];
    if (literal)
      this.message = message;
    else
      this.message = PropertyResource.getExceptionInstance().getString(message);
  }

  public KrbException(String messageKey, Object[] arguments, I18NResource resource)
  {
    className = strings[0];
    // Without both a key and a resource the message stays null.
    if ((messageKey == null) || (resource == null))
      return;
    if (arguments != null)
      message = resource.getFormattedString(messageKey, arguments);
    else
      message = resource.getString(messageKey);
  }

  public KrbException(int returnCode, String messageKey, Object[] arguments, I18NResource resource)
  {
    this(messageKey, arguments, resource);
    this.returnCode = returnCode;
  }

  protected KrbException(String className, int returnCode, String detail)
  {
    this(returnCode);
    if (className != null) {
      this.className = className;
    }
    // Appends the detail after one space, so message "M" and detail "D" give "M D"; a null base
    // message is appended by StringBuffer as "null".
    StringBuffer buffer = new StringBuffer();
    buffer.append(message);
    buffer.append(" ");
    buffer.append(detail);
    message = buffer.toString();

    this.returnCode = returnCode;
  }

  public int returnCode()
  {
    return returnCode;
  }

  public String returnCodeMessage()
  {
    // Recomputed from the code on each call, so it can differ from getMessage when the message was
    // literal or key-based.
    return errorMessage(returnCode);
  }

  public static String errorMessage(int returnCode)
  {
    PropertyResource resource = PropertyResource.getExceptionInstance();
    String key = Krb5.getErrorMessageKey(returnCode);
    if (key != null) {
      return resource.getString(key);
    }
    return null;
  }

  @Override
  public String toString()
  {
    PropertyResource resource = PropertyResource.getGeneralInstance();
    if (message != null)
    {
      // The three-argument format is used only when a message exists; otherwise the two-argument
      // one below.
      return resource.getFormattedString(strings[5], new Object[] { className, new Integer(returnCode), message });
    }

    return resource.getFormattedString(strings[4], new Object[] { className, new Integer(returnCode) });
  }

  @Override
  public String getMessage()
  {
    return message;
  }

  public KRBError getError()
  {
    return krbError;
  }

  @Override
  public int hashCode()
  {
    // With code 24 and no KRBError: 37 * 17 + 24 = 653.
    int i = 17;
    i = 37 * i + returnCode;
    if (krbError != null) {
      i = 37 * i + krbError.hashCode();
    }

    return i;
  }

  @Override
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (!(other instanceof KrbException)) {
      return false;
    }

    KrbException that = (KrbException)other;
    if (returnCode != that.returnCode)
      return false;
    // A null KRBError matches only another null one.
    if (krbError == null)
    {
      return that.krbError == null;
    }

    return krbError.equals(that.krbError);
  }

  static
  {
    // Decodes the XOR-masked string table once at class load.
    String[] encoded = { "", "", "", "", "", "", "", "" };
    // Runs before any constructor reads a label; each entry is transformed character by character,
    // the mask cycling over five values by position modulo 5, then interned.
    String[] decoded = new String[encoded.length];
    for (int index = 0; index < encoded.length; index++) {
      char[] chars = encoded[index].toCharArray();
      int pos = 0;
      do {
        int mask;
        switch (pos % 5) {
        case 0:
          mask = 107;
          break;
        case 1:
          mask = 99;
          break;
        case 2:
          mask = 69;
          break;
        case 3:
          mask = 29;
          break;
        default:
          mask = 33;
          break;
        }
        chars[pos] = (char) (chars[pos] ^ mask);
        pos++;
      } while (pos < chars.length);
      decoded[index] = new String(chars).intern();
    }
    strings = decoded;
  }
}
