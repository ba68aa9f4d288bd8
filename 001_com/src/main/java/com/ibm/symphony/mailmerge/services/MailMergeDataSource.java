/*
 * Wraps a database connection used as a mail merge data source. The constructor opens or adopts a
 * connection, settles a display name and picks a default command; executeQuery later loads a row
 * set with its column names and row count. Database work runs in a forked ModalContext when the
 * calling thread has a current SWT Display, and directly otherwise. Failures the constructor
 * catches are logged and kept in exception rather than thrown, so callers should check
 * getException before executeQuery. Only the first call to close does anything.
 */
package com.ibm.symphony.mailmerge.services;

import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XChild;
import com.sun.star.container.XNameAccess;
import com.sun.star.lang.XComponent;
import com.sun.star.sdbc.SQLException;
import com.sun.star.sdbc.XConnection;
import com.sun.star.sdbc.XDataSource;
import com.sun.star.sdbc.XRowSet;
import com.sun.star.sdbcx.XColumnsSupplier;
import com.sun.star.uno.Exception;
import com.sun.star.uno.UnoRuntime;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.operation.ModalContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class MailMergeDataSource
{
  /** Logger */
  private static Logger logger = Logger.getLogger(MailMergeDataSource.class
      .getPackage().getName());

  /**
   * Either passed in by the caller or opened in initialize; isOwnConnection records which, and
   * close only closes a connection this object opened.
   */
  private XConnection connection = null;
  private XRowSet rowSet = null;
  private XColumnsSupplier columnsSupplier = null;
  private String[] tables = null;
  private String[] columns = null;
  /**
   * Stays 0 until executeQuery reads the row set's RowCount property.
   */
  private int rowCount = 0;
  /**
   * Set to "Data Source" by initialize and replaced only when a caller-supplied connection has a
   * parent data source with a non-empty String Name.
   */
  private String dataSourceName = null;
  private String url = null;
  private String command = null;
  /**
   * Null means no type was given; initialize then chooses 0 and pairs it with the first table
   * name.
   */
  private Integer commandType = null;
  /**
   * The caller's connection properties, minus null entries and entries with an empty Name; null
   * when none remain.
   */
  private PropertyValue[] propertyValues = null;
  private boolean isClosed = false;
  private boolean isOwnConnection = false;
  /**
   * Failure caught while the constructor set up the connection; null if none was caught.
   */
  private Throwable exception = null;

  public MailMergeDataSource(String url, PropertyValue[] propertyValues)
  {
    this(url, propertyValues, null, null);
  }

  public MailMergeDataSource(final String url,
      final PropertyValue[] propertyValues, final String command,
      final Integer commandType)
  {
    this(url, propertyValues, null, command, commandType);
  }

  /**
   * A non-null connection is adopted and later left open by close; with a null one, initialize
   * opens a connection from url and the filtered properties.
   */
  public MailMergeDataSource(final String url,
      final PropertyValue[] propertyValues, final XConnection connection,
      final String command, final Integer commandType)
  {
    this.url = url;
    this.connection = connection;
    this.command = command;
    this.commandType = commandType;
    // Example: given {null, {Name=""}, {Name="User"}}, only the third entry is kept.
    List list = new ArrayList();
    if (propertyValues != null && propertyValues.length > 0)
    {
      for (int index = 0, length = propertyValues.length; index < length; index++)
      {
        if (propertyValues[index] == null
            || "".equals(propertyValues[index].Name))
          continue;
        list.add(propertyValues[index]);
      }
    }
    // Null rather than an empty array when nothing usable was passed.
    this.propertyValues = list.size() <= 0 ? null
        : (PropertyValue[]) list.toArray(new PropertyValue[0]);

    // On the UI thread the connection is set up in a modal context
    if (Display.getCurrent() != null)
    {
      try
      {
        // The forked modal context keeps the UI event loop running while the connection is opened.
        // Failures inside it are logged and kept as the exception.
        ModalContext.run(new IRunnableWithProgress()
        {
          public void run(IProgressMonitor monitor)
              throws InvocationTargetException, InterruptedException
          {
            try
            {
              initialize();
            }
            catch (Throwable e)
            {
              logger.log(Level.WARNING, e.getMessage());
              exception = e;
            }
          }
        }, true, new NullProgressMonitor(), PlatformUI.getWorkbench()
            .getDisplay());
      }
      catch (Throwable e)
      {
        logger.log(Level.WARNING, e.getMessage());
        this.exception = e;
      }
    }
    else
    {
      // Off the UI thread, initialize runs on the calling thread.
      try
      {
        initialize();
      }
      catch (Exception e)
      {
        logger.log(Level.WARNING, e.getMessage());
        this.exception = e;
      }
    }
  }

  /**
   * Runs once from the constructor, before any query: secures the connection and name, then fills
   * in command and commandType when no command was given.
   */
  private void initialize() throws Exception
  {
    dataSourceName = "Data Source";
    if (connection == null)
    {
      // The new connection gets a freshly created data source as its parent; close disposes that
      // parent together with the connection.
      connection = DataSourceService.createConnection(url, propertyValues);
      isOwnConnection = true;
      XChild xChild = UnoRuntime.queryInterface(XChild.class,
          connection);
      if (xChild != null)
      {
        XDataSource xDataSource = DataSourceService.createDataSource(url,
            propertyValues);
        xChild.setParent(xDataSource);
      }
    }
    else
    {
      // For an adopted connection, the name is read from the Name property of its parent data
      // source.
      XChild xChild = UnoRuntime.queryInterface(XChild.class,
          connection);
      if (xChild != null)
      {
        XDataSource xDataSource = UnoRuntime.queryInterface(
            XDataSource.class, xChild.getParent());
        if (xDataSource != null)
        {
          XPropertySet propertySet = UnoRuntime.queryInterface(
              XPropertySet.class, xDataSource);
          if (propertySet != null)
          {
            Object nameObject = propertySet.getPropertyValue("Name");
            if (nameObject instanceof String && !nameObject.equals(""))
            {
              dataSourceName = (String) nameObject;
            }
          }
        }
      }
    }
    if (connection == null || dataSourceName == null)
      throw new SQLException("Can't create a database connection with url:"
          + url);

    // Tables are listed only when no command was given; an explicit command leaves tables null and
    // commandType as passed.
    if (command == null || command.equals(""))
    {
      tables = DataSourceService.getTables(connection);
      // With type 0 given, the first table becomes the command; any other given type leaves the
      // command empty. With no type, 0 and the first table are chosen. An empty table list gives
      // an empty command, which makes queryInternal do nothing.
      if (commandType != null)
      {
        if (tables != null && commandType.intValue() == 0
            && (command == null || command.equals("")))
          command = tables != null && tables.length > 0 ? tables[0] : "";
      }
      else
      {
        commandType = new Integer(0);
        command = tables != null && tables.length > 0 ? tables[0] : "";
      }
    }
  }

  /**
   * Builds the row set for the current command; with no connection or an empty command, rowSet,
   * columns and rowCount stay unchanged.
   */
  private void queryInternal() throws Exception
  {
    if (connection != null && command != null && !command.equals(""))
    {
      rowSet = DataSourceService.queryRowSet(dataSourceName, command,
          commandType, connection);
      if (rowSet != null)
      {
        columnsSupplier = UnoRuntime.queryInterface(
            XColumnsSupplier.class, rowSet);
        if (columnsSupplier != null)
        {
          XNameAccess namAccess = columnsSupplier.getColumns();
          if (namAccess != null)
            columns = namAccess.getElementNames();
        }
        // Moving to the last row lets the row set reach the end of the result, so the RowCount
        // read below covers every row.
        rowSet.first();
        rowSet.last();
        XPropertySet propertySet = UnoRuntime.queryInterface(
            XPropertySet.class, rowSet);
        if (propertySet != null)
        {
          Object object = propertySet.getPropertyValue("RowCount");
          if (object instanceof Integer)
            rowCount = ((Integer) object).intValue();
        }
      }
    }
  }

  /**
   * Reads the connection, command and commandType left by the constructor. On the UI thread any
   * failure comes out as an SQLException that keeps only the message; off it, queryInternal's
   * exceptions propagate unchanged.
   */
  public void executeQuery() throws Exception
  {
    if (Display.getCurrent() != null)
    {
      try
      {
        ModalContext.run(new IRunnableWithProgress()
        {
          public void run(IProgressMonitor monitor)
              throws InvocationTargetException, InterruptedException
          {
            try
            {
              queryInternal();
            }
            catch (Throwable e)
            {
              // Wrapping in InterruptedException lets the failure leave run, whose signature
              // admits only that and InvocationTargetException.
              throw new InterruptedException(e.getMessage());
            }
          }
        }, true, new NullProgressMonitor(), PlatformUI.getWorkbench()
            .getDisplay());
      }
      catch (Throwable e)
      {
        throw new SQLException(e.getMessage());
      }
    }
    else
    {
      queryInternal();
    }
  }

  public String getName()
  {
    return dataSourceName;
  }

  public String getURL()
  {
    return url;
  }

  /**
   * Returns the filtered array itself, or null when no usable property was given.
   */
  public PropertyValue[] getPropertyValues()
  {
    return propertyValues;
  }

  public String getCommand()
  {
    return command;
  }

  public Integer getCommandType()
  {
    return commandType;
  }

  public XConnection getConnection()
  {
    return connection;
  }

  public XRowSet getRowSet()
  {
    return rowSet;
  }

  public String[] getColumns()
  {
    return columns;
  }

  /**
   * 0 until executeQuery has found a row set with an Integer RowCount.
   */
  public int getRowCount()
  {
    return rowCount;
  }

  /**
   * isClosed is set before disposal starts, so a close that fails is not retried. In both branches
   * the references are cleared in finally, even when disposal fails.
   */
  public void close() throws SQLException
  {
    if (!isClosed)
    {
      isClosed = true;
      if (Display.getCurrent() != null)
      {
        try
        {
          ModalContext.run(new IRunnableWithProgress()
          {
            public void run(IProgressMonitor monitor)
                throws InvocationTargetException, InterruptedException
            {
              try
              {
                if (rowSet != null)
                {
                  XComponent component = UnoRuntime
                      .queryInterface(XComponent.class, rowSet);
                  if (component != null)
                    component.dispose();
                }
                // The parent data source is disposed only for a connection this object created; a
                // caller-supplied connection and its parent stay open.
                if (connection != null && isOwnConnection)
                {
                  XChild xChild = UnoRuntime.queryInterface(
                      XChild.class, connection);
                  if (xChild != null)
                  {
                    XComponent component = UnoRuntime
                        .queryInterface(XComponent.class, xChild.getParent());
                    if (component != null)
                      component.dispose();
                  }
                  connection.close();
                }
              }
              catch (Throwable e)
              {
                throw new InterruptedException(e.getMessage());
              }
              finally
              {
                columnsSupplier = null;
                rowSet = null;
                connection = null;
              }
            }
          }, true, new NullProgressMonitor(), PlatformUI.getWorkbench()
              .getDisplay());
        }
        catch (Throwable e)
        {
          throw new SQLException(e.getMessage());
        }
      }
      else
      {
        try
        {
          if (rowSet != null)
          {
            XComponent component = UnoRuntime.queryInterface(
                XComponent.class, rowSet);
            if (component != null)
              component.dispose();
          }
          if (connection != null && isOwnConnection)
          {
            XChild xChild = UnoRuntime.queryInterface(XChild.class,
                connection);
            if (xChild != null)
            {
              XComponent component = UnoRuntime.queryInterface(
                  XComponent.class, xChild.getParent());
              if (component != null)
                component.dispose();
            }
            connection.close();
          }
        }
        catch (Throwable e)
        {
          throw new SQLException(e.getMessage());
        }
        finally
        {
          columnsSupplier = null;
          rowSet = null;
          connection = null;
        }
      }
    }
  }

  public boolean isClosed()
  {
    return this.isClosed;
  }

  /**
   * The failure kept from construction, or null; executeQuery failures are thrown instead of
   * stored here.
   */
  public Throwable getException()
  {
    return exception;
  }
}
