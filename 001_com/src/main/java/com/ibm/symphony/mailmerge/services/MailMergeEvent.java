/*
 * Plain event record for mail merge progress: the source plus public, mutable fields for merge
 * type, current index and total count, resulting model, output file URL, mail recipients, subject
 * and attachment name.
 */
package com.ibm.symphony.mailmerge.services;

import com.sun.star.frame.XModel;

import java.util.EventObject;

public class MailMergeEvent extends EventObject
{

  private static final long serialVersionUID = 1L;

  // mail merge type
  public Short mailMergeType = null;
  public int currentIndex = 0;
  public int totalCount = 0;
  public XModel model = null;
  public String outputFileURL = null;
  public String[] recipient = null;
  public String[] ccRecipient = null;
  public String[] bccRecipient = null;
  public String subject = null;
  public String attachmentName = null;

  public MailMergeEvent(Object source)
  {
    super(source);
  }
}
