/*
 * String constants naming document filters: OpenDocument and StarOffice Writer files and
 * templates, Word 97 files and templates, RTF, plain text and PDF export. They are gathered in one
 * interface so that code can refer to them by constant.
 */
package com.ibm.symphony.mailmerge.services;

public interface MailMergeFileFilter
{
  public static final String OO_TEXT = "OpenDoc Text 1.0";
  public static final String OO_TEXT_TEMPLATE = "OpenDoc Text Template 1.0";
  public static final String STAR_TEXT = "StarOffice XML (Writer)";
  public static final String STAR_TEXT_TEMPLATE = "writer_StarOffice_XML_Writer_Template";
  public static final String MS_WORD = "MS Word 97";
  public static final String MS_WORD_TEMPLATE = "MS Word 97 Vorlage";
  public static final String RTF = "Rich Text Format";
  public static final String PLAIN_TEXT = "Text";
  public static final String PDF = "writer_pdf_Export";
}
