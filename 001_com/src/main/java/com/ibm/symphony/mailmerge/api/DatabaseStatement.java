/*
 * Abstract base for SQL statements bound to one connection. The constructor registers the standard
 * statement properties, and subclasses supply the three execute methods. Cancelling and warnings
 * are no-ops. Closing drops the connection and disposes the property set, so getConnection returns
 * null afterwards.
 */
package com.ibm.symphony.mailmerge.api;

import com.ibm.symphony.mailmerge.util.PropertySet;
import com.sun.star.sdbc.SQLException;
import com.sun.star.sdbc.XCloseable;
import com.sun.star.sdbc.XConnection;
import com.sun.star.sdbc.XResultSet;
import com.sun.star.sdbc.XStatement;
import com.sun.star.sdbc.XWarningsSupplier;
import com.sun.star.uno.Type;
import com.sun.star.util.XCancellable;

public abstract class DatabaseStatement
	extends PropertySet
	implements XStatement, XCloseable, XCancellable, XWarningsSupplier
{
	/**
	 * Protected constants for subclasses; nothing in this class reads them.
	 */
	protected static final String SELECT_FROM = "SELECT * FROM";
	protected static final String DEFAULT_QUOTE = "\"";
	
	private XConnection connection = null;
	
	public DatabaseStatement (XConnection connection) {
		this.connection = connection;
		registerProperty("QueryTimeOut",1,Type.LONG,(short)0);
		registerProperty("MaxFieldSize",2,Type.LONG,(short)0);
		registerProperty("MaxRows",3,Type.LONG,(short)0);
		registerProperty("CursorName",4,Type.STRING,(short)0);
		registerProperty("ResultSetType",6,Type.LONG,(short)0);
		registerProperty("ResultSetConcurrency",5,Type.LONG,(short)0);
		registerProperty("FetchDirection",7,Type.LONG,(short)0);
		registerProperty("FetchSize",8,Type.LONG,(short)0);
		registerProperty("EscapeProcessing",9,Type.BOOLEAN,(short)0);
		registerProperty("UseBookmarks",10,Type.BOOLEAN,(short)0);
	}

	abstract public boolean execute (String sql) throws SQLException;
	abstract public XResultSet executeQuery (String sql) throws SQLException;
	abstract public int executeUpdate (String sql) throws SQLException;
	/**
	 * Cancel and clearWarnings do nothing and getWarnings always returns null, so callers never
	 * see warnings from this statement.
	 */
	public void cancel() {};
	public void clearWarnings() throws SQLException {};
	public Object getWarnings() throws SQLException { return null; };
	
	/**
	 * The field is cleared before dispose runs, so getConnection returns null once close has been
	 * called.
	 */
	public void close () throws SQLException {
		this.connection = null;
		dispose();
	}
	
	
	
	public XConnection getConnection () throws SQLException {
		return connection;
	}

}
