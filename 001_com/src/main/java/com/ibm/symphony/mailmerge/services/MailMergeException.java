/*
 * Exception for mail merge failures that carries an integer error code alongside the message; the
 * ERR_ constants name the codes, and callers choose one through the two-argument constructor.
 */
package com.ibm.symphony.mailmerge.services;

public class MailMergeException extends Exception
{
  private static final long serialVersionUID = 1L;

  public static final int ERR_DEFAULT = 1;
  public static final int ERR_NO_SETTINGS = 2;
  public static final int ERR_NO_MAILMERGESERVICE = 3;
  public static final int ERR_MAILMERGETYPE = 4;
  public static final int ERR_DATASOURCE = 5;
  public static final int ERR_SOURCEDOCUMENT = 6;
  public static final int ERR_NO_OUTPUTNAME = 7;
  public static final int ERR_EXECUTE_ERROR = 8;
  public static final int ERR_OPEN_DATASOURCE = 9;
  public static final int ERR_OPENMAILMERGESIDEBAR = 10;

  /**
   * ERR_DEFAULT unless the two-argument constructor set another value, which is stored unchecked
   * and need not match any constant.
   */
  private int errorCode = ERR_DEFAULT;

  public MailMergeException(String message)
  {
    super(message);
  }

  public MailMergeException(String message, int errCode)
  {
    super(message);
    errorCode = errCode;
  }

  public int getErrorCode()
  {
    return errorCode;
  }
}
