/*
 * Mutable holder for print settings: copy count, collate flag and page selection. Each is null
 * until set, so callers can tell an unset option from an explicit value.
 */
package com.ibm.symphony.mailmerge.services;

public class MailMergePrintOption
{
  private Short copyCount = null;
  private Boolean isCollate = null;
  /**
   * Page selection text, stored as given without parsing.
   */
  private String pages = null;

  public MailMergePrintOption()
  {
  }

  public void setCopyCount(Short copyCount)
  {
    this.copyCount = copyCount;
  }

  public Short getCopyCount()
  {
    return copyCount;
  }

  public void setIsCollate(Boolean isCollate)
  {
    this.isCollate = isCollate;
  }

  public Boolean getIsCollate()
  {
    return isCollate;
  }

  public void setPages(String pages)
  {
    this.pages = pages;
  }

  public String getPages()
  {
    return pages;
  }
}
