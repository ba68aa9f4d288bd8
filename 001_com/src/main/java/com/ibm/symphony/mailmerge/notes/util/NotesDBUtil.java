/*
 * Routes Notes database work (thread setup and teardown, opening a database, reading columns and
 * views, running queries) to a standalone or an embedded delegate, chosen by one private static
 * flag. It also adds helpers that inspect SQL text. Those helpers parse the text with SQLParser,
 * take the first child of the parse root as the statement, and find its SELECT, FROM and WHERE
 * children by token type. getPredefinedColumns and createDatabaseRow build the fixed contact
 * columns and result rows from plain data, without calling either delegate.
 */
package com.ibm.symphony.mailmerge.notes.util;

import com.ibm.symphony.mailmerge.api.Container;
import com.ibm.symphony.mailmerge.api.DatabaseColumn;
import com.ibm.symphony.mailmerge.api.DatabaseResultSet;
import com.ibm.symphony.mailmerge.api.DatabaseRow;
import com.ibm.symphony.mailmerge.notes.db.NotesConnection;
import com.ibm.symphony.mailmerge.notes.sql.SQLParser;
import com.ibm.symphony.mailmerge.notes.sql.SQLScanner;
import com.ibm.symphony.mailmerge.notes.sql.TreeNode;
import com.sun.star.sdbc.SQLException;

import java.util.logging.Level;
import java.util.logging.Logger;

public class NotesDBUtil {


	private static Logger logger = Logger.getLogger( NotesDBUtil.class.getPackage().getName() );
	
	public static final String SELECT_FROM = "SELECT * FROM";
	public static final String SELECT_FALSEWHERE = "WHERE 0 = 1";
	public static final String DEFAULT_QUOTE = "\""; 
	
	
	/**
	 * Every routed method picks its delegate from this flag. It starts true and only this class
	 * can change it, so as shown each call goes to EmbeddedNotesDBDelegate.
	 */
	private static boolean isEmbededSymphony = true;
	
	/**
	 * Each routed method returns the delegate's result unchanged; the delegate defines what a true
	 * or false result means.
	 */
	public static boolean sinitNotesThread()
	{
		if (!isEmbededSymphony)
		{
			return StandaloneNotesDBDelegate.sinitNotesThread();
		}
		else
		{
			return EmbeddedNotesDBDelegate.sinitNotesThread();
		}
		
	}
	
	public static boolean stermNotesThread()
	{
		if (!isEmbededSymphony)
		{
			return StandaloneNotesDBDelegate.stermNotesThread();
		}
		else
		{
			return EmbeddedNotesDBDelegate.stermNotesThread();
		}
	}
	
	/**
	 * The boolean array comes straight from the delegate, and none of its elements is read here.
	 */
	public static boolean[] openDatabase(String server, String databasePath)
	{
		if (!isEmbededSymphony)
		{
			return StandaloneNotesDBDelegate.openDatabase(server, databasePath);
		}
		else
		{
			return EmbeddedNotesDBDelegate.openDatabase(server, databasePath);
		}
	}
	
	/**
	 * Builds one VARCHAR DatabaseColumn per CONTACTS_COLUMNS row, all in viewName. Each column is
	 * named and keyed by its localized label, not by its Notes item name. Any Throwable becomes an
	 * SQLException that carries only the message, with no cause attached. This includes a failure
	 * in the table's first initialization or in insertByName.
	 */
	public static Container getPredefinedColumns(String viewName) throws SQLException{
		
		Container columnContainer = new Container();
		try
		{
			final String[][] NOTES_COLUMNS = NotesContactsUtil.CONTACTS_COLUMNS;
			
			String[] notesColumnDef = null;
			DatabaseColumn notesColumn = null;
			
			for (int iColumn = 0, count = NOTES_COLUMNS.length; iColumn < count; iColumn ++)
			{
				notesColumnDef = NOTES_COLUMNS[iColumn];
				notesColumn = new DatabaseColumn( viewName, notesColumnDef[1], java.sql.Types.VARCHAR);
				
				columnContainer.insertByName(notesColumnDef[1], notesColumn);
			 }
		}
		catch(Throwable t)
		{
			throw new SQLException(t.getMessage());
		}
		
		return columnContainer;
	}
	
	public static DatabaseResultSet getColumns(NotesConnection connection, Object catalog, String schemaPattern, String tableName, String columnNamePattern) throws SQLException
	{
		if (!isEmbededSymphony)
		{
			return StandaloneNotesDBDelegate.getColumns(connection, catalog, schemaPattern, tableName, columnNamePattern);
		}
		else
		{
			return EmbeddedNotesDBDelegate.getColumns(connection, catalog, schemaPattern, tableName, columnNamePattern);
		}
	}
	
	public static DatabaseResultSet getViews( NotesConnection connection )
	{
		if (!isEmbededSymphony)
		{
			return StandaloneNotesDBDelegate.getViews(connection);
		}
		else
		{
			return EmbeddedNotesDBDelegate.getViews(connection);
		}
	}
	
	public static DatabaseResultSet executeQuery(NotesConnection connection, Object statement, String sql) throws SQLException
	{
		if (!isEmbededSymphony)
		{
			return StandaloneNotesDBDelegate.executeQuery(connection, statement, sql);
		}
		else
		{
			return EmbeddedNotesDBDelegate.executeQuery(connection, statement, sql);
		}
	}
	
	/**
	 * Plain substring test for SELECT_FALSEWHERE, with its exact spacing and case. "SELECT * FROM
	 * People WHERE 0 = 1" gives false, but "... where 0=1" gives true. A null sql throws
	 * NullPointerException.
	 */
	public static boolean isQueryResult(String sql)
	{
		boolean isQuery = true;
		
		{
			int index = sql.indexOf(SELECT_FALSEWHERE);
			if (index >= 0)
			{
				// an always-false WHERE clause returns no rows
				isQuery = false;
			}
		}
		
		return isQuery;
	}
	
	/**
	 * Returns the string of the first child of the first FROM clause in the parsed statement. It
	 * returns "" when there is no statement, when no FROM clause has a child, or when an exception
	 * is thrown; the exception is logged as a warning. The loop stops at the first FROM that has a
	 * child, so any later FROM is ignored.
	 */
	public static String getTableNameFromSQL(String sql)
	{
		String tableName = "";
		
		SQLParser parser = new SQLParser();
		parser.parse(sql);
		
		TreeNode node = parser.getRoot();
		// An empty parse leaves node null, and the method then returns "" without entering the try
		// block.
		node = node.getChildren().size() > 0 ? (TreeNode) node.getChildren().get(0) : null ;
		if (null != node)
		{
			try
			{

				TreeNode fromNode = null;
				
				for (int i = 0, count = node.getChildren().size(); i < count; i ++)
				{
					TreeNode child = (TreeNode) node.getChildren().get(i);
					if (null != child)
					{
						switch (child.getTokenType())
						{
							case SQLScanner.FROM : // FROM clause
							{
								fromNode = child.getChildren().size() > 0 ? (TreeNode) child.getChildren().get(0) : null;
								break;
							}
							
							default: break;
						}
					}
					
					if (null != fromNode)
					{
						break;
					}
				}
				
				if (null != fromNode)
				{
					tableName = fromNode.getString();
				}

			}
			catch (Throwable t)
			{
				logger.log(Level.WARNING, t.getMessage());
			}
		}
		
		return tableName;
	}
	
	/**
	 * Returns true only if the SELECT target's string is "all_columns", the FROM target is exactly
	 * CONTACTS_VIEW_NAME, and there is no WHERE target with a non-null string. Unlike
	 * getTableNameFromSQL, the loop never stops early, so when a clause type repeats, the last one
	 * seen wins. If an exception is thrown and logged, flags already set keep their values, the
	 * others stay false, and the result is built from those.
	 */
	public static boolean isQueryContacts(String sql)
	{
		boolean isAll = false;;
		boolean isContact = false;
		boolean hasWhere = false;;
		
		SQLParser parser = new SQLParser();
		parser.parse(sql);
		
		TreeNode node = parser.getRoot();
		node = node.getChildren().size() > 0 ? (TreeNode) node.getChildren().get(0) : null ;
		if (null != node)
		{
			try
			{

				TreeNode selectNode = null;
				TreeNode fromNode = null;
				TreeNode whereNode = null;
				
				for (int i = 0, count = node.getChildren().size(); i < count; i ++)
				{
					TreeNode child = (TreeNode) node.getChildren().get(i);
					if (null != child)
					{
						switch (child.getTokenType())
						{
							case SQLScanner.SELECT: // SELECT clause
							{
								selectNode = child;
								break;
							}
							
							case SQLScanner.FROM : // FROM clause
							{
								fromNode = child.getChildren().size() > 0 ? (TreeNode) child.getChildren().get(0) : null;
								break;
							}
							
							case SQLScanner.WHERE : // WHERE clause
							{
								whereNode = child.getChildren().size() > 0 ? (TreeNode) child.getChildren().get(0) :null;
								break;
							}
							
							default: break;
						}
					}
				}
				
				// isAll
				{
					if (null != selectNode)
					{
						TreeNode selectTarget = selectNode.getChildren().size() > 0 ? (TreeNode) selectNode.getChildren().get(0) : null;
						if (null != selectTarget)
						{
							isAll = ("all_columns".equals(selectTarget.getString())); 
						}
					}
				}
				
				// isContact
				{
					if (null != fromNode)
					{
						String tableName = fromNode.getString();
						isContact = NotesContactsUtil.CONTACTS_VIEW_NAME.equals(tableName);
					}
				}
				
				// hasWhere
				{
					if (null != whereNode)
					{
						String whereClause = whereNode.getString();
						// A WHERE clause with no first child, or whose first child has a null
						// string, counts as no filter.
						hasWhere = (null != whereClause);
					}
				}
			}
			catch (Throwable t)
			{
				logger.log(Level.WARNING, t.getMessage());
			}
		}
		
		return (isAll && isContact && !hasWhere);
	}
	
	/**
	 * Copies the values into a new row in array order. A null array gives an empty row, and null
	 * elements are passed to addValue unchanged.
	 */
	public static DatabaseRow createDatabaseRow(String[] valueContainer ) 
	{
		DatabaseRow rowData = new DatabaseRow();
		for ( int iColumn = 0, count = null == valueContainer ? 0 : valueContainer.length ; iColumn < count; iColumn++ ) 
		{
			rowData.addValue( valueContainer[iColumn] );
			
		}
		return rowData;
	}
}
