/*
 * Wraps a prepared statement that a TextConnection's proxied connection creates, and forwards
 * every SDBC call to it. The constructor prepares the command on the proxied connection once. It
 * then queries the closing, cancelling, warnings and parameter interfaces from that statement, and
 * each forwarding method uses only its own interface. Any interface that is missing turns its
 * calls into no-ops or default results rather than errors. TextConnection keeps each instance it
 * creates and calls close on it when the connection closes.
 */
package com.ibm.symphony.mailmerge.text.db;

import com.ibm.symphony.mailmerge.api.DatabaseConnection;
import com.ibm.symphony.mailmerge.api.DatabasePreparedStatement;
import com.ibm.symphony.mailmerge.api.DatabaseResultSet;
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
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.Date;
import com.sun.star.util.DateTime;
import com.sun.star.util.Time;
import com.sun.star.util.XCancellable;

import java.util.logging.Level;
import java.util.logging.Logger;

public class TextPreparedStatement extends DatabasePreparedStatement {
	
	private static Logger logger = Logger.getLogger(TextPreparedStatement.class.getPackage().getName());
	
	/**
	 * Stays null when the connection is not a TextConnection, when it has no proxied connection,
	 * or when preparing the command throws. The three execute methods test it to choose between
	 * forwarding and a default result.
	 */
	private XPreparedStatement xProxiedPreparedStatement = null;

	/**
	 * UnoRuntime.queryInterface returns null when the proxied statement lacks an interface, so
	 * each of these four fields can be null on its own. This is also the case when preparation
	 * failed.
	 */
	private XCloseable xCloseable = null;
	private XCancellable xCancellable = null;
	private XWarningsSupplier xWarningsSupplier = null;
	private XParameters xParameters = null;
	
	public TextPreparedStatement(DatabaseConnection connection, String command) {
		super(connection, command);
		// Any other connection type leaves every field null, so the statement accepts calls but
		// never reaches a database.
		if ( connection instanceof TextConnection ) {
			XConnection proxiedConnection = ((TextConnection)connection).getProxiedConnection();
			if ( null != proxiedConnection ) {
				try {
					xProxiedPreparedStatement = proxiedConnection.prepareStatement( command );
					xCloseable = UnoRuntime.queryInterface( XCloseable.class, xProxiedPreparedStatement );
					xCancellable = UnoRuntime.queryInterface( XCancellable.class, xProxiedPreparedStatement );
					xWarningsSupplier = UnoRuntime.queryInterface( XWarningsSupplier.class, xProxiedPreparedStatement );
					xParameters = UnoRuntime.queryInterface( XParameters.class, xProxiedPreparedStatement );
				} catch (SQLException e) {
					logger.log ( Level.WARNING, e.getMessage() );
				}
				
			}
		}
	}
	
	public XResultSet executeQuery() throws SQLException {
		XResultSet xResultSet = null;
		if ( null != xProxiedPreparedStatement ) {
			xResultSet = xProxiedPreparedStatement.executeQuery();
		} else {
			// Without a proxied statement, callers still get a non-null result set, built with
			// null arguments.
			xResultSet = new DatabaseResultSet( null, null, null );
		}
		return xResultSet;
	}

	public boolean execute() throws SQLException {
		// Defaults to false when nothing was prepared, since nothing was executed.
		boolean result = false;
		if ( null != xProxiedPreparedStatement ) {
			result = xProxiedPreparedStatement.execute();
		}
		return result;
	}

	public int executeUpdate() throws SQLException {
		// Defaults to an update count of 0 when nothing was prepared.
		int result = 0;
		if ( null != xProxiedPreparedStatement ) {
			result = xProxiedPreparedStatement.executeUpdate();
		}
		return result;
	}

	public void close() throws SQLException {
		// Dropping the statement reference first sends later execute calls to their fallback paths
		// once close has started. Closing itself goes through XCloseable, because
		// XPreparedStatement has no close method.
		xProxiedPreparedStatement = null;
		if ( null != xCloseable ) {
			xCloseable.close();
			xCloseable = null;
		}
		xCancellable = null;
		xWarningsSupplier = null;
		xParameters = null;
		// The base class is closed only after the proxied statement has been released.
		super.close();
	}

	/**
	 * Cancelling is a silent no-op when the proxied statement does not support XCancellable.
	 */
	public void cancel() {
		if ( null != xCancellable ) {
			xCancellable.cancel();
		}
	}
	
	public void clearWarnings() throws SQLException {
		if ( null != xWarningsSupplier ) {
			xWarningsSupplier.clearWarnings();
		}
	}
	
	/**
	 * Returns null both when no warnings supplier exists and when the proxy reports none, so
	 * callers cannot tell these cases apart.
	 */
	public Object getWarnings() throws SQLException {
		if ( null != xWarningsSupplier ) {
			return xWarningsSupplier.getWarnings();
		}
		return null;
	}
	
	/**
	 * Like every setter below, this does nothing when the proxied statement exposes no
	 * XParameters.
	 */
	public void clearParameters() throws SQLException {
		if ( null != xParameters ) {
			xParameters.clearParameters();
		}
	}
	
	/**
	 * Parameter indexes and values pass through unchanged, so callers use the proxied driver's
	 * SDBC numbering, where the first parameter is 1.
	 */
	public void setArray(int parameterIndex, XArray x) throws SQLException {
		if ( null != xParameters ) {
			xParameters.setArray( parameterIndex, x );
		}
	}

	public void setBinaryStream(int parameterIndex, XInputStream x, int length)
			throws SQLException {
		if ( null != xParameters ) {
			xParameters.setBinaryStream(parameterIndex, x, length);
 		}
	}

	public void setBlob(int parameterIndex, XBlob x) throws SQLException {
		if ( null != xParameters ) {
			xParameters.setBlob(parameterIndex, x);
		}
	}

	public void setBoolean(int parameterIndex, boolean x) throws SQLException {
		if ( null != xParameters ) {
			xParameters.setBoolean(parameterIndex, x);
		}
	}

	public void setByte(int parameterIndex, byte x) throws SQLException {
		if ( null != xParameters ) {
			xParameters.setByte(parameterIndex, x);
		}
	}

	public void setBytes(int parameterIndex, byte[] x) throws SQLException {
		if ( null != xParameters ) {
			xParameters.setBytes(parameterIndex, x);
		}
	}

	public void setCharacterStream(int parameterIndex, XInputStream x,
			int length) throws SQLException {
		if ( null != xParameters ) {
			xParameters.setCharacterStream(parameterIndex, x, length);
		}
	}

	public void setClob(int parameterIndex, XClob x) throws SQLException {
		if ( null != xParameters ) {
			xParameters.setClob(parameterIndex, x);
		}
	}

	public void setDate(int parameterIndex, Date x) throws SQLException {
		if ( null != xParameters ) {
			xParameters.setDate(parameterIndex, x);
		}
	}

	public void setDouble(int parameterIndex, double x) throws SQLException {
		if ( null != xParameters ) {
			xParameters.setDouble(parameterIndex, x);
		}
	}

	public void setFloat(int parameterIndex, float x) throws SQLException {
		if ( null != xParameters ) {
			xParameters.setFloat(parameterIndex, x);
		}
	}

	public void setInt(int parameterIndex, int x) throws SQLException {
		if ( null != xParameters ) {
			xParameters.setInt(parameterIndex, x);
		}
	}

	public void setLong(int parameterIndex, long x) throws SQLException {
		if ( null != xParameters ) {
			xParameters.setLong(parameterIndex, x);
		}
	}

	public void setNull(int parameterIndex, int sqlType) throws SQLException {
		if ( null != xParameters ) {
			xParameters.setNull(parameterIndex, sqlType);
		}
	}

	public void setObject(int parameterIndex, Object x) throws SQLException {
		if ( null != xParameters ) {
			xParameters.setObject(parameterIndex, x);
		}
	}
	
	public void setObjectNull( int parameterIndex, int sqlType, String typeName ) throws SQLException {
		if ( null != xParameters ) {
			xParameters.setObjectNull(parameterIndex, sqlType, typeName);
		}		
	}

	public void setObjectWithInfo(int parameterIndex, Object x,
			int targetSqlType, int scale) throws SQLException {
		if ( null != xParameters ) {
			xParameters.setObjectWithInfo(parameterIndex, x, targetSqlType, scale);
		}
	}

	public void setRef(int parameterIndex, XRef x) throws SQLException {
		if ( null != xParameters ) {
			xParameters.setRef(parameterIndex, x);
		}
	}

	public void setShort(int parameterIndex, short x) throws SQLException {
		if ( null != xParameters ) {
			xParameters.setShort(parameterIndex, x);
		}
	}
	
	public void setString(int parameterIndex, String x) throws SQLException {
		if ( null != xParameters ) {
			xParameters.setString(parameterIndex, x);
		}
	}

	public void setTime(int parameterIndex, Time x) throws SQLException {
		if ( null != xParameters ) {
			xParameters.setTime(parameterIndex, x);
		}
	}

	public void setTimestamp(int parameterIndex, DateTime x) throws SQLException {
		if ( null != xParameters ) {
			xParameters.setTimestamp(parameterIndex, x);
		}
	}

}
