/*
 * Represents one mail merge field in a text document, pairing its data source name, command,
 * command type and column name with the text range and dependent text field that hold it.
 * MailMergeFields creates instances, either from field masters read back from the document or for
 * fields it has just inserted.
 */
package com.ibm.symphony.mailmerge.services;

import com.ibm.symphony.mailmerge.util.PropertySet;
import com.ibm.symphony.uno.document.XMailMergeField;
import com.sun.star.text.XDependentTextField;
import com.sun.star.text.XText;
import com.sun.star.text.XTextRange;
import com.sun.star.uno.Exception;

public class MailMergeField extends PropertySet implements XMailMergeField
{
  private MailMergeFields parent = null;
  private String dataSourceName = null;
  private String command = null;
  private int commandType = 0;
  private String fieldName = null;
  private XTextRange xTextRange = null;
  private XDependentTextField xDependentTextField = null;

  /**
   * Used for newly inserted fields; fixes source "Data Source", command "Table" and type 0, the
   * same values addByRange passes to MailMergeUtil.insertField.
   */
  MailMergeField(MailMergeFields parent, String fieldName,
      XTextRange xTextRange, XDependentTextField xDependentTextField)
  {
    this.parent = parent;
    this.dataSourceName = "Data Source";
    this.command = "Table";
    this.commandType = 0;
    this.fieldName = fieldName;
    this.xTextRange = xTextRange;
    this.xDependentTextField = xDependentTextField;
  }

  MailMergeField(MailMergeFields parent, String dataSourceName, String command,
      int commandType, String fieldName, XTextRange xTextRange,
      XDependentTextField xDependentTextField)
  {
    this.parent = parent;
    this.dataSourceName = dataSourceName;
    this.command = command;
    this.commandType = commandType;
    this.fieldName = fieldName;
    this.xTextRange = xTextRange;
    this.xDependentTextField = xDependentTextField;
  }

  public String getName()
  {
    return fieldName;
  }

  public String getDataSourceName()
  {
    return dataSourceName;
  }

  public String getCommand()
  {
    return command;
  }

  public int getCommandType()
  {
    return commandType;
  }

  /**
   * Clears the anchor's text, then detaches the field from the text that contains the anchor.
   */
  public void remove() throws Exception
  {
    XText xText = xTextRange.getText();
    if (xTextRange != null)
      xTextRange.setString("");
    if (xText != null && xDependentTextField != null)
      xText.removeTextContent(xDependentTextField);
  }

  public MailMergeFields getParent()
  {
    return parent;
  }
}
