/*
 * Abstract base for a prepared statement that keeps its connection and SQL text and exposes the
 * standard statement settings as properties; subclasses implement the three execute methods.
 * Parameter setters, clearParameters, cancel and clearWarnings do nothing, so results depend only
 * on the SQL text and the subclass. close drops the connection and SQL and then disposes the
 * property set.
 */
package com.ibm.symphony.mailmerge.api;

import com.ibm.symphony.mailmerge.util.PropertySet;
import com.sun.star.io.XInputStream;
import com.sun.star.sdbc.SQLException;
import com.sun.star.sdbc.XArray;
import com.sun.star.sdbc.XBlob;
import com.sun.star.sdbc.XClob;
import com.sun.star.sdbc.XCloseable;
import com.sun.star.sdbc.XConnection;
import com.sun.star.sdbc.XParameters;
import com.sun.star.sdbc.XPreparedStatement;
import com.sun.star.sdbc.XRef;
import com.sun.star.sdbc.XResultSet;
import com.sun.star.sdbc.XWarningsSupplier;
import com.sun.star.util.Date;
import com.sun.star.util.DateTime;
import com.sun.star.util.Time;
import com.sun.star.util.XCancellable;

public abstract class DatabasePreparedStatement extends PropertySet implements XPreparedStatement, XCloseable,
		XCancellable, XWarningsSupplier, XParameters {

	/**
	 * Protected so subclasses can build statements from them; DEFAULT_QUOTE is a single
	 * double-quote character.
	 */
	protected static final String SELECT_FROM = "SELECT * FROM";

	protected static final String DEFAULT_QUOTE = "\"";

	private com.sun.star.sdbc.XConnection connection = null;

	private String sql = null;

	public DatabasePreparedStatement(final XConnection connection, String sql) {
		this.connection = connection;
		this.sql = sql;

		// Registers ten statement properties under handles 1 to 10, each with attribute 0 and no
		// initial value. ResultSetConcurrency takes handle 5 and ResultSetType handle 6, although
		// they are registered in the reverse order.
		registerProperty("QueryTimeOut", 1, com.sun.star.uno.Type.LONG, (short) 0);
		registerProperty("MaxFieldSize", 2, com.sun.star.uno.Type.LONG, (short) 0);
		registerProperty("MaxRows", 3, com.sun.star.uno.Type.LONG, (short) 0);
		registerProperty("CursorName", 4, com.sun.star.uno.Type.STRING, (short) 0);
		registerProperty("ResultSetType", 6, com.sun.star.uno.Type.LONG, (short) 0);
		registerProperty("ResultSetConcurrency", 5, com.sun.star.uno.Type.LONG, (short) 0);
		registerProperty("FetchDirection", 7, com.sun.star.uno.Type.LONG, (short) 0);
		registerProperty("FetchSize", 8, com.sun.star.uno.Type.LONG, (short) 0);
		registerProperty("EscapeProcessing", 9, com.sun.star.uno.Type.BOOLEAN, (short) 0);
		registerProperty("UseBookmarks", 10, com.sun.star.uno.Type.BOOLEAN, (short) 0);
	}

	public String getSql() {
		return sql;
	}

	/**
	 * No check is made; null is stored as given, which is the same state close leaves behind.
	 */
	public void setSql(String sql) {
		this.sql = sql;
	}

	@Override
	public XConnection getConnection() throws SQLException {
		return connection;
	}

	@Override
	public abstract XResultSet executeQuery() throws SQLException;

	@Override
	public abstract int executeUpdate() throws SQLException;

	@Override
	public abstract boolean execute() throws SQLException;

	@Override
	public void close() throws SQLException {
		// Fields are cleared before dispose, so after close both getConnection and getSql return
		// null.
		connection = null;
		sql = null;
		dispose();
	}

	@Override
	public void cancel() {
	}

	@Override
	public void clearWarnings() throws SQLException {
	}

	/**
	 * Returns null, whereas DatabaseConnection.getWarnings returns a new Object.
	 */
	@Override
	public Object getWarnings() throws SQLException {
		return null;
	}

	/**
	 * None of the parameter setters below stores anything, so there is nothing to clear.
	 */
	@Override
	public void clearParameters() throws com.sun.star.sdbc.SQLException {
	}

	/**
	 * The value is accepted and dropped, as in every setter that follows, so parameter markers in
	 * the SQL text get no values from this class.
	 */
	@Override
	public void setArray(int parameterIndex, XArray x) throws SQLException {
	}

	@Override
	public void setBinaryStream(int parameterIndex, XInputStream x, int length) throws SQLException {
	}

	@Override
	public void setBlob(int parameterIndex, XBlob x) throws SQLException {
	}

	@Override
	public void setBoolean(int parameterIndex, boolean x) throws SQLException {
	}

	@Override
	public void setByte(int parameterIndex, byte x) throws SQLException {
	}

	@Override
	public void setBytes(int parameterIndex, byte[] x) throws SQLException {
	}

	@Override
	public void setCharacterStream(int parameterIndex, XInputStream x, int length) throws SQLException {
	}

	@Override
	public void setClob(int parameterIndex, XClob x) throws SQLException {
	}

	@Override
	public void setDate(int parameterIndex, Date x) throws SQLException {
	}

	@Override
	public void setDouble(int parameterIndex, double x) throws SQLException {
	}

	@Override
	public void setFloat(int parameterIndex, float x) throws SQLException {
	}

	@Override
	public void setInt(int parameterIndex, int x) throws SQLException {
	}

	@Override
	public void setLong(int parameterIndex, long x) throws SQLException {
	}

	@Override
	public void setNull(int parameterIndex, int sqlType) throws SQLException {
	}

	/**
	 * setObject and its variants ignore both the value and the target type. No conversion or type
	 * check happens, so no SQLException is raised.
	 */
	@Override
	public void setObject(int parameterIndex, Object x) throws SQLException {
	}

	@Override
	public void setObjectNull(int parameterIndex, int sqlType, String typeName) throws SQLException {
	}

	@Override
	public void setObjectWithInfo(int parameterIndex, Object x, int targetSqlType, int scale) throws SQLException {
	}

	@Override
	public void setRef(int parameterIndex, XRef x) throws SQLException {
	}

	@Override
	public void setShort(int parameterIndex, short x) throws SQLException {
	}

	@Override
	public void setString(int parameterIndex, String x) throws SQLException {
	}

	@Override
	public void setTime(int parameterIndex, Time x) throws SQLException {
	}

	/**
	 * Last of the no-op setters. A subclass that needs parameters has to override these methods
	 * and keep the values itself.
	 */
	@Override
	public void setTimestamp(int parameterIndex, DateTime x) throws SQLException {
	}
}
