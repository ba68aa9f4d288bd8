/*
 * Wraps an SDBC connection, forwarding each XConnection call to it while it is set, and adds a
 * table listing and a settable parent. Once the wrapped connection is null, because null was
 * passed in or close ran, queries return null, false or 0, and setters, commit and rollback do
 * nothing. getTables builds its result on the first call that finds metadata and caches it until
 * close. It uses the wrapped connection's own table supplier when there is one. Otherwise it reads
 * the metadata table list and builds a DatabaseTable with a column container for each row.
 */
package com.ibm.symphony.mailmerge.internal;

import com.ibm.symphony.mailmerge.api.Container;
import com.ibm.symphony.mailmerge.api.DatabaseColumn;
import com.ibm.symphony.mailmerge.api.DatabaseTable;
import com.sun.star.container.XChild;
import com.sun.star.container.XNameAccess;
import com.sun.star.lang.NoSupportException;
import com.sun.star.sdbc.SQLException;
import com.sun.star.sdbc.XCloseable;
import com.sun.star.sdbc.XConnection;
import com.sun.star.sdbc.XDatabaseMetaData;
import com.sun.star.sdbc.XPreparedStatement;
import com.sun.star.sdbc.XResultSet;
import com.sun.star.sdbc.XRow;
import com.sun.star.sdbc.XStatement;
import com.sun.star.sdbcx.XTablesSupplier;
import com.sun.star.uno.UnoRuntime;

import java.sql.Types;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Proxy class that wraps an XConnection and also supplies the tables of the connection.
 * 
 */
public class DatabaseConnectionProxy implements XConnection, XTablesSupplier, XChild {
	
	private static Logger logger = Logger.getLogger(DatabaseConnectionProxy.class.getPackage().getName());
	/**
	 * Cleared by close; every delegating method checks it, so calls after close do not fail on
	 * null.
	 */
	private XConnection xConnection = null;
	/**
	 * Cache filled by getTables and reset by close; while it is null, each call to getTables tries
	 * again.
	 */
	private XNameAccess xTables = null;
	private Object parent = null;
	
	public DatabaseConnectionProxy(XConnection xConnection) {
		this.xConnection = xConnection;
	}
	
	public void commit() throws SQLException {
		if (xConnection!=null) {
			xConnection.commit();
		}
	}

	public XStatement createStatement() throws SQLException {
		if (xConnection!=null) {
			return xConnection.createStatement();
		}
		return null;
	}

	public boolean getAutoCommit() throws SQLException {
		if (xConnection!=null) {
			return xConnection.getAutoCommit();
		}
		return false;
	}

	public String getCatalog() throws SQLException {
		if (xConnection!=null) {
			return xConnection.getCatalog();
		}
		return null;
	}

	public XDatabaseMetaData getMetaData() throws SQLException {
		if (xConnection!=null) {
			return xConnection.getMetaData();
		}
		return null;
	}

	public int getTransactionIsolation() throws SQLException {
		if (xConnection!=null) {
			return xConnection.getTransactionIsolation();
		}
		return 0;
	}

	public XNameAccess getTypeMap() throws SQLException {
		if (xConnection!=null) {
			return xConnection.getTypeMap();
		}
		return null;
	}

	public boolean isClosed() throws SQLException {
		if (xConnection!=null) {
			return xConnection.isClosed();
		}
		return false;
	}

	public boolean isReadOnly() throws SQLException {
		if (xConnection!=null) {
			return xConnection.isReadOnly();
		}
		return false;
	}

	public String nativeSQL(String sql) throws SQLException {
		if (xConnection!=null) {
			return xConnection.nativeSQL(sql);
		}
		return null;
	}

	public XPreparedStatement prepareCall(String sql) throws SQLException {
		if (xConnection!=null) {
			return xConnection.prepareCall(sql);
		}
		return null;
	}

	public XPreparedStatement prepareStatement(String sql) throws SQLException {
		if (xConnection!=null) {
			return xConnection.prepareStatement(sql);
		}
		return null;
	}

	public void rollback() throws SQLException {
		if (xConnection!=null) {
			xConnection.rollback();
		}
	}

	public void setAutoCommit(boolean autoCommit) throws SQLException {
		if (xConnection!=null) {
			xConnection.setAutoCommit(autoCommit);
		}
	}

	public void setCatalog(String catalog) throws SQLException {
		if (xConnection!=null) {
			xConnection.setCatalog(catalog);
		}
	}

	public void setReadOnly(boolean isReadOnly) throws SQLException {
		if (xConnection!=null) {
			xConnection.setReadOnly(isReadOnly);
		}
	}

	public void setTransactionIsolation(int level) throws SQLException {
		if (xConnection!=null) {
			xConnection.setTransactionIsolation(level);
		}
	}

	public void setTypeMap(XNameAccess xNameAccess) throws SQLException {
		if (xConnection!=null) {
			xConnection.setTypeMap(xNameAccess);
		}
	}

	/**
	 * Closing twice is harmless: the second call skips the wrapped connection and only clears the
	 * fields again.
	 */
	public void close() throws SQLException {
		if (xConnection!=null) {
			xConnection.close();
			xConnection = null;
		}
		parent = null;
		xTables = null;
	}

	/**
	 * Lists the columns of one table from the metadata column result, recording every column as
	 * VARCHAR whatever its real type. The container is empty when metadata, the result set or its
	 * XRow view is missing. After an exception it still holds the columns inserted before it.
	 */
	private Container getColumns (XDatabaseMetaData databaseMetaData, String tableName) {
		Container columns = new Container();
		XResultSet resultSet = null;
		try {
			if (databaseMetaData!=null) {
				// The null catalog and the "%" patterns match any catalog, schema and column; the
				// table name is passed as the table pattern.
				resultSet = databaseMetaData.getColumns(null, "%", tableName, "%");
				
				if (resultSet!=null) {
					String columnName = null;
					DatabaseColumn column = null;
					XRow xRow = UnoRuntime.queryInterface(XRow.class, resultSet);
					if (xRow!=null) {
						while (resultSet.next()) {
							// column 4 of the metadata result holds the column name
							columnName = xRow.getString(4);
							if (columnName!=null) {
								column = new DatabaseColumn(tableName, columnName, Types.VARCHAR);
								columns.insertByName(columnName, column);
							}
						}
						
						// Returning from inside the try still runs the finally block, so the
						// result set is closed on every path.
						return columns;
					}
				}
			}
		} 
		catch (Exception ex) {
			logger.log(Level.WARNING, ex.getMessage());
		}
		finally {
			closeResultSet(resultSet);
		}
		return columns;
	}
	
	/**
	 * Close failures are logged rather than thrown, so a call from a finally block never replaces
	 * the method's result.
	 */
	private static void closeResultSet(XResultSet resultSet) {
		if (resultSet!=null) {
			XCloseable closeable = UnoRuntime.queryInterface(XCloseable.class, resultSet);
			if (closeable!=null) {
				try {
					closeable.close();
				}
				catch (SQLException e) {
					logger.log(Level.WARNING, e.getMessage());
				}
			}
		}
	}
	
	public XNameAccess getTables() {
		try {
			if (xTables==null) {
				if (xConnection!=null) {
					// Metadata is required even when the connection supplies its own tables;
					// without it nothing is built and xTables stays null.
					if (xConnection.getMetaData()!=null) {
						XTablesSupplier supplier = UnoRuntime.queryInterface(XTablesSupplier.class, xConnection);
						if (supplier!=null) {
							xTables = supplier.getTables();
						}
						else {
							// no table supplier available, build the tables from the metadata
							Container container = new Container();
							XDatabaseMetaData databaseMetaData = xConnection.getMetaData();
							XResultSet resultSet = databaseMetaData.getTables(null, "%", "%", null);
							if (resultSet!=null) {
								try {
								String name = null;
								String type = null;
								DatabaseTable table = null;
								XRow xRow = UnoRuntime.queryInterface(XRow.class, resultSet);
								if (xRow!=null) {
									while (resultSet.next()) {
										// Errors are caught per row, so one bad table is logged
										// and skipped while the rest are still added.
										try {
											// In the standard metadata table result, column 3
											// holds the table name and column 4 the table type.
											type = xRow.getString(4);
											name = xRow.getString(3);
											table = new DatabaseTable(name,type,getColumns(databaseMetaData,name));
											container.insertByName(name, table);
										} 
										catch (Throwable e) {
											logger.log(Level.WARNING, e.getMessage());
										}
									}
								}
								}
								finally {
									closeResultSet(resultSet);
								}
							}
							// Cached even when empty, so later calls return this container without
							// querying the metadata again.
							xTables = container;
						}
					}
				}
			}		
		} 
		catch (SQLException e) {
			// SQL errors are logged, and whatever xTables holds, possibly null, is returned.
			logger.log(Level.WARNING, e.getMessage());
		}
		
		return xTables;
	}

	/**
	 * The parent is only stored for XChild; close resets it to null.
	 */
	public Object getParent() {
		return parent;
	}

	public void setParent(Object parent) throws NoSupportException {
		this.parent = parent;
	}
}
