/*
 * Gives access to the mail merge fields of one text document model, both reading them back as
 * MailMergeField objects and inserting new ones. Finding and inserting fields go through
 * MailMergeUtil. The document's main text is captured once at construction, and addByRange needs
 * it. The single registered property, Model, returns the wrapped model.
 */
package com.ibm.symphony.mailmerge.services;

import com.ibm.symphony.mailmerge.util.MailMergeUtil;
import com.ibm.symphony.mailmerge.util.PropertySet;
import com.ibm.symphony.uno.document.XMailMergeField;
import com.ibm.symphony.uno.document.XMailMergeFields;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.frame.XModel;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.text.XDependentTextField;
import com.sun.star.text.XText;
import com.sun.star.text.XTextDocument;
import com.sun.star.text.XTextRange;
import com.sun.star.uno.Exception;
import com.sun.star.uno.Type;
import com.sun.star.uno.UnoRuntime;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MailMergeFields extends PropertySet implements XMailMergeFields
{
  /** Logger */
  private static Logger logger = Logger.getLogger(MailMergeFields.class
      .getPackage().getName());

  private MailMerge mailMerge = null;
  private XModel xModel = null;
  /**
   * Null when the model is not a text document or getText failed; addByRange then refuses to
   * insert.
   */
  private XText xText = null;

  protected MailMergeFields(MailMerge mailMerge, XModel xModel)
  {
    this.mailMerge = mailMerge;
    this.xModel = xModel;
    XTextDocument xTextDocument = UnoRuntime.queryInterface(
        XTextDocument.class, xModel);
    if (xTextDocument != null)
    {
      try
      {
        xText = xTextDocument.getText();
      }
      catch (Throwable ignored)
      {
      }
    }
    registerProperty("Model", 1, Type.ANY, (short) 16);
  }

  /**
   * A null name and every name other than Model raise UnknownPropertyException.
   */
  public Object getPropertyValue(String propertyName)
      throws UnknownPropertyException, WrappedTargetException
  {
    Object returnValue = null;
    if (propertyName != null)
    {
      if (propertyName.equals("Model"))
        returnValue = xModel;
      else
        throw new UnknownPropertyException("UnknownProperty: " + propertyName);
    }
    else
      throw new UnknownPropertyException("Property Name is NULL");
    return returnValue;
  }

  /**
   * Asks MailMergeUtil for the fields on each call, so the count follows the current document; a
   * null result counts as 0.
   */
  public int getCount() throws Exception
  {
    int returnValue = 0;
    XDependentTextField[] xFields = MailMergeUtil.getMailMergeFields(xModel);
    returnValue = xFields == null ? 0 : xFields.length;
    return returnValue;
  }

  /**
   * Builds one MailMergeField per non-null field, taking data base name, table, command type and
   * column from the field's master. Any failure is logged and the fields built so far are
   * returned, so the result can be shorter than getCount.
   */
  public XMailMergeField[] getItems() throws Exception
  {
    List returnList = new ArrayList();
    try
    {
      XMailMergeField mailmergeField = null;
      XDependentTextField xDependentTextField = null;
      XDependentTextField[] xFields = MailMergeUtil.getMailMergeFields(xModel);
      if (xFields != null && xFields.length > 0)
      {
        String dataSourceName = "";
        String command = "";
        Integer commandType = null;
        int iCommandType = 0;
        String fieldName = "";
        for (int index = 0, length = xFields.length; index < length; index++)
        {
          xDependentTextField = xFields[index];
          if (xDependentTextField == null)
            continue;

          XPropertySet xPropertySet = xDependentTextField.getTextFieldMaster();
          dataSourceName = (String) xPropertySet
              .getPropertyValue("DataBaseName");
          command = (String) xPropertySet.getPropertyValue("DataTableName");
          commandType = (Integer) xPropertySet
              .getPropertyValue("DataCommandType");
          // A missing command type keeps the previous field's value (0 for the first field), since
          // iCommandType is declared outside the loop.
          if (commandType != null)
            iCommandType = commandType.intValue();
          fieldName = (String) xPropertySet.getPropertyValue("DataColumnName");
          mailmergeField = new MailMergeField(this, dataSourceName, command,
              iCommandType, fieldName, xDependentTextField.getAnchor(),
              xDependentTextField);
          returnList.add(mailmergeField);
        }
      }
    }
    catch (Throwable throwable)
    {
      logger.log(Level.WARNING, throwable.getMessage());
    }
    return (XMailMergeField[]) returnList.toArray(new XMailMergeField[0]);
  }

  /**
   * Passing a null range makes addByRange insert at the start of the document text.
   */
  public XMailMergeField add(String fieldName) throws Exception
  {
    return addByRange(null, fieldName);
  }

  public XMailMergeField addByRange(XTextRange xTextRange, String fieldName)
      throws Exception
  {
    XMailMergeField returnValue = null;
    if (fieldName == null || fieldName.equals(""))
      throw new Exception("Field name can't be empty or null");
    if (xText != null)
    {
      XDependentTextField xTextField = null;
      try
      {
        // A range that covers text is reduced to its start position; with no range, the start of
        // the document text is used.
        if (xTextRange != null && !xTextRange.getString().equals(""))
          xTextRange = xTextRange.getStart();
        if (xTextRange == null)
          xTextRange = xText.getStart();
        xTextField = MailMergeUtil.insertField(xModel, xTextRange,
            "Data Source", "Table", 0, fieldName);
        returnValue = new MailMergeField(this, fieldName, xTextRange,
            xTextField);
      }
      catch (Throwable ex)
      {
        // Any insertion failure, runtime ones included, is rethrown as a UNO Exception that keeps
        // only the original message.
        throw new Exception("Can't insert mail merge field: "
            + ex.getMessage());
      }
    }
    else
    {
      throw new Exception(
          "Can't insert mail merge field, because document has not been opened");
    }
    return returnValue;
  }

  public MailMerge getMailMerge()
  {
    return mailMerge;
  }
}
